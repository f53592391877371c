package com.jalvivex.jalvivex.app.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A typeface span that sets a given Typeface (for example one loaded from the app's assets)
 * instead of looking a family up by name.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        // The family goes to TypefaceSpan, but the typeface given here is the one applied.
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface typeface) {
        // Bold or italic the text already had, and the new typeface lacks, is faked.
        Typeface old = paint.getTypeface();
        // An old style of bold italic (3) with a new italic typeface (2) leaves 1 missing, so only
        // bold is faked.
        int missingStyle = (old == null ? Typeface.NORMAL : old.getStyle()) & ~typeface.getStyle();
        if ((missingStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missingStyle & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs right, which fakes italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
