// Stand-in for React Native's com.facebook.react.packagerconnection.RequestHandler (react-android):
// a handler of a development-server command, never set by the app.
package com.facebook.react.packagerconnection;

public interface RequestHandler {
}
