/*
 * Swing panel that shows one source LU row, lists candidate destination LUs for the storage system
 * or attached server chosen in a combo box, and lets the user move them into a selected table or
 * add one by typed WWN. It needs a parent SelectDestinationLUNsDlg, whose selected source tree
 * node, subsystem lists and session flag drive the populate steps. initializeSourceLUNTable and
 * initializeDestLUNSelectionPanel must run before the populate methods, and the source row must be
 * filled before the available table, because the source and its capacity decide which candidates
 * are shown. Moves between the two tables keep a WWN-to-subsystem map in step, and
 * updateTreeSelectedDest writes the selected rows back as children of the source tree node.
 * Network observers on the subsystems, and on each LU caught mid-transition, refill or trim the
 * available table as LUs change, and Close removes them.
 */
package com.emc.navisphere.gui.plugins.sancopy.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.accesslogix.StorageGroupUtility;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverActions;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.plugins.sancopy.common.treetable.TreeNode;
import com.emc.navisphere.gui.plugins.sancopy.createsessionwizard.DmWizardData;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_SLU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_StorageEntry;
import com.emc.navisphere.gui.wrappers.JEV_StorageSA;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.tree.TreePath;

public class SelectDestinationLUNsPanel extends JNfxPanel implements INaviObserver {
    BorderLayout sourceBorderLayout = new BorderLayout();
    JScrollPane jScrollPaneSourceLUN = new JScrollPane();
    /**
     * Display-only table holding the single source row; its model is replaced each time
     * initializeSourceLUNTable runs.
     */
    JNfxTable _sourceLUNTable = new JNfxTable();
    BorderLayout sourceLUNLayout = new BorderLayout();
    BorderLayout mainLayout = new BorderLayout();
    BorderLayout unusedBorderLayout = new BorderLayout();
    JPanel jPanelMain = new JPanel();
    JPanel jPanelSourceLUN = new JPanel();
    JLabel jLabelSourceLUN = new JLabel();
    /**
     * Widths for source-table columns 0 to 6; initializeSourceLUNTable passes literal widths with
     * the same values rather than these names.
     */
    protected static final int VOLUMELABEL_COLUMN_WIDTH = 50;
    protected static final int STORAGESYSTEM_COLUMN_WIDTH = 90;
    protected static final int LUNID_COLUMN_WIDTH = 45;
    protected static final int LUNNAME_COLUMN_WIDTH = 75;
    protected static final int CAPACITY_COLUMN_WIDTH = 90;
    protected static final int SPOWNER_COLUMN_WIDTH = 50;
    protected static final int DRIVETYPE_COLUMN_WIDTH = 50;
    /**
     * Owner dialog; most methods read its selected source node, subsystem arrays, session flag or
     * resource manager, so it must be non-null on those paths.
     */
    private SelectDestinationLUNsDlg _parentDlg = null;
    /**
     * Subsystem given at construction; it supplies the thin-support check in _addRowToTable, the
     * WWN lookup in setWWNinDestSelectedTable, and the observer target when the parent has no
     * subsystem list.
     */
    private JEV_Subsystem _wSubsystem = null;
    /**
     * Wizard data; read for the launch-subsystem flag in the same-SP rule and for the first
     * wrapper object used when opening the WWN dialog.
     */
    public DmWizardData _data = null;
    public JNfxResourceManager _rscMgr;
    /**
     * Created by initializeSourceLUNTable and null until then, so methods that add source rows
     * must run after that call.
     */
    private JNfxTableModel _sourceLUNTableModel = null;
    /**
     * Backing models of the selection panel's two tables; both get the same nine-column header.
     * Rows built here hold volume label, storage system, LUN ID, name, capacity, SP owner, drive
     * type, null, then Integer 4, with columns 7 and 8 hidden.
     */
    private JNfxTableModel _destAvailableLUNsTableModel = new JNfxTableModel();
    /**
     * Public so the owning dialog can read the chosen destinations; rows added through
     * setWWNinDestSelectedTable carry no wrapper item data, unlike rows built from LUs.
     */
    public JNfxTableModel _destSelectedLUNsTableModel = new JNfxTableModel();
    /**
     * Resource bundle for the SP owner and unknown strings; created at the end of jbInit.
     */
    private JNfxResourceManager _LUNrscMgr = null;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Minimum size a destination must reach. populateSourceLUNTable sets it to the block count of
     * a storage-entry source or the Capacity of an LU source; a type-0 source keeps the previous
     * value (0 on a new panel). The size checks compare raw numbers without unit conversion.
     */
    private long _lSourceCapacity = 0;
    /**
     * Display string for the source capacity, placed in the source row.
     */
    private String _strSourceConvertedCapacity = "";
    /**
     * 1024 as a Float; cubed in _getCapacityConvertedToGB to give bytes per GB.
     */
    private static Float LUN_KILOBYTE = new Float((float) 1024.0);
    /**
     * Item listener for the storage-system combo; it reloads the available table only on a
     * selection event.
     */
    final ComboItemChangedListener _comboItemListener = new ComboItemChangedListener();
    /**
     * Must stay declared before _destLUNsSelectionPanel: instance fields are initialised in
     * declaration order, and the selection panel below is built with this listener, so moving it
     * later would hand the panel null.
     */
    private SelectionPanelChangeListener _destSelectPanelChangeListener = new SelectionPanelChangeListener();
    JNfxSelectionPanel _destLUNsSelectionPanel = new JNfxSelectionPanel(_destSelectPanelChangeListener);
    /**
     * Maps a destination LU's WWN to the subsystem it was chosen from. firePreChange adds and
     * removes entries as rows move, and populateDestLUNSelectedTable adds preloaded ones.
     * Hashtable refuses null keys and values, so a null WWN or a null current subsystem throws,
     * which firePreChange logs.
     */
    private Hashtable<String, JEV_Subsystem> _selectedDestinationLUsHashTable = new Hashtable<>();
    /**
     * Subsystem whose LUs were last loaded into the available table; firePreChange records it as
     * the home of each LU moved to the selected table. It is set even when
     * populateDestLUNAvailTable gets null.
     */
    private JEV_Subsystem _wCurrentDestinationSubsystem = null;
    JNfxTable _destSelectedLUNsTable = null;
    JNfxTable _destAvailableLUNsTable = null;
    /**
     * Logger used only by firePreChange; assigned in the constructors, after the field
     * initialisers have run.
     */
    private IFxCoreLogger _coreLogger;

    /**
     * No-argument constructor: it leaves the parent dialog, subsystem and wizard data null, then
     * builds the widgets and registers observers; any exception from those steps is logged and not
     * rethrown.
     */
    public SelectDestinationLUNsPanel() {
        this._coreLogger = FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());

        // The observer fields declared further down have no initialisers, so each constructor sets
        // them before _registerObserver and _registerLunObserver use them.
        this._lunAddition = null;
        this._lunRemoval = null;
        this._dluAddition = null;
        this._dluRemoval = null;
        this._lunChangeHash = new Hashtable();

        // Widget and layout fields declared near the end of the class are created here, before
        // jbInit lays them out.
        this.jPanelStorageSystem = new JPanel();
        this.jComboBoxStorageSystem = new JComboBox();
        this.jLabelStorageSys = new JLabel();
        this.jPanelDestLUNs = new JPanel();
        this.destLUNsLayout = new BorderLayout();
        this.storageSystemLayout = new BorderLayout();
        this.wwnPanel = new JPanel();
        this.wwnButton = new JButton();
        this.wwnLayout = new BorderLayout();
        this.rootLayout = new BorderLayout();

