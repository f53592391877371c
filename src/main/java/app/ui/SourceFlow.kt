/*
 * Implements a Flow whose collect behaviour depends on kind. Kinds 0 and 1 collect an upstream
 * SourceFlow through a wrapping collector. Kind 2 runs a block on a J7.B_2 wrapper built from the
 * collector and the current coroutine context. Other kinds start a J7.w_2 block in a scope tied to
 * the caller's continuation. The secondary constructor always selects kind 2.
 */
package app.ui

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SourceFlow(
    val source: Any?,
    val kind: Int,
) : Flow<Any?> {
    constructor(block: (Any?, Any?) -> Any?) : this(
        block as n7.i_2, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Every value passes through TransformingCollector kind 0, so only non-empty maps
            // reach the collector.
            0 -> (source as SourceFlow)
                .collect(
                    TransformingCollector(
                        collector, 0))
            // ends quietly when the abort belongs to this collector
            1 -> {
                // Each collect call creates a fresh signal object and hands it to the D.q_2
                // wrapper along with the downstream collector.
                val signal = kotlin.jvm.internal.w_2()
                try {
                    (source as SourceFlow)
                        .collect(
                            D.q_2(
                                2, signal,
                                collector))
                } catch (e: J7.a_2) {
                    // Identity, not equality, decides here: an exception carrying any other
                    // collector is rethrown.
                    if (e.a !== collector) throw e
                }
            }
            // runs the block on a wrapping collector that is released afterwards
            2 -> {
                val safeCollector = J7.B_2(collector, coroutineContext)
                try {
                    (source as suspend (J7.B_2) -> Unit).invoke(safeCollector)
                } finally {
                    // The finally block releases the wrapper even when the block throws or is
                    // cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
            else -> {
                val block = J7.w_2(source as I7.r_2, collector, null)
                // If o3.i_2.A completes without suspending, the lambda's result is returned
                // directly. A COROUTINE_SUSPENDED result suspends collect until the continuation
                // is resumed.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = J7.v_2(continuation, continuation.context)
                    o3.i_2.A(scope, scope, block)
                }
            }
        }
    }
}
