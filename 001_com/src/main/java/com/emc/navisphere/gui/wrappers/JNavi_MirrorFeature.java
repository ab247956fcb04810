/*
 * Wraps a storage array's mirroring feature so that callers get one API whatever the management
 * server's version. Each constructor asks the version manager whether the CIMOM reached through
 * the given object is at least 6.7.0. If it is not, the constructor builds a
 * JEV_RemoteMirrorFeature, and most methods then forward to that object instead of the inherited
 * JNavi_MirrorFeatureAuto behaviour. Results from that older object are wrapped into JNavi_ types
 * through their factories. A null _oldFeature therefore means the inherited path is used, and no
 * method shown reassigns it after construction.
 */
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
 * Most methods share one shape: test _oldFeature for null, then call either super or the matching
 * method on _oldFeature, which may have a different name or signature.
 */
public class JNavi_MirrorFeature extends JNavi_MirrorFeatureAuto {

    /**
     * Taken from JNfxVersionManager.getInstance() in every constructor; later version checks such
     * as those in CanAddImage and Navi_MirrorFeatureHasAvailableLUs also go through it.
     */
    protected JNfxVersionManager _versionManager;
    /**
     * Stays null unless the CIMOM check in the constructor fails, so every null test below picks
     * the inherited path for current servers.
     */
    protected JEV_RemoteMirrorFeature _oldFeature;

    public JNavi_MirrorFeature(INaviObject naviObject)
    {
        super(naviObject);

        _versionManager = JNfxVersionManager.getInstance();
        _oldFeature = null;

        // The factory overload matches this constructor's arguments, so the older object is built
        // with the same flag and property names as the base object.
        if (!_versionManager.IsCimomAtLeastVersion(naviObject, "6.7.0"))
            _oldFeature = JEV_RemoteMirrorFeatureFactory.Create(naviObject);
    }

    public JNavi_MirrorFeature(INaviObject naviObject, boolean flag)
    {
        super(naviObject, flag);

        _versionManager = JNfxVersionManager.getInstance();
        _oldFeature = null;

        if (!_versionManager.IsCimomAtLeastVersion(naviObject, "6.7.0"))
            _oldFeature = JEV_RemoteMirrorFeatureFactory.Create(naviObject, flag);
    }

    public JNavi_MirrorFeature(INaviObject naviObject, String[] propNames)
    {
        super(naviObject, propNames);

        _versionManager = JNfxVersionManager.getInstance();
        _oldFeature = null;

        if (!_versionManager.IsCimomAtLeastVersion(naviObject, "6.7.0"))
            _oldFeature = JEV_RemoteMirrorFeatureFactory.Create(naviObject, propNames);
    }

    public JNavi_MirrorFeature(INaviObject naviObject, boolean flag, String[] propNames)
    {
        super(naviObject, flag, propNames);

        _versionManager = JNfxVersionManager.getInstance();
        _oldFeature = null;

        if (!_versionManager.IsCimomAtLeastVersion(naviObject, "6.7.0"))
            _oldFeature = JEV_RemoteMirrorFeatureFactory.Create(naviObject, flag, propNames);
    }

    /**
     * Refreshes whichever object answers the property calls; with an older server the accessors
     * below read _oldFeature, so refreshing only the base object would leave them stale.
     */
    @Override
    public void refreshProperties(String[] propNames) {
        if (_oldFeature == null)
            super.refreshProperties(propNames);
        else
            _oldFeature.refreshProperties(propNames);
    }

    @Override
    public String[] GetListOfAllMirrorableArrayWWNs() throws Exception
    {
        if (_oldFeature == null)
            return super.GetListOfAllMirrorableArrayWWNs();
        else
            return _oldFeature.GetListOfAllMirrorableArrayWWNs();
    }

    @Override
    public String[] GetListOfMirrorEnabledArrayWWNs()throws Exception
    {
        if (_oldFeature == null)
            return super.GetListOfMirrorEnabledArrayWWNs();
        else
            return _oldFeature.GetListOfMirrorEnabledArrayWWNs();
    }

