/*
 * Dispatches a two-argument composable call to one of several targets, chosen by kind. Each target
 * takes receiver, state and content cast to the types that kind expects. Kind 0 reads a value from
 * the receiver and provides it around a ContentLambda of kind 1. Kinds 1 to 6 and the default
 * forward the three values to a fixed function or receiver method, along with the composer and
 * adjusted changed bits. Storing values of the wrong type for a kind ends in a ClassCastException
 * at the cast.
 */
package app.ui

class ComposeLambda(
    val receiver: Any?,
    val state: Any?,
    val content: Any?,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerInterface: Any?, changedBits: Any?): Any? {
        val composer = composerInterface as J.m_2
        return when (kind) {
            // provides p_2.a from the receiver's state around kind 1 of ContentLambda
            0 -> {
                // Composition runs unless changedBits masked with 0xB equals 2 and y() returns
                // true; in that case L() is called.
                if (((changedBits as Number).toInt() and 0xB) != 2 || !(composer as J.q_2).y()) {
                    // The receiver's value must be an a0.q_2. Its a field passes through a0.q_2.d
                    // before being provided.
                    val ePref = (receiver as J.Y_2).value as a0.q_2
                    // State and content go to the ContentLambda unchanged. Its kind 1 in turn
                    // builds a kind 0 row around the content.
                    J.e_2.b(
                        arrayOf<J.i0_2>(p_2.a.b(a0.q_2.d(ePref.a))),
                        R.c_2.b(
                            composer,
                            -1699085201,
                            ContentLambda(
                                state as x.M_2,
                                content as (Any?, Any?, Any?) -> Any?,
                                changed, 1)),
                        composer, 56)
                } else (composer as J.q_2).L()
                Unit
            }
            1 -> {
                (changedBits as Number).toInt()
                // Setting bit 0 is the only change made to changed before forwarding; for changed
                // = 4 the call gets 5.
                j0.c_2.c(
                    receiver as L0_2,
                    state as V.l_2,
                    content as (Any?, Any?, Any?) -> Any?,
                    composer, changed or 1)
                Unit
            }
            2 -> {
                (changedBits as Number).toInt()
                val instance = receiver as R.b_2
                // Here changed goes through J.e_2.R first, and bit 0 is set on the result.
                instance.c(state, content, composer,
                    J.e_2.R(changed) or 1)
                Unit
            }
            3 -> {
                (changedBits as Number).toInt()
                val stateHolder = receiver as S.h
                // Unlike kind 2, bit 0 is set before J.e_2.R is applied.
                stateHolder.e(
                    state, content as R.b_2, composer,
                    J.e_2.R(changed or 1))
                Unit
            }
            4 -> {
                (changedBits as Number).toInt()
                androidx.compose.ui.platform.S_2.a(
                    receiver as q0.O_2, state
                            as androidx.compose.ui.platform.J_2, content
                            as (Any?, Any?) -> Any?,
                    composer, changed or 1)
                Unit
            }
            5 -> {
                (changedBits as Number).toInt()
                P6.i_2.d(
                    receiver as o0.V_2, state as V.l_2,
                    content as (Any?, Any?) -> Any?,
                    composer, changed or 1)
                Unit
            }
            6 -> {
                (changedBits as Number).toInt()
                // In this kind the content slot carries an o0.V_2 rather than a lambda.
                x3.f_2.e(
                    receiver as androidx.databinding.v_2, state as z.l_2,
                    content as o0.V_2, composer,
                    changed or 1)
                Unit
            }
            else -> {
                (changedBits as Number).toInt()
                (receiver as z.x_2).e(
                    state, content as R.b_2,
                    composer, changed or 1)
                Unit
            }
        }
    }
}
