/*
 * Callback invoked with a NavDestination, a NavNode and a Bundle when a destination change is
 * reported.
 */
package navigation;

import android.os.Bundle;

public interface DestinationChangedListener {
    void onDestinationChanged(NavDestination navDestination, NavNode navNode, Bundle bundle);
}
