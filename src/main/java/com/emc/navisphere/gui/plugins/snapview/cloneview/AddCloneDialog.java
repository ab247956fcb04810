package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class AddCloneDialog extends JNfxDialog
{
    //
    //  Member Variables
    //
    private CloneViewWrapper _passedCloneView = null;
    private CloneFeatureWrapper _cloneFeature = null;
    private SubsystemWrapper    _subsystem = null;

    private AddClonePanel _addClonePanel = null;
  	private JNfxResourceManager _rscMgr = null;
	private IFxCoreLogger    _logger = null;

	private boolean		_bDialogRunning = true;
	



    public AddCloneDialog()
    {
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	};



    public void onCancel()
    {
	    // The panel is still null if onInit failed before creating it.
	    if (_addClonePanel != null)
			_addClonePanel.onClose();
	    super.onCancel();
    }


    //
    //  Overriden
    //
    public boolean onApply()
    {
	boolean applySuccessful = false;
	int index=0;

	//
	// set indicator in the base class to indicate no user change yet
	//
	setChangeEventFlag(false);

	//
	//	Try to apply changes
	//
	applySuccessful = _applyChanges();
	if(false == applySuccessful)
	{
		//
		// indicate changes not made
		//
		setModifiedFlag(true);

		//
		// revalidate the dialog and return false
		//
		this.revalidate();
		return applySuccessful;
	}


	//
	// indicate changes are made
	//
	setModifiedFlag(false);

	return applySuccessful;
     }


    public boolean onClose()
    {
	    // Same null guard as onCancel. Closing always reports true, even without a panel.
	    if (_addClonePanel != null)
			_addClonePanel.onClose();

       return true;
     }

    private void jbInit() throws Exception
    {
	     //
	     //  Init and show the window
	     //
	     onInit();
    }

	public void onInit()
	{
		_rscMgr =  new JNfxResourceManager("CloneView");

		setWaitCursor(true);
		// Reset on every init, so a refusal recorded by an earlier onRequestData does not carry
		// over.
		_bDialogRunning = true;

		try
		{
			//
			//	Add help string
			//
			Action help;
			InputMap imap;
			ActionMap amap;
			KeyStroke hstroke;
			String helpTarget = "";

			
			
			helpTarget = _rscMgr.getString("ADDCLONE_STR_HELP");
			// An empty help target is only logged. The F1 binding below is still installed.
			if(helpTarget.length() > 0)
			{
				this.setF1HelpLink(helpTarget);
			}
			else
			{
				_logger.error("could not initialize help");
				JNfxLog.ERROR("AddClone: Could not initialize help.", "AddCloneDialog");
			}

			help = new AbstractAction()
			{
				//implementation of the abstract function
				public void actionPerformed(ActionEvent ae)
				{
						onHelp();
				}
			};

			//create keystroke for F1.
			hstroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true);

			//associate f1 keystroke with a unique string.
			imap = this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			// Bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so F1 reaches onHelp whichever
			// child has focus. The stroke fires on key release.
			imap.put(hstroke, "helpAction");

			//associate string with an action.
			amap=this.getRootPane().getActionMap();
			amap.put("helpAction", help);

			// create a new panel
			_addClonePanel = new AddClonePanel(this);
			//add the new panel to the dialog
			addPanel(_addClonePanel);

			//setup buttons
			setButtonLocation("South");
			showButtons(14);

			// disable button set 12 while the dialog is enabled
			Boolean isEnabled = isEnabled();
			if (isEnabled == true)
			setEnabled(12, false);
			
			_disableFields();
		}

		catch(Exception e)
		{

			JNfxMessageBox.showInternalErrorMessage("Add Clone dialog");

		}
 }


 public void onHelp()
    {
	        JNfxHelp hlp = JNfxHelp.getInstance();
	        if (null != hlp)
			hlp.showHelpForComponent(this);
	        else
			JNfxMessageBox.showInternalErrorMessage("AddClone: Error in onHelp, no Help Manager");
    }

 
 
	public void onRequestData()
    {

		if (_naviObjects[0] != null)
		{
			_passedCloneView = new CloneViewWrapper(_naviObjects[0]);
		
			INaviObject pObject = TopLevelObjectManager.getSubsystem(_naviObjects[0].getInstanceName());
			if (pObject != null)
			{
				_subsystem = new SubsystemWrapper(pObject);
			
				// Get the Clone Feature
				_cloneFeature = CloneViewUtility.GetCloneFeature(_subsystem);
			}
			
			
			if (_cloneFeature == null)
			{
				JNfxMessageBox.showErrorMessage("unable to access feature", "Add Clone dialog");
				_logger.error("Unable to get Clone Feature on subsystem");
				destroyWindow();
				_bDialogRunning = false;
				return;
			}

			if (_subsystem == null)
			{
				JNfxMessageBox.showErrorMessage("unable to access storage system", "Add Clone dialog");
				_logger.error("Unable to determine parent subsystem for cloneview");
				destroyWindow();
				_bDialogRunning = false;
				return;
			}
			
			//
			// set the dialog title
			//
			_setDialogTitle();
		}
		
		// Runs even when the block above was skipped. The check here is silent (msg false); the
		// user sees the reason later, from onReceivedData, once the dialog is known not to be
		// running.
		if (_operationAllowed(_subsystem, _passedCloneView, false))
			_addClonePanel.setObjects(_subsystem, _passedCloneView, _cloneFeature);
		else
		{
			destroyWindow();
			// Cleared so that onReceivedData skips panel initialisation and repeats the check with
			// messages shown.
			_bDialogRunning = false;
		}

	 }

		
	public void onReceivedData()
	{
		if (_bDialogRunning)
		{
			_addClonePanel.initializeControls();

			setEnabled(10, true);
		}
		else if (_cloneFeature != null && _subsystem != null)
			_operationAllowed(_subsystem, _passedCloneView, true);
		
		setWaitCursor(false);
	}

	

    private void _setDialogTitle()
    {
	//
	// create the string for the title
	//
	String dialogTitle = _rscMgr.getString("ADDCLONE_DIALOG2");
	MessageFormat formatter = new MessageFormat(dialogTitle);

	// The resource string is used as a MessageFormat pattern with the subsystem name as argument
	// {0}. _subsystem is non-null here because onRequestData returns before this call when it is
	// null.
	setTitle(formatter.format(new Object[]{_subsystem.GetName()}));
    }


    private boolean _applyChanges()
    {
		boolean operationSuccessful = true;


		//
		//	applies the changes visible on the panel
		//
		operationSuccessful = _addClonePanel.applyChanges();

		return operationSuccessful;
    }


    //
    //	Set the initial enabled state of the dialog buttons
    //
    private void _disableFields()
    {
			setEnabled(12, false);
			setEnabled(2, true);
    }


    /**
     * Tests whether a clone can be added to the clone view.
     * @param subsystem the parent storage system
     * @param cloneView the clone view
     * @param msg whether to show an error message
     * @return true if the operation is allowed
     */
    private boolean _operationAllowed(SubsystemWrapper subsystem, CloneViewWrapper cloneView, boolean msg)
    {
		boolean supported = true;

		//
		// check to see if maximum clones is supported
		//
		if (_cloneFeature.GetMaxClonesPerView() <= _passedCloneView.GetCloneCount())
		{
			//
			// can't add more clones
			//
			if (msg)
				JNfxMessageBox.showErrorMessage(_rscMgr.getString("ADDCLONE_ERROR_MAX_CLONES_PRESENT"), _rscMgr.getString("ADDCLONE_DIALOG"));
			
			_logger.error("Max clones already present");

			supported = false;
		}
		else if (_otherClonesReverseSyncing())
		{
			if (msg)
			{
				JNfxMessageBox.showErrorMessage(_rscMgr.getString("ADDCLONE_ERROR_CANNOT_CLONE_UNSYNCHRONIZED_VIEW"), _rscMgr.getString("ADDCLONE_DIALOG"));
			}
			
			_logger.error("Availble For IO is false -- clone view is not synchronized");

			supported = false;
		}

		return supported;
    }


    /**
     * Determines whether any clone of the view is in a reverse sync state
     * (state 4 = reverse syncing, state 5 = reverse sync).
     */
    private boolean _otherClonesReverseSyncing()
    {
		boolean supported = false;
		CloneWrapper[] clones;
		int len = 0;
		int state = 0;

		//
		// If there are no Clones present, none can be reverse syncing
		//
		if (0 >= _passedCloneView.GetCloneCount())
			return supported;

		//
		// Get list of clones and determine if there is any
		// clone syncronizing state of reverse
		//
		clones = _passedCloneView.GetClones();
		if (clones != null)
			len = clones.length;

		// Stops at the first clone in state 4 or 5. A null clone array leaves len at 0, so the
		// loop does not run and false is returned.
		for (int i=0; (false == supported) && (i < len); i++)
		{
			state = clones[i].GetCloneState();
			if (state == 5 || state == 4)
				supported = true;
		}

		return supported;
    }




} // end class
