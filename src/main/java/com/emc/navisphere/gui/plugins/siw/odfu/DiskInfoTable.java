/*
 * Swing table for disk details that keeps its column widths unchanged, starts with a 400x80
 * viewport and allows only one row to be selected.
 */
package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;

import java.awt.Dimension;

import javax.swing.ListSelectionModel;

public class DiskInfoTable extends JNfxTable {

    public DiskInfoTable() {
        super();
        setAutosizeColumns(false);
        setPreferredScrollableViewportSize(new Dimension(400, 80));
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);//Single Selection
    }

}
