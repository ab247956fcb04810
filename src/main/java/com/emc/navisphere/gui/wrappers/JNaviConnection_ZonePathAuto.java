/*
 * Wraps a remote zone path object so its properties, operations and associations can be used as
 * typed Java calls. The property getters read named properties from the inherited _naviObject. The
 * four operation methods turn their arguments into named Param values, call executeMethod on that
 * same object, and wrap any returned value as a JNavi_Error. The association methods query related
 * instances through associators and wrap each one with the matching factory. Nothing is cached, so
 * every call goes back to _naviObject.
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
 * All four constructors only forward their arguments to JEV_BASE. _naviObject, which every method
 * below uses, is inherited rather than declared here.
 */
public class JNaviConnection_ZonePathAuto extends JEV_BASE
{
	// Class Constructors
	public JNaviConnection_ZonePathAuto(INaviObject objRef)
	{
		super(objRef);
	}

	public JNaviConnection_ZonePathAuto(INaviObject objRef, boolean checkType)
	{
		super(objRef, checkType);
	}

	public JNaviConnection_ZonePathAuto(INaviObject objRef, String[] whichProps)
	{
		super(objRef, whichProps);
	}

	public JNaviConnection_ZonePathAuto(INaviObject objRef, boolean checkType, String[] whichProps)
	{
		super(objRef, checkType, whichProps);
	}

	// Getter for property zoneID
	public String zoneID() throws Exception
	{
		final String valueReturned = "unavailable";
		// testProperty runs before the try, so an exception it raises propagates without the log
		// line below.
		testProperty("zoneID"  );
		try
		{
			// The value is converted with getAsString. A failed lookup or conversion is logged and
			// rethrown unchanged, so callers still receive the original exception.
			return _naviObject.getPropertyByName("zoneID"  ).getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property zoneID" + " in class "+"NaviConnection_ZonePath","NaviConnection_ZonePath");

			throw ex;
		}
	}
	// Getter for property zonePathID
	public long zonePathID() throws Exception
	{
		final long valueReturned = 0;
		testProperty("zonePathID"  );
		try
		{
			// getAsUInt's result is returned as a long. Failures are logged and rethrown the same
			// way as in zoneID.
			return _naviObject.getPropertyByName("zonePathID"  ).getValue().getAsUInt();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property zonePathID" + " in class "+"NaviConnection_ZonePath","NaviConnection_ZonePath");

			throw ex;
		}
	}
	// Getter for property IPAddress
	public String IPAddress() throws Exception
	{
		final String valueReturned = "unavailable";
		testProperty("IPAddress"  );
		try
		{
			return _naviObject.getPropertyByName("IPAddress"  ).getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property IPAddress" + " in class "+"NaviConnection_ZonePath","NaviConnection_ZonePath");

			throw ex;
		}
	}
	// Getter for property IPPortNumber
	public long IPPortNumber() throws Exception
	{
		final long valueReturned = 0;
		testProperty("IPPortNumber"  );
		try
		{
			// This getter follows the same path as zonePathID: the unsigned value comes back as a
			// long, and errors are logged and rethrown.
			return _naviObject.getPropertyByName("IPPortNumber"  ).getValue().getAsUInt();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property IPPortNumber" + " in class "+"NaviConnection_ZonePath","NaviConnection_ZonePath");

			throw ex;
		}
	}
	// Getter for property description
	public String description() throws Exception
	{
		final String valueReturned = "unavailable";
		testProperty("description"  );
		try
		{
			return _naviObject.getPropertyByName("description"  ).getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property description" + " in class "+"NaviConnection_ZonePath","NaviConnection_ZonePath");

			throw ex;
		}
	}


