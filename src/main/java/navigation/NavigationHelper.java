/*
 * NavDestination subtype that only passes its Context up to the NavDestination constructor.
 */
package navigation;

import android.content.Context;

public final class NavigationHelper extends NavDestination {
    public NavigationHelper(Context context) {
        super(context);
    }
}
