package com.emc.clariion.utility;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** StringUtility: a table entry that just fits its column is not cut. */
public class StringUtilityTest {
    @Test
    public void entryFillingColumnExactlyIsKept() {
        String table = StringUtility.gettable(new String[][] { { "abcdefgh", "x" } }, 2, 10, 0, "..", "-");
        assertTrue(table, table.contains("abcdefgh  x"));
    }
}
