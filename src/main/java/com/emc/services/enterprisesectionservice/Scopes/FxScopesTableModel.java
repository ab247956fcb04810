/*
 * Builds and maintains a table of scopes taken from the scope service, one row per scope with nine
 * columns: name, domain, address, type, status, id, model, software revision and client revision.
 * loadData collects scopes in selected states, drops those whose feature mask contains 4, and
 * turns each into a row through getScopeRow, either flat or as a tree walked by processTreeNode.
 * After initialize, a message subscriber keeps rows current by adding, deleting, updating or
 * reparenting them as scope service messages arrive, while an async loader fills the client
 * revision column in the background. A domain filter, checked by loadData and the subscriber
 * through scopePassesFilter, limits rows to one domain's scopes and is set by the nested
 * master-detail table; a second nested table adds status sorting and tooltips, and a link handler
 * navigates from the name cell.
 */
package com.emc.services.enterprisesectionservice.Scopes;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.comparator.FxComparableComparator;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.masterdetail.FxMasterEvent;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxSortableTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.async.FxDefaultAsyncDataLoader;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.services.allscopesscopeservice.IFxAllScopesScope;
import com.emc.services.certificatevalidationservice.FxCertificateDomainScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.enterprisesectionservice.Alerts.FxNavigateToAlertsForSystemAction;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.scopeservice.FxDefaultScopeDisplayStatus;
import com.emc.services.scopeservice.FxScopeRelationship;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeDisplayStatus;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.services.versionservice.IFxVersionService;
import com.emc.utilities.FxTreeNode;
import com.emc.utilities.FxURLUtilities;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

// Table model listing the scopes of all installed scope types.
// A domain filter can be applied through the master detail component
// (see FxScopeDetailsTable), which passes the selected domain scope.
public class FxScopesTableModel extends FxDefaultTableModel {

    /**
     * Created in initialize and released in unInitialize; unInitialize passes this field to
     * unSubscribe, so it must run after initialize for the same subscriber to be removed.
     */
    private MessageSubscriber _messageSubscriber = null;

    /**
     * Bundle path used both by the field initializer below and by getResourceBundle when the
     * bundle has to be loaded again.
     */
    protected String _rscBundlePath = "com.emc.services.enterprisesectionservice.resources.enterprisesection";
    /**
     * Read directly by the header, tooltip and loader methods; this initializer runs before either
     * constructor body calls initHeaders, so the bundle is present for them.
     */
    private FxResourceBundle _rscBundle = FxResourceBundle.getBundle(_rscBundlePath);

    /**
     * Column indexes; they must match the key order in getResourceKeys and getTableHeaderToolTips,
     * the nine-element array built in getScopeRow and the nine classes set in setColumnClassType.
     */
    private final static int SCOPE_NAME_COL = 0;
    private final static int SCOPE_DOMAIN_COL = 1;
    private final static int SCOPE_IP_ADDRESS_COL = 2;
    private final static int SCOPE_TYPE_COL = 3;
    private final static int SCOPE_STATUS_COL = 4;
    private final static int SCOPE_ID_COL = 5;
    private final static int SCOPE_MODEL_COL = 6;
    private final static int SCOPE_SOFTWARE_REV_COL = 7;
    private final static int SCOPE_CLIENT_SOFTWARE_REV_COL = 8;



    /**
     * Once true, scopePassesFilter checks every scope against _domainFilter; no shown code sets it
     * back to false, so setDomainFilter(null) makes every scope fail the filter rather than
     * showing all.
     */
    private boolean _applyDomainFilter = false;
    private IFxScope _domainFilter = null;


    /**
     * Constructor using the node specified
     * 
     * @param node
     *            the XML node containing the model configuration info
     * @throws Exception
     */
    public FxScopesTableModel(Node node) throws Exception {
        // Headers and tooltips are set only after the base model has been configured from the XML
        // node.
        super(node);
        initHeaders();
    }

    public FxScopesTableModel() {
        initHeaders();
    }


    /**
     * Column identifiers are the raw resource keys, while the visible headers and tooltips are the
     * localized strings for those keys.
     */
    protected void initHeaders() {
        setColumnIdentifiers(getResourceKeys());
        setHeaders(getTableHeaders());
        setHeaderToolTips(getTableHeaderToolTips());

    }

    /**
     * Loads the bundle again only if the field is null; the header, tooltip and loader methods
     * read _rscBundle directly and do not go through this.
     */
    protected FxResourceBundle getResourceBundle() {
        if (null == _rscBundle) {
            _rscBundle = FxResourceBundle.getBundle(_rscBundlePath);
        }
        return _rscBundle;
    }

    /**
     * Registers the client-revision loader and subscribes to ScopeService messages; the subscriber
     * is what keeps rows current after the first load.
     */
    public void initialize() {
        super.initialize();
        addAsyncDataLoader(new ClientVersionLoader());
        _messageSubscriber = new MessageSubscriber();
        ((IFxMessageService) FxServiceFactory.getService("MessageService")).subscribe("ScopeService", _messageSubscriber);
    }

    /**
     * Unsubscribes the exact subscriber object created in initialize, then drops the reference.
     */
    public void unInitialize() {
        super.unInitialize();
        ((IFxMessageService) FxServiceFactory.getService("MessageService")).unSubscribe(_messageSubscriber);
        _messageSubscriber = null;
    }

