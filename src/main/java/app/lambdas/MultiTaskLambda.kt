/*
 * Bundles many small, unrelated actions behind one zero-argument function: the integer kind picks
 * a branch, and two untyped fields carry that branch's inputs. Each branch casts first and second
 * to the types it expects, so a kind paired with the wrong values fails with a ClassCastException.
 * The branches cover selection and cursor-handle geometry, focus requests, element-set iteration,
 * back-stack cleanup, image decoding, draw-cache building, preference-file paths, text width
 * measurement and lazy-list scroll positions. Some branches return Unit and others a computed
 * value, so callers must know what their kind yields.
 */
package app.lambdas

import textfield.Direction
import textfield.TextLayoutState
import textfield.TextFieldUtils

import selection.SelectionState

import editor.TextEditor

import shared.ImageSource

import state.StateHolder
import state.ElementCollector
import state.RangeComparator

import navigation.BackStackEntry
import navigation.BackStackStore
import navigation.Navigator

import navhost.HostNavigator

import android.content.Context
import android.graphics.ImageDecoder
import android.text.Layout
import android.text.TextPaint


import java.io.File
import java.text.BreakIterator
import java.util.PriorityQueue

import kotlin.math.abs

import okio.buffer

import decode.BooleanSupplier
import decode.CacheImageSource
import decode.HeaderListener
import decode.ImageRequest
import decode.ImageSignatures
import decode.RewritingSource

import lazylist.LazyItemProvider
import lazylist.LazyListState

import channels.Consumer
import collection.ElementSet
import datastore.DataStoreName
import drawcache.DrawDelegate
import focus.FocusTarget
import geometry.Offset
import geometry.Rect
import graphics.ComposableState
import intsize.SizeUtils
import node.DrawParams
import node.DrawTarget
import offsets.OffsetUtils
import rects.RectUtils
import textiter.CharSequenceIterator
import textlayout.TextRangeUtils
import unit.PixelSize

class MultiTaskLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {

