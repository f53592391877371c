package app.spec;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import app.factory.SizedFactory;
import app.stickyheaders.StickyHeaderAdapter;
import app.util2.AppHelper;

/**
 * HeadersDecoration's header bookkeeping. Built with an adapter only, it makes the header views
 * (one per header id, bound, measured and laid out once, until invalidate). Built with such a
 * provider as well, it answers where sections start and which item follows the pinned header.
 */
public class GradientSpec {

    public final StickyHeaderAdapter adapter;
    public final GradientSpec headerProvider;
    private final SizedFactory orientationProvider;
    private final AppHelper marginProvider;
    private final LongSparseArray<View> headerViews = new LongSparseArray<>();

    public GradientSpec(StickyHeaderAdapter adapter, SizedFactory orientationProvider) {
        this(adapter, null, orientationProvider, null);
    }

    public GradientSpec(StickyHeaderAdapter adapter, GradientSpec headerProvider,
                        SizedFactory orientationProvider, AppHelper marginProvider) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.marginProvider = marginProvider;
    }

    /**
     * The header view of the section holding the item at position, laid out at the origin.
     */
    @SuppressWarnings("unchecked")
    public View getHeaderView(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        View header = headerViews.get(headerId);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The header spans the list across and takes the room it needs along it.
            boolean vertical = SizedFactory.getOrientation(parent) == 1;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                    vertical ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(),
                    vertical ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
            header.measure(
                    ViewGroup.getChildMeasureSpec(widthSpec,
                            parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(heightSpec,
                            parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(headerId, header);
        }
        return header;
    }

    /**
     * Drops the cached header views, so the next draw binds them afresh.
     */
    public void invalidate() {
        headerViews.clear();
    }

    /**
     * True when the item at position has a header (id 0 or more) that differs from the one of the
     * item before it in layout order; the first item always starts one.
     */
    public boolean startsNewHeader(int position, boolean isReverseLayout) {
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        int previous = isReverseLayout ? position + 1 : position - 1;
        if (previous < 0 || previous >= adapter.getItemCount()) {
            return true;
        }
        return adapter.getHeaderId(previous) != headerId;
    }

    /**
     * The first child whose leading edge lies past the pinned header (with the parent's padding
     * when it clips to it), or null when there is none.
     */
    public View findViewBelowHeader(RecyclerView parent, View header) {
        boolean vertical = SizedFactory.getOrientation(parent) == 1;
        boolean clipToPadding = parent.getLayoutManager().getClipToPadding();
        Rect headerMargins = AppHelper.getLayoutMargins(header);
        int headerEnd = vertical
                ? header.getHeight() + headerMargins.top + headerMargins.bottom
                        + (clipToPadding ? parent.getPaddingTop() : 0)
                : header.getWidth() + headerMargins.left + headerMargins.right
                        + (clipToPadding ? parent.getPaddingLeft() : 0);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect childMargins = AppHelper.getLayoutMargins(child);
            int childStart = vertical
                    ? child.getTop() - childMargins.top
                    : child.getLeft() - childMargins.left;
            if (childStart >= headerEnd) {
                return child;
            }
        }
        return null;
    }
}