    /**
     * Looks up each key from getResourceKeys in the bundle, in column-index order, so header
     * position i belongs to column i.
     */
    protected String[] getTableHeaders()
	    {
		return new String[] { _rscBundle.getString(getResourceKeys()[SCOPE_NAME_COL]),
			_rscBundle.getString(getResourceKeys()[SCOPE_DOMAIN_COL]),
			_rscBundle.getString(getResourceKeys()[SCOPE_IP_ADDRESS_COL]),
			_rscBundle.getString(getResourceKeys()[SCOPE_TYPE_COL]),
			_rscBundle.getString(getResourceKeys()[SCOPE_STATUS_COL]),
			_rscBundle.getString(getResourceKeys()[SCOPE_ID_COL]),
			_rscBundle.getString(getResourceKeys()[SCOPE_MODEL_COL]),
			_rscBundle.getString(getResourceKeys()[SCOPE_SOFTWARE_REV_COL]),
			_rscBundle.getString(getResourceKeys()[SCOPE_CLIENT_SOFTWARE_REV_COL]) };
	    }

	    /**
	     * Returns a new array on each call; the position of each key equals the matching
	     * SCOPE_*_COL constant.
	     */
	    protected String[] getResourceKeys() {
		return new String[] {"NAME_COL_HEADER_TEXT",
			"DOMAIN_COL_HEADER_TEXT",
			"IP_COL_HEADER_TEXT",
			"TYPE_COL_HEADER_TEXT",
			"STATUS_COL_HEADER_TEXT",
			"ID_COL_HEADER_TEXT",
			"MODEL_COL_HEADER_TEXT",
			"SOFTWARE_COL_HEADER_TEXT",
			"CLIENT_REVISION_COL_HEADER_TEXT"};
	    }

	    /**
	     * Tooltip keys are listed literally instead of being derived from getResourceKeys, so a
	     * new column needs an entry here too; the status tooltip key carries a SCOPES_ prefix.
	     */
	    protected String[] getTableHeaderToolTips()
	    {
	
		return new String[] {
			_rscBundle.getString("NAME_COL_HEADER_TOOLTIP"),
			_rscBundle.getString("DOMAIN_COL_HEADER_TOOLTIP"),
			_rscBundle.getString("IP_COL_HEADER_TOOLTIP"),
			_rscBundle.getString("TYPE_COL_HEADER_TOOLTIP"),
			_rscBundle.getString("SCOPES_STATUS_COL_HEADER_TOOLTIP"),
			_rscBundle.getString("ID_COL_HEADER_TOOLTIP"),
			_rscBundle.getString("MODEL_COL_HEADER_TOOLTIP"),
			_rscBundle.getString("SOFTWARE_COL_HEADER_TOOLTIP"),
			_rscBundle.getString("CLIENT_REVISION_COL_HEADER_TOOLTIP") };
	    }

    /**
     * Without a filter every scope passes. With the filter applied, a scope passes only when the
     * domain service returns the very same object as _domainFilter, compared by reference; with a
     * null filter nothing passes. Example: after setDomainFilter(d), a scope whose domain is d
     * passes and a scope in any other domain fails.
     */
    private boolean scopePassesFilter(IFxScope scope) {

	boolean passesFilter = true;
	if (_applyDomainFilter)
	{
	    passesFilter = false;
	    if (null != _domainFilter)
	    {
		IFxDomainService domainSvc = (IFxDomainService) FxServiceFactory.getService("DomainService");

		IFxScope scopeParent = domainSvc.getDomainforScope(scope);

		if (scopeParent == _domainFilter)
		{
		    passesFilter = true;
		}
	    }
	}

	return passesFilter;
    }

    /**
     * Walks the children of a scope tree node and returns the top-level rows. The set works as the
     * set of scopes to show. Domain nodes produce no row; their children are processed with the
     * same rowParent, so domains are flattened away. Each other passing scope becomes a row, added
     * to the returned list when rowParent is null or attached under rowParent otherwise, and its
     * own children are then walked with that row as parent.
     */
    protected ArrayList<FxTableRow> processTreeNode(FxTreeNode node, FxTableRow rowParent,
	    Set<IFxScope> scopesToExclude) {

	ArrayList<FxTableRow> rows = new ArrayList<FxTableRow>();
	for (int i = 0; i < node.getChildCount(); i++)
	{
	    FxTreeNode child = (FxTreeNode) node.getChildAt(i);
	    IFxScope scope = (IFxScope) child.getUserObject();
	    // Keeps only scopes in the set, plus domains so that the scopes inside them are still
	    // reached.
	    if (!scopesToExclude.contains(child.getUserObject()) && !(scope instanceof IFxDomainScope))
	    {
		continue;
	    }

	    //Exclude "All Domains Scopes" domain
	    if (child.getUserObject() instanceof IFxAllScopesScope)
	    {
		continue;
	    }
	    if (scope instanceof IFxDomainScope)
	    {
		// Domain contents land at the current level: with a null rowParent they come back in the
		// returned list, otherwise the call has already attached them to rowParent.
		rows.addAll(processTreeNode(child, rowParent, scopesToExclude));
	    }
	    else
	    {
	        // A scope failing the domain filter is dropped together with its whole subtree, since
	        // its children are only walked inside this branch.
	        if (scopePassesFilter((IFxScope) child.getUserObject()))
	        {
	            FxTableRow row = getScopeRow((IFxScope) child.getUserObject());
	            if (null == rowParent)
	            {
	                rows.add(row);
	            }
	            else
	            {
	                rowParent.addChild(row);
	            }
	    
	    	   if (!(child.isLeaf()))
	    	   {
	    		   // The returned list is empty here because rowParent is non-null, so
	    		   // grandchildren end up attached to row directly.
	    		   processTreeNode(child, row, scopesToExclude);
	    	   }
	        }
	    }
	}
	return rows;
    }

