/*
 * Gives the login service's message constants and the category name under which this map is
 * registered.
 */
package com.emc.services.loginservice;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

public class FxLoginMessageMap extends FxAbstractMessageMap {

    public static final String CATEGORY = "LoginServiceMap";
    
    /**
     * Numeric codes for the login action and application logout.
     */
    public static final long LOGIN_ACTION = 1L;
    public static final long APPLICATION_LOGOUT = 2L;
    
    /**
     * @see com.emc.core.services.messageservice.IFxMessageMap#getCategory()
     */
    @Override
    public String getCategory() {
        return CATEGORY;
    }

}