	/**
	 * Each port wrapper is sent by its instance name only. For example, a two-element FEPortList
	 * becomes an "array" Param holding two Value entries in the same order. Both arrays must be
	 * non-null, because .length on null throws NullPointerException before any remote call. Empty
	 * arrays are sent as empty arrays. The result is null when executeMethod returns null;
	 * otherwise it is a JNavi_Error built from the returned value.
	 */
	public JNavi_Error modifyZonePath(JEV_SPPort[] FEPortList , JClar_VirtualPort[] VirtualPortList , String IPAddress , long IPPortNumber , String description ) throws Exception
	{
		JNavi_Error retObj = null;
	 	INaviValue retVal;

		Value[] vaParam0= new Value[FEPortList.length];

		for(int i=0;i< FEPortList.length;i++)

		{
			vaParam0[i] = new Value(FEPortList [i].getNaviObject().getInstanceName());

		}

		Param p0 = new Param("FEPortList",vaParam0,"array");

		Value[] vaParam1= new Value[VirtualPortList.length];

		for(int i=0;i< VirtualPortList.length;i++)

		{
			vaParam1[i] = new Value(VirtualPortList [i].getNaviObject().getInstanceName());

		}

		Param p1 = new Param("VirtualPortList",vaParam1,"array");

		Param p2 = new Param("IPAddress" ,IPAddress);

		Param p3 = new Param("IPPortNumber" ,IPPortNumber);

		Param p4 = new Param("description" ,description);



		// Every Param carries its own name, and they are passed in the same order as this method's
		// parameters.
		INaviActualParameter[] args = {p0,p1,p2,p3,p4};

		ParamArrayList outParamsList = new ParamArrayList();

		retVal = _naviObject.executeMethod("modifyZonePath",args,outParamsList);

		// A null return leaves retObj null, so callers get null rather than an error object. If
		// copying or wrapping the returned value fails, the failure is logged and rethrown.
		if (retVal != null)
		{
			try
			{
				INaviObject value = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error");
				retObj = JNavi_ErrorFactory.Create(value,true);

			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method modifyZonePath obtaining return result","modifyZonePath");
				throw ex;
			}
		}



		return retObj;
	}



	/**
	 * This uses the same port-list encoding as modifyZonePath but sends only the two lists. The IP
	 * address, port number and description are not part of this call.
	 */
	public JNavi_Error modifyFEPortList(JEV_SPPort[] FEPortList , JClar_VirtualPort[] VirtualPortList ) throws Exception
	{
		JNavi_Error retObj = null;
	 	INaviValue retVal;

		Value[] vaParam0= new Value[FEPortList.length];

		for(int i=0;i< FEPortList.length;i++)

		{
			vaParam0[i] = new Value(FEPortList [i].getNaviObject().getInstanceName());

		}

		Param p0 = new Param("FEPortList",vaParam0,"array");

		Value[] vaParam1= new Value[VirtualPortList.length];

		for(int i=0;i< VirtualPortList.length;i++)

		{
			vaParam1[i] = new Value(VirtualPortList [i].getNaviObject().getInstanceName());

		}

		Param p1 = new Param("VirtualPortList",vaParam1,"array");



		INaviActualParameter[] args = {p0,p1};

		ParamArrayList outParamsList = new ParamArrayList();

		retVal = _naviObject.executeMethod("modifyFEPortList",args,outParamsList);

		if (retVal != null)
		{
			try
			{
				INaviObject value = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error");
				retObj = JNavi_ErrorFactory.Create(value,true);

			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method modifyFEPortList obtaining return result","modifyFEPortList");
				throw ex;
			}
		}



		return retObj;
	}



	/**
	 * This method sends an empty argument array and handles the returned value the same way as the
	 * other operations.
	 */
	public JNavi_Error destroyZonePath( ) throws Exception
	{
		JNavi_Error retObj = null;
	 	INaviValue retVal;



		INaviActualParameter[] args = {};

		ParamArrayList outParamsList = new ParamArrayList();

		retVal = _naviObject.executeMethod("destroyZonePath",args,outParamsList);

		if (retVal != null)
		{
			try
			{
				INaviObject value = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error");
				retObj = JNavi_ErrorFactory.Create(value,true);

			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method destroyZonePath obtaining return result","destroyZonePath");
				throw ex;
			}
		}



		return retObj;
	}



