/*
 * Exposes one remote object, held in the inherited _naviObject field, as typed Java calls for its
 * properties, its remote methods and its associations. Property getters first call testProperty
 * with the property name, then read the value by that same name and convert it with getAsUInt or
 * getAsBool. Method wrappers pack their arguments into named Param objects, call executeMethod,
 * and convert a non-null return value through a factory or a primitive accessor. Some of them then
 * read returned parameters from the ParamArrayList they passed in and copy them into element 0 of
 * the caller's arrays. Association getters call associators and wrap each resulting object with a
 * factory. Exceptions raised inside the conversion blocks are logged with JNfxLog.ERROR and then
 * rethrown unchanged.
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
 * Adds no fields of its own, so the getters below keep no local copy of what they return. Every
 * value comes from a fresh call on the inherited _naviObject, and repeated calls can give
 * different results as the remote state changes.
 */
public class JEV_SnapCopyFeatureAuto extends JEV_Feature 
{
	/**
	 * Each of the four constructors only forwards its arguments to the JEV_Feature constructor
	 * with the same signature. The local flag and the constructor's propNames are not read
	 * anywhere else in this class; their handling lives in the superclass.
	 */
	public JEV_SnapCopyFeatureAuto(INaviObject naviobj) 
	{
		super(naviobj);	}
	
	public JEV_SnapCopyFeatureAuto(INaviObject naviobj,boolean local) 
	{
		super(naviobj,local);	}
	
	public JEV_SnapCopyFeatureAuto(INaviObject naviobj,String[] propNames) 
	{
		super(naviobj,propNames);	}
	
	public JEV_SnapCopyFeatureAuto(INaviObject naviobj,boolean local,String[] propNames) 
	{
		super(naviobj,local,propNames);	}
	
