/*
 * Exposes the properties of an EV_EIData object held in the inherited _naviObject as typed
 * getters, plus one method call. Every getter runs testProperty, reads the named property with
 * getPropertyByName and converts it: TimeStamp and WindowDuration through getAsDouble,
 * AssociatedObjAAOKey through getAsString, and all the rest through getAsUInt into a long.
 * Failures during the read are logged under the EV_EIData category and rethrown, so every returned
 * value comes from a successful conversion. UpdateEIData passes another wrapper's instance name to
 * the object's UpdateEIData method and turns the result into a boolean.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Extends JEV_Object directly, unlike the disk-partition wrapper. It is subclassed by JEV_EIData,
 * which is what the factory creates.
 */
public class JEV_EIDataAuto
   extends JEV_Object
{
    /**
     * The four constructors forward unchanged to JEV_Object and keep no state of their own.
     */
    public JEV_EIDataAuto( INaviObject naviObject )
    {
       super( naviObject);
    }

    
    public JEV_EIDataAuto( INaviObject naviObject, boolean fPropsFilledIn )
    {
       super(naviObject, fPropsFilledIn );
    }

    public JEV_EIDataAuto(  INaviObject naviObject, String[] astrWantedProperties )
    {
       super(naviObject, astrWantedProperties );
    }

    
    public JEV_EIDataAuto(  INaviObject naviObject, boolean fPropsFilledIn, String[] astrWantedProperties )
    {
       super( naviObject, fPropsFilledIn, astrWantedProperties );
    }

    /**
     * The 'unavailable' seed is never returned: a successful read replaces it and a failed one
     * throws. testProperty runs outside the try, so an exception from it is not logged here.
     */
    public String AssociatedObjAAOKey() throws Exception
    {
        String dwValue = "unavailable";

        testProperty( "AssociatedObjAAOKey" );
        
        try
        {
            // A null result from getPropertyByName makes getValue throw NullPointerException,
            // which the catch below logs and rethrows.
            dwValue = _naviObject.getPropertyByName( "AssociatedObjAAOKey" ).
                    getValue().getAsString();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property AssociatedObjAAOKey in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    /**
     * Apart from WindowDuration, this is the only getter read as a double. No unit or epoch
     * conversion happens here, so callers receive the number exactly as converted.
     */
    public double TimeStamp() throws Exception
    {
        double datValue = 0;

        testProperty( "TimeStamp" );
        
        try
        {
            datValue = _naviObject.getPropertyByName( "TimeStamp" ).
                    getValue().getAsDouble();
        }
        catch ( Exception ex )
        {
           // Every getter in this class shares the EV_EIData category, so log entries are told
           // apart only by their message text.
           JNfxLog.ERROR(
             "Exception detected obtaining property TimeStamp in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return datValue;
    }

    /**
     * Also read as a double. The code makes no link between this value and TimeStamp, so any
     * window arithmetic is left to callers.
     */
    public double WindowDuration() throws Exception
    {
        double datValue = 0;

        testProperty( "WindowDuration" );
        
        try
        {
            datValue = _naviObject.getPropertyByName( "WindowDuration" ).
                    getValue().getAsDouble();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property WindowDuration in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return datValue;
    }

    /**
     * InpPowerStatus, ArrayUtilizationStatus and AirInletTempStatus each return the stored code as
     * a long, without mapping it to names or checking its range.
     */
    public long InpPowerStatus() throws Exception
    {
        long dwValue = 0;

        testProperty( "InpPowerStatus" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "InpPowerStatus" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property InpPowerStatus in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    public long ArrayUtilizationStatus() throws Exception
    {
        long dwValue = 0;

        testProperty( "ArrayUtilizationStatus" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "ArrayUtilizationStatus" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property ArrayUtilizationStatus in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    public long AirInletTempStatus() throws Exception
    {
        long dwValue = 0;

        testProperty( "AirInletTempStatus" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "AirInletTempStatus" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property AirInletTempStatus in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    /**
     * Input power, air-inlet temperature and array utilization each come as an Avg, Curr and Max
     * triple. Each getter reads one property on its own, and no relation such as Avg not exceeding
     * Max is checked here.
     */
    public long AvgInpPower() throws Exception
    {
        long dwValue = 0;

        testProperty( "AvgInpPower" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "AvgInpPower" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property AvgInpPower in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    public long CurrInpPower() throws Exception
    {
        long dwValue = 0;

        testProperty( "CurrInpPower" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "CurrInpPower" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property CurrInpPower in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    public long MaxInpPower() throws Exception
    {
        long dwValue = 0;

        testProperty( "MaxInpPower" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "MaxInpPower" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property MaxInpPower in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    public long AvgAirInletTemp() throws Exception
    {
        long dwValue = 0;

        testProperty( "AvgAirInletTemp" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "AvgAirInletTemp" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property AvgAirInletTemp in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    public long CurrAirInletTemp() throws Exception
    {
        long dwValue = 0;

        testProperty( "CurrAirInletTemp" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "CurrAirInletTemp" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property CurrAirInletTemp in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    public long MaxAirInletTemp() throws Exception
    {
        long dwValue = 0;

        testProperty( "MaxAirInletTemp" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "MaxAirInletTemp" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property MaxAirInletTemp in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    /**
     * As with the other triples, the value is passed through as read, with no scaling.
     */
    public long AvgArrayUtilization() throws Exception
    {
        long dwValue = 0;

        testProperty( "AvgArrayUtilization" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "AvgArrayUtilization" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property AvgArrayUtilization in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    public long CurrArrayUtilization() throws Exception
    {
        long dwValue = 0;

        testProperty( "CurrArrayUtilization" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "CurrArrayUtilization" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property CurrArrayUtilization in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    public long MaxArrayUtilization() throws Exception
    {
        long dwValue = 0;

        testProperty( "MaxArrayUtilization" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "MaxArrayUtilization" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property MaxArrayUtilization in class EV_EIData",
             "EV_EIData" );
           throw ex;
        }
        
        return dwValue;
    }

    /**
     * Only ev_eidata's instance name is sent, as RightHandSide. A null argument fails with
     * NullPointerException before executeMethod runs, and exceptions from executeMethod itself
     * pass through without being logged.
     */
    public boolean UpdateEIData( JEV_EIData ev_eidata ) throws Exception
    {
        boolean fReturnValue = false;

            Param prm_rhs =
                new Param( "RightHandSide",
                         ev_eidata.getNaviObject().getInstanceName() );
            INaviActualParameter[] inParams = new INaviActualParameter[] { prm_rhs };
            ParamArrayList outParams = new ParamArrayList();
        
            INaviValue returnValue =
                    _naviObject.executeMethod( "UpdateEIData", inParams, outParams );
        
            // A null result gives false, which cannot be told apart from an explicit false.
            if ( returnValue != null )
            {
                try
                {
                    fReturnValue = returnValue.getAsBool();
                }
                catch ( Exception ex )
                {
                  // This log category is the method name, not the class name that the getters use.
                  JNfxLog.ERROR(
                          "Exception generated in method UpdateEIData obtaining return result",
                          "UpdateEIData" );
                  throw ex;
                }
            }
        
        return fReturnValue;
    }


};
