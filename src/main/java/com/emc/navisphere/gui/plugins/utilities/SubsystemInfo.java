/*
 * Reads subsystem, storage-processor, cabinet and feature objects through the navi object
 * interfaces and turns their properties into display strings, resource IDs, type codes and flags
 * for GUI plugins. getSubsysTypeString depends on getSubsysTypeStringID, which for one subsystem
 * type asks getNestSubsysType, so a type read flows from property to numeric ID to localized
 * string. Several checks first require a minimum CIMOM version through the shared version manager,
 * and most helpers log or swallow exceptions and fall back to false, zero, -1 or null. Other
 * helpers move between SP, DPE, feature and subsystem objects, issue the Poll and PerformancePoll
 * methods and collect attention messages. The class holds no state beyond its two static managers.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_DPECabinetFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_FeatureFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.modeservice.IFxModeService;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Mixes static helpers with a few instance methods; the instance methods read only the static
 * managers, so any instance gives the same answers.
 */
public class SubsystemInfo
{
    /**
     * Shared singleton used by every version-gated check to compare the subsystem's CIMOM version
     * with a minimum such as "6.4.0".
     */
    private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

  // Instance model numbers...
  public static final int K1Model5200 = 5200;
  /**
   * SP model numbers used as inclusive range bounds in getNestSubsysType; only the K5, K2 and
   * Alpine bounds are read there.
   */
  public static final int K1Model5300 = 5300;
  public static final int K5Model5400 = 5400;
  public static final int K5Model5500 = 5500;
  public static final int K2Model5600 = 5600;
  public static final int K2Model5603 = 5603;
  public static final int K2Model5700 = 5700;
  public static final int K2Model5800 = 5800;
  public static final int K2Model5900 = 5900;
  public static final int K2Model4300 = 4300;
  public static final int K2Model4400 = 4400;
  public static final int K2Model4500 = 4500;
  public static final int K2Model7200 = 7200;
  public static final int K2Model7300 = 7300;
  public static final int NestModel5000 = 5000;

  /**
   * Model constants kept for reference; none of this group is compared against in the methods
   * below.
   */
  public static final int C2Model7305 = 7305;
  public static final int C2Model7624 = 7624;
  public static final int C1Model7340 = 7340;
  public static final int C1Model7341 = 7341;
  public static final int C1Model7345 = 7345;
  public static final int C3Model7350 = 7350;
  public static final int C3Model7355 = 7355;

  public static final int K10Model4700 = 4700;

  /**
   * Model numbers compared with the subsystem "ModelNumber" property for subsystem type 252 in
   * getSubsysTypeStringID; Cham2Model itself has no case there and lands in the default branch.
   */
  public static final int Cham2Model = 600;
  public static final int X1Model = 400;
  public static final int X1MedModel = 305;
  public static final int X1LiteModel = 200;

  /**
   * Second set of the same model families, each mapped to its own "_2" series ID.
   */
  public static final int Cham2Model2 = 700;
  public static final int X1Model2 = 500;
  public static final int X1LiteModel2 = 300;

  /**
   * Compared with the "NaviSubsystemType" property; both values count as the Piranha DPE in
   * IsSingleSPPiranhaSubSys, while the isPiranhaSubtype methods test one each.
   */
  public static final int NAVI_CABINET_TYPE_2GBIT_SERIAL_ATA_DPE = 906;

  // Added to support Piranha sub-sub-types...
  public static final int NAVI_CABINET_TYPE_3GBIT_SATA_II_DPE = 909;

  // Alpine..
  public static final int AlpineSubsystemUNIQUE = 58000;

  /**
   * Numeric series IDs returned by getSubsysTypeStringID; getSubsysTypeString turns each into text
   * by looking up the resource key with the same name, not by this number.
   */
  public static final int IDS_SHARED_INACCESS        = 31007;
  public static final int IDS_SHARED_UNSUPP          = 31008;
  public static final int IDS_SHARED_SERIES_JBOD     = 31009;
  public static final int IDS_SHARED_SERIES_K5       = 31010;
  /**
   * Holds the value 31011, the same as IDS_SHARED_SERIES_K2 on the next line, so a switch on value
   * cannot carry both.
   */
  public static final int IDB_SHARED_MAIN_TOOLBAR    = 31011;
  public static final int IDS_SHARED_SERIES_K2       = 31011;
  public static final int IDS_SHARED_SERIES_K1       = 31012;
  public static final int IDS_SHARED_SERIES_NEST     = 31013;
  public static final int IDS_SHARED_SERIES_30SLOT   = 31014;
  public static final int IDS_SHARED_SERIES_20SLOT   = 31015;
  public static final int IDS_SHARED_SERIES_TELMO    = 31016;
  public static final int IDS_SHARED_SERIES_10SLOT   = 31017;
  public static final int IDS_SHARED_SERIES_7SLOT    = 31018;

  public static final int IDS_SHARED_SERIES_K2_ALPINE = 31037;
  public static final int IDS_SHARED_SERIES_K10 = 31043;

  public static final int IDS_SHARED_SERIES_CHAM2 = 31044;
  public static final int IDS_SHARED_SERIES_X1 = 31045;
  public static final int IDS_SHARED_SERIES_X1_LITE = 31046;
  public static final int IDS_SHARED_SERIES_X1_MEDIUM = 31047;

  public static final int IDS_SHARED_SERIES_CHAM2_2 = 31048;
  public static final int IDS_SHARED_SERIES_X1_2 = 31049;
  public static final int IDS_SHARED_SERIES_X1_LITE_2 = 31050;



  /**
   * Resource manager for the "SubsystemInfo" bundle; every display string in getSubsysTypeString
   * comes from it by key.
   */
  private static JNfxResourceManager _rscMgr = new JNfxResourceManager("SubsystemInfo");

