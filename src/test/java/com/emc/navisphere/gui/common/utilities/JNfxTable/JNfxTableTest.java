/*
 * Exercises two JNfxTable pieces on the Swing event thread. The first is a progress table's
 * completed and total sums after a row is deleted. The second is the button mouse listener turning
 * a press and release on a button cell into that button's action.
 */
package com.emc.navisphere.gui.common.utilities.JNfxTable;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class JNfxTableTest {

    @Test
    public void deletedRowLeavesTheProgressSums() throws Exception {
        // Filled inside invokeAndWait, which returns only after the lambda has run, so the asserts
        // read the stored values.
        final long[] sums = new long[2];
        SwingUtilities.invokeAndWait(() -> {
            JNfxProgressTable table = new JNfxProgressTable("Host");
            for (int max : new int[] {10, 20}) {
                JNfxProgressTableRowEntry entry = new JNfxProgressTableRowEntry("h" + max, null);
                entry.setMaximum(max);
                // Rows h10 and h20 complete 5 of 10 and 10 of 20; deleting row 0 leaves 10
                // completed out of a total of 20.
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

    @Test
    public void clickOnTableButtonFiresItsAction() throws Exception {
        final int[] actions = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            JNfxTable table = new JNfxTable();
            JNfxTableModel model = new JNfxTableModel();
            model.setHeader(new String[] {"Action"});
            table.setModel(model);
            JButton button = new JButton("Go");
            button.addActionListener(e -> actions[0]++);
            model.addRow(new Object[] {button});
            // Given a size so that the point 5,5 lies inside the table's single cell.
            table.setSize(100, 50);
            JNfxTableButtonMouseListener listener = new JNfxTableButtonMouseListener(table);
            // Press and then release at the same point, in the only row and column.
            listener.mousePressed(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
            listener.mouseReleased(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
        });
        // One action for the one press and release pair.
        assertEquals(1, actions[0]);
    }
}
