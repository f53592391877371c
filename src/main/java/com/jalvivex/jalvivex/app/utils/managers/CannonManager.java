package com.jalvivex.jalvivex.app.utils.managers;

import android.content.Context;
import android.widget.Toast;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Base class with shared error handling for request managers.
 */
class CannonManager {



    public CannonManager() {
    }

    /**
     * Reports missing IDs: shows a generic error {@link Toast} and logs the
     * message with the current stack trace to Crashlytics.
     *
     * @param context {@link Context}
     * @param nullString IDs that are null
     */
    public void NullPointerException(Context context, String nullString) {
        Toast.makeText(context, R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
        StringWriter errors = new StringWriter();
        PrintWriter pw = new PrintWriter(errors);
        // The Throwable is never thrown; it only captures the caller's stack so the report shows
        // which request had a missing ID.
        new Throwable().printStackTrace(pw);
        String stacktrace = errors.toString();
        // The same text goes both to the breadcrumb log and as a non-fatal exception, so it
        // appears in the event list and in later crash context.
        CrashlyticsUtil.log(nullString + "\n" + stacktrace);
        CrashlyticsUtil.logException(new Exception(nullString + "\n" + stacktrace));
    }

    /**
     * Handles a generic error.  <br/><br/>
     * Will display a {@link Toast} error message.
     *
     * @param context {@link Context}
     */
    public void onError(Context context) {
        // The network-issue message is used even when the request failed to build locally, since
        // callers only see a false result.
        Toast.makeText(context, R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles a generic error.  <br/><br/>
     * Will display a {@link Toast} error message and invoke the errorCallback if passed.
     *
     * @param context {@link Context}
     * @param errorCallback {@link LoadMoreOnScrollListener.ErrorCallback}
     */
    public void onErrorRevamp(Context context,
                       LoadMoreOnScrollListener.ErrorCallback errorCallback) {

        Toast.makeText(context, R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT).show();

        // The callback is optional; the toast is shown either way.
        if(errorCallback != null) {
            errorCallback.onError();
        }
    }
}
