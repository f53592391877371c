/*
 * A single class serves many unrelated interfaces, and the data field holds whichever object the
 * current use needs. Each method casts data to the type it expects, so calling a method that does
 * not match what data holds throws ClassCastException. The secondary constructors build that
 * object and fix a type code, and perform reads type to choose between its two behaviours. measure
 * holds most of the logic: it lays out React Native text, shrinks it to fit and reports the
 * measured size. The companion builds initial data objects and notifies nodes of positioning
 * recursively.
 */
package androidx.databinding

import accessibility.ActionArguments
import accessibility.ItemSelectListener
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.ui.platform.EditTextState
import androidx.dynamicanimation.animation.SpringState
import androidx.lifecycle.LifecycleOwner

import animation.AnimationState
import animation.VectorAnimationSpec

import appbar.WindowCallbackHolder

import cache.ImageCache

import checks.Checks

import collection.LazyIntervalList

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactNoCrashSoftException
import com.facebook.react.bridge.ReactSoftExceptionLogger
import com.facebook.react.devsupport.BitmapUtils
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.text.ReactTextShadowNode
import com.facebook.yoga.YogaNodeJNIBase

import dialogs.ReactUriBuilder
import dialogs.ReactUtils

import drawable.ResourceDrawable

import functions.Callback

import geometry.Offset
import geometry.Size

import lazy.LazyItemInfo
import lazy.LazyListState

import listeners.ImageListener

import measure.MeasureMode
import measure.TextCallback

import memory.CachedImage
import memory.MemoryCacheKey
import memory.MemoryCacheListener

import metrics.LineMetrics

import modifier.DrawNode

import node.DrawParams
import node.NodeCoordinates
import node.NodeUtils

import options.EncodeOptions

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface

import pager.ViewPager

import positioning.PositionedModifier

import resource.DrawableReference

import scroll.FlingDefaults
import scroll.SpringDefaults

import sdk.SdkContext

import shared.MeasureOutput

import spans.FontSizeSpan

import springs.SpringSpec

import state.ComposeDefaults
import state.ComposeUpdater

import touch.ItemTouchHelper

import transcode.ResultCallback

import units.Density

import utils.NumberUtils

import java.lang.ref.ReferenceQueue
import java.util.Arrays

