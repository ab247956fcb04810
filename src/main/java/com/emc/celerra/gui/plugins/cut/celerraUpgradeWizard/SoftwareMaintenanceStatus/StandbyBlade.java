/*
 * A PrimaryBlade whose checkbox always reads as checked, so RebootBladesTable counts each standby
 * blade as selected.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SoftwareMaintenanceStatus;

import com.emc.celerra.jaxb.Blade;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

public class StandbyBlade extends PrimaryBlade
{
	
	public StandbyBlade(Blade jaxbBlade, JNfxResourceManager resourceMgr) {
		super(jaxbBlade, resourceMgr);
	}
	
	public Boolean getCheckBox() {  //override parent
		return true; 
	}
	

}
