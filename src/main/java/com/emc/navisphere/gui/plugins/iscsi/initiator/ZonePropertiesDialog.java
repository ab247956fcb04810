package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.HashMap;

//
// Displays properties for a zone, and allows for zone creation also.
//
public class ZonePropertiesDialog extends JNfxDialog {

    /**
     * Loaded from the "IscsiInitiatorRsc" bundle, the same bundle the other dialogs in this
     * package use for their titles, buttons and help topics.
     */
    private JNfxResourceManager _rscMgr   = null;

    private JEV_Subsystem       _initiatorStorageSystem = null;

    static private final boolean         DEBUG = false;

    
    //
    // Preferred dimension for the dialog
    //
    static private final int PREFERRED_DIALOG_WIDTH  = 700;
    static private final int PREFERRED_DIALOG_HEIGHT = 455;

    private Dimension  _preferredDialogDimension = null;

    //
    // Main panel on the dialog
    //
    private ZonePropertiesPanel  _zonePropsPanel = null;

    private boolean _applyTaskSuccess = false;

    //
    // True if the panel changed something
    //
    private boolean _didSomething = false;

    //
    // The zone described by this dialog
    
    private IscsiZone      _zone     = null;

    private ZonesTree           _zonesTree = null;

    // All ports known to the array
    private NetworkVirtualPort.List      _feVPorts = null;

    // A map of the _feVPorts with port IDs as keys
    private HashMap _portMap  = null;

    private ZonesPanel          _parentDialog = null;

    private boolean             _isAddingZone;

    //----------------------
    // Constructors
    //----------------------
    public ZonePropertiesDialog(IscsiZone       zone,
                                ZonesTree       zonesTree,
                                JEV_Subsystem   storageSystem,
                                NetworkVirtualPort.List feVPorts,
                                HashMap         portMap,
                                ZonesPanel      parentDialog)
    {
        _rscMgr  = new JNfxResourceManager("IscsiInitiatorRsc");

        _zone     = zone;
        _zonesTree = zonesTree;
        _initiatorStorageSystem  = storageSystem;
        _feVPorts = feVPorts;
        _portMap  = portMap;

        _parentDialog = parentDialog;

        //
        // Determine if we're adding a zone or modifying an existing zone
        // If the zone has no wrapper object, we're adding a brand new zone.
        // In order words, if the zone is not yet fully there, we're adding a zone
        // Once the new zone is created, it will have a wrapper.
        //
        _isAddingZone = (_zone != null && _zone.getZoneWrapper() == null);

        // Missing arguments are only logged. Construction goes on, and a null zone is treated as a
        // modify rather than an add.
        String who = "ZonePropertiesDialog constructor";
        
        if (_zone == null) {
            JNfxLog.ERROR( "null zone", who  );
        }

        if (_zonesTree == null) {
            JNfxLog.ERROR( "null zonesTree", who  );
        }

        if (_initiatorStorageSystem == null) {
            JNfxLog.ERROR( "null storageSystem", who  );
        }

        if (_feVPorts == null) {
            JNfxLog.ERROR( "null feVPorts", who  );
        }

        if (_portMap == null) {
            JNfxLog.ERROR( "null portMap", who  );
        }
    }

    //
    // Initialize this JNfxDialog.
    //
    private void jbInit() throws Exception {

        onInit();
    }
    
