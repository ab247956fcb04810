/*
 * Exposes CIM_ResourcePool properties of a wrapped INaviObject as typed Java values, on top of
 * JCIM_LogicalElement. Each accessor calls testProperty with the property name, fetches that
 * property from the inherited _naviObject, and converts it with getAsString, getAsBool, getAsInt
 * or getAsUInt64. An exception during lookup or conversion is logged through JNfxLog with the
 * property and class name and then rethrown, so no accessor returns its starting default after a
 * failure. Constructors forward to JCIM_LogicalElement unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields; _naviObject and testProperty are inherited.
 */
public class JCIM_ResourcePoolAuto extends JCIM_LogicalElement
{
    /**
     * Each constructor passes its arguments to the JCIM_LogicalElement constructor of the same
     * shape.
     */
    public JCIM_ResourcePoolAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JCIM_ResourcePoolAuto(INaviObject naviObject,
                                 boolean bTestClass)
    {
        super(naviObject, bTestClass);
    }

    public JCIM_ResourcePoolAuto(INaviObject naviObject,
                                 String[] asKeys)
    {
        super(naviObject, asKeys);
    }

    public JCIM_ResourcePoolAuto(INaviObject naviObject,
                                 boolean bTestClass,
                                 String[] asKeys)
    {
        super(naviObject, bTestClass, asKeys);
    }

    /**Get value for <b>PoolID</b> property from class <b>CIM_ResourcePool</b>.*/

