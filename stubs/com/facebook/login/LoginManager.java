// Stand-in for com.facebook.login.LoginManager (facebook-login). No Facebook login screen can be
// shown here: a login request is kept (the permissions asked for) and ends there; the callback
// registered for it is kept too. logOut() counts the logouts, which a caller or a test can read.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class LoginManager {

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;
    private final List<String> requestedPermissions = new ArrayList<>();
    private int logouts;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public synchronized void registerCallback(CallbackManager callbackManager,
                                              FacebookCallback<LoginResult> callback) {
        // The callbackManager is ignored; facebook-login throws unless it came from
        // CallbackManager.Factory.
        this.callback = callback;
    }

    public synchronized void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions.clear();
        requestedPermissions.addAll(permissions);
    }

    public synchronized void logOut() {
        logouts++;
    }

    public synchronized FacebookCallback<LoginResult> getRegisteredCallback() {
        return callback;
    }

    public synchronized List<String> getRequestedPermissions() {
        return Collections.unmodifiableList(new ArrayList<>(requestedPermissions));
    }

    public synchronized int getLogoutCount() {
        return logouts;
    }
}
