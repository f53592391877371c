/*
 * Exposes the articles main screen through the data-binding base class. The screen has an action
 * bar (back button, title, and a button with an image), three ArticlePagerViews, a
 * JalvivexPickFourView, a promotions container, three view-all labels and a GridLayout of images.
 * The subclass resolves these views and passes them to the constructor, which stores each one in a
 * final field. The static inflate and bind methods resolve by the main fragment layout id through
 * ViewDataBinding helpers. The forms without a component use DataBindingUtil's default component.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.articles.ArticlePagerView;
import com.jalvivex.jalvivex.app.articles.JalvivexPickFourView;

/**
 * Holds final references only. There are no variables or observable fields, so changes to the
 * views must be made directly through these fields.
 */
public abstract class ArticlesMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionbarBackButton;

  @NonNull
  public final FrameLayout actionbarButton;

  @NonNull
  public final ImageView actionbarButtonImage;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final GridLayout gridImages;

  /**
   * Three separate ArticlePagerView fields share one type, so pagerPromotions, pagerJalvivexPicks
   * and pagerTrending are told apart only by which slot the subclass passes into each parameter.
   */
  @NonNull
  public final ArticlePagerView pagerPromotions;

  @NonNull
  public final ArticlePagerView pagerJalvivexPicks;

  @NonNull
  public final ArticlePagerView pagerTrending;

  @NonNull
  public final LinearLayout promotionsContainer;

  /**
   * The single JalvivexPickFourView on the screen.
   */
  @NonNull
  public final JalvivexPickFourView jalvivexPickFour;

  @NonNull
  public final TextView viewAllPromos;

  @NonNull
  public final TextView viewAllJalvivexPicks;

  @NonNull
  public final TextView viewAllTrending;

  /**
   * The parameter order is fixed and differs from the subclass's slot numbering. Swapping two
   * views of the same type here would compile but bind the wrong view.
   */
  public ArticlesMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionbarBackButton, FrameLayout actionbarButton, ImageView actionbarButtonImage,
      TextView actionbarTitle, GridLayout gridImages, ArticlePagerView pagerPromotions,
      ArticlePagerView pagerJalvivexPicks, ArticlePagerView pagerTrending,
      LinearLayout promotionsContainer, JalvivexPickFourView jalvivexPickFour, TextView viewAllPromos,
      TextView viewAllJalvivexPicks, TextView viewAllTrending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBackButton = actionbarBackButton;
    this.actionbarButton = actionbarButton;
    this.actionbarButtonImage = actionbarButtonImage;
    this.actionbarTitle = actionbarTitle;
    this.gridImages = gridImages;
    this.pagerPromotions = pagerPromotions;
    this.pagerJalvivexPicks = pagerJalvivexPicks;
    this.pagerTrending = pagerTrending;
    this.promotionsContainer = promotionsContainer;
    this.jalvivexPickFour = jalvivexPickFour;
    this.viewAllPromos = viewAllPromos;
    this.viewAllJalvivexPicks = viewAllJalvivexPicks;
    this.viewAllTrending = viewAllTrending;
  }

  @NonNull
  public static ArticlesMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticlesMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true, and returns the binding for the main
    // fragment layout.
    return ViewDataBinding.<ArticlesMainFragmentBinding>inflateInternal(inflater, R.layout.articles__main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ArticlesMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticlesMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached screen with no parent layout params.
    return ViewDataBinding.<ArticlesMainFragmentBinding>inflateInternal(inflater, R.layout.articles__main_fragment, null, false, component);
  }

  public static ArticlesMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticlesMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding keyed by the layout id, which is cast to this
    // abstract type.
    return (ArticlesMainFragmentBinding)bind(component, view, R.layout.articles__main_fragment);
  }
}
