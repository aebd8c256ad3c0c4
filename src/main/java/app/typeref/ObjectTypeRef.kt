/*
 * Keeps one anonymous subclass instance parameterized with Any and returns that same instance on
 * each call.
 */
package app.typeref

private val TYPE_REF = object : va.a_2.a_3<Any>() {}

fun getTypeRef(): va.a_2.a_3<Any> {
    return TYPE_REF
}
