/*
 * Adapts an alert read from an array, a JNavi_Alert, to the framework's alert type, so the alert
 * framework can display, compare and act on it. The copying constructor takes the alert's instance
 * name, dismiss flags, numeric level mapped to a severity, message keys with their substitution
 * strings, timestamp, code and category. It allows the delete action only for dismissable alerts.
 * The text getters turn those keys into text through the AlertProvider resource manager and
 * MessageFormat, falling back to the key. Scopes are kept twice: the raw NaviScope as the
 * reporting scope, and, for hidden unselectable scopes, the enclosing system scope that
 * getSystemScope finds, as the alert scope.
 */
package com.emc.navisphere.clariionservices.clariionalertservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNavi_Alert;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.alertservice.FxAbstractAlert;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.text.MessageFormat;
import java.util.ArrayList;

public class NaviFxAlert extends FxAbstractAlert
{
    /*
     * Default Constructor sets empty values
     */
    public NaviFxAlert()
    {
        // Builds an alert with no instance name, which equals treats as a system alert; the
        // setters fill in the remaining fields.
        super();
        _isDismissed = false;
        _isDismissable = false;
        _alertLevel = FxSeverityLevel.UNKNOWN.getLevel();
        _dynamicDataStrings = null;
        _eventCode = 0;
        _alertCategory = 0;
        _instanceName = null;
        // Every text getter needs this resource manager, so both constructors create it.
        _messagesRscMgr = new JNfxResourceManager("AlertProvider");

    }

    /*
     * Constructor Create alert from an array alert
     */
    public NaviFxAlert(JNavi_Alert alerts)
    {
        // Any exception from the wrapped alert stops copying at that point and leaves later fields
        // at their defaults; the resource manager below is created outside the try, so the text
        // getters still have it.
        try
        {
            _instanceName = alerts.getInstanceName();
            _isDismissed = alerts.isDismissed();
            _isDismissable = alerts.isDismissable();
            // -1 matches no severity constant, so a failure reading the level falls through to
            // UNKNOWN.
            int lvl = -1;
            try
            {
                lvl = (int)alerts.alertLevel();
            }
            catch (Exception e)
            {}
            // Array levels 0 to 3 map to INFORMATION, WARNING, MAJOR and CRITICAL; for example,
            // level 2 (SEVERITY_ERROR) becomes MAJOR, and 7 becomes UNKNOWN.
            switch (lvl)
            {
            case SEVERITY_INFORMATIONAL:
                _severity = FxSeverityLevel.INFORMATION;
                break;
            case SEVERITY_WARNING:
                _severity = FxSeverityLevel.WARNING;
                break;
            case SEVERITY_ERROR:
                _severity = FxSeverityLevel.MAJOR;
                break;
            case SEVERITY_CRITICAL:
                _severity = FxSeverityLevel.CRITICAL;
                break;
            default:
                _severity = FxSeverityLevel.UNKNOWN;
                break;
            }

            // These hold resource keys, not finished text; the getters look them up and fill in
            // _dynamicDataStrings.
            _description = alerts.NaviFullAlertShortMsg();
            _fullDescription = alerts.NaviFullAlertDetailedMsg();
            _recommendedAction = alerts.NaviFullAlertFixMsg();

            _dynamicDataStrings = alerts.dynamicDataStrings();
            _datetime = alerts.timeStamp();
            _eventCode = alerts.alertCode();
            _alertCategory = alerts.alertCategory();
            _allowedActions = new ArrayList();

            // Only dismissable alerts get the delete action, which is the one action doAction
            // carries out.
            if (alerts.isDismissable())
            {
                _allowedActions.add("FX_ALERT_DELETE");
            }

        }
        catch (Exception ex)
        {
        }
        _messagesRscMgr = new JNfxResourceManager("AlertProvider");
    }

    /**
     * Compare two NaviAlert types
     */
    public boolean equals(IFxAlert alert)
    {
        // Two alerts without instance names match when they have the same reporting scope and
        // event code, or otherwise the same system name and domain. Two alerts with instance names
        // match on those names. One of each never matches. Scopes are compared with ==, so they
        // match only when they are the same object; names are compared by content.
        boolean bEqual = false;
        if (alert instanceof NaviFxAlert)
        {
            NaviFxAlert naviAlert2 = (NaviFxAlert)alert;
            //
            // If the instance name is null for both alerts,
            // compare the reporting system, name, domain and error code
            if (_instanceName == null && naviAlert2._instanceName == null)
            {
                //
                // We have two system alerts, see if they are from the
                // same system.
                //
                if (naviAlert2._reportingScope == _reportingScope)
                {
                    //
                    // Same system, check error code
                    //
                    bEqual = (alert.getEventCode() == getEventCode());
                }
                else
                {
                    //
                    // Check for same system name and domain
                    //
                    if ((alert.getOriginatingSystemName() == null
                            ? getOriginatingSystemName() == null
                            : alert.getOriginatingSystemName().equals(getOriginatingSystemName()))
                            && (alert.getDomainName() == null
                            ? getDomainName() == null
                            : alert.getDomainName().equals(getDomainName())))
                    {
                        bEqual = true;
                    }
                }
            }
            else if (_instanceName != null && naviAlert2._instanceName != null)
            {
                //
                // Compare instance names
                //
                bEqual = _instanceName.equals(naviAlert2._instanceName);
            }

        }
        return bEqual;
    }

