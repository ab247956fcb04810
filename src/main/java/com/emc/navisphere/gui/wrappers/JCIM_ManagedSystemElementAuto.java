/*
 * Exposes CIM_ManagedSystemElement properties of a wrapped INaviObject as typed Java values. Every
 * accessor follows one pattern: call testProperty with the property name, look that property up by
 * name on the inherited _naviObject, convert it with the matching INaviValue getter, and return
 * it. Any exception from the lookup or conversion is logged through JNfxLog with the property and
 * class name and then rethrown unchanged, so callers must handle Exception. The constructors only
 * forward their arguments to JCIM_ManagedElement.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own; _naviObject and testProperty are inherited from
 * JCIM_ManagedElement or its ancestors.
 */
public class JCIM_ManagedSystemElementAuto extends JCIM_ManagedElement
{
    /**
     * The four constructor overloads differ only in whether bTestClass and asKeys are supplied,
     * and each passes them to the JCIM_ManagedElement constructor of the same shape.
     */
    public JCIM_ManagedSystemElementAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JCIM_ManagedSystemElementAuto(INaviObject naviObject,
                                         boolean bTestClass)
    {
        super(naviObject, bTestClass);
    }

    public JCIM_ManagedSystemElementAuto(INaviObject naviObject,
                                         String[] asKeys)
    {
        super(naviObject, asKeys);
    }

    public JCIM_ManagedSystemElementAuto(INaviObject naviObject,
                                         boolean bTestClass,
                                         String[] asKeys)
    {
        super(naviObject, bTestClass, asKeys);
    }

    /**Get value for <b>InstallDate</b> property from class <b>CIM_ManagedSystemElement</b>.*/

