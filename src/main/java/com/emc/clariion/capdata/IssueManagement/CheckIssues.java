/*
 * Base for a check that can report many CapIssues, which go into a list that subclasses fill and
 * that keeps its contents between runs until clearIssues empties it; the report-mode mask test
 * works as in CheckIssue.
 */
package com.emc.clariion.capdata.IssueManagement;

import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.capdata.CapObject;

import java.util.ArrayList;

public abstract class CheckIssues implements ICheckIssue {

	private String _className;
	private String _xpath;
	private int _reportMode;
	protected ArrayList<CapIssue> _issues = new ArrayList<CapIssue>();

	public CheckIssues(String className, String xpath, int mode) {
		_className = className;
		_xpath = xpath;
		_reportMode = mode;
	}

	public String getClassName() {
		return _className;
	}

	public String getXPath() {
		return _xpath;
	}

	/**
	 * Returns the live list itself, not a copy, so callers see later additions and can change it.
	 */
	public ArrayList<CapIssue> getIssues() {
		return _issues;
	}

	public void clearIssues() {
		_issues.clear();
	}

	public boolean inReportMode(int mode) {
		return (_reportMode & mode) == mode;
	}

	public static CapIssue createDefaultIssue(Category category, int key, Severity sev) {
		return new CapIssue(category, key, sev);
	}

	@Override
	public abstract boolean check(CapObject capData, Object value, int mode);

	
}
