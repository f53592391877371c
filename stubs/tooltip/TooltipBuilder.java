// Stand-in for android-simple-tooltip (douglasjunior; published on JitPack only, so not served
// here), under the made-up package the app imports it from. Written from the app's callers.
package tooltip;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

/** The settings of a tooltip, set as fields; {@link #build()} makes the tooltip. */
public class TooltipBuilder {

    /** Arrow directions: the side of the tooltip the arrow sits on, pointing at the anchor. */
    public static final int ARROW_LEFT = 0;
    public static final int ARROW_TOP = 1;
    public static final int ARROW_RIGHT = 2;
    public static final int ARROW_BOTTOM = 3;
    /** The arrow faces the anchor, as the gravity puts the tooltip. */
    public static final int ARROW_AUTO = 4;

    /** Shapes of the hole a modal overlay leaves around the anchor. */
    public static final int HIGHLIGHT_OVAL = 0;
    public static final int HIGHLIGHT_RECTANGLE = 1;

    public final Context context;
    public View anchorView;
    /** Put into the text view {@link #textViewId} of the content view (or the default text view). */
    public CharSequence text;
    public int textViewId;
    public View contentView;
    /** Where the tooltip goes from the anchor: TOP, BOTTOM, START/LEFT, END/RIGHT; else over its centre. */
    public int gravity = Gravity.BOTTOM;
    /** A modal tooltip lays an overlay over the window that takes every touch outside the tooltip. */
    public boolean modal;
    /** The least distance kept between the tooltip and the window's edges. */
    public float margin;
    public float padding;
    /** The distance between the anchor and the tooltip. */
    public float spacing;
    public float maxWidth;
    public int backgroundColor = Color.BLACK;
    public int arrowDirection = ARROW_AUTO;
    public boolean showArrow = true;
    /** The tooltip bobs towards its anchor while shown. */
    public boolean animated = true;
    public boolean dismissOnInsideTouch = true;
    public boolean dismissOnOutsideTouch = true;
    /** A modal overlay that is transparent instead of dimming the window. */
    public boolean transparentOverlay;
    /** The overlay's hole also takes in the margin around the anchor. */
    public boolean transparentOverMargin;
    /** How far the overlay's hole reaches past the anchor's bounds. */
    public float overlayOffset;
    public int highlightShape = HIGHLIGHT_OVAL;
    public TooltipListener onShowListener;

    public TooltipBuilder(Context context) {
        this.context = context;
    }

    public Tooltip build() {
        if (anchorView == null) {
            throw new IllegalArgumentException("A tooltip needs an anchor view");
        }
        return new Tooltip(this);
    }
}
