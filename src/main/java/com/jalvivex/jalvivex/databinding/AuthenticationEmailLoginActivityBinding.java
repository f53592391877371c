/*
 * View binding for the authentication__email_login_activity layout, holding a FrameLayout root and
 * seven children: back button, email and password inputs, forgot-password and login buttons, a
 * login layout and a scroll view. inflate inflates the layout without attaching, adds it to the
 * parent if asked, and passes the root to bind. bind resolves each child by id in a fixed order.
 * It either returns a fully populated instance or throws with the resource name of the first view
 * not found, so a caller never receives a binding with a null field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class AuthenticationEmailLoginActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText emailTextInput;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final EditText passwordTextInput;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances only come from bind, which has checked that each argument is non-null.
   */
  private AuthenticationEmailLoginActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull EditText emailTextInput,
      @NonNull Button forgotPasswordButton, @NonNull Button loginButton,
      @NonNull LinearLayout loginLayout, @NonNull EditText passwordTextInput,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailTextInput = emailTextInput;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.passwordTextInput = passwordTextInput;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationEmailLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and its XML layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationEmailLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only provides layout params. Adding the view is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.authentication__email_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationEmailLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is backButton, emailTextInput, forgotPasswordButton, loginButton,
    // loginLayout, passwordTextInput, scrollView. Since id is reassigned before each lookup, the
    // first miss is the one reported. If the first four resolve and loginLayout does not, id is
    // R.id.loginLayout when the break reaches the throw.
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

      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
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

      // Reached only after all seven lookups succeed. The root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new AuthenticationEmailLoginActivityBinding((FrameLayout) rootView, backButton,
          emailTextInput, forgotPasswordButton, loginButton, loginLayout, passwordTextInput,
          scrollView);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
