package com.jalvivex.jalvivex.app.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Shared scheduler for delayed and repeating tasks.
 */
public class ThreadingUtil
{
    private static final int THREAD_LIMIT = 20;
    
    private static ScheduledExecutorService sScheduler;
    
    /**
     * Must run before any scheduling; the null check is not synchronized, so concurrent first
     * calls could create two pools.
     */
    public static void load() 
    {
        if (sScheduler == null)
        {
            // Keeps 20 core threads alive for the life of the process.
            sScheduler = Executors.newScheduledThreadPool(THREAD_LIMIT);
        }
    }

    /** Executes a runnable after a specified number of milliseconds
     *
     * @param action The thread action
     * @param delayMilis The time in milliseconds to delay
     * @return The handle to the scheduled task, or null if the scheduler is not loaded
     */
    public static ScheduledFuture<?> scheduleWithDelay(Runnable action, long delayMilis)
    {
        // Before load() the task is silently dropped and null is returned.
        if (sScheduler == null)
        {
            return null;
        }

        return sScheduler.schedule(action, delayMilis, TimeUnit.MILLISECONDS);
    }

    /** Executes a runnable then repeats it at a specified interval
     *
     * @param action The thread action
     * @param intervalMilis The time in milliseconds to delay between each execution
     * @return The handle to the scheduled task, or null if the scheduler is not loaded
     */
    public static ScheduledFuture<?> scheduleWithInterval(Runnable action, long intervalMilis)
    {
        if (sScheduler == null)
        {
            return null;
        }

        // Runs at once and then every interval; if one run throws, later runs are cancelled.
        return sScheduler.scheduleAtFixedRate(action, 0, intervalMilis, TimeUnit.MILLISECONDS);
    }
}
