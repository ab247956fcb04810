/*
 * Builds the tree node that lists the reserved LUN pool objects allocated on the parent's
 * subsystem, and shows it only when a replication feature is installed. initializeValidation keeps
 * the base check and then requires at least one of five features on the array. loadChildren gets
 * the allocated objects through SnapshotsHelper.
 */
package com.emc.navisphere.sections.replicas.ReservedLUNPool;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.JNfxRuleHelper;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.sections.replicas.snapshots.SnapshotsHelper;
import com.emc.utilities.i18n.FxResourceBundle;

public class AllocatedLUsSourceLUNodeBuilder extends DefaultObserverBuilder {
	
	INaviInstanceName _instance = null;
	FxResourceBundle _bundle = null;
	
	public AllocatedLUsSourceLUNodeBuilder() {
		
		super();
	}
	
	@Override
	protected boolean initializeValidation() {
		boolean validated = super.initializeValidation();		
	
		INaviObject array = getParent().getSubsystem();
		// With no subsystem, or when the base check fails, the base result is returned without
		// checking features.
		if (array != null && validated) {
			
			/** Validate snapview, snapcopy, data migration, sancopy & navimirror feature is installed **/
			validated = JNfxRuleHelper.featureCheck("NaviSnap_SnapViewFeature", array, false) ||
		        JNfxRuleHelper.featureCheck("EV_SnapCopyFeature", array, false) || 
		        JNfxRuleHelper.featureCheck("EV_DataMigrationFeature", array, false) ||
		        JNfxRuleHelper.featureCheck("NaviSC_SCFeature", array, false) ||
		        JNfxRuleHelper.featureCheck("NaviMirror_PMFeature", array, false) ;
		}
		return validated;

	}

	
	@Override
	public INaviObject[] loadChildren() {
        INaviObject[] child = null;
		
	        INaviObject subsystem = getParent().getSubsystem();
			
			// With no subsystem the children stay null instead of becoming an empty array.
			if (subsystem != null) {
				child = SnapshotsHelper.getAllocatedRLPObjects(JEV_SubsystemFactory.Create(subsystem));
			}
		return child;
	}

	
}
