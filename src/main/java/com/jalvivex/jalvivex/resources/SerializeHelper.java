package com.jalvivex.jalvivex.resources;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/**
 * Flattens lists into indexed query keys such as "ids[0]", "ids[1]".
 */
public class SerializeHelper {

    /**
     * Utility function to convert an Integer list to query parameters
     * @param params - (modified param) - the map of query parameters to send to the server
     * @param arrayName - The name of the array
     * @param values - The values of the array
     */
    public static void integersToParams(Map<String, String> params, String arrayName, List<Integer> values) {

        // A null list adds nothing and leaves params untouched.
        if (values != null) {

            // The index counts only kept entries, so skipped values leave no gaps: [5, null, 7]
            // under "ids" gives ids[0]=5 and ids[1]=7.
            int i = 0;
            for (Integer idObj : values) {

                if (idObj == null) {
                    continue;
                }

                String id = String.valueOf(idObj);

                if (!TextUtils.isEmpty(id) && !id.trim().isEmpty()) {
                    params.put(arrayName + "[" + i + "]", id);
                    i++;
                }
            }
        }
    }

    /**
     * Utility function to convert an String list to query parameters
     * @param params - (modified param) - the map of query parameters to send to the server
     * @param arrayName - The name of the array
     * @param values - The values of the array
     */
    public static void stringsToParams(Map<String, String> params, String arrayName, List<String> values) {

        if (values != null) {

            int i = 0;
            // Null, empty and whitespace-only strings are skipped without using an index: ["a", "
            // ", "b"] gives name[0]=a and name[1]=b.
            for (String idObj : values) {

                if (!TextUtils.isEmpty(idObj) && !idObj.trim().isEmpty()) {
                    params.put(arrayName + "[" + i + "]", idObj);
                    i++;
                }
            }
        }
    }
}
