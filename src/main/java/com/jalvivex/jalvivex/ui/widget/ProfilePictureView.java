package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;

/**
 * A view for showing the Initials of a person's name
 */
public class ProfilePictureView extends FrameLayout {

    private TextView mTextView;

    /**
     * Constructor
     *
     * @param context Context
     */
    public ProfilePictureView(Context context) {
        super(context);
        init();
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public ProfilePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Constructor
     *
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr Style
     */
    public ProfilePictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.profile_picture_view, this);

        mTextView = (TextView) findViewById(R.id.txtName);
    }

    /**
     * Set the name that the initials will be extracted from
     *
     * @param name Name
     */
    public void setName(String name) {
        mTextView.setText(initialsOfName(name));
    }

    /**
     * Get initials from name
     *
     * @param name Name
     * @return Initials
     */
    public static String initialsOfName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        // Splits on single spaces only, so doubled spaces yield empty tokens.
        String[] tokens = TextUtils.split(name, " ");

        if (tokens.length == 1) {
            // Use initial of first word
            String firstName = tokens[0];

            // Math.min guards empty tokens; "Ann" gives "A", while an empty token gives "".
            return TextUtils.substring(firstName, 0, Math.min(firstName.length(), 1));
        } else if (tokens.length >= 2) {
            // Use initials of first 2 words
            String firstName = tokens[0];
            String secondName = tokens[1];

            // Only the first two words count: "Mary Ann Lee" gives "MA".
            return TextUtils.substring(firstName, 0, Math.min(firstName.length(), 1))
                    + TextUtils.substring(secondName, 0, Math.min(secondName.length(), 1));
        }

        return "";
    }
}
