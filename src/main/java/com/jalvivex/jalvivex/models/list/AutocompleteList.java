package com.jalvivex.jalvivex.models.list;

/**
 * A convenience class containing a list of autocomplete suggestions.
 */
public class AutocompleteList extends List<String> {
    //Intentionally empty
}
