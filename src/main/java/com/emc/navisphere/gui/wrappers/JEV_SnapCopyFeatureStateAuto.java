package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Client-side wrapper for an EV_SnapCopyFeatureState server object. Each method forwards to the
 * server method of the same name through _naviObject and converts the single return value.
 */
public class JEV_SnapCopyFeatureStateAuto extends JEV_Object {
    /**
     * Constructor for JEV_SnapCopyFeatureStateAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapCopyFeatureState
     */
    public JEV_SnapCopyFeatureStateAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    /**
     * Constructor for JEV_SnapCopyFeatureStateAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapCopyFeatureState
     * @param  populateProperties true then the JEV_SnapCopyFeatureState properties are populated
     */
    public JEV_SnapCopyFeatureStateAuto(INaviObject naviObject, boolean populateProperties)
    {
        super (naviObject, populateProperties);
    }

    /**
     * Constructor for JEV_SnapCopyFeatureStateAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapCopyFeatureState
     */
    public JEV_SnapCopyFeatureStateAuto(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Constructor for JEV_SnapCopyFeatureStateAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapCopyFeatureState
     * @param  populateProperties true then the JEV_SnapCopyFeatureState properties are populated
     */
    public JEV_SnapCopyFeatureStateAuto(INaviObject naviObject, boolean populateProperties, String[] properties)
    {
        super (naviObject, populateProperties, properties);
    }


    //******************* beginning of class methods *******************


    /**
     * UpdateSnapCopyFeatureState
     * <p>
     * Invokes the server method UpdateSnapCopyFeatureState on this instance,
     * passing the instance name of updateSource.
     *
     * @param  updateSource  Source EV_SnapCopyFeatureState instance containing the attributes definition to be updated.
     *
     * @return boolean result of the server method, false if it returned no value
     *
     * @exception Exception 
     */
  public boolean UpdateSnapCopyFeatureState(JEV_SnapCopyFeatureState updateSource) throws Exception
  {
    boolean result = false;

    // Only the instance name of updateSource is sent, not any property values held in the local
    // wrapper. A null updateSource throws a NullPointerException here, before any server call is
    // made.
    Param p1 = new Param ("updateSource", updateSource.getNaviObject().getInstanceName());

    INaviActualParameter _actualParam[] = {p1};
    ParamArrayList _out_params = new ParamArrayList();

    INaviValue _returnNaviValue;

    // The out-parameter list is passed but never read afterwards. A null return leaves result at
    // false, so false means either "server answered false" or "server returned nothing".
    _returnNaviValue = _naviObject.executeMethod ("UpdateSnapCopyFeatureState", _actualParam, _out_params);
    if (_returnNaviValue != null)
    {
      try
      {
        result = _returnNaviValue.getAsBool();

      }
      catch(Exception e)
      {
        // Conversion failures are logged and rethrown, so the caller never receives the false
        // default in place of an unreadable value.
        JNfxLog.ERROR("Exception generated in method UpdateSnapCopyFeatureState obtaining return result", "UpdateSnapCopyFeatureState");
        throw e;
      }
    }
    
    return result;
  }

    /**
     * StateTypeConvert
     * <p>
     * Invokes the server method StateTypeConvert on this instance.
     *
     * @param  status  status value to convert
     *
     * @return long result of the server method, 0 if it returned no value
     *
     * @exception Exception 
     */
  public long StateTypeConvert(long status) throws Exception
  {
    long result = 0;

    // The status value goes to the server unchanged as a long; no range check is made here.
    Param p1 = new Param ("status", status);

    INaviActualParameter _actualParam[] = {p1};
    ParamArrayList _out_params = new ParamArrayList();

    INaviValue _returnNaviValue;

    _returnNaviValue = _naviObject.executeMethod ("StateTypeConvert", _actualParam, _out_params);
    // A null return leaves result at 0, which cannot be told apart from a server result of 0.
    if (_returnNaviValue != null)
    {
      try
      {
        result = _returnNaviValue.getAsUInt();

      }
      catch(Exception e)
      {
        // As with the update method, the exception is logged and rethrown rather than masked by
        // the default.
        JNfxLog.ERROR("Exception generated in method StateTypeConvert obtaining return result", "StateTypeConvert");
        throw e;
      }
    }
    
    return result;
  }


}
