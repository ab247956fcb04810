/*
 * Implements the plugin interface with empty initialize and uninitialize hooks; getInstance
 * returns null.
 */
package com.emc.navisphere.gui.common.base;

import com.emc.navisphere.gui.interfaces.INfxPlugin;

public class JNfxPlugin implements INfxPlugin {
	
	/**
	 * constructor
	 */
	public JNfxPlugin(){
		
	}

	public void initialize(){
		
	}
	
	public void uninitialize(){

	}

	public INfxPlugin getInstance(){
	
		return null;
	}

}
