/*
 * Wizard page that shows the storage systems held in the wizard data model and, when the user
 * moves forward, checks the single selected system before saving it under "storage system".
 * _populateTable fills the table from the "storage systems" vector and keeps each subsystem as row
 * data. updateDataModel runs its checks in a fixed order: exactly one row selected, monitor role,
 * replication or recovery roles, uncommitted base, then no LUNs left to bind. Each failed check
 * shows an error and sets _isInvalidInput. getNext reads that flag afterwards, so updateDataModel
 * has to run before getNext for the flag to reflect the current selection.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.snapshotMountPointConfigurationWizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.plugins.managerwizards.ManagerWizardSelectStorageSystemPage;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Adds validation, navigation and table filling to the shared storage-system selection page.
 */
public class SelectStorageSystemStep extends  ManagerWizardSelectStorageSystemPage
{
    /**
     * Adds no components of its own; the whole layout comes from the superclass.
     */
    protected void jbInit( )
    {
        super.jbInit();
    }

    /**
     * Process user input data for the current page.
     * Update wizard data model based on user input.
     */
    @Override
    public void updateDataModel(boolean forward)
    {
        // Cleared on every call so that a rejection from an earlier attempt does not block a later
        // valid choice; getNext decides the transition from this flag.
        _isInvalidInput = false;

        // Validation runs only when the wizard's current direction is forward; moving back leaves
        // the data model untouched.
        if ( isDirectionForward( ) )
        {
            String wizardTitle = _rscMgr.getString("WIZARD_TITLE");

            // Both zero and several selected rows are rejected, so the code below can rely on
            // getSelectedRow returning the one chosen row.
            if (_selectStorageSystemTable.getSelectedRowCount() != 1) {
               JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_STORAGE_SYSTEM_MUST_SELECT_AT_LEAST_ONE") ,wizardTitle);
               _isInvalidInput = true ;
               return ;
            }

            int rowIndex;
            rowIndex = _selectStorageSystemTable.getSelectedRow();
            // The table model stores the subsystem object next to each row's display values (see
            // addRow in _populateTable), so the row index maps straight back to it.
            JEV_SPSubsystem selectedSubsystem = (JEV_SPSubsystem) _selectStorageSystemTableModel.getItemData(rowIndex) ;

            // Check if the server has monitor role
            // the role of this server cannot be monitor
            if (WizardUtilities.checkMonitorRole(selectedSubsystem)) {
                try
                {
                    // The message key depends on whether the CIMOM behind the security admin
                    // object reports at least the given version: operator wording if it does,
                    // monitor wording if not. Both messages are formatted with the system name as
                    // {0} and the wizard title as {1}.
                    JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
                    NaviSecurityInformation securityInfo = NaviSecurityInformation.getInstance();
                    Object securityObject = null;
                    MessageFormat format;
                    if (versionManager.IsCimomAtLeastVersion(securityInfo.getSecurityAdminObject(), "7.31.25"))
                        format = new MessageFormat(_rscMgr.getString("OPERATOR_CALLER_NOT_PRIVILEDGED"));
                    else
                        format = new MessageFormat(_rscMgr.getString("MONITOR_CALLER_NOT_PRIVILEDGED"));

                    String title = _rscMgr.getString("WIZARD_TITLE");
                    String storageSystemName = selectedSubsystem.Name();
                    JNfxMessageBox.showErrorMessage(format.format(new Object[] {storageSystemName, title}), title);
                    _isInvalidInput = true;
                    return;
                }
                catch (Exception exception)
                {
                    // If building or showing the message throws, the exception is only logged at
                    // debug level, but the input is still marked invalid so the selection stays
                    // rejected.
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,
                            "SelectStorageSystemStep class - processData (in OS thread): ", exception);
                    _isInvalidInput = true;
                    return;
                }
            }
            // Check if the server has only a replication or recovery role
            if (WizardUtilities.checkLocalReplicationRole(selectedSubsystem) ||
                    WizardUtilities.checkReplicationRole(selectedSubsystem) ||
                    WizardUtilities.checkReplicationRecoveryRole(selectedSubsystem)) {
                // Same version-dependent message choice as the monitor check, here for systems
                // with only a local replication, replication or recovery role.
                try {
                    JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
                    NaviSecurityInformation securityInfo = NaviSecurityInformation.getInstance();
                    Object securityObject = null;
                    MessageFormat format;
                    if (versionManager.IsCimomAtLeastVersion(securityInfo.getSecurityAdminObject(), "7.31.25"))
                        format = new MessageFormat(_rscMgr.getString("DATAPROTECTION_CALLER_NOT_PRIVILEDGED"));
                    else
                        format = new MessageFormat(_rscMgr.getString("REPLICATION_CALLER_NOT_PRIVILEDGED"));

                    String title = _rscMgr.getString("WIZARD_TITLE");
                    String storageSystemName = selectedSubsystem.Name();
                    JNfxMessageBox.showErrorMessage(format.format(new Object[] {storageSystemName, title}), title);
                    _isInvalidInput = true;
                    return;
                } catch (Exception exception) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,
                            "SelectStorageSystemStep class - processData (in OS thread): ", exception);
                    _isInvalidInput = true;
                    return;
                }
            }

            // Check if array has committed
            if (WizardUtilities.baseNeedCommit(selectedSubsystem)) {
                try {
                    // This message takes only the wizard title, as {0}.
                    MessageFormat format = new MessageFormat(_rscMgr.getString("BASE_NOT_COMMIT"));
                    String title = _rscMgr.getString("WIZARD_TITLE");
                    JNfxMessageBox.showErrorMessage(format.format(new Object[] {title}), title);
                    _isInvalidInput = true;
                    return;
                } catch (Exception exception) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,
                            "SelectStorageSystemStep class - processData (in OS thread): ", exception);
                    _isInvalidInput = true;
                    return;
                }
            }

            // If the selected array has reached the maximum LUN number, do not allow going on

            if (selectedSubsystem.GetMaxLUNsToBind() == 0) {
                //"The selected storage system has reached its maximum allowed LUNs."
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_STORAGE_SYSTEM_HAS_MAX_LUNS") ,wizardTitle);
                _isInvalidInput = true ;
                return ;
            }

            //  Store selected storage system in the wizard data model.
            getDataModel().putWizardData("storage system", selectedSubsystem);
        }
    }



    /**
     * Gets the next page of the wizard.
     *
     * @return The name of the next page.
     */
    @Override
    public String getNext(boolean forward)
    {
        try
        {
            // Condition tokens handed to the state machine: the list is empty after valid input
            // and holds only "invalid" after a rejected selection.
            ArrayList tempList = new ArrayList(1);
            if ( true == _isInvalidInput )
            {
                tempList.add("invalid");
            }
            // For example, an unprivileged selection leaves ["invalid"] here, while a valid one
            // passes [].
            return getDataModel().getStateMachine().getNext(forward, tempList);
        }
        catch (NullPointerException npe)
        {
            // A null data model or state machine is logged, and null is returned in place of a
            // page name.
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger( this.getClass().getName() ).exception( npe );
            return null;
        }
    }

    /**
     * Populate storage system table with storage systems from the wizard data model.
     */
    protected void _populateTable()
    {
        WizardData wizardDataModel = getDataModel();

        try
        {
            // Remove all existing rows from the table.
            _selectStorageSystemTableModel.removeAllRows();

            // The entry must be a Vector of JEV_SPSubsystem; when the entry is missing, the table
            // is simply left empty.
            Vector wizardData = (Vector)wizardDataModel.getWizardData("storage systems");
            Object tableRow[] = null;
            if ( null != wizardData )
            {
                for ( int i = 0; i < wizardData.size(); i++ )
                {
                    JEV_SPSubsystem subsytem = (JEV_SPSubsystem)wizardData.get(i);

                    String name = subsytem.Name();
                    String platform = SubsystemInfo.getSubsysTypeString(subsytem.getNaviObject());
                    String cimomAddress = WizardUtilities.getCIMOMAddresses(subsytem.getInstanceName().getCimomCluster());
                    // Columns are name, platform type and CIMOM addresses; the subsystem itself
                    // travels as row data for updateDataModel.
                    tableRow= new Object[]{name, platform, cimomAddress};
                    _selectStorageSystemTableModel.addRow(tableRow,subsytem);
                }
            }

        }
        // If fetch fails, log the error
        catch ( Exception exception )
        {
            // Any failure, such as an element of the wrong type, stops filling at that row and is
            // only logged at debug level; rows added before it stay in the table.
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,
                "SelectStorageSystemStep class - processData (in OS thread): ", exception);
        }

    }

}
