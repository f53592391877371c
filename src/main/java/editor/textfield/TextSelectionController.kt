/*
 * Moves a text field's cursor and selection over a fixed text snapshot, using packed longs whose
 * high 32 bits are read here as the start and whose low 32 bits are the end. Layout queries use
 * transformed offsets, so each offset is mapped through offsetMapping before the layout is asked
 * and mapped back before it is stored. The cursor-move methods clear cursorState.cachedX, while
 * moveOffsetByLines sets it on first use and reuses it so repeated vertical moves keep one
 * horizontal position. Results collect in the mutable selection field; the other properties are
 * vals.
 */
package editor.textfield

import direction.TextDirection
import geometry.Rect
import geometry.SizeUtils
import input.EditCommand
import input.InsertTextCommand
import input.OffsetMapping
import input.SelectionCommand
import input.SelectionState
import points.Offsets
import ranges.TextRangePacker
import text.AnnotatedText
import text.TextLayout
import text.TextRanges
import textcore.TextFieldUtils
import textcore.TextLayoutInfo
import util.NumberUtils
import java.text.BreakIterator

class TextSelectionController(
    currentValue: SelectionState,
    val offsetMapping: OffsetMapping,
    layoutInfo: TextLayoutInfo?,
    val cursorState: CursorState
) {
    val originalText: AnnotatedText = currentValue.annotatedText
    val initialSelection: Long = currentValue.selection
    val layoutResult: TextLayout? = layoutInfo?.value
    val editorValue: TextLayoutInfo? = layoutInfo
    /**
     * This is the same object as originalText, so the two lengths always agree.
     */
    val currentText: AnnotatedText = originalText
    /**
     * Starts at the value's selection and is rewritten by every move; extendSelection reads
     * initialSelection to keep the anchor.
     */
    var selection: Long = initialSelection
    val currentValue = currentValue

    /**
     * A collapsed selection yields block's single command, or null when block returns null.
     * Otherwise block is not called, and the result deletes through an empty insert and collapses
     * to the lower bound; for example, selection 3..7 gives a cursor at 3.
     */
    fun editCommands(block: TextSelectionController.() -> EditCommand?): List<EditCommand>? {
        if (TextRanges.isCollapsed(selection)) {
            return block()
                ?.let { listOf(it) }
        } else {
            val clearText = InsertTextCommand("", 0)
            return listOf(
                clearText,
                SelectionCommand(TextRanges.min(selection), TextRanges.min(selection))
            )
        }
    }

    /**
     * Finds the line from the selection's upper bound; the result is null when there is no layout.
     */
    fun lineEndOffset(): Int? {
        return layoutResult?.let {
            val lineIndex = it.lineForOffset(offsetMapping.toTransformed(TextRanges.max(selection)))
            val lineEnd = it.lineEnd(lineIndex, true)
            offsetMapping.toOriginal(lineEnd)
        }
    }

    /**
     * Steps forward one character at a time until a word boundary ends after i; an i at or past
     * the length returns the length, and the end is read from the boundary's low 32 bits.
     */
    fun nextWordOffset(layout: TextLayout, i: Int): Int {
        if (i >= originalText.text.length) return originalText.text.length
        val last = currentText.text.length - 1
        // The index is clamped to the last character so the layout is never asked beyond the text.
        val boundary = layout.wordBoundary(if (i <= last) i else last)
        val end = (boundary and 0xFFFFFFFFL).toInt()
        return if (end <= i) nextWordOffset(layout, i + 1) else offsetMapping.toOriginal(end)
    }

    /**
     * Mirrors nextWordOffset: it reads the start from the high 32 bits and steps back until a
     * start lies before i, and a negative i returns 0.
     */
    fun previousWordOffset(layout: TextLayout, i: Int): Int {
        if (i < 0) return 0
        val last = currentText.text.length - 1
        val boundary = layout.wordBoundary(if (i <= last) i else last)
        val start = (boundary shr 32).toInt()
        return if (start >= i) previousWordOffset(layout, i - 1) else offsetMapping.toOriginal(start)
    }

    /**
     * Shifts the cursor rect's top by i times the height of the inner area, measured in decoration
     * coordinates, and returns the offset at that point. The cursor comes from the low 32 bits of
     * currentValue.selection. If either coordinates object is missing, the rect is zero and so is
     * the shift.
     */
    fun moveOffsetByPages(layoutInfo: TextLayoutInfo, i: Int): Int {
        val innerCoordinates = layoutInfo.innerCoordinates
        val visibleRect: Rect =
            if (innerCoordinates != null) {
                val decorationCoordinates = layoutInfo.decorationCoordinates
                if (decorationCoordinates != null) {
                    decorationCoordinates.localBoundingBoxOf(innerCoordinates, true) ?: Rect.zero
                } else Rect.zero
            } else Rect.zero
        val editedOffset = offsetMapping.toTransformed(
            (currentValue.selection and 0xFFFFFFFFL).toInt()
        )
        val editedInitialUi = layoutInfo.value
        val cursorUi = editedInitialUi.cursorRect(editedOffset)
        val originalCursorX = cursorUi.left
        val originalCursorY = cursorUi.top
        // Packing the size and reading its height back yields the rect height; with a 300-pixel
        // area and i = -1, the probe point moves 300 up.
        val diffY = SizeUtils.height(NumberUtils.packSize(visibleRect.width(), visibleRect.height())) * i
        val adjustedCursorY = originalCursorY + diffY
        val cursorUiAdjusted = Offsets.pack(originalCursorX, adjustedCursorY)
        return offsetMapping.toOriginal(editedInitialUi.offsetForPosition(cursorUiAdjusted))

    }

    /**
     * The character iterator moves by whole grapheme clusters. In right-to-left paragraphs, left
     * means the following boundary, and a result of -1 (BreakIterator.DONE) leaves the selection
     * as it was.
     */
    fun moveCursorLeft() {
        cursorState.cachedX = null
        if (currentText.text.isEmpty()) return
        return if (isLtr()) {
            cursorState.cachedX = null
            if (currentText.text.isNotEmpty()) {
                val text = currentText.text
                val cursor = selection
                val characterInstance = BreakIterator.getCharacterInstance()
                characterInstance.setText(text)
                val preceding = characterInstance.preceding((cursor and 0xFFFFFFFFL).toInt())
                if (preceding != -1) {
                    setSelection(preceding, preceding)
                }
                Unit
            } else Unit
        } else {
            cursorState.cachedX = null
            if (currentText.text.isNotEmpty()) {
                val text = currentText.text
                val cursor = selection
                val characterInstance = BreakIterator.getCharacterInstance()
                characterInstance.setText(text)
                val following = characterInstance.following((cursor and 0xFFFFFFFFL).toInt())
                if (following != -1) {
                    setSelection(following, following)
                }
                Unit
            } else Unit
        }
    }

    /**
     * paragraphOffset gets the selection's upper bound, and its result becomes a collapsed cursor.
     */
    fun moveToParagraphStart() {
        cursorState.cachedX = null
        if (currentText.text.isEmpty()) return
        val offset = TextFieldUtils.paragraphOffset(
            currentText.text,
            TextRanges.max(selection)
        )
        setSelection(offset, offset)
    }

    fun moveToPrecedingLineStart() {
        cursorState.cachedX = null
        if (currentText.text.isEmpty()) return
        val actualCursorPosition = TextRanges.min(selection)
        // the character right before the cursor is not looked at, so a cursor just after '\n' moves up a line
        val at = currentText.text.lastIndexOf('\n', actualCursorPosition - 2) + 1
        // For example, in "ab\ncd" cursor 3 searches from index 1, finds no newline and moves to
        // 0, while cursor 4 searches from 2, finds the newline and moves to 3.
        setSelection(at, at)
    }

    /**
     * Same as moveCursorLeft with the directions swapped: following in left-to-right text,
     * preceding in right-to-left.
     */
    fun moveCursorRight() {
        cursorState.cachedX = null
        if (currentText.text.isEmpty()) return
        if (isLtr()) {
            cursorState.cachedX = null
            if (currentText.text.isNotEmpty()) {
                val text = currentText.text
                val cursor = selection
                val characterInstance = BreakIterator.getCharacterInstance()
                characterInstance.setText(text)
                val following = characterInstance.following((cursor and 0xFFFFFFFFL).toInt())
                if (following != -1) {
                    setSelection(following, following)
                }
                Unit
            } else Unit
        } else {
            cursorState.cachedX = null
            if (currentText.text.isNotEmpty()) {
                val text = currentText.text
                val cursor = selection
                val characterInstance = BreakIterator.getCharacterInstance()
                characterInstance.setText(text)
                val preceding = characterInstance.preceding((cursor and 0xFFFFFFFFL).toInt())
                if (preceding != -1) {
                    setSelection(preceding, preceding)
                }
                Unit
            } else Unit
        }
    }

    /**
     * Direction is checked at the selection end; with no layout, null differs from Rtl, so the
     * text counts as left-to-right.
     */
    fun isLtr(): Boolean {
        return layoutResult?.paragraphDirection((selection and 0xFFFFFFFFL).toInt()) != TextDirection.Rtl
    }

    fun moveToLineEnd() {
        cursorState.cachedX = null
        if (currentText.text.isEmpty()) return
        lineEndOffset()?.let { n: Int -> setSelection(n, n) }
    }

    /**
     * Stores the two offsets as one packed long; passing the same value twice collapses it to a
     * cursor.
     */
    fun setSelection(i: Int, i1: Int) {
        selection = TextRangePacker.pack(i, i1)
    }

    /**
     * Finds the line from the selection's lower bound and sets both ends to that line's start;
     * nothing changes without a layout.
     */
    fun moveToLineStart() {
        cursorState.cachedX = null
        if (currentText.text.isEmpty()) return
        layoutResult?.let {
            setSelection(
                offsetMapping.toOriginal(it.lineStart(it.lineForOffset(offsetMapping.toTransformed(TextRanges.min(selection))))),
                offsetMapping.toOriginal(it.lineStart(it.lineForOffset(offsetMapping.toTransformed(TextRanges.min(selection)))))
            )
        }
    }

    /**
     * Keeps the anchor from initialSelection's high 32 bits and takes the end from the current
     * selection, so after a move the range runs from where the command started to the new cursor.
     */
    fun extendSelection() {
        if (currentText.text.isEmpty()) return
        selection = TextRangePacker.pack(
            (initialSelection shr 32).toInt(),
            (selection and 0xFFFFFFFFL).toInt()
        )
    }

    /**
     * Returns the offset i lines away at the remembered x. A target before the first line gives 0,
     * and one past the last line gives the text length.
     */
    fun moveOffsetByLines(layout: TextLayout, i: Int): Int {
        val charOfCursor = offsetMapping.toTransformed(
            (selection and 0xFFFFFFFFL).toInt()
        )

        // Cached only when unset, so successive vertical moves through short lines come back to
        // the same column.
        if (cursorState.cachedX == null) {
            val localRect = layout.cursorRect(charOfCursor)
            cursorState.cachedX = localRect.left
        }
        val targetLine = layout.lineForOffset(charOfCursor) + i
        if (targetLine < 0) {
            return 0
        }
        if (targetLine >= layout.paragraphs.lineCount) {
            return currentText.text.length
        }
        // Probing one pixel above the target line's bottom keeps the point inside that line.
        val y = (layout.lineBottom(targetLine) - 1)
        val cx = cursorState.cachedX!!
        // When the remembered x lies beyond the line's trailing edge (right for left-to-right,
        // left for right-to-left), the line end is used instead of a hit test.
        return if (isLtr() && cx.toFloat() >= layout.lineRight(targetLine) ||
            !isLtr() && cx.toFloat() <= layout.lineLeft(targetLine)
        ) offsetMapping.toOriginal(layout.lineEnd(targetLine, true))
        else offsetMapping.toOriginal(
            layout.offsetForPosition(
                Offsets.pack(cx.toFloat(), y.toFloat())
            )
        )
    }

}
