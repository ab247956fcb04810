package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.text.MessageFormat;

/**
 * Dialog that creates a snapshot of one source LUN, or of a LUN chosen inside a subsystem. It
 * watches for removal of the source LUN and its subsystem, and for storage group changes, while it
 * is open.
 */
public class CreateSnapshotDialog extends JNfxDialog implements INaviObserver, INaviTopLevelObjectListener
{
   private JEV_LU _objectLUN = null;
   private JEV_SPSubsystem _wObjectSubsystem = null;
   private CreateSnapshotPanel _createSnapshotPanel = null;
   private JNfxResourceManager _rscMgr = null;
   private TopLevelObjectManager _topMgr = null;
   private CIMObserverProperty _obsLUNRemoval = null;
   private CIMObserverProperty _obsMetaLUNRemoval = null;
   private CIMObserverProperty _obsDLURemoval = null;
   private CIMObserverProperty _storageGroupAddObserver = null;
   private CIMObserverProperty _storageGroupRemoveObserver = null;
   private boolean _canCrtSnpsht = false;
   private boolean _bConfirmCreateSnpsht = false;
   private boolean _success = false;
   private boolean _launchedFromSubsystem = false;
   private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
   
   public CreateSnapshotDialog() throws Exception
   {
   }
   
   private void jbInit() throws Exception
   {
      onInit();
   }
      
   public void onInit()
   {
      // Create a new resource manager
      _rscMgr = new JNfxResourceManager("Snapview");

      if (null == _rscMgr)
      {
         JNfxLog.ERROR("Unable to create resource manager", "CreateSnapshotDialog.onInit()");
         dispose();
         return;
      }

      // Any failure here is logged and reported as an internal error, and the dialog is left
      // without a panel or buttons.
      try
      {
         if (null != _naviObjects[0])
         {            
            INaviObject object = _naviObjects[0];
         
            // A subsystem source leaves _objectLUN null. Later code uses that null to tell the two
            // launch modes apart.
            if (object.classIsA("EV_Subsystem"))
            {
               _launchedFromSubsystem = true;
               _objectLUN = null;
        	   _wObjectSubsystem = JEV_SPSubsystemFactory.Create(object);
            } else
            {
               _launchedFromSubsystem = false;
               _objectLUN = JEV_LUFactory.Create (_naviObjects[0]);
               _wObjectSubsystem = _objectLUN.GetParentSubsystem();
            }
            setTitleIcon(_rscMgr.getIcon("JNFX_ICON_SNAPCOPY_16"));    

            _createSnapshotPanel = new CreateSnapshotPanel(this);
                        
            if (_createSnapshotPanel != null)
            {
               addPanel( _createSnapshotPanel );
            }
            
        
            setButtonLocation("South");
            showButtons(15);
            // These buttons stay disabled until onReceivedData has confirmed that a snapshot can
            // be created.
            setEnabled(7, false);
            setLocation(20,30);
            
         }
      } catch(Exception e)
      {
         SnapViewUtility.handleException("CreateSnapshotDialog", "onInit", e);
         JNfxMessageBox.showInternalErrorMessage("Create Snapshot Dialog");       
      }
   }
   
   
   public void onRequestData()
   {
      try
      {
         // Properties are refreshed first so the validity, migration and expansion checks below
         // see current state.
         if (_objectLUN != null)
         {
            _objectLUN.refreshProperties(null);
         }
         
         // Observers are registered only when creation is possible, so _topMgr stays null
         // otherwise and deregistration skips the top-level listener.
         _canCrtSnpsht = _canCreateSnapshotWire();
         if (_canCrtSnpsht)
         {
            _createSnapshotPanel.setEngineeringMode(_engMode);
            _createSnapshotPanel.setObjectsWire(_objectLUN, _wObjectSubsystem);
            _topMgr = TopLevelObjectManager.getInstance();
            _registerObservers();
         }         
      }
      catch( Exception e )
      {
         SnapViewUtility.handleException("CreateSnapshotDialog", "onRequestData", e);
         JNfxMessageBox.showInternalErrorMessage("Create Snapshot Dialog");       
      }
   }

