package com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.utilities.CalISCSIPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.ImageIcon;

/**
 * ISCSIv2Dialog provide the guts of popup dialog to configure the
 * ISCSI panel.
 */

public class ISCSIv2Dialog extends JNfxDialog {
	// *************************************************************************
	// Private Constants
	// *************************************************************************
	private static final int PREFERRED_DIALOG_WIDTH = 480;

	/**
	 * Base height in pixels. Alias and port speed add 75 each, MTU adds 20, and a CIMOM at 7.31.0
	 * or later adds 70 more, so all four give 480 x 540.
	 */
	private static final int PREFERRED_DIALOG_HEIGHT = 300;

	protected static final int INCREASED_DIALOG_HEIGHT = 370;
	private static final int OUT_OF_RANGE = -1;

	// *************************************************************************
	// Private Data Members
	// *************************************************************************
	/** The panel which does all the work */
	private ISCSIv2Panel _ISCSIv2Panel = null;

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
    
    
	
    /**
	 * ISCSIv2Dialog - CTOR
	 * @param isIscsiAliasSupported 
	 * @param isIscsiPortSpeedSupported 
	 * @param isIscsiMTUSupported
	 */
	public ISCSIv2Dialog(boolean isIscsiAliasSupported 
                         ,boolean isIscsiPortSpeedSupported 
                         ,boolean isIscsiMTUSupported)
	{
		super();
		
		_isIscsiAliasSupported = isIscsiAliasSupported;
		_isIscsiPortSpeedSupported = isIscsiPortSpeedSupported;
		_isIscsiMTUSupported = isIscsiMTUSupported;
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
        // A null object, an unsupported CIMOM or an unreadable PortType all give false. Only
        // PortType 2 gives true.
        if (naviObject == null) {
            return false;
        }

        if (!JNfxVersionManager.getInstance().doesCimomSupport(naviObject,
                0)) {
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
            // Covers a missing property or a non-int value. The error is logged and the port
            // counts as not iSCSI.
            JNfxLog.ERROR("Failed to get PortType: " + ex.toString(),
                    "ISCSIv2Dialog::isISCSI()");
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
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		int dialogHeight = PREFERRED_DIALOG_HEIGHT;

		// Only the first selected object is used. Both the version check and the panel constructor
		// below depend on it.
		if (_naviObjects != null && _naviObjects.length > 0) {
			_portObj = _naviObjects[0];
		}

		if (isIscsiAliasSupported()) {
			dialogHeight += 75;
		}

		if (isIscsiPortSpeedSupported()) {
			dialogHeight += 75;
		}

		if (isIscsiMTUSupported()) {
			dialogHeight += 20;
		}

		// The version is checked against _portObj, so the selection must be read first.
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_portObj,
				"7.31.0")) {
			dialogHeight += 70;
		}

		// create a resource manager for this dialog class
		_rscMgr = new JNfxResourceManager("PortPropertiesRsc");

