/*
 * A properties tab that shows a storage subsystem's virtual-center poll targets in a tree table
 * and lets the user stage add, edit and remove operations on them. populateControls runs jbInit,
 * then _constructTreeModel, then _initializeControls; onRefreshAll repeats the last two after
 * _cleanup, with the model build done in a background worker. The Add, Edit and Remove listeners
 * open credential dialogs and change the tree model directly. They record CredentialsData keyed by
 * host name in three hashtables, from which _updateIsModified derives the modified flag.
 * confirmChanges lists the staged hosts, and applyChanges commits them through VSIHelperClass as
 * removals, then additions, then edits.
 */
package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.treetable.TreeTableCellRenderer;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.model.ICoreIDTreeModel;
import com.emc.navisphere.gui.core.model.ICoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreMoreTreeModel.MoreModelTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.tree.ICoreWrappingTreeModel;
import com.emc.navisphere.gui.core.utilities.DefaultCoreSelectionManager;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.utilities.ICoreSelectionChangeListener;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.CLARiiONXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_PollTarget;
import com.emc.navisphere.gui.wrappers.JNaviSrv_PollTargetFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeature;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VirtualConfig;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

public class VCPropertiesPage extends JPanel implements INaviObserver, ICoreSelectionChangeListener, KeyListener {

    /**
     * Owning dialog: supplies the subsystem at construction, shows the wait cursor and is told
     * through checkModified whenever the staged tables change.
     */
    private VSIPropertiesDialog   _parentDialog = null;
    /**
     * Subsystem object taken from the parent dialog once, in the constructor; it is handed to
     * _constructTreeModel on each build.
     */
    private INaviObject           _subsystemObject = null;
    /**
     * Helper that performs the poll-target add, edit and remove calls when applyChanges commits.
     */
    private VSIHelperClass  _vsiHelper = null;
    /**
     * Staged additions, host name to CredentialsData. Hashtable rejects null keys and values, so a
     * null host name throws on put.
     */
    private java.util.Hashtable _credentialAddList = new java.util.Hashtable();
    /**
     * Staged edits of hosts, keyed like the other tables; Remove drops a host's entry here, and
     * Edit replaces it.
     */
    private java.util.Hashtable _credentialEditList = new java.util.Hashtable();
    /**
     * Staged removals, host name to CredentialsData; committed before additions and edits.
     */
    private java.util.Hashtable _credentialRemoveList = new java.util.Hashtable();
    /**
     * Wrapper around the subsystem object, used to look up the server feature and passed to every
     * helper operation.
     */
    private JEV_SPSubsystem       _subsystem = null;
    /**
     * Server-feature wrapper, replaced on every call to _constructTreeModel.
     */
    private JNaviSrv_ServerFeature _wServerFeature = null;

    /**
     * True exactly when any staged table is non-empty after _updateIsModified runs; setModified
     * can also set it directly.
     */
    private boolean _modified = false;
    private JNfxResourceManager _rscMgr = null;
    /**
     * Set at the end of populateControls whether or not initialization threw.
     */
    private boolean _bPanelInitialized = false;
    private String _helpTopic = null;

    private JNfxTreeTable _treeTable = null;
    private TreeTableCellRenderer _render= null;
    /**
     * Outermost table model; recreated by every _constructTreeModel, which also installs it as the
     * sorting model's comparator.
     */
    private VCTreeTableModel _nodeModel = null;
    /**
     * Selection manager over the core model; released in _cleanup.
     */
    private DefaultCoreSelectionManager _selectionMgr = null;
    /**
     * Tree of the current table; _addNodeToTree uses it to select the new first row.
     */
    private JTree _tree = null;
    private JScrollPane _treeTableScrollPane = new JScrollPane();
    private BorderLayout _borderLayout1 = new BorderLayout();
    private JPanel _controlPanel = new JPanel();
    private JButton _addVCSButton = new JButton();
    private JButton _editVCSButton = new JButton();
    private JButton _removeVCSButton = new JButton();
    private BorderLayout _borderLayout4 = new BorderLayout();
    private GridBagLayout _gbl = new GridBagLayout();
    private GridBagConstraints _c = new GridBagConstraints();
    private JLabel _spacer = new JLabel();
    /**
     * Core model beneath the wrapping models; _getTopLevelNodes walks its root's children.
     */
    private ICoreIDTreeModel _coreModel;
    
    private TitledBorder _summaryPanelTitledBorder = null;
    private TitledBorder _actionsPanelTitledBorder = null;

    FlowLayout ButtonsPanelFlowLayout = new FlowLayout();
    JPanel jButtonsPanel = new JPanel();

    /**
     * Only gathers the subsystem and helper; no Swing component is laid out until populateControls
     * runs.
     */
    public VCPropertiesPage(VSIPropertiesDialog parentDialog) {
        this._parentDialog = parentDialog;
        this._subsystemObject = _parentDialog.getSubsystem();
        this._subsystem = JEV_SPSubsystemFactory.Create(_subsystemObject);
        this._vsiHelper = new VSIHelperClass();
    }

