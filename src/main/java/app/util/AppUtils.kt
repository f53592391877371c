/*
 * Holds unrelated static helpers in the companion object of an abstract matrix transform. They
 * cover layout suppression, styled text to Android spans, editor text extraction, file walking and
 * deletion, focus-tree searches, drawable-to-bitmap rendering, Graph API JSON response parsing,
 * Compose remembered values, touch pivots and scroll commands. Most helpers take all their inputs
 * as arguments and keep no state; the one shared field is transitionSupported, which
 * suppressLayout clears after a failed call and checks on later calls. parseResponses reads a
 * whole stream, turns a single-request reply into a one-element array and passes each element to
 * parseResponseObject, which can also replace or clear the stored access token.
 */
package app.util

import font.FontFamilyResolver
import font.FontWeight

import input.SelectionState

import runtime.ComposerImpl
import runtime.ComposerInterface
import runtime.ComposerMarker

import focus.FocusEvent
import focus.FocusParentLink
import focus.FocusTargetNode
import focus.ProcessorHandle

import graphics.Color
import graphics.toArgb

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.databinding.DensityAdapter
import androidx.transition.ViewGroupSuppressor

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.PixelUtil

import scaling.MatrixTransform

import platform.ShadowConverter

import style.BrushDefaults
import style.SolidColor

import files.FileWalkHandler

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date

import kotlin.jvm.internal.ClassReference
import kotlin.math.roundToInt
import kotlin.reflect.KClass

import graph.AccessToken
import graph.AccessTokenManager
import graph.FacebookException
import graph.FacebookRequestError
import graph.GraphRequest
import graph.GraphResponse
import graph.LoggingBehavior
import graph.RequestBatch

import common.GraphUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

import layout.LayoutHelper

import support.Logger
import support.Utility

import animation.DensityScaleState

import overscroll.Defaults
import overscroll.ResourceHolder
import overscroll.ResourceHolderImpl
import overscroll.ResourceLocals
import overscroll.ResourceProvider

import gestures.FontScaler

import richtext.AnnotatedText
import richtext.RangeUtils
import richtext.TtsAnnotation
import richtext.UrlAnnotation
import richtext.VerbatimTtsAnnotation

import scroll.ScrollCommandHandler
import scroll.ScrollCoordinates

import collection.LazyIntervalList

import sizing.Dimension

import imaging.BitmapUtils

import shared.SharedUtils

import spans.applyColorSpan
import spans.applySpan
import spans.applyTextUnitSpan

import units.Density

import geometry.Rect2

/**
 * Turns the view rectangle and wanted size into per-axis scale factors and delegates the actual
 * matrix edits to a subclass, so subclasses only decide how to apply the scale, not how it is
 * derived.
 */
abstract class AppUtils : MatrixTransform {
    /**
     * Must change the given matrix in place, because transformMatrix returns that same instance
     * and discards nothing else. scaleX and scaleY are the view size divided by the wanted size,
     * already computed by the caller.
     */
    abstract fun applyTransform(matrix: Matrix, view: Rect, wantedWidth: Int, wantedHeight: Int, currentWidth: Float, currentHeight: Float, scaleX: Float, scaleY: Float)

    override fun transformMatrix(matrix: Matrix, view: Rect, wantedWidth: Int, wantedHeight: Int, currentWidth: Float, currentHeight: Float): Matrix {
        // Float divided by Int is float division, so a wanted size of 0 gives Infinity or NaN
        // rather than an exception. Example: a 200 by 100 view with wanted 400 by 400 gives scaleX
        // 0.5 and scaleY 0.25.
        val scaleX = view.width().toFloat() / wantedWidth
        val scaleY = view.height().toFloat() / wantedHeight
        applyTransform(matrix, view, wantedWidth, wantedHeight, currentWidth, currentHeight, scaleX, scaleY)
        return matrix
    }

    companion object {

        /**
         * Process-wide flag shared by every suppressLayout call; once it turns false, layout
         * suppression is skipped on pre-29 devices for the rest of the process.
         */
        var transitionSupported = true

        /**
         * From API 29 the suppressor is called directly with no guard. Below that, the call is
         * tried and a NoSuchMethodError turns the flag off, so the failing lookup happens at most
         * once.
         */
        fun suppressLayout(view: ViewGroup, suppressLayout: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                ViewGroupSuppressor.suppressLayout(view, suppressLayout)
                return
            }
            // After an earlier NoSuchMethodError the call becomes a silent no-op, so the view
            // keeps laying out normally.
            if (!transitionSupported) {
                return
            }
            try {
                ViewGroupSuppressor.suppressLayout(view, suppressLayout)
            } catch (noMethod: NoSuchMethodError) {
                // Only NoSuchMethodError is caught; any other error from the suppressor still
                // propagates to the caller.
                transitionSupported = false
            }

        }


