/*
 * Lets the user pick the secondary storage system for a mirror, checks it against the primary
 * chosen on the earlier page, and records which mirror package the two share and how they connect.
 * _populateTable lists only domain systems that match the primary's front-end port type, run CIMOM
 * 6.24.0 or later, are not the primary, have a mirror package and have a fibre or iSCSI mirror
 * path. updateDataModel validates the selection, calls setMirrorFeatures, and works out the
 * connection type. It records its outcome in _isInvalidInput or _displayLoginProgress, and getNext
 * turns those flags into tokens for the wizard state machine, so updateDataModel must run first.
 * Shared state lives in _wData: the page reads "storage system" and "SourceLUs" and writes
 * "Secondary", "connection type", the feature flags and "primary feature name".
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.plugins.managerwizards.ManagerWizardSelectStorageSystemPage;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.mirrorview.FAR.BaseViewUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_ThinLU;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

/**
   * Wizard page for selecting the secondary storage system of a mirror.
   */
public class MirrorviewSelectSecondaryPage extends ManagerWizardSelectStorageSystemPage {
      
   /**
    * Read from the wizard data in _populateTable; _isPrimary may replace it with the matching
    * instance from the domain list.
    */
   private JEV_Subsystem _primarySubsystem = null;
   /**
    * Used by _isPrimary to keep the primary itself out of the table.
    */
   private String _primaryWWN = null;

   /**
    * Filled by setMirrorFeatures; both stay null when the two systems share no mirror package,
    * which updateDataModel reports as an error.
    */
   JNavi_MirrorFeature _primaryFeature = null;
   JNavi_MirrorFeature _secondaryFeature = null;
   /**
    * Boolean objects, because they are stored directly into the wizard data.
    */
   Boolean _bSyncFeatureAvailable = Boolean.FALSE;
   Boolean _bFARFeatureAvailable = Boolean.FALSE;
   /**
    * Source LUs chosen earlier, loaded in _populateTable and later used for the thin-LU and group
    * checks.
    */
   private ArrayList _checkedSourceLUs = null;
   /**
    * Set when no connection exists yet but iSCSI can be used; getNext then routes the wizard to
    * the login progress step.
    */
   private boolean _displayLoginProgress = false;

   private WizardData _wData = null;

	private static final boolean UNIT_TEST = false;

   /**
    * Set by _mvConnectionExists; at most one is true, and iSCSI wins when both kinds of connection
    * are found.
    */
   private boolean _iscsiConnectionExists = false;
   private boolean _fibreConnectionExists = false;

   protected void jbInit(){
      _wData = getDataModel();
      super.jbInit();
      // Seeds the zoning flag as false for later pages.
      _wData.putWizardData("were zones created",new Boolean(false));
   }

