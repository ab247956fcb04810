package com.emc.navisphere.gui.plugins.snapview.localreplicawizard;

import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.plugins.managerwizards.ManagerWizardSelectStorageSystemPage;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.plugins.snapview.cloneview.CloneViewUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * Displays a list of storage systems for selection by the user.
 *
 */
public class LocalReplicaConfigStorageSystemPage extends ManagerWizardSelectStorageSystemPage
{

    protected void jbInit()
    {
        // All page layout comes from the base class. This class only overrides the validation and
        // the table filling.
        super.jbInit();
    }

    /**
     * Validate and store the storage system selected by the user.
     * Exactly one system must be selected.
     *
     */
    public void updateDataModel(boolean forward) {
        // Reset on each call. Every refusal below shows one message, sets this to true and returns
        // before "storage system" is written.
        _isInvalidInput = false;
        // Are we following user's preference to move to the next canvas?
        if (isDirectionForward()) {
            String message;
            String title = _rscMgr.getString("WIZARD_TITLE");

            // Ensure we've got exactly one storage system selected.
            if ((_selectStorageSystemTable.getSelectedRowCount() != 1)) {
                message = _rscMgr.getString("SELECT_STORAGE_SYSTEM_MUST_SELECT_AT_LEAST_ONE");
                JNfxMessageBox.showErrorMessage(message, title);
                _isInvalidInput = true;
                return;
            }

            // Store a reference for the storage system that the user selected.
            int [] selectedRows = new int[1];
            selectedRows[0] = _selectStorageSystemTable.getSelectedRow();
            JEV_SPSubsystem storageSystem = (JEV_SPSubsystem)_selectStorageSystemTableModel.getItemData(selectedRows[0]);

            // If the user only has the monitor role, give up
            if(WizardUtilities.checkMonitorRole(storageSystem)){
                try {
                    MessageFormat format = new MessageFormat(_rscMgr.getString("MONITOR_CALLER_NOT_PRIVILEDGED"));
                    title = _rscMgr.getString("WIZARD_TITLE");
                    String privilegedName = storageSystem.Name();
                    // The format gets the system name as {0} and the wizard title as {1}.
                    message = format.format(new Object[] {privilegedName,title});
                    JNfxMessageBox.showErrorMessage(message, title);
                    _isInvalidInput = true;
                    return;
                } catch (Exception ex) {
                    JNfxLog.handleException(ex, "LocalReplicaConfigStorageSystemPage.updateDataModel()");
                    _isInvalidInput = true;
                    return;
                }
            }

            // If the user has a local replication, replication or
            // replication recovery role, give up

            if (WizardUtilities.checkLocalReplicationRole(storageSystem)
            		|| WizardUtilities.checkReplicationRole(storageSystem)
            		|| WizardUtilities.checkReplicationRecoveryRole(storageSystem))
            {

                try
                {
                    MessageFormat format;

                    // Determine if the CIMOM is at least version 7.31.25
                    boolean bIsMedusa = false;
                    // The version result only chooses which of the two refusal texts is shown.
                    // Both texts refuse the move.
                    JNfxVersionManager vm = JNfxVersionManager.getInstance();
                    NaviSecurityInformation nsi =
                        NaviSecurityInformation.getInstance();
                    String minMedusaVersion = "7.31.25";
                    // Compares against the CIMOM behind the security admin object, not against the
                    // selected storage system.
                    bIsMedusa = vm.IsCimomAtLeastVersion(nsi.getSecurityAdminObject(), minMedusaVersion);

                    // Display the appropriate message
                    if (bIsMedusa)
                    {
                        format = new MessageFormat(_rscMgr.getString("DATAPROTECTION_CALLER_NOT_PRIVILEDGED"));
                    }
                    else
                    {
                        format = new MessageFormat(_rscMgr.getString("REPLICATION_CALLER_NOT_PRIVILEDGED"));
                    }

                    title = _rscMgr.getString("WIZARD_TITLE");
                    String privilegedName = storageSystem.Name();
                    message = format.format(new Object[] {privilegedName,title});
                    JNfxMessageBox.showErrorMessage(message, title);
                    _isInvalidInput = true;
                    return;
                }
			    catch (Exception ex)
			    {
			        JNfxLog.handleException(ex, "LocalReplicaConfigStorageSystemPage.updateDataModel()");
			        _isInvalidInput = true;
			        return;
			    }
            }

            // If the user has NASAdmin or NetworkAdmin role, give up
            if (WizardUtilities.checkNasAdminRole(storageSystem) || WizardUtilities.checkNetworkAdminRole(storageSystem))
            {
                try
                {
                    MessageFormat format = new MessageFormat(
                            _rscMgr.getString("NASADMIN_OR_NETWORKADMIN_CALLER_NOT_PRIVILEDGED"));
                    String privilegedName = storageSystem.Name();
                    message = format.format(new Object[] {privilegedName,title});
                    JNfxMessageBox.showErrorMessage(message, title);
                    _isInvalidInput = true;
                    return;
			    }
                catch (Exception ex)
			    {
			        JNfxLog.handleException(ex, "LocalReplicaConfigStorageSystemPage.updateDataModel()");
			        _isInvalidInput = true;
			        return;
			    }
            }

            if (WizardUtilities.baseNeedCommit(storageSystem))
            {
                try
                {
                    MessageFormat format = new MessageFormat(
                            _rscMgr.getString("BASE_NOT_COMMIT"));
                    title = _rscMgr.getString("WIZARD_TITLE");
                    // Only the title is passed, as {0}.
                    message = format.format(new Object[] {title});
                    JNfxMessageBox.showErrorMessage(message, title);
                    _isInvalidInput = true;
                    return;
			    }
                catch (Exception ex)
			    {
			        JNfxLog.handleException(ex, "LocalReplicaConfigStorageSystemPage.updateDataModel()");
			        _isInvalidInput = true;
			        return;
			    }
            }

            // Check to see if the Storage System has bindable LUNs.
            if(storageSystem.GetMaxLUNsToBind() == 0)
            {
                // A system that reports zero LUNs left to bind is refused before the disk and RAID
                // group checks.
                message = _rscMgr.getString("SELECT_STORAGE_SYSTEM_HAS_MAX_LUNS");
                JNfxMessageBox.showErrorMessage(message, title);
                _isInvalidInput = true;
                return;
            }

            // Check to see if Storage System has bindable disks and RAID Groups
            // with space.
            JEV_DiskDevice bindableList[] = storageSystem.getBindableDiskList();
            JEV_RAIDGroupFeature rgFeature = storageSystem.getRaidGroupFeature();

            // If the bindable disk list or the RAID group feature is null, the space check is
            // skipped and the system is accepted.
            if(bindableList != null && rgFeature != null)
            {

                JEV_RAIDGroup rgList[] = rgFeature.EV_HasRAIDGroup(
                                                     new String [] {
                                                     " LegalNumberOfLUNS","NumberOfLUNs"});

                // We presume there are no RAID Groups with capacity for more LUNs
                boolean bRAIDSpace = false;

                // A null RAID group list also skips the check and accepts the system.
                if(rgList != null)
                {

                    // Step through each RAID Group.
                    for(int ii = 0; ii < rgList.length && !bRAIDSpace; ii++)
                    {

                        // The current RAID Group is OK to use if the number of LUNs
                        // in it is less than the legal number of LUNs there can be in
                        // the RAID Group.
                        try
                        {

                            // The loop stops at the first group with room. For example, 3 of 16
                            // LUNs has room and 16 of 16 does not. A group whose counts throw is
                            // logged and treated as having no room.
                            if(rgList[ii].NumberOfLUNs() < rgList[ii].LegalNumberOfLUNs())
                                bRAIDSpace = true;
                        }
                        catch(Exception exception)
                        {
			                JNfxLog.handleException(exception, "LocalReplicaConfigStorageSystemPage.updateDataModel()");
                        }

                    }

                    // If at least one RAID Group has enough room for another LUN, we'll let
                    // through a viable Storage System, even if it currently has no unbound LUNs.
                    if(bindableList.length == 0 && !bRAIDSpace)
                    {
                        // Refused only when there are no bindable disks and no group has room. For
                        // example, 0 disks plus one group at 3 of 16 passes.
                        message = _rscMgr.getString("SELECT_STORAGE_SYSTEM_NO_BINDABLE_LUNS");
                        JNfxMessageBox.showErrorMessage(message, title);
                        _isInvalidInput = true;
                        return;
                    }
                }
            }

            // Save the selected system.
            getDataModel().putWizardData("storage system", storageSystem);
        }

    }

