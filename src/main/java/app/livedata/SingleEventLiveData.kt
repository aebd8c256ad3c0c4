/*
 * Delivers each set value to each observer at most once: observe stores a wrapper per
 * LifecycleOwner, setValue arms all stored wrappers before dispatching, and a wrapper forwards
 * only while armed, then disarms. A wrapper added after a value was set starts unarmed, so it
 * misses that value.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData, которая доставляет каждое новое значение подписчику только один раз
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pendingObservers =
        ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<T>>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val pendingObserver = ObserverWrapper(observer)
        when (val observerSet = pendingObservers[owner]) {
            null -> pendingObservers[owner] =
                Collections.newSetFromMap(ConcurrentHashMap<ObserverWrapper<T>, Boolean>()).apply {
                    add(pendingObserver)
                }
            else -> observerSet.add(pendingObserver)
        }
        // The wrapper, not the caller's observer, is registered with the base class, so every
        // dispatch passes through the pending check.
        super.observe(owner,pendingObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // A ConcurrentHashMap tolerates removing entries while forEach iterates over it.
        pendingObservers.forEach { entry ->
            val removed = entry.value.filter { it == observer || it.wraps(observer) }
            if (entry.value.removeAll(removed)
                && entry.value.isEmpty()) {
                pendingObservers.remove(entry.key)
            }
            removed.forEach { super.removeObserver(it) }
        }
        super.removeObserver(observer)
    }

    override fun setValue(value: T) {
        pendingObservers.values.forEach { it.forEach { it.markPending() } }
        super.setValue(value)
    }

    private class ObserverWrapper<T>(private val observer: Observer<in T>) : Observer<T> {

        private val pending = AtomicBoolean()

        override fun onChanged(value: T) {
            // compareAndSet makes forwarding and disarming one atomic step, so one arming yields
            // one delivery even if onChanged is entered twice.
            if (pending.compareAndSet(true,false)) {
                observer.onChanged(value)
            }
        }

        fun markPending() {
            pending.set(true)
        }

        fun wraps(other: Observer<*>): Boolean = observer == other
    }
}
