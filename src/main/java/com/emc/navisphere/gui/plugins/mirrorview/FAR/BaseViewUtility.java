/*
 * Shared checks and lookups behind the mirror-view screens. They decide whether mirror actions
 * such as destroy, create, adding a secondary image or building a secondary LUN are allowed, and
 * they find the matching objects across managed storage systems. Most lookups take a list of
 * managed subsystems, match an array WWN against it, and then ask the subclass's GetRMFeature for
 * the mirror feature on the system found. Many public methods come in pairs: a short form builds
 * the subsystem list itself, and a long form takes a list from the caller so one snapshot can
 * serve many calls. Connection checks combine both systems' per-SP CMI states, and clone checks
 * walk RAID Groups, disks and LUN bind properties through CIM associations.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_DLU;
import com.emc.navisphere.gui.wrappers.JEV_Feature;
import com.emc.navisphere.gui.wrappers.JEV_K10Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RemoteMirrorFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeature;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.gui.wrappers.JNaviConnection_FeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupMember;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_PMSource;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SyncMirrorSource;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Subclasses supply GetRMFeature and the Test*, group and state-string operations for one mirror
 * kind. The shared code here calls GetRMFeature whenever it needs the mirror feature of a system,
 * and treats a null result as the system lacking that feature.
 */
public abstract class BaseViewUtility {
   protected JNavi_MirrorFeature _rmFeature = null;
   /**
    * Singleton feature cache, read by GetAnyRMFeature and by getGroupForMirror when it picks a
    * feature by class name.
    */
   public SubsystemFeatureCacheManager _subSystemMgr = null;
   JNfxResourceManager _groupRscMgr = null;

   /**
    * Static, but assigned only in the constructor, so each new instance reassigns it. The static
    * helpers further down log through it, so they rely on some instance having been built first.
    */
   private static IFxCoreLogger _logger = null;

   /**
    * Connection summary codes produced by getFullConnectionStatus and tested by isAnyConnection.
    * The same values form the third column of the fullLookup table.
    */
   public static final int FULL_CONNECTION_BOTH = 0;
   public static final int FULL_CONNECTION_SPAONLY = 1;
   public static final int FULL_CONNECTION_SPBONLY = 2;
   public static final int FULL_CONNECTION_NONE = 3;
   public static final int FULL_CONNECTION_PARTIAL = 4;
   public static final int FULL_CONNECTION_UNKNOWN_NONE = 5;
   public static final int FULL_CONNECTION_UNKNOWN_PARTIAL = 6;

   // {primary CMI state, secondary CMI state, resulting FULL_CONNECTION_* value}
   public static final int fullLookup[][] = {
     {3,3,FULL_CONNECTION_BOTH}, {3,1,FULL_CONNECTION_SPAONLY}, {3,2,FULL_CONNECTION_SPBONLY},
     {3,0,FULL_CONNECTION_PARTIAL}, {3,4,FULL_CONNECTION_PARTIAL}, {3,5,FULL_CONNECTION_NONE},
     {1,3,FULL_CONNECTION_SPAONLY}, {1,1,FULL_CONNECTION_SPAONLY}, {1,2,FULL_CONNECTION_PARTIAL},
     {1,0,FULL_CONNECTION_PARTIAL}, {1,4,FULL_CONNECTION_PARTIAL}, {1,5,FULL_CONNECTION_NONE},
     {2,3,FULL_CONNECTION_SPBONLY}, {2,1,FULL_CONNECTION_PARTIAL}, {2,2,FULL_CONNECTION_SPBONLY},
     {2,0,FULL_CONNECTION_PARTIAL}, {2,4,FULL_CONNECTION_PARTIAL}, {2,5,FULL_CONNECTION_NONE},
     {0,3,FULL_CONNECTION_PARTIAL}, {0,1,FULL_CONNECTION_PARTIAL}, {0,2,FULL_CONNECTION_PARTIAL},
     {0,0,FULL_CONNECTION_NONE}, {0,4,FULL_CONNECTION_NONE}, {0,5,FULL_CONNECTION_NONE},
     {4,3,FULL_CONNECTION_PARTIAL}, {4,1,FULL_CONNECTION_PARTIAL}, {4,2,FULL_CONNECTION_PARTIAL},
     {4,0,FULL_CONNECTION_NONE}, {4,4,FULL_CONNECTION_NONE}, {4,5,FULL_CONNECTION_NONE},
     {5,3,FULL_CONNECTION_NONE}, {5,1,FULL_CONNECTION_NONE}, {5,2,FULL_CONNECTION_NONE},
     {5,0,FULL_CONNECTION_NONE}, {5,4,FULL_CONNECTION_NONE}, {5,5,FULL_CONNECTION_NONE},
     {		-1,			-1,			-1}
   };

   /**
    * Tri-state answers for menu actions. TestCRMFromLuns returns ENABLE or DISABLE, and
    * TestCreateSecondaryLun returns HIDE only when its check throws.
    */
   public static final int RETURN_HIDE = 0;
   public static final int RETURN_ENABLE = 1;
   public static final int RETURN_DISABLE = 2;

   // for GetMirroringCMIState
   public static final int OPERATION_UNKNOWN = -1;
   /**
    * isAnyConnection and getFullConnectionStatus pass this value unchanged as the operation
    * argument of both systems' state queries.
    */
   public static final int OPERATION_ACTIVATE = 0;
   public static final int OPERATION_DEACTIVATE = 1;

   // mirror types
   public static final int SYNC_MIRROR = 1;
   /**
    * GetMaxMirrorNameLength compares its type argument only with SYNC_MIRROR, so PERIODIC_MIRROR
    * and any other value take the FAR name-length resource.
    */
   public static final int PERIODIC_MIRROR = 2;

   // group types
   public static final int SYNC_GROUP = 1;
   public static final int PERIODIC_GROUP = 2;

   // These are fundamental constants that don't relate
   // directly to the GUI and so don't need to be localized.
   private static final String EMPTY_STRING = ""; //$NON-NLS-1$

   // debug the test functions?
   private static final boolean DEBUG = false;

   /**
    * Held statically so that static methods such as getSVFeature and getBaseLUN can check the
    * CIMOM version without an instance.
    */
   private static JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
   
   /**
    * Each construction fetches the singleton feature cache and reassigns the class-wide logger.
    * Creating throwaway instances, as GetConnectedStorageSystemsWhichSupportRM does, therefore
    * also touches that static field.
    */
   protected BaseViewUtility() {
     super();
     _groupRscMgr = new JNfxResourceManager("GroupProperties");

     _subSystemMgr = SubsystemFeatureCacheManager.getInstance();

     FxCoreLogManager logManager = FxCoreLogManager.getInstance();
     _logger = logManager.getCoreLogger("com.emc.navisphere.gui.plugins.mirrorview.FAR.BaseViewUtility");
   }

   /**
    * Callers throughout this class treat a null return as the system not carrying the subclass's
    * mirror feature, and they skip or reject that system.
    */
   public abstract JNavi_MirrorFeature GetRMFeature(JEV_Subsystem pSubsys);

   /**
    * Builds a fresh subsystem list, requesting the WWN property, and delegates. Callers that test
    * many mirrors can pass one list to the long form instead.
    */
   public boolean TestDestroy(JNavi_MirrorSource pRMInstance)
     throws Exception
   {
     return (TestDestroy(pRMInstance, GetSubsystemList(new String[]{   
        "WWN"})));
   }

   /**
    * Allows destroy only when the mirror's master array is managed and no image remains besides
    * the one subtracted. Example: NumberOfImagesInMirror() of 2 leaves 1 after the subtraction, so
    * the user sees DESTROY_ERROR_REMOTE_IMAGES and gets false; only a count of 1 allows destroy.
    * Any exception along the way is logged and yields false.
    */
   public boolean TestDestroy(JNavi_MirrorSource pRMInstance,
         JEV_Subsystem[] subsystems)
     throws Exception
   {
     boolean	bReturn = false;

     try
     {
       // A null mirror is logged and rejected without a dialog, unlike the unmanaged-master case
       // below.
       if (pRMInstance == null) {
         _logger.error("Unable to allocate JNavi_MirrorSource TestDestroy");  //$NON-NLS-1$
         return bReturn;
       }

       // pSubsys serves here only as a null check. GetMasterStorageSystemForMirror ignores its
       // first argument and matches the mirror's source image WWN against the list.
       JEV_Subsystem  pSubsys = GetParentStorageSystemForMirror(pRMInstance);

       if (pSubsys == null) {
         _logger.error("Unable to GetParentStorageSystemForMirror TestDestroy");  //$NON-NLS-1$
         return bReturn;
       }

       JEV_Subsystem  pSourceSys = GetMasterStorageSystemForMirror
         (pSubsys, pRMInstance, subsystems);  

       // A null master means the source image's array WWN matched no subsystem in the list, so the
       // user is told the master array is unmanaged.
       if (pSourceSys == null) {
         JNfxMessageBox.showErrorMessage(
             _getStringResource("DESTROY_ERROR_MASTER_UNMANAGED"),
             _getStringResource("APPLICATION_TITLE")
             );

         _logger.error("Master array not managed TestDestroy");  //$NON-NLS-1$

         return bReturn;
       }

       if( (pRMInstance.NumberOfImagesInMirror() - 1) == 0 )
       {      	
         bReturn = true;	
       }
       else
       {
         JNfxMessageBox.showErrorMessage(
           _getStringResource("DESTROY_ERROR_REMOTE_IMAGES"),
           _getStringResource("APPLICATION_TITLE")
         );

         _logger.error("Destroy not allowed because mirror still has remote images");  //$NON-NLS-1$
       }
     }
     catch (Exception ex)
     {
       bReturn = false;
       _logger.error("TestDestroy() Ex -- unable to determine");  //$NON-NLS-1$
     }

     return bReturn;
   }

   /**
    * Wraps every top-level EV_Subsystem object in a JEV_Subsystem, loading the requested
    * properties. It returns null, not an empty array, when none are known, and
    * ConvertArrayWWNtoSubsystem accepts that null and finds nothing.
    */
   public JEV_Subsystem[] GetSubsystemList(String[] saProperties)
   {
     JEV_Subsystem[] subsystems = null;
     INaviObject[] subsystemIo = TopLevelObjectManager.getInstance()
                                   .getTopLevelObjectInstances(
                                       "EV_Subsystem");

     if (subsystemIo != null  &&  subsystemIo.length > 0)
     {
       int iArraySize = subsystemIo.length;
       subsystems = new JEV_Subsystem[iArraySize];
       for (int i = 0; i < iArraySize; i++)
       {
         subsystems[i] = JEV_SubsystemFactory.Create(subsystemIo[i], saProperties);  
       }
     }

     return subsystems;
   }

   public JEV_Subsystem ConvertArrayWWNtoSubsystem(String strArrayWWN)
     throws Exception
   {
     return(ConvertArrayWWNtoSubsystem(strArrayWWN,
         GetSubsystemList(new String[]{   
       "WWN"})));
   }

   /**
    * Linear search that stops at the first subsystem whose WWN equals strArrayWWN exactly, using
    * case-sensitive String.equals. A null list or no match gives null. strArrayWWN must be
    * non-null, because equals is called on it.
    */
   public JEV_Subsystem ConvertArrayWWNtoSubsystem(String strArrayWWN,
         JEV_Subsystem[] subsystems) throws Exception
   {
     JEV_Subsystem pSubsys = null;

     if (subsystems != null) {
       for (int i = 0; pSubsys == null && i < subsystems.length; i++)
       {
         // the WWN isn't cached yet, so refresh all properties
         if (
             null
         == subsystems[i].getNaviObject().getPropertyByName("WWN")
         )
         {
           subsystems[i].refreshProperties(null);
         }

         String subsystemArrayWWN = subsystems[i].WWN();
         if (strArrayWWN.equals(subsystemArrayWWN))
           pSubsys = subsystems[i];
       }
     }

     return pSubsys;
   }

   public JEV_Subsystem[] GetPossibleRemoteSubsystemsForMirror(
     JEV_Subsystem pSubsys
     ,JNavi_MirrorSource pRMInstance
     )
     throws Exception
   {
     return (GetPossibleRemoteSubsystemsForMirror(pSubsys, pRMInstance,
         GetSubsystemList(new String[]{   
           "WWN"})));
   }

   /**
    * Builds the candidate remote systems for a new secondary image without checking link state.
    * WWNs come from the master feature's mirror-enabled list when explicit connections are used,
    * otherwise from the master's fibre-connected arrays. Each resolved system is kept if
    * RemoteSystemCanHostImageForMirror agrees. The result is an array, empty when the master is
    * unmanaged, lacks the feature, or nothing qualifies.
    */
   public JEV_Subsystem[] GetAllPossibleRemoteSubsystemsForMirror(
       JEV_Subsystem pSubsys, JNavi_MirrorSource pRMInstance,
       JEV_Subsystem[] subsystems) throws Exception {
     JEV_Subsystem[] pReturn = null;
     // The master found by WWN is cast to JEV_K10Subsystem; a null master passes the cast and is
     // handled by the check below.
     JEV_K10Subsystem pPrimarySubsys = (JEV_K10Subsystem) GetMasterStorageSystemForMirror(pSubsys, pRMInstance, subsystems);

     Vector  tempArray = new Vector();

     if (pPrimarySubsys != null)
     {
       JNavi_MirrorFeature pFeat = GetRMFeature(pPrimarySubsys);

       if (pFeat != null) {
         String[] psaWWNs = null;

         try
         {
           if (pFeat.IsExplicitConnectionUsed() == true)
           {
             psaWWNs = pFeat.GetListOfMirrorEnabledArrayWWNs();
           } else {
             psaWWNs =  pPrimarySubsys.FibreConnectedArrayWWNs();
           }
         } catch (Exception ex) {
           // A failure while reading the WWN list is logged and treated as no candidates, and the
           // method does not abort.
           psaWWNs = null;
           _logger.error("Exception while getting ArrayWWNs GetAllPossibleRemoteSubsystemsForMirror" + ex.toString());  //$NON-NLS-1$
         }

         if (psaWWNs != null) {
           for (int iWWN = 0; iWWN < psaWWNs.length; iWWN++) {

             String  strArrayWWN = psaWWNs[iWWN];

             if (strArrayWWN != null) {
               JEV_Subsystem  pRemoteSubsys = ConvertArrayWWNtoSubsystem(strArrayWWN, subsystems);

               if (pRemoteSubsys != null) {
                 // A failure for one candidate is logged and that candidate skipped, so one bad
                 // system does not empty the whole result.
                 try {
                   if (true == RemoteSystemCanHostImageForMirror(pSubsys, pRemoteSubsys, pRMInstance, subsystems)) {
                     tempArray.addElement(pRemoteSubsys);
                   }
                 } catch (Exception ex) {
                   _logger.error("Exception while " + ex.toString());
                 }
               }
             }
           }
         }
       }
     }   	

     //Move vector to JEV_Subsystem[]
     pReturn  = new JEV_Subsystem[tempArray.size()];

     Iterator iterator = tempArray.iterator();
     int i = 0; 
     while (iterator.hasNext())
     {
       pReturn[i++] = (JEV_Subsystem) iterator.next();
     }

     return pReturn;
   }  

