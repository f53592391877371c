/*
 * Binds two boards through BoardAdapter and checks each bound row's texts, visibilities and click
 * callbacks; one board is parsed from JSON with two images and a pin count of 2, the other with a
 * pin count of 0. The bind helper does what a RecyclerView does. It asks the adapter for the view
 * type at a position, creates a holder of that type under a new FrameLayout parent, then binds
 * that position into it.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rows of "my boards": a board with photos shows them, an empty board offers an upload. */
@RunWith(RobolectricTestRunner.class)
public class BoardAdapterTest {

    /**
     * Robolectric's application context, used both to build the adapter and as the context of the
     * parent FrameLayout each holder is created under.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The view type is read before creation so that a position gets the holder layout the adapter
     * picks for it; the parent is a fresh FrameLayout that nothing else holds.
     */
    private BoardAdapter.ViewHolder bind(BoardAdapter adapter, int position) {
        BoardAdapter.ViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void boardRowsShowPhotosOrTheUploadBox() {
        Gson gson = new Gson();
        // Kitchen has a pins count of 2 and two entries under its Featurette image list, so its
        // row is expected to read "2 photos" and fill two of its four grid cells.
        Board kitchen = gson.fromJson("{\"id\":7,\"name\":\"Kitchen\",\"counts\":{\"pins\":2},"
                + "\"images\":{\"Featurette\":[{\"id\":1,\"baseUrl\":\"http://127.0.0.1/1\"},"
                + "{\"id\":2,\"baseUrl\":\"http://127.0.0.1/2\"}]}}", Board.class);
        // Empty has no images member at all and a pins count of 0, so the test expects the
        // empty-board box and "No photos yet" for it.
        Board empty = gson.fromJson("{\"id\":8,\"name\":\"Empty\",\"counts\":{\"pins\":0}}", Board.class);

        BoardAdapter adapter = new BoardAdapter(context);
        adapter.addItem(kitchen);
        adapter.addItem(empty);
        final List<Board> clicked = new ArrayList<>();
        // A one-element array, because the anonymous listener may change the contents of an
        // effectively final local but cannot reassign it.
        final int[] uploads = {0};
        adapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener<Board>() {
            @Override
            public void onItemClick(int position, Board item) {
                clicked.add(item);
            }
        });
        adapter.setAddButtonsListener(new BoardAdapter.AddButtonsListener() {
            // Left empty: only the upload button of the empty row is clicked in this test.
            @Override
            public void onAddNewBoardClicked() {
            }

            @Override
            public void onAddNewPinClicked() {
                uploads[0]++;
            }
        });

        BoardAdapter.ViewHolder full = bind(adapter, 0);
        assertEquals("Kitchen", full.name.getText().toString());
        assertEquals("2 photos", full.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, full.gridImages.getVisibility());
        assertEquals(View.GONE, full.boxEmptyBoard.getVisibility());
        // Four cells, two photos: the cells without a photo keep their place but show nothing.
        assertEquals(View.INVISIBLE, full.gridImages.getChildAt(2).getVisibility());
        assertEquals(View.INVISIBLE, full.gridImages.getChildAt(3).getVisibility());
        // Clicking the whole row must reach the item listener with the very Board instance added
        // at position 0, which assertSame checks by identity rather than by equality.
        full.itemView.performClick();
        assertSame(kitchen, clicked.get(0));

        BoardAdapter.ViewHolder none = bind(adapter, 1);
        assertEquals("No photos yet", none.subtitleText.getText().toString());
        assertEquals(View.GONE, none.gridImages.getVisibility());
        assertEquals(View.GONE, none.rightArrow.getVisibility());
        assertEquals(View.VISIBLE, none.boxEmptyBoard.getVisibility());
        // On an empty board, the upload button leads to onAddNewPinClicked, so the counter should
        // move from 0 to 1.
        none.uploadPhotoButton.performClick();
        assertEquals(1, uploads[0]);
    }
}
