/*
 * Binds the wares__project_information_activity layout, whose root must be a FrameLayout. It holds
 * two divider Views, two ViewStubs and a ScrollView. inflate always inflates the layout detached,
 * adds the root to parent only when asked, and then binds that root. bind finds each child by ID
 * in a fixed order and throws a NullPointerException naming the first ID it cannot find, so the
 * constructor only ever receives views that were all found.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class WaresProjectInformationActivityBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final ViewStub descriptionStub;

  @NonNull
  public final ViewStub reviewStub;

  @NonNull
  public final View reviewsDivider;

  @NonNull
  public final ScrollView scrollView;

  private WaresProjectInformationActivityBinding(@NonNull FrameLayout rootView,
      @NonNull View descriptionDivider, @NonNull ViewStub descriptionStub,
      @NonNull ViewStub reviewStub, @NonNull View reviewsDivider, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.descriptionDivider = descriptionDivider;
    this.descriptionStub = descriptionStub;
    this.reviewStub = reviewStub;
    this.reviewsDivider = reviewsDivider;
    this.scrollView = scrollView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaresProjectInformationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaresProjectInformationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching is done
    // below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.wares__project_information_activity, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaresProjectInformationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionDivider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.descriptionStub;
      // The stubs are held as ViewStub references, as found at bind time.
      ViewStub descriptionStub = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStub == null) {
        break missingId;
      }

      id = R.id.reviewStub;
      ViewStub reviewStub = ViewBindings.findChildViewById(rootView, id);
      if (reviewStub == null) {
        break missingId;
      }

      id = R.id.reviewsDivider;
      View reviewsDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewsDivider == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type raises
      // ClassCastException.
      return new WaresProjectInformationActivityBinding((FrameLayout) rootView, descriptionDivider,
          descriptionStub, reviewStub, reviewsDivider, scrollView);
    }
    // After a break, id still holds the ID of the missing view, which is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
