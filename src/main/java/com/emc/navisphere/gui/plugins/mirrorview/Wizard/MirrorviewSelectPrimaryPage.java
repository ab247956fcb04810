/*
 * Validates the storage system the user picks as the primary side of a new mirror and stores it in
 * the shared wizard data under "storage system". _populateTable fills the selection table from the
 * "storage systems" vector in that data, and attaches each subsystem object to its row. On forward
 * navigation, updateDataModel reads the selected row back and runs a fixed chain of checks: one
 * row selected, caller role, configuration and mirror limits, bindable LUNs, and mirror packages
 * present. The first failing check shows an error, sets _isInvalidInput and returns, so the
 * subsystem is stored only when every check passes.
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.plugins.managerwizards.ManagerWizardSelectStorageSystemPage;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.Vector;

/**
   * Wizard page for selecting the primary storage system of a mirror.
   */
public class MirrorviewSelectPrimaryPage extends ManagerWizardSelectStorageSystemPage {

   /**
    * Adds nothing to the base page setup; it only delegates.
    */
   protected void jbInit(){

      super.jbInit();
   }

   /**
     * This method is called when user clicks the Next button.
     * This method is responsible for updating the dataModel
     * with the data that the user provided in the page.
     */
   public void updateDataModel(boolean direction) {

      // Cleared on every call so that a failure from an earlier attempt does not keep blocking the
      // page.
      _isInvalidInput = false;

      // The checks are decided by the base class's isDirectionForward; the direction argument is
      // not consulted, and going back leaves the stored data untouched.
      if (isDirectionForward()) {
         // if nothing is selected, error message is displayed.
         if (_selectStorageSystemTable.getSelectedRowCount() != 1) {
            String pTitle = _rscMgr.getString("WIZARD_TITLE");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_STORAGE_SYSTEM_MUST_SELECT_AT_LEAST_ONE"), pTitle);
            _isInvalidInput = true;
            return;
         }

         // The row index maps back to the subsystem object that _populateTable attached as the
         // row's item data.
         int row = _selectStorageSystemTable.getSelectedRow();
         JEV_SPSubsystem subsystem =  (JEV_SPSubsystem)_selectStorageSystemTableModel.getItemData(row);

         // MONITOR check
         String title = _rscMgr.getString("WIZARD_TITLE");           
         // Monitor-role callers are refused; the message pattern receives the subsystem name as
         // argument 0 and the wizard title as argument 1.
         if (WizardUtilities.checkMonitorRole(subsystem)){
            try {
               MessageFormat mf = new MessageFormat(_rscMgr.getString("MONITOR_CALLER_NOT_PRIVILEDGED"));
               Object[] args = {subsystem.Name(), title};
               String errorMessage = mf.format(args);
               JNfxMessageBox.showErrorMessage(errorMessage, title);
               _isInvalidInput = true;
               return;
            } catch (Exception exc) {
               // A failure while formatting the message still marks the input invalid, so the page
               // cannot advance.
               JNfxLog.handleException(exc, "MirrowviewSelectPrimaryPage.updateDataModel");
               _isInvalidInput = true;
               return;
            }                 
         }

         // LR NON-DG / MR check
         if(WizardUtilities.checkLocalReplicationRole(subsystem) ||
            WizardUtilities.checkReplicationRole(subsystem) ||
            WizardUtilities.checkReplicationRecoveryRole(subsystem))
         {
            try {
               MessageFormat mf; 
               JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
               NaviSecurityInformation security = NaviSecurityInformation.getInstance();
               
               // Any of the three replication roles is refused; the CIMOM version only selects the
               // wording, data-protection text from "7.31.25" upward and replication text below
               // it.
               if (versionManager.IsCimomAtLeastVersion(security.getSecurityAdminObject(), "7.31.25"))
               {    
                   mf = new MessageFormat(_rscMgr.getString("DATAPROTECTION_CALLER_NOT_PRIVILEDGED"));
               }
               else
               {
                   mf = new MessageFormat(_rscMgr.getString("REPLICATION_CALLER_NOT_PRIVILEDGED"));
               }
               Object[] args = {subsystem.Name(), title};
               String errorMessage = mf.format(args);
               JNfxMessageBox.showErrorMessage(errorMessage, title);
               _isInvalidInput = true;
               return;
            } catch (Exception exc) {
               JNfxLog.handleException(exc, "MirrowviewSelectPrimaryPage.updateDataModel");
               _isInvalidInput = true;
               return;
            }                 
         }

         // The max configurable mirror/mirror groups check.
         if (MirrorviewHelper.hasReachedMaxConfig(subsystem)) {
            // The configured-limit check runs before the per-feature mirror counts are fetched.
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_STORAGE_SYSTEM_NO_BINDABLE_LUNS"), title);
            _isInvalidInput = true;
            return;
         }

         JNavi_PMFeature pmFeature = MirrorviewHelper.GetPMFeature(subsystem);
         // A missing feature counts as full; e.g. with no async package and a sync package below
         // its limit, maxAsync stays true, maxSync is false, and the check below passes.
         boolean maxAsync = true;
         if (null != pmFeature) {
            // The counts are refreshed before being compared with the limits, so values cached
            // from an earlier query are not used.
            pmFeature.refreshProperties(new String[] {"NumberOfMirrors", "NumberOfMirrorGroups"});
            maxAsync = MirrorviewHelper.hasReachedMaxAsyncMirrors(pmFeature);
         }              

         JNavi_SyncFeature syncFeature = MirrorviewHelper.GetSyncFeature(subsystem);
         boolean maxSync = true;
         if (null != syncFeature) {
            syncFeature.refreshProperties(new String[] {"NumberOfMirrors", "NumberOfMirrorGroups"});
            maxSync = MirrorviewHelper.hasReachedMaxSyncMirrors(syncFeature);
         }

         // The null guard keeps a system with neither package out of this message, so it reaches
         // the more specific no-packages error further down.
         if (maxAsync && maxSync && (null != pmFeature || null != syncFeature)) {         
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_STORAGE_SYSTEM_HAS_MAX_MIRRORS"), title);
            _isInvalidInput = true;
            return;
         }

         // The max bindable LUNs check.
         if (subsystem.GetMaxLUNsToBind() == 0) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_STORAGE_SYSTEM_HAS_MAX_LUNS"), title);
            _isInvalidInput = true;
            return;
         }

         // Mirrors can only be created if at least one mirror package exists.
         if (null == MirrorviewHelper.GetPMFeature(subsystem) && null == MirrorviewHelper.GetSyncFeature(subsystem)) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_STORAGE_SYSTEM_NO_MIRROR_PACKAGES"), title);
            _isInvalidInput = true;
            return;
         }

