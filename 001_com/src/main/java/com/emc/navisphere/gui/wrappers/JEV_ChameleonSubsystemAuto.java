/*
 * Wraps a remote subsystem object and extends the K10 subsystem wrapper with typed property
 * getters and remote method calls. Getters call testProperty, read a named property from
 * _naviObject, and convert it to a string, a boolean, an unsigned value or an array of unsigned
 * values. Method wrappers build named Param inputs, call executeMethod, and convert the returned
 * value into a boolean, a JEV_Resume wrapper, or an array of longs, strings or JEV_Resume
 * wrappers. When executeMethod returns null, each method returns its default of false or null.
 * Conversion failures are logged through JNfxLog and rethrown unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/*******************************************************************************
 **                                                                           **
 **                WRAPPER CLASS FOR EV_CHAMELEONSUBSYSTEM                    **
 **                                                                           **
 **    ADDITIONAL PROPERTIES, PROPERTY OVERIDES, METHODS AND ASSOCIATORS      **
 **      SHOULD BE ADDED IN THE SUBCLASS "JEV_ChameleonSubsystem"             **
 **                                                                           **
 *******************************************************************************/



public class JEV_ChameleonSubsystemAuto extends JEV_K10Subsystem
{
	// Public Constuctors

	public JEV_ChameleonSubsystemAuto(INaviObject           naviObject                                                   ) { super(naviObject               ); }
	/**
	 * Each constructor forwards its arguments unchanged to the matching JEV_K10Subsystem
	 * constructor.
	 */
	public JEV_ChameleonSubsystemAuto(INaviObject           naviObject, boolean theIsAttributeListComplete               ) { super(naviObject, theIsAttributeListComplete        ); }
	public JEV_ChameleonSubsystemAuto(INaviObject           naviObject, String[] theAttributeList                        ) { super(naviObject, theAttributeList        ); }
    public JEV_ChameleonSubsystemAuto(INaviObject           naviObject, boolean theIsAttributeListComplete, 
		String[] theAttributeList                                           ) { super(naviObject, theIsAttributeListComplete, theAttributeList); }

	// Public Properties

	public String ModelNumberAsString() throws Exception
	{
		String retValString = "unavailable";
		// testProperty is called outside the try, so its exceptions skip this getter's log entry;
		// every getter in this class follows the same order.
		testProperty("ModelNumberAsString");
		try	{ retValString = _naviObject.getPropertyByName("ModelNumberAsString").getValue().getAsString(); return retValString; }
		catch (Exception e) { JNfxLog.ERROR("Exception detected obtaining property ModelNumberAsString in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem"); throw e; }
		}
	/**
	 * Reads the IsiSCSI flag through getAsBool; a value that cannot convert to boolean is logged
	 * and rethrown.
	 */
	public boolean IsiSCSI() throws Exception
	{
		boolean retValBoolean = false;
		testProperty("IsiSCSI");
		try	{ retValBoolean = _naviObject.getPropertyByName("IsiSCSI").getValue().getAsBool(); return retValBoolean; }
		catch (Exception e) { JNfxLog.ERROR("Exception detected obtaining property IsiSCSI in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem"); throw e; }
		}
	public long[] SupportedPortTypes() throws Exception
	{
		long[] retValLongArray = null;
		INaviValue[] retValNaviValueArray = null;
		testProperty("SupportedPortTypes");
		// The property must hold an array; a scalar or missing value fails here and goes to the
		// catch.
		try	{ retValNaviValueArray = _naviObject.getPropertyByName("SupportedPortTypes").getValue().getAsArray(); 
			// The long array mirrors the value array one for one: a two-element value array gives
			// long[2], with each element read through getAsUInt.
			retValLongArray = new long[retValNaviValueArray.length];
			for (int i = 0; i < retValLongArray.length; i++)
				retValLongArray[i] = retValNaviValueArray[i].getAsUInt();
			return retValLongArray;
			}
		catch (Exception e) { JNfxLog.ERROR("Exception detected obtaining property SupportedPortTypes in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem"); throw e; }
		}
	/**
	 * Same boolean read-and-log pattern as IsiSCSI, applied to the IsBigfoot property.
	 */
	public boolean IsBigfoot() throws Exception
	{
		boolean retValBoolean = false;
		testProperty("IsBigfoot");
		try	{ retValBoolean = _naviObject.getPropertyByName("IsBigfoot").getValue().getAsBool(); return retValBoolean; }
		catch (Exception e) { JNfxLog.ERROR("Exception detected obtaining property IsBigfoot in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem"); throw e; }
		}
	public boolean IsNaviExpressActive() throws Exception
	{
		boolean retValBoolean = false;
		testProperty("IsNaviExpressActive");
		try	{ retValBoolean = _naviObject.getPropertyByName("IsNaviExpressActive").getValue().getAsBool(); return retValBoolean; }
		catch (Exception e) { JNfxLog.ERROR("Exception detected obtaining property IsNaviExpressActive in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem"); throw e; }
		}
	public long MaxEnclosureNumber() throws Exception
	{
		long retValLong = 0;
		testProperty("MaxEnclosureNumber");
		// The unsigned value from getAsUInt is held in a long, which is also the method's return
		// type.
		try	{ retValLong = _naviObject.getPropertyByName("MaxEnclosureNumber").getValue().getAsUInt(); return retValLong; }
		catch (Exception e) { JNfxLog.ERROR("Exception detected obtaining property MaxEnclosureNumber in class EV_ChameleonSubsystem", "EV_ChameleonSubsystem"); throw e; }
		}



