package com.emc.navisphere.gui.plugins.managerwizards.StorageAssignmentWizard;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.core.model.DefaultCoreIDTreeNode;
import com.emc.navisphere.gui.core.tree.DefaultCoreFilteredTreeModel;
import com.emc.navisphere.gui.core.tree.DefaultCoreSortedTreeModel;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.FolderTreeTableXMLModel;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JnfxPopulatedTreeModel;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Wizard step that lists the array's LUs for assignment. It is its own IViewFilter: pass() decides
 * which tree rows show, using _lunObjects, which a background load fills. It also listens to the
 * selection panel so that Next follows the selection.
 */
public class StorageAssignmentSelectLUsPage extends JNfxWizardStep implements IViewFilter, JNfxSelectionPanelListener {

    private static final double LUN_BYTES_PER_BLOCK = 512.0;

    private static final double LUN_KILOBYTE = 1024.0;

    private FolderSelectionPanel _fsPanel;

    private Vector<JEV_LU> _lunObjects;

    private JNfxResourceManager _rscMgr;

    private JNfxVersionManager _versionManager;

    private INaviObject _virtualArrayFeature;

    private JEV_SPSubsystem _wSPSubsys;

    private WizardNavigator _nav;

    private boolean _isInvalidInput;

    private BorderLayout _borderLayout1;

    private BorderLayout _borderLayout2;

    private BorderLayout _borderLayout3;

    private BorderLayout _borderLayout4;

    private GridLayout _gridLayout1;

    private Border _border1;

    private JPanel _upperPanel;

    private JPanel _textPanel;

    private JPanel _showLunsPanel;

    private JPanel _comboboxPanel;

    private JTextArea _instructionText;

    private JLabel _spaceLabel1;

    private JLabel _spaceLabel2;

    private JLabel _spaceLabel3;

    private JLabel _showLunsLabel;

    private JComboBox _showLunsComboBox;

    private final ComboItemChangedListener _comboItemListener;

    /**
     * Constructor
     */
    public StorageAssignmentSelectLUsPage() {
        this._fsPanel = new FolderSelectionPanel(this);
        this._lunObjects = new Vector<>();
        this._rscMgr = null;
        this._versionManager = JNfxVersionManager.getInstance();
        this._virtualArrayFeature = null;
        this._nav = null;
        this._isInvalidInput = false;
        this._borderLayout1 = new BorderLayout();
        this._borderLayout2 = new BorderLayout();
        this._borderLayout3 = new BorderLayout();
        this._borderLayout4 = new BorderLayout();
        this._gridLayout1 = new GridLayout();
        this._upperPanel = new JPanel();
        this._textPanel = new JPanel();
        this._showLunsPanel = new JPanel();
        this._comboboxPanel = new JPanel();
        this._instructionText = new JTextArea();
        this._spaceLabel1 = new JLabel();
        this._spaceLabel2 = new JLabel();
        this._spaceLabel3 = new JLabel();
        this._showLunsLabel = new JLabel();
        this._showLunsComboBox = new JComboBox();
        this._comboItemListener = new ComboItemChangedListener();
        return;
    }

    /**
     * jbInit -- Builds the components of the page.
     */
    protected void jbInit() throws Exception {
        // Assigned outside the try because the label and title code after the catch needs it even
        // when the try fails.
        this._rscMgr = getResources();
        try {
            // Create components and add them to the page
            this.setLayout(this._borderLayout1);

            // Set the opaqueness of the components
            this._instructionText.setOpaque(false);
            this._showLunsLabel.setOpaque(false);
            this._spaceLabel1.setOpaque(false);
            this._spaceLabel2.setOpaque(false);
            this._spaceLabel3.setOpaque(false);
            this._upperPanel.setOpaque(false);
            this._textPanel.setOpaque(false);
            this._showLunsPanel.setOpaque(false);
            this._comboboxPanel.setOpaque(false);
            this._fsPanel.setOpaque(false);

            // Create an 'none' border with 5 pixels top and bottom
            this._border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);

            // Set instruction text
            this._instructionText.setBorder(this._border1);
            this._instructionText.setFont(this.getFont());
            this._instructionText.setEditable(false);
            this._instructionText.setLineWrap(true);
            this._instructionText.setWrapStyleWord(true);
            this._instructionText.setText(this.getDescription());
            this._instructionText.setFocusable(false);

        } 
        catch (Exception e) {
            // The exception is logged and building continues, so labels, combo box and layout are
            // still set up.
            JNfxLog.handleException(e, "StorageAssignmentSelectLUsPage.jbinit()");
        } 

