/*
 * Wraps one remote-mirror CIM object and exposes its properties and remote methods as typed Java
 * calls. Getters read a named property from the held CIMObject, and a few turn integers into
 * display strings, using a resource bundle for one special value. Each operation method builds an
 * array of named Params, calls executeMethod with an empty out-parameter list, and wraps any
 * non-null return in an ErrorWrapper, otherwise returning null. Association methods fetch related
 * objects through associators and wrap them in MirrorImageWrapper or RMFeatureWrapper. Every call
 * goes through the single CIMObject set at construction.
 */
package com.emc.navisphere.gui.plugins.mirrorview;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

/**
 * A Wrapper class for the EV_RemoteMirror class.
 */

public class MirrorWrapper {
    /**
     * Creates a EV_RemoteMirror wrapper object based on the specified
     * EV_RemoteMirror CIMObject.
     *
     * @param cimObject The EV_RemoteMirror instance.
     */
    public MirrorWrapper(CIMObject cimObject) {
        // Stores the given object as is; the "MirrorProperties" resource manager is read only by
        // getMinimumImagesRequired, to look up the localized "all" text.
        this._cimObject = cimObject;
        this._rscMgr = new JNfxResourceManager("MirrorProperties");
    }


    /**
     * Creates a EV_RemoteMirror wrapper object based on the specified
     * INaviObject.
     *
     * @param obj A CIMObject that represents the EV_RemoteMirror instance.
     */
    public MirrorWrapper(INaviObject obj) {
        // The cast throws ClassCastException when obj is not a CIMObject; a null obj passes the
        // cast, and any later method call on this wrapper then throws NullPointerException.
        this._cimObject = (CIMObject) obj;
        this._rscMgr = new JNfxResourceManager("MirrorProperties");
    }


    /**
     * Returns the property "Name" of this EV_RemoteMirror instance.
     *
     * @return See description.
     */
    public String getName() throws NaviAPIException, Exception {
        String rv = null;

        // The null initial value is always overwritten here, so the result is whatever the
        // property read returns.
        rv = this._cimObject.getStringProperty("Name");
        return rv;
    }


    /**
     * Returns the property "MinimumImagesRequired"
     * of this EV_RemoteMirror instance.
     *
     * @return See description.
     */
    public int GetMinimumImagesRequired() throws NaviAPIException, Exception {
        int i;

        // Returns the raw integer, unlike getMinimumImagesRequired, which reads the same property
        // but returns a display string.
        i = this._cimObject.getIntProperty("MinimumImagesRequired");

        return i;
    }


    /**
     * Returns the property "NumberOfImagesInMirror" of this EV_RemoteMirror instance.
     *
     * @return See description.
     */
    public int GetNumberOfImagesInMirror() throws NaviAPIException, Exception {
        int i;

        // The count comes from the property itself and is not derived from the length of
        // getMirrorImageArray.
        i = this._cimObject.getIntProperty("NumberOfImagesInMirror");

        return i;
    }


    /**
     * Returns the property "WWN" of this EV_RemoteMirror instance.
     *
     * @return See description.
     */
    public String getWWN() throws NaviAPIException, Exception {
        String rv;

        rv = this._cimObject.getStringProperty("WWN");
        return rv;
    }

    /**
     * Returns the property "StateAsString" of this EV_RemoteMirror instance.
     *
     * @return See description.
     */
    public String getState() throws NaviAPIException, Exception {
        String rv;

        // Reads the text form "StateAsString"; GetStateAsInt reads the numeric "State" property
        // instead.
        rv = this._cimObject.getStringProperty("StateAsString");
        return rv;
    }

    /**
     * Returns the value of the property "Description"
     */
    public String getDescription() throws NaviAPIException, Exception {
        String rv;

        rv = this._cimObject.getStringProperty("Description");
        return rv;
    }

    /**
     * Returns the value of the property "SynchronizationDelay"
     */

    public String getSynchronizationDelay() throws NaviAPIException, Exception {
        String syncDelay;

        // The integer is turned into a plain decimal string, so 30 becomes "30", with no units and
        // no localization.
        int synchDelay = this._cimObject.getIntProperty("SynchronizationDelay");
        syncDelay = Integer.toString(synchDelay);

        return syncDelay;
    }


    /**
     * Returns the value of the property "MinimumImagesRequired"
     */

