/*
 * Builds a Swing panel that lists every LUN a host can reach on its connected storage systems and,
 * for the selected LUN, shows host-side device details and the storage groups that contain it.
 * Construction runs jbInit to lay out both tables and the labels. populateControls must then be
 * called to find the attached server, register class observers and fill the LUN table, which also
 * selects the first row. The selection listener fills the detail sections from the per-row
 * LunObject, and update receives observer events and either refreshes matching rows or rebuilds
 * the whole table. onDialogClosing removes the observers the panel registered.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Snap;
import com.emc.navisphere.gui.wrappers.JEV_SnapLUFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The panel is itself the INaviObserver passed to every class and property observer it creates, so
 * every event kind arrives at the single update method below.
 */
public class HostPropStoragePanel extends JPanel implements INaviObserver
{
    // ********************* CONSTANT DEFINITIONS ********************* 
    private static final int NAME_COLUMN_WIDTH = 130;
    private static final int LUNS_COLUMN_WIDTH = 130;
    private static final int HOSTS_COLUMN_WIDTH = 130;

    // ********************** DATA MEMBER DEFINITIONS ***********************
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    TitledBorder titledBorder1;
    TitledBorder titledBorder2;
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel6 = new JPanel();
    /**
     * Value labels for the selected LUN; _populateHostSideInfo and _onStorageEntryChanged write
     * the first three, and _populateStorageSystemSideInfo writes _storageSystemLabel.
     */
    JLabel _FSLabel = new JLabel();
    JLabel _physDevLabel = new JLabel();
    /**
     * jLabel8, jLabel9, jLabel10 and jLabel5 form the caption column beside the value labels;
     * _updateLabels may replace the first three captions after construction.
     */
    JLabel jLabel10 = new JLabel();
    JPanel jPanel10 = new JPanel();
    GridLayout gridLayout4 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel _SCSILabel = new JLabel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel12 = new JPanel();
    TitledBorder titledBorder3;
    /**
     * Sortable, single-selection table of LUNs; each row carries a LunObject as item data, and its
     * selection listener drives the detail sections.
     */
    JNfxTable _lunsTable;
    BorderLayout borderLayout8 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    JLabel _storageSystemLabel = new JLabel();
    JLabel jLabel5 = new JLabel();
    BorderLayout borderLayout7 = new BorderLayout();

    /**
     * Host whose storage this panel shows; its IPAddress property is the key used to match
     * top-level servers, attached hosts and the servers linked to each LUN.
     */
    private INaviObject _objServer = null;
    /**
     * First server reached through EV_HasAttachedServer, set by populateControls;
     * _getStorageEntryForHostOnLUN returns null while it is null.
     */
    private INaviObject _objAttServer = null;
    private HostPropertiesDialog _hostPropertiesDialog = null;
    /**
     * Resource bundles: _rscMgr supplies this panel's strings and most icons, _LUNrscMgr only the
     * icon for object type 32 rows.
     */
    private JNfxResourceManager _LUNrscMgr = null;
    private JNfxResourceManager _rscMgr = null;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    /**
     * Holds the Name/Capacity property observers registered per LUN during the first table fill;
     * it is cleared only when the dialog closes.
     */
    ObserverManager _lunObserverManager = new ObserverManager();
    /**
     * Holds the storage-entry property observer for the currently selected LUN; the selection
     * listener clears it on every selection change.
     */
    ObserverManager _hostObserverManager = new ObserverManager();
    /**
     * Becomes true only at the end of populateControls.
     */
    private boolean _bPanelInitialized = false;
    /**
     * Set after the multiple-virtual-array warning is shown so it is not repeated while the
     * condition persists; reset to false whenever the check fails.
     */
    private boolean _bMultVAMappingMsgDisplayed = false;
    /**
     * Scratch fields reused for each class pair in _registerObservers; afterwards they refer only
     * to the last pair, so _alClassObservers is the list used for deregistration.
     */
    private CIMObserverProperty _obsLUNAdded = null;
    private CIMObserverProperty _obsLUNRemoved = null;
    private ArrayList<CIMObserverProperty> _alClassObservers = new ArrayList<CIMObserverProperty>();
    private String[] _storageGroupsTableHeaders = null;
    /**
     * Read-only table of storage groups containing the selected LUN; its rows are rebuilt by
     * _populateStorageSystemSideInfo on each refresh.
     */
    private JNfxTable _storageGroupsTable = null;
    private JNfxTableModel _storageGroupsTableModel = null;
    private JNfxTableModel _lunsTableModel = null;
    /**
     * Collects each storage group object that _addStoragePoolToList adds as a table row.
     */
    private ArrayList<INaviObject> _alStorageGroupObjects = null;
    /**
     * Gate for storage-entry observer registration in _populateHostSideInfo: false only while the
     * selection listener is populating, so refreshes triggered from update do not register again.
     */
    private boolean _hostSideObserversSet = false;
    /**
     * Gate for per-LUN observer registration in _addEntryForLUN: false only during the table fill
     * in populateControls, so rebuilds triggered from update add no LUN observers.
     */
    private boolean _lunsObserversSet = false;
    private boolean _bEngineeringMode = false;
    private IFxCoreLogger _logger = null;

    /**
    * Constructor for HostPropStoragePanel.
    */
    private HostPropStoragePanel()
    {
        // The logger must exist before jbInit, because the catch below logs through it.
        getLogger();
        try {
            // jbInit also creates _rscMgr, which the two-argument constructor reads as soon as
            // this constructor returns.
            jbInit();
        }
        catch(Exception e) {
            _logger.error("Exception occurred", 
                          "Host Properties Storage Tab", 
                          "HostPropStoragePanel()");
        }
    }

    /**
     * The following creates the storage panel for the given host.
     */
    HostPropStoragePanel(INaviObject objServer,
                         HostPropertiesDialog hostPropertiesDialog)
    {
        // Runs the private constructor first so the components and resource managers exist before
        // the host is stored.
        this();

        // Returns the logger already created by this(), so the field is not replaced.
        getLogger();
        _objServer = objServer;
        _hostPropertiesDialog = hostPropertiesDialog;

        JNfxHelp helpInstance = JNfxHelp.getInstance();
        String strHelpStr = _rscMgr.getString("HOSTPROP_HELP_STR_STORAGE_TAB");
        // Help is registered only when a help instance exists and the resource string is
        // non-empty; otherwise the failure is logged and the panel works without help.
        if(helpInstance != null && strHelpStr.length() > 0)
            helpInstance.registerComponent(this, strHelpStr);
        else
            _logger.error("Exception occurred", 
                          "Host Properties Storage Tab: Could not initialize help.", 
                          "HostPropStoragePanel()");

        // The caption change depends on _objServer, so this call must follow the assignment above.
        _updateLabels();
    }

