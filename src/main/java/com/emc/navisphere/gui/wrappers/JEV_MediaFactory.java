package com.emc.navisphere.gui.wrappers;

/**
 * Class Factory for JEV_Media
 */
public class JEV_MediaFactory {
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_Media Create(com.emc.navisphere.commapi.interfaces.INaviObject naviobj) {
		// This form gives a wrapper that is not writeable and has a null attribute list.
		return Create(naviobj,false,null);
	}
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 * @param IsLiveAndWriteable True if the object is writeable against perserver,false otherwise
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_Media Create(com.emc.navisphere.commapi.interfaces.INaviObject naviobj, boolean IsLiveAndWriteable) {
		return Create(naviobj,IsLiveAndWriteable,null);
	}
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_Media Create(com.emc.navisphere.commapi.interfaces.INaviObject naviobj,String[] AttributesAvailable) {
		// Passes true for IsLiveAndWriteable, unlike the single-argument form.
		return Create(naviobj,true,AttributesAvailable);
	}
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 * @param IsLiveAndWriteable True if the object is writeable against perserver,false otherwise
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_Media Create(
		com.emc.navisphere.commapi.interfaces.INaviObject naviobj
		,boolean IsLiveAndWriteable
		,String[] AttributesAvailable
		)
	{
		// Remains null for any class name other than exactly EV_Media.
		com.emc.navisphere.gui.wrappers.JEV_Media retval = null;

		// No subclass factories are tried, so only an exact EV_Media class produces a wrapper.
		if(naviobj.getInstanceName().getClassName().equals("EV_Media"))
			retval = new com.emc.navisphere.gui.wrappers.JEV_Media(naviobj,IsLiveAndWriteable,AttributesAvailable);
		return retval;
	}
}
