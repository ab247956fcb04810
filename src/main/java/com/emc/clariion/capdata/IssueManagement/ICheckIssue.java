package com.emc.clariion.capdata.IssueManagement;

import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.capdata.CapObject;

import java.util.ArrayList;

/**
 * One issue check. ProcessIssueChecks runs it through the IssueStateSelector of the same class
 * name, which calls check for each object of that class.
 */
public interface ICheckIssue {

	/**
	 * The class of the objects this check is given, matched against IssueStateSelector names.
	 */
	public String getClassName();

	/**
	 * True when all bits of mode are in the check's report mask.
	 */
	public boolean inReportMode(int mode);

	/**
	 * Returns true when value has an issue; getIssues then gives the issues found.
	 */
	public boolean check(CapObject capData, Object value, int mode);

	public ArrayList<CapIssue> getIssues();
}
