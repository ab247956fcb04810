/*
 * Lets a user choose which gateway systems form a multi-domain configuration, using the available
 * and selected tables of a selection panel. onRequestData reads the local and remote domain
 * connections into _domains, and onReceivedData places each one in the selected table marked as
 * original. The add button checks the name, address, ports and certificate, then runs
 * AddGatewayWorker to probe the system in the background before it adds a non-original row.
 * applyChanges compares where rows sit with their original flags and builds lists to associate and
 * disassociate, including originals deleted from the available table. It sends both lists through
 * the multi-domain feature's ApplyConfig method and, on success, makes the current tables the new
 * baseline.
 */
package com.emc.navisphere.gui.plugins.directory.MultiDomain;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.domainMgmt.NaviRootDomain;
import com.emc.navisphere.clariionservices.naviLegacyService.NaviLegacySystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ipControl;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelDeleteListener;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.certificatevalidationservice.FxCertificate;
import com.emc.services.certificatevalidationservice.FxCertificateScope;
import com.emc.services.certificatevalidationservice.FxCertificateUtilities;
import com.emc.services.certificatevalidationservice.FxSecureSystem;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Every row in both tables carries a GatewayData as its item data, and the many casts rely on
 * that. Its _original flag tells applyChanges whether a row's position differs from the last
 * loaded or applied state.
 */
