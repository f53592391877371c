/*
 * Forwards every stored argument unchanged to x3.f_2.a as a two-argument composable, passing
 * defaults as is and setting only bit 0 of changed.
 */
package app.ui

class ThemedContentLambda(
    val onClick: () -> Any?,
    val modifier: V.l_2,
    val enabled: Boolean,
    val interactionSource: w.l_2,
    val shape: w_2,
    val border: a0.K_2,
    val colors: u.s_2,
    val elevation: r_2,
    val textStyle: x.M_2,
    val content: (Any?, Any?, Any?) -> Any?,
    val changed: Int,
    val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        composerInterface: Any?, changedBits: Any?
    ): Any? {
        val composer = composerInterface as J.m_2
        (changedBits as Number).toInt()
        // For example, changed = 0x10 arrives as 0x11.
        x3.f_2.a(
            onClick, modifier,
            enabled, interactionSource,
            shape, border, colors,
            elevation, textStyle, content,
            composer, changed or 1, defaults)
        return Unit
    }
}
