package com.facebook.react.devsupport

import com.facebook.react.bridge.DefaultJSExceptionHandler
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.modules.debug.interfaces.DeveloperSettings

public open class ReleaseDevSupportManager : DevSupportManager {
  /**
   * Null by default; PerftestDevSupportManager supplies real settings.
   */
  public override fun getDevSettings(): DeveloperSettings? = null

  /**
   * One handler per manager, exposed to Java as a plain field through JvmField.
   */
  @JvmField public val defaultJSExceptionHandler: DefaultJSExceptionHandler = DefaultJSExceptionHandler()

  /**
   * Final, so subclasses cannot change this: every exception goes to defaultJSExceptionHandler.
   */
  public final override fun handleException(e: Exception): Unit = defaultJSExceptionHandler.handleException(e)

  /**
   * Starting and stopping the inspector both do nothing here.
   */
  public override fun startInspector(): Unit {}
  public override fun stopInspector(): Unit {}
}
