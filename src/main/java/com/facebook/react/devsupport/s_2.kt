package com.facebook.react.devsupport

import android.content.Context
import android.os.AsyncTask
import com.facebook.common.logging.FLog
import com.facebook.react.modules.debug.interfaces.DeveloperSettings
import providers.TimeoutProvider

public class PerftestDevSupportManager(applicationContext: Context) : ReleaseDevSupportManager() {
  @JvmField public val b: DevInternalSettings = DevInternalSettings(applicationContext, TimeoutProvider(24))
  /**
   * Built from b.packagerConnectionSettings, so this field must stay declared after b, since
   * Kotlin initializes properties in declaration order.
   */
  @JvmField public val c: DevServerHelper = DevServerHelper(applicationContext, b.packagerConnectionSettings)

  public override fun getDevSettings(): DeveloperSettings = b

  // Runs the inspector task in mode 1 on the thread pool.
  public override fun stopInspector(): Unit {
    // Unlike startInspector, this runs without checking whether a connection is open.
    h(c, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
  }

  // Runs the inspector task in mode 0, unless a connection is already open.
  public override fun startInspector(): Unit {
    if (c.inspectorPackagerConnection != null) {
      FLog.w("ReactNative", "Inspector connection already open, nooping.")
      return
    }
    h(c, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
  }
}
