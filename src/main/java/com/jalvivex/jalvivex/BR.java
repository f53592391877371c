package com.jalvivex.jalvivex;

/**
  A data binding class that allows data binding classes to read data.
 */
public class BR {
    /**
     * Field ids for the binding layer. _all (0) stays separate from the named fields.
     */
    public static final int _all = 0;
    public static final int listener = 1;
    public static final int model = 2;
}
