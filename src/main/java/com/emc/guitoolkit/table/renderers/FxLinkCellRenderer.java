package com.emc.guitoolkit.table.renderers;

import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.jidesoft.swing.StyleRange;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * This class implements a cell edit that puts up a link in a table cell. The FxLink class has
 * its own setting for its alignment. Before using it, please set the correct alignment
 * first.
 * 
 * An object of this class is passed into a FxDefaultTable object.
 */
public class FxLinkCellRenderer extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {

    /**
     * The editor and default renderer
     */
    private FxLink _link = null;

    /**
     * Constructor
     */
    public FxLinkCellRenderer() {
        super();

        // One FxLink is returned for every cell; a cell holding neither FxLink nor
        // FxActionInformation shows it without text, icon or tooltip.
        _link = new FxLink("", SwingConstants.LEFT);
    }

    /**
     * Constructor
     * 
     * @param alignment - The desired cell alignment.
     */
    public FxLinkCellRenderer(int alignment) {
        super();

        _link = new FxLink("", alignment);
    }

    /**
     * {@inheritDoc}
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        boolean enabled = true;

        if (value instanceof FxLink) {
            FxLink link = (FxLink) value;

            _link.setLinkText(link.getText());
            _link.setToolTipText(link.getToolTipText());
            _link.setIcon(link.getIcon());
            _link.setHorizontalTextPosition(link.getHorizontalTextPosition());
            enabled = link.isEnabled();
            // An FxLink value decides its own enabled state, which selects the normal or disabled
            // style below.
            _link.setEnabled(enabled);
        }
        else if (value instanceof FxActionInformation) {
            FxActionInformation info = (FxActionInformation) value;

            _link.applyDisplayableObject(info, -1L);

            // set the enable state of the link by only using the visible property.
            // there will be no way to perform an action using the active property.
            IFxActionSource[] sourceObjects = getActionSource(table, row);
            enabled =
                FxDefaultDisplayHandler.hasDisplayEffect(1, info.getActionHandler().getDisplayEffectMask(sourceObjects));
            _link.setEnabled(enabled);
        }
        else {
            _link.setLinkText("");
            _link.setToolTipText(null);
            _link.setIcon(null);
            _link.setEnabled(enabled);
        }
        // Opaque so the selection or table background set below fills the cell.
        _link.setOpaque(true);
        if (isSelected) {
            if(enabled) {
                _link.setStyleRanges(new StyleRange[] { new StyleRange(0, table.getSelectionForeground(), StyleRange.STYLE_UNDERLINED, table
                        .getSelectionForeground()) });
            }
            else {
                _link.setDefaultDisabledStyle();
                _link.setBackground(table.getSelectionBackground());
            }
            _link.setBackground(table.getSelectionBackground());
        }
        else {
            if(enabled) {
                _link.setDefaultStyle();
            }
            else {
                _link.setDefaultDisabledStyle();
            }
            _link.setBackground(table.getBackground());
        }

        // The font follows the table on every render, replacing any font the link had.
        _link.setFont(table.getFont());

        return _link;
    }

    /**
     * return the underlying data object with IFxActionSource type.
     * 
     * @param table the table to get the data objects for
     * @param row the row index of the data row
     * @return an array of data objects with type IFxActionSource for a certain row entry in the table
     */
    private IFxActionSource[] getActionSource(JTable table, int row) {
        IFxActionSource sourceObject = null;
        // Requires an FxDefaultTable. The array always has one element, which is null when the
        // row's data object is not an IFxActionSource.
        FxTableRow fxTableRow = (FxTableRow) ((FxDefaultTable) table).getRowAt(row);
        Object dataObject = fxTableRow.getDataObject();
        if (dataObject != null && dataObject instanceof IFxActionSource) {
            sourceObject = (IFxActionSource) dataObject;
        }

        return new IFxActionSource[] { sourceObject };
    }

    /**
     * {@inheritDoc}
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // No editor is ever shown: starting an edit runs the action at once for an enabled link,
        // or for an action that passes the display-effect check, then editing ends.
        IFxActionSource[] sourceObjects = getActionSource(table, row);

        if (value instanceof FxLink) {
            FxLink link = (FxLink) value;
            link.setSourceObjects(sourceObjects);
            if (link.isEnabled()) {
                link.doClick();
            }
        }
        else if (value instanceof FxActionInformation) {
            FxActionInformation info = (FxActionInformation) value;

            if (FxDefaultDisplayHandler.hasDisplayEffect(1, info.getActionHandler()
                    .getDisplayEffectMask(sourceObjects))) {
                info.getActionHandler().performAction(sourceObjects);
            }
        }

        // Ends editing before returning, so the table leaves edit mode right away.
        stopCellEditing();
        
        // No editor component is returned; the click performs the action and the renderer shows the link.
        return null;
    }

    /**
     * Always return an empty string.
     */
    public Object getCellEditorValue() {
        return "";
    }
}
