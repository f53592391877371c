/*
 * Loads reviews for a reviewee into a ReviewList. The static get hands a fresh private instance,
 * the default headers and the caller's maps and listeners to GsonProvider's singleton and returns
 * its boolean.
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

public class CompanyReviewsResourcePoint extends BaseResourcePoint<ReviewList> {

    /**
     * This template fills two placeholders, revieweeType and then companyID, under a user-review
     * prefix rather than company.
     */
    private static final String SKELETON_RESOURCE_PATH = "/user-review/{{ revieweeType }}/{{ companyID }}";

    /**
     * The base receives the API root, the template and ReviewList.class, matching the generic
     * type.
     */
    private CompanyReviewsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, ReviewList.class);
    }

    public static boolean get(Map<String, String> replacements, Map<String, String> params,
                              final Response.Listener listener, final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // The replacements map is forwarded as the caller built it, and the exceptions propagate.
        return GsonProvider.getInstance().request(new CompanyReviewsResourcePoint(),
                0, replacements, getDefaultRequestHeaders(), params, listener,
                errorListener);
    }
}