    /**
     * Builds the full row list used when the model is refreshed.
     */
    protected List<FxTableRow> loadData() {
	ArrayList<FxTableRow> rows = new ArrayList<FxTableRow>();
    IFxScopeService scopeSvc = (IFxScopeService) FxServiceFactory.getService("ScopeService");

	// The union of scopes whose features contain 1 and whose state contains 8, 2 or 4; the HashSet
	// collapses a scope returned by more than one query into one entry.
	IFxScope[] faultedScopes = scopeSvc.getScopesWithFeatures(1L, -1L);
	IFxScope[] lostConnectionScopes = scopeSvc.getScopesWithState(8L, -1L);
	IFxScope[] readyScopes = scopeSvc.getScopesWithState(2L, -1L);
	IFxScope[] finishedInitializedScopes = scopeSvc.getScopesWithState(4L, -1L);

	Set<IFxScope> setScopes = new HashSet<IFxScope>(faultedScopes.length + lostConnectionScopes.length
		+ readyScopes.length + finishedInitializedScopes.length);

	Collections.addAll(setScopes, faultedScopes);
	Collections.addAll(setScopes, lostConnectionScopes);
	Collections.addAll(setScopes, readyScopes);
	Collections.addAll(setScopes, finishedInitializedScopes);
	
	//remove all scopes that are managed scopes
	IFxScope[] offlineManaged = scopeSvc.getScopesWithFeatures(4L, -1L);
	if((null !=offlineManaged) && (offlineManaged.length >0))
	{
	    for(IFxScope scp:offlineManaged)
	    {
		if(null != scp)
		{
		    setScopes.remove(scp);
		}
	    }
	}

	// Snapshot of the set, iterated only by the flat branch.
	IFxScope[] seen = new IFxScope[setScopes.size()];
	setScopes.toArray(seen);

	// In tree mode the set is not iterated; the service's scope tree is walked and the set decides
	// which nodes appear, so parent-child nesting is kept.
	if (isTreeTable())
	{
	    if (null != seen)
	    {
	    FxTreeNode treeNode = scopeSvc.getRootNodeScope();
	    rows = processTreeNode(treeNode, null, setScopes);
	    }
	}

	else
	{
	    // Flat mode leaves out all-scopes scopes, scopes with feature 4 and certificate domain
	    // scopes; getScopeRow returns null for a scope absent from the service tree, and such a
	    // scope gets no row.
	    for (IFxScope scope : seen)
	    {
		boolean isManagedScope = FxGUIConstants.containsEffect(4L, scope.getScopeFeatureMask());
	        if ((!(scope instanceof IFxAllScopesScope)) && !isManagedScope && (!(scope instanceof FxCertificateDomainScope)))
		{
	            if (scopePassesFilter(scope))
	            {
			FxTableRow row = getScopeRow(scope);
			if (row != null)
			{
			    rows.add(row);
	            }
	        }
	    }
	}
	}
	return rows;
    }

    /**
     * Rows built this way leave the client revision cell empty; ClientVersionLoader fills it
     * afterwards.
     */
    protected FxTableRow getScopeRow(IFxScope scope) {
	return getScopeRow(scope, false);
    }

