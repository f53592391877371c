package androidx.activity

import android.view.Window

import compat.WindowAttributesHelper

class SystemBarStylerApi30 : SystemBarStylerApi29() {
    /**
     * This replaces the short-edges cutout mode set by the API 28 styler, because the parent's
     * version is not called.
     */
    override fun configureWindow(window: Window) {
        WindowAttributesHelper.setNeverCutout(window.attributes)
    }
}
