package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Manager of the Frumon event log entires.
 *
 */

class FrumonEventsManager {

    private ArrayList<FrumonEvent> _eventsList = new ArrayList<FrumonEvent>();
    private final AbstractStorageDataAccessor _storageDataAccessor;
    private Date _lastEventFetchTime = null;
    private Date _last0x2006 = null;
    /**
     * Set by fetchEventList; read by areEventLogsCleared.
     */
    private boolean _areEventLogsCleared = false;
    private int _spIndex = -1;

    /**
     * Initialize the manager for one Storage Processor.
     *
     * @param storageDataAccessor interface to read data from the array
     * @param spIndex             Storage Processor index
     */
    public FrumonEventsManager(AbstractStorageDataAccessor storageDataAccessor, int spIndex) {
        this._storageDataAccessor = storageDataAccessor;
        this._spIndex = spIndex;
    }

    /**
     * Fetch the event logs, merge them into the event list and verify the event sequence.
     *
     * @return indicate a new frumon image has been seen
     * @throws FrumonUpdateStatusException
     */
    public boolean fetchEventList() throws FrumonUpdateStatusException {
        int logCode = 0;
        Date endTime = _storageDataAccessor.getCurrentTime(_spIndex);
        List<FrumonEvent> eventList = new ArrayList<FrumonEvent>();
        List<FrumonEvent> tmpEventList = null;
        Date startTime = new Date(0);

        // Only the first call, or calls while no baseline has been set, record the time of the
        // newest 8198 (0x2006) entry and seed _lastEventFetchTime from the newest 1928 entries.
        if (_lastEventFetchTime == null) {

            try {
                List<FrumonEvent> longEventList = _storageDataAccessor.fetchFrumonEventLog(8198,
                        startTime, endTime, _spIndex);
                if (longEventList != null && longEventList.size() > 0) {
                    // The last element is treated as the newest, so the accessor's lists are taken
                    // to be in time order.
                    _last0x2006 =
                            longEventList.get(longEventList.size() - 1).getEventTime();
                }
            } catch (Exception ioe) {
                FrumonUpdateStatusUtil.FrumonLog.ERROR("Exception fetching log entry 0x2006 for sp: " + _spIndex,
                        "fetchEventList");
            }

            try {
                Date lastTime = null;
                tmpEventList = _storageDataAccessor.fetchFrumonEventLog(1928,
                        startTime, endTime, _spIndex);
                if (tmpEventList != null && tmpEventList.size() > 0) {
                    int index = tmpEventList.size() - 1;
                    int latestIndex = index;
                    // Example with entry times of 10.0 s, 50.2 s, 50.7 s and 51.1 s: each is
                    // compared with the newest (51.1 s), not with its neighbour. 50.7 s and 50.2 s
                    // are within 1000 ms, so the walk stops at 10.0 s and the baseline becomes
                    // 50.2 s. The whole newest burst then falls inside the next incremental fetch.
                    long time = tmpEventList.get(index).getEventTime().getTime();
                    // walk back over the entries logged within one second of the latest one
                    for (int i = index - 1; i >= 0; i--) {
                        long tmpTime = tmpEventList.get(i).getEventTime().getTime();
                        if (Math.abs(time - tmpTime) < 1000) {
                            latestIndex = i;
                        } else break;
                    }

                    lastTime = tmpEventList.get(latestIndex).getEventTime();
                    _lastEventFetchTime = lastTime;
                }

            } catch (Exception ioe) {
                FrumonUpdateStatusUtil.FrumonLog.ERROR("Exception fetching log entry 0x788 for sp: " + _spIndex,
                        "fetchEventList");
            }
        }

        try {
            // This fetch runs on every call, from the epoch until a baseline time exists; while
            // there is none, only the newest entry of code 2150 is kept (after that, the
            // incremental fetch below reads them all).
            tmpEventList = _storageDataAccessor.fetchFrumonEventLog(2150, (_lastEventFetchTime == null ? startTime : _lastEventFetchTime), endTime, _spIndex);
            if (_lastEventFetchTime == null && tmpEventList != null && tmpEventList.size() > 0) {
                eventList.add(tmpEventList.get(tmpEventList.size() - 1));
            }
        } catch (Exception ioe) {
            FrumonUpdateStatusUtil.FrumonLog.ERROR("Exception fetching log entry 0x866 for sp: " + _spIndex,
                    "fetchEventList");
        }

        // Incremental fetches start at the stored baseline. Their lists are appended one code
        // after another, so eventList is grouped by code, not sorted by time.
        if (_lastEventFetchTime != null) {
            try {
                tmpEventList = _storageDataAccessor.fetchFrumonEventLog(1911, _lastEventFetchTime, endTime, _spIndex);
                if (tmpEventList != null) {
                    eventList.addAll(tmpEventList);
                }
            } catch (Exception ioe) {
                FrumonUpdateStatusUtil.FrumonLog.ERROR("Exception fetching log entry 0x777 for sp: " + _spIndex,
                        "fetchEventList");
            }

            try {
                tmpEventList = _storageDataAccessor.fetchFrumonEventLog(1912, _lastEventFetchTime, endTime, _spIndex);
                if (tmpEventList != null) {
                    eventList.addAll(tmpEventList);
                }
            } catch (Exception ioe) {
                FrumonUpdateStatusUtil.FrumonLog.ERROR("Exception fetching log entry 0x778 for sp: " + _spIndex,
                        "fetchEventList");
            }

            try {
                tmpEventList =
                        _storageDataAccessor.fetchFrumonEventLog(1928, _lastEventFetchTime, endTime, _spIndex);
            } catch (Exception ioe) {
                tmpEventList = null;
                FrumonUpdateStatusUtil.FrumonLog.ERROR("Exception fetching log entry 0x788 for sp: " + _spIndex,
                        "fetchEventList");
            }
            if (tmpEventList != null) {
                eventList.addAll(tmpEventList);
            }
            try {
                tmpEventList =
                        _storageDataAccessor.fetchFrumonEventLog(1929, _lastEventFetchTime, endTime, _spIndex);

            } catch (Exception ioe) {
                tmpEventList = null;
                FrumonUpdateStatusUtil.FrumonLog.ERROR("Exception fetching log entry 0x789 for sp: " + _spIndex,
                        "fetchEventList");
            }
            if (tmpEventList != null) {
                eventList.addAll(tmpEventList);
            }
            try {
                tmpEventList =
                        _storageDataAccessor.fetchFrumonEventLog(2150, _lastEventFetchTime, endTime, _spIndex);
            } catch (Exception ioe) {
                tmpEventList = null;
                FrumonUpdateStatusUtil.FrumonLog.ERROR("Exception fetching log entry 0x866 for sp: " + _spIndex,
                        "fetchEventList");
            }
            if (tmpEventList != null) {
                eventList.addAll(tmpEventList);
            }
            try {
                tmpEventList =
                        _storageDataAccessor.fetchFrumonEventLog(2153, _lastEventFetchTime, endTime, _spIndex);
            } catch (Exception ioe) {
                tmpEventList = null;
                FrumonUpdateStatusUtil.FrumonLog.ERROR("Exception fetching log entry 0x869 for sp: " + _spIndex,
                        "fetchEventList");
            }
            if (tmpEventList != null) {
                eventList.addAll(tmpEventList);
            }
        }

        try {
            // The end of this range is read again here instead of reusing endTime.
            List<FrumonEvent> clearedEventList =
                    _storageDataAccessor.fetchFrumonEventLog(18021,
                            (_lastEventFetchTime == null ? startTime : _lastEventFetchTime),
                            _storageDataAccessor.getCurrentTime(_spIndex), _spIndex);
            if (clearedEventList != null) {
                if (clearedEventList.size() > 0) {
                    // Nothing in this class resets this flag, so once a log_cleared entry is seen
                    // it stays true for the life of the manager.
                    _areEventLogsCleared = true;
                    FrumonUpdateStatusUtil.FrumonLog.WARNING("Found log entry log_cleared 0x4665 for sp: " + _spIndex,
                            "fetchEventList");
                }
            }
        } catch (Exception ioe) {
            FrumonUpdateStatusUtil.FrumonLog.ERROR("Exception fetching log entry 0x4665 for sp: " + _spIndex,
                    "fetchEventList");

        }

        // The groups are put in time order, so the stored list stays in time order and the
        // entries read again next time are its tail.
        Collections.sort(eventList, new Comparator<FrumonEvent>() {
            public int compare(FrumonEvent e1, FrumonEvent e2) {
                return e1.getEventTime().compareTo(e2.getEventTime());
            }
        });
        if (eventList.size() > 0) {
            // This is the newest time fetched.
            _lastEventFetchTime = eventList.get(eventList.size() - 1).getEventTime();
        } else {
            // With nothing fetched, the next call starts from the current time read at the top of
            // this method.
            _lastEventFetchTime = endTime;
        }

        // The merge and the new baseline are already stored before verification, so a sequence
        // exception still leaves the merged list in place.
        boolean newFrumon = mergeAndCheckNewFrumon(eventList, _eventsList);
        verifyEventList();
        return newFrumon;
    }

