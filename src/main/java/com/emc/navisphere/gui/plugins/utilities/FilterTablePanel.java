package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Provides a filter search on the data held in a table. To use the filter
 * panel, simply instantiate a FilterPanel object, set any parameters, place
 * it on your container, and then add a listener to it using an
 * ActionListener that will filter the table as determined by the specified
 * search string.
 */

public class FilterTablePanel extends FilterPanel implements TableModelListener {
    // JTable
    protected JNfxTable _table = new JNfxTable( false );

    // TableModel for the table displaying  items.
    protected JNfxTableModel _tableModel = new JNfxTableModel (  );

    // Whether or not column sizes have been set.
    private boolean _columnsSized = false;

    // TablePanel that contains JTable
    JPanel _tablePanel = new JPanel(  );
    BorderLayout _tableBorderLayout = new BorderLayout(  );

    // Scroll panel for the table
    JScrollPane _scrollPane = null;

    // Contains the table header
    private String[] _header = null;

    // Listeners to notify when check boxes or radio buttons are selected.
    protected JNfxSelectionPanelListener _changeListener = null;

    // Type of table in this panel (single or multi-selection)
    private boolean _isSingleSelectionModel = false;

    // For a single selection table this object stores the last selected object
    private Object _selectedObject = null;

    // Lets us know if the table is properly initialized
    private boolean _isTableInitialized = false;

    //The refresh button panel
    JPanel _refreshButtonPanel = new JPanel(  );
    BorderLayout _refreshButtonBorderLayout = new BorderLayout(  );

    // The refresh button for the table panel
    protected JButton  _refreshButton = new JButton(  );

    private int[] columnsToFilterOn = null;

    /**
     * Constructs a FilterTablePanel object containing the desired filter panel
     * and table panel.
     *
     * @param changeListener the listener that notifies users when check
     * boxes or radio buttons are selected.
     * @param singleSelectionModel whether or not this panel contains
     * a table with a single attached listener.
     */
    public FilterTablePanel( JNfxSelectionPanelListener changeListener,
        boolean singleSelectionModel ) {
        // The panel always gets a titled border. The base constructor has already placed the
        // filter row before the table and button are added.
        super( true );

        _changeListener = changeListener;

        _isSingleSelectionModel = singleSelectionModel;

        initializeComponents(  );
    } // end constructor

    /**
     * Initializes the components for this panel.
     */
    protected void initializeComponents(  ) {
        _scrollPane = new JScrollPane( _table );
        // The viewport background matches the table, so the empty area below the rows looks like
        // part of the table.
        _scrollPane.getViewport(  ).setBackground( _table.getBackground(  ) );
        _scrollPane.getViewport(  ).add( _table );

        _tablePanel.setLayout( new BorderLayout(  ) );
        _tablePanel.add( _scrollPane, BorderLayout.CENTER );

        _refreshButtonPanel.setLayout( _refreshButtonBorderLayout );
        _refreshButtonPanel.add( _refreshButton, BorderLayout.WEST );
        _refreshButton.setText( _rscMgr.getString( "FILTER_TABLE_REFRESH_BUTTON" ) );
        // Uses the first character of the resource string; an empty string throws
        // StringIndexOutOfBoundsException.
        _refreshButton.setMnemonic( _rscMgr.getString( "FILTER_TABLE_REFRESH_BUTTON_MNEMONIC_R" )
                                          .charAt( 0 ) );


        // The table is refiltered on every key release, even for keys that do not change the text.
        // In multi-selection mode columnsToFilterOn leaves out column 0, so the check box column
        // is never matched.
        _filterText.addKeyListener( new KeyAdapter(  ) {
                public void keyReleased( KeyEvent e ) {
                    if( columnsToFilterOn != null ) {
                        filter( _tableModel, _table, columnsToFilterOn );
                    } else {
                        filter( _tableModel, _table );
                    }
                }
            } );

        this.add( _tablePanel, BorderLayout.CENTER );

        this.add( _refreshButtonPanel, BorderLayout.SOUTH );
    } // end initializeComponents()


