package com.emc.navisphere.gui.plugins.manager.Folder;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.folderselection.FolderNodesManager;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_Folder;
import com.emc.navisphere.gui.wrappers.JNavi_FolderFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JPanel;

public class SelectFoldersPanel extends JPanel implements INaviObserver {

    private BorderLayout thisPanelBorderLayout = null;

    // GUI components
    private JNfxSelectionPanel _folderSelectPanel = null;
    private JNfxTable _availFoldersTable = null;
    private JNfxTable _selectedFoldersTable = null;
    private JNfxTableModel _availFoldersModel = new JNfxTableModel();
    private JNfxTableModel _selectedFoldersModel = new JNfxTableModel();

   // Underlying objects
    private JEV_LU _lunObj = null;
    private JEV_SPSubsystem _subsys = null;
    private INaviObject[] _folders = null;
    private INaviObject _folderFeature = null;
    private FolderNodesManager _folderMgr = null;

    // Variables for storing folders
    private Vector _initSelectedFolders = null;
    private Vector _initAvailableFolders = null;
    private Vector _vRemovedFolders = null;
    private Vector _vAddedFolders = null;

    // Observers for folder LUN/Group actions
    private CIMObserverProperty _obsFolderAddition = null;
    private CIMObserverProperty _obsFolderRemoval = null;
    private CIMObserverProperty _obsFolderNameChange = null;

    // Resource manager
    private JNfxResourceManager _rscMgr = null;

    private SubsystemFeatureCacheManager _featureManager = null;

    // StringBuffer which stores result of folder operations
    private StringBuffer _errorSuccessString = null;

    /**
     * Constructor
     *
     * @param lunObject
     *        Underlying JEV_LU object.
     * @param subsystem
     *        Parent subsystem
     * @param rscManager
     *        JNavisphereManager's resource manager
     */
    public SelectFoldersPanel(JEV_LU lunObject, JEV_SPSubsystem subsystem, 
                          JNfxResourceManager rscManager) {

        _lunObj = lunObject;
        _subsys = subsystem;
        _rscMgr = rscManager;

        // A failure in jbInit is only logged, so the panel can exist with some of its fields still
        // null.
        try {
            jbInit();
        }
        catch(Exception e) {
            JNfxLog.ERROR("Exception caught in jbInit() ", "SelectFoldersPanel");
        }

    }

    /**
     * Constructs the GUI components of the dialog.
     */
    private void jbInit() throws Exception    {

        thisPanelBorderLayout = new BorderLayout();
        this.setLayout(thisPanelBorderLayout);

        _folderMgr = FolderNodesManager.getInstance();

        _featureManager = SubsystemFeatureCacheManager.getInstance();
        // Without a feature cache manager _folderFeature stays null.
        if (_featureManager != null) {
            _folderFeature = _featureManager.getSubsystemFeatureByName(
                                 _subsys.getNaviObject(),
                                        "Navi_FolderConfigFeature");
        }

        // Set the String buffer to empty.
        _errorSuccessString = new StringBuffer("");

        // Set up Vectors.
        _initSelectedFolders = new Vector();
        _initAvailableFolders = new Vector();
        _vRemovedFolders = new Vector();
        _vAddedFolders = new Vector();

        ////////////////////////
        // Create GUI components
        ////////////////////////
        _folderSelectPanel = new JNfxSelectionPanel();

        // disable/hide filter related controls (AvailableTable only)
        _folderSelectPanel.getFilterByCombobox().setVisible(false);
        _folderSelectPanel.getFilterByLabel().setVisible(false);
        _folderSelectPanel.getFilterForCombobox().setVisible(false);
        _folderSelectPanel.getFilterForLabel().setVisible(false);

        _availFoldersTable = _folderSelectPanel.getAvailableTable();
        _selectedFoldersTable = _folderSelectPanel.getSelectedTable();

        // set the default headers
        try {
            // The headers are set before the models are installed. If building the header text
            // throws, neither model is installed on the selection panel.
            _availFoldersModel.setHeader(new
                String[]{_rscMgr.getString("SELECT_FOLDERS_STR_HEADER_NAME")});
            _selectedFoldersModel.setHeader(new
                String[]{_rscMgr.getString("SELECT_FOLDERS_STR_HEADER_NAME")});

            _folderSelectPanel.setAvailableTableModel(_availFoldersModel);
            _folderSelectPanel.setSelectedTableModel(_selectedFoldersModel);
        }
        catch(Exception e) {
            JNfxLog.ERROR("Exception caught while initializing headers.",
                                "SelectFoldersPanel::jbInit()");
        }

        add(_folderSelectPanel, BorderLayout.CENTER);
        // set preferred size
        _folderSelectPanel.setPreferredSize(new Dimension(500, 300));

        // initialize the controls
        initializeControls();

    }