    /**
     * On the inherited path the work is done by AddDriverToLUN; on the older path the returned
     * JEV_Error is rewrapped as a JNavi_Error from the same underlying navi object.
     */
    public JNavi_Error AddRemoteDriverToLUN(String SPName)throws Exception
    {
        if (_oldFeature == null)
            return super.AddDriverToLUN(SPName);
        else
        {
            JEV_Error ev_Error = _oldFeature.AddRemoteDriverToLUN(SPName);
            JNavi_Error rsp = JNavi_ErrorFactory.Create(ev_Error.getNaviObject(), true);
            return rsp;
        }
    }

    /**
     * With the inherited path this reports true without asking the server; only the older feature
     * actually answers the question.
     */
    public boolean IsExplicitConnectionUsed() throws Exception
    {
        if (_oldFeature == null)
            return true;
        else
            return _oldFeature.IsExplicitConnectionUsed();
    }

    /**
     * On the inherited path this scans every mirror source and returns the first whose MirrorWWN()
     * equals the argument, or null if none match or the list is null.
     */
    public JNavi_MirrorSource GetRemoteMirrorByWWN(String MirrorWWN) throws Exception
    {
        if (_oldFeature == null)
        {
            JNavi_MirrorSource mirrorSrc = null;
            // Passing null as the property list leaves the choice of fetched properties to the
            // inherited query.
            JNavi_MirrorSource[] mirrorSources = Navi_MirrorFeatureHasSource(null);
            if ((mirrorSources != null))
            {
                long len = mirrorSources.length;
                for (int cnt = 0; cnt < len; ++cnt)
                    if ((mirrorSources[cnt].MirrorWWN().equals(MirrorWWN)))
                        return(mirrorSources[cnt]);
            }

            return(mirrorSrc);
        }
        else
        {
            JEV_RemoteMirror ev_RMSource = _oldFeature.GetRemoteMirrorByWWN(MirrorWWN);
            JNavi_MirrorSource rsp = JNavi_MirrorSourceFactory.Create(ev_RMSource.getNaviObject());
            return rsp;
        }
    }

    /**
     * A null vector turns off the driver filter below, so only capacity and host-visibility decide
     * which LUs are returned.
     */
    public JEV_LU[] GetRemoteLUsWithMasterSize(long masterSize) throws Exception
    {
        return GetRemoteLUsWithMasterSize(masterSize, null);
    }

