package com.emc.navisphere.commapi.stateManagement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A job that runs past its maximum duration is failed by the timeout, even when its work
 * ignores the interrupt and returns normally afterwards.
 */
public class JobAdapterTest {
    @Test
    public void timedOutJobStaysFailed() {
        JobAdapter job = new JobAdapter() {
            protected int _runModule() {
                long end = System.currentTimeMillis() + 1000;
                while (System.currentTimeMillis() < end) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException ignore) {
                    }
                }
                return JOB_PASSED;
            }
        };
        job.setMaximumDuration(100);
        job.run();
        assertEquals(IAbstractJob.JOB_FAILED, job.getStatus());
    }
}
