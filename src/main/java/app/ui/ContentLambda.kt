/*
 * Builds a row layout around a three-argument content lambda. Kind 1 reads J1_2.k through K1_2.a
 * and passes it to G1_2.a, along with a fresh kind 0 instance that has the same modifier, content
 * and flags. Kind 0 assembles the modifier, the measure policy and three values read from the
 * composer, then invokes the content. All calls in kind 0 go to the same composer in the order
 * written.
 */
package app.ui

class ContentLambda(
    val modifier: x.M_2,
    val content: (Any?, Any?, Any?) -> Any?,
    val flags: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerInterface: Any?, changedBits: Any?): Any? {
        val composer = composerInterface as J.m_2
        return when (kind) {
            // row around the content
            0 -> {
                if (((changedBits as Number).toInt() and 0xB) != 2 ||
                    !(composer as J.q_2).y()
                ) {
                    (composer as J.q_2).S(693286680)
                    val ePrefStart = e_2.b
                    val ePrefEnd = e_2.c
                    // The local modifier shadows the field. The field is combined after the
                    // x.W_2.d part, which is built from V.i_2.a and the two e_2 values.
                    val modifier = x.y_2.g(
                        x.W_2.d(
                            V.i_2.a, ePrefStart, ePrefEnd), this.modifier)
                    val arrangement = x.h.e
                    val alignment = V.a_2.j
                    // The local flags shadow the field. Bits 28 to 30 of the field move to bits 10
                    // to 12, and 0x1B0 is added. For a field of 0x10000000 this gives 0x5B0.
                    val flags = (this.flags shr 18) and 0x1C00 or 0x1B0
                    val rowMeasurePolicy: o0.A_2 =
                        x.T_2.a(arrangement, alignment, composer)
                    composer.S(-1323940314)
                    // Density, layout direction and view configuration are all read through S_2
                    // keys before composer.V() is called.
                    val density =
                        composer.j(androidx.compose.ui.platform.S_2.e) as J0.b_2
                    val layoutDirection =
                        composer.j(androidx.compose.ui.platform.S_2.k) as J0.j_2
                    val viewConfiguration =
                        composer.j(androidx.compose.ui.platform.S_2.o) as androidx.compose.ui.platform.z0_2
                    val constructor = q0.i_2.b
                    val skippableContent = D7.g_2.x(modifier)
                    composer.V()
                    // The composer's O flag decides whether k receives the constructor or e0 is
                    // called.
                    if (composer.O) composer.k(constructor)
                    else composer.e0()
                    composer.x = false
                    // Each value read above is passed with its own q0.i_2 member, in the order:
                    // policy, density, layout direction.
                    J.e_2.N(
                        composer, rowMeasurePolicy, q0.i_2.e)
                    J.e_2.N(
                        composer, density, q0.i_2.d)
                    J.e_2.N(
                        composer, layoutDirection, q0.i_2.f)
                    n3.e_2.l(0, skippableContent, n3.e_2.g(composer, viewConfiguration, q0.i_2.g, composer), composer, 2058660585)
                    composer.S(-678309503)
                    // Only bits 10 to 12 of the local flags survive shr 6 and 0x70, so the content
                    // gets them at bits 4 to 6, plus 6. For example, 0x5B0 gives 0x16.
                    content.invoke(x.V_2.a, composer, (flags shr 6) and 0x70 or 6)
                    composer.q(false)
                    n3.e_2.o(composer, false, true, false, false)
                } else (composer as J.q_2).L()
                Unit
            }
            // provides J1_2.k from K1_2.a around kind 0
            else -> {
                if (((changedBits as Number).toInt() and 0xB) != 2 ||
                    !(composer as J.q_2).y()
                ) {
                    // The composer's value for K1_2.a must be a J1_2, and only its k field is
                    // used.
                    val parent = ((composer as J.q_2).j(K1_2.a)
                        as J1_2).k
                    G1_2.a(
                        parent, R.c_2.b(
                            composer,
                            -630330208,
                            ContentLambda(modifier, content, flags, 0)),
                        composer, 48)
                } else (composer as J.q_2).L()
                Unit
            }
        }
    }
}