    /**
     * Returns LUs whose Capacity() equals masterSize exactly and whose UserVAWWNs is null or
     * empty. When vSPAAvlRMLUs holds at least one entry, an LU that carries drivers is also
     * dropped if any of its driver names is in the vector. A null LU list gives null; a list with
     * no match gives an empty array. The older path ignores vSPAAvlRMLUs.
     */
    public JEV_LU[] GetRemoteLUsWithMasterSize(long masterSize, Vector vSPAAvlRMLUs) throws Exception
    {
        if (_oldFeature == null)
        {
            JEV_LU[] availableLUs = null;
            int cnt;
            JEV_LU[] allLUs = null;
            int numberOfLUs;
            // Becomes 1 only for a non-null, non-empty vector; every later filtering decision
            // tests this value rather than the vector.
            int spaRMBoolCnt = 0;

            if (null != vSPAAvlRMLUs)
            {
                if(0 < vSPAAvlRMLUs.size())
                    spaRMBoolCnt = 1;
            }

            if(0 == spaRMBoolCnt)
            {
                // Both branches request the same fifteen properties; UserVAWWNs and DriverNameList
                // are needed for the filter below.
                String pList[] = { "WWN", "Capacity", "Name", "LUNumber", "LUNNumber", "DriveType", "IsTransitioning",
                                   "IsExpanding", "ObjectType", "CurrentOwner", "IsPublic", "IsFaulted", "UserVAWWNs",
                                   "DriverNameList", "DriveTypeList"
                                 };
                allLUs = Navi_MirrorFeatureHasAvailableLUs(pList);
            }
            else
            {
                String pList[] = { "WWN", "Capacity", "Name", "LUNumber", "LUNNumber", "DriveType", "IsTransitioning",
                                   "IsExpanding", "ObjectType", "CurrentOwner", "IsPublic", "IsFaulted", "UserVAWWNs",
                                   "DriverNameList", "DriveTypeList"
                                 };
                allLUs = Navi_MirrorFeatureHasAvailableLUs(pList);
            }

            if (allLUs != null)
            {
                numberOfLUs = allLUs.length;
                // Sized for the worst case, where every LU matches, and trimmed to the real count
                // after the loop.
                availableLUs = new JEV_LU[numberOfLUs];

                int availableLUIndex = 0;
                for (cnt = 0; cnt < numberOfLUs; ++cnt)
                {
                    if (allLUs[cnt].Capacity() == masterSize)
                    {
                        if(null == allLUs[cnt].UserVAWWNs() || 0 == allLUs[cnt].UserVAWWNs().length)
                        {
                            /*check for driver compatibility*/
                            int SPAcheck = 0;
                            // Example: drivers ["A","B"] with vector ["B"]: A is absent so
                            // SPAcheck becomes 1, then B is found, SPAcheck resets to 0 and the
                            // loop breaks, so the LU is skipped. Drivers ["A"] with vector ["B"]
                            // leave SPAcheck at 1 and the LU is kept.
                            if (1 == spaRMBoolCnt)
                            {
                                String[] driverList = allLUs[cnt].DriverNameList();
                                if (driverList.length > 0)
                                {
                                    for (int drvCnt = 0; drvCnt < driverList.length; ++drvCnt)
                                    {
                                        if(true == vSPAAvlRMLUs.contains(driverList[drvCnt]))
                                        {
                                            SPAcheck = 0;
                                            break;
                                        }
                                        else
                                        {
                                            SPAcheck = 1;
                                        }
                                    }
                                }
                                else
                                    SPAcheck = 1;//driver less LUNs, no compatibility issues
                            }
                            else
                                SPAcheck = 1; //non SPA configurations

                            if(1 == SPAcheck)
                            {
                                availableLUs[availableLUIndex] = allLUs[cnt];
                                ++availableLUIndex;
                            }
                        }
                    }
                }

                // Copies only the filled slots so callers never see trailing null entries; with
                // three LUs and one match the result has length 1.
                JEV_LU[] lst = new JEV_LU[availableLUIndex];
                System.arraycopy(availableLUs, 0, lst, 0, availableLUIndex);

                availableLUs = lst;
            }

            return(availableLUs);
        }
        else
            return(_oldFeature.GetRemoteLUNsWithMasterSize(masterSize));
    }

    /**
     * Reads the property straight from the navi object on both paths, because it does not consult
     * _oldFeature.
     */
    public boolean IsThinSupported() throws Exception
    {

        boolean bIsSupported = false;

        try
        {
            // Any failure here, including a missing property or an unreadable value, is caught
            // below, logged, and reported as false rather than thrown.
            return(_naviObject.getPropertyByName("IsThinSupported").getValue().getAsBool());
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsThinSupported in class Navi_MirrorFeature", "Navi_MirrorFeature");
            return(bIsSupported);
        }

    }

    /**
     * Servers older than 6.29.0 are never asked; the answer is taken from the LUN type alone, as
     * it is when the server's reply cannot be read.
     */
    public boolean CanAddImage(long lunType, String mirrorWWN) throws Exception
    {

        boolean rsp = false;

        // Older CIMOMs: decide from the LUN type alone
        if (!_versionManager.IsCimomAtLeastVersion(getNaviObject(), "6.29.0"))
        {
            if(lunType == 2L)
                return(false);
            else
                return true;
        }

        // The server method takes its arguments by name, in the order lunType then mirrorWWN;
        // outParams is passed but not read afterwards.
        Param lunTypeParam = new Param("lunType", lunType);
        Param mirrorWWNParam = new Param("mirrorWWN", mirrorWWN);

        INaviActualParameter[] params = new INaviActualParameter[2];
        params[0] = lunTypeParam;
        params[1] = mirrorWWNParam;

        ParamArrayList outParams = new ParamArrayList();

        INaviValue ret = _naviObject.executeMethod("CanAddImage", params, outParams);

        // A null return value leaves rsp at false, so no image can be added when the server gives
        // no answer.
        if(ret != null)
        {
            try
            {
                rsp = (ret.getAsBool());
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method CanAddImageobtaining return result", "CanAddImage");

                // Result unreadable, fall back to deciding from the LUN type
                if(lunType == 2L)
                    rsp = false;
                else
                    rsp = true;
            }
        }

        return rsp;
    }

