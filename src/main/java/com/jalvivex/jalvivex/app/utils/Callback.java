/*
 * Single-method callback that receives one value of type T.
 */
package com.jalvivex.jalvivex.app.utils;

public interface Callback<T> {
    void call(T param);
}
