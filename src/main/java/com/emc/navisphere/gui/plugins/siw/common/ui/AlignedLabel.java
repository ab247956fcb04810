package com.emc.navisphere.gui.plugins.siw.common.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AlignedLabel extends JPanel {
	/**
	 * These values match SwingConstants.LEFT and RIGHT.
	 */
	public static int LEFT = 2;
	public static int RIGHT = 4;
	
	private JLabel _label = new JLabel();
	
	public AlignedLabel() {
		this("");
	}
	
	public AlignedLabel(String text) {
		this(text, LEFT, 0);
	}
	
	/**
	 * Constructor
	 * 
	 * @param text, the label tex
	 * @param alignment, LEFT or RIGHT
	 * @param puddingLength, the amount of white space in pixels
	 * between the component containing the label and the label text 
	 */
	public AlignedLabel(String text, int alignment, int puddingLength) {
		_label.setText(text);
		
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		Component hGlue = Box.createHorizontalGlue();
		Component filler = Box.createRigidArea(new Dimension(puddingLength, 0));
		// Any value other than RIGHT lays out left-aligned. Glue absorbs spare width on the far
		// side, while the rigid filler gives fixed padding on the aligned side.
		if (alignment == RIGHT) {
			this.add(hGlue);
			this.add(_label);
			this.add(filler);
		} else {
			this.add(filler);
			this.add(_label);
			this.add(hGlue);
		}
	}
	
	public void setText(String text) {
		_label.setText(text);
	}

}
