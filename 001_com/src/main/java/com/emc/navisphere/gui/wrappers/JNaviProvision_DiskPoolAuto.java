/*
 * Exposes one disk pool, held as an INaviObject, through typed property getters, remote operations
 * and association lookups. Every call goes through the inherited _naviObject. Getters read a named
 * property and convert it. Operations pass a method name and a parameter array to executeMethod,
 * then turn the returned value into a JNavi_Error or a boolean. Association methods fetch related
 * instances and wrap each one through its factory. Conversion failures are logged through JNfxLog
 * and rethrown unchanged, and the class declares no fields of its own.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviProvision_DiskPoolAuto extends com.emc.navisphere.gui.wrappers.JEV_Object
{
    /**
     * Each constructor only forwards to the matching JEV_Object constructor, which receives the
     * satellite flag and arraySet unchanged.
     */
    public JNaviProvision_DiskPoolAuto(INaviObject nobj)
    {
        super(nobj);
    }

    public JNaviProvision_DiskPoolAuto(INaviObject nobj, boolean satellite)
    {
        super(nobj, satellite);
    }

    public JNaviProvision_DiskPoolAuto(INaviObject nobj, String arraySet[])
    {
        super(nobj, arraySet);
    }

    public JNaviProvision_DiskPoolAuto(INaviObject nobj, boolean satellite, String arraySet[])
    {
        super(nobj, satellite, arraySet);
    }

    public String niceName()
        throws Exception
    {
        // The initial value is only a placeholder: a successful read overwrites rval, and a failed
        // read rethrows, so this string is never returned.
        String rval = "unavailable";
        // testProperty runs outside the try block, so any exception it throws propagates without
        // the log entry below.
        testProperty("niceName");
        try
        {
           // The property is looked up by name on every call and nothing is cached in this class.
           rval = _naviObject.getPropertyByName("niceName").getValue().getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property niceName in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
            // The same exception object is rethrown after logging, so the caller still receives
            // the original type and message.
            throw ex;
        }
        return rval;
    }

    public String key()
        throws Exception
    {
        String rval = "unavailable";
        // Same read, log and rethrow sequence as niceName, reading the key property as a string.
        testProperty("key");
        try
        {
           rval = _naviObject.getPropertyByName("key").getValue().getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property key in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
            throw ex;
        }
        return rval;
    }

    public long PoolNumber()
        throws Exception
    {
        long rval = 0L;
        testProperty("PoolNumber");
        try
        {
           // Read with getAsUInt, while the elements of driveTypeList are read with getAsInt.
           rval = _naviObject.getPropertyByName("PoolNumber").getValue().getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property PoolNumber in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
            throw ex;
        }
        return rval;
    }

    public long[] driveTypeList()
        throws Exception
    {
        long rval[] = null;
        testProperty("driveTypeList");
        try
        {
           // The property must hold an array value, and a null array throws inside the try, so it
           // is logged and rethrown. Each element is converted with getAsInt and widened to long,
           // keeping its order: three elements give a long[3], and an empty property gives a
           // zero-length array rather than null.
           INaviValue vals[] = _naviObject.getPropertyByName("driveTypeList").getValue().getAsArray();
           int cnt = vals.length;
           rval = new long[cnt];
           for(int _i = 0; _i < cnt; _i++)
           {
               rval[_i] = vals[_i].getAsInt();
           }
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property driveTypeList in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
            throw ex;
        }
        return rval;
    }

    public long physicalCapacity()
        throws Exception
    {
        long rval = 0L;
        testProperty("physicalCapacity");
        try
        {
           // The four capacity getters share this form and differ only in property name. Each
           // returns the raw getAsUInt64 number with no unit conversion in this class.
           rval = _naviObject.getPropertyByName("physicalCapacity").getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property physicalCapacity in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
            throw ex;
        }
        return rval;
    }

    public long UsableUserCapacity()
        throws Exception
    {
        long rval = 0L;
        testProperty("UsableUserCapacity");
        try
        {
           rval = _naviObject.getPropertyByName("UsableUserCapacity").getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property UsableUserCapacity in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
            throw ex;
        }
        return rval;
    }

    public long RGPhysicalCapacity()
        throws Exception
    {
        long rval = 0L;
        testProperty("RGPhysicalCapacity");
        try
        {
           rval = _naviObject.getPropertyByName("RGPhysicalCapacity").getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RGPhysicalCapacity in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
            throw ex;
        }
        return rval;
    }

    public long RGUserCapacity()
        throws Exception
    {
        long rval = 0L;
        testProperty("RGUserCapacity");
        try
        {
           rval = _naviObject.getPropertyByName("RGUserCapacity").getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RGUserCapacity in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
            throw ex;
        }
        return rval;
    }

    public long RGFreeCapacity()
        throws Exception
    {
        long rval = 0L;
        testProperty("RGFreeCapacity");
        try
        {
           rval = _naviObject.getPropertyByName("RGFreeCapacity").getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property RGFreeCapacity in class NaviProvision_DiskPool", "NaviProvision_DiskPool");
            throw ex;
        }
        return rval;
    }

    public JNavi_Error DestroyDiskPool()
        throws Exception
    {
        JNavi_Error rval = null;
        INaviValue result = null;
        // DestroyDiskPool takes no arguments, so an empty parameter array is passed rather than
        // null.
        INaviActualParameter inputParameters[] = new INaviActualParameter[0];
        // executeMethod takes an output list, but this list is not read back here.
        ParamArrayList outputParameters = new ParamArrayList();
        result = _naviObject.executeMethod("DestroyDiskPool", inputParameters, outputParameters);
        // A null result skips conversion and makes the method return null, so callers must handle
        // a null JNavi_Error.
        if(result != null)
        {
            try
            {
               // The result is copied as a Navi_Error object and wrapped by JNavi_ErrorFactory
               // with the flag true. Only failures in this conversion are logged; exceptions from
               // executeMethod itself propagate unlogged.
               rval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method DestroyDiskPoolobtaining return result", "DestroyDiskPool");
                throw ex;
            }
        }
        return rval;
    }

    public JNavi_Error ShrinkDiskPool(String inputParameter1[])
        throws Exception
    {
        JNavi_Error rval = null;
        INaviValue result = null;
        // inputParameter1 must not be null, because its length is read before anything is sent.
        // Each disk string becomes one Value, so two disk names give a two-element array.
        Value Input[] = new Value[inputParameter1.length];
        for(int _i = 0; _i < inputParameter1.length; _i++)
        {
            Input[_i] = new Value(inputParameter1[_i]);
        }
        // All disks travel as one array-typed parameter named DiskList. An empty input still sends
        // DiskList, with zero elements.
        Param param0 = new Param("DiskList", Input, "array");
        INaviActualParameter inputParameters[] = {
            param0
        };
        ParamArrayList outputParameters = new ParamArrayList();
        result = _naviObject.executeMethod("ShrinkDiskPool", inputParameters, outputParameters);
        if(result != null)
        {
            try
            {
               rval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ShrinkDiskPoolobtaining return result", "ShrinkDiskPool");
                throw ex;
            }
        }
        return rval;
    }

    public JNavi_Error ExpandDiskPool(String inputParameter1[])
        throws Exception
    {
        JNavi_Error rval = null;
        INaviValue result = null;
        // Builds the same DiskList parameter as ShrinkDiskPool; only the method name passed to
        // executeMethod differs.
        Value Input[] = new Value[inputParameter1.length];
        for(int _i = 0; _i < inputParameter1.length; _i++)
        {
            Input[_i] = new Value(inputParameter1[_i]);
        }
        Param param0 = new Param("DiskList", Input, "array");
        INaviActualParameter inputParameters[] = {
            param0
        };
        ParamArrayList outputParameters = new ParamArrayList();
        result = _naviObject.executeMethod("ExpandDiskPool", inputParameters, outputParameters);
        if(result != null)
        {
            try
            {
               rval = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method ExpandDiskPoolobtaining return result", "ExpandDiskPool");
                throw ex;
            }
        }
        return rval;
    }

    public boolean AreDisksInDiskPool(String inputParameter1[])
        throws Exception
    {
        // false is also what a null result yields, so a false return does not tell a null result
        // apart from a real false answer.
        boolean rval = false;
        INaviValue result = null;
        Value Input[] = new Value[inputParameter1.length];
        for(int _i = 0; _i < inputParameter1.length; _i++)
        {
            Input[_i] = new Value(inputParameter1[_i]);
        }
        Param param0 = new Param("DiskList", Input, "array");
        INaviActualParameter inputParameters[] = {
            param0
        };
        ParamArrayList outputParameters = new ParamArrayList();
        result = _naviObject.executeMethod("AreDisksInDiskPool", inputParameters, outputParameters);
        if(result != null)
        {
            try
            {
               // getAsBool converts the returned value, and a conversion failure is logged and
               // rethrown.
               rval = result.getAsBool();
            }
            catch(Exception ex)
            {
                JNfxLog.ERROR("Exception generated in method AreDisksInDiskPoolobtaining return result", "AreDisksInDiskPool");
                throw ex;
            }
        }
        return rval;
    }

    public JNaviProvision_ThinPool[] NaviProvision_DiskPoolHasThinPools(String arraySet[])
    {
        JNaviProvision_ThinPool rval[] = null;
        INaviObject[] objects = null;
        // Asks the object for NaviProvision_ThinPool instances linked through the named
        // association, limited by arraySet, then converts the values to INaviObjects.
        INaviValue values[] = _naviObject.associators("NaviProvision_DiskPoolHasThinPools", "NaviProvision_ThinPool", arraySet);
        objects = CIMAPI.NaviValuesToNaviObjects(values);
        // When nothing is found the method returns null rather than an empty array, so callers
        // must check for null before iterating.
        if(objects != null && objects.length != 0)
        {
            int cnt = objects.length;
            rval = new JNaviProvision_ThinPool[cnt];
            for(int _i = 0; _i < cnt; _i++)
            {
                // Each element is whatever the thin pool factory returns for that object, built
                // with the same arraySet.
                rval[_i] = JNaviProvision_ThinPoolFactory.Create(objects[_i], arraySet);
            }

        }
        return rval;
    }

    public JEV_RAIDGroup[] NaviProvision_DiskPoolHasRaidGroup(String arraySet[])
    {
        JEV_RAIDGroup rval[] = null;
        INaviObject[] objects = null;
        // Same lookup pattern, returning EV_RAIDGroup instances wrapped as JEV_RAIDGroup, or null
        // when none are found.
        INaviValue values[] = _naviObject.associators("NaviProvision_DiskPoolHasRaidGroup", "EV_RAIDGroup", arraySet);
        objects = CIMAPI.NaviValuesToNaviObjects(values);
        if(objects != null && objects.length != 0)
        {
            int cnt = objects.length;
            rval = new JEV_RAIDGroup[cnt];
            for(int _i = 0; _i < cnt; _i++)
            {
                rval[_i] = JEV_RAIDGroupFactory.Create(objects[_i], arraySet);
            }

        }
        return rval;
    }

    public JEV_DiskDevice[] NaviProvision_DiskPoolHasDisks(String arraySet[])
    {
        JEV_DiskDevice rval[] = null;
        INaviObject[] objects = null;
        // Same lookup pattern for EV_DiskDevice instances, or null when none are found.
        INaviValue values[] = _naviObject.associators("NaviProvision_DiskPoolHasDisks", "EV_DiskDevice", arraySet);
        objects = CIMAPI.NaviValuesToNaviObjects(values);
        if(objects != null && objects.length != 0)
        {
            int cnt = objects.length;
            rval = new JEV_DiskDevice[cnt];
            for(int _i = 0; _i < cnt; _i++)
            {
                rval[_i] = JEV_DiskDeviceFactory.Create(objects[_i], arraySet);
            }

        }
        return rval;
    }

    public JNaviProvision_Feature[] NaviProvision_FeatureHasDiskPools(String arraySet[])
    {
        JNaviProvision_Feature rval[] = null;
        INaviObject[] objects = null;
        // Uses the NaviProvision_FeatureHasDiskPools association to return related
        // NaviProvision_Feature instances, again null when there are none.
        INaviValue values[] = _naviObject.associators("NaviProvision_FeatureHasDiskPools", "NaviProvision_Feature", arraySet);
        objects = CIMAPI.NaviValuesToNaviObjects(values);
        if(objects != null && objects.length != 0)
        {
            int cnt = objects.length;
            rval = new JNaviProvision_Feature[cnt];
            for(int _i = 0; _i < cnt; _i++)
            {
                rval[_i] = JNaviProvision_FeatureFactory.Create(objects[_i], arraySet);
            }

        }
        return rval;
    }
}
