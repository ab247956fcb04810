/*
 * Provides a tabbed dialog that adds, modifies or duplicates an external LDAP server on an LDAP
 * feature, with server, role mapping and advanced tabs. The work follows the base dialog's order
 * of calls. onInit builds the tabs, onRequestData refreshes the server and the configured-server
 * list, and onReceivedData fills the tabs. OK and Apply each run a pre-task (validation and one
 * confirmation, which sets per-tab change flags), then a task (_applyChanges writes the server,
 * then the role mapping), then a finished step that reports _strErrorResult. In modify mode,
 * observers registered on the feature and the server feed update(), which keeps the tabs and the
 * server list in step with outside changes.
 */
package com.emc.navisphere.gui.plugins.security.ldap;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.security.CertificatePromptDialog;
import com.emc.navisphere.gui.plugins.security.SecurityUtilities;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPFeature;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServer;
import com.emc.navisphere.gui.wrappers.JNaviCA_LDAPServerFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.JPanel;

/**
 * The class is its own observer: CIMObserverProperty filters are built with this as the target,
 * and incoming events arrive through update().
 */
public class LDAPConfigureDialog extends JNfxTabbedDialog implements INaviObserver {
    /**
     * Both constructors replace the -1 start value: 0 for add, or the caller's value. Mode 1 is
     * modify, which uses the titled-with-URL form, observers and Modify calls. Mode 2 is treated
     * as duplicate by onReceivedData and by the failure text in _applyChanges.
     */
    private int _mode = -1;
    /**
     * The server being modified or duplicated. It is null in add mode until _refreshServerObj
     * looks it up for the role-map apply, and _resetAllTabs sets it back to null before the next
     * entry.
     */
    private JNaviCA_LDAPServer _wServer = null;

    /**
     * Loaded in onInit. If it is null, onInit returns before any tab exists, so later callbacks
     * would find the panel fields still null.
     */
    private JNfxResourceManager	_rscMgr			=	null;
    /**
     * Created only by _registerObservers, which runs only in mode 1; _deregisterObservers touches
     * it only in that same mode.
     */
    private JNfxObserverManager _observerManager =	null;
    private JNaviCA_LDAPFeature _ldapFeature =	null;
    /**
     * The feature's currently configured servers, reloaded by _updateServerList. The OK and Apply
     * tasks and _resetAllTabs compare its length with the two-server limit.
     */
    private JNaviCA_LDAPServer[]	_serverObjs = null;
    /**
     * update() matches the incoming filter against these four fields to choose its branch; each
     * one stays null if its registration threw before assignment.
     */
    private CIMObserverProperty	_obsServerLeave	=	null;
    private CIMObserverProperty	_obsServerEnter	=	null;
    private CIMObserverProperty	_obsServerChange=	null;
    private CIMObserverProperty	_obsFeatureChange=	null;

    // Tabs Panels
    private LDAPServerPanel	_tabServerPanel = null;
    /**
     * The tab panels are created in onInit and used by almost every later method, so no callback
     * may run before onInit.
     */
    private LDAPRoleMappingPanel _tabRoleMapPanel=	null;
    private LDAPAdvancedPanel _tabAdvancedPanel	=	null;

    // flag to indicate which tab has changed
    private boolean		_serverTabChanged	=	false;
    /**
     * Set only by _confirmChanges from each tab's getChanges text, and read by _applyChanges to
     * decide whether the server part and the role-map part are written.
     */
    private boolean		_roleMapTabChanged	=	false;
    private boolean		_advancedTabChanged =	false;

    /**
     * Carries a failure from the task step to the matching finished step, which treats null or
     * empty as success. The two-server limit path sets it and returns without calling
     * _applyChanges.
     */
    private String		_strErrorResult		=	null;
    /**
     * Preferred width and height in pixels, applied once in onInit.
     */
    private static int PREFERRED_DIALOG_WIDTH=	480;
    private static int PREFERRED_DIALOG_HEIGHT=	495;

    /**
     * Set in onInit when the CIMOM is at least "7.32.0". It gates the certificate string, the
     * mixed storage domain warning, filling tabs in add mode and the choice of duplicate message.
     */
    private boolean    _isAtLeastR32       = false;

    /**
     * Add-mode constructor: there is no server object, so _wServer stays null and mode is 0.
     */
    public LDAPConfigureDialog(JNaviCA_LDAPFeature ldapFeature)	{
        super();
        _ldapFeature = ldapFeature;
        _mode	=	0;
    }

    /**
     * Constructor for a mode that starts from an existing server, which is given as obj; mode 1
     * edits that server and mode 2 copies its settings into a new one.
     */
    public LDAPConfigureDialog(JNaviCA_LDAPServer obj,
            JNaviCA_LDAPFeature ldapFeature,
            int mode) {
        super();
        _ldapFeature = ldapFeature;
        _wServer	= obj;
        _mode		= mode;
    }

    /**
     * The order of steps matters here. The version check needs the feature's navi object. The mode
     * 1 title reads _wServer's provider URL. The panels must exist before
     * _syncServerAdvancedPanels and _registerHelp, because both use the panel fields.
     */
    public void onInit() {
        _rscMgr = LDAPUtilities.getRscMgr();
        if (null ==	_rscMgr) {
            JNfxLog.ERROR( "Could not open Security string resource file",
                    "LDAPConfigureDialog:onInit" );
            return;
        }
        setPreferredSize( new Dimension (PREFERRED_DIALOG_WIDTH,
                PREFERRED_DIALOG_HEIGHT));

        // figure out which version of CIMOM we're talking to
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(getLDAPFeature().getNaviObject(),"7.32.0"))
        {
            _isAtLeastR32	= true;
        }

