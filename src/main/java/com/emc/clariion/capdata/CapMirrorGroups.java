package com.emc.clariion.capdata;

/**
 * The mirror group limits of the array, read from the mirror group section.
 */
public class CapMirrorGroups {
	public void setMaxGroups(String value){
		_maxGroups = value;
	}
	public String getMaxGroups(){
		return _maxGroups;
	}
	public void setMaxMirrorsPerGroup(String value){
		_maxMirrorsPerGroup = value;
	}
	public String getMaxMirrorsPerGroup(){
		return _maxMirrorsPerGroup;
	}

	private String _maxGroups = "Unknown";
	private String _maxMirrorsPerGroup = "Unknown";
}
