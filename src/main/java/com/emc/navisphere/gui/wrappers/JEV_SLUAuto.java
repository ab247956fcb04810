package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Represents the CIM class EV_SLU.
 **/
public class JEV_SLUAuto extends JEV_LU 
{
	/**
	 * Constructs an instance of JEV_SLUAuto using the naviObject.
	 **/
	public JEV_SLUAuto(INaviObject naviObject)
	{
		super(naviObject);
	}
	
	/**
	 * Constructs an instance of JEV_SLUAuto using the naviObject.
	 * If refresh is true, updates the naviObject.
	 **/
	
	public JEV_SLUAuto(INaviObject naviObject, boolean refresh)
	{
		super(naviObject, refresh);
	}
	
	/**
	 * Constructs an instance of JEV_SLUAuto using the naviObject.
	 * Updates the naviObject with the List of Properties requested.
	**/
	public JEV_SLUAuto(INaviObject naviObject, String[] Props)
	{
		super(naviObject,Props);
	}
	/**
	 * Constructs an instance of JEV_SLUAuto using the naviObject.
	 * If refresh is true, updates the naviObject with server
	 * with the List of Properties requested.
	**/
	public JEV_SLUAuto(INaviObject naviObject, boolean refresh, String[] Props)
	{
		super(naviObject ,refresh,Props);
	}
	
	/**
	 *
	 * Property: SLUNumber (uint64, read-only)
	 * <br>
	 * <BR>
	*/
	public long SLUNumber() throws Exception 
	{ 
		long err_retval = 0;
		// testProperty runs before the read. A read failure is logged under EV_SLU and rethrown,
		// so the caller never gets a default value.
		testProperty("SLUNumber");
		long retval;
		try 
		{
			retval = _naviObject.getPropertyByName("SLUNumber").getValue().getAsUInt();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property SLUNumber in class EV_SLU", "EV_SLU");
			throw ex;
		}
		return retval;
	}
	
	/**
	 *
	 * Property: TLUWWN (string, read-only)
	 * <br>
	 * <BR>
	*/
	public String TLUWWN() throws Exception 
	{ 
		String err_retval = "unavailable";
		testProperty("TLUWWN");
		String retval;
		try 
		{
			retval = _naviObject.getPropertyByName("TLUWWN").getValue().getAsString();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property TLUWWN in class EV_SLU", "EV_SLU");
			throw ex;
		}
		return retval;
	}
	
	/**
	 *
	 * Property: TLUName (string, read-only)
	 * <br>
	 * <BR>
	*/
	public String TLUName() throws Exception 
	{ 
		String err_retval = "unavailable";
		testProperty("TLUName");
		String retval;
		try 
		{
			retval = _naviObject.getPropertyByName("TLUName").getValue().getAsString();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property TLUName in class EV_SLU", "EV_SLU");
			throw ex;
		}
		return retval;
	}
	
	/**
	 *
	 * Property: AreSessionsActive (bool, read-only)
	 * <br>
	 * Returns <code>true</code> if there are any sessions active on the SLU. Returns <code>false</code> if there are no sessions active or this SLU does not support Snapshot functionality.<BR>
	*/
	public boolean AreSessionsActive() throws Exception 
	{ 
		boolean err_retval = 0 != 0;
		testProperty("AreSessionsActive");
		boolean retval;
		try 
		{
			retval = _naviObject.getPropertyByName("AreSessionsActive").getValue().getAsBool();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property AreSessionsActive in class EV_SLU", "EV_SLU");
			throw ex;
		}
		return retval;
	}
	
	/**
	 *
	 * Property: IsActive (bool, read-only)
	 * <br>
	 * Returns <code>true</code> if this SLU has a mapping and can provide host connectivity to one or more system hosts.<BR>
	*/
	public boolean IsActive() throws Exception 
	{ 
		boolean err_retval = 0 != 0;
		testProperty("IsActive");
		boolean retval;
		try 
		{
			retval = _naviObject.getPropertyByName("IsActive").getValue().getAsBool();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsActive in class EV_SLU", "EV_SLU");
			throw ex;
		}
		return retval;
	}
	