  /**
   * Returns a localized series name, an "unknown" string, or null when an exception escapes;
   * callers must tell null apart from the unknown text.
   */
  public static String getSubsysTypeString(INaviObject subsys)
  {
  String retVal = "";
  INaviValue propValue = null;
  // One-element list so refreshProperties fetches only the model-number string before it is read.
  String[] propList = {"ModelNumberAsString"};

    try
    {
           // Use the same name for Chameleon(GT) and Chameleon-II beyond
           if ((JEV_Subsystem.IsChameleonOrBeyond(subsys)) &&
               (_versionManager.IsCimomAtLeastVersion(subsys, "6.4.0")) )
           {
              // Get the "ModelNumberAsString" property...
              subsys.refreshProperties(propList);
              retVal = subsys.getPropertyValueByName(propList[0]);

              if(retVal == null)
                 retVal = _rscMgr.getString("IDS_SHARED_UNKNOWN");
           }
           else
           {
              // A -1 from getSubsysTypeStringID, for a null object or an unreadable SubsystemType,
              // reaches the default case and yields the unknown string.
              switch(getSubsysTypeStringID(subsys))
              {
                 case  IDS_SHARED_INACCESS:
                    retVal = _rscMgr.getString("IDS_SHARED_INACCESS");
                    break;

                 case  IDS_SHARED_UNSUPP:
                     retVal = _rscMgr.getString("IDS_SHARED_UNSUPP");
                     break;

                 case  IDS_SHARED_SERIES_JBOD:
                    retVal = _rscMgr.getString("IDS_SHARED_SERIES_JBOD");
                    break;

                 case  IDS_SHARED_SERIES_K5:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_K5");
                     break;

                 case  IDS_SHARED_SERIES_K2:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_K2");
                     break;

                 case  IDS_SHARED_SERIES_K2_ALPINE:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_K2_ALPINE");
                     break;

                 case  IDS_SHARED_SERIES_K1:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_K1");
                     break;

                 case  IDS_SHARED_SERIES_NEST:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_NEST");
                     break;

                 case  IDS_SHARED_SERIES_30SLOT:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_30SLOT");
                     break;

                 case  IDS_SHARED_SERIES_20SLOT:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_20SLOT");
                     break;

                 case  IDS_SHARED_SERIES_TELMO:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_TELMO");
                     break;

                 case  IDS_SHARED_SERIES_10SLOT:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_10SLOT");
                     break;

                 case  IDS_SHARED_SERIES_7SLOT:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_7SLOT");
                     break;

                 // IDs with no case of their own here, such as IDS_SHARED_SERIES_X1_2, also fall
                 // through to the default unknown string.
                 case  IDS_SHARED_SERIES_K10:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_K10");
                     break;

                 case IDS_SHARED_SERIES_CHAM2:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_CHAM2");
                     break;

                 case IDS_SHARED_SERIES_X1:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_X1");
                     break;

                 case IDS_SHARED_SERIES_X1_LITE:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_X1_LITE");
                     break;

                 case IDS_SHARED_SERIES_X1_MEDIUM:
                     retVal = _rscMgr.getString("IDS_SHARED_SERIES_X1_MEDIUM");
                     break;

                 default:
                     retVal = _rscMgr.getString("IDS_SHARED_UNKNOWN");
                     break;
              }
           }
    }
    catch (Exception ex)
    {
       // Any failure in the refresh, the version check or a resource lookup ends here, and the
       // method returns null instead of a string.
       JNfxLog.ERROR(ex.getMessage(), "SubsystemInfo.getSubsysTypeStringID");
       retVal = null;
    }
    return retVal;
  }

  //
  // Maps the subsystem type (and model number) to the resource ID of
  // its series string...
  //
  public static int getSubsysTypeStringID(INaviObject subsys)
  {
  int subsysType;
  int subsysTypeStrID;

  int NestSubsysType;

    // First make sure the instance is valid...
    if (subsys == null)
    {
       return -1;
    }

    subsysType = 0;
    subsysTypeStrID = -1;
    NestSubsysType = 0;

    try
    {
      // Throws if the property is absent, because getPropertyByName's result is used without a
      // null check; the catch below turns that into -1.
      subsysType = subsys.getPropertyByName("SubsystemType").getValue().getAsInt();
    }
    catch (Exception ex)
    {
      JNfxLog.ERROR(ex.getMessage(),
                  "SubsystemInfo.getSubsysTypeStringID");
      return -1;
    }

    switch ( subsysType )
    {
         case 27:
             subsysTypeStrID = IDS_SHARED_INACCESS;
         break;

         // This type is split further by the SP model: for example an SP model of 5500 makes
         // getNestSubsysType return 13, which selects IDS_SHARED_SERIES_K5.
         case 15:
             switch(getNestSubsysType(subsys))
             {
                case 13:
                    subsysTypeStrID = IDS_SHARED_SERIES_K5;
                    break;

                case 84:
                    subsysTypeStrID = IDS_SHARED_SERIES_K2;
                    break;

                // Matches the sentinel returned for SP models 5800–5900 and 4300–4500; any other
                // result, including -1 or 15, gives the generic nest series.
                case AlpineSubsystemUNIQUE:
                    subsysTypeStrID = IDS_SHARED_SERIES_K2_ALPINE;
                    break;

                default:
                    subsysTypeStrID = IDS_SHARED_SERIES_NEST;
             }
         break;

         case 56:
             subsysTypeStrID = IDS_SHARED_SERIES_7SLOT;
         break;

         case 94:
             subsysTypeStrID = IDS_SHARED_SERIES_K1;
         break;

         case 121:
             subsysTypeStrID = IDS_SHARED_SERIES_JBOD;
         break;

         case 64:
             subsysTypeStrID = IDS_SHARED_SERIES_30SLOT;
         break;

         case 62:
             subsysTypeStrID = IDS_SHARED_SERIES_20SLOT;
         break;

         // The braces scope isTelmo to this case; a failed read of "IsTelmoConfiguration" counts
         // as false and so picks the 10-slot series.
         case 60:
         {
             boolean isTelmo;
             try
             {
                 // Only NaviAPIException is caught here; a null property would raise a
                 // NullPointerException that is not caught inside this method.
                 isTelmo = subsys.getPropertyByName("IsTelmoConfiguration").getValue().getAsBool();
             }
             catch(NaviAPIException ex)
             {
                 System.err.println("Navisphere Utilities: exception caught.");
                 ex.printStackTrace();
                 isTelmo = false;
             }

             if(isTelmo)
                 subsysTypeStrID = IDS_SHARED_SERIES_TELMO;
             else
                 subsysTypeStrID = IDS_SHARED_SERIES_10SLOT;
         }
         break;

         case 183:
             subsysTypeStrID = IDS_SHARED_SERIES_K10;
         break;

         case 252:

                // Starts at 0 so that a missing property or a failed read falls to the default
                // branch and reports IDS_SHARED_SERIES_CHAM2.
                int modelNumber = 0;

                try
                {
                   INaviProperty mps = subsys.getPropertyByName("ModelNumber");
                   if (mps != null)
                   {
                      modelNumber = mps.getValue().getAsInt();
                   }
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR(e.getMessage(), "SubsystemInfo.getSubsysTypeStringID:ModelNumber");
                 }


                 // Example: ModelNumber 305 gives IDS_SHARED_SERIES_X1_MEDIUM, 500 gives
                 // IDS_SHARED_SERIES_X1_2, and 600 or any unlisted value gives
                 // IDS_SHARED_SERIES_CHAM2.
                 switch (modelNumber)
                 {
                     case Cham2Model2: subsysTypeStrID = IDS_SHARED_SERIES_CHAM2_2;
                         break;

                     case X1Model: subsysTypeStrID = IDS_SHARED_SERIES_X1;
                         break;

                     case X1Model2: subsysTypeStrID = IDS_SHARED_SERIES_X1_2;
                         break;

                     case X1LiteModel: subsysTypeStrID = IDS_SHARED_SERIES_X1_LITE;
                         break;

                     case X1LiteModel2: subsysTypeStrID = IDS_SHARED_SERIES_X1_LITE_2;
                         break;

                     case X1MedModel: subsysTypeStrID = IDS_SHARED_SERIES_X1_MEDIUM;
                         break;

                     default: subsysTypeStrID = IDS_SHARED_SERIES_CHAM2;
                         break;
                 }

         break;

         default:
             subsysTypeStrID = IDS_SHARED_UNSUPP;
         break;
    }

    return subsysTypeStrID;
  }

