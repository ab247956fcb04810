/*
 * Checks CSV output for values ending in quotes while the global write-to-CSV flag is on.
 */
package com.emc.navisphere.gui.common.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * CSV output doubles every quote of a value.
 */
public class JNfxStringUtilsTest {

    @Test
    public void csvDoublesEveryTrailingQuote() {
        // The flag is static, so its old value is saved here and restored in finally to keep other
        // tests unaffected.
        boolean before = JNfxStringUtils.getBooleanforWritetoCSV();
        JNfxStringUtils.setBooleanforWritetoCSV(true);
        try {
            // 5 followed by two quotes becomes an opening quote, 5, four quotes and a closing
            // quote.
            assertEquals("\"5\"\"\"\"\"", JNfxStringUtils.createCSV(new Object[] {"5\"\""}));
            assertEquals("\"\"\"\"\"\"", JNfxStringUtils.createCSV(new Object[] {"\"\""}));
        } finally {
            JNfxStringUtils.setBooleanforWritetoCSV(before);
        }
    }
}
