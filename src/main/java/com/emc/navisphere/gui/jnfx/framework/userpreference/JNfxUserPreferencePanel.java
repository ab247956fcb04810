/*
 * Declares a Swing panel whose constructor adds no components or layout.
 */
package com.emc.navisphere.gui.jnfx.framework.userpreference;

import javax.swing.JPanel;

public class JNfxUserPreferencePanel extends JPanel {
	public JNfxUserPreferencePanel() {

	}
}