   /**
    * Narrower than GetAllPossibleRemoteSubsystemsForMirror. It uses the master's fibre-connected
    * array WWNs, refreshed first, whether or not explicit connections are in use. It also requires
    * HasUsableConnection between master and candidate before asking whether the candidate can host
    * the image. The result is never null; it may be empty.
    */
   public JEV_Subsystem[] GetPossibleRemoteSubsystemsForMirror(
     JEV_Subsystem pSubsys,
     JNavi_MirrorSource pRMInstance,
     JEV_Subsystem[] subsystems
     )
     throws Exception
   {
       JEV_Subsystem[] pReturn = null;

       JEV_K10Subsystem pPrimarySubsys =
         (JEV_K10Subsystem) GetMasterStorageSystemForMirror(pSubsys, pRMInstance, subsystems);

       Vector  tempArray = new Vector();

       if (pPrimarySubsys != null)
       {
         JNavi_MirrorFeature pFeat = GetRMFeature(pPrimarySubsys);

         if (pFeat != null)
         {
           String[] psaWWNs = null;

           try
           {
             // refresh before reading the fibre connected array WWNs
             pPrimarySubsys.refreshProperties(new String[] {"FibreConnectedArrayWWNs"}); //$NON-NLS-1$
             psaWWNs =
                   pPrimarySubsys.FibreConnectedArrayWWNs();
           }
           catch(Exception ex)
           {
             // Any failure, in the refresh or in the read, leaves the list null and quietly yields
             // an empty result without logging.
             psaWWNs = null;
           }

           if (psaWWNs != null)
           {
             for (int iWWN = 0; iWWN < psaWWNs.length; iWWN++)
             {
               String  strArrayWWN = psaWWNs[iWWN];
               if (strArrayWWN != null)
               {
                 JEV_Subsystem  pRemoteSubsys =
                   ConvertArrayWWNtoSubsystem(strArrayWWN, subsystems);

                 // HasUsableConnection runs outside the try below, so an exception from it reaches
                 // the caller and is not treated as a skipped candidate. The && operator also
                 // means an unreachable system is never asked whether it can host the image.
                 if (pRemoteSubsys != null && HasUsableConnection(pPrimarySubsys, pRemoteSubsys) == true)
                 {
                   try
                   {
                     if (true
                          == RemoteSystemCanHostImageForMirror
                               (pSubsys, pRemoteSubsys, pRMInstance, subsystems))
                     {
                       tempArray.addElement(pRemoteSubsys);
                     }
                   }
                   catch (Exception ex )
                   {
                     _logger.error("Exception in RemoteSystemCanHostImageForMirror");  //$NON-NLS-1$
                   }
                 }
               }
             }
           }
         }
       }

       //Move vector to JEV_Subsystem[]
       pReturn  = new JEV_Subsystem[tempArray.size()];

       Iterator iterator = tempArray.iterator();
       int i = 0; 
       while (iterator.hasNext())
       {
         pReturn[i++] = (JEV_Subsystem) iterator.next();
       }

       return pReturn;
   }     // GetPossibleRemoteSubsystemsForMirror

   public abstract boolean TestPromote(JNavi_SecondaryMirrorImage pRMSecondaryInstance)
     throws Exception;

   public abstract boolean TestPromote(JNavi_SecondaryMirrorImage pRMSecondaryInstance,
       JEV_Subsystem[] subsystems) throws Exception;

   public abstract boolean TestRemove(JNavi_SecondaryMirrorImage pRMSecondaryInstance)
     throws Exception;

   public abstract boolean TestRemove(JNavi_SecondaryMirrorImage pRMSecondaryInstance,
         JEV_Subsystem[] subsystems) throws Exception;

   /**
    * Finds the parent through the CIMOM cluster that served the LU's instance name: the first
    * EV_Subsystem top-level object on that cluster is taken. A null LU, a missing cluster or no
    * subsystem object gives null.
    */
   public JEV_Subsystem GetParentStorageSystemForLun(JEV_LU pLun)
   {
     JEV_SPSubsystem pSubsys = null;

     if (pLun != null)
     {
       ICimomCluster  cimom = pLun.getNaviObject().getInstanceName().getCimomCluster();
       if (cimom != null)
       {
         INaviObject[] pSubsysObj =
          TopLevelObjectManager.getInstance().getTopLevelObject(cimom, 
                                                                "EV_Subsystem");
         if (pSubsysObj != null && pSubsysObj.length > 0)
         {
           pSubsys = JEV_SPSubsystemFactory.Create(pSubsysObj[0]);
         }
       }
     }

     return pSubsys;
   }

   /**
    * True only if the feature's available-LU list holds an LU whose instance name equals pLUN's;
    * pSubsys is not consulted. CIMOM 6.5.0 and newer are asked for LUNumber plus DriveTypeList,
    * OpsType and OpsState. Older ones are asked for LUNNumber without those three.
    */
   private boolean _isLUNInAvailableLUs( JEV_Subsystem pSubsys, JEV_LU pLUN, JNavi_MirrorFeature pFeat )
     throws Exception
   {
     boolean bReturn = false;

     if( pFeat != null )
     {
          JEV_LU[] pAvailableLuns = null;
          String[] forced_SPB_atts;
          if( JNfxVersionManager.getInstance().IsCimomAtLeastVersion(pFeat.getNaviObject(), "6.5.0") )
          {   
            forced_SPB_atts = new String[]{   
              "Name",
              "LUNumber",
              "Capacity",
              "IsTransitioning",
              "IsExpanding",
              "DriveType",
              "DriveTypeList",
              "IsPublic",
              "IsFaulted",
              "WWN",
              "OpsType",
              "OpsState"
           };
          }
          else
          {   
            forced_SPB_atts = new String[]{                		   
              "Name",
              "LUNNumber",
              "Capacity",
              "IsTransitioning",
              "IsExpanding",
              "DriveType",
              "IsPublic",
              "IsFaulted",
              "WWN"
            };
          }
          pAvailableLuns = pFeat.Navi_MirrorFeatureHasAvailableLUs( forced_SPB_atts );

          if( pAvailableLuns != null && pAvailableLuns.length > 0 )
          {
            INaviInstanceName pLuId = pLUN.getInstanceName();
            // pLUN must be non-null, since its instance name is read before the loop. The loop
            // stops at the first match.
            for( int iAvail = 0;
                !(bReturn) && iAvail < pAvailableLuns.length; iAvail++ ) {
              if(pAvailableLuns[iAvail].getInstanceName().equals(pLuId) )
                bReturn = true;
            }
          }

        }
        return( bReturn );
      }

     /**
    *This routine checks the name for the following conditions
    *<p> Only printable ASCII characters
    *<p> Trimmed name is not empty and not longer than the maximum length
    */
    public boolean IsMirrorNameValid( String pName
      ,JNavi_MirrorFeature pFeatureObj
      ,int iMirrorType
      ,boolean bIsModify
      )
    {
      boolean bReturn = false;

      // Characters are checked before trimming. A leading or trailing tab (code 9) fails here even
      // though trim would have removed it.
      if (hasInvalidCharacter( pName ) ) return bReturn;

      // If we get valid name means string should not be empty
      int iMirrorNameLength = GetMaxMirrorNameLength(pFeatureObj,
          iMirrorType, bIsModify);	

      // Length is measured after trimming. With a limit of 16, "  mirror1  " counts as 7 and
      // passes, while a name of only spaces trims to length 0 and fails.
      pName = pName.trim();

      if(
          pName.length() <= iMirrorNameLength && 
          pName.length() > 0 
      )
      {
        bReturn = true;
      }

      return bReturn;
    }

    /**
     * Accepts only printable ASCII, code 32 (space) through 126 (~), and returns true at the first
     * character outside that range. Examples are a tab (9) or é (233). An empty string has no
     * characters and returns false.
     */
    public boolean hasInvalidCharacter(String pName)  
    {
      boolean bReturn = false;
      char [] charArray = pName.toCharArray();

      //Compare ASCII range
      for(int iName = 0; iName < charArray.length; iName++)
      {
        if( charArray[iName] < 32 || charArray[iName] > 126 ) return true;      
      }        
      return bReturn;
    }    

    /**
     * Unlike names, there is no lower bound, so an empty or all-space description is valid. It is
     * rejected only for a character outside 32..126 or a trimmed length above the
     * ID_MAX_MIRROR_DESCRIPTION_LENGTH resource.
     */
    public boolean IsMirrorDescriptionValid( String pDescription )
    {
      boolean bReturn = false;
      if (hasInvalidCharacter( pDescription ) ) return bReturn;
      int iMirrorDescrptionLength = GetMaxMirrorDescriptionLength();
      if( pDescription.trim().length() <= iMirrorDescrptionLength  )
      {
          bReturn = true;	
      }        

      return bReturn;
    }

    /**
     * The all-images value from the IDS_REQUIRED_IMAGES_ALL_VALUE resource is accepted before any
     * range test, and in that case pFeatureObj is never read. Otherwise the count must lie between
     * 0 and the feature's MaxSecondaryImagesPerMirror, inclusive. With a maximum of 2, the values
     * 0, 1 and 2 pass, and 3 and -1 fail.
     */
    public boolean IsRequiredImagesValid( JNavi_MirrorFeature pFeatureObj, int iRequiredImages)
      throws NaviAPIException, Exception
    {
      boolean bReturn = false;
      if(iRequiredImages == GetRequiredImagesAllValue())
      {
        bReturn = true;
      }
      else
      {
        // Get MaxSecondaryImagesPerMirror
        long iMaxSecondaryImagesPerMirror = pFeatureObj.MaxSecondaryImagesPerMirror();
        //Check the limits
        if(
            iRequiredImages <=  iMaxSecondaryImagesPerMirror &&
            iRequiredImages >= 0  
        )
        {
          bReturn = true;
        }
      }
      return bReturn;

    }

    /**
     * For a modify, the limit is the feature's MaxMirrorNameLength minus one, so a reported 32
     * allows 31 characters. For a create, or when that call throws, the limit comes from the sync
     * or FAR resource chosen by iMirrorType. The long result is narrowed to int.
     */
    public int GetMaxMirrorNameLength( JNavi_MirrorFeature pFeatureObj
    ,int iMirrorType
    ,boolean bIsModify
    )
    {
      long nMirrorNameLength = 0;
      if( bIsModify == true )
      {
        try
        {
          // A null pFeatureObj with bIsModify set throws here; the exception is caught, so the
          // resource limit is used instead.
          nMirrorNameLength = pFeatureObj.MaxMirrorNameLength() - 1;		
        }
        catch( Exception e1 )
        {
          if( iMirrorType == SYNC_MIRROR )
          {
            return _getIntResource("ID_MAX_SYNC_MIRROR_NAME_LENGTH");
          }
          else
          {
            return _getIntResource("ID_MAX_FAR_MIRROR_NAME_LENGTH");
          }
        }	
        return (int)nMirrorNameLength;
      }
      else
      {
        if( iMirrorType == SYNC_MIRROR )
        {
          return _getIntResource("ID_MAX_SYNC_MIRROR_NAME_LENGTH");
        }
        else
        {
          return _getIntResource("ID_MAX_FAR_MIRROR_NAME_LENGTH");
        }
      }
    }

    public int GetMaxMirrorDescriptionLength()
    {
      return _getIntResource("ID_MAX_MIRROR_DESCRIPTION_LENGTH");
    }

    // Utility function to get the integer resource
    protected int _getIntResource(String resourceKey)
    {
      JNfxResourceManager resourceManager = new JNfxResourceManager("MirrorViewUtility");
      return (Integer.parseInt(resourceManager.getString(resourceKey)));
    }

    protected String _getStringResource(String resourceKey)
    {
      JNfxResourceManager resourceManager = new JNfxResourceManager("MirrorViewUtility");
      return( resourceManager.getString( resourceKey ) );
    }

    public int GetRequiredImagesAllValue()
    {
      return(   
         _getIntResource("IDS_REQUIRED_IMAGES_ALL_VALUE")); //$NON-NLS-1$
    }

    /* A connection is usable if both systems see each other over the same SP,
    or if either system doesn't use explicit connections. */
    public boolean HasUsableConnection(JEV_Subsystem pLocal, JEV_Subsystem pRemote) throws Exception
    {
      // Returns false when either system is null. Each side's CMI state toward the other is read
      // only if that side uses explicit connections. A side without any mirror feature keeps state
      // 0, which sets no SP flag below.
      boolean bReturn = false;
      if( pLocal != null && pRemote != null )
      {
        // These two flags become false only when a side has a feature without explicit
        // connections. The check at the end then forces a true result whatever the SP states are.
        boolean localConnectionToRemoteSubsystemExist = true;    
        long CMIStatus_localSubsysToRemoteSubsys = 0;
        JNavi_MirrorFeature pRMFeature_Local = GetAnyRMFeature(pLocal);
        if( pRMFeature_Local != null )
        {
          if( pRMFeature_Local.IsExplicitConnectionUsed() == false )
          {
            CMIStatus_localSubsysToRemoteSubsys = 3;
            localConnectionToRemoteSubsystemExist = false;	
          }
          else
          {
            CMIStatus_localSubsysToRemoteSubsys =
              pRMFeature_Local.GetMirroringCMIState( pRemote.WWN() );
          }
        }


        boolean remoteConnectionToLocalSubsystemExist = true;

        JNavi_MirrorFeature pRMFeature_Remote = GetAnyRMFeature(pRemote);
        long CMIStatus_RemoteSubsysToLocalSubsys = 0;
        if( pRMFeature_Remote != null )
        {
          if( pRMFeature_Remote.IsExplicitConnectionUsed() == false )
          {
            CMIStatus_RemoteSubsysToLocalSubsys = 3;
            remoteConnectionToLocalSubsystemExist = false;
          }
          else
          {
            CMIStatus_RemoteSubsysToLocalSubsys = 
             pRMFeature_Remote.GetMirroringCMIState( pLocal.WWN() );
          }
        }

        // connection1 and connection2 record whether the local side reaches the remote through SP
        // A or SP B; connection3 and connection4 do the same for the remote side. States other
        // than 1, 2 and 3 leave both flags of that side false.
        boolean connection1IsOK = false;
        boolean connection2IsOK = false;
        boolean connection3IsOK = false;
        boolean connection4IsOK = false;

        // 1: SP A, 2: SP B, 3: both SPs, 5: none
        switch( (int)CMIStatus_localSubsysToRemoteSubsys )
        {
          case	1:
            connection1IsOK = true;
            break;

          case	2:
            connection2IsOK = true;
            break;

          case	3:
            connection1IsOK = true;
            connection2IsOK = true;
            break;
            
          case 5: 
        	  connection1IsOK = false;
        	  connection2IsOK = false;
            break;
        }

        switch( (int)CMIStatus_RemoteSubsysToLocalSubsys )
        {
          case	1:
            connection3IsOK = true;
            break;

          case	2:
            connection4IsOK = true;
            break;

          case	3:
            connection3IsOK = true;
            connection4IsOK = true;
            break;

          case 5:
        	connection3IsOK = false;
        	connection4IsOK = false;
            break;
        }

        // A usable path needs both directions on the same SP. Local 3 with remote 1 matches on SP
        // A and returns true. Local 1 with remote 2 uses different SPs and returns false.
        if( ( connection1IsOK && connection3IsOK )
            ||( connection2IsOK && connection4IsOK ) 
        )
        {
          bReturn = true;
        }

        // If either side does not use explicit connections, its state was set to 3, and the answer
        // is true even when the other side reports 5.
        if(localConnectionToRemoteSubsystemExist == false || 
          remoteConnectionToLocalSubsystemExist == false )
        {
          bReturn = true;
        }        

      }
      return bReturn;
    }

    /**
     * Takes the parent subsystem of the first feature linked to the mirror as its source; null
     * when no feature is linked. pRMInstance must be non-null.
     */
    public JEV_Subsystem GetParentStorageSystemForMirror(JNavi_MirrorSource pRMInstance) throws Exception
    {
        JEV_Subsystem pSubsys = null;

        JNavi_MirrorFeature[] pFeatures = pRMInstance.Navi_MirrorFeatureHasSource(null);
        if( pFeatures != null && pFeatures.length > 0 )
        {
          pSubsys = pFeatures[0].GetParentSubsystem();
        }
        return pSubsys;
    }

    public JEV_Subsystem GetMasterStorageSystemForMirror(
      JEV_Subsystem pSub
      ,JNavi_MirrorSource pRMInstance
      )
      throws Exception
    {
      return(GetMasterStorageSystemForMirror(pSub, pRMInstance,
          GetSubsystemList(new String[]{   
            "WWN"})));
    }
  
    /**
     * pSub is ignored. The master is whichever listed system's WWN equals the mirror's
     * SourceImageWWN, so the result is null when that array is not in allSubsys.
     */
    public JEV_Subsystem GetMasterStorageSystemForMirror(
      JEV_Subsystem pSub
      ,JNavi_MirrorSource pRMInstance
      ,JEV_Subsystem[]   allSubsys
      )
      throws Exception
    {
      return ConvertArrayWWNtoSubsystem( pRMInstance.SourceImageWWN(), allSubsys );
    }

