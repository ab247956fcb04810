/*
 * Builds a JEM_SPEvent wrapper only when the agent object's instance class name is exactly
 * EM_SPEvent. The shorter overloads supply defaults and pass through to the four-argument form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_SPEventFactory {

    // Factories
    public static JEM_SPEvent Create(INaviObject nav) {
	return Create(nav, false, null);
    }

    public static JEM_SPEvent Create(INaviObject nav, boolean auto) {
	return Create(nav, auto, null);
    }

    public static JEM_SPEvent Create(INaviObject nav, String[] _required) {
	return Create(nav, true, _required);
    }

    // Creates the wrapper by class name
    public static JEM_SPEvent Create(INaviObject nav, boolean auto,
            String[] _required) {

	JEM_SPEvent result = null;

	String name = nav.getInstanceName().getClassName();

	// Any other class name, including that of a different event type, returns null.
	if (name.equals("EM_SPEvent")) {
	    result = new JEM_SPEvent(nav, auto, _required);
	}

	return result;
    }

}
