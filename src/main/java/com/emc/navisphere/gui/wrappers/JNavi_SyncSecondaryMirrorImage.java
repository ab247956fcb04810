/*
 * Wraps a synchronous secondary mirror image. It turns the image's numeric ImageCondition,
 * ImageState, SyncRate, PreferredSP and RecoveryPolicy codes into yes/no answers and display
 * strings, and it runs Fracture, Synchronize, Promote and RemoveImage. Many methods branch on the
 * inherited _oldImage field: when it is null they use the superclass or the native _naviObject,
 * and when it is set they call _oldImage instead. Each condition test calls ImageCondition itself,
 * so a composite check such as IsFractured can call it more than once. Failures while reading
 * codes reach the caller, usually after a log entry.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The four constructors only forward to JNavi_SyncSecondaryMirrorImageAuto. All data comes from
 * inherited members such as _naviObject and _oldImage.
 */
public class JNavi_SyncSecondaryMirrorImage extends JNavi_SyncSecondaryMirrorImageAuto
{
    /**
     ** constructors
     **/
    public JNavi_SyncSecondaryMirrorImage(INaviObject naviObject) { super(naviObject); }
    public JNavi_SyncSecondaryMirrorImage(INaviObject naviObject, boolean destroy) { super(naviObject, destroy); }
    public JNavi_SyncSecondaryMirrorImage(INaviObject naviObject, String [] keysNeeded) { super(naviObject, keysNeeded); }
    public JNavi_SyncSecondaryMirrorImage(INaviObject naviObject, boolean destroy, String [] keysNeeded) { super(naviObject, destroy, keysNeeded); }

    /**
     * IsFractured
     *
     * Determine if the secondary is fractured
     *
     * @param   None.
     *
     * @return  boolean
     *
     * @exception   Exception if the image condition cannot be read.
     *
     */
    public boolean  IsFractured() throws Exception
    {
        boolean retVal = false;

        // Returns true for a system fracture (condition 7) or an admin fracture (condition 3).
        // Because || stops at the first true, ImageCondition is called once when the image is
        // system fractured and twice in every other case.
        if (IsSystemFractured() || IsAdminFractured()) {
            retVal =  true;
        }

        return retVal;
    }



    /**
     * IsSystemFractured
     */
    @Override
	public boolean  IsSystemFractured() throws Exception
    {
        boolean retVal = false;
        // condVals lists the condition codes that count as a match, and the loop stops at the
        // first one. The starting value 8 is always replaced, or the method throws, so it never
        // decides the result.
        long [] condVals = { 7 };   // system fracture
        long condition = 8;   // invalid condition

        try {
            // A read failure is logged and rethrown, so it is never reported as "not fractured".
            condition = ImageCondition();
        } catch (Exception e) {
            JNfxLog.ERROR("Error obtaining image condition", "IsSystemFractured");
            throw e;
        }

        for (int i = 0; !retVal && i < condVals.length;i++) {
            if (condition == condVals[i]) {
                retVal = true;
            }
        }

        return retVal;
    }




    /**
     * IsAdminFractured
     */
    @Override
	public boolean  IsAdminFractured() throws Exception
    {
        boolean retVal = false;
        // Uses the same read-and-scan as IsSystemFractured, but matches only condition 3.
        long [] condVals = { 3 };   // admin fracture
        long condition = 8;   // invalid condition

        try {
            condition = ImageCondition();
        } catch (Exception e) {
            JNfxLog.ERROR("Error obtaining image condition", "IsAdminFractured");
            throw e;
        }

        for (int i = 0; !retVal && i < condVals.length;i++) {
            if (condition == condVals[i]) {
                retVal = true;
            }
        }

        return retVal;
    }




