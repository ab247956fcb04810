/*
 * Builds a panel with a fixed table of eight rows and two columns showing cache settings for an
 * SP. Column 0 gets its labels at construction, and column 1 gets its values later. The protected
 * static index constants set the row order. Both _populateTable and populateData use them, so each
 * label and its value share a row. onSelected loads the values once, under a wait cursor, and
 * populateData replaces all of column 1 with strings from the utility.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/********************************************************************
** Title:       SP Properties Cache Tab class (SpPropertiesCacheTab.java)
** Description: Contains the layout and other functions required for the
**              Cache tab of the SP Properties dialog.
**
********************************************************************/
public class SpPropertiesCacheTab extends JPanel {
    ///////////////////////////////////////////////////////////////////
    // PRIVATE MEMBERS
    ///////////////////////////////////////////////////////////////////
    private JNfxTable      _cacheTabTable           	= new JNfxTable();
    protected JNfxTableModel _cacheTabTableModel 	   = new JNfxTableModel();
    private boolean        _isInitialized          	= false;
    
    protected JNfxResourceManager _rscMgr              = null;
    protected SpPropertiesDialog  _spDlg               = null;
    private SpPropertiesUtility _spUtil               = null;
    
    /**
     * Row indexes 0 to 7; the arrays sized 8 in populateData and _populateTable must match this
     * count. They are static but not final, so changing one affects every instance.
     */
    protected static int _READ_CACHE_STATE       		= 0;
    protected static int _TOTAL_READ_CACHE_SIZE  		= 1;
    protected static int _READ_CACHE_SIZE             	= 2;
    protected static int _WRITE_CACHE_STATE   			= 3;
    protected static int _TOTAL_WRITE_CACHE_SIZE    	= 4;
    protected static int _WRITE_CACHE_SIZE      		= 5;
    protected static int _WRITE_CACHE_TYPE          	= 6;
    protected static int _PAGE_SIZE                 	= 7;

    private IFxCoreLogger _logger                      = null;
    
    JPanel tablePanel = new JPanel();     
    BorderLayout borderLayout1 = new BorderLayout();
    
    Border border1; 
    
    /**
     ** Constructor
     **
     ** @param spDlg SP properties dialog gotten from parent SP Properties window.
     */
    public SpPropertiesCacheTab(SpPropertiesDialog spDlg) {
        // The logger comes first so the catch can log; a null dialog leaves the panel without its
        // table.
        _getLogger();
        try{
            if (spDlg == null) {
                throw new IllegalArgumentException("Cache Tab creation Failed");
            }
            _spDlg = spDlg;
            _spUtil = spDlg.spUtil;
            
            jbInit();
        }catch(Exception e) {
            _logger.exception(e);
        }
    }
    
    private IFxCoreLogger _getLogger() {
        if (_logger == null) {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }
    
    /**
     ** Component initialization.
     **
     ** @throws Exception
     */
    private void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("SPProperties");
        border1 = BorderFactory.createEmptyBorder(10,10,0,0);
        
        // Populate table headers
        _cacheTabTableModel.setHeader(2);
        _cacheTabTable.setModel(_cacheTabTableModel);
        // Rows are added before the table properties are set; values start as empty strings until
        // populateData runs.
        _populateTable();
        _setTableProperties();
        tablePanel.setLayout(new BorderLayout());
        this.setLayout(borderLayout1);
        this.setBorder(border1);
        
        // The table goes straight into the panel, with no scroll pane around it.
        tablePanel.add(_cacheTabTable, BorderLayout.CENTER);
        this.add(tablePanel, BorderLayout.CENTER);
        
    }
    
    /**
     ** This will populate with the required data.  It is called when the tab is selected for
     ** the first time.
     */
    public void onSelected() {
        // Loads values only on the first selection, with the parent dialog showing a wait cursor
        // during the load.
        if (!_isInitialized && (_spDlg != null)) {
            _spDlg.setWaitCursor(true);
            populateData();
            _spDlg.setWaitCursor(false);
            _isInitialized = true;
        }
    }
    
