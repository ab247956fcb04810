package com.emc.services.enterprisesectionservice.Dashboard;

import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.services.navigationservice.FxNavigationInformation;

/**
 * The FxScopesShowAllActionHandler moves the navigation to the peer SCOPES section.
 */
public final class FxScopesShowAllActionHandler extends FxDefaultActionHandler
{
    /**
     * Perform the action of moving to the SCOPES peer.
     */
    @Override
    public void performAction(IFxActionSource[] objects)
    {
        // Moves to the peer section named "SCOPES"; the action sources are not used.
        FxNavigationInformation.moveToPeer("SCOPES");
    }
    
    /**
     * Returns 0 when the rules do not validate, otherwise the display effect mask.
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] objects)
    {
        // get the validity and we do not need to do anything else except return
        // 0 if the object is not valid
        if(!this.validateRules())
            return 0;       

        // Once the rules validate, this mask is constant; the action sources play no part in it.
        return 3;
    }
}
