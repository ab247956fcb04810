/*
 * Lets the user pick the source LUN for a mirror in a wizard. jbInit lays out instruction text, a
 * troubleshooting help link and a FolderSelectionPanel that shows the storage system's folder
 * tree. On each forward visit, updateDisplay fills three vectors on a background worker: the LUNs
 * that may be mirrored, the LUNs of the chosen servers' storage groups, and the names of those
 * storage groups. pass() reads these vectors to decide which tree nodes the panel may show, and
 * getValueAt supplies each row's column text. updateDataModel stores the selected LUNs under
 * "SourceLUs" or marks the input invalid, and getNext hands that mark to the wizard's state
 * machine.
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.treetable.JNfxTreeTable;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.managerwizards.ReplicaSelectLunSGTreeNodeExpansion;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.folderselection.ThinLunFolderSelectionFilter;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;
import javax.swing.tree.TreeSelectionModel;

/**
 * Wizard step for selecting the primary storage (source LUNs) of a mirror.
 */
public class MirrorviewSelectSourcePage extends JNfxWizardStep implements IViewFilter, JNfxSelectionPanelListener {
    /**
     * Holds all factors related to selectable item at left and selected items at
     * right
     */
    FolderSelectionPanel _selectablePanel = new FolderSelectionPanel(this);

    private boolean _columnsSized = false;

    /**
     * LUN objects
     */
    Vector _lunObjects = new Vector();

    /**
     * LUN objects from server
     */
    Vector _serverlunObjects = new Vector();
    /**
     * Names of the storage groups holding the selected servers' LUNs
     */
    Vector _storageGroups = new Vector();

    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    private static final double BYTES_PER_BLOCK = 512.0;
    private static final double BYTES_PER_GB = 1024.0 * 1024.0 * 1024.0;
    private static final int STORAGE_GROUP_ROOT_NODE_ROWNUM = 0;

    /**
     * Resource Manager to access resource
     */
    private JNfxResourceManager _rscMgr = null;

    /**
     * Wizard navigator, obtained when the page is first displayed.
     */
    WizardNavigator _nav = null;

    /**
     * Keeps track of valid/invalid user input.
     */
    boolean _isInvalidInput = false;

    /**
     * Contains message Instructing the user how to select storage.
     */
    JTextPane _instructionText = new JTextPane();

    /**
     * Layout
     */
    BorderLayout _borderLayout1 = new BorderLayout();
    BorderLayout _borderLayout3 = new BorderLayout();
    BorderLayout _borderLayout2 = new BorderLayout();
    Border _border1;
    JPanel _textPanel = new JPanel();
    JPanel _controlPanel = new JPanel();
    JPanel _troubleshootingPanel = new JPanel();
    BorderLayout _borderLayout4 = new BorderLayout();
    JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();
    JPanel _linkPanel = new JPanel();
    BorderLayout _borderLayout6 = new BorderLayout();

    /** Core Logger */
    private IFxCoreLogger _logger = null;

    /**
     * The storage subsystem config
     */
    private JEV_SPSubsystem _wSPSubsys = null;

    /** Constructor */

