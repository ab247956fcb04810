/*
 * Shows a dialog for starting a migration of one LU on a subsystem, driven by the base dialog's
 * callbacks in order. onInit builds the resource manager and the panel, onRequestData loads the
 * panel and registers network observers, and onReceivedData sets the title and help and enables
 * the button. On OK, onOkPreTask asks the panel for confirmation, onOkTask starts the migration
 * through the panel, and onOkTaskFinished either reloads the panel after a failure or
 * uninitializes it after success. While the dialog is open, update() keeps the panel's LU list
 * current and notifyObjectRemoved() closes the dialog if its subsystem disappears. Cancel and
 * close deregister the observers.
 */
package com.emc.navisphere.gui.plugins.manager.LUNMigration;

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
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Implements both observer interfaces so that subsystem network events reach update() and
 * top-level object removals reach notifyObjectRemoved().
 */
public class StartMigrationDialog extends JNfxDialog
implements INaviObserver, INaviTopLevelObjectListener {
  
        /**
         * The subsystem, LU and feature wrappers are set once in the constructor and passed to the
         * panel in onRequestData.
         */
        private JEV_SPSubsystem                 _wSubsystem                    = null;
        private JEV_LU                          _wLU                           = null;
        private JNavi_LUNMigrationFeature       _wFeature                      = null;
        private INaviObject                     _objectLU                      = null;
    
        /**
         * Created in onInit only when an LU was supplied; update(), onOkPreTask and onClose use it
         * without a null check.
         */
        private StartMigrationPanel             _startMigrationPanel          = null;
        private JNfxResourceManager             _rscMgr                    = null;
        private TopLevelObjectManager           _topMgr                    = null;
    
        //  Top Level Object change observer
        private CIMObserverProperty             _removeSubsysObserver      = null;
    
        //  LUN & DLU change observers
        private CIMObserverProperty             _obsLUNRemoval               = null;
        /**
         * Each observer field stays null when the version check skips it or its registration
         * fails, and _deregisterObservers only handles non-null ones.
         */
        private CIMObserverProperty             _obsMetaLUNRemoval           = null;
        private CIMObserverProperty             _obsDLURemoval               = null;
        private CIMObserverProperty             _obsLUNAdd                   = null;
        private CIMObserverProperty             _obsMetaLUNAdd               = null;
        private CIMObserverProperty             _obsDLUAdd                   = null;
    
        /**
         * Set by onOkPreTask and read by onOkTask, so the migration starts only after the user has
         * confirmed.
         */
        private boolean                         _bConfirm                    = false;
        /**
         * Written by _applyChangesWire. It decides whether onOkTask deregisters the observers,
         * which branch onOkTaskFinished takes, and what onOkTaskFinished returns.
         */
        private boolean                         _success                     = false;
        private boolean                         _closeDialog                 = false;
        /**
         * Used in _registerObservers to check the subsystem's CIMOM version before adding the
         * MetaLUN and DLU observers.
         */
        private JNfxVersionManager              _versionManager              = JNfxVersionManager.getInstance();
    
        /**
         * Only stores the references. No UI or observers exist until the base dialog calls onInit
         * and onRequestData.
         */
        public StartMigrationDialog( JEV_SPSubsystem subsystem, JEV_LU lu, JNavi_LUNMigrationFeature feature ) throws Exception
        {
          _wSubsystem = subsystem;
          _wLU        = lu;
          _wFeature   = feature;
        }
    /**
     *  Function:
     *      jbInit()
     *
     *  Description:
     *      Calls onInit() to initialize the dialog.
     */
        private void jbInit() throws Exception
        {
          onInit();
        }
    
    /**
     *  Function:
     *      onInit()
     *
     *  Description:
     *      Sets up the resource manager, the migration panel and the
     *  dialog buttons.
     */
        public void onInit()
        {
          // The wait cursor stays on until the end of onReceivedData sets it back to the default.
          setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
    
          // Connect to the resource manager
          _rscMgr = new JNfxResourceManager("LUNMigrationStartDialog");
          if ( null == _rscMgr )
          {
            JNfxLog.ERROR("Unable to create resource manager", "StartMigrationDialog.onInit");
            dispose();
            return;
          }
          try
          {
            // The panel and buttons are built only when an LU was supplied.
            if(null != _wLU)
            {
              //Add panel
              _startMigrationPanel = new StartMigrationPanel();
              if(_startMigrationPanel != null)
              {
                addPanel(_startMigrationPanel);
                // Passes the base dialog's engineering-mode flag to the panel.
                _startMigrationPanel.setEngineeringMode( _engMode );
              }
              setButtonLocation( "South" );
              showButtons( 11 );
              // The button with id 3 stays disabled until onReceivedData enables it. The OK steps
              // also toggle it off and back on.
              setEnabled( 3, false );
              setLocation(20, 30);
            }
          }
          catch(Exception e)
          {
            LUNMigrationUtility.handleException(e, "StartMigrationDialog.onInit");
            JNfxMessageBox.showInternalErrorMessage( "LUN_MIGRATION_START_DLG" );
          }
        }
    
    /**
     *  Function:
     *      onRequestData()
     *
     *  Description:
     *      Called to request data for the dialog. Passes the objects to the
     *  panel, checks that destination LUNs are available and registers the
     *  observers.
     */
        public void onRequestData()
        {
          try
          {
            // Refreshes the LU's properties before the panel reads it, so the candidate lists
            // reflect its current state.
            _wLU.refreshProperties(null);
            // The panel must receive the objects before getInitialDestLUs is called on the next
            // lines.
            _startMigrationPanel.setObjectsWire( _wSubsystem, _wLU, _wFeature );
    
            ArrayList initialDestLUs = new ArrayList();
            initialDestLUs=_startMigrationPanel.getInitialDestLUs();
            // A null list and an empty list both mean there is nothing to migrate to, so the user
            // sees an error and the dialog is disposed.
            if ( (initialDestLUs == null) || ( initialDestLUs.size()==0 ) )
            {
              JNfxMessageBox.showErrorMessage( _rscMgr.getString( "LUN_MIGRATION_NO_DEST_AVAILABLE" ),
                                               _rscMgr.getString( "LUN_MIGRATION_START_TITLE" ) );
              dispose();
            }
            // Observers are registered only after the panel holds its list, so add and remove
            // events modify an existing list.
            _registerObservers();
          }
          catch(Exception e)
          {
            LUNMigrationUtility.handleException(e, "StartMigrationDialog.onRequestData");
            JNfxMessageBox.showInternalErrorMessage( "LUN_MIGRATION_START_DLG" );
          }
        }
    /**
     *  Function:
     *      onReceivedData()
     *
     *  Description:
     *      Called to update dialog panels after receipt of data.
     */
        public void onReceivedData()
        {
    
          try
          {
            setTitleIcon( LUUtility.getLUIcon( _wLU.getNaviObject(), false ) );
    
            String luName = _wLU.Name();
            String subsystemName = _wSubsystem.Name();
            String titleText = _rscMgr.getString( "LUN_MIGRATION_START_TITLE" );
            String titleFormat = _rscMgr.getString( "LUN_MIGRATION_START_TITLE_FMT" );
            // Arguments 0, 1 and 2 are the subsystem name, LU name and title text. For example,
            // the pattern "{0}: {1} - {2}" with "SubsysA", "LUN 5" and "Start" would give
            // "SubsysA: LUN 5 - Start".
            setTitle( (new MessageFormat( titleFormat ) ).format(
                new Object[]{ subsystemName, luName, titleText } ) );
    
            // Enable the buttons
            setEnabled( 3, true );
    
            // Update panels
            if( _startMigrationPanel != null )
              _startMigrationPanel.initializeControls();
    
            // Initialize the help text
            String helpLink = "";
            String helpText = _rscMgr.getString( "LUN_MIGRATION_START_HELP" );
            // An empty help string is logged as an error and no F1 link is set.
            if ( helpText . length( ) > 0 )
              setF1HelpLink( helpText );
            else
              JNfxLog.ERROR("StartMigrationDialog.onReceivedData", "Could not initialize help.");
            }
            catch(Exception e)
            {
              LUNMigrationUtility.handleException(e, "StartMigrationDialog.onReceivedData");
            }
            // Placed outside the try so the cursor is reset even when a step above throws.
            setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
        }
    
        /**
         * Receives events from the observers registered in _registerObservers and routes them by
         * which stored observer the property matches.
         */
        public void update( INaviObject sourceObject, INaviObject changedObject, CIMObserverProperty observerProperty )
        {
          // Events that lack the changed object or the observer property are ignored.
          if (changedObject != null && observerProperty != null)
          {
            String changedObjectString = changedObject.toString();
    
            if (observerProperty.isMatch(_obsLUNRemoval) || observerProperty.isMatch(_obsMetaLUNRemoval) || observerProperty.isMatch(_obsDLURemoval))
            {
              // Compares the string forms of the two navi objects. Equality means the removed
              // object is the dialog's own LU.
              if (_wLU.getNaviObject().toString().compareTo(changedObjectString) == 0)
              {   // dialog's own LUN removed
                  // need to close window because context was closed
                closeWindow( );
                // Returns so that the removal of the dialog's own LU never reaches the add
                // handling below.
                return;
              }
              else
              {
                // Any other removed LU is passed to the panel so it can drop it from its choices.
                _startMigrationPanel.LURemoved( changedObject );
              }
            }
    
            // This is a separate check rather than an else, so add events are tested independently
            // of removal events.
            if (observerProperty.isMatch(_obsLUNAdd) || observerProperty.isMatch(_obsMetaLUNAdd) || observerProperty.isMatch(_obsDLUAdd))
            {
              _startMigrationPanel.LUAdded( changedObject ); // add new LU to destination combobox
            }
          }
        }
    
        /**
         * Returning false keeps the dialog open. That happens when the user declines or an
         * exception occurs, and the button stays enabled in both cases.
         */
        public boolean onOkPreTask()
        {
          // Ask the user to confirm the migration
          try
          {
            // Any return value from the panel's confirmation other than 16 counts as a decline.
            if (16 != _startMigrationPanel.confirmStartMigration())
            {
              _bConfirm = false;
              return false;
            }
    
            // Disables the button so the start cannot be triggered again while the task runs.
            // onOkTaskFinished re-enables it.
            setEnabled( 3, false );
            _bConfirm = true;
          }
          catch(Exception e)
          {
            LUNMigrationUtility.handleException(e, "StartMigrationDialog.onOkPreTask");
            JNfxMessageBox.showInternalErrorMessage( "LUN_MIGRATION_START_DLG" );
            return false;
          }
          // This wait cursor covers onOkTask and is reset at the start of onOkTaskFinished.
          setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
          return true;
        }
    
        public void onOkTask()
        {
          // Without confirmation nothing is attempted, and _success keeps its previous value.
          if ( _bConfirm )
            _tryToStartMigrationWire( );
          // After a successful start the observers are removed, so later LU events no longer
          // change the panel.
          if (_success)
            _deregisterObservers(); // stop receiving events once the migration is started
        }
    
    
        public boolean onOkTaskFinished()
        {
            setChangeEventFlag(false);
            setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
            try
            {
              // Display any last minute info or errors from the panel
              _startMigrationPanel._displayPanelErrors();
    
              // After a failure the panel reloads the LUNs and resets its controls, so the user
              // can choose again in the same dialog.
              if (_success==false)
              {
                setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
                _startMigrationPanel.getLUNsWire();
                _startMigrationPanel.initializeControls();
              }
              else
              {
                // After a success the panel is uninitialized. The returned true reports the
                // successful start to the caller.
                _startMigrationPanel.uninitialize(); // Uninitialize panels.
                _objectLU = null;
              }
            }
            catch(Exception e)
            {
              LUNMigrationUtility.handleException(e, "StartMigrationPanel.onOkTaskFinished");
            }
            // Re-enabled on both paths, including after an exception in the try block.
            setEnabled( 3, true );
            setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
            return _success;
        }
    
        /**
         * Catches any exception from the start attempt. _applyChangesWire has already reset
         * _success to false, so a throw leaves the failure state for onOkTaskFinished.
         */
        private void _tryToStartMigrationWire( )
        {
          try
          {
            _applyChangesWire();
          }
          catch(Exception e)
          {
            LUNMigrationUtility.handleException(e,"StartMigrationDialog._tryToStartMigrationWire"); 
            JNfxMessageBox.showInternalErrorMessage( "LUN_MIGRATION_START_DLG" );
          }
        }
    @Override
    public void onCancel( )
    {
          try
          {
            // Observers are removed before the base class cancels, so no events reach a dialog
            // that is closing.
            _deregisterObservers();
            super.onCancel();
          }
          catch(Exception e)
          {
            LUNMigrationUtility.handleException(e, "StartMigrationDialog.onCancel");
          }
    }
  /**
     *  Function:
     *  onClose()
     *
     *  Description:
     *  Called to close the window.
     */
      @Override
      public boolean onClose()
      {
        // Order matters: observers are removed first, then the panel is uninitialized and dropped,
        // and only then does the base class close.
        _deregisterObservers();
        _startMigrationPanel.uninitialize(); // Uninitialize panels.
        _startMigrationPanel = null;
        super.onClose();
        _objectLU = null;
        return true;
      }
/**
     *  Function:
     *  _applyChangesWire()
     *
     *  Description:
     *  Instructs the panel to start the migration selected by the
     *  user on the panel.
     */
        private boolean _applyChangesWire( )
        {
            // Reset first so a result from an earlier attempt is never reported when the panel is
            // missing or the call throws.
            _success = false;
            if( null != _startMigrationPanel )
                _success = _startMigrationPanel.startMigrationWire();
            return _success;
        }
    
  /**
   * Builds one add and one removal observer per LU class, each tied to the subsystem with this
   * dialog as callback. The LUN pair is always attempted. The EV_ConcreteLU pair is attempted only
   * for CIMOM 6.5.0 or later, and the EV_DLU pair only for 6.30.0 or later. A failed registration
   * nulls the field and logs an error.
   */
  private void _registerObservers( )
  {
    try
    {
      // The same null property array is passed to every observer below.
      INaviProperty[] properties = null;

      // The subsystem listener is added only when a top-level manager is set.
      if ( _topMgr != null )
        _topMgr.addTopLevelObjectListener( "EV_Subsystem", this );

      // Each removal observer is built with code 3 and each add observer with code 2. update()
      // distinguishes them by isMatch against the stored fields.
      _obsLUNRemoval = new CIMObserverProperty( 3,
                                                properties, "EV_LUN", this );
      if ( _wSubsystem.registerNetworkObserver( _obsLUNRemoval ).getAsBool() == false )
      {
        _obsLUNRemoval = null;
        JNfxLog.ERROR( "LUN Removal observer registration failure.", "StartMigrationDialog._registerObservers" );
      }

      _obsLUNAdd = new CIMObserverProperty( 2,
                                            properties, "EV_LUN", this );
      if ( _wSubsystem.registerNetworkObserver( _obsLUNAdd ).getAsBool() == false )
      {
        _obsLUNAdd = null;
        JNfxLog.ERROR( "LUN Add observer registration failure.", "StartMigrationDialog._registerObservers" );
      }

      // setup observers for MetaLUN
      if ( _versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.5.0"))
      {
        // Reached only when the subsystem's CIMOM is at least 6.5.0. Otherwise both MetaLUN fields
        // stay null.
        _obsMetaLUNRemoval = new CIMObserverProperty( 3,
                                                      properties, "EV_ConcreteLU", this );
        if ( _wSubsystem.registerNetworkObserver( _obsMetaLUNRemoval ).getAsBool() == false )
        {
          _obsMetaLUNRemoval = null;
          JNfxLog.ERROR( "MetaLUN Removal observer registration failure.", "StartMigrationDialog._registerObservers" );
        }

        _obsMetaLUNAdd = new CIMObserverProperty( 2,
                                                  properties, "EV_ConcreteLU", this );
        if ( _wSubsystem.registerNetworkObserver( _obsMetaLUNAdd ).getAsBool() == false )
        {
            _obsMetaLUNAdd = null;
            JNfxLog.ERROR( "MetaLUN Add observer registration failure.", "StartMigrationDialog._registerObservers" );
        }
      }

      // setup observers for DLU
      if ( _versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.30.0"))
      {
        // Reached only when the subsystem's CIMOM is at least 6.30.0. Otherwise both DLU fields
        // stay null.
        _obsDLURemoval = new CIMObserverProperty( 3,
                                                      properties, "EV_DLU", this );
        if ( _wSubsystem.registerNetworkObserver( _obsDLURemoval ).getAsBool() == false )
        {
          _obsDLURemoval = null;
          JNfxLog.ERROR( "DLU Removal observer registration failure.", "StartMigrationDialog._registerObservers" );
        }

        _obsDLUAdd = new CIMObserverProperty( 2,
                                                  properties, "EV_DLU", this );
        if ( _wSubsystem.registerNetworkObserver( _obsDLUAdd ).getAsBool() == false )
        {
            _obsDLUAdd = null;
            JNfxLog.ERROR( "DLU Add observer registration failure.", "StartMigrationDialog._registerObservers" );
        }
      }
    }
    catch(Exception e)
    {
      // An exception skips the registrations that come after it. Observers registered before the
      // exception stay registered.
      LUNMigrationUtility.handleException(e, "StartMigrationDialog._registerObservers");
    }
  }

    /**
     * Called from onOkTask after a success, from onCancel and from onClose, so it can run more
     * than once per dialog. Each non-null observer is deregistered from the subsystem, and a
     * failure nulls the field and logs an error.
     */
    private void _deregisterObservers( )
    {
      try
      {
        if ( _topMgr != null )
          _topMgr.removeTopLevelObjectListener( "EV_Subsystem", this );

        if ( _obsLUNRemoval != null )
        {
          if ( _wSubsystem.deregisterNetworkObserver( _obsLUNRemoval ).getAsBool() == false )
          {
            _obsLUNRemoval = null;
            JNfxLog.ERROR( "LUN Removal observer deregistration failure.", "StartMigrationDialog._deregisterObservers" );
          }
        }
        if ( _obsMetaLUNRemoval != null )
        {
          if ( _wSubsystem.deregisterNetworkObserver( _obsMetaLUNRemoval ).getAsBool() == false )
          {
            _obsMetaLUNRemoval = null;
            JNfxLog.ERROR( "MetaLUN Removal observer deregistration failure.", "StartMigrationDialog._deregisterObservers" );
          }
        }
        if ( _obsDLURemoval != null )
        {
          if ( _wSubsystem.deregisterNetworkObserver( _obsDLURemoval ).getAsBool() == false )
          {
            _obsDLURemoval = null;
            JNfxLog.ERROR( "DLU Removal observer deregistration failure.", "StartMigrationDialog._deregisterObservers" );
          }
        }
        if ( _obsLUNAdd != null )
        {
          if ( _wSubsystem.deregisterNetworkObserver( _obsLUNAdd ).getAsBool() == false )
          {
            _obsLUNAdd = null;
            JNfxLog.ERROR( "LUN Add observer deregistration failure.", "StartMigrationDialog._deregisterObservers" );
          }
        }
        if ( _obsMetaLUNAdd != null )
        {
          if ( _wSubsystem.deregisterNetworkObserver( _obsMetaLUNAdd ).getAsBool() == false )
          {
            _obsMetaLUNAdd = null;
            JNfxLog.ERROR( "MetaLUN Add observer deregistration failure.", "StartMigrationDialog._deregisterObservers" );
          }
        }
        if ( _obsDLUAdd != null )
        {
          if ( _wSubsystem.deregisterNetworkObserver( _obsDLUAdd ).getAsBool() == false )
          {
            _obsDLUAdd = null;
            JNfxLog.ERROR( "DLU Add observer deregistration failure.", "StartMigrationDialog._deregisterObservers" );
          }
        }
      }
      catch(Exception e)
      {
          // An exception skips the deregistrations that come after it in the sequence.
          LUNMigrationUtility.handleException(e, "StartMigrationDialog._deregisterObservers");
      }
    }
    
  /**
     *  Function:
     *      onHelp()
     *
     *  Description:
     *      Loads on-line help for this dialog.
     */
      public void onHelp()
      {
        // Uses the shared help manager. If there is none, only an error is logged.
        JNfxHelp instance = JNfxHelp.getInstance( );
    
        if ( null != instance )
          instance.showHelpForComponent( this );
        else
          JNfxLog.ERROR("No on-line help manager", "StartMigrationDialog.onHelp");
      }
    
    
      /**
       * Additions of top-level objects need no handling here.
       */
      public void notifyObjectAdded(INaviObject objectInstance, String className, IFxDomainScope domainScope)
      {
      }
    
      public void notifyObjectRemoved(INaviObject objectInstance, String className, IFxDomainScope domainScope)
      {
        try
        {
          // Only subsystem removals are relevant to this dialog.
          if (className.compareTo("EV_Subsystem") == 0)
          {
            if (objectInstance != null)
            {
              // Compares object identity, unlike update(), which compares the objects' string
              // forms.
              if (_wSubsystem.getNaviObject() == objectInstance)
              {
                // The dialog's subsystem is gone, so the window is closed.
                closeWindow();
              }
            }
          }
       }
       catch(Exception e)
       {
         JNfxLog.ERROR("Exception caught in Update() " + e.getMessage(), "ReplicationCachePropertiesDialog");
       }
     }
   }
