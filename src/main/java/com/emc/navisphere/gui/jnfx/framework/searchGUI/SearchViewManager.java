/*
 * Builds a search panel with an input pane above a results pane in a split pane, and runs queries
 * against target systems on a SwingWorker. Both constructors hand their arguments to init, which
 * lays out the panes through onInit, can hide the input pane, and starts processQuery when a query
 * is given. processQuery filters the target systems, disables the search input, and runs each
 * updated query in the background, feeding results to the results panel's batch listener. done()
 * then finalizes the results panel and re-enables input. The flags _isSearching and
 * _isSearchProcessing report progress to other callers, and _isStopped suppresses the
 * maximum-results warning.
 */
package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxSplitPane;
import com.emc.guitoolkit.component.FxSplitPaneDivider;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.commapi.util.query.IQueryResult;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.jnfx.search.INfxQuery;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingWorker;

public class SearchViewManager extends JPanel implements ISearchQueryProcessor {
    private SearchInputPanel _inputPanel = null;
    private SearchResultsPanel _resultsPanel = null;
    private JPanel _topPanel = null;
    private JPanel _bottomPanel = null;
    private FxSplitPane _splitPane = null;
    /**
     * True from just before the worker starts until its done() runs; read through isSearching().
     */
    private boolean _isSearching = false;
    /**
     * Set from outside via setIsStopped; when true, done() skips the maximum-displayed-objects
     * warning.
     */
    private boolean _isStopped = false;
    private JNfxResourceManager _rscMgrView = null;
    /**
     * True only while doInBackground is running; read through getSearchProcessStatus().
     */
    private boolean _isSearchProcessing = false;
	private JNfxDialog _searchDialog = null;
    /**
     * When not empty, overrides the input panel's item name for the results table; it starts
     * empty, so the input panel's name is used by default.
     */
    private String _searchItemName = "";

    /**
     * Leaves every panel unbuilt; init must be called before any method that uses the panels, such
     * as processQuery.
     */
    public SearchViewManager() {
    	
    }
    
	/**
	 * Query constructor: passes no quick-search item name and position 0, and runs a search when
	 * query is non-null.
	 */
	public SearchViewManager(INaviObject object, INfxQuery query, INfxQuery[] updatedQueries, boolean search, JNfxDialog searchDialog)
	{
		// Must be assigned before init, because onInit passes _searchDialog to the
		// SearchInputPanel it creates.
		_searchDialog = searchDialog; 
		init(object, query, updatedQueries, search, null, 0, false);
	}
    
	/**
	 * Quick-search constructor: passes no queries and search false, so init only builds the panes,
	 * leaves the input pane visible and runs no query.
	 */
	public SearchViewManager(INaviObject systemObject, String searchItemName, int searchPosition, boolean isValidQuickSearchSrc, JNfxDialog searchDialog)
	{
		_searchDialog = searchDialog; 
		init(systemObject, null , null , false, searchItemName, searchPosition, isValidQuickSearchSrc);
	}


	public void init(INaviObject object, INfxQuery query, INfxQuery[] updatedQueries, boolean search
					, String searchItemName, int search_pos, boolean isValidQuickSearchSrc)
    {
        _rscMgrView = new JNfxResourceManager("SearchViews");
        // Only the first updated query seeds the input panel; processQuery still receives the
        // whole array.
        if (updatedQueries != null)
            onInit(query, updatedQueries[0], object, searchItemName, search_pos, isValidQuickSearchSrc);
        else
            onInit(query, null, object, searchItemName, search_pos, isValidQuickSearchSrc);
        // Must follow onInit, since _topPanel exists only after onInit has built it.
        if (search)
        	_collapseSearchInputPanel();
        if (query != null)
            processQuery(query, updatedQueries, object);
    }

    /**
     * Creates fresh input and results panels; each sits centered in its own BorderLayout pane with
     * a 10-pixel empty border, input on top and results below.
     */
    public void onInit(INfxQuery searchQuery, INfxQuery updatedQuery, INaviObject object
    				   , String searchItemName, int search_pos, boolean isValidQuickSearchSrc) {
        _inputPanel = new SearchInputPanel(this, searchQuery, updatedQuery, object, searchItemName, search_pos, isValidQuickSearchSrc, _searchDialog);
        _resultsPanel = new SearchResultsPanel();
        _topPanel = new JPanel();
        _bottomPanel = new JPanel();
        _topPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        _topPanel.setLayout(new BorderLayout());
        _topPanel.add(_inputPanel, "Center");
        _bottomPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        _bottomPanel.setLayout(new BorderLayout());
        _bottomPanel.add(_resultsPanel, "Center");
        // Panes are added top first, then bottom; snapping goes toward SNAP_UP, and the single 0.6
        // proportion is applied after initialize().
        _splitPane = new FxSplitPane(0);
        _splitPane.setSnapEnabled(true);
        _splitPane.setSnapDirection(FxSplitPaneDivider.SNAP_UP);
        _splitPane.addPane(_topPanel);
        _splitPane.addPane(_bottomPanel);
		double props[] = {0.6D};
        _splitPane.initialize();
        _splitPane.setProportions(props);
        setLayout(new BorderLayout());
        add(_splitPane, "Center");
    }

