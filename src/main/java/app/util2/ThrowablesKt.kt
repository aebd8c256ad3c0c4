package app.util2

/**
 * Matches by class name, walking superclasses, so subclasses also count.
 */
fun Throwable.isProcessCanceled(): Boolean {
  var clazz: Class<*>? = javaClass
  while (true) {
    if (clazz!!.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
      return true
    }
    // Object has no superclass, which ends the loop.
    clazz = clazz.superclass ?: break
  }
  return false
}

// Throws [e] unchanged; the declared return type lets callers write `throw rethrow(e)`.
fun rethrow(e: Throwable): RuntimeException {
  throw e
}