   public void onReceivedData()
   {
      // A rejected source closes the window here. The reason was already shown, or logged, by
      // _canCreateSnapshotWire.
      if(!_canCrtSnpsht)
      {
         destroyWindow();
      }
      else
      {
        try
        {
           if (_objectLUN != null)
           {         
              String luName = _objectLUN.Name();
              String titleFormat = _rscMgr.getString("SV_CREATE_SNAPSHOT_DIALOG_TITLE1");
              // The LU name fills the {0} placeholder of the resource format.
              setTitle(new MessageFormat(titleFormat).format(new Object[] {luName}));
              setEnabled(7, true);
           }
           else
           {
              setTitle(_rscMgr.getString("SV_CREATE_SNAPSHOT_DIALOG_TITLE"));
              setEnabled(3, true);
          }
         
          _createSnapshotPanel.initializeControls();   

          String empty = "";

          // Register the help link
          String helpLink = _rscMgr.getString("SV_CREATESNAPSHOT_STR_HELP");
          // A missing help string is only logged, and the dialog then has no F1 help.
          if (helpLink.length() > 0)
          {
             setF1HelpLink( helpLink );
          } else
          {
             SnapViewUtility.logErrorCondition("CreateSnapshotDialog", "onReceivedData", "Could not initialize help.");
          }
        }
		catch(Exception e)
		{
		   // Any failure while setting the title, the controls or help is only logged at debug
		   // level. The dialog stays open.
		   JNfxLog.DEBUG("Exception in getting Name of LU", "");
		}
      }
   }
    
   /**
    * Observer callback. It closes the dialog when the source LUN is removed, and refreshes the
    * storage group list on storage group changes.
    */
   public void update(INaviObject objectChange, INaviObject objectUpdated, CIMObserverProperty wList)
   {
      if ((objectUpdated == null) || (wList == null)) {return;}
      
      String StrObjectName = objectUpdated.toString();
      
      /*
       * Should close the dialog if the Current LUN is deleted.
       */
      
      if (wList.isMatch(_obsLUNRemoval)
            || wList.isMatch(_obsMetaLUNRemoval)
            || wList.isMatch(_obsDLURemoval))
      {
         if (_objectLUN != null)
         {
            // Only removal of this exact source LUN closes the dialog. A dialog launched from a
            // subsystem never closes on LUN removal.
            if (true == LunUtility.isEqual(_objectLUN.getNaviObject(), objectUpdated))
               {
                  closeWindow();
                  return;
               }
         }
      }
      
      if (wList.isMatch(_storageGroupAddObserver)
            || wList.isMatch(_storageGroupRemoveObserver))
      {
         
         // The list is refetched in doInBackground. The combo is rebuilt in done, only after that
         // refetch has finished.
         FxCoreSwingWorker storageGrpObsUpdateWorker = new FxCoreSwingWorker() 
         {
            public Object doInBackground()  
            {
               /*
                * Update VA List already fetched and cached, by calling the set method
                * thru a new thread.
                */
               _createSnapshotPanel._setVAListWire();
               return null;
         }
         public void done()
         {
            /*
             * Initializes the VA Combo accordingly.
             */
            _createSnapshotPanel.initializeStorageGrpCombo();
         }
         };
         storageGrpObsUpdateWorker.execute();

      }
      
   }
 
   public void notifyObjectAdded(INaviObject objectCreated, String className, IFxDomainScope DomainScope)
   {
   }
   
   /**
    * Top-level listener. It closes the dialog when the removed object's string form equals that of
    * the panel's parent subsystem. Any other removal is ignored.
    */
   public void notifyObjectRemoved(INaviObject objectRemoved, String className, IFxDomainScope DomainScope)
   {
      String StrObjectName = objectRemoved.toString();
      String StrSubsystemName = "";

      if(_createSnapshotPanel._parentSubsystem != null)
      {
         StrSubsystemName = _createSnapshotPanel._parentSubsystem.getNaviObject().toString();
      }

      if(StrSubsystemName.compareTo(StrObjectName) == 0)
      {
         /*
          * Because the subsystem window is closing, there is no point to refresh
          * the CreateSnapshotDialog Name and enabled/disabled state of controls.
          */

         closeWindow();
         return;
      }
   }
 
