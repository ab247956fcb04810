package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxStateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.iscsi.initiator.IscsiZoneBuilder;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.gui.plugins.sancopy.DmData;
import com.emc.navisphere.gui.plugins.sancopy.common.treetable.TreeNode;
import com.emc.navisphere.gui.plugins.sancopy.common.treetable.TreeTable;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.gui.wrappers.JEV_StorageEntry;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class maintains the Data Mover Wizard state and data.
 * It gives access to the session creation wizard steps to retrieve user selections
 * and gives access to the data mover host for calling CIMOM
 */
public class DmWizardData extends DmData {

    // A reference to the wizard document resource
    private Document _wizardDoc = null;

    // A reference to the data mover wizard state machine
    private StateMachine _stateMachine = new JNfxStateMachine(this);

    // Wrapper objects saved for reuse; the first object in the array is the Subsystem
    protected JEV_Object[] _wrapperObjects = null;
    /**
     * Every CIMOM version check and copy descriptor call in this class goes through this
     * subsystem, so it must be set before saveData or verifyConnections.
     */
    public JEV_Subsystem wSubsystemDMFLaunchedFrom  = null;

    // flag to tell if the wizard was launched from a Storage System
    private boolean _bIsSrcSubsysLaunchedSubsys = false;

    // source subsystem
    private JEV_Object _wSourceSubsystem = null;

    // storage system or attached server name.  This is used as context name for material service
    private String _strStorageSysOrAttachedServerName = "";

    // source lun
    private JEV_LU _wSourceLUN;

    // boolean to test if SC Copy Feature Exists on the System
    private boolean _bSourceLUNCopyFeature = false;

    // JNfxTable to show the two columns of Session Name and Session LUN Number
    private JNfxTable _sessionNameTable = null;

    // JNfxTableModel needed for adding the names/numbers for the Session.
    private JNfxTableModel _sessionNameTableModel = null;

    // stores a vector containing the selected source storage objects
    private Vector _vSourceStorage = null;

    // stores an ArrayList containing the data for the selected source storage objects
    private ArrayList _alSourceStorageData = null;

    // source / destination storage tree
    // needed for processing the dest LUNs for each sessions
    private TreeTable _jTreeSourceDestStorage = null;

    // Used to indicate that the ISCSI Feature is present
    private boolean _bIsISCFeaturePresent = false;

    // Indicates whether the SAN Copy session(s) will be incremental
    private boolean _bIsIncremental = false;

    // indicates the SAN Copy Type for the previously selected Source
    public boolean _bLastTypeIncremental = false;

    // indicates the SAN Copy Type for the currently selected Source
    public boolean _bCurrentTypeIncremental = false;

    // indicates the SAN Copy Lite type of standalone array
    public boolean isSanCopyLite = false;


    // tells if the wizard is launched from Taskbar
    public boolean isLaunchedFromTaskBar = false;

    // link bandwidth used in the creation wizard
    private double _linkBandwidth = 1.5;

    // used when user changed the session type from Full to incremental or vice-versa
    private boolean _bTypeChanged = false;

    // used to knows if the user entered a WWN in the destination storage page
    private boolean _bEnteredWWN = false;

    // version manager for versioning
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    //  used in the Destination Storage Page while retrieving the WWN
    private static String DM_LUN_NAME_UNKNOWN = "Unknown";

    // save the ID of component calling (either Devices or System)
    private int _callerID = -1;

    // error codes reporting that the source / destination storage is not available
    private static final long SANCOPY_CREATESESSION_SOURCE_ERROR = 1898610719L;
    /**
     * Either of these codes selects the storage-not-available text when a descriptor call fails.
     */
    private static final long SANCOPY_CREATESESSION_DESTINATION_ERROR = 1898610721L;

    private IscsiZoneBuilder _zoneBuilder = null;

    private boolean _isUserVerifyingConnections = false;

    //  let's define an empty string to avoid writing it 10 times.
    private static final String EMPTY_STRING = "";

    /**
     * Contains status of SAN Copy Session creation for display purposes.
     */
    private boolean _bCreateSessionSuccess = false;

    public DmWizardData() {

        // load the wizard XML document
        try {
            // On failure the error is logged and the document stays null, so getDocument returns
            // null.
            _wizardDoc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/sancopy/SANCopyWizard.xml");

        } catch (Exception e) {
            JNfxLog.ERROR("Unable to create WizardBuilder -- /wizards/sancopy/SANCopyWizard.xml", "DmWizardData.DmWizardData()");
        }

    }

    /**
     * Returns the wizard document.
     *
     * @return the wizard document.
     */
    @Override
    public Document getDocument() {
        return _wizardDoc;
    }

    /**
     * Returns the template's state machine.
     *
     * @return the state machine.
     */
    @Override
    public StateMachine getStateMachine() {
        return _stateMachine;
    }

