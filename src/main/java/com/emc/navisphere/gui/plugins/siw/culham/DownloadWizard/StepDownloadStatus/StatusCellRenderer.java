/*
 * Draws a status cell by casting the cell value to a CulhamDownloadable and loading it into a
 * StatusView that is reused for every cell; a null value returns null.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepDownloadStatus;

import com.jidesoft.grid.ContextSensitiveCellRenderer;

import java.awt.Component;

import javax.swing.JTable;

public class StatusCellRenderer extends ContextSensitiveCellRenderer
{
    private StatusView _statusView;
    public StatusCellRenderer()
    {
        // This one view is shared by all cells, so each call to setDownloadable must set its full
        // state again.
        _statusView = new StatusView();
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        CulhamDownloadable downloadable = (CulhamDownloadable) value;
        if (downloadable != null)
        {
            _statusView.setDownloadable(downloadable, table, isSelected);
            return _statusView;
        }
        else
        {
            return null;
        }
    }
}
