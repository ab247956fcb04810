package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Typed wrapper over a NaviNPO_PerfData object. Each getter calls testProperty, then reads the
 * value, logging and rethrowing any failure during the read.
 */
public class JNaviNPO_PerfDataAuto extends JEV_BASE
{
	// constructors
	
	// Instantiate based on an INaviObject
    public JNaviNPO_PerfDataAuto(INaviObject obj)
    {
		super(obj);
    }
    
	// Instantiate based on an INaviObject, 
	// and attempt enumeration if directive is true
    public JNaviNPO_PerfDataAuto(INaviObject obj, boolean enumFlag)
    {
		super(obj,enumFlag);
    }
    
	// Instantiate based on an INaviObject, 
	// and limit your enumeration to only the specified properties
    public JNaviNPO_PerfDataAuto(INaviObject obj, String[] enumProperties)
    {
		super(obj,enumProperties);
    }
    
	// Instantiate based on an INaviObject, 
	// and limit your enumeration to only the specified properties
	// attempt enumeration if directive is true
    public JNaviNPO_PerfDataAuto(INaviObject obj, boolean enumFlag, String[] enumProperties)
    {
		super(obj,enumFlag,enumProperties);
    }
    
	// Indigenous property
    public long TimeStamp() throws Exception
    {
		/*
		* Time at which this data point is logged
		*/
		long result=0L;
		testProperty("TimeStamp");
		
		try
		{
			// Read as an unsigned 64-bit value into a long. The policy getters use getAsUInt
			// instead.
			result=_naviObject.getPropertyByName("TimeStamp").getValue().getAsUInt64();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property TimeStamp in class NaviNPO_PerfData",
				"NaviNPO_PerfData");
			throw ex;
		}
		
		return result;
    }
	
	// Indigenous property
    public double Bandwidth() throws Exception
    {
		// The 0.0 default is never returned: the read either assigns or rethrows. The same holds
		// for Throughput and ResponseTime.
		double result=0.0;
		testProperty("Bandwidth");
		
		try
		{
			result=_naviObject.getPropertyByName("Bandwidth").getValue().getAsDouble();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property Bandwidth in class NaviNPO_PerfData",
				"NaviNPO_PerfData");
			throw ex;
		}
		
		return result;
    }
	
	// Indigenous property
    public double Throughput() throws Exception
    {
		double result=0.0;
		testProperty("Throughput");
		
		try
		{
			result=_naviObject.getPropertyByName("Throughput").getValue().getAsDouble();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property Throughput in class NaviNPO_PerfData",
				"NaviNPO_PerfData");
			throw ex;
		}
		
		return result;
    }
	
	// Indigenous property
    public double ResponseTime() throws Exception
    {
		double result=0.0;
		testProperty("ResponseTime");
		
		try
		{
			result=_naviObject.getPropertyByName("ResponseTime").getValue().getAsDouble();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property ResponseTime in class NaviNPO_PerfData",
				"NaviNPO_PerfData");
			throw ex;
		}
		
		return result;
    }
	

}
