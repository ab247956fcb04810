/*
 * Shows a tabbed properties dialog for one virtual machine, with General, Failover and Storage
 * panels built from the wrapped VM object. The data hooks refresh the VM, take its first hosting
 * server and its LUN usage, and gather the storage subsystems managed by every server that has the
 * same IP address. These results are exposed through getters. Observers registered at init send VM
 * property changes to the general panel and LUN usage arrivals or departures to the storage panel.
 * A top-level listener shrinks the cached subsystem list and closes the dialog once the list is
 * empty. A Refresh button asks for confirmation and then polls the server through its subsystem's
 * server feature inside a background worker.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystem;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMLunUsage;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

/*
" File: VMPropertiesDialog.java
" Contents:
" Notes: Virtual Machine properties dialog
*/
public class VMPropertiesDialog extends JNfxTabbedDialog implements INaviObserver, INaviTopLevelObjectListener {
    /*****************************************************************************************
    " Public Constants
    *****************************************************************************************/
    /** Dialog dimensions. */
    public static final int PREFERRED_DIALOG_WIDTH  = 550;
    public static final int PREFERRED_DIALOG_HEIGHT = 500;
    public static final int PREFERRED_PANEL_WIDTH  = 250;
    public static final int PREFERRED_PANEL_HEIGHT = 300;


    /*****************************************************************************************
    " Protected Constants
    *****************************************************************************************/
    protected static final int NE_HP_HOST_DESCRIPTION_PARAM    = 0;
    protected static final int NE_HP_CONTACT_INFO_PARAM        = 1;
    protected static final int NE_HP_AUTO_DETECT_PARAM         = 2; 
    protected static final int NE_HP_PRIVILEDGED_USERS_PARAM   = 3;
    protected static final int NE_HP_BAUD_RATE_PARAM           = 4; 
    protected static final int NE_HP_LOG_SIZE_PARAM            = 6;
    protected static final int NE_HP_MEGA_POLL_PARAM           = 7;
    protected static final int NE_HP_EXPLICIT_NAMES_PARAM      = 8; 
    protected static final int NE_HP_DEVICE_LIST_PARAM         = 9;
    protected static final int NE_HP_MAX_NUMBER_OF_CHANGES     = 10;

    // Editable Parameter hasChanged constants
    protected static final int NE_HP_NOT_CHANGED = 0;
    protected static final int NE_HP_CHANGED     = 1;
    public static final int HOST_STATE_NORMAL = 0;
    protected static final int HOST_STATE_FAULTED = 1;
    protected static final int HOST_STATE_TRANSITIONING = 2;


    /**
     * Property names fetched for each LUN usage object. The same list is requested at first load
     * in onRequestData and again in update() when LUN usage enters or leaves, so the storage data
     * carries these fields in both cases.
     */
    private final String VM_LUN_USAGE_PROPERTIES[] =
    {
        "VMID", "Name", "Type", "FilePath", "DiskTotalCapacity", "DiskCommittedSpace",
        "DiskMode",  "LunWWNs", "LogicalDrives"
    };

    /**
     * VM properties watched by the type-1 observer request; a change to any of them reaches
     * update() and repopulates the general tab.
     */
    private final String VM_COMPUTER_PROPERTIES[] =
    {
        "VMName", "VMID", "GuestServerName","GuestServerIPs", "GuestServerOS"
    };

    /*****************************************************************************************
    " Private Data
    *****************************************************************************************/
    private ObserverManager _observerManager = null;

    /** Pointer to the virtual machine object. */
    private JNaviSrv_VMComputerSystem   _wVirtualMachine = null;
    /**
     * LUN usage wrappers for this VM. The array is replaced as a whole on load and on each LUN
     * usage enter or leave event, and is handed out by getLunUsageObject().
     */
    private JNaviSrv_VMLunUsage []      _vmLunwUsage = null;


    /** Pointer to the JEV_Server object. */
    private JEV_Server      _wServer          = null;
    private String          _serverName       = null;
    private String          _vmName           = null;
    /** Shared between various tabs. */
    private Vector          _vSubsystems      = null;
    /**
     * Reassigned to a new Vector on every _getManagedSubsystems call. When that call finds
     * anything, _vSubsystems refers to this same list, so removals from one show in the other.
     */
    private Vector          vManagedSubsystems = null;
    private Vector          vConnectedSubsystems = null;

