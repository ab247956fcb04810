/*
 * Exposes methods and properties of a wrapped remote device object as typed Java calls, keeping no
 * fields of its own and relying only on the _naviObject held by JEV_SPDPEDevice. Each Change
 * method packs one new size, sent by value, with the current values of the other sizes, which it
 * reads from element 0 of one-element long arrays, into named parameters. It then runs the remote
 * method of the same name through executeMethod, reads back a boolean result, and copies any
 * returned output parameters into the matching arrays. GetResumeList and EV_HasResumeList turn
 * returned object references into JEV_Resume wrappers through JEV_ResumeFactory. No method depends
 * on another having been called first.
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
 * Wrapper for intrinsic K2 SPDevice functions
 */
public class JEV_K2SPDeviceAuto extends JEV_SPDPEDevice
{

	/**
	 * @param naviObject
	 */
	public JEV_K2SPDeviceAuto(INaviObject naviObject)
	{
		// Passes the wrapped object straight to JEV_SPDPEDevice; every later call in this class
		// goes through the _naviObject the superclass keeps from it.
		super(naviObject);
	}

	/**
	 * @param naviObject
	 * @param addAssociated
	 */
	public JEV_K2SPDeviceAuto(INaviObject naviObject, boolean addAssociated)
	{
		// Forwards the addAssociated flag unchanged to the superclass, which alone decides what it
		// means.
		super(naviObject, addAssociated);
	}

	/**
	 * @param naviObject
	 * @param properties
	 */
	public JEV_K2SPDeviceAuto(
		INaviObject naviObject,
		String[] properties)
	{
		// Hands the property name list to the superclass as given; nothing here checks or copies
		// it.
		super(naviObject, properties);
	}

	/**
	 * @param naviObject
	 * @param addAssociated
	 * @param properties
	 */
	public JEV_K2SPDeviceAuto(
		INaviObject naviObject,
		boolean addAssociated,
		String[] properties)
	{
		// Combines the two previous forms, passing all three arguments through to the superclass
		// unchanged.
		super(naviObject, addAssociated, properties);
	}

	/**
	 * Accessor for the property AreResumesFaulted
	 */
	public boolean AreResumesFaulted()
		throws Exception
	{
		// testProperty runs with the exact property name before the value is read, so whatever it
		// does for that name happens ahead of any access to the remote value.
		testProperty("AreResumesFaulted");
		try
		{
			// Looks the property up by its exact name and unwraps its value as a boolean; a
			// missing property or a value that is not boolean surfaces as an exception somewhere
			// in this chain.
			return _naviObject.getPropertyByName("AreResumesFaulted").getValue().getAsBool();
		}
		catch(Exception ex)
		{
			// Logs under the EV_K2SPDevice name rather than this wrapper's name, then rethrows the
			// original exception so the caller still sees the failure.
			JNfxLog.ERROR("Exception detected obtaining property AreResumesFaulted in class EV_K2SPDevice", "EV_K2SPDevice");
			throw ex;
		}
	}

