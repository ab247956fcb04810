package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Dimension;
import java.text.MessageFormat;

/**
 * Prompts the user for host registration information.
 *
 */
public class RegisterHBADialog extends JNfxDialog
{

    /**
     * Constructs Register HBA dialog.
     *
     * @param createNewInitiator True is new, false to register existing.
     */
    public RegisterHBADialog(boolean createNewInitiator)
    {
        // The logger is set up first, so every later handler can log.
        FxCoreLogManager.getInstance();
        _coreLog = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        _createNewInitiator = createNewInitiator;
    }

    /**
     * Called by JNfxDialog during the construction process.
     */
    public void onInit()
    {
        _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");

        if (null == _rscMgr) {
            _coreLog.error("Unable to create resource manager");
            dispose();
            return;
        }
        _thePanel = new RegisterHBAPanel(this, _createNewInitiator, _naviObjects);
        if (_thePanel == null) {
            _coreLog.error("Error in onInit, _thePanel is null");
        }
        // The flag chosen at construction picks between the create title and the register title.
        if (_createNewInitiator) {
            setTitle(_rscMgr.getString("REGISTER_HBA_STR_CREATE_DIALOG_TITLE"));
        } else {
            setTitle(_rscMgr.getString("REGISTER_HBA_STR_REGISTER_DIALOG_TITLE"));
        }
        addPanel(_thePanel);

        setButtonLocation("South");
        showButtons(11);

        // The initial height is 300; resetSize later switches it between 370 and 270.
        this.setSize(new Dimension(750, 300));
        ((IFxViewContainer) getContainer()).setResizable(true);
    }

    /**
     * Called when Finish is selected to give the caller a chance to confirm
     * changes and optionally abort the operation. If the warning message box
     * is not accepted, stays on the dialog to make changes.
     *
     * @return True tells base dialog to create requested operation.
     */
    public boolean onOkPreTask()
    {
        // The checks run in order: the IP address first, then the user's confirmation naming the
        // HBA WWN, and the TME check only after the user accepts. Any false return keeps the
        // dialog open for edits.
        if (_thePanel.checkIpAddress() == false) {
            return false;
        }

        String warning = _rscMgr.getString("CONNECTIVITY_STATUS_STR_WARNING_REGISTER_INITIATOR");
        Object[] msgVars = new Object[1];
        msgVars[0] = _thePanel.getHBAWWN();
        if (JNfxMessageBox.showConfirmationMessage(new MessageFormat(warning).format(msgVars),
                this.getTitle()) == 16) {
            if (!_thePanel.checkTME()) {
                return false;
            }
            return true;
        } else
            return false; // User indicated not to modify initiator
    }

    /**
     * Runs the registration task on the panel.
     */
    public void onOkTask()
    {
        _thePanel.createTME();
    }

    public void setSelectedHost(INaviObject host)
    {
        // The host is stored even while the panel is absent. The panel is updated only when both
        // the host and the panel exist.
        _selectedServer = host;
        if (_selectedServer != null && _thePanel != null) {
            _thePanel.setSelectedServerTextField(_selectedServer);
            _thePanel.setHostNotEmpty(true);
            _thePanel.setOKButtonState();
        }
    }

    /**
     * Called once the registration task has finished.
     */
    public boolean onOkTaskFinished()
    {
        return _thePanel.createTMEFinished();
    }

    public INaviObject getSelectedHost()
    {
        return _selectedServer;
    }

    public void resetSize(boolean addOdinText)
    {
        IFxViewContainer container = (IFxViewContainer) getContainer();
        if (addOdinText) {
            // Taller when the extra text is shown. revalidate runs before pack so the container
            // sizes to the new preferred size.
            this.setPreferredSize(new Dimension(750, 370));
            this.revalidate();
            container.pack();
            this.repaint();
        } else {
            this.setPreferredSize(new Dimension(750, 270));
            this.revalidate();
            container.pack();
            this.repaint();
        }
    }

    /**
     * Requests the remaining data through the panel.
     */
    public void onRequestData()
    {
        _thePanel._wireRequest();
    }

    /**
     * Process the remaining attributes loaded by the
     * onRequestData function.
     */
    public void onReceivedData()
    {
        // Controls are initialized before the OK state is computed, because that state depends on
        // their contents.
        _thePanel.initializeControls();
        _thePanel.setOKButtonState();
        _thePanel._wireReceived();
        setF1HelpLink(_rscMgr.getString("REGISTER_INITIATOR_HELP_ID"));
    }

    public void onHelp()
    {
        JNfxHelp helpManager = JNfxHelp.getInstance();
        if (null != helpManager) {
            helpManager.showHelpForComponent(this);
        } else {
            _coreLog.error("Error in onHelp, no Help Manager");
        }
    }

    @Override
    public void onCancel()
    {
        // Cancel follows the same path as closing.
        onClose();
    }

    @Override
    public boolean onClose()
    {
        return super.onClose();
    }

    private JNfxResourceManager _rscMgr = null;
    RegisterHBAPanel _thePanel;
    private INaviObject _selectedServer = null;
    private IFxCoreLogger _coreLog;
    private boolean _createNewInitiator;
}
