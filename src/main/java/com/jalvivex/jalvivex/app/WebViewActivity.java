package com.jalvivex.Jalvivex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jalvivex.Jalvivex.R;

import com.platform.client.app.WebViewChromeClient;
import com.platform.client.app.WebViewCleanupTask;
import com.platform.client.app.WebViewKeyListener;
import com.platform.client.app.WebViewPageClient;
import com.platform.client.app.base.BaseActivity;
import com.platform.client.app.helper.ArgUtils;

/**
 * Screen that will the views inside a webview
 * <p/>
 * Takes in a url to open the correct page
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Releases the WebView before finishing
     */
    @Override
    public void finish() {
        if (webView != null) {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank"); // clears webview content
            // Cleared so later finish() calls skip this block.
            webView = null;
        }
        super.finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
            // Either extra may be missing and return null; the checks below then supply defaults.
            url = retrievedIntent.getStringExtra("intent_web_url");
            title = retrievedIntent.getStringExtra("intent_web_title");
        }

        // Null or empty URL falls back to the default site.
        if (url == null || url.isEmpty()) {
            url = "https://brightnest.example";
        }

        if (title == null || title.isEmpty()) {
            title = "Brightnest"; // Default title.
        }

        // Update the page title.
        setScreenTitle(title);

        // Track visits to the terms of service page.
        if (url.equals(getString(R.string.MSG_AUTH_TERMS_OF_SERVICE_LINK))) {
            if (tracker != null) {
                ArgUtils.trackScreenView(this, new String[] {
                        "Terms of Service"
                });
            }
        }

        if (webView == null) {
            webView = (WebView) findViewById(R.id.webContainer);
        }

        // The page starts loading before the settings and clients below are set, so the first load
        // may run without them.
        webView.loadUrl(url);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setOnKeyListener(new WebViewKeyListener(this));
        webView.setWebViewClient(new WebViewPageClient(this));
        webView.setWebChromeClient(new WebViewChromeClient(this));
    }

    @Override
    public void onDestroy() {
        progressBar = null;
        setContentView(R.layout.clean);
        super.onDestroy();
        // Cleanup runs after the base teardown.
        new WebViewCleanupTask(this).execute();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setVisible(false);
    }

    @Override
    public String getScreenName() {
        return "WebView";
    }

    @Override
    public String getScreenClassName() {
        return "com.jalvivex.Jalvivex.app.WebViewActivity";
    }

    @Override
    public Activity getCurrentActivity() {
        return WebViewActivity.this;
    }


    @Override
    public void onNavigateBack() {
        onBackPressed();
    }

}
