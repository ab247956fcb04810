/*
 * Builds a wizard page that lists the LUs a user may expand, and checks the chosen LU before the
 * wizard moves on. When the page is shown going forward, a background worker reads the storage
 * system and servers from the wizard data. For each server it finds the virtual array that lists a
 * server with the same IP address. It then adds that array's type 0 and type 2 LUs to a
 * single-selection table, posting each row to the event thread. Selecting a row stores its object
 * as the selected object and base LU. Moving forward validates that object, then either records
 * expand info or sets the static error flag that getNext reports and clears.
 */
package com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.mappedraid.LunWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDALUWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDFeatureWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Wizard step whose table rows each carry an LU navi object as item data; the row picked becomes
 * the object to expand.
 */
public class SelectLUToExpandStep extends JNfxWizardStep {
//
// init variables
//

    JNfxResourceManager _rscMgr = null;

    //**************************************************
    //  Vars for the Panel containing the table
    //**************************************************
    JScrollPane _luListPanel = new JScrollPane();
    /**
     * Empty border of 5 pixels top and bottom, shared by the description text area and the table
     * panel.
     */
    Border _border1;
    /**
     * Read-only, word-wrapped text area showing the step description above the help link.
     */
    JTextArea _mainTextArea = new JTextArea();
    /**
     * Set from the selection in _checkLUToExpand; for a type 2 LU it is replaced by the LU's
     * underlying ALU.
     */
    INaviObject _objectToExpand = null;

    JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();

    JLabel _spaceLabel = new JLabel();
    /**
     * One row per offered LU; the LU's navi object is stored with the row and read back by the
     * selection listener.
     */
    private JNfxTable _luSelectionTable = new JNfxTable();
    private JNfxTableModel _luSelectionTableModel = new JNfxTableModel();
    /**
     * Set only once _initializeTable succeeds; until then updateDisplay does not populate the
     * table.
     */
    private boolean _tableInitialized = false;
    /**
     * Static, so all instances share it; _checkLUToExpand sets it on any failure, and getNext
     * reads and clears it.
     */
    private static boolean _errorStep = false;
    private ExpandStorageWizardData _data = null;
    private JEV_SPSubsystem _wSPSubsys;
    /**
     * Holds the LU whose row is being added; the worker waits in invokeAndWait while the
     * event-thread task reads it, so it is not overwritten before the row is added.
     */
    private INaviObject _naviObj;
    private INaviObject _virtualArrayFeature = null;
    /**
     * Fetched lazily in updateDisplay; the selection listener uses it to enable or disable Next.
     */
    private WizardNavigator _nav = null;
    /**
     * When true, the next updateDisplay reloads the table; updateDataModel clears it on a forward
     * move and sets it on a backward one.
     */
    private boolean _bForward = true;
   

//
// Initialization
//   

