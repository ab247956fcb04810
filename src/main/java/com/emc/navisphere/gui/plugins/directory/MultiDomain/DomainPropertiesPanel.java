/*
 * Shows and edits the properties of one domain member's parent domain: name, gateway IP, user
 * name, scope, role and login state. onRequestData reads these into private String fields, and
 * onReceivedData then copies them into the widgets and registers a network observer on the gateway
 * system's DomainName property, so the two must run in that order. The name text field's key
 * listener sets the parent dialog's modified flag. applyChanges reads that flag before renaming
 * the domain, and update reads it before reloading an externally changed name. onClose deregisters
 * the observer.
 */
package com.emc.navisphere.gui.plugins.directory.MultiDomain;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.clariionservices.domainMgmt.NaviRootDomain;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviSecurityInfoUtil;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 *  Panel to contain the domain properties (domain name, IP address of the
 *  gateway, logged-in user, user's scope, user's roles, etc.).
 */
public class DomainPropertiesPanel extends JPanel implements INaviObserver {

    // Resource manager.
    protected JNfxResourceManager  _rscMgr             = null;
    /**
     * Source of every displayed value; onRequestData dereferences it without a null check, so the
     * constructor must be given a non-null member.
     */
    private NaviDomainMember       _domainMember       = null;
    /**
     * Stays null until _registerObservers succeeds, and so guards against registering the same
     * observer twice.
     */
    private CIMObserverProperty    _domainNameObserver = null;
    /**
     * Supplies the shared modified flag and is disposed when the observed object is deleted.
     */
    private JNfxDialog             _parentDialog       = null;
    /**
     * Gateway system object for the domain; update compares callback sources against it by
     * reference.
     */
    private INaviObject            _domainObject       = null;
    BorderLayout borderLayout1 = new BorderLayout();
    Border border1;
    TitledBorder titledBorder1;
    JPanel topPanel = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel leftPanel = new JPanel();
    JPanel rightPanel = new JPanel();
    JLabel nameLabel = new JLabel();
    JLabel ipLabel = new JLabel();
    JLabel usernameLabel = new JLabel();
    JLabel scopeLabel = new JLabel();
    JLabel roleLabel = new JLabel();
    JLabel loggedInLabel = new JLabel();
    /**
     * The only editable widget; every other value column entry is a read-only label.
     */
    JTextField nameTextfield = new JTextField();
    JLabel ipValue = new JLabel();
    JLabel usernameValue = new JLabel();
    JLabel scopeValue = new JLabel();
    JLabel roleValue = new JLabel();
    JLabel loggedInValue = new JLabel();
    /**
     * Both grids are set to seven rows but receive six components each, so one empty row sits at
     * the bottom of each column and the two columns keep matching row heights.
     */
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    JPanel spacerPanel = new JPanel();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();

