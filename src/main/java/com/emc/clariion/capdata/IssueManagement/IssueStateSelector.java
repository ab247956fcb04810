/*
 * Base selector keyed by a class name and XPath; ProcessIssueChecks pairs it with every check
 * whose getClassName matches and calls checkCondition.
 */
package com.emc.clariion.capdata.IssueManagement;

import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.capdata.CapObject;

import java.util.ArrayList;

public abstract class IssueStateSelector{
	private String _className;
	private String _xpath;
	
	public IssueStateSelector(String className, String xpath){
		_className = className;
		_xpath = xpath;
	}
	
	public String getClassName(){
		return _className;
	}
	
	public String getXPath(){
		return _xpath;
	}
	
	/**
	 * Ignores both arguments and returns a fresh list; subclasses override it to produce issues.
	 */
	public ArrayList<CapIssue> checkCondition(CapObject capData, ICheckIssue check){
		// Default selector reports no issues
		return new ArrayList<CapIssue>();
	}
}
