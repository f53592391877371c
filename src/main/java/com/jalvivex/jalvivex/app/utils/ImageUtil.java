/*
 * Starts the camera or the gallery for a result, and prepares images for display. For the camera,
 * getIntentForCameraActivity makes a timestamped file name under IMAGE_STORAGE_PATH and passes it
 * to the camera as a FileProvider output URI. It also stores the name in an extra, which the start
 * methods read back, strip and return to the caller. getPathForGalleryActivity turns a picked
 * image URI into a file path. The other helpers crop a bitmap to a padded circle and tint
 * drawables from colour resources.
 */
package com.jalvivex.jalvivex.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.loader.content.CursorLoader;

import java.io.File;
import java.util.Calendar;

public class ImageUtil
{
    public static final String IMAGE_STORAGE_PATH = Environment.getExternalStorageDirectory()
                                                              .toString() + "/Jalvivex/Jalvivex Images";
    /**
     * Private extra key that carries the generated file name from getIntentForCameraActivity back
     * to the two start methods.
     */
    private static final String CAMERA_IMAGE_NAME = "cameraImageName";

    /**
     * Returns the name of the file the camera will write inside IMAGE_STORAGE_PATH, so the caller
     * can find it when the result arrives; returns null when camera permission is missing.
     */
    public static String startCameraActivity(Activity activity)
    {
        //Request for permission
        if(activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            // The answer comes back in onRequestPermissionsResult; the camera is not started
            // here, so the caller must call again once permission is granted.
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS);
            return null;
        }

        Intent cameraActivityIntent = getIntentForCameraActivity(activity);
        // The name travels on the intent as an extra; it is read back and then removed, so the
        // launched intent carries only the capture action and the output URI.
        String name = cameraActivityIntent.getStringExtra(CAMERA_IMAGE_NAME);
        cameraActivityIntent.removeExtra(CAMERA_IMAGE_NAME);

        activity.startActivityForResult(cameraActivityIntent, JalvivexPreferences.INTENT_REQUEST_CODE_CAMERA_ACTIVITY);

