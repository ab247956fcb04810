package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;

import java.util.Date;
import java.util.List;

/**
 * Base for reading frumon events and storage data from one array. Subclasses implement the ranged
 * event fetch, the storage information and the SP count. Both shorter fetch overloads pass their
 * calls on to the ranged form.
 */
public abstract class AbstractStorageDataAccessor
{
    // default range of event codes to fetch when no event type is given
    private static final int _startEventType = 0x777;
    private static final int _endEventType = 0x869;

    /**
     * fetch frumon events happened on the storage between startTime and endTime,
     * return a list of FrumonEvent retrieved from storage array or an empty list
     * if there's none frumon processing event happened
     * @param startTime Date the start time to get frumon event log
     * @param endTime   Date the end time to get frumon event log
     * @param spindex   Integer the index of SP to get log from (0-A, 1-B)
     * @return List of FrumonEvent,  a list of FrumonEvent retrieved from storage array or an empty list
     * @throws FrumonUpdateStatusException if failed to retrieve FrumonEventLog and causes have been logged in.
     */
    public List<FrumonEvent> fetchFrumonEventLog(Date startTime, Date endTime, int spindex)
            throws FrumonUpdateStatusException
    {
            // Uses the class's default code range, so a caller without a specific type still goes
            // through the one abstract ranged fetch.
            return fetchFrumonEventLog(_startEventType, _endEventType, startTime, endTime, spindex);
    }

    /**
     * fetch frumon events happened on the storage between startTime and endTime,
     * return a list of FrumonEvent retrieved from storage array or an empty list
     * if there's none frumon processing event happened
     * @param type      the eventcode to filter on from storage array
     * @param startTime Date the start time to get frumon event log
     * @param endTime   Date the end time to get frumon event log
     * @param spindex   Integer the index of SP to get log from (0-A, 1-B)
     * @return List of FrumonEvent,  a list of FrumonEvent retrieved from storage array or an empty list
     * @throws FrumonUpdateStatusException if failed to retrieve FrumonEventLog and causes have been logged in.
     */
    public List<FrumonEvent> fetchFrumonEventLog(int type, Date startTime, Date endTime , int spindex)
            throws FrumonUpdateStatusException
    {
            // A single code is sent as a range with equal ends. In CIMStorageDataAccessor, a range
            // of exactly 1928 to 1928 is what caps the number of events requested.
            return fetchFrumonEventLog(type, type, startTime, endTime, spindex);
    }

    /**
     * fetch frumon events happened on the storage between startTime and endTime,
     * return a list of FrumonEvent retrieved from storage array or an empty list
     * if there's none frumon processing event happened
     * @param minEventCode the min eventcode to filter on from storage array
     * @param maxEventCode the max eventcode to filter on from storage array
     * @param startTime Date the start time to get frumon event log
     * @param endTime   Date the end time to get frumon event log
     * @param spindex   Integer the index of SP to get log from (0-A, 1-B)
     * @return List of FrumonEvent,  a list of FrumonEvent retrieved from storage array or an empty list
     * @throws FrumonUpdateStatusException if failed to retrieve FrumonEventLog and causes have been logged in.
     */
    public abstract List<FrumonEvent> fetchFrumonEventLog(int minEventCode,
                                                          int maxEventCode ,
                                                          Date startTime,
                                                          Date endTime,
                                                          int spindex) throws FrumonUpdateStatusException;

    /**
     * fetch necessary storage system information for the managed storage
     * All common members of StorageInformation and its durvied classes are retrieved
     * can be used in frumon job processing and service report generatation.
     *
     * @return StorageInformation an instance of StorageInformation or its derived classes
     *                            containing storage system information for the managed storage
     * @throws FrumonUpdateStatusException if failed to retrieve all information and causes have been logged in.
     */
    public abstract StorageInformation fetchStorageInformation() throws FrumonUpdateStatusException;

    /**
     * get SP current time
     * @param spIndex the index of SP to get current time
     * @return Date the current time of the storage system
     */
    public Date getCurrentTime(int spIndex) {
        // By default this returns this JVM's clock and ignores spIndex. Subclasses that can read
        // the SP's own clock override it.
        return new Date();
    }

    /**
     * get SP amount of the storage system
     * @return int the amount of SP
     */
    public abstract int getSPAmount();

}
