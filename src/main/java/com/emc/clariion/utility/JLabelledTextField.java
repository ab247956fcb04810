package com.emc.clariion.utility;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.Document;

/** <p>Class to combine a label with a JTextField object.  Acts as a replacement for the Swing JTextField but enforces the use of a label 
 * for the textfield.
 */
public class JLabelledTextField extends JPanel
{
	////// Private data//////
	private JLabel _label;
	private JTextField _text;

	//////////

	/** Basic Constructor for a label with a JTextField
	 * @param name label for textfield
	 */
	public JLabelledTextField(String name)
	{
		// A column count of 0 leaves the field's width to the layout.
		this(name, 0);
	}
	public JLabelledTextField(String name, int w)
	{
		this(name, w, SwingConstants.LEFT);
	}
	public JLabelledTextField(String name, int w, int alignment)
	{
		this(name, w, alignment, null);
	}
	public JLabelledTextField(String name, int w, int alignment, String tooltip)
	{
		this(name, w, alignment, tooltip, null);
	}
	public JLabelledTextField(String name, int w, int alignment, String tooltip, ActionListener al)
	{
		super();
		setAlignmentX(alignment == JLabel.CENTER ? CENTER_ALIGNMENT
				: (alignment == JLabel.RIGHT || alignment == JLabel.TRAILING) ? RIGHT_ALIGNMENT : LEFT_ALIGNMENT);
		_label = new JLabel(name, alignment);
		_text = new JTextField(w);
		_text.setToolTipText(tooltip);
		if (al != null)
			_text.addActionListener(al);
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

	public boolean isEditable()
	{
		return _text.isEditable();
	}

	public void setEditable(boolean flag)
	{
		// Editable and enabled are set together, so a read-only field is also greyed out and
		// cannot take focus. isEditable reports only the editable flag.
		_text.setEditable(flag);
		_text.setEnabled(flag);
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

	public String  getText()
	{
		return _text.getText();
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
	
	/**
	 * This method programmatically causes an ActionEvent to be posted to this object.
	 * This kind of event is typically posted by keypresses.
	 *
	 */
	public void postActionEvent()
	{
		_text.postActionEvent();
	}
	
	public Document getDocument()
	{
		// Lets callers listen for every text change, not only for Enter.
		return _text.getDocument();
	}
	
}
