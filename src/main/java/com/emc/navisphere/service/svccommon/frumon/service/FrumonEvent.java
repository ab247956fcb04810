/*
 * Holds one event: its code, time, the enclosure and LCC it concerns and a target firmware
 * version, with value equality over all five fields.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import java.util.Date;

public class FrumonEvent {
	private int _eventCode;

	private Date _eventTime;	

	/**
	 * The enclosure and LCC ids default to -1 until set.
	 */
	private int _enclosureId = -1;

	private int _lccId = -1;

	private String _targetFirmwareVersion;	

	public int getEventCode() {
		return _eventCode;
	}

	public void setEventCode(int eventCode) {
		this._eventCode = eventCode;
	}

	public Date getEventTime() {
		return _eventTime;
	}

	public void setEventTime(Date eventTime) {
		this._eventTime = eventTime;
	}

	public String getTargetFirmwareVersion() {
		return _targetFirmwareVersion;
	}

	public void setTargetFirmwareVersion(String targetFirmwareVersion) {
		this._targetFirmwareVersion = targetFirmwareVersion;
	}

	public int getEnclosureId() {
		return _enclosureId;
	}

	public void setEnclosureId(int enclosureId) {
		_enclosureId = enclosureId;
	}

	public int getLccId() {
		return _lccId;
	}

	public void setLccId(int lccId) {
		_lccId = lccId;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("\n EventCode: ").append(_eventCode).append("(0x").append(
				Integer.toHexString(_eventCode)).append(")");
		// Calls toString on the event time, so this method, and hashCode through it, need a
		// non-null time.
		sb.append("\n EventTime: ").append(_eventTime.toString());
		sb.append("\n EnclosureId: ").append(_enclosureId);
		sb.append("\n LCCId: ").append(_lccId);
		sb.append("\n TargetVersion: ").append(_targetFirmwareVersion);
		
		return sb.toString();
	}
	
	public boolean equals(Object obj){
		if(!(obj instanceof FrumonEvent)){
			return false;
		}
		
		FrumonEvent compareEvent = (FrumonEvent)obj;	
		// A null time or null version equals only another null; the other fields are compared
		// directly.
		return this._eventCode == compareEvent._eventCode &&
		(this._eventTime == null ? compareEvent._eventTime == null : this._eventTime.equals(compareEvent._eventTime)) && 
		this._enclosureId == compareEvent._enclosureId &&
		this._lccId == compareEvent._lccId &&	
		(this._targetFirmwareVersion == null ? compareEvent._targetFirmwareVersion == null : this._targetFirmwareVersion.equals(compareEvent._targetFirmwareVersion)) &&
		(this._enclosureId == -1 ? compareEvent._enclosureId == -1 : this._enclosureId == compareEvent._enclosureId) ;			
	}

	public int hashCode(){
		// Built from toString, which prints every field that equals compares, so equal events hash
		// alike.
		return toString().hashCode();
	}		
}
