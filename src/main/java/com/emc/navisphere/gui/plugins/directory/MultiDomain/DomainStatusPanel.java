package com.emc.navisphere.gui.plugins.directory.MultiDomain;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.naviGatewaySystemManager.NaviGatewaySystem;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 *  Panel to contain the domain backing store addresses and their status
 *  (in progress, successful, unreachable, etc.);
 */
public class DomainStatusPanel extends JPanel {

    // Statuses.
    public final int               DISCOVERY_STATUS_UNKNOWN     = -1;
    /**
     * These are instance finals set from constants, so they are still constant expressions and can
     * be used as case labels in _populateTable.
     */
    public final int               DISCOVERY_STATUS_IN_PROGRESS = 1;
    public final int               DISCOVERY_STATUS_UNREACHABLE = 2;
    public final int DISCOVERY_STATUS_SUCCESSFUL                = 3;

    // Resource manager.
    protected JNfxResourceManager  _rscMgr                      = null;
    private NaviGatewaySystem      _domain                         = null;
    private CIMObserverProperty    _domainNameObserver             = null;
    private JNfxDialog             _parentDialog                   = null;
    private INaviObject            _domainObject                   = null;
    private String[]               _domainStatusTableHeaders       = null;
    private JNfxTable              _domainStatusJTable             = null;
    private JNfxTableModel         _domainStatusTableModel         = null;
    BorderLayout borderLayout1 = new BorderLayout();
    Border border1;
    TitledBorder titledBorder1;
    JPanel topPanel = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel spacerPanel = new JPanel();

    // Containers for the IP addresses and their statuses.
    private ArrayList              _ipAddresses   = new ArrayList();
    /**
     * The two lists run in parallel. Entry n of _statuses is the Integer status of the String
     * address at entry n of _ipAddresses.
     */
    private ArrayList              _statuses      = new ArrayList();

    /** Full constructor. */
    public DomainStatusPanel(NaviGatewaySystem domain,
            JNfxDialog parentDialog) {
        _domain = domain;
        _parentDialog = parentDialog;
        try {
            jbInit();
        } catch( Exception e ) {
            JNfxLog.WARNING("Exception occurred: " + e.getMessage(),
                "DomainStatusPanel:"
                + "DomainStatusPanel()");
        }
    }

    /** Initialize the GUI components. */
    private void jbInit() throws Exception {

        // Get the resource manager.
        _rscMgr = new JNfxResourceManager("MultiDomain");
        // The headers must exist before _initializeTable runs, because that method hands them to
        // the table model.
        _domainStatusTableHeaders = new String[] {
            _rscMgr.getString("DOMAIN_STAT_IP"),
            _rscMgr.getString("DOMAIN_STAT_STATUS")};

        // Set properties.
        topPanel.setLayout(borderLayout2);
        // The table is built before the borders. It only needs topPanel's layout, which is set
        // just above.
        _initializeTable();
        // Create border for the panel.
        border1 = BorderFactory.createEmptyBorder(10,10,10,10);

        // Create a border for the top subpanel.
        titledBorder1 = new TitledBorder(_rscMgr.getString(
            "DOMAIN_STAT_BORDER_TITLE"));
        topPanel.setBorder(titledBorder1);

        // Set the panel layout.
        this.setLayout(borderLayout1);
        this.setBorder(border1);
        // Add the elements of this panel.
        add(topPanel, BorderLayout.CENTER);
    }

    /** Initialize the table. */
    private void _initializeTable() {
        _domainStatusJTable = new JNfxTable();
        _domainStatusTableModel = new JNfxTableModel();
        //set the header
        _domainStatusTableModel.setHeader(_domainStatusTableHeaders);
        //set the new model
        _domainStatusJTable.setModel(_domainStatusTableModel);
        // Make the table sortable.
        _domainStatusJTable.setTableSortable();
        // Each of the two columns starts at 150 pixels.
        _domainStatusJTable.setColWidth(0, 150);
        _domainStatusJTable.setColWidth(1,150);
        // Selection is switched off because the table is for display only.
        _domainStatusJTable.setRowSelectionAllowed(false);

        // Add the table.
        topPanel.add(_domainStatusJTable.getComp(), BorderLayout.CENTER);
    }

    /** Populate the JTable with the IP addresses and their statuses. */
    private synchronized void _populateTable(
            boolean clearTable, boolean sortTable)  {

        // Clear the table rows if desired.
        if (clearTable)
            _domainStatusTableModel.removeAllRows();

        // Loop through the IP addresses.
        int numNics = _ipAddresses.size();
        for(int nic = 0; nic < numNics; nic++) {

            // Get the IP address and its status.
            String ipAddress = (String)_ipAddresses.get(nic);
            String status = "";
            // Unboxing throws if a status entry is null or is not an Integer.
            int i_status = (Integer) _statuses.get(nic);

            // Convert the status to a string.
            switch (i_status) {
                case DISCOVERY_STATUS_SUCCESSFUL:
                    status = _rscMgr.getString("DISCOVERY_STAT_SUCCESSFUL");
                    break;
                case DISCOVERY_STATUS_UNREACHABLE:
                    status = _rscMgr.getString("DISCOVERY_STAT_UNREACHABLE");
                    break;
                case DISCOVERY_STATUS_IN_PROGRESS:
                    status = _rscMgr.getString("DISCOVERY_STAT_IN_PROGRESS");
                    break;
                // The default case covers DISCOVERY_STATUS_UNKNOWN and any value not listed above.
                default:
                    status = _rscMgr.getString("DISCOVERY_STAT_UNKNOWN");
                    break;
            }

            // Put the row of info into the table.
            String[] row = new String[] {ipAddress, status};
            // Each row is an address and its status text, in header order.
            _domainStatusTableModel.addRow(row);
        }

        // Sort by the first column if desired.
        if (sortTable)
            _domainStatusTableModel.setSortableColumn(0, true);
    }

    /** Method to do the necessary work when requesting for data; nothing
     *  needs to be loaded here. */
    public void onRequestData() {
    }

    /** Method to do the necessary work when data has been received, i.e. in
     *  the EDT.  */
    public void onReceivedData() {
        boolean clearRows = false;
        // Rows are appended without clearing, so a second call lists every address twice.
        _populateTable(clearRows, false);
    }



}
