/*
 * Wraps a Navi object that holds a metric summary. Getters read its key, metric enum, start and
 * end times in two forms, and max, min and average values. Five association lookups return the
 * disk, LUN, SP, RAID group or storage-system objects linked to it. Each getter calls
 * testProperty, reads the property by name from _naviObject, converts it to a typed value, and
 * logs and rethrows on failure. Each lookup calls associators and wraps every result with the
 * matching factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_MetricSummaryAuto extends JEV_BASE {

	/**
	 * All four constructors pass their arguments unchanged to JEV_BASE.
	 */
	public JNavi_MetricSummaryAuto(INaviObject obj) {
		super( obj );
	}
	
	public JNavi_MetricSummaryAuto(INaviObject obj, boolean isInstance) {
		super( obj, isInstance );
	}

	public JNavi_MetricSummaryAuto(INaviObject obj, String[] properties) {
		super( obj, properties );
	}

	public JNavi_MetricSummaryAuto(INaviObject obj, boolean isInstance, String[] properties) {
		super( obj, isInstance, properties );
	}
	
	public String MetricsKey() throws Exception	{
		// The placeholder is overwritten on success, and a failure is rethrown, so callers never
		// receive "unavailable" from this method.
		String result	= "unavailable";
		// testProperty runs outside the try block, so its exceptions skip the error log.
		testProperty("MetricsKey");
		try
		{
			result	= _naviObject.getPropertyByName("MetricsKey").getValue().getAsString();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MetricsKey in class Navi_MetricSummary","Navi_MetricSummary");
			throw e;
		}
		return result;
	}
	
	public long metric_enum() throws Exception	{
		long result = 0L;
		testProperty("metric_enum");
		try
		{
			// metric_enum is read with getAsUInt and returned as a long.
			result	= _naviObject.getPropertyByName("metric_enum").getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property metric_enum in class Navi_MetricSummary","Navi_MetricSummary");
			throw e;
		}
		return result;
	}
	
	public long startTimeGMT() throws Exception	{
		long result = 0L;
		testProperty("startTimeGMT");
		try
		{
			// This getter and the other three time getters read their values with getAsUInt64 into
			// a Java long.
			result	= _naviObject.getPropertyByName("startTimeGMT").getValue().getAsUInt64();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property startTimeGMT in class Navi_MetricSummary","Navi_MetricSummary");
			throw e;
		}
		return result;
	}
	
	public long endTimeGMT() throws Exception	{
		long result = 0L;
		testProperty("endTimeGMT");
		try
		{
			result	= _naviObject.getPropertyByName("endTimeGMT").getValue().getAsUInt64();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property endTimeGMT in class Navi_MetricSummary","Navi_MetricSummary");
			throw e;
		}
		return result;
	}
	
	public long startTimeinDayGMT() throws Exception	{
		long result = 0L;
		testProperty("startTimeinDayGMT");
		try
		{
			result	= _naviObject.getPropertyByName("startTimeinDayGMT").getValue().getAsUInt64();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property startTimeinDayGMT in class Navi_MetricSummary","Navi_MetricSummary");
			throw e;
		}
		return result;
	}
	
	public long endTimeinDayGMT() throws Exception	{
		long result = 0L;
		testProperty("endTimeinDayGMT");
		try
		{
			result	= _naviObject.getPropertyByName("endTimeinDayGMT").getValue().getAsUInt64();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property endTimeinDayGMT in class Navi_MetricSummary","Navi_MetricSummary");
			throw e;
		}
		return result;
	}
	
	public long max_value() throws Exception	{
		long result = 0L;
		testProperty("max_value");
		try
		{
			// The max, min and avg getters all read their values with getAsUInt.
			result	= _naviObject.getPropertyByName("max_value").getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property max_value in class Navi_MetricSummary","Navi_MetricSummary");
			throw e;
		}
		return result;
	}
	
	public long min_value() throws Exception	{
		long result = 0L;
		testProperty("min_value");
		try
		{
			result	= _naviObject.getPropertyByName("min_value").getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property min_value in class Navi_MetricSummary","Navi_MetricSummary");
			throw e;
		}
		return result;
	}
	
	public long avg_value() throws Exception	{
		long result = 0L;
		testProperty("avg_value");
		try
		{
			result	= _naviObject.getPropertyByName("avg_value").getValue().getAsUInt();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property avg_value in class Navi_MetricSummary","Navi_MetricSummary");
			throw e;
		}
		return result;
	}


	/*
	 * Calls an Navi Association as a method of this class
	 */
	 public JEV_DiskDevice[] Navi_DiskHasMetricSummary(String[] signature)
	{
		JEV_DiskDevice[] result = null;
		// The association name selects the link, EV_DiskDevice names the class of the related
		// objects, and signature is passed both to associators and to each factory call.
		INaviObject[] workingArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_DiskHasMetricSummary", "EV_DiskDevice", signature));
		// An empty or null lookup result gives a null return rather than an empty array. For
		// example, three linked disks give an array of length 3.
		if (workingArray != null && workingArray.length != 0)
		{
			int targetCount = workingArray.length;
			result = new JEV_DiskDevice[targetCount];
			for (int i=0; i < targetCount; i++)
			{
				result[i] = JEV_DiskDeviceFactory.Create(workingArray[i], signature);
			}
		}
		return result;
	}

	 public JEV_LU[] Navi_LUNHasMetricSummary(String[] signature)
	{
		JEV_LU[] result = null;
		// Same lookup pattern for LUNs, wrapping each object with JEV_LUFactory.
		INaviObject[] workingArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_LUNHasMetricSummary", "EV_LU", signature));
		if (workingArray != null && workingArray.length != 0)
		{
			int targetCount = workingArray.length;
			result = new JEV_LU[targetCount];
			for (int i=0; i < targetCount; i++)
			{
				result[i] = JEV_LUFactory.Create(workingArray[i], signature);
			}
		}
		return result;
	}

	 public JEV_SPDevice[] Navi_SPHasMetricSummary(String[] signature)
	{
		JEV_SPDevice[] result = null;
		// Same lookup pattern for SPs, wrapping each object with JEV_SPDeviceFactory.
		INaviObject[] workingArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_SPHasMetricSummary", "EV_SPDevice", signature));
		if (workingArray != null && workingArray.length != 0)
		{
			int targetCount = workingArray.length;
			result = new JEV_SPDevice[targetCount];
			for (int i=0; i < targetCount; i++)
			{
				result[i] = JEV_SPDeviceFactory.Create(workingArray[i], signature);
			}
		}
		return result;
	}

	 public JEV_RAIDGroup[] Navi_RAIDGroupHasMetricSummary(String[] signature)
	{
		JEV_RAIDGroup[] result = null;
		// Same lookup pattern for RAID groups, wrapping each object with JEV_RAIDGroupFactory.
		INaviObject[] workingArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_RAIDGroupHasMetricSummary", "EV_RAIDGroup", signature));
		if (workingArray != null && workingArray.length != 0)
		{
			int targetCount = workingArray.length;
			result = new JEV_RAIDGroup[targetCount];
			for (int i=0; i < targetCount; i++)
			{
				result[i] = JEV_RAIDGroupFactory.Create(workingArray[i], signature);
			}
		}
		return result;
	}

	 public JEV_Subsystem[] Navi_StorageSystemHasMetricSummary(String[] signature)
	{
		JEV_Subsystem[] result = null;
		// Same lookup pattern for storage systems, wrapping each object with JEV_SubsystemFactory.
		INaviObject[] workingArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_StorageSystemHasMetricSummary", "EV_Subsystem", signature));
		if (workingArray != null && workingArray.length != 0)
		{
			int targetCount = workingArray.length;
			result = new JEV_Subsystem[targetCount];
			for (int i=0; i < targetCount; i++)
			{
				result[i] = JEV_SubsystemFactory.Create(workingArray[i], signature);
			}
		}
		return result;
	}

}
