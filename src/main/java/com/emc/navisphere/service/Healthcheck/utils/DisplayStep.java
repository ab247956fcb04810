package com.emc.navisphere.service.Healthcheck.utils;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JLabel;

/**
 * This contained the total time for each step. Total time is in milliseconds.
 * The status of the step is:
 * STEP_ERROR
 * STEP_NOT_RUN
 * STEP_RUNNING
 * STEP_SUCCESS
 * STEP_ABORT
 */
public class DisplayStep {
	/**
	 * 600,000 ms, the fallback used whenever the estimate string cannot be parsed.
	 */
	private static final long TEN_MINUTES_AS_MILLISECS = 60 * 10 * 1000;
	public static final int STEP_ERROR    = -1;
	public static final int STEP_NOT_RUN  = 0;
	public static final int STEP_RUNNING  = 1;
	public static final int STEP_SUCCESS  = 2;
	public static final int STEP_ABORT    = 3;
	
	private IFxCoreLogger _coreLogger = null;
	private Calendar _startTime = null;
	private String _initialEstimate;
	private long _timeToComplete;
	private int _status = 0;


	public DisplayStep(String estimatedTime) {
		_coreLogger = FxCoreLogManager.getCoreLogger(this.getClass().getName());        
		this._initialEstimate = estimatedTime;
		this._status = STEP_NOT_RUN;
		// The estimate is parsed to milliseconds. On any failure, both the string and the number
		// switch to 10 minutes, so the displayed estimate matches the value used for timing.
		try {
			_timeToComplete = utils.getTimeFromString(_initialEstimate);
	    } catch (Exception ex) {
	        // oops, time was wrong.  Assume 10 minutes
			_timeToComplete = TEN_MINUTES_AS_MILLISECS;
			_initialEstimate = "00:10:00";
			_coreLogger.log(FxCoreLevel.ERROR, "Error converting time: " + estimatedTime + " Assuming 10 minutes", ex);
	    }
	}

	/**
	 * A step that never started ends as STEP_ERROR and a running one as STEP_ABORT. A completed
	 * step is left unchanged.
	 */
	public void abort() {
		switch (_status) {
		case STEP_NOT_RUN:
			this.setCompleted(STEP_ERROR);
			break;

		case STEP_RUNNING:
			this.setCompleted(STEP_ABORT);
			break;
		}
	}
	
	/** Duration of this step in milliseconds */
	public long getActualDuration() {
		// A running or errored step reports live time since start(). A successful or aborted step
		// reports the elapsed time frozen into _timeToComplete by setCompleted.
		switch (_status) {
		case STEP_ERROR:
		case STEP_RUNNING:
			if (_startTime != null) {
				return new GregorianCalendar().getTimeInMillis() - _startTime.getTimeInMillis();
			} else {
				return 0L;
			}

		case STEP_ABORT:
		case STEP_SUCCESS:
			return _timeToComplete;

		case STEP_NOT_RUN:
		default:
			return 0;
		}		
	}
	
	public void getIcon(JLabel label) {
		SVCUtil.setIconLabel(_status, label);
		return;
	}
	
	/** Gets the initial time estimate as milliseconds.  If the initial estimate
	 * is garbled, 10 minutes is returned */
	public long getEstimatedTime() {
		try {
			return utils.getTimeFromString(_initialEstimate);
	    } catch (Exception ex) {
	        // oops, time was wrong.  Assume 10 minutes
			return TEN_MINUTES_AS_MILLISECS;
	    }
	}
	
	/** For display purposes, return the initial time estimate as a string */ 
	public String getInitialTimeEstimate() {
		return this._initialEstimate;
	}
	
	/** For display purposes, return the fixed expected time for this step */ 
	public long getTimeToComplete() {
		return this._timeToComplete;
	}
	
	public boolean hasCompleted() {
		switch (_status) {
		case STEP_ERROR:
		case STEP_ABORT:
		case STEP_SUCCESS:
			return true;
			
		default:
			return false;
		}
	}
	
	public void setTimeToComplete(long expectedMilliSecs) {
		this._timeToComplete = expectedMilliSecs;
	}
	
	/**
	 * Does nothing if the status is unchanged. A completing status overwrites the estimate with
	 * measured time, or keeps the estimate when start() was never called. A non-completing status
	 * clears the start time.
	 */
	public void setCompleted(int status) {
		if (_status != status) {
			_status = status;
			if (hasCompleted()) {
				if (_startTime != null) {
					_timeToComplete = new GregorianCalendar().getTimeInMillis() - _startTime.getTimeInMillis();
				} else {
					_coreLogger.log(FxCoreLevel.DEBUG, "Attempt to complete a step that was never started. ");
				}
			} else {
				_startTime = null;
			}
		}
	}

	/**
	 * This sets the status directly, without going through setCompleted.
	 */
	public void start() {
		_startTime = new GregorianCalendar();
		_status = STEP_RUNNING;
	}
}
