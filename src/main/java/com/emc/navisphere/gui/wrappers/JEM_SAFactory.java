/*
 * Builds a JEM_SA wrapper only for an agent object whose instance class name is exactly EM_SA. The
 * other overloads supply defaults and pass through to the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_SAFactory {

    // Factories
    public static JEM_SA Create(INaviObject nav) {
	return Create(nav, false, null);
    }

    public static JEM_SA Create(INaviObject nav, boolean auto) {
	return Create(nav, auto, null);
    }

    public static JEM_SA Create(INaviObject nav, String[] _required) {
	return Create(nav, true, _required);
    }

    // Creates the wrapper by class name
    public static JEM_SA Create(INaviObject nav, boolean auto,
            String[] _required) {

	JEM_SA result = null;

	String name = nav.getInstanceName().getClassName();

	// Any other class name leaves result null.
	if (name.equals("EM_SA")) {
	    result = new JEM_SA(nav, auto, _required);
	}

	return result;
    }

}
