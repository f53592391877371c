package com.jalvivex.jalvivex.app.reactnative;

import com.facebook.react.ReactInstanceManager;

/**
 * Provides access to the {@link ReactInstanceManager}.
 */
public interface ProvidesReactInstanceManager {
  /**
   * Implemented by hosts that own a React instance manager, so callers can reach it through this
   * interface without knowing the concrete host class.
   */
  ReactInstanceManager getReactInstanceManager();
}
