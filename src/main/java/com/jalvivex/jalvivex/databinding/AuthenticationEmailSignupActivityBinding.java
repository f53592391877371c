/*
 * View binding for the authentication__email_signup_activity layout, holding a FrameLayout root
 * and eight children: back button, name, email and password inputs, a login layout, a scroll view,
 * a submit button and a terms-of-service text. Both inflate overloads inflate the layout and then
 * call bind. bind resolves each child in a fixed order and builds the instance only if every
 * lookup succeeds. Otherwise it throws a NullPointerException that carries the resource name of
 * the first missing view, so every public field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class AuthenticationEmailSignupActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText emailTextInput;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final EditText nameTextInput;

  @NonNull
  public final EditText passwordTextInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView termsOfService;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has been
   * checked for null.
   */
  private AuthenticationEmailSignupActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull EditText emailTextInput,
      @NonNull LinearLayout loginLayout, @NonNull EditText nameTextInput,
      @NonNull EditText passwordTextInput, @NonNull ScrollView scrollView,
      @NonNull Button submitButton, @NonNull TextView termsOfService) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailTextInput = emailTextInput;
    this.loginLayout = loginLayout;
    this.nameTextInput = nameTextInput;
    this.passwordTextInput = passwordTextInput;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.termsOfService = termsOfService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationEmailSignupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationEmailSignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params. The addView below
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.authentication__email_signup_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationEmailSignupActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is backButton, emailTextInput, loginLayout, nameTextInput,
    // passwordTextInput, scrollView, submitButton, termsOfService. id is set before each lookup,
    // so a break leaves it on the first view that failed. If everything up to scrollView resolves
    // but submitButton does not, the exception names R.id.submitButton, and termsOfService is
    // never looked up.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      EditText emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.nameTextInput;
      EditText nameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      EditText passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a FrameLayout or the cast
      // throws.
      return new AuthenticationEmailSignupActivityBinding((FrameLayout) rootView, backButton,
          emailTextInput, loginLayout, nameTextInput, passwordTextInput, scrollView, submitButton,
          termsOfService);
    }
    // Converts the failing id into its package:type/entry resource name so the message identifies
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
