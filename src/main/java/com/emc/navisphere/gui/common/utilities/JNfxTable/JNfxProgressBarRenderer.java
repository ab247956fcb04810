package com.emc.navisphere.gui.common.utilities.JNfxTable;

import java.awt.Component;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/** The JNfxProgressBarRenderer displays a progress bar within the cell when the value
  * is a JProgressBar, otherwise it uses the default renderer.
*/

public class JNfxProgressBarRenderer implements TableCellRenderer {

    /** The renderer used to display non-progress bar values */
    private TableCellRenderer _defaultRenderer;
    
    private JTable _table = null;

    /**-----------------------------------------------------------------------------
     * Constructor
     * @param defaultRenderer the renderer to use for displaying any value other
     * than a progressbar.
     *
     * -----------------------------------------------------------------------------
     **/
    public JNfxProgressBarRenderer(TableCellRenderer defaultRenderer) {
	// Must not be null, since every value that is not a JProgressBar, including null, is passed to
	// it.
	_defaultRenderer = defaultRenderer;
    }
    
    /**-----------------------------------------------------------------------------
     * Method does rendering for the table cell.
     *
     * @param table The table being rendered
     * @param value The value within the table being rendered.
     *
     * @return the renderer component
     * -----------------------------------------------------------------------------
     **/
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int column) {
 
        Component	render = null;
        JProgressBar pBar = null;
        // The JProgressBar held in the model is itself returned, so its current value is what
        // shows and its colors are changed on that same object.
        if (value instanceof JProgressBar) {
            // Set to the table each time a progress bar is rendered.
            _table = table;

            pBar = (JProgressBar) value;
            // Foreground always follows the table; only the background changes with selection, and
            // focus is not shown.
            pBar.setForeground(table.getForeground());
            if (isSelected) {
                pBar.setBackground(table.getSelectionBackground());
            } else {
                pBar.setBackground(table.getBackground());
            }
          
            render = pBar;
        } else {
            render = _defaultRenderer.getTableCellRendererComponent(
				        table,
				        value,
				        isSelected,
				        hasFocus,
				        row,
				        column);
        }
                               
        return render;
    }
}//end JNfxProgressBarRenderer
