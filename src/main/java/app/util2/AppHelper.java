package app.util2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.factory.SizedFactory;

/**
 * Measures for HeadersDecoration: the margins around a header or an item view.
 */
public class AppHelper {

    public final int kind;
    public final SizedFactory orientationProvider;

    public AppHelper(int kind) {
        this(null, kind);
    }

    public AppHelper(SizedFactory orientationProvider, int kind) {
        this.orientationProvider = orientationProvider;
        this.kind = kind;
    }

    /**
     * The view's layout margins, or an empty Rect when its layout params carry none.
     */
    public static Rect getLayoutMargins(View view) {
        Rect margins = new Rect();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            margins.set(marginParams.leftMargin, marginParams.topMargin,
                    marginParams.rightMargin, marginParams.bottomMargin);
        }
        return margins;
    }
}
