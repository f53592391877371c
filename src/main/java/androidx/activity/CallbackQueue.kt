/*
 * Groups an executor, a lock object, a list of pending callbacks and a flag that records whether a
 * dispatch is already scheduled; all four are public fields for callers to share.
 */
package androidx.activity

import java.util.ArrayList
import java.util.concurrent.Executor

class CallbackQueue(
    executor: ReportFullyDrawnExecutor,
    reportFullyDrawn: () -> Unit
) {
    @JvmField
    val executor: Executor = executor
    @JvmField
    val lock = Any()
    @JvmField
    val callbacks = ArrayList<Any>()
    @JvmField
    var dispatchScheduled = false
}
