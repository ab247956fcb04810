package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * <b>Wrapper Class for EV_30ElmoCabinet</b>
 * <p>
 * 30 (elmo) class for the physical cabinet.
 */
public class JEV_30ElmoCabinetAuto extends JEV_Cabinet
{

  /** Constructor for JEV_30ElmoCabinet
   * @param obj  INaviObject which is a valid EV_30ElmoCabinet
   */
  public JEV_30ElmoCabinetAuto( INaviObject obj )
  {
    super(obj);
  }

  /** Constructor for JEV_30ElmoCabinet
   * @param obj  INaviObject which is a valid EV_30ElmoCabinet
   * @param full Indicates whether the instance should or should 
   * not be fully populated.
   */
  public JEV_30ElmoCabinetAuto( INaviObject obj, boolean full )
  {
    super(obj, full);
  }

  /** Constructor for JEV_30ElmoCabinet
   * @param obj INaviObject which is a valid EV_30ElmoCabinet
   * @param keys String array containing key values
   */
  public JEV_30ElmoCabinetAuto( INaviObject obj, String[] keys )
  {
    super( obj, keys );
  }

  /** Constructor for JEV_30ElmoCabinet
   * @param obj INaviObject which is a valid EV_30ElmoCabinet
   * @param full Indicates whether the instance should or should 
   * not be fully populated.
   * @param keys String array containing key values
   */
  public JEV_30ElmoCabinetAuto(  INaviObject obj, boolean full, String[] keys )
  {
     super( obj, full, keys );
  }




  /** 
   * <b>CIM Property:</b> The number of fan slots within the cabinet 
   * <i>(this is the same as the number of fans)</i>.
   *
   * @return long
   */
  public long             NumberOfFans()
                          throws Exception
  {
    // The default never reaches a caller on failure: any exception from the read is logged and
    // rethrown. It only holds the slot until the read succeeds.
    long result = (long)0; /* default */
    // This call sits outside the try, so anything it throws reaches the caller without the error
    // log below.
    testProperty("NumberOfFans");
    try {
      // The unsigned count is returned as a long. If the property is missing or cannot be
      // converted, the exception is rethrown after logging.
      result = _naviObject.getPropertyByName("NumberOfFans").getValue().getAsUInt();
    } catch ( Exception ex ) {
      // The log names the CIM class, EV_30ElmoCabinet, rather than this wrapper class, in both the
      // message and the source field.
      JNfxLog.ERROR("Exception detected obtaining property NumberOfFans in class EV_30ElmoCabinet",
                     "EV_30ElmoCabinet");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> The number of PowerSupply slots within the cabinet. 
   *            This is the same as the number of power supply assemblies.
   *
   * @return long
   */
  public long             NumberOfPowerSupplies()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("NumberOfPowerSupplies");
    try {
      result = _naviObject.getPropertyByName("NumberOfPowerSupplies").getValue().getAsUInt();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfPowerSupplies in class EV_30ElmoCabinet",
                     "EV_30ElmoCabinet");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> The number of SPs per Elmo cab
   *
   * @return long
   */
  public long             NumberOfSPs()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("NumberOfSPs");
    try {
      result = _naviObject.getPropertyByName("NumberOfSPs").getValue().getAsUInt();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfSPs in class EV_30ElmoCabinet",
                     "EV_30ElmoCabinet");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> The number of Battery slots within the cabinet.
   *
   * @return long
   */
  public long             NumberOfBatteries()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("NumberOfBatteries");
    try {
      result = _naviObject.getPropertyByName("NumberOfBatteries").getValue().getAsUInt();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfBatteries in class EV_30ElmoCabinet",
                     "EV_30ElmoCabinet");
      throw(ex);
    }
    return result;
  }




  /** 
   * <b>CIM Property:</b> The number of disk slots within each disk array row.
   *            This is the same as the number of dae modules per row.
   *
   * @return long
   */
  public long             NumberOfDiskColumns()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("NumberOfDiskColumns");
    try {
      result = _naviObject.getPropertyByName("NumberOfDiskColumns").getValue().getAsUInt();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfDiskColumns in class EV_30ElmoCabinet",
                     "EV_30ElmoCabinet");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> The number of disk array rows. (ei. the number of disk arrays)
   *
   * @return long
   */
  public long             NumberOfDiskRows()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("NumberOfDiskRows");
    try {
      result = _naviObject.getPropertyByName("NumberOfDiskRows").getValue().getAsUInt();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfDiskRows in class EV_30ElmoCabinet",
                     "EV_30ElmoCabinet");
      throw(ex);
    }
    return result;
  }



