/*
 * Runs one of two deferred jobs, chosen by kind. In kind 0 it steps a fling: each frame it reads
 * the OverScroller's current position, shifts the ClickableView's transform matrix by the change
 * since the last frame and posts itself again. In kind 1 it writes an hour and minute back into a
 * TimePicker and, if the input-mode view has focus, moves the caret to the end of the focused
 * EditText. firstValue and secondValue hold the last scroll position in kind 0 and the hour and
 * minute in kind 1.
 */
package app.zoom;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.OverScroller;
import android.widget.TimePicker;

import app.picker.PickerHost;

public final class DeferredAction implements Runnable 
{
    // 0: fling scroll step of a ClickableView, 1: restores the time of a TimePicker
    public final int kind;
    public final Object target;
    public final Object secondary;
    /**
     * In kind 0 the fling constructor leaves both values at 0, so the first step's delta is
     * measured from the origin.
     */
    public int firstValue;
    public int secondValue;

    public DeferredAction(PickerHost target, TimePicker timePicker, int hour, int minute) 
    {
        kind = 1;
        this.target = target;
        this.secondary = timePicker;
        this.firstValue = hour;
        this.secondValue = minute;
    }

    /**
     * The OverScroller is created idle, and run does nothing until something starts a scroll on
     * it.
     */
    public DeferredAction(ClickableView target, Context context) 
    {
        kind = 0;
    	this.target = target;
        this.secondary = new OverScroller(context);
    }
    
    @Override
    public void run() 
    {
        switch (kind)
        {
	    	case 0:	
	    		ClickableView zoomer = (ClickableView) this.target;
	            OverScroller scroller = (OverScroller) this.secondary;	            
	            if (!scroller.isFinished()) 
	            {	
					View view = zoomer.getImageView();
					
	                // computeScrollOffset also advances the scroller to the current time, so
	                // getCurrX and getCurrY below read this frame's position.
	                if ((view != null) && (scroller.computeScrollOffset())) 
	                {
	                    final int newX = scroller.getCurrX();
	                    final int newY = scroller.getCurrY();
	
	                    // The matrix moves by the old position minus the new one: if x was 100 and
	                    // is now 130, it moves by -30.
	                    zoomer.transformMatrix.postTranslate(firstValue - newX, secondValue - newY);
	                    view.invalidate();
	                    
	                    firstValue = newX;
	                    secondValue = newY;
	                    // Posting again on the next frame keeps the fling going, and the loop ends
	                    // once the scroller finishes or the image view is gone.
	                    view.postOnAnimation(this);
	                }
	            }
	            break;
	    	default:
	            TimePicker timePicker = (TimePicker) this.secondary;
	            timePicker.setHour(firstValue);
	            timePicker.setMinute(secondValue);

	            PickerHost host = (PickerHost) this.target;
	            // getIdentifier resolves the framework's "input_mode" id at runtime.
	            View view = host.findViewById(host.context.getResources().getIdentifier("input_mode", "id", "android"));
	            if (view != null && view.hasFocus()) 
	            {
	                View focusView = timePicker.findFocus();
	                if (focusView instanceof EditText) 
	                {
	                    EditText hourView = (EditText) focusView;
	                    // This puts the caret after the last character of the focused field.
	                    hourView.setSelection(hourView.getText().length());
	                } else {
	                    Log.e("RN-datetimepicker", "could not set selection on time picker, this is a known issue on some Huawei devices");
	                }
	            }
	            break;
        }
    }
}