   protected void _populateTable(){

      _checkedSourceLUs = (ArrayList) _wData.getWizardData("SourceLUs");
      _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_SECONDARY_HELP_ID")); 
	  
      try {
         // reset rows
         _selectStorageSystemTableModel.removeAllRows();

         // Candidates are all non-Express RG subsystems in the domain; the selected primary is
         // filtered out later.
         JEV_SPSubsystem primarySubsys[] = WizardUtilities.getAllDomainNonExpressRGSubsystems();
         _primarySubsystem = (JEV_SPSubsystem)_wData.getWizardData("storage system");
         // The WWN is read once here and compared by _isPrimary for every candidate.
         _primaryWWN = _primarySubsystem.WWN();
           
         if (primarySubsys != null)
         for ( int i=0; i<primarySubsys.length; i++) {
         // A per-system try block, so one failing system is logged and skipped without aborting
         // the whole list.
         try {
             JEV_SPSubsystem subsystem = primarySubsys[i];
             //Add to the selection table, iff Front-EndPort type is same 
             if ( _isSupportedFEPortType((JEV_SPSubsystem)_primarySubsystem, subsystem) && (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "6.24.0"))){
         		boolean isConnected =false;
         		
               // When both sides have fibre front ends, the systems are assumed reachable;
               // otherwise a non-empty iSCSI mirror result counts as a connection.
               if(_primarySubsystem.hasFibreFrontEnd() && subsystem.hasFibreFrontEnd())
               {
                        isConnected = true; 
               }
               else
               {
                  JEV_Subsystem[] features = BaseViewUtility.getIscsiMirrorSubsystems(new JEV_Subsystem[] {subsystem});
                  if( (features != null && features.length !=0))
                        isConnected = true; 
               }



               String name = subsystem.Name();
               String type = SubsystemInfo.getSubsysTypeString(subsystem.getNaviObject());
               String cimomAddr = null;
                  // A row is added only when the candidate is not the primary, has a mirror
                  // package and was found connected.
                  if (!_isPrimary(subsystem) && _hasAtleastOneMirrorPackage(subsystem)) {
                     cimomAddr = WizardUtilities.getCIMOMAddresses(subsystem.getInstanceName().getCimomCluster());
                     Object[] rowData = {name, type, cimomAddr};
                     if(isConnected)
                             _selectStorageSystemTableModel.addRow(rowData, subsystem);
                  }


             }
         }
         catch (Exception exc1)
         {
         JNfxLog.handleException(exc1, "processing a storage system in ManagerWizardSelectStorageSystemPage._populateTable()");
         }
         }
      } catch (Exception exc) {
         JNfxLog.handleException (exc, 
            "ManagerWizardSelectStorageSystemPage._populateTable()");
      }
      // An empty table only produces an error message; the page is still shown.
      if (_selectStorageSystemTableModel.getRowCount() == 0){
         JNfxMessageBox.showErrorMessage(_rscMgr.getString("MIRRORVIEW_WIZARD_NO_VALID_SYSTEM_ERROR"),
				_rscMgr.getString("MIRRORVIEW_WIZARD_NO_VALID_SYSTEM_ERROR_TITLE"));	
        return;
      }
   }

   /**
    * Returns true as soon as any checked source LU is a JEV_ThinLU; an empty list gives false.
    */
   private boolean _sourceContainsThin()
   {
      for(int i = 0; i < _checkedSourceLUs.size(); i++)
      {
         if(_checkedSourceLUs.get(i) instanceof JEV_ThinLU)
            return true;
      }
      return false;
   }

   /**
    * Combo units, having both fibre and iSCSI, pair with anything; otherwise both front-end port
    * types must be equal.
    */
   private boolean _isSupportedFEPortType (JEV_SPSubsystem primarySubsys, JEV_SPSubsystem subsystem) {
      //Check for combo-units, as its always possible to create a MirrorView session between iSCSI & Fibre units.
      if ( _isComboSystem (primarySubsys) || _isComboSystem (subsystem)) {
         return true;
      }
      
      if (SubsystemInfo.arrayFEPortType (primarySubsys.getNaviObject ()) == SubsystemInfo.arrayFEPortType (subsystem.getNaviObject())) {
         return true;
      } else {
         return false;
      }
      
   }

   /**
    * Matches by WWN. On a match it swaps _primarySubsystem for this domain instance. An exception
    * returns false, so that system is treated as a non-primary.
    */
   private boolean _isPrimary(JEV_SPSubsystem subsystem) {
      try {
         String subsystemWWN = subsystem.WWN();
         if (!subsystemWWN.equals(_primaryWWN)) {
            return false;
         }
         _primarySubsystem = subsystem;
         return true;
      } catch (Exception exc) {
	 JNfxLog.handleException(exc, "MirrorviewSelectSecondaryPage._isPrimary()");
	 return false;
      }
   }

   /**
    * Returns true when either mirror package exists; an exception is logged and counts as no
    * package.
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

   /**
     * This method is called when user clicks the Next button.
     * This method is responsible for updating the dataModel
     * with the data that the user provided in the page.
     */
   public void updateDataModel(boolean direction) {
      
      // Both flags are reset so that getNext acts only on this call's result.
      _displayLoginProgress = false;
      _isInvalidInput = false;
              
      // if previous, do nothing (don't lose previous inputs)
      if (direction) {
         
         WizardData data = getDataModel();

         // if nothing is selected, error message is displayed.
         if (_selectStorageSystemTable.getSelectedRowCount() != 1) {
            String pTitle = _rscMgr.getString("WIZARD_TITLE");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_STORAGE_SYSTEM_MUST_SELECT_AT_LEAST_ONE"), pTitle);
            _isInvalidInput = true;
            return;
         }
      
         // get selection (now assuming only one selection)
         int row = _selectStorageSystemTable.getSelectedRow();
         JEV_SPSubsystem subsystem =  (JEV_SPSubsystem)_selectStorageSystemTableModel.getItemData(row);
               

          // The secondary must still have room for the LUNs the mirror needs.
          if (MirrorviewHelper.hasReachedMaxLUNs(subsystem))
          {
              String pTitle = _rscMgr.getString("WIZARD_TITLE");
              JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_SECONDARY_DOESNOT_HAVE_ENOUGH_LUNS"), pTitle);
              _isInvalidInput = true;
              return;
          }


          // Defaults to true, so a failed query is only logged and does not block the selection.
          boolean isThinSupported = true;
          JNavi_MirrorFeature mirrorFeature = subsystem.GetAnyRMFeature();
          try
          {
             isThinSupported = mirrorFeature.IsThinSupported();
          }
          catch(Exception e)
          {
             JNfxLog.ERROR(e.toString(), "Exception getting is thin supported in update data model.");
          }

          // Blocked only when a source LU is thin and the secondary reports no thin support.
          if(_sourceContainsThin() && !isThinSupported)
          {
             String pTitle = _rscMgr.getString("WIZARD_TITLE");
             JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_SECONDARY_DOESNOT_SUPPORT_THIN"), pTitle);
             _isInvalidInput = true;
             return;
          }

         JNavi_PMFeature pmFeature = MirrorviewHelper.GetPMFeature(subsystem);
         boolean maxAsync = MirrorviewHelper.hasReachedMaxAsyncMirrors(pmFeature);

         JNavi_SyncFeature syncFeature = MirrorviewHelper.GetSyncFeature(subsystem);
         boolean maxSync = MirrorviewHelper.hasReachedMaxSyncMirrors(syncFeature);

         // The system is refused only when both the async and the sync mirror limits are reached.
         if (maxAsync && maxSync)
         {         
            String pTitle = _rscMgr.getString("WIZARD_TITLE");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_STORAGE_SYSTEM_HAS_MAX_MIRRORS"), pTitle);
            _isInvalidInput = true;
            return;
         }

         // Group limits matter only when more than one source LU is mirrored; e.g. with three LUs
         // a mirror group is needed, and both group kinds being full blocks it.
         if (_checkedSourceLUs.size() > 1)
         {
             boolean maxGroupsAsync = MirrorviewHelper.hasReachedMaxAsyncGroups(pmFeature);
             boolean maxGroupsSync = MirrorviewHelper.hasReachedMaxSyncGroups(syncFeature);


             if (maxGroupsSync && maxGroupsAsync)
             {
                 String pTitle = _rscMgr.getString("WIZARD_TITLE");
                 JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_SOURCE_REACHED_MAX_GROUPS"), pTitle);
                 _isInvalidInput = true;
                 return;
             }
         }

          // Must run before the null check below, which reads the fields it sets.
          setMirrorFeatures(subsystem);          

          if(_primaryFeature == null  || _secondaryFeature == null)
          {
            String pTitle = _rscMgr.getString("WIZARD_TITLE");
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_SECONDARY_NO_COMMON_MIRRORPACKAGE"), pTitle);
            _isInvalidInput = true;
            return;
          }

          // connection type: 1 = fibre, 2 = iSCSI
          if( _mvConnectionExists (_primarySubsystem ,subsystem ))
          {
            _displayLoginProgress = false;
            if (_iscsiConnectionExists) {
                data.putWizardData("connection type", new Integer(2));
            }
            else {
                data.putWizardData("connection type", new Integer(1));                
            }
          }
          else if( !_onlyFibreConnectionIsSupported (_primarySubsystem , subsystem) ) 
          {
            _displayLoginProgress = true;
          }
          else
          {
	  	  	// Only fibre is possible, so the primary's CMI login state for this WWN must be 3; any
	  	  	// other value, or an exception, blocks the page.
	  	  	long loginState = -1;
	            JNavi_MirrorFeature primaryFeature = null;
	  	  
                  try
                  {
                    primaryFeature = _primaryFeature;
	  	    String subsystemWWN = subsystem.WWN();
                        long CMIstate = primaryFeature.GetMirroringCMILoggedInState(subsystemWWN);
                        // 3 = logged into all SPs
                        if (CMIstate != 3L)
                        {
                          String pTitle = _rscMgr.getString("WIZARD_TITLE");
                          JNfxMessageBox.showErrorMessage(_rscMgr.getString("SELECT_SECONDARY_NO_CONNECTION"), pTitle);
                          _isInvalidInput = true;
                          return;
                        }
                   }
                   catch(Exception ex)
                   {
                        String pTitle = _rscMgr.getString("WIZARD_TITLE");
                        String pMsg = _rscMgr.getString("SELECT_SECONDARY_NO_CONNECTION");
                        JNfxLog.handleException(ex, "MirrorviewSelectSecondaryPage._enableMirrorConnection()");
                        JNfxMessageBox.showErrorMessage(pMsg, pTitle);
                        _isInvalidInput = true;
                        return;
                   }
                   // A fibre link that is logged in counts as connection type 1.
                   data.putWizardData("connection type", new Integer(1));
            }



            // Reached on all three connection paths that did not return early.
            data.putWizardData("Secondary", subsystem);
            data.putWizardData("SyncFeatureAvailable", _bSyncFeatureAvailable);
            data.putWizardData("FARFeatureAvailable", _bFARFeatureAvailable);
         }
   }

  /**
   * Tests type 1 (fibre), then type 2 (iSCSI). If both exist, the second test clears the fibre
   * flag, so iSCSI wins. An exception is logged and returns false.
   */
  private boolean _mvConnectionExists (JEV_Subsystem primarySP , JEV_Subsystem subSystem){
    String WWN =  subSystem.WWN ();
    _iscsiConnectionExists = false;
    _fibreConnectionExists = false;
    try{
        if (BaseViewUtility.isAnyConnection (primarySP , subSystem , WWN ,  1) ) {
            _iscsiConnectionExists = false;
            _fibreConnectionExists = true;
        }

        if (BaseViewUtility.isAnyConnection (primarySP , subSystem , WWN ,  2) ) {
            _iscsiConnectionExists = true;
            _fibreConnectionExists = false;
        }

        if (_iscsiConnectionExists || _fibreConnectionExists) {
                return true;
        }

    } catch (Exception exc) {
        JNfxLog.handleException (exc , "Exception while determining MV Connection status." +
                "MirrorviewSelectSecondaryPage._connectionExists()");
    }
    return false;
  }

  /**
   * False when both systems have iSCSI, or when either one lacks fibre. E.g. a fibre-plus-iSCSI
   * primary with a fibre-only secondary gives true, because the secondary has no iSCSI and both
   * have fibre.
   */
  private boolean _onlyFibreConnectionIsSupported (JEV_Subsystem primarySP , JEV_SPSubsystem subSystem){
        //If combined systems or both are ISCSI units, Use iSCSI connection
        if ( (primarySP.hasIscsiFrontEnd() && subSystem.hasIscsiFrontEnd()) ||
                !primarySP.hasFibreFrontEnd() || !subSystem.hasFibreFrontEnd()) {
            return false;
        } else {
            return true;
        }

  }

  /**
   * True only when the system has both fibre and iSCSI front ends.
   */
  private boolean _isComboSystem (JEV_Subsystem subsystem){
    if (subsystem.hasFibreFrontEnd() && subsystem.hasIscsiFrontEnd()) {
        return true;
    } else {
        return false;
    }
                
  }
  
  /**
   * Sync is checked first and async second, so async overwrites the pair when both are shared.
   * E.g. two systems that both have sync and async end with the PM features stored and both flags
   * TRUE. The chosen primary feature, or null, is stored under "primary feature name".
   */
  private void setMirrorFeatures(JEV_SPSubsystem secondarySubSystem)
  {
	_primaryFeature = null;
    _secondaryFeature = null;
    _bSyncFeatureAvailable = Boolean.FALSE;
    _bFARFeatureAvailable = Boolean.FALSE;
    JNavi_SyncFeature primarySyncFeature = MirrorviewHelper.GetSyncFeature(_primarySubsystem);

	if(primarySyncFeature != null) //if its null we already know that the primary does not have Sync mirror feature.
	{						
	     JNavi_SyncFeature secondarySyncFeature = MirrorviewHelper.GetSyncFeature(secondarySubSystem);

		 if((secondarySyncFeature!= null))
	     {
           _primaryFeature = primarySyncFeature;
           _secondaryFeature = secondarySyncFeature;
           _bSyncFeatureAvailable = Boolean.TRUE;
	     }
     }

     JNavi_PMFeature primaryAsyncFeature = MirrorviewHelper.GetPMFeature(_primarySubsystem);

	 if(primaryAsyncFeature !=null) //if its null we already know that the primary does not have Async mirror feature.
	 {
	     JNavi_PMFeature secondaryAsyncFeature = MirrorviewHelper.GetPMFeature(secondarySubSystem);

		 if((secondaryAsyncFeature != null))
		 {
           _primaryFeature = primaryAsyncFeature;
           _secondaryFeature = secondaryAsyncFeature;
           _bFARFeatureAvailable = Boolean.TRUE;
	     }
     }	

	 _wData.putWizardData("primary feature name", _primaryFeature);
  }
  
  /**
   * The invalid state takes priority over login progress. The login path also marks login creation
   * incomplete, which relies on _wData being a MirrorviewWizardData. A NullPointerException is
   * logged and null is returned.
   */
  public String getNext(boolean direction) 
   {  
        try
        {
            ArrayList errList = new ArrayList(3);        

            if (true == _isInvalidInput)
            {
              errList.add("invalid");
            }
            else if (true == _displayLoginProgress) {
                errList.add ("displayLoginProgress");
                ((MirrorviewWizardData) _wData).setLoginCreationComplete(false);
            }

            return(getDataModel().getStateMachine().getNext(direction,errList));
        } catch (NullPointerException n)
        {
          JNfxLog.handleException(n, "MirrorviewConfigPage.getNext()");
          return(null);
        }
   }
}