    public String getMinimumImagesRequired() throws NaviAPIException, Exception {

        String resString;
        // Any value other than the special one is shown as its digits, for example 2 becomes "2";
        // the special case uses the REMOTEMIRRORPROPERTIES_STR_ALL key.
        int minImagesReq = this._cimObject.getIntProperty("MinimumImagesRequired");
        // 3 is shown as the localized "all" text
        if (3 == minImagesReq)
            resString = this._rscMgr.getString(REMOTEMIRRORPROPERTIES_STR_ALL);
        else
            resString = Integer.toString(minImagesReq);

        return resString;
    }

    /**
     * Returns the value of the property "IsUsingWriteIntentLog"
     */
    public boolean IsUsingWriteIntentLog() throws NaviAPIException, Exception {
        boolean rv;

        // Reads the flag that SetWriteIntentLogUse and SetMirrorProperties change.
        rv = this._cimObject.getBooleanProperty("IsUsingWriteIntentLog");
        return rv;
    }


    /**
     * Returns the images of this mirror as MirrorImageWrappers.
     */
    public MirrorImageWrapper[] getMirrorImageArray() {

        // Follows the EV_HasImages association to objects of class EV_RemoteMirrorImage; the third
        // argument is passed as null.
        INaviValue[] iNaviValues =
                this._cimObject.associators("EV_HasImages", "EV_RemoteMirrorImage", null);

        INaviObject[] iNaviObjects = com.emc.navisphere.commapi.cimapi.CIMAPI.NaviValuesToNaviObjects(iNaviValues);

        // The result has one wrapper per returned object, in the same order, so index i of the
        // result wraps iNaviObjects[i].
        MirrorImageWrapper[] mirrorimages = new MirrorImageWrapper[iNaviObjects.length];
        for (int i = 0; i < iNaviObjects.length; i++) {
            mirrorimages[i] = new MirrorImageWrapper(iNaviObjects[i]);
        }
        return mirrorimages;
    }

    public com.emc.navisphere.gui.plugins.mirrorview.SubsystemWrapper getParentSubsystem() throws NaviAPIException, Exception {

        com.emc.navisphere.gui.plugins.mirrorview.SubsystemWrapper s = null;
        INaviValue naviValue = null;
        // GetParentSubsystem takes no inputs, so an empty array is sent; outParams is created for
        // the call but never read afterwards.
        INaviActualParameter[] inParams = {};
        ParamArrayList outParams = new ParamArrayList();

        naviValue = this._cimObject.executeMethod("GetParentSubsystem", inParams, outParams);

        // Only a non-null return is wrapped, so callers must handle a null SubsystemWrapper.
        if (naviValue != null) {
            s = new com.emc.navisphere.gui.plugins.mirrorview.SubsystemWrapper(naviValue.getAsObject());
        }
        return s;
    }

    /**
     * Activates this EV_RemoteMirror instance.
     *
     * @return ErrorWrapper The error returned from the operation.
     */
    public ErrorWrapper Activate() throws NaviAPIException, Exception {
        ErrorWrapper err = null;
        INaviValue naviValue = null;
        INaviActualParameter[] inParams = {};
        ParamArrayList outParams = new ParamArrayList();

        // Same pattern as the other operations: a non-null return becomes an ErrorWrapper, and a
        // null return makes this method return null. Activate does not check CanActivate itself.
        naviValue = this._cimObject.executeMethod("Activate", inParams, outParams);

        if (naviValue != null) {
            err = new ErrorWrapper(naviValue);
        }
        return err;
    }


    /**
     * Deactivates this EV_RemoteMirror instance.
     *
     * @return ErrorWrapper The error returned from the operation.
     */
    public ErrorWrapper Deactivate()
            throws NaviAPIException, Exception {
        ErrorWrapper err = null;
        INaviValue naviValue = null;
        INaviActualParameter[] inParams = {};
        ParamArrayList outParams = new ParamArrayList();

        // Deactivate does not check CanDeactivate first; a null return from the call is passed on
        // as a null ErrorWrapper.
        naviValue = this._cimObject.executeMethod("Deactivate", inParams, outParams);

        if (naviValue != null) {
            err = new ErrorWrapper(naviValue);
        }
        return err;
    }

    /**
     * Destroys this instance of EV_RemoteMirror.
     *
     * @param isOrphan    Whether the mirror is an orphan.
     * @param removeDrive Passed as the "removeDriver" parameter.
     * @return ErrorWrapper The error returned from the operation.
     */
    public ErrorWrapper Destroy(boolean isOrphan, boolean removeDrive) throws NaviAPIException, Exception {
        ErrorWrapper err = null;
        INaviValue naviValue = null;
        // The Param names must match the remote method's parameter names; note that removeDrive is
        // sent under the name "removeDriver".
        com.emc.navisphere.commapi.util.Param param1 =
                new com.emc.navisphere.commapi.util.Param("isOrphan", isOrphan);
        com.emc.navisphere.commapi.util.Param param2 =
                new com.emc.navisphere.commapi.util.Param("removeDriver", removeDrive);

        // Both parameters are passed in this order, isOrphan first.
        INaviActualParameter[] inParams =
                {param1, param2};
        ParamArrayList outParams = new ParamArrayList();

        naviValue = this._cimObject.executeMethod("Destroy", inParams, outParams);

        if (naviValue != null) {
            err = new ErrorWrapper(naviValue);
        }
        return err;
    }

