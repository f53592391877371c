/*
 * Packs many small deferred jobs into one Runnable class: type picks a branch in run, and target
 * and payload carry that branch's two operands. Branches cover serial task chaining for
 * SerialExecutor, coroutine resumption and batched task dispatch, request queueing, React event
 * delivery, Glide request and pool work, and activity stopping through reflection. The rest cover
 * view snapshots and callable completion. A mismatch between type and operand types only shows up
 * as a ClassCastException when run is called.
 */
package app.modules;

import coroutines.CoroutineExceptions;
import coroutines.EventLoop;
import coroutines.CoroutineResumer;
import coroutines.Dispatcher;

import handlers.HandlerDispatcher;

import network.QueueDispatcher;
import network.QueuedRequest;

import scheduling.BoundedDispatcher;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import com.bumptech.glide.j_2;
import com.bumptech.glide.m_2;
import com.dylanvann.fastimage.FastImageSource;
import com.facebook.react.animated.NativeAnimatedNodesManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.fabric.events.EventEmitterWrapper;
import com.facebook.react.uimanager.H;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.X_2;

import core.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import contexts.EmptyCoroutineContext;

import app.dispatch.DispatchHolder;
import bitmaps.HardwareConfigGate;
import channels.ChannelElement;
import channels.ChannelSender;
import channels.ChannelSenderImpl;
import checks.ThreadAsserter;
import common.GradientSpec;
import common.ResponseCallback;
import consumers.ValueConsumer;
import emitters.EventEmitterHolder;
import emitters.PendingEvent;
import executors.GuardedThreadRunner;
import fonts.FontLoadCallback;
import http.ResponseData;
import pools.SizedArrayPool;
import progress.ProgressState;
import progress.ProgressTask;
import queues.BoundedQueue;
import recreation.RecreationHelper;
import recreation.RecreationLifecycleCallbacks;
import snapshot.ByteBufferBuilder;
import snapshot.ViewSnapshotter;
import targets.PreloadingTarget;
import util.ThreadChecks;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 20 have their own cases, and every other value falls
     * to the response-callback default.
     */
    public final int type;

    public final Object target;
    /**
     * Not final because the batching branch replaces it with the next queued task before handing
     * this same object back to the dispatcher.
     */
    public Object payload;

    public MultiTaskRunnable(int type, Object target, Object contents) {
        this.type = type;
        this.target = target;
        this.payload = contents;
    }

    /**
     * Fills the same fields as the other constructor but takes the payload first. The marker
     * argument is ignored.
     */
    public MultiTaskRunnable(Object contents, int type, Object target, boolean marker) {
        this.type = type;
        this.payload = contents;
        this.target = target;
    }

    @Override
    public final void run() {
        int index = type;
        switch (index) {
            case 0:
                SerialExecutor executor = (SerialExecutor) target;
                try {
                    ((Runnable) payload).run();
                } finally {
                    // Runs in finally so the next queued task is started even when this one
                    // throws, which keeps the serial chain moving.
                    executor.scheduleNext();
                }
            return;
            case 1:
                CoroutineResumer getContinuation = ((CoroutineResumer) target);
                getContinuation.resumeUndispatched((EventLoop) payload);
            return;
            case 2:
                HandlerDispatcher getCoroutineName = (HandlerDispatcher) target;
                CoroutineResumer previousChildScope = (CoroutineResumer) payload;
                // Roles are the reverse of case 1: here payload is the resumer and target is the
                // dispatcher passed to it.
                previousChildScope.resumeUndispatched(getCoroutineName);
            return;
            case 3:
                QueuedRequest request = (QueuedRequest) payload;
                QueueDispatcher dispatcher = (QueueDispatcher) target;
                try {
                    // If put is interrupted, the request is not queued and the thread's interrupt
                    // flag is set again.
                    dispatcher.queue.put(request);
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                }
            return;
            case 4:
                BoundedDispatcher coroutine = (BoundedDispatcher) target;
                Dispatcher coroutine2 = coroutine.dispatcher;
                // Counts tasks taken from the queue after the first one. The hand-off check
                // therefore first applies once 16 tasks have run and a 17th waits in payload.
                int i10 = 0;
                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable th2) {
                        // A throwing task is reported to the coroutine exception handler with an
                        // empty context, and the loop carries on with the next task.
                        CoroutineExceptions.handle(th2, EmptyCoroutineContext.INSTANCE);
                    }
                    Runnable runnable = coroutine.nextTask();
                    // An empty queue ends the batch without re-dispatching.
                    if (runnable == null) {
                        return;
                    }
                    payload = runnable;
                    i10++;
                    // After 16 tasks, hands the rest back to the dispatcher when it asks for it.
                    if (i10 >= 16 && coroutine2.isDispatchNeeded(coroutine)) {
                        // Re-dispatches this same runnable, whose payload already holds the next
                        // task, so work resumes where the batch stopped.
                        coroutine2.dispatch(coroutine, this);
                        return;
                    }
                }
            case 5:
                EventEmitterHolder holder = (EventEmitterHolder) payload;
                PendingEvent event = (PendingEvent) target;
                EventEmitterWrapper eventEmitterWrapper = holder.emitter;
                // With an emitter present, the event goes out at once, either through the unique
                // path or with its category. Otherwise it waits in a list that is created on first
                // need.
                if (eventEmitterWrapper != null) {
                    WritableMap eventData = event.eventData;
                    String eventName = event.eventName;
                    if (event.unique) {
                        eventEmitterWrapper.dispatchUnique(eventName, eventData);
                    } else {
                        eventEmitterWrapper.dispatch(eventName, eventData, event.category);
                    }
                } else {
                    if (holder.pendingEvents == null) {
                        holder.pendingEvents = new LinkedList();
                    }
                    holder.pendingEvents.add(event);
                }
            return;
            case 6:
                ChannelSender getRecords = (ChannelSender) payload;
                ChannelElement element = (ChannelElement) target;
                Unit unit = Unit.INSTANCE;
                ((ChannelSenderImpl) getRecords).deliver(element, unit);
            return;
            case 7:
                ProgressTask taskDescription = (ProgressTask) payload;
                ProgressState requestCode = (ProgressState) target;
                taskDescription.onProgressUpdate(requestCode);
            return;
            case 8:
                GuardedThreadRunner task = (GuardedThreadRunner) target;
                // While this policy stays set, any network access on this thread kills the
                // process.
                if (task.preventNetwork) {
                    StrictMode.setThreadPolicy(
                        new StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build()
                    );
                }
                try {
                    ((Runnable) payload).run();
                } catch (Throwable th2) {
                    // Task failures are swallowed here. They are logged only when the
                    // GlideExecutor tag is loggable at Android's ERROR level 6.
                    task.errorStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e(
                            "GlideExecutor", "Request threw uncaught throwable",
                            th2
                        );
                    }
                }
            return;
            case 9:
                RecreationLifecycleCallbacks getArguments = (RecreationLifecycleCallbacks) payload;
                Object contentProvider = target;
                getArguments.token = contentProvider;
            return;
            case 10:
                Application app = (Application) payload;
                RecreationLifecycleCallbacks callbacks = (RecreationLifecycleCallbacks) target;
                app.unregisterActivityLifecycleCallbacks(callbacks);
            return;
            case 11:
                Object activity = target;
                Object receiver = payload;
                try {
                    // Prefers the stop method that takes a reason string. When that method was not
                    // found, the two-argument stop is used, with false passed in both forms.
                    Method stopMethod = RecreationHelper.performStopWithReason;
                    if (stopMethod != null) {
                        stopMethod.invoke(receiver, activity, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreationHelper.performStop.invoke(receiver, activity, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain "Unable to stop" failure is passed on; other runtime errors are ignored.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
            return;
            case 12:
                HardwareConfigGate getDefaultForEffectType = HardwareConfigGate.getInstance();
                com.bumptech.glide.manager.d_2 frameWaiter = (com.bumptech.glide.manager.d_2) target;
                getDefaultForEffectType.getClass();
                // Must run on the main thread. It enables the hardware-config gate, updates fields
                // reached through target, and removes payload as an on-draw listener from a view
                // tree observer.
                ThreadChecks.assertMainThread();
                getDefaultForEffectType.enabled.set(true);
                frameWaiter.b.b = true;
                frameWaiter.a.getViewTreeObserver().removeOnDrawListener((com.bumptech.glide.manager.d_2) payload);
                frameWaiter.b.a.clear();
            return;
            case 13:
                Activity currentActivity =
                    (Activity) target;
                ReadableArray children = (ReadableArray) payload;
                // Walks every entry of the array in order; each entry is one image source map.
                int index1 = 0;
                while (true) {
                    if (index1 < children.size()) {
                        ReadableMap sourceMap = children.getMap(index1);
                        FastImageSource source = com.dylanvann.fastimage.h.a(currentActivity, sourceMap);
                        // Skips a source map with a console message when the map is null, lacks
                        // uri or has an empty uri. The source object is built before this check.
                        if (sourceMap != null && sourceMap.hasKey("uri") && !sourceMap.getString("uri").isEmpty()) {
                            m_2 requestManager = com.bumptech.glide.b_2.c(currentActivity.getApplicationContext());
                            // Chooses the model to load: a base64 source passes its raw source, a
                            // resource passes its Uri, and anything else passes its Glide URL.
                            Object imageUrl = source.isBase64Resource() ? source.getSource() :
                                source.isResource() ? source.getUri() : source.getGlideUrl();
                            Class resourceType = Drawable.class;
                            requestManager.getClass();
                            j_2 as = new j_2(requestManager.a, requestManager, resourceType, requestManager.b)
                                .A(imageUrl)
                                .a(com.dylanvann.fastimage.h.b(currentActivity, source, sourceMap, null));
                            m_2 ownerManager = as.D;
                            // Starts the Drawable request into a PreloadingTarget built from the
                            // request's own manager.
                            as.y(new PreloadingTarget(ownerManager), as);
                        } else {
                            System.out.println("Source is null or URI is empty");
                        }
                        index1++;
                        continue;
                    }
                    break;
                }
            return;
            case 14:
                Activity activity1 = (Activity) payload;
                com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(activity1.getApplicationContext());
                glide.getClass();
                // Must run on the main thread. The promise is resolved with null only after the
                // pool trim and the two calls before it return, so a throw earlier leaves it
                // unresolved.
                ThreadChecks.assertMainThread();
                glide.c.e(0L);
                glide.b.h();
                SizedArrayPool storage = glide.e;
                // Holding the pool's monitor serializes the trim to size 0 with other code that
                // locks the same pool.
                synchronized (storage) {
                    storage.trimToSize(0);
                }
                Promise promise = (Promise) target;
                promise.resolve(null);
            return;
            case 15:
                NativeAnimatedNodesManager nodesManager = (NativeAnimatedNodesManager) target;
                nodesManager.onEventDispatch((com.facebook.react.uimanager.events.Event) payload);
            return;
            case 16:
                GradientSpec gradientSpec = ((X_2) target).d;
                H style = (H) payload;
                ((ThreadAsserter) gradientSpec.threadChecker).assertThread();
                int index2 = style.a;
                ((SparseArray) gradientSpec.entries).put(index2, style);
                ((SparseBooleanArray) gradientSpec.flags).put(index2, true);
            return;
            case 17:
                BoundedQueue fontRequest = (BoundedQueue) payload;
                Typeface typeface = (Typeface) target;
                FontLoadCallback fontCallback = (FontLoadCallback) fontRequest.callback;
                // A request with no callback drops the typeface.
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(typeface);
                }
            return;
            case 18:
                ValueConsumer consumer = (ValueConsumer) payload;
                Object value = target;
                consumer.accept(value);
            return;
            case 19:
                ViewSnapshotter snapshotContext = (ViewSnapshotter) target;
                int quality = snapshotContext.quality;
                Promise promise1 = snapshotContext.promise;
                int tag = snapshotContext.tag;
                String result = snapshotContext.result;
                try {
                    View view;
                    // Tag -1 snapshots the activity's whole content view. Any other tag is looked
                    // up through the view hierarchy manager held in payload.
                    if (tag == -1) {
                        Activity activity2 = snapshotContext.activity;
                        view = activity2.getWindow()
                            .getDecorView()
                            .findViewById(android.R.id.content);
                    } else {
                        NativeViewHierarchyManager view1 = (NativeViewHierarchyManager) payload;
                        view = view1.resolveView(tag);
                    }
                    // A missing view rejects the promise with E_UNABLE_TO_SNAPSHOT and logs an
                    // AssertionError to carry a stack trace.
                    if (view == null) {
                        byte[] buffer = ViewSnapshotter.buffer;
                        Log.e("e", "No view found with reactTag: " + tag, new AssertionError());
                        promise1.reject(
                            "E_UNABLE_TO_SNAPSHOT",
                            "No view found with reactTag: " + tag
                        );
                    } else {
                        ByteBufferBuilder builder = new ByteBufferBuilder(ViewSnapshotter.buffer);
                        // Reserves width*height*4 bytes, capped at 32. A 2x2 view asks for 16, and
                        // a 100x50 view asks for 20000, which becomes 32.
                        builder.reserve(Math.min(view.getWidth() * view.getHeight() * 4, 32));
                        ViewSnapshotter.buffer = builder.build();
                        // Result kinds: tmpfile with quality -1 goes to saveToTempFile, and
                        // tmpfile with any other quality writes into outputFile and resolves with
                        // its file Uri. Base64, zip-base64 and data-uri each have their own saver,
                        // and any other string matches no branch here.
                        if ("tmpfile".equals(result) && -1 == quality) {
                            ViewSnapshotter.saveToTempFile(
                                snapshotContext,
                                view
                            );
                        } else if ("tmpfile".equals(result) && -1 != quality) {
                            File file = snapshotContext.outputFile;
                            OutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                snapshotContext.captureView(view, fileOutputStream);
                            } finally {
                                // Closed in finally so the file handle is released even if the
                                // capture throws.
                                fileOutputStream.close();
                            }
                            promise1.resolve(Uri.fromFile(file).toString());
                        } else if ("base64".equals(result) || "zip-base64".equals(result)) {
                            ViewSnapshotter.saveToBase64(
                                snapshotContext,
                                view
                            );
                        } else if ("data-uri".equals(result)) {
                            ViewSnapshotter.saveToDataUri(
                                snapshotContext,
                                view
                            );
                        }
                    }
                } catch (Throwable th2) {
                    // Any failure, including IO errors from the file path, rejects the promise
                    // with a fixed message and logs the cause.
                    byte[] buffer = ViewSnapshotter.buffer;
                    Log.e("e", "Failed to capture view snapshot", th2);
                    promise1.reject(
                        "E_UNABLE_TO_SNAPSHOT",
                        "Failed to capture view snapshot"
                    );
                }
            return;
            case 20:
                DispatchHolder latch = (DispatchHolder) payload;
                try {
                    Callable atomicValue1 = (Callable) target;
                    // CancellationException is caught before Exception because it is a subclass.
                    // Errors are not caught and leave the holder unset.
                    Object result1 = atomicValue1.call();
                    latch.setResult(result1);
                } catch (CancellationException unused3) {
                    latch.cancel();
                } catch (Exception task1) {
                    latch.setError(task1);
                }
            return;
            default:
                // Every type outside 0 to 20 lands here and passes the response on with false.
                ResponseData response = (ResponseData) payload;
                ResponseCallback callback0 = (ResponseCallback) target;
                callback0.onResponse(response, false);
        }
    }
}
