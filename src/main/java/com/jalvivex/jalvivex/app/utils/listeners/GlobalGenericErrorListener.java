/*
 * Handles Volley request failures for a screen. It first picks a per-type hook by the error's
 * subclass, then runs handleAllErrors, which reads any response body to redirect to maintenance,
 * toast a server message or prompt for an app update on 412. Last, it logs the type and any cause
 * to Crashlytics. The hooks are public, so subclasses can override them; the default hooks for
 * server, parse and auth failures do nothing.
 */
package com.jalvivex.jalvivex.app.utils.listeners;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.MaintenanceActivity;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.models.MaintenanceStatus;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class GlobalGenericErrorListener implements Response.ErrorListener {

    /**
     * Held weakly so a pending request does not keep a finished screen alive. Once the context is
     * collected, errors are dropped without logging.
     */
    private WeakReference<Context> mContextReference;

    public GlobalGenericErrorListener(Context context) {
        mContextReference = new WeakReference<>(context);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (mContextReference == null) return;
        Context context = mContextReference.get();
        if (context == null) return;

        // Stays "UnknownError" for any VolleyError that matches none of the branches; that error
        // still reaches handleAllErrors and the log.
        String errorType = "UnknownError";

        if (error instanceof ServerError) {
            errorType = "ServerError";
            handleServerError(error, context);
        } else if (error instanceof TimeoutError) {
            errorType = "TimeoutError";
            handleTimeoutError(error, context);
        } else if (error instanceof NetworkError) {
            errorType = "NetworkError";
            handleNetworkError(error, context);
            // NoConnectionError is checked inside the NetworkError branch, so both
            // handleNetworkError and handleNoConnectionError run for it, and errorType ends as
            // "NoConnectionError".
            if (error instanceof NoConnectionError) {
                errorType = "NoConnectionError";
                handleNoConnectionError(error, context);
            }
        } else if (error instanceof ParseError) {
            errorType = "ParseError";
            handleParseError(error, context);
        } else if (error instanceof AuthFailureError) {
            errorType = "AuthFailureError";
            handleAuthFailureError(error, context);
        }

        // Runs for every error type after the type hook; its boolean result is not used here.
        handleAllErrors(error, context);
        Log.e("VOLLEY/CANNON", errorType);
        CrashlyticsUtil.log(errorType);
        // The cause is logged for every type except a lost connection. The comparison ignores
        // case.
        if (error.getCause() != null && !errorType.equalsIgnoreCase("NoConnectionError")) {
            StringWriter errors = new StringWriter();
            // This trace is of a fresh Throwable, so it records where this listener was called,
            // not where the error arose. The real cause is logged separately just below.
            Throwable throwable = new Throwable();
            throwable.printStackTrace(new PrintWriter(errors));
            String stackTrace = errors.toString();
            Log.e("VOLLEY/CANNON", stackTrace);
            CrashlyticsUtil.log(stackTrace);
            Log.e("VOLLEY/CANNON", "error", error.getCause());
            CrashlyticsUtil.logException(error.getCause());
        }
    }

    /**
     * Default hook for a lost connection: a short network-issue toast. Subclasses may override it.
     */
    public void handleNoConnectionError(final VolleyError error, Context context) {
        Toast.makeText(context, R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT).show();
    }

    public void handleServerError(final VolleyError error, final Context context) {
    }

    /**
     * Timeouts get the same network-issue toast as other connectivity failures.
     */
    public void handleTimeoutError(final VolleyError error, final Context context) {
        Toast.makeText(context, R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT).show();

    }

    public void handleNetworkError(final VolleyError error, final Context context) {
        Toast.makeText(context, R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT).show();
    }

    public void handleParseError(final VolleyError error, final Context context) {

    }

    public void handleAuthFailureError(final VolleyError error, final Context context) {

    }

    /**
     * Handles all errors at the top level. Useful when there are common things to handle
     * across all errors.
     *
     * @return true if error has been handled fully, false otherwise.
     */
    public boolean handleAllErrors(final VolleyError error, final Context context) {
        // Only a response body is inspected here. With a body, maintenance is checked first, so a
        // maintenance reply skips the message toast and the update prompt.
        try {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Decoding by charset name can throw the checked UnsupportedEncodingException,
                // which the catch below handles.
                String str = new String(error.networkResponse.data, "utf-8");
                CrashlyticsUtil.log(str);

                // handleMaintenanceMode decodes and parses the same bytes again on its own.
                if (handleMaintenanceMode(error, context)) {
                    return true;
                }
                // A body that is not JSON throws JSONException here. The catch then logs that
                // exception, and logException(error) below is skipped.
                JSONObject jsonObject = new JSONObject(str);
                // optString returns "" when "message" is absent, so the isEmpty check stops a
                // blank toast.
                String message = jsonObject.optString("message");
                if (message != null && !message.isEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                //Handling API 412, for app outdated customers
                if (error.networkResponse.statusCode == 412 && context instanceof Activity) {
                    // The update prompt is shown only with an Activity context, since a dialog
                    // needs a window. The server message toast may also appear. Its click listener
                    // opens market_url in a viewer and dismisses the dialog.
                    DialogUtil.showTextViewYesNoDialog(context, context.getString(R.string.MSG_AUTH_PROMPT_OUTDATED_APP_TITLE),
                            context.getString(R.string.MSG_AUTH_PROMPT_ERROR_APP_UPDATE),
                            context.getString(R.string.MSG_AUTH_PROMPT_OUTDATED_APP_UPDATE),
                            null,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(context.getString(R.string.market_url)));
                                    context.startActivity(i);
                                    dialog.dismiss();
                                }
                            }, null, false);
                }
            } else {
                // With no body, only a ServerError gets a toast. Other types rely on their type
                // hook.
                if (error instanceof ServerError) {
                    Toast.makeText(context, R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT).show();
                    CrashlyticsUtil.log("Cannot find local variable error");
                }
            }
            // The method returns false even after showing a toast or prompt; only a maintenance
            // redirect returns true.
            CrashlyticsUtil.logException(error);
            return false;
        } catch (UnsupportedEncodingException | JSONException e) {
            CrashlyticsUtil.logException(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Return true if maintenance mode is on, false otherwise
     */
    public boolean handleMaintenanceMode(final VolleyError error, final Context context) {
        boolean maintenanceModeOn = false;
        try {
            if (error.networkResponse != null && error.networkResponse.data != null) {
                String data = new String(error.networkResponse.data, "utf-8");
                JSONObject jsonObject = new JSONObject(data);
                // Both the key and a true value are required. For example, {"maintenanceOn":true}
                // turns the mode on, while a missing key or false leaves it off.
                maintenanceModeOn = jsonObject.has("maintenanceOn") && jsonObject.optBoolean("maintenanceOn", false);

                if (maintenanceModeOn) {
                    // The full body is mapped to MaintenanceStatus and passed to
                    // MaintenanceActivity.
                    MaintenanceStatus maintenanceStatus = GsonProvider.getInstance().gson.fromJson(data, MaintenanceStatus.class);
                    Intent intent = MaintenanceActivity.intentTo(context, maintenanceStatus);
                    context.startActivity(intent);

                    // If in Activity's context, finish it
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }

                    // Returning true tells handleAllErrors to stop before the message toast and
                    // the 412 check.
                    return true;
                }
            }
        } catch (RequestException | UnsupportedEncodingException | JSONException e) {
            // Any failure is only printed, and the method falls through to report maintenance as
            // off.
            e.printStackTrace();
        }
        return false;
    }
}