    /**
     ** Set data into the table.
     */
    public void populateData() {
        String[] data = new String[8];
        
        // Without a utility, column 1 keeps its empty placeholders.
        if (_spUtil == null) {
            return;
        }
        data[_READ_CACHE_STATE] = _spUtil.getReadCacheState();
        data[_TOTAL_READ_CACHE_SIZE] = _spUtil.getTotalReadCacheSize();
        data[_READ_CACHE_SIZE] = _spUtil.getReadCacheSize();
        data[_WRITE_CACHE_STATE] = _spUtil.getWriteCacheState();
        data[_TOTAL_WRITE_CACHE_SIZE] = _spUtil.getTotalWriteCacheSize();
        data[_WRITE_CACHE_SIZE] = _spUtil.getWriteCacheSize();
        data[_WRITE_CACHE_TYPE] = _spUtil.getWriteCacheType();
        data[_PAGE_SIZE] = _spUtil.getPageSize();
        
        // Writes data[i] into row i of column 1; for example, data[_PAGE_SIZE], index 7, fills the
        // row labelled by the page size resource string.
        _cacheTabTableModel.updateCol(1, data);
    }
    
    /**
     ** Populate the table.
     */
    private void _populateTable() { 
        // Eight rows of label plus empty value; each row is stored at its constant's index, so the
        // order of the statements below does not matter.
        Object[][] tableData = new Object[8][2];
        Object[] row = null;
        
        String label = _rscMgr.getString("SP_STR_CACHE_PAGE_READ_CACHE_STATE_LABEL");
		row = new Object[] { label, "" };
		tableData[_READ_CACHE_STATE ] = row;        
    
        label = _rscMgr.getString("SP_STR_CACHE_PAGE_TOTAL_READ_CACHE_SIZE_LABEL");
		row = new Object[] { label, "" };
		tableData[_TOTAL_READ_CACHE_SIZE] = row;        
        
        label = _rscMgr.getString("SP_STR_CACHE_PAGE_READ_CACHE_SIZE_LABEL");
        row = new Object[] { label, "" };
		tableData[_READ_CACHE_SIZE] = row;
        
        label = _rscMgr.getString("SP_STR_CACHE_PAGE_WRITE_CACHE_STATE_LABEL");
        row = new Object[] { label, "" };
		tableData[_WRITE_CACHE_STATE] = row;
        
        label = _rscMgr.getString("SP_STR_CACHE_PAGE_TOTAL_WRITE_CACHE_SIZE_LABEL");
        row = new Object[] { label, "" };
		tableData[_TOTAL_WRITE_CACHE_SIZE] = row;
		
	    label = _rscMgr.getString("SP_STR_CACHE_PAGE_WRITE_CACHE_SIZE_LABEL");	
		row = new Object[] { label, "" };
		tableData[_WRITE_CACHE_SIZE ] = row;

		label = _rscMgr.getString("SP_STR_CACHE_PAGE_WRITE_CACHE_TYPE_LABEL");
		row = new Object[] { label, "" };
		tableData[_WRITE_CACHE_TYPE] = row;
        		
		label = _rscMgr.getString("SP_STR_CACHE_PAGE_PAGE_SIZE_LABEL");
		row = new Object[] { label, "" };
		tableData[_PAGE_SIZE] = row;

        // Added in a single call, giving the fixed row layout that populateData later fills.
        _cacheTabTableModel.addRows(tableData);
    }
    
    /**
     ** Set properties of the cache tab table.
     */
    private void _setTableProperties() {
        _cacheTabTable.setReadOnly();
        // 150 for the label column and 125 for the value column.
        _cacheTabTable.setColWidth(0, 150);
        _cacheTabTable.setColWidth(1, 125);
        _cacheTabTable.setRowHeight(20);
        // Uses the panel's background so the read-only table blends with the tab.
        _cacheTabTable.setBackground(this.getBackground());
    }
}
