package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

/**
 * <p>Wrapper for Navisphere's MirrorFeature class.</p>
 * @see JNavi_MirrorFeatureAuto
 */
public class
    JNavi_MirrorFeature
    extends JNavi_MirrorFeatureAuto
{
    protected JNfxVersionManager _versionManager =
                                    JNfxVersionManager.getInstance();
    /**
     * Non-null only when the CIMOM on this object is older than 6.7.0; every override below
     * branches on it, sending calls to this older feature object instead of the superclass.
     */
    protected JEV_RemoteMirrorFeature   _oldFeature = null;

    public JNavi_MirrorFeature(INaviObject no) {
        super(no);
        // The version is checked per object, so one session can hold wrappers of both kinds. Each
        // constructor runs the same check after the superclass constructor.
        if (!_versionManager.IsCimomAtLeastVersion(
                               no, "6.7.0")) {
            _oldFeature = JEV_RemoteMirrorFeatureFactory.Create(no);
        }
    }

    public JNavi_MirrorFeature(INaviObject no, boolean create) {
        super(no, create);
        if (!_versionManager.IsCimomAtLeastVersion(
                               no, "6.7.0")) {
            _oldFeature = JEV_RemoteMirrorFeatureFactory.Create(
                                                                no, create);
        }
    }

    public JNavi_MirrorFeature(INaviObject no, String[] filter) {
        super(no, filter);
        if (!_versionManager.IsCimomAtLeastVersion(
                               no, "6.7.0")) {
            _oldFeature = JEV_RemoteMirrorFeatureFactory.Create(no, filter);
        }
    }

    public JNavi_MirrorFeature(INaviObject no,
                               boolean     dontCreate,
                               String[]    filter) {
        super(no, dontCreate, filter);
        if (!_versionManager.IsCimomAtLeastVersion(
                               no, "6.7.0")) {
            _oldFeature = JEV_RemoteMirrorFeatureFactory.Create(
                                                no, dontCreate, filter);
        }
    }

    public void refreshProperties(String[] filter) {
        // Refresh goes to whichever object backs this wrapper, never both.
        if (_oldFeature == null) {
            super.refreshProperties(filter);
        } else {
            _oldFeature.refreshProperties(filter);
        }
    }

    /**
     * <p>Polling is not implemented; shows a message and returns null.</p>
     * @return always null.
     */
    public JNavi_Error Poll(boolean force) throws Exception {
JNfxMessageBox
.showMessage("Unimplemented Poll JNavi_MirrorFeature", "JNavi_MirrorFeature");
return null;
    }

    /**
     * <p>Reads the IsThinSupported property.</p>
     * @return the property value, or false if it cannot be read.
     * @throws Exception if there is any error.
     */
    public boolean IsThinSupported() throws Exception {

        try {
            return _naviObject.getPropertyByName("IsThinSupported").
                        getValue().getAsBool();
        }
        catch (Exception exc) {
            // Any failure, including a missing property, is logged and reported as false. Callers
            // cannot tell "unsupported" from "unreadable".
            JNfxLog.ERROR("Exception detected obtaining property " +
                          "IsThinSupported in class Navi_MirrorFeature",
                          "Navi_MirrorFeature");
            return false;
        }

    }

    /**
     * <p>Determines if another image can be added to the specified
     * remote (secondary) mirror.</p>
     * @param lunType 1 for NATIVE and VIRTUAL, 2 for SNAPSHOT images.
     * @param mirrorWWN The WWN of the mirror to which additional
     * images would be added.
     * @return true if:
     * <ul>
     *  <li>Valet is at least at version 6.29.0 and the array
     *      reports that the image can be added.</li>
     *  <li>Valet is older than version 6.29.0 (old code) and the
     *      requested image type is not SNAPSHOT.</li>
     *</ul>
     */
    public
    boolean CanAddImage(long lunType,
                        String mirrorWWN)
                throws Exception {
        boolean ret = false;

        // This gate uses 6.29.0 and does not depend on _oldFeature. A CIMOM at or above 6.7.0 but
        // below 6.29.0 also takes this local rule.
        if (!_versionManager.IsCimomAtLeastVersion(
                               getNaviObject(),
                               "6.29.0")) {
            // Below 6.29.0 the array is not asked: SNAPSHOT (2) images are refused and any other
            // type is allowed.
            ret = (lunType == 2L) ? false : true;
        }
        else {
            Param princ1 = new Param("lunType", lunType);
            Param princ2 = new Param("mirrorWWN", mirrorWWN);

            INaviActualParameter[] prop = { princ1, princ2 };
            ParamArrayList pal = new ParamArrayList();

            INaviValue value =
                _naviObject.executeMethod("CanAddImage", prop, pal);

            // If executeMethod returns null, ret keeps its initial false. Only an exception while
            // reading the value falls back to the local type rule.
            if (value != null) {
                try {
                    ret = value.getAsBool();
                }
                catch (Exception ex) {
                    JNfxLog.ERROR("Exception generated in method " +
                                    "CanAddImage" +
                                    "obtaining return result",
                                    "CanAddImage");
                    ret = (lunType == 2L) ?
                            false : true;
                }
            }
        }

        return ret;
    }

    /**
     * <p>Returns The number of mirrors on the array.</p>
     * @return 0 or number of remote mirrors
     */
    public long NumberOfMirrors() throws Exception {
        if (_oldFeature == null) return super.NumberOfMirrors();
        else return _oldFeature.NumberOfRemoteMirrors();
    }

    /**
     * <p>Returns maximum number of mirrors that can currently be
     * created</p>
     * @return max number of mirrors possible based on WIL allocation.
     */
    public long MaxNumberOfMirrors() throws Exception {
        // On the older feature the maximum is the potential count based on WIL allocation.
        if (_oldFeature == null) return super.MaxNumberOfMirrors();
        else return _oldFeature.MaxPotentialRMBasedOnWIL();
    }

    /**
     * <p>Returns Maximum number of secondary images allowed per
     * remote mirror</p>
     * @return maximum secondary images supported for a mirror
     */
    public long MaxSecondaryImagesPerMirror() throws Exception {
        if (_oldFeature == null) return super.MaxSecondaryImagesPerMirror();
        else return _oldFeature.MaxRemoteImagesPerMirror();
    }

    /**
     * <p>Returns The maximum number of LUs that can participate
     * in a mirror.</p>
     * @return maximum number of LUs per image
     */
    public long MaxLUsPerImage() throws Exception {
        if (_oldFeature == null) return super.MaxLUsPerImage();
        else return _oldFeature.MaxLUsPerImage();
    }

    /**
     * <p>Returns The current number of mirror groups on the array.</p>
     * @return 0 or the number of mirror groups.
     */
    public long NumberOfMirrorGroups() throws Exception {
        // Mirror groups exist only on the newer path. The older feature always reports 0.
        if (_oldFeature == null) return super.NumberOfMirrorGroups();
        else return 0;
    }

    /**
     * <p>Returns Maximum number of mirror groups supported on the
     * array.</p>
     * @return Maximum Number of Mirror Groups
     */
    public long MaxNumberOfMirrorGroups() throws Exception {
        // The older feature always reports 0.
        if (_oldFeature == null) return super.MaxNumberOfMirrorGroups();
        else return 0;
    }

    /**
     * <p>Returns Maximum number of remote mirrors supported in
     * a mirror group.</p>
     * @return Maximum remote mirrors per group
     */
    public long MaxNumberOfMirrorsPerGroup() throws Exception {
        // The older feature always reports 0.
        if (_oldFeature == null) return super.MaxNumberOfMirrorsPerGroup();
        else return 0;
    }


    /**
     * <p>Returns true if can create mirror on the array.</p>
     * @return true if you can create a mirror on the array.
     */
    public boolean CanCreateRemoteMirror() throws Exception {
        if (_oldFeature == null) return super.CanCreateRemoteMirror();
        else return _oldFeature.CanCreateRemoteMirror();
    }

    /**
     * <p>Returns The state of a CMI mirror connection.</p>
     * @param mirrorWWN WWN of the mirror.
     * @return State
     */
    public long GetMirroringCMIState(String mirrorWWN) throws Exception {
        if (_oldFeature == null) {
            // Without a type, the CMI connection (1) is assumed.
            return super.GetMirroringCMIState(mirrorWWN, 1);
        }
        else {
            // The older feature has a single connection state per mirror, with no type argument.
            return _oldFeature.GetRemoteMirrorConnectionState(mirrorWWN);
        }
    }

    /**
     * <p>Returns The state of a remote mirror connection.</p>
     * @param mirrorWWN WWN of the mirror.
     * @param type type of connection (1 = CMI, 2 = Fibre)
     * @return State; with the old feature a Fibre connection
     * always yields 5.
     */
    public long GetMirroringCMIState(String mirrorWWN, long type)
            throws Exception {
        if (_oldFeature == null) {
            return super.GetMirroringCMIState(mirrorWWN, type);
        }
        else {
            // Only CMI state is available from the older feature. A Fibre request returns the
            // fixed state 5 without asking the array.
            if (type == 2L) {
                return 5L;
            }
            return _oldFeature.GetRemoteMirrorConnectionState(mirrorWWN);
        }
    }

    /**
     * <p>Checks to see if CMI connection can be enabled for remote mirror.</p>
     * @param mirrorWWN WWN of the mirror.
     * @return boolean of whether you can enable the CMI connection.
     */
    public boolean CanCMIConnectionBeEnabled(String mirrorWWN)
            throws Exception {
        if (_oldFeature == null) {
            return super.CanCMIConnectionBeEnabled(mirrorWWN);
        }
        else {
            // Both connection types 1 and 2 are asked. One type being enableable is enough to
            // report true.
            boolean ret = _oldFeature.CanAttemptEnablingRMConnection(
                                                mirrorWWN, 1);
            boolean ret2 = _oldFeature.CanAttemptEnablingRMConnection(
                                                mirrorWWN, 2);

            return ret || ret2;
        }
    }

    /**
     * <p>Enables the CMI connection for remote mirror.</p>
     * @param mirrorWWN WWN of the mirror.
     * @return returns a JNavi_Error object with error code / text.
     */
    public JNavi_Error EnableCMIConnection(String mirrorWWN) throws Exception {
        if (_oldFeature == null) {
            // Without a type, the CMI connection (1) is assumed.
            return super.EnableCMIConnection(mirrorWWN, 1);
        }
        else {
            JEV_ERROR err = _oldFeature.EnableRemoteMirrorConnection(
                                                        mirrorWWN);
            // The error wrapper is rebuilt around the same navi object as the older error.
            return JNavi_ErrorFactory.Create(err.getNaviObject(), true);
        }
    }

    /**
     * <p>Enables connection for remote mirror.</p>
     * @param mirrorWWN WWN of the mirror.
     * @param type Type of connection (1 = CMI, 2 = Fibre)
     * @return returns a JNavi_Error object with error code / text.
     */
    public JNavi_Error EnableCMIConnection(String mirrorWWN, long type)
            throws Exception {

        if (_oldFeature == null) {
            return super.EnableCMIConnection(mirrorWWN, type);
        }
        else {
            // Fibre enabling has no counterpart in the older feature, so null is returned instead
            // of an error object. Callers must handle null.
            if (type == 2L) return null;
            JEV_ERROR err = _oldFeature.EnableRemoteMirrorConnection(
                                                        mirrorWWN);
            return JNavi_ErrorFactory.Create(err.getNaviObject(), true);
        }
    }

    /**
     * <p>Disables the CMI connection for remote mirror.</p>
     * @param mirrorWWN WWN of the mirror.
     * @return returns a JNavi_Error object with error code / text.
     */
    public JNavi_Error DisableCMIConnection(String mirrorWWN) throws Exception {
        if (_oldFeature == null) {
            // Without a type, the CMI connection (1) is assumed.
            return super.DisableCMIConnection(mirrorWWN, 1);
        }
        else {
            JEV_ERROR err = _oldFeature.DisableRemoteMirrorConnection(
                                                        mirrorWWN);
            return JNavi_ErrorFactory.Create(err.getNaviObject(), true);
        }
    }

    /**
     * <p>Disables connection for remote mirror.</p>
     * @param mirrorWWN WWN of the mirror.
     * @param type Type of connection (1 = CMI, 2 = Fibre)
     * @return returns a JNavi_Error object with error code / text.
     */
    public JNavi_Error DisableCMIConnection(String mirrorWWN, long type)
            throws Exception {

        if (_oldFeature == null) {
            return super.DisableCMIConnection(mirrorWWN, type);
        }
        else {
            // Like the enable case, Fibre disabling returns null without contacting the array.
            if (type == 2L) return null;
            JEV_ERROR err = _oldFeature.DisableRemoteMirrorConnection(
                                                        mirrorWWN);
            return JNavi_ErrorFactory.Create(err.getNaviObject(), true);
        }
    }

    /**
     * <p>Get an array of mirror sources for the feature based on
     * front end or back end code.</p>
     * @param filter the list of attributes to load in EV.
     * @return an array of MirrorSource objects or null if
     * there are no mirror sources or they cannot be obtained.
     */
    public JNavi_MirrorSource[] Navi_MirrorFeatureHasSource(String[] filter) {
        if (_oldFeature == null) {
            return super.Navi_MirrorFeatureHasSource(filter);
        }
        else {
            JNavi_MirrorSource[] theMirrorSources = null;

            // Any exception is logged, not thrown, and the result is null, so a partly filled array
            // is never returned.
            try {
                JEV_RemoteMirror[] theRemoteMirrors =
                                        _oldFeature.GetRemoteMirrorsList();
                if (null != theRemoteMirrors) {
                    theMirrorSources =
                      new JNavi_MirrorSource[theRemoteMirrors.length];

                    for (int i = 0; i < theRemoteMirrors.length; i++) {
                        theMirrorSources[i] = JNavi_MirrorSourceFactory.Create(
                                              theRemoteMirrors[i].getNaviObject(),
                                              true);
                    }
                }
            }
            catch (Exception Ex) {
                JNfxLog.ERROR("Exception detected obtaining remote mirrors list in class JNavi_MirrorFeature: " + Ex, "JNavi_MirrorFeature");
                theMirrorSources = null;
            }

            return theMirrorSources;
        }
    }

    /**
     * <p>Get an array of LUs available for RemoteMirroring
     * for the feature based on front end or back end code.</p>
     * @param filter the list of attributes to load in EV.
     * @return an array of LU objects or null if
     * they cannot be obtained.
     */
    public JEV_LU[] Navi_MirrorFeatureHasAvailableLUs(String[] filter) {
        if (_oldFeature == null) {
            return super.Navi_MirrorFeatureHasAvailableLUs(filter);
        }
        else {
            // In this branch the filter argument is ignored. The attribute list is chosen by CIMOM
            // version instead, and exceptions are logged and leave the result null.
            JEV_LU newle[] = null;

            try {
                // Only CIMOMs at or above 6.5.0 take an explicit attribute list. Older ones use
                // GetAllAvailableLUNs.
                if (_versionManager.IsCimomAtLeastVersion(_naviObject,
                                    "6.5.0")) {

                    String[] attributeList = {
                                "Name",
                                "LUNumber",
                                "Capacity",
                                "IsTransitioning",
                                "IsExpanding",
                                "OpsType",
                                "OpsState",
                                "DriveType",
                                "IsPublic",
                                "IsFaulted",
                                "WWN"
                    };

                    newle = _oldFeature.EV_HasAllMirrorableLUNs(attributeList);
                }
                else {
                    newle = _oldFeature.GetAllAvailableLUNs(true);
                }

            }
            catch(Exception exception) {
                JNfxLog.ERROR("Exception detected obtaining available LUs in class JNavi_MirrorFeature: " + exception, "JNavi_MirrorFeature");
            }

            return(newle);
        }
    }

    /**
     * <p>Creating a mirror is not implemented; shows an error message
     * and returns null.</p>
     * @return always null.
     */
    public JNavi_Error
        CreateMirror(String remote_mirror_name,
                     String mirror_source_lun_wwn,
                     String[] remoteImageInfo,
                     long precent_wil_full_on,
                     long def_verify_timeout,
                     long def_usable_ext_luns,
                     boolean autoAssignmentOfWILS,
                     long wilLogType,
                     long num_speculative_rws) throws Exception {
        JNfxMessageBox.showErrorMessage(
                     "CreateMirror unimplemented in JNavi_MirrorFeature",
                     "JNavi_MirrorFeature");
        return (null);
    }

    /**
     * <p>Returns an array of WWNs for all arrays on which mirroring is
     * installed.</p>
     * @return an array of Strings representing the WWNs.
     */
    public String[] GetListOfMirrorEnabledArrayWWNs() throws Exception {
        if (_oldFeature == null) {
            return super.GetListOfMirrorEnabledArrayWWNs();
        }
        else {
            return _oldFeature.GetListOfMirrorEnabledArrayWWNs();
        }
    }

    /**
     * <p>Returns an array of WWNs for all arrays on which mirroring can be
     * configured.</p>
     * @return an array of Strings representing the WWNs.
     */
    public String[] GetListOfAllMirrorableArrayWWNs() throws Exception {
        if (_oldFeature == null) {
            return super.GetListOfAllMirrorableArrayWWNs();
        }
        else {
            return _oldFeature.GetListOfAllMirrorableArrayWWNs();
        }
    }

    /**
     * <p>Customers can use this function to add a driver to a LUN</p>
     * @param DriverName The name of the driver.
     * @return JNavi_Error Returns an error that indicates success or failure
     */
    public JNavi_Error AddRemoteDriverToLUN(String DriverName)
            throws Exception {

        if (_oldFeature == null) {
            // On the newer path this maps to the superclass AddDriverToLUN.
            return super.AddDriverToLUN(DriverName);
        }
        else {
            JEV_ERROR err = _oldFeature.AddRemoteDriverToLUN(DriverName);
            return JNavi_ErrorFactory.Create(err.getNaviObject(), true);
        }
    }

    /**
     * <p>Determines if an explicit connection is used.</p>
     * @return true if explicit connection is used.
     */
    public boolean IsExplicitConnectionUsed() throws Exception {
        if (_oldFeature == null) {
            // On the newer path an explicit connection is always reported as used.
            return true;
        }
        else {
            return _oldFeature.IsExplicitConnectionUsed();
        }
    }

    /**
     * <p>Determines if the LU belongs to a user storage group
     * (virtual array of type 3).</p>
     * @param lun the LU to look for.
     * @return true if the LU is in a user storage group, or if the
     * storage groups cannot be determined.
     */
    private boolean _isLUInUserStorageGroup(JEV_LUN lun) throws Exception {
        boolean found = false;

        JEV_Subsystem subsystem = GetParentSubsystem();
        if (subsystem == null) {
            JNfxLog.ERROR("Unable to get parent subsystem in _isLUInUserStorageGroup()",
                          "JNavi_MirrorFeature");
            // Every lookup failure answers true. An LU whose storage-group membership is unknown
            // is treated as being in a user storage group.
            return true;
        }

        JEV_VirtualArrayFeature vaFeature =
                (JEV_VirtualArrayFeature) subsystem.GetFeatureByID(2L);
        if (vaFeature == null) {
            JNfxLog.ERROR("Unable to get VA Feature in _isLUInUserStorageGroup()",
                          "JNavi_MirrorFeature");
            return true;
        }

        JEV_VirtualArray[] virtualArrays = vaFeature.EV_HasVirtualArrayList(null);
        if (virtualArrays == null) {
            JNfxLog.ERROR("Unable to get VA list in _isLUInUserStorageGroup()",
                          "JNavi_MirrorFeature");
            return true;
        }

        for (int i = 0; i < virtualArrays.length; i++) {
            JEV_VirtualArray va = virtualArrays[i];
            // Only virtual arrays of type 3 count. Membership is tested by the LU's WWN.
            if (va.VAType() == 3L && va.IsLUInVA(lun.WWN())) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * <p>Finds a remote mirror by its WWN.</p>
     * @param mirrorWWN WWN of the mirror.
     * @return the matching mirror source, or null if none matches.
     */
    public JNavi_MirrorSource GetRemoteMirrorByWWN(String mirrorWWN)
            throws Exception {

        if (_oldFeature == null) {
            // A linear scan over all sources, loaded with a null filter. The first exact WWN match
            // wins, and null is returned when nothing matches.
            JNavi_MirrorSource[] sources = Navi_MirrorFeatureHasSource(null);
            if (sources != null) {
                for (int i = 0; i < sources.length; i++) {
                    if (sources[i].MirrorWWN().equals(mirrorWWN)) {
                        return sources[i];
                    }
                }
            }
            return null;
        }
        else {
            // The older feature's lookup result is dereferenced directly, so a missing mirror
            // surfaces as an exception rather than null.
            return JNavi_MirrorSourceFactory.Create(
                    _oldFeature.GetRemoteMirrorByWWN(mirrorWWN).getNaviObject());
        }
    }

    /**
     * <p>Returns the LUs available for mirroring whose capacity equals
     * the given master size.</p>
     * @param masterSize capacity of the master LU.
     * @return matching LUs.
     */
    public JEV_LU[] GetRemoteLUsWithMasterSize(long masterSize)
            throws Exception {
        return GetRemoteLUsWithMasterSize(masterSize, null);
    }

    /**
     * <p>Returns the LUs available for mirroring whose capacity equals
     * the given master size and that are not in a user storage group.</p>
     * @param masterSize capacity of the master LU.
     * @param excludedDrivers LUs carrying any of these drivers are skipped;
     * null or empty to skip nothing.
     * @return matching LUs, or null if no LUs could be obtained.
     */
    public JEV_LU[] GetRemoteLUsWithMasterSize(long masterSize,
                                               Vector excludedDrivers)
            throws Exception {

        if (_oldFeature == null) {
            JEV_LU[] result = null;
            boolean checkDrivers = false;
            // A null or empty vector disables driver filtering, so DriverNameList is never read.
            if (null != excludedDrivers && excludedDrivers.size() > 0) {
                checkDrivers = true;
            }

            JEV_LU[] available;
            if (!checkDrivers) {
                available = Navi_MirrorFeatureHasAvailableLUs(new String[] {
                        "WWN", "Capacity", "Name", "LUNumber",
                        "LUNNumber", "DriveType", "IsTransitioning",
                        "IsExpanding", "OpsType", "OpsState", "ObjectType",
                        "CurrentOwner", "IsPublic", "IsFaulted", "UserVAWWNs",
                        "DriverNameList", "DriveTypeList"});
            }
            else {
                available = Navi_MirrorFeatureHasAvailableLUs(new String[] {
                        "WWN", "Capacity", "Name", "LUNumber",
                        "LUNNumber", "DriveType", "IsTransitioning",
                        "IsExpanding", "OpsType", "OpsState", "ObjectType",
                        "CurrentOwner", "IsPublic", "IsFaulted", "UserVAWWNs",
                        "DriverNameList", "DriveTypeList"});
            }

            if (available != null) {
                int count = 0;
                // Sized for the worst case, then trimmed. Example: 7 available LUs of which 2
                // qualify give a 2-element result. No match gives an empty array, not null.
                JEV_LU[] matches = new JEV_LU[available.length];

                for (int i = 0; i < available.length; i++) {
                    // An LU qualifies only when it is non-null, has exactly masterSize capacity,
                    // and has no UserVAWWNs (null or empty).
                    if (available[i] != null
                            && available[i].Capacity() == masterSize
                            && (available[i].UserVAWWNs() == null
                                || available[i].UserVAWWNs().length == 0)) {
                        boolean accept = true;
                        if (checkDrivers) {
                            String[] drivers = available[i].DriverNameList();
                            for (int j = 0; j < drivers.length; j++) {
                                // Vector.contains compares with equals, so driver names must match
                                // exactly, including case.
                                if (excludedDrivers.contains(drivers[j])) {
                                    accept = false;
                                    break;
                                }
                            }
                        }
                        if (accept) {
                            matches[count] = available[i];
                            count++;
                        }
                    }
                }

                result = new JEV_LU[count];
                System.arraycopy(matches, 0, result, 0, count);
            }
            // Null only when the available LU list itself could not be obtained.
            return result;
        }
        else {
            // The older feature applies its own size match. excludedDrivers and the
            // user-storage-group test are not applied here.
            return _oldFeature.GetRemoteLUNsWithMasterSize(masterSize);
        }
    }

    /**
     * <p>Customers can use this function to remove a driver from a LUN</p>
     * @param DriverName The name of the driver.
     * @return JNavi_Error Returns an error that indicates success or failure
     */
    public JNavi_Error RemoveRMDriverFromLUN(String DriverName)
            throws Exception {

        if (_oldFeature == null) {
            return super.RemoveDriverFromLUN(DriverName);
        }
        else {
            // In this branch any exception is passed on to the caller.
            try {
                JEV_ERROR err = _oldFeature.RemoveRMDriverFromLUN(DriverName);
                return JNavi_ErrorFactory.Create(err.getNaviObject(), true);
            }
            catch (Exception exception) {
                throw exception;
            }
        }
    }

    /**
     * <p>Determines if a write intent log is allocated.</p>
     * @return always false
     */
    public boolean IsWriteIntentLogAllocated() throws Exception {

        return false;
    }

    /**
     * <p>Determines if a write intent log can be allocated.</p>
     * @return always false
     */
    public boolean CanWriteIntentLogBeAllocated() throws Exception {

        return false;
    }

    /**
     * <p>Returns the storage system that owns this feature.</p>
     * @return the parent subsystem.
     */
    public JEV_Subsystem GetParentSubsystem() throws Exception {
        if (_oldFeature == null) {
            // The parent is taken as the first entry of EV_HasFeature. An empty or null result
            // throws here.
            return (EV_HasFeature(null)[0]);
        }
        else {
            return (_oldFeature.GetParentSubsystem());
        }
    }
}