    // Values for the domain info.
    private String  _domainName       = null;
    /**
     * Written by onRequestData and read by onReceivedData; if no connection URL is found it keeps
     * its previous value, which starts as null.
     */
    private String  _domainIPAddress  = null;
    private String  _username         = null;
    private String  _scope            = null;
    private String  _role             = null;
    private String  _loggedIn         = null;
    /**
     * Only ever set to true, when the parent domain is the root domain; it then blocks renaming.
     */
    private boolean _domainIsLocal    = false;
    /**
     * Stays false when the credential is not a NaviUserCredential, so in that case the name field
     * stays editable.
     */
    private boolean _noNameChange     = false;
    /** Full constructor. */
    public DomainPropertiesPanel(
            NaviDomainMember domainMember, JNfxDialog parentDialog) {
        // Both references are stored before jbInit so that the layout code and listeners can use
        // them.
        _domainMember = domainMember;
        _parentDialog = parentDialog;
        try {
            // Any exception from building the layout is logged and swallowed, which can leave the
            // panel only partly assembled.
            jbInit();
        } catch( Exception e ) {
            JNfxLog.WARNING("Exception occurred: " + e.getMessage(),
                "DomainPropertiesPanel:" +
                "DomainPropertiesPanel()");
        }
    }
    /** Initialize the GUI components. */
    private void jbInit() throws Exception {

        // Get the resource manager.
        _rscMgr = new JNfxResourceManager("MultiDomain");

        // Create border for the panel.
        border1 = BorderFactory.createEmptyBorder(10,10,10,10);

        // Create a border for the top subpanel.
        titledBorder1 = new TitledBorder(_rscMgr.getString(
            "DOMAIN_PROP_BORDER_TITLE"));

        // Set the panel layout.
        this.setLayout(borderLayout1);

        // Add the titled border.
        topPanel.setBorder(titledBorder1);

        // borderLayout2's 10-pixel vertical gap is set further down, once the grids are
        // configured.
        topPanel.setLayout(borderLayout2);

        // Add the non-titled border.
        this.setBorder(border1);

        // Initialize the labels.
        nameLabel.setText(_rscMgr.getString("DOMAIN_PROP_NAME"));
        ipLabel.setText(_rscMgr.getString("DOMAIN_PROP_GATEWAY_IP"));
        usernameLabel.setText(_rscMgr.getString("DOMAIN_PROP_USERNAME"));
        scopeLabel.setText(_rscMgr.getString("DOMAIN_PROP_SCOPE"));
        roleLabel.setText(_rscMgr.getString("DOMAIN_PROP_ROLES"));
        loggedInLabel.setText(_rscMgr.getString("DOMAIN_PROP_LOGGED_IN"));

        // Initialize the label panels.
        leftPanel.setLayout(gridLayout1);
        // With rows fixed at seven, GridLayout derives the column count from the component count,
        // which gives one column here.
        gridLayout1.setColumns(1);
        gridLayout1.setRows(7);

        rightPanel.setLayout(gridLayout2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(7);
        // Adds 10 pixels between the titled area's north block and the spacer below it.
        borderLayout2.setVgap(10);

        // Set more of the top panel properties.
        jPanel1.setLayout(borderLayout3);
        // Separates the label column from the value column by 10 pixels.
        borderLayout3.setHgap(10);

        // Add the various elements.
        jPanel1.add(leftPanel, BorderLayout.WEST);
        // Labels take their preferred width on the west side, and the values stretch to fill the
        // remaining width.
        jPanel1.add(rightPanel, BorderLayout.CENTER);

        add(topPanel, BorderLayout.CENTER);
        // Labels and values are paired only by insertion order, so row n of leftPanel describes
        // row n of rightPanel; adding a field means inserting into both lists at the same
        // position.
        leftPanel.add(nameLabel, null);
        leftPanel.add(ipLabel, null);
        leftPanel.add(usernameLabel, null);
        leftPanel.add(scopeLabel, null);
        leftPanel.add(roleLabel, null);
        leftPanel.add(loggedInLabel, null);
        rightPanel.add(nameTextfield, null);
        rightPanel.add(ipValue, null);
        rightPanel.add(usernameValue, null);
        rightPanel.add(scopeValue, null);
        rightPanel.add(roleValue, null);
        rightPanel.add(loggedInValue, null);
        // The spacer fills the leftover height in the centre while jPanel1 in the north keeps its
        // preferred height, so the rows do not stretch vertically.
        topPanel.add(spacerPanel, BorderLayout.CENTER);
        topPanel.add(jPanel1, BorderLayout.NORTH);

        // Add a key listener to keep track of modifications.
        GeneralKeyListener kListener = new GeneralKeyListener();
        // One listener instance serves the name field; it marks the dialog modified on key
        // release.
        nameTextfield.addKeyListener(kListener);

    }

    /** Retrieves the current domain info. */
    public void onRequestData() {

        // Get the parent domain.
        IFxDomainScope domainScope =
            _domainMember.getParentDomain();
        // A credential of any other type leaves this null, which later sends the username, scope
        // and role to the "N/A" branch.
        NaviUserCredential userCredential =  null;
        if (_domainMember.getUserCredentials() instanceof NaviUserCredential){
            userCredential = (NaviUserCredential)_domainMember.getUserCredentials();
        }

        // Get some data.
        _domainName = domainScope.getDisplayBuilder().getLocalizedText();
        // Reference comparison: the domain counts as local only when it is the very root domain
        // instance.
        if (NaviDomain.getRootDomain() == domainScope)
            _domainIsLocal = true;

        // Get the domain IP address.
        if( domainScope instanceof NaviDomain ) {
            // For a NaviDomain the IP is the host of the first URL of the root system connection;
            // a null connection or an empty URL array leaves the IP unset.
            NaviDomain naviDomain = (NaviDomain)domainScope;
            IFxSystemConnection systemConn =
                naviDomain.getRootSystemConnection();
            if(systemConn != null &&
                systemConn.getConnectionURLs() != null &&
                systemConn.getConnectionURLs().length > 0) {
                _domainIPAddress = systemConn.getConnectionURLs()[0].
                    getConnectionURL().getHost();
            }
        }
        else {
            // Any other domain scope takes the host from the member's active cluster member URL
            // instead.
            _domainIPAddress = _domainMember.getActiveClusterMember().
                getURL().getHost();
        }

        if (userCredential != null) {

            // Determine whether the domain name should be allowed to change.
            boolean noNameChange = true;
            // Renaming is allowed only for a non-local domain, a global-scope user and the
            // administrator role; for example, a global administrator viewing the root domain
            // still gets a read-only name.
            if (!_domainIsLocal &&
                userCredential.getUserScope() == IFxCredential.UserScope.GLOBAL){
                // Role 0 is the administrator role.
                if (userCredential.hasRole(0)) {
                    noNameChange = false;
                }
            }
            _noNameChange = noNameChange;
        }

        // The login state is always shown, even when the credential is missing.
        boolean loggedIn = _domainMember.isLoggedIn();
        if (loggedIn)
            _loggedIn = _rscMgr.getString("DOMAIN_PROP_YES");
        else
            _loggedIn = _rscMgr.getString("DOMAIN_PROP_NO");

        // Scope and role are resolved only with a credential, an active login and initialized
        // security; every other case shows "N/A" for all three.
        if (userCredential != null && loggedIn && _domainMember.isSecurityInitialized()) {

                if (userCredential != null) {

                    // Get the username.
                    _username = userCredential.getUserName();

                    // Get the scope.
                    if (userCredential.getUserScope() == IFxCredential.UserScope.GLOBAL)
                        _scope = _rscMgr.getString("DOMAIN_PROP_GLOBAL");
                    else if (userCredential.getUserScope() == IFxCredential.UserScope.LOCAL)
                        _scope = _rscMgr.getString("DOMAIN_PROP_LOCAL");
                    // An LDAP-authenticated user is shown as LDAP whatever their global or local
                    // scope, because this check runs after the scope checks and overwrites the
                    // result.
                    if (userCredential.getAuthenticationType() ==
                            IFxCredential.AuthenticationType.LDAP_AUTHENTICATION)
                        _scope = _rscMgr.getString("DOMAIN_PROP_LDAP");
                    // Covers a scope that is neither GLOBAL nor LOCAL, for a user without LDAP
                    // authentication.
                    if (_scope == null)
                        _scope = _rscMgr.getString("DOMAIN_PROP_UNKNOWN");

                    // Get the roles.
                    _role = NaviSecurityInfoUtil.getRolesAsString(userCredential.getRoles());

                    // Map the first matching role bit to its display name; the
                    // names for roles 1 and 2 depend on the security CIMOM version.
                    JNfxVersionManager vManager = JNfxVersionManager.getInstance();
                    NaviSecurityInformation secInfo = NaviSecurityInformation.getInstance();
                    // Only one role name is shown, and the first match wins in the order 0, 1, 2,
                    // 4, 8, 16, 32, 128, 256, 64; for example, a user holding both 64 and 128 is
                    // shown as network administrator.
                    if (userCredential.hasRole(0))
                        _role = _rscMgr.getString("DOMAIN_PROP_ADMINISTRATOR");
                    else if (userCredential.hasRole(1)) {
                        // On a security CIMOM at version 7.31.0 or later, role 1 is labelled
                        // storage administrator, and before that it is labelled manager; role 2 is
                        // switched the same way below.
                        if (vManager.IsCimomAtLeastVersion(secInfo.
                                getSecurityAdminObject(), "7.31.0"))
                            _role = _rscMgr.getString("DOMAIN_PROP_STORAGE_ADMINISTRATOR");
                        else
                            _role = _rscMgr.getString("DOMAIN_PROP_MANAGER");
                    }
                    else if (userCredential.hasRole(2)) {
                        if (vManager.IsCimomAtLeastVersion(secInfo.
                                getSecurityAdminObject(), "7.31.0"))
                            _role = _rscMgr.getString("DOMAIN_PROP_OPERATOR");
                        else
                            _role = _rscMgr.getString("DOMAIN_PROP_MONITOR");
                    }
                    else if (userCredential.hasRole(4))
                        _role = _rscMgr.getString("DOMAIN_PROP_SECURITY_ADMINISTRATOR");
                    else if (userCredential.hasRole(8))
                        _role = _rscMgr.getString("DOMAIN_PROP_DATA_PROTECTION");
                    else if (userCredential.hasRole(16))
                        _role = _rscMgr.getString("DOMAIN_PROP_LOCAL_DATA_PROTECTION");
                    else if (userCredential.hasRole(32))
                        _role = _rscMgr.getString("DOMAIN_PROP_DATA_RECOVERY");
                    else if (userCredential.hasRole(128))
                        _role = _rscMgr.getString("DOMAIN_PROP_NETWORK_ADMINISTRATOR");
                    else if (userCredential.hasRole(256))
                        _role = _rscMgr.getString("DOMAIN_PROP_NAS_ADMINISTRATOR");
                    else if (userCredential.hasRole(64))
                        _role = _rscMgr.getString("DOMAIN_PROP_SAN_ADMINISTRATOR");
                    else
                        _role = _rscMgr.getString("DOMAIN_PROP_UNKNOWN");
                }

        }
        else {

            // If the scope and roles cannot be determined, just display warnings.
            _username = _rscMgr.getString("DOMAIN_PROP_NA");
            // Each of the three values falls back to the same "N/A" text.
            _scope = _rscMgr.getString("DOMAIN_PROP_NA");
            _role = _rscMgr.getString("DOMAIN_PROP_NA");

        }

    }

    /** Populate the labels and fields with the data. */
    public void onReceivedData() {

        // Runs after onRequestData, because it only copies the fields that onRequestData filled.
        nameTextfield.setText(_domainName);
        ipValue.setText(_domainIPAddress);
        usernameValue.setText(_username);
        scopeValue.setText(_scope);
        roleValue.setText(_role);
        loggedInValue.setText(_loggedIn);

        // If nothing can be changed, disable the domain name field.
        if (_noNameChange) {
            // The field is both made non-editable and disabled, so the user cannot type into it or
            // give it focus to change the name.
            nameTextfield.setEditable(false);
            nameTextfield.setEnabled(false);
        }

        // Register observers.
        _registerObservers();

    }


    /** Apply the domain name change to the domain. */
    public boolean applyChanges() {

        // Check whether there's anything to save.
        if (!_parentDialog.isModified())
            return true;

        // Does the domain name need to be changed in the gateway system?
        String newDomainName = nameTextfield.getText().trim();
        // The name is trimmed before validation, so surrounding spaces never reach the domain; an
        // invalid name keeps the dialog open by returning false.
        if (!MultiDomainHelper.isDomainNameValid(newDomainName)) {
            JNfxMessageBox.
                showErrorMessage(
                    _rscMgr.getString("DOMAIN_PROP_INVALID_NAME"),
                    _rscMgr.getString("DOMAIN_PROPERTIES_TITLE"));
            return false;
        }
        boolean confirm = false;
        String promptMsg = _rscMgr.getString("DOMAIN_PROP_CHANGE_NAME");
        MessageFormat msgFormat = new MessageFormat(promptMsg);
        // The resource string's {0} placeholder is replaced with the new name, for example "sales"
        // for a prompt asking whether to rename the domain to that name.
        promptMsg = msgFormat.format(new Object[] {newDomainName});
        int answer = JNfxMessageBox.
            showConfirmationMessage(
                promptMsg, _rscMgr.getString("DOMAIN_PROPERTIES_TITLE"));
        // 16 is the "yes" answer of the confirmation box.
        if (answer == 16)
            confirm = true;
        // A declined confirmation skips all work and falls through to return false.
        if (confirm) {
            try {
                boolean doSave = true;
                INaviValue value = null;
                    // Only a NaviDomain parent can be renamed; other scopes keep doSave true and
                    // get the generic apply error.
                    if (_domainMember.getParentDomain() instanceof NaviDomain) {
                        NaviDomain naviDomain = (NaviDomain)_domainMember.
                            getParentDomain();
                        value = naviDomain.setDomainName(newDomainName);
                        if (value != null) {
                            doSave = false;
                            // The call's result is read as a CIM object whose boolean "Success"
                            // property decides between the success message and an error built from
                            // the returned value.
                            CIMObject obj = (CIMObject) value.getAsObject();
                            INaviProperty prop =
                                obj.getPropertyByName("Success");
                            boolean success = prop.getValue().getAsBool();
                                if (success)
                                    JNfxMessageBox.showMessage(
                                        _rscMgr.getString("DOMAIN_PROP_SUCCESS"),
                                        _rscMgr.getString("DOMAIN_PROPERTIES_TITLE"));
                                else
                                JNfxMessageBox.showErrorMessage(value,
                                    _rscMgr.getString(
                                        "DOMAIN_PROPERTIES_TITLE"));
                                // A true result lets the caller treat the change as applied, and a
                                // false one keeps the dialog open.
                                return success;
                        }
                    }
                // Still true only when no result came back, either because the parent is not a
                // NaviDomain or because setDomainName returned null.
                if (doSave)
                    JNfxMessageBox.showErrorMessage(
                        _rscMgr.getString("DOMAIN_PROPERTIES_ERROR_APPLYING"),
                        _rscMgr.getString("DOMAIN_PROPERTIES_TITLE"));
            } catch (Exception e) {
                // Any failure during the rename, including a missing "Success" property, is
                // reported and logged, and the method returns false.
                JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("DOMAIN_PROPERTIES_ERROR_APPLYING"),
                    _rscMgr.getString("DOMAIN_PROPERTIES_TITLE"));
                JNfxLog.WARNING("Exception occurred: " + e.getMessage(),
                    "DomainPropertiesPanel:applyChanges()");
                return false;
            }
        }
        // Reached after a declined confirmation or a null or missing result.
        return false;
    }

