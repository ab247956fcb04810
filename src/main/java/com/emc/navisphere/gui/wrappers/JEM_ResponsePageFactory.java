/*
 * Builds a JEM_ResponsePage wrapper around an agent object only when that object's instance class
 * name is exactly EM_ResponsePage. The shorter overloads fill in defaults and pass through to the
 * four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ResponsePageFactory {

    // Factories
    public static JEM_ResponsePage Create(INaviObject nav) {
	return Create(nav, false, null);
    }

    public static JEM_ResponsePage Create(INaviObject nav, boolean auto) {
	return Create(nav, auto, null);
    }

    public static JEM_ResponsePage Create(INaviObject nav, String[] _required) {
	return Create(nav, true, _required);
    }

    // Creates the wrapper by class name
    public static JEM_ResponsePage Create(INaviObject nav, boolean auto,
            String[] _required) {

	JEM_ResponsePage result = null;

	String name = nav.getInstanceName().getClassName();

	// Any other class name leaves result null, so each caller has to check for null before using
	// the wrapper.
	if (name.equals("EM_ResponsePage")) {
	    result = new JEM_ResponsePage(nav, auto, _required);
	}

	return result;
    }

}