    /**
     * IsQueuedToBeSynchronized
     */
    @Override
	public boolean  IsQueuedToBeSynchronized() throws Exception
    {
        boolean retVal = false;
        // Returns true only for condition 4, using the same read-and-scan pattern.
        long [] condVals = { 4 };   // queued to be synchronized
        long condition = 8;   // invalid condition

        try {
            condition = ImageCondition();
        } catch (Exception e) {
            JNfxLog.ERROR("Error obtaining image condition", "IsQueuedToBeSynchronized");
            throw e;
        }

        for (int i = 0; !retVal && i < condVals.length;i++) {
            if (condition == condVals[i]) {
                retVal = true;
            }
        }

        return retVal;
    }




    /**
     * IsWaitingOnAdmin
     */
    @Override
	public boolean  IsWaitingOnAdmin() throws Exception
    {
        boolean retVal = false;
        // Returns true only for condition 6, which CanSynchronize also accepts.
        long [] condVals = { 6 };   // waiting on admin
        long condition = 8;   // invalid condition

        try {
            condition = ImageCondition();
        } catch (Exception e) {
            JNfxLog.ERROR("Error obtaining image condition", "IsWaitingForAdmin");
            throw e;
        }

        for (int i = 0; !retVal && i < condVals.length;i++) {
            if (condition == condVals[i]) {
                retVal = true;
            }
        }

        return retVal;
    }

    /**
     * IsMaster
     *
     * Determine if the secondary is a master
     *
     * @param   None.
     *
     * @return  boolean
     *
     */
    public boolean  IsMaster()
    {
        // As written this always returns false, which makes CanRemove and CanPromote always return
        // true.
        boolean retVal = false;      // assume not a master

        return retVal;
    }




    /**
     * CanRemove
     *
     * Determine if the secondary can be removed
     *
     */
    public boolean  CanRemove()
    {
        // Removal is allowed by default and blocked only when IsMaster reports a master image.
        boolean retVal = true;      // assume can remove

        if (IsMaster()) {
            retVal = false;
        }

        return retVal;
    }




    /**
     * CanPromote
     *
     * Determine if the secondary can be promoted
     *
     */
    public boolean  CanPromote()
    {
        // Promotion is allowed by default and blocked only for a master image, by the same rule as
        // CanRemove.
        boolean retVal = true;      // assume can promote

        if (IsMaster()) {
            retVal = false;
        }

        return retVal;
    }

    /**
     * CanFracture
     *
     * Determine if the secondary can be Fractured
     *
     */
    @Override
	public boolean  CanFracture() throws Exception
    {
        boolean retVal = true;      // assume can fracture
        // This scan is inverted: it starts true and turns false on a match with 1 (master) or 3
        // (admin fracture). For example, condition 7 matches neither, so a system-fractured image
        // can still be fractured, while condition 3 gives false.
        long [] condVals = { 1, 3 };   // master, admin fracture
        long condition = 8;   // invalid condition

        try {
            condition = ImageCondition();
        } catch (Exception e) {
            JNfxLog.ERROR("Error obtaining image condition", "CanFracture");
            throw e;
        }

        for (int i = 0; retVal && i < condVals.length; i++) {
            if (condition == condVals[i]) {
                retVal = false;
            }
        }

        return retVal;
    }


