package com.emc.navisphere.gui.jnfx.explorer;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.file.JNfxDirectoryList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.modelwrappers.XMLModelConsolidator;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.tree.ICoreWrappingTreeModel;
import com.emc.navisphere.gui.core.tree.IFilter;
import com.emc.navisphere.gui.core.tree.MoreModelTreeCellRenderer;
import com.emc.navisphere.gui.core.tree.SearchableTree;
import com.emc.navisphere.gui.core.utilities.DefaultCoreSelectionManager;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionManager;
import com.emc.navisphere.gui.core.viewbuilders.XMLDisplayBuilderFactory;
import com.emc.navisphere.gui.interfaces.INfxRole;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxXMLModelConsolidator;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.INaviStateManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.statemanager.JnfxStateManager;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.awt.BorderLayout;
import java.io.InputStream;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * This class represents the contents of the JNfxExplorerTab for the user interface.
 */

public class JNfxExplorerPanel extends JPanel {

    /************************** Protected Members *****************/
    protected SearchableTree _explorerTree        = null;
    protected ICoreSelectionManager _selectionMgr = null;
    protected DefaultCoreMoreTreeModel  _moreModel      = null;
    protected DefaultCoreFilteredTreeModel  _filterModel = null;
    /**
     * Shared by every panel and keyed by docBasePath. It is filled only in single model mode, and
     * removeCoreModel clears it for all paths at once.
     */
    protected static HashMap _models                  = null;
    protected DefaultCoreSortedTreeModel    _sortModel   = null;
    protected INaviStateManager         _stateManagerObj   = null;
    /**
     * Static, so the value read in initialize() carries over to every later panel as the fallback
     * for the next read.
     */
    protected static int DEFAULT_MAX_CHILDREN              = 500;
    /**
     * Read once when the class loads. Any value other than exactly "true" selects one model per
     * panel.
     */
    protected static boolean _bSingleCoreModelMode     =
            JNfxRunEnvironment.getRuntimeProperty("SingleCoreModel", "true").equals("true");

    protected static XMLDisplayBuilderFactory _displayFactory = null;

    protected InternalSecurityListener _securityLis = null;

    protected JNfxResourceManager _resourceMgr = new JNfxResourceManager("FrameworkUI");

    /**
     * The _strLabelItem instance variable holds the String value for the
     * menu item label.  The String values depend on whether the Single or Multiple
     * Core Model mode is running.
     */
    protected String _strLabelItem =  null;

/******************* Public Methods ***************/
    /**
     * Constructor.
     */
    public JNfxExplorerPanel() {
    }

    /**
     * Primary constructor for the class.
     * @param docBasePath       IN - base path or directory where the model XML files reside
     *                           Must be an existing directory.
     * @throws Exception
     */
    public JNfxExplorerPanel(String docBasePath) throws Exception {

        //  Initialize the Static Hashmap object if necessary.
        if (_models == null) {
            // Created by the first panel constructed and then kept for all later ones.
            _models = new HashMap();
        }

       //initialize the DisplayBuilderFactory
        if (_displayFactory == null) {
            // Built once and shared by all panels. It must exist before initializeStaticModel,
            // which hands it to the populated tree model.
            JNfxDirectoryList dirLists = new JNfxDirectoryList();
            InputStream[] builderXmlInputStream = dirLists.getDirListAsStream("displaybuilders/tree");

            _displayFactory = new XMLDisplayBuilderFactory(builderXmlInputStream);
        }

        //  Initialize the inner class object and start listening for a change of the Role
        _securityLis = new InternalSecurityListener();

        //  Get the static models for the tab.
        initializeStaticModel(docBasePath);

        //  Get the items / panels built on the tab
        initialize();
    }

