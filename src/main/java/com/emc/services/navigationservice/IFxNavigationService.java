package com.emc.services.navigationservice;

import com.emc.core.servicemgr.IFxService;

/**
 * This Interface is used as a constant to identify the Navigation Service.
 * 
 */
public interface IFxNavigationService extends IFxService
{
    /**
     * This serves as the key for FxServiceFactory.getService and, through
     * FxNavigationMessageMap.CATEGORY, as the navigation message category;
     * FxNavigationService.getName returns it too. Renaming it changes the lookup key and the
     * category together, so any code using the literal "NavigationService" would no longer match.
     */
    public static final String NAVIGATION_SERVICE_NAME    = "NavigationService";
    
    /**
     * This method clears all the navigation information containers.
     */
    public void clear();
    
    /**
     * This method retrieves the current navigation information.
     * @return FxNavigationInformation of the current location.
     */
    public FxNavigationInformation getCurrentItem();
    
    /**
     * This method retrieves items going backward in the navigation stack.
     * @return Array of navigation stack of type FxNavigationInformation
     */
    public FxNavigationInformation[] getBackwardItems();
    
    /**
     * This method retrieves items going forward in the navigation stack.
     * @return Array of navigation stack of type FxNavigationInformation
     */
    public FxNavigationInformation[] getForwardItems();
    
    /**
     * This method navigates to a particular screen/scope indicated by the 
     * navigation information passed as argument.
     * @param navigationInformation     Information about the navigation.
     */
    public void navigateToScope(FxNavigationInformation navigationInformation);
    
    /**
     * This method determines if there are navigation items that exist behind 
     * the current navigation stack's position.
     * @return True if there are items previously navigated.  False otherwise.
     */
    public boolean hasBackwardItems();
    
    /**
     * This method checks if there are navigation items after our current position
     * in the navigation stack.
     * @return True if there are navigation items after our current position.
     *          False otherwise.
     */
    public boolean hasForwardItems();
    
}
