/*
 * Base fragment that gets the analytics tracker from the host activity's application on create and
 * clears it on destroy. It reports a screen view for getScreenName when it resumes while its
 * user-visible hint is set, or when it becomes visible while attached. Visibility is mirrored in
 * mIsVisible. Guest mode comes from the host when the host is a DefaultAppCompatActivity.
 */
package com.jalvivex.jalvivex.app.bases;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.Tracker;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.guestmode.GuestMode;

public abstract class DefaultFragment extends Fragment {

    protected Tracker mTracker;

    protected boolean mIsVisible = false;

    protected boolean mHintShown = false;

    public abstract String getClassName();

    public abstract String getScreenName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment is attached to an activity whose application is JalvivexApplication;
        // otherwise this throws.
        mTracker = TrackingUtil.getDefaultTracker((JalvivexApplication) getActivity().getApplication());
    }

    @Override
    public void onResume() {
        super.onResume();

        String screenName = getScreenName();

        // The user-visible hint defaults to true, so a fragment whose hint is never changed tracks
        // on every resume.
        if (getUserVisibleHint() && screenName != null && screenName.length() > 0) {
            TrackingUtil.trackScreenView(getActivity(), screenName);
            CrashlyticsUtil.log(screenName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTracker = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        mIsVisible = isVisibleToUser;

        // setUserVisibleHint can be called before attach, so the isAdded and getActivity checks
        // keep early calls from tracking or logging.
        if (isVisibleToUser && isAdded() && getActivity() != null) {
            String screenName = getScreenName();

            if (screenName != null && screenName.length() > 0) {
                TrackingUtil.trackScreenView(getActivity(), screenName);
            }

            CrashlyticsUtil.log(screenName);
        }
    }

    @NonNull
    public GuestMode getGuestMode() {
        if (getActivity() instanceof DefaultAppCompatActivity) {
            return ((DefaultAppCompatActivity) getActivity()).getGuestMode();
        }

        // Returns a new default instance on each call outside a DefaultAppCompatActivity, so
        // changes to it are not kept.
        return new GuestMode();
    }
}
