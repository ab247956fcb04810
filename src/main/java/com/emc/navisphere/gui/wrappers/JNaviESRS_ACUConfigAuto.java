/*
 * Wraps a remote ACU configuration object with one property getter and three remote methods, all
 * going through the inherited _naviObject. Each method passes its arguments as named Params to
 * executeMethod and turns any return value into a JNavi_Error. It then copies named output
 * parameters back into one-element arrays supplied by the caller. These arrays act as in-out
 * slots: index 0 is read and sent before the call, then overwritten afterwards when an output
 * parameter with the matching name comes back.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * All four constructors only forward to JEV_BASE, which supplies _naviObject.
 */
public class JNaviESRS_ACUConfigAuto extends JEV_BASE
{
	// Class Constructors
	public JNaviESRS_ACUConfigAuto(INaviObject objRef)
	{
		super(objRef);
	}

	public JNaviESRS_ACUConfigAuto(INaviObject objRef, boolean checkType)
	{
		super(objRef, checkType);
	}

	public JNaviESRS_ACUConfigAuto(INaviObject objRef, String[] whichProps)
	{
		super(objRef, whichProps);
	}

	public JNaviESRS_ACUConfigAuto(INaviObject objRef, boolean checkType, String[] whichProps)
	{
		super(objRef, checkType, whichProps);
	}

	// Getter for property Version
	public String Version() throws Exception
	{
		final String valueReturned = "unavailable";
		// testProperty runs outside the try, so anything it throws is not logged here. Only the
		// lookup and string conversion are logged and rethrown.
		testProperty("Version"  );
		try
		{
			return _naviObject.getPropertyByName("Version"  ).getValue().getAsString();
		}
		catch(Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property Version" + " in class "+"NaviESRS_ACUConfig","NaviESRS_ACUConfig");

			throw ex;
		}
	}


	/**
	 * ret_Output0 needs at least one element. Its current value is sent as the input "output" and
	 * then replaced by the returned one. For example, if the caller passes {false} and the remote
	 * side returns output true, the array holds {true} afterwards. If no "output" parameter comes
	 * back, the slot keeps the value that was sent.
	 */
	public JNavi_Error CaptureNow(boolean[] ret_Output0 ) throws Exception
	{
		JNavi_Error retObj = null;
	 	INaviValue retVal;

		Param p0 = new Param("output" ,ret_Output0[0]);



		INaviActualParameter[] args = {p0};

		ParamArrayList outParamsList = new ParamArrayList();

		retVal = _naviObject.executeMethod("CaptureNow",args,outParamsList);

		if (retVal != null)
		{
			try
			{
				INaviObject value = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error");
				retObj = JNavi_ErrorFactory.Create(value,true);

			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method CaptureNow obtaining return result","CaptureNow");
				throw ex;
			}
		}

		// The loop scans every returned parameter and skips null entries. The name test uses
		// compareTo == 0, which is an exact, case-sensitive match.
		final INaviActualParameter[] outparams = (INaviActualParameter[])outParamsList.toArray(new INaviActualParameter[outParamsList.size()]);
		for (int i=0;i<outparams.length;i++)
		{
			if (outparams[i] != null && outparams[i].getName().compareTo("output") == 0)
			{
				try
				{
					// If the value is array-typed, only element 0 is used, and an empty array
					// throws inside this try. On any failure the slot is set to false before
					// rethrowing, so it does not keep the value that was sent.
					if (outparams[i].getValue().getType().isArray())
						ret_Output0[0] = outparams[i].getValue().getAsArray()[0].getAsBool();
					else
						ret_Output0[0] = outparams[i].getValue().getAsBool();
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception retrieving output parameter output" + " in method CaptureNow","CaptureNow");
					ret_Output0[0] = false;
					throw ex;
				}
			}
		}



		return retObj;
	}



	/**
	 * The five schedule fields are passed as strings exactly as given, with no parsing or checking
	 * here. ret_Output0 works as the same in-out slot as in CaptureNow: sent at index 0, then
	 * overwritten by a returned "output", or reset to false on a conversion failure.
	 */
	public JNavi_Error ScheduleCaptureFrequency( String startTimeInSec , String daysOfweek , String weekFrequency , String scheduleType , String autoScheduling , boolean[] ret_Output0 ) throws Exception
	{
		JNavi_Error retObj = null;
	 	INaviValue retVal;

		Param p0 = new Param("startTimeInSec" ,startTimeInSec);

		Param p1 = new Param("daysOfweek" ,daysOfweek);

		Param p2 = new Param("weekFrequency" ,weekFrequency);

		Param p3 = new Param("scheduleType" ,scheduleType);

		Param p4 = new Param("autoScheduling" ,autoScheduling);

		Param p5 = new Param("output" ,ret_Output0[0]);



		INaviActualParameter[] args = {p0,p1,p2,p3,p4,p5};

		ParamArrayList outParamsList = new ParamArrayList();

		retVal = _naviObject.executeMethod("ScheduleCaptureFrequency",args,outParamsList);

		if (retVal != null)
		{
			try
			{
				INaviObject value = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error");
				retObj = JNavi_ErrorFactory.Create(value,true);

			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method ScheduleCaptureFrequency obtaining return result","ScheduleCaptureFrequency");
				throw ex;
			}
		}

		final INaviActualParameter[] outparams = (INaviActualParameter[])outParamsList.toArray(new INaviActualParameter[outParamsList.size()]);
		for (int i=0;i<outparams.length;i++)
		{
			if (outparams[i] != null && outparams[i].getName().compareTo("output") == 0)
			{
				try
				{
					if (outparams[i].getValue().getType().isArray())
						ret_Output0[0] = outparams[i].getValue().getAsArray()[0].getAsBool();
					else
						ret_Output0[0] = outparams[i].getValue().getAsBool();
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception retrieving output parameter output" + " in method ScheduleCaptureFrequency","ScheduleCaptureFrequency");
					ret_Output0[0] = false;
					throw ex;
				}
			}
		}



		return retObj;
	}



