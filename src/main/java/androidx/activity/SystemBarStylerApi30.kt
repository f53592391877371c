/*
 * Replaces the inherited cutout setup with LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, written straight
 * into the window attributes, and keeps the inherited applyStyle.
 */
package androidx.activity

import android.view.Window
import android.view.WindowManager

import compat.WindowAttributesHelper

class SystemBarStylerApi30 : SystemBarStylerApi29() {
    override fun configureWindow(window: Window) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
