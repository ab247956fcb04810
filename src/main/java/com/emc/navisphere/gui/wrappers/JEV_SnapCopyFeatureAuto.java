/*
 * Wraps one remote management object, held in the inherited _naviObject, and exposes its named
 * properties, remote methods and associations as typed Java calls. Each property getter first
 * calls testProperty with the property name, then reads the value by name and converts it to a
 * long or a boolean. Each method wrapper packs its arguments into named Param objects and calls
 * executeMethod with an empty ParamArrayList for outputs. It converts any non-null reply through
 * WrapperUtility or the matching factory, and some wrappers then copy output values back into slot
 * 0 of the caller's arrays. Association methods fetch related objects by association and class
 * name and wrap each one, passing the caller's relates array through.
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
 * Keeps no state of its own: every member goes through the _naviObject field inherited from
 * JEV_Feature, and the constructors below leave setting it to the superclass.
 */
public class JEV_SnapCopyFeatureAuto extends JEV_Feature
{
	/**
	 * Each constructor passes its arguments unchanged to the JEV_Feature constructor of the same
	 * shape; this one takes only the wrapped object.
	 */
	public JEV_SnapCopyFeatureAuto(INaviObject obj)
	{
		super(obj);
	}

	/**
	 * The test flag is forwarded unchanged to the superclass; no member of this class reads it.
	 */
	public JEV_SnapCopyFeatureAuto(INaviObject obj, boolean test)
	{
		super(obj, test);
	}

	/**
	 * The relates array is forwarded untouched to the superclass; the association methods at the
	 * end of this class use their own relates argument, not this one.
	 */
	public JEV_SnapCopyFeatureAuto(INaviObject obj, String[] relates)
	{
		super(obj, relates);
	}

	public JEV_SnapCopyFeatureAuto(INaviObject obj, boolean test, String[] relates)
	{
		super(obj, test, relates);
	}


