/*
 * Builds and runs the General tab of a storage-system properties dialog. The tab has name, serial
 * number, WWN, IQN, UUID base, model and status fields, three configuration checkboxes and a table
 * of storage processors, and it reads and writes them through one subsystem object. The expected
 * order is the preferred constructor, then populateControls, which sets the model flags and runs
 * jbInit, then updateControls to load values. confirmChanges and applyChanges both run
 * _checkForChanges, which either describes pending differences or writes them. Edits set a shared
 * _modified flag that stops updateControls from overwriting them. The processor table is filled by
 * a background worker, and a further worker per row resolves host names.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxGridBagPanel;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.TableRow;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.utilities.AnalyzerCommonUtilities;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_Feature;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeature;
import com.emc.navisphere.gui.wrappers.JEV_NetworkAdminFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeDisplayStatus;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Registered as a mouse listener on the WWN and IQN labels in updateControls, but all five
 * MouseListener handlers at the end of the class are empty.
 */
public class JNfxStorageSystemPropertiesGeneralPage extends JNfxGridBagPanel
                                             implements MouseListener
{
    /**
     * Set only by the preferred constructor. jbInit, the key handlers, the checkbox listener and
     * _checkForChanges all dereference it, so a page built with the no-argument constructor cannot
     * run them.
     */
    protected      JNfxStorageSystemPropertiesDialog _parentDialog       = null;
    /**
     * Taken from the dialog once in the constructor. Every property read, refresh and
     * executeMethod call on this page goes through this one object.
     */
    private        INaviObject _subsystemObject      = null;
    /**
     * Wrapper around _subsystemObject. It supplies the model string and the SP device list, and it
     * is the reference that _wSubsystem comparisons use to find this system's scope.
     */
    private        JEV_SPSubsystem _wSubsystem       = null;
    /**
     * Cached by populateControls and copied into modelTextfield on each updateControls. It stays
     * null if populateControls failed before reaching it.
     */
    private        String _strModelNumber            = null;
    /**
     * True once the user edits any field or checkbox. While it is set, updateControls returns at
     * once, so a pending edit is not overwritten by a refresh. Callers reset it through
     * setModified.
     */
    private        boolean _modified                 = false;
    /**
     * Set by populateControls when JEV_Subsystem.IsK10 is true. Together with _cx600 it decides
     * whether the serial number can be edited in engineering mode.
     */
    private        boolean _fc4700                   = false;
    /**
     * Set only when the K10 test fails and IsChameleonOrBeyond passes, so at most one of the two
     * flags is ever true.
     */
    private        boolean _cx600                    = false;
    /**
     * A value of 0 is the only case in which the UUID base, statistics logging and access control
     * controls stay changeable (see the _subsystemTypeCan methods).
     */
    private        int _nPiranhaType                 = 0;
    protected      boolean _bPanelInitialized        = false;
    protected      JNfxResourceManager _rscMgr        = null;
    private        JNfxVersionManager _versionManager    =
        JNfxVersionManager.getInstance();
    private        SubsystemInfo _subInfoHelper = new SubsystemInfo();
    private        String _helpTopic           = null;
    FxResourceBundle rscBundle =
        FxResourceBundle.getBundle("com.emc.navisphere.sections.system." +
        "resources.system");
    /**
     * Front-end port type bit mask from SubsystemInfo. jbInit tests only the bit with value 2 to
     * decide whether the IQN row is laid out.
     */
    private        int _portTypeMask = 0;
    /**
     * Row arrays appended by _getSPTableData and read by _populateSPTable. Nothing in this class
     * clears it, so rows from every refresh accumulate, and the populate step keeps only the first
     * row per SP label.
     */
    private        ArrayList _SPs = new ArrayList();
    /**
     * Filled lazily by _getLogger, which both constructors call first so that later error paths
     * can use it directly.
     */
    private        IFxCoreLogger _logger =  null;

    /**
     * Shared by the three configuration checkboxes. A click on any of them flags both this page
     * and the parent dialog as modified, whatever the new checkbox state is.
     */
    private class CheckBoxListener implements ActionListener
    {
        public void actionPerformed( ActionEvent ea )
        {
            if ( ea.getSource() == statisticsLoggingCheckbox ||
                 ea.getSource() == mixedModeCheckbox         ||
                 ea.getSource() == accessControlEnabledCheckbox)  {
                _parentDialog.setModifiedFlag( true );
                _modified = true;
            }
        }
    }

    /**
     * Default constructor used by JBuilder.
     */
    public JNfxStorageSystemPropertiesGeneralPage()
    {
        // The logger is created even here, so error paths still work, but the subsystem stays null
        // and every dialog-dependent method would fail.
        _getLogger();
        _parentDialog    = null;
        _subsystemObject = null;
    }

    /**
     * Preferred constructor.
     * @param parentDialog Parent dialog window reference.
     */
    public JNfxStorageSystemPropertiesGeneralPage(
        JNfxStorageSystemPropertiesDialog parentDialog)
    {
        // The remaining fields are derived from the dialog's subsystem immediately, so that object
        // must already exist when the page is constructed.
        _getLogger();
        _parentDialog    = parentDialog;
        _subsystemObject = _parentDialog.getSubsystem();
        _wSubsystem      = JEV_SPSubsystemFactory.Create(_subsystemObject);
        // Read once here. It drives the three _subsystemTypeCan checks for the rest of the page's
        // life.
        _nPiranhaType    = _subInfoHelper.getPiranhaSubsysType(_subsystemObject);
        _portTypeMask    = _subInfoHelper.arrayFEPortType(_subsystemObject);
    }

    /**
     * This methods gets the IFxCoreLogger reference for this class
     * @return the IFxCoreLogger reference for this class
     */
    private IFxCoreLogger _getLogger() {
      // The logger is only created on the first call, and later calls return the cached instance.
      if (_logger == null) {
         FxCoreLogManager mgr = FxCoreLogManager.getInstance();
         _logger = FxCoreLogManager.getCoreLogger( getClass().getName() );
      }
      return _logger;
    }

    /**
     * Creates, labels and lays out every control and wires their listeners. populateControls calls
     * it only after setting _fc4700 and _cx600, because the serial number editability below
     * depends on those flags. It also needs _parentDialog to be non-null.
     */
    protected void jbInit() throws Exception
    {
        _rscMgr                 = new JNfxResourceManager(
                                    "StorageSystemProperties" );
        // Built here and not at its declaration because its document takes the parent dialog, and
        // _parentDialog is still null while field initializers run. The bounds 0 and 32767 are
        // passed as given.
        uuidBaseTextfield = new JTextField( new ValidateDocument(
                                     0, 32767, _parentDialog ),
                                     "", 5 );
        propertiesPanel         = new JNfxGridBagPanel(
                                    _rscMgr.getString( "JNFX_STR_PROPERTIES" ) );
        configurationPanel      = new JNfxGridBagPanel(
                                    _rscMgr.getString( "JNFX_STR_CONFIG" ) );
        spPanel                 = new JNfxGridBagPanel(
                                    _rscMgr.getString( "JNFX_STR_STORAGE_PS" ) );

        nameLabel.setText(     _rscMgr.getString( "JNFX_STR_NAME_LBL" ) );
        statusLabel.setText(   _rscMgr.getString( "JNFX_STR_STATUS_LBL" ) );
        serialNumberLabel.setText( _rscMgr.getString(
                                   "JNFX_STR_SERIAL_NO_LBL" ) );
        wwnLabel.setText(      _rscMgr.getString( "JNFX_STR_SYST_WWN_LBL" ) );
        iqnLabel.setText(      _rscMgr.getString( "JNFX_STR_SYST_IQN_LBL" ) );

        // When the base UUID is not supported, the label is blanked but the text field is still
        // added at the UUID row below, so the layout keeps the same rows either way.
        if ( IsBaseUUIDSupported() ) {
            uuidBaseLabel.setText(_rscMgr.getString( "JNFX_STR_UUID_BASE_LBL" ) );
        } else {
            uuidBaseLabel.setText( " " );
        }

        modelLabel.setText( _rscMgr.getString( "JNFX_STR_MODEL_LBL" ) );
        nameTextfield.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed( KeyEvent e )
                {
                    nameTextfield_keyPressed( e );
                }
            } );
        // The same rule as onEngineeringMode. The field is editable only in engineering mode on a
        // K10 or Chameleon-or-later system, and otherwise it is both read-only and disabled.
        if ( _parentDialog.getEngineeringMode() && ( _fc4700 || _cx600 ) )  {
            serialNumberTextfield.setEditable( true );
        }
        else  {
            serialNumberTextfield.setEditable( false );
            serialNumberTextfield.setEnabled( false );
        }
        serialNumberTextfield.addKeyListener(
            new KeyAdapter()
            {
                public void keyPressed( KeyEvent e )
                {
                    serialNumberTextfield_keyPressed( e );
                }
            } );
        // The key listener is attached only when the base UUID is supported, so typing in the
        // field marks the page modified only in that case.
        if ( IsBaseUUIDSupported() )    {
            uuidBaseTextfield.addKeyListener(
                new KeyAdapter()
                {
                    public void keyPressed( KeyEvent e )
                    {
                        uuidBaseTextfield_keyPressed( e );
                    }
                } );
        }

        statisticsLoggingCheckbox.setText( _rscMgr.getString(
                                           "JNFX_STR_STAT_LOG" ) );
        String statLogMnemonic =
            _rscMgr.getString( "JNFX_MNEMONIC_S" );
        // A missing resource returns null and leaves the checkbox without a mnemonic. The same
        // guard repeats for the other two checkboxes.
        if ( null != statLogMnemonic )  {
            statisticsLoggingCheckbox.setMnemonic( statLogMnemonic.charAt(0) );
        }
        // _enableSPCheckbox needs at least one populated SP A or SP B. The check at the end of
        // jbInit may still disable the checkbox for Piranha or Bigfoot systems.
        statisticsLoggingCheckbox.setEnabled(
            _enableSPCheckbox() );

        mixedModeCheckbox.setText( _rscMgr.getString(
                                           "JNFX_STR_MIXED_MODE" ) );
        String mixedModeMnemonic =
                _rscMgr.getString( "JNFX_MNEMONIC_M" );
        if ( null != mixedModeMnemonic )  {
            mixedModeCheckbox.setMnemonic( mixedModeMnemonic.charAt(0) );
        }
        mixedModeCheckbox.setEnabled(_enableMixedModeCheckbox());

        // The enabled and selected state of this checkbox is decided later by
        // _updateAccessControlCheckBox on each updateControls, not here.
        accessControlEnabledCheckbox.setText( _rscMgr.getString(
                                              "JNFX_STR_ACCESS_CTRL_ENABLED" ) );
        String accessControlMnemonic =
                _rscMgr.getString( "JNFX_MNEMONIC_A" );
        if ( null != accessControlMnemonic )  {
            accessControlEnabledCheckbox.setMnemonic(
                accessControlMnemonic.charAt(0) );
        }

        // Adding listener to CheckBoxes
        CheckBoxListener checkBoxListener = new CheckBoxListener();
        statisticsLoggingCheckbox.addActionListener( checkBoxListener );
        mixedModeCheckbox.addActionListener( checkBoxListener );
        accessControlEnabledCheckbox.addActionListener( checkBoxListener );

        // Left empty until updateControls reads the scope status.
        statusValueLabel.setText( "" );

        propertiesPanel.addComp( nameLabel );
        propertiesPanel.addCompLn( nameTextfield );
        propertiesPanel.addComp( serialNumberLabel );
        propertiesPanel.addCompLn( serialNumberTextfield );
        propertiesPanel.addComp( wwnLabel );
        propertiesPanel.addCompLn( wwnTextfield );
        // iSCSI front-end ports present
        if ((_portTypeMask & 2) != 0) {
            propertiesPanel.addComp( iqnLabel );
            propertiesPanel.addCompLn( iqnTextfield );
        }
        // Always added, even when the label was blanked above because the base UUID is not
        // supported.
        propertiesPanel.addComp(uuidBaseLabel);
        propertiesPanel.addCompLn(uuidBaseTextfield);
        propertiesPanel.addComp( modelLabel );
        propertiesPanel.addCompLn( modelTextfield );
        propertiesPanel.addComp( statusLabel );
        propertiesPanel.addCompLn( statusValueLabel );

        configurationPanel.addComp( statisticsLoggingCheckbox );
        configurationPanel.addComp( mixedModeCheckbox );
        configurationPanel.addComp( accessControlEnabledCheckbox );

        // Must run before the table component is added, so that the header, colours and model are
        // in place.
        initializeSPTable();
        spPanel.addCompLn( spTable.getComp() );
        spTable.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );
        spTable.setReadOnly();

        addCompLn( propertiesPanel, 0.2 );
        addCompLn( configurationPanel, 0.1 );
        addCompLn( spPanel, 1.0 );

        // The field stays editable only when _nPiranhaType is 0 and the system is not Bigfoot.
        if ( !_subsystemTypeCanChangeUUID() ) {
            uuidBaseTextfield.setEditable( false );
        }

        // This overrides the enabled state set from _enableSPCheckbox earlier in this method.
        if ( !_subsystemTypeCanChangeEnableStats() ) {
            statisticsLoggingCheckbox.setEnabled( false );
        }

        // Help is registered only when both the help singleton and the topic string exist.
        // Otherwise an error is logged and the page has no help topic.
        JNfxHelp jHelp = JNfxHelp.getInstance();
        _helpTopic = _rscMgr.getString( "JNFX_STR_HELP_GENERAL_TAB" );
        if ((jHelp != null) && (_helpTopic != null)) {
            jHelp.deregisterComponent( this );
            jHelp.registerComponent( this, _helpTopic );
        }
        else {
            _logger.error("Subsystem Properties Cache Tab: Could not initialize help.");
        }

    }

    /**
     * Two-phase setup. It first resolves the virtual array feature, the model flags and the model
     * number, then builds the controls. A failure in either phase is logged and the panel is still
     * marked initialized, so isInitialized reports true even after a failed build.
     */
    protected void populateControls()
    {
        try
        {
            // The feature is looked up by name in the feature cache first, with the feature whose
            // ID is 2 as a fallback. If both fail, the error is logged and access control is
            // treated as off with the checkbox enabled.
            try {
                _virtualArrayFeature = SubsystemFeatureCacheManager.getInstance().
                     getSubsystemFeatureByName(_subsystemObject,"EV_VirtualArrayFeature");
                if ( _virtualArrayFeature == null ) {
                    _virtualArrayFeature = JEV_SubsystemFactory.Create( _subsystemObject ).
                                          GetFeatureByID( 2L ).
                                          getNaviObject();
                }
            } catch (Exception e)  {
                    FxCoreLogManager mgr = FxCoreLogManager.getInstance();
                    IFxCoreLogger logger = FxCoreLogManager.getCoreLogger( getClass().getName());
                    logger.log( FxCoreLevel.ERROR, "error getting virtual array feature", e );
            }

            // The else branch makes the two flags exclusive. A K10 system sets only _fc4700, even
            // if it would also pass the Chameleon test.
            if ( JEV_Subsystem.IsK10( _subsystemObject ) )  {
                _fc4700 = true;
            }
            else if ( JEV_Subsystem.IsChameleonOrBeyond( _subsystemObject ) ) {
                _cx600 = true;
            }
            // An exception in the model flag lookup skips this line, so the model label later
            // shows a null string.
            _strModelNumber = _wSubsystem.ModelNumberString();
        }
        catch(Exception ex)
        {
           _logger.error( "Exception JNfxStorageSystemPropertiesGeneralPage constructor" );
        }

        try
        {
            // Any jbInit failure is only logged, which can leave controls half built even though
            // the page is then flagged initialized.
            jbInit();
        }
        catch(Exception ex)
        {
            _logger.exception(ex);
        }
        _bPanelInitialized = true;
    }

    public boolean isInitialized()
    {
        return _bPanelInitialized;
    }

	/**
	 * Re-applies the serial number rule from jbInit when the dialog's engineering mode changes.
	 * The editable branch calls only setEditable, so it does not re-enable a field that an earlier
	 * pass disabled.
	 */
	public void onEngineeringMode(){
        if ( _parentDialog.getEngineeringMode() && ( _fc4700 || _cx600 ) )  {
            serialNumberTextfield.setEditable( true );
        }
        else  {
            serialNumberTextfield.setEditable( false );
            serialNumberTextfield.setEnabled( false );
        }
	}

    public void setModified( boolean modified ) {
        _modified = modified;
    }

    /**
     * A name is accepted only if it is non-empty, no longer than the dialog's maximum, free of
     * space, '#', '&', '<' and '>', and made only of printable ASCII. For example "array_01"
     * passes, "my array" fails on the space, and a name with 'é' (0xE9) fails the printable check.
     */
    public boolean isStorageSystemNameLegit() {
        String str = nameTextfield.getText();

        if (   ( 0 ==
                 str.length() ) ||
               ( str.length() >
                 _parentDialog.getMaxStorageSystemNameLength() ) ) {
            return false;
        }
        if ( str.indexOf( ' ' ) >= 0 ) {
            return false;
        }
        if ( str.indexOf( '#' ) >= 0 ) {
            return false;
        }
        if ( str.indexOf( '&' ) >= 0 ) {
            return false;
        }
        if ( str.indexOf( '<' ) >= 0 ) {
            return false;
        }
        if ( str.indexOf( '>' ) >= 0 ) {
            return false;
        }
        if ( containsNonPrintableCharacter( str ) ) {
            return false;
        }
        return true;
    }

    /**
     * Reloads every control from the subsystem and then starts the asynchronous SP table refresh.
     * Each single property read falls back to an empty string on any exception, so one missing
     * property does not stop the others.
     */
    public void updateControls()
    {
        String strText;

        /* The tab may be updated while a change is pending.  Don't update
         *  the window in that case. */
        if ( _modified )    return;

        //Set the name
        try
        {
            strText = _subsystemObject.getPropertyByName(
                "Name" ).getValue().getAsString();
        }
        catch(Exception ex)
        {
            strText = "";
        }
        nameTextfield.setText( strText );

        // Set the serial number
        try {
            strText = _subsystemObject.getPropertyByName(
                "Id" ).getValue().getAsString();
        } catch( Exception ex ) {
            strText = "";
        }
        serialNumberTextfield.setText( strText );

        //set the wwn
        if (_subsystemObject.getPropertyByName("WWN")
                                        == null ||
            _subsystemObject.
                  getPropertyByName("iSCSITargetName")
                                        == null )
        {
            _subsystemObject.refreshProperties(new String[] {
                   "WWN",
                   "iSCSITargetName"});
        }

        // A fresh wrapper is created here, separate from _wSubsystem, to read the WWN and the
        // iSCSI target name.
        JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(_subsystemObject);
        String wwnText = subsystem.WWN();
        String iqnText = subsystem.GetiSCSITargetName();
        wwnTextfield.setText( wwnText );
        iqnTextfield.setText( iqnText );

        // These run on every updateControls, so repeated updates register this page on the labels
        // more than once. Its mouse handlers are all empty.
        wwnTextfield.addMouseListener( this );
        iqnTextfield.addMouseListener( this );

        // Set the Base UUID
        if ( IsBaseUUIDSupported() )   {
             try  {
                 strText = Integer.toString( _subsystemObject.
                     getPropertyByName( "UUIDBaseAddress" ).
                     getValue().getAsInt() );
             } catch( Exception ex ) {
                 strText = "";
             }
            uuidBaseTextfield.setText( strText );
        }

        //set the model number
        modelTextfield.setText( _strModelNumber );

        // Set the status from the scope service.
        try {
            // The status comes from a scope. The block scope is used when its base object is a
            // storage-system object, and otherwise every scope is searched for one whose subsystem
            // compares equal to _wSubsystem. If no match is found, the block scope is kept as it
            // is.
            IFxScopeService iScopeService = (IFxScopeService)FxServiceFactory.getService("ScopeService");

            IFxScope scope = null;

            scope = ScopeUtility.getBlockScope();

            // If the block scope doesn't point to a storage system, look for
            // the scope of this storage system.
            if (!(scope.getBaseObject() instanceof INaviObject)) {
                IFxScope[] scopes = iScopeService.getAllScopes();
                if (scopes != null){
                    for (int i=0; i<scopes.length;i++){
                        if (scopes[i] != null){
                            if (scopes[i].getBaseObject() instanceof INaviObject) {
                                INaviObject subsysObject = null;
                                subsysObject = (INaviObject) scopes[i].getBaseObject();
                                if (subsysObject != null){
                                    JEV_SPSubsystem subsys1 =
                                        JEV_SPSubsystemFactory.Create(subsysObject);
                                    if ((subsys1 != null) && (_wSubsystem != null)){
                                        if (subsys1.compareTo(_wSubsystem) == 0){
                                            scope = scopes[i];
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A null scope, a missing display status or any failure earlier in this try lands in
            // the catch, which shows STATUS_UNAVAILABLE. The statistics checkbox is set inside the
            // same try, so a status failure also leaves its selection unchanged.
            IFxScopeDisplayStatus scopeDisplayStatus = scope.getScopeDisplayStatus();
            String statusText = scopeDisplayStatus.getDisplayBuilder().getLocalizedText();

            statusValueLabel.applyDisplayableObject(scopeDisplayStatus,
                                                    -1L);
            statusValueLabel.setText(statusText);

            // Statistics Logging
            boolean bState = AnalyzerCommonUtilities.getStatisticsLogging(
                  _parentDialog.getSubsystem() );
            statisticsLoggingCheckbox.setSelected( bState );
        }
        catch(Exception ex)
        {
            _logger.exception(ex);
            statusValueLabel.setText(rscBundle.getString("STATUS_UNAVAILABLE"));
        }

        //Mixed Mode
        boolean bMMState = SubsystemHelperClass.getMixedMode( _subsystemObject );
        mixedModeCheckbox.setSelected( bMMState );

        //Access Control Enabled
        _updateAccessControlCheckBox();

        // Runs on a worker, so the table may still show old rows when updateControls returns.
        getAndPopulateSPTable();
    }

    /**
     * Resets _accessControlEnabled, which _checkForChanges uses as the baseline, and then reads
     * the property fresh. Once access control is on, the checkbox is checked and locked, so the
     * page can only switch it on and never off. A missing feature or a failed read leaves the
     * checkbox enabled and unchecked.
     */
    private void _updateAccessControlCheckBox() {
        _accessControlEnabled = false;
        if ( _virtualArrayFeature != null ) {
            try {
                _virtualArrayFeature.refreshProperties( new String[] {
                        "IsAccessControlEnabled" } );

                _accessControlEnabled = _virtualArrayFeature.getPropertyByName( "IsAccessControlEnabled" ).
                    getValue().getAsBool();
            } catch (Exception e)   {
                    FxCoreLogManager mgr = FxCoreLogManager.getInstance();
                    IFxCoreLogger logger = FxCoreLogManager.getCoreLogger( getClass().getName());
                    logger.log( FxCoreLevel.ERROR, "error getting IsAccessControlEnabled " +
                        "property for the virtual array feature", e );
            }
            if ( _accessControlEnabled )  {
                accessControlEnabledCheckbox.setEnabled( false );
                accessControlEnabledCheckbox.setSelected( true );
            } else  {
                accessControlEnabledCheckbox.setEnabled( true );
                accessControlEnabledCheckbox.setSelected( false );
            }
        } else {
            accessControlEnabledCheckbox.setEnabled( true );
            accessControlEnabledCheckbox.setSelected( false );
        }

        // Piranha and Bigfoot systems always get a disabled checkbox, whatever the branches above
        // decided.
        if ( !_subsystemTypeCanChangeAccessSettings() ) {
            accessControlEnabledCheckbox.setEnabled( false );
        }
    }

    /**
     * A dry run that returns one description per pending change. It is not free of side effects:
     * it can show the statistics error dialog and reset that checkbox, and it asks the dialog to
     * show the serial number warning.
     */
    public String[] confirmChanges() {
        return _checkForChanges( false );
    }

    /**
     * Writes each difference to the array. The returned strings are only failure messages, so an
     * empty array means either success or nothing to change.
     */
    public String[] applyChanges() {
        return _checkForChanges( true );
    }


    /**
     * Accepts only the characters 0x20 through 0x7E. A tab (0x09) or any non-ASCII character makes
     * it return true at the first hit.
     */
    private boolean containsNonPrintableCharacter(String s) {
        boolean containsBad = false;
        char c[] = s.toCharArray();
        for ( int i=0; i < c.length; i++ ) {
            if ((c[i] < 0x20) || (c[i] > 0x7E)) {
                containsBad = true;
                break;
            }
        }
        return containsBad;
    }

    /**
     * Compares, in order, the name, serial number, UUID base, statistics logging, mixed mode and
     * access control, and then either lists or applies each difference. Any exception stops the
     * remaining steps. On apply, a generic failure message is added; on confirm, the entries
     * gathered so far are returned silently.
     */
    private String[] _checkForChanges( boolean onApply ) {

      ArrayList changes = new ArrayList();
      String    key     = null;

      try
      {

          String old   = null;
          String updat = nameTextfield.getText();
          old = _subsystemObject.getPropertyByName(
                  "Name" ).getValue().getAsString();
          // When the name is not acceptable, even on apply the else branch runs. It adds the
          // change description instead of writing, so the caller gets a message and no write
          // happens.
          if ( 0 != updat.compareTo( old ) ) {
              if ( onApply  &&  isStorageSystemNameLegit() ) {
                  JEV_ERROR error = JEV_SubsystemFactory.
                      Create( _subsystemObject ).SetName( updat );
                  if ( ! error.Success() )  {
                      key = _rscMgr.getString( "JNFX_STR_SET_STORAGE_SYSTEM_NAME" );
                      MessageFormat mf = new MessageFormat( key );
                      String msg = mf.format( new Object[] { updat } );
                      changes.add( msg + " - " + error.Why() );
                  }
              }
              else {
                  key = _rscMgr.getString( "JNFX_STR_SET_STORAGE_SYSTEM_NAME" );
                  MessageFormat mf = new MessageFormat( key );
                  String msg = mf.format( new Object[] { updat } );
                  changes.add( msg );
              }
          }

          // Only compared while the field is editable (engineering mode on K10 or Chameleon). Here
          // old holds the text field value and updat holds the stored Id, and the field value is
          // what SetId receives.
          if ( serialNumberTextfield.isEditable() )  {
              old = serialNumberTextfield.getText();
              updat = _subsystemObject.getPropertyByName(
                      "Id" ).getValue().getAsString();
              if ( 0 != old.compareTo( updat ) )    {
                if ( onApply )  {
                        Param param1 = new Param(
                            "id", old );
                        INaviActualParameter[] actualParams = new INaviActualParameter[]
                        { param1 };
                        INaviValue retval = _subsystemObject.executeMethod(
                                                "SetId",
                                                actualParams,
                                                new ParamArrayList() );
                        ErrorWrapper wrapper =
                            new ErrorWrapper( retval );
                        if ( !wrapper.getSuccess() )    {
                            key =_rscMgr.getString(
                                   "JNFX_STR_ERROR_SET_SERIAL_NUMBER" );
                            changes.add( key + " " + wrapper.Why() );
                        }
                    }
                  else  {
                      key = _rscMgr.getString(
                          "JNFX_STR_SET_STORAGE_SYSTEM_ID" );
                      MessageFormat mf = new MessageFormat( key );
                      String msg      = mf.format(
                          new Object[] { old } );
                      changes.add( msg );
                      // The dialog is told to show its serial number warning only during the
                      // confirm pass.
                      _parentDialog.displaySerialNoChangeWarning( true );
                  }
              }
          }
          // Integer.parseInt throws on empty or non-numeric text, for example after updateControls
          // fell back to "". The outer catch then skips statistics logging, mixed mode and access
          // control for this pass.
          if ( IsBaseUUIDSupported() )   {
              old = uuidBaseTextfield.getText();
              int uuidOld = Integer.parseInt(old);
              int newVal  = _subsystemObject.getPropertyByName(
                  "UUIDBaseAddress" ).getValue().getAsInt();
            if ( newVal != uuidOld )  {
                if ( onApply )  {
                        Param param1 = new Param(
                            "baseAddress", uuidOld );
                        INaviActualParameter[] actualParams = new INaviActualParameter[]
                        { param1 };
                        INaviValue retval = _subsystemObject.executeMethod(
                                                "SetUUIDBaseAddress", actualParams,
                                                new ParamArrayList() );
                        ErrorWrapper wrapper =
                            new ErrorWrapper( retval );
                        if ( !wrapper.getSuccess() )    {
                            key =_rscMgr.getString(
                                   "JNFX_STR_ERROR_SET_UUID_BASE" );
                            changes.add( key + " " + wrapper.Why() );
                        }
                    }
                   else  {
                       key = _rscMgr.getString(
                           "JNFX_STR_SET_STORAGE_SYSTEM_UUID_BASE" );
                       MessageFormat mf = new MessageFormat( key );
                       String msg      = mf.format(
                           new Object[] { old } );
                       changes.add( msg );
                   }
            }
          }

          // Turning statistics logging off is checked against the subsystem first. If that is not
          // allowed, an error box appears right away, even on confirm, the checkbox is re-checked
          // and the statistics step is skipped.
          boolean currentState;
          boolean changeAllowed = true;
          currentState = statisticsLoggingCheckbox.isSelected();
          if (!currentState && !AnalyzerCommonUtilities.statLoggingCanBeDisabled(_subsystemObject)){
             JNfxMessageBox.showErrorMessage(
                _rscMgr.getString("JNFX_STR_CANNOT_DISABLE_STATISTICS_LOGGING"),
                _rscMgr.getString("JNFX_STR_DISABLE_FAILED_TITLE"));
             statisticsLoggingCheckbox.setSelected( true );
             changeAllowed = false;
          }

          if (changeAllowed){
             // The current per-SP logging states, for the SP with suffix 1 and the SP with suffix
             // 2.
             Boolean spAState = new Boolean(
                 AnalyzerCommonUtilities.getSpStatisticsLogging(_subsystemObject, 1));
             Boolean spBState =  new Boolean(
                 AnalyzerCommonUtilities.getSpStatisticsLogging(_subsystemObject, 2));


             // An SP counts only if its DeviceSuffix is 1 or 2 and it is not flagged IsEmpty. The
             // same test appears in _enableSPCheckbox.
             INaviObject[] sps = _parentDialog.getSubsystemSPs();
             boolean SpA = false;
             boolean SpB = false;
             int spNum;
             for ( int i = 0; i < sps.length; i++ ) {
                 spNum = sps[i].getPropertyByName(
                     "DeviceSuffix" ).getValue().getAsInt();
                 if ((1 == spNum) &&
                     (!sps[i].getPropertyByName( "IsEmpty" ).
                      getValue().getAsBool())) {
                       SpA = true;
                 }
                 if ((2 == spNum) &&
                     (!sps[i].getPropertyByName( "IsEmpty" ).
                      getValue().getAsBool())) {
                      SpB = true;
                  }
                }

             // A change exists when the checkbox differs from the state of any populated SP. For
             // example, with the checkbox on, SP A on and SP B off, and both populated, only SP B
             // is written. Each SP is written separately, so one can fail while the other
             // succeeds.
             if (((currentState != spAState.booleanValue()) && (SpA)) ||
                 ((currentState != spBState.booleanValue()) && (SpB))) {
                if ( onApply )  {
                    if ((currentState != spAState.booleanValue()) && (SpA)) {
                        INaviValue retval1 =
                           SubsystemHelperClass.setSpStatisticsLogging( _subsystemObject, 1, currentState );
                        ErrorWrapper wrapper1 =
                            new ErrorWrapper( retval1 );
                        if ( !wrapper1.getSuccess() )    {
                            if ( currentState ) {
                                key = _rscMgr.getString(
                                       "JNFX_STR_ENABLE_STATISTICS_LOGGING_A" );
                                changes.add( key + " - " + wrapper1.Why() );
                            }
                            else {
                                key = _rscMgr.getString(
                                       "JNFX_STR_DISABLE_STATISTICS_LOGGING_A" );
                                changes.add( key + " - " + wrapper1.Why() );
                            }
                        }
                    }
                    if ((currentState != spBState.booleanValue()) && (SpB)) {
                         INaviValue retval2 =
                             SubsystemHelperClass.setSpStatisticsLogging( _subsystemObject, 2, currentState );
                         ErrorWrapper wrapper2 =
                             new ErrorWrapper( retval2 );
                         if ( !wrapper2.getSuccess() )    {
                              if ( currentState ) {
                                  key = _rscMgr.getString(
                                         "JNFX_STR_ENABLE_STATISTICS_LOGGING_B" );
                                  changes.add( key + " - " + wrapper2.Why() );
                              }
                              else  {
                                  key = _rscMgr.getString(
                                         "JNFX_STR_DISABLE_STATISTICS_LOGGING_B" );
                                  changes.add( key + " - " + wrapper2.Why() );
                              }
                        }
                    }
                }
                 else {
                     if ( currentState ) {
                         key = _rscMgr.getString(
                             "JNFX_STR_ENABLE_STATISTICS_LOGGING" );
                         changes.add( key );
                     }
                     else {
                         key = _rscMgr.getString(
                                 "JNFX_STR_DISABLE_STATISTICS_LOGGING" );
                         changes.add( key );
                     }
                 }
             }
         }

          // Only the apply path acts on a mixed mode difference. During confirm, a difference adds
          // nothing to the returned list.
          boolean mixedMode = mixedModeCheckbox.isSelected();
           if(
              mixedMode != SubsystemHelperClass.getMixedMode( _subsystemObject ) )
           {
            if ( onApply )  {
                INaviValue retval =
                   SubsystemHelperClass.setMixedMode( _subsystemObject,
                                     mixedMode );
                ErrorWrapper wrapper =
                    new ErrorWrapper( retval );
                if ( !wrapper.getSuccess() )    {
                    if ( mixedMode ) {
                        key = _rscMgr.getString(
                               "JNFX_STR_ENABLE_MIXED_MODE" );
                        MessageFormat mf =
                            new MessageFormat( key );
                        String msg = mf.format(
                            new Object[] { wrapper.Why() } );
                        changes.add( msg );
                    }
                    else  {
                        key = _rscMgr.getString(
                               "JNFX_STR_DISABLE_MIXED_MODE" );
                        MessageFormat mf =
                            new MessageFormat( key );
                        String msg = mf.format(
                            new Object[] { wrapper.Why() } );
                        changes.add( msg );
                    }
                }
            }
          }

          // Compared against the state cached by the last _updateAccessControlCheckBox. Because
          // the checkbox is locked when access control is already on, a difference here means the
          // user checked it while it was off. The call passes newDefault 2 and an empty
          // newDefaultWWN as written.
          boolean updatAccCtrlEnabed = accessControlEnabledCheckbox.isSelected();
          if ( updatAccCtrlEnabed != _accessControlEnabled )    {
              if ( onApply )    {
                  Param param1 = new Param(
                                     "newDefault",
                                     2 );
                  Param param2 = new Param(
                      "newDefaultWWN", "" );
                  INaviActualParameter[] actualParams =
                      new INaviActualParameter[] { param1, param2 };
                  INaviValue retval = _virtualArrayFeature.executeMethod(
                      "EnableAccessControl", actualParams,
                      new ParamArrayList() );
                  ErrorWrapper wrapper = new ErrorWrapper( retval );
                  if ( !wrapper.getSuccess() )    {
                      key =_rscMgr.getString(
                             "JNFX_STR_ENABLE_ACCESS_CONTROL_ERROR" );
                      MessageFormat mf = new MessageFormat( key );
                      String msg = mf.format(
                          new Object[] { wrapper.Why() } );
                      changes.add( msg );
                  }
              }  else   {
                    key = _rscMgr.getString(
                           "JNFX_STR_ENABLE_ACCESS_CONTROL" );
                    changes.add( key );
              }
          }
      }
      catch ( Exception ex )  {
          if ( onApply )    {
              changes.add( _rscMgr.getString(
                  "JNFX_STR_GENERAL_TAB_EXCEPTION" ) );
          }
      }
      // The array has one element per entry added above, in check order.
      return ( String[] )changes.toArray( new String[ changes.size() ] );
    }

    /**
     * Sets up the three columns: SP label, IP address list and DNS host name. _getSPTableData
     * fills row arrays in that same column order.
     */
    private void initializeSPTable()
    {
        String[] spSubsysClNames = new String[3];
        spSubsysClNames[0] = _rscMgr.getString("JNFX_STR_SP");
        spSubsysClNames[1] = _rscMgr.getString("JNFX_STR_IP_ADDRESS");
        spSubsysClNames[2] = _rscMgr.getString("JNFX_STR_DNS_HOST");

        spModel.setHeader(spSubsysClNames);
        spTable.setGridColor(Color.white);
        spTable.setShowHorizontalLines(false);
        spTable.setShowVerticalLines(false);
        spTable.setModel(spModel);
        spTable.setTableSortable();
        spTable.setAutosizeColumns(false);
    }

    /**
     * Fetches the SP data on a worker. Its done method then rebuilds the model from _SPs after
     * doInBackground finishes.
     */
    private void getAndPopulateSPTable() {
        FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            public Object doInBackground() {
                _getSPTableData();
                return null;
            }

            public void done() {
                _populateSPTable();
            }
        };
        worker.execute();
    }

    /**
     * Builds one row per SP device with net admin data. It reads the IPv6-aware attribute list
     * when the subsystem supports IPv6, and uses the older feature path when the version check
     * fails. Any exception logs and stops, keeping the rows gathered so far.
     */
    private void _getSPTableData()
    {
        try
        {
            String[] spProperties = new String[2];
            spProperties[0] = "DeviceSuffix";
            spProperties[1] = "WWN";
            String[] netAdminAttributes =
                new String[]{"NetAdminIP", "NetAdminNetworkName",
                                   "CommunicationChannel"};
            String[] netAdminAttributesIPv6 =
                new String[]{"NetAdminIP", "NetAdminIPv6Mode",
                                   "NetAdminIPv6GlobalUnicastIP",
                                   "NetAdminIPv6LinkLocalIP",
                                   "NetAdminNetworkName",
                                   "CommunicationChannel"};
            boolean isIPv6Enabled = NetUtil.getIsIPv6Supported(_subsystemObject);
            if (isIPv6Enabled) {
                netAdminAttributes = netAdminAttributesIPv6;
            }

            JEV_SPDevice[] eSPs = _wSubsystem.EV_HasSP(spProperties);
            TableRow[] spTableRow;
            if ((eSPs != null) && (eSPs.length > 0))
            {
                spTableRow = new TableRow[eSPs.length];
                for (int i=0; i<eSPs.length; i++)
                {
                    String[] rowValues = new String[3];
                    JEV_SPDevice sp = eSPs[i];
                    JEV_SPNetAdmin[] netAdmins = null;
                    // Newer systems give the net admin objects straight from the SP device.
                    // Otherwise _getNetAdmin goes through the network admin feature.
                    if( _versionManager.IsCimomAtLeastVersion(
                                 _subsystemObject,
                              "6.24.0" ) )  {
                        netAdmins = sp.EV_HasSPNetAdmin(
                                         netAdminAttributes );
                    }
                    else    {
                        netAdmins = _getNetAdmin( sp, _wSubsystem );
                    }

                    // A device without net admin data gets no row, so its slot in spTableRow stays
                    // null. Only the first net admin object is used for the address list.
                    if (null != netAdmins) {
                        String  ipAddressList =
                            NetUtil.getOrderedIpAddressesCommaSeparated(
                                NetUtil.getSPIPAddresses(
                                    netAdmins[0].
                                        getNaviObject(), isIPv6Enabled));
                        rowValues[1] = ipAddressList;
                        // A placeholder until the DnsHostNameUpdate started below replaces column
                        // 2.
                        rowValues[2] = _rscMgr.getString("JNFX_STR_SP_DNSNAME_LOADING");
                        long spNum =
                            sp.DeviceSuffix();
                        // Suffix 1 is labelled SP A, suffix 2 is labelled SP B, and any other
                        // value gets the N/A string.
                        if ( spNum == 1L )
                            rowValues[0] = _rscMgr.getString("JNFX_STR_SPA");
                        else if ( spNum == 2L )
                            rowValues[0] = _rscMgr.getString("JNFX_STR_SPB");
                        else
                            rowValues[0] = _rscMgr.getString("JNFX_STR_NA");
                        spTableRow[i] = new TableRow(rowValues, eSPs[i].getNaviObject().getInstanceName());
                        // The label in column 0 is the key that _populateSPTable uses to drop
                        // duplicate rows.
                        _SPs.add(rowValues);
                        DnsHostNameUpdate dnsUpdate = new DnsHostNameUpdate(spModel, ipAddressList, spTableRow[i]);
                        dnsUpdate.execute();
                   }
                }
            }
        }
        catch(Exception ex)
        {
            _logger.error( "Exception JNfxStorageSystemPropertiesGeneralPage::populateSPTable" );
        }
    }
    
    /**
     * Clears and rebuilds the model, keeping the first row for each SP label in _SPs. With rows
     * from two refreshes, the rows from the earliest refresh are shown.
     */
    private void _populateSPTable() {
        spModel.removeAllRows();
        ArrayList keys = new ArrayList();
        if ((_SPs != null) && (_SPs.size() > 0))
        {
            Object key = null;
            for (int i=0; i<_SPs.size(); i++)
            {
                key = ((Object[])_SPs.get(i))[0];
                if (!keys.contains(key))
                {
                    keys.add(key);
                    spModel.addRow((Object[])_SPs.get(i), null);
                }
            }
        }
    }

    /**
     * Returns the feature with ID 5 wrapped as a network admin feature, or null if it is missing
     * or the lookup throws.
     */
    private JEV_NetworkAdminFeature _getNetAdminFeature (
                                        JEV_SPSubsystem wSubsystem) {
        JEV_NetworkAdminFeature nftNetworkAdminFeature = null;

        try{
          JEV_Feature feature = wSubsystem.GetFeatureByID( 5 );
          if (feature != null) {
              nftNetworkAdminFeature =
                  JEV_NetworkAdminFeatureFactory.Create(
                  feature.getNaviObject() );
          }
        }
        catch(Exception ex)    {
            _logger.exception(
                "JNfxStorageSystemPropertiesGeneralPage._getNetAdminFeature",
                ex );
        }

        return nftNetworkAdminFeature;
    }

    /**
     * Older-version path for net admin data. A suffix of 1 reads the SP A list, and any other
     * suffix reads the SP B list. A null SP, a missing feature or an exception all return null,
     * which makes _getSPTableData skip the row.
     */
    private JEV_SPNetAdmin[] _getNetAdmin (JEV_SPDevice sp,
                                         JEV_SPSubsystem wSubsystem)
    {
        String[] properties = new String[]
                                  {"NetAdminIP",
                                   "NetAdminGateway",
                                   "NetAdminSubnetMask",
                                   "NetAdminNetworkName",
                                   "isSNMPServiceControlSupported",
                                   "SNMPServiceState"};
        JEV_SPNetAdmin[] netadmin = null;
        if (sp == null)
            return netadmin;

        try
        {
            JEV_NetworkAdminFeature nfNetworkAdminFeature =
                _getNetAdminFeature( wSubsystem );
            if ( null != nfNetworkAdminFeature)
            {
                  if (sp.DeviceSuffix() == 1L)
                      netadmin = nfNetworkAdminFeature.EV_HasSPANetworkAdmin(
                          properties );
                  else
                      netadmin = nfNetworkAdminFeature.EV_HasSPBNetworkAdmin(
                          properties );
            }
        }
        catch(Exception ex)    {
            _logger.exception(
                "JNfxStorageSystemPropertiesGeneralPage._getNetAdmin", ex );
        }

        return netadmin;
    }

    private String _getDNSLookup(String ipAddressList)
    {
        StringBuffer dnsName = new StringBuffer();

        // The list is comma-separated, so for DNS lookup, let's
        //   just take the first address in the list.
        String delim = ",";
        String[] ipAddresses = ipAddressList.split(delim);
        ipAddressList = ipAddresses[0];
        try
        {
            InetAddress[] inetAddress;
            inetAddress = InetAddress.getAllByName(ipAddressList);
            for (int i=0; i<inetAddress.length; i++)
            {
                // getHostName does a reverse lookup and returns the address text itself when no
                // name is found, so a row can show the IP again in the DNS column.
                String name = inetAddress[i].getHostName();
                if (dnsName.length() > 0)
                    dnsName.append(delim);
                dnsName.append(name);
            }
        }
        catch (UnknownHostException ex)
        {
            _logger.exception("JNfxStorageSystemPropertiesGeneralPage._getDNSLookup", ex );
        }
        return dnsName.toString();
    }

    /**
     * Enables the statistics checkbox only when the subsystem is available, supports SPs and has
     * at least one populated SP with suffix 1 or 2. Any exception gives false.
     */
    private boolean _enableSPCheckbox()
    {
        try
        {
            Boolean Unavailable = SubsystemHelperClass.isUnavailable( _subsystemObject );
            if ( Unavailable == true) {
                return false;
            }

            Boolean IsSPSupported =
                _subsystemObject.getPropertyByName("IsSPSupported").getValue().getAsBool();
            if ( IsSPSupported == false ) {
                return false;
            }

            INaviObject[] sps = _parentDialog.getSubsystemSPs();
            if ( 0 == sps.length )  {
                return false;
            }

            boolean SpA = false;
            boolean SpB = false;
            int spNum;
            for ( int i = 0; i < sps.length; i++ ) {
                spNum = sps[i].getPropertyByName(
                    "DeviceSuffix" ).getValue().getAsInt();
                if ((1 == spNum) &&
                    (!sps[i].getPropertyByName( "IsEmpty" ).
                     getValue().getAsBool())) {
                      SpA = true;
                  }
                if ((2 == spNum) &&
                    (!sps[i].getPropertyByName( "IsEmpty" ).
                     getValue().getAsBool())) {
                     SpB = true;
                 }
            }
            if ( (SpA) || (SpB) ) {
                return true;
            }
        }
        catch(Exception ex)
        {
            _logger.error( "Exception JNfxStorageSystemPropertiesGeneralPage::enableSPCheckbox" );
        }
        return false;
    }

    /**
     * Returns true only for a subsystem whose SubsystemType is 15 and that has a populated SP
     * whose ModelNumber is 5400. A null subsystem, no SPs or any exception gives false.
     */
    private boolean _enableMixedModeCheckbox()
    {
        try
        {
            if ( null == _subsystemObject ) {
                return false;
            }

            if ( _subsystemObject.getPropertyByName(
                    "SubsystemType" ).getValue().getAsInt() !=
                    15 ) {
                return false;
            }

            INaviObject[] sps = _parentDialog.getSubsystemSPs();
            if ( 0 == sps.length )  {
                return false;
            }

            for ( int i = 0; i < sps.length; i++ ) {
                if ((!sps[i].getPropertyByName( "IsEmpty" ).
                     getValue().getAsBool()) &&
                    ( sps[i].
                    getPropertyByName( "ModelNumber" ).
                    getValue().getAsInt() ==
                    5400 ))
                    {
                        return true;
                    }
            }
        }
        catch(Exception ex)
        {
            _logger.error( "Exception JNfxStorageSystemPropertiesGeneralPage::enableMixedModeCheckbox" );
            return false;
        }
        return false;
    }

    /**
     * The single version gate for the base UUID. jbInit, updateControls and _checkForChanges each
     * call it, so the label, the key listener, the value load and the write stay consistent.
     */
    protected boolean IsBaseUUIDSupported()
    {
        if ( _versionManager.IsCimomAtLeastVersion( _subsystemObject, "6.0.5" ) )
            return true;
        return false;
    }

    /**
     * keyPressed fires for any key, including arrows and Tab, so merely moving within the field
     * marks the page and dialog as modified.
     */
    void nameTextfield_keyPressed(KeyEvent e)
    {
       _parentDialog.setModifiedFlag(true);
       _modified = true;
    }

    void mixedModeCheckbox_actionPerformed(ActionEvent e)
    {
        _parentDialog.setModifiedFlag(true);
        _modified = true;
    }

    void serialNumberTextfield_keyPressed(KeyEvent e) {
        _parentDialog.setModifiedFlag(true);
        _modified = true;
    }

    void uuidBaseTextfield_keyPressed(KeyEvent e) {
        _parentDialog.setModifiedFlag( true );
        _modified = true;
    }

    /**
     * Piranha (non-zero _nPiranhaType) and Bigfoot systems are excluded. The same test is repeated
     * for statistics logging and access settings below.
     */
    private boolean _subsystemTypeCanChangeUUID() {
        //We do not want to allow to change the UUID on a Piranha
        //or a Bigfoot subsystem.
        if ( ( _nPiranhaType == 0 ) &&
            ( !_subInfoHelper.isBigfootSubsys( _subsystemObject ) ) ) {
            return true;
        } else {
            return false;
        }
    }

    private boolean _subsystemTypeCanChangeEnableStats() {
        //We do not want to allow to change Enable Statistics on a Piranha
        //or a Bigfoot subsystem.
        if ( ( _nPiranhaType == 0 ) &&
            ( !_subInfoHelper.isBigfootSubsys( _subsystemObject ) ) ) {
            return true;
        } else {
            return false;
        }
    }

    private boolean _subsystemTypeCanChangeAccessSettings() {
        //We do not want to allow to change Access Control on a Piranha
        //or a Bigfoot subsystem.
        return ( _nPiranhaType == 0 ) &&
            !_subInfoHelper.isBigfootSubsys( _subsystemObject );
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    JNfxGridBagPanel propertiesPanel = null;
    JNfxGridBagPanel configurationPanel = null;
    JNfxGridBagPanel spPanel = null;
    JPanel propertiesPanel1 = new JPanel();
    JLabel nameLabel = new JLabel();
    JLabel statusLabel = new JLabel();
    JLabel serialNumberLabel = new JLabel();
    JLabel  uuidBaseLabel = new JLabel();
    JLabel  modelLabel = new JLabel();
    JLabel wwnLabel = new JLabel();
    JLabel iqnLabel = new JLabel();
    protected JTextField nameTextfield = new JTextField();
    protected JTextField serialNumberTextfield = new JTextField();
    protected JTextField uuidBaseTextfield = null;          // Needs ValidateDocument
    protected JLabel modelTextfield = new JLabel();
    protected JLabel encryptionModeTextfield = new JLabel();
    protected JLabel encryptionStatusTextfield = new JLabel();
    protected JLabel encryptionPctTextfield = new JLabel();
    protected JLabel wwnTextfield = new JLabel();
    protected JLabel iqnTextfield = new JLabel();
    protected JCheckBox statisticsLoggingCheckbox = new JCheckBox();
    protected JCheckBox mixedModeCheckbox = new JCheckBox();
    protected FxLabel statusValueLabel = new FxLabel();
    /**
     * Shared by the table, _populateSPTable and each DnsHostNameUpdate worker, which all change
     * it.
     */
    JNfxTableModel spModel = new JNfxTableModel();
    JNfxTable spTable = new JNfxTable( true );
    /**
     * Resolved in populateControls. When it is null, access control cannot be read, and applying
     * an access-control change throws into the catch in _checkForChanges.
     */
    private INaviObject _virtualArrayFeature = null;
    /**
     * The access control state seen by the last update. _checkForChanges compares the checkbox
     * against it.
     */
    private boolean _accessControlEnabled = false;
    protected JCheckBox accessControlEnabledCheckbox = new JCheckBox();

    JPanel configurationPanel3 = new JPanel();

    /**
     * One worker per SP row. It runs the reverse DNS lookup in the background and then writes the
     * result into column 2 of its row and tells the model the data changed.
     */
    private class DnsHostNameUpdate extends FxCoreSwingWorker {
        private JNfxTableModel _model = null;
        private String _ipList = null;
        private TableRow _row = null;

        public DnsHostNameUpdate(JNfxTableModel model, String list, TableRow row)
        {
            _model = model;
            _ipList = list;
            _row = row;
        }
    
        public Object  doInBackground() {
            dnsHostName = _getDNSLookup(_ipList.toString());
            return null;
        }

        /**
         * Written by doInBackground and read by done, which runs after it.
         */
        String dnsHostName;
        public void done() {
            _row.setValue(dnsHostName, 2);
            _model.fireTableDataChanged();
            // The model reference is dropped after the single update, so this worker holds the
            // table model no longer than needed.
            _model = null;
            
        }
    }
}
