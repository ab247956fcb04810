package com.emc.navisphere.gui.plugins.manager.replication;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Cache;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Static helpers work on any object given to them; the instance methods also use the version
 * manager to gate calls by CIMOM version.
 */
public class ReplicationUtilities {

  private boolean _phase = false;
  
  /**
   * One shared version manager, fetched once per utilities object.
   */
  private JNfxVersionManager _versionManager =     JNfxVersionManager
  .getInstance();

  /**
   * Returns the parent subsystem of the given feature. The subsystems that
   * have the feature are queried first; if none is returned, the result of
   * feature.GetParentSubsystem() is used. Returns null if the feature is null.
   */
  public JEV_Subsystem getFeatureParentSubsystem (
      JNaviSnap_SnapViewFeature feature) throws NaviAPIException, Exception {
    
    final String METHOD_NAME = "getFeatureParentSubsystem()";
    
    JEV_Subsystem subsystem = null;
    
    JEV_Subsystem[] ss = null;

    try {
      if (feature != null) {
      
        if (_versionManager
            .IsCimomAtLeastVersion(feature.getNaviObject(), 
                "6.24.0")) // 6.24
          ss = feature.EV_HasFeature ((new String[] {"name", 
              "IsNonHA"})); 
        else
          ss = feature.EV_HasFeature ((new String[] {"name", "IsNonHA"})); 
        
        // use the first subsystem that has the feature, otherwise fall back
        // to the feature's parent subsystem
        if (ss != null && ss.length > 0)
          subsystem = ss[0];
        
        else {
          // Used only when no subsystem reports having the feature; the result stays null if the
          // parent is also null.
          JEV_Subsystem subsystemFirst = feature.GetParentSubsystem();
          if (subsystemFirst != null)
            subsystem = subsystemFirst;
        }
      }
    } 
    catch (NaviAPIException naviAPIException) {
      // rethrow naviAPIException so the error can be handled
      JNfxLog.ERROR("Caught exception in " + METHOD_NAME +" " +
          naviAPIException.getMessage(), "ReplicationUtilities");
      feature = null;
      // Logged here, then rethrown unchanged so the caller sees the original NaviAPIException.
      throw naviAPIException;
    }
    catch (Exception exception) {
      // rethrow exception so the caller can handle it
      JNfxLog.ERROR("Caught exception in " + METHOD_NAME +" " +
          exception.getMessage(), "ReplicationUtilities");
      feature = null;
      throw exception;
    }
    
    return subsystem;
  }
  
  /**
   *  This method returns true if the input object has 
   *  the specified input feature id 
   *  in the SupportedFeatures attribute.
   */
  public static boolean hasFeature(INaviObject obj, int featureId) {
    // Declare & Init Variable(s)
    boolean bFound = false;
    INaviValue[] arrFeatures = null;
    // The cast is outside the try, so a non-CIMObject input throws ClassCastException to the
    // caller. A null input passes the cast, fails inside the try and gives false.
    CIMObject cimObj = (CIMObject)obj;
    try {
      arrFeatures = cimObj.getArrayProperty("SupportedFeatures");
      // Scans every entry without stopping at the first match, so duplicate ids still give true. A
      // missing attribute (null array) throws inside the try and yields false.
      for (int i = 0; i < arrFeatures.length; i++) {
        if (arrFeatures[i].getAsInt() ==  featureId) {
          bFound = true;
        }
      }
    } catch (NaviAPIException nexp) {
      JNfxLog.ERROR("Exception caught in hasFeature() " + nexp.getMessage(), "ReplicationUtilities");
    } catch (Exception exp) {
      JNfxLog.ERROR("Exception caught in hasFeature() " + exp.getMessage(), "ReplicationUtilities");
    }
    // False means either the id is not listed or the lookup failed; only the log tells the two
    // apart.
    return bFound;
  }