     /**
      ** method for Error Navi_SyncSecondaryMirrorImage.Fracture()
      **/
    @Override
	public JNavi_Error Fracture() throws Exception
    {
         
          JNavi_Error jNaviError = null;

          INaviValue nativeRetVal = null;
          INaviActualParameter[] nativeArgs = null;
          ParamArrayList outParams = null;
          nativeArgs = new INaviActualParameter[0];
          outParams = new ParamArrayList();
          // Fracture takes no arguments. executeMethod sits outside any try, so its failures
          // propagate without logging.
          nativeRetVal = _naviObject.executeMethod("Fracture", nativeArgs, outParams);

        // MirrorErrorHandle is tried first. A non-null result from it is returned as it is; only
        // otherwise is the value converted into a generic Navi_Error wrapper.
        if (nativeRetVal != null) {
            // check for mirror errors
            JNavi_Error ev4Err = MirrorErrorHandle(nativeRetVal);
            if (ev4Err != null) {
                jNaviError = ev4Err;
            }
            else  {
                INaviObject errObj = null;
                try {
                    errObj = WrapperUtility.CopyObjectFromValue(nativeRetVal, "Navi_Error");
                    jNaviError = JNavi_ErrorFactory.Create(errObj, true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception generated in method Fractureobtaining return result", "Fracture");
                    throw e;
                }
            }
        }

        return jNaviError;
    }


    /**
     * CanSynchronize
     *
     * Determine if the secondary can be Synchronized
     *
     */
    @Override
	public boolean  CanSynchronize() throws Exception
    {
        // Starts false and becomes true on the first listed condition that matches. For example,
        // condition 6 matches the third entry, while 1 or 2 leave the result false.
        boolean retVal = false;      // assume can not sync
        // System fracture is allowed along with admin fracture and waiting on admin.
        long [] condVals = { 7,     // system fracture
                             3,     // admin fracture
                             6      // waiting on admin
                            };
        long condition = 8;   // invalid condition

        try {
            condition = ImageCondition();
        } catch (Exception e) {
            JNfxLog.ERROR("Error obtaining image condition", "CanSynchronize");
            throw e;
        }

        for (int i = 0; !retVal && i < condVals.length; i++) {
            if (condition == condVals[i]) {
                retVal = true;
            }
        }

        return retVal;
    }




    /**
     * IsFaulted
     *
     * Determine if the secondary is faulted.
     * a fractured secondary is always a faulted secondary.
     *
     */
    @Override
	public boolean  IsFaulted() throws Exception
    {
        boolean retVal = false;  // default to not faulted

        try {
            // A fractured image (condition 7 or 3) counts as faulted whatever its state. Otherwise
            // ImageState 0, which ImageStateAsString maps to the out-of-sync key, also counts.
            // ImageState is read only when IsFractured is false.
            if (IsFractured() || (ImageState() == 0)) {
                retVal = true;
            }
        } catch (Exception e) {
            JNfxLog.ERROR("Error in IsFaulted()", "IsFaulted");
            throw e;
        }

        return retVal;
    }



    /**
     * ImageStateAsString
     *
     * get the string descriptor for the ImageState
     *
     * @param   None.
     *
     * @return  String
     *
     * @exception   Exception if the image state cannot be read.
     *
     */
    @Override
	public String   ImageStateAsString() throws Exception
    {
        String retVal = "";
        // The 4 matches the invalid case below, but it is always overwritten or the read throws
        // first.
        long state = 4;   // invalid state

        if (_oldImage == null)
        {
            try {
                state = ImageState();
            } catch (Exception e) {
                JNfxLog.ERROR("Error getting image state", "ImageStateAsString");
                throw e;
            }

            // Labels come from the MirrorViewUtility resource bundle, which is opened again on
            // every call. Codes 0 to 4 each have their own key; any other code gets the invalid
            // label plus an error log entry.
            JNfxResourceManager rb = new JNfxResourceManager("MirrorViewUtility");
            switch ((int)state)
            {
                case 0:
                    retVal = rb.getString("EV_RM_IMAGE_STATE_OUT_OF_SYNC");
                    break;
                case 1:
                    retVal = rb.getString("EV_RM_IMAGE_STATE_IN_SYNC");
                    break;
                case 2:
                    retVal = rb.getString("EV_RM_IMAGE_STATE_CONSISTENT");
                    break;
                case 3:
                    retVal = rb.getString("EV_RM_IMAGE_STATE_SYNCING");
                    break;
                case 4:
                    retVal = rb.getString("EV_RM_IMAGE_STATE_INVALID");
                    break;
                default:
                    retVal = rb.getString("EV_RM_IMAGE_STATE_INVALID");
                    JNfxLog.ERROR("Unrecognized image state read", "ImageStateAsString");
                    break;
            } // switch (state)
        }
        else // old MV image
        {
            // When _oldImage is set, the label comes entirely from _oldImage and ImageState is not
            // read here.
            retVal = _oldImage.StateAsString();
        }

        return retVal;
    }  // ImageStateAsString





    /**
     * ImageConditionAsString
     *
     * get the string descriptor for the ImageCondition
     *
     * @param   None
     *
     * @return  String
     *
     * @exception   Exception if the image condition cannot be read.
     *
     */
    @Override
	public String   ImageConditionAsString() throws Exception
    {
        String retVal = "";
        long cond = 8;  // invalid condition

        if (_oldImage == null)
        {
            try {
                cond =  ImageCondition();
            } catch (Exception e) {
                JNfxLog.ERROR("Error getting image condition", "ImageConditionAsString");
                throw e;
            }

            // Codes 0 through 8 each map to their own key. They are listed out of numeric order,
            // which makes no difference in a switch. An unknown code falls to default, which is
            // last and so needs no break.
            JNfxResourceManager rb = new JNfxResourceManager("MirrorViewUtility");
            switch ((int)cond)
            {
                case 0:
                    retVal = rb.getString("EV_RM_IMAGE_CONDITION_UNKNOWN");
                    break;
                case 1:
                    retVal = rb.getString("EV_RM_IMAGE_CONDITION_MASTER");
                    break;
                case 2:
                    retVal = rb.getString("EV_RM_IMAGE_CONDITION_NORMAL");
                    break;
                case 3:
                    retVal = rb.getString("EV_RM_IMAGE_CONDITION_ADMIN_FRACTURE");
                    break;
                case 7:
                    retVal = rb.getString("EV_RM_IMAGE_CONDITION_SYSTEM_FRACTURE");
                    break;
                case 6:
                    retVal = rb.getString("EV_RM_IMAGE_CONDITION_WAITING_ON_ADMIN");
                    break;
                case 4:
                    retVal = rb.getString("EV_RM_IMAGE_CONDITION_QUEUED");
                    break;
                case 5:
                    retVal = rb.getString("EV_RM_IMAGE_CONDITION_SYNCING");
                    break;
                case 8:
                    retVal = rb.getString("EV_RM_IMAGE_CONDITION_INVALID");
                    break;
                default:
                    retVal = rb.getString("EV_RM_IMAGE_CONDITION_INVALID");
                    JNfxLog.ERROR("Unrecognized image condition read", "ImageConditionAsString");
            }
        }
        else
        {
            // When _oldImage is set, the condition label is taken from _oldImage, with no lookup
            // in the bundle.
            retVal = _oldImage.ImageConditionAsString();
        }

        return retVal;
    } // ImageConditionAsString






//
// Overidden Method
//


    /**
     ** methods for Navi_SyncSecondaryMirrorImage.ImageState
     **/
    @Override
	public long ImageState() throws Exception
    {
        // With _oldImage null, the superclass reading is used. Only when _oldImage is set does
        // this read the ImageState property straight from _naviObject. IsFaulted reads the state
        // through this method.
        if (_oldImage == null) {
            return super.ImageState();
        }
        long nativeRetVal = 0;
        testProperty("ImageState");

        try {
            nativeRetVal =  _naviObject.getPropertyByName("ImageState").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ImageState in class Navi_SyncSecondaryMirrorImage", "Navi_SyncSecondaryMirrorImage");
            throw e;
        }
        return nativeRetVal;
    }

    /**
     ** methods for Navi_SyncSecondaryMirrorImage.ImageCondition
     **/
    @Override
	public long ImageCondition() throws Exception
    {
        // Every condition check in this class goes through here, so the same _oldImage split
        // applies to all of them.
        if (_oldImage == null) {
            return super.ImageCondition();
        }

        long nativeRetVal = 0;
        testProperty("ImageCondition");

        try {
            nativeRetVal =  _naviObject.getPropertyByName("ImageCondition").getValue().getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property ImageCondition in class Navi_SyncSecondaryMirrorImage", "Navi_SyncSecondaryMirrorImage");
            throw e;
        }
        return nativeRetVal;
    }





     /**
      ** method for Error Navi_SyncSecondaryMirrorImage.SetProperties(recoveryPolicy, syncRate, preferredSP)
      **/
    public JNavi_Error SetProperties(String tmpRecoveryPolicy, String tmpSyncRate, String tmpPreferredSP) throws NaviAPIException, Exception
    {
         // Turns display strings into codes. Only exactly "Auto" means automatic recovery and any
         // other text means manual; "SPA" gives 1 and any other text 2; "High" gives 0, "Medium" 1
         // and anything else 2. A null argument throws NullPointerException from compareTo.
         boolean recoveryPolicyManual = false;
          int preferredSP = 0;
          int syncRate = 0;
          // userDefSyncRate stays 0 on both paths.
          int userDefSyncRate = 0;
          JNavi_Error jNaviError = null;

          if (0 == tmpRecoveryPolicy.compareTo("Auto")) {
               recoveryPolicyManual = false;
          }
          else {
               recoveryPolicyManual = true;
          }
          Param param0  = new Param("recoveryPolicyManual", recoveryPolicyManual);

          if (0 == tmpPreferredSP.compareTo("SPA")) {
               preferredSP = 1;
          }
          else {
               preferredSP = 2;
          }
          Param param1  = new Param("preferredSP", preferredSP);

          if (0 == tmpSyncRate.compareTo("High")) {
               syncRate = 0; // high
          }
          else if (0 == tmpSyncRate.compareTo("Medium")){
               syncRate = 1; // medium
          }
          else {
               syncRate = 2; // low
          }

        if (_oldImage == null) {
            // The superclass takes a numeric recovery policy, where manual is 0 and automatic is
            // 1, which matches RecoveryPolicyAsString. For example, ("Auto", "Medium", "SPB")
            // sends policy 1, syncRate 1, preferredSP 2 and userDefSyncRate 0.
            return super.SetProperties(recoveryPolicyManual?0:1, syncRate, preferredSP, userDefSyncRate);
        }

        // _oldImage takes the manual flag as a boolean instead of a code. Its JEV_ERROR result is
        // rewrapped through its underlying navi object.
        JEV_ERROR errObj = _oldImage.SetImageProperties(recoveryPolicyManual, syncRate, preferredSP, userDefSyncRate);

        jNaviError = JNavi_ErrorFactory.Create(errObj.getNaviObject(), true);

        return jNaviError;
    }


    /**
     * SyncRateAsString
     *
     * get the string descriptor for the SyncRate
     *
     * @param   None
     *
     * @return  String
     *
     * @exception   Exception if the sync rate cannot be read.
     *
     */
    @Override
	public String   SyncRateAsString() throws Exception
    {
        // This reverses the rate mapping in SetProperties: 0 gives High, 1 Medium, 2 Low, and any
        // other code an empty string. The strings are plain literals, so the output can be passed
        // back to SetProperties unchanged.
        if (_oldImage == null)
        {
            long syncRate = SyncRate();
            String tmpRetVal = "";
            if (1L == syncRate) {
                tmpRetVal = "Medium";
            }
            else if (0L == syncRate) {
                tmpRetVal = "High";
            }
            else if (2L == syncRate) {
                tmpRetVal = "Low";
            }
            return tmpRetVal;
        }
        else
        {
            // Applies the same mapping to the rate reported by _oldImage.
            long syncRate = _oldImage.SyncRate();
            String tmpRetVal = "";
            if (1L == syncRate) {
                tmpRetVal = "Medium";
            }
            else if (0L == syncRate) {
                tmpRetVal = "High";
            }
            else if (2L == syncRate) {
                tmpRetVal = "Low";
            }
            return tmpRetVal;
        }

    }


    /**
     * PreferredSPAsString
     *
     * get the string descriptor for the PreferredSP
     *
     * @param   None
     *
     * @return  String
     *
     * @exception   Exception if the preferred SP cannot be read.
     *
     */
    public String   PreferredSPAsString() throws Exception
    {
        if (_oldImage == null)
        {
            // 1 gives SPA, 2 gives SPB, and any other value an empty string. These are the
            // literals SetProperties compares against, so SPA maps back to 1 and SPB to 2.
            long spType = PreferredSP();
            String tmpRetVal = "";
            if (1L == spType) {
                tmpRetVal = "SPA";
            }
            if (2L == spType) {
                tmpRetVal = "SPB";
            }
            return tmpRetVal;
        }
        else
        {
            // Applies the same mapping to the value from _oldImage.PreferredSP.
            long spType = _oldImage.PreferredSP();
            String tmpRetVal = "";
            if (1L == spType) {
                tmpRetVal = "SPA";
            }
            if (2L == spType) {
                tmpRetVal = "SPB";
            }
            return tmpRetVal;
        }
    }

    /**
     * RecoveryPolicyAsString
     *
     * get the string descriptor for the recovery policy
     *
     * @param   None
     *
     * @return  String
     *
     * @exception   Exception if the recovery policy cannot be read.
     *
     */
    @Override
	public String RecoveryPolicyAsString()
        throws Exception
    {
        String retVal = "";
        if (_oldImage == null) {
            // Only code 0 means Manual. Every other code, including unexpected ones, reads as
            // Auto, consistent with SetProperties sending 0 for manual.
            if (RecoveryPolicy() == 0L) {

                retVal = "Manual";
            }
            else {
                retVal = "Auto";
            }
        }
        else {
            // Here _oldImage answers with a boolean directly, so no code mapping is needed.
            if (_oldImage.IsRecoveryManual()) {
                retVal = "Manual";
            }
            else {
                retVal = "Auto";
            }
        }

        return retVal;
    }




    /**
     **  Remove the secondary image.
     **/
    @Override
	public JNavi_Error RemoveImage() throws Exception
    {
        if (_oldImage == null) {
            // Without _oldImage, the superclass removal runs. With it, _oldImage.Remove() runs and
            // its result is wrapped directly in a JNavi_Error with the flag true.
            return super.RemoveImage();
        }
        JEV_ERROR errObj = _oldImage.Remove();

        JNavi_Error jNaviError = new JNavi_Error(errObj.getNaviObject(), true);

        return jNaviError;
    }



     /**
      ** method for Error Navi_SyncSecondaryMirrorImage.Synchronize()
      **/
    @Override
	public JNavi_Error Synchronize() throws Exception
    {
         
          JNavi_Error jNaviError = null;

          INaviValue nativeRetVal = null;
          INaviActualParameter[] nativeArgs = null;
          ParamArrayList outParams = null;
          nativeArgs = new INaviActualParameter[0];
          outParams = new ParamArrayList();
          nativeRetVal = _naviObject.executeMethod("Synchronize", nativeArgs, outParams);

        // Handles the result like Fracture: a mirror-specific error from MirrorErrorHandle takes
        // priority, otherwise a generic Navi_Error wrapper is built, and no returned value means
        // null.
        if (nativeRetVal != null) {
            // check for mirror errors
            JNavi_Error ev4Err = MirrorErrorHandle(nativeRetVal);
            if (ev4Err != null) {
                jNaviError = ev4Err;
            }
            else  {
                INaviObject errObj = null;
                try {
                    errObj = WrapperUtility.CopyObjectFromValue(nativeRetVal, "Navi_Error");
                    jNaviError = JNavi_ErrorFactory.Create(errObj, true);
                } catch (Exception e) {
                    JNfxLog.ERROR("Exception generated in method Synchronizeobtaining return result", "Synchronize");
                    throw e;
                }
            }
        }

        return jNaviError;
    }

    /**
     ** method for Error Navi_SyncSecondaryMirrorImage.Promote()
     **/
    @Override
	public JNavi_Error Promote() throws Exception
    {
        // Without _oldImage, the superclass promotion runs. With it, _oldImage.Promote() runs and
        // its JEV_ERROR is wrapped directly in a JNavi_Error.
        if (_oldImage== null) {
            return super.Promote();
        }

        JEV_ERROR errObj = _oldImage.Promote();

        JNavi_Error jNaviError = new JNavi_Error(errObj.getNaviObject(), true);

        return jNaviError;
    }

}