   /**
    * Function to be invoked before OK button task. Shows the Confirmation window
    * to the user and continues only if the user confirms creating the snapshot.
    */
   public boolean onOkPreTask()
   {
      try
      {        
     	  // The flag is cleared on every refusal so that onOkTask skips creation.
     	  if (16 !=  _createSnapshotPanel._confirmCreateSnapshot())
     	  {
     		 _bConfirmCreateSnpsht = false;
     	     return false;
     	  }
     	  
     	  /*
     	   * Disable the OK button while the Create Snapshot operation happens
     	   */
     	  setEnabled(7, false);
     	  _bConfirmCreateSnpsht = true;
      }
      catch( Exception e )
      {
    	 SnapViewUtility.handleException("CreateSnapshotDialog", "OnOK", e);
         JNfxMessageBox.showInternalErrorMessage("Create Snapshot Dialog");
         return false;
      }
      
      // The wait cursor is set only on the confirmed path. onOkTaskFinished resets it.
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      
      return true;
   }
   
   /**
    * Creates the snapshot if the user confirmed it; on success the observers
    * are deregistered.
    */
   public void onOkTask()
   {
      if (_bConfirmCreateSnpsht)
      {
         _tryToCreateSnapshotWire();
      }
      // On success the dialog closes, because onOkTaskFinished returns _success, so the observers
      // are released here.
      if (_success)
      {
         _deregisterObservers();
      }
   }
   
   /**
    * Function is invoked after onOkTask finishes (_success is the flag returned) <br/>
    * Reset the state of the tasks and UI componenets <br/> 
    */
   
   public boolean onOkTaskFinished()
   {
	  /*
	   * Explicitly resets the flag for dialog box dirty.
	   */
	  setChangeEventFlag(false);
	  
	  /*
	   * Re-enable the OK button and reset Cursor when the operation is done. 
	   */
	  if (_success == false)
	  {
         // After a failure the controls are restored so the user can retry. Panel errors are
         // displayed in both outcomes.
         setEnabled(7, true);
         if (_createSnapshotPanel != null)
         {
            _createSnapshotPanel.restoreControls();
         }         
	  }
	  
	  /*
	   * Reset the Cursor to default after completing operation.
	   */
	  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	  
      /*
       * To Print the Error messages.
       */
  	 _createSnapshotPanel._displayPanelErrors();
	  
	  /*
	   * Return _success, if false, the dialog remains open
	   */
	  return _success;
   }
   
   /**
    * Overrides onApplyPreTask which gets called when user clicks GUI Apply button  
    */
   public boolean onApplyPreTask()
   {
      try
      {        
      	  // Same confirmation rule as onOkPreTask. Only a return value of 16 proceeds.
      	  if (16 !=  _createSnapshotPanel._confirmCreateSnapshot())
       	  {
       		_bConfirmCreateSnpsht = false;
       	     return false;
       	  }
           
       	  /*
       	   * Disable the Apply button while the Create Snapshot operation happens
       	   */
       	  setEnabled(7, false);
       	  _bConfirmCreateSnpsht = true;
      }
      catch( Exception e )	
      {
    	  SnapViewUtility.handleException("CreateSnapshotDialog", "OnApply", e);
         JNfxMessageBox.showInternalErrorMessage("Create Snapshot Dialog");
         return false;
      }
      
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      
      return true;
   }
   
   /**
    * Apply button task; creates the snapshot if the user confirmed it.
    */
   public void onApplyTask()
   {
      /*
       * Calling private function to work in worker thread.
       */
      if (true == _bConfirmCreateSnpsht)
  	  		_tryToCreateSnapshotWire();
   }
   
   /**
    * Function is invoked after onApplyTask finishes <br/>
    * Reset the state of the tasks and UI componenets <br/> 
    */
   public boolean onApplyTaskFinished()
   {
      /*
       * Explicitly resets the flag for dialog box dirty.
       */
     setChangeEventFlag(false);
      
      /*
       * Re-enable the Apply button and reset Cursor when the operation is done. 
       */
      setEnabled(7, true);
      // Apply always re-enables and restores the controls, because the dialog stays open and its
      // observers stay registered.
      if (_createSnapshotPanel != null) 
      {
         _createSnapshotPanel.restoreControls();
      }

      /*
       * Reset the Cursor to default after completing operation.
       */
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
 	   
      /*
       * To Print the Error messages.
       */
   	 _createSnapshotPanel._displayPanelErrors();
 	   
      // The dialog stays open after Apply.
      return false;
   }
   
