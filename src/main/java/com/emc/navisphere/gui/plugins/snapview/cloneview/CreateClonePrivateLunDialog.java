/*
 * Hosts a CreateClonePrivateLunPanel inside a dialog for one storage subsystem and handles the
 * dialog's lifecycle around it. onInit loads resources, binds F1 to help and builds the panel.
 * onRequestData then wraps the first passed object as the subsystem, looks up its clone feature,
 * watches the subsystem's Name and listens for removed subsystems, and hands both wrappers to the
 * panel. onReceivedData sets the title, finishes the controls and clears the wait cursor. OK and
 * Apply pass through the panel's pre-task, task and finished steps, and onClose undoes the
 * registrations and cleans up the panel.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * This class represent the principal container for the Create Clone Private Lun panel.
 */
public class CreateClonePrivateLunDialog extends JNfxDialog implements INaviObserver, INaviTopLevelObjectListener
{
    //
    // Private Properties
    // 
	private SubsystemWrapper _passedSubsystem = null;
    /**
     * Stays null when the subsystem has no clone feature; in that case no observer or top-level
     * listener is registered, and the panel receives null.
     */
    private CloneFeatureWrapper _cloneFeature = null;
	private CreateClonePrivateLunPanel _createClonePrivateLunPanel = null;
    private JNfxResourceManager _rscMgr = null;
    private JNfxResourceManager _FXrscMgr = null;
    private TopLevelObjectManager _topMgr = null;
    /**
     * Created only in _registerObservers, so it is null until data is requested;
     * _deregisterObservers checks for that and does nothing before registration.
     */
    private ObserverManager _obsMgr = null;
    private IFxCoreLogger _logger;
    
    public CreateClonePrivateLunDialog() 
    {
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }
    public boolean onOkPreTask() 
    {
        return _createClonePrivateLunPanel.okApplyPreTask();
    }
    public void onOkTask() 
    {
        _createClonePrivateLunPanel.okApplyTask(false);
    }
    /**
     * Closes the dialog only when the panel reports that the task finished successfully; otherwise
     * it returns false and the dialog stays open.
     */
    public boolean onOkTaskFinished() 
    {
    	boolean bStatus = true;
        setChangeEventFlag(false);
        if (_createClonePrivateLunPanel.okApplyTaskFinished())
        {
        	onClose();
        }
        else
        {
        	bStatus = false;
        }
        return bStatus;
    }
    public boolean onApplyPreTask() 
    {
        return _createClonePrivateLunPanel.okApplyPreTask();
    }
   
