/*
 * Shows a modal logout warning when the root system's connection is lost, and takes it down again
 * when the connection recovers. showOnConnectionLoss filters the message's scope, remembers the
 * scope to restore, creates the dialog under _lock and hands a watcher task to the ThreadService.
 * The watcher posts the modal show to the Swing event thread and polls the volatile flags every
 * second. closeOnConnectionRecover only sets _shouldClose, and the watcher then closes the dialog
 * and clears it under the lock. After that the watcher either switches to the base scope, when the
 * dialog ended without recovery, or republishes and selects the remembered merged scope.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.plugins.siw.common.ui.ProgressPanel;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedChildScope;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.domainservice.FxClusterScopeStatePayload;
import com.emc.services.scopeservice.FxScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * 
 * Help to popup the connection loss warn dialog.
 *
 */
public class ConnectionLossLogoutDialogController implements IConnectionLossAction {
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(ConnectionLossLogoutDialogController.class.getName());
    private static final String PROPERTIES_BUNDLE = "com.emc.navisphere.NSTlayout.resources.NSTbase";
    private static FxResourceBundle _bundle = FxResourceBundle.getBundle(PROPERTIES_BUNDLE);
    
    /**
     * Non-null from the moment a dialog is created until the watcher finishes cleaning up;
     * showOnConnectionLoss treats non-null as already shown.
     */
    private LogoutDialog _logoutDialog;
    
    /**
     * Scope to reselect after recovery; set in showOnConnectionLoss and cleared by the watcher,
     * both while holding _lock.
     */
    private IFxScope _previousScope = null;
    
    /**
     * Starts true, is set false when a dialog is created, and becomes true again only when the
     * modal show call returns on the event thread.
     */
    private volatile boolean _closed = true;
    
    /**
     * Set only by closeOnConnectionRecover; after the dialog ends it tells the watcher whether
     * recovery happened or the user dismissed the dialog.
     */
    private volatile boolean _shouldClose = false;
    
    /**
     * Polling interval in milliseconds for both watcher loops.
     */
    private int REGULAR_CONNECTION_CHECK_PEROID = 1000;
    
    /**
     * Keeps the check-and-create in showOnConnectionLoss from overlapping the watcher's cleanup,
     * so at most one dialog exists at a time.
     */
    private Lock _lock = new ReentrantLock();
    
    public ConnectionLossLogoutDialogController() {
        super();
        _closed = true;
        _shouldClose = false;
    }

    /**
     * The message is not inspected; the flag is enough for the watcher loop to move on to closing.
     */
    public  void closeOnConnectionRecover(final IFxMessage msg) {
        _logger.info("Recovered connection");
        _shouldClose = true;
    }
    
    /**
     * Returns true if a dialog was started or already exists, and false if the scope was filtered
     * out, has no name, or the current scope is base.
     */
    public boolean showOnConnectionLoss(final IFxMessage msg) {
        
        // Because the thread is invoked to send message, need to show the dialog on AWT thread.

        IFxScope scope = _getDomainMemberFromMessage(msg);

        // Check if we need to display the dialog.
        boolean checkOK = _checkIfPopup(scope);
      
        if (!checkOK) {
            return false;
        }
        
        String systemName = _getSystemName(scope);
        if (systemName == null) {
            _logger.error("Can't get the system name.");
            return false;
        }
        
        // Get current scope and set to previousScope
        IFxScope previousScope;
        // For a child scope the parent is remembered; the cast assumes every merged child scope is
        // an FxScope.
        if (scope instanceof IMergedChildScope) {
            // Try to get the VNX scope first for the child scope.
            previousScope = ((FxScope) scope).getParent();
        } else if (scope instanceof IMergedScope) {
            previousScope = scope;
        } else {
            // Not known, just do not use scope to restore, and just select the first available scope.
            previousScope = null;
        }

        // Check if the dialog has be displayed already.
        _logger.info("Checking if the dialog has been shown");

        // Held from the existence check until the watcher task is submitted; every return path
        // below releases it first.
        _lock.lock();
        if(_logoutDialog != null) {
            _lock.unlock();
            _logger.info("Logout Dialog has been shown before");
            return true;
        }
        
        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        IFxScope currentScope = scopeService.getCurrentScope();
        // If the user is already on the base scope, no dialog is shown.
        if(currentScope instanceof NSTbase.NSTScope) {
            _lock.unlock();
            _logger.info("Current scope is base, just return");
            return false;
        }

        _previousScope = previousScope;
        _logoutDialog = new LogoutDialog(systemName);
        
        // Both flags are reset before the watcher starts, otherwise values left over from an
        // earlier dialog would end its loops at once.
        _closed = false;
        _shouldClose = false;
        
        _logger.info("The values of the flags are\n:\n_shouldClose: " + _shouldClose + "\n_closed:" + _closed);
        
        // Only submits the watcher task and returns; the dialog appears later on the event thread.
        _startToShowDialog();
        _lock.unlock();
        return true;
    }

