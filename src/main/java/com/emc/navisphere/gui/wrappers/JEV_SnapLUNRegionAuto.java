package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for an EV_SnapLUNRegion server object. Property getters read named properties of
 * _naviObject, and the Get and Update methods call server methods. The association methods list
 * linked objects.
 */
public class JEV_SnapLUNRegionAuto extends JEV_Object {

    /**
     * Constructor for JEV_SnapLUNRegionAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapLUNRegion
     */
    public JEV_SnapLUNRegionAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    /**
     * Constructor for JEV_SnapLUNRegionAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapLUNRegion
     * @param  populateProperties true then the JEV_SnapLUNRegion properties are populated
     */
    public JEV_SnapLUNRegionAuto(INaviObject naviObject, boolean populateProperties)
    {
        super (naviObject, populateProperties);
    }

    /**
     * Constructor for JEV_SnapLUNRegionAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapLUNRegion
     */
    public JEV_SnapLUNRegionAuto(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Constructor for JEV_SnapLUNRegionAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapLUNRegion
     * @param  populateProperties true then the JEV_SnapLUNRegion properties are populated
     */
    public JEV_SnapLUNRegionAuto(INaviObject naviObject, boolean populateProperties, String[] properties)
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
        // The "unavailable" default is never returned: the read either overwrites it or the
        // exception is rethrown.
        String _returnNaviValue = "unavailable";

        // testProperty runs outside the try, so anything it throws propagates without the log
        // entry below.
        testProperty("SessionName");

        try
        {
            // A failure anywhere in the lookup and conversion is logged under the class name and
            // rethrown.
            _returnNaviValue = (_naviObject.getPropertyByName("SessionName")).getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SessionName in class EV_SnapLUNRegion", "EV_SnapLUNRegion");
            throw e;
        }

        return _returnNaviValue;
    }

    /**
     * SLUWWN
     * <p>
     * The snap lun wwn.  
     *
     * @return String
     *
     */

    public String SLUWWN () throws Exception
    {
        String _returnNaviValue = "unavailable";

        testProperty("SLUWWN");

        try
        {
            // Same read-and-rethrow rule as SessionName, so the default is never returned.
            _returnNaviValue = (_naviObject.getPropertyByName("SLUWWN")).getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SLUWWN in class EV_SnapLUNRegion", "EV_SnapLUNRegion");
            throw e;
        }

        return _returnNaviValue;
    }

    /**
     * TLUWWN
     * <p>
     * The target lun wwn.  
     *
     * @return String
     *
     */

    public String TLUWWN () throws Exception
    {
        String _returnNaviValue = "unavailable";

        testProperty("TLUWWN");

        try
        {
            _returnNaviValue = (_naviObject.getPropertyByName("TLUWWN")).getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property TLUWWN in class EV_SnapLUNRegion", "EV_SnapLUNRegion");
            throw e;
        }

        return _returnNaviValue;
    }

    /**
     * StartBlock
     * <p>
     * Starting address of this region.  
     *
     * @return long
     *
     */

    public long StartBlock () throws Exception
    {
        // The 0 default is never returned, so a 0 result is a real StartBlock value from the
        // server.
        long _returnNaviValue = 0;

        testProperty("StartBlock");

        try
        {
            // The value is read with getAsUInt and stored in the long result.
            _returnNaviValue = (_naviObject.getPropertyByName("StartBlock")).getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property StartBlock in class EV_SnapLUNRegion", "EV_SnapLUNRegion");
            throw e;
        }

        return _returnNaviValue;
    }

    /**
     * EndBlock
     * <p>
     * End address of this region.  
     *
     * @return long
     *
     */

    public long EndBlock () throws Exception
    {
        // As with StartBlock, the 0 default never reaches the caller. No check is made here that
        // EndBlock is not below StartBlock.
        long _returnNaviValue = 0;

        testProperty("EndBlock");

        try
        {
            _returnNaviValue = (_naviObject.getPropertyByName("EndBlock")).getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property EndBlock in class EV_SnapLUNRegion", "EV_SnapLUNRegion");
            throw e;
        }

        return _returnNaviValue;
    }

    /**
     * OwnerSP
     * <p>
     * The owner SP of this region.  
     *
     * @return long
     *
     */

    public long OwnerSP () throws Exception
    {
        // OwnerSP is returned as the raw number from the server; no mapping to a named SP happens
        // here.
        long _returnNaviValue = 0;

        testProperty("OwnerSP");

        try
        {
            _returnNaviValue = (_naviObject.getPropertyByName("OwnerSP")).getValue().getAsUInt();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property OwnerSP in class EV_SnapLUNRegion", "EV_SnapLUNRegion");
            throw e;
        }

        return _returnNaviValue;
    }

