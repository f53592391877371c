package com.jalvivex.jalvivex.models.list;

import org.json.JSONObject;

/**
 * A convenience class containing a list of {@link org.json.JSONObject}s.
 */
public class JSONObjectList extends List<JSONObject> {
    //Intentionally empty
}