    /**
     * Initializes the JNfxSelectionPanel's GUI components.  Sets
     * default data for the components.
     */
    private void initializeControls() {

        _folderSelectPanel.setAvailableTableTitle(_rscMgr.getString(
                                "SELECT_FOLDERS_STR_AVAIL_FOLDER"));
        _folderSelectPanel.setSelectedTableTitle(_rscMgr.getString(
                                "SELECT_FOLDERS_STR_SEL_FOLDER"));
        _folderSelectPanel.setSelectionPanelTitle(_rscMgr.getString(
                                "SELECT_FOLDERS_STR_SEL_PANEL"));

        // Folder name is the only column, index 0.
        _availFoldersTable.setColWidth(0, 300);
        _selectedFoldersTable.setColWidth(0, 300);

    }

    /**
     * No return value.
     * Retrieve information about folder which has already been
     * selected and folders which have not been selected for
     * this LUN, and populate the _initSelectedFolders and
     * _initAvailableFolders Vectors, respectively.
     */
    public void getFoldersForLun() {

        // always clear the vectors before storing data
        _initSelectedFolders.clear();
        // Both vectors are cleared so that a second call does not duplicate entries. The table
        // models are not touched here; populateControls appends rows to them.
        _initAvailableFolders.clear();

        INaviObject naviObjectLunFolder = _lunObj.getNaviObject();
        // 1 selects LUN folders
        _folders = _folderMgr.getFoldersForSubsystem(
                       _subsys.getNaviObject(), 1);

        INaviValue[] val = naviObjectLunFolder.associators(
            "Navi_FolderHasLUs", "", new
            String[]{"folderName", "numberOfLUsInfolder", "FolderKey",
                        "folderType"});
        // A null associator result is only logged at debug level, so the LUN is then treated as
        // being in no folders and every subsystem folder is listed as available.
        if (val != null) {
            INaviObject[] folderAssoc = CIMAPI.NaviValuesToNaviObjects(val);
            for (int i = 0; i < folderAssoc.length; i++) {
            	// Predefined folders are kept out of the Selected list, so they never show up as
            	// current folders of the LUN.
            	if (!_folderMgr.isPredefinedFolder(folderAssoc[i]))
                    _initSelectedFolders.add(folderAssoc[i]);
            }
        }
        else {
            JNfxLog.DEBUG( "Null value obtained in associator call Navi_FolderHasLUs",
                    "SelectFoldersPanel::getFoldersForLun()");
        }

        if (_folders != null) {
            for (int i = 0; i < _folders.length; i++) {
                // Null entries are skipped. A folder is shown as available only when the LUN is
                // not already in it, which keeps each folder in at most one table.
                if ((_folders[i] != null) &&
                ((!_initSelectedFolders.contains(_folders[i])))) {
                     _initAvailableFolders.add(_folders[i]);
                }
            }
        }
        else {
            JNfxLog.ERROR(
                "Null value obtained in network call getFoldersForSubsystem",
                                    "SelectFoldersPanel::getFoldersForLun()");
        }
        
    }

