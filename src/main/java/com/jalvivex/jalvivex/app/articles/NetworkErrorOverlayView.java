/*
 * Overlays an error message and a retry button on network content. The view inflates its layout
 * into itself and show and hide toggle that inflated child, not this frame. Only the two-argument
 * constructor reads the messageText attribute; setMessage sets the text in code, and
 * setOnRetryClickListener lets the caller decide what a retry does.
 */
package com.jalvivex.jalvivex.app.articles;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;

public class NetworkErrorOverlayView extends FrameLayout {

    private TextView mTxtMessage;
    private ImageButton mBtnRetry;

    public NetworkErrorOverlayView(Context context) {
        super(context);
        init();
    }

    public NetworkErrorOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

        // The typed array is recycled right after reading, as Android requires; a missing
        // attribute gives null text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NetworkErrorOverlayView, 0, 0);
        String message = typedArray.getString(R.styleable.NetworkErrorOverlayView_messageText);
        typedArray.recycle();

        setMessage(message);
    }

    public NetworkErrorOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Inflate the XML
        inflate(getContext(), R.layout.component__network_error_overlay, this);

        mTxtMessage = (TextView) findViewById(R.id.message);
        mBtnRetry = (ImageButton) findViewById(R.id.button);
    }

    public void hide() {
        // Child 0 is the root inflated by init, so the frame itself stays in the layout while its
        // content disappears.
        getChildAt(0).setVisibility(View.GONE);
    }

    public void setMessage(String message) {
        mTxtMessage.setText(message);
    }

    /**
     * Takes a string resource id rather than literal text.
     */
    public void setMessage(int messageResourceId) {
        mTxtMessage.setText(messageResourceId);
    }

    public void setOnRetryClickListener(OnClickListener clickListener) {
        mBtnRetry.setOnClickListener(clickListener);
    }

    public void show() {
        getChildAt(0).setVisibility(View.VISIBLE);
    }
}
