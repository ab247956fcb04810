/*
 * Post-check rule that reads recent event logs from both storage processors and decides whether
 * two or more distinct disks on the DAE's bus reported a matching bus error. It first sleeps until
 * enough SP time has passed since the last ConnectedSuccess event. It then gathers events with the
 * two configured codes from SP 1 and SP 2, sharing one event list and one disk string, so a disk
 * reported by both SPs counts once. The outcome is an error event and status 2, either when events
 * were unreadable and fewer than two disks were found, or when two or more disks were found;
 * otherwise it fires a success event and sets status 1.
 */
package com.emc.navisphere.service.svccommon.rules;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.utilities.eventlog.EventLogEntryDecoder;
import com.emc.navisphere.gui.wrappers.JEM_Event;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;
import com.emc.navisphere.service.svccommon.utils.SVCDAEInfo;

import java.util.ArrayList;
import java.util.List;

public class SVC8012aEventLogRule extends SVCRuleAdapter
{
	/**
	 * Set by _getEventsFromSP when either SP's events come back null, and read by _runRule after
	 * both SPs have been checked.
	 */
	private boolean _eventsNotAccessible = false;
	private static long BUS_ERROR_FLARE = 0x0801;
	private static long BUS_ERROR_MCR 	= 0x711C4003;
			
	private static final long SECONDS_BACK = 30;
	private static final long WAITING_TIME = SECONDS_BACK;		
	private static final long BUS_ERROR_MASK   	= 0xff;
	private static final long BUS_ERROR_FLAG 	= 0x2a;
	
	private IFxCoreLogger _logger = null;
	private EventLogEntryDecoder _eventDecoder = null;
	public SVC8012aEventLogRule()
	{
		_logger = FxCoreLogManager.getCoreLogger(this);
	}
	
	@Override
	protected void _loadRuleParameters() throws Exception
	{
	}
	
    @Override
    protected void _runRule() throws Exception
    {
    	// sleep for at least the event log time
    	try {
    		// The smaller of the two SPs' elapsed times is used, so the sleep covers the SP with
    		// less history. For example, 12 gives a sleep of (30 - 12) * 1000 ms. A value of 0 or
    		// below, which includes a failed lookup, gives the full 30 s; 30 or more gives no
    		// sleep.
    		long secondsInSPTime = _getMinInterval();
    		if (secondsInSPTime <= 0) Thread.sleep(1000 * WAITING_TIME);
    		else {
    			if (secondsInSPTime < SECONDS_BACK) 
    				Thread.sleep(1000 * (WAITING_TIME - secondsInSPTime));
    		}    		
    	} catch (InterruptedException ie) {
    		_logger.log(FxCoreLevel.DEBUG, "Sleeping for enough time " +
    				"is interrupted");
    	}
    	
    	// get event log contents
    	SVCDAEInfo addr = _helper.getDAEAddress();
    	
    	_logger.log(FxCoreLevel.DEBUG, "DAE Info Bus:" + addr.getBus() + " Enc:" + addr.getEnc());
    	
    	// The decoder must exist before _check8012aErrorEvent runs, since that method and
    	// _isEventDuplicate use it.
    	_eventDecoder = EventLogEntryDecoder.createExtendedCodeDecoder(_helper.getSubsystem());
    	
    	List<JEM_Event> totalErrorDiskEvents = new ArrayList<JEM_Event>();
		StringBuffer totalErrorDisks = new StringBuffer();
		
    	//check SPA
    	int disksOnSPA = _check8012aErrorEvent(1, addr.getBus(), totalErrorDiskEvents, totalErrorDisks);
		//check SPB
		int disksOnSPB = _check8012aErrorEvent(2, addr.getBus(), totalErrorDiskEvents, totalErrorDisks);
		
		    	
    	// if events could not be read from an SP and fewer than two error disks were found, fail
    	int totalErrorDisk = disksOnSPA + disksOnSPB;
    	// The unreadable-events check is skipped once two disks are found, because that result
    	// already decides the outcome.
    	if (_eventsNotAccessible && (totalErrorDisk < 2)) 
    	{
    		_logger.log(FxCoreLevel.ERROR, "Cannot access events");
			_addEventToFire(new SVCErrorEvent(this, 9));
			_status = 2;
			return;
    	}
    	    	
    	// Drops the trailing comma left by _check8012aErrorEvent, turning "a,b," into "a,b".
    	if(totalErrorDisks.length() > 1)
    		totalErrorDisks.deleteCharAt(totalErrorDisks.length() - 1);
    		
    	_logger.log(FxCoreLevel.DEBUG, "totalErrorDisk=" + totalErrorDisk + " errorDisks: " + totalErrorDisks.toString());
    		
    	if (totalErrorDisk >= 2) {
			// record the faulted disks for the error event
			_helper.setErrorDisks(totalErrorDisks.toString());
			_addEventToFire(new SVCErrorEvent(this, 
					27));
			_status = 2;
			return;	
    	}
    	
    	// no expected error
    	_addEventToFire(new SVCSuccessEvent(this, 
    			11));
    	_status = 1;
    }    
    
