/*
 * Runs one of many small callbacks from a single function object, chosen by the integer kind. Each
 * branch casts the two captured values, and often the call argument, to the types that branch
 * expects, then does one action: registering or removing an item, placing a layer, completing a
 * future, closing a channel, building descriptors or setting navigation options. Several branches
 * add a value to a holder's collection and return a DisposableResult carrying a tag and the same
 * pair. No state is kept beyond the two captured values; branches only change the objects they
 * were given.
 */
package app.lambdas

import android.graphics.Typeface
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import androidx.concurrent.futures.CallbackToFutureAdapter
import animation.AnimateScope
import animation.Animation
import animation.AnimationConfig
import animation.AnimationHolder
import animation.AnimationValues
import animation.TransitionAnimationState
import animation.TransitionHolder
import animation.TransitionRef
import animation.TransitionSegment
import cache.FontCallbacks
import channels.ChannelResult
import channels.CompletableState
import collection.ObjectMap
import coroutines.CompletedExceptionally
import coroutines.CoroutineResumer
import coroutines.Incomplete
import coroutines.Job
import coroutines.unboxState
import datastore.Message
import datastore.MessageLocked
import descriptors.BuiltDescriptor
import descriptors.Descriptor
import descriptors.SerialBuilder
import descriptors.StructureKinds
import dispatch.RenderHost
import font.FontBundle
import font.FontFamilyRef
import font.FontFamilyResolver
import font.FontFileRef
import font.FontLoader
import font.FontRequest
import font.FontResult
import gestures.Animator
import graphics.BlockLayerNode
import graphics.GraphicsLayerNode
import app.keyinput.ComposeUtils
import app.keyinput.KeyEventWrapper
import layout.Placeable
import layout.PlacementScope
import lazylayout.LazyItemHandle
import lazylayout.LazyItemState
import navhost.Callback
import navhost.Listener
import navigation.BackStackEntry
import navigation.NavEntry
import navigation.NavGraph
import navigation.NavGraphLookup
import navigation.NavOptionsBuilder
import navigation.NavigatorState
import node.NodeCoordinates
import node.Owner
import popup.PopupLayout
import popup.PopupResult
import popup.PositionProvider
import runtime.Holder
import runtime.Item
import runtime.ReadRecorder
import runtime.Recomposer
import runtime.RecomposerState
import runtime.StateHolder
import selection.TextEditor
import semantics.AccessibilityAction
import semantics.SemanticsActions
import semantics.SemanticsBuilder
import semantics.SemanticsConfiguration
import semantics.SemanticsProperties
import state.Snapshot
import sync.LazyItemProvider
import tasks.DispatchTask
import text.AnnotatedText
import textfield.AnnotatedTextCallback
import textfield.ChannelOwner
import textfield.SelectionMode
import textfield.TextFieldManager
import textfield.TextLayoutState
import touch.TouchHolder
import touch.TouchState
import ui.Modifier
import viewinterop.InteropViewHolder
import viewinterop.OwnerHolder
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Single-argument lambda shared by many call sites: [kind] selects the body that runs,
// [first] and [second] hold the values it captured.
class MultiLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Chooses kind 20 and stores the state holder as first and the callback as second; the
     * callback must actually be a Lambda instance or the cast fails.
     */
    constructor(onChange: (Any?) -> Any?, state: StateHolder) : this(20, state, onChange as Lambda<*>)

     /**
      * Dispatches on kind; every kind not listed, 29 and above included, falls through to the
      * transition-animation branch at the end.
      */
     override fun invoke(argument: Any?): Any? {
         when
         (kind) {
             // Kind 25 adds the animation to the holder, sets the running flag and returns a
             // DisposableResult tagged 5 with the same holder and animation.
             25 -> {
                 val holder = this.first as AnimationHolder
                 val animation = this.second as Animation
                 holder.animations.add(animation)
                 holder.isRunning.value = true
                 return DisposableResult(5, holder, animation)
             }
             // Kind 22 places the captured placeable at offset (0, 0), applying the graphics
             // node's layer block.
             22 -> {
                 (argument as PlacementScope).placeWithLayer(this.first as Placeable, 0, 0, layerBlock = (this.second as GraphicsLayerNode).layerBlock)
                 return Unit
             }
             // Kind 21 does the same as kind 22, but takes the layer block from a BlockLayerNode.
             21 -> {
                 (argument as PlacementScope).placeWithLayer(this.first as Placeable, 0, 0, layerBlock = (this.second as BlockLayerNode).layerBlock)
                 return Unit
             }
             // Kind 18 passes a job's completion to a future completer: a CancellationException
             // cancels the future, any other throwable fails it, and null means the job finished
             // normally.
             18 -> {
                 val cause = argument as Throwable?
                 val completer = this.first as CallbackToFutureAdapter.Completer<Any?>
                 if (cause != null) {
                     if (cause is CancellationException) {
                         // The flag is set before the attempt, whether or not it succeeds; the
                         // references are cleared only when the delegate accepts the change, so an
                         // already-finished future keeps them.
                         completer.attemptedSetting = true
                         val future = completer.future
                         if (future != null && future.delegate.cancel(true)) {
                             completer.tag = null
                             completer.future = null
                             completer.cancellationFuture = null
                         }
                     } else {
                         completer.attemptedSetting = true
                         val future = completer.future
                         if (future != null && future.delegate.setException(cause)) {
                             completer.tag = null
                             completer.future = null
                             completer.cancellationFuture = null
                         }
                     }
                 } else {
                     // With no cause the job should be final; an Incomplete state throws and an
                     // exceptional state rethrows its cause instead of failing the future.
                     val state = (this.second as Job).currentState()
                     if (state is Incomplete) {
                         throw IllegalStateException("This job has not completed yet")
                     }
                     if (state is CompletedExceptionally) {
                         throw state.cause
                     }
                     // Converts the job's stored state into the plain result value that the future
                     // is completed with.
                     val value = unboxState(state)
                     completer.attemptedSetting = true
                     val future = completer.future
                     if (future != null && future.delegate.set(value)) {
                         completer.tag = null
                         completer.future = null
                         completer.cancellationFuture = null
                     }
                 }
                 return Unit
             }
             // Kind 6 turns absolute animation values into scroll deltas: if the previous value
             // was 10 and the current one is 25, it scrolls by 15 and stores 25.
             6 -> {
                 val values = argument as AnimationValues
                 val scroller = this.first as Animator
                 val floatValue = (values.currentValue() as Number).toFloat()
                 val previous = this.second as Ref.FloatRef
                 scroller.scrollBy(floatValue - previous.element)
                 previous.element = (values.currentValue() as Number).toFloat()
                 return Unit
             }
             // Kind 20 ignores a snapshot equal to the stored one; for a new snapshot it stores it
             // before calling the callback, so the callback already sees the new value.
             20 -> {
                 val snapshot = argument as Snapshot
                 val state = this.first as StateHolder
                 if (state.value != snapshot) {
                     state.value = snapshot
                     (this.second as (Any?) -> Any?).invoke(snapshot)
                 }
                 return Unit
             }
             // Kind 24 runs the first callback with the cause, closes the channel with that cause,
             // then empties whatever is still queued.
             24 -> {
                 val cause = argument as Throwable?
                 (this.first as (Throwable?) -> Any?).invoke(cause)
                 val channel = (this.second as ChannelOwner).channel as CompletableState
                 channel.closeWith(cause, false)
                 // Fails every update still waiting in the channel.
                 var drained: Unit?
                 do {
                     // The loop stops on the first tryReceive that yields no element.
                     val element = ChannelResult.getOrNull(channel.tryReceive())
                     if (element == null) {
                         drained = null
                     } else {
                         val message = element as Message
                         // Only locked messages have an acknowledgement to fail; other message
                         // types are dropped without action.
                         if (message is MessageLocked) {
                             val ack = message.ack
                             // A null cause means a normal close, so a cancellation error is
                             // created to fail the pending update.
                             val error =
                                 cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                             ack.makeCompleting(CompletedExceptionally(error, false))
                         }
                         drained = Unit
                     }
                 } while (drained != null)
                 return Unit
             }
             // Kind 1 builds a typeface from the request: a null family or a FontFamilyRef gives
             // the default typeface for the weight and style, and a FontFileRef gives a named one.
             1 -> {
                 val loader = this.first as FontLoader
                 val request = this.second as FontRequest
                 val resolver = loader.platformAdapter.platformResolver as FontFamilyResolver
                 val fontStyle = request.fontStyle
                 val fontWeight = request.fontWeight
                 val fontFamily = request.fontFamily
                 val typeface: Typeface
                 if (fontFamily == null || fontFamily is FontFamilyRef) {
                     typeface = resolver.createDefault(fontWeight, fontStyle)
                 } else if (fontFamily is FontFileRef) {
                     typeface = resolver.createNamed(fontFamily, fontWeight, fontStyle)
                 } else {
                     // Any other family type cannot be resolved here.
                     throw IllegalStateException("Could not load font")
                 }
                 return FontResult(typeface)
             }
             // Kind 3 consumes the event only while text is in selection mode, the key code is 4
             // (Android's back key) and the event type is 1; it then clears the selection and
             // returns true, otherwise false.
             3 -> {
                 val keyEvent: KeyEvent = (argument as KeyEventWrapper).nativeKeyEvent
                 if ((this.first as TextLayoutState).handleState() == SelectionMode.Selection && keyEvent.keyCode == 4 && ComposeUtils.keyEventType(
                         keyEvent
                     ) == 1
                 ) {
                     (this.second as TextEditor).deselect(null)
                     return true
                 }
                 return false
             }
             // Kind 17 stores the new position provider before recomputing, so the update uses it.
             17 -> {
                 val popup = this.first as PopupLayout
                 popup.positionProvider = this.second as PositionProvider
                 popup.updatePosition()
                 return PopupResult()
             }
             // Kind 0 appends the entry to the holder's entries and returns a DisposableResult
             // tagged 0 with the holder and entry.
             0 -> {
                 val holder = this.first as ObjectHolder
                 val entries = (holder as ObjectHolderImpl).entries
                 val entry = this.second as HolderEntry
                 entries.add(entry)
                 return DisposableResult(
                     0,
                     holder,
                     entry
                 )
             }
             // Kind 9 removes the resumer from the waiter list under the provider's lock; removing
             // an absent resumer changes nothing.
             9 -> {
                 val provider = this.first as LazyItemProvider
                 synchronized(
                     provider.lock as Any
                 ) {
                     (provider.waiters as ArrayList<Any?>).remove(this.second as CoroutineResumer)
                 }
                 return Unit
             }
             // Kind 2 updates the cache under the bundle's lock: a cacheable result is stored
             // under its request, and a non-cacheable one removes any entry for that request.
             2 -> {
                 val result = argument as FontResult
                 val bundle = this.first as FontBundle
                 val request = this.second as FontRequest
                 synchronized(
                     bundle.lock as Any
                 ) {
                     if (result.cacheable) {
                         (bundle.cache as FontCallbacks).put(request, result)
                     } else {
                         (bundle.cache as FontCallbacks).remove(request)
                     }
                 }
                 return Unit
             }
             // Kind 7 removes the task from the handler's queue if it has not run yet.
             7 -> {
                 (this.first as RenderHost).handler.removeCallbacks(this.second as DispatchTask)
                 return Unit
             }
             // Kind 19 adds one object descriptor per enum entry, named prefix dot entry name;
             // prefix "Color" with entry RED gives "Color.RED", and a null prefix gives
             // "null.RED".
             19 -> {
                 val builder = argument as SerialBuilder
                 val enumEntries = (this.first as EnumSerializer).values
                 val string = this.second as String?
                 for (entry in enumEntries) {
                     val entryName = string + "." + entry.name
                     val kind = StructureKinds.OBJECT
                     val typeParameters = arrayOf<Descriptor>()
                     if (entryName.isBlank()) {
                         throw IllegalArgumentException("Blank serial names are prohibited")
                     }
                     if (kind == StructureKinds.CLASS) {
                         throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                     }
                     // Each entry gets a new empty builder, so its descriptor is built with zero
                     // elements.
                     val entryBuilder = SerialBuilder(entryName)
                     val descriptor = BuiltDescriptor(
                         entryName,
                         kind,
                         entryBuilder.elementNames.size,
                         typeParameters.toList(),
                         entryBuilder
                     )
                     builder.addElement(entry.name, descriptor)
                 }
                 return Unit
             }
             // Kind 10 finishes recomposer shutdown under its lock, storing the close cause and
             // moving the state to ShutDown.
             10 -> {
                 val cause = argument as Throwable?
                 val recomposer = this.first as Recomposer
                 val closeCause = this.second as Throwable?
                 synchronized(
                     recomposer.lock
                 ) {
                     // A completion cause is attached to the close cause as suppressed only when
                     // both exist and the completion cause is not a cancellation.
                     if (closeCause != null && cause != null) {
                         val suppressed: Throwable? = if (cause !is CancellationException) cause else null
                         if (suppressed != null) {
                             closeCause.addSuppressed(suppressed)
                         }
                     }
                     recomposer.closeCause = closeCause
                     recomposer.state.updateState(null, RecomposerState.ShutDown)
                 }
                 return Unit
             }
             // Kind 26 passes the current value, and the velocity converted from vector form, to
             // the two-argument callback.
             26 -> {
                 val scope = argument as AnimateScope
                 (this.first as (Any?, Any?) -> Any?).invoke(
                     scope.valueState.value,
                     (this.second as TransitionRef).convertFromVector.invoke(
                         scope.velocityVector
                     )
                 )
                 return Unit
             }
             // Kind 27 adds the child transition to the parent's list and returns a
             // DisposableResult tagged 6 with both.
             27 -> {
                 val transition = this.first as TransitionHolder
                 val child = this.second as TransitionHolder
                 transition.transitions.add(child)
                 return DisposableResult(6, transition, child)
             }
             // Kind 28 adds nothing to the holder; it only returns the pair in a DisposableResult
             // tagged 7.
             28 -> {
                 val transition = this.first as TransitionHolder
                 val segment = this.second as TransitionSegment
                 return DisposableResult(7, transition, segment)
             }
             // Kind 11 always records the read, and adds the value to the set only when a set was
             // captured.
             11 -> {
                 (this.first as ReadRecorder).recordRead(argument)
                 (this.second as ObjectMap?)?.add(argument)
                 return Unit
             }
             // Kind 16 observes the entry's lifecycle with a Callback built from the entry list,
             // and returns the entry and observer in a DisposableResult tagged 2.
             16 -> {
                 val entries = this.second as List<*>
                 val entry = this.first as NavEntry
                 val callback = Callback(0, entries, entry)
                 entry.lifecycle.addObserver(callback)
                 return DisposableResult(2, entry, callback)
             }
             // Kind 13 keeps the incoming modifier first and chains the captured one after it
             // before setting the result.
             13 -> {
                 val modifier = argument as Modifier
                 (this.first as NodeCoordinates).setModifier(modifier.then(this.second as Modifier))
                 return Unit
             }
             // Kind 15 only packages the listener and entry in a DisposableResult tagged 1.
             15 -> {
                 val listener = this.first as Listener
                 val entry = this.second as NavEntry
                 return DisposableResult(1, listener, entry)
             }
             // Kind 4 sets the Text property to a one-element list holding the text, and sets the
             // SetText action to a callback tied to the field manager, with a null label.
             4 -> {
                 val receiver = argument as SemanticsBuilder
                 val text = this.first as AnnotatedText
                 val configuration = receiver as SemanticsConfiguration
                 configuration.set(SemanticsProperties.Text, listOf(text))
                 val callback = AnnotatedTextCallback(this.second as TextFieldManager, 1)
                 configuration.set(SemanticsActions.SetText, AccessibilityAction(null, callback))
                 return Unit
             }
             // Kind 23 forwards every event to the touch handler; only on ACTION_DOWN (0) does it
             // also record 2 when the handler returned true, or 3 when it returned false.
             23 -> {
                 val event = argument as MotionEvent
                 val touchState = this.second as TouchState
                 if (event.actionMasked == 0) {
                     val holder = this.first as TouchHolder
                     holder.dispatchResult = if (!(touchState.onTouchEvent.invoke(event) as Boolean)) 3 else 2
                 } else {
                     touchState.onTouchEvent.invoke(event)
                 }
                 return Unit
             }
             // Kind 5 wraps the item state, animation config and callback in a new handle.
             5 -> {
                 val state = argument as LazyItemState
                 return LazyItemHandle(state, this.first as AnimationConfig, this.second as (Any?) -> Any?)
             }
             // Kind 8 removes the item under the holder's lock and resets the counter to 0 once no
             // awaiters remain.
             8 -> {
                 val holder = this.first as Holder
                 val item = this.second as Item
                 synchronized(
                     holder.lock
                 ) {
                     val awaiters = holder.awaiters
                     awaiters.remove(item)
                     if (holder.awaiters.isEmpty()) {
                         holder.awaiterCount.set(0)
                     }
                 }
                 return Unit
             }
             // Kind 12 sets both transition animations to 0 and, only for graph destinations, may
             // add pop-up options.
             12 -> {
                 val builder = argument as NavOptionsBuilder
                 val navigatorState = this.second as NavigatorState
                 val options = builder.options
                 options.enterAnim = 0
                 options.exitAnim = 0
                 val destination = this.first as BackStackEntry
                 if (destination is NavGraph) {
                     // Pops up to the start destination unless the current parent is already in this graph.
                     val iterator = generateSequence<BackStackEntry>(destination) { it.parent }.iterator()
                     do {
                         if (!iterator.hasNext()) {
                             // This is reached only after the whole chain has been walked without
                             // a match: pop back to the start destination, keep it on the stack
                             // and save state.
                             builder.popUpToId = NavGraphLookup.findStartDestination(navigatorState.graph()).id
                             builder.inclusive = false
                             builder.saveState = true
                             break
                         }
                         val parent = iterator.next()
                         val current = navigatorState.currentDestination()
                     } while (parent != current?.parent)
                 }
                 return Unit
             }
             // Kind 14 makes an extra call only for an AndroidComposeView owner.
             14 -> {
                 val owner = argument as Owner
                 val holder: InteropViewHolder = this.first as OwnerHolder
                 val view = owner as? AndroidComposeView
                 if (view != null) {
                     view.v(androidx.compose.ui.platform.q_2(0, view, holder))
                 }
                 (this.second as Ref.ObjectRef<Any?>).element = holder.view
                 holder.view = null
                 return Unit
             }
             else -> {
                 // The default branch adds the animation state to the transition and returns a
                 // DisposableResult tagged 8 with both.
                 val transition = this.first as TransitionHolder
                 val animation = this.second as TransitionAnimationState
                 transition.animations.add(animation)
                 return DisposableResult(8, transition, animation)
             }
         }
     }

}
