/*
 * Wraps one remote managed object, the inherited _naviObject, as a disk device. It exposes that
 * object's properties as typed getters, its server-side methods as Java calls, and its
 * associations as arrays of wrapper objects. Each getter calls testProperty, looks up one named
 * property, converts the value with a getAs method, and on failure logs and rethrows. Each method
 * wrapper packs its arguments into named Param objects, calls executeMethod, converts the returned
 * value, and for in/out arguments copies matching output parameters back into the caller's
 * one-element arrays. The class declares no fields, and no call order is imposed by the code
 * shown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Every member goes through the inherited _naviObject, so the only per-instance state is whatever
 * JEV_Device holds; nothing here caches a value between calls.
 */
public class JEV_DiskDeviceAuto extends JEV_Device{
	/**
	 * All four constructors pass their arguments unchanged to JEV_Device. They add no checks or
	 * setup of their own.
	 */
	public JEV_DiskDeviceAuto( INaviObject naviObject)
	{
		super( naviObject);
	}
	public JEV_DiskDeviceAuto( INaviObject naviObject, boolean isReferenceObject)
	{
		super( naviObject, isReferenceObject);
	}
	/**
	 * This requestedProperties list only reaches JEV_Device; the association methods at the end
	 * take their own list on each call rather than reading this one.
	 */
	public JEV_DiskDeviceAuto( INaviObject naviObject, String[] requestedProperties)
	{
		super( naviObject, requestedProperties);
	}
	public JEV_DiskDeviceAuto( INaviObject naviObject, boolean isReferenceObject, String[] requestedProperties)
	{
		super( naviObject, isReferenceObject, requestedProperties);
	}
		/**
		 * Converts with getAsUInt and stores the result in a long. Most integer getters below
		 * follow this exact shape, and the few that use getAsUInt64 or getAsInt are noted where
		 * they occur.
		 */
		public long Writes() throws Exception
	{
		long res = 0;

		// testProperty runs before the try block and outside it, so an exception it raises reaches
		// the caller without the ERROR log entry written in the catch below.
		testProperty( "Writes");		try
		{
			// Three chained steps: find the property by its exact name, take its value, convert
			// it. A failure at any step, including a NullPointerException when a step yields null,
			// is an Exception and lands in the catch.
			res = _naviObject.getPropertyByName( "Writes").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			// The message and the log category both use the literal EV_DiskDevice rather than this
			// Java class's name. Every getter in the file logs under that same category, so log
			// searches must use that string.
			JNfxLog.ERROR( "Exception detected obtaining property " + "Writes" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			// The original exception is rethrown unchanged after logging, so callers see the real
			// cause, and the getter returns no partial or default value.
			throw e;
		}
		return res;
	}


		/**
		 * Same lookup, log and rethrow sequence as Writes; only the property name differs. The
		 * getters that follow differ only in that name string, the getAs conversion and the
		 * starting value of res.
		 */
		public long Reads() throws Exception
	{
		long res = 0;

		testProperty( "Reads");		try
		{
			res = _naviObject.getPropertyByName( "Reads").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "Reads" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long BlocksRead() throws Exception
	{
		long res = 0;

		testProperty( "BlocksRead");		try
		{
			res = _naviObject.getPropertyByName( "BlocksRead").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "BlocksRead" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long BlocksWritten() throws Exception
	{
		long res = 0;

		testProperty( "BlocksWritten");		try
		{
			res = _naviObject.getPropertyByName( "BlocksWritten").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "BlocksWritten" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long RemappedSectors() throws Exception
	{
		long res = 0;

		testProperty( "RemappedSectors");		try
		{
			res = _naviObject.getPropertyByName( "RemappedSectors").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "RemappedSectors" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long WriteRetries() throws Exception
	{
		long res = 0;

		testProperty( "WriteRetries");		try
		{
			res = _naviObject.getPropertyByName( "WriteRetries").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "WriteRetries" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long ReadRetries() throws Exception
	{
		long res = 0;

		testProperty( "ReadRetries");		try
		{
			res = _naviObject.getPropertyByName( "ReadRetries").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "ReadRetries" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long HardReadErrors() throws Exception
	{
		long res = 0;

		testProperty( "HardReadErrors");		try
		{
			res = _naviObject.getPropertyByName( "HardReadErrors").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "HardReadErrors" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long HardWriteErrors() throws Exception
	{
		long res = 0;

		testProperty( "HardWriteErrors");		try
		{
			res = _naviObject.getPropertyByName( "HardWriteErrors").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "HardWriteErrors" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long SoftReadErrors() throws Exception
	{
		long res = 0;

		testProperty( "SoftReadErrors");		try
		{
			res = _naviObject.getPropertyByName( "SoftReadErrors").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "SoftReadErrors" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long SoftWriteErrors() throws Exception
	{
		long res = 0;

		testProperty( "SoftWriteErrors");		try
		{
			res = _naviObject.getPropertyByName( "SoftWriteErrors").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "SoftWriteErrors" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * Despite the name, the value is read as an integer through getAsUInt. No division,
		 * averaging or scaling is done on this side, so callers get exactly what the property
		 * holds.
		 */
		public long AverageRequestTime() throws Exception
	{
		long res = 0;

		testProperty( "AverageRequestTime");		try
		{
			res = _naviObject.getPropertyByName( "AverageRequestTime").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "AverageRequestTime" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long AverageAddressDifference() throws Exception
	{
		long res = 0;

		testProperty( "AverageAddressDifference");		try
		{
			res = _naviObject.getPropertyByName( "AverageAddressDifference").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "AverageAddressDifference" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long MaximumQueuedRequests() throws Exception
	{
		long res = 0;

		testProperty( "MaximumQueuedRequests");		try
		{
			res = _naviObject.getPropertyByName( "MaximumQueuedRequests").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "MaximumQueuedRequests" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long AverageQueuedRequests() throws Exception
	{
		long res = 0;

		testProperty( "AverageQueuedRequests");		try
		{
			res = _naviObject.getPropertyByName( "AverageQueuedRequests").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "AverageQueuedRequests" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * Unlike LowSumOfSeeks, this getter converts with getAsUInt64. Both results are returned
		 * as separate longs, and nothing in this class combines the High and Low values into one
		 * number.
		 */
		public long HighSumOfSeeks() throws Exception
	{
		long res = 0;

		testProperty( "HighSumOfSeeks");		try
		{
			res = _naviObject.getPropertyByName( "HighSumOfSeeks").getValue().getAsUInt64();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "HighSumOfSeeks" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * Converted with getAsUInt, not getAsUInt64 as HighSumOfSeeks is. Changing one conversion
		 * does not change the other.
		 */
		public long LowSumOfSeeks() throws Exception
	{
		long res = 0;

		testProperty( "LowSumOfSeeks");		try
		{
			res = _naviObject.getPropertyByName( "LowSumOfSeeks").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "LowSumOfSeeks" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long QueueLengthsSum() throws Exception
	{
		long res = 0;

		testProperty( "QueueLengthsSum");		try
		{
			res = _naviObject.getPropertyByName( "QueueLengthsSum").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "QueueLengthsSum" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long ArrivalsWithNonzeroQueue() throws Exception
	{
		long res = 0;

		testProperty( "ArrivalsWithNonzeroQueue");		try
		{
			res = _naviObject.getPropertyByName( "ArrivalsWithNonzeroQueue").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "ArrivalsWithNonzeroQueue" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * IdleTicks, BusyTicks and their ForSPA and ForSPB variants each read their own property.
		 * This class computes no sums, differences or ratios among them.
		 */
		public long IdleTicks() throws Exception
	{
		long res = 0;

		testProperty( "IdleTicks");		try
		{
			res = _naviObject.getPropertyByName( "IdleTicks").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IdleTicks" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long BusyTicks() throws Exception
	{
		long res = 0;

		testProperty( "BusyTicks");		try
		{
			res = _naviObject.getPropertyByName( "BusyTicks").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "BusyTicks" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long IdleTicksForSPA() throws Exception
	{
		long res = 0;

		testProperty( "IdleTicksForSPA");		try
		{
			res = _naviObject.getPropertyByName( "IdleTicksForSPA").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IdleTicksForSPA" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long IdleTicksForSPB() throws Exception
	{
		long res = 0;

		testProperty( "IdleTicksForSPB");		try
		{
			res = _naviObject.getPropertyByName( "IdleTicksForSPB").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IdleTicksForSPB" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long BusyTicksForSPA() throws Exception
	{
		long res = 0;

		testProperty( "BusyTicksForSPA");		try
		{
			res = _naviObject.getPropertyByName( "BusyTicksForSPA").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "BusyTicksForSPA" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long BusyTicksForSPB() throws Exception
	{
		long res = 0;

		testProperty( "BusyTicksForSPB");		try
		{
			res = _naviObject.getPropertyByName( "BusyTicksForSPB").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "BusyTicksForSPB" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * The only getter typed double. It converts with getAsDouble and starts from 0 like the
		 * integer getters.
		 */
		public double PerformanceTime() throws Exception
	{
		double res = 0;

		testProperty( "PerformanceTime");		try
		{
			res = _naviObject.getPropertyByName( "PerformanceTime").getValue().getAsDouble();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "PerformanceTime" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long PowerSavingsSpinningTicks() throws Exception
	{
		long res = 0;

		testProperty( "PowerSavingsSpinningTicks");		try
		{
			res = _naviObject.getPropertyByName( "PowerSavingsSpinningTicks").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "PowerSavingsSpinningTicks" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long PowerSavingsStandbyTicks() throws Exception
	{
		long res = 0;

		testProperty( "PowerSavingsStandbyTicks");		try
		{
			res = _naviObject.getPropertyByName( "PowerSavingsStandbyTicks").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "PowerSavingsStandbyTicks" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long PowerSavingsSpinups() throws Exception
	{
		long res = 0;

		testProperty( "PowerSavingsSpinups");		try
		{
			res = _naviObject.getPropertyByName( "PowerSavingsSpinups").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "PowerSavingsSpinups" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long NumberOfPublicPartitions() throws Exception
	{
		long res = 0;

		testProperty( "NumberOfPublicPartitions");		try
		{
			res = _naviObject.getPropertyByName( "NumberOfPublicPartitions").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "NumberOfPublicPartitions" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * Reads with getAsUInt64. In this file, HighSumOfSeeks, Capacity, NumberOfUserSectors,
		 * ZeroMark and ActualCapacity are the getters that use that conversion; all other integer
		 * getters use getAsUInt or getAsInt.
		 */
		public long Capacity() throws Exception
	{
		long res = 0;

		testProperty( "Capacity");		try
		{
			res = _naviObject.getPropertyByName( "Capacity").getValue().getAsUInt64();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "Capacity" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long NumberOfUserSectors() throws Exception
	{
		long res = 0;

		testProperty( "NumberOfUserSectors");		try
		{
			res = _naviObject.getPropertyByName( "NumberOfUserSectors").getValue().getAsUInt64();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "NumberOfUserSectors" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * String getters start res at the text unavailable. Because failures in the try are
		 * rethrown rather than swallowed, the returned string is whatever getAsString yields for
		 * the property.
		 */
		public String Vendor() throws Exception
	{
		String res = "unavailable";

		testProperty( "Vendor");		try
		{
			res = _naviObject.getPropertyByName( "Vendor").getValue().getAsString();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "Vendor" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public String Product() throws Exception
	{
		String res = "unavailable";

		testProperty( "Product");		try
		{
			res = _naviObject.getPropertyByName( "Product").getValue().getAsString();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "Product" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public String ProductRevision() throws Exception
	{
		String res = "unavailable";

		testProperty( "ProductRevision");		try
		{
			res = _naviObject.getPropertyByName( "ProductRevision").getValue().getAsString();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "ProductRevision" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public String SerialNumber() throws Exception
	{
		String res = "unavailable";

		testProperty( "SerialNumber");		try
		{
			res = _naviObject.getPropertyByName( "SerialNumber").getValue().getAsString();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "SerialNumber" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public String TLANumber() throws Exception
	{
		String res = "unavailable";

		testProperty( "TLANumber");		try
		{
			res = _naviObject.getPropertyByName( "TLANumber").getValue().getAsString();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "TLANumber" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * Returns the raw property value. DiskDriveTypeConvert further down sends a long to the
		 * server and returns its answer; this getter does no such conversion itself.
		 */
		public long DriveType() throws Exception
	{
		long res = 0;

		testProperty( "DriveType");		try
		{
			res = _naviObject.getPropertyByName( "DriveType").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "DriveType" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * Raw value only. DiskStateConvert below is the server-side call that takes a diskState
		 * argument; nothing here maps or interprets the number.
		 */
		public long DiskState() throws Exception
	{
		long res = 0;

		testProperty( "DiskState");		try
		{
			res = _naviObject.getPropertyByName( "DiskState").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "DiskState" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long CurrentSpeed() throws Exception
	{
		long res = 0;

		testProperty( "CurrentSpeed");		try
		{
			res = _naviObject.getPropertyByName( "CurrentSpeed").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "CurrentSpeed" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long MaximumSpeed() throws Exception
	{
		long res = 0;

		testProperty( "MaximumSpeed");		try
		{
			res = _naviObject.getPropertyByName( "MaximumSpeed").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "MaximumSpeed" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * Boolean getters start from false and convert with getAsBool. As with the others, a
		 * failing lookup or conversion throws rather than returning false.
		 */
		public boolean IsBound() throws Exception
	{
		boolean res = false;

		testProperty( "IsBound");		try
		{
			res = _naviObject.getPropertyByName( "IsBound").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IsBound" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long PrefixAsInteger() throws Exception
	{
		long res = 0;

		testProperty( "PrefixAsInteger");		try
		{
			res = _naviObject.getPropertyByName( "PrefixAsInteger").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "PrefixAsInteger" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long SuffixAsInteger() throws Exception
	{
		long res = 0;

		testProperty( "SuffixAsInteger");		try
		{
			res = _naviObject.getPropertyByName( "SuffixAsInteger").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "SuffixAsInteger" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long BusAsInteger() throws Exception
	{
		long res = 0;

		testProperty( "BusAsInteger");		try
		{
			res = _naviObject.getPropertyByName( "BusAsInteger").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "BusAsInteger" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long BindSignature() throws Exception
	{
		long res = 0;

		testProperty( "BindSignature");		try
		{
			res = _naviObject.getPropertyByName( "BindSignature").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "BindSignature" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * BindTimeSCSIBus and BindTimeSCSIId are the only getters that return int and convert with
		 * getAsInt instead of getAsUInt.
		 */
		public int BindTimeSCSIBus() throws Exception
	{
		int res = 0;

		testProperty( "BindTimeSCSIBus");		try
		{
			res = _naviObject.getPropertyByName( "BindTimeSCSIBus").getValue().getAsInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "BindTimeSCSIBus" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public int BindTimeSCSIId() throws Exception
	{
		int res = 0;

		testProperty( "BindTimeSCSIId");		try
		{
			res = _naviObject.getPropertyByName( "BindTimeSCSIId").getValue().getAsInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "BindTimeSCSIId" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public boolean NeedsFormat() throws Exception
	{
		boolean res = false;

		testProperty( "NeedsFormat");		try
		{
			res = _naviObject.getPropertyByName( "NeedsFormat").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "NeedsFormat" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public boolean IsHotSpareActive() throws Exception
	{
		boolean res = false;

		testProperty( "IsHotSpareActive");		try
		{
			res = _naviObject.getPropertyByName( "IsHotSpareActive").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IsHotSpareActive" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long AveragePercentRebuilt() throws Exception
	{
		long res = 0;

		testProperty( "AveragePercentRebuilt");		try
		{
			res = _naviObject.getPropertyByName( "AveragePercentRebuilt").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "AveragePercentRebuilt" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public boolean IsVaultDrive() throws Exception
	{
		boolean res = false;

		testProperty( "IsVaultDrive");		try
		{
			res = _naviObject.getPropertyByName( "IsVaultDrive").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IsVaultDrive" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public boolean IsDatabaseDrive() throws Exception
	{
		boolean res = false;

		testProperty( "IsDatabaseDrive");		try
		{
			res = _naviObject.getPropertyByName( "IsDatabaseDrive").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IsDatabaseDrive" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long RAIDGroupID() throws Exception
	{
		long res = 0;

		testProperty( "RAIDGroupID");		try
		{
			res = _naviObject.getPropertyByName( "RAIDGroupID").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "RAIDGroupID" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * Returned as one long. No individual bit is tested or named in this class, so callers
		 * must do their own masking.
		 */
		public long DiskStateBitmap() throws Exception
	{
		long res = 0;

		testProperty( "DiskStateBitmap");		try
		{
			res = _naviObject.getPropertyByName( "DiskStateBitmap").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "DiskStateBitmap" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public boolean IsZeroing() throws Exception
	{
		boolean res = false;

		testProperty( "IsZeroing");		try
		{
			res = _naviObject.getPropertyByName( "IsZeroing").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IsZeroing" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public boolean IsZeroingSupported() throws Exception
	{
		boolean res = false;

		testProperty( "IsZeroingSupported");		try
		{
			res = _naviObject.getPropertyByName( "IsZeroingSupported").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IsZeroingSupported" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long PercentZeroed() throws Exception
	{
		long res = 0;

		testProperty( "PercentZeroed");		try
		{
			res = _naviObject.getPropertyByName( "PercentZeroed").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "PercentZeroed" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long ZeroMark() throws Exception
	{
		long res = 0;

		testProperty( "ZeroMark");		try
		{
			res = _naviObject.getPropertyByName( "ZeroMark").getValue().getAsUInt64();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "ZeroMark" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public String DGPartNumber() throws Exception
	{
		String res = "unavailable";

		testProperty( "DGPartNumber");		try
		{
			res = _naviObject.getPropertyByName( "DGPartNumber").getValue().getAsString();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "DGPartNumber" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public boolean IsExpanding() throws Exception
	{
		boolean res = false;

		testProperty( "IsExpanding");		try
		{
			res = _naviObject.getPropertyByName( "IsExpanding").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IsExpanding" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * Array-valued property. getAsArray yields the elements, and each one is converted with
		 * getAsUInt into a new long array of the same length. An empty property array gives a
		 * zero-length result, not null.
		 */
		public long[] AllLUNIDs() throws Exception
	{
		long[] res = null;

		testProperty( "AllLUNIDs");		try
		{
			// If getAsArray returns null, reading arr.length throws a NullPointerException. That
			// is caught, logged and rethrown like any other failure.
			INaviValue[] arr = _naviObject.getPropertyByName( "AllLUNIDs").getValue().getAsArray();
			res = new long[arr.length];
			// A failing element conversion aborts the whole loop through the catch, so the caller
			// never receives a partly filled array.
			for( int j = 0; j != res.length; j++)
				res[j] = arr[j].getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "AllLUNIDs" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		/**
		 * Same array handling as AllLUNIDs, applied to the AllInternalLUNIDs property.
		 */
		public long[] AllInternalLUNIDs() throws Exception
	{
		long[] res = null;

		testProperty( "AllInternalLUNIDs");		try
		{
			INaviValue[] arr = _naviObject.getPropertyByName( "AllInternalLUNIDs").getValue().getAsArray();
			res = new long[arr.length];
			for( int j = 0; j != res.length; j++)
				res[j] = arr[j].getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "AllInternalLUNIDs" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long ActualCapacity() throws Exception
	{
		long res = 0;

		testProperty( "ActualCapacity");		try
		{
			res = _naviObject.getPropertyByName( "ActualCapacity").getValue().getAsUInt64();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "ActualCapacity" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public boolean IsSystemDrive() throws Exception
	{
		boolean res = false;

		testProperty( "IsSystemDrive");		try
		{
			res = _naviObject.getPropertyByName( "IsSystemDrive").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IsSystemDrive" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public boolean IsForeign() throws Exception
	{
		boolean res = false;

		testProperty( "IsForeign");		try
		{
			res = _naviObject.getPropertyByName( "IsForeign").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IsForeign" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public String NativeDiskSerialNumber() throws Exception
	{
		String res = "unavailable";

		testProperty( "NativeDiskSerialNumber");		try
		{
			res = _naviObject.getPropertyByName( "NativeDiskSerialNumber").getValue().getAsString();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "NativeDiskSerialNumber" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public String CorrectArraySerialNumber() throws Exception
	{
		String res = "unavailable";

		testProperty( "CorrectArraySerialNumber");		try
		{
			res = _naviObject.getPropertyByName( "CorrectArraySerialNumber").getValue().getAsString();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "CorrectArraySerialNumber" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long CorrectEnclosureNumber() throws Exception
	{
		long res = 0;

		testProperty( "CorrectEnclosureNumber");		try
		{
			res = _naviObject.getPropertyByName( "CorrectEnclosureNumber").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "CorrectEnclosureNumber" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long CorrectSlotNumber() throws Exception
	{
		long res = 0;

		testProperty( "CorrectSlotNumber");		try
		{
			res = _naviObject.getPropertyByName( "CorrectSlotNumber").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "CorrectSlotNumber" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public boolean IsDiskProactiveSparing() throws Exception
	{
		boolean res = false;

		testProperty( "IsDiskProactiveSparing");		try
		{
			res = _naviObject.getPropertyByName( "IsDiskProactiveSparing").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IsDiskProactiveSparing" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long ProactivePercentComplete() throws Exception
	{
		long res = 0;

		testProperty( "ProactivePercentComplete");		try
		{
			res = _naviObject.getPropertyByName( "ProactivePercentComplete").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "ProactivePercentComplete" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public boolean IsHWSpinDownQualified() throws Exception
	{
		boolean res = false;

		testProperty( "IsHWSpinDownQualified");		try
		{
			res = _naviObject.getPropertyByName( "IsHWSpinDownQualified").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IsHWSpinDownQualified" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public boolean IsHWSpinDownCapable() throws Exception
	{
		boolean res = false;

		testProperty( "IsHWSpinDownCapable");		try
		{
			res = _naviObject.getPropertyByName( "IsHWSpinDownCapable").getValue().getAsBool();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "IsHWSpinDownCapable" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}


		public long PowerSavingState() throws Exception
	{
		long res = 0;

		testProperty( "PowerSavingState");		try
		{
			res = _naviObject.getPropertyByName( "PowerSavingState").getValue().getAsUInt();
		}
		catch( Exception e)
		{
			JNfxLog.ERROR( "Exception detected obtaining property " + "PowerSavingState" + " in class " + "EV_DiskDevice", "EV_DiskDevice");
			throw e;
		}
		return res;
	}



		/**
		 * Sends the three values as named parameters to the server method InitializeLocation. The
		 * return value and any output parameters are ignored, and exceptions from executeMethod
		 * propagate without a log entry.
		 */
		@Override
		public void InitializeLocation( long devicePrefix,long deviceSuffix,long busID)
		throws Exception
	{
		INaviActualParameter[] inparams = new INaviActualParameter[3];
		inparams[0] = new Param("devicePrefix", devicePrefix);
		inparams[1] = new Param("deviceSuffix", deviceSuffix);
		inparams[2] = new Param("busID", busID);
		// An empty list is supplied because executeMethod places output parameters in it, as the
		// in/out methods below rely on. Here nothing reads it afterwards.
		ParamArrayList outparams =  new ParamArrayList();
		_naviObject.executeMethod("InitializeLocation", inparams, outparams);
	}


		/**
		 * Server-side conversion: the argument goes out as diskState, and the answer comes back as
		 * the method result.
		 */
		public long DiskStateConvert( long diskState)
		throws Exception
	{
		// When the server result is null this stays 0. So a return of 0 can mean either that the
		// server returned nothing or that it returned 0.
		long res = 0;
		Param p_diskState = new Param("diskState",diskState);
		INaviActualParameter[] inparams = new INaviActualParameter[1];
		inparams[0] = p_diskState;
		ParamArrayList outparams =  new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("DiskStateConvert", inparams, outparams);
		// A null result is not treated as an error. Only a failing conversion of a non-null result
		// is logged and rethrown.
		if( result != null)
		{
			try
			{
				res = result.getAsUInt();
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method DiskStateConvert"+"obtaining return result", "DiskStateConvert");
				throw e;
			}
		}
		return res;
	}


		/**
		 * The other device is sent by its instance name only, not as an object. RightHandSide and
		 * its navi object must be non-null, or the dereference throws before any server call is
		 * made.
		 */
		public boolean UpdateDiskDevice( JEV_DiskDevice RightHandSide )
		throws Exception
	{
		boolean res = false;
		Param p_RightHandSide = new Param( "RightHandSide", RightHandSide.getNaviObject().getInstanceName());
		INaviActualParameter[] inparams = new INaviActualParameter[1];
		inparams[0] = p_RightHandSide;
		ParamArrayList outparams =  new ParamArrayList();
		// A boolean result converted with getAsBool. A null result leaves false, so false also
		// covers the case where the server returned nothing.
		INaviValue result = _naviObject.executeMethod("UpdateDiskDevice", inparams, outparams);
		if( result != null)
		{
			try
			{
				res = result.getAsBool();
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method UpdateDiskDevice"+"obtaining return result", "UpdateDiskDevice");
				throw e;
			}
		}
		return res;
	}


		/**
		 * Same shape as UpdateDiskDevice, but it takes a JEV_Media, sends that media object's
		 * instance name, and calls the server method UpdateDiskDeviceA.
		 */
		public boolean UpdateDiskDeviceA( JEV_Media RightHandSide )
		throws Exception
	{
		boolean res = false;
		Param p_RightHandSide = new Param( "RightHandSide", RightHandSide.getNaviObject().getInstanceName());
		INaviActualParameter[] inparams = new INaviActualParameter[1];
		inparams[0] = p_RightHandSide;
		ParamArrayList outparams =  new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("UpdateDiskDeviceA", inparams, outparams);
		if( result != null)
		{
			try
			{
				res = result.getAsBool();
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method UpdateDiskDeviceA"+"obtaining return result", "UpdateDiskDeviceA");
				throw e;
			}
		}
		return res;
	}


		/**
		 * No input parameters. A non-null result is copied into an EV_ERROR object by
		 * WrapperUtility.CopyObjectFromValue and wrapped by JEV_ERRORFactory with the flag true; a
		 * null result returns null, so callers must null-check.
		 */
		public JEV_ERROR Format()
		throws Exception
	{
		JEV_ERROR res = null;
		INaviActualParameter[] inparams = new INaviActualParameter[0];
		ParamArrayList outparams =  new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("Format", inparams, outparams);
		if( result != null)
		{
			try
			{
				res = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR"), true);
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method Format"+"obtaining return result", "Format");
				throw e;
			}
		}
		return res;
	}


		/**
		 * Each array argument is a one-slot in/out holder: slot 0 is sent as input and later
		 * overwritten by the output parameter of the same name. Each array needs at least one
		 * element, or indexing throws before the server is contacted.
		 */
		public boolean IsHotSpareActiveA( long[] FaultedLunNumber,long[] FaultedDiskPrefix,long[] FaultedDiskSuffix)
		throws Exception
	{
		boolean res = false;
		Param p_FaultedLunNumber = new Param("FaultedLunNumber", FaultedLunNumber[0]);
		Param p_FaultedDiskPrefix = new Param("FaultedDiskPrefix", FaultedDiskPrefix[0]);
		Param p_FaultedDiskSuffix = new Param("FaultedDiskSuffix", FaultedDiskSuffix[0]);
		INaviActualParameter[] inparams = new INaviActualParameter[3];
		inparams[0] = p_FaultedLunNumber;
		inparams[1] = p_FaultedDiskPrefix;
		inparams[2] = p_FaultedDiskSuffix;
		ParamArrayList outparams =  new ParamArrayList();
		// The boolean result is converted first. Output parameters are copied back only if that
		// conversion succeeds, so a failure there leaves all three holders at their input values.
		INaviValue result = _naviObject.executeMethod("IsHotSpareActiveA", inparams, outparams);
		if( result != null)
		{
			try
			{
				res = result.getAsBool();
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method IsHotSpareActiveA"+"obtaining return result", "IsHotSpareActiveA");
				throw e;
			}
		}
		// outparams is copied to an array and null entries are skipped. Each entry's name is
		// compared exactly and case-sensitively with compareTo == 0. A name missing from the
		// output leaves that holder unchanged, and if a name appeared twice the later entry would
		// win.
		INaviActualParameter[] outArray = (INaviActualParameter[])outparams.toArray( new INaviActualParameter[ outparams.size()]);
		for( int j =0; j != outArray.length; j++)
		if( outArray[j] != null)
		{
			if( outArray[j].getName().compareTo( "FaultedLunNumber") == 0)
			{
			 	try
				{
					// An array-valued output contributes only its first element. For an output
					// FaultedLunNumber of [7, 9], FaultedLunNumber[0] becomes 7, and a scalar 7
					// gives the same. An empty array output throws and lands in the catch.
					if( outArray[j].getValue().getType().isArray())
						FaultedLunNumber[0] = outArray[j].getValue().getAsArray()[0].getAsUInt();
					else
					 	FaultedLunNumber[0] = outArray[j].getValue().getAsUInt();
				}

				catch( Exception e)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter " + "FaultedLunNumber" + " in method " + "IsHotSpareActiveA", "IsHotSpareActiveA");
					// On a failed conversion this holder is reset to 0 before the rethrow, so it
					// no longer carries its input value. Holders already filled by earlier entries
					// in the loop keep their new values.
					FaultedLunNumber[0] = 0;
					throw e;
				}
			}
			// The three checks are separate ifs rather than else-ifs. Since the names differ, at
			// most one of them matches any single entry.
			if( outArray[j].getName().compareTo( "FaultedDiskPrefix") == 0)
			{
			 	try
				{
					if( outArray[j].getValue().getType().isArray())
						FaultedDiskPrefix[0] = outArray[j].getValue().getAsArray()[0].getAsUInt();
					else
					 	FaultedDiskPrefix[0] = outArray[j].getValue().getAsUInt();
				}

				catch( Exception e)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter " + "FaultedDiskPrefix" + " in method " + "IsHotSpareActiveA", "IsHotSpareActiveA");
					FaultedDiskPrefix[0] = 0;
					throw e;
				}
			}
			if( outArray[j].getName().compareTo( "FaultedDiskSuffix") == 0)
			{
			 	try
				{
					if( outArray[j].getValue().getType().isArray())
						FaultedDiskSuffix[0] = outArray[j].getValue().getAsArray()[0].getAsUInt();
					else
					 	FaultedDiskSuffix[0] = outArray[j].getValue().getAsUInt();
				}

				catch( Exception e)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter " + "FaultedDiskSuffix" + " in method " + "IsHotSpareActiveA", "IsHotSpareActiveA");
					FaultedDiskSuffix[0] = 0;
					throw e;
				}
			}
		}
		return res;
	}


		/**
		 * Same as IsHotSpareActiveA with a fourth holder, FaultedDiskBusID, which is sent and read
		 * back the same way. All four arrays need at least one element.
		 */
		public boolean IsHotSpareActiveB( long[] FaultedLunNumber,long[] FaultedDiskPrefix,long[] FaultedDiskSuffix,long[] FaultedDiskBusID)
		throws Exception
	{
		boolean res = false;
		Param p_FaultedLunNumber = new Param("FaultedLunNumber", FaultedLunNumber[0]);
		Param p_FaultedDiskPrefix = new Param("FaultedDiskPrefix", FaultedDiskPrefix[0]);
		Param p_FaultedDiskSuffix = new Param("FaultedDiskSuffix", FaultedDiskSuffix[0]);
		Param p_FaultedDiskBusID = new Param("FaultedDiskBusID", FaultedDiskBusID[0]);
		INaviActualParameter[] inparams = new INaviActualParameter[4];
		inparams[0] = p_FaultedLunNumber;
		inparams[1] = p_FaultedDiskPrefix;
		inparams[2] = p_FaultedDiskSuffix;
		inparams[3] = p_FaultedDiskBusID;
		ParamArrayList outparams =  new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("IsHotSpareActiveB", inparams, outparams);
		if( result != null)
		{
			try
			{
				res = result.getAsBool();
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method IsHotSpareActiveB"+"obtaining return result", "IsHotSpareActiveB");
				throw e;
			}
		}
		// Output copying works as in IsHotSpareActiveA: exact name match, first element of an
		// array value, and a reset to 0 followed by rethrow on a failed conversion.
		INaviActualParameter[] outArray = (INaviActualParameter[])outparams.toArray( new INaviActualParameter[ outparams.size()]);
		for( int j =0; j != outArray.length; j++)
		if( outArray[j] != null)
		{
			if( outArray[j].getName().compareTo( "FaultedLunNumber") == 0)
			{
			 	try
				{
					if( outArray[j].getValue().getType().isArray())
						FaultedLunNumber[0] = outArray[j].getValue().getAsArray()[0].getAsUInt();
					else
					 	FaultedLunNumber[0] = outArray[j].getValue().getAsUInt();
				}

				catch( Exception e)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter " + "FaultedLunNumber" + " in method " + "IsHotSpareActiveB", "IsHotSpareActiveB");
					FaultedLunNumber[0] = 0;
					throw e;
				}
			}
			if( outArray[j].getName().compareTo( "FaultedDiskPrefix") == 0)
			{
			 	try
				{
					if( outArray[j].getValue().getType().isArray())
						FaultedDiskPrefix[0] = outArray[j].getValue().getAsArray()[0].getAsUInt();
					else
					 	FaultedDiskPrefix[0] = outArray[j].getValue().getAsUInt();
				}

				catch( Exception e)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter " + "FaultedDiskPrefix" + " in method " + "IsHotSpareActiveB", "IsHotSpareActiveB");
					FaultedDiskPrefix[0] = 0;
					throw e;
				}
			}
			if( outArray[j].getName().compareTo( "FaultedDiskSuffix") == 0)
			{
			 	try
				{
					if( outArray[j].getValue().getType().isArray())
						FaultedDiskSuffix[0] = outArray[j].getValue().getAsArray()[0].getAsUInt();
					else
					 	FaultedDiskSuffix[0] = outArray[j].getValue().getAsUInt();
				}

				catch( Exception e)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter " + "FaultedDiskSuffix" + " in method " + "IsHotSpareActiveB", "IsHotSpareActiveB");
					FaultedDiskSuffix[0] = 0;
					throw e;
				}
			}
			if( outArray[j].getName().compareTo( "FaultedDiskBusID") == 0)
			{
			 	try
				{
					if( outArray[j].getValue().getType().isArray())
						FaultedDiskBusID[0] = outArray[j].getValue().getAsArray()[0].getAsUInt();
					else
					 	FaultedDiskBusID[0] = outArray[j].getValue().getAsUInt();
				}

				catch( Exception e)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter " + "FaultedDiskBusID" + " in method " + "IsHotSpareActiveB", "IsHotSpareActiveB");
					// Resetting to 0 here leaves the earlier holders untouched, so after an
					// exception the four holders can be a mix of input, output and zero values.
					FaultedDiskBusID[0] = 0;
					throw e;
				}
			}
		}
		return res;
	}


		/**
		 * Sends the single flag as trueZeroFalseAbort. Result handling is the same as in Format:
		 * an EV_ERROR copy is wrapped by the factory, and a null result returns null.
		 */
		public JEV_ERROR Zero( boolean trueZeroFalseAbort)
		throws Exception
	{
		JEV_ERROR res = null;
		Param p_trueZeroFalseAbort = new Param("trueZeroFalseAbort",trueZeroFalseAbort);
		INaviActualParameter[] inparams = new INaviActualParameter[1];
		inparams[0] = p_trueZeroFalseAbort;
		ParamArrayList outparams =  new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("Zero", inparams, outparams);
		if( result != null)
		{
			try
			{
				res = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR"), true);
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method Zero"+"obtaining return result", "Zero");
				throw e;
			}
		}
		return res;
	}


		/**
		 * rgNumber is an in/out holder like those in IsHotSpareActiveA. rgNumber[0] goes out, and
		 * an output named rgNumber replaces it, taking the first element when array-valued and 0
		 * on a failed conversion before the rethrow.
		 */
		public boolean IsDiskInRAIDGroup( long[] rgNumber)
		throws Exception
	{
		boolean res = false;
		Param p_rgNumber = new Param("rgNumber", rgNumber[0]);
		INaviActualParameter[] inparams = new INaviActualParameter[1];
		inparams[0] = p_rgNumber;
		ParamArrayList outparams =  new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("IsDiskInRAIDGroup", inparams, outparams);
		if( result != null)
		{
			try
			{
				res = result.getAsBool();
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method IsDiskInRAIDGroup"+"obtaining return result", "IsDiskInRAIDGroup");
				throw e;
			}
		}
		INaviActualParameter[] outArray = (INaviActualParameter[])outparams.toArray( new INaviActualParameter[ outparams.size()]);
		for( int j =0; j != outArray.length; j++)
		if( outArray[j] != null)
		{
			if( outArray[j].getName().compareTo( "rgNumber") == 0)
			{
			 	try
				{
					if( outArray[j].getValue().getType().isArray())
						rgNumber[0] = outArray[j].getValue().getAsArray()[0].getAsUInt();
					else
					 	rgNumber[0] = outArray[j].getValue().getAsUInt();
				}

				catch( Exception e)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter " + "rgNumber" + " in method " + "IsDiskInRAIDGroup", "IsDiskInRAIDGroup");
					rgNumber[0] = 0;
					throw e;
				}
			}
		}
		return res;
	}


		/**
		 * Unlike Format, the result is not copied through WrapperUtility. result.getAsObject() is
		 * wrapped directly by JEV_RAIDGroupFactory with the flag true, and a null result returns
		 * null.
		 */
		public JEV_RAIDGroup GetRAIDGroup()
		throws Exception
	{
		JEV_RAIDGroup res = null;
		INaviActualParameter[] inparams = new INaviActualParameter[0];
		ParamArrayList outparams =  new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("GetRAIDGroup", inparams, outparams);
		if( result != null)
		{
			try
			{
				res = JEV_RAIDGroupFactory.Create(result.getAsObject(), true);
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method GetRAIDGroup"+"obtaining return result", "GetRAIDGroup");
				throw e;
			}
		}
		return res;
	}


		/**
		 * Server-method counterpart of the AllLUNIDs getter, with the same element conversion. It
		 * does not call testProperty, and a null result returns null instead of an array.
		 */
		public long[] GetAllLUNIDs()
		throws Exception
	{
		long[] res = null;
		INaviActualParameter[] inparams = new INaviActualParameter[0];
		ParamArrayList outparams =  new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("GetAllLUNIDs", inparams, outparams);
		if( result != null)
		{
			try
			{
				INaviValue[] arr = result.getAsArray();
				res = new long[arr.length];
				for( int j = 0; j != res.length; j++)
					res[j] = arr[j].getAsUInt();
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method GetAllLUNIDs"+"obtaining return result", "GetAllLUNIDs");
				throw e;
			}
		}
		return res;
	}


		/**
		 * Same handling as GetAllLUNIDs, calling the server method GetAllInternalLUNIDs.
		 */
		public long[] GetAllInternalLUNIDs()
		throws Exception
	{
		long[] res = null;
		INaviActualParameter[] inparams = new INaviActualParameter[0];
		ParamArrayList outparams =  new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("GetAllInternalLUNIDs", inparams, outparams);
		if( result != null)
		{
			try
			{
				INaviValue[] arr = result.getAsArray();
				res = new long[arr.length];
				for( int j = 0; j != res.length; j++)
					res[j] = arr[j].getAsUInt();
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method GetAllInternalLUNIDs"+"obtaining return result", "GetAllInternalLUNIDs");
				throw e;
			}
		}
		return res;
	}

	/**
	 * Forwards the update source by its instance name to the server method of the same name.
	 * updateSource must be non-null, no result is read, and failures propagate without logging.
	 */
	@Override
	public void OnObserverFire( JEV_Object updateSource)
	throws Exception
	{
		Param p_updateSource = new Param( "updateSource", updateSource.getNaviObject().getInstanceName());
		INaviActualParameter[] inparams = new INaviActualParameter[1];
		inparams[0] = p_updateSource;
		ParamArrayList outparams =  new ParamArrayList();
		_naviObject.executeMethod("OnObserverFire", inparams, outparams);
	}

	/**
	 * Sends the key as the single aaoKey parameter. No result or output parameter is read, and
	 * exceptions from executeMethod reach the caller unlogged.
	 */
	@Override
	public void SetAAOKey(String aaoKey)
	throws Exception
	{
		Param p_aaoKey = new Param("aaoKey", aaoKey);
		INaviActualParameter[] inparams = new INaviActualParameter[1];
		inparams[0] = p_aaoKey;
		ParamArrayList outparams =  new ParamArrayList();
		_naviObject.executeMethod("SetAAOKey", inparams, outparams);
	}

	/**
	 * Sends source as one named parameter and ignores any result. Unlike the other wrappers, it is
	 * not marked as an override.
	 */
	public void SetSource( long source)
		throws Exception
	{
			Param p_source = new Param("source",source);
			INaviActualParameter[] inparams = new INaviActualParameter[1];
			inparams[0] = p_source;
			ParamArrayList outparams =  new ParamArrayList();
			_naviObject.executeMethod("SetSource", inparams, outparams);
	}

		/**
		 * Same shape as DiskStateConvert: the argument goes out as DriveType, and a null result
		 * returns 0, which is indistinguishable from a server answer of 0.
		 */
		public long DiskDriveTypeConvert( long DriveType)
		throws Exception
	{
		long res = 0;
		Param p_DriveType = new Param("DriveType",DriveType);
		INaviActualParameter[] inparams = new INaviActualParameter[1];
		inparams[0] = p_DriveType;
		ParamArrayList outparams =  new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("DiskDriveTypeConvert", inparams, outparams);
		if( result != null)
		{
			try
			{
				res = result.getAsUInt();
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method DiskDriveTypeConvert"+"obtaining return result", "DiskDriveTypeConvert");
				throw e;
			}
		}
		return res;
	}


		/**
		 * No inputs. The result is handled like Format's: a non-null value becomes a JEV_ERROR
		 * through CopyObjectFromValue and the factory, and a null value returns null.
		 */
		public JEV_ERROR InitiateProactiveSpare()
		throws Exception
	{
		JEV_ERROR res = null;
		INaviActualParameter[] inparams = new INaviActualParameter[0];
		ParamArrayList outparams =  new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("InitiateProactiveSpare", inparams, outparams);
		if( result != null)
		{
			try
			{
				res = JEV_ERRORFactory.Create( WrapperUtility.CopyObjectFromValue( result, "EV_ERROR"), true);
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method InitiateProactiveSpare"+"obtaining return result", "InitiateProactiveSpare");
				throw e;
			}
		}
		return res;
	}


		/**
		 * Two long holders and one String holder, each needing at least one element. The String
		 * holder is read with getAsString and reset to unavailable, not 0, when its conversion
		 * fails.
		 */
		public boolean IsDiskODFUStatus( long[] ODFUDiskStatus,long[] completionStatus,String[] priorFirmwareVersion)
		throws Exception
	{
		boolean res = false;
		Param p_ODFUDiskStatus = new Param("ODFUDiskStatus", ODFUDiskStatus[0]);
		Param p_completionStatus = new Param("completionStatus", completionStatus[0]);
		Param p_priorFirmwareVersion = new Param("priorFirmwareVersion", priorFirmwareVersion[0]);
		INaviActualParameter[] inparams = new INaviActualParameter[3];
		inparams[0] = p_ODFUDiskStatus;
		inparams[1] = p_completionStatus;
		inparams[2] = p_priorFirmwareVersion;
		ParamArrayList outparams =  new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("IsDiskODFUStatus", inparams, outparams);
		if( result != null)
		{
			try
			{
				res = result.getAsBool();
			}

			catch( Exception e)
			{
				JNfxLog.ERROR( "Exception generated in method IsDiskODFUStatus"+"obtaining return result", "IsDiskODFUStatus");
				throw e;
			}
		}
		// Output parameters are matched by exact name as in IsHotSpareActiveA. Holders whose names
		// are absent from the output keep the values the caller passed in.
		INaviActualParameter[] outArray = (INaviActualParameter[])outparams.toArray( new INaviActualParameter[ outparams.size()]);
		for( int j =0; j != outArray.length; j++)
		if( outArray[j] != null)
		{
			if( outArray[j].getName().compareTo( "ODFUDiskStatus") == 0)
			{
			 	try
				{
					if( outArray[j].getValue().getType().isArray())
						ODFUDiskStatus[0] = outArray[j].getValue().getAsArray()[0].getAsUInt();
					else
					 	ODFUDiskStatus[0] = outArray[j].getValue().getAsUInt();
				}

				catch( Exception e)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter " + "ODFUDiskStatus" + " in method " + "IsDiskODFUStatus", "IsDiskODFUStatus");
					ODFUDiskStatus[0] = 0;
					throw e;
				}
			}
			if( outArray[j].getName().compareTo( "completionStatus") == 0)
			{
			 	try
				{
					if( outArray[j].getValue().getType().isArray())
						completionStatus[0] = outArray[j].getValue().getAsArray()[0].getAsUInt();
					else
					 	completionStatus[0] = outArray[j].getValue().getAsUInt();
				}

				catch( Exception e)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter " + "completionStatus" + " in method " + "IsDiskODFUStatus", "IsDiskODFUStatus");
					completionStatus[0] = 0;
					throw e;
				}
			}
			if( outArray[j].getName().compareTo( "priorFirmwareVersion") == 0)
			{
			 	try
				{
					// For the String holder an array-valued output also yields only its first
					// element, converted with getAsString.
					if( outArray[j].getValue().getType().isArray())
						priorFirmwareVersion[0] = outArray[j].getValue().getAsArray()[0].getAsString();
					else
					 	priorFirmwareVersion[0] = outArray[j].getValue().getAsString();
				}

				catch( Exception e)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter " + "priorFirmwareVersion" + " in method " + "IsDiskODFUStatus", "IsDiskODFUStatus");
					priorFirmwareVersion[0] = "unavailable";
					throw e;
				}
			}
		}
		return res;
	}



	/**
	 * Asks _naviObject for objects linked through EV_HasPartition whose class is EV_DiskPartition,
	 * fetching only requestedProperties. The results are converted by
	 * CIMAPI.NaviValuesToNaviObjects and each is wrapped by its factory.
	 */
	public JEV_DiskPartition[] EV_HasPartition( String[] requestedProperties)
	{

		JEV_DiskPartition[] resarr = null;
		INaviObject[] arr = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators( "EV_HasPartition", "EV_DiskPartition",
			requestedProperties));
		// Both a null and an empty lookup result give a null return rather than an empty array, so
		// callers must null-check before iterating.
		if( arr != null && arr.length != 0)
		{
			int array_dim = arr.length;
			resarr = new JEV_DiskPartition[ array_dim];

			// Each wrapper receives the same requestedProperties list that limited the lookup, so
			// the wrappers are built for exactly the properties that were fetched.
			for( int j = 0; j != array_dim; j++)
				resarr[j] = JEV_DiskPartitionFactory.Create( arr[j], requestedProperties);
		}

		return resarr;
	}

	/**
	 * Same association pattern via EV_HasRAIDGroup, with EV_RAIDGroup objects wrapped by
	 * JEV_RAIDGroupFactory. It returns null when nothing is found.
	 */
	public JEV_RAIDGroup[] EV_HasRAIDGroup( String[] requestedProperties)
	{

		JEV_RAIDGroup[] resarr = null;
		INaviObject[] arr = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators( "EV_HasRAIDGroup", "EV_RAIDGroup",
			requestedProperties));
		if( arr != null && arr.length != 0)
		{
			int array_dim = arr.length;
			resarr = new JEV_RAIDGroup[ array_dim];

			for( int j = 0; j != array_dim; j++)
				resarr[j] = JEV_RAIDGroupFactory.Create( arr[j], requestedProperties);
		}

		return resarr;
	}

	/**
	 * Same association pattern via EV_HasProactiveHotSpare; the linked objects are of class EV_LUN
	 * and are wrapped as JEV_LUN. It returns null when none exist.
	 */
	public JEV_LUN[] EV_HasProactiveHotSpare( String[] requestedProperties)
	{

		JEV_LUN[] resarr = null;
		INaviObject[] arr = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators( "EV_HasProactiveHotSpare", "EV_LUN",
			requestedProperties));
		if( arr != null && arr.length != 0)
		{
			int array_dim = arr.length;
			resarr = new JEV_LUN[ array_dim];

			for( int j = 0; j != array_dim; j++)
				resarr[j] = JEV_LUNFactory.Create( arr[j], requestedProperties);
		}

		return resarr;
	}

	/**
	 * Association from the disk to NaviProvision_DiskPool objects through
	 * NaviProvision_DiskPoolHasDisks. Each one is wrapped by JNaviProvision_DiskPoolFactory, and
	 * the method returns null when there are none.
	 */
	public JNaviProvision_DiskPool[] NaviProvision_DiskPoolHasDisks( String[] requestedProperties)
	{

		JNaviProvision_DiskPool[] resarr = null;
		INaviObject[] arr = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators( "NaviProvision_DiskPoolHasDisks", "NaviProvision_DiskPool",
			requestedProperties));
		if( arr != null && arr.length != 0)
		{
			int array_dim = arr.length;
			resarr = new JNaviProvision_DiskPool[ array_dim];

			for( int j = 0; j != array_dim; j++)
				resarr[j] = JNaviProvision_DiskPoolFactory.Create( arr[j], requestedProperties);
		}

		return resarr;
	}

	/**
	 * Same as the disk-pool lookup but via NaviProvision_ThinPoolHasDisks, wrapping
	 * NaviProvision_ThinPool objects. It also returns null, not an empty array, for no matches.
	 */
	public JNaviProvision_ThinPool[] NaviProvision_ThinPoolHasDisks( String[] requestedProperties)
	{

		JNaviProvision_ThinPool[] resarr = null;
		INaviObject[] arr = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators( "NaviProvision_ThinPoolHasDisks", "NaviProvision_ThinPool",
			requestedProperties));
		if( arr != null && arr.length != 0)
		{
			int array_dim = arr.length;
			resarr = new JNaviProvision_ThinPool[ array_dim];

			for( int j = 0; j != array_dim; j++)
				resarr[j] = JNaviProvision_ThinPoolFactory.Create( arr[j], requestedProperties);
		}

		return resarr;
	}


}
