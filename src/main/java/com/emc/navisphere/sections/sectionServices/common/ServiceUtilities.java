/*
 * Stateless static helpers that answer questions about a storage subsystem. They fetch its NDU
 * feature from the feature cache, collect its servers that pass wizard validation, and test thin
 * and pool-provisioning support. Thin support needs the feature to be both supported and enabled.
 * Pool provisioning needs the thin feature and a CIMOM at version 6.30.0 or later. Failures are
 * logged and reported as null or false rather than thrown.
 */
package com.emc.navisphere.sections.sectionServices.common;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.systemObjService.EVServerService;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;

import java.util.ArrayList;
import java.util.List;

public class ServiceUtilities
{

    /**
     * Find the NDUFeature property on the cr_TopLevelNaviObject
     * 
     * @param cr_TopLevelNaviObject
     *            array with NDU Feature property
     * @return null if not found, else NDUFeature
     */
    public static INaviObject getNDUFeature(INaviObject cr_TopLevelNaviObject)
    {
        // A null subsystem returns null without touching the feature cache.
        INaviObject NDUFeatureObject = null;
        if (cr_TopLevelNaviObject != null)
        {
            SubsystemFeatureCacheManager featureCacheManager = SubsystemFeatureCacheManager
                    .getInstance();
            // Looks up the feature by the name "EV_NDUFeature" for this subsystem.
            NDUFeatureObject = featureCacheManager.getSubsystemFeatureByName(cr_TopLevelNaviObject,
                    "EV_NDUFeature");
        }

        return NDUFeatureObject;
    }

    /**
     * Gets the server objects from the cr_TopLevelNaviObject
     * 
     * @param cr_TopLevelNaviObject
     *            CLARiiON subsystem
     * @return an array of the valid server objects for the CLARiiON, or null if there are none
     */
    public static INaviObject[] getServerObjects(INaviObject cr_TopLevelNaviObject)
    {
        INaviObject serverObject = null;
        INaviObject serverObjectArray[] = null;

        // Collects only the servers that pass validation.
        List<INaviObject> supportedServerObjList = new ArrayList<INaviObject>();

        // The subsystem must be non-null: it is dereferenced here, before the try block.
        ICimomCluster cluster = cr_TopLevelNaviObject.getInstanceName().getCimomCluster();
        try
        {
            // Any exception from the service lookup, the server query or validation is logged at
            // ERROR, and the servers accepted so far are still returned.
            EVServerService serverService = (EVServerService) FxServiceFactory
                    .getService("ServerService");
            INaviObject[] serverObjects = serverService.getServers(cluster);

            if (serverObjects != null && serverObjects.length > 0)
            {
                for (int i = 0; i < serverObjects.length; i++)
                {
                    // validateServer returns null for a rejected server. For example, three
                    // servers with one rejected give a two-element array.
                    JEV_Server varserverObject = WizardUtilities.validateServer(serverObjects[i]);
                    if (varserverObject != null)
                    {
                        serverObject = varserverObject.getNaviObject();
                        supportedServerObjList.add(serverObject);
                    }
                }
            }
        }
        catch (Exception e)
        {
            FxCoreLogManager
                    .getCoreLogger("ServiceUtilities")
                    .log(FxCoreLevel.ERROR, "ServiceUtilities class - getServerObject: ", e);
        }

        // An empty list becomes null rather than an empty array, so callers must test for null.
        if (supportedServerObjList != null && supportedServerObjList.size() > 0)
        {
            serverObjectArray = new INaviObject[supportedServerObjList.size()];
            supportedServerObjList.toArray(serverObjectArray);
        }
        return serverObjectArray;

    }

    /**
     * Returns true if this subsystem supports thin feature
     * 
     * @param subsystem
     * 
     * @return true if this subsystem supports thin
     */
    public static boolean isThinSupported(JEV_SPSubsystem subsystem)
    {
        JNaviProvision_ThinFeature thinFeature = null;
        boolean retStatus = false;      
        if (subsystem != null)
        {
            thinFeature = subsystem.getThinFeature();
            if (thinFeature != null)
            {
                try
                {
                    // Both checks must be true. An exception counts as unsupported and is logged
                    // at ERROR.
                    retStatus = thinFeature.IsSupported() && thinFeature.IsEnabled();
                }
                catch (Exception e)
                {
                    retStatus = false;
                    FxCoreLogManager.getCoreLogger("ServiceUtilities").log(FxCoreLevel.ERROR,
                            "ServiceUtilities class - isThinSupported: " + e);
                }
            }

        }
        else
        {
            // A null subsystem is logged only at DEBUG and gives false.
            FxCoreLogManager.getCoreLogger("ServiceUtilities").log(FxCoreLevel.DEBUG,
                    "ServiceUtilities class - isThinSupported: Subsystem is null");
        }

        return retStatus;
    }
    
    /**
     * Returns true if this subsystem supports provisioning pools
     * 
     * @param subsystem
     * 
     * @return true if this subsystem supports provisioning pools
     */
    public static boolean isPoolProvisioningSupported(JEV_SPSubsystem subsystem)
    {
        JNaviProvision_ThinFeature thinFeature = null;
        boolean retStatus = false;  
        if (subsystem != null)
        {
            thinFeature = subsystem.getThinFeature();
            JNfxVersionManager instance = JNfxVersionManager.getInstance();
            // Only the presence of the thin feature and the CIMOM version decide the result;
            // IsSupported and IsEnabled are not consulted. With the feature present, a 6.30.0
            // CIMOM gives true and an older one gives false.
            if (thinFeature != null && instance.IsCimomAtLeastVersion(subsystem
                    .getNaviObject(), "6.30.0"))
            {
                try
                {
                    retStatus = true;
                }
                catch (Exception e)
                {
                    retStatus = false;
                    FxCoreLogManager.getCoreLogger("ServiceUtilities").log(FxCoreLevel.ERROR,
                            "ServiceUtilities class - isPoolProvisioningSupported: " + e);
                }
            }

        }
        else
        {
            FxCoreLogManager.getCoreLogger("ServiceUtilities").log(FxCoreLevel.DEBUG,
                    "ServiceUtilities class - isPoolProvisioningSupported: Subsystem is null");
        }
        return retStatus;
    }
}