    /**
     * Initialize the entire panel.
     * @exception  Exception
     */
    void initialize()  throws Exception {
        setLayout(new java.awt.BorderLayout());

        // The wrapping order is sorted, then filtered, then "more". The tree shows the outermost
        // model.
        _filterModel = new DefaultCoreFilteredTreeModel(_sortModel);

        // The runtime property overrides the current value, which starts at 500.
        DEFAULT_MAX_CHILDREN = JNfxRunEnvironment.getRuntimeProperty("MoreModelDefaultMaxAllowedChildren", DEFAULT_MAX_CHILDREN);
        _moreModel = new DefaultCoreMoreTreeModel(_filterModel,DEFAULT_MAX_CHILDREN);

        // Selection works on the core model beneath the filter, not on the "more" model the tree
        // displays.
        _selectionMgr = new DefaultCoreSelectionManager(_filterModel.getCoreModel());
        _moreModel.setSelectionManager(_selectionMgr);

        _explorerTree = new SearchableTree(_selectionMgr, _moreModel, new MoreModelTreeCellRenderer());
        _explorerTree.setSearchPrefixText(
            JNfxResourceManager.getInstance().getString("SEARCH_PREFIX"));

        JScrollPane sPane = new JScrollPane();
        sPane.getViewport().add(_explorerTree, null);

        add(sPane, BorderLayout.CENTER);

        // Component 0 is the scroll pane added just above.
        this.getComponent(0).requestFocusInWindow();

    }

    /**
     * Expand the the supplied levels of the tree
     * @param nModel      IN   - depth of nodes within the model to expand.
     * @param nVisual     IN   - depth of nodes shown visually to the user
     */
    protected void expandTree(int nModel, int nVisual) {
        // Expansion changes the Swing tree, so the thread service runs it on the event dispatch
        // thread.
        class Worker extends FxCoreNamedRunnable {
            public Worker() {
                super("JNfxExplorerPanel::expandTree");
            }

            public void run() {
                // CloseWorker sets these fields to null. If the close runs first, the expansion is
                // skipped.
                SearchableTree tree = _explorerTree;
                if (_filterModel != null && tree != null) {
                    TreeNode node = (TreeNode)_moreModel.getRoot();
                    TreePath nodePath = new TreePath(node);
                    // Both depths are passed one higher, so the tab defaults of 1 and 1 arrive
                    // here as 2 and 2.
                    tree.expandPath(nodePath, nModel + 1, nVisual + 1);
                }
            }
        }

        IFxThreadService fxas = (IFxThreadService)FxServiceFactory.getService("ThreadService");
        fxas.runInEDT(new Worker());
    }

    /**
     * Builds the sorted model for the tab, or reuses the shared one in single model mode.
     * @param docBasePath       IN - base path or directory where the model XML files reside
     *                           Must be an existing directory.
     * @return void
     * @throws Exception
     */
    protected synchronized void initializeStaticModel(String docBasePath) throws Exception {
        //check if the two tabs are the same tab with single model
        if(_bSingleCoreModelMode)
            //  Get the existing model, if any, from the HashMap
            _sortModel = (DefaultCoreSortedTreeModel)_models.get(docBasePath);

        // In single model mode, a base path already in _models reuses its sorted model. In that
        // case this panel's _stateManagerObj stays null. Otherwise _sortModel is still null here
        // and a new chain is built.
        if(_sortModel == null) {

            JNfxDirectoryList dirLists = new JNfxDirectoryList();
            InputStream[] xmlInputStream = dirLists.getDirListAsStream(docBasePath);

            //      Create the Consolidated State Manager (i.e. the "black box")
            XMLModelConsolidator consolidatorObj = new JNfxXMLModelConsolidator(xmlInputStream);
            // The state manager is then registered as a listener on this same consolidator, so it
            // receives the consolidator's tree events.
            _stateManagerObj = new JnfxStateManager(consolidatorObj);

            //      Pass the consolidator, display factory and state manager to the tree model constructor.
            JnfxPopulatedTreeModel treeModel = new JnfxPopulatedTreeModel(consolidatorObj,
                          _displayFactory,_stateManagerObj);

            //  Make the state manager a listener to the Consolidator.
            consolidatorObj.addTreeModelListener(_stateManagerObj);

            // removeCoreModel unwraps this chain: sorted, then populated, then its ID base model.
            _sortModel = new DefaultCoreSortedTreeModel(treeModel);

            if(_bSingleCoreModelMode)
                _models.put(docBasePath, _sortModel);
        }
    }

    /**
     * FUNCTION: onClose()
     * @return void
     * @throws NA
     */
    public void onClose() {
        // The model teardown runs in the CloseWorker. The security listener is removed right away,
        // without waiting for that work.
        CloseWorker cw = new CloseWorker();
        cw.execute();

        //  Stop listening for security changes
        _securityLis.onClose();
    }

