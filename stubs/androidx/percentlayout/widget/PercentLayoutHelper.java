// Stand-in for androidx.percentlayout:percentlayout (PercentLayoutHelper), which Maven Central does
// not serve. It sizes children from percentages of the parent and from an aspect ratio; the
// attributes are declared in src/main/res/values/percentlayout_attrs.xml.
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PercentLayoutHelper {
    /**
     * Only these three attributes are read; the library also sizes margins in percent
     * (layout_marginLeftPercent and the others), which this stub ignores.
     */
    private static final String[] ATTR_NAMES = {
            "layout_widthPercent", "layout_heightPercent", "layout_aspectRatio"};
    private static int[] sAttrs;
    private static int[] sIndexOfName;

    private final ViewGroup mHost;

    public PercentLayoutHelper(ViewGroup host) {
        mHost = host;
    }

    /** The children's percent sizes, read when their layout params are made. */
    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    /** Width and height as fractions of the parent (negative: not set) and width / height. */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float aspectRatio = -1f;
        int mPreservedWidth;
        int mPreservedHeight;
        boolean mAdjusted;

        void fillLayoutParams(ViewGroup.LayoutParams params, int widthHint, int heightHint) {
            // Measuring twice before a layout must not take the computed sizes for declared ones.
            restoreLayoutParams(params);
            mPreservedWidth = params.width;
            mPreservedHeight = params.height;
            mAdjusted = true;
            if (widthPercent >= 0) {
                params.width = Math.round(widthHint * widthPercent);
            }
            if (heightPercent >= 0) {
                params.height = Math.round(heightHint * heightPercent);
            }
            if (aspectRatio > 0) {
                boolean widthKnown = widthPercent >= 0 || params.width > 0;
                boolean heightKnown = heightPercent >= 0 || params.height > 0;
                if (widthKnown && !heightKnown) {
                    params.height = Math.round(params.width / aspectRatio);
                } else if (heightKnown && !widthKnown) {
                    params.width = Math.round(params.height * aspectRatio);
                }
            }
        }

        void restoreLayoutParams(ViewGroup.LayoutParams params) {
            if (mAdjusted) {
                params.width = mPreservedWidth;
                params.height = mPreservedHeight;
                mAdjusted = false;
            }
        }
    }

    /** Reads the percent attributes of one child; null when it sets none. */
    public static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
        if (sAttrs == null) {
            resolveAttrs(context);
        }
        TypedArray array = context.obtainStyledAttributes(attrs, sAttrs);
        PercentLayoutInfo info = null;
        if (array.getIndexCount() > 0) {
            info = new PercentLayoutInfo();
            info.widthPercent = array.getFraction(sIndexOfName[0], 1, 1, -1f);
            info.heightPercent = array.getFraction(sIndexOfName[1], 1, 1, -1f);
            info.aspectRatio = array.getFraction(sIndexOfName[2], 1, 1, -1f);
        }
        array.recycle();
        return info;
    }

    private static synchronized void resolveAttrs(Context context) {
        // obtainStyledAttributes wants the ids in ascending order.
        int n = ATTR_NAMES.length;
        long[] pairs = new long[n];
        for (int i = 0; i < n; i++) {
            // The library uses its own styleable ids; this stub looks the attributes up by name in
            // the app's resources.
            int id = context.getResources().getIdentifier(ATTR_NAMES[i], "attr", context.getPackageName());
            pairs[i] = ((long) id << 8) | i;
        }
        java.util.Arrays.sort(pairs);
        int[] attrs = new int[n];
        int[] index = new int[n];
        for (int i = 0; i < n; i++) {
            attrs[i] = (int) (pairs[i] >> 8);
            index[(int) (pairs[i] & 0xff)] = i;
        }
        sIndexOfName = index;
        sAttrs = attrs;
    }

    /** Before measuring: sets each percent child's width and height from the parent's size. */
    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int widthHint = View.MeasureSpec.getSize(widthMeasureSpec)
                - mHost.getPaddingLeft() - mHost.getPaddingRight();
        int heightHint = View.MeasureSpec.getSize(heightMeasureSpec)
                - mHost.getPaddingTop() - mHost.getPaddingBottom();
        for (int i = 0; i < mHost.getChildCount(); i++) {
            ViewGroup.LayoutParams params = mHost.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    info.fillLayoutParams(params, widthHint, heightHint);
                }
            }
        }
    }

    /** After layout: puts back the sizes the children were declared with. */
    public void restoreOriginalParams() {
        for (int i = 0; i < mHost.getChildCount(); i++) {
            ViewGroup.LayoutParams params = mHost.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    info.restoreLayoutParams(params);
                }
            }
        }
    }
}
