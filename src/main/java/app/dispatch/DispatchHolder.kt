/*
 * Changes behavior based on a kind code fixed at construction. Each constructor picks a kind and
 * stores a matching delegate in target, and each method casts target to the type it expects and
 * forwards to it, so calling a method meant for another kind fails with a ClassCastException. The
 * roles include task completion, float grids, spring and decay animation specs, image-load
 * callbacks, memory-cache lookup, install-referrer handling, webview provider bridging, JSON
 * response parsing, disk-cache snapshots and pointer-node lists. In the image path,
 * computeCacheKey writes the transformation size extra that getCachedImage later compares. After
 * construction, only getCache reassigns target.
 */
package app.dispatch

import spring.SpringSpec

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.TextView

import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.gson.JsonSyntaxException
import com.reactnativecommunity.webview.RNCWebView

import viewaction.ActionArguments
import viewaction.ItemSelectListener

import imagetarget.ImageTarget

import support.Action
import support.EmptyMapHolder
import support.MapsHelper

import io.intercom.android.sdk.imageloader.WallpaperLoader

import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.concurrent.ConcurrentHashMap

import kotlin.math.abs

import core.ComposeNodeHelper
import core.FeatureFlags
import core.SdkContext

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import anim.AnimationSpecProvider
import anim.AnimationState
import anim.FloatAnimSpec
import anim.FloatDecaySpec
import anim.VectorAnimationSpec

import transition.CacheProvider
import transition.FadeTransition
import transition.NoTransition
import transition.Transition

import webview.ActivityCallback

import parsing.ViewHolderCallback

import imagerequest.ImageLoaderListener
import imagerequest.ImageRequest
import imagerequest.ImageResult
import imagerequest.Options
import imagerequest.ParameterEntry

import safety.CrashGuard
import referrer.ReferrerClient
import text.StringMatching

import response.LazyItemProvider
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.albetia.cannon.GsonProvider
import com.albetia.cannon.RequestException

import tasks.TaskImpl

import vector.LazyIntervalList
import pointer.PointerNode
import layout.LayoutCoordinates
import nodes.NodeChecks

import common.DataHolder

import diskcache.CacheEntry
import diskcache.DiskCacheStore
import diskcache.SnapshotHandle

import imageloader.ComponentHooks
import imageloader.RealLoader

import memory.CachedImage
import memory.MemoryCacheImpl
import memory.MemoryCacheKey
import memory.WeakEntry

import bitmaps.BitmapChecks
import sizing.Pixels
import sizing.Size
import compat.Dimension
import util.EventLogger
import util.Scaling
import requestutil.BitmapConfigs
import requestutil.RequestChecks
import tuples.KeyedPair
import keys.Keyer
import transform.Transformation
import loader.ImageLoaderOptions
import datasource.DataSource
import errors.CodedException
import format.DateStyle
import format.FormatStyle
import painter.LoadingState
import painter.StatePainter
import physics.SpringVectorSpec
import textview.TextViewHelper
import events.EventSource

open class DispatchHolder : ItemSelectListener, ImageTarget, CacheProvider, ActivityCallback, InstallReferrerStateListener, VectorAnimationSpec, AnimationSpecProvider, ViewHolderCallback, ImageLoaderListener {

    // Selects which role this holder plays; target holds the matching delegate.
    @JvmField
    val kind: Int

