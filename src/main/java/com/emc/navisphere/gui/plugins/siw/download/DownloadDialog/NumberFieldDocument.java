package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that accepts only digits of the configured number base,
 * up to a maximum length.
 */
class NumberFieldDocument extends PlainDocument {

    /**
     * Every insert is rejected if it would push the length past this value.
     */
    private int maxLength = 0;
    /**
     * Used as the radix for Character.digit. A radix outside
     * Character.MIN_RADIX..Character.MAX_RADIX makes digit return -1, so every character would be
     * rejected.
     */
    private int numberBase = 10;   //int to hold the base (2 for binary, 16 for hex, etc.)

    /**
     * Constructor for NumberFieldDocument
     * @param maxChars The maximum field length.
     */
    public NumberFieldDocument(int maxChars) {
        maxLength = maxChars;
    }

    /**
     * Overloaded Constructor for NumberFieldDocument, with the base parameter added
     * @param maxChars The maximum field length.
     */
    public NumberFieldDocument(int maxChars, int base) {
        maxLength = maxChars;
        numberBase = base;
    }


    /**
     * Checks whether the Document's text is valid.
     * @return true if the Document's text is valid.
     */
    public boolean isValidText() {
        // If getText fails, text stays empty and the method reports valid.
        String text = "";
        readLock();
        try {
            text = getText(0, this.getLength());
        }
        catch
            (BadLocationException ble) {
        }
        readUnlock();
        return isValidText(text);
    }

    /**
     * Checks whether the supplied text is valid.
     * @param s The text to validate.
     * @return true if the supplied text is valid.
     */
    public boolean isValidText(String s) {
        char ch;

        // Empty text passes. So does any text made only of digits in the base: with base 16, "1aF"
        // is valid, while "-1" fails in every base because of the sign.
        for (int i = 0; i < s.length(); i++) {
            ch = s.charAt(i);
            if (Character.digit(ch, numberBase) == -1) { //returns -1 if character is not a digit at this base value
                return false; // Not a numeral.
            }
        }
        return true;
    }

    /**
     * @see javax.swing.text.Document
     */
    public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
        // The check is all or nothing. With maxLength 4 and 3 characters present, inserting "12"
        // is refused outright instead of being cut down to "1".
        if (getLength() + str.length() > maxLength) {
            return; // Field too long.
        }
        // A pasted string holding any single bad character is refused as a whole.
        if (!isValidText(str)) {
            return; // Invalid text.
        }
        super.insertString(offset, str, a);
    }
}