    public long NumberOfMirrors()throws Exception
    {
        if (_oldFeature == null)
            return super.NumberOfMirrors();
        else
        {
            // The older feature counts remote mirrors, which stands in for the mirror count here.
            long rm = _oldFeature.NumberOfRemoteMirrors();
            return((long) rm);
        }
    }

    public long MaxNumberOfMirrors()throws Exception
    {
        if (_oldFeature == null)
            return super.MaxNumberOfMirrors();
        else
        {
            // The older feature reports its maximum from MaxPotentialRMBasedOnWIL, not from a
            // fixed limit.
            long rm = _oldFeature.MaxPotentialRMBasedOnWIL();
            return(rm);
        }
    }

    public long MaxSecondaryImagesPerMirror()throws Exception
    {
        if (_oldFeature == null)
            return super.MaxSecondaryImagesPerMirror();
        else
        {
            long rm = _oldFeature.MaxRemoteImagesPerMirror();
            return((long) rm);
        }
    }

    public long MaxLUsPerImage()throws Exception
    {
        if (_oldFeature == null)
            return super.MaxLUsPerImage();
        else
        {
            long rm = _oldFeature.MaxLUsPerImage();
            return((long) rm);
        }
    }

    /**
     * On the older path this and the two group limits below all report 0.
     */
    public long NumberOfMirrorGroups()throws Exception
    {
        if (_oldFeature == null)
            return super.NumberOfMirrorGroups();
        else
            return 0;
    }

    public long MaxNumberOfMirrorGroups()throws Exception
    {
        if (_oldFeature == null)
            return super.MaxNumberOfMirrorGroups();
        else
            return 0;
    }

    public long MaxNumberOfMirrorsPerGroup()throws Exception
    {
        if (_oldFeature == null)
            return super.MaxNumberOfMirrorsPerGroup();
        else
            return 0;
    }

    public boolean CanCreateRemoteMirror() throws Exception
    {
        if (_oldFeature == null)
            return super.CanCreateRemoteMirror();
        else
            return _oldFeature.CanCreateRemoteMirror();
    }

    /**
     * Without a LUN type the inherited call uses 1L, while the older path has no LUN type
     * parameter at all.
     */
    public long GetMirroringCMIState(String MirrorArrayWSN) throws Exception
    {
        if (_oldFeature == null)
            return super.GetMirroringCMIState(MirrorArrayWSN, 1L);
        else
            return _oldFeature.GetRemoteMirrorConnectionState(MirrorArrayWSN);
    }

    public long GetMirroringCMIState(String MirrorArrayWSN, long i_lLunType) throws Exception
    {
        if (_oldFeature == null)
            return super.GetMirroringCMIState(MirrorArrayWSN, i_lLunType);
        else
        {
            // For LUN type 2 the older path returns the fixed value 5 without contacting the
            // server.
            if(i_lLunType == 2L)
                return 5L;
            else
                return _oldFeature.GetRemoteMirrorConnectionState(MirrorArrayWSN);
        }
    }

    /**
     * Check if the connection between 2 mirroring arrays can be enabled This may
     * not be possible if: - Mirroring is not enabled - There is no link
     * configured - Maximum number of connections has been reached (max mirrors
     * per array ?) - If the connection is already enabled
     *
     * @param MirrorArrayWWN
     * - the WWN of the array to which MirrorArray is connected
     * @return <code>true</code> if the connection can be enabled,
     * <code>false</code> otherwise
     * @exception Exception
     * thrown in case of communication error
     */
    public boolean CanCMIConnectionBeEnabled(String MirrorArrayWWN) throws Exception {
        if (_oldFeature == null)
            return super.CanCMIConnectionBeEnabled(MirrorArrayWWN);
        else {
            // Both checks are run before combining them, so the older feature is asked for type 1L
            // and type 2L every time, and either one being true is enough.
            boolean firstAttempt = _oldFeature.CanAttemptEnablingRMConnection(MirrorArrayWWN, 1L);
            boolean secondAttempt = _oldFeature.CanAttemptEnablingRMConnection(MirrorArrayWWN, 2L);
            return (firstAttempt || secondAttempt);
        }
    }

