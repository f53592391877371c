/*
 * Gives typed access to the fourteen id-bearing views of the rejo__fragment_sharing layout: a
 * RecyclerView with an empty-state overlay, two LinearLayout containers for reno specs, two
 * RenoSpecsWidget instances with their edit controls, and a sharing group with heading,
 * description, share button, URL text and copy button. Instances come from inflate, which builds a
 * fresh tree, or from bind, which wraps an existing one. Both defer to ViewDataBinding, which
 * supplies the concrete subclass and calls this constructor with every view already found, so no
 * field is looked up again later.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.renojournal.widgets.RenoSpecsWidget;

public abstract class RejoFragmentSharingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCopyClipboard;

  @NonNull
  public final Button btnEditFirstTime;

  /**
   * Declared as a TextView rather than a Button, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnEditRenoSpecs;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final View emptyOverlay;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout renoSpecsContainer;

  @NonNull
  public final LinearLayout renoSpecsFirstTimeContainer;

  /**
   * Both widgets share the RenoSpecsWidget type, so only their position in the constructor tells
   * them apart: the first-time widget comes before the plain one.
   */
  @NonNull
  public final RenoSpecsWidget renoSpecsFirstTimeWidget;

  @NonNull
  public final RenoSpecsWidget renoSpecsWidget;

  /**
   * Filled from the resource id section_sharing; the field uses the camel-case form of that name.
   */
  @NonNull
  public final TextView sectionSharing;

  @NonNull
  public final LinearLayout sharingContainer;

  @NonNull
  public final TextView txtShareUrl;

  @NonNull
  public final TextView txtSharingDescription;

  /**
   * Fourteen views arrive in alphabetical field order. Several parameters share a type, such as
   * the two Buttons, the two RenoSpecsWidgets and the three LinearLayouts, so a slot mix-up in the
   * subclass would still compile and would bind the wrong views.
   */
  public RejoFragmentSharingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCopyClipboard, Button btnEditFirstTime, TextView btnEditRenoSpecs,
      Button btnShare, View emptyOverlay, RecyclerView list, LinearLayout renoSpecsContainer,
      LinearLayout renoSpecsFirstTimeContainer, RenoSpecsWidget renoSpecsFirstTimeWidget,
      RenoSpecsWidget renoSpecsWidget, TextView sectionSharing, LinearLayout sharingContainer,
      TextView txtShareUrl, TextView txtSharingDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyClipboard = btnCopyClipboard;
    this.btnEditFirstTime = btnEditFirstTime;
    this.btnEditRenoSpecs = btnEditRenoSpecs;
    this.btnShare = btnShare;
    this.emptyOverlay = emptyOverlay;
    this.list = list;
    this.renoSpecsContainer = renoSpecsContainer;
    this.renoSpecsFirstTimeContainer = renoSpecsFirstTimeContainer;
    this.renoSpecsFirstTimeWidget = renoSpecsFirstTimeWidget;
    this.renoSpecsWidget = renoSpecsWidget;
    this.sectionSharing = sectionSharing;
    this.sharingContainer = sharingContainer;
    this.txtShareUrl = txtShareUrl;
    this.txtSharingDescription = txtSharingDescription;
  }

  @NonNull
  public static RejoFragmentSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so plain callers get the same result as the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RejoFragmentSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RejoFragmentSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view takes root's layout params but is not added to
    // root.
    return ViewDataBinding.<RejoFragmentSharingBinding>inflateInternal(inflater, R.layout.rejo__fragment_sharing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RejoFragmentSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no layout params until a container adds it.
    return ViewDataBinding.<RejoFragmentSharingBinding>inflateInternal(inflater, R.layout.rejo__fragment_sharing, null, false, component);
  }

  public static RejoFragmentSharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RejoFragmentSharingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of rejo__fragment_sharing, since the library
    // selects the binding class by this layout id.
    return (RejoFragmentSharingBinding)bind(component, view, R.layout.rejo__fragment_sharing);
  }
}