    /** Pointers to the tab panels. */
    private VMPropGeneralPanel      _vmPropGeneralTab = null;
    private VMPropFailoverPanel     _vmPropFailoverTab = null;
    private VMPropStoragePanel      _vmPropStorageTab = null;


    /**
     * Supplies the EV_Server instances for the subsystem lookup, and is the registry this dialog
     * listens to for EV_Subsystem removals.
     */
    private TopLevelObjectManager   _topMgr = TopLevelObjectManager.getInstance();
    /** The resource manager for the whole dialog. */
    private JNfxResourceManager     _rscMgr = null;

    private boolean _bChangesConfirmed = false;
    private boolean _bCloseDialog      = false;
    
    private CIMObserverProperty     _obsVirtualMachineChange         = null;
    private CIMObserverProperty     _obsVirtualMachineEnter          = null;
    private CIMObserverProperty     _obsVirtualMachineLeave          = null;
    
    private boolean                 _bSuccess = false;
    private INaviValue              _errorVal = null;


    private int    _nNumberOfChanges = 0; // number of changes for editable parameters
    private boolean _bChange         = false;
    private int   _agentTabIndex      = -1;
    private String _selectedTab       = null;


    /**
     * Refresh button, set up in onInit and disabled while its background poll runs.
     */
    JButton updateButton = new JButton();

    /*********************************************************
    " Private default constructor.
    *********************************************************/
    private VMPropertiesDialog()
    {
        // Only this private constructor passes true to the base dialog; the two package
        // constructors below implicitly call the base class's no-argument constructor.
        super(true);
    } // VMPropertiesDialog()

    /*********************************************************
    " VMPropertiesDialog()
    *********************************************************/
    VMPropertiesDialog(INaviObject vmObject) throws Exception
    {
        // Wrap the virtual machine object.
        if (vmObject != null)
            _wVirtualMachine = JNaviSrv_VMComputerSystemFactory.Create(vmObject);
    } // VMPropertiesDialog()

    /*********************************************************
    " VMPropertiesDialog() - this constructor allows you explicitly specify
    " which tab to display when the dialog is opened.
    *********************************************************/
    VMPropertiesDialog(INaviObject vmObject, String tabName) throws Exception
    {
        // Title of the tab to bring to the front. onInit looks it up with indexOfTab after all
        // three tabs are added, so the name must match one of those titles.
        _selectedTab = tabName;

        // Wrap the virtual machine object.
        if (vmObject != null)
            _wVirtualMachine = JNaviSrv_VMComputerSystemFactory.Create(vmObject);
    } // VMPropertiesDialog()
 
    /*********************************************************
    " jbInit()
    *********************************************************/
    private void jbInit() throws Exception
    {
        // Delegates entirely to onInit.
        onInit();
    } // jbinit()

