/*
 * Holds the version ID, language code, modification date and environment code of an advisory
 * header, with no setters.
 */
package com.emc.navisphere.gui.plugins.siw.advisory.model;

public class AdvisoryHeaderInfo {

	public AdvisoryHeaderInfo() {
		
	}

	public AdvisoryHeaderInfo(String versionID, String languageCode, String modificationDate, String environmentCode) {
		_versionID = versionID;
		_languageCode = languageCode; 
		_modificationDate = modificationDate;
		_environmentCode = environmentCode;
	} 

	public String getVersionID() {
		return _versionID;
	}

	public String getLanguageCode() {
		return _languageCode;
	}

	public String getModificationDate() {
		return _modificationDate;
	}

	public String getEnvironmentCode() {
		return _environmentCode;
	}

	// ---------- ATTRIBUTES -------------
	private String _versionID;
	private String _languageCode;
	private String _modificationDate;
	private String _environmentCode;

	{ 
		// The instance initializer runs before either constructor body, so the no-argument
		// constructor leaves version "0" and null for the other fields.
		_versionID = "0";
		_languageCode = null;
		_modificationDate = null;
		_environmentCode = null;
	}
}