public class MultiDomainConfigurationPanel
    extends JNfxPanel
    implements JNfxSelectionPanelListener, JNfxSelectionPanelDeleteListener {

    /**
     * The tables are taken from _selectionPanel and the models are created in _initializeControls,
     * so all four are null until jbInit has run.
     */
    private JNfxTable _availableDomainsTable = null;
    private JNfxTable _selectedDomainsTable = null;
    private JNfxTableModel _availableDomainsTableModel = null;
    private JNfxTableModel _selectedDomainsTableModel = null;

    /**
     * If a gateway is deleted from the Available_Domains table, the gateway is mostly
     * lost because that system is not guaranteed to make it on the "Sync" list.
     * If not, then we never will try to remove it. So, we must save the removed gateways
     * so that we can try to issue a disassociation of the removed gateways.
     */
    private ArrayList<GatewaySystem> _clearedGatewayList = null;

    /**
     * Receives setModifiedFlag(true) whenever a row is added or moved, so the dialog knows there
     * are unapplied changes.
     */
    private JNfxDialog _parentDlg = null;
    private JNfxResourceManager _rscMgr = null; // needed for resources

    /**
     * Both stay null unless the root domain's root system is a NaviDomainMember; _doApplyConfig
     * needs both and only logs an error when either is missing.
     */
    private NaviDomainMember _rootDomainMember = null;
    private INaviObject _multiDomainFeature = null;

    /**
     * The add handler refuses any address in this list, compared case-insensitively by
     * _ipInDisAllowedIpList.
     */
    private String[] _listOfDisallowedIps = {
        "192.168.1.1",
        "127.0.0.1"
    };

    /*
     * _domains is an array containing all of the domains currently in the directory.
     * It is lazily loaded so onRequestData needs to be overriden for loading the list
     * AFTER the display becomes visible.
     */
    private GatewaySystem[] _domains = null;

    /*
     * _gatewayToAdd is used to hold the gateway until we have verified that it is
     * not already in the managed domain.
     */
    private GatewaySystem _gatewayToAdd = null;

    /*
     * _addInProgress is true while an AddGatewayWorker is running.
     */
    private boolean _addInProgress = false;

    /**
     * _unsecuredPort, _securedPort, _ipAddress and _name hold the input last accepted by
     * jButtonAddNode_actionPerformed; AddGatewayWorker reads them on its background thread, which
     * is why the handler ignores clicks while _addInProgress is true.
     */
    private int _unsecuredPort;

    private int _securedPort;
    private String _ipAddress = null;
    private String _name = null;
    private String _ports = null;

    /**
     * Created during field initialization with this panel as its listener, so it already exists
     * when jbInit places it.
     */
    private JNfxSelectionPanel _selectionPanel = new JNfxSelectionPanel(this);
    TitledBorder titledBorderConfigureDirectory;

    /**
     * jbInit nests these components: the titled panel holds the input form in its north and the
     * selection panel in its center.
     */
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanelConfigureDirectory = new JPanel();
    BorderLayout borderLayout7 = new BorderLayout();
    JButton jButtonAddNode = new JButton();
    ipControl ipControlNodeAddress = new ipControl();
    JLabel jLabelIPAddressToAdd = new JLabel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel containerPanel = new JPanel();
    JPanel lleftPanel = new JPanel();
    JPanel leftPanel = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel centerPanel = new JPanel();
    JLabel jLabel1 = new JLabel();
    JTextField gatewayNameTextfield = new JTextField(18);
    JPanel cleftPanel = new JPanel();
    GridLayout gridLayout3 = new GridLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JLabel jLabel2 = new JLabel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JComboBox portsCombobox = new JComboBox();
    BorderLayout borderLayout8 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();
    JButton setPortButton = new JButton();

    JLabel spacer = new JLabel();
    BorderLayout borderLayout10 = new BorderLayout();
    /**
     * The add handler requires the chosen or typed combo text to be two integers joined by a
     * slash, unsecured port first.
     */
    private String[] portsList = CIMAPI.getInstance().getFormattedPortMapping();

    /**
     * An exception from the domain lookup or from layout is only logged, so the panel can come
     * back partly built with _rootDomainMember and _multiDomainFeature still null.
     */
    public MultiDomainConfigurationPanel(JNfxDialog dialog) {
        try {
            _parentDlg = dialog;
            _clearedGatewayList = new ArrayList<GatewaySystem>(10);
            // The member and its multi-domain feature are captured only when the root system has
            // the NaviDomainMember type.
            if (NaviDomain.getRootDomain().getRootSystem() instanceof NaviDomainMember) {
                _rootDomainMember = (NaviDomainMember) NaviDomain.getRootDomain().getRootSystem();
                _multiDomainFeature = NaviRootDomain.getMultiDomainFeature(_rootDomainMember);
            }
            jbInit();
        }
        catch (Exception e) {
            JNfxLog.WARNING("Exception occurred: " +e.getMessage(), "MultiDomainConfigurationPanel:MultiDomainConfigurationPanel()");
        }
    }

    /**
     * Lays out the form in three aligned three-row grids: labels on the west, then the IP control,
     * name field and ports combo, then the add button, a spacer and the set-port button. The
     * selection panel fills the center.
     */
    void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("MultiDomain");

        titledBorderConfigureDirectory = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), _rscMgr.getString("CONFIGURE_MULTI_DOMAIN_SELECT_DOMAINS_LABEL"));
        this.setLayout(borderLayout2);
        jPanelConfigureDirectory.setLayout(borderLayout7);
        jPanelConfigureDirectory.setBorder(titledBorderConfigureDirectory);
        jButtonAddNode.setFont(new java.awt.Font("Dialog", 1, 16));
        jButtonAddNode.setIcon(_rscMgr.getIcon("JNFX_ICON_RIGHT_ARROW"));
        jLabelIPAddressToAdd.setText(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_GATEWAY_IP_LABEL"));
        containerPanel.setLayout(borderLayout3);

        jLabel1.setText(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_GATEWAY_NAME"));
        leftPanel.setLayout(borderLayout1);
        centerPanel.setLayout(borderLayout4);
        cleftPanel.setLayout(gridLayout3);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(3);
        lleftPanel.setLayout(gridLayout1);
        gridLayout1.setColumns(1);
        gridLayout1.setRows(3);
        borderLayout1.setHgap(5);
        jPanel2.setLayout(gridLayout2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(3);
        jPanel3.setLayout(borderLayout5);
        jPanel5.setLayout(borderLayout6);
        jLabel2.setText(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_PORTS_LABEL"));
        jPanel6.setLayout(borderLayout8);
        jPanel1.setLayout(borderLayout9);
        setPortButton.setText(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_SPECIFY_PORTS"));

        // The hidden spacer still occupies the middle cell of gridLayout2, so setPortButton sits
        // in the third row, level with the ports combo.
        spacer.setText("");
        spacer.setVisible(false);
        jPanel7.setLayout(borderLayout10);
        borderLayout3.setHgap(5);
        this.add(jPanelConfigureDirectory, BorderLayout.CENTER);
        lleftPanel.add(jLabelIPAddressToAdd, null);
        jPanel1.add(jLabel2, BorderLayout.NORTH);
        lleftPanel.add(jPanel3, null);
        lleftPanel.add(jPanel1, null);
        cleftPanel.add(ipControlNodeAddress, null);
        cleftPanel.add(jPanel5, null);
        cleftPanel.add(jPanel6, null);
        // The combo starts disabled but editable; only setPortButton enables it, and _clearFields
        // disables it again.
        portsCombobox.setEnabled(false);
        portsCombobox.setEditable(true);
        jPanel6.add(portsCombobox, BorderLayout.NORTH);

        centerPanel.add(jPanel2, BorderLayout.WEST);
        jPanel2.add(jButtonAddNode, null);
        jPanel2.add(spacer, null);
        containerPanel.add(centerPanel, BorderLayout.CENTER);
        containerPanel.add(leftPanel, BorderLayout.WEST);
        jPanelConfigureDirectory.add(containerPanel, BorderLayout.NORTH);
        jPanelConfigureDirectory.add(_selectionPanel, BorderLayout.CENTER);
        jPanel3.add(jLabel1, BorderLayout.NORTH);
        jPanel5.add(gatewayNameTextfield, BorderLayout.NORTH);
        leftPanel.add(cleftPanel, BorderLayout.CENTER);
        leftPanel.add(lleftPanel, BorderLayout.WEST);
        jPanel2.add(jPanel7, null);
        jPanel7.add(setPortButton, BorderLayout.NORTH);

        // This panel offers no filtering, so the selection panel's filter combos and labels are
        // hidden and disabled.
        _selectionPanel.setPreferredSize(new Dimension(520, 150));
        _selectionPanel.getFilterByCombobox().setEnabled(false);
        _selectionPanel.getFilterByCombobox().setVisible(false);
        _selectionPanel.getFilterForCombobox().setEnabled(false);
        _selectionPanel.getFilterForCombobox().setVisible(false);
        _selectionPanel.getFilterByLabel().setVisible(false);
        _selectionPanel.getFilterByLabel().setEnabled(false);
        _selectionPanel.getFilterForLabel().setVisible(false);
        _selectionPanel.getFilterForLabel().setEnabled(false);

        _initializeControls();
    }

    /**
     * Gives both tables the same three columns (address, name, ports) in the order _addRow fills
     * them, installs the models, registers the delete listener and wires the buttons.
     */
    private void _initializeControls() {
        // The add button stays disabled until the IP control holds a legal address; the check is
        // repeated on every key release.
        jButtonAddNode.setEnabled(false);
        _availableDomainsTableModel = new JNfxTableModel();
        _availableDomainsTableModel.setHeader(new String[]{
            _rscMgr.getString("CONFIGURE_MULTI_DOMAIN_GATEWAY_HEADER"),
            _rscMgr.getString("CONFIGURE_MULTI_DOMAIN_NAME_HEADER"),
            _rscMgr.getString("CONFIGURE_MULTI_DOMAIN_PORTS_HEADER")
        });
        _selectedDomainsTableModel = new JNfxTableModel();
        _selectedDomainsTableModel.setHeader(new String[]{
            _rscMgr.getString("CONFIGURE_MULTI_DOMAIN_GATEWAY_HEADER"),
            _rscMgr.getString("CONFIGURE_MULTI_DOMAIN_NAME_HEADER"),
            _rscMgr.getString("CONFIGURE_MULTI_DOMAIN_PORTS_HEADER")
        });
        _availableDomainsTable = _selectionPanel.getAvailableTable();
        _selectedDomainsTable = _selectionPanel.getSelectedTable();

        _selectionPanel.setAvailableTableTitle(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_AVAILABLE_DOMAINS_LABEL"));
        _selectionPanel.setSelectedTableTitle(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_SELECTED_DOMAINS_LABEL"));
        _selectionPanel.setSelectionPanelTitle("");

        _selectionPanel.getAvailableClearButton().setVisible(true);
        // A failure to install either model is only logged, and setup continues.
        try {
            _selectionPanel.setAvailableTableModel(_availableDomainsTableModel);
            _selectionPanel.setSelectedTableModel(_selectedDomainsTableModel);
        }
        catch (Exception e) {
            JNfxLog.WARNING("Exception occurred: " + e.getMessage(), "MultiDomainConfigurationPanel:_initializeControls()");
        }
        // deleteRow is called for deletions, so originals removed from the available table can be
        // remembered for disassociation.
        _selectionPanel.setDeleteListener(this);
        _availableDomainsTable.setColWidth(0, 75);
        _availableDomainsTable.setColWidth(1, 90);
        _availableDomainsTable.setColWidth(2, 60);
        _selectedDomainsTable.setColWidth(0, 75);
        _selectedDomainsTable.setColWidth(1, 90);
        _selectedDomainsTable.setColWidth(2, 60);

        ipControlNodeAddress.setKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent event) {
                jButtonAddNode.setEnabled(ipControlNodeAddress.isIpAddressLegal());
            }
        });
        setPortButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                portsCombobox.setEnabled(true);
            }
        });

        jButtonAddNode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                jButtonAddNode_actionPerformed(event);
            }
        });


        //load port combo box from ports reference
        for (int i=0; i<portsList.length; i++)
            portsCombobox.addItem(portsList[i]);


    }

    /**
     * Loads the gateways after the panel is shown rather than in the constructor; the rows appear
     * only when onReceivedData runs.
     */
    @Override
    public void onRequestData() {
        _domains = getGatewayList();
    }

    /**
     * Returns the gateways of the local and the remote domains; the array may be empty.
     * Each of the objects in the array represents a VNX domain
     * (really, that is the traffic controller which is connected to the Core through that URL)
     */
    private GatewaySystem[] getGatewayList() {
        // The local gateway comes first. It is read from the root system connection when the root
        // domain is a NaviRootDomain, otherwise from the root member's directory entry, and it is
        // left out when neither is available.
        ArrayList<GatewaySystem> gateways = new ArrayList<GatewaySystem>();
        IFxSystemConnection localCon = null;
        IFxDomainScope rootDomain = NaviDomain.getRootDomain();
        if (rootDomain instanceof NaviRootDomain) {
            localCon = ((NaviRootDomain) rootDomain).getRootSystemConnection();
        }
        else if (_rootDomainMember != null) {
            localCon = _rootDomainMember.getDirectoryEntrySysCon();
        }

        if (null != localCon) {
            GatewaySystem gateway = _getGatewaySystemObject(localCon, true);
            gateways.add(gateway);
        }

        // Each remote domain connection becomes a non-local gateway, in list order.
        IFxSystemConnection[] remoteCons = NaviRootDomain.getRemoteDomainConnectionList();
        if (null != remoteCons && remoteCons.length > 0) {
            for (IFxSystemConnection remoteCon : remoteCons) {
                GatewaySystem gateway = _getGatewaySystemObject(remoteCon, false);
                gateways.add(gateway);
            }
        }
        return gateways.toArray(new GatewaySystem[gateways.size()]);
    }

    /**
     * Uses only the first connection URL, and CIMAPI maps its port to both an unsecured and an SSL
     * port, so the gateway records both whichever one the URL used. Local gateways take the root
     * domain's localized display name and remote ones the DomainName property. Returns null when
     * the connection is null or has no URLs.
     */
    private GatewaySystem _getGatewaySystemObject(IFxSystemConnection sysCon, boolean isLocal) {
        GatewaySystem gateway = null;

        if (null != sysCon && sysCon.getConnectionURLs() != null && sysCon.getConnectionURLs().length > 0) {
            String displayName = "";
            IFxConnection conn = sysCon.getConnectionURLs()[0];
            if (isLocal) {
                displayName = NaviDomain.getRootDomain().getDisplayBuilder().getLocalizedText();
            }
            else {
                displayName = (String) sysCon.getPropertyByValue("DomainName");
            }

            int unsecuredPort = CIMAPI.getInstance().getUnSecurePort(conn.getConnectionURL().getPort());
            int securedPort = CIMAPI.getInstance().getSSLPort(conn.getConnectionURL().getPort());

            gateway = new GatewaySystem(displayName, conn.getConnectionURL().getHost(), unsecuredPort, securedPort, isLocal);
        }

        return gateway;
    }

    /**
     * Every loaded gateway starts in the selected table marked original, so applyChanges treats it
     * as already associated; the available table starts empty.
     */
    @Override
    public void onReceivedData() {
        if (null != _domains) {
            for (int i = 0; i < _domains.length; i++) {
                GatewaySystem sys = _domains[i];
                _addRow(new GatewayData(sys, true), _selectedDomainsTableModel);
            }
        }
    }

    /**
     * Original rows now in the available table, plus originals deleted from it, are to be
     * disassociated; non-original rows now in the selected table are to be associated. Example: A
     * and B are loaded, the user moves B to available and adds C, so B is disassociated and C
     * associated. Originals still selected, and non-original rows left in available, are not sent.
     */
    public boolean applyChanges(boolean notifyUser) {
        GatewaySystem[] sysToDisassociate;
        int count = 0;
        int rowCount = _availableDomainsTableModel.getRowCount();
        ArrayList<GatewaySystem> list = new ArrayList<GatewaySystem>(10);
        for (int i = 0; i < rowCount; i++) {
            GatewayData data = (GatewayData) _availableDomainsTableModel.getItemData(i);
            if (data._original) {
                list.add(data._gateway);
            }
        }
        // Holds the available-table originals first, then _clearedGatewayList in insertion order.
        sysToDisassociate = new GatewaySystem[list.size() + _clearedGatewayList.size()];
        for (int i = 0; i < list.size(); i++) {
            sysToDisassociate[i] = list.get(i);
        }
        count = list.size();
        for (int i = 0; i < _clearedGatewayList.size(); i++) {
            sysToDisassociate[count] = _clearedGatewayList.get(i);
            count++;
        }

        GatewaySystem[] sysToAssociate;
        rowCount = _selectedDomainsTableModel.getRowCount();
        list = new ArrayList<GatewaySystem>(10);
        for (int i = 0; i < rowCount; i++) {
            GatewayData data = (GatewayData) _selectedDomainsTableModel.getItemData(i);
            if (!data._original) {
                list.add(data._gateway);
            }
        }
        sysToAssociate = new GatewaySystem[list.size()];
        for (int i = 0; i < list.size(); i++) {
            sysToAssociate[i] = list.get(i);
        }

        // With nothing to send, no call is made and true is returned; notifyUser only decides
        // whether the no-change message appears.
        if (sysToDisassociate.length + sysToAssociate.length == 0) {
            if (notifyUser) {
                JNfxMessageBox.showMessage(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_NO_CHANGES"), _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
            }
            return true;
        }

        boolean result = false;
        try {
            INaviValue naviVal = _applyConfig(sysToAssociate, sysToDisassociate);
            // The returned object's Success property decides the result. If _doApplyConfig
            // returned null because the feature is missing, this dereference throws, and the catch
            // shows the generic apply error and returns false.
            result = ((CIMObject) naviVal.getAsObject()).getPropertyByName("Success").getValue().getAsBool();
            if (result) {
                JNfxMessageBox.showMessage(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_SUCCESS"), _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
                // After success the current contents become the baseline, so an immediate second
                // apply sends nothing.
                _resetGatewayOrigins();
            }
            else {
                JNfxMessageBox.showErrorMessage(naviVal, _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
            }
        }
        catch (Exception e) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_ERROR_APPLYING"), _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
            JNfxLog.WARNING("Exception occurred: " + e.getMessage(), "MultiDomainConfigurationPanel:applyChanges()");
        }
        return result;
    }

    /**
     * Wraps each string in a Value and passes the two lists to ApplyConfig as array parameters
     * named addGateways and removeGateways. A null or empty list is sent as a null array. Returns
     * null without calling when the root member or the feature is missing.
     */
    private INaviValue _doApplyConfig(String[] gatewaysToAdd, String[] gatewaysToRemove) {
        INaviValue naviVal = null;
        if (null != _rootDomainMember && null != _multiDomainFeature) {
            Value[] addArray = null;
            if (null != gatewaysToAdd && gatewaysToAdd.length > 0) {
                addArray = new Value[gatewaysToAdd.length];
                for (int i = 0; i < gatewaysToAdd.length; i++) {
                    addArray[i] = new Value(gatewaysToAdd[i]);
                }
            }
            Param addParam = new Param("addGateways", (INaviValue[]) addArray, "array");

            Value[] removeArray = null;
            if (null != gatewaysToRemove && gatewaysToRemove.length > 0) {
                removeArray = new Value[gatewaysToRemove.length];
                for (int i = 0; i < gatewaysToRemove.length; i++) {
                    removeArray[i] = new Value(gatewaysToRemove[i]);
                }
            }
            Param removeParam = new Param("removeGateways", (INaviValue[]) removeArray, "array");

            INaviActualParameter[] parameters = {
                addParam,
                removeParam
            };
            ParamArrayList outParams = new ParamArrayList();
            naviVal = _multiDomainFeature.executeMethod("ApplyConfig", parameters, outParams);
        }
        else {
            JNfxLog.ERROR("Can not apply config because unable to retrieve multi-domain feature from", "NaviDomainManager");
        }

        return naviVal;
    }

    /**
     * Additions are sent as full descriptors from _convertGatewayString, and removals only as ID
     * strings built from the address, so a gateway is removed by its IP alone.
     */
    private INaviValue _applyConfig(GatewaySystem[] gatewaysToAdd, GatewaySystem[] gatewaysToRemove) {
        String[] gatewaysAsStringsToAdd = null;
        String[] gatewaysAsStringsToRemove = null;

        if (null != gatewaysToAdd && gatewaysToAdd.length > 0) {
            gatewaysAsStringsToAdd = new String[gatewaysToAdd.length];
            for (int i = 0; i < gatewaysToAdd.length; i++) {
                String gAsString = _convertGatewayString(gatewaysToAdd[i]);
                gatewaysAsStringsToAdd[i] = gAsString;
            }
        }
        if (null != gatewaysToRemove && gatewaysToRemove.length > 0) {
            gatewaysAsStringsToRemove = new String[gatewaysToRemove.length];
            for (int i = 0; i < gatewaysToRemove.length; i++) {
                String gAsString = _convertIDString(gatewaysToRemove[i].getIPAddress());
                gatewaysAsStringsToRemove[i] = gAsString;
            }
        }
        return _doApplyConfig(gatewaysAsStringsToAdd, gatewaysAsStringsToRemove);
    }

    /**
     * Callers pass the gateway's IP address, not its name, whatever the parameter is called.
     */
    private String _convertIDString(String name) {
        // There are two designed string formats. One is like this:
        // "DomainName=DOMAIN1;Address=10.6.21.109;Port=443;SecurePort=2163;PeerAddress=10.6.21.110;PeerPort=;PeerSecurePort=;IsLocalDomain=0;"
        // another is like this: "ID=10.6.31.29"
        // what we should use currently is the second one.
        StringBuffer buffer = new StringBuffer();

        buffer.append("ID");
        buffer.append("=");
        buffer.append(name);

        return buffer.toString();
    }

    private String _convertGatewayString(GatewaySystem gateway) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("DomainName");
        buffer.append("=");
        buffer.append(gateway.getDomainName());
        buffer.append(";");
        buffer.append("Address");
        buffer.append("=");
        buffer.append(gateway.getIPAddress());
        buffer.append(";");
        buffer.append("Port");
        buffer.append("=");
        buffer.append(gateway.getPort());
        buffer.append(";");
        buffer.append("SecurePort");
        buffer.append("=");
        buffer.append(gateway.getSecurePort());
        buffer.append(";");
        buffer.append("PeerAddress");
        buffer.append("=");
        buffer.append(gateway.getIPAddress());
        buffer.append(";");
        buffer.append("PeerPort");
        buffer.append("=");
        buffer.append("");
        buffer.append(";");
        buffer.append("PeerSecurePort");
        buffer.append("=");
        buffer.append("");
        buffer.append(";");
        buffer.append("IsLocalDomain");
        buffer.append("=");
        if (gateway.isLocalGatewaySystem()) {
            buffer.append("1");
        }
        else {
            buffer.append("0");
        }

        buffer.append(";");
        return buffer.toString();
    }

    /**
     * Rows left in the available table become non-original so they are not disassociated again,
     * selected rows become original so they are not re-added, and the deleted-gateway list is
     * emptied.
     */
    private void _resetGatewayOrigins() {
        int rowCount = _availableDomainsTableModel.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            GatewayData data = (GatewayData) _availableDomainsTableModel.getItemData(i);
            data._original = false;
        }
        rowCount = _selectedDomainsTableModel.getRowCount();
        ArrayList<GatewaySystem> list = new ArrayList<GatewaySystem>(10);
        for (int i = 0; i < rowCount; i++) {
            GatewayData data = (GatewayData) _selectedDomainsTableModel.getItemData(i);
            data._original = true;
        }

        _clearedGatewayList.clear();
    }

    /**
     * Checks in this order: no add is running, the name is non-empty and valid, the ports parse,
     * the address is not disallowed, the ports are in range, and the address is not already
     * selected. An address found in the available table is moved back, and only a new address goes
     * on to the certificate check and the worker.
     */
    void jButtonAddNode_actionPerformed(ActionEvent e) {
        // The worker reads the shared input fields, so a second add cannot start until done resets
        // this flag.
        if (_addInProgress) {
            return;
        }
        // Reset first, so rejected input and a moved row never reach the worker block below.
        _gatewayToAdd = null;
        _name = gatewayNameTextfield.getText().trim();

        if (0 == _name.length()) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_NEED_GATEWAY_NAME"), _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
            return;
        }
        if (!MultiDomainHelper.isDomainNameValid(_name)) {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("DOMAIN_PROP_INVALID_NAME"), _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
            return;
        }
        _ipAddress = ipControlNodeAddress.getIpAddress();

        boolean portValid = false;
        int indexIllegalPort = -1;
        // The combo is editable, so this text may have been typed. It must split on "/" into
        // exactly two parts: "80/443" yields 80 and 443, while "80" or "80/443/1" fails, and a
        // non-numeric part throws into the ignored catch.
        String portsText = (String)portsCombobox.getSelectedItem();

        if (portsText != null) {
            String[] ports = portsText.split("/");
            if (ports != null && ports.length == 2) {
                try {
                    _unsecuredPort = Integer.parseInt(ports[0].trim());
                    _securedPort = Integer.parseInt(ports[1].trim());
                    // This runs only after both ports parse, so an unparsable port string shows
                    // the port error even for a disallowed address.
                    indexIllegalPort = _ipInDisAllowedIpList(_ipAddress);
                    if (indexIllegalPort != -1) {
                        JNfxMessageBox.showErrorMessage(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_ARRAY_LOOPBACK_DISALLOWED"), _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
                        _clearFields();
                        return; // IP is loopback -- probably user's fault
                    }
                    // Both ports must lie in 0..65535; 70000/443, for example, fails here.
                    if ((_unsecuredPort > -1) && (_securedPort > -1) &&
                        (_unsecuredPort <= 65535) && (_securedPort <= 65535)) {
                        portValid = true;
                    }
                }
                catch (Exception ee) {
                    // It is ok to ignore this exception
                }
            }
        }
        // portValid stays false after a parse exception, a wrong number of parts or an
        // out-of-range port, and each of these clears the form.
        if (!portValid) { // validation of port result
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_ARRAY_INVALID_PORT"),
                _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
            _clearFields();
            return;
        }

        int rowIndex = -1;
        // A duplicate in the selected table is rejected without clearing the form, so the user can
        // correct the input.
        if ((rowIndex = _ipAddressInTable(_ipAddress, _selectedDomainsTableModel))!= -1) {
            // the IP address is already in the SELECTED table
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_DUP_IP"), _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
            return;
        }
        if ((rowIndex = _ipAddressInTable(_ipAddress, _availableDomainsTableModel)) != -1) {
            // the IP address is in the AVAILABLE table.
            // Just move this one
            String message = _rscMgr.getString("CONFIGURE_MULTI_DOMAIN_AVAILABLE_IP");
            MessageFormat mf = new MessageFormat(message);
            JNfxMessageBox.showMessage(mf.format(new Object[]{_ipAddress}), _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
            // The existing GatewayData moves with the row, so its original flag and stored name
            // and ports are kept, and the newly typed name and ports are dropped.
            _moveRow(rowIndex, _availableDomainsTableModel, _selectedDomainsTableModel);
            _parentDlg.setModifiedFlag(true);
            _clearFields();
        }
        else { // new IP address
            _gatewayToAdd = new GatewaySystem(_name, _ipAddress, _unsecuredPort, _securedPort, false);
        }

        // Set only for a new address, so the move case above stops here.
        if (null != _gatewayToAdd) {
            // When a certificate validation service exists, the secured port is probed over https.
            // An unreachable system shows an error, a certificate that is not accepted aborts
            // silently, and both clear the form. A missing service, a malformed URL or a null
            // certificate skip this check.
            IFxCertificateValidationService certSvc = FxCertificateUtilities.getCertificateValidationService();
            if (null != certSvc) {
                URL url = null;
                try {
                    url = new URL("https://" + _ipAddress + ":" + Integer.toString(_securedPort));
                }
                catch (Exception ee) {}

                if (null != url) {
                    final FxCertificate cert = certSvc.validate(url, true);
                    if (null != cert) {
                        if (cert.isUnreachable()) {
                            JNfxMessageBox.showErrorMessage(_rscMgr.getString("CONFIGURE_MULTI_DOMAIN_ARRAY_INVALID_URL"),
                                _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
                            _clearFields();
                            return;
                        }
                        else if (!cert.isAccepted()) {
                            _clearFields();
                            return;
                        }
                    }
                }
            }

            // The wait cursor and _addInProgress are reset in AddGatewayWorker.done, which also
            // adds the row on success.
            JNfxRunEnvironment.setWaitCursor(true);
            _addInProgress = true;
            AddGatewayWorker worker = new AddGatewayWorker();
            worker.execute();
        }
    }

    /**
     * Empties the address and name, selects the first port mapping and disables the add button and
     * the ports combo, so a new address must be typed before the next add.
     */
    private void _clearFields() {
        String[] addr = {"", "", "", ""};
        ipControlNodeAddress.setIpAddress(addr);
        gatewayNameTextfield.setText("");
        jButtonAddNode.setEnabled(false);
        portsCombobox.setSelectedIndex(0);
        portsCombobox.setEnabled(false);
    }

    /**
     * Scans every scope from the ScopeService for _ipAddress, matching certificate scopes by their
     * secure system's connection URLs and cluster scopes by their members' URLs; the first match
     * returns true. It reads the shared field, not a parameter, and runs on the worker thread.
     */
    private boolean _doesIpExistsInManagedDomains() {
        IFxScopeService service = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        IFxScope[] scopes = service.getAllScopes();
        if (null != scopes && scopes.length > 0) {
            for (IFxScope s : scopes) {
                if (null != s) {
                    if (s instanceof FxCertificateScope) {
                        if (_certificateScopeContainsIPAddress((FxCertificateScope) s, _ipAddress)) {
                            return true;
                        }
                    }
                    else if (s instanceof IFxClusterScope) {
                        if (_clusterContainsIPAddress((IFxClusterScope) s, _ipAddress)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Member hosts are compared with exact string equality, so a host name does not match its
     * numeric address.
     */
    private boolean _clusterContainsIPAddress(IFxClusterScope scope, String ipAddressToCheck) {
        if (null != scope) {
            IFxClusterMember[] clusterMembers = scope.getAllClusterMembers();
            if (null != clusterMembers) {
                for (IFxClusterMember cm : clusterMembers) {
                    if (null != cm) {
                        String ipAddress = cm.getURL().getHost();
                        if (ipAddress.equals(ipAddressToCheck)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each null link in the scope, secure system, connection or URL chain yields false, not an
     * exception.
     */
    private boolean _certificateScopeContainsIPAddress(FxCertificateScope certificateScope, String ipAddressToCheck) {
        if (null != certificateScope) {
            FxSecureSystem secSys = certificateScope.getSecureSystem();
            if (null != secSys) {
                IFxSystemConnection sysCon = secSys.getSystemConnection();
                if (null != sysCon) {
                    IFxConnection[] sysConns = sysCon.getConnectionURLs();
                    if (null != sysConns) {
                        for (IFxConnection sysConn : sysConns) {
                            if (null != sysConn) {
                                String ipAddress = sysConn.getConnectionURL().getHost();
                                if (ipAddress.equals(ipAddressToCheck)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns the first row whose gateway address equals ipAddr exactly, or -1 when none does or
     * the table is empty.
     */
    private int _ipAddressInTable(String ipAddr, JNfxTableModel model) {
        int rowCount = model.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            GatewayData data = (GatewayData) model.getItemData(i);
            if (0 == data._gateway.getIPAddress().compareTo(ipAddr)) {
                return i;
            }
        }
        return -1;
    }

    // Gives index of string in the array. For later error display

    private int _ipInDisAllowedIpList(String ip) {
        // The loop does not stop at a match, so the last matching index is returned; -1 means the
        // address is allowed.
        int index = -1;
        for (int i = 0; i < _listOfDisallowedIps.length; i++) {
            if (ip.compareToIgnoreCase(_listOfDisallowedIps[i]) == 0) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Ports are written as unsecured/secured without grouping separators, e.g. 80 and 443 give
     * "80/443". The GatewayData is stored as the row's item data for later casts.
     */
    private void _addRow(GatewayData data, JNfxTableModel model) {
        MessageFormat mf = new MessageFormat("{0,number,####}/{1,number,####}");
        String ports = mf.format(new Object[]{new Integer(data._gateway.getPort()), new Integer(data._gateway.getSecurePort())});
        model.addRow(new String[]{data._gateway.getIPAddress(), data._gateway.getDomainName(), ports}, data);
    }

    private void _removeRow(int row, JNfxTableModel model) {
        model.removeRow(row);
    }

    /**
     * The item data is read before the source row is removed and moves intact, keeping its
     * original flag.
     */
    private void _moveRow(int row, JNfxTableModel fromModel, JNfxTableModel toModel) {
        _addRow((GatewayData) fromModel.getItemData(row), toModel);
        _removeRow(row, fromModel);
    }

    /**
     * Selection-panel callback that marks the parent dialog as modified.
     */
    public void fireChange() {
        _parentDlg.setModifiedFlag(true);
    }

    /**
     * Returning false vetoes the change. For type 1, only the last selected row is checked, and if
     * it is the local gateway the move is refused with a message. Any other type, or an empty
     * selection, is allowed.
     */
    public boolean firePreChange(int type) {
        if (type == 1) { // moving from selected table to available table
            int[] rowsToMove = _selectedDomainsTable.getSelectedRows();
            int index = rowsToMove.length - 1;
            if (index >= 0) {
                int idx = rowsToMove[index];
                GatewayData data = (GatewayData) _selectedDomainsTableModel.getItemData(idx);
                if (data._gateway.isLocalGatewaySystem()) {
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("MULTI_DOMAIN_CONFIGURE_NOT_REMOVABLE"), _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
                    return false;
                }
                else {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Always allows the delete. Only original rows deleted from the available table are recorded,
     * because non-original rows there were either never associated or already disassociated by an
     * earlier apply.
     */
    public boolean deleteRow(JNfxTableModel model, int row) { // execute the delete
        if (model == _availableDomainsTableModel) { // remember original gateways deleted here so they are removed on apply
            GatewayData data = (GatewayData) _availableDomainsTableModel.getItemData(row);
            if (data._original) {
                _clearedGatewayList.add(data._gateway);
            }
        }
        return true;
    }

    private class portClass {
        int unsecuredPort;
        int securedPort;
        portClass(int unsecuredPort, int securedPort) {
            this.unsecuredPort = unsecuredPort;
            this.securedPort = securedPort;
        }
    }

    /**
     * _original is true when the gateway was part of the configuration at load or after the last
     * successful apply. applyChanges reads it and _resetGatewayOrigins rewrites it.
     */
    private class GatewayData {
        private GatewaySystem _gateway;
        private boolean _original;

        public GatewayData(GatewaySystem gateway, boolean origin) {
            _gateway = gateway;
            _original = origin;
        }
    }

    /**
     * Fields are set only in the constructor. _isLocal marks the root domain's own gateway, which
     * firePreChange keeps in the selected table.
     */
    private class GatewaySystem {
        String _name = null;
        String _ipAddress = null;
        int _unsecurePort = -1;
        int _securedPort = -1;
        boolean _isLocal = false;

        public GatewaySystem(String name, String ipAddress, int unsecuredPort, int securedPort, boolean isLocal) {
            _name = name;
            _ipAddress = ipAddress;
            _unsecurePort = unsecuredPort;
            _securedPort = securedPort;
            _isLocal = isLocal;
        }

        public String getIPAddress() {
            return _ipAddress;
        }

        public String getDomainName() {
            return _name;
        }

        public int getSecurePort() {
            return _securedPort;
        }

        public int getPort() {
            return _unsecurePort;
        }

        public boolean isLocalGatewaySystem() {
            return _isLocal;
        }
    }

    /**
     * Runs the slow network checks off the event thread. doInBackground returns null when the
     * gateway may be added, or a message saying why not, and done treats a null getObject() as
     * success.
     */
    class AddGatewayWorker
        extends FxCoreSwingWorker {
        /**
         * When true, done shows the message as a confirmation and still adds the gateway on an
         * answer of 16; when false, the message is only shown.
         */
        boolean bCanUserOverride = false;

        @Override
        public Object doInBackground() {
            // Checks in order: the address is already managed in some scope, the CIMOM ping
            // returns other than 1, the CIMOM version is beyond the current revision, and, for a
            // system the legacy service knows, whether its security is initialized. The first
            // failing check's message is returned.
            Cimom cimom = new Cimom(_ipAddress, _unsecuredPort, _securedPort);
            if (_doesIpExistsInManagedDomains()) {
                return _rscMgr.getString("CONFIGURE_MULTI_DOMAIN_ARRAY_ALREADY_MANAGED");
            }

            if (NaviDomainMember.PING_CIMOM(cimom) != 1) {
                return _rscMgr.getString("CONFIGURE_MULTI_DOMAIN_ARRAY_INVALID_URL");
            }

            // A null version skips the revision check.
            String version = Cimom.getCimomVersion(cimom.getSecureURLasString());
            if (version != null && JNfxVersionManager.getInstance().IsCimomBeyondCurrentRevision(version)) {
                return _rscMgr.getString("CONFIGURE_MULTI_DOMAIN_ARRAY_VERSION_NOT_SUPPORTED");
            }

            NaviLegacySystemService service = (NaviLegacySystemService) FxServiceFactory.getService("NaviLegacySystemService");
            // When the service is missing or does not know the system, the security check is
            // skipped and the add succeeds.
            if (service != null && service.getNaviDirHWObject(cimom.getSecureURL()) != null) {
                try {
                    String url = cimom.getSecureURL().toString();
                    if (NaviSecurityInfoUtil.isSecurityInitialized(true, url)) {
                        return null; // SUCCESS - THE NORMAL CASE
                    }
                    // a VNX whose security has not been initialized cannot be added to the domain
                    return _rscMgr.getString("CONFIGURE_MULTI_DOMAIN_UNINITIALIZED_VNX_GATEWAY");
                }
                catch (NaviAPIException napie) {
                    // An API error during the security check is logged, and the gateway is still
                    // treated as addable.
                    FxCoreLogManager.getCoreLogger(this).exception(napie);
                    return null;
                }
            }
            return null; // SUCCESS - THE NORMAL CASE
        }

        /**
         * Adds _gatewayToAdd to the selected table as non-original, so the next applyChanges
         * associates it, then clears the form and marks the dialog modified.
         */
        public void addGateway() {
            GatewayData gwd = new GatewayData(_gatewayToAdd, false);
            _addRow(gwd, _selectedDomainsTableModel);
            _clearFields();
            _parentDlg.setModifiedFlag(true);
        }

        @Override
        public void done() {
            if (null == getObject()) {
                addGateway();
            }
            else {
                if (bCanUserOverride) {
                    int answer = JNfxMessageBox.showConfirmationMessage((String) getObject(),
                        _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
                    if (answer == 16) {
                        addGateway();
                    }
                }
                else {
                    JNfxMessageBox.showMessage((String) getObject(),
                        _rscMgr.getString("MULTI_DOMAIN_CONFIGURE_TITLE"));
                }
            }
            // Both resets run on every path, so another add can start after success or failure.
            JNfxRunEnvironment.setWaitCursor(false);
            _addInProgress = false;
        }
    }
}