	/**
	 *
	 * Property: IsIncremental (bool, read-only)
	 * <br>
	 * Returns true if this is an SLU that can only store changes (i.e. an incremental reservation pool).<BR>
	*/
	public boolean IsIncremental() throws Exception 
	{ 
		boolean err_retval = 0 != 0;
		testProperty("IsIncremental");
		boolean retval;
		try 
		{
			retval = _naviObject.getPropertyByName("IsIncremental").getValue().getAsBool();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsIncremental in class EV_SLU", "EV_SLU");
			throw ex;
		}
		return retval;
	}
	
	/**
	 *
	 * Property: NumberOfSessions (uint16, read-only)
	 * <br>
	 * Gets the number of sessions already created against this SLU.<BR>
	*/
	public long NumberOfSessions() throws Exception 
	{ 
		long err_retval = 0;
		testProperty("NumberOfSessions");
		long retval;
		try 
		{
			retval = _naviObject.getPropertyByName("NumberOfSessions").getValue().getAsUInt();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfSessions in class EV_SLU", "EV_SLU");
			throw ex;
		}
		return retval;
	}
	
	/**
	 *
	 * Property: SessionNameList (string[], read-only)
	 * <br>
	 * <B>Values:</B> <UL> <LI>Gets a list of all sessions currently registered against this SLU. </UL><BR>
	*/
	public String[] SessionNameList() throws Exception 
	{ 
		String[] err_retval = null;
		testProperty("SessionNameList");
		String[] retval;
		try
		{
			// One element that cannot be read as a string makes the whole property read throw; no
			// partial array is returned.
			INaviValue[] vals = _naviObject.getPropertyByName("SessionNameList").getValue().getAsArray();
			int n = vals.length;
			retval = new String[n];
			for (int i = 0; i < n; i++)
			{
				retval[i] = vals[i].getAsString();
			}
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property SessionNameList in class EV_SLU", "EV_SLU");
			throw ex;
		}
		return retval;
	}
	
	/**
	 *
	 * Property: SLUDriveType (uint16, read-only, EMCPARAM)
	 * <br>
	 * <B>Values:</B> <UL> <LI>Gets the type of drive (Base or Default) supporting this SLU.<UL><LI>0 - EV_SNAP_DRT_UNIQUE - Indicates a unique drive type not supported by Navisphere.<LI>64 - EV_SNAP_DRT_BASE - Base drive type.<LI>128 - EV_SNAP_DRT_DEFAULT - Default (reservation pool base) drive.</UL></UL><BR>
	*/
	public long SLUDriveType() throws Exception 
	{ 
		long err_retval = 0;
		testProperty("SLUDriveType");
		long retval;
		try 
		{
			retval = _naviObject.getPropertyByName("SLUDriveType").getValue().getAsUInt();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property SLUDriveType in class EV_SLU", "EV_SLU");
			throw ex;
		}
		return retval;
	}
	
	/**
	 *
	 * Property: SLUDriveTypeList (uint16[], read-only, EMCPARAM)
	 * <br>
	 * <B>Values:</B> <UL> <LI>Gets the type of drives (Base or Default) supporting this tree. 0 = EV_SNAP_DRT_UNIQUE - Indicates a unique drive type not supported by Navisphere. 64 = Indicates an EV_SNAP_DRT_BASE drive type. 128 = Indicates an EV_SNAP_DRT_DEFAULT (reservation pool base) drive type.</UL><BR>
	*/
	public long[] SLUDriveTypeList() throws Exception 
	{ 
		long[] err_retval = null;
		testProperty("SLUDriveTypeList");
		long[] retval;
		try
		{
			// Each drive type is read as an unsigned value; one bad element fails the whole read.
			INaviValue[] vals = _naviObject.getPropertyByName("SLUDriveTypeList").getValue().getAsArray();
			int n = vals.length;
			retval = new long[n];
			for (int i = 0; i < n; i++)
			{
				retval[i] = vals[i].getAsUInt();
			}
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property SLUDriveTypeList in class EV_SLU", "EV_SLU");
			throw ex;
		}
		return retval;
	}
	
