package com.emc.navisphere.commapi.util;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.displaybuilders.IFxObjectDisplayBuilder;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.domainManager.NaviDomain;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.services.domainservice.FxClusterScope;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.InetAddress;
import java.net.URL;
import java.text.MessageFormat;
import java.util.StringTokenizer;

import javax.swing.Icon;

/**
 * <h1>Scope</h1>
 */
public class NaviScope
        extends FxClusterScope<INaviObject>
{
    // ==========
    // Attributes
    // ==========
    /**
     * Logger for this class
     */
    private IFxCoreLogger _logger =
            FxCoreLogManager.getCoreLogger(this.getClass().getName());

    // ============
    // Constructors
    // ============

    /**
     * Constructor
     */
    public NaviScope(IFxDisplayBuilder scopeDisplayBuilder)
            throws Exception
    {
        super(scopeDisplayBuilder);
        // Selectability starts out matching the login state. setLoggedIn keeps the two in step
        // afterwards.
        setScopeSelectable(isLoggedIn());
        
        // add presentation keys attributes
        FxResourceBundle bundle =
            FxResourceBundle.getBundle("com.emc.navisphere.sections.sectionServices.resources.clariionScopeProperties"); 
        
        // SCOPE_TYPE, DISPLAY_SCOPE_TYPE and PLUGIN_NAME are only set by this constructor, not by
        // the one taking an INaviObject.
        if(bundle != null) {
          putPropertyValue("SCOPE_TYPE",bundle.getString("CLARIION_STRING"));
          putPropertyValue("DISPLAY_SCOPE_TYPE",bundle.getString("CLARIION_STRING_LOCALIZED"));
        }
        
        /* set the name of the plug-in depending on whether the NSToptions
         * service is available */
        if (null == FxServiceFactory.getService("NSToptions"))
        {
          // The plug-in name is fixed by whether NSToptions is registered at construction time.
          // Registering it later does not change it.
          putPropertyValue("PLUGIN_NAME", "NaviLayout");
        }
        else
        {
          putPropertyValue("PLUGIN_NAME", "NSTLoggedInService");
        }
        
    }

    public NaviScope(INaviObject naviObj)
            throws Exception
    {
        super(naviObj, naviObj.getDisplayBuilder());
        setScopeSelectable(isLoggedIn());
    }

    // =======
    // Methods
    // =======

    //======================
    // from IFxClusterObject
    //======================
    public void setBaseObject(INaviObject obj)
    {
        super.setBaseObject(obj);
    }

    
    //======================
    // from IFxScopeElement
    //======================
    /**
     * Get the unique identifier for this scope
     * 
     * @return Unique ID for this scope as a string
     */
    public String getScopeUniqueID()
    {
        // An ID set on the superclass takes precedence. Only when it is null is one derived from
        // the base object.
        String id = super.getScopeUniqueID();
        if (id == null)
        {
            id = scopeUniqueIDForObj(getBaseObject());
        }
        return id;
    }
    
    public IFxDisplayBuilder getDisplayBuilder() {
        // Result of this method
        Object db = null;
       
        if (getBaseObject() != null
             && getBaseObject() instanceof IFxDisplayable) {
            // In this class getActiveClusterMember always returns null, so the custom builder is
            // only built when a subclass returns a member. Otherwise the superclass builder is
            // used.
            IFxClusterMember cm = getActiveClusterMember();
            if (cm != null) { // pick the active member
                URL url = cm.getURL();
                if (url != null) 
                    {
                    // Resolving the host can do a DNS lookup and block. An unresolvable host
                    // yields an empty IP string, not an error.
                    String ipAddr = _getIPAddress(url.toString());
                    INaviObject naviBaseObj = getBaseObject();
                    if (naviBaseObj != null) {
                        // When constructing FxDefaultDisplayBuilder we need the locale text,
                        // tooltip and the icon
                        String localeText = null;
                        String toolTipText = null;
                        String domainNameStr = null;
                        String serialNumStr = null;
                        Icon icon = null;
                        
                        // Get the domain name
                        IFxDomainService domainService = 
                            (IFxDomainService) FxServiceFactory.getService("DomainService");
                        if (domainService != null) {

                            IFxDomainScope domainScope = domainService.getDomainforScope(this);
                            if (domainScope != null) {
                                IFxDisplayBuilder domainDisplayBldr = domainScope.getDisplayBuilder();
                                if (domainDisplayBldr != null) {
                                    domainNameStr = domainDisplayBldr.getLocalizedText();
                                }
                            }
                        }
                        // Build the localized text and tooltip text from the subsystem object
                        IFxDisplayBuilder naviBaseDb = naviBaseObj.getDisplayBuilder();
                        if (naviBaseDb != null) {
                        	// If either property lookup fails, the values not yet read stay null.
                        	// With no Name, the tooltip then starts with "null".
                        	String cwh = null;
                        	try
                        	{
                        		cwh = naviBaseObj.getPropertyByName("Name").getValue().getAsString();
                        		serialNumStr = naviBaseObj.getPropertyByName("ModelNumberAsString").getValue().getAsString();
                        	}
                        	catch (Exception e)
                        	{
                        		_logger.exception(e);
                        	}
                        	
                            // MessageFormat throws on a null or malformed pattern, and nothing
                            // here catches it, so the base object's tooltip must be a valid
                            // pattern such as "{0} {1} {2}".
                            String format = naviBaseDb.getToolTip();
                            MessageFormat formatter = new MessageFormat(format);
                            // Pattern slots are {0} domain name, {1} IP address and {2} the
                            // ModelNumberAsString value. A null argument is printed as the text
                            // "null".
                            Object[] args = {domainNameStr, ipAddr, serialNumStr};
                           
            				StringBuffer sb = null;
                			sb = new StringBuffer();
            				// the object name is used as the prefix
            				sb.append(cwh);
            				sb.append(formatter.format(args));

            				toolTipText = sb.toString();
                    		
            				localeText = naviBaseDb.getLocalizedText();
                            icon = naviBaseDb.getIcon();
                        }
                        // And, finally, construct the display builder
                        db = new FxDefaultDisplayBuilder(localeText, icon, toolTipText);
                    }
                }
            }
        }

        if (db == null) {
            db = super.getDisplayBuilder();
        }
        return (IFxDisplayBuilder) db;
    }
    
    private String _getIPAddress(String url) {
        String ipAddress = "";
        try {
            StringTokenizer tok = new StringTokenizer(url, " ");
            String ipURL = "";
            if (tok.hasMoreTokens()) {
                ipURL = tok.nextToken();
            }
            URL  ipURL1 = new URL(ipURL);
            InetAddress ip = InetAddress.getByName(ipURL1.getHost());
            ipAddress = ip.getHostAddress();
        } catch (Exception e) { }
        return ipAddress;
    }

    /**
     * Two scopes are equal when their unique IDs are equal
     */
    public boolean equals(Object obj)
    {
        boolean isEqual = false;
        if (obj instanceof NaviScope)
        {
            // The reference comparison first makes two scopes with null IDs equal. The equals call
            // then covers distinct but equal ID strings.
            isEqual = getScopeUniqueID() == ((NaviScope) obj).getScopeUniqueID()
                    || (getScopeUniqueID() != null
                        && getScopeUniqueID().equals(((NaviScope) obj).getScopeUniqueID()));
        }
        return isEqual;
    }

    public int hashCode()
    {
        int factor = 9;
        int hash;
        // The hash is nine times the unique ID's hash. Without a unique ID it is zero, matching
        // equals, which treats two scopes with null IDs as equal.
        String id = getScopeUniqueID();
        if (id != null)
        {
            hash = factor * id.hashCode();
        }
        else
        {
            hash = 0;
        }
        return hash;
    }

    //================
    // from IFxScope
    //================
    @Override
    public boolean login(IFxCredential cred)
    {
        // Login through this scope always reports failure.
        return false;
    }

    @Override
    public boolean logout()
    {
        //Unregister NaviSimulationService
        IFxService  naviSimulationService = FxServiceFactory.getInstance().getService("NaviSimulationService");
        // The simulation service is shut down before it is removed from the factory. Logout
        // succeeds whether or not it was registered.
        if(naviSimulationService != null)
        {
          naviSimulationService.shutDown();
          FxServiceFactory.getInstance().removeService("NaviSimulationService");
        }
        
        return true;
    }

    /**
     * Removal requests are always refused.
     */
    public boolean requestRemovalofScope() {
        // Nothing to do . Say NO
        return false;
    }
    
    //===========
    // PROPERTIES
    //===========
    
    /**
     * Returns the named property of the base object if it provides one,
     * otherwise the property stored on this scope.
     * 
     * @return Object the property value
     */
    public Object getPropertyValue(String name)
    {
        Object property = null;

        // Do they want a property of the base object?
        INaviObject naviObj = getBaseObject();
        // A property from the base object shadows one stored on this scope, including SCOPE_TYPE
        // and PLUGIN_NAME set in the constructor.
        if (naviObj instanceof IFxObjectDisplayBuilder)
        {
            property = ((IFxObjectDisplayBuilder) naviObj).getProperty(name);
        }

        if (property == null)
        {
            property = super.getPropertyValue(name);
        }

        return property;
    }


    //===================
    // CLIENT INTERFACES
    //===================
    
    /**
     * Utility used to get the currently selected subsystem object.
     * @return INaviObject the subsystem object
     */
    public static INaviObject getSelectedSubsystemScope ()
    {
        INaviObject returnScope = null;
        
        IFxScope selectedScope = ScopeUtility.getCurrentBlockScope();
        // Returns null when there is no current block scope or it is not a NaviDomainMember.
        if (selectedScope != null && selectedScope instanceof NaviDomainMember)
        {
            returnScope = ((NaviDomainMember)selectedScope).getSubSystemObject();
        }
        
        return returnScope;
    }

    public static String scopeUniqueIDForObj(Object obj)
    {
        String id = null;

        // NaviDomain is tested before INaviObject so a domain is keyed by toString. Any other
        // object, including null, gets a null ID.
        if (obj instanceof NaviDomain)
        {
            id = obj.toString();
        }
        else if (obj instanceof INaviObject)
        {
            id = ((INaviObject)obj).getInstanceName().toString();
        }
        
        return id;
    }
    
    /**
     * Utility for getting the NaviScope with a given unique ID
     * @param scopeUniqueID String
     * @return NaviScope
     */
    public static NaviScope getNaviScopeWithUniqueID(String scopeUniqueID)
    {
        NaviScope scope = null;
        IFxScopeService scopeService =
                (IFxScopeService) FxServiceFactory.getService("ScopeService");
        if (scopeService != null)
        {
            IFxScope fxScope = scopeService.getScopeWithUniqueID(scopeUniqueID);
            // Returns null when the scope service is missing or the scope found is of another
            // type.
            if (fxScope != null && fxScope instanceof NaviScope)
            {
                scope = (NaviScope) fxScope;
            }
        }

        return scope;
    }

    public void setLoggedIn(boolean isLoggedIn) {
        // Apply the standard login behavior then also set the selectability of the scope
        super.setLoggedIn(isLoggedIn);
        setScopeSelectable(isLoggedIn);    
    }

    public IFxClusterScope.ClusterState getClusterState() {
        // Callers must handle null for the cluster state, members and active member.
        return null;
    }

    public IFxClusterMember[] getAllClusterMembers() {
        // Return nothing
        return null;
    }

    public IFxClusterMember getActiveClusterMember() {
        // Return nothing
        return null;
    }

}
// End class
