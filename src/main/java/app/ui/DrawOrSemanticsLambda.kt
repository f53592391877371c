/*
 * Callback chosen by caseIndex: case 0 draws the content and then a bottom line with the
 * BorderStroke brush, and any other case publishes payload's float range and the clamped width as
 * progress range semantics.
 */
package app.ui

import drawscope.DrawScope
import drawscope.DrawScopes
import foundation.BorderStroke
import geometry.Size
import node.LayoutNodeDrawScope
import semantics.ProgressBarRangeInfo
import semantics.SemanticsProperties
import semantics.SemanticsPropertyReceiver
import unit.Dp
import util.OffsetUtils

class DrawOrSemanticsLambda(
    val width: Float,
    val payload: Any,
    val caseIndex: Int,
) : Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        when (caseIndex) {
            0 -> {
                val drawScope = scope as DrawScope
                val canvas = (drawScope as LayoutNodeDrawScope).canvasDrawScope
                drawScope.drawContent()

                // Content is drawn first, so the line lies on top; a zero width draws nothing
                // further.
                if (!Dp.areEqual(width, 0f)) {
                    val stroke = canvas.density * width
                    // Stroke is width times density, centered half a stroke above the bottom:
                    // width 1 at density 2 on a 100-pixel-high canvas gives stroke 2 at y 99.
                    val strokeOffset = Size.height(canvas.size()) - stroke / 2

                    DrawScopes.drawLine(
                        drawScope,
                        (payload as BorderStroke).brush,
                        OffsetUtils.offset(0f, strokeOffset),
                        OffsetUtils.offset(Size.width(canvas.size()), strokeOffset),
                        stroke,
                        0f,
                        496
                    )
                }
            }
            else -> {
                val semanticsScope = scope as SemanticsPropertyReceiver
                @Suppress("UNCHECKED_CAST")
                val range = payload as ClosedFloatingPointRange<Float>
                // Clamping keeps the reported value inside the range: 1.5 with range 0..1 becomes
                // 1.
                val rangeInfo = ProgressBarRangeInfo(width.coerceIn(range), range)
                SemanticsProperties.progressBarRangeInfo.setValue(
                    semanticsScope,
                    SemanticsProperties.properties[1],
                    rangeInfo
                )
            }
        }
    }
}
