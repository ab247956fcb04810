/*
 * Action that opens the snapshot mount point wizard. For its own key, both its visibility and its
 * launch are tied to that key and to rule validation.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.gui.common.base.JNfxAction;

import org.w3c.dom.Node;

public class SnapshotMountPointConfigurationWizardAction extends JNfxAction {

	public SnapshotMountPointConfigurationWizardAction() {
	}

	public SnapshotMountPointConfigurationWizardAction(Node actionNode)
			throws Exception {
		super(actionNode);
	}

	public int getDisplayEffectMask(IFxActionSource[] sources) {
		// display effects: 0 = hidden, 2 = disabled, 3 = enabled
		int mask = DISPOP_HIDE;
		if (super.hasDisplayEffect(DISPOP_ENABLE, super
				.getDisplayEffectMask(sources)))
			mask = DISPOP_ENABLE;
		else
			mask = DISPOP_DISABLE;

		// For this key the rule check alone decides, hidden when it fails and enabled otherwise,
		// overriding the base result; other keys keep enabled or disabled from the superclass.
		if (getKey().compareTo("SNAPSHOT_MOUNT_POINT_CONFIGURE_WIZARD") == 0) {
			if (!validateRules()) {
				mask = DISPOP_HIDE;
			} else
				mask = DISPOP_ENABLE;
		}

		return mask;
	}

	public void performAction(IFxActionSource[] sources) {

		// Other keys do nothing.
		if (getKey().compareTo("SNAPSHOT_MOUNT_POINT_CONFIGURE_WIZARD") == 0) {

			setWaitCursor(true);

			// A new data model for each launch, so each wizard starts from fresh state.
			SnapshotMountPointConfigurationWizardData wizardData = new SnapshotMountPointConfigurationWizardData();

			wizardData.getResources();
			try {
				(new SnapshotMountPointConfigurationWizard(wizardData)).showModelessWindow(
						null, null, false);
			} catch (Exception e) {
				FxCoreLogManager.getInstance();
				FxCoreLogManager.getCoreLogger(this.getClass().getName())
						.exception(e);
			}

			// Restored even when opening fails, because the exception is caught above.
			setWaitCursor(false);

			return;
		}
	}
}
