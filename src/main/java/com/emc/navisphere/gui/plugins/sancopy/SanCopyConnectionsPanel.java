package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.wrappers.JEV_HBAPort;
import com.emc.navisphere.gui.wrappers.JEV_HBAPortList;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_TargetMapEntry;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class SanCopyConnectionsPanel
    extends JNfxPanel
{
    
    private boolean              _engineeringMode = false;
    
    private JEV_Subsystem        _wObjectSubsystem        = null;
    private JEV_VirtualArray     _wObjStorageGroup        = null;
    private JNaviSC_SCFeature        _wdmfFeature             = null;
    private JEV_VirtualArrayFeature      _wVirtualArrayFeature    = null;
    
    private JNfxResourceManager  _rscMgr                  = null;
    private SanCopyConnectionsDialog _parentDialog           = null;
    private boolean              _bIsDialogInitialized    = false;
    private boolean              _bIsPageDirty            = false;
    private Map                  _mapArrayHBAPortLists    = new HashMap();

    private boolean _bProcessListenerEvents = true;
    

    /**
     * Constructor
     */
    public SanCopyConnectionsPanel( SanCopyConnectionsDialog parentDlg )
    {
        super();
        _parentDialog = parentDlg;
        // The engineering mode is read from the parent dialog before the controls are built.
        // setEngMode can override it later.
        _engineeringMode = _parentDialog.getEnginMode();
        
        // Any exception from building or initializing the controls is only logged. The constructor
        // still returns, and the panel may be only partly set up.
        try {           
            jbInit();
            _initializeControls();
        }
        catch ( Exception exc )
        {
            JNfxLog.ERROR( "Exception occurred: " +
                           exc.getMessage(),
                           "SanCopyConnectionsPanel.SanCopyConnectionsPanel() constructor" );
        }
    }
    // END PUBLIC CONSTRUCTOR


    // PUBLIC METHODS =================================================
    /**
     * Sets the engineering mode.
     *
     * @param bEngMode - the engineering mode
     */
    public void setEngMode( boolean bEngMode )
    {
        _engineeringMode = bEngMode;
    }
    // END setEngMode()


    /**
     * Sets the object
     * param wObjVirtualArray - the array object
     * param wObjSubsystem    - the subsystem object
     */
    public void setObject( JEV_VirtualArray wobjVirtualArray, JEV_Subsystem wobjSubsystem )
    {
        try {
            _wObjStorageGroup   = wobjVirtualArray;
            _wObjectSubsystem   = wobjSubsystem;
        }
        catch ( Exception exc )
        {
            JNfxLog.ERROR( "Exception occurred: " +
                           exc.getMessage(),
                           "SanCopyConnectionsPanel.setObject()" );
        }
    }
    // END setObject()


    /**
     * Updates the page.
     */
    public void update()
    {
        // Reloading is skipped once the user has edited the page. Otherwise the server data would
        // overwrite unsaved checkbox or advanced-dialog changes. resetDirtyFlag allows reloading
        // again.
        if ( _bIsDialogInitialized &&
             !_bIsPageDirty )
        {
            _populateControls();
        }
    }
    // END update()

    
    /**
     * Goes thru all the HBAPorts and finds the ones for which
     * the user has changed the connection status.  Then adds the
     * info for such changed ports to the void lists and also creats
     * a consolidated string of changes.
     *
     * @param voidList - the list where add the changed ports info
     * @return String consolidated string of changes
     */
    public String getChanges( ArrayList voidList )
    {
        StringBuilder wsbChanges = new StringBuilder();
        // Column 0 holds the Boolean checkbox state and column 1 the port name, matching the row
        // layout built in _saveHBAPortInfo.
        for ( int index = 0; index < _portsTableModel.getRowCount(); index++ )
        {
            String portName = (String)_portsTableModel.getValueAt( index, 1 );
            
            HBAPortInfo wPortInfo = (HBAPortInfo)_portsTableModel.getItemData( index );

            // Rows without HBAPortInfo item data are ignored and never reported.
            if ( null == wPortInfo ) 
            {
                continue;           
            }
            
            // find out the prev and the current state for the HBAPort's connection
            boolean bPrevConnectionState = wPortInfo.bPrevConnectionState;
            boolean bCurrConnectionState = ((Boolean)_portsTableModel.getValueAt( index, 0 )).booleanValue();

            // if there was a change in the state of the HBA port connection then
            // log it in the final consolidated string of changes.
            if ( bPrevConnectionState != bCurrConnectionState ||
                 wPortInfo.bAdvancedConnectionChanged )
            {
                // An unchecked port always takes the disconnect branch below, even if the advanced
                // dialog was used on it. Per-path messages are built only while the checkbox is
                // set.
                if ( bCurrConnectionState ) 
                {
                    if ( false == wPortInfo.bAdvancedConnectionChanged )
                    {
                        // connecting the whole port without using the advanced dialog
                        if ( 0 == wsbChanges.length() ) 
                        { 
                            // put the first newline if we havent put before. just to
                            // give some meaningful text representation in the string of 
                            // changes for the SG which we are editing.
                            wsbChanges.append( System.getProperty("line.separator"));
                        }
                    
                        String strPortConnect = _rscMgr.getString("DM_CONNECTIONS_DLG_STR_CONNECT");
                        MessageFormat messageFormat = new MessageFormat( strPortConnect );
                        // The whole-port message gets {0} the port name and {1} the currently
                        // selected SAN Copy system.
                        String strConnectMsg = messageFormat.format( new Object[] { portName, 
                                                                                   (String)_jComboStorageSystem.getSelectedItem() } );
                        // append the message to the changes
                        wsbChanges.append( System.getProperty("line.separator"));
                        wsbChanges.append( strConnectMsg );
                    }
                    else
                    {
                        // the user has used the advanced dialog to perform a connect
                        ArrayList tmeInfoList = wPortInfo.objTmeInfoList;
                        // loop through the TME info of the port and log each changed path
                        if (tmeInfoList != null )
                        {
                            for ( int index2 = 0; index2 < tmeInfoList.size(); index2++ )
                            {
                                TMEInfo tmeInfo = (TMEInfo)tmeInfoList.get(index2);
                                JEV_TargetMapEntry tme = tmeInfo.wobjTME;
                                if ( null != tme )
                                {
                                    // we only need to process this if the current selection changes
                                    // the original state - avoids unnecessary command issuing
                                    if ( tmeInfo.bPrevConnected != tmeInfo.bCurrConnected )
                                    {
                                        if ( 0 == wsbChanges.length() ) 
                                        { 
                                            wsbChanges.append( System.getProperty("line.separator"));
                                        }
                                    
                                        String strSPPortControl;
                                        
                                        String strSPPortID = DataMoverHelper.getSPPortIDFromTME( tme );
                                        if ( tmeInfo.bCurrConnected )
                                        {
                                            strSPPortControl = _rscMgr.getString("DM_CONNECTIONS_DLG_STR_CONNECTPATH");
                                        }
                                        else
                                        {
                                            strSPPortControl = _rscMgr.getString("DM_CONNECTIONS_DLG_STR_DISCONNECTPATH");
                                        }
    
                                        MessageFormat messageFormat = new MessageFormat( strSPPortControl );
                                        String strSubsystemName = "";
                                        try {
                                            strSubsystemName = _wObjectSubsystem.Name();
                                        }
                                        catch( Exception exc )
                                        {
                                            JNfxLog.ERROR( "Exception occurred: " +
                                                           exc.getMessage(),
                                                           "SanCopyConnectionsPanel.getChanges()" );
                                        }
                                        // The path message gets {0} the SP port ID, {1} the
                                        // subsystem name (left blank if it cannot be read), {2}
                                        // the port name and {3} the selected SAN Copy system.
                                        strSPPortControl = messageFormat.format( new Object[] { strSPPortID, 
                                                                                        strSubsystemName,
                                                                                        portName, 
                                                                                        (String)_jComboStorageSystem.getSelectedItem() } );
    
                                        // append the message to the changes
                                        wsbChanges.append( System.getProperty("line.separator"));    
                                        wsbChanges.append( strSPPortControl );
                                    }
                                }
                            }
                        }
                    }
                    // add this hbaport info to the list
                    voidList.add( wPortInfo );
                }
                else
                {
                    if ( 0 == wsbChanges.length() ) 
                    { 
                        wsbChanges.append( System.getProperty("line.separator"));
                    }
   
                    String strPortDisconnect = _rscMgr.getString("DM_CONNECTIONS_DLG_STR_DISCONNECT");
                    MessageFormat messageFormat = new MessageFormat( strPortDisconnect );
                    String strDisconnectMsg = messageFormat.format( new Object[] { portName, 
                                                                                   (String)_jComboStorageSystem.getSelectedItem() } );
                    // append the message to the changes
                    wsbChanges.append( System.getProperty("line.separator"));    
                    wsbChanges.append( strDisconnectMsg );
                    // add this hbaport info to the list
                    voidList.add( wPortInfo );
                }   
            }
        }
        return wsbChanges.toString();
    }
    // END getChanges()


    /**
     * Refreshes the HBAPortInfo table rows for the connection list
     * 
     * @param wobjHBAPortInfo
     * @param bConApplied - true if changes applied
     *                    - flase if changes canceled
     */
    public void refreshChanges( HBAPortInfo wobjHBAPortInfo, boolean bConApplied ) 
    {
        // get the port name
        String strPortName = wobjHBAPortInfo.strPortName;

        // find the row number for the port
        for ( int index = 0; index < _portsTableModel.getRowCount(); index++ )
        {
            // match the name
            String wstrMatch = (String)_portsTableModel.getValueAt(index, 1);        
            // Rows are matched by formatted port name, so the supplied info must carry the same
            // name that was built for the table.
            if ( 0 == wstrMatch.compareTo(strPortName) )
            {
                HBAPortInfo wobjCurrHBAPortInfo =
                            (HBAPortInfo)_portsTableModel.getItemData( index );
                // The caller's TME list replaces the row's list; the row keeps its own HBAPortInfo
                // object.
                wobjCurrHBAPortInfo.objTmeInfoList = wobjHBAPortInfo.objTmeInfoList;
                // reset the connection state
                ArrayList objTmeInfoList = wobjCurrHBAPortInfo.objTmeInfoList;
                boolean bConnectionFound = false;
                for ( int index2 = 0; index2 < objTmeInfoList.size(); index2++ )
                {
                    TMEInfo wobjTMEInfo = (TMEInfo)objTmeInfoList.get(index2);
                    if ( wobjTMEInfo.bCurrConnected )
                    {
                        bConnectionFound = true;
                        break;
                    }
                }
                // The new baseline is "connected" if any path is currently connected. Later calls
                // to getChanges compare against this baseline.
                wobjCurrHBAPortInfo.bPrevConnectionState = bConnectionFound;
                // On cancel, the advanced flag is kept, so getChanges still reports the port as
                // changed.
                if ( bConApplied )
                {
                    // changes applied so reset the advanced changes flag
                    wobjCurrHBAPortInfo.bAdvancedConnectionChanged = false;
                }
                // update the conection state column
                _bProcessListenerEvents = false;
                // Listeners are muted so this programmatic update is not taken as a user edit that
                // would mark the page dirty.
                _portsTableModel.updateRow( index, 
                                            _portsTableModel.getRow(index),
                                            wobjCurrHBAPortInfo );
                _bProcessListenerEvents = true;
            }
        }
    }
    // END refreshChanges()
    
    // END PUBLIC METHODS =============================================


    // PRIVATE METHODS ================================================
    /**
     * Initializes the controls.
     */
    private void _initializeControls()
    {
        // set the columns up
        _initializeTable();

        // disable the advanced button
        _jButtonAdvanced.setEnabled( false );
        
        // register listener for combo
        _registerControlListeners();

        // The combo stays disabled until updateControls finds at least one server.
        _disableAllControls();
       
        // hide all checkboxes
        _hideAllCheckBoxs();  
    }
    // END _initilizeControls()


    /**
     *  Initialize the table
     */
    private void _initializeTable()
    {
        // set the number of columns
        int numberOfFields = 3;
        
        // Three columns: connect checkbox, port name and port type. Only the checkbox column is
        // editable, so the table model listener only sees checkbox edits from the user.
        _portsTableModel.setHeader(numberOfFields);

        // make the check box column editable
        _portsTableModel.setColumnEditable( 0 );

        // set white background
        _jTablePorts.setBackground(Color.white);

        // set the table model
        _jTablePorts.setModel(_portsTableModel);
        
        // set the column widths
        _jTablePorts.setColWidth(0, 20);
        _jTablePorts.setColWidth(1, 250);
    }
    // END _initializeTable()


    /**
     * Fetches the data and populates the controls.
     */
    private void _populateControls()
    {
        getControlsDataFromServer();
        updateControls();
    }


    /**
     * Fetches the SAN Copy systems from the server.
     */
    public void getControlsDataFromServer()
    {
        _getAllServers();
    }


    /**
     * Fills the controls with the fetched data.
     */
    public void updateControls()
    {
        // disable the listeners so we don't cause spurious events to get done
        _bProcessListenerEvents = false;
        
        // populate the SC systems combo box
        _jComboStorageSystem.removeAllItems();  
        // The combo is filled in HashMap iteration order, so server names are not sorted. Each
        // server name appears once because it is the map key.
        Set arrayHbaPortLists = _mapArrayHBAPortLists.entrySet();
        Iterator i = arrayHbaPortLists.iterator();
        while ( i.hasNext() )
        {
            Map.Entry me = (Map.Entry)i.next();
            String strServerName = (String)me.getKey();
            _jComboStorageSystem.addItem( strServerName );
        }

        if ( _jComboStorageSystem.getItemCount() > 0 )
        {
            _jComboStorageSystem.setEnabled( true );
            _jComboStorageSystem.setSelectedIndex(0);
            // Called directly because the selection event from setSelectedIndex(0) is ignored
            // while listeners are muted. With no servers, the combo stays disabled and the table
            // stays empty.
            _onStorageSystemComboChange();
        }

        // indicate initialization done
        _bIsDialogInitialized = true;

        // reenable the listeners
        _bProcessListenerEvents = true;
    }
    // END updateControls()


    /**
     * Registers listeners for combo box selections and button pushes.
     */
    private void _registerControlListeners()
    {
        // only one listener handles all combo box selections
        ComboItemChangeListener itemListener = new ComboItemChangeListener();
        
        // register it for combo boxes
        _jComboStorageSystem.addItemListener( itemListener ); 
        
        // one listener handles all button clicks
        StandardActionListener btnListener = new StandardActionListener();
        // register it for the advanced button
        _jButtonAdvanced.addActionListener( btnListener );

        // only one listener for selection on the table
        TableSelectionListener tableListener = new TableSelectionListener();
        
        // register for listener
        ListSelectionModel selPortsModel = _jTablePorts.getSelectionModel(); 
        // Single selection keeps the advanced dialog tied to exactly one port row.
        selPortsModel.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        selPortsModel.addListSelectionListener( tableListener );
        
        // This listener is what marks the page dirty. Every programmatic table change must
        // therefore run with _bProcessListenerEvents set to false.
        PortsModifiedTableModelListener tml = new PortsModifiedTableModelListener();
        _portsTableModel.addTableModelListener( tml );
    }
    // END _registerControlListeners()


    /**
     * Disables all the controls.
     */
    private void _disableAllControls()
    {
        _jComboStorageSystem.setEnabled( false );
    }
    // END _disableAllControls()


    private void _showEngineeringModeControls( boolean bShow )
    {     
    }
    // END _showEngineeringModeControls()


    /**
     * Resets the dirty flag 
     */
    public void resetDirtyFlag()
    {
        _bIsPageDirty = false;
    }
    // END resetDirtyFlag()


    /**
     * Gets all the servers for the storage group
     */
    private void _getAllServers()
    {
        _mapArrayHBAPortLists.clear();
        // Without a subsystem, nothing is fetched and the combo stays empty.
        if ( _wObjectSubsystem != null )
        {
            // Get the virtual array feature (ID 2) for the supplied array
            try {
                // Any failure here is only logged. _wVirtualArrayFeature then keeps its previous
                // value, which is null on the first call.
                _wVirtualArrayFeature = (JEV_VirtualArrayFeature)_wObjectSubsystem.GetFeatureByID( 2L );
            }
            catch( Exception exc )
            {
                JNfxLog.ERROR( "Exception occurred: " +
                               exc.getMessage(),
                               "SanCopyConnectionsPanel._getAllServers()" );
            }
            if ( null != _wVirtualArrayFeature )
            {
                JEV_HBAPortList wobjHBAPortLists[] = _getHBAPortLists( _wVirtualArrayFeature );
                if ( null != wobjHBAPortLists )
                {
                    for ( int loopCount = 0; loopCount < wobjHBAPortLists.length; loopCount++ )
                    {
                        JEV_HBAPortList wobjHBAPortList = wobjHBAPortLists[loopCount];
                        // Only array HBA port lists become SAN Copy system entries.
                        if ( null != wobjHBAPortList &&
                             DataMoverHelper.isArrayHBA(wobjHBAPortList) )
                        {
                            String strServerName = "";
                            try {
                                // If the host name cannot be read, the entry is stored under an
                                // empty name.
                                strServerName = wobjHBAPortList.HostName();
                            }
                            catch( Exception exc )
                            {
                                JNfxLog.ERROR( "Exception occurred: " +
                                               exc.getMessage(),
                                               "SanCopyConnectionsPanel._getAllServers()" );
                            }
                            
                            // self initiators will not be listed
                            if ( !_isSelfInitiatorRecord( wobjHBAPortList ) )
                            {
                                // Host name is the key. A second port list with the same host name
                                // replaces the first.
                                _mapArrayHBAPortLists.put( strServerName, wobjHBAPortList );
                            }
                        }
                    }
                }
            }
        }
    }
    // END _getAllServers()

    /**
     * Returns the server for the supplied hba port list object. 
     */
    private JEV_Server _getServerForHBAPortList( JEV_HBAPortList wobjHBAPortList )
    {
        JEV_Server wobjServer = null;
        // Only the first parent server is considered; null is returned if there is none.
        JEV_Server wobjServers[] = wobjHBAPortList.EV_HasParentServer( new String[0] );
        if ( null != wobjServers &&
             wobjServers.length > 0 )
        {
            wobjServer = wobjServers[0];
        }
        return wobjServer;
    }
    // END _getServerForHBAPortList()
    
    /**
     * Returns the managed subsystem that the servers belonging to this
     * HBAPortList are supposed the manage.
     */
    private JEV_Subsystem _getManagedSubsystem( JEV_Server wobjServer )
    {
        JEV_Subsystem wobjManagedSubsystem = null;
        if ( null != wobjServer )
        {
            // Only the WWN attribute is requested, since it is the only value compared. The first
            // managed subsystem is used.
            JEV_Subsystem wobjManagedSubsystems[] = wobjServer.EV_HasManagedSubsystem( new String[] { "WWN" } );
            if ( null != wobjManagedSubsystems &&
                 wobjManagedSubsystems.length > 0 )
            {
                wobjManagedSubsystem = wobjManagedSubsystems[0];
            }
        }
        return wobjManagedSubsystem;
    }
    // END _getManagedSubsystem()
    
    /** 
     * Returns true if the supplied wobjHBAPortList has the same WWN as the array
     * being viewed in this dialog.
     */
    private boolean _isSelfInitiatorRecord( JEV_HBAPortList wobjHBAPortList )
    {
        // The array's own initiator entry is filtered out, so the array is not offered as a SAN
        // Copy system for itself. Without a server or managed subsystem, the record is kept.
        JEV_Server wobjServer = _getServerForHBAPortList(wobjHBAPortList);
        if ( null != wobjServer )
        {
            JEV_Subsystem wobjManagedSubsystem =
                          _getManagedSubsystem( wobjServer );
            if ( null != wobjManagedSubsystem )
            {
                // get the local storage system's WWN
                String strManagedSubsystemWWN = "";
                String strArraySubsystemWWN   = "";
                try {
                    strManagedSubsystemWWN = wobjManagedSubsystem.WWN();
                    strArraySubsystemWWN   = _wObjectSubsystem.WWN();
                }
                catch( Exception exc )
                {
                    JNfxLog.ERROR( "Exception occurred: " +
                                   exc.getMessage(),
                                   "SanCopyConnectionsPanel._isSelfInitiatorRecord()" );
                }                
                if ( 0 == strArraySubsystemWWN.compareTo(strManagedSubsystemWWN) )
                {
                    return true;
                }
            }
        }
        return false;
    }
    // END _isSelfInitiatorRecord()
    
    
    /**
     * Returns an array of JEV_HBAPortList based on the supplied feature.
     */
    private JEV_HBAPortList[] _getHBAPortLists( JEV_VirtualArrayFeature wVirtualArrayFeature )
    {
        // HostName is requested because it becomes the combo entry and the map key.
        JEV_HBAPortList wobjHBAPortLists[] = wVirtualArrayFeature.EV_HasAttachedHost( new String[] { "HostName" } );
        return wobjHBAPortLists;
    }
    // END _getHBAPortLists()

    
    /**
     * Gets the SPPort ID from the HBAPort
     */
    private int _getSPPortID( JEV_HBAPort wHBAPort )
    {
        try {
            // Only the first SP port of the HBA port is used. -1 means no SP port or a read
            // failure, and such ports get no row.
            if ( (int) wHBAPort.NumberOfSPPorts() <= 0 )
            {
                return -1;
            }                        
            return (int)wHBAPort.GetSPPortIDAt( 0L );
        }
        catch( Exception exc )
        {
            JNfxLog.ERROR( "Exception occurred: " +
                           exc.getMessage(),
                           "SanCopyConnectionsPanel._getSPPortID()" );
        }
        return -1;
    }
    // END _getSPPortID()

    
    /**
     * Gets the device name from the HBAPort
     */
    private String _getDeviceName( JEV_HBAPort wHBAPort,
                                   int          spPortID )
    {
        try {
            // A null device name becomes "", which _getPortNumber then rejects.
            String strDeviceName = wHBAPort.GetDeviceName( spPortID );                        
            if ( null == strDeviceName )
            {
                // uh! just flush it with a blank
                strDeviceName = "";
            }
             return strDeviceName;
        }
        catch( Exception exc )
        {
            JNfxLog.ERROR( "Exception occurred: " +
                           exc.getMessage(),
                           "SanCopyConnectionsPanel._getDeviceName()" );
        }
        return "";     
    }
    // END _getdeviceName()

    /**
     * Hides all the check boxes for the ports.
     */
    private void _hideAllCheckBoxs()
    {
        // disable the listeners so we don't cause spurious events to get done
        _bProcessListenerEvents = false;

        // Rows are removed, not hidden. Listeners are muted so the removal does not mark the page
        // dirty.
        _portsTableModel.removeAllRows();

        // reenable the listeners
        _bProcessListenerEvents = true;
    }
    // END _hideAllCheckBoxs()


    /**
     * Handles the event when the combo for the SAN Copy is selected. 
     * Gets the HBAPorts on this host and populates the table.
     */
    private void _onStorageSystemComboChange()
    {
        // hide all the check boxes
        _hideAllCheckBoxs();
        
        String strScSys = (String)_jComboStorageSystem.getSelectedItem();
        // With no selection, or a name not in the map, the table is left empty.
        JEV_HBAPortList wobjHBAPortList = (JEV_HBAPortList)_mapArrayHBAPortLists.get( strScSys );
        if ( null != wobjHBAPortList )
        {
            // enumerate thru the ports
            JEV_HBAPort wobjHBAPorts[] = DataMoverHelper.getHBAPorts( wobjHBAPortList );
            // Ten slots, indexed by port number. _getPortNumber only returns a single digit (0 to
            // 9), so every number it returns fits here. Table rows therefore come out in
            // port-number order rather than enumeration order.
            HBAPortInfo infoArray[] = new HBAPortInfo[10];
            for ( int outerLoop = 0; outerLoop < wobjHBAPorts.length; outerLoop++ )
            {
                JEV_HBAPort wobjHBAPort = wobjHBAPorts[outerLoop];
                if ( null != wobjHBAPort )
                {
                    int spPortID = _getSPPortID( wobjHBAPort );
                    if ( -1 != spPortID )
                    {
                        String deviceName = _getDeviceName( wobjHBAPort, spPortID );
                        int portNumber = _getPortNumber( deviceName );
                        if ( -1 != portNumber )
                        {
                            String strPortID = _rscMgr.getString("DM_SANCOPY_CONNECTIONS_STR_PORTID");
                            MessageFormat messageFormat = new MessageFormat( strPortID );
                            String strPort = messageFormat.format( new Object[] { String.valueOf(portNumber) } );
                                
                            JEV_TargetMapEntry tmeArray[] = _getAllTMEs( wobjHBAPort );
                            // prepare the HBAPortInfo and save into the
                            // member variable
                            HBAPortInfo wobjHBAPortInfo = new HBAPortInfo();
                            // The selected system name is stored with each port so the advanced
                            // dialog and callers can tell which system the row belongs to.
                            wobjHBAPortInfo.strStorageSystemName = (String)_jComboStorageSystem.getSelectedItem();
                            wobjHBAPortInfo.strPortName = strPort;
                            // save wobjHBAPort in the info object
                            wobjHBAPortInfo.wobjHBAPort = wobjHBAPort;
                            if ( null != wobjHBAPort )
                            {
                                wobjHBAPortInfo.strPortType = wobjHBAPort.getPortTypeAsString();
                            }
                            else
                            {
                                JNfxLog.ERROR( "Wrapper creation failed.",
                                               "SanCopyConnectionsPanel._onStorageSystemComboChange()" );
                            }
                            // One TMEInfo per non-null TME. Its previous and current states start
                            // equal, so an untouched path is never reported as changed.
                            ArrayList objTmeInfoList = new ArrayList();
                            // add TME info
                            for ( int innerLoop = 0; innerLoop < tmeArray.length; innerLoop++ )
                            {
                                JEV_TargetMapEntry tmeEntry = tmeArray[innerLoop];
                                if ( null != tmeEntry )
                                {
                                    TMEInfo wobjTMEInfo = new TMEInfo();
                                    wobjTMEInfo.wobjTME = tmeEntry;
                                    if ( _isTMEConnectedToThisSG(tmeEntry) )
                                    {
                                        // so this tme is connected to this SG
                                        // update the connection state
                                        wobjTMEInfo.bPrevConnected = true;
                                        wobjTMEInfo.bCurrConnected = true;
                                        // The port's row is checked if at least one of its TMEs
                                        // points at this storage group. It stays false only when
                                        // none does.
                                        wobjHBAPortInfo.bPrevConnectionState = true;
                                    }
                                    else
                                    {
                                        wobjTMEInfo.bPrevConnected = false;
                                        wobjTMEInfo.bCurrConnected = false;
                                    }
                                    objTmeInfoList.add( wobjTMEInfo );
                                }
                            }
                            wobjHBAPortInfo.objTmeInfoList = objTmeInfoList;
                            // If two ports give the same port number, the later one replaces the
                            // earlier in this slot. Only one row per number reaches the table,
                            // which keeps the formatted port names unique. refreshChanges depends
                            // on that when it matches rows by name.
                            infoArray[portNumber] = wobjHBAPortInfo;
                        }
                    }
                }
            }
            // now save the info to the screen display
            _saveHBAPortInfo( infoArray );
        }            
    }
    // END _onStorageSystemComboChange()


    /**
     * Adds a table row for each HBAPort info
     * @param infoArray - the HBAPort infos indexed by port number
     */
    private void _saveHBAPortInfo( HBAPortInfo infoArray[] )
    {
        // disable the listeners so we don't cause spurious events to get done
        _bProcessListenerEvents = false;

        int loopCount = 0;
        // Empty slots are skipped, so the table holds only the ports that got a port number.
        for ( int infoCount = 0; infoCount < infoArray.length; infoCount++ )
        {
            HBAPortInfo wobjHBAPortInfo = infoArray[infoCount]; 
            if ( null != wobjHBAPortInfo  )
            {
                // select box
                Boolean wbConnectionState =
                        new Boolean( wobjHBAPortInfo.bPrevConnectionState );                    

                // port name and save it's screen index
                String wstrPortName = wobjHBAPortInfo.strPortName;
       
                // port type
                String wstrPortType = wobjHBAPortInfo.strPortType;
                // The column order here must match the indexes read back in getChanges,
                // refreshChanges and _onPortChanged.
                Object wobjValues[] = new Object[]
                    {
                        wbConnectionState,    //           [][0], Boolean
                        wstrPortName,         // Port Name [][1], String
                        wstrPortType          // Port Type [][2], String
                    };
                
                // add the row and the HBAPortInfo as the object data
                _portsTableModel.addRow(wobjValues, wobjHBAPortInfo );

                // bump loop count
                loopCount++;
            }
        }
        // reenable the listeners
        _bProcessListenerEvents = true;
    }
    // END _saveHBAPortInfo()


    /**
     * Gets all the TMEs for this HBAPort
     * @param wHBAPort - the HBAPort
     * @return JEV_TargetMapEntry[] - array of TMEs
     */
    private JEV_TargetMapEntry[] _getAllTMEs( JEV_HBAPort wHBAPort )
    {
        if ( null != wHBAPort )
        {
            // TargetWWN and SPPortID are requested for path display and for
            // DataMoverHelper.getSPPortIDFromTME. A null port gives null.
            JEV_TargetMapEntry wobjTMEArray[] = wHBAPort.EV_HasTMEList( new String[] { "TargetWWN", "SPPortID" } );
            return wobjTMEArray;
        }
        return null;
    }
    // END _getAllTMEs()


    /**
     * Gets the port number from the supplied device name.
     * @param strDeviceName - the device name string
     * @return int - the port number
     */
    private int _getPortNumber( String strDeviceName )
    {
        String wstrDeviceName;
        int wPortID = -1;
        try {
            wstrDeviceName = strDeviceName;
            // Device names that do not start with "port" are rejected with -1, and the caller then
            // skips that HBA port entirely.
            if ( !wstrDeviceName.startsWith("port") )
            {
                return -1;
            }
            // we are interested in the last character only
            int nIndex = wstrDeviceName.length()-1;
            // Only the last character is parsed. "port3" gives 3. A non-digit last character makes
            // parseInt throw, which is caught below and returns -1. A null name fails startsWith
            // and also ends up as -1.
            char ch = wstrDeviceName.charAt(nIndex);
            wPortID = Integer.parseInt(String.valueOf(ch));
        }
        catch( Exception exc )
        {
            return -1;
        }
        return wPortID;
    }
    // END _getPortNumber()


    /**
     * Pops up the advanced dialog
     */
    private void _onAdvancedButton()
    {
        // Nothing happens without a selected row. The button is normally disabled in that case
        // anyway.
        int nSelectedRow = _jTablePorts.getSelectedRow();
        if ( nSelectedRow == -1 )
        {
            return;
        }
     
        String strSelectedStorageSystem1 = (String)_jComboStorageSystem.getSelectedItem();
        HBAPortInfo wobjSelectedHBAPortInfo = (HBAPortInfo)_portsTableModel.getItemData( nSelectedRow ); 
        boolean bState = ((Boolean)_portsTableModel.getValueAt( nSelectedRow, 0 )).booleanValue();
        SanCopyConnectionsAdvancedDialog wobjDlg =
            new SanCopyConnectionsAdvancedDialog(
                                bState,                    // state of the port in the left page
                                _wObjectSubsystem,         // subsystem that has this virtual drive selected
                                _wObjStorageGroup,         // the storage group for which we are connecting the ports
                                wobjSelectedHBAPortInfo,   // selected port
                                strSelectedStorageSystem1     // selected storage system
        );
        try {
            // A failure to show the dialog only shows an error box. The return value check below
            // still runs on the dialog object.
            wobjDlg.showModalWindow(null);
        }
        catch ( Exception exc )
        {
            JNfxMessageBox.showInternalErrorMessage( "San Copy Connections Dialog" );
        }
        
        // 1 is the OK return value of the dialog
        if ( 1 == wobjDlg.getReturnValue() )
        {
            // Cancel, or OK without changes, leaves the row, its paths and the dirty flags
            // untouched.
            if ( !wobjDlg.isDialogDirty() )
            {                
                // not dirty so nothing to do
                return;
            }

            // copy user connection info to the one currently selected
            ArrayList objTmeInfoList = wobjDlg.getSelectedConnectionPaths();

            // The dialog's path list replaces the port's list. getChanges later compares each
            // path's previous and current state from it.
            wobjSelectedHBAPortInfo.objTmeInfoList = objTmeInfoList;

            // update the lead row - 0 column is state and 1 column is portname
            Boolean wbToggle = (Boolean)_portsTableModel.getValueAt( nSelectedRow, 0 );
            String  wstrPortName = (String)_portsTableModel.getValueAt( nSelectedRow, 1 );
            
            Boolean wbNewToggle;
            if ( wobjDlg.isAnyConnectionPathSelected() )
            {
                wbNewToggle = new Boolean(true);
            }
            else
            {
                // all were disconnected!
                wbNewToggle = new Boolean(false);                
            }

            // enable the changed connectedness flag - this is needed
            // to force the dialog to process the changes
            wobjSelectedHBAPortInfo.bAdvancedConnectionChanged = true;
            
            Object deviceRowValues[] = new Object[] { wbNewToggle, wstrPortName };
            
            // disable the listeners so we don't cause spurious events to get done
            _bProcessListenerEvents = false;
            // Listeners are muted so this update is not passed to _onPortChanged, which would
            // overwrite every path with the checkbox value.
            _portsTableModel.updateRow( nSelectedRow, 
                                        deviceRowValues,
                                        wobjSelectedHBAPortInfo );
            // reenable the listeners
            _bProcessListenerEvents = true;
            
            // indicate page dirtied
            _bIsPageDirty = true;
            // Both the page and the parent dialog are marked modified, so update() no longer
            // reloads over these edits.
            _parentDialog.setModifiedFlag( true );
        }
    }
    // END _onAdvancedButton()


    /**
     * _onPortChanged()
     *
     * @arg nRow - row of cell that contained changed connection state
     */
    private void _onPortChanged( int nRow )
    {
        // get HBAPortInfo for the row
        HBAPortInfo wobjHBAPortInfo = (HBAPortInfo)_portsTableModel.getItemData( nRow );

        // get the port state for this row
        boolean wbNewConnectionState = ((Boolean)_portsTableModel.getValueAt( nRow, 0 )).
                                            booleanValue();

        // get TMEInfo and change it's status
        ArrayList objTmeInfoList = wobjHBAPortInfo.objTmeInfoList;
        // Toggling the checkbox sets every path of the port to the same state, discarding any
        // per-path choices from the advanced dialog.
        for ( int index2 = 0; index2 < objTmeInfoList.size(); index2++ )
        {
            TMEInfo wobjTMEInfo = (TMEInfo)objTmeInfoList.get(index2);
            if ( null != wobjTMEInfo )
            {  
                // change it's state to the new port state
                wobjTMEInfo.bCurrConnected = wbNewConnectionState;
                // reup the info to the list
                objTmeInfoList.set(index2, wobjTMEInfo);
            }
        }
        wobjHBAPortInfo.objTmeInfoList = objTmeInfoList;
        // now reup the wobjHBAPortInfo to our local structures
        Object values[] = _portsTableModel.getRow(nRow);
  
        // disable the listeners so we don't cause spurious events to get done
        _bProcessListenerEvents = false;
        // Listeners are muted so this write-back does not call this handler again.
        _portsTableModel.updateRow(nRow, values, wobjHBAPortInfo);
        // reenable the listeners
        _bProcessListenerEvents = true;        
    }
    // END _onPortChanged()


    /**
     * Checks if the supplied TME has the current storage group target.
     */
    private boolean _isTMEConnectedToThisSG( JEV_TargetMapEntry wobjTME )
    {
        // not connected
        boolean bMatch = false;
        // bMatch starts as false, so a null TME, or one with no virtual array in the first slot,
        // counts as not connected. A match is only reported after an actual WWName comparison.
        if ( null != wobjTME )
        {
            // get the virtual array of the TME
            JEV_VirtualArray wvirtualArrayArray[] = wobjTME.EV_HasVirtualArray( new String[] { "WWName" } );
            // Only the first virtual array of the TME is compared with the storage group.
            if ( wvirtualArrayArray.length > 0 &&
                 null != wvirtualArrayArray[0] )
            {
                String strTMEObjectWWN      = "";
                String strStorageGroupWWName = "";
                try {
                    // storage group's wwn ( as we may not have a bound LUN )
                    strTMEObjectWWN = wvirtualArrayArray[0].WWName();
                    strStorageGroupWWName = _wObjStorageGroup.WWName();
                }
                catch( Exception exc )
                {
                    JNfxLog.ERROR( "Exception occurred: " +
                                   exc.getMessage(),
                                   "SanCopyConnectionsPanel._isTMEConnectedToThisSG()" );
                }
                
                // compareTo(...) == 0 means they are a match
                if ( 0 == strTMEObjectWWN.compareTo(strStorageGroupWWName) )
                {
                    bMatch = true;
                }
                else
                {
                    bMatch = false;
                }
            }
        }
        return bMatch;        
    }
    // END _isTMEConnectedToThisSG()
    
    // END PRIVATE METHODS ============================================


    // INNER CLASSES ==================================================
    /**
     *  Listener for all button clicks
     */
    private class StandardActionListener
        implements ActionListener
    {
        /**
         * Clicks are ignored while listeners are muted.
         */
        public void actionPerformed( ActionEvent e )
        {
            // return if need be

            if ( _bProcessListenerEvents )
            {                
                // _jButtonAdvanced
                if ( e.getSource() == _jButtonAdvanced )
                {
                    _onAdvancedButton();
                    return;
                }    
            }
        }
    }
    // END INNER CLASS StandardActionListener
    

    /**
     * Listener for all item change events
     */
    private class ComboItemChangeListener
        implements ItemListener
    {
        public void itemStateChanged( ItemEvent e )
        {
            if ( _bProcessListenerEvents )
            {                
                // Only SELECTED is handled. A combo change also fires DESELECTED for the old item,
                // which would otherwise reload the table twice.
                if ( e.getSource() == _jComboStorageSystem &&
                     e.getStateChange() == ItemEvent.SELECTED )
                {
                    _onStorageSystemComboChange();
                    return;
                }
            }
        }
    }
    // END INNER CLASS ComboItemChangeListener
    
    
    /**
     * Listener for table cell change events
     */
    private class PortsModifiedTableModelListener
        implements TableModelListener
    {
        public void tableChanged(TableModelEvent e) {
            // Only user edits arrive here, because every programmatic change mutes listeners. The
            // first row of the event is taken as the edited row, which matches single-cell
            // checkbox edits.
            if ( _bProcessListenerEvents )
            {
                // pass the row off to the handler
                _onPortChanged( e.getFirstRow() );

                // indicate page dirtied
                _bIsPageDirty = true;
                _parentDialog.setModifiedFlag( true );
            }
        }
    }
    // END INNER CLASS PortsModifiedTableModelListener


    /**
     * Listener for table selection from the modified table model
     */
    private class TableSelectionListener
        implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e)
        {
            //Ignore extra messages.
            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
            // Intermediate events during a drag are skipped; only the final selection sets the
            // button state.
            if (e.getValueIsAdjusting()) {
                return;
            }
            // The advanced button is enabled exactly while a row is selected. This listener
            // ignores _bProcessListenerEvents, so it also reacts to rows being removed.
            if ( lsm.isSelectionEmpty() )
            {
                _jButtonAdvanced.setEnabled( false );
            }
            else
            {
               _jButtonAdvanced.setEnabled( true );
            }
        }
    }
    // END INNER CLASS TableSelectionListener


    /**
     * Renderer for the storage system combo
     */
    private class StorageSystemComboBoxRenderer extends BasicComboBoxRenderer
    {

        public Component getListCellRendererComponent(JList list, Object value,
                                 int index, boolean isSelected,
                                 boolean cellHasFocus)
        {
            if (isSelected)
            {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            
                // An index of -1 is the combo's own display area, which gets no tooltip.
                if (-1 < index) {
            
                    // set the tooltip of the list to the item at that index.
                    list.setToolTipText( _jComboStorageSystem.getItemAt( index ).toString() );

                    // always allow tooltips to be shown
                    list.setFocusable(true);

                }
            }
            else
            {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            setFont(list.getFont());
            setText((value == null) ? "" : value.toString());
            return this;
        }
    }
    // END INNER CLASS StorageSystemComboBoxRenderer

    // END INNER CLASSES ==============================================


    // GUI-related member data ========================================
    Border border1;
    BorderLayout borderLayoutDialog = new BorderLayout();
    Border border2;
    JPanel       jPanelMain = new JPanel();
    BorderLayout borderLayout1Main = new BorderLayout();
    Border       border3;
    Border       border4;
    JPanel       jPanelCenter = new JPanel();
    BorderLayout borderLayoutCenter = new BorderLayout();
    BorderLayout borderLayoutSSCombo = new BorderLayout();
    JLabel       jLabelStorageSystem = new JLabel();
    BorderLayout borderLayoutNorth = new BorderLayout();
    JPanel       jPanelSSCombo = new JPanel();
    JComboBox _jComboStorageSystem = new JComboBox();
    JPanel       jPanelNorth = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton _jButtonAdvanced = new JButton();
    BorderLayout borderLayoutAdvanced = new BorderLayout();
    BorderLayout borderLayoutCenterEast = new BorderLayout();
    JPanel jPanelCenterEast = new JPanel();
    JPanel jPanelAdvanced = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPanePorts = new JScrollPane();
    JNfxTable _jTablePorts = new JNfxTable();
    JNfxTableModel _portsTableModel = new JNfxTableModel();
    private void jbInit() throws Exception
    {
        // load the resouorces
        _rscMgr = new JNfxResourceManager("DataMover");
        
        // border1 and border2 give the same 5-pixel inset; one goes to the panel and one to the
        // north strip.
        border1 = BorderFactory.createEmptyBorder(5,5,5,5);
        border2 = BorderFactory.createEmptyBorder(5,5,5,5);
        border3 = BorderFactory.createEmptyBorder();

        String temp3 = _rscMgr.getString( "DM_CONNECTIONS_DLG_STR_PORTSTOCONNECT" );
        border4 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(new Color(255,255,235),new Color(135,133,115)),temp3),BorderFactory.createEmptyBorder(10,10,10,10));
        this.setLayout(borderLayoutDialog);
        this.setBorder(border2);
        jPanelMain.setLayout(borderLayout1Main);
        jPanelMain.setBorder(border3);
        jPanelCenter.setLayout(borderLayoutCenter);
        jLabelStorageSystem.setText(_rscMgr.getString("DM_CONNECTIONS_DLG_STR_SANCOPY_SYSTEM" ));      
        borderLayoutNorth.setVgap(5);
        borderLayoutNorth.setHgap(5);
        jPanelSSCombo.setLayout(borderLayoutSSCombo);
        jPanelNorth.setBorder(border1);
        jPanelNorth.setLayout(borderLayoutNorth);
        jPanelCenter.setBorder(border4);
        _jButtonAdvanced.setText(_rscMgr.getString("DM_CONNECTIONS_DLG_STR_ADVANCED"));
        String temp4 = _rscMgr.getString( "DM_CONNECTIONS_DLG_STR_ADVANCED_MNEMONIC_D" );
        if (null != temp4)
        {
            // The mnemonic is the first character of the resource string and is only set when that
            // resource exists.
            _jButtonAdvanced.setMnemonic(temp4.charAt(0));
        }
        jPanelCenterEast.setLayout(borderLayoutCenterEast);
        jPanelAdvanced.setLayout(borderLayoutAdvanced);
        jPanel2.setLayout(borderLayout1);
        borderLayoutCenter.setVgap(5);
        jScrollPanePorts.getViewport().setBackground(Color.white);

        this.add(jPanelMain,  BorderLayout.NORTH);
        jPanelMain.add(jPanelNorth,  BorderLayout.NORTH);
        jPanelNorth.add(jLabelStorageSystem, BorderLayout.WEST);
        jPanelNorth.add(jPanelSSCombo, BorderLayout.CENTER );
        jPanelSSCombo.add( _jComboStorageSystem, BorderLayout.WEST );
        this.add(jPanelCenter,  BorderLayout.CENTER);
        jPanelCenter.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(jPanelCenterEast, BorderLayout.EAST);
        jPanelCenterEast.add(jPanelAdvanced,  BorderLayout.SOUTH);
        jPanelAdvanced.add(_jButtonAdvanced,  BorderLayout.CENTER);
        jPanelCenter.add(jScrollPanePorts,  BorderLayout.CENTER);
        jScrollPanePorts.getViewport().add(_jTablePorts, null);
    }
    // END jbInit()
    
    // END GUI-related member data ====================================
    
}