    /**
     *  Register an observer for the domain name.  We want to make sure the domain name doesn't change
     *  without the user having a chance to reject the change.
     */
    private void _registerObservers() {
        if (_domainNameObserver == null) {

            // If no gateway object is found, the observer field stays null, so a later call will
            // try to register again.
            _domainObject = NaviRootDomain.getGatewaySystemNaviObject(_domainMember);
            if( null != _domainObject ) {
                INaviProperty[] props = new INaviProperty[1];
                props[0] = _domainObject.getPropertyByName(
                    "DomainName");
                // Observer type 1: property modification.
                _domainNameObserver = new CIMObserverProperty(
                    1, props, "", this);
                // The panel itself receives the callbacks through update.
                _domainObject.registerNetworkObserver(_domainNameObserver);
            }
        }
    }

    /**
     *  Deregister an observer for the domain name.  We want to make sure the domain name doesn't change
     *  without the user having a chance to reject the change.
     */
    private void _deregisterObservers() {
        // Deregisters only if registration actually happened; both fields keep their values
        // afterwards.
        if (null != _domainObject && null != _domainNameObserver)
            _domainObject.deregisterNetworkObserver(_domainNameObserver);
    }

    /** Cleanup before destroying this panel. */
    public void onClose() {
        // Must be called when the panel goes away, or the registered observer keeps referring to
        // this panel.
        _deregisterObservers();
    }

