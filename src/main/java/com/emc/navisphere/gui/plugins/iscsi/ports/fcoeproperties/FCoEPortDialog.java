/*
 * Properties dialog for an FCoE port. onInit takes the first selected object as the port, sizes
 * the dialog, sets a wait cursor and adds FCoEPortPanel. onRequestData finds the array name, the
 * associated flex port when the subsystem supports it, and the MirrorView state, then initializes
 * the panel. onReceivedData builds the title, icon and help link from panel values and restores
 * the default cursor. OK, cancel and close each call the panel's onClose.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.fcoeproperties;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.ImageIcon;

public class FCoEPortDialog extends JNfxDialog
{


    private static final int PREFERRED_DIALOG_WIDTH = 480;
    private static final int PREFERRED_DIALOG_HEIGHT = 300;
    /**
     * Used instead of the 300-pixel height when the CIMOM is at least version 7.31.0.
     */
    private static final int PREFERRED_DIALOG_HEIGHT_WITH_CONNECTOR_INFO = 400;

    private static final int OUT_OF_RANGE = -1;

    private FCoEPortPanel _FCoEPortPanel = null;
    private JNfxResourceManager _rscMgr = null;
    private boolean _applyTaskSuccess = false;
    private INaviObject _portObj = null;
    private String _arrayName = null;
    private INaviObject _flexPort = null;

    private boolean _isMVEnablerInstalled = false;
    private boolean _isForMirrorView = false;

    public FCoEPortDialog(INaviObject naviObject)
    {
    }
    private void jbInit()
    {
        onInit();
    }

    public void onInit()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // With no selected objects, _portObj stays null and is still passed on to the version
        // check and the panel.
        if( _naviObjects != null && _naviObjects.length > 0)
        {
            _portObj = _naviObjects[0];
        }

        _rscMgr = new JNfxResourceManager("PortPropertiesRsc");

        int height = PREFERRED_DIALOG_HEIGHT;

        //Ver. 7.31.0 and later show the connector info, which needs a taller dialog.
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_portObj, "7.31.0"))
        {
            height = PREFERRED_DIALOG_HEIGHT_WITH_CONNECTOR_INFO;
        }

        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, height));

        setModifiedFlag(false);

        showButtons(11);

        _FCoEPortPanel = new FCoEPortPanel(this, _portObj);

        addPanel(_FCoEPortPanel);
    }

    public void onRequestData()
    {
        _arrayName = IscsiHelper.getArrayName(_portObj);

        INaviObject subsystemObj = SubsystemInfo.getSubsystemObj(_portObj);

        // Without a subsystem, or when it lacks flex port support, _flexPort stays null and both
        // MirrorView flags stay false.
        if( subsystemObj != null && IscsiHelper.isFlexPortSupported( subsystemObj) )
        {
            _flexPort = IscsiHelper.getAssociatedFlexPortObject(_portObj);
        }

        // Check if the port is used for mirror view.
        if( _flexPort != null && IscsiHelper.isPortForMirrorView( _flexPort) )
        {
            _isForMirrorView = true;
            // The enabler flag is only set for a MirrorView port whose subsystem has at least one
            // mirror package.
            if( IscsiHelper.hasAtleastOneMirrorPackage( subsystemObj))
                _isMVEnablerInstalled = true;

        }

        _FCoEPortPanel.init( _portObj, _flexPort);
}

    public void onReceivedData()
    {
        String flexTitle = _rscMgr.getString("FCOE_STR_FLEX_TITLE");
            MessageFormat form = new MessageFormat( flexTitle);

        String spName = _FCoEPortPanel.getSpName();
        String spSuffix = _FCoEPortPanel.getSPSuffix();
        long physicalID = _FCoEPortPanel.getPhysicalID();
        // Integer halving of the panel's port ID, e.g. ID 7 gives port 3.
        long portNumber = _FCoEPortPanel.getPortID() / 2;

        // Argument order binds to the resource pattern's placeholders {0} to {4}: array name, SP
        // name, physical ID, SP suffix and port number.
        setTitle(form.format( new Object[]{ _arrayName, spName, new Long( physicalID), spSuffix,
                                                            new Long( portNumber) }));

            // Update the title bar icon with the icon image corresponding to this port.
            ImageIcon icon = IscsiHelper.getPortIcon( _flexPort, _isForMirrorView, _isMVEnablerInstalled);

            if(icon != null)
            {
                setTitleIcon( icon );
            }
            else
            {
                JNfxLog.ERROR("Could not get port icon", "FCoEPortDialog::onReceivedData()");
            }

        _FCoEPortPanel.updatePanel();

        _FCoEPortPanel.setFocus();

            String helpTopic = _rscMgr.getString("FCOE_PORT_STR_HELP_TOPIC");

            // An empty help topic string leaves F1 help unset and only logs the problem.
            if(helpTopic.length() > 0)
            {
                setF1HelpLink(helpTopic);
            }
            else
            {
                JNfxLog.ERROR("Could not initialize help", "FCoEPortDialog::onInit()");
            }

        // Ends the wait cursor set at the start of onInit.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Closes the panel, then returns the base class onClose result rather than this class's
     * override.
     */
    public boolean onOk()
    {
        _FCoEPortPanel.onClose();
        return super.onClose();
    }

    public void onCancel()
    {
        _FCoEPortPanel.onClose();
        super.onCancel();
    }

    /**
     * Always reports success after closing the panel.
     */
    public boolean onClose()
    {
        _FCoEPortPanel.onClose();
        return( true);
    }
    public void onEngineeringMode()
    {
        _FCoEPortPanel.setEngineeringMode(_engMode);
    }

    public void onHelp()
    {
        JNfxHelp helpMgr = JNfxHelp.getInstance();
        if( null != helpMgr )
        {
            helpMgr.showHelpForComponent(this);
        }
        else
        {
            JNfxLog.ERROR("No Help Manager", "FCoEPortDialog::onHelp()");
        }
    }
}
