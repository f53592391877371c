/*
 * Serves as one object behind many callback interfaces by forwarding each callback to code on the
 * wrapped target, cast to the type that callback expects. The target is non-null by its type, so a
 * target of the wrong class fails with a ClassCastException the first time a method casts it.
 * Where one interface serves several target types, kind picks the branch, and any value not listed
 * falls to the else branch. Most methods are one-line forwards, while onApplyWindowInsets and
 * loadRuleFile carry their own logic. loadRuleFile parses a packed weights file, renames its keys,
 * and then reuses or downloads a local rule file for each entry.
 */
package app.callbacks

import async.AsyncCallback
import registry.ListenerRegistry
import transform.Transformer2
import transform.TransformInput
import transform.TransformResult
import scheduling.Scheduler
import dispatch.DispatchEvent
import dispatch.Dispatcher
import command.CommandArguments
import command.ItemSelectListener
import utils.CollectionUtils
import utils.CrashLogger
import events.EventHandler
import consumer.Consumer
import download.DownloadListener
import download.RuleDownloader
import guard.CrashGuard
import rules.RuleArray
import rules.RuleEntry
import rules.RuleMap
import rules.RuleStorage
import parsing.JsonParser
import cache.CacheKey
import text.Charsets
import format.StringFormatter
import files.FileCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.work.impl.WorkDatabase
import android.content.Context
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.fabric.StateWrapperImpl
import com.facebook.react.uimanager.PixelUtil
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.reactnativecommunity.webview.RNCWebChromeClient
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Adapts one [target] object to several callback interfaces; [kind] selects the call
 * where an interface is served for more than one target type.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(val target: Any, val kind: Int): OnApplyWindowInsetsListener, Transformer2,
							   AnimationBackend.Listener, AsyncCallback,
							   SynchronizationGuard.CriticalSection<Any?>,
							   ItemSelectListener, CanvasCompat.CanvasOperation,
							   SuccessContinuation<Any?, Any?>, Deferred.DeferredHandler<Any?>,
							   Continuation<Any?, Any?>, Scheduler,
							   EventHandler, DownloadListener, Dispatcher {

    /**
     * Reports the holder's current insets to React and always consumes them. The route depends
     * only on whether holder.stateWrapper is set at the moment of the call.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val holder = target as InsetsHolder
        val systemInsets = windowInsets.getInsets(647)
        val stateWrapper = holder.stateWrapper
        if (stateWrapper != null) {
            val map = WritableNativeMap()
            // Each side goes through PixelUtil.toDIPFromPixel before being stored, so the map holds converted values,
            // not raw insets.
            map.putDouble("left", PixelUtil.toDIPFromPixel(systemInsets.left.toFloat()).toDouble())
            // Example: at a screen density of 2.0, a top inset of 48 pixels is stored as 24.0.
            map.putDouble("top", PixelUtil.toDIPFromPixel(systemInsets.top.toFloat()).toDouble())
            map.putDouble("bottom", PixelUtil.toDIPFromPixel(systemInsets.bottom.toFloat()).toDouble())
            map.putDouble("right", PixelUtil.toDIPFromPixel(systemInsets.right.toFloat()).toDouble())
            (stateWrapper as StateWrapperImpl).updateState(map)
        } else {
            // Without a state wrapper the insets are delivered on the native modules thread
            val reactContext = holder.reactContext
            // The task receives the raw pixel insets, unlike the state-wrapper branch above, which
            // converts each side first.
            reactContext.runOnNativeModulesQueueThread(InsetsUpdateTask(holder, systemInsets, reactContext))
        }
        // Returning CONSUMED reports the insets as fully used, whichever branch ran.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Treats target as a Uri and the argument as a CacheKey, so a non-null argument of another
     * type throws before the forward.
     */
    override fun apply(p1: Any?): Boolean {
        return ImagePipeline.a(target as Uri?, p1 as CacheKey?)
    }

    /**
     * Not an override of any implemented interface, so callers invoke it directly with target an
     * EventGDTLogger and the argument a SessionEvent.
     */
    fun transformEvent(p1: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger?, p1 as SessionEvent?)
    }

    /**
     * The command arguments are ignored; only the target handle view and the view are passed on.
     */
    override fun perform(view: View?, callback: CommandArguments?): Boolean {
        return BottomSheetDragHandleView.c(target as BottomSheetDragHandleView?, view)
    }

    /**
     * Success continuation: kind 12 forwards the token to DefaultFirebaseAppCheck, and every other
     * kind treats target as a fetch response and the result as a ConfigContainer.
     */
    override fun then(result: Any?): Task<Any?> {
        return when (kind) {
            12 -> DefaultFirebaseAppCheck.c(target as DefaultFirebaseAppCheck?, result as AppCheckToken?) as Task<Any?>
            else -> ConfigFetchHandler.b(
                target as ConfigFetchHandler.FetchResponse?, result as ConfigContainer?
            ) as Task<Any?>
        }
    }

    /**
     * Completion continuation: kind 15 routes to the session coordinator and kind 16 to the
     * latch-based Utils call. Any other kind treats target as a pending ConfigContainer task. Each
     * branch receives the finished task unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            15 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator?, task)
            16 -> Utils.b(target as CountDownLatch?, task)
            else -> FirebaseRemoteConfig.d(target as Task<ConfigContainer>?, task)
        }
    }

    /**
     * The event is cast to DispatchEvent, so a non-null value of another type throws before the
     * consumer runs.
     */
    override fun invoke(p1: Any?) {
        (target as Consumer).invoke(p1 as DispatchEvent?)
    }

    /**
     * Parses the weights in file, renames keys through RuleMap aliases and wraps them in a
     * RuleMap. Then, for each entry in target, it makes the entry's rule file available to a
     * FileCallback bound to that map. If any stage yields null, no entry is processed and no
     * callback fires.
     */
    override fun loadRuleFile(file: File) {
        val entries = target as ArrayList<RuleEntry>
        // Layout: 4-byte little-endian JSON length, JSON of key -> shape, then float data per key
        val weights: HashMap<String, RuleArray>? = run parse@{
            // When CrashGuard marks RuleStorage as disabled, parsing is skipped and nothing
            // downstream runs.
            if (CrashGuard.isDisabled(RuleStorage::class.java)) {
                return@parse null
            }
            try {
                val stream: InputStream = FileInputStream(file)
                // The buffer is sized from available() before reading; readFully then fills that
                // many bytes or throws, and the catch below turns a throw into null.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Fewer than 4 bytes cannot hold the length header.
                if (available < 4) {
                    return@parse null
                }
                val header = ByteBuffer.wrap(bytes, 0, 4)
                header.order(ByteOrder.LITTLE_ENDIAN)
                // Example: header bytes 0x14 0x00 0x00 0x00 give jsonLength 20, so the JSON spans
                // bytes 4 to 23 and the float data begins at offset 24.
                val jsonLength = header.getInt()
                var offset = jsonLength + 4
                // The data must hold at least the whole JSON block; otherwise loading stops with
                // null.
                if (available < offset) {
                    return@parse null
                }
                // Bytes 4 up to 4 plus jsonLength are decoded as the JSON object that maps each
                // key to its shape array.
                val json = JSONObject(String(bytes, 4, jsonLength, Charsets.DEFAULT))
                val names: JSONArray = json.names()
                val length = names.length()
                val keys = arrayOfNulls<String>(length)
                for (i in 0 until length) {
                    keys[i] = names.getString(i)
                }
                // The float blocks are read one after another in sorted key order, so the file
                // must store them in that order, because org.json names() promises no order of its
                // own.
                if (length > 1) {
                    Arrays.sort(keys)
                }
                val parsed = HashMap<String, RuleArray>()
                for (key in keys) {
                    if (key == null) {
                        continue
                    }
                    val shapeJson = json.getJSONArray(key)
                    val rank = shapeJson.length()
                    val shape = IntArray(rank)
                    // count is the product of all dimensions, starting from 1, so an empty shape
                    // yields one float. Example: shape [2, 3] gives count 6 and byteCount 24.
                    var count = 1
                    for (i in 0 until rank) {
                        shape[i] = shapeJson.getInt(i)
                        count *= shape[i]
                    }
                    val byteCount = count * 4
                    val end = offset + byteCount
                    // A block running past the end of the data aborts the whole load with null,
                    // not just this key. Example: offset 24 plus 24 bytes needs available to be at
                    // least 48.
                    if (end > available) {
                        return@parse null
                    }
                    val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    val array = RuleArray(shape)
                    // Copies count floats, decoded little-endian, into array.data from index 0.
                    buffer.asFloatBuffer().get(array.data, 0, count)
                    parsed[key] = array
                    // Advancing offset makes the next sorted key read the bytes right after this
                    // block.
                    offset = end
                }
                parsed
            } catch (ignored: Exception) {
                null
            } catch (e: Throwable) {
                CrashGuard.report(RuleStorage::class.java, e)
                null
            }
        }

        // A name with an alias is stored under that alias, and other names keep their own. If two
        // names end up on the same key, whichever the HashMap iterates later overwrites the other.
        val renamed: HashMap<String, RuleArray>? = run rename@{
            if (weights == null) {
                return@rename null
            }
            val result = HashMap<String, RuleArray>()
            // If aliases are disabled or fail to load, keys pass through unchanged rather than
            // aborting the load.
            val aliases: Map<String, String?>? = if (!CrashGuard.isDisabled(RuleMap::class.java)) {
                try {
                    RuleMap.keyAliases
                } catch (e: Throwable) {
                    CrashGuard.report(RuleMap::class.java, e)
                    null
                }
            } else {
                null
            }
            for ((name, value) in weights) {
                var key = name
                if (aliases != null && aliases.containsKey(name)) {
                    // A name present in the aliases but mapped to null aborts renaming, so the
                    // whole load yields null.
                    key = aliases[name] ?: return@rename null
                }
                result[key] = value
            }
            result
        }

        // A RuleMap constructor that throws an Exception leaves the map null, which skips every
        // entry.
        val storageRuleMap: RuleMap? = if (renamed != null) {
            try {
                RuleMap(renamed)
            } catch (ignored: Exception) {
                null
            }
        } else {
            null
        }
        if (storageRuleMap != null) {
            for (entry in entries) {
                val ruleServerPath =
                    StringFormatter.concat(
                        StringBuilder().append(entry.id).append('_'), entry.name, "_rule"
                    )
                val url = entry.url

                /*make sure there is a local copy of server file*/
                val callback = FileCallback(9, entry, storageRuleMap)

                // The local copy lives in this directory under a name derived from the entry's id
                // and name, so entries that share both also share one file.
                val storeFolder = RuleStorage.directory()
                val currentFilePath =
                    File(storeFolder, ruleServerPath)

                // With no url, the path is handed over even if the file is absent; an existing
                // file is reused and never downloaded again.
                if (url == null || currentFilePath.exists()) {
                    callback.onFileReady(currentFilePath)
                } else {
                    // Otherwise RuleDownloader receives the target path and the callback and is
                    // started with an empty argument array.
                    RuleDownloader(url, currentFilePath, callback)
                        .execute(*arrayOfNulls<String>(0))
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestPermissionCode: Int, permissions: Array<String?>?, grantResults: IntArray?
    ): Boolean {
        return RNCWebChromeClient.a(
            target as RNCWebChromeClient?,
            requestPermissionCode,
            permissions,
            grantResults
        )
    }

    /**
     * target is parsed as JSON only when enabled is true. A crash record is saved only if both
     * reason and details are present, and any Exception from parsing or saving is dropped.
     */
    override fun reportIfEnabled(enabled: Boolean) {
        val data = target as String?
        if (enabled) {
            try {
                val parser = JsonParser(data)
                if (parser.reason != null && parser.details != null) {
                    CrashLogger.save(parser.name, parser.toString())
                }
            } catch (ignored: Exception) {
                /* ignored */
            }
        }
    }

    /**
     * Drops the target function from the shared listeners. The read and the reassignment happen
     * under ListenerRegistry.lock, so no concurrent update is lost as long as every writer takes
     * the same lock.
     */
    fun removeListener() {
        val listener = target as Function2<*, *, *>?
        synchronized(ListenerRegistry.lock) {
            ListenerRegistry.listeners = CollectionUtils.minus(ListenerRegistry.listeners, listener)
        }
    }

    /**
     * Forwards with target as the Context and passes input unchanged.
     */
    override fun transform(input: TransformInput?): TransformResult? {
        return WorkDatabase.Companion.a(target as Context?, (input))
    }

    /**
     * Deferred handler: kind 13 goes to the native component proxy, kind 14 to the remote config
     * proxy with target as its listener, kind 17 to the app check provider, and any other kind to
     * the auth token provider. Each branch receives the provider as given.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            13 -> CrashlyticsNativeComponentDeferredProxy.b(
                target as CrashlyticsNativeComponentDeferredProxy?, provider
            )
            14 -> RemoteConfigDeferredProxy.a(
                target as CrashlyticsRemoteConfigListener?, provider
            )
            17 -> AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider?, provider)
            else -> AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider?, provider)
        }
    }

    /**
     * Critical section body: kind 5 cleans the event store, kind 6 loads client metrics, kind 7
     * forwards to Uploader, and any other kind to WorkInitializer. The value returned becomes the
     * guard's result.
     */
    override fun execute(): Any? {
        return when (kind) {
            5 -> (target as EventStore).cleanUp()
            6 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            7 -> Uploader.c(target as Uploader?)
            else -> WorkInitializer.a(target as WorkInitializer?)
        }
    }

    /**
     * Forwards the loaded notice to the drawable held as target, with nothing added.
     */
    override fun onAnimationLoaded() {
        AnimatedDrawable2.a(target as AnimatedDrawable2?)
    }

    /**
     * Canvas operation: kind 10 routes to MaskableFrameLayout and any other kind to
     * NavigationView, each given the target view and the canvas.
     */
    override fun run(canvas: Canvas?) {
        when (kind) {
            10 -> MaskableFrameLayout.b(target as MaskableFrameLayout?, canvas)
            else -> NavigationView.a(target as NavigationView?, canvas)
        }
    }
}
