package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This is an automatic generated class based on a CIM DOC file.
 * Don't put any changes into this class, because, it'll be generated again and again.
 *
 *
 **/
public class JEV_ObjectAuto extends JEV_BASE {
	/**
	 * Ctor
	 * Basic constructor. Note that the ctor may lazy load  properties or associations later when needed.
	 * The instName must be valid and it must point to an actual, existing object.
	 */
	public JEV_ObjectAuto(INaviObject instName) {
		super(instName);
	}

	/**
	 * Ctor
	 * Test constructor. With lazyLoad parameter set to true, this ctor does NOT initially load in
	 * any, but the instance name, properties or associations.
	 * Instead properties and associations are loaded in on an as-needed basis.
	 **/
	public JEV_ObjectAuto(INaviObject instName, boolean lazyLoad) {
		super(instName, lazyLoad);
	}

	/**
	 * Ctor
	 * Constructor. Note that the ctor may load specified properties later when needed.
	 **/
	public JEV_ObjectAuto(INaviObject instName, String[] neededProps) {
		super(instName, neededProps);
	}

	/**
	 * Ctor
	 * Test constructor. With lazyLoad parameter set to true, this ctor does NOT initially load in
	 * any of the specified properties, but the instance name, and must associations.
	 * Instead properties are loaded in on an as-needed basis.
	 **/
	public JEV_ObjectAuto(INaviObject instName, boolean lazyLoad,
			String[] neededProps) {
		super(instName, lazyLoad, neededProps);
	}

	/**
	 * property method
	 * Returns the update time of this <code>EV_Object</code>.
	 * */
	public long UpdateTime() throws Exception {
		// The zero default is never returned on failure, because read errors are logged and
		// rethrown.
		long property = 0;
		testProperty("UpdateTime");
		try {
			property = _naviObject.getPropertyByName("UpdateTime").getValue()
					.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR(
					"Exception detected obtaining property UpdateTime in class EV_Object",
					"EV_Object");
			throw e;
		}
		return property;
	}

	/**
	 * property method
	 * Identifies the type of the EV_Object object.
	 * */
	public long ObjectType() throws Exception {
		long property = 0;
		testProperty("ObjectType");
		try {
			property = _naviObject.getPropertyByName("ObjectType").getValue()
					.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR(
					"Exception detected obtaining property ObjectType in class EV_Object",
					"EV_Object");
			throw e;
		}
		return property;
	}

	/**
	 * property method
	 * Identifies the type of the EV_Object object.
	 * */
	public long ObjectTypeA() throws Exception {
		long property = 0;
		testProperty("ObjectTypeA");
		try {
			property = _naviObject.getPropertyByName("ObjectTypeA").getValue()
					.getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR(
					"Exception detected obtaining property ObjectTypeA in class EV_Object",
					"EV_Object");
			throw e;
		}
		return property;
	}

	/**
	 * property method
	 * */
	public boolean IsFeature() throws Exception {
		boolean property = false;
		testProperty("IsFeature");
		try {
			property = _naviObject.getPropertyByName("IsFeature").getValue()
					.getAsBool();
		} catch (Exception e) {
			JNfxLog.ERROR(
					"Exception detected obtaining property IsFeature in class EV_Object",
					"EV_Object");
			throw e;
		}
		return property;
	}

	/**
	 * property method
	 * Used to create a unique string key to be associated with the observable object managed by the
	 * derived object
	 * */
	public String UniqueKeyFromObject() throws Exception {
		// The "unavailable" default is never returned: the read either replaces it or throws.
		String property = "unavailable";
		testProperty("UniqueKeyFromObject");
		try {
			property = _naviObject.getPropertyByName("UniqueKeyFromObject")
					.getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR(
					"Exception detected obtaining property UniqueKeyFromObject in class EV_Object",
					"EV_Object");
			throw e;
		}
		return property;
	}

	/**
	 * method
	 * Sets the <code>UpdateTime</code> property to the specified date/time value.
	 * newTime
	 * This parameter specifies the new date/time for the UpdateTime property.
	 * */
	public void SetUpdateTime(long[] newTime) throws Exception {
		// newTime is a one-element in/out holder, and only index 0 is sent. A null or empty array
		// throws here, before the remote call.
		Param p0 = new Param("newTime", newTime[0]);
		INaviActualParameter[] inVals = new INaviActualParameter[] { p0 };
		ParamArrayList outVals = new ParamArrayList();
		_naviObject.executeMethod("SetUpdateTime", inVals, outVals);

		// Output parameters are scanned for the name "newTime". If none is present, newTime[0]
		// keeps the value that was sent. If several match, the last one wins.
		INaviActualParameter[] temp = (INaviActualParameter[]) outVals
				.toArray(new INaviActualParameter[outVals.size()]);
		for (int x = 0; x < temp.length; x++) {
			if (temp[x] != null && temp[x].getName().compareTo("newTime") == 0) {
				try {
					// The reply may be a scalar or an array. For an array only element 0 is used,
					// and an empty array ends up in the catch block.
					if (temp[x].getValue().getType().isArray())
						newTime[0] = temp[x].getValue().getAsArray()[0]
								.getAsUInt();
					else
						newTime[0] = temp[x].getValue().getAsUInt();
				} catch (Exception e) {
					JNfxLog
							.ERROR(
									"Exception retrieving output parameter newTime in method SetUpdateTime",
									"SetUpdateTime");
					// On a failed conversion the holder is set to zero before rethrowing, so it no
					// longer holds the sent value.
					newTime[0] = 0;
					throw e;
				}
			}
		}
	}

	/**
	 * method
	 * Called by update sources or targets observing this object to cause it to issue an update
	 * request.
	 * */
	public void OnObserverFire(JEV_Object updateSource) throws Exception {
		// No result or output parameter is read, so failure is only reported as an exception.
		Param p0 = new Param("updateSource", updateSource.getNaviObject()
				.getInstanceName());
		INaviActualParameter[] inVals = new INaviActualParameter[] { p0 };
		ParamArrayList outVals = new ParamArrayList();
		_naviObject.executeMethod("OnObserverFire", inVals, outVals);
	}

	/**
	 * association method
	 * */
	public JEV_ExtendedInfo[] EV_HasExtendedInfo(String[] neededProps) {
		JEV_ExtendedInfo[] retArray = null;

		INaviObject[] temp = CIMAPI.NaviValuesToNaviObjects(_naviObject
				.associators("EV_HasExtendedInfo", "EV_ExtendedInfo",
						neededProps));
		// No associators gives null, not an empty array.
		if (temp != null && temp.length != 0) {
			int size = temp.length;
			retArray = new JEV_ExtendedInfo[size];
			for (int x = 0; x < size; x++)
				retArray[x] = JEV_ExtendedInfoFactory.Create(temp[x],
						neededProps);
		}
		return retArray;
	}
}