    /**
     * Builds one row from the scope object held by the service tree node for this scope, so
     * displayed values come from that object while the row's data object is the wrapper of the
     * argument. Returns null when the scope has no node in the tree. Missing properties become
     * empty strings; type and model prefer their DISPLAY_ property and fall back to the plain one.
     */
    protected FxTableRow getScopeRow(IFxScope scope, boolean bPopulateClientVersion) {
	// get the scope held by the tree node corresponding to this one.
        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        FxTreeNode rootNode = scopeService.getRootNodeScope();
        FxTreeNode scopeNode = rootNode.getTreeNode(scope);
        IFxScope comScope = null;
        if (null != scopeNode)
        {
            comScope = (IFxScope) (scopeNode.getUserObject());
        }

        Object[] tableData = new Object[9];

        // This wrapper is the row's key: getRow, deleteScope and the message handler find rows
        // through the same wrapping.
        IFxExtendedActionSource actionSource = getWrappedActionObj(scope);
        IFxDomainService domainSvc = (IFxDomainService) FxServiceFactory.getService("DomainService");
        // The domain column shows the domain's localized text, or an empty string when no domain
        // is returned.
        IFxDomainScope domainScope = domainSvc.getDomainforScope(comScope);
        if (domainScope != null)
        {
            tableData[SCOPE_DOMAIN_COL] = domainScope.getDisplayBuilder().getLocalizedText();
        }
        else
        {
            tableData[SCOPE_DOMAIN_COL] = "";

        }

        if (null != comScope)
        {
        // The name cell carries MenuLinkActionHandler, which navigates when the cell is shown as a
        // link.
        tableData[SCOPE_NAME_COL] = new FxActionInformation((IFxDisplayable) comScope.getDisplayBuilder(),
            new MenuLinkActionHandler());

        Object scopeURL = comScope.getPropertyValue("SCOPE_URL");
        if ((null != scopeURL) && (scopeURL instanceof URL))
        {
            // The host is taken from the URL through decodeIPv6Host; a missing or non-URL value
            // shows as an empty cell.
            tableData[SCOPE_IP_ADDRESS_COL] = FxURLUtilities.decodeIPv6Host((URL) scopeURL);
        }
        else
        {
            tableData[SCOPE_IP_ADDRESS_COL] = "";
        }

        // The client version needs a version service call per scope, so it is fetched only on
        // request; otherwise the cell stays empty for ClientVersionLoader to fill.
        if ((null != scopeURL) && (scopeURL instanceof URL) && bPopulateClientVersion)
        {
            tableData[SCOPE_CLIENT_SOFTWARE_REV_COL] = getClientVersion((URL) scopeURL);
        }
        else
        {
            tableData[SCOPE_CLIENT_SOFTWARE_REV_COL] = "";
        }

        tableData[SCOPE_TYPE_COL] = comScope.getPropertyValue("DISPLAY_SCOPE_TYPE");
        if (null == tableData[SCOPE_TYPE_COL])
        {
            tableData[SCOPE_TYPE_COL] = comScope.getPropertyValue("SCOPE_TYPE");
            if (null == tableData[SCOPE_TYPE_COL])
            {
                tableData[SCOPE_TYPE_COL] = "";
            }
        }

        if (comScope instanceof IFxDomainScope)
        {
            tableData[SCOPE_STATUS_COL] = "";
        }
        else
        {
            IFxScopeDisplayStatus status = comScope.getScopeDisplayStatus();

                tableData[SCOPE_STATUS_COL] = new FxActionInformation(status, new FxNavigateToAlertsForSystemAction());

        }
        // Only make the status column a link if this scope has alerts.
        Class statusClass = FxLabel.class;
        // The status class depends only on whether the scope has alerts, independent of the name
        // class chosen below.
        boolean hasAlerts = FxDefaultScopeDisplayStatus.scopeHasAlerts(comScope);
        if (hasAlerts)
        {
            statusClass = FxLink.class;
        }

        tableData[SCOPE_ID_COL] = comScope.getPropertyValue("SCOPE_ID");
        if (null == tableData[SCOPE_ID_COL])
        {
            tableData[SCOPE_ID_COL] = "";
        }
        Object scopeModel = comScope.getPropertyValue("DISPLAY_SCOPE_MODEL");
        if (null == scopeModel)
        {
            scopeModel = comScope.getPropertyValue("SCOPE_MODEL");
        }
        if (null == scopeModel)
        {
            scopeModel = "";
        }

        tableData[SCOPE_MODEL_COL] = scopeModel;

        tableData[SCOPE_SOFTWARE_REV_COL] = comScope.getPropertyValue("SCOPE_SW_REVISION");
        if (null == tableData[SCOPE_SOFTWARE_REV_COL])
        {
            tableData[SCOPE_SOFTWARE_REV_COL] = "";
        }

        // Both class choices are applied after the row exists, through setColumnClassType.
        FxTableRow row = new FxTableRow(tableData, actionSource);
        Class nameClass = FxLabel.class;

        // if it has a navigation stack and its state contains 1 but none of
        // 2, 8 and 4, make the name a link.
        if (null != comScope.getPropertyValue("SYSTEM_SECTION_NAVIGATION_STACK"))
        {
            // Example: a state of 1 gives a link, while a state of 3 (1 plus 2) gives a plain
            // label because it contains 2.
            if ((FxGUIConstants.doesNotContainEffect(2L, comScope.getScopeState()))
                && (FxGUIConstants.doesNotContainEffect(8L, comScope.getScopeState()))
                && (FxGUIConstants.doesNotContainEffect(4L, comScope.getScopeState()))
                && (FxGUIConstants.containsEffect(1L, comScope.getScopeState())))

            {
                nameClass = FxLink.class;
            }
        }

        setColumnClassType(row, nameClass, statusClass);
        return row;
    }
    // Reached only when the scope has no node in the service tree.
    return null;
    }

    /**
     * Returns the display version the version service reports for the URL, or an empty string when
     * the URL is null or the version is null or empty.
     */
    private String getClientVersion(URL scopeURL) {
        StringBuffer version = new StringBuffer();

        if (scopeURL != null)
        {
            IFxVersionService versionSvc = (IFxVersionService) FxServiceFactory.getService("VersionService");
            String clientVersion = versionSvc.getApplicationVersion(scopeURL).getDisplayVersion();
            if ((null != clientVersion) && (clientVersion.length() > 0))
            {
                version.append(clientVersion);
            }
        }
        return version.toString();
    }



    /**
     * Scopes that already are extended action sources serve as their own row key; others are
     * wrapped in a new FxScopeAction. Creation and lookup of rows both go through this method, so
     * both must keep using it.
     */
    protected IFxExtendedActionSource getWrappedActionObj(IFxScope scope) {
        if (scope instanceof IFxExtendedActionSource)
        {
            return (IFxExtendedActionSource) scope;
        }
        else
        {
            return new FxScopeAction(scope);
        }
    }

