package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * <p>Title: SelectZonePortsPanel</p>
 * <p>Description: Panel used to select ports to which a path will be zoned (logged in).</p>
 */

public class SelectZonePortsPanel
    extends JNfxPanel
{
    //
    // Instance data.
    //
    
    // Resouce manager for i18n.
    private JNfxResourceManager _rscMgr = null;
        
    // Parent dialog that contains this panel.
    private SelectZonePortsDialog _parentDialog = null;
    
    // Flag indicating whether each port is selected.
    private boolean[] _selectedPorts = null;

    // Port shown in each row when the table was built, parallel to _selectedPorts.
    private NetworkVirtualPort[] _baselinePorts = null;

    // Subsystem being worked on.
    private JEV_Subsystem _subsystem = null;
    /**
     * Taken from the parent dialog; applyChanges writes the selection into it.
     */
    private ZonePathInfo _curPath;

    /**
     * Every row in the table comes from this list, but not every entry becomes a row.
     */
    private NetworkVirtualPort.List _feVPorts;
    
    // true if VPort is supported by cimom
    private boolean _vPortSupported;
    
    // Host whose zones we're modifying.
    private String _hostName = null;
    
    // Constants used for table indices.
    private static final int VPORTS_TABLE_COLS            = 3;
    private static final int CHECKBOX_COL                = 0;
    private static final int VPORT_DESCRIPTION_COL   = 1;
    /**
     * Holds the NetworkVirtualPort object for the row. The header array has only two entries, so
     * this column gets no title.
     */
    private static final int HIDDEN_VPORT_COL                = 2;
    
    // Width constants
    private static final int CHECKBOX_COL_WIDTH               = 5;
    private static final int VPORT_DESCRIPTION_COL_WIDTH = 100;
    
    // Constant to mark an invalid row in the table, as a circumstance where linear search
    // was unsuccessful.
    private static final int INVALID_ROW = -1;
    
    // Header in table column for ports.
    private String portColumnTableHeader = null;
    
    //
    // UI Components
    //
    
    // Layout components to hold table.
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jPanel1 = new JPanel();
    private JNfxTable _portsTable = null;
    private JNfxTableModel _portsTableModel = null;
    private TableModelListener _portsTableModelListener = null;
 
    // Other misc. layout components.
    private BorderLayout borderLayout2 = new BorderLayout();
    private TitledBorder titledBorder1;

    /**
     * Constructor for this class.  Takes the dialog object that contains this panel and
     * gets the subsystem, the current iSCSI source/target path and the front-end virtual
     * ports from it.
     * 
     * @param parentDialog SelectZonePortsDialog that contains this panel.
     */
    public SelectZonePortsPanel(SelectZonePortsDialog parentDialog)
    {
        // Save the parent dialog.
        _parentDialog = parentDialog;
        
        // Save the subsystem.
        _subsystem = _parentDialog.getSubsystem();
                
        // Get current iSCSI source/target path.
        _curPath = _parentDialog.getCurPath();
        
        // Get virtual ports of array
        _feVPorts = _parentDialog.getFeVPorts();
        
        // Feature 11: virtual port support
        _vPortSupported = JNfxVersionManager.getInstance().doesCimomSupport(
            _subsystem.getNaviObject(), 11);
        
        // Initialize the layout.
        jbInit();
    }

    /**
     * Method used to apply selected ports as a result of the UI controls.
     * 
     * @return <code>true</code> indicating whether the operation was successful,
     *         <code>false</code> if it was not.
     */
    public boolean applyChanges()
    {
        // This is false only when updatePorts throws; an empty selection still counts as success.
        boolean bSuccess = true;
        
        int numRows = _portsTableModel.getRowCount();
        SPPort.List selectedPorts = new SPPort.List() ;
        NetworkVirtualPort.List selectedVPorts = new NetworkVirtualPort.List();

        // Figure out the ports that have been selected.
        for (int iCurRow = 0; iCurRow < numRows; iCurRow++)
        {
            // The cast unboxes the Boolean stored by _getPortArrayToPopulateTable, so every row
            // must hold a non-null Boolean here.
            if ((Boolean) _portsTableModel.getValueAt(iCurRow, CHECKBOX_COL))
            {
                // The port is read from the row itself rather than found by the row's position in
                // _feVPorts.
                NetworkVirtualPort fePort = (NetworkVirtualPort)_portsTableModel.getValueAt(iCurRow, HIDDEN_VPORT_COL);
                // The parent SP port is collected for every checked row. Virtual ports are
                // collected only when the CIMOM supports them.
                selectedPorts.add(fePort.getParentSPPort());
                if (_vPortSupported)
                {
                    selectedVPorts.add(fePort);
                }
            }
        }

        try
        {
            if (_vPortSupported)
            {
                // The two overloads must match _vPortSupported, which also decided how the initial
                // checkboxes were computed.
                _curPath.updatePorts(selectedPorts, selectedVPorts);
            }
            else
            {
                _curPath.updatePorts(selectedPorts);
            }
        }
        catch(Exception e)
        {
            JNfxLog.ERROR(e.getMessage(),
                    "SelectZonePortsPanel.applyChanges()");
            bSuccess = false;
        }
        return bSuccess;
    }

    private class PathsPanelListener implements TableModelListener
    {
        private IscsiZonePathPanel _panel = null;
        public PathsPanelListener(IscsiZonePathPanel panel)
        {
            _panel = panel;
        }
        public void tableChanged(TableModelEvent e)
        {
            JNfxTableModel model = (JNfxTableModel) e.getSource();
            if (e.getType() == TableModelEvent.INSERT ||
                e.getType() == TableModelEvent.UPDATE ||
                e.getType() == TableModelEvent.DELETE
                )
            {
            }
            _parentDialog.setModifiedFlag(selectionsChanged());
        }
    } // class PathsPanelListener

    /**
     * Initializes the panel layout.  Called from the constructor.
     */
    private void jbInit()
    {
        // Set up resources.
        _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");

        titledBorder1 = new TitledBorder(
                                            BorderFactory.createEtchedBorder(Color.white,
                                                                             new Color(134, 134, 134)),
                                            null);
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        
        // Add space around panel.
        borderLayout1.setHgap(10);
        borderLayout1.setVgap(10);
        
        jPanel1.setBorder(titledBorder1);

        // Create the layout.
        this.add(jPanel1, java.awt.BorderLayout.CENTER);

        // Initialize the table.
        _portsTable = new JNfxTable();
        jPanel1.add(_portsTable.getComp(), java.awt.BorderLayout.CENTER);
        // Sized for every front-end port, but only the first numRow entries are filled, in the
        // same order as the rows that are built.
        _selectedPorts = new boolean[_feVPorts.size()];        
        _baselinePorts = new NetworkVirtualPort[_feVPorts.size()];
        // Order matters: _rscMgr and _selectedPorts must exist before this, because building the
        // table reads the resource manager and writes _selectedPorts.
        _initializeTable();        
        
        // Populate the table with port information.
        _updateTableData();        
    }

    /**
     * Called to initialize the panel based on the current settings in the controller.
     * 
     * @param subsystem JEV_Subsystem object representing the subsystem being managed
     */
    public void init(JEV_Subsystem subsystem)
    {
        // This replaces the subsystem taken in the constructor. _vPortSupported was computed from
        // that earlier subsystem and is not recomputed. A null value is only logged.
        _subsystem = subsystem;
        if (_subsystem == null)
        {
            // Record a warning.
            JNfxLog.ERROR("Subsystem set to null", "SelectZonePortsPanel.init()");
        }
    }
    
    /**
     * Initialize the table to be used by the panel.
     */
    private void _initializeTable()
    {
        // Create the table.
        _portsTableModel = new JNfxTableModel();
        
        // Only two headers are given for the three-column model.
        portColumnTableHeader = _rscMgr.getString("SELECT_PORTS_COLUMN_TITLE");
        String[] columnHeaders = {"", portColumnTableHeader};
        _portsTableModel.setHeader(columnHeaders);
        _portsTable.setModel(_portsTableModel);
        
        // Only the first column is editable.
        _portsTableModel.setColumnEditable(0);
        
        _portsTable.setTableSortable();
        _portsTable.setAutosizeColumns(false);
        
        // Don't allow the checkbox column to be resized.
        _portsTable.setColWidth(CHECKBOX_COL, CHECKBOX_COL_WIDTH);
        _portsTable.setColWidth(VPORT_DESCRIPTION_COL, VPORT_DESCRIPTION_COL_WIDTH);
        
        // Sort the description column.
        _portsTableModel.setSortableColumn(VPORT_DESCRIPTION_COL, true);
        
        // Create listener to respond when the table contents change.
        _portsTableModelListener = new TableModelListener()
        {
            public void tableChanged(TableModelEvent tableEvent)
            {
                // Runs on every model change, including checkbox edits and row sorting.
                portsTable_mouseClicked();
            }
        };
        _portsTableModel.addTableModelListener(_portsTableModelListener);    
    }
    
    /**
     * Updates ports panel with any new information set since the panel was last
     * explicitly or implicitly marked as modified.
     * 
     * @return <code>true</code> indicating successful completion, <code>false</code> otherwise.
     */
    public boolean updatePanel()
    {
        // Rebuilding also resets _selectedPorts from _curPath, so later change checks compare
        // against the path as it stands now.
        _updateTableData();
        _portsTable.setEnabled(true);
        return true;
    }
    
    /**
     * Updates the contents of the ports table with information from the controller.
     */
    private void _updateTableData()
    {
        // Stop listening to the table.
        _portsTableModel.removeTableModelListener(_portsTableModelListener);
        
        // Blank the table.
        _portsTableModel.removeAllRows();

        // Populate a two-dimensional array with the port information.
        Object[][] portTableData = _getPortArrayToPopulateTable();
        
        // Add the rows to the table.
        _portsTableModel.addRows(portTableData);

        // Set any column widths that need to be set.
        _portsTable.setColWidth(CHECKBOX_COL, CHECKBOX_COL_WIDTH);
        _portsTable.setColWidth(VPORT_DESCRIPTION_COL, VPORT_DESCRIPTION_COL_WIDTH);
                
        // Re-enable listening to the table.
        _portsTableModel.addTableModelListener(_portsTableModelListener);
    }
       
    /**
     * Returns the name of the host for which initiator/target information should be
     * displayed.  Returns <code>null</code> if there is no host name set.
     * 
     * @return hostName String host name
     */
    public String getHostName()
    {
        return _hostName;
    }
    
    /** 
     * Compares the currently selected table rows with the original table rows and returns
     * <code>true</code> if they are different, <code>false</code> if they are the same.
     * 
     * @return boolean <code>true</code> if selections have changed, <code>false</code> if they have
     * not.
     */
    public boolean selectionsChanged()
    {
        // Check if any selections have been made that are NOT in the backup
        // list.
        for (int iCurRow = 0; iCurRow < _portsTableModel.getRowCount(); iCurRow++)
        {
            // Make sure both are set the same way.  At this point exact match is
            // the only consideration, since all selected ports are currently
            // targets of all selected initiators.
            int iBaseRow = _baselineIndexOf(_portsTableModel.getValueAt(iCurRow, HIDDEN_VPORT_COL));
            if (iBaseRow == INVALID_ROW
                || (Boolean) _portsTableModel.getValueAt(iCurRow, CHECKBOX_COL) != _selectedPorts[iBaseRow])
            {
                // A single row differing from the baseline captured when the table was built is
                // enough. Because the cast unboxes, values are compared, not Boolean identity.
                return true;
            }
        }
        
        // Everything's the same.
        return false;
    }

    /**
     * Returns the baseline index of the given port, or INVALID_ROW if it is not found.
     */
    private int _baselineIndexOf(Object port)
    {
        for (int i = 0; i < _baselinePorts.length; i++)
        {
            if (_baselinePorts[i] == port)
            {
                return i;
            }
        }
        return INVALID_ROW;
    }

    /**
     * Responds when the table changes by marking the parent dialog as modified
     * if the selections differ from the original ones.
     */
    void portsTable_mouseClicked()
    {
        // This can only raise the modified flag. Unchecking back to the original state does not
        // clear it here.
        if ((_portsTableModel != null) && selectionsChanged() && (_parentDialog != null))
        {
            _parentDialog.setModifiedFlag(true);
        }
    }

    /**
     * Returns a two-dimensional array containing data to be populated into the ports table.
     * Allows us to update the JTable all
     * at one time instead of calling the "add row" method for each row, which results in
     * several JTable update events being fired and slows down overall processing.
     * 
     * @return Object[][] two-dimensional table of port data
     */
    private Object[][] _getPortArrayToPopulateTable()
    {
        NetworkVirtualPort.List feVPorts = _feVPorts;
        int numPorts = feVPorts.size();

        // Allocated for every port and trimmed at the end if rows were skipped.
        Object[][] portTableData = new Object[numPorts][VPORTS_TABLE_COLS];
        int numRow = 0;
        
        // Add a row for each port.
        Iterator feVportsKeyIter = feVPorts.iterator();
        while (feVportsKeyIter.hasNext())
        {
            NetworkVirtualPort aPort = (NetworkVirtualPort)feVportsKeyIter.next();
            // Only consider FE iSCSI ports (port type 2)
            if (aPort.getPortType() != 2)
            {
                // A skipped port gets no row and no _selectedPorts entry, so numRow and the
                // iterator position can differ.
                continue;
            }
            
            ArrayList<String> ipAddrsList = aPort.getIpAddresses(NetUtil.IPV4);
            // Ports with no IPv4 address are also left out of the table.
            if((ipAddrsList != null) && (ipAddrsList.size() >= 1))
            {
                boolean bSelected = false;    
                    
                // Separate them by commas.
                StringBuffer ipAddressesSB = new StringBuffer();
                String prefix = "";
                Iterator iter = ipAddrsList.iterator();
                while (iter.hasNext())
                {
                    ipAddressesSB.append(prefix);
                    prefix = ",";
                    ipAddressesSB.append((String)iter.next());
                }
                String ipAddresses = ipAddressesSB.toString();
                String vportPortId = aPort.getVirtualPortIDAsString();
                if(_vPortSupported)
                {
                    // With virtual port support, a row is checked only if this exact virtual port
                    // is on the path. Otherwise it is checked if its parent SP port is on the
                    // path.
                    bSelected = _curPath.getPathVirtualPorts().contains(aPort);
                }
                else
                {
                    bSelected = _curPath.getPathPorts().contains(aPort.getParentSPPort());
                }
                
                // This records the baseline that selectionsChanged compares against, indexed by
                // row and not by list position.
                _selectedPorts[numRow] = bSelected;
                _baselinePorts[numRow] = aPort;

                // get VLANID
                String vlanIDString = null;
                try
                {
                    JClar_VirtualPort vportWrapper = aPort.getVirtualPortWrapper();
                    // The VLAN ID is shown only when virtual ports are supported and tagging is
                    // on. Any failure is logged and the row falls back to the format without a
                    // VLAN.
                    if (_vPortSupported && vportWrapper.VLANTaggingEnabled())
                    {
                        vlanIDString = Integer.toString(vportWrapper.VLANNumber());
                    }
                }
                catch(Exception e)
                {
                    JNfxLog.ERROR("Error getting VLANID: " + e.getMessage(), "SelectZonePortsPanel._getTableCellValues()");
                }
                
                String description;
                if (vlanIDString != null)
                {
                    // SPA/Port 0: <IP Address> (VID: vlanID)
                    Object[] portDescriptionWithVlanID = {vportPortId, ipAddresses, vlanIDString};
                    String pattern = _rscMgr.getString("SELECT_PORTS_DESCRIPTION_FORMAT1");
                    // MessageFormat arguments by index: 0 is the port ID, 1 is the IP list, 2 is
                    // the VLAN ID.
                    description = new MessageFormat(pattern).format(portDescriptionWithVlanID);
                }
                else
                {
                    // SPA/Port 0: <IP Address>, <IP Address>
                    Object[] portDescription = {vportPortId, ipAddresses};
                    String pattern = _rscMgr.getString("SELECT_PORTS_DESCRIPTION_FORMAT2");
                    description = new MessageFormat(pattern).format(portDescription);
                }

                // Stored as a Boolean, because applyChanges and selectionsChanged cast this cell
                // back to Boolean.
                portTableData[numRow][CHECKBOX_COL] = bSelected ? true : false;
                portTableData[numRow][VPORT_DESCRIPTION_COL] = description;
                portTableData[numRow][HIDDEN_VPORT_COL] = aPort;
                numRow++;
            }
        }
        
        // Now, set up a smaller array that has space only for the actual number of rows
        // that we added.
        if (numRow < numPorts)
        {
            //  Set up a smaller array.
            Object[][] smallerPortTableData = new Object[numRow][VPORTS_TABLE_COLS];
            
            // Copy our data to the smaller array and return it.
            System.arraycopy(portTableData, 0, smallerPortTableData, 0, numRow);
            // For example, 8 ports with 5 usable rows gives a 5 x 3 array. The row arrays are
            // shared, not copied.
            return smallerPortTableData;
        }
        
        // We added rows to every one, so we're okay to use the original array that was
        // created and sized with the original table data.
        else
        {
            return portTableData;
        }
    }
}
