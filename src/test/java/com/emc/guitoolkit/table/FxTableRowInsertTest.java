/*
 * Inserts rows next to an expanded row and checks that they appear after that row's shown
 * descendants rather than between a parent and its children. Each test builds the tree, expands
 * rows, adds rows, then reads the model's visible rows in order.
 */
package com.emc.guitoolkit.table;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Rows added right after an expanded row land below that row's shown children.
 */
public class FxTableRowInsertTest {
    /**
     * Joins column 0 of every visible row with commas, so a whole view can be compared as one
     * string.
     */
    private static String names(FxDefaultTableModel model) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < model.getRowCount(); i++) {
            s.append(i == 0 ? "" : ",").append(model.getValueAt(i, 0));
        }
        return s.toString();
    }

    @Test
    public void topLevelRowAddedAfterExpandedRowGoesBelowItsChildren() {
        FxTableRow beta = new FxTableRow(new Object[] {"beta"});
        beta.addChild(new FxTableRow(new Object[] {"beta lun"}));
        FxDefaultTableModel model = new FxDefaultTableModel(
                new FxTableRow[] {new FxTableRow(new Object[] {"alpha"}), beta}, new String[] {"Name"});
        // Expanding beta shows its child, so the visible rows become alpha, beta, beta lun.
        model.expandRow(beta, true);
        // A null parent adds a top-level row; index 2 comes after beta, and gamma must land after
        // beta lun.
        model.addRows(null, 2, Collections.singletonList(new FxTableRow(new Object[] {"gamma"})));
        assertEquals("alpha,beta,beta lun,gamma", names(model));
    }

    @Test
    public void childrenAddedAfterExpandedChildGoBelowItsChildren() {
        FxTableRow pool = new FxTableRow(new Object[] {"pool"});
        FxTableRow lun = new FxTableRow(new Object[] {"lun"});
        lun.addChild(new FxTableRow(new Object[] {"snap"}));
        pool.addChild(lun);
        FxDefaultTableModel model = new FxDefaultTableModel(new FxTableRow[] {pool}, new String[] {"Name"});
        // Both levels are expanded, so the visible rows are pool, lun, snap.
        model.expandRow(pool, true);
        model.expandRow(lun, true);
        // Index 1 among pool's children comes after lun, and the new rows must follow lun's own
        // shown child snap.
        model.addRows(pool, 1, Arrays.asList(new FxTableRow(new Object[] {"lun 2"}), new FxTableRow(new Object[] {"lun 3"})));
        assertEquals("pool,lun,snap,lun 2,lun 3", names(model));
    }
}
