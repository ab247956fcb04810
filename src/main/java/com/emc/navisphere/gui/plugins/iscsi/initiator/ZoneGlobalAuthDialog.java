/*
 * Presents the array-shared iSCSI initiator credential in a ZoneGlobalAuthPanel with one extra
 * Delete button. onInit builds the panel and button, onRequestData pulls the storage system,
 * ZonesTree and its ZoneGlobalAuth from the parent tabbed dialog, and onReceivedData fills the
 * panel and sets the button state. Applying runs in three steps that share _applyTaskSuccess:
 * onApplyPreTask reads and confirms input, onApplyTask commits through the panel, and
 * onApplyTaskFinished reports, resets flags and refreshes. The OK variants skip all three when
 * nothing is modified, and the Delete button marks the credential delete-pending and drives the
 * same three steps through a background worker.
 */
package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Dialog for managing the array-shared (global) iSCSI initiator
 * authentication credential.
 */
public class ZoneGlobalAuthDialog extends JNfxDialog
{
    private static final boolean DEBUG = false;
    private IscsiInitiatorTabbedDialog _parent = null;
    private JEV_Subsystem _initiatorStorageSystem = null;
    private JNfxResourceManager _rscMgr = null;
    private Dimension _preferredDialogSize = null;
    /**
     * Width and height in pixels, applied as the dialog's preferred size in onInit.
     */
    private static final int PREFERRED_DIALOG_WIDTH = 400;
    private static final int PREFERRED_DIALOG_HEIGHT = 250;
    private ZoneGlobalAuth _zga = null;
    private ZoneGlobalAuthPanel _globalAuthPanel = null;
    private ZonesTree _zt = null;
    /**
     * Written by onApplyTask, possibly on a worker thread, and read afterwards by
     * onApplyTaskFinished and onOkTaskFinished.
     */
    private boolean _applyTaskSuccess = false;
    /**
     * Holds only the dialog's extra buttons; the Delete button sits at DELETE_BUTTON_INDEX.
     */
    private JButton[] _buttonArray = null;
    private ActionListener _deleteButtonListener = null;
    /**
     * Keeps _registerListeners from attaching a second listener to the Delete button.
     */
    private boolean _isListening = false;

    private static final int NUM_NONSTANDARD_BUTTONS = 1;
    private static final int DELETE_BUTTON_INDEX = 0;

    /**
     * Constructor.
     *
     * @param parent - ptr to parent container
     */
    public ZoneGlobalAuthDialog(IscsiInitiatorTabbedDialog parent)
    {

        // The constructor builds no components, so _buttonArray stays null until onInit runs;
        // setButtonStates and onClose dereference it and need onInit first.
        _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");
        _parent = parent;

    }

    /**
     * jbInit
     */
    private void jbInit() throws Exception
    {
        onInit();
    }

    /**
     * onInit
     */
    public void onInit()
    {
        _preferredDialogSize = new Dimension(PREFERRED_DIALOG_WIDTH,
                PREFERRED_DIALOG_HEIGHT);
        setPreferredSize(_preferredDialogSize);
        
        // Initialize content panel
        _globalAuthPanel = new ZoneGlobalAuthPanel(this);

        // Prepare buttons
        _buttonArray = new JButton[NUM_NONSTANDARD_BUTTONS];

        // The mnemonic resource must be non-empty because only its first character is used; an
        // empty string would make charAt(0) throw.
        String buttonText = _rscMgr.getString("GLOBAL_AUTH_DELETE_BUTTON_TEXT");
        String buttonMnemonic = _rscMgr.getString(
            "GLOBAL_AUTH_DELETE_BUTTON_MNEMONIC");
        _buttonArray[DELETE_BUTTON_INDEX] = new JButton(buttonText);
        (_buttonArray[DELETE_BUTTON_INDEX]).setMnemonic(
                buttonMnemonic.charAt(0));

        // Must follow the button's creation, since registration adds the listener to
        // _buttonArray[DELETE_BUTTON_INDEX].
        _registerListeners();

        // Configure buttons
        setButtonLocation("South");
        addButtons(_buttonArray);

        // Set buttons visibility 
        showButtons(64);

        setButtonLocation("South");

        showButtons(64);

        // Help topic
        String helpTopicId = _rscMgr.getString("CREDENTIALS_TAB_HELP_TOPIC_ID");
        // An empty help topic id leaves no F1 link and is only logged.
        if (helpTopicId.length() > 0)
        {
            setF1HelpLink(helpTopicId);
        }
        else
        {
            JNfxLog.ERROR("Could not initialize help",
                "ZoneGlobalAuthDialog.onInit()");
        }
    }

