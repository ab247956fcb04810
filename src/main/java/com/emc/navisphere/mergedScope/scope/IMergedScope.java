package com.emc.navisphere.mergedScope.scope;

import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.scopeservice.IFxScope;

/**
 * <code>IMergedScope</code> interface models a Merged VNX Scope
 * 
 * 
 */
public interface IMergedScope extends IFxClusterScope {

	/**
	 * Login timeout in milliseconds: 45 * 1000 gives 45000 ms, which is 45 seconds.
	 */
	int DEFAULT_LOGIN_TIMEOUT_MILLIS = 45 * 1000;

	/**
	 * Appended to a peer serial number to form a merged scope's unique ID. There is no separator,
	 * so serial "S1" gives "S1VNX_Scope_ID".
	 */
	public static final String VNX_SCOPE_ID_SUFFIX = "VNX_Scope_ID";

	// Properties for Merged Scopes
	static public class MergedScopeProperty {
		/**
		 * Property name constants for merged scopes. The string values are the keys, so renaming a
		 * value changes which property is read or written.
		 */
		static public final String HW_TYPE = "HardwareType";
		static public final String MERGED_SW_REVISION = "MergedSWRevision";
		static public final String BLOCK_URLS = "BlockURLs";
		static public final String FILE_URLS = "FileURLs";

	}

	/**
	 * @param nodeType
	 * @return - IFxScope- returns the child scopes of a certain NodeType to
	 *         which this MergedScope instance is a member of
	 * 
	 */
	public IFxScope[] getScopesOfType(IMergedScopeConnection.NodeType nodeType);

	/**
	 * @return - IFxScope[] - Returns an array of all currently registered child
	 *         IFxScopes for this MergedScope instance
	 */
	public IFxScope[] getAllChildrenScopes();

	/**
	 * @return the system type for this MergedScope
	 */
	public IMergedScopeSystemConnection.SystemType getSystemType();

	/**
	 * @return - IFxSystemConnection - returns the IFxSystemConnection instance
	 *         which is responsible for the system level interfacing for this
	 *         MergedScope (Ex: Login, Autologin etc)
	 * 
	 */
	public IFxSystemConnection getSystemConnection();

	/**
	 * @return a boolean, which denotes whether this merged scope is initially
	 *         created or not
	 */
	boolean isInitialMergedScope();

	/**
	 * @param nodeType
	 * @return - a boolean value, returns true if the connection to a given
	 *         NodeType of this MergedScope towards the peer is 'logged in'
	 * 
	 */
	boolean getNodeTypeLoggedInState(IMergedScopeConnection.NodeType nodeType);

	/**
	 * @param nodeType
	 * @return - a boolean value, returns true if the connection to a given
	 *         NodeType of this MergedScope towards the peer is 'managed'
	 * 
	 */

	boolean getNodeTypeManagedState(IMergedScopeConnection.NodeType nodeType);

}