        // Observers are registered only in mode 1, which is why every deregistration path also
        // checks for mode 1.
        if( _mode == 1 )
        {
            setTitle(_createTitleWithIP(_rscMgr.getString("LDAP_SECURITY_STR_CONFIGURE_DIALOG_OBJ_TITLE")) );
            _registerObservers();
        }
        else
        {
            setTitle(_rscMgr.getString("LDAP_SECURITY_STR_CONFIGURE_DIALOG_ADD_TITLE") );
        }
        // Create Tab Panels
        _tabServerPanel = new LDAPServerPanel( this );
        _tabRoleMapPanel= new LDAPRoleMappingPanel( this );
        _tabAdvancedPanel=new LDAPAdvancedPanel( this );

        // add panels to tabs
        addTabAt(_tabServerPanel, _rscMgr.getString("LDAP_SECURITY_STR_SERVER_TAB_TITLE"), 0 );
        addTabAt(_tabRoleMapPanel,_rscMgr.getString("LDAP_SECURITY_STR_ROLEMAP_TAB_TITLE"), 1 );
        addTabAt(_tabAdvancedPanel,_rscMgr.getString("LDAP_SECURITY_STR_ADVANCED_TAB_TITLE"), 2 );

        // initially sync server Type on ServerPanel with Server Type on AdvancedPanel
        _syncServerAdvancedPanels();

