/*
 * Checks that the HTML formatter writes a record whose parameter array holds null.
 */
package com.emc.core.logging;

import static org.junit.Assert.*;

import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

/** The program's HTML log formatter. */
public class FxHTMLFormatterTest {
    @Test
    public void recordWithNullParameterIsWritten() {
        LogRecord record = new LogRecord(Level.INFO, "value");
        // The one parameter is null, and the output must show it as "[null]".
        record.setParameters(new Object[] { null });
        assertTrue(new FxHTMLFormatter().format(record).contains("[null]"));
    }
}
