/*
 * Suspend lambda that infers which interaction the Animatable last targeted by matching its target
 * Dp against the pressed, hovered and focused elevations. It then hands that result, the offset
 * and the new interaction to SnapAnimator.animateElevation.
 */
package app.ui

import animation.Animatable
import geometry.Offset
import interaction.FocusInteraction
import interaction.HoverInteraction
import interaction.Interaction
import interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import unit.Dp

class SelectIndicationLambda(
    val label: Animatable,
    val anchors: ElevationValues,
    val offset: Float,
    val indication: Interaction,
) : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope) {
        val current = (label.targetValueState.value as Dp).value
        // Checks run in order, so if two elevations are equal the earlier one wins; no match
        // yields null.
        val target = when {
            Dp.areEqual(current, anchors.pressedElevation) -> PressInteraction(Offset.Zero)
            Dp.areEqual(current, anchors.hoveredElevation) -> HoverInteraction()
            Dp.areEqual(current, anchors.focusedElevation) -> FocusInteraction()
            else -> null
        }

        SnapAnimator.animateElevation(
            state = label,
            offset = offset,
            target = target,
            newOffset = indication,
        )
    }
}
