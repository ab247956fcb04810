/*
 * Hosts the create-folder panel for one storage subsystem and drives it through the base dialog's
 * hooks. Requesting data shows a wait cursor, disables controls and registers this dialog as a
 * listener for top-level "EV_Subsystem" objects. Receiving data sets the title from the subsystem
 * name and enables the controls again. Apply and OK each validate in the pre-task hook and keep
 * the result in a flag. The task hook creates the folder only when that flag is set, and the
 * finished hook reports the outcome. The listener is removed after a validated OK, on cancel, on
 * close, or when the subsystem itself is removed.
 */
package com.emc.navisphere.gui.plugins.manager.Folder;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.text.MessageFormat;

/**
 * <p>This class creates the Create Folder Dialog
 */

public class CreateFolderDialog extends JNfxDialog implements INaviTopLevelObjectListener
{

    /**
     * Never reassigned after the constructor, so a null argument leaves it null for the life of
     * the dialog.
     */
    private JEV_SPSubsystem _subsystem = null;
    private JNfxResourceManager _rscMgr = null;
    private CreateFolderPanel _createFolderPanel = null;
    private TopLevelObjectManager _topMgr = null;
    /**
     * Result of the last OK validation; it gates onOkTask and onOkTaskFinished.
     */
    private boolean _processOnOkTask = false;
    /**
     * Result of the last Apply validation; it gates onApplyTask and onApplyTaskFinished, and
     * starts true until the first Apply.
     */
    private boolean _processOnApplyTask = true;

    private void jbInit() throws Exception
    {
        onInit();
    }

    public CreateFolderDialog(JEV_SPSubsystem jEVSubsystem)
    {
        // A null subsystem is logged and the dialog disposed, because every later step reads the
        // subsystem name or compares against it.
        if (null != jEVSubsystem)
            _subsystem = jEVSubsystem;
        else
        {
            String src = "CreateFolderDialog::CreateFolderDialog()";
            JNfxLog.ERROR("subsystem object is null", src);
            dispose();
        }
    }

    /**
     * Builds the panel from the subsystem stored by the constructor, so it must run after
     * construction and before any data or task hook touches _createFolderPanel or _rscMgr.
     */
    public void onInit()
    {
        _topMgr = TopLevelObjectManager.getInstance();
        _rscMgr = new JNfxResourceManager("Folders");

        if (null == _rscMgr)
        {
            String src = "CreateFolderDialog.onInit()";
            String msg = "Unable to create resource manager";
            JNfxLog.ERROR(msg, src);

            dispose();
        }
        _createFolderPanel = new CreateFolderPanel(_subsystem, this, _rscMgr);
        _createFolderPanel.setOpaque(false);

        addPanel(_createFolderPanel);
        setButtonLocation("South");
        showButtons(15);
    }

    /** 
     * <p>Called by dialog container to get the data for the dialog</p>
     */
    @Override
	public void onRequestData()
    {
        _disableButtons();
        _registerObservers();
    }

    /** <p>Now that data from the server has been set,
     * the dialog displays it</p> 
     */
    @Override
	public void onReceivedData()
    {
        String subsystemName = "";
        try
        {
            // If Name() throws, the empty default is used and the title is formatted with an empty
            // name.
            subsystemName = _subsystem.Name();
        }
        catch (Exception ex)
        {
            String src = "CreateFolderDialog::onInit()";
            String msg = "Caught exception while obtaining subsystem name";
            JNfxLog.DEBUG(msg, src);
        }

        setTitle(_getTitleString(subsystemName)); //set dialog title


        _enableButtons();
        String helpString = "";
        helpString = _rscMgr.getString("Create_Folder");
        // The F1 help link is set only for a non-empty resource string; otherwise the failure is
        // just logged.
        if (helpString.length() > 0)
            setF1HelpLink(helpString);
        else
        {
            String src = "CreateFolderDialog::onInit()";
            String msg = "Could not initialize help";
            JNfxLog.ERROR(msg, src);
        }

    }

    /**
     * Fills placeholder {0} of the title pattern with the name; for example, pattern "Create
     * Folder - {0}" with name "SYS1" gives "Create Folder - SYS1".
     */
    private String _getTitleString(String subsystemName)
    {
        String srcString = "CREATEFOLDER_STR_DIALOG_TITLE";
        String formatString = _rscMgr.getString(srcString);
        Object[] args = new Object[]
        { subsystemName };
        MessageFormat formatter = new MessageFormat(formatString);
        return formatter.format(args);
    }

