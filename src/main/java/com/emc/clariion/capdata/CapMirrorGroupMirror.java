/*
 * Holds one mirror's name and WWN strings in fields set and read one by one, with no link between
 * the fields and no order of calls needed.
 */
package com.emc.clariion.capdata;

/**
 * One mirror listed under a mirror group.
 */
public class CapMirrorGroupMirror {
	public void setName(String value){
		_name = value;
	}
	public String getName(){
		return _name;
	}
	public void setWwn(String value){
		_wwn = value;
	}
	public String getWwn(){
		return _wwn;
	}
	public void setPrimaryWwn(String value){
		_primaryWwn = value;
	}
	public String getPrimaryWwn(){
		return _primaryWwn;
	}
	public void setSecondaryWwn(String value){
		_secondaryWwn = value;
	}
	public String getSecondaryWwn(){
		return _secondaryWwn;
	}
	public void setRemoteArrayWwn(String value){
		_remoteArrayWwn = value;
	}
	public String getRemoteArrayWwn(){
		return _remoteArrayWwn;
	}

	/**
	 * Each WWN field starts as "Unknown" until its setter runs; a setter given null stores null.
	 */
	private String _name = "Unknown";
	private String _wwn = "Unknown";
	private String _primaryWwn = "Unknown";
	private String _secondaryWwn = "Unknown";
	private String _remoteArrayWwn = "Unknown";
}
