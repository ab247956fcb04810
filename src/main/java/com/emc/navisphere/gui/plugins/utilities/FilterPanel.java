package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableRowSorter;

/**
 * Provides a filter search on the data held in a table. To use the filter
 * panel, simply instantiate a <CODE>FilterPanel</CODE> object, set any
 * parameters, place it on your container, and then add a listener to it using
 * an <code>ActionListener<code> that will filter the table as determined
 * by the specified search string.
 */

public class FilterPanel extends JNfxPanel {
    // The resource manager for Filter resources
    protected JNfxResourceManager _rscMgr =
        new JNfxResourceManager( "Filter" );

    // The sub panel to include the components
    protected JPanel _filterPanel = new JPanel();
    /**
     * Empty 8-pixel margin around the label and the text field.
     */
    Border _filterBorder = BorderFactory.createEmptyBorder( 8, 8, 8, 8 );
    BorderLayout _filterBorderLayout = new BorderLayout();

    // The filter label
    protected JLabel _filterLabel = new JLabel(  );

    // The filter text field
    protected JTextField _filterText = new JTextField(  );

    // Defines the border name for this panel.
    protected TitledBorder _mainBorder = null;

    protected BorderLayout _mainBoderLayout = new BorderLayout(  );

    /**
     * Constructs a JNfx FilterPanel with no border title.
     */
    public FilterPanel(  ) {
        this( false );
    }

    /**
     *  Constructs a JNfx FilterPanel.
     *
     * @param hasBorderTitle defines if this panel should
     * have a border title.
     */
    public FilterPanel( boolean hasBorderTitle ) {
        initialize( hasBorderTitle );
    }

    /**
     * Initialize the panel.
     *
     * @param hasBorderTitle defines if this panel should
     * have a border title.
     */
    protected void initialize( boolean hasBorderTitle ) {
        // Leaves a 10-pixel gap between the label and the text field.
        _filterBorderLayout.setHgap( 10 );
        _filterPanel.setBorder( _filterBorder );
        _filterPanel.setLayout( _filterBorderLayout );

        // set the filter label
        setFilterLabel( _rscMgr.getString( "FILTER_FOR_LABEL_DEFAULT" ) );

        // set the filter tooltip
        setFilterToolTip( _rscMgr.getString( "FILTER_TEXT_FIELD_TOOLTIP_DEFAULT" ) );

        // Default is always enabled
        _filterText.setEnabled( true );

        // The label sits on the left and the text field takes the remaining width.
        _filterPanel.add( _filterLabel, BorderLayout.WEST );
        _filterPanel.add( _filterText, BorderLayout.CENTER );

        _mainBoderLayout.setVgap( 5 );
        setLayout( _mainBoderLayout );

        // Without a titled border, setBorderTitle has no effect.
        if( hasBorderTitle ) {
            // Load the title for the table border
            _mainBorder =
                new TitledBorder( BorderFactory.createEtchedBorder( Color.white,
                        new   Color(  134, 134, 134 ) ),
                    _rscMgr.getString( "FILTER_TABLE_BORDER_DEFAULT" ) );
            setBorder( _mainBorder );
        }

        // The filter row goes at the top. FilterTablePanel puts its table in the center and its
        // refresh button in the south.
        add( _filterPanel, BorderLayout.NORTH );
    } // end initialize()

    /**
     * Filters the TableModel based on whatever filter text was entered by the
     * user.
     *
     * @param tableModel TableModel of the JTable which contains the filtering
     * criteria.
     * @param theTable the JTable which contains the filtering criteria.
     * @param columnsToFilterOn array of integers which specify the columns to
     * filter on. The number of columns specified should be less than the actual
     * number of columns in the table.
     */
    public void filter( JNfxTableModel tableModel, JNfxTable theTable,
        int ... columnsToFilterOn ) {
        try {
            if( tableModel != null ) {
                // The typed text is used as a regular expression, made case-insensitive by the
                // (?i) prefix. Characters such as ( or * act as regex syntax. An invalid pattern
                // throws, is logged, and leaves the earlier row sorter in place. Empty text
                // matches every row.
                StringBuffer filterString = new StringBuffer( "(?i)" ).append( _filterText.getText(  ) );
                // Each call installs a new sorter, which drops any earlier sort keys.
                TableRowSorter trs = new TableRowSorter( tableModel );

                // With no columns given, every column is searched. A row is kept if any searched
                // cell contains a match.
                if( ( columnsToFilterOn == null ) || ( columnsToFilterOn.length <= 0 ) ) {
                    trs.setRowFilter( RowFilter.regexFilter( filterString.toString(  ) ) );
                } else {
                    trs.setRowFilter( RowFilter.regexFilter( filterString.toString(  ),
                            columnsToFilterOn ) );
                }

                theTable.setRowSorter( trs );
            }
        } catch( Exception ex ) {
            FxCoreLogManager.getInstance(  ).getCoreLogger(
                this.getClass(  ).getName(  ) ).log( FxCoreLevel.ERROR,
                "filter error", ex );
        }
    } // end filter()

    /**
     * Enables or disables the filter functionality.
     *
     * @param bEnableFilter boolean to specify if filtering is
     * to be enabled or disabled.
     */
    public void enableOrDisableFilter( boolean bEnableFilter ) {
        _filterText.setEnabled( bEnableFilter );
    }

    /**
     * If there is a filter, set the filter width and expand the panel if
     * there is extra room in the main panel.
     */
    public void setFilterWidth( int filterWidth ) {
        // Zero or negative widths are ignored. The value counts text columns, not pixels.
        if( filterWidth > 0 ) {
            _filterText.setColumns( filterWidth );
        }
    }

    /**
     * If there is a filter, set the filter tooltip.
     */
    public void setFilterToolTip( String filterToolTip ) {
        // Null leaves the current tooltip unchanged.
        if( filterToolTip != null ) {
            _filterText.setToolTipText( filterToolTip );
        }
    }

    /**
     * If there is a filter, set fiter label.
     */
    public void setFilterLabel( String filterLabel ) {
        // Null leaves the current label text unchanged.
        if( filterLabel != null ) {
            _filterLabel.setText( filterLabel );
        }
    }

    /**
     * Sets this panel's border name.
     *
     * @param borderName the border name to set for the panel.
     */
    public void setBorderTitle( String borderName ) {
        if( _mainBorder != null ) {
            _mainBorder.setTitle( borderName );
        }
    }

    /**
     * Returns the filter which is used to filter the table based on the search
     * string.
     */
    public JTextField getFilterText(  ) {
        return _filterText;
    }

} // end FilterPanel