    /**
     * Display the table of managed storage systems.
     *
     */
    protected void _populateTable()
    {
        JEV_SPSubsystem subSystem;
        WizardData wizData = (WizardData) getDataModel();

        try
        {
            // clear out previous table items
            _selectStorageSystemTableModel.removeAllRows();

            // A null "storage systems" list leaves the table empty.
            Vector storageSystemsIterator = (Vector)wizData.getWizardData("storage systems");
            // Unboxed without a check, so a Boolean must already be stored under
            // "replicaTypeSnapshots".
            boolean bSnapshotType = ((Boolean)wizData.getWizardData("replicaTypeSnapshots")).booleanValue();
            Object snapView = null;

            if(storageSystemsIterator != null)
            {
                for(int ii = 0; ii < storageSystemsIterator.size(); ii++)
                {
                    subSystem = (JEV_SPSubsystem) storageSystemsIterator.get(ii);
                    // Snapshot wizards list systems that have the SnapView feature; clone wizards
                    // list systems that have the clone feature.
                    if(bSnapshotType)
                    {
                        snapView = SnapViewUtility.getSVFeature(subSystem);
                    }
                    else
                        snapView = CloneViewUtility.GetCloneFeature(subSystem.getNaviObject());
                    // Only add the system to the table if it has the SnapView or clone feature.
                    if(snapView != null)
                    {
                        String subSystemName = subSystem.Name();
                        String subSystemType = SubsystemInfo.getSubsysTypeString(subSystem.getNaviObject());

                        // The third column shows the CIMOM addresses of the system's cluster.
                        String ipAddrs = WizardUtilities.getCIMOMAddresses(((subSystem.getInstanceName()).getCimomCluster()));
                        Object subSysInfo[] = {
                              subSystemName,subSystemType,ipAddrs
                        };
                        // The subsystem is attached as item data, and updateDataModel reads it
                        // back by the selected row index.
                        _selectStorageSystemTableModel.addRow(subSysInfo,subSystem);
                    }
                }
            }
        }
        catch(Exception exception)
        {
			// An exception stops filling partway through. Rows added before it stay in the table.
			JNfxLog.handleException(exception, "LocalReplicaConfigStorageSystemPage._populateTable()");
        }
    }

}
