/*
 * Text field whose document keeps only decimal digits, beeping for each other character typed or
 * pasted, with int and double getters that parse the current text.
 */
package com.emc.navisphere.service.registration.common;

import java.awt.Font;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class JNfxWholeNumberField extends JTextField {

    /**
     * The argument goes to JTextField as the column count, so it sets display width, not a length
     * limit; the no-argument constructor gives 0 columns.
     */
    public JNfxWholeNumberField(final int maximum) {
        super(maximum);
        setDocument(new NumberFilterDocument());
    }

    public JNfxWholeNumberField(final int maximum, Object extended) {
        this(maximum);
        setExtended(extended);
    }

    /**
     * The parent constructor puts the text into the default document, which setDocument then
     * replaces with an empty filtering one, so setText feeds the text through the filter: "12a3"
     * ends up as "123" after one beep.
     */
    public JNfxWholeNumberField(String initial) {
        super(initial);
        setDocument(new NumberFilterDocument());
        setText(initial);
    }

    public JNfxWholeNumberField() {
        this(0);
    }

    private void setExtended(Object acessory) {
        if (acessory instanceof Font) {
            setFont((Font) acessory);
        }
    }

    public int getInt() {
        // Integer.parseInt throws NumberFormatException on empty text or on a value beyond the int
        // range, such as 16 digits.
        return Integer.parseInt(getText());
    }

    public double getDouble() {
        return Double.parseDouble(getText());
    }

    public class NumberFilterDocument extends PlainDocument {
        public NumberFilterDocument() {
            super();
        }

        // keeps only digits, beeps on other characters and rejects digits inserted at offset 16 or beyond
        public void insertString(int offset, String str, AttributeSet attributeset)
                throws BadLocationException {
            char chars[] = str.toCharArray();
            char digits[] = new char[chars.length];
            int count = 0;
            int index = 0;
            // Tracing "4x5" inserted at offset 3: '4' is kept, 'x' beeps, '5' is kept, and "45" is
            // inserted in one call.
            do {
                if (index >= digits.length)
                    break;
                if (Character.isDigit(chars[index])) {
                    if (offset < 16)
                        digits[count++] = chars[index];
                    else
                        return;
                } else
                    getToolkit().beep();
                index++;
            } while (true);
            super.insertString(offset, new String(digits, 0, count), attributeset);
        }
    }
}
