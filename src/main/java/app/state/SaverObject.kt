/*
 * Holds one of many roles in a single object: the kind code says how the two untyped slots,
 * primary and secondary, are used, and each constructor fills them for one role. Methods cast the
 * slots to the types their role needs without checks, so a method works only on an instance built
 * for that role; any other instance fails with ClassCastException. Roles include applying edit
 * commands to a buffer, collecting disk cache files, a grouped linked map of pooled values, a lock
 * table with a small pool, hashing cache keys into hex strings, fetch callbacks and bitmap
 * encoding. toString also branches on kind.
 */
package app.state

import buffers.ByteBufferPool
import editing.EditBuffer
import editing.EditCommand
import editing.SelectionState
import factories.SizedFactory
import fills.FillSpec
import diskcache.DiskCacheStore
import diskcache.GradientSpec
import diskcache.SizedFile
import styles.FillStyle
import styles.GradientType
import sources.ListSource
import arrays.ArrayPool
import trust.ValueHandler
import components.ComponentRef
import components.ComponentTag
import components.EmptyMarker
import components.NullMarker
import immutables.BooleanValue
import immutables.ImmutableList
import filetree.FileVisitor
import matrices.Matrix2
import matrices.StyleProvider
import formatting.StringFormatter
import encoding.CacheKey
import encoding.EncodeOptions
import encoding.ResourceEncoder
import ranges.TextRangeUtils
import fetching.DrawableReference
import fetching.FetchSession
import fetching.ResourceCachePolicy
import bitmappool.BitmapPool
import bitmappool.EntryKey
import bitmappool.LinkedEntry
import locking.DigestWrapper
import locking.LockEntry
import locking.LockPool
import requests.FetchRequest
import commands.DevCommand
import commands.DevCommandHandler
import decoding.SizeDecodeListener
import bitmaps.AnimatedDrawableResource
import bitmaps.BitmapEncoder
import bitmaps.BitmapPoolResource
import bitmaps.ByteArrayBuffer
import bitmaps.EncoderSupplier
import iterables.CollectionUtils
import utilities.ErrorState
import utilities.HexEncoding
import utilities.SizedLruCache
import utilities.Validator
import pools.ObjectPools
import texts.AnnotatedText
import texts.TextRange2
import checks.Preconditions
import delegates.DataCallback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable

import com.bumptech.glide.load.data.DataFetcher

import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.ColorPropConverter
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.devsupport.k_2

import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

import kotlin.reflect.KProperty

class SaverObject : DataCallback, ValueHandler, FileVisitor, DataFetcher.DataCallback<Any>, DevCommandHandler, ResourceEncoder, EncoderSupplier {

    /**
     * Role code; toString branches on it, and the Int-only constructor uses it to choose which
     * containers to create.
     */
    var kind: Int = 0
    /**
     * Slot whose type depends on kind; every method that reads it casts it unchecked.
     */
    var primary: Any? = null
    var secondary: Any? = null

