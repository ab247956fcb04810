/*
 * Blocking FIFO of work items that also limits how many taken items are in use at once. get waits
 * while the queue is empty or the in-use count has reached the limit, then removes the head and
 * counts it. release lowers the count and wakes a waiter; it must be called once per finished
 * item, as QueueThread does.
 */
package com.emc.navisphere.commapi.util;

import java.util.Vector;

public class Queue {
    private Vector _items = new Vector(10);
    private int _maxConcurrentConsumers = 2;
    private int _consumerCount = 0;
    private final int THREADQUEUESIZE = 500;

    public Queue() {
    }

    public Queue(int maxConcurrentConsumers) {
        _maxConcurrentConsumers = maxConcurrentConsumers;
    }

    public synchronized void put(Object element) {
        _items.add(element);
        notify();
    }

    public synchronized Object get() {
        while (0 == _items.size()) {
            try {
                wait();
            } catch (InterruptedException e) {
                // An interrupt returns null instead of an item, so callers must handle null.
                return null;
            }
        }

        while (_consumerCount == _maxConcurrentConsumers || 0 == _items.size()) {
            try {
                wait();
            } catch (InterruptedException e) {
                return null;
            }
        }

        Object retVal = _items.remove(0);
        _consumerCount++;
        return retVal;
    }

    public synchronized void release() {
        _consumerCount--;
        notify();
    }

    public int queueSize() {
        return _items.size();
    }
}