  /**
   *  This method returns the feature Object for the input feature id. 
   * this is using a CIM Method! The method is GetFeatureByID. Make sure you are setting the flags
   * properly when you call RefreshNaviObject on the feature. This isn't like hasFeature() which can
   * be easily pulled out of the client side. Keep that in mind.
   * @param obj Object to execute the CIM Method on 
   * @param featureId Feature Id to find on the object
   */
  public static INaviObject getFeature(INaviObject obj, int featureId) {
    // Declare & Init Variable(s)
    INaviObject featureObj = null;

    // Unlike hasFeature, this calls a method on the server. Returns null when no value comes back,
    // when obj is null, or on any error.
    try {
      // spoon feed the method to get the feature
      Param featureIdParam = new Param("featureID", featureId);
      
      // call the method
      INaviValue featureIdValue = obj.executeMethod("GetFeatureByID",
          new INaviActualParameter[]{featureIdParam}, new ParamArrayList());

      // Check if a featureId is found
      if (featureIdValue != null)
        featureObj = featureIdValue.getAsObject();
    
    } catch (NaviAPIException nexp) {
      JNfxLog.ERROR("Exception caught in getFeature () " + nexp.getMessage(), "ReplicationUtilities");
      featureObj = null;
    } catch (Exception exp) {
      JNfxLog.ERROR("Exception caught in getFeature () " + exp.getMessage(), "ReplicationUtilities");
      featureObj = null;
    }

    return featureObj;
  }

  public static boolean isLUNValid(JEV_LU source) {
    return isLUNValid (source, true);
  }
  
  public static boolean isLUNValid(JEV_LU source, boolean bRefresh) {
    // Check if LUN is valid
    return _isLUNValid(source, bRefresh);
  }

  /**
   * Returns false for a null LUN, for object type 193 whatever its state, and on any exception,
   * including a failed cast to JEV_LUN for type 32. With bRefresh false, the properties read here
   * must already be loaded on source.
   */
  private static boolean _isLUNValid(JEV_LU source, boolean bRefresh) {
  
    // Declare & Init Boolean to return
    boolean bValid = false;
  
    try {
      // jumpout if source is null
      if (source == null)
        return bValid;

      // populate necessary properties to determine if the lun is valid
      if (bRefresh) {
        source.refreshProperties(new String[] { 
            "ObjectType",
            "IsTransitioning",
            "IsPublic",
            "LUType",
            "ElementSize" });
      
      }
      
      // check if the lun is a base virtual disk and is thin object, these
      // are invalid from all menu items.
      if (source.ObjectType() == 32 && ((JEV_LUN)source).ElementSize() != 128)
        return bValid;
      
      // check if there are no user lun modifications going on
      else if (source.ObjectType() != 193) { // exclude source luns with snap
                                       // features (NPT)
        // check if not transitioning and public
        if (!source.IsTransitioning() && source.IsPublic())
          bValid = true;
      
        // MLUs that have snapshots or snap LUNs are not valid
        if (source instanceof JEV_MLU) { 
      
          // Overrides the transitioning/public result: an MLU with any snapshot or snap LUN is
          // invalid even when it is public and idle.
          if (((JEV_MLU) source).SnapCount() > 0 || 
              ((JEV_MLU) source).SnapLunCount() > 0)
            return false;
        }  
      }
    } catch (Exception e)  {
      JNfxLog.ERROR("Exception caught in _isLUNValid() " + e.getMessage(), "ReplicationUtilities");
    }
    return bValid;
  }

  /**
   * A null source or a failed property read is logged and reported as not migrating.
   */
  public boolean isLUNMigrating(JEV_LU source) {
    boolean bMigrating = false; 
    try  {
      if (source.IsMigrating()) 
        bMigrating = true;
    } catch (Exception e) {
      JNfxLog.ERROR("Exception caught in isLUNMigratingGrowing: " + e.getMessage(), "ReplicationUtilities");
    } 
    return bMigrating;
  } // isLUNMigrating()


  public boolean isEnablingDedup(JEV_LU source) {
    
    try {
      // The version check runs first, so older CIMOMs give false without reading dedup state. A
      // null source fails here and is caught.
      if (!_versionManager.IsCimomAtLeastRockiesVersion(source
          .getNaviObject()))
        return false; // not supported
      
      if (!(source instanceof JEV_MLU))
        return false;
      
      // Only state 1 counts; any other state, or a non-MLU, gives false.
      return ((JEV_MLU)source).CurrentDedupState() ==
        1; // currently being set
    
    } catch (Exception e) {
      JNfxLog.ERROR("Exception caught in isEnablingDedup: " + e.getMessage(), "ReplicationUtilities");
      return false;
    }
  }

