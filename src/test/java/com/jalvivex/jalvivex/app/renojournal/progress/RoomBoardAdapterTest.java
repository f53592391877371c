/*
 * Robolectric tests of how RoomBoardAdapter lays out one room row. row() puts one JournalBoard,
 * parsed from JSON, into a RecyclerView inside a bare host activity, lets the main looper lay it
 * out and returns the first row. tapAll clicks every visible photo slot in that row. The listener
 * records each tap into taps as "boardId/pinId", or as "more boardId", so the tests read which
 * photos a row shows, and in what order, from that list.
 */
package com.jalvivex.jalvivex.app.renojournal.progress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.renojournal.widgets.JournalBoardWidget;
import com.jalvivex.jalvivex.models.JournalBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A room's row: which of its photos the progress and sharing tabs show, and what a tap reports. */
@RunWith(RobolectricTestRunner.class)
public class RoomBoardAdapterTest {

    /** Kitchen (board 7) with photos 1, 2 and 3, taken in that order. */
    private static final String PINS = "\"boardId\":7,\"name\":\"Kitchen\",\"pins\":["
            + "{\"id\":1,\"boardId\":7,\"createdAt\":\"2024-01-01T00:00:00Z\"},"
            + "{\"id\":3,\"boardId\":7,\"createdAt\":\"2024-03-01T00:00:00Z\"},"
            + "{\"id\":2,\"boardId\":7,\"createdAt\":\"2024-02-01T00:00:00Z\"}]";

    /**
     * JUnit makes a new instance for each test, so the list starts empty, but it collects across
     * several row() calls in one test.
     */
    private final List<String> taps = new ArrayList<>();

    /**
     * A rowLayout of 0 keeps the adapter's default layout, the progress row; any other layout is
     * set through setRowLayout, as in the sharing rows.
     */
    private View row(int rowLayout, boolean moreButton, String boardJson) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        host.setContentView(list);
        RoomBoardAdapter adapter = new RoomBoardAdapter(host);
        if (rowLayout != 0) adapter.setRowLayout(rowLayout, list);
        adapter.showMoreButton(moreButton);
        adapter.setJournalBoardListener(new JournalBoardWidget.JournalBoardListener() {
            @Override
            public void onImageClicked(int boardId, int pinId, int position) {
                taps.add(boardId + "/" + pinId);
            }

            @Override
            public void onMoreButtonClicked(int boardId) {
                taps.add("more " + boardId);
            }

            @Override
            public void onActionButtonClicked(int boardId) {
            }
        });
        // The JSON is wrapped in braces so PINS and any extra fields appended after it form one
        // object.
        adapter.addItems(Collections.singletonList(new Gson().fromJson("{" + boardJson + "}", JournalBoard.class)));
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Idling the main looper runs the layout pass, without which no view holder exists at
        // position 0.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static View slot(View row, int i) {
        ViewGroup images = row.findViewById(R.id.containerImages);
        // The photo slots are the children of containerImages' first child, and i picks one of
        // them.
        return ((ViewGroup) images.getChildAt(0)).getChildAt(i);
    }

    private void tapAll(View row) {
        ViewGroup grid = (ViewGroup) ((ViewGroup) row.findViewById(R.id.containerImages)).getChildAt(0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Hidden slots are skipped, so they add nothing to taps.
            if (grid.getChildAt(i).getVisibility() == View.VISIBLE) grid.getChildAt(i).findViewById(R.id.image).performClick();
        }
    }

    @Test
    public void progressRowsShowTheRoomsFirstPhotosInTheirOrder() {
        // With the default layout and no more button, this is a progress row.
        View row = row(0, false, PINS);
        tapAll(row);
        // 1, 3, 2 is the order of the pins array, not the order of createdAt (January, February,
        // March).
        assertEquals(List.of("7/1", "7/3", "7/2"), taps);
        assertEquals(View.GONE, row.findViewById(R.id.iconMore).getVisibility());
        // The icon comes from the room name: a Kitchen row gets the kitchen drawable.
        assertEquals(R.drawable.ic_room_kitchen, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sharingRowsShowBeforeAndAfterOrTheCover() {
        // By default the earliest and the latest photo; a chosen before photo replaces the earliest.
        tapAll(row(R.layout.rejo__beforeafter_widget_item, true, PINS));
        // Trace: the first row gives 7/1 (January, earliest) and 7/3 (March, latest); with
        // beforePinId 2 the second row gives 7/2 and 7/3.
        tapAll(row(R.layout.rejo__beforeafter_widget_item, true, PINS + ",\"beforePinId\":2"));
        assertEquals(List.of("7/1", "7/3", "7/2", "7/3"), taps);

        // As a cover: one photo, the latest or the chosen cover.
        taps.clear();
        // As a cover, the row hides its second slot and so shows one photo.
        View cover = row(R.layout.rejo__beforeafter_widget_item, true, PINS + ",\"isCover\":true");
        assertEquals(View.GONE, slot(cover, 1).getVisibility());
        tapAll(cover);
        // Here coverPinId 1 picks photo 1 over the latest, 3; the more icon then reports board 7,
        // giving 7/3, 7/1, "more 7".
        tapAll(row(R.layout.rejo__beforeafter_widget_item, true, PINS + ",\"isCover\":true,\"coverPinId\":1"));
        cover.findViewById(R.id.iconMore).performClick();
        assertEquals(List.of("7/3", "7/1", "more 7"), taps);
    }
}
