/*
 * Hosts an InitiatorInfoPanel inside a dialog that is driven by lifecycle callbacks. onInit builds
 * the panel, onRequestData fills it and registers its observers, onReceivedData initialises its
 * controls and sets the help link, and onClose releases it. A null panel tells the later callbacks
 * that initialisation failed. The resource manager is created only during onInit, so the help-link
 * code depends on onInit having succeeded. Switching engineering mode updates the panel and sets
 * the preferred size to 500 by 390 in engineering mode or 500 by 310 otherwise, then repacks the
 * hosting container.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Dimension;

public class InitiatorInfoDialog extends JNfxDialog
{
    /**
     * Stays null until jbInit completes, and the callbacks below test it for that reason.
     */
    InitiatorInfoPanel _thePanel;
    private JNfxResourceManager _rscMgr = null;
    private IFxCoreLogger _logger = null;


    public InitiatorInfoDialog (boolean aEngModeStatus)
    {
        super();

        // Set Engineering Mode Status
        this._engMode = aEngModeStatus;

        _getLogger();
    }

    private IFxCoreLogger _getLogger()
    {
       if (_logger == null)
       {
          FxCoreLogManager.getInstance();
          _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
       }

       return _logger;
    }

    /**
     * The panel is built from the inherited _naviObjects and _engMode, so both must be set before
     * onInit runs.
     */
    private void jbInit () throws Exception
    {
        _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");
        setTitle(_rscMgr.getString("INITIATOR_INFO_STR_DIALOG_TITLE"));
        setTitleIcon(JNfxResourceManager.getInstance().getIcon("JNFX_ICON_STGROUP_16"));
        _thePanel = new InitiatorInfoPanel(_naviObjects, _engMode);
        addPanel(_thePanel);
        setButtonLocation( "South" );
        showButtons(9);

        // Adjust Dialog Size during initialization
        _adjustDialogSize(_engMode);

    }

    public void onInit ()
    {
        try {
            jbInit();
        }
        catch( Exception e ) {
            // A fixed message is logged and the exception is passed on to the caller.
            _logger.debug("Exception occurred", "InitiatorInfoDialog", "onInit()");
            throw new RuntimeException(e);
        }
    }

    /**
     * Controls are filled before observers are registered.
     */
    public void onRequestData () {
        if (_thePanel == null)
            return;
        _thePanel.populateControls();
        _thePanel.registerObservers();
    }

    public void onReceivedData ()
    {
        // onInit failed; its exception is logged by JNfxPanel.initialize, so the dialog is closed.
        if (_thePanel == null) {
            destroyWindow();
            return;
        }
        // The help ID depends on the current engineering mode.
        _thePanel.initializeControls();

        // Set the F1 help link
        if (_engMode == true)
            setF1HelpLink(_rscMgr.getString("INITIATOR_INFO_ENG_HELP_ID"));
        else
            setF1HelpLink(_rscMgr.getString("INITIATOR_INFO_HELP_ID"));
    }

    public boolean onClose ()
    {
        if( _thePanel != null )
            _thePanel.onClose();
        super.onClose();
        return true;
    }

    public boolean onOk ()
    {
        // Clears the change-event flag, then closes through onClose, so the panel is released the
        // same way as on a plain close.
        setChangeEventFlag(false);
		return this.onClose();
    }

    public void onHelp() {
        JNfxHelp jNfxHelp = JNfxHelp.getInstance();
        if (null != jNfxHelp)
            jNfxHelp.showHelpForComponent(this);
        else
            _logger.debug("Error displaying help", "InitiatorInfoDialog", "onHelp()");

    } // onHelp()


    /**
     * The panel and the preferred size are updated first, then the layout, and finally the hosting
     * container is packed so the window takes the new size. For example, entering engineering mode
     * adds 80 pixels of height. The container step is skipped when there is no container.
     */
    public void onEngineeringMode(boolean aEngModeFlag)
    {
            // Update the engineering mode variable
            _engMode = aEngModeFlag;
            _thePanel.onEngineeringMode(_engMode);
            _adjustDialogSize(_engMode);

            // Update dialog layout
            repaint();
            revalidate();

            // Adjust window size
            IFxViewContainer container = (IFxViewContainer)this.getContainer();
            if (container !=  null)
            {
                container.pack();
                container.validate();
            }
    }


    // Set the dialog size based on the Engineering Mode status
    private void _adjustDialogSize(boolean aEngModeFlag)
    {
        if(aEngModeFlag == true)
            setPreferredSize(new Dimension(500, 390));
        else
            setPreferredSize(new Dimension(500, 310));
    }


}
