/*
 * Action listener that passes every action event unchanged to the panel's
 * unselectButton_actionPerformed, so the handling itself lives in JNfxSelectionPanel.
 */
package com.emc.navisphere.gui.plugins.utilities.selection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JNfxSelectionPanel_unselectButton_actionAdapter implements ActionListener {
	
	JNfxSelectionPanel adaptee;
	
	JNfxSelectionPanel_unselectButton_actionAdapter(JNfxSelectionPanel adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.unselectButton_actionPerformed(e);
	}
	
}
