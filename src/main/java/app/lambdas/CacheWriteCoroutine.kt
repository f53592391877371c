/*
 * Brings a target's rect into view for a requester and merges it with any request already in
 * flight. The rect is mapped into the requester's coordinates and paired with the calling job. It
 * is then stored as the requester's current request and handed to ViewRequester.performRequest.
 */
package app.lambdas

import geometry.Rect
import layout.Coordinates
import offsets.OffsetUtils
import tasks.TaskContexts
import tasks.TaskScope

class CacheWriteCoroutine(
    @JvmField val requester: ViewRequester,
    @JvmField val target: Coordinates,
    @JvmField val rectProvider: () -> Rect?,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        // Missing or detached input ends the call before any requester state changes.
        val coordinates = requester.coordinates?.takeIf { it.isAttached() } ?: return
        if (!target.isAttached()) return
        val rect = rectProvider() ?: return
        val bounds = coordinates.boundingBoxOf(target, false)
        // Shifts by the target's top-left in requester space, so rect (0,0,10,10) for a target at
        // (30,50) becomes (30,50,40,60).
        val translated = rect.translate(OffsetUtils.pack(bounds.left, bounds.top))
        val request = Pair(translated, TaskContexts.jobOf(scope.context()))
        val previous = requester.currentRequest
        requester.currentRequest = request
        try {
            val previousRect = previous?.first
            if (previous != null && previousRect != null &&
                previousRect.left <= translated.left && previousRect.top <= translated.top &&
                previousRect.right >= translated.right && previousRect.bottom >= translated.bottom
            ) {
                // The earlier request already covers this area; wait for it before deciding to run again.
                previous.second.awaitCompletion()
                // Reruns only while the awaited request is still the active one.
                if (requester.activeRequest === previous) {
                    ViewRequester.performRequest(requester, request, coordinates)
                }
            } else {
                ViewRequester.performRequest(requester, request, coordinates)
            }
        } finally {
            val active = requester.activeRequest
            val current = requester.currentRequest
            if (active === current) requester.activeRequest = null
            // Clears only this call's own request, so a newer one stored meanwhile survives.
            if (current === request) requester.currentRequest = null
        }
    }
}
