/*
 * Shows a maintenance notice built from the MaintenanceStatus passed in the launching Intent, and
 * leaves for MainActivity once a status reports maintenance off. Every status, whether from the
 * Intent, a successful server check or the body of an error response, goes through updateUI.
 * updateUI first reschedules or cancels the refresh timer, then renders the screen or exits. The
 * handler and refreshRunnable are shared by the timer methods. The timer is cleared in onStop, and
 * onResume asks the server again. The social icons open external pages.
 */
package com.jalvivex.jalvivex.app;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.CustomTypefaceSpan;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.models.MaintenanceStatus;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class MaintenanceActivity extends DefaultAppCompatActivity {
    // #region Constants ===========================================================================
    private static final String TAG = "Maintenance Activity";
    /**
     * Fixed identifier returned by getClassName. It is a literal, so moving or renaming the class
     * does not change it.
     */
    public static final String CLASS = "com.jalvivex.Jalvivex.app.MaintenanceActivity";
    /**
     * Extra key under which intentTo stores the Parcelable status and onCreate reads it back.
     */
    public static final String ARG_MAINTENANCE_STATUS = "arg_maintenance_status";
    // #endregion Constants ========================================================================

    // #region Variables ===========================================================================
    private Handler handler = new Handler();
    /**
     * Posted by updateTimer for the announced end of maintenance. Each run asks the server again,
     * and the answer comes back through updateUI.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshStatus(MaintenanceActivity.this);
        }
    };
    // #endregion Variables ========================================================================

    // #region Logics ==============================================================================
    private void deleteTimer() {
        // Removes any pending refresh so it cannot fire while the screen is stopped or after
        // maintenance has ended.
        handler.removeCallbacks(refreshRunnable);
    }

    private void exitMaintenanceMode() {
        // Finishing after starting MainActivity keeps Back from returning to the maintenance
        // notice.
        this.startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    /**
     * Static entry points that take the activity explicitly. The inner callbacks reach them
     * through MaintenanceActivity.this.
     */
    public static void refreshStatus(MaintenanceActivity form) {
        form.refreshMaintenanceStatus();
    }

    public static void applyMaintenanceStatus(MaintenanceActivity form, MaintenanceStatus maintenanceStatus) {
        form.updateUI(maintenanceStatus);
    }
    // #endregion Logics ===========================================================================

    // #region Pure Logics =========================================================================
    public static Intent intentTo(Context context, MaintenanceStatus maintenanceStatus) {
        Intent intent = new Intent(context, MaintenanceActivity.class);
        intent.putExtra(ARG_MAINTENANCE_STATUS, maintenanceStatus);
        // With CLEAR_TOP and SINGLE_TOP, an instance already on top of the task is reused rather
        // than stacked again. NEW_TASK allows a non-Activity context to start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }
    // #endregion Pure Logics ======================================================================

    private View.OnClickListener onFacebookClicked() {
        // Each social icon fires ACTION_VIEW on its page URL, leaving the system to pick an app or
        // a browser.
        return v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio")));
        };
    }

    private View.OnClickListener onInstagramClicked() {
        return v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplestudio/")));
        };
    }

    private View.OnClickListener onYoutubeClicked() {
        return v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/UCexamplestudio")));
        };
    }

    private void refreshMaintenanceStatus() {
        // Both callbacks can end in updateUI: the success listener with the parsed status, and the
        // error listener with a status read from the error body.
        CannonManagerGet.getInstance().checkMaintenanceStatus(this,
                new Response.Listener<MaintenanceStatus>() {
                    @Override
                    public void onResponse(MaintenanceStatus response) {
                        // The result is dropped when it arrives after the activity was destroyed
                        // or began finishing. Rendering or starting MainActivity from a dead
                        // screen would otherwise happen.
                        if (!mHasBeenDestroyed && !isFinishing()) {
                            applyMaintenanceStatus(MaintenanceActivity.this, response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            //If an error code is returned, it is still possible to
                            //parse the body, then check if the host is in maintenance mode
                            NetworkResponse networkResponse = error.networkResponse;

                            // Nothing happens for an error without a response or a body. Otherwise
                            // the bytes are decoded with the charset named in the response headers
                            // and parsed with the shared Gson instance.
                            if (networkResponse != null && networkResponse.data != null) {
                                String json = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                                MaintenanceStatus status = GsonProvider.getInstance().gson.fromJson(json, MaintenanceStatus.class);
                                // fromJson returns null for an empty body, which leaves the screen
                                // as it is.
                                if (status != null) {
                                    applyMaintenanceStatus(MaintenanceActivity.this, status);
                                }
                            }
                        } catch (UnsupportedEncodingException | JsonSyntaxException | RequestException e) {
                            // Undecodable or malformed bodies are only logged, and the current
                            // screen and timer stay unchanged.
                            CrashlyticsUtil.logException(e);
                        }
                    }
                }
        );
    }

    private void updateTimer(MaintenanceStatus maintenanceStatus) {
        // While maintenance is on and an end time is known, one refresh is scheduled for that
        // moment. For example, an end time 90000 ms from now gives a delay of 90000. An end time
        // already past gives a delay of zero or less, and nothing is posted.
        if (maintenanceStatus.isMaintenanceOn()) {
            if (maintenanceStatus.getEndDatetime() != null) {
                long delay = maintenanceStatus.getEndDatetime().getTime() - new Date().getTime();

                if (delay > 0) {
                    handler.postDelayed(refreshRunnable, delay);
                }
            }
        } else {
            // Maintenance is off, so any pending refresh is cancelled before updateUI leaves the
            // screen.
            deleteTimer();
        }
    }

    private void updateUI(MaintenanceStatus maintenanceStatus) {
        // The timer is handled before rendering, so the exit path has cancelled pending refreshes
        // before this activity finishes.
        updateTimer(maintenanceStatus);

        if (maintenanceStatus.isMaintenanceOn()) {
            ((TextView) findViewById(R.id.title)).setText(maintenanceStatus.getTitle());

            // indexOf finds only the first occurrence of the highlighted text, and -1 means it is
            // absent, in which case the message is shown plain. For example, message "Back soon at
            // noon" with highlight "noon" gives start 13 and end 17, so those four characters are
            // bolded.
            int startPosition = maintenanceStatus.getMessage().indexOf(maintenanceStatus.getHighlightedText());
            if (startPosition != -1) {
                int endPosition = startPosition + maintenanceStatus.getHighlightedText().length();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(maintenanceStatus.getMessage());

                // The bold typeface is loaded from the asset path held in the roboto_bold string
                // resource. SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing over text
                // inserted at either edge.
                spannableStringBuilder.setSpan(new CustomTypefaceSpan("", Typeface.createFromAsset(getAssets(), getString(R.string.roboto_bold))),
                        startPosition,
                        endPosition,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((TextView) findViewById(R.id.message)).setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            } else {
                ((TextView) findViewById(R.id.message)).setText(maintenanceStatus.getMessage());
            }
        } else {
            // A status with maintenance off exits at once, even when it is the first one read in
            // onCreate.
            exitMaintenanceMode();
        }
    }

    // #region Call backs ==========================================================================
    @Override
    public String getClassName() {
        return MaintenanceActivity.CLASS;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }
    // #endregion Call backs =======================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the activity is already finishing here, the layout is not inflated and no status is
        // rendered.
        if (isFinishing()) return;

        setContentView(R.layout.maintenance_activity);
        findViewById(R.id.imgFacebook).setOnClickListener(onFacebookClicked());
        findViewById(R.id.imgInstagram).setOnClickListener(onInstagramClicked());
        findViewById(R.id.imgYoutube).setOnClickListener(onYoutubeClicked());
        // The first render uses the status handed over by intentTo; onResume then asks the server
        // for a newer one.
        updateUI((MaintenanceStatus) getIntent().getParcelableExtra(ARG_MAINTENANCE_STATUS));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground checks the status again, which replaces the timer that
        // onStop removed.
        refreshMaintenanceStatus();
    }

    @Override
    public void onStop() {
        // No refresh fires while the screen is not visible; onResume starts a new check.
        deleteTimer();
        super.onStop();
    }

    @Override
    public void onHomeSelected() {
        // NO-OP
    }

}
