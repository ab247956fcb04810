package com.emc.services.enterprisesectionservice.Dashboard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.comparator.FxColumnComparator;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.alertservice.IFxAlert.FxSeverityLevel;
import com.emc.services.alertservice.IFxAlertService;
import com.emc.services.scopeservice.FxDefaultScopeDisplayStatus;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

/**
 * This class provides the implementation of an comparator that compares
 * scope severity levels, and if those are the same, compares
 * the alert count associated with the scope.
 */
public class FxScopeSeverityComparator extends FxColumnComparator
{
    protected static final int EQUAL        = 0;

    protected static final int LESS_THAN    = -1;

    protected static final int GREATER_THAN = 1;
    
    /** 
     * Constructor.
     */
    public FxScopeSeverityComparator()
    {
        super();
    }
    
    /** 
     * Constructor.
     * @param node
     * @throws Exception 
     */
    public FxScopeSeverityComparator(Node node) throws Exception
    {
        super(node);
    }    

    /**
     * Compare method.  Implements the compare method to sort
     * by severity level first, and alert count for that level 
     * if the severity levels are equal.
     */
    @Override
    public int compare(IFxDisplayable object_1, IFxDisplayable object_2)
    {
        // The result stays EQUAL in several cases: the two objects are of mixed or unknown types,
        // either has no scope, or the severities match but there are no alerts to count.
        int result = 0;
        
        // if both objects are alerts, then compare by severity level and then date/time
        if (object_1 instanceof FxSeverityLevel && object_2 instanceof FxSeverityLevel)
        {
            // A lower getLevel() sorts first. On a tie between alert-backed levels, the newer
            // date/time sorts first: for dates 1000 and 2000, object_1 gets GREATER_THAN and so
            // sorts after.
            FxSeverityLevel fx1 = (FxSeverityLevel)object_1;
            int fx1SeverityLevel = fx1.getLevel();
            Object fx1AssociatedObject = fx1.getAssociatedAlertObject();
            FxSeverityLevel fx2 = (FxSeverityLevel)object_2;
            int fx2SeverityLevel = fx2.getLevel();
            Object fx2AssociatedObject = fx2.getAssociatedAlertObject();
            // Equal levels whose associated objects are not both alerts stay EQUAL.
            if(fx1SeverityLevel == fx2SeverityLevel)
            {
                //Additionally compare by Date first before result
                if((fx1AssociatedObject instanceof IFxAlert) && (fx2AssociatedObject instanceof IFxAlert))
                {
                    long lFX1Date = ((IFxAlert)fx1AssociatedObject).getDateTime();
                    long lFX2Date = ((IFxAlert)fx2AssociatedObject).getDateTime();
                    if(lFX1Date == lFX2Date)
                    {
                        result = EQUAL;
                    }
                    else if(lFX1Date < lFX2Date)
                    {
                        // bigger date time first
                        result = GREATER_THAN;
                    }
                    else if(lFX1Date > lFX2Date)
                    {
                        result = LESS_THAN;
                    }
                }
            }
            else if (fx1SeverityLevel < fx2SeverityLevel) 
            {
                result = LESS_THAN;
            }
            else if(fx1SeverityLevel > fx2SeverityLevel)
            {
                result = GREATER_THAN;
            }            
        }
        else
        {
            // get the scope objects
            IFxScope scope1 = _getScopeObject(object_1);
            IFxScope scope2 = _getScopeObject(object_2);

            // use scopes to get severity levels
            if (null != scope1 && null != scope2)
            {
                // Both scopes are ranked on the numeric scale from _getSeverityLevel, and the
                // lower value sorts first.
                IFxAlertService alertService = (IFxAlertService)FxServiceFactory.getService("AlertService");
                int levelValue_1 = _getSeverityLevel(alertService, scope1);
                int levelValue_2 = _getSeverityLevel(alertService, scope2);
                if (levelValue_1 == levelValue_2) 
                {
                    // if they have alerts ...
                    if (FxDefaultScopeDisplayStatus.scopeHasAlerts(scope1) && FxDefaultScopeDisplayStatus.scopeHasAlerts(scope2)) 
                    {
                        // compare the number of alerts at that severity level
                        IFxAlert.FxSeverityLevel level = _getAlertSeverity(alertService, scope1);
                        int alertCount_1 = _getAlertCount(alertService, level, scope1);
                        int alertCount_2 = _getAlertCount(alertService, level, scope2);
                        // More alerts sorts first: counts 5 and 3 give LESS_THAN, which places the
                        // scope with 5 ahead.
                        if (alertCount_1 == alertCount_2) 
                        {
                            result = EQUAL;
                        }
                        else if (alertCount_1 < alertCount_2) 
                        {
                            result = GREATER_THAN;
                        }
                        else if (alertCount_1 > alertCount_2) 
                        {
                            result = LESS_THAN;
                        }
                    }
                }
                else if (levelValue_1 < levelValue_2) 
                {
                    result = LESS_THAN;
                }
                else if (levelValue_1 > levelValue_2) 
                {
                    result = GREATER_THAN;
                }
            }
        }
        return result;
    }
    
