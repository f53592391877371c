// Stand-in for React Native's com.facebook.react.devsupport.DevSupportManagerFactory
// (react-android): makes the DevSupportManager of a React instance.
package com.facebook.react.devsupport;

import android.content.Context;

import com.facebook.react.devsupport.interfaces.DevSupportManager;

public interface DevSupportManagerFactory {
    DevSupportManager create(Context applicationContext, boolean enableOnCreate);
}
