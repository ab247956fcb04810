package com.emc.navisphere.gui.plugins.manager.accesslogix;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.manager.lun.LunActionsHelper;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class StorageGroupUtility {

  /**
   * Assigned when the class is initialised, and each new instance reassigns it; the static methods
   * log through it in their catch blocks.
   */
  private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(StorageGroupUtility.class.getName());
  private static final int NUM_MAX_NAME_LENGTH_BYTES          = 64;
  public  static final int ERR_NO_ERROR                       = 0;
  public  static final int ERR_INVALID_ALL_WHITESPACE         = 1;
  public  static final int ERR_INVALID_NUM_BYTES              = 2;
  public  static final int ERR_INVALID_CHARACTER              = 3;
  private static Float    LUN_BYTES_PER_BLOCK                 = new Float(512);
  private static Float    LUN_KILOBYTE                        = new Float(1024);
  
  /**
   * Constructor, get a logger for this class.
   */
  public StorageGroupUtility()
  {
    // Touches the log manager before asking it for the class logger.
    FxCoreLogManager.getInstance();
    _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
  }

  /**
   * IsStoragePoolNameValid, check if name is valid
   * @return int - error code
   */
  public static int IsStoragePoolNameValid(String name)
  {
      // Check name to validate Storage Group Name
      if(name.length() > NUM_MAX_NAME_LENGTH_BYTES || name.length() <= 0) {
        // An empty name is reported as all whitespace, not as a length error. Null input throws
        // from length().
        if(name.length() == 0)
          return ERR_INVALID_ALL_WHITESPACE;
        else
          return ERR_INVALID_NUM_BYTES;
      }

      char [] c = name.toCharArray();

      for( int nIndex = 0; nIndex < c.length; ++nIndex ) {
        // Only printable ASCII (32 to 126) is allowed, so each char is one byte and the 64 char
        // limit is a 64 byte limit. For example, 65 chars gives ERR_INVALID_NUM_BYTES.
        if (c[nIndex] < 32 || c[nIndex] > 126)
            return ERR_INVALID_CHARACTER;
      }

      // Runs after the character check, so a name of tabs gives ERR_INVALID_CHARACTER and only an
      // all-space name gives this code.
      if (name.trim().length() == 0)
        return ERR_INVALID_ALL_WHITESPACE;

      return ERR_NO_ERROR;
  }

  public static class ACCESS_LOGIX_STATE {
    public static final int VIRTUAL_ARRAY_STATE_SUPPORTED               =   0x01;
    public static final int VIRTUAL_ARRAY_STATE_ENABLED                 =   0x02;
    public static final int VIRTUAL_ARRAY_STATE_ACCESS_CONTROL_ENABLED  =   0x04;
  }

  /**
   * Checks whether both the virtual array and its access control are enabled.
   * @param object the virtual array feature
   * @return boolean
   */
  public static boolean IsAccessLogixEnabled(INaviObject object)
  {
      boolean iRetVal = false;
      // Throws ClassCastException if the object is not a CIMObject.
      CIMObject obj   = (CIMObject)object;
      int state       = 0;
      if( obj != null ) {
        state = GetVirtualArrayState(obj);
        // Needs both ENABLED and ACCESS_CONTROL_ENABLED; SUPPORTED is not checked. A null object
        // gives false.
        if ( ((state & ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_ENABLED) > 0 )
              && ((state & ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_ACCESS_CONTROL_ENABLED) > 0) )
          iRetVal = true;
      }
      return iRetVal;
  }

  /**
   * Returns the "NumberOfVirtualArrays" property, or 0 if it can't be read.
   * @param object the virtual array feature
   * @return int
   */
  public static int GetNumberOfVirtualArrays(INaviObject object)
  {
      int iRetVal     = 0;
      CIMObject obj   = (CIMObject)object;
      if( obj != null ) {
        try {
            // Returns 0 on a null object or a failed read, the same as a real count of 0.
            iRetVal = obj.getIntProperty("NumberOfVirtualArrays");
        } catch (NaviAPIException e) {
            _logger.exception(e);
        } catch (Exception ex) {
          _logger.exception(ex);
        }
      }
      return iRetVal;
  }

  /**
   * returns the number of user defined storage groups from
   * the virtual array feature
   * @param object  The virtual array feature
   * @return the number of user defined storage groups.
   */
  public static int GetNumberOfUserVirtualArrays(INaviObject object) {
      INaviObject[] obj = getUserDefinedSGsFromVAFeature(object);
      // A null result from the helper (no feature, no matching groups or a failure) counts as 0.
      int iRetVal = (obj != null ? obj.length : 0);
      return iRetVal;
  }

  /**
   * Returns the virtual array state as a combination of the ACCESS_LOGIX_STATE flags.
   * @param object the virtual array feature
   * @return int
   */
  public static int GetVirtualArrayState(INaviObject object)
  {
      CIMObject obj   = (CIMObject)object;
      int state       = 0;
      if( obj != null ) {
        // Each flag is read in its own try so one failed read clears only its own bit. For
        // example, IsSupported true, IsEnabled throwing and IsAccessControlEnabled true gives 0x01
        // | 0x04 = 5.
        try {
            if( obj.getBooleanProperty("IsSupported")) {
                state|=ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_SUPPORTED;
            }
        } catch( NaviAPIException e) {
            _logger.exception(e);
        } catch( Exception ex ) {
            _logger.exception(ex);
        }
        try {
            if( obj.getBooleanProperty("IsEnabled"))
                state|=ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_ENABLED;
        }
        catch( NaviAPIException e) {
            _logger.exception(e);
        } catch (Exception ex) {
            _logger.exception(ex);
        }
        try {
            if( obj.getBooleanProperty("IsAccessControlEnabled"))
                state|=ACCESS_LOGIX_STATE.VIRTUAL_ARRAY_STATE_ACCESS_CONTROL_ENABLED;
        } catch( NaviAPIException e) {
            _logger.exception(e);
        } catch (Exception ex) {
            _logger.exception(ex);
        }
      }
      return state;
  }

  /**
   * Converts a capacity given in blocks to a formatted GB value.
   * @param capacity number of blocks
   * @return String
   */
  public static String GetCapacityConvertedToGB(String capacity) {
      JNfxResourceManager jnrm = new JNfxResourceManager("DataMover");
      // Throws NumberFormatException if capacity is null or not a whole number.
      Long numBlocks = Long.valueOf(capacity);
      // 512 / 1024^3 = 1/2097152 GB per block, so 2097152 blocks format as 1 GB. The pattern comes
      // from the DataMover resources.
      double granularCapacity = LUN_BYTES_PER_BLOCK/(LUN_KILOBYTE*LUN_KILOBYTE*LUN_KILOBYTE);
      double toGBcapacity = (double)numBlocks*granularCapacity;
      DecimalFormat formatter = new DecimalFormat(jnrm.getString("DM_CPACITY_FORMAT"));
      return formatter.format(toGBcapacity);
  }

  /**
   * Combines the virtual array states of all subsystems connected to the host.
   * @param hostObject
   * @return int
   */
  public static int GetVirtualArrayStateForHost(INaviObject hostObject) {
    // Stays 0 when the host is null, GetEVHost returns nothing or no top level object is found.
    int iRetVal          = 0;
    String actualName    = null;
    String connectedDevice = null;
    try {
       if( hostObject != null ) {
          // Properties are refreshed before the method call.
          hostObject.refreshProperties(null);
          INaviValue val1  = hostObject.executeMethod("GetEVHost", new INaviActualParameter[0], null);
          if (val1 == null) {
            return iRetVal; 
          }
          INaviObject host = val1.getAsObject();             
          INaviObject topObj = TopLevelObjectManager.getMultiHostRAIDXXWire(hostObject.getInstanceName().getCimomCluster(), new String[0]);
          if (topObj != null) {
            actualName = host.getPropertyByName("HostName").getValue().getAsString();
            int numDevices = host.getPropertyByName("NumberOfDevices").getValue().getAsInt();
            // Devices are fetched by index from 0 to NumberOfDevices - 1.
            for (int i = 0; i < numDevices; i++) {
              Param arg = new Param("index", i);
              INaviActualParameter[] params = new INaviActualParameter[]{arg};
              ParamArrayList valList = null;
              INaviValue val5 = host.executeMethod("GetDeviceName", params, valList);
              // Non-atomic or null results are skipped, not used as device names.
              if (val5 != null && val5.getType().isAtomic()) {
                connectedDevice = val5.getAsString();
                arg = new Param("hostName", actualName);
                Param arg2 = new Param("deviceName", connectedDevice);
                params = new INaviActualParameter[]{arg, arg2};
  
                INaviValue value = topObj.executeMethod("GetSubsystemByName", params, valList);
                if(value != null) {
                  INaviObject naviobj = value.getAsObject();
                  // feature id 2 is the virtual array feature
                  INaviObject temp = FeatureUtility.getFeatureByID(naviobj, 2);
                  
                  // Flags are ORed over all devices, so a bit is set if any connected subsystem
                  // has it. A missing feature adds 0.
                  iRetVal|=GetVirtualArrayState(temp);  
                }
              }
            }
          }
       }
    } catch( NaviAPIException ex) {
        // Only NaviAPIException is caught here; other exceptions reach the caller.
        _logger.error("Exception occurred while getting virtual array state for Host : " + ex.getMessage(), "StorageGroupUtility", "GetVirtualArrayStateForHost()");
    }
    return iRetVal;
  }

  /**
   * Returns the NaviObject representing the current subsystem for input NaviObject.
   * @param obj the object for which the subsystem is required
   * @return Subsystem NaviObject
   */
  public static INaviObject getSubsystem(final INaviObject obj) {
      return TopLevelObjectManager.getSubsystem(obj.getInstanceName());
  }

  /**
   * Returns the NaviObject representing the Virtual Array Feature for input NaviObject.
   * @param subsys the object for which the feature is required
   * @return VA NaviObject
   */
  public static INaviObject getVAFeature(INaviObject subsys) {
    INaviObject iRetVal = null;
    INaviObject obj= SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsys, "EV_VirtualArrayFeature");
    return obj;
  }

  /**
   * returns the user defined storage groups  associated with the system
   * @param obj The subsystem
   * @return array of {@link INaviObject} representing the user defined storage groups.
   */
  public static INaviObject[] getUserDefinedStorageGroups(INaviObject obj)    {
      return getUserDefinedSGsFromVAFeature(getVAFeature(obj));
  }


 /**
   * Returns a list of user defined storage group instances
   * @param vaFeature Virtual Array feature instance
   * @return array of {@link INaviObject} instances
   */
  private static INaviObject[] getUserDefinedSGsFromVAFeature(INaviObject vaFeature) {
    INaviObject iRetVal[] = null;
    if (vaFeature != null) {
      try {
        INaviObject[] navObj = CIMAPI.NaviValuesToNaviObjects(vaFeature.associators("EV_HasVirtualArray", "", null));
        if (navObj != null && navObj.length > 0) {
          boolean blockOnly = false;          
          // A scope that is not an IMergedScope counts as not block-only.
          IFxScopeService sr = (IFxScopeService)FxServiceFactory.getService("ScopeService");
          IFxScope sc = sr.getCurrentScope();
          if(sc instanceof IMergedScope){
            MergedScope mergedScope = (MergedScope)sc;
            blockOnly = mergedScope.getSystemType() == IMergedScopeSystemConnection.SystemType.BLOCKONLY;
          }          
          ArrayList saUserDefValueList = new ArrayList();          
          for (int iix = 0; iix < navObj.length; iix++) {
            int vaType = navObj[iix].getPropertyByName("VAType").getValue().getAsInt();
            // contains() uses equals(), so duplicate associations are added once.
            if(!saUserDefValueList.contains(navObj[iix])){              
              // block-only systems accept VAType 3 only, others accept 3 and 5
              if(!blockOnly && ( vaType == 3 || vaType == 5 )){
                saUserDefValueList.add(navObj[iix]);
              }else if(blockOnly && vaType == 3 ){
                saUserDefValueList.add(navObj[iix]);
              }                                            
            }
          }
          // An empty result gives null, not an empty array, as does any exception below. Callers
          // must handle null.
          if ( saUserDefValueList != null && saUserDefValueList.size() > 0){
            iRetVal = new INaviObject[saUserDefValueList.size()];
            saUserDefValueList.toArray(iRetVal);
          }
        }
      } catch(Exception ex) {
        FxCoreLogManager.getCoreLogger("StorageGroupUtility").log(
              FxCoreLevel.ERROR,"StorageGroupUtility class - getUserDefinedStorageGroups: ", ex);
      }
    }
    return iRetVal;
  }
  /**
   * Returns a value that indicates whether the LUN is in a storage group
   * or not
   * @param vaObj Storage Group instance
   * @param lunObj LUN instance
   * @return 1 if it is, 0 if it isn't, -1 if it can't be determined
   */
  public static int isLUNinVAWire(INaviObject vaObj, INaviObject lunObj) {
    // Stays -1 when vaObj is null, the LUN has no WWN or any step throws.
    int imIsInSg = -1;

    if (vaObj != null) {
      try {
        JEV_VirtualArray jEV_VirtualArray = JEV_VirtualArrayFactory.Create(vaObj);
        // Get LU WWN for the specified lun object
        String luwwn = LunActionsHelper.getLUWWN(lunObj);
        if (luwwn == null)
          return imIsInSg;

        if (!jEV_VirtualArray.IsLUInVA(luwwn))
          imIsInSg = 0;
        else
          imIsInSg = 1;
      } catch (Exception ex) {
        FxCoreLogManager.getCoreLogger("StorageGroupUtility")
            .log(FxCoreLevel.ERROR,
                 "StorageGroupUtility class - isLUNinVAWire: ", ex);
      }
    }

    return imIsInSg;
  }

  /**
   * Returns the names to display
   * @param uidCMs - List of objects whose names have to be displayed
   * @return StringBuffer
   */
  public static StringBuffer getNamesToDisplay(List<String> uidCMs) {
    StringBuffer stringBuffer = new StringBuffer();
    // A null or empty list gives an empty buffer with no leading spaces.
    if (uidCMs != null && uidCMs.size() > 0)
    {
      // Two leading spaces, then names joined by ", ". For example, ["a", "b"] gives "  a, b".
      stringBuffer.append("  ");
      for (int i = 0; i < uidCMs.size(); i++) {
        stringBuffer.append(uidCMs.get(i));
        if (i < uidCMs.size() - 1)
          stringBuffer.append(", ");
      }
    }
    return stringBuffer;
  }

  /**
   * Constructs the host disconnect message
   * @param doc - Document object
   * @param uidLUNs - List of LUNs
   * @param uidCMs - List of hosts
   * @param tmpStoreCurrentHostName - Current host name
   */
  public static void constructHostDisconnectFromLUNsMessage(DefaultStyledDocument doc,
      List<String> uidLUNs, List<String> uidCMs, String tmpStoreCurrentHostName) {
    FxResourceBundle bundle = FxResourceBundle.getBundle("StorageGroup");
    StringBuffer luns = getNamesToDisplay(uidLUNs);
    StringBuffer cms = getNamesToDisplay(uidCMs);
    MessageFormat messageFormat =
      new MessageFormat(bundle.getString("STORAGEGROUPPROP_STR_REMOVE_LUNS_HOSTS_DISCONNECTED_1"));
    // The first message takes the host list as {0} and is inserted in bold.
    String msg = messageFormat.format(new Object[] { cms.toString() });
    SimpleAttributeSet boldSet = new SimpleAttributeSet();
    boldSet.addAttribute(StyleConstants.CharacterConstants.Bold, Boolean.TRUE);
    try {
      // Each insert goes at the current end of the document, so the text keeps this order: bold
      // host line, blank line, then the host and LUN line.
      doc.insertString(doc.getLength(), msg, boldSet);
      doc.insertString(doc.getLength(), "\n\n", null);
      messageFormat =
        new MessageFormat(bundle.getString("STORAGEGROUPPROP_STR_REMOVE_LUNS_HOSTS_DISCONNECTED_2"));
      // The second message takes the current host as {0} and the LUN list as {1}, in plain style.
      msg = messageFormat.format(new Object[] { tmpStoreCurrentHostName, luns.toString() });
      doc.insertString(doc.getLength(), msg, null);
    }
    catch (BadLocationException badLocationException) {
      // Text inserted before the failure stays in the document.
      LoggerFactory.getCoreLogger(StorageGroupUtility.class.getName())
          .log(FxCoreLevel.ERROR, "Error in constructHostDisconnectFromLUNsMessage",
                 badLocationException);
    }
  }
}