    /**
     * Set the domain filter to the model to show scopes of a particular domain
     * 
     * @param domainScope
     *            the IFxScope which needs to be filtered by
     * 
     */
    public void setDomainFilter(IFxScope domainScope) {
        // Setting the filter always switches filtering on, so passing null hides every scope
        // rather than removing the filter; refreshData follows at once.
        _domainFilter = domainScope;
        _applyDomainFilter = true;

        refreshData();
    }

    /**
     * Adds a row only for a scope whose feature mask contains 1 or whose state contains 8, 2, 16
     * or 4, that is not a certificate domain scope and that has no row yet. The domain filter is
     * not checked here; the message handler checks it first. Any exception is logged and swallowed
     * so message handling goes on. Example: a scope with state 16 and no row is added, and a
     * second add of it is ignored.
     */
    protected synchronized void addScope(IFxScope scope, boolean bPopulateClientVersion) {

        try {
            // Only add to table if it is one the few legal states in which a
            // scope can be....
                if ((FxGUIConstants.containsEffect(1L, scope.getScopeFeatureMask()))
                        || (FxGUIConstants.containsEffect(8L, scope.getScopeState())
                                || (FxGUIConstants.containsEffect(2L, scope.getScopeState()))
                                || (FxGUIConstants.containsEffect(16L, scope.getScopeState())) || (FxGUIConstants
                                .containsEffect(4L, scope.getScopeState()))))
                {
                if (!(scope instanceof FxCertificateDomainScope))
		    {
	    
		    FxTableRow row = getRow(getWrappedActionObj(scope));
		    if (null == row)
		    {

		        FxTableRow newRow = getScopeRow(scope, bPopulateClientVersion);
		        if (null != newRow)
		        {
		            addRow(newRow);
		        }

		        }
		    }
		}
	} catch (Exception e)
	{
	    FxCoreLogManager.getCoreLogger(this).exception(e);
	}
    }

    /**
     * Removes the row found for the scope only when its index lies within the current row count; a
     * scope without a row is ignored.
     */
    protected synchronized void deleteScope(IFxScope scope) {
        FxTableRow row = getRow(getWrappedActionObj(scope));
        if (null != row)
        {
            int rowIndex = getRowIndex(row);
            if ((rowIndex >= 0) && (rowIndex < getRowCount()))
            {
        removeRow(rowIndex);
            }
        }

    }

    /**
     * Keeps the cell classes computed by getScopeRow, so links stay where getScopeRow puts them.
     */
    protected synchronized void updateScope(IFxScope scope, boolean bPopulateClientVersion) {
        updateScope(scope, bPopulateClientVersion, false);
    }

    /**
     * Rebuilds the row from the scope and copies its cells and classes into the existing row
     * object, so the table keeps the same row instead of replacing it. With bSetTableToPlainLabels
     * every column, name and status included, is shown as a plain label. Nothing happens for a
     * scope without a row or absent from the service tree.
     */
    protected synchronized void updateScope(IFxScope scope, boolean bPopulateClientVersion, boolean bSetTableToPlainLabels) {
        FxTableRow row = getRow(getWrappedActionObj(scope));
        if (row != null)
        {
            FxTableRow newRow = getScopeRow(scope, bPopulateClientVersion);
            if (newRow != null)
            {
                Object[] dataObjects = newRow.getDataObjects();
                row.setDataObjects(dataObjects);
                Class[] columnClasses = newRow.getClassTypes();
                if (bSetTableToPlainLabels)
                {
                    Class[] plainTextColumnClasses = new Class[columnClasses.length];
                    for (int classNdx = 0; classNdx < plainTextColumnClasses.length; classNdx++)
                    {
                        plainTextColumnClasses[classNdx] = FxLabel.class;
                    }
                    row.setClassTypes(plainTextColumnClasses);
                }
                else
                {
                row.setClassTypes(columnClasses);
                }
                // The update event is fired only when the row has a valid index.
                int rowNdx = getRowIndex(row);
                if (rowNdx != -1)
                {
                    fireTableRowsUpdated(rowNdx, rowNdx);
            }
        }
    }
    }

    /**
     * Refreshes just the status cell, leaving the other cells of the row as they are.
     */
    protected synchronized void updateScopeStatus(IFxScope scope) {
        FxTableRow row = getRow(getWrappedActionObj(scope));
        if (null != row)
        {
            updateScopeStatusColumn(scope, row, SCOPE_STATUS_COL);
        }
    }

    protected void updateScopeStatusColumn(IFxScope scope, FxTableRow row, int statusColumn) {
        updateScopeStatusColumn(scope, row, statusColumn, false);
    }

    /**
     * Writes a fresh status action into the given column and recomputes only the status class.
     * With bSetToPlainLabel the status stays a plain label even when alerts exist. Nothing changes
     * when the string form of the status display builder is null.
     */
    protected void updateScopeStatusColumn(IFxScope scope, FxTableRow row, int statusColumn, boolean bSetToPlainLabel) {
        IFxScopeDisplayStatus status = scope.getScopeDisplayStatus();
        if (status.getDisplayBuilder().toString() != null)
        {

            row.setValueAt(new FxActionInformation(status, new FxNavigateToAlertsForSystemAction()), statusColumn);

            // if this has alerts, make it a link.
            Class statusClass = FxLabel.class;
            if (!bSetToPlainLabel)
            {
                statusClass = FxLabel.class;
                boolean hasAlerts = FxDefaultScopeDisplayStatus.scopeHasAlerts(scope);
                if (hasAlerts)
                {
                    statusClass = FxLink.class;
                }
            }
            // The name class is read back from the row so that setColumnClassType keeps a name
            // link rather than resetting it.
            setColumnClassType(row, (Class) row.getCellClassAt(SCOPE_NAME_COL), statusClass);

            int rowNdx = getRowIndex(row);
            if (rowNdx != -1)
            {
                fireTableRowsUpdated(rowNdx, rowNdx);
            }
        }
    }

