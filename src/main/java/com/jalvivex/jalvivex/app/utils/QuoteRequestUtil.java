/*
 * Sends a request-for-quote through CannonManagerPost and reports the outcome once through
 * QuoteRequestStatusCallBack, as RFQ_SUCCESSFUL (4) or RFQ_FAILED (5). If sendQuoteRequest returns
 * false, failure is reported at once; otherwise the success listener or the error listener reports
 * later.
 */
package com.jalvivex.jalvivex.app.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.Context;
import android.util.Pair;
import android.widget.Toast;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.Lead;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class QuoteRequestUtil
{

    public static final int RFQ_SUCCESSFUL = 4;
    public static final int RFQ_FAILED = 5;

    public interface QuoteRequestStatusCallBack
    {
        void onCompleted(int statusCode);
    }

    public static void submitQuoteRequest(Context context,
                                          HashMap<String, String> requestData,
                                          Map<String, Pair<File, String>> images,
                                          QuoteRequestStatusCallBack callback)
    {
        if(!CannonManagerPost.getInstance()
                             .sendQuoteRequest(context, requestData, images, new QuoteRequestListener(callback), new QuoteRequestErrorListener(context, callback)))
        {
            callback.onCompleted(RFQ_FAILED);
        }
    }

    public static class QuoteRequestListener implements Response.Listener<Lead>
    {
        private final QuoteRequestStatusCallBack mCallBack;

        public QuoteRequestListener(QuoteRequestStatusCallBack callback)
        {
            mCallBack = callback;
        }

        @Override
        public void onResponse(Lead lead)
        {
            // A null lead or a UID of -1 still counts as success but leaves the stored lead id
            // unchanged.
            if(lead == null || lead.getUID() == -1)
            {
                mCallBack.onCompleted(RFQ_SUCCESSFUL);
                return;
            }

            // The lead id is saved before the callback runs, so the callback can already read it
            // from preferences.
            JalvivexPreferences.setCurrentLeadID(lead.getUID());

            mCallBack.onCompleted(RFQ_SUCCESSFUL);
        }
    }

    public static class QuoteRequestErrorListener extends GlobalGenericErrorListener
    {
        private final QuoteRequestStatusCallBack mCallBack;

        public QuoteRequestErrorListener(Context context, QuoteRequestStatusCallBack callback)
        {
            super(context);
            mCallBack = callback;
        }

        @Override
        public boolean handleAllErrors(VolleyError errorResult, Context context)
        {
            // A network cause also shows a toast before the callback reports failure.
            if(errorResult.getCause() != null)
            {
                Toast.makeText(context, R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT)
                     .show();
                mCallBack.onCompleted(RFQ_FAILED);
            }
            else
            {
                mCallBack.onCompleted(RFQ_FAILED);
            }

            return false;
        }
    }
}
