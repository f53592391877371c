// Stand-in for React Native's com.facebook.react.ReactApplication (react-android): the application
// that owns the React hosts. Kotlin, as the real interface is, so the application overrides its
// properties as `override val`.
package com.facebook.react

interface ReactApplication {
  /** The host of the bridge architecture. */
  val reactNativeHost: ReactNativeHost

  /** The host of the new architecture, or null where the app uses the bridge. */
  val reactHost: ReactHost?
}