  /**
   * Returns -1 for a null subsystem, otherwise 13, 84, AlpineSubsystemUNIQUE or 15 based on the
   * first nonzero SP model number found.
   */
  public static int getNestSubsysType(INaviObject subsystem)
  {
  INaviValue[] spValues;
  INaviObject[] spObjs;
  INaviObject spObj;
  int i;

  // Get the model number of the first SP that we find and
  // then just look at the model numbers...
  int modelNum;

    if(subsystem == null)
    {
        return -1;
    }

    modelNum = 0;

    // Get the SPs of the subsystem
    spValues = subsystem.associators("EV_HasSP", "", null);
    spObjs = CIMAPI.NaviValuesToNaviObjects(spValues);

    // Now loop through the objects on the list trying to get the model number...
    for(i = 0; i < spObjs.length; i++)
    {
       spObj = spObjs[i];
       try
       {
           // A failed read resets modelNum to 0 so the loop moves on to the next SP instead of
           // using a stale value.
           modelNum = spObj.getPropertyByName("ModelNumber").getValue().getAsInt();
       }
       catch(NaviAPIException ex)
       {
           System.err.println("Navisphere Utilities: exception caught.");
           ex.printStackTrace();
           modelNum = 0;
       }

       if(modelNum != 0)
       {
          // The first SP with a model number decides the "model"
          // (k1, k2, k5, etc) for the whole subsystem...
          break;
       }
    }

    // Ranges are inclusive and checked in order: 5400–5500 is K5, 5600–5700 (which includes 5603)
    // is K2, then 5800–5900 or 4300–4500 is Alpine. A model such as 4700, or 0 when no SP gave a
    // model, returns 15.
    if((modelNum >= K5Model5400)  && (modelNum <= K5Model5500))
    {
        return 13;
    }
    if((modelNum >= K2Model5600)  && (modelNum <= K2Model5700))
    {
        return 84;
    }
    if(((modelNum >= K2Model5800)  && (modelNum <= K2Model5900)) ||
       ((modelNum >= K2Model4300)  && (modelNum <= K2Model4500))
      )
    {
        return AlpineSubsystemUNIQUE;
    }
    return 15;
  }

 /**
  * Returns whether the subsystem is a non-HA X1 Lite.
  * @return boolean
  * @param subsys subsystem object
  */
 public boolean IsX1LiteNonHa(INaviObject subsys)
 {

 boolean    retVal = false;

    // Only checked with CIMOM 6.4.0 or later
    if (_versionManager.IsCimomAtLeastVersion(subsys, "6.4.0"))
    {
        try
        {
            // make sure that the object is valid...
            if(null != subsys)
            {
                // A null property means it was not loaded yet, so the code refreshes just that one
                // property and reads it a second time.
                INaviProperty prop = subsys.getPropertyByName("IsX1LiteNonHA");
                if (prop != null)
                {
                    retVal = prop.getValue().getAsBool();
                }
                else
                {
                  // try again after refreshing
                  String[] props = new String[1];
                  props[0] = "IsX1LiteNonHA";
                  subsys.refreshProperties(props);

                  prop = subsys.getPropertyByName("IsX1LiteNonHA");
                  if (prop != null)
                  {
                      retVal = prop.getValue().getAsBool();
                  }
                }
            }
        }
        catch (Exception e)
        {
        }
    }
    return retVal;
 }


  /**
  * Returns whether the subsystem is a single SP Piranha.
  * @return boolean
  * @param subsys subsystem object
  */
   public boolean IsSingleSPPiranhaSubSys(INaviObject subsys)
   {

   boolean    retVal = false;

      // Only checked with CIMOM 6.8.0 or later
      if (_versionManager.IsCimomAtLeastVersion(subsys, "6.8.0"))
      {
          try
         {
              // make sure that the object is valid...
               if(null != subsys)
               {
                   // First check if it is a chameleon at or beyond...
                  if (JEV_Subsystem.IsChameleonOrBeyond(subsys))
                  {
                      // Unlike IsX1LiteNonHa, no null check or refresh is done here, so an absent
                      // property throws and the empty catch returns false.
                      int subSysType = subsys.getPropertyByName("NaviSubsystemType").getValue().getAsInt();
                      if((subSysType == NAVI_CABINET_TYPE_2GBIT_SERIAL_ATA_DPE) ||
                         (subSysType == NAVI_CABINET_TYPE_3GBIT_SATA_II_DPE))
                      {
                            //This is the dpe2 type piranha, now check for Single SP/Dual SP type
                            if (subsys.getPropertyByName("IsNonHA").getValue().getAsBool())
                            {
                               retVal = true;
                            }
                      }
                  }
               }
         }
         catch (Exception e)
         {
         }
      }

      return retVal;
   }


