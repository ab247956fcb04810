/*
 * Wraps a remote cable object held in the inherited _naviObject and gives three kinds of access to
 * it. Property getters call testProperty and then read a named property as a string. Method
 * wrappers pass parameters to executeMethod and turn returned objects into JEV_Subsystem wrappers
 * through JEV_SubsystemFactory. Associator methods follow a named association and wrap each object
 * found through the subsystem or LCC device factory. In the getters and method wrappers, a failure
 * while reading a result is logged through JNfxLog and rethrown unchanged; the associators do no
 * logging.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/*******************************************************************************
 **                                                                           **
 **                    WRAPPER CLASS FOR EV_CABLE                             **
 **                                                                           **
 **    ADDITIONAL PROPERTIES, PROPERTY OVERIDES, METHODS AND ASSOCIATORS      **
 **      SHOULD BE ADDED IN THE SUBCLASS "JEV_Cable"                       **
 **                                                                           **
 *******************************************************************************/



public class JEV_CableAuto extends JEV_Object
{
	// Public Constuctors

	public JEV_CableAuto(INaviObject           naviObject                                                   ) { super(naviObject               ); }
	/**
	 * Each constructor hands its arguments unchanged to the JEV_Object constructor with the same
	 * parameters; this class adds no state of its own.
	 */
	public JEV_CableAuto(INaviObject           naviObject, boolean theIsAttributeListComplete               ) { super(naviObject, theIsAttributeListComplete        ); }
	public JEV_CableAuto(INaviObject           naviObject, String[] theAttributeList                        ) { super(naviObject, theAttributeList        ); }
    public JEV_CableAuto(INaviObject           naviObject, boolean theIsAttributeListComplete, 
		String[] theAttributeList                                           ) { super(naviObject, theIsAttributeListComplete, theAttributeList); }

	// Public Properties

	public String LCCInSerialNumber() throws Exception
	{
		String retValString = "unavailable";
		// testProperty runs before the try block, so an exception from it propagates without the
		// log entry written below.
		testProperty("LCCInSerialNumber");
		// A failure anywhere in the lookup, value and string conversion chain is logged with the
		// class name and rethrown, so callers see the original exception.
		try	{ retValString = _naviObject.getPropertyByName("LCCInSerialNumber").getValue().getAsString(); return retValString; }
		catch (Exception e) { JNfxLog.ERROR("Exception detected obtaining property LCCInSerialNumber in class EV_Cable", "EV_Cable"); throw e; }
		}
	/**
	 * Same read-and-log pattern as LCCInSerialNumber, applied to the LCCOutSerialNumber property.
	 */
	public String LCCOutSerialNumber() throws Exception
	{
		String retValString = "unavailable";
		testProperty("LCCOutSerialNumber");
		try	{ retValString = _naviObject.getPropertyByName("LCCOutSerialNumber").getValue().getAsString(); return retValString; }
		catch (Exception e) { JNfxLog.ERROR("Exception detected obtaining property LCCOutSerialNumber in class EV_Cable", "EV_Cable"); throw e; }
		}



	// Public Methods



		// Method GetParentSubsystem

		public JEV_Subsystem GetParentSubsystem() throws Exception
		{
			// Declarations

			INaviActualParameter[] parms = new INaviActualParameter[0];
			// Receives output parameters from executeMethod. This method has no inputs, so parms
			// is an empty array, and the list is not read after the call.
			ParamArrayList theParamList = new ParamArrayList();
			INaviObject theEvEMCSubspec = null;
			JEV_Subsystem theJEV_Subsystem = null;
			INaviValue returnValue = null;


			// Call method

			returnValue = _naviObject.executeMethod("GetParentSubsystem", parms, theParamList);


			// Get Return Value into appropriate type and data structure

			if (returnValue != null)
				{
				// When executeMethod returns null, the try is skipped and the method returns null
				// rather than throwing.
				try
					{
					// getAsObject unwraps the returned value into the remote object that the
					// factory then wraps; a failure in either step lands in the catch below.
					theEvEMCSubspec = returnValue.getAsObject();
					theJEV_Subsystem = JEV_SubsystemFactory.Create (theEvEMCSubspec, true);
					}
				catch (Exception e)
					{ 
					JNfxLog.ERROR("Exception generated in method GetParentSubsystem" + "obtaining return result", "GetParentSubsystem");
					throw e; 
					}
				}
			return theJEV_Subsystem;
		}

		// SetParentSubsystem

