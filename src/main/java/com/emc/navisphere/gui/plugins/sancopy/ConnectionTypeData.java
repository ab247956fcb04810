/*
 * Pairs a numeric connection-type code with its localized display string, read from the
 * "DataMover" resource bundle, plus a component-type flag. The String and long constructors fill
 * in the missing half by finding a matching index in two parallel tables. toString returns the
 * display string, so an instance renders as its label.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

public class ConnectionTypeData {

	public static final int IS_LABEL = 0;

	public static final int IS_COMBO_BOX = 1;

	private static JNfxResourceManager _rscMgr = new JNfxResourceManager(
			"DataMover");

	public static final String ISCSI_STRING = _rscMgr
			.getString("DM_SESSION_PROPERTIES_PORT_TYPE_iSCSI");

	public static final String FIBRE_STRING = _rscMgr
			.getString("DM_SESSION_PROPERTIES_PORT_TYPE_FIBRE");

	public static final String NO_PREF_STRING = _rscMgr
			.getString("DM_SESSION_PROPERTIES_PORT_TYPE_NO_PREF");

	public static final String NOT_APPLICABLE_STRING = _rscMgr
			.getString("DM_SESSION_PROPERTIES_PORT_TYPE_NOT_APPLICABLE");

	public static final String NONE_STRING = _rscMgr
			.getString("DM_SESSION_PROPERTIES_PORT_TYPE_NONE");

	public static final long ISCSI_LONG = 3L;

	public static final long FIBRE_LONG = 2L;

	public static final long NO_PREF_LONG = 4L;

	public static final long NOT_APPLICABLE_LONG = 6L;

	public static final long NONE_LONG = 1L;

	/**
	 * The two tables are parallel: entry i of each describes the same type, so their order must
	 * stay in step.
	 */
	private static final String[] _allConnectionTypeStrings = { NO_PREF_STRING,
			FIBRE_STRING, ISCSI_STRING, NOT_APPLICABLE_STRING, NONE_STRING };

	private static final long[] _allConnectionTypeLongs = { NO_PREF_LONG,
			FIBRE_LONG, ISCSI_LONG, NOT_APPLICABLE_LONG, NONE_LONG };

	private String _strDisplayValue = "";

	/**
	 * Starts at 1, the same code as NONE_LONG, and keeps it when the String constructor finds no
	 * match.
	 */
	private long _longHiddenValue = 1L;

	/**
	 * Defaults to 0, which equals IS_LABEL.
	 */
	private int _intComponentType = 0;

	public ConnectionTypeData(int what, long value1, String value2) {
		_intComponentType = what;
		_longHiddenValue = value1;
		_strDisplayValue = value2;
	}

	/**
	 * Matching uses reference identity, so value1 must be one of the constant strings above for
	 * the code to change.
	 */
	public ConnectionTypeData(String value1) {
		_strDisplayValue = value1;
		for (int i = 0; i < _allConnectionTypeStrings.length; i++) {
			if (value1 == _allConnectionTypeStrings[i]) {
				_longHiddenValue = _allConnectionTypeLongs[i];
			}
		}
	}

	/**
	 * Example: 3L matches index 2 and sets ISCSI_STRING; an unlisted code such as 5 leaves the
	 * display value empty.
	 */
	public ConnectionTypeData(long lValue) {
		_longHiddenValue = lValue;
		for (int i = 0; i < _allConnectionTypeLongs.length; i++) {
			if (lValue == _allConnectionTypeLongs[i]) {
				_strDisplayValue = _allConnectionTypeStrings[i];
			}
		}
	}

	public String getDisplayValue() {
		return _strDisplayValue;
	}

	public long getHiddenValue() {
		return _longHiddenValue;
	}

	/**
	 * Returns the same field as getHiddenValue.
	 */
	public long getConnectionTypeCode() {
		return _longHiddenValue;
	}

	public int getComponentType() {
		return _intComponentType;
	}

	public void setDisplayValue(String strValue) {
		_strDisplayValue = strValue;
	}

	public void setHiddenValue(long value) {
		_longHiddenValue = value;
	}

	public void setComponentType(int value) {
		_intComponentType = value;
	}

	public String toString() {
		return _strDisplayValue;
	}

}
