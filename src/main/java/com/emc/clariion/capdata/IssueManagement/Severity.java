/*
 * Pairs an integer adjustment with a severity name; ICapIssues defines three instances of it.
 */
package com.emc.clariion.capdata.IssueManagement;

public class Severity {

	private int _adjust;
	private String _severity;
	
	public Severity(int adjust, String severity){
		_adjust = adjust;
		_severity = severity;
	}
	
	public int getAdjust(){
		return _adjust;
	}
	
	public String getSeverity(){
		return _severity;
	}
}
