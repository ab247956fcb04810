/*
 * Holds one static flag shared by all callers, false until setPSPSupported changes it.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

public class PSPConfiguration {
	private static boolean	_pspSupported = false;
	
	public static boolean isPSPSupported() {
		return _pspSupported;
	}
	public static void setPSPSupported(boolean b) {
		_pspSupported = b;
	}
}
