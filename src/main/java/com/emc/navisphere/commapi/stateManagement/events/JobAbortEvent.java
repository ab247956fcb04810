package com.emc.navisphere.commapi.stateManagement.events;

public class JobAbortEvent extends JobErrorEvent
{
	private String	_abortMsg	= null;

	public JobAbortEvent(Object source, String abortMsg)
	{
		super(source, ERROR_TYPE_ABORT);
		_abortMsg = abortMsg;
	}

	/*
	 * getReportMsg()
	 * @return A pre-defined report string or the default error message.
	 */

	public String getReportMsg()
	{
		// A null abort message falls back to the generic error report.
		if (_abortMsg != null) return _abortMsg;
		else return super.getReportMsg();
	}
}
