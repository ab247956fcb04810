/*
 * Supplies the rows of the advisory table. loadData combines a category checker (only when the
 * current category is non-empty) with a version checker, passes the manager's advisories through
 * AdvisoryFilter, and wraps each accepted entry in an AdvisoryTableRow. The _refreshing flag links
 * refreshData to the next loadData, so only a load started by a refresh reloads advisories online
 * first; other loads use the advisories the manager already holds. The timestamp reported for
 * loading comes from the manager's advisory update date, not from the date passed in.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.navisphere.gui.plugins.siw.advisory.checker.AdvisoryCategoryChecker;
import com.emc.navisphere.gui.plugins.siw.advisory.checker.AdvisoryCompositeChecker;
import com.emc.navisphere.gui.plugins.siw.advisory.checker.AdvisoryNSTVersionChecker;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Node;

/**
 * Advisory table model. On refresh the advisories are reloaded online
 * before the rows are built.
 */
public class AdvisoryTableModel extends FxDefaultTableModel{

    private static final long serialVersionUID = 1139809592113002840L;
    
    private AdvisoryManager _advisoryManager = null;
    private String          _category = "";
    private boolean _refreshing = false;
    
    public AdvisoryTableModel(){
        super();

        _advisoryManager = (AdvisoryManager)FxServiceFactory.getService(AdvisoryManager.SERVICE_ID);
        setHeaders(_getTableHeader());
        setColumnIdentifiers(AdvisoryTableRow.TITLE_IDS);
    }
    
    public AdvisoryTableModel(Node source) throws Exception{
    
        super(source);
        
        _advisoryManager = (AdvisoryManager)FxServiceFactory.getService(AdvisoryManager.SERVICE_ID);
        setHeaders(_getTableHeader());
        setColumnIdentifiers(AdvisoryTableRow.TITLE_IDS);

    }
    
    public void initialize(){
        super.initialize();
    }
    
    public boolean isRefreshSupported() {
        return true;
    }
    
    public boolean isTreeTable(){
        return false;
    }
    
    /**
     * Besides returning the category, this caches it in _category, which loadData reads; that is
     * why loadData calls it first.
     */
    public String getCategory(){
        _category = AdvisoryUtils.getCategory();
        
        return _category;
    }
    
    public void refreshData() {
        _markRefreshingTrue();
        super.refreshData();
    }

    private synchronized void _markRefreshingTrue() {
        _refreshing = true;
    }
    
    /**
     * The flag is read and cleared under one lock, so each refresh request triggers at most one
     * online reload; two refreshes before a load still cause a single reload.
     */
    private synchronized boolean _getRefreshingThenReset() {
        boolean ret = _refreshing;
        _refreshing = false;
        return ret;
    }
    
    /* (non-Javadoc)
     * @see com.emc.guitoolkit.table.FxDefaultTableModel#loadData()
     */
    protected List<FxTableRow> loadData() {
        getCategory();
    
        AdvisoryCompositeChecker checkers = new AdvisoryCompositeChecker();
        // A null or empty category adds no category check, so entries of every category can pass.
        if (_category != null && _category.length() > 0)
            checkers.add( new AdvisoryCategoryChecker(_category));
        checkers.add(new AdvisoryNSTVersionChecker());
        
        ArrayList rows = new ArrayList();
        
        if (_getRefreshingThenReset() == true)
            _advisoryManager.loadOnline();
        
        List<AdvisoryEntry> list = 
            (new AdvisoryFilter(_advisoryManager.getAdvisories())).getAdvisories();
        for (AdvisoryEntry entry : list){ 
            // Entries that the composite checker rejects are skipped and produce no row.
            if (!checkers.check(entry))
                continue;
            
            AdvisoryTableRow row = new AdvisoryTableRow(entry);
            rows.add(row);
        }
        
        return rows;
    }
    
    private String[] _getTableHeader() {
        return AdvisoryTableRow.TITLES;
    }

    public void notifyLoadingChanged(IFxLoader.LOADING_STATE state, Date date){
        // The date argument is ignored and replaced by the manager's update date.
        super.notifyLoadingChanged(state, _advisoryManager.getAdvisoryUpdatedDate());
    }
}
