/*
 * Checks that a blocking runnable's execute returns when the service factory has no thread
 * service.
 */
package com.emc.core.services.threadservice;

import static org.junit.Assert.assertFalse;

import com.emc.core.servicemgr.BareServiceManager;

import org.junit.Test;

/**
 * A blocking runnable executed while no thread service is registered.
 */
public class FxBlockingRunnableTest {
    @Test
    public void executeReturnsWithoutThreadService() throws Exception {
        // Makes the factory exist with no services started.
        BareServiceManager.ensure();
        final FxBlockingRunnable runnable = new FxBlockingRunnable("test", 1000) {
            public Object blockingRun() {
                return "done";
            }
        };
        // execute runs on a daemon thread, so a hang ends the join after 5 s and fails the assert
        // instead of blocking the test.
        Thread caller = new Thread(new Runnable() {
            public void run() {
                runnable.execute();
            }
        });
        caller.setDaemon(true);
        caller.start();
        caller.join(5000);
        assertFalse(caller.isAlive());
    }
}