   /**
    * Exceptions stop here and are shown as an internal error. _success stays false because
    * _applyChangesWire resets it first.
    */
   private void _tryToCreateSnapshotWire()
   {
      try
      {
         _applyChangesWire();
      }
      catch( Exception e )
      {
         SnapViewUtility.handleException("CreateSnapshotDialog", "OnOK", e);
         JNfxMessageBox.showInternalErrorMessage("Create Snapshot Dialog");           
      }
   }
   
   	@Override
   	public void onCancel() {
   		try {
			// disable listeners because we won't need to update
			// anything.. dialog is being closed.
			_deregisterObservers();
			
			// Observers are released before the base class closes the dialog.
			super.onCancel();
   		}
		catch (Exception e) {
			SnapViewUtility.handleException("CreateSnapshotDialog", "onCancel", e);
		}
	}
   	
    @Override
    public boolean onClose()
    {
      _objectLUN = null;
      _wObjectSubsystem = null;
      // This must run before _createSnapshotPanel is cleared, because deregistration reads the
      // panel's subsystem and VA feature.
      _deregisterObservers();    
      _createSnapshotPanel = null;
      super.onClose();
      return true;
    }   
    
   private boolean _applyChangesWire()
   {
      // Reset first so that a missing panel, or an exception from the panel, leaves _success
      // false.
      _success = false;
      if ( null != _createSnapshotPanel )
      {
         _success = _createSnapshotPanel._createSnapshotWire();
      }            

      return _success;
   }
   
   /*
    * Set the Top Level Observer as well as a Network Observer on the
    * Subsystem to detect when a LUN has been removed.
    */
	private void _registerObservers() {

		// An exception at any step skips the remaining registrations, including the storage group
		// observers, and is only logged.
		try {
			/*
			 * Top Level Observers detect if any of the subsystems are removed
			 * from the domain.
			 */

			if (_topMgr != null)
				_topMgr.addTopLevelObjectListener("EV_Subsystem", this);

			/*
			 * Network Observers on the current subsystems only.
			 */

			INaviProperty[] propertys = null;

			/*
			 * Detect whether LUNs are removed from the present Subsystem containing
			 * the source LUN.
			 */
			_obsLUNRemoval = new CIMObserverProperty(3, propertys,
					"EV_LUN", this);

			if (_createSnapshotPanel._parentSubsystem != null
					&& !_createSnapshotPanel._parentSubsystem.registerNetworkObserver(_obsLUNRemoval)
							.getAsBool()) {
				// A failed registration clears the field so that deregistration skips it.
				_obsLUNRemoval = null;
				SnapViewUtility.logErrorCondition("CreateSnapshotDialog", "_registerObservers",
						"LUN Removal observer registration failure.");
			}

			/*
			 * Detect the removal of the MetaLUN from the containing subsystem.
			 * If its from another subsystem there is
			 * no need to trigger the event
			 */
			if (_versionManager.IsCimomAtLeastVersion(_createSnapshotPanel._parentSubsystem
					.getNaviObject(), "6.5.0")) {
				// The MetaLUN observer is registered only from CIMOM 6.5.0 on.
				_obsMetaLUNRemoval = new CIMObserverProperty(3,
						propertys, "EV_ConcreteLU", this);

				if (_createSnapshotPanel._parentSubsystem != null
						&& !_createSnapshotPanel._parentSubsystem.registerNetworkObserver(
								_obsMetaLUNRemoval).getAsBool()) {
					_obsMetaLUNRemoval = null;
					SnapViewUtility.logErrorCondition("CreateSnapshotDialog",
							"_registerObservers",
							"MetaLUN Removal observer registration failure.");
				}

			}
			
			/*
			 * Detect the removal of the DLU from the containing subsystem.
			 * If its from another subsystem there is
			 * no need to trigger the event
			 */
			if (_versionManager.IsCimomAtLeastVersion(_createSnapshotPanel._parentSubsystem
					.getNaviObject(), "6.30.0")) {
				// The DLU observer is registered only from CIMOM 6.30.0 on.
				_obsDLURemoval = new CIMObserverProperty(3, propertys,
						"EV_LUN", this);

				if (_createSnapshotPanel._parentSubsystem != null
						&& !_createSnapshotPanel._parentSubsystem.registerNetworkObserver(_obsDLURemoval).getAsBool()) 
				{
					_obsDLURemoval = null;
					SnapViewUtility.logErrorCondition("CreateSnapshotDialog",
							"_registerObservers",
							"DLU Removal observer registration failure.");
				}
			}
			/*
			 * Register listener for Storage Group Addition/Removal.
			 * */
			
			_registerStorageGroupAdditionRemoval();
			
		} catch (Exception e) {  
			SnapViewUtility.handleException("CreateSnapshotDialog", "_registerObservers", e);
		}
	}