    private void _startToShowDialog() {
        // If the ThreadService is unavailable, the task is not submitted and no dialog appears.
        IFxThreadService threadService = (IFxThreadService) FxServiceFactory.getService("ThreadService");
        if (threadService != null) {
            Runnable r = new Runnable() {

                public void run() {
                    // showModalContainer blocks on the event thread until the dialog closes, so
                    // _closed turns true only after it returns, whether through the Logout button
                    // or a close from this watcher.
                    SwingUtilities.invokeLater(new Runnable() {

                        public void run() {
                            _logger.info("Begin to show the logout dialog");
                            _logoutDialog.showModalContainer(_bundle.getString(KEY_LOGOUT_DIALOG_TITLE));
                            _closed= true;
                            _logger.info("Set the _closed to true");
                        }
                    });
                    // Check periodically if the dialog should be closed.
                    while (!_shouldClose && !_closed) {
                        try {
                            _logger.debug("Sleeping");
                            Thread.sleep(REGULAR_CONNECTION_CHECK_PEROID);
                        } catch (InterruptedException ex) {

                        }
                    }

                    // Recovery was signalled but the dialog is still up, so close is retried,
                    // sleeping only when close reports failure, until the modal call returns and
                    // sets _closed.
                    while (!_closed) {
                        _logger.info("Ready to close the logout dialog");
                        boolean success = _logoutDialog.close();
                        _logger.info("The return value of dialog close is " + success);
                        if (!success) {
                            try {
                                _logger.debug("Sleeping to close the dialog");
                                Thread.sleep(REGULAR_CONNECTION_CHECK_PEROID);
                            } catch (InterruptedException ex) {

                            }
                        }
                    }
                    // Taken after both loops, so this cleanup cannot interleave with a new
                    // showOnConnectionLoss checking _logoutDialog.
                    _lock.lock();
                    _logoutDialog = null;
                    
                    /*
                     * Begin to send the message to restore the scope if necessary
                     */
                    final IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");

                    // _shouldClose still false means the dialog ended without recovery, for
                    // example through the Logout button, so the application is switched to the
                    // base scope unless it is already there.
                    if (!_shouldClose) {
                        // The connections are not recovered, manually change the scope to base.
                        if (!(scopeService.getCurrentScope() instanceof NSTbase.NSTScope)) {
                            // Need to change to base
                            _logger.info("Begin to restore the scope to base");
                            NSTbase.restoreBase(true);
                            _logger.info("Finished to restore the scope to base");
                        }
                    } else {
                        // Try to restore the scope selector.
                        if (_previousScope == null) {
                            // No previous scope, use the current scope
                            _previousScope = scopeService.getCurrentScope();
                        }
                        
                        // Only merged scopes are republished and selected; any other scope leaves
                        // the selector as it is.
                        if (_previousScope instanceof IMergedScope) {
                            FxMessage message = new FxMessage("ScopeService", 4L, _previousScope);
                            IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
                            messageService.publishMessage(message);
                            scopeService.getScopeSelectorComboModel().setSelectedItem(_previousScope);
                            _logger.warning("Sent message to notify the VNX scope selector to refresh");
                        }
                    }
                    // Cleared so the next dialog starts without a stale scope.
                    _previousScope =  null;
                    _lock.unlock();
                }
            };
            threadService.execute(r);
            _logger.info("Invoked the thread to show the dialog");
        } else {
            _logger.info("Can't get the thread service");
        }
    }

