/*
 * Wraps one managed RAID group object, held in the inherited _naviObject, and exposes it through
 * three call shapes. Property getters pass the name to testProperty, read the named property and
 * convert its value to a Java type. Method wrappers pack arguments into named Param objects, call
 * executeMethod, convert the returned value and, for array arguments used as in/out slots, copy a
 * matching output parameter back into element 0. Association methods call associators and wrap
 * each related object through a factory. Failures while reading a property or converting a method
 * result are logged through JNfxLog and then rethrown unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own, so every getter, method wrapper and association query below works
 * through the inherited _naviObject.
 */
public class JEV_RAIDGroupAuto extends JEV_Object
{
	/**
	 * Each constructor only forwards its arguments to the matching JEV_Object constructor; nothing
	 * is checked or stored here, so what naviObject, destroyOnFinalize and propertyList do is
	 * decided entirely by the superclass.
	 */
	public JEV_RAIDGroupAuto(INaviObject naviObject)
	{
		super(naviObject);
	}

	public JEV_RAIDGroupAuto(INaviObject naviObject,boolean destroyOnFinalize)
	{
		super(naviObject,destroyOnFinalize);
	}

	public JEV_RAIDGroupAuto(INaviObject naviObject,String[] propertyList)
	{
		super(naviObject,propertyList);
	}

	public JEV_RAIDGroupAuto(INaviObject naviObject,boolean destroyOnFinalize,String[] propertyList)
	{
		super(naviObject,destroyOnFinalize,propertyList);
	}

	/**
	 * RAIDGroupID shows the sequence every property getter here follows: testProperty with the
	 * name, then getPropertyByName(name).getValue(), then one conversion call. Here the value goes
	 * through getAsUInt and is returned as a long. On failure the method throws; it never hands
	 * back the 0 it starts with.
	 */
	public long RAIDGroupID() throws Exception
	{
		long propertyResult = 0;
		// The name exists as two separate copies, this variable and the literal passed to
		// testProperty on the next step, so renaming the property means changing both.
		String propertyName = "RAIDGroupID";

		// testProperty sits outside the try block, so anything it throws reaches the caller
		// without the error log entry that the catch below writes.
		testProperty("RAIDGroupID");
		try
		{
			// If getPropertyByName returns null, the chained getValue() throws
			// NullPointerException inside the try, so a missing property is logged and rethrown
			// like a conversion failure.
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			// The message and the tag both say EV_RAIDGroup rather than this class's name, so log
			// searches for these getters must use that text; propertyName is the only part that
			// varies.
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			// Rethrowing the caught object keeps its original type and stack trace; the throws
			// Exception clause lets checked exceptions pass through unwrapped.
			throw ex;
		}
	}

	/**
	 * NumberOfDisks reads its count with getAsUInt; the value is returned as converted and is not
	 * compared with the disk arrays that the association and method calls further down return.
	 */
	public long NumberOfDisks() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "NumberOfDisks";

		testProperty("NumberOfDisks");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * LegalNumberOfLUNs and NumberOfLUNs are two separate property lookups; nothing here relates
	 * or compares them, so a caller wanting both makes two reads.
	 */
	public long LegalNumberOfLUNs() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "LegalNumberOfLUNs";

		testProperty("LegalNumberOfLUNs");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * NumberOfLUNs and the length of LUNNumberList come from different properties and are not
	 * cross-checked in this class.
	 */
	public long NumberOfLUNs() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "NumberOfLUNs";

		testProperty("NumberOfLUNs");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * NumberOfBoundPartitions reads the group-wide property; a per-disk figure comes instead from
	 * GetNumberOfBoundPartitions, which runs a remote method with a whichDisk argument.
	 */
	public long NumberOfBoundPartitions() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "NumberOfBoundPartitions";

		testProperty("NumberOfBoundPartitions");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * NumberOfInternalLUNs is a plain count read; individual internal LUN numbers are fetched one
	 * index at a time through GetInternalLUNNumberAt.
	 */
	public long NumberOfInternalLUNs() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "NumberOfInternalLUNs";