        // Set the text for labels
        this._showLunsLabel.setText(this._rscMgr.getString("SHOW_LUNS") + "  ");
        String showNotInUseText = this._rscMgr.getString("SHOW_NOT_IN_USE");
        String showAllText = this._rscMgr.getString("SHOW_ALL");

        // Set values in combo boxes and attach listeners
        this._showLunsComboBox.addItem((Object) showNotInUseText);
        this._showLunsComboBox.addItem((Object) showAllText);
        // Index 0 is set before the listener is attached, so building the page does not trigger a
        // load.
        this._showLunsComboBox.setSelectedIndex(0);
        this._showLunsComboBox.addItemListener(this._comboItemListener);
        this._spaceLabel1.setText(" ");
        this._spaceLabel2.setText(" ");
        this._spaceLabel3.setText(" ");

        // Set layout manager for upper panel and add components
        this._upperPanel.setLayout(this._borderLayout2);
        this._textPanel.setLayout(this._borderLayout3);
        this._showLunsPanel.setLayout(this._borderLayout4);
        this._borderLayout1.setVgap(5);
        this._borderLayout3.setVgap(5);
        this._comboboxPanel.setLayout(this._gridLayout1);
        this._gridLayout1.setColumns(2);
        this._gridLayout1.setRows(1);

        // Set selection mode and title for folder selection panel
        this._fsPanel.setSelectionMode(1);
        this._fsPanel.setAvailableTableTitle(this._rscMgr.getString("AVAILABLE_LUNS_TITLE"));