    public void onInit()
    {
        //
        // Make sure there is enough space to display everything
        //
            setTitle( getTitleString() );

            // The fixed 700 x 455 preferred size is set before the panel is built, so the dialog
            // does not shrink to the panel's own size.
            _preferredDialogDimension = new Dimension(PREFERRED_DIALOG_WIDTH,
                                                      PREFERRED_DIALOG_HEIGHT);
            setPreferredSize(_preferredDialogDimension);

        setLayout( new BorderLayout() );

        //
        // Now define help topics
        // 
        String zoneAddHelpTopic = _rscMgr.getString("ZONE_ADD_CONNECTION_HELP_TOPIC_ID");
        String zoneModifyHelpTopic = _rscMgr.getString("ZONE_MODIFY_CONNECTION_HELP_TOPIC_ID");

        String helpTopicString = null;
        // Set the help topic, depending on if we're adding a zone or not.
        if (_isAddingZone) {
            helpTopicString = zoneAddHelpTopic;
        } else {
            helpTopicString = zoneModifyHelpTopic;
        }
        
        // An empty topic string leaves the dialog with no F1 link; the error is only logged.
        if (helpTopicString.length() > 0) {
            setF1HelpLink(helpTopicString);
        } else {
            JNfxLog.ERROR( "Could not initialize help", "ZonesPropertiesDialog.onInit()");
        }
        
        // Registering this dialog with the help manager is what lets onHelp find a topic through
        // showHelpForComponent(this).
        JNfxHelp manager = JNfxHelp.getInstance();
        if (null != manager) { 
            if (_isAddingZone) {
                manager.registerComponent(this, zoneAddHelpTopic);
            } else {
                manager.registerComponent(this, zoneModifyHelpTopic);
            }
        }

        //
        // Instantiate the "base" panel for this dialog
        //
        try {
            // If construction throws, the dialog is disposed and _zonePropsPanel stays null, which
            // onReceivedData checks before adding the panel.
            _zonePropsPanel = new ZonePropertiesPanel( this,
                                                       _zone,
                                                       _feVPorts,
                                                       _portMap );
        }
        catch (Exception e) {
            JNfxLog.ERROR( "Can't create ZonePropertiesPanel", "ZonePropertiesDialog.onInit()");
            dispose();
        }

        // Buttons are at the bottom of the dialog
        setButtonLocation( "South" );

        // Show the dialog's standard buttons
        showButtons( 15 );
    }

    //
    // This dialog requests no data from GUI agent
    //
    public void onRequestData()
    {
    }

    //
    // The zone has been passed to this dialog, so an addtional retrieval should NOT be required.
    // Add our panels.
    //
    public void onReceivedData()
    {
        if (_zonePropsPanel != null) {
            addPanel( _zonePropsPanel );
        }
    }

    /**
     * Any pending table cell edit is stopped first, so its value counts as a change before
     * isModified decides whether the apply pre-task runs.
     */
    public boolean onOkPreTask()
    {
        // Get any and all changes made within a table.
        _zonePropsPanel.invokeStopCellEditing();

        // Run the ApplyPreTask if we have changed something
        if (isModified()) {
            return onApplyPreTask();
        } else {
            return true;
        }
    }

    //
    // Run the OK post operation task
    //
    public void onOkTask()
    {
        // Run the ApplyTask if we have changed something
        if (isModified()) {
            onApplyTask();
        }
    }
    
    /**
     * An unmodified dialog finishes at once. Otherwise the panel is cleaned up only when nothing
     * was attempted or the apply succeeded, so after a failed apply the user's entries stay on
     * screen.
     */
    public boolean onOkTaskFinished()
    {
        // Run the ApplyTaskFinished if we have changed something
        if (!isModified()) {
            return true;
        } else {
            _commonFinished();
            if (!_didSomething || _applyTaskSuccess)
                _zonePropsPanel.cleanup();
            return _applyTaskSuccess; // always close dialog if successful
        }
    }

    // Called prior to reading screen values into the data structures
    // because the user may still be editing a cell of a table.
    //
    // Read everything from the screen into the database
    public boolean onApplyPreTask()
    {
        // Get any and all changes made within a table.
        _zonePropsPanel.invokeStopCellEditing();
        
        // A failed screen read ends the pre-task before any warning or confirmation is shown.
        if (!_zonePropsPanel.readScreen()) {
            return false;
        }

        // Conditional warning about unmgeable targets
        _zonePropsPanel.conditionallyWarnOfUnmanagedTargets();

        // Did something change?
        if (_zonePropsPanel.hasChanges()) {

            // Ask user if we should go ahead with Commit
            boolean doCommit = _zonePropsPanel.confirmWithUser( isAddingZone() );

            // The wait cursor is set only when the commit goes ahead. _commonFinished restores it.
            if (doCommit) {
                // Conditional dialog asking if the operation
                // should be done on all Initiators.
                _zonePropsPanel.conditionallyAskAboutPropagation();

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            }

            // When the user declines, false is returned and no changes are made.
            return doCommit;

        } else {
            // With nothing changed, the apply proceeds, and onApplyTask then decides whether there
            // is any work to do.
            return true;
        }
    }

