package com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.utilities.CalISCSIPort;
import com.emc.navisphere.gui.plugins.utilities.CalVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.ImageIcon;

/**
 * ISCSIVirtualPortDialog provide the guts of popup dialog to configure the
 * ISCSI Virtual Port section.
 * 
 */

public class ISCSIVirtualPortDialog extends JNfxDialog {
    // *************************************************************************
    // Private
    // Constants
    // *************************************************************************
    private static final int PREFERRED_DIALOG_WIDTH = 450;

    /**
     * Base height in pixels. onInit adds 75 for alias, 75 for port speed and 20 for MTU, so with
     * all three supported the dialog asks for 450 x 540.
     */
    private static final int PREFERRED_DIALOG_HEIGHT = 370;

    private static final int OUT_OF_RANGE = -1;

    // *************************************************************************
    // Private
    // Data Members
    // *************************************************************************
    /** The panel which does all the work */
    private ISCSIVirtualPortPanel _iSCSIVirtualPortPanel = null;

    /** Used to get localization string */
    private JNfxResourceManager _rscMgr = null;

    /** Success of the Apply Task */
    private boolean _applyTaskSuccess = false;

    private INaviObject _portObj = null;

    private String _arrayName = null;

    private boolean _isIscsiAliasSupported = false;

    private boolean _isIscsiPortSpeedSupported = false;

    private boolean _isIscsiMTUSupported = false;

    private INaviObject _flexPort = null;

    private boolean _isMVEnablerInstalled = false;

    private boolean _isForMirrorView = false;
    
    private CalISCSIPort _calISCSIPort = null;
    
    private CalVirtualPort _calVirtualPort = null;
    
    /**
     * The three capability flags are fixed here and only read afterwards, where they size the
     * dialog in onInit. A calVirtualPort with a non-null wrapper marks an existing virtual port;
     * anything else is treated as a new one.
     */
    public ISCSIVirtualPortDialog(boolean isIscsiAliasSupported, boolean isIscsiPortSpeedSupported, boolean isIscsiMTUSupported, INaviObject portObj,
            CalISCSIPort calISCSIPort, CalVirtualPort calVirtualPort)
    {
          super();
          
          _isIscsiAliasSupported = isIscsiAliasSupported;
          _isIscsiPortSpeedSupported = isIscsiPortSpeedSupported;
          _isIscsiMTUSupported = isIscsiMTUSupported;
          _calISCSIPort = calISCSIPort;
          _calVirtualPort = calVirtualPort;
    }
    
    /**
     * Determines if the given naviObject supports the ISCSI port.
     * 
     * @param naviObject
     *            INaviObject under test
     * @return true if the given naviObject supports the ISCSI port. False
     *         otherwise
     */
    public static boolean isISCSI(INaviObject naviObject) {
        // Static, so it can be called before any dialog exists. A null object, an unsupported
        // CIMOM, or any failure reading PortType all give false rather than throwing.
        if (naviObject == null) {
            return false;
        }

        if (!JNfxVersionManager.getInstance().doesCimomSupport(naviObject, 0)) {
            return false;
        }

        try {
            int portType = naviObject.getPropertyByName("PortType").getValue()
                    .getAsInt();

            // port type 2 is iSCSI
            if (portType == 2) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            // Catches a missing property as well as a value that cannot be read as an int. The
            // error is logged and the port counts as not iSCSI.
            JNfxLog.ERROR("Failed to get PortType: " + ex.toString(),
            "ISCSIVirtualPortDialog::isISCSI()");
            return false;
        }
    }

    /**
     * Returns if this iscsi port has Alias support.
     * 
     * @return true if Alias is supported for iscsi in this array, false
     *         otherwise
     */
    public boolean isIscsiAliasSupported() {
        return _isIscsiAliasSupported;
    }

    /**
     * Returns if this iscsi port supports port speed.
     * 
     * @return true if port speed is supported for iscsi in this array, false
     *         otherwise
     */
    public boolean isIscsiPortSpeedSupported() {
        return _isIscsiPortSpeedSupported;
    }

    /**
     * Returns if this iscsi port supports MTU.
     * 
     * @return true if MTU is supported for iscsi in this array, false
     *         otherwise
     */
    public boolean isIscsiMTUSupported() {
        return _isIscsiMTUSupported;
    }

    // *************************************************************************
    // Dialog Construction
    // *************************************************************************
    private void jbInit() {

        // Trigger onInit() to start.

        onInit();
    }

