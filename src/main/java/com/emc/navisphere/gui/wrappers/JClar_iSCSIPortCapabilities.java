/*
 * Concrete wrapper for iSCSI port capabilities that adds nothing of its own. Its constructors
 * forward unchanged to the generated base, which supplies the capability getters, and the factory
 * builds this type.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_iSCSIPortCapabilities extends JClar_iSCSIPortCapabilitiesAuto
{

    public JClar_iSCSIPortCapabilities(INaviObject navipassedObject) {
        super(navipassedObject);
    }

    public JClar_iSCSIPortCapabilities(INaviObject navipassedObject, boolean bGetInfoAndValidate) {
        super(navipassedObject, bGetInfoAndValidate);
    }

    public JClar_iSCSIPortCapabilities(INaviObject navipassedObject, String[] sPropertyList) {
        super(navipassedObject, sPropertyList);
    }

    public JClar_iSCSIPortCapabilities(INaviObject navipassedObject, boolean bGetInfoAndValidate, String[] sPropertyList) {
        super(navipassedObject, bGetInfoAndValidate, sPropertyList);
    }
}
