package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Represents  paths in an iSCSI Initiator Zone
 *
 **/
public class IscsiZonePathPanel extends JPanel
{
    private static final boolean DEBUG = false;
    private static final JNfxResourceManager _rscMgr =
        new JNfxResourceManager("IscsiInitiatorRsc");

    // number of columns that always show up
    private static final int NUM_STATIC_COLS = 4;
    private static final int INVALID_COL_INDEX = -1;

    // Variable specifies column indexes
    private int _portsColIndex = INVALID_COL_INDEX;
    private int _selectButtonColIndex = INVALID_COL_INDEX;
    private int _targetPortalColIndex = INVALID_COL_INDEX;
    private int _descriptionColIndex = INVALID_COL_INDEX;


    // column sizes
    private static final int PORT_COLUM_WIDTH = 40;
    private static final int SELECT_BUTTON_COLUM_WIDTH = 36;
    private static final int TARGET_PORTAL_COLUM_MAX_WIDTH = 240;
    private static final int TARGET_PORTAL_COLUM_MIN_WIDTH = 180;
    private static final int DESCRIPTION_COLUM_WIDTH = 10;
    private JEV_Subsystem _subsystem;
    /**
     * contains the paths in the zone that we are working with
     */
    private JNfxTableToolTip _zonePathTable = new JNfxTableToolTip();
    private JNfxTableModel _zonePathTableModel = new JNfxTableModel();

    /**
     * the zone being edited
     */
    private IscsiZone _zone = null;

    private NetworkVirtualPort.List _feVPorts = null;

    private final HashMap<String, NetworkVirtualPort> _initialZoneSpecificPortMap;

    /**
     * Constructor
     * @param subsystem subsystem the zone belongs to
     * @param zone zone defintion
     * @param feVPorts available front end virtual ports
     * @param zonePortsMap zone specific ports keyed by IP address
     */
    public IscsiZonePathPanel(JEV_Subsystem subsystem,
                              IscsiZone zone,
                              NetworkVirtualPort.List feVPorts,
                              HashMap<String, NetworkVirtualPort> zonePortsMap)

    {
        _subsystem = subsystem;
        _zone = zone;

        _feVPorts = feVPorts;
        _initialZoneSpecificPortMap = zonePortsMap;

        // Note: These are not final.
        _portsColIndex = 0;
        // The indexes run 0..3 and index arrays of NUM_STATIC_COLS entries. updatePathToAdd writes
        // column 0 directly, so the ports column must stay at index 0.
        _selectButtonColIndex = _portsColIndex + 1;
        _targetPortalColIndex = _selectButtonColIndex + 1;
        _descriptionColIndex = _targetPortalColIndex + 1;

        // Must run after the indexes are set, since onInit indexes arrays with them and -1 would
        // be out of range.
        onInit();
    }


