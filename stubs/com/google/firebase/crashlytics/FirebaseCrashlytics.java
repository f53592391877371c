// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): a crash-reporting
// service that cannot run here. It keeps what it is handed, in memory, where tests can read it.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    /** Only the latest entries are kept. */
    private static final int KEPT = 1000;

    private final List<String> logs = Collections.synchronizedList(new ArrayList<String>());
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<Throwable>());
    private volatile String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        keep(logs, message);
    }

    public void recordException(Throwable throwable) {
        // A null throwable is kept here, unlike Crashlytics, which ignores it.
        keep(exceptions, throwable);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    private static <T> void keep(List<T> list, T item) {
        synchronized (list) {
            list.add(item);
            if (list.size() > KEPT) {
                list.remove(0);
            }
        }
    }

    /** The breadcrumbs logged so far, oldest first. */
    public List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    /** The non-fatal exceptions recorded so far, oldest first. */
    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(exceptions);
    }

    public String getUserId() {
        return userId;
    }
}
