/*
 * Binds projects into rows with a title, an HTML description and a cover image, with a click
 * forwarding the position and project to the item listener. One project id can be excluded. Its
 * row is collapsed to zero size instead of being removed from the data. Because holders are
 * recycled, the adapter remembers the last non-zero row size in shared fields and restores it when
 * a collapsed holder is bound to another project.
 */
package com.jalvivex.jalvivex.app.wares.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class ProjectsListAdapter extends DefaultAdapter<ProjectsListAdapter.ViewHolder, Project> {
    /**
     * Project UID whose row is collapsed; -1 disables exclusion.
     */
    private int mExcludeProjectID;
    /**
     * Row size saved before collapsing, shared by all holders and used to restore any holder found
     * at zero size.
     */
    private int mWidth;
    private int mHeight;

    public class ViewHolder extends DefaultAdapter.ViewHolder {
        public RoundedCornerNetworkImageView imageView;
        public TextView titleView;
        public TextView descriptionView;

        public ViewHolder(View v, int viewType) {
            super(v, viewType);
        }

        @Override
        public void initialiseItemView(View view) {
            imageView = (RoundedCornerNetworkImageView) view.findViewById(R.id.image);
            titleView = (TextView) view.findViewById(R.id.title);
            descriptionView = (TextView) view.findViewById(R.id.text);
        }
    }

    @Override
    public ProjectsListAdapter.ViewHolder getCreatedViewHolder(View itemView, int viewType) {
        return new ProjectsListAdapter.ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(ProjectsListAdapter.ViewHolder holder, int position) {
        if (position < 0 || position >= getItemListCount() || holder.mNotItem) {
            return;
        }

        final Project listing = getItem(position);
        final int pos = position;
        if (listing != null) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Example: a 300x200 row bound to the excluded project saves 300 and 200, then becomes
            // 0x0. When that holder is later bound to another project, the branch below sees 0x0
            // and restores 300x200.
            if (mExcludeProjectID != -1 && mExcludeProjectID == listing.getUID()) {
                // Hides the excluded project
                if (params.width != 0 || params.height != 0) {
                    mWidth = params.width;
                    mHeight = params.height;
                }
                params.width = 0;
                params.height = 0;

            } else if (params.width == 0 && params.height == 0) {
                params.width  = mWidth;
                params.height = mHeight;
            }

            holder.titleView.setText(listing.getTitle());
            if (mContext.get() != null) {
                holder.descriptionView.setText(listing.getOtherProjectHtmlString(mContext.get()));
            }

            try {
                holder.imageView.setDefaultImageResId(R.drawable.default_img);
                // The cover URL is requested at the image view's layout size, so the image fetched
                // matches the displayed size.
                holder.imageView.setImageUrl(listing.getCoverImageUrl(holder.imageView.getLayoutParams().width,
                                                                      holder.imageView.getLayoutParams().height),
                                             GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
            } catch (RequestException e) {
                e.printStackTrace();
                CrashlyticsUtil.logException(e);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the final copies pos and listing captured for this binding, so a
                    // recycled holder reports the project it was last bound to.
                    mOnItemClickListener.onItemClick(pos, listing);
                }
            });
        }
    }

    /**
     * Pass -1 as excludeProjectID to show every project.
     */
    public ProjectsListAdapter(Context context, int excludeProjectID) {
        super(R.layout.wares__other_wares_item, context);

        mExcludeProjectID = excludeProjectID;
    }
}
