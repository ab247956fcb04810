/*
 * Concrete wrapper produced by JEV_MappedRAIDExtendedInfoFactory for EV_MappedRAIDExtendedInfo
 * objects. It only forwards its constructors, so ExtendedInfoKey, NumericInfo and Description come
 * from JEV_MappedRAIDExtendedInfoAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_MappedRAIDExtendedInfo extends JEV_MappedRAIDExtendedInfoAuto{
    public JEV_MappedRAIDExtendedInfo(INaviObject naviObject){
        super(naviObject);
    }

    public JEV_MappedRAIDExtendedInfo(INaviObject naviObject, boolean loadProperties){
        super(naviObject, loadProperties);
    }

    public JEV_MappedRAIDExtendedInfo(INaviObject naviObject, String[] keyProperties){
        super(naviObject, keyProperties);
    }

    public JEV_MappedRAIDExtendedInfo(INaviObject naviObject, boolean loadProperties, String[] keyProperties){
        super(naviObject, loadProperties, keyProperties);
    }


}
