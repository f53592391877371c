package json;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts a Bundle into JSON, the reverse of BundleConverter.toBundle: nested Bundles become
 * objects, and a nested Bundle keyed "0", "1", ... (how BundleConverter stores an array) becomes
 * an array.
 */
public class BundleJsonConverter {

    public static JSONObject toJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            // A null value becomes JSONObject.NULL, so the key is kept instead of being dropped by
            // put.
            json.put(key, toJsonValue(bundle.get(key)));
        }
        return json;
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Bundle) {
            Bundle bundle = (Bundle) value;
            return isArray(bundle) ? toJsonArray(bundle) : toJson(bundle);
        }
        // Everything other than null and Bundle is left to JSONObject.wrap.
        return JSONObject.wrap(value);
    }

    /** A non-empty Bundle whose keys are exactly "0" to size - 1. */
    private static boolean isArray(Bundle bundle) {
        // An empty Bundle becomes {} rather than [].
        if (bundle.isEmpty()) {
            return false;
        }
        // Keys "0", "1", "2" with size 3 make an array. Keys "0" and "2" with size 2 make an
        // object, since "1" is missing.
        for (int i = 0; i < bundle.size(); i++) {
            if (!bundle.containsKey(String.valueOf(i))) {
                return false;
            }
        }
        return true;
    }

    private static JSONArray toJsonArray(Bundle bundle) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < bundle.size(); i++) {
            array.put(toJsonValue(bundle.get(String.valueOf(i))));
        }
        return array;
    }
}