    /**
     * Initializes the table in this panel.
     */
    public void initializeTable(  ) {
        // Call this after setHeader, because the header is handed to the model here. A failure is
        // logged and leaves isTableInitialized false.
        try {
            _tableModel.setHeader( _header );
            _table.setModel( _tableModel );
            _table.setEnabled( true  );

            if( _isSingleSelectionModel ) {
                _table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
                _table.setCellSelectionEnabled( false );
                _table.setColumnSelectionAllowed( false );
                _table.setRowSelectionAllowed( true );

                _table.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );

                // Calling initializeTable again adds a second listener, which then reacts to every
                // selection change twice.
                ListSelectionModel rowSM = _table.getSelectionModel(  );
                SingleRowSelectionListener rowListener = new SingleRowSelectionListener(  );
                rowSM.addListSelectionListener( rowListener );
            } else {
                _table.setTableSortable();
                // Column 0 holds the Boolean check box values and is made editable. Model events
                // then reach tableChanged, so _changeListener must not be null.
                _tableModel.setColumnEditable( 0 );

                _tableModel.addTableModelListener( this );
            }

            _isTableInitialized = true;
        } catch(Exception ex ) {
            FxCoreLogManager.getInstance(  )
                            .getCoreLogger( this.getClass(  ).getName(  ) )
                            .log( FxCoreLevel.ERROR,
                "error initializing the table", ex );
        }
    } // end initializeTable()

    /**
     * Populates the table in this panel.
     *
     * @param tableObjects is implementation specific object information
     * presented in the rows of the table in this wizard page.
     */
    public void populateTable( Vector<TableRow> tableObjects ) {

        // Clear out the filter box when the table is populated
        if( _filterText.getText(  ).length() > 0 ) {
            // The filter is cleared before loading so that old search text does not hide the new
            // rows.
            _filterText.setText( "" );
            filter( _tableModel, _table );
        }

        // Lock down all the components on the table
        enableOrDisableComponents( false );

        // Clear out the table model
        _tableModel.removeAllRows(  );

        // Disable sorting for the duration of the load so that
        // the load can be accomplished quickly
        setSortEnabled( false );

        // Populate the table
        if( ( tableObjects != null ) && ( tableObjects.size(  ) > 0 ) ) {
            // Get the table information in the form of an Object array
            TableRow[] tableObjectsArray = new TableRow[tableObjects.size(  )];

            // Sorting stays disabled after loading; callers turn it back on with
            // setSortEnabled(true). A null or empty vector just leaves the table cleared.
            _tableModel.addRows( tableObjects.toArray( tableObjectsArray ) );
        }

        // Unlock the components on the table
        enableOrDisableComponents( true );

    } // end populateTable()

    public void enableOrDisableComponents( boolean bEnable ) {
        if( bEnable ) {
            this.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
        } else {
            this.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        }

        // lock down the filter
        enableOrDisableFilter( bEnable );

        _tableModel.enableOrDisableTable( bEnable );

        _refreshButton.setEnabled( bEnable );
    } // end enableOrDisableComponents()


    /**
     * Resizes the columns in this table based on the size specified.
     *
     * @param columnSizes the sizes to set for each of the columns
     * in this table.
     */
    public void sizeColumns( int[] columnSizes ) {
        int colCount = _table.getColumnCount(  );

        // A width array is applied only if it has one entry per column, and only the first time. A
        // mismatched array is ignored and does not set the sized flag.
        if( ( columnSizes != null ) && ( colCount == columnSizes.length ) ) {
            if( _columnsSized == false ) {
                for( int i = 0; i < colCount; ++i ) {
                    _table.setColWidth( i, columnSizes[i] );
                }
            }

            _columnsSized = true;
        } else {
            return;
        }
    } // end sizeColumns()

    /**
     * Sets the header (column names) for the table.
     *
     * @param header the header for the table.
     */
    public void setHeader( String[] header ) {
        _header = header;
        // So we don't have to read these columns each timeor modify resource manager
        _setupColumnsToFilterOn(  );
    }

    /**
     *  Builds the columnsToFilterOn array.
     */
    public void _setupColumnsToFilterOn(  ) {
        // Needs _header to be set. A four-column header gives {1, 2, 3}. A one-column header gives
        // an empty array, which filter() treats as searching all columns. A single-selection panel
        // keeps null and also searches all columns.
        if( _isSingleSelectionModel == false ) {
            // Create array that will specify which columns to filter on.
            columnsToFilterOn = new int[_header.length - 1];

            for( int i = 1; i < _header.length; i++ ) {
                columnsToFilterOn[i - 1] = i;
            }
        }
    } // end _setupColumnsToFilterOn()


    /**
     * Enables or disables sorting in this panel.
     *
     * @param bValue true to enable sorting and false to disable
     * sorting.
     */
    public void setSortEnabled( boolean bValue ) {
        if( bValue == true ) {
            _table.setTableSortable(  );

            // The sort column is 0 in single-selection mode and 1 otherwise, because column 0
            // holds the check boxes there.
            if( _isSingleSelectionModel ) {
                _tableModel.setSortableColumn( 0, true );
            } else {
                _tableModel.setSortableColumn( 1, true );
            }
        } else {
            _tableModel.setSortEnabled( bValue );
            _tableModel.setSortableColumn( -1, true );
        }
    } // end setSortEnabled()

    /**
     * Sets the default selection for the table in this panel
     * so that is has one row selected.
     */
    public void setDefaultSelection(  ) {
        // Only a table with exactly one row is preselected. In multi-selection mode that row's
        // check box is also ticked.
        if( _table.getRowCount(  ) == 1 ) {
            _table.setRowSelectionInterval( 0, 0 );

            if( _isSingleSelectionModel == false ) {
                _table.setValueAt( new Boolean( true ), 0, 0 );
            }
        }
    } // end setDefaultSelection()


    /**
     * Enables or disables this panel's table based on the specified
     * boolean.
     *
     * @param bEnabler true to enable the table, false to disable
     * this table.
     */
    public void setTableEnabled( boolean bEnabler ) {
        _table.setEnabled( bEnabler );

        _table.clearSelection(  );
    }

    /**
     * Allows user to determine if the associated table has been initialized or not.
     *
     * @return True only if initializeTable() had been called
     */
    public boolean isTableInitialized(  ) {
        return _isTableInitialized;
    }

    /**
     * Clears the selection in this panel's table.
     */
    public void clearSelection(  ) {
        // Multi-selection mode clears the check boxes in column 0 and leaves the row selection as
        // it is. Single-selection mode clears the row selection.
        if( !_isSingleSelectionModel ) {
            if( ( getRowCount(  ) > 0 ) && ( getNumberOfRowsChecked(  ) > 0 ) ) {
                Integer[] checkedRows = getCheckedRows(  );

                // Loop through rows and uncheck them
                for( int i = 0; i < checkedRows.length; ++i ) {
                    _tableModel.setValueAt( new Boolean( false ), checkedRows[i],
                        0 );
                }
            }
        } else {
            _table.clearSelection(  );
        }
    } // end clearSelection()

    /**
     * Determines the table's row count.
     *
     * @return an integer reflecting the table's row count.
     */
    public int getRowCount(  ) {
        return _table.getRowCount(  );
    }

    /*
     * Returns the _tableModel of the table represented by this panel.
     *
     */
    public JNfxTableModel getTableModel(  ) {
        return _tableModel;
    }

    /**
     * Returns the table row objects associated with the supplied indices.
     *
     * @param rowIndices the row indices whose corresponding
     * objects are to be returned.
     * @return an <CODE>ArrayList<Object></CODE> of the row objects
     * associated with the supplied indices.
     */
    public ArrayList<Object> getRowObjects( Integer[] rowIndices ) {
        // Indices are passed straight to the model; a null array throws NullPointerException.
        ArrayList<Object> rowObjects = new ArrayList<Object>( rowIndices.length );

        for( int i = 0; i < rowIndices.length; i++ ) {
            rowObjects.add( _tableModel.getItemData( rowIndices[i].intValue(  ) ) );
        }

        return rowObjects;
    } // end getRowObjects()

    /**
     * Returns the object that was added to the last row that was selected.
     * If the table selection mode is MULTIPLE_ROW_SELECTION, only the last
     * selected object is returned.
     *
     * @return the Object that was added to the last row selected.
     */
    public Object getSelectObject(  ) {
        // Set only by the single-selection listener, so it stays null in multi-selection mode. It
        // keeps the last selected object even after the selection is cleared.
        return _selectedObject;
    }

    /**
     * Returns the scroll pane's width.
     */
    public int getScrollPaneWidth(  ) {
        return _scrollPane.getWidth(  );
    }

    /**
     * Returns the change listener that is executed when this panel's
     * checkboxes get selected or deselected.
     *
     * @return the change listener for this panel.
     */
    JNfxSelectionPanelListener getChangeListener(  ) {
        return _changeListener;
    }

    /**
     * Returns the number of rows in the table that have their checkboxes
     * checked.
     *
     * @return an integer reflecting the number of rows that have their
     * checkboxes checked.
     */
    public int getNumberOfRowsChecked(  ) {
        int numberOfRowsChecked = 0;

        if( getRowCount(  ) > 0 ) {
            if( _isSingleSelectionModel == true ) {
                // Single-selection mode counts selected rows; multi-selection mode counts rows
                // whose column 0 is true.
                numberOfRowsChecked = _table.getSelectedRowCount(  );
            } else {
                numberOfRowsChecked =
                    _table.getRowsWithValueCount( 0,
                        new Boolean( true ) );
            }
        }

        return numberOfRowsChecked;
    }

    /**
     * Returns the index of the rows which have been checked
     * in this panel.
     *
     * @return an array of Integers containing the indices
     * of the checked objects.
     */
    public Integer[] getCheckedRows(  ) {
        Integer[] rowsChecked =
            _table.getRowsWithValue( 0,
                new Boolean( true ) );

        return rowsChecked;
    } // end getCheckedRows()


    public JButton getRefreshButton(  ) {
        return _refreshButton;
    }

    /**
     * Listen for changes to the table and always send a change event to
     * the JNfxSelectionPanel that contains this object.
     *
     * @param e the table event.
     */
    public void tableChanged( TableModelEvent e ) {
        // In multi-selection mode every model event triggers a change, including rows removed and
        // added by populateTable.
        _changeListener.fireChange(  );
    }

    /**
     * Causes the table model's data changed event to fire, which will clear the
     * table and repopulate it with the current table model data.
     */
    public void fireTableDataChanged(  ) {
        _tableModel.fireTableDataChanged(  );
    }


    /////////////////////////////////////
    // Inner classes
    /////////////////////////////////////

    private class SingleRowSelectionListener implements ListSelectionListener {
        public void valueChanged( ListSelectionEvent e ) {
            // Intermediate events, for example during a drag, are skipped so that work happens
            // once per settled selection.
            if( e.getValueIsAdjusting(  ) ) {
                return;
            }

            try {
                int viewRow = _table.getSelectedRow(  );
                int rowIndex = viewRow;
                // The view row is mapped to the model row, so the right object is picked when the
                // table is sorted or filtered.
                rowIndex = _table.convertRowIndexToModel( viewRow );

                // With nothing selected, listeners are still told, but _selectedObject keeps its
                // previous value. Otherwise it is updated before fireChange() is called.
                if( rowIndex == -1 ) {
                    _changeListener.fireChange(  );

                    return;
                }

                // Get the newly selected object
                _selectedObject = _tableModel.getItemData( rowIndex );

                // Fire the thread that will incur a change
                // on a listener such as an enable/disable
                // button
                _changeListener.fireChange(  );
            } catch( Exception ex ) {
                FxCoreLogManager.getInstance(  )
                                .getCoreLogger( getClass(  ).getName(  ) )
                                .log( FxCoreLevel.ERROR,
                    "error processing valueChanged()", ex );
            }
        } // end valueChanged()
    } // end class SingleRowSelectionListener
} // end FilterTablePanel