         // if somebody is selected, then add that selection.

         WizardData data = getDataModel();
         // The key "storage system" is what the secondary page reads to identify the primary.
         data.putWizardData("storage system", subsystem);
      }

   }
      
   /**
    * Rebuilds the table from scratch: each subsystem in the "storage systems" vector becomes a row
    * of name, type string and CIMOM addresses. A null vector leaves the table empty. An exception
    * is logged, and any rows added before it stay in the table.
    */
   protected void _populateTable(){

      WizardData data = getDataModel(); 

      _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_STORAGE_SYSTEM_HELP_ID")); 

      try {
         // reset columns
         _selectStorageSystemTableModel.removeAllRows();

         // build a table with first column = Name OR <WWN>
         Vector vector = (Vector)data.getWizardData("storage systems");
         JEV_SPSubsystem subsystem = null;
         if (vector != null)
            for ( int i=0; i<vector.size(); i++) {
               subsystem = (JEV_SPSubsystem)vector.get(i);
               String name = subsystem.Name();
               String type = SubsystemInfo.getSubsysTypeString(subsystem.getNaviObject());
               
               String cimomAddr = WizardUtilities.getCIMOMAddresses(subsystem.getInstanceName().getCimomCluster());
               Object[] rowData = {name, type, cimomAddr};
               _selectStorageSystemTableModel.addRow(rowData, subsystem);
            }
      } catch (Exception exc) {
         JNfxLog.handleException(exc, "ManagerWizardSelectStorageSystemPage._populateTable()");
      }
   }

  

   /**
    * Returns true when either an async or a sync mirror feature exists; an exception is logged and
    * treated as no package.
    */
   private boolean _hasAtleastOneMirrorPackage(JEV_SPSubsystem subsystem) {
      try {
         JNavi_PMFeature pmFeature = null;      
         pmFeature = MirrorviewHelper.GetPMFeature(subsystem);
         JNavi_SyncFeature syncFeature = MirrorviewHelper.GetSyncFeature(subsystem);
         if (null == pmFeature && null == syncFeature)
            return false;
         else
            return true;
      } catch (Exception exc) {
         JNfxLog.handleException(exc, "MirrorviewSelectSecondaryPage._hasAtleastOneMirrorPackage()");
         return false;
      }
   }


}
