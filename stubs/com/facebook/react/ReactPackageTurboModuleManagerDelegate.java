// Stand-in for React Native's com.facebook.react.ReactPackageTurboModuleManagerDelegate
// (react-android): TurboModules belong to the new architecture, which the app leaves off; only the
// builder type of the instance manager's constructor is needed.
package com.facebook.react;

public abstract class ReactPackageTurboModuleManagerDelegate {
    public abstract static class Builder {
    }
}
