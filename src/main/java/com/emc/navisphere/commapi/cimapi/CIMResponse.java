package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;

/**
 * This class holds response data from CIMOM (for caching).
 * It holds a value and the parameters sent as a response to a request.
 */

public class CIMResponse {
	
	/**
	 * Package-private, so classes in this package can read them directly.
	 */
	INaviValue _naviValue;
	INaviActualParameter[] _parameters;
	
	/**
	 * Default Constructor
	 */

	public CIMResponse()
	{
		
	}
	
	/**
	 * setValue
	 */	
	public void setValue(INaviValue value)
	{
		_naviValue = value;
	}

	/**
	 * getValue
	 */	

	public INaviValue getValue()
	{
		return _naviValue;
	}
	
	/**
	 * setParameters
	 */	

	public void setParameters(INaviActualParameter [] parameters)
	{
		// The array reference is stored as given; later changes to the caller's array show here.
		_parameters = parameters;
	}

	/**
	 * getParameters
	 */	

	public INaviActualParameter [] getParameters()
	{
		return _parameters;
	}

}