        /**
         * Builds a SpannableString over the plain text and adds one group of Android spans for
         * each style range, then verbatim TTS spans, then URL spans. Every span uses
         * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a range later does not take
         * on that style.
         */
        fun buildSpannedString(
            text: AnnotatedText,
            density: Density,
            fontFamilyResolver: FontFamilyResolver
        ): SpannableString {
            val textAnnotations = text.annotations
            val textContent = text.text
            val content = SpannableString(textContent)

            text.spanStyles.forEach {
                val spanStyle = it.item
                val spanStart = it.start
                val spanEnd = it.end
                val color = spanStyle.textForegroundStyle.color
                val fontSize = spanStyle.fontSize
                val fontWeight = spanStyle.fontWeight
                val fontStyle = spanStyle.fontStyle
                val textGeometricTransform = spanStyle.textGeometricTransform
                val shadow = spanStyle.shadow
                val textBackground = spanStyle.background
                val textDecoration = spanStyle.textDecoration

                val brush = spanStyle.textForegroundStyle
                // finalBrush keeps the original brush when the colors agree, otherwise falls back
                // to a solid color or, for an unspecified color, the default unspecified brush;
                // only its color goes on to applyColorSpan.
                val finalBrush = if (color == brush.color) {
                    brush
                } else {
                    if (color != Color.Unspecified) {
                        SolidColor(color)
                    } else {
                        BrushDefaults.Unspecified
                    }
                }

                applyColorSpan(content, finalBrush.color, spanStart, spanEnd)
                // Font size is passed together with density so the text unit can be turned into
                // pixels inside applyTextUnitSpan.
                applyTextUnitSpan(content,  fontSize, density,spanStart,spanEnd)

                // A StyleSpan is added only when weight or style is set; a missing weight counts
                // as Normal and a missing style as 0, so a span with only a weight still gets a
                // valid typeface style.
                if (fontWeight != null || fontStyle != null) {
                    val fontWeight = fontWeight ?: FontWeight.Normal
                    val spanStyleNormalized =
                        SharedUtils.getAndroidTypefaceStyle(fontWeight, fontStyle?.value ?: 0)
                    val spanStyle = StyleSpan(spanStyleNormalized)
                    content.setSpan(
                        spanStyle,
                        spanStart,
                        spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Each decoration bit is tested on its own, so a mask of 3 adds both an underline
                // and a strikethrough span over the same range.
                if (textDecoration != null) {
                    // bit 1: underline
                    if ((textDecoration.mask or 1) == textDecoration.mask) {
                        content.setSpan(
                            UnderlineSpan(),
                            spanStart,
                            spanEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // bit 2: line-through
                    if ((textDecoration.mask or 2) == textDecoration.mask) {
                        content.setSpan(
                            StrikethroughSpan(),
                            spanStart,
                            spanEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // Only the horizontal scale of the geometric transform is mapped to a span; no
                // other part of it is used here.
                if (textGeometricTransform != null) {
                    content.setSpan(
                        ScaleXSpan(textGeometricTransform.scaleX),
                        spanStart,
                        spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                if (shadow != null) {
                    val shadowSpan = ShadowConverter.toSpan(shadow)
                    applySpan(content,shadowSpan,spanStart,spanEnd)
                }

                // Unspecified background adds no span; any other color becomes a
                // BackgroundColorSpan with its ARGB value.
                if (textBackground != Color.Unspecified) {
                    val span = BackgroundColorSpan(textBackground.toArgb())
                    applySpan(content,span,spanStart,spanEnd)
                }
            }

            val ttsLength = textContent.length
            // Only TTS annotations whose range overlaps the text, 0 to its length, are kept;
            // annotations lying wholly outside are dropped before setSpan sees them.
            val ttsAnnotations = textAnnotations.filterTo(ArrayList(textAnnotations.size)) {
                it.item is TtsAnnotation && RangeUtils.intersect(0, ttsLength, it.start, it.end)
            }
            ttsAnnotations.forEach {
                // Each TTS annotation becomes a verbatim span that reads its own text.
                val span = TtsSpan.VerbatimBuilder((it.item as VerbatimTtsAnnotation).verbatim).build()
                content.setSpan(
                    span,
                    it.start,
                    it.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val urlLength = textContent.length
            // Same overlap filter as for TTS, applied to URL annotations, each of which becomes a
            // URLSpan with its url.
            val urlAnnotations = textAnnotations.filterTo(ArrayList(textAnnotations.size)) {
                it.item is UrlAnnotation && RangeUtils.intersect(0, urlLength, it.start, it.end)
            }
            urlAnnotations.forEach {
                content.setSpan(
                    URLSpan((it.item as UrlAnnotation).url),
                    it.start,
                    it.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return content
        }



        /**
         * Reports the whole editor text to the input method: startOffset 0 and partialStartOffset
         * -1 mark a full-text report rather than a partial change, and the selection is copied as
         * is.
         */
        fun toExtractedText(state: SelectionState) = ExtractedText().also { extractedText ->
            val editorText = state.annotatedText.text

            extractedText.text = editorText
            extractedText.startOffset = 0
            extractedText.partialEndOffset = editorText.length
            extractedText.partialStartOffset = -1
            extractedText.selectionStart = state.selection.start
            extractedText.selectionEnd = state.selection.end
            // The single-line flag is set only when the text has no newline; one line break
            // anywhere clears the flags to 0.
            extractedText.flags =
                if (editorText.contains('\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
        }


        /**
         * Depth-first walk: onEnter is called before a directory's children and onExit after them,
         * so handlers can keep a stack. When listFiles returns null, for a plain file or an
         * unreadable directory, only onEnter and onExit run for root. Child order is whatever
         * listFiles returns.
         */
        fun walkDirectory(root: File, handler: FileWalkHandler) {
            handler.onEnter(root)
            root.listFiles()?.forEach { child ->
                when {
                    child.isDirectory -> walkDirectory(child, handler)
                    else -> handler.onFile(child)
                }
            }
            handler.onExit(root)
        }

        /**
         * Puts value in the high 32 bits and zeros in the low 32 bits. Example: 5 gives
         * 0x0000000500000000. A negative value keeps its two's-complement bits in the high half,
         * because the sign-extended upper bits are shifted out.
         */
        fun packIntToLong(value: Int): Long {
            // high 32 bits: value, low 32 bits: 0
            return (value.toLong() shl 32) or (0L and 0xFFFFFFFFL)
        }

        /**
         * If no child is active the node's own children list is returned unchanged. At the first
         * active child, a fresh list is built over all children from index 0: inactive ones are
         * kept, active ones are replaced by what their enter callback decides.
         */
        fun collectDescendants(node: FocusTargetNode): LazyIntervalList<FocusTargetNode> {
            val children = node.children
            val childCount = children.size
            // An empty child list is returned as is, with no new list allocated.
            if (childCount <= 0) return children
            val srcItems = children.items
            var index = 0
            do {
                val child = srcItems[index] as FocusTargetNode
                if (child.state.isActive) {
                    // From here the function always returns from inside this block, so the outer
                    // loop only goes as far as finding the first active child.
                    val result = LazyIntervalList<FocusTargetNode>(arrayOfNulls<FocusTargetNode>(16))
                    val listSize2 = children.size
                    var j = 0
                    if (listSize2 > 0) {
                        val items = children.items
                        do {
                            val current = items[j] as FocusTargetNode
                            if (!current.state.isActive) {
                                result.add(current)
                            } else {
                                // The enter property is cast to a function from FocusEvent to
                                // ProcessorHandle; a property of any other shape fails with
                                // ClassCastException here.
                                val enter = current.properties.enter as (FocusEvent) -> ProcessorHandle
                                val seesFocus = enter.invoke(FocusEvent(7))
                                // Cancel drops every collected target
                                if (seesFocus == ProcessorHandle.Cancel) {
                                    // A Cancel from any active child discards everything gathered
                                    // so far, including targets from earlier siblings, and returns
                                    // a new empty list.
                                    return LazyIntervalList<FocusTargetNode>(arrayOfNulls<FocusTargetNode>(16))
                                }
                                if (seesFocus == ProcessorHandle.Default) {
                                    // Default means the child defers to its own subtree, so the
                                    // same rules are applied to it recursively and the results are
                                    // appended in order.
                                    val recursiveChildren = collectDescendants(current)
                                    result.addAll(result.size, recursiveChildren)
                                } else {
                                    // Any other handle supplies explicit targets; each link's node
                                    // is appended, and links whose node is null are skipped.
                                    val targets = seesFocus.targets
                                    val targetCount = targets.size
                                    if (targetCount > 0) {
                                        var i2 = 0
                                        val targetItems = targets.items
                                        do {
                                            (targetItems[i2] as FocusParentLink).node()?.let {
                                                result.add(it)
                                            }
                                        } while (++i2 < targetCount)
                                    }
                                }
                            }
                        } while (++j < listSize2)
                    }
                    return result
                }
                index++
            } while (index < childCount)
            return children
        }

        /**
         * Only IOException is swallowed; other exceptions from close still propagate, and a null
         * argument does nothing.
         */
        fun closeQuietly(inputStream: Closeable?) {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {

                }

            }
        }

        /**
         * Builds one response per request in list order, all sharing the same connection and an
         * error built from the same exception, which may be null.
         */
        fun wrapRequests(
            requests: java.util.AbstractList<GraphRequest>,
            connection: HttpURLConnection?,
            exception: FacebookException?
        ): ArrayList<GraphResponse> {
            val responses = ArrayList<GraphResponse>(requests.size)

            for (request in requests) {
                responses.add(
                    GraphResponse(
                        request,
                        connection,
                        FacebookRequestError(exception)
                    )
                )
            }

            return responses
        }

        /**
         * Returns the drawable's own bitmap when no conversion is needed; otherwise draws the
         * drawable into a new bitmap scaled by the factor from computeSizeMultiplier.
         */
        fun toBitmap(
            drawable: Drawable,
            configuration: Bitmap.Config?,
            size: Dimension,
            density: Int,
            base: Boolean
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A null or HARDWARE config is replaced by ARGB_8888, so the fast path and the new
                // bitmap never use the hardware config.
                val wantedConfig = if (configuration == null || configuration == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else configuration
                if (bitmap.config == wantedConfig) {
                    // With base set, a bitmap already in the wanted config is returned as is,
                    // whatever size was asked for.
                    if (base) {
                        return bitmap
                    } else {
                        val factor = GraphUtils.computeSizeMultiplier(
                            bitmap.width,
                            bitmap.height,
                            if (size == Dimension.ORIGINAL) bitmap.width else BitmapUtils.toPx(size.width, density),
                            if (size == Dimension.ORIGINAL) bitmap.height else BitmapUtils.toPx(size.height, density),
                            density
                        )

                        // Without base, the existing bitmap is reused only when the computed
                        // factor is exactly 1.0; any other factor falls through to redrawing.
                        if (factor == 1.0) {
                            return bitmap
                        }
                    }
                }
            }

            val mutableDrawable = drawable.mutate()

            // A bitmap drawable's own pixel size is preferred over its intrinsic size; a
            // non-positive size, common for shapes and colors, falls back to 512 so createBitmap
            // gets a valid dimension.
            var width = (mutableDrawable as? BitmapDrawable)?.bitmap?.width ?: mutableDrawable.intrinsicWidth
            if (width <= 0) {
                width = 512
            }
            var height = (mutableDrawable as? BitmapDrawable)?.bitmap?.height ?: mutableDrawable.intrinsicHeight
            if (height <= 0) {
                height = 512
            }
            val factor = GraphUtils.computeSizeMultiplier(
                width,
                height,
                if (size == Dimension.ORIGINAL) width else BitmapUtils.toPx(size.width, density),
                if (size == Dimension.ORIGINAL) height else BitmapUtils.toPx(size.height, density),
                density
            )
            // Scaled sizes are rounded to the nearest pixel. Example: a 100 by 50 drawable with
            // factor 1.5 gives a 150 by 75 bitmap.
            val scaledWidth = (width * factor).roundToInt()
            val scaledHeight = (factor * height).roundToInt()
            val wantedConfig = if (configuration == null || configuration == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else configuration
            val bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, wantedConfig)
            // The current bounds are saved so they can be put back after drawing; the drawable has
            // to be stretched to the bitmap size for the draw, and callers would otherwise see
            // changed bounds.
            val bounds = mutableDrawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            mutableDrawable.setBounds(0, 0, scaledWidth, scaledHeight)
            mutableDrawable.draw(Canvas(bitmap))
            mutableDrawable.setBounds(left, top, right, bottom)

            return bitmap
        }

        /**
         * Parses three comma-separated rationals as degrees, minutes and seconds and adds them as
         * degrees plus minutes over 60 plus seconds over 3600. Example: "40/1,26/1,4620/100" gives
         * 40 + 0.4333 + 0.01283 = 40.4462. Fewer than three parts, a part without a slash or a
         * non-number throws instead of giving a result.
         */
        fun parseGpsCoordinate(coordinate: String): Float? {
            val degreeParts = coordinate.split(",", limit = 3)
            val numerator = degreeParts[0].split("/", limit = 2)[0].toDouble()
            val denominator = degreeParts[0].split("/", limit = 2)[1].toDouble()
            val degrees = numerator / denominator
            val minute_numerator = degreeParts[1].split("/", limit = 2)[0].toDouble()
            val minute_denominator = degreeParts[1].split("/", limit = 2)[1].toDouble()
            val minute = minute_numerator / minute_denominator
            val second_numerator = degreeParts[2].split("/", limit = 2)[0].toDouble()
            val second_denominator = degreeParts[2].split("/", limit = 2)[1].toDouble()
            val second = second_numerator / second_denominator

            val finalDegrees: Double = degrees + minute / 60 + second / 3600
            return finalDegrees.toFloat()
        }

        /**
         * A JSONObject reply is checked for a server error first and otherwise turned into a
         * response from its body; JSONObject.NULL gives an empty response; any other type throws
         * FacebookException.
         */
        @Throws(JSONException::class)
        fun parseResponseObject(
            request: GraphRequest,
            connection: HttpURLConnection?,
            responseObject: Any,
            requestObject: Any?
        ): GraphResponse {
            var responseObject = responseObject
            if (responseObject is JSONObject) {

                val jsonResponse = responseObject

                // Does this response represent an error from the server?
                var error: FacebookRequestError? = null
                try {
                    // Error parsing happens only when the reply carries a code, as the wrapped
                    // single-request form built by parseResponses does.
                    if (jsonResponse.has("code")) {
                        val responseCode = jsonResponse.getInt("code")
                        val body = Utility.getJsonValue(jsonResponse, "body", "FACEBOOK_NON_JSON_RESULT")

                        if (body != null && body is JSONObject) {
                            val bodyAsJsonObject = body

                            var hasError = false
                            var type: String? = null
                            var message: String? = null
                            var code = -1
                            var subcode = -1
                            var errorUserMessage: String? = null
                            var errorUserTitle: String? = null
                            var errorIsTransient = false
                            // Two error layouts are recognised: a nested error object with type,
                            // message, code and subcode, or flat error_code, error_msg and
                            // error_reason keys on the body. Missing codes default to -1, missing
                            // strings to null.
                            if (bodyAsJsonObject.has("error")) {
                                val errorObject = Utility.getJsonValue(bodyAsJsonObject, "error", null) as JSONObject?
                                type = errorObject?.optString("type", null)
                                message = errorObject?.optString("message", null)
                                code = errorObject?.optInt("code", -1)
                                        ?: -1
                                subcode = errorObject?.optInt("error_subcode", -1)
                                        ?: -1
                                errorUserMessage = errorObject?.optString("error_user_msg", null)
                                errorUserTitle = errorObject?.optString("error_user_title", null)
                                errorIsTransient = errorObject?.optBoolean("is_transient", false) ?: false
                                hasError = true
                            } else if (bodyAsJsonObject.has("error_code")
                                || bodyAsJsonObject.has("error_msg")
                                || bodyAsJsonObject.has("error_reason")
                            ) {
                                type = bodyAsJsonObject.optString("error_reason", null)
                                message = bodyAsJsonObject.optString("error_msg", null)
                                code = bodyAsJsonObject.optInt("error_code", -1)
                                subcode = bodyAsJsonObject.optInt("error_subcode", -1)
                                hasError = true
                            }

                            if (hasError) {
                                error = FacebookRequestError(
                                    responseCode,
                                    code,
                                    subcode,
                                    type,
                                    message,
                                    errorUserTitle,
                                    errorUserMessage,
                                    requestObject,
                                    null,
                                    errorIsTransient
                                )
                            }
                        }

                        // A status outside 200 to 299 with no parsed error still becomes an error,
                        // with code and subcode -1. Example: 404 with a plain body gives an error
                        // whose HTTP code is 404 and error code -1.
                        if (error == null && (responseCode < 200 || responseCode >= 300)) {
                            if (jsonResponse.has("body")) {
                                Utility.getJsonValue(jsonResponse, "body", "FACEBOOK_NON_JSON_RESULT")
                            }

                            error = FacebookRequestError(
                                responseCode, -1,
                                -1,
                                null,
                                null,
                                null,
                                null,
                                requestObject,
                                null,
                                false
                            )
                        }
                    }
                } catch (e: JSONException) {
                    error = null
                }

                // Once an error is found, no body is parsed and the response carries only the
                // error.
                if (error != null) {
                    Log.e("n3.L", error.toString())
                    // If there was an error, we don't even attempt to build a response.

                    if (error.errorCode == 190) {
                        val accessToken = request.accessToken

                        // Only act when the request used the current token.
                        if (accessToken != null && accessToken == GraphUtils.currentAccessToken()) {
                            val tokenCache = AccessTokenManager.tokenCache

                            // Error code 190 with any subcode but 493 clears the stored token.
                            // With 493, the current token, if it has not expired, is replaced by a
                            // copy whose two date fields before the data-access expiry are set to
                            // now.
                            if (error.subErrorCode != 493) {
                                tokenCache.store.setToken(null, true)
                            } else {
                                val current = GraphUtils.currentAccessToken()
                                if (current?.let { Date().after(it.expires) } == false) {
                                    val currentAccessToken = tokenCache.store.currentToken

                                    if (currentAccessToken != null) {
                                        val newAccessToken = AccessToken(
                                            currentAccessToken.token,
                                            currentAccessToken.applicationId,
                                            currentAccessToken.userId,
                                            currentAccessToken.permissions,
                                            currentAccessToken.declinedPermissions,
                                            currentAccessToken.expiredPermissions,
                                            currentAccessToken.source,
                                            Date(),
                                            Date(),
                                            currentAccessToken.dataAccessExpirationTime,
                                            "facebook"
                                        )
                                        tokenCache.store.setToken(newAccessToken, true)
                                    }
                                }
                            }
                        }
                    }

                    return GraphResponse(request, connection, error)
                }

                // A body that is neither an object nor an array, including a missing one, falls
                // through to the NULL case below.
                val body: Any?
                body = Utility.getJsonValue(jsonResponse, "body", "FACEBOOK_NON_JSON_RESULT")

                // Create a response for the request

                if (body is JSONObject) {
                    // An object body keeps both its JSON text and the parsed object; an array body
                    // is passed with null in the string and trailing slots.
                    return GraphResponse(
                        request,
                        connection,
                        body.toString(),
                        body
                    )
                } else if (body is JSONArray) {
                    return GraphResponse(
                        request,
                        connection,
                        null,
                        body,
                        null
                    )
                }
                responseObject = JSONObject.NULL
            }

            if (responseObject === JSONObject.NULL) {
                // JSONObject.NULL has the string form "null", which becomes the raw text of the
                // response.
                return GraphResponse(request, connection, responseObject.toString(), null)
            }

            throw FacebookException("Got unexpected object type in response, class: " + responseObject.javaClass.simpleName)
        }

        /**
         * Reads the whole stream into memory, logs it raw, parses it, and builds one response per
         * request in batch order. A result count that differs from the batch size throws.
         */
        @Throws(IOException::class, JSONException::class)
        fun parseResponses(
            stream: InputStream,
            connection: HttpURLConnection,
            requests: RequestBatch
        ): ArrayList<GraphResponse> {
            val responseString = Utility.readStream(stream)

            Logger.log(
                LoggingBehavior.INCLUDE_RAW_RESPONSES, "Response", "Response (raw)\n  Size: %d\n  Response:\n%s\n",
                responseString.length,
                responseString
            )
            // resultObject keeps the parsed top-level value and is passed to every
            // parseResponseObject call as its requestObject, even after responseObject is
            // replaced.
            val resultObject = JSONTokener(responseString).nextValue()
            var responseObject = resultObject
            val numRequests = requests.list.size
            val responses = ArrayList<GraphResponse>(numRequests)

            // A single result is wrapped into a one-element array.
            if (numRequests == 1) {
                // A single request's raw reply is wrapped as [{"body": reply, "code": status}] so
                // it takes the same path as batch items and its HTTP status can be checked.
                val request = requests[0]
                try {
                    val originalResponse = JSONObject()
                    originalResponse.put("body", resultObject)
                    originalResponse.put(
                        "code", connection.responseCode
                    )

                    val dummyResponses = JSONArray()
                    dummyResponses.put(originalResponse)

                    // Pretend we got an array of 1 back.
                    responseObject = dummyResponses
                } catch (e: JSONException) {
                    responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                } catch (e: IOException) {
                    responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                }

            }

            // Besides a count mismatch, a top-level value that is not an array also lands here,
            // for example a batch reply that is a single object.
            if (responseObject !is JSONArray || responseObject.length() != numRequests) {
                throw FacebookException("Unexpected number of results")
            }

            for (i in 0 until responseObject.length()) {
                val request = requests[i]
                // JSONException and FacebookException for one item become an error response for
                // that request only, so the other items are still parsed; other exceptions leave
                // the loop.
                try {
                    val resp = (responseObject as JSONArray).get(i)
                    responses.add(parseResponseObject(request, connection, resp, resultObject))
                } catch (e: JSONException) {
                    responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                } catch (e: FacebookException) {
                    responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                }
            }

            Logger.log(
                LoggingBehavior.REQUESTS, "Response", "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
                requests.batchId,
                responseString.length,
                responses
            )

            return responses
        }

        /**
         * Exact equality matches first. Otherwise current must be one pair of parentheses around
         * the whole string, whose trimmed inside equals expected. Example: "( Int )" matches
         * "Int"; "(A)(B)" fails because depth returns to 0 before the end; "((Int))" unwraps only
         * one layer, giving "(Int)", so it does not match "Int".
         */
        fun isWrappedMatch(current: String, expected: String?): Boolean {
            // Allows a type wrapped in () to match the expected type.
            if (current == expected) {
                return true
            }

            if (current.isEmpty()) {
                return false
            }

            var depth = 0
            var position = 0
            for (char in current) {
                position++

                if (position == 1 && char != '(') {
                    return false
                }

                if (char == '(') {
                    depth++
                } else if (char == ')') {
                    depth--

                    if (depth == 0 && position != current.length) {
                        return false
                    }
                }
            }

            // A nonzero depth means unbalanced parentheses, such as "(Int", and fails before
            // substring is reached.
            if (depth != 0) {
                return false
            }

            val unwrapped = current.substring(1, current.length - 1).trim()

            return unwrapped == expected
        }

        /**
         * Children are deleted first because File.delete fails on a non-empty directory. Only the
         * result for pathDir is returned, so a child that cannot be deleted shows up as pathDir's
         * own delete failing.
         */
        fun deleteRecursively(pathDir: File): Boolean {
            if (pathDir.isDirectory) {
                pathDir.listFiles()?.forEach {
                    deleteRecursively(it)
                }
            }

            return pathDir.delete()
        }

        /**
         * Walks down through child links by state ordinal: 0 and 2 stop at this node, 1 and 4
         * continue into the child, or give null when there is none, and 3 and 5 give null.
         */
        fun findFocusedAncestor(focusNode: FocusTargetNode): FocusTargetNode? {
            return when (focusNode.state.ordinal) {
                0, 2 -> focusNode
                1, 4 -> focusNode.child?.let {
                    findFocusedAncestor(
                        it
                    )
                }
                3, 5 -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Walks up through parent links and returns the first node whose state ordinal is 1. A
         * node without a parent gives null before its own state is checked, so the root is never
         * returned.
         */
        fun findFocusedParent(focusNode: FocusTargetNode): FocusTargetNode? {
            return focusNode.parent?.let { parent ->
                when (focusNode.state.ordinal) {
                    1 -> focusNode
                    0, 2, 3, 4, 5 -> findFocusedParent(
                        parent
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        /**
         * Remembers a DensityScaleState keyed on the density value and a FontScaler keyed on that
         * state, so both objects are rebuilt only when the density changes or the slot is empty.
         * Every start must be matched by an end in the same order, or the composer's group
         * structure breaks.
         */
        fun rememberFontScaler(composer: ComposerInterface): FontScaler {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(1107739818)
            composerImpl.startReplaceableGroup(-903108490)
            val density = composerImpl.consume(LocalDensity) as Density
            val densityValue = density.density
            composerImpl.startReplaceableGroup(-3686930)
            val densityChanged = composerImpl.changed(densityValue)
            var densityCache = composerImpl.rememberedValue()
            // ComposerMarker.Empty marks a slot that has never stored a value, so the first
            // composition always creates the state.
            if (densityChanged || densityCache === ComposerMarker.Empty) {
                densityCache = DensityScaleState(DensityAdapter(density))
                composerImpl.updateRememberedValue(densityCache)
            }
            composerImpl.end(false)
            val scaleState = densityCache as DensityScaleState
            composerImpl.end(false)
            composerImpl.startReplaceableGroup(1157296644)
            val stateChanged = composerImpl.changed(scaleState)
            var fontScalerCache = composerImpl.rememberedValue()
            // Because scaleState is a new object only after a density change, the FontScaler is
            // also kept across recompositions until then.
            if (stateChanged || fontScalerCache === ComposerMarker.Empty) {
                fontScalerCache = FontScaler(scaleState)
                composerImpl.updateRememberedValue(fontScalerCache)
            }
            composerImpl.end(false)
            val fontScaler = fontScalerCache as FontScaler
            composerImpl.end(false)
            return fontScaler
        }

        /**
         * Gives the node's bounds in the coordinates of its layout root, or Rect2.Zero when the
         * node has no coordinator.
         */
        fun getLayoutCoordinates(focusNode: FocusTargetNode): Rect2 {
            val coordinates = focusNode.coordinator
            return coordinates?.let {
                LayoutHelper.findRootCoordinates(it).boundsOf(it, false)
            } ?: Rect2.Zero
        }

        /**
         * Maps EXIF orientation codes 3, 6 and 8 to clockwise rotations of 180, 90 and 270
         * degrees; any other value, including unknown ones, gives 0.
         */
        fun exifOrientationToDegrees(exifOrientation: Int): Int {
            return when (exifOrientation) {
                3 -> 180
                6 -> 90
                8 -> 270
                else -> 0
            }
        }

        /**
         * Works only for KClass values that are ClassReference instances; any other implementation
         * throws ClassCastException.
         */
        fun getJavaClassOf(kClass: KClass<*>) = (kClass as ClassReference).jClass

        /**
         * Maps a primitive Java class to its boxed wrapper by name and leaves other classes
         * unchanged. Example: Int::class has the primitive class int, which gives Integer.
         */
        fun getBoxedJavaClass(kClass: KClass<*>): Class<*> {
            val classReference = kClass as ClassReference
            return if (classReference.jClass.isPrimitive) {
                when (classReference.jClass.name) {
                    "boolean" -> java.lang.Boolean::class.java
                    "byte" -> java.lang.Byte::class.java
                    "char" -> java.lang.Character::class.java
                    "short" -> java.lang.Short::class.java
                    "int" -> Integer::class.java
                    "float" -> java.lang.Float::class.java
                    "long" -> java.lang.Long::class.java
                    "double" -> java.lang.Double::class.java
                    "void" -> java.lang.Void::class.java
                    else -> classReference.jClass
                }
            } else {
                classReference.jClass
            }
        }

        /**
         * On ACTION_POINTER_UP the pointer being lifted is left out. Pinch mode averages the X of
         * the remaining pointers: x values 100, 200 and 300 with pointer 1 lifting give (100 +
         * 300) / 2 = 200. Otherwise it uses the last pointer, or the one before it if the last is
         * lifting.
         */
        fun getPivotX(event: MotionEvent, isPinch: Boolean): Float {
            var skipIndex = -1
            if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
                skipIndex = event.actionIndex
            }
            var sumX = 0f
            var count = 0
            if (isPinch) {
                val count2 = event.pointerCount
                for (i in 0 until count2) {
                    if (i != skipIndex) {
                        sumX += event.getX(i)
                        count++
                    }
                }
            } else {
                val count2 = event.pointerCount
                val pick = count2 - 1
                sumX = event.getX(if (pick == skipIndex) pick - 1 else pick)
                count = 1
            }
            return sumX / count
        }

        /**
         * Same rules as getPivotX applied to the Y coordinates, so the two together give one
         * consistent pivot point.
         */
        fun getPivotY(event: MotionEvent, isPinch: Boolean): Float {
            var skipIndex = -1
            if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
                skipIndex = event.actionIndex
            }
            var sumY = 0f
            var count = 0
            val count3 = event.pointerCount
            if (isPinch) {
                for (i in 0 until count3) {
                    if (i != skipIndex) {
                        sumY += event.getY(i)
                        count++
                    }
                }
            } else {
                val count2 = event.pointerCount
                val pick = count2 - 1
                sumY = event.getY(if (pick == skipIndex) pick - 1 else pick)
                count = 1
            }
            return sumY / count
        }

        /**
         * True only when the node has a coordinator whose layout node is both attached and valid.
         */
        fun isLayoutAttached(focusNode: FocusTargetNode): Boolean {
            val layoutNode = focusNode.coordinator?.layoutNode
            return layoutNode != null && layoutNode.attached && layoutNode.isValid()
        }

        /**
         * Tells the root view that a native gesture began in this layout; when no root view is
         * found, nothing happens.
         */
        fun dispatchTouchStart(layout: ViewGroup, event: MotionEvent?) {
            val rootView = SharedUtils.getRootView(layout)
            rootView?.onChildStartedNativeGesture(layout, event)
        }

        /**
         * Counterpart to dispatchTouchStart for the end of the gesture; also does nothing without
         * a root view.
         */
        fun dispatchTouchEnd(layout: ViewGroup, event: MotionEvent) {
            val rootView = SharedUtils.getRootView(layout)
            rootView?.onChildEndedNativeGesture(layout, event)
        }

        /**
         * Remembers a ResourceHolder keyed on both the context and the provided ResourceProvider.
         * With no provider the shared Defaults.Fallback is stored. The three start calls are
         * closed by the three end calls that follow.
         */
        fun rememberResources(composer: ComposerInterface): ResourceHolder {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(1809802212)
            composerImpl.startReplaceableGroup(-81138291)
            val context = composerImpl.consume(LocalContext) as Context
            val resourceLocal = composerImpl.consume(ResourceLocals.LocalProvider) as ResourceProvider?
            composerImpl.startReplaceableGroup(511388516)
            // Non-short-circuit or makes both changed calls run every time, so both keys are
            // recorded in the slot table on each composition.
            val changed = composerImpl.changed(context) or composerImpl.changed(resourceLocal)
            var cache = composerImpl.rememberedValue()
            if (changed || cache === ComposerMarker.Empty) {
                cache = if (resourceLocal != null) {
                    ResourceHolderImpl(context, resourceLocal)
                } else {
                    Defaults.Fallback
                }
                composerImpl.updateRememberedValue(cache)
            }
            composerImpl.end(false)
            val holder = cache as ResourceHolder
            composerImpl.end(false)
            composerImpl.end(false)
            return holder
        }

        /**
         * Reads x and y in density-independent pixels from slots 0 and 1 and the animated flag
         * from slot 2, turns the coordinates into rounded pixels and passes them to the handler.
         * Example: at density 2, x 10.4 becomes 20.8, which rounds to 21.
         */
        fun <T> scrollToCoordinates(
            registry: ScrollCommandHandler<T>,
            scrollView: T,
            pointCoordinates: ReadableArray,
        ) {
            val destX = Math.round(PixelUtil.toPixelFromDIP(
                pointCoordinates.getDouble(0).toFloat()
            ))
            val destY = Math.round(PixelUtil.toPixelFromDIP(
                pointCoordinates.getDouble(1).toFloat()
            ))
            val animated = pointCoordinates.getBoolean(2)
            registry.scrollTo(
                scrollView, ScrollCoordinates(
                    destX, destY,
                    animated
                )
            )
        }
    }
}
