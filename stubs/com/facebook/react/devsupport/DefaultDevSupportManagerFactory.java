// Stand-in for React Native's com.facebook.react.devsupport.DefaultDevSupportManagerFactory
// (react-android). Developer support needs the Metro development server, which is not here, so
// both cases give the release manager (ReleaseDevSupportManager, in the tree as
// com/facebook/react/devsupport/ReleaseDevSupportManager.kt), which hands every exception to
// DefaultJSExceptionHandler.
package com.facebook.react.devsupport;

import android.content.Context;

import com.facebook.react.devsupport.interfaces.DevSupportManager;

public class DefaultDevSupportManagerFactory implements DevSupportManagerFactory {
    @Override
    public DevSupportManager create(Context applicationContext, boolean enableOnCreate) {
        return new ReleaseDevSupportManager();
    }
}
