/*
 * Binds one JournalBoard per row into the JournalBoardWidget of the row layout. The listener and
 * the more-button flag are adapter-wide state set through setters and only applied at bind time,
 * so rows already bound keep their old values until they are bound again.
 */
package com.jalvivex.jalvivex.app.renojournal.progress;

import android.content.Context;
import android.view.View;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.renojournal.widgets.BeforeAfterWidget;
import com.jalvivex.jalvivex.app.renojournal.widgets.JournalBoardWidget;
import com.jalvivex.jalvivex.models.JournalBoard;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

/**
 * Adapter for the journal's rooms: one board widget per room, with its name, icon and photos.
 * A row layout holding a {@link BeforeAfterWidget} shows the room's before and after photos, or
 * its cover, instead of the first photos.
 */
public class RoomBoardAdapter extends DefaultAdapter<RoomBoardAdapter.ViewHolder, JournalBoard> {

    private JournalBoardWidget.JournalBoardListener mListener;
    private boolean mShowMoreButton;

    /**
     * Every row is inflated from rejo__room_widget_item, whatever its view type.
     */
    public RoomBoardAdapter(Context context) {
        super(R.layout.rejo__room_widget_item, context);
    }

    public void setJournalBoardListener(JournalBoardWidget.JournalBoardListener listener) {
        mListener = listener;
    }

    public void showMoreButton(boolean show) {
        mShowMoreButton = show;
    }

    @Override
    public ViewHolder getCreatedViewHolder(final View view, final int viewType) {
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows flagged mNotItem, or whose layout has no boardWidget, are left untouched.
        if (position < 0 || holder.mNotItem || holder.boardWidget == null) {
            return;
        }
        // The adapter position is mapped through getListPos before the item is read. A null item
        // returns early, so a recycled row keeps the previous room's content.
        final int pos = getListPos(position);
        final JournalBoard board = getItem(pos);
        if (board == null) {
            return;
        }

        JournalBoardWidget widget = holder.boardWidget;
        widget.setBoardId(board.getUID());
        widget.setTitle(board.getName());
        // -1 means there is no icon for that room name. setIcon is then skipped, so a recycled
        // widget keeps the icon of the room it showed before.
        int icon = JournalBoard.iconForRoom(board.getName());
        if (icon != -1) {
            widget.setIcon(icon);
        }
        widget.showMoreButton(mShowMoreButton);
        widget.setJournalBoardListener(mListener);
        // The board and its cover mode are set before setImages, so the before/after widget has
        // them when the pins arrive.
        if (widget instanceof BeforeAfterWidget) {
            ((BeforeAfterWidget) widget).setJournalBoard(board);
            ((BeforeAfterWidget) widget).setCoverMode(board.isCover());
        }
        // A new inner BoardPinImageAdapter, tied to this widget, is made on every bind.
        widget.setImages(board.getPins(), widget.new BoardPinImageAdapter());
    }

    public class ViewHolder extends DefaultAdapter.ViewHolder {
        public JournalBoardWidget boardWidget;

        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        public void initialiseItemView(View view) {
            // Null if the layout has no boardWidget, which the bind step checks; any view that is
            // not a JournalBoardWidget fails this cast.
            boardWidget = (JournalBoardWidget) view.findViewById(R.id.boardWidget);
        }
    }
}