    /**
     * For the given list of log codes this will find any particular log
     * code with the date range.
     *
     * @param codes     An array of log codes.
     * @param startTime Date of the begining of the search range.
     * @param endTime   Date of the end of the search range.
     * @return The list of requested events
     */
    public List<FrumonEvent> queryEventsByCodes(int[] codes, Date startTime, Date endTime) {
        List<FrumonEvent> events = new ArrayList<FrumonEvent>();
        List<Integer> codesList = new ArrayList<Integer>();
        for (int i = 0; i < codes.length; i++) {
            codesList.add(codes[i]);
        }
        // Bounds are inclusive at both ends, and results keep the order of _eventsList.
        if (_eventsList == null)
            return events;
        for (int i = 0; i < _eventsList.size(); i++) {
            FrumonEvent event = _eventsList.get(i);
            if (codesList.contains(event.getEventCode()))
                if (event.getEventTime().compareTo(startTime) >= 0 &&
                        event.getEventTime().compareTo(endTime) <= 0) {
                    events.add(event);
                }
        }
        return events;
    }

    /**
     * For the given log code this will find the last instance
     * of that particular log code within the date range.
     *
     * @param code      A log code.
     * @param startTime Date of the begining of the search range.
     * @param endTime   Date of the end of the search range.
     * @return The most recent event that matches the log code.
     */
    public FrumonEvent queryLatestEventByCode(int code, Date startTime, Date endTime) {
        List<FrumonEvent> events = queryEventsByCodes(new int[]{code}, startTime, endTime);
        if (events != null) {
            if (events.size() > 0) {
                // "Latest" means last in list order, which is the merge order, not a time
                // comparison.
                return events.get(events.size() - 1);
            }
        }
        return null;
    }

