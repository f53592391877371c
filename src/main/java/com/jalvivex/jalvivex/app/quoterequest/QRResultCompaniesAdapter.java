/*
 * Binds a list of Company items into rows that show each company's name, logo and contact status,
 * on top of DefaultAdapter's list and click handling. The constructor resolves one grey text
 * colour so that every bind can reuse it. The ViewHolder looks up its child views in
 * initialiseItemView. onBindViewHolder then fills those views from the company at the given
 * position and attaches the adapter's item click listener when one is set.
 */
package com.jalvivex.jalvivex.app.quoterequest;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class QRResultCompaniesAdapter extends DefaultAdapter<QRResultCompaniesAdapter.ViewHolder, Company> {

    /**
     * Resolved once from R.color.primary_font at construction and applied to the contact and meet
     * status text during binds.
     */
    private final int GREY_COLOR;

    public QRResultCompaniesAdapter(Context context) {
        super(R.layout.quoterequest__result_company_item, context);
        GREY_COLOR = context.getColor(R.color.primary_font);
    }

    @Override
    public ViewHolder getCreatedViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {

        if (holder == null) {
            return;
        }

        // Check if holder is header or existing item

        if (pos < 0 || pos >= getItemListCount() || holder.mNotItem) {
            return;
        }

        // getItem can still return null here, and a null company also leaves the row unbound.
        final Company company = getItem(pos);
        if (company == null) {
            return;
        }

        // The listener is created on each bind so that it captures this row's position and company
        // rather than values from an earlier bind of a recycled view.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(pos, company);
                }
            });
        }

        final String companyName = company.getName();
        holder.name.setText(companyName);

        final String companyLogo = company.getLogo();
        // An empty logo string skips the network image load and shows the default image.
        if (companyLogo.length() > 0) {
            // Both branches set the default square image first; a non-empty logo URL is then
            // requested with the shared image loader and headers, while the else branch passes a
            // null URL.
            try {
                holder.logo.setDefaultImageResId(R.drawable.default_img_square);
                holder.logo.setImageUrl(companyLogo, GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
            } catch (RequestException e) {
                e.printStackTrace();
                CrashlyticsUtil.logException(e);
            }
        } else {
            try {
                holder.logo.setDefaultImageResId(R.drawable.default_img_square);
                holder.logo.setImageUrl(null, GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
            } catch (RequestException e) {
                e.printStackTrace();
                CrashlyticsUtil.logException(e);
            }
        }

        // Contacted companies get the contacted and not-met texts, with the meet line in grey;
        // others get the not-contacted text in grey. Pick status and meet status are hidden in
        // both branches.
        if (company.getIsContacted()) {
            holder.pickStatus.setVisibility(View.GONE);
            holder.contactStatus.setText(R.string.CONTACTED);
            holder.meetStatus.setText(R.string.HAVE_NOT_MET_UP);
            holder.meetStatus.setTextColor(GREY_COLOR);
            holder.meetStatus.setVisibility(View.GONE);
        } else {
            holder.meetStatus.setVisibility(View.GONE);
            holder.pickStatus.setVisibility(View.GONE);
            holder.contactStatus.setTextColor(GREY_COLOR);
            holder.contactStatus.setText(R.string.HAVE_NOT_CONTACTED);
        }

        holder.contactStatus.setVisibility(View.GONE);

    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter; its view fields
     * stay null until initialiseItemView runs with the row view.
     */
    public class ViewHolder extends DefaultAdapter.ViewHolder {

        public TextView name;
        public TextView contactStatus;
        public TextView meetStatus;
        public TextView pickStatus;
        public RoundedFadeInNetworkImageView logo;

        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        public void initialiseItemView(View view) {
            // The casts assume that the row layout declares these ids with these view types; any
            // mismatch throws a ClassCastException here.
            name = (TextView) view.findViewById(R.id.name);
            contactStatus = (TextView) view.findViewById(R.id.contactStatus);
            meetStatus = (TextView) view.findViewById(R.id.meetStatus);
            pickStatus = (TextView) view.findViewById(R.id.pickStatus);
            logo = (RoundedFadeInNetworkImageView) view.findViewById(R.id.logo);
        }

    }

}
