// Stand-in for android-simple-tooltip (douglasjunior; published on JitPack only, so not served
// here), under the made-up package the app imports it from. Written from the app's callers.
package tooltip;

import android.view.View;

/** What a shown tooltip holds: the content view its listener fills in. */
public class TooltipHolder {
    public View contentView;
}
