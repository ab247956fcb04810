package com.emc.navisphere.gui.wrappers;

/**
 * Class Factory for JEV_LU
 */
public class JEV_LUFactory {
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_LU Create(com.emc.navisphere.commapi.interfaces.INaviObject naviobj) {
		return Create(naviobj,false,null);
	}
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 * @param IsLiveAndWriteable True if the object is writeable against perserver,false otherwise
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_LU Create(com.emc.navisphere.commapi.interfaces.INaviObject naviobj, boolean IsLiveAndWriteable) {
		return Create(naviobj,IsLiveAndWriteable,null);
	}
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_LU Create(com.emc.navisphere.commapi.interfaces.INaviObject naviobj,String[] AttributesAvailable) {
		// This overload passes true for IsLiveAndWriteable, while the single-argument form passes
		// false, so supplying an attribute list also makes the wrapper writeable.
		return Create(naviobj,true,AttributesAvailable);
	}
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 * @param IsLiveAndWriteable True if the object is writeable against perserver,false otherwise
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_LU Create(
		com.emc.navisphere.commapi.interfaces.INaviObject naviobj
		,boolean IsLiveAndWriteable
		,String[] AttributesAvailable
		)
	{
		// Stays null when the class is not EV_LU and no subclass factory accepts it, so callers
		// must handle a null result.
		com.emc.navisphere.gui.wrappers.JEV_LU retval = null;

		//Exact class match, otherwise try the subclass factories in turn
		if(naviobj.getInstanceName().getClassName().equals("EV_LU"))
			retval = new com.emc.navisphere.gui.wrappers.JEV_LU(naviobj,IsLiveAndWriteable,AttributesAvailable);
		else
		{
			// Order matters: the first factory to return non-null wins and the later ones are
			// skipped. The null test is always true on this first line but keeps the chain uniform
			// for reordering.
			if(retval==null) retval=JEV_LUNFactory.Create(naviobj,IsLiveAndWriteable,AttributesAvailable);
			if(retval==null) retval=JEV_SLUFactory.Create(naviobj,IsLiveAndWriteable,AttributesAvailable);
			if(retval==null) retval=JEV_ConcreteLUFactory.Create(naviobj,IsLiveAndWriteable,AttributesAvailable);
			if(retval==null) retval=JEV_MLUFactory.Create(naviobj,IsLiveAndWriteable,AttributesAvailable);
			if(retval==null) retval=JEV_InternalLUNFactory.Create(naviobj,IsLiveAndWriteable,AttributesAvailable);
			if(retval==null) retval=JEV_CelerraDeviceFactory.Create(naviobj,IsLiveAndWriteable,AttributesAvailable);
		}
		// Null here means no wrapper in the LU family matched the object's class name.
		return retval;
	}
}
