/*
 * Fetches reviews for any reviewee kind as a ReviewList and defines the RevieweeType values whose
 * text forms are Company and Store. get wraps a new private instance and delegates to GsonProvider
 * with the default headers.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.ReviewList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class ReviewsResourcePoint extends BaseResourcePoint<ReviewList> {

    /**
     * Both segments are placeholders: revieweeType first, then revieweeId, whose spelling differs
     * from companyID in CompanyReviewsResourcePoint.
     */
    private static final String SKELETON_RESOURCE_PATH = "/reviews/{{ revieweeType }}/{{ revieweeId }}";

    /**
     * The constructor is private, and get is the only place an instance is created.
     */
    private ReviewsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ReviewList.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> params,
                              final Response.Listener listener,
                              final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // replacements and params pass through unchanged, and the boolean and exceptions come from
        // request.
        return GsonProvider.getInstance().request(new ReviewsResourcePoint(),
                0, replacements, getDefaultRequestHeaders(), params, listener,
                errorListener);
    }

    /**
     * Each constant carries a capitalised text form that toString returns in place of the constant
     * name.
     */
    public enum RevieweeType {
        COMPANY("Company"),
        STORE("Store");

        /**
         * type is fixed at construction and never changes.
         */
        private final String type;

        RevieweeType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // For example, String.valueOf(RevieweeType.STORE) yields Store, not STORE, and string
            // concatenation gives the same result.
            return type;
        }
    }
}
