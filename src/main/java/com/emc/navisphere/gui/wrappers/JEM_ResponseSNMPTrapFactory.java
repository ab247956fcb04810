/*
 * Builds a JEM_ResponseSNMPTrap wrapper only when the agent object's instance class name is
 * exactly EM_ResponseSNMPTrap. The shorter overloads supply defaults and pass through to the
 * four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ResponseSNMPTrapFactory {

    // Factories
    public static JEM_ResponseSNMPTrap Create(INaviObject nav) {
	return Create(nav, false, null);
    }

    public static JEM_ResponseSNMPTrap Create(INaviObject nav, boolean auto) {
	return Create(nav, auto, null);
    }

    public static JEM_ResponseSNMPTrap Create(INaviObject nav,
            String[] _required) {
	return Create(nav, true, _required);
    }

    // Creates the wrapper by class name
    public static JEM_ResponseSNMPTrap Create(INaviObject nav, boolean auto,
            String[] _required) {

	JEM_ResponseSNMPTrap result = null;

	String name = nav.getInstanceName().getClassName();

	// The match is exact and case-sensitive; any other class name returns null.
	if (name.equals("EM_ResponseSNMPTrap")) {
	    result = new JEM_ResponseSNMPTrap(nav, auto, _required);
	}

	return result;
    }

}