    /**
     * Displays folders which have already been selected and not
     * selected for this LUN in the appropriate table.
     */
    public void populateControls() {

        // Populate table of folders selected for this LUN.
        for (int i = 0; i < _initSelectedFolders.size(); i++) {
            // Each row keeps the folder object as item data; the _determine* methods and the
            // observer handlers read it back from there.
            INaviObject elm = (INaviObject)_initSelectedFolders.elementAt(i);
            String uname = elm.getPropertyValueByName("folderName");
            _selectedFoldersModel.addRow(new Object[]{uname}, elm);
        }

        // Populate table of folders not selected for this LUN.
        for (int i = 0; i < _initAvailableFolders.size(); i++) {
            INaviObject elm = (INaviObject)_initAvailableFolders.elementAt(i);
            String uname = elm.getPropertyValueByName("folderName");
            _availFoldersModel.addRow(new Object[]{uname}, elm);
        }

    }

    /**
     * @return boolean
     *          True value indicates that folders have
     *          been added/removed from this LUN.
     *          False value indicates no folders have
     *          been added or removed.
     */
    public boolean operateFoldersToBeAddedRemoved() {
        
        // Both lists are rebuilt from the current table rows on every call, so calling this again
        // after more edits gives a fresh diff.
        _determineFoldersAdded();
        _determineFoldersRemoved();

        // if no folders were added or removed, exit
        if ((_vAddedFolders.size() <= 0) && (_vRemovedFolders.size() <= 0))
            return false;

        // Display confirmation message; 16 means the user confirmed.
        if (_displayConfirmationMessage() == 16) {

            // Remove LUN from folders not selected
            // and add to folders selected.
            for (int i = 0; i < _vRemovedFolders.size(); i++)
                removeLunFromFolder(JNavi_FolderFactory.Create(
                    (INaviObject) _vRemovedFolders.elementAt(i)));

            for (int i = 0; i < _vAddedFolders.size(); i++)
                addLunToFolder(JNavi_FolderFactory.Create(
                    (INaviObject) _vAddedFolders.elementAt(i)));
        }
        else {
            // user did not confirm
            return false;
        }
        
        // folders were added or removed
        return true;

    }

    /**
     * If there are folders within the Selected table which
     * are not contained within the _initSelectedFolders
     * Vector's contents, then store those folders.
     */
    private boolean _determineFoldersAdded() {

        _vAddedFolders.clear();

        for (int i = 0; i < _selectedFoldersModel.getRowCount(); i++) {
            INaviObject naviObjectSelectedTable = (INaviObject)_selectedFoldersModel.getItemData(i);
            if ((_initSelectedFolders != null) &&
                (!_initSelectedFolders.contains(naviObjectSelectedTable)))
            _vAddedFolders.add(_selectedFoldersModel.getItemData(i));
        }

        if (_vAddedFolders.size() > 0)
            return true;
        else
            return false;

    }

    /**
     * If there are folders within the Available table which
     * are contained within the _initSelectedFolders
     * Vector's contents, then store those folders.
     */
    private boolean _determineFoldersRemoved() {

        _vRemovedFolders.clear();

        for (int i = 0; i < _availFoldersModel.getRowCount(); i++) {
            INaviObject naviObjectAvailTable = (INaviObject)_availFoldersModel.getItemData(i);
            // An Available row whose folder was initially selected means the LUN was in it and
            // the user moved it out, so the LUN is to be removed from it.
            if ((_initSelectedFolders != null) &&
                (_initSelectedFolders.contains(naviObjectAvailTable)))
                _vRemovedFolders.add(_availFoldersModel.getItemData(i));
        }

        if (_vRemovedFolders.size() > 0)
            return true;
        else
            return false;

    }

