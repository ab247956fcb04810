package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.allscopesscopeservice.IFxAllScopesScopeService;
import com.emc.services.enterprisesectionservice.Scopes.FxScopeAction;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

/**
 * This class provides an implementation of an action handler that is used to
 * navigate to the alerts on a system.
 */
public class FxNavigateToAlertsForSystemAction extends FxDefaultActionHandler 
{
    public FxNavigateToAlertsForSystemAction(Node node)
                                      throws Exception
    {
        super(node);
    }

    /**
     * Constructor.
     */
    public FxNavigateToAlertsForSystemAction()
    {
        super();
    }
    
    /**
     * Overridden.  Uses the default display effect mask.
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] actionObjects)
    {
        return super.getDisplayEffectMask(actionObjects);
    }
    

    /**
     * The request is to navigate to the alerts for system if it exists.
     */
    @Override
    public void performAction(IFxActionSource[] actionObjects)
    {
        // Nothing happens when the all-scopes service or its scope is unavailable. Navigation is
        // always rooted at the all-scopes scope's "ALERTS" section, and the chosen system is
        // passed along as a filter.
        IFxAllScopesScopeService aService = (IFxAllScopesScopeService)FxServiceFactory.getService("AllScopesScopeService");
        if (null != aService)
        {
            IFxAllScopesScope allScopesScope = aService.getAllScopesScope();
            if (null != allScopesScope)
            {
                IFxScope scopeObject = getScopeObject(actionObjects);
                FxNavigationInformation navInfo = new FxNavigationInformation((Object[]) new String[] { allScopesScope.getScopeUniqueID(), "ALERTS" });
                // The filter value is the unique ID of the scope resolved from the action source.
                // When no source gives a usable scope, the current scope's ID is used.
                navInfo.setUserData("FX_ALERTS_SYSTEM_FILTER", scopeObject.getScopeUniqueID());
                FxNavigationInformation.requestCurrentSelection(navInfo);
            }
        }
    }
    
    /**
     * Get the scope out of the object given.
     */
    private IFxScope getScopeObject(IFxActionSource[] actionObjects)
    {
        Object scope = null;
        // Starts from the current scope, so an empty, null or unrecognized action source still
        // yields a scope for the filter.
        IFxScopeService scopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");
        // use the current scope to start
        IFxScope scopeObject = scopeService.getCurrentScope();

        if (null != actionObjects && actionObjects.length > 0 && actionObjects[0] != null)
        {
            // Only the first action source is used; any others are ignored.
            Object possibleScope = actionObjects[0];
            // Scope actions and extended action sources are unwrapped first, so the type checks
            // below test the wrapped object.
            if (possibleScope instanceof FxScopeAction)
            {
                possibleScope = ((FxScopeAction)possibleScope).getScope();
            }
            else if (possibleScope instanceof IFxExtendedActionSource)
            {
                IFxExtendedActionSource exAction = (IFxExtendedActionSource)possibleScope;
                if (null != exAction)
                {
                    possibleScope = exAction.getActionObject();
                }
            }

            // now if the object is a scope 
            // then use that
            if(possibleScope instanceof IFxScope)
            {
                scopeObject = (IFxScope)possibleScope;
            }
            // if the object is an alert then use the 
            // assoicated scope of the alert
            else  if(possibleScope instanceof IFxAlert)
            {
                // An alert resolves to the scope it was raised against.
                scopeObject  = ((IFxAlert)possibleScope).getAlertScope();
            }
        }
        return scopeObject;
    }
}