	/**
	*  Wrapper method for ChangeReadCacheValue method in class  EV_K2SPDevice
	*/
	public boolean ChangeReadCacheValue(long NewReadCacheSize, long[] WriteCacheSize, long[] R3Size, long[] ExtendedSize)
		throws Exception
	{
		// Stays false when the remote call returns no result value, so to the caller a null result
		// looks the same as a false answer.
		boolean _nxReturnValue = false;
		// NewReadCacheSize is sent by value and is the only size in this call that the caller
		// never gets back.
		Param __naviParam1 =	new Param ("NewReadCacheSize", NewReadCacheSize);
		// The other three sizes are in/out: element 0 of each array is sent now and may be
		// overwritten below, so each array must be non-null and hold at least one element, or this
		// line throws before anything reaches the device.
		Param __naviParam2 =	new Param ("WriteCacheSize", WriteCacheSize[0]);
		Param __naviParam3 =	new Param ("R3Size", R3Size[0]);
		Param __naviParam4 =	new Param ("ExtendedSize", ExtendedSize[0]);
		// The list keeps the order in which the Params were built; the outputs below are matched
		// by name, not by position.
		INaviActualParameter [] __naviParamList = { __naviParam1, __naviParam2, __naviParam3, __naviParam4};
		// Starts empty; executeMethod fills it with whatever output parameters the remote method
		// returns, and only those entries are copied back.
		ParamArrayList __naviOutParameterList = new ParamArrayList();
		// The remote method is chosen by this string, so it has to match the remote name exactly.
		INaviValue __naviResult = _naviObject.executeMethod("ChangeReadCacheValue", __naviParamList, __naviOutParameterList);
		if ( __naviResult != null )
		{
			try
			{
				// If the result cannot be read as a boolean, the error is logged and rethrown
				// here, and none of the output arrays are touched.
				_nxReturnValue = __naviResult.getAsBool();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method ChangeReadCacheValueobtaining return result", "ChangeReadCacheValue");
			throw ex;
			}
		}
		// Set the value of any input / output parameters
		INaviActualParameter[] __naviOutParams = (INaviActualParameter[]) __naviOutParameterList.toArray(new INaviActualParameter[__naviOutParameterList.size()]);
		for (int _ii = 0; _ii<__naviOutParams.length; _ii++ )
		{
			// Null entries in the returned list are skipped instead of causing a failure.
			if (__naviOutParams[_ii] != null)
			{
				// compareTo equal to 0 means an exact, case-sensitive name match. Names that match
				// none of the checks are ignored, and if a name comes back twice, the later
				// entry's value is the one left in the array.
				if ( __naviOutParams[_ii].getName().compareTo("WriteCacheSize") == 0 )
				{
					try
					{
						// A value may come back either as an array or as a single value, and only
						// the first element of an array is used. For example, both an array
						// holding 4096 and a plain 4096 leave WriteCacheSize[0] at 4096.
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						// An empty returned array makes the index 0 lookup throw, which lands in
						// the catch below like any other read failure.
						WriteCacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							WriteCacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeReadCacheValue", "ChangeReadCacheValue");
					// On a failed read, the slot is reset to 0 before the rethrow, so the caller's
					// array no longer holds the value it sent, and outputs later in the list stay
					// unprocessed.
					WriteCacheSize[0] = 0;
				throw ex;
					}
				}
				// The checks are separate if statements, but because the names differ, at most one
				// of them matches a given entry.
				if ( __naviOutParams[_ii].getName().compareTo("R3Size") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						// The same rule applies here: an array value contributes only its first
						// element to R3Size[0].
						R3Size[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							R3Size[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeReadCacheValue", "ChangeReadCacheValue");
					// Follows the same reset-to-0-then-rethrow rule; a WriteCacheSize already
					// copied earlier in the loop keeps its new value.
					R3Size[0] = 0;
				throw ex;
					}
				}
				// ExtendedSize is the last name checked; after it, the loop moves on to the next
				// returned entry.
				if ( __naviOutParams[_ii].getName().compareTo("ExtendedSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						ExtendedSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ExtendedSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeReadCacheValue", "ChangeReadCacheValue");
					// Reset to 0 before the rethrow, as with the other two outputs.
					ExtendedSize[0] = 0;
				throw ex;
					}
				}
			}
		}
		// Returns the remote boolean even when no outputs came back; in that case every array
		// still holds what the caller passed in.
		return _nxReturnValue;
	}

