/*
 * Wraps a progress update from one job in two forwarding events from other jobs, and checks that
 * the outermost event still names the first job as originator.
 */
package com.emc.navisphere.commapi.stateManagement.events;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.emc.navisphere.commapi.stateManagement.JobAdapter;

/**
 * An update forwarded twice still names the job that raised it as its originator.
 */
public class JobUpdateEventTest {
    @Test
    public void twiceForwardedUpdateNamesRaisingJob() {
        JobAdapter job = new JobAdapter();
        JobAdapter forwarder = new JobAdapter();
        JobAdapter lastForwarder = new JobAdapter();
        JobUpdateEvent update = new JobUpdateEvent(job, JobUpdateEvent.UPDATE_EVENT_TYPE_PROGRESS);
        // Each forwarding event takes the forwarding job and the event it wraps, so the chain runs
        // job, forwarder, lastForwarder.
        JobUpdateEvent forwarded = new JobUpdateEvent(forwarder, update);
        JobUpdateEvent forwardedAgain = new JobUpdateEvent(lastForwarder, forwarded);
        // assertSame compares identity, so a different job object would fail.
        assertSame(job, forwardedAgain.getOriginator());
    }
}
