package com.emc.navisphere.service.svccommon.utils;

import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;

import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * start takes positional string arguments in the order listed below, with SP A before SP B.
 */
public interface ISVCExternalJarInvoker
{
	//arraylist contains string values for
	//array host:port 	(may include multiple host:port entries)
	//ie. 203.0.113.11:115, 203.0.113.12:116
	//username
	//password
	//topoFileName
	//servicemodeid
	//sp info [ip address;BD;logonname;passwd; sp a] 
	//sp info [ip address;BD;logonname;passwd; sp b]
	
	//sp info packet is always in this order: a, b
	
	public void start(ArrayList args) 
		throws InvalidParameterException;
	
	
	/**
	 * Stops the invoker that start launched.
	 */
	public void stop();
	
	public void addEventListener( ISVCEventListener eventListener );
	public void removeEventListener( ISVCEventListener eventListener );
}
