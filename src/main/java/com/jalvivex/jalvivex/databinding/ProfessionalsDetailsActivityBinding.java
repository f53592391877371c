/*
 * Declares the binding for the professionals__details_activity screen and exposes 34 views as
 * public final fields. These are text views, LinearLayout sections, four RatingBars, a
 * StarRatingView, network image views, the app bar, collapsing toolbar and toolbar, plus three
 * nested bindings for included layouts. The constructor only stores what a subclass resolves. The
 * static inflate and bind overloads all route to inflateInternal or the library bind with the same
 * layout id. Two of the nested bindings share the ProfessionalsStackedlistItemBinding type and are
 * told apart only by their field.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.R;

public abstract class ProfessionalsDetailsActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutReadMore;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout awardList;
    @NonNull
    public final LinearLayout awardSection;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    /**
     * Nested binding for the included company__floating_contact_bar layout; the views inside it
     * are reached through this object rather than through direct view fields here.
     */
    @NonNull
    public final CompanyFloatingContactBarBinding directContactBar;
    @NonNull
    public final LinearLayout highlightList;
    @NonNull
    public final LinearLayout highlightSection;
    @NonNull
    public final com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView professionalLogo;
    @NonNull
    public final TextView professionalTitle;
    @NonNull
    public final TextView professionalType;
    @NonNull
    public final LinearLayout projectList;
    @NonNull
    public final LinearLayout projectSection;
    /**
     * A custom StarRatingView, kept separate from the four RatingBar fields for professionalism,
     * project management, workmanship and design.
     */
    @NonNull
    public final com.jalvivex.jalvivex.ui.widget.StarRatingView rating;
    @NonNull
    public final RatingBar ratingDesign;
    @NonNull
    public final RatingBar ratingProfessionalism;
    @NonNull
    public final RatingBar ratingProjectManagement;
    @NonNull
    public final LinearLayout ratingSection;
    @NonNull
    public final RatingBar ratingWorkmanship;
    /**
     * Section layout that also contains the included layout bound as writeReviewBottom.
     */
    @NonNull
    public final LinearLayout reviewSection;
    @NonNull
    public final TextView sectionHighlights;
    @NonNull
    public final TextView sectionProjects;
    @NonNull
    public final TextView sectionReviews;
    @NonNull
    public final com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView titleImage;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final LinearLayout topReviewContainer;
    @NonNull
    public final TextView txtAbout;
    @NonNull
    public final TextView txtContact;
    @NonNull
    public final LinearLayout viewAllProjects;
    @NonNull
    public final LinearLayout viewAllReviews;
    @NonNull
    public final LinearLayout websiteUrlList;
    @NonNull
    public final LinearLayout websiteUrlSection;
    /**
     * Both write-review fields are the same binding type over professionals__stackedlist_item, and
     * only the field name tells the bottom copy from the top one. Swapping them changes which
     * included view the screen code touches.
     */
    @NonNull
    public final ProfessionalsStackedlistItemBinding writeReviewBottom;
    @NonNull
    public final ProfessionalsStackedlistItemBinding writeReviewTop;

    /**
     * Parameters follow the fields' alphabetical order, not the order of views in the layout. A
     * subclass must pass each view in the matching position: many arguments share a type such as
     * LinearLayout or TextView, so a misplaced view still compiles and lands in the wrong field.
     */
    public ProfessionalsDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView aboutReadMore
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , LinearLayout awardList
        , LinearLayout awardSection
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , CompanyFloatingContactBarBinding directContactBar
        , LinearLayout highlightList
        , LinearLayout highlightSection
        , com.jalvivex.jalvivex.ui.widget.RoundedCornerNetworkImageView professionalLogo
        , TextView professionalTitle
        , TextView professionalType
        , LinearLayout projectList
        , LinearLayout projectSection
        , com.jalvivex.jalvivex.ui.widget.StarRatingView rating
        , RatingBar ratingDesign
        , RatingBar ratingProfessionalism
        , RatingBar ratingProjectManagement
        , LinearLayout ratingSection
        , RatingBar ratingWorkmanship
        , LinearLayout reviewSection
        , TextView sectionHighlights
        , TextView sectionProjects
        , TextView sectionReviews
        , com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView titleImage
        , androidx.appcompat.widget.Toolbar toolbar
        , LinearLayout topReviewContainer
        , TextView txtAbout
        , TextView txtContact
        , LinearLayout viewAllProjects
        , LinearLayout viewAllReviews
        , LinearLayout websiteUrlList
        , LinearLayout websiteUrlSection
        , ProfessionalsStackedlistItemBinding writeReviewBottom
        , ProfessionalsStackedlistItemBinding writeReviewTop
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutReadMore = aboutReadMore;
        this.appBarLayout = appBarLayout;
        this.awardList = awardList;
        this.awardSection = awardSection;
        this.collapsingToolbar = collapsingToolbar;
        this.directContactBar = directContactBar;
        this.highlightList = highlightList;
        this.highlightSection = highlightSection;
        this.professionalLogo = professionalLogo;
        this.professionalTitle = professionalTitle;
        this.professionalType = professionalType;
        this.projectList = projectList;
        this.projectSection = projectSection;
        this.rating = rating;
        this.ratingDesign = ratingDesign;
        this.ratingProfessionalism = ratingProfessionalism;
        this.ratingProjectManagement = ratingProjectManagement;
        this.ratingSection = ratingSection;
        this.ratingWorkmanship = ratingWorkmanship;
        this.reviewSection = reviewSection;
        this.sectionHighlights = sectionHighlights;
        this.sectionProjects = sectionProjects;
        this.sectionReviews = sectionReviews;
        this.titleImage = titleImage;
        this.toolbar = toolbar;
        this.topReviewContainer = topReviewContainer;
        this.txtAbout = txtAbout;
        this.txtContact = txtContact;
        this.viewAllProjects = viewAllProjects;
        this.viewAllReviews = viewAllReviews;
        this.websiteUrlList = websiteUrlList;
        this.websiteUrlSection = websiteUrlSection;
        this.writeReviewBottom = writeReviewBottom;
        this.writeReviewTop = writeReviewTop;
    }

    @NonNull
    public static ProfessionalsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent that DataBindingUtil holds, which is null unless
        // one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. The cast relies on this
        // layout id mapping to a subclass of this class.
        return (ProfessionalsDetailsActivityBinding)inflateInternal(inflater, R.layout.professionals__details_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProfessionalsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflate: with a null parent, the root's layout_ attributes have no container to
        // build LayoutParams from, and the caller must add the returned root itself.
        return (ProfessionalsDetailsActivityBinding)inflateInternal(inflater, R.layout.professionals__details_activity, null, false, bindingComponent);
    }

    @NonNull
    public static ProfessionalsDetailsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfessionalsDetailsActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Only valid for a view inflated from professionals__details_activity, because that layout
        // id drives the lookup and the result is cast to this class.
        return (ProfessionalsDetailsActivityBinding)bind(bindingComponent, view, R.layout.professionals__details_activity);
    }
}
