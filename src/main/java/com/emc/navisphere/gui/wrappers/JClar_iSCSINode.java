/*
 * Concrete iSCSI node wrapper that adds nothing of its own. Its constructors pass straight through
 * to the generated base, which holds the getters, the settings operation and the association
 * queries.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JClar_iSCSINode extends JClar_iSCSINodeAuto
{
    public JClar_iSCSINode(INaviObject navipassedObject) {
        super(navipassedObject);
    }

    public JClar_iSCSINode(INaviObject navipassedObject, boolean bGetInfoAndValidate) {
        super(navipassedObject, bGetInfoAndValidate);
    }

    public JClar_iSCSINode(INaviObject navipassedObject, String[] sPropertyList) {
        super(navipassedObject, sPropertyList);
    }

    public JClar_iSCSINode(INaviObject navipassedObject, boolean bGetInfoAndValidate, String[] sPropertyList) {
        super(navipassedObject, bGetInfoAndValidate, sPropertyList);
    }
}
