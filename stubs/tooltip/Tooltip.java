// Stand-in for android-simple-tooltip (douglasjunior; published on JitPack only, so not served
// here), under the made-up package the app imports it from. Written from the app's callers.
package tooltip;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A bubble in a PopupWindow next to its anchor view, with an arrow pointing at the anchor and,
 * when modal, an overlay over the rest of the window.
 */
public class Tooltip extends TooltipHolder {

    private static final int OVERLAY_COLOR = 0x99000000;

    private final TooltipBuilder builder;
    private final Bubble bubble;
    private final PopupWindow popup;
    private PopupWindow overlay;
    private ObjectAnimator animator;

    Tooltip(TooltipBuilder builder) {
        this.builder = builder;
        contentView = builder.contentView != null ? builder.contentView : new TextView(builder.context);
        if (builder.text != null) {
            View textView = builder.textViewId != 0 ? contentView.findViewById(builder.textViewId) : contentView;
            ((TextView) textView).setText(builder.text);
        }
        bubble = new Bubble(builder.context, builder.backgroundColor, builder.padding);
        bubble.addView(contentView);
        bubble.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Tooltip.this.builder.dismissOnInsideTouch && event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return Tooltip.this.builder.dismissOnInsideTouch;
            }
        });
        popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setClippingEnabled(false);
        // Outside a modal tooltip its overlay takes the touches.
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch && !builder.modal);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /**
     * Here a tooltip can be shown again after dismiss(). The library's SimpleTooltip throws
     * IllegalArgumentException when show() follows a dismissal.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        // The position is worked out at once from a measure pass. The library places its popup
        // only after the popup's content has been laid out.
        View anchor = builder.anchorView;
        View root = anchor.getRootView();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        Rect anchorRect = new Rect(location[0], location[1],
                location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        int gravity = Gravity.getAbsoluteGravity(builder.gravity, anchor.getLayoutDirection());
        int arrow = builder.arrowDirection != TooltipBuilder.ARROW_AUTO ? builder.arrowDirection
                : gravity == Gravity.BOTTOM ? TooltipBuilder.ARROW_TOP
                : gravity == Gravity.TOP ? TooltipBuilder.ARROW_BOTTOM
                : gravity == Gravity.LEFT ? TooltipBuilder.ARROW_RIGHT
                : gravity == Gravity.RIGHT ? TooltipBuilder.ARROW_LEFT : -1;
        bubble.setArrow(builder.showArrow ? arrow : -1);

        int margin = (int) builder.margin;
        int widthLimit = root.getWidth() - 2 * margin;
        if (builder.maxWidth > 0) {
            widthLimit = Math.min(widthLimit, (int) builder.maxWidth);
        }
        bubble.measure(View.MeasureSpec.makeMeasureSpec(Math.max(widthLimit, 0), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = bubble.getMeasuredWidth();
        int height = bubble.getMeasuredHeight();
        float x = anchorRect.exactCenterX() - width / 2f;
        float y = anchorRect.exactCenterY() - height / 2f;
        if (gravity == Gravity.TOP) {
            y = anchorRect.top - builder.spacing - height;
        } else if (gravity == Gravity.BOTTOM) {
            y = anchorRect.bottom + builder.spacing;
        } else if (gravity == Gravity.LEFT) {
            x = anchorRect.left - builder.spacing - width;
        } else if (gravity == Gravity.RIGHT) {
            x = anchorRect.right + builder.spacing;
        }
        x = Math.max(margin, Math.min(x, root.getWidth() - margin - width));
        y = Math.max(margin, Math.min(y, root.getHeight() - margin - height));
        bubble.arrowPosition = arrow == TooltipBuilder.ARROW_TOP || arrow == TooltipBuilder.ARROW_BOTTOM
                ? anchorRect.exactCenterX() - x : anchorRect.exactCenterY() - y;

        if (builder.modal) {
            Rect hole = new Rect(anchorRect);
            int reach = (int) (builder.overlayOffset + (builder.transparentOverMargin ? builder.margin : 0));
            hole.inset(-reach, -reach);
            overlay = new PopupWindow(new Overlay(builder.context, hole),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            overlay.setClippingEnabled(false);
            overlay.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        }
        popup.setWidth(width);
        popup.setHeight(height);
        popup.showAtLocation(root, Gravity.NO_GRAVITY, (int) x, (int) y);

        if (builder.animated && arrow >= 0) {
            boolean vertical = arrow == TooltipBuilder.ARROW_TOP || arrow == TooltipBuilder.ARROW_BOTTOM;
            float towardsAnchor = (arrow == TooltipBuilder.ARROW_TOP || arrow == TooltipBuilder.ARROW_LEFT ? -1 : 1)
                    * bubble.arrowSize / 2;
            animator = ObjectAnimator.ofFloat(bubble, vertical ? "translationY" : "translationX", 0, towardsAnchor);
            animator.setDuration(800);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
        if (builder.onShowListener != null) {
            builder.onShowListener.onShow(this);
        }
    }

    public void dismiss() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (overlay != null) {
            PopupWindow shown = overlay;
            overlay = null;
            shown.dismiss();
        }
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    /** The content on a rounded background, with an arrow on one side (-1: none). */
    private static class Bubble extends FrameLayout {
        final float arrowSize;
        float arrowPosition;
        private final float padding;
        private final float corner;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path arrowPath = new Path();
        private final RectF rect = new RectF();
        private int arrow = -1;

        Bubble(Context context, int color, float padding) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(color);
            this.padding = padding;
            float density = context.getResources().getDisplayMetrics().density;
            arrowSize = 8 * density;
            corner = 4 * density;
        }

        void setArrow(int arrow) {
            this.arrow = arrow;
            int p = (int) padding;
            int a = (int) arrowSize;
            setPadding(p + (arrow == TooltipBuilder.ARROW_LEFT ? a : 0), p + (arrow == TooltipBuilder.ARROW_TOP ? a : 0),
                    p + (arrow == TooltipBuilder.ARROW_RIGHT ? a : 0), p + (arrow == TooltipBuilder.ARROW_BOTTOM ? a : 0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            rect.set(0, 0, getWidth(), getHeight());
            arrowPath.reset();
            boolean vertical = arrow == TooltipBuilder.ARROW_TOP || arrow == TooltipBuilder.ARROW_BOTTOM;
            float length = vertical ? getWidth() : getHeight();
            float at = Math.max(corner + arrowSize, Math.min(arrowPosition, length - corner - arrowSize));
            if (arrow == TooltipBuilder.ARROW_TOP) {
                rect.top += arrowSize;
                triangle(at - arrowSize, rect.top, at, 0, at + arrowSize, rect.top);
            } else if (arrow == TooltipBuilder.ARROW_BOTTOM) {
                rect.bottom -= arrowSize;
                triangle(at - arrowSize, rect.bottom, at, getHeight(), at + arrowSize, rect.bottom);
            } else if (arrow == TooltipBuilder.ARROW_LEFT) {
                rect.left += arrowSize;
                triangle(rect.left, at - arrowSize, 0, at, rect.left, at + arrowSize);
            } else if (arrow == TooltipBuilder.ARROW_RIGHT) {
                rect.right -= arrowSize;
                triangle(rect.right, at - arrowSize, getWidth(), at, rect.right, at + arrowSize);
            }
            canvas.drawRoundRect(rect, corner, corner, paint);
            canvas.drawPath(arrowPath, paint);
        }

        private void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
            arrowPath.moveTo(x1, y1);
            arrowPath.lineTo(x2, y2);
            arrowPath.lineTo(x3, y3);
            arrowPath.close();
        }
    }

    /** The modal overlay: dims the window (unless transparent) but for a hole over the anchor. */
    private class Overlay extends View {
        private final Rect hole;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Overlay(Context context, Rect hole) {
            super(context);
            this.hole = hole;
            paint.setColor(OVERLAY_COLOR);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (builder.transparentOverlay) {
                return;
            }
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (builder.highlightShape == TooltipBuilder.HIGHLIGHT_RECTANGLE) {
                path.addRect(new RectF(hole), Path.Direction.CW);
            } else {
                path.addOval(new RectF(hole), Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (builder.dismissOnOutsideTouch && event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
