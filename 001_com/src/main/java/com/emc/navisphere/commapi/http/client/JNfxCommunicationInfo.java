/*
 * Pairs a trust manager with the port strings that connections treat as secure. The
 * single-argument constructor defaults that list to "443".
 */
package com.emc.navisphere.commapi.http.client;

import javax.net.ssl.X509TrustManager;

public class JNfxCommunicationInfo {
	
	private X509TrustManager trustManager = null;
	private String[] securePorts = null;
	
	public JNfxCommunicationInfo(String[] ports, X509TrustManager trustMgr){
		
		trustManager = trustMgr;
		securePorts = ports;
	
	}
	public JNfxCommunicationInfo(X509TrustManager trustMgr){
		
		trustManager = trustMgr;
		//by default 443 is a secured port
		securePorts = new String[1];
		securePorts[0] = "443";
	}
	
	/**
	 * Uses an exact string match, so "443" matches but " 443" does not. A null list means no port
	 * is secure.
	 */
	protected boolean isSecurePort(String port){
		if(securePorts == null) {
			return false;
		}
		
		for(int i=0;i<securePorts.length;i++){
			if(securePorts[i].equals(port)){
				return true;
			}
		}
		return false;
	}
	
	protected X509TrustManager getTrustManager(){
		return trustManager;
	}

}
