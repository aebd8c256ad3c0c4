/*
 * Function from P to R that can also report through matches whether an argument qualifies.
 */
package app.concurrency

interface PredicateFunction<P, R> : (P) -> R {

    fun matches(p: P): Boolean
}
