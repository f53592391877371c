/*
 * Lays out a 12-item list in four sections under a HeadersDecoration and calls onDrawOver
 * directly. It checks where each header is drawn while scrolling and when a header is bound again.
 * Each item is 100 px tall and each section's first item gets 50 px of header space above it. Item
 * 0 therefore spans 0 to 150, item 1 spans 150 to 250, item 2 spans 250 to 350 and item 3 spans
 * 350 to 500. Each scroll amount below is subtracted from these positions.
 */
package app.stickyheaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sections of 3 items 100 px tall under 50 px headers, in a list 400 px tall. */
@RunWith(RobolectricTestRunner.class)
public class HeadersDecorationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private RecyclerView list;
    private HeadersDecoration decoration;
    /**
     * scrollBy takes a delta, so the total scrolled so far is kept here to turn a target offset
     * into one.
     */
    private int scrolled;
    private final String[] sectionNames = {"A", "B", "C", "D"};

    private class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements StickyHeaderAdapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return 12;
        }

        @Override
        public long getHeaderId(int position) {
            // Integer division puts positions 0 to 2 in section 0, 3 to 5 in section 1, and so on;
            // this matches sectionNames[position / 3] in the header binding.
            return position / 3;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = new View(context);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(item) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            TextView header = new TextView(context);
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(header) { };
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(sectionNames[position / 3]);
        }
    }

    @Before
    public void setUp() {
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new SectionAdapter());
        // The decoration reads headers from the same adapter that supplies the items.
        decoration = new HeadersDecoration((StickyHeaderAdapter) list.getAdapter());
        list.addItemDecoration(decoration);
        // Exact specs of 300 by 400, followed by a layout, place the children before any draw, so
        // the decoration finds them at known positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 400);
    }

    @Test
    public void theSectionUnderTheTopEdgeKeepsItsHeaderPinnedUntilTheNextOnePushesIt() {
        // Unscrolled: section A's header above item 0, B's above item 3 (at 50 + 300).
        draw();
        assertEquals(new Rect(0, 0, 300, 50), decoration.headerRects.get(0));
        assertEquals(new Rect(0, 350, 300, 400), decoration.headerRects.get(3));

        // 200 px down item 1 is at the top edge, mid-section: A's header stays pinned there,
        // and B's is drawn above item 3.
        scrollTo(200);
        assertEquals("A", headerText(1));
        assertEquals(new Rect(0, 0, 300, 50), decoration.headerRects.get(1));
        // At 200 px, item 3's block starts at 350 - 200 = 150, so its header spans 150 to 200.
        assertEquals(new Rect(0, 150, 300, 200), decoration.headerRects.get(3));
        // Item 0 has scrolled fully out of view, so the test expects no header to be recorded for
        // it.
        assertNull(decoration.headerRects.get(0));

        // 330 px down item 2 is at the top and B's header comes within 20 px of the edge: it
        // pushes A's header up by 30 px (drawn from -30), so A's ends where B's begins.
        scrollTo(330);
        assertEquals(-30, ((Rect) decoration.headerRects.get(2)).top);
        // At 330 px, item 3's block starts at 20, and the pinned 50 px header above it is moved to
        // 20 - 50 = -30.
        assertEquals(new Rect(0, 20, 300, 70), decoration.headerRects.get(3));

        // Once item 3 is at the top, B's header is the pinned one and A's is gone.
        scrollTo(410);
        assertEquals("B", headerText(3));
        assertEquals(new Rect(0, 0, 300, 50), decoration.headerRects.get(3));
        // At 410 px, item 3's block spans -60 to 90, so its header is held at the top edge.
        assertNull(decoration.headerRects.get(2));
    }

    @Test
    public void invalidatedHeadersAreBoundAgain() {
        draw();
        sectionNames[0] = "A2";
        // This second draw comes after the name has changed but without invalidation, so the
        // header view from the first draw is reused with its old text.
        draw();
        assertEquals("A", headerText(0));
        decoration.invalidateHeaders();
        draw();
        assertEquals("A2", headerText(0));
    }

    private void scrollTo(int y) {
        // The layout must be redone after scrolling so the children sit at their new positions
        // before the decoration draws.
        list.scrollBy(0, y - scrolled);
        scrolled = y;
        list.layout(0, 0, 300, 400);
        draw();
    }

    private void draw() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888));
        decoration.onDrawOver(canvas, list, new RecyclerView.State());
    }

    private String headerText(int position) {
        // Reads the header view the provider holds for a position, which is the view the
        // decoration drew.
        return ((TextView) decoration.headerViewProvider.getHeaderView(list, position)).getText().toString();
    }
}
