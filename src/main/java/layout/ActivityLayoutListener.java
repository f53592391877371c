/*
 * Reacts to each global layout pass of one activity by running a LayoutCheckTask on the main
 * thread. The activity is held only through a weak reference. Both entry points do nothing while
 * CrashGuard reports this object as crashing, and they hand any throwable to CrashGuard instead of
 * letting it escape.
 */
package layout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import safety.CrashGuard;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap instances = new HashMap();
    public final WeakReference activityRef;
    public final Handler handler;
    public final AtomicBoolean pending;

    public ActivityLayoutListener(Activity activity) {
        this.activityRef = new WeakReference(activity);
        // Bound to the main looper, so posted tasks run there whichever thread built the listener.
        this.handler = new Handler(Looper.getMainLooper());
        this.pending = new AtomicBoolean(false);
    }

    @Override
    public final void onGlobalLayout() {
        if (CrashGuard.isCrashing(this)) {
            return;
        }
        try {
            checkLayout();
        } catch (Throwable th2) {
            CrashGuard.handleThrowable(this, th2);
        }
    }

    public final void checkLayout() {
        if (CrashGuard.isCrashing(this)) {
            return;
        }
        try {
            LayoutCheckTask task = new LayoutCheckTask(this, 0);
            // Runs right away on the main thread, otherwise posts there.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                task.run();
            } else {
                this.handler.post(task);
            }
        } catch (Throwable th2) {
            CrashGuard.handleThrowable(this, th2);
        }
    }
}