   /**
    * Returns whether or not a subsystem is a one SP Piranha subsystem
    * @param subsys = Subsystem object
    * @return = True if one SP Piranha subsystem
    */
    public boolean IsSingleSPPiranha(INaviObject subsys)
    {
                // 0 means non Piranha subsystem
                // 1 means single SP Piranha subsystem
                // 2 means dual SP Piranha subsystem
                if (getPiranhaSubsysType(subsys) == PIRANHA_TYPE.PIRANHA_TYPE_SINGLE_SP)
                    return true;
                else
                    return false;
    }


   /**
    * Returns whether the subsystem is a single SP Bigfoot.
    * @return boolean
    * @param subsys subsystem object
    */
    public boolean IsSingleSPBigfootSubSys(INaviObject subsys)
    {

    boolean    retVal = false;

       // Only checked with CIMOM 6.8.0 or later
       if (_versionManager.IsCimomAtLeastVersion(subsys, "6.8.0"))
       {
           try
          {
               // make sure that the object is valid...
                if(null != subsys)
                {
                    // First check if it is a chameleon at or beyond...
                   if (JEV_Subsystem.IsChameleonOrBeyond(subsys))
                   {
                       int subSysType = subsys.getPropertyByName("NaviSubsystemType").getValue().getAsInt();
                       if( subSysType == 912)
                       {
                             //This is the type Bigfoot, now check for Single SP/Dual SP type
                             if (subsys.getPropertyByName("IsNonHA").getValue().getAsBool())
                             {
                                retVal = true;
                             }
                       }
                   }
                }
          }
          catch (Exception e)
          {
          }
       }

       return retVal;
    }


  /**
   * Returns whether or not a subsystem is a one SP Bigfoot subsystem
   * @param subsys = Subsystem object
   * @return = True if one SP Bigfoot subsystem
   */
   public boolean IsSingleSPBigfoot(INaviObject subsys)
   {
               // 0 means non Bigfoot subsystem
               // 1 means single SP Bigfoot subsystem
               // 2 means dual SP Bigfoot subsystem
               if (getBigfootSubsysType(subsys) == BIGFOOT_TYPE.BIGFOOT_TYPE_SINGLE_SP)
                   return true;
               else
                   return false;
   }
    /**
    * Returns Piranha subsys type (dual sp / single sp)
    * @param _subsys = Subsystem object
    * @return = 0 means non Piranha subsystem,
    *           PIRANHA_TYPE_SINGLE_SP(1) means single SP Piranha subsystem,
    *           PIRANHA_TYPE_DUAL_SP(2) means double SP Piranha subsystem
    */
    public static int getPiranhaSubsysType(INaviObject _subsys)
    {
      int _subsysType = PIRANHA_TYPE.PIRANHA_TYPE_NON_PIRANHA;

      try
      {
         if (TopLevelObjectManager.isPiranhaSubsys(_subsys))
         {
           if (_subsys.getPropertyByName("IsNonHA").getValue().getAsBool())
             _subsysType = PIRANHA_TYPE.PIRANHA_TYPE_SINGLE_SP;
           else
             _subsysType = PIRANHA_TYPE.PIRANHA_TYPE_DUAL_SP;
         }
      }
      catch(Exception e) {}

      return _subsysType;
    }
    
    /**
     * Returns Bigfoot subsys type (dual sp / single sp)
     * @param _subsys = Subsystem object
     * @return = 0 means non-Bigfoot subsystem,
     *           BIGFOOT_TYPE_SINGLE_SP(1) means single SP Bigfoot subsystem,
     *           BIGFOOT_TYPE_DUAL_SP(2) means double SP Bigfoot subsystem
     */
    public static int getBigfootSubsysType(INaviObject _subsys)
    {
      int _subsysType = SubsystemInfo.BIGFOOT_TYPE.BIGFOOT_TYPE_NON_BIGFOOT;

      try
      {
         if (TopLevelObjectManager.isBigfootSubsys(_subsys))
         {
           if (_subsys.getPropertyByName("IsNonHA").getValue().getAsBool())
             _subsysType = SubsystemInfo.BIGFOOT_TYPE.BIGFOOT_TYPE_SINGLE_SP;
           else
             _subsysType = SubsystemInfo.BIGFOOT_TYPE.BIGFOOT_TYPE_DUAL_SP;
         }
      }
      catch(Exception e) {}

      return _subsysType;
    }

    /**
     * Shorthand for the five-argument overload with ignoreFrequency and forceHardwarePoll both
     * true and empty host and device names.
     */
    public static INaviValue pollSubsystem(INaviObject _subsys) throws Exception
    {
       INaviValue _retval = null;
       Param ignfreq = new Param("ignoreFrequency", true);
       Param hardwarepoll = new Param("forceHardwarePoll", true);
       Param hostname = new Param("hostName", "");
       Param devicename = new Param("deviceName", "");
       INaviActualParameter[] params = new INaviActualParameter[]
       {
         ignfreq, hardwarepoll,
         hostname, devicename
       };
       // Output parameters of the method call land in this list, which is discarded; only the
       // method's return value reaches the caller.
       ParamArrayList result = new ParamArrayList();
       _retval = _subsys.executeMethod("Poll", params, result);
       return _retval;
    }