    /**
     * IsRollBackSafe
     * <p>
     * Is the region safe to rollback.  
     *
     * @return boolean
     *
     */

    public boolean IsRollBackSafe () throws Exception
    {
        // The false default is never returned, so false is the server's own answer.
        boolean _returnNaviValue = false;

        testProperty("IsRollBackSafe");

        try
        {
            _returnNaviValue = (_naviObject.getPropertyByName("IsRollBackSafe")).getValue().getAsBool();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property IsRollBackSafe in class EV_SnapLUNRegion", "EV_SnapLUNRegion");
            throw e;
        }

        return _returnNaviValue;
    }

    /**
     * ImageParentString
     * <p>
     * The image parent string of this region.  
     *
     * @return String
     *
     */

    public String ImageParentString () throws Exception
    {
        // Same read-and-rethrow rule; the string is returned unparsed.
        String _returnNaviValue = "unavailable";

        testProperty("ImageParentString");

        try
        {
            _returnNaviValue = (_naviObject.getPropertyByName("ImageParentString")).getValue().getAsString();
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ImageParentString in class EV_SnapLUNRegion", "EV_SnapLUNRegion");
            throw e;
        }

        return _returnNaviValue;
    }


    /**
     * GetParentSession
     * <p>
     * Queries the server for the parent snap session of this region.
     *
     * @return JEV_SnapSession, or null if the server returned no value
     *
     * @exception Exception 
     */
    public JEV_SnapSession GetParentSession() throws Exception
    {
      JEV_SnapSession result = null;

      // No inputs are sent, and the out-parameter list is never read.
      INaviActualParameter _actualParam[] = {};
      ParamArrayList _out_params = new ParamArrayList();

      INaviValue _returnNaviValue;

      _returnNaviValue = _naviObject.executeMethod ("GetParentSession", _actualParam, _out_params);
      // When the server returns no value, the result is null rather than an exception.
      if (_returnNaviValue != null)
      {
        try
        {
          // The session is wrapped with populateProperties true and no property list. The
          // factory's result, null included, is returned as is.
          result = JEV_SnapSessionFactory.Create(_returnNaviValue.getAsObject(), true);

        }
        catch(Exception e)
        {
          // Wrapping failures are logged and rethrown, not hidden behind a null result.
          JNfxLog.ERROR("Exception generated in method GetParentSession obtaining return result", "GetParentSession");
          throw e;
        }
      }
      
      return result;
    }

    /**
     * GetSLU
     * <p>
     * Queries the server for the SLU of this region.
     *
     * @return JEV_SLU, or null if the server returned no value
     *
     * @exception Exception 
     */
    public JEV_SLU GetSLU() throws Exception
    {
      JEV_SLU result = null;

      INaviActualParameter _actualParam[] = {};
      ParamArrayList _out_params = new ParamArrayList();

      INaviValue _returnNaviValue;

      _returnNaviValue = _naviObject.executeMethod ("GetSLU", _actualParam, _out_params);
      // Same as GetParentSession: null when the server returns nothing, otherwise the factory's
      // wrapper.
      if (_returnNaviValue != null)
      {
        try
        {
          result = JEV_SLUFactory.Create(_returnNaviValue.getAsObject(), true);

        }
        catch(Exception e)
        {
          JNfxLog.ERROR("Exception generated in method GetSLU obtaining return result", "GetSLU");
          throw e;
        }
      }
      
      return result;
    }

    /**
     * GetTLU
     * <p>
     * Queries the server for the TLU of this region.
     *
     * @return JEV_LU, or null if the server returned no value
     *
     * @exception Exception 
     */
    public JEV_LU GetTLU() throws Exception
    {
      JEV_LU result = null;

      INaviActualParameter _actualParam[] = {};
      ParamArrayList _out_params = new ParamArrayList();

      INaviValue _returnNaviValue;

      _returnNaviValue = _naviObject.executeMethod ("GetTLU", _actualParam, _out_params);
      // Same as GetParentSession: null when the server returns nothing, otherwise the factory's
      // wrapper.
      if (_returnNaviValue != null)
      {
        try
        {
          result = JEV_LUFactory.Create(_returnNaviValue.getAsObject(), true);

        }
        catch(Exception e)
        {
          JNfxLog.ERROR("Exception generated in method GetTLU obtaining return result", "GetTLU");
          throw e;
        }
      }
      
      return result;
    }

