/*
 * A view that holds at most one label: its text comes from the node's "text" attribute, or is a
 * placeholder in development mode. initialize adds the label and unInitialize removes all
 * children.
 */
package com.emc.guitoolkit.section;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.view.FxView;
import com.emc.services.modeservice.IFxModeService;

import org.w3c.dom.Node;

public class FxDefaultSectionContainer extends FxView {

	protected String strText = null;

	public FxDefaultSectionContainer(Node node) throws Exception {
		this.strText = FxXMLLoader.getAttributeValue(node, "text");
		this.setName(FxXMLLoader.getAttributeValue(node, "UIDName"));
	}

	public FxDefaultSectionContainer() {
			// Outside development mode strText stays null, so initialize adds no label.
			if(((IFxModeService)FxServiceFactory.getService("ModeService")).getMode("DEVELOPMENT_MODE").isModeActive()){
				this.strText = "TODO";
			}
	}

	@Override
	public void initialize() {
		super.initialize();

		if (this.strText != null) {
			this.add(new FxLabel(this.strText));
		}
	}

	@Override
	public void unInitialize() {
		super.unInitialize();
		removeAll();
	}
}
