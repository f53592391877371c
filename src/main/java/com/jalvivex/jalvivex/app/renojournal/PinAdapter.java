/*
 * Binds BoardPin items to rows that hold a network image and an optional caption, for a
 * DefaultAdapter-backed list. The constructor supplies the list-item layout, which a screen such
 * as PhotoChooserGridActivity can swap for a grid layout. Each bound row loads the pin's image and
 * forwards taps on that image to the listener registered with the adapter.
 */
package com.jalvivex.jalvivex.app.renojournal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class PinAdapter extends DefaultAdapter<PinAdapter.ViewHolder, BoardPin> {

    public PinAdapter(Context context) {
        super(R.layout.rejo__pinlist_list_item, context);
    }

    @Override
    public ViewHolder getCreatedViewHolder(final View view, final int viewType) {
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Negative positions and holders flagged mNotItem get no binding, so only pin rows are
        // filled.
        if (position < 0 || holder.mNotItem) {
            return;
        }
        // The adapter position is converted by getListPos; results at or beyond getItemListCount
        // are skipped, as are null items.
        final int pos = getListPos(position);
        if (pos >= getItemListCount()) {
            return;
        }
        final BoardPin pin = getItem(pos);
        if (pin == null) {
            return;
        }

        // The caption is hidden for null or empty text and shown otherwise; both branches are
        // needed because recycled holders keep the previous row's visibility.
        if (TextUtils.isEmpty(pin.getCaption())) {
            if (holder.caption != null) {
                holder.caption.setVisibility(View.GONE);
            }
        } else {
            if (holder.caption != null) {
                holder.caption.setVisibility(View.VISIBLE);
                holder.caption.setText(pin.getCaption());
            }
        }

        try{
            // The default image is set before the URL; a RequestException from the load call is
            // printed, and binding still goes on to attach the click listener.
            holder.image.setDefaultImageResId(R.drawable.default_img);
            holder.image.setImageUrl(pin.getImage().getImageUrl(), GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
        }catch(RequestException e){
            e.printStackTrace();
        }
        // The listener captures this row's list index and pin and reads mOnItemClickListener at
        // click time, so a listener set after binding still receives taps.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(pos, pin);
                }
            }
        });
    }

    public class ViewHolder extends DefaultAdapter.ViewHolder {
        public FadeInNetworkImageView image;
        public RoundedFadeInNetworkImageView userImage;
        public TextView caption;

        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        public void initialiseItemView(View view) {
            // findViewById returns null for views a layout lacks, which is why caption is
            // null-checked before use in onBindViewHolder.
            image = (FadeInNetworkImageView) view.findViewById(R.id.image);
            userImage = (RoundedFadeInNetworkImageView) view.findViewById(R.id.userImage);
            caption = (TextView) view.findViewById(R.id.caption);
        }

    }
}
