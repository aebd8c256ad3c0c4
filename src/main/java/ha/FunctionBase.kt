/*
 * Extends u9.c_2 with arity, the count of parameters the function takes.
 */
package ha

interface FunctionBase<out R> : u9.c_2<R> {
    val arity: Int
}
