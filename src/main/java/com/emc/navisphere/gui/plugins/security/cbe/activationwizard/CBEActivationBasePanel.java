/*
 * Shows a 400 by 400 BorderLayout container. initialize places a newly built
 * activation-status-checking panel at its top, and unInitialize removes every child so the next
 * initialize starts from an empty container.
 */
package com.emc.navisphere.gui.plugins.security.cbe.activationwizard;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.gui.plugins.security.cbe.backup.CBEStandardPanelFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;

public class CBEActivationBasePanel extends FxPanel {

	private static final long serialVersionUID = -6059477444605190385L;
	
	public CBEActivationBasePanel(){
		setPreferredSize(new Dimension(400, 400));
		setLayout( new BorderLayout());
	}
	
	@Override
	public void initialize() {
		super.initialize();

		add(CBEStandardPanelFactory.build(CBEStandardPanelFactory.CBEPanelType.ActivationStatusChecking), BorderLayout.NORTH);
	}

	@Override
	public void unInitialize() {
		super.unInitialize();
		removeAll();
	}
}
