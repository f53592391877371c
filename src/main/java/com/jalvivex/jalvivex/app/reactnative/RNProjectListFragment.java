package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
 * RN ProjectList host fragment.
 * <p>
 * Mirrors the structure of {@link RNQuoteRequestFragment}: it mounts a {@link ReactFragment}
 * child that hosts the "ProjectListScreen" RN component.
 * </p>
 * <p>Tracking: the screen view is reported via {@link #trackScreenIfPossible()} called from
 * {@link #onResume()}.</p>
 */
public class RNProjectListFragment extends Fragment implements Observer {

    /**
     * The child transaction targets this id, so it must match the FrameLayout id set in
     * onCreateView.
     */
    private static final int CONTAINER_ID = 0x51504C46; // unique id for child fragment container
    private static final String CHILD_TAG = "rn_child_project_list";
    private static final String ARG_LAUNCH_OPTIONS = "qv_arg_launch_options";

    public RNProjectListFragment() {
        // Required empty public constructor
    }

    public static RNProjectListFragment newInstance() {
        Bundle args = new Bundle();
        // Default props are stored under ARG_LAUNCH_OPTIONS and are later nested as "queryParams"
        // when not empty.
        args.putBundle(ARG_LAUNCH_OPTIONS, ReactNativeFragment.defaultProps());
        RNProjectListFragment fragment = new RNProjectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unused")
    public static RNProjectListFragment newInstance(Bundle launchOptions) {
        Bundle args = new Bundle();
        args.putBundle(ARG_LAUNCH_OPTIONS, launchOptions);
        RNProjectListFragment fragment = new RNProjectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mounts the React child once. forceRefresh=true builds a new child that replaces the existing
     * one, for example after a country change.
     */
    private void mountReactChild(boolean forceRefresh) {
        FragmentManager fm = this.getChildFragmentManager();
        Fragment existing = fm.findFragmentByTag(CHILD_TAG);
        // If a tagged child is already attached and no refresh is asked for, it is kept as is.
        if (!forceRefresh && existing != null) {
            return;
        }

        // Arguments may be null if the fragment was built without newInstance, and then the launch
        // options are only the defaults.
        Bundle stored = getArguments() != null ? getArguments().getBundle(ARG_LAUNCH_OPTIONS) : null;

        Bundle launchOptions = ReactNativeFragment.defaultProps();
        if (stored != null && !stored.isEmpty()) {
            launchOptions.putBundle("queryParams", stored);
        }

        Fragment child;
        // The cached child is reused across remounts so React state survives, unless a refresh
        // forces a new instance.
        if (forceRefresh || mCachedReactChild == null) {
            child = new ReactFragment();
            Bundle childArgs = new Bundle();
            childArgs.putString("arg_component_name", "ProjectListScreen");
            childArgs.putBundle("arg_launch_options", launchOptions);
            childArgs.putBoolean("arg_fabric_enabled", false);
            child.setArguments(childArgs);
            mCachedReactChild = child;
        } else {
            child = mCachedReactChild;
        }

        FragmentTransaction tx = fm.beginTransaction();
        // Any other fragment holding CHILD_TAG is removed first, so the tag finds only one child.
        if (existing != null && existing != child) {
            tx.remove(existing);
        }
        if (!child.isAdded()) {
            tx.add(CONTAINER_ID, child, CHILD_TAG);
        } else {
            // An already added cached child is handled through tx.attach instead of being added a
            // second time.
            tx.attach(child);
        }
        // Commits the transaction, allowing state loss.
        tx.commitAllowingStateLoss();
    }

    /**
     * Keeps the last built child so that a non-forced remount reuses it.
     */
    private Fragment mCachedReactChild;

    private boolean mCountryChangedWhilePaused;

    /**
     * Runs only while added with an activity, because the tracking calls need an Activity.
     */
    private void trackScreenIfPossible() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        TrackingUtil.trackScreenView(getActivity(), "ProjectListScreen");
        CrashlyticsUtil.log("ProjectListScreen");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers for country changes only when the host provides the observable. onDetach
        // undoes this.
        if (context instanceof ProvidesCountryObservable) {
            ((ProvidesCountryObservable) context).getCountryObservable().addObserver(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        frame.setId(CONTAINER_ID);
        frame.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    @Override
    public void onDetach() {
        // Unregisters from the same observable so a detached fragment is not notified.
        if (getActivity() instanceof ProvidesCountryObservable) {
            ((ProvidesCountryObservable) getActivity()).getCountryObservable().deleteObserver(this);
        }
        // Clears the application's remote config listener on detach.
        if (getActivity() != null && getActivity().getApplication() instanceof JalvivexApplication) {
            ((JalvivexApplication) getActivity().getApplication()).setRemoteConfigListener(null);
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentManager fm = this.getChildFragmentManager();
        // Mounts here instead of in onViewCreated, and only if no child is tagged yet, or again
        // when the country changed while paused.
        if (mCountryChangedWhilePaused) {
            mCountryChangedWhilePaused = false;
            mountReactChild(true);
        } else if (fm.findFragmentByTag(CHILD_TAG) == null) {
            mountReactChild(false);
        }
        trackScreenIfPossible();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Refreshes only while resumed, so an observer call while paused does not run a
        // transaction; the change is remembered for the next onResume.
        if (isResumed()) {
            mountReactChild(true);
        } else {
            mCountryChangedWhilePaused = true;
        }
    }
}
