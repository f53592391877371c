// Stand-in for android-simple-tooltip (douglasjunior; published on JitPack only, so not served
// here), under the made-up package the app imports it from. Written from the app's callers.
package tooltip;

/** Told when a tooltip has been shown, with the tooltip's content view. */
public interface TooltipListener {
    void onShow(TooltipHolder holder);
}
