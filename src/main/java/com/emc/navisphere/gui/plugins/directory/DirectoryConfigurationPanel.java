/*
 * Keeps two lists in step: _systems holds one NaviSystemConnection per directory entry that has a
 * connection URL, and the table model holds the same entries as name and host rows, so a selected
 * row index is also an index into _systems. populate rebuilds both lists from the first
 * NaviDir_DomainInfo and NaviDir_ReadService instances. After the name dialog closes or a domain
 * service call is made, the handler calls populate again, so the table reflects what the directory
 * now holds. Add and Remove first pass the target and the current names to
 * DomainActionsController; a non-empty reply is shown as an error and stops the change.
 */
package com.emc.navisphere.gui.plugins.directory;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.INaviDomainService;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviSystemConnection;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Panel of DirectoryConfigurationDialog. It shows the domain name and the systems of the domain as
 * the directory of the system logged in to lists them. Add pulls the system of the given address
 * into the domain and Remove takes the selected system out of it, both through the
 * NaviDomainService after the domain action listeners (DomainActionsController) have agreed.
 */
public class DirectoryConfigurationPanel extends JNfxPanel
{
    private JNfxDialog _parentDlg = null;
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("Directory");

    // The directory entries shown, one connection per table row
    private Vector<NaviSystemConnection> _systems = new Vector<NaviSystemConnection>();
    /**
     * Read in populate and handed to SetDomainNameDialog as the current name. It is empty when no
     * DomainInfo instance exists or the read failed.
     */
    private String _domainName = "";

    private JLabel jDomainName = new JLabel();
    private JButton jSetDomainName = new JButton();
    private DefaultTableModel _tableModel = null;
    private JTable jSystems = null;
    private JTextField jAddress = new JTextField(15);
    private JButton jAdd = new JButton();
    private JButton jRemove = new JButton();

    public DirectoryConfigurationPanel(JNfxDialog parent)
    {
        _parentDlg = parent;
        jbInit();
    }

