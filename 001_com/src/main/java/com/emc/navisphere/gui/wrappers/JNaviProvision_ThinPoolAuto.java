/*
 * Wraps one pool object held in the `_naviObject` handle inherited from `JEV_Object` and exposes
 * its remote properties, operations and associations as typed Java calls. Property getters call
 * `testProperty`, read the named property and convert it to a string, number, boolean or array.
 * Remote operations pack their arguments into named `Param` objects, run `executeMethod` by name,
 * and turn a non-null return value into a `JNavi_Error` through `WrapperUtility` and
 * `JNavi_ErrorFactory`. Four operations also copy an output parameter from the `ParamArrayList`
 * back into a one-element array the caller supplies. Association methods follow a named
 * association and wrap each related object with the matching factory.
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
 * Declares no fields of its own; every method reads or acts through the inherited `_naviObject`,
 * which only the constructors supply.
 */
public class JNaviProvision_ThinPoolAuto extends JEV_Object
{
	/**
	 * Each constructor passes its arguments unchanged to the matching `JEV_Object` constructor, so
	 * what `flag` and `propertyList` control is decided in the superclass.
	 */
	public JNaviProvision_ThinPoolAuto(INaviObject inaviobject)
	{
		super(inaviobject);
	}

	public JNaviProvision_ThinPoolAuto(INaviObject inaviobject, boolean flag)
	{
		super(inaviobject, flag);
	}

	/**
	 * This `propertyList` goes to the superclass only; the association methods at the end take
	 * their own `propertyList` on each call.
	 */
	public JNaviProvision_ThinPoolAuto(INaviObject inaviobject, String propertyList[])
	{
		super(inaviobject, propertyList);
	}

	public JNaviProvision_ThinPoolAuto(INaviObject inaviobject, boolean flag, String propertyList[])
	{
		super(inaviobject, flag, propertyList);
	}