    /**
     * Builds the fixed layout: a titled panel holding the scroll pane in the center and a
     * left-aligned row of Add, Edit and Remove buttons to the south. It also wires the button
     * listeners and registers the help topic. It must run before _initializeTable, which reads
     * _rscMgr for column headers.
     */
    private void jbInit()
            throws Exception
    {
        // Every label, mnemonic, header and message on this page comes from this resource bundle.
        this._rscMgr = new JNfxResourceManager("ImportVirtualServerInfo");

        // initialize titled borders:
        this._summaryPanelTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white,
                new Color(134, 134, 134)),
                _rscMgr.getString("VCS_TAB_TITLE"));
        this._controlPanel.setBorder(this._summaryPanelTitledBorder);

        this.setLayout(this._borderLayout1);
        this._actionsPanelTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white,
                new Color(134, 134, 134)),
                 _rscMgr.getString("VCS_ACTIONS"));

        this._controlPanel.setLayout(new BorderLayout());

        this._addVCSButton.setText(_rscMgr.getString("WIZARD_ADD_BUTTON"));
        // The mnemonic is the first character of the resource string, so an empty string there
        // throws StringIndexOutOfBoundsException.
        this._addVCSButton.setMnemonic(_rscMgr.getString("WIZARD_ADD_BUTTON_MNEMONIC").charAt(0));
        this._addVCSButton.setPreferredSize(new Dimension(80, 22));

        this._editVCSButton.setText(_rscMgr.getString("WIZARD_EDIT_BUTTON"));
        this._editVCSButton.setMnemonic(_rscMgr.getString("WIZARD_EDIT_BUTTON_MNEMONIC").charAt(0));
        this._editVCSButton.setPreferredSize(new Dimension(80, 22));
        // Edit and Remove start disabled; vcsListListener enables them only for a selected
        // non-leaf node.
        this._editVCSButton.setEnabled(false);

        this._removeVCSButton.setText(_rscMgr.getString("WIZARD_REMOVE_BUTTON"));
        this._removeVCSButton.setMnemonic(_rscMgr.getString("WIZARD_REMOVE_BUTTON_MNEMONIC").charAt(0));
        this._removeVCSButton.setPreferredSize(new Dimension(80, 22));
        this._removeVCSButton.setEnabled(false);

        this.jButtonsPanel.setLayout(this.ButtonsPanelFlowLayout);
        this.ButtonsPanelFlowLayout.setAlignment(FlowLayout.LEFT);

        this.jButtonsPanel.add(this._addVCSButton);
        this.jButtonsPanel.add(this._editVCSButton);
        this.jButtonsPanel.add(this._removeVCSButton);

        this._borderLayout1.setVgap(0);

        this._treeTableScrollPane.setMinimumSize(new Dimension(350, 350));


        this._c.gridx = 0;
        this._c.gridy = 0;
        this._c.weightx = 1.0D;
        this._c.weighty = 0.25D;
        this._c.fill = GridBagConstraints.BOTH;
        this._c.anchor = GridBagConstraints.WEST;

        this._controlPanel.add(this._treeTableScrollPane, BorderLayout.CENTER);
        // The white viewport background fills the area below the last row of the table.
        this._treeTableScrollPane.getViewport().setBackground(Color.WHITE);


        this.add(this._controlPanel,  BorderLayout.CENTER);
        this.add(jButtonsPanel,  BorderLayout.SOUTH);

        // Each button gets its own inner listener class; Add and Edit work inline in the event
        // handler, while Remove hands its work to a worker.
        this._addVCSButton.addActionListener(new AddVCSActionListener());
        this._removeVCSButton.addActionListener(new RemoveVCSActionListener());
        this._editVCSButton.addActionListener(new EditVCSActionListener());

        JNfxHelp helpInstance = JNfxHelp.getInstance();
        this._helpTopic = _rscMgr.getString("JNFX_STR_HELP_VC_TAB");

        // Help is registered only when a help instance exists and the topic is non-empty; the
        // component is deregistered first, so a repeat call starts from no registration.
        if (helpInstance != null && this._helpTopic.length() > 0)
        {
            helpInstance.deregisterComponent(this);
            helpInstance.registerComponent(this, this._helpTopic);
        }
        else
        {
            // Without help the page still works; the miss is only logged at debug level.
            JNfxLog.DEBUG("Subsystem Properties Cache Tab: Could not initialize help.",
                    "JNfxStorageSystemPropertiesSoftwarePage:jbInit()");
        }

    }

    /**
     * Called after _constructTreeModel, both from populateControls and from the refresh worker's
     * done step.
     */
    private void _initializeControls() throws NaviAPIException {
        _initializeTable();
    }

    /**
     * Binds the freshly built model to the table, sets headers, single-row selection, a hidden
     * root and column widths. Any exception, including null model fields after a failed build, is
     * logged and leaves the table partly set up.
     */
    private void _initializeTable(){
        try{        
        String[] headers = {
            _rscMgr.getString("TABLE_NAME"),
            _rscMgr.getString("TABLE_IP"),
            _rscMgr.getString("TABLE_OS"),
        };
        // Widths are fractions of the viewport's current width: a 500-pixel viewport gives 150,
        // 150 and 190 pixels (0.3, 0.3 and 0.38, truncated). Before layout the width is 0, so all
        // three columns get 0.
        int ScrollLength = this._treeTableScrollPane.getViewport().getWidth();
        int col0ColumnWidth = (int)(ScrollLength * 0.3);
        int col1ColumnWidth = (int)(ScrollLength * 0.3);
        int col2ColumnWidth = (int)(ScrollLength * .38);

        this._nodeModel.setHeader(headers);
        this._treeTable.setModel(this._nodeModel);
        // A JViewport holds a single view, so after a refresh the new table replaces the previous
        // one.
        this._treeTableScrollPane.getViewport().add(this._treeTable);
        this._treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // A new listener goes onto each new table's selection model, since _constructTreeModel
        // creates a new table each time.
        this._treeTable.getSelectionModel().addListSelectionListener(new vcsListListener());
        // With the root hidden and root handles shown, each top-level virtual center appears as
        // its own expandable row.
        this._treeTable.getTree().setRootVisible(false);
        this._treeTable.setColumnSelectionAllowed(false);

        this._treeTable.setColWidth(0, col0ColumnWidth);
        this._treeTable.setColWidth(1, col1ColumnWidth);
        this._treeTable.setColWidth(2, col2ColumnWidth);
        this._treeTable.getTree().setShowsRootHandles(true);



        }catch (Exception ex){
            JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage._initializeTable");
        }
    }

    /**
     * Enables Edit and Remove only when the selection ends in a MoreModelTreeNode whose core node
     * is not a leaf, which means a top-level entry. Both buttons are disabled first, so clearing
     * the selection or picking a managed-server leaf leaves them off.
     */
    private class vcsListListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e){
            _editVCSButton.setEnabled(false);
            _removeVCSButton.setEnabled(false);
            Object lastNode = VCPropertiesPage.this.getLastpathObjectInTree();
            if (lastNode instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode){
                DefaultCoreMoreTreeModel.MoreModelTreeNode node = (DefaultCoreMoreTreeModel.MoreModelTreeNode)lastNode;
                if (node.getCoreTreeNode().isLeaf()){
                    _editVCSButton.setEnabled(false);
                    _removeVCSButton.setEnabled(false);
                }else{
                    _editVCSButton.setEnabled(true);
                    _removeVCSButton.setEnabled(true);                    
                }
            }


        }
    }//end class vcsListListener

    /**
     * Finds the subsystem's server feature, takes the first virtual config it reports and builds
     * the XML-defined tree table from it. The model is wrapped as populated, then sorted, then
     * filtered, then VCTreeTableModel. A new table, selection manager and renderer are created on
     * each call, so _cleanup must release the old ones first.
     */
    public void _constructTreeModel(INaviObject _subsystemObject) throws Exception{

        INaviObject t = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_subsystem.getNaviObject(),"NaviSrv_ServerFeature");

        // A missing feature is only logged; the code goes on to wrap it, and a later call fails
        // into the caller's handler.
        if (t == null){
            JNfxLog.ERROR("Invalid Server Feature encountered", "ImportVSIAddRemoveVCSPage._constructTreeModel()");
        }

        _wServerFeature = JNaviSrv_ServerFeatureFactory.Create(t);

        String[] p = new String[] {"Vendor"};
        JNaviSrv_VirtualConfig[] results = _wServerFeature.NaviSrv_FeatureHasVirtualConfig(p);

        if (results == null || results.length == 0){
            JNfxLog.ERROR("Invalid Server Feature encountered", "ImportVSIAddRemoveVCSPage._constructTreeModel()");            
        }
        // Only the first virtual config becomes the data source for the tree.
        JNaviSrv_VirtualConfig vConfig = results[0];

        // The XML node file and display-builder path decide which node types and columns the tree
        // shows.
        FolderTreeTableXMLModel treeTableModel = new FolderTreeTableXMLModel(vConfig.getNaviObject(),"/treetable/vsi/nodes/vctreetablenodes.xml","treetable/vsi/treetabledisplaybuilders");
        JnfxPopulatedTreeModel model = treeTableModel.getPopulatedModel();
        // _cleanup later walks back down this same chain through getBaseModel, from the outer
        // wrapper to the populated model.
        DefaultCoreSortedTreeModel sortingModel = new DefaultCoreSortedTreeModel(model);
        DefaultCoreFilteredTreeModel filteredModel = new DefaultCoreFilteredTreeModel(sortingModel);

        this._nodeModel = new VCTreeTableModel(filteredModel, 0);
        this._treeTable = new JNfxTreeTable();
        this._selectionMgr = new DefaultCoreSelectionManager(this._nodeModel.getCoreModel());

        // This page is registered as a selection listener, but its selectionChanged takes no
        // action; button state comes from vcsListListener instead.
        this._selectionMgr.addSelectionListener(this);

        this._nodeModel.setSelectionManager(this._selectionMgr);
        // The renderer gets the table, scroll pane and root pane; mouse and key events on the
        // table are forwarded to it.
        this._render = new TreeTableCellRenderer(this._selectionMgr, this._nodeModel, this._treeTable, this._treeTableScrollPane, VCPropertiesPage.this.getRootPane());
        
        this._treeTable.setTreeTableCellRenderer(this._render);
        this._treeTable.setModel(this._nodeModel);
        this._tree = this._treeTable.getTree();

        this._treeTable.addMouseListener(new NodeSelectionListener());
        this._treeTable.addKeyListener(this);
        this._coreModel = _nodeModel.getCoreModel();
        // Sorting uses the table model as its comparator, so row order follows VCTreeTableModel's
        // comparison.
        sortingModel.setComparator(_nodeModel);

        // Expanding the root loads the top-level nodes so they show as rows right away.
        this._coreModel.expand((ICoreIDTreeNode)this._coreModel.getRoot());


    }

    /**
     * Passes a click to the renderer only when the nearest tree path ends in a More node or a More
     * model node; every other mouse event is ignored.
     */
    private class NodeSelectionListener implements MouseListener {

        public void mouseClicked(MouseEvent e)

        {
            int row = _treeTable.getTree().getRowForLocation(e.getX(), e.getY());

            // getClosestPathForLocation returns the nearest row's path even for a click below the
            // last row, and null only when no rows are viewable.
            TreePath path = _treeTable.getTree().getClosestPathForLocation(e.getX(), e.getY());
            if (path != null){
                Object lastNode = path.getLastPathComponent();
                if (lastNode instanceof DefaultCoreMoreTreeModel.MoreTreeNode || lastNode instanceof DefaultCoreMoreTreeModel.MoreModelTreeNode){
                    _render.mouseClicked(e);
                }
            }

        }

        public void mousePressed(MouseEvent e)

        {

        }

        public void mouseReleased(MouseEvent e)

        {

        }

        public void mouseEntered(MouseEvent e)

        {

        }

        public void mouseExited(MouseEvent e)

        {

        }

    };     


    /**
     * Runs jbInit, _constructTreeModel and _initializeControls in that order. An exception in any
     * of them skips the rest and is logged only at debug level, yet the panel is still marked
     * initialized.
     */
    void populateControls() {
        try {
            this.jbInit();
            this._constructTreeModel(this._subsystemObject);
            this._initializeControls();
        } catch (Exception e) {
            JNfxLog.DEBUG("Exception occurred: "+e.getMessage(),
                    "JNfxStorageSystemPropertiesSoftwarePage:populateControls()");
        }

        this._bPanelInitialized = true;
    } // end populateControls()


    /**
     * Queries the this._panel to determine if it is properly initialized for use.
     *
     * @return true if the this._panel is properly initialized
     */
    public boolean isInitialized() {
        return this._bPanelInitialized;
    } // end isInitialized()

    public void onEngineeringMode() {
        // Do nothing.
    } // end onEngineeringMode()


    /**
     * <p> Purpose:         Sets the flag indicating that this this._panel has been modified.
     * <p>
     *
     *
     * @param bModified     Boolean indicating whether this this._panel is modified or not.
     */
    public void setModified(boolean bModified) {
        this._modified = bModified;
    } // end setModified()


    /**
     * <p> Purpose:         Checks if this this._panel is modified.
     * <p>
     *
     *
     * @return Boolean indicating whether this this._panel is modified.
     */
    public boolean isModified() {
        return _modified;
    } // end isModified()


    /**
     * <p> Purpose:         Updates the controls with new data.
     * <p>
     *
     */
    public void updateControls() {
    } // end updateControls()

    /**
     * Dry run: returns the staged host names under their confirmation headers and calls nothing on
     * the subsystem.
     */
    public String[] confirmChanges()
    {
        return _checkForChanges(false);
    } // end confirmChanges()


    /**
     * Commits all staged operations; the returned array holds only failures, so an empty array
     * means every call succeeded.
     */
    public String[] applyChanges()
    {
        return _checkForChanges(true);
    } // end applyChanges()


    /**
     * @return String[]     Array of Strings containing warnings/errors found when trying to process
     *                      the user's changes.   If no warnings/errors found, size of this array is 0.
     */

    private String[] _checkForChanges(boolean commit)
    {
        ArrayList errorStrings = new ArrayList();
        JNavi_Error error = null;
        int removeCount = 0;
        int addCount = 0;
        int editCount = 0;

        try
        {
            error = null;
            CredentialsData cData = null;
            Enumeration eE = null;
            removeCount = 0;
            // Removals run first, then additions, then edits, each from its own table.
            eE = _credentialRemoveList.elements();
            while (eE.hasMoreElements()){
                cData = (CredentialsData)eE.nextElement();
                if (cData != null){
                    if (commit){
                        error = _vsiHelper.performRemovePollTarget(cData, this._subsystem);
                        if (!error.success()){
                            String hName = cData.getHostName();
                            errorStrings.add(hName + " - " + error.why());
                        }
                    }//end if
                    else{
                        // Hashtable values cannot be null, so the counter counts every entry and
                        // the header goes in once, before the first host of a non-empty table.
                        if (removeCount == 0){
                            errorStrings.add(_rscMgr.getString("VCS_DELETE_CONFIRM"));
                        }
                        errorStrings.add(cData.getHostName());
                    }
                }
                removeCount++;
            }
            if (commit){
                // In commit mode the table is emptied once its loop finishes, including hosts
                // whose calls failed; those appear only in the returned strings.
                _credentialRemoveList.clear();
            }
            addCount = 0;
            eE = null;
            eE = _credentialAddList.elements();
            while (eE.hasMoreElements()){
                cData = (CredentialsData)eE.nextElement();
                if (cData != null){
                    if (commit){
                        error = _vsiHelper.performAddPollTarget(cData, this._subsystem);
                        if (!error.success()){
                            String hName = cData.getHostName();
                            errorStrings.add(hName + " - " + error.why());
                        }
                    }//end if
                    else{
                        if (addCount == 0){
                            errorStrings.add(_rscMgr.getString("VCS_ADD_CONFIRM"));
                        }
                        errorStrings.add(cData.getHostName());
                    }
                }
                addCount++;
            }
            if (commit){
                _credentialAddList.clear();
            }
            editCount = 0;
            eE = null;
            eE = _credentialEditList.elements();
            while (eE.hasMoreElements()){
                cData = (CredentialsData)eE.nextElement();
                if (cData != null){
                    if (commit){
                        error = _vsiHelper.performEditPollTarget(cData, this._subsystem);
                        if (!error.success()){
                            String hName = cData.getHostName();
                            errorStrings.add(hName + " - " + error.why());
                        }
                    }//end if
                    else{
                        if (editCount == 0){
                            errorStrings.add(_rscMgr.getString("VCS_MODIFY_CONFIRM"));
                        }
                        errorStrings.add(cData.getHostName());
                    }
                }
                editCount++;
            }
            if (commit){
                _credentialEditList.clear();
            }

        }
        catch (Exception e)
        {
            // An exception stops the remaining loops, so tables not yet reached stay staged; only
            // commit mode adds a generic message.
            if(commit){
                errorStrings.add(this._rscMgr.getString("JNFX_STR_VC_TAB_EXCEPTION"));
            }
        }
        // Returns an empty array, not null, when there is nothing to report.
        return (String[])errorStrings.toArray(new String[errorStrings.size()]);
    } // end _checkForChanges()

    public void update(INaviObject source, INaviObject changedObject, CIMObserverProperty cimProperty)
    {
        // Do nothing.
    } // end update()


    public void deregisterObservers()
    {
        // Delegates to a method that takes no action, so the page holds no observer registrations
        // to release.
        this._deregisterNDUStateObserver();
    } // end deregisterObservers()


    private void _registerNDUStateObserver()
    {
        // Do nothing.
    } // end _registerNDUStateObserver()


    private void _deregisterNDUStateObserver()
    {
        // Do nothing.
    } // end _deregisterNDUStateObserver()


    /**
     * Closes the renderer, calls cleanup on each wrapping model from the outer one inward, then on
     * the innermost ID model, then releases the selection manager. onRefreshAll calls it before
     * rebuilding, since the rebuild overwrites these fields.
     */
    private void _cleanup()
    {
        Object model = null;

        if (this._render != null)
            this._render.close();

        if (this._nodeModel != null)
        {
            model =  this._nodeModel;
            // The loop stops at the first model that is not a wrapper; that model gets its own
            // cleanup below if it is an ID tree model.
            while (model instanceof ICoreWrappingTreeModel)
            {
                ((ICoreWrappingTreeModel)model).cleanup();
                model = ((ICoreWrappingTreeModel)model).getBaseModel();
            }

            if (model instanceof ICoreIDTreeModel)
            {
                ((ICoreIDTreeModel)model).cleanup();
            }
        }

        if (this._selectionMgr != null)
            this._selectionMgr.cleanup();
    }

    /**
     * Cleanup runs on the calling thread, the model is rebuilt in the worker's background step,
     * and the table is rebound in done. If the build throws, done still calls _initializeControls,
     * which logs its own failure.
     */
    public void onRefreshAll()
    {
        // This kicks off a background thread to update the tree controls.
        this._cleanup();
        new FxCoreSwingWorker("VCPropertiesPage::Refresh the VC Tab")
        {
            public Object doInBackground()
            {
                try
                {
                    _constructTreeModel(_subsystemObject);
                }
                catch (Exception e)
                {
                    JNfxLog.handleException(e, "ImportVSIAddRemoveVCSPage.onRefreshAll.doInBackground");
                }

                return null;
            }

            public void done()
            {
                try
                {
                    _initializeControls();
                }
                catch (Exception e)
                {
                    JNfxLog.handleException(e, "ImportVSIAddRemoveVCSPage.onRefreshAll.done");
                }
            }
        }.execute();
    }

    /**
     * Collects the host name of every top-level node for the Add dialog's existing-server list.
     * Stored poll targets give their refreshed Server property, and staged entries give their
     * CredentialsData host name; nodes holding anything else add nothing.
     */
    private ArrayList _getTopLevelNodes() throws Exception{
        ArrayList results = new ArrayList();

        CLARiiONTreeNode root = (CLARiiONTreeNode)this._coreModel.getRoot();
        Object uObject = null;
        Object info = null;
        Enumeration eE = root.children();
        while(eE.hasMoreElements()){
            uObject = ((CLARiiONTreeNode)eE.nextElement()).getUserObject();
            info = null;
            // Every child's user object is cast to ExtendedUserObject; any other type throws to
            // the Add listener, which logs it and skips the dialog.
            info = ((ExtendedUserObject)uObject).getObject();
            if (info instanceof CIMInstanceName){
                CIMInstanceName _pollTargetCIMName = (CIMInstanceName)info;
                // Looks up or creates the pooled object for the poll target's CIM name, then
                // refreshes only its Server property before reading it.
                JNaviSrv_PollTarget _pollTarget = JNaviSrv_PollTargetFactory.Create(ObjectPool.getInstance().getOrCreateObject(_pollTargetCIMName));
                String[] p = new String[1];
                p[0] = "Server";
                _pollTarget.refreshProperties(p);
                results.add(_pollTarget.Server());
            }else if (info instanceof CredentialsData){
                CredentialsData cData = (CredentialsData)info;
                results.add(cData.getHostName());
            }
        }//end while
        return results;
    }//end _getTopLevelNodes()

    /**
     * For example, adding a new host and then removing it empties the add table, so the flag goes
     * back to false. The parent dialog is notified on every call, even when the flag does not
     * change.
     */
    private void _updateIsModified(){
        if ( (_credentialAddList.size() > 0) || (_credentialRemoveList.size() > 0) || (_credentialEditList.size() > 0)){
            this._modified = true;
        }else{
            this._modified = false;
        }
        _parentDialog.checkModified();
    }

    /**
     * Deletes the selected node's children and then the node itself from the XML core model. It
     * assumes the selection is a MoreModelTreeNode over a CLARiiONTreeNode; with no selection or
     * another type, the exception is logged and the tree is left unchanged.
     */
    private synchronized void _removeCurrentTreeSelection() {

            try{
            
                MoreModelTreeNode modelTreeNode = (MoreModelTreeNode)this._getLastpathObjectInTree();
                CLARiiONTreeNode currentNode = (CLARiiONTreeNode)modelTreeNode.getCoreTreeNode();

                CLARiiONXMLModel _model = (CLARiiONXMLModel)this._nodeModel.getCoreModel();

                _model.removeAllChildren(currentNode);
                _model.removeNodeFromParent(currentNode);


            }catch(Exception e){
                JNfxLog.handleException(e, "ImportVSIAddRemoveVCSPage._removeCurrentTreeSelection");
            }

    }

    /**
     * Builds a top-level node for cData with one leaf per managed server and inserts it as the
     * root's first child. It then expands the node and selects it. The leaves go into the detached
     * parent first, at indexes 0, 1 and so on, so they keep the order of getManagedServers.
     */
    private  void _addNodeToTree(CredentialsData cData) {
        
        try{           

            // The CredentialsData passed in is what later lookups find in this node, which is how
            // they tell a staged entry from a stored poll target.
            CLARiiONTreeNode newParent = new CLARiiONTreeNode(cData, "NaviSrv_VirtualCenter", null);
            newParent.setExpanded();

            CLARiiONXMLModel _model = (CLARiiONXMLModel)this._nodeModel.getCoreModel();


            CLARiiONTreeNode rootNode = (CLARiiONTreeNode)_model.getRoot();

            JEV_Server[] esxServers = cData.getManagedServers();            

            if (esxServers != null){

                for (int i=0; i<esxServers.length; i++){
                         CLARiiONLeafTreeNode childNode = new CLARiiONLeafTreeNode(esxServers[i].getNaviObject(),"ClientNaviSrv_PollTarget", null);
                         // Leaves allow no children, so managed servers show no expand handle.
                         childNode.setAllowsChildren(false);

                         _model.insertNodeInto(childNode, newParent, i);

                }
            }
            // Index 0 puts the new entry first among the root's children, before any sorting the
            // wrapping models apply.
            _model.insertNodeInto(newParent, rootNode, 0);
                            
            _model.expand(newParent); 
            // With the root hidden, row 0 is normally the node just inserted at index 0.
            this._tree.setSelectionRow(0);
            


        } catch(Exception e){
            JNfxLog.handleException(e, "ImportVSIAddRemoveVCSPage._addNodeToTree");
        }

    }

    /**
     * Returns the pooled INaviObject for a stored poll target, the CredentialsData for a staged
     * entry, or null for no selection or any other node kind. Remove and Edit branch on which of
     * these comes back.
     */
    private Object _getObjectForSelectedTreeNode(){
        Object rObject = null;

        Object nodeIn = _getLastpathObjectInTree();
        if (nodeIn != null && nodeIn instanceof MoreModelTreeNode){
            Object userObject = null;
            userObject = ((MoreModelTreeNode)nodeIn).getCoreTreeNode().getUserObject();

            Object cimObject = ((ExtendedUserObject)userObject).getObject();
            if (cimObject instanceof CIMInstanceName){
                CIMInstanceName _cimName = (CIMInstanceName) cimObject;
                rObject = ObjectPool.getInstance().getOrCreateObject(_cimName);
            }else if (cimObject instanceof CredentialsData){
                rObject = cimObject;
            }

        }//end if ...

        return rObject;
    }

    /**
     * Finds the managed servers of the selected entry from one of three sources. A staged entry
     * gives its own server list, and an expanded node gives its loaded children. Otherwise the
     * subsystem's virtual config is asked for the ESX servers of the poll target's Server. It
     * returns null when nothing is selected, nothing is found or an exception is logged.
     */
    private JEV_Server[] _getChildrenObjectsForSelectedTreeNode(){
        JEV_Server[] children = null;

        Object nodeIn = _getLastpathObjectInTree();
        try{
            if (nodeIn != null && nodeIn instanceof MoreModelTreeNode){
                MoreModelTreeNode _treeNode = (MoreModelTreeNode)nodeIn;
                Object userObject = null;
                userObject = ((MoreModelTreeNode)nodeIn).getCoreTreeNode().getUserObject();

                if (userObject instanceof CredentialsData){
                    children = ((CredentialsData)userObject).getManagedServers();
                }else if (_treeNode.isExpanded()){
                    Enumeration eE = _treeNode.children();
                    ArrayList _childList = new ArrayList();
                    while (eE.hasMoreElements()){
                        MoreModelTreeNode _childNode = (MoreModelTreeNode)eE.nextElement();
                        Object cimObject = ((ExtendedUserObject)(_childNode.getUserObject())).getObject();
                        // Each loaded child is assumed to hold a CIMInstanceName; any other object
                        // ends the whole lookup in the catch with a null result.
                        CIMInstanceName _cimName = (CIMInstanceName) cimObject;
                        JEV_Server server = JEV_ServerFactory.Create(ObjectPool.getInstance().getOrCreateObject(_cimName));
                        _childList.add(server);
                    }
                    children = (JEV_Server[])_childList.toArray(new JEV_Server[_childList.size()]);
                }else{
                    Object cimObject = ((ExtendedUserObject)userObject).getObject();
                    CIMInstanceName _cimName = (CIMInstanceName) cimObject;
                    JNaviSrv_PollTarget _pollTarget = JNaviSrv_PollTargetFactory.Create(ObjectPool.getInstance().getOrCreateObject(_cimName));

                    // A collapsed stored entry has no loaded children, so its servers are fetched
                    // from the subsystem instead of the tree.
                    JNaviSrv_VirtualConfig naviVC = VSIHelperClass.getVCObject(_subsystem);
                    INaviObject[] esx_cims = ESXNodeBuilder.getManagedESXServers(naviVC, _pollTarget.Server());
                    if (esx_cims != null){
                        children = new JEV_Server[esx_cims.length];
                        for (int i=0; i<esx_cims.length; i++){
                            children[i] = JEV_ServerFactory.Create(esx_cims[i]);
                        }
                    }
                }
            }        

        }catch(Exception e){
            JNfxLog.handleException(e, "ImportVSIAddRemoveVCSPage.EditVCSActionListener._getChildrenObjectsForSelectedTreeNode");
        }

        return children;
    }

    /**
     * No background work is done; the done step removes the currently selected node and then
     * inserts a fresh node for cdata at the top. The selection must still be on the edited entry
     * when done runs, or the wrong node is removed.
     */
    private  synchronized void _swapNodesInTree(final CredentialsData cdata) {
        new FxCoreSwingWorker()
        {
            public Object doInBackground()
            {
                return null;
            }

            public void done()
            {
                _removeCurrentTreeSelection();
                _addNodeToTree(cdata);
            }
        }.execute();
    }

    /**
     * Public twin of _getLastpathObjectInTree, used by vcsListListener; returns null when the tree
     * has no selection.
     */
    public Object getLastpathObjectInTree(){
        TreePath treepath = this._treeTable.getTree().getSelectionPath();
        Object lastNode = null;
        if (treepath != null){
            lastNode= treepath.getLastPathComponent();
        }
        return lastNode;
    }

    private Object _getLastpathObjectInTree(){
        TreePath treepath = this._treeTable.getTree().getSelectionPath();
        Object lastNode = null;
        if (treepath != null){
            lastNode= treepath.getLastPathComponent();
        }
        return lastNode;
    }

    ///Actions////

    private class AddVCSActionListener implements ActionListener{

        /**
         * Opens the credentials dialog with the current top-level host names. On success it adds a
         * tree node and stages the addition; an entry already staged for that host is kept.
         * Exceptions are caught, so the wait cursor is always reset.
         */
        public void actionPerformed(ActionEvent e){

            VCPropertiesPage.this._parentDialog.setWaitCursor(true);
            try{
                CredentialsDialog cDialog = null;

                cDialog = new CredentialsDialog(1, _subsystem, null);                
                ArrayList nodes = _getTopLevelNodes();
                cDialog.setExistingServers(nodes);
                cDialog.showModalWindow(null);
                if (cDialog.getSuccess()){
                    CredentialsData newClient = cDialog.getCredentialsData();
                    _addNodeToTree(newClient);
                    if (!_credentialAddList.containsKey(newClient.getHostName())){
                        _credentialAddList.put(newClient.getHostName(), newClient);
                    }
                }
                // Runs after a cancelled dialog as well, so the parent is notified either way.
                _updateIsModified();
                
            }catch(Exception ex){
                JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage.AddVCSActionListener.actionPerformed");
            }
            VCPropertiesPage.this._parentDialog.setWaitCursor(false);

        }
    }

    private class RemoveVCSActionListener implements ActionListener{

        /**
         * A stored poll target has its Server and Description refreshed and is staged for removal.
         * A staged addition is simply dropped, so the host is never added; any other staged entry
         * is staged for removal. Any pending edit for the host is dropped, then the node leaves
         * the tree.
         */
        public void actionPerformed(ActionEvent e){

            VCPropertiesPage.this._parentDialog.setWaitCursor(true);

            new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {
                    try{                                                                            
                        CredentialsData cData = null;
                        Object rObject = null;
                            rObject = _getObjectForSelectedTreeNode();
                            if (rObject != null){
                                if (rObject instanceof INaviObject){
                                    JNaviSrv_PollTarget _pollTarget = JNaviSrv_PollTargetFactory.Create((INaviObject)rObject);
                                    String[] p = new String[2];
                                    p[0] = "Server";
                                    p[1] = "Description";
                                    _pollTarget.refreshProperties(p);
                                    cData = new CredentialsData(_pollTarget.Server(),"", "",_pollTarget.Description(), true, null);
                                    _credentialRemoveList.put(cData.getHostName(), cData);
                                }else if (rObject instanceof CredentialsData){
                                    if (_credentialAddList.containsKey(((CredentialsData)rObject).getHostName())){
                                        _credentialAddList.remove(((CredentialsData)rObject).getHostName());
                                    }else{
                                        _credentialRemoveList.put(((CredentialsData)rObject).getHostName(),(CredentialsData)rObject);
                                    }
                                    // An edit for a host that is being removed is dropped, so
                                    // commit never edits it.
                                    if (_credentialEditList.containsKey(((CredentialsData)rObject).getHostName())){
                                        _credentialEditList.remove(((CredentialsData)rObject).getHostName());
                                    }
                                }

                                _removeCurrentTreeSelection();
                                _updateIsModified();
                            }//end if ..

                    }catch(Exception ex){
                        JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage.RemoveVCSActionListener.actionPerformed");
                    }
                    return null;
                }

                public void done()
                {
                }
            }.execute();

            // The wait cursor is reset in this handler itself, not in the worker's done step.
            VCPropertiesPage.this._parentDialog.setWaitCursor(false);
        }
    }

    private class EditVCSActionListener implements ActionListener{

        /**
         * Builds the data for the selected entry and opens the dialog in edit form. A stored poll
         * target gives its Server, Description and current managed servers; a staged entry is
         * reused as is. On success the result is staged again and the tree node is swapped.
         */
        public void actionPerformed(ActionEvent e){

            VCPropertiesPage.this._parentDialog.setWaitCursor(true);
            try{
                CredentialsDialog cDialog = null;
                CredentialsData cData = null;
                Object rObject = null;
                    rObject = _getObjectForSelectedTreeNode();
                    if (rObject != null){
                        if (rObject instanceof INaviObject){
                            JNaviSrv_PollTarget _pollTarget = JNaviSrv_PollTargetFactory.Create((INaviObject)rObject);
                            //get list of managed servers:
                            JEV_Server[] childServers = _getChildrenObjectsForSelectedTreeNode();

                            // Managed servers come from _getChildrenObjectsForSelectedTreeNode, so
                            // the dialog opens with the servers the entry currently has.
                            cData = new CredentialsData(_pollTarget.Server(),"", "",_pollTarget.Description(), true, childServers);

                        }else if (rObject instanceof CredentialsData){
                            cData = (CredentialsData)rObject;
                        }
                        cDialog = new CredentialsDialog(1, _subsystem, null, cData);
                    }

                // With no usable selection, no dialog is built; the cursor is reset here because
                // this early return skips the reset at the end.
                if (cDialog == null){
                    VCPropertiesPage.this._parentDialog.setWaitCursor(false);
                    return;
                }
                cDialog.showModalWindow(null);
                if (cDialog.getSuccess() == true){
                    CredentialsData newClient = cDialog.getCredentialsData();
                    //Check for a edit to the same ip:
                    _credentialEditList.remove(newClient.getHostName());
                    // A host still pending addition stays an addition, now carrying the edited
                    // data, so commit adds it once and does not also edit it.
                    if (_credentialAddList.containsKey(newClient.getHostName())){
                        _credentialAddList.put(newClient.getHostName(), newClient);                    
                    }else{
                        _credentialEditList.put(newClient.getHostName(), newClient);
                    }
                    // The tree node is swapped when a worker completes. This method may return, and
                    // reset the wait cursor, before the tree reflects the edit.
                    _swapNodesInTree(newClient);
                    _updateIsModified();                    
                }

            }catch(Exception ex){
                JNfxLog.handleException(ex, "ImportVSIAddRemoveVCSPage.EditVCSActionListener.actionPerformed");
            }
            VCPropertiesPage.this._parentDialog.setWaitCursor(false);
        }
    }

    /**
     * Required by the selection listener interface; button state is handled by vcsListListener
     * instead.
     */
    public void selectionChanged(TreePath tp)
    {
    }

    public void keyTyped(KeyEvent e)

    {
        // Key events from the table are forwarded to the renderer, which this page registered on
        // the table in _constructTreeModel.
        this._render.keyTyped(e);
    }

    public void keyPressed(KeyEvent e)

    {
        this._render.keyPressed(e);
    }


    public void keyReleased(KeyEvent e)

    {
        this._render.keyReleased(e);
    }

}
