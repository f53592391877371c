/*
 * Lets the signed-in user edit their display name, email and avatar, then sends the changes to the
 * server. On creation it fills the form from the locally stored user details and also asks the
 * server for fresh details, which replace the stored copy and the email field. Picking an avatar
 * goes through a storage permission check, then a camera-or-gallery list dialog, then
 * onActivityResult, which records the chosen file and its MIME type and previews it. Saving builds
 * a map of only the changed text fields plus an optional avatar part, starts up to two POST
 * requests, and counts the started ones in mLimit. Each success or error listener raises
 * mProcessed, and the overlay and buttons come back once the two counts meet;
 * mEmailChangeRequested and mNewEmail carry state from validation to the profile success listener.
 */
package com.jalvivex.jalvivex.app.more.editprofile;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProfilingActivity;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.ImageUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.User;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.RoundedFadeInNetworkImageView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class EditUserProfileActivity extends DefaultAppCompatActivity {

    /*************** Constants, Static Variables, And Subclasses ***************/

    public static final String CLASS = "com.jalvivex.Jalvivex.app.more.editprofile.EditUserProfileActivity";

    /**
     * Returned by getScreenName as this screen's name.
     */
    public static final String TAG = "Edit Profile";

    /*************** Member Variables ***************/

    private RoundedFadeInNetworkImageView mAvatar;
    private EditText mEditTextName;
    private EditText mEditTextEmail;
    private FrameLayout mProgressOverlay;
    private TextView mEditPhotoButton;
    private Button mSaveButton;
    private TextView mUpdatePasswordButton;
    private TextView mEditPreferencesButton;

    /**
     * Avatar picked from the camera or gallery and not yet uploaded; set in onActivityResult and
     * cleared only after an avatar upload returns an image, so a failed upload leaves it for the
     * next save.
     */
    private File mNewAvatarFile;
    /**
     * MIME type sent with mNewAvatarFile; an avatar part is built only when both are non-null.
     * Camera shots get image/jpeg, and gallery picks take the content resolver's type.
     */
    private String mNewAvatarMimeType;

    /**
     * Set by validateInput when the typed email differs from the stored one; read by
     * UpdateProfileSuccessListener to choose the verification toast over the plain saved toast.
     */
    private boolean mEmailChangeRequested;
    private String mNewEmail = "";

    /**
     * Name returned when the camera is launched; onActivityResult joins it to
     * ImageUtil.IMAGE_STORAGE_PATH to find the captured photo.
     */
    private String mCameraImageName;

    /**
     * mLimit counts the requests actually started by the latest save (0 to 2), and mProcessed
     * counts their finished responses, success or error; both are reset at each save.
     */
    private int mLimit;
    private int mProcessed;

    /*************** Activity Methods ***************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stop if the activity is already finishing
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.editprofile__activity);
        setupCustomActionBar(R.string.MSG_MORE_EDIT_PROFILE);

        // Refresh the stored user details from the server
        CannonManagerGet.getInstance().checkUser(this,
                new Response.Listener<User>() {
                    @Override
                    public void onResponse(User user) {
                        if (user != null) {
                            // Overwrites the locally stored user, which validateInput later
                            // compares against to decide which fields changed. The email field is
                            // refreshed only when the view is bound.
                            JalvivexPreferences.setUserDetails(user);

                            // Set user's email address
                            if (mEditTextEmail != null) {
                                mEditTextEmail.setText(user.getEmail());
                            }

                        }
                    }
                },
                new GenericErrorListener());


        // Setup member views
        mAvatar = (RoundedFadeInNetworkImageView) findViewById(R.id.editProfileAvatar);
        mEditTextName = (EditText) findViewById(R.id.editProfileEditName);
        mEditTextEmail = (EditText) findViewById(R.id.editProfileEditEmail);
        mProgressOverlay = (FrameLayout) findViewById(R.id.progressLoadingLayout);
        mEditPhotoButton = (TextView) findViewById(R.id.editPhotoButton);
        mSaveButton = (Button) findViewById(R.id.saveButton);
        mUpdatePasswordButton = (TextView) findViewById(R.id.changePasswordTextButton);
        mEditPreferencesButton = (TextView) findViewById(R.id.editPreferencesButton);

        // Only the avatar load sits in the try because it can throw RequestException; a failure is
        // logged and the default image resource set just before remains.
        try {
            // Retrieve user details from client
            mAvatar.setDefaultImageResId(R.drawable.ic_user_default_photo);
            mAvatar.setImageUrl(JalvivexPreferences.getUserAvatarURL(), GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
        } catch (RequestException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        // Fields start from the stored copy; the server refresh above may replace the email later.
        mEditTextName.setText(JalvivexPreferences.getUserName());
        mEditTextEmail.setText(JalvivexPreferences.getUserEmail());

        mEditPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();

                // Prompt the user to select where to obtain the photo from
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Both storage permissions are requested together under the shared permissions
                    // code; onRequestPermissionsResult reopens the chooser only if both come back
                    // granted.
                    requestPermissions(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS);
                } else {
                    // Permissions are already held, so the camera/gallery chooser opens at once,
                    // with CameraGalleryItemClickListener handling the pick.
                    DialogUtil.showListDialog(EditUserProfileActivity.this, getString(R.string.MSG_GENERAL_CHOOSE),
                            getResources().getStringArray(R.array.upload_image_options), new CameraGalleryItemClickListener());
                }
            }
        });

        mUpdatePasswordButton.setOnClickListener(new OnClickChangePasswordListener());

        mEditPreferencesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the preferences screen with no extra argument; nothing is returned from it
                // to this screen.
                Intent intent = RNProfilingActivity.intentTo(EditUserProfileActivity.this, null);
                startActivity(intent);
            }
        });

        // Hide overlay for now
        mProgressOverlay.setVisibility(View.GONE);
        ((TextView) mProgressOverlay.findViewById(R.id.progressStatus)).setText(R.string.MSG_BOARDS_PROMPT_SAVING);
    }

    /**
     * Hides any soft keyboard left open by the focused field when the screen comes back, for
     * example after returning from the camera or gallery.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Left empty, so selecting home triggers no extra work on this screen.
     */
    @Override
    public void onHomeSelected() {
        // Nothing to do
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The same request code is used both for the storage request from the photo button and
        // for a camera request. The first permission name tells them apart.
        if(requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS) {
            // Camera case: the camera is launched only if the permission was granted; a denial
            // does nothing and ends here.
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mCameraImageName = ImageUtil.startCameraActivity(EditUserProfileActivity.this);
                }
                return;
            }

            // Storage case: the chooser reopens only when exactly the two storage permissions come
            // back in the order requested and both are granted; any other result is ignored.
            if(permissions.length == 2
                    && grantResults.length == 2
                    && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                DialogUtil.showListDialog(EditUserProfileActivity.this, getString(R.string.MSG_GENERAL_CHOOSE),
                        getResources().getStringArray(R.array.upload_image_options), new CameraGalleryItemClickListener());
            }
        }
    }

    /**
     * Records the avatar picked from the camera or gallery and previews it by decoding the file
     * into the rounded avatar view; the upload waits until Save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        File avatarFile = null;

        switch (requestCode) {
            case JalvivexPreferences.INTENT_REQUEST_CODE_CAMERA_ACTIVITY: // Camera
                // The capture file was named when the camera launched; without that name there is
                // nothing to load.
                if (mCameraImageName == null) {
                    return; // Return if no file was captured
                }
                avatarFile = new File(ImageUtil.IMAGE_STORAGE_PATH, mCameraImageName);
                switch (resultCode) {
                    case RESULT_OK:
                        mNewAvatarMimeType = "image/jpeg";
                        mNewAvatarFile = avatarFile;
                        break;

                    case RESULT_CANCELED:
                        // A cancelled capture deletes the reserved file and keeps any earlier
                        // pick.
                        avatarFile.delete();
                        return;

                    default:
                        Toast.makeText(EditUserProfileActivity.this, R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                        avatarFile.delete();
                        return;
                }
                break;

            case JalvivexPreferences.INTENT_REQUEST_CODE_GALLERY_ACTIVITY: // Gallery
                switch (resultCode) {
                    case RESULT_OK:
                        final String path;
                        Uri uri = data.getData();
                        // The MIME type is read from the content URI and the file path is resolved
                        // from it by ImageUtil; a null path shows an error and leaves
                        // mNewAvatarFile unchanged.
                        mNewAvatarMimeType = getContentResolver().getType(uri);
                        path = ImageUtil.getPathForGalleryActivity(uri, EditUserProfileActivity.this);
                        if (path == null) {
                            Toast.makeText(EditUserProfileActivity.this, R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mNewAvatarFile = new File(path);
                        break;

                    case RESULT_CANCELED:
                        return;

                    default:
                        Toast.makeText(EditUserProfileActivity.this, R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                        return;
                }
                break;

            default:
                break;
        }

        // Previews the current mNewAvatarFile locally; nothing is uploaded until onClickSave.
        mAvatar.setImageBitmapWithRounded(BitmapFactory.decodeFile(mNewAvatarFile.getAbsolutePath()));
    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * Save button handler. userData is null when validation fails, empty when no text changed, and
     * otherwise holds only the changed fields. Example: only the email changed and no photo was
     * picked, so one profile request starts, mLimit is 1, and the overlay hides after that single
     * response.
     */
    public void onClickSave(View view) {
        Map<String, String> userData = validateInput();
        Map<String, Pair<File, String>> imageData = null;

        if (mNewAvatarFile != null && mNewAvatarMimeType != null) {
            imageData = new HashMap<>();
            imageData.put(getString(R.string.editprofile_api_value_avatar), new Pair<>(mNewAvatarFile, mNewAvatarMimeType));
        }

        // Nothing to send: no photo and a valid but empty field map. If validation failed
        // (userData null) and there is no photo, this check is skipped, but no request starts and
        // mLimit stays 0.
        if (imageData == null && userData != null && userData.isEmpty()) {
            Toast.makeText(EditUserProfileActivity.this, R.string.MSG_PROFILE_NO_CHANGES_MADE, Toast.LENGTH_SHORT).show();
            return;
        }

        // Counters are reset before any request so the responses to this save are counted from
        // zero.
        mProcessed = 0;
        mLimit = 0;

        // Attempt to make all the changes
        if (imageData != null && CannonManagerPost.getInstance().updateAvatar(this, imageData,
                new UpdateAvatarSuccessListener(),
                new GenericErrorListener() {
                    @Override
                    public boolean handleAllErrors(VolleyError errorResponse, Context context) {
                        // Errors that arrive after the screen is gone are neither counted nor
                        // passed to the generic handling.
                        if (!mHasBeenDestroyed && !isFinishing()) {
                            mProcessed ++;
                            checkAndHideLoading(true, R.string.MSG_PROFILE_ERROR_AVATAR);
                            return super.handleAllErrors(errorResponse, context);
                        } else {
                            return false;
                        }
                    }
                })) {
            // The boolean returned by updateAvatar decides whether this request counts toward
            // mLimit; if it reports false, no response is awaited for it.
            mLimit++;
        }

        // When validation failed, userData is null and only the avatar upload, if any, is sent.
        if (userData != null && CannonManagerPost.getInstance().updateProfile(this, userData, new UpdateProfileSuccessListener(),
                new GenericErrorListener() {
                    @Override
                    public boolean handleAllErrors(VolleyError errorResponse, Context context) {
                        if (!mHasBeenDestroyed && !isFinishing()) {
                            mProcessed ++;
                            checkAndHideLoading(true, R.string.MSG_PROFILE_ERROR_DETAILS);
                            return super.handleAllErrors(errorResponse, context);
                        } else {
                            return false;
                        }
                    }
                })) {
            mLimit++;
        }

        // The overlay and disabled buttons appear only if at least one request started;
        // checkAndHideLoading undoes both.
        if (mLimit > 0) {
            mProgressOverlay.setVisibility(View.VISIBLE);
            disableButtons();
        }
    }

    /*************** Internal Methods ***************/

    // Checks all the data entered and returns a map of changed fields only if all are valid, else returns null
    private Map<String, String> validateInput() {
        // Returns null while the text views are not yet bound.
        if (mEditTextName == null || mEditTextEmail == null) {
            return null;
        }

        mEditTextName.setError(null);
        mEditTextEmail.setError(null);

        boolean cancel = false;
        View focusView = null;

        // A null Editable counts as empty so the checks below need no null handling.
        String name = (mEditTextName.getText() == null) ? "" : mEditTextName.getText().toString();
        String email = (mEditTextEmail.getText() == null) ? "" : mEditTextEmail.getText().toString();

        // Only the first failing check is flagged, so an empty name hides any email error until
        // the name is filled in.
        if (name.isEmpty()) {
            mEditTextName.setError(getString(R.string.MSG_GENERAL_FIELD_REQUIRED));
            focusView = mEditTextName;
            cancel = true;
        } else if (email.isEmpty()) {
            mEditTextEmail.setError(getString(R.string.MSG_GENERAL_FIELD_REQUIRED));
            focusView = mEditTextEmail;
            cancel = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEditTextEmail.setError(getString(R.string.MSG_EMAIL_ERROR_EMAIL));
            focusView = mEditTextEmail;
            cancel = true;
        }

        if (cancel) {
            // focusView is set on every branch that sets cancel, so it is non-null here.
            focusView.requestFocus();
            return null;
        } else {
            hideKeyboard();

            Map<String, String> params = new HashMap<>();
            // Compared with the stored copy so unchanged values are not sent. Example: the stored
            // name matches and the email differs, giving a one-entry map with the email key and
            // setting mEmailChangeRequested.
            if (!JalvivexPreferences.getUserName().equals(name)) {
                params.put(getString(R.string.editprofile_api_value_name), name);
            }

            // Reset on every valid run so an earlier save's email change does not affect this
            // save's toast.
            mEmailChangeRequested = false;
            if (!JalvivexPreferences.getUserEmail().equals(email)) {
                params.put(getString(R.string.editprofile_api_value_email), email);
                mEmailChangeRequested = true;
                mNewEmail = email;
            }

            return params;
        }
    }

    /**
     * Hides the soft keyboard using the window token of each text field that is bound.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);

        // Hiding keyboard by input name
        if (mEditTextName != null) {
            inputMethodManager.hideSoftInputFromWindow(mEditTextName.getWindowToken(), 0);
        }

        // Hiding keyboard by input email
        if (mEditTextEmail != null) {
            inputMethodManager.hideSoftInputFromWindow(mEditTextEmail.getWindowToken(), 0);
        }
    }

    // Checks that all processes have ended before hiding the loading overlay
    private void checkAndHideLoading(boolean toastMsg, int idRes) {
        // Runs after each counted response. With mLimit 2, the first response leaves mProcessed at
        // 1 and the overlay stays; the second brings it to 2 and restores the form. The toast
        // depends only on the call that completes the count.
        if (mProcessed >= mLimit) {
            mProgressOverlay.setVisibility(View.GONE);
            enableButtons();
            if (toastMsg) {
                Toast.makeText(EditUserProfileActivity.this, idRes, Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Disables interaction of the all buttons in the form and changes their pallet
    private void disableButtons() {
        // The preferences button is not changed here, so it stays usable during a save.
        mEditPhotoButton.setEnabled(false);
        mSaveButton.setEnabled(false);
        mUpdatePasswordButton.setEnabled(false);

        // Only the photo and save buttons are dimmed; enableButtons restores their alpha to 1.
        mEditPhotoButton.setAlpha((float) 0.2);
        mSaveButton.setAlpha((float) 0.2);
    }

    // Enables interaction of the all buttons in the form and changes their pallet
    private void enableButtons() {
        mEditPhotoButton.setEnabled(true);
        mSaveButton.setEnabled(true);
        mUpdatePasswordButton.setEnabled(true);

        mEditPhotoButton.setAlpha((float) 1);
        mSaveButton.setAlpha((float) 1);
    }

    /*************** Listeners ***************/

    public class CameraGalleryItemClickListener implements DialogUtil.AdapterViewItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id,
                                AlertDialog dialog) {
            // Position 0 is the first entry of upload_image_options and is handled as the camera;
            // any other position opens the gallery.
            if (position == 0) {
                // Start Camera Activity
                PackageManager packageManager = getPackageManager();
                // Any kind of camera is enough to offer capture.
                boolean hasCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
                                    packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) ||
                                    packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
                if (!hasCamera) {
                    Toast.makeText(EditUserProfileActivity.this, R.string.MSG_GENERAL_ERROR_NO_CAMERA, Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // The returned name is kept for onActivityResult; if launching throws, the
                    // dialog stays open and a toast explains.
                    mCameraImageName = ImageUtil.startCameraActivity(EditUserProfileActivity.this);
                    dialog.dismiss();
                }
                catch (Exception e) {
                    Toast.makeText(EditUserProfileActivity.this, R.string.MSG_GENERAL_ERROR_NO_CAMERA, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Start Gallery Activity
                ImageUtil.startGalleryActivity(EditUserProfileActivity.this);
                dialog.dismiss();
            }
        }
    }

    /**
     * Handles a finished avatar upload: counts it, restores the form if it was the last
     * outstanding request, and for a non-null image shows and stores the server URL.
     */
    public class UpdateAvatarSuccessListener implements Response.Listener<Image> {
        @Override
        public void onResponse(Image image) {
            // Ignored once the screen is destroyed or finishing, so no views are touched then.
            if (!mHasBeenDestroyed && mSaveButton != null && !isFinishing()) {
                mProcessed ++;
                checkAndHideLoading(image == null, R.string.MSG_PROFILE_ERROR_AVATAR);

                if (image != null) {
                    try {
                        String avatarURL = image.getImageUrl();
                        mAvatar.setImageUrl(avatarURL, GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
                        // Update Avatar in Cache
                        JalvivexPreferences.setUserAvatarURL(avatarURL);
                        // Clearing the pending file means a later save does not upload the same
                        // photo again; if loading the URL throws, the file stays pending.
                        mNewAvatarMimeType = null;
                        mNewAvatarFile = null;
                    } catch (RequestException e) {
                        e.printStackTrace();
                        CrashlyticsUtil.logException(e);
                    }
                }
            }
        }
    }

    /**
     * Handles the profile update response: counts it, and for a non-null user refreshes the name
     * field and the stored details, then shows a verification or saved toast.
     */
    public class UpdateProfileSuccessListener implements Response.Listener<User> {
        @Override
        public void onResponse(User response) {
            if (!mHasBeenDestroyed && mSaveButton != null && !isFinishing()) {
                mProcessed ++;
                checkAndHideLoading(response == null, R.string.MSG_PROFILE_ERROR_DETAILS);

                // Update fields with new values
                if (response != null) {
                    mEditTextName.setText(response.getName());
                    // Update changes in profile
                    JalvivexPreferences.setUserDetails(response);

                    // mEmailChangeRequested and mNewEmail come from the validateInput run of the
                    // save that sent this request, and the new email is formatted into the
                    // message.
                    if (mEmailChangeRequested) {
                        Toast.makeText(EditUserProfileActivity.this, String.format(getString(R.string.MSG_PROFILE_EMAIL_UPDATE_VERIFICATION), mNewEmail), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(EditUserProfileActivity.this, R.string.MSG_PROFILE_SAVED, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Opens the change-password screen after hiding the keyboard; nothing is returned from it to
     * this screen.
     */
    public class OnClickChangePasswordListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            hideKeyboard();
            startActivity(new Intent(EditUserProfileActivity.this, ChangePasswordActivity.class));
        }
    }
}
