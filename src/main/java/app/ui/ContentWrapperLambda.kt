/*
 * Function object that forwards its captured modifier, content slots, enabled state, elevation and
 * colors to ComponentLayout.Layout on the composer it is invoked with, disregarding the incoming
 * changed value.
 */
package app.ui

import layout.PaddingValues
import runtime.Composer
import ui.Modifier

class ContentWrapperLambda(
    val modifier: Modifier,
    val leadingContent: (Composer, Int) -> Unit,
    val trailingContent: (Composer, Int) -> Unit,
    val bodyContent: (Any?, Composer, Int) -> Unit,
    val leading: (Composer, Int) -> Unit,
    val trailing: (Composer, Int) -> Unit,
    val enabled: Boolean,
    val elevation: Float,
    val colors: PaddingValues,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 leaves the other bits intact: a stored 6 becomes 7, and an odd value stays
        // as it is.
        val updatedChanged = changedFlags or 1
        ComponentLayout.Layout(
            modifier = modifier,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            bodyContent = bodyContent,
            leading = leading,
            trailing = trailing,
            enabled = enabled,
            elevation = elevation,
            colors = colors,
            composer = composer,
            changed = updatedChanged
        )
    }
}