    /**
     * Removes the current LUN from the passed-in folder.
     *
     * @param folder
     *        Folder whcih is to be stripped of current LUN.
     */
    private void removeLunFromFolder(JNavi_Folder folder) {

        try {
            // Exceptions from the call or from formatting are logged, and their text is appended
            // to _errorSuccessString.
            JNavi_Error error = folder.RemoveLU(_lunObj.WWN());

            String folderName = folder.folderName();
            String sErrorFolderNotRemoved =
                _rscMgr.getString("SELECT_FOLDERS_ERROR_FOLDER_NOT_REMOVED");
            // The resource text is a MessageFormat pattern that takes the folder name as argument
            // 0. It is used only if RemoveLU reports failure.
            String s = new MessageFormat(sErrorFolderNotRemoved).format(
                new Object [] { folderName });

            _errorSuccessString.append(_buildErrorString(s, error));
        }
        catch(Exception e) {
            JNfxLog.ERROR("Exception caught in removing LUN from folder",
                            "SelectFoldersPanel::removeLunFromFolder()");
            _errorSuccessString.append(e.toString()).append("\n");
        }

    }

    /**
     * Adds the current LUN to the passed-in folder.
     *
     * @param folder
     *        Folder to which current LUN is to be added.
     */
    private void addLunToFolder(JNavi_Folder folder) {

        try {
            JNavi_Error error = folder.AddLU(_lunObj.WWN());

            String folderName = folder.folderName();
            String sErrorFolderNotAdded =
            _rscMgr.getString("SELECT_FOLDERS_ERROR_FOLDER_NOT_ADDED");
            // The pattern is formatted the same way as in removeLunFromFolder, with the folder
            // name as argument 0.
            String s = new MessageFormat(sErrorFolderNotAdded).format(
                new Object [] { folderName });

            _errorSuccessString.append(_buildErrorString(s, error));
        }
        catch(Exception e) {
            JNfxLog.ERROR("Exception caught while adding LUN to folder",
                                "SelectFoldersPanel::addLunToFolder()");
            _errorSuccessString.append(e.toString()).append("\n");
        }

    }

    /**
     * No return value.
     * Request for updates of any changes made to folder properties
     * of Folders whcih have been associated to this LUN.
     */
    public void requestData() {

        // observer types: 1 = name change, 5 = creation, 6 = deletion
        _obsFolderNameChange = new CIMObserverProperty(
                                    1,
                                    null, null, this);

        _obsFolderAddition = new CIMObserverProperty(
                                    5,
                                    null, "Navi_Folder", this);

        _obsFolderRemoval = new CIMObserverProperty(
                                    6,
                                    null, "Navi_Folder", this);

       // The per-folder loops walk _initSelectedFolders and _initAvailableFolders, so
       // getFoldersForLun must have filled them first. Only folders held at this point get the
       // name-change observer.
       _registerFolderObserversWire();

    }

    /**
     * Registers:
     *      Folder Addition obervers
     *      Folder Removal observers
     *      Folder Name Change observers
     *  for the dialog.
     */
    private void _registerFolderObserversWire() {

        // _folderFeature is set only when jbInit found a feature cache manager. Both requestData
        // and clearTables dereference it here.
        INaviValue retValue =
            _folderFeature.registerNetworkObserver(_obsFolderAddition);
        try  {
            if ((!retValue.getAsBool()))
                JNfxLog.ERROR("Folder Addition Observer registration failure",
                                "SelectFoldersPanel::_registerObservers()");
        }
        catch(Exception ex) {
            // A null retValue or a failed getAsBool lands here, and the exception message is
            // appended to the log text.
            StringBuffer sBuf = new StringBuffer(
                "Folder Addition Observer registration failure");
            sBuf.append(ex.getMessage());
            JNfxLog.ERROR(sBuf.toString(),
                "SelectFoldersPanel::_registerObservers()");
        }

        // Each registration is checked on its own, so a failed addition observer does not stop the
        // removal observer or the per-folder ones from being registered.
        retValue =
            _folderFeature.registerNetworkObserver(_obsFolderRemoval);
        try  {
            if ((!retValue.getAsBool()))
                JNfxLog.ERROR("Folder Removal Observer registration failure",
                                "SelectFoldersPanel::_registerObservers()");
        }
        catch(Exception ex) {
            StringBuffer sBuf = new StringBuffer(
                "Folder Removal Observer registration failure");
            sBuf.append(ex.getMessage());
            JNfxLog.ERROR(sBuf.toString(),
                "SelectFoldersPanel::_registerObservers()");
        }

        // register obervers for Selected folders
        for (int i = 0; i < _initSelectedFolders.size(); i++)
            ((INaviObject)_initSelectedFolders.elementAt(i)).
                registerNetworkObserver(_obsFolderNameChange);

        // register obervers for Available folders
        for (int i = 0; i < _initAvailableFolders.size(); i++)
            ((INaviObject)_initAvailableFolders.elementAt(i)).
                registerNetworkObserver(_obsFolderNameChange);

    }

