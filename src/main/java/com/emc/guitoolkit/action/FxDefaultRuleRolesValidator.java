package com.emc.guitoolkit.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Node;

/**
 * FxDefaultRuleRolesValidator represents the context in which a user will be able to see the
 * object based on the roles it has been established from.
 * 
 */
public abstract class FxDefaultRuleRolesValidator implements IFxRule {

	/**
	 * Stays null until roles are read from a node or added.
	 */
	private List<IFxRole> _rolesObjectList = null;

	/**
     * Default Constructor for this Rule
     */    
	public FxDefaultRuleRolesValidator()
	{
		// Do Nothing
	}
	
	/**
     * Creates the rule from a node
     * @param inNode node information used to build rule
	 * @exception Exception unable to parse node
     */
	public FxDefaultRuleRolesValidator(Node inNode) throws Exception {
		// Roles come from the node's "role" elements through FxDefaultRole.getRoles.
		_rolesObjectList = FxDefaultRole.getRoles(inNode);
	}

	/**
	 * IF for this rule, has data pulled from the structure.  This is how the application
	 * actually derives if its valid or not.
	 * @return true if this rule is valid and false otherwise
	 */
	public abstract boolean validateRules();

	/**
	 * gets the roles attached to this rule
	 * @return list of IFxRole instances
	 */
	public IFxRole[] getRoles() {
		// Returns null, not an empty array, when there are no roles.
		IFxRole[] returnValues = null;
		if ((_rolesObjectList != null) && (_rolesObjectList.size() > 0)) {
			returnValues = new IFxRole[_rolesObjectList.size()];
			_rolesObjectList.toArray(returnValues);
		}
		return returnValues;
	}

	/**
	 * Adds roles to this rule
	 * @param roles list of roles to attach to this rule
	 */
	public void addRoles(IFxRole[] roles) {

		// Created on demand. A null or empty argument adds nothing but leaves an empty list in
		// place.
		if (_rolesObjectList == null) {
			_rolesObjectList = new ArrayList<IFxRole>();
		}
		if ((roles != null) && (roles.length > 0)) {
			_rolesObjectList.addAll(Arrays.asList(roles));
		}
	}
	
	/**
	 * Removes any role based on the object instance
	 * @param roleElement instance of the role to remove
	 */
	public void removeRole(IFxRole roleElement) {
		if (_rolesObjectList != null) {
			// Removes at most one element equal to the argument; an unknown role is ignored.
			_rolesObjectList.remove(roleElement);
		}
	}
}
