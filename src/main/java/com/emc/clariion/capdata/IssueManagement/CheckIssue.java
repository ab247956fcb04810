/*
 * Holds one CapIssue per check: the constructor fixes name, XPath, severity, category, default key
 * and report-mode mask, and createDefaultIssue builds the issue from those values and stores it.
 * Subclasses implement check.
 */
package com.emc.clariion.capdata.IssueManagement;

import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.capdata.CapObject;

import java.util.ArrayList;

public abstract class CheckIssue implements ICheckIssue {

	private String _className;
	private String _xpath;
	private int _reportMode;
	private Severity _severity;
	private Category _category;
	private int _key;
	private CapIssue _issue;

	public CheckIssue(String className, String xpath, Severity severity,
			Category category, int k, int mode) {
		_className = className;
		_xpath = xpath;
		_severity = severity;
		_category = category;
		_key = k;
		_reportMode = mode;
	}

	public String getClassName() {
		return _className;
	}

	public String getXPath() {
		return _xpath;
	}

	public Severity getSeverity() {
		return _severity;
	}

	public Category getCategory() {
		return _category;
	}

	public int getKey() {
		return _key;
	}

	public CapIssue getIssue() {
		return _issue;
	}


	/**
	 * True only when every bit of mode is also set in the stored mask: with mask 0x5, mode 0x4
	 * gives true and mode 0x6 gives false.
	 */
	public boolean inReportMode(int mode) {
		return (_reportMode & mode) == mode;
	}


	/**
	 * Returns a new one-element list; until an issue has been set, that element is null.
	 */
	public ArrayList<CapIssue> getIssues() {
		ArrayList<CapIssue> al = new ArrayList<CapIssue>();
		al.add(_issue);
		return al;
	}

	public void setIssue(CapIssue issue) {
		_issue = issue;
	}

	public void createDefaultIssue(int key) {
		setIssue(new CapIssue(this.getCategory(), key, this.getSeverity()));
	}

	public void createDefaultIssue() {
		createDefaultIssue(this.getKey());
	}


	@Override
	public abstract boolean check(CapObject capData, Object value, int mode);
}
