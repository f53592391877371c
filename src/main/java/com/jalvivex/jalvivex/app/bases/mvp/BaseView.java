package com.jalvivex.jalvivex.app.bases.mvp;

/**
 * The view side of a screen's presenter: the interface a screen's view contract extends.
 */
public interface BaseView {
}
