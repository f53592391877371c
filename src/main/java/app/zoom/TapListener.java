/*
 * Handles taps on a ClickableView. A double tap cycles the zoom level: below mediumScale it goes
 * to medium, from medium up to below maximumScale it goes to maximum, and otherwise back to
 * minimum. It animates around the tap point. A confirmed single tap inside the displayed image
 * sends coordinates relative to that image, plus the scale, through the image-tap emitter. Any
 * other single tap goes to the view-tap emitter with raw view coordinates, if that emitter is set.
 */
package app.zoom;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.EventDispatcher;

import app.zoomable.ZoomEventEmitter;
import app.zoomable.ZoomableView;

public final class TapListener implements GestureDetector.OnDoubleTapListener 
{
    public final ClickableView zoomer;

    public TapListener(ClickableView zoomer) 
    {
    	this.zoomer = zoomer;
    }

    public final boolean onDoubleTap(MotionEvent motionEvent) 
    {
        if (zoomer == null) 
            return false;
        else 
        	try
        	{
	            float scale = zoomer.getScale();                  
	            float x = motionEvent.getX();
	            float y = motionEvent.getY();
	            
	            // With minimum 1, medium 2 and maximum 3, a scale of 2.5 goes to 3, and a scale of
	            // 3 goes back to 1.
	            if(scale < zoomer.mediumScale) 
	                zoomer.setScale(zoomer.mediumScale, x, y, true);
	            else 
	            	if((scale >= zoomer.mediumScale) && (scale < zoomer.maximumScale)) 
	            		zoomer.setScale(zoomer.maximumScale, x, y, true);
	                else 
	                    zoomer.setScale(zoomer.minimumScale, x, y, true);
        	 }catch(Exception e) 
        	  {
               }
            // The double tap counts as handled even if scaling threw, because the exception is
            // swallowed.
            return true;
    }

    public final boolean onDoubleTapEvent(MotionEvent motionEvent) 
    {
        return false;
    }

    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) 
    {
        if ((this.zoomer == null) || (zoomer.getImageView() == null)) 
            return false;
       
        if(this.zoomer.imageTapListener != null) 
        {
            
        	this.zoomer.checkMatrix();
            
            RectF displayRect = this.zoomer.getDisplayRect(this.zoomer.transformMatrix);
            
            // Taps outside the image rectangle fall through to the view-tap path below.
            if ((displayRect != null) && (displayRect.contains(motionEvent.getX(), motionEvent.getY())))
            {
            	// The position is normalised to 0–1 within the image: with left 100 and width 200,
            	// a tap at x 150 gives 0.25.
            	float relativeX = (motionEvent.getX() - displayRect.left) / displayRect.width();
                float relativeY = (motionEvent.getY() - displayRect.top) / displayRect.height();
                
                // Both tap listeners are cast to ZoomEventEmitter, so any other listener type
                // throws here.
                ZoomEventEmitter emitter = ((ZoomEventEmitter)this.zoomer.imageTapListener);
                
                WritableMap event = Arguments.createMap();
                event.putDouble("x", (double)relativeX);
                event.putDouble("y", (double)relativeY);
                               
                ZoomableView view = emitter.view;
                
                event.putDouble("scale", (double)view.getScale());
                EventDispatcher dispatcher = emitter.dispatcher;
                // The event is built with the view id and code 5, while the view-tap event uses
                // code 6.
                com.facebook.react.views.textinput.i_2 evt = new com.facebook.react.views.textinput.i_2(view.getId(), 5, 1);
                evt.c = event;
            	dispatcher.dispatchEvent(evt);

                return true;
            }
        }
        
        if(this.zoomer.viewTapListener != null) 
        {
            this.doOnTapUpCallback(motionEvent.getX(), motionEvent.getY());
            return true;
        }
        
        return false;
    }
    
    private void doOnTapUpCallback(float x, float y) 
    {
        ZoomEventEmitter emitter = ((ZoomEventEmitter)this.zoomer.viewTapListener);

        WritableMap event = Arguments.createMap();
        // These are raw view coordinates, not normalised like the image-tap event.
        event.putDouble("x", (double)x);
        event.putDouble("y", (double)y);

        EventDispatcher dispatcher = emitter.dispatcher;
        com.facebook.react.views.textinput.i_2 evt = new com.facebook.react.views.textinput.i_2(emitter.view.getId(), 6, 1);
        evt.c = event;
    	dispatcher.dispatchEvent(evt);
    }
}