    public String PoolID()
        throws Exception
    {
        // The starting "unavailable" is overwritten on success and the catch rethrows, so it never
        // reaches the caller on failure.
        String sStringValue = "unavailable";//default value

        // Outside the try, so anything testProperty throws propagates without the log entry below.
        testProperty("PoolID");

        try
        {
            sStringValue = _naviObject.getPropertyByName("PoolID")
                .getValue().getAsString();
        }
        catch(Exception ex)
        {
            // Message example: "Exception detected obtaining property PoolID in class
            // CIM_ResourcePool", with CIM_ResourcePool as the second argument.
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property PoolID" +
                " in " + "class CIM_ResourcePool",
                "CIM_ResourcePool");
            throw ex;
        }
        return sStringValue;
    }

    /**Get value for <b>Primordial</b> property from class <b>CIM_ResourcePool</b>.*/

    public boolean Primordial()
        throws Exception
    {
        boolean bValue = false;//default value

        testProperty("Primordial");

        try
        {
            // Read as a boolean via getAsBool.
            bValue = _naviObject.getPropertyByName("Primordial")
                .getValue().getAsBool();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property Primordial" +
                " in " + "class CIM_ResourcePool",
                "CIM_ResourcePool");
            throw ex;
        }
        return bValue;
    }

    /**Get value for <b>Capacity</b> property from class <b>CIM_ResourcePool</b>.*/

    public long Capacity()
        throws Exception
    {
        long lUint64Value = 0;//default value

        testProperty("Capacity");

        try
        {
            // Capacity, Reserved, CurrentlyConsumedResource and MaxConsumableResource are each
            // read with getAsUInt64 into a Java long and passed through without scaling.
            lUint64Value = _naviObject.getPropertyByName("Capacity")
                .getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property Capacity" +
                " in " + "class CIM_ResourcePool",
                "CIM_ResourcePool");
            throw ex;
        }
        return lUint64Value;
    }

    /**Get value for <b>Reserved</b> property from class <b>CIM_ResourcePool</b>.*/

    public long Reserved()
        throws Exception
    {
        long lUint64Value = 0;//default value

        testProperty("Reserved");

        try
        {
            lUint64Value = _naviObject.getPropertyByName("Reserved")
                .getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property Reserved" +
                " in " + "class CIM_ResourcePool",
                "CIM_ResourcePool");
            throw ex;
        }
        return lUint64Value;
    }

    /**Get value for <b>ResourceType</b> property from class <b>CIM_ResourcePool</b>.*/

    public int ResourceType()
        throws Exception
    {
        int iValue = 0;//default value

        testProperty("ResourceType");

        try
        {
            // Read as a single int; OtherResourceType and ResourceSubType below are read as
            // strings instead.
            iValue = _naviObject.getPropertyByName("ResourceType")
                .getValue().getAsInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property ResourceType" +
                " in " + "class CIM_ResourcePool",
                "CIM_ResourcePool");
            throw ex;
        }
        return iValue;
    }

    /**Get value for <b>OtherResourceType</b> property from class <b>CIM_ResourcePool</b>.*/

    public String OtherResourceType()
        throws Exception
    {
        String sStringValue = "unavailable";//default value

        testProperty("OtherResourceType");

        try
        {
            sStringValue = _naviObject.getPropertyByName("OtherResourceType")
                .getValue().getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property OtherResourceType" +
                " in " + "class CIM_ResourcePool",
                "CIM_ResourcePool");
            throw ex;
        }
        return sStringValue;
    }

    /**Get value for <b>ResourceSubType</b> property from class <b>CIM_ResourcePool</b>.*/

    public String ResourceSubType()
        throws Exception
    {
        String sStringValue = "unavailable";//default value

        testProperty("ResourceSubType");

        try
        {
            sStringValue = _naviObject.getPropertyByName("ResourceSubType")
                .getValue().getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property ResourceSubType" +
                " in " + "class CIM_ResourcePool",
                "CIM_ResourcePool");
            throw ex;
        }
        return sStringValue;
    }

    /**Get value for <b>AllocationUnits</b> property from class <b>CIM_ResourcePool</b>.*/

    public String AllocationUnits()
        throws Exception
    {
        String sStringValue = "unavailable";//default value

        testProperty("AllocationUnits");

        try
        {
            // AllocationUnits and ConsumedResourceUnits come back as plain strings; nothing here
            // parses them or applies them to the numeric values.
            sStringValue = _naviObject.getPropertyByName("AllocationUnits")
                .getValue().getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property AllocationUnits" +
                " in " + "class CIM_ResourcePool",
                "CIM_ResourcePool");
            throw ex;
        }
        return sStringValue;
    }

    /**Get value for <b>ConsumedResourceUnits</b> property from class <b>CIM_ResourcePool</b>.*/

    public String ConsumedResourceUnits()
        throws Exception
    {
        String sStringValue = "unavailable";//default value

        testProperty("ConsumedResourceUnits");

        try
        {
            sStringValue = _naviObject.getPropertyByName("ConsumedResourceUnits")
                .getValue().getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property ConsumedResourceUnits" +
                " in " + "class CIM_ResourcePool",
                "CIM_ResourcePool");
            throw ex;
        }
        return sStringValue;
    }

    /**Get value for <b>CurrentlyConsumedResource</b> property from class <b>CIM_ResourcePool</b>.*/

    public long CurrentlyConsumedResource()
        throws Exception
    {
        long lUint64Value = 0;//default value

        testProperty("CurrentlyConsumedResource");

        try
        {
            // Same getAsUInt64 read as Capacity; no relation to Capacity or MaxConsumableResource
            // is checked here.
            lUint64Value = _naviObject.getPropertyByName("CurrentlyConsumedResource")
                .getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property CurrentlyConsumedResource" +
                " in " + "class CIM_ResourcePool",
                "CIM_ResourcePool");
            throw ex;
        }
        return lUint64Value;
    }

    /**Get value for <b>MaxConsumableResource</b> property from class <b>CIM_ResourcePool</b>.*/

    public long MaxConsumableResource()
        throws Exception
    {
        long lUint64Value = 0;//default value

        testProperty("MaxConsumableResource");

        try
        {
            lUint64Value = _naviObject.getPropertyByName("MaxConsumableResource")
                .getValue().getAsUInt64();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property MaxConsumableResource" +
                " in " + "class CIM_ResourcePool",
                "CIM_ResourcePool");
            throw ex;
        }
        return lUint64Value;
    }
}
