package com.emc.navisphere.commapi.services.topLevelObjectManager;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.systemObjService.EMSAService;
import com.emc.navisphere.clariionservices.systemObjService.EVMultiHostRAIDXXService;
import com.emc.navisphere.clariionservices.systemObjService.EVServerService;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.clariionservices.systemObjService.TopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviK1AwareTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.IQueueProcessorListener;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * topLevelObjectManager maintains information about the top level objects
 * such as EV_Subsystem, EV_Server, EM_SA. It enumerates all of
 * the instances that are created.This class is a Singleton and acts as an shared interface for EV_Subsystem,
 * EV_Server and EM_SA classes.
 *
 * NOTE: The following methods are considered deprecated; take care to use the
 * equivalent methods in the respective services that the calls were delegated to.
 *
 * - isBigfootSubsys
 * - getSubsystem
 * - getSubsystembyEmsa
 * - isNaviExpressEnabled
 * - isPiranhaSubsys
 * - getUnSupportedSubsystemObjects
 * - enumerateEMSAForCluster
 * - getEVServerById
 * - getDMFServerObjects
 * - isClusterForEMSAPresent
 * - isEmsaQueueProcessDone
 * - getDMFInitatedServerList
 * - addTopLevelObjectListener
 * - removeTopLevelObjectListener
 *
 */
public class TopLevelObjectManager implements IFxService, INaviTopLevelObjectListener {
    private static final String CLASSNAME = TopLevelObjectManager.class.getName();
    public static final String JOB_PROGRESS = "JobAdapter.Progress";
    public static final String TOL_SERVICE_NAME = "TopLevelObjectService";

    // Storage filtering types
    public static final int STORAGE_FILTER_TYPE_NO_FILTER = 0x00;
    public static final int STORAGE_FILTER_TYPE_NO_PIRANHA = 0x01;
    public static final int STORAGE_FILTER_TYPE_NO_AX100SEI = 0x02;
    public static final int STORAGE_FILTER_TYPE_NO_PIRANHA_AX100SEI = 0x03;
    public static final int STORAGE_FILTER_TYPE_NO_BAD_CLUSTER = 0x04;
    public static final int STORAGE_FILTER_TYPE_NO_SYSTEM_RUNNING_NAVIEXPRESS = 0x08;

    /**
     * Set true by the queue-empty path and false by each progress update. It starts false until
     * the first queue-empty notification.
     */
    private volatile boolean _emsaprcDone = false;
    /**
     * This list is created synchronized, and add and remove also lock on it explicitly.
     */
    private List<IQueueProcessorListener> _eventListeners = null;
    /**
     * The three listener sets are created only in startup, so register and remove calls are valid
     * only after startup. A HashSet holds each listener once and keeps no order.
     */
    private Set<INaviTopLevelObjectListener> _emsaListeners = null;
    private Set<INaviTopLevelObjectListener> _serverListeners = null;
    private Set<INaviTopLevelObjectListener> _subsystemListeners = null;

    private TopLevelObjectListener _tloListener = null;

    /**
     * Returns the Singleton instance of the TopLevelObjectManager object.
     *
     * @return the TopLevelObjectManager object instance
     */
    public static TopLevelObjectManager getInstance() {
        // Can return null if the service is not registered. The failure is logged, and callers
        // must check the result.
        TopLevelObjectManager result = (TopLevelObjectManager) FxServiceFactory.getService(TOL_SERVICE_NAME);

        if (result == null) {
            FxCoreLogManager.getCoreLogger(CLASSNAME)
                    .log(FxCoreLevel.ERROR,
                            "Service manager instance is null, not able to get the TopLevelObjectManager instance in getInstance() method");
        }
        return result;
    }

    /**
     * Returns an INaviObject that contains the multi host RAID XX details for a CIMOM.
     *
     * @param cluster     source cimom cluster
     * @param property    ignored
     * @return An INaviObject that contains the multi host RAID XX details.
     */
    public static INaviObject getMultiHostRAIDXXWire(ICimomCluster cluster, String[] property) {
        return getMultiHostRAIDXXWire(cluster);
    }

