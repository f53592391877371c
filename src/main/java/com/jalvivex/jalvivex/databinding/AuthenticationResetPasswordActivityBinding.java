/*
 * Gives typed, ready-found access to the six views of the reset-password screen layout, whose root
 * must be a FrameLayout. Either inflate overload builds the view tree from the layout resource and
 * hands it to bind. bind looks up each required child by id in a fixed order and packs the results
 * into one holder whose fields never change afterwards. If any view is absent, bind throws a
 * NullPointerException naming the first missing id, so a layout edit that drops or renames one of
 * these views fails when the screen is bound, not later on first use.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class AuthenticationResetPasswordActivityBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText emailTextInput;

  @NonNull
  public final TextView forgotPasswordHelp;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so bind is the only way to build a holder, and every field it sets has already been
   * checked for null.
   */
  private AuthenticationResetPasswordActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull EditText emailTextInput,
      @NonNull TextView forgotPasswordHelp, @NonNull Button loginButton,
      @NonNull LinearLayout loginLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailTextInput = emailTextInput;
    this.forgotPasswordHelp = forgotPasswordHelp;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.scrollView = scrollView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationResetPasswordActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout attributes
    // on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // always false here and is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.authentication__reset_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationResetPasswordActivityBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the missing view's id.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      EditText emailTextInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.forgotPasswordHelp;
      TextView forgotPasswordHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordHelp == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new AuthenticationResetPasswordActivityBinding((FrameLayout) rootView, backButton,
          emailTextInput, forgotPasswordHelp, loginButton, loginLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