        try {
            jbInit();
            _registerObserver();
        } catch (Exception ex) {
            JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel.SelectDestinationLUNsPanel() constructor");
        }
    }

    /**
     * Main constructor. Exceptions are logged with this constructor's name and swallowed, so the
     * caller gets a panel even when jbInit or observer registration stopped partway.
     */
    public SelectDestinationLUNsPanel(SelectDestinationLUNsDlg parentDlg, JEV_Subsystem subsystem, DmWizardData data) {
        this._coreLogger = FxCoreLogManager.getInstance().getCoreLogger(getClass().getName());

        this._lunAddition = null;
        this._lunRemoval = null;
        this._dluAddition = null;
        this._dluRemoval = null;
        this._lunChangeHash = new Hashtable();

        this.jPanelStorageSystem = new JPanel();
        this.jComboBoxStorageSystem = new JComboBox();
        this.jLabelStorageSys = new JLabel();
        this.jPanelDestLUNs = new JPanel();
        this.destLUNsLayout = new BorderLayout();
        this.storageSystemLayout = new BorderLayout();
        this.wwnPanel = new JPanel();
        this.wwnButton = new JButton();
        this.wwnLayout = new BorderLayout();
        this.rootLayout = new BorderLayout();

        try {
            // These three assignments must come before jbInit and _registerObserver: jbInit sets
            // the parent dialog's layout, and _registerObserver walks the parent's subsystem list
            // or falls back to the subsystem.
            this._parentDlg = parentDlg;
            this._wSubsystem = subsystem;
            this._data = data;
            jbInit();
            _registerObserver();
        } catch (Exception ex) {
            JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel.SelectDestinationLUNsPanel(SelectDestinationLUNsDlg parentDlg,INaviObject subsystem, DmWizardData data) constructor");
        }
    }

    /**
     * Builds the fixed layout: a north block with the source label and table above the
     * storage-system label and combo, the two-table selection panel in the centre, and the WWN
     * button in the south. It also replaces the parent dialog's layout and creates both resource
     * managers, so it must run once, after _parentDlg is set.
     */
    public void jbInit() throws Exception {
        this._rscMgr = new JNfxResourceManager("DataMover");
        this.wwnPanelBorder = BorderFactory.createEmptyBorder(5, 0, 0, 0);

        setLayout(this.rootLayout);
        this.jPanelMain.setLayout(this.mainLayout);
        this.jPanelSourceLUN.setLayout(this.sourceLUNLayout);
        // 2 is SwingConstants.LEFT.
        this.jLabelSourceLUN.setHorizontalAlignment(2);
        this.jLabelSourceLUN.setText(this._rscMgr.getString("DM_SOURCE_STORAGE"));

        this._parentDlg.setLayout(this.sourceBorderLayout);

        this._sourceLUNTable.setBackground(Color.white);
        this._sourceLUNTable.setAutoResizeMode(4);

        this.jScrollPaneSourceLUN.getViewport().setBackground(Color.white);
        this.jScrollPaneSourceLUN.setBorder(null);
        // Only 50 high, sized for the single source row.
        this.jScrollPaneSourceLUN.setPreferredSize(new Dimension(454, 50));

        this.sourceLUNLayout.setHgap(5);
        this.sourceLUNLayout.setVgap(5);

        this.mainLayout.setHgap(5);
        this.mainLayout.setVgap(5);

        this.jPanelStorageSystem.setLayout(this.storageSystemLayout);

        this.jLabelStorageSys.setText(this._rscMgr.getString("DM_DESTINATION_STORAGE"));
        ImageIcon newIcon = FxResourceBundle.getIconFromPath("com/emc/guitoolkit/table/resources/spinner16.gif");
        this.jLabelStorageSys.setIcon(newIcon);

        this.jPanelDestLUNs.setLayout(this.destLUNsLayout);

        this.storageSystemLayout.setHgap(5);

        this.wwnPanel.setLayout(this.wwnLayout);
        this.wwnButton.setText(this._rscMgr.getString("DM_ENTERWWN_BUTTON"));
        // The mnemonic is the first character of the resource string; an empty string would throw
        // StringIndexOutOfBoundsException.
        this.wwnButton.setMnemonic(this._rscMgr.getString("DM_ENTERWWN_BUTTON_MNEMONIC_E").charAt(0));
        ButtonListener buttonListener = new ButtonListener();
        this.wwnButton.addActionListener(buttonListener);

        this.wwnPanel.setBorder(this.wwnPanelBorder);

        this.jPanelStorageSystem.add(this.jLabelStorageSys, "West");
        this.jPanelStorageSystem.add(this.jComboBoxStorageSystem, "Center");

        add(this.jPanelMain, "North");
        this.jPanelMain.add(this.jPanelSourceLUN, "North");
        this.jPanelSourceLUN.add(this.jLabelSourceLUN, "West");
        this.jPanelSourceLUN.add(this.jScrollPaneSourceLUN, "Center");
        this.jPanelMain.add(this.jPanelDestLUNs, "Center");

        this.jScrollPaneSourceLUN.getViewport().add(this._sourceLUNTable, null);
        this.jPanelDestLUNs.add(this.jPanelStorageSystem, "Center");

        add(this.wwnPanel, "South");
        this.wwnPanel.add(this.wwnButton, "West");

        // The selection panel takes the centre of the panel's BorderLayout, so it gets the space
        // left after the north block and the south button.
        add(this._destLUNsSelectionPanel, "Center");

        // Created last; no earlier step in jbInit uses it, but every owner-string lookup later
        // does.
        this._LUNrscMgr = new JNfxResourceManager("LunProperties");
    }

    /**
     * Creates a fresh source model on every call, before the null-parent check, so later adds
     * never meet a null model. With a parent it sets nine headers, fixed widths for columns 0 to 6
     * and hides columns 7 and 8. The table is disabled, so the source row is view-only.
     */
    public void initializeSourceLUNTable() {
        this._sourceLUNTableModel = new JNfxTableModel();

        if (this._parentDlg == null) {
            return;
        }

        String[] vColHeaders = {this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_VOLLABEL"), this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_STORAGESYSTEM"), this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_LUNID"), this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_LUNNAME"), this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_CAPACITY"), this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_SPOWNER"), this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_DRIVETYPE"), this._parentDlg._rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_CONNECTIONTYPE"), this._parentDlg._rscMgr.getString("DM_SESSION_PROPERTIES_INT_HEADER_CONNECTIONTYPE")};

        this._sourceLUNTableModel.setHeader(vColHeaders);
        this._sourceLUNTable.setModel(this._sourceLUNTableModel);
        this._sourceLUNTable.setTableSortable();
        this._sourceLUNTable.hideColumn(8);
        this._sourceLUNTable.setEnabled(false);

        this._sourceLUNTable.setColWidth(0, 50);
        this._sourceLUNTable.setColWidth(1, 90);
        this._sourceLUNTable.setColWidth(2, 45);
        this._sourceLUNTable.setColWidth(3, 75);
        this._sourceLUNTable.setColWidth(4, 90);
        this._sourceLUNTable.setColWidth(5, 50);
        this._sourceLUNTable.setColWidth(6, 50);
        this._sourceLUNTable.hideColumn(7);
        this._sourceLUNTable.hideColumn(7);

        this.jScrollPaneSourceLUN.getViewport().add(this._sourceLUNTable, null);
    }

    /**
     * Configures the shared selection panel: hides its filter-by and filter-for controls, sets
     * titles, gives both tables the same header with column 2 (LUN ID) sortable, sizes each column
     * to its header text plus one space in the panel's font, hides columns 7 and 8, and then hands
     * the models to the panel. It requires _parentDlg for the resource strings.
     */
    public void initializeDestLUNSelectionPanel() {
        this._destLUNsSelectionPanel.setSelectionPanelTitle(this._parentDlg._rscMgr.getString("DATAMOVER_STR_DESTLUNS_SELECTION_PANEL_TITLE"));
        this._destLUNsSelectionPanel.getFilterByLabel().setVisible(false);
        this._destLUNsSelectionPanel.getFilterByLabel().setEnabled(false);
        this._destLUNsSelectionPanel.getFilterByCombobox().setVisible(false);
        this._destLUNsSelectionPanel.getFilterByCombobox().setEnabled(false);
        this._destLUNsSelectionPanel.getFilterForLabel().setVisible(false);
        this._destLUNsSelectionPanel.getFilterForLabel().setEnabled(false);
        this._destLUNsSelectionPanel.getFilterForCombobox().setVisible(false);
        this._destLUNsSelectionPanel.getFilterForCombobox().setEnabled(false);

        this._destLUNsSelectionPanel.setAvailableTableTitle(this._parentDlg._rscMgr.getString("DATAMOVER_STR_LUNS_AVAILABLETABLE_TITLE"));
        this._destLUNsSelectionPanel.setSelectedTableTitle(this._parentDlg._rscMgr.getString("DATAMOVER_STR_LUNS_SELECTEDTABLE_TITLE"));

        this._destAvailableLUNsTable = this._destLUNsSelectionPanel.getAvailableTable();
        this._destSelectedLUNsTable = this._destLUNsSelectionPanel.getSelectedTable();

        // Columns 7 and 8 take their headers from an empty key; they stay hidden in both tables.
        String[] vColHeaders = {this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_VOLLABEL"), this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_STORAGESYSTEM"), this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_LUNID"), this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_LUNNAME"), this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_CAPACITY"), this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_SPOWNER"), this._parentDlg._rscMgr.getString("DATAMOVER_COL_STR_DRIVETYPE"), this._parentDlg._rscMgr.getString(""), this._parentDlg._rscMgr.getString("")};

        this._destAvailableLUNsTableModel.setHeader(vColHeaders);
        this._destAvailableLUNsTableModel.setSortableColumn(2, true);
        this._destAvailableLUNsTable.setModel(this._destAvailableLUNsTableModel);

        this._destSelectedLUNsTableModel.setHeader(vColHeaders);
        this._destSelectedLUNsTableModel.setSortableColumn(2, true);
        this._destSelectedLUNsTable.setModel(this._destSelectedLUNsTableModel);

        this._destAvailableLUNsTable.setAutoResizeMode(4);
        this._destSelectedLUNsTable.setAutoResizeMode(4);

        // Widths follow the header text, so a longer translated header gives a wider column.
        FontMetrics fm = this._destLUNsSelectionPanel.getFontMetrics(this._destLUNsSelectionPanel.getFont());
        for (int i = 0; i < vColHeaders.length; i++) {
            String sColHeader = vColHeaders[i];
            int iWidth = fm.stringWidth(sColHeader + " ");
            this._destAvailableLUNsTable.setColWidth(i, iWidth);
            this._destSelectedLUNsTable.setColWidth(i, iWidth);
        }

        this._destAvailableLUNsTable.hideColumn(8);
        this._destAvailableLUNsTable.hideColumn(7);
        this._destSelectedLUNsTable.hideColumn(8);
        this._destSelectedLUNsTable.hideColumn(7);

        // A failure while binding the models to the panel is logged; the tables keep the models
        // set directly above.
        try {
            this._destLUNsSelectionPanel.setAvailableTableModel(this._destAvailableLUNsTableModel);
            this._destLUNsSelectionPanel.setSelectedTableModel(this._destSelectedLUNsTableModel);
        } catch (Exception ex) {
            JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel.initializeDestLUNSelectionPanel()");
        }
    }

    /**
     * Builds the single source row from the parent's selected source tree node. The wrapper's
     * ObjectType picks the path: 0 copies the node's own strings, 117 reads a JEV_StorageEntry,
     * and any other type is read as a JEV_LU. Each path sets _strSourceConvertedCapacity, and the
     * 117 and LU paths set _lSourceCapacity, which later filters destinations by size. The row
     * carries no item data; any failure is logged and no row is added.
     */
    public void populateSourceLUNTable() {
        // The parent's selected source node must be non-null: this read sits outside the try, so a
        // null node throws to the caller.
        JEV_Object obj = this._parentDlg._selectedSourceNode.getAssociatedWrapperObj();

        try {
            String sVolLabel = "";
            String sStorageSystem = "";
            String sLUNName = "";
            String sCapacity = "";
            String sSPOwner = "";
            String sDriveType = "";
            String sCache = "";

            long lObjectType = 0;

            if (obj != null) {
                lObjectType = obj.ObjectType();
            }

            Object oLun = null;

            JNfxIconLabel vLabelObject;
            String sLUNID;
            String sLUNOwner;
            String sDriveTypes;
            // Type 0 also covers a node with no wrapper, since lObjectType starts at 0. The node's
            // strings are shown as they are, with a leading space on name, capacity and owner, and
            // _lSourceCapacity keeps its previous value.
            if (lObjectType == 0L) {
                sStorageSystem = this._parentDlg._selectedSourceNode.getStorageValue();
                sVolLabel = this._parentDlg._selectedSourceNode.getVolumeValue();
                vLabelObject = new JNfxIconLabel(sVolLabel, null);

                sLUNID = this._parentDlg._selectedSourceNode.toString();
                sLUNName = " " + this._parentDlg._selectedSourceNode.getNameValue();
                this._strSourceConvertedCapacity = " " + this._parentDlg._selectedSourceNode.getCapacityValue();
                sLUNOwner = " " + this._parentDlg._selectedSourceNode.getSPValue();
                sDriveTypes = this._parentDlg._selectedSourceNode.getDriveTypeValue();
            } else if (lObjectType == 117L) {
                sCache = this._rscMgr.getString("DM_UNKNOWN");

                String sLogicalDriveInfo = ((JEV_StorageEntry) obj).LogicalDriveInfo();
                vLabelObject = new JNfxIconLabel(sLogicalDriveInfo, null);

                String sDeviceName = "";
                sLUNID = ((JEV_StorageEntry) obj).WWN();
                sDeviceName = ((JEV_StorageEntry) obj).DeviceName();
                sLUNName = ((JEV_StorageEntry) obj).PhysicalDriveName();
                sStorageSystem = ((JEV_StorageEntry) obj).SerialNumber();
                this._strSourceConvertedCapacity = this._rscMgr.getString("DM_NOTAVAIL");

                String sBlockCount = Long.toString(((JEV_StorageEntry) obj).BlockCount());
                String sBlockSize = Long.toString(((JEV_StorageEntry) obj).BlockSize());
                this._lSourceCapacity = Long.valueOf(sBlockCount).longValue();
                this._strSourceConvertedCapacity = _getCapacityConvertedToGB(sBlockCount, sBlockSize);
                sLUNOwner = this._rscMgr.getString("DM_NOTAVAIL");
                sDriveTypes = this._rscMgr.getString("DM_NOTAVAIL");
            } else {
                sCache = "";

                sVolLabel = DataMoverHelper.getLUNVolumeName((JEV_LU) obj);

                ImageIcon imgIcon = _getImageIcon((int) lObjectType, obj.getNaviObject());
                vLabelObject = new JNfxIconLabel(sVolLabel, imgIcon);

                sLUNName = ((JEV_LU) obj).Name();

                // Anything other than a plain, pool or thin LU is handled as a snapshot LU
                if ((lObjectType != 32) && (lObjectType != 267) && (lObjectType != 296) && (lObjectType != 312)) {
                    // Here the ID comes from SLUNumber, the storage system from the first parent
                    // subsystem's Name, and the capacity from the LU returned by
                    // getSourceLUforslu; if that lookup is empty, both capacity values keep what
                    // they held before.
                    sLUNID = _getLUID(193, (JEV_LU) obj);

                    String[] propNames = {"Name"};
                    JEV_SPSubsystem[] SubsystemArray = ((JEV_SLU) obj).EV_HasParentSubsystem(propNames);
                    if ((SubsystemArray != null) && (SubsystemArray.length > 0)) {
                        JEV_Subsystem tmp = SubsystemArray[0];
                        if (tmp != null) {
                            sStorageSystem = tmp.Name();
                        }
                    }
                    JEV_LU[] mpLU = DataMoverHelper.getSourceLUforslu((JEV_SLU) obj, new String[]{"Capacity"}, this._versionManager);
                    if ((null != mpLU) && (mpLU.length > 0)) {
                        this._lSourceCapacity = mpLU[0].Capacity();
                        this._strSourceConvertedCapacity = StorageGroupUtility.GetCapacityConvertedToGB(Long.toString(this._lSourceCapacity));
                    }
                    sDriveTypes = DiskUtils.getDriveTypesAsString(((JEV_SLU) obj).getNaviObject());
                } else {
                    // Plain, pool and thin LUs use their own Capacity. The parent subsystem's Name
                    // is refreshed before it is read; with no parent subsystem the storage column
                    // stays empty.
                    sLUNID = _getLUID((int) lObjectType, (JEV_LU) obj);

                    this._lSourceCapacity = ((JEV_LU) obj).Capacity();
                    this._strSourceConvertedCapacity = StorageGroupUtility.GetCapacityConvertedToGB(Long.toString(this._lSourceCapacity));
                    sDriveTypes = DiskUtils.getDriveTypesAsString(((JEV_LU) obj).getNaviObject());
                    INaviActualParameter[] naviParams = new INaviActualParameter[0];
                    oLun = null;
                    JEV_SPSubsystem wSub = ((JEV_LU) obj).GetParentSubsystem();
                    if (wSub != null) {
                        wSub.refreshProperties(new String[]{"Name"});
                        sStorageSystem = wSub.Name();
                    }
                }
                int iLUNOwner = 0;
                String sLUNOwnerName = "";
                // CurrentOwner 1 maps to the SPA string and 2 to the SPB string; any other value,
                // 0 included, shows the unknown string. _addRowToTable and
                // populateDestLUNSelectedTable repeat the same mapping.
                iLUNOwner = (int) ((JEV_LU) obj).CurrentOwner();
                if (iLUNOwner == 1) {
                    sLUNOwner = this._LUNrscMgr.getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPA");
                } else if (iLUNOwner == 2) {
                    sLUNOwner = this._LUNrscMgr.getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPB");
                } else {
                    sLUNOwner = this._LUNrscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
                }
            }
            // Every row built in this class stores Integer 4 in hidden column 8 and null in hidden
            // column 7.
            Integer stepImage = new Integer(4);

            this._sourceLUNTableModel.addRow(new Object[]{vLabelObject, sStorageSystem, sLUNID, sLUNName, this._strSourceConvertedCapacity, sLUNOwner, sDriveTypes, null, stepImage});
        } catch (Exception ex) {
            JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel.populateSourceLUNTable()");
        }
    }

    /**
     * Chooses an icon by object type: type 32 asks LunUtility for image IDs and loads the first
     * through the LUN resource bundle, 193 and 296 or 312 get fixed icons, and any other type the
     * fallback icon. Any failure, such as an empty ID array, is logged and returns null, which
     * JNfxIconLabel also accepts elsewhere in this class.
     */
    private ImageIcon _getImageIcon(int lObjectType, INaviObject naviObject) {
        ImageIcon imgIcon = null;
        try {
            if (lObjectType == 32) {
                String[] SubSysArray = LunUtility.getImageID(naviObject);
                imgIcon = this._LUNrscMgr.getIcon(SubSysArray[0]);
            } else if (lObjectType == 193) {
                imgIcon = this._rscMgr.getIcon("JNFX_ICON_SNAPCOPY_16");
            } else if ((lObjectType == 296) || (lObjectType == 312)) {
                imgIcon = this._rscMgr.getIcon("JNFX_ICON_THINLUN_16");
            } else {
                imgIcon = this._rscMgr.getIcon("JNFX_ICON_ALU_16");
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel._getImageIcon()");
        }
        return imgIcon;
    }

    /**
     * Copies only row 0 and its wrapper item data from another model, so an existing session's
     * source row keeps the wrapper that _addRowToTable reads back with getItemData(0). It needs
     * initializeSourceLUNTable first and a non-empty tableModel.
     */
    public void populateExistingSourceLUNTable(JNfxTableModel tableModel) {
        Object[] row = tableModel.getRow(0);
        JEV_Object wrapperObj = (JEV_Object) tableModel.getItemData(0);
        this._sourceLUNTableModel.addRow(row, wrapperObj);
    }

    /**
     * Reloads the available table from one subsystem: clears it, fetches the subsystem's LUs with
     * the needed properties and passes each to _addRowToTable, which decides whether it is shown.
     * A null subsystem is still recorded as current but leaves the table untouched. The combo
     * renderer is reinstalled on every call.
     */
    public void populateDestLUNAvailTable(JEV_Subsystem wSubsystem) {
        ComboBoxRenderer renderer = new ComboBoxRenderer();
        this.jComboBoxStorageSystem.setRenderer(renderer);

        this._wCurrentDestinationSubsystem = wSubsystem;

        if (wSubsystem != null) {
            this._destAvailableLUNsTableModel.removeAllRows();

            String[] propNames = null;
            // Servers passing this version check get a longer property list with the drive-type,
            // expanding, operation and file-system properties; older ones get the base list.
            if (this._versionManager.IsCimomAtLeastVersion(wSubsystem.getNaviObject(), "6.4.0")) {
                propNames = new String[]{"Name", "LUNNumber", "Capacity", "RAIDType", "IsPublic", "WWN", "CurrentOwner", "ObjectType", "IsBinding", "IsTransitioning","HostDriveInfo", "RemoteMirrorStatus", "DriveType", "DriveTypeList", "DriverNameList", "isExpanding", "OpsType", "OpsState", "IsFileSystemLU"};
            } else {
                propNames = new String[]{"Name", "LUNNumber", "Capacity", "RAIDType", "IsPublic", "WWN", "CurrentOwner", "ObjectType", "IsBinding", "IsTransitioning", "HostDriveInfo", "RemoteMirrorStatus", "DriverNameList"};
            }

            // The subsystem must be a JEV_SPSubsystem; this cast is outside any try, so another
            // subtype throws to the caller.
            JEV_LU[] luArray = ((JEV_SPSubsystem) wSubsystem).EV_HasLU(propNames);
            if (luArray != null) {
                for (int iCount = 0; iCount < luArray.length; iCount++) {

                    // Servers passing this second version check have JEV_SnapLU wrappers left out
                    // here; older servers pass every LU on to _addRowToTable.
                    if (!this._versionManager.IsCimomAtLeastVersion(wSubsystem.getNaviObject(), "7.32.0")) {
                        _addRowToTable(luArray[iCount], wSubsystem);
                    } else if (!(luArray[iCount] instanceof JEV_SnapLU)) {
                        _addRowToTable(luArray[iCount], wSubsystem);
                    }
                }

            }

        }

    }

    /**
     * Applies the destination rules to one candidate and appends a row, with the LU as item data,
     * only when all pass; each failed rule returns silently. In order it drops type 193,
     * file-system LUs when IsCimomAtLeastDoradoVersion holds, type 296 without thin support, then
     * session-specific checks (same object as source, transitioning, same-SP rule, RAID type 6,
     * not public, binding, and in the new-session branch migrating or expanding, then smaller than
     * the source), then rows already selected and remote-mirror secondaries. Exceptions are logged
     * and the LU is not added.
     */
    private void _addRowToTable(JEV_LU wLun, JEV_Subsystem wSubsystem) {
        if (wLun != null) {
            try {
                Object oLun = null;

                JEV_Object selectedObj = null;
                long lObjectType = wLun.ObjectType();

                if (lObjectType == 193L) {
                    return;
                }
                if (this._versionManager.IsCimomAtLeastDoradoVersion(wSubsystem.getNaviObject())) {
                    if (wLun.IsFileSystemLU()) {
                        return;
                    }
                }

                // Thin support is read from _wSubsystem, the subsystem given at construction, not
                // from the candidate's own subsystem.
                JNaviSC_SCFeature scFeature = this._wSubsystem.GetSCFeature();

                if ((lObjectType == 296L) && (!scFeature.isThinSupported())) {
                    return;
                }

                // New session: the source comes from the parent's selected tree node. If that node
                // has no wrapper, every check in this block is skipped, the size check included.
                if (!this._parentDlg.bSessionExists) {
                    selectedObj = this._parentDlg._selectedSourceNode.getAssociatedWrapperObj();

                    if (selectedObj != null) {
                        if (wLun.getNaviObject().equals(selectedObj.getNaviObject())) {
                            return;
                        }
                        // A transitioning LU is not shown yet. A change observer is registered on
                        // it; when it fires, update refreshes the LU and runs it through this
                        // method again, so it appears once the transition ends.
                        if (wLun.IsTransitioning()) {
                            _registerLunObserver(wLun.getNaviObject());
                            return;
                        }
                        // When the wizard-data flag is set, the candidate's subsystem is the
                        // launch subsystem and the source is a JEV_LU, only candidates whose
                        // current owner equals the source's are kept.
                        if ((this._data.getIsSrcSubsysLaunchedSubsys()) && (this._data.wSubsystemDMFLaunchedFrom.equals(wSubsystem)) && (selectedObj instanceof JEV_LU) && (!_isSrcLUNonSameSPasDestLUN((JEV_LU) selectedObj, wLun))) {
                            return;
                        }

                        boolean bBindingInProgess = false;
                        int iRaidType = 0;
                        // RAID type and binding state are read only for type 32; other types keep
                        // 0 and false, so they pass those two checks.
                        if (lObjectType == 32L) {
                            iRaidType = (int) ((JEV_LUN) (Object) wLun).RAIDType();
                            bBindingInProgess = wLun.IsBinding();
                        }

                        if (iRaidType == 6) {
                            return;
                        }
                        if (!wLun.IsPublic()) {
                            return;
                        }
                        if ((bBindingInProgess) || (wLun.IsMigrating())) {
                            return;
                        }
                        if (wLun.IsExpanding()) {
                            return;
                        }

                        long lLunCapacity = wLun.Capacity();

                        String lunConvertedCapacity = StorageGroupUtility.GetCapacityConvertedToGB(Long.toString(lLunCapacity));
                        // Size rule: with a source capacity of 1000, a candidate of 500 is dropped
                        // while one of 1000 passes.
                        if (lLunCapacity < this._lSourceCapacity) {
                            return;
                        }
                    }

                } else {

                    // Existing session: the source is item 0 of the source table, which carries a
                    // wrapper only when filled by populateExistingSourceLUNTable. The same LU is
                    // recognised by unique ID rather than by equals.
                    JNfxIconLabel labelObject = null;
                    selectedObj = (JEV_Object) this._sourceLUNTableModel.getItemData(0);

                    if ((selectedObj != null) && (selectedObj.getNaviObject().getUniqueID() == wLun.getNaviObject().getUniqueID())) {
                        return;
                    }
                    if (wLun.IsTransitioning()) {
                        _registerLunObserver(wLun.getNaviObject());
                        return;
                    }
                    // The same-SP rule applies here when the source row's storage column equals
                    // the parent subsystem's name and the candidate's subsystem equals that parent
                    // subsystem.
                    if ((this._parentDlg._wSubsystemObj.Name().equals((String) this._sourceLUNTableModel.getValueAt(0, 1))) && ((this._parentDlg._wSubsystemObj).equals(wSubsystem)) && (!_isSrcLUNonSameSPasDestLUN((JEV_LU) selectedObj, wLun))) {
                        return;
                    }

                    boolean bBindingInProgess = false;
                    int iRaidType = 0;
                    if (lObjectType == 32L) {
                        iRaidType = (int) ((JEV_LUN) (Object) wLun).RAIDType();
                        bBindingInProgess = wLun.IsBinding();
                    }

                    if (iRaidType == 6) {
                        return;
                    }
                    if (!wLun.IsPublic()) {
                        return;
                    }
                    if (bBindingInProgess) {
                        return;
                    }

                    long lLunCapacity = wLun.Capacity();

                    // The source capacity is worked out again from its type: 0 gives 0, so size
                    // never excludes; 117 uses the block count; 193 uses the Capacity of the LU
                    // behind it; any other type uses its own Capacity. With no source wrapper the
                    // type is 0.
                    long lSourceObjectType = 0L;
                    long lSourceCapacity = 0L;

                    if (selectedObj != null) {
                        lSourceObjectType = selectedObj.ObjectType();
                    }

                    if (lSourceObjectType == 0L) {
                        lSourceCapacity = 0L;
                    } else if (lSourceObjectType == 117L) {
                        lSourceCapacity = ((JEV_StorageEntry) selectedObj).BlockCount();
                    } else if (lSourceObjectType == 193L) {
                        JEV_LU[] mpLU = DataMoverHelper.getSourceLUforslu((JEV_SLU) selectedObj, new String[]{"Capacity"}, this._versionManager);
                        if ((null != mpLU) && (mpLU.length > 0)) {
                            lSourceCapacity = mpLU[0].Capacity();
                        }
                    } else {
                        lSourceCapacity = ((JEV_LU) selectedObj).Capacity();
                    }

                    if (lLunCapacity < lSourceCapacity) {
                        return;
                    }
                }

                // Both branches end here: LUs already in the selected table are not offered again,
                // and remote-mirror secondaries are left out.
                if (_IsStorageInSelectedTable(wLun)) {
                    return;
                }
                if (!_IsRMSecondary(wSubsystem, wLun)) {
                    String sVolLabel = "";
                    sVolLabel = DataMoverHelper.getLUNVolumeName(wLun);
                    ImageIcon imgIcon = _getImageIcon((int) lObjectType, wLun.getNaviObject());

                    JNfxIconLabel vLabelObject = new JNfxIconLabel(sVolLabel, imgIcon);
                    // The storage-system column is the description of the combo's selected icon,
                    // so a selection must exist; otherwise the exception is logged and the LU is
                    // not added.
                    String sStorageSystem = ((ImageIcon) this.jComboBoxStorageSystem.getSelectedItem()).getDescription();
                    String sLUNID = _getLUID((int) lObjectType, wLun);
                    String sLUNName = wLun.Name();
                    String sCache = this._rscMgr.getString("DM_NOTAVAIL");
                    String sCapacity = StorageGroupUtility.GetCapacityConvertedToGB(Long.toString(wLun.Capacity()));
                    String sSPOwner = "";
                    int iLUNOwnerName = 0;
                    long lLUNOwner = 0L;
                    String sLUNOwnerName = "";
                    lLUNOwner = wLun.CurrentOwner();
                    if (lLUNOwner == 1L) {
                        sSPOwner = this._LUNrscMgr.getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPA");
                    } else if (lLUNOwner == 2L) {
                        sSPOwner = this._LUNrscMgr.getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPB");

                    } else {
                        sSPOwner = this._LUNrscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
                    }

                    String sDriveType = "";
                    sDriveType = DiskUtils.getDriveTypesAsString(wLun.getNaviObject());

                    Integer stepImage = new Integer(4);

                    // The LU wrapper is stored as item data, so firePreChange can read its WWN and
                    // update can find the row by its navi object.
                    this._destAvailableLUNsTableModel.addRow(new Object[]{vLabelObject, sStorageSystem, sLUNID, sLUNName, sCapacity, sSPOwner, sDriveType, null, stepImage}, wLun);

                }

            } catch (Exception ex) {
                JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel.addRowToTable()");
            }
        } else {

            JNfxLog.WARNING("JEV_LU is null", "SelectDestinationLUNsPanel._addRowToTable()");
        }
    }

    /**
     * Builds a type-1 observer watching the IsTransitioning and DriveTypeList properties of obj,
     * with this panel as the callback; update treats type 1 as the re-check of a single LU.
     */
    private CIMObserverProperty _getLunChangeObserverProperties(INaviObject obj) {
        INaviProperty[] propArray = new INaviProperty[2];

        INaviProperty propIsTransitioning = obj.getPropertyByName("IsTransitioning");
        INaviProperty propDriveTypeList = obj.getPropertyByName("DriveTypeList");

        propArray[0] = propIsTransitioning;
        propArray[1] = propDriveTypeList;

        return new CIMObserverProperty(1, propArray, null, this);
    }

    /**
     * Registers the per-LU observer and records it in _lunChangeHash keyed by the observer, so
     * Close can find which object to deregister it from.
     */
    private void _registerLunObserver(INaviObject obj) {
        CIMObserverProperty lunChangeObserver = _getLunChangeObserverProperties(obj);

        obj.registerNetworkObserver(lunChangeObserver);

        this._lunChangeHash.put(lunChangeObserver, obj);
    }

    /**
     * Counterpart of _registerLunObserver: deregisters from obj and drops the map entry.
     */
    private void _deregisterLunObserver(INaviObject obj, CIMObserverProperty lunChangeObserver) {
        obj.deregisterNetworkObserver(lunChangeObserver);
        this._lunChangeHash.remove(lunChangeObserver);
    }

    /**
     * Returns true when an item in the selected table has the same unique ID as inputObj. A row
     * whose item data is null is skipped. A row whose item data is not a JEV_Object ends the scan
     * with false, so rows after it are not checked.
     */
    private boolean _IsStorageInSelectedTable(JEV_Object inputObj) {
        if (inputObj == null) {
            return false;
        }
        String sInputWWN = null;

        for (int i = 0; i < this._destSelectedLUNsTableModel.getRowCount(); i++) {
            try {
                JEV_Object obj = (JEV_Object) this._destSelectedLUNsTableModel.getItemData(i);
                if (obj.getNaviObject().getUniqueID() == inputObj.getNaviObject().getUniqueID()) {
                    return true;
                }
            } catch (NullPointerException ex) {
                continue;
            } catch (ClassCastException ex) {
                return false;
            }
            String sWWN2 = null;

            Object[] row = this._destSelectedLUNsTableModel.getRow(i);
            if (row != null) {
                String sWWN = (String) row[2];

                if ((sInputWWN != null) && (sWWN != null)) {
                    if ((sInputWWN.compareTo(sWWN) == 0)) {
                        return true;
                    }

                }

            }

        }

        return false;
    }

    /**
     * If RemoteMirrorStatus cannot be read, the status stays 0 and the LU counts as not a
     * secondary, so it can still be listed.
     */
    private boolean _IsRMSecondary(JEV_Subsystem wSubsystem, JEV_LU wLun) {
        boolean bRMSecondary = false;
        long mirrorStatus = 0L;
        try {
            mirrorStatus = wLun.RemoteMirrorStatus();
        } catch (Exception ex) {
            JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel._IsRMSecondary()");
        }

        // Status 3 marks the secondary image of a remote mirror
        if (mirrorStatus == 3L) {
            bRMSecondary = true;
        }
        return bRMSecondary;
    }

    /**
     * Returns true when both LUs report the same CurrentOwner. A failed ObjectType read leaves the
     * type 0, which takes the direct comparison; a failed owner read or an empty lookup for the LU
     * behind a type-193 source gives false, and the caller then drops the candidate.
     */
    private boolean _isSrcLUNonSameSPasDestLUN(JEV_LU srcLUN, JEV_LU destLUN) {
        boolean bResult = false;
        int objectType = 0;
        try {
            objectType = (int) srcLUN.ObjectType();
        } catch (Exception ex) {
            JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel._isSrcLUNonSameSPasDestLUN()");
        }
        // A snapshot LU is compared through the LU it was taken from
        if (objectType == 193) {
            JEV_LU[] mpLU = DataMoverHelper.getSourceLUforslu((JEV_SLU) srcLUN, new String[]{"CurrentOwner"}, this._versionManager);
            if ((null != mpLU) && (mpLU.length > 0)) {
                JEV_LU wLUN = mpLU[0];
                try {
                    if (destLUN.CurrentOwner() == wLUN.CurrentOwner()) {
                        bResult = true;
                    }
                } catch (Exception ex) {
                    JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel._isSrcLUNonSameSPasDestLUN()");
                    return bResult;
                }
            }
        } else {
            try {
                if (destLUN.CurrentOwner() == srcLUN.CurrentOwner()) {
                    bResult = true;
                }
            } catch (Exception ex) {
                JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel._isSrcLUNonSameSPasDestLUN()");
                return bResult;
            }
        }
        return bResult;
    }

    /**
     * Fills the available table with storage entries seen by an attached server, using only the
     * first StorageSA it reports. Entries already selected, entries whose properties cannot be
     * read, and entries with fewer blocks than _lSourceCapacity are skipped; with a source
     * capacity of 4194304, an entry of 2097152 blocks is dropped and one of 4194304 is kept.
     * Column 0 holds a plain string here, and SP owner and drive type show the not-available text.
     */
    public void _populateDestAvailTableForAttachedServer(JEV_AttachedServer attServer) {
        this._destAvailableLUNsTableModel.removeAllRows();
        JEV_StorageSA[] ArrayStorageSA = attServer.EV_HasStorage(new String[]{"UniqueKeyFromObject"});

        JEV_StorageSA wStorageSA = null;
        JEV_StorageEntry wStorageEntry = null;
        if ((ArrayStorageSA != null) && (ArrayStorageSA.length > 0)) {
            wStorageSA = ArrayStorageSA[0];
            if (wStorageSA != null) {
                JEV_StorageEntry[] Ary_StorageEntry = wStorageSA.EV_HasStorageEntry(new String[]{"ObjectType", "LogicalDriveInfo", "SerialNumber", "WWN", "DeviceName", "PhysicalDriveName", "BlockCount", "BlockSize"});

                if (Ary_StorageEntry != null) {
                    for (int iCount = 0; iCount < Ary_StorageEntry.length; iCount++) {
                        String sVolLabel = "";
                        String sLUNID = "";
                        String sCache = "";
                        String sDeviceName = "";
                        String wLunName = "";
                        String sLUNName = "";
                        String sStorageSystem = "";
                        String sCapacity = "";

                        JEV_StorageEntry wStorageEntryObj = Ary_StorageEntry[iCount];
                        String sInputWWN = "";

                        if (_IsStorageInSelectedTable(wStorageEntryObj)) {
                            continue;
                        }
                        sVolLabel = this._rscMgr.getString("DM_UNKNOWN");
                        sStorageSystem = "";
                        sLUNID = "";
                        sDeviceName = "";
                        wLunName = "";
                        sCapacity = this._rscMgr.getString("DM_NOTAVAIL");
                        String sBlockCount = "";
                        try {
                            sVolLabel = wStorageEntryObj.LogicalDriveInfo();
                            sStorageSystem = wStorageEntryObj.SerialNumber();
                            sLUNID = wStorageEntryObj.WWN();
                            sDeviceName = wStorageEntryObj.DeviceName();
                            sLUNName = wStorageEntryObj.PhysicalDriveName();
                            sBlockCount = Long.toString(wStorageEntryObj.BlockCount());
                        } catch (Exception ex) {
                            JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel._populateDestAvailTableForAttachedServer()");
                            continue;
                        }
                        sCapacity = StorageGroupUtility.GetCapacityConvertedToGB(sBlockCount);
                        if (Long.valueOf(sBlockCount).longValue() >= this._lSourceCapacity) {
                            String sSPOwner = this._rscMgr.getString("DM_NOTAVAIL");
                            String sDriveType = this._rscMgr.getString("DM_NOTAVAIL");

                            Integer stepImage = new Integer(4);

                            this._destAvailableLUNsTableModel.addRow(new Object[]{sVolLabel, sStorageSystem, sLUNID, sLUNName, sCapacity, sSPOwner, sDriveType, null, stepImage}, wStorageEntryObj);
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads destinations already attached to the selected source node, one selected-table row per
     * child with the child's wrapper as item data. Type 117 reads the storage entry, type 0 or a
     * missing wrapper gives a placeholder whose only real value is the node's text as LUN ID, and
     * other wrappers are read as LUs. Rows are appended, so a second call repeats them; a failure
     * stops the loop but keeps rows already added.
     */
    public void populateDestLUNSelectedTable() {
        Object[] vChildNodes = null;
        if (this._parentDlg._selectedSourceNode == null) {
            return;
        }
        vChildNodes = this._parentDlg._selectedSourceNode.getChildren();

        if (vChildNodes == null) {
            return;
        }

        try {
            JEV_Object wObj = null;

            String sInputWWN = null;
            JNfxIconLabel nodeLabelObject = null;

            for (Object oNode : vChildNodes) {
                TreeNode vNode = (TreeNode) oNode;
                wObj = vNode.getAssociatedWrapperObj();

                long lObjectType = 0L;
                String sVolLabel = "";
                String sStorageSystem = "";
                String sLUNName = "";
                String sCapacity = "";
                String sSPOwner = "";
                String sDriveType = "";
                String sCache = "";

                if (wObj != null) {
                    lObjectType = wObj.ObjectType();
                }

                if (lObjectType == 117L) {
                    sCache = this._rscMgr.getString("DM_UNKNOWN");
                    String sLogicalDriveInfo = ((JEV_StorageEntry) wObj).LogicalDriveInfo();
                    String sDeviceName = "";
                    String sLUNID = ((JEV_StorageEntry) wObj).WWN();
                    sDeviceName = ((JEV_StorageEntry) wObj).DeviceName();
                    sLUNName = ((JEV_StorageEntry) wObj).PhysicalDriveName();
                    sStorageSystem = ((JEV_StorageEntry) wObj).SerialNumber();
                    sCapacity = this._rscMgr.getString("DM_NOTAVAIL");
                    sCapacity = _getCapacityConvertedToGB(Long.toString(((JEV_StorageEntry) wObj).BlockCount()), Long.toString(((JEV_StorageEntry) wObj).BlockSize()));
                    sSPOwner = this._rscMgr.getString("DM_NOTAVAIL");
                    sDriveType = this._rscMgr.getString("DM_NOTAVAIL");

                    Integer stepImage = new Integer(4);

                    this._destSelectedLUNsTableModel.addRow(new Object[]{sLogicalDriveInfo, sStorageSystem, sLUNID, sLUNName, sCapacity, sSPOwner, sDriveType, null, stepImage}, wObj);
                } else if (lObjectType == 0L) {
                    sVolLabel = this._rscMgr.getString("DM_UNKNOWN");
                    sStorageSystem = this._rscMgr.getString("DM_UNKNOWN");
                    sLUNName = "";
                    sLUNName = this._rscMgr.getString("DM_UNKNOWN");
                    sCapacity = this._rscMgr.getString("DM_UNKNOWN");
                    sSPOwner = this._rscMgr.getString("DM_NOTAVAIL");
                    sDriveType = this._rscMgr.getString("DM_NOTAVAIL");
                    vNode.getStorageValue();
                    vNode.getStorageValue();
                    String sVolumeValue = " " + vNode.getVolumeValue();
                    String sLUNID = vNode.toString();

                    Integer stepImage = new Integer(4);

                    this._destSelectedLUNsTableModel.addRow(new Object[]{sVolLabel, sStorageSystem, sLUNID, sLUNName, sCapacity, sSPOwner, sDriveType, null, stepImage}, wObj);
                } else if (wObj != null) {
                    sCache = "";
                    sVolLabel = DataMoverHelper.getLUNVolumeName((JEV_LU) wObj);
                    ImageIcon imgIcon = _getImageIcon((int) lObjectType, ((JEV_LU) wObj).getNaviObject());
                    JNfxIconLabel vLabelObject = new JNfxIconLabel(sVolLabel, imgIcon);
                    sStorageSystem = "";
                    INaviActualParameter[] naviParams = new INaviActualParameter[0];
                    Object oLun = null;
                    JEV_SPSubsystem wSub = ((JEV_LU) wObj).GetParentSubsystem();
                    if (wSub != null) {
                        sStorageSystem = wSub.Name();
                    }
                    sCache = "";
                    String sLUNID = _getLUID((int) lObjectType, (JEV_LU) wObj);
                    sLUNName = ((JEV_LU) wObj).Name();
                    sCache = this._rscMgr.getString("DM_NOTAVAIL");
                    sCapacity = StorageGroupUtility.GetCapacityConvertedToGB(Long.toString(((JEV_LU) wObj).Capacity()));
                    String sLUNOwner = "";
                    int iLUNOwnerName = 0;
                    long lLUNOwner = 0L;
                    String sLUNOwnerName = "";
                    lLUNOwner = ((JEV_LU) wObj).CurrentOwner();
                    if (lLUNOwner == 1L) {
                        sLUNOwner = this._LUNrscMgr.getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPA");
                    } else if (lLUNOwner == 2L) {
                        sLUNOwner = this._LUNrscMgr.getString("LUNPROPERTY_STR_LUN_CURRENT_OWNER_SPB");
                    } else {
                        sLUNOwner = this._LUNrscMgr.getString("LUNPROPERTY_STR_UNKNOWN");
                    }
                    sDriveType = "";
                    sDriveType = DiskUtils.getDriveTypesAsString(((JEV_LU) wObj).getNaviObject());

                    Integer stepImage = new Integer(4);

                    this._destSelectedLUNsTableModel.addRow(new Object[]{vLabelObject, sStorageSystem, sLUNID, sLUNName, sCapacity, sLUNOwner, sDriveType, null, stepImage}, wObj);

                    // Preloaded LUs are entered in the WWN map here, so the map covers them as
                    // well as LUs the user moves later.
                    if (wSub != null) {
                        this._selectedDestinationLUsHashTable.put(((JEV_LU) wObj).WWN(), wSub);
                    }
                }
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel.populateDestLUNSelectedTable()");
        }
    }

    /**
     * Copies every row of another model, with its item data, into the selected table, keeping
     * wrappers so later moves still update the WWN map; unlike populateDestLUNSelectedTable it
     * adds no map entries itself.
     */
    public void populateExistingDestLUNSelectedTable(JNfxTableModel tableModel) {
        for (int i = 0; i < tableModel.getRowCount(); i++) {
            Object[] row = tableModel.getRow(i);
            JEV_Object wrapperObj = (JEV_Object) tableModel.getItemData(i);
            this._destSelectedLUNsTableModel.addRow(row, wrapperObj);
        }
    }

    /**
     * Writes the selected table back into the tree: the source node's children are replaced by one
     * new TreeNode per selected row, built from the cells of columns 2, 3, 0, 4, 5, 1 and 6 in
     * that order plus the item data. The tree row selected in the parent is then expanded and the
     * tree redrawn. The parent's selected source node must be set, and each of those cells must be
     * non-null because each is converted with toString.
     */
    public void updateTreeSelectedDest() {
        TreeNode node = this._parentDlg._selectedSourceNode;
        if (node != null) {
            node.setChildren(null);
        }
        JEV_LU wLun = null;
        ArrayList<TreeNode> vChildNodesVector = new ArrayList();

        for (int i = 0; i < this._destSelectedLUNsTableModel.getRowCount(); i++) {
            JEV_Object wDObj = (JEV_Object) this._destSelectedLUNsTableModel.getItemData(i);
            wLun = null;

            TreeNode newNode = new TreeNode(this._destSelectedLUNsTableModel.getValueAt(i, 2).toString(), this._destSelectedLUNsTableModel.getValueAt(i, 3).toString(), this._destSelectedLUNsTableModel.getValueAt(i, 0).toString(), this._destSelectedLUNsTableModel.getValueAt(i, 4).toString(), this._destSelectedLUNsTableModel.getValueAt(i, 5).toString(), this._destSelectedLUNsTableModel.getValueAt(i, 1).toString(), this._destSelectedLUNsTableModel.getValueAt(i, 6).toString(), wDObj, true);
            vChildNodesVector.add(newNode);
        }
        node.setChildren(vChildNodesVector.toArray());
        JTree tree = this._parentDlg._sourceDestTree.getTree();

        TreePath path = tree.getPathForRow(this._parentDlg._sourceDestTree.getSelectedRow());
        if (path != null) {
            path = new TreePath(path.getPath());
            tree.expandPath(path);
        }
        this._parentDlg._sourceDestTree.updateUI();
    }

    public void updateDisplay() {
    }

    public void updateDataModel(boolean isFinishing) {
    }

    /**
     * Converts a block count and block size to gigabytes, using 1024 cubed bytes per GB and three
     * decimals. Example: 2097152 blocks of 512 bytes give 2097152 × 512 / 1073741824 = 1.000 GB.
     * The block count must parse as long and the block size as int, so a non-numeric or
     * out-of-range value throws NumberFormatException to the caller.
     */
    public static String _getCapacityConvertedToGB(String sCapacity, String sBlockSize) {
        Long TempCapacityValue = Long.valueOf(sCapacity);
        Integer BlockSizeValue = Integer.valueOf(sBlockSize);

        Float FloatRatio = BlockSizeValue.floatValue() / (LUN_KILOBYTE.floatValue() * LUN_KILOBYTE.floatValue() * LUN_KILOBYTE.floatValue());

        // The long block count is multiplied by a double, so the product cannot overflow; only the
        // parse above limits the range.
        double dFloatCapacity = TempCapacityValue.longValue() * FloatRatio.doubleValue();

        DecimalFormat dcFormat = new DecimalFormat("0.000 GB");
        String sFormatCapacity = dcFormat.format(dFloatCapacity);

        return sFormatCapacity;
    }

    /**
     * Adds a destination typed as a WWN with an optional name and returns whether it was added.
     * The available table is cleared first, even when the entry is refused. It is refused when a
     * selected row already has this WWN and the new name is empty or equals that row's name, and
     * when _wSubsystem holds an LU with this WWN that canLUNBeSource rejects.
     */
    public boolean setWWNinDestSelectedTable(String wwn, String name) {
        this._destAvailableLUNsTableModel.removeAllRows();
        String sInputWWN = wwn;

        for (int i = 0; i < this._destSelectedLUNsTableModel.getRowCount(); i++) {
            String sWWN2 = null;
            try {
                JEV_Object obj = (JEV_Object) this._destSelectedLUNsTableModel.getItemData(i);
                INaviObject naviObject = (obj != null) ? obj.getNaviObject() : null;
                if (naviObject != null) {
                    // A row with a wrapper is matched on its WWN property, a row without one on
                    // the column 2 text, which for typed rows is the WWN itself.
                    sWWN2 = naviObject.getPropertyValueByName("WWN");
                } else {
                    sWWN2 = (String) this._destSelectedLUNsTableModel.getValueAt(i, 2);
                }
            } catch (Exception ex) {
                JNfxLog.ERROR(ex.toString(), "SelectDestinationLunsPanel::setWWNinDestSelectedTable");
            }

            // Example with a selected row of WWN W named Alpha: W with an empty name returns
            // false, W with Alpha returns false, and W with Beta goes on and may be added.
            if ((sInputWWN.equals(sWWN2)) && (name.length() == 0)) {
                return false;
            }
            String sName = (String) this._destSelectedLUNsTableModel.getValueAt(i, 3);
            if ((sInputWWN.equals(sWWN2)) && (sName.equals(name))) {
                return false;
            }

        }

        JEV_LU wLUN = null;

        if (this._wSubsystem != null) {
            try {
                JEV_SPSubsystem spSS = (JEV_SPSubsystem) this._wSubsystem;
                wLUN = spSS.GetLUByWWN(sInputWWN);

                // An LU found on the subsystem by this WWN is refused when canLUNBeSource rejects
                // it; a WWN not found there skips this check.
                if (wLUN != null) {
                    INaviObject[] naviObj = new INaviObject[1];
                    naviObj[0] = wLUN.getNaviObject();

                    if (!DataMoverActions.canLUNBeSource(naviObj)) {
                        return false;
                    }
                }
            } catch (Exception ex) {
                JNfxLog.ERROR(ex.toString(), "SelectDestinationLunsPanel::setWWNinDestSelectedTable");
            }

        }

        // A LUN icon with an empty description is added to the combo and selected; the renderer
        // then shows no text for it, and the name lookups in updatePanelFromComboSelection and
        // update match it only when a name read has failed and left an empty string.
        ImageIcon newIcon = this._rscMgr.getIcon("JNFX_ICON_LUN_16");
        ImageIcon comboIcon = new ImageIcon(newIcon.getImage(), "");
        this.jComboBoxStorageSystem.addItem(comboIcon);
        this.jComboBoxStorageSystem.setSelectedItem(comboIcon);

        String sVolLabel = this._rscMgr.getString("DM_UNKNOWN");
        JNfxIconLabel vLabelObject = new JNfxIconLabel(sVolLabel, newIcon);

        String sLUNID = sInputWWN;
        String sLUNName = this._rscMgr.getString("DM_UNKNOWN");
        if (name.trim().length() != 0) {
            sLUNName = name;
        }
        String sCapacity = this._rscMgr.getString("DM_UNKNOWN");
        String sDriveType = this._rscMgr.getString("DM_UNKNOWN");
        String sStorageSystem = this._rscMgr.getString("DM_UNKNOWN");
        String sSPOwner = this._rscMgr.getString("DM_UNKNOWN");

        Integer stepImage = new Integer(4);

        // The typed row has no item data, so firePreChange skips it and the WWN map never holds
        // it.
        this._destSelectedLUNsTableModel.addRow(new Object[]{vLabelObject, sStorageSystem, sLUNID, sLUNName, sCapacity, sSPOwner, sDriveType, null, stepImage});
        return true;
    }

    /**
     * Opens the WWN entry dialog modally, passing this panel, then repaints. For a new session the
     * subsystem is the first wrapper object from the wizard data, and nothing opens if it is null;
     * for an existing session it is the parent's subsystem. Failures are logged and shown as an
     * internal error message.
     */
    void _onButtonEnterWWN() {
        JEV_Subsystem subsystem = null;
        try {
            if (!this._parentDlg.bSessionExists) {
                JEV_Object[] objArray = this._data.getWrapperObjects();
                Object oSubsystem = null;

                if (objArray[0] != null) {
                    subsystem = (JEV_Subsystem) objArray[0];
                    oSubsystem = new EnterWWNDlg(subsystem, this);
                    ((EnterWWNDlg) oSubsystem).showModalWindow(null);
                    updateUI();
                }
            } else if (this._parentDlg._wSubsystemObj != null) {
                subsystem = this._parentDlg._wSubsystemObj;
                Object oSubsystem = new EnterWWNDlg(subsystem, this);
                ((EnterWWNDlg) oSubsystem).showModalWindow(null);
                updateUI();
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel._onButtonEnterWWN()");
            JNfxMessageBox.showInternalErrorMessage("Data Mover - SelectDestinationLUNsPanel._onButtonEnterWWN()");
        }
    }

    /**
     * Loads the available table for the combo's current choice by display name: subsystems in the
     * parent's list are tried first by Name, then qualified attached servers by ServerName, and
     * the first match wins, with a wait cursor during the load. If nothing matches, the table
     * keeps its old rows. A name that cannot be read is treated as empty.
     */
    public void updatePanelFromComboSelection() {
        String sStorageSystemSelected = ((ImageIcon) this.jComboBoxStorageSystem.getSelectedItem()).getDescription();
        JEV_Subsystem tmpSub = null;

        if ((this._parentDlg.allSubsystems != null) && (this._parentDlg.allSubsystems.length > 0)) {
            for (int i = 0; i < this._parentDlg.allSubsystems.length; i++) {
                tmpSub = JEV_SubsystemFactory.Create(this._parentDlg.allSubsystems[i]);
                String sName = "";
                try {
                    sName = tmpSub.Name();
                } catch (Exception ex) {
                    JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel.ComboItemChangedListener.");
                }
                if (sName.equals(sStorageSystemSelected)) {
                    setWaitCursor(true);
                    populateDestLUNAvailTable(tmpSub);
                    setWaitCursor(false);
                    return;
                }
            }

        }

        JEV_AttachedServer tmpAttServer = null;
        if ((this._parentDlg.qualifiedAttachedServers != null) && (this._parentDlg.qualifiedAttachedServers.length > 0)) {
            for (int i = 0; i < this._parentDlg.qualifiedAttachedServers.length; i++) {
                tmpAttServer = JEV_AttachedServerFactory.Create(this._parentDlg.qualifiedAttachedServers[i]);
                String sName = "";
                try {
                    sName = tmpAttServer.ServerName();
                } catch (Exception ex) {
                    JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel.ComboItemChangedListener.");
                }
                if (sName.equals(sStorageSystemSelected)) {
                    setWaitCursor(true);
                    _populateDestAvailTableForAttachedServer(tmpAttServer);
                    setWaitCursor(false);
                    return;
                }
            }

        }

    }

    /**
     * Returns the text for the LUN ID column: SLUNumber for type 193, LUNNumber for type 32, and a
     * freshly refreshed LUNumber for types 267, 296 and 312. Any other type gives an empty string,
     * and a read failure gives the unknown text.
     */
    private String _getLUID(int objectType, JEV_LU wLun) {
        String sLUID = "";
        try {
            if (objectType == 193) {
                sLUID = Long.toString(((JEV_SLU) wLun).SLUNumber());
            } else if (objectType == 32) {
                sLUID = Long.toString(((JEV_LUN) (Object) wLun).LUNNumber());
            } else if ((objectType == 267) || (objectType == 296) || (objectType == 312)) {
                wLun.refreshProperties(new String[]{"LUNumber"});
                sLUID = Long.toString(wLun.LUNumber());
            }
        } catch (Exception ex) {
            JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel._getLUID.");
            sLUID = this._rscMgr.getString("DM_UNKNOWN");
        }
        return sLUID;
    }

    /**
     * Subsystem-level observers made by _registerObserver: two of type 2 and two of type 3, for
     * the EV_LUN and EV_DLU class names; update adds a row on type 2 and removes one on type 3.
     */
    CIMObserverProperty _lunAddition;

    CIMObserverProperty _lunRemoval;

    CIMObserverProperty _dluAddition;

    CIMObserverProperty _dluRemoval;

    /**
     * Maps each per-LU observer to the navi object it is registered on; Close walks it to
     * deregister them and then sets it to null.
     */
    Hashtable _lunChangeHash;

    /**
     * Registers the four observers on every subsystem in the parent's list, or on _wSubsystem
     * alone when that list is null or empty, so it needs _parentDlg and, in the fallback,
     * _wSubsystem. The same observer objects are shared by all subsystems, so deregistration must
     * use these fields.
     */
    private void _registerObserver() {
        this._lunAddition = new CIMObserverProperty(2, null, "EV_LUN", this);
        this._lunRemoval = new CIMObserverProperty(3, null, "EV_LUN", this);
        this._dluAddition = new CIMObserverProperty(2, null, "EV_DLU", this);
        this._dluRemoval = new CIMObserverProperty(3, null, "EV_DLU", this);

        if ((this._parentDlg.allSubsystems != null) && (this._parentDlg.allSubsystems.length > 0)) {
            for (int i = 0; i < this._parentDlg.allSubsystems.length; i++) {
                INaviObject nObj = this._parentDlg.allSubsystems[i];
                nObj.registerNetworkObserver(this._lunAddition);
                nObj.registerNetworkObserver(this._lunRemoval);
                nObj.registerNetworkObserver(this._dluAddition);
                nObj.registerNetworkObserver(this._dluRemoval);
            }
        } else {
            this._wSubsystem.registerNetworkObserver(this._lunAddition);
            this._wSubsystem.registerNetworkObserver(this._lunRemoval);
            this._wSubsystem.registerNetworkObserver(this._dluAddition);
            this._wSubsystem.registerNetworkObserver(this._dluRemoval);
        }
    }

    /**
     * Mirror of _registerObserver over the same targets; the null check on _lunAddition skips it
     * when registration never created the observers.
     */
    private void _deRegisterObserver() {
        if (this._lunAddition != null) {
            if ((this._parentDlg.allSubsystems != null) && (this._parentDlg.allSubsystems.length > 0)) {
                    for (int i = 0; i < this._parentDlg.allSubsystems.length; i++) {
                        INaviObject nObj = this._parentDlg.allSubsystems[i];
                        nObj.deregisterNetworkObserver(this._lunAddition);
                        nObj.deregisterNetworkObserver(this._lunRemoval);
                        nObj.deregisterNetworkObserver(this._dluAddition);
                        nObj.deregisterNetworkObserver(this._dluRemoval);
                    }
            } else {
                this._wSubsystem.deregisterNetworkObserver(this._lunAddition);
                this._wSubsystem.deregisterNetworkObserver(this._lunRemoval);
                this._wSubsystem.deregisterNetworkObserver(this._dluAddition);
                this._wSubsystem.deregisterNetworkObserver(this._dluRemoval);
            }
        }
    }

    /**
     * Removes the subsystem observers, then every per-LU observer still in the map, then clears
     * and drops the map. A second call finds the map null and only repeats the subsystem
     * deregistration.
     */
    public void Close() {
        _deRegisterObserver();
        if (this._lunChangeHash != null) {
            if (this._lunChangeHash.keys() != null) {
                Enumeration keys = this._lunChangeHash.keys();
                while (keys.hasMoreElements()) {
                    CIMObserverProperty lunChangeObserver = (CIMObserverProperty) keys.nextElement();
                    ((INaviObject) this._lunChangeHash.get(lunChangeObserver)).deregisterNetworkObserver(lunChangeObserver);
                }
            }

            this._lunChangeHash.clear();
            this._lunChangeHash = null;
        }
    }

    /**
     * Runs Close and returns true, so this panel never blocks closing.
     */
    public boolean onClose() {
        Close();
        return true;
    }

    /**
     * Observer callback for types 1, 2 and 3; other types are ignored. It acts only when a
     * subsystem in the parent's list has the combo's selected name, and works against that
     * subsystem. Type 3 removes the first available row whose wrapper's navi object equals the
     * subject. Type 2 refreshes the subject and sends it through _addRowToTable. For type 1 the
     * code takes source as the LU: the observer is deregistered from it before the refresh and
     * re-check, and if the LU is still transitioning, _addRowToTable registers a new one.
     */
    public void update(INaviObject source, INaviObject subject, CIMObserverProperty prop) {
        if ((prop.getType() == 2) || (prop.getType() == 3) || (prop.getType() == 1)) {
            String sStorageSystemSelected = ((ImageIcon) this.jComboBoxStorageSystem.getSelectedItem()).getDescription();
            JEV_Subsystem tmpSub = null;
            if ((this._parentDlg.allSubsystems != null) && (this._parentDlg.allSubsystems.length > 0)) {
                for (int i = 0; i < this._parentDlg.allSubsystems.length; i++) {
                    tmpSub = JEV_SubsystemFactory.Create(this._parentDlg.allSubsystems[i]);
                    String sName = "";
                    try {
                        sName = tmpSub.Name();
                    } catch (Exception ex) {
                        JNfxLog.ERROR(("Exception occurred: " + ex.getMessage()), "SelectDestinationLUNsPanel.update.");
                    }
                    if (sName.equals(sStorageSystemSelected)) {
                        setWaitCursor(true);
                        if ((prop.getType() != 2) && (prop.getType() != 1)) {
                            int rowCount = this._destAvailableLUNsTableModel.getRowCount();
                            // Breaking after the removal keeps the loop from reading rows whose
                            // indexes have shifted.
                            for (int iRow = 0; iRow < rowCount; iRow++) {
                                JEV_Object obj = (JEV_Object) this._destAvailableLUNsTableModel.getItemData(iRow);

                                if ((obj != null) && subject.equals(obj.getNaviObject())) {
                                    this._destAvailableLUNsTableModel.removeRow(iRow);
                                    break;
                                }
                            }
                        } else {
                            JEV_LU wLun = null;
                            String[] propArray = null;
                            if (this._versionManager.IsCimomAtLeastVersion(tmpSub.getNaviObject(), "6.4.0")) {
                                propArray = new String[]{"Name", "LUNNumber", "Capacity", "RAIDType", "IsPublic", "WWN", "CurrentOwner", "ObjectType", "IsBinding", "IsTransitioning", "HostDriveInfo", "RemoteMirrorStatus", "DriveType", "DriveTypeList", "DriverNameList", "IsExpanding", "OpsType", "OpsState"};
                            } else {
                                propArray = new String[]{"Name", "LUNNumber", "Capacity", "RAIDType", "IsPublic", "WWN", "CurrentOwner", "ObjectType", "IsBinding", "IsTransitioning", "HostDriveInfo", "RemoteMirrorStatus", "DriverNameList"};
                            }

                            if (prop.getType() == 1) {
                                source.deregisterNetworkObserver(prop);
                                source.refreshProperties(propArray);
                                wLun = JEV_LUFactory.Create(source);
                                _addRowToTable(wLun, tmpSub);
                            } else {
                                subject.refreshProperties(propArray);
                                wLun = JEV_LUFactory.Create(subject);
                                _addRowToTable(wLun, tmpSub);
                            }
                        }
                        setWaitCursor(false);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the live WWN map, not a copy, so callers see and can change the panel's state.
     */
    protected Hashtable<String, JEV_Subsystem> getSelectedDestinationLUsHashTable() {
        return this._selectedDestinationLUsHashTable;
    }

    JPanel jPanelStorageSystem;

    JComboBox jComboBoxStorageSystem;

    JLabel jLabelStorageSys;

    JPanel jPanelDestLUNs;

    BorderLayout destLUNsLayout;

    BorderLayout storageSystemLayout;

    JPanel wwnPanel;

    JButton wwnButton;

    BorderLayout wwnLayout;

    BorderLayout rootLayout;

    Border wwnPanelBorder;

    /**
     * Routes the WWN button's action to _onButtonEnterWWN.
     */
    private class ButtonListener implements ActionListener {
        private ButtonListener() {
        }

        public void actionPerformed(ActionEvent e) {
            SelectDestinationLUNsPanel.this._onButtonEnterWWN();
        }
    }

    /**
     * Renders combo items, each of which must be an ImageIcon: the text is the icon's description
     * and the icon is drawn beside it, with the list's selection colours for the chosen row.
     * setOpaque(true) is needed because a JLabel paints its background only when opaque.
     */
    class ComboBoxRenderer extends JLabel implements ListCellRenderer {
        public ComboBoxRenderer() {
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            ImageIcon selectedItem = (ImageIcon) value;
            setText(selectedItem.getDescription());
            setIcon(selectedItem);
            return this;
        }
    }

    class ComboItemChangedListener implements ItemListener {
        private ComboItemChangedListener() {
        }

        /**
         * Reacts only to ItemEvent.SELECTED (value 1) from the storage combo; a change of choice
         * also fires DESELECTED for the old item, so this reloads the table once per change.
         */
        public void itemStateChanged(ItemEvent e) {
            if ((e.getStateChange() == 1) && (e.getItemSelectable() == SelectDestinationLUNsPanel.this.jComboBoxStorageSystem)) {
                SelectDestinationLUNsPanel.this.updatePanelFromComboSelection();
            }
        }
    }

    /**
     * Listener handed to the selection panel at construction; only firePreChange does work,
     * keeping the WWN map in step with moves.
     */
    private class SelectionPanelChangeListener implements JNfxSelectionPanelListener {
        private SelectionPanelChangeListener() {
        }

        /**
         * No work after a move; the map has already been updated in firePreChange.
         */
        public void fireChange() {
        }

        /**
         * Runs before rows move between the tables. iTable 0 is a move from available to selected:
         * each moved LU's WWN is mapped to the current destination subsystem. iTable 1 is a move
         * back: the WWN is removed. Rows without item data, or whose item data is not a JEV_LU,
         * are skipped.
         * Always returns true, so the move goes ahead.
         */
        public boolean firePreChange(int iTable) {
            JEV_LU LunWrapper = null;
            if (iTable == 0) {
                int[] selectedRows = SelectDestinationLUNsPanel.this._destAvailableLUNsTable.getSelectedRows();
                for (int j = 0; j < selectedRows.length; j++) {
                    LunWrapper = null;
                    Object itemData = SelectDestinationLUNsPanel.this._destAvailableLUNsTableModel.getItemData(selectedRows[j]);
                    LunWrapper = (itemData instanceof JEV_LU) ? (JEV_LU) itemData : null;
                    if (LunWrapper != null) {
                        try {
                            // Records the subsystem currently loaded in the available table, so a
                            // destination keeps the subsystem it was picked from even after the
                            // combo changes.
                            SelectDestinationLUNsPanel.this._selectedDestinationLUsHashTable.put(LunWrapper.WWN(), SelectDestinationLUNsPanel.this._wCurrentDestinationSubsystem);
                        } catch (Exception ex) {
                            SelectDestinationLUNsPanel.this._coreLogger.exception(ex);
                        }
                    }
                }
            } else if (iTable == 1) {
                int[] selectedRows = SelectDestinationLUNsPanel.this._destSelectedLUNsTable.getSelectedRows();
                for (int j = 0; j < selectedRows.length; j++) {
                    LunWrapper = null;
                    Object itemData = SelectDestinationLUNsPanel.this._destSelectedLUNsTableModel.getItemData(selectedRows[j]);
                    LunWrapper = (itemData instanceof JEV_LU) ? (JEV_LU) itemData : null;
                    if (LunWrapper != null) {
                        try {
                            // Removing by WWN also drops entries preloaded by
                            // populateDestLUNSelectedTable.
                            SelectDestinationLUNsPanel.this._selectedDestinationLUsHashTable.remove(LunWrapper.WWN());
                        } catch (Exception ex) {
                            SelectDestinationLUNsPanel.this._coreLogger.exception(ex);
                        }
                    }
                }
            }

            return true;
        }
    }
}