	/**
	 *
	 * Method: CompareInternals
	 * <br>
	 * Compares the internal parameters of the SLUs specified in RHS.<BR>
	 *  Method Parameters:
	 *  <br>
	 *  <br>JEV_SLU []rhs [out] : Returns the second object passed in rhs.
	*/
	public boolean CompareInternals(JEV_SLU [] rhs)
		throws Exception
	{
		boolean err_retval = 0 != 0;
		boolean retval = err_retval;
		Param val;
		// Only rhs[0] is used, so rhs needs at least one non-null element; the server gets that
		// SLU by instance name, not as an object.
		val = new Param("rhs", rhs[0].getNaviObject().getInstanceName());
		INaviActualParameter[] params =
		{
		val
		};
		
		ParamArrayList op_list = new ParamArrayList();
		
		INaviValue ret_val = _naviObject.executeMethod("CompareInternals", params, op_list);
		
		// With no return value the result stays false, yet output parameters are still read below.
		if (null != ret_val)
		{
			try
			{
				retval = ret_val.getAsBool();
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method CompareInternals"
				+
				"obtaining return result", "CompareInternals");
				throw ex;
			}
		}
		
		// see if any output parameters are specified
		INaviActualParameter[] result_params =
		(INaviActualParameter[]) op_list.toArray(new INaviActualParameter[op_list.size()]);
		
		// check for and retrieve any output parameters
		for (int i = 0; i < result_params.length; i++)
		{
			
			// Null entries in the output list are skipped instead of being matched by name.
			if (null == result_params[i])
			{
				continue;
			}
			// An output parameter named "rhs" replaces rhs[0]. An array value supplies its first
			// element, and an empty array leaves rhs[0] as passed in.
			if (0 == result_params[i].getName().compareTo("rhs"))
			{
				try
				{
					if (result_params[i].getValue().getType().isArray())
					{
						INaviValue[] vals = result_params[i].getValue().getAsArray();
						// The factory yields null for any object whose class name is not exactly
						// EV_SLU, so rhs[0] can become null without an exception.
						if (null != vals && vals.length > 0)
							rhs[0] = JEV_SLUFactory.Create(result_params[i].getValue().getAsArray()[0].getAsObject(), true);
					}
					else
						rhs[0] = JEV_SLUFactory.Create(result_params[i].getValue().getAsObject(), true);
				} catch (Exception ex)
				{
					JNfxLog.ERROR("Exception retrieving output parameter rhs in method CompareInternals", "CompareInternals");
					// rhs[0] is cleared before rethrowing, so after a failed read of the output
					// the caller no longer holds the object it passed in.
					rhs[0] = null;
					throw ex;
				}
			}
		}
		
