package com.emc.guitoolkit.table;

import static org.junit.Assert.assertEquals;

import com.emc.core.servicemgr.BareServiceManager;
import com.emc.guitoolkit.tablecontrol.FxTableControl;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.Test;

/**
 * A table of the program (a table control over an FxDefaultTableModel with parent and child rows):
 * it shows its rows, expands a parent, sorts on a header click and narrows to the quick filter text.
 */
public class FxDefaultTableTest {
    private static String names(FxDefaultTable table) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < table.getRowCount(); i++) {
            s.append(i == 0 ? "" : ",").append(table.getValueAt(i, 0));
        }
        return s.toString();
    }

    @Test
    public void rowsExpandSortAndFilter() throws Exception {
        BareServiceManager.ensure();
        FxTableRow beta = new FxTableRow(new Object[] {"beta", "pool"});
        beta.addChild(new FxTableRow(new Object[] {"beta lun", "lun"}));
        FxTableRow[] rows = {new FxTableRow(new Object[] {"gamma", "pool"}), beta,
                new FxTableRow(new Object[] {"alpha", "pool"})};
        FxDefaultTableModel model = new FxDefaultTableModel(rows, new String[] {"Name", "Type"});
        model.setTreeTable(true);
        final FxTableControl control = new FxTableControl(model);
        final FxDefaultTable table = control.getTable();
        SwingUtilities.invokeAndWait(() -> {
            table.setExpandableColumn(0);
            control.initialize();
        });
        // shown sorted by the first column, the parent collapsed
        assertEquals("alpha,beta,gamma", names(table));

        SwingUtilities.invokeAndWait(() -> table.expandRow(1, true));
        assertEquals("alpha,beta,beta lun,gamma", names(table));

        SwingUtilities.invokeAndWait(() -> {
            JTableHeader header = table.getTableHeader();
            header.setSize(200, 20);
            table.getColumnModel().getColumn(0).setWidth(100);
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, 10, 5, 1, false, MouseEvent.BUTTON1));
        });
        // a click on the sorted header reverses the order; the child stays under its parent
        assertEquals("gamma,beta,beta lun,alpha", names(table));

        SwingUtilities.invokeAndWait(() -> control.getFilterPanel().getQuickFilterField().setText("lun"));
        assertEquals("beta,beta lun", names(table));
    }
}
