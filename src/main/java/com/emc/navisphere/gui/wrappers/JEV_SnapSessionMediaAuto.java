package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for an EV_SnapSessionMedia server object, with property getters plus one update call.
 */
public class JEV_SnapSessionMediaAuto extends JEV_Object {

    /**
     * Constructor for JEV_SnapSessionMediaAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapSessionMedia
     */
    public JEV_SnapSessionMediaAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    /**
     * Constructor for JEV_SnapSessionMediaAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapSessionMedia
     * @param  populateProperties true then the JEV_SnapSessionMedia properties are populated
     */
    public JEV_SnapSessionMediaAuto(INaviObject naviObject, boolean populateProperties)
    {
        super (naviObject, populateProperties);
    }

    /**
     * Constructor for JEV_SnapSessionMediaAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapSessionMedia
     */
    public JEV_SnapSessionMediaAuto(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Constructor for JEV_SnapSessionMediaAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapSessionMedia
     * @param  populateProperties true then the JEV_SnapSessionMedia properties are populated
     */
    public JEV_SnapSessionMediaAuto(INaviObject naviObject, boolean populateProperties, String[] properties)
    {
        super (naviObject, populateProperties, properties);
    }


    //******************* beginning of class methods *******************


    /**
     * SessionName
     * <p>
     * The snap session name.  
     *
     * @return String
     *
     */

    public String SessionName () throws Exception
    {
        // The "unavailable" default is never returned; the read either overwrites it or rethrows.
        String _returnNaviValue = "unavailable";

        // testProperty runs outside the try, so its exceptions skip the log entry below.
        testProperty("SessionName");

        try
        {
            _returnNaviValue = (_naviObject.getPropertyByName("SessionName")).getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SessionName in class EV_SnapSessionMedia", "EV_SnapSessionMedia");
            throw e;
        }

        return _returnNaviValue;
    }

    /**
     * OwnerSP
     * <p>
     * The owner SP.  
     *
     * @return long
     *
     */

    public long OwnerSP () throws Exception
    {
        long _returnNaviValue = 0;

        testProperty("OwnerSP");

        try
        {
            // This is the raw SP number from the server; it is not mapped to a name here.
            _returnNaviValue = (_naviObject.getPropertyByName("OwnerSP")).getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property OwnerSP in class EV_SnapSessionMedia", "EV_SnapSessionMedia");
            throw e;
        }

        return _returnNaviValue;
    }

    /**
     * CreationTime
     * <p>
     * SnapSession creation time.  
     *
     * @return long
     *
     */

    public long CreationTime () throws Exception
    {
        long _returnNaviValue = 0;

        testProperty("CreationTime");

        try
        {
            // CreationTime is returned as the raw number read with getAsUInt. No conversion to a
            // date or time zone happens here.
            _returnNaviValue = (_naviObject.getPropertyByName("CreationTime")).getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property CreationTime in class EV_SnapSessionMedia", "EV_SnapSessionMedia");
            throw e;
        }

        return _returnNaviValue;
    }

    /**
     * IsRollBackSafe
     * <p>
     * Is the session safe to rollback.  
     *
     * @return boolean
     *
     */

    public boolean IsRollBackSafe () throws Exception
    {
        // The false default is never returned, so false comes from the server.
        boolean _returnNaviValue = false;

        testProperty("IsRollBackSafe");

        try
        {
            _returnNaviValue = (_naviObject.getPropertyByName("IsRollBackSafe")).getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsRollBackSafe in class EV_SnapSessionMedia", "EV_SnapSessionMedia");
            throw e;
        }

        return _returnNaviValue;
    }

    /**
     * IsProtected
     * <p>
     * Is the snap protected.  
     *
     * @return boolean
     *
     */

    public boolean IsProtected () throws Exception
    {
        boolean _returnNaviValue = false;

        testProperty("IsProtected");

        try
        {
            _returnNaviValue = (_naviObject.getPropertyByName("IsProtected")).getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsProtected in class EV_SnapSessionMedia", "EV_SnapSessionMedia");
            throw e;
        }

        return _returnNaviValue;
    }


    /**
     * UpdateSnapSessionMedia
     * <p>
     * Invokes the server method UpdateSnapSessionMedia on this instance,
     * passing the instance name of updateSource.
     *
     * @param  updateSource  Source EV_SnapSessionMedia instance containing the attributes definition to be updated.
     *
     * @return boolean result of the server method, false if it returned no value
     *
     * @exception Exception 
     */
  public boolean UpdateSnapSessionMedia(JEV_SnapSessionMedia updateSource) throws Exception
  {
    boolean result = false;

    // Only the instance name of updateSource is sent, not any local property values. A null
    // updateSource throws before the call.
    Param p1 = new Param ("updateSource", updateSource.getNaviObject().getInstanceName());

    INaviActualParameter _actualParam[] = {p1};
    ParamArrayList _out_params = new ParamArrayList();

    INaviValue _returnNaviValue;

    _returnNaviValue = _naviObject.executeMethod ("UpdateSnapSessionMedia", _actualParam, _out_params);
    // A null return leaves false, so "no value" and "server answered false" look alike to the
    // caller.
    if (_returnNaviValue != null)
    {
      try
      {
        result = _returnNaviValue.getAsBool();

      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method UpdateSnapSessionMedia obtaining return result", "UpdateSnapSessionMedia");
        throw e;
      }
    }
    
    return result;
  }


}