    /**
     * Builds the four named parameters in the same order as the default overload and runs "Poll"
     * on the object; exceptions from executeMethod propagate to the caller.
     */
    public static INaviValue pollSubsystem(INaviObject _subsys, boolean ignoreFrequency, boolean forceHardwarePoll, String hostName, String deviceName) throws Exception
    {
       INaviValue _retval = null;
       Param ignfreq = new Param("ignoreFrequency", ignoreFrequency);
       Param hardwarepoll = new Param("forceHardwarePoll", forceHardwarePoll);
       Param hostname = new Param("hostName", hostName);
       Param devicename = new Param("deviceName", deviceName);
       INaviActualParameter[] params = new INaviActualParameter[]
       {
         ignfreq, hardwarepoll,
         hostname, devicename
       };
       ParamArrayList result = new ParamArrayList();
       _retval = _subsys.executeMethod("Poll", params, result);
       return _retval;
    }

    /**
     * Runs "PerformancePoll" with only empty host and device names; as with Poll, the output list
     * is not returned.
     */
    public static INaviValue performancePoll(INaviObject _subsys) throws Exception
    {
       INaviValue _retval = null;
       Param hostname = new Param("hostName", "");
       Param devicename = new Param("deviceName", "");

       INaviActualParameter[] params = new INaviActualParameter[]
       {
         hostname, devicename
       };
       ParamArrayList result = new ParamArrayList();
       _retval = _subsys.executeMethod("PerformancePoll", params, result);
       return _retval;
    }

  /**
   * When the mode service exists and DEBUG_MODE is active this always answers false, so debug
   * sessions never take Piranha-specific paths; with no mode service the real check runs.
   */
  public static boolean isPiranhaSubsys(INaviObject subsys)
  {

     IFxModeService modeService = (IFxModeService)FxServiceFactory.getService("ModeService");
     if (modeService != null && modeService.getMode("DEBUG_MODE").isModeActive())
     {
        return false;
     }

     return TopLevelObjectManager.isPiranhaSubsys(subsys);
  }

  /**
   * True only for NaviSubsystemType 906; any exception, including a null subsys or a missing
   * property, is logged at debug level and yields false.
   */
  public static boolean isPiranhaSubtypeOne(INaviObject subsys)
  {
      boolean retVal = false;
      try {
        int subSysType = subsys.getPropertyByName("NaviSubsystemType").getValue().getAsInt();
        if(subSysType == NAVI_CABINET_TYPE_2GBIT_SERIAL_ATA_DPE)
           retVal = true;
      }
      catch(NaviAPIException nex)
      {
          JNfxLog.DEBUG(nex.getMessage(), "SubsystemInfo.isPiranhaSubtypeOne");
      }
      catch(Exception ex)
      {
           JNfxLog.DEBUG(ex.getMessage(), "SubsystemInfo.isPiranhaSubtypeOne");;
      }

      return retVal;
  }

  /**
   * Same as isPiranhaSubtypeOne but matches 909 instead.
   */
  public static boolean isPiranhaSubtypeTwo(INaviObject subsys)
  {
      boolean retVal = false;
      try
      {
         int nsuv = subsys.getPropertyByName("NaviSubsystemType").getValue().getAsInt();
         if(nsuv == NAVI_CABINET_TYPE_3GBIT_SATA_II_DPE)
            retVal = true;
      }
      catch(NaviAPIException nex)
      {
         JNfxLog.DEBUG(nex.getMessage(), "SubsystemInfo.isPiranhaSubtypeTwo");;
      }
      catch(Exception ex)
      {
         JNfxLog.DEBUG(ex.getMessage(), "SubsystemInfo.isPiranhaSubtypeTwo");;
      }

      return retVal;
  }
     
  /**
   * Unlike isPiranhaSubsys, this does not consult DEBUG_MODE.
   */
  public static boolean isBigfootSubsys(INaviObject _subsys)
  {
	  return TopLevelObjectManager.isBigfootSubsys(_subsys);
  }


 /**
  * Returns whether the subsystem's NaviJr feature needs attention.
  * @return boolean
  * @param subsys subsystem object
  */
  public static boolean isNeedAttention(INaviObject subsys)
  {
    boolean bResult = false;

     try
     {
          JEV_Subsystem subSysObj = JEV_SubsystemFactory.Create(subsys);
          if (subSysObj == null)
             return bResult;

          INaviObject subSysFeature = subSysObj.getNaviJrFeature();

          if (subSysFeature == null)
             return bResult;

          // No null check on the property here; a missing NeedsAttention throws and the catch
          // returns false.
          INaviProperty needAttention = subSysFeature.getPropertyByName("NeedsAttention");
          bResult = needAttention.getValue().getAsBool();
     }
     catch (NaviAPIException nex)
     {
          JNfxLog.DEBUG(nex.getMessage(), "SubsystemInfo.isNeedAttention");;
     }
     catch (Exception ex)
     {
          JNfxLog.DEBUG(ex.getMessage(), "SubsystemInfo.isNeedAttention");;
     }

     return bResult;
  }

  /**
   * Returns the NeedsAttention flag and, as a side effect, appends each attention message value to
   * attentionVec. Nothing is appended unless the NaviExpress feature is enabled and GetAttnMsgs
   * reports success.
   */
  public static boolean getAttentionErrors(INaviObject subsys, Vector attentionVec)
  {
    boolean bResult = false;

     // only done with CIMOM 6.8.0 and 6.18.0 or later
     if(_versionManager.IsCimomAtLeastVersion(subsys, "6.8.0") &&
        _versionManager.IsCimomAtLeastVersion(subsys, "6.18.0"))
     {
         try
         {
               JEV_Subsystem subSysObj = null;

               INaviObject subSysFeature = null;

               if (null != (subSysObj = JEV_SubsystemFactory.Create(subsys)))
               {
                     subSysFeature = subSysObj.getNaviJrFeature();
               }

               if (null != subSysFeature)
               {
                   INaviProperty isNaviEEnabled = subSysFeature.getPropertyByName("isNaviExpressEnabled");
                   //check to see if naviExpress feature is enabled or not
                   if(isNaviEEnabled.getValue().getAsBool())
                   {
                        INaviProperty needAttention = subSysFeature.getPropertyByName("NeedsAttention");
                        // bResult is set before the messages are fetched, so an exception during
                        // the fetch still returns the attention flag already read.
                        bResult = needAttention.getValue().getAsBool();

                           //get the errors and add it to the given vector
                           INaviActualParameter[] params = new INaviActualParameter[]
                           { };
                           ParamArrayList result = new ParamArrayList();
                           INaviValue value = subSysFeature.executeMethod("GetAttnMsgs", params, result);

                           // ErrorWrapper reads success from the method's return value; on failure
                           // the output list is never read.
                           ErrorWrapper err = new ErrorWrapper(value);
                           if (err.getSuccess())
                           {
                              // The first output parameter carries the message array; a null
                              // vector or empty array adds nothing, and the vector is appended to,
                              // not cleared.
                              INaviValue[] errors = ((INaviActualParameter)result.get(0)).getValue().getAsArray();
                              if ((errors != null) && (errors.length > 0) && (attentionVec != null))
                              {
                                 for (int i = 0; i < errors.length; i++)
                                 {
                                    attentionVec.addElement(errors[i]);
                                
                                 }
                              }
                           }
                   }
               } // end if - feature not null
         }
         catch (NaviAPIException nex)
         {
             JNfxLog.DEBUG(nex.getMessage(), "SubsystemInfo.getNaviJrFeature");
         }
         catch (Exception ex)
         {
             JNfxLog.DEBUG(ex.getMessage(), "SubsystemInfo.getNaviJrFeature");
         }
     }
     return bResult;
  }

