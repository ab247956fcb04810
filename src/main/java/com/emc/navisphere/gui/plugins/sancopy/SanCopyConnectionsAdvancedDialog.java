package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Dialog listing the connection paths of one HBA port. All table state lives in
 * SanCopyConnectionsAdvancedPanel, and the public getters only forward to it.
 */
public class SanCopyConnectionsAdvancedDialog extends JNfxDialog
{
	// resource manager
	private JNfxResourceManager 	_rscMgr = null;
	
	/** title for dialog */
	private String _strTitle = "";
		
	/** the subsystem object */
	private JEV_Subsystem _wObjectSubsystem = null;
		
	/** the wrapper object for the storage group */
	private JEV_VirtualArray _wObjStorageGroup = null;
	
	private HBAPortInfo 	_hbaPortInfo = null;
	private String 			_strInitiatorSystem = "";

	private	boolean			_bIsConnected = true;
	
	/** panel containing the controls */
	private SanCopyConnectionsAdvancedPanel _sanCopyConnectionsAdvPanel = null;
	
	/**
	 * Constructor for SanCopyConnectionsAdvancedDialog.
	 *
	 * @param
	 * 		<ul>
	 * 		<li> <code>boolean</code> bIsConnected
	 * 		<li> <code>JEV_Subsystem</code> pobjSubsystem
	 * 		<li> <code>JEV_VirtualArray</code> pobjStorageGroup
	 * 		<li> <code>HBAPortInfo</code> pHBAPortInfo
	 * 		<li> <code>String</code> pStrInitiatorSystem
	 * 		</ul>
	 */
	 
	public SanCopyConnectionsAdvancedDialog(boolean bIsConnected, JEV_Subsystem  	pobjSubsystem, 
													   JEV_VirtualArray pobjStorageGroup, 
													   HBAPortInfo 		pHBAPortInfo, 
													   String				pStrInitiatorSystem)
	{
		super();
		
		_bIsConnected = bIsConnected;
		_wObjectSubsystem = pobjSubsystem;
		_wObjStorageGroup = pobjStorageGroup;
		_strInitiatorSystem  = pStrInitiatorSystem;
		_hbaPortInfo = pHBAPortInfo;
	}
	
	/**
	 * Initialization method, delegates to onInit().
	 *
	 * @exception <code>Exception</code> e
	 *            when an error occurs
	 */
	void jbInit() throws Exception 
	{
		onInit();
	}

	/**
	 * Called when the window is initially created
	 */
	public void onInit() 
	{
		try
		{
			// The wait cursor is reset only in onReceivedData, so it stays if an exception ends
			// this method or data never arrives.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// we will create the resource manager here
			_rscMgr = new JNfxResourceManager("DataMover");
			if(_rscMgr == null)
				return;

			// set the preferred size of the dialog
			setPreferredSize( new Dimension( 400, 200 ) );

			// the dialog header and buttons
			_setDialogHeader();
			// _setPanel must succeed before onRequestData or any getter is called, since they all
			// dereference the panel; if an earlier step throws, the panel is never created.
			_setButtons();
			_setPanel();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SanCopyConnectionsAdvancedDialog.onInit()" );
		}
	}

	/**
	 * gets data from server
	 */
	public void onRequestData()
	{
		// Must run before onReceivedData, because populating the table reads the row data built
		// here.
		_sanCopyConnectionsAdvPanel.getControlsDataFromServer();
	}
		
	/**
	 * updates the controls with the received data
	 */
	public void onReceivedData()
	{
		_sanCopyConnectionsAdvPanel.updateControls();

		// register help for this dialog
		_registerHelp();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

    /**
     * This is called when the user presses the help button.  
     * 
     * Displays the help manager for this dialog.
     *
     */
    public void onHelp()
    {
		JNfxHelp fxHelp = JNfxHelp.getInstance();

		if (fxHelp != null)
			fxHelp.showHelpForComponent(this);
		else
			System.err.println("Data Mover - SANCopyConnectionsAdvancedDialog: Unable to launch Help Manager.");
    }

	/**
	 * gets selected connection paths
	 */
	public ArrayList getSelectedConnectionPaths()
	{
	    // Returns every row, checked or not; each TMEInfo's bCurrConnected is first overwritten
	    // with its checkbox state.
	    return _sanCopyConnectionsAdvPanel.getSelectedConnectionPaths();
	}

	/**
	 * checks the selection state of the connection paths
	 */
	public boolean isAnyConnectionPathSelected()
	{
	    return _sanCopyConnectionsAdvPanel.isAnyConnectionPathSelected();
	}
	
	/**
	 * Get whether or not the connection paths have been modified by the user.
	 * 
	 * @return
	 *      <code>boolean</code> that is true if the list has been modified by the user
	 */
	public boolean isDialogDirty()
	{
		return _sanCopyConnectionsAdvPanel.isDialogDirty();
	}

	/**
	 * Sets the panel in the dialog.
	 */
    private void _setPanel()
    {
	    _sanCopyConnectionsAdvPanel = new SanCopyConnectionsAdvancedPanel(this);
		addPanel(_sanCopyConnectionsAdvPanel);

		// we need to set the object here as well
		_sanCopyConnectionsAdvPanel.setObject(_bIsConnected, _wObjectSubsystem, _wObjStorageGroup, _hbaPortInfo, _strInitiatorSystem);        
    }

	/**
	 * Sets the Dialog Header Icon and Title. 
	 */
	 private void _setDialogHeader() throws NaviAPIException
	 {
		String  strObjectName = "";
		String  strStorageSystemName = "";

		try
		{
			// If either lookup throws, the remaining name stays empty and the title is still
			// built.
			strObjectName = _wObjStorageGroup.Name();
			strStorageSystemName = _wObjectSubsystem.Name();
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "SanCopyConnectionsAdvancedDialog._setDialogHeader()" );
		}
		// based on the title string, populate the storage group name and the storage system name
		String strTitleMsg = _rscMgr.getString("DM_ADV_CONNECTIONS_DIALOG_TITLE");
		MessageFormat format = new MessageFormat(strTitleMsg);
		// Argument order matters: {0} in the title resource is the storage system name, {1} the
		// storage group name.
		Object[] args = { strStorageSystemName, strObjectName };
		_strTitle = format.format(args);
		
		// Set the title and Icon
		this.setTitle(_strTitle);
		this.setTitleIcon(_rscMgr.getIcon("JNFX_ICON_DMF_16"));
	 }

	/**
	 * Sets the Dialog buttons.
	 */
	 private void _setButtons()
	 {
	    // show the buttons
		showButtons(11);
	 }

	/**
	 * Registers help for this dialog
	 */
	 private void _registerHelp()
	 {
		// Initialize help
		String sHelpTopic = _rscMgr.getString("DM_ADV_CONNECTIONS_HELP_TOPIC");

	    //If we have a valid help topic, then set the help link
	    if (sHelpTopic.length() > 0)
	    {
			setF1HelpLink(sHelpTopic);
		}
		else
		{
            // With an empty topic only a message is printed and no F1 help link is set.
            System.out.println("SANCopyConnectionsAdvancedDialog._registerHelp: Could not initialize help");
        }
	 }
}