open class BindingTarget(
    @JvmField var data: Any?,
    @JvmField val type: Int
) : ObservableReference<Any>, ImageListener, TextCallback, ResultCallback, MenuBuilder.Callback, ItemSelectListener, VectorAnimationSpec, MemoryCacheListener {

    // Secondary constructors
    constructor(bundle: Bundle?, name: String?) : this(dialogUri(bundle, name), 20)
    
    /**
     * Data becomes a SpringState built by springState, with type 21.
     */
    constructor(density: Density) : this(springState(density), 21)
    
    /**
     * The type code doubles as the selector for initialTarget, so codes other than 27, 19 and 16
     * leave data null.
     */
    constructor(intVal: Int) : this(initialTarget(intVal), intVal)
    
    constructor(produceNewData: Callback) : this(produceNewData, 18)
    
    /**
     * Data starts as null because the WeakListener needs a reference to this object, which exists
     * only once the primary constructor has run.
     */
    constructor(binding: ViewDataBinding, index: Int, queue: ReferenceQueue<in Any?>)
        : this(null, 0) {
        this.data = WeakListener(binding, index, this, queue)
    }

    /**
     * Data becomes an EditTextState wrapping the view, with type 24.
     */
    constructor(editText: EditText) : this(EditTextState(editText), 24)

    override fun onChanged(newState: Int) {}

    /**
     * Data must hold Resources; a null input gives null, and any other input is wrapped in a
     * ResourceDrawable.
     */
    override fun transform(input: DrawableReference?, context: EncodeOptions): DrawableReference? {
        val res = data as Resources?
        return if (input == null) null else ResourceDrawable(res, input)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {}

    /**
     * Data must hold an ImageCache, and the bitmap's allocation size is passed along as its entry
     * size.
     */
    override fun onBitmapLoaded(key: MemoryCacheKey, bitmap: Bitmap, metadata: Map<*, *>) {
        val cache = data as ImageCache
        cache.put(key, bitmap, metadata, BitmapUtils.allocationSize(bitmap))
    }

    override fun lookup(key: MemoryCacheKey): CachedImage? = null

    /**
     * This throws ClassCastException whatever the target is.
     */
    override fun addListener(target: Any) {
        throw ClassCastException()
    }

    /**
     * Data must be a ReactTextShadowNode whose spannable text was prepared before layout. The
     * method measures the text, optionally shrinks its font spans and optionally emits line
     * metrics. It then derives width and height from the layout and the Yoga measure modes and
     * packs them into a Long.
     */
    override fun measure(
        measurer: YogaNodeJNIBase,
        width: Float,
        widthMode: MeasureMode,
        height: Float,
        heightMode: MeasureMode
    ): Long {
        val node = data as ReactTextShadowNode
        val text = node.mPreparedSpannableText
        Checks.assertNotNull(text, "Spannable element has not been prepared in onBeforeLayout")
        var layout = ReactTextShadowNode.measureSpannedText(node, text, width, widthMode)
        if (node.mAdjustsFontSizeToFit) {
            // Shrink the font size spans until the text fits the line and height limits
            val initialFontSize = node.mTextAttributes.getEffectiveFontSize()
            var currentFontSize = node.mTextAttributes.getEffectiveFontSize()
            val initialSize = initialFontSize.toFloat()
            // The floor is the larger of the scaled initial size and 4 dp. For example, an initial
            // size of 40 px, a scale of 0.5 and density 2 give max(20, 8) = 20.
            val minimumFontSize = Math.max(node.mMinimumFontScale * initialSize, PixelUtil.toPixelFromDIP(4.0f)).toInt()
            // Shrinking continues while the size is above the floor and either the line limit is
            // exceeded (-1 means no limit) or the height is constrained and the layout is taller
            // than it.
            while (currentFontSize > minimumFontSize && (node.mNumberOfLines != -1 && layout.lineCount > node.mNumberOfLines
                    || heightMode != MeasureMode.UNDEFINED && layout.height > height)) {
                // Each pass drops at least one pixel, or one whole dp when density is above 1;
                // density 2.625 drops 2 px per pass.
                currentFontSize -= Math.max(1, PixelUtil.toPixelFromDIP(1.0f).toInt())
                val ratio = currentFontSize / initialSize
                // Every FontSizeSpan is swapped for one multiplied by ratio and kept at or above
                // the floor, with the same range and flags.
                val spans = text.getSpans(0, text.length, FontSizeSpan::class.java)
                for (span in spans) {
                    text.setSpan(FontSizeSpan(Math.max(span.size * ratio, minimumFontSize.toFloat()).toInt()), text.getSpanStart(span),
                        text.getSpanEnd(span), text.getSpanFlags(span))
                    text.removeSpan(span)
                }
                // The text is measured again so the loop condition sees the new sizes.
                layout = ReactTextShadowNode.measureSpannedText(node, text, width, widthMode)
            }
        }
        // Line metrics are sent as a topTextLayout event. Without an active catalyst instance, a
        // soft exception is logged instead and measuring continues.
        if (node.mShouldNotifyOnTextLayout) {
            val themedContext = node.mThemedContext
            Checks.assertPresent(themedContext)
            val reactContext = themedContext.mReactApplicationContext
            val lines = LineMetrics.linesOf(text, layout, ReactTextShadowNode.sTextPaintInstance, themedContext)
            val event = Arguments.createMap()
            event.putArray("lines", lines)
            if (reactContext.hasActiveCatalystInstance()) {
                reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(node.mReactTag, "topTextLayout", event)
            } else {
                ReactSoftExceptionLogger.logSoftException("ReactTextShadowNode",
                    ReactNoCrashSoftException("Cannot get RCTEventEmitter, no CatalystInstance"))
            }
        }
        val numberOfLines = node.mNumberOfLines
        // For example, a limit of 2 on a 5-line layout counts 2 lines.
        var lineCount = if (numberOfLines == -1) {
            layout.lineCount
        } else {
            Math.min(numberOfLines, layout.lineCount)
        }
        var measuredWidth = width
        if (widthMode != MeasureMode.EXACTLY) {
            var maxLineWidth = 0.0f
            for (line in 0 until lineCount) {
                // Layout.getLineMax leaves out trailing whitespace, so a line ending in a newline
                // is not widened by it.
                val lineWidth = if (text.length > 0 && text[layout.getLineEnd(line) - 1] == '\n') {
                    layout.getLineMax(line)
                } else {
                    layout.getLineWidth(line)
                }
                if (lineWidth > maxLineWidth) {
                    maxLineWidth = lineWidth
                }
            }
            // In AT_MOST mode a widest line above the limit keeps the limit. For example, a limit
            // of 100 with a widest line of 120 gives 100, while a widest line of 80 gives 80.
            if (widthMode != MeasureMode.AT_MOST || !(maxLineWidth > measuredWidth)) {
                measuredWidth = maxLineWidth
            }
        }
        // Above API 29 the width is rounded up to a whole pixel, so 80.3 becomes 81.
        if (Build.VERSION.SDK_INT > 29) {
            measuredWidth = Math.ceil(measuredWidth.toDouble()).toFloat()
        }
        val measuredHeight: Float
        if (heightMode != MeasureMode.EXACTLY) {
            // The bottom of the last counted line, at index lineCount minus one, gives the height,
            // capped at the limit in AT_MOST mode.
            lineCount--
            var lineBottom = layout.getLineBottom(lineCount).toFloat()
            if (heightMode == MeasureMode.AT_MOST && lineBottom > height) {
                lineBottom = height
            }
            measuredHeight = lineBottom
        } else {
            measuredHeight = height
        }
        return MeasureOutput.make(measuredWidth, measuredHeight)
    }

    /**
     * The index is ignored and data is returned as an AnimationState.
     */
    override fun get(index: Int): AnimationState? = data as AnimationState?

    override fun removeListener(target: Any?) {
        throw ClassCastException()
    }

    /**
     * Type 10 pages a pager forward by one, and every other type tries an ItemTouchHelper
     * dismissal.
     */
    override fun perform(view: View, arguments: ActionArguments?): Boolean {
        when (type) {
            10 -> {
                val currentPage = view as ViewPager
                val spec = data as SpringSpec
                val nextPage = currentPage.currentItem + 1
                val pager = spec.pager as ViewPager
                // The scroll goes to the spec's pager and runs only when user input is enabled,
                // but true is returned either way.
                if (pager.userInputEnabled) {
                    pager.scrollToItem(nextPage, true)
                }
                return true
            }
            else -> {
                val helper = data as ItemTouchHelper?
                return if (ItemTouchHelper.isHandled(view) && helper!!.getMode(view) != 2) {
                    helper.dismiss(view, true)
                    true
                } else false
            }
        }
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = false

    override fun onMenuModeChange(menu: MenuBuilder) {
        val toolbarCallback = data as WindowCallbackHolder
        val callback = toolbarCallback.windowCallback
        // A showing overflow menu closes panel 108; otherwise panel 108 opens only if
        // onPreparePanel for panel 0 returns true.
        if (toolbarCallback.toolbar.toolbar.isOverflowMenuShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * This returns the index of the list state's current position.
     */
    fun getItemCount(): Int {
        return (data as LazyListState).position.index()
    }

    /**
     * It finds the first visible item whose offset is exactly 0 and gives its index, or null when
     * no visible item has offset 0.
     */
    fun findZeroStateItem(): Int? {
        val items = (data as LazyListState).layoutInfo().visibleItems()
        val size = items.size
        var i = 0
        var found: Any? = null
        while (i < size) {
            val item = items[i]
            if ((item as LazyItemInfo).offset == 0) {
                found = item
                break
            }
            i++
        }
        val info = found as LazyItemInfo?
        return info?.index
    }

    /**
     * The size shrinks by the four insets before drawing moves by left and top. For example,
     * 100x50 with left 10, right 5, top 4 and bottom 6 becomes 85x40. A negative result throws
     * before the state changes.
     */
    fun adjustSizeAndOffset(left: Float, top: Float, right: Float, bottom: Float) {
        val state = data as EditTextState
        val drawState = state.drawState()
        val size = NumberUtils.packSize(
            Size.width(state.size()) - (right + left),
            Size.height(state.size()) - (bottom + top)
        )
        if (!(Size.width(size) >= 0.0f) || !(Size.height(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        state.setSize(size)
        drawState.translate(left, top)
    }

    /**
     * Translating to the pivot, scaling and translating back keeps the pivot point fixed while the
     * drawing scales around it.
     */
    fun scaleAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
        val drawState = (data as EditTextState).drawState()
        drawState.translate(Offset.x(pivot), Offset.y(pivot))
        drawState.scale(scaleX, scaleY)
        drawState.translate(-Offset.x(pivot), -Offset.y(pivot))
    }

    /**
     * Data must hold a WebSettingsBoundaryInterface, as in the two methods below.
     */
    fun setForceDarkMode(mode: Int) {
        (data as WebSettingsBoundaryInterface).setForceDark(mode)
    }

    fun enableForceDarkStrategy() {
        (data as WebSettingsBoundaryInterface).setForceDarkBehavior(2)
    }

    fun setPaymentRequestsEnabled(enabled: Boolean) {
        (data as WebSettingsBoundaryInterface).setPaymentRequestEnabled(enabled)
    }

    fun translate(dx: Float, dy: Float) {
        (data as EditTextState).drawState().translate(dx, dy)
    }

    companion object {
        /**
         * The coefficient is density × 386.0878 × 160 × 0.84; density 2 gives about 103780.
         */
        private fun springState(density: Density): SpringState {
            val friction = SpringDefaults.scrollFriction
            val spec = SpringState()
            spec.friction = friction
            val deviceDensity = density.getDensity()
            FlingDefaults.constant
            // Deceleration coefficient for the given screen density
            spec.coefficient = deviceDensity * 386.0878f * 160.0f * 0.84f
            return spec
        }

        /**
         * A null bundle is replaced by an empty one. Names found among ReactUtils action names use
         * a fixed authority with the path "<dialog>/dialog/". All other names use dialogAuthority
         * with the path "<apiVersion>/dialog/<dialog>".
         */
        private fun dialogUri(bundle: Bundle?, dialog: String?): Uri {
            val parameters = bundle ?: Bundle()
            val grayList = ReactUtils.values().map { it.actionName }
            val contains = grayList.contains(dialog)
            return if (!contains) {
                ReactUriBuilder.buildUri(ReactUriBuilder.dialogAuthority(), SdkContext.apiVersion() + "/dialog/" + dialog, parameters)
            } else {
                ReactUriBuilder.buildUri(String.format("%s", *Arrays.copyOf(arrayOf<Any?>("fb.gg"), 1)), "$dialog/dialog/", parameters)
            }
        }

        /**
         * Type 27 builds a Compose state with the default policy, 19 builds an interval list of 16
         * empty slots and 16 opens shared preferences in mode 0.
         */
        private fun initialTarget(type: Int): Any? {
            return when (type) {
                27 -> ComposeUpdater.createState(null, ComposeDefaults.policy)
                19 -> LazyIntervalList(arrayOfNulls<NodeCoordinates>(16))
                16 -> SdkContext.applicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                else -> null
            }
        }

        /**
         * Modifiers on a node are notified only when its stage is 5, no measure or layout is
         * pending and the node is active. In either case, the pending flag is then cleared and
         * every child is visited in order, depth first.
         */
        @JvmStatic
        fun notifyPositionedRecursive(measuredItem: NodeCoordinates) {
            val state = measuredItem.nodeState
            if (state.stage == 5 && !state.measurePending && !state.layoutPending && measuredItem.active) {
                var node: DrawNode? = measuredItem.nodeChain.head as DrawNode
                // The head's aggregate mask shows whether any node further along the chain has bit
                // 0x200, and the walk stops once a node's aggregate loses it.
                if ((node!!.aggregateMask and 0x200) != 0) {
                    while (node != null) {
                        // Check if this is a positioned modifier node
                        if ((node.kindMask and 0x200) != 0 && node is DrawParams) {
                            val coordinator = NodeUtils.requireCoordinator(node, 512)
                            (node.element as PositionedModifier).onPositioned(coordinator)
                        }
                        if ((node.aggregateMask and 0x200) == 0) break
                        node = node.child
                    }
                }
            }
            // The flag is cleared even when notification was skipped.
            measuredItem.positionedPending = false
            val childArray = measuredItem.childList()
            val childCount = childArray.count
            // The count check guards the do-while, which would otherwise read index 0 of an empty
            // list.
            if (childCount > 0) {
                val array = childArray.items
                var i = 0
                do {
                    notifyPositionedRecursive(array[i] as NodeCoordinates)
                    i += 1
                } while (i < childCount)
            }
        }
    }
}