	/**
	 * This builds its arguments exactly as modifyFEPortList does but invokes "verifyZonePath".
	 * Null arrays throw before the call, and a null remote return gives a null result.
	 */
	public JNavi_Error verifyZonePath(JEV_SPPort[] FEPortList , JClar_VirtualPort[] VirtualPortList ) throws Exception
	{
		JNavi_Error retObj = null;
	 	INaviValue retVal;

		Value[] vaParam0= new Value[FEPortList.length];

		for(int i=0;i< FEPortList.length;i++)

		{
			vaParam0[i] = new Value(FEPortList [i].getNaviObject().getInstanceName());

		}

		Param p0 = new Param("FEPortList",vaParam0,"array");

		Value[] vaParam1= new Value[VirtualPortList.length];

		for(int i=0;i< VirtualPortList.length;i++)

		{
			vaParam1[i] = new Value(VirtualPortList [i].getNaviObject().getInstanceName());

		}

		Param p1 = new Param("VirtualPortList",vaParam1,"array");



		INaviActualParameter[] args = {p0,p1};

		ParamArrayList outParamsList = new ParamArrayList();

		retVal = _naviObject.executeMethod("verifyZonePath",args,outParamsList);

		if (retVal != null)
		{
			try
			{
				INaviObject value = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error");
				retObj = JNavi_ErrorFactory.Create(value,true);

			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method verifyZonePath obtaining return result","verifyZonePath");
				throw ex;
			}
		}



		return retObj;
	}



	/**
	 * props is passed both to the associators query and to every factory Create call. The result
	 * keeps the order of objList.
	 */
	public JEV_SPPort[] NaviConnection_ZonePathHasPort( String[] props)
	{
    	JEV_SPPort[]  retList = null;
		INaviObject[] objList = null;
		INaviValue[] 	retVal = null;

    	retVal = _naviObject.associators("NaviConnection_ZonePathHasPort","EV_SPPort",props);

    	objList = CIMAPI.NaviValuesToNaviObjects(retVal);

    	// When nothing is associated, this returns null, not an empty array, so callers must check
    	// for null before iterating.
    	if(objList == null || objList.length == 0){
        	return null;
    	}

    	int objListSize = objList.length;
    	retList = new JEV_SPPort[objListSize];

    	for(int j=0; j<objListSize; j++ ){
        	retList[j] = JEV_SPPortFactory.Create(objList[j],props);
    	}

    	return retList;
	}
	/**
	 * This follows the same pattern as NaviConnection_ZonePathHasPort, through the
	 * NaviConnection_ZoneHasZonePath association. It returns null when no zones come back.
	 */
	public JNaviConnection_Zone[] NaviConnection_ZoneHasZonePath( String[] props)
	{
    	JNaviConnection_Zone[]  retList = null;
		INaviObject[] objList = null;
		INaviValue[] 	retVal = null;

    	retVal = _naviObject.associators("NaviConnection_ZoneHasZonePath","NaviConnection_Zone",props);

    	objList = CIMAPI.NaviValuesToNaviObjects(retVal);

    	if(objList == null || objList.length == 0){
        	return null;
    	}

    	int objListSize = objList.length;
    	retList = new JNaviConnection_Zone[objListSize];

    	for(int j=0; j<objListSize; j++ ){
        	retList[j] = JNaviConnection_ZoneFactory.Create(objList[j],props);
    	}

    	return retList;
	}
	/**
	 * This follows the same pattern through the NaviConnection_ZonePathHasIPAssignment
	 * association. It returns null when no assignments come back.
	 */
	public JClar_IPAssignment[] NaviConnection_ZonePathHasIPAssignment( String[] props)
	{
    	JClar_IPAssignment[]  retList = null;
		INaviObject[] objList = null;
		INaviValue[] 	retVal = null;

    	retVal = _naviObject.associators("NaviConnection_ZonePathHasIPAssignment","Clar_IPAssignment",props);

    	objList = CIMAPI.NaviValuesToNaviObjects(retVal);

    	if(objList == null || objList.length == 0){
        	return null;
    	}

    	int objListSize = objList.length;
    	retList = new JClar_IPAssignment[objListSize];

    	for(int j=0; j<objListSize; j++ ){
        	retList[j] = JClar_IPAssignmentFactory.Create(objList[j],props);
    	}

    	return retList;
	}
}
