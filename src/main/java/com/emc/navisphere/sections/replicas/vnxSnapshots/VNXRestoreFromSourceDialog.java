/*
 * Restores the snapshot selected in the embedded panel for a source consistency group or LU,
 * passing along the backup name typed there. Apply and OK both call _handleRestoreAction. It
 * validates the name on the calling thread, then runs the attachment check and the restore in a
 * background worker while the wait cursor is shown. The worker's done() shows an error when the
 * family has no unattached snapshot, closes the dialog after a successful OK, and otherwise resets
 * the name field and re-enables the button at index 4. The button handlers and the worker share
 * _isOkButtonClicked and _isSuccess.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_SnapLUFactory;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Dimension;
import java.text.MessageFormat;

public class VNXRestoreFromSourceDialog extends FxDialogView 
{
    private VNXRestoreFromSourcePanel _restoreFromSourcePanel; 
    private FxResourceBundle _bundle;
    private String _title;
    /**
     * Maximum length of the trimmed backup name: 255 characters pass and 256 fail.
     */
    private static int MAX_INPUT_LENGTH = 255;
    private static int PREFERRED_DIALOG_WIDTH = 560;
    private static int PREFERRED_DIALOG_HEIGHT = 510;
    private IFxCoreLogger _logger;
    private INaviObject _naviObject;
    private INaviObject _subsystem;
    private boolean _isSuccess = false;
    /**
     * Set by onOkButton and not reset in this class; done() closes the dialog only when this flag
     * is set and the restore succeeded.
     */
    private boolean _isOkButtonClicked = false;
    private int _buttonMask = 15;
    
    //////////////////////////////////////////////////////////////////////
    //  Public Methods
    //////////////////////////////////////////////////////////////////////
    
    /**
     * Constructs the restore dialog for the given subsystem and source object.
     */

    public VNXRestoreFromSourceDialog(INaviObject sys, INaviObject naviObject) {
        _naviObject = naviObject;
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());    
        _subsystem = sys;
        // sys must be non-null, because its Name property is read here. The resulting title
        // becomes the caption of every message box and is passed to restoreFlow.
        _title = _bundle.getFormattedString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_TITLE", _subsystem.getPropertyValueByName("Name"));
    }
    
    public String getTitle()
    {
    	return _title;
    }
    
    //////////////////////////////////////////////////////////////////////
    //  FxDialogView Methods
    //////////////////////////////////////////////////////////////////////
    
    /**
     * Initializes the dialog and builds its contents.
     */
    public void initialize()
    {
    	// set the buttons and disable apply before initializing the dialog
    	// button panel.
    	getButtonPanel().setButtonMask(_buttonMask); 
    	getButtonPanel().getButton(4).setEnabled(false); 
        super.initialize();

        // The panel is created only after super.initialize() and receives this dialog, so its name
        // field can re-enable the button at index 4.
        _restoreFromSourcePanel = new VNXRestoreFromSourcePanel(this, _naviObject, _title);
        add(_restoreFromSourcePanel);
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
        _registerHelp();
    }
    
    /**
     * OK follows the same path as Apply; the flag changes only what done() does afterwards.
     */
    public void onOkButton()
    {
    	_isOkButtonClicked = true;
    	onApplyButton();
    }
    
    public void unInitialize()
    {
        super.unInitialize();
        // Requires initialize() to have run first, since it creates _restoreFromSourcePanel.
        _restoreFromSourcePanel.unInitialize();
    }
    
    private void _showNoUnattachedSnapshotMessage() {
    	String messageFormat = _bundle.getString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_MESSAGE_ERROR");
    	String SnapshotName = _restoreFromSourcePanel.getSelectedSnapshotName();
    	// The selected snapshot name is the pattern's only argument, {0}.
    	String msg = new MessageFormat(messageFormat).format(new Object[]{ SnapshotName });
    	
		JNfxMessageBox.showErrorMessage(msg,_title);
    }

    /**
     * Returns true when every snapshot related to the source is attached, which blocks the
     * restore. A consistency group checks its snap sets, a snapshot LU checks all snapshots of its
     * base LU, and a base LU checks its own snapshots. Any other class, an empty family, a null
     * base LU or an exception while reading the base keeps the default true.
     */
    private boolean _hasNoUnattachedSnapshotsInFamily() {
    	boolean ret = true;
		
		// For CGs, check if all SnapSets in that CG are attached
		// and return false if we have any unattached ones.
		if( _naviObject.classIsA("EMC_UEM_ConsistencyGroup")) {
        	INaviObject[] snapSetFamilyMembers = CIMAPI.NaviValuesToNaviObjects
			(
					_naviObject.associators
					(
						"EMC_UEM_ConsistencyGroupSnapSetAssocLeaf",
						"EMC_UEM_SnapSet",
						null
					)
			);
			
    		for( int iSnapSetFamily = 0; iSnapSetFamily < snapSetFamilyMembers.length; iSnapSetFamily++)
    		{
    			// One unattached snap set is enough to return false; later members are not
    			// checked.
    			if( !VNXSnapshotHelper.isSnapsetAttached( snapSetFamilyMembers[iSnapSetFamily]))
    			{
    				return false;
    			}
    		}
    	}
    	else if( _naviObject.classIsA("EV_MLU"))
    	{
    		// Reached only for objects that are also EV_MLU; a snapshot LU is judged through its
    		// base LU, so its sibling snapshots count as the family.
    		if( _naviObject.classIsA("EV_SnapLU"))
    		{
    			// If _naviObject is derived from EV_SnapLU, check all snapshots
    			// of its base LU.
    			JEV_SnapLU sourceSnapLU = JEV_SnapLUFactory.Create(_naviObject);
		        
    			try
    			{
			        JEV_MLU sourceMLU = sourceSnapLU.GetBaseMLU();
			        
			        if( null != sourceMLU)
			        {
			            INaviObject[] siblingSnapshots = CIMAPI.NaviValuesToNaviObjects
		            	(
		            			sourceMLU.getNaviObject().associators
		            			(
		            					"EMC_UEM_BaseLUToSnapAssoc",
		            					"EMC_UEM_Snap",
		            					null
		            			)
		            	);

			            ret = _isAllSnapshotsAttached(siblingSnapshots);
			        }
    			}
    			catch( Exception e )
    			{
    				_logger.error( e.getMessage());
    			}
    		}
    		else
    		{
    			// _naviObject must be a base LU, so we can just check if all snapshots
    			// are attached.
    			INaviObject[] snapshots = CIMAPI.NaviValuesToNaviObjects
            	(
            			_naviObject.associators
            			(
            					"EMC_UEM_BaseLUToSnapAssoc",
            					"EMC_UEM_Snap",
            					null
            			)
            	);

    			ret = _isAllSnapshotsAttached(snapshots);
    		}

    	}
        
    	return ret;
    }

    /**
     * A snapshot counts as attached when EMCAttachedLUNNumber is a non-empty string; the first
     * empty value returns false. An empty array, or an exception while reading a property, yields
     * true.
     */
    private boolean _isAllSnapshotsAttached(INaviObject []snapshots) {
    	boolean ret = true;
    	
    	try
    	{
    		for( int i = 0; i < snapshots.length; i++)
    		{
    			if( snapshots[i].getPropertyByName("EMCAttachedLUNNumber").getValue().getAsString().length() <= 0)
    				return false;
    		}
    	}
    	catch( Exception e )
    	{
    		_logger.error( e.getMessage());
    	}
    	
    	return ret;
	}
    
	/**
	 * Succeeds only when restoreFlow returns true, the subsystem is non-null and the later poll
	 * throws nothing; a failed poll is logged and reported as failure.
	 */
	private boolean _restoreOperation()
	{
		boolean success = false;
		
		String selectedCheckpointName = _restoreFromSourcePanel.getSelectedSnapshotName();
		String backupSnapshotOrSnapsetName = _restoreFromSourcePanel.getBackupSnapOrSnapSetName();
		
        INaviObject naviBaseMlu = null;
        
        // Stays empty for sources that are not EV_MLU; for an LU it holds that LU's LUNumber as
        // its single entry.
        String[] lunList = new String[]{};
        if(_naviObject.classIsA("EV_MLU"))
        {
        	naviBaseMlu = _naviObject;
        	lunList = new String[]{ naviBaseMlu.getPropertyValueByName("LUNumber") };
        }
        
        // Restrict the restore to the selected snapshot.
        boolean onlySelectedCheckpoint = true;
        
    	// Do the restore operation
		if( VNXSnapshotHelper.restoreFlow
		(
				/* checkpoint name */ selectedCheckpointName,
		        /* backupSnapshot or backupSnapsetName */ backupSnapshotOrSnapsetName,
				lunList,
				onlySelectedCheckpoint,
				_subsystem,
				_title
        ) && _subsystem != null )
		{
        	try
        	{
        		SubsystemInfo.pollSubsystem( _subsystem);
        		success = true;
        	}
        	catch( Exception e )
        	{
        		_logger.exception("VNXRestoreFromSourceDialog::_restoreOperation()", e);
        	}
        }
		
		return success;
    }
    
    public void onApplyButton() 
    {
    	_handleRestoreAction();
	}
    
    /**
     * Invalid input shows its message and starts no worker. onApplyButton ignores the returned
     * value; the outcome is handled in done().
     */
    private boolean _handleRestoreAction() 
    {
    	_isSuccess = false;
    	if( _isInputValid()) 
    	{
    		FxCoreSwingWorker worker = new FxCoreSwingWorker() 
    		{
    			private boolean _noUnattachedSnapshot = false;

    			public Object doInBackground() 
    			{
    		    	// Every Exception is caught and logged below, so doInBackground returns
    		    	// normally and done() can clear this cursor.
    		    	FxHourGlassService.setWaitCursor(true);
    		    	try 
    		    	{
    		    		// The restore only proceeds when the family contains at least
    		    		// one unattached snapshot.
    		    		if( !_hasNoUnattachedSnapshotsInFamily())
    		    		{
    		    			if( _restoreOperation())
    		    				_isSuccess = true;
    		    		}
    		    		else
    		    		{
    		    			_noUnattachedSnapshot = true;
    		    		}
    		    	}
    		    	catch( Exception e )
    		    	{
    		    		_logger.exception("VNXRestoreFromSourceDialog::_handleRestoreAction()", e);
    		    	}
    		    	return null;
    			}

    			public void done() 
    			{
    		    	FxHourGlassService.setWaitCursor(false);

    		    	if (_noUnattachedSnapshot)
    		    		_showNoUnattachedSnapshotMessage();

    		    	// close after a successful OK; otherwise reset the name field
    		    	// and enable the apply button
    		    	if (_isOkButtonClicked && _isSuccess)
	    		    	close();
    		    	else
    		    		_setDefaultPanel(true);
    		    	
    		    	// Posts the action message even when the dialog has just been closed.
    		    	if( _isSuccess)
    		    	{
    					 JNfxMessageHelper.postActionMessage(null);
   		    		}
    			}
    		}; 
    		worker.execute();
    	}
    	return _isSuccess;
    }
    
    private void _setDefaultPanel(boolean enabled) 
    {
    	// Replaces any typed name with a fresh time-based default before setting the button at
    	// index 4 to the given state.
    	_restoreFromSourcePanel.setDefaultSnapshotNameField();
    	
    	getButtonPanel().getButton(4).setEnabled(enabled);
    }
    
    public void onHelpButton() 
    {
        JNfxHelp help = JNfxHelp.getInstance();
        if (null != help) 
            help.showHelpForComponent(this);
        else 
            _logger.error("Error in onHelp for copy VNX snapshots");
    }

    private boolean _isInputValid() 
    {
        // Checks the trimmed name: "   " trims to "" and shows the empty-input error, and 256
        // characters show the too-long error.
        boolean _isValid = true;
        
        String snapshotName = _restoreFromSourcePanel.getBackupSnapOrSnapSetName();
        
        if (snapshotName.length() == 0) {
	        JNfxMessageBox.showErrorMessage(_bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_MESSAGE_INPUT_EMPTY"), _title);
            _isValid = false;
        } else  if (snapshotName.length() > MAX_INPUT_LENGTH) {
    	   JNfxMessageBox.showErrorMessage(_bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_MESSAGE_INPUT_MAX"), _title);
           _isValid = false;
        }
        
        return _isValid;
    }
    
    private void _registerHelp()
    {
        String helpContextId = _bundle.getString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_HELP_ID");
        
        JNfxHelp help = JNfxHelp.getInstance();
        if(help != null)
        {
            help.registerComponent(this, helpContextId);
        }
        else
        {
            _logger.error("Restore From Source dialog: Coult not register for help.", "Restore From Source dialog", "_registerHelp()");
        }
    }
}
