/*
 * Subclass of JNavi_AlertInfoAuto for Navi_AlertInfo objects that adds nothing; each of its four
 * constructors forwards its arguments unchanged to the matching parent constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class wraps a INaviObject of type Navi_AlertInfo
 */

public class JNavi_AlertInfo extends JNavi_AlertInfoAuto
{
 		public JNavi_AlertInfo(INaviObject obj) {
		super(obj);
	}
	
	public JNavi_AlertInfo(INaviObject obj, boolean get) {
		super(obj,get);
	}
	
	public JNavi_AlertInfo (INaviObject instance, String[] props) {
		super(instance,props);
	}
	
	public JNavi_AlertInfo (INaviObject instance, boolean get, String[] props) {
		super(instance,get,props);
	}
	}
