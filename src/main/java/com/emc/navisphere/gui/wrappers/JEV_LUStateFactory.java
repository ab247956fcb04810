package com.emc.navisphere.gui.wrappers;

/**
 * Class Factory for JEV_LUState
 */
public class JEV_LUStateFactory {
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_LUState Create(com.emc.navisphere.commapi.interfaces.INaviObject naviobj) {
		// This form yields a wrapper that is not writeable and has a null attribute list.
		return Create(naviobj,false,null);
	}
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 * @param IsLiveAndWriteable True if the object is writeable against perserver,false otherwise
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_LUState Create(com.emc.navisphere.commapi.interfaces.INaviObject naviobj, boolean IsLiveAndWriteable) {
		return Create(naviobj,IsLiveAndWriteable,null);
	}
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_LUState Create(com.emc.navisphere.commapi.interfaces.INaviObject naviobj,String[] AttributesAvailable) {
		// Passes true for IsLiveAndWriteable, unlike the single-argument form.
		return Create(naviobj,true,AttributesAvailable);
	}
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 * @param IsLiveAndWriteable True if the object is writeable against perserver,false otherwise
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_LUState Create(
		com.emc.navisphere.commapi.interfaces.INaviObject naviobj
		,boolean IsLiveAndWriteable
		,String[] AttributesAvailable
		)
	{
		// Null unless the class name is exactly EV_LUState. No subclass factories are tried here,
		// so any other class, including a derived one, also gives null.
		com.emc.navisphere.gui.wrappers.JEV_LUState retval = null;

		if(naviobj.getInstanceName().getClassName().equals("EV_LUState"))
			retval = new com.emc.navisphere.gui.wrappers.JEV_LUState(naviobj,IsLiveAndWriteable,AttributesAvailable);
		return retval;
	}
}