  public JEV_Subsystem GetStorageSystemForMirrorImage
		(JEV_Subsystem pSub, JNavi_SecondaryMirrorImage pRMSecondaryImageInstance)
	    throws Exception
	{
	    return(GetStorageSystemForMirrorImage(pSub, pRMSecondaryImageInstance,
	    		GetSubsystemList(new String[]{"WWN"})));
	}

  /**
   * Forwards to the two-argument form without using pSub.
   */
  public JEV_Subsystem GetStorageSystemForMirrorImage
		(JEV_Subsystem pSub
				,JNavi_SecondaryMirrorImage pRMSecondaryImageInstance
				,JEV_Subsystem[] allSubsys)
			throws Exception
		{
			return (GetStorageSystemForMirrorImage(pRMSecondaryImageInstance, allSubsys));
		}


  /**
   * The system holding the secondary image is the listed subsystem whose WWN equals the image's
   * ImageWWN(); null if that array is not in the list.
   */
  public JEV_Subsystem GetStorageSystemForMirrorImage
		(JNavi_SecondaryMirrorImage pRMSecondaryImageInstance, JEV_Subsystem[] allSubsys)
			throws Exception
		{
				  return (ConvertArrayWWNtoSubsystem(pRMSecondaryImageInstance.ImageWWN(), allSubsys));
		}

    public long GetMasterLUNCapacityForMirror(
     JEV_Subsystem pSubsys
     ,JNavi_MirrorSource pRMInstance
     )
	throws Exception {
		return(GetMasterLUNCapacityForMirror(pSubsys, pRMInstance,
				GetSubsystemList(new String[] { "WWN" })));
	}

	/**
	 * Returns the capacity of the LU returned by GetMasterLUNForMirror, or 0 when the mirror has
	 * no LU.
	 */
	public long GetMasterLUNCapacityForMirror(JEV_Subsystem pSubsys,
					JNavi_MirrorSource pRMInstance, JEV_Subsystem[] allSubsys) throws Exception {
		long	uRet = 0;

		JEV_Subsystem pMasterSys =
			GetMasterStorageSystemForMirror
				(pSubsys, pRMInstance, allSubsys);

		JEV_LU pLU = GetMasterLUNForMirror(pSubsys, pRMInstance, allSubsys);

		if (pLU != null)
		{
			uRet = pLU.Capacity();
		}

		return uRet;
	}

  public JEV_LU GetMasterLUNForMirror
		(JEV_Subsystem pSubsys, JNavi_MirrorSource pRMInstance) 
				throws Exception {
		    return(GetMasterLUNForMirror(pSubsys, pRMInstance, 
					GetSubsystemList(new String[]{"WWN"})));
		}

 	/**
 	 * The master lookup runs first and its result is cast to JEV_SPSubsystem, so a non-null master
 	 * of another type throws ClassCastException. The LU itself is the first one linked to the
 	 * mirror, loaded with WWN, Capacity, ID and CurrentOwner.
 	 */
 	public JEV_LU GetMasterLUNForMirror
		(JEV_Subsystem pSubsys
				,JNavi_MirrorSource pRMInstance
				,JEV_Subsystem[] allSubsys) 
				throws Exception
			{
				JEV_LU pMirrorLU= null;
				JEV_SPSubsystem pMasterSys =
					(JEV_SPSubsystem) GetMasterStorageSystemForMirror(pSubsys, pRMInstance, allSubsys);

				JEV_LU[] pLUs = pRMInstance.Navi_MirrorSourceHasLUs(new String[]{"WWN", 
						"Capacity", "ID",
						"CurrentOwner"});

			    if( pLUs != null && pLUs.length > 0 )
			      {
			      pMirrorLU = pLUs[0];
			      }

			    return( pMirrorLU );
			}


  		/**
  		 * The answer is the inverse of the mirror's CanAddRemoteImage flag; pSubsys is not used.
  		 */
  		public boolean MirrorHasMaxImages(JEV_Subsystem pSubsys,
				JNavi_MirrorSource pRMInstance) 
				throws Exception
			{
				boolean bReturn = true;


				if (pRMInstance.CanAddRemoteImage() == true)
					bReturn = false;

				return(bReturn);
			}

  		public boolean RemoteSystemCanHostImageForMirror(JEV_Subsystem pSubsys,
				JEV_Subsystem pRemoteSubsys, JNavi_MirrorSource pRMInstance) throws Exception{
			    return (RemoteSystemCanHostImageForMirror(pSubsys, pRemoteSubsys, pRMInstance,
			    		GetSubsystemList(new String[]{"WWN"})));

			}

  		/**
  		 * A remote system qualifies when no secondary image of this mirror has an ImageWWN equal
  		 * to its WWN and GetRMFeature finds the subclass's feature on it. Example: for a mirror
  		 * with an image on array X, X returns false, while array Y with the feature returns true.
  		 * pSubsys and allSubsys are not used.
  		 */
  		public boolean RemoteSystemCanHostImageForMirror(JEV_Subsystem pSubsys,
				JEV_Subsystem pRemoteSubsys, JNavi_MirrorSource pRMInstance
			    ,JEV_Subsystem[] allSubsys) throws Exception{
			boolean bReturn = false;

			String strWWN = pRemoteSubsys.WWN();
			JNavi_SecondaryMirrorImage[] pSecImages = pRMInstance.Navi_MirrorSourceHasSecondary(null);		

			boolean bFound = false;
			if (pSecImages != null && pSecImages.length > 0)
			{
				for ( JNavi_SecondaryMirrorImage pSecImageInstance : pSecImages)
				{
					if( pSecImageInstance.ImageWWN().equals(strWWN) )
					{
						bFound = true;
						break;
					}
				}
			}

			if (bFound == false)
			{
				JNavi_MirrorFeature pRemoteRMFeature = GetRMFeature(pRemoteSubsys);
				if (pRemoteRMFeature == null)
				{ 
					bReturn = false;
				}
				else
				{
					bReturn = true;
				}
			}
			return bReturn;
		}

		public JNavi_MirrorSource GetMasterRemoteMirrorInstance
			(JEV_Subsystem pSubSys, JNavi_MirrorSource pRMInstance) 
		throws Exception
	{   
		return(GetMasterRemoteMirrorInstance(pSubSys, pRMInstance,
				GetSubsystemList(new String[]{"WWN"})));
	}

	/**
	 * Finds the same mirror again, by MirrorWWN, through the master system's feature. This yields
	 * the primary-side object even when pRMInstance came from another system. The result is null
	 * if the master is unmanaged or lacks the feature.
	 */
	public JNavi_MirrorSource GetMasterRemoteMirrorInstance
		(JEV_Subsystem pSubSys
			,JNavi_MirrorSource pRMInstance
			,JEV_Subsystem[] allSubsys) 
	throws Exception
	{
		JNavi_MirrorSource pRMMasterInst = null;
		String strMirrorWWN = pRMInstance.MirrorWWN();

		JEV_Subsystem pMasterSys =
			GetMasterStorageSystemForMirror(pSubSys, pRMInstance, allSubsys);

		if (pMasterSys != null) {

			JNavi_MirrorFeature pMasterRMFeature = GetRMFeature(pMasterSys);
			if (pMasterRMFeature != null) {
				pRMMasterInst = pMasterRMFeature.GetRemoteMirrorByWWN(strMirrorWWN);
			}
		}
		return pRMMasterInst;
	}

  /**
   * Goes from the image to its parent mirror and then to that mirror's parent subsystem; null if
   * the image has no parent mirror.
   */
  public JEV_Subsystem GetParentStorageSystemForMirrorImage(JNavi_SecondaryMirrorImage pRMSecondaryImageInstance) 
	throws Exception
	{
		JEV_Subsystem pSubSys = null;   	    
		JNavi_MirrorSource pMirror = pRMSecondaryImageInstance.GetParentMirror();
		if (pMirror != null)
		{
			pSubSys	= pMirror.GetParentSubsystem();
		}
		return pSubSys;
	}

  public JNavi_SecondaryMirrorImage GetMasterMirrorImageInstance(JEV_Subsystem pSubSys,
				JNavi_MirrorSource pRMInstance, JNavi_SecondaryMirrorImage pRMSecondaryImageInstance) 
	throws Exception
	{
	    return(GetMasterMirrorImageInstance(pSubSys, pRMInstance, pRMSecondaryImageInstance,
	    		GetSubsystemList(new String[]{"WWN"})));
	}

  /**
   * The master system is found by the source image WWN. GetMirrorImageInstanceOnSystem then
   * searches that system's feature for the mirror WWN and the image WWN. The result is null when
   * the master is not in allSubsys.
   */
  public JNavi_SecondaryMirrorImage GetMasterMirrorImageInstance(JEV_Subsystem pSubSys,
			JNavi_MirrorSource pRMInstance, JNavi_SecondaryMirrorImage pRMSecondaryImageInstance,
			JEV_Subsystem[] allSubsys
			)
	throws Exception
	{
		JNavi_SecondaryMirrorImage pRMMasterImage = null;
		JEV_Subsystem pMasterSubSys = null;

		pMasterSubSys = GetMasterStorageSystemForMirror
			(pSubSys, pRMInstance, allSubsys);

		if( pMasterSubSys != null )
			   pRMMasterImage = GetMirrorImageInstanceOnSystem(pMasterSubSys, pSubSys, pRMInstance,
					pRMSecondaryImageInstance);

		return pRMMasterImage;
	}

  /**
   * Finds the objects on pDestinationSubsys that match a mirror and image seen from another
   * system, first by MirrorWWN and then by ImageWWN. pLocalSubsys is not used. The result is null
   * when the destination lacks the feature, the mirror or the image.
   */
  public JNavi_SecondaryMirrorImage GetMirrorImageInstanceOnSystem(
			JEV_Subsystem pDestinationSubsys,
			JEV_Subsystem pLocalSubsys, JNavi_MirrorSource pSourceMirror,
			JNavi_SecondaryMirrorImage pRMSecondaryImageInstance)
	throws Exception
	{

		JNavi_SecondaryMirrorImage pRemoteImage =null;

		String strMirrorWWN = pSourceMirror.MirrorWWN();
		String strImageWWN = pRMSecondaryImageInstance.ImageWWN();

		JNavi_MirrorFeature pOnSystemMirrorFeat =
			GetRMFeature(pDestinationSubsys);

		if (pOnSystemMirrorFeat != null)
		{
			JNavi_MirrorSource pOnSystemMirrorInstance =
			pOnSystemMirrorFeat.GetRemoteMirrorByWWN(strMirrorWWN);

			if (pOnSystemMirrorInstance != null)
			{
				  pRemoteImage =
					pOnSystemMirrorInstance.GetImageByWWN(strImageWWN);
			}
		}

		return pRemoteImage;
	}


	/**
	 * Same lookup as the four-argument overload, but it takes the mirror WWN as a string instead
	 * of a source mirror object.
	 */
	public JNavi_SecondaryMirrorImage GetMirrorImageInstanceOnSystem(JEV_Subsystem pDestinationSubsys,
			String strMirrorWWN, JNavi_SecondaryMirrorImage pRMSecondaryImageInstance) 
	throws Exception
	{
		JNavi_SecondaryMirrorImage pRemoteImage = null;
		String strImageWWN = pRMSecondaryImageInstance.ImageWWN();		

		JNavi_MirrorFeature pOnSystemMirrorFeat = GetRMFeature(pDestinationSubsys);
		if( pOnSystemMirrorFeat != null )
		{
			JNavi_MirrorSource pOnSystemMirrorInstance = pOnSystemMirrorFeat.GetRemoteMirrorByWWN(strMirrorWWN);
			if (pOnSystemMirrorInstance!= null)
			{
				pRemoteImage = pOnSystemMirrorInstance.GetImageByWWN(strImageWWN);
			}
		}				
		return pRemoteImage; 
	}

  /**
   * True when pNewMaster's list of reachable arrays holds the mirror's current SourceImageWWN. The
   * list is chosen by the same explicit-connection rule as
   * GetAllPossibleRemoteSubsystemsForMirror. pSubsys is not used. pNewMaster is cast to
   * JEV_K10Subsystem before any check, so it must be of that type or null.
   */
  public boolean IsMasterSystemAccessibleRemoteSystem(
	    JEV_Subsystem pSubsys
			,JNavi_MirrorSource pRMInstance
			,JEV_Subsystem pNewMaster
			) throws NaviAPIException, Exception
		{
		    boolean bReturn = false;
		    String strOldSourceImageWWN = pRMInstance.SourceImageWWN();
		    JNavi_MirrorFeature pNewMaterSysRMFeature = GetRMFeature(pNewMaster);
			JEV_K10Subsystem ctlrPair = (JEV_K10Subsystem) pNewMaster;

		    if (pNewMaterSysRMFeature != null)
		    {
		      String[] psaWWNs = null;

		        try
		        {
		          if (pNewMaterSysRMFeature.IsExplicitConnectionUsed())
			          psaWWNs = pNewMaterSysRMFeature.GetListOfMirrorEnabledArrayWWNs();
		          else
		            psaWWNs = ctlrPair.FibreConnectedArrayWWNs();
		        }
		        catch (Exception ex)
		        {
		          psaWWNs = null;
		          _logger.error("Exception while getting ArrayWWNs" + ex.toString()); //$NON-NLS-1$
		        }

		      if (psaWWNs != null)
		        {
		        for (int iWWN = 0; iWWN < psaWWNs.length; iWWN++)
		        {
		            String  strArrayWWN = psaWWNs[iWWN];
		            if (strArrayWWN != null)
		            {
		            if (strArrayWWN.equals(strOldSourceImageWWN))
		                {
		            	bReturn = true;
		                	break;
		                }
		            }
		        }
		    }
		    }

		    return bReturn;
		}

		/* Adds to vReturn one array of the connected subsystems that share a sync or
		periodic mirror feature with pSubsys; the array is null if there are none. */
		public boolean GetConnectedStorageSystemsWhichSupportRM( 
					JEV_K10Subsystem pSubsys
					,Vector vReturn
					,JEV_Subsystem[] allSubsys
					) throws Exception
		{
			// The method returns true whenever it finishes without throwing. Callers read the
			// array it appends to vReturn, and that array is null, not empty, when nothing
			// matched.
			boolean bRetval = false;

			int GroupMaxSize = 1;

			Vector  tempArray = new Vector(GroupMaxSize);

			JNavi_MirrorFeature pFeat = GetRMFeature( pSubsys );

			String[] psaWWNs = null;
			if( pFeat != null  )
			{ 
				// No try guards this read, unlike the candidate builders above, so a failure here
				// reaches the caller. When pFeat is null the list stays null and the appended
				// array is null.
				if (pFeat.IsExplicitConnectionUsed())
				psaWWNs = pFeat.GetListOfMirrorEnabledArrayWWNs();
			  else
			    psaWWNs = pSubsys.FibreConnectedArrayWWNs();

			  if (psaWWNs != null)
				{
				  for (int iWWN = 0; iWWN < psaWWNs.length; iWWN++)
					{
						String  strArrayWWN = psaWWNs[iWWN];
						if (strArrayWWN != null)
						{
							JEV_Subsystem pOther = ConvertArrayWWNtoSubsystem(strArrayWWN, allSubsys);
							if (pOther != null )
							{
								// Fresh SyncViewUtility and PeriodicViewUtility helpers are built
								// for each connected system to reach their GetRMFeature. Each
								// construction also reassigns the shared logger, and the original
								// system's features are fetched again on every pass.
								SyncViewUtility TempSyncUtil = new SyncViewUtility();
							    PeriodicViewUtility TempPeriodicUtil = new PeriodicViewUtility();

								JNavi_MirrorFeature pSyncFeat = TempSyncUtil.GetRMFeature(pOther);
								JNavi_MirrorFeature pPeriodicFeat = TempPeriodicUtil.GetRMFeature(pOther);
								JNavi_MirrorFeature pOrigSyncFeat = TempSyncUtil.GetRMFeature(pSubsys);
								JNavi_MirrorFeature pOrigPeriodicFeat = TempPeriodicUtil.GetRMFeature(pSubsys);

								// By Java precedence, && binds before ||. A pair qualifies when
								// both systems have the sync feature or both have the periodic
								// one, so a sync-only system next to a periodic-only system is
								// left out.
								if( (pSyncFeat != null) && (pOrigSyncFeat != null) 
									||( pPeriodicFeat != null) && (pOrigPeriodicFeat != null)
							    )
									tempArray.addElement(pOther);
							}
					}	
				}
			}
		}
			bRetval =  true;

			//Move vector to EV_Subsystem
		    JEV_Subsystem[] extendedArray  = null;
		    if( tempArray.size() > 0 ) 
		    {
		    	extendedArray = new JEV_Subsystem[tempArray.size()];
		    }

			if (extendedArray != null)
		    {
				int i =0;
		      Iterator iterator = tempArray.iterator();
		      while (iterator.hasNext())
		      {
		    	  extendedArray[i++] = (JEV_Subsystem) iterator.next();
		      }
		   }

			// Exactly one element is appended per call. Callers read it with elementAt(0) when
			// vReturn started empty, as _canCloneLUN does with a fresh Vector.
			vReturn.ensureCapacity(GroupMaxSize);
			vReturn.addElement(extendedArray);

			return( bRetval );			   

		}    // GetConnectedStorageSystemsWhichSupportRM

