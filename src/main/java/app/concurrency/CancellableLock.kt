/*
 * Waits for the lock in 50 ms tryLock slices and runs checkCancelled between attempts, so a long
 * wait can be abandoned. Interrupts go to the handler instead of being thrown out of lock().
 */
package app.concurrency

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableLock(
  lock: Lock,
  private val checkCancelled: Runnable,
  private val interruptedExceptionHandler: (InterruptedException) -> Unit
) : LockWrapper(lock) {

  constructor(
    checkCancelled: Runnable,
    interruptedExceptionHandler: (InterruptedException) -> Unit
  ) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

  override fun lock() = try {
    while (!lock.tryLock(50, TimeUnit.MILLISECONDS)) {
      // The loop continues until the lock is taken, so checkCancelled can only end the wait by
      // throwing.
      checkCancelled.run()
    }
  } catch (e: InterruptedException) {
    interruptedExceptionHandler(e)
  }
}
