/*
 * Lists the LUNs seen by a host in a read-only, sortable table, with each LUN's trespass state and
 * its current and default owner. populateControls, called after construction, asks the host for
 * its attached server and shows an unmanaged-host notice if there is none. It then registers a
 * network observer on the first EV_HasATF associator and fills the table. Filling matches every
 * top-level EV_Server against this host's IP address and turns each LUN associated with a match
 * into a row, using the attached server to fetch storage entries. An observer event of type 1
 * clears and refills the table, and onDialogClosing removes the observer.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class HostPropFailoverPanel extends JPanel implements INaviObserver
{
    public static final int   DEVICE_ID_COLUMN_WIDTH        = 100 ;
    public static final int   LUN_ID_COLUMN_WIDTH           = 250 ;
    public static final int   TRESPASSED_COLUMN_WIDTH       = 100 ;
    public static final int   CURRENT_OWNER_COLUMN_WIDTH    = 100 ;

    private INaviObject                 _objServer = null;
    /**
     * Set by populateControls and stays null for an unmanaged host, in which case _addLUN reads no
     * storage entry and no device information.
     */
    private INaviObject                 _objAttachedServer = null;
    /**
     * First EV_HasATF associator of the attached server; an observer is registered only when this
     * is non-null.
     */
    private INaviObject                 _objATFSA = null;
    private CIMObserverProperty         _obsATFSAChange = null;          //Observer for ATFSA state changes
    private HostPropertiesDialog        _hostPropertiesDialog = null;
    private JNfxResourceManager         _rscMgr = null;
    private boolean                     _bPanelInitialized = false;
    private JNfxTable                   _lunsTable = null;
    /**
     * Created in _initializeTable during construction; rows are added only through
     * _insertIntoList.
     */
    private JNfxTableModel              _lunsTableModel = null;
    private BorderLayout _failoverTabPanelBorderLayout = new BorderLayout();
    private JPanel _topPanel = new JPanel();
    private Border _failoverTabPanelBorder;
    private JLabel _hostManagedOrNot = new JLabel();
    private JPanel _trespassedLUNsPanel = new JPanel();
    private BorderLayout _trespassedLUNsPanelBorderLayout = new BorderLayout();
    private Border _trespassedLUNsPanelBorder;
    BorderLayout topBorderLayout = new BorderLayout();

    private IFxCoreLogger _logger = null;

    //Core logging
    private IFxCoreLogger _getLogger()
    {
        // Created on the first call. The private constructor calls this first, so _logger is ready
        // for its catch block and for every later use in the panel, which reads the field
        // directly.
        if (_logger == null)
        {
          FxCoreLogManager.getInstance();
          _logger =
                  FxCoreLogManager.getCoreLogger(this.getClass().
                                                 getName());
        }
        return _logger;
    }
    /**
     * Builds the layout and the empty table. The package constructor chains here with this(), so
     * the layout exists before the server and dialog are stored.
     */
    private HostPropFailoverPanel()
    {
        _getLogger();
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            // A layout failure is logged and the object is still created.
            _logger.exception(e);
        }
    }

    private void jbInit() throws Exception
    {
        // The resource manager must exist before the border titles, the table headers and the
        // constructor's help lookup read their strings.
        _rscMgr = new JNfxResourceManager("HostProperties");
        _failoverTabPanelBorder = BorderFactory.createEmptyBorder(0,5,5,5);
        _trespassedLUNsPanelBorder = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),_rscMgr.getString("HOSTPROP_ATF_STR_LUNS")), BorderFactory.createEmptyBorder(0,5,5,5));
        this.setLayout(_failoverTabPanelBorderLayout);
        this.setBorder(_failoverTabPanelBorder);
        _trespassedLUNsPanel.setLayout(_trespassedLUNsPanelBorderLayout);
        _trespassedLUNsPanel.setBorder(_trespassedLUNsPanelBorder);
        _topPanel.setLayout(topBorderLayout);
        // Leaves a 5-pixel vertical gap between the top label panel (north) and the titled table
        // panel (centre).
        _failoverTabPanelBorderLayout.setVgap(5);
        add(_trespassedLUNsPanel,  BorderLayout.CENTER);
        add(_topPanel, BorderLayout.NORTH);
        _topPanel.add(_hostManagedOrNot, BorderLayout.NORTH);
        _initializeTable();
    }

    HostPropFailoverPanel(INaviObject server, HostPropertiesDialog hpd)
    {
        this();

        _objServer = server;
        _hostPropertiesDialog = hpd;

        // Initialize Help for this panel
        JNfxHelp help = JNfxHelp.getInstance();
        // Help is registered once, at construction, with no engineering-mode variant; a missing
        // help instance or an empty topic is only logged.
        String helpTopic = _rscMgr.getString("HOSTPROP_HELP_STR_FAILOVER_TAB");
        if(help != null && helpTopic.length() > 0)
        {
            help.registerComponent(this,helpTopic);
        }
        else
        {
            _logger.error("Host Properties Failover Tab: Could not initialize help.");
        }
    }

    public boolean isInitialized()
    {
        return _bPanelInitialized;
    }
    /**
     * <p>Refreshes the LUN table when the observed ATF object changes.</p>
     *
     * @param source INaviObject
     * @param value INaviObject
     * @param property CIMObserverProperty
     */
    public void update(INaviObject source,
                         INaviObject value,
                         CIMObserverProperty property)
    {
        // Type 1 matches the observer built in _registerObservers, so only that kind of event
        // refreshes the table. The rows are removed first because filling only appends; without
        // this, each event would duplicate every row.
        if(property.getType() == 1)
        {
            if(_lunsTableModel != null)
            {
                _lunsTableModel.removeAllRows();
            }
            _populateControls();
        }
    }
    protected void populateControls()
    {
        INaviValue tmpVal = null;
        INaviActualParameter[] emptyActualParamArray = new INaviActualParameter[0];
        // No arguments are passed. A null result or a failing conversion both leave
        // _objAttachedServer null, because the NullPointerException from calling getAsObject on
        // null is caught as well.
        tmpVal = _objServer.executeMethod("GetAttachedServer", emptyActualParamArray, null);
        try
        {
            _objAttachedServer = tmpVal.getAsObject();
        }
        catch (Exception e)
        {
            _objAttachedServer = null;
        }
        if(_objAttachedServer == null)
        {
            //Display unmanaged host text on top
            String unmanagedHostStr = _rscMgr.getString("HOSTPROP_ATF_STR_UNMANAGEDHOST");
            this._hostManagedOrNot.setText(unmanagedHostStr);
        }

        if((_objAttachedServer != null))
        {
            // Only the first associator is kept; a null or empty result leaves _objATFSA null.
            INaviValue[] values = _objAttachedServer.associators("EV_HasATF", "", null);
            INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(values);
            if(objects != null && objects.length > 0)
            {
                _objATFSA = objects[0];
            }
        }

        // The observer is registered before the first fill, and only for a managed host with an
        // associated object.
        _registerObservers();
        _populateControls();

        _bPanelInitialized = true;
    }

    /**
     * <p>Creates the LUN table.</p>
     */
    private void _initializeTable()
    {
        // Initialize the table model
        _lunsTableModel = new JNfxTableModel();
        // Five headers, in the same order in which _insertIntoList builds each row: device, LUN,
        // trespassed, current owner, default owner.
        String[] tableColNames = new String[5];
        tableColNames[0] = _rscMgr.getString("HOSTPROP_ATF_COL_STR_DEVICEID") ;
        tableColNames[1] = _rscMgr.getString("HOSTPROP_ATF_COL_STR_LUNID") ;
        tableColNames[2] = _rscMgr.getString("HOSTPROP_ATF_COL_STR_TRESPASSED") ;
        tableColNames[3] = _rscMgr.getString("HOSTPROP_ATF_COL_STR_CUR_SP") ;
        tableColNames[4] = _rscMgr.getString("HOSTPROP_ATF_COL_STR_DEFAULT_SP") ;
        _lunsTableModel.setHeader( tableColNames);

        // Create the LUN table
        _lunsTable = new JNfxTable(true) ;
        _lunsTable.setModel(_lunsTableModel);
        _lunsTable.setTableSortable() ;
        // The table is disabled, so its rows cannot be edited or selected.
        _lunsTable.setEnabled(false);
        //Add table view to the panel
        _trespassedLUNsPanel.add( _lunsTable.getComp(), BorderLayout.CENTER) ;
    }

    /**
     * Shared refresh step for populateControls and update. It only appends rows, so update clears
     * the model before calling it.
     */
    private void _populateControls()
    {
            _populateLUNList();
    }

    /**
     * This method populates the table with the LUNs of every server
     * that has the same IP address as this server.
     *
     */
    private void _populateLUNList()
    {
        // A null server adds nothing. Otherwise the server's IP address is compared by exact
        // string equality against every top-level EV_Server, including this server if it is among
        // them, and each match adds its own rows with no check for LUNs already listed.
        if(this._objServer != null)
        {
            INaviObject servers[];
            try
            {
                // A missing property or value here throws into the outer catch, which logs the
                // failure and leaves the table unchanged.
                String serverIPAddress = this._objServer.getPropertyByName(
                                      "IPAddress").getValue().getAsString();
                // Property names requested for each associated EV_LU; _addLUN reads these same
                // names.
                String[] propNames = {"CurrentOwner", "DefaultOwner", "Name",
                                     "RAIDType",
                                     "IsPublic", "ObjectType"};
                 servers = TopLevelObjectManager.getInstance()
                                    .getTopLevelObjectInstances("EV_Server");
                 ArrayList serversArray = new ArrayList(Arrays.asList(servers));
                 Iterator iter = serversArray.iterator();
                 while(iter.hasNext())
                 {
                     INaviObject server;
                     // This per-server try means a failure on one server is logged and the loop
                     // moves on to the next server.
                     try
                     {
                          server =
                                         (INaviObject)iter.next();
                          if(serverIPAddress.
                                         compareTo(server.getPropertyByName("IPAddress").getValue().
                                              getAsString()) == 0)
                         {
                              INaviValue[] vals =
                                                       server.associators("EV_HasLUNList",
                                           "EV_LU", propNames);
                              INaviObject objInTable[] = CIMAPI.NaviValuesToNaviObjects(vals);
                              INaviObject obj;
                              // A null or empty associator result adds nothing, and null entries
                              // inside the array are skipped.
                              if(_doesSearchedObjectExist(objInTable))
                              {
                                   for(int i = 0; i < objInTable.length; i++)
                                   {
                                       obj = objInTable[i];
                                       if(null != obj)
                                       {
                                           _addLUN(obj);
                                       }
                                  }
                              }
                         }
                    }
                    catch(Exception e)
                    {
                        this._logger.error(
                                           "Exception occured while populating LUNs",
                                           "HostPropFailoverPanel", "_populateLUNList()");
                    }
                }
            }
            catch (Exception e)
            {
                this._logger.error(
                          "Exception occured while getting IPAddress of Server",
                          "HostPropFailoverPanel", "_populateLUNList()");
            }
        }
    }

    /**
     * Builds one row for a LUN: owners from CurrentOwner and DefaultOwner, the location from the
     * parent subsystem, and the device text from the attached server's storage entry, then hands
     * them to _insertIntoList. Each failed lookup is logged or ignored and keeps its default, so a
     * single failure does not stop the row.
     */
    private void _addLUN(INaviObject lun)
    {
        //Default values, filled in below.
        String deviceId="", lunIdName="";
        String lunID = "";
        String deviceName = "";
        String lunNumber = "";
        boolean trespassedValue = false;
        String capacity = null;
        int currentOwner = 0;
        int defaultOwner = 0;
        if(lun != null)
        {
            try
            {
                // For object type 315 both owners stay 0, which later maps to the not-applicable
                // string and no trespass.
                if(lun.getPropertyByName("ObjectType").getValue().getAsInt() ==
                    315)
                {
                    currentOwner = 0;
                    defaultOwner = 0;
                }
                else
                {
                    currentOwner = lun.getPropertyByName("CurrentOwner").
                                   getValue().getAsInt();
                    defaultOwner = lun.getPropertyByName("DefaultOwner").
                                   getValue().getAsInt();
                }
            }
            catch(NaviAPIException cie)
            {
                // A failed read leaves any owner not yet read at 0.
                _logger.exception(cie);
            }
            // Get the parent subsystem of this LUN.
            INaviValue tempVal = null;
            INaviActualParameter[] emptyActualParamArray = new
                    INaviActualParameter[0];
            // The parent subsystem's Id becomes lunID, which serves as the location when the
            // subsystem has no name.
            tempVal = lun.executeMethod("GetParentSubsystem",
                                        emptyActualParamArray, null);
            INaviObject parentSubsystem = null;
            String locationCode = "";
            try
            {
                if(tempVal != null)
                {
                    parentSubsystem = tempVal.getAsObject();
                    if(parentSubsystem != null)
                    {
                        lunID = parentSubsystem.getPropertyValueByName("Id");
                    }
                }
            }
            catch(NaviAPIException cie)
            {
                _logger.exception(cie);
            }
            // Get the server's associated storage entry for this LUN.
            INaviObject sgEntry = null;
            // A storage entry is looked up only for a managed host, passing the attached server's
            // instance name as attachedServer. A null result or a failing conversion leaves
            // sgEntry null.
            if(_objAttachedServer != null)
            {
                INaviActualParameter[] actualParams =
                        {new Param("attachedServer",
                                           _objAttachedServer.getInstanceName())};
                INaviValue result =
                        lun.executeMethod("GetStorageEntryForServer",
                                          actualParams,
                                          new ParamArrayList());
                if(result != null)
                {
                    try
                    {
                        sgEntry = result.getAsObject();
                    }
                    catch(NaviAPIException exc)
                    {
                        sgEntry = null;
                    }
                }
            }
            //LUN Name
            lunIdName = lun.getPropertyValueByName("Name");
            // Trespassed only when both owners are 1 or 2 and they differ. For example, current 2
            // with default 1 gives true, 1 with 1 gives false, and any 0 leaves false.
            if((currentOwner == 1 || currentOwner == 2) &&
                           (defaultOwner == 1 || defaultOwner == 2))
            {
                if(currentOwner != defaultOwner)
                {
                    trespassedValue = true;
                }
                else
                {
                    trespassedValue = false;
                }
            }
            if(null != parentSubsystem)
            {
                locationCode =
                        HostPropUtils.getStringPropertyValue(parentSubsystem,
                                                             "Name");
            }
            // An empty subsystem name falls back to the subsystem Id.
            if(locationCode.compareTo("") == 0)
            {
                locationCode = lunID;
            }

            //Device information is only read for LUNs that are not of the
            //special types, RAID type 6 or non-public.

            int objectType = 0;
            int raidType = 0;
            int isPublic = 0;
            Boolean isPublicObject = null;
            try
            {
                // RAIDType is read only for object type 32. IsPublic is stored inverted, so
                // isPublic is 1 when the LUN is not public. Any failure is logged and keeps the
                // values reached so far.
                objectType = lun.getPropertyByName("ObjectType").getValue().getAsInt();
                if(32 == objectType)
                {
                    INaviValue isPublicTemp = LunUtility.getPropertyValue(lun,"RAIDType");
                    if(null != isPublicTemp)
                    {
                        raidType = isPublicTemp.getAsInt();
                    }
                }
                isPublic = !(lun.getPropertyByName("IsPublic").getValue().getAsBool()) ? 1 : 0;
            }
            catch (Exception e)
            {
                _logger.exception(e);
            }

            // Device information is skipped for object types 32, 267 or 315 when the RAID type is
            // 6 or the LUN is not public. For example, type 267 with IsPublic false is skipped,
            // while type 32 with RAID type 5 and IsPublic true reads the storage entry; for types
            // other than 32 the RAID type stays 0, so only IsPublic decides.
            if(((32 == objectType) || (267 == objectType) || (objectType == 315)) &&
                ((6 == raidType) || (1 == isPublic)))
            {
                //No device information for these LUNs
            }
            else
            {
                 if(null != _objAttachedServer)
                 {
                    if(null != sgEntry)
                    {
                        // Both values stay empty strings when there is no attached server or no
                        // storage entry.
                        deviceName =  sgEntry.getPropertyValueByName("PhysicalDriveName") ;
                        lunNumber =  sgEntry.getPropertyValueByName("LogicalDriveInfo") ;
                    }
                 }
            }
            // The first column prefers LogicalDriveInfo. When that is empty, it falls back to the
            // device name if the name is longer than one character and otherwise to the unknown
            // string; a null in either value also gives the unknown string.
            if(lunNumber != null && deviceName != null)
            {
                if(lunNumber.length() < 1)
                {
                    if(deviceName.length() > 1)
                    {
                        lunNumber = deviceName;
                    }
                    else
                    {
                        lunNumber = _rscMgr.getString("HOSTPROP_ATF_STR_UNKNOWN");
                    }
                }
            }
            else
            {
                lunNumber = _rscMgr.getString("HOSTPROP_ATF_STR_UNKNOWN");
            }
            if(lunNumber != null && deviceName != null)
            {
                if(lunNumber.length() < 1)
                {
                    if(deviceName.length() > 1)
                    {
                        lunNumber = deviceName;
                    }
                    else
                    {
                        lunNumber = _rscMgr.getString("HOSTPROP_ATF_STR_UNKNOWN");
                    }
                }
            }
            else
            {
                lunNumber = _rscMgr.getString("HOSTPROP_ATF_STR_UNKNOWN");
            }
            // The drive text fills the device column, and locationCode is passed in the lunId slot
            // that the LUN format uses as its first argument.
            _insertIntoList(lunNumber ,lunIdName, trespassedValue, currentOwner, defaultOwner, locationCode) ;
        }
    }

    /**
     * Formats and appends one row. When the LUN name or location is null or empty, the LUN column
     * shows the no-info string and the other three columns stay empty. Otherwise the LUN column is
     * the resource pattern filled with the location as argument 0 and the name as argument 1.
     */
    private void _insertIntoList(String deviceId, String lunIdName, boolean trespassedValue, int currentOwner, int defaultOwner, String lunId)
    {
         //Column values, filled in below
         String lunIDStr = "";
         String trespassed = "";
         String defaultSPStr = "";
         String currentSPStr = "";

         if((lunIdName  == null) || (lunIdName.length() < 1) || (lunId == null || (lunId.length() < 1)))
         {
             lunIDStr = _rscMgr.getString("HOSTPROP_ATF_STR_NO_LUN_INFO");
         }
         else
         {
             String lunStringFormat = _rscMgr.getString("HOSTPROP_ATF_STR_LUN_FORMAT");
             MessageFormat mf = new MessageFormat(lunStringFormat);
             Object args[] ={lunId, lunIdName};

             lunIDStr = mf.format(args);
             //case1 : SP Number from the CurrentOwner Attribute
             currentSPStr = _SPNumToString(currentOwner);
             //case2: SP Number from the DefaultOwner Attribute
             defaultSPStr = _SPNumToString(defaultOwner);
             //case3: Display string value for Trespassed state
             if(trespassedValue)
             {
                 trespassed = _rscMgr.getString("HOSTPROP_ATF_STR_YES");
             }
             else
             {
                 trespassed = _rscMgr.getString("HOSTPROP_ATF_STR_NO");
             }
         }

         // The element order must match the headers set in _initializeTable.
         _lunsTableModel.addRow(new String[]{deviceId, lunIDStr, trespassed, currentSPStr, defaultSPStr});
    }

    /**
     * Returns the SP prefix string followed by the A or B string for 1 or 2; for example, 2 yields
     * the prefix plus the B string. Any other number, including 0, replaces the whole buffer, so
     * only the not-applicable string remains, without the prefix.
     */
    private String _SPNumToString(int spNumber)
    {
        StringBuffer spString = new StringBuffer(16);
        spString.append(_rscMgr.getString("HOSTPROP_ATF_STR_COL_SP"));

        switch (spNumber)
        {
            case 1 :
                {
                    spString.append(_rscMgr.getString("HOSTPROP_ATF_STR_SP_A"));
                    break ;
                }
            case 2 :
                {
                    spString.append(_rscMgr.getString("HOSTPROP_ATF_STR_SP_B"));
                    break ;
                }
            default:
                {
                    spString = new StringBuffer(16);
                    spString.append(_rscMgr.getString("HOSTPROP_STR_NA"));
                }
        }
        return spString.toString() ;
    }

    /**
     * True only for a non-null, non-empty array.
     */
    private boolean _doesSearchedObjectExist(INaviObject objects[])
    {
        if ((null != objects) && (objects.length != 0))
        {
            return true;
        }
        return false;
    }

    private void _registerObservers()
    {
        //Register for observing the ATF object's state changes
        if(_objATFSA != null)
        {
            // Uses property type 1 with this panel as the observer, so update receives the events;
            // skipped when no associated object was found.
            _obsATFSAChange = new CIMObserverProperty(
                    1, null, null,
                    this);
            _objATFSA.registerNetworkObserver(_obsATFSAChange);
        }
    }

    /**
     * Removes the observer from the associated object when both exist, so the panel stops
     * receiving refresh events.
     */
    private void _deregisterObservers()
    {
        if(null != _objATFSA)
        {
            if(_obsATFSAChange != null)
            {
                _objATFSA.deregisterNetworkObserver(_obsATFSAChange);
            }
        }
    }

    /**
     * The only cleanup this panel has; without it the observer stays registered on the associated
     * object after the dialog closes.
     */
    void onDialogClosing()
    {
        _deregisterObservers();
    }

}
