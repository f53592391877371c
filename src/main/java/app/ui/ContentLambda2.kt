/*
 * Function object that replays a call to ContentLayouts.Content with every argument it captured,
 * ignoring the changed value it is invoked with. The three stored flag words are passed as
 * changed, changed1 and changed2, so Content receives the same parameters each time this object is
 * invoked.
 */
package app.ui

import composable.ComposableLambda
import graphics.Shape
import runtime.Composer
import ui.Modifier

class ContentLambda2(
    val modifier: Modifier,
    val contentState: ContentState,
    val leadingIcon: (Composer, Int) -> Unit,
    val trailingIcon: (Composer, Int) -> Unit,
    val content: (Any?, Composer, Int) -> Unit,
    val header: (Composer, Int) -> Unit,
    val flags: Int,
    val expanded: Boolean,
    val shape: Shape,
    val elevation: Float,
    val containerColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val disabledColor: Long,
    val disabledContentColor: Long,
    val innerContent: ComposableLambda,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // changedFlags is ORed with 1, so bit 0 is always set in the first mask; for example 0x10
        // becomes 0x11, while changedFlags2 and defaultFlags pass through unchanged.
        ContentLayouts.Content(
            modifier = modifier,
            contentState = contentState,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            content = content,
            header = header,
            flags = flags,
            expanded = expanded,
            shape = shape,
            elevation = elevation,
            containerColor = containerColor,
            contentColor = contentColor,
            borderColor = borderColor,
            disabledColor = disabledColor,
            disabledContentColor = disabledContentColor,
            innerContent = innerContent,
            composer = composer,
            changed = changedFlags or 1,
            changed1 = changedFlags2,
            changed2 = defaultFlags
        )
    }
}
