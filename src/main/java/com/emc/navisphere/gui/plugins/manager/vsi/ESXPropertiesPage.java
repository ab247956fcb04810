package com.emc.navisphere.gui.plugins.manager.vsi;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_PollTarget;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VirtualConfig;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Title:        ESXPropertiesPage
 * Description:  Tab for adding/removing ESX servers.
 */
public class ESXPropertiesPage extends JPanel  implements INaviObserver,
    JNfxSelectionPanelListener
{

    //Protected/Private Variables
    private JEV_SPSubsystem _subsystem = null;

    private VSIPropertiesDialog _parentDialog = null;

    private INaviObject _subsystemObject = null;

    /**
     * True while any added credential or queued removal is pending. It is recomputed by
     * _updateIsModified but can also be forced through setModified.
     */
    private boolean _modified = false;

    private CIMObserverProperty _obsNDUFeatureChange = null;

    private JNfxResourceManager _rscMgr = null;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    /**
     * Holds the credentials from the most recent Add dialog, whether or not that dialog succeeded.
     */
    private CredentialsData _credentials = null;

    /**hashtable to map the selected ESX with the credentials*/
    private Hashtable _credentialHash = new Hashtable();

    /**
     * CredentialsData for already-configured servers the user removed, applied as poll-target
     * removals. _credentialHash keys are JEV_Server objects, and its values are CredentialsData.
     */
    private ArrayList _removedESXList = new ArrayList();

    //GUI Classes:
    private BorderLayout _borderLayout1 = new BorderLayout();

    private Border _border1;

    private JPanel _topPanel = new JPanel();

    private BorderLayout _borderLayout4 = new BorderLayout();

    private JNfxTable jTableAvailableSystems = null;

    private JNfxTable jTableSelectedSystems = null;

    private JNfxTableModel _availableSystemsTableModel = null;

    private JNfxTableModel _selectedSystemsTableModel = null;

    //Panel for selection.
    private JNfxSelectionPanel _selectionPanel = new JNfxSelectionPanel(this);

    /**
     * Set once populateControls finishes, even when one of its steps threw.
     */
    private boolean _bPanelInitialized = false;

    private String _helpTopic = null;

    TitledBorder SummaryPanelTitledBorder;

    private VSIHelperClass _vsiHelper = new VSIHelperClass();

    private TopLevelObjectManager _topMgr;

    /**
     * Default Constructor
     *
     * @param parentDialog The properties dialog hosting this page.
     */
    public ESXPropertiesPage(VSIPropertiesDialog parentDialog)
    {
        // The subsystem comes from the parent dialog at construction. Every query and change made
        // on this page is made against it.
        _parentDialog = parentDialog;
        _subsystemObject = _parentDialog.getSubsystem();
        _subsystem = JEV_SPSubsystemFactory.Create(_subsystemObject);
    }

    /**
     * GUI Initialization function.
     * @exception Exception The standard exception; must _catch be various objects.
     */
    private void jbInit() throws Exception
    {
        // Resources are created here, so no string lookup on this page can run before jbInit.
        _rscMgr = new JNfxResourceManager("ImportVirtualServerInfo");

        //make layout manager
        setLayout(_borderLayout1);
        _borderLayout1.setVgap(10);

        SummaryPanelTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), _rscMgr.getString("ESX_TAB_TITLE"));

        _topPanel.setBorder(SummaryPanelTitledBorder);
        add(_topPanel, BorderLayout.CENTER);

        // The filter controls are both hidden and disabled, because these lists are not filtered.
        _selectionPanel.getFilterByCombobox().setEnabled(false);
        _selectionPanel.getFilterByCombobox().setVisible(false);
        _selectionPanel.getFilterForCombobox().setEnabled(false);
        _selectionPanel.getFilterForCombobox().setVisible(false);
        _selectionPanel.getFilterByLabel().setVisible(false);
        _selectionPanel.getFilterByLabel().setEnabled(false);
        _selectionPanel.getFilterForLabel().setVisible(false);
        _selectionPanel.getFilterForLabel().setEnabled(false);
        // Single selection mode only.
        _selectionPanel.getAvailableTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        _topPanel.setLayout(_borderLayout4);
        _topPanel.add(_selectionPanel, BorderLayout.CENTER);

        //REGISTER HELP PAGE
        JNfxHelp helpCheck = JNfxHelp.getInstance();
        _helpTopic = _rscMgr.getString("JNFX_STR_HELP_ESX_TAB" );
        // Help is registered only when the topic string is non-empty. Any earlier registration of
        // this page is removed before the topic is registered.
        if ((helpCheck != null) && (_helpTopic.length() > 0))
        {
            helpCheck.deregisterComponent( this );
            helpCheck.registerComponent( this, _helpTopic );
        }
        else
        {
            JNfxLog.DEBUG("ESX Properties Tab: Could not initialize help.", "ESXPropertiesPage:jbInit()");
        }
    } // jbInit()

   /**
    * Private helper function to initialize table.
    *
    * @exception Exception The standard exception; must _catch various objects.
    */
