/*
 * Action handler that, when performed, drills navigation into the current scope using the bound
 * section's key. The section may be replaced later, and with no section set the action does
 * nothing.
 */
package com.emc.guitoolkit.section;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.services.navigationservice.FxNavigationInformation;

import org.w3c.dom.Node;

public class FxNavigationActionHandler extends FxDefaultActionHandler {

	private IFxSection _section = null;
	private int _fMask;
	
	public FxNavigationActionHandler(IFxSection section)
	{
		_section=section;
	}
	
	public IFxSection getSection() {
		return _section;
	}

	public void setSection(IFxSection section) {
		this._section = section;
	}

	public static IFxActionHandler getActionHandler(Node node)
			throws Exception {
		// Loads the handler from the node through FxXMLLoader under the "actionhandler" tag, typed
		// as IFxActionHandler.
		return FxXMLLoader.getObject(node, "actionhandler",
				IFxActionHandler.class, FxNavigationActionHandler.class);
	}

	public void performAction(IFxActionSource[] actionSources) {
		// The action sources are ignored; only the section key decides where navigation goes.
		if (_section != null)
			FxNavigationInformation.drillIntoCurrentScope(_section.getKey());
	}
}
