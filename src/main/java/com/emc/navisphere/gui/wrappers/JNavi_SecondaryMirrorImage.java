/*
 * Wraps one secondary mirror image and picks its data source in the constructor. When the object
 * fails the 6.7.0 version check, an older remote-mirror-image wrapper is stored in _oldImage and
 * the delegating getters and actions forward to it. Otherwise they fall through to the inherited
 * property reads and server methods of the Auto superclass. GetStatus and Navi_SecondaryHasLUs
 * chain several lookups: parent mirror source, then its feature and subsystem, and for an image
 * held on another array, the matching remote image. Fracture passes the server result through
 * MirrorErrorHandle first, which turns two error codes into localized error objects.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

/**
 * Each delegating method tests _oldImage on every call, so whichever path the constructor chose
 * applies to all later calls on the object.
 */
public class JNavi_SecondaryMirrorImage extends JNavi_SecondaryMirrorImageAuto {


    /**
     * Shared instance from getInstance; within this class only the constructors use it.
     */
    protected JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Null selects the inherited path; non-null routes the delegating methods to this older
     * wrapper.
     */
    protected JEV_RemoteMirrorImage _oldImage = null;

    public JNavi_SecondaryMirrorImage(INaviObject naviObject) {
        super(naviObject);
        // For objects at 6.7.0 or later this stays false and _oldImage remains null, so only the
        // superclass state is used.
        if (!_versionManager.IsCimomAtLeastVersion(naviObject, "6.7.0")) {
            _oldImage = JEV_RemoteMirrorImageFactory.Create(naviObject);
        }
    }


    public JNavi_SecondaryMirrorImage(INaviObject naviObject, boolean getData) {
        super(naviObject,getData);
        if (!_versionManager.IsCimomAtLeastVersion(naviObject, "6.7.0")) {
            // The older wrapper gets the same getData flag as the superclass, so both fetch data
            // on the same terms.
            _oldImage = JEV_RemoteMirrorImageFactory.Create(naviObject,getData);
        }
    }

    public JNavi_SecondaryMirrorImage(INaviObject naviObject, String[] values) {
        super(naviObject,values);
        if (!_versionManager.IsCimomAtLeastVersion(naviObject, "6.7.0")) {
            _oldImage = JEV_RemoteMirrorImageFactory.Create(naviObject,values);
        }
    }

    public JNavi_SecondaryMirrorImage(INaviObject naviObject, boolean getData, String[] values) {
        super(naviObject,values);
        if (!_versionManager.IsCimomAtLeastVersion(naviObject, "6.7.0")) {
            _oldImage = JEV_RemoteMirrorImageFactory.Create(naviObject,getData, values);
        }
    }

    public String ImageStateAsString()
            throws Exception {
        JNfxMessageBox.showErrorMessage("Unimplemented Method ImageStateAsString()", "JNavi_SecondaryMirrorImage");
        return "";
    }

    public String ImageConditionAsString()
            throws Exception {
        JNfxMessageBox.showErrorMessage("Unimplemented Method ImageConditionAsString()", "JNavi_SecondaryMirrorImage");
        return "";
    }


    /* (non-Javadoc)
     * @see JEV_RemoteMirrorImage.IsTransitioning
    */
    public boolean IsTransitioning()
            throws Exception {
        // Same shape as the other delegating getters: superclass property read on the newer path,
        // the matching call on _oldImage otherwise.
        if (_oldImage == null) {
            return super.IsTransitioning();
        } else {
            return _oldImage.IsTransitioning();
        }
    }

