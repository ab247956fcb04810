/*
 * Builds a GenericTableModel with two columns and two rows and shows it in a JTable that has an
 * automatic row sorter. It clears the model and checks that the table then reports zero rows.
 * Because of the sorter, the count the table gives is read through the sorter's view.
 */
package com.emc.navisphere.gui.plugins.utilities.tables;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A table showing the generic model.
 */
public class GenericTableModelTest {

    @Test
    public void clearingTheModelEmptiesTheTable() throws Exception {
        // Starts at -1, so an event-thread block that never stored a count cannot pass as zero.
        final AtomicInteger rows = new AtomicInteger(-1);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                GenericTableModel model = new GenericTableModel();
                model.setHeaders(new String[] { "Name", "State" });
                model.addEntry(new String[] { "LUN 0", "Bound" });
                model.addEntry(new String[] { "LUN 1", "Bound" });
                JTable table = new JTable(model);
                table.setAutoCreateRowSorter(true);
                model.clear();
                rows.set(table.getRowCount());
            }
        });
        assertEquals(0, rows.get());
    }
}