    public MirrorviewSelectSourcePage() {
        // The logger is keyed by the runtime class name, so a subclass logs under its own name.
        _logger = FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());
    }

    /** Initializes resources and add the controls to the UI. */
    protected void jbInit() {
        // Resources must be loaded first, because the rest of this method reads its strings from
        // _rscMgr.
        _rscMgr = getResources();

        // Empty border of 5 pixels above and below and none at the sides; it is set on the
        // instruction text.
        _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);

        setLayout(_borderLayout1);

        _textPanel.setLayout(_borderLayout3);
        _controlPanel.setLayout(_borderLayout2);
        // Leaves a 3-pixel vertical gap between the instruction text and the troubleshooting panel
        // below it.
        _borderLayout3.setVgap(3);

        // Set up instruction text

        _instructionText.setBorder(_border1);
        // Read-only, transparent and not focusable, so the styled text pane reads as a plain label
        // in the page's font.
        _instructionText.setFont(getFont());
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setFocusable(false);

        StyledDocument doc = _instructionText.getStyledDocument();

        try {
            // The "regular" style has def as its parent, so any attribute it does not set itself,
            // such as the font family set below, is looked up in def.
            Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
            Style regular = doc.addStyle("regular", def);
            StyleConstants.setFontFamily(def, "SansSerif");

            // Appends the step description at the end of the document; if this throws, the error
            // is logged and the page is still built without the text.
            doc.insertString(doc.getLength(), getDescription(), regular);
        } catch(Exception e) {
            // An error in styling is logged here and layout of the page goes on.
            _logger.exception(e);
        }

        /**
         * troubleshooting panel
         */
        _troubleshootingPanel.setLayout(_borderLayout4);
        // The link text and its help topic both come from the resource bundle.
        _troubleshootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
        _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_STORAGE_HELP_ID"));
        _linkPanel.setLayout(_borderLayout6);
        _linkPanel.add(_troubleshootingLink, BorderLayout.WEST);
        _troubleshootingPanel.add(_linkPanel, BorderLayout.NORTH);

        _textPanel.add(_instructionText, BorderLayout.NORTH);
        _textPanel.add(_troubleshootingPanel, BorderLayout.SOUTH);

        /**
         * Add FilterSelectionPanel
         */
        _selectablePanel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);// only single selection
        // Title shown over the tree of selectable storage.
        _selectablePanel.setAvailableTableTitle(_rscMgr.getString("PRIMARY_STORAGE"));
        _controlPanel.add(_textPanel, BorderLayout.NORTH);
        _controlPanel.add(_selectablePanel, BorderLayout.CENTER);
        this.add(_controlPanel, BorderLayout.CENTER);
    }

    /**
     * Reads the storage system from the wizard data, builds a sorted folder tree for it and wires
     * it into the selection panel. The outer and inner catch blocks both only log, so a failure
     * leaves the table partly set up and _wSPSubsys possibly null.
     */
    private void _initializeTable() {
        try {
            try {
                // _wSPSubsys is also read later by _getLUNList, _setServerLUs and updateDataModel,
                // so this method must run before them.
                _wSPSubsys = (JEV_SPSubsystem) getDataModel().getWizardData("storage system");
                JnfxPopulatedTreeModel treeModel = new FolderTreeTableXMLModel(_wSPSubsys.getNaviObject()).getPopulatedModel();
                DefaultCoreSortedTreeModel model = new DefaultCoreSortedTreeModel(treeModel);
                // This page is passed to the panel as well; it is the IViewFilter whose pass()
                // decides which nodes are visible.
                _selectablePanel.setObjectsWire(_wSPSubsys.getNaviObject(), model, this);

                JNavi_MirrorFeature feature = _wSPSubsys.GetAnyRMFeature();
                // Thin LUNs are hidden when the array does not
                // support thin provisioning
                if(true == _selectablePanel.isFolderFeaturePresent() && null != feature && false == feature.IsThinSupported()) {
                    ThinLunFolderSelectionFilter thinLunSelectionFilter = new ThinLunFolderSelectionFilter();
                    // Assumes the panel's base model is a DefaultCoreFilteredTreeModel; a
                    // ClassCastException is caught below, and then the default filter is not
                    // enabled.
                    DefaultCoreFilteredTreeModel filteredTree = (DefaultCoreFilteredTreeModel) _selectablePanel.getSelectionTreeTableModel().getBaseModel();
                    filteredTree.addFilter(thinLunSelectionFilter);
                }

                // Turned on only after any thin-LUN filter has been added; an exception above
                // skips this line.
                _selectablePanel.setDefaultFilterEnabled(true);
            } catch(Exception e) {
                _logger.exception(e);
            }
        } catch(Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Collects the LUNs available for mirroring into _lunObjects, skipping
     * snapshot, transitioning, migrating and expanding LUNs.
     */
    private void _getLUNList()
        throws Exception {
        // The list is cleared first so that repeated forward visits do not pile up entries; if the
        // feature is null, _lunObjects stays empty and pass() then hides every LUN.
        JNavi_MirrorFeature feature = _wSPSubsys.GetAnyRMFeature();
        _lunObjects.clear();
        if(null != feature) {
            // These attributes are fetched together with the LUN objects, so the IsExpanding,
            // Name, WWN and drive-type calls made later can be answered from them.
            String[] LUAttributes = new String[]{"IsExpanding", "IsTransitioning", "Name", "WWN", "LUNNumber", "LUNumber", "Capacity", "DriveType", "DriveTypeList", "RAIDGroupID", "DriverNameList", "ConsumedSize", "OpsType", "OpsState"};
            JEV_LU[] LUs = feature.Navi_MirrorFeatureHasAvailableLUs(LUAttributes);
            if(LUs != null && LUs.length > 0) {
                for(int i = 0; i < LUs.length; ++i) {
                    // The null check comes first because IsTransitioning would throw on a null
                    // entry; snapshot, transitioning and migrating LUNs are all left out.
                    if(null == LUs[i] || true == LUs[i] instanceof JEV_SnapLU || true == LUs[i].IsTransitioning() || true == LUs[i].IsMigrating()) {
                        continue;
                    }
                    else {
                        // If Lun is (Expanding) it can not be used as
                        // source Lun.
                        if(LUs[i].getNaviObject().classIsA("EV_LUN")) {
                            if(true == LUs[i].IsExpanding()) {
                                continue;
                            }
                        }
                        _lunObjects.add(LUs[i]);
                        // The return value is discarded; getValueAt makes the same call for column
                        // 2, and onDestroy clears LUUtility's map.
                        LUUtility.getCacheLUDriveTypeAsString(LUs[i].getNaviObject());
                        // Only the array slot is cleared; the LU itself is still referenced from
                        // _lunObjects.
                        LUs[i] = null;
                    }
                }
            }
        }
    }

    private void _setServerLUs() {
        WizardData wizardData = getDataModel();
        _serverlunObjects.clear();
        ArrayList hostObjects = (ArrayList) wizardData.getWizardData("servers");
        if(null == hostObjects) {
            // With no server list, _serverlunObjects stays empty, and pass() then does not
            // restrict LUNs by server.
            return;
        }
        for(int k = 0; k < hostObjects.size(); k++) {
            JEV_Server hostObject = (JEV_Server) hostObjects.get(k);
            String[] arrayAttrs = new String[]{"Name"};
            // The subsystem's virtual arrays are queried again for each server, requesting only
            // their names.
            JEV_VirtualArray[] arrays = JEV_VirtualArrayFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_wSPSubsys.getNaviObject(), "EV_VirtualArrayFeature")).EV_HasVirtualArray(arrayAttrs);

            JEV_VirtualArray array = null;
            String[] hostAttrs = new String[]{"IPAddress"};
            boolean foundhost = false;
            for(int i = 0; i < arrays.length; i++) {
                array = arrays[i];
                JEV_Server[] hosts = array.EV_HasEVServer(hostAttrs);
                if((null != hosts) && (0 < hosts.length)) {
                    for(int j = 0; j < hosts.length; j++) {
                        try {
                            String hostString = hosts[j].IPAddress();
                            // A host whose IPAddress call throws is logged and skipped, and the
                            // search goes on with the next host.
                            if(hostString.equals(hostObject.IPAddress())) {
                                foundhost = true;
                                // This only leaves the host loop; the check below then leaves the
                                // array loop, so `array` keeps the matching virtual array.
                                break;// Host found;
                            }
                        } catch(Exception e) {
                            _logger.exception(e);
                        }
                    }
                    if(foundhost) {
                        break;// array and its LUNs found
                    }
                }
            }
            JEV_LU[] luObjects = null;
            // Without a match, `array` holds the last array examined, so LUNs are fetched only
            // when a host was found.
            if(foundhost) {
                String[] LUAttributes = {"HostDriveInfo", "ParentSubsystemName", "Name", "ParentSubsystemWWN", "Capacity", "WWN"};
                luObjects = array.EV_HasLU(LUAttributes);
            }
            if(null != luObjects) {
                for(int i = 0; i < luObjects.length; i++) {
                    _serverlunObjects.add(luObjects[i]);
                    try {
                        // The name is added inside the per-LUN loop, so a matching group that has
                        // no LUNs never enters _storageGroups and pass() hides it; the contains
                        // check keeps each name only once.
                        if(null != _storageGroups) {
                            if(_storageGroups.contains(array.Name())) {
                            }
                            else {
                                _storageGroups.add(array.Name());
                            }
                        }
                    } catch(Exception e) {
                        _logger.exception(e);
                    }
                }
            }
        }
    }

    /**
     * Check whether same LUN is present in a Vector or Not.
     *
     * @param luObject
     *            JEV_LU
     * @param luObjects
     *            Vector
     * @return boolean true if the same object is present false otherwise.
     */
    public boolean arrayHasLUN(JEV_LU luObject, Vector luObjects) {
        boolean flag = false;
        int size = luObjects.size();
        for(int i = 0; i < size; i++) {
            String luWWN = null;
            String storageLuWWN = null;
            try {
                luWWN = luObject.WWN();
                storageLuWWN = ((JEV_LU) luObjects.get(i)).WWN();
            } catch(Exception ignored) {
            }
            if(luWWN.equals(storageLuWWN)) {
                return true;
            }
        }
        return flag;
    }

    /**
     * Tells the model to filter the node
     */
    public boolean pass(Object node) {
        JEV_LU lu = null;
        JEV_VirtualArray jevVirtualArray = null;
        DefaultCoreIDTreeNode coreTreeNode = (DefaultCoreIDTreeNode) ((DefaultCoreFilteredTreeModel.FilteredTreeNode) node).getCoreTreeNode();
        // Each factory result is checked for null below, so a node may count as a LU, a virtual
        // array, both or neither.
        if(coreTreeNode instanceof ExtendedCLARiiONTreeNode) {
            INaviInstanceName navInstanceName = ((ExtendedCLARiiONTreeNode) coreTreeNode).getInstanceName();
            INaviObject navObject = ObjectPool.getInstance().getOrCreateObject(navInstanceName);
            lu = JEV_LUFactory.Create(navObject);
            jevVirtualArray = JEV_VirtualArrayFactory.Create(navObject, true);
        }
        INaviObject nobj = FolderSelectionPanel.getNaviObject(node);
        // Hides the snapshot consistency-group folder of the Advanced Snaps service, matched
        // against its localized label from the SnapViewNodes bundle.
        if(nobj.getInstanceName().getClassName().compareToIgnoreCase("EMC_UEM_AdvancedSnapsBLService") == 0) {
            JNfxResourceManager _rscMgra = new JNfxResourceManager("SnapViewNodes");
            if(node.toString().trim().equals(_rscMgra.getString("VNXSNAPSHOT_SNAPSHOT_CONSISTENCY_GROUP_NODE_FOLDER"))) {
                return false;
            }
        }
        if((null == lu) && (null == jevVirtualArray)) {
            return true;
        }

        boolean flag = true;
        if(null != lu) {
            if((null != _lunObjects) && (0 < _lunObjects.size())) {
                if(!_lunObjects.contains(lu)) {
                    flag = false;
                }
            }
            else {
                // An empty or null list of available LUNs hides every LUN node.
                flag = false;
            }
        }
        // With _lunObjects = [L1, L2, L3] and _serverlunObjects = [L2, L9], only L2 passes both
        // checks; L1 and L3 are hidden.
        if(null != lu) {
            if((null != _serverlunObjects) && (0 < _serverlunObjects.size())) {
                if(!_serverlunObjects.contains(lu)) {
                    flag = false;
                }
            }
        }
        if(null != jevVirtualArray) {
            try {
                if((null != _storageGroups) && 0 < _storageGroups.size()) {
                    if(_storageGroups.contains(jevVirtualArray.Name())) {
                    }
                    else {
                        flag = false;
                    }
                }
                else {
                    // No known storage groups, or a Name() call that throws, hides the virtual
                    // array node.
                    flag = false;
                }
            } catch(Exception ex) {
                _logger.exception(ex);
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Returns a new Vector of the available LUNs' navi objects, in the same order; changing it
     * does not touch _lunObjects.
     */
    public Vector getFilteredObjects() {
        Vector vector = new Vector();
        for(int i = 0; i < _lunObjects.size(); i++) {
            vector.add(((JEV_LU) _lunObjects.elementAt(i)).getNaviObject());
        }
        return vector;
    }

    /**
     * Returns the value shown in the given column for the node.
     */
    public Object getValueAt(Object o, int column) {
        String str = null;
        JEV_LU luObject = JEV_LUFactory.Create(FolderSelectionPanel.getNaviObject(o));
        if(null != luObject) {
            try {
                switch(column) {
                    case 0:
                        str = luObject.Name();
                        break;
                    case 1:
                        str = luObject.HostDriveInfo();
                        break;
                    case 2:
                        str = LUUtility.getCacheLUDriveTypeAsString(luObject.getNaviObject());
                        break;
                    default:
                        str = null;
                        break;
                }
            } catch(Exception e) {
                _logger.exception(e);
            }
        }
        return str;
    }

    /**
     * The three headers match getValueAt's columns. The name column gets 40% of the panel width
     * and the other two split the rest equally: a width of 500 gives 200, 150 and 150. With a
     * width of 501 the rest is 301, giving 200, 150 and 150 with one pixel unassigned. While the
     * panel still has zero width, every column is set to 0.
     */
    private void _initLUNTableHeader() {
        String name = _rscMgr.getString("NAME");
        String hostDriverName = _rscMgr.getString("DEVICE_NAME");
        _rscMgr.getString("CAPACITY");
        String driveType = _rscMgr.getString("DRIVE_TYPE");

        String[] colNames = {name, hostDriverName, driveType};
        _selectablePanel.setHeader(colNames);
        JNfxTreeTable availableTreetable = _selectablePanel.getSelectionTreetable();
        JNfxTable availableList = _selectablePanel.getSelectedItemsTable();
        int totalWidth = _selectablePanel.getWidth();
        int nameWidth = (int) (totalWidth * .4);
        int driverWidth = totalWidth - nameWidth;
        int capacityWidth = (int) (driverWidth * .5);
        int driveTypeWidth = (int) (driverWidth * .5);
        availableTreetable.setColWidth(0, nameWidth);
        availableTreetable.setColWidth(1, capacityWidth);
        availableTreetable.setColWidth(2, driveTypeWidth);
        // The same widths are applied to the selected-items table so its columns line up with the
        // tree table.
        availableList.setColWidth(0, nameWidth);
        availableList.setColWidth(1, capacityWidth);
        availableList.setColWidth(2, driveTypeWidth);
    }

    /**
     * Fills the left hand table with available LUNs
     */
    private void _populateTable() {
        try {
            _initializeTable();
            _getLUNList();
            _setServerLUs();
            _initLUNTableHeader();
            _selectablePanel.populateData();
            JTree myTree = _selectablePanel.getSelectionTreetable().getTree();
            if(null != myTree) {
                ReplicaSelectLunSGTreeNodeExpansion.expandStorageGroups(myTree, _selectablePanel, _storageGroups);
            }
        } catch(Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * Returns true if any server LUN is also among the available LUNs
     */
    private boolean _interectLUNServerVectors() {
        boolean lunInBothServerandArray = false;
        for(int i = 0; i < _serverlunObjects.size(); i++) {
            JEV_LU object2 = (JEV_LU) _serverlunObjects.elementAt(i);
            if(_lunObjects.contains(object2)) {
                lunInBothServerandArray = true;
                break;
            }
        }
        return lunInBothServerandArray;
    }

    /**
     * Called when an instance of this page is displayed. This method will
     * populate the table with available LUNs.
     */
    public void updateDisplay() {
        if(null == _nav) {
            _nav = (getDataModel()).getWizardNavigator();
        }
        if(isDirectionForward()) // must be next else prev
        {
            FxCoreSwingWorker fscwRun = new FxCoreSwingWorker() {
                public Object doInBackground() {
                    // The wait cursor is set when the background work starts and reset in done().
                    MirrorviewSelectSourcePage.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    _populateTable();
                    return null;
                }

                public void done() {
                    // Runs after the table is loaded. The error appears when no server LUN is also
                    // an available LUN, or, when the server list is empty, when there are no
                    // available LUNs.
                    if(_serverlunObjects.isEmpty() ? _lunObjects.isEmpty() : false == _interectLUNServerVectors()) {
                        String title = _rscMgr.getString("WIZARD_TITLE");
                        String message = _rscMgr.getString("NO_LUNS_AVAILABLE");
                        JNfxMessageBox.showErrorMessage(message, title);
                    }
                    MirrorviewSelectSourcePage.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            };
            // execute() returns at once, so the Next button below is set from the current
            // selection before the table has finished loading.
            fscwRun.execute();
        }
        _nav.setNextEnabled(_shouldNextBeEnabled());
    }

    /**
     * Retrieves lun info from selected table.
     *
     * @return ArrayList - object lun vector
     */

    private ArrayList<JEV_LU> _getSelectedLunList() {
        Vector selectedLuns = _selectablePanel.getSelectedItems();
        if(null == selectedLuns) {
            return null;
        }
        int selLunsSize = selectedLuns.size();
        // Allocate the lists
        ArrayList<JEV_LU> lunJEVList = null;
        if(selLunsSize > 0) {
            // build the lists from the info in the table
            lunJEVList = new ArrayList(selLunsSize);
            for(int i = 0; i < selLunsSize; i++) {
                INaviObject navObj = (INaviObject) selectedLuns.elementAt(i);
                JEV_LU tmpJevLun = JEV_LUFactory.Create(navObj);
                lunJEVList.add(tmpJevLun);
            }
        }
        else {
            _logger.error("Unable to get lun info out of table _getSelectedLUN()");
        }
        return lunJEVList;
    }

    /**
     * Puts the selected source LUNs in the Wizard Object
     */
    public void updateDataModel(boolean forward) {
        // Reset on every call, so an earlier rejection does not block a later valid attempt.
        _isInvalidInput = false;
        if(forward) {
            WizardData wd = getDataModel();
            ArrayList array = _getSelectedLunList();
            if((null == array) || (array.size() == 0)) {
                String title = _rscMgr.getString("WIZARD_TITLE");
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_SOURCE_MUST_SELECT_AT_LEAST_ONE"), title);
                _isInvalidInput = true;
                return;
            }
            else {
                JNavi_PMFeature navPMFeat = MirrorviewHelper.GetPMFeature(_wSPSubsys);
                JNavi_SyncFeature navSyncFeat = MirrorviewHelper.GetSyncFeature(_wSPSubsys);
                // The group limit is checked only when more than one LUN is selected, and it
                // blocks only when both limits are reached.
                if(array.size() > 1) {
                    boolean isAsyncMaxXMGMsGsReached = MirrorviewHelper.hasReachedMaxAsyncGroups(navPMFeat);
                    boolean isSyncMaxXMGMsGsReached;
                    isSyncMaxXMGMsGsReached = MirrorviewHelper.hasReachedMaxSyncGroups(navSyncFeat);
                    if(isAsyncMaxXMGMsGsReached && isSyncMaxXMGMsGsReached) {
                        String errorMsg = _rscMgr.getString("WIZARD_TITLE");
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_SOURCE_REACHED_MAX_GROUPS"), errorMsg);
                        _isInvalidInput = true;
                        return;
                    }
                }
                wd.putWizardData("SourceLUs", array);
            }
        }
        if(forward == false) {
            if(null != _storageGroups) {
                _storageGroups.removeAllElements();
            }
        }
    }

    /**
     * Next is enabled as soon as at least one item is in the selected list.
     */
    public boolean _shouldNextBeEnabled() {
        Vector vectSelected = _selectablePanel.getSelectedItems();
        if((null != vectSelected) && (0 < vectSelected.size())) {
            return true;
        }
        return false;
    }

    /**
     * Returns the name of the next wizard step if the user is moving forward
     * and the state machine accepts this step.
     */
    @Override
    public String getNext(boolean bCallSuperOnly) {
        try {
            ArrayList array = new ArrayList(1);
            if(true == _isInvalidInput) {
                array.add("invalid");
            }
            return (getDataModel().getStateMachine()).getNext(bCallSuperOnly, array);
        } catch(NullPointerException e) {
            _logger.exception(e);
            return null;
        }
    }

    /**
     * Called when this page is destroyed. Cleans up all references so that the
     * memory can be reclaimed.
     */
    public void onDestroy() {
        _selectablePanel.onClose();
        if(null != _lunObjects) {
            _lunObjects.removeAllElements();
        }
        if(null != _serverlunObjects) {
            _serverlunObjects.removeAllElements();
        }
        if(null != _storageGroups) {
            _storageGroups.removeAllElements();
        }
        LUUtility.clearHashMap();
        _troubleshootingLink.onDestroy();
    }

    /**
     * Checks whether to allow next step to happen or not
     */
    public boolean firePreChange(int col) {
        boolean bNxtEnabled = true;
        return bNxtEnabled;
    }

    /**
     * Called when a change occurs in the user interface. This method enables or
     * disable the next button based on the selection or unselection of the LUN.
     */
    public void fireChange() {
        try {
            _nav.setNextEnabled(_shouldNextBeEnabled());
        } catch(Exception e) {
            _logger.exception(e);
        }
    }
}