    constructor(
        kind: Int,
        primary: Any?,
        secondary: Any?
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Sets only the kind, so both slots stay null.
     */
    constructor(
        kind: Int,
        flag: Boolean,
    ) {
        this.kind = kind
    }

    constructor(
        primary: Any?,
        kind: Int,
        secondary: Any?,
        flag: Boolean
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 3: primary holds the SOLID fill style that getValue and toString read, and secondary
     * keeps the spec.
     */
    constructor(spec: FillSpec) {
        this.kind = 3
        val d = FillStyle.SOLID
        this.primary = d
        this.secondary = spec
    }

    constructor(reactContext: BridgeReactContext) {
        this.kind = 6
        this.primary = reactContext
        this.secondary = HashMap<Any?, Any?>()
    }

    /**
     * Kind 8: builds a linear gradient from a React Native map, throwing IllegalArgumentException
     * for a null map, a type other than linearGradient, or a missing direction or colorStops.
     */
    constructor(context: Context, map: ReadableMap?) {
        this.kind = 8
        if (map == null) {
            throw IllegalArgumentException("Gradient cannot be null")
        }

        val string = map.getString("type")
        if (string != "linearGradient") {
            throw IllegalArgumentException("Unsupported gradient type: $string")
        }

        this.primary = GradientType.LINEAR_GRADIENT

        // 1. Получаем вложенный объект direction
        val direction = map.getMap("direction")
            ?: throw IllegalArgumentException("Gradient must have direction")

        // 2. Получаем массив colorStops
        val array: ReadableArray = map.getArray("colorStops")
            ?: throw IllegalArgumentException("Invalid colorStops array")

        // 3. Извлекаем стопы
        val size = array.size()
        // Both arrays are sized to the stop count; a null stop leaves color 0 and position 0f at
        // its index, so three stops with the middle one null give positions [p0, 0f, p2].
        val colors = IntArray(size)
        val positions = FloatArray(size)

        for (i in 0 until size) {
            val map2 = array.getMap(i)
            if (map2 != null) {
                // A color given as a map is resolved through ColorPropConverter against the
                // context; otherwise it is read as a plain int.
                val color: Number = if (map2.getType("color") == ReadableType.Map) {
                    ColorPropConverter.getColor(map2.getMap("color"), context)
                } else {
                    map2.getInt("color")
                }
                colors[i] = color.toInt()
                positions[i] = map2.getDouble("position").toFloat()
            }
        }

        this.secondary = GradientSpec(direction, colors, positions)
    }

    constructor(
        query: String,
        args: Array<Any?>?
    ) {
        this.kind = 24
        this.primary = query
        this.secondary = args
    }

    /**
     * Kind 27: items are copied into an ImmutableList only when present, otherwise primary stays
     * null.
     */
    constructor(source: ListSource) {
        this.kind = 27
        val items = source.items
        this.primary = if (items != null) ImmutableList(items) else null
        this.secondary = BooleanValue(false)
    }

    constructor(provider: StyleProvider) {
        this.kind = 15
        this.secondary = provider
    }

    /**
     * Only kind 28 keeps the name with an empty list for addEntry; any other kind is replaced by
     * 24 with null args, the same shape the query constructor makes.
     */
    constructor(
        name: String,
        kind: Int
    ) {
        this.kind = kind
        if (kind == 28) {
            this.primary = name
            this.secondary = ArrayList<Any?>()
        } else {
            this.kind = 24
            this.primary = name
            this.secondary = null
        }
    }

    /**
     * Creates the containers for the role: 21 a sentinel head plus key map for putValue,
     * removeValue and evictOldest; 22 a lock map plus LockPool for releaseLock; 23 an LRU cache
     * sized 1000 plus a pool of 10; anything else an ArrayPool and a ByteBufferPool.
     */
    constructor(type: Int) {
        this.kind = type
        when (type) {
            11 -> {
                this.primary = LinkedHashMap<Any?, Any?>()
                this.secondary = LinkedHashMap<Any?, Any?>()
            }

            18 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = HashMap<Any?, Any?>()
            }

            21 -> {
                // Sentinel head of the circular list: removeValue links entries right after it,
                // putValue links new entries right before it, and evictOldest walks backward from
                // its prev.
                this.primary = LinkedEntry(null as EntryKey?)
                this.secondary = HashMap<Any?, Any?>()
            }

            22 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = LockPool(0)
            }

            23 -> {
                this.primary = SizedLruCache<Any?, Any?>(1000L)
                this.secondary = ObjectPools.create(10, SizedFactory(12))
            }

            else -> {
                this.primary = ArrayPool(3)
                this.secondary = ByteBufferPool()
            }
        }
    }

    constructor(
        ref: ComponentRef,
        tag: ComponentTag
    ) {
        this.kind = 16
        val emptyMarker = EmptyMarker
        val nullMarker = NullMarker
        this.primary = ref
        this.secondary = tag
    }

    /**
     * Kind 7: each argument is checked for null before it is stored.
     */
    constructor(
        executorFactory: JavaScriptExecutorFactory,
        bundleLoader: JSBundleLoader
    ) {
        this.kind = 7
        Preconditions.checkNotNull(executorFactory)
        this.primary = executorFactory
        Preconditions.checkNotNull(bundleLoader)
        this.secondary = bundleLoader
    }

    /**
     * Kind 4: primary gathers the SizedFile entries that collectCacheEntry adds.
     */
    constructor(store: DiskCacheStore) {
        this.kind = 4
        this.secondary = store
        this.primary = ArrayList<Any?>()
    }

