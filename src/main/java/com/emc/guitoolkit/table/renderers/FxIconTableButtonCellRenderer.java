package com.emc.guitoolkit.table.renderers;

import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.component.FxIconTableButton;
import com.jidesoft.grid.ContextSensitiveCellRenderer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * This class implements a cell edit that puts up a clickable button in a table
 * cell, with an associated icon and label for the button.
 * 
 */
public class FxIconTableButtonCellRenderer extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {
    private Object editObject = null;

    private IFxActionSource _actionObject = null;

    /**
     * One component serves every rendered cell and the editor, so each call resets its label,
     * icon, background and tooltip.
     */
    private FxIconTableButton _rendererButtonLabel = new FxIconTableButton();

    private ContextSensitiveCellRenderer renderer = new ContextSensitiveCellRenderer();

    /**
     * Constructor
     */
    public FxIconTableButtonCellRenderer() {
        super();
        // Button clicks come back through MyActionHandler, which runs the action for the cell last
        // passed to the editor.
        _rendererButtonLabel.getButton().addActionListener(new MyActionHandler());

        _rendererButtonLabel.getLabel().addMouseListener(new MyMouseAdapter());
    }

    /**
     * This method is called to create a renderer component for the cell.
     * 
     * @param table the table being displayed
     * @param o_value the user value to be rendered
     * @param p_isSelected true if the cell is selected, false if not
     * @param p_hasFocus true if the cell is focused, false if not
     * @param p_row the row being rendered
     * @param p_column the column being rendered
     */
    public Component getTableCellRendererComponent(JTable table, Object o_value, boolean p_isSelected,
            boolean p_hasFocus, int p_row, int p_column) {
        Object value = o_value;
        String strLabel = null;
        String strTooltip = null;
        Icon icon = null;

        // Values of any other type render with a null label, no tooltip and the default button
        // icon.
        if (value instanceof FxIconTableButton) {
            FxIconTableButton buttonObject = (FxIconTableButton) o_value;
            strLabel = buttonObject.getLabel().getText();
            strTooltip = buttonObject.getToolTipText();
            icon = buttonObject.getButton().getIcon();
        }
        else if (value instanceof FxActionInformation) {
            IFxDisplayBuilder displayBuilder = ((IFxDisplayable) value).getDisplayBuilder();
            strLabel = displayBuilder.getLocalizedText();
            strTooltip = displayBuilder.getToolTip();
            icon = displayBuilder.getIcon();
        }

        JLabel label =
            (JLabel) renderer.getTableCellRendererComponent(table, strLabel, p_isSelected, p_hasFocus, p_row,
                p_column);

        // The label is transparent and the button draws no border or fill, so the cell color comes
        // from the wrapper, which takes the label's selection-aware background.
        label.setOpaque(false);
        _rendererButtonLabel.getButton().setBorderPainted(false);
        _rendererButtonLabel.setBackground(label.getBackground());
        _rendererButtonLabel.getButton().setContentAreaFilled(false);

        _rendererButtonLabel.setLabel(label);
        _rendererButtonLabel.getLabel().setText(strLabel);

        if (icon != null) {
            _rendererButtonLabel.getButton().setIcon(icon);
        }
        else {
            _rendererButtonLabel.getButton().setIcon(_rendererButtonLabel.getDefaultButtonIcon());
        }
        _rendererButtonLabel.setToolTipText(strTooltip);

        return _rendererButtonLabel;
    }

    /**
     * This method is called to create an edit component for the cell. Note that the edit button is only used to render
     * the detail object and the rendering is done using the getTableCellRenderer.
     * 
     * @param table the table being displayed
     * @param o_value the user value to be edited
     * @param p_isSelected true if the cell is selected, false if not
     * @param p_row the row being edited
     * @param p_column the column being edited
     */
    public Component getTableCellEditorComponent(JTable table, Object o_value, boolean p_isSelected, int p_row,
            int p_column) {
        // Other value types get no editor component.
        if (!(o_value instanceof FxIconTableButton) && !(o_value instanceof FxActionInformation)) {
            return null;
        }

        boolean isSelect = true;
        boolean hasFocus = false;

        editObject = o_value;
        // Requires an FxDefaultTable; any other JTable fails on this cast.
        FxTableRow row = (FxTableRow) ((FxDefaultTable) table).getRowAt(p_row);

        // set the source object with value
        Object oRow = row.getDataObject();
        // If the row's data object is not an IFxActionSource, _actionObject is cleared so no
        // earlier edit's object is used.
        if (oRow != null && oRow instanceof IFxActionSource) {
            _actionObject = (IFxActionSource) oRow;
        }
        else {
            _actionObject = null;
        }
        // While editing, the cell always renders as selected and unfocused, returning the same
        // shared component.
        return getTableCellRendererComponent(table, o_value, isSelect, hasFocus, p_row, p_column);
    }

    /**
     * Returns true for any event object.
     * 
     * @param event the event to test
     */
    public boolean isCellEditable(EventObject event) {
        // Every event starts editing, so a single click reaches the button.
        return true;
    }

    /**
     * Called to retrieve the data associated with the object.
     * 
     * @return the object being edited
     */
    public Object getCellEditorValue() {
        return editObject;
    }

    /**
     * Defines a listener class that is called when the button in the renderer is clicked.
     */
    private final class MyActionHandler implements ActionListener {
        public void actionPerformed(ActionEvent p_arg0) {
            // Editing ends before the action runs, so the table is back in render mode whatever
            // the action does.
            stopCellEditing();

            if (editObject instanceof FxIconTableButton) {
                // invoke button action handler
                FxButton button = (FxButton) ((FxIconTableButton) editObject).getButton();
                // The action receives a one-element array holding the row's data object.
                button.setSourceObjects(new IFxActionSource[] { _actionObject });
                button.doClick();
            }
            else if (editObject instanceof FxActionInformation) {
                // For the case that the action information is directly set in the cell, invoke it directly.
                FxActionInformation info = (FxActionInformation) editObject;
                info.getActionHandler().performAction(new IFxActionSource[] { _actionObject });
            }
        }
    }

    /**
     * Defines a mouse adapter class that responds to mouse event.
     */
    private final class MyMouseAdapter extends MouseAdapter {
        /**
         * Called when the mouse enter the component.
         * 
         * @param e the mouse event
         */
        public void mouseEntered(MouseEvent e) {
            // Entering or pressing on the label ends editing without running any action.
            stopCellEditing();
        }

        public void mousePressed(MouseEvent e) {
            stopCellEditing();
        }
    }
}
