package com.jalvivex.jalvivex.app.renojournal.widgets;

import androidx.percentlayout.widget.PercentFrameLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.models.JournalBoard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Displays a "Before and After" view for a reno journal summary.
 */
public class BeforeAfterWidget extends JournalBoardWidget {

    /**
     * Board whose pins are picked for display. When it is null, setImages shows nothing.
     */
    protected JournalBoard mJournalBoard;

    public BeforeAfterWidget(Context context) {
        super(context);
    }

    public BeforeAfterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeforeAfterWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();

        // Remove other views other than the first two for the before - after
        for (int i = binding.gridImages.getChildCount() -1; i >= 2; i--){
            binding.gridImages.removeViewAt(i);
        }

        // Sets column count to two
        binding.gridImages.setColumnCount(2);

        // Sets initial text
        setChildText(0, R.string.MSG_JOURNAL_BEFORE);
        setChildText(1, R.string.MSG_JOURNAL_AFTER);
    }

    /**
     * Sets the text of a particular child.
     * @param index The item within the template. Should be 0 (BEFORE) or 1 (AFTER);
     * @param text The text to set it to. Use -1 to hide it.
     */
    public void setChildText(int index, int text){
        View child = binding.gridImages.getChildAt(index);

        // Child check
        if (child == null){
            return;
        }

        View gradient = child.findViewById(R.id.gradient);
        View textView = child.findViewById(R.id.text);

        // Check
        if (gradient == null || textView == null || !(textView instanceof TextView))
            return;

        // Show or hide
        if (text == -1){
            // Hide
            gradient.setVisibility(GONE);
            textView.setVisibility(GONE);
            ((TextView)textView).setText("");
        } else {
            // Show and set text
            gradient.setVisibility(VISIBLE);
            textView.setVisibility(VISIBLE);
            ((TextView)textView).setText(text);
        }
    }

    /**
     * Set the cover mode. When this is set to cover, other components are hidden and the first child
     * gets a 2.4 aspect ratio.
     * @param coverMode
     */
    public void setCoverMode(boolean coverMode){
        View child1 = binding.gridImages.getChildAt(0);
        View child2 = binding.gridImages.getChildAt(1);

        // Check for children existence
        if (child1 == null || child2 == null){
            return;
        }

        // Gets the image view
        View imageView1 = child1.findViewById(R.id.image);
        View imageContainer1 = child1.findViewById(R.id.imageContainer);
        View imageView2 = child2.findViewById(R.id.image);
        if (imageView1 == null || imageView2 == null)
            return;

        // Gets the layout params
        ViewGroup.LayoutParams layoutParams = imageContainer1 == null ? imageView1.getLayoutParams() : imageContainer1.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = imageView2.getLayoutParams();

        // Check if both are PercentFrameLayout.LayoutParams
        if (!(layoutParams instanceof PercentFrameLayout.LayoutParams) || !(layoutParams2 instanceof PercentFrameLayout.LayoutParams)){
            // With other param types the ratio cannot be set, so the call is logged and the layout
            // is left unchanged.
            CrashlyticsUtil.logException(new Throwable("Both variables should be PercentFrameLayout.LayoutParams. Check the view layout files."));
            return;
        }

        // Checks if coverMode
        if (coverMode){
            // Hides the second child and widens the first child
            child2.setVisibility(View.GONE);
            setChildText(0,-1);
            ((PercentFrameLayout.LayoutParams) layoutParams).getPercentLayoutInfo().aspectRatio = 2.40F;

            imageView1.invalidate();

        } else {
            // Shows the second child again and resets both children
            child2.setVisibility(View.VISIBLE);
            setChildText(0, R.string.MSG_JOURNAL_BEFORE);
            ((PercentFrameLayout.LayoutParams) layoutParams).getPercentLayoutInfo().aspectRatio = 1.2F;
            imageView1.invalidate();

            ((PercentFrameLayout.LayoutParams) layoutParams2).getPercentLayoutInfo().aspectRatio = 1.2F;
            imageView2.invalidate();
        }
    }

    @Override
    public <T> void setImages(List<T> imageUrls, ImageAdapter<T> adapter) {

        // Checks
        if (mJournalBoard == null){
            super.setImages(Collections.EMPTY_LIST, adapter);
            return;
        }

        // Candidate pins to display
        BoardPin earliestPin = null;
        BoardPin latestPin = null;
        BoardPin beforePin = null;
        BoardPin afterPin = null;
        BoardPin coverPin = null;

        // Iterate through all the images
        for (BoardPin pin : mJournalBoard.getPins()){
            // Earliest and latest are found by comparing creation times. A tie keeps the pin met
            // first.
            if (earliestPin == null || pin.getCreatedAt().compareTo(earliestPin.getCreatedAt()) < 0){
                earliestPin = pin;
            }

            if (latestPin == null || pin.getCreatedAt().compareTo(latestPin.getCreatedAt()) > 0){
                latestPin = pin;
            }

            // A pin id of -1 means none was chosen. Otherwise the chosen pin must still be on the
            // board, or the date-based fallback below is used.
            if (mJournalBoard.getBeforePinId() != -1 && mJournalBoard.getBeforePinId() == pin.getUID()){
                beforePin = pin;
            }

            if (mJournalBoard.getAfterPinId() != -1 && mJournalBoard.getAfterPinId() == pin.getUID()){
                afterPin = pin;
            }

            if (mJournalBoard.getCoverPinId() != -1 && mJournalBoard.getCoverPinId() == pin.getUID()){
                coverPin = pin;
            }
        }

        // Guarantees a value
        beforePin = beforePin != null ? beforePin : earliestPin;
        afterPin = afterPin != null ? afterPin : latestPin;

        // Replace cover pin
        latestPin = coverPin != null ? coverPin : latestPin;

        // Generates a list for the pins to display
        List<BoardPin> pinList = new ArrayList<>(2);

        // Cover mode shows one pin. With no pins this adds null to the list.
        if (mJournalBoard.isCover()){

            // Adds only one pin to the list for the cover to be zoomed
            pinList.add(latestPin);
        } else {

            // Both are null only when the board has no pins. Otherwise both are set, because the
            // fallbacks come from the same loop.
            if (beforePin == null && afterPin == null){
                // Fire to default
                super.setImages(imageUrls,adapter);
                return;
            }

            // Checks if this is a duplicate.
            if (beforePin.getUID() == afterPin.getUID()){
                pinList.add(beforePin);
            } else {
                pinList.add(beforePin);
                pinList.add(afterPin);
            }
        }

        // Displays the before after images
        super.setImages(pinList, new BoardPinImageAdapter());

    }

    /**
     * Sets the journal board for this widget to process.
     * @param journalBoard
     */
    public void setJournalBoard(JournalBoard journalBoard){
        mJournalBoard = journalBoard;
    }
}
