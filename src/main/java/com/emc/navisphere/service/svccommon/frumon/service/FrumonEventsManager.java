/*
 * Keeps one SP's merged list of event-log entries and answers queries by event code and time
 * window. fetchEventList fills the list. Its first call scans from the epoch to choose a start
 * time from the newest 0x788 events. Each call then pulls several event codes between the saved
 * fetch time and the accessor's current time, sorts them by time, merges them into _eventsList and
 * checks every adjacent pair of codes. _lastEventFetchTime links one call to the next, so calls on
 * an instance must run in sequence.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class FrumonEventsManager {

	/**
	 * Grows only through mergeAndCheckNewFrumon, which appends each fetch's time-sorted events at
	 * the end or first clears the list; getEventsList hands out this same list object.
	 */
	private ArrayList<FrumonEvent> _eventsList =  new ArrayList<FrumonEvent>();
	
	private final AbstractStorageDataAccessor _storageDataAccessor;
	
	/**
	 * Start of the next fetch window; while it is null, fetchEventList does its epoch scan for
	 * 0x2006 and 0x788.
	 */
	private Date _lastEventFetchTime = null;
	
	/**
	 * Time of the last 0x2006 event returned; set only by a fetch that begins with no saved fetch
	 * time, and left null if none came back.
	 */
	private Date _last0x2006 = null;
	
	/**
	 * Set once any 0x4665 event falls in a fetch window; no code here sets it back to false.
	 */
	private boolean _areEventLogsCleared = false;
	
	/**
	 * SP index passed on every accessor call.
	 */
	private int _spIndex = -1;
	
	public FrumonEventsManager( AbstractStorageDataAccessor storageDataAccessor, int spIndex ) {
		
		_storageDataAccessor = storageDataAccessor;
		
		_spIndex = spIndex;
	}

	/**
	 * Returns true only when the merge cleared the stored list for a new 0x788 event.
	 * verifyEventList runs after the merge and after the window has moved on, so when it throws,
	 * the bad pair stays stored.
	 */
	public boolean fetchEventList() throws FrumonUpdateStatusException{
	    List<FrumonEvent> l;
		Date currentTime = _storageDataAccessor.getCurrentTime( _spIndex );
		
		List<FrumonEvent> lastFetchedEvenbtList = new ArrayList(); 
		
		Date EPOCH_DATE = new Date( 0 );
		
		// Fetch 0x2006 logs.
		if ( _lastEventFetchTime == null ){
		    l = _storageDataAccessor.fetchFrumonEventLog(0x2006, EPOCH_DATE,currentTime,_spIndex);
		    if (l != null && l.size() > 0){
		       _last0x2006 = l.get( l.size()-1 ).getEventTime();    
		    }
		    
			l = _storageDataAccessor.fetchFrumonEventLog( 0x788 ,EPOCH_DATE,currentTime,_spIndex);
		    if (l != null && l.size() > 0){
		        // Walk back to the first 0x788 event logged within a second of the latest one
		        int i;
			    int index=i = l.size()-1;
			    // The distance is taken from the newest event, not between neighbours: with times
			    // 10.0, 12.5, 12.8 and 13.2 s the walk keeps 12.8 and 12.5 (0.4 and 0.7 s away),
			    // stops at 10.0 (3.2 s away), and the window starts at 12.5 s.
			    long baseTime = l.get( i ).getEventTime().getTime();
			    long diff = 0;
			    for (i=index-1;i>=0;i--){
			        diff = Math.abs( baseTime - l.get( i ).getEventTime().getTime() );
			        if (diff < 1000)
			            index=i;
			        else
			            break;
			    }
		        // With no 0x788 event the fetch time stays null, the block below is skipped, and
		        // from the 0x866 fetch only its last event is kept.
		        _lastEventFetchTime = l.get( index ).getEventTime();
		    }
		}
		
		// Fetch 0x866 log
		l = _storageDataAccessor.fetchFrumonEventLog( 0x866,(_lastEventFetchTime==null?EPOCH_DATE:_lastEventFetchTime),currentTime,_spIndex);
		
		// When no fetch time exists, only the newest 0x866 event of this fetch is kept.
		if (_lastEventFetchTime == null && l != null && l.size() > 0){
			 lastFetchedEvenbtList.add( l.get( l.size()-1 ));
		}
		
		// Also runs on the first call once a 0x788 start was found, so each code is then read from
		// that start time.
		if ( _lastEventFetchTime != null ) {
			
			// Fetch 0x777 log
			l = _storageDataAccessor.fetchFrumonEventLog( 0x777 ,_lastEventFetchTime,currentTime,_spIndex);
			if (l != null)
				lastFetchedEvenbtList.addAll(l);
			
			// Fetch 0x778 log
			l = _storageDataAccessor.fetchFrumonEventLog( 0x778 ,_lastEventFetchTime,currentTime,_spIndex);
			if (l != null)
				lastFetchedEvenbtList.addAll(l);
			
			// Fetch 0x788 log
			l = _storageDataAccessor.fetchFrumonEventLog( 0x788 ,_lastEventFetchTime,currentTime,_spIndex);
			if (l != null)
				lastFetchedEvenbtList.addAll(l);
			
			// Fetch 0x789 log
			l = _storageDataAccessor.fetchFrumonEventLog( 0x789 ,_lastEventFetchTime,currentTime,_spIndex);
			if (l != null)
			    lastFetchedEvenbtList.addAll(l);
			
			// Fetch 0x866 log
			l = _storageDataAccessor.fetchFrumonEventLog( 0x866,_lastEventFetchTime,currentTime,_spIndex);
			if (l != null)
			    lastFetchedEvenbtList.addAll(l);
			
			// Fetch 0x869 log
			l = _storageDataAccessor.fetchFrumonEventLog( 0x869 ,_lastEventFetchTime,currentTime,_spIndex);
			if (l != null)
				lastFetchedEvenbtList.addAll(l);
		}

		// Fetch 0x4665 log
		l = _storageDataAccessor.fetchFrumonEventLog( 0x4665 ,(_lastEventFetchTime==null?EPOCH_DATE:_lastEventFetchTime),_storageDataAccessor.getCurrentTime( _spIndex ),_spIndex);
		
		if( l != null && l.size() > 0 ) {
			 _areEventLogsCleared = true;
		}
			
		// The fetches are appended one code after another; ordered by time, the stored list stays
		// in time order, so the events fetched again next time are its tail.
		Collections.sort(lastFetchedEvenbtList, new Comparator<FrumonEvent>() {
			public int compare(FrumonEvent e1, FrumonEvent e2) {
				return e1.getEventTime().compareTo(e2.getEventTime());
			}
		});
		// The next window starts at the newest fetched event. With nothing fetched it starts at
		// currentTime.
		if (lastFetchedEvenbtList.size() > 0)
			_lastEventFetchTime = lastFetchedEvenbtList.get(lastFetchedEvenbtList.size()-1).getEventTime();
		else 
			_lastEventFetchTime = currentTime;
		
    	boolean isNewFrumonLoaded =  mergeAndCheckNewFrumon( lastFetchedEvenbtList, _eventsList );
    	
    	verifyEventList();
    	
    	return isNewFrumonLoaded;
	}
	
	/**
	 * Both bounds are inclusive and matches keep the stored order; a null eventCodes array throws
	 * at its length.
	 */
	public List<FrumonEvent> queryEventsByCodes( int eventCodes[], Date fromTime, Date toTime ) {

		List<FrumonEvent> returnEventsList = new ArrayList<FrumonEvent>();
		
		List<Integer> eventCodesList = new ArrayList<Integer>();
		
		for( int i = 0; i < eventCodes.length; i++ )
			eventCodesList.add( eventCodes[i] );

		if( _eventsList == null )
			return returnEventsList;
		
		for( int i = 0; i < _eventsList.size(); i++ ) {
			FrumonEvent _event = _eventsList.get( i );
			int _eventcode = _event.getEventCode();

			if( eventCodesList.contains( _eventcode ) ) {
				
				Date _eventTime = _event.getEventTime();
				
				if( ( _eventTime.compareTo( fromTime ) >= 0 ) &&  ( _eventTime.compareTo( toTime ) <= 0 ) ) {
					returnEventsList.add( _event );
				}
			}
		}
		
		return returnEventsList;
	}
	
	/**
	 * Takes the last match in stored order, the newest when the list is time-ordered; null when
	 * nothing matches. The local list hides the field of the same name.
	 */
	public FrumonEvent queryLatestEventByCode( int eventCode, Date fromTime, Date toTime ) {

		FrumonEvent _event = null;
		
		List<FrumonEvent> _eventsList = queryEventsByCodes( new int[]{ eventCode }, fromTime, toTime );
		
		if( _eventsList != null && _eventsList.size() > 0 ) {
			_event = _eventsList.get( _eventsList.size() - 1 );
		}
		
		return _event;
	}
	
	/**
	 * Returns the live field, not a copy.
	 */
	public List<FrumonEvent> getEventsList() {
		return _eventsList;
	}
	
	public Date getLast0x2006() {
	    return _last0x2006;
	}
	
	public boolean areEventLogsCleared() throws FrumonUpdateStatusException {
		return _areEventLogsCleared;
	}
	
	/**
	 * Each event is checked against the one just before it; the first event has no predecessor and
	 * passes.
	 */
	private void verifyEventList() throws FrumonUpdateStatusException {
    	FrumonEvent lastEvent = null;
    	int index = 0;
    	for (index=0;index<_eventsList.size();index++){
    		FrumonEvent event = _eventsList.get(index);
    		checkEvent(event,lastEvent);
    		lastEvent = event;
    	}
	}

	private void checkEvent(FrumonEvent event, FrumonEvent lastEvent) throws FrumonUpdateStatusException {
		if (lastEvent == null)
			return;
		int code1 = lastEvent.getEventCode();
		int code2 = event.getEventCode();
		
		// Codes are passed as (earlier, later); the first failing pair is logged and ends the
		// check by throwing.
		if (!FrumonUpdateStatusUtil.isValideEventSequence(code1, code2)){
			FrumonUpdateStatusUtil.FrumonLog.ERROR("BAD_EVENT_LOG exception is thrown for bad events sequence: "+code1+", "+code2,
					"FrumonEventsManager.checkEvent() ");
			
			throw new FrumonUpdateStatusException(3);
		}

	}

	/**
	 * Drops fetched events already at the stored tail, clears the stored list when a new 0x788
	 * event remains and the list was not empty, then appends the rest.
	 */
	private boolean mergeAndCheckNewFrumon(List<FrumonEvent> lastFetchedEvenbtList, List<FrumonEvent> eventsList) {
	    boolean isNewFrumonStart = false;
	    int i;
		if (lastFetchedEvenbtList == null || lastFetchedEvenbtList.size() == 0)
			return false;
		
		// With stored [A, B, C] and fetched [C, D]: C matches and is removed, B matches nothing
		// and the walk stops, leaving [D] to append. Every fetched copy equal to the stored event
		// is removed.
		for (i=eventsList.size()-1;i>=0;i--){
			FrumonEvent event1 = eventsList.get(i);
			boolean again = false;
			int j;
			for (j=lastFetchedEvenbtList.size()-1;j>=0;j--){
				FrumonEvent event2 = lastFetchedEvenbtList.get(j);
				if (event1.equals( event2)){
					lastFetchedEvenbtList.remove(j);
					again = true;
				}
			}
			if (!again)
				break;
		}
		for (i=lastFetchedEvenbtList.size()-1;i>=0;i--){
			FrumonEvent event2 = lastFetchedEvenbtList.get(i);
			// A 0x788 event arriving while the stored list is empty does not count as a new start.
			if (event2.getEventCode() == 0x788 && eventsList.size() > 0) {
				isNewFrumonStart = true;
				break;
			}
		}
		
		if (isNewFrumonStart){
			eventsList.clear();
		}
		
		eventsList.addAll(lastFetchedEvenbtList);
		
        return isNewFrumonStart;
	}
}
