/*
 * Builds a JNavi_PMSecondaryImage only when the object's class name is exactly
 * Navi_PMSecondaryImage, otherwise null. Shorter overloads default synch to false and propList to
 * null; a propList alone sets synch true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JNavi_PMSecondaryImageFactory {
	
	public static JNavi_PMSecondaryImage Create(INaviObject no) {
		return Create(no, false, null);
	}
	
	public static JNavi_PMSecondaryImage Create(INaviObject no, boolean synch) {
		return Create(no, synch, null);
	}
	
	public static JNavi_PMSecondaryImage Create(INaviObject no, String [] propList) {
		return Create(no, true, propList);
	}
	
	public static JNavi_PMSecondaryImage Create(INaviObject no, boolean synch, String [] propList) {
		JNavi_PMSecondaryImage jNaviObject = null;
		
		if(no.getInstanceName().getClassName().equals("Navi_PMSecondaryImage")) {
			jNaviObject = new JNavi_PMSecondaryImage(no, synch, propList);
		}

		
		return jNaviObject;
	}
	
}
