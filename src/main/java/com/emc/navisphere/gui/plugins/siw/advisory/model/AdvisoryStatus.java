/*
 * Read state of an advisory, with a lowercase display value returned by toString and an uppercase
 * key.
 */
package com.emc.navisphere.gui.plugins.siw.advisory.model;

public enum AdvisoryStatus {

	unread("unread", "UNREAD"), read("read", "READ"), hidden("hidden",
			"HIDDEN");

	private AdvisoryStatus(String value, String key) {
		_value = value;
		_key = key;
	}

	/**
	 * Parsing trims the text and ignores case. Null or any unrecognized text, such as "new", falls
	 * back to unread.
	 */
	public static AdvisoryStatus getAdvisoryStatus(String status) {
		if (status == null) {
			return unread;
		}

		status = status.trim();

		if (status.equalsIgnoreCase("read")) {
			return AdvisoryStatus.read;
		} else if (status.equalsIgnoreCase("unread")) {
			return AdvisoryStatus.unread;
		} else if (status.equalsIgnoreCase("hidden")) {
			return AdvisoryStatus.hidden;
		}

		return unread;
	}

	public String getKey() {
		return _key;
	}

	public String toString() {
		return _value;
	}

	private String _value;
	private String _key;
}
