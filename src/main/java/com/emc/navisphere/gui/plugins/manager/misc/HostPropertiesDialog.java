/*
 * Builds and runs a tabbed properties dialog for one host object: the constructor refreshes the
 * host and loads its managed and connected subsystem lists, onInit builds the tabs and the
 * optional Update button, and onRequestData and onReceivedData fill them. Tabs other than General
 * load their data only when first selected, mostly on FxCoreSwingWorker threads. OK and Apply work
 * on the Agent tab only: _determineChanges marks changed settings in an int array,
 * _displayConfirmation shows them to the user, and the agent tab saves them. Observers registered
 * in onInit keep the General tab current and close the dialog once every managed subsystem is
 * removed, and every close path deregisters them.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.gui.plugins.utilities.ServerHelperClass;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Based on the Dialog framework
 * 
 */
public class HostPropertiesDialog extends JNfxTabbedDialog implements INaviObserver, INaviTopLevelObjectListener {

/*
 * DIMENSIONS
 */
	public static final int PREFERRED_DIALOG_WIDTH = 550;
	/**
	 * Preferred size applied at the end of onInit, 550 wide by 500 high.
	 */
	public static final int PREFERRED_DIALOG_HEIGHT = 500;
	public static final int PREFERRED_PANEL_WIDTH = 250;
	public static final int PREFERRED_PANEL_HEIGHT = 300;
	
/*--------------------------------*/
/*       CONSTANT DECLARATION     */
/*--------------------------------*/
	protected static final int NE_HP_HOST_DESCRIPTION_PARAM=0;
	/**
	 * With the host description index 0 above, these constants are slots in the int array that
	 * _determineChanges fills and _displayConfirmation walks in ascending order, so the
	 * confirmation lists changes in this order.
	 */
	protected static final int NE_HP_CONTACT_INFO_PARAM=1;
	protected static final int NE_HP_AUTO_DETECT_PARAM =2;
	protected static final int NE_HP_PRIVILEDGED_USERS_PARAM =3;
	protected static final int NE_HP_BAUD_RATE_PARAM=4;
	protected static final int NE_HP_LOG_SIZE_PARAM=6;
	protected static final int NE_HP_MEGA_POLL_PARAM=7;
	protected static final int NE_HP_EXPLICIT_NAMES_PARAM=8;
	protected static final int NE_HP_DEVICE_LIST_PARAM=9;
	/**
	 * Used as the change array's length, so valid slots run 0 to 9; no constant names slot 5, so
	 * it always stays NE_HP_NOT_CHANGED.
	 */
	protected static final int NE_HP_MAX_NUMBER_OF_CHANGES=10;

	/**
	 * The only two values stored in a change-array slot; _displayConfirmation acts only on slots
	 * equal to NE_HP_CHANGED.
	 */
	protected static final int NE_HP_NOT_CHANGED    =    0;
	protected static final int NE_HP_CHANGED        =    1;

	public static final int HOST_STATE_NORMAL		= 0;
	/**
	 * States read by setIconState; any value other than faulted or transitioning gets the normal
	 * host icon.
	 */
	protected static final int HOST_STATE_FAULTED		= 1;
	protected static final int HOST_STATE_TRANSITIONING	= 2;

	/**
	 * The host every tab and lookup works on; when null the constructors skip loading subsystems
	 * and onInit skips observer registration.
	 */
	private INaviObject _objServer = null;
	private String _serverName = null;
	/**
	 * Managed subsystems gathered by _getManagedSubsystems; null (never empty) when none were
	 * found, and _onSubsystemRemoved removes entries from it as subsystems go away.
	 */
	private Vector _vSubsystems = null;
	private Vector _vManagedSubsystems = null;
	/**
	 * Connected subsystems, used in onInit when there are no managed ones and for the check for a
	 * host connected only to Piranha.
	 */
	private Vector _vConnectedSubsystems = null;
	
	private HostPropGeneralPanel _hostPropGeneralTab = null;
	private HostPropAgentPanel _hostPropAgentTab = null;
	private HostPropFailoverPanel _hostPropFailoverTab = null;
	private HostPropStoragePanel _hostPropStorageTab = null;
  /**
   * Created only when HostPropUtils.isActiveSupported accepts the subsystem list, so it may stay
   * null.
   */
  private ActiveActivePagePanel _hostPropActiveTab  = null;
  /**
   * At most one of the two VM panels is created, and both use the same tab title, so the code that
   * finds the VM tab by title checks which one is non-null.
   */
  private HostPropVMPanel _hostPropVMTab = null;
  private HostPropConfigVMPanel _hostPropConfigVMTab = null;
  
	/**
	 * Shared TopLevelObjectManager singleton, used to list EV_Server instances and to add and
	 * remove the EV_Subsystem listener.
	 */
	private TopLevelObjectManager _topMgr = TopLevelObjectManager.getInstance();
	private JNfxResourceManager _rscMgr = null;
	
	/**
	 * Set by the confirmation helpers: false before each prompt, true only after the box returns
	 * 16.
	 */
	private boolean _bChangesConfirmed = false;
	private boolean _bCloseDialog = false;
	
	/**
	 * Network observer registered on the host in _registerObservers; reset to null on
	 * deregistration so a second deregistration skips it.
	 */
	private CIMObserverProperty _obsSubsysChange = null;
	
	/**
	 * Result of the last save, read by onOkTaskFinished and onApplyTaskFinished; onApplyTask
	 * leaves it unchanged when the agent tab is not active.
	 */
	private boolean _bSuccess = false;
	private INaviValue _errorVal = null;
	/**
	 * Change count from _determineChanges: 0 for none, a positive count, or -1 when the log size
	 * failed validation.
	 */
	private int _nNumberOfChanges = 0;
	/**
	 * True only after the user confirmed the listed changes with a result of 16; reset at the
	 * start of each _handleChangesPreTask.
	 */
	private boolean _bChange = false;
  
	/**
	 * Index returned by addTab for the Agent tab; onRequestData uses it to remove that tab for
	 * hosts connected only to Piranha.
	 */
	private int _agentTabIndex = -1;
	/**
	 * Computed in onInit before any tab is built; when true the Update button is not added and
	 * onRequestData may remove the Agent tab.
	 */
	private boolean _bHostConnectedToPiranha;
  /**
   * Tab title chosen by the second constructor; onInit looks up its index by title after all tabs
   * exist.
   */
  private String _selectedTab = null;
  
  
  /*BUTTONS*/
  JButton updateButton = null;
  /**
   * Set from the rescan prompt before each update and read by _updateButton_actionPerformed when
   * polling the server.
   */
  private boolean _bRescan = false;

	/**
	 * Private Constructor
	 */
	private HostPropertiesDialog() {
		super(true);	
	}
	
	/**
	 * Constructor
	 * @param object
	 * @throws Exception
	 */
	HostPropertiesDialog(INaviObject object)
	throws Exception
	{
		// Stores the host and loads its subsystem lists before onInit runs, because onInit reads
		// both lists to decide which tabs to add.
		_objServer = object;
		if (null != _objServer)
		{
			/** Refresh properties on the object to ensure we are in sync */
			_objServer.refreshProperties(null);
			
			// The refresh must come first so that the IPAddress read by _getManagedSubsystems
			// reflects the current host state.
			_vSubsystems = _getManagedSubsystems(_objServer);
			_vConnectedSubsystems = HostPropUtils.getConnectedSubsystems(_objServer);
		}
	}
	
  /**
   * Constructor for Launch to Specific Tab
   *
   * @param object
   * @param selectedTab
   * @throws Exception
   */
	HostPropertiesDialog(INaviObject object, String selectedTab)
	throws Exception
	{
		// Same loading as the one-argument constructor, plus the title of the tab to bring to the
		// front once onInit has added every tab.
		_selectedTab = selectedTab;
		_objServer = object;
		if (null != _objServer)
		{
			/** Refresh properties on the object to ensure we are in sync */
			_objServer.refreshProperties(null);
			
			_vSubsystems = _getManagedSubsystems(_objServer);
			_vConnectedSubsystems = HostPropUtils.getConnectedSubsystems(_objServer);
		}
	}