    private void _registerObservers()
    {
        try
        {
            if (null != _topMgr)
            {
                String id = "EV_Subsystem";
                // Registration makes notifyObjectRemoved fire, so the dialog can close if its
                // subsystem disappears while open.
                _topMgr.addTopLevelObjectListener(id, this);
            }
        }
        catch (Exception ex)
        {
            String msg = "CreateFolderDialog EV_Subsystem registration failure.";
            String src = "CreateFolderDialog::_registerObservers";
            JNfxLog.ERROR(msg, src);
        }
    }

    private void _deregisterObservers()
    {

        if (null != _topMgr)
        {
            try
            {                
                String id = "EV_Subsystem";
                _topMgr.removeTopLevelObjectListener(id, this);

            }
            catch (Exception ex)
            {
                String msg = "CreateFolderDialog EV_Subsystem deregistration failure.";
                String src = "CreateFolderDialog::_deregisterObservers";
                JNfxLog.ERROR(msg, src);
            }
        }
        
    }

    /**
     * Used as a pair with _enableButtons, bracketing each data load and each Apply/OK task.
     */
    private void _disableButtons()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        setEnabled(3, false);
    }

    private void _enableButtons()
    {
        setEnabled(3, true);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
	public void onHelp()
    {
        JNfxHelp helpMgr = JNfxHelp.getInstance();
        if (null != helpMgr)
            helpMgr.showHelpForComponent(this);
        else
        {
            String src = "CreateFolderDialog.onHelp()";
            String msg = "No Help Manager";
            JNfxLog.ERROR(msg, src);
        }
    }

    @Override
	public boolean onApplyPreTask()
    {
        _disableButtons();
        // Validation can show error and confirmation boxes, so it runs here, before the task hook.
        // Returning true lets the base dialog continue even on failure; onApplyTask then does
        // nothing.
        _processOnApplyTask = _createFolderPanel.validateFolderName();
        return true;
    }

    @Override
	public void onApplyTask()
    {
        if (_processOnApplyTask)
        {
            _createFolderPanel.createFolder();
        }
    }

    @Override
	public boolean onApplyTaskFinished()
    {
        // Returns true only on the validated path, whether or not the creation itself succeeded.
        boolean returnCode = false;
        setChangeEventFlag(false);
        _enableButtons();

        if (_processOnApplyTask)
        {
            _createFolderPanel.displayErrorSuccessMessage();
            // The field is cleared so Apply can be used again for another folder while the dialog
            // stays open.
            _createFolderPanel._folderValueTextField.setText("");
            setChangeEventFlag(true);
            returnCode = true;
        }
        return returnCode;
    }

    @Override
	public boolean onOkPreTask()
    {
        // Validation runs before the wait cursor is set, because it may open message boxes that
        // need the user's input.
        _processOnOkTask = _createFolderPanel.validateFolderName();
        _disableButtons();
        return true;
    }

    @Override
	public void onOkTask()
    {
        if (_processOnOkTask)
        {
            _createFolderPanel.createFolder();
        }
    }

    @Override
	public boolean onOkTaskFinished()
    {
        boolean returnCode = false;
        setChangeEventFlag(false);
        _enableButtons();

        if (_processOnOkTask)
        {
            _createFolderPanel.displayErrorSuccessMessage();
            setChangeEventFlag(true);
            returnCode = true;
            // The listener is dropped only on the validated path, because that is the only case
            // where this method returns true.
            _deregisterObservers();

        }

        return returnCode;
    }

    @Override
	public void onCancel()
    {
        _deregisterObservers();
        super.onCancel();
    }

    @Override
	public boolean onClose()
    {
        _deregisterObservers();
        return super.onClose();
    }

    @Override
	public void notifyObjectAdded(INaviObject anInstance, String anId, IFxDomainScope aScope)
    {
    }

    @Override
	public void notifyObjectRemoved(INaviObject anInstance, String anId, IFxDomainScope aScope)
    {
        if (null != anInstance)
        {
            // Closes only when the removed object equals this dialog's subsystem; removals of
            // other subsystems are ignored.
            if (true == _subsystem.equals(anInstance))
            {
                _deregisterObservers();
                closeWindow();
            }
        }
    }
}
