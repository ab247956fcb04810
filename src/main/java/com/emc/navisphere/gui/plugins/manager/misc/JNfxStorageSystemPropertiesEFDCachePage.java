/*
 * Shows the EFD cache of the storage subsystem that the parent properties dialog supplies, and
 * keeps that display current. The constructor builds three areas in a fixed order: the state grid
 * (north), the disk table (center), and the statistics table with the Refresh, Configure and
 * Disable buttons (south). It then registers this page as an observer of the cache instance for a
 * list of property names. Each notification arrives in update, which rebuilds the disk table and
 * rewrites the labels, panel visibility, statistics and button states from the
 * EFDProvisioningModel. deregisterObservers ends the notifications when an observer was
 * registered.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxGridBagPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviCache_EFDCache;
import com.emc.navisphere.gui.wrappers.JNaviCache_EFDCacheFeature;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

public class JNfxStorageSystemPropertiesEFDCachePage extends FxPanel implements INaviObserver
{
    /**
     * Holds the change observer once it is registered; deregisterObservers asks this manager to
     * drop its observers.
     */
    protected ObserverManager _observerManager = new ObserverManager();
    /**
     * Carries the single change-observer request, which the constructor sends in the background.
     */
    protected BatchObserverRequest _batchRequest = new BatchObserverRequest();

    /**
     * Source of the subsystem object; it is read once, in the constructor.
     */
    protected JNfxStorageSystemPropertiesDialog _parentDialog = null;
    private INaviObject _subsystemObject = null;
    private IFxCoreLogger _logger = null;
 
    private FxButton _refreshEFDCacheButton = null;
    private FxButton _configureButton = null; 
    private FxButton _disableEFDCacheButton = null;
    
    // Panels that depict EFD Cache state
    private FxPanel      _efdPanel = new FxPanel();
    protected FxPanel    _efdSizePanel = new FxPanel();
    protected FxPanel    _efdStatePanel = new FxPanel();
    protected FxPanel    _efdCompletePanel = new FxPanel();
    protected FxPanel    _efdModePanel = new FxPanel();
    protected FxPanel    _efdRaidTypePanel = new FxPanel();
    protected FxPanel    _efdOpTypePanel = new FxPanel();
    protected FxPanel    _efdOpStatePanel = new FxPanel();
    
    // Panel that depicts which disks are being engaged by EFD cache
    private FxPanel _configPanel = new FxPanel();
    protected FxPanel _southernPanel = new FxPanel();
    
    // Panel and components that depict EFD related statistics
    protected JNfxGridBagPanel _statsPanel = new JNfxGridBagPanel();
    
    // Panels that depict the buttons on the bottom of the EFD Cache page
    private FxPanel _westButtonPanel = new FxPanel();
    private FxPanel _eastButtonPanel = new FxPanel();
    private FxPanel _combinedButtonPanel = new FxPanel();
    JPanel _buttonPanelHolder = new FxPanel();
        
    protected JNfxResourceManager _rscPoolMgr = null;
    protected JNfxResourceManager _rscSystemPropsMgr = null;
    /**
     * Model the page reads all of its values from. It stays null when the parent dialog has no
     * subsystem. The show* methods and setSize check for null. The other setters dereference it
     * directly, which works because update is only reached after the observer is registered, and
     * that happens only when the model exists.
     */
    private EFDProvisioningModel _efdCache = null;
    
    private JNfxTable _diskTable = new JNfxTable(true);
    private JNfxTableModel _diskTableModel = new JNfxTableModel();

    private JEV_SPSubsystem _wObjectSubsystem = null;
    /**
     * Non-null only after the constructor registered the observer, so deregisterObservers can tell
     * whether there is anything to remove.
     */
    private ObserverRequest _changeObserver = null;
    
    // Last percent complete read for the ongoing operation.
    private Long _percentComplete = new Long(0);
    
    // Components that display EFD Statistics
    protected JNfxTableModel _statisticsModel = new JNfxTableModel();
    protected JNfxTable _statisticsTable = new JNfxTable( true );

    private JLabel _jlSize = new JLabel();
    private JLabel _jlComplete = new JLabel();
    private JLabel _jlState = new JLabel();
    private JLabel _jlRT = new JLabel();
    private JLabel _jlMode = new JLabel();
    private JLabel _jlOpType = new JLabel();
    private JLabel _jlOpState = new JLabel();
    
    // Holds the Operation State and Percent Complete panels side by side
    private FxPanel _stateAndPercent = new FxPanel();
    
    private int nCounter = 0;

    /**
     * Construction order matters. The resource managers must exist before the show* methods read
     * strings from them. showButtons must run before the enable logic below, because it creates
     * the three buttons. If any step throws, the exception is logged and the page stays partly
     * built with every button disabled.
     */
    public JNfxStorageSystemPropertiesEFDCachePage(JNfxStorageSystemPropertiesDialog parentDialog)
    {
        try
        {
            // The pool bundle provides the disk table headers and the dialog icon; the
            // system-properties bundle provides every other string.
            _rscPoolMgr = new JNfxResourceManager("CreateStoragePool");
            _rscSystemPropsMgr = new JNfxResourceManager("StorageSystemProperties");
            setLayout(new java.awt.BorderLayout());
            _southernPanel.setLayout(new BorderLayout());
            
            // Sets _logger; isEFDCacheFeatureEnabled uses that field directly and relies on this
            // call having happened.
            _getLogger();

            _parentDialog = parentDialog;
            
            _subsystemObject = _parentDialog.getSubsystem();

            // Without a subsystem there is no model and no subsystem wrapper, so the guard below
            // returns before any observer is registered.
            if(_subsystemObject != null)
                _efdCache = new EFDProvisioningModel(_subsystemObject);
            
            showEFDCacheState();
            showDisksInUse();
            showStats();
            showButtons();

            if(_subsystemObject != null)
                _wObjectSubsystem = JEV_SPSubsystemFactory.Create(_subsystemObject);
            
            // Names of the cache properties whose changes should trigger update; the observer
            // request converts them with ObserverRequest.getProperties.
            Vector properties = new Vector();
            properties.add("State");
            properties.add("OperationPercentComplete");
            properties.add("CacheMode");
            properties.add("RAIDType");
            properties.add("OperationType");
            properties.add("OperationStatus");
            properties.add("PercentDirtyPagesSPA");
            properties.add("PercentDirtyPagesSPB");
            
            // Early exit: the page shows empty labels, the buttons stay disabled as showButtons
            // left them, and no notifications arrive.
            if(_efdCache == null || _wObjectSubsystem == null)
                return;
            
            JNaviCache_EFDCache cache = _efdCache.getEFDCacheWrapper();
            
            if(null != cache)
            {
                // With no cache configured, only Configure makes sense. With a cache present,
                // Refresh is on, Configure is off, and Disable follows the model's isDeletable
                // answer.
                if( false == _efdCache.isEFDCacheConfigured())
                {
                    _refreshEFDCacheButton.setEnabled(false);
                    _disableEFDCacheButton.setEnabled(false);
                    _configureButton.setEnabled(true);
                }
                else
                {
                    _disableEFDCacheButton.setEnabled(_efdCache.isDeletable());
                    _refreshEFDCacheButton.setEnabled(true);
                    _configureButton.setEnabled(false);
                }
             
                // register the observer to get notified of events
                _changeObserver = new ObserverRequest(cache.getInstanceName(),
                        ObserverRequest.getProperties(properties), this, 1,
                        _observerManager);
                _batchRequest.addRequest(_changeObserver);
                _batchRequest.sendInBackground();
            }
        }
        catch(Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).exception(e);
        }
    }
    
    /**
     * Creates the logger lazily on first use and returns the cached one after that.
     */
    private IFxCoreLogger _getLogger()
    {
        if ( _logger == null )
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
        return _logger;
    }
    
    /**
     * Lays out a two-column grid. Row 0 holds the state and mode, row 1 the size and RAID type, and row 2
     * the operation type plus the operation state and percent pair. Weights of 1.0 make the cells
     * share the extra space evenly.
     */
    private void showEFDCacheState()
    {
        try
        {
            String title = _rscSystemPropsMgr.getString( "JNFX_STR_EFD_CACHE" );
            _efdPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(), title));
            _efdPanel.setLayout(new GridBagLayout());
            
            GridBagConstraints constraints = new GridBagConstraints();          
            GridBagConstraints stateConstraints = new GridBagConstraints();
            stateConstraints.gridx = 0;
            stateConstraints.gridy = 0;
            stateConstraints.fill = GridBagConstraints.BOTH;
            stateConstraints.weightx = 1.0;
            stateConstraints.weighty = 1.0;
            stateConstraints.anchor = GridBagConstraints.WEST;
            _efdStatePanel.setLayout(new java.awt.BorderLayout());
            _efdStatePanel.add(_jlState,java.awt.BorderLayout.WEST);
            _efdPanel.add(_efdStatePanel,stateConstraints);
            
            GridBagConstraints modeConstraints = new GridBagConstraints();
            modeConstraints.gridx = 1;
            modeConstraints.gridy = 0;
            modeConstraints.fill = GridBagConstraints.BOTH;
            modeConstraints.weightx = 1.0;
            modeConstraints.weighty = 1.0;
            modeConstraints.anchor = GridBagConstraints.WEST;
            _efdModePanel.setLayout(new java.awt.BorderLayout());
            _efdModePanel.add(_jlMode,java.awt.BorderLayout.WEST);
            _efdPanel.add(_efdModePanel,modeConstraints);

            GridBagConstraints sizeConstraints = new GridBagConstraints();
            sizeConstraints.gridx = 0;
            sizeConstraints.gridy = 1;
            sizeConstraints.fill = GridBagConstraints.BOTH;
            sizeConstraints.weightx = 1.0;
            sizeConstraints.weighty = 1.0;
            sizeConstraints.anchor = GridBagConstraints.WEST;
            _efdSizePanel.setLayout(new java.awt.BorderLayout());
            _efdSizePanel.add(_jlSize,java.awt.BorderLayout.WEST);
            _efdPanel.add(_efdSizePanel,sizeConstraints);
            
            GridBagConstraints rtConstraints = new GridBagConstraints();
            rtConstraints.gridx = 1;
            rtConstraints.gridy = 1;
            rtConstraints.fill = GridBagConstraints.BOTH;
            rtConstraints.weightx = 1.0;
            rtConstraints.weighty = 1.0;
            _efdRaidTypePanel.setLayout(new java.awt.BorderLayout());
            _efdRaidTypePanel.add(_jlRT,java.awt.BorderLayout.WEST);
            _efdPanel.add(_efdRaidTypePanel,rtConstraints);
            
            GridBagConstraints otConstraints = new GridBagConstraints();
            otConstraints.gridx = 0;
            otConstraints.gridy = 2;
            otConstraints.fill = GridBagConstraints.BOTH;
            otConstraints.weightx = 1.0;
            otConstraints.weighty = 1.0;
            _efdOpTypePanel.setLayout(new java.awt.BorderLayout());
            _efdOpTypePanel.add(_jlOpType,java.awt.BorderLayout.WEST);
            _efdPanel.add(_efdOpTypePanel,otConstraints);
            
            // A left-aligned flow puts operation state and percent complete next to each other in
            // one grid cell. setOpState and setPercentComplete show and hide the two panels
            // independently.
            _stateAndPercent.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
            _stateAndPercent.add(_efdOpStatePanel);
            _stateAndPercent.add(_efdCompletePanel);
            
            GridBagConstraints opConstraints = new GridBagConstraints();
            opConstraints.gridx = 1;
            opConstraints.gridy = 2;
            opConstraints.fill = GridBagConstraints.BOTH;
            opConstraints.weightx = 1.0;
            opConstraints.weighty = 1.0;
            _efdOpStatePanel.add(_jlOpState,java.awt.BorderLayout.WEST);
            _efdCompletePanel.add(_jlComplete,java.awt.BorderLayout.WEST);
            _efdPanel.add(_stateAndPercent,opConstraints);
            
            // Placed north so the disk table in the center takes the remaining height.
            add(_efdPanel,java.awt.BorderLayout.NORTH);
        }
        catch(Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).exception(e);
        }
    }
    
    /**
     * Called from the constructor and again on every update. It removes the disk panel and adds it
     * back, and it replaces the table model instead of clearing it, so each call shows only the
     * current disks and never appends to old rows. The column widths are applied again because
     * setModel has just swapped the model.
     */
    private void showDisksInUse()
    {
        _configPanel.removeAll();
        remove(_configPanel);
        
        String sTitle = _rscSystemPropsMgr.getString( "JNFX_STR_EFD_CACHE_DISKS" );
        _configPanel.setLayout(new java.awt.BorderLayout());
        _configPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(), sTitle));
        add(_configPanel,java.awt.BorderLayout.CENTER);
        
        // clear the old table model, and build a new one
        _diskTableModel = new JNfxTableModel();
        
        _diskTableModel.setHeader(
            new String[] 
            {
                _rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_DISK"),
                _rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_CAPACITY"),
                _rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_MODEL"),
                _rscPoolMgr.getString("CREATESTORAGEPOOL_LIST_TITLE_STATE")
            });
        
        _diskTable.setModel(_diskTableModel);
        _diskTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        _configPanel.add(_diskTable.getComp(), BorderLayout.CENTER);
        
        _diskTable.setColWidth(0, 145); // DISK, CAPACITY, MODEL, STATE
        _diskTable.setColWidth(1, 57);
        _diskTable.setColWidth(2, 85);
        _diskTable.setColWidth(3, 55);
        
        // Without a model the table keeps its headers and has no rows.
        if(_efdCache == null)
            return;
        
        Vector disks = _efdCache.getDisksInEFDCache();
        
        // Throwaway label that populate requires; it is never added to the page.
        FxLabel lb = new FxLabel();
        _efdCache.populate(disks, _diskTableModel, lb);         
    }

    /**
     * Builds the statistics table once, with a single row: the percent-dirty-pages label, then the
     * SPA and SPB values. setStatistics later overwrites columns 1 and 2 of that row 0, so this
     * row must exist before any update arrives.
     */
    protected void showStats()
    {
        try
        {
            // create the title border for the stats panel
            String sTitle = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_STATISTICS");
            _statsPanel.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.EtchedBorder(), sTitle));
            
            // reset the panel's preferred size
            Dimension size = _statsPanel.getPreferredSize();
            Dimension newSize = new Dimension();
            // Grows only the height, by a factor of 3.5. For example, a preferred height of 40
            // becomes 140 while the width stays the same, which leaves room for the header and the
            // row.
            newSize.setSize(size.getWidth(), size.getHeight() * 3.5);
            _statsPanel.setPreferredSize(newSize);
            _southernPanel.add(_statsPanel, BorderLayout.NORTH);
            
            // Add columns for the table model
            _rscSystemPropsMgr.getString("JNFX_STR_NA");
            _statisticsModel.setHeader(
                new String[]{ 
                    _rscSystemPropsMgr.getString( "JNFX_STR_PROPERTIES" ),
                    _rscSystemPropsMgr.getString( "JNFX_STR_SPA" ),
                    _rscSystemPropsMgr.getString( "JNFX_STR_SPB") });
            _statisticsTable.getTableHeader().setResizingAllowed(false);
            _statisticsTable.setModel(_statisticsModel);
            _statisticsTable.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );
            _statisticsTable.setReadOnly();
            _statisticsTable.setColWidth(0, 200);
            
            // Add rows for the table model based on what we have            
            String[] rowVector = new String[3];
            
            // Make the table look prettier
            _statisticsTable.setGridColor(Color.white);
            _statisticsTable.setShowHorizontalLines(false);
            _statisticsTable.setShowVerticalLines(false);
            
            rowVector[0] = _rscSystemPropsMgr.getString( "JNFX_STR_PERCENT_DIRTY_PAGES" );
            
            // With no model, the SPA and SPB cells are left null.
            if( _efdCache != null )
            {
                rowVector[1] = _efdCache.PercentDirtyPagesSPA();
                rowVector[2] = _efdCache.PercentDirtyPagesSPB();                
            }
            
            _statisticsModel.addRow( rowVector );
            
            // Turn off automatic column sizing
            _statisticsTable.setAutosizeColumns( false );
            _statsPanel.addComp( _statisticsTable.getComp() );
        }
        catch( Exception e )
        {
            FxCoreLogManager.getCoreLogger( this ).exception( e );
        }
    }

    /**
     * Creates all three buttons disabled. The constructor, and later setOpState, decide which ones
     * to enable. Refresh sits on the left; Configure and Disable sit on the right.
     */
    private void showButtons()
    {   
        _westButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        _eastButtonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        _combinedButtonPanel.setLayout(new java.awt.BorderLayout());
        _buttonPanelHolder.setLayout(new java.awt.BorderLayout());
       
        // build the West buttons
        String refreshLabel = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_REFRESH");
        _refreshEFDCacheButton = new FxButton(refreshLabel);
        _refreshEFDCacheButton.setMnemonic(_rscSystemPropsMgr.getString("JNFX_MNEMONIC_R"));
        _refreshEFDCacheButton.setEnabled(false);
        _westButtonPanel.add(_refreshEFDCacheButton);

        // build the East buttons
        String createEFDLabel = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_CREATE");
        _configureButton = new FxButton(createEFDLabel);
        _configureButton.setMnemonic(_rscSystemPropsMgr.getString("JNFX_MNEMONIC_E"));
        _configureButton.setEnabled(false);
        _eastButtonPanel.add(_configureButton);
        
        String disableEFDLabel = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_DESTROY");
        _disableEFDCacheButton = new FxButton(disableEFDLabel);
        _disableEFDCacheButton.setMnemonic(_rscSystemPropsMgr.getString("JNFX_MNEMONIC_D"));
        _disableEFDCacheButton.setEnabled( false );
        _eastButtonPanel.add(_disableEFDCacheButton);
        
        _combinedButtonPanel.add(_westButtonPanel,java.awt.BorderLayout.WEST);
        _combinedButtonPanel.add(_eastButtonPanel,java.awt.BorderLayout.EAST);
        _buttonPanelHolder.add(_combinedButtonPanel,java.awt.BorderLayout.SOUTH);
        _southernPanel.add(_buttonPanelHolder,BorderLayout.SOUTH);

        // make the _refreshEFDCacheButton, _configureButton, _disableEFDCacheButton 
        // perform specific actions when pressed
        _refreshEFDCacheButton.addActionListener
        (
            new java.awt.event.ActionListener()
            {
                // Asks the EFD feature of the subsystem wrapper to poll. No labels are rewritten
                // here.
                public void actionPerformed( java.awt.event.ActionEvent evt )
                {
                    try
                    {
                        if(_efdCache == null)
                            return;
                        
                        JNaviCache_EFDCacheFeature feature = _efdCache.getEFDFeature( _wObjectSubsystem );
                        
                        if( null != feature )
                        {
                            feature.Poll( false );
                        }
                    }
                    catch( Exception e )
                    {
                        FxCoreLogManager.getCoreLogger( this ).exception( e );
                    }
                }
            }
        );

        _configureButton.addActionListener
        (
            new java.awt.event.ActionListener()
            {
                // Disables Configure and Disable before the modal configure dialog opens. When the
                // dialog returns, only a cancelled dialog re-enables Configure. Otherwise both
                // buttons stay off until setOpState runs on a later notification and resets them.
                public void actionPerformed( java.awt.event.ActionEvent evt )
                {
                    try
                    {   
                        _disableEFDCacheButton.setEnabled(false);
                        _configureButton.setEnabled(false);
                        FxConfigureEFDCachePanel panel = new FxConfigureEFDCachePanel(_subsystemObject);
                        
                        FxDialogView configureEFDCacheView = new FxConfigureEFDCacheDialog(panel);
                        
                        // The dialog title is the subsystem's Name property, a dash, and the
                        // localized caption.
                        String name = _subsystemObject.getPropertyValueByName("Name");
                        String title = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_CONF_CACHE");
                        configureEFDCacheView.showModalContainer(name + " - " + title ,_rscPoolMgr.getIcon("JNFX_ICON_ARRAY").getImage());
                        
                        if( true == ((FxConfigureEFDCacheDialog)configureEFDCacheView).isOperationCancelled() )
                        {
                            _configureButton.setEnabled(true);
                        }
                    }
                    catch( Exception e )
                    {
                        FxCoreLogManager.getCoreLogger( this ).exception( e );
                    }
                }
            }
        );
       
        _disableEFDCacheButton.addActionListener
        (
            new java.awt.event.ActionListener()
            {
                // Both buttons are disabled first so the action cannot be started twice. The flow
                // has two steps: DestroyCache(true) runs before the user is asked. If it fails,
                // _checkReturnError reports the failure and throws, so no confirmation dialog
                // appears. Only a reply of 0 leads to DestroyCache(false). Any other reply
                // restores Disable from isDeletable and leaves Configure off.
                public void actionPerformed( java.awt.event.ActionEvent evt )
                {                    
                    _disableEFDCacheButton.setEnabled(false);
                    _configureButton.setEnabled(false);
                    
                    try
                    {   
                        JNavi_Error error = _efdCache.DestroyCache(true);
                        _checkReturnError(error);
                        
                        int reply = FxOptionPane.showConfirmDialog(null,
                                _rscSystemPropsMgr.getString("JNFX_STR_DISABLE_EFD_CACHE_WARNING"),
                                _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_IMPACT_WARNING"),
                                              0);
                        
                        if(reply == 0)
                        {
                            error = _efdCache.DestroyCache(false);
                            _checkReturnError(error);
                        }
                        else
                        {
                            // re-enable the Disable button
                            _disableEFDCacheButton.setEnabled(_efdCache.isDeletable());
                        }
                    }
                    catch ( Exception e )
                    {
                        // Reached after a failed DestroyCache, whose error _checkReturnError has
                        // already shown. Disable has been restored, and Configure remains
                        // disabled.
                        FxCoreLogManager.getCoreLogger(this).exception(e);
                    }
                }
            }
        );
        
        add(_southernPanel, BorderLayout.SOUTH);
    }
    
    /**
     * Checks the outcome of an operation and shows an error message box
     * if it did not succeed.
     * @param return_error the outcome of the operation that needs to be checked for a successful completion.
     * @throws Exception if the operation did not succeed
     */
    private void _checkReturnError(JNavi_Error return_error) throws Exception
    {
        // A null result counts as success. On failure the message box shows the localized header,
        // a dash, and the reason. Disable is then restored from isDeletable so the user can try
        // again, and the exception stops the caller's remaining steps.
        if( null != return_error && false == return_error.success())
        {
            String dialogTitle = _rscSystemPropsMgr.getString("JNFX_STR_STORAGE_SYSTEM_PROPERTIES");
            String header = _rscSystemPropsMgr.getString("JNFX_STR_DISABLE_EFD_CACHE");                                           
            JNfxMessageBox.showErrorMessage(header + " - " + return_error.why(),dialogTitle);
            _disableEFDCacheButton.setEnabled(_efdCache.isDeletable());
            throw new Exception( return_error.why() );
        }
    }
    
    /**
     * Reads the globally selected subsystem scope, not the subsystem the parent dialog supplied.
     */
    private INaviObject getSubsystemObject()
    {
        return NaviScope.getSelectedSubsystemScope();
    }

    private JEV_SPSubsystem getSPSubsytemObject()
    { 
    	return JEV_SPSubsystemFactory.Create( getSubsystemObject() ); 
    }
    
    void populateControls()
    {
    }

    /**
     * Refreshes the same labels and statistics as update but leaves the disk table alone. It calls
     * op type, then op state, then percent complete. The model must be non-null; otherwise the
     * resulting exception is caught and logged, and nothing is set.
     */
    void updateControls()
    {
        try
        {
            setSize();
            setState();
            setMode();
            setRaidType();
                                    
            boolean bOperationOngoing = _efdCache.isOperationOngoing();
                
            setOpType(bOperationOngoing);
            setOpState(bOperationOngoing);
            setPercentComplete(bOperationOngoing);
            setStatistics();            
        }
        catch (Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).exception(e);
        }
    }

    /**
     * Synchronized, so overlapping notifications cannot interleave their label writes. The
     * arguments are ignored: every value is re-read from the model. setPercentComplete runs before
     * setOpState, setOpType and setStatistics. If its number parse throws, those three steps are
     * skipped and keep their previous values, and the buttons keep their previous enablement.
     */
    public synchronized void update(
        com.emc.navisphere.commapi.interfaces.INaviObject iObj1,
        com.emc.navisphere.commapi.interfaces.INaviObject iObj2,
        com.emc.navisphere.commapi.cimapi.CIMObserverProperty iProp)
    { 
    	try 
        {
    	    showDisksInUse();
            setRaidType();
            setSize();
            setState();            
            setMode();
            
            boolean bOperationOngoing = _efdCache.isOperationOngoing();
            
            setPercentComplete(bOperationOngoing);
    		setOpState(bOperationOngoing);
    		setOpType(bOperationOngoing);
    		setStatistics();	    			
    	}
    	catch (Exception e) 
        {
    		FxCoreLogManager.getCoreLogger(this).exception(e);
    	}
    }   
    
    /**
     * Deregisters every observer held by this page's manager, but only when the constructor
     * actually registered one.
     */
    public void deregisterObservers()
    {
        // deregister only if an observer was registered
        if(null != _changeObserver)
            _observerManager.deregisterAllObservers();
    }
    
    /**
     * Builds the size caption, a space, the size, a space, and the GB caption. For example, a size
     * of "200" appears between those two localized words. With no model, the label keeps its
     * previous text.
     */
    protected void setSize() throws Exception
    { 
    	// set the Size
        String JNFX_STR_GB_LBL = _rscSystemPropsMgr.getString("JNFX_STR_GB_LBL");
        String JNFX_STR_EFD_CACHE_SIZE = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_SIZE");

        if(_efdCache != null)
        {
            String size = _efdCache.EffectiveCacheSizeInGB();
            String text = JNFX_STR_EFD_CACHE_SIZE + " " + size + " " + JNFX_STR_GB_LBL;
            _jlSize.setText(text);
        }
    }
    
    /**
     * Hidden when no operation is ongoing. Otherwise the percent string from the model is parsed
     * into _percentComplete. The label shows the N/A text when the operation status is 0;
     * otherwise "45" becomes "(45%)". A non-numeric percent makes Long.parseLong throw before the
     * label changes.
     */
    protected void setPercentComplete(boolean bOperationOngoing) throws Exception
    {
        if(false == bOperationOngoing)
        {
            _efdCompletePanel.setVisible( false );
            return;
        }
        
        _efdCompletePanel.setVisible( true );
        
        String percentComplete = _efdCache.OperationPercentComplete();
        _percentComplete = Long.parseLong(percentComplete);
        String text;
        
        if (_efdCache.OperationStatusAsLong() == 0L)
            text = _rscSystemPropsMgr.getString( "JNFX_STR_NA" );
        else
        {
            text = "(" + percentComplete + "%)";
        }
        _jlComplete.setText(text);
    }
    
    /**
     * The text is the localized state caption, a space, and the state string from the model.
     */
    protected void setState() throws Exception
    {
        // set the State
        String JNFX_STR_EFD_CACHE_STATE = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_STATE");

        String state = _efdCache.getEFDCacheState();
        String text = JNFX_STR_EFD_CACHE_STATE + " " + state;
        _jlState.setText(text);       
    }
        
    /**
     * The text is the localized RAID-type caption, a space, and the RAID type from the model.
     */
    protected void setRaidType() throws Exception
    {
        
        // Set the RAID Type
        String JNFX_STR_EFD_CACHE_RT = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_RT");

        String rt = _efdCache.RAIDType();
        String text = JNFX_STR_EFD_CACHE_RT + " " + rt;
        _jlRT.setText(text);       
    }
    
    /**
     * The text is the localized mode caption, a space, and the cache mode from the model.
     */
    protected void setMode() throws Exception
    {
        // Set the Mode
        String JNFX_STR_EFD_CACHE_MODE = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_MODE");

        String mode = _efdCache.CacheMode();
        String text = JNFX_STR_EFD_CACHE_MODE + " " + mode;
        _jlMode.setText(text);       
    }
    
    /**
     * The operation-type panel is visible only while an operation is ongoing; when hidden, its
     * label keeps its last text.
     */
    protected void setOpType(boolean bOperationOngoing) throws Exception
    {
        if(false == bOperationOngoing)
        {
            _efdOpTypePanel.setVisible( false );
            return;
        }
        
        _efdOpTypePanel.setVisible( true );
        
        // Set the Operation Type
        String JNFX_STR_EFD_CACHE_OP_TYPE = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_OP_TYPE");

        String type = _efdCache.OperationType();
        String text = JNFX_STR_EFD_CACHE_OP_TYPE + " " + type;
        _jlOpType.setText(text);       
    }
    
    /**
     * Besides the operation-state label, this is where button enablement is decided on every
     * update. With a cache configured, Refresh is on, Configure is off, and Disable follows
     * isDeletable. With no cache configured, Refresh and Disable are turned off and Configure on,
     * except while the operation status is 1. In that case all three keep their current state, so
     * a Configure click that disabled the buttons stays in effect.
     */
    protected void setOpState(boolean bOperationOngoing) throws Exception
    {
        // Set the Operation State
        if(true == bOperationOngoing)
        {	
        	_efdOpStatePanel.setVisible(true);
        	
            String JNFX_STR_EFD_CACHE_OP_STATE = _rscSystemPropsMgr.getString("JNFX_STR_EFD_CACHE_OP_STATE");
    
            String status = _efdCache.OperationStatusAsString();
            String text = JNFX_STR_EFD_CACHE_OP_STATE + " " + status;
            _jlOpState.setText(text);
        }
        else
        {
        	_efdOpStatePanel.setVisible(false);
        }
  
        // Set the Enabling/Disabling of EFD Cache operations
        if( false == _efdCache.isEFDCacheConfigured())
        {
            // refresh buttons
            if(null != _refreshEFDCacheButton)
            {
                if(1L != _efdCache.OperationStatusAsLong())
                    _refreshEFDCacheButton.setEnabled(false);
            }

            // When no EFD Cache is configured and the Operation Status is not 1,
            // disable the Disable button and enable the Configure button.
            
            if((null != _disableEFDCacheButton) && (null != _configureButton))
            {
                if(1L != _efdCache.OperationStatusAsLong())
                {
                    _disableEFDCacheButton.setEnabled(false);
                    _configureButton.setEnabled(true);
                }
            }
        }
        else // if EFD Cache is configured
        {
            // disable button
            if(null != _disableEFDCacheButton)
            {
                _disableEFDCacheButton.setEnabled(_efdCache.isDeletable());
            }

            if(null != _refreshEFDCacheButton)
            {
                _refreshEFDCacheButton.setEnabled( true );
            }

            if(null != _configureButton)
            {
                _configureButton.setEnabled(false);
            }
        }
    }

    /**
     * Writes the SPA and SPB percentages into columns 1 and 2 of row 0, which showStats created.
     * Column 0 keeps its label, and statArray[0] is never written to the table.
     */
    protected void setStatistics() throws Exception
    {
        // Set the statistics values
        String[] statArray = { "", "", "" };
        statArray[1] = 
            _efdCache.PercentDirtyPagesSPA();
        
        statArray[2] =
            _efdCache.PercentDirtyPagesSPB();
        
        _statisticsModel.updateCell(0, 1, 
            statArray[1]);
        
        _statisticsModel.updateCell(0, 2,
            statArray[2]);
    }
    
    private class GeneralFocusListener implements FocusListener
    {
      public void focusGained( FocusEvent evt )
      {
        String temp = new String();
      }

      public void focusLost( FocusEvent evt )
      {
          String temp = new String();
      }
    }

    /**
     * Returns false when there is no model or when the model's check throws; the exception is
     * logged through the _logger field that the constructor initialized.
     */
    public boolean isEFDCacheFeatureEnabled()
    {
        boolean value = false;
        
        try
        {
            if(_efdCache != null)
                value = _efdCache.isEFDCacheFeatureEnabled();
        }
        catch( Exception e )
        {
            _logger.exception( e );            
        }
        
        return value;
    }
    
}
