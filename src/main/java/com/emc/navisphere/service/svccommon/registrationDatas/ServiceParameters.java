/*
 * Mutable holder of a registration's service settings: ConnectHome and RemoteSupport values, each
 * with its own int index, plus a Powerlink request and a modem number. The String fields start as
 * null and the indexes start at 0, so a caller must null-check any string that was never set. Each
 * value has its own setter, so an index can be set without its string.
 */
package com.emc.navisphere.service.svccommon.registrationDatas;

public class ServiceParameters {
	private String _connectHome 		= null;
	private String _remoteSupport 		= null;
	private String _powerlinkRequest	= null;
	private String _modemNumber 		= null;
	private int  _connectHomeIndex		= 0;
	private int  _remoteSupportIndex	= 0;
	
	public void setConnectHome(String ch) {
		this._connectHome = ch;
	}

	public String getConnectHome() {
		return (this._connectHome);
	}
	
	public void setRemoteSupport(String rs) {
		this._remoteSupport = rs;
	}

	public String getRemoteSupport() {
		return (this._remoteSupport);
	}
	
	public void setConnectHomeIndex(int chIdx) {
		this._connectHomeIndex = chIdx;
	}
	
	public int getConnectHomeIndex() {
		return this._connectHomeIndex;
	}
	
	public void setRemoteSupportIndex(int rsIdx) {
		this._remoteSupportIndex = rsIdx;
	}
	
	public int getRemoteSupportIndex() {
		return this._remoteSupportIndex;
	}

	public void setPowerlinkRequest(String pwrlnk) {
		this._powerlinkRequest = pwrlnk;
	}

	public String getPowerlinkRequest() {
		return (this._powerlinkRequest);
	}
	
	public void setModemNumber(String modem) {
		this._modemNumber = modem;
	}

	public String getModemNumber() {
		return (this._modemNumber);
	}

}
