/*
 * Pairs a status code with a description; only the private constructor sets the code, and callers
 * just read.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

class FrumonOverallStatus {
	private int _statusCode = 0;
	private String _description = null;

	private FrumonOverallStatus(int statusCode){
		this._statusCode = statusCode; 
	}
	public int getStatusCode(){
		return _statusCode;
	}
	
	public String getDescription(){
		return _description;
	}
}
