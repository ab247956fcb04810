/*
 * Subclass of JNavi_ConfigCaptureFeatureAuto for Navi_ConfigCaptureFeature objects that adds no
 * members. Its four constructors forward every argument unchanged to the matching parent
 * constructor, and JNavi_ConfigCaptureFeatureFactory builds it through the get-and-props form.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This class wraps a INaviObject of type Navi_ConfigCaptureFeature
 */

public class JNavi_ConfigCaptureFeature extends JNavi_ConfigCaptureFeatureAuto
{
 		public JNavi_ConfigCaptureFeature(INaviObject obj) {
		super(obj);
	}
	
	public JNavi_ConfigCaptureFeature(INaviObject obj, boolean get) {
		super(obj,get);
	}
	
	public JNavi_ConfigCaptureFeature (INaviObject instance, String[] props) {
		super(instance,props);
	}
	
	public JNavi_ConfigCaptureFeature (INaviObject instance, boolean get, String[] props) {
		super(instance,get,props);
	}
	}