    /**
     * The runtime type depends on kind: a TaskImpl, a LazyIntervalList, a map, an EventLogger, a
     * TextViewHelper, a DataHolder array, a SpringSpec, a FloatDecaySpec, an Action, or whatever
     * the first and third constructors were given.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?, unused: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves target null, so later casts such as the one in getCache see null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 6 gets a pointer-node list with room for 16 entries, kind 14 gets a concurrent map, and
     * any other kind gets a fresh TaskImpl for cancel, setError and setResult.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            6 -> LazyIntervalList(arrayOfNulls<PointerNode>(16))
            14 -> ConcurrentHashMap<Any, Any>()
            else -> TaskImpl()
        }
    }

    constructor(context: Context) {
        kind = 10
        target = EventLogger(context, null)
    }

    constructor(context: Context, eventName: String?) {
        kind = 10
        target = EventLogger(context, eventName)
    }

    constructor(view: TextView) {
        kind = 18
        target = TextViewHelper(view)
    }

    /**
     * Builds a count-by-size grid of rows for getValue and setValue; for example (3, 4) gives
     * three DataHolder rows of size 4.
     */
    constructor(count: Int, size: Int) {
        kind = 7
        target = Array(count) { DataHolder(size) }
    }

    constructor(dampingRatio: Float, stiffness: Float, threshold: AnimationState?) {
        kind = 16
        // Without a threshold the spring wraps a nested kind-15 holder, which supplies a
        // FloatDecaySpec through get.
        val spec: Any = if (threshold != null) SpringVectorSpec(dampingRatio, stiffness, threshold) else DispatchHolder(dampingRatio, stiffness)
        target = SpringSpec(spec)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 15
        // Fixes the decay threshold at 0.01f; get returns this same spec for every index.
        target = FloatDecaySpec(dampingRatio, stiffness, 0.01f)
    }

    constructor(first: EventSource, second: EventSource, action: Action) {
        kind = 20
        target = action
    }

    private fun onPlaceholder(drawable: Drawable?) {
    }

    fun cancel() {
        val task = target as TaskImpl
        // Throws when tryCancel reports failure, which the message ties to a task that is already
        // complete.
        if (!task.tryCancel()) {
            throw IllegalStateException("Cannot cancel a completed task.")
        }
    }

    fun setError(error: Exception) {
        val task = target as TaskImpl
        val lock = task.lock

        // Holding the task lock makes checking complete and setting it one step, so only one
        // caller can finish the task.
        synchronized(lock) {
            if (!task.complete) {
                task.complete = true
                task.exception = error
                (task.lock as java.lang.Object).notifyAll()
                task.dispatchCompletion()
            } else {
                throw IllegalStateException("Cannot set the error on a completed task.")
            }
        }
    }

    /**
     * Follows the same rule as setError: a second completion attempt throws instead of overwriting
     * the result.
     */
    fun setResult(result: Any?) {
        val task = target as TaskImpl
        if (!task.trySetResult(result)) {
            throw IllegalStateException("Cannot set the result of a completed task.")
        }
    }

