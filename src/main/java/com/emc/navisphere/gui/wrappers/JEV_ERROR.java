package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class defines a client side JavaBean wrapper to the Navi Transfer
 * error object.
 */
public class JEV_ERROR extends JEV_ERRORAuto {

    public JEV_ERROR(INaviObject naviObj) {
        super(naviObj);
    }

    public JEV_ERROR(INaviObject naviObj, boolean validProps) {
        super(naviObj, validProps);
    }

    public JEV_ERROR(INaviObject naviObj, String[] validatePropertyNames) {
        super(naviObj, validatePropertyNames);
    }

    public JEV_ERROR(INaviObject naviObj, boolean validProps,
                     String[] validatePropertyNames) {
        super(naviObj, validProps, validatePropertyNames);
    }
}
