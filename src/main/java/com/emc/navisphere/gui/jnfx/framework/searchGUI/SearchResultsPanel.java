/*
 * Shows search results in a Swing panel. A striped table sits in the middle, with a row-count,
 * timestamp and unsupported-systems link above it and a filter field and export button below. For
 * each search, a caller runs resetTableModel, passes the listener from
 * getQueryBatchRequestListener to the query engine, and then receives batches through
 * ResultsTableModel.update. Each result becomes a row of localized property values under headers
 * built from the first usable result. Shared flags record whether any row arrived, whether the
 * display cap was hit and whether the server reported an error, and the public getters expose
 * them. enableFilter then attaches the row sorter that the filter field and export work through.
 */
package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.util.query.INfxQueryBatchRequestListener;
import com.emc.navisphere.commapi.util.query.IQueryResult;
import com.emc.navisphere.commapi.util.query.QueryResultProperty;
import com.emc.navisphere.gui.common.utilities.JNfxAlphaComparator;
import com.emc.navisphere.gui.common.utilities.JNfxLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.jnfx.search.INfxQuery;
import com.emc.navisphere.gui.jnfx.search.JNfxSelectProperty;
import com.emc.navisphere.gui.jnfx.utilities.Export;
import com.emc.navisphere.gui.wrappers.JEV_BASE;
import com.emc.navisphere.gui.wrappers.JEV_BASEFactory;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.menumanager.IFxMenuService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.table.TableStringConverter;

/**
 * <p>Title: SearchResultsPanel</p>
 *
 * <p>Description: Class responsible for displaying search results in a table format</p>
 */
public class SearchResultsPanel extends JPanel 
{

    /**
     * Query whose selected properties decide which result properties become columns; it is read
     * for every batch, so setQuery must run before batches arrive.
     */
    private INfxQuery                       _query = null;
    /**
     * Resource bundle for the search view's texts and icons.
     */
    private JNfxResourceManager             _rscMgrView = null;
    /**
     * Shared framework resources, used for the link markup and for the display names of classes.
     */
    private JNfxResourceManager             _rscMgrFW = null; 
    
    private JPanel                          _totalItemPanel = null;
    private JLabel                          _totalItemLabel = null;
    private JLabel                          _timeStampLabel = null;  

    
    private JPanel                          _filterPanel = null;
    private JLabel                          _filterLabel = null;
    private JTextField                      _filterText = null;
    private JPanel                          _resultPanel = null;
    private JScrollPane                     _jScrollPane1 = null;
    private SearchResultsTable              _resultsTable = null;
    /**
     * Placeholder shown while a search runs; setBusyLabel swaps it in.
     */
    private JNfxTableModel                  emptyTMSearching = null;
    /**
     * Placeholder shown when a search yields no rows; it is also the table's model at start-up.
     */
    private JNfxTableModel                  emptyTMNoData = null;

    private BorderLayout                    _mainBoderLayout           = null;
    private BorderLayout                    _filterBorderLayou         = null;
    private BorderLayout                    _totalItemBorderLayou      = null;

    private Border                          _filterBorder = null;
    private JButton                         _exportButton = null;

    private JNfxLink                        _link= null;
    private JPanel                          _linkPanel = null;
    
    /**
     * Supplies the total and unsupported system counts; setupLink refreshes it on each call.
     */
    private SearchUtility                   _searchUtility = new SearchUtility();
    private String                          _linkString = null;
    private boolean                         _isAnysystemnotSupported = false;
   
    private IFxCoreLogger                   _logger = null;

    /**
     * Headers built from the most recent batch, or null if that batch had no result with an
     * instance name; export writes these as its header row.
     */
    private String[]                        _tableHeader = null;

    /**
     * Model that receives the current search's batches; each resetTableModel call replaces it, so
     * a listener fetched earlier keeps feeding its own older instance.
     */
    private ResultsTableModel               _resultTableModel = null;
    
    /**
     * Sorter built by enableFilter over the results model; the filter field applies its pattern
     * through it, and it stays null until enableFilter finds rows.
     */
    private TableRowSorter                  rowSorter = null;
    
    /**
     * Set when a batch reaches the row cap; read by canDisplayWarningMessage and cleared by
     * resetMaxReach.
     */
    private boolean                         _moreObjectsFounded = false;
    
    private JNfxAlphaComparator             _searchComparator = null;
    
    /**
     * Set when a batch reports an error string; read by isServerTooBusy and cleared only by
     * resetSimultenousbooleanValue, not by resetting the model.
     */
    private boolean                         _isReachSimultenousLimit = false;
    
    /**
     * Error text of the batch that set the busy flag.
     */
    private String                          _serverTooBusyString = null;
    
    /**
     * True once at least one result row was added since the last resetTableModel; setNoDataModel
     * checks it so real results are not replaced by the no-data placeholder.
     */
    private boolean                         _isSearchResultupdated = false;

