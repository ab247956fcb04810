/*
 * Shows one table row per NaviDir_SystemInfo instance enumerated through CIMAPI, with the system's
 * name, its nodes and its providers, and turns the user's row selection into confirmation text and
 * a list of node addresses for the parent dialog. The constructor builds the Swing layout first
 * and the table model second. populate then fills the model and tells the parent dialog whether
 * there is anything to act on. Each row carries a DirectoryData object beside its display strings,
 * and getSelectedIPAdresses reads those objects back by selected row index, so a row's strings and
 * its data are added together in one addRow call.
 */
package com.emc.navisphere.gui.plugins.directory;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
  Lists the systems of the directory so the user can select the ones to destroy.
 */

public class DestroyDirectoryPanel extends JNfxPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JTable jTableDisksList = new JTable();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout3 = new BorderLayout();
    /**
     * The table the user selects from; it sits in the scroll pane, and _initialize installs its
     * model.
     */
    JNfxTable jTableNodeInfo = new JNfxTable();

    Border border3;
    Border border4;

    /**
     * Holds each row's display strings and its DirectoryData. It stays null until _initialize
     * runs, and populate and the selection methods depend on it.
     */
    private JNfxTableModel _nodeInfoTableModel = null;
    private JNfxResourceManager _rscMgr = null;
    /**
     * Set from the line.separator property in jbInit and used to break lines in the confirmation
     * text; it is empty before jbInit runs.
     */
    private String _strNewLine = "";
    /**
     * Receives the modified flag that populate sets.
     */
    private JNfxDialog _parentDlg = null;

    /**
     * Constructor.
     */
    public
        DestroyDirectoryPanel(JNfxDialog dialog, JNfxResourceManager rsrMgr)
    {
        super();
        try
        {
            // Both references are stored before jbInit because jbInit reads the border title
            // through _rscMgr.
            _parentDlg = dialog;
            _rscMgr = rsrMgr;

            jbInit();
            // _initialize runs after jbInit has placed the table in the scroll pane; it sets the
            // headers, the column widths and the model.
            _initialize();
        } // try
        catch(Exception e)
        {
            // A failure in either step is printed and not rethrown, so the caller still gets a
            // panel object.
            e.printStackTrace();
        } // catch
    }

    void jbInit() throws Exception
    {
        // The outer titled, etched border carries the select-system label; the inner 10-pixel
        // empty border pads the scroll pane.
        border3 = BorderFactory.createCompoundBorder(
                                                    new TitledBorder(
                                                                    BorderFactory.createEtchedBorder(
                                                                                                    Color.white,
                                                                                                    new Color(
                                                                                                             148,
                                                                                                             145,
                                                                                                             140)),
                                                                    _rscMgr.getString("DESTROY_DIRECTORY_SELECT_SYSTEM_LABEL")),
                BorderFactory.createEmptyBorder(10, 10, 10, 10));
        border4 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
        setLayout(borderLayout1);
        jPanel2.setLayout(borderLayout3);
        jTableNodeInfo.setGridColor(Color.white);
        jScrollPane1.getViewport().setBackground(Color.white);
        jScrollPane1.setBorder(BorderFactory.createLoweredBevelBorder());
        jScrollPane1.setPreferredSize(new Dimension(450, 250));
        jPanel2.setBorder(border3);
        this.setBorder(border4);
        this.setToolTipText("");

        add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTableNodeInfo, null);

        // set newline string from system property
        _strNewLine = System.getProperty("line.separator");
    }

    /**
     * Refills the table and preselects the first row when there is one, so a selection already
     * exists for the confirmation and address methods. It then sets the parent's modified flag:
     * false with zero rows, true with one or more.
     */
    public void populate()
    {
        // The wait cursor covers the whole refill. _populateSystemList sets and resets the cursor
        // as well, and the default is restored here once the table has been repainted.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        _populateSystemList();
        if(jTableNodeInfo.getRowCount() > 0)
            jTableNodeInfo.setRowSelectionInterval(0, 0);

        // revalidate and repaint make the table show the new rows and the new selection.
        jTableNodeInfo.revalidate();
        jTableNodeInfo.repaint();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        if(_nodeInfoTableModel.getRowCount() < 1)
            _parentDlg.setModifiedFlag(false);
        else
            _parentDlg.setModifiedFlag(true);
    }

    /**
     * Convenience Method to return a Dialog's content built based on the users
     * selection of systems
     */
    public String buildConfirmationDialog()
    {
        // Stays empty when no row is selected, so callers get an empty string rather than a
        // message.
        String str = "";

        if(jTableNodeInfo.getSelectedRowCount() > 0)
        {
            str += _rscMgr.getString("DESTROY_DIRECTORY_CONFIRMATION_SUBSTRING1");
            str += _strNewLine;

            // display selected systems
            int[] rows = jTableNodeInfo.getSelectedRows();
            // rows holds the selected row indices, which are used directly as model rows; only
            // column 0, the system name, is listed. With systems A and B selected, the text is
            // SUBSTRING1, a newline, "- A", a newline, "- B", a newline, a blank line, then
            // SUBSTRING2.
            for(int i = 0; i < jTableNodeInfo.getSelectedRowCount(); i++)
            {
                str += "- ";
                str = str
                    + _nodeInfoTableModel.getValueAt(rows[i], 0);
                str += _strNewLine;
            } // for loop
            str += _strNewLine;

            str += _rscMgr.getString("DESTROY_DIRECTORY_CONFIRMATION_SUBSTRING2");
        } // end if any system is selected

        return str;
    }

    /**
     * Convenience Method to get selected IP addresses
     */
    public Vector getSelectedIPAdresses()
    {
        // An empty vector is returned when nothing is selected.
        Vector v = new Vector();

        if(jTableNodeInfo.getSelectedRowCount() > 0)
        {
            int[] rows = jTableNodeInfo.getSelectedRows();
            DirectoryData data;
            for(int i = 0; i < jTableNodeInfo.getSelectedRowCount(); i++)
            {
                // This is the DirectoryData that _addDirectoryData stored with the row, cast back
                // from the model's item data.
                data = (DirectoryData) (_nodeInfoTableModel
                        .getItemData(rows[i]));
                // The main node is added as ip:securePort only when both parts are non-empty. For
                // example, IP a with secure port 443 gives "a:443".
                if(data._nodeIP.length() > 0 && data._nodeSecurePort.length() > 0)
                {
                    String str = data._nodeIP + ":" + data._nodeSecurePort;
                    v.add(str);
                }
                // The peer node is added by the same rule, so each selected row contributes zero,
                // one or two entries, with the main node first.
                if(data._peerNodeIP.length() > 0 && data._peerNodeSecurePort.length() > 0)
                {
                    String str = data._peerNodeIP + ":"
                            + data._peerNodeSecurePort;
                    v.add(str);
                }
            }
        } // end if any system is selected

        return v;
    }

    /**
     * Initialize settings
     */
    private void _initialize()
    {
        // setup Table
        _nodeInfoTableModel = new JNfxTableModel();
        // The three headers are system name, node info and provider info, in the same order as the
        // strings _addDirectoryData puts in each row.
        _nodeInfoTableModel.setHeader(new String[] {
            _rscMgr.getString("DESTROY_DIRECTORY_SYSTEM_NAME_HEADER"),
            _rscMgr.getString("DESTROY_DIRECTORY_NODE_INFO_HEADER"),
            _rscMgr.getString("DESTROY_DIRECTORY_PROVIDER_INFO_HEADER")});
        jTableNodeInfo.setModel(_nodeInfoTableModel);
        jTableNodeInfo.setColWidth(0, 100);
        jTableNodeInfo.setColWidth(1, 200);
        jTableNodeInfo.setColWidth(2, 400);
        // Selection works by whole rows, so getSelectedRows names complete systems.
        jTableNodeInfo.setColumnSelectionAllowed(false);
    }

    /**
     * This method will be used to populate the system list table
     */
    public void _populateSystemList()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Existing rows are removed first, so each call rebuilds the list rather than appending to
        // it.
        if(_nodeInfoTableModel.getRowCount() > 0)
            _nodeInfoTableModel.removeAllRows();

        try
        {
            String className = "NaviDir_SystemInfo";

            // Enumerates the NaviDir_SystemInfo instances with a null second argument and converts
            // the returned values to objects. A null array leaves the table empty.
            INaviObject[] systemInfoInstanceObjArr = CIMAPI
                    .NaviValuesToNaviObjects(((INaviAPI) CIMAPI
                            .getInstance()).enumerateInstances(className, null));

            if(systemInfoInstanceObjArr != null)
            {
                // loop through all the systems
                for(int i = 0; i < systemInfoInstanceObjArr.length; i++)
                {
                    INaviObject obj = systemInfoInstanceObjArr[i];

                    // Null entries are skipped, so _getDirectoryDataForSystem always receives an
                    // object here and never returns null to _addDirectoryData.
                    if(null != obj)
                        _addDirectoryData(obj);
                } // for loop
            } // if any returned objects
        } // try
        catch(NaviAPIException naviApiExcep)
        {
            // A NaviAPIException from the enumeration, or from reading any one system, ends the
            // loop. Rows added before it stay in the table, and the cursor is reset before
            // returning.
            naviApiExcep.printStackTrace();

            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        } // catch

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void _addDirectoryData(INaviObject obj) throws NaviAPIException
    {
        DirectoryData data = _getDirectoryDataForSystem(obj);

        // The display strings follow the header order, and data is stored as the row's item data
        // for getSelectedIPAdresses.
        _nodeInfoTableModel.addRow(
                new String[] {data._systemName, data._nodeInfo,
                        data._providerInfo}, data);
    }

    /**
     * Builds one row's data from a system instance: its systemName and systemID properties, its
     * nodes through the NaviDir_SystemHasNode association and its providers through
     * NaviDir_SystemHasProvider. It returns null for a null instance, and property or association
     * failures are thrown to the caller.
     */
    private DirectoryData _getDirectoryDataForSystem(INaviObject systemInfo)
            throws NaviAPIException
    {
        DirectoryData data = null;
        if(null != systemInfo)
        {
            String systemName = systemInfo.getPropertyByName("systemName")
                    .getValue().getAsString();
            String systemID = systemInfo.getPropertyByName("systemID")
                    .getValue().getAsString();
            Vector v = new Vector();

            String nodeInfo = "";
            INaviObject[] nodeInstanceObjArr = CIMAPI
                    .NaviValuesToNaviObjects(systemInfo.associators(
                                                                   "NaviDir_SystemHasNode",
                                                                   "", null));
            // firstNode decides which node fills the node fields. Every later node overwrites the
            // peer fields, so with three nodes the peer is the third one while nodeInfo lists all
            // three.
            boolean firstNode = true;

            // Empty strings stand for an absent node; getSelectedIPAdresses detects that by
            // length.
            String nodeIP = "";
            String nodeSecurePort = "";
            String nodeInsecurePort = "";
            String peerNodeIP = "";
            String peerNodeSecurePort = "";
            String peerNodeInsecurePort = "";

            if(nodeInstanceObjArr != null)
            {
                for(int i = 0; i < nodeInstanceObjArr.length; i++)
                {
                    INaviObject obj = nodeInstanceObjArr[i];

                    if(obj != null)
                    {
                        String ip = obj.getPropertyByName("ipAddress")
                                .getValue().getAsString();
                        String name = obj.getPropertyByName("name").getValue()
                                .getAsString();
                        String pIport = obj.getPropertyByName("port")
                                .getValue().getAsString();
                        String secPort = obj.getPropertyByName("securePort")
                                .getValue().getAsString();

                        if(firstNode == true)
                        {
                            // nodeInfo grows as "ip (name)" entries joined by ", ". Nodes x (n1)
                            // and y (n2) give "x (n1), y (n2)".
                            nodeInfo = nodeInfo + ip + " (" + name + ")";
                            firstNode = false;

                            nodeIP = ip;
                            nodeSecurePort = secPort;
                            nodeInsecurePort = pIport;
                        } // end if first node
                        else
                        {
                            nodeInfo = nodeInfo + ", " + ip + " (" + name + ")";
                            peerNodeIP = ip;
                            peerNodeSecurePort = secPort;
                            peerNodeInsecurePort = pIport;
                        }
                    } // if node object present
                } // for loop
            } // end if any nodes

            // add all providers running on this system
            String providerInfo = "";
            INaviObject[] providerInstanceObjArr = CIMAPI
                    .NaviValuesToNaviObjects(systemInfo.associators(
                                                                   "NaviDir_SystemHasProvider",
                                                                   "", null));
            // Providers are joined the same way, as "name (version)", with no split into main and
            // peer.
            boolean firstProvider = true;
            if(providerInstanceObjArr != null)
            {
                for(int i = 0; i < providerInstanceObjArr.length; i++)
                {
                    INaviObject obj = providerInstanceObjArr[i];

                    if(obj != null)
                    {
                        String name = obj.getPropertyByName("name").getValue()
                                .getAsString();
                        String version = obj.getPropertyByName("version")
                                .getValue().getAsString();

                        if(firstProvider == true)
                        {
                            providerInfo = providerInfo + name + " ("
                                    + version + ")";
                            firstProvider = false;
                        } // end if first provider
                        else
                            providerInfo = providerInfo + ", " + name + " ("
                                    + version + ")";
                    } // if provider object present
                } // for loop
            } // end if any providers

            // The insecure ports, the system ID and the instance itself are stored with the row as
            // well.
            data = new DirectoryData(systemInfo, systemName, systemID, nodeInfo,
                    providerInfo, nodeIP, nodeSecurePort, nodeInsecurePort,
                    peerNodeIP, peerNodeSecurePort, peerNodeInsecurePort);
        } // end if we have something here

        return data;
    }

    /**
     * This is an class that will be used as a data placeholder associated to a
     * particular row.
     */
    private class DirectoryData
    {
        /**
         * The three display strings of the row, in column order.
         */
        public String _systemName;
        public String _nodeInfo;
        public String _providerInfo;
        public String _systemID;
        public INaviObject _systemInfo = null;

        // node info
        public String _nodeIP;
        public String _nodeSecurePort;
        public String _nodeInsecurePort;

        /**
         * The peer fields hold the last node after the first one, or empty strings when the system
         * has a single node.
         */
        public String _peerNodeIP;
        public String _peerNodeSecurePort;
        public String _peerNodeInsecurePort;

        public DirectoryData(
                             INaviObject systemInfo,
                             String systemName,
                             String systemID,
                             String nodeInfo,
                             String providerInfo,
                             String nodeIP,
                             String nodeSecurePort,
                             String nodeInsecurePort,
                             String peerNodeIP,
                             String peerNodeSecurePort,
                             String peerNodeInsecurePort)
        {
            _systemName = systemName;
            _systemID = systemID;
            _nodeInfo = nodeInfo;
            _providerInfo = providerInfo;
            _systemInfo = systemInfo;

            _nodeIP = nodeIP;
            _nodeSecurePort = nodeSecurePort;
            _nodeInsecurePort = nodeInsecurePort;

            _peerNodeIP = peerNodeIP;
            _peerNodeSecurePort = peerNodeSecurePort;
            _peerNodeInsecurePort = peerNodeInsecurePort;
        }
    }
}