    /**
     * Only the name (column 0) and status (column 4) classes vary; all other columns are labels.
     * The array must keep nine entries, one per column.
     */
    protected void setColumnClassType(FxTableRow row, Class<?> nameClass, Class<?> statusClass) {
        row.setClassTypes(new Class[] { nameClass, FxLabel.class, FxLabel.class, FxLabel.class, statusClass, FxLabel.class,
                FxLabel.class, FxLabel.class, FxLabel.class });
    }

    /**
     * Fills the client revision column after rows are loaded, querying the version service once
     * per row.
     */
    private class ClientVersionLoader extends FxDefaultAsyncDataLoader {

	/**
	 * A single state for this loader, returned for every column key.
	 */
	private IFxAsyncDataLoader.AsyncLoaderState asyncColKeyToState = null;

	public IFxAsyncDataLoader.AsyncLoaderState getState(String sColKey) {
	    return asyncColKeyToState;
	}

	public Object loadData() {

	    // Declares the one column this loader fills, keyed by a bundle string.
	    String versionColKey = _rscBundle.getString("CLIENT_REVISION_COL_HEADER");
	    setColumnKeys(new String[] { versionColKey });

	    int nRows = FxScopesTableModel.this.getRowCount();
	    asyncColKeyToState = IFxAsyncDataLoader.AsyncLoaderState.LOADING;

	    // Only rows whose data object is an FxScopeAction are handled; scopes that act as their
	    // own action source keep the value set by getScopeRow.
	    for (int nRow = 0; nRow < nRows; nRow++)
	    {
		FxTableRow row = FxScopesTableModel.this.getRowAt(nRow);
		if ((row != null) && (row.getDataObject() instanceof FxScopeAction))
		{
		    IFxScope scope = ((FxScopeAction) row.getDataObject()).getScope();
		    String clientVersion = "";
		    Object scopeURL = scope.getPropertyValue("SCOPE_URL");
		    if (scopeURL instanceof URL)
		    {
			clientVersion = getClientVersion((URL) scopeURL);
		    }

		    // The stop check comes after the version lookup and before the write, so a stopped
		    // loader writes nothing more; breaking still reaches the COMPLETED step below.
		    if (isAskedToStop())
		    {
			break;
		    }

		    // The cell is written directly, while the column-updated notice is posted through
		    // SwingUtilities.invokeLater, once for each row.
		    getTableModel().setValueAt(clientVersion, nRow, SCOPE_CLIENT_SOFTWARE_REV_COL);
		    SwingUtilities.invokeLater(new Runnable() {

			public void run() {
			    getTableModel().fireAsyncTableColumnUpdated(ClientVersionLoader.this);
			}
		    });
		}
	    }
	    // Marked completed and announced once more after the loop, whether it ran to the end or
	    // was stopped.
	    asyncColKeyToState = IFxAsyncDataLoader.AsyncLoaderState.COMPLETED;
	    SwingUtilities.invokeLater(new Runnable() {

		public void run() {
		    getTableModel().fireAsyncTableColumnUpdated(ClientVersionLoader.this);
		}
	    });
	    return null;
	}
	
    }

    /**
     * Detail side of a master-detail pair: the domain selected in the master becomes this model's
     * filter.
     */
    public static class FxScopeDetailsTable extends FxDefaultTable {

	/**
	 * Setting a null filter at creation switches filtering on with no domain, so no scope rows
	 * pass until the master selects one. Only a sortable model wrapping an FxScopesTableModel is
	 * touched.
	 */
	public FxScopeDetailsTable(Node domNode) throws Exception {
	    super(domNode);
	    if (getModel() instanceof FxSortableTableModel)
	    {
		FxSortableTableModel model = (FxSortableTableModel) (getModel());
		if (model.getActualModel() instanceof FxScopesTableModel)
		{
		    ((FxScopesTableModel) model.getActualModel()).setDomainFilter(null);
		}
	    }
	}

	/**
	 * The first selected object is taken as the domain through its FxScopeAction wrapper; a null
	 * selection sets a null filter, which shows no scopes.
	 */
	public void onMasterChange(FxMasterEvent event) {

	    Object[] objects = event.getObjects();
	    FxScopesTableModel model = null;

	    if (getBaseModel() instanceof FxScopesTableModel)
	    {
		model = (FxScopesTableModel) getBaseModel();

		if (null != objects)
		{
		    model.setDomainFilter(((FxScopeAction) objects[0]).getScope());
		}
		else
		{
		    model.setDomainFilter(null);
		}
	    }
	}

	/**
	 * Resets the filter before the base table tears down; the cast expects the base model to be an
	 * FxScopesTableModel.
	 */
	public void unInitialize() {
	    ((FxScopesTableModel) getBaseModel()).setDomainFilter(null);
	    super.unInitialize();

	}
    }


