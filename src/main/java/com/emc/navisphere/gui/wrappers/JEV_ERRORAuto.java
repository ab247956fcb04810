/*
 * Wraps an EV_ERROR object held in the inherited _naviObject, reading its properties and
 * forwarding three of its methods. Who, Where and Why are read as strings, Success as a boolean,
 * and DebugValue1 to DebugValue4 and When as unsigned values into longs. Each getter calls
 * testProperty first, then logs and rethrows any failure in the read itself under the EV_ERROR
 * category. UpdateEV_ERROR, PrependToWhyString and MergeError each build a Param array and call
 * executeMethod on this object; only UpdateEV_ERROR reads the result.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The methods that take JEV_ERROR arguments use only their getNaviObject instance names.
 */
public class JEV_ERRORAuto
   extends JEV_Object
{
    public JEV_ERRORAuto( INaviObject naviObject )
    {
       super( naviObject);
    }

    
    public JEV_ERRORAuto( INaviObject naviObject, boolean fPropsFilledIn )
    {
       super(naviObject, fPropsFilledIn );
    }

    public JEV_ERRORAuto(  INaviObject naviObject, String[] astrWantedProperties )
    {
       super(naviObject, astrWantedProperties );
    }

    
    public JEV_ERRORAuto(  INaviObject naviObject, boolean fPropsFilledIn, String[] astrWantedProperties )
    {
       super( naviObject, fPropsFilledIn, astrWantedProperties );
    }

    /**
     * As with Where and Why, the 'unavailable' seed never reaches the caller, because a failed
     * read throws instead.
     */
    public String Who() throws Exception
    {
        String dwValue = "unavailable";

        testProperty( "Who" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "Who" ).
                    getValue().getAsString();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property Who in class EV_ERROR",
             "EV_ERROR" );
           throw ex;
        }
        
        return dwValue;
    }

    public String Where() throws Exception
    {
        String dwValue = "unavailable";

        testProperty( "Where" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "Where" ).
                    getValue().getAsString();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property Where in class EV_ERROR",
             "EV_ERROR" );
           throw ex;
        }
        
        return dwValue;
    }

    public String Why() throws Exception
    {
        String dwValue = "unavailable";

        testProperty( "Why" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "Why" ).
                    getValue().getAsString();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property Why in class EV_ERROR",
             "EV_ERROR" );
           throw ex;
        }
        
        return dwValue;
    }

    /**
     * Success returns from inside the try, so its only other exit is the log-and-rethrow path.
     */
    public boolean Success() throws Exception
    {
        int nValue = 0;

        testProperty( "Success" );
        
        try
        {
            return _naviObject.getPropertyByName( "Success" ).
               getValue().getAsBool();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property Success in class EV_ERROR",
             "EV_ERROR" );
           throw ex;
        }
        
    }

    /**
     * The four DebugValue getters return their numbers unchanged; nothing in this class gives them
     * meaning or a range.
     */
    public long DebugValue1() throws Exception
    {
        long dwValue = 0;

        testProperty( "DebugValue1" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "DebugValue1" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property DebugValue1 in class EV_ERROR",
             "EV_ERROR" );
           throw ex;
        }
        
        return dwValue;
    }

    public long DebugValue2() throws Exception
    {
        long dwValue = 0;

        testProperty( "DebugValue2" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "DebugValue2" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property DebugValue2 in class EV_ERROR",
             "EV_ERROR" );
           throw ex;
        }
        
        return dwValue;
    }

    public long DebugValue3() throws Exception
    {
        long dwValue = 0;

        testProperty( "DebugValue3" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "DebugValue3" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property DebugValue3 in class EV_ERROR",
             "EV_ERROR" );
           throw ex;
        }
        
        return dwValue;
    }

    public long DebugValue4() throws Exception
    {
        long dwValue = 0;

        testProperty( "DebugValue4" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "DebugValue4" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property DebugValue4 in class EV_ERROR",
             "EV_ERROR" );
           throw ex;
        }
        
        return dwValue;
    }

    /**
     * When is read as an unsigned integer into a long, not as a double like the EV_EIData
     * TimeStamp, and no time conversion is applied.
     */
    public long When() throws Exception
    {
        long dwValue = 0;

        testProperty( "When" );
        
        try
        {
            dwValue = _naviObject.getPropertyByName( "When" ).
                    getValue().getAsUInt();
        }
        catch ( Exception ex )
        {
           JNfxLog.ERROR(
             "Exception detected obtaining property When in class EV_ERROR",
             "EV_ERROR" );
           throw ex;
        }
        
        return dwValue;
    }

    /**
     * Sends ev_error's instance name as RightHandSide. A null result from executeMethod gives
     * false, and exceptions thrown by executeMethod itself are not logged.
     */
    public boolean UpdateEV_ERROR( JEV_ERROR ev_error ) throws Exception
    {
        boolean fReturnValue = false;

            Param prm_rhs =
                new Param( "RightHandSide",
                         ev_error.getNaviObject().getInstanceName() );
            INaviActualParameter[] inParams = new INaviActualParameter[] { prm_rhs };
            ParamArrayList outParams = new ParamArrayList();
        
            INaviValue returnValue =
                    _naviObject.executeMethod( "UpdateEV_ERROR", inParams, outParams );
        
            if ( returnValue != null )
            {
                try
                {
                    fReturnValue = returnValue.getAsBool();
                }
                catch ( Exception ex )
                {
                  JNfxLog.ERROR(
                          "Exception generated in method UpdateEV_ERROR obtaining return result",
                          "UpdateEV_ERROR" );
                  throw ex;
                }
            }
        
        return fReturnValue;
    }

    /**
     * Sends the text as PrependString. This class holds no copy of Why, and Why() reads through
     * getPropertyByName on every call rather than from a field.
     */
    public void PrependToWhyString( String szPrependString ) throws Exception
    {

            Param prm_PrependString =
                new Param( "PrependString", szPrependString );
            INaviActualParameter[] inParams = new INaviActualParameter[] { prm_PrependString };
            ParamArrayList outParams = new ParamArrayList();
        
            _naviObject.executeMethod( "PrependToWhyString",
                                                        inParams, outParams );

    }

    /**
     * Passes only the second error's instance name, as SecondError; this wrapper does not modify
     * the argument, and a null argument throws NullPointerException before the call. No result is
     * read, so only an exception signals failure.
     */
    public void MergeError( JEV_ERROR ev_error ) throws Exception
    {

            Param prm_SecondError =
                new Param( "SecondError",
                         ev_error.getNaviObject().getInstanceName() );
            INaviActualParameter[] inParams = new INaviActualParameter[] { prm_SecondError };
            ParamArrayList outParams = new ParamArrayList();
        
            _naviObject.executeMethod( "MergeError",
                                                        inParams, outParams );

    }


};