    /**
     * Creates and initializes the GUI elements.
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
        // Initialize objects
        onInit();
    }


    /**
     * Creates and initializes the GUI elements.
     */
    public void onInit() {
        setLayout(new BorderLayout());

        // Initialize table model
        String[] strings = new String[NUM_STATIC_COLS];
        strings[_portsColIndex] = _rscMgr.getString
            ("ZONES_STR_PORTS_COL_TITLE");
        strings[_selectButtonColIndex] = _rscMgr.getString("");
        strings[_targetPortalColIndex] = _rscMgr.getString
            ("ZONES_STR_TARGET_PORTAL_COL_TITLE");

        strings[_descriptionColIndex] =
            _rscMgr.getString("ZONES_STR_DESCRIPTION_COL_TITLE");

        _zonePathTableModel.setHeader(strings);

        // Put in data from the zone being edited

        updateZonePathTableModel();


        // Associate the model with the table
        _zonePathTable.setModel(_zonePathTableModel);

        _zonePathTable.setTableSortable();
        // Allow row selection - required for actions like add/remove initiator
        _zonePathTable.setRowSelectionAllowed(true);
        _zonePathTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        _zonePathTable.setRowHeight(_zonePathTable.getRowHeight() + 5);

        // prepare list converted PortObjects in IPAddr format for combobox(lets use this when we are new)
        int portsCounter = 0;
        String portsStr = "";
        int lastRow = _zonePathTableModel.getRowCount() - 1;
        // Only runs when the model has at least two rows.
        if (_zone != null && lastRow > 0)
        {
            NetworkVirtualPort.List selectedVPorts = getSelectedVPorts(lastRow);
            int selectedVPortListSz = selectedVPorts.size();
            for (int ii = 0; ii < selectedVPortListSz; ii++)
            {
                NetworkVirtualPort selectedVPort = selectedVPorts.get(ii);
                if (ii != 0)
                {
                    portsStr += ",";
                }

                portsStr += selectedVPort.getVirtualPortIDAsString();
            }
        }

        JTextField ipAddressField = new JTextField();

        DefaultCellEditor cellEditor = new DefaultCellEditor(ipAddressField);
        // A single click starts editing instead of the text field default of two.
        cellEditor.setClickCountToStart(1);
        _zonePathTable.getColumnModel().getColumn(_portsColIndex).setCellEditor(
            cellEditor);

        // Set customized editors
        TableColumn selButtonColumn = _zonePathTable.getColumnModel().getColumn
            (_selectButtonColIndex);
        selButtonColumn.setCellRenderer(new ButtonRenderer());
        // DefaultCellEditor needs a component to be built; the check box is never shown, because
        // getTableCellEditorComponent returns the button.
        selButtonColumn.setCellEditor(
            new ButtonEditor(new JCheckBox()));

        SelectPortControl targetPortalCombo = new SelectPortControl(_initialZoneSpecificPortMap);
        targetPortalCombo.setEditable(true);
        TableColumn portalColumn = _zonePathTable.getColumnModel().getColumn
            (_targetPortalColIndex);

        DefaultCellEditor comboEditor = new DefaultCellEditor(targetPortalCombo);
        comboEditor.setClickCountToStart(1);

        portalColumn.setCellEditor(comboEditor);

        // A separate combo paints the cells, since a renderer component is reused for every cell
        // and would otherwise disturb the combo being edited.
        SelectPortControl targetPortalCombo1 = new SelectPortControl(_initialZoneSpecificPortMap);
        targetPortalCombo1.setSelectedIndex(0); // on empty
        portalColumn.setCellRenderer(targetPortalCombo1);

        JTextField chapSecretField = new JTextField();
        DefaultCellEditor cellEditor2 = new DefaultCellEditor(chapSecretField);
        cellEditor2.setClickCountToStart(1);
        _zonePathTable.getColumnModel().getColumn(_descriptionColIndex)
            .setCellEditor(cellEditor2);

        JScrollPane theScrollPane = new JScrollPane();
        theScrollPane.getViewport().add(_zonePathTable, null);
        theScrollPane.getViewport().setBackground(Color.white);

        theScrollPane.setHorizontalScrollBarPolicy(JScrollPane.
                                                   HORIZONTAL_SCROLLBAR_AS_NEEDED);
        theScrollPane.setVerticalScrollBarPolicy(JScrollPane.
                                                 VERTICAL_SCROLLBAR_AS_NEEDED);

        add(theScrollPane, BorderLayout.CENTER);

        // Column related modification should happen AFTER sizes have been defined in UI
        _zonePathTable.setAutosizeColumns(false);
        // Keeps the widths set by _resetColumWidth; a wider table then shows the horizontal scroll
        // bar.
        _zonePathTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // and resize column widths
        _resetColumWidth();


    }

    /**
     * Replaces the zone, rebuilds the rows and recomputes widths, since the new contents can
     * change the portal column width.
     */
    public void populateControls(IscsiZone zone)
    {
        _zone = zone;
        // reset the values in the table
        updateZonePathTableModel();
        _zonePathTable.setAutosizeColumns(false);
        _zonePathTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // and resize column widths
        _resetColumWidth();

        this.revalidate();
        this.repaint();

    }

