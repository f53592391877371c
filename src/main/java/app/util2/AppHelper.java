package app.util2;

import app.factory.SizedFactory;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helper of the sticky headers decoration (app.stickyheaders.HeadersDecoration), which builds it
 * as kind 11 (the margins of its views) and, with the orientation provider, as kind 12 (the header
 * renderer, whose drawing the decoration does in place).
 */
public final class AppHelper {
  /** The role the decoration asked for (11: margins, 12: header renderer). */
  public final int kind;
  /**
   * Null for the margins role, which the one-argument constructor builds.
   */
  public final SizedFactory orientationProvider;

  public AppHelper(int kind) {
    this(null, kind);
  }

  public AppHelper(SizedFactory orientationProvider, int kind) {
    this.orientationProvider = orientationProvider;
    this.kind = kind;
  }

  /** The view's layout margins, all zero when its layout params have none. */
  public static Rect getLayoutMargins(View view) {
    // A new Rect on each call, so callers may change it freely.
    Rect margins = new Rect();
    ViewGroup.LayoutParams params = view.getLayoutParams();
    // Other kinds of layout params leave all four sides at zero.
    if (params instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
      margins.set(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
    }
    return margins;
  }
}