	/**
	 * Asks the given system's mirror feature to remove the mirror driver from each of the image's
	 * LUs, by WWN, and collects the why() text of every failure. An empty Vector means either no
	 * failures or no attempt, when the feature or the LU list is missing.
	 */
	public Vector RemoveRMDriverForImageLUNs
		(JNavi_SecondaryMirrorImage pRemoteImageInstance, JEV_Subsystem  pSubsys)
		throws NaviAPIException, Exception {

		Vector vRetval = new Vector();

		JNavi_MirrorFeature pMirrorFeat = GetRMFeature(pSubsys);

		if (pMirrorFeat != null) {

			JEV_LU[] pLuList = pRemoteImageInstance.Navi_SecondaryHasLUs(null);

			if (pLuList != null) {

				for (int iLU = 0; iLU < pLuList.length; iLU++) {
					JNavi_Error pNaviError = pMirrorFeat.RemoveRMDriverFromLUN(pLuList[iLU].WWN());

					// A null JNavi_Error counts as success. A failure on one LU does not stop the
					// remaining LUs.
					if ((pNaviError != null) && (!pNaviError.success())) {
						vRetval.add(pNaviError.why());
					}
				}
			}
		}

		return( vRetval );
		}

	/**
	 * Same as the image-based overload, but with the LU list supplied by the caller;
	 * pRemoteImageInstance is not used.
	 */
	public Vector RemoveRMDriverForImageLUNs(JEV_LU[] pLunList,
			JNavi_SecondaryMirrorImage  pRemoteImageInstance,
      JEV_Subsystem pSubsys) throws NaviAPIException, Exception {
	Vector vRetval = new Vector();

	JNavi_MirrorFeature pMirrorFeat = GetRMFeature(pSubsys);

	if ((pMirrorFeat == null)
			|| (pLunList == null)) {
		return vRetval;
	}

	for (int iLU = 0; iLU < pLunList.length; iLU++) {
		JNavi_Error pNaviError = pMirrorFeat.RemoveRMDriverFromLUN(pLunList[iLU].WWN());

		if ((pNaviError != null) && (!pNaviError.success()))
			vRetval.add(pNaviError.why());
		}

	 return(vRetval);
	}



	/**
	 * Checks the LUN as a mirror source first. Failing that, it checks the LUN as a secondary
	 * image and returns that image's source mirror. pIsMaster needs at least one element and is
	 * written only when a mirror is found, so callers should preset it. pSub is not used.
	 */
	public JNavi_MirrorSource GetMirrorForLUN
		(JEV_Subsystem pSub, JEV_LUN pLun, boolean[] pIsMaster) throws Exception {
		JNavi_MirrorSource pMirror= null;

		JNavi_MirrorSource[] pMirrorList= pLun.Navi_MirrorSourceHasLUs(null);

		if (pMirrorList != null && pMirrorList.length > 0)
		{
			pMirror = pMirrorList[0];
			pIsMaster[0] = true;
		}

		if (pMirror == null )
		{
			JNavi_SecondaryMirrorImage[] pImageList =
				pLun.Navi_SecondaryHasLUs(null);
			if (pImageList != null && pImageList.length > 0)
			{
				JNavi_MirrorSource[] pSources =
					pImageList[0].Navi_MirrorSourceHasSecondary(null);
				// Only the first image and its first source are used, so a LUN linked to several
				// images reports just one mirror.
				pMirror = pSources[0];
				pIsMaster[0]= false;
			}
		}
		return pMirror;
	}         // GetMirrorForLUN

	/**
	 * Decides whether Create Mirror is enabled for a LUN object. The parent system must carry the
	 * subclass's feature and allow CanCreateRemoteMirror. CIMOM 6.29.0 and newer answer per LUN
	 * through isLUAvailable; older ones go through _canMirrorLUN. Every missing piece or exception
	 * gives RETURN_DISABLE, never RETURN_HIDE.
	 */
	public int TestCRMFromLuns( INaviObject  pObj)
		{
		    // The wrapper is created outside the try, so an exception here reaches the caller and
		    // does not become RETURN_DISABLE.
		    JEV_LU pLun = JEV_LUFactory.Create( pObj ,true);
		  try
		  {
		        JEV_Subsystem pSubsys = GetParentStorageSystemForLun( pLun );
		  if (pSubsys != null)
	      {
		        JNavi_MirrorFeature pFeat = GetRMFeature( pSubsys );
		  if (pFeat != null)
	        {
		  if (pFeat.CanCreateRemoteMirror()) {
   	        if( _versionManager.IsCimomAtLeastVersion(pFeat.getNaviObject(), "6.29.0") )
	    		{
	    	        if(pFeat.isLUAvailable(pLun.WWN()).success() == true )
	    	        	return RETURN_ENABLE;
	    	        else
	    	        	return RETURN_DISABLE;
	    		}
	    	        	
		    if (_canMirrorLUN(pLun, pSubsys, pFeat)) {
		    	return RETURN_ENABLE;
		    } else {
		    	return RETURN_DISABLE;
		     }
		  }
		    else	
				return RETURN_DISABLE;
		    }
			else	
				return RETURN_DISABLE;
			}
				else	
				return RETURN_DISABLE;
			}

			catch (Exception ex)
			{
				_logger.error("TestCRMFromLuns() Ex -- unable to determine");
				return RETURN_DISABLE;
			}
		}    // TestCRMFromLuns


    /**
    Private method to first check basic conditions and then check that the LUN
    is in the pool of available LUNs. Used for CIMOM versions that can't
    answer isLUAvailable directly.
    */
    private boolean _canMirrorLUN(JEV_LU pLUN, JEV_Subsystem pSubsys,
      JNavi_MirrorFeature pFeat)
    throws Exception
    {
      // A LUN that is expanding, transitioning or migrating is rejected before the feature's
      // available LUs are fetched. && short-circuits, so _isLUNMigrating runs only for LUNs that
      // are not expanding or transitioning.
      boolean bReturn = false;
      if (pSubsys != null)
      {
        if (pFeat != null)
        {
          if (
              !pLUN.IsExpanding()
              &&
              !pLUN.IsTransitioning()
              &&
              !_isLUNMigrating(pLUN) 
          )
          {
              bReturn =
                _isLUNInAvailableLUs(pSubsys, pLUN, pFeat);
          }	    		
        }    		    	    		
      }

      return bReturn;
    }

    public boolean IsRemoteImageOrphaned(JEV_Subsystem		pSubsys
      ,JNavi_MirrorSource pRMInstance
      ,JNavi_SecondaryMirrorImage  pRemoteImageInstance
      ) throws Exception
      {
        boolean	bReturn = false;

        return (bReturn);
      }

    public abstract boolean IsQuiesceValid(String strQuiesceValue, boolean bIsSync);

    public abstract int GetMaxQuiesceValue(boolean bIsSync);

    public abstract boolean TestSynchronize(JNavi_SecondaryMirrorImage pSecondary)
      throws Exception;

    public abstract boolean TestSynchronize(JNavi_SecondaryMirrorImage pSecondary,
      JEV_Subsystem[] subsystems) throws Exception;

    public abstract int testCreateGroup(INaviObject pObj) throws Exception;

    public abstract boolean testMaxGroupsCreated(INaviObject pObj) throws Exception;

    public abstract boolean testMaxMirrorsCreated(INaviObject pObj) throws Exception;

    public abstract boolean testGroupSynchronize(JNavi_MirrorGroup pGroup);

    public abstract boolean testGroupSynchronize(JNavi_MirrorGroup pGroup, JEV_Subsystem[] allSubsys);

    public abstract boolean testGroupPromote(JNavi_MirrorGroup pGroup);

    public abstract boolean testGroupPromote(JNavi_MirrorGroup pGroup, JEV_Subsystem[] allSubsys);

    public abstract boolean testGroupDestroy(JNavi_MirrorGroup pGroup);

    public abstract boolean testGroupDestroy(JNavi_MirrorGroup pGroup, JEV_Subsystem[] allSubsys);

    public abstract boolean testGroupFracture(JNavi_MirrorGroup pGroup);

    public abstract JNavi_Error fracture(JNavi_MirrorGroup pGroup) throws Exception;

    public abstract boolean isGroupScrambled(JNavi_MirrorGroup pGroup);

    public abstract JNavi_Error synchronize(JNavi_MirrorGroup pGroup) throws Exception;

    public abstract JNavi_Error promote(JNavi_MirrorGroup pGroup, int promoteType) throws Exception;

    public abstract JNavi_MirrorGroup getPrimaryGroup(JNavi_MirrorGroup pGroup, JEV_Subsystem[] allSubsys,
      JNavi_MirrorFeature pFeature);

    public abstract JNavi_MirrorGroup getSecondaryGroup(JNavi_MirrorGroup pGroup, JEV_Subsystem[] allSubsys,
      JNavi_MirrorFeature pFeature);

    public abstract boolean testGroupFracture(JNavi_MirrorGroup pGroup, JEV_Subsystem[] allSubsys);

    /**
     * Appends, as one element, the feature's remote LUs whose size matches the master LU capacity.
     * Nothing is appended when the feature is missing or the call returns null, so callers must
     * check vReturn's size before reading it. GetMasterLUNCapacityForMirror returns 0 or more, so
     * the > -1 test passes whenever it returns.
     */
    public void PopulateAddRemoteSecondaryImageDialogLun(JEV_Subsystem pSubsys
      ,JNavi_MirrorSource pRMInstance
      ,Vector vReturn
      ,JEV_Subsystem[] allSubsys
      ) throws NaviAPIException, Exception
    {
      JNavi_MirrorFeature pFeat = GetRMFeature(pSubsys);
      if (pFeat != null)
      {
        long ulMasterCapacity = GetMasterLUNCapacityForMirror(pSubsys, pRMInstance, allSubsys);
        if (ulMasterCapacity > -1)
        {
          JEV_LU[] pRemoteLUs = pFeat.GetRemoteLUsWithMasterSize(ulMasterCapacity, null);
          if (pRemoteLUs != null)
          {
            vReturn.ensureCapacity(1);
            vReturn.addElement(pRemoteLUs);
          }
        }
      }
    }
    
    /**
     * Static lookup of the clone feature in the shared feature cache by class name; null for a
     * null system or when the system has no such feature.
     */
    public static JNaviClone_CloneFeature getCloneFeature(INaviObject sys)
    {

    	if(null== sys)
    		return null;
    	INaviObject cloneFeatureObj =
    		SubsystemFeatureCacheManager.getInstance()
    		        .getSubsystemFeatureByName(sys,
                            "NaviClone_CloneFeature");
    	if (cloneFeatureObj != null)
            return JNaviClone_CloneFeatureFactory.Create(cloneFeatureObj);
    	else
        	return null;
    }

    /**
     * On CIMOM 6.24.0 and newer the SnapView feature is found by class name in the feature cache.
     * Older CIMOMs are asked for feature ID 6 on the subsystem, and its object is wrapped again. A
     * null input, a missing feature or any exception gives null; the exception is logged through
     * the static logger.
     */
    public static JNaviSnap_SnapViewFeature getSVFeature(INaviObject sys)
    {
    	INaviObject svfObj = null;
    	JNaviSnap_SnapViewFeature snapViewFeature = null;
    	JEV_Feature svf = null;
    	if(null== sys)
    		return null;
    	try
       	{
       		if( _versionManager.IsCimomAtLeastVersion(sys, "6.24.0") )
       		{
    		  svfObj = SubsystemFeatureCacheManager.getInstance()
    		                  	          .getSubsystemFeatureByName(sys, "NaviSnap_SnapViewFeature");
	  		
			  if (svfObj != null)
	            	snapViewFeature = JNaviSnap_SnapViewFeatureFactory.Create(svfObj);
			  else
	        	    snapViewFeature = null;  		 
       		}
	    	    else
	    	    {
            svf =  JEV_SubsystemFactory.Create(sys).GetFeatureByID(6L);
            if (svf == null)
	            	return null;
	            snapViewFeature = JNaviSnap_SnapViewFeatureFactory.Create(svf.getNaviObject());
	    	    }
           	}
          catch(Exception e)
       	{
       		_logger.error("Failed to get snap view feaure.");
       		snapViewFeature = null;
       	}
	    	  return snapViewFeature;
    }

    /**
     * Finds the image's mirror through pFeature by MirrorWWN and treats it as grouped when its
     * OwnerGroupID passes isGroupIDValid. A missing mirror or an unreadable group ID gives false.
     * pSubsys is not used.
     */
    public boolean isImageInGroup(JNavi_MirrorFeature pFeature,
    		JNavi_SecondaryMirrorImage pImage, JEV_Subsystem pSubsys) throws Exception {
        String MirrorWWN = pImage.MirrorWWN();

    	JNavi_MirrorSource pMirrorObj = null;
    	pMirrorObj = pFeature.GetRemoteMirrorByWWN(MirrorWWN);

    	if (pMirrorObj == null) {
    		_logger.error("Unable to get mirror object for image");  //$NON-NLS-1$
    		return false;
    	}

    	String groupID = null;
      try {
        groupID = pMirrorObj.OwnerGroupID();
      } catch (Exception e) {
    		_logger.error("Unable to get OwnerGroupID property in IsImageInGroup()");  //$NON-NLS-1$
    		return false;
      }
      //If the returned ID is 00000000 or null return false
      return(isGroupIDValid(groupID));
    }

  	public abstract boolean TestFracture(JNavi_SecondaryMirrorImage pSecondary)
		throws Exception;

  	public abstract boolean TestFracture(JNavi_SecondaryMirrorImage pSecondary,
			JEV_Subsystem[] subsystems) throws Exception;


    /**
     * CIMOM 6.7.0 and newer poll only the subclass's mirror feature; older ones poll the whole
     * subsystem. Any exception is logged and swallowed.
     */
    public void pollSubsystemOrFeature(JEV_Subsystem  pSubsys) {
    	JNavi_MirrorFeature pFeat = GetRMFeature(pSubsys);
    	try {
    		if( JNfxVersionManager.getInstance().IsCimomAtLeastVersion(pFeat.getNaviObject(), "6.7.0") ) {
   			pFeat.Poll(true);
    		}
    		else {
    			SubsystemInfo.pollSubsystem(pSubsys.getNaviObject());
    		}
    	}
    	catch (Exception ex) {
    		_logger.error("Exception occurred:"+ex.getMessage());
    	}
    }

    /**
     * Polls the subsystem in both branches. On 6.7.0 and newer, judged by the subclass's feature,
     * it then also polls the PM and sync mirror features that are present.
     */
    public void pollSubsystemAndFeatures(JEV_Subsystem  pSubsys) {

    	JNavi_MirrorFeature pFeat = GetRMFeature(pSubsys);
    	try {
    		if( JNfxVersionManager.getInstance().IsCimomAtLeastVersion(pFeat.getNaviObject(), "6.7.0") ) {
    			SubsystemInfo.pollSubsystem(pSubsys.getNaviObject());
    			JNavi_PMFeature pmFeat = pSubsys.GetPMRMFeature();
    			JNavi_SyncFeature syncFeat = pSubsys.GetSyncRMFeature();
    			if (pmFeat != null) {
    				pmFeat.Poll(true);
    			}
    			if (syncFeat != null) {
    				syncFeat.Poll(true);
    			}
    		}
    		else {
    			SubsystemInfo.pollSubsystem(pSubsys.getNaviObject());
    		}
    	}
    	catch (Exception ex) {
    		_logger.error("Exception occurred:"+ex.getMessage());
    	}
    }

