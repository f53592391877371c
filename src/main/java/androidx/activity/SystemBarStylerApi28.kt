/*
 * Extends the base styler by setting the window's cutout mode through
 * WindowAttributesHelper.setShortEdgesCutout in configureWindow.
 */
package androidx.activity

import android.view.Window

import compat.WindowAttributesHelper

open class SystemBarStylerApi28 : SystemBarStyler() {
    override fun configureWindow(window: Window) {
        WindowAttributesHelper.setShortEdgesCutout(window.attributes)
    }
}