        return name;
    }

    public static void startGalleryActivity(Activity activity)
    {
        activity.startActivityForResult(getIntentForGalleryActivity(), JalvivexPreferences.INTENT_REQUEST_CODE_GALLERY_ACTIVITY);
    }

    public static void startGalleryActivity(Fragment fragment)
    {
        fragment.startActivityForResult(getIntentForGalleryActivity(), JalvivexPreferences.INTENT_REQUEST_CODE_GALLERY_ACTIVITY);
    }

    /**
     * Fragment variant: permission is checked on the activity but requested through the fragment,
     * so the fragment gets the permission result; the intent is built from fragment.getActivity(),
     * not from the activity argument.
     */
    public static String startCameraActivity(Activity activity, Fragment fragment)
    {
        if(activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS);
            return null;
        }

        Intent cameraActivityIntent = getIntentForCameraActivity(fragment.getActivity());
        String name = cameraActivityIntent.getStringExtra(CAMERA_IMAGE_NAME);
        cameraActivityIntent.removeExtra(CAMERA_IMAGE_NAME);

        fragment.startActivityForResult(cameraActivityIntent, JalvivexPreferences.INTENT_REQUEST_CODE_CAMERA_ACTIVITY);

        return name;
    }

    /**
     * Returns a new bitmap that is 4 px larger on every side, with the image clipped to a centred
     * circle whose radius is half the shorter side. For example, a 100x80 input gives a 108x88
     * output with centre (54, 44) and radius 40, so the left and right 10 px of the image fall
     * outside the circle.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap, boolean colorBorderFlag)
    {
        Bitmap bitmapImage         = bitmap;
        Bitmap bitmapOutputWithPad = null;
        int    width               = bitmapImage.getWidth();
        int    height              = bitmapImage.getHeight();
        float  centreX             = (width * .5f);
        float  centreY             = (height * .5f);
        int    padding             = 4;
        float  radius              = Math.min(centreY, centreX);

        //Output bitmap with padding on every side
        bitmapOutputWithPad = Bitmap.createBitmap(width + padding + padding, height + padding + padding, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmapOutputWithPad);
        final Paint  paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setStyle(Paint.Style.FILL);
        //Move centre to factor in the padding
        canvas.drawCircle(centreX + padding, centreY + padding, radius, paint);
        // SRC_IN keeps source pixels only where the destination is already painted, so the bitmap
        // drawn next shows only inside the circle just filled.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //Draw the image at the padding offset, clipped to the circle
        canvas.drawBitmap(bitmapImage, padding, padding, paint);

        //Draw border if flag is set
        if(colorBorderFlag)
        {
            //Clear the transfer mode
            paint.setXfermode(null);
            // The 3 px stroke is centred on the circle's edge and reaches 1.5 px outward, which
            // stays inside the 4 px padding.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF424242);
            //In px
            paint.setStrokeWidth(3f);
            //Move centre to factor in the padding
            canvas.drawCircle(centreX + padding, centreY + padding, radius, paint);
        }

        return bitmapOutputWithPad;
    }


    /**
     * Produces names of the form IMG-yyyyMMdd-HHmmss.jpg from the current time, so two calls
     * within the same second produce the same name.
     */
    public static String getCurrentDateImageName()
    {
        final String    IMAGE_PATTERN             = "yyyyMMdd-HHmmss";
        final String    ANSWER_IMAGE_NAME_PREFIX  = "IMG-";
        final String    ANSWER_IMAGE_NAME_POSTFIX = ".jpg";
        String timestamp = Config.getDateString(Calendar.getInstance().getTime(), IMAGE_PATTERN);

        return ANSWER_IMAGE_NAME_PREFIX + timestamp + ANSWER_IMAGE_NAME_POSTFIX;
    }

    public static Intent getIntentForCameraActivity(Context context)
    {
        String name = getCurrentDateImageName();
        File   file = new File(IMAGE_STORAGE_PATH, name);
        file.getParentFile()
            .mkdirs();
        // The authority must match a FileProvider declared for the app whose paths cover this
        // file; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.jalvivex.Jalvivex.provider", file);
        Intent cameraActivityIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        cameraActivityIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        cameraActivityIntent.putExtra(CAMERA_IMAGE_NAME, name);
        return cameraActivityIntent;
    }

    public static Intent getIntentForGalleryActivity()
    {
        Intent intent;
        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return Intent.createChooser(intent, "Select File");
    }

    /**
     * Resolves a picked image URI to a file path by querying its DATA column; loadInBackground
     * runs the query synchronously on the calling thread. A null URI gives null, and a null cursor
     * falls back to the URI's own path.
     */
    public static String getPathForGalleryActivity(Uri uri, Activity activity)
    {
        if(uri == null)
        {
            return null;
        }

        String[]           projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = new CursorLoader(activity, uri, projection, null, null, null)
                .loadInBackground();

        if(cursor != null)
        {
            try
            {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(columnIndex);
            }
            finally
            {
                // Closes the cursor on every exit, including when the column lookup throws.
                cursor.close();
            }
        }
        //If somehow it fails
        else
        {
            return uri.getPath();
        }
    }

    public static Drawable getTintedDrawable(Resources resources, int res, int color)
    {
        if(resources == null)
        {
            return null;
        }

        // Applies the resolved colour as a single-state tint; null Resources gives null instead of
        // a drawable.
        final ColorStateList colorStateList = ColorStateList.valueOf(resources.getColor(color));
        Drawable             drawable       = resources.getDrawable(res);
        drawable.setTintList(colorStateList);
        return drawable;
    }

    public static Drawable tintMutateDrawable(Resources resources, Drawable drawable, int color)
    {
        if(resources == null)
        {
            return drawable;
        }

        if(drawable == null)
        {
            return null;
        }

        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource. With null Resources the drawable is returned
        // untinted.
        drawable = drawable.mutate();
        final ColorStateList colorStateList = ColorStateList.valueOf(resources.getColor(color));
        drawable.setTintList(colorStateList);
        return drawable;
    }
}