    /**
     * Deregisters:
     *      Folder Addition obervers
     *      Folder Removal observers
     *      Folder Name Change observers
     *  for the dialog.
     */
    private void _deregisterFolderLUNObserversWire() {

        INaviValue retValue =
            _folderFeature.deregisterNetworkObserver(_obsFolderAddition);
        try  {
            if ((!retValue.getAsBool()))
                JNfxLog.ERROR("Folder Addition Observer deregistration failure",
                            "SelectFoldersPanel::_deregisterFolderLUNObserversWire()");
        }
        catch(Exception ex) {
            StringBuffer sBuf =
                new StringBuffer("Folder Addition Observer deregistration failure");
            sBuf.append(ex.getMessage());
            JNfxLog.ERROR(sBuf.toString(),
                    "SelectFoldersPanel::_deregisterFolderLUNObserversWire()");
        }

        retValue =
            _folderFeature.deregisterNetworkObserver(_obsFolderRemoval);
        try  {
            if ((!retValue.getAsBool()))
             JNfxLog.ERROR("Folder Removal Observer deregistration failure",
                            "SelectFoldersPanel::_deregisterFolderLUNObserversWire()");
        }
        catch(Exception ex) {
            StringBuffer sBuf =
                new StringBuffer("Folder Removal Observer deregistration failure");
            sBuf.append(ex.getMessage());
            JNfxLog.ERROR(sBuf.toString(),
                "SelectFoldersPanel::_deregisterFolderLUNObserversWire()");
        }

        // deregister obervers for Selected folders
        for (int i = 0; i < _initSelectedFolders.size(); i++)
            ((INaviObject)_initSelectedFolders.elementAt(i)).
                deregisterNetworkObserver(_obsFolderNameChange);

        // deregister obervers for Available folders
        for (int i = 0; i < _initAvailableFolders.size(); i++)
            ((INaviObject)_initAvailableFolders.elementAt(i)).
                deregisterNetworkObserver(_obsFolderNameChange);

    }

    /**
     * Updates the contents of the passed-in folder
     * if the folder's properties have changed.
     * @param folder
     */
    private void updateFolderinTable(INaviObject folder) {

        boolean blFoundFolder = false;

        String uname = folder.getPropertyValueByName("folderName");
        String folderKeyFilter = folder.getPropertyValueByName("FolderKey");

        // check for the updated folder in the Selected folders table
        for (int  i =0; i < _selectedFoldersModel.getRowCount(); i++) {
            String folderKey = (
                (INaviObject)_selectedFoldersModel.getItemData(i)).
                    getPropertyValueByName("FolderKey");
            // Rows are matched on FolderKey, not on folderName, because the name is the value that
            // just changed. A null FolderKey on a row throws here, and update() catches and logs
            // it.
            if (folderKeyFilter.compareTo(folderKey) == 0) {
                _selectedFoldersModel.setValueAt(uname, i, 0);
                blFoundFolder = true;
            }
        }

        // if the folder updated was not found in the Selected table
        // search for it in the Available folders table
        if (!blFoundFolder) {
            for (int i = 0; i < _availFoldersModel.getRowCount(); i++) {
                String folderKey = (
                    (INaviObject)_availFoldersModel.getItemData(i)).
                        getPropertyValueByName("FolderKey");
                if (folderKey.equals(folderKeyFilter)) {
                    _availFoldersModel.setValueAt(uname, i, 0);
                }
            }
        }
    }

