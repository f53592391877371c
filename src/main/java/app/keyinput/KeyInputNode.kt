package app.keyinput

import android.view.KeyEvent

/**
 * Hands key events to its own callbacks and passes events that were not consumed on to the
 * enclosing [KeyInputNode].
 */
class KeyInputNode(
    @JvmField val keyCallback: ((KeyEventWrapper) -> Boolean)?,
    @JvmField val previewKeyCallback: ((KeyEventWrapper) -> Boolean)?
) : p0.c_2, p0.e_2, o0.H {
    /**
     * The current focus target is remembered so that the registration can be removed from it when
     * G runs again.
     */
    @JvmField var focusTarget: Y.h? = null
    /**
     * This is the enclosing KeyInputNode, found under the same key this node provides.
     */
    @JvmField var keyCallback2: KeyInputNode? = null
    @JvmField var layoutCoordinates: q0.y_2? = null

    override fun G(scope: p0.f_2) {
        with(scope) {
            // Move the registration of this node from the previous focus target to the current one.
            focusTarget?.let { it.o?.l(this@KeyInputNode) }
            focusTarget = b(Y.l_2.a) as Y.h?

            focusTarget?.let { it.o?.b(this@KeyInputNode) }
            keyCallback2 = b(KeyEventModifierKey) as KeyInputNode?
        }
    }

    override fun k(coordinates: o0.p_2) {
        layoutCoordinates = (coordinates as q0.K_2).g
    }

    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // This node's callback gets the event first.
        val consumed = keyCallback?.invoke(KeyEventWrapper(event))
        // Only an explicit true stops the event here. False or a missing callback passes it on.
        if (consumed == true) return consumed

        // Otherwise the enclosing node may consume it.
        return keyCallback2?.dispatchKeyEvent(event) ?: false
    }

    fun dispatchPreviewKeyEvent(event: KeyEvent): Boolean {
        // The enclosing nodes see the preview event first.
        val consumed = keyCallback2?.dispatchPreviewKeyEvent(event)
        if (consumed == true) return consumed

        // If none of them consumed it, this node's preview callback may.
        return previewKeyCallback?.invoke(KeyEventWrapper(event)) ?: false
    }

    /**
     * Providing itself under this key is how nested nodes find this one in G.
     */
    override val key: p0.g_2
        get() = KeyEventModifierKey
    override val `value`: Any
        get() = this
}
