/*
 * Static helpers in the companion of an abstract key lookup, covering unrelated jobs: functions
 * that drive a J.m_2 composer through numbered groups and change masks, coroutine glue for a Play
 * services Task and for building continuations, recursive deletion with okio, React Native event
 * dispatch and native library loading, Android view lookups and coordinates, and reading a
 * metadata table from a mapped font file. The only state kept between calls is mapBufferLoaded,
 * which loadMapBufferLibrary reads and sets. hostContent calls itemsWithTransitions and awaitTask
 * calls interceptContinuation; the other helpers stand alone and need no call order.
 */
package app.keyinput

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Trace
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.D_2
import androidx.compose.ui.platform.S_2
import androidx.compose.ui.platform.z0_2
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.infer.annotation.Assertions
import com.facebook.react.uimanager.RootView
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.soloader.SoLoader
import com.google.android.gms.tasks.Task
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import okio.FileSystem
import okio.Path

/**
 * Subclasses implement contains and get for the same p0.g_2 key type; the companion below holds
 * the static helpers.
 */
abstract class ComposeUtils {
    abstract fun contains(local: p0.g_2): Boolean

    abstract fun get(local: p0.g_2): Any?

    companion object {
        // Set to true by the first loadMapBufferLibrary call and never reset; @Volatile makes that
        // write visible to other threads.
        @Volatile
        @JvmField
        var mapBufferLoaded: Boolean = false

        /** Composes the remembered items, each wrapped in its own transition. */
        @JvmStatic
        fun itemsWithTransitions(modifier: V.l_2, composer: J.m_2, changed: Int) {
            // content is the fixed E.o_2.a rather than a parameter, but it still fills the third
            // change-mask slot.
            val content = E.o_2.a
            val impl = composer as J.q_2
            impl.T(2036134589)
            var dirty: Int
            // changed holds three bits per slot: 0xe for the first slot (checked here against
            // null), 0x70 for modifier and 0x380 for content. A slot whose bits are zero is tested
            // with e(), adding 4/32/256 when it returns true and 2/16/128 otherwise; e.g. changed
            // 0 with only modifier reported true gives 2 or 32 or 128 = 162.
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.e(null)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (impl.e(modifier)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (impl.e(content)) 256 else 128
            }
            // 0x2db keeps bits from all three slots plus bit 0; the result 146 (2+16+128) is
            // reached only when every slot holds its false-branch value and no other masked bit is
            // set, and only then, with y() true, does the body reduce to L().
            if ((dirty and 0x2db) == 146 && impl.y()) {
                impl.L()
            } else {
                impl.S(-492369756)
                // When H() returns the marker J.l_2.a, a new E.P_2 with a fresh Any in a and an
                // empty list in b is built and passed to b0.
                var remembered = impl.H()
                if (remembered === J.l_2.a) {
                    val created = E.P_2()
                    remembered = created
                    created.a = Any()
                    created.b = ArrayList<Any?>()
                    impl.b0(remembered)
                }
                impl.q(false)
                val state = remembered as E.P_2
                val current = state.a
                val items = state.b
                // A non-null state.a triggers a rebuild of items; a is cleared first, so the
                // rebuild runs only on a pass that finds it set.
                if (current != null) {
                    state.a = null
                    val keys = ArrayList<Any?>(i7.p_2.R(items, 10))
                    val size = items.size
                    for (index in 0 until size) {
                        keys.add(null)
                    }
                    val keyList = i7.n_2.C0(keys)
                    if (!keyList.contains(null)) {
                        keyList.add(null)
                    }
                    // items is emptied and refilled with one E.O_2 per element of
                    // i7.n_2.f0(keyList), each holding a lambda from R.c_2.b that captures keyList
                    // and state.
                    items.clear()
                    for (key in i7.n_2.f0(keyList)) {
                        if (key != null) {
                            throw ClassCastException()
                        }
                        items.add(E.O_2(R.c_2.b(impl, -94104314, C.G0_2(2, keyList, state))))
                    }
                }
                impl.S(733328855)
                val measurePolicy = x.n_2.c(V.a_2.a, false, impl)
                impl.S(-1323940314)
                val density = impl.j(S_2.e) as J0.b_2
                val layoutDirection = impl.j(S_2.k) as J0.j_2
                val viewConfiguration = impl.j(S_2.o) as z0_2
                val constructor = q0.i_2.b
                val materialized = D7.g_2.x(modifier)
                impl.V()
                // When impl.O is true, k() receives the constructor q0.i_2.b; otherwise e0() runs
                // instead.
                if (impl.O) {
                    impl.k(constructor)
                } else {
                    impl.e0()
                }
                impl.x = false
                // measurePolicy, density and layoutDirection are each passed to J.e_2.N with their
                // own q0.i_2 value, then the materialized modifier and viewConfiguration go
                // through n3.e_2.l.
                J.e_2.N(impl, measurePolicy, q0.i_2.e)
                J.e_2.N(impl, density, q0.i_2.d)
                J.e_2.N(impl, layoutDirection, q0.i_2.f)
                n3.e_2.l(0, materialized, n3.e_2.g(impl, viewConfiguration, q0.i_2.g, impl), impl, 2058660585)
                impl.S(-2137368960)
                impl.S(-1788016521)
                // A null from w() is an error here; otherwise bit 1 is set in the scope's a field
                // and the scope is kept in state.c.
                val scope = impl.w() ?: throw IllegalStateException("no recompose scope found")
                scope.a = scope.a or 1
                state.c = scope
                val count = items.size
                // count is taken before the loop, and each item's transition is invoked between
                // P(-208579897, null) and q(false), with a lambda built from dirty and the
                // argument 6.
                for (index in 0 until count) {
                    val item = items[index] as E.O_2
                    val transition = item.a
                    impl.P(-208579897, null)
                    transition.invoke(R.c_2.b(impl, 2041982076, E.H0_2(dirty)), impl, 6)
                    impl.q(false)
                }
                n3.e_2.o(impl, false, false, false, true)
                impl.q(false)
                impl.q(false)
            }
            // When s() returns null the function ends; otherwise the scope's d is set from C.a_2
            // with the original modifier and changed, not dirty.
            val endScope = impl.s() ?: return
            endScope.d = C.a_2(modifier, changed)
        }

        /** Packs [high] into the upper and [low] into the lower 32 bits of a long. */
        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            // The mask keeps a negative low from sign-extending into the upper half: packInts(1,
            // -1) gives 0x1FFFFFFFF, while without it the result would be -1.
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        @JvmStatic
        fun hostContent(hostState: E.L0_2, modifier: V.l_2, content: Function3<*, *, *, *>, composer: J.m_2, changed: Int) {
            val currentData = hostState.a
            val impl = composer as J.q_2
            impl.T(431012348)
            // 0x1b0 fills both bits of the modifier and content slots, so only hostState is tested
            // with e(). Masked by 0x2db those forced bits leave 144, so the test below equals 146
            // only when the first slot holds 2.
            val dirty = (if ((changed and 0xe) == 0) (if (impl.e(hostState)) 4 else 2) or changed else changed) or 0x1b0
            var hostedContent: Function3<*, *, *, *> = content
            val usedModifier: V.l_2
            if ((dirty and 0x2db) == 146 && impl.y()) {
                impl.L()
                usedModifier = modifier
            } else {
                // On this path hostedContent becomes E.o_2.a and usedModifier becomes V.i_2.a, and
                // these are what the restart lambda at the end receives.
                hostedContent = E.o_2.a
                if (currentData.value != null) {
                    throw ClassCastException()
                }
                val accessibilityManager = impl.j(S_2.a) as androidx.compose.ui.platform.e_2
                J.e_2.d(impl, null, E.I0_2(accessibilityManager, null))
                if (currentData.value != null) {
                    throw ClassCastException()
                }
                val defaultModifier = V.i_2.a
                // dirty and 0x3f0 keeps only the modifier and content slot bits, which sit at the
                // same positions (0x70 and 0x380) in itemsWithTransitions's changed, and clears
                // the first slot so it is tested there with e().
                itemsWithTransitions(defaultModifier, impl, dirty and 0x3f0)
                usedModifier = defaultModifier
            }
            val scope = impl.s() ?: return
            // E.g_2 captures hostState, the modifier and content actually used, the original
            // changed and the constant 1.
            scope.d = E.g_2(hostState, usedModifier, hostedContent, changed, 1)
        }

        /** Returns the task's result at once if it is complete, otherwise suspends until it completes. */
        @JvmStatic
        fun awaitTask(task: Task<*>, continuation: n7.c_2): Any? {
            // A completed task is settled without suspending, in this order: a stored exception is
            // rethrown, then a cancelled task becomes CancellationException, else its result is
            // returned.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // An incomplete task goes through F7.h with the intercepted continuation; s() is
            // called on it before P7.b_2 is attached as the completion listener with P7.a_2.a, and
            // the value of r() is returned.
            val cancellable = F7.h(1, interceptContinuation(continuation))
            cancellable.s()
            val listener = P7.b_2(cancellable)
            task.addOnCompleteListener(P7.a_2.a, listener)
            return cancellable.r()
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // Only the upper bound is checked, and it is inclusive: toIndex 5 with size 5 passes,
            // 6 throws; negative values are not rejected.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun createContinuation(receiver: Continuation<*>, completion: Continuation<*>, block: Function2<*, *, *>): Continuation<*> {
            // A block that is an n7.a_2 creates its own continuation from receiver and completion.
            // Other blocks are wrapped: in m7.b_2 when completion's context is the
            // EmptyCoroutineContext object itself, otherwise in m7.c_2 together with that context.
            if (block is n7.a_2) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            if (context === EmptyCoroutineContext) {
                return m7.b_2(completion, receiver, block)
            }
            return m7.c_2(completion, context, block, receiver)
        }

        /** Deletes everything below [path]; the first failure is thrown after all children were tried. */
        @JvmStatic
        fun deleteChildren(fileSystem: FileSystem, path: Path) {
            val children: List<Path>
            try {
                // A path that is not there counts as already empty: FileNotFoundException from
                // list ends the call without error.
                children = fileSystem.list(path)
            } catch (e: FileNotFoundException) {
                return
            }
            var firstError: IOException? = null
            for (child in children) {
                try {
                    // A directory is emptied by recursion before delete is called on it; e.g. for
                    // a/b/c.txt with path a, c.txt is deleted first, then b.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteChildren(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    // Only the first IOException is kept, whether it came from metadata, delete or
                    // a recursive call; later children are still tried and later errors are
                    // dropped.
                    if (firstError == null) {
                        firstError = e
                    }
                }
            }
            if (firstError != null) {
                throw firstError
            }
        }

        @JvmStatic
        fun sendEvent(context: ReactApplicationContext, event: com.facebook.react.uimanager.events.Event<*>) {
            try {
                // The !! turns a missing module into a NullPointerException, which the catch, like
                // any other NullPointerException from dispatching, rethrows as a plain Exception
                // with it as the cause.
                val nativeModule: NativeModule? = context.getNativeModule(UIManagerModule::class.java)
                (nativeModule!! as UIManagerModule).eventDispatcher.dispatchEvent(event)
            } catch (e: NullPointerException) {
                throw Exception("Couldn't get an instance of UIManagerModule. Gesture Handler is unable to send an event.", e)
            }
        }

        @JvmStatic
        fun joinWithCommas(list: List<*>): String {
            val builder = StringBuilder()
            builder.append("")
            val size = list.size
            var count = 0
            // A comma goes before every element but the first, with no spaces: [1, null, "a"]
            // gives 1,null,a, since StringBuilder appends null as the text null; an empty list
            // gives an empty string.
            for (index in 0 until size) {
                val element = list[index]
                if (++count > 1) {
                    builder.append(",")
                }
                if (element == null || element is CharSequence) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        /** Looks for a view with [id] below each direct child of [view]. */
        @JvmStatic
        fun findViewInChildren(id: Int, view: View?): View? {
            // A null view, or one that is not a ViewGroup, gives null. The view itself is never
            // matched, but each child can be, because findViewById also checks the child itself;
            // the first child in order with a match wins.
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                val found = view.getChildAt(index).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        /** Returns 0 for normal, 1 for bold, 2 for italic and 3 for bold italic. */
        @JvmStatic
        fun typefaceStyle(fontWeight: B0.l_2, style: Int): Int {
            // fontWeight.a(B0.l_2.c) at zero or above counts as bold, and only style 1 counts as
            // italic; e.g. a weight for which a returns 0, with style 1, gives 3.
            val isBold = fontWeight.a(B0.l_2.c) >= 0
            val isItalic = style == 1
            if (isItalic && isBold) {
                return 3
            }
            if (isBold) {
                return 1
            }
            if (isItalic) {
                return 2
            }
            return 0
        }

        /** Walks up the parents of [view] until one of type [RootView] is found. */
        @JvmStatic
        fun findAncestorView(view: View): RootView? {
            // The search starts at view itself, so a view that already is a RootView is returned
            // unchanged. Reaching a view with no parent gives null.
            var current = view
            while (current !is RootView) {
                val parent = current.parent ?: return null
                // Every parent on the way up must be a View; the assertion runs before the cast.
                Assertions.assertCondition(parent is View)
                current = parent as View
            }
            return current as RootView
        }

        /** Maps a key down action to 2, a key up action to 1 and anything else to 0. */
        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            // KeyEvent uses 0 for ACTION_DOWN and 1 for ACTION_UP, so this mapping reverses those
            // numbers; other actions, such as ACTION_MULTIPLE, give 0.
            val action = event.action
            if (action != 0) {
                if (action != 1) {
                    return 0
                }
                return 1
            }
            return 2
        }

        /** Location of [view] in its window, relative to the visible display frame. */
        @JvmStatic
        fun locationInWindow(view: View): Point {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val frame = Rect()
            view.getWindowVisibleDisplayFrame(frame)
            // Both coordinates are shifted by the frame's top-left corner; e.g. a window location
            // of (40, 300) with a frame starting at (0, 80) gives (40, 220).
            location[0] -= frame.left
            location[1] -= frame.top
            return Point(location[0], location[1])
        }

        @JvmStatic
        fun interceptContinuation(continuation: Continuation<*>): Continuation<*> {
            // Only an n7.c_2 is asked for intercepted(); any other continuation, or a null from
            // intercepted(), is returned unchanged.
            val impl = if (continuation is n7.c_2) continuation else null
            if (impl != null) {
                val intercepted = impl.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        /** Reads the metadata table from a font file's table directory. */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): u1.b_2 {
            // duplicate() has its own position and byte order, so the seeking and the switch to
            // little-endian below leave the caller's buffer as it was.
            val data = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            // The table directory starts with a 4-byte version and then the 16-bit table count,
            // read as unsigned; more than 100 tables is rejected as unreadable.
            data.position(data.position() + 4)
            val tableCount = data.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips the last 6 header bytes, leaving the position on the first 16-byte table
            // record.
            data.position(data.position() + 6)
            var entryIndex = 0
            var tableIndex = 0
            var metaOffset: Long
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L
                    break
                }
                // Each record is read as tag, checksum (skipped), offset as an unsigned int and
                // length (skipped). The loop stops at the first record whose tag equals the
                // constant, or sets metaOffset to -1 after tableCount records.
                val tag = data.int
                data.position(data.position() + 4)
                metaOffset = data.int.toLong() and 0xffffffffL
                data.position(data.position() + 4)
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                // The skip runs from the current position to the table's absolute offset; after
                // it, 12 more bytes are passed over before the 32-bit entry count.
                val skip = (metaOffset - data.position()).toInt()
                data.position(data.position() + skip)
                data.position(data.position() + 12)
                val entryCount = data.int.toLong() and 0xffffffffL
                // Each entry is three big-endian ints: tag, offset from the table start, and
                // length; an entry whose tag is neither of the two accepted constants is skipped.
                while (entryIndex < entryCount) {
                    val tag = data.int
                    val offset = data.int.toLong() and 0xffffffffL
                    // length of the entry, not needed
                    data.int
                    if (1164798569 != tag && 1701669481 != tag) {
                        entryIndex++
                        continue
                    }
                    // The matching entry is then read little-endian: the int at its start is added
                    // to reach tablePosition, and the int there is subtracted to reach
                    // vtablePosition, whose first short goes into c. E.g. an entry at 1000 holding
                    // 12 gives 1012; an 8 stored there gives 1004.
                    data.position((offset + metaOffset).toInt())
                    val metadata = u1.b_2()
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = data.getInt(data.position())
                    val tablePosition = data.position() + rootOffset
                    metadata.d = data
                    metadata.a = tablePosition
                    val vtablePosition = tablePosition - data.getInt(tablePosition)
                    metadata.b = vtablePosition
                    metadata.c = (metadata.d as ByteBuffer).getShort(vtablePosition).toInt()
                    return metadata
                }
            }
            // Reached when no table record matched or no entry carried an accepted tag.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun rememberListState(composer: J.m_2): y.N_2 {
            val initial: Int = 0
            val impl = composer as J.q_2
            impl.S(1470655220)
            val inputs = arrayOfNulls<Any>(0)
            val saver = y.N_2.t
            impl.S(511388516)
            // initial is always 0, so e() is called twice with the same value; a new y.w_2(0, 2)
            // goes to b0 when either call returns true or when H() gives J.l_2.a.
            val changed = impl.e(initial) or impl.e(initial)
            var remembered = impl.H()
            if (changed || remembered === J.l_2.a) {
                remembered = y.w_2(0, 2)
                impl.b0(remembered)
            }
            impl.q(false)
            // Y7.b_2.D gets an empty input array, y.N_2.t, the remembered object as a Function0
            // and the flags 72 and 4; its result is returned as y.N_2.
            val state = Y7.b_2.D(inputs, saver, remembered as Function0<*>, impl, 72, 4) as y.N_2
            impl.q(false)
            return state
        }

        /**
         * Extends the laid out interval step by step in [direction] and calls [block] after each step
         * until it returns a result or the layout cannot grow any further.
         */
        @JvmStatic
        fun searchBeyondBounds(focusNode: Y.h, direction: Int, block: (Any?) -> Any?): Any? {
            val layout = focusNode.h
            var result: Any? = null
            if (layout != null) {
                // Incoming directions are mapped before use: 1 and 2 swap, 3 to 6 stay the same
                // and any other value throws; e.g. direction 1 becomes 2 and so grows the end
                // below.
                val layoutDirection = when (direction) {
                    5 -> 5
                    6 -> 6
                    3 -> 3
                    4 -> 4
                    1 -> 2
                    2 -> 1
                    else -> throw IllegalStateException("Unsupported direction for beyond bounds layout")
                }
                val current = Ref.ObjectRef<Any?>()
                val intervals = layout.b.a
                val state = layout.a
                val scrollPosition = state.a
                val remeasurement = state.l
                // The starting interval runs from scrollPosition.g() to b of the last element of
                // state.d().d(); it is passed to intervals.b and becomes current.
                val firstIndex = scrollPosition.g()
                val lastIndex = (i7.n_2.n0(state.d().d()) as y.G).b
                val initial = y.i_2(firstIndex, lastIndex)
                intervals.b(initial)
                current.element = initial
                // The loop runs while block has returned null and layout.c accepts the current
                // interval and direction.
                while (result == null && layout.c(current.element as y.i_2, layoutDirection)) {
                    val interval = current.element as y.i_2
                    val orientation = layout.c
                    var start = interval.a
                    var end = interval.b
                    // Each step widens the interval by one on a single side: 1 and 5 lower start,
                    // 2 and 6 raise end, and 3 and 4 choose the side by orientation ordinal (for
                    // 3, ordinal 0 lowers start and 1 raises end; 4 does the opposite). E.g. (5,
                    // 9) with 4 and ordinal 0 gives (5, 10).
                    when (layoutDirection) {
                        1 -> start--
                        2 -> end++
                        5 -> start--
                        6 -> end++
                        3 -> {
                            val ordinal = orientation.ordinal
                            if (ordinal == 0) {
                                start--
                            } else if (ordinal == 1) {
                                end++
                            }
                        }
                        4 -> {
                            val ordinal = orientation.ordinal
                            if (ordinal != 0) {
                                if (ordinal == 1) {
                                    start--
                                }
                            } else {
                                end++
                            }
                        }
                        else -> throw IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction")
                    }
                    // next goes to intervals.b before the previous interval goes to intervals.l;
                    // then the remeasure callback, if set, runs before block is called with a
                    // y.k_2 over layout, current and the direction.
                    val next = y.i_2(start, end)
                    intervals.b(next)
                    intervals.l(current.element as y.i_2)
                    current.element = next
                    val remeasure = remeasurement.value as o0.Q_2?
                    if (remeasure != null) {
                        remeasure.a()
                    }
                    result = block.invoke(y.k_2(layout, current, layoutDirection))
                }
                // After the loop, the last interval goes to intervals.l and the remeasure callback
                // runs again, whether the loop ended with a result or because layout.c refused.
                intervals.l(current.element as y.i_2)
                val remeasure = remeasurement.value as o0.Q_2?
                if (remeasure != null) {
                    remeasure.a()
                }
                return result
            }
            // A focus node with no layout in h gives null without calling block.
            return null
        }

        @JvmStatic
        fun setTint(drawable: Drawable, tint: Int) {
            drawable.setTint(tint)
        }

        /** Loads the map buffer native library once. */
        @JvmStatic
        fun loadMapBufferLibrary() {
            // The flag is set before loading, so a later call returns at once even if this load
            // threw; the trace section and both markers surround only the SoLoader call.
            if (mapBufferLoaded) {
                return
            }
            mapBufferLoaded = true
            Trace.beginSection("ReadableMapBufferSoLoader.staticInit::load:mapbufferjni")
            ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_MAPBUFFER_SO_FILE_START)
            SoLoader.loadLibrary("mapbufferjni")
            ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_MAPBUFFER_SO_FILE_END)
            Trace.endSection()
        }

        @JvmStatic
        fun resourceString(composer: J.m_2, id: Int): String {
            val configurationLocal: J.G = D_2.a
            val impl = composer as J.q_2
            impl.j(configurationLocal)
            // The value read at D_2.a is discarded; the string comes from the resources of the
            // Context read at D_2.b.
            val resources = (impl.j(D_2.b) as Context).resources
            val string = resources.getString(id)
            return string
        }

        @JvmStatic
        fun repack(value: Long): Long {
            // Splits value into its upper and lower 32 bits, each kept as a signed Int, and passes
            // them upper first to Y7.b_2.d, the same layout packInts produces.
            return Y7.b_2.d((value shr 32).toInt(), (value and 0xffffffffL).toInt())
        }

        @JvmStatic
        fun unwrap(drawable: Drawable?): Drawable? {
            var result = drawable
            // Only a1.a_2 drawables are unwrapped, and only one level, through a1.b_2's
            // wrappedDrawable; null and other drawables come back as given.
            if (result is a1.a_2) {
                result as a1.b_2
                result = result.wrappedDrawable
            }
            return result
        }
    }
}