    /**
     * Returns the held object itself, so reads and calls made through it act on the same instance
     * this wrapper uses.
     */
    public CIMObject getCIMObject() {
        return _cimObject;
    }

    /**
     * Reads the "CanAddRemoteImage" flag; AddRemoteImage does not check it before calling the
     * remote method.
     */
    public boolean canAddRemoteImage() throws NaviAPIException, Exception {
        boolean rv = false;
        rv = this._cimObject.getBooleanProperty("CanAddRemoteImage");
        return rv;
    }

    public boolean CanActivate() throws NaviAPIException, Exception {
        boolean rv = false;
        rv = this._cimObject.getBooleanProperty("CanActivate");
        return rv;
    }

    public boolean CanDeactivate() throws NaviAPIException, Exception {
        boolean rv = false;
        rv = this._cimObject.getBooleanProperty("CanDeactivate");
        return rv;
    }

    public int GetStateAsInt() throws NaviAPIException, Exception {
        int i;

        // Numeric counterpart of getState, read from "State" rather than "StateAsString".
        i = this._cimObject.getIntProperty("State");

        return i;
    }

    public MirrorImageWrapper getMasterImage() throws NaviAPIException, Exception {
        // Follows EV_HasMasterImage instead of EV_HasImages, so only the image linked as master is
        // returned.
        INaviValue[] iNaviValues =
                this._cimObject.associators("EV_HasMasterImage", "EV_RemoteMirrorImage", null);

        INaviObject[] iNaviObjects = com.emc.navisphere.commapi.cimapi.CIMAPI.NaviValuesToNaviObjects(iNaviValues);

        MirrorImageWrapper mirrorimage = null;
        // A null or empty result yields null, and when several objects come back only the first is
        // wrapped.
        if ((null != iNaviObjects) && (iNaviObjects.length > 0))
            mirrorimage = new MirrorImageWrapper(iNaviObjects[0]);
        return mirrorimage;
    }

    public MirrorImageWrapper GetImageByWWN(String imageWWN) throws NaviAPIException, Exception {
        MirrorImageWrapper mirrorImg = null;

        com.emc.navisphere.commapi.util.Param imgWWN =
                new com.emc.navisphere.commapi.util.Param("imageWWN", imageWWN);
        INaviActualParameter[] inParams =
                {imgWWN};
        ParamArrayList outParams = new ParamArrayList();

        // The WWN is sent under the name "imageWWN"; a null return from the call gives a null
        // wrapper rather than an exception.
        INaviValue naviValue = this._cimObject.executeMethod("GetImageByWWN", inParams, outParams);
        if (naviValue != null) {
            mirrorImg = new MirrorImageWrapper(naviValue.getAsObject());
        }
        return mirrorImg;
    }

    public String GetMasterImageWWN() throws NaviAPIException, Exception {
        String masterWWN = null;
        // Built on getMasterImage, so when there is no master image this returns null instead of
        // calling getWWN.
        MirrorImageWrapper wrapImg = getMasterImage();
        if (null != wrapImg)
            masterWWN = wrapImg.getWWN();
        return masterWWN;
    }