	/**
	 * Getter pattern shared by every property method down to `IsFaulted`: `testProperty` runs
	 * first with the same name, then the property is read and converted. An exception from the
	 * lookup or conversion is logged with a message naming `NaviProvision_ThinPool` and rethrown
	 * as the same object, so callers still see its original type.
	 */
	public String libraryName()
		throws java.lang.Exception
	{
		String result;
		result = "unavailable";
		// Called before the try block, so an exception thrown here reaches the caller without the
		// log entry made in the catch below.
		testProperty("libraryName");
		try
		{
			// The property name string must match the remote property exactly; it is the same
			// literal passed to `testProperty` just above, and both must change together.
			return _naviObject.getPropertyByName("libraryName").getValue().getAsString();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property libraryName in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Read with `getAsUInt`, while the capacity getters and `VolumeId` use `getAsUInt64`. All of
	 * them return `long`, so the converter chosen for each property is not visible from the
	 * signature and should be kept when editing.
	 */
	public long ThinPoolID()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("ThinPoolID");
		try
		{
			return _naviObject.getPropertyByName("ThinPoolID").getValue().getAsUInt();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property ThinPoolID in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Same string getter pattern as `libraryName`; the value is returned as received, with no
	 * trimming or defaulting here.
	 */
	public String niceName()
		throws java.lang.Exception
	{
		String result;
		result = "unavailable";
		testProperty("niceName");
		try
		{
			return _naviObject.getPropertyByName("niceName").getValue().getAsString();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property niceName in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Returns the description as a string; `SetProperties` below sends a value under the separate
	 * parameter name `thinPoolDescription`.
	 */
	public String poolDescription()
		throws java.lang.Exception
	{
		String result;
		result = "unavailable";
		testProperty("poolDescription");
		try
		{
			return _naviObject.getPropertyByName("poolDescription").getValue().getAsString();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property poolDescription in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Returns the key as a plain string; nothing here parses or validates its format.
	 */
	public String key()
		throws java.lang.Exception
	{
		String result;
		result = "unavailable";
		testProperty("key");
		try
		{
			return _naviObject.getPropertyByName("key").getValue().getAsString();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property key in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Returns the raw numeric code read with `getAsUInt`; nothing in this class maps it to a name,
	 * so callers interpret it.
	 */
	public long raidType()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("raidType");
		try
		{
			return _naviObject.getPropertyByName("raidType").getValue().getAsUInt();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property raidType in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Unpacks an array-valued property element by element into a new `long` array of the same
	 * length. Each element goes through `getAsInt` and is widened to `long`, whereas the scalar
	 * numeric getters here use `getAsUInt` or `getAsUInt64`.
	 */
	public long[] driveTypeList()
		throws java.lang.Exception
	{
		INaviValue anavivalue[] = null;
		testProperty("driveTypeList");
		try
		{
			anavivalue = _naviObject.getPropertyByName("driveTypeList").getValue().getAsArray();
			// The length is read once from the remote array; an empty property gives a zero-length
			// result, not null.
			int i = anavivalue.length;
			long driveTypes[] = new long[i];
			for(int j = 0; j < i; j++)
				driveTypes[j] = anavivalue[j].getAsInt();

			return driveTypes;
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property driveTypeList in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Returned as the raw number read with `getAsUInt`; no unit or clock conversion is applied
	 * here.
	 */
	public long timeStamp()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("timeStamp");
		try
		{
			return _naviObject.getPropertyByName("timeStamp").getValue().getAsUInt();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property timeStamp in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * `poolState` and `poolStatus` are separate properties, each read as a raw number with
	 * `getAsUInt`; nothing here relates one to the other.
	 */
	public long poolState()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("poolState");
		try
		{
			return _naviObject.getPropertyByName("poolState").getValue().getAsUInt();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property poolState in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	public long poolStatus()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("poolStatus");
		try
		{
			return _naviObject.getPropertyByName("poolStatus").getValue().getAsUInt();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property poolStatus in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Returns the numeric code as received; a failed read is rethrown rather than mapped to a
	 * default code.
	 */
	public long lastActiveOpeErrorCode()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("lastActiveOpeErrorCode");
		try
		{
			return _naviObject.getPropertyByName("lastActiveOpeErrorCode").getValue().getAsUInt();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property lastActiveOpeErrorCode in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * The four capacity getters (physical, total, consumed, free) each read their own property
	 * with `getAsUInt64`. No relation among them is computed or checked here, so a caller deriving
	 * one from the others gets whatever the remote side reported at each read.
	 */
	public long physicalCapacity()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("physicalCapacity");
		try
		{
			return _naviObject.getPropertyByName("physicalCapacity").getValue().getAsUInt64();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property physicalCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	public long totalCapacity()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("totalCapacity");
		try
		{
			return _naviObject.getPropertyByName("totalCapacity").getValue().getAsUInt64();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property totalCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	public long consumedCapacity()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("consumedCapacity");
		try
		{
			return _naviObject.getPropertyByName("consumedCapacity").getValue().getAsUInt64();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property consumedCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	public long freeCapacity()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("freeCapacity");
		try
		{
			return _naviObject.getPropertyByName("freeCapacity").getValue().getAsUInt64();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property freeCapacity in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Read with `getAsUInt` rather than `getAsUInt64`, unlike the capacity values it sits beside.
	 */
	public long freeSpaceThreshold()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("freeSpaceThreshold");
		try
		{
			return _naviObject.getPropertyByName("freeSpaceThreshold").getValue().getAsUInt();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property freeSpaceThreshold in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Returns the numeric code of the operation as received; pair it with `percentOfComplete` and
	 * `operationState` only through separate reads, each of which goes to the remote object.
	 */
	public long activeOperation()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("activeOperation");
		try
		{
			return _naviObject.getPropertyByName("activeOperation").getValue().getAsUInt();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property activeOperation in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * No range check or clamping is applied, so the number is passed through exactly as the remote
	 * side reports it.
	 */
	public long percentOfComplete()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("percentOfComplete");
		try
		{
			return _naviObject.getPropertyByName("percentOfComplete").getValue().getAsUInt();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property percentOfComplete in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Same unpacking as `driveTypeList`, but each element is converted with `getAsString`; an
	 * empty remote array gives a zero-length `String` array.
	 */
	public String[] FLUList()
		throws java.lang.Exception
	{
		INaviValue anavivalue[] = null;
		testProperty("FLUList");
		try
		{
			anavivalue = _naviObject.getPropertyByName("FLUList").getValue().getAsArray();
			int i = anavivalue.length;
			String fluList[] = new String[i];
			for(int j = 0; j < i; j++)
				fluList[j] = anavivalue[j].getAsString();

			return fluList;
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property FLUList in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Returns the count read with `getAsUInt`; `GetNumOfThinLUs` below obtains a count through a
	 * remote method call instead of a property read.
	 */
	public long NumberOfLUs()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("NumberOfLUs");
		try
		{
			return _naviObject.getPropertyByName("NumberOfLUs").getValue().getAsUInt();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfLUs in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Read with `getAsUInt64`, the same converter as the capacity getters, not `getAsUInt` like
	 * `ThinPoolID`.
	 */
	public long VolumeId()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("VolumeId");
		try
		{
			return _naviObject.getPropertyByName("VolumeId").getValue().getAsUInt64();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property VolumeId in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	public long operationState()
		throws java.lang.Exception
	{
		long result = 0L;
		testProperty("operationState");
		try
		{
			return _naviObject.getPropertyByName("operationState").getValue().getAsUInt();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property operationState in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * A read failure is rethrown, so this method never hands back a default `false` in place of an
	 * unreadable value.
	 */
	public boolean IsFaulted()
		throws java.lang.Exception
	{
		boolean result = false;
		testProperty("IsFaulted");
		try
		{
			return _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
		}
		catch(java.lang.Exception exception)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class NaviProvision_ThinPool", "NaviProvision_ThinPool");
			throw exception;
		}
	}

	/**
	 * Remote-operation pattern shared by the methods returning `JNavi_Error`: each argument
	 * becomes a named `Param`, an empty `ParamArrayList` is passed to receive output parameters,
	 * and `executeMethod` runs the operation by name. A null return leaves the result null, so
	 * callers must handle null. Exceptions from `executeMethod` itself propagate without being
	 * logged; only conversion of the return value is wrapped in a try.
	 */
	public JNavi_Error CreateThinLUWithNumber(String name, long alignmentOffset, long size, boolean autoAssign, boolean autoTrespass, long defaultOwner, long number)
		throws java.lang.Exception
	{
		Param param = new Param("Name", name);
		// `AlignmentOffset` and `size` use the `Param` constructor with a trailing `true`, while
		// `DefaultOwner` and `Number` use the two-argument form. Keep each parameter's form when
		// editing, because the remote call receives each value as that constructor builds it.
		Param param1 = new Param("AlignmentOffset", alignmentOffset, true);
		Param param2 = new Param("size", size, true);
		Param param3 = new Param("AutoAssign", autoAssign);
		Param param4 = new Param("AutoTrespass", autoTrespass);
		Param param5 = new Param("DefaultOwner", defaultOwner);
		Param param6 = new Param("Number", number);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param, param1, param2, param3, param4, param5, param6
			};
		// Filled by `executeMethod` with any output parameters; this method never reads it back,
		// unlike the `GetNumOf` methods further down.
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("CreateThinLUWithNumber", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				// The raw return value is first copied into a `Navi_Error` object and then wrapped
				// by the factory. Every method in this class that returns `JNavi_Error` converts
				// its result in this same way, with `true` as the second argument.
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method CreateThinLUWithNumberobtaining return result", "CreateThinLUWithNumber");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Sends `forceDestroy` as its single parameter. No local check is made on the pool first; the
	 * result comes back only as the returned `JNavi_Error` or as an exception.
	 */
	public JNavi_Error DestroyThinPool(boolean forceDestroy)
		throws java.lang.Exception
	{
		Param param = new Param("forceDestroy", forceDestroy);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("DestroyThinPool", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method DestroyThinPoolobtaining return result", "DestroyThinPool");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Takes no arguments, so a zero-length parameter array is passed rather than null.
	 */
	public JNavi_Error DeleteProcessObjects()
		throws java.lang.Exception
	{
		INaviActualParameter anavimethodparameterarray[] = new INaviActualParameter[0];
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("DeleteProcessObjects", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method DeleteProcessObjectsobtaining return result", "DeleteProcessObjects");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Each disk string is wrapped in its own `Value`, and the whole set is sent as one `Param`
	 * named `DiskList` with the `"array"` tag. For example, `{"a","b"}` becomes a two-element
	 * `Value` array inside a single parameter. A null `diskList` throws `NullPointerException` at
	 * the length read, before any remote call; an empty list is sent as an empty array.
	 */
	public JNavi_Error ShrinkThinPool(String diskList[])
		throws java.lang.Exception
	{
		Value avalue[] = new Value[diskList.length];
		for(int i = 0; i < diskList.length; i++)
			avalue[i] = new Value(diskList[i]);

		Param param = new Param("DiskList", avalue, "array");
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("ShrinkThinPool", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method ShrinkThinPoolobtaining return result", "ShrinkThinPool");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Builds `DiskList` exactly as `ShrinkThinPool` does, and only the remote method name differs.
	 * If the list encoding changes, change both methods together.
	 */
	public JNavi_Error ExpandThinPool(String diskList[])
		throws java.lang.Exception
	{
		Value avalue[] = new Value[diskList.length];
		for(int i = 0; i < diskList.length; i++)
			avalue[i] = new Value(diskList[i]);

		Param param = new Param("DiskList", avalue, "array");
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("ExpandThinPool", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method ExpandThinPoolobtaining return result", "ExpandThinPool");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * `thresholdIdentifier` uses the two-argument `Param` form and `threshold` uses the form with
	 * `true`. Neither value is range-checked here.
	 */
	public JNavi_Error SetThreshold(long thresholdIdentifier, long threshold)
		throws java.lang.Exception
	{
		Param param = new Param("thresholdIdentifier", thresholdIdentifier);
		Param param1 = new Param("threshold", threshold, true);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param, param1
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("SetThreshold", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method SetThresholdobtaining return result", "SetThreshold");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Sends the new name and description together in one call; no null or length check is made on
	 * either string here.
	 */
	public JNavi_Error SetProperties(String thinPoolName, String thinPoolDescription)
		throws java.lang.Exception
	{
		Param param = new Param("thinPoolName", thinPoolName);
		Param param1 = new Param("thinPoolDescription", thinPoolDescription);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param, param1
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("SetProperties", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method SetPropertiesobtaining return result", "SetProperties");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Uses `numOfThinLUs` as an in/out holder: element 0 is sent as the input value and, after the
	 * call, is overwritten from the matching output parameter. The array needs at least one
	 * element, or reading element 0 throws `ArrayIndexOutOfBoundsException` before the remote call
	 * is made.
	 */
	public JNavi_Error GetNumOfThinLUs(long numOfThinLUs[])
		throws java.lang.Exception
	{
		Param param = new Param("numOfThinLUs", numOfThinLUs[0]);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("GetNumOfThinLUs", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method GetNumOfThinLUsobtaining return result", "GetNumOfThinLUs");
				throw exception;
			}
		// copy the returned output parameter back into the caller's array
		INaviActualParameter anavimethodparameterarray1[] = (INaviActualParameter[])paramarraylist.toArray(new INaviActualParameter[paramarraylist.size()]);
		// The copy-back runs whether or not a `JNavi_Error` was produced. Every returned entry is
		// scanned rather than stopping at the first match, so a repeated name lets the last entry
		// win; if no entry matches, element 0 keeps the value the caller sent. For example,
		// sending `{0}` and receiving `numOfThinLUs = 12` leaves `{12}`.
		for(int i = 0; i < anavimethodparameterarray1.length; i++)
		{
			// Null entries in the output list are skipped instead of being dereferenced.
			if(anavimethodparameterarray1[i] == null)
				continue;
			// `compareTo` returns 0 only for an exact, case-sensitive match, so an output whose
			// name differs only in case is ignored.
			if(anavimethodparameterarray1[i].getName().compareTo("numOfThinLUs") != 0)
				continue;
			try
			{
				// The output may arrive as an array or as a scalar. For an array only the first
				// element is taken, so `[12, 40]` yields 12, and `continue` skips the scalar read
				// below. An empty array throws on index 0 and lands in the catch.
				if(anavimethodparameterarray1[i].getValue().getType().isArray())
				{
					numOfThinLUs[0] = anavimethodparameterarray1[i].getValue().getAsArray()[0].getAsUInt();
					continue;
				}
				numOfThinLUs[0] = anavimethodparameterarray1[i].getValue().getAsUInt();
			}
			catch(java.lang.Exception exception1)
			{
				JNfxLog.ERROR("Exception retrieving output parameter numOfThinLUs in method GetNumOfThinLUs", "GetNumOfThinLUs");
				// Element 0 is reset to 0 before rethrowing, so after a failed conversion the
				// caller's holder no longer carries the input value it sent.
				numOfThinLUs[0] = 0L;
				throw exception1;
			}
		}

		return jnavi_error;
	}

	/**
	 * Same in/out pattern as `GetNumOfThinLUs`, matched on the name `numOfDisks` and read with
	 * `getAsUInt`; the caller's array needs at least one element.
	 */
	public JNavi_Error GetNumOfDisks(long numOfDisks[])
		throws java.lang.Exception
	{
		Param param = new Param("numOfDisks", numOfDisks[0]);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("GetNumOfDisks", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method GetNumOfDisksobtaining return result", "GetNumOfDisks");
				throw exception;
			}
		// copy the returned output parameter back into the caller's array
		INaviActualParameter anavimethodparameterarray1[] = (INaviActualParameter[])paramarraylist.toArray(new INaviActualParameter[paramarraylist.size()]);
		for(int i = 0; i < anavimethodparameterarray1.length; i++)
		{
			if(anavimethodparameterarray1[i] == null)
				continue;
			if(anavimethodparameterarray1[i].getName().compareTo("numOfDisks") != 0)
				continue;
			try
			{
				if(anavimethodparameterarray1[i].getValue().getType().isArray())
				{
					// For an array output only index 0 is copied; for example, `[8]` sets
					// `numOfDisks[0]` to 8.
					numOfDisks[0] = anavimethodparameterarray1[i].getValue().getAsArray()[0].getAsUInt();
					continue;
				}
				numOfDisks[0] = anavimethodparameterarray1[i].getValue().getAsUInt();
			}
			catch(java.lang.Exception exception1)
			{
				JNfxLog.ERROR("Exception retrieving output parameter numOfDisks in method GetNumOfDisks", "GetNumOfDisks");
				numOfDisks[0] = 0L;
				throw exception1;
			}
		}

		return jnavi_error;
	}

	/**
	 * Same in/out pattern, but the input `Param` uses the form with `true`, and both the array and
	 * scalar outputs are read with `getAsUInt64`, as the capacity getters are.
	 */
	public JNavi_Error GetTotalSubscribedCapacity(long totalSubscribedCapacity[])
		throws java.lang.Exception
	{
		Param param = new Param("totalSubscribedCapacity", totalSubscribedCapacity[0], true);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("GetTotalSubscribedCapacity", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method GetTotalSubscribedCapacityobtaining return result", "GetTotalSubscribedCapacity");
				throw exception;
			}
		// copy the returned output parameter back into the caller's array
		INaviActualParameter anavimethodparameterarray1[] = (INaviActualParameter[])paramarraylist.toArray(new INaviActualParameter[paramarraylist.size()]);
		for(int i = 0; i < anavimethodparameterarray1.length; i++)
		{
			if(anavimethodparameterarray1[i] == null)
				continue;
			if(anavimethodparameterarray1[i].getName().compareTo("totalSubscribedCapacity") != 0)
				continue;
			try
			{
				if(anavimethodparameterarray1[i].getValue().getType().isArray())
				{
					totalSubscribedCapacity[0] = anavimethodparameterarray1[i].getValue().getAsArray()[0].getAsUInt64();
					continue;
				}
				totalSubscribedCapacity[0] = anavimethodparameterarray1[i].getValue().getAsUInt64();
			}
			catch(java.lang.Exception exception1)
			{
				JNfxLog.ERROR("Exception retrieving output parameter totalSubscribedCapacity in method GetTotalSubscribedCapacity", "GetTotalSubscribedCapacity");
				// On a conversion failure the holder is set to 0 and the exception is rethrown, so
				// a 0 left in the array after an exception does not mean zero capacity.
				totalSubscribedCapacity[0] = 0L;
				throw exception1;
			}
		}

		return jnavi_error;
	}

	/**
	 * No-argument call; no local precondition is checked, and the outcome comes back only through
	 * the returned `JNavi_Error` or an exception.
	 */
	public JNavi_Error UndoThinPoolExpansion()
		throws java.lang.Exception
	{
		INaviActualParameter anavimethodparameterarray[] = new INaviActualParameter[0];
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("UndoThinPoolExpansion", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method UndoThinPoolExpansionobtaining return result", "UndoThinPoolExpansion");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * `Verify` and `AbortVerify` are independent calls; nothing here records whether a verify has
	 * been started.
	 */
	public JNavi_Error Verify()
		throws java.lang.Exception
	{
		INaviActualParameter anavimethodparameterarray[] = new INaviActualParameter[0];
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("Verify", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method Verifyobtaining return result", "Verify");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * `Recover` and `AbortRecover` are likewise independent; this class keeps no state between
	 * them.
	 */
	public JNavi_Error Recover()
		throws java.lang.Exception
	{
		INaviActualParameter anavimethodparameterarray[] = new INaviActualParameter[0];
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("Recover", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method Recoverobtaining return result", "Recover");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Sends no parameters, so any choice of which verify to abort is made on the remote side.
	 */
	public JNavi_Error AbortVerify()
		throws java.lang.Exception
	{
		INaviActualParameter anavimethodparameterarray[] = new INaviActualParameter[0];
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("AbortVerify", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method AbortVerifyobtaining return result", "AbortVerify");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Same no-argument shape as `AbortVerify`, differing only in the remote method name.
	 */
	public JNavi_Error AbortRecover()
		throws java.lang.Exception
	{
		INaviActualParameter anavimethodparameterarray[] = new INaviActualParameter[0];
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("AbortRecover", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method AbortRecoverobtaining return result", "AbortRecover");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Sends 23 named parameters. The first seven match `CreateThinLUWithNumber` in name and
	 * `Param` form; the remaining sixteen carry the identifiers, slice fields and positions named
	 * by their arguments. Remote names differ in case from the Java arguments (`tluWwId` is sent
	 * as `TLUwwID`), so change the string, not the argument name, to change what is sent.
	 */
	public JNavi_Error RestoreThinLU(String name, long alignmentOffset, long size, boolean autoAssign, boolean autoTrespass, long defaultOwner, long number, 
			String tluWwId, String tluObjectId, long rootSliceId, long rootSliceOffset, long rootSliceLength, long mluFileSystemId, 
			long firstSliceId, long firstSliceOffset, long firstSliceLength, long cbfsFileInodeNumber, 
			long cbfsFileGenNumber, long rootPosition, long firstPosition, long fileSystemObjectId, 
			long mluObjectId, long cbfsFileSystemId)
		throws java.lang.Exception
	{
		Param param = new Param("Name", name);
		Param param1 = new Param("AlignmentOffset", alignmentOffset, true);
		Param param2 = new Param("size", size, true);
		Param param3 = new Param("AutoAssign", autoAssign);
		Param param4 = new Param("AutoTrespass", autoTrespass);
		Param param5 = new Param("DefaultOwner", defaultOwner);
		Param param6 = new Param("Number", number);
		Param param7 = new Param("TLUwwID", tluWwId);
		Param param8 = new Param("TLUObjectID", tluObjectId);
		Param param9 = new Param("RootSliceID", rootSliceId, true);
		Param param10 = new Param("RootSliceOffset", rootSliceOffset, true);
		Param param11 = new Param("RootSliceLength", rootSliceLength, true);
		// Most numeric restore fields use the `Param` form with `true`, but `MLUFileSystemID`,
		// `CBFSFileInodeNumber` and `CBFSFileGenNumber` use the two-argument form; choose the form
		// deliberately for any new field.
		Param param12 = new Param("MLUFileSystemID", mluFileSystemId);
		Param param13 = new Param("FirstSliceID", firstSliceId, true);
		Param param14 = new Param("FirstSliceOffset", firstSliceOffset, true);
		Param param15 = new Param("FirstSliceLength", firstSliceLength, true);
		Param param16 = new Param("CBFSFileInodeNumber", cbfsFileInodeNumber);
		Param param17 = new Param("CBFSFileGenNumber", cbfsFileGenNumber);
		Param param18 = new Param("RootPosition", rootPosition, true);
		Param param19 = new Param("FirstPosition", firstPosition, true);
		Param param20 = new Param("FileSystemObjectID", fileSystemObjectId, true);
		Param param21 = new Param("MLUObjectID", mluObjectId, true);
		Param param22 = new Param("CBFSFileSystemID", cbfsFileSystemId, true);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param, param1, param2, param3, param4, param5, param6, param7, 
				param8, param9, param10, param11, param12, param13, param14, param15, 
				param16, param17, param18, param19, param20, param21, param22
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("RestoreThinLU", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method RestoreThinLUobtaining return result", "RestoreThinLU");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Same in/out pattern as `GetNumOfThinLUs`, matched on `numOfPrivateRGs` and read with
	 * `getAsUInt`; element 0 must exist before the call.
	 */
	public JNavi_Error GetNumOfPrivateRGs(long numOfPrivateRGs[])
		throws java.lang.Exception
	{
		Param param = new Param("numOfPrivateRGs", numOfPrivateRGs[0]);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("GetNumOfPrivateRGs", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method GetNumOfPrivateRGsobtaining return result", "GetNumOfPrivateRGs");
				throw exception;
			}
		// copy the returned output parameter back into the caller's array
		INaviActualParameter anavimethodparameterarray1[] = (INaviActualParameter[])paramarraylist.toArray(new INaviActualParameter[paramarraylist.size()]);
		for(int i = 0; i < anavimethodparameterarray1.length; i++)
		{
			if(anavimethodparameterarray1[i] == null)
				continue;
			if(anavimethodparameterarray1[i].getName().compareTo("numOfPrivateRGs") != 0)
				continue;
			try
			{
				if(anavimethodparameterarray1[i].getValue().getType().isArray())
				{
					// An array output contributes only its first element; for example, `[3, 1]`
					// stores 3.
					numOfPrivateRGs[0] = anavimethodparameterarray1[i].getValue().getAsArray()[0].getAsUInt();
					continue;
				}
				numOfPrivateRGs[0] = anavimethodparameterarray1[i].getValue().getAsUInt();
			}
			catch(java.lang.Exception exception1)
			{
				JNfxLog.ERROR("Exception retrieving output parameter numOfPrivateRGs in method GetNumOfPrivateRGs", "GetNumOfPrivateRGs");
				numOfPrivateRGs[0] = 0L;
				throw exception1;
			}
		}

		return jnavi_error;
	}

	/**
	 * Sends the `fluWWN` string and the `isNDBCmd` flag as given, with no local format check on
	 * the string.
	 */
	public JNavi_Error AddFLUToThinPool(String fluWWN, boolean isNDBCmd)
		throws java.lang.Exception
	{
		Param param = new Param("fluWWN", fluWWN);
		Param param1 = new Param("isNDBCmd", isNDBCmd);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param, param1
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("AddFLUToThinPool", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method AddFLUToThinPoolobtaining return result", "AddFLUToThinPool");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Returns when the remote call returns; `IsFLURemovedFromThinPool` below is a separate query
	 * for the same `fluWWN` and is not called here.
	 */
	public JNavi_Error RemoveFLUFromThinPool(String fluWWN)
		throws java.lang.Exception
	{
		Param param = new Param("fluWWN", fluWWN);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("RemoveFLUFromThinPool", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method RemoveFLUFromThinPoolobtaining return result", "RemoveFLUFromThinPool");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Passes only the flag and no list of FLUs, so which FLUs are affected is decided on the
	 * remote side.
	 */
	public JNavi_Error ActivateFLUs(boolean isNDBCmd)
		throws java.lang.Exception
	{
		Param param = new Param("isNDBCmd", isNDBCmd);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("ActivateFLUs", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method ActivateFLUsobtaining return result", "ActivateFLUs");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Wraps each string in a `Value` and sends the set as one `FLUWWNList` parameter with the
	 * `"array"` tag; a null list throws `NullPointerException` before the call, and an empty list
	 * is sent as an empty array.
	 */
	public JNavi_Error EvacuateFLU(String fluWWNList[])
		throws java.lang.Exception
	{
		Value avalue[] = new Value[fluWWNList.length];
		for(int i = 0; i < fluWWNList.length; i++)
			avalue[i] = new Value(fluWWNList[i]);

		Param param = new Param("FLUWWNList", avalue, "array");
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("EvacuateFLU", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method EvacuateFLUobtaining return result", "EvacuateFLU");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Returns the remote boolean directly instead of a `JNavi_Error`. If `executeMethod` returns
	 * null the answer is `false`, so `false` covers both "not added" and "no value returned".
	 */
	public boolean AreFLUsAddedToThePool(String fluNumberList[])
		throws java.lang.Exception
	{
		boolean result = false;
		Value avalue[] = new Value[fluNumberList.length];
		for(int i = 0; i < fluNumberList.length; i++)
			avalue[i] = new Value(fluNumberList[i]);

		// Named `FLUNumberList`, unlike the `FLUWWNList` sent by `EvacuateFLU`; the parameter name
		// must match the remote method's.
		Param param = new Param("FLUNumberList", avalue, "array");
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("AreFLUsAddedToThePool", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				result = inavivalue.getAsBool();
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method AreFLUsAddedToThePoolobtaining return result", "AreFLUsAddedToThePool");
				throw exception;
			}
		return result;
	}

	/**
	 * Single-string counterpart of `AreFLUsAddedToThePool`, with the same
	 * null-return-gives-`false` behavior.
	 */
	public boolean IsFLUAddedToThePool(String fluNumber)
		throws java.lang.Exception
	{
		boolean result = false;
		Param param = new Param("fluNumber", fluNumber);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("IsFLUAddedToThePool", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				result = inavivalue.getAsBool();
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method IsFLUAddedToThePoolobtaining return result", "IsFLUAddedToThePool");
				throw exception;
			}
		return result;
	}

	/**
	 * No-argument call that returns the remote outcome as a `JNavi_Error`; nothing local changes
	 * state.
	 */
	public JNavi_Error SetDeleteState()
		throws java.lang.Exception
	{
		INaviActualParameter anavimethodparameterarray[] = new INaviActualParameter[0];
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("SetDeleteState", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method SetDeleteStateobtaining return result", "SetDeleteState");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * No local check that the pool is empty is made before sending the call.
	 */
	public JNavi_Error DeleteEmptyPool()
		throws java.lang.Exception
	{
		INaviActualParameter anavimethodparameterarray[] = new INaviActualParameter[0];
		ParamArrayList paramarraylist = new ParamArrayList();
		JNavi_Error jnavi_error = null;
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("DeleteEmptyPool", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				jnavi_error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(inavivalue, "Navi_Error"), true);
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method DeleteEmptyPoolobtaining return result", "DeleteEmptyPool");
				throw exception;
			}
		return jnavi_error;
	}

	/**
	 * Same boolean pattern as `IsFLUAddedToThePool`: a null return from `executeMethod` gives
	 * `false`, and a conversion failure is logged and rethrown.
	 */
	public boolean IsFLURemovedFromThinPool(String fluWWN)
		throws java.lang.Exception
	{
		boolean result = false;
		Param param = new Param("fluWWN", fluWWN);
		INaviActualParameter anavimethodparameterarray[] = 
			{
				param
			};
		ParamArrayList paramarraylist = new ParamArrayList();
		INaviValue inavivalue = null;
		inavivalue = _naviObject.executeMethod("IsFLURemovedFromThinPool", anavimethodparameterarray, paramarraylist);
		if(inavivalue != null)
			try
			{
				result = inavivalue.getAsBool();
			}
			catch(java.lang.Exception exception)
			{
				JNfxLog.ERROR("Exception generated in method IsFLURemovedFromThinPoolobtaining return result", "IsFLURemovedFromThinPool");
				throw exception;
			}
		return result;
	}

	/**
	 * Association pattern shared by the methods below: `associators` is asked for objects of the
	 * given result class over the named association, `CIMAPI.NaviValuesToNaviObjects` converts the
	 * values, and each object is wrapped by its factory with the same `propertyList`. When nothing
	 * is found the method returns null rather than an empty array, so callers must null-check
	 * before iterating.
	 */
	public JNaviProvision_ThinFeature[] NaviProvision_ThinFeatureHasThinPools(String propertyList[])
	{
		JNaviProvision_ThinFeature ajnaviprovision_thinfeature[] = null;
		INaviObject ainaviobject[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_ThinFeatureHasThinPools", "NaviProvision_ThinFeature", propertyList));
		// Null and zero-length results take the same path and leave the returned array null.
		if(ainaviobject != null && ainaviobject.length != 0)
		{
			int i = ainaviobject.length;
			ajnaviprovision_thinfeature = new JNaviProvision_ThinFeature[i];
			for(int j = 0; j < i; j++)
				ajnaviprovision_thinfeature[j] = JNaviProvision_ThinFeatureFactory.Create(ainaviobject[j], propertyList);

		}
		return ajnaviprovision_thinfeature;
	}

	/**
	 * Same association pattern, yielding `JNaviProvision_DiskPool` wrappers through
	 * `JNaviProvision_DiskPoolFactory`.
	 */
	public JNaviProvision_DiskPool[] NaviProvision_DiskPoolHasThinPools(String propertyList[])
	{
		JNaviProvision_DiskPool ajnaviprovision_diskpool[] = null;
		INaviObject ainaviobject[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_DiskPoolHasThinPools", "NaviProvision_DiskPool", propertyList));
		if(ainaviobject != null && ainaviobject.length != 0)
		{
			int i = ainaviobject.length;
			ajnaviprovision_diskpool = new JNaviProvision_DiskPool[i];
			for(int j = 0; j < i; j++)
				ajnaviprovision_diskpool[j] = JNaviProvision_DiskPoolFactory.Create(ainaviobject[j], propertyList);

		}
		return ajnaviprovision_diskpool;
	}

	/**
	 * Returns `JEV_ThinLU` wrappers built by `JEV_ThinLUFactory`, or null when the association
	 * yields nothing.
	 */
	public JEV_ThinLU[] NaviProvision_ThinPoolHasThinLUs(String propertyList[])
	{
		JEV_ThinLU ajev_thinlu[] = null;
		INaviObject ainaviobject[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_ThinPoolHasThinLUs", "EV_ThinLU", propertyList));
		if(ainaviobject != null && ainaviobject.length != 0)
		{
			int i = ainaviobject.length;
			ajev_thinlu = new JEV_ThinLU[i];
			for(int j = 0; j < i; j++)
				ajev_thinlu[j] = JEV_ThinLUFactory.Create(ainaviobject[j], propertyList);

		}
		return ajev_thinlu;
	}

	/**
	 * Returns `JEV_LUN` wrappers; this association name and result class differ from the thin-LU
	 * one above, so the two lists are fetched separately.
	 */
	public JEV_LUN[] NaviProvision_ThinPoolHasEVLUNs(String propertyList[])
	{
		JEV_LUN ajev_lun[] = null;
		INaviObject ainaviobject[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_ThinPoolHasEVLUNs", "EV_LUN", propertyList));
		if(ainaviobject != null && ainaviobject.length != 0)
		{
			int i = ainaviobject.length;
			ajev_lun = new JEV_LUN[i];
			for(int j = 0; j < i; j++)
				ajev_lun[j] = JEV_LUNFactory.Create(ainaviobject[j], propertyList);

		}
		return ajev_lun;
	}

	/**
	 * Returns `JNaviProvision_ProcessObject` wrappers; `DeleteProcessObjects` acts on the remote
	 * side and does not use this list.
	 */
	public JNaviProvision_ProcessObject[] NaviProvision_ThinPoolHasProcessObject(String propertyList[])
	{
		JNaviProvision_ProcessObject ajnaviprovision_processobject[] = null;
		INaviObject ainaviobject[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_ThinPoolHasProcessObject", "NaviProvision_ProcessObject", propertyList));
		if(ainaviobject != null && ainaviobject.length != 0)
		{
			int i = ainaviobject.length;
			ajnaviprovision_processobject = new JNaviProvision_ProcessObject[i];
			for(int j = 0; j < i; j++)
				ajnaviprovision_processobject[j] = JNaviProvision_ProcessObjectFactory.Create(ainaviobject[j], propertyList);

		}
		return ajnaviprovision_processobject;
	}

	/**
	 * Returns `JEV_DiskDevice` wrappers, or null when none are associated.
	 */
	public JEV_DiskDevice[] NaviProvision_ThinPoolHasDisks(String propertyList[])
	{
		JEV_DiskDevice ajev_diskdevice[] = null;
		INaviObject ainaviobject[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_ThinPoolHasDisks", "EV_DiskDevice", propertyList));
		if(ainaviobject != null && ainaviobject.length != 0)
		{
			int i = ainaviobject.length;
			ajev_diskdevice = new JEV_DiskDevice[i];
			for(int j = 0; j < i; j++)
				ajev_diskdevice[j] = JEV_DiskDeviceFactory.Create(ainaviobject[j], propertyList);

		}
		return ajev_diskdevice;
	}

	/**
	 * Returns `JEV_RAIDGroup` wrappers; `GetNumOfPrivateRGs` obtains a count by a separate remote
	 * call instead.
	 */
	public JEV_RAIDGroup[] NaviProvision_ThinPoolHasRAIDGroups(String propertyList[])
	{
		JEV_RAIDGroup ajev_raidgroup[] = null;
		INaviObject ainaviobject[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_ThinPoolHasRAIDGroups", "EV_RAIDGroup", propertyList));
		if(ainaviobject != null && ainaviobject.length != 0)
		{
			int i = ainaviobject.length;
			ajev_raidgroup = new JEV_RAIDGroup[i];
			for(int j = 0; j < i; j++)
				ajev_raidgroup[j] = JEV_RAIDGroupFactory.Create(ainaviobject[j], propertyList);

		}
		return ajev_raidgroup;
	}

	/**
	 * Returns an array like the other association methods; nothing here limits the result to one
	 * element.
	 */
	public JEV_SPSubsystem[] NaviProvision_ThinPoolHasParentSubsystem(String propertyList[])
	{
		JEV_SPSubsystem ajev_spsubsystem[] = null;
		INaviObject ainaviobject[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_ThinPoolHasParentSubsystem", "EV_SPSubsystem", propertyList));
		if(ainaviobject != null && ainaviobject.length != 0)
		{
			int i = ainaviobject.length;
			ajev_spsubsystem = new JEV_SPSubsystem[i];
			for(int j = 0; j < i; j++)
				ajev_spsubsystem[j] = JEV_SPSubsystemFactory.Create(ainaviobject[j], propertyList);

		}
		return ajev_spsubsystem;
	}

	/**
	 * Returns `JNaviProvision_RecoveryInfo` wrappers built with the caller's `propertyList`, or
	 * null when none exist.
	 */
	public JNaviProvision_RecoveryInfo[] NaviProvision_ThinPoolHasRecoveryInfo(String propertyList[])
	{
		JNaviProvision_RecoveryInfo ajnaviprovision_recoveryinfo[] = null;
		INaviObject ainaviobject[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviProvision_ThinPoolHasRecoveryInfo", "NaviProvision_RecoveryInfo", propertyList));
		if(ainaviobject != null && ainaviobject.length != 0)
		{
			int i = ainaviobject.length;
			ajnaviprovision_recoveryinfo = new JNaviProvision_RecoveryInfo[i];
			for(int j = 0; j < i; j++)
				ajnaviprovision_recoveryinfo[j] = JNaviProvision_RecoveryInfoFactory.Create(ainaviobject[j], propertyList);

		}
		return ajnaviprovision_recoveryinfo;
	}
}
