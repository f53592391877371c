/*
 * Routes back-gesture events from an OnBackPressedDispatcher, and type decides the handling: 0
 * starts a gesture and any other value reports progress. On start it picks the last enabled
 * callback in the dispatcher's list, cancels any gesture still in progress, stores the pick as
 * inProgressCallback and tells it the gesture began. Progress goes to inProgressCallback if it is
 * set; otherwise it goes to a newly found last enabled callback.
 */
package androidx.activity

import functions.Callback
import kotlin.jvm.internal.Lambda
import navigation.BackCallback

// Back-event lambda of the dispatcher; the type selects the start or the progress handling
class BackEventHandler(
    @JvmField val dispatcher: OnBackPressedDispatcher,
    @JvmField val type: Int
) : Lambda<Any>(1), Callback {
    override fun invoke(backEvent: Any?): Any {
        when (type) {
            0 -> {
                backEvent as BackEventCompat
                val d = dispatcher
                // The list is walked from its end, so the most recently added enabled callback
                // wins; if none is enabled, match stays null.
                val it = d.onBackPressedCallbacks.listIterator(d.onBackPressedCallbacks.size)
                var match: BackCallback? = null
                while (it.hasPrevious()) {
                    val prev = it.previous()
                    if (prev.isEnabled) {
                        match = prev
                        break
                    }
                }
                // A previous gesture that never ended is cancelled before its callback is
                // replaced.
                if (d.inProgressCallback != null) {
                    d.onBackCancelled()
                }
                // This is stored even when null, so later progress events search the list again.
                d.inProgressCallback = match
                match?.handleOnBackStarted(backEvent)
            }
            else -> {
                backEvent as BackEventCompat
                val d = dispatcher
                if (d.inProgressCallback == null) {
                    val it = d.onBackPressedCallbacks.listIterator(d.onBackPressedCallbacks.size)
                    var match: BackCallback? = null
                    while (it.hasPrevious()) {
                        val prev = it.previous()
                        if (prev.isEnabled) {
                            match = prev
                            break
                        }
                    }
                    match?.handleOnBackProgressed(backEvent)
                } else {
                    d.inProgressCallback?.handleOnBackProgressed(backEvent)
                }
            }
        }
        return Unit
    }
}
