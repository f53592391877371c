/*
 * Scrolls the requester's responder so rect comes into view, adjusted through targetRect for the
 * responder's size; a null rect does nothing, and a missing size throws.
 */
package app.lambdas

import geometry.Rect
import tasks.TaskScope

class RequestResponderCoroutine(
    @JvmField val requester: ViewRequester,
    @JvmField val rect: Rect?,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val responder = requester.responder
        if (rect != null) {
            val size = responder.size ?: error(
                "Expected BringIntoViewRequester to not be used before parents are " +
                    "placed.",
            )
            val adjustedRect = responder.targetRect(rect, size.packed)
            responder.scrollTo(rect, adjustedRect)
        }
    }
}