		testProperty("NumberOfInternalLUNs");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * LUNNumberList converts a list-valued property element by element instead of with one scalar
	 * call. GetLUNNumberList further down returns the same kind of long array by executing a
	 * remote method, and that one can return null where this one cannot: here the result is either
	 * a non-null array or an exception.
	 */
	public long[] LUNNumberList() throws Exception
	{
		long[] propAsArray = null;
		String propertyName = "LUNNumberList";

		testProperty("LUNNumberList");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			// getAsArray supplies the elements; if it returns null, reading .length on the next
			// step throws NullPointerException, which the catch logs and rethrows.
			INaviValue[] tempArrayResult = valueResult.getAsArray();
			long[] tempNativeArrayResult = null;
			// The long array is sized to the value array, so three elements give a long[3] and an
			// empty list gives a zero-length array rather than null.
			tempNativeArrayResult = new long[tempArrayResult.length];
			for(int index = 0; index <  tempArrayResult.length; index++)
			{
				// Elements are converted in order with getAsUInt; the first one that fails aborts
				// the loop, and the partly filled array is dropped because the exception leaves
				// the method.
				tempNativeArrayResult[index] = tempArrayResult[index].getAsUInt();
			}

			propAsArray = tempNativeArrayResult;

			return propAsArray;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * NumberOfRAIDGroupPartitions is only a count; the partition objects themselves come from the
	 * EV_HasRAIDGroupPartition association near the end.
	 */
	public long NumberOfRAIDGroupPartitions() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "NumberOfRAIDGroupPartitions";

		testProperty("NumberOfRAIDGroupPartitions");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * RawCapacity converts with getAsUInt64 rather than getAsUInt; RawCapacity, LogicalCapacity,
	 * RGFreeSpace and LargestUnboundSegmentSize all use that accessor, so swapping it on any of
	 * them changes how the stored value is read.
	 */
	public long RawCapacity() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "RawCapacity";

		testProperty("RawCapacity");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt64();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * LogicalCapacity uses the same 64-bit-named accessor as RawCapacity; the two are independent
	 * property reads and no relation between them is enforced here.
	 */
	public long LogicalCapacity() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "LogicalCapacity";

		testProperty("LogicalCapacity");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt64();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * RGFreeSpace is returned as read; HasFreeSpace further down asks the remote object for a
	 * yes/no answer instead of comparing against this number locally.
	 */
	public long RGFreeSpace() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "RGFreeSpace";

		testProperty("RGFreeSpace");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt64();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * LargestUnboundSegmentSize gives only a size; EV_HasLargestUnboundPartition returns the
	 * partition objects through an association.
	 */
	public long LargestUnboundSegmentSize() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "LargestUnboundSegmentSize";

		testProperty("LargestUnboundSegmentSize");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt64();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * PercentExpanded is returned exactly as converted; no clamp to a 0 to 100 range is applied in
	 * this method.
	 */
	public long PercentExpanded() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "PercentExpanded";

		testProperty("PercentExpanded");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * PercentDefragmented is read the same way; it relates in meaning to IsDefragmenting, but the
	 * two come from independent lookups.
	 */
	public long PercentDefragmented() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "PercentDefragmented";

		testProperty("PercentDefragmented");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * OperationPriority reads the current value; changes go through ChangeOperationPriority or
	 * ChangeRAIDGroup, which send a priority argument to a remote method.
	 */
	public long OperationPriority() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "OperationPriority";

		testProperty("OperationPriority");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * DriveType is a single long; the per-disk collection comes from DriveTypeList or
	 * GetDriveTypeList, both of which return long arrays.
	 */
	public long DriveType() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "DriveType";

		testProperty("DriveType");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * DriveTypeList uses the same element-by-element conversion as LUNNumberList, so it returns a
	 * non-null array with exactly as many entries as the property holds, or throws.
	 */
	public long[] DriveTypeList() throws Exception
	{
		long[] propAsArray = null;
		String propertyName = "DriveTypeList";

		testProperty("DriveTypeList");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			INaviValue[] tempArrayResult = valueResult.getAsArray();
			long[] tempNativeArrayResult = null;
			tempNativeArrayResult = new long[tempArrayResult.length];
			for(int index = 0; index <  tempArrayResult.length; index++)
			{
				tempNativeArrayResult[index] = tempArrayResult[index].getAsUInt();
			}

			propAsArray = tempNativeArrayResult;

			return propAsArray;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * IsLUNExpansionEnabled converts with getAsBool; a failed read throws instead of reporting
	 * false.
	 */
	public boolean IsLUNExpansionEnabled() throws Exception
	{
		boolean propertyResult = false;
		String propertyName = "IsLUNExpansionEnabled";

		testProperty("IsLUNExpansionEnabled");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsBool();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * RGRaidType and RAIDType further down are distinct properties, both converted with getAsUInt;
	 * nothing here maps one onto the other.
	 */
	public long RGRaidType() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "RGRaidType";

		testProperty("RGRaidType");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * StateBitmap returns the raw converted number; no bits are tested or decoded anywhere in this
	 * class.
	 */
	public long StateBitmap() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "StateBitmap";

		testProperty("StateBitmap");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * LegalRAIDTypes comes back as a single long rather than a list, unlike DriveTypeList; any
	 * splitting into individual types is left to the caller.
	 */
	public long LegalRAIDTypes() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "LegalRAIDTypes";

		testProperty("LegalRAIDTypes");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * RAIDType is read independently of RGRaidType; the raidType arguments of BindLUN and
	 * GetCapacityAsIfBound are supplied by the caller, not taken from here.
	 */
	public long RAIDType() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "RAIDType";

		testProperty("RAIDType");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * IsDefragmenting reads a flag; starting a defragmentation goes through Defragment, which
	 * reports through its EV_ERROR result rather than through this getter.
	 */
	public boolean IsDefragmenting() throws Exception
	{
		boolean propertyResult = false;
		String propertyName = "IsDefragmenting";

		testProperty("IsDefragmenting");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsBool();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * IsExpanding is the boolean read for expansion; ExpandToDisks is the call that requests one.
	 */
	public boolean IsExpanding() throws Exception
	{
		boolean propertyResult = false;
		String propertyName = "IsExpanding";

		testProperty("IsExpanding");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsBool();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * IsBusy follows the boolean getter pattern; nothing in this class checks it before calling
	 * any of the remote operations below.
	 */
	public boolean IsBusy() throws Exception
	{
		boolean propertyResult = false;
		String propertyName = "IsBusy";

		testProperty("IsBusy");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsBool();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * WillBeRemoved is read-only here; the removeGroup argument goes out through
	 * SetImplicitRemoval and ChangeRAIDGroup.
	 */
	public boolean WillBeRemoved() throws Exception
	{
		boolean propertyResult = false;
		String propertyName = "WillBeRemoved";

		testProperty("WillBeRemoved");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsBool();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * HasOperationHalted uses getAsBool; a read failure surfaces as the rethrown exception, never
	 * as false.
	 */
	public boolean HasOperationHalted() throws Exception
	{
		boolean propertyResult = false;
		String propertyName = "HasOperationHalted";

		testProperty("HasOperationHalted");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsBool();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * getPropertyByName receives the propertyName variable, so the property read and the property
	 * named in the log line are the same.
	 */
	public boolean IsTransitioning() throws Exception
	{
		boolean propertyResult = false;
		String propertyName = "IsTransitioning";

		testProperty("IsTransitioning");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsBool();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * AAOKey is the only getter converting with getAsString; the text is returned as the value
	 * supplies it, and SetAAOKey near the end is the matching write call.
	 */
	public String AAOKey() throws Exception
	{
		String propertyResult = "unavailable";
		String propertyName = "AAOKey";

		testProperty("AAOKey");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsString();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * MinHotSpareSize and MaxHotSpareSize go through getAsUInt, not getAsUInt64 as the capacity
	 * getters do.
	 */
	public long MinHotSpareSize() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "MinHotSpareSize";

		testProperty("MinHotSpareSize");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * MaxHotSpareSize is read independently of MinHotSpareSize; no ordering between the two is
	 * checked here.
	 */
	public long MaxHotSpareSize() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "MaxHotSpareSize";

		testProperty("MaxHotSpareSize");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * IsPrivate reads a flag; nothing in this class filters or hides a group on its value.
	 */
	public boolean IsPrivate() throws Exception
	{
		boolean propertyResult = false;
		String propertyName = "IsPrivate";

		testProperty("IsPrivate");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsBool();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * This getter only reads the power-saving setting; the write side in this class is
	 * ModifyPowerSavingSetting, a remote method call.
	 */
	public boolean RGUserDefinedPowerSaving() throws Exception
	{
		boolean propertyResult = false;
		String propertyName = "RGUserDefinedPowerSaving";

		testProperty("RGUserDefinedPowerSaving");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsBool();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * RGUserDefinedLatencyTolerance converts with getAsUInt and returns the number as is; no unit
	 * conversion is done here.
	 */
	public long RGUserDefinedLatencyTolerance() throws Exception
	{
		long propertyResult = 0;
		String propertyName = "RGUserDefinedLatencyTolerance";

		testProperty("RGUserDefinedLatencyTolerance");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsUInt();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * IsRGHardwarePowerSavingEligible and IsRGPowerSavingEligible are separate properties read
	 * with getAsBool; neither is derived from the other in this class.
	 */
	public boolean IsRGHardwarePowerSavingEligible() throws Exception
	{
		boolean propertyResult = false;
		String propertyName = "IsRGHardwarePowerSavingEligible";

		testProperty("IsRGHardwarePowerSavingEligible");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsBool();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	public boolean IsRGPowerSavingEligible() throws Exception
	{
		boolean propertyResult = false;
		String propertyName = "IsRGPowerSavingEligible";

		testProperty("IsRGPowerSavingEligible");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsBool();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * IsRGInStandByState, like every getter, calls getPropertyByName on each invocation and stores
	 * nothing in this wrapper.
	 */
	public boolean IsRGInStandByState() throws Exception
	{
		boolean propertyResult = false;
		String propertyName = "IsRGInStandByState";

		testProperty("IsRGInStandByState");
		try
		{
			INaviValue valueResult = _naviObject.getPropertyByName(propertyName).getValue();
			propertyResult = valueResult.getAsBool();
			return propertyResult;
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property " + propertyName + " in class EV_RAIDGroup", "EV_RAIDGroup");
			throw ex;
		}
	}

	/**
	 * GetNumberOfBoundPartitions shows the method-wrapper sequence: arguments become named Param
	 * objects in an INaviActualParameter array, executeMethod runs the remote method by name, and
	 * a non-null result is converted. A null result leaves the 0 default, so 0 can mean either no
	 * value or a real zero. executeMethod sits outside the try, so its own exceptions propagate
	 * without being logged here.
	 */
	public long GetNumberOfBoundPartitions(long whichDisk) throws Exception
	{
		long returnValue = 0;
		String methodName = "GetNumberOfBoundPartitions";

		// build input parameter
		Param inputParameter0 = new Param("whichDisk",whichDisk);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		// Both the array position and the Param name reach executeMethod; this call has a single
		// slot at index 0.
		inputParameters[0] = inputParameter0;

		// A fresh ParamArrayList is handed to executeMethod for output parameters; this wrapper
		// has no in/out argument, so the list is not read afterwards.
		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		// Only a non-null result is converted; with null, control goes straight to returning the
		// default.
		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				returnValue = value.getAsUInt();
			}
			catch (Exception ex)
			{
				// Logs with methodName as the tag before rethrowing the same exception.
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * GetLUNNumberAt sends the caller's index unchanged as whichLUN; no bounds check against
	 * NumberOfLUNs is made locally.
	 */
	public long GetLUNNumberAt(long whichLUN) throws Exception
	{
		long returnValue = 0;
		String methodName = "GetLUNNumberAt";

		// build input parameter
		Param inputParameter0 = new Param("whichLUN",whichLUN);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				returnValue = value.getAsUInt();
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * GetLUNNumberList passes an empty parameter array. Unlike the LUNNumberList getter, it
	 * returns null when executeMethod yields null, so callers must handle null as well as an empty
	 * array.
	 */
	public long[] GetLUNNumberList() throws Exception
	{
		long[] returnValue = null;
		String methodName = "GetLUNNumberList";

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[0];

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				INaviValue[] tempArrayResult = value.getAsArray();
				long[] tempNativeArrayResult = null;
				// Example: a returned list of 4 values gives a long[4] in the same order; if any
				// element fails getAsUInt the method throws and returnValue is never set.
				tempNativeArrayResult = new long[tempArrayResult.length];
				for(int index = 0; index <  tempArrayResult.length; index++)
				{
					tempNativeArrayResult[index] = tempArrayResult[index].getAsUInt();
				}

				// returnValue is assigned only after every element has converted, so a caller
				// never receives a partly filled array.
				returnValue = tempNativeArrayResult;
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * GetCapacityAsIfBound sends raidType and reads the answer with getAsUInt64, matching the
	 * capacity getters rather than the count wrappers.
	 */
	public long GetCapacityAsIfBound(long raidType) throws Exception
	{
		long returnValue = 0;
		String methodName = "GetCapacityAsIfBound";

		// build input parameter
		Param inputParameter0 = new Param("raidType",raidType);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				returnValue = value.getAsUInt64();
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * GetDriveTypeList mirrors GetLUNNumberList: no inputs, element-wise getAsUInt, and null when
	 * the remote call returns null.
	 */
	public long[] GetDriveTypeList() throws Exception
	{
		long[] returnValue = null;
		String methodName = "GetDriveTypeList";

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[0];

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				INaviValue[] tempArrayResult = value.getAsArray();
				long[] tempNativeArrayResult = null;
				tempNativeArrayResult = new long[tempArrayResult.length];
				for(int index = 0; index <  tempArrayResult.length; index++)
				{
					tempNativeArrayResult[index] = tempArrayResult[index].getAsUInt();
				}

				returnValue = tempNativeArrayResult;
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * GetExpansionDisks turns each element of the returned array into an INaviObject with
	 * getAsObject and wraps it through JEV_DiskDeviceFactory.Create with true. A null result gives
	 * null, and any element that fails aborts the whole conversion.
	 */
	public JEV_DiskDevice[] GetExpansionDisks() throws Exception
	{
		JEV_DiskDevice[] returnValue = null;
		String methodName = "GetExpansionDisks";

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[0];

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				INaviValue[] tempArrayResult = value.getAsArray();
				JEV_DiskDevice[] tempObjectArrayResult = null;
				tempObjectArrayResult = new JEV_DiskDevice[tempArrayResult.length];
				for(int index = 0; index <  tempArrayResult.length; index++)
				{
					INaviObject naviObjectResult = null;
					naviObjectResult = tempArrayResult[index].getAsObject();
					// Method results are wrapped with the two-argument Create(obj, true), while
					// the association methods at the end use Create(obj, propertyList).
					tempObjectArrayResult[index] = JEV_DiskDeviceFactory.Create(naviObjectResult,true);
				}

				returnValue = tempObjectArrayResult;
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * GetLegalNumberOfDisks treats evenRequired as an in/out slot: element 0 is sent, then
	 * overwritten from an output parameter of the same name, while the count is returned
	 * separately. The array needs at least one element, or evenRequired[0] throws before any
	 * remote call.
	 */
	public long GetLegalNumberOfDisks(boolean[] evenRequired) throws Exception
	{
		long returnValue = 0;
		String methodName = "GetLegalNumberOfDisks";

		// build input parameter
		Param inputParameter0 = new Param("evenRequired",evenRequired[0]);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				returnValue = value.getAsUInt();
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		// Output parameters are copied back after the result is handled, even when the result was
		// null. Entries are matched by exact, case-sensitive name through compareTo; if several
		// carry the same name the last one processed wins, and if none matches evenRequired[0]
		// keeps the value the caller sent.
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			// Null slots in the returned list are skipped rather than dereferenced.
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("evenRequired") == 0)
				{
					try
					{
						// The output may arrive as a single value or as an array; in the array
						// case only element 0 is used, and an empty array throws
						// ArrayIndexOutOfBoundsException into the catch below.
						if (returnedParameters[index].getValue().getType().isArray())
						{
							// Example: the caller sends true and the output evenRequired arrives
							// as [false, true]; evenRequired[0] becomes false.
							evenRequired[0]  = returnedParameters[index].getValue().getAsArray()[0].getAsBool();
						}
						else
						{
							evenRequired[0] = returnedParameters[index].getValue().getAsBool();
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "evenRequired" + " in method " + methodName,methodName);
						// The slot is forced to false before the rethrow, so a caller that
						// inspects the array after catching sees false rather than what it sent.
						evenRequired[0] = false;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * CompareInternals passes the other group by its instance name, not as an object; a null
	 * compareTo throws NullPointerException before any remote call, and a null result reads as
	 * false.
	 */
	public boolean CompareInternals(JEV_RAIDGroup compareTo) throws Exception
	{
		boolean returnValue = false;
		String methodName = "CompareInternals";

		// build input parameter
		Param inputParameter0 = new Param("compareTo",compareTo.getNaviObject().getInstanceName());

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				returnValue = value.getAsBool();
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * GetParentSubsystem wraps a single object result with JEV_SPSubsystemFactory.Create(obj,
	 * true); EV_HasParentSubsystem near the end returns the same kind of wrapper as an array
	 * through an association.
	 */
	public JEV_SPSubsystem GetParentSubsystem() throws Exception
	{
		JEV_SPSubsystem returnValue = null;
		String methodName = "GetParentSubsystem";

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[0];

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				INaviObject naviObjectResult = null;
				naviObjectResult = value.getAsObject();
				returnValue = JEV_SPSubsystemFactory.Create(naviObjectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * Defragment is the first wrapper returning JEV_ERROR: the result goes through
	 * WrapperUtility.CopyObjectFromValue with the class name "EV_ERROR" and then
	 * JEV_ERRORFactory.Create. A null result gives a null JEV_ERROR, so callers need a null check
	 * before reading the error object.
	 */
	public JEV_ERROR Defragment() throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "Defragment";

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[0];

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				// CopyObjectFromValue is given the target class name as a string, and the factory
				// call after it takes the INaviObject it produces.
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * ExpandToDisks sends diskList as an array of instance-name Values plus the expandLUNs flag.
	 * Afterwards an output named diskList replaces only diskList[0]; the other elements keep the
	 * caller's objects. A null entry in diskList throws NullPointerException while the names are
	 * built, before the remote call.
	 */
	public JEV_ERROR ExpandToDisks(JEV_DiskDevice[] diskList,boolean expandLUNs) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "ExpandToDisks";

		// build input parameter
		Value[] diskList_parameterValue = new Value[diskList.length];
		// Example: three disks give a Value[3] of their instance names in the same order; an empty
		// diskList sends an empty array.
		for(int index2 = 0; index2 < diskList.length; index2++)
		{
			diskList_parameterValue[index2] = new Value(diskList[index2].getNaviObject().getInstanceName());
		}

		// The three-argument Param with "array" is used for this list; the scalar parameters
		// elsewhere use the two-argument form.
		Param inputParameter0 = new Param("diskList",diskList_parameterValue,"array");

		// build input parameter
		Param inputParameter1 = new Param("expandLUNs",expandLUNs);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[2];
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		// As in GetLegalNumberOfDisks, output parameters are read after the result, whether or not
		// the result was null.
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("diskList") == 0)
				{
					try
					{
						if (returnedParameters[index].getValue().getType().isArray())
						{
							INaviValue[] tempArrayResult = returnedParameters[index].getValue().getAsArray();
							// A null or empty returned array leaves diskList[0] unchanged; only a
							// non-empty array replaces it, using its first element.
							if (tempArrayResult != null)
							{
								if (tempArrayResult.length > 0)
									diskList[0]  = JEV_DiskDeviceFactory.Create(returnedParameters[index].getValue().getAsArray()[0].getAsObject(),true);

							}

						}
						else
						{
							diskList[0] = JEV_DiskDeviceFactory.Create(returnedParameters[index].getValue().getAsObject(),true);
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "diskList" + " in method " + methodName,methodName);
						// diskList[0] is set to null before the rethrow, so after catching, the
						// caller's first entry is null.
						diskList[0] = null;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * ChangeOperationPriority sends one priority value and returns the EV_ERROR result;
	 * OperationPriority is not reread here, so a caller needs another getter call to see the
	 * current value.
	 */
	public JEV_ERROR ChangeOperationPriority(long priority) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "ChangeOperationPriority";

		// build input parameter
		Param inputParameter0 = new Param("priority",priority);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * ChangeRAIDGroup sends removeGroup and priority together in one remote call, in that order;
	 * SetImplicitRemoval and ChangeOperationPriority each send one of them alone.
	 */
	public JEV_ERROR ChangeRAIDGroup(boolean removeGroup,long priority) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "ChangeRAIDGroup";

		// build input parameter
		Param inputParameter0 = new Param("removeGroup",removeGroup);

		// build input parameter
		Param inputParameter1 = new Param("priority",priority);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[2];
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * Trespass sends whichSP as given; the number is not checked locally, and the outcome is
	 * reported only through the returned JEV_ERROR or an exception.
	 */
	public JEV_ERROR Trespass(long whichSP) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "Trespass";

		// build input parameter
		Param inputParameter0 = new Param("whichSP",whichSP);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * Destroy runs the remote Destroy method with no arguments; this wrapper is not changed or
	 * invalidated by the call.
	 */
	public JEV_ERROR Destroy() throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "Destroy";

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[0];

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * BindDiskLUN builds twelve named parameters. useThisPartition is an in/out slot: element 0
	 * must be non-null going in, since its instance name is sent, and an output parameter of the
	 * same name replaces it afterwards. capacity is the only Param here built with the
	 * three-argument constructor.
	 */
	public JEV_ERROR BindDiskLUN(long lunNumber,boolean readCacheEnabled,boolean writeCacheEnabled,
			boolean autoAssignEnabled,long spDefaultOwner,long bindSizeQualifier,long capacity,
			long partitionLocation,long elementSize,JEV_RAIDGroupPartition[] useThisPartition,
			boolean isNoInitVerify,String userLunName) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "BindDiskLUN";

		// build input parameter
		Param inputParameter0 = new Param("LunNumber",lunNumber);

		// build input parameter
		Param inputParameter1 = new Param("ReadCacheEnabled",readCacheEnabled);

		// build input parameter
		Param inputParameter2 = new Param("WriteCacheEnabled",writeCacheEnabled);

		// build input parameter
		Param inputParameter3 = new Param("AutoAssignEnabled",autoAssignEnabled);

		// build input parameter
		Param inputParameter4 = new Param("SPDefaultOwner",spDefaultOwner);

		// build input parameter
		Param inputParameter5 = new Param("bindSizeQualifier",bindSizeQualifier);

		// build input parameter
		Param inputParameter6 = new Param("capacity",capacity,true);

		// build input parameter
		Param inputParameter7 = new Param("partitionLocation",partitionLocation);

		// build input parameter
		Param inputParameter8 = new Param("elementSize",elementSize);

		// build input parameter
		Param inputParameter9 = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());

		// build input parameter
		Param inputParameter10 = new Param("isNoInitVerify",isNoInitVerify);

		// build input parameter
		Param inputParameter11 = new Param("UserLunName",userLunName);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[12];
		// Array positions follow the order of the Params built above; adding a parameter means
		// growing the array length as well as assigning the new slot.
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;
		inputParameters[2] = inputParameter2;
		inputParameters[3] = inputParameter3;
		inputParameters[4] = inputParameter4;
		inputParameters[5] = inputParameter5;
		inputParameters[6] = inputParameter6;
		inputParameters[7] = inputParameter7;
		inputParameters[8] = inputParameter8;
		inputParameters[9] = inputParameter9;
		inputParameters[10] = inputParameter10;
		inputParameters[11] = inputParameter11;

		ParamArrayList outputParameters = new ParamArrayList();
		// executeMethod returns before the copy-back loop reads outputParameters, so the loop sees
		// whatever the call left in the list.
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		// Only useThisPartition is copied back; other output parameters in the list are ignored.
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("useThisPartition") == 0)
				{
					try
					{
						if (returnedParameters[index].getValue().getType().isArray())
						{
							INaviValue[] tempArrayResult = returnedParameters[index].getValue().getAsArray();
							if (tempArrayResult != null)
							{
								// Element 0 of a non-empty returned array becomes the new
								// useThisPartition[0] through
								// JEV_RAIDGroupPartitionFactory.Create(obj, true); an empty or
								// null array keeps the partition the caller passed.
								if (tempArrayResult.length > 0)
									useThisPartition[0]  = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsArray()[0].getAsObject(),true);

							}

						}
						else
						{
							useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsObject(),true);
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "useThisPartition" + " in method " + methodName,methodName);
						// On a failed copy-back the caller's slot is cleared to null before the
						// exception is rethrown.
						useThisPartition[0] = null;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * BindHotSpareLUN takes four values and, unlike the other bind wrappers, no partition, size or
	 * cache arguments; with no in/out slot, its output list is not read.
	 */
	public JEV_ERROR BindHotSpareLUN(long lunNumber,long spOwner,boolean isNoInitVerify,
			String userLunName) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "BindHotSpareLUN";

		// build input parameter
		Param inputParameter0 = new Param("LunNumber",lunNumber);

		// build input parameter
		Param inputParameter1 = new Param("SPOwner",spOwner);

		// build input parameter
		Param inputParameter2 = new Param("isNoInitVerify",isNoInitVerify);

		// build input parameter
		Param inputParameter3 = new Param("UserLunName",userLunName);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[4];
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;
		inputParameters[2] = inputParameter2;
		inputParameters[3] = inputParameter3;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * BindRAID0LUN sends thirteen parameters: the BindDiskLUN set plus BindAlignOffset after
	 * useThisPartition, and no rebuild or verify times. The partition slot is copied back the same
	 * way.
	 */
	public JEV_ERROR BindRAID0LUN(long lunNumber,boolean readCacheEnabled,boolean writeCacheEnabled,boolean autoAssignEnabled,long spDefaultOwner,
			long bindSizeQualifier,long capacity,long partitionLocation,long elementSize,
			JEV_RAIDGroupPartition[] useThisPartition,long bindAlignOffset,
			boolean isNoInitVerify,String userLunName) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "BindRAID0LUN";

		// build input parameter
		Param inputParameter0 = new Param("LunNumber",lunNumber);

		// build input parameter
		Param inputParameter1 = new Param("ReadCacheEnabled",readCacheEnabled);

		// build input parameter
		Param inputParameter2 = new Param("WriteCacheEnabled",writeCacheEnabled);

		// build input parameter
		Param inputParameter3 = new Param("AutoAssignEnabled",autoAssignEnabled);

		// build input parameter
		Param inputParameter4 = new Param("SPDefaultOwner",spDefaultOwner);

		// build input parameter
		Param inputParameter5 = new Param("bindSizeQualifier",bindSizeQualifier);

		// build input parameter
		Param inputParameter6 = new Param("capacity",capacity,true);

		// build input parameter
		Param inputParameter7 = new Param("partitionLocation",partitionLocation);

		// build input parameter
		Param inputParameter8 = new Param("elementSize",elementSize);

		// build input parameter
		Param inputParameter9 = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());

		// build input parameter
		Param inputParameter10 = new Param("BindAlignOffset",bindAlignOffset);

		// build input parameter
		Param inputParameter11 = new Param("isNoInitVerify",isNoInitVerify);

		// build input parameter
		Param inputParameter12 = new Param("UserLunName",userLunName);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[13];
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;
		inputParameters[2] = inputParameter2;
		inputParameters[3] = inputParameter3;
		inputParameters[4] = inputParameter4;
		inputParameters[5] = inputParameter5;
		inputParameters[6] = inputParameter6;
		inputParameters[7] = inputParameter7;
		inputParameters[8] = inputParameter8;
		inputParameters[9] = inputParameter9;
		inputParameters[10] = inputParameter10;
		inputParameters[11] = inputParameter11;
		inputParameters[12] = inputParameter12;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("useThisPartition") == 0)
				{
					try
					{
						if (returnedParameters[index].getValue().getType().isArray())
						{
							INaviValue[] tempArrayResult = returnedParameters[index].getValue().getAsArray();
							if (tempArrayResult != null)
							{
								if (tempArrayResult.length > 0)
									useThisPartition[0]  = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsArray()[0].getAsObject(),true);

							}

						}
						else
						{
							useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsObject(),true);
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "useThisPartition" + " in method " + methodName,methodName);
						useThisPartition[0] = null;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * BindRAID1LUN adds RebuildTimeInHours and VerifyTimeInHours as int parameters right after
	 * LunNumber and has no BindAlignOffset, fourteen parameters in all.
	 */
	public JEV_ERROR BindRAID1LUN(long lunNumber,int rebuildTimeInHours,int verifyTimeInHours,
			boolean readCacheEnabled,boolean writeCacheEnabled,boolean autoAssignEnabled,
			long spDefaultOwner,long bindSizeQualifier,long capacity,long partitionLocation,
			long elementSize,JEV_RAIDGroupPartition[] useThisPartition,boolean isNoInitVerify,
			String userLunName) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "BindRAID1LUN";

		// build input parameter
		Param inputParameter0 = new Param("LunNumber",lunNumber);

		// build input parameter
		Param inputParameter1 = new Param("RebuildTimeInHours",rebuildTimeInHours);

		// build input parameter
		Param inputParameter2 = new Param("VerifyTimeInHours",verifyTimeInHours);

		// build input parameter
		Param inputParameter3 = new Param("ReadCacheEnabled",readCacheEnabled);

		// build input parameter
		Param inputParameter4 = new Param("WriteCacheEnabled",writeCacheEnabled);

		// build input parameter
		Param inputParameter5 = new Param("AutoAssignEnabled",autoAssignEnabled);

		// build input parameter
		Param inputParameter6 = new Param("SPDefaultOwner",spDefaultOwner);

		// build input parameter
		Param inputParameter7 = new Param("bindSizeQualifier",bindSizeQualifier);

		// build input parameter
		Param inputParameter8 = new Param("capacity",capacity,true);

		// build input parameter
		Param inputParameter9 = new Param("partitionLocation",partitionLocation);

		// build input parameter
		Param inputParameter10 = new Param("elementSize",elementSize);

		// build input parameter
		Param inputParameter11 = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());

		// build input parameter
		Param inputParameter12 = new Param("isNoInitVerify",isNoInitVerify);

		// build input parameter
		Param inputParameter13 = new Param("UserLunName",userLunName);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[14];
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;
		inputParameters[2] = inputParameter2;
		inputParameters[3] = inputParameter3;
		inputParameters[4] = inputParameter4;
		inputParameters[5] = inputParameter5;
		inputParameters[6] = inputParameter6;
		inputParameters[7] = inputParameter7;
		inputParameters[8] = inputParameter8;
		inputParameters[9] = inputParameter9;
		inputParameters[10] = inputParameter10;
		inputParameters[11] = inputParameter11;
		inputParameters[12] = inputParameter12;
		inputParameters[13] = inputParameter13;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("useThisPartition") == 0)
				{
					try
					{
						if (returnedParameters[index].getValue().getType().isArray())
						{
							INaviValue[] tempArrayResult = returnedParameters[index].getValue().getAsArray();
							if (tempArrayResult != null)
							{
								if (tempArrayResult.length > 0)
									useThisPartition[0]  = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsArray()[0].getAsObject(),true);

							}

						}
						else
						{
							useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsObject(),true);
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "useThisPartition" + " in method " + methodName,methodName);
						useThisPartition[0] = null;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * BindRAID3LUN is the widest per-type bind at sixteen parameters, adding IsNMinusOneGoEnabled
	 * after SPDefaultOwner and BindAlignOffset after useThisPartition.
	 */
	public JEV_ERROR BindRAID3LUN(long lunNumber,int rebuildTimeInHours,int verifyTimeInHours,
			boolean readCacheEnabled,boolean writeCacheEnabled,boolean autoAssignEnabled,
			long spDefaultOwner,boolean isNMinusOneGoEnabled,
			long bindSizeQualifier,long capacity,long partitionLocation,long elementSize,
			JEV_RAIDGroupPartition[] useThisPartition,long bindAlignOffset,boolean isNoInitVerify,
			String userLunName) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "BindRAID3LUN";

		// build input parameter
		Param inputParameter0 = new Param("LunNumber",lunNumber);

		// build input parameter
		Param inputParameter1 = new Param("RebuildTimeInHours",rebuildTimeInHours);

		// build input parameter
		Param inputParameter2 = new Param("VerifyTimeInHours",verifyTimeInHours);

		// build input parameter
		Param inputParameter3 = new Param("ReadCacheEnabled",readCacheEnabled);

		// build input parameter
		Param inputParameter4 = new Param("WriteCacheEnabled",writeCacheEnabled);

		// build input parameter
		Param inputParameter5 = new Param("AutoAssignEnabled",autoAssignEnabled);

		// build input parameter
		Param inputParameter6 = new Param("SPDefaultOwner",spDefaultOwner);

		// build input parameter
		Param inputParameter7 = new Param("IsNMinusOneGoEnabled",isNMinusOneGoEnabled);

		// build input parameter
		Param inputParameter8 = new Param("bindSizeQualifier",bindSizeQualifier);

		// build input parameter
		Param inputParameter9 = new Param("capacity",capacity,true);

		// build input parameter
		Param inputParameter10 = new Param("partitionLocation",partitionLocation);

		// build input parameter
		Param inputParameter11 = new Param("elementSize",elementSize);

		// build input parameter
		Param inputParameter12 = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());

		// build input parameter
		Param inputParameter13 = new Param("BindAlignOffset",bindAlignOffset);

		// build input parameter
		Param inputParameter14 = new Param("isNoInitVerify",isNoInitVerify);

		// build input parameter
		Param inputParameter15 = new Param("UserLunName",userLunName);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[16];
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;
		inputParameters[2] = inputParameter2;
		inputParameters[3] = inputParameter3;
		inputParameters[4] = inputParameter4;
		inputParameters[5] = inputParameter5;
		inputParameters[6] = inputParameter6;
		inputParameters[7] = inputParameter7;
		inputParameters[8] = inputParameter8;
		inputParameters[9] = inputParameter9;
		inputParameters[10] = inputParameter10;
		inputParameters[11] = inputParameter11;
		inputParameters[12] = inputParameter12;
		inputParameters[13] = inputParameter13;
		inputParameters[14] = inputParameter14;
		inputParameters[15] = inputParameter15;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("useThisPartition") == 0)
				{
					try
					{
						if (returnedParameters[index].getValue().getType().isArray())
						{
							INaviValue[] tempArrayResult = returnedParameters[index].getValue().getAsArray();
							if (tempArrayResult != null)
							{
								if (tempArrayResult.length > 0)
									useThisPartition[0]  = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsArray()[0].getAsObject(),true);

							}

						}
						else
						{
							useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsObject(),true);
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "useThisPartition" + " in method " + methodName,methodName);
						useThisPartition[0] = null;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * BindRAID5LUN sends fifteen parameters: rebuild and verify times, the cache and owner
	 * settings, size and location values, the partition, BindAlignOffset, isNoInitVerify and
	 * UserLunName.
	 */
	public JEV_ERROR BindRAID5LUN(long lunNumber,int rebuildTimeInHours,int verifyTimeInHours,
			boolean readCacheEnabled,boolean writeCacheEnabled,boolean autoAssignEnabled,
			long spDefaultOwner,long bindSizeQualifier,long capacity,long partitionLocation,
			long elementSize,JEV_RAIDGroupPartition[] useThisPartition,long bindAlignOffset,
			boolean isNoInitVerify,String userLunName) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "BindRAID5LUN";

		// build input parameter
		Param inputParameter0 = new Param("LunNumber",lunNumber);

		// build input parameter
		Param inputParameter1 = new Param("RebuildTimeInHours",rebuildTimeInHours);

		// build input parameter
		Param inputParameter2 = new Param("VerifyTimeinHours",verifyTimeInHours);

		// build input parameter
		Param inputParameter3 = new Param("ReadCacheEnabled",readCacheEnabled);

		// build input parameter
		Param inputParameter4 = new Param("WriteCacheEnabled",writeCacheEnabled);

		// build input parameter
		Param inputParameter5 = new Param("AutoAssignEnabled",autoAssignEnabled);

		// build input parameter
		Param inputParameter6 = new Param("SPDefaultOwner",spDefaultOwner);

		// build input parameter
		Param inputParameter7 = new Param("bindSizeQualifier",bindSizeQualifier);

		// build input parameter
		Param inputParameter8 = new Param("capacity",capacity,true);

		// build input parameter
		Param inputParameter9 = new Param("partitionLocation",partitionLocation);

		// build input parameter
		Param inputParameter10 = new Param("elementSize",elementSize);

		// build input parameter
		Param inputParameter11 = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());

		// build input parameter
		Param inputParameter12 = new Param("BindAlignOffset",bindAlignOffset);

		// build input parameter
		Param inputParameter13 = new Param("isNoInitVerify",isNoInitVerify);

		// build input parameter
		Param inputParameter14 = new Param("UserLunName",userLunName);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[15];
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;
		inputParameters[2] = inputParameter2;
		inputParameters[3] = inputParameter3;
		inputParameters[4] = inputParameter4;
		inputParameters[5] = inputParameter5;
		inputParameters[6] = inputParameter6;
		inputParameters[7] = inputParameter7;
		inputParameters[8] = inputParameter8;
		inputParameters[9] = inputParameter9;
		inputParameters[10] = inputParameter10;
		inputParameters[11] = inputParameter11;
		inputParameters[12] = inputParameter12;
		inputParameters[13] = inputParameter13;
		inputParameters[14] = inputParameter14;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("useThisPartition") == 0)
				{
					try
					{
						if (returnedParameters[index].getValue().getType().isArray())
						{
							INaviValue[] tempArrayResult = returnedParameters[index].getValue().getAsArray();
							if (tempArrayResult != null)
							{
								if (tempArrayResult.length > 0)
									useThisPartition[0]  = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsArray()[0].getAsObject(),true);

							}

						}
						else
						{
							useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsObject(),true);
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "useThisPartition" + " in method " + methodName,methodName);
						useThisPartition[0] = null;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * BindRAIDHi5LUN builds the same parameter list, with the same names and order, as
	 * BindRAID5LUN; only the remote method name differs.
	 */
	public JEV_ERROR BindRAIDHi5LUN(long lunNumber,int rebuildTimeInHours,int verifyTimeInHours,
			boolean readCacheEnabled,boolean writeCacheEnabled,boolean autoAssignEnabled,
			long spDefaultOwner,long bindSizeQualifier,long capacity,long partitionLocation,
			long elementSize,JEV_RAIDGroupPartition[] useThisPartition,long bindAlignOffset,
			boolean isNoInitVerify,String userLunName) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "BindRAIDHi5LUN";

		// build input parameter
		Param inputParameter0 = new Param("LunNumber",lunNumber);

		// build input parameter
		Param inputParameter1 = new Param("RebuildTimeInHours",rebuildTimeInHours);

		// build input parameter
		Param inputParameter2 = new Param("VerifyTimeinHours",verifyTimeInHours);

		// build input parameter
		Param inputParameter3 = new Param("ReadCacheEnabled",readCacheEnabled);

		// build input parameter
		Param inputParameter4 = new Param("WriteCacheEnabled",writeCacheEnabled);

		// build input parameter
		Param inputParameter5 = new Param("AutoAssignEnabled",autoAssignEnabled);

		// build input parameter
		Param inputParameter6 = new Param("SPDefaultOwner",spDefaultOwner);

		// build input parameter
		Param inputParameter7 = new Param("bindSizeQualifier",bindSizeQualifier);

		// build input parameter
		Param inputParameter8 = new Param("capacity",capacity,true);

		// build input parameter
		Param inputParameter9 = new Param("partitionLocation",partitionLocation);

		// build input parameter
		Param inputParameter10 = new Param("elementSize",elementSize);

		// build input parameter
		Param inputParameter11 = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());

		// build input parameter
		Param inputParameter12 = new Param("BindAlignOffset",bindAlignOffset);

		// build input parameter
		Param inputParameter13 = new Param("isNoInitVerify",isNoInitVerify);

		// build input parameter
		Param inputParameter14 = new Param("UserLunName",userLunName);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[15];
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;
		inputParameters[2] = inputParameter2;
		inputParameters[3] = inputParameter3;
		inputParameters[4] = inputParameter4;
		inputParameters[5] = inputParameter5;
		inputParameters[6] = inputParameter6;
		inputParameters[7] = inputParameter7;
		inputParameters[8] = inputParameter8;
		inputParameters[9] = inputParameter9;
		inputParameters[10] = inputParameter10;
		inputParameters[11] = inputParameter11;
		inputParameters[12] = inputParameter12;
		inputParameters[13] = inputParameter13;
		inputParameters[14] = inputParameter14;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("useThisPartition") == 0)
				{
					try
					{
						if (returnedParameters[index].getValue().getType().isArray())
						{
							INaviValue[] tempArrayResult = returnedParameters[index].getValue().getAsArray();
							if (tempArrayResult != null)
							{
								if (tempArrayResult.length > 0)
									useThisPartition[0]  = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsArray()[0].getAsObject(),true);

							}

						}
						else
						{
							useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsObject(),true);
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "useThisPartition" + " in method " + methodName,methodName);
						useThisPartition[0] = null;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * BindRAID1_0LUN sends the same fifteen values in the same order as BindRAID5LUN under its own
	 * remote method name.
	 */
	public JEV_ERROR BindRAID1_0LUN(long lunNumber,int rebuildTimeInHours,int verifyTimeInHours,
			boolean readCacheEnabled,boolean writeCacheEnabled,boolean autoAssignEnabled,
			long spDefaultOwner,long bindSizeQualifier,long capacity,long partitionLocation,
			long elementSize,JEV_RAIDGroupPartition[] useThisPartition,long bindAlignOffset,
			boolean isNoInitVerify,String userLunName) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "BindRAID1_0LUN";

		// build input parameter
		Param inputParameter0 = new Param("LunNumber",lunNumber);

		// build input parameter
		Param inputParameter1 = new Param("RebuildTimeInHours",rebuildTimeInHours);

		// build input parameter
		Param inputParameter2 = new Param("VerifyTimeInHours",verifyTimeInHours);

		// build input parameter
		Param inputParameter3 = new Param("ReadCacheEnabled",readCacheEnabled);

		// build input parameter
		Param inputParameter4 = new Param("WriteCacheEnabled",writeCacheEnabled);

		// build input parameter
		Param inputParameter5 = new Param("AutoAssignEnabled",autoAssignEnabled);

		// build input parameter
		Param inputParameter6 = new Param("SPDefaultOwner",spDefaultOwner);

		// build input parameter
		Param inputParameter7 = new Param("bindSizeQualifier",bindSizeQualifier);

		// build input parameter
		Param inputParameter8 = new Param("capacity",capacity,true);

		// build input parameter
		Param inputParameter9 = new Param("partitionLocation",partitionLocation);

		// build input parameter
		Param inputParameter10 = new Param("elementSize",elementSize);

		// build input parameter
		Param inputParameter11 = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());

		// build input parameter
		Param inputParameter12 = new Param("BindAlignOffset",bindAlignOffset);

		// build input parameter
		Param inputParameter13 = new Param("isNoInitVerify",isNoInitVerify);

		// build input parameter
		Param inputParameter14 = new Param("UserLunName",userLunName);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[15];
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;
		inputParameters[2] = inputParameter2;
		inputParameters[3] = inputParameter3;
		inputParameters[4] = inputParameter4;
		inputParameters[5] = inputParameter5;
		inputParameters[6] = inputParameter6;
		inputParameters[7] = inputParameter7;
		inputParameters[8] = inputParameter8;
		inputParameters[9] = inputParameter9;
		inputParameters[10] = inputParameter10;
		inputParameters[11] = inputParameter11;
		inputParameters[12] = inputParameter12;
		inputParameters[13] = inputParameter13;
		inputParameters[14] = inputParameter14;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("useThisPartition") == 0)
				{
					try
					{
						if (returnedParameters[index].getValue().getType().isArray())
						{
							INaviValue[] tempArrayResult = returnedParameters[index].getValue().getAsArray();
							if (tempArrayResult != null)
							{
								if (tempArrayResult.length > 0)
									useThisPartition[0]  = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsArray()[0].getAsObject(),true);

							}

						}
						else
						{
							useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsObject(),true);
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "useThisPartition" + " in method " + methodName,methodName);
						useThisPartition[0] = null;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * BindRAID6LUN takes no elementSize, so useThisPartition sits at index 10 and the array holds
	 * fourteen entries.
	 */
	public JEV_ERROR BindRAID6LUN(long lunNumber,int rebuildTimeInHours,int verifyTimeInHours,
			boolean readCacheEnabled,boolean writeCacheEnabled,boolean autoAssignEnabled,
			long spDefaultOwner,long bindSizeQualifier,long capacity,long partitionLocation,
			JEV_RAIDGroupPartition[] useThisPartition,long bindAlignOffset,
			boolean isNoInitVerify,String userLunName) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "BindRAID6LUN";

		// build input parameter
		Param inputParameter0 = new Param("LunNumber",lunNumber);

		// build input parameter
		Param inputParameter1 = new Param("RebuildTimeInHours",rebuildTimeInHours);

		// build input parameter
		Param inputParameter2 = new Param("VerifyTimeInHours",verifyTimeInHours);

		// build input parameter
		Param inputParameter3 = new Param("ReadCacheEnabled",readCacheEnabled);

		// build input parameter
		Param inputParameter4 = new Param("WriteCacheEnabled",writeCacheEnabled);

		// build input parameter
		Param inputParameter5 = new Param("AutoAssignEnabled",autoAssignEnabled);

		// build input parameter
		Param inputParameter6 = new Param("SPDefaultOwner",spDefaultOwner);

		// build input parameter
		Param inputParameter7 = new Param("bindSizeQualifier",bindSizeQualifier);

		// build input parameter
		Param inputParameter8 = new Param("capacity",capacity,true);

		// build input parameter
		Param inputParameter9 = new Param("partitionLocation",partitionLocation);

		// build input parameter
		Param inputParameter10 = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());

		// build input parameter
		Param inputParameter11 = new Param("BindAlignOffset",bindAlignOffset);

		// build input parameter
		Param inputParameter12 = new Param("isNoInitVerify",isNoInitVerify);

		// build input parameter
		Param inputParameter13 = new Param("UserLunName",userLunName);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[14];
		// Index 10 here is useThisPartition, where other bind wrappers put elementSize; keep
		// positions aligned with the Params above when editing.
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;
		inputParameters[2] = inputParameter2;
		inputParameters[3] = inputParameter3;
		inputParameters[4] = inputParameter4;
		inputParameters[5] = inputParameter5;
		inputParameters[6] = inputParameter6;
		inputParameters[7] = inputParameter7;
		inputParameters[8] = inputParameter8;
		inputParameters[9] = inputParameter9;
		inputParameters[10] = inputParameter10;
		inputParameters[11] = inputParameter11;
		inputParameters[12] = inputParameter12;
		inputParameters[13] = inputParameter13;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("useThisPartition") == 0)
				{
					try
					{
						if (returnedParameters[index].getValue().getType().isArray())
						{
							INaviValue[] tempArrayResult = returnedParameters[index].getValue().getAsArray();
							if (tempArrayResult != null)
							{
								if (tempArrayResult.length > 0)
									useThisPartition[0]  = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsArray()[0].getAsObject(),true);

							}

						}
						else
						{
							useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsObject(),true);
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "useThisPartition" + " in method " + methodName,methodName);
						useThisPartition[0] = null;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * UnbindNumberedLUN identifies the LUN only by number and does not consult LUNNumberList
	 * before the call.
	 */
	public JEV_ERROR UnbindNumberedLUN(long lunNumber) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "UnbindNumberedLUN";

		// build input parameter
		Param inputParameter0 = new Param("LunNumber",lunNumber);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * SetImplicitRemoval sends the removeGroup flag alone; unlike ChangeRAIDGroup it carries no
	 * priority.
	 */
	public JEV_ERROR SetImplicitRemoval(boolean removeGroup) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "SetImplicitRemoval";

		// build input parameter
		Param inputParameter0 = new Param("removeGroup",removeGroup);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * ModifyPowerSavingSetting sends one boolean under the name enableOnDisableOff; true and false
	 * are passed straight through.
	 */
	public JEV_ERROR ModifyPowerSavingSetting(boolean enableOnDisableOff) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "ModifyPowerSavingSetting";

		// build input parameter
		Param inputParameter0 = new Param("enableOnDisableOff",enableOnDisableOff);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * UpdateRAIDGroup passes updateSource by instance name, so a null argument throws before the
	 * remote call; a null result reads as false.
	 */
	public boolean UpdateRAIDGroup(JEV_RAIDGroup updateSource) throws Exception
	{
		boolean returnValue = false;
		String methodName = "UpdateRAIDGroup";

		// build input parameter
		Param inputParameter0 = new Param("updateSource",updateSource.getNaviObject().getInstanceName());

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				returnValue = value.getAsBool();
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * ConvertRAIDMapToLUNMap does no bit work locally: the bitmap goes out as a parameter and the
	 * remote answer comes back through getAsUInt, or 0 when the result is null.
	 */
	public long ConvertRAIDMapToLUNMap(long bitmap) throws Exception
	{
		long returnValue = 0;
		String methodName = "ConvertRAIDMapToLUNMap";

		// build input parameter
		Param inputParameter0 = new Param("bitmap",bitmap);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				returnValue = value.getAsUInt();
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * HasFreeSpace leaves the comparison to the remote method; requestedFreeSpace uses the same
	 * three-argument Param form as capacity, and a null result gives false.
	 */
	public boolean HasFreeSpace(long requestedFreeSpace) throws Exception
	{
		boolean returnValue = false;
		String methodName = "HasFreeSpace";

		// build input parameter
		Param inputParameter0 = new Param("requestedFreeSpace",requestedFreeSpace, true);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				returnValue = value.getAsBool();
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * SetAAOKey discards whatever executeMethod returns and has no try block, so the only failure
	 * signal is an exception from executeMethod itself, which is not logged here.
	 */
	public void SetAAOKey(String aaoKey) throws Exception
	{
		String methodName = "SetAAOKey";

		// build input parameter
		Param inputParameter0 = new Param("aaoKey",aaoKey);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		_naviObject.executeMethod(methodName,inputParameters,outputParameters);
	}

	/**
	 * BindLUN is the generic form: raidType comes first, followed by the same sixteen parameters
	 * in the same order as BindRAID3LUN, seventeen in total. The partition copy-back matches the
	 * per-type binds.
	 */
	public JEV_ERROR BindLUN(long raidType,long lunNumber,int rebuildTimeInHours,int verifyTimeInHours,
			boolean readCacheEnabled,boolean writeCacheEnabled,boolean autoAssignEnabled,long spDefaultOwner,
			boolean isNMinusOneGoEnabled,
			long bindSizeQualifier,long capacity,long partitionLocation,long elementSize,
			JEV_RAIDGroupPartition[] useThisPartition,long bindAlignOffset,boolean isNoInitVerify,
			String userLunName) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "BindLUN";

		// build input parameter
		Param inputParameter0 = new Param("raidType",raidType);

		// build input parameter
		Param inputParameter1 = new Param("LunNumber",lunNumber);

		// build input parameter
		Param inputParameter2 = new Param("RebuildTimeInHours",rebuildTimeInHours);

		// build input parameter
		Param inputParameter3 = new Param("VerifyTimeInHours",verifyTimeInHours);

		// build input parameter
		Param inputParameter4 = new Param("ReadCacheEnabled",readCacheEnabled);

		// build input parameter
		Param inputParameter5 = new Param("WriteCacheEnabled",writeCacheEnabled);

		// build input parameter
		Param inputParameter6 = new Param("AutoAssignEnabled",autoAssignEnabled);

		// build input parameter
		Param inputParameter7 = new Param("SPDefaultOwner",spDefaultOwner);

		// build input parameter
		Param inputParameter8 = new Param("IsNMinusOneGoEnabled",isNMinusOneGoEnabled);

		// build input parameter
		Param inputParameter9 = new Param("bindSizeQualifier",bindSizeQualifier);

		// build input parameter
		Param inputParameter10 = new Param("capacity",capacity,true);

		// build input parameter
		Param inputParameter11 = new Param("partitionLocation",partitionLocation);

		// build input parameter
		Param inputParameter12 = new Param("elementSize",elementSize);

		// build input parameter
		Param inputParameter13 = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());

		// build input parameter
		Param inputParameter14 = new Param("BindAlignOffset",bindAlignOffset);

		// build input parameter
		Param inputParameter15 = new Param("isNoInitVerify",isNoInitVerify);

		// build input parameter
		Param inputParameter16 = new Param("UserLunName",userLunName);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[17];
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;
		inputParameters[2] = inputParameter2;
		inputParameters[3] = inputParameter3;
		inputParameters[4] = inputParameter4;
		inputParameters[5] = inputParameter5;
		inputParameters[6] = inputParameter6;
		inputParameters[7] = inputParameter7;
		inputParameters[8] = inputParameter8;
		inputParameters[9] = inputParameter9;
		inputParameters[10] = inputParameter10;
		inputParameters[11] = inputParameter11;
		inputParameters[12] = inputParameter12;
		inputParameters[13] = inputParameter13;
		inputParameters[14] = inputParameter14;
		inputParameters[15] = inputParameter15;
		inputParameters[16] = inputParameter16;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		// The copy-back runs whether or not a result came back; as in the other bind wrappers only
		// useThisPartition is examined.
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("useThisPartition") == 0)
				{
					try
					{
						if (returnedParameters[index].getValue().getType().isArray())
						{
							INaviValue[] tempArrayResult = returnedParameters[index].getValue().getAsArray();
							if (tempArrayResult != null)
							{
								if (tempArrayResult.length > 0)
									useThisPartition[0]  = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsArray()[0].getAsObject(),true);

							}

						}
						else
						{
							useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsObject(),true);
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "useThisPartition" + " in method " + methodName,methodName);
						useThisPartition[0] = null;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * IsRgOwnedByBothSPs treats ownerSp as an in/out slot: ownerSp[0] is sent, then replaced from
	 * an output of the same name. The boolean answer and the owner number come back separately; an
	 * empty or null ownerSp throws before the remote call.
	 */
	public boolean IsRgOwnedByBothSPs(long ownerSp[]) throws Exception
	{
		boolean returnValue = false;
		String methodName = "IsRgOwnedByBothSPs";

		// build input parameter
		Param inputParameter0 = new Param("ownerSp",ownerSp[0]);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				returnValue = value.getAsBool();
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("ownerSp") == 0)
				{
					try
					{
						if (returnedParameters[index].getValue().getType().isArray())
						{
							// In the array case element 0 is converted with getAsUInt; an empty
							// returned array throws into the catch.
							ownerSp[0]  = returnedParameters[index].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ownerSp[0] = returnedParameters[index].getValue().getAsUInt();
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "ownerSp" + " in method " + methodName,methodName);
						// ownerSp[0] is reset to 0 before the rethrow, so after catching the
						// caller sees 0, not the value it sent.
						ownerSp[0] = 0;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * BindLUNwithWWN extends BindLUN's list with WWN at index 0 and parityElements at index 18,
	 * nineteen parameters; everything between keeps BindLUN's order shifted by one.
	 */
	public JEV_ERROR BindLUNwithWWN(String WWN,long raidType,long lunNumber,int rebuildTimeInHours,int verifyTimeInHours,
			boolean readCacheEnabled,boolean writeCacheEnabled,boolean autoAssignEnabled,long spDefaultOwner,
			boolean isNMinusOneGoEnabled,
			long bindSizeQualifier,long capacity,long partitionLocation,long elementSize,
			JEV_RAIDGroupPartition[] useThisPartition,long bindAlignOffset,boolean isNoInitVerify,
			String userLunName,long parityElements) throws Exception
	{
		JEV_ERROR returnValue = null;
		String methodName = "BindLUNwithWWN";

		// build input parameter
		Param inputParameter0 = new Param("WWN",WWN);

		// build input parameter
		Param inputParameter1 = new Param("raidType",raidType);

		// build input parameter
		Param inputParameter2 = new Param("LunNumber",lunNumber);

		// build input parameter
		Param inputParameter3 = new Param("RebuildTimeInHours",rebuildTimeInHours);

		// build input parameter
		Param inputParameter4 = new Param("VerifyTimeInHours",verifyTimeInHours);

		// build input parameter
		Param inputParameter5 = new Param("ReadCacheEnabled",readCacheEnabled);

		// build input parameter
		Param inputParameter6 = new Param("WriteCacheEnabled",writeCacheEnabled);

		// build input parameter
		Param inputParameter7 = new Param("AutoAssignEnabled",autoAssignEnabled);

		// build input parameter
		Param inputParameter8 = new Param("SPDefaultOwner",spDefaultOwner);

		// build input parameter
		Param inputParameter9 = new Param("IsNMinusOneGoEnabled",isNMinusOneGoEnabled);

		// build input parameter
		Param inputParameter10 = new Param("bindSizeQualifier",bindSizeQualifier);

		// build input parameter
		Param inputParameter11 = new Param("capacity",capacity,true);

		// build input parameter
		Param inputParameter12 = new Param("partitionLocation",partitionLocation);

		// build input parameter
		Param inputParameter13 = new Param("elementSize",elementSize);

		// build input parameter
		Param inputParameter14 = new Param("useThisPartition",useThisPartition[0].getNaviObject().getInstanceName());

		// build input parameter
		Param inputParameter15 = new Param("BindAlignOffset",bindAlignOffset);

		// build input parameter
		Param inputParameter16 = new Param("isNoInitVerify",isNoInitVerify);

		// build input parameter
		Param inputParameter17 = new Param("UserLunName",userLunName);

		// build input parameter
		Param inputParameter18 = new Param("parityElements",parityElements);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[19];
		inputParameters[0] = inputParameter0;
		inputParameters[1] = inputParameter1;
		inputParameters[2] = inputParameter2;
		inputParameters[3] = inputParameter3;
		inputParameters[4] = inputParameter4;
		inputParameters[5] = inputParameter5;
		inputParameters[6] = inputParameter6;
		inputParameters[7] = inputParameter7;
		inputParameters[8] = inputParameter8;
		inputParameters[9] = inputParameter9;
		inputParameters[10] = inputParameter10;
		inputParameters[11] = inputParameter11;
		inputParameters[12] = inputParameter12;
		inputParameters[13] = inputParameter13;
		inputParameters[14] = inputParameter14;
		inputParameters[15] = inputParameter15;
		inputParameters[16] = inputParameter16;
		inputParameters[17] = inputParameter17;
		inputParameters[18] = inputParameter18;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				// get object value based on return type
				INaviObject objectResult = null;
				objectResult = WrapperUtility.CopyObjectFromValue(value,"EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(objectResult,true);
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		INaviActualParameter[] returnedParameters = (INaviActualParameter[]) outputParameters.toArray(new INaviActualParameter[outputParameters.size()]);
		for(int index = 0; index < returnedParameters.length; index++)
		{
			if (returnedParameters[index] != null)
			{
				if (returnedParameters[index].getName().compareTo("useThisPartition") == 0)
				{
					try
					{
						if (returnedParameters[index].getValue().getType().isArray())
						{
							INaviValue[] tempArrayResult = returnedParameters[index].getValue().getAsArray();
							if (tempArrayResult != null)
							{
								if (tempArrayResult.length > 0)
									useThisPartition[0]  = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsArray()[0].getAsObject(),true);

							}

						}
						else
						{
							useThisPartition[0] = JEV_RAIDGroupPartitionFactory.Create(returnedParameters[index].getValue().getAsObject(),true);
						}

					}
					catch (Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter " + "useThisPartition" + " in method " + methodName,methodName);
						useThisPartition[0] = null;
						throw ex;
					}

				}

			}
		}
		return returnValue;
	}

	/**
	 * GetInternalLUNNumberAt is the internal-LUN counterpart of GetLUNNumberAt, using the same
	 * whichLUN parameter name and returning 0 on a null result.
	 */
	public long GetInternalLUNNumberAt(long whichLUN) throws Exception
	{
		long returnValue = 0;
		String methodName = "GetInternalLUNNumberAt";

		// build input parameter
		Param inputParameter0 = new Param("whichLUN",whichLUN);

		// build array of input parameters
		INaviActualParameter[] inputParameters = new INaviActualParameter[1];
		inputParameters[0] = inputParameter0;

		ParamArrayList outputParameters = new ParamArrayList();
		INaviValue value = _naviObject.executeMethod(methodName,inputParameters,outputParameters);

		if (value != null)
		{
			try
			{
				// get native value of return type if return value is non null
				returnValue = value.getAsUInt();
			}
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method " + methodName +
				"obtaining return result",methodName);

				throw ex;
			}

		}
		return returnValue;
	}

	/**
	 * EV_HasDisk shows the association sequence: associators is asked for EV_DiskDevice objects
	 * over the EV_HasDisk association, the values are turned into INaviObjects, and each is
	 * wrapped by its factory with the same propertyList. A null or empty result gives null, never
	 * an empty array. These methods have no throws clause and write no log entries.
	 */
	public JEV_DiskDevice[] EV_HasDisk(String[] propertyList)
	{
		JEV_DiskDevice[] moReturnValue = null;
		String collectionName = "EV_HasDisk";
		String moName = "EV_DiskDevice";

		INaviObject[] moResults = null;
		// NaviValuesToNaviObjects is applied directly to the associators result; a null from it is
		// caught by the check that follows.
		moResults = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(collectionName,moName,propertyList));
		// Example: two associated disks give a JEV_DiskDevice[2] in the order returned; zero give
		// null.
		if (moResults != null && moResults.length != 0)
		{
			int objCount = moResults.length;
			moReturnValue = new JEV_DiskDevice[objCount];
			for(int index = 0; index < objCount; index++)
			{
				// The factory receives propertyList rather than true, unlike the method wrappers,
				// matching the list passed to associators.
				moReturnValue[index] = JEV_DiskDeviceFactory.Create(moResults[index],propertyList);
			}
		}

		return moReturnValue;
	}

	/**
	 * EV_HasLun follows the same association sequence for EV_LUN objects, wrapped by
	 * JEV_LUNFactory.
	 */
	public JEV_LUN[] EV_HasLun(String[] propertyList)
	{
		JEV_LUN[] moReturnValue = null;
		String collectionName = "EV_HasLun";
		String moName = "EV_LUN";

		INaviObject[] moResults = null;
		moResults = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(collectionName,moName,propertyList));
		if (moResults != null && moResults.length != 0)
		{
			int objCount = moResults.length;
			moReturnValue = new JEV_LUN[objCount];
			for(int index = 0; index < objCount; index++)
			{
				moReturnValue[index] = JEV_LUNFactory.Create(moResults[index],propertyList);
			}
		}

		return moReturnValue;
	}

	/**
	 * EV_HasInternalLUN returns wrapped objects, whereas GetInternalLUNNumberAt returns numbers
	 * one index at a time.
	 */
	public JEV_InternalLUN[] EV_HasInternalLUN(String[] propertyList)
	{
		JEV_InternalLUN[] moReturnValue = null;
		String collectionName = "EV_HasInternalLUN";
		String moName = "EV_InternalLUN";

		INaviObject[] moResults = null;
		moResults = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(collectionName,moName,propertyList));
		if (moResults != null && moResults.length != 0)
		{
			int objCount = moResults.length;
			moReturnValue = new JEV_InternalLUN[objCount];
			for(int index = 0; index < objCount; index++)
			{
				moReturnValue[index] = JEV_InternalLUNFactory.Create(moResults[index],propertyList);
			}
		}

		return moReturnValue;
	}

	/**
	 * EV_HasRAIDGroupPartition and EV_HasLargestUnboundPartition both return
	 * JEV_RAIDGroupPartition arrays and differ only in the association name sent to associators.
	 */
	public JEV_RAIDGroupPartition[] EV_HasRAIDGroupPartition(String[] propertyList)
	{
		JEV_RAIDGroupPartition[] moReturnValue = null;
		String collectionName = "EV_HasRAIDGroupPartition";
		String moName = "EV_RAIDGroupPartition";

		INaviObject[] moResults = null;
		moResults = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(collectionName,moName,propertyList));
		if (moResults != null && moResults.length != 0)
		{
			int objCount = moResults.length;
			moReturnValue = new JEV_RAIDGroupPartition[objCount];
			for(int index = 0; index < objCount; index++)
			{
				moReturnValue[index] = JEV_RAIDGroupPartitionFactory.Create(moResults[index],propertyList);
			}
		}

		return moReturnValue;
	}

	/**
	 * EV_HasLargestUnboundPartition returns an array even though the association name is singular,
	 * so callers should not assume exactly one element.
	 */
	public JEV_RAIDGroupPartition[] EV_HasLargestUnboundPartition(String[] propertyList)
	{
		JEV_RAIDGroupPartition[] moReturnValue = null;
		String collectionName = "EV_HasLargestUnboundPartition";
		String moName = "EV_RAIDGroupPartition";

		INaviObject[] moResults = null;
		moResults = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(collectionName,moName,propertyList));
		if (moResults != null && moResults.length != 0)
		{
			int objCount = moResults.length;
			moReturnValue = new JEV_RAIDGroupPartition[objCount];
			for(int index = 0; index < objCount; index++)
			{
				moReturnValue[index] = JEV_RAIDGroupPartitionFactory.Create(moResults[index],propertyList);
			}
		}

		return moReturnValue;
	}

	/**
	 * EV_HasExpansionDisks reaches expansion disks through an association, whereas
	 * GetExpansionDisks runs a remote method and wraps results with Create(obj, true).
	 */
	public JEV_DiskDevice[] EV_HasExpansionDisks(String[] propertyList)
	{
		JEV_DiskDevice[] moReturnValue = null;
		String collectionName = "EV_HasExpansionDisks";
		String moName = "EV_DiskDevice";

		INaviObject[] moResults = null;
		moResults = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(collectionName,moName,propertyList));
		if (moResults != null && moResults.length != 0)
		{
			int objCount = moResults.length;
			moReturnValue = new JEV_DiskDevice[objCount];
			for(int index = 0; index < objCount; index++)
			{
				moReturnValue[index] = JEV_DiskDeviceFactory.Create(moResults[index],propertyList);
			}
		}

		return moReturnValue;
	}

	/**
	 * EV_HasParentFeature wraps each result with JEV_RAIDGroupFeatureFactory, returning null when
	 * none are associated.
	 */
	public JEV_RAIDGroupFeature[] EV_HasParentFeature(String[] propertyList)
	{
		JEV_RAIDGroupFeature[] moReturnValue = null;
		String collectionName = "EV_HasParentFeature";
		String moName = "EV_RAIDGroupFeature";

		INaviObject[] moResults = null;
		moResults = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(collectionName,moName,propertyList));
		if (moResults != null && moResults.length != 0)
		{
			int objCount = moResults.length;
			moReturnValue = new JEV_RAIDGroupFeature[objCount];
			for(int index = 0; index < objCount; index++)
			{
				moReturnValue[index] = JEV_RAIDGroupFeatureFactory.Create(moResults[index],propertyList);
			}
		}

		return moReturnValue;
	}

	/**
	 * EV_HasParentSubsystem returns an array, null when nothing is associated, while
	 * GetParentSubsystem returns a single wrapper.
	 */
	public JEV_SPSubsystem[] EV_HasParentSubsystem(String[] propertyList)
	{
		JEV_SPSubsystem[] moReturnValue = null;
		String collectionName = "EV_HasParentSubsystem";
		String moName = "EV_SPSubsystem";

		INaviObject[] moResults = null;
		moResults = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(collectionName,moName,propertyList));
		if (moResults != null && moResults.length != 0)
		{
			int objCount = moResults.length;
			moReturnValue = new JEV_SPSubsystem[objCount];
			for(int index = 0; index < objCount; index++)
			{
				moReturnValue[index] = JEV_SPSubsystemFactory.Create(moResults[index],propertyList);
			}
		}

		return moReturnValue;
	}

	/**
	 * NaviProvision_DiskPoolHasRaidGroup follows the association sequence for
	 * NaviProvision_DiskPool objects; the association and class names are passed verbatim,
	 * including the mixed case of RaidGroup.
	 */
	public JNaviProvision_DiskPool[] NaviProvision_DiskPoolHasRaidGroup(String[] propertyList)
	{
		JNaviProvision_DiskPool[] moReturnValue = null;
		String collectionName = "NaviProvision_DiskPoolHasRaidGroup";
		String moName = "NaviProvision_DiskPool";

		INaviObject[] moResults = null;
		moResults = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(collectionName,moName,propertyList));
		if (moResults != null && moResults.length != 0)
		{
			int objCount = moResults.length;
			moReturnValue = new JNaviProvision_DiskPool[objCount];
			for(int index = 0; index < objCount; index++)
			{
				moReturnValue[index] = JNaviProvision_DiskPoolFactory.Create(moResults[index],propertyList);
			}
		}

		return moReturnValue;
	}

	/**
	 * NaviProvision_ThinPoolHasRAIDGroups returns JNaviProvision_ThinPool wrappers and, like the
	 * other association methods, null when none are found.
	 */
	public JNaviProvision_ThinPool[] NaviProvision_ThinPoolHasRAIDGroups(String[] propertyList)
	{
		JNaviProvision_ThinPool[] moReturnValue = null;
		String collectionName = "NaviProvision_ThinPoolHasRAIDGroups";
		String moName = "NaviProvision_ThinPool";

		INaviObject[] moResults = null;
		moResults = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(collectionName,moName,propertyList));
		if (moResults != null && moResults.length != 0)
		{
			int objCount = moResults.length;
			moReturnValue = new JNaviProvision_ThinPool[objCount];
			for(int index = 0; index < objCount; index++)
			{
				moReturnValue[index] = JNaviProvision_ThinPoolFactory.Create(moResults[index],propertyList);
			}
		}

		return moReturnValue;
	}

}
