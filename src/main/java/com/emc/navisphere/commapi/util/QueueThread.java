/*
 * Runs one task on its own thread, then releases the queue slot in a finally block so a throwing
 * task still frees it.
 */
package com.emc.navisphere.commapi.util;

public class QueueThread extends Thread {
    private Runnable _task = null;
    private Queue _queue = null;
    private boolean _started = false;

    public QueueThread(Runnable task, Queue queue) {
        _queue = queue;
        _task = task;
    }

    public void run() {
        try {
            _task.run();
        } finally {
            _queue.release();
        }
    }
}
