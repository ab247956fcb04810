/*
 * Text field whose document refuses any insert that would push the total length past the limit
 * given at construction, beeping instead of inserting part of it.
 */
package com.emc.navisphere.service.registration.common;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class SVCTextField extends JTextField {
    private int maximum;

    public SVCTextField(int cols, int len) {
        super(cols);
        maximum = len;
    }

    public SVCTextField(String text, int cols, int len) {
        super(cols);
        maximum = len;
        // set only now: the limit is still 0 while the parent constructor runs
        setText(text);
    }

    /**
     * JTextField calls this from its own constructor, so the limit document exists before maximum
     * is assigned.
     */
    protected Document createDefaultModel() {
        return new LimitDocument();
    }

    private class LimitDocument extends PlainDocument {
        public void insertString(int offs, String str, AttributeSet a)
                throws BadLocationException {
            StringBuffer st = new StringBuffer(getText(0, getLength()));
            // An insert is all or nothing: with maximum 5 and 3 characters present, a 2-character
            // paste fits and a 3-character one is refused whole.
            if ((st.length() + str.length()) <= maximum) {
                super.insertString(offs, str, a);
            } else {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }
}
