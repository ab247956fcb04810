package com.emc.navisphere.gui.wrappers;

/**
 * Class Factory for JEV_MLU
 */
public class JEV_MLUFactory {
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_MLU Create(com.emc.navisphere.commapi.interfaces.INaviObject naviobj) {
		return Create(naviobj,false,null);
	}
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 * @param IsLiveAndWriteable True if the object is writeable against perserver,false otherwise
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_MLU Create(com.emc.navisphere.commapi.interfaces.INaviObject naviobj, boolean IsLiveAndWriteable) {
		return Create(naviobj,IsLiveAndWriteable,null);
	}
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_MLU Create(com.emc.navisphere.commapi.interfaces.INaviObject naviobj,String[] AttributesAvailable) {
		// Passes true for IsLiveAndWriteable whenever an attribute list is supplied.
		return Create(naviobj,true,AttributesAvailable);
	}
	/**
	 * Initialize an object directly from a NaviObject
	 * @param naviobj NaviObject from which to initialize
	 * @param IsLiveAndWriteable True if the object is writeable against perserver,false otherwise
	 * @param AttributesAvailable String[] of properties and attributes that exist as members of this class
	 */
	public static com.emc.navisphere.gui.wrappers.JEV_MLU Create(
		com.emc.navisphere.commapi.interfaces.INaviObject naviobj
		,boolean IsLiveAndWriteable
		,String[] AttributesAvailable
		)
	{
		// Null when the class is not EV_MLU and none of the subclass factories below accepts it.
		com.emc.navisphere.gui.wrappers.JEV_MLU retval = null;

		//Exact class match, otherwise try the subclass factories in turn
		if(naviobj.getInstanceName().getClassName().equals("EV_MLU"))
			retval = new com.emc.navisphere.gui.wrappers.JEV_MLU(naviobj,IsLiveAndWriteable,AttributesAvailable);
		else
		{
			// The first non-null result wins, so placing a more general factory earlier would stop
			// the later ones from ever being reached.
			if(retval==null) retval=JEV_ThinLUFactory.Create(naviobj,IsLiveAndWriteable,AttributesAvailable);
			if(retval==null) retval=JEV_DLUFactory.Create(naviobj,IsLiveAndWriteable,AttributesAvailable);
			if(retval==null) retval=JEV_SnapLUFactory.Create(naviobj,IsLiveAndWriteable,AttributesAvailable);
			if(retval==null) retval=JEV_InternalFSLFactory.Create(naviobj,IsLiveAndWriteable,AttributesAvailable);
		}
		// JEV_LUFactory consults this factory only after its earlier factories have returned null.
		return retval;
	}
}
