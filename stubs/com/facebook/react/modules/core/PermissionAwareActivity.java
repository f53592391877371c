// Stand-in for React Native's com.facebook.react.modules.core.PermissionAwareActivity
// (react-android): an activity that passes permission results on to a React listener.
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
