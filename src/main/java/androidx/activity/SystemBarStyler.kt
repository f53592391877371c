/*
 * Styles the status and navigation bars, with subclasses overriding one or both hooks.
 * configureWindow does nothing here. applyStyle calls NumberUtils.setEdgeToEdge with false, sets
 * both bar colours to 0 and then sets icon darkness through a window controller chosen by SDK
 * level. The same ViewInsetsHelper around the view is passed to whichever controller is built.
 */
package androidx.activity

import android.os.Build
import android.view.View
import android.view.Window

import androidx.core.view.WindowControllerApi20
import androidx.core.view.WindowControllerApi30
import androidx.core.view.WindowControllerApi35

import insets.ViewInsetsHelper
import utils.NumberUtils

open class SystemBarStyler {
    
    open fun configureWindow(window: Window) {}
    
    open fun applyStyle(
        statusBarStyle: SystemBarStyle, 
        navigationBarStyle: SystemBarStyle, 
        window: Window, 
        view: View, 
        statusIsDark: Boolean, 
        navIsDark: Boolean
    ) {
        NumberUtils.setEdgeToEdge(window, false)
        window.setStatusBarColor(0)
        window.setNavigationBarColor(0)
        
        val wrapper = ViewInsetsHelper(view)
        // Devices on SDK 35 or above get the Api35 controller, SDK 30 to 34 get Api30 and all
        // older ones get Api20.
        val controller = if (Build.VERSION.SDK_INT >= 35) {
            WindowControllerApi35(window, wrapper)
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowControllerApi30(window, wrapper)
        } else {
            WindowControllerApi20(window, wrapper)
        }
        
        // Dark icons are requested exactly when the bar is not dark; for example, statusIsDark
        // true gives light status icons.
        controller.setUseDarkIcons(!statusIsDark)
        controller.setUseDarkIconsForBackTopIcons(!navIsDark)
    }
}