    companion object {
        @JvmStatic
        fun invokeSuspend(options: ImageLoaderOptions?, request: ImageRequest, key: MemoryCacheKey?, cached: CachedImage): ImageResult {
            val drawable: Drawable = BitmapDrawable(request.context.getResources(), cached.bitmap)
            val extras = cached.extras

            val diskCacheValue = extras["coil#disk_cache_key"]

            val diskCacheKey: String? = diskCacheValue as? String

            val sampledValue = extras["coil#is_sampled"]
            val isSampled = sampledValue as? Boolean ?: false
            val supportedConfigs = BitmapConfigs.supported
            val fromCache = options != null && options.fromCache
            return ImageResult(drawable, request, 1, key, diskCacheKey, isSampled, fromCache)
        }

        @JvmStatic
        @Throws(CodedException::class)
        fun getDateStyleCode(style: DateStyle): Int {
            // Maps ordinals 0 to 3 straight to codes 0 to 3; for example, ordinal 2 sets code to 2
            // and returns it. Any other ordinal throws CodedException with code 2.
            val ordinal = style.ordinal
            if (ordinal != 0) {
                var code = 1
                if (ordinal != 1) {
                    code = 2
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw CodedException("Invalid DateStyle: " + style.toString(), 2)
                        }
                        return 3
                    }
                }
                return code
            }
            return 0
        }

        @JvmStatic
        @Throws(CodedException::class)
        fun getDateStyleCode(style: FormatStyle): Int {
            // Uses the same ordinal-to-code mapping as the DateStyle overload, applied to
            // FormatStyle.
            val ordinal = style.ordinal
            if (ordinal != 0) {
                var code = 1
                if (ordinal != 1) {
                    code = 2
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw CodedException("Invalid DateStyle: " + style.toString(), 2)
                        }
                        return 3
                    }
                }
                return code
            }
            return 0
        }

        @JvmStatic
        fun replaceChars(builder: StringBuilder, cs: CharArray, c: Char) {
            val length = builder.length
            for (i in 0 until length) {
                val ci: Char = builder.get(i)
                for (c1 in cs) {
                    if (ci == c1) {
                        builder.setCharAt(i, c)
                        break
                    }
                }
            }
        }
    }

    private fun onPreview(drawable: Drawable?) {
    }

    fun getValue(row: Int, column: Int): Float {
        // Indexes the row first, then the column. Both indices must be in range, or the array
        // access throws.
        return ((target as Array<DataHolder>)[row].data as Array<Float>)[column]
    }

    override fun perform(view: View, arguments: ActionArguments): Boolean {
        val pager: PagerView = view as PagerView
        val spring = target as SpringSpec
        // The target index is computed from the view passed in, but the scroll goes to the pager
        // held by the spring delegate; for example, currentItem 3 scrolls to 2.
        val previousItem = pager.currentItem - 1
        val owner = spring.pager as PagerView
        // When user input is disabled nothing scrolls, yet the action still reports that it was
        // handled.
        if (owner.userInputEnabled) {
            owner.scrollToItem(previousItem, true)
        }
        return true
    }

    override fun onStart(drawable: Drawable?) {
        when (kind) {
            9 -> {
                val statePainter = target as StatePainter
                // A null drawable puts a null painter into the loading state instead of converting
                // it.
                statePainter.updateState(LoadingState(if (drawable == null) null else statePainter.toPainter(drawable)))
            }

            else -> WallpaperLoader.a(drawable)
        }
    }

    override fun onSuccess(drawable: Drawable?) {
        when (kind) {
            9 -> {
            }

            else -> (target as Action).invoke(drawable)
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Returns at once when CrashGuard has disabled this instance; any Throwable raised later
        // is handed to CrashGuard.handle instead of propagating.
        if (CrashGuard.isDisabled(this)) return

        try {
            if (responseCode == 0) {
                val response: ReferrerDetails
                try {
                    // If fetching the details fails remotely, the method returns before the
                    // updated flag is written.
                    response = (target as ReferrerClient).fetchDetails()
                } catch (ex: RemoteException) {
                    return
                }

                val referrerUrl = response.a.getString("install_referrer")
                // The referrer string is stored only when it contains one of the two marker
                // substrings; otherwise it is dropped.
                if (referrerUrl != null && (StringMatching.contains(referrerUrl, "fb") || StringMatching.contains(referrerUrl, "facebook"))) {
                    SdkContext.applicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putString("install_referrer", referrerUrl)
                        .apply()
                }
                // The updated flag is set after every successful fetch, whether or not the
                // referrer was stored.
                SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit().putBoolean("is_referrer_updated", true).apply()
            } else if (responseCode == 2) {
                // Response code 2 also marks the referrer as updated without storing a value;
                // every other code leaves the preferences untouched.
                SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit().putBoolean("is_referrer_updated", true).apply()
            }
        } catch (th: Throwable) {
            CrashGuard.handle(this, th)
        }
    }

    fun logEvent(bundle: Bundle?, eventName: String?) {
        val sdk = SdkContext.instance
        // Nothing is logged while the feature flag is off.
        if (!FeatureFlags.isEnabled()) return


        (target as EventLogger).logEvent(bundle, eventName)
    }

    fun setValue(row: Int, value: Float, column: Int) {
        ((target as Array<DataHolder>)[row].data as Array<Float>)[column] = value
    }

    override fun createWebView(view: RNCWebView?): WebViewProviderBoundaryInterface {
        // Each webview provider call forwards to the factory in target and converts the returned
        // object to the requested boundary interface with castToBoundary.
        return Dimension.castToBoundary(WebViewProviderBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)) as WebViewProviderBoundaryInterface
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationState, targetValue: AnimationState, initialVelocity: AnimationState): AnimationState {
        // The animation-spec methods all delegate to the wrapped SpringSpec with the same
        // arguments.
        return (target as SpringSpec).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return Dimension.castToBoundary(StaticsBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).getStatics()) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return Dimension.castToBoundary(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        ) as WebkitToCompatConverterBoundaryInterface
    }

    override fun getEndVelocity(initialValue: AnimationState, targetValue: AnimationState, initialVelocity: AnimationState): AnimationState {
        return (target as SpringSpec).getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationState, targetValue: AnimationState, initialVelocity: AnimationState): AnimationState {
        return (target as SpringSpec).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    override fun getDurationNanos(initialValue: AnimationState, targetValue: AnimationState, initialVelocity: AnimationState): Long {
        return (target as SpringSpec).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun isInfinite(): Boolean {
        // The cast still requires a SpringSpec target; the answer itself is fixed at false.
        target as SpringSpec
        return false
    }

    override fun get(index: Int): FloatAnimSpec {
        return target as FloatDecaySpec
    }

    override fun parseResponse(response: NetworkResponse): Response<Any> {
        try {
            // java.lang.String keeps the UnsupportedEncodingException path for unknown charsets.
            val json = java.lang.String(response.data as ByteArray, HttpHeaderParser.parseCharset(response.headers)).toString()
            // target holds the Class that the JSON is parsed into.
            val parsed = GsonProvider.getInstance().gson.fromJson(json, target as Class<Any>)
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response))
        } catch (e1: UnsupportedEncodingException) {
            return Response.error(ParseError(e1))
        } catch (e1: JsonSyntaxException) {
            return Response.error(ParseError(e1))
        } catch (failure: RequestException) {
            return Response.error(ParseError(failure))
        }
    }

    @Throws(IOException::class)
    fun openSnapshot(): SnapshotHandle? {
        val editor = target as LazyItemProvider
        val cache = editor.cache as DiskCacheStore
        // Completing the editor and reading the snapshot under the cache lock means the snapshot
        // reflects the committed entry, with no other cache operation in between.
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.getSnapshot((editor.entry as CacheEntry).key)
        }
        // Returns null when the cache has no snapshot for the entry's key.
        if (snapshot == null) {
            return null
        }
        return SnapshotHandle(snapshot)
    }

    fun propagateEvent(pointerMap: LinkedHashMap<Any, Any?>, parentCoordinates: LayoutCoordinates, event: com.bumptech.glide.manager.p_2, flag: Boolean): Boolean {
        val nodes = target as LazyIntervalList
        val count = nodes.size
        if (count > 0) {
            val content = nodes.content
            var changed = false
            var i = 0
            while (true) {
                val node = content[i] as PointerNode
                // Every node receives the event, because its call runs before the changed test;
                // the result is true if any node returned true.
                if (!node.propagateEvent(pointerMap, parentCoordinates, event, flag) && !changed) {
                    changed = false
                } else {
                    changed = true
                }
                if ((i + 1) >= count) {
                    break
                }
                i++
            }
            return changed
        }
        return false
    }

    fun removeCompleted(event: com.bumptech.glide.manager.p_2) {
        val nodes = target as LazyIntervalList
        // Iterating backwards keeps indices that have not been visited yet valid as nodes are
        // removed.
        for (i in (nodes.size - 1) downTo 0) {
            // A node whose pointer id set is empty is dropped from the list.
            if ((nodes.content[i] as PointerNode).pointerIds.isEmpty()) {
                nodes.removeAt(i)
            }
        }
    }

    override fun onError(drawable: Drawable?) {
        when (kind) {
            9 -> {
            }

            else -> WallpaperLoader.c(drawable)
        }
    }

    override fun getCache(source: DataSource): Transition {
        // Memory-cache hits get no transition.
        if (source == DataSource.MEMORY_CACHE) {
            return NoTransition.instance
        }
        // Any other source reuses one FadeTransition, created on first use and kept in target.
        if (target as FadeTransition? == null) {
            target = FadeTransition()
        }
        return target as FadeTransition
    }

    fun getCachedImage(request: ImageRequest, key: MemoryCacheKey, size: Size, scaling: Int): CachedImage? {
        // Memory is consulted only when the request's policy allows reads; otherwise the method
        // returns null.
        if (ComposeNodeHelper.isReadEnabled(request.memoryCachePolicy)) {
            val memoryCache = (target as RealLoader).memoryCacheLazy.value as MemoryCacheImpl?
            var cached: CachedImage?
            if (memoryCache == null) {
                cached = null
            } else {
                // The strong cache is checked first, and the weak cache only when the strong one
                // misses.
                cached = memoryCache.strongCache.get(key)
                if (cached == null) {
                    val weakCache = memoryCache.weakCache
                    // The weak cache's map and operation counter are read and changed only under
                    // its lock.
                    synchronized(weakCache) {
                        val weakEntries = (weakCache.data as LinkedHashMap<*, *>)[key] as ArrayList<*>?
                        cached = null
                        if (weakEntries != null) {
                            val count = weakEntries.size
                            for (index in 0 until count) {
                                val entry = weakEntries[index] as WeakEntry
                                // Entries whose bitmap has been collected are skipped, and the
                                // first live bitmap is returned.
                                val bitmap = entry.bitmapRef.get() as Bitmap?
                                val candidate = if (bitmap == null) null else CachedImage(bitmap, entry.extras)
                                if (candidate != null) {
                                    cached = candidate
                                    break
                                }
                            }
                            // Prune cleared references every few lookups.
                            if (weakCache.operationCount++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                    }
                }
            }
            val found = cached
            if (found != null) {
                val bitmap = found.bitmap
                val config = bitmap.config
                val usable = run check@{
                    // A bitmap with a null config is validated as ARGB_8888.
                    if (!BitmapChecks.isConfigValid(request, config ?: Bitmap.Config.ARGB_8888)) {
                        return@check false
                    }
                    val sampledValue = found.extras["coil#is_sampled"]
                    val isSampled = if (sampledValue is Boolean) sampledValue else false
                    // For an original-size request, the hit is usable only if it was not sampled
                    // down.
                    if (size == Size.ORIGINAL) {
                        return@check !isSampled
                    }
                    // A transformed image is usable only at the exact size string that
                    // computeCacheKey recorded for it.
                    val sizeKey = key.extras["coil#transformation_size"] as String?
                    if (sizeKey != null) {
                        return@check sizeKey == size.toString()
                    }

                    val width = bitmap.getWidth()
                    val height = bitmap.getHeight()
                    val widthDimension = size.width
                    // A dimension that is not given in pixels becomes Int.MAX_VALUE, so the exact
                    // check below accepts any value for it.
                    val dstWidth = if (widthDimension is Pixels) widthDimension.px else Int.MAX_VALUE
                    val heightDimension = size.height
                    val dstHeight = if (heightDimension is Pixels) heightDimension.px else Int.MAX_VALUE
                    val scale: Double = Scaling.computeSizeMultiplier(width, height, dstWidth, dstHeight, scaling)
                    val inexact = RequestChecks.allowsInexactSize(request)
                    if (inexact) {
                        // Inexact requests accept an image within one pixel of the scaled target.
                        val clamped = if (scale > 1.0) 1.0 else scale
                        // For example, with scale 0.5, width 200 and dstWidth 100, the difference
                        // is 0, so the hit is accepted; one matching side is enough.
                        if (abs(dstWidth - clamped * width) <= 1.0 || abs(dstHeight - clamped * height) <= 1.0) {
                            return@check true
                        }
                    } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - width) <= 1)
                        && (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
                    ) {
                        // Treat all other requests as regular scale types.
                        return@check true
                    }

                    // The cached image can be used if we are not upscaling it.
                    !(scale != 1.0 && !inexact || scale > 1.0 && isSampled)
                }
                if (usable) {
                    return found
                }
            }
        }
        return null
    }

    fun computeCacheKey(request: ImageRequest, data: Any, options: Options, components: ComponentHooks): MemoryCacheKey? {
        val transformations = request.transformations
        val keyers = (target as RealLoader).registry.keyers
        val count = keyers.size
        var index = 0
        var cacheKey: String? = null
        while (index < count) {
            val pair = keyers[index] as KeyedPair
            val keyer = pair.first as Keyer
            // The first keyer whose registered class matches the data supplies the key; if none
            // matches, the method returns null and nothing is cached in memory.
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                cacheKey = when (keyer.kind) {
                    0 -> {
                        val file = data as File
                        // File keys combine the path and the modification time, for example
                        // "/a.png:42", so a changed file gets a new key.
                        file.getPath() + ":" + file.lastModified()
                    }

                    else -> {
                        val uri = data as Uri
                        if (uri.getScheme() == "android.resource") {
                            val uriText = uri.toString()
                            val configuration: Configuration = options.context.getResources().getConfiguration()
                            val supportedConfigs = BitmapConfigs.supported
                            // Resource URIs get the masked uiMode bits appended, so the key
                            // changes when those bits change.
                            uriText + "-" + (configuration.uiMode and 0x30)
                        } else {
                            uri.toString()
                        }
                    }
                }
                if (cacheKey != null) break
            }
            index++
        }

        if (cacheKey == null) {
            return null
        }
        val parameterMap = request.parameters.entryMap
        val emptyMap = EmptyMapHolder.instance
        val extras: Map<*, *>
        if (parameterMap.isEmpty()) {
            extras = emptyMap
        } else {
            val collected = LinkedHashMap<Any?, Any?>()
            for (entry in parameterMap.entries) {
                // Only parameters that define a memory cache key contribute extras.
                val memoryKey = (entry.value as ParameterEntry).memoryCacheKey
                if (memoryKey != null) {
                    collected[entry.key] = memoryKey
                }
            }
            extras = collected
        }
        if (transformations.isEmpty() && extras.isEmpty()) {
            // Keys with no transformations and no extras share the single empty map.
            return MemoryCacheKey(cacheKey, emptyMap)
        }
        val keyExtras = MapsHelper.toMutableMap(extras)
        if (transformations.isNotEmpty()) {
            for (i in 0 until transformations.size) {
                val transformation = transformations[i] as Transformation
                // Each transformation is keyed by its position, so the same transformations in a
                // different order give a different key.
                keyExtras["coil#transformation_$i"] = transformation.cacheKey
            }
            // The size string is recorded only when transformations exist, and it is what
            // getCachedImage compares against the requested size.
            keyExtras["coil#transformation_size"] = options.size.toString()
        }
        return MemoryCacheKey(cacheKey, keyExtras)
    }

    fun removeDetachedNodes() {
        val nodes = target as LazyIntervalList
        var i = 0
        while (i < nodes.size) {
            val node = nodes.content[i] as PointerNode
            if (!NodeChecks.isAttached(node.modifierNode)) {
                // After a removal i is not advanced, because the next node has shifted into slot
                // i; the removed node is disposed.
                nodes.removeAt(i)
                node.dispose()
                continue
            }
            i++
            node.cleanUp()
        }
    }
}