  /**
   * Requires CIMOM 6.9.0 or later and a connection feature from getConnectionFeature; otherwise,
   * or when IsEnabled throws, it returns false.
   */
  public static boolean isISCSIEnabled(INaviObject subsys)
  {
      boolean retVal = false;

      // make sure we are at or beyond version 6.9.0
       if(_versionManager.IsCimomAtLeastVersion(subsys, "6.9.0"))
       {
          JNaviConnection_Feature connFeature = getConnectionFeature(subsys);
          if (connFeature != null)
          {
                try
                {
                    retVal = connFeature.IsEnabled();
                }
                catch (Exception e)
                {
                    JNfxLog.ERROR(e.toString(), "SubsystemInfo::isIscsiEnabled()");
                }
          }// end if
       }// end if - version
      return retVal;
  }

  /**
   * Normalizes the input with getSubsystemObj, looks up the "NaviConnection_Feature" through the
   * feature cache manager and wraps it; returns null and logs when the subsystem or feature cannot
   * be found.
   */
  public static JNaviConnection_Feature getConnectionFeature(INaviObject subsys)
  {
    SubsystemFeatureCacheManager featureMgr = SubsystemFeatureCacheManager.getInstance();
   INaviObject subsysobj = getSubsystemObj(subsys);

   if(subsysobj == null)
   {
      JNfxLog.ERROR("getConnectionFeature failed", "SubsystemInfo::getConnectionFeature()");
      return null;
   }

   try
   {
      INaviObject feature = null;
      feature = featureMgr.getSubsystemFeatureByName(subsysobj, "NaviConnection_Feature");
      if (feature != null)
      {
         // The extra arguments are passed to the factory as given; a null here from the factory is
         // returned unchanged to the caller.
         return JNaviConnection_FeatureFactory.Create(feature, true, null);
      }
   }
   catch(Exception e)
   {
      JNfxLog.ERROR(e.toString(), "SubsystemInfo::getConnectionFeature()");
   }
   JNfxLog.DEBUG("getConnectionFeature failed", "SubsystemInfo::getConnectionFeature()");

   return null;
  }

  /**
   * Helper function to get an ID object corresponding to the passed object
   *
   * @param obj
   * @return
   */
  public static INaviObject getSubsystemObj(INaviObject obj)
  {
    INaviObject subsystem = null;
    // Some (but not all) callers will provide a feature ID (NaviConnection_Feature)
    // if disks are selected.  This function will make sure that this is converted
    // to an EV_ChameleonSubsystem ID object.
    if(obj != null)
    {
       if(obj.classIsA("EV_ChameleonSubsystem"))
          subsystem = obj;
       else
       {
          // The object here is a feature object so we need to get the
          // actual subsystem object.
          subsystem = TopLevelObjectManager.getSubsystem( obj.getInstanceName());
       }
    }

    return subsystem;

  }

  /**
   * Helper method to retrieve a Subsystem INaviObject from an SP object
   *
   * @param   spObj
   * @return
   */
   static public INaviObject getSystemObjFromSPObj(INaviObject spObj)
   {
     INaviObject retObj = null;
      // try to get the Subsystem
    try
    {
        JEV_SPDevice tmpSp = JEV_SPDeviceFactory.Create(spObj, true, null);

        retObj = tmpSp.GetSubsystem().getNaviObject();
    }
    catch(Exception ex)
    {
       String errMsg = "Failed to get subsystem object: ";
       errMsg += ex.toString();

       JNfxLog.ERROR(errMsg, "SubsystemInfo::getSystemObjFromSPObj()");
    }
    return retObj;
   }

  /**
   * Helper method to retrieve a Subsystem INaviObject from an DPE object
   *
   * @param   dpeObj
   * @return
   */
   static public INaviObject getSystemObjFromDPEObj(INaviObject dpeObj)
   {
     INaviObject retObj = null;
      // try to get the Subsystem
    try
    {
        retObj = JEV_DPECabinetFactory.Create(dpeObj, true, null).GetSubsystem().getNaviObject();
    }
    catch(Exception ex)
    {
       String errMsg = "Failed to get subsystem object: ";
       errMsg += ex.toString();
       JNfxLog.ERROR(errMsg, "SubsystemInfo::getSystemObjFromDPEObj()");
    }

    return retObj;
   }

  /**
   * Returns a bit mask of FRONT_END_PORT_TYPE flags, for example 0x03 when both fibre and iSCSI
   * front ends exist and 0 when the wrapper cannot be created.
   */
  public static int arrayFEPortType(INaviObject subsysObject)
  {
     int portType = 0;
    JEV_Subsystem subSys = JEV_SubsystemFactory.Create(subsysObject, null);
    if (null != subSys)
    {
        if (subSys.hasFibreFrontEnd())
           portType |= FRONT_END_PORT_TYPE.FIBRE;
        if (subSys.hasIscsiFrontEnd())
           portType |= FRONT_END_PORT_TYPE.ISCSI;
    }
    return portType;
  }

