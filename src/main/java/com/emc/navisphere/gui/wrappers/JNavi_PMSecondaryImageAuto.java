/*
 * Gives typed access to the properties and remote methods of a remote object held in the inherited
 * _naviObject. The class declares no fields of its own, so every call goes through that object.
 * Each property getter first calls testProperty with the property name. It then reads that
 * property by name and converts it with getAsString, getAsArray, getAsUInt, getAsUInt64 or
 * getAsDouble, logging and rethrowing any exception. Each action method packs its arguments into
 * named Param objects, runs the remote method of the same name through executeMethod, and turns a
 * non-null result into a JNavi_Error through WrapperUtility and JNavi_ErrorFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Extends JNavi_SecondaryMirrorImage and overrides three of its no-argument actions, so code
 * holding the base type reaches the remote calls made here.
 */
public class JNavi_PMSecondaryImageAuto extends JNavi_SecondaryMirrorImage {

	/**
	 * The four constructors only forward to the matching superclass constructor; isSynch and
	 * propList are passed through unchanged and are handled there.
	 */
	public JNavi_PMSecondaryImageAuto(INaviObject anObject) {
		super(anObject);
	}

	public JNavi_PMSecondaryImageAuto(INaviObject anObject, boolean isSynch) {
		super(anObject, isSynch);
	}

	public JNavi_PMSecondaryImageAuto(INaviObject anObject, String [] propList) {
		super(anObject, propList);
	}

	public JNavi_PMSecondaryImageAuto(INaviObject anObject, boolean isSynch, String [] propList) {
		super(anObject, isSynch, propList);
	}