    private IFxCoreLogger getLogger()
    {
        // Created lazily and cached, so repeated calls return the same logger.
        if(_logger == null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
        return _logger;
    }

    private void _updateLabels()
    {
        // When the VM tab is supported for this host, the three host-side captions are replaced
        // with device ID, device name and datastore wording; otherwise the captions from jbInit
        // stay.
        if(HostPropUtils.isVMTabSupported(_objServer) == true)
        {
            jLabel8.setText(_rscMgr.getString("HOSTPROP_LUN_STR_DEVID"));
            jLabel9.setText(_rscMgr.getString("HOSTPROP_LUN_STR_DEVNAME"));
            jLabel10.setText(_rscMgr.getString("HOSTPROP_LUN_STR_DATASTORE"));
        }
    }

    /** 
    * Returns the server that this directly attached panel represents.
    *
    * @return objHost, if found; null, otherwise.
    */
    public INaviObject getHost()
    {
        return _objServer;
    }

    /** 
    * Returns the server attached to the server that this directly attached
    * panel represents.
    *
    * @return objAttServer, if found; null, otherwise.
    */
    public INaviObject getAttachedServer()
    {
        // Null until populateControls has run, and stays null if the host has no attached server.
        return _objAttServer;
    }

    /** 
    * Returns true if the panel has been initialized.  Returns false otherwise.
    *
    * @return boolean specifying whether or not the panel was initialized.
    */
    public boolean isInitialized()
    {
        return _bPanelInitialized;
    }

    /**
    * Method called when the host properties dialog is being closed.
    */
    void onDialogClosing()
    {
        // Removes the class observers and the per-LUN and storage-entry observers; without this
        // they stay registered with this panel as their target after the dialog closes.
        _deregisterObservers();
    }

    /**
     * Creates an add and a remove observer for each of four LU classes (EV_LUN, EV_SLU,
     * EV_ConcreteLU, EV_DLU), eight in all, with this panel as target. Each is appended to
     * _alClassObservers even when _objServer is null, but registered only with a non-null server.
     * A second call appends and registers a further eight.
     */
    private void _registerObservers()
    {
        // Observe additions (2) and removals (3) of each LU class on the server.
        _obsLUNAdded = new CIMObserverProperty(2, 
                                               null, 
                                               "EV_LUN", 
                                               this);
        _obsLUNRemoved = new CIMObserverProperty(3, 
                                                 null, 
                                                 "EV_LUN", 
                                                 this);
        // The list, not the reused fields, is what _deregisterObservers walks, so every observer
        // created here must be added to it.
        _alClassObservers.add(_obsLUNAdded);
        _alClassObservers.add(_obsLUNRemoved);
        if(_objServer != null)
        {
            _objServer.registerNetworkObserver(_obsLUNAdded);
            _objServer.registerNetworkObserver(_obsLUNRemoved);
        }

        // Reassigning the fields does not lose the previous pair, because both were already added
        // to the list.
        _obsLUNAdded = new CIMObserverProperty(2, 
                                               null, 
                                               "EV_SLU", 
                                               this);
        _obsLUNRemoved = new CIMObserverProperty(3, 
                                                 null, 
                                                 "EV_SLU", 
                                                 this);
        _alClassObservers.add(_obsLUNAdded);
        _alClassObservers.add(_obsLUNRemoved);
        if(_objServer != null)
        {
            _objServer.registerNetworkObserver(_obsLUNAdded);
            _objServer.registerNetworkObserver(_obsLUNRemoved);
        }
        
        // Also observe concrete LUs and DLUs.
        _obsLUNAdded = new CIMObserverProperty(2, 
                                               null, 
                                               "EV_ConcreteLU", 
                                               this);
        _obsLUNRemoved = new CIMObserverProperty(3, 
                                                 null, 
                                                 "EV_ConcreteLU", 
                                                 this);
        _alClassObservers.add(_obsLUNAdded);
        _alClassObservers.add(_obsLUNRemoved);
        if(_objServer != null)
        {
            _objServer.registerNetworkObserver(_obsLUNAdded);
            _objServer.registerNetworkObserver(_obsLUNRemoved);
        }

        _obsLUNAdded = new CIMObserverProperty(2, 
                                               null, 
                                               "EV_DLU", 
                                               this);
        _obsLUNRemoved = new CIMObserverProperty(3, 
                                                 null, 
                                                 "EV_DLU", 
                                                 this);
        _alClassObservers.add(_obsLUNAdded);
        _alClassObservers.add(_obsLUNRemoved);
        if(_objServer != null)
        {
            _objServer.registerNetworkObserver(_obsLUNAdded);
            _objServer.registerNetworkObserver(_obsLUNRemoved);
        }
    }

    private void _deregisterObservers()
    {
        // The class observer list is walked and cleared only when a server exists; the two
        // observer managers are cleared in either case.
        if(_objServer != null)
        {
            for(CIMObserverProperty objObserver : _alClassObservers)
                _objServer.deregisterNetworkObserver(objObserver);
            _alClassObservers.clear();
        }

        if(_lunObserverManager != null)
            _lunObserverManager.deregisterAllObservers();

        if(_hostObserverManager != null)
            _hostObserverManager.deregisterAllObservers();
    }

    /**
    * The method is invoked when a property of interest changes on an object
    * related to the host panel.
    *
    * @param objNAObject INaviObject reference of the changed object.
    * @param objNAViewObject INaviObject reference of the EV_Server object.
    * @param objInstanceValue observer property describing the event.
    */
    public void update(INaviObject objNAObject, 
                       INaviObject objNAViewObject, 
                       CIMObserverProperty objInstanceValue)
    {
        // Events for a null object are ignored before the event type is read.
        if(objNAObject == null)
            return;

        // Type 1 is handled as a property change, types 2 and 3 cause a full rebuild of the LUN
        // table, and any other type is ignored.
        switch(objInstanceValue.getType())
        {
            // Property change
            case 1:
                // Storage entries update only the host-side labels, while LU objects refresh the
                // selected LUN's details and their own row; objects of other classes change
                // nothing.
                if(objNAObject.classIsA("EV_StorageEntry"))
                    _onStorageEntryChanged(objNAObject);
                else if(objNAObject.classIsA("EV_LU"))
                    _updateLUNInfo(objNAObject);
                break;

            // Instance added / removed
            case 2:
            case 3:
                // The first selected LUN is remembered before the rows are cleared, because each
                // row's LunObject is discarded with the rows.
                int[] iRows = _lunsTable.getSelectedRows();

                INaviObject objLUN = null;
                if(iRows.length > 0)
                {
                    LunObject objLUNObject = (LunObject)_lunsTableModel.
                                                              getItemData(iRows[0]);
                    objLUN = objLUNObject._objLUN;
                }

                // Clearing first is what drops removed LUNs, since the fill only adds rows and
                // skips LUNs already listed.
                _lunsTableModel.removeAllRows();

                // Update the table with the new LUN availability.
                _populateLUNTable();

                // If a lun was previously selected, select it again if it
                // has not been removed.
                if(objLUN != null)
                    _selectLUNinTable(objLUN);

                // Update the panel with the newly selected lun's information.
                iRows = _lunsTable.getSelectedRows();
                // The storage-side section is refreshed for whatever row ended up selected, which
                // is the first row when the previously selected LUN no longer exists.
                if(iRows.length > 0)
                {
                    LunObject objLUNObject = (LunObject)_lunsTableModel.
                                                              getItemData(iRows[0]);
                    _populateStorageSystemSideInfo(objLUNObject._objLUN,
                                                   objLUNObject._objSubsystem,
                                                   objLUNObject._objVA);
                }

                _setDialogControlStates();
                break;
        }
    }

    /**
    * Populates the general/network/storage information into the proper
    * controls.
    */
    protected void populateControls()
    {
        // Order matters: the attached server must be known before the table fill, because filling
        // selects the first row and the selection listener then looks up the host's storage entry
        // through _objAttServer.
        _objAttServer = _setAttServer();
        _registerObservers();
        // Clearing the flag around the fill makes _addEntryForLUN register a Name/Capacity
        // observer for each LUN added now, and none for LUNs added by later rebuilds.
        _lunsObserversSet = false;
        _populateLUNTable();
        _lunsObserversSet = true;
        _setDialogControlStates();
        _bPanelInitialized = true;
    }

    /**
    * Hook for updating the dialog control states; currently does nothing.
    */
    private void _setDialogControlStates()
    {
    }

    /**
    * The following populates the LUN table.
    *
    *@return true.
    */
    private boolean _populateLUNTable()
    {
        // With no host the table is left as it was and true is still returned.
        if(_objServer != null)
        {
            try
            {
                String[] strAttrsArray = new String[1];
                strAttrsArray[0] = "Id";

                // Get instances of subsystems that this server is attached.
                INaviObject[] objSubsystems = null;
                // A failure reading the host's IPAddress is caught by the outer handler and leaves
                // the table unfilled.
                String strHostIP = _objServer.getPropertyByName("IPAddress").getValue().
                                                                             getAsString();
                // Every top-level EV_Server is scanned; each whose IPAddress string equals the
                // host's exactly contributes the subsystems it is connected to.
                INaviObject[] objServers = TopLevelObjectManager.getInstance().
                                               getTopLevelObjectInstances("EV_Server");
                Iterator iter = (new ArrayList<INaviObject>(Arrays.asList(objServers))).iterator();
                while(iter.hasNext())
                {
                    // Each server gets its own try, so a failing server, for example one whose
                    // IPAddress cannot be read, is logged and the scan continues with the next.
                    try
                    {
                        INaviObject objServerTop = (INaviObject)iter.next();
                        String strHostIPTop = objServerTop.
                                              getPropertyByName("IPAddress").
                                              getValue().
                                              getAsString();
                        if(strHostIP.compareTo(strHostIPTop) == 0)
                        {
                            // Only the Id attribute is requested for the subsystems; a LUN reached
                            // through several subsystems or several matching servers still appears
                            // once, because _addEntryForLUN skips instance names already listed.
                            objSubsystems = CIMAPI.NaviValuesToNaviObjects(
                                                objServerTop.associators(
                                                    "EV_HasConnectedSubsystem",
                                                    "EV_Subsystem", 
                                                    strAttrsArray));
                            for(int i = 0; i < objSubsystems.length; i++)
                            {
                                INaviObject objSubsys = objSubsystems[i];

                                // Add the LUNs for this storage system.
                                if(objSubsys != null)
                                    _addLUNsForStorageSystem(objSubsys);
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        _logger.error("Exception occurred while getting LUNs", 
                                      "HostPropStoragePanel", 
                                      "_populateLUNTable()");
                    }
                }    
            }
            catch(Exception e)
            {
                _logger.error("Exception occurred while getting IPAddress of Server", 
                              "HostPropStoragePanel", 
                              "_populateLUNTable()");
            }
        }       

        // Always true; callers ignore the result.
        return true;     
    }

    /**
    * The following selects the given lun for display if it is available.
    *
    *@param objLUN
    *@return nothing.
    */
    private void _selectLUNinTable(INaviObject objLUN)
    {
        // Matching is by instance name, since the rebuilt rows hold new objects from fresh
        // association queries.
        boolean bFound = false;

        for(int i = 0; i < _lunsTableModel.getRowCount(); i++)
        {
            LunObject objLUNObject = (LunObject)_lunsTableModel.getItemData(i);
            if(objLUNObject._objLUN.getInstanceName().equals(
               objLUN.getInstanceName()))
            {
                bFound = true;
                _lunsTable.setRowSelectionInterval(i, i);
                break;
            }
        }

        // When the LUN is gone the first row is selected if any rows exist; an empty table keeps
        // no selection.
        if(bFound == false)
        {
            if(_lunsTableModel.getRowCount() > 0)
                _lunsTable.setRowSelectionInterval(0, 0);
        }
    }

    /**
    * The following adds the LUNs for the given storage system.
    *
    *@param objStorageSystem
    *@return true.
    */
    private boolean _addLUNsForStorageSystem(INaviObject objStorageSystem)
    {

        INaviObject objStorageSystemTemp = objStorageSystem;

        if(objStorageSystemTemp != null) 
        {
            INaviObject biosFeature = null;
            // The feature with ID 2 is looked up on the storage system; when it exists and its
            // IsAccessControlEnabled flag is true, LUNs are gathered per virtual array of the
            // matching host.
            int featureID = 2;

            biosFeature = FeatureUtility.getFeatureByID(objStorageSystemTemp, 
                                                        featureID);

            boolean bIsAccessControlEnabled = HostPropUtils.getBooleanPropertyValue(biosFeature, 
                                                                                    "IsAccessControlEnabled");

            // In the else branch the storage system object itself is queried for LUNs, and the
            // feature object, null or not, is what each row stores in its virtual array slot.
            if(biosFeature != null && bIsAccessControlEnabled == true)
            {
                INaviObject objHostSystemVA = null;
                    
                try
                {
                    // Refresh the HostIPAddress information first
                    String[] attrArray = {"IPAddress"};
                    // The host's IPAddress is refreshed before reading so the comparison below
                    // uses the current address.
                    _objServer.refreshProperties(attrArray);
                    String sIPAddress = HostPropUtils.getStringPropertyValue(_objServer, 
                                                                             "IPAddress");

                    // Try to find the virtual array that this host belongs to.
                    attrArray = new String[1];
                    attrArray[0] = "HostIPAddress";

                    INaviObject[] objHostSystems = null;
                    // Attached hosts of the feature are fetched with only HostIPAddress; the first
                    // whose address equals the host's, ignoring case, is the one whose virtual
                    // arrays are used.
                    objHostSystems = CIMAPI.NaviValuesToNaviObjects(biosFeature.associators("EV_HasAttachedHost", 
                                                                                            "", 
                                                                                            attrArray));
                    INaviObject objHostSystem = null;

                    for(int i = 0; i < objHostSystems.length; i++)
                    {
                        objHostSystem = objHostSystems[i];

                        String sCurHostIP = HostPropUtils.getStringPropertyValue(objHostSystem,
                                                                                 "HostIPAddress");

                        if(sIPAddress.compareToIgnoreCase(sCurHostIP) == 0)
                        {
                            objHostSystemVA = objHostSystem;
                            break;
                        }
                    } 
                }
                catch(Exception e)
                {
                    // Any failure is treated as no matching host, so no LUNs are added for this
                    // storage system.
                    _logger.error("Exception occurred while getting attached hosts", 
                                  "HostPropStoragePanel", 
                                  "_addLUNsForStorageSystem()");
                    objHostSystemVA = null;
                }

                // If no attached host matches, nothing is added for this storage system.
                if(objHostSystemVA != null)
                {
                    // Get known virtual array list.
                    String[] strAttrsArray = new String[1];
                    strAttrsArray[0] = "VAType";

                    INaviObject[] objVirtualArrays = null;
                    objVirtualArrays = CIMAPI.NaviValuesToNaviObjects(objHostSystemVA.associators("EV_HasKnownVAList", 
                                                                                                  "", 
                                                                                                  strAttrsArray));
                    for(int j = 0; j < objVirtualArrays.length; j++)
                    {
                        INaviObject objVirtualArray = objVirtualArrays[j];

                        // The default 6 is not in the accepted set below, so a virtual array whose
                        // VAType cannot be read is skipped.
                        int iVAType = 6;
                        try
                        {
                            iVAType = objVirtualArray.
                                      getPropertyByName("VAType").
                                      getValue().
                                      getAsInt();
                        }
                        catch(Exception e)
                        {
                            _logger.error("Exception occurred while getting virtual array", 
                                          "HostPropStoragePanel", 
                                          "_addLUNsForStorageSystem()");
                        }

                        // Only VAType 3, 1 or 5 have their LUNs fetched; each accepted virtual
                        // array is queried separately, but its rows still record the storage
                        // system and the feature object rather than the virtual array.
                        if(iVAType == 3 ||
                           iVAType == 1 ||
                           iVAType == 5)
                            _fetchAndAddLUNEntry(objVirtualArray, objStorageSystem, biosFeature);
                    }
                }
            }
            else
            {
                //add lun entry to the table
                _fetchAndAddLUNEntry(objStorageSystem, objStorageSystem, biosFeature);
                
            }// biosFeature == null

        }
        return true;
    }

    /**
    * Gets all LUs available on a given virtual array and adds them to the LU table.
    *
    * @param objVirtualArray the virtual array to add all the LUNs.
    * @param objStorageSystem storage system.
    * @param biosFeature non-null if access logix is enabled.
    * @return nothing.
    */
    private void _fetchAndAddLUNEntry(INaviObject objVirtualArray, 
                                      INaviObject objStorageSystem, 
                                      INaviObject biosFeature)
    {

        // Empty arrays keep every list defined; the concrete, thin and device lists are filled
        // only by the 6.5.0 branch and used only inside the later 6.5.0 block.
        String[] strLUNAttrsArray = new String[0];
        String[] strSLUAttrsArray = new String[0];
        String[] strConcreteLunAttrs= new String[0];

        String[] strThinLunAttrs= new String[0];
        String[] strCelerraDeviceAttrs = new String[0];

        // Attribute lists grow with the version reported for the storage system: 6.5.0 and later
        // adds drive type lists and LUNumber, 6.4.0 adds DriveType to plain LUNs, and older
        // systems get the basic set. The checks run newest first, so a 6.5.0 system takes only
        // this branch.
        if(_versionManager.IsCimomAtLeastVersion(objStorageSystem, "6.5.0"))
        {

	        strLUNAttrsArray = new String[9];
	        strLUNAttrsArray[0] = "Name";
	        strLUNAttrsArray[1] = "WWN";
	        strLUNAttrsArray[2] = "LUNNumber";
	        strLUNAttrsArray[3] = "Capacity";
	        strLUNAttrsArray[4] = "RAIDType";
	        strLUNAttrsArray[5] = "DriveType";
	        strLUNAttrsArray[6] = "DriveTypeList";
	        strLUNAttrsArray[7] = "ObjectType";
	        strLUNAttrsArray[8] = "LUNumber";

	        strSLUAttrsArray = new String[6];
	        strSLUAttrsArray[0] = "Name";
	        strSLUAttrsArray[1] = "WWN";
	        strSLUAttrsArray[2] = "SLUNumber";
	        strSLUAttrsArray[3] = "ObjectType";
	        strSLUAttrsArray[4] = "LUNumber";
	        strSLUAttrsArray[5] = "SLUDriveTypeList";

	      
	        strConcreteLunAttrs = new String[7];
	        strConcreteLunAttrs[0] = "Name";
	        strConcreteLunAttrs[1] = "WWN";
	        strConcreteLunAttrs[2] = "DriveType";
	        strConcreteLunAttrs[3] = "DriveTypeList";
	        strConcreteLunAttrs[4] = "ObjectType";
	        strConcreteLunAttrs[5] = "LUNumber";
	        strConcreteLunAttrs[6] = "Capacity";

	        strThinLunAttrs = new String[9];
	        strThinLunAttrs[0] = "Name";
	        strThinLunAttrs[1] = "WWN";
	        strThinLunAttrs[2] = "Capacity";
	        strThinLunAttrs[3] = "RAIDType";
	        strThinLunAttrs[4] = "DriveType";
	        strThinLunAttrs[5] = "DriveTypeList";
	        strThinLunAttrs[6] = "ObjectType";
	        strThinLunAttrs[7] = "LUNumber";
	        strThinLunAttrs[8] = "LUNNumber";

	        strCelerraDeviceAttrs = new String[4];
	        strCelerraDeviceAttrs[0] = "Name";
	        strCelerraDeviceAttrs[1] = "WWN";
	        strCelerraDeviceAttrs[2] = "LUNNumber";
	        strCelerraDeviceAttrs[3] = "Capacity";
        
        }
        else if( _versionManager.IsCimomAtLeastVersion(objStorageSystem, "6.4.0"))
        {
        	strLUNAttrsArray = new String[7];
        	strLUNAttrsArray[0] = "Name";
        	strLUNAttrsArray[1] = "WWN";
        	strLUNAttrsArray[2] = "LUNNumber";
        	strLUNAttrsArray[3] = "Capacity";
        	strLUNAttrsArray[4] = "RAIDType";
        	strLUNAttrsArray[5] = "DriveType";
            strLUNAttrsArray[6] = "ObjectType";
        
        	strSLUAttrsArray = new String[4];
        	strSLUAttrsArray[0] = "Name";
        	strSLUAttrsArray[1] = "WWN";
        	strSLUAttrsArray[2] = "SLUNumber";
            strSLUAttrsArray[3] = "ObjectType";       
        }
        else
        {
	        strLUNAttrsArray = new String[6];
	        strLUNAttrsArray[0] = "Name";
	        strLUNAttrsArray[1] = "WWN";
	        strLUNAttrsArray[2] = "LUNNumber";
	        strLUNAttrsArray[3] = "Capacity";
	        strLUNAttrsArray[4] = "RAIDType";
            strLUNAttrsArray[5] = "ObjectType";
        
	        strSLUAttrsArray = new String[4];
	        strSLUAttrsArray[0] = "Name";
	        strSLUAttrsArray[1] = "WWN";
	        strSLUAttrsArray[2] = "SLUNumber";
            strSLUAttrsArray[3] = "ObjectType";       
        }

        // Add traditional LUs from the Virtual Array. This does not include "Concrete", "Virtual", "SnapView" etc LUNs.
        INaviObject resultINavi = objVirtualArray;
        INaviObject[] objLUNs = null;
        // Each class is fetched with its own EV_HasLUList query filtered by result class, so one
        // virtual array can contribute several LU kinds; the order of the queries sets the initial
        // row order.
        objLUNs = CIMAPI.NaviValuesToNaviObjects(resultINavi.associators("EV_HasLUList", 
                                                                         "EV_LUN", 
                                                                         strLUNAttrsArray));

        // Adds an entry to the LUN table for each LUN returned.
        for(int k = 0; k < objLUNs.length; k++)
        {
            INaviObject objLUN = objLUNs[k];

            if(objLUN != null)
                _addEntryForLUN(objLUN, objStorageSystem, biosFeature);
        }

        // Add the metaluns from the Virtual Array
        INaviObject resultSLUINavi = objVirtualArray;
        INaviObject[] objSLUs = null;
        // EV_SLU objects are requested with SLUNumber, the property _getLUNID reads for object
        // type 193 rows.
        objSLUs = CIMAPI.NaviValuesToNaviObjects(resultSLUINavi.associators("EV_HasLUList", 
                                                                            "EV_SLU", 
                                                                            strSLUAttrsArray));

        // Adds an entry to the LUN table for each LUN returned.
        for(int k = 0; k < objSLUs.length; k++)
        {
            INaviObject objLUN = objSLUs[k];

            if(objLUN != null)
                _addEntryForLUN(objLUN, objStorageSystem, biosFeature);
        }

        //
        // The rest of the LUN types are only populated on 6.5+ version of CIMOM.
        //
        if(_versionManager.IsCimomAtLeastVersion(objStorageSystem, "6.5.0"))
        {
		        
	        // Add the Concrete LUs from the Virtual Array.
	        resultINavi = objVirtualArray;
	        objLUNs = null;
	        // Concrete LUs are requested with Capacity and LUNumber but without LUNNumber.
	        objLUNs = CIMAPI.NaviValuesToNaviObjects(resultINavi.associators("EV_HasLUList", 
	                                                                         "EV_ConcreteLU", 
	                                                                         strConcreteLunAttrs));
	
	        // Adds an entry to the LUN table for each LUN returned.
	        for(int k = 0; k < objLUNs.length; k++)
	        {
	            INaviObject objLUN = objLUNs[k];
	
	            if(objLUN != null)
	                _addEntryForLUN(objLUN, objStorageSystem, biosFeature);
	        }

	        // Add the Thin Luns from the Virtual Array.
	        resultINavi = objVirtualArray;
	        objLUNs = null;
	        // The thin LU list contains both LUNumber and LUNNumber, and the same list is reused
	        // below for the EV_DLU and EV_SnapLU queries.
	        objLUNs = CIMAPI.NaviValuesToNaviObjects(resultINavi.associators("EV_HasLUList", 
	                                                                         "EV_ThinLU", 
	                                                                         strThinLunAttrs));
	
	        // Adds an entry to the LUN table for each LUN returned.
	        for(int k = 0; k < objLUNs.length; k++)
	        {
	            INaviObject objLUN = objLUNs[k];
	
	            if(objLUN != null)
	                _addEntryForLUN(objLUN, objStorageSystem, biosFeature);
	        }   
 
            // The newer classes are nested inside the 6.5.0 block, so each needs 6.5.0 as well as
            // its own version check.
            if(_versionManager.IsCimomAtLeastVersion(objStorageSystem, "6.30.0"))
            {

			        // Add the DLU Luns from the Virtual Array.
			        resultINavi = objVirtualArray;
			        objLUNs = null;
			        objLUNs = CIMAPI.NaviValuesToNaviObjects(resultINavi.associators("EV_HasLUList", 
			                                                                         "EV_DLU", 
			                                                                         strThinLunAttrs));
			
			        // Adds an entry to the LUN table for each LUN returned.
			        for(int k = 0; k < objLUNs.length; k++)
			        {
			            INaviObject objLUN = objLUNs[k];
			
			            if(objLUN != null)
			                _addEntryForLUN(objLUN, objStorageSystem, biosFeature);
			        }   

            }

            if(_versionManager.IsCimomAtLeastVersion(objStorageSystem, "7.31.0"))
            {
			        // Add the CelerraDevice Luns from the Virtual Array.
			        resultINavi = objVirtualArray;
			        objLUNs = null;
			        objLUNs = CIMAPI.NaviValuesToNaviObjects(resultINavi.associators("EV_HasLUList", 
			                                                                         "EV_CelerraDevice",
  													                                 strCelerraDeviceAttrs));
			
			        // Adds an entry to the LUN table for each LUN returned.
			        for (int k = 0; k < objLUNs.length; k++)
			        {
			            INaviObject objLUN = objLUNs[k];
			
			            if(objLUN != null)
			                _addEntryForLUN(objLUN, objStorageSystem, biosFeature);
			        }
            }

            // This check uses a separate version-manager method whose result alone decides whether
            // EV_SnapLU objects are fetched; only this query's result is null-checked before the
            // loop.
            if(_versionManager.IsCimomAtLeastDoradoVersion(objStorageSystem)) 
			{
			        // Add the SnapLUs Luns from the Virtual Array.
			        resultINavi = objVirtualArray;
			        objLUNs = null;
			        objLUNs = CIMAPI.NaviValuesToNaviObjects(resultINavi.associators("EV_HasLUList", 
			                                                                         "EV_SnapLU",  
  													 strThinLunAttrs));
			
			        // Adds an entry to the LUN table for each LUN returned.
                    if (objLUNs != null)
				        for (int k = 0; k < objLUNs.length; k++)
				        {
				            INaviObject objLUN = objLUNs[k];

				            if(objLUN != null)
				                _addEntryForLUN(objLUN, objStorageSystem, biosFeature);
				        }
			}
        }

        // Choose the first LUN before allowing the events to update the information.
        int iLunRows = _lunsTable.getRowCount();
        // After all classes for this virtual array are added, the first row is selected if nothing
        // is; that selection fires the LUN listener, which fills the detail sections.
        int iLunSelected = _lunsTable.getSelectedRow();

        if(iLunRows > 0 && iLunSelected < 0)
            _lunsTable.setRowSelectionInterval(0, 0);
            
        // Focus moves to the LUN table so keyboard navigation starts there.
        _lunsTable.requestFocusInWindow();
    }

    /**
    * Adds the information for the given LUN into the LUN table.
    *
    * @param objLUN LUN object.
    * @param objStorageSystem storage system.
    * @param biosFeature non-null if access logix is enabled.
    * @return always false.
    */
    private boolean _addEntryForLUN(INaviObject objLUN, 
                                    INaviObject objStorageSystem, 
                                    INaviObject biosFeature)
    {
        // The result stays false even when a row is added; callers ignore it.
        boolean bAdded = false;

        if(objLUN == null)
            return false;

        // Rows are unique per instance name: a LUN already listed is neither observed again nor
        // added again.
        int iRow = _getLUNTableIndexByLUN(objLUN);
        if(iRow == -1)
        {
            // Register a change observer on the name and capacity of each lun.
            if(false == _lunsObserversSet)
            {

		// Property objects for Name and Capacity are taken from the LUN as fetched; the observer
		// uses operation 1, which update treats as a property change and routes EV_LU objects to
		// _updateLUNInfo.
		INaviProperty objPropertyName = objLUN.
				      getPropertyByName("Name");
		INaviProperty objPropertyCapacity = objLUN.
				      getPropertyByName("Capacity");

                INaviProperty[] NAVI_property_list = new INaviProperty[2];
		NAVI_property_list[0] = objPropertyName;
		NAVI_property_list[1] = objPropertyCapacity;
            int instanceOperation = 1;

                CIMObserverProperty cimProperty = new CIMObserverProperty(
                                                        instanceOperation, 
                                                        NAVI_property_list, 
                                                        null, 
                                                        this);
                // Registration goes through _lunObserverManager so that onDialogClosing can remove
                // all of them at once.
                _lunObserverManager.registerObserver(objLUN, 
                                                     cimProperty);
            }

            // Add the entry to the lun table.
            _setLunTableRow(objLUN, objStorageSystem, biosFeature, -1, null);
        }

        return bAdded;
    }

    /**
    * The following gets the table index for the given LUN object.
    *
    * @param objLUN LUN object.
    * @return >= 0, if LUN exists; -1, otherwise.
    */
    private int _getLUNTableIndexByLUN(INaviObject objLUN)
    {
        // The table's row count bounds the scan of model item data; -1 means no row holds a LUN
        // with this instance name.
        int iRowMax = _lunsTable.getRowCount();

        int iRow = -1;
        for(int i = 0; i < iRowMax; i++)
        {
            LunObject objLUNObject = (LunObject)_lunsTableModel.getItemData(i);
            INaviObject objTempLUN = objLUNObject._objLUN;
            // Rows whose LunObject has no LUN are skipped rather than compared.
            if(objTempLUN != null && 
               objLUN.getInstanceName().equals(objTempLUN.getInstanceName()))
            {
                iRow = i;
                break;
            }
        }

        return iRow;
    }

    private void jbInit()
        throws Exception
    {
        // Resource managers are created first because every caption, border title and column
        // header below reads from them.
        _rscMgr = new JNfxResourceManager("HostProperties");
        _LUNrscMgr = new JNfxResourceManager("LunProperties");
        // All three titled sections use the same etched border with a white highlight and a grey
        // shadow.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,(new Color(148, 145, 140))),_rscMgr.getString("HOSTPROP_STR_LUN_INFO"));
        String strTemp = _rscMgr.getString("HOSTPROP_STR_FMT_DETAILED_LUN_INFO");
        MessageFormat fmt = new MessageFormat(strTemp);
        // The detail border starts with the format applied to an empty name; the selection
        // listener later reformats it with the selected LUN's name.
        String strTemp2 = fmt.format(new Object[] {""});
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,(new Color(148, 145, 140))),strTemp2);
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,(new Color(148, 145, 140))),_rscMgr.getString("HOSTPROP_STR_SG"));
        this.setLayout(borderLayout1);
        jPanel1.setBorder(titledBorder1);
        jPanel1.setLayout(borderLayout8);
        jPanel3.setLayout(borderLayout2);
        jPanel4.setLayout(borderLayout3);
        borderLayout3.setHgap(5);
        borderLayout3.setVgap(5);
        jPanel2.setBorder(titledBorder2);
        jPanel2.setLayout(borderLayout4);
        jPanel9.setLayout(gridLayout3);
        jPanel6.setLayout(borderLayout6);
        jLabel10.setText(_rscMgr.getString("HOSTPROP_LUN_STR_FILESYSTEMS"));
        // Both grid layouts have one column, four rows and a 5-pixel vertical gap, so each caption
        // lines up with its value label.
        jPanel10.setLayout(gridLayout4);
        gridLayout4.setColumns(1);
        gridLayout4.setRows(4);
        gridLayout4.setVgap(5);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(4);
        gridLayout3.setVgap(5);
        jLabel9.setText(_rscMgr.getString("HOSTPROP_LUN_STR_PHYSICAL_DEVICE"));
        jLabel8.setText(_rscMgr.getString("HOSTPROP_LUN_STR_SCSI_DEVICE"));
        borderLayout6.setHgap(5);
        borderLayout6.setVgap(5);
        jPanel12.setBorder(titledBorder3);
        // The storage groups section asks for a preferred height of 115 pixels.
        jPanel12.setPreferredSize(new Dimension(22, 115));
        jPanel12.setLayout(borderLayout9);
        jPanel11.setLayout(borderLayout7);
        gridLayout1.setColumns(1);
        gridLayout1.setRows(3);
        jLabel5.setText(_rscMgr.getString("HOSTPROP_LUN_STR_STORAGE_SYSTEM"));
        borderLayout7.setHgap(5);
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(jPanel4, BorderLayout.SOUTH);
        jPanel3.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jPanel11, BorderLayout.CENTER);
        // Value labels are added in the same order as the captions below: SCSI device, physical
        // device, file systems, storage system.
        jPanel10.add(_SCSILabel, null);
        jPanel10.add(_physDevLabel, null);
        jPanel10.add(_FSLabel, null);
        jPanel10.add(_storageSystemLabel, null);
        jPanel9.add(jLabel8, null);
        jPanel9.add(jLabel9, null);
        jPanel9.add(jLabel10, null);
        jPanel9.add(jLabel5, null);
        jPanel6.add(jPanel10, BorderLayout.CENTER);
        jPanel6.add(jPanel9, BorderLayout.WEST);
        jPanel11.add(jPanel6, BorderLayout.CENTER);
        jPanel2.add(jPanel12, BorderLayout.SOUTH);

        // The tables are built after the panels so the storage groups table can go into jPanel12
        // and the LUN table into jPanel1.
        _setupLUNTable();
        _initStorageGroupsTable();
        jPanel1.add(_lunsTable.getComp(), BorderLayout.CENTER);
    }

    /**
    * The following creates the LUNs table.
    */
    private void _setupLUNTable()
    {
        // Five columns: name with icon, LUN ID, host LUN IDs, capacity and drive types;
        // _setLunTableRow builds every row in this order.
        String[] astrColumns = new String[5];
        astrColumns[0]=_rscMgr.getString("HOSTPROP_ATF_COL_STR_LUNNAME");
        astrColumns[1]=_rscMgr.getString("HOSTPROP_ATF_COL_STR_LUNID");
        astrColumns[2]=_rscMgr.getString("HOSTPROP_ATF_COL_STR_HOSTLUNID");
        astrColumns[3]=_rscMgr.getString("HOSTPROP_ATF_COL_STR_CAPACITY");
        astrColumns[4]=_rscMgr.getString("HOSTPROP_ATF_COL_STR_DRIVETYPE");

        _lunsTableModel = new JNfxTableModel();
        _lunsTableModel.setHeader(astrColumns);
        _lunsTable = new JNfxTable();
        _lunsTable.setModel(_lunsTableModel);
        _lunsTable.setTableSortable();
        // Single selection keeps one LunObject driving the detail sections; the listener reads
        // only the first selected row anyway.
        _lunsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        LUSelectionListener objListener = new LUSelectionListener();
        _lunsTable.getSelectionModel().addListSelectionListener(objListener);
        _lunsTable.setFocusable(true);
    }

    /**
    * The following creates and initializes the Storage Groups table.
    */    
    private void _initStorageGroupsTable()
    {
       _storageGroupsTableHeaders = new String[3];
       _storageGroupsTableHeaders[0] = _rscMgr.getString("HOSTPROP_LUN_STR_HEADER_NAME");
       _storageGroupsTableHeaders[1] = _rscMgr.getString("HOSTPROP_LUN_STR_HEADER_OTHER");
       _storageGroupsTableHeaders[2] = _rscMgr.getString("HOSTPROP_LUN_STR_HEADER_HOSTS");
       
       _alStorageGroupObjects = new ArrayList<INaviObject>();
       
       _storageGroupsTableModel = new JNfxTableModel();
       _storageGroupsTableModel.setHeader(_storageGroupsTableHeaders);
       _storageGroupsTable = new JNfxTable();
       _storageGroupsTable.setModel(_storageGroupsTableModel);
       _storageGroupsTable.setTableSortable();
       // The table starts disabled; _setStoragePoolInfo enables it when the selected row holds a
       // feature object and disables it when that slot is null.
       _storageGroupsTable.setEnabled(false);
       _storageGroupsTable.setColWidth(0, NAME_COLUMN_WIDTH);
       _storageGroupsTable.setColWidth(1, LUNS_COLUMN_WIDTH);
       _storageGroupsTable.setColWidth(2, HOSTS_COLUMN_WIDTH);

       jPanel12.add(_storageGroupsTable.getComp(), BorderLayout.CENTER);

       setEngineeringMode(_bEngineeringMode);
    }
    

    /**
     * The following populates the host side information of the given lun's
     * information in the host side section.
     *
     * @param objLUNObject LUN object.
     */
    private void _populateHostSideInfo(LunObject objLUNObject)
    {
        // A row without a LUN leaves the host-side labels as they were.
        INaviObject objLUN = objLUNObject._objLUN;

        if(objLUN == null)
            return;

        // The multiple-virtual-array check runs only the first time a row is shown, since the
        // selection listener marks the row as displayed afterwards.
        if(false == objLUNObject._previouslyDisplayed)
        {
            // Check to see if this host is attached to multiple virtual arrays.
            INaviObject objServer = _getServerForLun(objLUN);

            if(objServer != null)
            {
                
                // Find the number of virtual arrays this host is attached to.
                int iReportedNumVAs = 0;
                try
                {
                	// A missing property counts as zero virtual arrays, which skips the warning.
                	iReportedNumVAs = objServer.getPropertyByName("NumberOfVirtualArrays").getValue().getAsInt();
                }
                catch (Exception e)
                {
                	_logger.error("NumberOfVirtualArray property returned null", 
                                  "HostPropStoragePanel", 
                                  "_populateHostSideInfo()");
                	iReportedNumVAs = 0;
                }

                // The warning needs more than one reported virtual array, no earlier warning, and
                // two virtual arrays sharing a parent storage system according to
                // _checkStoragePoolOfDiffSubsystems.
                if(iReportedNumVAs > 1 && !_bMultVAMappingMsgDisplayed)
                {
                    if(_checkStoragePoolOfDiffSubsystems(objServer) == true)
                    {

                        MessageFormat fmt = new MessageFormat(_rscMgr.getString("HOSTPROP_LUN_STR_ERR_HOST_CONCTD_MULTIPLE_VA"));
                        String strHostName = HostPropUtils.getStringPropertyValue(objServer,
                                                                                 "HostName");
                        JNfxMessageBox.showMessage(fmt.format(new Object[] {strHostName}), 
                                                   _rscMgr.getString("HOSTPROP_STR_MSG_TITLE"));
                        // The flag suppresses repeats until a later check finds the condition
                        // false.
                        _bMultVAMappingMsgDisplayed = true;
                    }
                    else
                        _bMultVAMappingMsgDisplayed = false;
                }
                else
                    _bMultVAMappingMsgDisplayed = false;
            }                           
        }

        INaviObject objStorageEntry = null;
        
        // The storage entry is looked up once per row and cached on the LunObject; a null result
        // is looked up again the next time the row is shown.
        if(objLUNObject._objStorageEntry == null)
        {
            objLUNObject._objStorageEntry = _getStorageEntryForHostOnLUN(objLUN);
        }

        objStorageEntry = objLUNObject._objStorageEntry;
 
        // Show an "Unknown" string when the host has no storage entry for the LUN.
        if(objStorageEntry != null)
        {
            // Update Observer registration for host side events.
            if(false == _hostSideObserversSet)
            {
                // Operation 1 is handled by update() as a property change, which routes storage
                // entries to _onStorageEntryChanged.
                INaviProperty[] NAVI_property_list = new INaviProperty[3];
                // Observes DeviceName, PhysicalDriveName and LogicalDriveInfo of the entry;
                // registration happens only while the selection listener populates, so each
                // selection registers at most one entry observer, which the listener removes on
                // the next change.
                NAVI_property_list[0] = objStorageEntry.getPropertyByName("DeviceName");
                NAVI_property_list[1] = objStorageEntry.getPropertyByName("PhysicalDriveName");
                NAVI_property_list[2] = objStorageEntry.getPropertyByName("LogicalDriveInfo");
                int instanceOperation = 1;
                CIMObserverProperty cimProperty = new CIMObserverProperty(
                                                        instanceOperation, 
                                                        NAVI_property_list, 
                                                        null, 
                                                        this);
                _hostObserverManager.registerObserver(objStorageEntry, 
                                                      cimProperty);
            }

            String strDeviceName = HostPropUtils.getStringPropertyValue(objStorageEntry,"DeviceName");
            _SCSILabel.setText(strDeviceName);
            String strPhysDevName = HostPropUtils.getStringPropertyValue(objStorageEntry,"PhysicalDriveName");
            _physDevLabel.setText(strPhysDevName);
            String strFileSystems = objStorageEntry.getPropertyValueByName("LogicalDriveInfo");

            // An empty or missing file system list shows the not-available text rather than a
            // blank label.
            if(strFileSystems == null || strFileSystems.length() <= 0)
                strFileSystems = _rscMgr.getString("HOSTPROP_STR_NA");

            _FSLabel.setText(strFileSystems);
        }
        else
        {
            // Without a storage entry all three host labels show the unknown text, replacing the
            // values of the previously selected LUN.
            String strUnknown = _rscMgr.getString("HOSTPROP_STR_UNKNOWN");
            _SCSILabel.setText(strUnknown);
            _physDevLabel.setText(strUnknown);
            _FSLabel.setText(strUnknown);           
        }
    }

    /**
    * The following returns a "," separated list of LUN numbers of the LUNs
    * that the host sees.
    * 
    * @param objLUN LUN object.
    * @return empty string, if server is null; "," separated list of LUNs. 
    *         The method can return empty string.
    */
    private String _getHostLUNIDs(INaviObject objLUN)
    {
        String strHostLUNIDs = "";
        if(objLUN == null)
            return "";
            
        // Find the server for this LUN.
        INaviObject objServer = _getServerForLun(objLUN);

        // Host LUN IDs come from the server entry the LUN reports for this host's IP; if none
        // matches, the cell is empty.
        if(objServer != null)
            strHostLUNIDs = _getVLUNumbers(objServer, objLUN);

        return strHostLUNIDs;
     }

    /**
     * The following populates the host side information of the given lun's
     * information in the storage system side section.
     *
     * @param objLUN LUN object.
     * @param objSubsystem storage system objects.
     * @param objVirtArryObj virtual array object.
     */
    private void _populateStorageSystemSideInfo(INaviObject objLUN, 
                                                INaviObject objSubsystem, 
                                                INaviObject objVirtArryObj)
    {

        // A null subsystem leaves the storage system label unchanged.
        if(objSubsystem != null)
        {
            String sSubsysName = HostPropUtils.getStringPropertyValue(objSubsystem,
                                                                      "Name");
            _storageSystemLabel.setText(sSubsysName);
        }

        // Groups are cleared before every refresh so only groups containing this LUN remain.
        _storageGroupsTableModel.removeAllRows();
        // The row's virtual array slot holds whatever object the row was created with, cast to
        // CIMObject for its boolean property reader; null disables the groups table.
        _setStoragePoolInfo((CIMObject)objVirtArryObj, objLUN);
    }

    /**
     * The following returns the LUN ID for the input LUN.
     *
     * @param objLUN LUN object.
     * @return empty string, if objLUN is null; actual LUN number, otherwise.
     */
    private String _getLUNID(INaviObject objLUN)
    {
        String strLUNID = "";

        if(objLUN == null)
            return strLUNID;

        // Defaults to 0, so an object type not listed below or any read failure shows "0".
        int iLUNNum = 0;
        int iObjectType = 0;
        try
        {
            iObjectType = objLUN.getPropertyByName("ObjectType").getValue().
                                                                 getAsInt();

            // The object type decides which number is read: LUNNumber for 32, SLUNumber for 193,
            // and a freshly refreshed LUNumber for 267, 296, 312 and 317.
            if(iObjectType == 32)
                iLUNNum = ((CIMObject)objLUN).getIntProperty("LUNNumber");
            else if(iObjectType == 193)
                iLUNNum = ((CIMObject)objLUN).getIntProperty("SLUNumber");
            else if(iObjectType == 267 || 
                    iObjectType == 296 || 
                    iObjectType == 312 ||
                    iObjectType == 317)
            {
                // Refresh LUNumber before reading it.
             String strAttributes[] =  {"LUNumber"};
                // LUNumber appears only in the 6.5.0 attribute lists, so the property is refreshed
                // before it is read.
                objLUN.refreshProperties(strAttributes);
                iLUNNum = ((CIMObject)objLUN).getIntProperty("LUNumber");
            }
        }
        catch(Exception e)
        {
            _logger.error("Exception occurred while getting LU object type", 
                          "HostPropStoragePanel", 
                          "_getLUNID()");
        }

        strLUNID = Integer.toString(iLUNNum);

        return strLUNID;
    }

    /**
     * The following method gets the first server directly attached to the
     * selected host.
     *
     * @return null, if no attached server found. 
     */
    private INaviObject _setAttServer()
    {

        INaviObject objAttServer = null;

        if(_objServer != null)
        {
            String[] attrsArray = new String[1];
            
            attrsArray[0] = "ServerName";

            INaviObject[] objAttSrvrArray = null;

            String associations = "EV_HasAttachedServer";
            String resultClass  = "";
            // Only ServerName is fetched for attached servers; the first one returned is kept and
            // any others are ignored.
            objAttSrvrArray = CIMAPI.NaviValuesToNaviObjects (_objServer.associators(associations, resultClass, attrsArray));

            if(objAttSrvrArray != null && objAttSrvrArray.length > 0)
            {
                objAttServer =  objAttSrvrArray[0];
            }
        }
        
        return objAttServer;
    }

    /**
    * The following method gets "," separated list of LUN numbers.
    * 
    * @param objServer server.
    * @param objLUN LUN object.
    * @return empty string, if server is null or arrays can't be found; number list, otherwise.
    */
     private String _getVLUNumbers(INaviObject objServer, INaviObject objLUN)
    {
        StringBuffer StrBuffLunNum = new StringBuffer(50);

        if(objServer == null)
            return StrBuffLunNum.toString();

        // Get the first virtual array
        String associations = "EV_HasVirtualArray";
        String resultClass = "";
        String[] attrsArray = new String[1];
        attrsArray[0] = "Name";
        INaviObject[] objVirtArrys = null;
        // Only the first of the server's virtual arrays is searched.
        objVirtArrys = CIMAPI.NaviValuesToNaviObjects(objServer.associators (associations, 
                                                                             resultClass, 
                                                                             attrsArray));

        if(objVirtArrys != null && objVirtArrys.length > 0)
        {
            INaviObject objVirtArry = objVirtArrys[0];

            if(objVirtArry != null)
            {
                // Get the virtual LUNs from the Virtual Array
                String strLUNWWN = objLUN.getPropertyValueByName("WWN");
            
                associations = "EV_HasVLUList";
                resultClass = "";
                attrsArray = new String[2];
                attrsArray[0] = "FlareLUNWWN";
                attrsArray[1] = "VirtualLUNNumber";
                // Virtual LUNs of that array are compared with the LUN by WWN, ignoring case; each
                // match contributes its VirtualLUNNumber.
                INaviObject objVirtualLUNs[] = CIMAPI.NaviValuesToNaviObjects(objVirtArry.associators (associations, 
                                                                                                       resultClass, 
                                                                                                       attrsArray));
                if(objVirtualLUNs != null)
                {
                    for (int i = 0; i < objVirtualLUNs.length; i++)
                    {
                        INaviObject objVLUN = objVirtualLUNs[i];
                        if(objVLUN != null)
                        {
                            String strVirtLUWWN = HostPropUtils.getStringPropertyValue(objVLUN,
                                                                                       "FlareLUNWWN");
                            if(strLUNWWN.compareToIgnoreCase(strVirtLUWWN) == 0)
                            {
                                int iVirtLUNNumber = 0;
                                try
                                {
                                    iVirtLUNNumber = (objVLUN.
                                                           getPropertyByName("VirtualLUNNumber"). 
                                                           getValue().
                                                           getAsInt());
                                }
                                catch(Exception sme)
                                {
                                    sme.printStackTrace();
                                    _logger.error("Navisphere manager exception caught.", 
                                                  "HostPropStoragePanel", 
                                                  "_getVLUNumbers()");
                                    // A match whose number cannot be read is skipped, leaving no
                                    // empty slot in the list.
                                    continue;
                                }

                                // The delimiter goes before every number except the first; matches
                                // 0 and 7 with a comma resource give "0,7".
                                if(StrBuffLunNum.length() == 0)
                                    StrBuffLunNum.append(String.valueOf(iVirtLUNNumber));
                                else
                                {
                                    String strDelimeter = _rscMgr.getString("HOSTPROP_STR_COMMA");
                                    StrBuffLunNum.append(strDelimeter).append(String.valueOf(iVirtLUNNumber));
                                }
                            }
                        }
                    }
                }
            }
        }
        return StrBuffLunNum.toString();
    }

    /**
    * The following method gets the server for the input LUN.
    *
    * @param objLUN LUN object.
    * @return null, if objLUN is null or no server matches; otherwise, the server for LUN.
    */
    private INaviObject _getServerForLun(INaviObject objLUN)
    {
        // Both a LUN and a host are needed; otherwise null is returned.
        if(objLUN != null && _objServer != null)
        {
            String strObjServeriInetAddr = "";
            try
            {
                // If the host's own IPAddress cannot be read, no server can be matched and null is
                // returned at once.
                strObjServeriInetAddr = _objServer.getPropertyByName("IPAddress").getValue().getAsString();
            }
            catch(Exception e)
            {
                _logger.error("Exception occurred while getting ipAddress", 
                              "HostPropStoragePanel", 
                              "_getServerForLun()");
                return null;
            }
        
            String[] attrsArray = new String[2];
            attrsArray[0] = "IPAddress";
            attrsArray[1] = "NumberOfVirtualArrays";
            INaviObject[] objServers;

            // Servers linked to the LUN are fetched with IPAddress and NumberOfVirtualArrays, the
            // latter read later by _populateHostSideInfo.
            objServers = CIMAPI.NaviValuesToNaviObjects(objLUN.associators("EV_HasEVServer", 
                                                                           "EV_Server", 
                                                                           attrsArray));

            if(objServers != null)
            {
                for(int i = 0; i < objServers.length; i++)
                {
                    try
                    {
                        String strCurrServeriInetAddr = objServers[i].
                                                        getPropertyByName("IPAddress").
                                                        getValue().
                                                        getAsString();
                        // Exact string match; the first matching server is returned and the rest
                        // are not examined.
                        if(strCurrServeriInetAddr.compareTo(strObjServeriInetAddr) == 0)
                            return objServers[i];
                    }
                    catch (Exception e)
                    {
                        _logger.error("Exception occurred while getting objServers", 
                                      "HostPropStoragePanel", 
                                      "_getServerForLun()");
                        continue;
                    }
                }
            }
        }

        return null;
    }

    /**
    * The following method checks whether two of the given server's virtual
    * arrays come from the same storage system.
    *
    * @param objServer server object.
    * @return true, if a later virtual array has the same parent storage system
    *         as the first one; false, otherwise.
    */
     private boolean _checkStoragePoolOfDiffSubsystems(INaviObject objServer)
     {

        if(objServer != null)
        {
            // Get all of the virtual arrays.
            String strAssoc = "EV_HasVirtualArray";
            INaviObject[] objVirtArryArray = null;
            String strResultClass = "";
            String[] strAttrsArray = new String[1];
            strAttrsArray[0] = "Name";
            
            objVirtArryArray =  CIMAPI.NaviValuesToNaviObjects(objServer.associators (strAssoc, 
                                                                                      strResultClass, 
                                                                                      strAttrsArray));
            // If no virtual arrays have been found return false.
            if(objVirtArryArray == null)
            {
                // No query result means no shared storage system.
                return false;
            }
        
            // For each of the virtual arrays, get the parent storage system and
            // compare it with the one of the first virtual array.
            String strUniqueKeyFromObject = null;
            String strParentSubsysAssoc = "EV_HasParentSubsystem";
            INaviObject[] objParentStorageSystemArray = null;
            
            strAttrsArray = new String[1];
            strAttrsArray[0] = "UniqueKeyFromObject";
            // Each parent key is compared with the first virtual array's key; for arrays A, B and
            // C whose parents have keys k1, k2 and k1, the method returns true at C.
            for(int i = 0; i < objVirtArryArray.length; i++)
            {
                INaviObject objParentStorageSystem = null;
                objParentStorageSystemArray = CIMAPI.NaviValuesToNaviObjects(objVirtArryArray[i].associators(strParentSubsysAssoc,
                                                                                                             "EV_Subsystem", 
                                                                                                             strAttrsArray));
                try
                {
                    // A null or empty parent result throws here and is treated as no parent, so
                    // that virtual array is skipped.
                    objParentStorageSystem = objParentStorageSystemArray[0];
                }
                catch(Exception e)
                {
                    _logger.error("Exception occurred while getting objParentStorageSystem", 
                                  "HostPropStoragePanel", 
                                  "_checkStoragePoolOfDiffSubsystems()");
                    objParentStorageSystem = null;
                }

                if(objParentStorageSystem != null)
                {
                    // Only index 0 sets the reference key that later arrays are compared with.
                    if(i == 0)
                        strUniqueKeyFromObject = HostPropUtils.getStringPropertyValue(objParentStorageSystem, 
                                                                                      "UniqueKeyFromObject");
                    else
                    {
                        String strUniqueKeyFromObject2 = HostPropUtils.getStringPropertyValue(objParentStorageSystem,
                                                                      "UniqueKeyFromObject");
                        if(strUniqueKeyFromObject2.compareTo(strUniqueKeyFromObject) == 0)
                        {
                            // Two or more virtual arrays come from the same storage system.
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The following method gets the host's storage entry for a given lun.
     * 
     * @param objLUN LUN object.
     * @return null, if _objAttServer is null or no entry is found; otherwise, the storage entry for LUN.
     */
     private INaviObject _getStorageEntryForHostOnLUN(INaviObject objLUN)
    {
        INaviObject objStorageEntry = null;
        if(_objAttServer != null)
        {
            // The attached server's instance name is passed as the attachedServer parameter to the
            // LUN's GetStorageEntryForServer method.
            Param NAVI_param = new Param("attachedServer", 
                                         _objAttServer.getInstanceName());
            ParamArrayList NAVI_underlyingValues = new ParamArrayList();
            INaviActualParameter[] rgNaviActualParameters;
            rgNaviActualParameters = new INaviActualParameter[1];
            rgNaviActualParameters[0] = NAVI_param;

            INaviValue objValue = objLUN.executeMethod("GetStorageEntryForServer", 
                                                       rgNaviActualParameters, 
                                                       NAVI_underlyingValues);
            if(objValue != null)
            {
                try
                {
                    // A value that cannot be read as an object is logged and treated as no entry.
                    objStorageEntry = objValue.getAsObject();
                } 
                catch (NaviAPIException e)
                {
                    _logger.error("Exception occurred while getting storage entry for server", 
                                  "HostPropStoragePanel", 
                                  "_getStorageEntryForHostOnLUN()");
                    objStorageEntry = null;
                }
            }
        }

        return objStorageEntry;
    }

    /**
    * The following method determines if the LUN belongs to a storage System 
    * with Access Logic enabled.  If that is true, then determine which storage 
    * groups contain this LUN.
    * 
    * @param virtArryObj virtual array object
    * @param objLUN LUN object.
    * @return true.
    */
    private boolean _setStoragePoolInfo(CIMObject virtArryObj, 
                                        INaviObject objLUN)
    {
        if(virtArryObj != null)
        {
            // Enabled whenever an object is given, even when access control turns out to be off,
            // in which case the table stays empty.
            _storageGroupsTable.setEnabled(true);
            boolean bIsAccessControlEnabled = false;
            try
            {
                // A failed read leaves access control false, so no groups are listed.
                bIsAccessControlEnabled = virtArryObj.
                                          getBooleanProperty("IsAccessControlEnabled");
            }
            catch(Exception e)
            {
                _logger.error("Exception occurred while getting virtual array property", 
                              "HostPropStoragePanel", 
                              "_setStoragePoolInfo()");
            }

            if(bIsAccessControlEnabled == true)
            {

                INaviObject[] objVirArrys = null;

                // Get known virtual array list.
                String strAssociations = "EV_HasVirtualArray";
                String strResultClass = "";
                String[] pstrAttributes = new String[4];
                pstrAttributes[0] = "VAType";
                pstrAttributes[1] = "Name";
                pstrAttributes[2] = "Istransitioning";
                pstrAttributes[3] = "Isfaulted";

                // Virtual arrays of the given object are fetched with their type, name and state
                // attributes.
                objVirArrys = CIMAPI.NaviValuesToNaviObjects(virtArryObj.associators(strAssociations, 
                                                                                     strResultClass, 
                                                                                     pstrAttributes));
                for(int i = 0; i < objVirArrys.length; i++)
                {
                    INaviObject virtualArray = objVirArrys[i];

                    if(virtualArray != null)
                    {
                        int iVAType = HostPropUtils.getUIntPropertyValue(virtualArray, 
                                                                         "VAType");

                        // Only VAType 3 or 5 are checked for membership of the LUN.
                        if(iVAType == 3 ||
                           iVAType == 5)
                        {
                            INaviObject[] objStorageLUNs = null;
                            strAssociations = "EV_HasLUList";
                            String strResultClasses = "";
                            pstrAttributes = new String[1];
                            pstrAttributes[0] = "Name";
                            objStorageLUNs = CIMAPI.NaviValuesToNaviObjects(virtualArray.associators(strAssociations, 
                                                                                                     strResultClasses, 
                                                                                                     pstrAttributes));
                            int iCount = (objStorageLUNs == null ? 0 : 
                                                                   objStorageLUNs.length);
                        
                            for(int j = 0; j < iCount; j++)
                            {
                                INaviObject objTempLun = objStorageLUNs[j];
                                 
                                // Membership is by instance name; the scan stops at the first
                                // match, so each group is added at most once per refresh.
                                if(objTempLun != null && 
                                   objTempLun.getInstanceName().equals(objLUN.getInstanceName()))
                                {
                                    _addStoragePoolToList(virtualArray, objLUN);
                                    break;
                                }
                            }
                        }                   
                    }
                }

            } // end if
        }
        else
        {
            _storageGroupsTable.setEnabled(false);
        }
    
        return true;
    }
   
    /**
     * The following method adds a row for the given storage group to the
     * storage groups table.
     * 
     * @param objStoragePool storage group object.
     * @param objLUNCStoragePool LUN object.
     * @return true if the row was added; false if otherwise.
     *
     */
    private boolean _addStoragePoolToList(INaviObject objStoragePool, 
                                          INaviObject objLUNCStoragePool)
    {
        boolean bReturn = false;

        if(objStoragePool != null)
        {
            String strName = HostPropUtils.getStringPropertyValue(objStoragePool,
                                                                "Name");
            
            // The row shows the group name with a state icon, the other LUs in the group and the
            // attached host names.
            String strLunsInList = _getOtherLUsForStoragePool(objStoragePool, 
                                                            objLUNCStoragePool);

            String strHostList = _getHostsForStoragePool(objStoragePool);

            // Creates a label with just the name of the row.
            ImageIcon stgGrpImageIcon = _getStoragePoolImageOffset(objStoragePool); 

            JNfxIconLabel wpPartnerGroupLabel = new JNfxIconLabel(strName,stgGrpImageIcon);

            _storageGroupsTableModel.addRow(
                new Object[] {wpPartnerGroupLabel, strLunsInList,strHostList});

            // Column 0 is marked sortable again after each row is added.
            _storageGroupsTableModel.setSortableColumn(0, true); 
            _alStorageGroupObjects.add(objStoragePool);
            bReturn = true;
        }    

        return bReturn;
    }

    /**
     * The following method lists the names of the other LUs in the storage group.
     *
     * @param objStoragePool storage group object.
     * @param objLUNCStoragePool LUN object.
     * @return empty string if storage group is null; otherwise a "," separated list of names, or a none message.
     */
    private String _getOtherLUsForStoragePool(INaviObject objStoragePool, 
                                              INaviObject objLUNCStoragePool)
    {
        StringBuffer sbReturn = new StringBuffer(20);
        
        if(objStoragePool != null)
        {
            INaviObject[] objLUsOnVA = null;

            String strAssociations = "EV_HasLUList";
            String strResultClasses = "";

            // LUs are fetched with a null attribute list, and the selected LUN is removed by
            // instance name before the names are joined.
            objLUsOnVA = CIMAPI.NaviValuesToNaviObjects(objStoragePool.associators(strAssociations, 
                                                                                   strResultClasses,
                                                                                   null));
            if(objLUsOnVA != null)
            {
                ArrayList<INaviObject> arylstLusOnVA = new ArrayList<INaviObject>(objLUsOnVA.length);
                // We ignore the LUN which is currently selected.
                for(int i = 0; i < objLUsOnVA.length; i++)
                {
                    INaviObject objLU = objLUsOnVA[i];
                    if(objLU != null && !(objLU.getInstanceName().
                                                equals(objLUNCStoragePool.getInstanceName())))
                        arylstLusOnVA.add(objLU);
                }
                // If the group holds only the selected LUN the none text is shown; a group with
                // LUNs A and B where A is selected shows just "B".
                if(arylstLusOnVA.size() < 1)
                    sbReturn.append(_rscMgr.getString("HOSTPROP_LUN_STR_NONE"));
                else
                {
                   
                    int iNumLUs = arylstLusOnVA.size();
                    for(int i = 0; i < iNumLUs; i++)
                    {
                        INaviObject objLUOnVA = arylstLusOnVA.get(i);

                        if(objLUOnVA != null)
                        {
                            sbReturn.append(HostPropUtils.getStringPropertyValue(objLUOnVA, 
                                                                                 "Name"));
                            // A comma goes after every name except the last of the filtered list.
                            if(i < iNumLUs - 1)
                                sbReturn.append(_rscMgr.getString("HOSTPROP_STR_COMMA"));
                        }
                    } // for
                }
            }
        }
        return sbReturn.toString();
    }

    /**
     * The following method gets the hosts attached to the storage group.
     *
     * @param objStoragePool storage group object.
     * @return none message, if no hosts are attached; "," separated list of host names otherwise.
     */
    private String _getHostsForStoragePool(INaviObject objStoragePool)
    {
        StringBuffer sbReturn = new StringBuffer(20);
        
        if(objStoragePool != null)
        {
            INaviObject[] objHostsArray = null;
            String strAssociations = "EV_HasAttachedHosts"; 
            String strResultClasses = "";

            String[] strResultClassList = new String[1];
            strResultClassList[0] = "HostName";

            objHostsArray = CIMAPI.NaviValuesToNaviObjects(objStoragePool.associators(strAssociations, 
                                                                                      strResultClasses, 
                                                                                      strResultClassList));
            // An empty or null host result gives the none text; otherwise HostName values are
            // joined in result order.
            if(objHostsArray != null && objHostsArray.length != 0)
            {
                for(int i = 0; i < objHostsArray.length; i++)
                {
                    INaviObject objHostEntry = objHostsArray[i];
                    
                    if(objHostEntry != null)
                    {
                        String strHost = HostPropUtils.getStringPropertyValue(objHostEntry, 
                                                                              "HostName");
                        sbReturn.append(strHost);

                        if(i < objHostsArray.length - 1)
                            sbReturn.append(_rscMgr.getString("HOSTPROP_STR_COMMA"));
                    }
                }
            }
            else
                sbReturn.append(_rscMgr.getString("HOSTPROP_LUN_STR_NONE"));
        }
        return sbReturn.toString();
    }

    /**
     * The following method gets the storage group icon for its state.
     *
     * @param objStoragePool storage group object.
     * @return null, if objStoragePool is null; the faulted, transitioning or normal icon otherwise.
     */
    private  ImageIcon _getStoragePoolImageOffset(INaviObject objStoragePool)
    {
        ImageIcon returnValue = null;
    
        if(objStoragePool != null)
        {
            // Faulted takes precedence over transitioning, so a group with both flags shows the
            // faulted icon.
            boolean isTransitioning = HostPropUtils.getBooleanPropertyValue(objStoragePool,
                                                                          "IsTransitioning");
            boolean isFaulted       = HostPropUtils.getBooleanPropertyValue(objStoragePool,
                                                                          "IsFaulted");

            // Icon offsets: 2 = faulted, 1 = transitioning.
            if(isFaulted == true) 
                returnValue = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_STGROUP_16",2);
            else if(isTransitioning == true)
                returnValue = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_STGROUP_16",1);
            else
                returnValue = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_STGROUP_16");
        }
        return returnValue;
    }

    void setEngineeringMode(boolean bEngineeringMode)
    {
        _bEngineeringMode = bEngineeringMode;
    }

    /**
    * The following updates the LUN info of the host side section.
    *
    *@param objNAObject INaviObject reference of the EV_LU object.
    */
    void _updateLUNInfo(INaviObject objNAObject)
    {
        // Refresh the host/storage sections for the selected LUN.
        int[] iRows = _lunsTable.getSelectedRows();
        // The selected row's details are refreshed whichever LU changed, since the event may
        // concern the LUN on display.
        if(iRows.length > 0)
        {
            LunObject objLUNObject = (LunObject)_lunsTableModel.
                                                      getItemData(iRows[0]);
            _populateHostSideInfo(objLUNObject);
            _populateStorageSystemSideInfo(objLUNObject._objLUN,
                                           objLUNObject._objSubsystem,
                                           objLUNObject._objVA);
        }

        // Update the row of the the updated LUN.
        int iRowMax = _lunsTableModel.getRowCount();
        // Rows whose LUN matches the changed object's instance name are rebuilt in place, reusing
        // the row's LunObject so its cached storage entry and displayed flag survive.
        for(int i = 0; i < iRowMax; i++)
        {
            LunObject objLUNObject = (LunObject)_lunsTableModel.getItemData(i);
            if(objLUNObject._objLUN.getInstanceName().
               equals(objNAObject.getInstanceName()))
                _setLunTableRow(objLUNObject._objLUN, 
                                objLUNObject._objSubsystem, 
                                objLUNObject._objVA, 
                                i, 
                                objLUNObject);
        }
    }

    /**
     * The following method adds the information for the provided LUN to the row 
     * in the LUN table specified.
     *
     * @param objLUN LUN object.
     * @param objSubsystem storage system.
     * @param objVA virtual array.
     * @param iRowSpecified row of the table, or -1 to add a new row.
     * @param objLunObj lun object.
     *
     * @return nothing.
     */
    private void _setLunTableRow(INaviObject objLUN, 
                                 INaviObject objSubsystem,
                                 INaviObject objVA,
                                 int iRowSpecified, 
                                 LunObject objLunObj)
    {

        // Every call re-queries host LUN IDs, LUN ID, name and object type, so updating a row
        // costs the same association queries as adding one.
        String strHostLUNIDs = _getHostLUNIDs(objLUN);
        String strLUNID      = _getLUNID(objLUN);

        String strLUNName = HostPropUtils.getStringPropertyValue(objLUN, 
                                                                 "Name");
        // An unreadable object type stays 0, which gets no icon from _getLUIcon and is treated
        // like other types except 193 for capacity.
        int objectType = 0;
        try
        {
            objectType = objLUN.getPropertyByName("ObjectType").getValue().getAsInt();
        }
        catch(Exception e)
        {        
            _logger.error("Exception occurred while getting objectType", 
                          "HostPropStoragePanel", 
                          "_setLunTableRow()");
        }

        ImageIcon imageLUIcon = _getLUIcon(objLUN, objectType);

        JNfxIconLabel wpLabel = new JNfxIconLabel(strLUNName, imageLUIcon);

        // The capacity cell defaults to the not-available text and drive types to the drive-type
        // not-available text; both are replaced for every object type other than 193.
        StringBuffer sbTemp = new StringBuffer(_rscMgr.getString("HOSTPROP_STR_NA"));
        String strDriveTypes = _rscMgr.getString("HOSTPROP_STR_DRIVE_TYPE_NA");
        if(objectType != 193)
        {
            // Capacity is divided by 1024·1024·2, so a value of 4,194,304 becomes 2.000 before the
            // GB suffix is appended.
            double dBlocks2GigaBytes = 1/(double)(1024 * 1024 * 2);
            long dCapacity = 0;
            try
            {
                dCapacity = ((CIMObject)objLUN).getUInt64Property("Capacity");
                // For EV_SnapLU objects the capacity becomes 0 unless a snap is associated, as
                // decided by _getCapacityForSnapLUs.
                if(objLUN.classIsA("EV_SnapLU") == true)
                {
                    dCapacity = _getCapacityForSnapLUs(objLUN, dCapacity);
                }
            }
            catch(Exception e)
            {
                _logger.error("Exception occurred while getting dCapacity", 
                              "HostPropStoragePanel", 
                              "_setLunTableRow()");
            }
            double dCapacityGigs = dCapacity * dBlocks2GigaBytes;
            NumberFormat df = NumberFormat.getInstance();
            // Always exactly three fraction digits, grouped for the default locale; 1536.5 becomes
            // "1,536.500" in an English locale.
            df.setMaximumFractionDigits(3);
            df.setMinimumFractionDigits(3);
            sbTemp.replace(0, sbTemp.length(), df.format(dCapacityGigs));

            // Append with GB
            sbTemp.append(_rscMgr.getString("HOSTPROP_STR_GB"));
            strDriveTypes = DiskUtils.getDriveTypesAsString(objLUN);
        }

        // -1 adds a row with a new LunObject; any other index overwrites that row and reattaches
        // the given LunObject.
        if(iRowSpecified == -1)
        {
            LunObject objNewLunObject = new LunObject(objLUN, objSubsystem, objVA);

            _lunsTableModel.addRow(
                new Object[]{wpLabel, strLUNID, strHostLUNIDs, 
                             sbTemp.toString(),strDriveTypes}, objNewLunObject);
        }
        else
        {
            _lunsTableModel.updateRow(iRowSpecified, 
                                      new Object[]{wpLabel, strLUNID, 
                                                   strHostLUNIDs, 
                                                   sbTemp.toString(), 
                                                   strDriveTypes}, 
                                      objLunObj);
        }
    }

    /**
    * The following method updates the host side information for the
    * storage entry that changed.
    *
    * @param objStorageEntry EV_StorageEntry of the host changed.
    */
    private void _onStorageEntryChanged(INaviObject objStorageEntry)
    {
        // Only storage entry objects are handled; anything else leaves the labels untouched.
        if(objStorageEntry == null || objStorageEntry.classIsA("EV_StorageEntry") == false)
            return;

        // Verify that the device name has changed.
        String strSSName = _SCSILabel.getText();
        String strSSName2 = HostPropUtils.getStringPropertyValue(objStorageEntry, 
                                                                 "DeviceName");

        // Each label is rewritten only when its text differs from the entry's current value.
        if(strSSName.equals(strSSName2) == false)
            _SCSILabel.setText(strSSName2);

        // Verify that the physical device name has changed.
        String strPhysDriveName = _physDevLabel.getText();
        String strPhysDriveName2 = HostPropUtils.getStringPropertyValue(objStorageEntry,
                                                                        "PhysicalDriveName");

        if(strPhysDriveName.equals(strPhysDriveName2) == false)
            _physDevLabel.setText(strPhysDriveName2);

        // Verify that the logical drive info has changed.
        String strLogicalDriveInfo = _FSLabel.getText();
        String strLogicalDriveInfo2 = _getFilesystemsForStorageEntry(objStorageEntry);

        if(strLogicalDriveInfo.equals(strLogicalDriveInfo2) == false)
            _FSLabel.setText(strLogicalDriveInfo2);
    }

    /**
     * Returns the filesystems for a certain storage entry object.
     * @param objStorageEntry the storage entry.
     *
     * @return a string containing filesystems for this storage entry.
     */
    private String _getFilesystemsForStorageEntry(INaviObject objStorageEntry)
    {
        // Empty string when no entry is given.
        String strLogicalDriveInfo = "";

        if(objStorageEntry != null)
            strLogicalDriveInfo = objStorageEntry.getPropertyValueByName("LogicalDriveInfo");

        return strLogicalDriveInfo;
    }

    private ImageIcon _getLUIcon(INaviObject objLUN, int objectType) 
    {
        ImageIcon lunIcon = null;
        try 
        {
            // The icon depends on object type alone, except for type 32, whose icon ID is the
            // first image ID LunUtility gives for the LUN; types not listed here, including 0, get
            // null.
            if (objectType == 193)
                lunIcon = _rscMgr.getIcon("JNFX_ICON_SNAPCOPY_16");
            else if (objectType == 32)
                lunIcon = _LUNrscMgr.getIcon(LunUtility.getImageID(objLUN)[0]);
            else if (objectType == 267)
                lunIcon = _rscMgr.getIcon("JNFX_ICON_ALU_16");
            else if (objectType == 296 || 
                    objectType == 312 || 
                    objectType == 317)
                lunIcon = _rscMgr.getIcon("JNFX_ICON_THINLUN_16");
            else if (objectType == 315)
                lunIcon = _rscMgr.getIcon("JNFX_ICON_LUN_16");
        } 
        catch(Exception e) 
        {
            _logger.error("Exception occurred while getting lunIcon", 
                          "HostPropStoragePanel", 
                          "_getLUIcon()");
        }

        return lunIcon;
    }

    /**
     * The following method returns the capacity of the snap LU
     * if it has at least one snapshot associated with it.
     * @param objSnapLU  the snapLU object.
     * @param dCapacity the LUN capacity.
     * @return 0 if no snap is associated with the snap LU, otherwise the given capacity 
     */
    private long _getCapacityForSnapLUs(INaviObject objSnapLU, long dCapacity)
    {
        long lReturnValue = 0;

        // Snap associations of the LU are looked up through the wrapper factory; any returned snap
        // keeps the given capacity.
        JEMC_UEM_Snap[] honorers = JEV_SnapLUFactory.Create(objSnapLU).
                                   EMC_UEM_SnapToSnapLUAssoc(null);

        // set lReturnValue to 0, if no snap honours the lu. 
        if((honorers != null) && (honorers.length > 0))
            lReturnValue = dCapacity;
        return lReturnValue;
    }
    
    /**
     *  Listener called when the lun selection changes.
     */
    private class LUSelectionListener implements ListSelectionListener
    {
        /**
        * Method called when the lun selection changes.
        *
        * @param objEvent source of change.
        */
        public void valueChanged(ListSelectionEvent objEvent)
        {
            // Reselect the first lun selection if no luns are selected.
                if (_lunsTable.getRowCount() > 0 && _lunsTable.getSelectedRow() < 0)
                    _lunsTable.setRowSelectionInterval(0,0);

            // Update host side and storage system information.
            _hostPropertiesDialog.setWaitCursor(true);

            // Update Observer registration for host side events.
            if(_hostObserverManager != null)
                _hostObserverManager.deregisterAllObservers();

            // Clearing the flag lets _populateHostSideInfo register an observer for the new row's
            // storage entry, the previous one having just been removed.
            _hostSideObserversSet = false;

            int[] iRows = _lunsTable.getSelectedRows();
            if(iRows.length > 0)
            {
                // Populate the host side information.
                LunObject objLUN = (LunObject)_lunsTableModel.getItemData(iRows[0]);
                _populateHostSideInfo(objLUN);
                // Marked after populating so the multiple-virtual-array check in
                // _populateHostSideInfo runs only on the row's first display.
                objLUN._previouslyDisplayed = true;

                // Populate storage system information.
                _populateStorageSystemSideInfo(objLUN._objLUN, 
                                               objLUN._objSubsystem,
                                               objLUN._objVA);

                // Update the title to show the LUN name.
                String strTemp = _rscMgr.getString("HOSTPROP_STR_FMT_DETAILED_LUN_INFO");
                // The title reuses the detail-info format with the row's displayed name, taken
                // from the icon label in column 0.
                MessageFormat fmt = new MessageFormat(strTemp);
                JNfxIconLabel label = (JNfxIconLabel)_lunsTableModel.getValueAt(iRows[0], 0);
                strTemp = fmt.format(new Object[] {label.getText()});
                titledBorder2.setTitle(strTemp);
                // Repainted so the new border title appears at once.
                jPanel2.repaint();
            }

            // Update Observer registration for host side events.
            _hostSideObserversSet = true;
            
            _hostPropertiesDialog.setWaitCursor(false);
        }
    }

    // ********************* INNER CLASS DEFINITIONS ********************* 
    /**
    * This class defines a lun object. 
    *
    */
    private class LunObject
    {
        // Data Members 
        public INaviObject _objLUN;
        /**
         * Storage system the LUN was found on; its Name fills the storage system label.
         */
        public INaviObject _objSubsystem;
        /**
         * Object passed as the feature when the row was created, possibly null; it drives the
         * storage group lookup for this row.
         */
        public INaviObject _objVA;
        /**
         * Cached host storage entry; null until the first successful lookup or when the host has
         * none.
         */
        public INaviObject _objStorageEntry;
        /**
         * True once the selection listener has shown this row.
         */
        public boolean     _previouslyDisplayed;

        LunObject(INaviObject objLUN, 
                  INaviObject objSubsystem, 
                  INaviObject objVA)
        {
            _objLUN = objLUN;
            _objSubsystem = objSubsystem;
            _objVA = objVA;
            _objStorageEntry = null;
            _previouslyDisplayed = false;
        }

    }
}
