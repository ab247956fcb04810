/*
 * Lets the user pick one storage system from a single-selection table and checks that choice
 * before it is stored in the shared wizard data. jbInit builds the layout: initialiseControls
 * shapes it by the "wizard name" entry, and _initializeTable sets the headers and the selection
 * listener. Each time the wizard moves forward, updateDisplay refills the table in a worker's done
 * callback. Rows come from the "storage systems" entry, or for the report wizard from systems
 * reachable by the selected servers. updateDataModel runs role, capacity, storage-group and
 * feature checks and sets _isInvalidInput on failure, and getNext passes that flag to the wizard's
 * state machine to choose the following step.
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.utilities.AutoTieringHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JNaviAutoTiering_Feature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_FeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Fields are declared at the end of the class. _nav is only assigned in updateDisplay, so
 * setButtonsState and the selection listener both rely on updateDisplay having run at least once.
 */
public class ManagerWizardSelectStorageSystemPage extends JNfxWizardStep
{
    /**
     * Constructor
     */
    public ManagerWizardSelectStorageSystemPage()
    {
    }

    /**
     * jbInit
     */
    protected void jbInit()
    {
        // Both must be fetched first: initialiseControls reads _data, and the link setup and
        // _initializeTable below read _rscMgr.
        _rscMgr = getResources();
        _data = getDataModel();

        // A failure while styling the instruction area is logged, and construction goes on with
        // the rest of the layout.
        try
        {
            _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);

            this.setLayout(_borderLayout1);

            // These components are made non-opaque so the step's own background shows through
            // them.
            _instructionText.setOpaque(false);
            _instructionPanel.setOpaque(false);
            _spaceLabel.setOpaque(false);
            _textPanel.setOpaque(false);
            _troubleshootingPanel.setOpaque(false);
            _troubleshootingLink.setOpaque(false);
            _controlPanel.setOpaque(false);
            _storageSystemScrollPane.setOpaque(false);
            _linkPanel.setOpaque(false);

            _instructionText.setBorder(_border1);
            _instructionText.setFont(getFont());
            _instructionText.setEditable(false);
            _instructionText.setLineWrap(true);
            _instructionText.setWrapStyleWord(true);
            _instructionText.setText(getDescription());
            _instructionText.setFocusable(false); // no focus rectangle on the instruction text

            add(_instructionText);
            _instructionPanel.setLayout(_borderLayout7);
            _instructionPanel.add(_instructionText, BorderLayout.CENTER);
            _spaceLabel.setText("  ");
            _instructionPanel.add(_spaceLabel, BorderLayout.SOUTH);
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e, "ManagerWizardSelectStorageSystemPage.jbinit()");
        }

        // _borderLayout2 is the manager that the NORTH text panel and the CENTER control panel are
        // added to below.
        this.setLayout(_borderLayout2);
        _textPanel.setLayout(_borderLayout3);
        _troubleshootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
        _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_STORAGE_SYSTEM_HELP_ID"));
        _controlPanel.setLayout(_borderLayout5);
        _gridLayout2.setColumns(1);
        _gridLayout2.setRows(2);
        _gridLayout2.setVgap(2);

        _borderLayout3.setVgap(3);
        // This single-space text replaces the two-space text set inside the try block.
        _spaceLabel.setText(" ");

        // initialiseControls copies the "wizard name" entry into _wizardName, which _populateTable
        // and updateDataModel branch on. It must therefore run before either of them.
        initialiseControls();

        _storageSystemScrollPane.getViewport().add(_selectStorageSystemTable);
        _controlPanel.add(_storageSystemScrollPane, BorderLayout.CENTER);
        this.add(_controlPanel, BorderLayout.CENTER);

        // This only configures the table; the rows are loaded later, in updateDisplay.
        _initializeTable();
    }

    /**
     * initialiseControls must be called
     *  after the wizard data has been initialized
     */
    protected void initialiseControls()
    {
        // If the data model has no "wizard name" entry, the name stays null, and a null name takes
        // the report-wizard layout branch below.
        _wizardName = (String) _data.getWizardData("wizard name");

        if ((_wizardName != null) &&
            (_wizardName.compareTo("ReportWizard") != 0))
        {
            // Not Report wizard
            _linkPanel.setLayout(_linkGridLayout);
            // Non-report wizards get the instruction panel, the troubleshooting help link and a
            // spacer stacked above the table.
            _linkPanel.add(_troubleshootingLink);

            _storageSystemScrollPane.getViewport().setBackground(_selectStorageSystemTable.getBackground());

            _textPanel.add(_instructionPanel, BorderLayout.NORTH);
            _textPanel.add(_linkPanel, BorderLayout.CENTER);
            _textPanel.add(_spaceLabel, BorderLayout.SOUTH);
            this.add(_textPanel, BorderLayout.NORTH);
        }
        else
        {
            // Report wizard or no wizard name
            _storageSystemScrollPane.getViewport().setBackground(_selectStorageSystemTable.getBackground());
            // The report-wizard layout shows only the bevel-bordered table, with no instruction
            // panel or help link.
            _storageSystemScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
        }
    }

    /**
     * This is used to disable the back button while a worker thread
     *  performs lengthy operations.
     * @param state true- enable the button, false- disable the button
     */
    private void setButtonsState(boolean state)
    {
        // This dereferences _nav, so it can only be called after updateDisplay has looked up the
        // navigator.
        _nav.setBackEnabled(state);
    }

    /**
     * updateDisplay
     */
    public void updateDisplay()
    {
        // get the navigator
        // only process if direction is forward
        if (null == _nav)
        {
            // The navigator is looked up once and cached, because the worker callback and
            // TableListener both use it.
            _nav = getDataModel().getWizardNavigator();
        }

        // Rows are reloaded only when arriving from the previous step. Returning backward to this
        // page keeps the existing rows and selection.
        if (isDirectionForward() == true)
        {
            // Sorting is switched off while rows are added in source order, and done switches it
            // back on for column 0, the storage system name.
            _selectStorageSystemTableModel.setSortableColumn(-1, true); // no sorted column
            setWaitCursor(true);
            // Back stays disabled until done runs, so the user cannot leave the page while the
            // table is being rebuilt.
            setButtonsState(false);
            
            new FxCoreSwingWorker()
            {
                // doInBackground returns nothing; all the real work, including _populateTable,
                // happens in done after execute.
                public Object doInBackground()
                {
                    return null;
                }

                public void done()
                {
                    _populateTable();
                    _selectStorageSystemTableModel.setSortableColumn(0, true);
                    // When exactly one system is listed, it is preselected so the user can press
                    // Next straight away.
                    if (_selectStorageSystemTable.getRowCount() == 1)
                    {
                        _selectStorageSystemTable.setRowSelectionInterval(0, 0);
                    }
                    // With the single-row preselection above, this evaluates to true. With several
                    // rows and no selection, Next stays disabled.
                    _nav.setNextEnabled(_shouldNextBeEnabled());
                    setWaitCursor(false);
                    setButtonsState(true);
                }
            }.execute();// let's start the worker
        }
    }

    /**
     * Sets the three column headers from resources, binds the model and restricts selection to one
     * row, so that getSelectedRow in updateDataModel names a single system. Any exception is
     * logged and leaves the table partly configured.
     */
    private void _initializeTable()
    {
        try
        {
            String storageSystemHeader = _rscMgr.getString("STORAGE_SYSTEM");
            String typeHeader = _rscMgr.getString("TYPE");
            String ipAddressHeader = _rscMgr.getString("IPADDRESS");

            String[] header = {storageSystemHeader, typeHeader, ipAddressHeader};
            _selectStorageSystemTableModel.setHeader(header);
            _selectStorageSystemTable.setModel(_selectStorageSystemTableModel);
            _selectStorageSystemTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // TableListener keeps the Next button in step with every selection change.
            _selectStorageSystemTable.getSelectionModel().addListSelectionListener(new TableListener());
            _selectStorageSystemTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
            _selectStorageSystemTable.setTableSortable();
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e, "ManagerWizardSelectStorageSystemPage._initializeTable");
        }
    }

    /**
     * Refills the table with one row per system: name, type string and CIMOM addresses. The
     * JEV_SPSubsystem is kept as the row's item data, so updateDataModel can get it back from the
     * selected row.
     */
    protected void _populateTable()
    {
        //let's populate the data model here
        WizardData dataModel = getDataModel();
        try
        {
            // Clearing first stops repeated forward visits from listing the same systems twice.
            _selectStorageSystemTableModel.removeAllRows();

            if (_wizardName != null && (_wizardName.compareTo("ReportWizard") != 0))
            {
                // Not Report wizard
                Vector storageSystems = (Vector) dataModel.getWizardData("storage systems");
                JEV_SPSubsystem subsys = null;
                if (null != storageSystems)
                {
                    String name;
                    String type;
                    String ipAddress;
                    for (int i = 0; i < storageSystems.size(); i++)
                    {
                        subsys = (JEV_SPSubsystem) storageSystems.get(i);
                        name = subsys.Name();
                        type = SubsystemInfo.getSubsysTypeString(subsys.getNaviObject());
                        ipAddress = WizardUtilities.getCIMOMAddresses(subsys.getInstanceName().getCimomCluster());
                        Object[] row = {name, type, ipAddress};
                        _selectStorageSystemTableModel.addRow(row, subsys);
                    }
                }
            }
            else
            {
                // Report wizard
                ArrayList selectServers = (ArrayList) dataModel.getWizardData("servers");
                // The field is reset so that a lookup that throws does not leave systems from an
                // earlier visit.
                wSPSubsystems = null;

                // With no servers selected, getAllDomainNonExpressRGSubsystems supplies the list.
                // Otherwise getNonExpressRGSubsystems is given the chosen servers as a JEV_Server
                // array.
                if ((selectServers == null) || (selectServers.size() == 0))
                {
                    // no selected server, look for everybody
                    wSPSubsystems = WizardUtilities.getAllDomainNonExpressRGSubsystems();
                }
                else
                {
                    wSPSubsystems = WizardUtilities.getNonExpressRGSubsystems
                            ((JEV_Server[]) selectServers.toArray(new JEV_Server[0]));
                }

                if (null != wSPSubsystems)
                {
                    for (int i = 0; i < wSPSubsystems.length; i++)
                    {
                        // Each system has its own try, so a system that throws is logged and
                        // skipped while the others are still listed.
                        try
                        {
                            JEV_SPSubsystem subsys = wSPSubsystems[i];
                            // the report wizard only lists systems whose CIMOM is at least 6.24.0
                            if ((_wizardName == null) || (_wizardName.compareTo("ReportWizard") != 0) ||
                                _versionManager.IsCimomAtLeastVersion(subsys.getNaviObject(), "6.24.0"))
                            {
                                String name = subsys.Name();
                                String type = SubsystemInfo.getSubsysTypeString(subsys.getNaviObject());
                                String ipAddress = WizardUtilities.getCIMOMAddresses(subsys.getInstanceName().getCimomCluster());
                                Object[] row = {name, type, ipAddress};
                                _selectStorageSystemTableModel.addRow(row, subsys);
                            }
                        }
                        catch (Exception e)
                        {
                            JNfxLog.handleException(e, "processing a storage system in ManagerWizardSelectStorageSystemPage._populateTable()");
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e, "ManagerWizardSelectStorageSystemPage._populateTable()");
        }
        // An empty table in the report wizard, for example when every listed system's CIMOM is
        // older than 6.24.0, brings up an error box. The page itself is left as it is.
        if  ((_wizardName != null) && (_wizardName.compareTo("ReportWizard") == (0)))
        {
            if( _selectStorageSystemTableModel.getRowCount() == 0)
            {
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("REPORT_WIZARD_NO_VALID_SYSTEM_ERROR"), _rscMgr.getString("REPORT_WIZARD_NO_VALID_SYSTEM_ERROR_TITLE"));
            }
        }        
    }

    /**
     * updateDataModel
     */
    public void updateDataModel(boolean nextDirection)
    {
        // Checks run in order, and the first one that fails shows a message, sets _isInvalidInput
        // and returns. The system is stored under "storage system" once the role, commit, LUN and
        // storage-group checks pass, and before the feature checks.
        String theMsg = null;
        String theTitle = null;
		// The flag is cleared on every call, so a choice rejected earlier does not keep blocking a
		// new attempt.
		_isInvalidInput = false;
        theTitle = _rscMgr.getString("WIZARD_TITLE");
        // Moving backward skips all validation and leaves the data model unchanged.
        if (isDirectionForward() == true)
        {
            // If any row is not selected, popup an error message
            if (_selectStorageSystemTable.getSelectedRowCount() != 1)
            {
                theTitle = _rscMgr.getString("WIZARD_TITLE");
                theMsg = _rscMgr.getString("SELECT_STORAGE_SYSTEM_MUST_SELECT_AT_LEAST_ONE");
                JNfxMessageBox.showErrorMessage(theMsg, theTitle);
                _isInvalidInput = true;
                return;
            }

            int row = _selectStorageSystemTable.getSelectedRow();
            // The item data attached in _populateTable maps the selected row back to its subsystem
            // object.
            JEV_SPSubsystem subsystemModel = (JEV_SPSubsystem) _selectStorageSystemTableModel.getItemData(row);
            String errmsg = null;
            // Non-report wizards reject the system when checkWizardRoles or any of the three
            // replication checks returns true. A named report wizard applies only
            // checkSecAdminRole, and a null name makes no role check.
            if ((_wizardName != null) && (_wizardName.compareTo("ReportWizard") != 0))
            {
                if(WizardUtilities.checkWizardRoles(subsystemModel))
                {
                    errmsg = _rscMgr.getString("SEC_ADMIN_AND_MONITOR_NOT_PRIVILEDGED");
                }
                else if(WizardUtilities.checkReplicationRole(subsystemModel) ||
                        WizardUtilities.checkLocalReplicationRole(subsystemModel) ||
                        WizardUtilities.checkReplicationRecoveryRole(subsystemModel))
                {
                    errmsg = _rscMgr.getString("REPLICATION_NOT_PRIVILEDGED");
                }
            }
            else if (_wizardName != null)
            {
                if(WizardUtilities.checkSecAdminRole(subsystemModel))
                {
                    errmsg = _rscMgr.getString("SEC_ADMIN_CALLER_NOT_PRIVILEDGED");
                }
            }

            if (errmsg != null)
            {
                try
                {
                    // The arguments are positional: {0} in the resource pattern receives the
                    // system name and {1} receives the wizard title.
                    MessageFormat format = new MessageFormat(errmsg);
                    theTitle = _rscMgr.getString("WIZARD_TITLE");
                    String name = subsystemModel.Name();

                    theMsg = format.format(new Object[]{name, theTitle});

                    JNfxMessageBox.showErrorMessage(theMsg, theTitle);
                    _isInvalidInput = true;
                    return;
                }
                catch (Exception e)
                {
                    // A formatting failure still counts as a rejection, so the user cannot go
                    // forward past a role error.
                    JNfxLog.handleException(e, "ManagerWizardSelectStorageSystemPage.updateDataModel()");
                    _isInvalidInput = true;
                    return;
                }
            }

            // If selected Storage Allocation Wizard, the base needs to be committed
            if ((_wizardName != null) && 
                (_wizardName.compareTo("StorageAllocationWizard") == 0))
            {
                // When baseNeedCommit is true, the allocation wizard is blocked. This message
                // takes the wizard title as its only argument, {0}.
                if (WizardUtilities.baseNeedCommit(subsystemModel))
                {
                    try
                    {
                        errmsg = _rscMgr.getString("BASE_NOT_COMMIT");
                        MessageFormat format = new MessageFormat(errmsg);
                        theTitle = _rscMgr.getString("WIZARD_TITLE");
                        theMsg = format.format(new Object[]{theTitle});
                        JNfxMessageBox.showErrorMessage(theMsg, theTitle);
                        _isInvalidInput = true;
                        return;
                    }
                    catch (Exception e)
                    {
                        JNfxLog.handleException(e, "ManagerWizardSelectStorageSystemPage.updateDataModel()");
                        _isInvalidInput = true;
                        return;
                    }
                }
            }


            // if the max luns to bind is zero, give an error message & disallow this storage system
            if ((_wizardName != null) &&
                (_wizardName.compareTo("StorageAllocationWizard") == 0) &&
                (subsystemModel.GetMaxLUNsToBind() == 0))
            {
                // theTitle still holds the wizard title read at the start of the method.
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_STORAGE_SYSTEM_HAS_MAX_LUNS"), theTitle);
                _isInvalidInput = true;
                return;
            }

            // if there are no bindable LUNs on this storage system, disallow it
            if ((_wizardName != null) &&
                (_wizardName.compareTo("StorageAllocationWizard") == 0))
            {
                // The system counts as bindable if it has any bindable disk or any RAID group with
                // fewer LUNs than its legal number. For example, a group with NumberOfLUNs 3 and
                // LegalNumberOfLUNs 4 has room for one more LUN.
                JEV_DiskDevice diskDevs[] = subsystemModel.getBindableDiskList();
                JEV_RAIDGroupFeature rgFeature = subsystemModel.getRaidGroupFeature();
                // If the disk list, the RAID group feature or the group array is null, this check
                // is skipped and the selection passes.
                if ((diskDevs != null) && (rgFeature != null))
                {
                    // Only the two LUN-count properties are requested for each group.
                    JEV_RAIDGroup raidGroups[] = rgFeature.EV_HasRAIDGroup
                            (new String[]{" LegalNumberOfLUNS", "NumberOfLUNs"});
                    boolean rgFreeLuns = false;
                    if (null != raidGroups)
                    {
                        // The loop stops at the first group with free capacity. A group whose
                        // counts throw is logged and treated as having none.
                        for (int i = 0; ((i < raidGroups.length) && (rgFreeLuns == false)); i++)
                        {
                            try
                            {
                                if (raidGroups[i].NumberOfLUNs() < raidGroups[i].LegalNumberOfLUNs())
                                {
                                    rgFreeLuns = true;
                                }
                            }
                            catch (Exception ex)
                            {
                                JNfxLog.handleException(ex, "ManagerWizardSelectStorageSystemPage.updateDataModel()");
                            }
                        }
                        // The selection is refused only when there are no bindable disks and no
                        // group with a spare LUN slot.
                        if ((diskDevs.length == 0) && (rgFreeLuns == false))
                        {
                            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_STORAGE_SYSTEM_NO_BINDABLE_LUNS"), theTitle);
                            _isInvalidInput = true;
                            return;
                        }
                    }
                }
            }

            // check that the selected servers are not in storage groups shared by The storage system being allocated
            if ((_wizardName != null) &&
                    ((_wizardName.compareTo("StorageAllocationWizard") == 0) ||
                     (_wizardName.compareTo("StorageAssignmentWizard") == 0)))
            {

                new WizardLUNAssignmentUtility();

                // The servers chosen on an earlier step are read from the "servers" entry.
                ArrayList selectedServers = (ArrayList)getDataModel().getWizardData("servers");

                if((null != selectedServers) && (selectedServers.size() > 0))
                {
                    // A non-empty string from checkForSharedStorageGroups is shown as the error
                    // text and rejects the system. An empty string lets the server table be saved
                    // under "serverinfo".
                    HashMap serverTable = WizardLUNAssignmentUtility.buildServerTable(selectedServers, subsystemModel.getNaviObject());

                    String sMessage = WizardLUNAssignmentUtility.checkForSharedStorageGroups(serverTable);

                    if(sMessage.length() != 0)
                    {
                        JNfxMessageBox.showErrorMessage(sMessage, theTitle);
                        _isInvalidInput = true;
                        return;
                    }
                    getDataModel().putWizardData("serverinfo", serverTable);
                }
                else if (_wizardName.compareTo("StorageAllocationWizard") == 0)
                {
                    // No server selected so clear ServerInfo and continue
                    getDataModel().putWizardData("serverinfo", null);
                }
            }

            // Because the system is stored here, it stays in the data model even if a later
            // hot-spare answer marks the input invalid.
            _data.putWizardData("storage system", subsystemModel);

            if(_wizardName != null && _wizardName.compareTo("StorageAllocationWizard") == 0)
            {
                try
                {
                    // If no NaviProvision_ThinFeature is found, both provisioning flags are set to
                    // false and AutoTieringSupported is not written at all.
                    INaviObject thinFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsystemModel.getNaviObject(), "NaviProvision_ThinFeature");

                    if (thinFeature == null)
                    {
                        _data.putWizardData("ThinFeatureSupported", new Boolean(false));
                        _data.putWizardData("PoolProvisioningSupported", new Boolean(false));
                    }
                    else
                    {
                        // CIMOM 6.30.0 and later report whether virtual provisioning is enabled,
                        // older ones only whether thin provisioning is supported
                        JNaviProvision_ThinFeature usingThinFeature = JNaviProvision_ThinFeatureFactory.Create(thinFeature);

                        // The value stays false if the query throws, so an error reads as thin
                        // provisioning being off.
                        boolean isThinEnabled = false;
                        try
                        {
                            if (_versionManager.IsCimomAtLeastVersion(subsystemModel.getNaviObject(), "6.30.0"))
                            {
                                isThinEnabled = usingThinFeature.IsVirtualProvisioningEnabled();
                            }
                            else
                            {
                                isThinEnabled = usingThinFeature.IsThinProvisionSupported();
                            }
                        }
                        catch (Exception e)
                        {
                            FxCoreLogManager.getCoreLogger(this.getClass().getName()).error(
                                    "ManagerManagerWizardSelectStorageSystemPage.java: Exception thrown in " +
                                    "checking if thin is enabled.");
                        }

                        // By case: thin enabled sets both flags true. Thin off on CIMOM 6.30.0 or
                        // later sets pool true and thin false. Thin off on an older CIMOM sets
                        // thin false and leaves PoolProvisioningSupported as it was.
                        if (isThinEnabled)
                        {
                            _data.putWizardData("ThinFeatureSupported", new Boolean(true));
                            _data.putWizardData("PoolProvisioningSupported", new Boolean(true));
                        }
                        else
                        {
                            if (_versionManager.IsCimomAtLeastVersion(subsystemModel.getNaviObject(), "6.30.0"))
                            {
                                _data.putWizardData("PoolProvisioningSupported", new Boolean(true));
                            }
                            _data.putWizardData("ThinFeatureSupported", new Boolean(false));
                        }

                        // Auto-tiering is queried only when doesCimomSupport passes for 14 and a
                        // feature object comes back. In every other case, including an exception,
                        // false is stored.
                        Boolean tieringFeatureSupported = false;
                        if (_versionManager.doesCimomSupport(subsystemModel.getNaviObject(), 14))
                        {
                            JNaviAutoTiering_Feature autotiering = AutoTieringHelper.workerGetAutoTieringFeature();
                            if(autotiering != null) {
                                try {
                                    tieringFeatureSupported = autotiering.isAutoTieringSupported();   
                                }
                                catch (Exception ex)
                                {
                                    FxCoreLogManager.getCoreLogger(this.getClass().getName()).error(
                                    "ManagerManagerWizardSelectStorageSystemPage.java: Exception thrown " +
                                    "checking if auto tiering is enabled.");
                                    tieringFeatureSupported = false;
                                }
                            }
                        }
                        _data.putWizardData("AutoTieringSupported", tieringFeatureSupported);
                    }

                    INaviObject provisionFeature = null;

                    // The NaviProvision_Feature of the selected system is used. If none comes
                    // back, provisionFeature stays null and the hot-spare check is skipped.
                    provisionFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsystemModel.getNaviObject(), "NaviProvision_Feature");

                    // MCR does not support hot spares, so this only applies to non-MCR systems.
                    // If a non-MCR system has no hot spares, ask the user whether to continue.
                    if(!SubsystemHelperClass.isMCRActivated(subsystemModel.getNaviObject()))
                    {
                        if (null != provisionFeature)
                        {
                            if(!JNaviProvision_FeatureFactory.Create(provisionFeature).DoesSubSystemHaveHotSpare())
                            {
                                theMsg = _rscMgr.getString("SELECT_STORAGE_SYSTEM_NO_HOT_SPARES");
                                int nButton = 0;
                                // showWarningMessage returns the code of the pressed button. Any
                                // value other than 64 leaves the selection valid, and the wizard
                                // continues.
                                nButton = JNfxMessageBox.showWarningMessage(theMsg, theTitle);

                                // 64 is the "No" answer
                                if (nButton == 64)
                                {
                                    _isInvalidInput = true;
                                }
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    JNfxLog.handleException(e, "ManagerWizardSelectStorageSystemPage.updateDataModel(), Checking for Thin Feature");
					_isInvalidInput = false;
                    return;
                }
            }
        }
    }

    /**
     * getNext - returns a string that points to the next step in the wizard
     * that should be displayed when the "next" button is pressed
     */
    @Override
    public String getNext(boolean bDirection)
    {
        // The state machine gets an "invalid" input when updateDataModel rejected the selection,
        // and an empty list otherwise. From that input and the direction it picks the next step
        // ID.
        String newStepID = null;
        try
        {
            ArrayList stateMachineInput = new ArrayList(1);
            if (true == _isInvalidInput)
                stateMachineInput.add("invalid");
            newStepID = getDataModel().getStateMachine().getNext(bDirection, stateMachineInput);
        }
        catch (NullPointerException ex)
        {
            // A NullPointerException from the data model or the state machine lookup is logged,
            // and null is returned as the step ID.
            JNfxLog.handleException(ex, "ManagerWizardSelectStorageSystemPage.getNext()");
            return null;
        }
        return newStepID;
    }

    /**
     * _shouldNextBeEnabled
     * 
     * determines whether the Next button should be enabled.
     *
     * @return true if exactly one storage system is selected
     */
    private boolean _shouldNextBeEnabled()
    {
        if (_selectStorageSystemTable.getSelectedRowCount() == 1)
        {
            return true;
        }

        return false;
    }

    /**
     * Disposes of the help link and empties the table model, including the subsystem objects
     * attached as row item data.
     */
    public void onDestroy()
    {
        _troubleshootingLink.onDestroy();
        _selectStorageSystemTableModel.removeAllRows();
        
    }
    protected JNfxTable _selectStorageSystemTable = new JNfxTable(true);
    protected JNfxTableModel _selectStorageSystemTableModel = new JNfxTableModel();
    /**
     * Holds the report wizard's last lookup result; only _populateTable reads it.
     */
    private JEV_SPSubsystem wSPSubsystems[];
    protected JNfxResourceManager _rscMgr = null;
    private JNfxWizardData _data = null;
    /**
     * Package-visible, and null until updateDisplay fetches it from the data model.
     */
    WizardNavigator _nav = null; 
    /**
     * Written by updateDataModel and read by getNext, where true adds the state machine's
     * "invalid" input.
     */
    protected boolean _isInvalidInput = false;

    // Wizard name
    protected String _wizardName = null;
    /**
     * The shared version manager used for the CIMOM 6.24.0 and 6.30.0 checks and the
     * doesCimomSupport query.
     */
    protected JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

    JTextArea _instructionText = new JTextArea();
    BorderLayout _borderLayout1 = new BorderLayout();
    Border _border1;
    BorderLayout _borderLayout2 = new BorderLayout();
    JPanel _textPanel = new JPanel();
    JPanel _troubleshootingPanel = new JPanel();
    protected JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();
    JPanel _controlPanel = new JPanel();
    GridLayout _gridLayout2 = new GridLayout();
    BorderLayout _borderLayout5 = new BorderLayout();
    JScrollPane _storageSystemScrollPane = new JScrollPane();
    BorderLayout _borderLayout3 = new BorderLayout();
    JLabel _spaceLabel = new JLabel();
    JPanel _linkPanel = new JPanel();
    BorderLayout _borderLayout7 = new BorderLayout();
    JPanel _instructionPanel = new JPanel();
    GridLayout _linkGridLayout = new GridLayout();


    /**
     * Re-evaluates Next on every selection change, including the programmatic preselection in
     * updateDisplay.
     */
    private class TableListener implements ListSelectionListener
    {
        @Override
        public void valueChanged(ListSelectionEvent e)
        {
            _nav.setNextEnabled(_shouldNextBeEnabled());
        }
    }


}