	public String ImageLastError() throws Exception
	{
		// rc starts as "unavailable" but is never returned with that value: the method either
		// returns the value read from the property or throws.
		String rc = "unavailable";
		String methodName = "ImageLastError";
		// testProperty sits outside the try block in every getter, so anything it throws reaches
		// the caller without the error log below.
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsString();
			return rc;
		}
		catch (Exception e)
		{
			// The log records only the property name, and the caught exception is then rethrown
			// unchanged, so callers still receive the original cause.
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	public String[] UpdateType() throws Exception
	{
		String[] rc = null;
		String methodName = "UpdateType";
		testProperty(methodName);
		INaviValue[] aryValue;
	
		try
		{
			// Convert each array element to a string
			aryValue = _naviObject.getPropertyByName(methodName).getValue().getAsArray();
			// An empty remote array gives a zero-length String[], not null; a null array from
			// getAsArray throws NullPointerException here, which the catch logs and rethrows.
			int arrayLength = aryValue.length;
			rc = new String[arrayLength];
			for (int cnt=0; cnt<arrayLength; cnt++)
			{
				// Elements are converted one by one; if any element cannot be read as a string the
				// whole call fails and no partial array is returned.
				rc[cnt] = aryValue[cnt].getAsString();
			}
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	/**
	 * Same shape as UpdateType: reads the UpdatePeriod array property and returns one string per
	 * element, keeping the remote order.
	 */
	public String[] UpdatePeriod() throws Exception
	{
		String[] rc = null;
		String methodName = "UpdatePeriod";
		testProperty(methodName);
		INaviValue[] aryValue;
	
		try
		{
			// Convert each array element to a string
			aryValue = _naviObject.getPropertyByName(methodName).getValue().getAsArray();
			int arrayLength = aryValue.length;
			rc = new String[arrayLength];
			for (int cnt=0; cnt<arrayLength; cnt++)
			{
				rc[cnt] = aryValue[cnt].getAsString();
			}
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	/**
	 * Read with getAsUInt64, as are LastUpdateTime, TimeUntilNextUpdate, BlocksWritten,
	 * TransferRequests and BlocksToTransfer; the other long getters here use getAsUInt instead.
	 */
	public long LastUpdateStartTime() throws Exception
	{
		// The initial 0 is only a placeholder: the method returns the read value or throws, never
		// this default.
		long rc = (long) 0;
		String methodName = "LastUpdateStartTime";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt64();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	public long LastUpdateTime() throws Exception
	{
		long rc = (long) 0;
		String methodName = "LastUpdateTime";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt64();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	public long TimeUntilNextUpdate() throws Exception
	{
		long rc = (long) 0;
		String methodName = "TimeUntilNextUpdate";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt64();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	/**
	 * Read with getAsUInt; SetProperties sends a Param named syncDelayType, so this setting can be
	 * both read and changed through this class.
	 */
	public long SyncDelayType() throws Exception
	{
		long rc = (long) 0;
		String methodName = "SyncDelayType";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	public long Latency() throws Exception
	{
		long rc = (long) 0;
		String methodName = "Latency";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	/**
	 * Latency and LatencySetting are two separate properties, each read on its own; SetProperties
	 * takes one argument for each.
	 */
	public long LatencySetting() throws Exception
	{
		long rc = (long) 0;
		String methodName = "LatencySetting";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	/**
	 * SetProperties has no argument for MeasuredLatency, so within this class the value can only
	 * be read.
	 */
	public long MeasuredLatency() throws Exception
	{
		long rc = (long) 0;
		String methodName = "MeasuredLatency";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	public long LinkBandwidth() throws Exception
	{
		long rc = (long) 0;
		String methodName = "LinkBandwidth";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	public long LinkSpeed() throws Exception
	{
		long rc = (long) 0;
		String methodName = "LinkSpeed";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	/**
	 * Like MeasuredLatency, EffectiveBandwidth has no matching SetProperties argument, while
	 * LinkBandwidth and LinkSpeed do.
	 */
	public long EffectiveBandwidth() throws Exception
	{
		long rc = (long) 0;
		String methodName = "EffectiveBandwidth";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	public long Granularity() throws Exception
	{
		long rc = (long) 0;
		String methodName = "Granularity";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	/**
	 * Read with getAsUInt, like the other counters and settings that use 32-bit reads here.
	 */
	public long ProtectiveSnapSessionID() throws Exception
	{
		long rc = (long) 0;
		String methodName = "ProtectiveSnapSessionID";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	public long BlocksWritten() throws Exception
	{
		long rc = (long) 0;
		String methodName = "BlocksWritten";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt64();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	public long TransferRequests() throws Exception
	{
		long rc = (long) 0;
		String methodName = "TransferRequests";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt64();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	/**
	 * Read with getAsDouble, as is TimeLastUpdateCompleted, whereas LastUpdateTime and
	 * LastUpdateStartTime come back as longs through getAsUInt64.
	 */
	public double Timestamp() throws Exception
	{
		double rc = (double) 0;
		String methodName = "Timestamp";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsDouble();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	public long BlocksToTransfer() throws Exception
	{
		long rc = (long) 0;
		String methodName = "BlocksToTransfer";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt64();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	public double TimeLastUpdateCompleted() throws Exception
	{
		double rc = (double) 0;
		String methodName = "TimeLastUpdateCompleted";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsDouble();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	/**
	 * Returned as a number from getAsUInt rather than a boolean; callers interpret the value
	 * themselves.
	 */
	public long IsLocalSPPerfDataValid() throws Exception
	{
		long rc = (long) 0;
		String methodName = "IsLocalSPPerfDataValid";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	public long UpdateCount() throws Exception
	{
		long rc = (long) 0;
		String methodName = "UpdateCount";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	/**
	 * UpdateTime is read with getAsUInt, unlike LastUpdateTime, which uses getAsUInt64.
	 */
	public long UpdateTime() throws Exception
	{
		long rc = (long) 0;
		String methodName = "UpdateTime";
		testProperty(methodName);
	
		try
		{
			rc = _naviObject.getPropertyByName(methodName).getValue().getAsUInt();
			return rc;
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception detected obtaining property " +
						    methodName + " in class " +
						    "Navi_PMSecondaryImage" +"",
						    "Navi_PMSecondaryImage");
			
			throw(e);
		}

	}

	/**
	 * Sends syncType as the single Param named syncType. Unlike in the getters, an exception from
	 * executeMethod itself is neither caught nor logged here; only failures while building the
	 * result are.
	 */
	public JNavi_Error Synchronize(long syncType) throws Exception
	{
		JNavi_Error rc = null;
		INaviValue returnValue = null;
		Param argSyncType = new Param("syncType", syncType);
		
		INaviActualParameter[] parameters = new INaviActualParameter[1];
		parameters[0] = argSyncType;
		ParamArrayList paramList = new ParamArrayList();
		
		returnValue = _naviObject.executeMethod("Synchronize", parameters, paramList);
		
		if (returnValue != null)
		{
			try
			{
				// The returned value is turned into an INaviObject using the class name
				// Navi_Error, and that object is what JNavi_ErrorFactory wraps.
				INaviObject naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				rc = JNavi_ErrorFactory.Create(naviObject, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+"Synchronize" +"obtaining return result", "Synchronize");
				throw(e);
			}
		}
		// Null is returned whenever executeMethod returns null, so callers must allow for it.
		return rc;
	}

	/**
	 * Same flow as Synchronize, with promoteType as the only Param.
	 */
	public JNavi_Error Promote(long promoteType) throws Exception
	{
		JNavi_Error rc = null;
		INaviValue returnValue = null;
		Param argPromoteType = new Param("promoteType", promoteType);
		
		INaviActualParameter[] parameters = new INaviActualParameter[1];
		parameters[0] = argPromoteType;
		ParamArrayList paramList = new ParamArrayList();
		
		returnValue = _naviObject.executeMethod("Promote", parameters, paramList);
		
		if (returnValue != null)
		{
			try
			{
				INaviObject naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				rc = JNavi_ErrorFactory.Create(naviObject, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+"Promote" +"obtaining return result", "Promote");
				throw(e);
			}
		}
		return rc;
	}

	/**
	 * Sends all nine settings in one remote call, so every value must be supplied, including those
	 * the caller does not mean to change.
	 */
	public JNavi_Error SetProperties(long recoveryPolicy, String[] updateType, String[] updatePeriod, long syncDelayType, long latency, long latencySetting, long linkBandwidth, long linkSpeed, long granularity) throws Exception
	{
		JNavi_Error rc = null;
		INaviValue returnValue = null;
		Param argRecoveryPolicy = new Param("recoveryPolicy", recoveryPolicy);
		// updateType and updatePeriod must not be null: their length is read before any remote
		// call, so a null array throws NullPointerException and nothing is sent.
		Value[] arrayValue4 = new Value[updateType.length];
		
		for (int cnt=0; cnt<updateType.length; cnt++)
		{
			// Each string becomes one Value; for updateType {"x", "y"} the array holds two Values
			// in that order, sent as a single Param typed "array".
			Value itemValue = new Value(updateType[cnt]);
			arrayValue4[cnt] = itemValue;
		}
		Param argUpdateType = new Param("updateType", arrayValue4, "array");
		Value[] arrayValue5 = new Value[updatePeriod.length];
		
		for (int cnt=0; cnt<updatePeriod.length; cnt++)
		{
			Value itemValue = new Value(updatePeriod[cnt]);
			arrayValue5[cnt] = itemValue;
		}
		Param argUpdatePeriod = new Param("updatePeriod", arrayValue5, "array");
		Param argSyncDelayType = new Param("syncDelayType", syncDelayType);
		Param argLatency = new Param("latency", latency);
		Param argLatencySetting = new Param("latencySetting", latencySetting);
		Param argLinkBandwidth = new Param("linkBandwidth", linkBandwidth);
		Param argLinkSpeed = new Param("linkSpeed", linkSpeed);
		Param argGranularity = new Param("granularity", granularity);
		
		// The nine Params fill the array in the same order as the method's arguments, each still
		// carrying its own name.
		INaviActualParameter[] parameters = new INaviActualParameter[9];
		parameters[0] = argRecoveryPolicy;
		parameters[1] = argUpdateType;
		parameters[2] = argUpdatePeriod;
		parameters[3] = argSyncDelayType;
		parameters[4] = argLatency;
		parameters[5] = argLatencySetting;
		parameters[6] = argLinkBandwidth;
		parameters[7] = argLinkSpeed;
		parameters[8] = argGranularity;
		ParamArrayList paramList = new ParamArrayList();
		
		returnValue = _naviObject.executeMethod("SetProperties", parameters, paramList);
		
		if (returnValue != null)
		{
			try
			{
				INaviObject naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				rc = JNavi_ErrorFactory.Create(naviObject, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+"SetProperties" +"obtaining return result", "SetProperties");
				throw(e);
			}
		}
		return rc;
	}

	/**
	 * Calls the remote method with no arguments and converts each element of its array result to a
	 * string. Returns null, not an empty array, when executeMethod returns null.
	 */
	@Override
	public String[] GetMirrorSecondaryImageLUUid() throws Exception
	{
		String[] rc = null;
		INaviValue returnValue = null;
		
		INaviActualParameter[] parameters = new INaviActualParameter[0];
		ParamArrayList paramList = new ParamArrayList();
		
		returnValue = _naviObject.executeMethod("GetMirrorSecondaryImageLUUid", parameters, paramList);
		
		if (returnValue != null)
		{
			try
			{
				INaviValue[] arrayValue = returnValue.getAsArray();
				int arrayLength = arrayValue.length;
				rc = new String[arrayLength];
				for (int cnt=0; cnt<arrayLength; cnt++)
				{
					rc[cnt] = arrayValue[cnt].getAsString();
				}
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+"GetMirrorSecondaryImageLUUid" +"obtaining return result", "GetMirrorSecondaryImageLUUid");
				throw(e);
			}
		}
		return rc;
	}

	/**
	 * Overrides the base version with a direct no-argument remote call; result handling matches
	 * Synchronize, so null comes back when the call returns nothing.
	 */
	@Override
	public JNavi_Error RemoveImage() throws Exception
	{
		JNavi_Error rc = null;
		INaviValue returnValue = null;
		
		INaviActualParameter[] parameters = new INaviActualParameter[0];
		ParamArrayList paramList = new ParamArrayList();
		
		returnValue = _naviObject.executeMethod("RemoveImage", parameters, paramList);
		
		if (returnValue != null)
		{
			try
			{
				INaviObject naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				rc = JNavi_ErrorFactory.Create(naviObject, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+"RemoveImage" +"obtaining return result", "RemoveImage");
				throw(e);
			}
		}
		return rc;
	}

	/**
	 * Same flow as RemoveImage: no arguments, and a non-null result is wrapped as a JNavi_Error.
	 */
	@Override
	public JNavi_Error Fracture() throws Exception
	{
		JNavi_Error rc = null;
		INaviValue returnValue = null;
		
		INaviActualParameter[] parameters = new INaviActualParameter[0];
		ParamArrayList paramList = new ParamArrayList();
		
		returnValue = _naviObject.executeMethod("Fracture", parameters, paramList);
		
		if (returnValue != null)
		{
			try
			{
				INaviObject naviObject = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");
				rc = JNavi_ErrorFactory.Create(naviObject, true);
			}
			catch (Exception e)
			{
				JNfxLog.ERROR("Exception generated in method "+"Fracture" +"obtaining return result", "Fracture");
				throw(e);
			}
		}
		return rc;
	}


}
