/*
 * Shows a dialog that restores the selected snapshot or snapshot set and lets the user name a
 * backup snapshot of the current state. The constructor keeps the subsystem and selected object.
 * initialize() must run before OK or Apply, because it creates the RestoreFromSnapshotPanel that
 * both buttons read. OK and Apply each start a background worker. The worker validates the name in
 * the panel, calls VNXSnapshotHelper.restoreFlow and then polls the subsystem. Registered refresh
 * listeners are notified as soon as the worker starts.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.INfxRefreshListener;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Dimension;
import java.util.ArrayList;

public class RestoreFromSnapshotDialog extends FxDialogView {

	private FxResourceBundle _bundle;
	private String _title;
	private IFxCoreLogger _logger;
	private String _restoreSnapshotName;
	/**
	 * Starts empty. addListener replaces it with the caller's list, and both OK and Apply call
	 * update() on each listener in that list.
	 */
	private ArrayList<INfxRefreshListener> _listenerlist = new ArrayList<INfxRefreshListener>();
	
	private RestoreFromSnapshotPanel _restoreFromSnapshotPanel;
	private INaviObject _subsystem;
	
	private INaviObject _naviObject;

	/** Constructor */
	public RestoreFromSnapshotDialog(INaviObject subsystem, INaviObject naviObject) {
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
		_logger = FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName());
		
		_subsystem = subsystem;
		// The formatted title is also handed to the panel, which uses it as the title of its
		// validation error boxes.
		_title = _bundle.getFormattedString("RESTORE_VNXSNAPSHOT_DIALOG_TITLE", subsystem.toString());
		this._feature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsystem, "EMC_UEM_AdvancedSnapsBLService");
		_naviObject = naviObject;
	} // RestoreFromSnapshotDialog()
	
	/**
	 * Builds the dialog contents
	 */
	public void	initialize() {
		
		// The panel is built here rather than in the constructor, so _restoreFromSnapshotPanel
		// stays null until initialize() has run.
		_restoreFromSnapshotPanel = new RestoreFromSnapshotPanel(this, _naviObject, _title);
		
		//set the buttons
		getButtonPanel().setButtonMask(_buttonMask);
	    
		 //add the panel to the dialog
	    this.add(_restoreFromSnapshotPanel);
	    this.setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
	    
	    // Register for help
	    _registerHelp();
	    
		// super.initialize() runs last, after the panel, button mask and preferred size are in
		// place.
		super.initialize();
	}
	
	@Override
	public void onOkButton()
	{
		// The restore runs in doInBackground, off the event thread. The wait cursor is switched on
		// there and switched off in done().
		FxCoreSwingWorker worker  = new FxCoreSwingWorker()
		{
			@Override
			public Object doInBackground()
			{
				//change the cursor
				FxHourGlassService.setWaitCursor(true);
				try
				{
					_handleRestore();
				}
				catch (Exception e)
				{
					// The exception is only logged, so doInBackground still returns and done()
					// still clears the wait cursor.
					_logger.exception("RestoreFromSnapshotDialog::onOkButton working thread", e);
				}
				return null;
			}
			
			@Override
			public void done()
			{
				//change the cursor
				FxHourGlassService.setWaitCursor(false);
			}
		};
		worker.execute();
		
		// The worker is not awaited: the dialog's OK handling and the listener updates below run
		// right after execute(), while the restore may still be in progress.
		super.onOkButton();
		
		if (!_listenerlist.isEmpty())
		{
			for (INfxRefreshListener listener : _listenerlist)
			{
				listener.update();
			}
		}
	}
	
    public void onApplyButton()
	{
		// On Apply button we do all the same operations as Ok
		// but the dialog remains open
        
		FxCoreSwingWorker worker  = new FxCoreSwingWorker()
		{
			// Written by doInBackground and read in done(), which the worker runs after
			// doInBackground has returned.
			boolean isSuccess = false;
			
			@Override
			public Object doInBackground()
			{
				//change the cursor
				FxHourGlassService.setWaitCursor(true);
				try
				{
					if(_handleRestore())
					{
						isSuccess = true;
					}
				}
				catch (Exception e)
				{
					_logger.exception("RestoreFromSnapshotDialog::onOkButton working thread", e);
					isSuccess = false;
				}
				return null;
			}
			
			@Override
			public void done()
			{
				if (isSuccess)
				{
					// After a successful Apply the dialog stays open, so the name field is reset
					// to a fresh timestamped default before the next Apply.
					_setDefaultPanel();
				}
				
				//change the cursor
				FxHourGlassService.setWaitCursor(false);
				
			}
		};
		worker.execute();
		
		if (!_listenerlist.isEmpty())
		{
			for (INfxRefreshListener listener : _listenerlist)
			{
				listener.update();
			}
		}
	}
	
	public void addListener(ArrayList<INfxRefreshListener> list)
	{
		// Replaces the current list rather than appending to it, and keeps the caller's list
		// object itself.
		_listenerlist = list;
	}
	
	private void _setDefaultPanel()
	{
		_restoreFromSnapshotPanel.setDefaultSnapshotNameField();
	}

	/**
	 * Responds to Ok button
	 * @return True if the Restore operation succeeded.
	 */
	private boolean _handleRestore()
	{
		boolean success = false;
		
		// When validation fails, the panel has already shown the error box; the restore is skipped
		// and false is returned.
		if (_restoreFromSnapshotPanel.checkSnapshotNameValidation())
		{
			
			_restoreSnapshotName = _restoreFromSnapshotPanel.getSnapshotName();
			success = _restoreOperation();
		}
		// Runs whether the restore was attempted or not.
		JNfxMessageHelper.postActionMessage(null);
		return success;
	}
	
	/**
	 * Perform the restore operation
	 * @return True if the restore succeeded and the subsystem was polled.
	 */
	private boolean _restoreOperation()
	{
		boolean success = false;
		String sourceLUN = _naviObject.getPropertyValueByName("ElementName");
		String snapShotName = _restoreFromSnapshotPanel.getSnapshotName();
		// For an EMC_UEM_Snap, the single slot gets the LUNumber of the first EV_MLU linked
		// through EMC_UEM_SourceLUToSnapAssoc. If there is no such association, the slot stays
		// null. Any other class gets an empty array instead.
		String[] destinationLUNs = new String[1];
		
		
		
		if (_naviObject.classIsA("EMC_UEM_Snap"))
		{
			INaviObject[] sourceLUNArray= CIMAPI.NaviValuesToNaviObjects(_naviObject . 
					associators("EMC_UEM_SourceLUToSnapAssoc", "EV_MLU", null));
	    	
			if(sourceLUNArray != null && sourceLUNArray.length > 0)
			{
		    	INaviObject sourcebNaviObject = sourceLUNArray[0];
		    	destinationLUNs[0] = sourcebNaviObject.getPropertyValueByName("LUNumber");
			}
		}
		else
		{
			// no destination for a snapshot set
			destinationLUNs = new String[]{};
		}
		

		// success becomes true only when restoreFlow returns true, _subsystem is non-null and
		// pollSubsystem does not throw. A null subsystem returns false even after a successful
		// restore.
		if (VNXSnapshotHelper.restoreFlow(sourceLUN, snapShotName, destinationLUNs, false, _subsystem, _title))
		{
			//run autopolling on the subsystem
			if (_subsystem != null)
			{
				try
				{
					SubsystemInfo.pollSubsystem(_subsystem);
					success = true;
				}
				catch (Exception e)
				{
					_logger.exception("RestoreFromSnapshotDialog::_restoreOperation()", e);
					success = false;
				}
			}
		}
		return success;
	}
	
	/**
	 * Responds to help button
	 */
	public void onHelpButton()
	{
		JNfxHelp nfxHelp = JNfxHelp.getInstance();
		// JNfxHelp.getInstance() may return null, in which case the failure is logged instead of
		// showing help.
		if (null != nfxHelp)
		{
			nfxHelp.showHelpForComponent(this);
		}
		else
		{
			_logger.error("Error in onHelp for Restore From Snapshot dialog");
		}
	}
	
	//returns the dialog title
	public String getTitle()
	{
		return _title;
	}
	
	/**
	 * Register this dialog for Help
	 */
	private void _registerHelp()
	{
		// The same help ID key is used on every construction; registration is skipped and logged
		// when no help instance exists.
		String helpID = _bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_HELP_ID");
		JNfxHelp nfxHelp = JNfxHelp.getInstance();
		if (nfxHelp != null)
		{
			nfxHelp.registerComponent(this, helpID);
		}
		else
		{
			_logger.error("Restore From Snapshot dialog: Coult not register for help.", "Restore From Snapshot dialog", "_registerHelp()");
		}
	}
	
	private static int PREFERRED_DIALOG_WIDTH = 560;
	private static int PREFERRED_DIALOG_HEIGHT = 250;
	/**
	 * Handed to the button panel's setButtonMask in initialize().
	 */
	private int _buttonMask = 15;
	private INaviObject _feature;
}