    /**
     * OnRequestData
     */
    public void onRequestData()
    {
        _initiatorStorageSystem = _parent.getStorageSystem();
        _zt = _parent.getZonesTree();
        // When the parent has no zones tree, _zga keeps whatever value it held before.
        if (_zt != null)
        {
            _zga = _zt.getGlobalAuth();
        }

        // Request data
        _globalAuthPanel.onRequestData();
    }

    /**
     * onReceivedData
     */
    public void onReceivedData()
    {
        // The panel takes its data before button states are set and before it is added and
        // redrawn; a failure while redrawing is logged and the dialog is still shown.
        _globalAuthPanel.onReceivedData();

        setButtonStates();

        addPanel(_globalAuthPanel);
        try
        {
            _globalAuthPanel.updateDisplay();
        }
        catch (Exception excp)
        {
            JNfxLog.ERROR("Exception updating display from Connection " +
                              "Provider data: " + excp.toString(),
                          "ZoneGlobalAuthDialog.onReceivedData");
        }
    }

    /**
     * Returns Zones Tree instance under management.
     *
     * @return zones tree.
     */
    public ZonesTree getZonesTree()
    {

        return _zt;

    }

    /**
     * OnApplyPreTask
     */
    public boolean onApplyPreTask()
    {
        // check button pressed and return
        boolean isDeletePending = (getGlobalAuth() != null) &&
                (getGlobalAuth().isDeletePending());
        // With a delete pending the screen is not read, because the credential is to be destroyed
        // rather than updated from the entered values.
        if (!isDeletePending)
        {
            // Get data from screen
            if (!_globalAuthPanel.readScreen())
            {
                return false;
            }
        }
        // Confirm delete, if need be
        if ((getGlobalAuth() != null) && (isDeletePending) &&
                (!_globalAuthPanel.warnOfDelete()))
        {
            // Declining the delete confirmation resets the panel's state and returns false, so no
            // apply task runs.
            _globalAuthPanel.reInitStateVariables();
            return false;
        }
        // Warn if data would be propagated to unmanaged targets
        _globalAuthPanel.conditionallyWarnOfUnmanagedTargets();
        // Confirm with user
        boolean ok = _globalAuthPanel.confirmWithUser();
        if (ok)
        {
            // Ask whether to propagate, if need be
            _globalAuthPanel.conditionallyAskAboutPropagation();
            // The wait cursor is set only when the apply will proceed; onApplyTaskFinished
            // restores the default cursor.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }

        return ok;
    }

    /**
     * OnApplyTask
     */
    public void onApplyTask()
    {
        // effectChanges performs the commit; for the Delete button this runs inside the worker's
        // doInBackground.
        _applyTaskSuccess = _globalAuthPanel.effectChanges();
    }

    /**
     * OnApplyTaskFinished
     *
     * @return true if apply task was successfully completed
     */
    public boolean onApplyTaskFinished()
    {
        // Show result of apply
        _globalAuthPanel.showApplyResults();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        if (_applyTaskSuccess)
        {
            // Clearing the modified flag also clears the parent's flag through the override below.
            setModifiedFlag(false);
            if (getGlobalAuth() != null)
            {
                // _applyTaskSuccess equal to true here means success of delete
                // (if delete pending) or modify (if exists)
                getGlobalAuth().setDeletePending(false);
            }
        }

        // Refresh local data
        if (_zt != null)
        {
            // Re-reads the credential from the tree so the button state and later calls use what
            // the tree now holds.
            _zga = _zt.getGlobalAuth();
        }

        // Runs after the refresh, so Delete is enabled or disabled from the current credential.
        setButtonStates();
        _globalAuthPanel.reInitStateVariables();

        return _applyTaskSuccess;
    }

    /**
     * OnOkPreTask
     */
    public boolean onOkPreTask()
    {
        // Nothing modified means OK needs no apply; onOkTaskFinished then reports success without
        // calling onApplyTaskFinished.
        if (!isModified())
        {
            return true;
        }

        return onApplyPreTask();
    }

    /**
     * OnOkTask
     */
    public void onOkTask()
    {
        if (!isModified())
        {
            return;
        }

        onApplyTask();
    }

    /**
     * OnOkTaskFinished
     */
    public boolean onOkTaskFinished()
    {
        if (!isModified())
        {
            _applyTaskSuccess = true;
        }
        else
        {
            _applyTaskSuccess = onApplyTaskFinished();
        }

        return _applyTaskSuccess;
    }

    /**
     * OnClose
     */
    @Override
    public boolean onClose()
    {
        _deregisterListeners();
        return true;
    }

    /**
     * setModifiedFlag
     */
    @Override
    public void setModifiedFlag(boolean value)
    {
        super.setModifiedFlag(value);

        // Keeps the parent tabbed dialog's modified state matching this dialog's.
        _parent.setModifiedFlag(value);
    }

    /**
     * Returns instance of the array being managed.
     *
     * @return js - the storage system
     */
    public JEV_Subsystem getStorageSystem()
    {
        return _initiatorStorageSystem;
    }

    /**
     * Accessor for the Global Auth associated with this dialog.
     *
     * @return gauth - the global auth
     */
    public ZoneGlobalAuth getGlobalAuth()
    {
        return _zga;
    }

    /**
     * Register listeners.
     */
    private void _registerListeners()
    {

        if (_isListening)
        {
            return;
        }

        _deleteButtonListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent a)
            {
                setReturnValue(0);
                if (_globalAuthPanel != null)
                {
                    _globalAuthPanel.onDeleteButtonClicked();
                    if (getGlobalAuth() != null)
                    {
                        // Setting delete-pending before onApplyPreTask makes the pre-task skip
                        // reading the screen and ask for delete confirmation instead.
                        getGlobalAuth().setDeletePending(true);
                    }
                    // Run the apply task in the background once the
                    // pre-task has been confirmed.
                    FxCoreSwingWorker taskThread = null;
                    // The worker is built first but executed only if onApplyPreTask returns true;
                    // doInBackground runs the commit and done runs the finishing step.
                    taskThread = new FxCoreSwingWorker()
                    {

                        public Object doInBackground()
                        {
                            onApplyTask();
                            return (null);
                        }

                        public void done()
                        {
                            if (onApplyTaskFinished())
                            {
                                setModifiedFlag(false);
                            }
                        }
                    };

                    if (onApplyPreTask())
                    {
                        taskThread.execute();
                    }
                }
            }
        };
        (_buttonArray[DELETE_BUTTON_INDEX]).addActionListener(
            _deleteButtonListener);

        // From here on _registerListeners returns at once until _deregisterListeners resets the
        // flag.
        _isListening = true;
    }

    /**
     * DeRegister listeners.
     */
    private void _deregisterListeners()
    {
        (_buttonArray[DELETE_BUTTON_INDEX]).removeActionListener(
            _deleteButtonListener);
        // Resetting the flag lets _registerListeners attach the listener again later.
        _isListening = false;
    }

    /**
     * Enables and disables the delete button, as appropriate.
     */
    public void setButtonStates()
    {

        boolean deleteEnabled = true;

        // Delete is allowed only when a credential object exists, is backed by a provider wrapper
        // (so it exists in the array), and is enabled; any one missing disables the button.
        if ((getGlobalAuth() == null) ||
                (getGlobalAuth().getProviderZgaWrapper() == null) ||
                !(getGlobalAuth().isEnabled()))
        {
            deleteEnabled = false;
        }

        (_buttonArray[DELETE_BUTTON_INDEX]).setEnabled(deleteEnabled);

    }
}