/**
   * Method Update30ElmoCabinet
   * @param      RightHandSide  an instance of the JEV_30ElmoCabinet class
   * @return     boolean
   */
  public boolean Update30ElmoCabinet(JEV_30ElmoCabinet RightHandSide)
                          throws Exception
  {
    final String __METHODNAME__ = "Update30ElmoCabinet";
    // This stays false when the server returns no value, so a false result cannot tell a refused
    // update from an absent return.
    boolean _RC = false;
    INaviActualParameter[] _params = new INaviActualParameter[1];
     // Required Parameter 'RightHandSide' is an EV_30ElmoCabinet
     _params[0] = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
      // Output parameters are collected but never read by this method.
      ParamArrayList outParams = new ParamArrayList();
      // Exceptions from the call itself propagate without the log below. Only the bool conversion
      // is wrapped.
      INaviValue retVal = _naviObject.executeMethod(__METHODNAME__,_params,outParams);
      if (retVal != null) {
        try {
           _RC = retVal.getAsBool();
        } catch( Exception ex ) {
          JNfxLog.ERROR( "Exception generated in method " + __METHODNAME__ + " obtaining return result", __METHODNAME__);
          throw ex;
        }
      }

     return _RC;
  }

  /** Method EV_HasDisk which returns the associated EV_DiskDevice instances
   * @param      ispath List of properties to include in returned
   *             instances. If NULL is specified, all of properties
   *             are returned.
   * @return     JEV_DiskDevice[], or null if there are none
   */
  public JEV_DiskDevice []  EV_HasDisk( String[] ispath )
  {
		// Returns null, never an empty array, both when the association list is null and when it
		// is empty. Callers must null-check.
		JEV_DiskDevice _RC[] = null; 
      // ispath both narrows the properties fetched and is passed on to each wrapper the factory
      // builds.
      INaviObject businp[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDisk","EV_DiskDevice", ispath));
      if (businp != null) {
        if (businp.length != 0) {
         int _len = businp.length;
          _RC = new JEV_DiskDevice [_len];
          for (int i=0; i<_len; i++) {
            // Element order follows the order the associators call returned.
            _RC[i] = JEV_DiskDeviceFactory.Create(businp[i],ispath);
          }
        }
      }
    return _RC;
  }

  /** Method EV_HasFan which returns the associated EV_FanDevice instances
   * @param      ispath List of properties to include in returned
   *             instances. If NULL is specified, all of properties
   *             are returned.
   * @return     JEV_FanDevice[], or null if there are none
   */
  public JEV_FanDevice []  EV_HasFan( String[] ispath )
  {
		JEV_FanDevice _RC[] = null; 
      // As with EV_HasDisk, null comes back for no fans rather than a zero-length array.
      INaviObject businp[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFan","EV_FanDevice", ispath));
      if (businp != null) {
        if (businp.length != 0) {
         int _len = businp.length;
          _RC = new JEV_FanDevice [_len];
          for (int i=0; i<_len; i++) {
            _RC[i] = JEV_FanDeviceFactory.Create(businp[i],ispath);
          }
        }
      }
    return _RC;
  }

  /** Method EV_HasPowerSupply which returns the associated EV_PowerDevice instances
   * @param      ispath List of properties to include in returned
   *             instances. If NULL is specified, all of properties
   *             are returned.
   * @return     JEV_PowerDevice[], or null if there are none
   */
  public JEV_PowerDevice []  EV_HasPowerSupply( String[] ispath )
  {
		JEV_PowerDevice _RC[] = null; 
      // The association name EV_HasPowerSupply returns EV_PowerDevice instances, not a class named
      // for power supplies.
      INaviObject businp[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasPowerSupply","EV_PowerDevice", ispath));
      if (businp != null) {
        if (businp.length != 0) {
         int _len = businp.length;
          _RC = new JEV_PowerDevice [_len];
          for (int i=0; i<_len; i++) {
            _RC[i] = JEV_PowerDeviceFactory.Create(businp[i],ispath);
          }
        }
      }
    return _RC;
  }

  /** Method EV_HasSP which returns the associated EV_ElmoSPDevice instances
   * @param      ispath List of properties to include in returned
   *             instances. If NULL is specified, all of properties
   *             are returned.
   * @return     JEV_ElmoSPDevice[], or null if there are none
   */
  public JEV_ElmoSPDevice []  EV_HasSP( String[] ispath )
  {
		JEV_ElmoSPDevice _RC[] = null; 
      // Each SP found is built through JEV_ElmoSPDeviceFactory and cast, so the cast depends on
      // what that factory returns.
      INaviObject businp[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSP","EV_ElmoSPDevice", ispath));
      if (businp != null) {
        if (businp.length != 0) {
         int _len = businp.length;
          _RC = new JEV_ElmoSPDevice [_len];
          for (int i=0; i<_len; i++) {
            _RC[i] = JEV_ElmoSPDeviceFactory.Create(businp[i],ispath);
          }
        }
      }
    return _RC;
  }

  /** Method EV_HasBattery which returns the associated EV_BatteryDevice instances
   * @param      ispath List of properties to include in returned
   *             instances. If NULL is specified, all of properties
   *             are returned.
   * @return     JEV_BatteryDevice[], or null if there are none
   */
  public JEV_BatteryDevice []  EV_HasBattery( String[] ispath )
  {
		JEV_BatteryDevice _RC[] = null; 
      // Null is returned when no batteries are associated, even if NumberOfBatteries reports
      // slots.
      INaviObject businp[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasBattery","EV_BatteryDevice", ispath));
      if (businp != null) {
        if (businp.length != 0) {
         int _len = businp.length;
          _RC = new JEV_BatteryDevice [_len];
          for (int i=0; i<_len; i++) {
            _RC[i] = JEV_BatteryDeviceFactory.Create(businp[i],ispath);
          }
        }
      }
    return _RC;
  }

}