    /**
     * Like the other poll helpers, it logs exceptions instead of throwing them.
     */
    public void pollSubsystem(JEV_Subsystem pSubsys) {
    	try {
    		SubsystemInfo.pollSubsystem(pSubsys.getNaviObject());
    	}
    	catch (Exception ex) {
    		_logger.error("Exception occurred:"+ex.getMessage());
    	}
    }

    /**
     * Builds a placeholder label by filling {0} of the GROUPPROPERTIES_UNKNOWN_MIRROR pattern. It
     * uses the LU name when the member's LU WWN is found on pSystem, a single space when the
     * system is given but the LU is not found, and the raw LU WWN when no system is passed.
     * pSystem must be a JEV_SPSubsystem or null.
     */
    public static String getMirrorNameForMemberWithMissingMirror(JNavi_MirrorGroupMember member, JEV_Subsystem pSystem)  throws Exception {
    	String mirrorName = new JNfxResourceManager("GroupProperties").getString("GROUPPROPERTIES_UNKNOWN_MIRROR");
    	String luNum = "";
    	String format = null;
    	JEV_LU lun = null;
    	JEV_SPSubsystem system = null;
    	system = (JEV_SPSubsystem)pSystem;
    	if(system != null ) {
    	  lun = system.GetLUByWWN(member.luWWN());
    	  luNum = " ";
        if(null != lun)
          luNum = lun.Name();
    	}
    	else {
    	  luNum = member.luWWN();
      }
    	format = new MessageFormat(mirrorName).format(new Object[] {luNum});
        return format;
    }

	/**
	 * Maps a group to its counterpart on the mirror's primary array. The first member's mirror
	 * decides: if that mirror's source image WWN equals the local system's WWN, the group itself
	 * is returned. Otherwise the primary system's groups are searched for the one whose GroupID
	 * equals this group's RemoteGroupID. An empty group is returned unchanged, and any exception
	 * gives null.
	 */
	public JNavi_MirrorGroup getPrimaryGroup(JNavi_MirrorGroup pSGroup, JEV_Subsystem[] allSubsys, 
			JNavi_MirrorFeature pFeature, boolean isPrimary) {
		JNavi_MirrorGroup pMGroup = null; 
		try {
			if (isPrimary) {
				return pSGroup;
			}
			JNavi_MirrorGroupMember[] groupMembers = pSGroup.Navi_MirrorGroupHasMembers(null);
			if (groupMembers == null || groupMembers.length == 0)
				return pSGroup;
			String mirrorWWN = groupMembers[0].MirrorWWN();
			JEV_Subsystem pLocalSubsys = null;
			// With no feature passed, the group's own first feature is used, and the local system
			// is the first system that feature belongs to.
			if (pFeature == null) {
			JNavi_MirrorFeature[] pFeatures = pSGroup.Navi_MirrorFeatureHasMirrorGroups(null);
			if (pFeatures == null || pFeatures.length <= 0) 
			  return null;
			pFeature = pFeatures[0]; 
			}
			JEV_Subsystem[] pStorageSystems = pFeature.EV_HasFeature(null);
			if (pStorageSystems == null || pStorageSystems.length <1) 
				return null;
			pLocalSubsys = pStorageSystems[0];

			JNavi_MirrorSource pMirror= pFeature.GetRemoteMirrorByWWN(mirrorWWN);
		   	boolean isLocalPrimary = false;

		   	if (pMirror.SourceImageWWN().equals(pLocalSubsys.WWN())) {
		   		isLocalPrimary = true;
		   	}
			if (isLocalPrimary) {
				return pSGroup;
			}	   	

			//Find Corresponding group on primary array
			pLocalSubsys = null;
			pLocalSubsys = ConvertArrayWWNtoSubsystem(pMirror.SourceImageWWN(),allSubsys);
			if (pLocalSubsys == null)  return null;
			pFeature = GetRMFeature(pLocalSubsys);
			if (pFeature != null) {
				JNavi_MirrorGroup[] pMirrorGroups = pFeature.Navi_MirrorFeatureHasMirrorGroups(null);

				if (pMirrorGroups != null && pMirrorGroups.length > 0) {
					String linkedGroupID = pSGroup.RemoteGroupID();
				   	// The first matching GroupID wins; if none matches, the result is null.
				   	for(int i=0;i<pMirrorGroups.length;i++) {
						if(pMirrorGroups[i].GroupID().equals(linkedGroupID)){
							pMGroup = pMirrorGroups[i];
						  	break;
						}
				   	}
				}
			}
			else {
				return null;
			}
		} catch (Exception ex) {
		  pMGroup = null;
		}
		return pMGroup;
	}

	/**
	 * Counterpart of getPrimaryGroup for the secondary side. If the local system is not the source
	 * array, the group is already secondary and is returned. Otherwise the array named by the
	 * first member's ImageWWN is searched for the group whose GroupID equals RemoteGroupID. An
	 * empty group gives null here, whereas getPrimaryGroup returns it unchanged.
	 */
	public JNavi_MirrorGroup getSecondaryGroup(JNavi_MirrorGroup pMGroup, JEV_Subsystem[] allSubsys, 
			JNavi_MirrorFeature pFeature, boolean isPrimary) {
		JNavi_MirrorGroup pSGroup = null; 
		try {
			if (isPrimary) {
				return pMGroup;
			}
			JNavi_MirrorGroupMember[] groupMembers = pMGroup.Navi_MirrorGroupHasMembers(null);
			if (groupMembers == null || groupMembers.length <= 0) 
				return pSGroup;
			String mirrorWWN = groupMembers[0].MirrorWWN();
			JEV_Subsystem pLocalSubsys = null;
			if (pFeature == null) {
			JNavi_MirrorFeature[] pFeatures = pMGroup.Navi_MirrorFeatureHasMirrorGroups(null);
			if (pFeatures == null || pFeatures.length <= 0) 
			  return null;
			pFeature = pFeatures[0]; 
			}
			JEV_Subsystem[] pStorageSystems = pFeature.EV_HasFeature(null);
			if (pStorageSystems == null || pStorageSystems.length <1) 
				return null;
			pLocalSubsys = pStorageSystems[0];
		
			JNavi_MirrorSource pMirror = pFeature.GetRemoteMirrorByWWN(mirrorWWN);
			boolean isLocalPrimary = true;
			if (!pMirror.SourceImageWWN().equals(pLocalSubsys.WWN())) {
			  isLocalPrimary = false;
			}
		
			// the local group already is the secondary one
			if (!isLocalPrimary) {
				return pMGroup;
			}
			//Find Corresponding group on secondary array
			pLocalSubsys = null;
			// Only the first member's image system is consulted when looking for the linked group.
			pLocalSubsys = ConvertArrayWWNtoSubsystem(groupMembers[0].ImageWWN(),allSubsys);
			if (pLocalSubsys == null)  return null;
			pFeature = GetRMFeature(pLocalSubsys);
			if (pFeature != null) {
				JNavi_MirrorGroup[] pMirrorGroups = pFeature.Navi_MirrorFeatureHasMirrorGroups(null);
		
				if (pMirrorGroups != null && pMirrorGroups.length > 0) {
					String linkedGroupID = pMGroup.RemoteGroupID();
					for(int i=0;i<pMirrorGroups.length;i++) {
					  if(pMirrorGroups[i].GroupID().equals(linkedGroupID)){
						pSGroup = pMirrorGroups[i];
						break;
					  }
				   	}
				}
			}
			else {
				return null;
			}
		} catch (Exception ex) {
			pSGroup = null;
        }
		return pSGroup;
	}

  /**
   * True when the group reports at least one member; a null member list counts as empty.
   */
  protected boolean _testGroupHasMembers( JNavi_MirrorGroup pGroup )
  	{
    JNavi_MirrorGroupMember[] pList = pGroup.Navi_MirrorGroupHasMembers(null);

    long nSize = 0;
    if( pList != null && pList.length > 0 )
    {
      nSize = pList.length;
    }

    if( nSize < 1 )
      return( false );
      
    return( true );
  	}

  /**
   * A null, empty or all-zero ID string counts as no group. Any other text is accepted, including
   * zeros written in another format.
   */
  public boolean isGroupIDValid(String value)
    {
     boolean bReturn = false;

      //If the returned ID is 00000000 or null Not valid
      if( value != null && !( value.equals(EMPTY_STRING) ) ) 
      {
        if( !value.equals("00:00:00:00:00:00:00:00:00:00:00:00") )
        {
          bReturn = true;
        } 
      }
      return bReturn; 
    }



	/**
	 * Uses the first group linked to the member; if there is none it logs and returns null.
	 */
	public JNavi_MirrorGroup getGroupForMember(JNavi_MirrorGroupMember groupMember) {
	      JNavi_MirrorGroup mGroup = null;

	      JNavi_MirrorGroup[] pGroups = groupMember.Navi_MirrorGroupHasMembers(null);
	      if( pGroups != null && pGroups.length >= 1 ) {
		  	   mGroup = pGroups[0]; 
	      	} else {
                  _logger.error("Unable to get group for member GetGroupForMember()"); //$NON-NLS-1$

	      	}   
	      return mGroup;
	}

    public JNavi_MirrorGroup getGroupForMirror(JNavi_MirrorSource pMirror)
    {   
      return getGroupForMirror(pMirror, null);   
    }

    /**
     * With a local system, the feature is chosen by the mirror's runtime type: a PM source uses
     * Navi_PMFeature, a sync source uses Navi_SyncFeature, and any other type leaves it null,
     * which gives null. Without a local system, the mirror's first source feature is used. The
     * result is the feature's group whose GroupID equals the mirror's OwnerGroupID, after
     * isGroupIDValid has accepted that ID.
     */
    public JNavi_MirrorGroup getGroupForMirror(
      JNavi_MirrorSource pMirror
      , JEV_Subsystem pLocalSubsys)
    {
      JNavi_MirrorGroup mGroup = null;

      JNavi_MirrorFeature pMFeat = null;      

      if (pLocalSubsys != null)
      {
        if (pMirror instanceof JNavi_PMSource)
        {
          pMFeat = JNavi_MirrorFeatureFactory
                              .Create(_subSystemMgr
                              .getSubsystemFeatureByName(pLocalSubsys.getNaviObject()
                                                         , "Navi_PMFeature"));            
        }   
        else if (pMirror instanceof JNavi_SyncMirrorSource)
        {
          pMFeat = JNavi_MirrorFeatureFactory
                              .Create(_subSystemMgr
                              .getSubsystemFeatureByName(pLocalSubsys.getNaviObject()
                                                         , "Navi_SyncFeature"));  
        }  
      }
      else
      {
        JNavi_MirrorFeature[] pFeats = pMirror.Navi_MirrorFeatureHasSource(null);
        if (pFeats == null || pFeats.length < 1)
        {
          _logger.error("Unable to get feature for mirror GetGroupForImage()"); //$NON-NLS-1$
          return null;
        }                  
        pMFeat = pFeats[0];
      }

      if (pMFeat != null)
      {
        // Get group ID for image
        String groupIDForImage = null;
        try 
        {
          groupIDForImage = pMirror.OwnerGroupID();
        } 
        catch (Exception e) 
        {
          _logger.error("Unable to get OwnerGroupID property in GetGroupForMirror()"); //$NON-NLS-1$
          return null;
        }

        if( ! isGroupIDValid(groupIDForImage) ) return null;

        JNavi_MirrorGroup[] pGroups = pMFeat.Navi_MirrorFeatureHasMirrorGroups(null);	
        if( pGroups != null && pGroups.length >= 1 )
        {
          try
          {
            for( int iGroup = 0; iGroup < pGroups.length; iGroup++ )
            {
              // get groupID for groups
              String groupIDForGroup = pGroups[iGroup].GroupID();	

              // Compare the groupID.
              if( groupIDForImage.equals(groupIDForGroup) )
              {
                // Found the group
                mGroup = pGroups[iGroup];
                break;
              }

            }      	  
          }
          catch(Exception e)
          {
            mGroup = null;
            _logger.error("Unable to get groupID in GetGroupForImage()"); //$NON-NLS-1$
          }	    		              
        }
        else
        {
          // No groups found for the image
          return null;
        }
      }

      return( mGroup );
    }

    /**
     * Locality starts at 2, so a failed read counts as not primary; only the value 1 gives true.
     */
    public boolean isGroupPrimary(JNavi_MirrorGroup pGroup) {
        boolean bReturn = false;
        long nGroupLocality = 2;
        
        try {
        	nGroupLocality = pGroup.Locality();
        } catch (Exception ex) {
        		
        }

        // locality 1 means the group is local (primary)
        if(nGroupLocality == 1)
        	bReturn = true;

        return bReturn;
    }

     
    /**
    * Returns the group of the mirror the image belongs to, or null if there is none.
    */
    public JNavi_MirrorGroup getGroupForImage(
      JNavi_SecondaryMirrorImage pImage)
    {
      // get mirror
      JNavi_MirrorSource[] pMirror = pImage.Navi_MirrorSourceHasSecondary(null);

      // Only the first source mirror of the image is used, and the lookup goes through
      // getGroupForMirror without a local system.
      if( pMirror != null && pMirror.length >= 1 )
      {
        return getGroupForMirror(pMirror[0]);
      }
      else
      {
        _logger.error("Unable to get mirror for image GetGroupForImage()"); //$NON-NLS-1$
        return null;          
      }
    } 

    public abstract String GroupConditionAsString(long nCondition );

    public abstract String GroupStateAsString(long nState );
	
    /**
     * Formats the exception message and the method name into one log line; className is accepted
     * but not part of the text. Logs through the static logger.
     */
    public static void logException
			( Exception Ex
			, String methodName
			, String className
			) 
		{
			String modifiedMessage = null;

			String typeMessage = "Exception : {0} ; occurred in {1}";
			modifiedMessage = new MessageFormat(typeMessage).format(
			    new Object[] {Ex.getMessage() , methodName});
			_logger.error( modifiedMessage );
		}	  

    /**
     * True only when both systems have a NaviConnection_Feature and both report
     * initiatorIsEnabled. A null secondary, a missing feature or an exception gives false. The
     * primary must be non-null, because its object is read before any check on it.
     */
    public static boolean hasISCSIInitiatorSupport( JEV_Subsystem pPrimarySystem
      , JEV_Subsystem pSecondarySystem
      )
    {
      
      if (pSecondarySystem == null) return false;
      
      SubsystemFeatureCacheManager subMan = SubsystemFeatureCacheManager.getInstance();
      
      //check primary
      INaviObject primaryConnectionObject = subMan.getSubsystemFeatureByName(
        pPrimarySystem.getNaviObject(), "NaviConnection_Feature");
         
      if (primaryConnectionObject == null) return false;

      
      //check secondary
      INaviObject secondaryConnectionObject = subMan.getSubsystemFeatureByName(
          pSecondarySystem.getNaviObject(), "NaviConnection_Feature");

        if (secondaryConnectionObject == null) return false;
        
        JNaviConnection_Feature primaryConnectionFeature = 
          JNaviConnection_FeatureFactory.Create(primaryConnectionObject, null);
        
        JNaviConnection_Feature secondaryConnectionFeature = 
          JNaviConnection_FeatureFactory.Create(secondaryConnectionObject, null);

        boolean bReturn = false;
        
        //check that both primary and secondary have ISCSI initiators enabled
        try
        {
          bReturn = primaryConnectionFeature.initiatorIsEnabled() &&
            secondaryConnectionFeature.initiatorIsEnabled();
        }
        
        catch (Exception ex)
        {
            _logger.error("Exception when calling initiatorIsEnabled on connection feature" + ex.toString());
        }

        return bReturn;
        
  }
  
   /**
    * Reduces the connection summary to yes or no. Only FULL_CONNECTION_NONE and
    * FULL_CONNECTION_UNKNOWN_NONE count as no connection, so single-SP, partial and
    * unknown-partial states all return true.
    */
   public static boolean isAnyConnection( JEV_Subsystem pPrimarySystem
      ,JEV_Subsystem pSecondarySystem
      , String groupID
      , int operation
      ) throws Exception
    {
      
      boolean bReturn = true;
      
      int fullConnState = getFullConnectionStatus(pPrimarySystem,
          pSecondarySystem,groupID, operation);
          
          if (fullConnState ==  FULL_CONNECTION_NONE ||
            fullConnState == FULL_CONNECTION_UNKNOWN_NONE)
          {
              bReturn = false;
          }            
      
      return bReturn;
    }

	
/**
  * 
  * retuns one of the FULL_CONNECTION_* values
  * 
  */

