package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

/**
 * Table displaying all zones; selecting a row selects all rows of its zone.
 */
class ZonesTable extends JNfxTable {
    private static final int VIEWPORT_WIDTH  = 2000;
    private static final int VIEWPORT_HEIGHT = 100;

    /**
     * This is set while setWholeZoneSelected changes the selection, so selection listeners that
     * call back into it return at once.
     */
    private boolean _alreadyProcessingUserSelection = false;

    /**
     * Cell position and value of the last tooltip shown.
     */
    protected int _nCurrentCol = -1;
    protected int _nCurrentRow = -1;
    protected String _strMessage = null;

    public final static int MARGIN = 15;

    /**
     * Creates a ZonesTable to display information for all Zones identified by the specified ZonesTableModel.
     */
    public ZonesTable( ZonesTableModel zonesTableModel ) {
        super();
        setModel( zonesTableModel );
        setPreferredScrollableViewportSize( new Dimension(VIEWPORT_WIDTH, VIEWPORT_HEIGHT) );
        setTableSortable();
        setRowSelectionAllowed( true );
        // A zone's rows are added one interval at a time. A single-selection mode would keep only
        // the last of them.
        setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
    }

    /**
     * Used to select all the rows associated with the zone represented by the specified row index.
     *
     * @param rowIndex: the selected row index representing any part of the zone.
     *
     * Notes: Holds a flag that insures the table will not recursively handle user selection, which is quite likely without it!
     */
    synchronized public void setWholeZoneSelected( int rowIndex ) {
        // Java monitors are reentrant, so synchronized alone does not block a nested call from the
        // same thread; this flag is what ends the recursion.
        if ( _alreadyProcessingUserSelection ) {
            return;
        }
        _alreadyProcessingUserSelection = true;

        ZonesTableModel          model = (ZonesTableModel) getModel();
        ZonesTableModel.RowList rows = model.getZoneRowIndices( rowIndex );
        Iterator iter;

        // A null row list leaves the current selection unchanged.
        if ( rows != null ) {
            clearSelection();
            iter = rows.iterator();
            while ( iter.hasNext() ) {
                int index = ((Integer) iter.next()).intValue();
                addRowSelectionInterval( index, index );
            }
            revalidate();
            repaint();
        }

        _alreadyProcessingUserSelection = false;
    }

    /**
     * Overrides the default tableChanged method so that the current row selected and current column selected can be reinitialized.
     *
     * @param tme: the changed event
     */
    @Override
    public void tableChanged( TableModelEvent tme ) {
        // The cached tooltip cell is reset so the next tooltip reads the changed model instead of
        // the stale message.
        _nCurrentRow = -1;
        _nCurrentCol = -1;
        super.tableChanged( tme );
    }

    /**
     *  Returns the content for the tooltip.  Allows us to display the tooltip
     *  without actually assigning column by column a tooltip string.
     */
    @Override
    public String getToolTipText( MouseEvent me ) {
        if( me != null ) {
            Point p = me.getPoint();
            int nCol = columnAtPoint( p );
            int nRow = rowAtPoint( p );

            // Outside any row the previous message is returned unchanged.
            if( nRow >= 0 ) {
                if( nRow == _nCurrentRow && nCol == _nCurrentCol ) {
                    return _strMessage;
                } else {
                    _nCurrentRow = nRow;
                    _nCurrentCol = nCol;

                    ZonesTableModel atm = (ZonesTableModel) getModel();

                    // Every cell value must be a String or null, or this cast throws.
                    _strMessage =
                        (String)atm.getValueAt( nRow, nCol );
                }
            }
        }

        return _strMessage;
    }
}
