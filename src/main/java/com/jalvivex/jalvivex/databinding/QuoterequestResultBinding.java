/*
 * View binding for the quote-request result layout, holding its root and three required children.
 * inflate inflates R.layout.quoterequest__result without attaching it, adds it to the parent if
 * asked, and passes the root to bind. bind looks up each child by id and either builds the object
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.jalvivex.jalvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;

import androidx.viewbinding.ViewBindings;

public final class QuoterequestResultBinding {
    private final LinearLayout rootView;

    public final RecyclerView companiesList;

    public final TextView message;

    public final LinearLayout quoteRequestResults;

    public final TextView sendAnotherQR;

    public static QuoterequestResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static QuoterequestResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still applies the parent's layout params while
        // returning the new root. If attachToParent is true, parent must not be null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.quoterequest__result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    private QuoterequestResultBinding(LinearLayout rootView, RecyclerView companiesList,
            TextView message, LinearLayout quoteRequestResults, TextView sendAnotherQR) {
        this.rootView = rootView;
        this.companiesList = companiesList;
        this.message = message;
        this.quoteRequestResults = quoteRequestResults;
        this.sendAnotherQR = sendAnotherQR;
    }

    public static QuoterequestResultBinding bind(View rootView) {
        // id keeps the last looked-up view id for the error message.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was missed; the code after the block turns it into the error.
        missingId: {
            id = R.id.companiesList;
            RecyclerView companiesList = ViewBindings.findChildViewById(rootView, id);
            if (companiesList == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The root itself serves as the quoteRequestResults view, so that field and rootView
            // refer to the same LinearLayout; a root of another type fails this cast.
            LinearLayout quoteRequestResults = (LinearLayout) rootView;

            id = R.id.sendAnotherQR;
            TextView sendAnotherQR = ViewBindings.findChildViewById(rootView, id);
            if (sendAnotherQR == null) {
                break missingId;
            }

            return new QuoterequestResultBinding((LinearLayout) rootView, companiesList, message,
                    quoteRequestResults, sendAnotherQR);
        }
        // getResourceName gives the full package:type/entry name; for example, it names
        // companiesList when that list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
