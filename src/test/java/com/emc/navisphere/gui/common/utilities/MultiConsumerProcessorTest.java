/*
 * Checks that a MultiConsumerProcessor with one consumer keeps taking work after runnables throw.
 * Two items that throw IllegalStateException are queued ahead of one that counts down a latch, and
 * the test passes only if that latch opens within ten seconds.
 */
package com.emc.navisphere.gui.common.utilities;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Work queued after items that fail still runs.
 */
public class MultiConsumerProcessorTest {

    @Test
    public void itemAfterFailingItemsStillRuns() throws Exception {
        MultiConsumerProcessor processor = new MultiConsumerProcessor(1, "MultiConsumerProcessorTest");
        // The consumer is started before any put, and the finally block interrupts it so its
        // thread ends with the test.
        processor.startExtendedInfoThreadThrottle();
        try {
            for (int i = 0; i < 2; i++) {
                processor.put(new Runnable() {
                    public void run() {
                        throw new IllegalStateException("item fails");
                    }
                });
            }
            final CountDownLatch ran = new CountDownLatch(1);
            processor.put(new Runnable() {
                public void run() {
                    ran.countDown();
                }
            });
            // await returns false on timeout, so a consumer that stopped on the earlier exceptions
            // fails the assertion instead of hanging the run.
            assertTrue(ran.await(10, TimeUnit.SECONDS));
        } finally {
            processor.interrupt();
        }
    }
}