    /**
     * Adds the passed-in folder to the Available folders table.
     * @param folder
     */
    public void addFolderToAviaTable(INaviObject folder) {

        // A newly created folder goes only into the Available table. It is not added to
        // _initAvailableFolders, and no name-change observer is registered on it.
        String uname = folder.getPropertyValueByName("folderName");
        _availFoldersModel.addRow(new Object[]{uname},folder);

    }


    /**
     * Removes the passed-in folder from the  Selected and Available
     * folders tables.
     * @param folder
     */
    public void removeFolderFromTables(INaviObject folder) {

        boolean blRemovedFolder = false;
        String uname = folder.getPropertyValueByName("folderName");

        // First check if the folder is in the Selected folders table
        for (int i = 0; i < _selectedFoldersModel.getRowCount(); i++) {
            String name = (
                (INaviObject)_selectedFoldersModel.getItemData(i)).
                    getPropertyValueByName("folderName");
            // Deleted folders are matched by folderName, case-sensitively in the tables but
            // case-insensitively in the vectors below. The two can disagree for names that differ
            // only in case.
            if (uname.compareTo(name) == 0) {
                _selectedFoldersModel.removeRow(i);
                blRemovedFolder = true;
            }
        }

        // Then check if the folder is in the Available folders table
        if (!blRemovedFolder) {
            for (int i = 0; i < _availFoldersModel.getRowCount(); i++)  {
                String name = (
                    (INaviObject)_availFoldersModel.getItemData(i)).
                        getPropertyValueByName("folderName");
                if (uname.compareTo(name) == 0) {
                    _availFoldersModel.removeRow(i);
                }
            }
        }

        // Next, determine if the folder that was deleted from a table
        // was also pre-stored in a Vector and delete the folder
        // from that Vector.
        for (int i = 0; i < _initSelectedFolders.size(); i++) {
            String folderName = (
                (INaviObject)_initSelectedFolders.elementAt(i)).
                    getPropertyValueByName("folderName");
            if (uname.compareToIgnoreCase(folderName) == 0) {
                _initSelectedFolders.remove(i);
            }
        }

        // Determine if the folder that was deleted from a table
         // was also pre-stored in a Vector and delete the folder
         // from that Vector.
        for (int i = 0; i < _initAvailableFolders.size(); i++) {
            String folderName = (
                (INaviObject)_initAvailableFolders.elementAt(i)).
                    getPropertyValueByName("folderName");
            if (uname.compareToIgnoreCase(folderName) == 0) {
                _initAvailableFolders.remove(i);
            }
        }

    }

