package com.emc.navisphere.commapi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class QueueTest
{
    @Test
    public void getWaitingForCapacityWaitsAgainWhenAnotherTakesTheLastItem() throws Exception
    {
        final Queue queue = new Queue(1);
        queue.put("first");
        queue.put("second");
        assertEquals("first", queue.get());

        // The second consumer waits for capacity while "second" is still queued.
        final Object[] taken = new Object[1];
        final Throwable[] failure = new Throwable[1];
        Thread consumer = new Thread(new Runnable() {
            public void run() {
                try {
                    taken[0] = queue.get();
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        });
        consumer.start();
        while (consumer.getState() != Thread.State.WAITING) {
            Thread.sleep(10);
        }

        // Release and take "second" before the waiting consumer can run, then release again:
        // the consumer wakes to a free slot but an empty queue.
        synchronized (queue) {
            queue.release();
            assertEquals("second", queue.get());
        }
        queue.release();
        consumer.join(500);

        queue.put("third");
        consumer.join(5000);
        assertNull(String.valueOf(failure[0]), failure[0]);
        assertEquals("third", taken[0]);
    }
}