    private JEM_Event[] _getEventsFromSP(int spIndex, ArrayList<Long> errorCodes)
    {
    	JEM_Event[] events = null;
    	try
		{
    		// back-door: an environment variable may override how many
    		// seconds back the events are read
    		long secondsBack = SECONDS_BACK;
    		try
    		{
	    		// Long.decode accepts decimal, 0x/# hex and leading-zero octal. Unparsable text
	    		// logs a warning and keeps the 30-second default.
	    		String asdf = System.getenv("USM_DAEIU_POST_CHECK_EVENT_BACK_INTERVAL");
	    		if(asdf != null)
	    		{
	    			_logger.warning("using USM_DAEIU_POST_CHECK_EVENT_BACK_INTERVAL=" + asdf);
	    			secondsBack = Long.decode(asdf);
	    			_logger.warning("using backdoor secondsBack=" + secondsBack);
	    		}
	    	}
	    	catch(NumberFormatException e)
	    	{
	    		_logger.warning(e.getLocalizedMessage() + " secondsBack=" + secondsBack);
	    	}
	    	_logger.debug("actual secondsBack=" + secondsBack);
	    	
			// Any failure in the helper call is logged and leaves events null, which marks events
			// as not accessible.
			events = _helper.getSecondsBackEvents(spIndex, secondsBack, errorCodes);
		}
		catch (Exception e)
		{
			_logger.error(e.getLocalizedMessage() + "in SVC8012aEventLogRule::_getEventsFromSP()");
		}
		
    	if (null == events) {
    		_eventsNotAccessible = true;
    	}
    	
    	return events;
    }
    // returns the number of new 8012a error disks found on the given SP for the bus
	// Is called twice one per SP
    private int _check8012aErrorEvent(int spIndex, int bus, List<JEM_Event> errorEvents, StringBuffer errorDisks) throws Exception
    {
    	// look for both event codes
    	ArrayList<Long> errorCodes = new ArrayList<Long>();
    	// Both codes are requested in one query. Each returned event is then also checked for its
    	// bus and the low byte of its extended code.
    	errorCodes.add(BUS_ERROR_FLARE);
    	errorCodes.add(BUS_ERROR_MCR);
    	JEM_Event[] events = _getEventsFromSP(spIndex, errorCodes);
    	if (events == null)
    	{
    		_logger.log(FxCoreLevel.ERROR, "spSuffix=" + spIndex + " events is null");
    		return 0;
    	}

    	_logger.log(FxCoreLevel.DEBUG, "spSuffix=" + spIndex + " events size=" + events.length);
    	int totalErrorDisk = 0;    	
    	for (JEM_Event event : events) {

    		_logger.log(FxCoreLevel.DEBUG, "spSuffix=" + spIndex + " bus=" + bus + " event: " + event.EventText());

	    	// check extended code
			long bus_disk_info = 0;		

			// Masking with 0xff keeps only the low 8 bits. For example, an extended code of
			// 0x1234002A masks to 0x2A, which equals BUS_ERROR_FLAG and so matches.
			bus_disk_info = BUS_ERROR_MASK & _eventDecoder.getExtendedCode(event);				
			if ((_eventDecoder.getBusId(event) == bus) &&
					(bus_disk_info == BUS_ERROR_FLAG)) {
				// Duplicates are judged by device string against every event already collected,
				// including those from the other SP.
				if (_isEventDuplicate(event, errorEvents)) {
					_logger.log(FxCoreLevel.WARNING, "duplicate event: " + event.EventText());
					continue;
				}

				_logger.log(FxCoreLevel.DEBUG, "spSuffix=" + spIndex + "new fault event is added");
				totalErrorDisk++;
				errorEvents.add(event);
				// Each new disk is appended followed by a comma; _runRule removes the final comma.
				errorDisks.append(_eventDecoder.getDeviceAsString(event));
				errorDisks.append(',');						
			}    			
		}
		_logger.log(FxCoreLevel.DEBUG, "spSuffix=" + spIndex + " totalErrorDisk:" +
				totalErrorDisk);
		
		return totalErrorDisk;
    }

	private boolean _isEventDuplicate(JEM_Event event, List<JEM_Event> errorEvents) throws Exception {

		for (JEM_Event existingEvent : errorEvents) {

			// Device strings are compared, not event identity. An empty list returns false.
			String deviceTag = _eventDecoder.getDeviceAsString(existingEvent);
			String deviceTag2 = _eventDecoder.getDeviceAsString(event);

			if (deviceTag.equals(deviceTag2)) {
				return true;
			}
		}
		return false;
	}

	// get the min SP time difference between two SPs since the last
    // ConnectedSuccess event
    private long _getMinInterval()
    {
    	try {
			// Each term is an SP's current time minus its last ConnectedSuccess time, treated as
			// seconds by _runRule. Any exception returns 0, which leads to the full wait.
			return Math.min(_helper.getSPTime(1) 
					- _helper.getTimeConnectedSuccInSPA(), 
					_helper.getSPTime(2) 
					- _helper.getTimeConnectedSuccInSPB());
		} catch (Exception e) {
			return 0;
		}    	
    }
}