    /**
     * Displays confirmation message indicating LUN addition and
     * removal from folders.
     * @return int
     *            The user's choice in the confirmation box.
     * @see JNfxMessageBox
     */
    private int _displayConfirmationMessage() {

        String sMessage1 = null;
        String sMessage2 = null;
        StringBuffer sMsgText =
            new StringBuffer(_rscMgr.getString("SELECT_FOLDERS_STR_ADD_REMOVE_LUNS"));

        // get names of folders to which LUN will be added
        try {
            StringBuffer sTemp = new StringBuffer("");
            // The names are joined with ", " and no trailing separator. For X, Y and Z the loop
            // appends "X, " and "Y, ", then Z is appended after it. With one folder the loop does
            // not run.
            for (int i = 0; i < _vAddedFolders.size()-1; i++) {
                sTemp.append(JNavi_FolderFactory.Create(
                    (INaviObject)_vAddedFolders.elementAt(i)).folderName());
                sTemp.append(", ");
            }
            // When no folders were added, size() - 1 is -1 and elementAt throws. The catch then
            // leaves sMessage1 null, and the add paragraph is left out of the message.
            sTemp.append(JNavi_FolderFactory.Create(
                (INaviObject)_vAddedFolders.elementAt(_vAddedFolders.size() -
                    1)).folderName());

            String sFolderAdd =
                _rscMgr.getString("SELECT_FOLDERS_STR_LIST_ADD_FOLDER");
            sMessage1 = new MessageFormat(sFolderAdd).format(
                new Object[] { sTemp.toString() });
        }
        catch(Exception ex) {
            JNfxLog.DEBUG(
                "Caught exception while retrieveing folder's name",
                        "SelectFoldersPanel._displayConfirmationMessage()");
        }

        if (sMessage1 != null) {
            sMsgText.append("\n" + "\n" + sMessage1);
        }

        // Get names of folders from which LUN will be removed
        try {
            StringBuffer sTemp = new StringBuffer("");
            for (int i = 0; i < _vRemovedFolders.size()-1; i++) {
                sTemp.append(JNavi_FolderFactory.Create(
                    (INaviObject)_vRemovedFolders.elementAt(i)).folderName());
                sTemp.append(", ");
            }
            // The same rule applies to removals. An empty _vRemovedFolders leaves sMessage2 null,
            // so only the paragraphs that have entries appear.
            sTemp.append(JNavi_FolderFactory.Create(
                (INaviObject)_vRemovedFolders.elementAt(
                    _vRemovedFolders.size() - 1)).folderName());

            String sFolderRemove =
                _rscMgr.getString("SELECT_FOLDERS_STR_LIST_REMOVE_FOLDER");
            sMessage2 = new MessageFormat(sFolderRemove).format(
                new Object[] { sTemp.toString() });
        }
        catch(Exception ex) {
            JNfxLog.DEBUG(
                "Caught exception while retrieveing folder's name",
                        "SelectFoldersPanel._displayConfirmationMessage()");
        }

        if (sMessage2 != null) {
            sMsgText.append("\n" + "\n" + sMessage2);
        }

        // obtain title of confirmation box
        String sTitle = _getTitleString();

        // The raw button code is returned; operateFoldersToBeAddedRemoved treats 16 as
        // confirmation.
        return
            JNfxMessageBox.showConfirmationMessage(
                sMsgText.toString(), sTitle);

    }

    /**
     * @param message
     *        String message for a specific result
     * @param error
     *        JNavi_Error object
     * @return String
     *             Built error string
     */
    private String _buildErrorString(String message, JNavi_Error error) {

        StringBuffer sBuffErrors = new StringBuffer("");

        try  {
            // obtain the human-readable VALUE of the error
            JNavi_Error je = error;
            String sErrMessage = "";
            // Text is produced only when the call reported failure and why() gave a non-empty
            // reason. A null error or a success yields "", so it adds nothing to
            // _errorSuccessString.
            if (error != null) {
                if (!je.success())
                    sErrMessage = je.why();
                if (sErrMessage.length() > 0)  {
                    sBuffErrors.append(message);
                    sBuffErrors.append("  ");
                    sBuffErrors.append(sErrMessage);
                    sBuffErrors.append("\n");
                }
            }
        }
        catch (Exception ex)  {
            JNfxLog.ERROR("Caught Exception in building error string",
                        "SelectFoldersPanel::_buildErrorString()");
        }

        String errorString = "";
        if (sBuffErrors.length() > 0) {
            errorString = sBuffErrors.toString();
        }
        return errorString;

    }