    /**
     * Ignores flag and fixes kind to 5, so invoking releases entry from store.
     */
    constructor(store: BackStackStore, entry: BackStackEntry, flag: Boolean) : this(5, store, entry)

    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val rect = first as Rect?
            val holder = second as CoordinatesHolder
            // Returns the given rect when non-null. Otherwise it builds one from the attached
            // coordinates' size, or returns null when the coordinates are missing or detached.
            rect ?: holder.coordinates?.takeIf { it.isAttached() }?.let { RectUtils.fromSize(SizeUtils.toSize(it.size())) }
        }
        1 -> run {
            val state = first as SelectionState
            val holder = second as StateHolder
            // Writes only when range or composition differs, so an equal selection leaves the
            // holder untouched.
            if (!TextRangeUtils.rangesEqual(state.range, (holder.value as SelectionState).range) ||
                state.composition != (holder.value as SelectionState).composition
            ) {
                holder.value = state
            }
            Unit
        }
        2 -> run {
            val layoutState = first as TextLayoutState
            val focusTarget = second as FocusTarget
            // Always yields true once focus has been requested.
            TextFieldUtils.requestFocus(layoutState, focusTarget, true)
            true
        }
        3 -> run {
            val editor = first as TextEditor
            val containerSize = ((second as StateHolder).value as PixelSize).packed
            // Empty text yields an unspecified offset; this also keeps the clamp below from
            // getting the empty range 0..-1, which would throw.
            if (editor.currentValue().content.text.isEmpty()) return@run Offset(Offset.unspecified)
            val rawOffset = when (editor.activeHandle.value as Direction?) {
                // The range packs the selection start in its high 32 bits and the end in its low
                // 32 bits; cursor and start handles read the start.
                Direction.Cursor, Direction.SelectionStart -> (editor.currentValue().range shr 32).toInt()
                Direction.SelectionEnd -> (editor.currentValue().range and 0xFFFFFFFFL).toInt()
                null -> return@run Offset(Offset.unspecified)
            }
            val mappedOffset = editor.offsetMapping.toTransformed(rawOffset)
            val text = editor.currentValue().content.text
            // Clamps to the last character index; for example, a mapped offset of 12 in
            // 10-character text becomes 9.
            val offset = mappedOffset.coerceIn(0..text.length - 1)
            val layout = editor.layoutState?.layoutInfo()?.layout ?: return@run Offset(Offset.unspecified)
            val cursorCenter = layout.cursorRect(offset).center()
            val layoutState = editor.layoutState ?: return@run Offset(Offset.unspecified)
            val decorationCoordinates = layoutState.decorationCoordinates ?: return@run Offset(Offset.unspecified)
            val textCoordinates = layoutState.layoutInfo()?.textCoordinates ?: return@run Offset(Offset.unspecified)
            val pointer = editor.pointerPosition.value as Offset? ?: return@run Offset(Offset.unspecified)
            val pointerX = Offset.x(textCoordinates.positionOf(decorationCoordinates, pointer.packed))
            val line = layout.lineForOffset(offset)
            val lineStart = layout.lineStart(line)
            val lineEnd = layout.lineEnd(line, true)
            // True when the selection start lies after its end.
            val reversed = (editor.currentValue().range shr 32).toInt() > (editor.currentValue().range and 0xFFFFFFFFL).toInt()
            val startX = com.bumptech.glide.c_2.p(layout, lineStart, true, reversed)
            val endX = com.bumptech.glide.c_2.p(layout, lineEnd, false, reversed)
            // Keep the pointer's x within the horizontal extent of the current line.
            val clampedX = pointerX.coerceIn(minOf(startX, endX), maxOf(startX, endX))
            // Returns unspecified when the pointer strays past the line by more than half the
            // width in the size's high 32 bits. For example, width 400 with the line spanning x
            // 0..250 and the pointer at x 500 gives 250, which exceeds 200. Otherwise the clamped
            // x at the cursor's vertical center is mapped back into decoration coordinates.
            Offset(
                if (abs(pointerX - clampedX) > (containerSize shr 32).toInt() / 2) Offset.unspecified
                else decorationCoordinates.positionOf(textCoordinates, OffsetUtils.pack(clampedX, Offset.y(cursorCenter)))
            )
        }
        4 -> run {
            val set = first as ElementSet
            val collector = second as ElementCollector
            val elements = set.elements
            val metadata = set.metadata
            // The final metadata long is never scanned; with four longs, only groups 0 to 2 are
            // visited.
            val lastGroup = metadata.size - 2
            for (group in 0..lastGroup) {
                // Each long packs eight one-byte slot states; a byte below 0x80 marks an occupied slot.
                var slots = metadata[group]
                // Groups that fail this mask test are skipped without visiting their slots.
                if ((((slots.inv() shl 7) and slots) and -9187201950435737472L) != -9187201950435737472L) {
                    // Earlier groups give 8. For the last group, (0).inv() ushr 31 is 1, so only 7
                    // slots are read and the scan then stops.
                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until count) {
                        // The element index is group*8+slot, and each right shift brings the next
                        // slot's byte into the low bits.
                        if ((slots and 255L) < 128L) collector.collect(elements[(group shl 3) + slot])
                        slots = slots shr 8
                    }
                    if (count == 8) continue else break
                }
            }
            Unit
        }
        5 -> run {
            val store = first as BackStackStore
            val entry = second as BackStackEntry
            store.release(entry)
            Unit
        }
        6 -> run {
            val navigator: Navigator = first as HostNavigator
            val entry = second as BackStackEntry
            // Marks entry complete on the host navigator's state, passing false.
            navigator.navigatorState().complete(entry, false)
            Unit
        }
        7 -> run {
            val decoderRef = kotlin.jvm.internal.y_2<ImageDecoder?>()
            val request = first as ImageRequest
            // A source whose header starts with either signature is rewritten and cached under the
            // context's cache directory, which is created if absent; any other source is used
            // unchanged.
            val imageSource: ImageSource = request.imageSource.let { source ->
                val header = source.source()
                if (header.rangeEquals(0L, ImageSignatures.primarySignature) ||
                    header.rangeEquals(0L, ImageSignatures.secondarySignature)
                ) {
                    CacheImageSource(
                        RewritingSource(source.source()).buffer(),
                        request.options.context.cacheDir.apply { mkdirs() },
                        null,
                    )
                } else {
                    source
                }
            }
            // The finally block closes whatever decoder the listener left in decoderRef, plus the
            // image source, even when decoding throws.
            try {
                val decoderSource = ImageRequest.toDecoderSource(request, imageSource)
                val flag = second as kotlin.jvm.internal.u_2
                ImageDecoder.decodeDrawable(
                    decoderSource,
                    HeaderListener(decoderRef, request, flag),
                )
            } finally {
                decoderRef.a?.close()
                imageSource.close()
            }
        }
        8 -> run {
            val delegate = first as DrawDelegate
            val params = second as DrawParams
            val scope = delegate.scope
            // The result is cleared first so a value left by an earlier build cannot satisfy the
            // check below; onBuild must set it.
            scope.params = params
            scope.result = null
            delegate.onBuild.invoke(scope)
            if (scope.result == null)
                throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
            Unit
        }
        9 -> run {
            val target = first as DrawTarget
            val state = second as ComposableState
            target.render(state)
            Unit
        }
        10 -> run {
            val context = first as Context
            val name = (second as DataStoreName).name
            // Builds a File under the application's files directory from the store name; nothing
            // is created on disk.
            val fileName = kotlin.jvm.internal.k_2.m(".preferences_pb", name)
            File(context.applicationContext.filesDir, kotlin.jvm.internal.k_2.m(fileName, "datastore/"))
        }
        11 -> run {
            val consumer = first as Consumer
            val value = second
            consumer.accept(value)
            Unit
        }
        12 -> run {
            val enabled = (first as StateHolder).value as Boolean
            // The supplier is invoked only when the holder's value is false.
            enabled || (second as BooleanSupplier).invoke() as Boolean
        }
        13 -> run {
            val focusTarget = first as FocusTarget
            // Focus is requested before the holder's flag is read and returned.
            focusTarget.request()
            (second as StateHolder).value as Boolean
        }
        14 -> run {
            val text = first as CharSequence
            val paint = second as TextPaint
            // Line-break boundaries follow the paint's locale.
            val lineBreaks = BreakIterator.getLineInstance(paint.textLocale).apply {
                val length = text.length
                setText(CharSequenceIterator(text, length))
            }
            // Tracks up to ten segments between line-break opportunities, replacing the head when a longer one appears.
            val segments = PriorityQueue<Pair<Int, Int>>(10, RangeComparator(9))
            // Each segment runs from the previous boundary to the next. Empty text gives no
            // boundary and no segment, so the width is 0.
            var start = 0
            var end = lineBreaks.next()
            while (end != BreakIterator.DONE) {
                if (segments.size < 10) {
                    segments.add(Pair(start, end))
                } else {
                    val head = segments.peek()
                    if (head != null && head.second - head.first < end - start) {
                        segments.poll()
                        segments.add(Pair(start, end))
                    }
                }
                start = end
                end = lineBreaks.next()
            }
            var maxWidth = 0.0f
            // The result is the widest desired width among the kept segments; which segments are
            // kept depends on RangeComparator's ordering.
            for (segment in segments) {
                maxWidth = maxOf(maxWidth, Layout.getDesiredWidth(text, segment.first, segment.second, paint))
            }
            maxWidth
        }
        else -> run {
            val state = first as LazyListState
            val reachedEnd = state.reachedEnd
            val position = state.scrollPosition
            // Before the end is reached, the position is itemCount + 1. After that it is index
            // plus offset/100000; for example, index 3 and offset 25000 give 3.25.
            if (!reachedEnd) {
                (second as LazyItemProvider).items.itemCount + 1f
            } else {
                position.index() + position.offset() / 100_000f
            }
        }
    }
}