    /**
     * onInit() - message from JNfxDialog that we need to initialize the GUI
     * objects.
     */
    public void onInit() {
        // This wait cursor stays until the end of onReceivedData resets it.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        int dialogHeight = PREFERRED_DIALOG_HEIGHT;

        // Only the first selected object is used. With no selection, _portObj stays null and is
        // passed on as is.
        if (_naviObjects != null && _naviObjects.length > 0 ){
            _portObj = _naviObjects[0]; 
        }
        
        if( isIscsiAliasSupported() )
        {
            dialogHeight += 75;
        }

        if( isIscsiPortSpeedSupported() )
        {
            dialogHeight += 75;
        }
        
        if( isIscsiMTUSupported() )
        {
            dialogHeight += 20;
        }

        // create a resource manager for this dialog class
        _rscMgr = new JNfxResourceManager("PortPropertiesRsc");

        // preset the propertied of the dialog
        setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
                dialogHeight));
        setModifiedFlag(false);

        // set the buttons we want on the dialog
        int buttons = 11;

        // existing virtual ports also get the apply button
        if ( _calVirtualPort != null && _calVirtualPort.getVirtualPortWrapper() != null ){
            buttons |= 4;
        }
                           
        showButtons(buttons);
        
       
        _iSCSIVirtualPortPanel = new ISCSIVirtualPortPanel(this,_calISCSIPort,_calVirtualPort);
        addPanel(_iSCSIVirtualPortPanel);
    }

    public void onRequestData() {
        // Runs before onReceivedData, which builds the title and icon from _arrayName and the
        // MirrorView flags set here.
        _arrayName = IscsiHelper.getArrayName(_portObj);

        _iSCSIVirtualPortPanel.init(_portObj);

        INaviObject subsys = SubsystemInfo.getSubsystemObj(_portObj);
        if (subsys != null && IscsiHelper.isFlexPortSupported(subsys)) {
            _flexPort = IscsiHelper.getAssociatedFlexPortObject(_portObj);

            // The MirrorView flags only ever change from false to true. The enabler flag is
            // checked only for a MirrorView port.
            if (IscsiHelper.isPortForMirrorView(_flexPort)) {
                _isForMirrorView = true;

                if (IscsiHelper.hasAtleastOneMirrorPackage(subsys)) {
                    _isMVEnablerInstalled = true;
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onReceivedData()
     */
    public void onReceivedData() {
        // Flex-port arrays also show the SP suffix and physical ID in the title. Other arrays show
        // only the array, SP and port.
        if (_iSCSIVirtualPortPanel.hasFlexPorts()) {
            long vprtNum = -1;
            String dlgTitle = "";

            if (   _calVirtualPort != null 
                && _calVirtualPort.getVirtualPortWrapper() != null )
            {
                 dlgTitle = _rscMgr.getString("ISCSI_STR_EXISTING_VIRTUAL_PORT_TITLE");
            }
            else
            {
                 dlgTitle = _rscMgr.getString("ISCSI_STR_NEW_VIRTUAL_PORT_TITLE");

            }

            MessageFormat mf = new MessageFormat(dlgTitle);

            String spName = _iSCSIVirtualPortPanel.getSpName();
            String spSuffix = _iSCSIVirtualPortPanel.getSPSuffix();
            long phyID = _iSCSIVirtualPortPanel.getPhysicalID();
            // Integer division halves the port ID, so IDs 4 and 5 both show as 2.
            long portID = _iSCSIVirtualPortPanel.getPortID() / 2;

            Object arguments[];

            // The existing-port title takes a sixth argument, the virtual port number. If reading
            // it throws, the error is logged and -1 is shown.
            if (   _calVirtualPort != null 
                && _calVirtualPort.getVirtualPortWrapper() != null )
            {
                   try {
                       vprtNum = _calVirtualPort.VirtualPortNumber();
                   }
                   catch ( Exception e )
                   {
                       JNfxLog.ERROR("Could not get virtual port number: " + e,
                       "ISCSIVirtualPortDialog::onReceivedData()");
                           
                   }
                // vprtNum is autoboxed to Long, the same type as the other numeric arguments.
                arguments = new Object[] { _arrayName, spName, new Long(phyID),
                                           spSuffix, new Long(portID),
                                           vprtNum, };
            }
            else
            {
                // Only five arguments here. MessageFormat prints any higher placeholder in the
                // pattern literally.
                arguments = new Object[] { _arrayName, spName, new Long(phyID),
                                           spSuffix, new Long(portID), };
            }
            
            setTitle(mf.format(arguments));
        } else {
            String dlgTitle = _rscMgr.getString("ISCSI_STR_TITLE");
            MessageFormat mf = new MessageFormat(dlgTitle);
            String spName = _iSCSIVirtualPortPanel.getSpName();
            long portID = _iSCSIVirtualPortPanel.getPortID() / 2;

            setTitle(mf.format(new Object[] { _arrayName, spName,
                    new Long(portID) }));
        }

        // _flexPort is still null when the subsystem lacks flex-port support. A null icon is
        // logged and the title icon stays unset.
        ImageIcon portIconImg = IscsiHelper.getPortIcon(_flexPort,
                _isForMirrorView, _isMVEnablerInstalled);

        if (portIconImg != null) {
            setTitleIcon(portIconImg);
        } else {
            JNfxLog.ERROR("Could not get port icon",
                    "ISCSIVirtualPortDialog::onReceivedData()");
        }

        _iSCSIVirtualPortPanel.updatePanel();

        // set focus to the first tab
        _iSCSIVirtualPortPanel.setFocus();

        // Initialize the help system
        String helpTopic = _rscMgr.getString("ISCSI_VIRTUAL_PORT_STR_HELP_TOPIC");

        // An empty topic string from the resources means no F1 link is set; only an error is
        // logged.
        if (helpTopic.length() > 0) {
            setF1HelpLink(helpTopic);
        } else {
            JNfxLog.ERROR("Could not initialize help",
                    "ISCSIVirtualPortDialog::onReceivedData()");
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onApplyPreTask()
     */
    public boolean onApplyPreTask() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The && short-circuits, so preUpdateCheck runs only when the panel reports changes. An
        // unmodified panel fails the pre-task without any validation.
        boolean applyPreTaskSuccess = (_iSCSIVirtualPortPanel.isModified() && _iSCSIVirtualPortPanel.preUpdateCheck());

        // On failure the cursor is restored here, because no task will run to restore it. On
        // success it stays busy until onApplyTaskFinished.
        if (!applyPreTaskSuccess) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return applyPreTaskSuccess;
        }

        // Start the wait cursor
        setWaitCursor(true);

        return applyPreTaskSuccess;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onApplyTask()
     */
    public void onApplyTask() {
        // The result is kept in a field so onApplyTaskFinished can report and return it.
        _applyTaskSuccess = _iSCSIVirtualPortPanel.updateNetworkPortal();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onApplyTaskFinished()
     */
    public boolean onApplyTaskFinished() {
        _iSCSIVirtualPortPanel.displayLastMsg(_applyTaskSuccess);
        _iSCSIVirtualPortPanel.updatePanel();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Stop the wait cursor
        setWaitCursor(false);
        return _applyTaskSuccess;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onOkPreTask()
     */
    public boolean onOkPreTask() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Unlike apply, an unmodified panel counts as success for OK.
        if (!_iSCSIVirtualPortPanel.isModified()) {
            // if no modifications, assume OK
            return true;
        }

        // first, perform data validation checks on panel data before applying
        // update
        boolean okPreTaskSuccess = _iSCSIVirtualPortPanel.preUpdateCheck();

        if (!okPreTaskSuccess) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return okPreTaskSuccess;
        }

        // Start the wait cursor
        setWaitCursor(true);

        return okPreTaskSuccess;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onOkTask()
     */
    public void onOkTask() {

        _applyTaskSuccess = _iSCSIVirtualPortPanel.updateNetworkPortal();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onOkTaskFinished()
     */
    public boolean onOkTaskFinished() {
        _iSCSIVirtualPortPanel.displayLastMsg(_applyTaskSuccess);

        // A failed update refreshes the panel, and the false return keeps the dialog open. Only a
        // successful update closes the panel.
        if (!_applyTaskSuccess) {
            _iSCSIVirtualPortPanel.updatePanel();
            // do not close
        } else {
            _iSCSIVirtualPortPanel.onClose();
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Stop the wait cursor
        setWaitCursor(false);
        return _applyTaskSuccess;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onCancel()
     */
    @Override
    public void onCancel() {
        // The panel is closed before the base class handles the cancel.
        _iSCSIVirtualPortPanel.onClose();
        super.onCancel();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onClose()
     */
    @Override
    public boolean onClose() {
        // Always lets the dialog close.
        _iSCSIVirtualPortPanel.onClose();
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onEngineeringMode()
     */
    public void onEngineeringMode() {
        _iSCSIVirtualPortPanel.setEngineeringMode(_engMode);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.navisphere.gui.common.base.JNfxDialog#onHelp()
     */
    public void onHelp() {
        JNfxHelp helpManager = JNfxHelp.getInstance();

        if (null != helpManager) {
            helpManager.showHelpForComponent(this);
        } else {
            JNfxLog.ERROR("No Help Manager",
                    "ISCSIVirtualPortDialog::onHelp()");
        }
    }

} // end class ISCSIVirtualPortDialog
