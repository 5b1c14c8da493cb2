/*
 * Runs work on the JavaFX application thread and blocks the calling thread until that work ends.
 * Each call wraps the work so that failures are printed, and a one-count latch is released in a
 * finally block so the waiter is never left hanging by an exception. doTask hands back the
 * callable's value, and doAction can limit its wait to five seconds.
 */
package com.sap.components.controls.html.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;

import com.sap.platin.trace.T;

public class Helpers {
	
	
    /**
     * Returns null if the task throws, because resultRef is then never set.
     */
    public static <T> T doTask(final Callable<T> task) {
        final CountDownLatch barrier = new CountDownLatch(1);

        final AtomicReference<T> resultRef = new AtomicReference<T>();

        Runnable r = new Runnable() {
            @Override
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
        // On the FX thread the wrapper runs inline, since a queued runnable could never run while
        // this thread blocks on the latch.
        if (Platform.isFxApplicationThread()) {
            r.run();
        } else {
            Platform.runLater(r);
        }
        try {
            barrier.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        return resultRef.get();
    }

    public static void doAction(final Runnable action) {
        doAction(action, false);
    }
    
    public static void doAction(final Runnable action, boolean withTimeOut) {
        final CountDownLatch barrier = new CountDownLatch(1);
        
        Runnable r = new Runnable() {
            @Override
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
        try {
        	if (withTimeOut) {
        		T.race("HTML", "doAction with TIMEOUT 5 sec: Start it [count=" + barrier.getCount() + "]");
        		// The result is ignored, so after five seconds the caller moves on even if the
        		// action is still queued or running.
        		barrier.await(5, TimeUnit.SECONDS);
        		T.race("HTML", "doAction with TIMEOUT 5 sec: Ended");
        		barrier.countDown();
        		
        	} else {
        		barrier.await();
        	}
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }
}
