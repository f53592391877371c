/*
 * Filters or converts each value by kind and emits the result to the wrapped collector. Kinds 0
 * and 3 and the default may emit nothing. Kind 2 may throw instead of emitting. A value of the
 * wrong type fails at its cast.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class TransformingCollector(
    val upstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // forwards only non-empty maps
            0 -> {
                val map = value as Map<*, *>
                // An empty map is dropped, so the wrapped collector never sees it.
                if (map.isNotEmpty()) {
                    upstream.emit(map)
                }
            }
            // keeps only the entries tagged "composable"
            1 -> {
                val list = value as List<*>
                // Order is kept, and an empty result is still emitted. Each element must be a
                // K1.k_2.
                val filtered = list.filter { (it as K1.k_2).b.a == "composable" }
                upstream.emit(filtered)
            }
            // forwards the held value, rethrows the held exceptions
            2 -> {
                // Exceptions thrown here leave emit and propagate to the code emitting into this
                // collector. An F_2, or any subtype not listed, ends collection this way.
                when (val enclosingValue = value as app.coroutines.E_2<*>) {
                    is o1.b_2<*> -> {
                        upstream.emit(enclosingValue.a)
                    }
                    is o1.i_2 -> throw enclosingValue.a
                    is o1.h -> throw enclosingValue.a
                    is app.coroutines.F_2 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // maps the size to a z2.f_2; non-finite sides become z2.b_2.a, sides under 0.5 give none
            3 -> {
                val s = (value as Z.f_2).a
                // The Z.f_2.c value maps straight to z2.f_2.c, without the size check.
                val scale: z2.f_2? = if (s == Z.f_2.c) {
                    z2.f_2.c
                } else if (Z.f_2.e(s) >= 0.5f && Z.f_2.c(s) >= 0.5f) {
                    val width = Z.f_2.e(s)
                    val height = Z.f_2.c(s)
                    z2.f_2(
                        if (!width.isInfinite() && !width.isNaN()) z2.a_2(w7.a_2.t(Z.f_2.e(s))) else z2.b_2.a,
                        if (!height.isInfinite() && !height.isNaN()) z2.a_2(w7.a_2.t(Z.f_2.c(s))) else z2.b_2.a)
                } else null
                scale?.let { upstream.emit(it) }
            }
            // maps the packed value to a z2.f_2 unless a side is zero
            else -> {
                val p = (value as J0.a_2).a
                // When h(p) = 0, nothing is emitted. Otherwise each side uses its h or g value
                // when d or c returns true, and z2.b_2.a when it does not.
                val scale: z2.f_2? = if (J0.a_2.h(p) == 0 || J0.a_2.g(p) == 0) null
                else z2.f_2(
                    if (J0.a_2.d(p)) z2.a_2(J0.a_2.h(p)) else z2.b_2.a,
                    if (J0.a_2.c(p)) z2.a_2(J0.a_2.g(p)) else z2.b_2.a)
                scale?.let { upstream.emit(it) }
            }
        }
    }
}