   public static int getFullConnectionStatus( JEV_Subsystem pPrimarySystem
      ,JEV_Subsystem pSecondarySystem
      , String groupID
      , int operation
      ) throws Exception
    {
      // The result code starts at 0. It is returned unchanged when the primary is null, has no
      // mirror feature, or no table row matches.
      int bReturn = 0;
      boolean waitingForPrimaryFeatureCheck = false;
      
      JNavi_MirrorFeature pPrimaryRMFeature;
      
      if (pPrimarySystem == null)
      {
        _logger.error("null localSubsytem passed in");
        return 0;
      }
      
      pPrimaryRMFeature = pPrimarySystem.GetAnyRMFeature();
          
      if (pPrimaryRMFeature == null)
      {
        _logger.error("localSubsytem has no RM feature");
        return 0;        
      }
          
      long primaryState = 0;
      
      
      // A primary that does not use explicit connections counts as state 3, both SPs. Otherwise
      // the primary is queried by groupID, while the secondary below is queried by the primary's
      // WWN; both pass the same operation.
      if (pPrimaryRMFeature.IsExplicitConnectionUsed() == false)
      {
          primaryState = 3;
      }

      else
      {
          primaryState = pPrimaryRMFeature.GetMirroringCMIState(
              groupID 
            , operation ); 
      }
      
      int primaryStateInt = (int) primaryState;
          
          String primaryWWN = pPrimarySystem.WWN();
      
          long secondaryState = 0;
          
          if (pSecondarySystem != null)
          {
            JNavi_MirrorFeature pSecondaryRMFeature = 
                pSecondarySystem.GetAnyRMFeature();
                
            if (pSecondaryRMFeature != null)
            {
                if (pSecondaryRMFeature.IsExplicitConnectionUsed() == false)
                {
                    secondaryState = 3;
                }

                else
                {
                    secondaryState =
                        pSecondaryRMFeature.GetMirroringCMIState
                        ( primaryWWN
                        , operation ); 
                }
                
         // Set only when the secondary has a mirror feature. It selects the table lookup below;
         // otherwise the primary state alone decides.
         waitingForPrimaryFeatureCheck = true;
            }
          }
          
        int secondaryStateInt = (int) secondaryState;
        
          // secondary feature found: combine both states via the lookup table
          if (waitingForPrimaryFeatureCheck)
          {
          boolean done = false;
          
              // Linear scan of fullLookup for the exact (primary, secondary) pair. The 36 rows
              // cover every pair of states 0 to 5, and swapping the two states gives the same
              // answer. (3,1) and (1,3) both give SPAONLY, and (1,2) gives PARTIAL because the
              // sides use different SPs.
              for (int i=0;
                      ! done && i < fullLookup.length ; i++)
              {  
                      if (fullLookup[ i][0] == primaryStateInt &&
                  fullLookup[ i][1] == secondaryStateInt)
                {
                      bReturn = fullLookup[ i][2];
                      done = true;
                }
              }
              
              
          }
          
          else
          {   
              //ambiguous
              if  (primaryStateInt == 0 ||
                  primaryStateInt == 4 ||
                  primaryStateInt == 5)
              {          
                  // With no secondary state, primary states 0, 4 and 5 give NONE, and any other
                  // primary state, such as 1 or 3, gives UNKNOWN_PARTIAL.
                  bReturn = FULL_CONNECTION_NONE;
              }
              
              else
              {
                  bReturn = FULL_CONNECTION_UNKNOWN_PARTIAL;
              }
              
          }

          return bReturn;
    }

    /**
     * After refreshing all LU properties, the LUN must be neither expanding nor transitioning,
     * must be public, and must not have RAID type 6. At least one connected system that shares a
     * mirror feature must then have a RAID Group that fits the clone info, or a free disk to make
     * one. With showErrors, most failures also show a dialog; the missing-clone-info case only
     * logs.
     */
    private boolean _canCloneLUN(JEV_LU pLUN
    		,boolean showErrors
    		,JEV_Subsystem[] allSubsys) 
    throws NaviAPIException, Exception {
    	boolean bReturn = false;

    	pLUN.refreshProperties(null);
    	if (
    			!(pLUN.IsExpanding()) &&
    			!(pLUN.IsTransitioning())
    	)
    	{
    		// Casting through Object skips the compile-time type check. At run time the parent
    		// must be a JEV_K10Subsystem or null, or a ClassCastException is thrown.
    		JEV_K10Subsystem pSubsys = (JEV_K10Subsystem) (Object) pLUN.GetParentSubsystem();
    		if( pSubsys == null )
    		{
    			if (showErrors == true)
    			{
    				JNfxMessageBox.showErrorMessage(
    						_getStringResource("CREATE_ERROR_STORAGESYSTEM_UNMANAGED"),
    						_getStringResource("APPLICATION_TITLE")
    				);

    				_logger.error("Unmanaged array"); //$NON-NLS-1$
    			}
    			return bReturn;
    		}

    		LunCloneInfo cloneInfo = GetLUNCloneInfo(pLUN);
    		if( cloneInfo == null )
    		{
    			_logger.error("Couldn't get Clone Info helper class");   //$NON-NLS-1$
    			return bReturn;
    		}


    		//We can not clone a private lun or hot spare (RAID type 6).
    		if ((cloneInfo.ulRAIDType != 6) && pLUN.IsPublic() == true)
    		{      	      	
    			// A fresh Vector, so the single array appended by
    			// GetConnectedStorageSystemsWhichSupportRM lands at index 0.
    			Vector tempVector = new Vector(1);

    			//Array of subsystems is fist element in vector
    			GetConnectedStorageSystemsWhichSupportRM(pSubsys, tempVector, allSubsys);
    			JEV_Subsystem[] pConnSubsystemsList = (JEV_Subsystem[])tempVector.elementAt(0);

    			if (   pConnSubsystemsList == null
    			)
    			{
    				if( showErrors == true )
    				{
    					JNfxMessageBox.showErrorMessage(
    							_getStringResource("CREATE_ERROR_NO_CONNECTED_RMFEATURE"),
    							_getStringResource("APPLICATION_TITLE")
    					);

    					_logger.error("No connected storage system has remote mirror feature"); //$NON-NLS-1$
    				}
    				return bReturn;
    			}

    			//Checks whether a connected storage system has a RAID Group
    			//that can support a LUN with these properties, or can create one.
    			for (int iSubsystem = 0; 
    			iSubsystem < pConnSubsystemsList.length; 
    			iSubsystem++)
    			{

    				// Each connected system is tried first for an existing RAID Group and then for
    				// a free disk; the first success ends the loop.
    				if (pConnSubsystemsList[iSubsystem] != null)
    				{
    					JEV_Subsystem  pSourceSys = pConnSubsystemsList[iSubsystem];

    					if (pSourceSys != null)
    					{
    						if (SystemHasRGForLUNClone(pSourceSys, pSubsys, pLUN) == true)
    						{
    							bReturn = true;
    							break;//the for
    						}
    						else if (CanCreateRGForLUNClone(pSourceSys, pSubsys, pLUN) == true)
    						{
    							bReturn = true;
    							break;//the for
    						}
    					}
    				}
    			}

    			if(bReturn == false && showErrors == true)
    			{
    				JNfxMessageBox.showErrorMessage(
    						_getStringResource("CREATE_ERROR_NO_RG_FOR_LUN_CLONE"),
    						_getStringResource("APPLICATION_TITLE")
    				);

    				_logger.error("No RG on this subsystem has an approciate lun for clone.");  //$NON-NLS-1$
    			}
    		}
    		else
    		{
    			if(showErrors == true)
    			{
    				JNfxMessageBox.showErrorMessage(
    						_getStringResource("CREATE_ERROR_HOT_SPARE_OR_PRIVATE_LUN"),
    						_getStringResource("APPLICATION_TITLE")
    				);

    				_logger.error( "Private lun or hot spare" );
    			}
    		}


    	}
    	else
    	{
    		if(showErrors == true)
    		{
    			JNfxMessageBox.showErrorMessage(
    					_getStringResource("CREATE_ERROR_EXPANDING_OR_TRANSITIONING_NOT_ALLOWED"),
    					_getStringResource("APPLICATION_TITLE")
    			);
    			_logger.error("LUN is in expanding or transitioning state");
    		}
    	}

    	return(bReturn);
    }

    /**
     * Collects the bind settings a clone must match, choosing the source by ObjectType. A MetaLUN
     * takes its cache, rebuild, verify, element-size and disk data from the base LUN of its first
     * component, but its capacity and default owner from itself. Thin, DLU and snap LUNs get fixed
     * defaults plus their own RAID type, and any other object is treated as a JEV_LUN. Any
     * exception returns null.
     */
    public LunCloneInfo GetLUNCloneInfo( JEV_LU pLUN )
    {
    	LunCloneInfo luCloneInfo = new LunCloneInfo(); 
    	INaviObject aluObj = null;

    	try
    	{
    		if (luCloneInfo != null)
    		{
    			pLUN.refreshProperties(null);

    			long objType = pLUN.ObjectType();

    			// 267: MetaLUN
    			if (objType == 267)
    			{
    				// for metaluns we need to get the lun object from its base component

    				//First get the CIMInstanceRef for the MetaLUN Component
    				aluObj = getALUFromLU(pLUN);
    				if (aluObj != null)
    				{
    					// now get the lun object an actual lun with  bind properties.

    					INaviObject baseLun = null;
    					// Only the first component from NaviALU_ALUHasComponents is used;
    					// getBaseLUN then reads its LU with a property list that depends on the
    					// CIMOM version.
    					baseLun = getBaseLUN(CIMAPI.NaviValuesToNaviObjects(aluObj.associators("NaviALU_ALUHasComponents","",new String[]{"ComponentKey","ComponentNumber","NumberOfLUs"}))[0]); //$NON-NLS-1$
    					if (baseLun == null)
    					{
    						_logger.error( "Cannot obtain LUN object from MetaLUN component"); //$NON-NLS-1$
    					}
    					else
    					{
    					// Get necessary lun properties
    					JEV_LUN lun = new JEV_LUN(baseLun);
    					lun.refreshProperties(null);
    					luCloneInfo.bReadCacheEnabled = lun.IsReadCacheEnabled();
    					luCloneInfo.bWriteCacheEnabled = lun.IsWriteCacheEnabled();
    					luCloneInfo.byteRebuildTime = lun.RebuildTime();
    					luCloneInfo.byteVerifyTime = lun.MaximumVerifyTimeInHours();
    					luCloneInfo.bAutoAssign = lun.IsAutoAssignEnabled();
    					luCloneInfo.lDefaultSP  = (int) pLUN.DefaultOwner();
    					luCloneInfo.ulCapacity = pLUN.Capacity();
    					luCloneInfo.ulElementSize = (int) lun.ElementSize();
    					luCloneInfo.bNMinusOne = lun.IsNMinusOneGoEnabled();
    					luCloneInfo.ulNumDisks = (int) lun.NumberOfDisks();
    					luCloneInfo.ulRAIDType = (int) lun.RAIDType();
    					}
    				}
    				else
    				{
    					_logger.error("Getting bind attributes from MetaLUN base LUN Failed.");  //$NON-NLS-1$
    				}
    			}
    			// 296: thin LUN, 312: DLU, 317: snap LUN
    			else if( objType == 296 
    					|| objType == 312
    					|| objType == 317)
    			{
    				luCloneInfo.bReadCacheEnabled = false;
    				luCloneInfo.bWriteCacheEnabled = false;
    				luCloneInfo.byteRebuildTime = 0;
    				luCloneInfo.byteVerifyTime = 0;
    				luCloneInfo.bAutoAssign = false;
    				luCloneInfo.lDefaultSP = (int) pLUN.DefaultOwner();
    				luCloneInfo.ulCapacity = pLUN.Capacity();
    				// These LU types get a fixed element size of 128 and zero disks. Because
    				// _rgCanSupportCloneNoEB requires NumberOfDisks to equal ulNumDisks, they can
    				// match there only a RAID Group reporting zero disks.
    				luCloneInfo.ulElementSize = 128;
    				luCloneInfo.bNMinusOne = false;
    				luCloneInfo.ulNumDisks = 0;
    				
    				if(objType == 296)
    				{
    					// Each type is cast through Object to its own wrapper, which must agree
    					// with the ObjectType just read.
    					JEV_ThinLU thinLun = (JEV_ThinLU) (Object) pLUN;
    					luCloneInfo.ulRAIDType = (int)thinLun.RAIDType();
    				}
    				else if(objType == 312)
    				{
    					JEV_DLU dlu = (JEV_DLU) (Object) pLUN;
    					luCloneInfo.ulRAIDType = (int) dlu.RAIDType();
    				}
    				else if(objType == 317)
    				{	
    					JEV_SnapLU snapLun = (JEV_SnapLU) (Object) pLUN;
    					luCloneInfo.ulRAIDType = (int) snapLun.RAIDType();
    				}
    			}
    			else
    			{
    				// We assume that the LU passed in is a lun object since it is not
    				// a MetaLUN.
    				JEV_LUN lun = (JEV_LUN) pLUN;
    				// Plain LUNs are filled only on CIMOM 6.4.0 and newer. On older versions the
    				// fields keep their Java defaults, false and 0, so the RAID-type and disk
    				// checks see 0.
    				if( JNfxVersionManager.getInstance().IsCimomAtLeastVersion
    						(pLUN.getNaviObject(), "6.4.0") )
    				{
    					luCloneInfo.bReadCacheEnabled = lun.IsReadCacheEnabled();
    					luCloneInfo.bWriteCacheEnabled = lun.IsWriteCacheEnabled();
    					luCloneInfo.byteRebuildTime = lun.RebuildTime();
    					luCloneInfo.byteVerifyTime = lun.MaximumVerifyTimeInHours();
    					luCloneInfo.bAutoAssign = lun.IsAutoAssignEnabled();
    					luCloneInfo.lDefaultSP = (int) pLUN.DefaultOwner();
    					luCloneInfo.ulCapacity = lun.Capacity();
    					luCloneInfo.ulElementSize = (int) lun.ElementSize();
    					luCloneInfo.bNMinusOne = lun.IsNMinusOneGoEnabled();
    					luCloneInfo.ulNumDisks = (int) lun.NumberOfDisks();
    					luCloneInfo.ulRAIDType = (int) lun.RAIDType();
    				}
    			}
    		}
    	}
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
    		_logger.error(ex.getMessage());
    		luCloneInfo = null;

    	}

