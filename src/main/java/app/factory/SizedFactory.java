package app.factory;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells HeadersDecoration which way its RecyclerView lays out.
 */
public class SizedFactory {

    public final int kind;

    public SizedFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The orientation of the RecyclerView's LinearLayoutManager: 1 vertical, 0 horizontal.
     */
    public static int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
        return ((LinearLayoutManager) layoutManager).getOrientation();
    }
}