    /*********************************************************
    " onInit()
    *********************************************************/
    public void onInit()
    {
       // Create the resource manager to obtain the resources for the dialog.
        _rscMgr = new JNfxResourceManager("VMProperties");

        if (null == _rscMgr)
        {
            JNfxLog.DEBUG("Unable to create resource manager", "HostProperties.onInit()");
            dispose();
            return;
        } // (null == _rscMgr)

        // The wait cursor stays until onReceivedData restores the default, covering the data load
        // between the two hooks.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Instantiate the content panels for each tab.
        _vmPropGeneralTab = new VMPropGeneralPanel(_wVirtualMachine.getNaviObject(), this);
        // Every panel is built from the wrapped VM, so a VM wrapper must exist before onInit runs.
        // Each panel also receives this dialog so it can call back into it.
        _vmPropFailoverTab = new VMPropFailoverPanel(_wVirtualMachine.getNaviObject(), this);
        _vmPropStorageTab = new VMPropStoragePanel(_wVirtualMachine.getNaviObject(), this);

        // Add the "content" tabs that were previously instantiated.
        addTab(_vmPropGeneralTab,  _rscMgr.getString("VMPROP_STR_GENERAL_TAB_TITLE"));
        addTab(_vmPropFailoverTab, _rscMgr.getString("VMPROP_STR_FAILOVER_TAB_TITLE"));
        addTab(_vmPropStorageTab,  _rscMgr.getString("VMPROP_STR_STORAGE_TAB_TITLE"));
        
        // Applied only when a tab name was passed to the two-argument constructor.
        if ( _selectedTab != null)
        {
            setTopTab(indexOfTab(_selectedTab));
        }

        setButtonLocation("South");
        
        showButtons(9);
        String refreshString = _rscMgr.getString("VMPROP_REFRESH_BUTTON_TEXT");
        String refreshChar  = _rscMgr.getString("VMPROP_REFRESH_BUTTON_MNEMONIC");
        updateButton.setText(refreshString);
        // The mnemonic is the first character of the resource string, so that resource must
        // contain at least one character.
        updateButton.setMnemonic(refreshChar.charAt(0));
        updateButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The button is disabled before the worker starts and re-enabled in done().
                // Because a disabled Swing button fires no action events, a second poll cannot
                // start while one is running.
                updateButton.setEnabled(false);

                (new FxCoreSwingWorker()
                {
                    public Object doInBackground()
                    {
                        // Runs the confirmation prompt and the server poll inside the worker's
                        // background step.
                        updateButton_actionPerformed();
                        return null;
                    }
                    public void done()
                    {
                        updateButton.setEnabled(true);
                    }
                }
                ).execute();
                             
            }
        });
        _addButtonToButtonPanel(updateButton, 1, new Dimension());
        // Swing ignores further clicks that arrive within 2500 ms of the previous one, a second
        // guard against repeated polls.
        updateButton.setMultiClickThreshhold(2500);
        //Set the dialog's preferred size.
        setPreferredSize( new Dimension( PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT ) );

        // Registered last, after the tabs exist, because update() pushes events into those panels;
        // update() also skips any panel that is still null.
        _registerObservers();
 
    } // onInit()

    /*********************************************************
    " onRequestData()
    *********************************************************/
    public void onRequestData()
    {      

        // Refreshes the VM wrapper, then asks it for its hosting servers and its LUN usage. Both
        // lookups are skipped when no VM is wrapped.
        if (_wVirtualMachine != null)
            _wVirtualMachine.refreshProperties(null);
        if ( _wVirtualMachine != null)
        {
            // Only the first server returned is kept. When the list is null or empty, _wServer
            // keeps its previous value.
            JEV_Server evServerList[] = 
                _wVirtualMachine.NaviSrv_EVServerHasVM(new String[] {""});

            // grab the first server in the list
            if (evServerList != null && evServerList.length > 0)
                _wServer = evServerList[0];

            _vmLunwUsage = 
                _wVirtualMachine.NaviSrv_VMHasLunUsage(VM_LUN_USAGE_PROPERTIES);
        } // if()

        // Collect the managed and connected subsystems of the server.
        _vSubsystems = _getManagedSubsystems(_wServer.getNaviObject());
        // Both subsystem lookups go through _wServer, so they depend on a hosting server having
        // been found above.
        vConnectedSubsystems = HostPropUtils.getConnectedSubsystems(_wServer.getNaviObject());
    } // onRequestData()

    /*********************************************************
    " onReceivedData()
    *********************************************************/
    public void onReceivedData()
    {
        // Reads the data loaded by onRequestData, so that hook must have run first. The failover
        // and storage tabs are filled later, on their first selection.
        _vmPropGeneralTab.populateControls();

        try
        {
            _serverName = _wServer.HostName();
            _vmName = _wVirtualMachine.GuestServerName();
            // The title prefers the guest server name and falls back to VMName when that name is
            // null or empty, while the description line is set from VMName.
            if (_vmName == null || _vmName.length() == 0)
            {
                _vmName = _wVirtualMachine.VMName();
            }

            setDescriptionString(_wVirtualMachine.VMName());
            updateDialogTitle();
        } // try
        catch (Exception e)
        {
            // A failure in this block is logged and skipped, so the icon and the default cursor
            // below are still set.
            JNfxLog.handleException(e, "VMPropertiesDialog.onReceivedData");
        } // catch()


        // Put an icon on the description panel.
        setDescriptionIcon(JNfxResourceManager.getInstance().getIcon("JNFX_ICON_VM_16"));

        // restore the cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    } // onReceivedData()

    /*********************************************************
    " onTabSelected()
    *********************************************************/
    public void onTabSelected(int tabIndex)
    {
        // Stays empty when the index matches none of the three tab titles, which leads to the
        // error log at the end.
        String helpString = "";
        if (tabIndex ==
            indexOfTab(_rscMgr.getString("VMPROP_STR_GENERAL_TAB_TITLE")))
        {
            helpString = _rscMgr.getString("VMPROP_HELP_STR_GENERAL_TAB");
        } // if (general tab)
        if (tabIndex ==
            indexOfTab(_rscMgr.getString("VMPROP_STR_FAILOVER_TAB_TITLE")))
        {
            helpString = _rscMgr.getString("VMPROP_HELP_STR_FAILOVER_TAB");
            // The failover and storage panels load lazily: a selection populates the panel in a
            // background worker only while isInitialized() reports false.
            if (!_vmPropFailoverTab.isInitialized())
            {
                (new FxCoreSwingWorker()
                {
                    public Object doInBackground()
                    {
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        _vmPropFailoverTab.populateControls();
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        return null;
                    }
                    public void done()    {}
                }).execute();

            } // if (!_vmPropFailoverTab.isInitialized())
        } // if (failover tab)
        else if(tabIndex ==
                indexOfTab(_rscMgr.getString("VMPROP_STR_STORAGE_TAB_TITLE")))
        {
            helpString = _rscMgr.getString("VMPROP_HELP_STR_STORAGE_TAB");

            if (!_vmPropStorageTab.isInitialized())
            {
                (new FxCoreSwingWorker()
                {
                    public Object doInBackground()
                    {
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        _vmPropStorageTab.populateControls();
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        return null;
                    }
                    public void done()
                    {
                        // Runs in done(), after populateControls has finished in the background
                        // step.
                        _vmPropStorageTab.afterPopulateControls();
                    }
                }).execute();

            } // if (!_vmPropStorageTab.isInitialized())
        } // else if (storage tab)

        if (helpString.length() > 0)
        {
            // Set *that* help string for the F1 help shortcut key (takes a String as the value).
            setF1HelpLink(helpString.toString());
        } // if (helpString.length() > 0)
        else
        {
            // Uh oh...we encountered an unexpected tab somehow.
            JNfxLog.ERROR("Could not initialize help",
                          "HostProperties::onTabSelected()");
        }
        return;
    } // onTabSelected()

    /*********************************************************
    " onCancel()
    *********************************************************/
    public void onCancel()
    {
        // Deregister observers.
        _deregisterObservers();
        // Notify the panels that the dialog is closing.
        _fireDialogClosing();
    } // onCancel()

    /*********************************************************
    " onClose()
    *********************************************************/
    public boolean onClose()
    {
        // Notify the panels that the dialog is closing.
        _fireDialogClosing();
        // Closing only notifies the panels; unlike onCancel, it does not deregister the observers
        // or the subsystem listener.
        return true;
    } // onClose()

    /**********************************************
    " onOkTask()
    **********************************************/
    public void onOkTask()
    {
        // Clear the change event flag.
        setChangeEventFlag(false);
    } // onOkTask()

    /**********************************************
    " onHelp()
    **********************************************/
    public void onHelp()
    {
        // Set to the panel of the front tab; help is then shown for that component.
        JPanel context = null;

        // Display the help entry for the context tab.
        int tabIndex = getTopTab(0);

        if (tabIndex ==
            indexOfTab(_rscMgr.getString("VMPROP_STR_GENERAL_TAB_TITLE")))
        {
            context = _vmPropGeneralTab;
        } // if (general tab)
        else if (tabIndex ==
            indexOfTab(_rscMgr.getString("VMPROP_STR_FAILOVER_TAB_TITLE")))
        {
            context = _vmPropFailoverTab;
        } // else if (failover tab)
        else if (tabIndex ==
            indexOfTab(_rscMgr.getString("VMPROP_STR_STORAGE_TAB_TITLE")))
        {
            context = _vmPropStorageTab;
        } // else if (storage tab)

        // Reached when the front tab matches none of the three titles.
        if (context == null)
        {
            // Uh oh...we encountered an unexpected tab somehow.
            JNfxLog.DEBUG("VM Properties Dialog: Unable to find context for help.", "VMPropFailoverPanel::onHelp()");
            return;
        } // if (context == null)

        // Launch help for the selected tab.
        JNfxHelp css = JNfxHelp.getInstance();
        if (css != null)
        {
            css.showHelpForComponent(context);
        } // if (css != null)
        else
        {
            // Uh oh...we were unable to launch the help manager?
            JNfxLog.DEBUG("VM Properties Dialog: Unable to launch Help Manager.", "VMPropFailoverPanel::onHelp()");
        } // else !(css != null)
    } // onHelp()
  
    
    /*******************************************************
    " onEngineeringMode()
    *******************************************************/
    public void onEngineeringMode()
    {
    } // onEngineeringMode()

    /**********************************************
    " setModified()
    " Set the modified flag to indicate one of the child panels
    " has a pending change.
    **********************************************/
    void setModified(boolean bModified)
    {
        // Lets child panels mark the dialog as having pending edits through the base dialog's
        // modified flag.
        setModifiedFlag(bModified);
    } // setModified()

   /**********************************************
    " getEngineeringModeEnabled()
    **********************************************/
    boolean getEngineeringModeEnabled()
    {
        // Returns the engineering-mode flag held by the base dialog.
        return(_engMode);
    } // getEngineeringModeEnabled()

  /**********************************************
    " getManagedSubsystems()
    **********************************************/
    protected Vector getManagedSubsystems()
    {
        // Recomputes only when nothing is cached. Because _getManagedSubsystems returns null for
        // an empty result, a server with no managed subsystems is looked up again on every call.
        if (_vSubsystems == null)
        {
            _vSubsystems = _getManagedSubsystems(_wServer.getNaviObject());
        } // if (_vSubsystems == null)

        return _vSubsystems;
    } // getManagedSubsystems()

    /**********************************************
    " updateDialogTitle()
    **********************************************/
    protected void updateDialogTitle()
    {
        // Builds "<vm>(<server>) - <title>". For example, vm1 on hostA gives "vm1(hostA) - "
        // followed by the VMPROP_STR_DIALOG_TITLE resource, and a name that is still null is
        // appended as the text "null".
        StringBuffer sbTitle = new StringBuffer(64);
        sbTitle.append(_vmName);
        sbTitle.append("(");
        sbTitle.append(_serverName);
        sbTitle.append(") - ");
        sbTitle.append(_rscMgr.getString("VMPROP_STR_DIALOG_TITLE"));
        setTitle(sbTitle.toString());

    } // updateDialogTitle()

    /**********************************************
    " _fireDialogClosing()
    **********************************************/
    private void _fireDialogClosing()
    {
        // Let the panels handle this from this point on.
        if (_vmPropFailoverTab != null)
        {
            // Only the failover and storage panels receive onDialogClosing, and each one only if
            // it was created; the general panel is not notified.
            _vmPropFailoverTab.onDialogClosing();
        }
        if (_vmPropStorageTab != null)
        {
            _vmPropStorageTab.onDialogClosing();
        }

    } // _fireDialogClosing()

    /**********************************************
    " _onSubsystemRemoved()
    **********************************************/
    private void _onSubsystemRemoved(INaviObject naviObjRemoved)
    {
        // Find the matching element in our cached array list.
        for (int nLoop = 0; nLoop < _vSubsystems.size(); nLoop++)
        {
            // Perform a match on the current element.
            INaviObject naviObject = (INaviObject) _vSubsystems.elementAt(nLoop);
            // Matches by instance name rather than object identity, and removes only the first
            // match.
            if (naviObjRemoved.getInstanceName().equals(naviObject.getInstanceName()))
            {
                _vSubsystems.removeElementAt(nLoop);// Remove the element (as a courtesy).
                break;
            }
        }

        // Checked even when nothing matched. With a one-element list, removing that subsystem
        // empties the list, so the dialog notifies its panels and destroys itself.
        if (_vSubsystems.size() == 0)
        {
            // Close the dialog (since we no longer have anything to show).
            _fireDialogClosing();
            destroyWindow();
        }
    } // _onSubsystemRemoved()



    /**********************************************
    " update()
    **********************************************/
    public void update(INaviObject subjectobj,INaviObject obj, CIMObserverProperty pc)
    {
        
        // The type codes are the ids given to the observer requests in _registerObservers: 1 for
        // VM property changes, 5 for LUN usage entering and 6 for LUN usage leaving.
        switch (pc.getType()) 
        {

            case 1: // virtual machine property change
                // Guards against a null subject and against a general tab that has not been built.
                if (subjectobj != null && _vmPropGeneralTab != null)
                    _vmPropGeneralTab.populateControls();                
            break;

            case 5: // LUN usage enter
            case 6: // LUN usage leave
                // Both enter and leave refetch the whole LUN usage list instead of editing it,
                // then redraw the storage tab.
                if (_vmPropStorageTab != null)
                {
                    if (_wVirtualMachine != null)
                    {
                        // Reload the LUN usage of the virtual machine
                        _vmLunwUsage = 
                            _wVirtualMachine.NaviSrv_VMHasLunUsage(VM_LUN_USAGE_PROPERTIES);
                    }
                    _vmPropStorageTab.refreshPanel();
                }
                break;
            
            default:
            // No match was found --- do nothing.....
            break;
        } // switch (pc.getType())
    } // update()

    /**********************************************
    " getServerObject()
    **********************************************/
    public JEV_Server getServerObject()
    {
        // Null until onRequestData finds a hosting server.
        return _wServer;

    } // getServerObject()

    /**********************************************
    " getLunUsageObject()
    **********************************************/
    public JNaviSrv_VMLunUsage [] getLunUsageObject()
    {
        // Null until onRequestData or a LUN usage event loads the usage list.
        return _vmLunwUsage;

    } // getLunUsageObject()

    /**********************************************
    " _getManagedSubsystems()
    **********************************************/
    private Vector _getManagedSubsystems(INaviObject mgmtServer)
    {
        // Always starts a fresh list, discarding whatever an earlier call found.
        vManagedSubsystems = new Vector();
        if (mgmtServer != null )
        {
            try
            {
                // A failure reading the given server's IP address is caught by the outer handler,
                // which leaves the list empty so the method returns null.
                String hostIPAddress = mgmtServer.getPropertyByName("IPAddress").getValue().getAsString();                

                INaviObject[] mgmtServers =
                    _topMgr.getTopLevelObjectInstances("EV_Server");                
                // Every EV_Server known to the top-level manager is compared by IP address, so the
                // managed subsystems of all servers that share this address are merged into one
                // list.
                Iterator iMgmtServer = new ArrayList(Arrays.asList(mgmtServers)).iterator();
                while (iMgmtServer.hasNext())
                {
                    // A failure for one server is logged and that server is skipped, so one bad
                    // entry does not stop the scan.
                    try
                    {
                        INaviObject element = (INaviObject)iMgmtServer.next();
                        String elementIPAddress =
                                element.getPropertyByName("IPAddress").getValue().getAsString();                        
                        // compareTo returns 0 only for identical strings, so this is an exact,
                        // case-sensitive match.
                        if (hostIPAddress.compareTo(elementIPAddress) == 0)
                        {
                            // Need to get the associated subsystem(s)
                            // Need convert the associators (with the default lookup criteria) to our format.
                            INaviObject [] managedSubsystems = 
                                CIMAPI.NaviValuesToNaviObjects(
                                    element.associators("EV_HasManagedSubsystem", "EV_Subsystem", null));
                            if (managedSubsystems != null)
                            {
                                for(int nLoop = 0; nLoop < managedSubsystems.length; nLoop++)
                                {
                                    vManagedSubsystems.addElement(managedSubsystems[nLoop]);
                                }
                            }
                            
                        }
                    }
                    catch (Exception ex)
                    {
                        // Write error message to log file
                        JNfxLog.ERROR("Exception occured while populating LUNs",
                                      "VMPropertiesDialog::_getManagedSubsystems()");
                    }
                }
            } // try
            catch (Exception e)
            {
                // Write error message to log file
                JNfxLog.ERROR("Exception occured while getting IPAddress of Server",
                              "VMPropertiesDialog::_getManagedSubsystems()");
            } // catch()
        }

        // Returns null rather than an empty Vector when nothing was found, so callers must check
        // for null.
        if (vManagedSubsystems.size() > 0)
        {
            return vManagedSubsystems;
        }

        return null;

    } // _getManagedSubsystems()

    /**********************************************
    " _registerObservers()
    **********************************************/
    private void _registerObservers()
    {
        // Create the observer manager to be used by this dialog.
        _observerManager = new ObserverManager();

        // All three requests go out as one batch sent in the background, so registration does not
        // wait for replies.
        BatchObserverRequest batchReq = new BatchObserverRequest();
        // Observe changes of the virtual machine properties.
        ObserverRequest virtMachRequest = new ObserverRequest(_wVirtualMachine.getInstanceName(), 
                            ObserverRequest.getProperties(VM_COMPUTER_PROPERTIES), 
                            this, 1, _observerManager);

        // Observe LUN usage objects entering.
        ObserverRequest lunUsageEnterRequest = new 
             ObserverRequest(_wVirtualMachine.getInstanceName(), "NaviSrv_VMLunUsage", 
                        this, 5, _observerManager);

        // Observe LUN usage objects leaving.
        ObserverRequest lunUsageLeaveRequest = new 
             ObserverRequest(_wVirtualMachine.getInstanceName(), "NaviSrv_VMLunUsage", 
                        this, 6, _observerManager);
        
        // The ids 1, 5 and 6 given to these requests come back as pc.getType() in update(), which
        // switches on them; changing one side requires changing the other.
        batchReq.addRequest(virtMachRequest);
        batchReq.addRequest(lunUsageEnterRequest);
        batchReq.addRequest(lunUsageLeaveRequest);
        // Send the requests in the background.
        batchReq.sendInBackground();

        if (_topMgr != null)
        {
            // Subsystem removals reported by this listener arrive in notifyObjectRemoved.
            _topMgr.addTopLevelObjectListener("EV_Subsystem", this);
        } // if (_topMgr != null)
    } // _registerObservers()

    /**********************************************
    " _deregisterObservers()
    **********************************************/
    private void _deregisterObservers()
    {
        // Deregister all observers that were instantiated from this object.
        if (_observerManager != null)
        {
            // Removes the observers created through this dialog's ObserverManager, which covers
            // the batch registered in _registerObservers.
            _observerManager.deregisterAllObservers();
        } // if (_observerManager)

        if (_topMgr != null)
        {
            _topMgr.removeTopLevelObjectListener("EV_Subsystem", this);
        } // if (_topMgr != null)
    } // _deregisterObservers()


    /**********************************************
    " notifyObjectAdded()
    **********************************************/
    public void notifyObjectAdded(INaviObject object, String objectType, IFxDomainScope domain)
    {
    } // notifyObjectAdded()

    /**********************************************
    " notifyObjectRemoved()
    **********************************************/
    public void notifyObjectRemoved(INaviObject object, String objectType, IFxDomainScope domain)
    {
        // Only the removal of a subsystem is acted on, once managed subsystems are known.
        // Additions are ignored.
        if ((object != null) && (_vSubsystems != null) && !_vSubsystems.isEmpty())
        {
            _onSubsystemRemoved(object);
        } // if ((object != null) && (_vSubsystems != null) && !_vSubsystems.isEmpty())
    } // notifyObjectRemoved()



    /*****************************************************
    " updateButton_actionPerformed()
    *****************************************************/
    void updateButton_actionPerformed() 
    {
        // Confirm that the user really wants to update.
        String caption = _rscMgr.getString("VMPROP_LUN_STR_UPDATE_HOST_TITLE");
        String message = _rscMgr.getString("VMPROP_LUN_STR_UPDATE_HOST_WARNING");

        // An answer of 64 or -1 ends the method without polling; any other answer goes on to the
        // poll.
        int ans = JNfxMessageBox.showConfirmationMessage(message, caption);
        if ((ans == 64)||(ans == -1))
            return;

        setCursor(new Cursor(Cursor.WAIT_CURSOR)); // busy marker 
        JNavi_Error errVal = null;

        try
        {
            
            // The subsystem is found from the server's instance name, and its
            // NaviSrv_ServerFeature is then used to issue the poll.
            INaviObject subsys = TopLevelObjectManager.getSubsystem(_wServer.getInstanceName());

            // Get the corresponding ServerFeature for the specified subsystem.
            INaviObject serverFeature =
                SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsys, "NaviSrv_ServerFeature");
                
            if (serverFeature != null)
            {
                // Poll the server.
                errVal = JNaviSrv_ServerFeatureFactory.Create(serverFeature).PollServer(_wServer,
                                              true,
                                              false);
                
                // The cursor is reset before the message box on each path, including the exception
                // handler, so the wait cursor does not stay up behind a dialog.
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                // Show the results of the call to the user.
                JNfxMessageBox.showErrorMessage(errVal.getNaviObject(), caption);
            } // if (serverFeature != null)
            else
            {
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                // When the subsystem has no server feature, no poll is attempted and the user sees
                // the no-server-info message instead.
                message = _rscMgr.getString("VMPROP_LUN_STR_ERR_NO_SERVER_INFO");
                JNfxMessageBox.showErrorMessage(message, caption);
            } // else !(serverFeature != null)
        }
        catch (Exception e)
        {
            // Exceptions from the lookup or the poll reach the shared handler only after the
            // cursor has been reset.
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            JNfxLog.handleException(e, "VMPropertiesDialog.updateButton_actionPerformed");
        }

    } // updateButton_actionPerformed()


 
} // VMPropertiesDialog()
