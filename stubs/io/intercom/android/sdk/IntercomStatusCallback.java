// Stand-in for io.intercom.android.sdk.IntercomStatusCallback (intercom-sdk 14.x).
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError intercomError);
}
