/*
 * Shows one web page in a WebView, taking the URL and title from the intent_web_url and
 * intent_web_title extras and falling back to built-in defaults when either is missing or empty.
 * onCreate loads the page, enables zoom and JavaScript, and ties the progress bar to page start,
 * finish and progress callbacks, while the back key steps through the page history first. finish
 * clears the WebView's history and cache and blanks it, and onDestroy swaps in a clean layout and
 * asks for garbage collection on a background thread.
 */
package com.jalvivex.jalvivex.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jalvivex.jalvivex.R;

import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;

/**
 * Screen that will the views inside a webview
 * <p/>
 * Takes in a url to open the correct page
 */
public class WebViewActivity extends DefaultAppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Releases the WebView before finishing
     */
    @Override
    public void finish() {
        // Setting webView to null afterwards means a second finish call skips the teardown; the
        // decor views are removed first so the WebView is detached before it is cleared.
        if (webView != null) {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank"); // clears webview content
            webView = null;
        }
        super.finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing once super.onCreate returns, no layout is inflated
        // and no page is loaded.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.webview_activity);
        webView = (WebView) findViewById(R.id.webContainer);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        String url = "";
        String title = "";

        //get url from intent
        Intent retrievedIntent = getIntent();
        if (retrievedIntent != null) {
            // getStringExtra yields null for a missing extra, which the checks below treat like an
            // empty string.
            url = retrievedIntent.getStringExtra("intent_web_url");
            title = retrievedIntent.getStringExtra("intent_web_title");
        }

        // For example, an intent without extras leaves url null here, so the default address is
        // loaded.
        if (url == null || url.isEmpty()) {
            url = "https://brightnest.example";
        }

        if (title == null || title.isEmpty()) {
            title = "Brightnest"; // Default title.
        }

        // Update the page title.
        setupCustomActionBar(title);

        // Track visits to the terms of service page.
        if (url.equals(getString(R.string.MSG_AUTH_TERMS_OF_SERVICE_LINK))) {
            // A screen view is sent only when the URL equals the terms link exactly and mTracker
            // is set; the same page reached with extra query text is not counted.
            if (mTracker != null) {
                TrackingUtil.trackScreenView(this, new String[] {
                        "Terms of Service"
                });
            }
        }

        if (webView == null) {
            webView = (WebView) findViewById(R.id.webContainer);
        }

        webView.loadUrl(url);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back steps through the page history before it leaves the screen.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && webView != null && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // progressBar is null after onDestroy, so callbacks that arrive late do nothing.
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 as the page loads.
                if (progressBar != null) progressBar.setProgress(newProgress);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cleared first so WebView callbacks arriving during teardown skip the bar; the clean
        // layout replaces the view tree before super.onDestroy runs.
        progressBar = null;
        setContentView(R.layout.clean);
        super.onDestroy();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Runtime.gc only requests a collection; AsyncTask runs it off the main thread.
                Runtime.getRuntime().gc();
                return null;
            }
        }.execute();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the window once it is detached.
        setVisible(false);
    }

    @Override
    public String getScreenName() {
        return "WebView";
    }

    @Override
    public String getClassName() {
        return "com.jalvivex.Jalvivex.app.WebViewActivity";
    }

    @Override
    public Activity getCurrentActivity() {
        return WebViewActivity.this;
    }


    @Override
    public void onHomeSelected() {
        // The up/home action goes through the same back handling as the back key rather than
        // ending the activity directly.
        onBackPressed();
    }

}
