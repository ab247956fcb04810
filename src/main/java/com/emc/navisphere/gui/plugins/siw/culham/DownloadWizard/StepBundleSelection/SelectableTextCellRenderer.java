/*
 * Draws every checkbox cell with one shared view, loading each cell's text and flag before it is
 * painted; the panel itself is never returned.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class SelectableTextCellRenderer extends JPanel implements TableCellRenderer {
    private SelectableTextView _view = new SelectableTextView();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        SelectableText selectableText = (SelectableText)value;

        _view.setSelectableText(selectableText);

        return _view;
    }
}
