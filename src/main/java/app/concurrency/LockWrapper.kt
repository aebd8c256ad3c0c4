/*
 * Forwards lock and unlock to a Lock, a new ReentrantLock by default, which subclasses reach
 * through the protected field.
 */
package app.concurrency

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(protected val lock: Lock = ReentrantLock()) : LockStrategy {
    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