    /**
     * Routes Object comparisons to the IFxAlert rule above; anything that is not an IFxAlert,
     * including null, is unequal.
     */
    public boolean equals(Object obj)
    {
        boolean bEqual = false;

        if (obj instanceof IFxAlert)
        {
            bEqual = equals((IFxAlert)obj);
        }

        return bEqual;
    }

    public IFxDisplayBuilder getDisplayBuilder()
    {
        // Returns a new default builder on each call; compareTo orders alerts by comparing these
        // builders.
        return new FxDefaultDisplayBuilder();
    }

    /**
     * Override the time of creation
     * 
     * @param datetime
     */
    public void setDateTime(long datetime)
    {
        // Replaces the timestamp copied from the array alert.
        _datetime = datetime;
    }

    public FxSeverityLevel getSeverity()
    {
        return _severity;
    }

    public Object getSource()
    {
        return _source;
    }

    public Object getAlertObj()
    {
        // Looks up the pooled object for the instance name on each call, and creates it if the
        // pool does not yet hold it.
        return (ObjectPool.getInstance().getOrCreateObject(_instanceName));
    }

    public long getDateTime()
    {
        return _datetime;
    }

    public String getDescription()
    {
        String saveThis = null;

        // If resolving the message throws, the stack trace is printed and null is returned.
        try
        {
            saveThis = getAlertMessage(_description, _dynamicDataStrings);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return saveThis;
    }

    /*
     * Return the domain name of the alert
    */ 
    public String getDomainName()
    {
        return _domainName;
    }

    /*
     * return the event code of the alert
     */
    public long getEventCode()
    {
        return _eventCode;
    }

    /*
     * Return the facility name of the alert 
    */
   public String getFacilityName()
    {
        return _facilityName;
    }

    /*
     * returns a full description of the alert
    */
    
    
    public String getFullDescription()
    {
        String saveThis = null;

        try
        {
            saveThis = getAlertMessage(_fullDescription, _dynamicDataStrings);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return saveThis;
    }

    /**
     * The order is an explicit name first, then the alert scope's localized text, then the empty
     * string. Because equals compares this value, two system alerts with different reporting
     * scopes and no name set still count as equal when their scope texts and domain names match.
     */
    public String getOriginatingSystemName()
    {
        // See if the originating system is set
        // and use that string
        if (null != _originatingSystemName)
        {
            return _originatingSystemName;
        }

        // Otherwise use the scope's text
        if (null != _scope)
        {
            return _scope.getDisplayBuilder().getLocalizedText();
        }
        else
        {
            return "";
        }
    }

    /**
     * The domain name is one of the two values equals compares for system alerts from different
     * scopes.
     */
    public void setDomainName(String domainName)
    {
        _domainName = domainName;
    }

    /**
     * The event code is what equals compares for system alerts that share a reporting scope.
     */
    public void setEventCode(long eventCode)
    {
        _eventCode = eventCode;
    }

    public void setFacilityName(String facilityName)
    {
        _facilityName = facilityName;
    }

    public void setOriginatingSystemName(String originatingSystemName)
    {
        _originatingSystemName = originatingSystemName;
    }

    public boolean doAction(String action)
    {
        // Only FX_ALERT_DELETE is carried out, and only if the constructor allowed it; _source
        // must be the alert service, because it is cast to that type before the dismiss call with
        // false.
        if (_allowedActions.contains(action)
                && action.equals("FX_ALERT_DELETE"))
        {
            ((clariionAlertService)_source).dismissAlert(this, false);
            return true;
        }
        else
        {
            return false;
        }
    }

    public String getRecommendedAction()
    {
        String saveThis = null;
        try
        {
            saveThis = getAlertMessage(_recommendedAction, _dynamicDataStrings);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return saveThis;
    }

    public int compareTo(Object obj)
    {
        int compValue = 0;
        // null and objects that are not displayable compare as 0, the same result as an equal
        // alert.
        if ((null != obj) && (obj instanceof IFxDisplayable))
        {
            IFxDisplayable displayable = (IFxDisplayable)obj;
            compValue 
            = getDisplayBuilder()
            .compareTo(displayable.getDisplayBuilder());
        }
        return compValue;
    }

    /**
     * Level values reported by the array alert, matched in the constructor's switch.
     */
    public static final int SEVERITY_INFORMATIONAL = 0;

    public static final int SEVERITY_WARNING = 1;

    public static final int SEVERITY_ERROR = 2;

    public static final int SEVERITY_CRITICAL = 3;

    private JNfxResourceManager _messagesRscMgr = null;

    public String getKey()
    {

        String key;
        // Alerts without an instance name get the empty key and an error is logged, because
        // toString on the null name throws.
        try
        {
            key = _instanceName.toString();
        }
        catch (Exception e)
        {
            key = "";
            JNfxLog
                    .ERROR("Exception occurred: " + e.getMessage(),
                            "NaviFxAlert.getKey()");
        }

        return key;
    }

    public IFxScope getAlertScope()
    {
        // Rebuilds lazily: if no scope is set but setAlertScope(INaviObject) stored a key, the
        // reporting scope and mapped system scope are recreated; _scope then stays set, so later
        // calls return it directly.
        if ((null == _scope) && (null != _subsystemKey))
        {
            _reportingScope = NaviScope.getNaviScopeWithUniqueID(_subsystemKey);
            _scope = getSystemScope(_reportingScope);
        }
        return _scope;
    }

    /*
     * get the scope from system using the scopes service.
    */
    protected static IFxScope getSystemScope(NaviScope clusterScope)
    {
        // Only scopes that are hidden and not selectable are mapped; any other scope, or null, is
        // returned unchanged.
        if (null != clusterScope && clusterScope.isScopeHidden()
                && !clusterScope.isScopeSelectable())
        {
            IFxScopeService scopeSvc 
            = (IFxScopeService)FxServiceFactory
                .getService("ScopeService");

            if (null != scopeSvc)
            {
                // Searches for a scope whose children of the given type include the very same
                // object, compared with ==, and returns the first such parent. Example: a hidden
                // cluster scope C listed under visible scope S yields S.
                for (IFxScope tmpScope : scopeSvc.getAllScopes())
                {
                    // Only scopes that are not domain scopes and lack
                    // feature effect 4 can contain the hidden scope
                    if (!(tmpScope instanceof IFxDomainScope)
                            && !(FxGUIConstants.containsEffect(
                                4L,
                                tmpScope.getScopeFeatureMask())))
                    {
                        IFxScope[] scopesOfType 
                        = tmpScope.getScopesOfType("clariion");

                        if ((null != scopesOfType) && (scopesOfType.length > 0))
                        {
                            for (IFxScope scope : scopesOfType)
                            {
                                if (scope == clusterScope)
                                {
                                    return tmpScope;
                                }
                            }
                        }
                    }
                }
            }

            //
            //  Can't find the system scope, so simply return the scope
            //      that the alert was passed

            return clusterScope;
        }
        else
        {
            return clusterScope;
        }
    }

    public void setAlertScope(INaviObject naviObj)
    {
        // Keeps the key so getAlertScope can rebuild the scope later. The scope then passes
        // through setAlertScope(IFxScope), which keeps it and maps it through getSystemScope.
        _subsystemKey =
            NaviScope.scopeUniqueIDForObj(naviObj);

        setAlertScope((IFxScope)NaviScope
                .getNaviScopeWithUniqueID(_subsystemKey));
    }

    /**
     * With dynamic data, the resource string serves as a MessageFormat pattern filled from the
     * array; for example, a pattern containing {0} with data {"A"} puts A in place of {0}. Without
     * data the looked-up string is used as is. An empty result falls back to the key itself.
     */
    protected String getAlertMessage(String alertMessageKey,
            String[] dynamicData)
    {
        String key = alertMessageKey;
        String keyAsText = "";
        String returnVal;

        if (dynamicData != null)
        {
            String mdfString = _messagesRscMgr.getString(alertMessageKey);
            MessageFormat mdf = new MessageFormat(mdfString);
            returnVal = mdf.format(dynamicData);
        }
        else
        {
            returnVal = _messagesRscMgr.getString(key);
        }

        if (returnVal.length() > 0)
        {
            keyAsText = returnVal;
        }
        else
        {
            keyAsText = alertMessageKey;
        }
        return keyAsText;
    }

    public INaviInstanceName getInstanceName()
    {
        return _instanceName;
    }

    public NaviScope getReportingScope()
    {
        return _reportingScope;
    }

    /**
     * Sets only the reporting scope and leaves the alert scope unchanged, unlike setAlertScope.
     */
    public void setReportingScope(NaviScope scope)
    {
        _reportingScope = scope;
    }

    public void setAlertScope(IFxScope scope)
    {
        // A NaviScope is recorded as the reporting scope, and the framework receives its mapped
        // system scope; any other scope is passed through and leaves the reporting scope as it
        // was.
        if (scope instanceof NaviScope)
        {
            _reportingScope = (NaviScope)scope;
            super.setAlertScope(getSystemScope(_reportingScope));
        }
        else
        {
            super.setAlertScope(scope);
        }
    }

    /**
     * string to uniquely identify the object associated with this alert
     */
    private String _subsystemKey = null;

    private boolean _isDismissed;

    private boolean _isDismissable;

    /**
     * Set only by the default constructor; the copying constructor maps the level to _severity
     * instead.
     */
    private long _alertLevel;

    // strings used t produce the alertstring
    private String[] _dynamicDataStrings = null;

    private long _alertCategory;

    /**
     * The identity used by equals and getKey; null marks a system alert.
     */
    private INaviInstanceName _instanceName;

    /**
     * equals compares this by identity, so two alerts match on it only when they hold the same
     * scope object.
     */
    private NaviScope _reportingScope = null;
}
