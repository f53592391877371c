// Stand-in for React Native's com.facebook.react.ReactFragment (react-android): a fragment that
// shows one JS component (arguments arg_component_name, arg_launch_options, arg_fabric_enabled)
// in a ReactRootView started on the application's ReactNativeHost (bridge architecture).
package com.facebook.react;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ReactFragment extends Fragment {
    protected static final String ARG_COMPONENT_NAME = "arg_component_name";
    protected static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";
    protected static final String ARG_FABRIC_ENABLED = "arg_fabric_enabled";

    private ReactRootView mReactRootView;

    public ReactFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String componentName = arguments == null ? null : arguments.getString(ARG_COMPONENT_NAME);
        Bundle launchOptions = arguments == null ? null : arguments.getBundle(ARG_LAUNCH_OPTIONS);
        if (componentName == null) {
            throw new IllegalStateException("Cannot loadApp if component name is null");
        }
        // Only the bridge is used and arg_fabric_enabled is never read; the real fragment goes
        // through a ReactDelegate that passes that flag on.
        mReactRootView = new ReactRootView(requireContext());
        mReactRootView.startReactApplication(getReactNativeHost().getReactInstanceManager(),
                componentName, launchOptions);
        return mReactRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) requireActivity().getApplication()).getReactNativeHost();
    }

    public ReactRootView getReactRootView() {
        return mReactRootView;
    }
}
