package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for editprofile__activity. All seven views are required, and bind fails on the first one
 * it cannot find.
 */
public final class EditprofileActivityBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changePasswordTextButton;

  @NonNull
  public final TextView editPhotoButton;

  @NonNull
  public final TextView editPreferencesButton;

  @NonNull
  public final RoundedFadeInNetworkImageView editProfileAvatar;

  @NonNull
  public final EditText editProfileEditEmail;

  @NonNull
  public final EditText editProfileEditName;

  @NonNull
  public final Button saveButton;

  private EditprofileActivityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView changePasswordTextButton, @NonNull TextView editPhotoButton,
      @NonNull TextView editPreferencesButton,
      @NonNull RoundedFadeInNetworkImageView editProfileAvatar,
      @NonNull EditText editProfileEditEmail, @NonNull EditText editProfileEditName,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.changePasswordTextButton = changePasswordTextButton;
    this.editPhotoButton = editPhotoButton;
    this.editPreferencesButton = editPreferencesButton;
    this.editProfileAvatar = editProfileAvatar;
    this.editProfileEditEmail = editProfileEditEmail;
    this.editProfileEditName = editProfileEditName;
    this.saveButton = saveButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditprofileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditprofileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, and the view is attached by hand. The parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.editprofile__activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditprofileActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and only the first missing id is reported. A layout that lacks
    // several views shows them one per failure.
    missingId: {
      id = R.id.changePasswordTextButton;
      TextView changePasswordTextButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTextButton == null) {
        break missingId;
      }

      id = R.id.editPhotoButton;
      TextView editPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoButton == null) {
        break missingId;
      }

      id = R.id.editPreferencesButton;
      TextView editPreferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (editPreferencesButton == null) {
        break missingId;
      }

      id = R.id.editProfileAvatar;
      RoundedFadeInNetworkImageView editProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editProfileAvatar == null) {
        break missingId;
      }

      id = R.id.editProfileEditEmail;
      EditText editProfileEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEditEmail == null) {
        break missingId;
      }

      id = R.id.editProfileEditName;
      EditText editProfileEditName = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEditName == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new EditprofileActivityBinding((FrameLayout) rootView, changePasswordTextButton,
          editPhotoButton, editPreferencesButton, editProfileAvatar, editProfileEditEmail,
          editProfileEditName, saveButton);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // names the view. An id unknown to these resources throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