	// Public Methods



		// Method UpdateChameleonSubsystem

		public boolean UpdateChameleonSubsystem(JEV_ChameleonSubsystem updateSource) throws Exception
		{
			// Declarations

			INaviActualParameter updateSourceParm;
			// The update source is sent by its instance name rather than as an object; a null
			// updateSource throws here, before the remote call.
			updateSourceParm = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
			INaviActualParameter[] parms = { updateSourceParm};
			ParamArrayList theParamList = new ParamArrayList();
			// Stays false when executeMethod returns null, so a false result cannot be told apart
			// from a call that gave no result.
			boolean theReturnValue = false;
			INaviValue returnValue = null;


			// Call method

			returnValue = _naviObject.executeMethod("UpdateChameleonSubsystem", parms, theParamList);


			// Get Return Value into appropriate type and data structure

			if (returnValue != null)
				{
				try
					{
					theReturnValue = returnValue.getAsBool();
					}
				catch (Exception e)
					{ 
					JNfxLog.ERROR("Exception generated in method UpdateChameleonSubsystem" + "obtaining return result", "UpdateChameleonSubsystem");
					throw e; 
					}
				}
			return theReturnValue;
		}

		// Method GetResume

		public JEV_Resume GetResume(long resumeType, long enclosureID, long devNumber, long busID) throws Exception
		{
			// Declarations

			INaviActualParameter resumeTypeParm;
			resumeTypeParm = new Param("resumeType", resumeType);
			INaviActualParameter enclosureIDParm;
			enclosureIDParm = new Param("ensclosureID", enclosureID);
			INaviActualParameter devNumberParm;
			devNumberParm = new Param("devNumber", devNumber);
			INaviActualParameter busIDParm;
			busIDParm = new Param("busID", busID);
			// The four inputs are passed in this order, under the names given to each Param above.
			INaviActualParameter[] parms = { resumeTypeParm, enclosureIDParm, devNumberParm, busIDParm};
			ParamArrayList theParamList = new ParamArrayList();
			INaviObject theEvResume = null;
			JEV_Resume theJEV_Resume = null;
			INaviValue returnValue = null;


			// Call method

			returnValue = _naviObject.executeMethod("GetResume", parms, theParamList);


			// Get Return Value into appropriate type and data structure

			if (returnValue != null)
				{
				try
					{
					// The returned object is wrapped through JEV_ResumeFactory; a null return from
					// executeMethod skips this and leaves the result null.
					theEvResume = returnValue.getAsObject();
					theJEV_Resume = JEV_ResumeFactory.Create (theEvResume, true);
					}
				catch (Exception e)
					{ 
					JNfxLog.ERROR("Exception generated in method GetResume" + "obtaining return result", "GetResume");
					throw e; 
					}
				}
			return theJEV_Resume;
		}

		// GetResumeList

		public JEV_Resume[] GetResumeList(long resumeType) throws Exception
		{
			// Declarations

			INaviActualParameter resumeTypeParm;
			resumeTypeParm = new Param("resumeType", resumeType);
			INaviActualParameter[] parms = { resumeTypeParm};
			ParamArrayList theParamList = new ParamArrayList();
			INaviValue[] theEvResumeArray = null;
			JEV_Resume[] theJEV_ResumeArray = null;
			INaviValue returnValue = null;


			// Call method

			returnValue = _naviObject.executeMethod("GetResumeList", parms, theParamList);


			// Get Return Value into appropriate type and data structure

			if (returnValue != null)
				{
				try
					{
					// A null return value yields null, while an empty array yields an empty
					// JEV_Resume array, so callers can tell the two cases apart.
					theEvResumeArray = returnValue.getAsArray();
					theJEV_ResumeArray = new JEV_Resume [theEvResumeArray.length];
					// Each element is unwrapped with getAsObject and wrapped separately; a failure
					// on any element discards the partly filled array and rethrows.
					for (int i=0; i < theEvResumeArray.length; i++)
						theJEV_ResumeArray [i] = JEV_ResumeFactory.Create (theEvResumeArray[i].getAsObject(), true);
					}
				catch (Exception e)
					{ 
					JNfxLog.ERROR("Exception generated in method GetResumeList" + "obtaining return result", "GetResumeList");
					throw e; 
					}
				}
			return theJEV_ResumeArray;
		}

		// GetAvailableLUNIDs

