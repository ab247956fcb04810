package com.emc.navisphere.gui.common.utilities.JNfxTable;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class JNfxTableTest {

    @Test
    public void deletedRowLeavesTheProgressSums() throws Exception {
        final long[] sums = new long[2];
        SwingUtilities.invokeAndWait(() -> {
            JNfxProgressTable table = new JNfxProgressTable("Host");
            for (int max : new int[] {10, 20}) {
                JNfxProgressTableRowEntry entry = new JNfxProgressTableRowEntry("h" + max, null);
                entry.setMaximum(max);
                entry.setComplete(max / 2);
                table.addRow(entry);
            }
            table.deleteRow(0);
            sums[0] = table.getCompleted();
            sums[1] = table.getTotal();
        });
        assertEquals(10, sums[0]);
        assertEquals(20, sums[1]);
    }

}
