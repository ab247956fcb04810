/*
 * Checks that SynchronousThreadPoolExecutor.waitForAllThreadCompleted blocks until queued work has
 * finished. The executor has one core thread, one maximum thread and a five-slot queue, so the
 * slow second task can wait in the queue behind the empty first one. The test then asserts that
 * the second task's flag is set once the wait returns.
 */
package com.emc.navisphere.gui.plugins.utilities;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

/**
 * The wait for all tasks of the executor.
 */
public class SynchronousThreadPoolExecutorTest {

    @Test(timeout = 30000)
    public void waitReturnsOnlyAfterTheQueuedTaskHasRun() throws Exception {
        SynchronousThreadPoolExecutor executor = new SynchronousThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(5));
        // Set only after the 500 ms sleep completes, so it reads true only if the wait outlasted
        // that task.
        final AtomicBoolean secondRan = new AtomicBoolean();
        try {
            executor.execute(new Runnable() {
                public void run() {
                }
            });
            executor.execute(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        return;
                    }
                    secondRan.set(true);
                }
            });
            executor.waitForAllThreadCompleted();
            assertTrue(secondRan.get());
        } finally {
            executor.shutdownNow();
        }
    }
}
