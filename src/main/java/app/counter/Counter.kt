/*
 * Abstract counter whose companion is itself a Counter, forwarding count() to the instance
 * CounterFactory.defaultCounter() returns when the companion is initialized.
 */
package app.counter

import app.factory.CounterFactory
import java.io.Serializable

abstract class Counter {
    companion object DefaultCounter : Counter(), Serializable {
        private val instance: Counter = CounterFactory.defaultCounter()

        override fun count(): Int = instance.count()
    }

    abstract fun count(): Int
}
