/*
 * Composable body object that either skips its group or renders ContentLayouts.Layout with its
 * stored slots. On a call that does not skip, it first wraps prefix, changedFlags and indication
 * into a keyed composable lambda that takes the prefix slot. It then repacks changedFlags and
 * defaultFlags into the single change mask that Layout receives.
 */
package app.ui

import components.IndexedComposableLambda
import composable.ComposableLambda
import composable.ComposableLambdas
import runtime.Composer
import runtime.ComposerImpl

class ComponentLayoutLambda(
    val outerState: Int,
    val leadingContent: (Composer, Int) -> Unit,
    val innerState: ComposableLambda,
    val trailingContent: (Composer, Int) -> Unit,
    val bodyContent: (Composer, Int) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
    val prefix: (Any?, Composer, Int) -> Unit,
    val indication: ContentState,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the masked changed bits equal 2 and the composer reports it can skip;
        // any other combination recomposes.
        if ((changed and 0xB) == 2 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val updatedPrefix = ComposableLambdas.composableLambda(
                composer,
                533782017,
                IndexedComposableLambda(prefix, changedFlags, 2, indication)
            )
            // Moves the caller's change bits into the slots of the layout's parameters
            val updatedChanged = ((changedFlags shr 21) and 0xE) or 0x6000 or
                ((changedFlags shr 15) and 0x70) or
                (changedFlags and 0x380) or
                ((defaultFlags shr 12) and 0x1C00) or
                (0x70000 and changedFlags) or
                ((changedFlags shl 9) and 0x380000)
            // With changedFlags and defaultFlags both zero, every term drops out except the
            // constant, giving 0x6000.
            ContentLayouts.Layout(
                outerState,
                leadingContent,
                innerState,
                updatedPrefix,
                trailingContent,
                bodyContent,
                composer,
                updatedChanged
            )
        }
    }
}
