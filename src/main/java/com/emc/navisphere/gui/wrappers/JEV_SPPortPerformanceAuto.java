package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Typed access to an EV_SPPortPerformance agent object. Each property getter calls testProperty,
 * then reads the value. On a failed read it logs and rethrows the same exception, so callers still
 * see the original error.
 */
public class JEV_SPPortPerformanceAuto extends JEV_Object
{
    public JEV_SPPortPerformanceAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JEV_SPPortPerformanceAuto(INaviObject naviObject, boolean prefetch)
    {
        super(naviObject, prefetch);
    }

    public JEV_SPPortPerformanceAuto(INaviObject naviObject, String[] sourceClasses)
    {
        super(naviObject, sourceClasses);
    }

    public JEV_SPPortPerformanceAuto(INaviObject naviObject,
                                     boolean prefetch,
                                     String[] sourceClasses)
    {
        super(naviObject, prefetch, sourceClasses);
    }

    /**
     *Property PortID: The value of property Property from the target Naviagent
     * @return The value of property Property as a long
     * @throws Exception Thrown when the underlying operation (i.e., getPropertyByName( String ) or  getValue() ) detects an exception
     */
    public long PortID() throws Exception
    {
        // This default never reaches the caller: the read either overwrites it or throws. The same
        // holds for every numeric getter below.
        long returnValue = 0L;

        // Called outside the try, so anything it throws propagates without the log entry below.
        testProperty("PortID");

        try
        {
             INaviValue naviValue = this._naviObject.getPropertyByName("PortID").getValue();
             returnValue = naviValue.getAsUInt();
        }
        catch(Exception ex)
        {
            // The log tag names the agent class EV_SPPortPerformance rather than this Java class.
            // All getters here use the same tag.
            JNfxLog.ERROR( "Exception detected obtaining property PortID in class EV_SPPortPerformance", "EV_SPPortPerformance");
            throw ex;
        }

        return returnValue;
    }
    /**
     *Property SPID: The value of property Property from the target Naviagent
     * @return The value of property Property as a long
     * @throws Exception Thrown when the underlying operation (i.e., getPropertyByName( String ) or  getValue() ) detects an exception
     */
    public long SPID() throws Exception
    {
        long returnValue = 0L;

        testProperty("SPID");

        try
        {
             INaviValue naviValue = this._naviObject.getPropertyByName("SPID").getValue();
             returnValue = naviValue.getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR( "Exception detected obtaining property SPID in class EV_SPPortPerformance", "EV_SPPortPerformance");
            throw ex;
        }

        return returnValue;
    }
    /**
     *Property AAOKey: The value of property Property from the target Naviagent
     * @return The value of property Property as a String
     * @throws Exception Thrown when the underlying operation (i.e., getPropertyByName( String ) or  getValue() ) detects an exception
     */
    public String AAOKey() throws Exception
    {
        // The "unavailable" text is never returned either, since a failed read rethrows instead of
        // falling through.
        String returnValue = "unavailable";

        testProperty("AAOKey");

        try
        {
             INaviValue naviValue = this._naviObject.getPropertyByName("AAOKey").getValue();
             returnValue = naviValue.getAsString();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR( "Exception detected obtaining property AAOKey in class EV_SPPortPerformance", "EV_SPPortPerformance");
            throw ex;
        }

        return returnValue;
    }
    /**
     *Property Reads: The value of property Property from the target Naviagent
     * @return The value of property Property as a long
     * @throws Exception Thrown when the underlying operation (i.e., getPropertyByName( String ) or  getValue() ) detects an exception
     */
    public long Reads() throws Exception
    {
        long returnValue = 0L;

        testProperty("Reads");

        try
        {
             INaviValue naviValue = this._naviObject.getPropertyByName("Reads").getValue();
             returnValue = naviValue.getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR( "Exception detected obtaining property Reads in class EV_SPPortPerformance", "EV_SPPortPerformance");
            throw ex;
        }

        return returnValue;
    }
    /**
     *Property Writes: The value of property Property from the target Naviagent
     * @return The value of property Property as a long
     * @throws Exception Thrown when the underlying operation (i.e., getPropertyByName( String ) or  getValue() ) detects an exception
     */
    public long Writes() throws Exception
    {
        long returnValue = 0L;

        testProperty("Writes");

        try
        {
             INaviValue naviValue = this._naviObject.getPropertyByName("Writes").getValue();
             returnValue = naviValue.getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR( "Exception detected obtaining property Writes in class EV_SPPortPerformance", "EV_SPPortPerformance");
            throw ex;
        }

        return returnValue;
    }
    /**
     *Property BlocksRead: The value of property Property from the target Naviagent
     * @return The value of property Property as a long
     * @throws Exception Thrown when the underlying operation (i.e., getPropertyByName( String ) or  getValue() ) detects an exception
     */
    public long BlocksRead() throws Exception
    {
        long returnValue = 0L;

        testProperty("BlocksRead");

        try
        {
             INaviValue naviValue = this._naviObject.getPropertyByName("BlocksRead").getValue();
             returnValue = naviValue.getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR( "Exception detected obtaining property BlocksRead in class EV_SPPortPerformance", "EV_SPPortPerformance");
            throw ex;
        }

        return returnValue;
    }
    /**
     *Property BlocksWritten: The value of property Property from the target Naviagent
     * @return The value of property Property as a long
     * @throws Exception Thrown when the underlying operation (i.e., getPropertyByName( String ) or  getValue() ) detects an exception
     */
    public long BlocksWritten() throws Exception
    {
        long returnValue = 0L;

        testProperty("BlocksWritten");

        try
        {
             INaviValue naviValue = this._naviObject.getPropertyByName("BlocksWritten").getValue();
             returnValue = naviValue.getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR( "Exception detected obtaining property BlocksWritten in class EV_SPPortPerformance", "EV_SPPortPerformance");
            throw ex;
        }

        return returnValue;
    }
    /**
     *Property QueueFullBusy: The value of property Property from the target Naviagent
     * @return The value of property Property as a long
     * @throws Exception Thrown when the underlying operation (i.e., getPropertyByName( String ) or  getValue() ) detects an exception
     */
    public long QueueFullBusy() throws Exception
    {
        long returnValue = 0L;

        testProperty("QueueFullBusy");

        try
        {
             INaviValue naviValue = this._naviObject.getPropertyByName("QueueFullBusy").getValue();
             returnValue = naviValue.getAsUInt();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR( "Exception detected obtaining property QueueFullBusy in class EV_SPPortPerformance", "EV_SPPortPerformance");
            throw ex;
        }

        return returnValue;
    }
    /**
     *Property PerformanceTime: The value of property Property from the target Naviagent
     * @return The value of property Property as a double
     * @throws Exception Thrown when the underlying operation (i.e., getPropertyByName( String ) or  getValue() ) detects an exception
     */
    public double PerformanceTime() throws Exception
    {
        // Same pattern as the counters, but the value is read with getAsDouble and the default is
        // 0.0.
        double returnValue = 0.0;

        testProperty("PerformanceTime");

        try
        {
             INaviValue naviValue = this._naviObject.getPropertyByName("PerformanceTime").getValue();
             returnValue = naviValue.getAsDouble();
        }
        catch(Exception ex)
        {
            JNfxLog.ERROR( "Exception detected obtaining property PerformanceTime in class EV_SPPortPerformance", "EV_SPPortPerformance");
            throw ex;
        }

        return returnValue;
    }
     /**
     *Method UpdateSPPortPerformance: Invokes the method on the target Naviagent
     * @return The boolean value returned from the target Naviagent
     * @throws Exception Thrown when the underlying operation (i.e., executeMethod (  ) detects an exception
     */
    public boolean UpdateSPPortPerformance(JEV_SPPortPerformance  RightHandSide  ) throws Exception
    {
        // The caller also gets false when the agent returns no value, so false does not tell "no
        // result" apart from a false result.
        boolean returnValue = false;

        // Build the parameters
        INaviActualParameter _Parm;
        INaviActualParameter _Parms[] = new INaviActualParameter[1];
        
        
		// Only the instance name of RightHandSide is sent, not its property values. A null
		// RightHandSide throws NullPointerException before the agent is called.
		_Parm = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
		_Parms[0] = _Parm;

        
        // Handed to executeMethod empty.
        ParamArrayList returnClasses = new ParamArrayList();
        
        // Not inside any try, so a failure here propagates without being logged.
        INaviValue naviValue = this._naviObject.executeMethod("UpdateSPPortPerformance", _Parms, returnClasses);
        
        
        
        if (naviValue != null)
        {
            try
            {
                // Only the conversion of the returned value is logged on failure, and it is
                // rethrown unchanged.
                returnValue = naviValue.getAsBool();
            }
            catch(Exception ex)
            { 
                JNfxLog.ERROR( "Exception generated in method UpdateSPPortPerformanceobtaining return result", "UpdateSPPortPerformance");
                throw ex;                
            }
        }
        
           
        return returnValue;
	}
	
}
// end of Class
