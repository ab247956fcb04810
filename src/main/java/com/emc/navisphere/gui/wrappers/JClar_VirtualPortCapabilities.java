/*
 * Concrete wrapper for the virtual port capabilities object that adds nothing of its own. Its four
 * constructors forward unchanged to the generated base, which supplies every getter and the
 * association query, and the capabilities factory builds this type rather than the base.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_VirtualPortCapabilities extends JClar_VirtualPortCapabilitiesAuto
{

    public JClar_VirtualPortCapabilities(INaviObject navipassedObject) {
        super(navipassedObject);
    }

    public JClar_VirtualPortCapabilities(INaviObject navipassedObject, boolean bGetInfoAndValidate) {
        super(navipassedObject, bGetInfoAndValidate);
    }

    public JClar_VirtualPortCapabilities(INaviObject navipassedObject, String[] sPropertyList) {
        super(navipassedObject, sPropertyList);
    }

    public JClar_VirtualPortCapabilities(INaviObject navipassedObject, boolean bGetInfoAndValidate, String[] sPropertyList) {
        super(navipassedObject, bGetInfoAndValidate, sPropertyList);
    }
}
