package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

/** 
 *  Builds the snapshots      
 */
public class AttachVNXSnapshotNodeBuilder extends DefaultNodeBuilder {

	/*
	 * loads all of the children into an array returns a null if no children
	 */
	protected INaviObject[] loadChildren() {
		INaviObject [] children = null;
		
		// Finds the MLUs linked to the parent through EV_HasBaseMLU.
		INaviObject [] mlus = CIMAPI.NaviValuesToNaviObjects(
        ObjectPool.getInstance().getOrCreateObject(
        		_parent.getInstanceName()).associators("EV_HasBaseMLU", "EV_MLU", null));

        //Only the first MLU is used.
        //If mlu doesn't exist, then there are no snapshots.
        if(mlus != null && mlus.length > 0){
			// The first MLU's snapshots are collected, grouped with their snapshot sets, then
			// filtered.
			children = VNXSnapshotHelper.getFilteredSnapandSnapSet(VNXSnapshotHelper.getSnapandSnapSet(
					CIMAPI.NaviValuesToNaviObjects(
			                mlus[0].associators("EMC_UEM_BaseLUToSnapAssoc", "EMC_UEM_Snap", null))));
        }
        
		// Null when no MLU is found.
		return children;
	}
}
