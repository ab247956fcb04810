package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_PMSecondaryImage extends JNavi_PMSecondaryImageAuto
{

    /**
     * Constructor:
     * @param obj an INaviObject
     */
    public JNavi_PMSecondaryImage(INaviObject obj)
    {
      super(obj);
    }

    /**
     * Constructor:
     * @param obj an INaviObject
     * @param fromCache where to get data
     */
    public JNavi_PMSecondaryImage(INaviObject obj, boolean fromCache)
    {
      super(obj, fromCache);
    }

    /**
     * Constructor:
     * @param obj an INaviObject
     * @param restrictions object-specific contructor arguments
     */
    public JNavi_PMSecondaryImage(INaviObject obj, String[] restrictions)
    {
      super(obj, restrictions);
    }

    /**
     * Constructor:
     * @param obj an INaviObject
     * @param fromCache whether to get the data from the cache or SP
     * @param restrictions object-specific contructor arguments
     */
    public JNavi_PMSecondaryImage(INaviObject obj, boolean fromCache, String[] restrictions)
    {
      super(obj, fromCache, restrictions);
    }

    //////////////////////////////////////////////////////////////////////

    /**
      * Determines whether the image fracture option is available for
      * this image. It looks at the image condition. This should not be called
      * to determine whether the fracture is successful.
      */
    @Override
    public boolean CanFracture() throws Exception
    {
      boolean canFracture = true;
      long imgCond = -1;
      try
      {
        // A failure to read the condition is logged and rethrown, so the caller never gets a
        // default answer.
        imgCond = ImageCondition();
      }
      catch (Exception e)
      {
        JNfxLog.ERROR("Error obtaining image condition", "CanFracture");
        throw e;
      }

      // master (1) or admin-fractured (5, 7) images cannot be fractured
      if (imgCond == 1 ||
          imgCond == 5 ||
          imgCond == 7)
      {
        canFracture = false;
      }

      // Every other condition, including unrecognised codes, counts as fracturable.
      return canFracture;
    }

    /**
      * Get the synchronization rate as a string.
      */
    @Override
    public String SyncRateAsString() throws Exception
    {
      // SyncDelayType codes map as 0 Low, 1 Medium, 2 High, 3 Auto, 4 User, 5 Invalid. Any other
      // code falls back to the initial "Medium" without logging.
      long syncRate = SyncDelayType();
      String syncRateStr = "Medium";

      if (1 == syncRate)
      {
        syncRateStr = "Medium";
      }
      else if (2 == syncRate)
      {
        syncRateStr = "High";
      }
      else if (0 == syncRate)
      {
        syncRateStr = "Low";
      }
      else if (3 == syncRate)
      {
        syncRateStr = "Auto";
      }
      else if (5 == syncRate)
      {
        syncRateStr = "Invalid";
      }
      else if (4 == syncRate)
      {
        syncRateStr = "User";
      }

      return syncRateStr;

    }

    /**
      * Get the mirror image state as a string.
      */
    @Override
    public String ImageStateAsString() throws Exception
    {
      String imgStateStr = "";
      long imgState = -1;
      try
      {
        // Read errors are logged and rethrown rather than shown as the invalid label.
        imgState = ImageState();
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Error getting image state", "ImageStateAsString");
        throw e;
      }

      JNfxResourceManager rm = new JNfxResourceManager("MirrorViewUtility");
      // Only the low 32 bits of the state select a case. -1 and unrecognised codes both give the
      // invalid label, but only unrecognised codes are logged as errors.
      switch((int)imgState)
      {
        case 1:
          imgStateStr = rm.getString("EV_RM_IMAGE_STATE_CONSISTENT");
          break;
        case 0:
          imgStateStr = rm.getString("EV_RM_IMAGE_STATE_IN_SYNC");
          break;
        case 4:
          imgStateStr = rm.getString("EV_RM_IMAGE_STATE_ROLLINGBACK");
          break;
        case 2:
          imgStateStr = rm.getString("EV_RM_IMAGE_STATE_SYNCING");
          break;
        case 3:
          imgStateStr = rm.getString("EV_RM_IMAGE_STATE_OUT_OF_SYNC");
          break;
        case -1:
          imgStateStr = rm.getString("EV_RM_IMAGE_STATE_INVALID");
          break;
        default:
          imgStateStr = rm.getString("EV_RM_IMAGE_STATE_INVALID");
          JNfxLog.ERROR("Unrecognized image state read", "ImageStateAsString");
      }

      return imgStateStr;
    }

    /**
      * Get the image condition as a string
      */
    @Override
    public String ImageConditionAsString() throws Exception
    {
      String imageConditionStr = "";
      long imageCondition = -1;
      try
      {
        imageCondition = ImageCondition();
      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Error getting image condition", "ImageConditionAsString");
        throw e;
      }

      // Labels come from the MirrorViewUtility resource bundle, built fresh on each call.
      JNfxResourceManager rm = new JNfxResourceManager("MirrorViewUtility");
      switch((int)imageCondition)
      {
        case 0:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_UNKNOWN");
          break;
        case 1:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_MASTER");
          break;
        case 2:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_NORMAL");
          break;
        case 3:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_INITIALIZING");
          break;

       // Codes 5 and 7 share the admin-fracture label, and 8 and 10 share the system-fracture
       // label, so the text cannot tell these pairs apart; ImageCondition gives the exact code.
       case 5:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_ADMIN_FRACTURE");
          break;
       case 6:
        imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_ADMIN_FRACTURING");
          break;
       case 7:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_ADMIN_FRACTURE");
          break;
       case 8:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_SYSTEM_FRACTURE");
          break;
       case 9:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_SYSTEM_FRACTURING");
          break;
       case 10:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_SYSTEM_FRACTURE");
          break;
        case 11:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_WAITING_ON_ADMIN");
          break;

        case 4:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_UPDATING");
          break;

       case -1:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_INVALID");
          break;
        // -1 and unrecognised codes share the invalid label; only the latter are logged.
        default:
          imageConditionStr = rm.getString("EV_RM_IMAGE_CONDITION_INVALID");
          JNfxLog.ERROR("Unrecognized image condition read", "ImageConditionAsString");
      }

      return imageConditionStr;
    }

    /**
      * Get the recovery policy as a string value.
      */
    @Override
    public String RecoveryPolicyAsString() throws Exception
    {
      String returnStr = "";
      // policy 1 is manual recovery
      if(RecoveryPolicy() == 1)
      {
        returnStr = "Manual";
      }
      else
      {
        // Any policy code other than 1, including unrecognised ones, reads as "Auto".
        returnStr = "Auto";
      }

      return returnStr;
    }

    /**
      * Returns true if this image has a system fracture condition.
      */
    @Override
    public boolean IsSystemFractured() throws Exception
    {
      boolean isSystemFractured = false;

      // Exceptions from ImageCondition propagate here without logging, unlike in CanFracture.
      long imageCondition = ImageCondition();
      if (imageCondition == 9 ||
          imageCondition == 8 ||
          imageCondition == 10)
      {
        // Code 9, labelled as system fracturing, counts here too, so this is true during a system
        // fracture as well as after it; IsFracturing does not cover 9.
        isSystemFractured = true;
      }

      return isSystemFractured;
    }

    /**
      * Returns true if this image has an admin fracture condition.
      */
    @Override
    public boolean IsAdminFractured() throws Exception
    {
      boolean isAdminFractured = false;

      long imageCondition = ImageCondition();
      if (imageCondition == 5 ||
          imageCondition == 7)
      {
        // These are the same admin-fracture codes (5, 7) that make CanFracture return false.
        isAdminFractured = true;
      }

      return isAdminFractured;
    }

    /**
      * Returns true if this image currently in fracture process.
      */
    @Override
    public boolean IsFracturing() throws Exception
    {
      boolean isFracturing = false;

      long imageCondition = ImageCondition();
      if (imageCondition == 6)
      {
        // Only admin fracturing (6) counts; system fracturing (9) is reported by
        // IsSystemFractured.
        isFracturing = true;
      }

      return isFracturing;
    }

    /**
      * Returns true if this image currently waiting on admin.
      */
    @Override
    public boolean IsWaitingOnAdmin() throws Exception
    {
      boolean isWaitingOnAdmin = false;

      long imageCondition = ImageCondition();
      if (imageCondition == 11)
      {
        isWaitingOnAdmin = true;
      }

      return isWaitingOnAdmin;
    }

    /**
      * Returns true if this image currently in updating process.
      */
    @Override
    public boolean IsUpdating() throws Exception
    {
      boolean isUpdating = false;

      long imageCondition = ImageCondition();
      if (imageCondition == 4)
      {
        isUpdating = true;
      }

      return isUpdating;
    }


}
