package com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

/**
 * Action entry that decides whether the storage allocation entry is shown and opens the wizard.
 */
public class StorageAllocationWizardActions extends JNfxAction {

	public StorageAllocationWizardActions(Node xmlNode) throws Exception {
		super(xmlNode);
	}

	public StorageAllocationWizardActions() {
	}

	/**
	 * Returns a mask indicating the display effects the action has for
	 * the provided list.
	 *
	 * @return A mask indicating the display effects the action has for the provided list.
	 */
	@Override
	public int getDisplayEffectMask(IFxActionSource[] actionSources) {

		int mask = super.getDisplayEffectMask(actionSources);
		INaviObject naviObj[] = getNaviObjects(actionSources);

		// use the selected navi-object(s) or, lacking any, the subsystem.
		if (naviObj == null) {
			naviObj = new INaviObject[1];
			naviObj[0] = getSubsystem();
		}
		// After the substitution above the array is never null, but the subsystem itself may be
		// null, and then the base mask is returned unchanged.
		if ((naviObj == null) || (0 == naviObj.length) || (null == naviObj[0])) {
			return mask;
		} else {
			int newMask;

			// A base mask of 3 is kept, otherwise it becomes 2. For the two keys below,
			// validateRules() alone decides: 3 when it passes, 0 when it fails.
			if (hasDisplayEffect(DISPOP_ENABLE, mask)) {
				newMask = DISPOP_ENABLE;
			} else {
				newMask = DISPOP_DISABLE;
			}

			if ((getKey().compareTo("MGR_STORAGE_ALLOCATION") == 0)
					|| (getKey().compareTo("CREATE_AND_ASSIGN_STORAGE") == 0)) {
				if (!validateRules())
					newMask = DISPOP_HIDE;
				else
					newMask = DISPOP_ENABLE;
			}

			return newMask;
		}
	}

	/**
	 * Perform the actual action on the provided list of navi-objects.
	 */
	public void performAction(IFxActionSource[] actionSources) {
		// Only MGR_STORAGE_ALLOCATION opens the wizard here. Other keys do nothing.
		if (getKey().compareTo("MGR_STORAGE_ALLOCATION") == 0) {

			setWaitCursor(true);
			StorageAllocationWizardData wizData = new StorageAllocationWizardData();

			wizData.getResources();

			StorageAllocationWizard wizExample = new StorageAllocationWizard(wizData);
			try {
				// A failure to show the window is logged, and the wait cursor is reset either way.
				wizExample.showModelessWindow(null, null, false);
			} catch (Exception ex) {
				JNfxLog.handleException(ex, "StorageAllocationWizardActions.actionPerformed()");
			}
			setWaitCursor(false);
		}
	}
}
