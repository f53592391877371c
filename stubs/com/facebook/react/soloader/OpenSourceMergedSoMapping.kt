// Stand-in for React Native's com.facebook.react.soloader.OpenSourceMergedSoMapping (react-android):
// tells SoLoader which native libraries were merged into libreactnative.so. This stand-in ships no
// native library, so every name maps to itself and there is no JNI_OnLoad to run.
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

object OpenSourceMergedSoMapping : ExternalSoMapping {
  override fun mapLibName(input: String): String = input

  override fun invokeJniOnload(libraryName: String) {}
}