	private void _registerStorageGroupAdditionRemoval() {
		try
		{    
			// Without a VA feature no storage group observers are registered, and update never
			// refreshes the list.
			if (_createSnapshotPanel._vaFeature != null)
			{
				_storageGroupAddObserver = new CIMObserverProperty(2,
						null, "EV_VirtualArray", this);
				_storageGroupRemoveObserver = new CIMObserverProperty(3,
						null, "EV_VirtualArray", this);

				if (!_createSnapshotPanel._vaFeature.registerNetworkObserver(_storageGroupAddObserver)
						.getAsBool())
				{
					_storageGroupAddObserver = null;
					SnapViewUtility.logErrorCondition("CreateSnapshotDialog", "_registerStorageGroupAdditionRemoval",
							"Add Storage Group observer registration failure.");
				}

				if (!_createSnapshotPanel._vaFeature.registerNetworkObserver(_storageGroupRemoveObserver)
						.getAsBool())
				{
					_storageGroupRemoveObserver = null;
					SnapViewUtility.logErrorCondition("CreateSnapshotDialog", "_registerStorageGroupAdditionRemoval",
							"Remove Storage Group observer registration failure.");
				}
			}

		}    
		catch (Exception e)  
		{
			SnapViewUtility.handleException("CreateSnapshotDialog", "_registerStorageGroupAdditionRemoval", e);
		}
	}

	/*
	 * Deregister the observers set on the containing subsystem when
	 * the dialog is closed.
	 */
	private void _deregisterObservers() {
		// Failures are logged, not thrown, so closing and cancelling go ahead even when
		// deregistration fails.
		try {
			if (_topMgr != null) {
				_topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
			}

			/*
			 * Network Observers on the current subsystems only.
			 */

			if (_createSnapshotPanel._parentSubsystem != null) {
				// A failed deregistration clears the field. The storage group fields below are
				// kept after a failure.
				if (_obsLUNRemoval != null
						&& !_createSnapshotPanel._parentSubsystem.deregisterNetworkObserver(
								_obsLUNRemoval).getAsBool()) {
					_obsLUNRemoval = null;
					SnapViewUtility.logErrorCondition("CreateSnapshotDialog",
							"_deregisterObservers",
							"LUN Removal observer deregistration failure.");
				}

				if (_obsMetaLUNRemoval != null
						&& !_createSnapshotPanel._parentSubsystem.deregisterNetworkObserver(
								_obsMetaLUNRemoval).getAsBool()) {
					_obsMetaLUNRemoval = null;
					SnapViewUtility.logErrorCondition("CreateSnapshotDialog",
							"_deregisterObservers",
							"MetaLUN Removal observer deregistration failure.");
				}
				
				if (_obsDLURemoval != null
						&& !_createSnapshotPanel._parentSubsystem.deregisterNetworkObserver(
								_obsDLURemoval).getAsBool()) {
					_obsDLURemoval = null;
					SnapViewUtility.logErrorCondition("CreateSnapshotDialog",
							"_deregisterObservers",
							"DLU Removal observer deregistration failure.");
				}

			}
			
			if (_createSnapshotPanel._vaFeature != null)
			{
				if (_storageGroupAddObserver != null
						&& !_createSnapshotPanel._vaFeature.deregisterNetworkObserver(
								_storageGroupAddObserver).getAsBool()) 
				{				
					SnapViewUtility.logErrorCondition("CreateSnapshotDialog",
							"_deregisterObservers",
							"Add Storage Group observer deregistration failure.");
				}

				if (_storageGroupRemoveObserver != null
						&& !_createSnapshotPanel._vaFeature.deregisterNetworkObserver(
								_storageGroupRemoveObserver).getAsBool()) 
				{					
					SnapViewUtility.logErrorCondition("CreateSnapshotDialog",
							"_deregisterObservers",
							"Remove Storage Group observer deregistration failure.");
				}
			}

		}
		catch (Exception e) 
		{
			SnapViewUtility.handleException("CreateSnapshotDialog", "_deregisterObservers", e);
		}
   	
	}

