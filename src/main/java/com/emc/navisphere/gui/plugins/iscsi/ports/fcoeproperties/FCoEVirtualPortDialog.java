/*
 * Properties dialog for an FCoE virtual port. The port, virtual port and endpoint wrappers given
 * to the constructor reach the panel in onRequestData. onReceivedData picks one of two title
 * formats, sets the icon and help link, and resizes the dialog to the panel's needs. Apply and OK
 * both ask the panel for confirmation before updating the port. _applyTaskSuccess carries the
 * update result from each task to its finished hook, and _makeChange carries the OK confirmation
 * to onOkTask.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports.fcoeproperties;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.wrappers.JClar_FCEndpoint;
import com.emc.navisphere.gui.wrappers.JClar_FCoEPort;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.ImageIcon;

public class FCoEVirtualPortDialog extends JNfxDialog
{
    protected static final int PREFERRED_DIALOG_WIDTH = 450;
    protected static final int PREFERRED_DIALOG_HEIGHT = 270;

    private static final int OUT_OF_RANGE = -1;

    protected JNfxResourceManager _rscMgr = null;
    private boolean _applyTaskSuccess = false;
    protected FCoEVirtualPortPanel _fcoeVirtualPortPanel = null;
    private INaviObject _portObj = null;
    protected String _arrayName = null;
    private boolean _makeChange = false;

    private JClar_FCoEPort wFCoEPort = null;
    private JClar_VirtualPort _wVirtualPort = null;
    private JClar_FCEndpoint _wFCEndpoint = null;

    /**
     * The wrappers are only stored here; onRequestData hands them to the panel.
     */
    public FCoEVirtualPortDialog(JClar_FCoEPort p, JClar_VirtualPort v, JClar_FCEndpoint fcep)
    {
        super();
        wFCoEPort = p;
        _wVirtualPort = v;
        _wFCEndpoint = fcep;
    }

    private void jbInit()
    {
        onInit();
    }

    public void onInit()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // _portObj stays null when no objects are selected.
        if( _naviObjects != null && _naviObjects.length > 0)
        {
            _portObj = _naviObjects[0];
        }

        _rscMgr = new JNfxResourceManager("PortPropertiesRsc");

        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));

        setModifiedFlag(false);

        showButtons(15);

        _fcoeVirtualPortPanel = new FCoEVirtualPortPanel(this, _portObj);

        addPanel(_fcoeVirtualPortPanel);
    }

    public void onRequestData()
    {
        _arrayName = IscsiHelper.getArrayName(_portObj);

        _fcoeVirtualPortPanel.init( wFCoEPort, _wVirtualPort, _wFCEndpoint);
    }

    public void onReceivedData()
    {
        // The fleet title takes six arguments, ending with the virtual port number; the other
        // title takes array name, SP name and port number.
        if( _fcoeVirtualPortPanel.isFleet())
        {
            String flexTitle = _rscMgr.getString("FCOEVNPORT_STR_FLEX_TITLE");
                MessageFormat form = new MessageFormat( flexTitle);

            String spName = _fcoeVirtualPortPanel.getSpName();
            String spSuffix = _fcoeVirtualPortPanel.getSpSuffix();
            // Integer halving of the panel's port ID, e.g. ID 5 gives port 2.
            int portNumber = _fcoeVirtualPortPanel.getPortID() / 2;
            int physicalID = _fcoeVirtualPortPanel.getPhysicalID();
            long virtualPortNumber = _fcoeVirtualPortPanel.getVirtualPortNumber();

            setTitle(form.format( new Object[]{ _arrayName, spName, new Integer( physicalID), spSuffix,
                                                                new Integer( portNumber),
                                                                Long.valueOf( virtualPortNumber)}));
        }
        else
        {
            String portTitle = _rscMgr.getString("FCOEPORT_STR_TITLE");
               // message format arguments: [array/SP/portId]
                MessageFormat form = new MessageFormat( portTitle);

            String spName = _fcoeVirtualPortPanel.getSpName();
            int portNumber = _fcoeVirtualPortPanel.getPortID() / 2;
            setTitle(form.format( new Object[]{_arrayName, spName, new Integer( portNumber)}));

        }


        ImageIcon icon = null;

        INaviObject flexPort = _fcoeVirtualPortPanel.getFlexPort();

        // Without a flex port the icon stays null, so only the error is logged and no title icon
        // is set.
        if( flexPort != null)
        {
            icon = IscsiHelper.getPortIcon( flexPort, _fcoeVirtualPortPanel.isForMirrorView,
                                            _fcoeVirtualPortPanel.isMVEnablerInstalled);
        }

        if(icon != null)
        {
            setTitleIcon( icon );
        }
        else
        {
            JNfxLog.ERROR("Could not get port icon", "FCoEVirtualPortDialog::onReceivedData()");
        }

        _fcoeVirtualPortPanel.updatePanel();


        // Recomputed after updatePanel so the height grows by the panel's extra space, e.g. 270 +
        // 40 = 310.
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
                                       PREFERRED_DIALOG_HEIGHT + _fcoeVirtualPortPanel.getExtraVerticalSpace()));


        String helpTopic = _rscMgr.getString("FCOE_VIRTUAL_PORT_STR_HELP_TOPIC");

            if(helpTopic.length() > 0)
            {
                setF1HelpLink(helpTopic);
            }
            else
            {
                JNfxLog.ERROR("Could not initialize help", "FCoEVirtualPortDialog::onInit()");
            }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

   /**
    * When the user declines, this returns false and restores the cursor here. When the user
    * confirms, the wait cursor is left for onApplyTaskFinished to reset.
    */
   public boolean onApplyPreTask()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean changeConfirmation =  _fcoeVirtualPortPanel.getChangeConfirmation();
        if( ! changeConfirmation)
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        return changeConfirmation;
    }

    public void onApplyTask()
    {
        // The result is kept for onApplyTaskFinished, and the panel is reinitialized whether or
        // not the update succeeded.
        _applyTaskSuccess = _fcoeVirtualPortPanel.updateFCoEVirtualPort();
        _fcoeVirtualPortPanel.reInit();
    }

    /**
     * Clears the change flag, shows the outcome message, refreshes the panel and passes the update
     * result back.
     */
    public boolean onApplyTaskFinished()
    {
        setChangeEventFlag(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        _fcoeVirtualPortPanel.displayLastMsg(_applyTaskSuccess);
        _fcoeVirtualPortPanel.updatePanel();
        return(_applyTaskSuccess);
    }

    /**
     * Returns true whatever the answer; a declined change is stored in _makeChange so that
     * onOkTask skips the update.
     */
    public boolean onOkPreTask()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        _makeChange = _fcoeVirtualPortPanel.getChangeConfirmation();
        return true;
    }

    public void onOkTask()
    {
        if(_makeChange)
        {
            _applyTaskSuccess = _fcoeVirtualPortPanel.updateFCoEVirtualPort();
            _fcoeVirtualPortPanel.reInit();
        }
        else
        {
            // Skipping the update counts as success, so onOkTaskFinished returns true.
            _applyTaskSuccess = true;
        }
    }


    public boolean onOkTaskFinished()
    {
        setChangeEventFlag(false);
        _fcoeVirtualPortPanel.displayLastMsg(_applyTaskSuccess);
        // The panel is refreshed only after a failed update.
        if(!_applyTaskSuccess)
        {
            _fcoeVirtualPortPanel.updatePanel();
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return( _applyTaskSuccess);
    }

    public void onCancel()
    {
        _fcoeVirtualPortPanel.onClose();
        super.onCancel();
    }

    /**
     * Always reports success after closing the panel.
     */
    public boolean onClose()
    {
        _fcoeVirtualPortPanel.onClose();
        return( true);
    }
    public void onEngineeringMode()
    {
        _fcoeVirtualPortPanel.setEngineeringMode(_engMode);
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
            JNfxLog.ERROR("No Help Manager", "FCoEVirtualPortDialog::onHelp()");
        }
    }
}
