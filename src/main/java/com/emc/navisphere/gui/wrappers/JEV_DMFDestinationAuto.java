/*
 * Reads the properties of a remote EV_DMFDestination object and calls its server-side methods
 * through the INaviObject handed to the constructors, which JEV_Object keeps in _naviObject. Every
 * property getter follows one pattern: call testProperty with the property name, fetch the
 * property by that same name, convert the value to a Java type, and on any exception log an ERROR
 * line and rethrow. The three method wrappers pack their arguments as Param objects, call
 * executeMethod by name, and convert the returned INaviValue, falling back to a default when the
 * server returns null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_DMFDestinationAuto extends JEV_Object {


    /**
     * Each of the four constructors forwards its arguments unchanged to JEV_Object, so the meaning
     * of forceRefresh and props is decided there.
     */
    public JEV_DMFDestinationAuto(INaviObject naviObject)
    {
        super(naviObject);
    }


 public JEV_DMFDestinationAuto(INaviObject naviObject, boolean forceRefresh)
    {
        super(naviObject, forceRefresh);
    }


 public JEV_DMFDestinationAuto(INaviObject naviObject, String []props)
    {
        super(naviObject, props);
    }


 public JEV_DMFDestinationAuto(INaviObject naviObject, boolean forceRefresh, String []props)
    {
        super(naviObject, forceRefresh, props);
    }



    public long StartBlock() throws Exception 
    {   
        // The caller never receives this default: the try either overwrites it or the catch
        // rethrows, so a failed read always surfaces as an exception.
        long retval  = 0;
        // testProperty sits outside the try, so an exception it raises propagates without the
        // ERROR log entry below.
        testProperty( "StartBlock" );

        try
        {                                        
            // StartBlock and TransferCount are read with getAsUInt64, while PercentComplete,
            // CompletionTime, FailState and LunNum are read with getAsUInt, though every numeric
            // getter returns long.
            retval = _naviObject.getPropertyByName( "StartBlock" ).getValue().getAsUInt64(); 
        }
        catch (Exception e)
        {
            // The log text names EV_DMFDestination as the class, and the same exception object is
            // rethrown so callers see the original cause.
            JNfxLog.ERROR( "Exception detected obtaining property StartBlock in class EV_DMFDestination", "EV_DMFDestination" );
            throw e;          
        }

        return retval;    
    }




    public String LUNWWN() throws Exception 
    {   
        // String getters start from "unavailable", but as with the numeric ones that text is
        // either replaced by the fetched value or the method throws.
        String retval  = "unavailable";
        testProperty( "LUNWWN" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "LUNWWN" ).getValue().getAsString(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property LUNWWN in class EV_DMFDestination", "EV_DMFDestination" );
            throw e;          
        }

        return retval;    
    }




    public long TransferCount() throws Exception 
    {   
        long retval  = 0;
        testProperty( "TransferCount" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "TransferCount" ).getValue().getAsUInt64(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property TransferCount in class EV_DMFDestination", "EV_DMFDestination" );
            throw e;          
        }

        return retval;    
    }




    public long PercentComplete() throws Exception 
    {   
        long retval  = 0;
        testProperty( "PercentComplete" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "PercentComplete" ).getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property PercentComplete in class EV_DMFDestination", "EV_DMFDestination" );
            throw e;          
        }

        return retval;    
    }




    public String FailureStatus() throws Exception 
    {   
        String retval  = "unavailable";
        testProperty( "FailureStatus" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "FailureStatus" ).getValue().getAsString(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property FailureStatus in class EV_DMFDestination", "EV_DMFDestination" );
            throw e;          
        }

        return retval;    
    }




    public long CompletionTime() throws Exception 
    {   
        long retval  = 0;
        testProperty( "CompletionTime" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "CompletionTime" ).getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property CompletionTime in class EV_DMFDestination", "EV_DMFDestination" );
            throw e;          
        }

        return retval;    
    }




    public long FailState() throws Exception 
    {   
        long retval  = 0;
        testProperty( "FailState" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "FailState" ).getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property FailState in class EV_DMFDestination", "EV_DMFDestination" );
            throw e;          
        }

        return retval;    
    }




    public boolean Insync() throws Exception 
    {   
        boolean retval  = false;
        testProperty( "Insync" );

        try
        {                                        
            // Insync is the only boolean property in this class and is read with getAsBool.
            retval = _naviObject.getPropertyByName( "Insync" ).getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property Insync in class EV_DMFDestination", "EV_DMFDestination" );
            throw e;          
        }

        return retval;    
    }




    public String PortWWN() throws Exception 
    {   
        String retval  = "unavailable";
        testProperty( "PortWWN" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "PortWWN" ).getValue().getAsString(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property PortWWN in class EV_DMFDestination", "EV_DMFDestination" );
            throw e;          
        }

        return retval;    
    }




    public long LunNum() throws Exception 
    {   
        long retval  = 0;
        testProperty( "LunNum" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "LunNum" ).getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property LunNum in class EV_DMFDestination", "EV_DMFDestination" );
            throw e;          
        }

        return retval;    
    }


    /**
     * Calls the server method SetStartBlock with one parameter and wraps any returned value as a
     * JEV_ERROR; the result is null when the server returns no value.
     */
    public JEV_ERROR SetStartBlock(long startBlock) throws Exception
    {

        JEV_ERROR retval = null;

        // Unlike the Param objects built in the other two methods, this one is given a third
        // argument, true.
        Param paramstartBlock = new Param("startBlock", startBlock, true );

        INaviActualParameter [] _parametersPack = new INaviActualParameter [] {paramstartBlock};
    // outParms is handed to executeMethod but not read afterwards, so any output parameters the
    // call fills are ignored here.
    ParamArrayList outParms = new ParamArrayList();
    INaviValue ret = _naviObject.executeMethod( "SetStartBlock", _parametersPack, outParms );

        if (ret != null)
        {
            try
            {
                // The returned value is copied into an object of class EV_ERROR, which is then
                // passed to JEV_ERRORFactory.Create with true as its second argument.
                INaviObject retObj = WrapperUtility.CopyObjectFromValue( ret, "EV_ERROR" );
                retval = JEV_ERRORFactory.Create( retObj, true );
            }
            catch (Exception e)
            {
                // Only failures in converting the result are logged here; an exception from
                // executeMethod itself propagates without a log entry.
                JNfxLog.ERROR( "Exception generated in method SetStartBlock" + "obtaining return result", "SetStartBlock" );
                throw e;
            }
        }

        return retval;
    }

    /**
     * Sends convert to the server method StatusTypeConvert and returns the result read with
     * getAsUInt, or 0 when the server returns null.
     */
    public long StatusTypeConvert(long convert) throws Exception
    {

        long retval = (long) 0;

                // The server-side parameter is named "status", not "convert"; renaming it here
                // would change what executeMethod sends.
                Param paramconvert = new Param("status", convert );

        INaviActualParameter [] _parametersPack = new INaviActualParameter [] {paramconvert};
    ParamArrayList outParms = new ParamArrayList();
    INaviValue ret = _naviObject.executeMethod( "StatusTypeConvert", _parametersPack, outParms );

        if (ret != null)
        {
            try
            {
                retval = (ret.getAsUInt());
            }
            catch (Exception e)
            {
                JNfxLog.ERROR( "Exception generated in method StatusTypeConvert" + "obtaining return result", "StatusTypeConvert" );
                throw e;
            }
        }

        return retval;
    }

    /**
     * Asks the server to update this destination from another one, passing only updateSource's
     * instance name rather than the wrapper, and returns the server's boolean, or false when it
     * returns null.
     */
    public boolean UpdateDMFDestination(JEV_DMFDestination updateSource) throws Exception
    {

        boolean retval = false;

                // A null updateSource, or one whose getNaviObject returns null, fails with a
                // NullPointerException before any server call is made.
                Param paramupdateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName() );

        INaviActualParameter [] _parametersPack = new INaviActualParameter [] {paramupdateSource};
    ParamArrayList outParms = new ParamArrayList();
    INaviValue ret = _naviObject.executeMethod( "UpdateDMFDestination", _parametersPack, outParms );

        if (ret != null)
        {
            try
            {
                retval = (ret.getAsBool());
            }
            catch (Exception e)
            {
                JNfxLog.ERROR( "Exception generated in method UpdateDMFDestination" + "obtaining return result", "UpdateDMFDestination" );
                throw e;
            }
        }

        return retval;
    }

}
