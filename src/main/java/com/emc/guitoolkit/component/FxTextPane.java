/*
 * JTextPane subclass with two helpers that each change one side of the preferred size and keep the
 * other.
 */
package com.emc.guitoolkit.component;

import java.awt.Dimension;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

@SuppressWarnings("serial")
public class FxTextPane extends JTextPane {

	public FxTextPane(){
		super();
	}

	public FxTextPane(StyledDocument doc){
		super(doc);
	}

	public void setPreferredWidth(int width) {
		// Reads the current preferred size, replaces only the width and sets it back, so a height
		// set earlier is kept.
		Dimension size = this.getPreferredSize();
		size.width = width;
		this.setPreferredSize(size);
	}

	public void setPreferredHeight(int height) {
		Dimension size = this.getPreferredSize();
		size.height = height;
		this.setPreferredSize(size);
	}
}
