/*
 * Gathers unrelated static helpers in the companion of an abstract base class whose constructor
 * `kind` value switches its hashCode and toString. The helpers form groups that call each other
 * only where noted: HTTP caching (parseCacheHeaders relies on parseDate for the Date, Expires and
 * Last-Modified headers), text styling and spans (textUnitToPx and setFontSize branch on the same
 * two size tags), composable functions (entryHost calls trackEntryLifecycles, and each registers a
 * restart lambda on the composer scope after its body), view filters, edge-effect calls split on
 * API 31, Fresco start-up, and RTL checks that read one shared preferences file. The only mutable
 * shared state is the companion's `initialized` flag and `controllerSupplier`, both written by
 * initialize.
 */
package app.util3

import C.G

import D.u_2

import E.C_2

import H0.p_2

import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.VolleyLog

import J.i0_2
import J.l_2
import J.q_2

import J0.j_2

import S.h

import T.w_2

import Y3.e_2

import a0.F_2
import a0.J_2

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.widget.EdgeEffect

import androidx.compose.ui.platform.D_2
import androidx.compose.ui.platform.S_2
import androidx.core.view.Z_2
import androidx.lifecycle.Lifecycle

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.core.NativeCodeSetup
import com.facebook.imagepipeline.systrace.FrescoSystrace
import com.facebook.react.bridge.ReadableArray
import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.SystemDelegate

import java.lang.reflect.InvocationTargetException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import n3.E_2
import n3.I_2
import n3.z_2

import app.coroutines.f_2
import app.coroutines.v_2

import o3.g_2

import u.i_2

import w0.n_2
import w0.o_2
import w0.s_2

import x.W_2
import x.y_2

/**
 * `kind` is fixed at construction and only read by hashCode and toString: 8 makes both depend on
 * the subclass's simple name, 20 gives the "Alignment:" form of toString, and every other value
 * keeps Object's identity-based versions.
 */
