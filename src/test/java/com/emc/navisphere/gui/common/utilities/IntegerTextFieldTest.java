/*
 * Types 15 one digit at a time into an IntegerTextField created with 10 and 100; the first digit,
 * 1, is below 10 on its own yet must be accepted.
 */
package com.emc.navisphere.gui.common.utilities;

import static org.junit.Assert.assertEquals;

import javax.swing.text.Document;

import org.junit.Test;

public class IntegerTextFieldTest {

    @Test
    public void valueInRangeWithPositiveMinimumCanBeTypedDigitByDigit() throws Exception {
        IntegerTextField field = new IntegerTextField(10, 100);
        Document doc = field.getDocument();
        doc.insertString(doc.getLength(), "1", null);
        doc.insertString(doc.getLength(), "5", null);
        assertEquals("15", field.getText());
    }
}