  /**
   * Same failure rule as isLUNMigrating: a null source or any error gives false.
   */
  public boolean isLUNExpanding(JEV_LU source) {
    boolean bExpanding = false; 
    try {
      if (source.IsExpanding())  
        bExpanding = true;    
    } catch (Exception e)  {
      JNfxLog.ERROR("Exception caught in isLUNExpanding: " + e.getMessage(), "ReplicationUtilities");
    }
    return bExpanding;
  } // isLUNExpanding()


  /**
   * Short-circuits, so IsExpanding is not queried when the LUN is already migrating.
   */
  public boolean isLUNMigratingOrExpanding(JEV_LU source)  {
    return isLUNMigrating(source) || isLUNExpanding(source);
  } // isLUNMigratingOrExpanding()


  /**
   * Checks if the value is an error and if it is handles it by printing it
   * in the logs
   * @param value the INaviValue to check
   * @param errorMsg the error message to print if the value 
   * contains an error
   * @param catagory the catagory in the log file under which to include 
   * the error message
   * @return if the value contained an error or not
   */
  public static boolean handleObserverError (INaviValue value, 
      String errorMsg, 
      String catagory) throws NaviAPIException {
    
    boolean isError = false;
 
    boolean isSuccess = false;
    
    // A null value is logged and reported as an error.
    if (value == null) {
      // It shouldn't be null - the Result of the method
      // was not returned.  This is an MO error.
      JNfxLog.ERROR(errorMsg, catagory);    
      isError = true;
    }
    
    else {
    
      // A non-atomic value is never read, so it stays unsuccessful and is reported as an error.
      // Exceptions from getType or getAsBool propagate to the caller.
      if (value.getType().isAtomic())
        isSuccess = value.getAsBool();
    
      if (!isSuccess) {
        JNfxLog.ERROR(errorMsg, catagory);
        isError = true;
      }
    }
    
    return isError;
  }
  

  /**
   * Returns 0 for a null cache or any failure, the same value as an empty cache.
   */
  public static double getSnapCacheCapacityInGB(JNaviSnap_Cache snapCache) {
    
    double cacheCapacityInGB = 0;
    
    try {
      
      if (snapCache == null)
        return cacheCapacityInGB;
      
      // get the desired properties
      snapCache.refreshProperties (new String[] {"DoubleSizeInGB", "SizeInGB"});
      
      cacheCapacityInGB = snapCache.SizeInGB();
      
    } catch (Exception e) {
      JNfxLog.ERROR("Exception caught in getSnapCacheCapacityInGB() " +
          e.getMessage(), "ReplicationUtilities");
    }
    
    return cacheCapacityInGB;
    
  }
  
  
  /**
   * Returns 0 for a null cache or any failure, the same value as an empty cache.
   */
  public static long getSnapCacheCapacityInBlocks(JNaviSnap_Cache snapCache) {
    
    long cacheCapacityInBlocks = 0;
    
    try {
      
      if (snapCache == null)
        return cacheCapacityInBlocks;
      
      // get the desired properties
      snapCache.refreshProperties (new String[] {"SizeInBlocks"});
      
      cacheCapacityInBlocks = (long) snapCache.SizeInBlocks();
      
    } catch (Exception e) {
      JNfxLog.ERROR("Exception caught in getSnapCacheCapacityInBlocks() " +
          e.getMessage(), "ReplicationUtilities");
    }
    
    return cacheCapacityInBlocks;
    
  }
  
  /**
   * determines if the current CPS is single sp mode (called non-HA at the GUI). 
   */
  public boolean isSingleSP (JEV_Subsystem cps) {
    
    // A null subsystem, or one below CIMOM 6.8.0, is reported as HA (false) without querying
    // IsNonHA; errors also give false.
    boolean isNonHA = false; 
    
    try {
      
      // check for a subsystem and at least cimom 6.8 
      if (cps != null && 
          _versionManager.IsCimomAtLeastVersion(cps.getNaviObject(),
          "6.8.0")) 
        
        isNonHA = cps.IsNonHA();
    }
    catch (Exception e) {
      JNfxLog.ERROR("Exception caught in isSingleSP() " + e.getMessage(), 
          "ReplicationUtilities");
    }
        
    return isNonHA; 
  }
    
} // Class ReplicationUtilities
