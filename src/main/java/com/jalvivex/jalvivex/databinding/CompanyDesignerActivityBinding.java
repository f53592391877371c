/*
 * Inflates the designer screen layout and resolves nine required child views by id, under a root
 * that must be a ScrollView. Both inflate overloads feed the new root to bind. bind looks up each
 * child in a fixed order and builds the immutable binding only when all nine are found. Otherwise
 * it throws NullPointerException naming the first id that was missing.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, so every public view field is non-null in any binding that exists.
 */
public final class CompanyDesignerActivityBinding {
  private final ScrollView rootView;

  public final ImageButton activityCloseButton;

  public final TextView activityTitle;

  public final RoundedFadeInNetworkImageView avatar;

  public final TextView description;

  public final TextView name;

  public final TextView school;

  public final FrameLayout schoolHolder;

  public final TextView yearsOfExperience;

  public final FrameLayout yearsOfExperienceHolder;

  public static CompanyDesignerActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The root is inflated unattached and then added to parent when attachToParent is true, which
   * requires a non-null parent.
   */
  public static CompanyDesignerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.company__designer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so the all-found check in bind cannot be bypassed.
   */
  private CompanyDesignerActivityBinding(ScrollView rootView, ImageButton activityCloseButton,
      TextView activityTitle, RoundedFadeInNetworkImageView avatar, TextView description,
      TextView name, TextView school, FrameLayout schoolHolder, TextView yearsOfExperience,
      FrameLayout yearsOfExperienceHolder) {
    this.rootView = rootView;
    this.activityCloseButton = activityCloseButton;
    this.activityTitle = activityTitle;
    this.avatar = avatar;
    this.description = description;
    this.name = name;
    this.school = school;
    this.schoolHolder = schoolHolder;
    this.yearsOfExperience = yearsOfExperience;
    this.yearsOfExperienceHolder = yearsOfExperienceHolder;
  }

  public static CompanyDesignerActivityBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by its id.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // view that was not found. On success the method returns from inside the block, so the code
    // after it runs only on a miss.
    missingId: {
      id = R.id.activityCloseButton;
      // A child that has the id but a different class throws ClassCastException here instead of
      // taking the missing-id path.
      ImageButton activityCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (activityCloseButton == null) {
        break missingId;
      }

      id = R.id.activityTitle;
      TextView activityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedFadeInNetworkImageView avatar =
          (RoundedFadeInNetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.schoolHolder;
      FrameLayout schoolHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (schoolHolder == null) {
        break missingId;
      }

      id = R.id.yearsOfExperience;
      TextView yearsOfExperience = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearsOfExperience == null) {
        break missingId;
      }

      id = R.id.yearsOfExperienceHolder;
      FrameLayout yearsOfExperienceHolder =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (yearsOfExperienceHolder == null) {
        break missingId;
      }

      // The root cast comes only after the children are found, so a wrong root class is reported
      // as ClassCastException rather than as a missing id.
      return new CompanyDesignerActivityBinding((ScrollView) rootView, activityCloseButton,
          activityTitle, avatar, description, name, school, schoolHolder, yearsOfExperience,
          yearsOfExperienceHolder);
    }
    // getResourceName turns the integer id into its full package:type/name string. For example, a
    // layout lacking yearsOfExperienceHolder yields a message ending in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
