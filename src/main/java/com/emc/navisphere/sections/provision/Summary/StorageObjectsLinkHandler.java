package com.emc.navisphere.sections.provision.Summary;

import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.services.navigationservice.FxNavigationInformation;

/**
 * Navigates to the stack carried by the clicked storage link.
 */
public class StorageObjectsLinkHandler extends FxDefaultActionHandler
{
    public void performAction( IFxActionSource actionSources[] )
    {                
        // Only the first source counts, and only if it is a storageNavigationAction; anything else
        // is ignored.
        if (actionSources != null && actionSources.length > 0 && actionSources[0] instanceof storageNavigationAction)
        {
            Object[] stack = ((storageNavigationAction) actionSources[0]).getDestination();        
            FxNavigationInformation.requestCurrentSelection( new FxNavigationInformation(stack) );
        }
    }
    
    
    /**
     * This method identifies the display effect for the actionHandler.
     * @param actionSources array of action sources
     * @return display effect mask
     */
    public int getDisplayEffectMask( IFxActionSource[] actionSources )
    {
        return 3;
    }
}