    @Override
    public ArrayList getStepList() {

        ArrayList _alWizDocStepList = new ArrayList();

        try {
            // Only direct children of the document's first node are read. Text nodes have no
            // attributes and are skipped.
            NodeList wizardSubList = _wizardDoc.getFirstChild().getChildNodes();

            String id = null;
            for (int i = 0; i < wizardSubList.getLength(); i++) {
                Node n = wizardSubList.item(i);
                if (n != null) {
                    if (n.hasAttributes()) {
                        NamedNodeMap attributes = n.getAttributes();
                        try {
                            id = attributes.getNamedItem("id").getNodeValue();
                        }
                        catch (java.lang.NullPointerException npe) {
                            JNfxLog.DEBUG("Exception occurred: " + npe.getMessage(), "DmWizardData.getStepList()");
                        }
                        //  fill the array page list with strings of attributes found in id
                        _alWizDocStepList.add(id);
                    }
                }
            }
        } catch (Exception e) {
            // If the document failed to load, the call above throws and an empty list is returned.
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), "DmWizardData.getStepList()");
        }

        return _alWizDocStepList;
    }

    /**
     * Set the WrapperObjects initially so that one does not have to querry objects which are already known.
     */
    public void setWrapperObjects(JEV_Object[] objects) {

        // The array is kept by reference and must hold at least one element. Element 0, when not
        // null, must be a JEV_Subsystem and becomes the launching subsystem; a null element 0
        // leaves any earlier subsystem in place.
        _wrapperObjects = objects;

        // first Object of the array (_wrapperObjects) is Subsystem
        if (_wrapperObjects[0] != null)
            wSubsystemDMFLaunchedFrom = (JEV_Subsystem) objects[0];
    }

    public JEV_Object[] getWrapperObjects() {
        return _wrapperObjects;
    }

    /**
     * Sets from which page the wizard was launched
     */
    public void setIsSrcSubsysLaunchedSubsys(boolean isSrcSubsysLaunchedSubsys) {
        _bIsSrcSubsysLaunchedSubsys = isSrcSubsysLaunchedSubsys;
    }

    public boolean getIsSrcSubsysLaunchedSubsys() {
        return _bIsSrcSubsysLaunchedSubsys;
    }

    /**
     * ****************************************************************************
     * DMDATA
     *****************************************************************************
     */

    /**
     * Determine if the source LUN for the wizard has SAN Copy Feature
     */
    public boolean getSourceLUNCopyFeature() {
        return _bSourceLUNCopyFeature;
    }

    public void setSourceLUNCopyFeature(boolean bFeature) {
        _bSourceLUNCopyFeature = bFeature;
    }

    /**
     * Get / set the Source Subsystem
     */
    public JEV_Object getSourceStorageSystemObj() {
        return _wSourceSubsystem;
    }

    public void setSourceStorageSystemObj(JEV_Object obj) {
        _wSourceSubsystem = obj;
    }


    /**
     * Retrieves or sets the source LUN for the session being created.
     */
    public JEV_LU getSourceLUN() {
        return _wSourceLUN;
    }

    public void setSourceLUN(JEV_LU wSrcLUN) {
        _wSourceLUN = wSrcLUN;
    }


    /**
     * Retrieves or sets the vector containing the selected source storage wrapper objects
     */
    public Vector getSelectedSourceStorage() {
        return _vSourceStorage;
    }


    public void setSelectedSourceStorage(Vector vSourceStorage) {
        // The vector held before is emptied before the new one replaces it, so code still holding
        // the old vector sees it empty. The argument itself is kept, not copied.
        if (_vSourceStorage != null) {
            _vSourceStorage.removeAllElements();
            _vSourceStorage.setSize(vSourceStorage.size());
        }
        if (_vSourceStorage == null)
            _vSourceStorage = new Vector(vSourceStorage.size());
        _vSourceStorage = vSourceStorage;
    }


    /**
     * Retrieves or sets the list containing the selected source storage data
     */
    public ArrayList getSelectedSourceStorageData() {
        return _alSourceStorageData;
    }


    public void setSelectedSourceStorageData(ArrayList alSourceStorageData) {
        // The list held before is cleared before the new one replaces it, so code still holding
        // the old list sees it empty. The argument itself is kept, not copied.
        if (_alSourceStorageData != null) {
            _alSourceStorageData.clear();
            _alSourceStorageData.ensureCapacity(alSourceStorageData.size());
        }
        if (_alSourceStorageData == null)
            _alSourceStorageData = new ArrayList(alSourceStorageData.size());
        _alSourceStorageData = alSourceStorageData;
    }


    /**
     * setter and getter methods for the source - destination table used in the Destination Storage Page
     */

    public void setSourceDestTree(TreeTable jTreeDestStor) {
        _jTreeSourceDestStorage = jTreeDestStor;
    }


    public TreeTable getSourceDestTree() {
        return _jTreeSourceDestStorage;
    }


    /**
     * setter and getter methods for the session Name Table used in the DestinationStorage Page
     */
    public void setSessionNameTable(JNfxTable table) {
        _sessionNameTable = table;
    }


    public JNfxTable getSessionNameTable() {
        return _sessionNameTable;
    }


    public void setSessionNameTableModel(JNfxTableModel tableModel) {
        _sessionNameTableModel = tableModel;
    }


    public JNfxTableModel getSessionNameTableModel() {
        return _sessionNameTableModel;
    }


    /**
     * Returns the string summary of the SAN Copy session to be created.
     *
     * @return summary.
     */
    public String getSessionSummary() {
        // Builds one block per session table row: type, name with LUN number, source, destination
        // header, one line per destination, then the separator. Row i is paired with the i-th
        // child of the tree root, so the tree needs at least as many source nodes as the table has
        // rows.
        String sessionType, summary;
        JNfxResourceManager jRm = getResources();
        MessageFormat mf = null;
        summary = jRm.getString("SESSION_SUMMARY_TITLE");

        TreeModel treeModel = _jTreeSourceDestStorage.getTree().getModel();

        TreeNode rootData = (TreeNode) (treeModel.getRoot());

        for (int i = 0; i < _sessionNameTableModel.getRowCount(); i++) {

            String sessionTypeFormat = jRm.getString("SESSION_TYPE");

            mf = new MessageFormat(sessionTypeFormat);
            sessionType = "";

            // The type comes from one wizard-wide flag, so every block shows the same session
            // type.
            if (_bIsIncremental) sessionType = jRm.getString("SESSION_TYPE_INCR");
            else sessionType = jRm.getString("SESSION_TYPE_FULL");

            Object[] stObjects = {sessionType};

            summary += mf.format(stObjects);

            String strSessionName = jRm.getString("SESSION_NAME");

            mf = new MessageFormat(strSessionName);

            Object[] snObjects = {_sessionNameTableModel.getValueAt(i, 0),
                    _sessionNameTableModel.getValueAt(i, 1)};

            summary += mf.format(snObjects);

            // save the source LUN information for the first destination
            TreeNode sourceData = (TreeNode) (treeModel.getChild(rootData, i));

            JEV_Object sourceObj = sourceData.getAssociatedWrapperObj();

            // JNfxResourceManager and Message Format for source information
            String strSourceInfo = jRm.getString("SESSION_SOURCE_INFO");

            mf = new MessageFormat(strSourceInfo);

            String[] sObject = {_addStorageToSummary(sourceData)};

            summary += mf.format(sObject);

            // destination information header
            String strDestInfo = jRm.getString("SESSION_DESTINATION_INFO");

            summary += strDestInfo;

            Object[] nodeChildren = sourceData.getChildren();

            int iNumDestinations = 0;
            // A source node without children still gets the destination header, with no
            // destination lines under it.
            if (nodeChildren != null) {
                iNumDestinations = nodeChildren.length;
            }

            // need the destination information
            for (int j = 0; j < iNumDestinations; j++) {
                TreeNode destInfo = (TreeNode) (nodeChildren[j]);
                String strStorageSystem = jRm.getString("SESSION_STORAGESYSTEM");
                mf = new MessageFormat(strStorageSystem);

                String sDestStorageInfo = _addStorageToSummary(destInfo);
                String[] scObject = {sDestStorageInfo};
                summary += mf.format(scObject);
            }// end for j

            summary += jRm.getString("SESSION_SEPARATOR");
        }  //end for

        return summary;
    } // end getSessionSummary()


    /**
     * Get the Zone Builder associated with this wizard.
     */
    public IscsiZoneBuilder getZoneBuilder() {
        return _zoneBuilder;
    }


    /**
     * Set the Zone Builder associated with this wizard.
     */
    public void setZoneBuilder(IscsiZoneBuilder builder) {
        _zoneBuilder = builder;
    }

    public void setEnteredWWN(boolean bEnteredWWN) {
        _bEnteredWWN = bEnteredWWN;
    }

    public boolean getEnteredWWN() {
        return _bEnteredWWN;
    }

    private String _addStorageToSummary(TreeNode node) {
        JNfxResourceManager jRm = getResources();
        String tableDocInfo = "";
        String column1 = node.getStorageValue();
        String column2 = node.getVolumeValue();
        String column3 = node.toString();
        String column4 = node.getNameValue();
        String column5 = node.getCapacityValue();
        String column6 = node.getSPValue();
        String column7 = node.getDriveTypeValue();

        // The format receives seven arguments, {0} to {6}: storage, volume, node text, name,
        // capacity, SP and drive type.
        String strDestInfo = jRm.getString("SESSION_SUMMARY_INFO");

        MessageFormat messForm = new MessageFormat(strDestInfo);

        Object[] nodeObject = {column1, column2, column3, column4, column5, column6, column7};

        tableDocInfo = messForm.format(nodeObject);

        return tableDocInfo;
    }


    /**
     * Perform the data collection and/or calls necessary to save the transaction.
     *
     * @return <code>true</code> if successful, otherwise <code>false</code>.
     */
    public boolean saveData() {
        boolean bSuccess = false;

        // The builder is cleared only on success, so hasCreatedNewIscsiConnection returns false
        // afterwards; after a failure the builder stays attached.
        if (_createCopyDescriptor() == true)
        {
            bSuccess = true;

            // if we've created a Zone Set / Zone, this builder must not be destroyed.
            setZoneBuilder(null);
        }

        return bSuccess;
    }


    /**
     * Create the CIMOM CopyDescriptor
     */
    public boolean _createCopyDescriptor() {
        try {
            // in case this is a long operation, set a wait cursor until we finish creating the copy descriptor
            FxHourGlassService.setWaitCursor(true);

            JNfxVersionManager jnfxVersionManager = JNfxVersionManager.getInstance();

            JNfxResourceManager resources = new JNfxResourceManager("DataMover");

            String strTitle = resources.getString("DM_CREATE_SESSION_DIALOG_TITLE");

            JNaviSC_SCFeature scFeature = null;

            if (null != wSubsystemDMFLaunchedFrom)
                scFeature = wSubsystemDMFLaunchedFrom.GetSCFeature();

            String sourceName = "";              //this is not used
            long sourceHLU = 0;
            long sourceOffset = 0;

            int sessionNum = 0;

            TreeModel treeModel = _jTreeSourceDestStorage.getTree().getModel();

            TreeNode rootData = (TreeNode) (treeModel.getRoot());

            boolean bNoErrors = true;

            // The launching subsystem is polled before the loop, and from 6.24.0 its SAN Copy
            // feature as well, so the checks and calls below work on current state.
            wSubsystemDMFLaunchedFrom.Poll(true, true,
                                           new String[]{""}, new String[]{""});

            if (jnfxVersionManager.IsCimomAtLeastVersion(wSubsystemDMFLaunchedFrom.getNaviObject(), "6.24.0"))
                scFeature.Poll(true);

            // For Each Session create the Copy Descriptor
            for (int i = 0; i < _sessionNameTableModel.getRowCount(); i++) {
                // sessionNum is reset to 0 for every row and never changed afterwards, so every
                // starting offset below is 0.
                sessionNum = 0;
                String sessionName = (String) (_sessionNameTableModel.getValueAt(i, 0));

                String luNumber = (String) (_sessionNameTableModel.getValueAt(i, 1));

                // The LUN number cell must hold a base-10 integer. Otherwise NumberFormatException
                // reaches the outer catch and the whole method returns false, while sessions from
                // earlier rows are already created.
                long luNumberHLU = Long.parseLong(luNumber, 10);

                // see if it's a LUN from a Storage System
                Object sourceObj = _sessionNameTableModel.getItemData(i);

                long sourceLength = 0l;
                long sourceHLUNumber = 0l;

                String sourcePortWWN = EMPTY_STRING;
                String srcLUNWWN = EMPTY_STRING;
                String srcArrayWWN = EMPTY_STRING;

                // True if this is a Native array.
                boolean bSource = true;

                Param sp = null;

                // Get the source length if the source is a logical unit
                if (sourceObj instanceof JEV_LU) {
                    // get the length
                    sourceLength = DataMoverHelper.getSourceLunCapacity((JEV_Object) sourceObj);

                    // get the source WWN.
                    if (null != sourceObj) {
                        JEV_LU sourceLuObj = (JEV_LU) sourceObj;

                        srcLUNWWN = sourceLuObj.WWN();

                        // storage entries skip the migration / expansion checks
                        if (!sourceLuObj.getNaviObject().classIsA("EV_StorageEntry")) {
                            // refresh the properties since the data in this wizard may be stale
                            sourceLuObj.refreshProperties(new String[]{"DriverNameList"});

                            if (sourceLuObj.IsMigrating()) {
                                String message = resources.getString("DM_CREATESESSION_FROMLUN_SRC_OR_DEST_IS_MIGRATING");

                                FxHourGlassService.setWaitCursor(false);
                                JNfxMessageBox.showErrorMessage(message, strTitle);
                                return false;
                            } else if (sourceLuObj.IsExpanding()) {
                                String message = resources.getString("DM_CREATESESSION_FROMLUN_SRC_OR_DEST_IS_EXPANDING");

                                FxHourGlassService.setWaitCursor(false);
                                JNfxMessageBox.showErrorMessage(message, strTitle);
                                return false;
                            } // end else if
                        } // end if
                    } // end if

                    // If not from a Logical Unit, then we must have source wwn
                } else {
                    // Below 6.18.0 a non-LUN source is never treated as port-addressed and falls
                    // through to the WWN taken from the tree node text.
                    if (_versionManager.IsCimomAtLeastVersion(wSubsystemDMFLaunchedFrom.getNaviObject(), "6.18.0")) {

                        if (!(sourceObj instanceof JEV_StorageEntry)) {
                            // let's see if this is a MirrorView like source object
                            if (_isSourceOtherVendorArray(i)) {

                                String[][] otherVendorArray = _getSourcePortWWNLunNumber(i);

                                sourcePortWWN = otherVendorArray[0][0];

                                sourceHLUNumber = Long.parseLong(otherVendorArray[0][1]);

                                bSource = false;

                            } // end if(_isSourceOtherVendorArray)
                        } // end  if(!(sourceObj instanceof StorageEntry))
                    } // end if(versionManager...

                    // if we have no port wwn then must be a native array or there is no naviobject for the source
                    if (sourcePortWWN.length() == 0) {
                        // Retrieve Source WWN
                        srcLUNWWN = _getSourceWWNWhenNoNaviObj(i);
                    }
                } // end else

                sp = new Param("srcLunNum", sourceHLUNumber);

                // newer CIMOM versions require the source capacity to be zero
                if (jnfxVersionManager.IsCimomAtLeastVersion(wSubsystemDMFLaunchedFrom.getNaviObject(), "6.5.0")) {
                    sourceLength = 0;
                } // end if

                // for each destination, create a CopyDescriptor for each session
                TreeNode sourceData = (TreeNode) (treeModel.getChild(rootData, i));

                int childCount = treeModel.getChildCount(sourceData);

                TreeNode destData = null;
                JEV_Object destObj = null;

                // WWN-addressed and port-addressed destinations go into separate lists, so each
                // list holds only its own kind and loses the position within the tree.
                Vector vDestinationWWNs = new Vector();
                String destPortWWN = "";
                Vector vDestPortWWNs = new Vector();
                Vector vDestHLUs = new Vector();
                // One flag per destination in tree order: true when the destination is addressed
                // by LUN WWN, false when it is addressed by port WWN plus LUN number. Every path
                // through the loop below sets the flag, and the 6.24.0 call depends on it to
                // rebuild the per-destination arrays.
                boolean[] destWWNType = new boolean[childCount];

                // support multiple destinations
                for (int j = 0; j < childCount; j++) {
                    destData = (TreeNode) (treeModel.getChild(sourceData, j));

                    destObj = destData.getAssociatedWrapperObj();

                    destPortWWN = "";
                    String dstLUNWWN = EMPTY_STRING;
                    long dstIMPHLU = 0;
                    int dstIMPIndex = 0;

                    // A destination without a wrapper object is port-addressed only when the CIMOM
                    // is 6.18.0 or later and its name value is not "Unknown". Otherwise its node
                    // text is taken as its WWN.
                    if (destObj == null) {
                        if (_versionManager.IsCimomAtLeastVersion(wSubsystemDMFLaunchedFrom.getNaviObject(), "6.18.0")) {
                            // let's see if this is a MirrorView like destination object
                            if (_isDestinationOtherVendorArray(destData)) {
                                String[][] otherVendorArray = _getDestPortWWNLunNumber(destData);
                                destPortWWN = otherVendorArray[0][0];
                                long lunNumber = Long.parseLong(otherVendorArray[0][1]);

                                vDestPortWWNs.addElement(destPortWWN);
                                vDestHLUs.addElement(lunNumber);
                                destWWNType[j] = false;
                            } // end if(_isDestinationOtherVendorArray)
                        } // end if(versionManager...)

                        // if not mirrorview like image array case
                        if (destPortWWN.length() == 0) {
                            destWWNType[j] = true;
                            // if no NaviObject, then the destObj could be from an attached server
                            String destArrayWWN = _getDestWWNWhenNoNaviObj(destData);

                            vDestinationWWNs.addElement(new String(destArrayWWN));

                        } // end if(wwn isEmpty)
                    }
                    // if there is an object then grab the actual WWN
                    else {
                        // A destination with a wrapper object is treated as a LUN, and its own WWN
                        // is used.
                        String destWWN = ((JEV_LU) destObj).WWN();

                        vDestinationWWNs.addElement(new String(destWWN));

                        destWWNType[j] = true;

                        if (!destObj.getNaviObject().classIsA("EV_StorageEntry")) {
                            JEV_LU destLUObj = (JEV_LU) destObj;

                            destLUObj.refreshProperties(new String[]{"DriverNameList"});

                            if (destLUObj.IsMigrating()) {
                                String message = resources.getString("DM_CREATESESSION_FROMLUN_SRC_OR_DEST_IS_MIGRATING");

                                FxHourGlassService.setWaitCursor(false);
                                JNfxMessageBox.showErrorMessage(message, strTitle);
                                return false;
                            } else if (destLUObj.IsExpanding()) {
                                String message = resources.getString("DM_CREATESESSION_FROMLUN_SRC_OR_DEST_IS_EXPANDING");

                                FxHourGlassService.setWaitCursor(false);
                                JNfxMessageBox.showErrorMessage(message, strTitle);
                                return false;
                            } // end else if
                        } // end if

                    } // end else destObj != null


                } // end for j

                String[] strDestinationAddresses = new String[vDestinationWWNs.size()];

                for (int iDestAddress = 0; iDestAddress < vDestinationWWNs.size(); iDestAddress++) {
                    strDestinationAddresses[iDestAddress] = (String) vDestinationWWNs.get(iDestAddress);
                }

                // Build the String array containing the dest. array wwns,
                String[] strDestPortWWNs = new String[vDestPortWWNs.size()];
                vDestPortWWNs.toArray(strDestPortWWNs);

                // Build the array containing the dest. lun HLUs,
                long[] destLUNS = new long[vDestHLUs.size()];

                if (vDestHLUs.size() > 0) {
                    for (int iDestAddress = 0; iDestAddress < vDestHLUs.size(); iDestAddress++) {
                        destLUNS[iDestAddress] = ((Long) vDestHLUs.get(iDestAddress)).longValue();
                    }
                }

                // starting offset of 0 for each destination
                long startingOffsets[] = new long[childCount];

                for (int k = 0; k < childCount; k++) {
                    startingOffsets[k] = sessionNum;
                } // end for k

                long endAddresses[] = new long[1];
                endAddresses[0] = 0;

                long sessionType = 0;

                JNavi_Error copyError = null;

                // older CIMOM versions use CreateCopyDescriptorA
                if (false == jnfxVersionManager.IsCimomAtLeastVersion(wSubsystemDMFLaunchedFrom.getNaviObject(), "6.6.0")) {
                    copyError = scFeature.CreateCopyDescriptorA(
                            sessionName,
                            srcLUNWWN,
                            luNumberHLU,
                            sourceHLU,
                            sourceLength,
                            strDestinationAddresses,
                            startingOffsets,
                            endAddresses);
                } else {
                    sessionType = 0l;

                    // 64 * 1024 = 65536. It drops to 0 only when the CIMOM is at least 6.18.0 and
                    // the feature reports default granularity on. If that query throws, 65536
                    // stays.
                    int copyDefaultGranularity = 64 * 1024;

                    if (jnfxVersionManager.IsCimomAtLeastVersion(scFeature.getNaviObject(), "6.18.0")) {
                        try {
                            if (scFeature.isDefaultGranularityOn()) copyDefaultGranularity = 0;
                        } catch (Exception e) {  /* not at required version */ }
                    }

                    // Incremental sessions use type 0 and full sessions type 1. Below 6.6.0 the
                    // type is never passed, so there the incremental setting does not reach the
                    // call.
                    if (getIsIncremental()) {
                        sessionType = 0l;
                    } else {
                        sessionType = 1l;
                    }

                    long exportSession = 1l;

                    ParamArrayList copyDescriptorParams = new ParamArrayList();

                    if (_versionManager.IsCimomAtLeastVersion(wSubsystemDMFLaunchedFrom.getNaviObject(), "6.24.0")) {
                        // destination lun either mirrorview like or non-mirror
                        int lenDestObjCount = destWWNType.length;

                        String[] arrayDestWWNs = new String[childCount];

                        String[] arrayDestPortWWNs = new String[childCount];

                        long[] arrayLUNIDs = new long[childCount];

                        long[] arrayArrayIDs = new long[childCount];

                        int iSAN = 0;

                        int iARR = 0;

                        // Merges the two compacted lists back into tree order using the
                        // per-destination type flags: iSAN walks the WWN list and iARR walks the
                        // port-WWN and LUN lists. For flags {true, false, true} the result is WWNs
                        // {w0, "", w1}, port WWNs {"", p0, ""}, LUN IDs {0, l0, 0} and array IDs
                        // {4, 1, 4}. The number of true flags must equal the WWN list size, and
                        // the number of false flags the port-WWN list size.
                        for (int k = 0; k < childCount; k++) {
                            if (destWWNType[k] == true) {
                                // for SAN Copy
                                arrayArrayIDs[k] = 4l;

                                arrayDestWWNs[k] = strDestinationAddresses[iSAN];
                                arrayDestPortWWNs[k] = "";
                                arrayLUNIDs[k] = 0;

                                iSAN++;
                            } else {
                                // for Snap View Like
                                arrayDestWWNs[k] = "";

                                arrayDestPortWWNs[k] = strDestPortWWNs[iARR];

                                arrayLUNIDs[k] = destLUNS[iARR];

                                arrayArrayIDs[k] = 1l;

                                iARR++;
                            }
                        }

                        copyError = scFeature.CreateCopyDescriptor(
                                sessionName,
                                getIsIncremental(),
                                sessionType,
                                srcLUNWWN,
                                sourcePortWWN, // srouceportwwn
                                sourceHLUNumber,  // sources hlu
                                bSource,
                                sourceHLU,
                                sourceLength,
                                luNumberHLU,
                                childCount, // same as lenDestObjCount
                                _linkBandwidth,
                                sourceOffset,
                                true,  // srclunRrefrencesPatitipation
                                false, //DestinationLUNsResideOnSnapshotsOfSourceLUNsAllowed,
                                copyDefaultGranularity,
                                arrayDestWWNs,
                                arrayDestPortWWNs,
                                arrayLUNIDs,
                                destWWNType,
                                startingOffsets,
                                false,  //priorityPromote
                                endAddresses,
                                4L,
                                arrayArrayIDs);

                    } else if (_versionManager.IsCimomAtLeastVersion(wSubsystemDMFLaunchedFrom.getNaviObject(), "6.18.0")) {
                        copyError = scFeature.CreateCopyDescriptorVersion4(
                                sessionName,
                                srcLUNWWN,
                                sourcePortWWN,
                                sourceHLUNumber, //sourceHLUnumber
                                luNumberHLU, //cloneLUnumber
                                sourceHLU,
                                sourceLength,
                                endAddresses,
                                strDestinationAddresses,
                                startingOffsets,
                                strDestPortWWNs,
                                destLUNS,
                                sessionType,
                                true,
                                exportSession,
                                _linkBandwidth,
                                sourceOffset,
                                copyDefaultGranularity);
                    } else {
                        copyError = scFeature.CreateCopyDescriptorIncrementalA(
                                sessionName,
                                srcLUNWWN,
                                luNumberHLU,
                                sourceHLU,
                                sourceLength,
                                strDestinationAddresses,
                                startingOffsets,
                                endAddresses,
                                sessionType,
                                exportSession,
                                _linkBandwidth,
                                0,
                                copyDefaultGranularity);
                    }
                } // end else

                // Process the Results
                String strRes = "";

                // A null result always maps to the storage-not-available text, and so do the two
                // error codes above. Every other failure, and every success, uses the generic
                // results text. The format's {0} receives the session name.
                if (copyError != null) {
                    if (copyError.success() == false) {
                        long errorCode = copyError.errorCode();

                        if ((errorCode == SANCOPY_CREATESESSION_SOURCE_ERROR) || (errorCode == SANCOPY_CREATESESSION_DESTINATION_ERROR))
                            strRes = resources.getString("DM_CREATE_SESSION_RESULTS_ERROR_STORAGENOTAVAILABLE");
                        else
                            strRes = resources.getString("DM_CREATE_SESSION_RESULTS");
                    } else
                        strRes = resources.getString("DM_CREATE_SESSION_RESULTS");
                } else
                    strRes = resources.getString("DM_CREATE_SESSION_RESULTS_ERROR_STORAGENOTAVAILABLE");

                MessageFormat mf = new MessageFormat(strRes);

                //Now create parameter list that will be passed to string formatter
                Object[] cdObjects = {sessionName};

                String strMessage = mf.format(cdObjects);

                // A failed row clears bNoErrors but the loop goes on to the next session. The
                // method therefore returns false if any row failed, even when other sessions were
                // created.
                if (_processResults(copyError, strTitle, strMessage) == false) {
                    bNoErrors = false;
                } // end if

                // refresh the SnapView feature of the source storage system
                if (_wSourceSubsystem != null) {
                    JEV_Subsystem sourceSubsystem = JEV_SubsystemFactory.Create(_wSourceSubsystem.getNaviObject());

                    if (sourceSubsystem != null) {
                        JNaviSnap_SnapViewFeature svFeature = JNaviSnap_SnapViewFeatureFactory.Create(DataMoverHelper.getArrraySVFeature(sourceSubsystem));

                        if (svFeature != null) {
                            svFeature.Poll(true);
                        }
                    }
                }

            } // end for i
            FxHourGlassService.setWaitCursor(false);
            return bNoErrors;
        } catch (Exception e) {
            // unset the hour glass before returning
            FxHourGlassService.setWaitCursor(false);
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DMWizardData._createCopyDescriptor()");
            e.printStackTrace();
            return false;
        }

    }


    public void setIsUserVerifyingConnections(boolean bIsUserVerifyingConnections) {
        _isUserVerifyingConnections = bIsUserVerifyingConnections;
    }

    public boolean getIsUserVerifyingConnections() {
        return _isUserVerifyingConnections;
    }

    /**
     * Just a nice way to return multiple values. It's a "Struct".
     */
    public static class VerifyConnectionsResult {
        /**
         * These fields are written only by verifyConnections in the enclosing class. A fresh
         * result reports that it can verify, with a null statement.
         */
        private String _strVerifiability = null;
        private boolean _canVerify = true;

        public String getVerifiabilityStatement() {
            return _strVerifiability;
        }

        public boolean getCanVerify() {
            return _canVerify;
        }
    }

    /**
     * Verify connections from initiator to targets from this source.<p>
     */

    public VerifyConnectionsResult verifyConnections() {
        VerifyConnectionsResult result = new VerifyConnectionsResult();

        JNfxResourceManager res = new JNfxResourceManager("DataMover");
        String unreachableBaseMessage = res.getString("DM_WWN_NOTREACHABLE");
        String allReachableMessage = res.getString("DM_WWN_REACHABLE");


        boolean canAskGUI = false;
        JTree tree = null;
        TreeModel treeModel = null;


        TreeNode rootNode = null;

        if (null != _jTreeSourceDestStorage) {
            tree = _jTreeSourceDestStorage.getTree();

            if (null != tree) {
                treeModel = tree.getModel();

                if (null != treeModel) {
                    rootNode = (TreeNode) (treeModel.getRoot());

                    if (null != rootNode) {
                        canAskGUI = true;
                    }
                }
            }
        }

        // A missing tree table, tree, model or root gives an unverifiable result with the
        // unusable-model message, and no connection is checked.
        if (false == canAskGUI) {
            //
            // send a failure status
            //
            result._canVerify = false;
            result._strVerifiability = res.getString("DM_WIZARD_TREENODEMODEL_UNUSABLE");

            return result;
        }

        boolean bActuallyCanVerify = true;
        String sUnreachablePrologue = unreachableBaseMessage;
        int iNumUnreachables = 0;


        // for each source LUN's corresponding destinations WWNs, verify the connection
        int iRootKids = treeModel.getChildCount(rootNode);

        for (int i = 0; (i < iRootKids) && (true == canAskGUI); ++i) {
            TreeNode sourceNode = (TreeNode) (treeModel.getChild(rootNode, i));

            JEV_LU desiredSourceLUN = null;
            int iSrcSPOwner = 0;


            // When launched from a storage system, the source node holds the source LUN itself.
            // Otherwise the LU of the first destination under the source node is used instead, and
            // its SP owner drives every check for this row.
            if (true == getIsSrcSubsysLaunchedSubsys()) {
                desiredSourceLUN = (JEV_LU) (sourceNode.getAssociatedWrapperObj());

                // A missing LU ends the check at once with an empty statement, dropping any
                // unreachable messages gathered for earlier rows.
                if (null == desiredSourceLUN) {
                    JNfxLog.ERROR("null source LU", "DmWizardData.verifyConnections");

                    // send a failure status
                    result._canVerify = false;
                    result._strVerifiability = "";
                    return result;
                }

                iSrcSPOwner = DataMoverHelper.getLunOrSluSPOwner(desiredSourceLUN);
            } else {
                desiredSourceLUN = (JEV_LU) (((TreeNode) treeModel.getChild(sourceNode, 0)).getAssociatedWrapperObj());

                if (null == desiredSourceLUN) {
                    JNfxLog.ERROR("null destination LU", "DmWizardData.verifyConnections");
                    // send a failure status
                    result._canVerify = false;
                    result._strVerifiability = "";
                    return result;
                }

                iSrcSPOwner = DataMoverHelper.getLunOrSluSPOwner(desiredSourceLUN);
            }

            // The source connection is checked unless the wizard was launched from a storage
            // system and the source LUN's WWN belongs to the launching subsystem.
            if ((false == getIsSrcSubsysLaunchedSubsys()) ||
                    (false == DataMoverHelper.isWWNFromLUNOnDMFSubsys(this.wSubsystemDMFLaunchedFrom,
                            _getLunWWN(sourceNode.getAssociatedWrapperObj())))) {

                if (false == _verifyConnection(sourceNode, iSrcSPOwner)) {
                    // Each unreachable LU is added by passing the message built so far as {0}: the
                    // first uses the first-LU format and later ones use the subsequent format.
                    // With two unreachable LUs the text goes base, then first(base, sys1, lu1),
                    // then subsequent(that text, sys2, lu2).
                    sUnreachablePrologue = _getLuErrorMessage(iNumUnreachables,
                            sUnreachablePrologue,
                            sourceNode.getStorageValue(),
                            sourceNode.toString());

                    ++iNumUnreachables;

                    bActuallyCanVerify = false;

                }

            }


            // for each destination LUN, verify the connection
            int iSourceKids = treeModel.getChildCount(sourceNode);


            // Destinations are checked only when launched from a storage system. A destination is
            // skipped when its storage name equals the launching subsystem name and its WWN
            // belongs to that subsystem.
            if (true == getIsSrcSubsysLaunchedSubsys()) {
                for (int j = 0; (j < iSourceKids) && (true == canAskGUI); ++j) {
                    TreeNode destNode = (TreeNode) (treeModel.getChild(sourceNode, j));

                    boolean sourceStorageIsInWizard = false;
                    String srcStorageSysNm = null;
                    try {
                        srcStorageSysNm = this.wSubsystemDMFLaunchedFrom.Name();
                    } catch (Exception ex) {
                        JNfxLog.ERROR("Exception occurred: " + ex.toString(), "DmWizardData.verifyConnections()");
                    }
                    if (srcStorageSysNm != null && srcStorageSysNm.equals(destNode.getStorageValue())) {
                        sourceStorageIsInWizard = true;
                    }
                    if ((false == sourceStorageIsInWizard) ||
                            (false == DataMoverHelper.isWWNFromLUNOnDMFSubsys(this.wSubsystemDMFLaunchedFrom,
                                    _getLunWWN(destNode.getAssociatedWrapperObj())))) {
                        if (false == _verifyConnection(destNode, iSrcSPOwner)) {
                            sUnreachablePrologue = _getLuErrorMessage(iNumUnreachables,
                                    sUnreachablePrologue,
                                    destNode.getStorageValue(),
                                    destNode.toString());

                            ++iNumUnreachables;

                            bActuallyCanVerify = false;


                        }

                    }

                }  // end inner for j

            }

        } // end middle for i

        // Any unreachable LU makes the result unverifiable and carries the accumulated message;
        // otherwise the all-reachable message is returned.
        if (false == bActuallyCanVerify) {
            result._canVerify = false;
            result._strVerifiability = (sUnreachablePrologue);
        } else {
            result._canVerify = true;
            result._strVerifiability = (allReachableMessage);
        }

        return result;
    }

    private String _getLuErrorMessage(int iNumUnreachables,
                                      String sUnreachablePrologue,
                                      String sStorageSys,
                                      String sLunWWN) {
        JNfxResourceManager res = new JNfxResourceManager("DataMover");


        String sMessageFormat = null;
        String sMessage = null;

        // A count of zero or below selects the first-LU format.
        if (iNumUnreachables <= 0) {
            sMessageFormat = res.getString("DM_WIZARD_FIRST_UNREACHABLE_LU_FORMAT");
        } else {
            sMessageFormat = res.getString("DM_WIZARD_SUBSEQUENT_UNREACHABLE_LU_FORMAT");
        }

        MessageFormat mf = new MessageFormat(sMessageFormat);

        //Now create parameter list that will be passed to string formatter
        Object[] cdObjects = {sUnreachablePrologue, sStorageSys, sLunWWN};

        sMessage = mf.format(cdObjects);

        return sMessage;
    }

    /**
     * Verifies the connection to the LU of the given node.
     */
    private boolean _verifyConnection(TreeNode destNode, int spOwner) {
        // The node's wrapper object is cast to JEV_LU, so every node checked here must carry an
        // LU.
        return DataMoverHelper.verifyConnection((JEV_LU) destNode.getAssociatedWrapperObj(),
                this.wSubsystemDMFLaunchedFrom,
                destNode.toString(),
                destNode.getNameValue(),
                spOwner,
                4L);
    }

    /**
     * Shows the result of the CreateCopyDescriptor call; returns true if it succeeded
     */
    private boolean _processResults(JNavi_Error copyError, String strTitle, String strMessage) {
        String strDataMover = "";
        try {
            // If the launching subsystem name cannot be read, no result is shown and the row
            // counts as failed.
            strDataMover = wSubsystemDMFLaunchedFrom.Name();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DMWizardData._processResults()");
            return false;
        }

        String combinedTitle = strDataMover + "-" + strTitle;

        String autoApplyTitle = strMessage;

        // Process the return value to look for error
        if (copyError != null) {
            // Success is decided by the message box result for the returned error object. Only
            // then is the creation status set, and it stays true for the rest of the wizard even
            // if later rows fail.
            if (JNfxMessageBox.showErrorMessage(copyError.getNaviObject(), autoApplyTitle, combinedTitle) == true) {
                _bCreateSessionSuccess = true;

                try {
                    wSubsystemDMFLaunchedFrom.Poll(true, true,
                                                   new String[]{""}, new String[]{""});

                    if (_versionManager.IsCimomAtLeastVersion(wSubsystemDMFLaunchedFrom.getNaviObject(), "6.24.0")) {
                        JNaviSC_SCFeature scFeature = null;

                        if (null != wSubsystemDMFLaunchedFrom)
                            scFeature = wSubsystemDMFLaunchedFrom.GetSCFeature();

                        scFeature.Poll(true);
                    }

                } catch (Exception ex) {
                    JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "DMWizardData._processResults()");
                    return false;
                }

                return true;
            }
        } else {
            // A null result only shows the message and counts as a failure.
            JNfxMessageBox.showErrorMessage(autoApplyTitle, combinedTitle);
        }

        return false;

    } // end _processResults

    // Retrieve the source WWN from the tree node when the source has no navi object
    String _getSourceWWNWhenNoNaviObj(int nSourceNodeID) {
        //let's attempt to retrieve the node toString to get the wwn.
        String destName = "";
        JTree tree = getSourceDestTree().getTree();
        TreeModel treeModel = tree.getModel();
        TreeNode rootData = (TreeNode) (treeModel.getRoot());
        // The row index must be within the root's children, and the node text is returned as the
        // WWN.
        TreeNode destNode = (TreeNode) treeModel.getChild(rootData, nSourceNodeID);
        destName = destNode.toString();

        return destName;
    }

    // Retrieve the destination WWN from the tree node when the destination has no navi object
    private String _getDestWWNWhenNoNaviObj(TreeNode destNode) {
        return destNode.toString();
    }

    // this function will attempt to retrieve the port WWN and the HLUnumber
    // of the source in the given row.
    private String[][] _getSourcePortWWNLunNumber(int nSourceNodeID) {
        // Returns a 1x2 array: [0][0] is the node text as port WWN and [0][1] is the name value as
        // LUN number. Both stay null when the name value is exactly "Unknown". For a node shown as
        // p0 with name 12, the result is {{"p0", "12"}}.
        String[][] strReturnString = new String[1][2];

        JTree tree = getSourceDestTree().getTree();
        TreeModel treeModel = tree.getModel();

        TreeNode rootData = (TreeNode) (treeModel.getRoot());

        TreeNode destNode = (TreeNode) (treeModel.getChild(rootData, nSourceNodeID));

        // does the datatable indicate the wwn is unknown, ie Other vendor array
        String standAloneName = destNode.getNameValue();

        if (!standAloneName.equals(DM_LUN_NAME_UNKNOWN)) {
            String destName = destNode.toString();

            strReturnString[0][0] = destName;

            strReturnString[0][1] = destNode.getNameValue();
        }

        return strReturnString;
    }

    // retrieves the port WWN and the HLUnumber of the given destination node.
    private String[][] _getDestPortWWNLunNumber(TreeNode destNode) {
        String[][] strReturnString = new String[1][2];

        // does the datatable indicate the wwn is unknown, ie Other vendor array
        String standAloneName = destNode.getNameValue();

        if (!standAloneName.equals(DM_LUN_NAME_UNKNOWN)) {
            String destName = destNode.toString();

            strReturnString[0][0] = destName;

            strReturnString[0][1] = destNode.getNameValue();
        }

        return strReturnString;
    }


    /**
     * Indicates if the ISCSI Feature is present
     */
    public void setIsISCFeaturePresent(boolean bIsISCPresent) {
        _bIsISCFeaturePresent = bIsISCPresent;
    }

    public boolean getIsISCFeaturePresent() {
        return _bIsISCFeaturePresent;
    }


    /**
     * Indicates whether the SAN Copy sessions are going to be of type Incremental
     */
    public void setIsIncremental(boolean bIsIncremental) {
        _bIsIncremental = bIsIncremental;
    }

    public boolean getIsIncremental() {
        return _bIsIncremental;
    }


    // Set Link Bandwidth
    public void setLinkBandwidth(double bandwidth) {
        _linkBandwidth = bandwidth;
    }


    public double getLinkBandwidth() {
        return _linkBandwidth;
    }

    /**
     * Sets / Retrieves whether the user switched from incremental to Full or vice-versa
     */
    public void setTypeChanged(boolean bTypeChanged) {
        _bTypeChanged = bTypeChanged;
    }

    public boolean getTypeChanged() {
        return _bTypeChanged;
    }

    /**
     * Setter and Getter methods for the storage system or attached server name.  This is needed for the
     * material service context name
     */
    public void setStorageSysOrAttachedServerName(String strStorageSysName) {
        _strStorageSysOrAttachedServerName = strStorageSysName;
    }


    public String getStorageSysOrAttachedServerName() {
        return _strStorageSysOrAttachedServerName;
    }

    /**
     * Setter and Getter methods for the ID of the component calling this wizard
     */
    public void setCallerID(int iID) {
        _callerID = iID;
    }

    public int getCallerID() {
        return _callerID;
    }


    //  This method is used to get the sancopy System name
    public String getSanCopySystemName() {
        String name = null;

        // Null when no launching subsystem is set or when its name cannot be read.
        if (wSubsystemDMFLaunchedFrom == null)
            return name;

        try {
            name = wSubsystemDMFLaunchedFrom.Name();
        }//end try
        catch (Exception exc) {
            JNfxLog.ERROR(exc.toString(), "DmWizardData.getSanCopySystemName()");

            return null;
        }//end catch

        return name;
    }
    // end getSancopySystemName


    // This method gets the target names from the destination selection page (or
    // the source selection page if coming from a JEV_LU) and returns those names.
    public String[] getTargetNames() {
        // a set is being used to avoid duplicate entries
        TreeSet targetNameSet = new TreeSet();

        TreeTable sourceDestTree = getSourceDestTree();
        // Any missing part of the tree, or a root without children, gives null rather than an
        // empty array.
        if (sourceDestTree == null) {
            return null;
        }//end if

        JTree tree = sourceDestTree.getTree();
        if (tree == null) {
            return null;
        }//end if

        TreeModel treeModel = tree.getModel();
        if (treeModel == null) {
            return null;
        }//end if

        TreeNode root = (TreeNode) (treeModel.getRoot());
        if (root == null) {
            return null;
        }//end if

        // When not launched from a storage system, the names come from the source nodes
        // themselves; otherwise they come from their children.
        boolean needToCheckChildren = !getIsSrcSubsysLaunchedSubsys();

        Object[] nodes = root.getChildren();

        if (nodes == null) {
            return null;
        }//end if

        for (int i = 0; i < nodes.length; i++) {
            TreeNode sourceNode = (TreeNode) nodes[i];

            if (needToCheckChildren)
                targetNameSet.add(sourceNode.getStorageValue());
            else {
                Object[] srcChildren = sourceNode.getChildren();

                if (srcChildren != null) {
                    for (int j = 0; j < srcChildren.length; j++) {
                        TreeNode srcChild = (TreeNode) srcChildren[j];

                        if (srcChild != null)
                            targetNameSet.add(srcChild.getStorageValue());
                    }
                }
            }//end if
        }//end for

        // convert the set to an array of names
        String[] names = new String[targetNameSet.size()];
        targetNameSet.toArray(names);

        return names;
    }
    // end getTargetNames()


    /**
     **********************************************************************************************************************
     * END DMDATA
     **********************************************************************************************************************
     */


    /**
     * This method will test if the containing app created an iSCSI zone set/zone set in this wizard context.
     *
     * @return true if user choose to create an iSCSI zone set and zone set in this wizard.
     *         false if user did not choose to create a zone
     */
    public boolean hasCreatedNewIscsiConnection() {
        boolean created = false;
        IscsiZoneBuilder zoneBuilder = getZoneBuilder();
        if (zoneBuilder != null) {
            created = zoneBuilder.hasCreatedZone();
        }

        return created;
    }

    /**
     * Returns whether the session creation succeeded.
     */

    public boolean getOperationStatus() {
        return _bCreateSessionSuccess;
    }

    // need a row number to know what row we are dealing with

    private boolean _isSourceOtherVendorArray(int rowNum) {
        boolean success = false;

        TreeTable sourceDestTree = getSourceDestTree();

        TreeModel treeModel = sourceDestTree.getTree().getModel();

        TreeNode rootData = (TreeNode) (treeModel.getRoot());

        TreeNode sourceData = (TreeNode) (treeModel.getChild(rootData, rowNum));

        String standAloneName = sourceData.getNameValue();

        // True whenever the name value differs from "Unknown". The comparison is exact and
        // case-sensitive, and a null name value throws.
        if (!standAloneName.equals(DM_LUN_NAME_UNKNOWN))
            success = true;

        return success;
    }

    private boolean _isDestinationOtherVendorArray(TreeNode destData) {
        boolean success = false;

        // does the datatable indicate the wwn is unknown, ie Other vendor array
        String standAloneName = destData.getNameValue();

        // True whenever the name value differs from "Unknown", using the same exact comparison as
        // for sources.
        if (!standAloneName.equals(DM_LUN_NAME_UNKNOWN))
            success = true;

        return success;
    }

    private String _getLunWWN(JEV_Object sourceObj) {
        //this method gets the wwn of JEV_LU

        try {
            // Returns "" for a null object and for any exception, including an object that is not
            // a JEV_LU.
            if (null != sourceObj) {
                return (((JEV_LU) sourceObj).WWN());
            } else {
                return ("");
            }
        } catch (Exception exc) {
            JNfxLog.ERROR("Exception occurred: " + exc.getMessage(), "DmWizardData.getLunWWN()");
            return "";
        }
    }// end getLunWWN

}   // end DmWizardData
