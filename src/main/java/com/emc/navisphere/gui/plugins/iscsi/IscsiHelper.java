/*
 * Static helpers for the iSCSI management screens. They query a storage subsystem object through
 * the management API to check features (ping, MTU, flex ports, iSCSI, mirror packages), read the
 * array name, poll the array, collect unique initiator WWNs, list and look up user accounts, and
 * pick port icons. No state is carried between calls. Most failures are logged and turned into a
 * false, null or empty result rather than thrown. Some methods feed others: getUserAccounts
 * supplies the Vector that findUserAcct scans, and getAssociatedFlexPortObject and
 * isPortForMirrorView supply the inputs to getPortIcon.
 */
package com.emc.navisphere.gui.plugins.iscsi;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_UserAccount;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_Diagnostic;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_Feature;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_FeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;

/**
 * Utility functions that don't depend on any state/data.
 */
public abstract class IscsiHelper {

    private static SubsystemFeatureCacheManager _subSystemMgr = null;
    
    // Non-alphanumeric chars allowed in user names. Please update the regex
    // to match if this string changes.
    public static String VALID_ISCSI_NAME_CHARS = "`@_-+[]\\:,./"; 
    /**
     * The character class allows letters, digits and the same punctuation as
     * VALID_ISCSI_NAME_CHARS, with regex metacharacters escaped. The trailing + needs at least one
     * character, so an empty name never matches.
     */
    private static Pattern _userNamePattern = Pattern.compile("[a-zA-Z0-9`@\\_\\-\\+\\[\\]\\\\:,\\./]+");
    /**
     * @return true if subsystem supports ICMP Ping
     */
    public static boolean isPingEnabled(INaviObject subsystem) {
        // Starts false and is only set true once a ping capability is found, so every failure path
        // below reports ping as unsupported.
        boolean bPingEnabled = false;
        // When the CIM server passes this capability check, ping support is read from the network
        // feature's diagnostic object; otherwise the else branch asks the connection feature
        // directly.
        if (JNfxVersionManager.getInstance().doesCimomSupport(subsystem, 11))
        {
            INaviObject feature = NetUtil.getNaviNetworkFeature(subsystem);
            if (feature == null) {
                JNfxLog.ERROR("Could not get NaviNetwork_Feature",
                              "IscsiHelper.isPingEnabled()");
                return false;
            }
            JNaviNetwork_Feature features = JNaviNetwork_FeatureFactory.Create(feature);
            String[] diagnosticPropertyNames = new String[1];
            diagnosticPropertyNames[0] = "SupportedDiagnosticTypes";
            JNaviNetwork_Diagnostic[] diagnosticList = features.NaviNetwork_FeatureHas_Diagnostic((String[])null);
            // A null or empty diagnostic list leaves the result false, and only the first
            // diagnostic object is inspected.
            if (diagnosticList != null && diagnosticList.length != 0) {
                JNaviNetwork_Diagnostic diagnosticObj = diagnosticList[0];
                try {
                    int supportedDiagnosticTypes[] = diagnosticObj.SupportedDiagnosticTypes();
                    if (supportedDiagnosticTypes != null) {
                        // The loop stops at the first code equal to 1. For example, {2, 1, 3} sets
                        // the result true at index 1, while {2, 3} leaves it false.
                        for (int i = 0; i < supportedDiagnosticTypes.length; i++) {
                            // type 1 is the ping diagnostic
                            if (supportedDiagnosticTypes[i] == 1) {
                                bPingEnabled = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    bPingEnabled = false;
                    JNfxLog.ERROR(
                            "Could not get ping diagnostic: " + e,
                            "IscsiHelper.isPingEnabled()");
                }
            }
        }
        else {
            JNaviConnection_Feature feature = SubsystemInfo.getConnectionFeature(subsystem);
            if (null != feature) {
                try {
                    // If this query throws, the exception is logged and the result stays false.
                    bPingEnabled = feature.pingIsEnabled();
                } catch (Exception e) {
                    JNfxLog.ERROR(e.toString(),"NetworkHelper::isPingEnabled()");
                }
            }
        }
        return bPingEnabled;
    }

    /**
     * @return true if subsystem supports MTU
     */
    public static boolean isMTUSupported(INaviObject subsystem) {
        // Support comes only from the CIM server capability check; no port or subsystem property
        // is read.
        return JNfxVersionManager.getInstance().doesCimomSupport(subsystem, 6);
    }

    /**
     * @param subsystem of an iSCSI device
     * @return friendly name for subsystem
     */
    public static String getArrayName(INaviObject subsystem) {
        String arrayName = null;
        // The argument may be a sub-object, so it is first resolved to its owning subsystem
        // object. If that can't be found, the result is null rather than an empty name.
        INaviObject subsystemObj = SubsystemInfo.getSubsystemObj(subsystem);
        if (subsystemObj != null) {
            arrayName = subsystemObj.getPropertyValueByName("Name");
        }
        return arrayName;
    }

    /**
     * Poll the subsystem and wait for it to complete
     * @param subsystem a sub-object (hw or sw) reference
     */
    public static void pollAndWait(INaviObject subsystem) {
        // Resolving first lets callers pass any hardware or software sub-object. If resolution
        // fails, nothing is polled. Poll exceptions are logged and swallowed, so the caller can't
        // tell a failed poll from a finished one.
        INaviObject subsystemObj = SubsystemInfo.getSubsystemObj(subsystem);
        if (subsystemObj != null) {
            try {
                SubsystemInfo.pollSubsystem(subsystemObj);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception thrown: " + e.toString(),
                "IscsiHelper.pollAndWait()");
            }
        }
    }
    
    
    /**
     * @return String list storage system's initiators
     */
    public static String [] getInitiators( INaviObject subsystem )
    {
        
        INaviObject                naviObject = null;
        
        INaviObject subsysObj = SubsystemInfo.getSubsystemObj(subsystem);
        // An unresolved subsystem returns null, but a failed feature lookup below returns an empty
        // array, so callers must handle both.
        if (subsysObj == null) {
            return null;
        }
        
        String sMethod = "GetFeatureByID";
        Param inParam = new Param("featureID",2);
        ParamArrayList outParams = new ParamArrayList(); // all by-reference
        Param retParams[] = new Param[1];
        retParams[0] = inParam;
        // Calls the subsystem's GetFeatureByID method with the single input parameter featureID=2
        // wrapped in retParams. outParams receives any by-reference outputs.
        INaviValue retValue = subsysObj.executeMethod(sMethod,retParams,outParams);

        try {
            naviObject = retValue.getAsObject();
        } catch (NaviAPIException e) {
            JNfxLog.ERROR(e.toString(),"UserAcctHelper::getInitiators()");
            return new String[0];
        }
        
        // Retrieve all TMEs associated with the DMFeature object
        String   sMethodNameTMEs = "EV_HasAllTMEs";
        String   sObjectListTMEs = "EV_TargetMapEntry"; 
        String[] serverLunPropertyNames = 
            new String[] { "SPPortID",
                           "IsLoggedIn",
                           "IsDefined",
                           "ObjectType"
          };

        // The four listed properties are fetched with each target map entry of the feature
        // returned above.
        INaviValue[] TMEValues = 
             naviObject.associators(sMethodNameTMEs,
                                    sObjectListTMEs, serverLunPropertyNames);
        INaviObject[] TMEs = CIMAPI.NaviValuesToNaviObjects(TMEValues);

        ArrayList initiatorWWNArray = new ArrayList();
        
        // For each entry, the WWN of its first associated host initiator port is read. If that
        // lookup throws, the error is logged and only that entry is skipped, so the rest of the
        // list is still built.
        for( int iTME = 0; iTME != TMEs.length; iTME++ )
        {
            // Get the HostInitiatorPorts associated with the tme
            INaviValue [] infoArray = TMEs[iTME].associators(
                    "EV_HasHostInitiatorPort",
                    "EV_HBAPort",
                    new String [] {"WWN"});

            // get the associated Host Initiator objects
            INaviObject[] HIPs = CIMAPI.NaviValuesToNaviObjects(infoArray);

            try{
                String str = HIPs[0].getPropertyByName("WWN").getValue().getAsString();
                // Duplicates are dropped while first-seen order is kept; for example, WWNs A, B, A
                // give {A, B}. The isEmpty branch behaves the same as the contains check on an
                // empty list.
                if( initiatorWWNArray.isEmpty() )
                {
                    initiatorWWNArray.add(str);
                }
                else if( false == initiatorWWNArray.contains(str))
                {
                    initiatorWWNArray.add(str);
                }
            }catch (Exception e){
                JNfxLog.ERROR(e.toString(),"UserAcctHelper::getInitiators()");
            }
            
            
        }
        // Because the array already has the list's size, toArray fills it in place instead of
        // allocating another.
        String[] returnValue = new String [initiatorWWNArray.size()];
        returnValue = (String[])initiatorWWNArray.toArray(returnValue);
        return returnValue;
    }
    
    public static boolean isValidUserName(String userName)
    {
        // matches() needs the whole string to fit the pattern, so a single disallowed character
        // such as a space rejects the name. Callers must pass a non-null name, since
        // Pattern.matcher throws NullPointerException on null.
        if (_userNamePattern.matcher(userName).matches())
            return true;        
        return false;
        
    }

    
    public static Vector getUserAccounts(INaviObject subsystem)
    {
        // Every return path hands back this Vector, so callers get an empty Vector, not null, when
        // no connection feature or no accounts exist.
        Vector vAccounts = new Vector();
        JNaviConnection_UserAccount[] accounts = null;
        JNaviConnection_Feature feature = 
                SubsystemInfo.getConnectionFeature(subsystem);
        if( feature == null )
        {
            return vAccounts;
        }

        accounts = feature.NaviConnection_FeatureHasUserAccount((String[] )null);
        if( accounts == null || accounts.length == 0 )
        {
            return vAccounts;
        } 
        
        
        // Accounts are copied in array order; findUserAcct later scans them in this same order.
        for( int i = 0; i < accounts.length; i ++ )
        {
            vAccounts.add(accounts[i]);
        }
        return vAccounts;
        
    }

    /**
     * findUserAcct
     * 
     * Returns user account specified by given parameters (if it can be found).
     * 
     * @param vector of JNaviConnection_UserAccount objects
     * @return JNaviConnection_UserAccount corresponding to the given parameters.
     */
    public static JNaviConnection_UserAccount findUserAcct( Vector vAccounts, String sIGroupName, String sUserName )
    {
        if (vAccounts == null) {
            return null;
        }
        // Linear scan that returns the first account whose initiator name and user name both match
        // exactly (case-sensitive equals). A null Vector or no match gives null.
        for (Iterator iVA = vAccounts.iterator(); iVA.hasNext(); )
        {
            JNaviConnection_UserAccount userAcct = (JNaviConnection_UserAccount) iVA.next();
            try
            {
                if( userAcct.initiatorName().equals(sIGroupName) 
                        && userAcct.userName().equals(sUserName))
                {
                    return userAcct;
                }
            }
            catch (Exception e)
            {
                // An exception while reading any account ends the search with null, even if a
                // later account would have matched.
                JNfxLog.ERROR(e.toString(),"UserMgmtPanel::_findUserAcct");
                return null;
            }

        }
        return null;

    }  
    
    public static boolean isFlexPortSupported(INaviObject subsystem)
    {
        // Only expandable subsystems whose CIM server is at least version 6.28.0 can report flex
        // port hardware; every other subsystem gives false.
        if (!subsystem.classIsA("EV_ExpandableSubsystem"))
        {
            return false;
        }
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(subsystem,
            "6.28.0"))
        {
            JEV_ExpandableSubsystem expSubsystem = 
                JEV_ExpandableSubsystemFactory.Create(subsystem);
            if (expSubsystem != null){
                try
                {
                    String propertiesToFetch[] = new String[1];
                    propertiesToFetch[0] = 
                        "IsFlexPortHardwareSupported";
                    
                    // Only this one property is refreshed, so the getter below reads a freshly
                    // fetched value. An exception from either call is logged and gives false.
                    expSubsystem.refreshProperties(propertiesToFetch);
                    
                    boolean flexSupported = expSubsystem.IsFlexPortHardwareSupported();
                    if (flexSupported)
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }

                }
                catch (Exception e)
                {
                    JNfxLog.ERROR(e.toString(), 
                        "IscsiHelper::isFlexPortSupported");
                    return false;
                }
            }
        }
        
        return false;
    }
    