    /* (non-Javadoc)
     * @see JEV_RemoteMirrorImage.Status
    */
    public String GetStatus()
            throws Exception {

        // On the newer path an image that is not faulted yields the empty string; only a faulted
        // image gets a formatted message.
        if (_oldImage == null) {
            String status = "";
            // A new resource manager on the "MirrorViewUtility" bundle is created on each call to
            // look up the two patterns.
            JNfxResourceManager msgRsc = new JNfxResourceManager("MirrorViewUtility");
            if (JNavi_SecondaryMirrorImage.this.IsFaulted()) {

                JNavi_MirrorSource[] sources;

                // Goes through this class's override, so on the newer path it is the superclass
                // association query.
                sources = JNavi_SecondaryMirrorImage.this.Navi_MirrorSourceHasSecondary(null);

                String pattern;

                String parent = "";
                // Only the first parent source is used, and an empty name counts the same as no
                // parent. For example, a parent named "M1" selects the PARENT pattern with
                // arguments {0}="M1", {1}=image WWN and {2}=condition text.
                if (sources != null && sources.length > 0) {
                    parent = sources[0].Name();
                }

                if (parent.length() > 0) {
                    pattern = msgRsc.getString("IDS_FAULT_STATUS_PARENT");
                    status = new MessageFormat(pattern).format(new Object[]{new String(parent), JNavi_SecondaryMirrorImage.this.ImageWWN(), JNavi_SecondaryMirrorImage.this.ImageConditionAsString()});
                } else {
                    pattern = msgRsc.getString("IDS_FAULT_STATUS_NOPARENT");
                    // Without a parent the pattern takes two arguments: {0}=image WWN and
                    // {1}=condition text.
                    status = new MessageFormat(pattern).format(new Object[]{JNavi_SecondaryMirrorImage.this.ImageWWN(), JNavi_SecondaryMirrorImage.this.ImageConditionAsString()});
                }
            }
            return status;
        } else {
            // The older wrapper's Status() returns an array; only its first element is used as the
            // status string.
            return _oldImage.Status()[0];
        }
    }

    /* (non-Javadoc)
     * @see JEV_RemoteMirrorImage.EV_HasParentMirror
    */
    public JNavi_MirrorSource GetParentMirror()
            throws Exception {
        // Returns the first associated mirror source, or null when the association returns null or
        // an empty array.
        if (_oldImage == null) {
            JNavi_MirrorSource source = null;
            JNavi_MirrorSource[] sourceArray = Navi_MirrorSourceHasSecondary(null);
            if (sourceArray != null) {
                if (sourceArray.length > 0) {
                    source = sourceArray[0];
                }
            }
            return source;
        } else {
            // Wraps the first parent mirror from the older wrapper in a new JNavi_MirrorSource,
            // with getData set to true.
            return JNavi_MirrorSourceFactory.Create((_oldImage.EV_HasParentMirror(null))[0].getNaviObject(), true);
        }
    }

    public String MirrorWWN() throws Exception {
        if (_oldImage == null) {
            return super.MirrorWWN();
        } else {
            // On the older path the mirror WWN comes from ParentMirrorWWN; ImageWWN below maps to
            // that wrapper's own WWN.
            return _oldImage.ParentMirrorWWN();
        }
    }

    public String ImageWWN() throws Exception {
        if (_oldImage == null) {
            return super.ImageWWN();
        } else {
            return _oldImage.WWN();
        }

    }

    public long ImageState() throws Exception {
        if (_oldImage == null) {
            return super.ImageState();
        } else {
            return _oldImage.ImageState();
        }
    }

    public long ImageCondition() throws Exception {
        if (_oldImage == null) {
            return super.ImageCondition();
        } else {
            return _oldImage.ImageCondition();
        }
    }

    public String SyncRateAsString()
            throws Exception {
        JNfxMessageBox.showErrorMessage("Unimplemented SyncRateAsString()", "JNavi_SecondaryMirrorImage");
        return "Unimplemented";
    }

    public String PreferredSPTranslated()
            throws Exception {
        JNfxMessageBox.showErrorMessage("Unimplemented PreferredSPTranslated()", "JNavi_SecondaryMirrorImage");
        return "Unimplemented";
    }

    public String RecoveryPolicyTranslated()
            throws Exception {
        JNfxMessageBox.showErrorMessage("Unimplemented RecoveryPolicyTranslated()", "JNavi_SecondaryMirrorImage");
        return "Unimplemented";
    }


    public long PercentSynced() throws Exception {
        if (_oldImage == null) {
            return super.PercentSynced();
        } else {
            // On the older path the sync percentage comes from SyncProgress.
            return _oldImage.SyncProgress();
        }
    }

    public long RecoveryPolicy() throws Exception {
        if (_oldImage == null) {
            return super.RecoveryPolicy();
        } else {
            // Turns the older boolean into a number: manual recovery gives 0 and any other setting
            // gives 1.
            return (_oldImage.IsRecoveryManual() ? 0 : 1);
        }
    }