    /**
     * Returns false for a null scope. For a merged child FxScope whose parent is unified or
     * file-only, it also returns false when either the file side or the block side is both logged
     * in and managed. For example, file logged in and managed with block down gives false; both
     * sides down gives true. Other scopes and system types always give true.
     */
    private boolean _checkIfPopup(IFxScope scope) {
        if (scope == null) {
            return false;
        }
        if (scope instanceof IMergedChildScope) {
            if (scope instanceof FxScope) {
                // Check the System Type and the status of file and block child scopes
                FxScope mgdVnxScope = (FxScope) scope;
                // Assumes the parent of a merged child scope is an IMergedScope.
                IMergedScope vnxScope = (IMergedScope) mgdVnxScope.getParent();

                _logger.info("Checking the status of system type and child scope status");
                // Only unified and file only systems are checked.
                IMergedScopeSystemConnection.SystemType systemType = vnxScope.getSystemType();
                _logger.info("The system type is " + systemType.toString());
                if (systemType == IMergedScopeSystemConnection.SystemType.UNIFIED || systemType == IMergedScopeSystemConnection.SystemType.FILEONLY) {
                    boolean isFileLoggedIn = vnxScope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE);
                    boolean isFileManaged = vnxScope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.FILE);
                    boolean isBlockLoggedIn = vnxScope.getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.BLOCK);
                    boolean isBlockManaged = vnxScope.getNodeTypeManagedState(IMergedScopeConnection.NodeType.BLOCK);
                    
                    _logger.info("The status of child scopes are: File: Loggedin " + isFileLoggedIn + " Managed " + isFileManaged + " Block: Loggedin " + isBlockLoggedIn + " Managed " + isBlockManaged);
                    
                    if ((isFileLoggedIn && isFileManaged) || (isBlockLoggedIn && isBlockManaged)) {
                        // Just return for not showing the dialog.
                        return false;
                    }
                }

            }
        }
        return true;
    }

    
    /**
     * Keys into the NSTbase resource bundle for the dialog's title, button, texts and icon.
     */
    private static final String KEY_LOGOUT_DIALOG_TITLE = "LOGOUT_DIALOG_TITLE";

    private static final String KEY_LOGOUT_BUTTON_TEXT = "LOGOUT_BUTTON_TEXT";

    private static final String KEY_LOGOUT_BUTOTN_MNEMONIC = "LOGOUT_BUTTON_MNEMONIC";

    private static final String KEY_LOGOUT_RECONNECTING_TEXT = "DISCONNECT_UNREACHABLE_ROOT_RECONNECT_MESSAGE_RECONNECTING";

    private static final String KEY_LOGOUT_MESSAGE_TEXT_WITH_SYSTEMNAME = "DISCONNECT_UNREACHABLE_ROOT_RECONNECT_MESSAGE_TEXT";

    private static final String KEY_LOGOUT_MESSAGE_ICON = "WARNING_ICON";
    
    /**
     * Dialog with the system name and warning icon on top, an indeterminate progress row below,
     * and a single custom Logout button.
     */
    private class LogoutDialog extends FxDialogView {
        private FxPanel _allPanel;
        private FxPanel _textPanel;
        private FxButton _logoutButton;

        private ProgressPanel _progressPanel;
        private JLabel _logoutLabel;
        private ImageIcon _warningIcon;

        public LogoutDialog(String systemName) {
            _allPanel = new FxPanel(new BorderLayout());
            _textPanel = new FxPanel(new BorderLayout());

            // The bundle text is formatted with the system name taken from the scope's SCOPE_NAME
            // property.
            String messageText = _bundle.getFormattedString(KEY_LOGOUT_MESSAGE_TEXT_WITH_SYSTEMNAME, systemName);
            // Create the message label
            _logoutLabel = new JLabel(messageText);
            _warningIcon = _bundle.getIconFromKey(KEY_LOGOUT_MESSAGE_ICON);
            _logoutLabel.setIcon(_warningIcon);
            _logoutLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
            _textPanel.add(_logoutLabel);
            _allPanel.add(_textPanel, BorderLayout.NORTH);

            // Second line has loading icon and message
            String checkingText = _bundle.getString(KEY_LOGOUT_RECONNECTING_TEXT);
            _progressPanel = ProgressPanel.createMiniIndeterminatePanel(checkingText, "");
            _allPanel.add(_progressPanel, BorderLayout.CENTER);
 
            _allPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            this.add(_allPanel, BorderLayout.NORTH);
            // Set the button
            getButtonPanel().setButtonMask(0);
            _logoutButton = new FxButton(_bundle.getString(KEY_LOGOUT_BUTTON_TEXT));
            _logoutButton.setMnemonic(_bundle.getString(KEY_LOGOUT_BUTOTN_MNEMONIC));
            LogoutButtonActionHandler logoutButtonHandler = new LogoutButtonActionHandler(this);
            _logoutButton.setActionHandler(logoutButtonHandler);
            _logoutButton.initialize();
            getButtonPanel().addCustomButton(_logoutButton);
            
            //Hard code the preferred size, so the button 
            // "Logout" is always in the same place.
            
            setPreferredSize(new Dimension(600,180));

        }
    }

    /**
     * Closing the dialog here ends the modal show, so _closed becomes true while _shouldClose
     * stays false and the watcher switches to the base scope.
     */
    private class LogoutButtonActionHandler extends FxDefaultActionHandler {
        private FxDialogView _dialog;

        public LogoutButtonActionHandler(FxDialogView dialog) {
            this._dialog = dialog;
        }

        public void performAction(IFxActionSource[] sourceArray) {
            if (_dialog != null) {
                _dialog.close();
            }
        }
    }

    /**
     * Returns the SCOPE_NAME property as a string, or null when the scope or the property is
     * missing.
     */
    private String _getSystemName(IFxScope scope) {
        if (scope == null) {
            return null;
        }

        Object nameObj = scope.getPropertyValue("SCOPE_NAME");
        if (nameObj == null) {
            _logger.error("Can't get the scope name.");
            return null;
        }

        return nameObj.toString();
    }

    /**
     * Callers pass only id-16 messages, and the cast assumes an FxClusterScopeStatePayload; a
     * missing payload or member gives null.
     */
    private IFxScope _getDomainMemberFromMessage(IFxMessage msg) {
        FxClusterScopeStatePayload payload = (FxClusterScopeStatePayload) msg.getPayload();
        if (payload == null) {
            _logger.error("Can't get the scope.");
            return null;

        }
        IFxScope scope = payload.getDomainMember();
        if (scope == null) {
            _logger.error("Can't get the scope.");
            return null;
        }
        return scope;
    }

}
