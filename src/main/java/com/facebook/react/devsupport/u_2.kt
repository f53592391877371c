package com.facebook.react.devsupport

import com.facebook.react.bridge.DefaultJSExceptionHandler
import interfaces.DevSupportManager

public open class u_2 : DevSupportManager {
  /**
   * Null by default; s_2 supplies a real helper.
   */
  public override fun getDevServerHelper(): g_2? = null

  @JvmField public val a: DefaultJSExceptionHandler = DefaultJSExceptionHandler()

  /**
   * Final, so subclasses cannot change this: every exception goes to a.
   */
  public final override fun handleException(e: Exception): Unit = a.handleException(e)

  public override fun openInspector(): Unit {}
  public override fun closeInspector(): Unit {}
}