    /**
     * enable the CMI connection between 2 clarion arrays
     *
     * @param MirrorArrayWWN
     * - the WWN of the array to which this array is connected
     * @return the error from the server
     */
    public JNavi_Error EnableCMIConnection(String MirrorArrayWWN) throws Exception {
        // Without a LUN type the inherited call uses 1L, matching the one-argument
        // GetMirroringCMIState.
        if (_oldFeature == null)
            return super.EnableCMIConnection(MirrorArrayWWN, 1L);
        else {
            JEV_Error ev_Error = _oldFeature.EnableRemoteMirrorConnection(MirrorArrayWWN);
            JNavi_Error rsp = JNavi_ErrorFactory.Create(ev_Error.getNaviObject(), true);
            return rsp;
        }
    }

    /**
     * enable the CMI connection between 2 clarion arrays
     *
     * @param MirrorArrayWWN
     * - the WWN of the array to which this array is connected
     * @return the error from the server
     */
    public JNavi_Error EnableCMIConnection(String MirrorArrayWWN, long i_lLunType) throws Exception {
        if (_oldFeature == null)
            return super.EnableCMIConnection(MirrorArrayWWN, i_lLunType);
        else {
            // The older feature has no connection for LUN type 2, so null is returned here instead
            // of an error object; callers must allow for null.
            if(i_lLunType == 2L)
                return null;
            else {
                JEV_Error ev_Error = _oldFeature.EnableRemoteMirrorConnection(MirrorArrayWWN);
                JNavi_Error rsp = JNavi_ErrorFactory.Create(ev_Error.getNaviObject(), true);
                return rsp;
            }
        }
    }

    /**
     * disable the CMI connection between 2 clarion arrays
     *
     * @param MirrorArrayWWN
     * - the WWN of the array to which this array is connected
     * @return the error from the server
     */
    public JNavi_Error DisableCMIConnection(String MirrorArrayWWN) throws Exception {
        // Without a LUN type the inherited call uses 1L.
        if (_oldFeature == null)
            return super.DisableCMIConnection(MirrorArrayWWN, 1L);
        else {
            JEV_Error ev_Error = _oldFeature.DisableRemoteMirrorConnection(MirrorArrayWWN);
            JNavi_Error rsp = JNavi_ErrorFactory.Create(ev_Error.getNaviObject(), true);
            return rsp;
        }
    }

    /**
     * disable the CMI connection between 2 clarion arrays
     *
     * @param MirrorArrayWWN
     * - the WWN of the array to which this array is connected
     * @return the error from the server
     */
    public JNavi_Error DisableCMIConnection(String MirrorArrayWWN, long i_lLunType) throws Exception {
        if (_oldFeature == null)
            return super.DisableCMIConnection(MirrorArrayWWN, i_lLunType);
        else {
            // As in EnableCMIConnection, LUN type 2 on the older path returns null without calling
            // the server.
            if(i_lLunType == 2L)
                return null;
            else {
                JEV_Error ev_Error = _oldFeature.DisableRemoteMirrorConnection(MirrorArrayWWN);
                JNavi_Error rsp = JNavi_ErrorFactory.Create(ev_Error.getNaviObject(), true);
                return rsp;
            }
        }
    }

    /**
     * Shows a message box and returns null on both paths; checkReboot is not used.
     */
    public JNavi_Error Poll(boolean checkReboot) throws Exception {
        JNfxMessageBox.showMessage("Unimplemented Poll JNavi_MirrorFeature", "JNavi_MirrorFeature");
        return null;
    }

