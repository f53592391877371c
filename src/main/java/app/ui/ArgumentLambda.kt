/*
 * Acts as a two-argument composable function whose behaviour depends on kind. Kind 0 calls the
 * stored content. Kind 1 wraps a new kind 0 instance and passes it, together with one provided
 * value, to J.e_2.b. Any other kind hands the work to the argument's d method. Every kind casts
 * the first argument to J.m_2 and returns Unit.
 */
package app.ui

class ArgumentLambda(
    val changed: Int,
    val kind: Int,
    val argument: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerInterface: Any?, changedBits: Any?): Any? {
        val composer = composerInterface as J.m_2
        return when (kind) {
            0 -> {
                // Composition is skipped only when changedBits masked with 0xB equals 2 and y()
                // returns true; L() is called instead.
                if (((changedBits as Number).toInt() and 0xB) == 2 && (composer as J.q_2).y()) {
                    composer.L()
                } else {
                    val content = argument as R.b_2
                    // Bits 16 to 18 of changed move to bits 4 to 6, and 6 is set. For changed =
                    // 0x10000 the content gets 0x10 or 6 = 0x16.
                    content.invoke(
                        x.V_2.a, composer,
                        (changed shr 12) and 0x70 or 6)
                }
                Unit
            }
            1 -> {
                if (((changedBits as Number).toInt() and 0xB) != 2 ||
                    !(composer as J.q_2).y()
                ) {
                    (composer as J.q_2).S(-1945695285)
                    val style = P6.i_2.E(composer, 6)
                    composer.q(false)
                    // The nested kind 0 instance keeps the same changed value, so the content
                    // receives the same derived flags as in a direct kind 0 call.
                    J.e_2.b(
                        arrayOf<J.i0_2>(p_2.a.b(style)),
                        R.c_2.b(
                            composer,
                            -1705995688,
                            ArgumentLambda(
                                changed,
                                0,
                                argument as R.b_2)),
                        composer,
                        56)
                } else (composer as J.q_2).L()
                Unit
            }
            else -> {
                // Other kinds pass changed unaltered, with 0 as the last argument to d.
                if (((changedBits as Number).toInt() and 0xB) == 2 && (composer as J.q_2).y()) {
                    composer.L()
                } else (argument as z.m_2).d(
                    changed, composer, 0)
                Unit
            }
        }
    }
}
