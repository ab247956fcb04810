/*
 * Concrete SNMP trap response wrapper whose constructors only forward their arguments unchanged to
 * JEM_ResponseSNMPTrapAuto, which holds the property and remote-method logic.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEM_ResponseSNMPTrap extends JEM_ResponseSNMPTrapAuto {

    public JEM_ResponseSNMPTrap(INaviObject nav) {
	super(nav);
    }

    public JEM_ResponseSNMPTrap(INaviObject nav, boolean auto) {
	super(nav, auto);
    }

    public JEM_ResponseSNMPTrap(INaviObject nav, String[] _required) {
	super(nav, _required);
    }

    public JEM_ResponseSNMPTrap(INaviObject nav, boolean auto,
            String[] _required) {
	super(nav, auto, _required);
    }

}
