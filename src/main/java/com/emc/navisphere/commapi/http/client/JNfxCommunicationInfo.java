/*
 * Holds the trust manager and the port numbers, kept as strings, that count as secure;
 * isSecurePort compares a port against that list.
 */
package com.emc.navisphere.commapi.http.client;

import javax.net.ssl.X509TrustManager;

public class JNfxCommunicationInfo {
	private X509TrustManager _trustManager = null;
	private String [] _securePorts = null;
	
	public JNfxCommunicationInfo(String [] securePorts, X509TrustManager trustManager) {
		_trustManager = trustManager;
		_securePorts = securePorts;
	}
	
	public JNfxCommunicationInfo(X509TrustManager trustManager) {
		_trustManager = trustManager;
		// Without an explicit list, only "443" counts as secure.
		_securePorts = new String[1];
		_securePorts[0] = "443";
	}
	
	protected boolean isSecurePort(String port) {
		if(_securePorts == null)
			return false;
		
		for(int i = 0; i < _securePorts.length; i++) {
			// Exact string match, so "0443" does not match "443".
			if(_securePorts[i].equals(port))
				return true;				
		}
		
		return false;
	}
	
	protected X509TrustManager getTrustManager() {
		return _trustManager;
	}

}
