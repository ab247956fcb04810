/*
 * Wraps a remote EV_KFlareSubsystem object, adding to the JEV_SPSubsystem base four property
 * getters, three setters, a feature query and an association lookup for DAE cabinets. Getters read
 * a named property from the inherited _naviObject, with testProperty called first, and log and
 * rethrow any failure. Setters call a remote method with one named parameter and, when a value
 * comes back, copy it into an EV_ERROR object wrapped by JEV_ERRORFactory; they return null when
 * no value comes back. EV_HasDAE follows the EV_HasDAE association to EV_DAECabinet objects and
 * wraps each one with its factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/*
* ----------------------------------------------------------
* CLASS:          JEV_KFlareSubsystem
* SUBCLASS_OF:    JEV_SPSubsystem
* ----------------------------------------------------------
*/

public class JEV_KFlareSubsystemAuto
    extends JEV_SPSubsystem
{

/*
* ----------------------------------------------------------
* Constructor(s)
* ----------------------------------------------------------
*/
    public JEV_KFlareSubsystemAuto(INaviObject navialTypeObject)
    {
        // The constructors only forward to JEV_SPSubsystem; the flag and name array control which
        // properties the superclass fetches when the wrapper is built.
        super(navialTypeObject);
    }
    
    public JEV_KFlareSubsystemAuto(INaviObject navialTypeObject,    boolean fetchAllProperties)
    {
        super(navialTypeObject, fetchAllProperties);
    }
    
    public JEV_KFlareSubsystemAuto(INaviObject navialTypeObject, String[] propertiesToFetch)
    {
        super(navialTypeObject, propertiesToFetch);
    }

    public JEV_KFlareSubsystemAuto(INaviObject navialTypeObject,    boolean fetchAllProperties, String[] propertiesToFetch)
    {
        super(navialTypeObject, fetchAllProperties, propertiesToFetch);
    }

/*
* ----------------------------------------------------------
* Property members
* ----------------------------------------------------------
*/

    //
    //Method: NumberOfDAEs()
    //
    public long NumberOfDAEs()
        throws Exception
    {
        long temp = 0;
        // Called outside the try block, so anything testProperty throws skips the error log below.
        testProperty("NumberOfDAEs");
        try
        {
            // The unsigned count from getAsUInt is held in a long; a missing property or a failed
            // conversion throws rather than returning 0.
            temp = _naviObject.getPropertyByName("NumberOfDAEs").getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            // The log text names the remote class EV_KFlareSubsystem, and the same exception is
            // rethrown unchanged.
            JNfxLog.ERROR("Exception detected obtaining property NumberOfDAEs in class EV_KFlareSubsystem", "EV_KFlareSubsystem");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: SystemDiskWriteCaching()
    //
    public boolean SystemDiskWriteCaching()
        throws Exception
    {
        boolean temp = false;
        testProperty("SystemDiskWriteCaching");
        try
        {
            temp = _naviObject.getPropertyByName("SystemDiskWriteCaching").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SystemDiskWriteCaching in class EV_KFlareSubsystem", "EV_KFlareSubsystem");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: SystemRAID3ForceUnitAccess()
    //
    public boolean SystemRAID3ForceUnitAccess()
        throws Exception
    {
        boolean temp = false;
        testProperty("SystemRAID3ForceUnitAccess");
        try
        {
            temp = _naviObject.getPropertyByName("SystemRAID3ForceUnitAccess").getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SystemRAID3ForceUnitAccess in class EV_KFlareSubsystem", "EV_KFlareSubsystem");
            throw (e);
        }
        return temp;
    } 
 
    //
    //Method: SystemRAIDOptimizationMode()
    //
    public long SystemRAIDOptimizationMode()
        throws Exception
    {
        long temp = 0;
        testProperty("SystemRAIDOptimizationMode");
        try
        {
            // Returned as the raw number; no mapping to named modes happens in this class.
            temp = _naviObject.getPropertyByName("SystemRAIDOptimizationMode").getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property SystemRAIDOptimizationMode in class EV_KFlareSubsystem", "EV_KFlareSubsystem");
            throw (e);
        }
        return temp;
    } 
 
/*
* ----------------------------------------------------------
* Generic Method members
* ----------------------------------------------------------
*/
    
    //Method: SetSystemDiskWriteCaching()
    //
    public JEV_ERROR SetSystemDiskWriteCaching(boolean CacheState)
        throws Exception
    {
        // A null result means the remote method gave back no value; it is not a success or failure
        // code, so callers must handle null separately from any returned error object.
        JEV_ERROR ret = null;
        INaviActualParameter[] params = new INaviActualParameter[1];
        INaviValue temp = null;
        // Parameter names such as "CacheState" are matched by name on the remote side and must not
        // be renamed on their own.
        params[0] = new Param("CacheState", CacheState);
        ParamArrayList exitParams = new ParamArrayList();
        // Exceptions from executeMethod are not caught here and reach the caller without a log
        // entry.
        temp = _naviObject.executeMethod("SetSystemDiskWriteCaching", params, exitParams);
        if (temp != null)
        {
            try
            {
                // The returned value is first copied into an object of class "EV_ERROR", then
                // wrapped with prefill set to true, so the error's properties are requested as it
                // is built; a failure in either step is logged and rethrown.
                ret = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetSystemDiskWriteCaching obtaining return result", "SetSystemDiskWriteCaching");
                throw (e);
            }
        }
        return ret;
    }
    
    //Method: SetSystemRAID3ForceUnitAccess()
    //
    public JEV_ERROR SetSystemRAID3ForceUnitAccess(boolean FUAState)
        throws Exception
    {
        JEV_ERROR ret = null;
        INaviActualParameter[] params = new INaviActualParameter[1];
        INaviValue temp = null;
        params[0] = new Param("FUAState", FUAState);
        ParamArrayList exitParams = new ParamArrayList();
        temp = _naviObject.executeMethod("SetSystemRAID3ForceUnitAccess", params, exitParams);
        if (temp != null)
        {
            try
            {
                // Same conversion as in SetSystemDiskWriteCaching; the setter's result is only as
                // meaningful as the returned error object.
                ret = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetSystemRAID3ForceUnitAccess obtaining return result", "SetSystemRAID3ForceUnitAccess");
                throw (e);
            }
        }
        return ret;
    }
    
    //Method: SetSystemRAIDOptimizationMode()
    //
    public JEV_ERROR SetSystemRAIDOptimizationMode(long OptMode)
        throws Exception
    {
        JEV_ERROR ret = null;
        INaviActualParameter[] params = new INaviActualParameter[1];
        INaviValue temp = null;
        // The mode is passed as the caller's long with no range check here; any validation happens
        // on the remote side.
        params[0] = new Param("OptMode", OptMode);
        ParamArrayList exitParams = new ParamArrayList();
        temp = _naviObject.executeMethod("SetSystemRAIDOptimizationMode", params, exitParams);
        if (temp != null)
        {
            try
            {
                ret = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(temp, "EV_ERROR"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method SetSystemRAIDOptimizationMode obtaining return result", "SetSystemRAIDOptimizationMode");
                throw (e);
            }
        }
        return ret;
    }
    
    //Method: HasKFlareFeature()
    //
    @Override
    public boolean HasKFlareFeature(long whichKfFeature)
        throws Exception
    {
        boolean ret = false;
        INaviActualParameter[] params = new INaviActualParameter[1];
        INaviValue temp = null;
        params[0] = new Param("whichKfFeature", whichKfFeature);
        ParamArrayList exitParams = new ParamArrayList();
        temp = _naviObject.executeMethod("HasKFlareFeature", params, exitParams);
        if (temp != null)
        {
            try
            {
                ret = temp.getAsBool();
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method HasKFlareFeature obtaining return result", "HasKFlareFeature");
                throw (e);
            }
        }
        return ret;
    }
    
/*
* ----------------------------------------------------------
* REFERENCE findGroup(s)
* ----------------------------------------------------------
*/

    /**
     * FindGroup
     */
    public JEV_DAECabinet[] EV_HasDAE(String[] Props)
    {
        JEV_DAECabinet[] ret = null;
        INaviObject[] instances = null;
        INaviValue[]   temp = null;
        // Props limits which properties are requested for each associated cabinet, and the same
        // array is passed on to the factory below.
        temp = _naviObject.associators("EV_HasDAE", "EV_DAECabinet", Props);
        instances = CIMAPI.NaviValuesToNaviObjects(temp);
        // The result is null both when the lookup yields nothing and when it yields an empty
        // array, so callers never receive a zero-length array and must check for null.
        if (instances != null)
        {
            if (instances.length != 0)
            {
                ret = new JEV_DAECabinet[instances.length];
                for (int i = 0; i < instances.length; i++)
                {
                    // Each associated object is wrapped in order, so position i in the result
                    // matches position i of the association result.
                    ret[i] = JEV_DAECabinetFactory.Create(instances[i], Props);
                }
            }
        }
        // Returns the wrapped cabinets, or null when there are none.
        return ret;
    }


}
