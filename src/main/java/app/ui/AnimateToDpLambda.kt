/*
 * Suspend lambda whose invocation passes targetDp, wrapped in Dp, to the Animatable's snapTo; the
 * scope argument goes unused.
 */
package app.ui

import animation.Animatable
import kotlinx.coroutines.CoroutineScope
import unit.Dp

class AnimateToDpLambda(
    val state: Animatable,
    val targetDp: Float,
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        state.snapTo(Dp(targetDp))
    }
}
