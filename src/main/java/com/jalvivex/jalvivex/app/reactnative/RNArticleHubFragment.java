/*
 * Hosts the ArticleHubScreen React component inside a ReactFragment child that it mounts into its
 * own empty FrameLayout. The child is added on the first onResume and rebuilt when the activity's
 * country observable notifies this fragment; a notice that arrives while paused sets a flag, so
 * the rebuild happens at the next onResume. The child is found again through its tag, and the last
 * one built is kept in a field so that a non-forced mount can reuse it. Each resume also records a
 * screen view.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.ReactFragment;
import com.jalvivex.jalvivex.app.ProvidesCountryObservable;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;

import java.util.Observable;
import java.util.Observer;

public class RNArticleHubFragment extends Fragment implements
    Observer {

  /**
   * View id given to the FrameLayout; the child transaction adds into the view with this id, so it
   * must not clash with any other view id in the hierarchy.
   */
  private static final int CONTAINER_ID = 1363232853;
  private static final String CHILD_TAG = "rn_child_article_hub";

  /**
   * Last ReactFragment built; a non-forced mount reuses it, and each forced mount replaces it.
   */
  @Nullable
  private Fragment mCachedReactChild;

  /**
   * Set by update() while the fragment is not resumed and cleared by onResume, which then forces a
   * remount.
   */
  private boolean mCountryChangedWhilePaused;

  @NonNull
  public static RNArticleHubFragment newInstance() {
    return new RNArticleHubFragment();
  }

  /** The React component hosted here; the home and dashboard tabs host theirs the same way. */
  protected String componentName() {
    return "ArticleHubScreen";
  }

  /**
   * Overridable hooks for the container id and child tag; every lookup, add and attach in this
   * class goes through them.
   */
  protected int containerId() {
    return CONTAINER_ID;
  }

  protected String childTag() {
    return CHILD_TAG;
  }

  // region Lifecycle
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    // Registers only when the host offers a country observable; onDetach unregisters it under the
    // same check.
    if (context instanceof ProvidesCountryObservable) {
      ((ProvidesCountryObservable) context).getCountryObservable().addObserver(this);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    // This empty container view is used as a placeholder to mount the RN child fragment on
    FrameLayout content = new FrameLayout(requireContext());
    content.setId(containerId());
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    );
    content.setLayoutParams(params);
    return content;
  }

  @Override
  public void onViewCreated(@NonNull View view,
                            @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Mounting waits for onResume, and the tag check keeps it from adding a second child after a
    // view recreate; a country change while paused remounts it.
    if (mCountryChangedWhilePaused) {
      mCountryChangedWhilePaused = false;
      mountReactChild(true);
    } else if (getChildFragmentManager().findFragmentByTag(childTag()) == null) {
      mountReactChild(false);
    }

    trackScreenIfPossible();
  }

  @Override
  public void onDetach() {
    if (getActivity() instanceof ProvidesCountryObservable) {
      ((ProvidesCountryObservable) getActivity()).getCountryObservable().deleteObserver(this);
    }
    if (getActivity() != null && getActivity().getApplication() instanceof JalvivexApplication) {
      ((JalvivexApplication) getActivity().getApplication()).setRemoteConfigListener(null);
    }
    super.onDetach();
  }
  // endregion

  // region Observer
  @Override
  public void update(Observable o, Object arg) {
    // The React child is only remounted while this fragment is resumed; otherwise at the next
    // onResume.
    if (isResumed()) {
      mountReactChild(true);
    } else {
      mCountryChangedWhilePaused = true;
    }
  }
  // endregion

  private void mountReactChild(boolean forceRefresh) {
    FragmentManager childFragmentManager = getChildFragmentManager();
    // With forceRefresh false and a child already under the tag, nothing changes, so a non-forced
    // call goes on only when the tag finds no child.
    Fragment existingChild = childFragmentManager.findFragmentByTag(childTag());

    if (!forceRefresh && existingChild != null) {
      return;
    }

    // Both bundles come from defaultProps; the first is nested under queryParams in the second
    // when it is non-null and non-empty.
    Bundle jalvivexParams = ReactNativeFragment.defaultProps();
    Bundle launchOptions = ReactNativeFragment.defaultProps();
    if (jalvivexParams != null && !jalvivexParams.isEmpty()) {
      launchOptions.putBundle("queryParams", jalvivexParams);
    }

    if (forceRefresh || mCachedReactChild == null) {
      Fragment freshReactChild = new ReactFragment();

      Bundle arguments = new Bundle();
      arguments.putString("arg_component_name", componentName());
      arguments.putBundle("arg_launch_options", launchOptions);
      arguments.putBoolean("arg_fabric_enabled", false);
      freshReactChild.setArguments(arguments);

      mCachedReactChild = freshReactChild;
    }

    FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
    // A forced mount has just built a new fragment, so the old child differs from the cache and is
    // removed in the same transaction, leaving one child under the tag.
    if (existingChild != null && existingChild != mCachedReactChild) {
      fragmentTransaction.remove(existingChild);
    }
    // A cached child that is already added is attached again rather than added a second time.
    if (!mCachedReactChild.isAdded()) {
      fragmentTransaction.add(containerId(), mCachedReactChild, childTag());
    } else {
      fragmentTransaction.attach(mCachedReactChild);
    }
    // Commits even after the activity has saved its state, so a mount from update() does not throw
    // then; in that case the change may be lost on restore.
    fragmentTransaction.commitAllowingStateLoss();
  }

  private void trackScreenIfPossible() {
    if (!isAdded() || getActivity() == null) {
      return;
    }

    TrackingUtil.trackScreenView(getActivity(), componentName());
    CrashlyticsUtil.log(componentName());
  }
}