  /**
   * True as soon as any SP is degraded, empty, removed or not managed; false for a null object, no
   * SPs, or when the association query throws.
   */
  public boolean IsOnlyOneSpActive(INaviObject arrayObject)
  {
      boolean retval = false;

      if (null != arrayObject)
      {
         try
         {

               // see if we can get the list of the SPs
               String[] props = new String[] {"IsDegradedMode",
                                              "IsManaged",
                                              "IsEmpty",
                                              "IsRemoved"};

               INaviObject[] spArray =
                     CIMAPI.NaviValuesToNaviObjects(
                           arrayObject.associators("EV_HasSP", "", props));

               if (spArray.length > 0)
               {
                   for (int i = 0;  i < spArray.length; ++i)
                   {
                        INaviObject m_spObject = spArray[i];
                        if (null != m_spObject)
                        {
                           boolean bDegrade = false;
                           // Defaults to false, so an SP whose IsManaged value cannot be read
                           // counts as unmanaged and makes the method return true.
                           boolean IsManaged = false;
                           boolean bEmpty = false;
                           boolean bDelete = false;

                           // A null value from SWInstallHelper leaves the matching flag at its
                           // default instead of failing.
                           INaviValue value = SWInstallHelper.getPropertyValue(m_spObject,"IsDegradedMode");
                           if (null != value)
                              bDegrade = value.getAsBool();

                           value = SWInstallHelper.getPropertyValue(m_spObject,"IsManaged");
                           if (null != value)
                              IsManaged = value.getAsBool();

                           value = SWInstallHelper.getPropertyValue(m_spObject,"IsEmpty");
                           if (null != value)
                              bEmpty = value.getAsBool();

                           value = SWInstallHelper.getPropertyValue(m_spObject,"IsRemoved");
                           if (null != value)
                              bDelete = value.getAsBool();

                           if (bDegrade || bEmpty || bDelete || !IsManaged)
                           {
                               retval = true;
                               break;
                           }
                        }
                   }
               }
         }
         catch (NaviAPIException nex)
         {
             JNfxLog.ERROR("Exception occurred: " + nex.getMessage(), "SubsystemInfo.IsOnlyOneSpActive()");
         }
      }

      return retval;
  }


  /**
   * Tries the EV_HasParentSubsystem association first and, when it returns nothing, falls back to
   * calling GetParentSubsystem on the feature. Returns null for a null feature; exceptions are
   * logged and rethrown.
   */
  public INaviObject getFeatureParentSubsystem(INaviObject _feature) 
        throws NaviAPIException, Exception
  {
     INaviObject _subsystem = null;

     try
     {
        if (_feature != null) 
        {
           INaviValue[] objs = _feature.associators("EV_HasParentSubsystem", "",
                     new String[] {"name", "IsNonHA"});

           INaviObject[] subsystems = CIMAPI.NaviValuesToNaviObjects(objs);
           // With several associated subsystems only the first is used.
           if (subsystems != null && subsystems.length > 0) 
              _subsystem = subsystems[0];
           else 
           {
              INaviValue value = _feature.executeMethod("GetParentSubsystem", new INaviActualParameter[] {}, new ParamArrayList());
              if (value != null) 
                  _subsystem = value.getAsObject();
           }
        }
     }
     catch(NaviAPIException ne)
     {
        JNfxLog.ERROR("Caught exception in getFeatureParentSubsystem() " + ne.getMessage(), "SubsystemInfo");
        _subsystem = null;
        throw ne;
     }
     catch (Exception e) 
     {
         JNfxLog.ERROR("Caught exception in getFeatureParentSubsystem() " + e.getMessage(), "SubsystemInfo");
        _subsystem = null;
        throw e;
     }

     return _subsystem;
   }

    /**
     * Returns the worst state of the subsystem's features.
     * @param _subsystem
     * @return
     */
    public static int getSubsystemPropagateState(INaviObject _subsystem)
    {
        ArrayList states = new ArrayList();
         int iState = 0;//default is normal state
            JNfxResourceManager iResource = JNfxResourceManager.getInstance();

            // A Piranha subsystem that needs attention starts in the
            // need attention state.
            if (_subsystem.classIsA("EV_Subsystem"))
            {
               if (isPiranhaSubsys(_subsystem))
               {
                  if (isNeedAttention(_subsystem))
                  {
                  
                     iState = 11;
                  }
               }
            }
          
           try
           {
                 String[] propNames = new String[]
                                            {
                                             "IsFaulted",
                                             "IsTransitioning"
                                            };
               INaviValue[] params = null;
              // Features come from the shared cache manager; a null or empty array leaves the
              // starting state unchanged.
              INaviObject[] subsystemFeatures = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatures(_subsystem);

               if (subsystemFeatures != null && subsystemFeatures.length > 0)
                     {
                           for (int i=0; i<subsystemFeatures.length ; i++)
                           {
                               // Each property read has its own try so that one feature lacking
                               // IsFaulted still has IsTransitioning checked and the loop carries
                               // on to the next feature.
                               try
                              {
                                    if (subsystemFeatures[i].getPropertyByName(propNames[0]).getValue().getAsBool())
                              {
                                      // faulted
                                      iState = iResource.determineWorstState(2, iState);
                              }
                              }
                              catch(Exception e)
                              {
                                    JNfxLog.DEBUG("Exception thrown from getPropertyByName(\"IsFaulted\")",
                                               "SubsystemInfo.getSubsystemPropagateState");
                              }

                              try
                              {
                                    if(subsystemFeatures[i].getPropertyByName(propNames[1]).getValue().getAsBool())
                                    {
                                          // transitioning
                                          iState = iResource.determineWorstState(1, iState);
                                    }
                                }
                              catch(Exception e)
                                {
                                    JNfxLog.DEBUG("Exception thrown from getPropertyByName(\"IsTransitioning\")",
                                               "SubsystemInfo.getSubsystemPropagateState");
                                }
                          }
                     }
           }
           catch(Exception e)
           {
                JNfxLog.DEBUG(e.getMessage(), "SubsystemInfo.getSubsystemPropagateState");
           }

            return iState;
    }



