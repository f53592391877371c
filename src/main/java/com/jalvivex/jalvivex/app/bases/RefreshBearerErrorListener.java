/*
 * Error listener that logs any error message and treats an HTTP 400 response as an expired
 * session: it shows a toast when a context exists and forces a logout through SharedBaseCode. It
 * returns false on every path.
 */
package com.jalvivex.jalvivex.app.bases;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;

public class RefreshBearerErrorListener extends GlobalGenericErrorListener {

    public RefreshBearerErrorListener( @Nullable final Context context) {
        super(context);
    }

    @Override
    public boolean handleAllErrors(VolleyError error, Context context) {
        if (error.getLocalizedMessage() != null) {
            CrashlyticsUtil.log("RefreshBearerErrorListener " + error.getLocalizedMessage());
        }

        if (error.networkResponse != null) {

            // Only status 400 counts as expired; other statuses, and errors with no network
            // response, are only logged.
            if (error.networkResponse.statusCode == 400) {

                CrashlyticsUtil.log("RefreshBearerErrorListener Expired");

                if (context != null) {
                    Toast.makeText(context,
                                   R.string.MSG_AUTH_ERROR_SESSION_EXPIRED,
                                   Toast.LENGTH_SHORT)
                         .show();
                }
                // Logout runs even with a null context; SharedBaseCode then logs out without
                // starting the authentication screen.
                SharedBaseCode.forceLogoutUser(context);
                return false;
            }
        }

        return false;
    }

}