        //	place the dialog buttons at the bottom and show them
        this.setButtonLocation("South");
        showButtons(15);
        _registerHelp();
    }

    private void jbInit() throws Exception		{
        onInit();
    }

    /**
     * In modes 1 and 2 the server's properties are refreshed from the named property list before
     * the server tab loads them. The wait cursor turned on here is turned off in onReceivedData,
     * which clears it in every mode.
     */
    public void onRequestData()	{
        if( _mode !=	0 )
        {
            setWaitCursor( true );
            if( null !=	_wServer ) {
                _wServer.refreshProperties(
                        LDAPUtilities.PropertyList.LDAPPropertyListA );
                // if we 're modifying, let's update
                _tabServerPanel.loadData();

            }
        }
        // Runs in every mode, so getConfiguredServers has the feature's current list by the time
        // the panels are populated.
        _updateServerList();
    }

    public void onReceivedData() {
        // In add mode the tabs are populated only on an R32-level CIMOM; otherwise they keep the
        // state their constructors gave them.
        if( _mode !=	0 || _isAtLeastR32)
        {
            // Populate data for each tab.
            _tabServerPanel.populateData();
            _tabRoleMapPanel.populateData();
            _tabAdvancedPanel.populateData();
        }
        // Listeners are attached only after the population step, so values loaded here come before
        // any listener exists.
        _initListeners();
        setWaitCursor( false );

        // an existing server is being duplicated
        if( _mode == 2 ) {
            String msg;
            if (_isAtLeastR32)
            {
                msg = _rscMgr.getString("LDAP_SECURITY_STR_DUPLICATE_INFORMATION_WITH_NAME_MSG");
            }
            else
            {
                msg = _rscMgr.getString("LDAP_SECURITY_STR_DUPLICATE_INFORMATION_MSG");
            }
            MessageFormat f = new MessageFormat(msg);
            String sIPaddress = LDAPUtilities.getProviderURL(_wServer);
            JNfxMessageBox.showMessage(f.format(new Object[] { sIPaddress }),
                    _rscMgr.getString("LDAP_SECURITY_STR_CONFIGURE_MESSAGE_TITLE") );
        }
    }

    @Override
    public boolean onClose() {
        // Observers are dropped before the base close so no later event reaches a dialog that is
        // going away.
        _deregisterObservers();
        return super.onClose();
    }

    /**
     * Validation always runs first. An unmodified dialog returns true with no confirmation, and
     * onOkTask and onOkTaskFinished also check isModified, so nothing is written in that case.
     */
    public boolean onOkPreTask() {
        boolean status = true;
        // validate syntax
        if( false == _isDataValid() ) {
            return false;
        }

        // check if it's not modified
        if (!isModified()) {
            return true;
        }

        // otherwise, process
        // confirm first
        status = _confirmChanges();
        // if user decided NOT to change anything, make sure
        // list gets reset
        if (!status) {
            _tabRoleMapPanel.resetLists();
        }
        return status;
    }

    /**
     * When not modifying, a feature that already has two or more servers blocks the add. For
     * example, with two servers configured, a third add stores the limit message and returns, and
     * onOkTaskFinished shows it and returns false.
     */
    public void onOkTask() {
        if (!isModified()) {
            return;
        }

        if (_mode != 1) {
            _serverObjs =
                    LDAPUtilities.getLDAPServices(
                            _ldapFeature );
            if (null != _serverObjs) {
                if (_serverObjs.length	>= 2) {
                    _strErrorResult =
                            _rscMgr.getString(
                                    "LDAP_SECURITY_STR_MAX_SERVERS_CONFIGURED");
                    return;
                }
            }
        }
        _applyChanges();
    }

    /**
     * Reports the outcome of onOkTask. An unmodified dialog in mode 1 only drops its observers.
     * Otherwise an error message from _strErrorResult returns false, and success shows the success
     * message, drops observers and returns true.
     */
    public boolean onOkTaskFinished() {
        if (!isModified()) {
            if( _mode == 1 ) {
                // modifying with no changes: stop observing
                _deregisterObservers();
            }
            return true;
        }

        // process result of _applyChanges()
        if((null !=	_strErrorResult) && (0 < _strErrorResult.length())) {
            JNfxMessageBox.showErrorMessage(_strErrorResult,
                    _rscMgr.getString(
                            "LDAP_SECURITY_STR_CONFIGURE_MESSAGE_TITLE") );
            return false;
        } else {
            JNfxMessageBox.showMessage(_rscMgr.getString(
                            "LDAP_SECURITY_STR_SUCCESS"),
                    _rscMgr.getString(
                            "LDAP_SECURITY_STR_CONFIGURE_MESSAGE_TITLE") );
            _deregisterObservers();
            return true;
        }
    }

    /**
     * Unlike onOkPreTask there is no isModified shortcut. When no tab reports changes,
     * _confirmChanges clears the modified flag and returns false, so the apply stops.
     */
    public boolean onApplyPreTask() {
        boolean status = true;

        // validate syntax
        if( false == _isDataValid() )
        {
            return false;
        }
        status = _confirmChanges();
        if (!status) {
            _tabRoleMapPanel.resetLists();
        }
        return status;
    }

    /**
     * Same two-server limit check as onOkTask, but without the isModified guard, because
     * onApplyPreTask has already returned false when nothing changed.
     */
    public void onApplyTask() {
        if (_mode != 1) {
            _serverObjs =
                    LDAPUtilities.getLDAPServices(
                            _ldapFeature );

            if (null != _serverObjs) {
                if (_serverObjs.length	>= 2) {
                    _strErrorResult =
                            _rscMgr.getString(
                                    "LDAP_SECURITY_STR_MAX_SERVERS_CONFIGURED");
                    return;
                }
            }
        }
        _applyChanges();
    }

    /**
     * After a successful apply outside mode 1, the tabs are cleared so another server can be
     * entered. In mode 1 only the role map tab is refilled from the updated server.
     */
    public boolean onApplyTaskFinished() {
        // nothing to report when unmodified
        if (false == isModified()) {
            return true;
        }

        if((null !=	_strErrorResult) && (0 < _strErrorResult.length())) {
            JNfxMessageBox.showErrorMessage(_strErrorResult,
                    _rscMgr.getString(
                            "LDAP_SECURITY_STR_CONFIGURE_MESSAGE_TITLE") );
            return false;
        } else {
            JNfxMessageBox.showMessage(
                    _rscMgr.getString(
                            "LDAP_SECURITY_STR_SUCCESS"),
                            _rscMgr.getString(
                                    "LDAP_SECURITY_STR_CONFIGURE_MESSAGE_TITLE"));

            if( _mode != 1 ) {
                _resetAllTabs();
            } else {
                _tabRoleMapPanel.populateData();
            }
            return true;
        }
    }

    /**
     * Shows help for the tab on top. Indexes 0 to 2 map to the server, role mapping and advanced
     * panels in the order onInit added them; any other index is logged and leaves panel null.
     */
    public void onHelp() {
        JNfxHelp jnfxHelp;
        // Get the integer value of the currently "visible" tab
        int tabIdx = this.getTopTab( 0 );
        JPanel panel = null;
        switch ( tabIdx ) {
        case 0:
            // Server Panel
            panel = _tabServerPanel;
            break;
        case 1:
            // RoleMapping Panel
            panel = _tabRoleMapPanel;
            break;
        case 2:
            // Advanced Panel
            panel = _tabAdvancedPanel;
            break;
        default:
            // oops! The tab index	is	out	of range.
            //
            JNfxLog.ERROR("Unknown Tab.",
                    "LDAPConfigureDialog::onHelp()");
        }
        jnfxHelp = JNfxHelp.getInstance();
        // Errors from the help manager are logged and not passed on, so a help failure never
        // disturbs the dialog.
        try {
            if ( null != jnfxHelp ) {
                jnfxHelp.showHelpForComponent(panel);
            } else {
                JNfxLog.ERROR("No Help Manager",
                        "LDAPConfigureDialog::onHelp()");
            }
        } catch (Exception helpEx) {
            JNfxLog.ERROR("Error getting help topic",
                    "LDAPConfigureDialog::onHelp()");
        }
    }

    @Override
    public void onCancel() {
        // Observers are dropped before the base cancel, just as in onClose.
        _deregisterObservers();
        super.onCancel();
    }


    /**
     * Each tab is registered with its help anchor from the resource file. A tab whose anchor key
     * yields null is skipped, and onHelp then finds no topic for it.
     */
    private void _registerHelp() {
        String strHelpAnchor = null;
        JNfxHelp jnfxHelp = JNfxHelp.getInstance( );
        // Get and register Server Panel Help
        strHelpAnchor =
                _rscMgr.getString( "LDAP_HELP_SETTINGS_SERVER_ID" );
        if (null != strHelpAnchor) {
            jnfxHelp.registerComponent(_tabServerPanel, strHelpAnchor);
        }
        // Get and register RoleMapping Panel Help
        strHelpAnchor =
                _rscMgr.getString( "LDAP_HELP_SETTINGS_ROLEMAP_ID" );
        if (null != strHelpAnchor) {
            jnfxHelp.registerComponent(_tabRoleMapPanel, strHelpAnchor);
        }
        // Get and Register Advanced Panel Help
        strHelpAnchor = _rscMgr.getString( "LDAP_HELP_SETTINGS_ADVANCED_ID" );
        if (null != strHelpAnchor) {
            jnfxHelp.registerComponent(_tabAdvancedPanel, strHelpAnchor);
        }
    }

    /**
     * Forwards a server type change to the advanced tab. _syncServerAdvancedPanels does the same
     * with the server tab's current value when the dialog opens or is reset.
     */
    protected void serverTypeChanged(int server_type) {
        _tabAdvancedPanel.serverTypeChanged(server_type);
    }

    /**
     * With a null feature the previous list is kept. This runs from onRequestData, after a
     * successful server write, and from background workers in update().
     */
    private void _updateServerList() {
        if (null != _ldapFeature) {
            _serverObjs =
                    LDAPUtilities.getLDAPServices(_ldapFeature );
        }
    }

    private void _syncServerAdvancedPanels() {
        int server_type = _tabServerPanel.getServerType();
        _tabAdvancedPanel.serverTypeChanged(server_type);
    }


    /**
     * Checks the server, advanced and role map tabs in that order and joins their texts into one
     * message. Each non-empty text gets the tab name, a colon and a newline before it and two line
     * separators after it. Any error shows a single error box titled for the current mode and
     * returns false. Each panel's isDataValid must return a non-null string, empty when valid,
     * because length() is called on it.
     */
    private boolean _isDataValid() {
        String err = new String();
        StringBuffer outputBuffer = new StringBuffer();
        String colon = _rscMgr.getString("LDAP_COLON");
        String newline = _rscMgr.getString("LDAP_NEWLINE");
        // Get Server Panel Err
        err = _tabServerPanel.isDataValid();
        if (err.length() > 0) {
            outputBuffer.append(
                    _rscMgr.getString("LDAP_SECURITY_STR_SERVER_TAB_NAME"));
            outputBuffer.append(colon);
            outputBuffer.append(newline);
            outputBuffer.append(err);
            outputBuffer.append(
                    com.emc.navisphere.gui.plugins.security.ldap.LDAPUtilities.strLineSeparator);
            outputBuffer.append(
                    com.emc.navisphere.gui.plugins.security.ldap.LDAPUtilities.strLineSeparator);
        }
        // Get Advanced Panel Err
        err = _tabAdvancedPanel.isDataValid();
        if (err.length() > 0) {
            outputBuffer.append(
                    _rscMgr.getString("LDAP_SECURITY_STR_ADVANCED_TAB_NAME"));
            outputBuffer.append(colon);
            outputBuffer.append(newline);
            outputBuffer.append(err);
            outputBuffer.append(
                    com.emc.navisphere.gui.plugins.security.ldap.LDAPUtilities.strLineSeparator);
            outputBuffer.append(
                    com.emc.navisphere.gui.plugins.security.ldap.LDAPUtilities.strLineSeparator);
        }
        // Get RoleMapping Panel Err
        err = _tabRoleMapPanel.isDataValid();
        if (err.length() > 0) {
            outputBuffer.append(
                    _rscMgr.getString("LDAP_SECURITY_STR_ROLEMAP_TAB_NAME"));
            outputBuffer.append(colon);
            outputBuffer.append(newline);
            outputBuffer.append(err);
            outputBuffer.append(
                    com.emc.navisphere.gui.plugins.security.ldap.LDAPUtilities.strLineSeparator);
            outputBuffer.append(
                    com.emc.navisphere.gui.plugins.security.ldap.LDAPUtilities.strLineSeparator);

        }
        // if	outputBuffer	is not empty, then	preview	input errors for user
        if( 0 != outputBuffer.length() ) {
            String title = null;
            if( _mode == 1 ) {
                title = _createTitleWithIP(_rscMgr.getString("LDAP_SECURITY_STR_CONFIGURE_DIALOG_OBJ_TITLE")) ;
            } else {
                title =
                        _rscMgr.getString("LDAP_SECURITY_STR_CONFIGURE_DIALOG_ADD_TITLE");
            }
            JNfxMessageBox.showErrorMessage(outputBuffer.toString(),
                    title );
            return false;
        }
        return true;
    }

    /**
     * Formats the title pattern with _wServer's provider URL as argument {0}. For example, a
     * modify title pattern containing {0} becomes that text with the server's URL in its place.
     */
    private String _createTitleWithIP(String title) {
        MessageFormat f =
            new MessageFormat(title);
        String sIPaddress = LDAPUtilities.getProviderURL(_wServer);
        return f.format(new Object[] { sIPaddress });
    }

    /**
     * Runs only after a successful apply outside mode 1. The count check uses the list that
     * _applyChanges reloaded after the write, so it includes the server just added. For example,
     * one earlier server plus the new one gives a length of 2, which raises the warning.
     */
    private void _resetAllTabs()	{
        if ((_mode != 1)	&& 	(null != _serverObjs)) {
            _wServer = null;// reset _wServer
            _tabServerPanel.resetFields();
            _tabRoleMapPanel.resetFields();
            _tabAdvancedPanel.resetFields();
            // The advanced tab is brought back in line with the server type that resetFields left
            // on the server tab.
            _syncServerAdvancedPanels();

            if (_serverObjs.length >= 2) {
                int	opt	=	JNfxMessageBox.showWarningMessage(
                        _rscMgr.getString("LDAP_SECURITY_STR_MAX_SERVERS_CONFIGURED"),
                        _rscMgr.getString("LDAP_SECURITY_STR_CONFIGURE_MESSAGE_TITLE") );
                // close this dialog only when the user declines to go on
                if  ( opt == 64) {
                    onClose();
                    closeWindow();
                }	//	else fall through -	user wants to configure	another server
            }
        }
    }

    /**
     * Protected accessors used by the tab panels. getServerConnection may return null in add mode,
     * and getConfiguredServers may return null before onRequestData has run.
     */
    protected JNaviCA_LDAPServer getServerConnection() {
        return _wServer;
    }

    protected JNaviCA_LDAPFeature getLDAPFeature() {
        return _ldapFeature;
    }

    protected JNaviCA_LDAPServer[] getConfiguredServers() {
        return _serverObjs;
    }

    protected int getMode() {
        return _mode;
    }

    /**
     * Runs the warnings first, then the change summary. An R32-level CIMOM with a provider URL
     * that is a legal IP name, together with isPreDoradoMixedDomain, raises one warning. No roles
     * raises another. Either warning returns false when its box returns 64. It then gathers
     * changes from the server, advanced and role map tabs, and asks for a single confirmation,
     * which counts only when the box returns 16.
     */
    private boolean _confirmChanges() {
        boolean bConfirmation	=	false;
        StringBuffer outputBuffer = new StringBuffer();
        int	isConfirmed	=	0;
        String title = null;
        String msg = null;
        // if this is an R32 CIMOM, check if the provider URL is an IP address
        // and if there is a mixed storage domain

        if (_isAtLeastR32
                && NetUtil.isIpAddressLegalName(_tabServerPanel.getProviderUrl())
                && SecurityUtilities.isPreDoradoMixedDomain())
        {
            //prompt the user
            int opt = JNfxMessageBox.showWarningMessage(_rscMgr.getString("LDAP_SECURITY_STR_MIXED_STORAGE_DOMAIN"),
                    _rscMgr.getString("LDAP_SECURITY_STR_CONFIGURE_MESSAGE_TITLE"));
            // Any result other than 64 goes on to the role count check.
            if(opt == 64)
            {
                bConfirmation = false;
                return bConfirmation;
            }
        }

        // check if no Roles are configured
        if (_tabRoleMapPanel.getCurrentRoleCount() == 0){
            int	opt	=
                JNfxMessageBox.showWarningMessage(
                            _rscMgr.getString(
                                    "LDAP_SECURITY_STR_NO_ROLES_CONFIGURED"),
                            _rscMgr.getString(
                                    "LDAP_SECURITY_STR_CONFIGURE_MESSAGE_TITLE") );
            // do not apply when the user declines to go on without roles
            if  ( opt == 64) {
                return false;
            }
        }

        // The title follows the same mode rule as in onInit and _isDataValid.
        if( _mode ==1 ) {
            title =
                    _createTitleWithIP(_rscMgr.getString("LDAP_SECURITY_STR_CONFIGURE_DIALOG_OBJ_TITLE")) ;
        } else {
            title = _rscMgr.getString("LDAP_SECURITY_STR_CONFIGURE_DIALOG_ADD_TITLE");
        }
        // get	changes	from server	and  advanced tab
        if (null != _tabServerPanel) {
            msg = _tabServerPanel.getChanges();
            _serverTabChanged = false;
            if (0 != msg.length()) {
                _serverTabChanged = true;
                outputBuffer.append(msg);
            }
        }

        if (null != _tabAdvancedPanel) {
            msg = _tabAdvancedPanel.getChanges();
            _advancedTabChanged = false;
            if (0 != msg.length()) {
                _advancedTabChanged = true;
                outputBuffer.append(msg);
            }
        }
        // get changes from roles tab
        if (null != _tabRoleMapPanel) {
            msg = _tabRoleMapPanel.getChanges();
            _roleMapTabChanged = false;
            if (0 != msg.length()) {
                _roleMapTabChanged    = true;
                outputBuffer.append(msg);
            }
        }
        // Clearing the modified flag means the isModified checks in the task and finished steps
        // treat this attempt as a no-op.
        if (!_serverTabChanged && !_roleMapTabChanged &&
            !_advancedTabChanged) {
                // nothing changed - user hit apply or ok with no changes
                setModifiedFlag(false);
                return false;
        }
        // confirm all changes in one message box
        isConfirmed	= JNfxMessageBox.showConfirmationMessage( outputBuffer.toString(), title) ;
        // Any other return value, including a closed box, leaves bConfirmation false.
        if  ( 	isConfirmed	==  16) {
            bConfirmation	=	true;
        }
        return bConfirmation;
    }

    /**
     Init wServer field
     */
    private void _refreshServerObj() {
        // get the corresponding server for the roles panel to use
        _wServer = LDAPUtilities.getServerByURL(_tabServerPanel.getProviderUrl(),
        _ldapFeature);
    }

    /**
     * Writes the server part when in add mode or when the server or advanced tab changed, then the
     * role map part when that tab changed. A failed server write returns early, so role changes
     * are never applied over a server write that failed. The failure text goes to _strErrorResult
     * for the finished step.
     */
    private void _applyChanges() {
        // process Server and Advanced	Tab
        setWaitCursor( true );
        StringBuffer sbFailureMessage = new StringBuffer();
        JNavi_Error	nError		= null;
        JNavi_Error	nRoleError	= null;
        boolean	bApplyServer = false;
        boolean	bRoleApply = false;
        // Cleared so that a failure from an earlier Apply is not reported after a later success.
        _strErrorResult = null;
        if( (_mode == 0) || 	_serverTabChanged || _advancedTabChanged)	{


            // get Server Tab data
            int	server_type					= _tabServerPanel.getServerType();
            int	protocol					= _tabServerPanel.getProtocol();
            String provider_url				= _tabServerPanel.getProviderUrl();
            int	port_number					= _tabServerPanel.getPortNumber();
            String bind_dn				= _tabServerPanel.getBindDn();
            String bind_password			= _tabServerPanel.getBindPassword();
            String user_search_path		= _tabServerPanel.getUserSearchPath();
            String group_search_path		= _tabServerPanel.getGroupSearchPath();

            // get Advanced Tab data
            String user_id_att	=	_tabAdvancedPanel.getUserIDAtt();
            String user_name_att =	_tabAdvancedPanel.getUserNameAtt();
            String group_name_att	=	_tabAdvancedPanel.getGrpNameAtt();
            String user_object_class =	_tabAdvancedPanel.getUserObjClass();
            String group_object_class =	_tabAdvancedPanel.getGrpObjClass();
            String group_member_att	=	_tabAdvancedPanel.getGrpMemAtt();
            long group_nesting_level =	_tabAdvancedPanel.getGrpNestLevel();
            String storage_domain = _tabServerPanel.getDomainName();
            // A one-element array whose element stays null below R32. The same array is passed to
            // the first call and to any retry, so both send the same certificate.
            String[] certificates = new String[1];

            // if this is R32 cimamom and SSL might be in use, get certificate string
            if (_isAtLeastR32)
            {
                certificates[0] = _tabServerPanel.getCertificateBase64String();
            }
            //
            // modify or add server depending on mode
            //
            boolean supportsRecursiveGroupSearch = true;
            long searchSizeLimit = 0L;
            long searchTimeLimit = 0L;

            nError = _wireServerChanges(server_type,
                                            protocol, provider_url,port_number,
                                            bind_dn, bind_password, user_search_path,
                                            group_search_path, user_id_att, user_name_att,
                                            group_name_att, user_object_class, group_object_class,
                                            group_member_att, certificates,
                                            supportsRecursiveGroupSearch, searchSizeLimit,
                                            searchTimeLimit, group_nesting_level, storage_domain);

            // if the certificate is not in the keystore, prompt the user with it
            // and retry

            try {
                // Only this error code, and only with a certificate feature present, leads to the
                // certificate prompt. The prompt shows the certificate string taken from the
                // server tab.
                if( (nError.errorCode() == 16484L)
                    && (SecurityUtilities.getCertificateFeature() !=  null))
                {
                    String beforeCert = "";
                    CertificatePromptDialog prompt =
                    new CertificatePromptDialog(certificates[0]);
                    prompt.setCertificateBase64String(certificates[0]);
                    prompt.setServerInfo(null, provider_url);

                    // if this is R32 CIMOM, don't allow user to import certificate directly
                    // from the dialog.  instead, user must click "add certs" on
                    // ldapdialogserver
                    if (_isAtLeastR32)
                    {
                        prompt.setEnableAddCertificates(false);
                        // Keeps the string sent in the first attempt so it can be written back to
                        // the server tab after an R32 retry succeeds.
                        beforeCert = certificates[0];
                    }


                    prompt.showModalContainer(prompt.getTitle());

                    // Below R32 the write is always retried once after the prompt closes; on R32
                    // it is retried only when the user pressed OK in the prompt.
                    if (!_isAtLeastR32 || ( _isAtLeastR32 && prompt.getUserPressedOK()))
                    {
                        nError = _wireServerChanges(server_type,
                            protocol, provider_url, port_number,
                            bind_dn, bind_password, user_search_path,
                            group_search_path, user_id_att, user_name_att,
                            group_name_att, user_object_class, group_object_class,
                            group_member_att, certificates,
                            supportsRecursiveGroupSearch, searchSizeLimit,
                            searchTimeLimit, group_nesting_level, storage_domain);
                    }
                    // if this is an R32, then the user doesn't get to choose
                    // to add the certificates to the UI.  if the user clicks okay,
                    // MACS will import the certificates
                    // so set the cert string to whatever was returned from LDAP
                    if (_isAtLeastR32 && (nError != null) && nError.success() && prompt.getUserPressedOK())
                    {
                        _tabServerPanel.setCertificateBase64String(beforeCert);
                    }

                }
            } catch (Exception accessCertFeatureError) {
                // A failure in the prompt path is logged. The result check below then uses nError
                // exactly as it stood.
                JNfxLog.handleException(
                        accessCertFeatureError,
                        "LDAPConfigureDialog::_applyChanges() retrieve certificate from LDAP");
                setWaitCursor( false );
            }

            try	{
                // If reading the result throws, bApplyServer keeps its false default and the
                // failure branch runs.
                bApplyServer = nError.success();
            }
            catch (Exception ex)	{
                JNfxLog.handleException(ex,
                        "LDAPConfigureDialog::_applyChanges() getting result of server changes");
                setWaitCursor( false );
            }
            // The message prefix follows the mode: modify for 1, add for 0 and duplicate for any
            // other value. The error's why() text is added when an error object exists.
            if( bApplyServer == false )	{
                if(_mode == 1 )	{
                    sbFailureMessage.append(
                            _rscMgr.getString(
                                    "LDAP_SECURITY_STR_SERVER_MODIFY_FAILED"));
                } else if(_mode == 0 ) {
                    sbFailureMessage.append(
                            _rscMgr.getString(
                                    "LDAP_SECURITY_STR_SERVER_ADD_FAILED"));
                } else {
                    sbFailureMessage.append(
                            _rscMgr.getString(
                                    "LDAP_SECURITY_STR_SERVER_DUPLICATE_FAILED"));
                }

                if (null !=	nError) {
                    try {
                        sbFailureMessage.append(	nError.why() );
                    } catch (Exception ex) {
                        JNfxLog.handleException(
                                ex, "LDAPConfigureDialog::applyChanges");
                        setWaitCursor( false );
                    }
                }
                _strErrorResult = sbFailureMessage.toString();
                setWaitCursor( false );
                return;
            } else {
                // save field values for use in Discard
                if ((_mode == 1)) {
                    _tabServerPanel.saveFieldValues();
                    _tabAdvancedPanel.saveFieldValues();
                }
                // Reloading here lets _resetAllTabs and later limit checks count the server just
                // written.
                _updateServerList();
            }
        }

        // Depends only on the flag from _confirmChanges, so a role-only change in mode 1 skips the
        // server write and applies just this part.
        if (_roleMapTabChanged) {

            // apply the role mapping changes
            nRoleError = _wireRolemapChanges();
            try {
                bRoleApply = nRoleError.success();
            } catch (Exception rex) {
                JNfxLog.handleException(
                        rex,
                        "LDAPConfigureDialog::_applyChanges() getting result of rolemap changes");
                setWaitCursor( false );
            }
            if( bRoleApply == false ) {
                // sbFailureMessage is still empty here, since a server failure returned earlier,
                // so the result holds only the role map failure.
                sbFailureMessage.append(_buildFailureMessage(nRoleError));
                _strErrorResult = sbFailureMessage.toString();
            }
        }
        setWaitCursor( false );
    }
    /**
     * Called once, from onReceivedData, after the tabs are filled.
     */
    private void _initListeners() {
        _tabServerPanel.initializeListeners();
        _tabRoleMapPanel.initializeListeners();
        _tabAdvancedPanel.initializeListeners();
    }

    /**
     Construct String to notify user	about	failure	to
     create/modify a Role.
     */
    private String	_buildFailureMessage(JNavi_Error nError) {
        StringBuffer sbFailureMessage = new StringBuffer();
        if(_mode	== 1 )	{
            if ( null != nError )	{
                sbFailureMessage.append(
                        _rscMgr.getString(
                                "LDAP_SECURITY_STR_PARTIAL_MODIFY_FAILED"));
                try	{
                    sbFailureMessage.append( nError.why() );
                } catch (Exception ex) {
                    JNfxLog.handleException(
                            ex, "LDAPConfigureDialog::_buildFailureMessage");
                }
            } else {
                sbFailureMessage.append(_rscMgr.getString(
                        "LDAP_SERVER_MODIFY_FAILED"));
            }
        } else {
            if ( null != nError ) {
                sbFailureMessage.append(_rscMgr.getString(
                        "LDAP_SECURITY_STR_PARTIAL_ADD_FAILED"));
                try {
                    sbFailureMessage.append(nError.why() );
                } catch (Exception ex) {
                    JNfxLog.handleException(
                            ex, "LDAPConfigureDialog::_buildFailureMessage");
                }
            } else {
                sbFailureMessage.append(_rscMgr.getString(
                        "LDAP_SERVER_ADD_FAILED"));
            }
        }
        return sbFailureMessage.toString();
    }
    /**
     * Widens the int fields to long and calls the server or feature method. In mode 1 it calls
     * ModifyAllProperties or Modify on _wServer; in other modes it calls AddExternalLDAPServer on
     * the feature. An exception is logged and null is returned, which the caller's try blocks take
     * as a failure.
     */
    private JNavi_Error _wireServerChanges(int server_type,
                            int protocol, String provider_url,int port_number,
                            String bind_dn, String bind_password, String user_search_path,
                            String group_search_path, String user_id_att, String user_name_att,
                            String group_name_att, String user_object_class, String group_object_class,
                            String group_member_att, String[] certificates,
                            boolean supportsRecursiveGroupSearch, long searchSizeLimit,
                            long searchTimeLimit, long group_nesting_level, String storage_domain)
    {
        JNavi_Error nError = null;
        // For example, a port of 389 becomes 389L; the values keep their numbers and only their
        // type changes.
        long ls_server_type = new Integer(server_type).longValue();
        long ls_protocol = new Integer(protocol).longValue();
        long ls_port_number = new Integer(port_number).longValue();

        if (_mode == 1) {
            try {
                // When the password field still holds the resource's default text, Modify is used,
                // which takes no password, so no password is sent. Any other text, including an
                // empty one, goes through ModifyAllProperties. bind_password must not be null
                // here.
                if (!bind_password.equals(_rscMgr.getString("LDAP_SECURITY_STR_BINDPASSWORD_DEFAULT_TXT")) ) {
                    nError = _wServer.ModifyAllProperties(ls_server_type,
                        ls_protocol, provider_url,ls_port_number,
                        bind_dn, bind_password, user_search_path,
                        group_search_path, user_id_att, user_name_att,
                        group_name_att, user_object_class,
                        group_object_class, group_member_att,
                        certificates,searchSizeLimit, searchTimeLimit,
                        group_nesting_level, storage_domain, false);
                } else {
                    nError = _wServer.Modify(ls_server_type,
                        ls_protocol, provider_url,ls_port_number,
                        bind_dn, user_search_path,
                        group_search_path, user_id_att, user_name_att,
                        group_name_att, user_object_class,
                        group_object_class, group_member_att,
                        certificates,searchSizeLimit, searchTimeLimit,
                        group_nesting_level, storage_domain);

                }

            } catch (Exception ex){
                JNfxLog.ERROR(ex.getMessage(),
                        "LDAPConfigureDialog::_wireServerChanges - modifying");
            }
        } else {
            try	{
                nError = _ldapFeature.AddExternalLDAPServer(ls_server_type,
                                    ls_protocol, provider_url, ls_port_number,
                                    bind_dn, bind_password, user_search_path, group_search_path,
                                    user_id_att, user_name_att, group_name_att, user_object_class,
                                    group_object_class, group_member_att,
                                    certificates,
                                    searchSizeLimit, searchTimeLimit,
                                    group_nesting_level, storage_domain);
            } catch (Exception ex)	{
                JNfxLog.ERROR(ex.getMessage(),
                        "LDAPConfigureDialog::_wireServerChanges - adding");
            }
        }
        return nError;
    }

    /**
     * Outside mode 1, _wServer is first looked up from the server tab's URL, so the role map goes
     * to the server just added rather than to a stale or null object.
     */
    private JNavi_Error _wireRolemapChanges() {
        // apply the role mapping changes to the current server
        if (_mode != 1) {
            _refreshServerObj();
        }
        return _tabRoleMapPanel.apply(_wServer);
    }

    /**
     register observers on _wServer
     */
    private void _registerObservers() {
        // A new manager is made on each call. Up to four observers are registered: server leave
        // and server enter for "NaviCA_LDAPServer" on the feature, a change on the feature's
        // "ClearCacheObserverable" property, and a change on _wServer when it is not null. Each
        // sits in its own try, so one failure is only logged and does not stop the others.
        _observerManager = new JNfxObserverManager();
        // set up observers
        try {
            // delete Server Observable
            _obsServerLeave = new CIMObserverProperty(
                    6,
                    null,
                    "NaviCA_LDAPServer",
                    this );
            if (false ==
                    _observerManager.registerObserver(
                            _ldapFeature.getNaviObject(),
                            _obsServerLeave) ) {
                JNfxLog.ERROR(
                        "LDAP Server Leave Observer registration failure",
                                "LDAPConfigureDialog::_registerObservers()");
            }
        } catch (Exception ex ) {
            JNfxLog.ERROR(
                    "LDAP Server Leave Observer registration failure",
                            "LDAPConfigureDialog::_registerObservers()");
        }
        try {
            //observer for Feature ClearCache property
            INaviProperty[] featureProperties = new INaviProperty[1];
            featureProperties[0] =
                    _ldapFeature.getNaviObject().getPropertyByName(
                    "ClearCacheObserverable");

            _obsFeatureChange = new CIMObserverProperty(
                    1,
                    featureProperties,
                    null,
                    this );

            if (false == _observerManager.registerObserver(
                    _ldapFeature.getNaviObject(),
                    _obsFeatureChange) ) {
                JNfxLog.ERROR(
                        "LDAP Feature Change Observer registration failure",
                                "LDAPConfigureDialog::_registerObservers()");
            }
        }
        catch (Exception ex ) {
            JNfxLog.ERROR(
                    "LDAP Feature Change Observer registration failure",
                            "LDAPConfigureDialog::_registerObservers()");
        }
        try {
            if( _wServer	!=	null ) {
                _obsServerChange = new CIMObserverProperty(
                        1,
                        null,
                        null,
                        this );

                if (false ==
                        _observerManager.registerObserver(_wServer.getNaviObject(),
                        _obsServerChange) )    {
                    JNfxLog.ERROR(
                            "LDAP Server Change Observer registration failure",
                                    "LDAPConfigureDialog::_registerObservers()");
                }
            }

        } catch (Exception ex ) {
            JNfxLog.ERROR(
                    "LDAP Server Change Observer registration failure",
                            "LDAPConfigureDialog::_registerObservers()");
        }
        try {
            //observer for adding a Server to Feature
            _obsServerEnter = new CIMObserverProperty(
                    5,
                    null,
                    "NaviCA_LDAPServer",
                    this );
            if (false ==
                    _observerManager.registerObserver(
                            _ldapFeature.getNaviObject(),
                            _obsServerEnter) ) {
                JNfxLog.ERROR(
                        "LDAP Feature Enter Observer registration failure",
                                "LDAPConfigureDialog::_registerObservers()");
            }
        } catch (Exception ex ) {
            JNfxLog.ERROR(
                    "LDAP Feature Enter Observer registration failure",
                            "LDAPConfigureDialog::_registerObservers()");
        }
    }
    /**
     Deregister Observers
     */
    private void _deregisterObservers() {
        // Observers exist only in mode 1; in other modes _observerManager is still null, so the
        // mode check must stay.
        if( _mode == 1 ) {
            _observerManager.deregisterAllObservers();
        }
    }
    /**
     Updates tabs when m_wServer
     or ldap Feature properties are externally updated. or
     when an LDAP Server leaves the Feature object.
     */
    public void update(INaviObject sourceObject,
            INaviObject changedObject,
            CIMObserverProperty filter) {
        // The leave filter is checked first, with no null check. The change filters are guarded
        // against null because either may have failed to register. Any filter that matches none of
        // the branches is ignored.
        if( filter.isMatch(_obsServerLeave) )	{
            // if you receive this, an LDAP server has been deleted from the feature.
            if( changedObject	==	null ) {
                return;
            }
            JNaviCA_LDAPServer	ldapServer =
                    JNaviCA_LDAPServerFactory.Create( changedObject );
            try	{
                // if server just deleted is the one in this dialog, close this dialog
                if (ldapServer.ServerKey().equals(_wServer.ServerKey() ) ) {
                    _deregisterObservers();
                    closeWindow();
                }	else {		// otherwise, update the _serverObjs and dupButton
                                //	(ldapServer from a different dialog was deleted)

                    // update _serverObjs
                    FxCoreSwingWorker refreshServers =
                            new FxCoreSwingWorker() {
                                public Object doInBackground() {
                                    _updateServerList();
                                    return null;
                                }

                                public void done() {
                                    _tabAdvancedPanel.setDupButton();
                                }
                            };
                            refreshServers.execute();
                }
            } catch( Exception ex ) {
                JNfxLog.ERROR( ex.getMessage(),
                        "LDAPConfigureDialog::update" );
            }
        } else if (((null != _obsServerChange) && filter.isMatch(_obsServerChange)) ||
          ((null != _obsFeatureChange) && filter.isMatch(_obsFeatureChange)) )  {
            // if you receive this, then that property on Feature has been	changed
            // (either	on	Advanced panel or Roles	panel)	externally.
            if( sourceObject	!= null ) {
                // Unsaved user edits take priority: the tabs are reloaded only when the dialog is
                // unmodified. The flag is cleared afterwards so the dialog still reads as
                // unmodified after the reload.
                if( !isModified() )	{
                    _tabServerPanel.populateDataFromUpdate();
                    _tabRoleMapPanel.populateData();
                    _tabAdvancedPanel.populateData();
                    setModifiedFlag( false );
                }
            }
        } else if ( filter.isMatch(_obsServerEnter) ) {
            // A server added to the feature needs the same list reload and setDupButton refresh as
            // a server leaving.
            FxCoreSwingWorker refreshServers = new FxCoreSwingWorker() {
                public Object doInBackground() {
                    _updateServerList();
                    return null;
                }

                public void done() {
                    _tabAdvancedPanel.setDupButton();
                }
            };
            refreshServers.execute();
        }
        // any other filter is ignored
    }
}
