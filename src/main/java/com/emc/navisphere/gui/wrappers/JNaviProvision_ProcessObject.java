/*
 * A concrete process-object wrapper that adds nothing to JNaviProvision_ProcessObjectAuto. Its
 * four constructors forward to the matching parent constructors, and it is the type
 * JNaviProvision_ProcessObjectFactory instantiates when the class name is
 * NaviProvision_ProcessObject.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviProvision_ProcessObject extends JNaviProvision_ProcessObjectAuto {

    public JNaviProvision_ProcessObject(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviProvision_ProcessObject(INaviObject naviObject,
        boolean getProperties) {
        super(naviObject, getProperties);
    }

    public JNaviProvision_ProcessObject(INaviObject naviObject,
        String[] propertyNameFilterArray) {
        super(naviObject, propertyNameFilterArray);
    }

    public JNaviProvision_ProcessObject(INaviObject naviObject,
        boolean getProperties, String[] propertyNameFilterArray) {
        super(naviObject, getProperties, propertyNameFilterArray);
    }

}
