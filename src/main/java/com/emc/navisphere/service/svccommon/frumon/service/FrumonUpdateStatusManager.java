package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;

public class FrumonUpdateStatusManager {
    /**
     * Not instantiable; managers are created through
     * createFrumonUpdateStatusManager.
     */
    private FrumonUpdateStatusManager(){
    }
    
    /**
     * Create the FrumonUpdateStatusManager according to
     * CIMOM version
     *
     * @param sys subsystem
     * @throws IllegalArgumentException, FrumonUpdateStatusException
     */
    public static IFrumonStatusManager createFrumonUpdateStatusManager(JEV_Subsystem sys) throws FrumonUpdateStatusException{
		// The checks run in order, and each failure throws before any manager is created.
		IFrumonStatusManager retMgr = null;
		if (sys == null){
			throw new IllegalArgumentException("The Subsystem is invalid");
		}
		
		//
		// 0. Check whether the array in the list is connected.
		//
		if (!FrumonUpdateStatusUtil.isArrayConnected()){
			// Code 6 means no array is connected; code 8 below means the array lacks Frumon
			// support.
			throw new FrumonUpdateStatusException(6);
		}
		
		//
		// 1. Check whether the selected array supports the Frumon upgrade.
		//
		if (!FrumonUpdateStatusUtil.isFrumonSupportedInConnectedArray(sys)){
	    	FrumonUpdateStatusUtil.FrumonLog.ERROR("Connected array doesn't support FRRMON.","FrumonUpdateStatusManager()");
	    	throw new FrumonUpdateStatusException(8);
		}	    	
		
		JEV_Subsystem subsystem = sys;
		
		//
		// 2. Create the status manager according to the CIMOM version.
		//
		if (JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(subsystem.getNaviObject())){
			// Rockies-or-later CIMOM gets CimomFrumonStatusManager; anything older falls back to
			// EventLogFrumonStatusManager.
			retMgr = new CimomFrumonStatusManager(subsystem);
		}
		else {
			retMgr = new EventLogFrumonStatusManager(subsystem);
		}
		
		return retMgr;
	}
    
}
