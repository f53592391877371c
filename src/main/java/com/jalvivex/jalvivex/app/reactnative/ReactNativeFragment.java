/*
 * Shows one React Native component in its own ReactRootView, taking the component name and
 * optional launch options from its arguments. The root view is created in onCreateView, started
 * once in onViewCreated with the host activity's ReactInstanceManager, and unmounted in
 * onDestroyView; mReactStarted keeps one view from being started twice. Props are the user's
 * country and language plus any launch options under "queryParams". Screen views are tracked on
 * resume, or when the visible hint turns on while resumed.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.google.android.gms.analytics.Tracker;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

public class ReactNativeFragment extends Fragment {

    protected static final String ARG_COMPONENT_NAME = "qv_arg_component_name";
    /**
     * RNSavedFragment stores its own launch options under this same key.
     */
    protected static final String ARG_LAUNCH_OPTIONS = "qv_arg_launch_options";

    private static final String CLASS = "com.jalvivex.jalvivex.app.reactnative.ReactNativeFragment";

    protected Tracker mTracker;
    /**
     * Changed only by setUserVisibleHint.
     */
    protected boolean mIsVisible = false;

    private ReactRootView mReactRootView; // react-native
    /**
     * True from startReactApplication until the view is destroyed or recreated.
     */
    private boolean mReactStarted = false;

    /**
     * Assuming you will pass LaunchOptions and ComponentName while instantiating the fragment,
     * you should use this static constructor.
     */
    public static ReactNativeFragment newInstanceWithLaunchOptions(Bundle launchOptions, String componentName) {
        // Delegates with the arguments in the reverse order.
        return newInstance(componentName, launchOptions);
    }

    /**
     * Returns a new bundle on each call with the country and language read from preferences at
     * call time; RNSavedFragment uses it too.
     */
    public static Bundle defaultProps() {
        Bundle launchOptions = new Bundle();

        launchOptions.putString("countryCode", JalvivexPreferences.getUserDefaultCountryCode());
        launchOptions.putString("languageCode", JalvivexPreferences.getUserDefaultLanguage());

        return launchOptions;
    }

    /**
     * Checks for both cases: visible and resumed.
     *
     * @return true if the user has fully resumed the fragment or it is visible
     */
    private boolean getUserVisibleHintCompat() {
        // True when either the visible hint is set or the fragment is resumed.
        return mIsVisible || isResumed();
    }

    private static ReactNativeFragment newInstance(String componentName, Bundle launchOptions) {
        ReactNativeFragment instance = new ReactNativeFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_COMPONENT_NAME, componentName);

        // Empty launch options are dropped, so no "queryParams" prop is added later.
        if (launchOptions != null && !launchOptions.isEmpty()) {
            arguments.putBundle(ARG_LAUNCH_OPTIONS, launchOptions);
        }

        instance.setArguments(arguments);
        return instance;
    }

    public String getClassName() {
        return CLASS;
    }

    /**
     * This is what will be sent through React Native.
     *
     * @return The screenName - the name of the screen to navigate to
     */
    public String getScreenName() {
        Bundle args = getArguments();
        // Without arguments or a name, "Unknown Screen" is both the component started and the name
        // tracked.
        return args == null ? "Unknown Screen" : args.getString(ARG_COMPONENT_NAME, "Unknown Screen");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is only created when attached to an activity, and the cast requires that
        // activity's application to be a JalvivexApplication.
        if (getActivity() != null) {
            //Get an Analytics tracker
            mTracker = TrackingUtil.getDefaultTracker((JalvivexApplication) getActivity().getApplication());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh root view for each view creation; resetting the flag lets the following
        // onViewCreated start it.
        mReactRootView = new ReactRootView(requireContext());
        mReactStarted = false;
        return mReactRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unmounting with the view means a recreated view starts the component again from scratch.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        mReactStarted = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHintCompat()) {
            trackScreenIfPossible();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mReactRootView == null || mReactStarted) {
            // Root view is destroyed when view is destroyed. It will re-mount when view re-created
            return;
        }

        // Launch options are nested under "queryParams" beside countryCode and languageCode.
        Bundle launchOptions = getArguments() != null
                ? getArguments().getBundle(ARG_LAUNCH_OPTIONS) : null;

        Bundle defaultProps = defaultProps();

        if (launchOptions != null && !launchOptions.isEmpty()) {
            defaultProps.putBundle("queryParams", launchOptions);
        }

        // Checked before starting, so a wrong host throws and mReactStarted stays false.
        if (!(getActivity() instanceof ProvidesReactInstanceManager)) {
            throw new IllegalStateException("ReactNativeFragment needs to be hosted by an activity implementing interface ProvidesReactInstanceManager");
        }

        ProvidesReactInstanceManager theActivity = (ProvidesReactInstanceManager) getActivity();
        ReactInstanceManager theReactInstanceManager = theActivity.getReactInstanceManager();

        mReactRootView.startReactApplication(
                theReactInstanceManager,
                getScreenName(),
                defaultProps);

        mReactStarted = true;
    }

    /**
     * Tracks the screen when the fragment becomes visible while already resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Tracks at once only when already resumed; otherwise onResume does the tracking.
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        if (isVisibleToUser && isResumed()) {
            trackScreenIfPossible();
        }
    }

    /**
     * Tracks the screen view when the fragment is added to an activity and has a screen name.
     */
    public void trackScreenIfPossible() {
        if (isAdded() && getActivity() != null) {
            String screenName = getScreenName();
            // An empty screen name is neither tracked nor logged.
            if (screenName != null && screenName.length() != 0) {
                TrackingUtil.trackScreenView(getActivity(), screenName);
                CrashlyticsUtil.log(screenName);
            }
        }
    }

    /**
     * Collects a required component name and optional launch options; null or empty options give a
     * fragment with no "queryParams".
     */
    public static class Builder {

        private final String mComponentName;
        private Bundle mLaunchOptions;

        public Builder(String componentName) {
            mComponentName = componentName;
        }

        public ReactNativeFragment build() {
            return ReactNativeFragment.newInstanceWithLaunchOptions(mLaunchOptions, mComponentName);
        }

        public Builder setLaunchOptions(Bundle launchOptions) {
            mLaunchOptions = launchOptions;
            return this;
        }
    }
}