	/**
	* Form initialization method
	*/
	private void jbInit()
			throws Exception {
		onInit();
	}


	/**
	 * Builds the tab set in a fixed order (General, Agent, Failover, Storage, then optional Active
	 * and VM tabs), applies any requested tab, adds the Update button, and registers observers
	 * when a host is set.
	 */
	public void onInit() {
		_rscMgr = new JNfxResourceManager("HostProperties");
		if (null == _rscMgr) {
			JNfxLog.DEBUG("Unable to create resource manager",
					"HostProperties.onInit()");
			dispose();
			return;
		}
		// The wait cursor set here is reset to the default in onReceivedData once the General tab
		// has been filled.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		// Must be computed before the tabs and button are built, since it decides whether the
		// Update button is added here and whether onRequestData later removes the Agent tab.
		_bHostConnectedToPiranha = HostPropUtils.isHostConnectedToPiranhaOnly(_vConnectedSubsystems, _objServer);		
				
		// Create tab panels
		_hostPropGeneralTab = new HostPropGeneralPanel(_objServer, this);
		_hostPropAgentTab = new HostPropAgentPanel(_objServer,this);
		
		_hostPropFailoverTab = new HostPropFailoverPanel(_objServer,this);
		_hostPropStorageTab = new HostPropStoragePanel(_objServer,this);
		
		// Add tabs
		addTab(_hostPropGeneralTab, _rscMgr.getString("HOSTPROP_STR_GENERAL_TAB_TITLE"));
    
		// The index is kept because onRequestData removes this tab by index, not by title.
		_agentTabIndex = addTab(_hostPropAgentTab, _rscMgr.getString("HOSTPROP_STR_AGENT_TAB_TITLE"));

		addTab(_hostPropFailoverTab, _rscMgr.getString("HOSTPROP_STR_FAILOVER_TAB_TITLE"));
		addTab(_hostPropStorageTab, _rscMgr.getString("HOSTPROP_STR_STORAGE_TAB_TITLE"));
    
    // Prefers the managed subsystem list and falls back to the connected list; vector stays null
    // only if both are null.
    Vector vector = null;
    if (_vSubsystems != null) {
      vector = _vSubsystems;
    } else {
      if (_vConnectedSubsystems != null) {
        vector = _vConnectedSubsystems;
      }      
    }
    if (HostPropUtils.isActiveSupported(vector, _objServer)) {
		  _hostPropActiveTab = new ActiveActivePagePanel(_objServer, this);
		  addTab(_hostPropActiveTab, _rscMgr.getString("HOSTPROP_STR_ACTIVE_TAB_TITLE"));
    } 
    // The two VM panels exclude each other: the full VM tab wins, and the config VM tab is added
    // only when the full one is not supported.
    if (HostPropUtils.isVMTabSupported(_objServer)) {
		  _hostPropVMTab = new HostPropVMPanel(_objServer, this);
		  addTab(_hostPropVMTab, _rscMgr.getString("HOSTPROP_STR_VM_TAB_TITLE"));
    } else if (HostPropUtils.isConfigVMTabSupported(_objServer)) {
      _hostPropConfigVMTab = new HostPropConfigVMPanel(_objServer, this);
      addTab(_hostPropConfigVMTab, _rscMgr.getString("HOSTPROP_STR_VM_TAB_TITLE"));
    }
		
    // Runs after every tab has been added so that tabs added later, such as Active or VM, can also
    // be found by title.
    if (_selectedTab != null){
      int index = indexOfTab(_selectedTab);
      setTopTab(index);
    }
		
		setButtonLocation("South");
		showButtons(15);

		// Add Update button unless the host is connected to Piranha only
    if ( !_bHostConnectedToPiranha ) {
      // The button is only created for hosts not connected only to Piranha, so updateButton stays
      // null otherwise.
      updateButton = new JButton();
		   updateButton.setText(_rscMgr.getString("HOSTPROP_STR_UPDATE_HOST_SIDE"));
		   updateButton.setMnemonic(_rscMgr.getString("HOSTPROP_STR_UPDATE_HOST_SIDE_MNEMONIC").charAt(0));
		   updateButton.addActionListener(new ActionListener() {
			  @Override
			  public void actionPerformed(ActionEvent e) {
                                 // Disabling the button at once prevents a second update from
                                 // starting while the prompt or the background poll is running;
                                 // done() turns it back on.
                                 updateButton.setEnabled(false);
                                 int btn = ServerHelperClass.getInstance().promptForRescan();
                                 // A prompt result of 64 ends the action without polling and
                                 // re-enables the button; any other result goes on to the update.
                                 if(btn == 64)
                                 {
                                     updateButton.setEnabled(true);
                                     return ;
                                 }
                                 // Only a prompt result of 1024 asks the poll to rescan; every
                                 // other result that gets here polls without a rescan.
                                 _bRescan = (btn == 1024);
                                 // The poll and the agent configuration lookup run off the event
                                 // thread so the dialog stays responsive during a possibly slow
                                 // server request.
                                 FxCoreSwingWorker _workingThread = new FxCoreSwingWorker() {
                                    public Object doInBackground() {                                                                 
                                        _updateButton_actionPerformed();
                                        // After the poll, if the Agent tab is active, the remote
                                        // agent configuration of the attached server is fetched
                                        // again and a fresh HostPropRAConfigInfo copy is handed to
                                        // the tab, as onRequestData does.
                                        if (_hostPropAgentTab.isActive())
                                        {
                                                //check for updated remote agent config and update the Agent tab
                                                INaviObject objAttachedServer = HostPropUtils.getAttachedServer(_objServer);
                                                if  ( null != objAttachedServer)    {
                                                  INaviObject objRAConfig = HostPropUtils.getRemoteAgentConfig(objAttachedServer);
                                                  if (objRAConfig != null){
                                                    //Remote Agent running on the server
                                                     HostPropRAConfigInfo raCfgCopy = new HostPropRAConfigInfo(objRAConfig);
                                                     if (null != _hostPropAgentTab)   {
                                                      _hostPropAgentTab.setRemoteAgentConfigCopy(raCfgCopy, objRAConfig);
                                                    }
                                                  }
                                                }
                                          }
                                        return null;
                                    }

                                    // Runs after doInBackground finishes, so the button comes back
                                    // only once the poll and the agent refresh are done.
                                    public void done() {
                                       updateButton.setEnabled(true);
                                    }
                                };
                                _workingThread.execute();
					
			  }

		 
		  });

		  _addButtonToButtonPanel(updateButton, 1, 
								new Dimension());
		  // Swing ignores further clicks that come within 2500 milliseconds of the previous one,
		  // which guards against double clicks starting two updates.
		  updateButton.setMultiClickThreshhold(2500);
    }
		// Observers need a host to register on; without one the dialog receives no subsystem
		// events.
		if (null != _objServer)
			_registerObservers();

		/**
		 * Make sure OK button is disabled.
		 */
		setModifiedFlag(false);

		setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));

	}

	/**
	 * Retrieves all data required by the dialog
	 */
	public void onRequestData() {
		// Stays null unless the host has an attached server running a remote agent.
		INaviObject objRAConfig = null;
		
		if (null != _objServer)	{	
			/** Refresh properties on the object to ensure we are in sync */
			_objServer.refreshProperties(null);
		}
			
		/* Check for updated remote agent config and update the Agent tab
		 **/
		INaviObject objAttachedServer = HostPropUtils.getAttachedServer(_objServer);
		// With an attached server and a remote agent configuration, a copy goes to the Agent tab;
		// with no configuration, or with no attached server, a host connected only to Piranha
		// loses its Agent tab; otherwise with no attached server the agent tab sets its own state.
		if  ( null != objAttachedServer)    {
		  objRAConfig = HostPropUtils.getRemoteAgentConfig(objAttachedServer);
		  if (objRAConfig != null){
			//Remote Agent running on the server
      HostPropRAConfigInfo raCfgCopy = new HostPropRAConfigInfo(objRAConfig);
			if (null != _hostPropAgentTab)   {
        _hostPropAgentTab.setRemoteAgentConfigCopy(raCfgCopy, objRAConfig);
			}
		  }
      else{
        if (_bHostConnectedToPiranha)
          removeTab(_agentTabIndex);
        
      }
		}
    else if (_bHostConnectedToPiranha)
      removeTab(_agentTabIndex); //Agent  tab is not visible for Piranha hosts
    else
      _hostPropAgentTab.setAgentState();
	}
	
	/**
	 * Fills the General tab, sets the host name as the description with the 32-pixel host icon,
	 * and rebuilds the title; the last step clears the wait cursor set in onInit.
	 */
	public void onReceivedData() {
		_hostPropGeneralTab.populateControls();
		
		_serverName = HostPropUtils.getStringPropertyValue(_objServer,
				"HostName");
		setDescriptionString(_serverName);
		setDescriptionIcon(JNfxResourceManager.getInstance().getIcon("JNFX_ICON_HOST32"));
		updateDialogTitle();
		
		// Proactively release control of the busy cursor
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Called when a tab has been selected
	 */
	public void onTabSelected(int indexOfTab) {
		
		// Help key chosen by tab title; tabs are matched by title rather than fixed index, so the
		// lookups still work after onRequestData removes the Agent tab and later tabs shift left.
		String helpString = "";
		// A separate if, not part of the chain below, so selecting General sets only this key and
		// falls through the remaining comparisons.
		if (indexOfTab == indexOfTab(_rscMgr.getString("HOSTPROP_STR_GENERAL_TAB_TITLE"))) {
			helpString = _rscMgr.getString("HOSTPROP_HELP_STR_GENERAL_TAB");
		}
		
		// The Agent tab loads lazily: retrieveData runs in the background and populateControls in
		// done(), and the isInitialized check keeps later selections from loading again.
		if (indexOfTab == indexOfTab(_rscMgr.getString("HOSTPROP_STR_AGENT_TAB_TITLE"))) {
		
			helpString = _rscMgr.getString("HOSTPROP_HELP_STR_AGENT_TAB");
			
			if (_hostPropAgentTab != null) {
				
				if(!_hostPropAgentTab.isInitialized()) {
					helpString = _rscMgr.getString("HOSTPROP_HELP_STR_AGENT_TAB");
					FxCoreSwingWorker _workingThread = new FxCoreSwingWorker() {
						public Object doInBackground() {
							HostPropertiesDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
							_hostPropAgentTab.retrieveData();
							// Proactively release control of the busy cursor
							HostPropertiesDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
							return null;
						}

						public void done() {
							_hostPropAgentTab.populateControls();						
						}
					};

					_workingThread.execute();
				}
			 }
		}
		else if (indexOfTab ==  indexOfTab(_rscMgr.getString("HOSTPROP_STR_FAILOVER_TAB_TITLE"))) {
		
			helpString = _rscMgr.getString("HOSTPROP_HELP_STR_FAILOVER_TAB");
			// Failover, Storage, Active and VM tabs also load only on first selection, but call
			// populateControls inside doInBackground and leave done() empty.
			if(!_hostPropFailoverTab.isInitialized()) {
				FxCoreSwingWorker _workingThread = new FxCoreSwingWorker() {
					public Object doInBackground() {
						HostPropertiesDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						_hostPropFailoverTab.populateControls();
						// Proactively release control of the busy cursor
						HostPropertiesDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						return null;
					}

					public void done() {
					}
				};

				_workingThread.execute();
			}				
		}
		else if (indexOfTab ==  indexOfTab(_rscMgr.getString("HOSTPROP_STR_STORAGE_TAB_TITLE"))) {
		
			helpString = _rscMgr.getString("HOSTPROP_HELP_STR_STORAGE_TAB");
			if(!_hostPropStorageTab.isInitialized()) {
				FxCoreSwingWorker _workingThread = new FxCoreSwingWorker() {
					public Object doInBackground() {
						HostPropertiesDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						_hostPropStorageTab.populateControls();
						// Proactively release control of the busy cursor
						HostPropertiesDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						return null;
					}

					public void done() {
					}
				};

				_workingThread.execute();
			}				
		}
		else if (indexOfTab ==  indexOfTab(_rscMgr.getString("HOSTPROP_STR_ACTIVE_TAB_TITLE"))) {
			// The Active and VM branches set the F1 link directly from their own key, and only
			// when that key is not empty.
			String helpKey = _rscMgr.getString("HOSTPROP_HELP_STR_ACTIVE_TAB");
		
			if (helpKey.length() > 0)
				setF1HelpLink(helpKey);
			
			if (!_hostPropActiveTab.isInitialized()) {
				FxCoreSwingWorker _workingThread = new FxCoreSwingWorker() {
					public Object doInBackground ()
					{
						// Proactively set the busy cursor().
						HostPropertiesDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						
						_hostPropActiveTab.populateControls();
						
						// Proactively release control of the busy cursor
						HostPropertiesDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						return null;
					}
					public void done ()
					{
					}
				};
				_workingThread.execute();
			}
		}
		else if (indexOfTab ==  indexOfTab(_rscMgr.getString("HOSTPROP_STR_VM_TAB_TITLE"))) {
      // Both VM panels share one title, so the branch picks whichever panel onInit created; if
      // neither exists nothing is loaded.
      if (_hostPropVMTab != null) {
			  String helpKey = _rscMgr.getString("HOSTPROP_HELP_STR_VM_TAB");
		
			  if (helpKey.length() > 0)
				  setF1HelpLink(helpKey);
			
			  if (!_hostPropVMTab.isInitialized()) {
				  FxCoreSwingWorker _workingThread = new FxCoreSwingWorker() {
					  public Object doInBackground ()
					  {
						  // Proactively set the busy cursor().
						  HostPropertiesDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						
						  _hostPropVMTab.populateControls();
						
						  // Proactively release control of the busy cursor
						  HostPropertiesDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						  return null;
					  }
					  public void done ()
					  {
					  }
				  };
				  _workingThread.execute();
			  }
      } else if (_hostPropConfigVMTab != null) {  
			  String helpKey = _rscMgr.getString("HOSTPROP_HELP_STR_VM_TAB");
		
			  if (helpKey.length() > 0)
				  setF1HelpLink(helpKey);
			
			  if (!_hostPropConfigVMTab.isInitialized()) {
				  FxCoreSwingWorker _workingThread = new FxCoreSwingWorker() {
					  public Object doInBackground ()
					  {
						  // Proactively set the busy cursor().
						  HostPropertiesDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						
						  _hostPropConfigVMTab.populateControls();
						
						  // Proactively release control of the busy cursor
						  HostPropertiesDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						  return null;
					  }
					  public void done ()
					  {
					  }
				  };
				  _workingThread.execute();
			  }
      }
		}
		// Applies the key chosen for the General, Agent, Failover or Storage tab.
		if(helpString.length() > 0) {
				setF1HelpLink(helpString.toString());
		}
		else {
				JNfxLog.ERROR("Could not initialize help", "HostProperties::onTabSelected()");
		}

	}
	
	/**
	 * Always returns true so the OK task runs even when there is nothing to save; onOkTask and
	 * onOkTaskFinished then use _nNumberOfChanges and _bChange to decide the outcome.
	 */
	public boolean onOkPreTask() {

		/**
		 * Disable the buttons while the changes are handled.
		 */
		setEnabled(7, false);
		
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Reset before counting so a value left by an earlier OK or Apply cannot affect the checks
		// that follow.
		_nNumberOfChanges=0;
		// A false result means no changes, invalid input (count -1), or a declined confirmation;
		// Apply is re-enabled only when there were real changes to retry.
		if (!_handleChangesPreTask()) {
			if(_nNumberOfChanges > 0) {
				/**
				 * Re-enable the Apply button so it can be used to
				 * try again.
				 */
				setEnabled(4, true);
			}
			
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}	
		
		// Re-enable the buttons so the dialog can be closed.
		setEnabled(3, true);

		return true;
	}

	/************************
	  * Name: _handleChangesPreTask
	  * Description: Checks for changes to be made in the dialog
	  *              and confirms them with the user. If the user
	  *              confirms the changes then the OK or Apply 
	  *              operation can continue, otherwise it is
	  *              cancelled.
	  * Parameters: none
	  * Return Value: boolean - indicates if the OK or Apply operation
	  *                         should continue
	**************************/
	private boolean _handleChangesPreTask () {
	
		// Returns true only when at least one change was found and the confirmation box returned
		// 16; that result also sets _bChange.
		boolean bReturn = true;

		int[] changeArray = new int [NE_HP_MAX_NUMBER_OF_CHANGES];
		_bChange = false;
		// Sets the count as a side effect for the OK and Apply callers; -1 from a failed log size
		// check fails the test below just as 0 does.
		_nNumberOfChanges = _determineChanges(changeArray);
		if (_nNumberOfChanges > 0) {
				// Any result other than 16, including the 0 returned when the Agent tab is missing
				// or not initialized, cancels the operation.
				if (16 !=
						_displayConfirmation(changeArray))
					bReturn = false;
				else
				  _bChange = true;		
		}
		else
			bReturn = false;
		
		return bReturn;

	}

	/**
	 * Builds one confirmation text listing every changed setting and returns the message box
	 * result; returns 0 without prompting when the Agent tab is absent or not yet initialized.
	 */
	private int _displayConfirmation (int[] changeArray) {

		_bChangesConfirmed = false;
		if (_hostPropAgentTab != null && _hostPropAgentTab.isInitialized()) {

			String serverName = HostPropUtils.getStringPropertyValue(_objServer,
					"HostName");

			String title = _rscMgr.getString("HOSTPROP_STR_MSG_TITLE");
			String crLf = System.getProperty("line.separator");
			
			StringBuffer sbMsg = new StringBuffer(50);
			MessageFormat mfMessage = new MessageFormat(
						_rscMgr.getString("HOSTPROP_STR_FMT_AGENT_CFM_MULTIPLE_CHANGES"));
			// The header is formatted with the host name; each changed setting then adds its own
			// line, using the same MessageFormat with a new pattern applied.
			sbMsg.append(mfMessage.format(new Object[] {serverName}));
			sbMsg.append(crLf);
					
			// Walks the array in index order, so with the description (0) and log size (6)
			// changed, the text is the header, then the description line, then the log size line.
			for(int change =0; change < NE_HP_MAX_NUMBER_OF_CHANGES; change++) {
				if (changeArray[change] != NE_HP_CHANGED)
					continue;
						
				if (change == NE_HP_HOST_DESCRIPTION_PARAM) {
							
					String newHostDescription = _hostPropAgentTab.getHostDescription();
					Object[] args = {newHostDescription};
					mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_CFM_HOST_DESCRIPTION"));
					sbMsg.append(mfMessage.format(args));
					sbMsg.append(crLf);
				}
				else if (change == NE_HP_CONTACT_INFO_PARAM) {
					String strContactInfo = _hostPropAgentTab.getContactInfo();
					Object[] args = {strContactInfo };
					mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_CFM_CONTACT_INFO"));
					sbMsg.append(mfMessage.format(args));
					sbMsg.append(crLf);
					
				}
				else if (change == NE_HP_BAUD_RATE_PARAM) {
					String strBaudRate = _hostPropAgentTab.getBaudRate();
					Object[] args = {strBaudRate };
					mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_CFM_BAUD_RATE"));
					sbMsg.append(mfMessage.format(args));
					sbMsg.append(crLf);
				}
				else if (change == NE_HP_LOG_SIZE_PARAM) {
					String strLogSize = _hostPropAgentTab.getLogSize();
					Object[] args = {strLogSize };
					mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_CFM_LOG_SIZE"));
					sbMsg.append(mfMessage.format(args));
					sbMsg.append(crLf);
				}
				else if (change == NE_HP_AUTO_DETECT_PARAM) {
					mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_CFM_AUTO_DETECT"));
					Object[] args = null;
					/*
					 * Reads auto detect selection and displays 
					 * message accordingly.
					 */
					String autoDetectMode = null;
					if(_hostPropAgentTab.getAutoDetectState()) { 
						autoDetectMode = _rscMgr.getString("HOSTPROP_STR_FMT_CFM_ENABLING");
					}
					else {						
						autoDetectMode = _rscMgr.getString("HOSTPROP_STR_FMT_CFM_DISABLING");	
					}
					
					args = new Object[] {autoDetectMode};
					
					sbMsg.append(mfMessage.format(args));
					sbMsg.append(crLf);
				}
				else if (change == NE_HP_MEGA_POLL_PARAM) {
					String strMegaPoll = _hostPropAgentTab.getMegaPollState();
					Object[] args = {strMegaPoll };
					mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_MEGA_POLL_CFM"));
					sbMsg.append(mfMessage.format(args));
					sbMsg.append(crLf);
				}
				else if (change == NE_HP_EXPLICIT_NAMES_PARAM) {
					String strEnableExplicitNames = _hostPropAgentTab.getExplicitNamesState();
					Object[] args = {strEnableExplicitNames };
					mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_EXPLICIT_NAMES_CFM"));
					sbMsg.append(mfMessage.format(args));
					sbMsg.append(crLf);
				}
				else if (change == NE_HP_PRIVILEDGED_USERS_PARAM) {
		    	
					// The privileged users pattern gets one argument holding the whole user list,
					// with a blank line before it.
					mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_AGENT_PRIVILEGED_USERS"));
				
					Vector vAddedUsers = _hostPropAgentTab.getAddedUsers();
					Vector vDeletedUsers = _hostPropAgentTab.getDeletedUsers();
				
					StringBuffer sbPrivileged = new StringBuffer(50);

					// Each heading appears only when its list is non-empty, but both loops always
					// run; with one added user and none removed the list is the add heading
					// followed by that user name.
					if (vAddedUsers.size() > 0) {
						sbPrivileged.append(_rscMgr.getString("HOSTPROP_STR_FMT_AGENT_ADD_USERS"));
						sbPrivileged.append(crLf);
					}
					Enumeration eAddedUsers = vAddedUsers.elements();
					while (eAddedUsers.hasMoreElements()) {
						String strNewUser = (String)eAddedUsers.nextElement();
						sbPrivileged.append(strNewUser);
						sbPrivileged.append(crLf);
					}

					if (vDeletedUsers.size() > 0) {
						sbPrivileged.append(_rscMgr.getString("HOSTPROP_STR_FMT_AGENT_DELETE_USERS"));
						sbPrivileged.append(crLf);
					}
					Enumeration eRemoveUsers = vDeletedUsers.elements();
					while (eRemoveUsers.hasMoreElements()) {
						String strNewUser = (String)eRemoveUsers.nextElement();
						sbPrivileged.append(strNewUser);
						sbPrivileged.append(crLf);
					}
					String strUsers = mfMessage.format(new Object[] {sbPrivileged.toString()});
				 	
					sbMsg.append(crLf);
					sbMsg.append(strUsers);
					sbMsg.append(crLf);
				}
				else if(change == NE_HP_DEVICE_LIST_PARAM) {
					sbMsg.append(crLf);
				 	sbMsg.append(_rscMgr.getString("HOSTPROP_STR_FMT_DEVICE_LIST_CFM"));
				 	sbMsg.append(crLf);	
				}
						
			}
	
			// The raw result is returned; only _handleChangesPreTask interprets it, comparing it
			// with 16.
			return JNfxMessageBox.showConfirmationMessage(sbMsg.toString(), title);	
		}	
		return 0;
	}



	public void onOkTask() {
			_bSuccess = (_nNumberOfChanges == 0 || _bChange);
			// Saves only after a confirmed change and only while the Agent tab is active.
			// With no changes _bSuccess stays true and the dialog goes on to close. Declined or
			// invalid changes keep the dialog open.
			if(_nNumberOfChanges > 0 && _bChange ) {
				if (_hostPropAgentTab.isActive())
					_bSuccess = _hostPropAgentTab.save();
			}
		
			// Observers are released and tabs notified only on success, so a dialog left open by a
			// failed or declined save keeps its observers.
			if (_bSuccess) {
		
				// Deregister observers
				_deregisterObservers();
		
				// Notify dialogs that dialog is closing
				_fireDialogClosing();
			}
	}

	/**
	 * With changes that were not confirmed this returns false regardless of _bSuccess; for example
	 * two declined changes give _bChange false and a false result.
	 */
	public boolean onOkTaskFinished() {
		setChangeEventFlag(false);
		// The agent tab shows the save outcome only when a confirmed save was attempted.
		if(_nNumberOfChanges > 0 && _bChange) {
			_hostPropAgentTab.displayErrorSuccessMessage();
		}
		
		setEnabled(3, true);

		/*
		 * If there were changes, re-enable the Apply button
		 */
		if(_nNumberOfChanges > 0 ) {
			setEnabled(4, true);
		
		}

		// Proactively release control of the busy cursor
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		// Trace: a log size that fails validation makes the count -1, so onOkTask sets _bSuccess
		// to false and that false is returned here.
		if(_nNumberOfChanges > 0 && !_bChange)
			return false;
		return _bSuccess;
	}
	
	
	/**
	 * Unlike onOkPreTask, this returns false whenever nothing is confirmed, including when there
	 * are no changes at all.
	 */
	public boolean onApplyPreTask() {
		boolean bReturn = true;

		/**
		 * Disable the buttons while the changes are handled.
		 */
		setEnabled(7, false);
		
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		_nNumberOfChanges=0;
		// Same change check as for OK; the count it leaves is read again by onApplyTaskFinished.
		if (!_handleChangesPreTask()) {
			if(_nNumberOfChanges > 0) {
				/**
				 * Re-enable the Apply button so it can be used to
				 * try again.
				 */
				setEnabled(4, true);
				
			}
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			// Returning false here is what separates Apply from OK: nothing to apply or a declined
			// confirmation stops the Apply.
			bReturn = false;
		}			
        
		// Re-enable the buttons so the dialog can be closed.
		setEnabled(3, true);

		// True only after the user confirmed a non-empty set of changes.
		return bReturn;
	
	}


	/**
	 * Saves only when the Agent tab is active; otherwise _bSuccess keeps the value left by an
	 * earlier OK or Apply.
	 */
	public void onApplyTask() {
		if (_hostPropAgentTab.isActive()) 
			_bSuccess = _hostPropAgentTab.save();
	}

	public boolean onApplyTaskFinished() {
		setChangeEventFlag(false);
		// Shows the agent tab's outcome message on every Apply that reaches this step, then
		// re-enables the buttons and, when there were changes, Apply.
		_hostPropAgentTab.displayErrorSuccessMessage();
	 	
        // Re-enable the buttons so the dialog can be closed.
        setEnabled(3, true);
    
		
		// Proactively release control of the busy cursor
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		if (_nNumberOfChanges > 0) {
		 setEnabled(4, true);
		}
		return _bSuccess;
	}

	@Override
	public void onCancel() {

			// Deregister observers
			_deregisterObservers();

			// Notify dialogs that dialog is closing
			_fireDialogClosing();
		
	}

		/**
		 * Notifies the tabs and deregisters the observers, however the dialog is closed.
		 */
		@Override
		public boolean onClose() {
			_deregisterObservers();
			_fireDialogClosing();
			return true;
		}

		// Show Help
		public void onHelp() {

			// Get Panel with focus
			JPanel objPanel = null;
			// Finds the front tab and maps it back to its panel by comparing with the index of
			// each tab title.
			int indexOfTab = getTopTab(0);
	       
			if (indexOfTab == indexOfTab(_rscMgr.getString("HOSTPROP_STR_GENERAL_TAB_TITLE"))) {
				objPanel = _hostPropGeneralTab;
			}
			else if (indexOfTab == indexOfTab(_rscMgr.getString("HOSTPROP_STR_AGENT_TAB_TITLE"))) {
				objPanel = _hostPropAgentTab;
			}
			else if (indexOfTab == indexOfTab(_rscMgr.getString("HOSTPROP_STR_FAILOVER_TAB_TITLE"))) {
				objPanel = _hostPropFailoverTab;
			}
			else if (indexOfTab == indexOfTab(_rscMgr.getString("HOSTPROP_STR_STORAGE_TAB_TITLE"))) {
				objPanel = _hostPropStorageTab;
			}
			else if (indexOfTab == indexOfTab(_rscMgr.getString("HOSTPROP_STR_ACTIVE_TAB_TITLE"))) {
				objPanel = _hostPropActiveTab;
			} 
			else if (indexOfTab == indexOfTab(_rscMgr.getString("HOSTPROP_STR_VM_TAB_TITLE"))) {
        // The VM title is shared, so the full VM panel is used when it exists and the config VM
        // panel otherwise.
        if (_hostPropVMTab != null)
				  objPanel = _hostPropVMTab;
        else
          objPanel = _hostPropConfigVMTab;
			}
		
			// objPanel stays null when the front tab matches no title or its panel was never
			// created; help is then only logged.
			if (null == objPanel) {
				JNfxLog.DEBUG("Host Properties Dialog: Unable to find context for help.", "HostPropFailoverPanel::onHelp()");
				return;
			}

			// Invoke the Help on this panel.
			JNfxHelp objHelp = JNfxHelp.getInstance();
			if (objHelp != null) {
				objHelp.showHelpForComponent(objPanel);
			} else {
				JNfxLog.DEBUG("Host Properties Dialog: Unable to launch Help Manager.", "HostPropFailoverPanel::onHelp()");
			}
			
			return;	 
		}
		
        /**
         * Passes the dialog's engineering-mode flag to the Agent tab, which exists once onInit has
         * run.
         */
        public void onEngineeringMode() {
        	if (null != _hostPropAgentTab)
        		_hostPropAgentTab.setEngineeringMode(_engMode);
        }
		
		/**
		 * Lets code in this package turn the dialog's modified flag on or off.
		 */
		void setModified(boolean modified)	{
			this.setModifiedFlag(modified);
		}
		
		/**
		 * Read-only view of the engineering-mode flag for code in this package.
		 */
		boolean getEngineeringModeEnabled()	{
			return _engMode;
		}
		
	/**
	 * Chooses the host icon variant for the given HOST_STATE value and repaints so the description
	 * icon changes at once.
	 */
	void setIconState(int nState) {
			ImageIcon icon = null;
			switch(nState) {
				case HostPropertiesDialog.HOST_STATE_FAULTED:
					// Faulted asks the resource manager for variant 2 of the host icon and
					// transitioning for variant 1.
					icon = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_HOST32", 2);
					break;
				case HostPropertiesDialog.HOST_STATE_TRANSITIONING:
					icon = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_HOST32", 1);
					break;
				case HostPropertiesDialog.HOST_STATE_NORMAL:
				default:
					icon = JNfxResourceManager.getInstance().getIcon("JNFX_ICON_HOST32");
					break;
			}
			setDescriptionIcon(icon);
			repaint();
		}

		/**
		 * Loads lazily; because a lookup with no results returns null, a host with no managed
		 * subsystems runs the full lookup again on every call.
		 */
		protected Vector getManagedSubsystems() {
			if (_vSubsystems == null)	{
				_vSubsystems = _getManagedSubsystems(_objServer);
			}
			return _vSubsystems;
		}

		/**
		 * Same lazy pattern for connected subsystems, calling HostPropUtils each time the list is
		 * still null.
		 */
		protected Vector getConnectedSubsystems() {
			if (_vConnectedSubsystems == null)	{
				_vConnectedSubsystems = HostPropUtils.getConnectedSubsystems(_objServer);
			}
			return _vConnectedSubsystems;
		}

		/**
		 * Builds the title as host name, a dash, then the resource title; a host named srv1 gives
		 * "srv1 - " followed by the title, and a null host name gives the resource title alone.
		 */
		protected void updateDialogTitle	(){
			if (_objServer != null)	{
				StringBuffer sbDialogTitle = new StringBuffer(64);
				
				String strHostName = HostPropUtils.getStringPropertyValue(_objServer, "HostName");
				
				if (strHostName != null)	{
					sbDialogTitle.append(strHostName);
					sbDialogTitle.append(" - ");
				}
				sbDialogTitle.append(_rscMgr.getString("HOSTPROP_STR_DIALOG_TITLE"));

				setTitle(sbDialogTitle.toString());
			}
		}
		
		/**
		 * Tells the Failover, Storage, Active and VM panels that the dialog is closing; the
		 * General, Agent and config VM panels are not notified here.
		 */
		private void _fireDialogClosing() {

			if (_hostPropFailoverTab != null)
				_hostPropFailoverTab.onDialogClosing();

			if (_hostPropStorageTab != null)
				_hostPropStorageTab.onDialogClosing();

			if (_hostPropActiveTab != null)
				_hostPropActiveTab.onDialogClosing();

      if (_hostPropVMTab != null)
			  _hostPropVMTab.onDialogClosing();
			
		}

		private boolean _applyChanges()	{
		
			boolean bReturn = true;
			
			setWaitCursor(true);
		
			int numOfChanges = 0;
			int[] changeArray = new int[NE_HP_MAX_NUMBER_OF_CHANGES];

			numOfChanges = _determineChanges(changeArray);
			if(numOfChanges == -1) {
				bReturn = false;
			}
			else {
				if(numOfChanges == 0)
				{	bReturn=true;
					_bChangesConfirmed=true;
				}
				else if (numOfChanges == 1) {
					int indexOfChanged = 0;
					for (int change = 0; change < NE_HP_MAX_NUMBER_OF_CHANGES; change++) {
						if (changeArray[change] == NE_HP_CHANGED) {
							indexOfChanged = change;
							break;
						}
					}
					bReturn = _changeSingleParameter(indexOfChanged);
				}
				else{
					 bReturn = _changeMultipleParameters(changeArray);
				}
			}
			setWaitCursor(false);

			return bReturn;
		}

		/**
		 * Clears all slots, then, only when the Agent tab exists and is active, marks each changed
		 * setting and counts it; with the description and baud rate changed, slots 0 and 4 are set
		 * and 2 is returned.
		 */
		private int _determineChanges(int[] changeArray) {
			int nReturnCode = 0;
			for (int change = 0; change < NE_HP_MAX_NUMBER_OF_CHANGES; change++)
				changeArray[change] = NE_HP_NOT_CHANGED;
			
			// An inactive or missing Agent tab yields 0 changes, so OK then closes and Apply
			// stops.
			if (_hostPropAgentTab != null && _hostPropAgentTab.isActive()) {
				if (_hostPropAgentTab.hasHostDescriptionChanged()) {
						changeArray[NE_HP_HOST_DESCRIPTION_PARAM] = NE_HP_CHANGED;
						nReturnCode++;
				}
				if (_hostPropAgentTab.hasContactInfoChanged()) {
						changeArray[NE_HP_CONTACT_INFO_PARAM] = NE_HP_CHANGED;
						nReturnCode++;
				}
				if (_hostPropAgentTab.hasAutoDetectChanged()) {
						changeArray[NE_HP_AUTO_DETECT_PARAM] = NE_HP_CHANGED;					
						nReturnCode++;
				}
				if (_hostPropAgentTab.hasPrivilegedUsersChanged()) {
						changeArray[NE_HP_PRIVILEDGED_USERS_PARAM] = NE_HP_CHANGED;
						nReturnCode++;
				}
				if (_hostPropAgentTab.hasBaudRateChanged()) {
						changeArray[NE_HP_BAUD_RATE_PARAM] = NE_HP_CHANGED;
						nReturnCode++;
				}
				if (_hostPropAgentTab.hasLogSizeChanged()) {
					/**
					 * Block the applying of changes.
					 */
					if(!_hostPropAgentTab.validateLogSize()) {
							// Brings the Agent tab to the front so the user sees the invalid log
							// size; the slots already marked stay set but the -1 result tells
							// callers to stop.
							setTopTab(indexOfTab(_rscMgr.getString("HOSTPROP_STR_AGENT_TAB_TITLE")));
							return -1;
					}
					changeArray[NE_HP_LOG_SIZE_PARAM] = NE_HP_CHANGED;
					nReturnCode++;
				}
				if (_hostPropAgentTab.hasMegaPollChanged()) {
						changeArray[NE_HP_MEGA_POLL_PARAM] = NE_HP_CHANGED;
						nReturnCode++;
				}
				if (_hostPropAgentTab.hasUseExplicitNameChanged()) {
						changeArray[NE_HP_EXPLICIT_NAMES_PARAM] = NE_HP_CHANGED;
						nReturnCode++;
				}
				// Checked last, so it is not reached when the log size check returns -1.
				if (_hostPropAgentTab.hasDeviceListChanged()) {
					changeArray[NE_HP_DEVICE_LIST_PARAM] = NE_HP_CHANGED;
					nReturnCode++;
			}
			}
			return nReturnCode;
		}

		//Make changes for one parameter
		private boolean _changeSingleParameter(int parameter) {
			
			_bChangesConfirmed = false;
			/*
			  * Get the host name to be displayed in all confirmation dialogs
			  */

			String hostName = HostPropUtils.getStringPropertyValue(_objServer, "HostName");

			StringBuffer confirmMessage = new StringBuffer(50);
			String title = _rscMgr.getString ("HOSTPROP_STR_MSG_TITLE");
			
			 String crLf = System.getProperty("line.separator");
			/*
			  * Build the confirmation message for the changed parameter.
			  */
			switch (parameter) {		
				case NE_HP_HOST_DESCRIPTION_PARAM:
				{
					MessageFormat mf = new MessageFormat(_rscMgr.getString("HOSTPROP_STR_FMT_HOST_DESC_ONLY_CFM"));
					String strHostDesc = _hostPropAgentTab.getHostDescription();
					Object[] args ={strHostDesc, hostName};
								
					confirmMessage.append(mf.format(args));
				}
				break;

				case NE_HP_CONTACT_INFO_PARAM:
				{
					MessageFormat mf = new MessageFormat(_rscMgr.getString("HOSTPROP_STR_FMT_CONTACT_INFO_ONLY_CFM"));
					String strContactInfo = _hostPropAgentTab.getContactInfo();
					Object[] args ={strContactInfo, hostName};
					confirmMessage.append(mf.format(args));
				}
				break;

				case NE_HP_AUTO_DETECT_PARAM:
				{
			                MessageFormat mf = new MessageFormat(_rscMgr.getString("HOSTPROP_STR_FMT_CFM_AUTO_DETECT"));
					/*
					 * Reads auto detect selection and displays 
					 * message accordingly.
					 */
					String autoDetectMode = null;
					if(_hostPropAgentTab.getAutoDetectState()) { 
						autoDetectMode = _rscMgr.getString("HOSTPROP_STR_FMT_CFM_ENABLING");
					}
					else {						
						autoDetectMode = _rscMgr.getString("HOSTPROP_STR_FMT_CFM_DISABLING");	
					}
					Object[] args = {autoDetectMode};
				
					confirmMessage.append(mf.format(args));
				}
				break;

				case NE_HP_PRIVILEDGED_USERS_PARAM:
				{
			    MessageFormat fmt = new MessageFormat(_rscMgr.getString("HOSTPROP_STR_FMT_AGENT_PRIVILEGED_USERS"));
				
					Vector vAddedUsers = _hostPropAgentTab.getAddedUsers();
					Vector vDeletedUsers = _hostPropAgentTab.getDeletedUsers();
				
					StringBuffer sbPrivileged = new StringBuffer(50);

					if (vAddedUsers.size() > 0) {
						sbPrivileged.append(_rscMgr.getString("HOSTPROP_STR_FMT_AGENT_ADD_USERS"));
						sbPrivileged.append(crLf);
					}
					Enumeration eAddedUsers = vAddedUsers.elements();
					while (eAddedUsers.hasMoreElements()) {
						String strNewUser = (String)eAddedUsers.nextElement();
						sbPrivileged.append(strNewUser);
						sbPrivileged.append(crLf);
					}

					if (vDeletedUsers.size() > 0) {
						sbPrivileged.append(crLf);
						sbPrivileged.append(_rscMgr.getString("HOSTPROP_STR_FMT_AGENT_DELETE_USERS"));
						sbPrivileged.append(crLf);
					}
					Enumeration eRemoveUsers = vDeletedUsers.elements();
					while (eRemoveUsers.hasMoreElements()) {
						String strNewUser = (String)eRemoveUsers.nextElement();
						sbPrivileged.append(strNewUser);
						sbPrivileged.append(crLf);
					}
					String strUsers = fmt.format(new Object[] {sbPrivileged.toString()});
				 	
					confirmMessage.append(crLf);
					confirmMessage.append(strUsers);
					confirmMessage.append(crLf);
				}
				break;
				
				case NE_HP_BAUD_RATE_PARAM:
				{
					MessageFormat mf = new MessageFormat(_rscMgr.getString("HOSTPROP_STR_FMT_BAUD_RATE_ONLY_CFM"));
					String strBaudRate = _hostPropAgentTab.getBaudRate();
					Object[] args ={strBaudRate, hostName};
						confirmMessage.append(mf.format(args));
				}
				break;

				case NE_HP_LOG_SIZE_PARAM:
				{
					MessageFormat mf = new MessageFormat(_rscMgr.getString("HOSTPROP_STR_FMT_LOG_SIZE_ONLY_CFM"));
					String strLogSize = _hostPropAgentTab.getLogSize();
					Object[] args ={strLogSize, hostName};
						confirmMessage.append(mf.format(args));
				}
				break;
				
				case NE_HP_MEGA_POLL_PARAM:
				{
					MessageFormat mf = new MessageFormat(_rscMgr.getString("HOSTPROP_STR_FMT_MEGA_POLL_ONLY_CFM"));
					String strMegaPoll = _hostPropAgentTab.getMegaPollState();
					Object[] args ={strMegaPoll, hostName};
									confirmMessage.append(mf.format(args));
				}
				break;
				
				case NE_HP_EXPLICIT_NAMES_PARAM:
				{
					MessageFormat mf = new MessageFormat(_rscMgr.getString("HOSTPROP_STR_FMT_EXPLICIT_NAMES_ONLY_CFM"));
					String strEnableExplicitNames = _hostPropAgentTab.getExplicitNamesState();
					Object[] args ={strEnableExplicitNames, hostName};
									confirmMessage.append(mf.format(args));
				}
				break;
				
				case NE_HP_DEVICE_LIST_PARAM:
				{
					confirmMessage.append(_rscMgr.getString("HOSTPROP_STR_FMT_DEVICE_LIST_CFM"));
				}
				break;
				default:
					return false;
			}

			/*
			  * If user answered "Yes" to the confirmation 
			  * question, send a request to change the parameter
			  * and return the appropriate boolean to indicate
			  * the result of the request.
			  */
			boolean bReturn = false;
			if (16 == JNfxMessageBox.showConfirmationMessage(confirmMessage.toString(), title)) {
				if (_hostPropAgentTab.isActive())
					bReturn =_hostPropAgentTab.save();	
				_bChangesConfirmed = true; 
				return bReturn;
			}
			_bChangesConfirmed = false;
			return false;
		}
    
		private boolean _changeMultipleParameters(int[] changeArray) {
		
			_bChangesConfirmed = false;
			if (_hostPropAgentTab != null && _hostPropAgentTab.isInitialized()) {
				
				String serverName = HostPropUtils.getStringPropertyValue(_objServer,
							"HostName");
				String title = _rscMgr.getString("HOSTPROP_STR_MSG_TITLE");
				String crLf = System.getProperty("line.separator");
				
				StringBuffer sbMsg = new StringBuffer(50);
				MessageFormat mfMessage = new MessageFormat(
							_rscMgr.getString("HOSTPROP_STR_FMT_AGENT_CFM_MULTIPLE_CHANGES"));
				sbMsg.append(mfMessage.format(new Object[] {serverName}));
				sbMsg.append(crLf);
						
				for(int change =0; change < NE_HP_MAX_NUMBER_OF_CHANGES; change++) {
					if (changeArray[change] != NE_HP_CHANGED)
						continue;
							
					if (change == NE_HP_HOST_DESCRIPTION_PARAM) {
								
						String newHostDescription = _hostPropAgentTab.getHostDescription();
						Object[] args = {newHostDescription};
						mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_CFM_HOST_DESCRIPTION"));
						sbMsg.append(mfMessage.format(args));
						sbMsg.append(crLf);
					}
					else if (change == NE_HP_CONTACT_INFO_PARAM) {
						String strContactInfo = _hostPropAgentTab.getContactInfo();
						Object[] args = {strContactInfo };
						mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_CFM_CONTACT_INFO"));
						sbMsg.append(mfMessage.format(args));
						sbMsg.append(crLf);
						
					}
					else if (change == NE_HP_BAUD_RATE_PARAM) {
						String strBaudRate = _hostPropAgentTab.getBaudRate();
						Object[] args = {strBaudRate };
						mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_CFM_BAUD_RATE"));
						sbMsg.append(mfMessage.format(args));
						sbMsg.append(crLf);
					}
					else if (change == NE_HP_LOG_SIZE_PARAM) {
						String strLogSize = _hostPropAgentTab.getLogSize();
						Object[] args = {strLogSize };
						mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_CFM_LOG_SIZE"));
						sbMsg.append(mfMessage.format(args));
						sbMsg.append(crLf);
					}
					else if (change == NE_HP_AUTO_DETECT_PARAM) {
						mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_CFM_AUTO_DETECT"));
						Object[] args = null;
						/*
					 	* Reads auto detect selection and displays 
					 	* message accordingly.
					 	*/
						String autoDetectMode = null;
							
						if(_hostPropAgentTab.getAutoDetectState()) 
							autoDetectMode = _rscMgr.getString("HOSTPROP_STR_FMT_CFM_ENABLING");
						else						
							autoDetectMode = _rscMgr.getString("HOSTPROP_STR_FMT_CFM_DISABLING");	
						
						args = new Object[] {autoDetectMode};
						
						sbMsg.append(mfMessage.format(args));
						sbMsg.append(crLf);
					}
					else if (change == NE_HP_MEGA_POLL_PARAM) {
						String strMegaPoll = _hostPropAgentTab.getMegaPollState();
						Object[] args = {strMegaPoll };
						mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_MEGA_POLL_CFM"));
						sbMsg.append(mfMessage.format(args));
						sbMsg.append(crLf);
					}
					else if (change == NE_HP_EXPLICIT_NAMES_PARAM) {
						String strEnableExplicitNames = _hostPropAgentTab.getExplicitNamesState();
						Object[] args = {strEnableExplicitNames };
						mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_EXPLICIT_NAMES_CFM"));
						sbMsg.append(mfMessage.format(args));
						sbMsg.append(crLf);
					}
					else if (change == NE_HP_PRIVILEDGED_USERS_PARAM) {
					
						mfMessage.applyPattern(_rscMgr.getString("HOSTPROP_STR_FMT_AGENT_PRIVILEGED_USERS"));
					
						Vector vAddedUsers = _hostPropAgentTab.getAddedUsers();
						Vector vDeletedUsers = _hostPropAgentTab.getDeletedUsers();
					
						StringBuffer sbPrivileged = new StringBuffer(50);

						if (vAddedUsers.size() > 0) {
							sbPrivileged.append(_rscMgr.getString("HOSTPROP_STR_FMT_AGENT_ADD_USERS"));
							sbPrivileged.append(crLf);
						}
						Enumeration eAddedUsers = vAddedUsers.elements();
						while (eAddedUsers.hasMoreElements()) {
							String strNewUser = (String)eAddedUsers.nextElement();
							sbPrivileged.append(strNewUser);
							sbPrivileged.append(crLf);
						}

						if (vDeletedUsers.size() > 0) {
							sbPrivileged.append(_rscMgr.getString("HOSTPROP_STR_FMT_AGENT_DELETE_USERS"));
							sbPrivileged.append(crLf);
						}
						Enumeration eRemoveUsers = vDeletedUsers.elements();
						while (eRemoveUsers.hasMoreElements()) {
							String strNewUser = (String)eRemoveUsers.nextElement();
							sbPrivileged.append(strNewUser);
							sbPrivileged.append(crLf);
						}
						String strUsers = mfMessage.format(new Object[] {sbPrivileged.toString()});
					 	
						sbMsg.append(crLf);
						sbMsg.append(strUsers);
						sbMsg.append(crLf);
					}
					else if(change == NE_HP_DEVICE_LIST_PARAM) {
            sbMsg.append(crLf);
					 	sbMsg.append(_rscMgr.getString("HOSTPROP_STR_FMT_DEVICE_LIST_CFM"));
					 	sbMsg.append(crLf);	
          }
				}
		boolean bReturn = false;					
				if(16 == JNfxMessageBox.showConfirmationMessage(sbMsg.toString(), title)) {
		if (_hostPropAgentTab.isActive())
			bReturn =_hostPropAgentTab.save();
				  _bChangesConfirmed = true;
				  return bReturn;
				}
				else
					_bChangesConfirmed = false;			
			}	
			return false;
		}

		/**
		 * Drops the first entry whose instance name matches the removed object; when this empties
		 * the list the tabs are notified and the window is destroyed.
		 */
		private void _onSubsystemRemoved(INaviObject objSubsystem) {
		// Remove the subsystem from our list
		 for (int i = 0; i < _vSubsystems.size(); i++) {
			INaviObject objTemp = (INaviObject)_vSubsystems.elementAt(i);
			// Objects are matched by instance name, not by reference, since the removed object may
			// be a different instance from the stored one.
			if (objSubsystem.getInstanceName().equals(objTemp.getInstanceName())) {
				 _vSubsystems.removeElementAt(i);
				 break;
			}
		  }
			
		  // Reached for every removal event passed in; a removal that matches nothing leaves the
		  // size unchanged, so only the removal of the last managed subsystem closes the dialog.
		  if (_vSubsystems.size() == 0) {
				  _fireDialogClosing();
				  destroyWindow();
		  }
	}

	/** EV_Server Observers */
	public void update(INaviObject connection, INaviObject objEvent, CIMObserverProperty observer) {

		// Type 1 matches the observer created in _registerObservers; events with a null connection
		// are ignored, others refresh the General tab.
		if (observer.getType() == 1) {
			if (connection == null)
				return;

			if (_hostPropGeneralTab != null)
				_hostPropGeneralTab.populateControls();
		}
	}

  /**
	 * Collects the subsystems managed by every server sharing this server's IP address
	 */
	private Vector _getManagedSubsystems(INaviObject objServer) {
		// Gathers subsystems managed by every EV_Server whose IPAddress string equals this host's,
		// which includes the host itself.
		String strServerIPAddr = null;
		INaviObject[] objManagedSubsystems ;
		INaviObject objTopLevelServer ;

		// The field is rebuilt on every call and also serves as the return value when non-empty.
		_vManagedSubsystems = new Vector();

		int numOfStorageMgm = 0;
		if (objServer != null) {
			try {
				// If reading the host's IP address throws, the outer catch logs it and the result
				// is null.
				strServerIPAddr = _objServer.getPropertyByName("IPAddress").getValue().getAsString();
				INaviObject[] allServers =
					_topMgr.getTopLevelObjectInstances("EV_Server");
				// Copies the instances into a list before iterating them.
				List svrList = new ArrayList( Arrays.asList(allServers) ); 
				Iterator svrltr = svrList.iterator();
				while (svrltr.hasNext()){
					try{
						objTopLevelServer = (INaviObject) svrltr.next();
						// Compares IP address strings exactly; a server whose address cannot be
						// read throws into the inner catch and is skipped.
						if (strServerIPAddr.compareTo(objTopLevelServer.getPropertyByName("IPAddress").getValue().getAsString()) == 0) {
							// Follows the EV_HasManagedSubsystem association to EV_Subsystem
							// objects; a subsystem managed by several matching servers is added
							// once per server.
							INaviValue arrManagementSA[] = objTopLevelServer.associators("EV_HasManagedSubsystem", "EV_Subsystem", null);
							objManagedSubsystems = CIMAPI.NaviValuesToNaviObjects(arrManagementSA);

							if (objManagedSubsystems != null) {
								for (int i = 0; i < objManagedSubsystems.length; i++) {
									_vManagedSubsystems.addElement(objManagedSubsystems[i]);
								}
							}// if there are management associations
						}
					}
					catch (Exception ex) {
						// Failure on one server is logged and the loop moves to the next, so one
						// bad server does not empty the result.
						JNfxLog.ERROR("Exception occured while populating LUNs", "HostPropFailoverPanel::_populateLUNList()");
					}

				}
			}	// Get IP address
			catch (Exception ex) {
				JNfxLog.ERROR("Exception occured while getting IPAddress of Server", "HostPropFailoverPanel::_populateLUNList()");
			}
		}

		// An empty result becomes null, which callers such as notifyObjectRemoved and
		// getManagedSubsystems read as no managed subsystems.
		if (_vManagedSubsystems.size() > 0) {
			return _vManagedSubsystems;
		}
		else {
			return null;
		}
	}
      
    /**
     * Must be matched by _deregisterObservers on every close path, since both registrations hold a
     * reference to this dialog.
     */
    private void _registerObservers() {

	//Subsystem observer
        _obsSubsysChange = new CIMObserverProperty(1, null, null, this);
        // Type 1 here is the value update() tests for before refreshing the General tab.
        _objServer.registerNetworkObserver(_obsSubsysChange);
        
        // Listens for EV_Subsystem top-level changes, which reach notifyObjectRemoved.
        if (_topMgr != null) {
            _topMgr.addTopLevelObjectListener(
                    "EV_Subsystem", this);
        }
    }
    
    /**
     * Called from onOkTask, onCancel and onClose; clearing _obsSubsysChange keeps repeated calls
     * from deregistering the network observer twice.
     */
    private void _deregisterObservers() {

        if (null != _obsSubsysChange) {
            _objServer.deregisterNetworkObserver(_obsSubsysChange);
            _obsSubsysChange = null;
        }
        
        if (_topMgr != null) {
            _topMgr.removeTopLevelObjectListener( "EV_Subsystem", this);
        }
    }

	/**
	 * Additions need no action; only removals can change this dialog's state.
	 */
	public void notifyObjectAdded(INaviObject objCIM, String strReason, IFxDomainScope objNEScopes) { }

	/**
	 * Acts only on removal of a subsystem managed by this dialog's server and ignores all other removals.
	 */
	public void notifyObjectRemoved(INaviObject objCIM, String strReason, IFxDomainScope objNEScopes) {
        
        //if the removed object may be one of this dialog's managed subsystems
        if ( (objCIM != null) &&    (_vSubsystems != null) ) {
            // With _vSubsystems null the dialog ignores all removals, so a host with no managed
            // subsystems is never closed by this path.
            _onSubsystemRemoved(objCIM);
        }
    }
    
  /**
	 * Invokes Agent logic to Update server
	 */
	private void _updateButton_actionPerformed() 
	{
		// Runs on the Update button's worker thread; stays null unless the poll reports an error.
		String strErrMessage = null;
		String strTitle = _rscMgr.getString("HOSTPROP_LUN_STR_UPDATE_HOST_TITLE");
		if (_objServer != null) 
		{     
	        ServerHelperClass srvHelper = ServerHelperClass.getInstance();
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// The poll runs only when the factory returns a wrapper; without one strErrMessage
			// stays null and the success message is shown.
			JEV_Server objServer = JEV_ServerFactory.Create(_objServer);
			if (objServer != null)  
			{			
				// A null return means the poll succeeded; _bRescan carries the choice made in the
				// rescan prompt.
				strErrMessage = srvHelper.pollServer(objServer, _bRescan);
			}
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			// On failure the generic message is replaced by the error's certificate text, marker
			// included, or by the text after "SoapError:"; "x SoapError: timeout" shows "
			// timeout".
			if (strErrMessage == null) {
				JNfxMessageBox.showMessage(_rscMgr.getString("HOSTPROP_LUN_STR_SUCCESS_SERVER_INFO"), strTitle);
			}
			else 
			{	String strMessage = _rscMgr.getString("HOSTPROP_LUN_STR_ERR_NO_SERVER_INFO") ;
				if(strErrMessage.contains("Certificate Verification Error: "))
					strMessage = strErrMessage.substring(strErrMessage.indexOf("Certificate Verification Error: "));
				else if(strErrMessage.contains("SoapError:"))
                strMessage = strErrMessage.substring(strErrMessage.indexOf("SoapError:") + "SoapError:".length());
				JNfxMessageBox.showErrorMessage(strMessage, strTitle);
			}
			// Posted after both the success and the error path.
			JNfxMessageHelper.postActionMessage(null);
		}
	}
}
