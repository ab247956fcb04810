package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * <b>Wrapper Class for EV_AlertInfo</b>
 * <p>
 * A generic Alert Object that contains Alert Information
 * (i.e. AlertCode, AdminErrorCode, CreationTime, and a
 * Dynamic Data String Array).
 */
public class JEV_AlertInfoAuto extends JEV_Object
{

  /** Constructor for JEV_AlertInfo
   * @param obj  INaviObject which is a valid EV_AlertInfo
   */
  public JEV_AlertInfoAuto( INaviObject obj )
  {
    super(obj);
  }

  /** Constructor for JEV_AlertInfo
   * @param obj  INaviObject which is a valid EV_AlertInfo
   * @param full Indicates whether the instance should or should 
   * not be fully populated.
   */
  public JEV_AlertInfoAuto( INaviObject obj, boolean full )
  {
    super(obj, full);
  }

  /** Constructor for JEV_AlertInfo
   * @param obj INaviObject which is a valid EV_AlertInfo
   * @param keys String array containing key values
   */
  public JEV_AlertInfoAuto( INaviObject obj, String[] keys )
  {
    super( obj, keys );
  }

  /** Constructor for JEV_AlertInfo
   * @param obj INaviObject which is a valid EV_AlertInfo
   * @param full Indicates whether the instance should or should 
   * not be fully populated.
   * @param keys String array containing key values
   */
  public JEV_AlertInfoAuto(  INaviObject obj, boolean full, String[] keys )
  {
     super( obj, full, keys );
  }




  /** 
   * <b>CIM Property:</b> Defines the code <i>(for example the actual fault code)</i> for this alert event.
   *
   * @return long
   */
  public long             AlertCode()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("AlertCode");
    try {
      result = _naviObject.getPropertyByName("AlertCode").getValue().getAsUInt();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property AlertCode in class EV_AlertInfo",
                     "EV_AlertInfo");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Defines the admin error code field for this fault.
   *
   * @return long
   */
  public long             AdminErrorCode()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("AdminErrorCode");
    try {
      result = _naviObject.getPropertyByName("AdminErrorCode").getValue().getAsUInt();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property AdminErrorCode in class EV_AlertInfo",
                     "EV_AlertInfo");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Defines whether this alert is using AdminErrorCodes.
   *
   * @return boolean
   */
  public boolean          IsAdminErrorCodeUsed()
                          throws Exception
  {
    boolean result = false; /* default */
    testProperty("IsAdminErrorCodeUsed");
    try {
      result = _naviObject.getPropertyByName("IsAdminErrorCodeUsed").getValue().getAsBool();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property IsAdminErrorCodeUsed in class EV_AlertInfo",
                     "EV_AlertInfo");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Defines the key string of the object that this
   * alert information is related to (i.e. the alertable object).
   *
   * @return java.lang.String
   */
  public String           AlertableObjKey()
                          throws Exception
  {
    // "unavailable" is never returned on failure, since any read error is logged and rethrown.
    String result = "unavailable"; /* default */
    // Outside the try, so a failure here bypasses the error log.
    testProperty("AlertableObjKey");
    try {
      // Together with AlertableObjClassName, this key identifies the object the alert relates to.
      result = _naviObject.getPropertyByName("AlertableObjKey").getValue().getAsString();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property AlertableObjKey in class EV_AlertInfo",
                     "EV_AlertInfo");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Defines the class name for the AlertableObj this
   * Alert Object is related to.
   *
   * @return java.lang.String
   */
  public String           AlertableObjClassName()
                          throws Exception
  {
    String result = "unavailable"; /* default */
    testProperty("AlertableObjClassName");
    try {
      result = _naviObject.getPropertyByName("AlertableObjClassName").getValue().getAsString();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property AlertableObjClassName in class EV_AlertInfo",
                     "EV_AlertInfo");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Defines when this alert was created.
   *
   * @return long
   */
  public long             CreationTime()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("CreationTime");
    try {
      // Read with getAsUInt64, unlike the codes, which use getAsUInt.
      result = _naviObject.getPropertyByName("CreationTime").getValue().getAsUInt64();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property CreationTime in class EV_AlertInfo",
                     "EV_AlertInfo");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Defines when this alert was last modified (up-dated).
   *
   * @return long
   */
  public long             LastModifiedTime()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("LastModifiedTime");
    try {
      // Uses the same 64-bit read as CreationTime, so the two values can be compared directly.
      result = _naviObject.getPropertyByName("LastModifiedTime").getValue().getAsUInt64();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property LastModifiedTime in class EV_AlertInfo",
                     "EV_AlertInfo");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Defines the dynamic data (i.e. specific to an instance of given
   * AlertCode) this fault has.
   *
   * @return String[]
   */
  public String []        DynamicDataStrings()
                          throws Exception
  {
    // Stays null only if the read fails, and then the exception is rethrown. An empty property
    // gives a zero-length array.
    String result[] = null; /* default */
    testProperty("DynamicDataStrings");
    try {
      // This reads the property held on the object. GetDynamicDataStrings below asks the server
      // through a method call instead.
      INaviValue businp[] = _naviObject.getPropertyByName("DynamicDataStrings").getValue().getAsArray();
      int _len = businp.length;
      result = new String [_len];
      for (int i=0; i<_len; i++) {
        // Any element that fails to convert aborts the whole read.
        result[i] = businp[i].getAsString();   
      }
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property DynamicDataStrings in class EV_AlertInfo",
                     "EV_AlertInfo");
      throw(ex);
    }
    return result;
  }





  /**
   * Method GetDynamicDataStrings
   * @return     String[]
   */
  public String []  GetDynamicDataStrings()
                          throws Exception
  {
    final String __METHODNAME__ = "GetDynamicDataStrings";
    // Unlike the DynamicDataStrings property, this returns null when the server gives no return
    // value.
    String _RC[] = null;
    INaviActualParameter[] _params = new INaviActualParameter[0];
      ParamArrayList outParams = new ParamArrayList();
      INaviValue retVal = _naviObject.executeMethod(__METHODNAME__,_params,outParams);
      if (retVal != null) {
        try {
          INaviValue businp[] = retVal.getAsArray();
          int _len = businp.length;
          _RC = new String [_len];
          for (int i=0; i<_len; i++) {
             _RC[i] = businp[i].getAsString();
          }
        } catch( Exception ex ) {
          JNfxLog.ERROR( "Exception generated in method " + __METHODNAME__ + " obtaining return result", __METHODNAME__);
          throw ex;
        }
      }

     return _RC;
  }

}
