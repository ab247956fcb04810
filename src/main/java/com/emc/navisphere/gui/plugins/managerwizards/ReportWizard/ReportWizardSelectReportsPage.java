/*
 * Shows a wizard page with a checkable tree of reports or report sections and stores the checked
 * entries and the launch-browser choice in the wizard data model when the user moves forward.
 * jbInit reads the isR32ReportsRequired flag and the storage system from the data model, then
 * builds the tree one of two ways: from the ReportSettings section list, pruned by subsystem
 * capabilities, or from a flat report list wired into a fixed hierarchy. Both ways record every
 * node in _vReportNodes with the root first. Each click in the tree toggles a node and
 * re-evaluates the Next button through _getSelectedReports, which collects checked leaves that
 * pass a per-report availability check. Going back clears all checks. updateDisplay must run
 * before the first click, because the click handler uses the navigator it caches.
 */
package com.emc.navisphere.gui.plugins.managerwizards.ReportWizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.managerwizards.CheckNode;
import com.emc.navisphere.gui.plugins.managerwizards.CheckRenderer;
import com.emc.navisphere.gui.plugins.managerwizards.ReportSettings;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeatureFactory;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Displays a tree with a check box next to each report
 */
public class ReportWizardSelectReportsPage extends JNfxWizardStep {
    private IFxCoreLogger _logger = FxCoreLogManager
            .getCoreLogger(this.getClass());
    /**
     * Set from getResources() in jbInit; every label, title and error string on this page is
     * looked up through it.
     */
    private JNfxResourceManager _rscMgr = null;
    private WizardNavigator _nav = null;
    /**
     * Chooses between the section tree (true) and the fixed report tree (false). jbInit replaces
     * the default with the data model value, and the comparisons below unbox it, so the model is
     * expected to hold a non-null Boolean under that key.
     */
    private Boolean _isR32ReportsRequired = Boolean.TRUE;
    private ReportWizardData _data = null;
    /**
     * Names of checked leaves that passed their availability check. It is null until the first
     * _getSelectedReports call and is rebuilt as a new Vector on each call, so it reflects the
     * last evaluation rather than the live tree.
     */
    private Vector _vSelectedReports = null;
    /**
     * Flattened list of every tree node. Element 0 is always the root in both build paths, and
     * _getSelectedReports starts its walk there. _resetTreeNodes unchecks each entry.
     */
    private Vector _vReportNodes = new Vector();
    private JTree _tree = null;
    boolean _isInvalidInput = false;
    BorderLayout _borderLayout1 = new BorderLayout();
    JScrollPane _reportScrollPane = new JScrollPane();
    JPanel _fileFormatSelectPanel = new JPanel();
    JPanel _checkboxPanel = new JPanel();
    JCheckBox _launchBrowserCheckbox = new JCheckBox();
    JCheckBox _saveAsCSVCheckbox = new JCheckBox();
    BorderLayout _borderLayout2 = new BorderLayout();
    BorderLayout _borderLayout3 = new BorderLayout();

    /**
     * NaviObject of the storage system from the data model. It stays null when no storage system
     * was stored, and the capability checks used while pruning the section tree receive it as is.
     */
    private INaviObject _subSystem = null;

    /**
     * Initialize the objects necessary for this Wizard Step
     */
    protected void jbInit() {

        // A missing resource manager is only reported to the log; jbInit continues and keeps using
        // _rscMgr.
        _rscMgr = this.getResources();

        if (_rscMgr == null) {
            _logger
                    .error("null for resource manager ReportWizardSelectReportsPage.jbInit()");
        }

        _reportScrollPane.setOpaque(false);
        _checkboxPanel.setOpaque(false);

        _data = (ReportWizardData) getDataModel();
        // Must be read before the tree is built, since it selects both the tree source and the
        // step titles below.
        _isR32ReportsRequired = (Boolean) _data
                .getWizardData("isR32ReportsRequired");

        JEV_SPSubsystem sys = (JEV_SPSubsystem) _data
                .getWizardData("storage system");
        // Only the capability checks in _getR32CheckNodeList use this field; the selection checks
        // read the storage system from the data model again.
        if (sys != null)
            _subSystem = sys.getNaviObject();

        CheckNode[] catNodes = null;
        CheckNode catNode = null;
        // The section path returns a single new root. The report path returns an array whose
        // element 0 was made the root by _getCheckNodeList.
        if (_isR32ReportsRequired == true) {
            setStepTitle(_rscMgr.getString("SELECT_REPORT_SECTIONS_TITLE"));
            setSubTitle(_rscMgr.getString("SELECT_REPORT_SECTIONS_SUBTITLE"));
            catNode = _getR32CheckNodeList();
            _tree = new JTree(catNode);
        } else {
            catNodes = _getCheckNodeList();
            _tree = new JTree(catNodes[0]);
        }

        ImageIcon reportIcon = _rscMgr
                .getIcon("REPORT_WIZARD_REPORT_NODE_ICON");
        _tree.setCellRenderer(new CheckRenderer(reportIcon));
        // Single selection keeps the highlight on one row; the check state is tracked separately
        // on each CheckNode and changed only by the click listener.
        _tree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);
        // Client property read by the Metal look and feel to draw angled connector lines between
        // parent and child rows.
        _tree.putClientProperty("JTree.lineStyle", "Angled");

