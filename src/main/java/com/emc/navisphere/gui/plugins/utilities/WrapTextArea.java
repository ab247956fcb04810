/*
 * Read-only, word-wrapping text area with no border, a white background and a default JLabel's
 * font, so its text looks like a multi-line label.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.guitoolkit.component.FxTextArea;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class WrapTextArea extends FxTextArea {
	private static final JLabel protoLabel = new JLabel();

	public WrapTextArea(String text) {
		super(text);
		setBorder(BorderFactory.createEmptyBorder());
		setBackground(Color.WHITE);
		this.setFont(protoLabel.getFont());
		setLineWrap(true);
		setWrapStyleWord(true);
		setEditable(false);
	}

}
