package com.emc.navisphere.service.svccommon.utils;

import com.emc.navisphere.logging.JNfxLog;

/**
 * Collection of static methods to help log information.
 */
public class SVCLogger {
	////////////////////////////////////////////////////////////////////
	// Constants
	////////////////////////////////////////////////////////////////////
	public static final int ARU_EVENT_LOG_NUMBER = 0;	// TO-DO: Find logging numbers.
	public static final int DRU_EVENT_LOG_NUMBER = 0;	// TO-DO: Find logging numbers.
	public static final int DIU_EVENT_LOG_NUMBER = 0;	// TO-DO: Find logging numbers.
	public static final int DAE_EVENT_LOG_NUMBER = 0;	// TO-DO: Find logging numbers.
	public static final int HCK_EVENT_LOG_NUMBER = 0;	// TO-DO: Find logging numbers.
	public static final int SRW_EVENT_LOG_NUMBER = 0;	// TO-DO: Find logging numbers.
	
	public static final int START_STATE = 0;
	public static final int FINISH_STATE = 1;
	public static final int CANCEL_STATE = 2;
	public static final int UNKNOWN_STATE = 3;
	/**
	 * LAST_STATE equals UNKNOWN_STATE and is the last index of _states. A new state needs its
	 * string appended there and LAST_STATE raised.
	 */
	public static final int LAST_STATE = 3;
	
	/**
	 * This array is indexed by the state constants, so its order must match START_STATE through
	 * UNKNOWN_STATE.
	 */
	private static String[] _states =	{	"Starting",
											"Finished",
											"Cancelled",
											"Unknown" };
	
	////////////////////////////////////////////////////////////////////
	// Public Static Methods		
	////////////////////////////////////////////////////////////////////
	/**
	 * Adds a Log entry as a warning.
	 * @param loggingNumber Custom number from an application (not currently used).
	 * @param state Either START_STATE, FINISH_STATE, CANCEL_STATE or UNKNOWN_STATE.
	 * @param applicationName Custom String from the application (using this logger).
	 * @param logLabel Description String for the entry (not currently used).
	 */
	public static void addLogEntry(int loggingNumber, 
									int state, 
									String applicationName, 
									String logLabel) {
		// A fresh instance is created for each call, so no state is shared between entries.
		new SVCLogger()._addLogEntry(	loggingNumber, 
										state, 
										applicationName, 
										logLabel );
	}
	
	
	////////////////////////////////////////////////////////////////////
	// Private Constructor
	////////////////////////////////////////////////////////////////////
	private SVCLogger() {
		super();
	}

	////////////////////////////////////////////////////////////////////
	// Private Methods		
	////////////////////////////////////////////////////////////////////
	/**
	 * Adds a Log entry as a warning.
	 * @param loggingNumber Custom number from an application (not currently used).
	 * @param state Either START_STATE, FINISH_STATE or CANCEL_STATE; anything out of range is logged as unknown.
	 * @param applicationName Custom String from the application (using this logger).
	 * @param logLabel Description String for the entry (not currently used).
	 */
	private void _addLogEntry(int loggingNumber, 
								int state, 
								String applicationName, 
								String logLabel) {
		// Out-of-range states such as -1 or 7 are logged as "Unknown", which keeps the array index
		// in bounds.
		if((state<START_STATE)||(state>LAST_STATE))
			state = UNKNOWN_STATE;
			
		// Only the application name and state text are written. loggingNumber and logLabel do not
		// appear in the entry.
		JNfxLog.WARNING(applicationName,_states[state]);
	}
	
}
