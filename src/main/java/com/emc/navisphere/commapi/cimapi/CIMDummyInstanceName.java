package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.interfaces.INaviProperty;

/**
 * Adds nothing to CIMInstanceName; the constructor passes server name, type name and keys straight
 * to it.
 */
public class CIMDummyInstanceName extends CIMInstanceName {
	
	/**
	 * constructor for DummyInstanceName
	 * @param serverName
	 * @param typeName
	 * @param keys
	 */
	public CIMDummyInstanceName(String serverName,
								String typeName,
								INaviProperty[] keys) {
		super(serverName, typeName, keys);
    }//end constructor CIMDummyInstanceName

}//end CIMDummyInstanceName
