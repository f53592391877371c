/*
 * Hosts the "RFQFlow" React Native component in a child ReactFragment, placed inside a frame this
 * fragment builds in code. onViewCreated mounts the child once, and each country change reported
 * by the activity's observable rebuilds it. Lifecycle and visibility callbacks feed
 * setVisibleInternal, which reports an RFQ bounce when visibility falls from true to false while
 * the stored bounce flag is set. onAttach subscribes to the observable and onDetach unsubscribes,
 * so the two must stay paired.
 */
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
import com.jalvivex.jalvivex.app.marketing.IntercomEvents;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import java.util.Observable;
import java.util.Observer;

/**
 * RN RFQ host fragment.
 * <p>
 * A child {@link ReactFragment} hosts the actual "RFQFlow" RN component.
 * </p>
 * <p>Tracking: {@code mIsVisible} and {@code setVisibleInternal} report an RFQ bounce when the
 * user leaves this fragment.</p>
 */
public class RNQuoteRequestFragment extends Fragment implements Observer {

    /**
     * The frame from onCreateView and the transaction in mountReactChild both use this id. The
     * child can therefore only be placed while that frame is part of the view.
     */
    private static final int CONTAINER_ID = 0x51565246; // unique id for child fragment container
    private static final String CHILD_TAG = "rn_child_rfq";

    // Track visibility to handle repeated show/hide (RFQ bounce tracking)
    private boolean mIsVisible = false;

    public RNQuoteRequestFragment() {
        // Required empty public constructor
    }

    public static RNQuoteRequestFragment newInstance() {
        return new RNQuoteRequestFragment();
    }

    /**
     * With forceRefresh false, this returns early if a child tagged CHILD_TAG already exists. With
     * true, it always builds a new ReactFragment.
     */
    private void mountReactChild(boolean forceRefresh) {
        FragmentManager fm = this.getChildFragmentManager();
        Fragment existing = fm.findFragmentByTag(CHILD_TAG);
        if (!forceRefresh && existing != null) {
            return;
        }

        // Both bundles come from defaultProps. When stored is non-empty, the launch options also
        // hold it under "queryParams".
        Bundle stored = ReactNativeFragment.defaultProps();
        Bundle launchOptions = ReactNativeFragment.defaultProps();
        if (stored != null && !stored.isEmpty()) {
            launchOptions.putBundle("queryParams", stored);
        }

        ReactFragment child = new ReactFragment();
        Bundle args = new Bundle();
        args.putString("arg_component_name", "RFQFlow");
        args.putBundle("arg_launch_options", launchOptions);
        args.putBoolean("arg_fabric_enabled", false);
        child.setArguments(args);

        FragmentTransaction tx = fm.beginTransaction();
        // tx.replace replaces whatever is in the container, so a forced refresh swaps in a fresh RFQFlow
        // and drops its state.
        tx.replace(CONTAINER_ID, child, CHILD_TAG);
        // commitAllowingStateLoss lets this run even after the state has been saved, for example
        // when update is called. In that case the change is not part of the saved state.
        tx.commitAllowingStateLoss();
    }

    /**
     * Keeps mIsVisible current and acts only on a true-to-false change. onResume sets true, then
     * onPause sets false and the bounce is checked. A later onHiddenChanged(true) finds it already
     * false and does nothing.
     */
    private void setVisibleInternal(boolean visible) {
        boolean oldState = mIsVisible;
        mIsVisible = visible;

        if (oldState != mIsVisible && !mIsVisible && isAdded() && getActivity() != null) {
            // User left this fragment
            Boolean rfqBounce = JalvivexPreferences.getRfqBounce();

            // Boolean.TRUE.equals treats a null preference as no bounce. Clearing the flag after
            // reporting keeps one bounce from being sent twice.
            if (Boolean.TRUE.equals(rfqBounce)) {
                IntercomEvents.rfqBounced();
                JalvivexPreferences.setRfqBounce(false);
            }
        }
    }

    /**
     * Tracking is skipped when the fragment is not added or the activity is null, since the screen
     * view is reported against the activity.
     */
    private void trackScreenIfPossible() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        TrackingUtil.trackScreenView(getActivity(), "RFQFlow");
        CrashlyticsUtil.log("RFQFlow");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a context that provides the country observable is subscribed; update then runs on
        // each country change.
        if (context instanceof ProvidesCountryObservable) {
            ((ProvidesCountryObservable) context).getCountryObservable().addObserver(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the bounce flag each time the fragment is created, so a flag left over from
        // before cannot trigger a report.
        JalvivexPreferences.setRfqBounce(false);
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
        if (getActivity() instanceof ProvidesCountryObservable) {
            ((ProvidesCountryObservable) getActivity()).getCountryObservable().deleteObserver(this);
        }
        if (getActivity() != null && getActivity().getApplication() instanceof JalvivexApplication) {
            ((JalvivexApplication) getActivity().getApplication()).setRemoteConfigListener(null);
        }
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The fragment counts as visible only when shown and resumed, so unhiding it while paused
        // does not count.
        setVisibleInternal(!hidden && isResumed());
    }

    @Override
    public void onPause() {
        setVisibleInternal(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        setVisibleInternal(true);
        trackScreenIfPossible();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = this.getChildFragmentManager();
        // Mounts only when no tagged child exists, so a child the fragment manager already holds
        // is kept.
        if (fm.findFragmentByTag(CHILD_TAG) == null) {
            mountReactChild(false);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // A hidden menu counts as not visible, even while the fragment is resumed.
        setVisibleInternal(menuVisible && isResumed());
    }

    @Override
    public void update(Observable o, Object arg) {
        // Country changed: rebuild the child.
        mountReactChild(true);
    }

}
