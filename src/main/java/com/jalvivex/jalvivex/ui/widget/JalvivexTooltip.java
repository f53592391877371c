package com.jalvivex.jalvivex.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.Config;

import tooltip.TooltipBuilder;
import tooltip.TooltipListener;
import tooltip.TooltipHolder;

public class JalvivexTooltip {

    /**
     * @param context     The activity context where the anchor view is placed
     * @param anchor      The anchor of the tooltip, usually is a button
     * @param title       A string resource for the title
     * @param paragraph   A string resource the tooltip's description
     * @param buttonText  A string resource for tooltip's action text,
     *                    put -1 if no button is needed
     * @param subtext     Recommended to be a "x of x" string, put null if no subtext is needed
     * @param imageRes    A drawable resource for the image, put -1 if no image is needed
     * @param clickEvent  A click event to be invoke when the user click the tooltip button
     * @return Return the tooltip builder, whose build() makes the tooltip
     */
    public static TooltipBuilder create(Context context, View anchor, int title, int paragraph,
                                 int buttonText, String subtext, int imageRes,
                                 final View.OnClickListener clickEvent) {
        // -1 is the sentinel for no image; it picks the layout and whether image1 is shown.
        boolean isWithImage = imageRes != -1;

        TooltipBuilder tooltip = new TooltipBuilder(context);
        tooltip.anchorView = anchor;
        tooltip.padding = context.getResources().getDimension(R.dimen.padding_1);
        tooltip.margin = context.getResources().getDimension(R.dimen.padding_1);
        tooltip.spacing = context.getResources().getDimension(R.dimen.padding_1a);
        // Tooltip is limited to 70% of device width, e.g. 1080 px gives 756 px.
        tooltip.maxWidth = Config.sDeviceWidth * .7f;
        tooltip.backgroundColor = context.getResources().getColor(R.color.dark_grey);
        tooltip.text = context.getString(paragraph);
        tooltip.gravity = Gravity.BOTTOM;
        // Content is filled when shown, since contentView is inflated below and assigned before
        // display.
        tooltip.onShowListener = new TooltipListener() {
            @Override
            public void onShow(TooltipHolder holder) {
                ((TextView) holder.contentView.findViewById(R.id.title)).setText(title);
                ((TextView) holder.contentView.findViewById(R.id.text)).setText(paragraph);

                // A buttonText of -1 hides the button; otherwise clickEvent is attached to it.
                if (buttonText != -1) {
                    ((TextView) holder.contentView.findViewById(R.id.button)).setText(buttonText);
                    holder.contentView.findViewById(R.id.button).setOnClickListener(clickEvent);
                } else {
                    holder.contentView.findViewById(R.id.button).setVisibility(View.GONE);
                }

                // The progress view is only made visible when subtext is given.
                if (subtext != null) {
                    holder.contentView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
                    ((TextView) holder.contentView.findViewById(R.id.progress)).setText(subtext);
                }

                if (isWithImage) {
                    holder.contentView.findViewById(R.id.image1).setVisibility(View.VISIBLE);
                    ((ImageView) holder.contentView.findViewById(R.id.image1)).setImageResource(imageRes);
                }
            }
        };

        // Both touch dismissals are off, so the tooltip stays until closed by code, typically from
        // clickEvent.
        tooltip.dismissOnInsideTouch = false;
        tooltip.dismissOnOutsideTouch = false;

        if (isWithImage) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.tooltip_with_image, null, false);

            tooltip.contentView = v;
            tooltip.textViewId = R.id.text;
            return tooltip;
        } else {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.tooltip, null, false);

            tooltip.contentView = v;
            tooltip.textViewId = R.id.text;
            return tooltip;
        }
    }
}