        // Listen for clicks on the tree nodes.
        _tree.addMouseListener(new NodeSelectionListener(_tree));

        // The tree is placed in a fresh scroll pane, and this instance is the one added to the
        // page below.
        _reportScrollPane = new JScrollPane(_tree);

        if (_isR32ReportsRequired == true)
            _launchBrowserCheckbox.setText(_rscMgr
                    .getString("REPORT_SECTION_WIZARD_LAUNCH_BROWSER"));
        else
            _launchBrowserCheckbox.setText(_rscMgr
                    .getString("REPORT_WIZARD_LAUNCH_BROWSER"));

        // Checked by default; updateDataModel checks it again whenever the user comes back to this
        // step.
        _launchBrowserCheckbox.setSelected(true);

        _saveAsCSVCheckbox.setText(_rscMgr
                .getString("REPORT_WIZARD_SAVE_AS_CSV"));

        _checkboxPanel.setLayout(_borderLayout2);
        _checkboxPanel.add(_launchBrowserCheckbox, BorderLayout.CENTER);

        _borderLayout1.setHgap(30);
        this.setLayout(_borderLayout1);
        this.add(_reportScrollPane, BorderLayout.CENTER);
        this.add(_checkboxPanel, BorderLayout.SOUTH);

    }

    private CheckNode _getR32CheckNodeList() {

        // New root for the section tree. The categories from ReportSettings are attached under it
        // further down.
        CheckNode root = new CheckNode(_rscMgr
                .getString("RW_CATEGORY_ALL_REPORT_SECTIONS"));

        ReportSettings _settings = ReportSettings.getInstance();
        // The new Vector copies only references, so the child removals below change the same
        // CheckNode objects that getCheckNodeList handed out.
        Vector _nodeList = new Vector(_settings.getCheckNodeList());

        // Remove the hot spare policy section when MCR is not activated
        for (Enumeration e = _nodeList.elements(); e.hasMoreElements();) {
            CheckNode checkNode = (CheckNode) e.nextElement();

            // isMCRActivated is evaluated again for each category. Only the configuration category
            // loses its hot spare policy child when the check is false.
            if (!isMCRActivated()) {
                if (_rscMgr.getString("RW_CATEGORY_CONFIGURATION")
                        .equals(checkNode.getUserObject())) {
                    Enumeration enumU = checkNode.children();

                    while (enumU.hasMoreElements()) {
                        CheckNode u = (CheckNode) enumU
                                .nextElement();
                        if (_rscMgr.getString("RW_REPORT_SECTION_HotSparePolicy")
                                .equals(u.getUserObject())) {
                            checkNode.remove(u);
                            // Leaving right after the removal stops the enumeration from
                            // continuing over a child list it has just changed. It also means at
                            // most one matching child is removed per category.
                            break;
                        }

                    }
                }
            }
        }

        // Remove the SP cache details section when SP cache is supported
        for (Enumeration e = _nodeList.elements(); e.hasMoreElements();) {
            CheckNode checkNode = (CheckNode) e.nextElement();
            // Here the section is removed when the support check is true. Only the system profile
            // category is affected.
            if (isSPCacheEnabled()) {
                if (_rscMgr.getString("RW_CATEGORY_SYSTEM_PROFILE")
                        .equals(checkNode.getUserObject())) {
                    Enumeration enumU = checkNode.children();

                    while (enumU.hasMoreElements()) {
                        CheckNode u = (CheckNode) enumU
                                .nextElement();
                        if (_rscMgr.getString(
                                "RW_REPORT_SECTION_SP_CACHE_DETAILS")
                                .equals(u.getUserObject())) {
                            checkNode.remove(u);
                            // Same reason as above: only the first matching child is removed, and
                            // enumeration stops once the child list has changed.
                            break;
                        }

                    }
                }
            }
        }

        for (Enumeration e = _nodeList.elements(); e.hasMoreElements();) {
            CheckNode n = (CheckNode) e.nextElement();
            // Categories keep their ReportSettings order under the new root.
            root.add(n);
        }

        // Add report nodes
        Enumeration enum1 = root.breadthFirstEnumeration();
        // Breadth-first order puts the root first, then the categories, then their sections. This
        // is what makes element 0 of _vReportNodes the root that _getSelectedReports and
        // _resetTreeNodes rely on.
        while (enum1.hasMoreElements()) {
            CheckNode checkNode = (CheckNode) enum1.nextElement();
            _vReportNodes.addElement(checkNode);
        }

        return root;
    }

    private boolean isMCRActivated() {
        // Passes _subSystem even when it is null; the helper decides the result in that case.
        return SubsystemHelperClass.isMCRActivated(_subSystem);
    }

    private boolean isSPCacheEnabled() {
        // Asks the version manager whether the CIMOM for this subsystem supports the fixed
        // capability value 16. A true result prunes the SP cache details section.
        return JNfxVersionManager.getInstance().doesCimomSupport(_subSystem,
                16);
    }

    /**
     * Get the array of CheckNodes built from the report list
     * @return CheckNode[] The array of CheckNode objects
     */
    private CheckNode[] _getCheckNodeList() {

        // List of node names
        Vector reportlist = (Vector) _data
                .getWizardData(ReportWizardData.KEY_REPORT_LIST);

        // The report list must be stored under KEY_REPORT_LIST. The hierarchy below indexes up to
        // element 31, so a list with fewer than 32 entries throws ArrayIndexOutOfBoundsException.
        int iNumReports = reportlist.size();
        CheckNode[] nodeList = new CheckNode[iNumReports];

        // Set the node names
        for (int i = 0; i < nodeList.length; ++i) {
            // Each label is the list entry's toString(). Nodes are appended to _vReportNodes in
            // list order, so index 0 is also the root there.
            nodeList[i] = new CheckNode(reportlist.get(i).toString());
            // We flatten out the tree and save every report node under
            // vReportNodes
            this._vReportNodes.addElement(nodeList[i]);
        }

        // Set the node hierarchy
        nodeList[0].add(nodeList[1]);
        // Element 0 is the root, with groups 1, 2, 9, 15 and 19. Group 2 holds 3 to 7 and 31.
        // Group 9 holds 10, 30, 27 and 12; 27 in turn holds 11 and 28, and 12 holds 13, 29 and 14.
        // Group 15 holds 16 to 18, and group 19 holds 20 to 26. Moving an index changes which
        // report appears under which heading.
        nodeList[0].add(nodeList[2]);
        nodeList[2].add(nodeList[3]);
        nodeList[2].add(nodeList[4]);
        nodeList[2].add(nodeList[5]);
        nodeList[2].add(nodeList[6]);
        nodeList[2].add(nodeList[7]);
        nodeList[2].add(nodeList[31]);
        nodeList[0].add(nodeList[9]);
        nodeList[9].add(nodeList[10]);
        nodeList[9].add(nodeList[30]);
        nodeList[9].add(nodeList[27]);
        nodeList[27].add(nodeList[11]);
        nodeList[27].add(nodeList[28]);
        nodeList[9].add(nodeList[12]);
        nodeList[12].add(nodeList[13]);
        nodeList[12].add(nodeList[29]);
        nodeList[12].add(nodeList[14]);
        nodeList[0].add(nodeList[15]);
        nodeList[15].add(nodeList[16]);
        nodeList[15].add(nodeList[17]);
        nodeList[15].add(nodeList[18]);
        nodeList[0].add(nodeList[19]);
        nodeList[19].add(nodeList[20]);
        nodeList[19].add(nodeList[21]);
        nodeList[19].add(nodeList[22]);
        nodeList[19].add(nodeList[23]);
        nodeList[19].add(nodeList[24]);
        nodeList[19].add(nodeList[25]);
        nodeList[19].add(nodeList[26]);
        
        // The whole array is returned, but jbInit only uses element 0 as the tree root.
        return nodeList;
    }

    /** Update the data model based upon the current state of the controls */
    public void updateDataModel(boolean i) {
        // Moving forward recomputes the selection, so error dialogs for unavailable reports can
        // appear at this point, and those nodes are unchecked before the list is stored.
        if (isDirectionForward()) {
            ReportWizardData data = (ReportWizardData) getDataModel();
            _getSelectedReports();
            data.putWizardData(ReportWizardData.KEY_SELECTED_REPORTS,
                    _vSelectedReports);
            Boolean bLaunchBrowser = new Boolean(_launchBrowserCheckbox
                    .isSelected());
            data.putWizardData(ReportWizardData.KEY_LAUNCH_BROWSER,
                    bLaunchBrowser);
            Boolean bSaveCSVFromBrowser = new Boolean(_saveAsCSVCheckbox
                    .isSelected());
            data.putWizardData(ReportWizardData.KEY_SAVE_AS_CSV,
                    bSaveCSVFromBrowser);
        } else {
            // Going back clears the tree only if the last evaluation found at least one valid
            // selection; an empty or never-computed list leaves the tree unchanged.
            if (_vSelectedReports != null) {
                if (_vSelectedReports.size() > 0)
                    _resetTreeNodes();
            }
            // Restores the default checked state so a later pass through this step starts with
            // browser launch enabled.
            if (_launchBrowserCheckbox.isSelected() == false)
                _launchBrowserCheckbox.setSelected(true);
        }
    }

    public void updateDisplay() {
        // The navigator is fetched once and cached. NodeSelectionListener uses the cached value,
        // so this method must run before the first click.
        if (_nav == null) {
            _nav = getDataModel().getWizardNavigator();
        }
        // The result of _shouldNextBeEnabled is based on a fresh selection pass, so opening the
        // page can already show availability errors for nodes left checked.
        _nav.setNextEnabled(_shouldNextBeEnabled());
    }

    private void _getSelectedReports() {

        _vSelectedReports = new Vector();
        // The walk starts from _vReportNodes element 0, which both build paths guarantee is the
        // root.
        CheckNode root = (CheckNode) _vReportNodes.get(0);
        Enumeration enum1 = root.breadthFirstEnumeration();

        while (enum1.hasMoreElements()) {
            CheckNode checkNode = (CheckNode) enum1.nextElement();
            // Only leaves are collected, so checked categories never appear by themselves. A
            // category that lost all its children during pruning is itself a leaf and would be
            // collected under its own label.
            if ((checkNode.isSelected()) && (checkNode.isLeaf())) {
                String reportName = checkNode.getUserObject().toString();
                if (_isR32ReportsRequired == true) {
                    // Section mode uses the section checks and report mode uses the report checks.
                    // A failed check unchecks the node, so its error dialog appears once and the
                    // node is skipped on later passes.
                    boolean bCheck = allowR32ReportSelection(checkNode);
                    if (bCheck == true)
                        _vSelectedReports.addElement(reportName);
                    continue;
                } else if (allowReportSelection(checkNode) == true) {
                    _vSelectedReports.addElement(reportName);
                }
            }
        } // while has more elements

    }// _getSelectedReports()

    /**
     * Compares the node label with localized section names. For the eight gated sections it
     * confirms support on the subsystem; when support is missing it shows an error, unchecks the
     * node and returns false. Any other label returns true.
     */
    private boolean allowR32ReportSelection(CheckNode checkNode) {

        String nodeName = checkNode.getUserObject().toString();
        SubsystemFeatureCacheManager instFeature = SubsystemFeatureCacheManager
                .getInstance();
        JEV_SPSubsystem JSubsystem = (JEV_SPSubsystem) getDataModel()
                .getWizardData("storage system");
        // The storage system must be present in the data model here, because getNaviObject is
        // called on it without a null check.
        INaviObject subSystem = JSubsystem.getNaviObject();

        if (nodeName.equals(_rscMgr.getString("RW_REPORT_SECTION_QOS"))) {
            // A non-null feature object returned for this name counts as support; null triggers
            // the error dialog.
            INaviObject FeatureNPO_NQM = instFeature
                    .getSubsystemFeatureByName(subSystem,
                            "NaviNPO_NPOFeature");
            if (FeatureNPO_NQM != null) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_NQM_NOT_AVAILABLE_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_NQM_NOT_AVAILABLE_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        } else if (nodeName.equals(_rscMgr.getString("RW_REPORT_SECTION_RLP"))) {
            // This check goes through ReportWizardHelper with the wrapper object instead of a
            // feature lookup by name.
            if (ReportWizardHelper.getInstance().isReservedLUNPoolSupported(
                    JSubsystem)) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_RESERVED_LUN_POOL_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_RESERVED_LUN_POOL_NOT_ALLOWED_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        } else if (nodeName.equals(_rscMgr
                .getString("RW_REPORT_SECTION_SNAPVIEW_SNAPSHOTS"))) {
            INaviObject FeatureNPO_NQM = instFeature
                    .getSubsystemFeatureByName(subSystem,
                            "NaviSnap_SnapViewFeature");
            if (FeatureNPO_NQM != null) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_SNAPVIEW_SNAPSHOT_NOT_AVAILABLE_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_SNAPVIEW_SNAPSHOT_NOT_ALLOWED_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        } else if (nodeName.equals(_rscMgr
                .getString("RW_REPORT_SECTION_SNAPVIEW_CLONES"))) {
            INaviObject FeatureNPO_NQM = instFeature
                    .getSubsystemFeatureByName(subSystem,
                            "NaviClone_CloneFeature");
            if (FeatureNPO_NQM != null) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_SNAPVIEW_CLONES_NOT_AVAILABLE_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_SNAPVIEW_CLONES_NOT_ALLOWED_TITLE"));
                checkNode.setSelected(false);
                return false;
            }

        } else if (nodeName.equals(_rscMgr
                .getString("RW_REPORT_SECTION_COMPRESSION"))) {
            INaviObject FeatureNPO_NQM = instFeature
                    .getSubsystemFeatureByName(subSystem,
                            "Navi_LUNCompressionFeature");
            if (FeatureNPO_NQM != null) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_COMPRESSION_NOT_AVAILABLE_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_COMPRESSION_NOT_AVAILABLE_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        } else if (nodeName.equals(_rscMgr.getString("RW_REPORT_SECTION_DEDUPLICATION"))) {
        	boolean isDedupEnabled = false;
        	
        	try {
                // Three conditions must all hold: the thin feature object exists, the version
                // check passes, and the wrapped feature reports deduplication enabled. The &&
                // stops before IsDeduplicationEnabled when the version check fails.
                INaviObject thinFeature = instFeature.getSubsystemFeatureByName(subSystem, "NaviProvision_ThinFeature");
                if (thinFeature != null) {
                	 JNaviProvision_ThinFeature nThinFeature = JNaviProvision_ThinFeatureFactory.Create(thinFeature);
                	 if ((JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(null)) && nThinFeature.IsDeduplicationEnabled()) {
                		 isDedupEnabled = true;
                	 }
                }
        	} catch (Exception e) {
        		// Any exception from the lookup or the wrapper is logged and leaves isDedupEnabled
        		// false, so the user sees the not-available dialog.
        		_logger.log(FxCoreLevel.ERROR, e.getMessage(), e);            		
        	}

        	if (isDedupEnabled == true) {       	
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_DEDUP_NOT_AVAILABLE_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_DEDUP_NOT_AVAILABLE_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        
        } else if (nodeName.equals(_rscMgr
                .getString("RW_REPORT_SECTION_POOL_LUNS"))) {
            // Pool LUNs and pools share the isThinSupported check and the dialog title; only the
            // error text differs.
            if (ReportWizardHelper.getInstance().isThinSupported(JSubsystem)) {
                return true;
            } else {
                JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("REPORT_WIZARD_THINLUN_NOT_AVAILABLE_ERROR"),
                        _rscMgr
                                .getString("REPORT_WIZARD_THIN_NOT_AVAILABLE_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        } else if (nodeName.equals(_rscMgr
                .getString("RW_REPORT_SECTION_POOLS"))) {
            if (ReportWizardHelper.getInstance().isThinSupported(JSubsystem)) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_THIN_POOL_NOT_AVAILABLE_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_THIN_NOT_AVAILABLE_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        }
        // Labels that match none of the gated sections are always allowed.
        return true;
    }

    /**
     * Report-mode counterpart of allowR32ReportSelection. It matches the node's user object
     * against localized report names and, for each gated report, asks
     * ReportWizardHelper.isReportAvailable with that name and the storage system. A failure shows
     * an error, unchecks the node and returns false.
     */
    private boolean allowReportSelection(CheckNode checkNode) {

        if (checkNode.getUserObject().equals(
                _rscMgr.getString("REPORT_WIZARD_NPO"))) {
            if (ReportWizardHelper.getInstance().isReportAvailable(
                    _rscMgr.getString("REPORT_WIZARD_NPO"),
                    (JEV_SPSubsystem) getDataModel().getWizardData(
                            "storage system"))) {
                return true;
            } else {
                JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("REPORT_WIZARD_NQM_NOT_AVAILABLE_ERROR"),
                        _rscMgr
                                .getString("REPORT_WIZARD_NQM_NOT_AVAILABLE_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        }

        else if (checkNode.getUserObject().equals(
                _rscMgr.getString("REPORT_WIZARD_RESERVED_LUN_POOL"))) {
            // The reserved LUN pool entry is the one case here checked with
            // isReservedLUNPoolSupported instead of isReportAvailable.
            if (ReportWizardHelper.getInstance().isReservedLUNPoolSupported(
                    (JEV_SPSubsystem) getDataModel().getWizardData(
                            "storage system"))) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_RESERVED_LUN_POOL_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_RESERVED_LUN_POOL_NOT_ALLOWED_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        } else if (checkNode.getUserObject().equals(
                _rscMgr.getString("REPORT_WIZARD_SNAPVIEW_SNAPSHOTS"))) {
            if (ReportWizardHelper.getInstance().isReportAvailable(
                    _rscMgr.getString("REPORT_WIZARD_SNAPVIEW_SNAPSHOTS"),
                    (JEV_SPSubsystem) getDataModel().getWizardData(
                            "storage system"))) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_SNAPVIEW_SNAPSHOT_NOT_AVAILABLE_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_SNAPVIEW_SNAPSHOT_NOT_ALLOWED_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        } else if (checkNode.getUserObject().equals(
                _rscMgr.getString("REPORT_WIZARD_SNAPVIEW_CLONES"))) {
            if (ReportWizardHelper.getInstance().isReportAvailable(
                    _rscMgr.getString("REPORT_WIZARD_SNAPVIEW_CLONES"),
                    (JEV_SPSubsystem) getDataModel().getWizardData(
                            "storage system"))) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_SNAPVIEW_CLONES_NOT_AVAILABLE_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_SNAPVIEW_CLONES_NOT_ALLOWED_TITLE"));
                checkNode.setSelected(false);
                return false;
            }

        } else if (checkNode.getUserObject().equals(
                _rscMgr.getString("REPORT_WIZARD_COMPRESSION_SUMMARY"))) {
            if (ReportWizardHelper
                    .getInstance()
                    .isReportAvailable(
                            _rscMgr
                                    .getString("REPORT_WIZARD_COMPRESSION_SUMMARY"),
                            (JEV_SPSubsystem) getDataModel().getWizardData(
                                    "storage system"))) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_COMPRESSION_NOT_AVAILABLE_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_COMPRESSION_NOT_AVAILABLE_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        } else if (checkNode.getUserObject().equals(
                _rscMgr.getString("REPORT_WIZARD_THINLUNS"))) {
            if (ReportWizardHelper.getInstance().isReportAvailable(
                    _rscMgr.getString("REPORT_WIZARD_THINLUNS"),
                    (JEV_SPSubsystem) getDataModel().getWizardData(
                            "storage system"))) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_THINLUN_NOT_AVAILABLE_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_THIN_NOT_AVAILABLE_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        } else if (checkNode.getUserObject().equals(
                _rscMgr.getString("REPORT_WIZARD_THIN_POOLS"))) {
            if (ReportWizardHelper.getInstance().isReportAvailable(
                    _rscMgr.getString("REPORT_WIZARD_THIN_POOLS"),
                    (JEV_SPSubsystem) getDataModel().getWizardData(
                            "storage system"))) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_THIN_POOL_NOT_AVAILABLE_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_THIN_NOT_AVAILABLE_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        } else if (checkNode.getUserObject().equals(
                _rscMgr.getString("REPORT_WIZARD_SP_CACHE"))) {
            if (ReportWizardHelper.getInstance().isReportAvailable(
                    _rscMgr.getString("REPORT_WIZARD_SP_CACHE"),
                    (JEV_SPSubsystem) getDataModel().getWizardData(
                            "storage system"))) {
                return true;
            } else {
                JNfxMessageBox
                        .showErrorMessage(
                                _rscMgr
                                        .getString("REPORT_WIZARD_SPCACHE_NOT_AVAILABLE_ERROR"),
                                _rscMgr
                                        .getString("REPORT_WIZARD_SPCACHE_NOT_AVAILABLE_TITLE"));
                checkNode.setSelected(false);
                return false;
            }
        }

        // Any report not listed above is allowed without a check.
        return true;
    }

    /**
     * Determines if the Next button should be enabled
     * Enabled if at least one report is selected
     * @return boolean True for enabled - else false
     */

    private boolean _shouldNextBeEnabled() {
        // Has side effects: it rebuilds _vSelectedReports and may show dialogs and uncheck nodes.
        // For example, if the only checked leaf fails its check, the list ends up empty and Next
        // is disabled.
        _getSelectedReports();
        if (_vSelectedReports.size() >= 1) {
            return true;
        }

        return false;
    }

    private void _resetTreeNodes() {
        // Collapses the whole tree first, then unchecks every node, then expands only the root.
        // The user returns to a tree with just the first level visible.
        TreeNode root = (TreeNode) _tree.getModel().getRoot();
        TreePath rootPath = new TreePath(root);
        _collapseAllNodes(rootPath);
        for (int i = 0; i < _vReportNodes.size(); ++i) {
            CheckNode node = (CheckNode) _vReportNodes.get(i);
            node.setSelected(false);
        }
        _tree.expandPath(rootPath);
    }

    private void _collapseAllNodes(TreePath rootPath) {
        // Recurses depth-first and collapses each child path before its parent. JTree remembers
        // the expanded state of descendants, so collapsing only the parent would reopen the inner
        // branches when the root is expanded again. Recursion ends at leaves, whose child
        // enumeration is empty.
        TreeNode root = (TreeNode) rootPath.getLastPathComponent();
        if (root.getChildCount() >= 0) {
            for (Enumeration e = root.children(); e.hasMoreElements();) {
                TreeNode n = (TreeNode) e.nextElement();
                TreePath path = rootPath.pathByAddingChild(n);
                _collapseAllNodes(path);
            }
        }
        _tree.collapsePath(rootPath);
    }

    // Mouse listener that toggles the check state of the clicked node.
    class NodeSelectionListener extends MouseAdapter {

        /**
         * The tree this listener is attached to; jbInit passes _tree.
         */
        JTree tree;

        NodeSelectionListener(JTree tree) {
            this.tree = tree;
        }

        /**
         * Finds the row under the pointer and flips that node's check state. getRowForLocation
         * gives -1 over empty space, which makes the path null, so nothing toggles, but Next is
         * still re-evaluated. Nodes whose selection mode is 4 also expand when checked and
         * collapse when unchecked.
         */
        @Override
        public void mouseClicked(MouseEvent e) {
            int x = e.getX();
            int y = e.getY();
            int row = tree.getRowForLocation(x, y);
            TreePath path = tree.getPathForRow(row);
            TreePath selectionPath = path;

            if (selectionPath != null) {
                CheckNode node = (CheckNode) selectionPath.getLastPathComponent();
                boolean isSelected = !(node.isSelected());

                node.setSelected(isSelected);

                if (node.getSelectionMode() == 4) {
                    if (isSelected) {
                        tree.expandPath(selectionPath);
                    } else {
                        tree.collapsePath(selectionPath);
                    }
                }

                DefaultTreeModel treeModel = (DefaultTreeModel) tree.getModel();
                // Tells the model that this node changed so the tree redraws its row with the new
                // check state.
                treeModel.nodeChanged(node);

                // Revalidate when the root node is toggled
                if (row == 0) {
                    tree.revalidate();
                    tree.repaint();
                }
            }
            // Runs on every click, including clicks that toggle nothing. It relies on _nav having
            // been set by updateDisplay, and it can show availability dialogs for nodes that were
            // just checked.
            _nav.setNextEnabled(_shouldNextBeEnabled());
        }
    }

}
