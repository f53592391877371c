/*
 * Copies a gesture handler's pointer count, tag, state and pointer type once, at construction, and
 * writes them into a map under fixed keys. Later changes to the handler are not reflected.
 */
package app.gesture

import com.facebook.react.bridge.WritableMap
import handler.GestureHandler

abstract class GestureHandlerData(handler: GestureHandler<*>) {
  val numberOfPointers = handler.numberOfPointers
  val handlerTag = handler.tag
  val state = handler.state
  val pointerType = handler.pointerType

  open fun writeTo(data: WritableMap) {
    data.putInt("numberOfPointers", numberOfPointers)
    data.putInt("handlerTag", handlerTag)
    data.putInt("state", state)
    data.putInt("pointerType", pointerType)
  }
}
