/*
 * Grants threads shared read or exclusive write access in arrival order, using one list of
 * per-thread entries guarded by this object's monitor. A reader proceeds once no writer is queued
 * ahead of it; a writer proceeds once its entry is first, so everything before it has finished.
 * Re-entry by the same thread raises the entry's count. The entry leaves the list only when
 * releases bring that count back to zero, which then wakes all waiters to recheck.
 */
package com.emc.navisphere.commapi.util;

import java.util.Enumeration;
import java.util.Vector;

public class ReaderWriterLock {
    /**
     * Entries are kept in arrival order, at most one per thread. For example, [R, R, W, R] means
     * the first two readers hold the lock, the writer waits for them, and the last reader waits
     * for the writer.
     */
    private Vector _waiters = new Vector();

    public ReaderWriterLock() {
    }

    private class ReaderWriterInfo {
        public static final int READER = 1;
        public static final int WRITER = 2;

        public int lockCount;
        public int state;
        public Thread threadObject;


        public ReaderWriterInfo(Thread object, int st) {
            threadObject = object;
            state = st;
            lockCount = 0;//initially 0 count - only while acquiring ..
        }
    }

    /**
     * Returns Integer.MAX_VALUE when no writer is queued, so every reader index compares as ahead
     * of it.
     */
    private int _firstWriter() {
        int retVal = Integer.MAX_VALUE;
        int callback = 0;
        Enumeration enumeration = _waiters.elements();
        while (enumeration.hasMoreElements()) {
            ReaderWriterInfo rwInfo = (ReaderWriterInfo)enumeration.nextElement();
            if (rwInfo.state == ReaderWriterInfo.WRITER) {
                retVal = callback;
                break;
            }
            callback++;
        }
        return retVal;
    }

    private int _getIndex(Thread thread) {
        int retVal = -1;
        int callback = 0;
        Enumeration enumeration = _waiters.elements();
        while (enumeration.hasMoreElements()) {
            ReaderWriterInfo rwInfo = (ReaderWriterInfo)enumeration.nextElement();
            if (rwInfo.threadObject == thread) {
                retVal = callback;
                break;
            }
            callback++;
        }
        return retVal;
    }

    public synchronized void getReadLock() {
        ReaderWriterInfo rwObject = null;
        Thread thread = Thread.currentThread();
        int rwInfoIndex = _getIndex(thread);
        if (rwInfoIndex == -1) { //thread doesn't have lock ..
            rwObject = new ReaderWriterInfo(thread, ReaderWriterInfo.READER);
            _waiters.addElement(rwObject);
        } else {
            rwObject = (ReaderWriterInfo)_waiters.elementAt(rwInfoIndex);
        }

        // A thread whose entry is a writer skips this wait, so a thread holding the write lock can
        // also take the read lock.
        while (rwObject.state == ReaderWriterInfo.READER && _getIndex(thread) >= _firstWriter()) {
            try{wait();}catch(Exception e){}
        }
        rwObject.lockCount++;
    }

    public synchronized void getWriteLock() {
        ReaderWriterInfo rwObject = null;
        Thread thread = Thread.currentThread();
        int rwInfoIndex = _getIndex(thread);
        if (rwInfoIndex == -1) { //thread doesn't have lock ..
            rwObject = new ReaderWriterInfo(thread, ReaderWriterInfo.WRITER);
            _waiters.addElement(rwObject);
        } else {
            rwObject = (ReaderWriterInfo)_waiters.elementAt(rwInfoIndex);
            if (rwObject.state == ReaderWriterInfo.READER) {
                throw new IllegalArgumentException("LOCK UPGRADE FROM READ TO " +
                                                   "WRITE IS NOT POSSIBLE");
            }
        }

        while (_getIndex(thread) != 0) {//wait till your turn arrives .. 
            try{wait();}catch(Exception e){}
        }
        rwObject.lockCount++;
    }

    public synchronized void releaseReadLock() {
        _unlock();
    }

    public synchronized void releaseWriteLock() {
        _unlock();
    }

    private void _unlock() {
        Thread thread = Thread.currentThread();
        int rwInfoIndex = _getIndex(thread);
        if (rwInfoIndex == -1) {//thread doesn't have lock ..
            throw new IllegalArgumentException("LOCK NOT ACQUIRED");
        }
        // An entry behind the first queued writer has not been granted its lock yet, so releasing
        // it is rejected.
        if (rwInfoIndex > _firstWriter()) {
            throw new IllegalArgumentException("LOCK STILL WAITING IN QUEUE - NOT ACQUIRED");
        }
        ReaderWriterInfo rwObject = (ReaderWriterInfo)_waiters.elementAt(rwInfoIndex);
        rwObject.lockCount--;
        if (rwObject.lockCount == 0) {
            _waiters.removeElementAt(rwInfoIndex);
            // Uses notifyAll because removing one entry can let several readers and a writer
            // proceed at once.
            notifyAll();
        }
    }
}