        // Add sub-panels to the overall panel
        this.add(this._upperPanel, "North");
        this.add(this._fsPanel, "Center");
        this._upperPanel.add(this._textPanel, "North");
        this._textPanel.add(this._instructionText, "North");
        this._upperPanel.add(this._showLunsPanel, "South");
        this._showLunsPanel.add(this._showLunsLabel, "West");
        this._comboboxPanel.add(this._showLunsComboBox);
        this._showLunsPanel.add(this._comboboxPanel, "Center");

    }

    /**
     * Sets table column headers
     */
    private void _initializeTable() {
        try {
            /* Extract strings for column headers */
            String idTitle = this._rscMgr.getString("ID");
            String nameTitle = this._rscMgr.getString("NAME");
            String sizeTitle = this._rscMgr.getString("SIZE_GB");
            String driveTypeTitle = this._rscMgr.getString("DRIVE_TYPE");

            // Order must match the cases in getValueAt: 0 name, 1 id, 2 size, 3 drive type.
            String[] headers = { nameTitle, idTitle, sizeTitle, driveTypeTitle };

            // Set the headers
            this._fsPanel.setHeader(headers);
        } 
        catch (Exception e) {
            JNfxLog.handleException(e, "StorageAssignmentSelectLUsPage._initializeTable()");
        } 
    }

    /**
     * Prepare and display the LUs on the table
     */
    private void _populateTable() {
        try {
            // Get wizard data
            this._wSPSubsys = (JEV_SPSubsystem) this.getDataModel().getWizardData("storage system");

            // Create a model for the table
            FolderTreeTableXMLModel model = new FolderTreeTableXMLModel(this._wSPSubsys.getNaviObject());
            JnfxPopulatedTreeModel populatedModel = model.getPopulatedModel();
            DefaultCoreSortedTreeModel defTreeModel = new DefaultCoreSortedTreeModel(populatedModel);

            // Populate the table with data
            this._fsPanel.setObjectsWire(this._wSPSubsys.getNaviObject(), defTreeModel, this);
            // doInBackground fills _lunObjects. done() runs afterwards, so populateData and the
            // filter see the finished list.
            FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                public Object doInBackground() {
                    // Get the LUN objects and add them to the table list
                    StorageAssignmentSelectLUsPage.this._getLUNsAndAddToVectorWire();
                    return null;
                }

                public void done() {
                    // Make the column headers
                    StorageAssignmentSelectLUsPage.this._initializeTable();
                    // Cursor 0 is the default cursor and restores the wait cursor (3) set just
                    // before execute().
                    StorageAssignmentSelectLUsPage.this.setCursor(Cursor.getPredefinedCursor(0));

                    // Display a message box stating that the configuration is
                    // not recommended
                    // when show all is selected
                    if (StorageAssignmentSelectLUsPage.this._showLunsComboBox.getSelectedIndex() == 1) {
                        StorageAssignmentSelectLUsPage.this._displayNotRecommendedConfigMess();
                    } 
                    // Must come after the load so pass() filters against the new list rather than
                    // a stale or empty one.
                    StorageAssignmentSelectLUsPage.this._fsPanel.populateData();
                }
            };
            this.setCursor(Cursor.getPredefinedCursor(3));
            worker.execute();
        } 
        catch (Exception e) {
            JNfxLog.handleException(e, "StorageAssignmentSelectLUsPage._populateTable()");
        } 
    }

    /**
     * Determines which objects will be filtered.
     * 
     * @param filteredNode
     *            - the object to be filtered.
     * 
     * @return boolean.
     */
    public boolean pass(Object filteredNode) {
        JEV_LU lu = null;
        INaviObject object = null;
        INaviInstanceName name = null;
        // Nodes must be FilteredTreeNodes wrapping a DefaultCoreIDTreeNode. Any other node throws
        // ClassCastException here.
        DefaultCoreIDTreeNode coreTreeNode = (DefaultCoreIDTreeNode) ((DefaultCoreFilteredTreeModel.FilteredTreeNode) filteredNode)
                .getCoreTreeNode();
        ExtendedUserObject userObject = (ExtendedUserObject) coreTreeNode.getUserObject();
        if (userObject != null) {
            name = (INaviInstanceName) userObject.getObject();
        } 
            
        if (name != null) {
            object = ObjectPool.getInstance().getOrCreateObject(name);
        } 
        if (object != null) {
            // Filter out the unwanted folders
            if (object.getInstanceName().getClassName().compareToIgnoreCase("Navi_Folder") == 0) {
                String propertyValueByName = object.getPropertyValueByName("FolderType");
                if (propertyValueByName == null) {
                    object.refreshProperties(new String[] { "FolderType" });
                    propertyValueByName = object.getPropertyValueByName("FolderType");
                } 
                try {
                    int parseInt = Integer.parseInt(propertyValueByName);
                    if (parseInt == 4L || parseInt == 3L) {
                        return false;
                    } 
                } 
                catch (NumberFormatException e) {
                    JNfxLog.handleException(e, "StorageAssignmentSelectLUsPage.pass()");
                } 
            } 
  
            // Create a JEV_LU for each filtered lu
            if (coreTreeNode instanceof ExtendedCLARiiONTreeNode) {
                INaviInstanceName instanceName = ((ExtendedCLARiiONTreeNode) coreTreeNode).getInstanceName();
                lu = JEV_LUFactory.Create(ObjectPool.getInstance().getOrCreateObject(instanceName));
            } 

            // Check if lu is null
            if (lu == null) {
                // Rows that are not LUs, such as the remaining folders, are always kept so the
                // tree keeps its structure.
                return true;
            } 
        } 
        // An LU row shows only if the last load kept it. A node with no user object or name leaves
        // lu null and is hidden, since _lunObjects never contains null.
        return this._lunObjects.contains(lu);
    }

    /**
     * Returns a vector of the filtered objects
     * 
     * @return vector of filtered objects.
     */
    public Vector getFilteredObjects() {

        Vector vector = new Vector();
        for (int i = 0; i < this._lunObjects.size(); i++) {
            vector.add(this._lunObjects.elementAt(i).getNaviObject());
        } 
        return vector;
    }

    /**
     * Determines which values will be placed in table.
     * 
     * @param rowObject
     * @param column
     * 
     * @return Object.
     */
    public Object getValueAt(Object rowObject, int column) {
        // Rows that are not LUs get null in every column. Any failure in a column getter also
        // leaves null.
        JEV_LU lu = JEV_LUFactory.Create(FolderSelectionPanel.getNaviObject(rowObject));
        String value = null;
        if (lu != null) {
            try {
                switch (column) {
                
                case 0:
                    value = this._getNameString(lu);
                    break;

                case 1:
                    value = this._getIDString(lu);
                    break;

                case 2:
                    value = this._getSizeString(lu);
                    break;

                case 3:
                    // Reads the drive type cached for each kept LU during filtering. onDestroy
                    // clears that cache.
                    value = LUUtility.getCacheLUDriveTypeAsString(lu.getNaviObject());
                    break;

                default:
                    value = null;

                } // end switch (column)

            } // end try
            catch (Exception e) {
                JNfxLog.DEBUG("", "");
            }

        } // end if (lu != null)
        return value;

    }

    /**
     * Get the LUs through a single call to the array. Create a JEV_LU for the Lu and add it to the vector.
     */
    private void _getLUNsAndAddToVectorWire() {
        // get luns through one array call
        JEV_LU[] lus = this._getLUsWire();
        // Must be set before filtering, because the storage-group check reads
        // _virtualArrayFeature.
        this._virtualArrayFeature = FeatureUtility.getFeatureByID(this._wSPSubsys.getNaviObject(), 2);
        // Each repopulate rebuilds the list from scratch. Without the clear, a switch from "show
        // all" back to "not in use" would keep the extra LUs. This runs in doInBackground, off the
        // event thread.
        this._lunObjects.clear();
        this._filterAndAddLusToVector(lus);
    }

    /**
     * Get the LUs via a single array call
     * 
     * @return JEV_LU[]
     */
    private JEV_LU[] _getLUsWire() {
        Object noObject = null;
        // Every property the filters and table columns read later is named here, so the single
        // EV_HasLU call brings them back together.
        String[] ss = { 
                "Name", "LUNumber", "LUNNumber", "RAIDType", "DriveType", "SLUNumber", "IsIncremental",
                "SLUDriveType", "SLUDriveTypeList", "Capacity", "IsPublic", "ObjectType", "UserVAWWNs", "DriveTypeList",
                "WWN" };
        return this._wSPSubsys.EV_HasLU(ss);
    }

    /**
     * Add JEV_LU to the vector used to populate the table
     */
    private void _filterAndAddLusToVector(JEV_LU[] lus) {
        if (null != lus) {
            // Index 0 is "not in use" and index 1 is "show all", in the order the items were added
            // in jbInit.
            boolean applyStorageGroupFilter = true;
            if (this._showLunsComboBox.getSelectedIndex() == 1) {
                applyStorageGroupFilter = false;
            } 

            for (int i = 0; i < lus.length; i++) {
                Object noObject = null;
                JEV_LU lu = lus[i];

                int objectType = -1;
                try {
                    // An LU whose ObjectType cannot be read is dropped here. This also drops a
                    // null array entry, so _lunObjects never holds null.
                    objectType = (int) lu.ObjectType();
                } 
                catch (Exception exObjectType) {
                    JNfxLog.DEBUG("Could not get ObjectType property of LU",
                            "StorageAssignmentWizard._filterAndAddToLUNsTable");
                    continue;
                } 

                try {
                    // Do not display private LUNs (other than snapshots)
                    if (objectType != 193 && false == lu.IsPublic()) {
                        continue;
                    } 
                } 
                catch (Exception exIsPublic) {
                    JNfxLog.DEBUG("Could not get IsPublic property of LU",
                            "StorageAssignmentWizard._filterAndAddToLUNsTable");
                } 

                // Do not insert hotspares or private/incremental SLU's
                if ((WizardUtilities.isHotSpareLUN(lu, this._wSPSubsys)) ||
                    (WizardUtilities.isIncrementalSLU(lu, this._wSPSubsys)) ||
                    applyStorageGroupFilter && WizardUtilities.isLUInStorageGroup(lu.getNaviObject(),
                            this._virtualArrayFeature)) {
                    // Hot spares and incremental SLUs are always dropped. LUs already in a storage
                    // group are dropped only when "not in use" (index 0) is selected.
                    continue;
                } 
                // Add filtered lu to vector
                this._lunObjects.add(lu);
                // Cache the drive type of the lu
                LUUtility.getCacheLUDriveTypeAsString(lu.getNaviObject());
            } 
        } 
    }

    private String _getNameString(JEV_LU lu) {
        String name = null;
        try {
            name = lu.Name();
        } 
        catch (Exception e) {
            JNfxLog.DEBUG("Cannot get Name Property for LU.", "StorageAssignmentSelectLUsPage");
        } 
        return name;
    }

    private String _getIDString(JEV_LU lu) {
        String id = this._rscMgr.getString("MSG_NA_STR");
        int type = 0;
        try {
            type = (int) lu.ObjectType();
            // 32 reads LUNNumber through JEV_LUN, and 193 uses the first snapshot's
            // SnapShotNumber. Every other type uses LUNumber. Any failure, including a bad cast,
            // leaves the N/A text.
            switch (type) {
            case 32: // LUN
                JEV_LUN lun = (JEV_LUN) lu;
                long lunumber = lun.LUNNumber();
                id = Long.toString(lunumber);
                break;
            case 193: // Snapshot
                JNaviSnap_SnapShot snap[] = JEV_SLUFactory.Create(lu.getNaviObject())
                        .NaviSnap_SnapShotHasEV_SLUInfo(new String[] { "SnapShotNumber" });
                
                // A snapshot with no snapshot info keeps N/A.
                if (snap != null && snap.length > 0) {
                    id = Long.toString(snap[0].SnapShotNumber());
                } 
                break;
            case 267:
                id = Long.toString(lu.LUNumber());
                break;
                
            default:
                id = Long.toString(lu.LUNumber());
                break;
            } // switch (type)
            
        }
        catch (Exception e) {
            JNfxLog.DEBUG("Cannot get LUNNumber or LUNumber Property.", "StorageGroupPropDialog");
        }
        
        return id;
    }

    private String _getSizeString(JEV_LU lu) {
        String sizeText = this._rscMgr.getString("MSG_NA_STR");
        try {
            if (lu.ObjectType() != 193L) {
                double dCapacity = lu.Capacity();
                // Convert blocks to GB
                dCapacity *= LUN_BYTES_PER_BLOCK / (LUN_KILOBYTE * LUN_KILOBYTE * LUN_KILOBYTE);
                DecimalFormat df = new DecimalFormat("##0.000");
                sizeText = df.format(dCapacity);
            } 
        } 
        catch (Exception e) {
            JNfxLog.DEBUG("Cannot get Name Property for LU.", "StorageAssignmentSelectLUsPage");
        } 
        return sizeText;
    }

    /**
     * Store all the selected luns in an arraylist.
     * 
     * @return Arraylist containing the selected luns
     */
    private ArrayList _getSelectedLunList() {
        // A null panel result and an empty selection both give null; the empty case also logs an
        // error. Items that are neither an INaviObject nor a wrapped CIMInstanceName are dropped,
        // so the list can be shorter than the selection.
        Vector selectedItems = this._fsPanel.getSelectedItems();
        if (null == selectedItems) {
            return null;
        } 

        int numSelec = selectedItems.size();
        ArrayList array = null;
        if (numSelec > 0) {
            array = new ArrayList(numSelec);

            // Make a JEV_LU for each item
            for (int i = 0; i < numSelec; i++) {
                JEV_LU lu = null;
                Object obj = selectedItems.elementAt(i);
                if (obj instanceof INaviObject) {
                    lu = JEV_LUFactory.Create((INaviObject) obj);
                }
                else if (obj instanceof JNfxExtendedUserObject) {
                    Object realObject = ((JNfxExtendedUserObject) obj).getObject();
                    if (realObject instanceof CIMInstanceName) {
                        CIMInstanceName iName = (CIMInstanceName) realObject;
                        lu = JEV_LUFactory.Create(ObjectPool.getInstance().getOrCreateObject(iName));
                    }
                } 

                // Add the lu to the array if it is not null.
                if (lu != null) {
                    array.add(lu);
                }
            } 
        }
        else {
            JNfxLog.ERROR("Unable to get lun info out of table " + "_getSelectedLUN()",
                    "Storage Assignment Wizard Select LUs page");
        } 
        return array;
    }

    /**
     * Commit the wizard data model to the specified LUNs Store all the selected lun names in an arraylist.
     */
    public void updateDataModel(boolean direction) {
        // Reset the invalid input flag each time, even if verification fails
        this._isInvalidInput = false;
        // Only forward moves are checked and stored. Going back leaves the wizard data untouched.
        if (direction) {
            WizardData wizData = this.getDataModel();
            ArrayList alSelLuns = this._getSelectedLunList();
            // Null here covers both no panel selection and an empty selection.
            if ((null == alSelLuns) || (alSelLuns.size() == 0)) {
                String title = this._rscMgr.getString("WIZARD_TITLE");
                JNfxMessageBox.showErrorMessage(
                        this._rscMgr.getString("SELECT_LUNS_MUST_SELECT_AT_LEAST_ONE"), title);
                this._isInvalidInput = true;
                return;
            } 

            // Put wizard data in model
            wizData.putWizardData("LUNs", alSelLuns);

            // Determines whether the selected server should have sharing set off or on
            Boolean doNotShareSG = Boolean.TRUE;
            // With "show all", the chosen LUNs may already sit in a storage group, so sharing is
            // not turned off.
            if (this._showLunsComboBox.getSelectedIndex() == 1) {
                // If show all is selected, then add server to SG
                doNotShareSG = Boolean.FALSE;
            } 
            // Put share storage group in model
            wizData.putWizardData("DoNotShareSG", doNotShareSG);
        } 
    }

    /**
     * Enables the next button
     */
    public void updateDisplay() {
        if (this._nav == null) {
            // Get the wizardNavigator from the wizardDataModel
            this._nav = this.getDataModel().getWizardNavigator();
        } 

        // Each forward entry resets the page to "not in use" and reloads. The explicit load is
        // needed because selecting index 0 when it is already selected fires no item event.
        if (this.isDirectionForward()) {
            // Ensure that the proper combobox index is populated
            if (this._showLunsComboBox != null && this._showLunsComboBox.getModel().getSize() > 0) {
                this._showLunsComboBox.removeItemListener(this._comboItemListener);
                this._showLunsComboBox.setSelectedIndex(0);
                this._showLunsComboBox.addItemListener(this._comboItemListener);
            } 
            this._populateTable();
        } 
        // Next is enabled only with at least one selected row. Later selection changes update it
        // through fireChange.
        this._nav.setNextEnabled(this._shouldNextBeEnabled());
    }

    /**
     * Determines if the next button on the wizard should be enabled.
     * 
     */
    private boolean _shouldNextBeEnabled() {
        Vector selectedItems = this._fsPanel.getSelectedItems();
        if (null != selectedItems && selectedItems.size() > 0) {
            return true;
        } 
        return false;
    }

    /**
     * gets the next wizard step.
     * 
     * @return String - Next page
     */
    @Override
    public String getNext(boolean verify) {
        try {
            // Markers passed to the state machine. Any "invalid" entry is added here for the state
            // machine's next-step decision.
            ArrayList al = new ArrayList(1);
            if (true == this._isInvalidInput) {
                al.add("invalid");
            } 
            String title = null;

            // The information messages are disabled in Salmon River
            if (!ScopeUtility.isUnifiedAndAtLeastSalmonRiver()) {
                // Warns at most once, on the first thin LU found. Any reply other than 16 marks
                // the move invalid.
                Iterator iter = this._fsPanel.getSelectedItems().iterator();
                int result = 0;
                while (iter.hasNext()) {
                    INaviObject lun = (INaviObject) iter.next();
                    if (false == lun.classIsA("EV_ThinLU")) {
                        continue;
                    } 
                    title = this._rscMgr.getString("WIZARD_TITLE");
                    result = JNfxMessageBox.showWarningMessage(
                            this._rscMgr.getString("SELECT_LUNS_NOTRECOMMENEDTHINLUN"), title);
                    if (result != 16) {
                        al.add("invalid");
                    } 
                    break;
                } 
            } 
            return this.getDataModel().getStateMachine().getNext(verify, al);
        } 
        catch (NullPointerException npe) {
            // A null panel selection, navigator or state machine ends here, and null is returned
            // as the next step.
            JNfxLog.handleException(npe, "StorageAssignmentSelectServerPage.getNext()");
        } 
        return null;
    }

    /**
     * Unregister any listeners or objects held by this wizard page
     */
    public void onDestroy() {
        // if the FolderSelectionPanel has created an observer then remove it
        this._fsPanel.onClose();

        // clear all data
        if (this._lunObjects != null) {
            this._lunObjects.removeAllElements();
        } 
        // Drops the drive-type cache filled while loading.
        LUUtility.clearHashMap();
    }

    /**
     * Displays a message box to the user
     */
    private void _displayNotRecommendedConfigMess() {
        String title = this._rscMgr.getString("WIZARD_TITLE");
        JNfxMessageBox.showMessage(this._rscMgr.getString("SELECT_LUNS_NOTRECOMMENEDCONFIG"), title);
    }

    /**
     * Check to see if the it is okay to switch to a new page.
     * 
     * @return boolean
     */
    public boolean firePreChange(int index) {
        // Always allows the change.
        return true;
    }

    /**
     * Fire the change to the view
     * 
     * @return void
     */
    public void fireChange() {
        try {
            // _nav is set only in updateDisplay. A call before that throws and is logged here.
            this._nav.setNextEnabled(this._shouldNextBeEnabled());
        } 
        catch (Exception e) {
            JNfxLog.handleException(e, "StorageAssignmentSelectLUsPage.fireChange()");
        } 
    }

    //=========================================================================
    // Inner Classes
    //=========================================================================

    /**
     * Repopulates the table when combo box is changed.
     */
    private class ComboChangedListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            StorageAssignmentSelectLUsPage.this._populateTable();

        } // end actionPerformed(ActionEvent ae)

    } 

    /**
     * Repopulates the table when combo box is changed
     */
    private class ComboItemChangedListener implements ItemListener {

        public void itemStateChanged(ItemEvent itemevent) {
            // 1 is ItemEvent.SELECTED. Deselection events are ignored, so each combo change loads
            // the table once, not twice.
            if (itemevent.getStateChange() == 1
                    && itemevent.getItemSelectable() == StorageAssignmentSelectLUsPage.this._showLunsComboBox) {
                StorageAssignmentSelectLUsPage.this._populateTable();
            } // end if
        } // end itemStateChanged(ItemEvent itemevent)

    } // end class ComboItemChangedListener

}