    /**
     * Returns an INaviObject that contains the multi host RAID XX details for a CIMOM.
     *
     * @param cluster source cimom cluster.
     * @return an INaviObject that contains the multi host RAID XX details.
     */
    public static INaviObject getMultiHostRAIDXXWire(ICimomCluster cluster) {
        INaviObject result = null;

        try {
            // Any exception from the lookup or the query is logged and turns into a null result.
            EVMultiHostRAIDXXService service =
                    (EVMultiHostRAIDXXService) FxServiceFactory.getService("MultiHostRAIDXXService");
            if (service != null) {
                result = service.getMultiHostRAIDXXObject(cluster);
            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(CLASSNAME).exception(e);
        }

        return result;
    }

    /**
     * Method: getSubsystem() Parameters: Return:
     *
     * @deprecated
     */
    public static INaviObject getSubsystem(INaviInstanceName instanceName) {
        EVSubsystemService service = (EVSubsystemService) FxServiceFactory.getService("SubsystemService");
        if (service != null) {
            return service.getSubsystem(instanceName);
        }
        return null;
    }

    /**
     * Method: getSubsystembyEmsa() Parameters: Return:
     *
     * @deprecated
     */
    public static INaviObject getSubsystembyEmsa(INaviObject emsaObject) {
        EVSubsystemService service = (EVSubsystemService) FxServiceFactory.getService("SubsystemService");
        if (service != null) {
            return service.getSubsystem(emsaObject);
        }
        return null;
    }

    /**
     * Method: getTopLevelObjectInstances() Parameters: Return:
     */
    public static INaviObject[] getTopLevelObjectInstances(String topLevelObjCls, String storageFilterType) {
        TopLevelObjectManager manager = TopLevelObjectManager.getInstance();
        return manager == null ? null : manager.getTopLevelObjectInstances(topLevelObjCls);
    }

    /**
     * Method: isBigfootSubsys() Parameters: Return:
     *
     * @deprecated
     */
    public static boolean isBigfootSubsys(INaviObject subsys) {
        return JEV_Subsystem.isBigfootSubsys(subsys);
    }

    /**
     * Method: isManagingRev() Parameters: Return:
     */
    public static boolean isManagingRev(String rev) {
        // True as soon as one subsystem's CIMOM is at least rev. False when the service or the
        // subsystem list is missing or empty.
        boolean istrue = false;
        INaviObject subsystems[];
        EVSubsystemService service = (EVSubsystemService) FxServiceFactory.getService("SubsystemService");
        if (service != null) {
            subsystems = service.getAllSubsystems();
            if (subsystems != null) {
                for (int i = 0; i < subsystems.length; i++) {
                    INaviObject subsys = subsystems[i];
                    istrue = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(subsys, rev);
                    if (istrue)
                        return true;
                }
            }
        }
        return istrue;
    }

    /**
     * Method: isNaviExpressEnabled() Parameters: Return:
     *
     * @deprecated
     */
    public static boolean isNaviExpressEnabled(INaviObject ev_subsys) {
        return JEV_Subsystem.isNaviExpressEnabled(ev_subsys);
    }

    /**
     * Method: isPiranhaSubsys() Parameters: Return:
     *
     * @deprecated
     */
    public static boolean isPiranhaSubsys(INaviObject subsys) {
        return (JEV_Subsystem.isPiranhaSubsys(subsys));
    }

    /**
     * Method: isTopLevelObject() Parameters: Return:
     */
    public static boolean isTopLevelObject(INaviInstanceName instanceName) {
        boolean result = false;

        if (instanceName != null) {
            INaviInstanceName temp = instanceName;

            // classIsA also accepts subclasses of the three classes. The String overload below
            // accepts only the exact names, ignoring case.
            if (temp.classIsA("EV_Subsystem") || temp.classIsA("EV_Server") || temp.classIsA("EM_SA")) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Method: isTopLevelObject() Parameters: Return:
     */
    public static boolean isTopLevelObject(String instanceNameClassName) {
        boolean result = false;

        if (instanceNameClassName != null) {
            if (instanceNameClassName.equalsIgnoreCase("EV_Subsystem")
                    || instanceNameClassName.equalsIgnoreCase("EV_Server")
                    || instanceNameClassName.equalsIgnoreCase("EM_SA")) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Method: addTopLevelObjectListener() Parameters: Return:
     *
     * @param listener NavisphereWireObjectListener
     * @deprecated
     */
    public void addTopLevelObjectListener(INaviTopLevelObjectListener listener) {
        if (listener != null) {
            // One call registers the listener for all three classes. Since the sets ignore
            // duplicates, adding it again changes nothing.
            _subsystemListeners.add(listener);
            _serverListeners.add(listener);
            _emsaListeners.add(listener);
        }
    }

    /**
     * Method: addTopLevelObjectListener() Parameters: Return:
     *
     * @param topLevelObjectName name of top level object to register for.
     * @param listener           NavisphereWireObjectListener
     * @deprecated
     */
    public void addTopLevelObjectListener(String topLevelObjectName, INaviTopLevelObjectListener listener) {
        if (listener != null) {
            // topLevelObjectName must not be null. Names other than the three classes are ignored
            // silently.
            if (topLevelObjectName.equalsIgnoreCase("EV_Subsystem")) {
                _subsystemListeners.add(listener);
            } else if (topLevelObjectName.equalsIgnoreCase("EV_Server")) {
                _serverListeners.add(listener);
            } else if (topLevelObjectName.equalsIgnoreCase("EM_SA")) {
                _emsaListeners.add(listener);
            }
        }
    }

    /**
     * --------------------------------------------------------------------------
     * determineTargetSystems() Parameters: Target - Selected Object on Tree Returns: Array of
     * Target Subsystem(s)
     * --------------------------------------------------------------------------
     */
    public INaviObject[] determineTargetSystems(INaviObject object) {
        INaviObject[] ret_val = null;

        // Determine Target
        if (null == object) {
            // Apply to all Subsystems
            ret_val = this.getAllTopLevelObjectInstances("EV_Subsystem");
        } else if (object.classIsA("EV_Subsystem")) {
            // Apply to given Subsystem
            ret_val = new INaviObject[]{object};
        } else if (object.classIsA("Navi_GatewaySystem")) {
            try {
                if (object.getInstanceName() != null) {
                    ICimomCluster cim = object.getInstanceName().getCimomCluster();

                    // Only domain members can supply a parent domain. The instanceof check at 308
                    // also turns away a null parent.
                    if (cim != null && cim instanceof NaviDomainMember) {
                        NaviDomainMember ndm = (NaviDomainMember) cim;
                        IFxDomainScope inst = ndm.getParentDomain();
                        if (inst instanceof IFxDomainScope) {
                            EVSubsystemService service =
                                    (EVSubsystemService) FxServiceFactory.getService("SubsystemService");
                            if (service != null) {
                                ret_val = service.getSubsystems(inst);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                FxCoreLogManager.getCoreLogger(CLASSNAME).exception(e);
            }
        }

        return ret_val;
    }

    /**
     * Method: enumerateEMSAForCluster() Parameters: Return:
     *
     * @param cluster SourceCimomCluster address of source cimom.
     * @param scope   IFxDomainScope
     * @deprecated
     */
    public void enumerateEMSAForCluster(ICimomCluster cluster, IFxDomainScope scope) {
        EMSAService service = (EMSAService) FxServiceFactory.getService("EMSAService");
        if (service != null) {
            service.enumerateEMSAForCluster(cluster, scope);
        }
    }

    /**
     * Method: getAllTopLevelObjectInstances() Parameters: Return:
     *
     * @param topLevelObjectName name of the object to retrieve instances of.
     */
    public INaviObject[] getAllTopLevelObjectInstances(String topLevelObjectName) {
        // Applies only the bad-cluster filter. For EV_Server no filter runs at all, because those
        // entries never resolve to a subsystem.
        return getTopLevelObjectInstancesByType(topLevelObjectName, STORAGE_FILTER_TYPE_NO_BAD_CLUSTER);
    }

    /**
     * Method: getAllTopLevelObjectInstances() Parameters: Return:
     *
     * @param topLevelObjectNames array of top level object names to return values for.
     */
    public INaviObject[] getAllTopLevelObjectInstances(String[] topLevelObjectNames) {
        List<INaviObject> result = new ArrayList<INaviObject>();

        // Null or unknown names are skipped. A repeated name adds its objects again. The result is
        // never null and can be empty.
        if (topLevelObjectNames != null && topLevelObjectNames.length > 0) {
            for (int loop = 0; loop < topLevelObjectNames.length; loop++) {
                if (topLevelObjectNames[loop] != null) {
                    if (topLevelObjectNames[loop].equalsIgnoreCase("EV_Subsystem")) {
                        INaviObject[] subsystemArray = getAllTopLevelObjectInstances("EV_Subsystem");
                        if (subsystemArray != null) {
                            Collections.addAll(result, subsystemArray);
                        }
                    } else if (topLevelObjectNames[loop].equalsIgnoreCase("EV_Server")) {
                        INaviObject[] serverArray = getAllTopLevelObjectInstances("EV_Server");
                        if (serverArray != null) {
                            Collections.addAll(result, serverArray);
                        }
                    } else if (topLevelObjectNames[loop].equalsIgnoreCase("EM_SA")) {
                        INaviObject[] emsaArray = getAllTopLevelObjectInstances("EM_SA");
                        if (emsaArray != null) {
                            Collections.addAll(result, emsaArray);
                        }
                    }
                }
            }
        }

        return result.toArray(new INaviObject[result.size()]);
    }

    /**
     * Method: getDMFInitatedServerList() Parameters: Return:
     */
    @Deprecated()
    public Vector<INaviObject> getDMFInitatedServerList() {
        Vector<INaviObject> result = null;

        EVServerService service = (EVServerService) FxServiceFactory.getService("ServerService");
        if (service != null) {
            INaviObject[] naviObjects = service.getDMFInitiatedServerList();
            // Returns a new Vector copy each call, so changes to it do not reach the service's
            // array.
            List<INaviObject> neewList = Arrays.asList(naviObjects);
            result = new Vector<INaviObject>(neewList);
        }

        return result;
    }

    /**
     * Method: getDMFServerObjects() Parameters: Return:
     *
     * @deprecated
     */
    public INaviObject[] getDMFServerObjects(ICimomCluster info) {
        INaviObject[] result = null;

        EVServerService service = (EVServerService) FxServiceFactory.getService("ServerService");
        if (service != null) {
            result = service.getDMFServerObjects(info);
        }

        return result;
    }

    /**
     * getEmsaQueueUpdates() Parameters:
     *
     * @param listener IQueueProcessorListener Callback registration to EMSA queue processing callback
     *                 methods. The registered call back must be removed from the listener queue
     *                 with stopEmsaQueueUpdates.
     *
     *                 upon registration, the call back can be called back immediately if or in a short time
     *                 EMSA queue is empty or already have progressing data, in addition to later incoming
     *                 queue updating or queue empty callback.
     * @deprecated
     */
    public void getEmsaQueueUpdates(IQueueProcessorListener listener) {
        if (listener != null) {
            synchronized (_eventListeners) {
                _eventListeners.add(listener);
            }
        }
    }

    /**
     * Method: getEVServerById() Parameters: Return:
     *
     * @param id String
     * @deprecated
     */
    public INaviObject getEVServerById(String id) {
        INaviObject result = null;

        EVServerService service = (EVServerService) FxServiceFactory.getService("ServerService");
        if (service != null) {
            result = service.getServer(id);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.emc.core.servicemgr.IFxService#getName()
     */
    public String getName() {
        return TOL_SERVICE_NAME;
    }

    /**
     * Method: getTopLevelObject() Parameters: Return:
     *
     * @param sourceCimom SourceCimomCluster
     * @param type        String
     * @deprecated
     */
    public INaviObject[] getTopLevelObject(ICimomCluster sourceCimom, String type) {
        INaviObject[] result = null;

        // type must not be null. A name not matching any of the three classes returns null.
        if (type.equalsIgnoreCase("EV_Subsystem")) {
            EVSubsystemService service =
                    (EVSubsystemService) FxServiceFactory.getService("SubsystemService");
            if (service != null) {
                INaviObject pObject = service.getSubsystems(sourceCimom);
                // The single subsystem object is wrapped in a one-element array, and that element
                // may be null.
                result = new INaviObject[]{pObject};
            }
        }

        else if (type.equalsIgnoreCase("EV_Server")) {
            EVServerService service = (EVServerService) FxServiceFactory.getService("ServerService");
            if (service != null) {
                result = service.getServers(sourceCimom);
            }
        } else if (type.equalsIgnoreCase("EM_SA")) {
            EMSAService service = (EMSAService) FxServiceFactory.getService("EMSAService");
            if (service != null) {
                result = service.getEMSAs(sourceCimom);
            }
        }

        return result;
    }

    /**
     * Method: getTopLevelObjectInstances() Parameters: Return:
     *
     * @param topLevelObjectName name of object to retrieve values for.
     */
    public INaviObject[] getTopLevelObjectInstances(String topLevelObjectName) {
        INaviObject[] result = null;

        // Only EV_Subsystem is filtered, using 0x04 | 0x08 = 0x0C. Servers and EMSAs come back
        // unfiltered.
        if (!topLevelObjectName.equalsIgnoreCase("EV_Subsystem")) {
            result = getTopLevelObjectInstancesOrg(topLevelObjectName);
        } else {
            result =
                    this.getTopLevelObjectInstancesByType(topLevelObjectName, (STORAGE_FILTER_TYPE_NO_BAD_CLUSTER
                            | STORAGE_FILTER_TYPE_NO_SYSTEM_RUNNING_NAVIEXPRESS));
        }

        return result;
    }

    /**
     * Method: getTopLevelObjectInstancesByType() Parameters: Return:
     *
     * @param topLevelObjectName name of object to retrieve values for.
     */
    public INaviObject[] getTopLevelObjectInstancesByType(String topLevelObjectName, int stroageFilterType) {
        INaviObject[] result = null;

        INaviObject[] aTopLevelObject = null;
        INaviObject anObject = null;

        aTopLevelObject = getTopLevelObjectInstancesOrg(topLevelObjectName);

        // Nothing to filter
        if (aTopLevelObject == null || aTopLevelObject.length <= 0) {
            // Returns null, not an empty array, when the source list is null or empty. If entries
            // exist but all are filtered out, line 603 returns an empty array instead.
            return null;
        }

        // Filter
        ArrayList<INaviObject> objToRTN = new ArrayList<INaviObject>();
        for (int loop = 0; loop < aTopLevelObject.length; loop++) {
            anObject = null;

            // Retrieve subsystems
            if (topLevelObjectName.equalsIgnoreCase("EV_Subsystem")) {
                // For subsystems the entry itself is filtered. For EM_SA the owning subsystem is
                // looked up and filtered in its place.
                anObject = aTopLevelObject[loop];
            }

            // Retrieve EM_SA first
            else if (topLevelObjectName.equalsIgnoreCase("EM_SA")) {
                EVSubsystemService service =
                        (EVSubsystemService) FxServiceFactory.getService("SubsystemService");
                if (service != null) {
                    anObject = service.getSubsystem(aTopLevelObject[loop]);
                }
            }

            // A null anObject skips every filter and the raw entry is still added. This covers
            // every EV_Server and any EM_SA whose subsystem cannot be resolved.
            if (anObject != null) {
                // Does user want Piranha?
                if (((stroageFilterType & STORAGE_FILTER_TYPE_NO_PIRANHA) == STORAGE_FILTER_TYPE_NO_PIRANHA)
                        || ((stroageFilterType & STORAGE_FILTER_TYPE_NO_PIRANHA_AX100SEI) == STORAGE_FILTER_TYPE_NO_PIRANHA_AX100SEI)) {
                    boolean bPiranhaObj = JEV_Subsystem.isPiranhaSubsys(anObject);

                    // If it is piranha, then forget about this Subsystem -
                    // continue to next on array
                    if (bPiranhaObj) {
                        continue;
                    }
                }

                // Need to filter out device like Ax100SEi
                if ((stroageFilterType & STORAGE_FILTER_TYPE_NO_AX100SEI) == STORAGE_FILTER_TYPE_NO_AX100SEI) {
                    try {
                        if (anObject.getPropertyByName("ModelNumberString") == null) {
                            String[] propToFilter = {"ModelNumberString"};
                            anObject.refreshProperties(propToFilter);
                        }

                        String hardwareName = JEV_SubsystemFactory.Create(anObject).ModelNumberString();
                        if (hardwareName != null && hardwareName.equalsIgnoreCase("AX100SEi")) {
                            continue;
                        }
                    } catch (Exception ex) {
                        FxCoreLogManager.getCoreLogger(CLASSNAME).exception(ex);
                        // Failing to read the model drops the object from the result rather than
                        // keeping it, so one unreachable subsystem is left out without failing the
                        // whole call.
                        continue;
                    }
                }

                if ((stroageFilterType & STORAGE_FILTER_TYPE_NO_BAD_CLUSTER) == STORAGE_FILTER_TYPE_NO_BAD_CLUSTER) {
                    // The bad-cluster test reads the cluster of the original entry (for EM_SA, the
                    // EMSA itself), not of the resolved subsystem. A null cluster counts as not
                    // bad.
                    ICimomCluster cluster = aTopLevelObject[loop].getInstanceName().getCimomCluster();
                    boolean clusterMarkedAsBad =
                            (cluster != null && cluster.getClusterState() == IFxClusterScope.ClusterState.BAD);
                    if (clusterMarkedAsBad) {
                        continue;
                    }
                }

                if ((stroageFilterType & STORAGE_FILTER_TYPE_NO_SYSTEM_RUNNING_NAVIEXPRESS) == STORAGE_FILTER_TYPE_NO_SYSTEM_RUNNING_NAVIEXPRESS) {
                    boolean bIsNaviExpressEnabled = JEV_Subsystem.isNaviExpressEnabled(anObject);
                    if (bIsNaviExpressEnabled) {
                        continue;
                    }
                }
            }

            // Ok, this subsystem is NOT on filter. Add it to return array
            objToRTN.add(aTopLevelObject[loop]);
        }

        result = objToRTN.toArray(new INaviObject[0]);

        return result;
    }

    /**
     * Method: getTopLevelObjectInstancesOrg() Unfiltered instances of a top level object class.
     *
     * @param topLevelObjectName name of object to retrieve instances of.
     * @deprecated
     */
    public INaviObject[] getTopLevelObjectInstancesOrg(String topLevelObjectName) {
        INaviObject[] result = null;

        // topLevelObjectName must not be null. Unknown names return null without querying any
        // service.
        if (topLevelObjectName.equalsIgnoreCase("EV_Subsystem")) {
            EVSubsystemService service =
                    (EVSubsystemService) FxServiceFactory.getService("SubsystemService");
            if (service != null) {
                result = service.getAllSubsystems();
            }
        } else if (topLevelObjectName.equalsIgnoreCase("EV_Server")) {
            EVServerService service = (EVServerService) FxServiceFactory.getService("ServerService");
            if (service != null) {
                result = service.getAllServers();
            }
        } else if (topLevelObjectName.equalsIgnoreCase("EM_SA")) {
            EMSAService service = (EMSAService) FxServiceFactory.getService("EMSAService");
            if (service != null) {
                // retry several times until EMSAs are available
                int retry = 50;
                int retryCount = 0;

                // Blocks the caller for up to 50 × 200 ms, about 10 seconds, when no EMSAs are
                // available. It always sleeps once before the first attempt, even if EMSAs are
                // already present.
                while ((result == null || result.length == 0) && (retryCount < retry)) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ex) {
                        // ignored, the next attempt follows
                    }
                    result = service.getAllEMSAs();
                    retryCount++;
                }

                // This is logged only after all 50 attempts came back null or empty. In that case
                // the null or empty result is still returned to the caller.
                if (retryCount >= retry && (result == null || result.length == 0)) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "Failed to get EMSAs");
                }
            }
        }

        return result;
    }

    /**
     * Method: getUnSupportedSubsystemObjects() Parameters: Return:
     *
     * @deprecated
     */
    public INaviObject[] getUnSupportedSubsystemObjects() {
        INaviObject[] result = null;
        EVSubsystemService service = (EVSubsystemService) FxServiceFactory.getService("SubsystemService");
        if (service != null) {
            result = service.getUnsupportedSubsystems();
        }

        return result;
    }

    /**
     * Method: isClusterForEMSAPresent() Parameters: Return:
     *
     * @param sourceCimom ICimomCluster
     * @deprecated
     */
    public boolean isClusterForEMSAPresent(ICimomCluster sourceCimom) {
        boolean result = false;
        EMSAService service = (EMSAService) FxServiceFactory.getService("EMSAService");
        if (service != null) {
            result = service.isClusterInProcessQueue(sourceCimom);
        }

        return result;
    }

    /**
     * @return true if completed;
     * @deprecated
     */
    public boolean isEmsaQueueProcessDone() {
        return _emsaprcDone;
    }

    /**
     * INaviTopLevelObjectListener implementation. Forwards the addition to the registered listeners
     * and reports the EMSA queue progress for EM_SA objects.
     */
    public void notifyObjectAdded(INaviObject object, String className, IFxDomainScope scope) {
        // fire notification messages
        boolean onlyK1 = false;
        if (className.equalsIgnoreCase("EV_Subsystem")) {
            // onlyK1 is true for subsystems that are not K10 or beyond. Other classes always pass
            // false, so all their listeners are notified.
            onlyK1 = !com.emc.navisphere.gui.wrappers.JEV_Subsystem.IsK10OrBeyond(object);
        }
        _fireTopLevelObjectAddedListeners(className, object, scope, onlyK1);

        if (className.equalsIgnoreCase("EM_SA")) {
            EMSAService service = (EMSAService) FxServiceFactory.getService("EMSAService");
            if (service != null) {
                double queueProgress = service.getQueueProgress();
                // Progress below 100 goes out as text, for example 37.5 becomes "37.5". Any value
                // of 100 or more marks the queue done and sends queueEmpty instead.
                if (queueProgress < 100) {
                    _fireEMSAQueueUpdateListener(Double.toString(queueProgress));
                } else {
                    _fireEMSAQueueEmptyListener();
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener#notifyObjectRemoved(com.emc.navisphere.commapi.interfaces.INaviObject,
     * java.lang.String, com.emc.services.domainservice.IFxDomainScope)
     */
    public void notifyObjectRemoved(INaviObject object, String className, IFxDomainScope scope) {
        boolean onlyK1 = false;
        if (className.equalsIgnoreCase("EV_Subsystem")) {
            onlyK1 = !com.emc.navisphere.gui.wrappers.JEV_Subsystem.IsK10OrBeyond(object);
        }
        // fire notification messages
        _fireTopLevelObjectRemovedListeners(className, object, onlyK1);
    }

    /**
     * Method: removeTopLevelObjectListener() Parameters: Return:
     *
     * @param listener NavisphereWireObjectListener
     * @deprecated
     */
    public void removeTopLevelObjectListener(INaviTopLevelObjectListener listener) {
        if (listener != null) {
            _subsystemListeners.remove(listener);
            _serverListeners.remove(listener);
            _emsaListeners.remove(listener);
        }
    }

    /**
     * Method: removeTopLevelObjectListener() Parameters: Return:
     *
     * @param listener NavisphereWireObjectListener
     * @deprecated
     */
    public void removeTopLevelObjectListener(String topLevelObjectName, INaviTopLevelObjectListener listener) {
        if (listener != null) {
            if (topLevelObjectName.equalsIgnoreCase("EV_Subsystem")) {
                _subsystemListeners.remove(listener);
            } else if (topLevelObjectName.equalsIgnoreCase("EV_Server")) {
                _serverListeners.remove(listener);
            } else if (topLevelObjectName.equalsIgnoreCase("EM_SA")) {
                _emsaListeners.remove(listener);
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see com.emc.core.servicemgr.IFxService#shutDown()
     */
    public void shutDown() {
        // Deregisters from the source before clearing the sets, so no further notifications reach
        // the cleared collections.
        _tloListener.deregisterAddRemoveListener();
        _tloListener = null;

        _eventListeners.clear();
        _emsaListeners.clear();
        _serverListeners.clear();
        _subsystemListeners.clear();
    }

    /**
     * Method: startEMSAQueueProcessor() Parameters: Return:
     */
    public void startEMSAQueueProcessor() {
        EMSAService service = (EMSAService) FxServiceFactory.getService("EMSAService");
        // Only a queue at exactly 0 progress is started, so calling this again while processing is
        // under way does nothing. The returned EMSAs are discarded, and the call is made for its
        // side effect.
        if (service != null && service.getQueueProgress() == 0) {
            service.getAllEMSAs();
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see com.emc.core.servicemgr.IFxService#startup(com.emc.core.servicemgr.IFxServiceManager, java.util.Map)
     */
    public void startup(IFxServiceManager svcMgr, Map<String, String> config) {
        // Registers this manager for add and remove events from the underlying services. Those
        // events are forwarded to the listener sets below.
        _tloListener = new TopLevelObjectListener(this);
        _tloListener.registerAddRemoveListener();

        _eventListeners = Collections.synchronizedList(new ArrayList<IQueueProcessorListener>());
        _emsaListeners = Collections.synchronizedSet(new HashSet<INaviTopLevelObjectListener>());
        _serverListeners = Collections.synchronizedSet(new HashSet<INaviTopLevelObjectListener>());
        _subsystemListeners = Collections.synchronizedSet(new HashSet<INaviTopLevelObjectListener>());
    }

    /**
     * Method: stopEmsaQueueUpdates() Parameters: Return:
     *
     * @param listener IQueueProcessorListener
     */
    public void stopEmsaQueueUpdates(IQueueProcessorListener listener) {
        if (listener != null) {
            // The lock on the list matches the one in getEmsaQueueUpdates. Removing an
            // unregistered listener has no effect.
            synchronized (_eventListeners) {
                _eventListeners.remove(listener);
            }
        }
    }

    //////////////////////////////////////////////////
    //                                              //
    // Methods for firing registered observers      //
    //                                              //
    //////////////////////////////////////////////////

    /**
     * ------------------------------------------------ Description: Marks the EMSA queue as done
     * and notifies the queue listeners that the queue is empty.
     */
    private void _fireEMSAQueueEmptyListener() {
        // The done flag is set before listeners run, so isEmsaQueueProcessDone already returns
        // true inside queueEmpty callbacks.
        _emsaprcDone = true;

        // Callbacks run on the thread that reported the EMSA addition.
        if (!_eventListeners.isEmpty()) {
            IQueueProcessorListener[] listeners = _eventListeners.toArray(new IQueueProcessorListener[0]);
            for (int i = 0; i < listeners.length; i++) {
                IQueueProcessorListener listener = listeners[i];
                listener.queueEmpty();
            }
        }
    }

    /**
     * ------------------------------------------------ Description: Marks the EMSA queue as in
     * progress and passes the current progress to the queue listeners.
     */
    private void _fireEMSAQueueUpdateListener(String progress) {
        // Each update clears the done flag, so a later addition can reopen a queue that was
        // reported empty.
        _emsaprcDone = false; // There is still something going on

        IQueueProcessorListener[] listeners = _eventListeners.toArray(new IQueueProcessorListener[0]);
        for (int i = 0; i < listeners.length; i++) {
            IQueueProcessorListener listener = listeners[i];
            // A null progress string notifies no listener, but the done flag above is cleared
            // anyway.
            if (progress != null) {
                listener.queueUpdate(progress);
            }
        }
    }

    /**
     * ------------------------------------------------ Description: Notifies the listeners registered
     * for the given top level object class that an object was added.
     */
    private void _fireTopLevelObjectAddedListeners(String objectClassName, INaviObject object, IFxDomainScope inst,
            boolean skipK10) {
        INaviTopLevelObjectListener[] listeners = null;

        if (objectClassName.equalsIgnoreCase("EV_Subsystem")) {
            // Copies the set into an array first, so a listener that adds or removes itself during
            // the callback cannot disturb this loop.
            listeners = new INaviTopLevelObjectListener[_subsystemListeners.size()];
            listeners = _subsystemListeners.toArray(listeners);
        } else if (objectClassName.equalsIgnoreCase("EV_Server")) {
            listeners = new INaviTopLevelObjectListener[_serverListeners.size()];
            listeners = _serverListeners.toArray(listeners);
        } else if (objectClassName.equalsIgnoreCase("EM_SA")) {
            listeners = new INaviTopLevelObjectListener[_emsaListeners.size()];
            listeners = _emsaListeners.toArray(listeners);
        }

        if (listeners != null && listeners.length > 0) {
            for (int i = 0; i < listeners.length; i++) {
                // pre-K10 objects go only to K1-aware listeners
                if (skipK10) {
                    // When skipK10 is set, only K1-aware listeners are called. The instanceof test
                    // also excludes null entries.
                    if (listeners[i] instanceof INaviK1AwareTopLevelObjectListener) {
                        listeners[i].notifyObjectAdded(object, objectClassName, inst);
                    }
                }
                else {
                    if (listeners[i] != null) {
                        listeners[i].notifyObjectAdded(object, objectClassName, inst);
                    }
                }
            }
        }
    }

    /**
     * ------------------------------------------------ Description: Notifies the listeners registered
     * for the given top level object class that an object was removed.
     */
    private void _fireTopLevelObjectRemovedListeners(String className, INaviObject object, boolean skipK10) {
        INaviTopLevelObjectListener[] listeners = null;

        if (className.equalsIgnoreCase("EV_Subsystem")) {
            // Uses the same per-class snapshot as the add path. An unknown class name leaves
            // listeners null, which leads to the debug log below.
            listeners = new INaviTopLevelObjectListener[_subsystemListeners.size()];
            listeners = _subsystemListeners.toArray(listeners);
        } else if (className.equalsIgnoreCase("EV_Server")) {
            listeners = new INaviTopLevelObjectListener[_serverListeners.size()];
            listeners = _serverListeners.toArray(listeners);
        } else if (className.equalsIgnoreCase("EM_SA")) {
            listeners = new INaviTopLevelObjectListener[_emsaListeners.size()];
            listeners = _emsaListeners.toArray(listeners);
        }

        if (listeners != null && listeners.length > 0) {
            for (int i = 0; i < listeners.length; i++) {
                // pre-K10 objects go only to K1-aware listeners
                if (skipK10) {
                    if (listeners[i] instanceof INaviK1AwareTopLevelObjectListener) {
                        // Removal events always pass a null scope, whatever scope the object was
                        // added with.
                        listeners[i].notifyObjectRemoved(object, className, null);
                    }
                }
                else {
                    listeners[i].notifyObjectRemoved(object, className, null);
                }
            }
        } else {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "Object listener array was either null or empty");
        }
    }
}
