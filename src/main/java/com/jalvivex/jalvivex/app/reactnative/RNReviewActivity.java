/*
 * Builds Intents that open the "ReviewFlow" React Native screen in three ways: with caller props,
 * with a review id, or with a reviewee id. Each names the same screen and differs only in the
 * props it sends.
 */
package com.jalvivex.jalvivex.app.reactnative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvivex.jalvivex.app.utils.IntentUtil;

public class RNReviewActivity extends ReactNativeActivity {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.reactnative.RNReviewActivity";
    public static final String TAG = "Review";

    public static Intent intentTo(Context context, Bundle bundle) {
        Intent intent = IntentUtil.intentWithExtra(context, "screen_name", "ReviewFlow", RNReviewActivity.class);

        // A null bundle leaves "initial_props" unset.
        if (bundle != null) {
            intent.putExtra("initial_props", bundle);
        }

        return intent;
    }

    public static Intent intentToReview(Context context, String reviewId){
        Intent intent = IntentUtil.intentWithExtra(context, "screen_name", "ReviewFlow", RNReviewActivity.class);

        Bundle bundle = new Bundle();
        // A null reviewId still sends an empty props Bundle, whereas intentTo sends none for a
        // null bundle.
        if(reviewId != null) {
            bundle.putString("reviewId", reviewId);
        }

        intent.putExtra("initial_props", bundle);

        return intent;
    }

    public static Intent intentToReviewForCompany(Context context, String revieweeId){
        Intent intent = IntentUtil.intentWithExtra(context, "screen_name", "ReviewFlow", RNReviewActivity.class);

        Bundle bundle = new Bundle();
        // The same rule applies to revieweeId: the key is written only when the id is non-null.
        if(revieweeId != null) {
            bundle.putString("revieweeId", revieweeId);
        }

        intent.putExtra("initial_props", bundle);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTracker.set("&uid", "");
    }

}
