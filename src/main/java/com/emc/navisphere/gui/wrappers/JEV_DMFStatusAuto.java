/*
 * Exposes the properties of a remote EV_DMFStatus object as typed Java getters and wraps its
 * UpdateDMFStatus server method, all through the INaviObject that JEV_Object stores as
 * _naviObject. Each getter checks the property name with testProperty, fetches the property by the
 * same name, converts it, and on any exception writes an ERROR log line tagged EV_DMFStatus before
 * rethrowing. No getter caches its result, so every call reads the property from the INaviObject
 * again. JEV_DMFStatus subclasses this class without adding members.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_DMFStatusAuto extends JEV_Object 
{


    /**
     * Each of the four constructors forwards its arguments unchanged to JEV_Object, so the
     * handling of forceRefresh and props is decided there.
     */
    public JEV_DMFStatusAuto(INaviObject naviObject)
    {
        super(naviObject);
    }


 public JEV_DMFStatusAuto(INaviObject naviObject, boolean forceRefresh)
    {
        super(naviObject, forceRefresh);
    }


 public JEV_DMFStatusAuto(INaviObject naviObject, String []props)
    {
        super(naviObject, props);
    }


 public JEV_DMFStatusAuto(INaviObject naviObject, boolean forceRefresh, String []props)
    {
        super(naviObject, forceRefresh, props);
    }



    public long CurrentThrottle() throws Exception 
    {   
        // This starting value is never returned: the try either overwrites it or the catch
        // rethrows, so callers cannot tell a failed read from a real zero by the result alone,
        // only by the exception.
        long retval  = 0;
        // testProperty is called outside the try, so an exception it raises escapes without the
        // ERROR log line.
        testProperty( "CurrentThrottle" );

        try
        {                                        
            // getAsUInt is used for throttle, status, time, bandwidth and latency values, while
            // TransferCount, BlocksModifiedSinceMark, MarkedChangeCount and BlocksToBeCopiedNow
            // use getAsUInt64; all of them are returned as long.
            retval = _naviObject.getPropertyByName( "CurrentThrottle" ).getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            // The same exception object is rethrown after logging, with the class name
            // EV_DMFStatus as both the message subject and the log tag.
            JNfxLog.ERROR( "Exception detected obtaining property CurrentThrottle in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    /**
     * Same property name as the TransferCount getter in JEV_DMFDestinationAuto, but read from an
     * EV_DMFStatus object.
     */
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
            JNfxLog.ERROR( "Exception detected obtaining property TransferCount in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public long BlocksModifiedSinceMark() throws Exception 
    {   
        long retval  = 0;
        testProperty( "BlocksModifiedSinceMark" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "BlocksModifiedSinceMark" ).getValue().getAsUInt64(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property BlocksModifiedSinceMark in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public long SessionStatus() throws Exception 
    {   
        long retval  = 0;
        testProperty( "SessionStatus" );

        try
        {                                        
            // SessionStatus and SessionStatusString are fetched separately; neither getter derives
            // its value from the other.
            retval = _naviObject.getPropertyByName( "SessionStatus" ).getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property SessionStatus in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public String SessionStatusString() throws Exception 
    {   
        // "unavailable" is only the starting value; a failed read throws instead of returning it.
        String retval  = "unavailable";
        testProperty( "SessionStatusString" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "SessionStatusString" ).getValue().getAsString(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property SessionStatusString in class EV_DMFStatus", "EV_DMFStatus" );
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
            JNfxLog.ERROR( "Exception detected obtaining property CompletionTime in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public boolean IsMarked() throws Exception 
    {   
        boolean retval  = false;
        testProperty( "IsMarked" );

        try
        {                                        
            // MarkTime and MarkedChangeCount do not consult this flag; each of those getters reads
            // only its own property.
            retval = _naviObject.getPropertyByName( "IsMarked" ).getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property IsMarked in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public long MarkTime() throws Exception 
    {   
        long retval  = 0;
        testProperty( "MarkTime" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "MarkTime" ).getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property MarkTime in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public long MarkedChangeCount() throws Exception 
    {   
        long retval  = 0;
        testProperty( "MarkedChangeCount" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "MarkedChangeCount" ).getValue().getAsUInt64(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property MarkedChangeCount in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public long StartTime() throws Exception 
    {   
        long retval  = 0;
        testProperty( "StartTime" );

        try
        {                                        
            // StartTime, MarkTime and CompletionTime are all read with getAsUInt into a long; this
            // class does no unit conversion on them.
            retval = _naviObject.getPropertyByName( "StartTime" ).getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property StartTime in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public long BlocksToBeCopiedNow() throws Exception 
    {   
        long retval  = 0;
        testProperty( "BlocksToBeCopiedNow" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "BlocksToBeCopiedNow" ).getValue().getAsUInt64(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property BlocksToBeCopiedNow in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public long EffectiveBandwidth() throws Exception 
    {   
        long retval  = 0;
        testProperty( "EffectiveBandwidth" );

        try
        {                                        
            // EffectiveBandwidth is read as an integer; effectiveBandwidthInMB below is a separate
            // server property, not a conversion done in this class.
            retval = _naviObject.getPropertyByName( "EffectiveBandwidth" ).getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property EffectiveBandwidth in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public long MeasuredLatency() throws Exception 
    {   
        long retval  = 0;
        testProperty( "MeasuredLatency" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "MeasuredLatency" ).getValue().getAsUInt(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property MeasuredLatency in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public double effectiveBandwidthInMB() throws Exception 
    {   
        // The only floating-point getter: it starts from 0.0 and converts with getAsDouble, and
        // its property name begins with a lower-case letter, which testProperty and
        // getPropertyByName receive exactly as spelled.
        double retval  = 0.0;
        testProperty( "effectiveBandwidthInMB" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "effectiveBandwidthInMB" ).getValue().getAsDouble(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property effectiveBandwidthInMB in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public String SourceFailureStatus() throws Exception 
    {   
        String retval  = "unavailable";
        testProperty( "SourceFailureStatus" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "SourceFailureStatus" ).getValue().getAsString(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property SourceFailureStatus in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public boolean IsSnapDataValid() throws Exception 
    {   
        boolean retval  = false;
        testProperty( "IsSnapDataValid" );

        try
        {                                        
            retval = _naviObject.getPropertyByName( "IsSnapDataValid" ).getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property IsSnapDataValid in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }




    public boolean IsUserCreated() throws Exception 
    {   
        boolean retval  = false;
        testProperty( "IsUserCreated" );

        try
        {                                        
            // As with the other boolean getters, false is only the starting value; a failed read
            // throws rather than reporting false.
            retval = _naviObject.getPropertyByName( "IsUserCreated" ).getValue().getAsBool(); 
        }
        catch (Exception e)
        {
            JNfxLog.ERROR( "Exception detected obtaining property IsUserCreated in class EV_DMFStatus", "EV_DMFStatus" );
            throw e;          
        }

        return retval;    
    }

    /**
     * Asks the server to update this status object from another one by passing updateSource's
     * instance name as the single parameter "updateSource", and returns the server's boolean
     * answer, or false when the call returns null.
     */
    public boolean UpdateDMFStatus(JEV_DMFStatus updateSource) throws Exception
    {

        boolean retval = false;

                // A null updateSource, or one whose getNaviObject returns null, fails with a
                // NullPointerException before any server call is made.
                Param paramupdateSource = new Param("updateSource", updateSource.getNaviObject().getInstanceName() );

        INaviActualParameter [] _parametersPack = new INaviActualParameter [] {paramupdateSource};
    // outParms is filled by executeMethod but never read afterwards in this method.
    ParamArrayList outParms = new ParamArrayList();
    INaviValue ret = _naviObject.executeMethod( "UpdateDMFStatus", _parametersPack, outParms );

        // Only a non-null result is converted; failures inside executeMethod are not logged here
        // and propagate directly.
        if (ret != null)
        {
            try
            {
                retval = (ret.getAsBool());
            }
            catch (Exception e)
            {
                // Conversion failures are logged with the method name as the tag and rethrown
                // unchanged.
                JNfxLog.ERROR( "Exception generated in method UpdateDMFStatus" + "obtaining return result", "UpdateDMFStatus" );
                throw e;
            }
        }

        return retval;
    }

}