    protected void jbInit() throws Exception {
        // Any failure while building the panel is logged and the step is left partly built; if
        // table setup fails, _tableInitialized stays false.
        try {

            _rscMgr = new JNfxResourceManager("MappedRAID");
            if (_rscMgr == null)
                JNfxLog.ERROR("null for resource manager", "SelectLUToExpandStep.jbInit()");

            setLayout(new BorderLayout());

            _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
            _mainTextArea.setBorder(_border1);
            _mainTextArea.setFont(this.getFont());
            _mainTextArea.setOpaque(false);
            _mainTextArea.setEditable(false);
            _mainTextArea.setLineWrap(true);
            _mainTextArea.setWrapStyleWord(true);
            _mainTextArea.setText(this.getDescription());

            //*******************************************
            // build the main panel
            //*******************************************
            BorderLayout layout = new BorderLayout();
            // Top area: description text to the north, help link in the centre, and a blank label
            // to the south as spacing.
            JPanel mainPanel = new JPanel(layout);
            mainPanel.setLayout(new BorderLayout());
            mainPanel.add(_mainTextArea, BorderLayout.NORTH);
            _spaceLabel.setText(" ");

            //**********************************************
            // Create a border panel for the Table
            //**********************************************
            BorderLayout layout1 = new BorderLayout();
            JPanel luTableBorderPanel = new JPanel(layout1);
            luTableBorderPanel.setLayout(new BorderLayout());
            luTableBorderPanel.setBorder(_border1);
            luTableBorderPanel.add(_luListPanel, BorderLayout.CENTER);
            // A white viewport makes the empty space below the rows match the table background.
            _luListPanel.getViewport().setBackground(Color.WHITE);
            _luListPanel.getViewport().add(_luSelectionTable);

            _troubleshootingLink.setLinkText(_rscMgr.getString("SELECT_LUN_CLICK_HELP_STRING"));
            _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_LUN_HELP_ID"));

            BorderLayout sublayout = new BorderLayout();
            JPanel linkPanel = new JPanel(sublayout);
            BorderLayout layout2 = new BorderLayout();
            JPanel hackPanel = new JPanel(layout2);
            hackPanel.add(_troubleshootingLink, BorderLayout.WEST);

            linkPanel.add(_troubleshootingLink, BorderLayout.CENTER);
            mainPanel.add(linkPanel, BorderLayout.CENTER);
            mainPanel.add(_spaceLabel, BorderLayout.SOUTH);

            // The description and link sit above the table, which takes the remaining centre
            // space.
            add(mainPanel, BorderLayout.NORTH);
            add(luTableBorderPanel, BorderLayout.CENTER);

            // initialize the luTable - set up columns and
            // all the properties associated with the
            // table

            _initializeTable();
        } catch (Exception e) {
            JNfxLog.handleException(e, "SelectLUToExpandStep.jbInit()");
        }

    }   // end jbInit

    /**
     * With forward true, validates the selection through _checkLUToExpand and clears _bForward, so
     * a later updateDisplay keeps the current rows; with false, sets _bForward so the next
     * updateDisplay reloads them.
     */
    public void updateDataModel(boolean forward) {
        if (forward) {
            _checkLUToExpand();
            _bForward = false;
        } else {
            _bForward = true;
        }
    }

    /**
     * Next is set from the selection right after the old rows are removed and before the worker
     * adds new ones; the listener updates it again once a row is selected.
     */
    public void updateDisplay() {
        if (_nav == null) {
            _nav = getDataModel().getWizardNavigator();
        }
        if (_bForward) {
            if (true == _tableInitialized) {
                _populateLUTable();
                _nav.setNextEnabled(_shouldNextBeEnabled());
            }
        }
    }

    /*************************************************
     * Create the table. Call methods to set up
     * column attributes and add the headers.
     **************************************************/
    private void _initializeTable() {
        try {

            // Header order must match the row arrays built in _getLUNsAndAddToTable: ID with icon,
            // name, capacity, host info.
            String idHeader = _rscMgr.getString("ID");
            String nameHeader = _rscMgr.getString("NAME");
            String hostInfoHeader = _rscMgr.getString("HOSTINFO");
            String capacityHeader = _rscMgr.getString("CAPACITY");

            // initialize the table

            _luSelectionTableModel.setHeader(new String[]{idHeader, nameHeader, capacityHeader, hostInfoHeader});
            _luSelectionTable.setModel(_luSelectionTableModel);
            _luSelectionTable.setEnabled(true);
            // Only one row can be picked, matching the single selected object kept in the wizard
            // data.
            _luSelectionTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _luSelectionTable.setCellSelectionEnabled(true);
            _luSelectionTable.setColumnSelectionAllowed(false);
            _luSelectionTable.setRowSelectionAllowed(true);
            _luSelectionTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            _luSelectionTable.setTableSortable();
            _luSelectionTableModel.setSortableColumn(0, true);

            // The listener turns row selections into the wizard's selected object and the Next
            // button state.
            LUSelectionListener _listener = new LUSelectionListener();
            _luSelectionTable.getSelectionModel().addListSelectionListener(_listener);

            _tableInitialized = true;

        } catch (Exception e) {
            JNfxLog.handleException(e, "SelectLUToExpandStep._initializeTable");
        }
    } // end _initializeTable