    /**
     * Displays result and success message.
     *
     * @return boolean
     *          true if SUCCESS message is displayed.
     *          false if ERROR message is displayed.
     */
    public boolean displayResultMessage() {

        boolean result = false;

        if (_errorSuccessString != null) {
            // An empty buffer means no add or remove call produced failure text, so success is
            // shown and true is returned.
            if (_errorSuccessString.length() == 0)  {
                // display SUCCESS message
                JNfxMessageBox.showMessage(_rscMgr.getString("JNFX_STR_SUCCESS"),
                    _getTitleString());
                result = true;
            }
            else  {
                // display ERROR message
                String sErrorString = _rscMgr.getString("SELECT_FOLDERS_STR_CHANGE_FAILED");
                // The whole accumulated failure text is passed as argument 0 of the resource
                // pattern.
                String formattedMessage = new MessageFormat(sErrorString).format(
                    new Object[] { _errorSuccessString });
                JNfxMessageBox.showErrorMessage(
                    formattedMessage, _getTitleString());
            }
        }

        return result;

    }

    /**
     * Clears existing tables data, deregisters observers,
     * and clears existing vectors.
     */
    public void clearTables()  {

        // Observers must be deregistered before the vectors are cleared. The per-folder
        // deregistration walks those vectors, and once they are empty no folder is reached.
        _deregisterFolderLUNObserversWire();

        // Clear all Vectors
        if (_initSelectedFolders != null)
            _initSelectedFolders.clear();

        if (_initAvailableFolders != null)
            _initAvailableFolders.clear();

        if (_vRemovedFolders != null)
            _vRemovedFolders.clear();

        if (_vAddedFolders != null)
            _vAddedFolders.clear();

    }

    /**
     * Updates the changed values in GUI table
     *
     * @param sender
     *        Object to be updated.
     * @param argument
     *        Updated object
     * @param notice
     *        Type of update
     */
    public void update(INaviObject sender, INaviObject argument, CIMObserverProperty notice)  {

        // Folder name change
        if (notice.getType() == 1) {
            // For a name change the sender is the renamed folder. For creation and deletion the
            // changed object arrives as argument and is handled only when its class is
            // Navi_Folder.
            try  {
                updateFolderinTable(sender);
                // Each handled branch returns. After a caught exception the later type checks
                // still run, but they cannot match a different type.
                return;
            }
            catch(Exception e){
                JNfxLog.ERROR("Exception caught in Update().  Unknown object type.  ",
                        "SelectFoldersPanel");
            }
        }

        // Folder Addition
        if (notice.getType() == 5){
            try {
                if (argument.classIsA("Navi_Folder")) {
                    addFolderToAviaTable(argument);
                    return;
                }
            }
            catch(Exception e){
                JNfxLog.ERROR("Exception caught in Update().  Unknown object type.  ",
                                "SelectFoldersPanel");
            }
        }

        // Folder deletion
        if (notice.getType() == 6){
            try {
                if (argument.classIsA("Navi_Folder")) {
                    removeFolderFromTables(argument);
                    return;
                }
            }
            catch(Exception e){
                JNfxLog.ERROR("Exception caught in Update().  Unknown object type.  ",
                                "SelectFoldersPanel");
            }
        }

    }

    /**
     * @returns String
     *              Title string for dialog
     */
    private String _getTitleString()  {

        String sTitle = "";
        try {
            String subsystemName = _subsys.Name();
            String lunName = _lunObj.Name();
            String sTitleStr = _rscMgr.getString("SELECT_FOLDERS_STR_DIALOG_TITLE");
            // Argument 0 is the subsystem name and argument 1 the LUN name. If anything throws,
            // the title is "".
            sTitle = new MessageFormat(sTitleStr).format(
                new Object[] { subsystemName, lunName });
        }
        catch (Exception e)  {
            JNfxLog.ERROR("Caught Exception while obtaining title string",
                    "SelectFoldersDialog::_getTitleString()");
        }

        return sTitle;

    }
}
