package com.emc.navisphere.gui.common.utilities;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field that accepts an insertion only if the resulting text parses as an int no greater than
 * the maximum and, when negative, no less than the minimum. A non-negative number below the minimum
 * is accepted only while it has fewer digits than the minimum, so that it can be typed digit by
 * digit. Removals are not checked, so deleting can leave empty or out-of-range text.
 */
public class IntegerTextField extends JTextField {

	int _minValue = Integer.MIN_VALUE;
	int _maxValue = Integer.MAX_VALUE;

	public IntegerTextField() {
		super();
	}

	public IntegerTextField(int min,int max) {
		super();
		setRange(min,max);
		
	}

	/**
	 * JTextField obtains its document from this method, so every instance filters input through
	 * IntegerDocument.
	 */
	protected Document createDefaultModel() {
		return new IntegerDocument();
	}

	class IntegerDocument extends PlainDocument {
		public void insertString( int offset, String string,
						   AttributeSet attrs)
			throws BadLocationException {
			if (string == null) {
				return;
			}
			String newValue;
			String curr = getTextString();
			// A minus sign is only accepted at the start of the text and only for negative ranges
			int i = string.indexOf('-');
					// A lone "-" typed into an empty field is accepted although it does not parse,
					// so a negative number can be started. A minus anywhere but the start of the
					// text is rejected.
					if (i != -1 ) {
						if (_minValue >= 0 )
							return;
						if (i != 0 || offset != 0)
							return;
						if (curr == null || curr.length() == 0) {
							super.insertString(offset, string, attrs);
							return;
						}
					}
			if (string.indexOf('.') != -1 ) {
				   	return;
			}
			// Builds the text as it would be after the insertion, so the whole number is checked,
			// not just the typed characters.
			char[] old = curr.toCharArray();
					newValue = "";
			for (int i1 = 0; i1 < offset; i1++) {
			 newValue += old[i1];
					}
			newValue += string;
			 for (int i1 = offset; i1 < old.length; i1++) {
			 newValue += old[i1];
					  }
			 try {
		 Integer temp = new Integer(newValue);
					// With range 0 to 100, typing "1" after "10" gives 101 and is rejected. Text
					// beyond the int range fails to parse and is rejected as well.
					if ( (  temp.doubleValue() > (double)_maxValue ) || ( temp.doubleValue() < (double) _minValue && ( temp.doubleValue() < 0 || newValue.length() >= String.valueOf(_minValue).length() ) ) ) {
						return;
					}
			 }
			 catch(NumberFormatException ne) {
		 return;
			 }
			 super.insertString(offset, string, attrs);

		}

		public void remove(int offset, int length) throws BadLocationException {

			super.remove(offset,length);

		}
	}

	/**
	 * No check is made that min is at most max; if min is greater than max, every number is
	 * rejected.
	 */
	public void setRange(int min,int max) {
		setMaximum(max);
		setMinimum(min);
	}

	public void setMinimum(int min) {
		_minValue = min;
	}

	public void setMaximum(int max) {
		_maxValue = max;
	}
    
	public String getTextString() {
		return getText();
	}
}
