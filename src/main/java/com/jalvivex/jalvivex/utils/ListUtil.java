package com.jalvivex.jalvivex.utils;

import java.util.List;

/**
 * Null- and empty-safe ends of a list.
 */
public class ListUtil {

    /**
     * The first element, or defaultValue when the list is null or empty.
     */
    public static <T> T getFirst(List<T> list, T defaultValue) {
        // The null check comes before isEmpty, and get runs only on a non-empty list.
        return list == null || list.isEmpty() ? defaultValue : list.get(0);
    }

    /**
     * The last element, or defaultValue when the list is null or empty.
     */
    public static <T> T getLast(List<T> list, T defaultValue) {
        // The empty check first means size() - 1 is never -1 here.
        return list == null || list.isEmpty() ? defaultValue : list.get(list.size() - 1);
    }
}
