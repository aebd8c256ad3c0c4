/*
 * Base for lambdas that fixes arity at construction and delegates toString to w_2.
 */
package ha

import java.io.Serializable

abstract class Lambda<out R>(override val arity: Int) : FunctionBase<R>, Serializable {
    override fun toString(): String = w_2.renderLambdaToString(this)
}