    /**
     * A null or in-sync zone counts as success without calling effectChanges. _didSomething stays
     * false, so no results are shown. If the sync check throws, the changes are applied anyway.
     */
    public void onApplyTask()
    {
        try {
            // If we have a zone, then only do the apply task
            // if the connection isn't in sync.
            if ( _zone == null || _zone.isInSync() ) {
                _applyTaskSuccess = true;
                _didSomething     = false;
                return;
            }
            
        } catch (Exception e) {
            JNfxLog.ERROR( "Exception checking status of iSCSI connection",
                           "ZonePropertiesDialog.onApplyTask" );
        }

        // _didSomething is set before effectChanges, so the results are shown even when the apply
        // fails.
        _didSomething = true;
        _applyTaskSuccess = _zonePropsPanel.effectChanges();
    }

    public boolean onApplyTaskFinished()
    {
        _commonFinished();

        // If everything worked, update from the database and disable
        // the Modified flag, disabling the Apply buttons
        if (_applyTaskSuccess) {
            // After an add, _zone is rebuilt from the zones tree and the target portal list is
            // refreshed before the controls are repopulated.
            if (_isAddingZone) {
                _zone = new IscsiZone(_zonesTree);
                _zonePropsPanel.updateTargetPortalList(_portMap);
            }

            _zonePropsPanel.populateControls( _zone );

            // Clearing the modified flag disables the Apply button until the next edit.
            setModifiedFlag( false );
        }

        return _applyTaskSuccess;
    }
    
    @Override
    public boolean onClose()
    {
        return _zonePropsPanel.onClose();
    }
    
    @Override
    public void onCancel() 
    {
        _zonePropsPanel.onCancel();
    }
    
    public void onHelp()
    {
        JNfxHelp manager = JNfxHelp.getInstance();
        if (null != manager) { 
            manager.showHelpForComponent(this);
        } else {
            JNfxLog.ERROR( "No Help Manager", "ZonePropertiesDialog.onHelp()");
        }
    }

    /**
     * Delegates to the owning ZonesPanel so its table reflects the change.
     */
    public void refreshZonesTableModel()
    {
        _parentDialog.refreshZonesTableModel();
    }

    //
    // Common method to cleanup GUI after the Apply or OK buttons
    // have been pressed.
    //
    private void _commonFinished()
    {
        // Results are shown only when effectChanges actually ran.
        if (_didSomething) {
            // Results of the operation should be displayed
            _zonePropsPanel.showApplyResults( _isAddingZone );
        }

        // The default cursor is restored in every case, including when no wait cursor was set.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * The array name fills {0} of the add or modify title format. For example, the format "Modify
     * - {0}" with the name "A1" gives "Modify - A1". If the name lookup throws, the name is empty.
     */
    public String getTitleString()
    {
        String array = "";
        try {
            array = _initiatorStorageSystem.Name();
        } catch (Exception e) {
            JNfxLog.ERROR( "Exception occured in obtaining name for subsystem",
                           "ZonePropertiesDialog.getTitleString()" );
        }

        String titleFormat = null;

        if (_isAddingZone) {
            titleFormat = _rscMgr.getString( "ADD_ZONE_DIALOG_TITLE" );
        } else {
            titleFormat = _rscMgr.getString( "MODIFY_ZONE_DIALOG_TITLE" );
        }

        return new MessageFormat( titleFormat ).format( new Object[] { array } );
    }

    public JEV_Subsystem getSubsystem()
    {
        return _initiatorStorageSystem;
    }

    public boolean isAddingZone()
    {
        return _isAddingZone;
    }

    public ZoneGlobalAuth getZoneGlobalAuth()
    {
        return _zonesTree.getGlobalAuth();
    }
}