    /**
     * Constructor
     */
    public SearchResultsPanel()
    {
        _logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName ());
        _init();
    }

    /**
     * private helper
     */
    private void _init()
    {
        _rscMgrView = new JNfxResourceManager("SearchViews");
        _rscMgrFW = JNfxResourceManager.getInstance();        

        // build the emptyTableModel for the searching info
        emptyTMSearching = new JNfxTableModel();
        // Each placeholder has one header and one text row, so the table shows a message instead
        // of an empty grid.
        emptyTMSearching.setHeader(new String[] { _rscMgrView.getString("SEARCH_VIEW_EMPTY_RESULT_HEADER") });
        emptyTMSearching.addRow(new Object[] { _rscMgrView.getString( _rscMgrView.getString("SEARCH_VIEW_SEARCHING")) });

        // build the emptyTableModel for the no data information
        emptyTMNoData = new JNfxTableModel();
        emptyTMNoData.setHeader(new String[] { _rscMgrView.getString("SEARCH_VIEW_EMPTY_RESULT_HEADER") });
        emptyTMNoData.addRow(new Object[] { _rscMgrView.getString("SEARCH_VIEW_EMPTY_RESULT_DATA") });
        
        // Components are built after the placeholders because the table starts out on the no-data
        // model.
        _initComponents();
    }

    private void _initComponents()
    {      

        // initialize the results table
        _resultsTable = new SearchResultsTable(); 

        // Shows the no-data placeholder until the first search resets the model.
        _resultsTable.setModel(emptyTMNoData);
        
        _resultsTable.setVisible(true);

        // Icon labels and instance names go through the custom renderer; plain strings use the
        // stock renderer.
        _resultsTable.setDefaultRenderer(JNfxIconLabel.class, new QueryResultRenderer());
        _resultsTable.setDefaultRenderer(INaviInstanceName.class, new QueryResultRenderer());
        _resultsTable.setDefaultRenderer(String.class, new DefaultTableCellRenderer());
        // Both press and release are checked for the popup trigger, since Swing platforms differ
        // on which event carries it.
        _resultsTable.addMouseListener(new MouseAdapter()
        {
            public void mousePressed (MouseEvent evt)
            {
                _resultsTableRowMousePressed(evt);
            }
            public void mouseReleased (MouseEvent evt)
            {
                _resultsTableRowMouseReleased(evt);
            }
        });
        

        _jScrollPane1 = new JScrollPane(_resultsTable);
        // The viewport takes the table's background so the area below the last row matches the
        // table.
        _jScrollPane1.getViewport().setBackground(_resultsTable.getBackground());

        _resultPanel = new JPanel();
        _resultPanel.setLayout(new BorderLayout());
        _resultPanel.add(_jScrollPane1, BorderLayout.CENTER);

        _filterBorder = BorderFactory.createEmptyBorder(8, 8, 8, 8);
        _filterBorderLayou = new BorderLayout();
        _filterBorderLayou.setHgap(10);
        _filterPanel = new JPanel();
        _filterPanel.setBorder(_filterBorder);
        _filterPanel.setLayout(_filterBorderLayou);
        _filterLabel = new JLabel(_rscMgrView.getString("SEARCH_VIEW_FILTER_FOR_LABEL"));
        _filterLabel.setToolTipText(_rscMgrView.getString("FILTER_FOR_TOOLTIP"));
        _filterText = new JTextField();
        // The filter stays disabled until enableFilter finds rows to filter.
        _filterText.setEnabled(false);
        _filterText.addKeyListener(new KeyAdapter(){
            // Each key release reapplies the whole filter text, then enables export only if at
            // least one row is still visible; before a sorter exists the filter call does nothing.
            public void keyReleased(KeyEvent e)
            {
                _filterResultsTable(rowSorter);
                if(_resultsTable.getRowCount() == 0)
                    _exportButton.setEnabled(false);
                else
                    _exportButton.setEnabled(true);
            }
        });
           
        _exportButton = new JButton(_rscMgrView.getString("EXPORT_RESULTS"));
        _exportButton.setEnabled(false);
        _exportButton.setToolTipText(_rscMgrView.getString("EXPORT_RESULTS_TOOLTIP"));
        // The mnemonic is the first character of the resource string, so that string must not be
        // empty.
        _exportButton.setMnemonic(_rscMgrView.getString("EXPORT_RESULTS_MNEMONIC").charAt(0));
        _exportButton.addActionListener(new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                _exportResults();
            }
        });
        _filterPanel.add(_filterLabel, BorderLayout.WEST);
        _filterPanel.add(_filterText, BorderLayout.CENTER);
        _filterPanel.add(_exportButton, BorderLayout.EAST);

        // setup the row count and timestamp label
        _totalItemLabel = new JLabel();
        _timeStampLabel = new JLabel();
        _totalItemBorderLayou = new BorderLayout();
        _totalItemPanel = new JPanel();
        
        _linkPanel = new JPanel();
        
        // The link text stays empty until setupLink finds unsupported systems; a click opens a
        // modal list of them, and any failure is only logged.
        _link = new JNfxLink() 
        {
           
            public void handleClick() 
            {                             
                try 
                { 
                    // pop-up dialog
                    NotSupportedSystemListDialog dialog  = new NotSupportedSystemListDialog(); 
                    // The dialog receives a one-element array holding null, not a specific object.
                    dialog.showModalWindow(new INaviObject[]{null});                          
                } 
                catch (Exception ex)
                {
                    _logger.exception(ex);
                }
            }
        };
        
        _linkPanel.setLayout(new BorderLayout());
        _linkPanel.add(_link, BorderLayout.EAST);
        
        _totalItemPanel.setLayout(_totalItemBorderLayou);
        _totalItemPanel.add(_totalItemLabel, BorderLayout.WEST);
        _totalItemPanel.add(_timeStampLabel, BorderLayout.EAST);
        // Header area: item count on the left, timestamp or search indicator on the right, link
        // underneath.
        _totalItemPanel.add(_linkPanel, BorderLayout.SOUTH);
       

        _mainBoderLayout = new BorderLayout();
        _mainBoderLayout.setVgap(10);
        this.setLayout(_mainBoderLayout);
        // The main layout stacks the header, results and filter bar with 10 pixels between them.
        this.add(_totalItemPanel, BorderLayout.NORTH);
        this.add(_resultPanel, BorderLayout.CENTER);
        this.add(_filterPanel, BorderLayout.SOUTH);      
    }
    
    /**
     * return the query batch request listener so this class can be
     * notified when query results are obtained
     */
    public INfxQueryBatchRequestListener getQueryBatchRequestListener()
    {
        // Returns null until resetTableModel has run once; each reset creates a new model, so the
        // listener must be fetched again after every reset.
        return _resultTableModel;
    }
    
    public void resetTableModel(String text)
    {
        if(_resultTableModel != null)
            _resultTableModel = null;
        
        //Initialize the value to false when reconstruct the table model
        _isSearchResultupdated = false;
        
        // rebuild- new instance of JNfxTableModel               
        _resultTableModel = new ResultsTableModel();
        // The new model starts with one column and three text rows (indicator, long-time warning,
        // continue note); the first successful batch removes them.
        _resultTableModel.setHeader(new String[] { _rscMgrView.getString("SEARCH_VIEW_EMPTY_RESULT_HEADER") });
        // add indicator text to model and table
        MessageFormat fmt = new MessageFormat(_rscMgrView.getString("SEARCH_INDICATOR"));
        String indicator = fmt.format(new Object[]{text});               
        JNfxIconLabel indicatorLabel = new JNfxIconLabel(indicator, null);         
        
        // add the warning message to indicate this may take a longtime
        fmt = new MessageFormat(_rscMgrView.getString("SEARCH_WARNING_ON_LONGTIME"));
        //get the target name and title text        
        String targetName = null;
        // Cuts the target name out of the search text. If the text contains the all-keyword, it
        // keeps the text from three characters past where that keyword starts, and drops the last
        // character unless the in-keyword appears after position 0. Text without the all-keyword
        // is used whole.
        int pos1 = text.indexOf(_rscMgrView.getString("SEARCH_ALL_KEYWORD"));
       
        if(pos1 >= 0)
        {
            int pos2 = text.indexOf(_rscMgrView.getString("SEARCH_IN_KEYWORD"));
            if(pos2 > 0)
            {
                targetName = text.substring(pos1 + 3, text.length());
            }
            else                   
                targetName = text.substring(pos1 + 3, text.length() - 1);
        }
        else
            targetName = text;
       
        // A by-keyword found past position 2 truncates the name two characters before it; for
        // example, with the keyword at index 12, the name keeps characters 0 to 9.
        int pos3 = targetName.indexOf(_rscMgrView.getString("SEARCH_BY_KEYWORD"));    
        if(pos3 > 2)
            targetName = targetName.substring(0, pos3 - 2);

        String longtimeWarning = fmt.format(new Object[]{targetName});
        JNfxIconLabel longtimeWarningLabel = new JNfxIconLabel(longtimeWarning, _rscMgrView.getIcon("SEARCH_WARNING_ON_LONGTIME_ICON"));
        
        // add long time wait message
        JNfxIconLabel waitLabel =  new JNfxIconLabel(_rscMgrView.getString("SEARCH_WARNING_CONTINUE"), null);        

        
        _resultTableModel.addRow(new Object[]{indicatorLabel});  
        _resultTableModel.addRow(new Object[]{longtimeWarningLabel});
        _resultTableModel.addRow(new Object[]{waitLabel});
        
        
        // add table model
        _resultsTable.setModel(_resultTableModel);
        _resultsTable.setVisible(true);          
        _resultsTable.setShowHorizontalLines(false);
        _resultsTable.setShowVerticalLines(false);  
    }
    
    /**
     * Clears the link and count texts. setupLink only writes the link when unsupported systems
     * exist, so this call is what blanks a stale link.
     */
    public void resetOtherInfo()
    {
        _link.setText("");
        _totalItemLabel.setText("");
    }
    
    public void resetMaxReach()
    {
        _moreObjectsFounded = false;
    }
    
    public void resetSimultenousbooleanValue()
    {
        _isReachSimultenousLimit = false;
    }
    
    public void setQuery(INfxQuery query)
    {
        _query = query;
    }
    
    /**
     * True after a batch was cut off at the display cap, which tells the caller that more objects
     * exist than are shown.
     */
    public boolean canDisplayWarningMessage()
    {
        return _moreObjectsFounded;
    }
    
    /**
     * A time of 0 gives an empty label, as _formatTimestampLabel shows.
     */
    public void setUpTimeStamp(long systemTime)
    {     
        _timeStampLabel.setText(_formatTimestampLabel(systemTime));
    }
    
    /**
     * Reuses the timestamp label to show the searching indicator while a search runs.
     */
    public void setUpSearchingString(String text) 
    {       
        MessageFormat fmt = new MessageFormat(_rscMgrView.getString("SEARCH_INDICATOR"));
        String indicator = fmt.format(new Object[]{text});
     
        _timeStampLabel.setText(indicator);
    }
    
    /**
     * The utility is cleared and rebuilt on each call, so its counts reflect the current systems
     * and not an earlier call.
     */
    public void setupLink()
    {           
        //Refresh searchUtility's data
        _searchUtility.cleanUp();  
        //regenerate the not supported list
        _searchUtility.generateNotSupportedSubsystemList();

        //Get values from _searchUtility
        int totalNum = _searchUtility.getTotalSystemNum();
        int notSpportedNum = _searchUtility.getNotSupportedSystemNum();
        // With no unsupported systems the link text is left unchanged.
        if(notSpportedNum > 0)
        {               
            //set up the link information
            MessageFormat fmt = new MessageFormat(_rscMgrView.getString("SEARCH_VIEW_HELP_LINK"));
            // The two counts fill the help text, which is then wrapped in the framework's link
            // markup before going onto the link.
            String helpText = fmt.format(new Object[]{Integer.valueOf(notSpportedNum), Integer.valueOf(totalNum)});
            fmt = new MessageFormat(_rscMgrFW.getString("JNFX_STR_HTML_LINK_TEXT"));
            _linkString = fmt.format(new Object[]{helpText});
            _link.setText(_linkString); 
        }        
    }
    
    public void setupTotalItemInfo()
    {
        //total item
        long totalRows = _resultsTable.getRowCount(); 
        _totalItemLabel.setText(_formatItemLabel(totalRows)); 
    }
    
    public void setNoDataModel()
    {
        if(!_isSearchResultupdated)
        {
            //set the empty model into the table while no data
            _resultsTable.setModel(emptyTMNoData);
            
            //set up total item information
            _totalItemLabel.setText(_formatItemLabel(0));
        }        
    }
    
    public boolean isServerTooBusy()
    {
        return _isReachSimultenousLimit;
    }
    
    public String getServerTooBusyString()
    {
        return _serverTooBusyString;
    }    
        
    /**
     * The enable flag only controls whether columns can be sorted. The filter field is enabled
     * whenever the table has rows, and the filter text is always cleared.
     */
    public void enableFilter(boolean enable)
    {       
        // re-enable filter on new search, clearing the filter text
        _filterText.setText("");             
        // The old sorter is detached first, so the row count below is taken without any earlier
        // filter.
        _resultsTable.setRowSorter(null);
        if( _resultsTable.getRowCount() > 0)
        {            
            _filterText.setEnabled(true);
            // The sorter wraps the results model, and every column compares with the same
            // alphanumeric comparator.
            rowSorter = new TableRowSorter(_resultTableModel);
            int numColumn = _resultTableModel.getColumnCount();
            
            //Use the alpha comparator for every column
            _searchComparator = new JNfxAlphaComparator();
            for(int i = 0; i < numColumn; i++)
            {
                rowSorter.setComparator(i, _searchComparator);  
                rowSorter.setSortable(i, enable);
            }
            // allRowsChanged sorts and filters once now; with sorting on updates turned off, rows
            // added later do not reorder the view.
            rowSorter.allRowsChanged();
            rowSorter.setSortsOnUpdates(false);
            _resultsTable.setRowSorter(rowSorter);   
        }      
        else
        {
            // No rows means nothing to export; the filter field keeps its earlier enabled state.
            _exportButton.setEnabled(false);           
        }
    }   
    
    /**
     * Drops any sorter and disables filtering and export, returning the controls to their idle
     * state.
     */
    public void resetFilterandExportButton()
    {       
        _resultsTable.setRowSorter(null);
        _filterText.setEnabled(false);
        _exportButton.setEnabled(false);
    }
    
    /**
     * The total is passed as a Long so the pattern's number formatting applies to it.
     */
    private String _formatItemLabel(long total)
    {
        // update total items label
        MessageFormat fmt = new MessageFormat(_rscMgrView.getString("SEARCH_VIEW_TOTAL_ITEM_LABEL"));
        return fmt.format(new Long[]{Long.valueOf(total)});      
    }

    private String _formatTimestampLabel(long systemTime)
    {
        // 0 stands for no known time and gives an empty label.
        if(systemTime == 0)
            return "";
        
        String timeFormat = _rscMgrView.getString("SEARCH_VIEW_TIMESTAMP_FORMAT");
        // The time is formatted with the pattern stored in the view resources, then placed into
        // the label pattern.
        String formattedTime = new JNfxTime().getFormattedJavaTime(systemTime, timeFormat);
        
        // build the timestamp label
        MessageFormat fmt = new MessageFormat(_rscMgrView.getString("SEARCH_VIEW_TIMESTAMP_LABEL"));
        return fmt.format(new String[]{formattedTime});           
    }
    
    /**
     * select busy symbols and display
     * @param busy
     */
    public void setBusyLabel(boolean busy)
    {        
        // The searching placeholder gets its own sorter, so the table does not keep a sorter bound
        // to a different model.
        if(busy)
        {
            _resultsTable.setModel(emptyTMSearching); 
            
            //set a row sorter for the emptyTMSearching model too
            TableRowSorter emptyRowSorter = new TableRowSorter(emptyTMSearching);
            _resultsTable.setRowSorter(emptyRowSorter);
        }
            
        // Controls are toggled both ways, but leaving the busy state does not swap the model back;
        // callers install results or the no-data model themselves.
        _filterText.setEnabled(!busy);
        _exportButton.setEnabled(!busy);
        _totalItemLabel.setVisible(!busy);
        _timeStampLabel.setVisible(!busy);
    }

    
    private void _filterResultsTable(TableRowSorter rowSorter)
    {        
        if (_resultTableModel != null && rowSorter!= null)
        {
            try
            {
                // The (?i) prefix makes the match case-insensitive, and regexFilter matches
                // anywhere in a cell, so typing lun keeps a row showing LUN 5.
                StringBuffer regexFilter = new StringBuffer("(?i)");
                regexFilter.append(_filterText.getText());                
                // An invalid pattern, such as an unclosed bracket, throws here before the filter
                // is replaced; the error is logged and the previous filter stays in place.
                rowSorter.setRowFilter(RowFilter.regexFilter(regexFilter.toString()));
                
                // update the total items where you filtered results
                _totalItemLabel.setText(_formatItemLabel(_resultsTable.getRowCount()));
     
            }
            catch (Exception e)
            {
                _logger.log(FxCoreLevel.ERROR, "_filterResultsTable error", e);
            }
        }
    }
    
    /**
     * Builds a sorter whose text for instance-name cells is their class display text, not their
     * toString.
     */
    private TableRowSorter _createTableRowSorter(TableModel model)
    { 
        TableRowSorter rowSorter = new TableRowSorter(model);
        rowSorter.setStringConverter(new InstanceNameStringConverter());        
        return rowSorter;
    }
    

    /**
     * Here we implement our own pread renderer to paint our selected rows blue, 
     *  
     */
    private class SearchResultsTable extends JTable
    {
        /**
         * Stripes unselected rows by view index: even rows keep the table background, odd rows get
         * a fixed tint, and selected cells are painted blue. This runs after the renderer, so it
         * overrides any background the renderer set.
         */
        public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
        {
            Component comp = super.prepareRenderer(renderer, row, column);
                        
            if(!isCellSelected(row, column))
            {
                if(row%2 == 0)
                    comp.setBackground(getBackground());
                else 
                    comp.setBackground(new Color(15329769));
            }
            else
                comp.setBackground(Color.BLUE);
                     
            return comp;
        }
        
        /**
         * Returns the visible rows.  This is necessary because the list of rows in 
         * the model itself will return hidden rows as well.
         */
        public Object[][] getVisibleRows()
        { 
            // Walks the model rows in model order and keeps those that have a view index.
            // convertRowIndexToView returns -1 for rows the filter hides, so the result follows
            // model order, not the displayed sort order.
            ArrayList rows = new ArrayList();
            // The cast requires a JNfxTableModel; both placeholders and the results model are one.
            JNfxTableModel model = (JNfxTableModel)getModel();
            
            int convertedRow = -1; 
                    
            for(int i = 0; i < model.getRowCount(); i++)
            {   
                convertedRow = convertRowIndexToView(i);
                
                if(convertedRow != -1)
                    rows.add(model.getRow(i));
            }
            
            Object[][] data = new Object[rows.size()][];
            rows.toArray(data);
            return data; 
        }
    }
    
    private class InstanceNameStringConverter extends TableStringConverter
    {
        public InstanceNameStringConverter()
        {
            super();
        }
        
        /*
         * (non-Javadoc)
         * @see javax.swing.table.TableStringConverter#toString(javax.swing.table.TableModel, int, int)
         */
        public String toString(TableModel model, int row, int column)
        {
            // Sorter text for a cell: instance names become their class display text and other
            // values use toString. A model that is not a JNfxTableModel yields an empty string.
            String result = "";
            
            try 
            {
                if(model instanceof JNfxTableModel)
                {
                    JNfxTableModel jnfxModel = (JNfxTableModel) model;
                    Object o = jnfxModel.getValueAt(row, column);
    
                    if(o instanceof INaviInstanceName)
                    {
                        result =  _buildDisplayForInstanceName((INaviInstanceName) o);
                    }
                    else
                    {
                        // A null cell throws here; the error is logged and the cell converts to an
                        // empty string.
                        result = o.toString();
                    }
                }
            } 
            catch (Exception e) 
            {
                FxCoreLogManager.getInstance().getCoreLogger (getClass().getName ()).log(FxCoreLevel.ERROR, "InstanceNameStringConverter::toString error", e);
            }
           
            return result;
        }
    }

    /**
     * Draws icon labels with their icon and alignment, and instance names as their class display
     * text; any other value falls back to the stock renderer.
     */
    private class QueryResultRenderer extends DefaultTableCellRenderer   
    {   
        public QueryResultRenderer()
        {
            super();
        }

        
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            // A fresh label is built on every call rather than reusing the renderer component.
            JLabel comp = new JLabel();

            if(value instanceof JNfxIconLabel)
            {
                JNfxIconLabel iconLabel = (JNfxIconLabel)value;
                comp = new JLabel(iconLabel.getText(), iconLabel.getIcon(), iconLabel.getAlign());
            }
            else if(value instanceof INaviInstanceName)
            {
                INaviInstanceName name = (INaviInstanceName)value;
                comp = new JLabel(_buildDisplayForInstanceName(name));
            }
            
            if(!(value instanceof JNfxIconLabel || 
                    value instanceof INaviInstanceName))
            {
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);                
            }
                    
            // The stock no-focus border keeps these cells' padding in line with plain text cells.
            comp.setBorder(noFocusBorder);
            comp.setOpaque(true);
            
            // Only selected cells get the selection colors here; the table's prepareRenderer then
            // sets the background anyway.
            if(isSelected)
            {
                comp.setBackground(table.getSelectionBackground());
                comp.setForeground(table.getSelectionForeground());
            }
              
            return comp;
        }
    }

    /**
     * Model for one search. The first successful batch clears the indicator rows and sets the
     * headers, and every batch appends rows until the display cap is reached.
     */
    private class ResultsTableModel extends JNfxTableModel implements INfxQueryBatchRequestListener
    {
        /**
         * Headers are set once per model, from the first batch that yields headers.
         */
        private boolean _isInitiatlized = false;
        private boolean _isExportButtonEnabled = false;
        /**
         * Indicator rows are removed only once, on the first successful batch.
         */
        private boolean _tableCleaned = false;
        /**
         * Rows added across all batches of this model, compared against the cap.
         */
        private int     totalRows = 0;
        /**
         * Cap on displayed rows, read from the runtime property with 500 as the default.
         */
        int defaultMaxResult = JNfxRunEnvironment.getRuntimeProperty("MaxSearchDisplayObjects", 500);
        
        
        /**
         * Handles a batch of query results
         */
        public void update(IQueryResult[] results)
        {
            // Only the first element is checked for an error. When it has one, the batch adds no
            // rows and only the busy flag and its message are recorded.
            if (results[0].getErrorString() != null)
            {
                //Determine if simultenously reach the max number of the backend server side
                _isReachSimultenousLimit = true;
                _serverTooBusyString = results[0].getErrorString(); 
            }
            else
            {  
                ArrayList selectProps = getDisplayProps();
                String[] header = _buildTableHeaders(results, selectProps);
                _tableHeader = header;
                // A batch with no usable result gives null headers, which leaves the headers as
                // they were.
                if (_tableHeader != null && !_isInitiatlized)
                {
                    setHeader(header);
                    _isInitiatlized = true;
                }
                final JNfxTableModel mySelf = this;

                // The first successful batch wipes the three indicator rows so they never mix with
                // data.
                if(!_tableCleaned)
                {
                    // remove any rows from previous query results & indicator text
                    mySelf.removeAllRows();
                    //restore the grid lines
                    _resultsTable.setShowHorizontalLines(true);
                    _resultsTable.setShowVerticalLines(true);
                    _tableCleaned = true;
                }
                
                _addTableRows(results, selectProps);               

                // The structure change and count update run on the event thread after all rows of
                // this batch are in, so the columns and the label match the data.
                Runnable r = new Runnable()
                {
                    public void run()
                    {
                        // cannot do this until all the rows are added
                        mySelf.fireTableStructureChanged();
                        
                        // update the total items label so that it reflects the correct count
                        setupTotalItemInfo();
                    }
                };
                       
                try
                {
                    // invokeAndWait blocks until the update is done and throws an Error when
                    // called from the event thread, so batches must arrive on another thread.
                    SwingUtilities.invokeAndWait(r);
                }
                catch(Exception e)
                {
                    _logger.exception(e);
                }         
            }
        }
        
        /**
         * utility to add the rows of a batch of results to the model
         */
        private synchronized void _addTableRows(IQueryResult[] results, ArrayList selectProps)
        {
            // Rows are collected and added as one block; the method is synchronized on the model,
            // so counts from two batches do not interleave.
            TableRow[] tableRows = null;
            ArrayList rowList = new ArrayList();
            for(int i = 0; i < results.length; i++)
            {                
                // The cap is checked before each row. For example, with a cap of 500, 480 rows
                // already shown and a batch of 50, twenty rows are added, then the flag is set and
                // the rest are dropped.
                if(totalRows >= defaultMaxResult)
                {                  
                    _moreObjectsFounded = true;
                    break;
                }

                // Results without instance names are skipped and not counted toward the cap.
                if( results[i] == null || results[i].getInstanceNames() == null)
                    continue;
                
                Object[] data = _createRowData(results[i], selectProps);
                // The row keeps the result's instance name beside its data; the popup menu casts
                // getItemData back to an instance name.
                rowList.add(new TableRow(data, results[i].getInstanceName()));
                
                totalRows++;
                if(!_isSearchResultupdated)
                    _isSearchResultupdated = true;
                
                // Export is enabled once per model, when its first row arrives.
                if(!_isExportButtonEnabled)
                {
                    _exportButton.setEnabled(true);
                    _isExportButtonEnabled = true;
                }
            }            

            if(rowList.size() > 0)
            {
                tableRows = (TableRow[])rowList.toArray(new TableRow[rowList.size()]);
                addRows(tableRows);
            }
        }       
    }
    
    // utilities to build table headers and rows

    private void _showMenu(int x, int y)
    {
        IFxMenuService menuService;
        INaviInstanceName[] instanceNameGroup;
        IFxActionSource[] actionSources;

        // Get the mouse location:
        Point p = new Point(x,y);
        
        // find the index for the row that was right-clicked (view index):
        int index = _resultsTable.rowAtPoint(p);
        // Right-clicking an unselected row replaces the selection with that row; right-clicking
        // inside the selection keeps it.
        boolean alreadySelected = _resultsTable.isRowSelected(index);
                
        // Right click on a row which is not already selected; make that selected
        if (alreadySelected == false) {
            _resultsTable.setRowSelectionInterval(index, index);
        }

        // Use the initial row to see if all the other rows belong to the same class and if each one has an IFxActionSource:
        int[] rowIds = _resultsTable.getSelectedRows();
        
        boolean sameClass = true;
        
        instanceNameGroup = new INaviInstanceName[rowIds.length];
        actionSources     = new IFxActionSource[rowIds.length];
        
        // Every selected view row is mapped to its model row. The whole menu is skipped if a
        // placeholder model is shown or any selected row lacks an instance name.
        for (int i = 0; i < rowIds.length; i++) 
        {
            // get the row in the model, because rowIds is the view:
            int rowIndex = _resultsTable.convertRowIndexToModel(rowIds[i]);
            // Placeholder and indicator rows carry no instance name, so no menu is shown for them.
            if (_resultsTable.getModel() != _resultTableModel || _resultTableModel.getItemData(rowIndex) == null)
                return;
                        
            instanceNameGroup[i] = (INaviInstanceName) _resultTableModel.getItemData(rowIndex);
                        
            // Map from the instance name to the FxActionSource
            if (instanceNameGroup[i] instanceof IFxActionSource) {
                // Names that are not action sources leave a null slot in the array passed to the
                // menu service.
                actionSources[i] = (IFxActionSource) instanceNameGroup[i];
            }
            
            // Each class is compared with the first row's class; one mismatch ends the loop and no
            // menu appears.
            if (instanceNameGroup[0].getClassName().compareTo(instanceNameGroup[i].getClassName()) != 0) {
                // All of the selected items do NOT belong to the same class:
                // if all different class, don't throw up the menu
                sameClass = false;

                break;
            }
        }

        if (sameClass)
        {
            // The menu service is looked up on each popup; if none is registered, nothing is
            // shown.
            if ((menuService = (IFxMenuService)FxServiceFactory.getService("MenuService")) != null)
            {
                menuService.handlePopUp(x, y, actionSources, _resultsTable);
            }
        }
    }
    
    private void _resultsTableRowMousePressed(MouseEvent evt)
    {
        if (evt.isPopupTrigger()) {
            _showMenu(evt.getX(),evt.getY());
        }
    }
    
    /*
     * Handle right-click menu on mouse release too.
     */
    private void _resultsTableRowMouseReleased(MouseEvent evt) {
        if (evt.isPopupTrigger()) {
            _showMenu(evt.getX(),evt.getY());
        }        
    }    
    
    /**
     * _buildTableHeaders
     * @param results IQueryResult[]
     * @param selectProps ArrayList
     * @return String[]
     */
    private String[] _buildTableHeaders(IQueryResult[] results, ArrayList selectProps)
    {
        IQueryResult result = null;

        // use first valid result for header
        for(int i = 0; i < results.length; i++)
        {
            // The first result with an instance name supplies the headers; a batch with none
            // returns null.
            if(results[i] != null && results[i].getInstanceName() != null)
            {
                result = results[i];
                break;                
            }
        }
        if (result == null) 
            return null;

        String localizedName= _query.getLocalizedName();
        
        // sort the properties to keep the display in sync
        INaviProperty[] props = null;
        // _createRowData sorts and filters properties the same way, so headers and cells line up
        // column by column.
        props = _sortProperties(result.getProperties());

        // build header
        ArrayList headerList = new ArrayList(selectProps.size());
        
        JEV_BASE digester = JEV_BASEFactory.Create((INaviObject) result);

        if (digester != null) 
        {
            for( int i = 0; i < props.length; i++)
            {
                // check if this property should be displayed
                if( isPropDisplay(selectProps, props[i].getName()))
                {
                    // For the Any query, every displayed property whose name contains Name, except
                    // EV_Subsystem.Name, gets one shared header from resources, or an empty header
                    // if that resource is missing.
                    String headerName = props[i].getName();                
                  //Consider a specific name for special case: "Any"
                    if(localizedName.compareToIgnoreCase("Any") == 0 && headerName.contains("Name"))
                    {
                        if(headerName.compareToIgnoreCase("EV_Subsystem.Name") != 0)
                        {
                            if(_rscMgrView.getString("TABLE_HEADER_FOR_ANY") != null)
                                headerList.add(_rscMgrView.getString("TABLE_HEADER_FOR_ANY"));
                            else
                                headerList.add("");
                        }
                        else
                            headerList.add(_localizePropertyName(digester, props[i].getName()));
                    }
                    else
                        headerList.add(_localizePropertyName(digester, props[i].getName()));
                }
            }
        }
        else 
        {            
            // Without a digester, the raw property names serve as headers.
            for( int i = 0; i < props.length; i++)
            {                
                if( isPropDisplay(selectProps, props[i].getName()))
                    headerList.add(props[i].getName());
            }
        }
        
        return (String[])headerList.toArray(new String[0]);              
    }    
    
    /**
     * Builds the row data from the displayed properties of a result
     *
     * @param result IQueryResult
     * @param selectProps ArrayList
     * @return Object[]
     */
    private Object[] _createRowData(IQueryResult result, ArrayList selectProps)
    {
        // sort the properties to keep the display in sync
        INaviProperty[] props = null;
        ArrayList list = new ArrayList(selectProps.size());

        // Sorted the same way as the headers so each value lands under its own column.
        props = _sortProperties(result.getProperties());
        
        JEV_BASE digester = JEV_BASEFactory.Create((INaviObject) result);
        
        boolean isArrayProperty = false;

        if (digester != null) 
        {
            for( int i = 0; i < props.length; i++)
            {
                // check if this property should be displayed
                if(isPropDisplay(selectProps, props[i].getName()))
                {
                    //Check if this property is a array type
                    isArrayProperty = false;
                    if(isPropAnArrayType(selectProps, props[i].getName()))
                    {
                        isArrayProperty = true;
                    }

                    // The icon goes only to the property that is first in sorted order, so the
                    // first column shows an icon only when that property is displayed.
                    list.add(_localizeData(props[i], isArrayProperty, digester, i == 0));
                }
            }
        }
        else 
        {            
            for( int i = 0; i < props.length; i++)
            {                
                // Without a digester, values are shown as plain text with no localization or icon.
                if( isPropDisplay(selectProps, props[i].getName()))
                    list.add(props[i].getValue().toString());
            }
        }
        
        return(list.toArray());
    }
    
    /**
     * Localizes one property value, optionally wrapped with an icon as a JNfxIconLabel.
     */
    private Object _localizeData(INaviProperty prop, boolean isArrayProperty, JEV_BASE digester, boolean withIcon)
    {
        Object returnVal = null;
        String localizedData = null;
        
        // Names are expected in Class.property form and are split at the first dot; for example,
        // EV_Subsystem.Name gives class EV_Subsystem and property Name.
        int index = prop.getName().indexOf(".");
        String className =  prop.getName().substring(0, index);
        String propertyName = prop.getName().substring(index + 1);
        String[] strings = digester.objectHierarchy(); 
        
        // Sorted because the binarySearch below needs sorted input.
        if(strings != null)
             Arrays.sort(strings);
        
        boolean isSelfDigester = false;
        // Properties of the result's own class are localized by the digester; other classes go
        // through the static lookup by class name, and empty values stay empty.
        if (className.equalsIgnoreCase(digester.getInstanceName().getClassName()))
        {
            localizedData = digester.getLocalizedPropertyValue(propertyName, isArrayProperty);
            isSelfDigester = true;
        }
        else
        {                     
            // check for empty string
            if("".equals(prop.getValue().toString()))
            {
                localizedData = "";
            }
            else
            {
                // all other cases look up the class info using static method.
                localizedData = JEV_BASE.getLocalizedPropertyValue(className, propertyName, prop.getValue().toJavaObject());
            }
        }
        
       
        if(withIcon)
        {
            // The icon is the result's own when the property belongs to its class or to a class in
            // its hierarchy; otherwise it is the icon of the property's class.
            if(isSelfDigester || Arrays.binarySearch(strings, className) > -1)
                returnVal = new JNfxIconLabel(localizedData, digester.getIcon());                        
            else
                returnVal = new JNfxIconLabel(localizedData, JEV_BASE.getIcon(className));            
        }
        else
        {
            returnVal = localizedData;
        }
        
        return returnVal;
    }    
    
    private String _localizePropertyName(JEV_BASE digester, String propertyName)
    {
        String returnVal = null;
        
        // Same Class.property split as _localizeData; the class part decides between the digester
        // and the static lookup.
        int index = propertyName.indexOf(".");
        String className =  propertyName.substring(0, index);
        String pName = propertyName.substring(index + 1);

       
        if (className.equalsIgnoreCase(digester.getInstanceName().getClassName()))
        {
            returnVal = digester.getLocalizedPropertyName(pName);            
        }
        else
        {            
            // all other cases look up the class info using static method
            returnVal = JEV_BASE.getLocalizedPropertyName(className, pName);            
        }
 

        return returnVal;
    }
    
    /**
     * _buildDisplayForInstanceName
     * 
     * @param name
     * @return
     */
    private String _buildDisplayForInstanceName(INaviInstanceName name)
    {
        // A leading space followed by the localized class name; a null name yields a single space.
        final StringBuffer buffer = new StringBuffer(" ");
        if(name != null)
        {
            buffer.append(_rscMgrFW.getString(name.getClassName()));
        }

        return buffer.toString();
    }     
    
    //Utilities- table utility, etc
    /**
     * _sortProperties
     * 
     * @param props INaviProperty[]
     * @return INaviProperty[]
     */
    private INaviProperty[] _sortProperties(INaviProperty[] props)
    {
        QueryResultProperty comp = null;

        // The first element, when it is a QueryResultProperty, serves as the comparator for the
        // whole array. Otherwise the comparator is null and Arrays.sort uses the elements' natural
        // ordering. The array is sorted in place and returned.
        if (props != null && props.length > 0)
        {
            if (props[0] instanceof QueryResultProperty)
            {
                comp = (QueryResultProperty)props[0];
            }
        }

        Arrays.sort(props, (Comparator)comp);
        
        return props;
    }     
    
    private ArrayList getDisplayProps()
    {
        // Keeps only the properties marked for display, in query order.
        ArrayList allProps = _query.getSelect();
        ArrayList selectProps = new ArrayList();
        
        JNfxSelectProperty prop;
        
        Iterator iter = allProps.iterator();
        while(iter.hasNext()) 
        {
            prop = (JNfxSelectProperty) iter.next();
            if( prop.isDisplay())
                selectProps.add(prop);
        }
        
        return selectProps;
    }
    
    
    private boolean isPropDisplay(ArrayList props, String propName)
    {
        boolean isDisplay = false;
        JNfxSelectProperty prop = null;
        Iterator iter = props.iterator();
        while(iter.hasNext()) 
        {
            prop = (JNfxSelectProperty) iter.next();
            // Names match case-insensitively and the first match decides; a name absent from the
            // list is not displayed.
            if(propName.equalsIgnoreCase(prop.getProperty().getPropertyName()))
            {
               
                isDisplay = prop.isDisplay();
                break;
            }
        }
        
        return isDisplay;        
    }
    
    private boolean isPropAnArrayType(ArrayList props, String propName)
    {
        boolean isArrayType = false;
        JNfxSelectProperty prop = null;
        Iterator iter = props.iterator();
        while(iter.hasNext()) 
        {
            prop = (JNfxSelectProperty) iter.next();
            if(propName.equalsIgnoreCase(prop.getProperty().getPropertyName()))
            {
               
                // A property counts as an array type when its type name contains the word array.
                if(prop.getProperty().getPropertyType().contains("array"))                
                    isArrayType = true;
                break;
            }
        }
        
        return isArrayType;        
    }
    
    /**
     * Exports results to CSV
     */
    private void _exportResults()
    {        
        // Only rows that pass the filter are exported, in model order, under the headers of the
        // latest batch.
        Object[][] rows = _resultsTable.getVisibleRows();
        
        try 
        {
            String title = _rscMgrView.getString("SEARCH_DIALOG_TITLE");
            Export.createCSVFile(rows, this, _tableHeader, title);
        } 
        catch (Exception e) 
        {
            // Failures are logged and also shown to the user in an error dialog.
            _logger.exception(e);
            JOptionPane.showMessageDialog(this, e.toString(), _rscMgrView.getString("SEARCH_DIALOG_TITLE"), JOptionPane.ERROR_MESSAGE);
        }
    }
}
