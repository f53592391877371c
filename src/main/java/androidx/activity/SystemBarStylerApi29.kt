/*
 * Overrides applyStyle with the base steps plus navigation-bar contrast handling. It turns
 * edge-to-edge off, clears both bar colours, resets contrast through NavigationBarHelper and
 * enforces contrast based on the navigation style. It then picks a window controller by SDK level
 * and sets icon darkness from the two dark flags. It inherits the cutout setup in configureWindow.
 */
package androidx.activity

import android.os.Build
import android.view.View
import android.view.Window

import androidx.core.view.WindowControllerApi20
import androidx.core.view.WindowControllerApi30
import androidx.core.view.WindowControllerApi35

import graphics.NavigationBarHelper
import insets.ViewInsetsHelper
import utils.NumberUtils

open class SystemBarStylerApi29 : SystemBarStylerApi28() {
    override fun applyStyle(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View, statusIsDark: Boolean, navIsDark: Boolean) {
        NumberUtils.setEdgeToEdge(window, false)
        window.setStatusBarColor(0)
        window.setNavigationBarColor(0)
        
        NavigationBarHelper.resetContrast(window)
        // Contrast is enforced only when nightMode is 0; any other value turns it off.
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0)
        
        val wrapper = ViewInsetsHelper(view)
        val controller = if (Build.VERSION.SDK_INT >= 35) {
            WindowControllerApi35(window, wrapper)
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowControllerApi30(window, wrapper)
        } else {
            WindowControllerApi20(window, wrapper)
        }
        
        // Dark icons are used only where the matching bar is not dark.
        controller.setUseDarkIcons(!statusIsDark)
        controller.setUseDarkIconsForBackTopIcons(!navIsDark)
    }
}