    public void onHelp()
    {       
       JNfxHelp instance = JNfxHelp.getInstance();
       if (null != instance)
       {
    	   instance.showHelpForComponent(this);
       }
       else
       {
    	   SnapViewUtility.logErrorCondition("CreateSnapshotDialog", "onHelp", "No Help Manager");
       }     
    
    }
    
    
    /**
    * Checks whether a snapshot can be created for the selected LUN or subsystem,
    * showing an error message when it cannot.
    *
    * @return boolean - true if a snapshot can be created, otherwise false.
    */    
    private boolean _canCreateSnapshotWire()
    {
    	// Checks run in order and the first failing one wins: validity, migration, expansion, then
    	// the snapshot limit.
    	boolean canCreateSnapshot = true;
    	String errorMsg = null;
    	if ( null != _objectLUN )
    	{
    		if ( false == SnapViewUtility.isLUNValid( _objectLUN ) )
    		{
    			canCreateSnapshot = false;
    			errorMsg = _rscMgr.getString("SV_CREATESNAPSHOT_STR_ERR_LUN_INVALID");
    		}
    		else if ( true == SnapViewUtility.isLUNMigrating ( _objectLUN ) )
    		{
    			canCreateSnapshot = false;
    			errorMsg = _rscMgr.getString("SV_CREATESNAPSHOT_STR_ERR_MIGRATING_GROWING");
    		}
    		else if ( true == SnapViewUtility.isLUNExpanding ( _objectLUN ) )
    		{
    			canCreateSnapshot = false;
    			errorMsg = _rscMgr.getString("SV_CREATESNAPSHOT_STR_ERR_EXPANDING_GROWING");
    		}
    		else
    		{
    			JEV_SPSubsystem parentSSArray[] = null;
    			JNaviSnap_SnapViewFeature svObject = null;
    			parentSSArray = _objectLUN.EV_HasParentSubsystem(new String[] 
    			                                                                   { "name" });
    			// The snapshot limit is checked only when the first parent subsystem has a
    			// SnapView feature. Otherwise creation is allowed.
    			if((null != parentSSArray) && parentSSArray.length > 0)
    			{
    				JEV_SPSubsystem parentSSArrayItem = parentSSArray[0];
    				if(null != parentSSArrayItem)
    				{
    					svObject = SnapViewUtility.getSVFeature(parentSSArrayItem);
    				}
    			}
    			if ( (null != svObject) )
    			{
    				if ( SnapViewUtility.sourceLUNHasMaxSnapshots ( _objectLUN, svObject ) )
    				{
    					canCreateSnapshot = false;
    					errorMsg = _rscMgr.getString ( "SV_CREATESNAPSHOT_STR_ERR_MAX_SNAPSHOTS" );
    				}
    			}
    		}  		
    	}
    	else
    	{
    		// A subsystem source is always accepted here. Only a missing source is rejected, and
    		// that case is logged, not shown.
    		if( null != _wObjectSubsystem)
    			canCreateSnapshot = true;
    		else
    		{
    			canCreateSnapshot = false;
    			SnapViewUtility.logErrorCondition("CreateSnapshotDialog", "_canCreateSnapshotWire", 
    					"Cannot create snapshot because the Source LUN or subsystem is invalid.");
    		}
    	}      
    		
    	// An error message is shown only for a rejected LUN source.
    	if (null != errorMsg)
    	{
    		/*
    		 * Create Snapshot not possible. Show the error Message.
    		 */
    		JNfxMessageBox.showErrorMessage( errorMsg, _rscMgr.getString("SV_CREATE_SNAPSHOT_DIALOG_TITLE") );          
    		canCreateSnapshot = false;    		
    	}

    		return ( canCreateSnapshot );
    }
    
}
