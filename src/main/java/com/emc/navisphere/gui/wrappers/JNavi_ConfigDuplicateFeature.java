/*
 * Subclass of JNavi_ConfigDuplicateFeatureAuto for Navi_ConfigDuplicateFeature objects that
 * defines no members of its own; each of its four constructors passes its arguments straight to
 * the matching parent constructor.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class wraps a INaviObject of type Navi_ConfigDuplicateFeature
 */

public class JNavi_ConfigDuplicateFeature extends JNavi_ConfigDuplicateFeatureAuto
{
 		public JNavi_ConfigDuplicateFeature(INaviObject obj) {
		super(obj);
	}
	
	public JNavi_ConfigDuplicateFeature(INaviObject obj, boolean get) {
		super(obj,get);
	}
	
	public JNavi_ConfigDuplicateFeature (INaviObject instance, String[] props) {
		super(instance,props);
	}
	
	public JNavi_ConfigDuplicateFeature (INaviObject instance, boolean get, String[] props) {
		super(instance,get,props);
	}
	}