	/**
	 * Each of the five arrays must have at least one element. Index 0 of each is sent under its
	 * field name, and then replaced by the returned parameter of the same name. Any slot with no
	 * matching output parameter keeps the string the caller sent.
	 */
	public JNavi_Error GetScheculedCaptureFrequency( String[] ret_startTimeInSec0 , String[] ret_daysOfweek0 , String[] ret_weekFrequency0 , String[] ret_scheduleType0 , String[] ret_autoScheduling0 ) throws Exception
	{
		JNavi_Error retObj = null;
	 	INaviValue retVal;

		Param p0 = new Param("startTimeInSec" ,ret_startTimeInSec0[0]);

		Param p1 = new Param("daysOfweek" ,ret_daysOfweek0[0]);

		Param p2 = new Param("weekFrequency" ,ret_weekFrequency0[0]);

		Param p3 = new Param("scheduleType" ,ret_scheduleType0[0]);

		Param p4 = new Param("autoScheduling" ,ret_autoScheduling0[0]);



		INaviActualParameter[] args = {p0,p1,p2,p3,p4};

		ParamArrayList outParamsList = new ParamArrayList();

		retVal = _naviObject.executeMethod("GetScheculedCaptureFrequency",args,outParamsList);

		if (retVal != null)
		{
			try
			{
				INaviObject value = WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error");
				retObj = JNavi_ErrorFactory.Create(value,true);

			}
			catch(Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method GetScheculedCaptureFrequency obtaining return result","GetScheculedCaptureFrequency");
				throw ex;
			}
		}

		final INaviActualParameter[] outparams = (INaviActualParameter[])outParamsList.toArray(new INaviActualParameter[outParamsList.size()]);
		for (int i=0;i<outparams.length;i++)
		{
			// Each returned parameter is tested against all five names. If a name appears twice,
			// the later value overwrites the earlier one.
			if (outparams[i] != null)
			{
			if (outparams[i].getName().compareTo("startTimeInSec") == 0)
			{
				try
				{
					if (outparams[i].getValue().getType().isArray())
						ret_startTimeInSec0[0] = outparams[i].getValue().getAsArray()[0].getAsString();
					else
						ret_startTimeInSec0[0] = outparams[i].getValue().getAsString();
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception retrieving output parameter startTimeInSec" + " in method GetScheculedCaptureFrequency","GetScheculedCaptureFrequency");
					// A failure sets only this slot to "unavailable" and rethrows. Slots filled
					// from earlier parameters keep their new values, and the remaining slots keep
					// the strings the caller sent.
					ret_startTimeInSec0[0] = "unavailable";
					throw ex;
				}
			}
			if (outparams[i].getName().compareTo("daysOfweek") == 0)
			{
				try
				{
					if (outparams[i].getValue().getType().isArray())
						ret_daysOfweek0[0] = outparams[i].getValue().getAsArray()[0].getAsString();
					else
						ret_daysOfweek0[0] = outparams[i].getValue().getAsString();
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception retrieving output parameter daysOfweek" + " in method GetScheculedCaptureFrequency","GetScheculedCaptureFrequency");
					ret_daysOfweek0[0] = "unavailable";
					throw ex;
				}
			}
			if (outparams[i].getName().compareTo("weekFrequency") == 0)
			{
				try
				{
					if (outparams[i].getValue().getType().isArray())
						ret_weekFrequency0[0] = outparams[i].getValue().getAsArray()[0].getAsString();
					else
						ret_weekFrequency0[0] = outparams[i].getValue().getAsString();
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception retrieving output parameter weekFrequency" + " in method GetScheculedCaptureFrequency","GetScheculedCaptureFrequency");
					ret_weekFrequency0[0] = "unavailable";
					throw ex;
				}
			}
			if (outparams[i].getName().compareTo("scheduleType") == 0)
			{
				try
				{
					if (outparams[i].getValue().getType().isArray())
						ret_scheduleType0[0] = outparams[i].getValue().getAsArray()[0].getAsString();
					else
						ret_scheduleType0[0] = outparams[i].getValue().getAsString();
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception retrieving output parameter scheduleType" + " in method GetScheculedCaptureFrequency","GetScheculedCaptureFrequency");
					ret_scheduleType0[0] = "unavailable";
					throw ex;
				}
			}
			if (outparams[i].getName().compareTo("autoScheduling") == 0)
			{
				try
				{
					if (outparams[i].getValue().getType().isArray())
						ret_autoScheduling0[0] = outparams[i].getValue().getAsArray()[0].getAsString();
					else
						ret_autoScheduling0[0] = outparams[i].getValue().getAsString();
				}
				catch(Exception ex)
				{
					JNfxLog.ERROR("Exception retrieving output parameter autoScheduling" + " in method GetScheculedCaptureFrequency","GetScheculedCaptureFrequency");
					ret_autoScheduling0[0] = "unavailable";
					throw ex;
				}
			}
			}
		}



		return retObj;
	}


}
