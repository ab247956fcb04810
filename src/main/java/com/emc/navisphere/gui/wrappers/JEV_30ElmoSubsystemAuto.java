package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * <b>Wrapper Class for EV_30ElmoSubsystem</b>
 * <p>
 * Class EV_30ElmoSubsystem represents the array component of an elmo subsystem.
 * It consists of two elements:
 * -- SP associated
 * -- cabinet associated
 * <p>
 * Properties and methods are inherited from parent class EV_SPSubsystem.
 * This class adds the update method and the cabinet association.
 */
public class JEV_30ElmoSubsystemAuto extends JEV_SPSubsystem
{

  /** Constructor for JEV_30ElmoSubsystem
   * @param obj  INaviObject which is a valid EV_30ElmoSubsystem
   */
  public JEV_30ElmoSubsystemAuto( INaviObject obj )
  {
    super(obj);
  }

  /** Constructor for JEV_30ElmoSubsystem
   * @param obj  INaviObject which is a valid EV_30ElmoSubsystem
   * @param full Indicates whether the instance should or should 
   * not be fully populated.
   */
  public JEV_30ElmoSubsystemAuto( INaviObject obj, boolean full )
  {
    super(obj, full);
  }

  /** Constructor for JEV_30ElmoSubsystem
   * @param obj INaviObject which is a valid EV_30ElmoSubsystem
   * @param keys String array containing key values
   */
  public JEV_30ElmoSubsystemAuto( INaviObject obj, String[] keys )
  {
    super( obj, keys );
  }

  /** Constructor for JEV_30ElmoSubsystem
   * @param obj INaviObject which is a valid EV_30ElmoSubsystem
   * @param full Indicates whether the instance should or should 
   * not be fully populated.
   * @param keys String array containing key values
   */
  public JEV_30ElmoSubsystemAuto(  INaviObject obj, boolean full, String[] keys )
  {
     super( obj, full, keys );
  }






/**
   * Method Update30ElmoSubsystem
   * @param      olds  an instance of the JEV_30ElmoSubsystem class
   * @return     boolean
   */
  public boolean Update30ElmoSubsystem(JEV_30ElmoSubsystem olds)
                          throws Exception
  {
    final String __METHODNAME__ = "Update30ElmoSubsystem";
    // Stays false when the server returns no value, so false covers both a refused update and a
    // missing result.
    boolean _RC = false;
    INaviActualParameter[] _params = new INaviActualParameter[1];
     // Required Parameter 'Old' is an EV_30ElmoSubsystem
     _params[0] = new Param("Old", olds.getNaviObject().getInstanceName());
      ParamArrayList outParams = new ParamArrayList();
      // Only the bool conversion below is logged on failure. Exceptions from executeMethod itself
      // propagate unlogged.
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

  /** Method EV_Has30ElmoCabinet which returns the associated EV_30ElmoCabinet instances
   * @param      ispath List of properties to include in returned
   *             instances. If NULL is specified, all of properties
   *             are returned.
   * @return     JEV_30ElmoCabinet[], or null if there are none
   */
  public JEV_30ElmoCabinet []  EV_Has30ElmoCabinet( String[] ispath )
  {
		// Returns null for both a null and an empty association result. Callers never receive a
		// zero-length array.
		JEV_30ElmoCabinet _RC[] = null; 
      INaviObject businp[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_Has30ElmoCabinet","EV_30ElmoCabinet", ispath));
      if (businp != null) {
        if (businp.length != 0) {
         int _len = businp.length;
          _RC = new JEV_30ElmoCabinet [_len];
          for (int i=0; i<_len; i++) {
            // Each element is built with the same ispath used to fetch it, so unfetched properties
            // are not populated in the wrappers.
            _RC[i] = JEV_30ElmoCabinetFactory.Create(businp[i],ispath);
          }
        }
      }
    return _RC;
  }

}