private void _initializeControls() throws Exception
{
    //INITIALIZE TABLE
    _initializeTable();

    // This must follow _initializeTable, which creates the two models handed to the selection
    // panel here.
    _setupSelectionPanel();
} // _initializeControls()


private void _initializeTable()
{
    // Both tables share the same two columns, host name and then IP address. _populateTable fills
    // rows in that order and reads them back by index 0 and 1.
    String sArr[] = {_rscMgr.getString("DLG_ADD_REMOVE_ESX_HOSTS"), _rscMgr.getString("DLG_ADD_REMOVE_ESX_IP")};

    _availableSystemsTableModel = new JNfxTableModel();
    _availableSystemsTableModel.setHeader(sArr);

    _selectedSystemsTableModel = new JNfxTableModel();
    _selectedSystemsTableModel.setHeader(sArr);
}

    /**
     * Setup Filters for Selection Panel.
     *
     * @exception Exception The standard exception, must _catch various objects.
     */
    void _setupSelectionPanel() throws Exception
    {

        jTableAvailableSystems = _selectionPanel.getAvailableTable();
        jTableSelectedSystems = _selectionPanel.getSelectedTable();

        //SET UP CONTROLS
        _selectionPanel.setAvailableTableTitle(_rscMgr.getString("DLG_ADD_REMOVE_ESX_AVAILABLE_SUBTITLE"));
        _selectionPanel.setSelectedTableTitle(_rscMgr.getString("DLG_ADD_REMOVE_ESX_SELECTED_SUBTITLE"));

        _selectionPanel.setAvailableTableModel (_availableSystemsTableModel);
        _selectionPanel.setSelectedTableModel (_selectedSystemsTableModel);

    } // _setupSelectionPanel()

/**
 * Populates the tables.
 */
private void _populateTables()
{
    // The sortable column is reset before the rows are loaded and set to column 0 only after the
    // load.
    _availableSystemsTableModel.setSortableColumn(-1,true);
    _selectedSystemsTableModel.setSortableColumn(-1,true);


    _populateTable();
    //Set sortable for column zero only.
    _availableSystemsTableModel.setSortableColumn(0,true);
    _selectedSystemsTableModel.setSortableColumn(0,true);
    // A lone available server is preselected, so Add can be used without clicking a row first.
    if (jTableAvailableSystems.getRowCount() == 1)
    {
        jTableAvailableSystems.setRowSelectionInterval(0, 0);
    }
} // _populateTables

