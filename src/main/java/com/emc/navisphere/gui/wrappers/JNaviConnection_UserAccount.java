/*
 * Gives the user-account wrapper its concrete type: each constructor forwards its arguments
 * unchanged to JNaviConnection_UserAccountAuto, which supplies all the property getters, method
 * calls and association lookups, and this class adds no members of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNaviConnection_UserAccount extends JNaviConnection_UserAccountAuto {

    /**
     * PUBLIC CTOR
     */
    public JNaviConnection_UserAccount(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviConnection_UserAccount(INaviObject naviObject,
            boolean validateParms) {
        super(naviObject, validateParms);
    }

    public JNaviConnection_UserAccount(INaviObject naviObject,
            String[] requestedProperties) {
        super(naviObject, requestedProperties);
    }

    public JNaviConnection_UserAccount(INaviObject naviObject,
            boolean validate_properties, String[] requestedProperties) {
        super(naviObject, validate_properties, requestedProperties);
    }

} /* end JNaviConnection_UserAccount */
