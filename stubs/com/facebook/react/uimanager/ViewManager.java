// Stand-in for React Native's com.facebook.react.uimanager.ViewManager (react-android): makes the
// native views of one JS component type. None are made here (no JS renders).
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C> {
    public abstract String getName();
}
