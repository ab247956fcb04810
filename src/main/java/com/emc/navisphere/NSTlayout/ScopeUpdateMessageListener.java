/*
 * Abstract subscriber that turns scope messages into display refreshes for the current selection.
 * The constructor passes 16 and the active-object thread context to the superclass.
 * onProcessMessage drops any message that is not id 16 with an IFxScope payload whose feature mask
 * and state both contain effect 1 and whose unique ID equals the current scope's. Only then does
 * it call refreshDisplay, which subclasses implement.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

public abstract class ScopeUpdateMessageListener extends FxMessageSubscriber
{
    public ScopeUpdateMessageListener()
    {
        super(16L,
                IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);

    }

    public void onProcessMessage(IFxMessage message)
    {
        IFxScope eventScopeObjectProperties = null;
        if (message == null)
        {
            return;
        }

        long id = message.getId();
        
        Object Payload = message.getPayload();
        // A non-scope payload leaves the variable null, so an id 16 message carrying it returns
        // early below.
        if(Payload instanceof IFxScope)
        {
            eventScopeObjectProperties = (IFxScope)Payload;
        }
        // Check if the event is a scope property change message
        if(id == 16L)
        {
            // Check if the scope belongs to current selection
            if(eventScopeObjectProperties == null)
            {
                return;
            }
            // if this is a property update message, check if a property has changed
            if(FxGUIConstants.containsEffect(1L, eventScopeObjectProperties.getScopeFeatureMask()))
            {
                // check if this scope matches current selecttion
                boolean sameSelection = false;
                IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService( "ScopeService" );
                IFxScope currentSelection = scopeService.getCurrentScope();
                // A feature mask with effect 1 but a state without it leaves sameSelection false,
                // so no refresh happens.
                if(FxGUIConstants.containsEffect(1L, eventScopeObjectProperties.getScopeState()))
                {
                    // Relies on the ScopeService having a current scope; matching is by unique ID,
                    // not by object identity.
                    if(currentSelection.getScopeUniqueID().equals(eventScopeObjectProperties.getScopeUniqueID()))
                    {
                        sameSelection = true;
                    }
                }
                if(sameSelection)
                {
                    refreshDisplay(eventScopeObjectProperties);
                }
            }
        }
    }
    public abstract void refreshDisplay(IFxScope eventScopeObjectProperties);

}