    private void _resetColumWidth()
    {
        int[] maxColumnSizes = new int[NUM_STATIC_COLS];
        maxColumnSizes[_portsColIndex] = PORT_COLUM_WIDTH;
        maxColumnSizes[_selectButtonColIndex] = SELECT_BUTTON_COLUM_WIDTH;
        // Clamps the measured portal width to 180..240. A measured 150 becomes 180; a measured 300
        // becomes 240.
        maxColumnSizes[_targetPortalColIndex] = Math.max(TARGET_PORTAL_COLUM_MIN_WIDTH,
            Math.min(TARGET_PORTAL_COLUM_MAX_WIDTH,
                     _getProperColumWidth(_targetPortalColIndex)));

        maxColumnSizes[_descriptionColIndex] = (int)_zonePathTable.
            getPreferredScrollableViewportSize().getWidth();
        // Subtracts every column but the last from the viewport width, so the description column
        // must stay last. Example: viewport 450 with portal clamped to 240 gives 450 - 40 - 36 -
        // 240 = 134.
        for (int ii = 0; ii < maxColumnSizes.length - 1; ii++)
        {
            maxColumnSizes[_descriptionColIndex] = maxColumnSizes[
                _descriptionColIndex] -
                maxColumnSizes[ii];
        }

        // A narrow viewport can make the remainder small or negative; the description column never
        // goes below 10 pixels.
        if (maxColumnSizes[_descriptionColIndex] < DESCRIPTION_COLUM_WIDTH)
        {
            maxColumnSizes[_descriptionColIndex] = DESCRIPTION_COLUM_WIDTH;
        }

        for (int ii = 0; ii < NUM_STATIC_COLS; ii++)
        {
            _zonePathTable.setColWidth(ii, maxColumnSizes[ii]);
        }
        _zonePathTable.doLayout();
        _zonePathTable.revalidate();
        _zonePathTable.repaint();

    }

    /**
       Method to get the proper column width for the column, given the
       column index.
        * @param columnIndex int
       @return int
     */
    private int _getProperColumWidth(int columnIndex) {
        TableColumn aTableColumn = _zonePathTable.getColumnModel().getColumn(
            columnIndex);

        // Get the column header value
        Object headerValue = aTableColumn.getIdentifier();

        // Create the render component. This is to get the column header width
        TableCellRenderer aRenderer = _zonePathTable.getTableHeader().
            getDefaultRenderer();
        Component aComp = aRenderer.getTableCellRendererComponent
            (_zonePathTable, headerValue, false, false, -1, columnIndex);

        // The header width is the lower bound. Row -1 marks the header cell for the renderer.
        int maxWidth = (int) aComp.getPreferredSize().getWidth();

        // traverse every row's renderer, find out the longest width
        int rowCount = _zonePathTable.getRowCount();
        for (int ii = 0; ii < rowCount; ii++) {
            // Uses each cell's own renderer, so the portal column is measured with the combo
            // renderer.
            aRenderer = _zonePathTable.getCellRenderer(ii, columnIndex);

            // get render component for the given cell
            aComp = aRenderer.getTableCellRendererComponent
                (_zonePathTable,
                 _zonePathTable.getValueAt(ii, columnIndex), false,
                 false, ii, columnIndex);

            maxWidth = Math.max(maxWidth, (int) aComp.getPreferredSize().
                                getWidth());
        }
        return maxWidth;
    }

    /**
     * Refreshes the ports shown in the given row from the path's ports.
     */
     public synchronized void updatePathToAdd(ZonePathInfo info, int curRow)
    {

        String portsStr = IscsiInitiatorHelper.getPortsInZonePathAsString(info, _feVPorts);

        _zonePathTableModel.setValueAt(portsStr, curRow, 0);
    }


