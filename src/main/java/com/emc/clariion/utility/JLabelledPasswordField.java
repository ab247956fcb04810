package com.emc.clariion.utility;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

/** <p>Class to combine a label with a JPasswordField object.  Acts as a replacement for the Swing JPasswordField but enforces the use of a label 
 * for the password field.
 */
public class JLabelledPasswordField extends JPanel
{
	////// Private data//////
	private JLabel _label;
	private JPasswordField _text;

	//////////

	/** Basic Constructor for a label with a JPasswordField
	 * @param name label for password field
	 */
	public JLabelledPasswordField(String name)
	{
		// A column count of 0 leaves the field's width to the layout.
		this(name, 0);
	}
	public JLabelledPasswordField(String name, int w)
	{
		this(name, w, SwingConstants.LEFT);
	}
	public JLabelledPasswordField(String name, int w, int alignment)
	{
		this(name, w, alignment, null);
	}
	public JLabelledPasswordField(String name, int w, int alignment, String tooltip)
	{
		this(name, w, alignment, tooltip, null);
	}
	public JLabelledPasswordField(String name, int w, int alignment, String tooltip, ActionListener al)
	{
		super();
		setAlignmentX(alignment == JLabel.CENTER ? CENTER_ALIGNMENT
				: (alignment == JLabel.RIGHT || alignment == JLabel.TRAILING) ? RIGHT_ALIGNMENT : LEFT_ALIGNMENT);
		_label = new JLabel(name, alignment);
		_text = new JPasswordField(w);
		_text.setToolTipText(tooltip);
		if (al != null)
			_text.addActionListener(al);
		// Two equal columns: the label panel first, then the password field.
		setLayout(new GridLayout(0, 2, 5, 5));
		_label.setLabelFor(_text);
		JPanel t = new JPanel();
		t.setLayout(new FlowLayout(FlowLayout.LEADING));
		t.add(_label);
		t.add(Box.createHorizontalStrut(5));
		super.add(t);
		super.add(_text);
		// Fires the listener given above once during construction, with the field still empty.
		// With no listener this has no effect.
		_text.postActionEvent();
	}

	public void selectAll()
	{
		_text.selectAll();
	}

	public void setSize(int x, int y)
	{
		// Resizes only the inner field, not this panel. The layout manager may reset it on the
		// next layout pass.
		_text.setSize(x, y);
	}

	public void setText(String s)
	{
		_text.setText(s);
	}
	
	/**
	 * Method setToolTipText
	 *
	 * @param    tipText             a  String
	 */
	public void setToolTipText(String tipText)
	{
		_text.setToolTipText(tipText);
	}
	
	/**
	 * Method getToolTipText
	 *
	 * @return   a String
	 *
	 */
	public String getToolTipText()
	{
		return _text.getToolTipText();
	}

	public char[] getPassword()
	{
		// Each call returns a new array, so the caller can overwrite it after use without changing
		// the field.
		return _text.getPassword();
	}
	
	/** Sets the echo char to be shown to the users. 
	 * @param echoChar char to substitute for password being entered
	 */
	public void setEchoChar(char echoChar)
	{
		_text.setEchoChar(echoChar);
	}

	/**
	 * This method programmatically causes an ActionEvent to be posted to this object.
	 * This kind of event is typically posted by keypresses.
	 *
	 */
	public void postActionEvent()
	{
		_text.postActionEvent();
	}

}
