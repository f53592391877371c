/*
 * Releases lock when invoked with a throwable. Kind 0 just unlocks, while any other kind first
 * clears the stored owner through ownerUpdater and then unlocks.
 */
package app.semaphore

import kotlin.jvm.internal.Lambda

class SemaphoreCancelHandler(
    val lock: MutexLock,
    waiter: LockWaiter?,
    val kind: Int
) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        when (kind) {
            0 -> lock.unlock(null)
            else -> {
                // Clear the stored owner before unlocking
                MutexLock.ownerUpdater.set(lock, null)
                lock.unlock(null)
            }
        }
    }
}
