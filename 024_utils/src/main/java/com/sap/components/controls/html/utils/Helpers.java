/*
 * Runs work on the JavaFX application thread and blocks the caller until it completes. Each method
 * wraps the work in a runnable that counts down a one-shot latch in a finally block, so a throwing
 * task still releases the waiting caller. On the FX thread the wrapper runs inline, since queuing
 * it and then waiting would block the very thread that must run it. doTask returns the callable's
 * result, and doAction can bound its wait.
 */
package com.sap.components.controls.html.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;

import com.sap.platin.trace.T;

public class Helpers {

    public static <T> T doTask(final Callable<T> task) {
        final CountDownLatch barrier = new CountDownLatch(1);
        // Carries the result from the FX thread to the waiting caller; it stays null if the task
        // throws.
        final AtomicReference<T> resultRef = new AtomicReference<T>();
        Runnable r = new Runnable() {
            public void run() {
                try {
                    resultRef.set(task.call());
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    barrier.countDown();
                }
            }
        };

        if (Platform.isFxApplicationThread()) {
            r.run();
        } else {
            Platform.runLater(r);
        }

        // An interrupt is printed and remembered and the wait resumes, so this never returns before
        // the task finishes; the interrupt flag is set again once the wait is over.
        boolean interrupted = false;
        while (barrier.getCount() > 0) {
            try {
                barrier.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return resultRef.get();
    }

    /**
     * Waits with no time limit.
     */
    public static void doAction(final Runnable r) {
        doAction(r, false);
    }

    public static void doAction(final Runnable action, final boolean withTimeout) {
        final CountDownLatch barrier = new CountDownLatch(1);
        Runnable r = new Runnable() {
            public void run() {
                try {
                    action.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    barrier.countDown();
                }
            }
        };

        if (Platform.isFxApplicationThread()) {
            r.run();
        } else {
            Platform.runLater(r);
        }
        boolean interrupted = false;
        while (barrier.getCount() > 0) {
            try {
                if (withTimeout) {
                    // Wait at most 5 seconds, then release the latch so the loop ends
					T.race("HTML", "doAction with TIMEOUT 5 sec: Start it [count=" + barrier.getCount() + "]");
                    // If this wait is interrupted, the countDown below is skipped and the loop
                    // starts a fresh 5-second wait.
                    barrier.await(5, TimeUnit.SECONDS);
					T.race("HTML", "doAction with TIMEOUT 5 sec: Ended");
                    // After a timeout the action may still be queued or running; this drops the
                    // count to zero so the loop ends anyway.
                    barrier.countDown();
                } else {
                    barrier.await();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                interrupted = true;
            }
        }
        // Restores the interrupt flag that was cleared by the interrupted await, once waiting is
        // over.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

}
