package com.emc.guitoolkit.action;

import com.emc.core.xml.FxXMLLoader;

import java.util.List;

import org.w3c.dom.Node;

/**
 * 
 * Represents the DefaultRole based on the roleValue attribute in the xml
 * 
 */
public class FxDefaultRole implements IFxRole {

	private String _role = null;

	/**
     * Default constructor
     */    
	public FxDefaultRole() {
        // Do Nothing
    }
	
	/**
     * Creates the role with the given value
	 * @param inRole role to set this as
     */    
	public FxDefaultRole(String inRole) {
		_role = inRole;
	}

	/**
	 * Create a FxDefault role object based on the roleValue attribute in the
	 * xml
	 * 
	 * @param inNode
	 *            node that contains information about the role
	 * @exception Exception
	 *                unable to parse node
	 */
	public FxDefaultRole(Node inNode) throws Exception {
		// A null node leaves the role null, as the default constructor does.
		if (inNode != null) {

			String strTemp;

			strTemp = FxXMLLoader.getAttributeValue(inNode,
					"roleValue");
			// Goes through setRole, so a null attribute value raises IllegalArgumentException.
			setRole(strTemp);
		}

	}

	/**
	 * Parses XML Node and creates the appropriate Role
	 * 
	 * @param inNode
	 *            node that contains information about role
	 * @return IFxRole represented by this node
	 * @exception Exception
	 *                unable to parse node
	 */
	public static IFxRole getRole(Node inNode) throws Exception {
		IFxRole controller;
		// Reads the "role" element, with FxDefaultRole passed as the fallback class.
		controller = FxXMLLoader.getObject(inNode,
				"role", IFxRole.class, FxDefaultRole.class);
		return controller;
	}

	/**
	 * Parses XML Node and creates a list of IFxRoles
	 * 
	 * @param inNode
	 *            node that contains information about roles
	 * @return Roles represented by this node in a list
	 * @exception Exception
	 *                unable to parse node
	 */
	public static List<IFxRole> getRoles(Node inNode) throws Exception {
		List<IFxRole> roles;
		// Builds one role for each "role" element, with FxDefaultRole as the fallback class.
		roles = FxXMLLoader.getObjects(inNode, "role",
				IFxRole.class, FxDefaultRole.class);
		return roles;
	}

    /**
     * Sets the role
     * @param inRole role to set
     */
	public void setRole(String inRole) {
		// Only this setter rejects null. The default and String constructors can still leave
		// getRole returning null.
		if (inRole == null) {
			throw (new IllegalArgumentException("Invalid Role: Null value not allowed")); //$NON-NLS-1$
		}
		_role = inRole;
	}

	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.action.IFxRole#getRole()
	 */
	public String getRole() {
		return _role;
	}

}