    /**
     * accepts a capi object and checks whether the object is a BigFoot
     * DAE or not.
     *
     */
    public static boolean isBigfootDAE(INaviObject dae)
    {
        try
        {
            int daeType = dae.getPropertyByName("NaviCabinetType").getValue().getAsInt();
            // make sure that it's a Bigfoot DAE cabinet type
            if(daeType != 913)
            {
                return false;
            }
        }
        catch(NaviAPIException nex)
        {
            JNfxLog.DEBUG(nex.getMessage(), "SubsystemInfo.isBigfootDAE");
            return false;
        }
        catch(Exception ex)
        {
            JNfxLog.DEBUG("Exception thrown from getPropertyByname(\"NaviCabinetType\")", "SubsystemInfo.isBigfootDAE");
            return false;
        }

        return true;
    }


    /**
     * Takes a J class that represents DAECabinet and checks if the
     * DAE is Bypassed or not
     *
     */
    public static boolean isBypassed(JEV_DAECabinet cabinet)
    {
        try
        {
            boolean isForeign = cabinet.IsForeign();
            boolean isInitialized = cabinet.IsInitialized();
            boolean isNumUnique = cabinet.IsNumberUnique();

            if (isForeign || !isInitialized || !isNumUnique)
            {
                return true;
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(e.getMessage(), "SubsystemInfo::isBypassed()");
        }// end try/catch

        return false;
    }// end isBypassed()

    /**
     * Returns null for a null subsystem or when the SP-subsystem wrapper cannot be created;
     * otherwise it returns the SPs from the EV_HasSP association with the requested properties.
     */
    public static JEV_SPDevice [] getSpDevices(
                JEV_Subsystem subsystem,
                String[]      props)
   {
      if (subsystem == null)
         return null;

      // get the SP by sub system
      String [] subSysProps = new String[]
                  {"NumberOfSPs"}; // placeholder - not special per se like piranha/bigfoot/whatever
      // NumberOfSPs is requested only so the wrapper is built with a property list.
      JEV_SPSubsystem spSubsystem = JEV_SPSubsystemFactory.Create(subsystem.getNaviObject(), subSysProps);
      if (spSubsystem == null)
         return null;

      return spSubsystem.EV_HasSP(props);
   }

   /**
    * Default overload that asks each SP for its FrontEndID.
    */
   public static JEV_SPDevice [] getSpDevices(
                                        JEV_Subsystem subsystem)
   {
      String [] props = new String[]
              {"FrontEndID"};
      return getSpDevices(subsystem, props);
   }

    /**
     * Returns [SP1, SP2] when both are found, [SP1] when only SP1 is, and null otherwise, so a
     * lone SP with suffix 2 still gives null. SPs are placed by DeviceSuffix, not by association
     * order.
     */
    public static INaviObject[] getSPDevices(INaviObject subsys)
    {
        INaviObject sp1 = null;
        INaviObject sp2 = null;

        int suffix = 0;
        INaviObject spDevices[] = null;

        try
         {
               if(null != subsys)
               {
                   // see if we can get the list of the SPs
                   String[] props = new String[] {"DeviceSuffix"};

                   INaviObject[] spArray =
                       CIMAPI.NaviValuesToNaviObjects(
                             subsys.associators("EV_HasSP", "", props));

                  for(int i=0; i<spArray.length; i++)
                  {
                     INaviObject m_spObject = spArray[i];
                     if (null != m_spObject)
                           {

                           INaviProperty spProp = m_spObject.getPropertyByName("DeviceSuffix");

                           suffix = 0;
                           if (null != spProp)
                                 suffix = spProp.getValue().getAsInt();

                           // Only suffixes 1 and 2 are placed. A missing DeviceSuffix leaves
                           // suffix at 0, so that SP is not placed. A NaviAPIException stops the loop, and
                           // whatever was collected so far is still used below.
                           if(suffix == 1)
                           {
                                 sp1 = m_spObject;
                           }
                           else if (suffix == 2)
                           {
                                 sp2 = m_spObject;
                           }
                     }
                  }
               }
         }
         catch (NaviAPIException nex)
         {
             // dont do anything
         }

      if(sp1 != null && sp2 != null)
      {
            spDevices = new INaviObject[2];
            spDevices[0] = sp1;
            spDevices[1] = sp2;
      }
      else if(sp1 != null && sp2 == null)
      {
           spDevices = new INaviObject[1];
           spDevices[0] = sp1;
      }

      // Null for a null subsystem or when no SP had suffix 1.
      return spDevices;
    }


    /**
     * Gets the Port Number used for Secure Subsystem Communication
     */
    public static int getSecureSubsysManagementPort(INaviObject subsys)
    {

        int iPort = -1;
        if(subsys != null)
        {
                // Not wrapped in a try, so any runtime failure along this chain reaches the
                // caller.
                ICimom cimom = subsys.getInstanceName().getCimomCluster().getActiveCimom();
                if(cimom != null)
                {
                    int sport = cimom.getSecurePort();
                    if (sport == 80 || sport == 443)
                    {
                        iPort = 443;
                    }
                    else if(sport == 2162 || sport == 2163)
                    {
                        iPort = 2163;
                    }
                }

        }
        return iPort;
    }
    // Enumeration for all possible fronend port configuration

 public static final class FRONT_END_PORT_TYPE
 {
     public static final int FIBRE = 0x01;
     public static final int ISCSI = 0x02;
 }

 /**
  * Return codes of getPiranhaSubsysType; 0 is also what it returns on any error.
  */
 public static class PIRANHA_TYPE
 {
    public static final int PIRANHA_TYPE_NON_PIRANHA =  0;
    public static final int PIRANHA_TYPE_SINGLE_SP   =  1;
    public static final int PIRANHA_TYPE_DUAL_SP     =  2;
 }
 
 /**
  * Return codes of getBigfootSubsysType, with the same meaning and error default as PIRANHA_TYPE.
  */
 public static class BIGFOOT_TYPE
 {
    public static final int BIGFOOT_TYPE_NON_BIGFOOT =  0;
    public static final int BIGFOOT_TYPE_SINGLE_SP   =  1;
    public static final int BIGFOOT_TYPE_DUAL_SP     =  2;
 }
}