    /**
     * Runs the entries of updatedQueries in array order; searchQuery itself is not executed here.
     * The search input stays disabled until done() re-enables it.
     */
    public void processQuery(final INfxQuery searchQuery, final INfxQuery updatedQueries[], INaviObject systemObject) {
        _inputPanel.setSearchEnabled(false);
        final INaviObject targetSystems[] = _determineTargetSystems(systemObject);
        if (targetSystems != null) {
            final SwingWorker worker = new SwingWorker() {
                // Captured when processQuery builds the worker, then handed to setUpTimeStamp in
                // done().
                long timeMillis = System.currentTimeMillis();
                // Volatile so that a value written in doInBackground is visible when done() reads
                // it.
                volatile Exception failure = null;
                protected IQueryResult[] doInBackground() {
                    try {
                        _isSearchProcessing = true;
                        // Before any query runs, the results table and its info are reset and
                        // labelled with _searchItemName, or with the input panel's current name
                        // while _searchItemName is empty.
                        if("".equals(_searchItemName))
                        	_resultsPanel.resetTableModel(_inputPanel.getSearchItemName());
                        else
                        	_resultsPanel.resetTableModel(_searchItemName);
                        _resultsPanel.resetOtherInfo();
                        _resultsPanel.resetMaxReach();
                        _resultsPanel.resetSimultenousbooleanValue();
                        if("".equals(_searchItemName))
                        	_resultsPanel.setUpSearchingString(_inputPanel.getSearchItemName());
                        else
                        	_resultsPanel.setUpSearchingString(_searchItemName);
                        _resultsPanel.setupLink();
                        // Reset the filter and export buttons while searching.
                        _resultsPanel.resetFilterandExportButton();
                        // Each query is first set on the results panel and then executed against
                        // the filtered systems; results arrive through the panel's batch listener,
                        // so this method returns null.
                        for (int i = 0; i < updatedQueries.length; i++) {
                            _resultsPanel.setQuery(updatedQueries[i]);
                            updatedQueries[i].executeQuery(targetSystems, _resultsPanel.getQueryBatchRequestListener());
                        }

                        return null;
                    } catch (Exception e) {
                        // Stored rather than rethrown, so done() can show its text to the user
                        // after it is logged.
                        failure = e;
                        FxCoreLogManager.getInstance();
                        FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "SearchViewManager::processQuery error", e);
                    }
                    return null;
                }

                // Runs once doInBackground ends, whether or not it failed. Up to three message
                // boxes can appear, in this order: server too busy, the failure text, then the
                // maximum-displayed-objects warning.
                protected void done() {
                	try {
                    	_isSearchProcessing = false;
                		_resultsPanel.enableFilter(true);
                		_resultsPanel.setUpTimeStamp(timeMillis);
                		_resultsPanel.setupTotalItemInfo();
                    	_resultsPanel.setNoDataModel();
                    	if(_resultsPanel.isServerTooBusy())
                    		JNfxMessageBox.showMessage(_rscMgrView.getString("SERVER_TOO_BUSY"), _rscMgrView.getString("SEARCH_DIALOG_TITLE"));
                    	if (failure != null)
                    		JNfxMessageBox.showMessage(failure.toString(), _rscMgrView.getString("SEARCH_DIALOG_TITLE"));
                        _inputPanel.setSearchEnabled(true);
                        _isSearching = false;
                        // The warning appears only when the results panel allows it and the search
                        // was not stopped through setIsStopped(true).
                        if ((_resultsPanel.canDisplayWarningMessage() == true) && (isStopped() == false)) {
		                		 JNfxMessageBox.showMessage(_rscMgrView.getString("SEARCH_REACH_MAX_DISPLAYED_OBJECTS_WARNING"), _rscMgrView.getString("SEARCH_DIALOG_TITLE"));
		                	 }
                	}catch(Exception e){
                        FxCoreLogManager.getInstance();
                        FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR, "SearchViewManager::done error", e);
                       }
                }
            };
            // Set before execute, so isSearching() already reports true when the worker starts.
            _isSearching = true;
            worker.execute();
        }
    }

	// Update the stop query variable value;
	public void setIsStopped(boolean stop_query) {
		_isStopped = stop_query; 
	}

	// Query whether the search was stopped;
	public boolean isStopped() {
		return _isStopped;
	}
	
	// Query search process run status in SearchViewManager class;
	public boolean getSearchProcessStatus() {
		return _isSearchProcessing;
	} 

	// Set the Search Item Name for creating the Query model;
	public void setSearchItemName(String searchItemName) {
		_searchItemName = searchItemName;
	}
	
    /**
     * Hides only the input pane; the split pane and the results pane stay visible.
     */
    private void _collapseSearchInputPanel() {
        _topPanel.setVisible(false);
    }

    public boolean isSearching() {
        return _isSearching;
    }

    /**
     * Keeps, in their original order, the systems from TopLevelObjectManager whose CIMOM is at
     * least version 6.29.0 and for which RolesHelperUtil.isSecAdmin is false. If none qualify, an
     * empty array is returned and processQuery still starts the worker.
     */
    private INaviObject[] _determineTargetSystems(INaviObject systemObject) {
        INaviObject targetSystems[] = TopLevelObjectManager.getInstance().determineTargetSystems(systemObject);
        ArrayList list = new ArrayList();
        JNfxVersionManager jnfxVersionManager = JNfxVersionManager.getInstance();
        for (int i = 0; i < targetSystems.length; i++)
            if (jnfxVersionManager.IsCimomAtLeastVersion(targetSystems[i], "6.29.0") && !RolesHelperUtil.isSecAdmin(targetSystems[i]))
                list.add(targetSystems[i]);

        targetSystems = new INaviObject[list.size()];
        list.toArray(targetSystems);
        return targetSystems;
    }
}