    public ErrorWrapper AddRemoteImage(String wwnOfRemoteK10,
                                       String lunWWN, //array
                                       boolean recoveryPolicyManual,
                                       int syncRate,
                                       boolean isSyncRequired,
                                       int userDefSyncRate) throws NaviAPIException, Exception {

        ErrorWrapper err = null;
        com.emc.navisphere.commapi.util.Param remoteK10 =
                new com.emc.navisphere.commapi.util.Param(
                        "wwnOfRemoteK10", wwnOfRemoteK10);
        // The remote method takes a list of LUN WWNs, so the single lunWWN is placed in a
        // one-element Value array and sent with the "array" type tag under the plural name
        // "lunWWNs".
        Value[] lunArray = new Value[1];
        lunArray[0] = new Value(lunWWN);
        com.emc.navisphere.commapi.util.Param lunWWNs =
                new com.emc.navisphere.commapi.util.Param(
                        "lunWWNs", lunArray, "array");

        com.emc.navisphere.commapi.util.Param recoverPolicy =
                new com.emc.navisphere.commapi.util.Param(
                        "recoveryPolicyManual", recoveryPolicyManual);
        com.emc.navisphere.commapi.util.Param synchRate =
                new com.emc.navisphere.commapi.util.Param(
                        "syncRate", syncRate);
        com.emc.navisphere.commapi.util.Param synchReq =
                new com.emc.navisphere.commapi.util.Param(
                        "isSyncRequired", isSyncRequired);

        com.emc.navisphere.commapi.util.Param syncRateUserDef =
                new com.emc.navisphere.commapi.util.Param(
                        "userDefSyncRate", userDefSyncRate);

        // All six parameters are passed together in this order; each keeps the remote name set
        // above, for example syncRate as "syncRate".
        INaviActualParameter[] inParams =
                {remoteK10, lunWWNs, recoverPolicy, synchRate,
                        synchReq, syncRateUserDef};

        ParamArrayList outParams = new ParamArrayList();

        INaviValue naviValue = this._cimObject.executeMethod("AddRemoteImage", inParams, outParams);
        if (naviValue != null) {
            err = new ErrorWrapper(naviValue);
        }

        return err;
    }

    /**
     * Sends the new name as "name"; on a non-null return the ErrorWrapper is returned, otherwise
     * null.
     */
    public ErrorWrapper SetName(String inName) throws NaviAPIException, Exception {
        ErrorWrapper err = null;

        com.emc.navisphere.commapi.util.Param nameParam =
                new com.emc.navisphere.commapi.util.Param("name", inName);

        INaviActualParameter[] inParams =
                {nameParam};

        ParamArrayList outParams = new ParamArrayList();

        INaviValue naviValue = this._cimObject.executeMethod("SetName", inParams, outParams);
        if (naviValue != null) {
            err = new ErrorWrapper(naviValue);
        }
        return err;
    }

    public ErrorWrapper SetDescription(String inDescription) throws NaviAPIException, Exception {
        ErrorWrapper err = null;

        com.emc.navisphere.commapi.util.Param decriptionParam =
                new com.emc.navisphere.commapi.util.Param("description", inDescription);

        INaviActualParameter[] inParams =
                {decriptionParam};

        ParamArrayList outParams = new ParamArrayList();

        INaviValue naviValue = this._cimObject.executeMethod("SetDescription", inParams, outParams);
        if (naviValue != null) {
            err = new ErrorWrapper(naviValue);
        }
        return err;
    }

    /**
     * The value is sent as "minimumImages"; reading it back through getMinimumImagesRequired shows
     * 3 as the localized "all" text.
     */
    public ErrorWrapper SetRequiredMinimumImages(int inMinimumImages) throws NaviAPIException, Exception {
        ErrorWrapper err = null;

        com.emc.navisphere.commapi.util.Param minimumImagesParam =
                new com.emc.navisphere.commapi.util.Param("minimumImages", inMinimumImages);

        INaviActualParameter[] inParams =
                {minimumImagesParam};

        ParamArrayList outParams = new ParamArrayList();

        INaviValue naviValue = this._cimObject.executeMethod("SetRequiredMinimumImages", inParams, outParams);
        if (naviValue != null) {
            err = new ErrorWrapper(naviValue);
        }
        return err;
    }

    public ErrorWrapper SetSynchronizationDelay(int inDelay) throws NaviAPIException, Exception {
        ErrorWrapper err = null;

        // The remote name here is "syncDelay", while SetMirrorProperties sends the same setting as
        // "synchronizationDelay".
        com.emc.navisphere.commapi.util.Param delayParam =
                new com.emc.navisphere.commapi.util.Param("syncDelay", inDelay);

        INaviActualParameter[] inParams =
                {delayParam};

        ParamArrayList outParams = new ParamArrayList();

        INaviValue naviValue = this._cimObject.executeMethod("SetSynchronizationDelay", inParams, outParams);
        if (naviValue != null) {
            err = new ErrorWrapper(naviValue);
        }
        return err;
    }

    public ErrorWrapper SetWriteIntentLogUse(boolean inUseWriteIntentLog) throws NaviAPIException, Exception {
        ErrorWrapper err = null;

        // The boolean is sent under the short name "useLog".
        com.emc.navisphere.commapi.util.Param useWILParam =
                new com.emc.navisphere.commapi.util.Param("useLog", inUseWriteIntentLog);

        INaviActualParameter[] inParams =
                {useWILParam};

        ParamArrayList outParams = new ParamArrayList();

        INaviValue naviValue = this._cimObject.executeMethod("SetWriteIntentLogUse", inParams, outParams);
        if (naviValue != null) {
            err = new ErrorWrapper(naviValue);
        }
        return err;
    }

