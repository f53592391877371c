/*
 * Hosts the BoardListScreen React component in a ReactFragment child placed in an empty
 * FrameLayout. newInstance stores default props in the arguments, and mountReactChild nests them
 * under queryParams in the launch options it hands to the child. The child is mounted when the
 * view is created if the tag finds none, and every country change replaces it at once, whether or
 * not this fragment is resumed. Each resume records a screen view.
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

public class RNBoardListFragment extends Fragment implements Observer {

  /**
   * Argument key for the props that newInstance saves and each mount reads back.
   */
  private static final String ARG_LAUNCH_OPTIONS = "qv_arg_launch_options";
  private static final int CONTAINER_ID = 1363299398;
  private static final String CHILD_TAG = "rn_child_board_list";

  /**
   * True only when, at the last call to onHiddenChanged or setMenuVisibility, the fragment was
   * shown and resumed.
   */
  private boolean mIsVisible = false;

  @NonNull
  public static RNBoardListFragment newInstance() {
    Bundle arguments = new Bundle();
    arguments.putBundle(ARG_LAUNCH_OPTIONS, ReactNativeFragment.defaultProps());
    RNBoardListFragment fragment = new RNBoardListFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  // region Lifecycle
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    if (context instanceof ProvidesCountryObservable) {
      ((ProvidesCountryObservable) context).getCountryObservable().addObserver(this);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    // This empty container view is used as a placeholder to mount the RN child fragment on
    FrameLayout content = new FrameLayout(requireContext());
    content.setId(CONTAINER_ID);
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

    // The tag check stops a second child from being added when the view is recreated while the
    // child fragment manager still holds one.
    if (getChildFragmentManager().findFragmentByTag(CHILD_TAG) == null) {
      mountReactChild(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    trackScreenIfPossible();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    // Being shown is not enough: a fragment that is not resumed counts as not visible.
    mIsVisible = !hidden && isResumed();
  }

  @Override
  public void setMenuVisibility(boolean menuVisible) {
    super.setMenuVisibility(menuVisible);

    mIsVisible = menuVisible && isResumed();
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
    // Always forced, so the child is rebuilt even while this fragment is paused; the transaction
    // allows state loss for that case.
    mountReactChild(true);
  }
  // endregion

  private void mountReactChild(boolean forceRefresh) {
    FragmentManager childFragmentManager = getChildFragmentManager();
    Fragment existingChild = childFragmentManager.findFragmentByTag(CHILD_TAG);

    if (!forceRefresh && existingChild != null) {
      return;
    }

    // Trace: newInstance saved defaultProps under qv_arg_launch_options. Here that bundle, if
    // present and non-empty, becomes the queryParams entry of a second defaultProps bundle, which
    // the child gets as arg_launch_options. When the arguments are missing, the nesting is
    // skipped.
    Bundle launchOptions = getArguments() != null ? getArguments().getBundle(ARG_LAUNCH_OPTIONS) : null;
    Bundle queryParams = ReactNativeFragment.defaultProps();
    if (launchOptions != null && !launchOptions.isEmpty()) {
      queryParams.putBundle("queryParams", launchOptions);
    }

    Fragment freshReactChild = new ReactFragment();

    Bundle arguments = new Bundle();
    arguments.putString("arg_component_name", "BoardListScreen");
    arguments.putBundle("arg_launch_options", queryParams);
    arguments.putBoolean("arg_fabric_enabled", false);
    freshReactChild.setArguments(arguments);

    FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

    // replace removes whatever sits in the container, so a forced mount leaves only the new child
    // under the tag.
    fragmentTransaction.replace(CONTAINER_ID, freshReactChild, CHILD_TAG);

    fragmentTransaction.commitAllowingStateLoss();
  }

  private void trackScreenIfPossible() {
    if (!isAdded() || getActivity() == null) {
      return;
    }
    TrackingUtil.trackScreenView(getActivity(), "BoardListScreen");
    CrashlyticsUtil.log("BoardListScreen");
  }
}