    private void _populateLUTable() {
        try {
            // Sorting stays off while rows are removed and added; the worker's event-thread task
            // turns it back on.
            _luSelectionTableModel.setSortEnabled(false);
            _luSelectionTableModel.removeAllRows();

            // the LUs are fetched off the UI thread
            FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                // The navi calls for every server run here, off the event thread; done does
                // nothing, so rows reach the table only through the tasks the fetch posts to the
                // event thread.
                public Object doInBackground() {                    
                    _getLUNsAndAddToTable();
                    return null;
                }
                public void done() {
                    //Do nothing for now
                }
            };
            worker.execute();
        } catch (Exception e) {
            JNfxLog.handleException(e, "SelectLUToExpandStep._populateTable()");
        }
    } // end _populateTable

    /**
     * Runs on the worker thread; a server with no matching virtual array adds no rows, but sorting
     * is still re-enabled for it.
     */
    private void _getLUNsAndAddToTable() {
        // get the selected storage object        	
    	_wSPSubsys = (JEV_SPSubsystem) getDataModel().getWizardData("storage system");
    	// Each element is cast to JEV_Server below.
    	ArrayList _servers = (ArrayList) getDataModel().getWizardData("servers");
        for (int i = 0;i<_servers.size();i++)
        {
            JEV_Server server = ((JEV_Server) _servers.get(i));

            // The feature and the array list depend only on the storage system, yet both are
            // fetched again for each server.
            _virtualArrayFeature = SubsystemFeatureCacheManager.getInstance()
                    .getSubsystemFeatureByName(_wSPSubsys.getNaviObject(),
                            "EV_VirtualArrayFeature");
            JEV_VirtualArray[] _virtualArray = JEV_VirtualArrayFeatureFactory.Create(
                    _virtualArrayFeature).EV_HasVirtualArray(new String[]{"Name"});

            JEV_VirtualArray tmpVirtualArray = null;
            String serverReqProps[] = {"IPAddress"};
            //get VirtualArray that contains this server
            boolean found = false;
            // Arrays are scanned in order and the scan stops at the first one listing a server
            // with the same IP address; if one server's IP read fails, it is logged and the scan
            // goes on.
            for (int j = 0; j < _virtualArray.length; j++)
            {
                tmpVirtualArray = _virtualArray[j];
                JEV_Server[] servers = tmpVirtualArray.EV_HasEVServer(serverReqProps);
                    if ((servers != null) && servers.length > 0)
                    {
                        //navi call
                        for (int k = 0; k < servers.length; k++)
                        {
                            try {
                                if (servers[k].IPAddress().equals(server.IPAddress()))
                                {
                                    found = true;
                                    // This break ends only the loop over servers; the found check
                                    // below ends the loop over arrays.
                                    break;
                                }
                            }
                            catch (Exception e3) {
                                JNfxLog.handleException(e3, "SelectLUToExpandStep._getLUNsAndAddToTable()");
                            }
                        }
                        if (found)
                        {
                            break;
                        }
                    }
            }
            
//          Properties requested for each LU	 
            String luReqProps[] = {"Name",
                    "UniqueKeyFromObject",
                    "LUNumber",
                    "RAIDType",
                    "HostDriveInfo",
                    "Capacity",
                    "UserVAWWNs",
                    "DriveTypeList",
                    "IsHighAvailability",
                    "IsRedundant",
                    "ParentSubsystemName",
                    "ObjectType",
                    "IsExpanding",
                    "IsTransitioning",
                    "LUType",
                    "WWN",
                    "ElementSize"};
    
//          Get all the LUs of this virtual array ( which is the connected storage system)	
            JEV_LU [] luList = null;
            // If no array matched, tmpVirtualArray still points at the last array scanned, so
            // found alone decides whether LUs are read.
            if (found) 
            {
            	luList = tmpVirtualArray.EV_HasLU( luReqProps );
            }
           
            // loop through the list of LUns and add each LUN to the table model 
            if ( (luList != null) && (luList.length > 0) )
            {
                for (int j = 0; j < luList.length; j++)
                {
                    if (luList[j] != null )
                    {
        
                        // Only types 0 and 2 are offered, the same two cases that the label
                        // helpers and _checkLUToExpand handle.
                        int luType = MappedRAIDUtility.getLUType((CIMObject) luList[j].getNaviObject());    
                        // check to see if LU is of valid type before we continue
                        if (luType == 0 || luType == 2)
                        {             
                            JNfxIconLabel luIcon = _getIconLabel(luList[j].getNaviObject(), luType);
                            String luNameLabel = _getNameString(luList[j].getNaviObject());
                            String hostInfo = _getHostInfo(luList[j].getNaviObject());
                            String capacityLabel = _getSizeString(luList[j].getNaviObject(), luType);

                            // Same column order as the header set in _initializeTable.
                            Object[] rowObjs = {luIcon, luNameLabel, capacityLabel, hostInfo};

                            _naviObj = luList[j].getNaviObject();
                            try {
                                String refreshReqProps[] = {"DriverNameList"};
                                // DriverNameList is refreshed before IsMigrating is read; if this
                                // throws, the error is logged and the LU gets no row.
                                luList[j].refreshProperties(refreshReqProps);
                                // LUs being migrated are not offered for expansion
                                if (!luList[j].IsMigrating())
                                    SwingUtilities.invokeAndWait(new Runnable() {
                                        public void run() {
                                            // invokeAndWait blocks the worker until this runs, so
                                            // each row is added before _naviObj is overwritten for
                                            // the next LU.
                                            _luSelectionTableModel.addRow(rowObjs, _naviObj);
                                        }
                                    });
                        }
                        catch (Exception e1) {
                            JNfxLog.handleException(e1, "SelectLUToExpandStep._getLUNsAndAddToTable");
                        }      

                        }
                    }
                }   // end for loop 
            } //if (luList != null )
            // Sorting is turned back on after each server's rows, not once at the end. The table
            // is changed on the event thread, as the rows above are added.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    _luSelectionTableModel.setSortEnabled(true);
                    _luSelectionTableModel.setSortableColumn(0, true);
                    // If exactly one row exists, it is selected, which fires the listener and
                    // enables Next; with several servers this runs after each server, so it counts
                    // the running total of rows.
                    if (_luSelectionTableModel.getRowCount() == 1)
                    {
                        _luSelectionTable.setRowSelectionInterval(0,0);
                    }
                }
            });
        }  // end for server list
    } // end _getLUNsAndAddToTable

    /**
     * Returns null if the property read throws.
     */
    private String _getNameString(INaviObject naviObj) {
        String name = null;
        try {
            name = MappedRAIDUtility.getProperty((CIMObject) naviObj, "Name");
        }
        catch (Exception e) {
            JNfxLog.DEBUG("Cannot get Name Property for LU.", "SelectLUToExpandStep");
        }
        return name;
    }

    private JNfxIconLabel _getIconLabel(INaviObject naviObj, int luType) {
        ImageIcon luIcon = null;
        JNfxIconLabel iconLabel = null;
        JNfxResourceManager _lunPropsRscMgr = new JNfxResourceManager("LunProperties");
        // Text for the ID column; the property read defaults to 0, which gives "0".
        String luNumber = Long.toString(MappedRAIDUtility.getUIntProperty((CIMObject) naviObj, "LUNumber", 0l));
        try {
            if (luType == 0) {
                // Plain LUs take the first image id from LunUtility, looked up in the
                // LunProperties resources; type 2 LUs use a fixed icon from this step's resources.
                luIcon = _lunPropsRscMgr.getIcon((LunUtility.getImageID(naviObj))[0]);
            } else if (luType == 2) {
                luIcon = _rscMgr.getIcon( "MR_ES_ALU_ICON_16" );
            }    
        }
        catch (Exception e) {
            JNfxLog.DEBUG("Cannot generate Lun icon label for LU.", "SelectLUToExpandStep");
        }
        // The label is still built if the icon lookup failed, with a null icon.
        iconLabel = new JNfxIconLabel(luNumber, luIcon);

        return iconLabel;
    }

    private String _getHostInfo(INaviObject naviObj) {
        String hostInfo = null;
        try {
            hostInfo = MappedRAIDUtility.getProperty((CIMObject) naviObj, "HostDriveInfo");
        }
        catch (Exception e) {
            JNfxLog.DEBUG("Cannot get host info Property for LU.", "SelectLUToExpandStep");
        }
        return hostInfo;

    }

    /**
     * A type 0 LU reports its own Capacity; a type 2 LU reports ConfiguredUser from its underlying
     * ALU; any failure returns null.
     */
    private String _getSizeString(INaviObject naviObj, int luType) {
        String capLabel = null;
        long capacity = 0l;
        MessageFormat capFmt = new MessageFormat(_rscMgr.getString("MAPPED_RAID_GB_DECIMAL_FMT"));
        try {
            if (luType == 0) {
                capacity = MappedRAIDUtility.getUInt64Property((CIMObject) naviObj, "Capacity", 0l);
            } else if (luType == 2) {                
                capacity = MappedRAIDUtility.getUInt64Property((CIMObject) MappedRAIDUtility.getALUFromLU(naviObj), "ConfiguredUser", 0l);
            }
            // The converted value is boxed and passed as the first argument of the
            // MAPPED_RAID_GB_DECIMAL_FMT pattern.
            double value = MappedRAIDUtility.convertUnits(capacity, 3, 1);
            Double dbl = new Double(value);
            capLabel = capFmt.format(new Object[]{dbl});
        }
        catch (Exception e) {
            JNfxLog.DEBUG("Cannot get capacity Property for LU.", "SelectLUToExpandStep");
        }
        return capLabel;
    }

    /**
     * A backward move passes an empty error list.
     */
    public String getNext(boolean movingForward) {
        ArrayList errors = new ArrayList();
        if (movingForward) {
            // A forward move is refused when nothing is selected for this step or the last check
            // failed; the flag is cleared once reported, so the next attempt starts clean.
            if (_errorStep || null == _data.getSelectedObject(this.getID())) {
                errors.add(MappedRAIDUtility.INVALID_STRING);
                _errorStep = false;
            }

        }
        
        // The wizard data's state machine picks the next step from the direction and the error
        // list.
        return _data.getStateMachine().getNext(movingForward, errors);

    }

    public JNfxWizardData getDataModel() {
        return _data;
    }

    public void setDataModel(JNfxWizardData data) {
        // The cast needs an ExpandStorageWizardData; any other JNfxWizardData throws
        // ClassCastException.
        _data = (ExpandStorageWizardData) data;
    }

    public void setResources(JNfxResourceManager resources) {
        // jbInit assigns its own MappedRAID manager, so whichever of the two runs last is kept.
        _rscMgr = resources;
    }

    /**
     * Checks run in order, and the first failure shows a message box, sets _errorStep and returns:
     * no selection, no mapped RAID feature on the LU's subsystem, the feature refusing expansion,
     * or a type 0 LU with the ALU count at its maximum.
     */
    private void _checkLUToExpand() {
        INaviObject objectSelected = _data.getSelectedObject(this.getID());
        _objectToExpand = objectSelected;
        INaviObject subsystem;
        MappedRAIDFeatureWrapper feature;
        String title = _rscMgr.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");
        try {
            if (null == _objectToExpand) {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("MAPPED_RAID_SELECT_OBJECT_TO_EXPAND"), title);
                _errorStep = true;
                return;
            }
            subsystem = MappedRAIDUtility.getSubsystemForLU(objectSelected);
            feature = MappedRAIDUtility.getMappedRAIDFeature(subsystem);
            if (feature == null) {
                String failString = _rscMgr.getString("MAPPED_RAID_NO_FEATURE_FOUND");
                JNfxMessageBox.showErrorMessage(failString, title);
                _errorStep = true;
                return;
            }
            // A one-element array the feature fills with its reason text, which is appended to the
            // error message after a newline.
            String[] reason = new String[1];
            if (!feature.canLUBeExpanded(_objectToExpand, reason, false)) {
                StringBuffer sb = new StringBuffer(_rscMgr.getString("MAPPED_RAID_EXPAND_ERROR"));
                sb.append(MappedRAIDUtility.newLine);
                sb.append(reason[0]);
                _errorStep = true;
                JNfxMessageBox.showErrorMessage(sb.toString(), title);
                return;
            }
            int luType = MappedRAIDUtility.getLUType((CIMObject) _objectToExpand);

            // a plain LUN can't be expanded once the maximum number of ALUs exists

            if ((luType == 0) && (feature.getNumALUs() >= feature.getMaxALUs())) {
                // For example, with getMaxALUs() at 8 and getNumALUs() at 8, the check 8 >= 8
                // fails the step and the message is formatted with 8.
                MessageFormat fmt = new MessageFormat(_rscMgr.getString("MAPPED_RAID_CANNOT_EXCEED_MAX_NUM_ALUS"));
                _errorStep = true;
                JNfxMessageBox.showErrorMessage(fmt.format(new Object[]{new Integer(feature.getMaxALUs())}), title);
                return;
            }
            // Type 2 records the underlying ALU with kind 2, and type 0 records the LU itself with
            // kind 1; any other type records nothing and raises no error.
            if (luType == 2) {
                // we need to get the underlying ALU and set that as the Selected Object
                _objectToExpand = MappedRAIDUtility.getALUFromLU(objectSelected);
                if (_objectToExpand == null) {
                    String invalid = _rscMgr.getString("MAPPED_RAID_INVALID_LU");
                    _errorStep = true;
                    JNfxMessageBox.showErrorMessage(invalid, title);
                    return;
                }
                MappedRAIDALUWrapper aluWrapper = new MappedRAIDALUWrapper(_objectToExpand);
                _data.addExpandInfo(aluWrapper, subsystem, feature, 2);
            } else if (luType == 0) {
                LunWrapper lunWrapper = new LunWrapper(_objectToExpand);
                _data.addExpandInfo(lunWrapper, subsystem, feature, 1);
            }

        }
        catch (Exception e) {
            // An exception counts as a failed check, so getNext will refuse the forward move.
            MappedRAIDUtility.handleException(e, "SelectLUToExpandStep._checkLUToExpand");
            _errorStep = true;
            return;
        }

    }

    /**
     * True while any row is selected.
     */
    private boolean _shouldNextBeEnabled() {
        boolean enabled = false;
        if (_luSelectionTable.getSelectedRow() != -1) {
            enabled = true;
        }
        return enabled;
    }
  
    public void onDestroy()
    {
        // The help link is the only component given an onDestroy call here.
        _troubleshootingLink.onDestroy();
    }

    //*************************************************
    //The LUSelectionListener class is used to listen
    //for selection events on the lu selection table
    //*************************************************
    private class LUSelectionListener implements ListSelectionListener {
        LUSelectionListener() {

        }

        public void valueChanged(ListSelectionEvent e) {
            // Intermediate events are skipped while the selection is still adjusting; only the
            // final one is handled.
            if (e.getValueIsAdjusting()) {
                return;
            }

            try {
                int selectedRow = _luSelectionTable.getSelectedRow();

                // Deselecting only disables Next; the selected object stored earlier in the wizard
                // data stays as it was.
                if (selectedRow == -1) {
                    _nav.setNextEnabled(_shouldNextBeEnabled());
                    return;
                }
                _nav.setNextEnabled(_shouldNextBeEnabled());

                // The item data is the LU navi object stored with the row when it was added.
                INaviObject naviObj = (INaviObject) _luSelectionTableModel.getItemData(selectedRow);

                // Stored under this step's ID, the key that getNext and _checkLUToExpand read
                // back.
                _data.setSelectedObject(naviObj, getID());

                _data.setBaseLU(naviObj);

            }
            catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "SelectLUToExpandStep.LUSelectionListener.valueChanged");
            }

        } // end valueChanged
    } //end LUSelectionListener class
}
