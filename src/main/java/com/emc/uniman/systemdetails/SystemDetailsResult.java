/*
 * Holds one system's location, serial number, version, status text and numeric status severity,
 * plus a map from host name to address that addCSDetail fills one entry at a time. Each value
 * stays null or zero until it is set.
 */
package com.emc.uniman.systemdetails;

import java.util.HashMap;

public class SystemDetailsResult
{
	private String locationVal, serialVal, versionVal, statusVal;
	private int statusSeverityVal;
	/**
	 * Raw map from host name to address. It stays null until the first addCSDetail call, so
	 * callers of getCSDetails must handle null.
	 */
	private HashMap CSDetails;
	
	public SystemDetailsResult()
	{
		//default constructor
		locationVal = null;
		serialVal = null;
		versionVal = null;
		statusVal = null;
		statusSeverityVal = 0;
		CSDetails = null;
	}
	
	public String getLocationVal() 
	{
		return locationVal;
	}
	public void setLocationVal(String locationVal) 
	{
		this.locationVal = locationVal;
	}
	public String getSerialVal() 
	{
		return serialVal;
	}
	public void setSerialVal(String serialVal) 
	{
		this.serialVal = serialVal;
	}
	public String getVersionVal() 
	{
		return versionVal;
	}
	public void setVersionVal(String versionVal) 
	{
		this.versionVal = versionVal;
	}
	public String getStatusVal() 
	{
		return statusVal;
	}
	public void setStatusVal(String statusVal) 
	{
		this.statusVal = statusVal;
	}
	public int getStatusSeverityVal() 
	{
		return statusSeverityVal;
	}
	public void setStatusSeverityVal(int statusSeverityVal) 
	{
		this.statusSeverityVal = statusSeverityVal;
	}
	public HashMap getCSDetails() 
	{
		return CSDetails;
	}
	
	public void addCSDetail(String hostnameVal, String addressVal)
	{
		// The map is created on the first add. A repeated host name replaces the earlier address,
		// as HashMap.put does.
		if(CSDetails == null)
		{
			CSDetails = new HashMap();
		}
		CSDetails.put(hostnameVal, addressVal);
	}	
}
