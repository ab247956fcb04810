package com.emc.clariion.framework.events;

import com.emc.clariion.framework.ReportManager.IReport;

import java.util.EventObject;

/**
 * This is the <code>Event</code> for notifying
 * that an <code>IReport</code> has been created
 */
public class GenerateReportEvent extends EventObject {
	/**
	 * May be null; it is stored as given.
	 */
	private IReport _report;

	/**
	 * GenerateReportEvent constructor
	 *
	 * @param source the source of the event
	 * @param report the IReport that's been created
	 */
	public GenerateReportEvent( Object source, IReport report ) {
		// A null source throws IllegalArgumentException.
		super( source );
		_report = report;
	}

	/**
	 * return the report associated with the event
	 *
	 * @return report the IReport that's been created
	 */
	public IReport getReport() {
		return _report;
	}
}