    /**
     * Get the scope object from the displayable.
     * @param displayable
     * @return
     */
    private IFxScope _getScopeObject(IFxDisplayable displayable)
    {
        IFxScope scope = null;
        // A scope is returned only for an FxActionInformation that wraps an IFxScope. Anything
        // else, including null, gives null.
        if (null != displayable && displayable instanceof FxActionInformation)
        {
            IFxDisplayable actionDisplayable = ((FxActionInformation)displayable).getDisplayable();
            if (actionDisplayable instanceof IFxScope)
            {
                scope = (IFxScope)actionDisplayable;
            }
        }
        return scope;
    }
    
    /**
     * Gets the most severe level for the scope.
     * @param alertService
     * @param scopeObj
     * @return
     */
    private IFxAlert.FxSeverityLevel _getAlertSeverity(IFxAlertService alertService, IFxScope scopeObj)
    {
        IFxAlert.FxSeverityLevel level = null;
        level = FxDefaultScopeDisplayStatus.getMostSevereAlertLevel(alertService, scopeObj);
        return level;
    }

    /**
     * Gets the display level for the scope according to the severity.
     * @param alertService
     * @param scopeObj
     * @return
     */
    private int _getSeverityLevel(IFxAlertService alertService, IFxScope scopeObj)
    {
        // Scopes with alerts are ranked by their most severe alert's level, or 0 if none is
        // returned. Scopes without alerts get a fixed value from their state bits, checked in the
        // order 8, 2, 4, then absence of 1, and the first match wins. A state holding both 8 and 2
        // therefore gets 500.
        int levelValue = 0;
        IFxAlert.FxSeverityLevel level = null;
        if (FxDefaultScopeDisplayStatus.scopeHasAlerts(scopeObj)) 
        {
            level = _getAlertSeverity(alertService, scopeObj);
            // gives us a priority to compare
            if (null != level)
            {
                levelValue = level.getLevel();
            }
        }
        else 
        {
            // we want to check the state of the scope object
            long scopeState = scopeObj.getScopeState();
            if (FxGUIConstants.containsEffect(8L, scopeState)) 
            {
                levelValue = 500;
            }
            else if (FxGUIConstants.containsEffect(2L, scopeState)) 
            {
                levelValue = 600;
            }
            else if (FxGUIConstants.containsEffect(4L, scopeState)) 
            {
                levelValue = 400;
            }
            else if (FxGUIConstants.doesNotContainEffect(1L, scopeState)) 
            {
                levelValue = 700;
            }
            else 
            {
                // Reached only when bit 1 is set and none of 8, 2 or 4 are. 800 is the highest
                // fixed value, so these scopes sort after the other alert-free states.
                levelValue = 800;
            }
        }

        return levelValue;
    }
    
    /**
     * Gets the number of alerts of the same level.
     * @param alertService
     * @param level
     * @param scopeObj
     * @return
     */
    private int _getAlertCount(IFxAlertService alertService, FxSeverityLevel level, IFxScope scopeObj)
    {
        int count = 0;
        count = FxDefaultScopeDisplayStatus.getMostSevereAlertCount(alertService, level, scopeObj);
        return count;
    }
}
