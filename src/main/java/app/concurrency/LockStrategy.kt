/*
 * Lock and unlock contract. Factory builds a CancellableLock only when both the cancel check and
 * the interrupt handler are given, and otherwise a plain ReentrantLock-backed LockWrapper.
 */
package app.concurrency

interface LockStrategy {
    fun lock()
    fun unlock()

    companion object Factory {
        fun create(
                checkCancelled: Runnable?,
                onInterrupted: ((InterruptedException) -> Unit)?
        ): LockWrapper = if (checkCancelled != null && onInterrupted != null) {
            CancellableLock(checkCancelled, onInterrupted)
        } else {
            LockWrapper()
        }
    }
}
