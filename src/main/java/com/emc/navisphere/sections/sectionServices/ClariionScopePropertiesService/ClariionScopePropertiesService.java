/*
 * Adds extra properties to the scope of each storage subsystem as it is discovered, and keeps the
 * active URL current after a failover. At startup the service subscribes to "EV_Subsystem"
 * top-level objects and to cluster state changes. For each added subsystem it writes id, name,
 * model, software revision and active URL onto the subsystem's NaviScope. Merged child scopes also
 * get subtype, hardware type and merged revision. It then publishes two messages that carry the
 * cluster scope. On FAILOVER the inner listener rewrites SCOPE_URL and republishes the
 * scope-service message. shutDown undoes both subscriptions.
 */
package com.emc.navisphere.sections.sectionServices.ClariionScopePropertiesService;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDMStateChangeListener;
import com.emc.navisphere.clariionservices.naviLegacyService.NaviLegacySystemService;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.cimomManager.ICimomClusterStateChange;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.mergedScope.scope.IMergedChildScope;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.scopeservice.FxScope;

import java.net.URL;
import java.util.Map;

public class ClariionScopePropertiesService implements IClariionScopePropertiesService,
        INaviTopLevelObjectListener
{

    /**
     * Created in startup and cleared in shutDown. shutDown dereferences it without a null check,
     * so shutDown must only follow a startup.
     */
    private NaviDMStateChangeListener _dmListener = null;

    /**
     * Returns the same string that the message map uses as its CATEGORY, and the same string used
     * as the topic of the properties-loaded message.
     */
    public String getName()
    {
    	return SCOPE_PROPERTIES_SERVICE;
    }

    @SuppressWarnings( "unchecked" )
    public void startup(IFxServiceManager cr_ServiceManager, Map<String, String> cr_Parameters)
    {
        TopLevelObjectManager obj_mgr = TopLevelObjectManager.getInstance();
        if (obj_mgr != null)
        {
            // Only subsystem objects are subscribed for. If the manager instance is null, no add
            // notifications arrive and no scope properties are ever written.
            obj_mgr.addTopLevelObjectListener("EV_Subsystem", this);
        }
        // Wraps the inner listener so that cluster failovers reach stateChange.
        _dmListener = new NaviDMStateChangeListener(new CimomClusterStateChangeListener());
        _dmListener.registerStateChangeListener();
    }

    public void shutDown()
    {
        TopLevelObjectManager obj_mgr = TopLevelObjectManager.getInstance();
        if (null != obj_mgr)
        {
            // Removal is by listener reference, matching the registration made in startup.
            obj_mgr.removeTopLevelObjectListener(this);
        }

        _dmListener.deregisterStateChangeListener();
        _dmListener = null;
    }

    /**
     * 
     * Add additional properties to a merged scope based on properties from
     * NaviDir_HardwareObject.
     * This will query NaviDir_HardwareObject to get the systemType and hwType.
     * It will store these in the scope as new attributes:
     * SCOPE_SUBTYPE and HardwareType. It will also store the active
     * operating environment revision as the scope attribute MergedSWRevision.
     * 
     * @param cr_v NaviObject for a EV_Subsystem
     */
    @SuppressWarnings( "unchecked" )
    private void _putAdditionalMergedScopeProperties(INaviObject cr_v)
    {
        IFxClusterScope clusterScope = cr_v.getInstanceName().getCimomCluster();

        // Writes properties only when the cluster scope is both a merged child scope and an
        // FxScope. The FxScope check makes the later casts safe; for any other scope this method
        // does nothing.
        if (clusterScope != null
                && clusterScope instanceof IMergedChildScope
                && clusterScope instanceof FxScope)
        {

            // lookup NaviDir_HardwareObject to get the systemType and hwType
            NaviLegacySystemService sysService = (NaviLegacySystemService) FxServiceFactory
                    .getService("NaviLegacySystemService");
            // The hardware lookup needs the URL of the active member. Without an active member or
            // the legacy service, subtype and hardware type are skipped, but the merged revision
            // below is still written.
            if (sysService != null && clusterScope.getActiveClusterMember() != null)
            {
                INaviObject hwObject = sysService.getNaviDirHWObject(clusterScope
                        .getActiveClusterMember().getURL());
                if (hwObject != null)
                {
                    String systemType = hwObject
                            .getPropertyValueByName("systemType");

                    // A null or empty value is not written, so any earlier SCOPE_SUBTYPE on the
                    // scope stays as it was.
                    if (systemType != null && !systemType.isEmpty())
                    {
                        ((FxScope) clusterScope).putPropertyValue(
                                "SCOPE_SUBTYPE", systemType);
                    }

                    String hardwareType = hwObject
                            .getPropertyValueByName("hwType");
                    if (hardwareType != null && !hardwareType.isEmpty())
                    {
                        ((FxScope) clusterScope).putPropertyValue("HardwareType",
                                hardwareType);
                    }
                }
            }

            // for merged arrays also get the unified software version
            String unifiedRevision = OperatingEnvUtility.getActiveOperatingEnvRevision(cr_v);

            // The same rule applies here: an empty revision leaves any existing MergedSWRevision
            // untouched.
            if (unifiedRevision != null && !unifiedRevision.isEmpty())
            {
                ((FxScope) clusterScope).putPropertyValue(
                        "MergedSWRevision", unifiedRevision);
            }
        }
    }

    /**
     * 
     * Add additional properties to scope based on properties from the subsystem object and its software revision.
     * 
     * @param cr_topLevelNaviObject
     *            NaviObject for a EV_Subsystem
     */
    @SuppressWarnings( "unchecked" )
    private void _putAdditionalScopePropertyValues(INaviObject cr_topLevelNaviObject)
            throws Exception
    {
        // A one-element navigation stack that names the root section, stored only for supported
        // subsystems.
        Object[] rootElementNavStack = new Object[] { "SYSTEMDASHBOARD" };

        Object cluster = cr_topLevelNaviObject.getInstanceName().getCimomCluster();
        // If the cluster is not a NaviScope, nothing is stored and the method returns normally.
        if (cluster instanceof NaviScope)
        {
            NaviScope naviScope = (NaviScope) cluster;

            // Get the subsystem id, name and model
            String id = cr_topLevelNaviObject.getPropertyByName("Id").getDisplayBuilder()
                    .getLocalizedText();
            // The reads of id, name and model all happen before any write. Any exception here
            // propagates to notifyObjectAdded, so the scope receives none of these properties.
            String name = cr_topLevelNaviObject.getDisplayBuilder().getLocalizedText();
            String model = cr_topLevelNaviObject.getPropertyByName("ModelNumberAsString")
                    .getDisplayBuilder().getLocalizedText();
            // Stays null when there is no active member, and that null is stored as SCOPE_URL.
            URL activeUrl = null;

            if(naviScope.getActiveClusterMember() != null)
            {
                activeUrl = naviScope.getActiveClusterMember().getURL();
            }
                       
            naviScope.putPropertyValue("SCOPE_ID", id);
            naviScope.putPropertyValue("SCOPE_MODEL", model);
            naviScope.putPropertyValue("SCOPE_SW_REVISION",OperatingEnvUtility.getActiveOperatingEnvRevision(cr_topLevelNaviObject));
            naviScope.putPropertyValue("SCOPE_URL", activeUrl);           
            naviScope.putPropertyValue("SCOPE_NAME", name); 
            // The same model text is stored under both SCOPE_MODEL and DISPLAY_SCOPE_MODEL.
            naviScope.putPropertyValue("DISPLAY_SCOPE_MODEL", model);
            
            // Unsupported subsystems get no navigation stack and no properties button handler
           if (!(cr_topLevelNaviObject instanceof EVSubsystemService.UnsupportedSubsystem))
            {
                // Each notification stores a new action handler instance on the scope. The
                // constructor declares Exception, which is one reason this method throws.
                naviScope.putPropertyValue("SYSTEM_SECTION_NAVIGATION_STACK", rootElementNavStack);
                naviScope.putPropertyValue("SCOPE_PROPERTIES_BUTTON_ACTIONHANDLER",
                        new ClariionScopePropertiesButtonActionHandler());
            }

        }
    }

    /**
     * Gets the unified software revision associated with the cimom cluster
     * scope.
     * 
     * @param clusterScope cimom cluster scope to get software version for
     * @return software version
     */
    private String _getUnifiedRevision(IFxClusterScope clusterScope)
    {
        String retString = null;

        INaviValue naviValArr[];
        try
        {
            naviValArr = CIMAPI.getInstance().enumerateInstances("NaviDir_LocalSystemInfo", null,
                    clusterScope);
            if (naviValArr != null && naviValArr.length > 0)
            {
                INaviValue naviVal = naviValArr[0];

                INaviObject softwareVersionObject = naviVal.getAsObject();
                if (softwareVersionObject != null)
                {
                    retString = softwareVersionObject.getPropertyValueByName("softwareversion");
                }
            }
        }
        catch (NaviAPIException e)
        {
            FxCoreLogManager.getCoreLogger(this).exception(e);
        }

        return retString;
    }

    public void notifyObjectAdded(INaviObject cr_TopLevelNaviObject, String cl_ObjectType,
            IFxDomainScope cr_DomainScope)
    {
        // A compareTo result of zero means an exact match on "EV_Subsystem". Other object types
        // and a null object are ignored.
        if ((0 == cl_ObjectType.compareTo("EV_Subsystem")) && (null != cr_TopLevelNaviObject))
        {
            // Base properties are written first, then merged ones. An exception in either step
            // skips the rest, including both messages, and is logged at ERROR below.
            try
            {
                // store id, name, model, revision and URL on the subsystem's scope
                _putAdditionalScopePropertyValues(cr_TopLevelNaviObject);

                // if array is merged store unified sw revision and NaviDir_HardwareObject values
                _putAdditionalMergedScopeProperties(cr_TopLevelNaviObject);

                // If the message service is unavailable, no messages are published, but the
                // properties already written stay on the scope.
                IFxMessageService obj_MessageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
                if (null != obj_MessageService)
                {
                	// Publishes first on "ScopeService" with code 16, then
                	// CLARIION_SCOPE_PROPERTIES_LOADED on this service's topic. Both carry the
                	// cluster scope.
                	obj_MessageService.publishMessage(new FxMessage("ScopeService", 16L,cr_TopLevelNaviObject.getInstanceName().getCimomCluster()));                  
                	obj_MessageService.publishMessage(new FxMessage(IClariionScopePropertiesService.SCOPE_PROPERTIES_SERVICE, 
                			ClariionScopePropertiesMessageMap.CLARIION_SCOPE_PROPERTIES_LOADED,cr_TopLevelNaviObject.getInstanceName().getCimomCluster()));                  
                }
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(this).log(
                        FxCoreLevel.ERROR,
                        "Exception while Adding Additional properties to NaviScope object in "
                                + IClariionScopePropertiesService.SCOPE_PROPERTIES_SERVICE, e);
            }
        }
    }

    /**
     * Removals leave every property written on add in place on the scope.
     */
    public void notifyObjectRemoved(INaviObject objs, String objectType, IFxDomainScope domainScope)
    {
        // We do nothing here
    }

    /**
     * An inner, non-static class, so each listener belongs to the service instance that created it
     * in startup.
     */
    private class CimomClusterStateChangeListener implements ICimomClusterStateChange
    {
        public void stateChange(ICimomCluster clust, IFxClusterScope.ClusterState newState)
        {            
            // Only FAILOVER on a NaviScope is handled. Every other state, and any other cluster
            // type, is ignored.
            if (newState == IFxClusterScope.ClusterState.FAILOVER && clust instanceof NaviScope)
            {
                // After failover point SCOPE_URL to the new active cluster member
                NaviScope naviScope = (NaviScope) clust;
                   // If no member is active after the failover, SCOPE_URL is set to null.
                   URL activeUrl = null;

                    if(naviScope.getActiveClusterMember() != null)
                    {
                        activeUrl = naviScope.getActiveClusterMember().getURL();
                    }     
                    naviScope.putPropertyValue("SCOPE_URL", activeUrl);
                            
                IFxMessageService obj_MessageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
                if (null != obj_MessageService)
                {
                	// Sends only the "ScopeService" code-16 message that notifyObjectAdded also
                	// sends; the properties-loaded message is not repeated here.
                	obj_MessageService.publishMessage(new FxMessage("ScopeService", 16L,naviScope));                  
                }
            }
        }
    }
}