	/**
	 * Reads the ChunkSize property as an unsigned integer held in a long. testProperty runs before
	 * the try block, so an exception it throws reaches the caller without the error log below;
	 * only failures in the lookup or conversion are logged.
	 */
	public long ChunkSize() throws Exception
	{
		// This zero is never returned: the try block either returns the value it read or the catch
		// rethrows.
		long returnVal = 0;
		testProperty("ChunkSize");

		try
		{
			// Three chained steps: find the property by name, take its value, convert it. A
			// failure at any step lands in the catch block.
			returnVal = _naviObject.getPropertyByName("ChunkSize").getValue().getAsUInt();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			// Logs a line naming the property, then rethrows the same exception object, so callers
			// see the original type and stack trace.
			JNfxLog.ERROR("Exception detected obtaining property ChunkSize " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Same check-then-read sequence as ChunkSize, applied to MaxSLUCountPerTLU and returned as a
	 * long.
	 */
	public long MaxSLUCountPerTLU() throws Exception
	{
		long returnVal = 0;
		testProperty("MaxSLUCountPerTLU");

		try
		{
			returnVal = _naviObject.getPropertyByName("MaxSLUCountPerTLU").getValue().getAsUInt();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MaxSLUCountPerTLU " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads MaxSessionCountPerTLU with the same unsigned conversion. This class keeps no copy, so
	 * each call goes back to getPropertyByName.
	 */
	public long MaxSessionCountPerTLU() throws Exception
	{
		long returnVal = 0;
		testProperty("MaxSessionCountPerTLU");

		try
		{
			returnVal = _naviObject.getPropertyByName("MaxSessionCountPerTLU").getValue().getAsUInt();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MaxSessionCountPerTLU " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Boolean form of the getter pattern: the value goes through getAsBool. As in the numeric
	 * getters, the false initializer is never returned, because the try block either returns or
	 * rethrows.
	 */
	public boolean AreBlockRangesSupported() throws Exception
	{
		boolean returnVal = false;
		testProperty("AreBlockRangesSupported");

		try
		{
			returnVal = _naviObject.getPropertyByName("AreBlockRangesSupported").getValue().getAsBool();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			// The log text names the property, which is what tells these otherwise identical catch
			// blocks apart in the log output.
			JNfxLog.ERROR("Exception detected obtaining property AreBlockRangesSupported " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads IsMultiSessionSupported through the same testProperty, lookup and getAsBool steps.
	 */
	public boolean IsMultiSessionSupported() throws Exception
	{
		boolean returnVal = false;
		testProperty("IsMultiSessionSupported");

		try
		{
			returnVal = _naviObject.getPropertyByName("IsMultiSessionSupported").getValue().getAsBool();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsMultiSessionSupported " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads IsPersistenceSupported. CreateSession and its variants take a persistentMode flag and
	 * send it without checking it against this property.
	 */
	public boolean IsPersistenceSupported() throws Exception
	{
		boolean returnVal = false;
		testProperty("IsPersistenceSupported");

		try
		{
			returnVal = _naviObject.getPropertyByName("IsPersistenceSupported").getValue().getAsBool();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsPersistenceSupported " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads IsRollBackSupported. No method in this class consults it before acting, so a caller
	 * that depends on it must read it itself.
	 */
	public boolean IsRollBackSupported() throws Exception
	{
		boolean returnVal = false;
		testProperty("IsRollBackSupported");

		try
		{
			returnVal = _naviObject.getPropertyByName("IsRollBackSupported").getValue().getAsBool();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsRollBackSupported " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads IsSimulationSupported. The session-creating methods send their simulationMode flags
	 * whatever this value is.
	 */
	public boolean IsSimulationSupported() throws Exception
	{
		boolean returnVal = false;
		testProperty("IsSimulationSupported");

		try
		{
			returnVal = _naviObject.getPropertyByName("IsSimulationSupported").getValue().getAsBool();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsSimulationSupported " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads IsChunkSizeChangeable. SetChunkSize below does not read it, so any check before a
	 * change is up to the caller.
	 */
	public boolean IsChunkSizeChangeable() throws Exception
	{
		boolean returnVal = false;
		testProperty("IsChunkSizeChangeable");

		try
		{
			returnVal = _naviObject.getPropertyByName("IsChunkSizeChangeable").getValue().getAsBool();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsChunkSizeChangeable " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads IsIncrementalSANCopySupported through the same boolean pattern.
	 */
	public boolean IsIncrementalSANCopySupported() throws Exception
	{
		boolean returnVal = false;
		testProperty("IsIncrementalSANCopySupported");

		try
		{
			returnVal = _naviObject.getPropertyByName("IsIncrementalSANCopySupported").getValue().getAsBool();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsIncrementalSANCopySupported " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads IsConsistentStartSupported. Like the other capability flags, the methods that take a
	 * consistentStartMode argument do not check it.
	 */
	public boolean IsConsistentStartSupported() throws Exception
	{
		boolean returnVal = false;
		testProperty("IsConsistentStartSupported");

		try
		{
			returnVal = _naviObject.getPropertyByName("IsConsistentStartSupported").getValue().getAsBool();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsConsistentStartSupported " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads NumberOfSnapCaches as a long. The EV_HasSnapCache association methods further down
	 * return the related objects themselves, while this returns only the property value.
	 */
	public long NumberOfSnapCaches() throws Exception
	{
		long returnVal = 0;
		testProperty("NumberOfSnapCaches");

		try
		{
			returnVal = _naviObject.getPropertyByName("NumberOfSnapCaches").getValue().getAsUInt();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfSnapCaches " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads MaxSnapCacheLUNs as an unsigned integer held in a long.
	 */
	public long MaxSnapCacheLUNs() throws Exception
	{
		long returnVal = 0;
		testProperty("MaxSnapCacheLUNs");

		try
		{
			returnVal = _naviObject.getPropertyByName("MaxSnapCacheLUNs").getValue().getAsUInt();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MaxSnapCacheLUNs " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads NumberOfSLUs as a property. It is separate from the GetSLUList method call, and this
	 * class does not relate the two values.
	 */
	public long NumberOfSLUs() throws Exception
	{
		long returnVal = 0;
		testProperty("NumberOfSLUs");

		try
		{
			returnVal = _naviObject.getPropertyByName("NumberOfSLUs").getValue().getAsUInt();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfSLUs " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads NumberOfSessions the same way as NumberOfSLUs; it is independent of GetSessionList.
	 */
	public long NumberOfSessions() throws Exception
	{
		long returnVal = 0;
		testProperty("NumberOfSessions");

		try
		{
			returnVal = _naviObject.getPropertyByName("NumberOfSessions").getValue().getAsUInt();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfSessions " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Reads IsAtomicSnapshotNameSupported as a boolean.
	 */
	public boolean IsAtomicSnapshotNameSupported() throws Exception
	{
		boolean returnVal = false;
		testProperty("IsAtomicSnapshotNameSupported");

		try
		{
			returnVal = _naviObject.getPropertyByName("IsAtomicSnapshotNameSupported").getValue().getAsBool();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsAtomicSnapshotNameSupported " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}


	/**
	 * Returns globalCacheState as the raw unsigned value; this class gives no meaning to the
	 * numbers it may hold.
	 */
	public long globalCacheState() throws Exception
	{
		long returnVal = 0;
		testProperty("globalCacheState");

		try
		{
			returnVal = _naviObject.getPropertyByName("globalCacheState").getValue().getAsUInt();
			
			return returnVal;
		} 
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property globalCacheState " +
				"in class EV_SnapCopyFeature", "EV_SnapCopyFeature");
			throw e;
		}

	}

	/**
	 * Shows the pattern the method wrappers share: build named parameters, call executeMethod with
	 * an empty output list, and wrap a non-null result. Here the result is copied into an EV_ERROR
	 * object and wrapped by JEV_ERRORFactory. When executeMethod returns null, this method returns
	 * null, so callers must handle null as a possible result.
	 */
	public JEV_ERROR SetChunkSize(long sizeInBlocks) throws Exception
	{
		INaviValue naviVal;
		JEV_ERROR returnVal = null;
		// The string is the parameter name sent with the call and must match what the remote
		// method expects; the Java parameter name has no effect on the call.
		Param param0 = new Param("sizeInBlocks", sizeInBlocks);
        
		INaviActualParameter[] params = { param0 };
		// Receives any output parameters of the call. This method never reads it afterwards, so
		// any outputs returned here are dropped.
		ParamArrayList outParams = new ParamArrayList();

		// Exceptions from executeMethod itself are not caught and reach the caller with no log
		// entry; only the conversion of the result is inside a try block.
		naviVal = _naviObject.executeMethod("SetChunkSize", params, outParams);
		if (null != naviVal)
		{
			try
			{
				// The reply is first copied into an object of class EV_ERROR and then wrapped;
				// every factory Create call in the method wrappers passes true as its second
				// argument.
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_ERROR");
				returnVal = JEV_ERRORFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"SetChunkSize obtaining return result", "SetChunkSize");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Sends the SLU WWN and the session name as two string parameters, in that order, and wraps
	 * the EV_MultiError result; it returns null when the call yields no value.
	 */
	public JEV_MultiError ActivateSession(String sluWWN, String sessionName) throws Exception
	{
		INaviValue naviVal;
		JEV_MultiError returnVal = null;
		Param param0 = new Param("sluWWN", sluWWN);
		Param param1 = new Param("sessionName", sessionName);
        
		INaviActualParameter[] params = { param0, param1 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("ActivateSession", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_MultiError");
				returnVal = JEV_MultiErrorFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"ActivateSession obtaining return result", "ActivateSession");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Takes only the SLU WWN; unlike ActivateSession, no session name is sent.
	 */
	public JEV_MultiError DeactivateSession(String sluWWN) throws Exception
	{
		INaviValue naviVal;
		JEV_MultiError returnVal = null;
		Param param0 = new Param("sluWWN", sluWWN);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("DeactivateSession", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_MultiError");
				returnVal = JEV_MultiErrorFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"DeactivateSession obtaining return result", "DeactivateSession");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * tluWWNlist is used for both input and output. The whole array is sent, and if the call
	 * returns an output parameter named tluWWNlist, its first value is written back into
	 * tluWWNlist[0]. Elements from index 1 onward are never changed.
	 */
	public JEV_MultiError CreateSession(String[] tluWWNlist, String sessionName, boolean simulationMode, boolean persistentMode, boolean consistentStartMode) throws Exception
	{
		INaviValue naviVal;
		JEV_MultiError returnVal = null;
		// Each string is boxed into a Value in the caller's order; an empty array goes out as an
		// empty array parameter.
		Value[] value1 = new Value[tluWWNlist.length];
		for(int i = 0; i < tluWWNlist.length; i++)
		{
			value1[i] =  new Value(tluWWNlist[i]);
		}
		// The third argument marks this parameter as an array; the scalar parameters below use the
		// two-argument constructor.
		Param param0 = new Param("tluWWNlist", value1, "array");
		Param param1 = new Param("sessionName", sessionName);
		Param param2 = new Param("simulationMode", simulationMode);
		Param param3 = new Param("persistentMode", persistentMode);
		Param param4 = new Param("consistentStartMode", consistentStartMode);
        
		INaviActualParameter[] params = { param0, param1, param2, param3, param4 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("CreateSession", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_MultiError");
				returnVal = JEV_MultiErrorFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"CreateSession obtaining return result", "CreateSession");
				throw e;				
			}
		}

		// Output parameters are handled only after the return value has converted without error.
		// If that conversion throws, the caller's array stays as it was passed in.
		INaviActualParameter[] outputParams = (INaviActualParameter [])outParams.toArray(new INaviActualParameter[outParams.size()]);
		for ( int i = 0; i < outputParams.length; i++)
		{
			// Null entries in the output list are skipped, not treated as errors.
			if (null == outputParams[i])
				continue;

			// A compareTo result of zero means an exact, case-sensitive name match; output
			// parameters with any other name are ignored.
			if (0 == outputParams[i].getName().compareTo("tluWWNlist"))
			{
				try
				{
					// The output may come back as an array or as a scalar, and only element 0 of
					// an array is used. Example: an array output of two strings puts the first
					// into tluWWNlist[0] and discards the second.
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						tluWWNlist[0] = (outputParams[i].getValue().getAsArray() )[0].getAsString();
					}
					else
					{
						tluWWNlist[0] = outputParams[i].getValue().getAsString();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"tluWWNlist in method CreateSession", "CreateSession");
					// The slot is set to unavailable before the exception is rethrown, so a caller
					// that catches it can see the slot was not filled from the reply.
					tluWWNlist[0] = "unavailable";
					throw e;
				}
			}

		}

		return returnVal;
	}

	/**
	 * Single-target form of CreateSession: it takes one tluWWN string instead of an array, the
	 * same three boolean flags, and reads no output parameters back.
	 */
	public JEV_MultiError CreateSessionA(String tluWWN, String sessionName, boolean simulationMode, boolean persistentMode, boolean consistentStartMode) throws Exception
	{
		INaviValue naviVal;
		JEV_MultiError returnVal = null;
		Param param0 = new Param("tluWWN", tluWWN);
		Param param1 = new Param("sessionName", sessionName);
		Param param2 = new Param("simulationMode", simulationMode);
		Param param3 = new Param("persistentMode", persistentMode);
		Param param4 = new Param("consistentStartMode", consistentStartMode);
        
		INaviActualParameter[] params = { param0, param1, param2, param3, param4 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("CreateSessionA", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_MultiError");
				returnVal = JEV_MultiErrorFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"CreateSessionA obtaining return result", "CreateSessionA");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Like CreateSession, but also sends a start block list and an end block list. The three
	 * arrays are converted and sent independently, and nothing here checks that their lengths
	 * match. After the call, slot 0 of each list may be overwritten from the output parameter of
	 * the same name.
	 */
	public JEV_MultiError CreateSessionB(String[] tluWWNlist, long[] startBlockList, long[] endBlockList, String sessionName, boolean simulationMode, boolean persistentMode, boolean consistentStartMode) throws Exception
	{
		INaviValue naviVal;
		JEV_MultiError returnVal = null;
		Value[] value1 = new Value[tluWWNlist.length];
		for(int i = 0; i < tluWWNlist.length; i++)
		{
			value1[i] =  new Value(tluWWNlist[i]);
		}
		Param param0 = new Param("tluWWNlist", value1, "array");
		// Block values are boxed from long in the caller's order, so startBlockList[i] and
		// endBlockList[i] go out at the same index as tluWWNlist[i].
		Value[] value3 = new Value[startBlockList.length];
		for(int i = 0; i < startBlockList.length; i++)
		{
			value3[i] =  new Value(startBlockList[i]);
		}
		Param param1 = new Param("startBlockList", value3, "array");
		Value[] value5 = new Value[endBlockList.length];
		for(int i = 0; i < endBlockList.length; i++)
		{
			value5[i] =  new Value(endBlockList[i]);
		}
		Param param2 = new Param("endBlockList", value5, "array");
		Param param3 = new Param("sessionName", sessionName);
		Param param4 = new Param("simulationMode", simulationMode);
		Param param5 = new Param("persistentMode", persistentMode);
		Param param6 = new Param("consistentStartMode", consistentStartMode);
        
		INaviActualParameter[] params = { param0, param1, param2, param3, param4, param5, param6 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("CreateSessionB", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_MultiError");
				returnVal = JEV_MultiErrorFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"CreateSessionB obtaining return result", "CreateSessionB");
				throw e;				
			}
		}

		// Each output entry is tested against all three names in turn. A failed read in any branch
		// rethrows at once, so entries later in the list are not applied.
		INaviActualParameter[] outputParams = (INaviActualParameter [])outParams.toArray(new INaviActualParameter[outParams.size()]);
		for ( int i = 0; i < outputParams.length; i++)
		{
			if (null == outputParams[i])
				continue;

			if (0 == outputParams[i].getName().compareTo("tluWWNlist"))
			{
				try
				{
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						tluWWNlist[0] = (outputParams[i].getValue().getAsArray() )[0].getAsString();
					}
					else
					{
						tluWWNlist[0] = outputParams[i].getValue().getAsString();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"tluWWNlist in method CreateSessionB", "CreateSessionB");
					tluWWNlist[0] = "unavailable";
					throw e;
				}
			}
			// This is a separate if rather than an else-if. Because the three names differ, at
			// most one branch runs for each entry.
			if (0 == outputParams[i].getName().compareTo("startBlockList"))
			{
				try
				{
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						// Worked example: if {100, 200} was sent and an array output {150, 250}
						// comes back, startBlockList becomes {150, 200}. A scalar output of 150
						// gives the same result.
						startBlockList[0] = (outputParams[i].getValue().getAsArray() )[0].getAsUInt();
					}
					else
					{
						startBlockList[0] = outputParams[i].getValue().getAsUInt();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"startBlockList in method CreateSessionB", "CreateSessionB");
					// A failed read resets the slot to 0 before rethrowing, so 0 is what the
					// caller sees in that slot afterwards.
					startBlockList[0] = 0;
					throw e;
				}
			}
			// endBlockList follows the same rules as startBlockList, including the reset to 0 on
			// failure.
			if (0 == outputParams[i].getName().compareTo("endBlockList"))
			{
				try
				{
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						endBlockList[0] = (outputParams[i].getValue().getAsArray() )[0].getAsUInt();
					}
					else
					{
						endBlockList[0] = outputParams[i].getValue().getAsUInt();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"endBlockList in method CreateSessionB", "CreateSessionB");
					endBlockList[0] = 0;
					throw e;
				}
			}

		}

		return returnVal;
	}

	/**
	 * Scalar form of CreateSessionB for one target and one block range, with startBlock and
	 * endBlock sent as longs; no output parameters are read.
	 */
	public JEV_MultiError CreateSessionC(String tluWWN, long startBlock, long endBlock, String sessionName, boolean simulationMode, boolean persistentMode, boolean consistentStartMode) throws Exception
	{
		INaviValue naviVal;
		JEV_MultiError returnVal = null;
		Param param0 = new Param("tluWWN", tluWWN);
		Param param1 = new Param("startBlock", startBlock);
		Param param2 = new Param("endBlock", endBlock);
		Param param3 = new Param("sessionName", sessionName);
		Param param4 = new Param("simulationMode", simulationMode);
		Param param5 = new Param("persistentMode", persistentMode);
		Param param6 = new Param("consistentStartMode", consistentStartMode);
        
		INaviActualParameter[] params = { param0, param1, param2, param3, param4, param5, param6 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("CreateSessionC", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_MultiError");
				returnVal = JEV_MultiErrorFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"CreateSessionC obtaining return result", "CreateSessionC");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Names the session only by sessionName and wraps the EV_MultiError reply, or returns null
	 * when there is none.
	 */
	public JEV_MultiError DestroySession(String sessionName) throws Exception
	{
		INaviValue naviVal;
		JEV_MultiError returnVal = null;
		Param param0 = new Param("sessionName", sessionName);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("DestroySession", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_MultiError");
				returnVal = JEV_MultiErrorFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"DestroySession obtaining return result", "DestroySession");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Sends an SLU WWN list and a TLU WWN list as two separate array parameters. After the call,
	 * slot 0 of either list may be replaced from an output parameter of the same name, or set to
	 * unavailable if reading it fails.
	 */
	public JEV_MultiError StartSessionA(String[] sluWWNList, String[] tluWWNList, String sessionName, boolean simulationMode, boolean persistentMode, boolean consistentStartMode) throws Exception
	{
		INaviValue naviVal;
		JEV_MultiError returnVal = null;
		// The two lists are converted independently and may differ in length; no pairing check is
		// made here.
		Value[] value1 = new Value[sluWWNList.length];
		for(int i = 0; i < sluWWNList.length; i++)
		{
			value1[i] =  new Value(sluWWNList[i]);
		}
		Param param0 = new Param("sluWWNList", value1, "array");
		Value[] value3 = new Value[tluWWNList.length];
		for(int i = 0; i < tluWWNList.length; i++)
		{
			value3[i] =  new Value(tluWWNList[i]);
		}
		Param param1 = new Param("tluWWNList", value3, "array");
		Param param2 = new Param("sessionName", sessionName);
		Param param3 = new Param("simulationMode", simulationMode);
		Param param4 = new Param("persistentMode", persistentMode);
		Param param5 = new Param("consistentStartMode", consistentStartMode);
        
		INaviActualParameter[] params = { param0, param1, param2, param3, param4, param5 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("StartSessionA", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_MultiError");
				returnVal = JEV_MultiErrorFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"StartSessionA obtaining return result", "StartSessionA");
				throw e;				
			}
		}

		// Output handling starts only after the EV_MultiError reply has been wrapped, and it uses
		// the same skip-null and exact-name rules as CreateSession.
		INaviActualParameter[] outputParams = (INaviActualParameter [])outParams.toArray(new INaviActualParameter[outParams.size()]);
		for ( int i = 0; i < outputParams.length; i++)
		{
			if (null == outputParams[i])
				continue;

			if (0 == outputParams[i].getName().compareTo("sluWWNList"))
			{
				try
				{
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						sluWWNList[0] = (outputParams[i].getValue().getAsArray() )[0].getAsString();
					}
					else
					{
						sluWWNList[0] = outputParams[i].getValue().getAsString();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"sluWWNList in method StartSessionA", "StartSessionA");
					sluWWNList[0] = "unavailable";
					throw e;
				}
			}
			// These names are spelled sluWWNList and tluWWNList with a capital L, unlike
			// tluWWNlist in CreateSession. Because matching is exact, each method must use the
			// spelling its own remote method returns.
			if (0 == outputParams[i].getName().compareTo("tluWWNList"))
			{
				try
				{
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						tluWWNList[0] = (outputParams[i].getValue().getAsArray() )[0].getAsString();
					}
					else
					{
						tluWWNList[0] = outputParams[i].getValue().getAsString();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"tluWWNList in method StartSessionA", "StartSessionA");
					tluWWNList[0] = "unavailable";
					throw e;
				}
			}

		}

		return returnVal;
	}

	/**
	 * Combines the two WWN lists of StartSessionA with the block lists of CreateSessionB. Four
	 * arrays and four scalars go out as eight parameters, and slot 0 of each of the four arrays
	 * may be overwritten from the outputs.
	 */
	public JEV_MultiError StartSessionB(String[] sluWWNList, String[] tluWWNList, long[] startBlockList, long[] endBlockList, String sessionName, boolean simulationMode, boolean persistentMode, boolean consistentStartMode) throws Exception
	{
		INaviValue naviVal;
		JEV_MultiError returnVal = null;
		Value[] value1 = new Value[sluWWNList.length];
		for(int i = 0; i < sluWWNList.length; i++)
		{
			value1[i] =  new Value(sluWWNList[i]);
		}
		Param param0 = new Param("sluWWNList", value1, "array");
		Value[] value3 = new Value[tluWWNList.length];
		for(int i = 0; i < tluWWNList.length; i++)
		{
			value3[i] =  new Value(tluWWNList[i]);
		}
		Param param1 = new Param("tluWWNList", value3, "array");
		Value[] value5 = new Value[startBlockList.length];
		for(int i = 0; i < startBlockList.length; i++)
		{
			value5[i] =  new Value(startBlockList[i]);
		}
		Param param2 = new Param("startBlockList", value5, "array");
		Value[] value7 = new Value[endBlockList.length];
		for(int i = 0; i < endBlockList.length; i++)
		{
			value7[i] =  new Value(endBlockList[i]);
		}
		Param param3 = new Param("endBlockList", value7, "array");
		Param param4 = new Param("sessionName", sessionName);
		Param param5 = new Param("simulationMode", simulationMode);
		Param param6 = new Param("persistentMode", persistentMode);
		Param param7 = new Param("consistentStartMode", consistentStartMode);
        
		INaviActualParameter[] params = { param0, param1, param2, param3, param4, param5, param6, param7 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("StartSessionB", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_MultiError");
				returnVal = JEV_MultiErrorFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"StartSessionB obtaining return result", "StartSessionB");
				throw e;				
			}
		}

		// Each of the four output names has its own branch. A failure in any branch rethrows at
		// once, leaving later outputs unapplied and earlier ones already written.
		INaviActualParameter[] outputParams = (INaviActualParameter [])outParams.toArray(new INaviActualParameter[outParams.size()]);
		for ( int i = 0; i < outputParams.length; i++)
		{
			if (null == outputParams[i])
				continue;

			if (0 == outputParams[i].getName().compareTo("sluWWNList"))
			{
				try
				{
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						sluWWNList[0] = (outputParams[i].getValue().getAsArray() )[0].getAsString();
					}
					else
					{
						sluWWNList[0] = outputParams[i].getValue().getAsString();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"sluWWNList in method StartSessionB", "StartSessionB");
					sluWWNList[0] = "unavailable";
					throw e;
				}
			}
			if (0 == outputParams[i].getName().compareTo("tluWWNList"))
			{
				try
				{
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						tluWWNList[0] = (outputParams[i].getValue().getAsArray() )[0].getAsString();
					}
					else
					{
						tluWWNList[0] = outputParams[i].getValue().getAsString();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"tluWWNList in method StartSessionB", "StartSessionB");
					tluWWNList[0] = "unavailable";
					throw e;
				}
			}
			// The block outputs are read with getAsUInt into the caller's long arrays; a failed
			// read resets the slot to 0 before rethrowing.
			if (0 == outputParams[i].getName().compareTo("startBlockList"))
			{
				try
				{
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						startBlockList[0] = (outputParams[i].getValue().getAsArray() )[0].getAsUInt();
					}
					else
					{
						startBlockList[0] = outputParams[i].getValue().getAsUInt();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"startBlockList in method StartSessionB", "StartSessionB");
					startBlockList[0] = 0;
					throw e;
				}
			}
			if (0 == outputParams[i].getName().compareTo("endBlockList"))
			{
				try
				{
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						endBlockList[0] = (outputParams[i].getValue().getAsArray() )[0].getAsUInt();
					}
					else
					{
						endBlockList[0] = outputParams[i].getValue().getAsUInt();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"endBlockList in method StartSessionB", "StartSessionB");
					endBlockList[0] = 0;
					throw e;
				}
			}

		}

		return returnVal;
	}

	/**
	 * Uses only the first element of tlu and of sluWWN: the instance name of tlu[0] is sent as the
	 * tlu parameter and sluWWN[0] as a string. Both arrays then hold results: tlu[0] may be
	 * replaced by a new JEV_LU built from an output object, and sluWWN[0] by an output string.
	 */
	public JEV_MultiError CreateSLU(JEV_LU[] tlu, String sluName, String[] sluWWN, boolean addDriver, boolean makePublic) throws Exception
	{
		INaviValue naviVal;
		JEV_MultiError returnVal = null;
		// Sends the instance name of the wrapped object, not the object itself, so tlu[0] must be
		// non-null and must hold a navi object.
		Param param0 = new Param("tlu", tlu[ 0].getNaviObject().getInstanceName());
		Param param1 = new Param("sluName", sluName);
		Param param2 = new Param("sluWWN", sluWWN[0]);
		Param param3 = new Param("addDriver", addDriver);
		Param param4 = new Param("makePublic", makePublic);
        
		INaviActualParameter[] params = { param0, param1, param2, param3, param4 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("CreateSLU", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_MultiError");
				returnVal = JEV_MultiErrorFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"CreateSLU obtaining return result", "CreateSLU");
				throw e;				
			}
		}

		INaviActualParameter[] outputParams = (INaviActualParameter [])outParams.toArray(new INaviActualParameter[outParams.size()]);
		for ( int i = 0; i < outputParams.length; i++)
		{
			if (null == outputParams[i])
				continue;

			if (0 == outputParams[i].getName().compareTo("tlu"))
			{
				try
				{
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						// Unlike the other array outputs in this class, a null or empty array is
						// checked here and leaves tlu[0] unchanged.
						INaviValue[] vals = outputParams[i].getValue().getAsArray();
						if (vals != null && vals.length > 0)
							tlu[0] = JEV_LUFactory.Create((outputParams[i].getValue().getAsArray() )[0].getAsObject(), true);
					}
					else
					{
						// A scalar output is read as an object and wrapped in a new JEV_LU, which
						// replaces the caller's reference in tlu[0].
						tlu[ 0] = JEV_LUFactory.Create(outputParams[i].getValue().getAsObject(), true);
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"tlu in method CreateSLU", "CreateSLU");
					// On failure tlu[0] is set to null, not left at the object passed in, before
					// the exception is rethrown.
					tlu[ 0] = null;
					throw e;
				}
			}
			// sluWWN is handled like the WWN lists in the session methods: element 0 of an array
			// output or the scalar string goes into sluWWN[0].
			if (0 == outputParams[i].getName().compareTo("sluWWN"))
			{
				try
				{
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						sluWWN[0] = (outputParams[i].getValue().getAsArray() )[0].getAsString();
					}
					else
					{
						sluWWN[0] = outputParams[i].getValue().getAsString();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"sluWWN in method CreateSLU", "CreateSLU");
					sluWWN[0] = "unavailable";
					throw e;
				}
			}

		}

		return returnVal;
	}

	/**
	 * Same as CreateSLU, but the target is given directly as a WWN string, so only sluWWN[0] is
	 * read before the call and written back after it.
	 */
	public JEV_MultiError CreateSLUA(String tluWWN, String sluName, String[] sluWWN, boolean addDriver, boolean makePublic) throws Exception
	{
		INaviValue naviVal;
		JEV_MultiError returnVal = null;
		Param param0 = new Param("tluWWN", tluWWN);
		Param param1 = new Param("sluName", sluName);
		Param param2 = new Param("sluWWN", sluWWN[0]);
		Param param3 = new Param("addDriver", addDriver);
		Param param4 = new Param("makePublic", makePublic);
        
		INaviActualParameter[] params = { param0, param1, param2, param3, param4 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("CreateSLUA", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_MultiError");
				returnVal = JEV_MultiErrorFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"CreateSLUA obtaining return result", "CreateSLUA");
				throw e;				
			}
		}

		INaviActualParameter[] outputParams = (INaviActualParameter [])outParams.toArray(new INaviActualParameter[outParams.size()]);
		for ( int i = 0; i < outputParams.length; i++)
		{
			if (null == outputParams[i])
				continue;

			if (0 == outputParams[i].getName().compareTo("sluWWN"))
			{
				try
				{
					if (outputParams[i].getValue().getType().isArray() == true)
					{
						sluWWN[0] = (outputParams[i].getValue().getAsArray() )[0].getAsString();
					}
					else
					{
						sluWWN[0] = outputParams[i].getValue().getAsString();
					}
				}
				catch (Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " +
					"sluWWN in method CreateSLUA", "CreateSLUA");
					sluWWN[0] = "unavailable";
					throw e;
				}
			}

		}

		return returnVal;
	}

	/**
	 * Sends one lunWWN string and returns an EV_ERROR wrapper, or null when the call yields no
	 * value.
	 */
	public JEV_ERROR AddSnapDriverToLUN(String lunWWN) throws Exception
	{
		INaviValue naviVal;
		JEV_ERROR returnVal = null;
		Param param0 = new Param("lunWWN", lunWWN);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("AddSnapDriverToLUN", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_ERROR");
				returnVal = JEV_ERRORFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"AddSnapDriverToLUN obtaining return result", "AddSnapDriverToLUN");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Counterpart of AddSnapDriverToLUN, with the same parameter name and the same result
	 * handling.
	 */
	public JEV_ERROR RemoveSnapDriverFromLUN(String lunWWN) throws Exception
	{
		INaviValue naviVal;
		JEV_ERROR returnVal = null;
		Param param0 = new Param("lunWWN", lunWWN);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("RemoveSnapDriverFromLUN", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_ERROR");
				returnVal = JEV_ERRORFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"RemoveSnapDriverFromLUN obtaining return result", "RemoveSnapDriverFromLUN");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Sends one boolean under the name removeDriver; the result handling matches SetChunkSize.
	 */
	public JEV_ERROR SetSnapCopyDriverRemoval(boolean removeDriver) throws Exception
	{
		INaviValue naviVal;
		JEV_ERROR returnVal = null;
		Param param0 = new Param("removeDriver", removeDriver);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("SetSnapCopyDriverRemoval", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviObject naviObj = WrapperUtility.CopyObjectFromValue(naviVal,"EV_ERROR");
				returnVal = JEV_ERRORFactory.Create(naviObj, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"SetSnapCopyDriverRemoval obtaining return result", "SetSnapCopyDriverRemoval");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Returns the reply as an unsigned integer held in a long. A null reply gives 0, which the
	 * caller cannot tell apart from a real zero. The parameter name here is TLUWWN in capitals,
	 * unlike tluWWN elsewhere.
	 */
	public long GetSessionCountOnTLU(String TLUWWN) throws Exception
	{
		INaviValue naviVal;
		long returnVal = 0;
		Param param0 = new Param("TLUWWN", TLUWWN);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSessionCountOnTLU", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = naviVal.getAsUInt();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSessionCountOnTLU obtaining return result", "GetSessionCountOnTLU");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Same shape as GetSessionCountOnTLU, including the 0 result on a null reply.
	 */
	public long GetSLUCountOnTLU(String TLUWWN) throws Exception
	{
		INaviValue naviVal;
		long returnVal = 0;
		Param param0 = new Param("TLUWWN", TLUWWN);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSLUCountOnTLU", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = naviVal.getAsUInt();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSLUCountOnTLU obtaining return result", "GetSLUCountOnTLU");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Returns the raw unsigned value of the reply as a long, with no unit or epoch applied here,
	 * and returns 0 when the call yields nothing.
	 */
	public long GetCreationTime(String sessionName) throws Exception
	{
		INaviValue naviVal;
		long returnVal = 0;
		Param param0 = new Param("sessionName", sessionName);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetCreationTime", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = naviVal.getAsUInt();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetCreationTime obtaining return result", "GetCreationTime");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * A null reply gives false, the same as an explicit false reply.
	 */
	public boolean IsSLUActive(String sluWWN) throws Exception
	{
		INaviValue naviVal;
		boolean returnVal = false;
		Param param0 = new Param("sluWWN", sluWWN);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("IsSLUActive", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = naviVal.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"IsSLUActive obtaining return result", "IsSLUActive");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Boolean call that follows IsSLUActive, including false for a null reply.
	 */
	public boolean IsLUNRollingBack(String lunWWN) throws Exception
	{
		INaviValue naviVal;
		boolean returnVal = false;
		Param param0 = new Param("lunWWN", lunWWN);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("IsLUNRollingBack", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = naviVal.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"IsLUNRollingBack obtaining return result", "IsLUNRollingBack");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * whichSP is passed through unchanged as a long. The reply is not range-checked, so any
	 * unsigned value it holds is returned as it is.
	 */
	public long GetTotalCachePercentUsed(long whichSP) throws Exception
	{
		INaviValue naviVal;
		long returnVal = 0;
		Param param0 = new Param("whichSP", whichSP);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetTotalCachePercentUsed", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = naviVal.getAsUInt();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetTotalCachePercentUsed obtaining return result", "GetTotalCachePercentUsed");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Converts an array reply into wrapper objects. Example: a three-element reply gives a
	 * three-slot array, each slot built by JEV_SnapTLUCacheFactory from that element's object. An
	 * empty reply gives a zero-length array, and a null reply gives null.
	 */
	public JEV_SnapTLUCache[] GetSPASnapTLUCacheList() throws Exception
	{
		INaviValue naviVal;
		JEV_SnapTLUCache[] returnVal = null;
        
		INaviActualParameter[] params = { };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSPASnapTLUCacheList", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviValue[] arrayReturn = naviVal.getAsArray();
				int len = arrayReturn.length;
				returnVal = new JEV_SnapTLUCache[len];
				for (int i = 0; i < len; i++)
				{
					// If any element fails getAsObject or the factory, the whole method throws and
					// no partial array is returned.
					returnVal[i] = JEV_SnapTLUCacheFactory.Create((arrayReturn[i].getAsObject()), true);
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSPASnapTLUCacheList obtaining return result", "GetSPASnapTLUCacheList");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Same conversion as GetSPASnapTLUCacheList, called on a different remote method name.
	 */
	public JEV_SnapTLUCache[] GetSPBSnapTLUCacheList() throws Exception
	{
		INaviValue naviVal;
		JEV_SnapTLUCache[] returnVal = null;
        
		INaviActualParameter[] params = { };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSPBSnapTLUCacheList", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviValue[] arrayReturn = naviVal.getAsArray();
				int len = arrayReturn.length;
				returnVal = new JEV_SnapTLUCache[len];
				for (int i = 0; i < len; i++)
				{
					returnVal[i] = JEV_SnapTLUCacheFactory.Create((arrayReturn[i].getAsObject()), true);
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSPBSnapTLUCacheList obtaining return result", "GetSPBSnapTLUCacheList");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Takes whichSP as a long; this class does not map whichSP values onto the SPA or SPB list
	 * methods above.
	 */
	public JEV_SnapTLUCache[] GetSnapTLUCacheListForSP(long whichSP) throws Exception
	{
		INaviValue naviVal;
		JEV_SnapTLUCache[] returnVal = null;
		Param param0 = new Param("whichSP", whichSP);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSnapTLUCacheListForSP", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviValue[] arrayReturn = naviVal.getAsArray();
				int len = arrayReturn.length;
				returnVal = new JEV_SnapTLUCache[len];
				for (int i = 0; i < len; i++)
				{
					returnVal[i] = JEV_SnapTLUCacheFactory.Create((arrayReturn[i].getAsObject()), true);
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSnapTLUCacheListForSP obtaining return result", "GetSnapTLUCacheListForSP");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Wraps each element with JEV_SLUFactory; null, empty and failing replies behave as in
	 * GetSPASnapTLUCacheList.
	 */
	public JEV_SLU[] GetSLUList() throws Exception
	{
		INaviValue naviVal;
		JEV_SLU[] returnVal = null;
        
		INaviActualParameter[] params = { };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSLUList", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviValue[] arrayReturn = naviVal.getAsArray();
				int len = arrayReturn.length;
				returnVal = new JEV_SLU[len];
				for (int i = 0; i < len; i++)
				{
					returnVal[i] = JEV_SLUFactory.Create((arrayReturn[i].getAsObject()), true);
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSLUList obtaining return result", "GetSLUList");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Single-object lookup: a null reply gives null; otherwise the reply is read as an object and
	 * wrapped as a JEV_SLU.
	 */
	public JEV_SLU GetSLUByName(String userName) throws Exception
	{
		INaviValue naviVal;
		JEV_SLU returnVal = null;
		Param param0 = new Param("userName", userName);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSLUByName", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = JEV_SLUFactory.Create((naviVal.getAsObject()), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSLUByName obtaining return result", "GetSLUByName");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Same lookup shape, keyed by the sluWWN string.
	 */
	public JEV_SLU GetSLUByWWN(String sluWWN) throws Exception
	{
		INaviValue naviVal;
		JEV_SLU returnVal = null;
		Param param0 = new Param("sluWWN", sluWWN);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSLUByWWN", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = JEV_SLUFactory.Create((naviVal.getAsObject()), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSLUByWWN obtaining return result", "GetSLUByWWN");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Same lookup, keyed by sluNumber sent as a long.
	 */
	public JEV_SLU GetSLUBySLUNumber(long sluNumber) throws Exception
	{
		INaviValue naviVal;
		JEV_SLU returnVal = null;
		Param param0 = new Param("sluNumber", sluNumber);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSLUBySLUNumber", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = JEV_SLUFactory.Create((naviVal.getAsObject()), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSLUBySLUNumber obtaining return result", "GetSLUBySLUNumber");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Sends two keys, sessionName then tluWWN, and wraps the single object in the reply as a
	 * JEV_SLU.
	 */
	public JEV_SLU GetSLUBySession(String sessionName, String tluWWN) throws Exception
	{
		INaviValue naviVal;
		JEV_SLU returnVal = null;
		Param param0 = new Param("sessionName", sessionName);
		Param param1 = new Param("tluWWN", tluWWN);
        
		INaviActualParameter[] params = { param0, param1 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSLUBySession", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = JEV_SLUFactory.Create((naviVal.getAsObject()), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSLUBySession obtaining return result", "GetSLUBySession");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Array form keyed by tluWWN; it returns null, not an empty array, when the call yields
	 * nothing.
	 */
	public JEV_SLU[] GetSLUsByLUN(String tluWWN) throws Exception
	{
		INaviValue naviVal;
		JEV_SLU[] returnVal = null;
		Param param0 = new Param("tluWWN", tluWWN);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSLUsByLUN", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviValue[] arrayReturn = naviVal.getAsArray();
				int len = arrayReturn.length;
				returnVal = new JEV_SLU[len];
				for (int i = 0; i < len; i++)
				{
					returnVal[i] = JEV_SLUFactory.Create((arrayReturn[i].getAsObject()), true);
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSLUsByLUN obtaining return result", "GetSLUsByLUN");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Wraps each element of the reply with JEV_SnapSessionFactory, following the null and empty
	 * rules of the other list methods.
	 */
	public JEV_SnapSession[] GetSessionList() throws Exception
	{
		INaviValue naviVal;
		JEV_SnapSession[] returnVal = null;
        
		INaviActualParameter[] params = { };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSessionList", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviValue[] arrayReturn = naviVal.getAsArray();
				int len = arrayReturn.length;
				returnVal = new JEV_SnapSession[len];
				for (int i = 0; i < len; i++)
				{
					returnVal[i] = JEV_SnapSessionFactory.Create((arrayReturn[i].getAsObject()), true);
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSessionList obtaining return result", "GetSessionList");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Single-session lookup by name; a null reply gives null.
	 */
	public JEV_SnapSession GetSessionByName(String sessionName) throws Exception
	{
		INaviValue naviVal;
		JEV_SnapSession returnVal = null;
		Param param0 = new Param("sessionName", sessionName);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSessionByName", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = JEV_SnapSessionFactory.Create((naviVal.getAsObject()), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSessionByName obtaining return result", "GetSessionByName");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Single-session lookup keyed by sluWWN, with the same null rule.
	 */
	public JEV_SnapSession GetSessionBySLU(String sluWWN) throws Exception
	{
		INaviValue naviVal;
		JEV_SnapSession returnVal = null;
		Param param0 = new Param("sluWWN", sluWWN);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSessionBySLU", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = JEV_SnapSessionFactory.Create((naviVal.getAsObject()), true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSessionBySLU obtaining return result", "GetSessionBySLU");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Array of sessions for the given whichSP, passed through as a long.
	 */
	public JEV_SnapSession[] GetSessionsBySP(long whichSP) throws Exception
	{
		INaviValue naviVal;
		JEV_SnapSession[] returnVal = null;
		Param param0 = new Param("whichSP", whichSP);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSessionsBySP", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviValue[] arrayReturn = naviVal.getAsArray();
				int len = arrayReturn.length;
				returnVal = new JEV_SnapSession[len];
				for (int i = 0; i < len; i++)
				{
					returnVal[i] = JEV_SnapSessionFactory.Create((arrayReturn[i].getAsObject()), true);
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSessionsBySP obtaining return result", "GetSessionsBySP");
				throw e;				
			}
		}

		return returnVal;
	}

	public JEV_SnapSession[] GetSessionsByLUN(String lunWWN) throws Exception
	{
		INaviValue naviVal;
		JEV_SnapSession[] returnVal = null;
		// The Java parameter lunWWN is sent under the name tluWWN; the call receives the string
		// given here, not the Java name.
		Param param0 = new Param("tluWWN", lunWWN);
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetSessionsByLUN", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviValue[] arrayReturn = naviVal.getAsArray();
				int len = arrayReturn.length;
				returnVal = new JEV_SnapSession[len];
				for (int i = 0; i < len; i++)
				{
					returnVal[i] = JEV_SnapSessionFactory.Create((arrayReturn[i].getAsObject()), true);
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetSessionsByLUN obtaining return result", "GetSessionsByLUN");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Takes no parameters and wraps each element of the reply with JEV_LUFactory.
	 */
	public JEV_LU[] GetLUsForSnapCopy() throws Exception
	{
		INaviValue naviVal;
		JEV_LU[] returnVal = null;
        
		INaviActualParameter[] params = { };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetLUsForSnapCopy", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviValue[] arrayReturn = naviVal.getAsArray();
				int len = arrayReturn.length;
				returnVal = new JEV_LU[len];
				for (int i = 0; i < len; i++)
				{
					returnVal[i] = JEV_LUFactory.Create((arrayReturn[i].getAsObject()), true);
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetLUsForSnapCopy obtaining return result", "GetLUsForSnapCopy");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Sends the instance name of the source wrapper, so updateSource must be non-null and must
	 * hold an object. The boolean reply is returned, and a null reply reads as false.
	 */
	public boolean UpdateSnapCopyFeature(JEV_SnapCopyFeature updateSource) throws Exception
	{
		INaviValue naviVal;
		boolean returnVal = false;
		Param param0 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("UpdateSnapCopyFeature", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = naviVal.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"UpdateSnapCopyFeature obtaining return result", "UpdateSnapCopyFeature");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Overrides JEV_Feature.CallUpdate. The body has the same shape as UpdateSnapCopyFeature, but
	 * it calls a different remote method name and accepts any JEV_Feature as the source.
	 */
	@Override
	public boolean CallUpdate(JEV_Feature updateSource) throws Exception
	{
		INaviValue naviVal;
		boolean returnVal = false;
		Param param0 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
        
		INaviActualParameter[] params = { param0 };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("CallUpdate", params, outParams);
		if (null != naviVal)
		{
			try
			{
				returnVal = naviVal.getAsBool();
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"CallUpdate obtaining return result", "CallUpdate");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Overrides the superclass status call. Each element of the array reply is read as a string,
	 * and a null reply gives null rather than an empty array.
	 */
	@Override
	public String[] GetStatus() throws Exception
	{
		INaviValue naviVal;
		String[] returnVal = null;
        
		INaviActualParameter[] params = { };
		ParamArrayList outParams = new ParamArrayList();

		naviVal = _naviObject.executeMethod("GetStatus", params, outParams);
		if (null != naviVal)
		{
			try
			{
				INaviValue[] arrayReturn = naviVal.getAsArray();
				int len = arrayReturn.length;
				returnVal = new String[len];
				for (int i = 0; i < len; i++)
				{
					returnVal[i] = arrayReturn[i].getAsString();
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+
				"GetStatus obtaining return result", "GetStatus");
				throw e;				
			}
		}

		return returnVal;
	}

	/**
	 * Follows the EV_HasSnapCache association to objects of class EV_SnapCache, filtered by
	 * relates, and wraps each one with JEV_SnapCacheFactory. It returns null when nothing is
	 * found, never a zero-length array. Unlike the method wrappers, it declares no checked
	 * exception and writes no log.
	 */
	public JEV_SnapCache[] EV_HasSnapCache(String[] relates)
	{
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators("EV_HasSnapCache",
				"EV_SnapCache", relates));
		
		// Testing null before length keeps the length read from failing when objs is null.
		if (objs == null || objs.length == 0)
			return null;

		int nObjs = objs.length;
		JEV_SnapCache[] ret_objs = new JEV_SnapCache[nObjs];
		for (int i = 0; i < nObjs; i++)
		{
			// The factory receives the caller's relates array, whereas the method wrappers pass
			// true.
			ret_objs[i] = JEV_SnapCacheFactory.Create(
				objs[i], relates);
		}

		return ret_objs;
	}
	/**
	 * Same steps as EV_HasSnapCache, following the EV_HasSPASnapCache association to EV_SnapCache
	 * objects.
	 */
	public JEV_SnapCache[] EV_HasSPASnapCache(String[] relates)
	{
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators("EV_HasSPASnapCache",
				"EV_SnapCache", relates));
		
		if (objs == null || objs.length == 0)
			return null;

		int nObjs = objs.length;
		JEV_SnapCache[] ret_objs = new JEV_SnapCache[nObjs];
		for (int i = 0; i < nObjs; i++)
		{
			ret_objs[i] = JEV_SnapCacheFactory.Create(
				objs[i], relates);
		}

		return ret_objs;
	}
	/**
	 * Same steps, following the EV_HasSPBSnapCache association to EV_SnapCache objects.
	 */
	public JEV_SnapCache[] EV_HasSPBSnapCache(String[] relates)
	{
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators("EV_HasSPBSnapCache",
				"EV_SnapCache", relates));
		
		if (objs == null || objs.length == 0)
			return null;

		int nObjs = objs.length;
		JEV_SnapCache[] ret_objs = new JEV_SnapCache[nObjs];
		for (int i = 0; i < nObjs; i++)
		{
			ret_objs[i] = JEV_SnapCacheFactory.Create(
				objs[i], relates);
		}

		return ret_objs;
	}
	/**
	 * Follows EV_HasSPASnapTLUCacheList to EV_SnapTLUCache objects; an empty result gives null,
	 * whereas GetSPASnapTLUCacheList gives a zero-length array for an empty reply.
	 */
	public JEV_SnapTLUCache[] EV_HasSPASnapTLUCacheList(String[] relates)
	{
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators("EV_HasSPASnapTLUCacheList",
				"EV_SnapTLUCache", relates));
		
		if (objs == null || objs.length == 0)
			return null;

		int nObjs = objs.length;
		JEV_SnapTLUCache[] ret_objs = new JEV_SnapTLUCache[nObjs];
		for (int i = 0; i < nObjs; i++)
		{
			ret_objs[i] = JEV_SnapTLUCacheFactory.Create(
				objs[i], relates);
		}

		return ret_objs;
	}
	/**
	 * Same as the SPA form, following the EV_HasSPBSnapTLUCacheList association.
	 */
	public JEV_SnapTLUCache[] EV_HasSPBSnapTLUCacheList(String[] relates)
	{
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators("EV_HasSPBSnapTLUCacheList",
				"EV_SnapTLUCache", relates));
		
		if (objs == null || objs.length == 0)
			return null;

		int nObjs = objs.length;
		JEV_SnapTLUCache[] ret_objs = new JEV_SnapTLUCache[nObjs];
		for (int i = 0; i < nObjs; i++)
		{
			ret_objs[i] = JEV_SnapTLUCacheFactory.Create(
				objs[i], relates);
		}

		return ret_objs;
	}
	/**
	 * Follows EV_HasSLU to EV_SLU objects and wraps each with JEV_SLUFactory using relates.
	 */
	public JEV_SLU[] EV_HasSLU(String[] relates)
	{
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators("EV_HasSLU",
				"EV_SLU", relates));
		
		if (objs == null || objs.length == 0)
			return null;

		int nObjs = objs.length;
		JEV_SLU[] ret_objs = new JEV_SLU[nObjs];
		for (int i = 0; i < nObjs; i++)
		{
			ret_objs[i] = JEV_SLUFactory.Create(
				objs[i], relates);
		}

		return ret_objs;
	}
	/**
	 * Follows the EV_HasSLUList association to the same EV_SLU class, with the same null-on-empty
	 * rule.
	 */
	public JEV_SLU[] EV_HasSLUList(String[] relates)
	{
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators("EV_HasSLUList",
				"EV_SLU", relates));
		
		if (objs == null || objs.length == 0)
			return null;

		int nObjs = objs.length;
		JEV_SLU[] ret_objs = new JEV_SLU[nObjs];
		for (int i = 0; i < nObjs; i++)
		{
			ret_objs[i] = JEV_SLUFactory.Create(
				objs[i], relates);
		}

		return ret_objs;
	}
	/**
	 * Follows EV_HasSession to EV_SnapSession objects, each wrapped with the caller's relates.
	 */
	public JEV_SnapSession[] EV_HasSession(String[] relates)
	{
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators("EV_HasSession",
				"EV_SnapSession", relates));
		
		if (objs == null || objs.length == 0)
			return null;

		int nObjs = objs.length;
		JEV_SnapSession[] ret_objs = new JEV_SnapSession[nObjs];
		for (int i = 0; i < nObjs; i++)
		{
			ret_objs[i] = JEV_SnapSessionFactory.Create(
				objs[i], relates);
		}

		return ret_objs;
	}
	/**
	 * Same as EV_HasSession, following the EV_HasSessionList association name.
	 */
	public JEV_SnapSession[] EV_HasSessionList(String[] relates)
	{
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators("EV_HasSessionList",
				"EV_SnapSession", relates));
		
		if (objs == null || objs.length == 0)
			return null;

		int nObjs = objs.length;
		JEV_SnapSession[] ret_objs = new JEV_SnapSession[nObjs];
		for (int i = 0; i < nObjs; i++)
		{
			ret_objs[i] = JEV_SnapSessionFactory.Create(
				objs[i], relates);
		}

		return ret_objs;
	}
	/**
	 * Follows EV_HasLUsForSnapCopy to EV_LU objects; like every association method here, it
	 * returns null rather than an empty array when nothing is found.
	 */
	public JEV_LU[] EV_HasLUsForSnapCopy(String[] relates)
	{
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(
			_naviObject.associators("EV_HasLUsForSnapCopy",
				"EV_LU", relates));
		
		if (objs == null || objs.length == 0)
			return null;

		int nObjs = objs.length;
		JEV_LU[] ret_objs = new JEV_LU[nObjs];
		for (int i = 0; i < nObjs; i++)
		{
			ret_objs[i] = JEV_LUFactory.Create(
				objs[i], relates);
		}

		return ret_objs;
	}
}
