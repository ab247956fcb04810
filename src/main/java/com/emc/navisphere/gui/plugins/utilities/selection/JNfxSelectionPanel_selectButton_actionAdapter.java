/*
 * Action listener that passes every action event unchanged to the panel's
 * selectButton_actionPerformed, keeping the handling inside JNfxSelectionPanel.
 */
package com.emc.navisphere.gui.plugins.utilities.selection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JNfxSelectionPanel_selectButton_actionAdapter implements ActionListener {
	
	JNfxSelectionPanel adaptee;
	
	JNfxSelectionPanel_selectButton_actionAdapter(JNfxSelectionPanel adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.selectButton_actionPerformed(e);
	}
	
}
