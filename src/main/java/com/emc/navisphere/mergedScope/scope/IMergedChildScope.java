package com.emc.navisphere.mergedScope.scope;

import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.services.scopeservice.IFxScope;

/**
 * 
 * <code>IMergedChildScope</code> interface defines the members that are unique
 * to an IFxScope belonging to a merged VNX
 * 
 * 
 */
public interface IMergedChildScope extends IFxScope {

	/**
	 * @return - nodeType - returns the IMergedScopeConnection.NodeType to which
	 *         this scope belongs
	 */
	IMergedScopeConnection.NodeType getNodeType();

	/**
	 * @return - a String denoting the serial number of the system to which the
	 *         scope belongs
	 */
	String getSystemSerialNumber();

}
