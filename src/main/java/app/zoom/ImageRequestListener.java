/*
 * Relays image-pipeline callbacks into an ImageState. In mode 0 a final or intermediate image
 * marks the image loaded and records its width and height, while any failure clears the loaded
 * flag. In any other mode only the final image's size is passed on, which casts imageState to
 * ZoomableView, so that mode needs a ZoomableView there.
 */
package app.zoom;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import app.zoomable.ZoomableView;

public final class ImageRequestListener extends BaseControllerListener 
{
	// 0 tracks the load state of the image, any other value only forwards the size
	public final int mode;
	public final ImageState imageState;

	public ImageRequestListener(ImageState imageState, int mode) 
	{
		this.mode = mode;
		this.imageState = imageState;
	}

	public void onFailure(String id, Throwable throwable) 
	{
		switch (mode)
		{
			case 0:
				super.onFailure(id, throwable);
	    		// Failure always clears the flag, even if an earlier intermediate image had set
	    		// it.
	    		imageState.imageLoaded = false;
        	break;
		
			default:
				super.onFailure(id, throwable);	
			break;
		}
	} 

	public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) 
	{
		ImageInfo info;
		
		switch (mode)
		{
		case 0:

			info = (ImageInfo)imageInfo;
			ImageState state = this.imageState;
			state.imageLoaded = true;
			
			// Image info may be null, and then the loaded flag is still set but the size is left
			// as it was.
			if (info != null) 
				state.setImageSize(info.getWidth(), info.getHeight());

		break;
		
		default:

			info = (ImageInfo)imageInfo;

			if (info != null) 
	        	((ZoomableView) imageState).setImageSize(info.getWidth(), info.getHeight());
		break;
		}	
    }

	public void onIntermediateImageFailed(String id, Throwable throwable) 
	{
		switch (mode)
		{
			case 0:
				super.onIntermediateImageFailed(id, throwable);

	    		imageState.imageLoaded = false;
			break;
		
			default:
				super.onIntermediateImageFailed(id, throwable);
			break;
		}
	}

	public void onIntermediateImageSet(String id, Object imageInfo) 
	{
		ImageInfo info;
		
		switch (mode)
		{
		case 0:
			info = (ImageInfo)imageInfo;
			super.onIntermediateImageSet(id, (Object)info);
			ImageState state = this.imageState;
			// An intermediate image already counts as loaded, before the final image arrives.
			state.imageLoaded = true;

	        if(info != null) 
	        	state.setImageSize(info.getWidth(), info.getHeight());
		break;
		
		default:
			super.onIntermediateImageSet(id, imageInfo);
		break;
		}
    }
}
