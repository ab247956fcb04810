/*
 * Calls the multi-link renderer directly on the event thread and counts the children of the panel
 * it returns. One test passes an empty link array. The other passes a link and then null to the
 * same renderer, to check that nothing from the first cell is left in the second.
 */
package com.emc.guitoolkit.table.renderers;

import static org.junit.Assert.assertEquals;

import com.emc.core.servicemgr.BareServiceManager;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.component.FxMultiLinkSourceArray;
import com.emc.guitoolkit.tablecontrol.FxTableControl;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The links cell of a table: a cell with an empty link array paints, and a cell without links
 * painted after a cell with links shows none of them.
 */
public class FxMultiLinkCellRendererTest {
    /**
     * Services are set up before a table control is built; the table gives the renderer the table
     * it needs.
     */
    private static FxDefaultTable table() {
        BareServiceManager.ensure();
        FxTableRow[] rows = {new FxTableRow(new Object[] {"a"}), new FxTableRow(new Object[] {"b"})};
        return new FxTableControl(new FxDefaultTableModel(rows, new String[] {"Links"})).getTable();
    }

    @Test
    public void emptyLinkArrayPaintsAnEmptyCell() throws Exception {
        final FxDefaultTable table = table();
        final FxMultiLinkCellRenderer renderer = new FxMultiLinkCellRenderer();
        // The result is kept in an array because the lambda can only capture effectively final
        // locals. -1 marks a value the event thread never set.
        final int[] count = {-1};
        SwingUtilities.invokeAndWait(() -> count[0] = ((FxPanel) renderer.getTableCellRendererComponent(table,
                new FxMultiLinkSourceArray(new FxLink[0]), false, false, 0, 0)).getComponentCount());
        assertEquals(0, count[0]);
    }

    @Test
    public void cellWithoutLinksAfterACellWithLinksShowsNone() throws Exception {
        final FxDefaultTable table = table();
        final FxMultiLinkCellRenderer renderer = new FxMultiLinkCellRenderer();
        final int[] count = {-1, -1};
        // Both calls run in one event-thread task, back to back on the same renderer, just as one
        // table paints cell after cell.
        SwingUtilities.invokeAndWait(() -> {
            count[0] = ((FxPanel) renderer.getTableCellRendererComponent(table, new FxLink("Details"), false, false,
                    0, 0)).getComponentCount();
            count[1] = ((FxPanel) renderer.getTableCellRendererComponent(table, null, false, false, 1, 0))
                    .getComponentCount();
        });
        // One link gives one child component; the null cell that follows must give none.
        assertEquals(1, count[0]);
        assertEquals(0, count[1]);
    }
}