    /**
     * UpdateSnapLUNRegion
     * <p>
     * Invokes the server method UpdateSnapLUNRegion on this instance,
     * passing the instance name of updateSource.
     *
     * @param  updateSource  Source EV_SnapLUNRegion instance containing the attributes definition to be updated.
     *
     * @return boolean result of the server method, false if it returned no value
     *
     * @exception Exception 
     */
  public boolean UpdateSnapLUNRegion(JEV_SnapLUNRegion updateSource) throws Exception
  {
    boolean result = false;

    // Only the instance name of updateSource is sent, not any values held in the local wrapper. A
    // null updateSource throws before any server call.
    Param p1 = new Param ("updateSource", updateSource.getNaviObject().getInstanceName());

    INaviActualParameter _actualParam[] = {p1};
    ParamArrayList _out_params = new ParamArrayList();

    INaviValue _returnNaviValue;

    _returnNaviValue = _naviObject.executeMethod ("UpdateSnapLUNRegion", _actualParam, _out_params);
    // A null return leaves false, which looks the same as the server answering false.
    if (_returnNaviValue != null)
    {
      try
      {
        result = _returnNaviValue.getAsBool();

      }
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method UpdateSnapLUNRegion obtaining return result", "UpdateSnapLUNRegion");
        throw e;
      }
    }
    
    return result;
  }


    /**
     * EV_HasParentSession
     * <p>
     * This method is to be used to determine which objects are associated to this
     * class through the EV_HasParentSession assoc.
     *
     * @param  properties  properties to retrieve
     *
     * @return JEV_SnapSession[], or null if there are none
     */
    public JEV_SnapSession[] EV_HasParentSession(String[] properties)
    {
        JEV_SnapSession[] result = null;

        // Only EV_SnapSession objects linked through EV_HasParentSession are requested; properties
        // limits what is fetched for each.
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects (_naviObject.associators("EV_HasParentSession", "EV_SnapSession", properties));

        // Null and empty answers both give a null result, so callers never get an empty array.
        if (naviObjects != null)
        {
            if (naviObjects.length != 0)
            {
                int nbrElements = naviObjects.length;

                result = new JEV_SnapSession[nbrElements];

                for (int i=0; i < nbrElements; i++)
                {
                    result[i] = JEV_SnapSessionFactory.Create(naviObjects[i], properties);
                }
            }
        }

        return result;
    }

    /**
     * EV_HasSLU
     * <p>
     * This method is to be used to determine which objects are associated to this
     * class through the EV_HasSLU assoc.
     *
     * @param  properties  properties to retrieve
     *
     * @return JEV_SLU[], or null if there are none
     */
    public JEV_SLU[] EV_HasSLU(String[] properties)
    {
        JEV_SLU[] result = null;

        // Same pattern as EV_HasParentSession: null means none found.
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects (_naviObject.associators("EV_HasSLU", "EV_SLU", properties));

        if (naviObjects != null)
        {
            if (naviObjects.length != 0)
            {
                int nbrElements = naviObjects.length;

                result = new JEV_SLU[nbrElements];

                for (int i=0; i < nbrElements; i++)
                {
                    result[i] = JEV_SLUFactory.Create(naviObjects[i], properties);
                }
            }
        }

        return result;
    }

    /**
     * EV_HasTLU
     * <p>
     * This method is to be used to determine which objects are associated to this
     * class through the EV_HasTLU assoc.
     *
     * @param  properties  properties to retrieve
     *
     * @return JEV_LU[], or null if there are none
     */
    public JEV_LU[] EV_HasTLU(String[] properties)
    {
        JEV_LU[] result = null;

        // Same pattern: null means none found.
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects (_naviObject.associators("EV_HasTLU", "EV_LU", properties));

        if (naviObjects != null)
        {
            if (naviObjects.length != 0)
            {
                int nbrElements = naviObjects.length;

                result = new JEV_LU[nbrElements];

                for (int i=0; i < nbrElements; i++)
                {
                    result[i] = JEV_LUFactory.Create(naviObjects[i], properties);
                }
            }
        }

        return result;
    }

    /**
     * EV_HasParentFeature
     * <p>
     * This method is to be used to determine which objects are associated to this
     * class through the EV_HasParentFeature assoc.
     *
     * @param  properties  properties to retrieve
     *
     * @return JEV_SnapCopyFeature[], or null if there are none
     */
    public JEV_SnapCopyFeature[] EV_HasParentFeature(String[] properties)
    {
        JEV_SnapCopyFeature[] result = null;

        // Same pattern: null means none found.
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects (_naviObject.associators("EV_HasParentFeature", "EV_SnapCopyFeature", properties));

        if (naviObjects != null)
        {
            if (naviObjects.length != 0)
            {
                int nbrElements = naviObjects.length;

                result = new JEV_SnapCopyFeature[nbrElements];

                for (int i=0; i < nbrElements; i++)
                {
                    result[i] = JEV_SnapCopyFeatureFactory.Create(naviObjects[i], properties);
                }
            }
        }

        return result;
    }


}
