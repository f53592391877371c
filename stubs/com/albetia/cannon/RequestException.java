// Stand-in for the Cannon library's (com.albetia.cannon, not published) checked request error.
package com.albetia.cannon;

/**
 * Thrown when Cannon cannot take a request: the provider was never created or initialised.
 * Checked, and unrelated to the encoding/JSON exceptions callers catch next to it.
 */
public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}