    /**
     * FUNCTION: removeCoreModel()
     * @return void
     * @throws NA
     *
     * This method is synchronized to prevent any other threads from trying to create a
     * new sort model since we are removing the existing one in this method.
     */
    protected synchronized void removeCoreModel() {
        // In single model mode, only the panel that built a model holds its state manager. Other
        // panels reach here with null.
        if (_stateManagerObj != null) _stateManagerObj.cleanup();

        //  Cleanup the models and remove references to them
        if (_sortModel != null) {
            _sortModel.cleanup();

            // The casts assume the chain built in initializeStaticModel. Each layer is cleaned up
            // from the outermost inwards.
            ICoreWrappingTreeModel wrapper = (ICoreWrappingTreeModel)_sortModel.getBaseModel();
            if (wrapper != null) {
                wrapper.cleanup();

                ICoreIDTreeModel idModel = (ICoreIDTreeModel)wrapper.getBaseModel();
                idModel.cleanup();
            }
        }

        // This drops the cached models for every base path, so the next panel for any path builds
        // a fresh model.
        _models.clear();
        _stateManagerObj = null;
        _sortModel = null;
    }

    /**
     * FUNCTION: getTree()
     * @return JTree the explorer tree that this panel contains
     * @throws NA
     */
    public JTree getTree() {
        return _explorerTree;
    }

    /**
     * FUNCTION: isSingleModel()
     * @return boolean indicating whether the panel is in single model operation
     * @throws NA
     */
    public boolean isSingleModel() {
        return _bSingleCoreModelMode;
    }

    /**
     * FUNCTION: reloadModel()
     * @return void
     * @throws NA
     */
    public void reloadModel() {
        // This refreshes the core model under the filter. In single model mode, that model is
        // shared with other panels on the same base path.
        _selectionMgr.getModel().refresh();
    }

    /**
     * FUNCTION: filterActivated()
     * @param IFilter[] filters           the filters to use
     * @return void
     * @throws NA
     *
     * Set the filter model to use the provided filters.
     */
    public void filterActivated(IFilter[] filters) {
        // Null once the CloseWorker has run.
        if(_filterModel != null)
            _filterModel.setFilter(filters);
    }

    /**
     * Only the reload menu label is set here. The other arguments are not used.
     */
    public void init(String logicalName, String label, int id, INfxRole role, boolean enabled) {

        if(isSingleModel()){
            _strLabelItem = _resourceMgr.getString("JNFX_RELOAD_WINDOWS_MENU_ITEM_LABEL");
        }else{
            _strLabelItem = _resourceMgr.getString("JNFX_RELOAD_SELECTED_WINDOW_MENU_ITEM_LABEL");
        }

    }

    /**
     * Worker thread for removing Explorer panel objects.  The close is run in a thread so the
     * UI is not stalled.
     */
    public class CloseWorker extends FxCoreNamedRunnable {

        public CloseWorker() {
            super("JNfxExplorerPanel::CloseWorker");
        }

        public void run() {
            try {
                if (_explorerTree != null) {
                    _explorerTree.close();
                }
                 _explorerTree = null;

                if (_filterModel != null) {
                    _filterModel.cleanup();
                }
                _filterModel = null;

                // In single model mode the core model outlives the panel through _models. It is
                // torn down only on logout.
                if (!_bSingleCoreModelMode) {
                    removeCoreModel();
                }
            } catch (Exception ex) {
                FxCoreLogManager.getInstance().getCoreLogger(
                        "com.emc.navisphere.gui.jnfx.explorer.JNfxExplorerPanel")
                        .log(FxCoreLevel.ERROR, "Close Worker Error", ex);
            }
        }
    }

    /**
     * Listener class to be used with the Security Class.
     */
    protected class InternalSecurityListener
                    implements INaviSecurityListener  {

        public InternalSecurityListener() {
            NaviSecurityInformation.getInstance().addListener(this, 100, 1);
        }

        public void onClose() {
            NaviSecurityInformation.getInstance().removeListener(this);
        }

        public void roleChanged(INaviRole newrole) {
        }

        /**
         * Only a logout acts here. In single model mode it drops the shared models so they are
         * rebuilt on the next panel creation.
         */
        public synchronized void loginChanged(boolean isLoggedIn, int nPreviousRole) {
            if(isLoggedIn == false) {
                if(_bSingleCoreModelMode) {
                    removeCoreModel();
                }
            }
        }
    } //  Inner Class InternalSecurityListener

}