		public void SetParentSubsystem(JEV_Subsystem[] parentSubsystem) throws Exception
		{
			// Declarations

			INaviActualParameter parentSubsystemParm;
			// parentSubsystem is an in/out array: element 0 is sent by its instance name and may
			// later be replaced with the returned subsystem. A null array, an empty array or a
			// null first element fails here, before any remote call.
			parentSubsystemParm = new Param("parentSubsystem", parentSubsystem[0].getNaviObject().getInstanceName());
			INaviActualParameter[] parms = { parentSubsystemParm};
			ParamArrayList theParamList = new ParamArrayList();


			// Call method

			_naviObject.executeMethod("SetParentSubsystem", parms, theParamList);


			// Get output parameters

			parms = (INaviActualParameter[]) theParamList.toArray(new INaviActualParameter[theParamList.size()]);

			// Scans the output parameters for the one named parentSubsystem and skips null entries
			// and other names; if several match, the last one processed decides element 0.
			for (int i = 0; i < parms.length; i++)
				{
				if (parms[i] != null && parms[i].getName().compareTo("parentSubsystem") == 0)
					{
					try
						{
						// The output may come back as an array or as a single object. For an array
						// only its first element is used, and an empty or null array leaves
						// element 0 holding the subsystem that was passed in.
						if (parms[i].getValue().getType().isArray())
							{
							INaviValue[] values = parms[i].getValue().getAsArray();
							if (values != null && values.length > 0)
								{
								parentSubsystem [0] = JEV_SubsystemFactory.Create (parms[i].getValue().getAsArray()[0].getAsObject(), true);
								}
							}
						else
							parentSubsystem [0] = JEV_SubsystemFactory.Create (parms[i].getValue().getAsObject(), true);
						}
					catch (Exception e)
						{
						JNfxLog.ERROR("Exception retrieving output parameter " + "parentSubsystem" + " in method " + "SetParentSubsystem", "SetParentSubsystem");
						// On a conversion failure, element 0 is cleared before rethrowing, so the
						// caller is not left holding the input subsystem as if it were the result.
						parentSubsystem [0] = null;
						throw e;
						}
					}
				}
		}



	// Public Associators

	//**
	//** EV_HasParentSubsystem
	//**
	public JEV_Subsystem[] EV_HasParentSubsystem(String[] attributeList)
	{
		// Returns null, not an empty array, when the association yields nothing, so callers must
		// check for null before iterating.
		JEV_Subsystem[] theAssociatedObjects_List = null;
		int i = 0;

		// Asks for objects of class EV_Subsystem linked through EV_HasParentSubsystem, passing on
		// the caller's attribute list.
		INaviValue theNaviValue_Array[] = _naviObject.associators("EV_HasParentSubsystem", "EV_Subsystem", attributeList);

		INaviObject theNaviObject_Array[] = CIMAPI.NaviValuesToNaviObjects(theNaviValue_Array);

		if (theNaviObject_Array == null || theNaviObject_Array.length == 0)
			return null;

		// The result keeps the association order: three objects found give a three-slot array,
		// with slot i wrapping object i.
		theAssociatedObjects_List = new JEV_Subsystem[theNaviObject_Array.length];

		for (i=0; i < theNaviObject_Array.length; i++)
			{
			INaviObject theNaviObject = theNaviObject_Array[i];
			// The same attribute list that was requested is handed to the factory for each
			// wrapper.
			JEV_Subsystem jevObject = JEV_SubsystemFactory.Create(theNaviObject, attributeList);
			theAssociatedObjects_List[i] = jevObject;
			}
		return theAssociatedObjects_List;
	}


	//**
	//** EV_HasLCCInDevice
	//**
	public JEV_LCCDevice[] EV_HasLCCInDevice(String[] attributeList)
	{
		// Same pattern as EV_HasParentSubsystem, but it follows EV_HasLCCInDevice and wraps
		// results through JEV_LCCDeviceFactory; it returns null when nothing is linked.
		JEV_LCCDevice[] theAssociatedObjects_List = null;
		int i = 0;

		INaviValue theNaviValue_Array[] = _naviObject.associators("EV_HasLCCInDevice", "EV_LCCDevice", attributeList);

		INaviObject theNaviObject_Array[] = CIMAPI.NaviValuesToNaviObjects(theNaviValue_Array);

		if (theNaviObject_Array == null || theNaviObject_Array.length == 0)
			return null;

		theAssociatedObjects_List = new JEV_LCCDevice[theNaviObject_Array.length];

		for (i=0; i < theNaviObject_Array.length; i++)
			{
			INaviObject theNaviObject = theNaviObject_Array[i];
			JEV_LCCDevice jevObject = JEV_LCCDeviceFactory.Create(theNaviObject, attributeList);
			theAssociatedObjects_List[i] = jevObject;
			}
		return theAssociatedObjects_List;
	}


	//**
	//** EV_HasLCCOutDevice
	//**
	public JEV_LCCDevice[] EV_HasLCCOutDevice(String[] attributeList)
	{
		// Mirror of EV_HasLCCInDevice for the EV_HasLCCOutDevice association. Both return
		// EV_LCCDevice wrappers, so only the association name tells the two sides apart.
		JEV_LCCDevice[] theAssociatedObjects_List = null;
		int i = 0;

		INaviValue theNaviValue_Array[] = _naviObject.associators("EV_HasLCCOutDevice", "EV_LCCDevice", attributeList);

		INaviObject theNaviObject_Array[] = CIMAPI.NaviValuesToNaviObjects(theNaviValue_Array);

		if (theNaviObject_Array == null || theNaviObject_Array.length == 0)
			return null;

		theAssociatedObjects_List = new JEV_LCCDevice[theNaviObject_Array.length];

		for (i=0; i < theNaviObject_Array.length; i++)
			{
			INaviObject theNaviObject = theNaviObject_Array[i];
			JEV_LCCDevice jevObject = JEV_LCCDeviceFactory.Create(theNaviObject, attributeList);
			theAssociatedObjects_List[i] = jevObject;
			}
		return theAssociatedObjects_List;
	}

}