    /**
     * Build the panel layout
     *
     */
    private void jbInit()
    {
        this.setLayout(new BorderLayout(5, 5));
        this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        namePanel.add(new JLabel(_rscMgr.getString("SET_DOMAIN_DOMAIN_NAME_LABEL")));
        namePanel.add(jDomainName);
        jSetDomainName.setText(_rscMgr.getString("SETUP_DOMAIN_SET_NAME_BUTTON"));
        jSetDomainName.addActionListener(e -> _setDomainName());
        namePanel.add(jSetDomainName);
        this.add(namePanel, BorderLayout.NORTH);

        _tableModel = new DefaultTableModel(new Object[] {_rscMgr.getString("SELECT_MASTER_SYSTEM_NAME_HEADER"),
                                                          _rscMgr.getString("SELECT_MASTER_NODE_INFO_HEADER")}, 0)
        {
            // Cells are read-only, so changes are made only through the buttons.
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
        jSystems = new JTable(_tableModel);
        // Single selection, so _removeSystem acts on exactly one system.
        jSystems.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JPanel systemsPanel = new JPanel(new BorderLayout());
        systemsPanel.add(new JLabel(_rscMgr.getString("SELECT_MASTER_AVBL_NODES_LABEL")), BorderLayout.NORTH);
        JScrollPane scrollPane = new JScrollPane(jSystems);
        scrollPane.setPreferredSize(new java.awt.Dimension(420, 140));
        systemsPanel.add(scrollPane, BorderLayout.CENTER);
        this.add(systemsPanel, BorderLayout.CENTER);

        JPanel changePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        changePanel.add(new JLabel(_rscMgr.getString("SETUP_DOMAIN_ADDRESS_LABEL")));
        changePanel.add(jAddress);
        jAdd.setText(_rscMgr.getString("SETUP_DOMAIN_ADD_BUTTON"));
        jAdd.addActionListener(e -> _addSystem());
        changePanel.add(jAdd);
        jRemove.setText(_rscMgr.getString("SETUP_DOMAIN_REMOVE_BUTTON"));
        jRemove.addActionListener(e -> _removeSystem());
        changePanel.add(jRemove);
        this.add(changePanel, BorderLayout.SOUTH);
    }

    /**
     * Read the domain name and the directory entries of the domain
     *
     */
    public void populate()
    {
        CIMAPI cimapi = CIMAPI.getInstance();
        // State is cleared first, so a failure part-way leaves only what was read before it and no
        // rows from an earlier call.
        _domainName = "";
        _systems.clear();
        _tableModel.setRowCount(0);
        try
        {
            INaviObject[] infos = CIMAPI.NaviValuesToNaviObjects(cimapi.enumerateInstances("NaviDir_DomainInfo", null));
            if (infos != null && infos.length > 0)
            {
                // Only the first DomainInfo instance is used.
                _domainName = infos[0].getPropertyByName("domainName").getValue().getAsString();
            }
            INaviObject[] readServices = CIMAPI.NaviValuesToNaviObjects(cimapi.enumerateInstances("NaviDir_ReadService", null));
            if (readServices != null && readServices.length > 0)
            {
                // getAllDirectoryEntries runs on the first read service with no parameters. A null
                // result leaves the list empty.
                INaviValue entries = readServices[0].executeMethod("getAllDirectoryEntries", new INaviActualParameter[0], new ParamArrayList());
                INaviObject[] entryObjs = entries != null ? CIMAPI.NaviValuesToNaviObjects(entries.getAsArray()) : null;
                for (int i = 0; entryObjs != null && i < entryObjs.length; i++)
                {
                    NaviSystemConnection system = new NaviSystemConnection(entryObjs[i]);
                    // Entries without a connection URL are left out of both _systems and the
                    // table, which keeps the indices aligned. The table shows the host of the
                    // first URL.
                    if (system.getConnectionURLs().length > 0)
                    {
                        _systems.add(system);
                        _tableModel.addRow(new Object[] {system.getPropertyByValue("SystemName"),
                                                         system.getConnectionURLs()[0].getConnectionURL().getHost()});
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure is logged; the name label is still set afterwards, possibly to an empty
            // string.
            JNfxLog.ERROR("The domain could not be read: " + e.getMessage(), "DirectoryConfigurationPanel.populate");
        }
        jDomainName.setText(_domainName);
    }

    /**
     * Open the dialog that changes the domain name, then show the name in effect
     *
     */
    private void _setDomainName()
    {
        try
        {
            // The dialog is modal, so populate runs after it closes and shows the name now in
            // effect, whether or not it changed.
            new SetDomainNameDialog(this, CIMAPI.getInstance(), _domainName).showModalWindow(null);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception thrown.", "DirectoryConfigurationPanel._setDomainName");
        }
        populate();
    }

    /**
     * Pull the system of the entered address into the domain
     *
     */
    private void _addSystem()
    {
        // The text is trimmed. An empty address gets the invalid-address error without the
        // controller or the service being called.
        String address = jAddress.getText().trim();
        if (address.length() == 0)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("DOMAIN_CONFIGURATION_INVALID_REMOTE_URL_ERROR"),
                                            _rscMgr.getString("DOMAIN_CONFIGURATION_ADD_SYSTEM_TITLE"));
            return;
        }
        // A null or empty refusal lets the add go ahead.
        String refusal = DomainActionsController.systemToBeAdded(address, _systemNames());
        if (refusal != null && refusal.length() > 0)
        {
            JNfxMessageBox.showErrorMessage(refusal, _rscMgr.getString("DOMAIN_CONFIGURATION_ADD_SYSTEM_TITLE"));
            return;
        }
        try
        {
            // The new member is reached on the ports of the system logged in to
            java.net.URL local = NaviDomain.getRootDomain().getRootSystem().getActiveClusterMember().getURL();
            NaviSystemConnection system = new NaviSystemConnection();
            system.addConnection(new NaviSystemConnection.NaviConnection(address, local.getPort(), local.getPort()));
            INaviDomainService service = (INaviDomainService) FxServiceFactory.getService(INaviDomainService.NAVI_DOMAIN_SERVICE_NAME);
            // A null service or a false result shows no message and leaves the address in the
            // field; populate still runs.
            if (service != null && service.addDomainMember(system))
            {
                jAddress.setText("");
                JNfxMessageBox.showMessage(_rscMgr.getString("DIRECTORY_STRING_CHANGES_APPLIED"),
                                           _rscMgr.getString("DOMAIN_CONFIGURATION_ADD_SYSTEM_TITLE"));
            }
        }
        catch (Exception e)
        {
            // Any exception, including one from reaching the root system, is reported as an
            // invalid address.
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("DOMAIN_CONFIGURATION_INVALID_REMOTE_URL_ERROR"),
                                            _rscMgr.getString("DOMAIN_CONFIGURATION_ADD_SYSTEM_TITLE"));
        }
        populate();
    }

    /**
     * Take the selected system out of the domain
     *
     */
    private void _removeSystem()
    {
        // With no selection the row is -1 and nothing happens.
        int row = jSystems.getSelectedRow();
        if (row < 0)
        {
            return;
        }
        // The row index also indexes _systems because populate adds to both lists together.
        NaviSystemConnection system = _systems.get(row);
        // String.valueOf turns a missing name into the text "null", the same form _systemNames
        // produces, so the controller compares like with like.
        String refusal = DomainActionsController.systemToBeRemoved(String.valueOf(system.getPropertyByValue("SystemName")), _systemNames());
        if (refusal != null && refusal.length() > 0)
        {
            JNfxMessageBox.showErrorMessage(refusal, _rscMgr.getString("DOMAIN_CONFIGURATION_REMOVE_SYSTEM_TITLE"));
            return;
        }
        INaviDomainService service = (INaviDomainService) FxServiceFactory.getService(INaviDomainService.NAVI_DOMAIN_SERVICE_NAME);
        // As with adding, a null service or a false result shows no message, and populate still
        // refreshes the list.
        if (service != null && service.removeDomainMember(system))
        {
            JNfxMessageBox.showMessage(_rscMgr.getString("DIRECTORY_STRING_CHANGES_APPLIED"),
                                       _rscMgr.getString("DOMAIN_CONFIGURATION_REMOVE_SYSTEM_TITLE"));
        }
        populate();
    }

    /**
     * Names of the systems listed, as the domain action listeners are handed them
     *
     */
    private Vector<String> _systemNames()
    {
        Vector<String> names = new Vector<String>();
        // One name per listed system, in table order.
        for (NaviSystemConnection system : _systems)
        {
            names.add(String.valueOf(system.getPropertyByValue("SystemName")));
        }
        return names;
    }
}
