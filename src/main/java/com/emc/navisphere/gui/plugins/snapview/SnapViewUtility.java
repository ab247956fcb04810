/*
 * Static helpers the SnapView plugin calls to find SnapView features, sessions, snapshots and
 * parent subsystems on a storage system, to test LUs for validity, limits and state, and to build
 * display strings and icons. Many lookups branch on the CIMOM version reported by
 * JNfxVersionManager. From 6.24.0 the SnapView feature comes from the SubsystemFeatureCacheManager
 * by class name; before that it comes by feature ID or with smaller property sets. Most failures
 * are caught, logged through handleException or logErrorCondition, and turned into null, false,
 * zero or a default, while the parent-lookup methods log and rethrow. Shared static state is the
 * lazily created Snapview resource manager and a virtual-array list held for other callers.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_ConcreteLU;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_Feature;
import com.emc.navisphere.gui.wrappers.JEV_FeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SessionFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ImageIcon;

public class SnapViewUtility {

    /**
     * Snapview resource bundle, created on first need by _getNewLineChar, getLUID, getLUIcon or
     * getSessionMode; any of them may be the first caller, so each checks for null before use.
     */
    public static JNfxResourceManager _rscMgr = null;

    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Holds whatever list was last passed to setVirtualArrayList and is returned as that same
     * reference; it stays null until a caller sets it.
     */
    private static ArrayList<INaviObject> _virtualArrayList = null;
    private static TopLevelObjectManager _topLevelObjectManager = TopLevelObjectManager.getInstance();
    
    public static final double CONSTANT_1024 = 1024.0;

    /**
     * Returns the SnapView feature wrapper for a subsystem, or null when there is none or a lookup
     * fails. From CIMOM 6.24.0 the feature is found in the subsystem feature cache by its class
     * name, wrapped by the generic feature factory and cast. On older CIMOMs the subsystem is
     * asked for feature ID 6 and the result is rewrapped by the SnapView factory.
     */
    public static JNaviSnap_SnapViewFeature getSVFeature(JEV_Subsystem subsystem) {
        JNaviSnap_SnapViewFeature snapFeature = null;
        try {

            // get the SnapViewFeature
            if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.24.0")) {
                INaviObject snapFeatureINavi = null;
                SubsystemFeatureCacheManager cacheManager = SubsystemFeatureCacheManager.getInstance();
                snapFeatureINavi = cacheManager.getSubsystemFeatureByName(subsystem.getNaviObject(), "NaviSnap_SnapViewFeature");
                if (snapFeatureINavi != null) {
                    snapFeature = (JNaviSnap_SnapViewFeature) JEV_FeatureFactory.Create(snapFeatureINavi);
                }
            } else {
                JEV_Feature subsystemFeature = subsystem.GetFeatureByID(6L);
                if (null != subsystemFeature) {
                    snapFeature = JNaviSnap_SnapViewFeatureFactory.Create(subsystemFeature.getNaviObject());
                }
            }
        } catch (Exception e) {
            // Any failure, including a failed cast of the wrapped feature, is logged and reported
            // as null.
            handleException("SnapViewUtility", "getSVFeature", e);
            snapFeature = null;
        }
        return snapFeature;
    }

    /**
     * Returns the feature with the given ID, or null. ID 6 is treated as the SnapView feature:
     * from 6.24.0 it is delegated to getSVFeature, and on older CIMOMs it is fetched by ID and
     * rewrapped with the SnapView factory so callers can cast it. Any other ID returns the plain
     * wrapper from GetFeatureByID on every CIMOM version.
     */
    public static JEV_Feature getFeature(JEV_Subsystem subsystem, int featureID) {
        JEV_Feature feature = null;

        // get the SnapViewFeature
        if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.24.0")
                && featureID == 6) {
            // the SnapView feature is looked up by name through getSVFeature
            feature = getSVFeature(subsystem);

        } else {
            try {
                // If the Cimom version is less than 6.24
                INaviActualParameter[] params;
                Param p = new Param("featureID", featureID);
                params = new INaviActualParameter[1];
                params[0] = p;

                ParamArrayList out = new ParamArrayList();
                feature = subsystem.GetFeatureByID(featureID);
                if (null != feature) {
                    if (featureID == 6) {
                        feature = JNaviSnap_SnapViewFeatureFactory.Create(feature.getNaviObject());
                    }
                }
            } catch (com.emc.navisphere.commapi.util.NaviAPIException exp) {
                // Both catch arms log and return null; this arm reaches the handleException
                // overload that labels the entry as a Navi exception.
                handleException("SnapViewUtility", "getFeature", exp);
                feature = null;
            } catch (Exception exp) {
                handleException("SnapViewUtility", "getFeature", exp);
                feature = null;
            }
        }
        return feature;
    }

    /**
     * Wraps the raw session, finds its parent feature through the typed overload and returns that
     * feature's raw object, or null when there is no parent; exceptions from the typed overload
     * propagate.
     */
    public static INaviObject getSessionParentFeature(INaviObject session) throws Exception {
        JNaviSnap_SnapViewFeature feature = getSessionParentFeature(JNaviSnap_SessionFactory.Create(session));
        return (feature == null) ? null : feature.getNaviObject();

    }// end getSessionParentFeature

    /**
     * Finds the SnapView feature that owns a session through the feature-has-session association
     * and takes the first feature returned. The properties requested with it depend on the CIMOM:
     * all four from 6.24.0, three from 6.5.0, and only persistence and multi-session support
     * before that, so callers on older CIMOMs cannot read the others from this result. A null or
     * empty result gives null; exceptions are logged and rethrown.
     */
    public static JNaviSnap_SnapViewFeature getSessionParentFeature(JNaviSnap_Session session) throws Exception {

        JNaviSnap_SnapViewFeature feature = null;

        try {

            JNaviSnap_SnapViewFeature[] featureArray = null;
            if (_versionManager.IsCimomAtLeastVersion(session.getNaviObject(), "6.24.0")) {
                String[] requestedProperties = { "IsPersistenceSupported",
                        "IsMultiSessionSupported",
                        "IsRollBackSupported",
                        "IsUsingGlobalLUNPool" };
                featureArray = session.NaviSnap_FeatureHasSession(requestedProperties);
            } else if (_versionManager.IsCimomAtLeastVersion(session.getNaviObject(), "6.5.0")) {
                String[] requestedProperties = { "IsPersistenceSupported",
                        "IsMultiSessionSupported",
                        "IsRollBackSupported" };

                featureArray = session.NaviSnap_FeatureHasSession(requestedProperties);
            } else {
                String[] requestedProperties = { "IsPersistenceSupported",
                        "IsMultiSessionSupported" };
                featureArray = session.NaviSnap_FeatureHasSession(requestedProperties);
            }

            if ((featureArray != null) && (featureArray.length > 0)) {
                feature = featureArray[0];
            }

            return feature;
        } // end try
        catch (Exception naviExp) {

            handleException("SnapViewUtility", "getSVFeature", naviExp);
            throw naviExp;
        }
    }

    /**
     * Shows the error held by the JNavi_Error in an error box with the given details and title and
     * returns the box's result; if showing fails, the failure is logged and false is returned.
     */
    public static boolean displayResultMessage(JNavi_Error errorMessage, String title, String details) {

        boolean returnedResult = false;

        try {

            returnedResult = JNfxMessageBox.showErrorMessage(errorMessage.getNaviObject(), details, title);

        } catch (Exception exception) {
            // log exception here
            handleException("SnapViewUtility", "displayResultMessage", exception);
        }

        return returnedResult;
    }

    /**
     * Same as the three-argument form, without a details text.
     */
    public static boolean displayResultMessage(JNavi_Error errorMessage, String title) {

        boolean returnedResult = false;

        try {

            returnedResult = JNfxMessageBox.showErrorMessage(errorMessage.getNaviObject(), title);

        } catch (Exception exception) {
            // log exception here
            handleException("SnapViewUtility", "displayResultMessage", exception);
        }

        return returnedResult;
    }

    /**
     * Decides whether an LU may be offered: it must exist, must not have ObjectType 193, must not
     * be transitioning and must be public. With refresh set, those three properties are reread
     * from the server first; without it, cached values are used, which getLUObjects relies on to
     * avoid one round trip per LU. A null LU or any failure yields false.
     */
    private static boolean _isLUNValid(JEV_LU lu, boolean refresh) {
        boolean isLUOk = false;

        try {
            if (null != lu) {
                if (refresh) {
                    String[] lunProps = { "ObjectType", "IsTransitioning", "IsPublic" };
                    lu.refreshProperties(lunProps);
                }

                // logically these are three different check
                if ((lu.ObjectType() != 193L) && (!lu.IsTransitioning()) && (lu.IsPublic())) {
                    isLUOk = true;
                }
            }// end if Lun Valid
        }// end try
        catch (Exception exp) {
            handleException("SnapViewUtility", "isLUNValid", exp);
        }
        return isLUOk;
    }

    /**
     * Collects the SLUs for a source LU through its snapshots, but only when the feature uses the
     * global LUN pool; otherwise it returns null. Only the first SLU of each snapshot is kept, so
     * three snapshots with one SLU each give an array of three, and snapshots with none are
     * skipped. No snapshots, no SLUs or any failure gives null rather than an empty array.
     */
    public static JEV_SLU[] getSLUsByLUN(JNaviSnap_SnapViewFeature feature, JEV_LU lu) {
        JEV_SLU[] sluInfos = null;
        ArrayList<JEV_SLU> sluInfoContainer = new ArrayList<JEV_SLU>();
        try {
            if (feature.IsUsingGlobalLUNPool()) {

                // retrieve the SLU objects from the snapshot objects
                JNaviSnap_SnapShot[] stls = feature.GetSLUsByLUN(lu);

                if ((null != stls) && (stls.length > 0)) {
                    JEV_SLU[] slus;
                    for (JNaviSnap_SnapShot stl : stls) {
                        slus = stl.NaviSnap_SnapShotHasEV_SLUInfo(null);

                        if (slus != null && slus.length > 0) {
                            sluInfoContainer.add(slus[0]);
                        }
                    }// end each snapshot traversal
                    if (sluInfoContainer != null && sluInfoContainer.size() > 0) {
                        sluInfos = new JEV_SLU[sluInfoContainer.size()];
                        sluInfoContainer.toArray(sluInfos);
                    }// end retrieve ActualArray
                }// end if StlObjet found

            }// end if global LUN pool found

        } catch (Exception exp) {
            handleException("SnapViewUtility", "getSLUsByLUN", exp);
            sluInfos = null;
        }
        return sluInfos;
    }

    /**
     * Returns the sessions on the source LU with the given WWN, turning an empty array into null
     * so callers need only one check; failures are logged and also give null.
     */
    public static JNaviSnap_Session[] getSessionsByLUN(JNaviSnap_SnapViewFeature feature, String wwnLUN) {

        JNaviSnap_Session[] sessions = null;
        try {
            sessions = feature.GetSessionsOnSourceLU(wwnLUN);
            if ((sessions == null) || (sessions.length == 0)) {
                return null;
            }

        }// end try-getSession
        catch (Exception exp) {
            handleException("SnapViewUtility", "getSessionsByLUN", exp);
            sessions = null;
        }// end exception

        return sessions;
    }

    /**
     * Reports whether the subsystem has a feature. From CIMOM 6.24.0 the answer depends only on
     * whether the feature cache holds a NaviSnap_SnapViewFeature for the subsystem, and featureId
     * is not consulted. Before that the raw CIM SupportedFeatures array is scanned for featureId;
     * for example, entries 2, 6 and 9 with featureId 6 give true. Read failures are logged and
     * give false.
     */
    public static boolean hasFeature(JEV_Subsystem subsystem, int featureId) {

        boolean returnValue = false;
        SubsystemFeatureCacheManager cacheManager = SubsystemFeatureCacheManager.getInstance();
        if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.24.0")) {

            if (null != cacheManager.getSubsystemFeatureByName(subsystem.getNaviObject(),
                    "NaviSnap_SnapViewFeature")) {
                // if the feature is present then just return true
                returnValue = (true);
            }

        } else {// end-if version Post-Stryker
            CIMObject cimSubsystem = (CIMObject) (subsystem.getNaviObject());
            try {

                INaviValue[] supportedFeatures = cimSubsystem.getArrayProperty("SupportedFeatures");

                // then if any of the subSystem supported feature matches then return TRUE
                for (int i = 0; i < supportedFeatures.length; i++) {
                    // The loop does not stop at the first match; later matches only set true
                    // again.
                    if (supportedFeatures[i].getAsInt() == featureId) {
                        returnValue = (true);
                    }
                }
            } catch (com.emc.navisphere.commapi.util.NaviAPIException naviExp) {
                handleException("SnapViewUtility", "hasFeature", naviExp);
            }

            catch (Exception exp) {
                handleException("SnapViewUtility", "hasFeature", exp);
            }
        }// end-else version

        return returnValue;
    }

    /**
     * Returns the snap cache size in GB from the DoubleSizeInGB property after refreshing it
     * together with SizeInGB. A null object or a missing property gives 0. Only NaviAPIException
     * is caught here, and it also gives 0.0.
     */
    public static double getSnapCacheCapacityInGB(INaviObject naviSPObject) {

        double cacheCapacity = 0.0;

        try {
            if (null == naviSPObject) {
                return 0;
            }
            // to refresh the property
            String[] reqProperty = { "DoubleSizeInGB", "SizeInGB" };
            naviSPObject.refreshProperties(reqProperty);
            INaviProperty naviCacheProperty = naviSPObject.getPropertyByName("DoubleSizeInGB");
            if (null == naviCacheProperty) {
                return 0;
            }
            INaviValue naviValue = naviCacheProperty.getValue();
            cacheCapacity = naviValue.getAsDouble();

        } catch (com.emc.navisphere.commapi.util.NaviAPIException naviExp) {
            handleException("SnapViewUtility", "getSnapCacheCapacityInGB", naviExp);
            cacheCapacity = 0.0;
        }

        return cacheCapacity;

    }

    /**
     * Raw-object form of the typed overload: wraps the feature, finds its subsystem and returns
     * that subsystem's raw object; exceptions from the lookup propagate.
     */
    public static INaviObject getFeatureParentSubsystem(INaviObject naviFeature) throws NaviAPIException, Exception {


        return getFeatureParentSubsystem(JEV_FeatureFactory.Create(naviFeature)).getNaviObject();

    }

    /**
     * Finds the subsystem that owns a feature, first through the EV_HasFeature association with
     * only name requested and, if that yields nothing, through GetParentSubsystem. A null feature
     * gives null; exceptions are logged and rethrown to the caller.
     */
    public static JEV_Subsystem getFeatureParentSubsystem(JEV_Feature feature) throws NaviAPIException, Exception {


        JEV_Subsystem parentSubSystem = null;
        JEV_Subsystem[] evsubarray;

        try {
            if (null != feature) {
                // if there is a non-empty array then take the 0th element
                String[] nameProperty = { "name" };
                evsubarray = feature.EV_HasFeature(nameProperty);
                if (evsubarray != null && evsubarray.length > 0) {
                    parentSubSystem = evsubarray[0];
                } // if parent not found through the association
                else {
                    JEV_Subsystem parent = null;
                    parent = (feature.GetParentSubsystem());
                    if (parent != null) {
                        parentSubSystem = parent;
                    }
                }

            }// end if Parent NotNull
        }// end try

        catch (NaviAPIException naviExp) {
            handleException("SnapViewUtility", "getFeatureParentSubsystem", naviExp);
            evsubarray = null;
            throw naviExp;
        } catch (Exception exp) {
            handleException("SnapViewUtility", "getFeatureParentSubsystem", exp);
            evsubarray = null;
            throw exp;

        }
        return parentSubSystem;
    }

    // this method will poll the Subsystem and the feature object once , to sync up the data from SP.
    // and also to manage few cases where the data from SP does not come thru CIM property change events.
    public static void pollSubsystemAndFeatures(JEV_Subsystem subSystem) {
        // The feature is fetched with GetSnapFeature, so it comes from the feature cache on every
        // CIMOM version. Any exception, including one from a null subsystem, is logged under this
        // method's name instead of through handleException, and the method returns normally.
        try {
            // method to update the subsystem first
            SubsystemInfo.pollSubsystem(subSystem.getNaviObject());
            // get the snap feature object
            JNaviSnap_SnapViewFeature feature = GetSnapFeature(subSystem);
            if (null != feature) {
                feature.Poll(Boolean.TRUE);
            }
        }// end try
        catch (Exception exp) {
            FxCoreLogManager logManager = FxCoreLogManager.getInstance();
            logManager.getCoreLogger("SnapViewUtility").error("Exception occurred:" + exp.getMessage() + " "
                    + "Exception was " + "thrown in pollSubsystemAndFeatures.");
        }
    }

    /**
     * Returns the SnapView feature from the subsystem feature cache by class name, without the
     * CIMOM version branch of getSVFeature, and wraps it with the SnapView factory and a null
     * second argument. A missing cache entry gives null; other failures are logged and also give
     * null.
     */
    public static JNaviSnap_SnapViewFeature GetSnapFeature(JEV_Subsystem subsystem) {
        JNaviSnap_SnapViewFeature syncFeature = null;
        try {
            // get the SnapViewFeature
            INaviObject subsystemObject = subsystem.getNaviObject();
            String observableName = "NaviSnap_SnapViewFeature";
            SubsystemFeatureCacheManager cacheManager = SubsystemFeatureCacheManager.getInstance();
            INaviObject featureObject = cacheManager.getSubsystemFeatureByName(subsystemObject, observableName);
            if (featureObject == null) {
                return null;
            }
            syncFeature = JNaviSnap_SnapViewFeatureFactory.Create(featureObject, null);
        } catch (Exception exp) {

            FxCoreLogManager logManager = FxCoreLogManager.getInstance();
            logManager.getCoreLogger("SnapViewUtility")
                    .error("Unable to get feature object for the subsystem - GetSyncFeature");
        }
        return syncFeature;
    }

    /**
     * Checks the value returned by an observer call and returns true when it signals an error. A
     * null value is an error. An atomic value is read as a boolean, and false is an error. A
     * non-atomic value is never read, so isSuccess stays false and it also counts as an error.
     * Each error is logged through the two-argument logErrorCondition, and a NaviAPIException
     * raised while reading the value propagates.
     */
    public static boolean handleObserverError(INaviValue naviObserverValue, String errorDetails, String errorMsg)
            throws NaviAPIException {
        boolean isErrorEncountered = false;
        boolean isSuccess = false;

        if (naviObserverValue == null) {
            logErrorCondition(errorMsg, errorDetails);
            isErrorEncountered = true;
        } else {
            if (naviObserverValue.getType().isAtomic()) {
                INaviValue value = naviObserverValue;
                isSuccess = value.getAsBool();
            }

            if (!isSuccess) {
                logErrorCondition(errorMsg, errorDetails);
                isErrorEncountered = true;
            }
        }
        return isErrorEncountered;
    }

    /**
     * Finds the SnapView feature that owns a snapshot, requesting only IsMultiSessionSupported,
     * and returns the first match or null; exceptions are logged and rethrown.
     */
    public static JNaviSnap_SnapViewFeature getSnapshotParentFeature(JNaviSnap_SnapShot snapObject) throws Exception {

        JNaviSnap_SnapViewFeature feature = null;
        JNaviSnap_SnapViewFeature[] featureArray = null;
        try {
            String[] requestedProperties = { "IsMultiSessionSupported" };
            featureArray = snapObject.NaviSnap_FeatureHasSnapShot(requestedProperties);

            if ((featureArray != null) && (featureArray.length > 0)) {
                feature = featureArray[0];
            }

            return feature;
        } catch (Exception exp) {
            handleException("SnapViewUtility", "getSnapshotParentFeature", exp);
            featureArray = null;
            throw exp;
        }
    }

    /**
     * utility method to get the parent Subsystem object of a LU.
     * @param lun
     * @return
     * @throws Exception
     */
    public static JEV_SPSubsystem getSubsystemforLun(JEV_LU lun) throws Exception {
        // Passes null as the property list to the parent-subsystem association and returns its
        // first element, or null for a null or empty result; exceptions are logged and rethrown.
        JEV_SPSubsystem parentSubSystem = null;
        try {
            JEV_SPSubsystem[] parentSubsystemArray = lun.EV_HasParentSubsystem(null);

            // if there is a non-empty array then take the 0th element
            if (null != parentSubsystemArray && parentSubsystemArray.length > 0) {
                parentSubSystem = parentSubsystemArray[0];
            }

            return parentSubSystem;

        } catch (Exception exp) {
            handleException("SnapViewUtility", "getSubsystemforLun", exp);
            throw exp;
        }
    }

    /*
     * method to get the Access Logix flag.
     */
    public static boolean IsAccessLogixEnabled(JEV_VirtualArrayFeature oneVFActiveVF) {
        // Access Logix counts as enabled only when both the ENABLED and ACCESS_CONTROL_ENABLED
        // bits are set, and the SUPPORTED bit plays no part: a state of 0x3 gives false, while 0x6
        // or 0x7 give true. The state is read from the virtual array feature's own object, and a
        // null object gives false.
        CIMObject cimsubsystem = (CIMObject) (oneVFActiveVF.getNaviObject());
        int iAccessLogixVirtualArrayState = 0x0;
        boolean isAccessLogixEnabled = false;

        if (cimsubsystem != null) {
            iAccessLogixVirtualArrayState = GetVirtualArrayState(cimsubsystem);
            // if VirtualArrayFeatre is Enabled AND AccessControlEnabled then
            // Access Logix is enabled.
            if (((iAccessLogixVirtualArrayState & ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_ENABLED) > 0)
                    && ((iAccessLogixVirtualArrayState & ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_ACCESS_CONTROL_ENABLED) > 0)) {

                isAccessLogixEnabled = true;
            }
        }// end if cimSybsystem Not Null

        return isAccessLogixEnabled;
    }

    /**
     * @param subsystem
     * @return an int that specifies virtual arrat state of given subsystem To check if VirtualArray feature is
     *         supported for the subsystem do iGetVirtualArrayState &
     *         ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_SUPPORTED To check if VirtualArray for the subsystem is enabled do
     *         iGetVirtualArrayState & ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_ENABLED To check if VirtualArray access
     *         control enabled for the subsystem do iGetVirtualArrayState
     *         &ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_ACCESS_CONTROL_ENABLED
     */
    public static int GetVirtualArrayState(INaviObject subsystem) {
        // Builds the state by OR-ing in one bit for each true property; for example, a subsystem
        // that is supported and enabled but lacks access control returns 0x1 | 0x2 = 0x3.
        int iRet = 0x0;
        CIMObject cimsubsystem = (CIMObject) subsystem;
        // if the subsystem is null, this function will return 0x0.
        // all filed are not set.
        if (cimsubsystem != null) {
            if (SnapviewUtils.getBooleanPropertyValue(cimsubsystem, "IsSupported")) {
                iRet |= ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_SUPPORTED;
            }
            if (SnapviewUtils.getBooleanPropertyValue(cimsubsystem, "IsEnabled")) {
                iRet |= ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_ENABLED;
            }
            if (SnapviewUtils.getBooleanPropertyValue(cimsubsystem, "IsAccessControlEnabled")) {
                iRet |= ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_ACCESS_CONTROL_ENABLED;
            }

        }// end cimSUbsytem
        return iRet;
    }

    /*
     * function to get Number of Virtual Arrays.
     */
    public static int GetNumberOfVirtualArrays(JEV_VirtualArrayFeature oneVFActiveVF) throws NaviAPIException {
        // Counts the virtual arrays whose VAType is 3, fetched with only VAType requested. An
        // array whose VAType cannot be read is skipped rather than counted, while a failure of the
        // list call itself propagates as NaviAPIException. A null or empty list gives 0.
        int numVFs = 0;

        String[] requestedProperties = { "VAType" };
        JEV_VirtualArray[] virtualArrays = oneVFActiveVF.EV_HasVirtualArrayList(requestedProperties);

        if (virtualArrays != null && virtualArrays.length > 0) {
            for (int jj = 0; jj < virtualArrays.length; jj++) {
                JEV_VirtualArray virtualArray = virtualArrays[jj];

                try {
                    if ((int) virtualArray.VAType() == 3) {
                        numVFs++;
                    }
                } catch (Exception exp) {
                    // ignore exp
                }
            } // end for
        }
        return numVFs;
    }

    /**
     * Returns true when the LU has reached the per-source-LU session limit, and also when either
     * argument is null; the count comes from getNumberOfSessions. With a limit of 8, 3 sessions
     * give false and 8 give true. If the limit cannot be read it stays -1, no count is below it,
     * and the result is true.
     */
    public static boolean sourceLUNHasMaxSessions(JEV_LU lu, JNaviSnap_SnapViewFeature feature) {
        boolean retVal = true;
        if (null != lu && null != feature) {

            int maxSession = -1;
            try {
                maxSession = (int) feature.MaxSessionCountPerSourceLU();
            } catch (Exception ex) {
                handleException("SnapViewUtility", "sourceLUNHasMaxSessions", ex);
            }
            int sessionCount = getNumberOfSessions(lu, feature);

            if ((sessionCount >= 0) && (sessionCount < maxSession)) {
                retVal = false;
            } // end else
        }
        return retVal;
    }

    /**
     * Returns true when the source LU's SLU count, looked up by WWN, has reached the feature's
     * per-source-LU snapshot limit; 7 of 8 gives false and 8 of 8 gives true. Any failure,
     * including a null argument, is logged and leaves the result true.
     */
    public static boolean sourceLUNHasMaxSnapshots(JEV_LU lu, JNaviSnap_SnapViewFeature feature) {
        boolean retVal = true;
        int snapShotCount = 0;
        try {

            snapShotCount = (int) feature.GetSLUCountOnTLU(lu.WWN());

            int maxsnapshots = (int) feature.MaxSnapShotCountPerSourceLU();
            if (snapShotCount < maxsnapshots) {
                retVal = false;
            }

        } catch (Exception ex) {
            handleException("SnapViewUtility", "sourceLUNHasMaxSnapshots", ex);
        }

        return retVal;
    }

    /**
     * Rereads DriverNameList and Capacity from the server before asking IsMigrating; a failure is
     * logged and counted as not migrating.
     */
    public static boolean isLUNMigrating(JEV_LU lu) {

        boolean isMigrating = false;

        try {

            String[] reqProperty = { "DriverNameList", "Capacity" };
            lu.refreshProperties(reqProperty);

            if (lu.IsMigrating()) {
                isMigrating = true;
            }

        } catch (Exception ex) {
            handleException("SnapViewUtility", "isLUNMigrating", ex);

        }
        return isMigrating;
    }

    /**
     * Reads IsExpanding without any refresh; a failure is logged and counted as not expanding.
     */
    public static boolean isLUNExpanding(JEV_LU lu) {

        boolean isExpanding = false;

        try {

            if (lu.IsExpanding()) {
                isExpanding = true;
            }

        } catch (Exception ex) {
            handleException("SnapViewUtility", "isLUNExpanding", ex);

        }

        return isExpanding;
    }

    /**
     * True if either check is true; the expansion check runs only when the LU is not migrating.
     */
    public static boolean isLUNMigratingOrExpanding(JEV_LU lu) {

        boolean isValid = false;

        isValid = isLUNMigrating(lu);
        if (!isValid) {
            isValid = isLUNExpanding(lu);
        }

        return isValid;
    }

    /**
     * Counts sessions on a source LU by the means each CIMOM supports: from 6.24.0 through the
     * session-has-source-LU association with only wwn requested, from 6.5.0 through the LU's
     * SessionCount property, and before that by asking the feature by WWN, which needs a non-null
     * feature. Any failure, or a null association result, leaves the count at 0.
     */
    public static int getNumberOfSessions(JEV_LU lun, JNaviSnap_SnapViewFeature feature) {

        int noOfSessions = 0;

        if (_versionManager.IsCimomAtLeastVersion(lun.getNaviObject(), "6.24.0")) {

            try {
                JNaviSnap_Session[] sessions = lun.NaviSnap_SessionHasSourceLU(new String[] { "wwn" });
                if (null != sessions) {
                    noOfSessions = sessions.length;
                }
            } catch (Exception ex) {
                handleException("SnapViewUtility", "getNumberOfSessions", ex);
            }
        } else if (_versionManager.IsCimomAtLeastVersion(lun.getNaviObject(), "6.5.0")) {
            try {
                noOfSessions = (int) lun.SessionCount();
            } catch (Exception exp) {
                handleException("SnapViewUtility", "getNumberOfSessions", exp);
            }
        }

        else if (null != lun && null != feature) {
            try {
                noOfSessions = (int) feature.GetSessionCountOnTLU(lun.WWN());
            } catch (com.emc.navisphere.commapi.util.NaviAPIException e) {
                handleException("SnapViewUtility", "getNumberOfSessions", e);
            } catch (java.lang.Exception genericExp) {
                handleException("SnapViewUtility", "getNumberOfSessions", genericExp);
            }
        }
        return noOfSessions;
    }

    /**
     * Returns the line separator text from the Snapview resources and creates the resource manager
     * if needed. It falls back to CRLF if creating the manager or reading the string throws, so
     * the log methods below still get a separator.
     */
    private static String _getNewLineChar() {
        String newLine = null;
        try {
            // also used by error handling, when the resources
            // may not have been loaded yet.
            if (_rscMgr == null) {
                _rscMgr = new JNfxResourceManager("Snapview");
            }
            if (_rscMgr == null) {
                return "\r\n";
            } else {
                newLine = _rscMgr.getString("SV_SNAPVIEW_UTILITY_NEWLINE");

            }
        } catch (Exception ex) {
            newLine = "\r\n";
        }
        return newLine;
    }

    /**
     * The compiler chooses this overload when the caught variable's static type is
     * NaviAPIException; it labels the entry as a Navi exception and appends the message after the
     * resource newline.
     */
    public static void handleException(String className, String methodName, NaviAPIException naviExp) {
        String newLine = _getNewLineChar();
        FxCoreLogManager logManager = FxCoreLogManager.getInstance();
        logManager.getCoreLogger("SnapViewUtility")
                .error("Caught a Navi Exception in " + methodName + ", " + className + newLine + naviExp.getMessage());
    }

    /**
     * Overload for all other exception types; both overloads log under the SnapViewUtility logger
     * whatever className is passed.
     */
    public static void handleException(String className, String methodName, Exception exp) {
        String newLine = _getNewLineChar();
        FxCoreLogManager logManager = FxCoreLogManager.getInstance();
        logManager.getCoreLogger("SnapViewUtility")
                .error("Caught an Exception in " + methodName + ", " + className + newLine + exp.getMessage());

    }

    /**
     * Three-part entry naming the method, then the class, then the details on a new line.
     */
    public static void logErrorCondition(String className, String methodName, String errorDetails) {
        String newLine = _getNewLineChar();
        FxCoreLogManager logManager = FxCoreLogManager.getInstance();
        logManager.getCoreLogger("SnapViewUtility")
                .error("Error encountered in " + methodName + ", " + className + newLine + errorDetails);
    }

    /**
     * Two-part form used by handleObserverError; it writes the details first and then the message,
     * for example "Error:  timeout in start session".
     */
    public static void logErrorCondition(String errorMsg, String errorDetails) {

        FxCoreLogManager logManager = FxCoreLogManager.getInstance();
        logManager.getCoreLogger("SnapViewUtility").error("Error:  " + errorDetails + " in " + errorMsg);

    }

    /**
     * Returns the number shown for an LU, chosen by its ObjectType: 193 reads SLUNumber, 32 reads
     * LUNNumber, and 267, 296 and 312 refresh and then read LUNumber. Only that last group is
     * refreshed first; the other two read cached values. Any other type, or any failure, leaves
     * the Snapview MSG_NA_STR text.
     */
    public static String getLUID(INaviObject luNaviObject) {
        if (null == _rscMgr) {
            _rscMgr = new JNfxResourceManager("Snapview");
        }
        String luID = _rscMgr.getString("MSG_NA_STR");

        try {
            int objectType = luNaviObject.getPropertyByName("ObjectType").getValue().getAsInt();
            if (objectType == 193) {
                int sluNumberValue = luNaviObject.getPropertyByName("SLUNumber").getValue().getAsInt();
                luID = Integer.toString(sluNumberValue);
            } else if (objectType == 32) {
                int luNumberValue = luNaviObject.getPropertyByName("LUNNumber").getValue().getAsInt();
                luID = Integer.toString(luNumberValue);
            } else if (objectType == 267
                    || objectType == 296
                    || objectType == 312) {
                luNaviObject.refreshProperties(new String[] { "LUNumber" });
                int luNumberValue = luNaviObject.getPropertyByName("LUNumber").getValue().getAsInt();
                luID = Integer.toString(luNumberValue);
            }
        } catch (Exception ex) {
            handleException("SnapViewUtility", "getLUID", ex);
        }

        return luID;
    }

    /**
     * Picks an icon for an LU by its ObjectType. Type 32 chooses by RAIDType, and unlisted codes
     * get the generic LUN icon. Types 296 and 312 use Framework icons, while 193 and every other
     * type use Snapview icons. A failure is logged and returns null.
     */
    public static ImageIcon getLUIcon(JEV_LU lun) {
        ImageIcon icon = null;

        if (null == _rscMgr) {
            _rscMgr = new JNfxResourceManager("Snapview");
        }

        try {
            if (lun.ObjectType() == 193L) {
                icon = _rscMgr.getIcon("JNFX_ICON_SNAPCOPY_16");
            } else if (lun.ObjectType() == 32L) {
                String resourceId = null;
                // pick the icon by RAID type
                switch ((int) ((JEV_LUN) (Object) lun).RAIDType()) {
                    case 4:
                        resourceId = "LUNPROPERTY_ICON_RAID0_16";
                        break;

                    case 3:
                        resourceId = "LUNPROPERTY_ICON_RAID1_16";
                        break;

                    case 5:
                        resourceId = "LUNPROPERTY_ICON_RAID3_16";
                        break;

                    case 1:
                    case 8:
                        resourceId = "LUNPROPERTY_ICON_RAID5_16";
                        break;
                    case 11:
                        resourceId = "LUNPROPERTY_ICON_RAID6_16";
                        break;
                    case 2:
                        resourceId = "LUNPROPERTY_ICON_RAIDDISK_16";
                        break;

                    case 7:
                        resourceId = "LUNPROPERTY_ICON_RAID10_16";
                        break;

                    case 6:
                        resourceId = "LUNPROPERTY_ICON_RAIDHOTSPARE_16";
                        break;

                    default:
                        resourceId = "LUNPROPERTY_ICON_LUN_16";
                        break;
                }
                // RAID icons come from a LunProperties bundle created on each call, not from the
                // shared Snapview manager.
                JNfxResourceManager rscMgr = new JNfxResourceManager("LunProperties");
                icon = rscMgr.getIcon(resourceId);
            } else if (lun.ObjectType() == 296L) {
                JNfxResourceManager rscMgr = new JNfxResourceManager("Framework");
                icon = rscMgr.getIcon("JNFX_ICON_THINLUN_16");
            } else if (lun.ObjectType() == 312L) {
                JNfxResourceManager rscMgr = new JNfxResourceManager("Framework");
                icon = rscMgr.getIcon("JNFX_ICON_DLUN_16");
            } else {
                icon = _rscMgr.getIcon("JNFX_ICON_ALU_16");
            }
        } catch (Exception ex) {
            handleException("SnapViewUtility", "getLUIcon", ex);
        }

        return icon;

    }

    /**
     * Validity check that always refreshes the three checked properties first.
     */
    public static boolean isLUNValid(JEV_LU lun) {

        boolean isValid = true;
        isValid = isLUNValid(lun, true);
        return isValid;
    }

    /**
     * Delegates to _isLUNValid; pass false to use cached properties.
     */
    public static boolean isLUNValid(JEV_LU lun, boolean refresh) {

        boolean isValid = true;
        isValid = _isLUNValid(lun, refresh);
        return isValid;
    }

    /**
     * Returns true if any character lies outside printable ASCII 0x20 to 0x7E. "Snap 1" passes,
     * while a tab (0x09) or a character above 0x7E fails. The scan stops at the first such
     * character, and an empty string gives false.
     */
    public static boolean hasInvalidCharacter(String strToCheck) {
        boolean hasInvalidCharacter = false;

        char[] charchars = strToCheck.toCharArray();

        for (int count = 0; count < charchars.length; count++) {

            if (charchars[count] < 0x20 || charchars[count] > 0x7e) {
                hasInvalidCharacter = true;
                break;
            }
        }

        return hasInvalidCharacter;
    }

    /**
     * Finds the subsystem for any object through the top-level object manager, using the CIMOM
     * cluster from the object's instance name and returning the first EV_Subsystem there; a null
     * object or no match gives null.
     */
    public static INaviObject getSubsystem(INaviObject Object) {

        INaviObject subsysObject = null;

        // retrieve object through TopLevelObjMgr
        if (null != Object) {

            INaviObject[] subsyascan = _topLevelObjectManager.getTopLevelObject(Object.getInstanceName()
                    .getCimomCluster(), "EV_Subsystem");

            if ((null != subsyascan) && (subsyascan.length > 0)) {
                subsysObject = subsyascan[0];
            }

        }// end platform object is not empty

        return subsysObject;
    }

    /**
     * Bit flags combined by GetVirtualArrayState and tested by IsAccessLogixEnabled; each is a
     * distinct power of two, so they can be OR-ed together and masked independently.
     */
    private class ACCESS_LOGIX_STATE {
        public static final int VIRTUAL_ARRAY_STATE_SUPPORTED = 0x0001;
        public static final int VIRTUAL_ARRAY_STATE_ENABLED = 0x0002;
        public static final int VIRTUAL_ARRAY_STATE_ACCESS_CONTROL_ENABLED = 0x0004;
    }

    public static void setVirtualArrayList(ArrayList<INaviObject> VA) {
        // Stores the caller's list itself rather than a copy, so later changes by either side are
        // seen by both.
        _virtualArrayList = VA;
    }

    public static ArrayList<INaviObject> getVirtualArrayList() {
        return _virtualArrayList;
    }

    /**
     * This method returns the persistence, consistent and simulated mode of a LSC session separated by commas and using
     * the mode values consistent with those in the Snap Summary Sessions tab.
     * @param session The LSC session. This is required because we need to check persistence and simulation status.
     * @param displayConsistent Set to true if consistency needs to be added to the mode string.
     * @return A string containing the comma separated mode information. If none of the above modes are set, the
     *         "none" resource string is returned.
     */

    public static String getSessionMode(JNaviSnap_Session session, boolean displayConsistent) {

        // The format has five slots, and the first mode present is always moved into slot 0 so the
        // text never starts with a comma. Commas fill slots 1 and 3 only between modes that are
        // present. Persistent and simulated gives persistence in slot 0, a comma in slot 3 and
        // simulation in slot 4; consistent alone gives consistent in slot 0 and the rest empty.
        // With no mode the none string replaces the format, and any exception is logged at debug
        // level and returns null.
        String mode = null;

        String empty = "";

        try {
            if (null == _rscMgr) {
                _rscMgr = new JNfxResourceManager("Snapview");
            }

            String modeString = "";
            modeString = _rscMgr.getString("SV_SESSION_MODE");

            // args: 0 persistence, 1 first comma, 2 consistency, 3 second comma, 4 simulation
            MessageFormat fmt = new MessageFormat(modeString);
            Object[] args = new Object[5];

            args[1] = empty;
            args[3] = empty;
            args[2] = empty;

            boolean isPersistent = session.IsPersistent();
            if (isPersistent) {
                args[0] = _rscMgr.getString("SV_SUMMARY_SES_STR_PERSISTENCE");
            } else {
                args[0] = empty;
            }

            boolean isConsistent = false;
            // When displayConsistent is false, isConsistent stays false, so consistency affects
            // neither the text nor the comma before simulation.
            if (displayConsistent) {
                isConsistent = session.IsConsistentlyStarted();
                if (isConsistent) {

                    args[2] = _rscMgr.getString("SV_SUMMARY_SES_STR_CONSISTENT");
                    if (isPersistent) {
                        args[1] = _rscMgr.getString("SV_COMMA");
                    } else {
                        // using consitent in place of persistent
                        args[0] = args[2];
                        args[2] = empty;
                    }
                }
            }

            boolean isSimulated = session.IsSimulated();
            if (isSimulated) {
                args[4] = _rscMgr.getString("SV_SUMMARY_SES_STR_SIMULATION");
                // A comma goes before simulation only when slot 0 already holds persistence or
                // consistency.
                if (isPersistent || isConsistent) {

                    args[3] = _rscMgr.getString("SV_COMMA");
                } else {

                    args[0] = args[4];
                    args[4] = empty;
                }
            } else {
                args[4] = empty;
            }

            if (!isPersistent && !isConsistent && !isSimulated) {
                mode = _rscMgr.getString("SV_SESSION_SES_STR_NONE");
            } else {
                mode = fmt.format(args);
            }

        } catch (Exception exception) {
            JNfxLog.DEBUG("Error in getSessionMode", "Snap Summary Sessions Tab");
        }

        return mode;
    }

    /**
     * Below CIMOM 6.18.0 the feature is not asked and the answer is false; from that version the
     * feature's flag is read, and any failure also gives false.
     */
    public static boolean isConsistentStartSupported(INaviObject subsystem, JNaviSnap_SnapViewFeature feature) {

        boolean isConsistentCapable = false;
        if (_versionManager.IsCimomAtLeastVersion(subsystem, "6.18.0")) {
            try {
                isConsistentCapable = feature.IsConsistentStartSupported();
            } catch (Exception e) {
                // treated as not supported
            }
        }
        return isConsistentCapable;
    }

    /**
     * Gathers every kind of LU on the array, each fetched with the same requested properties:
     * plain LUNs, concrete LUs, DLUs from CIMOM 6.30.0, and thin LUs when thin provisioning is
     * supported and enabled. It returns them in the order LUNs, concrete, thin, DLUs, keeping only
     * those that pass isLUNValid on cached properties. A null result from any fetch is skipped.
     */
    public static Vector<Object> getLUObjects(JEV_SPSubsystem sparray, String[] reqProperty) {

        JEV_LUN[] lunArray = null;
        JEV_ConcreteLU[] concreteLUArray = null;
        JEV_ThinLU[] thinLUArray = null;
        ArrayList<Object> lunList = null;
        Vector<Object> allLUObjects = null;
        JEV_DLU[] dluArray = null;

        allLUObjects = new Vector<Object>();
        // get LUN Objects.
        lunArray = sparray.EV_HasLUN(reqProperty);
        // get Concrete LUN Objects
        concreteLUArray = sparray.EV_HasConcreteLU(reqProperty);
        // get DLU and Thin LUN Objects
        if (_versionManager.IsCimomAtLeastVersion(sparray.getNaviObject(), "6.30.0")) {
            dluArray = sparray.EV_HasDLUList(reqProperty);
        }
        if (isThinSupported(sparray)) {
            thinLUArray = sparray.EV_HasThinLUList(reqProperty);
        }

        lunList = new ArrayList<Object>();

        // put the newly retrieved lunArray into a temporary list datatype, to work on the result
        if (null != lunArray) {
            lunList.addAll(Arrays.asList(lunArray));

        }
        // put the all Concrete LUNs array into a temporary list datatype, to work on the result
        if (null != concreteLUArray) {
            lunList.addAll(Arrays.asList(concreteLUArray));
        }
        // put the all Thin LUNs array into a temporary list datatype, to work on the result
        if (null != thinLUArray) {
            lunList.addAll(Arrays.asList(thinLUArray));
        }
        // put the all DLUs array into a temporary list datatype, to work on the result
        if (null != dluArray) {
            lunList.addAll(Arrays.asList(dluArray));
        }

        // if the temporary list has any LUNs ..retrieve
        if (null != lunList) {
            for (int i = 0; i < lunList.size(); i++) {
                JEV_LU aLun = (JEV_LU) lunList.get(i);
                if ((null != aLun)) {
                    // check for the lun validity without refreshing the properties
                    if (SnapViewUtility.isLUNValid(aLun, false)) {
                        allLUObjects.add(aLun);
                    }
                }
            }

        }// end if there lunArray

        return allLUObjects;
    }

    /**
     * Thin provisioning counts as available only when the subsystem has a thin feature that is
     * both supported and enabled. A null subsystem, a missing feature or a read failure gives
     * false; the null subsystem and the read failure are also logged.
     */
    public static boolean isThinSupported(JEV_SPSubsystem parentObject) {
        boolean isThinSupported = false;
        JNaviProvision_ThinFeature thinFeature = null;
        // Get the Thin subsystem using the Wrapper
        if (parentObject != null) {
            thinFeature = parentObject.getThinFeature();
            if (thinFeature != null) {
                try {
                    isThinSupported = thinFeature.IsSupported() && thinFeature.IsEnabled();
                } catch (Exception e1) {
                    isThinSupported = false;
                    JNfxLog.ERROR("SnapViewUtility - isThinSupported: ", "Cannot get feature properties ");
                }
            }

        } else {
            JNfxLog.ERROR("SnapViewUtility - isThinSupported: ", "Subsystem is null");
        }

        return isThinSupported;

    }
}
