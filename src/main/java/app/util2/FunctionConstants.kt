/*
 * Single shared instances of stateless functions: identity, always-true, always-null, and no-op
 * consumers of one to three arguments. Each is stored under a wildcard-typed constant, so callers
 * reuse one object instead of allocating a lambda each time.
 */
package app.util2

private val IDENTITY: Function1<*, *> = IdentityFunction
private val TRUE_PREDICATE: Function1<*, *> = TruePredicate
private val NULL_FUNCTION: Function1<*, *> = NullFunction
private val UNIT_FUNCTION_1: Function1<*, *> = UnitConsumer
private val UNIT_FUNCTION_2: Function2<*, *, *> = UnitBiConsumer
private val UNIT_FUNCTION_3: Function3<Any?, Any?, Any?, Unit> = UnitTriConsumer

/**
 * The cast is sound for any T because invoke never reads its argument and always returns a
 * Boolean.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getTruePredicate(): Function1<T, Boolean> = TRUE_PREDICATE as Function1<T, Boolean>

/**
 * Returns the same no-op instance on every call.
 */
fun consumer3(): Function3<Any?, Any?, Any?, Unit> = UNIT_FUNCTION_3

private object IdentityFunction : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = p1
}

private object TruePredicate : Function1<Any?, Boolean> {
  override fun invoke(p1: Any?): Boolean = true
}

private object NullFunction : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = null
}

private object UnitConsumer : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {}
}

private object UnitBiConsumer : Function2<Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?) {}
}

private object UnitTriConsumer : Function3<Any?, Any?, Any?, Unit> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {}
}