public abstract class SharedBase(@JvmField val kind: Int) : Z_2 {
    override fun hashCode(): Int {
        return when (this.kind) {
            // With kind 8 the hash comes from the simple class name, so all kind-8 instances of
            // one subclass share a hash code.
            8 -> this.toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Default ignores `other` and returns `value` unchanged, e.g. adjust(5, 9) gives 5; subclasses
     * may override it.
     */
    public open fun adjust(value: Int, other: Int): Int {
        return value
    }

    public abstract fun alignmentValue(view: View, viewSize: Int, mode: Int): Int

    public open fun create(): z1.h {
        return z1.h()
    }

    public abstract fun debugName(): String

    public abstract fun offsetOf(delta: Int, view: View): Int

    /**
     * Subclasses built by createCurve implement these sampling methods; the array variants write
     * into the caller's `out` array instead of allocating.
     */
    public abstract fun valueAt(t: Double): Double

    public abstract fun valuesAt(t: Double, out: DoubleArray)

    public abstract fun floatValuesAt(t: Double, out: FloatArray)

    public abstract fun slopesAt(t: Double, out: DoubleArray)

    public abstract fun timePoints(): DoubleArray

    /**
     * Both interface callbacks are no-ops in this base class.
     */
    override fun a() {
    }

    override fun onAnimationCancel() {
    }

    override fun toString(): String {
        return when (this.kind) {
            // KClass.simpleName is null for anonymous classes, so `!!` throws for an anonymous
            // kind-8 subclass.
            8 -> this::class.simpleName!!
            // Kind 20 relies on the subclass's debugName, e.g. "Alignment:" followed by that name.
            20 -> "Alignment:" + this.debugName()
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Null until initialize runs; initialize then stores the same supplier here and in
         * SimpleDraweeView.b.
         */
        @JvmField
        var controllerSupplier: e_2? = null

        @Volatile
        @JvmField
        var initialized: Boolean = false

        @JvmStatic
        fun hasUniformCornerRadii(rect: Z.e_2): Boolean {
            // Each of the four radii is compared through both Z.a_2.b and Z.a_2.c against Z.a_2.b
            // of the first radius, so the result is true only when all eight values match.
            val fourthRadius = rect.h
            val thirdRadius = rect.g
            val secondRadius = rect.f
            val firstRadius = rect.e
            return Z.a_2.b(firstRadius) == Z.a_2.c(firstRadius) && Z.a_2.b(firstRadius) == Z.a_2.b(secondRadius) &&
                Z.a_2.b(firstRadius) == Z.a_2.c(secondRadius) && Z.a_2.b(firstRadius) == Z.a_2.b(thirdRadius) &&
                Z.a_2.b(firstRadius) == Z.a_2.c(thirdRadius) && Z.a_2.b(firstRadius) == Z.a_2.b(fourthRadius) &&
                Z.a_2.b(firstRadius) == Z.a_2.c(fourthRadius)
        }

        @JvmStatic
        fun pull(effect: EdgeEffect, deltaDistance: Float) {
            // Both branches pass 0.0f as the second argument; API 31 and later go through i_2.a.c
            // instead of onPull.
            if (Build.VERSION.SDK_INT >= 31) {
                i_2.a.c(effect, deltaDistance, 0.0f)
                return
            }
            effect.onPull(deltaDistance, 0.0f)
        }

        @JvmStatic
        fun parseCacheHeaders(response: NetworkResponse): Cache.Entry? {
            // Read once so the soft and hard expiry times share the same base.
            val now = System.currentTimeMillis()
            @Suppress("UNCHECKED_CAST")
            val headers = response.headers as Map<String, String>? ?: return null
            val dateHeader = headers["Date"]
            // A missing Date header leaves serverDate at 0, which later turns off the Expires
            // fallback.
            val serverDate = if (dateHeader != null) parseDate(dateHeader) else 0L
            val cacheControl = headers["Cache-Control"]
            var hasCacheControl = false
            var mustRevalidate = false
            var maxAge = 0L
            var staleWhileRevalidate = 0L
            if (cacheControl != null) {
                // Directives are split on commas and trimmed; a no-cache or no-store anywhere
                // returns null at once, even after a max-age was read.
                for (part in cacheControl.split(",")) {
                    val token = part.trim()
                    if (token == "no-cache" || token == "no-store") {
                        return null
                    }
                    if (token.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age=", so "max-age=60" yields 60 seconds; a
                            // later max-age overrides an earlier one.
                            maxAge = token.substring(8).toLong()
                        } catch (e: Exception) {
                            // malformed values keep the previous value
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate=", e.g.
                            // "stale-while-revalidate=30" gives 30 seconds.
                            staleWhileRevalidate = token.substring(23).toLong()
                        } catch (e: Exception) {
                            // malformed values keep the previous value
                        }
                    } else if (token == "must-revalidate" || token == "proxy-revalidate") {
                        mustRevalidate = true
                    }
                }
                // Any Cache-Control header, even one with no recognized directive, selects the
                // max-age path and ignores Expires; "Cache-Control: public" therefore gives a soft
                // expiry equal to now.
                hasCacheControl = true
            }
            val expiresHeader = headers["Expires"]
            val serverExpires = if (expiresHeader != null) parseDate(expiresHeader) else 0L
            val lastModifiedHeader = headers["Last-Modified"]
            val lastModified = if (lastModifiedHeader != null) parseDate(lastModifiedHeader) else 0L
            val serverEtag = headers["ETag"]
            val softExpire: Long
            val finalExpire: Long
            if (hasCacheControl) {
                // Example: max-age=60, stale-while-revalidate=30, now=1,000,000 gives softTtl
                // 1,060,000 and ttl 1,090,000; with must-revalidate the ttl stays at 1,060,000.
                softExpire = maxAge * 1000L + now
                finalExpire = if (mustRevalidate) softExpire else staleWhileRevalidate * 1000L + softExpire
            } else {
                // Expires is measured from the server's own Date and moved onto the local clock,
                // e.g. Date 1,000 and Expires 61,000 give now + 60,000; a missing Date or an
                // Expires before Date gives 0.
                softExpire = if (serverDate > 0L && serverExpires >= serverDate) {
                    serverExpires - serverDate + now
                } else {
                    0L
                }
                // Without Cache-Control there is no stale window, so both expiry times are equal.
                finalExpire = softExpire
            }
            // Volley treats a ttl earlier than the current time as expired, so a 0 expiry yields
            // an entry that is already stale.
            val entry = Cache.Entry()
            entry.data = response.data as ByteArray?
            entry.etag = serverEtag
            entry.softTtl = softExpire
            entry.ttl = finalExpire
            entry.serverDate = serverDate
            entry.lastModified = lastModified
            entry.responseHeaders = headers
            entry.allResponseHeaders = response.allHeaders
            return entry
        }

        @JvmStatic
        fun parseCharset(headers: Map<String, String>?): String {
            if (headers != null) {
                val contentType = headers["Content-Type"]
                if (contentType != null) {
                    val params = contentType.split(";")
                    for (i in 1 until params.size) {
                        val pair = params[i].trim().split("=")
                        if (pair.size == 2 && pair[0] == "charset") {
                            return pair[1]
                        }
                    }
                }
            }
            // Returned when headers, Content-Type or a charset parameter are absent.
            return "ISO-8859-1"
        }

        @JvmStatic
        fun parseDate(dateStr: String): Long {
            return try {
                // A new formatter is built on each call because SimpleDateFormat keeps mutable
                // parse state and is not thread-safe; the pattern expects RFC 1123 dates in the US
                // locale.
                val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                format.timeZone = TimeZone.getTimeZone("GMT")
                // Returns milliseconds since the epoch, the unit parseCacheHeaders adds to and
                // compares with.
                format.parse(dateStr).time
            } catch (e: ParseException) {
                // "0" and "-1" are common Expires values, so they go through VolleyLog.v rather than
                // an error log. Any unparsable date becomes 0.
                if ("0" != dateStr && "-1" != dateStr) {
                    VolleyLog.e(e, "Unable to parse dateStr: %s, falling back to 0", dateStr)
                } else {
                    VolleyLog.v("Unable to parse dateStr: %s, falling back to 0", dateStr)
                }
                0L
            }
        }

        @JvmStatic
        fun rememberForView(composer: q_2): A.a_2 {
            // The two S calls open groups that the two q(false) calls close; the counts must stay
            // balanced or the composer's group structure breaks.
            composer.S(-1031410916)
            val view = composer.j(D_2.f) as View
            composer.S(1157296644)
            val changed = composer.e(view)
            var value = composer.H()
            // A new A.a_2 is built only when composer.e reports a different view or the slot still
            // holds l_2.a; otherwise the stored one is reused across recompositions.
            if (changed || value === l_2.a) {
                value = A.a_2(view)
                composer.b0(value)
            }
            composer.q(false)
            val result = value as A.a_2
            composer.q(false)
            return result
        }

        @JvmStatic
        fun resolveDefaults(style: s_2, direction: j_2): s_2 {
            // Every unspecified span and paragraph attribute is replaced with a concrete default,
            // and a new s_2 is returned that keeps style.c unchanged.
            val spanStyle = style.a
            val letterSpacing = spanStyle.h
            var foreground: H0.n_2 = spanStyle.a
            val unspecifiedForeground = H0.l_2.a
            // An unspecified foreground takes o_2.d unless that also equals a0.q_2.i, in which
            // case it stays unspecified.
            if (foreground == unspecifiedForeground) {
                val defaultColor = o_2.d
                foreground = if (defaultColor != a0.q_2.i) {
                    H0.c_2(defaultColor)
                } else {
                    unspecifiedForeground
                }
            }
            // Font size and letter spacing fall back to o_2.a and o_2.b when g_2.B is true for
            // them.
            val fontSize = if (g_2.B(spanStyle.b)) o_2.a else spanStyle.b
            val fontWeight = spanStyle.c ?: B0.l_2.g
            // Null font style, synthesis and text align fall back to the fixed codes 0, 1 and 5.
            val fontStyle = B0.j_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = B0.k_2(spanStyle.e?.a ?: 1)
            val fontFamily = spanStyle.f ?: B0.s_2.a
            val fontFeatureSettings = spanStyle.g ?: ""
            val resolvedLetterSpacing = if (g_2.B(letterSpacing)) o_2.b else letterSpacing
            val baselineShift = H0.a_2(spanStyle.i?.a ?: 0.0f)
            val geometricTransform = spanStyle.j ?: H0.o_2.c
            val localeList = spanStyle.k ?: com.bumptech.glide.d_2.z()
            val background = if (spanStyle.l == a0.q_2.i) o_2.c else spanStyle.l
            val decoration = spanStyle.m ?: H0.j_2.b
            val shadow = spanStyle.n ?: J_2.d
            val resolvedSpan = n_2(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                resolvedLetterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow, null
            )
            val paragraphStyle = style.b
            val lineHeight = paragraphStyle.c
            val textAlign = H0.i_2(paragraphStyle.a?.a ?: 5)
            val currentDirection = paragraphStyle.b
            // 3 means "content" and is resolved against the layout direction
            val textDirectionValue = if (currentDirection == null || currentDirection.a != 3) {
                if (currentDirection == null) {
                    // A null text direction follows the layout direction: ordinal 0 gives 1 and
                    // ordinal 1 gives 2; any other explicit value except 3 is kept as is.
                    when (direction.ordinal) {
                        0 -> 1
                        1 -> 2
                        else -> throw E4.b_2()
                    }
                } else {
                    currentDirection.a
                }
            } else {
                // A value of 3 becomes 4 or 5 for ordinals 0 and 1; any other ordinal throws
                // E4.b_2 in either branch.
                when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw E4.b_2()
                }
            }
            val textDirection = H0.k_2(textDirectionValue)
            // Line height uses the same g_2.B test as font size, with w0.k_2.a as the fallback.
            val resolvedLineHeight = if (g_2.B(lineHeight)) w0.k_2.a else lineHeight
            val textIndent = paragraphStyle.d ?: p_2.c
            val paragraphDetail = paragraphStyle.e
            val paragraphBehavior = paragraphStyle.f ?: H0.e_2.a
            val resolvedParagraph = w0.j_2(
                textAlign, textDirection, resolvedLineHeight, textIndent, null, paragraphDetail, paragraphBehavior
            )
            return s_2(resolvedSpan, resolvedParagraph, style.c)
        }

        @JvmStatic
        fun textUnitToPx(size: Long, fontSize: Float, density: J0.b_2): Float {
            // For the first tag the size goes through density.A; for the second, J0.k_2.c scales
            // fontSize, e.g. 1.5 with fontSize 16 gives 24; any other tag yields NaN.
            val type = J0.k_2.b(size)
            if (J0.l_2.a(type, 4294967296L)) {
                return density.A(size)
            }
            if (J0.l_2.a(type, 8589934592L)) {
                return J0.k_2.c(size) * fontSize
            }
            return Float.NaN
        }

        @JvmStatic
        fun setColor(string: SpannableString, color: Long, start: Int, end: Int) {
            // a0.q_2.i marks no color, so nothing is added for it.
            if (color != a0.q_2.i) {
                setSpan(string, ForegroundColorSpan(F_2.z(color)), start, end)
            }
        }

        @JvmStatic
        fun setFontSize(string: SpannableString, size: Long, density: J0.b_2, start: Int, end: Int) {
            val type = J0.k_2.b(size)
            if (J0.l_2.a(type, 4294967296L)) {
                setSpan(string, AbsoluteSizeSpan(w7.a_2.t(density.A(size)), false), start, end)
                return
            }
            if (J0.l_2.a(type, 8589934592L)) {
                setSpan(string, RelativeSizeSpan(J0.k_2.c(size)), start, end)
            }
        }

        @JvmStatic
        fun setSpan(spannable: Spannable, span: Any, start: Int, end: Int) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range
            // is not covered by the span.
            spannable.setSpan(span, start, end, 33)
        }

        @JvmStatic
        fun entryHost(navigator: L1.j_2, composer: J.m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.T(294589392)
            // The body is skipped only when the masked flags equal 2 (navigator reported unchanged
            // and no other masked bits set) and composerImpl.y() is true.
            if ((((if (composerImpl.e(navigator)) 4 else 2) or changed) and 0xb) != 2 || !composerImpl.y()) {
                val saveableStateHolder: h = a.a_2.C(composerImpl)
                val backStackState = J.e_2.v(navigator.b().e, composerImpl)
                val transitionsInProgress = backStackState.value as List<*>
                composerImpl.S(467378629)
                composerImpl.S(-3686930)
                val changedValue = composerImpl.e(transitionsInProgress)
                var remembered = composerImpl.H()
                // The filtered list is rebuilt only when the transitions value changes or on first
                // composition, and is then kept in the slot.
                if (changedValue || remembered === l_2.a) {
                    val entries = J.e_2.G()
                    remembered = entries
                    val started = ArrayList<Any?>()
                    for (entry in transitionsInProgress) {
                        // Lifecycle.State orders DESTROYED, INITIALIZED, CREATED, STARTED,
                        // RESUMED, so this keeps STARTED and RESUMED entries and drops CREATED
                        // ones.
                        if ((entry as K1.k_2).h.d.compareTo(Lifecycle.State.STARTED) >= 0) {
                            started.add(entry)
                        }
                    }
                    entries.addAll(started)
                    composerImpl.b0(remembered)
                }
                composerImpl.q(false)
                val showing = remembered as T.q_2
                composerImpl.q(false)
                // Lifecycle tracking runs before the loop, over the remembered list and the
                // current back stack value.
                trackEntryLifecycles(showing, backStackState.value as List<*>, composerImpl, 64)
                val iterator = showing.listIterator()
                while (true) {
                    val stateIterator = iterator as w_2
                    if (!stateIterator.hasNext()) {
                        break
                    }
                    val entry = stateIterator.next() as K1.k_2
                    val destination = entry.b as L1.i_2
                    // Each shown entry gets its own call, built from the navigator, the entry, its
                    // destination and the shared saveable state holder.
                    i7.F_2.a(
                        A.l_2(6, navigator, entry),
                        destination.i,
                        R.c_2.b(composerImpl, 1129586364, L1.g_2(entry, saveableStateHolder, navigator, destination)),
                        composerImpl,
                        384
                    )
                }
            } else {
                composerImpl.L()
            }
            // With no current scope there is nothing to restart; otherwise the lambda re-invokes
            // this function with the same navigator and flags on recomposition.
            val scope = composerImpl.s() ?: return
            scope.d = G(changed, 4, navigator)
        }

        @JvmStatic
        fun provideContent(content: R.b_2, composer: J.m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.T(336063542)
            // Same skip rule as entryHost: masked flags of 2 and composerImpl.y() true skip the
            // body.
            if ((changed and 0xb) == 2 && composerImpl.y()) {
                composerImpl.L()
            } else {
                // content runs with u_2.a.b(null) provided as a local for everything it composes.
                J.e_2.b(arrayOf<i0_2>(u_2.a.b(null)), content, composerImpl, 56)
            }
            val scope = composerImpl.s() ?: return
            scope.d = D.k_2(content, changed, 0)
        }

        @JvmStatic
        fun divider(
            modifier: V.l_2,
            color: Long,
            thickness: Float,
            startIndent: Float,
            composer: J.m_2,
            changed: Int,
            defaults: Int
        ) {
            var resolvedColor = color
            var resolvedThickness = thickness
            var resolvedIndent = startIndent
            val composerImpl = composer as q_2
            composerImpl.T(-1249392198)
            // `defaults` bits mark arguments left at their defaults: 1 modifier, 2 color, 4
            // thickness, 8 start indent.
            val modifierDefault = defaults and 1
            // bit flags recording which arguments changed since the last composition
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.e(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                val colorBits = if ((defaults and 2) == 0 && composerImpl.d(resolvedColor)) 32 else 16
                dirty = dirty or colorBits
            }
            val thicknessDefault = defaults and 4
            if (thicknessDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.b(resolvedThickness)) 256 else 128)
            }
            val usedModifier: V.l_2
            // The whole body, including default resolution, is skipped only when every tracked
            // argument is reported unchanged and composerImpl.y() is true.
            if (((dirty or 0xc00) and 0x16db) == 1170 && composerImpl.y()) {
                composerImpl.L()
                usedModifier = modifier
            } else {
                composerImpl.N()
                val emptyModifier = V.i_2.a
                // When bit 1 of `changed` is set and composerImpl.x() is false, the passed values
                // are used without applying defaults.
                if ((changed and 1) != 0 && !composerImpl.x()) {
                    composerImpl.L()
                    usedModifier = modifier
                } else {
                    usedModifier = if (modifierDefault != 0) emptyModifier else modifier
                    if ((defaults and 2) != 0) {
                        // The default color comes from a0.q_2.b with 0.12f and the e() value of
                        // the E.k_2.a local.
                        resolvedColor = a0.q_2.b(0.12f, (composerImpl.j(E.k_2.a) as E.i_2).e())
                    }
                    if (thicknessDefault != 0) {
                        resolvedThickness = 1f
                    }
                    if ((defaults and 8) != 0) {
                        resolvedIndent = 0f
                    }
                }
                composerImpl.r()
                // A zero indent adds no modifier, so only a nonzero indent passes through y_2.k.
                val indentModifier = if (resolvedIndent != 0.0f) {
                    y_2.k(emptyModifier, resolvedIndent, 0.0f, 0.0f, 0.0f, 14)
                } else {
                    emptyModifier
                }
                composerImpl.S(1228914189)
                // a zero thickness means one physical pixel
                val targetThickness = if (J0.d_2.a(resolvedThickness, 0.0f)) {
                    1.0f / (composerImpl.j(S_2.e) as J0.b_2).density
                } else {
                    resolvedThickness
                }
                composerImpl.q(false)
                // The indent is applied before the W_2 size calls and the color step, so the
                // divider keeps its thickness while shifted from the start.
                x.n_2.a(
                    q3.c_2.d(W_2.h(W_2.g(usedModifier.h(indentModifier), 1.0f), targetThickness), resolvedColor, F_2.a),
                    composerImpl,
                    0
                )
            }
            val scope = composerImpl.s() ?: return
            // The restart lambda gets the resolved values with the original `defaults` mask, so
            // defaults are resolved again on each restart.
            scope.d = C_2(usedModifier, resolvedColor, resolvedThickness, resolvedIndent, changed, defaults)
        }

        @JvmStatic
        fun trackEntryLifecycles(entries: List<*>, transitionsInProgress: Collection<*>, composer: J.m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.T(1537894851)
            @Suppress("UNCHECKED_CAST")
            for (entry in transitionsInProgress as Collection<K1.k_2>) {
                // One effect is registered per transitioning entry, keyed by entry.h, with the
                // full `entries` list captured.
                J.e_2.c(entry.h, A.j_2(16, entry, entries), composerImpl)
            }
            val scope = composerImpl.s() ?: return
            scope.d = D.w_2(entries, changed, 3, transitionsInProgress)
        }

        @JvmStatic
        suspend fun runMigrations(migrations: List<*>, api: v_2) {
            val cleanUps: MutableList<suspend () -> Unit> = ArrayList()
            // api.a runs the migrations through f_2, which receives `cleanUps` to fill; the
            // clean-ups below run in list order once api.a returns.
            api.a(f_2(migrations, cleanUps, null))
            // every clean-up runs; the first failure is thrown with the later ones suppressed
            var cleanUpFailure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp.invoke()
                } catch (e: Throwable) {
                    if (cleanUpFailure == null) {
                        cleanUpFailure = e
                    } else {
                        cleanUpFailure.addSuppressed(e)
                    }
                }
            }
            if (cleanUpFailure != null) {
                throw cleanUpFailure
            }
        }

        @JvmStatic
        fun withAlpha(modifier: V.l_2, alpha: Float): V.l_2 {
            // An alpha of exactly 1 returns the same modifier, so no extra layer modifier is
            // added.
            if (alpha == 1.0f) {
                return modifier
            }
            return F_2.q(modifier, 0.0f, 0.0f, alpha, 0.0f, null, 61435)
        }

        @JvmStatic
        fun applyFilters(view: View, filters: ReadableArray?, hardwareLayer: Boolean?) {
            if (Build.VERSION.SDK_INT >= 31) {
                // On API 31 and later i_2.y(view) runs first, before any new filter is applied.
                androidx.compose.ui.platform.i_2.y(view)
            }
            var paint: Paint? = null
            if (filters != null) {
                // blur and drop shadow need a render effect; the rest fit in a color matrix
                var onlyColorFilters = filters.size() != 0
                if (onlyColorFilters) {
                    for (i in 0 until filters.size()) {
                        val filter = filters.getMap(i)!!
                        // Each filter map is read by its first entry only: the key is the filter
                        // name and the value must be a Double amount.
                        val name = filter.entryIterator.next().key
                        if (name == "blur" || name == "dropShadow") {
                            onlyColorFilters = false
                            break
                        }
                    }
                }
                if (onlyColorFilters) {
                    val colorPaint = Paint()
                    val matrix = ColorMatrix()
                    for (i in 0 until filters.size()) {
                        val filter = checkNotNull(filters.getMap(i))
                        val entry = filter.entryIterator.next()
                        val name = entry.key
                        val amount = (entry.value as Double).toFloat()
                        val filterMatrix: ColorMatrix
                        when (name) {
                            "saturate" -> {
                                filterMatrix = ColorMatrix()
                                filterMatrix.setSaturation(amount)
                            }
                            "opacity" -> {
                                filterMatrix = ColorMatrix()
                                filterMatrix.setScale(1.0f, 1.0f, 1.0f, amount)
                            }
                            "invert" -> filterMatrix = Z0.a_2.f(amount)
                            "grayscale" -> filterMatrix = Z0.a_2.d(amount)
                            "contrast" -> filterMatrix = Z0.a_2.c(amount)
                            "sepia" -> filterMatrix = Z0.a_2.g(amount)
                            "brightness" -> {
                                filterMatrix = ColorMatrix()
                                filterMatrix.setScale(amount, amount, amount, 1.0f)
                            }
                            "hueRotate" -> filterMatrix = Z0.a_2.e(amount)
                            else -> throw IllegalArgumentException("Invalid color matrix filter: $name")
                        }
                        // preConcat multiplies the new matrix on the right, so for the list [a, b]
                        // the result is a·b and b acts on the colors first.
                        matrix.preConcat(filterMatrix)
                    }
                    colorPaint.colorFilter = ColorMatrixColorFilter(matrix)
                    paint = colorPaint
                } else if (Build.VERSION.SDK_INT >= 31) {
                    // Below API 31 a list containing blur or dropShadow sets no effect at all;
                    // only the layer type below changes.
                    view.setRenderEffect(Z0.a_2.j(filters))
                }
            }
            if (paint == null) {
                // 2 is LAYER_TYPE_HARDWARE and 0 is LAYER_TYPE_NONE, so the hardwareLayer flag
                // only matters when no color filter paint was built.
                view.setLayerType(if (hardwareLayer != null && hardwareLayer) 2 else 0, null)
                return
            }
            // A color filter paint always forces a hardware layer carrying that paint.
            view.setLayerType(2, paint)
        }

        @JvmStatic
        fun buildIndexingRequest(tree: String, accessToken: n3.a_2?, appId: String): I_2 {
            // The path is "<appId>/app_indexing", formatted in the US locale.
            val request = G3.a_2.y(accessToken, String.format(Locale.US, "%s/app_indexing", appId), null, null)
            val parameters = request.d ?: Bundle()
            parameters.putString("tree", tree)
            val context = z_2.a()
            val versionName = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
            parameters.putString("app_version", versionName)
            parameters.putString("platform", "android")
            parameters.putString("request_type", "app_indexing")
            parameters.putString("device_session_id", r3.d_2.a())
            // Written back because request.d may have been null and replaced by a new Bundle
            // above.
            request.d = parameters
            request.j(E_2(2))
            return request
        }

        @JvmStatic
        fun createEdgeEffect(context: Context): EdgeEffect {
            if (Build.VERSION.SDK_INT >= 31) {
                // The returned effect is the kind pull and getDistance expect: both use i_2.a on
                // API 31 and later.
                return i_2.a.a(context, null)
            }
            return u.W_2(context)
        }

        @JvmStatic
        fun shouldFlipLeftAndRight(context: Context): Boolean {
            // Reads the same preferences file as isRtl; a missing key counts as true.
            return context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", 0)
                .getBoolean("RCTI18nUtil_makeRTLFlipLeftAndRightStyles", true)
        }

        @JvmStatic
        fun createCurve(type: Int, time: DoubleArray, values: Array<DoubleArray>): SharedBase {
            var curveType = type
            // A single time point always yields the constant form, whatever type was asked for.
            if (time.size == 1) {
                curveType = 2
            }
            if (curveType != 0) {
                if (curveType != 2) {
                    // Non-zero types read values[0], so `values` must not be empty; for type 2
                    // `time` must not be empty either.
                    val curve = O0.f_2(7)
                    val dimensions = values[0].size
                    curve.f = DoubleArray(dimensions)
                    curve.d = time
                    curve.e = values
                    if (dimensions > 2) {
                        var previous = 0.0
                        var i = 0
                        while (i < time.size) {
                            val current = values[i][0]
                            if (i > 0) {
                                Math.hypot(current - previous, current - previous)
                            }
                            i++
                            previous = current
                        }
                    }
                    return curve
                }
                val firstTime = time[0]
                val firstValues = values[0]
                val constant = O0.c_2(7)
                constant.d = firstTime
                constant.e = firstValues
                return constant
            }
            // Type 0 builds O0.g_2 over the full arrays.
            return O0.g_2(time, values)
        }

        @JvmStatic
        fun getDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return i_2.a.b(effect)
            }
            // Below API 31 there is no distance to report, so it is always 0.
            return 0.0f
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String): Any? {
            if (Build.VERSION.SDK_INT >= 34) {
                // API 34 and later use androidx.activity.h.b; older versions use the untyped
                // getParcelable below.
                return androidx.activity.h.b(bundle, key)
            }
            val expectedClass = d.a_2::class.java
            @Suppress("DEPRECATION")
            val parcelable: Parcelable? = bundle.getParcelable(key)
            // isInstance is false for null, so a missing key and a value of another type both
            // return null.
            if (expectedClass.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        @JvmStatic
        fun initialize(context: Context, config: ImagePipelineConfig?, draweeConfig: B0.u_2?) {
            if (FrescoSystrace.isTracing()) {
                FrescoSystrace.beginSection("Fresco#initialize")
            }
            // A repeated call logs through J3.a_2.q and still runs the rest of initialization.
            if (initialized) {
                J3.a_2.q(
                    SharedBase::class.java,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
                )
            } else {
                initialized = true
            }
            NativeCodeSetup.setUseNativeCode(true)
            if (!NativeLoader.isInitialized()) {
                if (FrescoSystrace.isTracing()) {
                    FrescoSystrace.beginSection("Fresco.initialize->SoLoader.init")
                }
                // NativeCodeInitializer.init is looked up by reflection; each of the four listed
                // failures falls back to NativeLoader.initIfUninitialized with a SystemDelegate.
                try {
                    Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                        .getMethod("init", Context::class.java).invoke(null, context)
                } catch (e: ClassNotFoundException) {
                    NativeLoader.initIfUninitialized(SystemDelegate())
                } catch (e: IllegalAccessException) {
                    NativeLoader.initIfUninitialized(SystemDelegate())
                } catch (e: InvocationTargetException) {
                    NativeLoader.initIfUninitialized(SystemDelegate())
                } catch (e: NoSuchMethodException) {
                    NativeLoader.initIfUninitialized(SystemDelegate())
                } finally {
                    if (FrescoSystrace.isTracing()) {
                        FrescoSystrace.endSection()
                    }
                }
            }
            val applicationContext = context.applicationContext
            if (config == null) {
                // A null config builds the pipeline from the application context alone.
                ImagePipelineFactory.initialize(applicationContext)
            } else {
                ImagePipelineFactory.initialize(config)
            }
            if (FrescoSystrace.isTracing()) {
                FrescoSystrace.beginSection("Fresco.initializeDrawee")
            }
            // One supplier is stored both here and in SimpleDraweeView.b, so both read the same
            // instance.
            val supplier = e_2(applicationContext, draweeConfig)
            controllerSupplier = supplier
            SimpleDraweeView.b = supplier
            if (FrescoSystrace.isTracing()) {
                FrescoSystrace.endSection()
            }
            // Closes the "Fresco#initialize" section; the previous endSection closed
            // "Fresco.initializeDrawee".
            if (FrescoSystrace.isTracing()) {
                FrescoSystrace.endSection()
            }
        }

        @JvmStatic
        fun isRtl(context: Context): Boolean {
            // 0x400000 is ApplicationInfo.FLAG_SUPPORTS_RTL and must be set; then forceRTL, or
            // FORCE_RTL_FOR_TESTING compared with "true", or (since && binds tighter than ||)
            // allowRTL, which defaults to true, together with a locale layout direction of 1,
            // View.LAYOUT_DIRECTION_RTL.
            return (context.applicationInfo.flags and 0x400000) != 0 &&
                (context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", 0)
                    .getBoolean("RCTI18nUtil_forceRTL", false) ||
                    D7.m_2.S(System.getProperty("FORCE_RTL_FOR_TESTING", "false"), "true") ||
                    context.getSharedPreferences("com.facebook.react.modules.i18nmanager.I18nUtil", 0)
                        .getBoolean("RCTI18nUtil_allowRTL", true) &&
                    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1)
        }
    }
}
