/*
 * Backs the DIMM properties action. getDisplayEffectMask builds a mask from how many objects are
 * selected. performAction opens a modeless properties dialog only when exactly one object is
 * selected, and shows an internal-error box if the dialog can't be built. Any other key gets mask
 * 0 and does nothing.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;

import org.w3c.dom.Node;

public class DIMMSActions extends JNfxAction{
	public DIMMSActions()
	{
		super();
	}
	public DIMMSActions (Node contextRoot) throws Exception {
		super(contextRoot);
	}

	public int getDisplayEffectMask(IFxActionSource[] view) {
		int state = 0;

		INaviObject[] royals = getNaviObjects(view);

		String actionKey = getKey();

		// A null or empty selection leaves state 0, exactly one object gives 3, and two or more
		// give 2.
		if(0 == actionKey.compareTo("MGR_DIMMS_PROPERTIES"))
		{
			if(royals == null)			
				;
			else if(royals.length == 1)
				state |= 3;
			else if(royals.length > 1)
				state |= 2;

		}
		return state;
	}

	public void performAction(IFxActionSource[] view)
	{
		INaviObject[] royals = getNaviObjects(view);

		String actionKey = getKey();

		if(0 == actionKey.compareTo("MGR_DIMMS_PROPERTIES"))
		if(null != royals && royals.length == 1)
		{
			try {							
				DeviceProperties dialog = new DeviceProperties(royals[0], 14);
				dialog.setViewObject(royals[0]);
				dialog.showModelessContainer(dialog.getTitle());				
			} catch (Exception e2) {
				JNfxMessageBox.showInternalErrorMessage("DIMMs Properties Dialog");
			}
		}

	}
}
