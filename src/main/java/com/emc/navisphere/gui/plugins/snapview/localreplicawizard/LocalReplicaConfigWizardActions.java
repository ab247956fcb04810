/*
 * Controls whether the snapshot and clone wizard-start actions appear, and opens the matching
 * wizard when one is invoked. getDisplayEffectMask starts from the inherited mask, and for the two
 * wizard-start keys it lets validateRules alone decide the result. performAction builds a
 * LocalReplicaConfigWizardData from the same key and loads its resources. It then picks the
 * snapshot or clone wizard by key and shows it modelessly, with a wait cursor set around the work.
 */
package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

public class LocalReplicaConfigWizardActions extends JNfxAction
{
	public LocalReplicaConfigWizardActions(){}

	public LocalReplicaConfigWizardActions(Node node) throws Exception
	{
		super(node);
	}

	public int getDisplayEffectMask(IFxActionSource[] sources)
	{
		// keep effect 3 if the base mask already has it, otherwise fall back to 2
		int mask = hasDisplayEffect(DISPOP_ENABLE, super.getDisplayEffectMask(sources)) ? DISPOP_ENABLE : DISPOP_DISABLE;
		// For either wizard-start key the base mask is ignored: a failed validateRules hides the
		// entry, and a passing one enables it even if the base mask was disabled.
		if (getKey().compareTo("SNAPVIEW_WIZARD_START") == 0 ||
			getKey().compareTo("CLONEVIEW_WIZARD_START") == 0)
		{
			if (!validateRules())
				mask = DISPOP_HIDE;
			else
				mask = DISPOP_ENABLE;
		}
		
		return mask;
	}

	public void performAction(IFxActionSource[] sources)
	{
		// Other keys return before the wait cursor is set, so there is no cursor to restore.
		if (getKey().compareTo("SNAPVIEW_WIZARD_START") != 0 &&
			getKey().compareTo("CLONEVIEW_WIZARD_START") != 0)
			return;
		setWaitCursor(true);
		LocalReplicaConfigWizardData wizdata = new LocalReplicaConfigWizardData(getKey());
		wizdata.getResources();
		try
		{
			if (getKey().compareTo("SNAPVIEW_WIZARD_START") == 0)
			{
				LocalReplicaConfigWizard wizard = new LocalReplicaConfigWizard(wizdata);
				wizard.showModelessWindow(null, null, false);
			}
			else if (getKey().compareTo("CLONEVIEW_WIZARD_START") == 0)
			{
				LocalReplicaConfigCloneWizard wizard = new LocalReplicaConfigCloneWizard(wizdata);
				wizard.showModelessWindow(null, null, false);
			}
		}
		catch(Exception exc)
		{
			// Build or show failures are logged and not rethrown, so the wait cursor below is
			// still cleared.
			JNfxLog.handleException(exc,"LocalReplicaConfigWizardActions.actionPerformed()");
		}
		setWaitCursor(false);
	}
} // end class
