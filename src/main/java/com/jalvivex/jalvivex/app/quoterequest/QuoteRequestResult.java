/*
 * Drives the results panel of the quote-request screen, looking up from a given root view a top
 * message, a list of assigned companies and a link to send another request. The constructor wires
 * the RecyclerView to a QRResultCompaniesAdapter whose item clicks open a company details screen.
 * populateLeadCompanies fills the list and toggles whether it is shown. show reveals the panel and
 * asks for confirmation before running the caller's callback. destroy clears every view reference,
 * so the other methods dereference null fields after it and it has to be the last call.
 */
package com.jalvivex.jalvivex.app.quoterequest;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyDetailsActivity;
import com.jalvivex.jalvivex.app.utils.Callback;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.util.List;

/**
 * Helper class for the multistate QuoteRequest dialogs.
 * It is used to show responses on the screen
 */
class QuoteRequestResult {

    private final String DEFAULT_MESSAGE = "Hi Homecraft have recommended you to me.";

    // Top Level View
    private View mQuoteRequestResults;

    // Top Message Content
    private TextView mTopMessage;

    private TextView mSendAnotherQuoteRequest;

    // Companies List
    private RecyclerView mCompaniesList;
    private QRResultCompaniesAdapter mAdapter;

    public QuoteRequestResult(View rootView, Context context) {
        mQuoteRequestResults = rootView.findViewById(R.id.quoteRequestResults);

        mTopMessage = (TextView) rootView.findViewById(R.id.message);
        mSendAnotherQuoteRequest = (TextView) rootView.findViewById(R.id.sendAnotherQR);
        mCompaniesList = (RecyclerView) rootView.findViewById(R.id.companiesList);
        // The list starts hidden and becomes visible only once populateLeadCompanies receives at
        // least one company.
        mCompaniesList.setVisibility(View.GONE);

        mCompaniesList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new QRResultCompaniesAdapter(context);
        mAdapter.hideEmptyView();

        mAdapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener<Company>() {
            @Override
            public void onItemClick(int position, Company company) {
                // A null company or a UID of -1 is ignored, so such rows open nothing when tapped.
                if (company == null || company.getUID() == -1) {
                    return;
                }

                // The details screen is started from the context captured by the constructor, not
                // from the tapped view.
                Intent intent = RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(context, company.getUID());
                context.startActivity(intent);
            }
        });
        mCompaniesList.setAdapter(mAdapter);
    }

    public void destroy() {
        mQuoteRequestResults = null;

        mSendAnotherQuoteRequest = null;
        mTopMessage = null;

        // Each field is null-checked or simply reassigned, so calling destroy a second time does
        // nothing harmful.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }

        if (mCompaniesList != null) {
            // Detaching the adapter and removing the child views lets the RecyclerView drop its
            // rows before the reference is cleared.
            mCompaniesList.setAdapter(null);
            mCompaniesList.removeAllViews();
            mCompaniesList = null;
        }
    }

    public void hide() {
        mQuoteRequestResults.setVisibility(View.GONE);
    }

    public void populateLeadCompanies(List<Company> companies) {
        // A null list counts as size 0 but is still passed to changeData. For example, three
        // companies set the first await-contact message and show the list, while zero or null
        // hides the list and leaves the message unchanged.
        int companiesSize = companies == null ? 0 : companies.size();

        if (companiesSize > 0) {
            mTopMessage.setText(R.string.MSG_RFQ_ASSIGNED_AWAIT_CONTACT_1);
            mCompaniesList.setVisibility(View.VISIBLE);
        } else {
            mCompaniesList.setVisibility(View.GONE);
        }

        mAdapter.changeData(companies);
    }

    public void show(final Context context, final Callback<Void> callback) {
        // With a null context nothing changes: the panel is not shown and no listener is attached.
        if (context == null) {
            return;
        }

        // This always sets the second await-contact message, replacing any text
        // populateLeadCompanies set, so the order of the two calls decides which message is shown.
        mTopMessage.setText(R.string.MSG_RFQ_ASSIGNED_AWAIT_CONTACT_2);
        mQuoteRequestResults.setVisibility(View.VISIBLE);
        mSendAnotherQuoteRequest.setVisibility(View.VISIBLE);
        mSendAnotherQuoteRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showTextViewYesNoDialog(
                        context,
                        context.getString(R.string.MSG_RFQ_SEND_ANOTHER_QUOTE),
                        context.getString(R.string.MSG_RFQ_SEND_ANOTHER_QUOTE_CONFIRMATION),
                        context.getString(R.string.MSG_GENERAL_CHOICE_TYPE_YES),
                        context.getString(R.string.MSG_GENERAL_CHOICE_TYPE_NO),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the yes button runs the callback, passing null because its
                                // type is Void, and then dismisses the dialog; the no button uses
                                // DialogUtil's shared negative listener.
                                callback.call(null);
                                dialog.dismiss();
                            }
                        },
                        DialogUtil.sNegativeOnClickListener,
                        true
                );
            }
        });

    }
}
