/*
 * Gives the zone wrapper its concrete type: the four constructors forward their arguments
 * unchanged to JNaviConnection_ZoneAuto, and this class adds no fields or methods of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_Zone extends JNaviConnection_ZoneAuto {

    /**
     * PUBLIC CTOR
     */
    public JNaviConnection_Zone(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviConnection_Zone(INaviObject naviObject, boolean validateParms) {
        super(naviObject, validateParms);
    }

    public JNaviConnection_Zone(INaviObject naviObject,
            String[] requestedProperties) {
        super(naviObject, requestedProperties);
    }

    public JNaviConnection_Zone(INaviObject naviObject,
            boolean validate_properties, String[] requestedProperties) {
        super(naviObject, validate_properties, requestedProperties);
    }

} /* end JNaviConnection_Zone */