		return retval;
	}
	
	/**
	 *
	 * Method: ActivateSession
	 * <br>
	 * Activates the session on the SLU. Changes made to the Production LUN or Snapshot are preserved on the session's SLU. <BR>
	 *  Method Parameters:
	 *  <br>
	 *  <br>String sessionName   : The name of the session to activate.
	*/
	public JEV_MultiError ActivateSession(String sessionName)
		throws Exception
	{
		JEV_MultiError retval = null;
		INaviValue ret_val;
		Param p1;
		p1 = new Param("sessionName", sessionName);
		INaviActualParameter []params = {p1};
		ParamArrayList op_list = new ParamArrayList();
		
		ret_val = _naviObject.executeMethod("ActivateSession", params, op_list);
		
		// Null comes back when the server returns nothing; otherwise the value is converted into
		// an EV_MultiError wrapper.
		if (null != ret_val)
		{
			try
			{
				retval = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(ret_val, "EV_MultiError"), true);
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method ActivateSession"
				+
				"obtaining return result", "ActivateSession");
				throw ex;
			}
		}
		return retval;
	}
	
	/**
	 *
	 * Method: DeactivateSession
	 * <br>
	 * Deactivate the Session. Changes made to the Production LUN or Snapshot are preserved on their respective LUNs.<BR>
	 *  Method Parameters:
	*/
	public JEV_MultiError DeactivateSession()
		throws Exception
	{
		JEV_MultiError retval = null;
		INaviValue ret_val;
		INaviActualParameter[] params =
		{
		};
		
		ParamArrayList op_list = new ParamArrayList();
		
		// An empty parameter array is still sent, since the method takes no arguments.
		ret_val = _naviObject.executeMethod("DeactivateSession", params, op_list);
		
		if (null != ret_val)
		{
			try
			{
				retval = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(ret_val, "EV_MultiError"), true);
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method DeactivateSession"
				+
				"obtaining return result", "DeactivateSession");
				throw ex;
			}
		}
		return retval;
	}
	
	/**
	 *
	 * Method: StartSession
	 * <br>
	 * Starts a session on the current SLU. This will create a session, and assign it a new SLU from the reservation pool. The new SLU will be assigned the name of the session. The original data of the Production LUN will be preserved on the reservation pool.  <BR>
	 *  Method Parameters:
	 *  <br>
	 *  <br>String sessionName   : The name of the session to create.
	 *  <br>
	 *  <br>uint64 startBlock   : The starting block number of the new session (for incremental reservation pools).
	 *  <br>
	 *  <br>uint64 endBlock   : The end block number of the new session (for incremental reservation pools)
	 *  <br>
	 *  <br>bool simulationMode   : <code>false</code> to keep the session active. <code>true</code> to delete the session after it is queried.
	 *  <br>
	 *  <br>bool persistentMode   : <code>true</code> allows a previously saved session (which has not been activated) to be retained more than 24 hours. When the persistent flag is set to <code>false</code> any previously persistent sessions may still be at a Persistent priority. To avoid contention between nonpersistent sessions they should be set to a normal priority.
	*/
	public JEV_ERROR StartSession(String sessionName, 
									long blockStart, long blockEnd,
									boolean sim_mode, boolean persistentMode)
		throws Exception
	{
		JEV_ERROR retval = null;

		INaviValue ret_val;
		Param p1, p2, p3, p4, p5;
		
		// The server expects these exact names, which differ from the Java ones: blockStart is
		// sent as startBlock, blockEnd as endBlock and sim_mode as simulationMode.
		p1 = new Param("sessionName", sessionName);
		p2 = new Param("startBlock", blockStart);
		p3 = new Param("endBlock", blockEnd);
		p4 = new Param("simulationMode", sim_mode);
		p5 = new Param("persistentMode", persistentMode);
		
		INaviActualParameter[] params =
		{
			p1,p2,p3,p4,p5
		};
		
		ParamArrayList op_list = new ParamArrayList();
		
		ret_val = _naviObject.executeMethod("StartSession", params, op_list);
		
		// If the server returns nothing, null is returned; only a returned value is turned into an
		// EV_ERROR wrapper.
		if (null != ret_val)
		{
			try
			{
				retval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(ret_val, "EV_ERROR"), true);
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method StartSession"
				+
				"obtaining return result", "StartSession");
				throw ex;
			}
		}
		return retval;
	}
	
	
	
	/**
	 *
	 * Method: Destroy
	 * <br>
	 * Destroys this SLU object. No hosts will be attached to the destroyed SLU. Hosts' device tables will no longer be accessible. Any data that had been written to the SLU will be lost, including the Fibre Channel Unit device ID. <BR>
	 *  Method Parameters:
	 *  <br>
	 *  <br>bool removeDriver   : <code>true</code> to remove the drive.
	*/
	public JEV_MultiError Destroy(boolean removeDriver)
		throws Exception
	{
		JEV_MultiError retval = null;
		INaviValue ret_val;
		Param p1;
		p1 = new Param("removeDriver", removeDriver);
		INaviActualParameter []params = {p1};
		ParamArrayList op_list = new ParamArrayList();
		
		// removeDriver is passed through as given; null comes back when the server returns
		// nothing.
		ret_val = _naviObject.executeMethod("Destroy", params, op_list);
		
		if (null != ret_val)
		{
			try
			{
				retval = JEV_MultiErrorFactory.Create(WrapperUtility.CopyObjectFromValue(ret_val, "EV_MultiError"), true);
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method Destroy"
				+
				"obtaining return result", "Destroy");
				throw ex;
			}
		}
		return retval;
	}
	
	/**
	 *
	 * Method: GetTLU
	 * <br>
	 * Gets the original LUN for this session. The TLU is the original LUN that has changed and stores only those blocks that have changed since the session was created.<BR>
	 *  Method Parameters:
	*/
	public JEV_LU GetTLU()
		throws Exception
	{
		JEV_LU retval = null;
		INaviValue ret_val;
		INaviActualParameter[] params =
		{
		};
		
		ParamArrayList op_list = new ParamArrayList();
		
		// Returns null when the server gives no value.
		ret_val = _naviObject.executeMethod("GetTLU", params, op_list);
		
		if (null != ret_val)
		{
			try
			{
				retval = JEV_LUFactory.Create(ret_val.getAsObject(), true);
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method GetTLU"
				+
				"obtaining return result", "GetTLU");
				throw ex;
			}
		}
		return retval;
	}
	
	/**
	 *
	 * Method: GetSessionNameAt
	 * <br>
	 * Gets the session name at the index specified. Servers should check their registered sessions for bounds before calling this method.<BR>
	 *  Method Parameters:
	 *  <br>
	 *  <br>uint64 sessionIndex   : The index of the SLU in the list of sessions created for the TLU.
	*/
	public String GetSessionNameAt(long sessionIndex)
		throws Exception
	{
		String retval = "unavailable";
		INaviValue ret_val;
		Param p1;
		// No bounds check happens here; the caller has to keep the index within the sessions
		// registered against this SLU.
		p1 = new Param("sessionIndex", sessionIndex);
		INaviActualParameter []params = {p1};
		ParamArrayList op_list = new ParamArrayList();
		
		ret_val = _naviObject.executeMethod("GetSessionNameAt", params, op_list);
		
		// "unavailable" is returned when the server sends no value, so it cannot be told apart
		// from a session actually named that.
		if (null != ret_val)
		{
			try
			{
				retval = ret_val.getAsString();
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method GetSessionNameAt"
				+
				"obtaining return result", "GetSessionNameAt");
				throw ex;
			}
		}
		return retval;
	}
	
	/**
	 *
	 * Method: GetSessionAt
	 * <br>
	 * Gets the session at the index specified. Servers should check their registered sessions for bounds before calling this command.<BR>
	 *  Method Parameters:
	 *  <br>
	 *  <br>uint64 sessionIndex   : The index of the SLU in the list of sessions created for the TLU.
	*/
	public JEV_SnapSession GetSessionAt(long sessionIndex)
		throws Exception
	{
		JEV_SnapSession retval = null;
		INaviValue ret_val;
		Param p1;
		p1 = new Param("sessionIndex", sessionIndex);
		INaviActualParameter []params = {p1};
		ParamArrayList op_list = new ParamArrayList();
		
		ret_val = _naviObject.executeMethod("GetSessionAt", params, op_list);
		
		// With no return value this returns null instead of a session wrapper.
		if (null != ret_val)
		{
			try
			{
				retval = JEV_SnapSessionFactory.Create(ret_val.getAsObject(), true);
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method GetSessionAt"
				+
				"obtaining return result", "GetSessionAt");
				throw ex;
			}
		}
		return retval;
	}
	
	/**
	 *
	 * Method: GetSessionNameList
	 * <br>
	 * Gets a list of all sessions currently registered against this TLU.<BR>
	 *  Method Parameters:
	*/
	public String[] GetSessionNameList()
		throws Exception
	{
		String[] retval = null;
		INaviValue ret_val;
		INaviActualParameter[] params =
		{
		};
		
		ParamArrayList op_list = new ParamArrayList();
		
		ret_val = _naviObject.executeMethod("GetSessionNameList", params, op_list);
		
		if (null != ret_val)
		{
			try
			{
				// If any element fails to convert, the whole call throws and no partial list is
				// returned.
				INaviValue[] vals = ret_val.getAsArray();
				int n = vals.length;
				retval = new String[n];
				for (int i = 0; i < n; i++)
				{
					retval[i] = vals[i].getAsString();
				}
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method GetSessionNameList"
				+
				"obtaining return result", "GetSessionNameList");
				throw ex;
			}
		}
		return retval;
	}
	
	/**
	 *
	 * Method: GetSessionList
	 * <br>
	 * Gets a list of all sessions currently registered against this TLU. JEV_SnapSession versions of All the items in {@link #GetSessionNameList GetSessionNameList()}.<BR>
	 *  Method Parameters:
	*/
	public JEV_SnapSession[] GetSessionList()
		throws Exception
	{
		JEV_SnapSession[] retval = null;
		INaviValue ret_val;
		INaviActualParameter[] params =
		{
		};
		
		ParamArrayList op_list = new ParamArrayList();
		
		ret_val = _naviObject.executeMethod("GetSessionList", params, op_list);
		
		if (null != ret_val)
		{
			try
			{
				// A single session that fails to wrap makes the whole call throw; the array built
				// so far is dropped.
				INaviValue[] vals = ret_val.getAsArray();
				int n = vals.length;
				retval = new JEV_SnapSession[n];
				for (int i = 0; i < n; i++)
				{
					retval[i] = JEV_SnapSessionFactory.Create(vals[i].getAsObject(), true);
				}
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method GetSessionList"
				+
				"obtaining return result", "GetSessionList");
				throw ex;
			}
		}
		return retval;
	}
	
	/**
	 *
	 * Method: UpdateSLU
	 * <br>
	 * Updates the properties and statistics on an SLU object with a supplied copy. <BR>
	 *  Method Parameters:
	 *  <br>
	 *  <br>JEV_SLU updateSource   : The updated SLU instance.
	*/
	public boolean UpdateSLU(JEV_SLU updateSource)
		throws Exception
	{
		boolean retval = 0 != 0;
		INaviValue ret_val;
		Param p1;
		// updateSource must be non-null; the server receives it by instance name.
		p1 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
		INaviActualParameter []params = {p1};
		ParamArrayList op_list = new ParamArrayList();
		
		ret_val = _naviObject.executeMethod("UpdateSLU", params, op_list);
		
		// No return value leaves the result false, the same as a reported false.
		if (null != ret_val)
		{
			try
			{
				retval = ret_val.getAsBool();
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method UpdateSLU"
				+
				"obtaining return result", "UpdateSLU");
				throw ex;
			}
		}
		return retval;
	}
	
	/**
	 *
	 * Method: GetSLUDriveTypeList
	 * <br>
	 * Gets the type of drives (Base or Default) supporting this SLU.<BR>
	 *  Method Parameters:
	*/
	public long[] GetSLUDriveTypeList()
		throws Exception
	{
		long[] retval = null;
		INaviValue ret_val;
		INaviActualParameter[] params =
		{
		};
		
		ParamArrayList op_list = new ParamArrayList();
		
		ret_val = _naviObject.executeMethod("GetSLUDriveTypeList", params, op_list);
		
		if (null != ret_val)
		{
			try
			{
				INaviValue[] vals = ret_val.getAsArray();
				int n = vals.length;
				retval = new long[n];
				for (int i = 0; i < n; i++)
				{
					retval[i] = vals[i].getAsUInt();
				}
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method GetSLUDriveTypeList"
				+
				"obtaining return result", "GetSLUDriveTypeList");
				throw ex;
			}
		}
		return retval;
	}
	
	/**
	 *
	 * Method: AreSLUsInSubsystem
	 * <br>
	 * Returns <code>true</code> if the local method name is available (today local means subsystem, for example, the Centera). <BR>
	 *  Method Parameters:
	 *  <br>
	 *  <br>String methodName   : The fully qualified method name.
	*/
	public boolean AreSLUsInSubsystem(String methodName)
		throws Exception
	{
		boolean retval = 0 != 0;
		INaviValue ret_val;
		Param p1;
		p1 = new Param("methodName", methodName);
		INaviActualParameter[] params =
		{
		p1
		};
		
		ParamArrayList op_list = new ParamArrayList();
		
		ret_val = _naviObject.executeMethod("AreSLUsInSubsystem", params, op_list);
		
		// No return value gives false, the same as the server answering false.
		if (null != ret_val)
		{
			try
			{
				retval = ret_val.getAsBool();
			} catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method AreSLUsInSubsystem"
				+
				"obtaining return result", "AreSLUsInSubsystem");
				throw ex;
			}
		}
		return retval;
	}
	
	
	//------ WRAPPER METHODS ------//
	
	/**
	 * Returns an array of LUs given by the EV_HasTLU association with this snapshot's SLU instance.
	 **/
	public JEV_LU[] EV_HasTLU(String [] RequestedProperties)
	{
		JEV_LU[] retval = null;
		
		// RequestedProperties limits what is fetched and is passed on to each wrapper that is
		// built.
		INaviObject[] getvals =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasTLU", "EV_LU", RequestedProperties));
		
		int n;
		// Null, not an empty array, comes back when the association yields no objects, so callers
		// must check for null.
		if (null != getvals && 0 != (n = getvals.length))
		{
			retval = new JEV_LU[n];
			for (int i = 0; i < n; i++)
				retval[i] = JEV_LUFactory.Create(getvals[i], RequestedProperties);
		}
		return retval;
	}
	
	/**
	 * Returns an array of sessions given by the EV_HasSession association with this instance.
	 **/
	public JEV_SnapSession[] EV_HasSession(String [] RequestedProperties)
	{
		JEV_SnapSession[] retval = null;
		
		INaviObject[] getvals =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSession", "EV_SnapSession", RequestedProperties));
		
		int n;
		// As with EV_HasTLU, no associated sessions gives null rather than an empty array.
		if (null != getvals && 0 != (n = getvals.length))
		{
			retval = new JEV_SnapSession[n];
			for (int i = 0; i < n; i++)
				retval[i] = JEV_SnapSessionFactory.Create(getvals[i], RequestedProperties);
		}
		return retval;
	}
	
	/**
	 * Returns an array of sessions given by the EV_HasSessionList association with this EV_SLU.
	 **/
	public JEV_SnapSession[] EV_HasSessionList(String [] RequestedProperties)
	{
		JEV_SnapSession[] retval = null;
		
		INaviObject[] getvals =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSessionList", "EV_SnapSession", RequestedProperties));
		
		int n;
		if (null != getvals && 0 != (n = getvals.length))
		{
			retval = new JEV_SnapSession[n];
			for (int i = 0; i < n; i++)
				retval[i] = JEV_SnapSessionFactory.Create(getvals[i], RequestedProperties);
		}
		return retval;
	}
	
	/**
	 * Returns an array of type EV_SnapCopyFeature given by the EV_HasParentFeature association with this snapshot's SLU instance.
	 **/
	public JEV_SnapCopyFeature[] EV_HasParentFeature(String [] RequestedProperties)
	{
		JEV_SnapCopyFeature[] retval = null;
		
		INaviObject[] getvals =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentFeature", "EV_SnapCopyFeature", RequestedProperties));
		
		int n;
		if (null != getvals && 0 != (n = getvals.length))
		{
			retval = new JEV_SnapCopyFeature[n];
			for (int i = 0; i < n; i++)
				retval[i] = JEV_SnapCopyFeatureFactory.Create(getvals[i], RequestedProperties);
		}
		return retval;
	}
	
	
	/**
	 * Returns an array of NPO classes given by the NaviNPO_ClassHasSnapshot association with this instance.
	 **/
	public JNaviNPO_NPOClass[] NaviNPO_ClassHasSnapshot(String [] RequestedProperties)
	{
		JNaviNPO_NPOClass[] retval = null;
		
		INaviObject[] getvals =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviNPO_ClassHasSnapshot", "NaviNPO_NPOClass", RequestedProperties));
		
		int n;
		if (null != getvals && 0 != (n = getvals.length))
		{
			retval = new JNaviNPO_NPOClass[n];
			for (int i = 0; i < n; i++)
				retval[i] = JNaviNPO_NPOClassFactory.Create(getvals[i], RequestedProperties);
		}
		return retval;
		
	}
	
	/**
	 * Returns an array of type NaviSnap_SnapShot given by the
	 * NaviSnap_SnapShotHasEV_SLUInfo association with this instance.
	 **/
	public JNaviSnap_SnapShot[] NaviSnap_SnapShotHasEV_SLUInfo(String [] RequestedProperties)
	{
		JNaviSnap_SnapShot[] retval = null;
		
		INaviObject[] getvals =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSnap_SnapShotHasEV_SLUInfo", "NaviSnap_SnapShot", RequestedProperties));
		
		int n;
		if (null != getvals && 0 != (n = getvals.length))
		{
			retval = new JNaviSnap_SnapShot[n];
			for (int i = 0; i < n; i++)
				retval[i] = JNaviSnap_SnapShotFactory.Create(getvals[i], RequestedProperties);
		}
		return retval;
	}
	
}
