package com.emc.services.navigationservice;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

/**
 * Class containing the Navigation service message map.
 */

public class FxNavigationMessageMap extends FxAbstractMessageMap
{

    
    //
    // ***** Constants *****
    //
    // the main category service name
    public static final String  CATEGORY                              = IFxNavigationService.NAVIGATION_SERVICE_NAME; // Look at the constant from Navigation Service.
    
    // the messages of the navigation map
    public static final long    NAVIGATE                  = 1L;     // Scope selected - navigateToScope() call processed
    /**
     * The ids are separate bits so a subscriber can take several in one mask; the service's
     * listener uses 2 | 4 | 8 = 14.
     */
    public static final long    NAVIGATE_BACKWARD_REQUEST = 2L;     // Request to go to the back scope in the stack 
    public static final long    NAVIGATE_FORWARD_REQUEST  = 4L;     // Request to go to the forward scope in the stack
    public static final long    NAVIGATE_ADVANCE_REQUEST  = 8L;     // Request to advance to a new location

    /**
     * This method returns the category for the messageMap.
     * @see com.emc.core.services.messageservice.IFxMessageMap#getCategory()
     */
    public String getCategory()
    {
        // This is the service name "NavigationService", so the message category and the service
        // lookup key are the same string.
        return CATEGORY;
    }

}