    /**
     * Reads the entire event list.
     *
     * @return A list of the entire event log.
     */
    public List<FrumonEvent> getEventsList() {
        // This returns the live list, so callers see later merges and clears.
        return _eventsList;
    }

    /**
     * Gets the last 0x2006 timestamp.
     *
     * @return Date of last 0x2006
     */
    public Date getLast0x2006() {
        return _last0x2006;
    }

    public boolean areEventLogsCleared() throws FrumonUpdateStatusException {

        return _areEventLogsCleared;

    }

    /**
     * Verify the current outstanding log entries to ensure there are no sequence violations
     * in the log entries.
     *
     * @throws FrumonUpdateStatusException Throws BAD_EVENTLOG exception if any log sequence violations detected
     */
    private void verifyEventList() throws FrumonUpdateStatusException {
        FrumonEvent prevEvent = null;
        FrumonEvent event = null;
        // Only adjacent pairs are checked in list order; a single event or an empty list always
        // passes.
        for (int i = 0; i < _eventsList.size(); i++) {
            event = _eventsList.get(i);
            checkEvent(event, prevEvent);
            prevEvent = event;
        }
    }

    /**
     * Cross check events. For each event, the previous event in temporal
     * sequence must form a valid event sequence with it.
     * If it doesn't, throw a BAD_EVENT_LOG exception immediately.
     *
     * @param event     Event Object
     * @param prevEvent Previous even in the log
     * @throws FrumonUpdateStatusException
     */
    private void checkEvent(FrumonEvent event, FrumonEvent prevEvent) throws FrumonUpdateStatusException {
        if (prevEvent == null) {
            return;
        }
        int prevLogCode = prevEvent.getEventCode();
        int eventCode = event.getEventCode();
        if (!FrumonUpdateStatusUtil.isValideEventSequence(prevLogCode, eventCode)) {
            FrumonUpdateStatusUtil.FrumonLog.ERROR("BAD_EVENT_LOG exception is thrown for bad events sequence: " + prevLogCode + ", " + eventCode,
                    "FrumonEventsManager.checkEvent() ");
            // Error code 3 is the BAD_EVENT_LOG exception.
            throw new FrumonUpdateStatusException(3);
        }
    }

    /**
     * This changes both lists: fetched duplicates are removed from mergeList and eventsList is
     * extended or replaced. On the first merge eventsList is empty, so the result is always false.
     */
    private boolean mergeAndCheckNewFrumon(List<FrumonEvent> mergeList, List<FrumonEvent> eventsList) {
        boolean newFrumon = false;
        if (mergeList != null && mergeList.size() != 0) {
            // drop the fetched events that are already known, walking back from the newest known event
            for (int i = eventsList.size() - 1; i >= 0; i--) {
                boolean same = false;
                FrumonEvent event = eventsList.get(i);
                int j = mergeList.size() - 1;
                for (; j >= 0; j--) {
                    if (event.equals(mergeList.get(j))) {
                        mergeList.remove(j);
                        same = true;
                    }
                }
                if (!same) {
                    break;
                }
            }
            FrumonEvent event = null;
            for (int i = mergeList.size() - 1; i >= 0; i--) {
                event = mergeList.get(i);
                // A fetched 1928 entry only counts as new when earlier events are already held. In
                // that case the old history is dropped and replaced by the fetched events.
                if (event.getEventCode() == 1928) {
                    if (eventsList.size() > 0) {
                        newFrumon = true;
                        break;
                    }
                }
            }
            if (newFrumon) {
                eventsList.clear();
            }
            eventsList.addAll(mergeList);
        }
        return newFrumon;
    }
}
