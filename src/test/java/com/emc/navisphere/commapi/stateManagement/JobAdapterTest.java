package com.emc.navisphere.commapi.stateManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.emc.navisphere.commapi.stateManagement.events.JobAbortEvent;

/**
 * A job that runs past its maximum duration is failed by the timeout, even when its work
 * ignores the interrupt and returns normally afterwards; a job that waits past it before it runs
 * is not aborted.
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

    @Test
    public void jobWaitingPastItsDurationBeforeRunIsNotAborted() throws Exception {
        JobAdapter job = new JobAdapter();
        final boolean[] aborted = {false};
        job.addEventListener(event -> aborted[0] |= event instanceof JobAbortEvent);
        job.setMaximumDuration(100);
        Thread.sleep(500);
        job.run();
        assertFalse(aborted[0]);
        assertEquals(IAbstractJob.JOB_PASSED, job.getStatus());
    }
}
