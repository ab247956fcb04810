package com.emc.navisphere.gui.plugins.siw.common.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * Simple class to be used to align simple vertical components 
 */
@SuppressWarnings("serial")
public class VerticalComponentsContainer extends Box {
	
	private int _vgap;
	
	//defaults
	private static final int DEFAULT_VERTICAL_GAP = 5;
	private static final float DEFAULT_ALIGNMENT = LEFT_ALIGNMENT;

	//monitor components adding
	private boolean _hasComponentAdded = false;
	
	private float _alignment = DEFAULT_ALIGNMENT;

	/**
	 * Constructor.
	 * @param vgap
	 * @param alignment
	 */
	public VerticalComponentsContainer(int vgap, float alignment) {
		super(BoxLayout.Y_AXIS);
		_vgap = vgap;
		_alignment = alignment;
	}
	
	/**
	 * Constructor.
	 */
	public VerticalComponentsContainer() {
		this(DEFAULT_VERTICAL_GAP, DEFAULT_ALIGNMENT);
	}
	
	
	/**
	 * Only this add overload applies the alignment and the gaps. Other add overloads bypass both.
	 */
	@Override
	public Component add(Component c) {
		Component sc = null;
		// A JComponent takes its alignment directly. Any other component is wrapped in a
		// horizontal box, with glue pushing it to one side.
		if (c instanceof JComponent) {
			((JComponent)c).setAlignmentX(_alignment);
			sc = c;
		}
		else { //not a JComponent - need to use glue..
			Box b = Box.createHorizontalBox();
			// Only an exact LEFT_ALIGNMENT puts the component on the left. Every other value
			// right-aligns it.
			if (_alignment == LEFT_ALIGNMENT) {
				b.add(c);
				b.add(Box.createGlue());
			}
			else { //not left aligned - glue first
				b.add(Box.createGlue());
				b.add(c);
			}
			sc = b;
		}

		// Gaps go only between components. For example, three adds give c, gap, c, gap, c.
		if (!_hasComponentAdded) {
			_hasComponentAdded = true;
		}
		else { //not the 1st component - add vgap
			super.add(Box.createRigidArea(new Dimension(0, _vgap)));
		}
		
		// For a non-JComponent, this returns the wrapper box, not c.
		return super.add(sc);
	}
}