    /**
     * 
     * Defines scope table that is a part of the Scope Service.
     * 
     */
    public static class FxScopeTable extends FxDefaultTable {

	/**
	 * Create a new scope table
	 * 
	 * @param domNode
	 *            DOM XML node for this table
	 * @throws Exception
	 */
	public FxScopeTable(Node domNode) throws Exception {
	    super(domNode);
	}

	/**
	 * The status column is sorted with FxComparableComparator; no comparator is set when the model
	 * is not sortable.
	 */
	public void initialize() {
	    super.initialize();
	    FxSortableTableModel sortableModel = (FxSortableTableModel) FxSortableTableModel.getSortableModel(getModel());

	    // set the sorting comparator for the status column
	    if (null != sortableModel)
	    {
		sortableModel.setComparator(FxComparableComparator.getInstance(), SCOPE_STATUS_COL);
	    }

	}

	/**
	 * Columns are identified by comparing names with the model's status and name column names. The
	 * status column uses the TRUNCATED tooltip mode, the name column shows the scope display
	 * builder's tooltip, and other columns use the default. Each switched mode is restored before
	 * returning.
	 */
	protected String getCellToolTip(int row, int col, JComponent cellComponent) {

	    String toolTip = null;

	    if (getModel().getColumnName(SCOPE_STATUS_COL).equals(getColumnName(col)))
	    {

		CELL_TOOLTIP_MODE mode = getToolTipMode();
		setToolTipMode(CELL_TOOLTIP_MODE.TRUNCATED);
		toolTip = super.getCellToolTip(row, col, cellComponent);
		setToolTipMode(mode);
	    }
	    else if (getModel().getColumnName(SCOPE_NAME_COL).equals(getColumnName(col)))
	    {
		// force the table to provide the tooltip even if
		// the cell has a renderer.
		CELL_TOOLTIP_MODE mode = getToolTipMode();
		setToolTipMode(CELL_TOOLTIP_MODE.TRUNCATED_AND_RENDERER);

		// Only a row whose data object is an FxScopeAction with a display builder yields a name
		// tooltip; otherwise null is returned.
		FxTableRow row2 = (FxTableRow) getRowAt(row);
		Object dataObj = row2.getDataObject();
		if ((dataObj != null) && (dataObj instanceof FxScopeAction))
		{
		    FxScopeAction action = (FxScopeAction) dataObj;
		    IFxScope scope = action.getScope();

		    if ((scope != null) && (scope.getDisplayBuilder() != null))
		    {
			toolTip = scope.getDisplayBuilder().getToolTip();

		    }
		}
		setToolTipMode(mode);
	    }
	    else
	    {
		// use default tool tip information.
		toolTip = super.getCellToolTip(row, col, cellComponent);
	    }
	    return toolTip;
	}
    }


    /**
     * Handles activation of the name cell, which getScopeRow makes a link only in certain scope
     * states.
     */
    public class MenuLinkActionHandler implements IFxActionHandler {

	/**
	 * Acts only on a single selected source. The scope is taken from an FxScopeAction wrapper or
	 * from the source itself; when it has an Object[] navigation stack, the scope's unique id is
	 * inserted at index 0 of the navigation information and the result is requested as the current
	 * selection.
	 */
	public void performAction(IFxActionSource[] objects) {
	    IFxExtendedActionSource obj = null;
	    if ((null != objects) && (objects.length == 1))
	    {
		if (objects[0] instanceof IFxExtendedActionSource)
		{
		    obj = (IFxExtendedActionSource) objects[0];
		}
		IFxScope scope = null;
		FxScopeAction action = (obj instanceof FxScopeAction) ? (FxScopeAction) obj : null;
		if (null != action)
		{
		    scope = action.getScope();
		}
		else if (obj instanceof IFxScope)
		{
		    scope = (IFxScope) obj;
		}

		if ((null != scope) && (scope instanceof IFxScope))
		{
		    Object navStack = scope.getPropertyValue("SYSTEM_SECTION_NAVIGATION_STACK");
		    if ((null != navStack) && (navStack instanceof Object[]))
		    {
			String instanceId = scope.getScopeUniqueID();
			FxNavigationInformation info = new FxNavigationInformation((Object[]) navStack);
			info.add(0, instanceId);
			FxNavigationInformation.requestCurrentSelection(info);
		    }
		}
	    }

	}

	/**
	 * Returns the same mask for any selection.
	 */
	public int getDisplayEffectMask(IFxActionSource[] objects) {

	    return 3;
	}
    }

    /**
     * 
     * Class that notifies the table will changes in the status column of the scope once the 
     * message is captured in the scope service.
     * 
     */
    protected class MessageSubscriber extends FxMessageSubscriber {

