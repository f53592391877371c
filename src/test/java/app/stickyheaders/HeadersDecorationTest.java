package app.stickyheaders;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A list 300 px tall in three sections: rows 0-1 under header 1, rows 2-4 under header 2, rows 5-8
 * under header 3. Rows are 50 px tall, headers 30 px.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadersDecorationTest {

    private static final long[] HEADER_IDS = {1, 1, 2, 2, 2, 3, 3, 3, 3};

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    static class SectionedAdapter extends RecyclerView.Adapter<Holder> implements StickyHeaderAdapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return HEADER_IDS.length;
        }

        @Override
        public long getHeaderId(int position) {
            return HEADER_IDS[position];
        }

        @Override
        public Holder onCreateHeaderViewHolder(ViewGroup parent) {
            View header = new View(parent.getContext());
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
            return new Holder(header);
        }

        @Override
        public void onBindHeaderViewHolder(Holder holder, int position) {
        }
    }

    private RecyclerView list;
    private HeadersDecoration decoration;

    @Before
    public void setUp() {
        list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        SectionedAdapter adapter = new SectionedAdapter();
        list.setAdapter(adapter);
        decoration = new HeadersDecoration(adapter);
        list.addItemDecoration(decoration);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
    }

    private int topOf(int position) {
        return list.getLayoutManager().findViewByPosition(position).getTop();
    }

    private void draw() {
        list.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void roomForAHeaderIsLeftAboveTheFirstRowOfEachSectionOnly() {
        assertEquals(30, topOf(0));
        assertEquals(80, topOf(1));
        assertEquals(160, topOf(2));
        assertEquals(210, topOf(3));
    }

    @Test
    public void eachSectionHeaderIsDrawnAboveItsFirstRow() {
        draw();

        assertEquals(new Rect(0, 0, 300, 30), decoration.headerRects.get(0));
        assertEquals(new Rect(0, 130, 300, 160), decoration.headerRects.get(2));
        assertEquals(2, decoration.headerRects.size());
    }

    @Test
    public void thePinnedHeaderIsPushedUpByTheNextSectionsHeader() {
        // Row 1 now starts at -40 and row 2 at 40, so header 2 sits at 10..40 and pushes
        // header 1, pinned at the top, up to -20.
        list.scrollBy(0, 120);
        draw();

        assertEquals(-20, ((Rect) decoration.headerRects.get(1)).top);
        assertEquals(new Rect(0, 10, 300, 40), decoration.headerRects.get(2));
    }
}
