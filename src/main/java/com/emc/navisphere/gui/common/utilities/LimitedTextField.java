package com.emc.navisphere.gui.common.utilities;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field that limits the maximum length of the value
 */
public class LimitedTextField extends JTextField
{
	private int maximumLength;

	/**
	 * Create field with no starting value
	 * @param columns Number of columns
	 * @param maximumLength Maximum length of value
	 */
	public LimitedTextField(int columns, int maximumLength)
	{
		super(columns);

		this.maximumLength = maximumLength;
	}

	/**
	 * Create field with starting value
	 * @param value Starting value (rejected if it exceeds maximum length)
	 * @param columns Number of columns
	 * @param maximumLength Maximum length of value
	 */
	public LimitedTextField(String value, int columns, int maximumLength)
	{
		super(value, columns);

		this.maximumLength = maximumLength;
		// the limit was not yet set while the superclass inserted the value
		setText(value);
	}

	/**
	 * The document reads maximumLength on every insert, not a copy taken at creation.
	 */
	@Override
	protected Document createDefaultModel()
	{
		return new LimitedDocument();
	}

	private class LimitedDocument extends PlainDocument
	{
		@Override
		public void insertString(int offset, String str, AttributeSet attributeSet) throws BadLocationException
		{
			// The limit applies to the whole text. An insert that would exceed it is rejected
			// entirely with a beep, not truncated. With a limit of 10 and 8 characters present,
			// pasting 3 is refused. A replace removes the selection first, so typing over selected
			// text is measured after the removal.
			StringBuilder sb = new StringBuilder(getText(0, getLength()));
			int newLength = sb.length() + str.length();
			if(newLength <= maximumLength)
			{
				super.insertString(offset, str, attributeSet);
			}
			else
			{
				Toolkit.getDefaultToolkit().beep();
			}
		}
	}
}