void _populateTable()
{

    try
    {
        // Both models are cleared first, so every call rebuilds the tables from scratch.
        _availableSystemsTableModel.removeAllRows();
        _selectedSystemsTableModel.removeAllRows();

        JNaviSrv_VirtualConfig vc = VSIHelperClass.getVCObject(_subsystem);
        String[] propertyList = new String[] {"Type", "Server"};

        JEV_Server [] _hosts = null;
        String hostName = null;
        String ipAddress = null;
        Object[] rowData = null;

        //=========================================
        //Get the selected ESX servers here..
        //=========================================
        if (vc != null)
        {
            JNaviSrv_PollTarget [] _pollTargets =
                vc.NaviSrv_VirtualConfigHasPollTarget(propertyList);

            if (_pollTargets == null)
            {
            }
            else
            {
                //Add the servers to the list
                for (int i = 0; i < _pollTargets.length; i++)
                {
                    // Poll targets whose Type is not 1 are skipped.
                    if (_pollTargets[i].Type() != 1)
                    {
                        continue;
                    }

                    String[] _hostList = new String [] {"HostName", "IPAddress"};
                    // Only the first EV_Server of each poll target becomes a row, and targets with
                    // none are skipped.
                    _hosts = _pollTargets[i].NaviSrv_PollTargetHasEVServer(_hostList);

                    if ((_hosts == null) || (_hosts.length == 0))
                    {
                        continue;
                    }


                    JEV_Server _esx = _hosts[0];
                    hostName = _esx.HostName();
                    ipAddress = _esx.IPAddress();
                    rowData = new Object[] {hostName, ipAddress};

                    //Add to the selected table
                     _selectedSystemsTableModel.addRow(rowData, _esx);
                } //process all poll targets
            }
        }
        ////=========================================================
        ////Get the available servers configured on the host, here...
        ////=========================================================

        INaviObject[] hosts = VSIHelperClass.getServersForHost(_subsystem);
        // The count is taken once, after the selected table is filled, and every available host is
        // matched against it.
        int selSystemCount = _selectedSystemsTableModel.getRowCount();

        for (int i = 0; i < hosts.length; i++)
        {
            try
            {   //catch all
                // Each host has its own try, so one failing server is logged and the rest are
                // still listed.
                JEV_Server objVC = JEV_ServerFactory.Create(hosts[i]);

                hostName = objVC.HostName();
                ipAddress = objVC.IPAddress();

                //now check if this one is already one of the selected servers...
                boolean bMatchFound = false;
                if (selSystemCount > 0)
                {
                    for (int j = 0; j < selSystemCount; j++)
                    {
                        Object[] ro = _selectedSystemsTableModel.getRow(j);

                        String obj1 = (String) ro[0];
                        String obj2 = (String) ro[1];

                        // A host is left out of the available list if either its host name or its
                        // IP address matches a selected row. A null host name throws, and that
                        // host is skipped by the inner catch.
                        if (hostName.equals(obj1) || ipAddress.equals(obj2))   //check for duplicates
                        {
                            bMatchFound = true;
                            break;
                        }
                        bMatchFound = false;
                    }
                }

                if (!bMatchFound)
                {
                    rowData = new Object[] {hostName, ipAddress};
                    _availableSystemsTableModel.addRow(rowData, objVC);
                }                  //if not already a selected one
            } //catch all
            catch (Exception e)
            {
                JNfxLog.handleException(e, "processing a server in ImportVSIAddRemoveESXPage._populateTable()");
            } //catch all
        } //all hosts processed
    } //catch all
    catch (Exception e)
    {
        JNfxLog.handleException(e, "ImportVSIAddRemoveVCSPage._populateTable()");
    } //catch all
}

    /**
     * Updates the isModified variable and the logic for enabling
     * "Apply" and the "OK" button.
     */
    private void _updateIsModified()
    {
        // The page counts as modified while any credential is pending or any removal is queued.
        // The parent dialog is told to recheck in both cases.
        if ((_credentialHash.size() <= 0) && (_removedESXList.size() <= 0))
        {
            _modified = false;
        }
        else
        {
            _modified = true;
        }

        _parentDialog.checkModified();
    } // _updateIsModified()

    /**
     * Boolean indicating that a change has been made to this page.
     *
     * @return True if changes are pending; false if none made.
     */
    public boolean isModified()
    {
        return _modified;
    }

    /**
     * Populate the dialog box.
     */
    void populateControls()
    {
        try
        {
            // Order matters: jbInit loads the resources, _initializeControls creates the models,
            // and _populateTables fills them. An exception stops the later steps, but the page is
            // still marked initialized below.
            jbInit();
            _initializeControls();
            _populateTables();
        }                                //tries
        catch (Exception e)
        {  // _catch all
            JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                          "JNfxStorageSystemPropertiesSoftwarePage:populateControls()");
        }                                // _catches

        _bPanelInitialized = true;
    } // populateControls()

    /**
     * Boolean indicating that this page has been initialized.
     *
     * @return True if initialization is complete; false if not.
     */
    public boolean isInitialized()
    {
        return _bPanelInitialized;
    }

    /**
     * Method called when the client engineering option changes state. This implementation does nothing.
     * */
    public void onEngineeringMode()
    {
    } /* onEngineeringMode */

    /**
     * Sets the modified flag.
     */
    public void setModified(boolean modified)
    {
        _modified = modified;
    }

    /**
     * Update the Controls on this page.
     */
    public void updateControls()
    {
    } // updateControls()

    /**
     * Remove Observers from the system
     */
    private void _cleanup()
    {
    } // _cleanup()

    /**
     * Triggered by the Parent when the "Refresh All" button is selected/
     * Refreshes the server tables.
     */
    public void onRefreshAll()
    {
        _cleanup();
        // The tables are reloaded in done, on the UI thread, and pending additions are discarded.
        FxCoreSwingWorker sw = new FxCoreSwingWorker("VCPropertiesPage::Refresh the VC Tab")
        {

            public Object doInBackground()
            {
                return null;
            }

            public void done()
            {
                try
                {
                    _populateTable();
                    _credentialHash.clear();
                    _updateIsModified();
                }
                catch (Exception e)
                {
                    JNfxLog.handleException(e, "ESXPropertiesPage.onRefreshAll.doInBackground");
                } // _catch all
            }
        };

        sw.execute();
    } // onRefreshAll

    /**
     * Called by the parent to list the pending changes for confirmation.
     *
     * @return Array of String messages describing the pending changes.
     */
    public String [] confirmChanges()
    {
        // Confirmation and apply share one pass, so the items listed for confirmation are the same
        // ones applied.
        return _checkForChanges(false);
    }

    /**
     * Call to apply the changes shown on this page.
     *
     * @return Array of String messages used to indicate why the
     *         call failed.
     */
    public String [] applyChanges()
    {
        return _checkForChanges(true);
    }

    /**
     * Checks for changes (and applies them, if requested).
     *
     * @param bApply    True - apply the changes
     *                  False - only check if the changes can be made
     * @return Array of String messages indicating problems.
     */
    private String [] _checkForChanges(boolean bApply)
    {
        // To keep track of problems
        ArrayList result = new ArrayList();
        try
        {
            //Delete the ESX's
            //Remove Poll Targets
            JNavi_Error status = null;

            // All removals are processed before any additions.
            for (int i = 0; i < _removedESXList.size(); i++)
            {
                CredentialsData data = (CredentialsData)_removedESXList.get(i);

                if (bApply)
                {
                    // A failed removal records the server text and the reason, and the remaining
                    // entries are still processed.
                    status = _vsiHelper.performRemovePollTarget(data, _subsystem);
                    if (!status.success())
                    {
                        String message = data.toString();
                        result.add(message + " - " + status.why());
                    }
                }
                else
                {
                    //Need to ask, since a operation will be performed!
                    if (i == 0)
                    {
                        // The delete confirmation header is added once, just before the first
                        // removal.
                        String message = _rscMgr.getString("ESX_DELETE_CONFIRM");
                        result.add(message);
                    }

                    String message = data.toString();
                    result.add(message);
                }
            } //remove

            //Add ESXes.
            status = null;
            // Only selected rows whose server has pending credentials are added. Rows that were
            // already configured have no entry and are skipped.
            int tableRowCount = _selectedSystemsTableModel.getRowCount();
            boolean bAddHeaderShown = false;
            for (int i = 0; i < tableRowCount; i++)
            {
                JEV_Server esx = (JEV_Server)_selectedSystemsTableModel.getItemData(i);
                if (_credentialHash.containsKey(esx))
                {
                    CredentialsData data = (CredentialsData)_credentialHash.get(esx);

                    if (bApply)
                    {
                        status = _vsiHelper.performAddPollTarget(data, _subsystem);
                        if (!status.success())
                        {
                            String message = data.toString();
                            result.add(message + " - " + status.why());
                        }
                    }
                    else
                    {
                        //Need to ask, since an operation will be performed!
                        if (!bAddHeaderShown)
                        {
                            // The add header is added once, just before the first addition.
                            String message = _rscMgr.getString("ESX_ADD_CONFIRM");
                            result.add(message);
                            bAddHeaderShown = true;
                        }

                        String message = data.toString();
                        result.add(message);
                    }
                }
            } //add
        }                                //tries to remove and add servers
        catch (Exception e)
        {
            // In check mode an exception adds nothing, so the caller sees whatever was collected
            // before it. In apply mode a generic message is appended.
            if (bApply)
            {
                String message = _rscMgr.getString("JNFX_STR_VC_TAB_EXCEPTION");
                result.add(message);
            }
        }                                // _catch all to show error message

        // Convert the result to a String array.
        String [] finalResult = null;
        // An empty array means nothing to confirm, or in apply mode that no failure was recorded.
        finalResult = (String [])result.toArray(new String [result.size()]);
        return finalResult;
    }

   /**
    * Called when an observed item is changed.
    *
    * @param observedObject Object that has changed.
    * @param killObject Object being removed; may be null.
    * @param property Property that caused the change.
    */
