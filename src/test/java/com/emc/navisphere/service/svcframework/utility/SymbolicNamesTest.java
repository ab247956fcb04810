package com.emc.navisphere.service.svcframework.utility;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

/** SymbolicNames: a name left empty does not leave a doubled separator in the path. */
public class SymbolicNamesTest {
    @Test
    public void emptyNameCollapsesSeparators() {
        String sep = File.separator;
        SymbolicNames names = new SymbolicNames("reports" + sep + SymbolicNames.CASE_NUMBER + sep + SymbolicNames.SERIAL_NUMBER);
        names.setValue(SymbolicNames.SERIAL_NUMBER, "APM001");
        assertEquals("reports" + sep + "APM001", names.getParsedPath());
    }
}
