/*
 * View binding for one company row in the quote-request results: a FrameLayout root holding a
 * RoundedFadeInNetworkImageView logo and four text views. inflate inflates
 * R.layout.quoterequest__result_company_item without attaching it, adds it to the parent on
 * request, then calls bind, which finds the five children by id in a fixed order.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

import androidx.viewbinding.ViewBindings;

public final class QuoterequestResultCompanyItemBinding {
    private final FrameLayout rootView;

    public final TextView contactStatus;

    public final RoundedFadeInNetworkImageView logo;

    public final TextView meetStatus;

    public final TextView name;

    public final TextView pickStatus;

    public static QuoterequestResultCompanyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static QuoterequestResultCompanyItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than by the inflater, so bind always receives the
        // row's own root rather than the parent.
        View root = inflater.inflate(R.layout.quoterequest__result_company_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return rootView;
    }

    private QuoterequestResultCompanyItemBinding(FrameLayout rootView,
            TextView contactStatus, RoundedFadeInNetworkImageView logo,
            TextView meetStatus, TextView name, TextView pickStatus) {
        this.rootView = rootView;
        this.contactStatus = contactStatus;
        this.logo = logo;
        this.meetStatus = meetStatus;
        this.name = name;
        this.pickStatus = pickStatus;
    }

    public static QuoterequestResultCompanyItemBinding bind(View rootView) {
        // id keeps the last looked-up view id for the error message.
        int id;
        // Lookups run in the order contactStatus, logo, meetStatus, name, pickStatus, and the
        // first null ends the block. If both logo and name were missing, only logo would be named
        // in the exception.
        missingId: {
            id = R.id.contactStatus;
            TextView contactStatus = ViewBindings.findChildViewById(rootView, id);
            if (contactStatus == null) {
                break missingId;
            }

            id = R.id.logo;
            // The generic lookup's result is cast to RoundedFadeInNetworkImageView at this
            // assignment, so a view with this id of another class throws ClassCastException
            // instead of the missing-view error.
            RoundedFadeInNetworkImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.meetStatus;
            TextView meetStatus = ViewBindings.findChildViewById(rootView, id);
            if (meetStatus == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.pickStatus;
            TextView pickStatus = ViewBindings.findChildViewById(rootView, id);
            if (pickStatus == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all five children are found, so a root of
            // another type fails here rather than earlier.
            return new QuoterequestResultCompanyItemBinding((FrameLayout) rootView, contactStatus,
                    logo, meetStatus, name, pickStatus);
        }
        // Turns the missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
