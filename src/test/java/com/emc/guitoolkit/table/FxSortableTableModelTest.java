/*
 * Sorts a two-row model in three-way mode and follows the sort state of column 0 through three
 * header toggles on the same column.
 */
package com.emc.guitoolkit.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * With three-way sorting, header clicks go ascending, descending, then back to unsorted.
 */
public class FxSortableTableModelTest {
    @Test
    public void threeWaySortingCyclesAscendingDescendingUnsorted() {
        FxDefaultTableModel model = new FxDefaultTableModel(new FxTableRow[] {
                new FxTableRow(new Object[] {"beta"}), new FxTableRow(new Object[] {"alpha"})}, new String[] {"Name"});
        // The sorted model wraps the base model, whose rows stay in the order beta, alpha.
        FxSortableTableModel sorted = new FxSortableTableModel(model);
        sorted.setThreeWaySorting(true);

        sorted.toggleSortOrder(0, false);
        assertTrue(sorted.isColumnSorted(0));
        assertTrue(sorted.isColumnAscending(0));
        sorted.toggleSortOrder(0, false);
        assertTrue(sorted.isColumnSorted(0));
        assertFalse(sorted.isColumnAscending(0));
        // The third toggle clears the sort on the column.
        sorted.toggleSortOrder(0, false);
        assertFalse(sorted.isColumnSorted(0));
        // Unsorted view shows the base model's order, so row 0 is beta even though alpha sorts
        // first.
        assertEquals("beta", sorted.getValueAt(0, 0));
    }
}