    fun applyEditCommands(editCommands: List<EditCommand>): SelectionState {
        // Declared outside the try so the catch block can name the command that failed; commands
        // applied before it stay applied to the buffer.
        var command: EditCommand? = null
        try {
            val size = editCommands.size
            for (i in 0..<size) {
                command = editCommands[i]
                command.applyTo(secondary as EditBuffer)
            }
        } catch (e: Exception) {
            // Rethrows as RuntimeException whose message holds the buffer length, composition and
            // packed selection, then the command list joined with a limit of 60 and an
            // EditErrorBuilder given the failing command.
            val sb = StringBuilder()
            val length = (secondary as EditBuffer).text.length()
            val composition = (secondary as EditBuffer).composition().toString()
            val selection =
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=" + TextRange2.describe(
                    TextRangeUtils.pack(
                        (secondary as EditBuffer).selectionStart,
                        (secondary as EditBuffer).selectionEnd
                    )
                ) + "):"
            sb.append(selection)
            sb.append('\n')
            CollectionUtils.joinTo(
                editCommands,
                sb,
                EditErrorBuilder(3, command, this),
                60
            )
            val message = sb.toString()

            throw RuntimeException(message, e)
        }

        // The state built from the buffer's text, packed selection and composition is also stored
        // in primary.
        return SelectionState(
            AnnotatedText(6, (secondary as EditBuffer).text.toString(), null),
            TextRangeUtils.pack((secondary as EditBuffer).selectionStart, (secondary as EditBuffer).selectionEnd),
            (secondary as EditBuffer).composition()
        ).also { primary = it }
    }

    override fun collectCacheEntry(file: File) {
        // Names that cannot be parsed give null and are skipped; only files with the .cnt
        // extension are kept, with their resource id.
        val fileName = DiskCacheStore.parseFileName(secondary as DiskCacheStore, file)
        if (fileName != null && fileName.extension == ".cnt") {
            (primary as ArrayList<Any?>).add(
                SizedFile(
                    file,
                    fileName.resourceId
                )
            )
        }
    }

    override fun getName(): String {
        // Valid only for kinds whose primary is a String, such as 24 and 28.
        return this.primary as String
    }

    override operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): FillStyle {
        return primary as FillStyle
    }

    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        // Calls the reflected method in secondary on the trust manager in primary; it returns the
        // anchor's trusted certificate, or null when no anchor is found or the call throws
        // InvocationTargetException, while IllegalAccessException becomes AssertionError.
        try {
            val trustAnchor =
                (secondary as Method).invoke(primary as X509TrustManager, certificate) as TrustAnchor?
            if (trustAnchor != null) {
                return trustAnchor.trustedCert
            }
        } catch (e: IllegalAccessException) {
            throw AssertionError()
        } catch (e: InvocationTargetException) {
        }
        return null
    }

    override fun invokeCallback(command: DevCommand) {
        // Forwards the command together with the argument array held in secondary.
        k_2.h(
            command,
            secondary as Array<Any?>,
        )
    }

    override fun onLoadFailed(e: Exception) {
        val session = secondary as FetchSession
        val request = primary as FetchRequest
        val current = session.currentRequest
        // Reports only when this request is still the session's current one, compared by identity,
        // so a callback from a replaced request is dropped.
        if (current != null && current === request) {
            val session = secondary as FetchSession
            val request = primary as FetchRequest
            val callback = session.callback
            val originalKey = session.originalKey
            val fetcher = request.fetcher
            callback.onFetchFailed(originalKey, e, fetcher, fetcher.d())
        }
    }

    override fun onFileVisited(file: File) {
    }

    override fun onStart(file: File) {
    }

    override fun onDataReady(e: Any?) {
        val session = secondary as FetchSession
        val request = primary as FetchRequest
        val current = session.currentRequest
        if (current != null && current === request) {
            val session = secondary as FetchSession
            val request = primary as FetchRequest
            val p: ResourceCachePolicy = session.helper.cachePolicy
            // Data that is null or not cacheable under the session's policy goes straight to the
            // callback; cacheable data is stored in session.dataToCache and the callback is
            // rescheduled with 2 instead.
            if (e == null || !p.isCacheable(request.fetcher.d())) {
                val callback = session.callback
                callback.onFetchReady(request.sourceKey, e, request.fetcher, request.fetcher.d(), session.originalKey)
            } else {
                session.dataToCache = e
                session.callback.reschedule(2)
            }
        }
    }

    /**
     * Kind 28: appends "name: value" and returns this for chaining, so addEntry(5, "width") adds
     * "width: 5".
     */
    fun addEntry(value: Any, name: String): SaverObject {
        val text = value.toString()
        (secondary as ArrayList<Any?>).add("$name: $text")

        return this
    }


    override fun refreshSize() {
        val stream = this.primary as ByteArrayBuffer
        // Holds the stream's lock so markLimit is set to the buffer size while no other thread
        // changes the stream.
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    override fun writeBitmap(
        data: Any?,
        file: File,
        options: EncodeOptions
    ): Boolean {
        // Expects data to be a DrawableReference holding a BitmapDrawable; its bitmap is wrapped
        // with the pool and encoding is left to the BitmapEncoder in secondary.
        return (secondary as BitmapEncoder)
            .encode(
                BitmapPoolResource(
                    primary as BitmapPool,
                    ((data as DrawableReference).get() as BitmapDrawable).bitmap
                ), file, options
            )
    }

    /**
     * Kind 21: finds or creates the entry for the key, moves it right after the head, and pops its
     * most recently added value, or returns null when it has none.
     */
    fun removeValue(key: EntryKey): Any? {
        val entries = secondary as HashMap<EntryKey, LinkedEntry>
        var entry = entries.get(key)
        if (entry == null) {
            entry = LinkedEntry(key)
            entries.put(key, entry)
        } else {
            // The map already holds an entry for an equal key, so offer is called on the passed
            // key because it is not stored.
            key.offer()
        }

        // unlink the entry, then move it right behind the head
        entry.prev.next = entry.next
        entry.next.prev = entry.prev

        // Relinks after the head; entry.next must be read from head before head.next is
        // overwritten, or the list would lose its old first entry.
        entry.prev = primary as LinkedEntry
        entry.next = entry.prev.next
        entry.next.prev = entry
        entry.prev.next = entry

        return (entry.values?.size ?: 0).let { size ->
            if (size > 0) {
                entry.values!!.removeAt(size - 1)
            } else {
                null
            }
        }
    }

    /**
     * When ErrorState holds an exception, the bitmap goes back to the pool before the exception is
     * thrown; otherwise nothing happens.
     */
    override fun finishBitmap(pool: BitmapPool, bitmap: Bitmap?) {
        (secondary as ErrorState).exception?.let {
            if (bitmap != null) {
                pool.put(bitmap)
            }

            throw it
        }
    }

    /**
     * Returns a cached hex string for the key; on a miss it digests the key with a pooled
     * DigestWrapper and hex encodes the bytes, releasing the wrapper in finally even when hashing
     * throws.
     */
    fun toSafeKey(key: CacheKey): String {
        var safeKey: String?
        synchronized(primary as SizedLruCache<Any?, Any?>) {
            safeKey = (primary as SizedLruCache<Any?, Any?>).get(key) as String?
        }

        if (safeKey == null) {
            val container: DigestWrapper = (secondary as GradientSpec).acquire() as DigestWrapper

            try {
                key.updateDiskCacheKey(container.messageDigest)
                val bs = container.messageDigest.digest()
                val hexChars = HexEncoding.hexBuffer
                synchronized(hexChars) {
                    var i = 0
                    while (i < bs.size) {
                        val byteValue: Byte = bs[i]
                        val index = i * 2
                        val digits: CharArray = HexEncoding.hexDigits
                        // Each byte becomes two hex digits, high nibble first: byte -85 gives -85
                        // and 255 = 171, so digits[10] at index 2i and digits[171 and 15 = 11] at
                        // 2i+1.
                        hexChars[index] = digits[(byteValue.toInt() and 255).shr(4)]
                        hexChars[index + 1] = digits[byteValue.toInt() and 15]
                        ++i
                    }
                    // The whole shared buffer is copied, so its length must be exactly twice the
                    // digest size; holding its lock keeps other threads from writing into it
                    // meanwhile.
                    safeKey = String(hexChars)
                }
            } finally {
                (secondary as GradientSpec).release(container)
            }
        }

        // Runs on a hit as well as a miss, putting the same value back into the cache.
        synchronized(primary as SizedLruCache<Any?, Any?>) {
            (primary as SizedLruCache<Any?, Any?>).put(key, safeKey)
        }

        return safeKey!!
    }

    /**
     * Kind 21: a new key's entry is linked right before the head, the least recently used end,
     * while an existing entry keeps its place.
     */
    fun putValue(key: EntryKey, value: Any?) {
        val entries =
            secondary as HashMap<EntryKey, LinkedEntry>
        var entry = entries.get(key)
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            val head = primary as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries.put(key, entry)
        } else {
            key.offer()
        }

        // The values list is created lazily; values are appended, so removeValue and evictOldest
        // return the most recently put value first.
        if (entry.values == null) {
            entry.values = ArrayList<Any?>()
        }

        entry.values!!.add(value)
    }

    override fun getEncodeStrategy(options: EncodeOptions): Int {
        // Returns 2 for any options.
        return 2
    }

    fun releaseLock(safeKey: String) {
        var lock: LockEntry?
        synchronized(this) {
            lock = (primary as HashMap<String, LockEntry>).get(safeKey)
            Validator.checkNotNull(lock, "Argument must not be null")
            if (lock!!.interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                            ", interestedThreads: " + lock.interestedThreads
                )
            }
            lock?.let {
                it.interestedThreads--

                if (it.interestedThreads == 0) {
                    val removed =
                        (primary as HashMap<String, LockEntry>).remove(safeKey)

                    if (removed != it) {
                        throw java.lang.IllegalStateException("Removed the wrong lock, expected to remove: " + it + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                    }

                    val lockPool =
                        secondary as LockPool
                    synchronized(lockPool.pool) { if (lockPool.pool.size < 10) lockPool.pool.offer(removed) }
                }
            }
        }

        // Unlocks after leaving the monitor, using the entry read while it was held.
        lock?.lock?.unlock()
    }

    /**
     * Walks from the least recently used end toward the head and returns the last value of the
     * first entry that has one; empty entries are unlinked, removed from the map and their keys
     * offered, and null is returned when every entry is empty.
     */
    fun evictOldest(): Any? {
        var entry: LinkedEntry = (primary!! as LinkedEntry).prev
        while (entry != primary) {
            val key = entry.key
            var value: Any? = null
            if ((entry.values?.size ?: 0) > 0) {
                value = entry.values!!.removeAt((entry.values?.size ?: 0) - 1)
            }

            if (value != null) {
                return value
            }

            entry.prev.next = entry.next
            entry.next.prev = entry.prev

            (secondary as HashMap<Any?, Any?>).remove(key)

            (key as EntryKey).offer()

            // The unlinked entry still points to its predecessor, so the walk moves on from there.
            entry = entry.prev
        }

        return null
    }

    override fun toString(): String {
        when (this.kind) {
            3 -> {
                return "ObservableProperty(value=${(this.primary as FillStyle)})"
            }

            15 -> {
                var str = "[ "
                // Kind 15's constructor leaves primary null, so unless it is set later only "[ ] "
                // followed by null is produced.
                if (this.primary != null) {
                    var i = 0
                    while (i < 9) {
                        val sb = StringFormatter.builderOf(str)
                        str = sb.append((this.primary as Matrix2).values[i]).append(" ").toString()
                        i++
                    }
                }
                return StringFormatter.concat(str, "] ").append(this.primary as Matrix2?).toString()
            }

            21 -> {
                // Lists each entry from head to tail with its key and value count, so two entries
                // give "GroupedLinkedMap( {a:2}, {b:0} )" after the last ", " is trimmed.
                val builder = java.lang.StringBuilder("GroupedLinkedMap( ")
                val head = primary!! as LinkedEntry
                var entry: LinkedEntry = head.next
                var appended = 0
                while (entry != head) {
                    builder.append('{')
                    builder.append(entry.key)
                    builder.append(':')
                    val values = entry.values
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    entry = entry.next
                    appended = 1
                }
                if (appended != 0) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }

            else -> return super.toString()
        }
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: EncodeOptions
        ): AnimatedDrawableResource {
            // Decodes with a SizeDecodeListener for the requested size; any drawable that is not
            // an AnimatedImageDrawable fails with IOException.
            val decodeDrawable =
                ImageDecoder.decodeDrawable(
                    source,
                    SizeDecodeListener(
                        width,
                        height, options
                    )
                )
            if (decodeDrawable !is AnimatedImageDrawable) {
                throw IOException(
                    "Received unexpected drawable type for animated image, failing: " + decodeDrawable
                )
            }

            return AnimatedDrawableResource(decodeDrawable, 2)
        }
    }
}