	/**
	*  Wrapper method for ChangeK10ReadCacheValue method in class  EV_K2SPDevice
	*/
	public boolean ChangeK10ReadCacheValue(long NewReadCacheSize, long[] WriteCacheSize, long[] R3Size, long[] ExtendedSize, long[] Hi5CacheSize)
		throws Exception
	{
		// Works like ChangeReadCacheValue, except that Hi5CacheSize is added as a fourth in/out
		// size.
		boolean _nxReturnValue = false;
		Param __naviParam1 =	new Param ("NewReadCacheSize", NewReadCacheSize);
		Param __naviParam2 =	new Param ("WriteCacheSize", WriteCacheSize[0]);
		Param __naviParam3 =	new Param ("R3Size", R3Size[0]);
		Param __naviParam4 =	new Param ("ExtendedSize", ExtendedSize[0]);
		// Hi5CacheSize is read here before the call, so it too must be a non-null array with at
		// least one element.
		Param __naviParam5 =	new Param ("Hi5CacheSize", Hi5CacheSize[0]);
		INaviActualParameter [] __naviParamList = { __naviParam1, __naviParam2, __naviParam3, __naviParam4, __naviParam5};
		ParamArrayList __naviOutParameterList = new ParamArrayList();
		// The output list is filled by the remote method named ChangeK10ReadCacheValue, not by
		// ChangeReadCacheValue.
		INaviValue __naviResult = _naviObject.executeMethod("ChangeK10ReadCacheValue", __naviParamList, __naviOutParameterList);
		if ( __naviResult != null )
		{
			try
			{
				// As in the other Change methods, a null result leaves the return value false and
				// skips this read.
				_nxReturnValue = __naviResult.getAsBool();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method ChangeK10ReadCacheValueobtaining return result", "ChangeK10ReadCacheValue");
			throw ex;
			}
		}
		// Set the value of any input / output parameters
		INaviActualParameter[] __naviOutParams = (INaviActualParameter[]) __naviOutParameterList.toArray(new INaviActualParameter[__naviOutParameterList.size()]);
		// Four names are checked per entry here: WriteCacheSize, R3Size, ExtendedSize and
		// Hi5CacheSize.
		for (int _ii = 0; _ii<__naviOutParams.length; _ii++ )
		{
			if (__naviOutParams[_ii] != null)
			{
				if ( __naviOutParams[_ii].getName().compareTo("WriteCacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						WriteCacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							WriteCacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeK10ReadCacheValue", "ChangeK10ReadCacheValue");
					WriteCacheSize[0] = 0;
				throw ex;
					}
				}
				if ( __naviOutParams[_ii].getName().compareTo("R3Size") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						R3Size[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							R3Size[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeK10ReadCacheValue", "ChangeK10ReadCacheValue");
					R3Size[0] = 0;
				throw ex;
					}
				}
				if ( __naviOutParams[_ii].getName().compareTo("ExtendedSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						ExtendedSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ExtendedSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeK10ReadCacheValue", "ChangeK10ReadCacheValue");
					ExtendedSize[0] = 0;
				throw ex;
					}
				}
				// Hi5CacheSize follows the same array-or-single-value rule as the other outputs.
				if ( __naviOutParams[_ii].getName().compareTo("Hi5CacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						Hi5CacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							Hi5CacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method ChangeK10ReadCacheValue", "ChangeK10ReadCacheValue");
					// A failed read of Hi5CacheSize resets it to 0 and rethrows; outputs copied
					// earlier in the loop keep their new values.
					Hi5CacheSize[0] = 0;
				throw ex;
					}
				}
			}
		}
		// Returns false when the remote call gave no result, whatever the output arrays now hold.
		return _nxReturnValue;
	}

	/**
	*  Wrapper method for ChangeWriteCacheValue method in class  EV_K2SPDevice
	*/
	public boolean ChangeWriteCacheValue(long NewWriteCacheSize, long[] ReadCacheSize, long[] R3Size, long[] ExtendedSize)
		throws Exception
	{
		// Mirrors ChangeReadCacheValue: here the write cache size is the value sent by value, and
		// the read cache size becomes an in/out slot.
		boolean _nxReturnValue = false;
		// NewWriteCacheSize is never copied back to the caller.
		Param __naviParam1 =	new Param ("NewWriteCacheSize", NewWriteCacheSize);
		// The read cache size is taken from element 0 of ReadCacheSize, which must therefore
		// exist.
		Param __naviParam2 =	new Param ("ReadCacheSize", ReadCacheSize[0]);
		Param __naviParam3 =	new Param ("R3Size", R3Size[0]);
		Param __naviParam4 =	new Param ("ExtendedSize", ExtendedSize[0]);
		INaviActualParameter [] __naviParamList = { __naviParam1, __naviParam2, __naviParam3, __naviParam4};
		ParamArrayList __naviOutParameterList = new ParamArrayList();
		// Runs the remote ChangeWriteCacheValue; it receives the current read, R3 and extended
		// sizes alongside the new write size.
		INaviValue __naviResult = _naviObject.executeMethod("ChangeWriteCacheValue", __naviParamList, __naviOutParameterList);
		if ( __naviResult != null )
		{
			try
			{
				_nxReturnValue = __naviResult.getAsBool();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method ChangeWriteCacheValueobtaining return result", "ChangeWriteCacheValue");
			throw ex;
			}
		}
		// Set the value of any input / output parameters
		INaviActualParameter[] __naviOutParams = (INaviActualParameter[]) __naviOutParameterList.toArray(new INaviActualParameter[__naviOutParameterList.size()]);
		for (int _ii = 0; _ii<__naviOutParams.length; _ii++ )
		{
			if (__naviOutParams[_ii] != null)
			{
				// ReadCacheSize is matched here in place of WriteCacheSize; a returned
				// WriteCacheSize entry is simply ignored.
				if ( __naviOutParams[_ii].getName().compareTo("ReadCacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						ReadCacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ReadCacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
					// The slot is reset to 0 and the exception rethrown, so R3Size and
					// ExtendedSize entries later in the list are not copied.
					ReadCacheSize[0] = 0;
				throw ex;
					}
				}
				if ( __naviOutParams[_ii].getName().compareTo("R3Size") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						R3Size[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							R3Size[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
					R3Size[0] = 0;
				throw ex;
					}
				}
				if ( __naviOutParams[_ii].getName().compareTo("ExtendedSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						ExtendedSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ExtendedSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
					ExtendedSize[0] = 0;
				throw ex;
					}
				}
			}
		}
		// The return value reflects only the remote boolean, not whether any outputs were copied.
		return _nxReturnValue;
	}

	/**
	*  Wrapper method for ChangeK10WriteCacheValue method in class  EV_K2SPDevice
	*/
	public boolean ChangeK10WriteCacheValue(long NewWriteCacheSize, long[] ReadCacheSize, long[] R3Size, long[] ExtendedSize, long[] Hi5CacheSize)
		throws Exception
	{
		// Same as ChangeWriteCacheValue, with Hi5CacheSize added as a fourth in/out size and sent
		// as the fifth parameter.
		boolean _nxReturnValue = false;
		Param __naviParam1 =	new Param ("NewWriteCacheSize", NewWriteCacheSize);
		Param __naviParam2 =	new Param ("ReadCacheSize", ReadCacheSize[0]);
		Param __naviParam3 =	new Param ("R3Size", R3Size[0]);
		Param __naviParam4 =	new Param ("ExtendedSize", ExtendedSize[0]);
		Param __naviParam5 =	new Param ("Hi5CacheSize", Hi5CacheSize[0]);
		INaviActualParameter [] __naviParamList = { __naviParam1, __naviParam2, __naviParam3, __naviParam4, __naviParam5};
		ParamArrayList __naviOutParameterList = new ParamArrayList();
		// The five Params are passed in the order built above.
		INaviValue __naviResult = _naviObject.executeMethod("ChangeK10WriteCacheValue", __naviParamList, __naviOutParameterList);
		if ( __naviResult != null )
		{
			try
			{
				_nxReturnValue = __naviResult.getAsBool();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method ChangeK10WriteCacheValueobtaining return result", "ChangeK10WriteCacheValue");
			throw ex;
			}
		}
		// Set the value of any input / output parameters
		INaviActualParameter[] __naviOutParams = (INaviActualParameter[]) __naviOutParameterList.toArray(new INaviActualParameter[__naviOutParameterList.size()]);
		for (int _ii = 0; _ii<__naviOutParams.length; _ii++ )
		{
			if (__naviOutParams[_ii] != null)
			{
				// The names checked per entry are ReadCacheSize, R3Size, ExtendedSize and
				// Hi5CacheSize.
				if ( __naviOutParams[_ii].getName().compareTo("ReadCacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						ReadCacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ReadCacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeK10WriteCacheValue", "ChangeK10WriteCacheValue");
					ReadCacheSize[0] = 0;
				throw ex;
					}
				}
				if ( __naviOutParams[_ii].getName().compareTo("R3Size") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						R3Size[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							R3Size[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeK10WriteCacheValue", "ChangeK10WriteCacheValue");
					R3Size[0] = 0;
				throw ex;
					}
				}
				if ( __naviOutParams[_ii].getName().compareTo("ExtendedSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						ExtendedSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ExtendedSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeK10WriteCacheValue", "ChangeK10WriteCacheValue");
					ExtendedSize[0] = 0;
				throw ex;
					}
				}
				// A returned Hi5CacheSize updates element 0 only, so any further elements of the
				// caller's array are left as they were.
				if ( __naviOutParams[_ii].getName().compareTo("Hi5CacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						Hi5CacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							Hi5CacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method ChangeK10WriteCacheValue", "ChangeK10WriteCacheValue");
					Hi5CacheSize[0] = 0;
				throw ex;
					}
				}
			}
		}
		return _nxReturnValue;
	}

	/**
	*  Wrapper method for ChangeRAID3Value method in class  EV_K2SPDevice
	*/
	public boolean ChangeRAID3Value(long NewRAID3Size, long[] ReadCacheSize, long[] WriteCacheSize, long[] ExtendedSize)
		throws Exception
	{
		// The new RAID 3 size is sent by value, and the read cache, write cache and extended sizes
		// are the in/out slots.
		boolean _nxReturnValue = false;
		// The new RAID 3 size goes out under the name NewRAID3Size.
		Param __naviParam1 =	new Param ("NewRAID3Size", NewRAID3Size);
		Param __naviParam2 =	new Param ("ReadCacheSize", ReadCacheSize[0]);
		Param __naviParam3 =	new Param ("WriteCacheSize", WriteCacheSize[0]);
		Param __naviParam4 =	new Param ("ExtendedSize", ExtendedSize[0]);
		INaviActualParameter [] __naviParamList = { __naviParam1, __naviParam2, __naviParam3, __naviParam4};
		ParamArrayList __naviOutParameterList = new ParamArrayList();
		// The remote method gets the three current sizes together with the new RAID 3 size.
		INaviValue __naviResult = _naviObject.executeMethod("ChangeRAID3Value", __naviParamList, __naviOutParameterList);
		if ( __naviResult != null )
		{
			try
			{
				_nxReturnValue = __naviResult.getAsBool();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method ChangeRAID3Valueobtaining return result", "ChangeRAID3Value");
			throw ex;
			}
		}
		// Set the value of any input / output parameters
		INaviActualParameter[] __naviOutParams = (INaviActualParameter[]) __naviOutParameterList.toArray(new INaviActualParameter[__naviOutParameterList.size()]);
		for (int _ii = 0; _ii<__naviOutParams.length; _ii++ )
		{
			if (__naviOutParams[_ii] != null)
			{
				// No R3Size entry is looked for in this method; only ReadCacheSize, WriteCacheSize
				// and ExtendedSize are copied back.
				if ( __naviOutParams[_ii].getName().compareTo("ReadCacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						ReadCacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ReadCacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeRAID3Value", "ChangeRAID3Value");
					ReadCacheSize[0] = 0;
				throw ex;
					}
				}
				if ( __naviOutParams[_ii].getName().compareTo("WriteCacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						WriteCacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							WriteCacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeRAID3Value", "ChangeRAID3Value");
					WriteCacheSize[0] = 0;
				throw ex;
					}
				}
				if ( __naviOutParams[_ii].getName().compareTo("ExtendedSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						ExtendedSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ExtendedSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeRAID3Value", "ChangeRAID3Value");
					ExtendedSize[0] = 0;
				throw ex;
					}
				}
			}
		}
		// A null remote result returns false even if output entries were copied into the arrays.
		return _nxReturnValue;
	}

	/**
	*  Wrapper method for ChangeExtendedMemoryValue method in class  EV_K2SPDevice
	*/
	public boolean ChangeExtendedMemoryValue(long NewExtendedSize, long[] ReadCacheSize, long[] WriteCacheSize, long[] RAID3Size)
		throws Exception
	{
		// The new extended size is sent by value, and the read cache, write cache and RAID 3 sizes
		// are in/out.
		boolean _nxReturnValue = false;
		Param __naviParam1 =	new Param ("NewExtendedSize", NewExtendedSize);
		Param __naviParam2 =	new Param ("ReadCacheSize", ReadCacheSize[0]);
		Param __naviParam3 =	new Param ("WriteCacheSize", WriteCacheSize[0]);
		// This method sends and matches the RAID 3 slot under the name RAID3Size, while the cache
		// methods use R3Size; the array is only updated when the returned name equals RAID3Size
		// exactly.
		Param __naviParam4 =	new Param ("RAID3Size", RAID3Size[0]);
		INaviActualParameter [] __naviParamList = { __naviParam1, __naviParam2, __naviParam3, __naviParam4};
		ParamArrayList __naviOutParameterList = new ParamArrayList();
		INaviValue __naviResult = _naviObject.executeMethod("ChangeExtendedMemoryValue", __naviParamList, __naviOutParameterList);
		if ( __naviResult != null )
		{
			try
			{
				_nxReturnValue = __naviResult.getAsBool();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method ChangeExtendedMemoryValueobtaining return result", "ChangeExtendedMemoryValue");
			throw ex;
			}
		}
		// Set the value of any input / output parameters
		INaviActualParameter[] __naviOutParams = (INaviActualParameter[]) __naviOutParameterList.toArray(new INaviActualParameter[__naviOutParameterList.size()]);
		for (int _ii = 0; _ii<__naviOutParams.length; _ii++ )
		{
			if (__naviOutParams[_ii] != null)
			{
				if ( __naviOutParams[_ii].getName().compareTo("ReadCacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						ReadCacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ReadCacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
					ReadCacheSize[0] = 0;
				throw ex;
					}
				}
				if ( __naviOutParams[_ii].getName().compareTo("WriteCacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						WriteCacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							WriteCacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
					WriteCacheSize[0] = 0;
				throw ex;
					}
				}
				// Only an entry named exactly RAID3Size lands in the RAID3Size array; an entry
				// named R3Size would be ignored here.
				if ( __naviOutParams[_ii].getName().compareTo("RAID3Size") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						RAID3Size[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							RAID3Size[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter RAID3Size in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
					RAID3Size[0] = 0;
				throw ex;
					}
				}
			}
		}
		// Returns the remote boolean, which is false on a null result.
		return _nxReturnValue;
	}

	/**
	*  Wrapper method for ChangeK10ExtendedMemoryValue method in class  EV_K2SPDevice
	*/
	public boolean ChangeK10ExtendedMemoryValue(long NewExtendedSize, long[] ReadCacheSize, long[] WriteCacheSize, long[] RAID3Size, long[] Hi5CacheSize)
		throws Exception
	{
		// Same as ChangeExtendedMemoryValue, with Hi5CacheSize added as a fourth in/out size.
		boolean _nxReturnValue = false;
		Param __naviParam1 =	new Param ("NewExtendedSize", NewExtendedSize);
		Param __naviParam2 =	new Param ("ReadCacheSize", ReadCacheSize[0]);
		Param __naviParam3 =	new Param ("WriteCacheSize", WriteCacheSize[0]);
		// The RAID 3 slot is again sent under the name RAID3Size.
		Param __naviParam4 =	new Param ("RAID3Size", RAID3Size[0]);
		Param __naviParam5 =	new Param ("Hi5CacheSize", Hi5CacheSize[0]);
		INaviActualParameter [] __naviParamList = { __naviParam1, __naviParam2, __naviParam3, __naviParam4, __naviParam5};
		ParamArrayList __naviOutParameterList = new ParamArrayList();
		INaviValue __naviResult = _naviObject.executeMethod("ChangeK10ExtendedMemoryValue", __naviParamList, __naviOutParameterList);
		if ( __naviResult != null )
		{
			try
			{
				_nxReturnValue = __naviResult.getAsBool();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method ChangeK10ExtendedMemoryValueobtaining return result", "ChangeK10ExtendedMemoryValue");
			throw ex;
			}
		}
		// Set the value of any input / output parameters
		INaviActualParameter[] __naviOutParams = (INaviActualParameter[]) __naviOutParameterList.toArray(new INaviActualParameter[__naviOutParameterList.size()]);
		for (int _ii = 0; _ii<__naviOutParams.length; _ii++ )
		{
			if (__naviOutParams[_ii] != null)
			{
				if ( __naviOutParams[_ii].getName().compareTo("ReadCacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						ReadCacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ReadCacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeK10ExtendedMemoryValue", "ChangeK10ExtendedMemoryValue");
					ReadCacheSize[0] = 0;
				throw ex;
					}
				}
				if ( __naviOutParams[_ii].getName().compareTo("WriteCacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						WriteCacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							WriteCacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeK10ExtendedMemoryValue", "ChangeK10ExtendedMemoryValue");
					WriteCacheSize[0] = 0;
				throw ex;
					}
				}
				// Uses the same RAID3Size name as the parameter sent above.
				if ( __naviOutParams[_ii].getName().compareTo("RAID3Size") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						RAID3Size[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							RAID3Size[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter RAID3Size in method ChangeK10ExtendedMemoryValue", "ChangeK10ExtendedMemoryValue");
					RAID3Size[0] = 0;
				throw ex;
					}
				}
				// Hi5CacheSize is the last name checked for each entry.
				if ( __naviOutParams[_ii].getName().compareTo("Hi5CacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						Hi5CacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							Hi5CacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method ChangeK10ExtendedMemoryValue", "ChangeK10ExtendedMemoryValue");
					Hi5CacheSize[0] = 0;
				throw ex;
					}
				}
			}
		}
		return _nxReturnValue;
	}

	/**
	*  Wrapper method for ChangeK10Hi5CacheValue method in class  EV_K2SPDevice
	*/
	public boolean ChangeK10Hi5CacheValue(long NewHi5CacheSize, long[] ReadCacheSize, long[] WriteCacheSize, long[] ExtendedSize)
		throws Exception
	{
		// The new Hi5 cache size is sent by value, and the read cache, write cache and extended
		// sizes are the in/out slots; no RAID 3 size is sent or read back.
		boolean _nxReturnValue = false;
		Param __naviParam1 =	new Param ("NewHi5CacheSize", NewHi5CacheSize);
		Param __naviParam2 =	new Param ("ReadCacheSize", ReadCacheSize[0]);
		Param __naviParam3 =	new Param ("WriteCacheSize", WriteCacheSize[0]);
		Param __naviParam4 =	new Param ("ExtendedSize", ExtendedSize[0]);
		INaviActualParameter [] __naviParamList = { __naviParam1, __naviParam2, __naviParam3, __naviParam4};
		ParamArrayList __naviOutParameterList = new ParamArrayList();
		// Runs the remote ChangeK10Hi5CacheValue, which has four parameters rather than five.
		INaviValue __naviResult = _naviObject.executeMethod("ChangeK10Hi5CacheValue", __naviParamList, __naviOutParameterList);
		if ( __naviResult != null )
		{
			try
			{
				_nxReturnValue = __naviResult.getAsBool();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method ChangeK10Hi5CacheValueobtaining return result", "ChangeK10Hi5CacheValue");
			throw ex;
			}
		}
		// Set the value of any input / output parameters
		INaviActualParameter[] __naviOutParams = (INaviActualParameter[]) __naviOutParameterList.toArray(new INaviActualParameter[__naviOutParameterList.size()]);
		for (int _ii = 0; _ii<__naviOutParams.length; _ii++ )
		{
			if (__naviOutParams[_ii] != null)
			{
				// Three names are checked: ReadCacheSize, WriteCacheSize and ExtendedSize.
				if ( __naviOutParams[_ii].getName().compareTo("ReadCacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						ReadCacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ReadCacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeK10Hi5CacheValue", "ChangeK10Hi5CacheValue");
					ReadCacheSize[0] = 0;
				throw ex;
					}
				}
				if ( __naviOutParams[_ii].getName().compareTo("WriteCacheSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						WriteCacheSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							WriteCacheSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeK10Hi5CacheValue", "ChangeK10Hi5CacheValue");
					WriteCacheSize[0] = 0;
				throw ex;
					}
				}
				if ( __naviOutParams[_ii].getName().compareTo("ExtendedSize") == 0 )
				{
					try
					{
						if (__naviOutParams[_ii].getValue().getType().isArray() )
						{
						ExtendedSize[0] = __naviOutParams[_ii].getValue().getAsArray()[0].getAsUInt();
						}
						else
						{
							ExtendedSize[0] = __naviOutParams[_ii].getValue().getAsUInt();
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeK10Hi5CacheValue", "ChangeK10Hi5CacheValue");
					ExtendedSize[0] = 0;
				throw ex;
					}
				}
			}
		}
		// False on a null remote result; otherwise whatever boolean the device returned.
		return _nxReturnValue;
	}

	/**
	*  Wrapper method for UpdateK2SPDevice method in class  EV_K2SPDevice
	*/
	public boolean UpdateK2SPDevice(JEV_K2SPDevice RightHandSide)
		throws Exception
	{
		boolean _nxReturnValue = false;
		// The other device is sent as its instance name string, not as an object; a null
		// RightHandSide, or one whose getNaviObject returns null, throws here before any remote
		// call.
		Param __naviParam1 =	new Param ("RightHandSide", ((JEV_K2SPDevice)RightHandSide).getNaviObject().getInstanceName());
		INaviActualParameter [] __naviParamList = { __naviParam1};
		// No output parameters are read back in this method; the list is passed only because
		// executeMethod takes one.
		ParamArrayList __naviOutParameterList = new ParamArrayList();
		INaviValue __naviResult = _naviObject.executeMethod("UpdateK2SPDevice", __naviParamList, __naviOutParameterList);
		if ( __naviResult != null )
		{
			try
			{
				_nxReturnValue = __naviResult.getAsBool();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method UpdateK2SPDeviceobtaining return result", "UpdateK2SPDevice");
			throw ex;
			}
		}
		// Returns false when the remote call gives no result.
		return _nxReturnValue;
	}

	/**
	*  Wrapper method for GetResumeList method in class  EV_K2SPDevice
	*/
	public JEV_Resume[] GetResumeList()
		throws Exception
	{
		// Stays null, not an empty array, when the remote call returns no result, so callers must
		// check for null.
		JEV_Resume[] _nxReturnValue = null;
		INaviActualParameter [] __naviParamList = { };
		ParamArrayList __naviOutParameterList = new ParamArrayList();
		INaviValue __naviResult = _naviObject.executeMethod("GetResumeList", __naviParamList, __naviOutParameterList);
		if ( __naviResult != null )
		{
			try
			{
				// The result must be readable as an array; a single value fails here and is logged
				// and rethrown.
				INaviValue[] __naviArrayValue = __naviResult.getAsArray();
				// The wrapper array has one slot per returned element, so a returned empty array
				// gives an empty, non-null result.
				_nxReturnValue= new JEV_Resume[__naviArrayValue.length];
				for (int _ii = 0; _ii <  _nxReturnValue.length; _ii++)
				{
					// Each element must hold an object reference; if any element fails, the partly
					// filled array is dropped and the exception rethrown. The factory is called
					// with true here, while EV_HasResumeList passes a property list instead.
					_nxReturnValue[_ii] = JEV_ResumeFactory.Create( __naviArrayValue[_ii].getAsObject(), true );
				}
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method GetResumeListobtaining return result", "GetResumeList");
			throw ex;
			}
		}
		return _nxReturnValue;
	}

	/**
	 * Wrapper method for EV_HasResumeList method in class  EV_K2SPDevice
	 */
	public JEV_Resume[] EV_HasResumeList(String[] properties)
	{
		 JEV_Resume[] _retReferenceArrayObjects = null;
		 // Follows the EV_HasResumeList association from the wrapped object to EV_Resume
		 // instances, asking for the given properties, and converts the returned values to
		 // objects.
		 INaviObject[] _nx_Obj_paths = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasResumeList", "EV_Resume", properties));
		 // When nothing is associated, the result is null rather than an empty array, so callers
		 // must check for null before looping.
		 if ( _nx_Obj_paths == null || _nx_Obj_paths.length ==0 )
		 {
			 return _retReferenceArrayObjects;
		 }
		 _retReferenceArrayObjects = new JEV_Resume[_nx_Obj_paths.length];
		 for ( int _ii = 0; _ii < _nx_Obj_paths.length; _ii++)
		 {
			 // Each wrapper is built with the same property list used for the association query.
			 _retReferenceArrayObjects[_ii] = JEV_ResumeFactory.Create(_nx_Obj_paths[_ii], properties);
		 }
		 // Wrappers keep the order in which the associators were returned.
		 return _retReferenceArrayObjects;
	}

}