    /**
     * Passes true where onOkTask passes false, so the panel can tell Apply from OK; a failed apply
     * marks the dialog modified so the changes stay pending.
     */
    public void onApplyTask() 
    {
        boolean bStatus=false;
        bStatus = _createClonePrivateLunPanel.okApplyTask(true);
        if (bStatus == false)
        {
        	 setModifiedFlag(true);
        }
    }
    public boolean onApplyTaskFinished() 
    {
        setChangeEventFlag(false);
        return _createClonePrivateLunPanel.okApplyTaskFinished();
    }
    @Override
    public void onCancel() 
    {
        // Runs the dialog's own cleanup before the base class cancel handling, so observers and
        // the subsystem listener are removed either way.
        onClose();
        super.onCancel();
    }
    @Override
    public boolean onClose() 
    {
        boolean bStatus = true;
        // With no panel, all cleanup is skipped, including observer deregistration; any exception
        // is logged and the close still reports true.
        if (_createClonePrivateLunPanel != null) {
            try {
            	// remove the observers for this instance
                _deregisterObservers();
                // remove the TLO listener for subsystems
                if (_topMgr != null)
                    _topMgr.removeTopLevelObjectListener("EV_Subsystem",this);
                // perform panel cleanup
                _createClonePrivateLunPanel.cleanup();
            } catch (Exception e) {
                _logger.error("Error in Dialog onClose()==>" + e.getMessage());
            }
        }
        return bStatus;
        
    }
    private void jbInit() throws Exception {
        onInit();
    }
    /**
     * Builds the dialog contents.
     */
    public void onInit() 
    {
    	// The wait cursor stays on through the data request and is cleared at the end of
    	// onReceivedData.
    	setWaitCursor(true);
    	
        try {
            // Load the resource bundles 
            _rscMgr = new JNfxResourceManager("CloneView");
            _FXrscMgr = new JNfxResourceManager("FrameworkUI");
            // Get the top level object manager
            _topMgr = TopLevelObjectManager.getInstance();
            // Add dialog actions
            // add actionListener for the F1 key on the dialog
            AbstractAction helpAction = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent event) {
                    onHelp();
                } // actionPerformed()
            };
            // add F1 Key to the keyboard map
            KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_F1,
                                                  0, true);
            // register actionListener with the dialog
            getRootPane().getInputMap(
                    JComponent.WHEN_IN_FOCUSED_WINDOW)
                    .put(ks, "helpAction");
            getRootPane().getActionMap().put("helpAction",
                                             helpAction);
            // create interface
            _createClonePrivateLunPanel = new CreateClonePrivateLunPanel(this,_passedSubsystem);
            // add the panel
            this.addPanel(_createClonePrivateLunPanel);
            setButtonLocation("South");
            showButtons(0x0f);
            
            if (true == this.isEnabled())
            	setEnabled(13, false);
        } catch (Exception e) {
            // On failure only a generic error box is shown, and the preferred size below is still
            // applied.
            JNfxMessageBox.showInternalErrorMessage("Clone Driver Properties dialog");
        }
        setPreferredSize(new Dimension(500,400));
    }
    public void onRequestData() 
    {
		try {
			// get subsystem from the passed objects
			if(_naviObjects[0] != null) {
				// Only the first passed object is used, and it is taken to be the subsystem.
				_passedSubsystem = new SubsystemWrapper(_naviObjects[0]);
				// get the clone feature, one per subsystem 
				// get data call comes after init
				if(_passedSubsystem != null) {
					_cloneFeature = CloneViewUtility.GetCloneFeature(_passedSubsystem);
					if (_cloneFeature != null) {
						// register observers for this instance
						_registerObservers();
						 // add TLO listener for subsystems
		                if (_topMgr != null)
		                	_topMgr.addTopLevelObjectListener("EV_Subsystem",this);
					}
				} else {
					JNfxMessageBox.showInternalErrorMessage("Clone Driver Properties dialog");
					_logger.error("Unable to get Clone Feature on subsystem");
				}
				
			}
		} catch (Exception e) {
			_logger.error("Exception thrown in onRequestData()");
		} 
			// These steps also run after an exception, so the panel always receives setObjects,
			// possibly with null wrappers.
			_disableFields();
        	// set the subsystem and clone feature wrappers
			_createClonePrivateLunPanel.setObjects(_passedSubsystem,_cloneFeature);
    }
    public void onReceivedData() {
    	// set title
    	_setDialogTitle();
    	// now we can finish initializing the controls
    	_createClonePrivateLunPanel.initializeControls();
    	setEnabled(11, true);
    	String field = "";
        field = _rscMgr.getString("CLONEDRIVERPROPERTIES_STR_HELP");
        // If the help resource string is empty, no F1 link is set and the failure is only logged.
        if (field.length() > 0) {
            this.setF1HelpLink(field);
        } else {
            _logger.error("Could not initialize help");
        }
        setWaitCursor(false);
    }
    public void onHelp() 
    {
        JNfxHelp helpMgr = com.emc.navisphere.gui.common.utilities.JNfxHelp.getInstance();
        if (null != helpMgr) {
            helpMgr.showHelpForComponent(getHelpButton());
        } else {
            JNfxMessageBox.showInternalErrorMessage("Clone Driver Properties: Error in onHelp, no Help Manager");
        }
    }
    public void notifyObjectAdded(INaviObject naviObject, String propertyName, IFxDomainScope scope)
    {   
    }
	public void notifyObjectRemoved(INaviObject naviObject, String propertyName, IFxDomainScope scope)
	{
        // Returns early only when both the watched subsystem and the removed object are known and
        // their instance names differ; if either is null, any removal closes the dialog.
        if (_passedSubsystem != null && naviObject != null
                && !_passedSubsystem.getInstanceName().equals(new SubsystemWrapper(naviObject).getInstanceName()))
            return;
        _deregisterObservers();
        if (_createClonePrivateLunPanel != null)
            _createClonePrivateLunPanel.onClose();
	    closeWindow();
	}
	
	public void update(INaviObject caller, INaviObject observed, CIMObserverProperty observerProperty) {
        try {
            // Type 1 matches the id passed to ObserverRequest in _registerObservers, so this
            // branch reacts to the watched Name property.
            if (observerProperty.getType() == 1) {
                // the array name has changed, refresh the title
            	_setDialogTitle();
            }
        } catch (Exception e) {
            JNfxMessageBox.showInternalErrorMessage("Clone Driver Properties Dialog");
        }
    }
	private void _registerObservers() 
    {
        _obsMgr = new ObserverManager();
        BatchObserverRequest request = new BatchObserverRequest();
        INaviProperty[] properties = new INaviProperty[1];
        // Only the subsystem's Name property is observed, so update is triggered by name changes
        // alone.
        properties[0] = _passedSubsystem.getCIMObject().getPropertyByName("Name");
        ObserverRequest req = new ObserverRequest(_passedSubsystem.getInstanceName(),properties,CreateClonePrivateLunDialog.this,1,_obsMgr);
        request.addRequest(req);
        // Sent in the background so onRequestData does not wait for the server to confirm the
        // registration.
        request.sendInBackground();
    }
    private void _deregisterObservers() 
    {
        if (_obsMgr != null)
        {
            _obsMgr.deregisterAllObservers();
        }
    }
   
    /**
     * If the subsystem object has been received, set the title of the dialog from its name.
     */
    private void _setDialogTitle() 
    {
        // The resource text is used as a MessageFormat pattern with the subsystem name as its
        // single argument; when no subsystem is known, the title and icon are left unchanged.
        String strText = _rscMgr.getString("CLONEDRIVERPROPERTIES_DIALOG2");
        MessageFormat msgFormat = new MessageFormat(strText);
        if (_passedSubsystem != null)  {
            setTitle(msgFormat.format(new Object[] { _passedSubsystem.GetName() }));
            setTitleIcon(_FXrscMgr.getIcon("JNFX_ICON_CLONEVIEW"));
        }
    }
    
    private void _disableFields()
    {
    	// set the initial button states
    	setEnabled(9, false);
    	setEnabled(2, true);
    }
    
}
