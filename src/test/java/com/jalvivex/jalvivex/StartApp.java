/*
 * Runs the app inside Robolectric as a device would. It starts the API server, optionally logs a
 * user in, and launches a first intent. It then keeps a stack of activity controllers: each intent
 * the app starts is launched on top, and each finishing activity is popped off. The main looper is
 * idled until nothing has changed for 2 seconds or a time limit is reached. Finally it prints the
 * top activity's visible texts and saves a picture of its window.
 */
package com.jalvivex.jalvivex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import backend.ApiServer;

/**
 * The start command (see README): starts the stand-in API server, then does the device's part:
 * launches the launcher activity (or -Dstart.link=URL, or -Dstart.activity=.app.X with
 * -Dstart.extras=key=value,...; -Dstart.user=email:password first logs that user in, as the sign-in
 * screen does), starts each activity the app starts, runs the main looper until
 * the app settles, then prints the activity on top with its texts and saves target/screen.png.
 * Surefire leaves it out of `mvn test`; `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port defaults to 8080 and the data file to the sample JSON; both can be set with
        // system properties.
        ApiServer server = ApiServer.start(Integer.getInteger("backend.port", 8080),
                System.getProperty("backend.data", "stubs/backend/sample-data.json"));
        try {
            String user = System.getProperty("start.user");
            if (user != null) {
                // The value is split at its first colon, so the password may itself contain
                // colons.
                TestServer.logIn(user.substring(0, user.indexOf(':')), user.substring(user.indexOf(':') + 1));
            }
            // The head of the deque is the activity on top of the app's back stack.
            Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
            launch(stack, firstIntent());
            long quietSince = System.currentTimeMillis();
            // start.seconds (20 by default) is a hard limit; the loop also stops after 2000 ms
            // without any activity change and with an idle looper.
            long end = quietSince + Long.getLong("start.seconds", 20) * 1000;
            while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 2000) {
                shadowOf(Looper.getMainLooper()).idle();
                // Each pass takes at most one started intent, so a burst of starts is handled one
                // intent per pass.
                Intent next = shadowOf(RuntimeEnvironment.getApplication())
                        .getNextStartedActivity();
                // Finishing activities are taken through pause, stop and destroy, from the top
                // down, until a live activity is on top.
                while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                    stack.pop().pause().stop().destroy();
                    quietSince = System.currentTimeMillis();
                }
                if (next != null) {
                    if (!stack.isEmpty()) {
                        // The activity being covered is paused and stopped, but it stays on the
                        // stack so it can come back when the new one finishes.
                        stack.peek().pause().stop();
                    }
                    launch(stack, next);
                    quietSince = System.currentTimeMillis();
                } else if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    quietSince = System.currentTimeMillis();
                } else {
                    // The short sleep gives other threads, such as network answers, time to post
                    // work to the main looper.
                    Thread.sleep(20);
                }
            }
            Activity top = stack.peek().get();
            System.out.println("On top: " + top.getClass().getName());
            View root = top.getWindow().getDecorView();
            printTexts(root);
            // The bitmap takes the decor view's size as laid out while the activity was visible.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/screen.png");
        } finally {
            // The server is stopped even when launching or saving fails.
            server.stop();
        }
    }

    private static Intent firstIntent() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        String link = System.getProperty("start.link");
        String activity = System.getProperty("start.activity");
        Intent intent;
        // The order of precedence is a link, then an explicit activity, then the package's
        // launcher intent.
        if (link != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        } else if (activity != null) {
            intent = new Intent().setComponent(new ComponentName(context.getPackageName(),
                    activity.startsWith(".") ? context.getPackageName() + activity : activity));
            String extras = System.getProperty("start.extras", "");
            // Pairs are split at commas and then at their first '=', so values may contain '=' but
            // not ','. Pieces without '=' are skipped, including the single empty piece from the
            // default. Every extra is added as a String.
            for (String pair : extras.split(",")) {
                if (pair.contains("=")) {
                    intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static void launch(Deque<ActivityController<? extends Activity>> stack, Intent intent)
            throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // An implicit intent, such as a link, is resolved through the package manager to the
        // activity that would receive it.
        ComponentName component = intent.getComponent() != null
                ? intent.getComponent() : intent.resolveActivity(context.getPackageManager());
        if (component == null) {
            System.out.println("No activity of the app handles " + intent);
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        System.out.println("Starting " + type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (controller.get().isFinishing()) {
            // As on the device: an activity that finishes in onCreate is destroyed, never started.
            controller.destroy();
            return;
        }
        // The lifecycle runs in device order; visible() attaches the window, so the decor view is
        // laid out and can be drawn later.
        stack.push(controller.start().postCreate(null).resume().visible());
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone hides its whole subtree, so none of its texts are
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
