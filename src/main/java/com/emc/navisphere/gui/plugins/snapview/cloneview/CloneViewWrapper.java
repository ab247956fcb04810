/*
 * Wraps one CIM clone view object and turns its named properties, associations and extrinsic
 * methods into Java calls. Property getters delegate to CloneViewUtility with a fallback value
 * such as 0, -1 or false. Association getters follow a named association to related objects and
 * wrap them as CloneWrapper, CloneFeatureWrapper or LunWrapper. The action methods pack positional
 * Param arrays for executeMethod and return its value unchanged, while observer registration and
 * property refresh pass straight through to the same CIM object; two methods pick a property or
 * parameter type by CIMOM version.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;

public class CloneViewWrapper 
{
  /**
   * Every call in the class goes through this object; nothing in the class replaces it after
   * construction.
   */
  CIMObject _cimObject = null;
  /**
   * Instance constants for the three sync delay types, 0 to 2; AddClone takes the type as a plain
   * int.
   */
  public final int SYNC_DELAY_TYPE_FAST   = 0;
  public final int SYNC_DELAY_TYPE_MEDIUM = 1;
  public final int SYNC_DELAY_TYPE_SLOW   = 2;
  
  private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

  public CloneViewWrapper(CIMObject cimInstance)
  {
    _cimObject = cimInstance;
  }

  /**
   * The cast throws ClassCastException when the object is not a CIMObject.
   */
  public CloneViewWrapper(INaviObject naviObject)
  {
    _cimObject = (CIMObject) naviObject;
  }

  public CIMObject getCIMObject()
  {
    return _cimObject;
  }
  
  public INaviValue registerNetworkObserver(CIMObserverProperty observer)
  {
    return _cimObject.registerNetworkObserver(observer);
  }
  
  public INaviValue deregisterNetworkObserver(CIMObserverProperty observer)
  {
    return _cimObject.deregisterNetworkObserver(observer);
  }

  public INaviInstanceName getInstanceName() {
    return _cimObject.getInstanceName();
  }

  public void refreshProperties(String[] propertyNames)
  {
    _cimObject.refreshProperties(propertyNames);
  }
  
  public String GetCloneViewID()
  {
    return CloneViewUtility.GetProperty(_cimObject, "CloneViewID");
  }

  public String GetCloneViewName()
  {
    return CloneViewUtility.GetProperty(_cimObject, "CloneViewName");
  }

  public String GetCloneViewDescription()
  {
    return CloneViewUtility.GetProperty(_cimObject, "CloneViewDescription");
  }

  public int GetSyncTransTime()
  {
      return CloneViewUtility.GetProperty(_cimObject, "SyncTransTime", 0);
  }

  public boolean UseFastRecovery()
  {
    return CloneViewUtility.GetProperty(_cimObject, "UseFastRecovery", false);
  }
    
  public long GetSourceLUSize()
  {
    // From 6.6.0 on, the size is read as an unsigned value into a long; older CIMOMs give an int
    // that is widened, and both paths fall back to 0.
    if(_versionManager.IsCimomAtLeastVersion(_cimObject, "6.6.0"))
        return CloneViewUtility.GetUIntProperty(_cimObject, "SourceLUSize", 0L);
    else
        return CloneViewUtility.GetProperty(_cimObject, "SourceLUSize", 0);
  }

  public int GetArraySetCount()
  {
    return CloneViewUtility.GetProperty(_cimObject, "ArraySetCount", 0);
  }

  public String[] GetSourceLUs()
  {
    return CloneViewUtility.GetArrayProperty(_cimObject, "SourceLUs");
  }

  /**
   * -1 is the fallback here and in GetMediaFailure, set apart from the 0 fallback of the count
   * getters.
   */
  public int GetSourceState()
  {
    return CloneViewUtility.GetProperty(_cimObject, "SourceState", -1);
  }

  public int GetMediaFailure()
  {
    return CloneViewUtility.GetProperty(_cimObject, "MediaFailure", -1);
  }

  public boolean GetAvailableForIO()
  {
    return CloneViewUtility.GetProperty(_cimObject, "AvailableForIO", false);
  }

  public int GetCloneCount()
  {
    return CloneViewUtility.GetProperty(_cimObject, "CloneCount", 0);
  }

  public String[] GetCloneIDArray()
  {
    return CloneViewUtility.GetArrayProperty(_cimObject, "CloneID");
  }

  public String[] GetCloneLUsArray()
  {
    return CloneViewUtility.GetArrayProperty(_cimObject, "CloneLUs");
  }

  public CloneWrapper [] GetClones()
  {
    // Follows NaviClone_ViewHasClones to NaviClone_Clone instances; a null result makes the method
    // return null rather than an empty array, so callers must check for null.
    INaviObject[] cloneObjects = CIMAPI.NaviValuesToNaviObjects(
        _cimObject.associators("NaviClone_ViewHasClones", "NaviClone_Clone", null));
    CloneWrapper [] clones = null;
    if (cloneObjects != null)
    {
        clones = new CloneWrapper[cloneObjects.length];
        for (int i = 0; i < cloneObjects.length; i++)
        {
          clones[i] = new CloneWrapper(cloneObjects[i]);
        }
    }
    return clones;
  }

  public CloneFeatureWrapper GetCloneFeature()
  {
    INaviObject[] cloneFeatureObjects = CIMAPI.NaviValuesToNaviObjects(
        _cimObject.associators("NaviClone_FeatureHasViews", "NaviClone_CloneFeature", null));
    CloneFeatureWrapper cloneFeature = null;
    if (cloneFeatureObjects != null)
    {
        // Only the first associated object is wrapped; an empty but non-null array throws
        // ArrayIndexOutOfBoundsException here, and the same holds in GetSourceLUN.
        cloneFeature = new CloneFeatureWrapper(cloneFeatureObjects[0]);
    }
    return cloneFeature;
  }

  public LunWrapper GetSourceLUN()
  {
    INaviObject[] lunObjects = CIMAPI.NaviValuesToNaviObjects(
        _cimObject.associators("NaviClone_CloneViewHasSourceLUs", "EV_LU", null));
    LunWrapper lun = null;
    if (lunObjects != null)
    {
        // Only the first LU found through NaviClone_CloneViewHasSourceLUs is returned, even when
        // more than one is associated.
        lun = new LunWrapper(lunObjects[0]);
    }
    return lun;
  }

  /**
   * Makes the same DestroyCloneView call as the method below, with override set to 1 instead of 0.
   */
  public INaviValue ForceDestroyCloneView()
  {
    INaviValue        retValue        = null;

    Param overrideParm = new Param("override", 1);
    INaviActualParameter [] inParams = new INaviActualParameter[1];
    inParams[0] = overrideParm;
    ParamArrayList outParams = new ParamArrayList();

    retValue = _cimObject.executeMethod("DestroyCloneView", inParams, outParams);

    return retValue;
  }

  public INaviValue DestroyCloneView()
  {
    INaviValue        retValue        = null;

    Param overrideParm = new Param("override", 0);
    INaviActualParameter [] inParams = new INaviActualParameter[1];
    inParams[0] = overrideParm;
    ParamArrayList outParams = new ParamArrayList();

    retValue = _cimObject.executeMethod("DestroyCloneView", inParams, outParams);

    return retValue;
  }
    
  /**
   * Sends four inputs in a fixed order (name, description, sync transfer time, fast recovery flag)
   * to SetProperties and returns the result value as given.
   */
  public INaviValue SetProperties(String cloneViewName, String cloneViewDescription, int syncTransTime, boolean useFastRecovery)
  {
    INaviValue        retValue        = null;

	Param cloneNameParm = new Param("cloneViewName", cloneViewName);
	Param cloneDescriptionParm = new Param("cloneViewDescription", cloneViewDescription);
	Param syncTransTimeParm = new Param("syncTransTime", syncTransTime);
	Param useFastRecoveryParm = new Param("useFastRecovery", useFastRecovery);
	INaviActualParameter [] inParams = new INaviActualParameter[4];
	inParams[0] = cloneNameParm;
	inParams[1] = cloneDescriptionParm;
	inParams[2] = syncTransTimeParm;
	inParams[3] = useFastRecoveryParm;
    ParamArrayList outParams = new ParamArrayList();

    retValue = _cimObject.executeMethod("SetProperties", inParams, outParams);

    return retValue;
  }

    public INaviValue AddClone(int arraySetCount, String[] cloneLUs, int recoveryPolicy, int initialState, int syncDelayType, long syncDelay, int frozen, int override)
  {
    INaviValue        retValue        = null;

    Param syncDelayParm;
    // Before 6.8.0, syncDelay is sent as an int, so the long is narrowed: for example, 4294967301
    // (2^32 + 5) becomes 5.
    if(!_versionManager.IsCimomAtLeastVersion(_cimObject, "6.8.0") )
        syncDelayParm = new Param("syncDelay", (int)syncDelay);
    else
        syncDelayParm = new Param("syncDelay", syncDelay);

    Param arraySetCountParm = new Param("arraySetCount", arraySetCount);
    // Each clone LU identifier becomes one Value in an "array" parameter; a null cloneLUs throws
    // NullPointerException at this length read.
    Value[] values = new Value[cloneLUs.length];
    for(int i = 0; i < cloneLUs.length; i++)
    {
          values[i] = new Value(cloneLUs[i]);
    }
    Param cloneLUParm = new Param("cloneLU", values, "array");
    Param recoveryPolicyParm = new Param("recoveryPolicy", recoveryPolicy);
    Param initialStateParm = new Param("initialState", initialState);
    Param syncDelayTypeParm = new Param("syncDelayType", syncDelayType);
    Param frozenParm = new Param("frozen", frozen);
	Param overrideParm = new Param("override", override);
    // The eight inputs are positional, and this order is the one sent to AddClone.
    INaviActualParameter [] inParams = new INaviActualParameter[8];
    inParams[0] = arraySetCountParm;
    inParams[1] = cloneLUParm;
    inParams[2] = recoveryPolicyParm;
    inParams[3] = initialStateParm;
    inParams[4] = syncDelayTypeParm;
    inParams[5] = syncDelayParm;
    inParams[6] = frozenParm;
    inParams[7] = overrideParm;
    ParamArrayList outParams = new ParamArrayList();

    retValue = _cimObject.executeMethod("AddClone", inParams, outParams);

    return retValue;
  }
};
