/*
 * RecyclerView adapter built on DefaultAdapter that draws notification rows and an empty-state
 * view. Each row shows the sender image, title, message and a read marker, and unread rows get a
 * green tint. Item type 1 creates an EmptyViewHolder, which hands itself to the EmptyViewBinder as
 * soon as it is built, so the host can fill in the board previews. Row clicks report the list
 * index and notification to the base adapter's click listener.
 */
package com.jalvivex.jalvivex.app.notifications;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.Notification;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class NotificationAdapter extends DefaultAdapter<NotificationAdapter.ViewHolder, Notification> {

    /**
     * May be null, in which case the empty view keeps its inflated state.
     */
    private EmptyViewBinder emptyViewBinder;

    public static interface EmptyViewBinder {
        void onBindEmptyView(EmptyViewHolder holder);
    }

    /**
     * Holder for the empty-state layout. It is filled once, in its constructor, rather than in
     * onBindViewHolder.
     */
    public class EmptyViewHolder extends ViewHolder {
        public View previewBoard1;
        public View previewBoard2;
        public View btnInvite1;
        public View btnInvite2;

        public EmptyViewHolder(View itemView) {
            // Type 1 matches the check in getCreatedViewHolder that routes the empty layout here.
            super(itemView, 1);

            previewBoard1 = itemView.findViewById(R.id.previewBoard1);
            previewBoard2 = itemView.findViewById(R.id.previewBoard2);

            btnInvite1 = itemView.findViewById(R.id.btnInvite1);
            btnInvite2 = itemView.findViewById(R.id.btnInvite2);

            // The binder runs after the four views are looked up, so it can use them directly.
            if (emptyViewBinder != null) {
                emptyViewBinder.onBindEmptyView(this);
            }
        }

        /**
         * Does nothing, so image, txtTitle, txtMessage and readStatus stay null on this holder.
         */
        @Override
        public void initialiseItemView(View itemView) {

        }
    }

    public  class ViewHolder extends DefaultAdapter.ViewHolder {

        public RoundedFadeInNetworkImageView image;
        public TextView txtTitle;
        public TextView txtMessage;
        public ImageView readStatus;

        public ViewHolder(View itemView, int itemType) {
            super(itemView, itemType);
        }

        @Override
        public void initialiseItemView(View itemView) {
            image = (RoundedFadeInNetworkImageView) itemView.findViewById(R.id.image);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtMessage = (TextView) itemView.findViewById(R.id.txtMessage);
            readStatus = (ImageView) itemView.findViewById(R.id.readStatus);
        }

        /**
         * Both branches set visibility and background, so a reused holder never keeps the previous
         * row's state. INVISIBLE keeps the marker's space in the layout.
         */
        public void setReadStatus(boolean isRead) {
            if (isRead) {
                readStatus.setVisibility(View.INVISIBLE);
                itemView.setBackgroundColor(mContext.get().getResources().getColor(R.color.transparent));
            } else {
                readStatus.setVisibility(View.VISIBLE);
                itemView.setBackgroundColor(mContext.get().getResources().getColor(R.color.jalvivex_green_9));
            }
        }
    }
    @Override
    public ViewHolder getCreatedViewHolder(View view, int itemType) {
        // Type 1 is the empty view; every other type is a notification row.
        if (itemType != 1) {
            return new ViewHolder(view, itemType);
        } else {
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        // Negative positions and holders flagged as non-items are skipped.
        if (pos < 0 || holder.mNotItem) {
            return;
        }

        // Converts the adapter position to an index in the item list. The bounds check skips
        // positions past the end of the list.
        final int listPos = getListPos(pos);
        if (listPos >= getItemListCount()) {
            return;
        }

        final Notification request = getItem(listPos);
        if (request == null) {
            return;
        }

        try {
            // The default picture is set before the URL so it shows when no image loads. A
            // RequestException from the load is printed, and the row still gets its text.
            holder.image.setDefaultImageResId(R.drawable.ic_user_default_photo);
            holder.image.setImageUrl( request.getUserImageUrl(),
                    GsonProvider.getImageLoader(),
                    BaseResourcePoint.getImageRequestHeaders() );
        }
        catch ( RequestException e) {
            e.printStackTrace();
        }

        holder.txtTitle.setText(request.getTitle());
        holder.txtMessage.setText(request.getMessage());
        holder.setReadStatus(request.isRead());

        // The listener field is read at click time, so clicks made before the activity registers
        // itself are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(listPos, request);
                }
            }
        });

    }

    public NotificationAdapter(Context context, EmptyViewBinder emptyViewBinder) {
        // The row layout is handed to the base adapter; the empty layout is set separately by the
        // host.
        super(R.layout.notification__item, context);
        this.emptyViewBinder = emptyViewBinder;
    }
}