    /**
     * called when the model of the table associated with the IscsiZone object
     * is created and needs to be updated to show the paths currently
     * in the IscsiZone object.
     */
    public void updateZonePathTableModel()
    {

        // Cleared first so a null zone, or a zone with no paths, leaves an empty table.
        _zonePathTableModel.removeAllRows();

        if (_zone == null || _zone.getAllPaths().size() < 1)
        {
            return;
        }

        // prepare list converted PortObjects to IPAddr:Port format, populate 'Port' column and
        // select button (so that we can use on edit time accordingly)
        // Port column and combobox both has same IPAddr list for IP and port
        // edit for Port should show proper selection from possible ports list
        int rowIndex = 0;
        ArrayList<ZonePathInfo> allPaths = _zone.getAllPaths();
        for(ZonePathInfo aPathInfo : allPaths)
        {
            Object[] rowData = new Object[NUM_STATIC_COLS];

            // First put the ports of the path
            String pathPortsStr = IscsiInitiatorHelper.getPortsInZonePathAsString(aPathInfo, _feVPorts);
            rowData[_portsColIndex] = pathPortsStr;
            rowData[_selectButtonColIndex] = _rscMgr.getString("ZONES_STR_SEL_LABEL");

            // Port and Selection column data
            NetworkVirtualPort portObj = _zone.getPortMap().get(aPathInfo.getTargetIpAddress());
            if(portObj != null)
            {
                rowData[_targetPortalColIndex] = SelectPortControl.formatPort(portObj);
            }
            else
            {
                rowData[_targetPortalColIndex] = IscsiInitiatorHelper.getFormattedIpAddressAndPort(aPathInfo.getTargetIpAddress(), aPathInfo.getTcpListeningPort());
            }
            rowData[_descriptionColIndex] = aPathInfo.getDescription();

            // The ZonePathInfo is the row's item data; updateItemData, getSelectedPorts and the
            // button editor all cast it back.
            _zonePathTableModel.addRow(rowData, aPathInfo);

            // Set up cell editability
            _zonePathTableModel.setCellEditable(rowIndex,
                                               _selectButtonColIndex);
            _zonePathTableModel.setCellEditable(rowIndex,
                                               _targetPortalColIndex);
            _zonePathTableModel.setCellEditable(rowIndex,
                                              _descriptionColIndex);
            rowIndex++;
        } // end of loop for zone paths

        return;
    }


    /**
     * Refresh the target portal column in _zonePathTable (combo box column).
     *
     */
    public void updateTargetPortalList(HashMap portalMap)
    {
        // With no columns the column model lookup below would fail, so nothing is refreshed.
        if(_zonePathTable.getColumnCount() == 0) {
            return;
        }

        TableCellEditor cellEditor = _zonePathTable.getColumnModel().getColumn
            (_targetPortalColIndex).getCellEditor();

        // The editor component is asked for only to reach the combo. The value and row are
        // placeholders, and the cast relies on the editor set in onInit wrapping a
        // SelectPortControl.
        SelectPortControl selectPortComboBox = (SelectPortControl)cellEditor.getTableCellEditorComponent
            (_zonePathTable, null, true, 0, _targetPortalColIndex);
        selectPortComboBox.resetPortList(portalMap);
    }


    /**
     * Take the information in the table and update the value in the iscsi zone object, which
     * _zonePathTableModel's label field is associated
     */
    public void updateItemData()
    {
        // Update from table to the zone object
        for (int ii = 0; ii < _zonePathTableModel.getRowCount(); ii++)
        {
            ZonePathInfo singlePathInfo = (ZonePathInfo)_zonePathTableModel.getItemData(ii);
            // Writes the current cell text back into each row's path; the target IP is normalized
            // on the way.
            singlePathInfo.update(getSelectedPorts(ii),getSelectedVPorts(ii), getTargetIpAddress(ii), getTcpListeningPort(ii), getDescription(ii));
        }
    }

    /**
     * listener for the table model
     */
    public void addListener(TableModelListener listener)
    {
        _zonePathTableModel.addTableModelListener(listener);
    }

    public void removeListener(TableModelListener listener)
    {
        _zonePathTableModel.removeTableModelListener(listener);
    }

    /**
     * add/remove listener for selections in the panel table
     * @param listener ListSelectionListener
     */
    public void addListener(ListSelectionListener listener)
    {
        _zonePathTable.getSelectionModel().addListSelectionListener(listener);
    }

    public void removeListener(ListSelectionListener listener)
    {
        _zonePathTable.getSelectionModel().removeListSelectionListener(listener);
    }


