/*
 * Filters insertions into a part field so its text stays an integer of at most three characters,
 * and records whether the inserted text ended with a period.
 */
package com.emc.navisphere.gui.plugins.utilities;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class ipPlainDocument extends PlainDocument
{
    private static int _maxLength = 3;
    private boolean _periodTyped = false; 
    
    public void insertString(int offset, String s, AttributeSet attributeSet)
    throws BadLocationException
    {
        boolean acceptable = true;
        if ((getLength() + s.length()) > _maxLength) 
        {
            acceptable = false;
        }
        // Set before parsing, so a period is flagged even though text such as 12. fails the parse
        // and is not inserted.
        _periodTyped = s.endsWith(".");
        try {
            // Parses the existing text plus the new string; e.g. 25 then 5 tests 255.
            String t = getText(0, getLength()) + s;
            int nums = Integer.parseInt(t);
        } catch (NumberFormatException nfe) {
           acceptable = false;
        }
        if (acceptable) { super.insertString(offset, s, attributeSet); }
        return;
    } 
    
    
    
    /**
     * Reads and clears the flag, so each period is reported once.
     */
    public boolean periodTyped()
    {
        boolean f = _periodTyped;
        _periodTyped = false;
        return f;
    } 
}
