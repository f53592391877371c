/*
 * Binds Designer items into rows of the designers list layout and sets its own message for an
 * empty result. DefaultAdapter holds the items and builds holders through getCreatedViewHolder.
 * The ViewHolder looks up its avatar and text views in initialiseItemView, and onBindViewHolder
 * fills them and forwards row taps to the inherited item click listener with the position and the
 * designer.
 */
package com.jalvivex.jalvivex.app.company.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.Designer;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

/**
 * A {@link DefaultAdapter} that handles the list of designers.
 */
public class DesignersAdapter extends DefaultAdapter<DesignersAdapter.ViewHolder, Designer> {

    @SuppressWarnings("unchecked")
    public DesignersAdapter(Context context) {
        super(R.layout.company__designers_item, context);

        setEmptyViewTextResId(R.string.MSG_SEARCH_NO_DESIGNERS_FOUND);
    }

    @Override
    public ViewHolder getCreatedViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // Positions outside the item list, and holders flagged as non-item rows, get no designer
        // data.
        if (pos >= getItemListCount() || pos < 0 || holder.mNotItem) {
            return;
        }

        final Designer designer = getItem(pos);

        if (designer != null) {
            // A RequestException from the avatar request is only printed, and the rest of the row
            // is still bound.
            try {
                holder.avatar.setDefaultImageResId(R.drawable.ic_user_default_photo);
                holder.avatar.setImageUrl(designer.getAvatarUrl(), GsonProvider.getImageLoader(),
                        BaseResourcePoint.getImageRequestHeaders());
            } catch (RequestException e) {
                e.printStackTrace();
            }

            holder.name.setText(designer.getName());

            String school = designer.getSchool();
            // Holders are recycled, so the school and description views are set back to VISIBLE
            // whenever they have text. Otherwise a row reused after an empty value would stay
            // hidden.
            if (school.isEmpty()) {
                holder.school.setVisibility(View.GONE);
            } else {
                holder.school.setText(school);
                holder.school.setVisibility(View.VISIBLE);
            }

            String desc = designer.getDescription();
            if (desc.isEmpty()) {
                holder.description.setVisibility(View.GONE);
            } else {
                holder.description.setText(desc);
                holder.description.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the position and the designer captured when this row
                    // was bound.
                    mOnItemClickListener.onItemClick(pos, designer);
                }
            });
        }
    }

    public class ViewHolder extends DefaultAdapter.ViewHolder {

        public RoundedFadeInNetworkImageView avatar;
        public TextView name;
        public TextView description;
        public TextView school;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void initialiseItemView(View itemView) {
            avatar = (RoundedFadeInNetworkImageView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.name);
            description = (TextView) itemView.findViewById(R.id.description);
            school = (TextView) itemView.findViewById(R.id.school);
        }
    }
}
