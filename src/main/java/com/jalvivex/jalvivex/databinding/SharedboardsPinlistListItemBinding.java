/*
 * Wraps the pin list item layout: a LinearLayout root with a creator text view, a network image
 * and a rounded user image. bind looks the three children up in a fixed order and builds the
 * binding only when all are found. The inflate overloads inflate the layout and delegate to bind,
 * so every path checks the same three ids.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

public final class SharedboardsPinlistListItemBinding implements ViewBinding {
  public final TextView creator;

  public final FadeInNetworkImageView image;

  private final LinearLayout rootView;


  public final RoundedFadeInNetworkImageView userImage;

  private SharedboardsPinlistListItemBinding(LinearLayout rootView, TextView creator, FadeInNetworkImageView image, RoundedFadeInNetworkImageView userImage) {
    this.rootView = rootView;
    this.creator = creator;
    this.image = image;
    this.userImage = userImage;
  }

  public static SharedboardsPinlistListItemBinding bind(View view) {
    // id always holds the last id looked up, so after a failed lookup it names exactly the missing
    // view.
    int id = R.id.creator;
    TextView creator = (TextView)ViewBindings.findChildViewById(view, id);
    if (creator != null) {
      id = R.id.image;
      FadeInNetworkImageView image = (FadeInNetworkImageView)ViewBindings.findChildViewById(view, id);
      if (image != null) {
        id = R.id.userImage;
        RoundedFadeInNetworkImageView userImage = (RoundedFadeInNetworkImageView)ViewBindings.findChildViewById(view, id);
        // Example: creator and image are found but userImage is null, so control falls through
        // with id equal to R.id.userImage.
        if (userImage != null) {
          return new SharedboardsPinlistListItemBinding((LinearLayout)view, creator, image, userImage);
        }
      }
    }

    // Reached only when a lookup returned null; the message names the first missing child in
    // creator, image, userImage order.
    String resourceName = view.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
    throw exception;
  }

  public static SharedboardsPinlistListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup)null, false);
  }

  public static SharedboardsPinlistListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the item root; attachToParent true needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.sharedboards__pinlist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  public LinearLayout getRoot() {
    return this.rootView;
  }
}
