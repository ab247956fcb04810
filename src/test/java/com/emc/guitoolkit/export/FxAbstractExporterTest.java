/*
 * Builds an exporter whose write step returns false and checks that export passes that failure on
 * as its own result.
 */
package com.emc.guitoolkit.export;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** An export reports the result of its write step. */
public class FxAbstractExporterTest {
    @Test
    public void exportWhoseWriteFailsReportsFailure() throws Exception {
        // The data source offers no exporters; only the overridden steps below shape the outcome.
        FxAbstractExporter exporter = new FxAbstractExporter("out.csv", new IFxExporterDataSource() {
            public IFxExporter[] getExporters() { return new IFxExporter[0]; }
        }) {
            protected void prepareToWrite() {}
            protected boolean write() { return false; }
            protected void close() {}
            public String getFormat() { return "csv"; }
            public String getDescription() { return "CSV"; }
        };
        // export must return false here, because write reported failure.
        assertFalse(exporter.export());
    }
}
