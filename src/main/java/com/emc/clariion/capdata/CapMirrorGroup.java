/*
 * Holds one mirror group's properties as plain strings. Each field has its own setter and getter
 * that store and return the value as given, with no parsing, checking or rules between fields, so
 * callers may fill the fields in any order and leave any of them unset.
 */
package com.emc.clariion.capdata;

/**
 * One mirror (consistency) group read from the mirror group section.
 */
public class CapMirrorGroup {
	/**
	 * Every setter stores its argument exactly, so passing null replaces the "Unknown" default
	 * with null, and the matching getter then returns null.
	 */
	public void setName(String value){
		_name = value;
	}
	public String getName(){
		return _name;
	}
	public void setId(String value){
		_id = value;
	}
	public String getId(){
		return _id;
	}
	public void setDescription(String value){
		_description = value;
	}
	public String getDescription(){
		return _description;
	}
	public void setUpdateType(String value){
		_updateType = value;
	}
	public String getUpdateType(){
		return _updateType;
	}
	public void setUpdatePeriod(String value){
		_updatePeriod = value;
	}
	public String getUpdatePeriod(){
		return _updatePeriod;
	}
	public void setNextUpdateTimeLeft(String value){
		_nextUpdateTimeLeft = value;
	}
	public String getNextUpdateTimeLeft(){
		return _nextUpdateTimeLeft;
	}
	public void setState(String value){
		_state = value;
	}
	public String getState(){
		return _state;
	}
	public void setRole(String value){
		_role = value;
	}
	public String getRole(){
		return _role;
	}
	public void setCondition(String value){
		_condition = value;
	}
	public String getCondition(){
		return _condition;
	}
	public void setSyncRate(String value){
		_syncRate = value;
	}
	public String getSyncRate(){
		return _syncRate;
	}
	public void setRecoveryPolicy(String value){
		_recoveryPolicy = value;
	}
	public String getRecoveryPolicy(){
		return _recoveryPolicy;
	}

	/**
	 * Every field starts as "Unknown", so the getter of a field whose setter was never called
	 * returns that string rather than null.
	 */
	private String _name = "Unknown";
	private String _id = "Unknown";
	private String _description = "Unknown";
	private String _updateType = "Unknown";
	private String _updatePeriod = "Unknown";
	private String _nextUpdateTimeLeft = "Unknown";
	private String _state = "Unknown";
	private String _role = "Unknown";
	private String _condition = "Unknown";
	private String _syncRate = "Unknown";
	private String _recoveryPolicy = "Unknown";
}
