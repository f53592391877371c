/*
 * Hosts a React Native screen as a child fragment inside a FrameLayout built in code, and rebuilds
 * that child when the activity's country observable reports a change. onAttach registers this
 * fragment as an observer and onDetach removes it. update either remounts at once or, when not
 * resumed, sets mCountryChangedWhilePaused for onResume to act on. mountReactChild is the only
 * method that commits child transactions: it builds props, creates or reuses mCachedReactChild,
 * and adds, attaches or replaces the child tagged CHILD_TAG. Each resume also reports a screen
 * view.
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

/**
 * Tab fragment that hosts the React Native CompanyListScreen in a child fragment
 * and remounts it when the country changes.
 */
public class RNSavedFragment extends Fragment implements java.util.Observer {

	private static final String CHILD_TAG = "rn_child_saved";
	private static final String ARG_LAUNCH_OPTIONS = "qv_arg_launch_options";
	/**
	 * Fixed view id given to the host FrameLayout and used as the container when the child is
	 * added; both places must use this same value.
	 */
	private static final int CONTAINER_ID = 0x51535646;

	/**
	 * Child reused by non-forced mounts; replaced by a fresh ReactFragment whenever a mount is
	 * forced.
	 */
	private Fragment mCachedReactChild;

	/**
	 * Set by update when a change arrives while not resumed; consumed and cleared by the next
	 * onResume.
	 */
	private boolean mCountryChangedWhilePaused;

	/**
	 * Null or empty launchProps are not stored, so the arguments always exist but may lack the
	 * launch-options bundle.
	 */
	public static RNSavedFragment newInstance(Bundle launchProps) {
		RNSavedFragment fragment = new RNSavedFragment();
		Bundle arguments = new Bundle();
		if (launchProps != null && !launchProps.isEmpty()) {
			arguments.putBundle(ARG_LAUNCH_OPTIONS, launchProps);
		}
		fragment.setArguments(arguments);
		return fragment;
	}

	public static RNSavedFragment newInstance() {
		return newInstance(null);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Only hosts that provide a country observable register; with any other host update is
		// never called and the child is never recreated.
		if (context instanceof ProvidesCountryObservable) {
			ProvidesCountryObservable observableProvider = (ProvidesCountryObservable) context;
			observableProvider.getCountryObservable().addObserver(this);
		}
	}

	@Override
	public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// The host has no layout file; its id must equal CONTAINER_ID so the transaction in
		// mountReactChild finds it.
		FrameLayout host = new FrameLayout(requireContext());
		host.setId(CONTAINER_ID);
		host.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return host;
	}

	@Override
	public void onDetach() {
		if (getActivity() instanceof ProvidesCountryObservable) {
			((ProvidesCountryObservable) getActivity()).getCountryObservable().deleteObserver(this);
		}
		// Clears the application's remote config listener when the host's application is a
		// JalvivexApplication.
		if ((getActivity() != null) && (getActivity().getApplication() instanceof JalvivexApplication)) {
			((JalvivexApplication) getActivity().getApplication()).setRemoteConfigListener(null);
		}
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A pending country change forces a new child; otherwise a child is mounted only if none
		// is tagged yet, as on the first resume.
		if (mCountryChangedWhilePaused) {
			mCountryChangedWhilePaused = false;
			mountReactChild(true);
		} else if (getChildFragmentManager().findFragmentByTag(CHILD_TAG) == null) {
			mountReactChild(false);
		}
		trackScreenIfPossible();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Country changes that arrive while the fragment is not resumed are remembered; the next
	 * onResume then remounts the child with the current country.
	 */
	@Override
	public void update(Observable observable, Object data) {
		if (!isResumed()) {
			mCountryChangedWhilePaused = true;
			return;
		}
		mountReactChild(true);
	}

	private void mountReactChild(boolean forceRecreate) {
		FragmentManager childFragmentManager = getChildFragmentManager();
		Fragment existingChild = childFragmentManager.findFragmentByTag(CHILD_TAG);
		// A non-forced call leaves an existing tagged child in place, so a normal resume does not
		// restart the screen.
		if (!forceRecreate && existingChild != null) {
			return;
		}

		// Props are rebuilt on every mount, so countryCode and languageCode come from the
		// preferences at that moment; the fragment's own launch options are nested under
		// "queryParams".
		Bundle incomingProps = getArguments() != null ? getArguments().getBundle(ARG_LAUNCH_OPTIONS) : null;
		Bundle launchProps = ReactNativeFragment.defaultProps();
		if (incomingProps != null && !incomingProps.isEmpty()) {
			launchProps.putBundle("queryParams", incomingProps);
		}

		if (forceRecreate || mCachedReactChild == null) {
			Fragment reactChild = new ReactFragment();

			Bundle childArgs = new Bundle();
			childArgs.putString("arg_component_name", "CompanyListScreen");
			childArgs.putBundle("arg_launch_options", launchProps);
			childArgs.putBoolean("arg_fabric_enabled", false);
			reactChild.setArguments(childArgs);
			mCachedReactChild = reactChild;
		}

		FragmentTransaction transaction = childFragmentManager.beginTransaction();
		// On a forced remount the old tagged child differs from the new cached one and is removed
		// in the same transaction that adds its replacement.
		if (existingChild != null && existingChild != mCachedReactChild) {
			transaction.remove(existingChild);
		}

		if (!mCachedReactChild.isAdded()) {
			// op 1 adds the fragment to the container
			transaction.add(CONTAINER_ID, mCachedReactChild, CHILD_TAG);
		} else {
			// A cached child that is already added is reattached instead of added a second time.
			transaction.attach(mCachedReactChild);
		}

		// Allowing state loss keeps a commit from throwing when update or onResume runs after
		// state was saved; such a transaction can be lost on restore.
		transaction.commitAllowingStateLoss();
	}

	private void trackScreenIfPossible() {
		if (isAdded() && getActivity() != null) {
			TrackingUtil.trackScreenView(getActivity(), "CompanyListScreen");
			CrashlyticsUtil.log("CompanyListScreen");
		}
	}
}