    public boolean IsFaulted() throws Exception {
        if (_oldImage == null) {
            return super.IsFaulted();
        } else {
            return _oldImage.IsFaulted();
        }
    }

    public JNavi_Error RemoveImage() throws Exception {
        if (_oldImage == null) {
            return super.RemoveImage();
        } else {
            // The older Remove() result is rewrapped as a JNavi_Error through the factory, with
            // getData true.
            return JNavi_ErrorFactory.Create((_oldImage.Remove()).getNaviObject(), true);
        }
    }

    public boolean CanSynchronize()
            throws Exception {

        JNfxMessageBox.showErrorMessage("Unimplemented CanSynchronize()", "JNavi_SecondaryMirrorImage");
        return false;
    }

    /**
     * On the newer path the association query runs with the given property names. On the older
     * path values is not used and the result holds one element at most, built from the first
     * parent mirror; it is null when the older wrapper returns null.
     */
    public JNavi_MirrorSource[] Navi_MirrorSourceHasSecondary(String[] values) {
        if (_oldImage == null) {
            return super.Navi_MirrorSourceHasSecondary(values);
        } else {
            JNavi_MirrorSource[] sources = null;
            JEV_RemoteMirror[] mirrors = _oldImage.EV_HasParentMirror(null);
            if (mirrors != null) {
                sources = new JNavi_MirrorSource[1];
                sources[0] = JNavi_MirrorSourceFactory.Create(mirrors[0].getNaviObject(), true);
            }
            return sources;
        }
    }


    /**
     * Finds the LUs behind this image. The newer path compares the image WWN with the WWN of the
     * subsystem that owns the parent source's mirror feature. On a match it uses the inherited
     * association. Otherwise it locates the remote subsystem, feature, mirror and image and asks
     * that image. A missing link at any step returns null, and an exception is caught and also
     * gives null.
     */
    public JEV_LU[] Navi_SecondaryHasLUs(String[] values) {
        if (_oldImage == null) {
            String secondaryMirrorUID = "";
            String myMirrorUID = "";

            JEV_LU[] luArray;
            luArray = null;
            try {
                // secondaryMirrorUID holds this image's WWN and myMirrorUID will hold the first
                // parent source's mirror WWN; both are keys for the remote lookups below.
                secondaryMirrorUID = ImageWWN();

                JNavi_MirrorSource[] sourceArray;
                sourceArray = this.Navi_MirrorSourceHasSecondary(null);
                if (sourceArray == null)
                    return (null);
                if (sourceArray.length < 1)
                    return (null);

                myMirrorUID = sourceArray[0].MirrorWWN();

                JNavi_MirrorFeature clariionMirrorFeatureArray[] = sourceArray[0].Navi_MirrorFeatureHasSource(null);
                if (clariionMirrorFeatureArray == null) {
                    return (null);
                }
                if (clariionMirrorFeatureArray.length < 1) {
                    return (null);
                }

                // Only the WWN property is requested for the subsystem, since only its WWN is
                // compared.
                String[] props = new String[1];
                props[0] = "WWN";
                JEV_Subsystem[] clariiionSubsArray = clariionMirrorFeatureArray[0].EV_HasFeature(props);
                if (clariiionSubsArray == null) {
                    return (null);
                }
                if (clariiionSubsArray.length < 1) {
                    return (null);
                }

                // Equal WWNs mean the image is on the same array as the feature, so the local
                // association query is enough.
                if (secondaryMirrorUID.equals(clariiionSubsArray[0].WWN())) {
                    luArray = super.Navi_SecondaryHasLUs(values);
                } else //image is on another array, try corresponding remote mirror image object
                {
                    // Resolves the image WWN to a subsystem object; null stops the lookup.
                    JEV_Subsystem subs = ConvertArrayWWNtoSubsystem(secondaryMirrorUID);
                    if (subs == null) {
                        return (null);
                    }

                    JNavi_MirrorFeature mirrorFeatures = null;
                    // Sync secondary images use the synchronous remote-mirror feature; every other
                    // class uses the PM feature.
                    if (getNaviObject().classIsA("Navi_SyncSecondaryMirrorImage")) {
                        mirrorFeatures = subs.GetSyncRMFeature();
                    } else {
                        mirrorFeatures = subs.GetPMRMFeature();
                    }
                    if (mirrorFeatures == null) {
                        return (null);
                    }

                    JNavi_MirrorSource mirror = mirrorFeatures.GetRemoteMirrorByWWN(myMirrorUID);
                    if (mirror == null) {
                        return (null);
                    }

                    JNavi_SecondaryMirrorImage remoteImage = mirror.GetImageByWWN(secondaryMirrorUID);
                    if (remoteImage != null) {
                        // The remote image is a separate wrapper, so this call repeats the whole
                        // lookup from that image's own point of view.
                        luArray = remoteImage.Navi_SecondaryHasLUs(values);
                    }
                }
            } catch (Exception x) {
            }

            return luArray;
        } else {
            JEV_LU[] luArray = null;
            try {
                // On the older path the LUN WWNs come from _oldImage, and each is looked up on the
                // subsystem resolved from the image WWN, cast to JEV_SPSubsystem.
                String[] lunWwns = _oldImage.GetLUNWWNs();
                JEV_SPSubsystem spSubsystem = (JEV_SPSubsystem) ConvertArrayWWNtoSubsystem(_oldImage.WWN());

                if (lunWwns != null) {
                    if (lunWwns.length > 0) {
                        // The result has one slot per LUN WWN in the same order; a null or empty
                        // WWN list leaves the result null.
                        luArray = new JEV_LU[lunWwns.length];
                        for (int i = 0; i < lunWwns.length; i++) {
                            luArray[i] = spSubsystem.GetLUByWWN(lunWwns[i]);
                        }
                    }
                }
            } catch (Exception x) {
            }

            return luArray;
        }
    }