    public static boolean isPortForMirrorView(INaviObject port)
    {
        boolean isMirrorView = false;
        try
        {
            // port usage 1 marks a MirrorView port
            if(port.getPropertyByName("PortUsage")
                .getValue().getAsUInt() == 1L)
            {
                isMirrorView = true;
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(e.toString(), 
                "IscsiHelper::isPortForMirrorView");
            isMirrorView = false;
        }

        return isMirrorView;
    }
    
    /**
     * The only property requested is PortUsage, which is exactly what isPortForMirrorView reads,
     * so the returned object can be passed straight to it.
     */
    public static INaviObject getAssociatedFlexPortObject(INaviObject port)
    {
        INaviObject flexPort = null;
        
        String [] flexPortPropertyList = new String[1];
        flexPortPropertyList[0] = "PortUsage";
        
        // A null port, or a port with no associated flex port, gives null. When there are several,
        // only the first is returned.
        if( null != port)
        {
            INaviValue [] values = port.associators(
                "EV_HasFlexPort",
                "EV_FlexPort",                                                                        
                flexPortPropertyList);

            INaviObject[] flexPorts = CIMAPI.NaviValuesToNaviObjects(values);
            
            if(null != flexPorts && 0 != flexPorts.length)
            {
                flexPort = flexPorts[0];
            }
        }
        return flexPort;
    }
    
    public static ImageIcon getPortIcon(
        INaviObject flexPort, boolean isMirrorViewPort, boolean enabled)
    {
        JNfxResourceManager rsMgr = new JNfxResourceManager("Framework");
       ImageIcon icon = null;
       // A port without a flex port always gets the SP port icon. For flex ports, mirror ports get
       // the mirror icon and other ports get the front-end icon. The enabled flag matters only for
       // mirror ports: for example, a flex port with isMirrorViewPort true and enabled false gets
       // JNFX_ICON_GRAYEDOUT_MVPORT.
       if( flexPort != null)
       {
            if(isMirrorViewPort)
            {
                if(enabled)
                    icon = rsMgr.getIcon("JNFX_ICON_MVPORT");
                else
                    icon = rsMgr.getIcon("JNFX_ICON_GRAYEDOUT_MVPORT");
            }
            else
            {
                icon = rsMgr.getIcon("JNFX_ICON_FRONTENDPORT");
            }
       }
       else
       {
           icon = rsMgr.getIcon("JNFX_ICON_SPPORT");
       }
       return icon;
    }
   
    public static boolean hasAtleastOneMirrorPackage(INaviObject subsystem)
    {
        INaviObject syncFeature = null;
        INaviObject pmFeature = null;

        try
        {
            // Having either the sync feature or the PM feature is enough to return true. A null
            // manager, an exception, or neither feature present gives false.
            SubsystemFeatureCacheManager subsysFeatureMgr = SubsystemFeatureCacheManager
                .getInstance();
            if (subsysFeatureMgr != null)
            {
                syncFeature = subsysFeatureMgr
                    .getSubsystemFeatureByName(subsystem,
                        "Navi_SyncFeature");
                pmFeature = subsysFeatureMgr.getSubsystemFeatureByName(
                    subsystem, "Navi_PMFeature");
            }
            if (null != syncFeature || null != pmFeature)
            {
                return true;
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(e.toString(), "IscsiHelper::hasAtleastOneMirrorPackage");
        }

        return false; 
    }
    
    public static boolean isISCSISupported(INaviObject subsystem)
    {
        boolean iscsiPreferred = false;
        JNfxVersionManager versionMgr = JNfxVersionManager.getInstance();
        // The result simply mirrors the CIM server capability check with code 0; no iSCSI port or
        // feature object is queried.
        if(versionMgr.doesCimomSupport(subsystem, 0))
        {
            iscsiPreferred = true;
        }
        return iscsiPreferred;
    }
}