    /**
     * Returns the object that represents the sources of remote mirrors to this
     * array.<br>
     *
     */
    public JNavi_MirrorSource[] Navi_MirrorFeatureHasSource(String[] pList) {
        // The old-feature branch ignores pList and logs exceptions without throwing them. On failure, or when there
        // is no mirror list, it returns null.
        if (_oldFeature == null)
            return super.Navi_MirrorFeatureHasSource(pList);
        else {
            JNavi_MirrorSource[] rsp = null;
            try {
                JEV_RemoteMirror[] mirrors = _oldFeature.GetRemoteMirrorsList();
                if (mirrors != null) {
                    // The result has one wrapper per mirror, in the same order, each created
                    // through the factory with the flag set to true.
                    rsp = new JNavi_MirrorSource[mirrors.length];
                    for (int i = 0; i < mirrors.length; ++i)
                        rsp[i] = JNavi_MirrorSourceFactory.Create(mirrors[i].getNaviObject(), true);
                }
            } catch (Exception exception) {
                JNfxLog.ERROR("Exception detected obtaining remote mirrors list in class JNavi_MirrorFeature: " + exception, "JNavi_MirrorFeature");
            }
            return rsp;
        }
    }

    /**
     * The older path ignores the requested property list. From 6.5.0 it fetches nine fixed LU
     * properties; below that it asks GetAllAvailableLUNs(true). Failures are logged and give null.
     * GetRemoteLUsWithMasterSize calls this only when _oldFeature is null, so its filter never
     * reaches the older branch.
     */
    public JEV_LU[] Navi_MirrorFeatureHasAvailableLUs(String[] list) {
        if (_oldFeature == null)
            return super.Navi_MirrorFeatureHasAvailableLUs(list);
        else {
            try {

                if (_versionManager.IsCimomAtLeastVersion(_naviObject, "6.5.0")) {
                    String[] lunProperties = {"Name", "LUNumber", "Capacity", "IsTransitioning", "IsExpanding", "DriveType", "IsPublic", "IsFaulted", "WWN"};
                    JEV_LU[] rsp = _oldFeature.EV_HasAllMirrorableLUNs(lunProperties);
                    return rsp;
                }
                else {
                    JEV_LU[] rsp = _oldFeature.GetAllAvailableLUNs(true);
                    return rsp;
                }
            } catch (Exception exception) {
                JNfxLog.ERROR("Exception detected obtaining available LUs in class JNavi_MirrorFeature: " + exception, "JNavi_MirrorFeature");
                return null;
            }
        }
    }

    /**
     * On the inherited path the work is done by RemoveDriverFromLUN; on the older path the
     * JEV_Error result is rewrapped as a JNavi_Error.
     */
    public JNavi_Error RemoveRMDriverFromLUN(String rmSPAddr) throws Exception
    {
        if (_oldFeature == null)
            return super.RemoveDriverFromLUN(rmSPAddr);
        else
        {
            // On the old feature, an exception from the removal is passed on to the caller.
            try
            {
                JNavi_Error rsp = JNavi_ErrorFactory.Create(_oldFeature.RemoveRMDriverFromLUN(rmSPAddr).getNaviObject(), true);
                return rsp;
            }
            catch (Exception exception)
            {
                throw exception;
            }
        }
    }

    /**
     * Reports false on both paths, without querying the server.
     */
    public boolean IsWriteIntentLogAllocated() throws Exception
    {
        return false;
    }

    /**
     * Reports false on both paths, like IsWriteIntentLogAllocated.
     */
    public boolean CanWriteIntentLogBeAllocated() throws Exception
    {
        return false;
    }

    /**
     * Shows an error box and returns null; none of the nine arguments are read.
     */
    public JNavi_Error CreateMirror(String arg1, String arg2, String[] arg3, long arg4, long arg5, long arg6, boolean arg7, long arg8, long arg9) throws java.lang.Exception
    {
        // Unimplemented right now
        JNfxMessageBox.showErrorMessage("CreateMirror unimplemented in JNavi_MirrorFeature", "JNavi_MirrorFeature");

        return null;

    }


    /**
     *  This method retrieves the JEV_Subsystem object corresponding to the underlying Navi object.
     * @return  JEV_Subsystem    object corresponding the underlying Navi object
     */
    public JEV_Subsystem GetParentSubsystem()throws Exception
    {
        JEV_Subsystem gvSubsystem = null;


        if (_oldFeature == null)
        {
            // Uses the first subsystem from EV_HasFeature(null); an empty array here throws
            // ArrayIndexOutOfBoundsException and a null one throws NullPointerException.
            gvSubsystem = EV_HasFeature(null)[0];
        }
        else
        {
            gvSubsystem = _oldFeature.GetParentSubsystem();
        }


        return(gvSubsystem);
    }

}