	/**
	 * Reads the ChunkSize property as an unsigned value widened to long. testProperty runs outside
	 * the try, so anything it throws reaches the caller without this method's log line. Only the
	 * lookup and the conversion are logged and rethrown. The initial 0 is never returned on
	 * failure, because the catch always rethrows.
	 */
	public long ChunkSize() throws Exception
	{
		long result = 0;
		this.testProperty("ChunkSize");
		try
		{
			result = this._naviObject.getPropertyByName("ChunkSize").getValue().getAsUInt();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property ChunkSize in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Same pattern as ChunkSize. The literal "MaxSLUCountPerTLU" is used both for testProperty and
	 * for getPropertyByName, so any rename must change both strings together, and also the log
	 * text if that is to stay accurate.
	 */
	public long MaxSLUCountPerTLU() throws Exception
	{
		long result = 0;
		this.testProperty("MaxSLUCountPerTLU");
		try
		{
			result = this._naviObject.getPropertyByName("MaxSLUCountPerTLU").getValue().getAsUInt();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MaxSLUCountPerTLU in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Unsigned read of MaxSessionCountPerTLU in the same way. The result is a long, so a value up
	 * to the 32-bit unsigned maximum fits without going negative.
	 */
	public long MaxSessionCountPerTLU() throws Exception
	{
		long result = 0;
		this.testProperty("MaxSessionCountPerTLU");
		try
		{
			result = this._naviObject.getPropertyByName("MaxSessionCountPerTLU").getValue().getAsUInt();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MaxSessionCountPerTLU in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * The first of the boolean getters, which differ from the numeric ones only in calling
	 * getAsBool. The false initializer is only a placeholder: every path that skips the assignment
	 * ends in a throw.
	 */
	public boolean AreBlockRangesSupported() throws Exception
	{
		boolean result = false;
		this.testProperty("AreBlockRangesSupported");
		try
		{
			result = this._naviObject.getPropertyByName("AreBlockRangesSupported").getValue().getAsBool();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property AreBlockRangesSupported in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Boolean read of IsMultiSessionSupported. The check-then-read order (testProperty, then
	 * getPropertyByName) is the same as in all the other getters.
	 */
	public boolean IsMultiSessionSupported() throws Exception
	{
		boolean result = false;
		this.testProperty("IsMultiSessionSupported");
		try
		{
			result = this._naviObject.getPropertyByName("IsMultiSessionSupported").getValue().getAsBool();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsMultiSessionSupported in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Boolean read of IsPersistenceSupported. This getter is independent of the persistentMode
	 * flag passed to the CreateSession and StartSession methods; nothing here links the two.
	 */
	public boolean IsPersistenceSupported() throws Exception
	{
		boolean result = false;
		this.testProperty("IsPersistenceSupported");
		try
		{
			result = this._naviObject.getPropertyByName("IsPersistenceSupported").getValue().getAsBool();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsPersistenceSupported in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Boolean read of IsRollBackSupported. It is a separate property from the per-LUN state that
	 * IsLUNRollingBack fetches through a remote method.
	 */
	public boolean IsRollBackSupported() throws Exception
	{
		boolean result = false;
		this.testProperty("IsRollBackSupported");
		try
		{
			result = this._naviObject.getPropertyByName("IsRollBackSupported").getValue().getAsBool();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsRollBackSupported in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Boolean read of IsSimulationSupported. The session-creating methods below send their
	 * simulationMode argument as given and do not consult this value first.
	 */
	public boolean IsSimulationSupported() throws Exception
	{
		boolean result = false;
		this.testProperty("IsSimulationSupported");
		try
		{
			result = this._naviObject.getPropertyByName("IsSimulationSupported").getValue().getAsBool();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsSimulationSupported in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Boolean read of IsChunkSizeChangeable. SetChunkSize does not call this getter, so callers
	 * that want the check must make it themselves before calling SetChunkSize.
	 */
	public boolean IsChunkSizeChangeable() throws Exception
	{
		boolean result = false;
		this.testProperty("IsChunkSizeChangeable");
		try
		{
			result = this._naviObject.getPropertyByName("IsChunkSizeChangeable").getValue().getAsBool();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsChunkSizeChangeable in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Boolean read of IsIncrementalSANCopySupported, following the same testProperty-then-read
	 * sequence and the same log-and-rethrow handling.
	 */
	public boolean IsIncrementalSANCopySupported() throws Exception
	{
		boolean result = false;
		this.testProperty("IsIncrementalSANCopySupported");
		try
		{
			result = this._naviObject.getPropertyByName("IsIncrementalSANCopySupported").getValue().getAsBool();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsIncrementalSANCopySupported in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Boolean read of IsConsistentStartSupported. The consistentStartMode arguments of the session
	 * methods are sent without consulting it.
	 */
	public boolean IsConsistentStartSupported() throws Exception
	{
		boolean result = false;
		this.testProperty("IsConsistentStartSupported");
		try
		{
			result = this._naviObject.getPropertyByName("IsConsistentStartSupported").getValue().getAsBool();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsConsistentStartSupported in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Unsigned read of NumberOfSnapCaches. The count is a property snapshot; it is not derived
	 * from the EV_HasSnapCache association results further down.
	 */
	public long NumberOfSnapCaches() throws Exception
	{
		long result = 0;
		this.testProperty("NumberOfSnapCaches");
		try
		{
			result = this._naviObject.getPropertyByName("NumberOfSnapCaches").getValue().getAsUInt();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfSnapCaches in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Unsigned read of MaxSnapCacheLUNs, with the same handling as the other numeric getters.
	 */
	public long MaxSnapCacheLUNs() throws Exception
	{
		long result = 0;
		this.testProperty("MaxSnapCacheLUNs");
		try
		{
			result = this._naviObject.getPropertyByName("MaxSnapCacheLUNs").getValue().getAsUInt();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property MaxSnapCacheLUNs in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Unsigned read of NumberOfSLUs. It is independent of the array lengths that GetSLUList or
	 * EV_HasSLU return, since those are separate remote calls.
	 */
	public long NumberOfSLUs() throws Exception
	{
		long result = 0;
		this.testProperty("NumberOfSLUs");
		try
		{
			result = this._naviObject.getPropertyByName("NumberOfSLUs").getValue().getAsUInt();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfSLUs in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Unsigned read of NumberOfSessions. Like NumberOfSLUs, it is a separate value from the length
	 * of the session lists fetched below.
	 */
	public long NumberOfSessions() throws Exception
	{
		long result = 0;
		this.testProperty("NumberOfSessions");
		try
		{
			result = this._naviObject.getPropertyByName("NumberOfSessions").getValue().getAsUInt();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfSessions in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Boolean read of IsAtomicSnapshotNameSupported, using the same check-then-read sequence.
	 */
	public boolean IsAtomicSnapshotNameSupported() throws Exception
	{
		boolean result = false;
		this.testProperty("IsAtomicSnapshotNameSupported");
		try
		{
			result = this._naviObject.getPropertyByName("IsAtomicSnapshotNameSupported").getValue().getAsBool();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsAtomicSnapshotNameSupported in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Reads globalCacheState as a raw unsigned number. No mapping of its values is done here, so
	 * callers receive the number exactly as the remote object reports it.
	 */
	public long globalCacheState() throws Exception
	{
		long result = 0;
		this.testProperty("globalCacheState");
		try
		{
			result = this._naviObject.getPropertyByName("globalCacheState").getValue().getAsUInt();
		} catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property globalCacheState in class EV_SnapCopyFeature","EV_SnapCopyFeature");
			throw e;
		}
		return result;
	}
	
	/**
	 * Calls the remote SetChunkSize with a single Param named sizeInBlocks, sent without any range
	 * check. If the call returns null, err stays null and that null is returned. A non-null value
	 * is passed, with the class name EV_ERROR, to WrapperUtility.CopyObjectFromValue, and
	 * JEV_ERRORFactory wraps the result.
	 */
	public JEV_ERROR SetChunkSize(long sizeInBlocks) throws Exception
	{
		JEV_ERROR err = null;
		Param sizeInBlocksP = new Param("sizeInBlocks",sizeInBlocks);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sizeInBlocksP};
		ParamArrayList addlParameters = new ParamArrayList();
		// executeMethod sits outside the try. An exception from the remote call itself therefore
		// propagates without the method-specific log line; only failures while converting the
		// return value are logged.
		INaviValue rVal = this._naviObject.executeMethod("SetChunkSize",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_ERROR"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method SetChunkSize" + "obtaining return result","SetChunkSize");
				throw e;
			}
		}
		return err;
	}
	
	/**
	 * Sends sluWWN and then sessionName as two named Params. A non-null reply becomes a
	 * JEV_MultiError through the EV_MultiError class name, and a null reply returns null.
	 */
	public JEV_MultiError ActivateSession(String sluWWN, String sessionName) throws Exception
	{
		JEV_MultiError err = null;
		Param sluWWNP = new Param("sluWWN",sluWWN);
		Param sessionNameP = new Param("sessionName",sessionName);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sluWWNP,sessionNameP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("ActivateSession",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_MultiError"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method ActivateSession" + "obtaining return result","ActivateSession");
				throw e;
			}
		}
		return err;
	}
	
	/**
	 * Single-argument counterpart of ActivateSession. Only the sluWWN is sent, with no session
	 * name, and the reply is converted the same way.
	 */
	public JEV_MultiError DeactivateSession(String sluWWN) throws Exception
	{
		JEV_MultiError err = null;
		Param sluWWNP = new Param("sluWWN",sluWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sluWWNP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("DeactivateSession",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_MultiError"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method DeactivateSession" + "obtaining return result","DeactivateSession");
				throw e;
			}
		}
		return err;
	}
	
	/**
	 * Converts tluWWNlist element by element into Value objects and sends them as one Param tagged
	 * "array". For example, a list of two strings becomes a two-element Value array under the name
	 * tluWWNlist. An empty list sends an empty array. A null list throws NullPointerException at
	 * .length before any remote call is made.
	 */
	public JEV_MultiError CreateSession(String[] tluWWNlist, String sessionName, boolean simulationMode, boolean persistentMode, boolean consistentStartMode) throws Exception
	{
		JEV_MultiError err = null;
		Value[] tluWWNlistA = new Value[tluWWNlist.length];
		for(int i=0;i<tluWWNlist.length;i++)
			tluWWNlistA[i] = new Value(tluWWNlist[i]);
		Param tluWWNlistP = new Param("tluWWNlist",tluWWNlistA,"array");
		Param sessionNameP = new Param("sessionName",sessionName);
		Param simulationModeP = new Param("simulationMode",simulationMode);
		Param persistentModeP = new Param("persistentMode",persistentMode);
		Param consistentStartModeP = new Param("consistentStartMode",consistentStartMode);
		INaviActualParameter[] parameters = new INaviActualParameter[] {tluWWNlistP,sessionNameP,simulationModeP,persistentModeP,consistentStartModeP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("CreateSession",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_MultiError"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method CreateSession" + "obtaining return result","CreateSession");
				throw e;
			}
		}
		// Returned parameters are read only after the return value has been converted. If that
		// conversion throws, the caller's array is left exactly as it was passed in.
		INaviActualParameter[] outParams = (INaviActualParameter[]) addlParameters.toArray(new INaviActualParameter[addlParameters.size()]);
		for(int i=0;i<outParams.length;i++)
		{
			if(outParams[i] == null) continue;
			// Names are matched exactly and case-sensitively with compareTo. Only tluWWNlist[0] is
			// written back: for an array result, the string of its first element; otherwise, the
			// scalar string. If the same name comes back twice, the later entry wins.
			if(outParams[i].getName().compareTo("tluWWNlist")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						// An empty returned array makes the [0] index throw inside the try. That
						// failure takes the catch path below like any other.
						tluWWNlist[0] = outParams[i].getValue().getAsArray()[0].getAsString();
					}
					else tluWWNlist[0] = outParams[i].getValue().getAsString();
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "tluWWNlist" + " in method CreateSession","CreateSession");
					// "unavailable" is stored before the rethrow. A caller that catches the
					// exception can then tell that element 0 was not filled from the reply.
					tluWWNlist[0] = "unavailable";
					throw e;
				}
			}
		}
		return err;
	}
	
	/**
	 * Single-WWN form of CreateSession. tluWWN goes as a scalar Param named tluWWN, and no
	 * returned parameters are read, so the method has no output other than its JEV_MultiError.
	 */
	public JEV_MultiError CreateSessionA(String tluWWN, String sessionName, boolean simulationMode, boolean persistentMode, boolean consistentStartMode) throws Exception
	{
		JEV_MultiError err = null;
		Param tluWWNP = new Param("tluWWN",tluWWN);
		Param sessionNameP = new Param("sessionName",sessionName);
		Param simulationModeP = new Param("simulationMode",simulationMode);
		Param persistentModeP = new Param("persistentMode",persistentMode);
		Param consistentStartModeP = new Param("consistentStartMode",consistentStartMode);
		INaviActualParameter[] parameters = new INaviActualParameter[] {tluWWNP,sessionNameP,simulationModeP,persistentModeP,consistentStartModeP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("CreateSessionA",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_MultiError"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method CreateSessionA" + "obtaining return result","CreateSessionA");
				throw e;
			}
		}
		return err;
	}
	
	/**
	 * Sends three lists (WWNs, start blocks, end blocks) as separate array Params, in the order
	 * shown in the parameters array below. This method does not compare the list lengths; each
	 * list is converted on its own. For example, two WWNs with start blocks {0, 100} and end
	 * blocks {99, 199} produce three two-element arrays.
	 */
	public JEV_MultiError CreateSessionB(String[] tluWWNlist, long[] startBlockList, long[] endBlockList, String sessionName, boolean simulationMode, boolean persistentMode, boolean consistentStartMode) throws Exception
	{
		JEV_MultiError err = null;
		Value[] tluWWNlistA = new Value[tluWWNlist.length];
		for(int i=0;i<tluWWNlist.length;i++)
			tluWWNlistA[i] = new Value(tluWWNlist[i]);
		Param tluWWNlistP = new Param("tluWWNlist",tluWWNlistA,"array");
		Value[] startBlockListA = new Value[startBlockList.length];
		for(int i=0;i<startBlockList.length;i++)
			startBlockListA[i] = new Value(startBlockList[i]);
		Param startBlockListP = new Param("startBlockList",startBlockListA,"array");
		Value[] endBlockListA = new Value[endBlockList.length];
		for(int i=0;i<endBlockList.length;i++)
			endBlockListA[i] = new Value(endBlockList[i]);
		Param endBlockListP = new Param("endBlockList",endBlockListA,"array");
		Param sessionNameP = new Param("sessionName",sessionName);
		Param simulationModeP = new Param("simulationMode",simulationMode);
		Param persistentModeP = new Param("persistentMode",persistentMode);
		Param consistentStartModeP = new Param("consistentStartMode",consistentStartMode);
		INaviActualParameter[] parameters = new INaviActualParameter[] {tluWWNlistP,startBlockListP,endBlockListP,sessionNameP,simulationModeP,persistentModeP,consistentStartModeP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("CreateSessionB",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_MultiError"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method CreateSessionB" + "obtaining return result","CreateSessionB");
				throw e;
			}
		}
		// Up to three returned parameters are copied back, each only into element 0 of its caller
		// array. A failure on one of them rethrows immediately, so entries later in outParams are
		// not copied, while entries already written stay written.
		INaviActualParameter[] outParams = (INaviActualParameter[]) addlParameters.toArray(new INaviActualParameter[addlParameters.size()]);
		for(int i=0;i<outParams.length;i++)
		{
			if(outParams[i] == null) continue;
			// Each name is tested with its own if rather than else-if, which is harmless because a
			// single name can equal at most one of the three literals.
			if(outParams[i].getName().compareTo("tluWWNlist")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						tluWWNlist[0] = outParams[i].getValue().getAsArray()[0].getAsString();
					}
					else tluWWNlist[0] = outParams[i].getValue().getAsString();
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "tluWWNlist" + " in method CreateSessionB","CreateSessionB");
					tluWWNlist[0] = "unavailable";
					throw e;
				}
			}
			if(outParams[i].getName().compareTo("startBlockList")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						startBlockList[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					}
					else startBlockList[0] = outParams[i].getValue().getAsUInt();
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "startBlockList" + " in method CreateSessionB","CreateSessionB");
					// The long arrays get 0 on failure instead of a marker string. A returned 0
					// and a failed read therefore look alike unless the caller also catches the
					// exception.
					startBlockList[0] = 0;
					throw e;
				}
			}
			if(outParams[i].getName().compareTo("endBlockList")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						endBlockList[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					}
					else endBlockList[0] = outParams[i].getValue().getAsUInt();
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "endBlockList" + " in method CreateSessionB","CreateSessionB");
					endBlockList[0] = 0;
					throw e;
				}
			}
		}
		return err;
	}
	
	/**
	 * Scalar form of CreateSessionB: one WWN with a single startBlock/endBlock pair, sent under
	 * the singular names startBlock and endBlock. The block values go out exactly as passed, with
	 * no ordering check between them, and nothing is copied back.
	 */
	public JEV_MultiError CreateSessionC(String tluWWN, long startBlock, long endBlock, String sessionName, boolean simulationMode, boolean persistentMode, boolean consistentStartMode) throws Exception
	{
		JEV_MultiError err = null;
		Param tluWWNP = new Param("tluWWN",tluWWN);
		Param startBlockP = new Param("startBlock",startBlock);
		Param endBlockP = new Param("endBlock",endBlock);
		Param sessionNameP = new Param("sessionName",sessionName);
		Param simulationModeP = new Param("simulationMode",simulationMode);
		Param persistentModeP = new Param("persistentMode",persistentMode);
		Param consistentStartModeP = new Param("consistentStartMode",consistentStartMode);
		INaviActualParameter[] parameters = new INaviActualParameter[] {tluWWNP,startBlockP,endBlockP,sessionNameP,simulationModeP,persistentModeP,consistentStartModeP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("CreateSessionC",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_MultiError"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method CreateSessionC" + "obtaining return result","CreateSessionC");
				throw e;
			}
		}
		return err;
	}
	
	/**
	 * Identifies the session by name only. A non-null reply becomes a JEV_MultiError and a null
	 * reply returns null.
	 */
	public JEV_MultiError DestroySession(String sessionName) throws Exception
	{
		JEV_MultiError err = null;
		Param sessionNameP = new Param("sessionName",sessionName);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sessionNameP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("DestroySession",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_MultiError"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method DestroySession" + "obtaining return result","DestroySession");
				throw e;
			}
		}
		return err;
	}
	
	/**
	 * Sends both the sluWWNList and the tluWWNList as array Params. Afterwards it copies any
	 * returned sluWWNList and tluWWNList back into element 0 of the matching caller arrays,
	 * storing "unavailable" in a slot whose read fails.
	 */
	public JEV_MultiError StartSessionA(String[] sluWWNList, String[] tluWWNList, String sessionName, boolean simulationMode, boolean persistentMode, boolean consistentStartMode) throws Exception
	{
		JEV_MultiError err = null;
		Value[] sluWWNListA = new Value[sluWWNList.length];
		for(int i=0;i<sluWWNList.length;i++)
			sluWWNListA[i] = new Value(sluWWNList[i]);
		Param sluWWNListP = new Param("sluWWNList",sluWWNListA,"array");
		Value[] tluWWNListA = new Value[tluWWNList.length];
		for(int i=0;i<tluWWNList.length;i++)
			tluWWNListA[i] = new Value(tluWWNList[i]);
		Param tluWWNListP = new Param("tluWWNList",tluWWNListA,"array");
		Param sessionNameP = new Param("sessionName",sessionName);
		Param simulationModeP = new Param("simulationMode",simulationMode);
		Param persistentModeP = new Param("persistentMode",persistentMode);
		Param consistentStartModeP = new Param("consistentStartMode",consistentStartMode);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sluWWNListP,tluWWNListP,sessionNameP,simulationModeP,persistentModeP,consistentStartModeP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("StartSessionA",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_MultiError"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method StartSessionA" + "obtaining return result","StartSessionA");
				throw e;
			}
		}
		INaviActualParameter[] outParams = (INaviActualParameter[]) addlParameters.toArray(new INaviActualParameter[addlParameters.size()]);
		for(int i=0;i<outParams.length;i++)
		{
			if(outParams[i] == null) continue;
			if(outParams[i].getName().compareTo("sluWWNList")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						sluWWNList[0] = outParams[i].getValue().getAsArray()[0].getAsString();
					}
					else sluWWNList[0] = outParams[i].getValue().getAsString();
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "sluWWNList" + " in method StartSessionA","StartSessionA");
					sluWWNList[0] = "unavailable";
					throw e;
				}
			}
			if(outParams[i].getName().compareTo("tluWWNList")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						tluWWNList[0] = outParams[i].getValue().getAsArray()[0].getAsString();
					}
					else tluWWNList[0] = outParams[i].getValue().getAsString();
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "tluWWNList" + " in method StartSessionA","StartSessionA");
					tluWWNList[0] = "unavailable";
					throw e;
				}
			}
		}
		return err;
	}
	
	/**
	 * Combines StartSessionA's two WWN lists with CreateSessionB's block lists. That makes eight
	 * Params, sent in the fixed order given in the parameters array below.
	 */
	public JEV_MultiError StartSessionB(String[] sluWWNList, String[] tluWWNList, long[] startBlockList, long[] endBlockList, String sessionName, boolean simulationMode, boolean persistentMode, boolean consistentStartMode) throws Exception
	{
		JEV_MultiError err = null;
		Value[] sluWWNListA = new Value[sluWWNList.length];
		for(int i=0;i<sluWWNList.length;i++)
			sluWWNListA[i] = new Value(sluWWNList[i]);
		Param sluWWNListP = new Param("sluWWNList",sluWWNListA,"array");
		Value[] tluWWNListA = new Value[tluWWNList.length];
		for(int i=0;i<tluWWNList.length;i++)
			tluWWNListA[i] = new Value(tluWWNList[i]);
		Param tluWWNListP = new Param("tluWWNList",tluWWNListA,"array");
		Value[] startBlockListA = new Value[startBlockList.length];
		for(int i=0;i<startBlockList.length;i++)
			startBlockListA[i] = new Value(startBlockList[i]);
		Param startBlockListP = new Param("startBlockList",startBlockListA,"array");
		Value[] endBlockListA = new Value[endBlockList.length];
		for(int i=0;i<endBlockList.length;i++)
			endBlockListA[i] = new Value(endBlockList[i]);
		Param endBlockListP = new Param("endBlockList",endBlockListA,"array");
		Param sessionNameP = new Param("sessionName",sessionName);
		Param simulationModeP = new Param("simulationMode",simulationMode);
		Param persistentModeP = new Param("persistentMode",persistentMode);
		Param consistentStartModeP = new Param("consistentStartMode",consistentStartMode);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sluWWNListP,tluWWNListP,startBlockListP,endBlockListP,sessionNameP,simulationModeP,persistentModeP,consistentStartModeP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("StartSessionB",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_MultiError"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method StartSessionB" + "obtaining return result","StartSessionB");
				throw e;
			}
		}
		// Handles four possible returned parameters by the same per-name rules: strings fall back
		// to "unavailable" and block values fall back to 0. The first failure stops the loop by
		// rethrowing.
		INaviActualParameter[] outParams = (INaviActualParameter[]) addlParameters.toArray(new INaviActualParameter[addlParameters.size()]);
		for(int i=0;i<outParams.length;i++)
		{
			if(outParams[i] == null) continue;
			if(outParams[i].getName().compareTo("sluWWNList")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						sluWWNList[0] = outParams[i].getValue().getAsArray()[0].getAsString();
					}
					else sluWWNList[0] = outParams[i].getValue().getAsString();
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "sluWWNList" + " in method StartSessionB","StartSessionB");
					sluWWNList[0] = "unavailable";
					throw e;
				}
			}
			if(outParams[i].getName().compareTo("tluWWNList")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						tluWWNList[0] = outParams[i].getValue().getAsArray()[0].getAsString();
					}
					else tluWWNList[0] = outParams[i].getValue().getAsString();
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "tluWWNList" + " in method StartSessionB","StartSessionB");
					tluWWNList[0] = "unavailable";
					throw e;
				}
			}
			if(outParams[i].getName().compareTo("startBlockList")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						startBlockList[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					}
					else startBlockList[0] = outParams[i].getValue().getAsUInt();
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "startBlockList" + " in method StartSessionB","StartSessionB");
					startBlockList[0] = 0;
					throw e;
				}
			}
			if(outParams[i].getName().compareTo("endBlockList")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						endBlockList[0] = outParams[i].getValue().getAsArray()[0].getAsUInt();
					}
					else endBlockList[0] = outParams[i].getValue().getAsUInt();
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "endBlockList" + " in method StartSessionB","StartSessionB");
					endBlockList[0] = 0;
					throw e;
				}
			}
		}
		return err;
	}
	
	/**
	 * Uses its arrays only as single-slot in/out holders, sending just tlu[0] and sluWWN[0].
	 * tlu[0] is sent as its object's instance name, so a null tlu[0] throws NullPointerException
	 * before the call. An empty tlu or sluWWN array throws ArrayIndexOutOfBoundsException.
	 */
	public JEV_MultiError CreateSLU(JEV_LU[] tlu, String sluName, String[] sluWWN, boolean addDriver, boolean makePublic) throws Exception
	{
		JEV_MultiError err = null;
		Param tluP = new Param("tlu",tlu[0].getNaviObject().getInstanceName());
		Param sluNameP = new Param("sluName",sluName);
		Param sluWWNP = new Param("sluWWN",sluWWN[0]);
		Param addDriverP = new Param("addDriver",addDriver);
		Param makePublicP = new Param("makePublic",makePublic);
		INaviActualParameter[] parameters = new INaviActualParameter[] {tluP,sluNameP,sluWWNP,addDriverP,makePublicP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("CreateSLU",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_MultiError"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method CreateSLU" + "obtaining return result","CreateSLU");
				throw e;
			}
		}
		INaviActualParameter[] outParams = (INaviActualParameter[]) addlParameters.toArray(new INaviActualParameter[addlParameters.size()]);
		for(int i=0;i<outParams.length;i++)
		{
			if(outParams[i] == null) continue;
			// A returned tlu replaces the caller's wrapper in tlu[0] with a new JEV_LU that
			// JEV_LUFactory builds from the returned object; the old wrapper is not updated.
			if(outParams[i].getName().compareTo("tlu")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						INaviValue[] outP_a = outParams[i].getValue().getAsArray();
						// an empty array leaves the caller's LU untouched
						if(outP_a != null && outP_a.length > 0)
						{
							tlu[0] = JEV_LUFactory.Create(outParams[i].getValue().getAsArray()[0].getAsObject(),true);
						}
					}
					else
					{
						// Scalar case: the returned value itself is taken as an object and
						// wrapped, with no emptiness check needed.
						tlu[0] = JEV_LUFactory.Create(outParams[i].getValue().getAsObject(),true);
					}
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "tlu" + " in method CreateSLU","CreateSLU");
					// null is the object-typed fallback, matching the "unavailable" marker that
					// the string slots receive on failure.
					tlu[0] = null;
					throw e;
				}
			}
			// sluWWN[0] was sent as input and is now overwritten with the returned string, so
			// after the call it holds the value reported back rather than the one passed in.
			if(outParams[i].getName().compareTo("sluWWN")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						sluWWN[0] = outParams[i].getValue().getAsArray()[0].getAsString();
					}
					else sluWWN[0] = outParams[i].getValue().getAsString();
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "sluWWN" + " in method CreateSLU","CreateSLU");
					sluWWN[0] = "unavailable";
					throw e;
				}
			}
		}
		return err;
	}
	
	/**
	 * Like CreateSLU, but the source is identified by a WWN string instead of a JEV_LU. Only
	 * sluWWN works as an in/out slot, and its element 0 is both sent and overwritten.
	 */
	public JEV_MultiError CreateSLUA(String tluWWN, String sluName, String[] sluWWN, boolean addDriver, boolean makePublic) throws Exception
	{
		JEV_MultiError err = null;
		Param tluWWNP = new Param("tluWWN",tluWWN);
		Param sluNameP = new Param("sluName",sluName);
		Param sluWWNP = new Param("sluWWN",sluWWN[0]);
		Param addDriverP = new Param("addDriver",addDriver);
		Param makePublicP = new Param("makePublic",makePublic);
		INaviActualParameter[] parameters = new INaviActualParameter[] {tluWWNP,sluNameP,sluWWNP,addDriverP,makePublicP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("CreateSLUA",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_MultiError"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method CreateSLUA" + "obtaining return result","CreateSLUA");
				throw e;
			}
		}
		INaviActualParameter[] outParams = (INaviActualParameter[]) addlParameters.toArray(new INaviActualParameter[addlParameters.size()]);
		for(int i=0;i<outParams.length;i++)
		{
			if(outParams[i] == null) continue;
			if(outParams[i].getName().compareTo("sluWWN")==0)
			{
				try
				{
					if(outParams[i].getValue().getType().isArray())
					{
						sluWWN[0] = outParams[i].getValue().getAsArray()[0].getAsString();
					}
					else sluWWN[0] = outParams[i].getValue().getAsString();
				} catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter " + "sluWWN" + " in method CreateSLUA","CreateSLUA");
					sluWWN[0] = "unavailable";
					throw e;
				}
			}
		}
		return err;
	}
	
	/**
	 * Sends one lunWWN and converts a non-null reply to JEV_ERROR, the same way SetChunkSize does.
	 */
	public JEV_ERROR AddSnapDriverToLUN(String lunWWN) throws Exception
	{
		JEV_ERROR err = null;
		Param lunWWNP = new Param("lunWWN",lunWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] {lunWWNP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("AddSnapDriverToLUN",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_ERROR"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method AddSnapDriverToLUN" + "obtaining return result","AddSnapDriverToLUN");
				throw e;
			}
		}
		return err;
	}
	
	/**
	 * Mirror of AddSnapDriverToLUN, calling the remote RemoveSnapDriverFromLUN with the same
	 * single lunWWN Param.
	 */
	public JEV_ERROR RemoveSnapDriverFromLUN(String lunWWN) throws Exception
	{
		JEV_ERROR err = null;
		Param lunWWNP = new Param("lunWWN",lunWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] {lunWWNP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("RemoveSnapDriverFromLUN",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_ERROR"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method RemoveSnapDriverFromLUN" + "obtaining return result","RemoveSnapDriverFromLUN");
				throw e;
			}
		}
		return err;
	}
	
	/**
	 * Sends the removeDriver flag as a boolean Param. This wrapper keeps no state about the
	 * setting; reading it back is not offered here.
	 */
	public JEV_ERROR SetSnapCopyDriverRemoval(boolean removeDriver) throws Exception
	{
		JEV_ERROR err = null;
		Param removeDriverP = new Param("removeDriver",removeDriver);
		INaviActualParameter[] parameters = new INaviActualParameter[] {removeDriverP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("SetSnapCopyDriverRemoval",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				err = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(rVal,"EV_ERROR"),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method SetSnapCopyDriverRemoval" + "obtaining return result","SetSnapCopyDriverRemoval");
				throw e;
			}
		}
		return err;
	}
	
	/**
	 * The Param name string sent here is "TLUWWN" in capitals, while GetSLUBySession, GetSLUsByLUN
	 * and GetSessionsByLUN send "tluWWN". The string in the Param, not the Java parameter name, is
	 * what goes out.
	 */
	public long GetSessionCountOnTLU(String TLUWWN) throws Exception
	{
		long result = 0;
		Param TLUWWNP = new Param("TLUWWN",TLUWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] {TLUWWNP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSessionCountOnTLU",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				// When the call returns null the result stays 0, which cannot be told apart from a
				// real count of zero.
				result = rVal.getAsUInt();
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSessionCountOnTLU" + "obtaining return result","GetSessionCountOnTLU");
				throw e;
			}
		}
		return result;
	}
	
	/**
	 * Same shape as GetSessionCountOnTLU, including the capitalised "TLUWWN" Param name and 0 on a
	 * null reply.
	 */
	public long GetSLUCountOnTLU(String TLUWWN) throws Exception
	{
		long result = 0;
		Param TLUWWNP = new Param("TLUWWN",TLUWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] {TLUWWNP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSLUCountOnTLU",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				result = rVal.getAsUInt();
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSLUCountOnTLU" + "obtaining return result","GetSLUCountOnTLU");
				throw e;
			}
		}
		return result;
	}
	
	/**
	 * Returns the raw unsigned number from the reply as a long, with no conversion applied here. A
	 * null reply gives 0.
	 */
	public long GetCreationTime(String sessionName) throws Exception
	{
		long result = 0;
		Param sessionNameP = new Param("sessionName",sessionName);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sessionNameP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetCreationTime",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				result = rVal.getAsUInt();
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetCreationTime" + "obtaining return result","GetCreationTime");
				throw e;
			}
		}
		return result;
	}
	
	/**
	 * A null reply yields false, so "not active" and "no answer" look the same to the caller.
	 */
	public boolean IsSLUActive(String sluWWN) throws Exception
	{
		boolean result = false;
		Param sluWWNP = new Param("sluWWN",sluWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sluWWNP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("IsSLUActive",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				result = rVal.getAsBool();
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method IsSLUActive" + "obtaining return result","IsSLUActive");
				throw e;
			}
		}
		return result;
	}
	
	/**
	 * Same boolean handling as IsSLUActive: false both for a real false and for a null reply.
	 */
	public boolean IsLUNRollingBack(String lunWWN) throws Exception
	{
		boolean result = false;
		Param lunWWNP = new Param("lunWWN",lunWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] {lunWWNP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("IsLUNRollingBack",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				result = rVal.getAsBool();
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method IsLUNRollingBack" + "obtaining return result","IsLUNRollingBack");
				throw e;
			}
		}
		return result;
	}
	
	/**
	 * whichSP is sent exactly as given, with no range check. The percentage comes back as an
	 * unsigned number, and a null reply gives 0.
	 */
	public long GetTotalCachePercentUsed(long whichSP) throws Exception
	{
		long result = 0;
		Param whichSPP = new Param("whichSP",whichSP);
		INaviActualParameter[] parameters = new INaviActualParameter[] {whichSPP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetTotalCachePercentUsed",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				result = rVal.getAsUInt();
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetTotalCachePercentUsed" + "obtaining return result","GetTotalCachePercentUsed");
				throw e;
			}
		}
		return result;
	}
	
	/**
	 * Calls with no arguments and converts the reply element by element. The result has exactly
	 * rA.length entries in the same order; for example, three returned objects become wrappers at
	 * indices 0, 1 and 2. A null reply gives null, and an empty array gives a zero-length array.
	 * If one element fails, the partly filled array is dropped and the exception is rethrown.
	 */
	public JEV_SnapTLUCache[] GetSPASnapTLUCacheList() throws Exception
	{
		JEV_SnapTLUCache[] rO = null;
		INaviActualParameter[] parameters = new INaviActualParameter[] {};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSPASnapTLUCacheList",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
					INaviValue[] rA = rVal.getAsArray();
					int rs = rA.length;
					rO = new JEV_SnapTLUCache[rs];
					for(int i=0;i<rs;i++)
					{
						rO[i] = JEV_SnapTLUCacheFactory.Create(rA[i].getAsObject(),true);
					}
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSPASnapTLUCacheList" + "obtaining return result","GetSPASnapTLUCacheList");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Identical to GetSPASnapTLUCacheList except for the remote method name it calls.
	 */
	public JEV_SnapTLUCache[] GetSPBSnapTLUCacheList() throws Exception
	{
		JEV_SnapTLUCache[] rO = null;
		INaviActualParameter[] parameters = new INaviActualParameter[] {};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSPBSnapTLUCacheList",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
					INaviValue[] rA = rVal.getAsArray();
					int rs = rA.length;
					rO = new JEV_SnapTLUCache[rs];
					for(int i=0;i<rs;i++)
					{
						rO[i] = JEV_SnapTLUCacheFactory.Create(rA[i].getAsObject(),true);
					}
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSPBSnapTLUCacheList" + "obtaining return result","GetSPBSnapTLUCacheList");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Parameterised form of the two fixed SPA/SPB list methods above: whichSP is sent as given and
	 * the reply is converted with the same rules.
	 */
	public JEV_SnapTLUCache[] GetSnapTLUCacheListForSP(long whichSP) throws Exception
	{
		JEV_SnapTLUCache[] rO = null;
		Param whichSPP = new Param("whichSP",whichSP);
		INaviActualParameter[] parameters = new INaviActualParameter[] {whichSPP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSnapTLUCacheListForSP",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
					INaviValue[] rA = rVal.getAsArray();
					int rs = rA.length;
					rO = new JEV_SnapTLUCache[rs];
					for(int i=0;i<rs;i++)
					{
						rO[i] = JEV_SnapTLUCacheFactory.Create(rA[i].getAsObject(),true);
					}
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSnapTLUCacheListForSP" + "obtaining return result","GetSnapTLUCacheListForSP");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Converts each returned object into a JEV_SLU. As in all the list getters, a null reply gives
	 * null rather than an empty array.
	 */
	public JEV_SLU[] GetSLUList() throws Exception
	{
		JEV_SLU[] rO = null;
		INaviActualParameter[] parameters = new INaviActualParameter[] {};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSLUList",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
					INaviValue[] rA = rVal.getAsArray();
					int rs = rA.length;
					rO = new JEV_SLU[rs];
					for(int i=0;i<rs;i++)
					{
						rO[i] = JEV_SLUFactory.Create(rA[i].getAsObject(),true);
					}
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSLUList" + "obtaining return result","GetSLUList");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Looks up one SLU by the Param named userName. A null reply returns null, so "not found" and
	 * "no reply" are not told apart here.
	 */
	public JEV_SLU GetSLUByName(String userName) throws Exception
	{
		JEV_SLU rO = null;
		Param userNameP = new Param("userName",userName);
		INaviActualParameter[] parameters = new INaviActualParameter[] {userNameP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSLUByName",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				rO = JEV_SLUFactory.Create(rVal.getAsObject(),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSLUByName" + "obtaining return result","GetSLUByName");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Single-object lookup by sluWWN, wrapped through JEV_SLUFactory with the same null handling.
	 */
	public JEV_SLU GetSLUByWWN(String sluWWN) throws Exception
	{
		JEV_SLU rO = null;
		Param sluWWNP = new Param("sluWWN",sluWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sluWWNP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSLUByWWN",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				rO = JEV_SLUFactory.Create(rVal.getAsObject(),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSLUByWWN" + "obtaining return result","GetSLUByWWN");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Sends sluNumber as a long Param and wraps the one returned object; a null reply returns
	 * null.
	 */
	public JEV_SLU GetSLUBySLUNumber(long sluNumber) throws Exception
	{
		JEV_SLU rO = null;
		Param sluNumberP = new Param("sluNumber",sluNumber);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sluNumberP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSLUBySLUNumber",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				rO = JEV_SLUFactory.Create(rVal.getAsObject(),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSLUBySLUNumber" + "obtaining return result","GetSLUBySLUNumber");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Sends sessionName first and then the WWN under the lowercase name "tluWWN", even though the
	 * Java parameter is spelt TLUWWN.
	 */
	public JEV_SLU GetSLUBySession(String sessionName, String TLUWWN) throws Exception
	{
		JEV_SLU rO = null;
		Param sessionNameP = new Param("sessionName",sessionName);
		Param TLUWWNP = new Param("tluWWN",TLUWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sessionNameP,TLUWWNP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSLUBySession",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				rO = JEV_SLUFactory.Create(rVal.getAsObject(),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSLUBySession" + "obtaining return result","GetSLUBySession");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * List form keyed by one WWN, sent as "tluWWN". The array conversion rules are the same as in
	 * GetSLUList.
	 */
	public JEV_SLU[] GetSLUsByLUN(String TLUWWN) throws Exception
	{
		JEV_SLU[] rO = null;
		Param TLUWWNP = new Param("tluWWN",TLUWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] {TLUWWNP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSLUsByLUN",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
					INaviValue[] rA = rVal.getAsArray();
					int rs = rA.length;
					rO = new JEV_SLU[rs];
					for(int i=0;i<rs;i++)
					{
						rO[i] = JEV_SLUFactory.Create(rA[i].getAsObject(),true);
					}
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSLUsByLUN" + "obtaining return result","GetSLUsByLUN");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Wraps every returned object with JEV_SnapSessionFactory, preserving the order and length of
	 * the reply.
	 */
	public JEV_SnapSession[] GetSessionList() throws Exception
	{
		JEV_SnapSession[] rO = null;
		INaviActualParameter[] parameters = new INaviActualParameter[] {};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSessionList",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
					INaviValue[] rA = rVal.getAsArray();
					int rs = rA.length;
					rO = new JEV_SnapSession[rs];
					for(int i=0;i<rs;i++)
					{
						rO[i] = JEV_SnapSessionFactory.Create(rA[i].getAsObject(),true);
					}
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSessionList" + "obtaining return result","GetSessionList");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Single-session lookup by name; a null reply returns null.
	 */
	public JEV_SnapSession GetSessionByName(String sessionName) throws Exception
	{
		JEV_SnapSession rO = null;
		Param sessionNameP = new Param("sessionName",sessionName);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sessionNameP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSessionByName",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				rO = JEV_SnapSessionFactory.Create(rVal.getAsObject(),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSessionByName" + "obtaining return result","GetSessionByName");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Finds the one session tied to an sluWWN, with the same wrapping and null handling as
	 * GetSessionByName.
	 */
	public JEV_SnapSession GetSessionBySLU(String sluWWN) throws Exception
	{
		JEV_SnapSession rO = null;
		Param sluWWNP = new Param("sluWWN",sluWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] {sluWWNP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSessionBySLU",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				rO = JEV_SnapSessionFactory.Create(rVal.getAsObject(),true);
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSessionBySLU" + "obtaining return result","GetSessionBySLU");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Session list filtered by whichSP, which is sent as given without a range check.
	 */
	public JEV_SnapSession[] GetSessionsBySP(long whichSP) throws Exception
	{
		JEV_SnapSession[] rO = null;
		Param whichSPP = new Param("whichSP",whichSP);
		INaviActualParameter[] parameters = new INaviActualParameter[] {whichSPP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSessionsBySP",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
					INaviValue[] rA = rVal.getAsArray();
					int rs = rA.length;
					rO = new JEV_SnapSession[rs];
					for(int i=0;i<rs;i++)
					{
						rO[i] = JEV_SnapSessionFactory.Create(rA[i].getAsObject(),true);
					}
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSessionsBySP" + "obtaining return result","GetSessionsBySP");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Session list for one WWN, sent under "tluWWN" like GetSLUsByLUN.
	 */
	public JEV_SnapSession[] GetSessionsByLUN(String TLUWWN) throws Exception
	{
		JEV_SnapSession[] rO = null;
		Param TLUWWNP = new Param("tluWWN",TLUWWN);
		INaviActualParameter[] parameters = new INaviActualParameter[] {TLUWWNP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetSessionsByLUN",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
					INaviValue[] rA = rVal.getAsArray();
					int rs = rA.length;
					rO = new JEV_SnapSession[rs];
					for(int i=0;i<rs;i++)
					{
						rO[i] = JEV_SnapSessionFactory.Create(rA[i].getAsObject(),true);
					}
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetSessionsByLUN" + "obtaining return result","GetSessionsByLUN");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Wraps each returned object as a JEV_LU. This is a remote method call and is distinct from
	 * the EV_HasLUsForSnapCopy association getter at the end of the class.
	 */
	public JEV_LU[] GetLUsForSnapCopy() throws Exception
	{
		JEV_LU[] rO = null;
		INaviActualParameter[] parameters = new INaviActualParameter[] {};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetLUsForSnapCopy",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
					INaviValue[] rA = rVal.getAsArray();
					int rs = rA.length;
					rO = new JEV_LU[rs];
					for(int i=0;i<rs;i++)
					{
						rO[i] = JEV_LUFactory.Create(rA[i].getAsObject(),true);
					}
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetLUsForSnapCopy" + "obtaining return result","GetLUsForSnapCopy");
				throw e;
			}
		}
		return rO;
	}
	
	/**
	 * Only the update source's instance name is sent, not the wrapper itself. A null updateSource,
	 * or one whose getNaviObject returns null, throws NullPointerException before the remote call.
	 * A null reply yields false.
	 */
	public boolean UpdateSnapCopyFeature(JEV_SnapCopyFeature updateSource) throws Exception
	{
		boolean result = false;
		Param updateSourceP = new Param("updateSource",updateSource.getNaviObject().getInstanceName());
		INaviActualParameter[] parameters = new INaviActualParameter[] {updateSourceP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("UpdateSnapCopyFeature",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				result = rVal.getAsBool();
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method UpdateSnapCopyFeature" + "obtaining return result","UpdateSnapCopyFeature");
				throw e;
			}
		}
		return result;
	}
	
	/**
	 * Overrides the JEV_Feature method and accepts any feature. It sends that feature's instance
	 * name to the remote CallUpdate method, with the same null handling as UpdateSnapCopyFeature.
	 */
	@Override
	public boolean CallUpdate(JEV_Feature updateSource) throws Exception
	{
		boolean result = false;
		Param updateSourceP = new Param("updateSource",updateSource.getNaviObject().getInstanceName());
		INaviActualParameter[] parameters = new INaviActualParameter[] {updateSourceP};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("CallUpdate",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
				result = rVal.getAsBool();
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method CallUpdate" + "obtaining return result","CallUpdate");
				throw e;
			}
		}
		return result;
	}
	
	/**
	 * Overrides the JEV_Feature method. It converts each element of the returned array with
	 * getAsString, keeping the order, and returns null when the reply is null.
	 */
	@Override
	public String[] GetStatus() throws Exception
	{
		String[] rO = null;
		INaviActualParameter[] parameters = new INaviActualParameter[] {};
		ParamArrayList addlParameters = new ParamArrayList();
		INaviValue rVal = this._naviObject.executeMethod("GetStatus",parameters,addlParameters);
		if(rVal != null)
		{
			try
			{
					INaviValue[] rA = rVal.getAsArray();
					int rs = rA.length;
					rO = new String[rs];
					for(int i=0;i<rs;i++)
					{
						rO[i] = rA[i].getAsString();
					}
			} catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetStatus" + "obtaining return result","GetStatus");
				throw e;
			}
		}
		return rO;
	}
	
	
	
	// The following code retrieves the objects associated with this one through
	// each association; the returned values are converted to INaviObjects.
	
	public JEV_SnapCache[] EV_HasSnapCache(String[] propNames)
	{
		// Association getters differ from the execute-based ones: they return null, not an empty
		// array, when nothing is associated, and they neither catch nor log. The same propNames
		// array is passed both to associators and to every factory call.
		JEV_SnapCache[] rO = null;
		INaviValue[] values = this._naviObject.associators("EV_HasSnapCache","EV_SnapCache",propNames);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(values);
		// This guard covers both a null and an empty conversion result, so a zero-length array is
		// never returned from these methods.
		if(objs == null || objs.length == 0)
			return rO;
		int nr = objs.length;
		rO = new JEV_SnapCache[nr];
		for(int i=0;i<nr;i++)
		{
			rO[i] = JEV_SnapCacheFactory.Create(objs[i],propNames);
		}
		return rO;
	}
	
	public JEV_SnapCache[] EV_HasSPASnapCache(String[] propNames)
	{
		JEV_SnapCache[] rO = null;
		// Same traversal as EV_HasSnapCache but through the EV_HasSPASnapCache association, still
		// returning JEV_SnapCache wrappers.
		INaviValue[] values = this._naviObject.associators("EV_HasSPASnapCache","EV_SnapCache",propNames);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(values);
		if(objs == null || objs.length == 0)
			return rO;
		int nr = objs.length;
		rO = new JEV_SnapCache[nr];
		for(int i=0;i<nr;i++)
		{
			rO[i] = JEV_SnapCacheFactory.Create(objs[i],propNames);
		}
		return rO;
	}
	
	public JEV_SnapCache[] EV_HasSPBSnapCache(String[] propNames)
	{
		JEV_SnapCache[] rO = null;
		// SPB counterpart of the SPA association above, with the same result class and the same
		// null-on-empty rule.
		INaviValue[] values = this._naviObject.associators("EV_HasSPBSnapCache","EV_SnapCache",propNames);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(values);
		if(objs == null || objs.length == 0)
			return rO;
		int nr = objs.length;
		rO = new JEV_SnapCache[nr];
		for(int i=0;i<nr;i++)
		{
			rO[i] = JEV_SnapCacheFactory.Create(objs[i],propNames);
		}
		return rO;
	}
	
	public JEV_SnapTLUCache[] EV_HasSPASnapTLUCacheList(String[] propNames)
	{
		JEV_SnapTLUCache[] rO = null;
		// Traverses EV_HasSPASnapTLUCacheList to EV_SnapTLUCache objects. This is the association
		// route to the data that GetSPASnapTLUCacheList fetches through a method call.
		INaviValue[] values = this._naviObject.associators("EV_HasSPASnapTLUCacheList","EV_SnapTLUCache",propNames);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(values);
		if(objs == null || objs.length == 0)
			return rO;
		int nr = objs.length;
		rO = new JEV_SnapTLUCache[nr];
		for(int i=0;i<nr;i++)
		{
			rO[i] = JEV_SnapTLUCacheFactory.Create(objs[i],propNames);
		}
		return rO;
	}
	
	public JEV_SnapTLUCache[] EV_HasSPBSnapTLUCacheList(String[] propNames)
	{
		JEV_SnapTLUCache[] rO = null;
		// SPB form of the association above, also yielding JEV_SnapTLUCache wrappers.
		INaviValue[] values = this._naviObject.associators("EV_HasSPBSnapTLUCacheList","EV_SnapTLUCache",propNames);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(values);
		if(objs == null || objs.length == 0)
			return rO;
		int nr = objs.length;
		rO = new JEV_SnapTLUCache[nr];
		for(int i=0;i<nr;i++)
		{
			rO[i] = JEV_SnapTLUCacheFactory.Create(objs[i],propNames);
		}
		return rO;
	}
	
	public JEV_SLU[] EV_HasSLU(String[] propNames)
	{
		JEV_SLU[] rO = null;
		// Follows EV_HasSLU to EV_SLU objects and wraps each one with JEV_SLUFactory, passing
		// propNames.
		INaviValue[] values = this._naviObject.associators("EV_HasSLU","EV_SLU",propNames);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(values);
		if(objs == null || objs.length == 0)
			return rO;
		int nr = objs.length;
		rO = new JEV_SLU[nr];
		for(int i=0;i<nr;i++)
		{
			rO[i] = JEV_SLUFactory.Create(objs[i],propNames);
		}
		return rO;
	}
	
	public JEV_SLU[] EV_HasSLUList(String[] propNames)
	{
		JEV_SLU[] rO = null;
		// Uses the separate EV_HasSLUList association name but yields the same JEV_SLU wrapper
		// type and follows the same null rule.
		INaviValue[] values = this._naviObject.associators("EV_HasSLUList","EV_SLU",propNames);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(values);
		if(objs == null || objs.length == 0)
			return rO;
		int nr = objs.length;
		rO = new JEV_SLU[nr];
		for(int i=0;i<nr;i++)
		{
			rO[i] = JEV_SLUFactory.Create(objs[i],propNames);
		}
		return rO;
	}
	
	public JEV_SnapSession[] EV_HasSession(String[] propNames)
	{
		JEV_SnapSession[] rO = null;
		// Follows EV_HasSession to EV_SnapSession objects and wraps each with
		// JEV_SnapSessionFactory.
		INaviValue[] values = this._naviObject.associators("EV_HasSession","EV_SnapSession",propNames);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(values);
		if(objs == null || objs.length == 0)
			return rO;
		int nr = objs.length;
		rO = new JEV_SnapSession[nr];
		for(int i=0;i<nr;i++)
		{
			rO[i] = JEV_SnapSessionFactory.Create(objs[i],propNames);
		}
		return rO;
	}
	
	public JEV_SnapSession[] EV_HasSessionList(String[] propNames)
	{
		JEV_SnapSession[] rO = null;
		// Same result class as EV_HasSession, reached through the EV_HasSessionList association
		// name.
		INaviValue[] values = this._naviObject.associators("EV_HasSessionList","EV_SnapSession",propNames);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(values);
		if(objs == null || objs.length == 0)
			return rO;
		int nr = objs.length;
		rO = new JEV_SnapSession[nr];
		for(int i=0;i<nr;i++)
		{
			rO[i] = JEV_SnapSessionFactory.Create(objs[i],propNames);
		}
		return rO;
	}
	
	public JEV_LU[] EV_HasLUsForSnapCopy(String[] propNames)
	{
		JEV_LU[] rO = null;
		// Association route to EV_LU objects, wrapped with JEV_LUFactory and propNames. It returns
		// null when nothing is associated, whereas GetLUsForSnapCopy returns a zero-length array
		// for an empty reply.
		INaviValue[] values = this._naviObject.associators("EV_HasLUsForSnapCopy","EV_LU",propNames);
		INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(values);
		if(objs == null || objs.length == 0)
			return rO;
		int nr = objs.length;
		rO = new JEV_LU[nr];
		for(int i=0;i<nr;i++)
		{
			rO[i] = JEV_LUFactory.Create(objs[i],propNames);
		}
		return rO;
	}
}
