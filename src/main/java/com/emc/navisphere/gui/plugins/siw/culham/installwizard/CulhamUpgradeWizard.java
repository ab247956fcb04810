/*
 * Upgrade wizard window built from CulhamUpgradeWizardData and a scope. Init sets a 680x540
 * preferred size and attaches a listener that closes the window on both cancel and finish.
 */
package com.emc.navisphere.gui.plugins.siw.culham.installwizard;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizard;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.managerwizards.IWizardTitle;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamUpgradeConstants;
import com.emc.services.scopeservice.IFxScope;

import java.awt.Dimension;

public class CulhamUpgradeWizard extends JNfxWizard
									implements IWizardTitle {

	public CulhamUpgradeWizard(CulhamUpgradeWizardData data, IFxScope scope) {
		super(data, scope);
	}
	
	@Override
	public void onInit() {
		// Base initialization runs first; the size and the listener are applied after it.
		super.onInit();
		setPreferredSize(new Dimension(680, 540));
		addWizardListener(new UnifiedWizardListener());
	}

	public CulhamUpgradeWizard() {
		super(null);
	}
	
	public String getWizardName() {
		// The title is looked up with a null argument, so it does not use this instance's data;
		// this also works after the no-argument constructor.
		return CulhamUpgradeConstants.getUpgradeWizardTitle(null);
	}

	// Private class for handling wizard cancel and finish events
	private class UnifiedWizardListener implements WizardListener {
		public void canceled() {
			CulhamUpgradeWizard.this.closeWindow();
		}
		public void finished(Object result) {
			CulhamUpgradeWizard.this.closeWindow();
		}
	}
	
}
