package app.spec;

import app.factory.SizedFactory;
import app.stickyheaders.StickyHeaderAdapter;
import app.util2.AppHelper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The header side of the sticky headers decoration (app.stickyheaders.HeadersDecoration), in two
 * roles. Built from the adapter and orientation alone it is the header view cache: one measured
 * and laid-out header view per header id. Built over such a cache it is the header position
 * calculator: which items start a section and which view follows a pinned header.
 */
public final class GradientSpec {
  public final StickyHeaderAdapter adapter;
  /** The header view cache (calculator role only). */
  public final GradientSpec headerProvider;
  public final SizedFactory orientationProvider;
  public final AppHelper dimensionCalculator;
  /**
   * Keyed by header id, so all items of one section share a single cached view.
   */
  private final LongSparseArray<View> headerViews = new LongSparseArray<>();

  public GradientSpec(StickyHeaderAdapter adapter, SizedFactory orientationProvider) {
    // Cache role: it has no header provider and no dimension calculator.
    this(adapter, null, orientationProvider, null);
  }

  public GradientSpec(StickyHeaderAdapter adapter, GradientSpec headerProvider,
      SizedFactory orientationProvider, AppHelper dimensionCalculator) {
    this.adapter = adapter;
    this.headerProvider = headerProvider;
    this.orientationProvider = orientationProvider;
    this.dimensionCalculator = dimensionCalculator;
  }

  /** The header view for the item's section, made, bound and laid out on first use. */
  @SuppressWarnings("unchecked")
  public View getHeaderView(RecyclerView parent, int position) {
    long headerId = adapter.getHeaderId(position);
    View header = headerViews.get(headerId);
    if (header == null) {
      RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
      adapter.onBindHeaderViewHolder(holder, position);
      header = holder.itemView;
      // Without layout params, reading getLayoutParams().width below would throw, so wrap content
      // is assumed.
      if (header.getLayoutParams() == null) {
        header.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      }
      // Across the list the header takes the list's inner size; along it, its own.
      boolean vertical = SizedFactory.getOrientation(parent) == LinearLayoutManager.VERTICAL;
      int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
          vertical ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(),
          vertical ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
      // getChildMeasureSpec takes off the list's padding. A vertical list 1080 wide with 16
      // padding on each side and a MATCH_PARENT header gives a header exactly 1048 wide.
      header.measure(
          ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
              header.getLayoutParams().width),
          ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
              header.getLayoutParams().height));
      // Laid out at the origin at its measured size, since this code never adds the header to a
      // parent that would lay it out.
      header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
      headerViews.put(headerId, header);
    }
    return header;
  }

  /** Forgets the header views, so the next draw makes and binds them again. */
  public void invalidate() {
    headerViews.clear();
  }

  /**
   * Whether the item is the first of its section in layout order: the first item, or one whose
   * neighbour before it has another header id. Items with a negative header id start none.
   */
  public boolean startsNewHeader(int position, boolean isReverseLayout) {
    int count = adapter.getItemCount();
    // Positions outside the adapter never start a section.
    if (position < 0 || position >= count || adapter.getHeaderId(position) < 0) {
      return false;
    }
    // In a reverse layout the item before this one in layout order has the next adapter position,
    // so position 5 compares with 6.
    int before = isReverseLayout ? position + 1 : position - 1;
    // A neighbour past either end counts as another section, so the first item in layout order
    // always starts one.
    return before < 0 || before >= count || adapter.getHeaderId(before) != adapter.getHeaderId(position);
  }

  /**
   * The child nearest the leading edge that starts past a header pinned there, its first view not
   * hidden by it (null: none).
   */
  public View findViewBelowHeader(RecyclerView parent, View header) {
    boolean vertical = SizedFactory.getOrientation(parent) == LinearLayoutManager.VERTICAL;
    // With clipToPadding the pinned header sits inside the leading padding, so that padding adds
    // to where the header ends.
    boolean clipToPadding = parent.getLayoutManager().getClipToPadding();
    Rect headerMargins = AppHelper.getLayoutMargins(header);
    // For example, top padding 8, margins 4 and 4 and a header 48 tall give headerEnd 64.
    int headerEnd = vertical
        ? (clipToPadding ? parent.getPaddingTop() : 0) + headerMargins.top + header.getHeight() + headerMargins.bottom
        : (clipToPadding ? parent.getPaddingLeft() : 0) + headerMargins.left + header.getWidth() + headerMargins.right;
    View below = null;
    int belowStart = 0;
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      Rect childMargins = AppHelper.getLayoutMargins(child);
      int childStart = vertical ? child.getTop() - childMargins.top : child.getLeft() - childMargins.left;
      // The smallest start at or past headerEnd wins, whatever order the children are in.
      if (childStart >= headerEnd && (below == null || childStart < belowStart)) {
        below = child;
        belowStart = childStart;
      }
    }
    return below;
  }
}