    protected JNfxTableModel getModel()
    {
        return _zonePathTableModel;
    }


    public SPPort.List getSelectedPorts(int row)
    {
        ZonePathInfo aPathInfo = (ZonePathInfo)_zonePathTableModel.getItemData(row);
        SPPort.List spPortList = aPathInfo.getPathPorts();
        return spPortList;
    }

    public NetworkVirtualPort.List getSelectedVPorts(int row)
    {
        ZonePathInfo aPathInfo = (ZonePathInfo)_zonePathTableModel.getItemData(row);

        return aPathInfo.getPathVirtualPorts();
    }

    public String getTargetIpAddress(int row)
    {
        String tempTargetIpAddress = SelectPortControl.getIpAddress((String)_zonePathTableModel.getValueAt(row, _targetPortalColIndex));
        tempTargetIpAddress = NetUtil.normalizeIpAddress(tempTargetIpAddress);
        return tempTargetIpAddress;

    }

    public long getTcpListeningPort(int row)
    {
        long listeningPortNumb = SelectPortControl.getListeningPortNumber((String)_zonePathTableModel.getValueAt(row, _targetPortalColIndex));
        if(listeningPortNumb == 0)
        {
            // A portal string whose port parses as 0 falls back to 3260, the well-known iSCSI
            // target port, so every path written back carries a port.
            listeningPortNumb = 3260;
        }
        return listeningPortNumb;
    }

    public String getDescription(int row)
    {
        String tempDescription = (String)_zonePathTableModel.getValueAt(row, _descriptionColIndex);
        return tempDescription;

    }

    public void onDeleteButtonClicked(HashMap zneSpecificSpMap)
    {
         // Stop cell editing if any
        invokeStopCellEditing();

        // Nothing to delete if no row is selected
        if (_zonePathTable.getSelectedRowCount() == 0)
        {
            JNfxLog.ERROR(
                "Delete button clicked with no row selected",
                "IscsiZonePathPanel.onDeleteButtonClicked");
            return;
        }
        int[] rows = _zonePathTable.getSelectedRows();
        // From highest to lowest (to avoid messing up the indices)
        for (int ii = rows.length - 1; ii >= 0; ii--) {
            // Remove from the model (iscsi zone object)
            ZonePathInfo aPathInfo = (ZonePathInfo)_zonePathTableModel.getItemData(rows[ii]);

        /* if there are ports in map and we are about to delete
         * all path which contains that ip's port
         * we need to add that port to removed zone specificlist*/

            HashMap allZoneSpecificSP = _zone.getPortMap();
            String ip = aPathInfo.getTargetIpAddress();
            // The zone's port map may be null, in which case nothing is added to the caller's map.
            if(allZoneSpecificSP != null &&
               allZoneSpecificSP.containsKey(ip))
            {
                // this ip is used by at least one path
                // so need to add removed port to removedZoneSpecificSPPortsList
                zneSpecificSpMap.put(ip, allZoneSpecificSP.get(ip));
            }

            _zone.deletePath(aPathInfo);
            _zonePathTableModel.removeRow(rows[ii]);

            updateTargetPortalList(zneSpecificSpMap);
        }
    }


    /**
     * invokeStopCellEditing
     */
    public void invokeStopCellEditing() {
        if (_zonePathTable.isEditing()) {
            // Commits any pending edit before rows are removed, so the editor does not keep a row
            // that is about to go away.
            _zonePathTable.getCellEditor().stopCellEditing();
        }

    }

    /**
     * isEditing
     *
     * @return boolean
     */
    public boolean isEditing() {
        return _zonePathTable.isEditing();
    }

   /**
    * Editor for the select button column
    */
     class ButtonEditor extends DefaultCellEditor {
         protected JButton button;
         private String _label;
         private ZonePathInfo _selectedZonePathInfo;
         private boolean       _isPushed;
         private int           _row;

