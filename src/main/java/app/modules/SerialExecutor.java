/*
 * Runs submitted tasks one at a time on the delegate executor. Each task is wrapped in a type-0
 * MultiTaskRunnable that calls scheduleNext when it finishes, and execute starts the chain only
 * when nothing is active.
 */
package app.modules;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public Runnable active;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final synchronized void execute(final Runnable task) {
        queue.offer(new MultiTaskRunnable(0, this, task));
        if (active == null) {
            scheduleNext();
        }
    }

    public final synchronized void scheduleNext() {
        // An empty queue leaves active null, so the next execute call restarts the chain.
        if ((active = queue.poll()) != null) {
            delegate.execute(active);
        }
    }
}
