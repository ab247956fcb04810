/*
 * Runs a dialog that starts a session on a source LUN, or on a subsystem when launched from any
 * other object, and hands the form and the actual work to a StartSessionPanel. The framework calls
 * onInit, then onRequestData, then onReceivedData. onInit builds the panel and picks the buttons.
 * onRequestData resolves the subsystem, LUN and feature wrappers, registers observers and works
 * out any refusal message. onReceivedData either shows that message and closes, or titles and
 * enables the dialog. OK and Apply each run PreTask, Task and TaskFinished steps, with the outcome
 * passed between them in _bResult. Observers close the dialog through a background worker when the
 * source LUN or the subsystem is removed.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;

public class StartSessionDialog extends JNfxDialog 
implements INaviObserver, INaviTopLevelObjectListener
{
    /**
     * Set directly for a non-LUN launch, otherwise looked up from the source LUN in onRequestData;
     * if it is still null, onReceivedData closes the dialog as a load failure.
     */
    private JEV_SPSubsystem _wObjectSubsystem = null;
    private TopLevelObjectManager _topMgr = null;
    /**
     * Source LUN wrapper, loaded only for a LUN launch and read by the checks in
     * _canStartSessionWire; it stays null for a subsystem launch.
     */
    private JEV_LU _wObjectSrcLUN = null;
    /**
     * Resolved from the subsystem, first with GetSnapFeature and then with getFeature as a
     * fallback; if it is null, onReceivedData treats it as a load failure.
     */
    private JNaviSnap_SnapViewFeature _wObjectSVFeature = null;
    
    private StartSessionPanel _startSessionPanel = null;
    
    private JNfxResourceManager _rscMgr = null;
    
    /**
     * True when the launching object's class matches none of the four LU class names; this picks
     * the button set and skips the LUN checks and the LUN removal observer.
     */
    private boolean _launchedFromSubsystem = false;
    /**
     * Written by the Task step and read by the TaskFinished step, so it carries the result of
     * applyChangesWire across the OK or Apply sequence.
     */
    private boolean _bResult = false;

    /**
     * Registered only for a LUN launch; it is set back to null when registration reports an error,
     * so deregistration then skips it.
     */
    private CIMObserverProperty _obsLUNRemoval = null;
    /**
     * Localized refusal text from _canStartSessionWire; when it is not null, onReceivedData shows
     * it and closes the dialog instead of opening the form.
     */
    private String _strCheckResult = null;

    /** Constructors */
    public StartSessionDialog() throws Exception
    {
    }
    
    /** Implement the JNfxDialog interfaces */
    public boolean onOkPreTask()
    {
        // First OK step: it goes on only if the panel's confirmation returns 16, then disables the
        // buttons selected by 7 and shows a wait cursor until onOkTaskFinished restores them;
        // returning false stops OK before the task runs.
        try
        {
            if (null == _startSessionPanel)
            {
                return false;
            }
            
            if ((16 != _startSessionPanel.confirmStartSessionWire()))
            {
                return false;
            }
            
            setEnabled(7, false);
            
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            
            // Lets the panel prepare before onOkTask calls applyChangesWire.
            _startSessionPanel.applyChangesPreTask();
        }
        catch (Exception e)
        {
            // Any exception logs, shows an internal error and cancels the OK.
            SnapViewUtility.handleException("StartSessionDialog", "onOkPreTask", e);
            JNfxMessageBox.showInternalErrorMessage("Start Session Dialog");
            return false;
        }
        
        return true;
    }

    public void onOkTask()
    {
        try
        {
            // Reset first, so a missing panel or an exception leaves the finished step seeing
            // failure.
            _bResult = false;
            
            if (null != _startSessionPanel)
            {
                _bResult = _startSessionPanel.applyChangesWire();
            }
        }
        catch (Exception e)
        {
            SnapViewUtility.handleException("StartSessionDialog", "onOkTask", e);
            JNfxMessageBox.showInternalErrorMessage("Start Session Dialog");
            _bResult = false;
        }

    }

    /**
     * Completes OK by restoring the cursor and passing the outcome to the panel; the returned
     * _bResult goes back to the framework.
     */
    public boolean onOkTaskFinished()
    {
    	setChangeEventFlag(false);
    	
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        if (null != _startSessionPanel)
        {
        	_startSessionPanel.applyChangesTaskFinished(_bResult);    	
        }
        
        /**
         * If the start session operation did not succeed leave the dialog up so user can change selections.
         */
        if (false == _bResult)
        {
            // On failure the buttons come back and the dialog stays open, so the user can change
            // the selection and retry.
            setEnabled(7, true);
        }
        else
        {
            if (_bResult && null != _startSessionPanel)
            {
                // Observers are removed before destroy because _deregisterObserverWire also calls
                // into the panel to drop its LUN observers.
                _deregisterObserverWire();
                _startSessionPanel.destroy();
            }
        }
        
        return _bResult;
    }
    
    public boolean onApplyPreTask() 
    {
        try
        {
            // Same confirmation and preparation as onOkPreTask, but the dialog stays open after
            // Apply.
            if ((16 != _startSessionPanel.confirmStartSessionWire()))
            {
                return false;
            }
            
            setEnabled(7, false);
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            if (null != _startSessionPanel)
            {
                _startSessionPanel.applyChangesPreTask();
            }
            return true;
        }
        catch (Exception e)
        {
            SnapViewUtility.handleException("StartSessionDialog", "onApplyPreTask", e);
            JNfxMessageBox.showInternalErrorMessage("Start Session Dialog");
            return false;
        }
    }

    public void onApplyTask()
    {
        // Unlike onOkTask there is no catch here, so an exception from applyChangesWire passes to
        // the caller with _bResult already false.
        _bResult = false;
        if (null != _startSessionPanel)
        {
            _bResult = _startSessionPanel.applyChangesWire();
        }
    }

    public boolean onApplyTaskFinished()
    {
        final int retVal = 0;
        
        try
        {
            // Re-enables the buttons after Apply whatever the outcome; the method returns false
            // normally and true only when this finish step throws.
            if (null != _startSessionPanel)
            {
                _startSessionPanel.applyChangesTaskFinished(_bResult);
            }
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            setEnabled(7, true);
        }
        catch (Exception e)
        {
            SnapViewUtility.handleException("StartSessionDialog", "OnApplyTaskFinished", e);
            JNfxMessageBox.showInternalErrorMessage("Start Snap Session Dialog");
            return true;
        }
        
        return false;   
    }
    
    public void onCancel()
    {
        try
        {
            // Observers and the panel are torn down before the base class cancels; an exception
            // here skips super.onCancel and is only logged.
            _deregisterObserverWire();
            _startSessionPanel.destroy();
            
            super.onCancel();
        }
        catch (Exception e)
        {
            SnapViewUtility.handleException("StartSessionDialog", "onCancel", e);
        }
    }
	
	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}
	
    public boolean onClose()
    {
        try
        {
            // Same teardown as onCancel; the method returns true even when the teardown throws.
            _deregisterObserverWire();
            _startSessionPanel.destroy();
            
            super.onClose();
        }
        catch (Exception e)
        {
            SnapViewUtility.handleException("StartSessionDialog", "onClose", e);
        }
        
        return true;
    }	
    /** Implement the JNfxDialog interfaces */
    
    /** Implement the final JNfxDialog interfaces */
    public void onInit()
    {
        try
        {   
            // onInit builds the resource manager and the panel; if the panel reports an
            // initialization failure, the dialog is disposed before any buttons are shown.
            _rscMgr = new JNfxResourceManager("Snapview");
            if (null == _rscMgr)
            {
                JNfxLog.ERROR("Unable to create resource manager", "StartSessionDialog.onInit()");
                dispose();
                return;
            }
            
            _startSessionPanel = new StartSessionPanel(this);
            if (null == _startSessionPanel || false == _startSessionPanel.getInitializeResult())
            {
                dispose();
                return;
            }
            
            /**
             * A dialog launched from any object other than a LUN is treated as launched from the subsystem.
             */
            if ((_naviObjects[0].getInstanceName().getClassName().compareToIgnoreCase("EV_LUN") == 0)         ||
                (_naviObjects[0].getInstanceName().getClassName().compareToIgnoreCase("EV_ConcreteLU") == 0) ||
                (_naviObjects[0].getInstanceName().getClassName().compareToIgnoreCase("EV_ThinLU") == 0)     ||
                (_naviObjects[0].getInstanceName().getClassName().compareToIgnoreCase("EV_DLU") == 0))
            {
                // The class names are compared ignoring case, so a class named "ev_thinlu" also
                // counts as a LUN launch.
                _launchedFromSubsystem = false;
            }
            else
            {
                _launchedFromSubsystem = true;
            }
            
            addPanel(_startSessionPanel);
            
            setButtonLocation("South");
            
            if (_launchedFromSubsystem)
            {
                // Subsystem launches show button set 15; LUN launches show 11.
                showButtons(15);
            }
            else
            {
                showButtons(11);
            }
            
            /**
             * Default to WAIT cursor.
             */
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        }
        catch (Exception e)
        {
        	SnapViewUtility.handleException("StartSessionDialog", "onInit", e);
        	JNfxMessageBox.showInternalErrorMessage("Start Snap Session Dialog");
        }
    }
    
    /**
     * Private helper method to set title on the dialog from the subsystem name
     */
    private void _setDialogTitle() throws Exception
    {
        // Builds "<subsystem name> - <localized title>"; for a subsystem named X this gives "X - "
        // followed by the resource text. It needs a non-null _wObjectSubsystem, which
        // onReceivedData checks first.
        StringBuffer strTitle = new StringBuffer("");
        strTitle.append(_wObjectSubsystem.Name());
        strTitle.append(" - ");

        strTitle.append(_rscMgr.getString("SV_STARTSESSION_STR_DIALOG_TITLE"));
        setTitle(strTitle.toString());        
    }
    
    public void onRequestData()
    {
        // Resolves the wrappers from the launching object; this runs before onReceivedData, which
        // treats a null subsystem or feature as a load failure.
        try
        {
            //_naviObjects[] references the object that started this dialog.
            if (null != _naviObjects[0])
            {
                INaviObject iObj = _naviObjects[0];
                String sClassName = iObj.getInstanceName().getClassName();
                if ((sClassName.compareToIgnoreCase("EV_LUN") != 0)         &&
                    (sClassName.compareToIgnoreCase("EV_ConcreteLU") != 0 ) &&
                    (sClassName.compareToIgnoreCase("EV_ThinLU") != 0)      &&
                    (sClassName.compareToIgnoreCase("EV_DLU") != 0))
                {
                    _wObjectSubsystem = JEV_SPSubsystemFactory.Create(iObj, new String[] {"Name"});
                    // Uses the same class-name test as onInit, so the flag keeps the same value.
                    _launchedFromSubsystem = true;
                }
                else
                {
                    _wObjectSrcLUN = JEV_LUFactory.Create(iObj,
                                                          new String[] {"Name", "WWN", "IsPublic", "IsTransitioning", 
                                                                        "ObjectType", "IsExpanding", "OpsType", "OpsState"});              
                    
                    _wObjectSubsystem = null;
                }
            }
            
            if (false == _launchedFromSubsystem)
            {
                // For a LUN launch the subsystem is found from the LUN; a null result skips the
                // block below, so no observers or checks run.
                _wObjectSubsystem = SnapViewUtility.getSubsystemforLun(_wObjectSrcLUN);
            }
            
            if (null != _wObjectSubsystem)
            {
                _wObjectSVFeature = SnapViewUtility.GetSnapFeature(_wObjectSubsystem);
                if (_wObjectSVFeature == null)
                {
                    // Falls back to the generic lookup with 6 when the dedicated lookup returns
                    // null.
                    _wObjectSVFeature = (JNaviSnap_SnapViewFeature)SnapViewUtility.getFeature(_wObjectSubsystem, 6);
                }
                _topMgr = TopLevelObjectManager.getInstance();
                
                // The panel must receive its objects before processRequestData.
                _startSessionPanel.setObjects(_wObjectSubsystem, _wObjectSrcLUN, _wObjectSVFeature, _launchedFromSubsystem);                
                _startSessionPanel.processRequestData();
                
                _registerObserversWire();
                // The boolean result is ignored; the outcome reaches onReceivedData through
                // _strCheckResult.
                _canStartSessionWire();
            }
        }
        catch (Exception e)
        {
            // Exceptions are only logged here; onReceivedData then deals with any wrapper left
            // null.
            SnapViewUtility.handleException("StartSessionDialog", "onRequestData", e);
        }
    }

    public void onReceivedData()
    {
        try
        {
            /**
             * Handle the case where the target object could not be loaded.
             */
            if (null == _wObjectSVFeature || null == _wObjectSubsystem)
            {
                JNfxMessageBox.showInternalErrorMessage("SnapView - Cannot initialize Start Session Dialog, target object may not exist.");
                destroyWindow();
                return;                 
            }

            if (null != _strCheckResult)
            {                    
                // A failed check shows its message under the dialog title and closes the window
                // without opening the form.
                JNfxMessageBox.showErrorMessage(_strCheckResult, _rscMgr.getString("SV_STARTSESSION_STR_DIALOG_TITLE"));                  
                destroyWindow();
            }
            else
            {
                _setDialogTitle();
                setTitleIcon(_rscMgr.getIcon("JNFX_ICON_SNAPSESSION_16"));
                _startSessionPanel.processReceivedData();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                // The buttons selected by 3 are enabled only after the data has loaded.
                setEnabled(3, true);
        
                String strTitle = "";
                String strHelpMapping = _rscMgr.getString("SV_STARTSESSION_STR_HELP");
            
                // An empty help mapping is logged, and no F1 link is set.
                if (strHelpMapping.length() > 0)
                {
                    setF1HelpLink(strHelpMapping);
                }
                else
                {
                    SnapViewUtility.logErrorCondition("StartSessionDialog", "onReceivedData", "Could not initialize help");
                }                        
            }
         }
        catch (Exception e)
        {
        	SnapViewUtility.handleException("StartSessionDialog", "onReceivedData", e);
        	JNfxMessageBox.showInternalErrorMessage("Start Snap Session Dialog");
        }
    }
    /** Implement the final JNfxDialog interfaces */
    
    /** Implement the private methods */
    private void _registerObserversWire() 
    {
        // Always listens for top-level subsystem removal, and listens for LU changes only on a LUN
        // launch; an exception is logged and leaves the later observers unregistered.
        try
        {             
            Object unused = null;
            if (null != _topMgr)
            {
                _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
            }            

            if (!_launchedFromSubsystem)
            {
                // Type 3 observes additions and removals of LUs on the subsystem
                _obsLUNRemoval = new CIMObserverProperty(3,
                                                         null, 
                                                         "EV_LU", 
                                                         this);

                // A true result from handleObserverError means registration failed, so the
                // observer is dropped.
                if (SnapViewUtility.handleObserverError(_wObjectSubsystem.registerNetworkObserver(_obsLUNRemoval), "LU Removal observer registration failure", "SnapView Start Session Dialog"))
                {
                    _obsLUNRemoval = null;
                }
            }
        }
        catch (Exception e)
        {
            SnapViewUtility.handleException("StartSessionDialog", "_registerObserversWire", e);            
        }
    }
    
    private void _deregisterObserverWire() 
    {
        try
        {
            // Undoes _registerObserversWire, taking the same branch on _launchedFromSubsystem.
            if (null != _topMgr)
            {
                _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
            }
            
            if (!_launchedFromSubsystem)
            {
                // LUN Removal Observer
                if (_obsLUNRemoval != null)
                {
                    SnapViewUtility.handleObserverError(_wObjectSubsystem.deregisterNetworkObserver(_obsLUNRemoval), "LUN Removal observer deregister failure.", "SnapView Start Session Dialog");
                }
            }
        }
        catch (Exception e)
        {
            SnapViewUtility.handleException("StartSessionDialog", "_deregisterObserversWire", e);
        }
        
        // Kept outside the try, so the panel's LUN observers are removed even when the dialog's
        // own deregistration throws.
        _startSessionPanel.deregisterLUNObserversWire();        
    }
    
    /** Implementing INaviObserver interfaces */
    public void update(INaviObject object, final INaviObject changedObject, CIMObserverProperty csret)
    {
        boolean closeDlg = false;
        
        // The dialog closes only on a LUN launch, for a type-3 change to an EV_LUN or
        // EV_ConcreteLU object that matches the registered observer; all other notifications are
        // ignored.
        if (closeDlg == false && !_launchedFromSubsystem && 
            (csret.getType() == 3) && 
            (changedObject.classIsA("EV_LUN") || changedObject.classIsA("EV_ConcreteLU")) && 
            csret.isMatch(_obsLUNRemoval))
        {
            closeDlg = true;
        }
        
        if (closeDlg)
        {
            // Deregistration runs in doInBackground, and closeWindow runs in done after it, so the
            // window closes once the observers are removed.
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {           
                    _deregisterObserverWire();
                    
                    return null;
                }
                
                public void done()
                {
                    StartSessionDialog.this.closeWindow();
                }
            };
            
            worker.execute();
        }
    }
    /** Implementing INaviObserver interfaces */
    
    /** Implementing INaviTopLevelObjectListener Interface */
    public void notifyObjectAdded(INaviObject obj, 
                                  String objectClassNameAdded, 
                                  IFxDomainScope scope)
    {
    }
    
    public void notifyObjectRemoved(INaviObject objectRemoved, 
                                    String objectClassNameRemoved, 
                                    IFxDomainScope scope)
    {
        // Called for any removed top-level object; only the removal of this dialog's subsystem
        // closes it, using the same worker pattern as update.
        if (objectRemoved != null && objectRemoved.equals(_wObjectSubsystem.getNaviObject()))
        {
            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {           
                    _deregisterObserverWire();
                    
                    return null;
                }
                
                public void done()
                {
                    StartSessionDialog.this.closeWindow();
                }
            };
            
            worker.execute();
        }
    }   
    /** Implementing INaviTopLevelObjectListener Interface */
    
    public void onHelp()
    {
        try
        {
            // With no help manager the condition is logged and nothing is shown.
            JNfxHelp helpMgr = JNfxHelp.getInstance();
    
            if (null != helpMgr)
            {
                helpMgr.showHelpForComponent(this);
            }       
            else
            {
                SnapViewUtility.logErrorCondition("StartSessionDialog", "onHelp", "No Help Manager");
                return;
            }            
        }
        catch (Exception e)
        {
            SnapViewUtility.handleException("StartSessionDialog", "onHelp", e);
        }
    }    
    
    private boolean _canStartSessionWire() 
    {
        // Subsystem launches always pass; for a LUN launch only the first failing check sets the
        // message, so a LUN that is both migrating and expanding reports the migrating text.
        boolean bResult = true;
        // Cleared so that a message from an earlier run is not reused.
        _strCheckResult = null;
        
        if (false == _launchedFromSubsystem)
        {                       
            // check the validity of the lun
            if (false == SnapViewUtility.isLUNValid(_wObjectSrcLUN))
            {
                _strCheckResult = _rscMgr.getString("SV_STARTSESSION_STR_ERR_LUN_INVALID");
            }
            else if ((true == SnapViewUtility.isLUNMigrating(_wObjectSrcLUN)))
            {
                _strCheckResult = _rscMgr.getString("SV_STARTSESSION_STR_ERR_MIGRATING_GROWING");
            }
            else if (true == SnapViewUtility.isLUNExpanding(_wObjectSrcLUN))
            {
                _strCheckResult = _rscMgr.getString("SV_STARTSESSION_STR_ERR_EXPANDING_GROWING");
            }
            else if (SnapViewUtility.sourceLUNHasMaxSessions(_wObjectSrcLUN, _wObjectSVFeature))
            {
                _strCheckResult = _rscMgr.getString("SV_STARTSESSION_STR_ERR_MAX_SESSIONS");
            }         
            
            if (null != _strCheckResult)
            {
                bResult = false;
            }
        }
        
        return bResult;
    }
          
}