    public long InstallDate()
        throws Exception
    {
        // The initial 0 is overwritten on success, and the catch rethrows, so a caller never
        // receives this default after a failed read.
        long lDateValue = 0;//default value

        // testProperty runs outside the try block, so anything it throws reaches the caller
        // without the log entry written below.
        testProperty("InstallDate");

        try
        {
            // getAsDateTime yields a long that is returned as is, with no unit conversion in this
            // method.
            lDateValue = _naviObject.getPropertyByName("InstallDate")
                .getValue().getAsDateTime();
        }
        catch(Exception ex)
        {
            // Logs, for example, "Exception detected obtaining property InstallDate in class
            // CIM_ManagedSystemElement" with the class name as the second argument; every accessor
            // here builds its message the same way.
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property InstallDate" +
                " in " + "class CIM_ManagedSystemElement",
                "CIM_ManagedSystemElement");
            // Rethrowing the caught exception object keeps its type and stack trace for the
            // caller.
            throw ex;
        }
        return lDateValue;
    }

    /**Get value for <b>Name</b> property from class <b>CIM_ManagedSystemElement</b>.*/

    public String Name()
        throws Exception
    {
        // "unavailable" is only the starting value; on failure the exception propagates instead of
        // this string being returned.
        String sStringValue = "unavailable";//default value

        testProperty("Name");

        try
        {
            sStringValue = _naviObject.getPropertyByName("Name")
                .getValue().getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property Name" +
                " in " + "class CIM_ManagedSystemElement",
                "CIM_ManagedSystemElement");
            throw ex;
        }
        return sStringValue;
    }

    /**Get value for <b>OperationalStatus</b> property from class <b>CIM_ManagedSystemElement</b>.*/

    public int[] OperationalStatus()
        throws Exception
    {
        int[] aiValue = null;//default value

        testProperty("OperationalStatus");

        try
        {
            // An empty array gives a zero-length int[] rather than null; for example, a property
            // holding the values 2 and 3 yields {2, 3}.
            INaviValue[] aoValues = _naviObject.getPropertyByName("OperationalStatus")
                .getValue().getAsArray();
            int cValues = aoValues.length;
            aiValue = new int[cValues];
            // Elements are converted in order with getAsInt; if any conversion throws, the partly
            // filled array is dropped and the exception is logged and rethrown.
            for(int i = 0; i < cValues; i++)
                aiValue[i] = aoValues[i].getAsInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property OperationalStatus" +
                " in " + "class CIM_ManagedSystemElement",
                "CIM_ManagedSystemElement");
            throw ex;
        }
        return aiValue;
    }

    /**Get value for <b>StatusDescriptions</b> property from class <b>CIM_ManagedSystemElement</b>.*/

    public String[] StatusDescriptions()
        throws Exception
    {
        String[] asValue = null;//default value

        testProperty("StatusDescriptions");

        try
        {
            INaviValue[] aoValues = _naviObject.getPropertyByName("StatusDescriptions")
                .getValue().getAsArray();
            int cValues = aoValues.length;
            asValue = new String[cValues];
            // Same loop as OperationalStatus but with getAsString per element; a zero-length
            // property gives an empty String[], not null.
            for(int i = 0; i < cValues; i++)
                asValue[i] = aoValues[i].getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property StatusDescriptions" +
                " in " + "class CIM_ManagedSystemElement",
                "CIM_ManagedSystemElement");
            throw ex;
        }
        return asValue;
    }

    /**Get value for <b>HealthState</b> property from class <b>CIM_ManagedSystemElement</b>.*/

    public int HealthState()
        throws Exception
    {
        int iValue = 0;//default value

        testProperty("HealthState");

        try
        {
            // Read as a single int via getAsInt; PrimaryStatus, DetailedStatus, OperatingStatus
            // and CommunicationStatus below differ from this accessor only in the property name.
            iValue = _naviObject.getPropertyByName("HealthState")
                .getValue().getAsInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property HealthState" +
                " in " + "class CIM_ManagedSystemElement",
                "CIM_ManagedSystemElement");
            throw ex;
        }
        return iValue;
    }

    /**Get value for <b>PrimaryStatus</b> property from class <b>CIM_ManagedSystemElement</b>.*/

    public int PrimaryStatus()
        throws Exception
    {
        int iValue = 0;//default value

        testProperty("PrimaryStatus");

        try
        {
            iValue = _naviObject.getPropertyByName("PrimaryStatus")
                .getValue().getAsInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property PrimaryStatus" +
                " in " + "class CIM_ManagedSystemElement",
                "CIM_ManagedSystemElement");
            throw ex;
        }
        return iValue;
    }

    /**Get value for <b>DetailedStatus</b> property from class <b>CIM_ManagedSystemElement</b>.*/

    public int DetailedStatus()
        throws Exception
    {
        int iValue = 0;//default value

        testProperty("DetailedStatus");

        try
        {
            iValue = _naviObject.getPropertyByName("DetailedStatus")
                .getValue().getAsInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property DetailedStatus" +
                " in " + "class CIM_ManagedSystemElement",
                "CIM_ManagedSystemElement");
            throw ex;
        }
        return iValue;
    }

    /**Get value for <b>OperatingStatus</b> property from class <b>CIM_ManagedSystemElement</b>.*/

    public int OperatingStatus()
        throws Exception
    {
        int iValue = 0;//default value

        testProperty("OperatingStatus");

        try
        {
            iValue = _naviObject.getPropertyByName("OperatingStatus")
                .getValue().getAsInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property OperatingStatus" +
                " in " + "class CIM_ManagedSystemElement",
                "CIM_ManagedSystemElement");
            throw ex;
        }
        return iValue;
    }

    /**Get value for <b>CommunicationStatus</b> property from class <b>CIM_ManagedSystemElement</b>.*/

    public int CommunicationStatus()
        throws Exception
    {
        int iValue = 0;//default value

        testProperty("CommunicationStatus");

        try
        {
            iValue = _naviObject.getPropertyByName("CommunicationStatus")
                .getValue().getAsInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property CommunicationStatus" +
                " in " + "class CIM_ManagedSystemElement",
                "CIM_ManagedSystemElement");
            throw ex;
        }
        return iValue;
    }
}
