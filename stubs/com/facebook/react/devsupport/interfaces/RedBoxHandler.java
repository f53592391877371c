// Stand-in for React Native's com.facebook.react.devsupport.interfaces.RedBoxHandler
// (react-android): an optional hook on the developer red box, never set by the app.
package com.facebook.react.devsupport.interfaces;

public interface RedBoxHandler {
}
