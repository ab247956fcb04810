/*
 * Handles a mirror-connections action by taking the currently selected subsystem, checking which
 * of the two mirror feature kinds it has, and opening a modeless dialog for it. A utility whose
 * GetRMFeature lookup returns null is passed to the dialog as null, so the dialog gets only the
 * kinds the array reports. Any exception from building or showing the dialog is logged at error
 * level and not rethrown.
 */
package com.emc.navisphere.sections.replicas.mirrors.connection;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.ManageConnectionsDialog;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.PeriodicViewUtility;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.SyncViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import org.w3c.dom.Node;

/**
 * Handler for the "Manange Connections..." action.
 */
public class ManageConnectionsHandler extends FxDefaultActionHandler {

	public ManageConnectionsHandler(Node actionNode) throws Exception {
		super(actionNode);
	}

	public int getDisplayEffectMask(IFxActionSource[] actionSources) {
		return 3;
	}

	/**
	 * Perform the "Manage Mirror Connections..." action.
	 */
	public void performAction(IFxActionSource[] actionSources) {
		// The subsystem comes from the current selection scope, not from the action sources passed
		// to this method.
		INaviObject selectedSubsystem = NaviScope.getSelectedSubsystemScope();

		// Determine whether the array supports sync mirroring, periodic mirroring, or both.
		JEV_Subsystem emcSubsystem = new JEV_Subsystem(selectedSubsystem);
		PeriodicViewUtility periodicUtility = new PeriodicViewUtility();
		SyncViewUtility syncUtility = new SyncViewUtility();
		// A null feature means the array lacks that mirror type, so that utility is dropped; both
		// may end up null.
		if (periodicUtility.GetRMFeature(emcSubsystem) == null) {
			periodicUtility = null;
		}
		if (syncUtility.GetRMFeature(emcSubsystem) == null) {
			syncUtility = null;
		}

		try {
			ManageConnectionsDialog dialog = new ManageConnectionsDialog(syncUtility, periodicUtility);
			dialog.showModelessWindow(selectedSubsystem, new INaviObject[]{selectedSubsystem}, false);
		} catch (Exception exception) {
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
					"ManageConnectionsHandler - performAction: ", exception);
		}
	}

}