    public String RecoveryPolicyAsString()
            throws Exception {
        JNfxMessageBox.showErrorMessage("Unimplemented Method RecoveryPolicyAsString()", "JNavi_SecondaryMirrorImage");
        return "";
    }


    public boolean CanFracture()
            throws Exception {
        JNfxMessageBox.showErrorMessage("Unimplemented Method Canfracture()", "JNavi_SecondaryMirrorImage");
        return false;
    }


    public boolean IsSystemFractured()
            throws Exception {
        return false;
    }

    public boolean IsQueuedToBeSynchronized()
            throws Exception {
        return false;
    }

    public boolean IsAdminFractured()
            throws Exception {
        return false;

    }

    public boolean IsWaitingOnAdmin()
            throws Exception {
        return false;

    }

    public boolean IsFracturing()
            throws Exception {
        return false;
    }

    /**
     * Same server call as the superclass Fracture, but the result is first run through
     * MirrorErrorHandle. When that returns an error object, it is returned in place of a copy of
     * the raw value.
     */
    public JNavi_Error Fracture()
            throws Exception {
        JNavi_Error retVal = null;
        final String METHOD_NAME = "Fracture";
        // The server method takes no arguments, so an empty parameter array is passed.
        INaviActualParameter fractureParams[] = new INaviActualParameter[0];
        ParamArrayList m = new ParamArrayList();
        INaviValue val = _naviObject.executeMethod(METHOD_NAME, fractureParams, m);
        if (val != null) {
            retVal = MirrorErrorHandle(val);
            if (retVal != null) {
                return retVal;
            }
            try {
                INaviObject newObj = WrapperUtility.CopyObjectFromValue(val, "Navi_Error");
                retVal = JNavi_ErrorFactory.Create(newObj, true);
            } catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method " + METHOD_NAME +
                        "obtaining return result", "Fracture");
                // The error is logged and then rethrown, so the caller still receives the original
                // exception.
                throw e;
            }
        }
        return retVal;
    }

    /**
     * Expects val to be an array with at least two elements. Element 0 is typed "error" and
     * carries the main code; element 1 carries a code that must be 0 to 11. Only two main codes
     * produce an error object built from a localized message; every other case returns null. An
     * exception during these checks is caught and also leaves null.
     */
    public static JNavi_Error MirrorErrorHandle(INaviValue val) {
        JNavi_Error retVal = null;
        // Messages come from the "MirrorViewActions" bundle.
        JNfxResourceManager resources = new JNfxResourceManager("MirrorViewActions");

        String errorMessage = null;

        INaviObject newObj;
        try {
            INaviValue[] array = val.getAsArray();
            if (2 != array.length) {
                retVal = null;
            }


            // Only an element 0 whose type name is exactly "error" is examined further.
            if (0 == (array[0].getType()).getName().compareTo("error")) {
                // The accepted values 0 to 11 are the same numbers as the PEER_NAV_NET_ERROR
                // constants declared at the bottom of this class.
                if (0 == (((Value) array[1]).getErrorCode())
                        || 1 == (((Value) array[1]).getErrorCode())
                        || 2 == (((Value) array[1]).getErrorCode())
                        || 3 == (((Value) array[1]).getErrorCode())
                        || 4 == (((Value) array[1]).getErrorCode())
                        || 5 == (((Value) array[1]).getErrorCode())
                        || 6 == (((Value) array[1]).getErrorCode())
                        || 7 == (((Value) array[1]).getErrorCode())
                        || 8 == (((Value) array[1]).getErrorCode())
                        || 9 == (((Value) array[1]).getErrorCode())
                        || 10 == (((Value) array[1]).getErrorCode())
                        || 11 == (((Value) array[1]).getErrorCode())) {


                    // The code of element 0 picks the message. Unlisted codes match no case, so
                    // retVal stays null.
                    switch (((Value) array[0]).getErrorCode()) {
                        case 1896186424:
                            errorMessage = resources.getString("MIRRORVIEW_STR_FRACTURE_FALIED_OWNER_UNMANAGMENT");
                            // Builds a new Navi_Error object from the localized text, which is
                            // then wrapped with getData true.
                            newObj = WrapperUtility.ConstructErrorObject(errorMessage, "Navi_Error");
                            try {
                                retVal = JNavi_ErrorFactory.Create(newObj, true);
                            } catch (Exception e) {
                                JNfxLog.ERROR("Exception generated in method Fracture" + "obtaining return result", "Fracture");
                                throw e;
                            }
                            break;

                        case 1896186427:
                            errorMessage = resources.getString("MIRRORVIEW_STR_SYNCHRONIZE_FALIED_OWNER_UNMANAGMENT");
                            newObj = WrapperUtility.ConstructErrorObject(errorMessage, "Navi_Error");
                            try {
                                retVal = JNavi_ErrorFactory.Create(newObj, true);
                            } catch (Exception e) {
                                JNfxLog.ERROR("Exception generated in method Fracture" + "obtaining return result", "Fracture");
                                throw e;
                            }
                            break;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return retVal;
    }

    public boolean IsUpdating()
            throws Exception {
        return false;
    }

    /* PEER_NAV_NET_ERROR
     *
     *     Navisphere function error codes
     */
    public static class PEER_NAV_NET_ERROR {
        /* General error */
        public static final int NAV_NET_GENERAL_ERROR = 0x0000;
        /* Unknown error */
        public static final int NAV_NET_UNKNOWN_ERROR = 0x0001;
        /* Couldn't load the connection dynamic link library */
        public static final int NAV_NET_DLL_LOAD_FAILED = 0x0002;
        /* Couldn't find an entry point in the connection DLL */
        public static final int NAV_NET_DLL_ENTRY_POINT_FIND_FAILED = 0x0003;
        /* A connect attempt timed out */
        public static final int NAV_NET_CONNECT_TIMED_OUT = 0x0004;
        /* A connection timed out */
        public static final int NAV_NET_TIMED_OUT = 0x0005;
        /* Failure to receive a message over the socket */
        public static final int NAV_NET_RECEIVE_FAILED = 0x0006;
        /* Connection refused */
        public static final int NAV_NET_CONNECT_REFUSED = 0x0007;
        /* Network unreachable */
        public static final int NAV_NET_CONNECT_UNREACH = 0x0008;
        /* Connection reset */
        public static final int NAV_NET_CONNECTION_RESET = 0x0009;
        /* Not a Socket Descriptor */
        public static final int NAV_NET_NOT_A_SOCKET = 0x000a;
        /* Port Info retrieval failed */
        public static final int NAV_NET_PORT_INFO_RETRIEVAL_FAILED = 0x000b;
    }
}