public void update(INaviObject observedObject,
                   INaviObject killObject,
                   CIMObserverProperty property)
{
} // update()

    /**
     * Remove all the observers associated with this panel.
     */
    public void deregisterObservers()
    {
    }

    /**
     * Update the state of controls.
     */
    public void fireChange()
    {
    } // fireChange()

    /**
     *    Called when the "Add" or "Remove" button is clicked.
     *
     *    The "Add" button launches the credentials dialog box to gather
     *    the credentials for the selected server and sets the modified flag
     *    on success. Clicking the "Remove" button sets the modified flag.
     *    @param oAction -- 0 for Add or 1 for Remove.
     *
     *    @return True if the action succeeded or False otherwise.
     */
    public boolean firePreChange(int oAction)
    {
        // 0 means Add and 1 means Remove. Any other value falls through and returns false.
        if (oAction == 0)
        {
            try
            {
                CredentialsDialog credentialsDialog = null;
                //Retrieving credentials.
                JEV_Server objVC = null;
                int selectedAvailableServerIndex;

                //assuming only one row is selected...
                selectedAvailableServerIndex = jTableAvailableSystems.getSelectedRow();
                // Only one available row can be selected. getSelectedRow returns -1 when nothing
                // is selected.
                objVC = (JEV_Server)_availableSystemsTableModel.getItemData(selectedAvailableServerIndex);

                credentialsDialog = new CredentialsDialog(2, _subsystem, objVC);

                // The dialog is modal, so the credentials are read only after it closes.
                credentialsDialog.showModalWindow(null);

                _credentials = credentialsDialog.getCredentialsData();

                if (credentialsDialog.getSuccess())
                {
                    // Keyed by the server the credentials carry. _checkForChanges matches this key
                    // against the selected table's item data.
                    _credentialHash.put(_credentials.getESXServer(), _credentials);
                    _updateIsModified();
                }

                // The return value tells the caller whether the add went ahead.
                return credentialsDialog.getSuccess();
            }                            //try credentials dialog
            catch (Exception e)
            {
                JNfxLog.handleException(e, "ImportVSIAddRemoveVCSPage.AddVCSActionListener.actionPerformed");
            }                            // _catch all
        }                                // add button clicked
        else if (oAction == 1)
        {
            try
            {
              JEV_Server esx = null;
              int[] rows = jTableSelectedSystems.getSelectedRows();

              for (int i =0; i < rows.length; i++)
              {
                esx = (JEV_Server)_selectedSystemsTableModel.getItemData(rows[i]);
                // Removing a server added in this session only drops its pending credentials. A
                // server that was already configured is queued for removal instead.
                if (_credentialHash.containsKey(esx))
                {
                    _credentialHash.remove(esx);
                }
                else if (!_isQueuedForRemoval(esx))
                {
                    _removedESXList.add(new CredentialsData(esx));
                }
              }

              _updateIsModified();
              return true;
            }                            // try remove
            catch (Exception e)
            {
                JNfxLog.handleException(e, "ImportVSIAddRemoveVCSPage.AddVCSActionListener.actionPerformed");
            }                            // _catch all
        }                                // remove button clicked


        // Reached after an exception in Add or Remove, or for an unknown action, and the wait
        // cursor is reset before returning false.
        _parentDialog.setWaitCursor(false);
        return false;
    } // firePreChange

    private boolean _isQueuedForRemoval(JEV_Server esx)
    {
        for (int i = 0; i < _removedESXList.size(); i++)
        {
            Object queued = ((CredentialsData)_removedESXList.get(i)).getESXServer();
            if ((queued != null) && queued.equals(esx))
            {
                return true;
            }
        }
        return false;
    }
}                        //Class ESXPropertiesPage()
