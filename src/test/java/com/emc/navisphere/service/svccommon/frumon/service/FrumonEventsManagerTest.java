/*
 * Feeds a FrumonEventsManager from an in-memory SP log whose clock the test sets, polls it three
 * times, and checks the size of the kept list after the second and third polls. The first poll
 * sees one event. The second sees that event plus four new ones. The third finds nothing new, so
 * the list must stay at five: events already kept are never added twice.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * One SP's event list kept by the FRU firmware monitor: events already read are not added again
 * when the next poll reads the log once more.
 */
public class FrumonEventsManagerTest {

    /**
     * Base time in milliseconds; events sit at T0 plus whole seconds, 60 s apart, and each clock
     * value the test sets falls after the latest event.
     */
    private static final long T0 = 1_000_000_000_000L;

    /** An SP log in time order, read with its own clock. */
    private static class LogAccessor extends AbstractStorageDataAccessor {
        final List<FrumonEvent> log = new ArrayList<FrumonEvent>();
        Date now;

        void add(int code, long secondsAfterStart) {
            FrumonEvent e = new FrumonEvent();
            e.setEventCode(code);
            e.setEventTime(new Date(T0 + secondsAfterStart * 1000));
            e.setEnclosureId(1);
            log.add(e);
        }

        /**
         * Returns, in insertion order, the events whose code is in [min, max] and whose time is in
         * [from, to], both ends inclusive; sp is ignored because there is one SP.
         */
        public List<FrumonEvent> fetchFrumonEventLog(int min, int max, Date from, Date to, int sp) {
            List<FrumonEvent> l = new ArrayList<FrumonEvent>();
            for (FrumonEvent e : log)
                if (e.getEventCode() >= min && e.getEventCode() <= max
                        && !e.getEventTime().before(from) && !e.getEventTime().after(to))
                    l.add(e);
            return l;
        }

        /**
         * Returns the clock value the test last stored in now, so each poll sees the time the test
         * chose.
         */
        public Date getCurrentTime(int spIndex) {
            return now;
        }

        public StorageInformation fetchStorageInformation() {
            return null;
        }

        public int getSPAmount() {
            return 1;
        }
    }

    @Test
    public void eventsReadAgainAreNotAddedTwice() throws Exception {
        LogAccessor log = new LogAccessor();
        log.add(0x788, 0);
        // The first poll runs at 60 s, after the single event at 0 s.
        log.now = new Date(T0 + 60_000);
        FrumonEventsManager manager = new FrumonEventsManager(log, 0);
        manager.fetchEventList();

        log.add(0x778, 120);
        log.add(0x869, 180);
        log.add(0x866, 240);
        log.add(0x777, 300);
        // Four events between 120 s and 300 s, then the clock moves to 360 s: this poll must add
        // them to the one already kept, 1 + 4 = 5.
        log.now = new Date(T0 + 360_000);
        manager.fetchEventList();
        assertEquals(5, manager.getEventsList().size());

        // At 420 s there is no event newer than 300 s; rereading the earlier events into the list
        // would push the size past 5.
        log.now = new Date(T0 + 420_000);
        manager.fetchEventList();
        assertEquals(5, manager.getEventsList().size());
    }
}
