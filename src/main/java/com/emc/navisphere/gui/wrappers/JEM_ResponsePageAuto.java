/*
 * Exposes the properties and remote methods of an EM_ResponsePage object as typed Java calls on
 * top of JEM_Response. It offers the address, subject, SMTP server, From and compound settings
 * also found on e-mail responses, without Sender, and adds modem and phone-number properties.
 * Getters read a named property from _naviObject after calling testProperty. Setters and
 * operations send named Param entries through executeMethod. IssueResponse returns an error
 * wrapper and may replace the message held in its one-element array argument.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEM_ResponsePageAuto extends JEM_Response 
{ 
	public JEM_ResponsePageAuto(INaviObject commObj) 
	{
		super(commObj);
	}
	
	public JEM_ResponsePageAuto(INaviObject commObj, boolean isVolatile) 
	{
		super(commObj, isVolatile);
	}

	public JEM_ResponsePageAuto(INaviObject commObj, String[] alternateProps) 
	{
		super(commObj, alternateProps);
	}

	public JEM_ResponsePageAuto(INaviObject commObj, boolean isVolatile, String[] alternateProps) 
	{
		super(commObj, isVolatile, alternateProps);
	}

	/**
	 * Runs testProperty on the name first, then reads the flag with getAsBool. An exception from
	 * the lookup or conversion is logged under EM_ResponsePage and rethrown as is, so a failed
	 * read is never turned into false.
	 */
	public boolean UseModem() throws Exception
	{
		boolean UseModemTmp = false;
		testProperty("UseModem");
	
		try
		{
			UseModemTmp = _naviObject.getPropertyByName("UseModem").getValue().getAsBool();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property UseModem in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return UseModemTmp;
	}
		
	/**
	 * The String getters from here on repeat the same sequence with getAsString, each logging its
	 * own property name before rethrowing.
	 */
	public String PhoneNumber() throws Exception
	{
		String PhoneNumberTmp = "unavailable";
		testProperty("PhoneNumber");
	
		try
		{
			PhoneNumberTmp = _naviObject.getPropertyByName("PhoneNumber").getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property PhoneNumber in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return PhoneNumberTmp;
	}
		
	public String CallbackNumber() throws Exception
	{
		String CallbackNumberTmp = "unavailable";
		testProperty("CallbackNumber");
	
		try
		{
			CallbackNumberTmp = _naviObject.getPropertyByName("CallbackNumber").getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property CallbackNumber in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return CallbackNumberTmp;
	}
		
	/**
	 * The port is returned exactly as the remote string value; nothing here checks it.
	 */
	public String COMPort() throws Exception
	{
		String COMPortTmp = "unavailable";
		testProperty("COMPort");
	
		try
		{
			COMPortTmp = _naviObject.getPropertyByName("COMPort").getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property COMPort in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return COMPortTmp;
	}
		
	public String DialCommand() throws Exception
	{
		String DialCommandTmp = "unavailable";
		testProperty("DialCommand");
	
		try
		{
			DialCommandTmp = _naviObject.getPropertyByName("DialCommand").getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property DialCommand in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return DialCommandTmp;
	}
		
	public String InitCommand() throws Exception
	{
		String InitCommandTmp = "unavailable";
		testProperty("InitCommand");
	
		try
		{
			InitCommandTmp = _naviObject.getPropertyByName("InitCommand").getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property InitCommand in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return InitCommandTmp;
	}
		
	/**
	 * The delay is returned as the raw string from getAsString, with no numeric parsing here, and
	 * SetMessageDelay also takes a string.
	 */
	public String MessageDelay() throws Exception
	{
		String MessageDelayTmp = "unavailable";
		testProperty("MessageDelay");
	
		try
		{
			MessageDelayTmp = _naviObject.getPropertyByName("MessageDelay").getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property MessageDelay in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return MessageDelayTmp;
	}
		
	/**
	 * This getter and the ones after it read the same property names as the e-mail response
	 * wrapper, but failures are logged against EM_ResponsePage.
	 */
	public String ReceiverAddress() throws Exception
	{
		String ReceiverAddressTmp = "unavailable";
		testProperty("ReceiverAddress");
	
		try
		{
			ReceiverAddressTmp = _naviObject.getPropertyByName("ReceiverAddress").getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property ReceiverAddress in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return ReceiverAddressTmp;
	}
		
	public String CCReceiverAddress() throws Exception
	{
		String CCReceiverAddressTmp = "unavailable";
		testProperty("CCReceiverAddress");
	
		try
		{
			CCReceiverAddressTmp = _naviObject.getPropertyByName("CCReceiverAddress").getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property CCReceiverAddress in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return CCReceiverAddressTmp;
	}
		
	public String Subject() throws Exception
	{
		String SubjectTmp = "unavailable";
		testProperty("Subject");
	
		try
		{
			SubjectTmp = _naviObject.getPropertyByName("Subject").getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property Subject in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return SubjectTmp;
	}
		
	public String SMTPServerAddress() throws Exception
	{
		String SMTPServerAddressTmp = "unavailable";
		testProperty("SMTPServerAddress");
	
		try
		{
			SMTPServerAddressTmp = _naviObject.getPropertyByName("SMTPServerAddress").getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property SMTPServerAddress in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return SMTPServerAddressTmp;
	}
		
	public String From() throws Exception
	{
		String FromTmp = "unavailable";
		testProperty("From");
	
		try
		{
			FromTmp = _naviObject.getPropertyByName("From").getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property From in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return FromTmp;
	}
		
	/**
	 * Boolean counterpart of the string getters, converted with getAsBool.
	 */
	public boolean UseCompound() throws Exception
	{
		boolean UseCompoundTmp = false;
		testProperty("UseCompound");
	
		try
		{
			UseCompoundTmp = _naviObject.getPropertyByName("UseCompound").getValue().getAsBool();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property UseCompound in class EM_ResponsePage", "EM_ResponsePage");
			throw ex;
		}
		
		return UseCompoundTmp;
	}
		
	/**
	 * The other response goes to the remote Compare method as its instance name under RHS, so it
	 * must be non-null. When executeMethod returns null the answer is false; a value that cannot
	 * be read as a boolean is logged and rethrown.
	 */
	public boolean Compare(JEM_Response jresponse) throws Exception
	{
		boolean returnValue = false;
	
		Param rhsParam = new Param("RHS", jresponse.getNaviObject().getInstanceName());
		INaviActualParameter[] inParams = { rhsParam };
		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = null;
	
		retValue = _naviObject.executeMethod("Compare", inParams, outParams);
	
		if (retValue != null)
		{
			try
			{
				returnValue = retValue.getAsBool();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method Compareobtaining return result", "Compare");
				throw ex;
			}
		}
	
		return returnValue;
	}
	
	/**
	 * Each setter calls the remote method of the same name with one Param and builds an output
	 * list that is never read. Any result from executeMethod is discarded, so a setter reports
	 * failure only by throwing.
	 */
	public void SetUseModem(boolean useModemFlag) throws Exception
	{
		Param useModemParam = new Param("useModem", useModemFlag);
		INaviActualParameter[] inParams = { useModemParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetUseModem", inParams, outParams);
	}

	public void SetPhoneNumber(String phoneNumberStr) throws Exception
	{
		Param phoneNumberParam = new Param("phoneNumber", phoneNumberStr);
		INaviActualParameter[] inParams = { phoneNumberParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetPhoneNumber", inParams, outParams);
	}

	public void SetCallbackNumber(String callbackNumberStr) throws Exception
	{
		Param callbackNumberParam = new Param("callbackNumber", callbackNumberStr);
		INaviActualParameter[] inParams = { callbackNumberParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetCallbackNumber", inParams, outParams);
	}

	/**
	 * Passes the candidate string under the name dialstring and returns the remote boolean result.
	 * A null result from executeMethod also yields false.
	 */
	public boolean IsDialstringValid(String dialstringStr) throws Exception
	{
		boolean returnValue = false;
	
		Param dialstringParam = new Param("dialstring", dialstringStr);
		INaviActualParameter[] inParams = { dialstringParam };
		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = null;
	
		retValue = _naviObject.executeMethod("IsDialstringValid", inParams, outParams);
	
		if (retValue != null)
		{
			try
			{
				returnValue = retValue.getAsBool();
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method IsDialstringValidobtaining return result", "IsDialstringValid");
				throw ex;
			}
		}
	
		return returnValue;
	}
	
	/**
	 * Unlike the other setters, the Param name here starts with capitals, COMPort, the same
	 * spelling as the property name.
	 */
	public void SetCOMPort(String COMPortStr) throws Exception
	{
		Param COMPortParam = new Param("COMPort", COMPortStr);
		INaviActualParameter[] inParams = { COMPortParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetCOMPort", inParams, outParams);
	}

	public void SetDialCommand(String dialCommandStr) throws Exception
	{
		Param dialCommandParam = new Param("dialCommand", dialCommandStr);
		INaviActualParameter[] inParams = { dialCommandParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetDialCommand", inParams, outParams);
	}

	public void SetInitCommand(String initCommandStr) throws Exception
	{
		Param initCommandParam = new Param("initCommand", initCommandStr);
		INaviActualParameter[] inParams = { initCommandParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetInitCommand", inParams, outParams);
	}

	public void SetMessageDelay(String messageDelayStr) throws Exception
	{
		Param messageDelayParam = new Param("messageDelay", messageDelayStr);
		INaviActualParameter[] inParams = { messageDelayParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetMessageDelay", inParams, outParams);
	}

	/**
	 * Both address setters send the value under the Param name address; only the remote method
	 * name tells the plain receiver from the CC receiver.
	 */
	public void SetReceiverAddress(String addressStr) throws Exception
	{
		Param addressParam = new Param("address", addressStr);
		INaviActualParameter[] inParams = { addressParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetReceiverAddress", inParams, outParams);
	}

	public void SetCCReceiverAddress(String addressStr) throws Exception
	{
		Param addressParam = new Param("address", addressStr);
		INaviActualParameter[] inParams = { addressParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetCCReceiverAddress", inParams, outParams);
	}

	public void SetSubject(String subjectStr) throws Exception
	{
		Param subjectParam = new Param("subject", subjectStr);
		INaviActualParameter[] inParams = { subjectParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetSubject", inParams, outParams);
	}

	public void SetSMTPServerAddress(String serverAddressStr) throws Exception
	{
		Param serverAddressParam = new Param("serverAddress", serverAddressStr);
		INaviActualParameter[] inParams = { serverAddressParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetSMTPServerAddress", inParams, outParams);
	}

	public void SetFrom(String fromStr) throws Exception
	{
		Param fromParam = new Param("from", fromStr);
		INaviActualParameter[] inParams = { fromParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetFrom", inParams, outParams);
	}

	/**
	 * Uses the boolean Param constructor, as SetUseModem does.
	 */
	public void SetUseCompound(boolean useCompoundFlag) throws Exception
	{
		Param useCompoundParam = new Param("useCompound", useCompoundFlag);
		INaviActualParameter[] inParams = { useCompoundParam };
		ParamArrayList outParams = new ParamArrayList();
		_naviObject.executeMethod("SetUseCompound", inParams, outParams);
	}

	/**
	 * messagePtr works as an in/out holder of length at least one. Element 0 must be non-null on
	 * entry, since only its instance name is sent, and afterwards it may hold a new volatile
	 * JEM_Message built from the returned messagePtr output. The return value is the EV_ERROR
	 * result copied out of the remote value and wrapped as volatile, or null if nothing came back.
	 */
	public JEV_ERROR IssueResponse(JEM_Message[] messagePtr) throws Exception
	{
		JEV_ERROR returnValue = null;
	
		// Indexing element 0 throws before any remote call when the array is empty or that element
		// is null.
		Param messagePtrParam = new Param("messagePtr", messagePtr[0].getNaviObject().getInstanceName());
		INaviActualParameter[] inParams = { messagePtrParam };
		ParamArrayList outParams = new ParamArrayList();
		INaviValue retValue = null;
	
		retValue = _naviObject.executeMethod("IssueResponse", inParams, outParams);
	
		// The error result is converted before the output parameters are scanned, so a failure
		// here rethrows with messagePtr[0] still holding the caller's message.
		if (retValue != null)
		{
			try
			{
				// CopyObjectFromValue is given the expected class name EV_ERROR, and the JEV_ERROR
				// factory is called with isVolatile true.
				INaviObject retObj = WrapperUtility.CopyObjectFromValue(retValue, "EV_ERROR");
				returnValue = JEV_ERRORFactory.Create(retObj, true);
			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method IssueResponseobtaining return result", "IssueResponse");
				throw ex;
			}
		}
	
		ParamArrayList outputParams = outParams;
		// Each returned parameter is checked by name, and only those called messagePtr are used.
		// If there is more than one, the last one processed decides what messagePtr[0] holds.
		INaviActualParameter[] PerformParams = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
		for (int i=0; i < PerformParams.length; i++)
		{
			INaviActualParameter performParam = PerformParams[i];
			if (performParam != null)
			{
				if (performParam.getName().compareTo("messagePtr") == 0)
				{
					try
					{
						// For an array value only element 0 is wrapped. An empty or null array,
						// like a missing messagePtr output, leaves the caller's message in place.
						if (performParam.getValue().getType().isArray())
						{
							INaviValue[] retValues = performParam.getValue().getAsArray();
							if (retValues != null && retValues.length > 0)
							{
								messagePtr[0] = JEM_MessageFactory.Create(performParam.getValue().getAsArray()[0].getAsObject(), true);
							}	
						}
						else
						{
							messagePtr[0] = JEM_MessageFactory.Create(performParam.getValue().getAsObject(), true);	
						}
					}
					catch(Exception ex)
					{
						JNfxLog.ERROR("Exception retrieving output parameter messagePtr in method IssueResponse", "IssueResponse");
						// The holder is cleared before rethrowing, so the caller is not left with
						// the message it sent once the reply has failed to convert.
						messagePtr[0] = null;
						throw ex;
					}
				}
			}
		}
	
		return returnValue;
	}
}
