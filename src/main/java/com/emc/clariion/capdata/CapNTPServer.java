/*
 * Maps an NTP server entry (an IP address, a server key and its value) onto CapNTPServer objects
 * through an XmlField tree. getNTPServerField builds an "NTPServer" field whose allocate makes a
 * fresh server. Its three leaf sub-fields each copy their text into that server through a setter.
 * Its endElement appends the finished server to an ArrayList container.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.XmlField;

import java.util.ArrayList;

public class CapNTPServer {
	/**
	 * Starts every field at "Unknown"; the declared null initializers run first and are
	 * overwritten here.
	 */
	public CapNTPServer() {
		_ipAddress = "Unknown";	
		_serverKey = "Unknown";
		_serverKeyValue = "Unknown";
	}
	
	/**
	 * Stores the arguments unchanged, so a null argument leaves that field null rather than
	 * "Unknown".
	 */
	public CapNTPServer(String ipAddress, String serverKey, String serverKeyValue) {
		this.setIPAddress(ipAddress);
		this.setServerKey(serverKey);
		this.setServerKeyValue(serverKeyValue);
	}
	
	public void setIPAddress(String value){
		_ipAddress = value;	
	}
	public String getIPAddress(){
		return _ipAddress;
	}
	public void setServerKey(String value){
		_serverKey = value;	
	}
	public String getServerKey(){
		return _serverKey;
	}

	public void setServerKeyValue(String value){
		_serverKeyValue = value;	
	}
	public String getServerKeyValue(){
		return _serverKeyValue;
	}
	
	private String _ipAddress = null;
	private String _serverKey = null;
	private String _serverKeyValue = null;

	static public XmlField getNTPServerField() {
		XmlField ntpServerField = new XmlField("NTPServer") {
			// Returns the new server without adding it anywhere; it reaches the list only in
			// endElement.
			public Object allocate(Object container) {
				return new CapNTPServer();
			}

			@Override
			public void store(Object container, String data) {
			}

			@Override
			public void endElement(Object container, Object object) {
				// The container must be an ArrayList and the object a CapNTPServer, otherwise
				// these casts throw ClassCastException.
				ArrayList servers = (ArrayList) container;
				CapNTPServer server = (CapNTPServer) object;
				servers.add(server);
			}
		};

		ntpServerField.addSubField(new XmlField("IPAddress") {
			@Override
			public Object allocate(Object container) {
				// Each leaf field returns null here and copies its text into the CapNTPServer
				// container in store, which throws ClassCastException for any other container
				// type.
				return null;
			}

			@Override
			public void store(Object container, String ipaddress) {
				((CapNTPServer) container).setIPAddress(ipaddress);
			}
		});
	
		ntpServerField.addSubField(new XmlField("ServerKey") {
			@Override
			public Object allocate(Object container) {
				return null;
			}

			@Override
			public void store(Object container, String serverKey) {
				((CapNTPServer) container).setServerKey(serverKey);
			}
		});
		ntpServerField.addSubField(new XmlField("ServerKeyValue") {
			@Override
			public Object allocate(Object container) {
				return null;
			}

			@Override
			public void store(Object container, String serverKeyValue) {
				((CapNTPServer) container).setServerKeyValue(serverKeyValue);
			}
		});
		
		return ntpServerField;
	}

}
