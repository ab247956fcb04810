/*
 * Wraps a remote attached-server object. Getters read single properties from the inherited
 * _naviObject handle. Method wrappers build named Param arguments for executeMethod and convert
 * the reply. The EV_Has* methods follow associations to related objects and wrap each one with its
 * factory. Conversion failures are logged through JNfxLog and rethrown. Wrapper objects passed as
 * arguments are sent by instance name. AddServerAttribute also reads back an in/out parameter that
 * replaces the caller's array element.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_AttachedServerAuto extends JEV_Object {

	public JEV_AttachedServerAuto(INaviObject cimObj) {
		super(cimObj);
	}

	public JEV_AttachedServerAuto(INaviObject cimObj, boolean cache) {
		super(cimObj, cache);
	}

	public JEV_AttachedServerAuto(INaviObject cimObj, String[] props) {
		super(cimObj, props);
	}

	public JEV_AttachedServerAuto(INaviObject cimObj, boolean cache, String[] props) {
		super(cimObj, cache, props);
	}

	public String ServerName() throws Exception {
		String val = "unavailable";
		// testProperty is called outside the try block, so exceptions from it skip the JNfxLog
		// entry. The getters below follow the same order.
		testProperty("ServerName");
		try
		{
			val = _naviObject.getPropertyByName("ServerName").getValue().getAsString();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property ServerName in class EV_AttachedServer", "EV_AttachedServer");
			throw(e);
		}
		return val;
	}

	public String ServerIPAddress() throws Exception {
		String val = "unavailable";
		testProperty("ServerIPAddress");
		try
		{
			val = _naviObject.getPropertyByName("ServerIPAddress").getValue().getAsString();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property ServerIPAddress in class EV_AttachedServer", "EV_AttachedServer");
			throw(e);
		}
		return val;
	}

	public String ServerID() throws Exception {
		String val = "unavailable";
		testProperty("ServerID");
		try
		{
			val = _naviObject.getPropertyByName("ServerID").getValue().getAsString();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property ServerID in class EV_AttachedServer", "EV_AttachedServer");
			throw(e);
		}
		return val;
	}

	public String ServerIDA() throws Exception {
		String val = "unavailable";
		testProperty("ServerIDA");
		try
		{
			val = _naviObject.getPropertyByName("ServerIDA").getValue().getAsString();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property ServerIDA in class EV_AttachedServer", "EV_AttachedServer");
			throw(e);
		}
		return val;
	}

	/**
	 * The count is read with getAsUInt into a long. If the read fails, the exception is rethrown,
	 * so the initial 0 is not returned for a failed read.
	 */
	public long NumberOfServerAttributes() throws Exception {
		long val = 0L;
		testProperty("NumberOfServerAttributes");
		try
		{
			val = _naviObject.getPropertyByName("NumberOfServerAttributes").getValue().getAsUInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfServerAttributes in class EV_AttachedServer", "EV_AttachedServer");
			throw(e);
		}
		return val;
	}

	public long NumberOfUnknownServerAttributes() throws Exception {
		long val = 0L;
		testProperty("NumberOfUnknownServerAttributes");
		try
		{
			val = _naviObject.getPropertyByName("NumberOfUnknownServerAttributes").getValue().getAsUInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumberOfUnknownServerAttributes in class EV_AttachedServer", "EV_AttachedServer");
			throw(e);
		}
		return val;
	}

	/**
	 * A failed read is rethrown, so false comes back only when the property itself holds false.
	 */
	public boolean IsFaulted() throws Exception {
		boolean val = false;
		testProperty("IsFaulted");
		try
		{
			val = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_AttachedServer", "EV_AttachedServer");
			throw(e);
		}
		return val;
	}

	public String[] FaultDescription() throws Exception {
		String[] val = null;
		testProperty("FaultDescription");
		try
		{
			// Each array element is converted separately. An empty array gives an empty String[].
			// If any element fails, the partial array is dropped and the exception is rethrown.
			INaviValue[] tmpINaviValAr = _naviObject.getPropertyByName("FaultDescription").getValue().getAsArray();
			int len = tmpINaviValAr.length;
			val = new String[len];
			for(int i=0; i<len; i++)
			{
				val[i] = tmpINaviValAr[i].getAsString();
			}
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property FaultDescription in class EV_AttachedServer", "EV_AttachedServer");
			throw(e);
		}
		return val;
	}

	/**
	 * Read with getAsUInt like the attribute counts and returned as stored, with no conversion to
	 * another time form here.
	 */
	public long ServerChangeTime() throws Exception {
		long val = 0L;
		testProperty("ServerChangeTime");
		try
		{
			val = _naviObject.getPropertyByName("ServerChangeTime").getValue().getAsUInt();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property ServerChangeTime in class EV_AttachedServer", "EV_AttachedServer");
			throw(e);
		}
		return val;
	}

	/**
	 * forceHardwarePoll is sent as one named boolean argument. A null reply returns null, so
	 * callers must check for null as well as inspect any returned error object.
	 */
	public JEV_ERROR PollServerAttributes(boolean forceHardwarePoll) throws Exception {
		INaviActualParameter methodParams[] = null;
		ParamArrayList inoutParams = new ParamArrayList();
		JEV_ERROR returnVal = null;
		Param tmp1 = new Param("forceHardwarePoll", forceHardwarePoll);
		methodParams = new INaviActualParameter[]{
				tmp1
		};

		INaviValue retVal = _naviObject.executeMethod("PollServerAttributes", methodParams, inoutParams);

		if(retVal != null)
		{
			try
			{
				// The reply is first copied into an object of CIM class EV_ERROR, then wrapped
				// through JEV_ERRORFactory with cache set to true.
				returnVal = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(retVal, "EV_ERROR"), true);
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method PollServerAttributes obtaining return result", "PollServerAttributes");
				throw(e);
			}
		}

		return returnVal;
	}

	/**
	 * Unlike FaultDescription, which reads a property, this calls a remote method with no
	 * arguments. A null reply gives null, not an empty array.
	 */
	public String[] GetFaultDescription() throws Exception {

		String[] returnVal = null;
		INaviActualParameter methodParams[] = new INaviActualParameter[0];
		ParamArrayList inoutParams = new ParamArrayList();
		INaviValue retVal = _naviObject.executeMethod("GetFaultDescription", methodParams, inoutParams);
		if(retVal != null)
		{
			try
			{
				INaviValue[] retValArr = retVal.getAsArray();
				int len = retValArr.length;
				returnVal = new String[len];
				for(int i=0; i<len; i++)
				{
					returnVal[i] = retValArr[i].getAsString();
				}
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method GetFaultDescription obtaining return result", "GetFaultDescription");
				throw(e);
			}
		}

		return returnVal;
	}

	/**
	 * saPtr acts as an in/out holder. It needs at least one element and saPtr[0] must be non-null,
	 * because only that element's instance name is sent. Any later elements are ignored.
	 */
	public boolean AddServerAttribute(JEV_ServerAttribute[] saPtr) throws Exception {

		INaviActualParameter methodParams[] = null;
		ParamArrayList inoutParams = new ParamArrayList();
		boolean returnVal = false;
		Param tmp1 = new Param("saPtr", saPtr[0].getNaviObject().getInstanceName());
		methodParams = new INaviActualParameter[]{
				tmp1
		};

		INaviValue retVal = _naviObject.executeMethod("AddServerAttribute", methodParams, inoutParams);
		if(retVal != null)
		{
			try
			{
				// The boolean result is converted before the output parameter is handled, so a
				// failure here leaves saPtr untouched.
				returnVal = retVal.getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method AddServerAttribute obtaining return result", "AddServerAttribute");
				throw(e);
			}
		}

		// After the call, every entry in inoutParams is scanned and only the one named saPtr is
		// used. If there is no such entry, saPtr[0] keeps the caller's original object.
		INaviActualParameter[] inoutParamsArr =
			(INaviActualParameter[])inoutParams.toArray(new INaviActualParameter[inoutParams.size()]);
		for(int i=0; i<inoutParamsArr.length; i++)
		{
			if((inoutParamsArr[i] != null) && (inoutParamsArr[i].getName().compareTo("saPtr") == 0))
			{
				// we only allow an array of length 1 here. get it out
				try
				{
					// we only allow an array with a max size of 1 here
					if(inoutParamsArr[i].getValue().getType().isArray())
					{
						INaviValue[] naviValArr = inoutParamsArr[i].getValue().getAsArray();
						// A null or empty array leaves saPtr[0] unchanged. Otherwise only the
						// first element is wrapped.
						if((naviValArr != null) && (naviValArr.length > 0))
						{
							saPtr[0] =
								JEV_ServerAttributeFactory.Create((inoutParamsArr[i].getValue().getAsArray()[0].getAsObject()), true);
						}
					}
					else
					{
						// A value that is not an array is wrapped directly as a single object.
						saPtr[0] =
							JEV_ServerAttributeFactory.Create((inoutParamsArr[i].getValue().getAsObject()), true);
					}
				}
				catch(Exception e)
				{
					JNfxLog.ERROR("Exception retrieving output parameter saPtr in method AddServerAttribute", "AddServerAttribute");
					// On failure the holder is set to null before the rethrow, so after an
					// exception saPtr[0] no longer holds the caller's object.
					saPtr[0] = null;
					throw(e);
				}
			}
		}
		return returnVal;
	}

	/**
	 * The remote reply is discarded, but any exception from executeMethod still reaches the
	 * caller.
	 */
	public void SetServerName(String serverName) throws Exception {
		INaviActualParameter methodParams[] = null;
		ParamArrayList inoutParams = new ParamArrayList();
		Param tmp1 = new Param("serverName", serverName);
		methodParams = new INaviActualParameter[]{
				tmp1
		};
		_naviObject.executeMethod("SetServerName", methodParams, inoutParams);
		return;
	}

	/**
	 * RightHandSide must be non-null because it is sent by instance name. A null reply gives
	 * false.
	 */
	public boolean UpdateAttachedServer(JEV_AttachedServer RightHandSide) throws Exception {
		INaviActualParameter methodParams[] = null;
		ParamArrayList inoutParams = new ParamArrayList();
		boolean returnVal = false;
		Param tmp1 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());
		methodParams = new INaviActualParameter[]{
				tmp1
		};

		INaviValue retVal = _naviObject.executeMethod("UpdateAttachedServer", methodParams, inoutParams);
		if(retVal != null)
		{
			try
			{
				returnVal = retVal.getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method UpdateAttachedServer obtaining return result", "UpdateAttachedServer");
				throw(e);
			}
		}

		return returnVal;
	}

	/**
	 * Works like UpdateAttachedServer, but sends a JEV_Server instance name under the parameter
	 * name updateSource.
	 */
	public boolean UpdateEVAttachedServer(JEV_Server updateSource) throws Exception {
		INaviActualParameter methodParams[] = null;
		ParamArrayList inoutParams = new ParamArrayList();
		boolean returnVal = false;
		Param tmp1 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
		methodParams = new INaviActualParameter[]{
				tmp1
		};

		INaviValue retVal = _naviObject.executeMethod("UpdateEVAttachedServer", methodParams, inoutParams);
		if(retVal != null)
		{
			try
			{
				returnVal = retVal.getAsBool();
			}
			catch(Exception e)
			{
				JNfxLog.ERROR("Exception generated in method UpdateEVAttachedServer obtaining return result", "UpdateEVAttachedServer");
				throw(e);
			}
		}

		return returnVal;
	}

	/**
	 * time is sent unchanged as a long. As with SetServerName, the reply is discarded.
	 */
	public void SetServerChangeTime(long time) throws Exception {
		INaviActualParameter methodParams[] = null;
		ParamArrayList inoutParams = new ParamArrayList();
		Param tmp1 = new Param("time", time);
		methodParams = new INaviActualParameter[]{
				tmp1
		};
		_naviObject.executeMethod("SetServerChangeTime", methodParams, inoutParams);
		return;
	}
	/**
	 * Follows the EV_HasRemoteAgentConfig association to EV_RemoteAgentConfigSA objects. The same
	 * props go to both the associators query and each factory call. If no objects come back, the
	 * result is null rather than an empty array, so callers need a null check. Wrapped elements
	 * keep the returned order.
	 */
	public JEV_RemoteAgentConfigSA[] EV_HasRemoteAgentConfig(String props[])
	{
		JEV_RemoteAgentConfigSA retVal[] = null;
		INaviObject tmpNaviObjAr[] =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasRemoteAgentConfig", "EV_RemoteAgentConfigSA", props));
		if((tmpNaviObjAr != null) && (tmpNaviObjAr.length != 0))
		{
			int len = tmpNaviObjAr.length;
			retVal = new JEV_RemoteAgentConfigSA[len];
			for(int i = 0; i < len; i++)
			{
				retVal[i] = JEV_RemoteAgentConfigSAFactory.Create(tmpNaviObjAr[i], props);
			}
		}
		return retVal;
	}

	/**
	 * Same traversal over EV_HasFileTransfer. It returns null when no EV_FileTransferSA objects
	 * come back.
	 */
	public JEV_FileTransferSA[] EV_HasFileTransfer(String props[])
	{
		JEV_FileTransferSA retVal[] = null;
		INaviObject tmpNaviObjAr[] =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFileTransfer", "EV_FileTransferSA", props));
		if((tmpNaviObjAr != null) && (tmpNaviObjAr.length != 0))
		{
			int len = tmpNaviObjAr.length;
			retVal = new JEV_FileTransferSA[len];
			for(int i = 0; i < len; i++)
			{
				retVal[i] = JEV_FileTransferSAFactory.Create(tmpNaviObjAr[i], props);
			}
		}
		return retVal;
	}

	/**
	 * Same traversal over EV_HasATF, with each EV_ATFSA object wrapped through JEV_ATFSAFactory.
	 */
	public JEV_ATFSA[] EV_HasATF(String props[])
	{
		JEV_ATFSA retVal[] = null;
		INaviObject tmpNaviObjAr[] =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasATF", "EV_ATFSA", props));
		if((tmpNaviObjAr != null) && (tmpNaviObjAr.length != 0))
		{
			int len = tmpNaviObjAr.length;
			retVal = new JEV_ATFSA[len];
			for(int i = 0; i < len; i++)
			{
				retVal[i] = JEV_ATFSAFactory.Create(tmpNaviObjAr[i], props);
			}
		}
		return retVal;
	}

	/**
	 * Follows EV_HasHardwareConfig to EV_HardwareSA objects. An empty association yields null.
	 */
	public JEV_HardwareSA[] EV_HasHardwareConfig(String props[])
	{
		JEV_HardwareSA retVal[] = null;
		INaviObject tmpNaviObjAr[] =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasHardwareConfig", "EV_HardwareSA", props));
		if((tmpNaviObjAr != null) && (tmpNaviObjAr.length != 0))
		{
			int len = tmpNaviObjAr.length;
			retVal = new JEV_HardwareSA[len];
			for(int i = 0; i < len; i++)
			{
				retVal[i] = JEV_HardwareSAFactory.Create(tmpNaviObjAr[i], props);
			}
		}
		return retVal;
	}

	/**
	 * Follows EV_HasStorage to EV_StorageSA objects, with the same null-on-empty result.
	 */
	public JEV_StorageSA[] EV_HasStorage(String props[])
	{
		JEV_StorageSA retVal[] = null;
		INaviObject tmpNaviObjAr[] =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasStorage", "EV_StorageSA", props));
		if((tmpNaviObjAr != null) && (tmpNaviObjAr.length != 0))
		{
			int len = tmpNaviObjAr.length;
			retVal = new JEV_StorageSA[len];
			for(int i = 0; i < len; i++)
			{
				retVal[i] = JEV_StorageSAFactory.Create(tmpNaviObjAr[i], props);
			}
		}
		return retVal;
	}

	/**
	 * Follows EV_HasOperatingSystem to EV_OperatingSystemSA objects. An empty association yields
	 * null.
	 */
	public JEV_OperatingSystemSA[] EV_HasOperatingSystem(String props[])
	{
		JEV_OperatingSystemSA retVal[] = null;
		INaviObject tmpNaviObjAr[] =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasOperatingSystem", "EV_OperatingSystemSA", props));
		if((tmpNaviObjAr != null) && (tmpNaviObjAr.length != 0))
		{
			int len = tmpNaviObjAr.length;
			retVal = new JEV_OperatingSystemSA[len];
			for(int i = 0; i < len; i++)
			{
				retVal[i] = JEV_OperatingSystemSAFactory.Create(tmpNaviObjAr[i], props);
			}
		}
		return retVal;
	}

	/**
	 * Lists EV_ServerAttribute objects through EV_HasServerAttribute. AddServerAttribute also
	 * produces wrappers of this type.
	 */
	public JEV_ServerAttribute[] EV_HasServerAttribute(String props[])
	{
		JEV_ServerAttribute retVal[] = null;
		INaviObject tmpNaviObjAr[] =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasServerAttribute", "EV_ServerAttribute", props));
		if((tmpNaviObjAr != null) && (tmpNaviObjAr.length != 0))
		{
			int len = tmpNaviObjAr.length;
			retVal = new JEV_ServerAttribute[len];
			for(int i = 0; i < len; i++)
			{
				retVal[i] = JEV_ServerAttributeFactory.Create(tmpNaviObjAr[i], props);
			}
		}
		return retVal;
	}

	/**
	 * Lists EV_UnknownSA objects through EV_HasUnknownServerAttribute, returning null when none
	 * come back.
	 */
	public JEV_UnknownSA[] EV_HasUnknownServerAttribute(String props[])
	{
		JEV_UnknownSA retVal[] = null;
		INaviObject tmpNaviObjAr[] =
			CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasUnknownServerAttribute", "EV_UnknownSA", props));
		if((tmpNaviObjAr != null) && (tmpNaviObjAr.length != 0))
		{
			int len = tmpNaviObjAr.length;
			retVal = new JEV_UnknownSA[len];
			for(int i = 0; i < len; i++)
			{
				retVal[i] = JEV_UnknownSAFactory.Create(tmpNaviObjAr[i], props);
			}
		}
		return retVal;
	}

}
