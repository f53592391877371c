package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvivex.jalvivex.R;

/**
 * Binding for discover__video_item, whose only named view is its root.
 */
public final class DiscoverVideoItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout youtubeHolder;

  private DiscoverVideoItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout youtubeHolder) {
    this.rootView = rootView;
    this.youtubeHolder = youtubeHolder;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover__video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverVideoItemBinding bind(@NonNull View rootView) {
    // This check is still needed because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // youtubeHolder is the root itself, so both fields refer to one view.
    FrameLayout youtubeHolder = (FrameLayout) rootView;

    return new DiscoverVideoItemBinding((FrameLayout) rootView, youtubeHolder);
  }
}