    /** Observer method for callbacks. */
    public void update(INaviObject s1, INaviObject s2,
            CIMObserverProperty observerProperty) {

        // If this object is being deleted (type 3), close this dialog.
        if (observerProperty.getType() == 3) {
            // Disposing the parent dialog closes this panel along with it, because the domain
            // object it shows no longer exists.
            _parentDialog.dispose();
        }

        // Get some data.
        else if (_domainObject == s1) {

            // Only process the event if there's no editable data that might
            // change.
            if (_parentDialog.isModified())
                return;

            // Use a threaded SwingWorker to reload the domain name.
            FxCoreSwingWorker worker = new FxCoreSwingWorker() {
                public Object doInBackground() {
                    // Re-reads the localized name through the parent domain, as onRequestData
                    // does, rather than from the callback arguments; this runs only when the
                    // dialog is unmodified, so the user's pending edits are never overwritten.
                    _domainName = _domainMember.getParentDomain().
                        getDisplayBuilder().getLocalizedText();
                    return null;
                }
                // Runs after doInBackground and passes the refreshed shared _domainName into the
                // text field.
                public void done() {

                    // Once the work has been done, update the properties.
                    nameTextfield.setText(_domainName);
                }
            };
            worker.execute();
        }
    }

    /**
     *  Inner class for the key listener.
     */
    private class GeneralKeyListener implements KeyListener {
        public void keyPressed(KeyEvent evt) {
        }
        public void keyReleased(KeyEvent evt) {
            // Any released key, including navigation keys, marks the dialog modified, but only
            // while renaming is allowed; with a locked name the flag stays untouched.
            if (_noNameChange == false)
                _parentDialog.setModifiedFlag(true);
        }
        public void keyTyped(KeyEvent evt) {
        }
    } // End class GeneralKeyListener.

}
