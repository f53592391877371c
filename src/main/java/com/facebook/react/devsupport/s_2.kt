package com.facebook.react.devsupport

import android.content.Context
import android.os.AsyncTask
import logging.Logger
import providers.TimeoutProvider

public class s_2(applicationContext: Context) : u_2() {
  @JvmField public val b: g_2 = g_2(applicationContext, TimeoutProvider(24))
  /**
   * Built from b.c, so this field must stay declared after b, since Kotlin initializes properties
   * in declaration order.
   */
  @JvmField public val c: i_2 = i_2(applicationContext, b.c)

  public override fun getDevServerHelper(): g_2 = b

  // Runs the inspector task in mode 1 on the thread pool.
  public override fun closeInspector(): Unit {
    // Unlike openInspector, this runs without checking whether a connection is open.
    h(c, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
  }

  // Runs the inspector task in mode 0, unless a connection is already open.
  public override fun openInspector(): Unit {
    if (c.d != null) {
      Logger.warn("ReactNative", "Inspector connection already open, nooping.")
      return
    }
    h(c, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
  }
}