		// preset the propertied of the dialog
		setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH,
				dialogHeight));
		setModifiedFlag(false);

		// set the buttons we want on the dialog
		int buttons = 15;

		showButtons(buttons);

		// This panel takes the port object at construction, so _portObj must already be set.
		_ISCSIv2Panel = new ISCSIv2Panel(this, _portObj);
		addPanel(_ISCSIv2Panel);
	}

	/**
	 * Static. Wraps the raw object in a JEV_SPPort so CalISCSIPort can test whether an iSCSI
	 * target is configured on it.
	 */
	public static boolean isPortConfigured( INaviObject portObj )
	{
	   return( CalISCSIPort.isISCSITargetConfigured( new JEV_SPPort( portObj ) ) );
	}
    
    
	public void onRequestData() {
        _arrayName = IscsiHelper.getArrayName(_portObj);

        _ISCSIv2Panel.init(_portObj);

        INaviObject subsys = SubsystemInfo.getSubsystemObj(_portObj);
        if (subsys != null && IscsiHelper.isFlexPortSupported(subsys)) {
            _flexPort = IscsiHelper.getAssociatedFlexPortObject(_portObj);

            // A null flex port skips the MirrorView checks and leaves both flags false.
            if (_flexPort != null && IscsiHelper.isPortForMirrorView(_flexPort)) {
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
        // The flex title takes five arguments; the plain title takes array, SP and port only.
        if (_ISCSIv2Panel.hasFlexPorts()) {
            String dlgTitle = _rscMgr.getString("ISCSI_STR_FLEX_TITLE");
            MessageFormat mf = new MessageFormat(dlgTitle);

            String spName = _ISCSIv2Panel.getSpName();

            String spSuffix = _ISCSIv2Panel.getSPSuffix();
            long phyID = _ISCSIv2Panel.getPhysicalID();
            // Integer division halves the port ID, so IDs 6 and 7 both show as 3.
            long portID = _ISCSIv2Panel.getPortID() / 2;

            setTitle(mf.format(new Object[] { _arrayName, spName, new Long(phyID),
                    spSuffix, new Long(portID) }));
        } else {
            String dlgTitle = _rscMgr.getString("ISCSI_STR_TITLE");
            MessageFormat mf = new MessageFormat(dlgTitle);
            String spName = _ISCSIv2Panel.getSpName();
            long portID = _ISCSIv2Panel.getPortID() / 2;

            setTitle(mf.format(new Object[] { _arrayName, spName,
                    new Long(portID) }));
        }

        ImageIcon portIconImg = IscsiHelper.getPortIcon(_flexPort,
                _isForMirrorView, _isMVEnablerInstalled);

        if (portIconImg != null) {
            setTitleIcon(portIconImg);
        } else {
            JNfxLog.ERROR("Could not get port icon",
                    "ISCSIv2Dialog::onReceivedData()");
        }

        _ISCSIv2Panel.updatePanel();

        // set focus to the first tab
        _ISCSIv2Panel.setFocus();

        // Initialize the help system
        String helpTopic = _rscMgr.getString("ISCSI_V2_STR_HELP_TOPIC");

        // An empty topic string means no F1 link is set; only an error is logged.
        if (helpTopic.length() > 0) {
            setF1HelpLink(helpTopic);
        } else {
            JNfxLog.ERROR("Could not initialize help",
                    "ISCSIv2Dialog::onInit()");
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
		// Controls are disabled before validation. They are re-enabled on a failed check below or
		// in onApplyTaskFinished once the update ends.
		_ISCSIv2Panel.setAllControls(false);
		// The && short-circuits, so an unmodified panel fails the pre-task without preUpdateCheck
		// running.
		boolean applyPreTaskSuccess = (_ISCSIv2Panel.isModified() && _ISCSIv2Panel
				.preUpdateCheck());

		if (!applyPreTaskSuccess) {
			_ISCSIv2Panel.setAllControls(true);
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
		_applyTaskSuccess = _ISCSIv2Panel.updateNetworkPort();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.emc.navisphere.gui.common.base.JNfxDialog#onApplyTaskFinished()
	 */
	public boolean onApplyTaskFinished() {
		_ISCSIv2Panel.displayLastMsg(_applyTaskSuccess);
		_ISCSIv2Panel.updatePanel();
		_ISCSIv2Panel.setAllControls(true);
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
		_ISCSIv2Panel.setAllControls(false);
		// Unlike apply, an unmodified panel counts as success for OK.
		if (!_ISCSIv2Panel.isModified()) {
			// if no modifications, assume OK
			return true;
		}

		// first, perform data validation checks on panel data before applying
		// update
		boolean okPreTaskSuccess = _ISCSIv2Panel.preUpdateCheck();

		if (!okPreTaskSuccess) {
			_ISCSIv2Panel.setAllControls(true);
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

		if (!_ISCSIv2Panel.isModified()) {
			onCancel();
		}

		_applyTaskSuccess = _ISCSIv2Panel.updateNetworkPort();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.emc.navisphere.gui.common.base.JNfxDialog#onOkTaskFinished()
	 */
	public boolean onOkTaskFinished() {
		_ISCSIv2Panel.displayLastMsg(_applyTaskSuccess);

		// A failed update refreshes the panel, and the false return keeps the dialog open.
		if (!_applyTaskSuccess) {
			_ISCSIv2Panel.updatePanel();
			// do not close
		} else {
			_ISCSIv2Panel.onClose();
		}
		// Controls come back on after both success and failure.
		_ISCSIv2Panel.setAllControls(true);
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
		_ISCSIv2Panel.onClose();
		super.onCancel();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.emc.navisphere.gui.common.base.JNfxDialog#onClose()
	 */
	@Override
	public boolean onClose() {
		_ISCSIv2Panel.onClose();
		// Always lets the dialog close.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.emc.navisphere.gui.common.base.JNfxDialog#onEngineeringMode()
	 */
	public void onEngineeringMode() {
		_ISCSIv2Panel.setEngineeringMode(_engMode);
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
			JNfxLog.ERROR("No Help Manager", "ISCSIv2Dialog::onHelp()");
		}
	}

} // end class ISCSIv2Dialog