         public ButtonEditor(JCheckBox checkBox) {
             super(checkBox);
             button = new JButton();
             button.setOpaque(true);
             button.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(java.awt.event.ActionEvent e) {
                        // Stopping the edit makes the table read getCellEditorValue, which runs
                        // the port dialog. Widths are reset afterwards because the ports text may
                        // now be longer.
                        fireEditingStopped();
                        _resetColumWidth();
                        IscsiZonePathPanel.this.revalidate();
                        IscsiZonePathPanel.this.repaint();

                }
            });
         }

         public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column) {
             if (isSelected) {
                 button.setBackground(table.getSelectionBackground());
             } else {
                 button.setForeground(table.getForeground());
                 button.setBackground(table.getBackground());
             }
             _label = (value == null) ? "" : value.toString();
             button.setText(_label);
        // Marks this edit as a press so getCellEditorValue opens the dialog once per edit.
        // stopCellEditing and getCellEditorValue both clear it.
        _isPushed = true;

        // Get the path object
        _selectedZonePathInfo = (ZonePathInfo)((JNfxTableModel)table.getModel()).getItemData(row);

        _row = row;

             return button;
         }

         /**
          * Called when editing stops after the button press. The modal dialog edits the path's
          * ports in place, and only after it closes does updatePathToAdd write the new ports text
          * into column 0 of the same row.
          */
         public Object getCellEditorValue() {
             if (_isPushed)  {
            try
            {
                SelectZonePortsDialog selectDlg = new SelectZonePortsDialog(_subsystem, _feVPorts, _selectedZonePathInfo);
                selectDlg.showModalWindow(null);
                updatePathToAdd(_selectedZonePathInfo, _row);
            }
            catch(Exception xx)
            {
                // Log this
                JNfxLog.ERROR(xx.toString(),
                              "IscsiZonePathPanel.getCellEditorValue()");
            }
             }
        _isPushed = false;
        // Returns the original label so the select column keeps its button text. The edited ports
        // go to column 0 instead.
        return new String(_label) ;
         }


         public boolean stopCellEditing() {
             _isPushed = false;
             return super.stopCellEditing();
         }

         protected void fireEditingStopped() {
             super.fireEditingStopped();
         }
     }

    /**
     * Button rendered for the select button column
     */
     private class ButtonRenderer extends JButton implements TableCellRenderer {

         public ButtonRenderer() {
             setOpaque(true);
         }

         public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected,
             boolean hasFocus,int row,int column) {
             if (isSelected) {
                 setBackground(table.getSelectionBackground());
             } else {
                 setForeground(table.getForeground());
                 setBackground(UIManager.getColor("Button.background"));
             }

                setText( (value ==null) ? "" : value.toString());
             return this;
         }
     }

    /**
     * Tool tip specific implementation of JNfxTable.
     */
    protected class JNfxTableToolTip extends JNfxTable
    {

        /**
         * -1 means no cell is cached.
         */
        protected int _nCurrentRow = -1;
        protected int _nCurrentCol = -1;
        protected String _strMessage = null;

        /**
         * Reset itself before notifying listeners
         * The reset is for the support of tool tip.
         */
        public void tableChanged( TableModelEvent e )
        {
            // Drops the cached cell so a tip from before a model change is not shown again.
            _nCurrentRow = -1;
            _nCurrentCol = -1;
            // Call base class function.
            super.tableChanged( e );
        }
        public String getToolTipText(MouseEvent e)
        {
            if (e != null)
            {
                Point tPoint = e.getPoint();
                // Get logical index
                int columnNumber = columnAtPoint(tPoint);

                // Only the ports and description columns have tips.
                if(columnNumber != _portsColIndex && columnNumber != _descriptionColIndex)
                {
                    return null;
                }

                int rowNumber = rowAtPoint(tPoint);
                if (rowNumber >= 0) {
                    // The same cell returns the cached text without reading the model again.
                    if (rowNumber == _nCurrentRow && columnNumber == _nCurrentCol)
                    {
                        return _strMessage;
                    }
                    _nCurrentRow = rowNumber;
                    _nCurrentCol = columnNumber;
                    // Cells in these two columns are read as Strings.
                    _strMessage = (String)_zonePathTableModel.getValueAt(rowNumber, columnNumber);
                }
           }
           return _strMessage;
        }
    }

}
