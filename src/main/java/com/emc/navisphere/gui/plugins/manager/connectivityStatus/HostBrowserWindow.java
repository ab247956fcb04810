package com.emc.navisphere.gui.plugins.manager.connectivityStatus;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.manager.misc.GroupEditHBADialog;
import com.emc.navisphere.gui.plugins.manager.misc.RegisterHBADialog;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;

import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;

/**
 * This is the HostBrowserWindow dialog class. Used to pick a host for the
 * HBA registration dialogs.
 */
public class HostBrowserWindow extends JNfxDialog
{
   private JNfxResourceManager _rscMgr                = null;

   private HostBrowsePanel   _hostPanel =                  null;

   private INaviObject       _objectSubsystem =            null;

   private TopLevelObjectManager _topMgr =                 null;

   private JEV_Server[]      _hosts =                      null;

   private IFxCoreLogger     coreLog;
   
   private JNfxDialog        _parentDialog =       null;
   
   /**
    * Constructor for the class
    */
   public HostBrowserWindow(JNfxDialog parentDialog)
   {
      _topMgr = TopLevelObjectManager.getInstance();
      FxCoreLogManager.getInstance();
      coreLog = FxCoreLogManager.getCoreLogger(this.getClass().getName());
      _parentDialog = parentDialog;
   }

    /**
     * Hands the selection to the parent only when it is one of the two HBA dialogs; any other
     * parent receives nothing. Then closes the dialog.
     */
    public boolean onOk()
    {
        if (_parentDialog instanceof RegisterHBADialog)
        {
            ((RegisterHBADialog)_parentDialog).setSelectedHost(getSelectedServer());
        }
        if (_parentDialog instanceof GroupEditHBADialog)
        {
            ((GroupEditHBADialog)_parentDialog).setSelectedHost(getSelectedServer());
        }
        
        super.onOk();
        return onClose();
    }

        /**
         * Performs the same selection handoff as onOk, but leaves the dialog open.
         */
        public boolean onOkTaskFinished() 
        {
        if (_parentDialog instanceof RegisterHBADialog)
        {
            ((RegisterHBADialog)_parentDialog).setSelectedHost(getSelectedServer());
        }
        if (_parentDialog instanceof GroupEditHBADialog)
        {
            ((GroupEditHBADialog)_parentDialog).setSelectedHost(getSelectedServer());
        }
            return true;
        }
   
   /**
    * Called when thip dialog is canceled
    */
   public void onCancel()
   {
      super.onCancel();
      onClose();
   }

   /**
    * Tasks to perform when the dialog closes
    * 
    * @return true if dialog should close
    */
   public boolean onClose()
   {
      super.onClose();
      return true;
   }

   /**
    * Creates the initial windows panels
    */
   public void onInit()
   {
      // The panel is built only when the first navi object is non-null; otherwise _hostPanel and
      // _objectSubsystem stay null.
      if (_naviObjects[0] != null)
      {
         _rscMgr = new JNfxResourceManager("ConnectivityStatusRsc");
         
         // The wait cursor covers panel construction and is reset at the end of this block.
         setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         setPreferredSize(new Dimension(500, 450));

         _hostPanel       =    new HostBrowsePanel();
         _objectSubsystem = _naviObjects[0];

         setTitleIcon(JNfxResourceManager.getInstance().getIcon("JNFX_ICON_STGROUP_16"));
         setButtonLocation("South");
         showButtons(11);
         addPanel(_hostPanel);
         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
   }

    /**
     * Retrieves the list of hosts
     */
    public void onRequestData()
    {
        try
        {
            // If the fetch fails, _hosts is empty or stays null and populateTable later leaves
            // the table empty.
            _hosts = getServerList(_objectSubsystem);
        }
        catch (Exception e)
        {
            coreLog.exception(e);
        }

    }

    /**
     * Sets the dialog title and fills the host panel
     */
    public void onReceivedData()
    {
        try
        {
            // Create the dialog title
            StringBuffer dialogTitle = new StringBuffer(_objectSubsystem.getPropertyByName(
                                           "Name").getValue().getAsString());
            dialogTitle.append(" - ");
            dialogTitle.append(_rscMgr.getString("CONNECTIVITY_STATUS_STR_DIALOG_TITLE"));

            setTitle(dialogTitle.toString());
            _hostPanel.setObjectWire(_objectSubsystem, _hosts);
        }
        catch (Exception e)
        {
            coreLog.exception(e);
        }
        // Register with Task Manager for help
        _registerHelp();
        setWaitCursor(false);
    }

    /**
     * Registers help id with the Task Manager
     */
    private void _registerHelp()
    {
        // Help Task Mgr registration
        try
        {
            StringBuffer addHostHelp = new StringBuffer(
                _rscMgr.getString("CONNECTIVITY_STATUS_BROWSE_HOST_HELP_ID"));
            setF1HelpLink(addHostHelp.toString());
        }
        catch (Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                "Caught exception while registering Help ID for Connectivity Status "
                    + "Browse Host window", e);
        }
    }

    /*
     * If the user uses the help, no dialog will show up and a help window will
     * appear.
     */
    public void onHelp()
    {
        JNfxHelp helpMgr = JNfxHelp.getInstance();

        if (null != helpMgr)
        {
            helpMgr.showHelpForComponent(this);
        }
        else
        {
            coreLog.error("Error in onHelp, no Help Manager");
        }
    }

    /**
     * Returns the selected Host 
     * 
     * @return the host selected
     */
    public INaviObject getSelectedServer() {
        return _hostPanel.getSelectedServer();
    }

    /**
     * Returns a JEV_Server array of host to populate the host list
     * 
     * @param hostNaviObject
     *            the object the host will be retrieved from for reference
     * 
     * @return the array of hosts having HBA port lists
     */
    public JEV_Server[] getServerList(INaviObject hostNaviObject)
    {
        // Keeps only servers for which neither IsChameleonOrBeyond nor IsK10OrBeyond is true, that
        // are not DMF array initiator records, that have a nonzero HBA port list count, and that
        // are not already in the list under equals. A failure on one server is logged and that
        // server is skipped.
        ArrayList serverList = new ArrayList();
        JEV_Server jev_server = null;
        INaviObject[] servers = null;

        try
        {
            servers = _topMgr.getTopLevelObject(hostNaviObject.getInstanceName()
                                                              .getCimomCluster(),
                                                "EV_Server");
        }
        catch (Exception e)
        {
            coreLog.exception(e);
            return new JEV_Server[0];
        }

        for (int i = 0; i < servers.length; i++)
        {
            try
            {
                jev_server = JEV_ServerFactory.Create(servers[i]);
                // Only this property is refreshed, because the filter below reads it.
                jev_server.refreshProperties(new String[] {"NumberOfHBAPortLists"});
                if (!JEV_Server.IsChameleonOrBeyond(servers[i]) && !JEV_Server.IsK10OrBeyond(servers[i]) && !jev_server.IsDMFArrayInitiatorRecord() && 
                    	(jev_server.NumberOfHBAPortLists() != 0 ) && (!serverList.contains(jev_server)))
                {
                    serverList.add(jev_server);
                }
            }
            catch (Exception e)
            {
                coreLog.exception(e);
            }
        }
        // Returns an empty array when no server qualifies.
        return (JEV_Server[]) serverList.toArray(new JEV_Server[0]);
    }

    private void jbInit() throws Exception
    {
        onInit();
    }
}
