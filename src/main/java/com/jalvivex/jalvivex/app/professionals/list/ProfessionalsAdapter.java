/*
 * RecyclerView adapter that binds Company items into company rows. onBindViewHolder skips rows
 * that are not items, converts the adapter position with getListPos and calls the static doBind.
 * doBind fills the name, logo, category labels, star rating, review and project counts, SuperTrust
 * icon, recent-enquiry count and click handler.
 */
package com.jalvivex.jalvivex.app.professionals.list;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.StarRatingView;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class ProfessionalsAdapter extends DefaultAdapter<ProfessionalsAdapter.ViewHolder, Company> {

    @Override
    public ViewHolder getCreatedViewHolder(View view, int viewType) {
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Rows flagged mNotItem, and positions that fall outside the item list after getListPos,
        // are left unbound.
        if (i >= 0 && !viewHolder.mNotItem) {
            i = getListPos(i);
            if (i < getItemListCount()) {
                Company item = getItem(i);

                doBind(item, viewHolder, i, mOnItemClickListener);
            }
        }
    }

    public ProfessionalsAdapter(Context context) {
        super(R.layout.rejo__company_item, context);
    }

    public static void doBind(final Company item,
                              ViewHolder viewHolder,
                              final int position,
                              final OnItemClickListener<Company> itemClickListener) {
        Context c = viewHolder.itemView.getContext();

        viewHolder.title.setText(item.getName());

        try {
            // The default image is set before the URL, so a row still shows it when loading throws
            // RequestException, which is only logged.
            viewHolder.image.setDefaultImageResId(R.drawable.default_img);
            viewHolder.image.setImageUrl(item.getLogo(), GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
        } catch (RequestException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if (c != null) {
            List<String> categories = new ArrayList<>();
            String[] categoriesDisplayValue = c.getResources().getStringArray(R.array.companies_categories);
            String[] categoriesApiValue = c.getResources().getStringArray(R.array.companies_categories_api_values);

            // Only interior designer, architect and home services categories are labelled;
            // contractor and other values are skipped. Labels are translated through the paired
            // category arrays and joined with a non-breaking " · ", so two matches become "A · B".
            for (String item_category : item.getCategories()) {
                if (item_category.equals(c.getResources().getString(R.string.companies_id_api_value)) ||
                        item_category.equals(c.getResources().getString(R.string.companies_architect_api_value)) ||
                        item_category.equals(c.getResources().getString(R.string.companies_homeservices_api_value))) {
                    categories.add(Config.translateApiValue(categoriesApiValue, categoriesDisplayValue, item_category));
                }
            }

            viewHolder.professionalType.setText(TextUtils.join(Html.fromHtml("&nbsp;&middot;&nbsp;"), categories));
        }

        // A missing companyMeta counts as zero reviews and zero projects. The rating is read only
        // when the review count is above zero, which also means companyMeta exists there.
        int reviewCount = item.getCompanyMeta() == null ? 0 : item.getCompanyMeta().getTotalReviewCount();
        boolean shouldDisplayRating = (reviewCount > 0);
        if (shouldDisplayRating) {
            viewHolder.professionalRating.setVisibility(View.VISIBLE);
            viewHolder.professionalRating.setRating(item.getCompanyMeta().getTotalScore());
        } else {
            viewHolder.professionalRating.setVisibility(View.GONE);
        }

        // NOTE: For now we display project counts no matter what
        int projectCount = item.getCompanyMeta() == null ? 0 : item.getCompanyMeta().getProjectsCount();
        // The message always has two parts: the review count or "no reviews yet", followed by the
        // project count, joined with " · ".
        ArrayList<String> ratingMessageParts = new ArrayList<>(2);

        if (shouldDisplayRating) {
            ratingMessageParts.add(c.getResources().getQuantityString(R.plurals.MSG_GENERAL_N_REVIEWS, reviewCount, reviewCount));
        } else {
            ratingMessageParts.add(c.getString(R.string.MSG_PROFESSIONAL_NO_REVIEWS_YET));
        }

        ratingMessageParts.add(c.getResources().getQuantityString(R.plurals.MSG_GENERAL_N_PROJECTS, projectCount, projectCount));
        viewHolder.professionalRatingMessage.setText(TextUtils.join(Html.fromHtml("&nbsp;&middot;&nbsp;"), ratingMessageParts));

        if (item.isSupertrust()) {
            viewHolder.iconSupertrust.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconSupertrust.setVisibility(View.GONE);
        }

        // If the country is SG and the company's enquiry count is > 0, show the number, else hide
        if (JalvivexPreferences.getUserDefaultCountryCode().equals("SG") &&
            item.getLeadCount() > 0) {
            viewHolder.professionalLeadCount.setVisibility(View.VISIBLE);
            viewHolder.professionalLeadCount.setText(
                c.getResources().getQuantityString(R.plurals.MSG_ENQUIRED_RECENTLY,
                        item.getLeadCount(),
                        item.getLeadCount()));
        } else {
            viewHolder.professionalLeadCount.setVisibility(View.GONE);
        }

        if (itemClickListener != null) {
            // The click handler captures the item and position from this bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(position, item);
                }
            });
        }
    }


    /**
     * Holds the views of the company row; initialiseItemView looks them up by id and doBind writes
     * to every one of them.
     */
    public static class ViewHolder extends DefaultAdapter.ViewHolder {

        public RoundedCornerNetworkImageView image;
        public TextView title;
        public TextView professionalType;
        public StarRatingView professionalRating;
        public TextView professionalRatingMessage;
        public ImageView iconSupertrust;
        public TextView professionalLeadCount;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void initialiseItemView(View view) {
            image = (RoundedCornerNetworkImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.title);
            professionalType = (TextView) view.findViewById(R.id.professionalType);
            professionalRating = (StarRatingView) view.findViewById(R.id.professionalRating);
            professionalRatingMessage = (TextView) view.findViewById(R.id.professionalRatingMessage);
            iconSupertrust = (ImageView) view.findViewById(R.id.iconSupertrust);
            professionalLeadCount = (TextView) view.findViewById(R.id.professionalLeadCount);
        }
    }

}
