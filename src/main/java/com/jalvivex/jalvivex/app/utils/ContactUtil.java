/*
 * Static holders for one recipient ID and contact number, shared across all callers.
 */
package com.jalvivex.jalvivex.app.utils;

public class ContactUtil {
    public static int recipientID;
    public static String contactNumber;
}
