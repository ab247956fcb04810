/*
 * Exposes CIM_NextHopRoute properties of a wrapped INaviObject as typed values. Each accessor
 * checks the name with testProperty, fetches the property by name from the inherited _naviObject,
 * and converts it with getAsString, getAsInt or getAsBool. Failures in the lookup or conversion
 * are logged through JNfxLog with the property and class names and then rethrown. Constructors
 * forward unchanged to JCIM_ManagedElement.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JCIM_NextHopRouteAuto extends JCIM_ManagedElement
{
    /**
     * All four constructors delegate to the JCIM_ManagedElement constructor of the same shape;
     * this class adds no state.
     */
    public JCIM_NextHopRouteAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JCIM_NextHopRouteAuto(INaviObject naviObject,
                                 boolean bTestClass)
    {
        super(naviObject, bTestClass);
    }

    public JCIM_NextHopRouteAuto(INaviObject naviObject,
                                 String[] asKeys)
    {
        super(naviObject, asKeys);
    }

    public JCIM_NextHopRouteAuto(INaviObject naviObject,
                                 boolean bTestClass,
                                 String[] asKeys)
    {
        super(naviObject, bTestClass, asKeys);
    }

    /**Get value for <b>DestinationAddress</b> property from class <b>CIM_NextHopRoute</b>.*/

    public String DestinationAddress()
        throws Exception
    {
        // Replaced on success; since the catch rethrows, "unavailable" is never what a failed read
        // returns.
        String sStringValue = "unavailable";//default value

        // Called outside the try, so its exceptions bypass the log call below.
        testProperty("DestinationAddress");

        try
        {
            sStringValue = _naviObject.getPropertyByName("DestinationAddress")
                .getValue().getAsString();
        }
        catch(Exception ex)
        {
            // Produces, for example, "Exception detected obtaining property DestinationAddress in
            // class CIM_NextHopRoute", with the class name as the second argument.
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property DestinationAddress" +
                " in " + "class CIM_NextHopRoute",
                "CIM_NextHopRoute");
            throw ex;
        }
        return sStringValue;
    }

    /**Get value for <b>AdminDistance</b> property from class <b>CIM_NextHopRoute</b>.*/

    public int AdminDistance()
        throws Exception
    {
        int iValue = 0;//default value

        testProperty("AdminDistance");

        try
        {
            // AdminDistance, RouteMetric and TypeOfRoute each read a single int with getAsInt;
            // only the property name differs.
            iValue = _naviObject.getPropertyByName("AdminDistance")
                .getValue().getAsInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property AdminDistance" +
                " in " + "class CIM_NextHopRoute",
                "CIM_NextHopRoute");
            throw ex;
        }
        return iValue;
    }

    /**Get value for <b>RouteMetric</b> property from class <b>CIM_NextHopRoute</b>.*/

    public int RouteMetric()
        throws Exception
    {
        int iValue = 0;//default value

        testProperty("RouteMetric");

        try
        {
            iValue = _naviObject.getPropertyByName("RouteMetric")
                .getValue().getAsInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property RouteMetric" +
                " in " + "class CIM_NextHopRoute",
                "CIM_NextHopRoute");
            throw ex;
        }
        return iValue;
    }

    /**Get value for <b>IsStatic</b> property from class <b>CIM_NextHopRoute</b>.*/

    public boolean IsStatic()
        throws Exception
    {
        boolean bValue = false;//default value

        testProperty("IsStatic");

        try
        {
            // Converted with getAsBool; false is only the local's starting value and is not
            // returned on failure.
            bValue = _naviObject.getPropertyByName("IsStatic")
                .getValue().getAsBool();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property IsStatic" +
                " in " + "class CIM_NextHopRoute",
                "CIM_NextHopRoute");
            throw ex;
        }
        return bValue;
    }

    /**Get value for <b>TypeOfRoute</b> property from class <b>CIM_NextHopRoute</b>.*/

    public int TypeOfRoute()
        throws Exception
    {
        int iValue = 0;//default value

        testProperty("TypeOfRoute");

        try
        {
            iValue = _naviObject.getPropertyByName("TypeOfRoute")
                .getValue().getAsInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR(
                "Exception detected obtaining " + "property TypeOfRoute" +
                " in " + "class CIM_NextHopRoute",
                "CIM_NextHopRoute");
            throw ex;
        }
        return iValue;
    }
}