	/**
	 * Passes 250L and the EDT notification context to the base subscriber.
	 */
	public MessageSubscriber() {
	    super(250L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
	}


	/**
	 * Dispatches by payload type and message id. For scope payloads, id 2 deletes the row; the
	 * remaining ids act only on scopes that pass the domain filter: 8 and 64 add a missing row, 64
	 * refreshes the status, 32 rebuilds the row as links or plain labels, and 16 rebuilds it.
	 * Relationship payloads move rows in tree mode.
	 */
	public synchronized void onProcessMessage(IFxMessage message) {

	    if (null == message) return;

	    if ((message.getPayload() instanceof IFxScope) )
	    {
                IFxScope messageScope = (IFxScope) message.getPayload();

                // Matches loadData, which also leaves out scopes whose feature mask contains 4.
                if (FxGUIConstants.containsEffect(4L, messageScope.getScopeFeatureMask())) return;

                if (2L == (message.getId()))
                {
                    // After the delete and refresh, none of the later id checks match id 2, so
                    // nothing else happens for it.
                    deleteScope(messageScope);
                    refreshData();
                }
                
                if (scopePassesFilter(messageScope))
                {    
                    // Ids 8 and 64 first make sure the scope has a row; a scope that already has
                    // one skips this block.
                    if ((8L == (message.getId()))
                        || (64L == (message.getId())))
                    {
                        FxTableRow row = getRow(getWrappedActionObj(messageScope));
                        if (null == row)
                        {
                            // In tree mode the scope is placed by its node's parent: under a
                            // domain it becomes a top-level row, as processTreeNode flattens
                            // domains; under another scope it becomes a child of that scope's row
                            // if one exists. If neither placement happens, it is added as a
                            // top-level row. Domains themselves never get a row here.
                            if (isTreeTable())
                            {
                                boolean added = false;

                                IFxScopeService scopeSvc = (IFxScopeService) FxServiceFactory.getService("ScopeService");
                
                                FxTreeNode rootNode = scopeSvc.getRootNodeScope();
                                FxTreeNode thisNode = rootNode.getTreeNode(messageScope);

                                if (null != thisNode)
                                {
                                    FxTreeNode parentNode = (FxTreeNode) (thisNode.getParent());
                                    if (null != parentNode)
                                    {
                                        if (parentNode.getUserObject() instanceof IFxDomainScope)
                                        {
                                            if (!(messageScope instanceof IFxDomainScope))
                                            {
                                                addScope(messageScope, true);
                    }
                                            added = true;
                                            }
                                        else
                                        {
                                            if (!(messageScope instanceof IFxDomainScope))
                                            {
                                                row = getRow(getWrappedActionObj((IFxScope) (parentNode.getUserObject())));
                                                if (null != row)
                                                {
                                                    added = true;
                                                    // Child rows are built with the client version
                                                    // filled at once, as are rows added through addScope
                                                    // in this handler.
                                                    row.addChild(getScopeRow(messageScope, true));
                                                }
                                            }
                                    
                                        }
                                        }
                                    }

                                if ((!added) && (!(messageScope instanceof IFxDomainScope)))
                                {
                                    addScope(messageScope, true);
                                }
                }
                            else
                {
                                addScope(messageScope, true);
                }

                            // Right after adding, the row is refreshed once more: only its status
                            // for id 64, the whole row for id 8.
                            if (64L == (message.getId()))
                            {
                                updateScopeStatus(messageScope);
                            }
                            else
                            {
                                updateScope(messageScope, true);
                            }
                        }

        }

                    // update the status column on message 64.
                    if ((64L == (message.getId())))
        {
                        // Runs for id 64 whether or not a row was just added, so a newly added row
                        // gets its status refreshed a second time.
                        updateScopeStatus(messageScope);

                    }

                    if (32L == (message.getId()))
                    {
                        // Keep the links while the scope state contains 1,
                        // otherwise show all cells as plain labels.
                        if (FxGUIConstants.containsEffect(1L, messageScope.getScopeState()))
            {
                            updateScope(messageScope, true);

        }
        else
        {
                            updateScope(messageScope, true, true);
                        }
                    }

                    // Id 16 rebuilds the row with the cell classes chosen by getScopeRow.
                    if ((16L == message.getId()))
                    {
                        updateScope(messageScope, true);
                    }

		 }
	    }

	    else if ((message.getPayload() instanceof FxScopeRelationship)) 
	    {
                // Relationship payloads only matter for tree tables; flat tables ignore them.
                if( isTreeTable())
	    	{
	    		FxScopeRelationship relation = (FxScopeRelationship)message.getPayload();
	    		IFxScope parentScope=relation.getParent();
	    		IFxScope childScope=relation.getChild();
	    		IFxExtendedActionSource parentAction = getWrappedActionObj(parentScope);
	    		IFxExtendedActionSource childAction = getWrappedActionObj(childScope);
	    		FxTableRow rowParent = getRow(parentAction);
	    		boolean ChildAlreadyPresent = false;
	    		// When the parent has a row and the child is not yet among its children, the
	    		// child's existing row is moved under it; a child with no row is not created here,
	    		// and a parent without a row changes nothing.
	    		if(rowParent != null){
	    			for(int i = 0; i < rowParent.getChildrenCount();i++){
	    				
	    				// Children are compared by their data objects, the same wrappers used as
	    				// row keys.
	    				if(((FxTableRow)rowParent.getChildAt(i)).getDataObject().equals(childAction))
	    				{
	    					ChildAlreadyPresent = true;
	    					break;
	    				}
	    			}
	    			
	    			if(!ChildAlreadyPresent){
	    			FxTableRow rowChild = getRow(childAction);
	    				if(rowChild != null)
		    			{
	    					// The child row is removed and then added under the parent, so it is
	    					// moved rather than copied.
	    					removeRow(rowChild);
	    					rowParent.addChild(rowChild);
		    			}
	    			}
	    		}	    		
	    	}
	    }
    	
	}
    }
}