		@Override
		public long[] GetAvailableLUNIDs() throws Exception
		{
			// Declarations

			INaviActualParameter[] parms = new INaviActualParameter[0];
			// Overrides an inherited method. No inputs are sent, and the output-parameter list is
			// not read after the call.
			ParamArrayList theParamList = new ParamArrayList();
			INaviValue[] theUInt32Array = null;
			long[] theLongArray = null;
			INaviValue returnValue = null;


			// Call method

			returnValue = _naviObject.executeMethod("GetAvailableLUNIDs", parms, theParamList);


			// Get Return Value into appropriate type and data structure

			if (returnValue != null)
				{
				try
					{
					// Each UInt32 element is read with getAsUInt into a long. For example, a
					// returned array of three IDs becomes long[3] in the same order.
					theUInt32Array = returnValue.getAsArray();
					theLongArray = new long [theUInt32Array.length];
					for (int i=0; i < theUInt32Array.length; i++)
						theLongArray [i] = theUInt32Array[i].getAsUInt();
					}
				catch (Exception e)
					{ 
					JNfxLog.ERROR("Exception generated in method GetAvailableLUNIDs" + "obtaining return result", "GetAvailableLUNIDs");
					throw e; 
					}
				}
			return theLongArray;
		}

		// GetAvailableLUNIDsByNumInOrder

		@Override
		public long[] GetAvailableLUNIDsByNumInOrder(long requestedNumLUNIds, boolean bOrdered) throws Exception
		{
			// Declarations

			INaviActualParameter requestedNumLUNIdsParm;
			// The remote names differ from the Java argument names: requestedNumLUNIds is sent as
			// numLunIds and bOrdered as order.
			requestedNumLUNIdsParm = new Param("numLunIds", requestedNumLUNIds);
			INaviActualParameter bOrderedParm;
			bOrderedParm = new Param("order", bOrdered);
			INaviActualParameter[] parms = { requestedNumLUNIdsParm, bOrderedParm};
			ParamArrayList theParamList = new ParamArrayList();
			INaviValue[] theUInt32Array = null;
			long[] theLongArray = null;
			INaviValue returnValue = null;


			// Call method

			returnValue = _naviObject.executeMethod("GetAvailableLUNIDsByNumInOrder", parms, theParamList);


			// Get Return Value into appropriate type and data structure

			if (returnValue != null)
				{
				try
					{
					// Conversion matches GetAvailableLUNIDs: a null return gives null, otherwise
					// one long per returned element.
					theUInt32Array = returnValue.getAsArray();
					theLongArray = new long [theUInt32Array.length];
					for (int i=0; i < theUInt32Array.length; i++)
						theLongArray [i] = theUInt32Array[i].getAsUInt();
					}
				catch (Exception e)
					{ 
					JNfxLog.ERROR("Exception generated in method GetAvailableLUNIDsByNumInOrder" + "obtaining return result", "GetAvailableLUNIDsByNumInOrder");
					throw e; 
					}
				}
			return theLongArray;
		}

		// GetStatus

		@Override
		public String[] GetStatus() throws Exception
		{
			// Declarations

			INaviActualParameter[] parms = new INaviActualParameter[0];
			ParamArrayList theParamList = new ParamArrayList();
			INaviValue[] theStringArray = null;
			String[] theStringArray2 = null;
			INaviValue returnValue = null;


			// Call method

			returnValue = _naviObject.executeMethod("GetStatus", parms, theParamList);


			// Get Return Value into appropriate type and data structure

			if (returnValue != null)
				{
				try
					{
					// Each element is converted with getAsString; a null return value leaves the
					// result null rather than an empty array.
					theStringArray = returnValue.getAsArray();
					theStringArray2 = new String [theStringArray.length];
					for (int i=0; i < theStringArray.length; i++)
						theStringArray2 [i] = theStringArray[i].getAsString();
					}
				catch (Exception e)
					{ 
					JNfxLog.ERROR("Exception generated in method GetStatus" + "obtaining return result", "GetStatus");
					throw e; 
					}
				}
			return theStringArray2;
		}

		// GetSupportedPortTypes

		public long[] GetSupportedPortTypes() throws Exception
		{
			// Declarations

			INaviActualParameter[] parms = new INaviActualParameter[0];
			// Unlike the SupportedPortTypes property getter, this fetches the list through a
			// remote method call. Its elements are UInt16 values, but they are still read with
			// getAsUInt into longs.
			ParamArrayList theParamList = new ParamArrayList();
			INaviValue[] theUInt16Array = null;
			long[] theLongArray = null;
			INaviValue returnValue = null;


			// Call method

			returnValue = _naviObject.executeMethod("GetSupportedPortTypes", parms, theParamList);


			// Get Return Value into appropriate type and data structure

			if (returnValue != null)
				{
				try
					{
					theUInt16Array = returnValue.getAsArray();
					theLongArray = new long [theUInt16Array.length];
					for (int i=0; i < theUInt16Array.length; i++)
						theLongArray [i] = theUInt16Array[i].getAsUInt();
					}
				catch (Exception e)
					{ 
					// Logged under the method name, then rethrown so the caller gets the original
					// exception.
					JNfxLog.ERROR("Exception generated in method GetSupportedPortTypes" + "obtaining return result", "GetSupportedPortTypes");
					throw e; 
					}
				}
			return theLongArray;
		}

}
