/*
 * Wraps an EV_ElmoSPDevice management object and forwards each operation to it through
 * executeMethod or associators on the inherited _naviObject. The four Change...Value methods
 * override their parent versions. Each one sends a requested new size together with the caller's
 * current values for the three companion sizes, then copies any returned output parameters back
 * into element 0 of the caller's arrays. UpdateElmoSPDevice sends another device's instance name
 * as RightHandSide. EV_HasFLAREpartition follows an association and wraps each related object
 * through JEV_MemoryPartitionFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

//-----------------------------------------------------------------------------
// Auto class for EV_ElmoSPDevice
//-----------------------------------------------------------------------------
public class JEV_ElmoSPDeviceAuto extends JEV_SPDevice
{
	//-------------------------------------------------------------------------
	public JEV_ElmoSPDeviceAuto(INaviObject naviObject)
	{
		// Each constructor delegates unchanged to the matching JEV_SPDevice constructor, which is
		// where clearDirty and userProperties are handled.
		super(naviObject);
	}

	public JEV_ElmoSPDeviceAuto(INaviObject naviObject, boolean clearDirty)
	{
		super(naviObject, clearDirty);
	}

	public JEV_ElmoSPDeviceAuto(INaviObject naviObject, String[] userProperties)
	{
		super(naviObject, userProperties);
	}

	public JEV_ElmoSPDeviceAuto(INaviObject naviObject, boolean clearDirty, String[] userProperties)
	{
		super(naviObject, clearDirty, userProperties);
	}

	//-------------------------------------------------------------------------
	// Various object methods
	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------
	/**
	* Method: ChangeReadCacheValue
	* Classname: EV_ElmoSPDevice
	* Returns: boolean
	* Description: Requests a new ReadCacheSize; the returned WriteCacheSize, R3Size and ExtendedSize
	* are written back into the first element of the corresponding arrays.
	*/
	@Override
	public boolean ChangeReadCacheValue(long newReadCacheSize, long writeCacheSize[], long r3Size[], long extendedMemorySize[])

      throws Exception
	{
		// result stays false when the call returns no response value, so a null response is
		// reported as false rather than as an exception.
		boolean result = false;
		Param param, param1, param2, param3;
		String paramName;
		long paramValue;
		INaviActualParameter naviActualParameters[];
		ParamArrayList paramList;
		INaviValue response;
		INaviActualParameter outParams[];


		paramName = "NewReadCacheSize";
		paramValue = newReadCacheSize;
		param = new Param(paramName, paramValue);

		paramName = "WriteCacheSize";
		// Only element 0 of each array is read. A null or empty array throws before executeMethod
		// is called, so nothing is sent in that case.
		paramValue = writeCacheSize[0];
		param1 = new Param(paramName, paramValue);

		paramName = "R3Size";
		paramValue = r3Size[0];
		param2 = new Param(paramName, paramValue);

		paramName = "ExtendedSize";
		paramValue = extendedMemorySize[0];
		param3 = new Param(paramName, paramValue);

		naviActualParameters = new INaviActualParameter[4];
		naviActualParameters[0] = param;
		naviActualParameters[1] = param1;
		naviActualParameters[2] = param2;
		naviActualParameters[3] = param3;
		// The list starts empty and is read again after the call, so any entries found in it were
		// added by executeMethod as output parameters.
		paramList = new ParamArrayList();

		response = _naviObject.executeMethod("ChangeReadCacheValue", naviActualParameters, paramList);
		// A null response skips only the boolean conversion; the output parameters below are still
		// copied.
		if (response != null)
		{
			try
			{
				result = response.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method ChangeReadCacheValueobtaining return result", "ChangeReadCacheValue");
				throw e;
			}
		}

		// The list is copied into a typed array so that each entry's name and value can be read.
		outParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
		for (int i = 0; i < outParams.length; i++)
		{
			// Null entries are skipped rather than dereferenced.
			if (null == outParams[i])
				continue;

			// Names are matched exactly with compareTo, and unrecognised names are ignored. A
			// companion size with no matching output keeps the caller's input value. For example,
			// if only R3Size comes back as 512, r3Size[0] becomes 512 while writeCacheSize[0] and
			// extendedMemorySize[0] keep what was passed in.
			if (0 == outParams[i].getName().compareTo("WriteCacheSize"))
			{
				try
				{
					// An array-typed value uses only its first element. An empty array throws here
					// and is handled by the catch below.
					if (outParams[i].getValue().getType().isArray())
						writeCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						writeCacheSize[0] = outParams[i].getValue().getAsUInt();
				}
				catch (Exception e)
				{
					// The element is zeroed before rethrowing, so the caller sees 0 rather than
					// its stale input. The exception also ends the loop: outputs already copied
					// stay written, and later ones are not copied.
					JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeReadCacheValue", "ChangeReadCacheValue");
					writeCacheSize[0] = 0;
					throw e;
				}
			}

			if (0 == outParams[i].getName().compareTo("R3Size"))
			{
				try
				{
					if (outParams[i].getValue().getType().isArray())
						r3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						r3Size[0] = outParams[i].getValue().getAsUInt();
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeReadCacheValue", "ChangeReadCacheValue");
					r3Size[0] = 0;
					throw e;
				}
			}

			if (0 == outParams[i].getName().compareTo("ExtendedSize"))
			{
				try
				{
					if (outParams[i].getValue().getType().isArray())
						extendedMemorySize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						extendedMemorySize[0] = outParams[i].getValue().getAsUInt();
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeReadCacheValue", "ChangeReadCacheValue");
					extendedMemorySize[0] = 0;
					throw e;
				}
			}

		}

		// The boolean comes only from the response; the copied output parameters do not affect it.
		return result;
	}

	//-------------------------------------------------------------------------
	/**
	* Method: ChangeWriteCacheValue
	* Classname: EV_ElmoSPDevice
	* Returns: boolean
	* Description: Requests a new WriteCacheSize; the returned ReadCacheSize, R3Size and ExtendedSize
	* are written back into the first element of the corresponding arrays.
	*/
	@Override
	public boolean ChangeWriteCacheValue(long newWriteCacheSize, long readCacheSize[], long r3Size[], long extendedMemorySize[])
      throws Exception
	{
		boolean result = false;
		Param param, param1, param2, param3;
		String paramName;
		long paramValue;
		INaviActualParameter naviActualParameters[];
		ParamArrayList paramList;
		INaviValue response;
		INaviActualParameter outParams[];


		// Same flow as ChangeReadCacheValue. NewWriteCacheSize is the request, and ReadCacheSize,
		// R3Size and ExtendedSize are the companions sent and read back.
		paramName = "NewWriteCacheSize";
		paramValue = newWriteCacheSize;
		param = new Param(paramName, paramValue);

		paramName = "ReadCacheSize";
		paramValue = readCacheSize[0];
		param1 = new Param(paramName, paramValue);

		paramName = "R3Size";
		paramValue = r3Size[0];
		param2 = new Param(paramName, paramValue);

		paramName = "ExtendedSize";
		paramValue = extendedMemorySize[0];
		param3 = new Param(paramName, paramValue);

		naviActualParameters = new INaviActualParameter[4];
		naviActualParameters[0] = param;
		naviActualParameters[1] = param1;
		naviActualParameters[2] = param2;
		naviActualParameters[3] = param3;
		paramList = new ParamArrayList();

		response = _naviObject.executeMethod("ChangeWriteCacheValue", naviActualParameters, paramList);
		if (response != null)
		{
			try
			{
				result = response.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method ChangeWriteCacheValueobtaining return result", "ChangeWriteCacheValue");
				throw e;
			}
		}

		// Output handling matches ChangeReadCacheValue: exact name match, first array element
		// only, and zero-then-rethrow on a conversion failure.
		outParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
		for (int i = 0; i < outParams.length; i++)
		{
			if (null == outParams[i])
				continue;

			if (0 == outParams[i].getName().compareTo("ReadCacheSize"))
			{
				try
				{
					if (outParams[i].getValue().getType().isArray())
						readCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						readCacheSize[0] = outParams[i].getValue().getAsUInt();
				}
				catch (Exception e)
				{
					// As before, the failed element is set to 0 and the exception propagates,
					// stopping further copying.
					JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
					readCacheSize[0] = 0;
					throw e;
				}
			}

			if (0 == outParams[i].getName().compareTo("R3Size"))
			{
				try
				{
					if (outParams[i].getValue().getType().isArray())
						r3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						r3Size[0] = outParams[i].getValue().getAsUInt();
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
					r3Size[0] = 0;
					throw e;
				}
			}

			if (0 == outParams[i].getName().compareTo("ExtendedSize"))
			{
				try
				{
					if (outParams[i].getValue().getType().isArray())
						extendedMemorySize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						extendedMemorySize[0] = outParams[i].getValue().getAsUInt();
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
					extendedMemorySize[0] = 0;
					throw e;
				}
			}

		}

		return result;
	}

	//-------------------------------------------------------------------------
	/**
	* Method: ChangeRAID3Value
	* Classname: EV_ElmoSPDevice
	* Returns: boolean
	* Description: Requests a new RAID3 size; the returned ReadCacheSize, WriteCacheSize and ExtendedSize
	* are written back into the first element of the corresponding arrays.
	*/
	@Override
	public boolean ChangeRAID3Value(long newRAID3Size, long readCacheSize[], long writeCacheSize[], long extendedMemorySize[])
      throws Exception
	{
		boolean result = false;
		Param param, param1, param2, param3;
		String paramName;
		long paramValue;
		INaviActualParameter naviActualParameters[];
		ParamArrayList paramList;
		INaviValue response;
		INaviActualParameter outParams[];


		// Same flow again, with NewRAID3Size as the request and the read, write and extended sizes
		// as companions.
		paramName = "NewRAID3Size";
		paramValue = newRAID3Size;
		param = new Param(paramName, paramValue);

		paramName = "ReadCacheSize";
		paramValue = readCacheSize[0];
		param1 = new Param(paramName, paramValue);

		paramName = "WriteCacheSize";
		paramValue = writeCacheSize[0];
		param2 = new Param(paramName, paramValue);

		paramName = "ExtendedSize";
		paramValue = extendedMemorySize[0];
		param3 = new Param(paramName, paramValue);

		naviActualParameters = new INaviActualParameter[4];
		naviActualParameters[0] = param;
		naviActualParameters[1] = param1;
		naviActualParameters[2] = param2;
		naviActualParameters[3] = param3;
		paramList = new ParamArrayList();

		response = _naviObject.executeMethod("ChangeRAID3Value", naviActualParameters, paramList);
		if (response != null)
		{
			try
			{
				result = response.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method ChangeRAID3Valueobtaining return result", "ChangeRAID3Value");
				throw e;
			}
		}

		// Only ReadCacheSize, WriteCacheSize and ExtendedSize are looked for here. A returned
		// entry for the RAID3 size itself would be ignored.
		outParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
		for (int i = 0; i < outParams.length; i++)
		{
			if (null == outParams[i])
				continue;

			if (0 == outParams[i].getName().compareTo("ReadCacheSize"))
			{
				try
				{
					if (outParams[i].getValue().getType().isArray())
						readCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						readCacheSize[0] = outParams[i].getValue().getAsUInt();
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeRAID3Value", "ChangeRAID3Value");
					readCacheSize[0] = 0;
					throw e;
				}
			}

			if (0 == outParams[i].getName().compareTo("WriteCacheSize"))
			{
				try
				{
					if (outParams[i].getValue().getType().isArray())
						writeCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						writeCacheSize[0] = outParams[i].getValue().getAsUInt();
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeRAID3Value", "ChangeRAID3Value");
					writeCacheSize[0] = 0;
					throw e;
				}
			}

			if (0 == outParams[i].getName().compareTo("ExtendedSize"))
			{
				try
				{
					if (outParams[i].getValue().getType().isArray())
						extendedMemorySize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						extendedMemorySize[0] = outParams[i].getValue().getAsUInt();
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeRAID3Value", "ChangeRAID3Value");
					extendedMemorySize[0] = 0;
					throw e;
				}
			}

		}

		return result;
	}

	//-------------------------------------------------------------------------
	/**
	* Method: ChangeExtendedMemoryValue
	* Classname: EV_ElmoSPDevice
	* Returns: boolean
	* Description: Requests a new ExtendedSize; the returned ReadCacheSize, WriteCacheSize and RAID3Size
	* are written back into the first element of the corresponding arrays.
	*/
	@Override
	public boolean ChangeExtendedMemoryValue(long newExtendedSize, long readCacheSize[], long writeCacheSize[], long raid3Size[])
      throws Exception
	{
		boolean result = false;
		Param param, param1, param2, param3;
		String paramName;
		long paramValue;
		INaviActualParameter naviActualParameters[];
		ParamArrayList paramList;
		INaviValue response;
		INaviActualParameter outParams[];


		// Same flow, with NewExtendedSize as the request and the read, write and RAID3 sizes as
		// companions.
		paramName = "NewExtendedSize";
		paramValue = newExtendedSize;
		param = new Param(paramName, paramValue);

		paramName = "ReadCacheSize";
		paramValue = readCacheSize[0];
		param1 = new Param(paramName, paramValue);

		paramName = "WriteCacheSize";
		paramValue = writeCacheSize[0];
		param2 = new Param(paramName, paramValue);

		// This method sends and matches the RAID3 value under the name RAID3Size, whereas the
		// other three Change methods use R3Size.
		paramName = "RAID3Size";
		paramValue = raid3Size[0];
		param3 = new Param(paramName, paramValue);

		naviActualParameters = new INaviActualParameter[4];
		naviActualParameters[0] = param;
		naviActualParameters[1] = param1;
		naviActualParameters[2] = param2;
		naviActualParameters[3] = param3;
		paramList = new ParamArrayList();

		response = _naviObject.executeMethod("ChangeExtendedMemoryValue", naviActualParameters, paramList);
		if (response != null)
		{
			try
			{
				result = response.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method ChangeExtendedMemoryValueobtaining return result", "ChangeExtendedMemoryValue");
				throw e;
			}
		}

		// Output copying follows the same rules as the other Change methods, matching
		// ReadCacheSize, WriteCacheSize and RAID3Size.
		outParams = (INaviActualParameter[]) paramList.toArray(new INaviActualParameter[paramList.size()]);
		for (int i = 0; i < outParams.length; i++)
		{
			if (null == outParams[i])
				continue;

			if (0 == outParams[i].getName().compareTo("ReadCacheSize"))
			{
				try
				{
					if (outParams[i].getValue().getType().isArray())
						readCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						readCacheSize[0] = outParams[i].getValue().getAsUInt();
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
					readCacheSize[0] = 0;
					throw e;
				}
			}

			if (0 == outParams[i].getName().compareTo("WriteCacheSize"))
			{
				try
				{
					if (outParams[i].getValue().getType().isArray())
						writeCacheSize[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						writeCacheSize[0] = outParams[i].getValue().getAsUInt();
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
					writeCacheSize[0] = 0;
					throw e;
				}
			}

			if (0 == outParams[i].getName().compareTo("RAID3Size"))
			{
				try
				{
					if (outParams[i].getValue().getType().isArray())
						raid3Size[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					else
						raid3Size[0] = outParams[i].getValue().getAsUInt();
				}
				catch (Exception e)
				{
					// On a conversion failure raid3Size[0] is zeroed and the exception propagates.
					JNfxLog.ERROR("Exception retrieving output parameter RAID3Size in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
					raid3Size[0] = 0;
					throw e;
				}
			}

		}

		return result;
	}

	//-------------------------------------------------------------------------
	/**
	* Method: UpdateElmoSPDevice
	* Classname: EV_ElmoSPDevice
	* Returns: boolean
	*/
	public boolean UpdateElmoSPDevice(JEV_ElmoSPDevice jEV_ElmoSPDevice)
      throws Exception
	{
		boolean result = false;
		Param param;
		String paramName;
		INaviActualParameter naviActualParameters[];
		ParamArrayList paramList;
		INaviValue response;


		paramName = "RightHandSide";
		// The other device is sent by instance name, not by value. A null argument throws
		// NullPointerException before anything is sent.
		param = new Param(paramName, jEV_ElmoSPDevice.getNaviObject().getInstanceName());
		naviActualParameters = new INaviActualParameter[1];
		naviActualParameters[0] = param;
		paramList = new ParamArrayList();

		// No output parameters are read for this call, so paramList is never examined afterwards.
		response = _naviObject.executeMethod("UpdateElmoSPDevice", naviActualParameters, paramList);
		if (response != null)
		{
			try
			{
				result = response.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method UpdateElmoSPDeviceobtaining return result", "UpdateElmoSPDevice");
				throw e;
			}
		}

		// This is false when the response is null.
		return result;
	}

	//-------------------------------------------------------------------------
	/**
	* Method: EV_HasFLAREpartition
	* Classname: EV_ElmoSPDevice
	* Returns: array
	* Description: return an array of JEV_MemoryPartition, or null if there are none
	*/

	public com.emc.navisphere.gui.wrappers.JEV_MemoryPartition[] EV_HasFLAREpartition(String userProperties[])
	{
		JEV_MemoryPartition[]		result = null;
		INaviObject[]				naviObjects;

		// The association name and result class name select the related objects, and the same
		// userProperties go to both the query and the factory below.
		naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFLAREpartition", "EV_MemoryPartition", userProperties));
		// Both a null result and an empty result give null, so callers never receive an empty
		// array and must null-check.
		if (null == naviObjects || 0 == naviObjects.length)
		{
			result = null;
		}
		else
		{
			int length = naviObjects.length;

			result = new JEV_MemoryPartition[length];
			for(int i = 0; i < length; i++)
			{
				// Each slot holds whatever the factory returns for the matching object, in the
				// order the association returned them.
				result[i] = JEV_MemoryPartitionFactory.Create(naviObjects[i], userProperties);
			}
		}
		return result;
	}
}