    	return luCloneInfo;
    }

    /**
     * Plain holder of bind attributes. It is a non-static inner class, so each instance needs an
     * enclosing BaseViewUtility, which GetLUNCloneInfo supplies.
     */
    public class LunCloneInfo
    {
    	public boolean bReadCacheEnabled;
    	public boolean bWriteCacheEnabled;
    	public int byteRebuildTime;
    	public int byteVerifyTime;
    	public boolean bAutoAssign;
    	public int lDefaultSP;
    	/**
    	 * Compared in _rgHasCapacityForClone with the RAID Group's maximum LUN size after that
    	 * size is multiplied by 2097152.
    	 */
    	public long ulCapacity;
    	public int ulElementSize;
    	public boolean bNMinusOne;
    	public int ulNumDisks;
    	/**
    	 * Compared with 6 by _canCloneLUN and mapped to a LegalRAIDTypes bit by
    	 * _rgSupportsRAIDType.
    	 */
    	public int ulRAIDType;
    }

    /*
    Method: SystemHasRGForLUNClone - Checks whether any RAID Group on the system can support
          a clone of the LUN.

    Inputs: pSubsys - the system whose RAID Groups are checked
          pPubSys - the system holding the LUN
          pLUN  - LUN to clone.
        */
    public boolean SystemHasRGForLUNClone
        ( JEV_Subsystem pSubsys
        , JEV_Subsystem pPubSys
        , JEV_LU pLUN
        )
    throws NaviAPIException, Exception
    {
      // Reads the RAID Group feature, feature ID 1, of pSubsys. Only if its NumberOfRAIDGroups is
      // positive does it test each linked EV_RAIDGroup with _rgCanSupportClone, stopping at the
      // first fit. The clone info is computed once for all groups; if it is null, every group
      // check returns false.
      boolean bResult = false;

    INaviObject featObj;

    //Get the RAID Group feature

    featObj = pSubsys.GetFeatureByID(1L).getNaviObject();
    if (featObj != null)
    {
        int nRGCount = 	featObj.getPropertyByName("NumberOfRAIDGroups").getValue().getAsInt();
        if (nRGCount > 0)
        {	
        INaviObject[] pRGList = CIMAPI.NaviValuesToNaviObjects(featObj.associators("EV_HasRAIDGroup"
                                                              ,"EV_RAIDGroup"
                                                              ,null));
        if (pRGList != null)
        {
          LunCloneInfo luObjInfo = GetLUNCloneInfo
                                   (pLUN);

          for (int iRGIdx = 0; iRGIdx < pRGList.length; iRGIdx++)
          {

            INaviObject pCurRG = pRGList[iRGIdx];

            if (_rgCanSupportClone(pSubsys, pCurRG, pPubSys, luObjInfo) == true)
            {
              bResult = true;
              break;
            }
          }
        }

        }
    }

      return bResult;
    }

    /*
    Method: CanCreateRGForLUNClone - Checks to see if a RAID Group can be created for the cloning operation.

    Inputs: pPrimSubsys - the subsystem
          pLUN  - LUN to clone.

          An RG can be created on this system if there is at least one unbound disk
          with capacity that is not in a RAID Group.
          */
    public boolean CanCreateRGForLUNClone
        ( JEV_Subsystem pPrimSubsys
        , JEV_Subsystem pLUNSrc
        , JEV_LU pLUN)
    {
      // Scans each cabinet's disks for one that is not bound, not in a RAID Group according to
      // IsDiskInRAIDGroup, and reports a positive capacity; one such disk is enough. pLUNSrc and
      // pLUN are not used, and any exception gives false.
      boolean bResult = false;

    try
    {
      int nDiskCount = 0;
      boolean bFound = false;

      // ask this storage system for it's cabinets
      INaviObject pSystemObject = pPrimSubsys.getNaviObject();
      INaviObject[] pCabinets =
        CIMAPI.NaviValuesToNaviObjects(pSystemObject.associators("EV_HasCabinet"
                                               ,"EV_Cabinet"
                                               ,null));

      int nNumCabinets = pCabinets.length;

      for (int nCab = 0; !bFound && nCab < nNumCabinets; nCab++)
      {
        // ask this cabinet for it's disks
        INaviObject pCabinetObj = pCabinets [nCab];
              INaviObject[] pDiskDevObjs =
          CIMAPI.NaviValuesToNaviObjects(pCabinetObj.associators("EV_HasAllDisks"
                                                              ,"EV_DiskDevice"
                                                              ,null));

          for (int nDisk = 0; nDisk < pDiskDevObjs.length; nDisk++)
          {

            INaviObject pCurDisk = pDiskDevObjs[nDisk];

                if (pCurDisk.getPropertyByName("IsBound").getValue().getAsBool()== false)
            {
                int rgNumber = 0;
                Param rgNumberParam = new Param("rgNumber", rgNumber);
              if (pCurDisk.executeMethod("IsDiskInRAIDGroup", new INaviActualParameter[] {rgNumberParam}, new ParamArrayList()).getAsBool()== false
                  && (pCurDisk.getPropertyByName("capacity").getValue().getAsUInt64()) > 0)
              {
                  nDiskCount++;
                  bFound = true;
                  // bFound stops the cabinet loop and break stops the disk loop, so the scan ends
                  // at the first qualifying disk and nDiskCount never exceeds 1.
                  break;
              }
            }
          }
      }

          if (nDiskCount >= 1)
          {
            bResult = true;
          }
    } catch (Exception ex )
    {
        _logger.error(ex.getMessage());
        bResult = false;
    }

      return bResult;
    }

    /**
     * Only for LUType 2 does it build a NaviALU_ALU instance name, keyed by an ALUID equal to the
     * LU's WWN at the LU's location, and fetch that instance. Other types, or a missing instance,
     * give null.
     */
    private INaviObject getALUFromLU(JEV_LU lun)
    throws NaviAPIException, Exception
    {
        INaviObject aluObj=null;

        if((int)lun.LUType() == 2)
        {
            String wwn = lun.WWN();
            Value wwnVal = new Value(wwn);
            Property Ifp = new Property("ALUID", wwnVal, true); //$NON-NLS-1$
            INaviProperty[] props = {Ifp};
            CIMInstanceName aluName = new CIMInstanceName(lun.getInstanceName().getLocation(),  "NaviALU_ALU"  ,props);

            INaviValue aluValue  = CIMAPI.getInstance().getInstance(aluName, null);
            if (aluValue != null)
                aluObj  = aluValue.getAsObject();

        }

        return aluObj;

    }

    /**
     * Follows NaviALU_ComponentHasLUs from the component and returns the first LU, requesting bind
     * properties. From CIMOM 6.5.0, LUNumber is requested in addition to LUNNumber. No result
     * gives null.
     */
    private INaviObject getBaseLUN(INaviObject baseLun)
    throws NaviAPIException, Exception
    {

        INaviObject bLun=null;
    String[] props = new String[0];
    if(_versionManager.IsCimomAtLeastVersion(baseLun, "6.5.0"))
    {
      props = new String[]{
        "Capacity",
        "RAIDType",
        "IsReadCacheEnabled",
        "RebuildTime",
        "IsWriteCacheEnabled",
        "WWN",
        "LUNNumber",
        "Name",
        "ObjectType",
        "MaximumVerifyTimeInHours",
        "IsAutoAssignEnabled",
        "ElementSize",
        "IsNMinusOneGoEnabled",
        "NumberOfDisks",
        "LUNumber"
      };
    }
    else
    {
        props = new String[]{
                "Capacity",
                "RAIDType",
                "IsReadCacheEnabled",
                "RebuildTime",
                "IsWriteCacheEnabled",
                "WWN",
                "LUNNumber",
                "Name",
                "ObjectType",
                "MaximumVerifyTimeInHours",
                "IsAutoAssignEnabled",
                "ElementSize",
                "IsNMinusOneGoEnabled",
                "NumberOfDisks"
              };                         
    }

        INaviObject[] listLUN = null;

      if(baseLun != null)
          listLUN = CIMAPI.NaviValuesToNaviObjects(baseLun.associators("NaviALU_ComponentHasLUs",
              "", props)); //$NON-NLS-1$

      if( listLUN != null )
        {
            bLun = listLUN[0];
        }

        return bLun;
    }

