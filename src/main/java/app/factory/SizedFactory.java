package app.factory;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Orientation provider of the sticky headers decoration (app.stickyheaders.HeadersDecoration),
 * which builds it as kind 13 of this merged helper: tells which way a list runs.
 */
public final class SizedFactory {
  /** The role the decoration asked for (13: orientation provider). */
  public final int kind;

  /**
   * The kind is only stored; nothing in this class reads it.
   */
  public SizedFactory(int kind) {
    this.kind = kind;
  }

  /** 1 (LinearLayoutManager.VERTICAL) or 0 (HORIZONTAL) for the list's LinearLayoutManager. */
  public static int getOrientation(RecyclerView recyclerView) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // Any other layout manager, or none at all (null fails instanceof), stops here instead of
    // giving a wrong orientation.
    if (!(layoutManager instanceof LinearLayoutManager)) {
      throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
    }
    return ((LinearLayoutManager) layoutManager).getOrientation();
  }
}
