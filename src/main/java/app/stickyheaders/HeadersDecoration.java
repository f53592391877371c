/*
 * RecyclerView decoration that draws sticky section headers for a list laid out by
 * LinearLayoutManager, vertical or horizontal. getItemOffsets reserves room before the first item
 * of each section so the header does not cover content. onDrawOver then draws headers over the
 * children, for each section start and for the leading child, pinned to the padding edge and moved
 * when the next section's header closes in. Header views come from a provider built over the
 * StickyHeaderAdapter, and section starts are decided by a second helper built over the first.
 * Each draw pass refills headerRects with the rectangle drawn for each adapter position.
 */
package app.stickyheaders;

import app.spec.GradientSpec;

import app.factory.SizedFactory;

import app.util2.AppHelper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class HeadersDecoration extends RecyclerView.ItemDecoration {
  public final StickyHeaderAdapter adapter;
  public final GradientSpec headerViewProvider;
  public final SizedFactory orientationHelper;
  public final AppHelper headerDrawer;
  public final AppHelper marginProvider;
  public final GradientSpec headerPositionHelper;
  /**
   * Maps an adapter position to the rectangle its header was drawn in during the latest onDrawOver
   * pass; it is cleared at the start of every pass.
   */
  public final SparseArray headerRects = new SparseArray();

  /**
   * The position helper is built over the same header view provider, orientation helper and margin
   * helper that the decoration keeps in its fields.
   */
  public HeadersDecoration(StickyHeaderAdapter adapter) {
    super();
    SizedFactory orientationProvider = new SizedFactory(13);
    AppHelper marginProvider = new AppHelper(11);
    AppHelper headerRenderer = new AppHelper(orientationProvider, 12);
    GradientSpec headerViewProvider = new GradientSpec(adapter, orientationProvider);
    GradientSpec sectionAdapter = new GradientSpec(adapter, headerViewProvider, orientationProvider, marginProvider);

    this.adapter = adapter;
    this.headerViewProvider = headerViewProvider;
    this.orientationHelper = orientationProvider;
    this.headerDrawer = headerRenderer;
    this.marginProvider = marginProvider;
    this.headerPositionHelper = sectionAdapter;
  }

  /** Drops the cached header views, so headers are made and bound again (after a data change). */
  public void invalidateHeaders() {
    this.headerViewProvider.invalidate();
  }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Items without an adapter position get no extra offset.
    int position = parent.getChildAdapterPosition(view);
    if (position != RecyclerView.NO_POSITION) {
      GradientSpec headerPositionProvider = this.headerPositionHelper;
      RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
      // Reading the reverse-layout flag needs a LinearLayoutManager, so any other layout manager
      // fails here.
      if (!(layoutManager instanceof LinearLayoutManager)) {
        throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
      } else {
        boolean isReverseLayout = ((LinearLayoutManager) layoutManager).getReverseLayout();
        // Only the item that starts a section, judged with the reverse-layout flag, gets header
        // space; the others keep the offsets from super.
        if (headerPositionProvider.startsNewHeader(position, isReverseLayout)) {
          View header = this.headerViewProvider.getHeaderView(parent, position);
          int orientation = SizedFactory.getOrientation(parent);
          Rect marginsProvider = AppHelper.getLayoutMargins(header);
          // A vertical list reserves space above the first item of a section, otherwise to its
          // left. Example: a header 48 tall with top and bottom margins of 4 gives a top offset
          // of 56.
          if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top =
              header.getHeight()
                + marginsProvider.top
                + marginsProvider.bottom;
          } else {
            outRect.left =
              header.getWidth()
                + marginsProvider.left
                + marginsProvider.right;
          }
        }
      }
    }
  }

  @Override
  public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(canvas, parent, state);
    // Cleared first so that rectangles from an earlier frame do not survive for headers that are
    // no longer drawn.
    this.headerRects.clear();
    // With no children or an empty adapter nothing is drawn and headerRects stays empty.
    if (parent.getChildCount() <= 0 || this.adapter.getItemCount() <= 0) {
      return;
    }
    for (int index = 0; index < parent.getChildCount(); ++index) {
      View view = parent.getChildAt(index);
      int position = parent.getChildAdapterPosition(view);
      if (position == RecyclerView.NO_POSITION) {
        continue;
      }
      GradientSpec headerPositionProvider = this.headerPositionHelper;
      int orientation = SizedFactory.getOrientation(parent);
      int childStart;
      int childMargin;
      if (orientation == LinearLayoutManager.VERTICAL) {
        childStart = view.getTop();
        childMargin = AppHelper.getLayoutMargins(view).top;
      } else {
        childStart = view.getLeft();
        childMargin = AppHelper.getLayoutMargins(view).left;
      }
      // A child at the leading edge keeps its header drawn, even mid-section.
      boolean isTopChild = childStart <= childMargin
        && headerPositionProvider.adapter.getHeaderId(position) >= 0L;
      // Any other child gets a header only if it starts a section; a leading child with a negative
      // header id falls through to this check as well.
      if (!isTopChild) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
          throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
        if (!headerPositionProvider.startsNewHeader(position, ((LinearLayoutManager) layoutManager).getReverseLayout())) {
          continue;
        }
      }
      View header = this.headerViewProvider.getHeaderView(parent, position);
      GradientSpec sectionHeaderProvider = headerPositionProvider.headerProvider;
      int headerOrientation = SizedFactory.getOrientation(parent);
      Rect marginsProvider = AppHelper.getLayoutMargins(header);
      int headerLeft;
      int headerTop;
      if (headerOrientation == LinearLayoutManager.VERTICAL) {
        headerLeft =
          view.getLeft()
            + marginsProvider.left;
        // The header sits just before its child but never above the top padding (counted only when
        // the list clips to padding) plus its top margin. Example: child top 20, header height 48,
        // both margins 4, padding top 8 with clipping gives max(20 - 48 - 4, 8 + 4) = max(-32, 12)
        // = 12, so the header stays pinned at 12.
        headerTop =
          Math.max(
            view.getTop()
              - header.getHeight()
              - marginsProvider.bottom,
            (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0)
              + marginsProvider.top);
      } else {
        headerTop =
          view.getTop()
            + marginsProvider.top;
        // Horizontal counterpart: the header sits left of its child and is pinned at the left
        // padding plus its left margin.
        headerLeft =
          Math.max(
            view.getLeft()
              - header.getWidth()
              - marginsProvider.right,
            (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0)
              + marginsProvider.left);
      }

      // The size is the header view's own width and height; only the position is computed here.
      Rect headerRect = new Rect(headerLeft, headerTop, header.getWidth() + headerLeft, header.getHeight() + headerTop);
      if (isTopChild) {
        // Only a leading child's header can be moved. The child found below it is checked, and if
        // that child starts a new section its header may collide with this one.
        View nextView = headerPositionProvider.findViewBelowHeader(parent, header);
        int nextChildPosition = parent.getChildAdapterPosition(nextView);
        if (nextChildPosition != RecyclerView.NO_POSITION) {
          RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
          if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
          }
          boolean isReverseLayout = ((LinearLayoutManager) layoutManager).getReverseLayout();
          // Position 0 is excluded, so the first item never counts as the next section.
          if (nextChildPosition > 0
            && headerPositionProvider.startsNewHeader(nextChildPosition, isReverseLayout)) {
            View nextHeader = sectionHeaderProvider.getHeaderView(parent, nextChildPosition);
            Rect nextHeaderMargins = AppHelper.getLayoutMargins(nextHeader);
            Rect currentHeaderMargins = AppHelper.getLayoutMargins(header);
            boolean overlapsNextHeader;
            if (SizedFactory.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
              // The next header's start is its child's leading edge minus that header's bottom
              // margin, height and top margin. An overlap is reported when this start falls before
              // the current header's far edge plus the padding and the current header's margins.
              int nextHeaderStart =
                nextView.getTop()
                  - nextHeaderMargins.bottom
                  - nextHeader.getHeight()
                  - nextHeaderMargins.top;
              overlapsNextHeader = nextHeaderStart
                < header.getBottom()
                  + parent.getPaddingTop()
                  + currentHeaderMargins.top
                  + currentHeaderMargins.bottom;
            } else {
              int nextHeaderStart =
                nextView.getLeft()
                  - nextHeaderMargins.right
                  - nextHeader.getWidth()
                  - nextHeaderMargins.left;
              overlapsNextHeader = nextHeaderStart
                < header.getRight()
                  + parent.getPaddingLeft()
                  + currentHeaderMargins.left
                  + currentHeaderMargins.right;
            }

            // The next section's header pushes the current one out of the way.
            if (overlapsNextHeader) {
              View pushingView = headerPositionProvider.findViewBelowHeader(parent, header);
              View pushingHeader = sectionHeaderProvider.getHeaderView(parent, parent.getChildAdapterPosition(pushingView));
              int pushOrientation = SizedFactory.getOrientation(parent);
              Rect pushingMargins = AppHelper.getLayoutMargins(pushingHeader);
              Rect headerMargins = AppHelper.getLayoutMargins(header);
              if (pushOrientation == LinearLayoutManager.VERTICAL) {
                int leadingSpace =
                  (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0)
                    + headerMargins.top
                    + headerMargins.bottom;
                // offset is how far the next header's start lies beyond the room this header
                // needs, and the rectangle moves by it when it is below leadingSpace. Example:
                // padding 8 with clipping and margins 4 and 4 give leadingSpace 16; a pushing
                // child at top 100 with a 48-tall next header (margins 4 and 4) and a 48-tall
                // current header gives 100 - 48 - 4 - 4 - 48 - 16 = -20, so the header moves up by
                // 20.
                int offset =
                  pushingView.getTop()
                    - pushingHeader.getHeight()
                    - pushingMargins.bottom
                    - pushingMargins.top
                    - header.getHeight()
                    - leadingSpace;
                if (offset < leadingSpace) {
                  headerRect.top += offset;
                }
              } else {
                int leadingSpace =
                  (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0)
                    + headerMargins.left
                    + headerMargins.right;
                int offset =
                  pushingView.getLeft()
                    - pushingHeader.getWidth()
                    - pushingMargins.right
                    - pushingMargins.left
                    - header.getWidth()
                    - leadingSpace;
                if (offset < leadingSpace) {
                  headerRect.left += offset;
                }
              }
            }
          }
        }
      }

      // Save and restore bracket the clip and the translation, so one header's drawing state does
      // not carry over to the next child.
      canvas.save();
      if (parent.getLayoutManager().getClipToPadding()) {
        Rect clipMargins = AppHelper.getLayoutMargins(header);
        if (SizedFactory.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
          // The clip is the list's padding box, narrowed by the header's right margin for vertical
          // lists or by its bottom margin for horizontal ones.
          Rect clipRect =
            new Rect(
              parent.getPaddingLeft(),
              parent.getPaddingTop(),
              parent.getWidth()
                - parent.getPaddingRight()
                - clipMargins.right,
              parent.getHeight()
                - parent.getPaddingBottom());
          canvas.clipRect(clipRect);
        } else {
          Rect clipRect =
            new Rect(
              parent.getPaddingLeft(),
              parent.getPaddingTop(),
              parent.getWidth()
                - parent.getPaddingRight(),
              parent.getHeight()
                - parent.getPaddingBottom()
                - clipMargins.bottom);
          canvas.clipRect(clipRect);
        }
      }

      // The header view draws in its own coordinates, so the canvas is first moved to the computed
      // rectangle.
      canvas.translate(
        (float) headerRect.left,
        (float) headerRect.top);
      header.draw(canvas);
      canvas.restore();
      // Stored under the adapter position of the child the header was drawn for, not under the
      // header id.
      this.headerRects.put(
        position,
        headerRect);
    }
  }
}