    /**
     * Sends all eight settings in one remote call instead of the separate setters; several remote
     * names differ from those setters, for example "minimumImagesRequired" rather than
     * "minimumImages".
     */
    public ErrorWrapper SetMirrorProperties(String inName
            , String inDescription, boolean inActivationPolicyManual
            , int inSynchronizationDelay, int inMinimumImagesRequired
            , boolean inUseWriteIntentLog, int inSynchronizationPriority
            , int inWritePolicy) throws NaviAPIException, Exception {
        ErrorWrapper err = null;

        com.emc.navisphere.commapi.util.Param nameParam =
                new com.emc.navisphere.commapi.util.Param("name", inName);
        com.emc.navisphere.commapi.util.Param descParam =
                new com.emc.navisphere.commapi.util.Param("description", inDescription);
        com.emc.navisphere.commapi.util.Param activationPolicyManualParam =
                new com.emc.navisphere.commapi.util.Param("activationPolicyManual", inActivationPolicyManual);
        com.emc.navisphere.commapi.util.Param syncDelayParam =
                new com.emc.navisphere.commapi.util.Param("synchronizationDelay", inSynchronizationDelay);
        com.emc.navisphere.commapi.util.Param minImagesReqdParam =
                new com.emc.navisphere.commapi.util.Param("minimumImagesRequired", inMinimumImagesRequired);
        com.emc.navisphere.commapi.util.Param useWriteIntentLogParam =
                new com.emc.navisphere.commapi.util.Param("useWriteIntentLog", inUseWriteIntentLog);

        com.emc.navisphere.commapi.util.Param synchPriorityParam =
                new com.emc.navisphere.commapi.util.Param("synchronizationPriority", inSynchronizationPriority);
        com.emc.navisphere.commapi.util.Param mirwWritePolicyParam =
                new com.emc.navisphere.commapi.util.Param("writePolicy", inWritePolicy);

        // The array order follows the parameter list of this method, name first and writePolicy
        // last.
        INaviActualParameter[] inParams =
                {nameParam, descParam, activationPolicyManualParam,
                        syncDelayParam, minImagesReqdParam, useWriteIntentLogParam,
                        synchPriorityParam, mirwWritePolicyParam};

        com.emc.navisphere.commapi.util.ParamArrayList outParams = new ParamArrayList();

        INaviValue naviValue = this._cimObject.executeMethod("SetMirrorProperties", inParams, outParams);
        if (naviValue != null) {
            err = new ErrorWrapper(naviValue);
        }
        return err;
    }


    /**
     * Forwards the observer to the held object unchanged and returns its result.
     */
    public INaviValue registerNetworkObserver(CIMObserverProperty cimObserverProperty) {
        return this._cimObject.registerNetworkObserver(cimObserverProperty);
    }

    /**
     * Counterpart of registerNetworkObserver, passed straight to the held object.
     */
    public INaviValue deregisterNetworkObserver(CIMObserverProperty cimObserverProperty) {
        return this._cimObject.deregisterNetworkObserver(cimObserverProperty);
    }

    /**
     * Returns the instance name of the held object.
     */
    public INaviInstanceName getInstanceName() {
        return this._cimObject.getInstanceName();
    }

    public RMFeatureWrapper getParentRMFeature() {

        // Follows EV_HasParentFeature to objects of class EV_RemoteMirrorFeature.
        INaviValue[] iNaviValues =
                this._cimObject.associators("EV_HasParentFeature", "EV_RemoteMirrorFeature", null);

        INaviObject[] iNaviObjects = com.emc.navisphere.commapi.cimapi.CIMAPI.NaviValuesToNaviObjects(iNaviValues);


        // Only the first associated object is wrapped and returned.
        RMFeatureWrapper rmFeature = new RMFeatureWrapper(iNaviObjects[0]);

        return rmFeature;
    }


    /**
     * Passes the property names straight to the held object.
     */
    public void refreshProperties(String[] propNames) {
        this._cimObject.refreshProperties(propNames);
    }

    /*

        MirrorWrapper Data members

    */
    CIMObject _cimObject = null;

    /**
     * Resource manager created by both constructors and read only for the "all" text.
     */
    private com.emc.navisphere.gui.common.utilities.JNfxResourceManager _rscMgr = null;


    /**
     * Resource key looked up when the minimum images value is 3.
     */
    private static final String REMOTEMIRRORPROPERTIES_STR_ALL = "REMOTEMIRRORPROPERTIES_STR_ALL";
}
