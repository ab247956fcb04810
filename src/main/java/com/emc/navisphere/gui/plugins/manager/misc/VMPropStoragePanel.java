/*
 * Shows, in a properties dialog tab, the storage LUNs a virtual machine uses and that machine's
 * virtual disks, built from lun-usage records supplied by the owning VMPropertiesDialog.
 * populateControls gets the server and usage records from the dialog. It then registers add and
 * remove observers on the server and fills the LUN table before the disk table, because the disk
 * table reads the WWN-to-name entries that the LUN pass stores in _lunLookupHash. Observer
 * callbacks and refreshPanel clear and rebuild both tables in that same order, and onDialogClosing
 * deregisters the observers. The update button asks the attached host's storage object to poll its
 * hardware.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_StorageEntry;
import com.emc.navisphere.gui.wrappers.JEV_StorageEntryFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystem;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMLunUsage;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class VMPropStoragePanel extends JPanel implements INaviObserver
{
    // constants
    private static final int B_PER_MB = 1024;
    /**
     * Divisors applied one after the other by _populateVMInfo, so a raw usage size is divided by
     * 1024 * 1024 = 1048576 before formatting; for example 5242880 becomes 5.00.
     */
    private static final int MB_PER_GB = 1024;
    // Variables declaration
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Border of the LUN table area; jbInit first formats its title with empty arguments, and
     * afterPopulateControls rewrites it with the guest and host names.
     */
    TitledBorder titledBorder1;
    /**
     * Border of the virtual disk table area, titled from a fixed resource string.
     */
    TitledBorder titledBorder2;
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel6 = new JPanel();
    // Other Window members
    JNfxTable _lunsTable;
    BorderLayout borderLayout8 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();

    // Other private members
    private JEV_Server _wServer = null;
    /**
     * VM wrapper built from the host object passed to the package constructor;
     * afterPopulateControls reads its guest name and guest IP addresses.
     */
    private JNaviSrv_VMComputerSystem _wVirtualMachine = null;
    /**
     * Usage records from the dialog, one per virtual disk. Both tables are built only when this is
     * non-null and non-empty and _wServer is set, and refreshPanel replaces it.
     */
    private JNaviSrv_VMLunUsage[] _wVMLunUsage = null;
    /**
     * First object reached from the server through EV_HasAttachedServer. It is passed as the
     * attachedServer argument when looking up storage entries, so while it is null no LUN rows get
     * added.
     */
    private INaviObject _objAttServer = null;

    /**
     * Owning dialog; the source of the server object and of the lun usage records.
     */
    private VMPropertiesDialog _vmPropertiesDialog = null;
    /**
     * Resource bundle used only for the icon id that LunUtility returns for type-32 LUs.
     */
    private JNfxResourceManager _LUNrscMgr = null;
    private JNfxResourceManager _rscMgr = null;

    // Observer Managers
    ObserverManager _lunObserverManager = new ObserverManager();
    /**
     * Both managers are only asked to deregister all their observers, in _deregisterObservers.
     */
    ObserverManager _hostObserverManager = new ObserverManager();

    /**
     * Becomes true only at the end of populateControls, after both tables are filled.
     */
    private boolean _bPanelInitialized = false;

    /**
     * Hold the most recently created added/removed observer pair. After _registerObservers they
     * refer to the EV_ConcreteLU pair, which is not stored in _obsEarlier, so _deregisterObservers
     * removes that pair through these fields.
     */
    private CIMObserverProperty _obsLUNAdded = null;
    private CIMObserverProperty _obsLUNRemoved = null;
    /**
     * The EV_LUN and EV_SLU observer pairs registered on the server, kept so they can be
     * deregistered and then cleared.
     */
    private ArrayList<CIMObserverProperty> _obsEarlier = new ArrayList<CIMObserverProperty>();

    // VM disk Information
    private String[] _vmTableHeaders = null;
    private JNfxTable _vmTable = null;
    /**
     * Model for the virtual disk table, one row per usage record whose LUN name resolves;
     * _populateVMInfo rebuilds it.
     */
    private JNfxTableModel _vmTableModel = null;
    /**
     * Model for the LUN table; rows added by _addLUNForVirtualMachine carry the LUN's WWN string
     * as item data.
     */
    private JNfxTableModel _lunsTableModel = null;

    private boolean _bEngineeringMode = false;
    /**
     * Maps a LUN WWN to its LUN name. It is filled while LUN rows are added and read by
     * _populateVMInfo to name each disk's LUNs, so it must be cleared and refilled before the disk
     * table is rebuilt.
     */
    private Hashtable<String,String> _lunLookupHash = null;

    /**
     * Construct the panel
     */
    private VMPropStoragePanel()
    {
        // Builds the Swing components and resource managers. If this fails, the error is logged
        // and the panel stays partly built, and the package constructor still uses the _rscMgr
        // that is set here.
        try
        {
            jbInit();
        } 
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred",
                          "VM Properties Storage Tab");
        }
    }

    /**
     * Chains to the private constructor first so that _rscMgr and the tables exist before the help
     * text lookup below; the tables stay empty until populateControls runs.
     */
    VMPropStoragePanel(INaviObject wHost, VMPropertiesDialog vmPropertiesDialog)
    {
        this();

        _wVirtualMachine = JNaviSrv_VMComputerSystemFactory.Create(wHost);
        _vmPropertiesDialog = vmPropertiesDialog;

        // getting instance of Help
        JNfxHelp help = JNfxHelp.getInstance();
        String szText = _rscMgr.getString("VMPROP_HELP_STR_STORAGE_TAB");
        // Help registration needs both a help instance and a non-empty text resource; otherwise
        // only an error is logged.
        if (help != null && szText.length() > 0)
        {
            help.registerComponent(this, szText);
        } 
        else
        {
            JNfxLog.ERROR("Exception occurred",
                          "VM Properties Storage Tab: Could not initialize help.");
        }

    }

  public boolean isInitialized()
  {
    return _bPanelInitialized;
  }

  /**
   * Rebuilds both tables from fresh usage records. Observers are dropped before the new records
   * are fetched and registered again afterwards. Rows and the WWN-name map are cleared so the LUN
   * pass can refill the map before _populateVMInfo reads it. _wServer is not fetched again, so
   * populateControls must have run first.
   */
  public void refreshPanel()
  {
      _deregisterObservers();
      _wVMLunUsage = _vmPropertiesDialog.getLunUsageObject();
      _registerObservers();
      _lunsTableModel.removeAllRows();
      _lunLookupHash.clear();
      _populateLUNTable();
      _populateVMInfo();
  }

    /**
     * Removes the server observers and clears both observer managers so no callbacks arrive after
     * the dialog closes.
     */
    void onDialogClosing()
    {
        _deregisterObservers();
    }

    //----------------------------------------------------------------------
    // Observers
    //----------------------------------------------------------------------

    private void _registerObservers()
    {

        // type 2: object added, type 3: object removed
        _obsLUNAdded = new CIMObserverProperty(2,
          null, "EV_LUN", this);
        // Each pair uses observer type 2 for added objects and type 3 for removed objects, with no
        // object filter and this panel as the callback. The pairs for EV_LUN, EV_SLU and
        // EV_ConcreteLU are created even when _wServer is null, but they are registered only when
        // it is set.
        _obsLUNRemoved = new CIMObserverProperty(
          3, null, "EV_LUN", this);

        // register host observers
        if (_wServer != null)
        {
            _wServer.registerNetworkObserver(_obsLUNAdded);
            _wServer.registerNetworkObserver(_obsLUNRemoved);
            // The pair is recorded here because the next pair overwrites both fields.
            _obsEarlier.add(_obsLUNAdded);
            _obsEarlier.add(_obsLUNRemoved);
        }

        // Register for meta lun
        _obsLUNAdded = new CIMObserverProperty(2,
          null, "EV_SLU", this);
        _obsLUNRemoved = new CIMObserverProperty(
          3, null, "EV_SLU", this);

        // register host observers
        if (_wServer != null)
        {
            _wServer.registerNetworkObserver(_obsLUNAdded);
            _wServer.registerNetworkObserver(_obsLUNRemoved);
            _obsEarlier.add(_obsLUNAdded);
            _obsEarlier.add(_obsLUNRemoved);
        }

        // Register for ALUs
        _obsLUNAdded = new CIMObserverProperty(2,
          null, "EV_ConcreteLU", this);
        _obsLUNRemoved = new CIMObserverProperty(
          3, null, "EV_ConcreteLU", this);

        // register host observers
        if (_wServer != null)
        {
            // This last pair is not added to _obsEarlier; it stays reachable only through
            // _obsLUNAdded and _obsLUNRemoved.
            _wServer.registerNetworkObserver(_obsLUNAdded);
            _wServer.registerNetworkObserver(_obsLUNRemoved);
        }
    }

    /**
     * Undoes _registerObservers in three steps: first every pair listed in _obsEarlier, then the
     * pair still held in the two fields, then everything held by the LUN and host observer
     * managers.
     */
    private void _deregisterObservers()
    {
        // deregister host observers
        if (_wServer != null)
        {
            for (CIMObserverProperty obs : _obsEarlier)
                _wServer.deregisterNetworkObserver(obs);
            _obsEarlier.clear();
            if (_obsLUNAdded != null)
                _wServer.deregisterNetworkObserver(_obsLUNAdded);
            if (_obsLUNRemoved != null)
                _wServer.deregisterNetworkObserver(_obsLUNRemoved);
        }

        // deregister LUN observers
        if (_lunObserverManager != null)
            _lunObserverManager.deregisterAllObservers();

        if (_hostObserverManager != null)
            _hostObserverManager.deregisterAllObservers();

    }

    /**
     * Observer callback. Type 1, a property or association change, refreshes the matching row for
     * an LU or routes a storage entry. Types 2 and 3, LU added or removed, rebuild both tables
     * from scratch and then try to restore the earlier selection. A null object is ignored, and
     * other types do nothing.
     */
    public void update(INaviObject wObject, INaviObject wEvent,
      CIMObserverProperty property)
    {
        if (wObject == null)
        {
            return;
        }
        switch (property.getType())
        {
            case 1:
                // EV_Lun, SLUN, StorageEntry PropertyChange and Association Change/Deletion
                if (wObject.classIsA("EV_StorageEntry"))
                {
                    _onStorageEntryChanged(wObject);
                } 
                else if (wObject.classIsA("EV_LU"))
                {
                    _updateLUNInfo(wObject);
                }
                break;
            case 2:
            case 3:
                // remember which lun is selected
                int[] lunsToReselect = _lunsTable.getSelectedRows();
                INaviObject selectedLun = null;
                if (lunsToReselect.length > 0)
                {
                    LunObject lunObj = (LunObject) (_lunsTableModel
                      .getItemData(lunsToReselect[0]));
                    selectedLun = lunObj._objLUN;
                }
                // EV_LUN, SLUN & ALU CREATION/DELETION
                _lunsTableModel.removeAllRows();
                _lunLookupHash.clear();
                _populateLUNTable();
                _populateVMInfo();
                // _selectLUNinTable falls back to the first row when the remembered LUN is gone.
                if (selectedLun != null)
                    _selectLUNinTable(selectedLun);
                _setDialogControlStates();
                break;
        }
    }

    /**
     * Fills the tab the first time, and must run before refreshPanel or update because both rely
     * on the _wServer fetched here. _objAttServer is resolved before the tables because
     * _getStorageEntryForHostOnLUN needs it before any LUN row can be added.
     */
    protected void populateControls()
    {
        _wServer = _vmPropertiesDialog.getServerObject();
        _wVMLunUsage = _vmPropertiesDialog.getLunUsageObject();
        _objAttServer = _setAttServer();
        _registerObservers();
        _populateLUNTable();
        _populateVMInfo();
        _setDialogControlStates();
        _bPanelInitialized = true;
    }

    private void _setDialogControlStates()
    {
    }

    /**
     * Sets the LUN area title from a resource pattern. When the VM reports at least one guest IP,
     * it uses the WIP pattern with three arguments: guest name, host name and the joined guest
     * IPs. Otherwise it uses the plain pattern with the guest and host names. Any failure, such as
     * _wServer still being null, is caught and only logged.
     */
    public void afterPopulateControls()
    {
        try
        {
            if (_wVirtualMachine.GuestServerIPs() != null && _wVirtualMachine.GuestServerIPs().length != 0)
            {
                String strFormat = _rscMgr.getString("VMPROP_STR_LUN_PANEL_WIP_TITLE");
                MessageFormat msgFormat = new MessageFormat(strFormat);
                String title = msgFormat.format(new Object[] {HostPropUtils.convertUnknown(_wVirtualMachine.GuestServerName()),
                                                              HostPropUtils.convertUnknown(_wServer.HostName()),
                                                              HostPropUtils.convertUnknown( HostPropUtils.extractGuestIPs(_wVirtualMachine.GuestServerIPs()) )});
                titledBorder1.setTitle(title);
                repaint();
            }else
            {
                String strFormat = _rscMgr.getString("VMPROP_STR_LUN_PANEL_TITLE");
                MessageFormat msgFormat = new MessageFormat(strFormat);
                String title = msgFormat.format(new Object[] {HostPropUtils.convertUnknown(_wVirtualMachine.GuestServerName()),
                                                            HostPropUtils.convertUnknown(_wServer.HostName()) });
                titledBorder1.setTitle(title);
                // Paints the panel at once with its current Graphics, instead of queueing a
                // repaint as the other branch does.
                update(getGraphics());
            }

        } catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred while getting LUNs",
                                      "VMPropStoragePanel::afterPopulateControls()");
        }
    }

    /**
     * Finds each known EV_Server whose IPAddress equals this server's and follows
     * EV_HasConnectedSubsystem to its subsystems. It adds one row for each VM LUN WWN found on
     * each subsystem. A failure for one server is logged and the loop moves on to the next, and
     * the result is always true. Nothing is added when there are no usage records or no server.
     */
    private boolean _populateLUNTable()
    {
        int i = 0;
        // Only the model the server already knows about is used here;
        // the storage system model is not refreshed.

        try
        {
            if (_wVMLunUsage != null && _wVMLunUsage.length > 0 && _wServer != null)
            {
                // first get all the properties of subsystem that we want to retrieve
                String arrPropertyName[] = new String[] {"Id"};
                INaviObject[] objServers = null;

                // Get the TopLevelObjectManager instance
                TopLevelObjectManager topLevelObjectManager = 
                    TopLevelObjectManager.getInstance();

                String server_ipaddr = _wServer.IPAddress();

                // get all the known servers
                objServers = topLevelObjectManager
                                .getTopLevelObjectInstances("EV_Server");

                // The instance array is copied into a list only to iterate it; a null array would
                // make Arrays.asList throw, and the outer catch logs that.
                Iterator iterator = new ArrayList(Arrays.asList(objServers))
                                .iterator();

                while(iterator.hasNext())
                {
                    try
                    {
                        INaviObject objNaviServer = (INaviObject)iterator.next();
                        String name = objNaviServer.getPropertyByName(
                                            "IPAddress").getValue().getAsString();

                        // Exact, case-sensitive string match between the two IP addresses.
                        if(server_ipaddr.compareTo(name) == 0 )
                        {
                            INaviObject[] assocArr = CIMAPI.NaviValuesToNaviObjects(objNaviServer.associators("EV_HasConnectedSubsystem", "EV_Subsystem",
                                                                 arrPropertyName));

                            // The deduplicated WWN list is computed again for each matching server
                            // and tried against every subsystem that server is connected to.
                            String[] wwns = _getAllLUNsInUseByVM();
                            for (i = 0; i < assocArr.length; i++)
                            {
                                INaviObject objSubsystem = assocArr[i];
                                if(objSubsystem != null) _addLUNForVirtualMachine(JEV_SPSubsystemFactory.Create(objSubsystem), wwns);
                            }
                         }
                    } catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception occurred while getting LUNs",
                                          "VMPropStoragePanel::_populateLUNTable()");
                    }
                }
            }
        } catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred while getting IPAddress of Server",
                          "VMPropStoragePanel::_populateLUNTable()");
        }

        return true;
    }

    /* returns the array of LUNs in use by this VM */
    private String[] _getAllLUNsInUseByVM()
    {
        // Collects the WWNs of all usage records, each only once, in first-seen order; records
        // with no WWN array are skipped. Example: records with [A,B] and [B,C] give [A,B,C]. Call
        // it only when _wVMLunUsage is non-null; an exception is logged and leaves the result
        // null.
        String [] sLUNS = null;
        ArrayList lunList = new ArrayList();

        try
        {
            for(int y = 0; y < _wVMLunUsage.length;y++)
            {
                String[] LunWWNs =  _wVMLunUsage[y].LunWWNs();
                if(LunWWNs != null)
                {
                    for (int i=0; i < LunWWNs.length; i++)
                    {
                        if(!lunList.contains(LunWWNs[i])) lunList.add(LunWWNs[i]);
                    }
                }
            }
            sLUNS =  (String[]) lunList.toArray(new String[lunList.size()]);
        } 
        catch(Exception e)
        {
            JNfxLog.handleException(e, "VMPropStoragePanel._getAllLUNsInUseByVM");
        }

        return sLUNS;
    }

    /**
     * Selects the row whose item data, read as a LunObject, has the same instance name as wLUN.
     * When no row matches, the first row is selected if there is one.
     */
    private void _selectLUNinTable(INaviObject wLUN)
    {
        int i;
        // try to re-select the LUN
        for (i = 0; i < _lunsTableModel.getRowCount(); i++)
        {
            LunObject lunObj = (LunObject) (_lunsTableModel.getItemData(i));
            if (lunObj._objLUN.getInstanceName().equals(wLUN.getInstanceName()))
            {
                _lunsTable.setRowSelectionInterval(i, i);
                return;
            }
        }
        // highlight the first one in the list
        if (_lunsTableModel.getRowCount() > 0)
            _lunsTable.setRowSelectionInterval(0, 0);
    }

    /**
     * Adds one LUN table row for each WWN that the subsystem resolves to an LU with a storage
     * entry for the attached server; WWNs with no LU or no entry are skipped silently. Each added
     * name is also stored in _lunLookupHash for _populateVMInfo. The columns are the name with a
     * type icon, the device name, the logical drive info and the subsystem Name, with the WWN as
     * item data. A null subsystem or empty WWN list adds nothing, and the result is always true.
     */
    private boolean _addLUNForVirtualMachine(JEV_SPSubsystem subSystem, String[] wwns)
    {
        INaviObject objLun = null;

        if(subSystem == null || wwns == null || wwns.length <= 0 ) return true;

        try
        {
            String[] arrLUNPropertyNames = new String[] {"Name"};
            for (int i=0; i < wwns.length; i++)
            {
                JEV_LU lun = subSystem.GetLUByWWN(wwns[i]);
                if(lun == null) continue;
                // Only the Name property is refreshed, so the row shows the LU's current name.
                lun.refreshProperties(arrLUNPropertyNames);

                INaviObject storageEntryObject = _getStorageEntryForHostOnLUN(lun
                    .getNaviObject());
                if(storageEntryObject == null) continue;
                JEV_StorageEntry storageEntry = JEV_StorageEntryFactory.Create(storageEntryObject);
                int lunType = (int)lun.ObjectType();
                String name = "";
                ImageIcon lunIcon = _getLUIcon(lun.getNaviObject(), lunType);
                name = lun.Name();
                // Stored before the row is added, keyed by the WWN exactly as the usage record
                // gives it.
                _lunLookupHash.put(wwns[i], name);
                JNfxIconLabel nameLabel = new JNfxIconLabel(name,lunIcon);

                String hostID = HostPropUtils.convertNA(storageEntry.LogicalDriveInfo());
                String deviceID = HostPropUtils.convertNA(storageEntry.DeviceName());
                String subsystemIpAddr = subSystem.Name();
                // Falls back to the NA resource when the converted device name is null or empty.
                if(deviceID == null || deviceID.length() == 0) deviceID = _rscMgr.getString("VMPROP_STR_NA");

                _lunsTableModel.addRow(new Object[] { nameLabel, deviceID, hostID, subsystemIpAddr },
                  wwns[i]);
            }
        } 
        catch(Exception e)
        {
            JNfxLog.handleException(e, "VMPropStoragePanel._addLUNForVirtualMachine");
        }

        return true;
    }
    
    //----------------------------------------------------------------------
    // Methods to setup the UI
    //----------------------------------------------------------------------

    /**
     * Called to initialize control area
     *  
     */
    private void jbInit() throws Exception
    {

        // get the resource manager
        _rscMgr = new JNfxResourceManager("VMProperties");
        // Both resource managers and the WWN-name map are created here, before any table code,
        // because the package constructor, both table setup methods and every populate call read
        // them. The LUN table goes in the center of this panel and the disk table in the south
        // section, whose preferred height is fixed at 245.
        _LUNrscMgr = new JNfxResourceManager("LunProperties");

        _lunLookupHash = new Hashtable<String,String>();

        String strTitle = _rscMgr.getString("VMPROP_STR_LUN_PANEL_TITLE");
        MessageFormat msgFormat = new MessageFormat(strTitle);
        // Formats the title pattern with two empty arguments as a placeholder until
        // afterPopulateControls supplies the names.
        String title = msgFormat.format(new Object[] { "", "" });
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
          Color.white, new Color(148, 145, 140)), title);
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
          Color.white, new Color(148, 145, 140)), _rscMgr
          .getString("VMPROP_VM_INFO_TEXT"));

        // THIS PANEL
        this.setLayout(borderLayout1);
        jPanel1.setBorder(titledBorder1);
        jPanel1.setLayout(borderLayout8);
        jPanel3.setPreferredSize(new Dimension(52, 245));
        jPanel3.setLayout(borderLayout2);
        jPanel4.setLayout(borderLayout3);
        borderLayout3.setHgap(5);
        borderLayout3.setVgap(5);
        jPanel3.setBorder(titledBorder2);
        jPanel2.setLayout(borderLayout4);

        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(jPanel4, BorderLayout.SOUTH);
        jPanel3.add(jPanel2, BorderLayout.CENTER);

        // setup the table
        _setupLUNTable();

        _initVMTable();

        jPanel1.add(_lunsTable.getComp(), BorderLayout.CENTER);
        jPanel2.add(_vmTable.getComp(), BorderLayout.CENTER);
    }

    /**
     * Sets up the table
     *  
     */
    private void _setupLUNTable()
    {
        // Four column headers, matching the four values in each row that _addLUNForVirtualMachine
        // adds.
        String[] headers = new String[] {
          _rscMgr.getString("VMPROP_ATF_COL_STR_LUNNAME"),
          _rscMgr.getString("VMPROP_ATF_COL_STR_DEVICEID"),
          _rscMgr.getString("VMPROP_ATM_COL_STR_DATASTORE"),
          _rscMgr.getString("VMPROP_ATM_COL_STR_STORAGESYSTEM"),
        };

        _lunsTableModel = new JNfxTableModel();
        _lunsTableModel.setHeader(headers);

        _lunsTable = new JNfxTable();
        _lunsTable.setModel(_lunsTableModel);
        _lunsTable.setTableSortable();
        _lunsTable.setRowSelectionAllowed(false);
    }

    /*
    * Initializes the vm disks table.
    */
    private void _initVMTable()
    {  
      // Six headers, one for each value in the rows that _populateVMInfo adds; the table is
      // sortable but disabled for interaction.
      _vmTableHeaders = new String [] {
        _rscMgr.getString("VMPROP_VM_COL_NAME"),
        _rscMgr.getString("VMPROP_VM_COL_TYPE"),
        _rscMgr.getString("VMPROP_VM_COL_LUNNAME"),
        _rscMgr.getString("VMPROP_VM_COL_DISKMODE"),
        _rscMgr.getString("VMPROP_VM_COL_FSIZE"),
        _rscMgr.getString("VMPROP_VM_COL_FPATH")
      };
      _vmTableModel = new JNfxTableModel();
      _vmTableModel.setHeader(_vmTableHeaders);
      _vmTable = new JNfxTable();
      _vmTable.setModel(_vmTableModel);
      _vmTable.setTableSortable();
      _vmTable.setEnabled(false);
      this.setEngineeringMode(_bEngineeringMode);
    }

    /**
     * Returns the VLU numbers of the given LU on the matching server,
     * joined by the resource comma string, or an empty string.
     */
    private String _getHostLUNIDs(INaviObject lun, 
                                  INaviObject subsys, 
                                  INaviObject vserver)
    {
        // Initialize. May not have an Id.
        String strIDs = "";
        // Resolves the matching EV_Server through _getServerForLun and reads the VLU numbers from
        // its virtual array. A null LU or no matching server gives an empty string.
        if (lun != null)
        {
            // Find the server for this LU, then read the VLU numbers
            // from its virtual array.
            INaviObject objCIMServer = _getServerForLun(lun);
            if (objCIMServer != null)
                strIDs = _getVLUNumbers(objCIMServer, lun);
        }

        return strIDs;
    }

    /*
    * Populates the vm disks table
    */
    private void _populateVMInfo()
    {
      // Rebuilds the disk table with one row per usage record: name, type, LUN names joined by
      // commas, disk mode, size and file path. Sizes are filled only for types 2 to 5; other types
      // get NA for size and keep NA for disk mode. This must run after the LUN table has filled
      // _lunLookupHash, which it reads to name each disk's LUNs.
      double dCommittedSpace = 0.0;
      // Set to 1 by a type-3 record so the size column adds the committed space in parentheses. It
      // is reset to 0 in the same record, so it never carries over to the next one.
      int bCommittedSpace = 0;
      DecimalFormat df = null;
      df = new DecimalFormat("0.00");

      _vmTableModel.removeAllRows();
      try
      {
        if(_wVMLunUsage != null && _wVMLunUsage.length > 0 && _wServer != null)
        {
          int i = 0;
          for(i=0; i < _wVMLunUsage.length; i++)
          {
            String deviceName = HostPropUtils.convertUnknown(_wVMLunUsage[i].Name());
            String diskType = HostPropUtils.convertVMEnumtoString(_wVMLunUsage[i].Type());
            String[] wwns =  _wVMLunUsage[i].LunWWNs();
            String strLunName = _rscMgr.getString("VMPROP_STR_NA");
            String strDiskMode = _rscMgr.getString("VMPROP_STR_NA");
            String strSize = "";
            int j = 0;
            if(wwns != null && wwns.length > 0)
            {
                for (j=0; j < wwns.length; j++)
                {
                    // The first WWN replaces the NA default with its looked-up name, which may be
                    // null, and each later WWN with a known name is appended after a comma.
                    // Example: with A mapped to LUN1 and C to LUN3, WWNs [A,B,C] give LUN1,LUN3;
                    // if A is unknown, [A,C] give LUN3.
                    if(j > 0)
                    {
                        String strNext = _lunLookupHash.get(wwns[j]);
                        if(strNext != null) strLunName = (strLunName == null) ? strNext : strLunName + "," + strNext;
                    }else
                    {
                        strLunName = _lunLookupHash.get(wwns[j]);
                    }
                }
            }

            switch((int)_wVMLunUsage[i].Type())
            {
                // Type 3 records the committed space and then falls through to the shared capacity
                // formatting. Example: capacity 10485760 with committed space 5242880 gives 10.00
                // plus the GB string, then 5.00 plus the GB string in parentheses.
                case 3:
                    // also show the committed space; falls through
                    bCommittedSpace = 1;
                    double dTotalSize = _wVMLunUsage[i].DiskCommittedSpace() / (double) B_PER_MB / MB_PER_GB;
                    dCommittedSpace = dTotalSize;
                case 2:
                case 4:
                case 5:
                    strDiskMode = HostPropUtils.convertDiskModetoString(_wVMLunUsage[i].DiskMode());
                    double dSize = _wVMLunUsage[i].DiskTotalCapacity() / (double) B_PER_MB / MB_PER_GB;
                    if(bCommittedSpace == 0)
                    {
                      strSize = df.format(dSize) + _rscMgr.getString("VMPROP_VM_STR_GIG");
                    }else
                    {
                      strSize = df.format(dSize) + _rscMgr.getString("VMPROP_VM_STR_GIG")
                          + " (" + df.format(dCommittedSpace)+ _rscMgr.getString("VMPROP_VM_STR_GIG") + ")";
                      bCommittedSpace = 0;
                    }                    
                    break;
                default:
                    strSize = _rscMgr.getString("VMPROP_STR_NA");
                    break;
            }

            String strFilePath = _wVMLunUsage[i].FilePath();
            if(strFilePath == null || strFilePath.length() <= 0) strFilePath = _rscMgr.getString("VMPROP_STR_NA");

            // A null or empty name means the first WWN matched no LUN row and no later one did
            // either, so the record gets no row. Records without WWNs keep the NA name and are
            // still shown.
            if(strLunName == null || strLunName.length() <= 0) continue;
            _vmTableModel.addRow(new Object[] { deviceName, diskType, strLunName, strDiskMode, strSize, strFilePath });
          }
        }
      }catch (Exception e)
      {
          JNfxLog.ERROR("Exception occurred while getting IPAddress of Server",
            "VMPropStoragePanel::_populateLUNTable()");
      }
    }

    /**
     * Returns the LU number of the given LU as a string, e.g., "160",
     * read from the property that matches its object type.
     */

    private String _getLUNID(INaviObject lun,
      INaviObject subsys, INaviObject vserver)
    {
      // Initialize. May not have an Id.
      String strHostLuID = "";
      // Reads the LU number from the property that fits the ObjectType: LUNNumber for type 32,
      // SLUNumber for 193, and LUNumber for 267 after refreshing it. Any other type or a failed
      // read leaves 0, so an LU always yields a number string such as 0, and only a null LU gives
      // an empty string.
      if (lun != null)
      {
        int iLUNumber = 0;
        int iVirtualLunNumber = 0;
        try
        {
            int ot = (lun.getPropertyByName("ObjectType")).getValue().getAsInt();
            if(ot == 32)
            {
                iLUNumber = ((CIMObject)lun).getIntProperty("LUNNumber");
            }else if(ot == 193)
            {
                iLUNumber = ((CIMObject)lun).getIntProperty("SLUNumber");
            }else if(ot == 267)
            {
                lun.refreshProperties(new String [] {"LUNumber"});
                iLUNumber = ((CIMObject)lun).getIntProperty("LUNumber");
            }
        }catch(Exception e)
        {
          JNfxLog.ERROR("Exception occurred while getting LU object type",
            "HostPropStoragePanel::_getLUNID()");
        }
        strHostLuID =  Integer.toString(iLUNumber);
      }
      return strHostLuID;
    }

    /**
     * Follows EV_HasAttachedServer from the server with no result class filter and keeps the first
     * result; the result is null when there is no server or no association.
     */
    private INaviObject _setAttServer()
    {
        INaviObject objServer = null;
        if(_wServer != null)
        {
            String[] filter = new String[] {"ServerName"};
            String assocClass = "EV_HasAttachedServer";
            String resultside = "";
            INaviObject ObjAttServer = _wServer.getNaviObject();
            INaviObject[] objServers = CIMAPI.NaviValuesToNaviObjects(ObjAttServer.associators(assocClass, resultside, filter));
            if(objServers != null && objServers.length > 0) objServer = objServers[0];
        }
        return objServer;
    }

   /**
    * Returns the VLU numbers of the VLUs on the server's virtual array
    * whose Flare LUN WWN matches the given LU.
    */
    private String _getVLUNumbers(INaviObject objCIMServer,
      INaviObject objScrLU)
    {
      // Returns the VirtualLUNNumber of every VLU in the server's first virtual array whose
      // FlareLUNWWN equals the LU's WWN, ignoring case, joined by the resource comma string.
      // Example: matches numbered 3 and 7 give 3, then the comma string, then 7. The result is
      // empty when there is no server, no virtual array or no match. A VLU whose number cannot be
      // read is logged and skipped.
      StringBuffer strLUNumbers = new StringBuffer(50);
      String[] filter = null;
      String lunWWN = null;
      String vlunList = "EV_HasVLUList";
      INaviObject[] objVArray = null;

      if (objCIMServer == null)
        return strLUNumbers.toString();

      // Get the associated virtual array
      filter = new String[] { "Name" };

      objVArray = CIMAPI.NaviValuesToNaviObjects(objCIMServer.associators("EV_HasVirtualArray", "",
        filter));

      // If there is no virtual array, return an empty string.
      if ((objVArray == null) || (objVArray.length <= 0))
        return strLUNumbers.toString();
      INaviObject objServerVirtualArray = objVArray[0];
      if (objServerVirtualArray == null)
        return strLUNumbers.toString();

      // Get the WWN of the original LU, then compare each VLU's Flare
      // LUN WWN against it; on a match, take its VLU number.
      lunWWN = 
        objScrLU.getPropertyValueByName("WWN");

      // Get the list of VLUs
      filter = new String[] { "FlareLUNWWN",
        "VirtualLUNNumber" };

      INaviObject[] vluArray =
        CIMAPI.NaviValuesToNaviObjects( 
      objServerVirtualArray.associators(vlunList, "", filter));

      if(vluArray != null)
      {
          for (int i = 0; i < vluArray.length; i++)
          {
            INaviObject objVLU = vluArray[i];
            if (objVLU != null)
            {
                String hostLUNwwn = HostPropUtils.getStringPropertyValue(objVLU, "FlareLUNWWN");

                // If this is our VLUN, get its VLUN number
                if (lunWWN.compareToIgnoreCase(hostLUNwwn) == 0)
                {
                    int lu_id = 0;
                    try
                    {
                        lu_id = 
                            (objVLU.getPropertyByName("VirtualLUNNumber"))
                                    .getValue().getAsInt();
                    } catch (Exception e)
                    {
                      JNfxLog.ERROR("Navisphere manager exception caught.",
                        "HostPropStoragePanel::_getVLUNumbers()");
                      continue;
                    }
                    if (strLUNumbers.length() == 0 )
                    {
                        strLUNumbers.append(String.valueOf(lu_id));
                    } else
                    {
                        strLUNumbers
                          .append(_rscMgr.getString("VMPROP_STR_COMMA"));
                        strLUNumbers.append(String.valueOf(lu_id));
                    }
                }
            }
          }
      }
      return strLUNumbers.toString();
    }
  
    /**
     * Returns the EV_Server associated with the LUN whose IP address
     * matches that of this server, or null.
     */
    private INaviObject _getServerForLun(INaviObject lun)
    {
      // Initialize.
      INaviObject objCIMServer = null;
      // Returns the first server, among those reached from the LU through EV_HasEVServer, whose
      // IPAddress exactly equals this panel's server address. A server whose address cannot be
      // read is logged and skipped. The result is null when no server qualifies or when this
      // server's own address cannot be read.
      if (lun == null || _wServer == null)
        return objCIMServer;

      String strServerIPToSearch = "";
      String[] arrServerPropertyNames = new String[]
      {
        "IPAddress",
        "NumberOfVirtualArrays"
      };

      try
      {
        // Get the server IP address for the current server.
        strServerIPToSearch = _wServer.IPAddress();
      }
      catch(Exception e)
      {
          JNfxLog.ERROR("Exception occurred while getting ipAddress",
              "VMPropStoragePanel::_getServerForLun()");
          return objCIMServer;
      }

      // Get the servers associated with the LUN.
      INaviObject[] objServers = CIMAPI.NaviValuesToNaviObjects(lun.associators("EV_HasEVServer", "EV_Server", arrServerPropertyNames));

      // Pick the one with the matching IP address.
      if (objServers != null)
      {
        // For each server
        for (int i = 0; i < objServers.length; i++)
        {
          INaviObject objCIMIterServer = objServers[i];
          try
          {
            String strServerIPFromServer = (objCIMIterServer.getPropertyByName("IPAddress")).getValue().getAsString();
            if (strServerIPFromServer.compareTo(strServerIPToSearch) == 0)
            {
              objCIMServer = objCIMIterServer;
              break;
            }
          }
          catch (Exception e)
          {
            JNfxLog.ERROR("Exception occurred while getting objServers", 
              "HostPropStoragePanel::_getServerForLun()");
          }
        }
      }
      return objCIMServer;
    }

    /**
     * Asks the LU, through its GetStorageEntryForServer method, for the storage entry tied to the
     * attached server's instance name. The result is null when there is no attached server, when
     * the call returns null, or when the value cannot be converted to an object.
     */
    private INaviObject _getStorageEntryForHostOnLUN(INaviObject objLun)
    {
        INaviObject objStorageEntry = null;

        if(_objAttServer != null ) 
        {
            INaviInstanceName instanceName = _objAttServer.getInstanceName();
            Param attachedServer = new Param(
              "attachedServer",
              instanceName);
            INaviActualParameter[] inParamValues = new INaviActualParameter[]
            {
              attachedServer
            };
            String methodName = "GetStorageEntryForServer";
            ParamArrayList outParam = new ParamArrayList();
            INaviValue iNaviValue = objLun.executeMethod(methodName, inParamValues, outParam);
            if(iNaviValue != null)
            {
                try
                {
                  objStorageEntry = iNaviValue.getAsObject();
                }catch(NaviAPIException naviEx)
                {
                  JNfxLog.ERROR("Exception occurred while getting storage entry for server",
                        "HostPropStoragePanel::_getStorageEntryForHostOnLUN()");
                  objStorageEntry = null;
                }
            }
        }

        return objStorageEntry;
    }

    void setEngineeringMode(boolean isEngMode)
    {
        _bEngineeringMode = isEngMode;
    }

    //----------------------------------------------------------------------
    // Event Handlers
    //----------------------------------------------------------------------
    void updateButton_actionPerformed(ActionEvent e)
    {

      // Asks for confirmation, then walks from the server to its first attached server and on to
      // that server's first EV_HasStorage object. It invokes Poll there with forceHardwarePoll
      // true and restrictedAccess false, then shows the returned value in a message box. A result
      // code of 64 or -1 ends the handler silently, and a missing link in the chain shows the
      // no-server-info error.
      String strTitle = _rscMgr.getString("VMPROP_LUN_STR_UPDATE_HOST_TITLE");
      int iResultCode = JNfxMessageBox.showConfirmationMessage(
        _rscMgr.getString("VMPROP_LUN_STR_UPDATE_HOST_WARNING"), 
        strTitle);

      if (iResultCode == 64 ||
        iResultCode == -1)
      {
        return;
      }

      if (_wServer != null)
      {
        String AssocClassName = "EV_HasAttachedServer";
        String resultClass = "";
        INaviObject objServer = _wServer.getNaviObject();
        INaviObject[] objServers = CIMAPI.NaviValuesToNaviObjects(objServer.associators(AssocClassName, resultClass, null));

        if (objServers != null && objServers.length > 0)
        {
            objServer = objServers[0];
            AssocClassName = "EV_HasStorage";
            INaviObject[] objLoci =  CIMAPI.NaviValuesToNaviObjects(objServer.associators(AssocClassName,  resultClass, null));

            if (objLoci != null && objLoci.length > 0)
            {
                INaviObject objStorage = objLoci[0];
                Param booleanDynParamPollForce = new Param(
                  "forceHardwarePoll",
                  true);
                Param booleanDynParamRestricted = new Param(
                  "restrictedAccess",
                  false);
                INaviActualParameter[] inParamValues = new INaviActualParameter[]
                {
                  booleanDynParamPollForce, booleanDynParamRestricted
                };
                ParamArrayList outParam = null;

                String methodName = "Poll";

                // The wait cursor covers only the blocking Poll call.
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                INaviValue objReturnValue =  objStorage.executeMethod(methodName, inParamValues, outParam);
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                JNfxMessageBox.showErrorMessage(objReturnValue, strTitle);
                return;
            }
        }
      }
      JNfxMessageBox.showErrorMessage(
        _rscMgr.getString("VMPROP_LUN_STR_ERR_NO_SERVER_INFO"), strTitle);
    }

    /**
     * Redraws in place each row whose item data, read as a LunObject, has the same instance name
     * as wLUN.
     */
    void _updateLUNInfo(INaviObject wLUN)
    {
      int i;

      // refresh every row that shows this LUN
      for (i = 0; i < _lunsTableModel.getRowCount(); i++)
      {
        LunObject lunObj = (LunObject) (_lunsTableModel.getItemData(i));
        if (lunObj._objLUN.getInstanceName().equals(wLUN.getInstanceName()))
        {
          _setLunTableRow(lunObj._objLUN,lunObj._objSubsystem, lunObj._objVA, i, lunObj);
        }
      }
    }

    /**
     * Builds a five-value row: the name with a type icon, the LU number, the VLU numbers, the
     * capacity and the drive types. When iRow is -1 it wraps the LU in a new LunObject and appends
     * the row; otherwise it replaces row iRow. If ObjectType cannot be read, the type stays 0,
     * giving no icon but still the capacity branch.
     */
    private void _setLunTableRow(INaviObject objLUN,
                                 INaviObject subsys,
                                 INaviObject vserver,
                                 int iRow, LunObject objLunObject)
    {
        String strHostId = _getHostLUNIDs(objLUN, subsys, vserver);
        String strLunID = _getLUNID(objLUN, subsys, vserver);

        String strLunName = HostPropUtils.getStringPropertyValue(objLUN,
          "Name");
        int lunType  = 0;
        try
        {
            lunType = (objLUN.getPropertyByName("ObjectType")).getValue().getAsInt();
        }catch(Exception e)
        {
            System.err.println("Exception caught in HostPropStoragePanel::_setLunTableRow() getting objectType.");
            JNfxLog.ERROR("Exception occurred while getting objectType", "HostPropStoragePanel::_setLunTableRow()");
        }

        ImageIcon lunIcon = _getLUIcon(objLUN, lunType);

        JNfxIconLabel nameLabel = new JNfxIconLabel(strLunName, lunIcon);

        // Format LUN Capacity
        StringBuffer strbCrossThresholds = new StringBuffer(
          _rscMgr.getString("VMPROP_STR_NA"));
        String strDriveType = _rscMgr.getString("VMPROP_STR_DRIVE_TYPE_NA");

        // 0x0000C1 equals 193, the type that reads SLUNumber in _getLUNID, and that type keeps NA
        // for capacity and drive type. Other types scale Capacity by 1/(2*1024*1024) and show
        // exactly three decimals in the default locale's number format; example: 4194304 gives
        // 2.000 plus the GB string.
        if(lunType != 0x0000C1)
        {

            double outGB = 1.0 / (2 * 1024 * 1024);
            long dCapacity = 0;
            try
            {
                 dCapacity =
        (((CIMObject) objLUN).getUInt64Property("Capacity"));
            }catch(Exception e)
            {
              JNfxLog.ERROR("Exception occurred while getting dCapacity",
                  "HostPropStoragePanel::_setLunTableRow()");
            }

            double gigabyteSize = (double)dCapacity * outGB;
            NumberFormat numberFormatter = NumberFormat.getInstance();
            numberFormatter.setMaximumFractionDigits(3);
            numberFormatter.setMinimumFractionDigits(3);
            String strGiga = _rscMgr.getString("VMPROP_STR_GB");
            strbCrossThresholds.replace(0, strbCrossThresholds.length(),
            numberFormatter.format(gigabyteSize));
            strbCrossThresholds.append(strGiga);
            strDriveType = DiskUtils.getDriveTypesAsString(objLUN);
        }

        if (iRow == -1)
        {
          objLunObject = new LunObject(objLUN, subsys,vserver);

          _lunsTableModel
              .addRow(new Object[] { nameLabel, strLunID, strHostId,
                strbCrossThresholds.toString(), strDriveType }, objLunObject);
        } 
        else
        {
          _lunsTableModel.updateRow(
            iRow,
            new Object[]
            {
              nameLabel, strLunID, strHostId, strbCrossThresholds.toString(), strDriveType
            }, objLunObject);
        }
    }

    /**
    * Called when a storage entry changes.
    */
    private void _onStorageEntryChanged(INaviObject wObject)
    {
        // Only checks that the object is a storage entry and then returns; no table change
        // follows.
        if(wObject == null || wObject.classIsA("EV_StorageEntry") == false)
        return;
    }
    /* 
     * method to get the ImageIcon for the LUN
     */
    private ImageIcon _getLUIcon(INaviObject objLun, int ot)
    {
        // Chooses the icon by object type: the snapcopy resource for 193, the LunProperties icon
        // named by LunUtility's first image id for 32, and the ALU resource for 267. Any other
        // type, or a lookup failure, returns null.
        ImageIcon lunIcon = null;
        try
        {
            // If it is a SnapCopy, create a snapcopy icon
            // Otherwise just use the normal icons
            if( ot == 193)
            {
                lunIcon = _rscMgr.getIcon("JNFX_ICON_SNAPCOPY_16");
            }else if (ot == 32)
            {
                lunIcon = _LUNrscMgr.getIcon(LunUtility.getImageID(objLun)[0]);
            }else if( ot == 267)
            {
                lunIcon = _rscMgr.getIcon("JNFX_ICON_ALU_16");
            }

        }catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred while getting lunIcon",
                        "HostPropStoragePanel::_getLUIcon()");
        }

        return lunIcon;
    }

    /**
     * Inner class to help with data.
     */
    private class LunObject
    {
        /**
         * Row record pairing an LU with the subsystem and virtual array it was shown under;
         * _updateLUNInfo passes all three back to _setLunTableRow.
         */
        public INaviObject _objLUN;

        public INaviObject _objSubsystem;

        public INaviObject _objVA;

        public INaviObject _objStorageEntry;

        public boolean _previouslyDisplayed;

        /**
         * The storage entry starts as null and _previouslyDisplayed starts as false.
         */
        LunObject(INaviObject wLU, INaviObject wSS, INaviObject wVA)
        {
            _objLUN = wLU;
            _objSubsystem = wSS;
            _objVA = wVA;
            _objStorageEntry = null;
            _previouslyDisplayed = false;
        }
    }
}
