package com.emc.guitoolkit.component;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * The FxCheckBox class enables to create default check box based on User Interface Design.
 * 
 * 
 */
public class FxCheckBox extends JCheckBox {
	/**
	 * The constructor of this class.
	 */
	public FxCheckBox() {
	}

	/**
	 * Each constructor only forwards to the matching JCheckBox constructor. No toolkit setup is
	 * added.
	 */
	public FxCheckBox(String text) {
		super(text);
	}

	public FxCheckBox(Action a) {
		super(a);
	}

	public FxCheckBox(Icon icon) {
		super(icon);
	}

	public FxCheckBox(Icon icon, boolean selected) {
		super(icon, selected);
	}

	public FxCheckBox(String text, boolean selected) {
		super(text, selected);
	}

	public FxCheckBox(String text, Icon icon) {
		super(text, icon);
	}

	public FxCheckBox(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
	}

}
