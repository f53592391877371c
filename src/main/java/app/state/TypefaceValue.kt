/*
 * Wraps a Typeface as a ValueState whose hasValue is always true.
 */
package app.state

import runtime.ValueState

import android.graphics.Typeface

class TypefaceValue(value: Typeface) : ValueState {

    @JvmField
    val value: Any = value

    @JvmField
    val hasValue: Boolean = true

    override fun getValue(): Any {
        return this.value
    }
}