/*
 * Method: _rgCanSupportClone - Checks to see if the RAID Group can support the LUN for cloning operation.
 *
 * Inputs: pSubsys - the Primary subsystem
 *         item - RAID Group
 *         pPubSys  - secondary system for LUN to clone.
 *
 *         Uses the enhanced bind check if either system supports enhanced bind.
 */
    private static boolean _rgCanSupportClone(JEV_Subsystem pSubsys, 
                                             INaviObject item,
                                             JEV_Subsystem pPubSys,
                                             LunCloneInfo lunCloneinfo) 
    throws NaviAPIException, Exception
    {   
        boolean bReturn = false;
        boolean enableEB_Pubsys = false;
      boolean enableEB_Priv = false;
  
      // Both systems refresh IsEnhancedBindSupported on every call, and the callers call once per
      // RAID Group tested, so each group costs two property refreshes.
      pPubSys.refreshProperties(new String[]{
                                             "IsEnhancedBindSupported"
                                            });
        pSubsys.refreshProperties(new String[]{
                                               "IsEnhancedBindSupported"
                                              });
      enableEB_Pubsys =  pPubSys.IsEnhancedBindSupported();
      enableEB_Priv   =  pSubsys.IsEnhancedBindSupported();
        
      if(!enableEB_Pubsys && !enableEB_Priv)
      {
        bReturn = _rgCanSupportCloneNoEB(pSubsys, item,pPubSys, lunCloneinfo);
      }
      else
      {
        bReturn = _rgCanSupportCloneEB(pSubsys, item,pPubSys, lunCloneinfo); 
      }

        return bReturn;
    }   

    /*
 * Method: _rgCanSupportCloneNoEB - Checks to see if the RAID Group can support the LUN for 
 *                                   cloning operation. 
 *
 * Inputs: pSubsys - the Primary subsystem
 *         rAIDGroupObj - RAID Group
 *         pPubSys  - secondary system for LUN to clone.
 *
 *         An RG can support the operation if:
 *            1. It supports the LUN's RAID type.
 *            2. It has the same number of disks as the LUN.
 *            3. It has a capacity >= the allocated space for the LUN.
 *              
 */
    private static boolean _rgCanSupportCloneNoEB(JEV_Subsystem pSubsys
                                                               ,INaviObject rAIDGroupObj
                                                               ,JEV_Subsystem pPubSys
                                                               ,LunCloneInfo lunCloneInfo
                                                               )
    {
      // For an unbound group (type 0), the LUN's RAID type must have its bit set in
      // LegalRAIDTypes. Example: a type-5 LUN needs bit 0x10, so a mask of 0x18 passes and 0x08
      // fails. For a bound group, its RAIDType value itself is passed as the mask. A null clone
      // info or any exception gives false.
      boolean bReturn = false;
      
    try
    {
    if (lunCloneInfo != null)
    {
        int nRAIDType = 0;
        boolean bRAIDTypeMatched = false;
        boolean bNumDisksMatched = false;
  
        nRAIDType = rAIDGroupObj.getPropertyByName("RAIDType").getValue().getAsInt();
  
        // an unbound RAID Group (type 0) is checked against its legal RAID types
        if (nRAIDType == 0)
        {
          int legalRAIDTypes = rAIDGroupObj.getPropertyByName("LegalRAIDTypes").getValue().getAsInt();
  
          bRAIDTypeMatched = _rgSupportsRAIDType(lunCloneInfo.ulRAIDType, legalRAIDTypes);
        }
  
        else
        {
          bRAIDTypeMatched = _rgSupportsRAIDType(lunCloneInfo.ulRAIDType, nRAIDType);
        }
  
        // check number of disks
        if (bRAIDTypeMatched &&
         rAIDGroupObj.getPropertyByName("NumberOfDisks").getValue().getAsInt() == lunCloneInfo.ulNumDisks)
        {
          bNumDisksMatched = true;
          
        }
        
        // check that this raid group has sufficent space
      if (bRAIDTypeMatched && bNumDisksMatched)
        {
        // The capacity check receives the group's RAIDType, which is 0 for an unbound group.
        if (_rgHasCapacityForClone(pSubsys.getNaviObject()
                                               ,rAIDGroupObj
                                               ,lunCloneInfo.ulCapacity
                                                 ,nRAIDType
                                               ) == true)
        {
            bReturn = true;
        }
        }
      }
    }
    catch (Exception ex)
      {
        _logger.error( ex.getMessage() );
        bReturn = false;
      }
      
      return bReturn;  
    }    // _rgCanSupportCloneNoEB 

      /*
 * Method: _rgCanSupportCloneEB - Checks to see if the RAID Group can support the LUN for 
 *                                   cloning operation. 
 *
 * Inputs: pSubsys - the Primary subsystem
 *         rAIDGroupObj - RAID Group
 *         pPubSys  - secondary system for LUN to clone.
 *
 *         An RG can support the operation if it has:
 *            1. A Capacity >= the allocated space for the unbound lun.
 *              
 */

    private static boolean _rgCanSupportCloneEB(JEV_Subsystem pSubsys
                                               ,INaviObject rAIDGroupObj
                                               ,JEV_Subsystem pPubSys
                                               ,LunCloneInfo pLunCloneinfo
                                               )
    {
      // With enhanced bind, only capacity is checked. An unbound group is tried with each of its
      // legal RAID types through unboundRGHasCapacityForClone, and a bound group with its own
      // type. A null group or any exception gives false.
      boolean bReturn = false;
    try
    {
        if( rAIDGroupObj != null )
        {
          //get raid group type
          int nRGType = rAIDGroupObj.getPropertyByName("RAIDType").getValue().getAsInt();

          //get capacity
          if( nRGType == 0 )
          {
            // check the capacity for all of the possible raid types
            boolean bSpaceFound = unboundRGHasCapacityForClone(pSubsys.getNaviObject()
                                                              ,rAIDGroupObj
                                                              ,pLunCloneinfo.ulCapacity
                                                              );
            if( bSpaceFound )
            {
              bReturn = true;
            }
          }
          else
          {
          if (_rgHasCapacityForClone(pSubsys.getNaviObject()
                                                 ,rAIDGroupObj
                                                 ,pLunCloneinfo.ulCapacity
                                                 ,nRGType
                                                 ) == true)
          {
              bReturn = true;
          }
          }
        }
    }
    catch (Exception ex)
      {
        _logger.error( "_rgCanSupportCloneEB Ex unable to determine" );
        bReturn = false;
      }  
      return bReturn;  
    }    // _rgCanSupportCloneEB

    /**
     * Multiplies BindUtility's maximum LUN size for the group and RAID type by 2097152 and
     * truncates to long; the LU fits if ulCapacity is at most that. Example: a maximum of 1.5
     * gives 3145728, so an LU of 3145728 fits and one of 3145729 does not. Exceptions give false.
     */
    private static boolean _rgHasCapacityForClone(INaviObject system
                                                         ,INaviObject rAIDGroupObj
                                                         ,long ulCapacity
                                               ,int nRGtype
                                               )
    {
      boolean bReturn = false;
    try
    {
      // the maximum LUN size is converted to blocks before comparing
      final double nGBinBlocks = 2097152.0;
      long maxContigSize = 0;
        maxContigSize = (long) (BindUtility.GetMaxLunSize(system,
            rAIDGroupObj, nRGtype) * nGBinBlocks);

	  if ((ulCapacity <=  maxContigSize))
        {
            bReturn = true;
        }
    }
    catch (Exception ex )
      {
        _logger.error(ex.getMessage());
        bReturn = false;
      }
  
      return bReturn;
    }
    
    // checks whether the RAID type's bit is set in the legal RAID types mask
    private static boolean _rgSupportsRAIDType( int lRAIDType
      ,int iLegalRAIDTypes
      )
    {
      // RAID types 1 to 7 map to bits 0x1 to 0x40 (type n to 1 << (n-1)), and type 11 maps to
      // 0x100; any other type never matches. Example: type 3 with mask 0x0C passes through bit
      // 0x04.
      boolean bResult = false;
      
    switch (lRAIDType)
      {
      case 1:
      if ((iLegalRAIDTypes & 0x1) != 0)
          bResult = true;
      break;

      case 2:
      if ((iLegalRAIDTypes & 0x2) != 0)
          bResult = true;
      break;

      case 3:
      if ((iLegalRAIDTypes & 0x04) != 0)
          bResult = true;
      break;
    
      case 4:
      if ((iLegalRAIDTypes & 0x08) != 0)
          bResult = true;
      break;
        
      case 5:
        if ((iLegalRAIDTypes & 0x10) != 0)
      bResult = true;
      break;
    
      case 6:
      if ((iLegalRAIDTypes & 0x20) != 0)
          bResult = true;
      break;
  
      case 7:
      if ((iLegalRAIDTypes & 0x40) != 0)
          bResult = true;
      break;
  
      case 11:
      if ((iLegalRAIDTypes & 0x100) != 0)
          bResult = true;
      break;
  
      default:
        break;
      }
    
        return bResult;
    }
    
  /**
   * Runs _canCloneLUN with error dialogs on. It returns ENABLE when cloning is possible, DISABLE
   * for a null LUN or a false answer, and HIDE only when the check throws.
   */
  public int TestCreateSecondaryLun(JEV_LU pLUN, JEV_Subsystem[] allSubsys)
    {
      int	uReturn = RETURN_DISABLE;
  
      try
      {
        uReturn = RETURN_DISABLE;
        if (pLUN != null)
        {
          if (
              _canCloneLUN(pLUN, true, allSubsys)
              == true
          )
          {
            uReturn = RETURN_ENABLE;
          }
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        _logger.error(ex.getMessage());

        uReturn = RETURN_HIDE;
      }
  
      return(uReturn);
    }    // public TestCreateSecondaryLun

	/**
	 * Appends exactly two elements: the RAID Groups returned for argument 1, then those for
	 * argument 2, each possibly null. The system's mirror feature of any kind is wrapped as a
	 * JEV_RemoteMirrorFeature, so a system without one throws before anything is appended.
	 */
	public void PopulateAllocateWriteIntentLogDialog(JEV_Subsystem pSubsys, 
    				Vector vElementArray) throws NaviAPIException, Exception {
    		
    	JEV_RAIDGroup[] pHighLowGroup = null;
    	JEV_RAIDGroup[] pMediumGroup = null;

	JNavi_MirrorFeature pFeat = pSubsys.GetAnyRMFeature();
	JEV_RemoteMirrorFeature pEVRMFeat =
	    new JEV_RemoteMirrorFeature(pFeat.getNaviObject());
	
	if (pEVRMFeat != null) {
	    pHighLowGroup =
	      pEVRMFeat.GetPossibleWILRAIDGroups(1L);

	    pMediumGroup = 
	    	pEVRMFeat.GetPossibleWILRAIDGroups(2L);	  
	}      
	vElementArray.ensureCapacity(2);
	vElementArray.addElement(pHighLowGroup);
	vElementArray.addElement(pMediumGroup);

	return;
	}

    
	/* Returns a vector of the primary system's thin pools if both systems support thin LUNs. */
	public Vector<JNaviProvision_ThinPool> GetElligibleTPsForSystem( 
				JEV_Subsystem pPrimeSubsystem
				,JEV_Subsystem pRemoteSubsystem
				,JEV_LU pLUN
			) 
	{
		// The returned Vector is empty when either side lacks thin support, the primary has no
		// thin feature, or it reports no pools. pLUN is not used.
		Vector<JNaviProvision_ThinPool> tempArray = new Vector<JNaviProvision_ThinPool>();
		
		JNavi_MirrorFeature pPrimeRMFeature = pPrimeSubsystem.GetAnyRMFeature();
		JNavi_MirrorFeature pRemoteRMFeature = pRemoteSubsystem.GetAnyRMFeature();

		boolean primeSupportsThin = false;
		boolean remoteSupportsThin = false;
		  
		// From CIMOM 6.30.0, judged by the primary's feature, both sides are taken as thin-capable
		// without asking the remote. Older versions ask each feature's IsThinSupported, and an
		// exception keeps only the flags already set.
		try 
		{
			// CHECK IF thin is supported on the FLARE
		    if( JNfxVersionManager.getInstance()
		    		.IsCimomAtLeastVersion(pPrimeRMFeature.getNaviObject(), "6.30.0") )
		    {   	
		    	primeSupportsThin = remoteSupportsThin = true;
		    }
		    else
		    {		   
		    	primeSupportsThin = pPrimeRMFeature.IsThinSupported();
		    	remoteSupportsThin = pRemoteRMFeature.IsThinSupported();	      
		    }
		}
		catch (Exception e) 
		{	
			_logger.error(e.getMessage());
		}	        

		if (primeSupportsThin && remoteSupportsThin)
		{
			String[] thinPoolsPropsList  = { 
				"niceName"
				, "ThinPoolID"
				, "raidType"
				, "freeCapacity"
				, "consumedCapacity"
				, "totalCapacity"
			};

			JNaviProvision_ThinFeature pPrimeThinFeature = 
			  pPrimeSubsystem.getThinFeature();
			
			if( pPrimeThinFeature != null )
			{
				JNaviProvision_ThinPool[] elligibleTPs = 
				  pPrimeThinFeature.NaviProvision_ThinFeatureHasThinPools(	   thinPoolsPropsList);

				if (elligibleTPs != null)
				{
					for (int i=0; i< elligibleTPs.length; i++)
					{
						tempArray.add(elligibleTPs[i]);
					}
				}
			}
		}
		return tempArray;
	}

	/* Adds to vReturn an array of the RAID Groups on the primary system that can host a clone of the LUN. */
  public boolean GetElligibleRGsForSystem(
       JEV_Subsystem pPrimeSubsys
      ,JEV_Subsystem pRemoteSubsys
      ,JEV_LU pLUN
      ,Vector vReturn
      ) 
  {
    // On success, vReturn gets one appended JEV_RAIDGroup array, possibly empty. On an exception,
    // its first element is set to null, or a null is appended if it was empty, so a caller that
    // passes an empty Vector can always read element 0.
    boolean bRetval = false;
    Vector tempArray = new Vector();
  try
  {
    int i =0;

    JEV_RAIDGroup evRGFeature;

    // RAID Groups come from feature ID 1 of the primary system, as in SystemHasRGForLUNClone, but
    // every fitting group is kept instead of stopping at the first.
    INaviObject subsystem = pPrimeSubsys.GetFeatureByID(1L).getNaviObject();

    INaviObject[] retVals =  CIMAPI.NaviValuesToNaviObjects(
                                    subsystem.associators(
                                    "EV_HasRAIDGroup"
                                    ,"EV_RAIDGroup"
                                    ,
                                    null)
                                   );

    INaviObject currRAID;
    // Clone info is computed once. pRemoteSubsys only affects which bind check _rgCanSupportClone
    // chooses.
    LunCloneInfo lunInfo = GetLUNCloneInfo(pLUN);

    for(i=0; i < retVals.length; i++)
    {
      currRAID = retVals[i];

      if (_rgCanSupportClone
           (pPrimeSubsys
          , currRAID
          , pRemoteSubsys
          , lunInfo
          ))

      {
            evRGFeature = new JEV_RAIDGroup(currRAID);
            tempArray.addElement(evRGFeature);
      }   
    }

    JEV_RAIDGroup[] rAIDGroupSubsystems = new JEV_RAIDGroup[tempArray.size()];

    i =0;
      Iterator iterator = tempArray.iterator();
      while (iterator.hasNext())
      {
      JEV_RAIDGroup rAIDGroup = (JEV_RAIDGroup) iterator.next();
      rAIDGroupSubsystems[i++] = rAIDGroup;
      }
   vReturn.ensureCapacity(1);
   vReturn.addElement(rAIDGroupSubsystems); 
  
  }
  catch (Exception ex )
      {
        _logger.error(ex.getMessage());
        bRetval = false;
        
        if (vReturn.isEmpty())
          vReturn.addElement(null);
        else
          vReturn.setElementAt(null, 0);
      }

    return( bRetval );
  }    // GetElligibleRGsForSystem
  
    /**
     * Searches each member's mirror, looked up through pFeat by MirrorWWN, for strMirrorWWN as
     * either the mirror's source image WWN or one of its secondary image WWNs; false when no
     * member matches. A mirror with no secondary images is skipped even if its source matches. An
     * exception is logged and leaves the result true.
     */
    public boolean _testGroupHasSecondaries(
        JNavi_MirrorGroupMember[] pGroupMemberList
        ,String strMirrorWWN
        ,JNavi_MirrorFeature pFeat
        )
    {
        boolean bReturn = true;
        
    try
    {
      boolean bImageFound = false;
      for( int iMem = 0; !bImageFound && iMem < pGroupMemberList.length; iMem++ )
      {
        JNavi_MirrorSource pMirror = 
          pFeat.GetRemoteMirrorByWWN(pGroupMemberList[iMem].MirrorWWN());
          
          String strMirrorSourceImageWWN = pMirror.SourceImageWWN();
        JNavi_SecondaryMirrorImage[] pImageList = pMirror.Navi_MirrorSourceHasSecondary(null);

        if( pImageList != null && pImageList.length > 0 )
        {
          for(int i = 0; !bImageFound && i < pImageList.length; i++ )
          {
            JNavi_SecondaryMirrorImage pImage = pImageList[i];
            
            if( strMirrorSourceImageWWN.equals(strMirrorWWN)
                || pImage.ImageWWN().equals(strMirrorWWN))
              {
              bImageFound = true;
            }
          }
        }
      }

      if( !bImageFound )
      {
        bReturn = false;	
      }	    	
    }
    catch(Exception ex)
    {
      logException(ex, "_testGroupPromoteHasSecondaries" ,"PeriodicViewutility") ; 
    }

        return( bReturn );
    }    // _testGroupHasSecondaries

  /************************
  *
  * Method: GetAnyRMFeature
  *
  * Inputs: JEV_Subsystem
  *
  * Description: This method get feature object of the subsystem for either Sync,
  *              or Periodic feature.
  *
  * Returns:  JNavi_MirrorFeature   
  *
  **************************/
  public JNavi_MirrorFeature GetAnyRMFeature(JEV_Subsystem pSubsystem)
  {
    // Scans the cached features by class name, preferring Navi_SyncFeature, then
    // EV_RemoteMirrorFeature, then Navi_PMFeature. The loop breaks as soon as a sync feature is
    // seen. Unlike GetRMFeature, this ignores the subclass's mirror kind. Any exception, such as a
    // null feature array, is logged and gives null.
    try
    {
    	INaviObject pSubsyetemObj = pSubsystem.getNaviObject();
    	INaviObject pSyncFeatObj = null, pPeriodicFeatObj = null, pPMFeatObj = null;

    	// get all the features
    	INaviObject[] pFeatures = 
    		_subSystemMgr.getSubsystemFeatures(pSubsyetemObj);

    	for( int i = 0; i < pFeatures.length; i++ )
      {
      	if (pFeatures[i].getInstanceName().getClassName().equals("Navi_SyncFeature"))
	      {
        	pSyncFeatObj = pFeatures[i];
      		break;
      	}
      	else if(pFeatures[i].getInstanceName().getClassName().equals("EV_RemoteMirrorFeature"))
        {
        	pPeriodicFeatObj = pFeatures[i];
         }
        else if (pFeatures[i].getInstanceName().getClassName().equals("Navi_PMFeature"))
        {         	
        	pPMFeatObj = pFeatures[i];
        } 
      } 

		if (pSyncFeatObj != null)
		{
			return (JNavi_SyncFeatureFactory.Create(pSyncFeatObj, null));
		}
		else if( pPeriodicFeatObj != null )
		{
     		return (JNavi_SyncFeatureFactory.Create(pPeriodicFeatObj, null));
       	}
		else if( pPMFeatObj != null )
		{
			return (JNavi_PMFeatureFactory.Create(pPMFeatObj, null));
		}
		return( null );
    }
    catch(Exception ex )
    {
      _logger.error("Unable to get feature object for the subsystem - GetAnyRMFeature");  //$NON-NLS-1$
    }
    return( null );
  }

  /**
   * This function returns set of systems which supports mirror iSCSI features.
   * 
   * @param subsystems
   *            set of subsystems.
   * @return set of mirror iSCSI enabled systems.
   */
  public static JEV_Subsystem[] getIscsiMirrorSubsystems( JEV_Subsystem[] subsystems )
  {

     // A system is kept only when it has SP devices and every SP has at least one port from
     // getHighOrMVIscsiVirtualPortOnSp that has an iSCSI portal; one SP without such a port
     // excludes the system. Systems whose SP devices can't be read are logged and left out. Null
     // or empty input returns null; otherwise the result is an array, possibly empty.
     JEV_Subsystem[] mirrorsystems = null;

    if ( subsystems != null && subsystems.length > 0 )
    {
       List list = new ArrayList();
      for ( JEV_Subsystem subsystem : subsystems )
       {
         JEV_SPDevice[] spDevices = SubsystemInfo.getSpDevices(
               subsystem, null );
         if ( spDevices != null && spDevices.length > 0 )
         {
          boolean result = true;
          for ( int i = 0; i < spDevices.length; i++ )
         {
             List networkVPorts = NetworkVirtualPort
                   .getHighOrMVIscsiVirtualPortOnSp( spDevices[i
                         ] );
             boolean bIsISCSI = false;
             // A null port list leaves bIsISCSI false, so that SP excludes the system.
             if ( networkVPorts != null )
             for ( Iterator iterator = networkVPorts.iterator(); iterator
                   .hasNext(); )
           {
               NetworkVirtualPort networkVirtualPort = (NetworkVirtualPort) iterator
                     .next();
               if ( networkVirtualPort.hasISCSIPortal() )
             {
                 bIsISCSI = true;
                 break;
               }
             }
             if ( !bIsISCSI )
           {
               result = false;
               break;
             }
         }
          if ( result )
         {
           list.add( subsystem );
         }
       }
      else
       {
       _logger.error("SP devices of specified subsystem are inaccessible"+
            "BaseViewUtility.getIscsiMirrorSubsystems");  //$NON-NLS-1$
       }
      }
    mirrorsystems = new JEV_Subsystem[ list.size() ];
     list.toArray(mirrorsystems);
    return mirrorsystems;
    }
  return null;
  }
  
  
  /**
   * This function helps to determine if LUN is being migrated.  
   * 
   * @param pLUN the LUN to be verified.
   * @return true if the lun is being migrated;
   *         false if otherwise.
   */
  private boolean _isLUNMigrating(JEV_LU pLUN) 
  {
    // Reads IsMigrating from the raw object's property first. If that read throws, for instance
    // when the property is absent, it falls back to the wrapper's IsMigrating(). A second failure
    // is logged and treated as not migrating.
    boolean bIsMigrating = false;

    try
    {
      if( pLUN.getNaviObject().getPropertyByName("IsMigrating").getValue().getAsBool() )
      {
        bIsMigrating = true;
      }
    }
    catch(Exception ex1)
    {
      try
      { 
        if(pLUN.IsMigrating())
        {
          bIsMigrating = true;
        }
      }
      catch(Exception ex)
      {
        _logger.error("Exception caught in isLUNMigrating: "); //$NON-NLS-1$
      } 
    }
    
    return(bIsMigrating);
  }  
 
  // checks whether an unbound RAID Group can support a LUN of this size with any of its legal RAID types
  public static boolean unboundRGHasCapacityForClone
    (
     INaviObject system
    ,INaviObject rAIDGroupObj
    ,long ulCapacity
    )
  {
    // Tries the legal RAID types in the order given by retriveLegalRAIDTypesList and stops at the
    // first one that fits. Example: LegalRAIDTypes 0x11 tries 5, then 1. No legal types, or an
    // exception, gives false.
    boolean bReturn = false;
  
    try
    {
      int iLegalRAIDTypes = (rAIDGroupObj.getPropertyByName("LegalRAIDTypes")).getValue().getAsInt();

      List legalRAIDTypes = retriveLegalRAIDTypesList(iLegalRAIDTypes);
      Iterator iterator = legalRAIDTypes.iterator();
      while (iterator.hasNext())
      {
        int rType = ((Integer) iterator.next()).intValue();
        //check available space
        if (_rgHasCapacityForClone(system, rAIDGroupObj, ulCapacity, rType))
        {
            bReturn = true;
          break;
        }
      }
    }
    catch (Exception ex )
    {
      _logger.error("Exception caught in unboundRGHasCapacityForClone: " );
    }

    return bReturn;
  }

  /**
   * Turns the mask into a list in the fixed order 4, 3, 7, 5, 1, 11, from bits 0x8, 0x4, 0x40,
   * 0x10, 0x1 and 0x100. Bits 0x2, 0x20 and 0x80 add nothing, so types 2 and 6 are never returned.
   */
  public static List<Integer> retriveLegalRAIDTypesList(int iLegalRAIDTypes)
  {
    List<Integer> legalRAIDTypes = new ArrayList<Integer>();
 
    if ((iLegalRAIDTypes & 8) != 0)
      legalRAIDTypes.add(new Integer( 4));
    
    if ((iLegalRAIDTypes & 4) != 0)
      legalRAIDTypes.add(new Integer( 3));
  
    if ((iLegalRAIDTypes & 0x40) != 0)
      legalRAIDTypes.add(new Integer( 7));
    
    if ((iLegalRAIDTypes & 0x10) != 0)
      legalRAIDTypes.add(new Integer( 5));
  
    if ((iLegalRAIDTypes & 0x1) != 0) 
      legalRAIDTypes.add(new Integer(1));

    if ((iLegalRAIDTypes & 0x100) != 0)
      legalRAIDTypes.add(new Integer(11));
  
    return legalRAIDTypes;
  }
}
