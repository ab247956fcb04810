package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.SubsystemHelperClass;
import com.emc.navisphere.gui.plugins.manager.misc.EFDProvisioningModel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <p>
 * The panel shown when the Advanced menu button is pressed on the Create
 * Storage pool dialog
 */
@SuppressWarnings("serial")
public class CreateStoragePoolAdvancedPanel extends JNfxPanel {

    /**
     * advPanelIndex selects the card shown first: 1 shows the Thin Pool card, any other value the
     * RAID card. Exceptions during building are logged, not thrown, so a failure can leave the
     * panel partly built.
     */
    public CreateStoragePoolAdvancedPanel(int advPanelIndex, final boolean isPSSupported, final INaviObject subsystem) {
        super();
        _subsystem = subsystem;
        _isPSSupported = isPSSupported;
        if (_isPSSupported) {
            // Created only when power savings is supported. Every later use of _psRscMgr sits
            // behind the same _isPSSupported check.
            _psRscMgr = new JNfxResourceManager("PowerSavings"); //$NON-NLS-1$ 
        }
        _thinPoolRscMgr = new JNfxResourceManager("ThinPoolProperties"); //$NON-NLS-1$
        FxCoreLogManager logmgr = FxCoreLogManager.getInstance();
        _logger = logmgr.getCoreLogger(this.getClass().getName());
        try {
            jbInit();
            showAdvPanel(advPanelIndex);
        } catch (Exception e) {
            _logger.exception(e);
        }
    }

    private void jbInit() throws Exception {
        // Create resource manager for create storage pool dialog
        _rscMgr = new JNfxResourceManager("CreateStoragePool");
        _poolRscMgr = new JNfxResourceManager("ThinPoolProperties");

        // create border
        _raidTitledBorder = new TitledBorder(_raidEtchedBorder, 
                _rscMgr.getString("CREATESTORAGEPOOL_STR_RAIDGROUP_ADV_BORDER")); 
        _alertsTitledBorder = new TitledBorder(_alertsEtchedBorder, 
                _rscMgr.getString("CREATESTORAGEPOOL_STR_THINPOOL_ALERTS_BORDER")); 
        _thinTitledBorder = new TitledBorder(_thinEtchedBorder, 
                _rscMgr.getString("CREATESTORAGEPOOL_STR_THINPOOL_ADV_BORDER")); 
        if(_isPSSupported) {
            _powerSavingBorder = new TitledBorder(_psEtchedBorder, _psRscMgr.getString("PS_STR_RG_POWER_SETTINGS"));
            _efdCacheTitledBorder = new TitledBorder(_efdEtchedBorder, _rscMgr.getString("CREATESTORAGEPOOL_STR_EFD_CACHE_BORDER")); 
        }
        // set layout for main panel
        this.setLayout(_mainCardLayout);

        // init RAID Group panel
        this._initRAIDGroupPanel();

        // init Thin Pool panel
        this._initThinPoolPanel();
        // init EFD Cache panel
        EFDProvisioningModel efdModel = null;
        efdModel = new EFDProvisioningModel(_subsystem);
        // The EFD cache panel is built only when the feature is enabled. Otherwise the check box
        // is never shown and isEFDCacheSelected() stays false.
        if(true == efdModel.isEFDCacheFeatureEnabled()) {
            this._initEFDCachePanel();
        }
    }

    /**
     * Method for showing the specific panel
     *
     * @param index
     *                index of the panel you want to show.
     */
    protected void showAdvPanel(int index) {
        switch (index) {
        case 0:
            // The card names must match the constraints used in the add calls in
            // _initRAIDGroupPanel and _initThinPoolPanel.
            _mainCardLayout.show(this, RAIDPANEL);
            break;
        case 1:
            _mainCardLayout.show(this, THINPANEL);
            break;
        default:
            _mainCardLayout.show(this, RAIDPANEL);
        }
    }

    /**
     * Method which return the priority value which user is selected
     *
     * @return the index of priority combox list box, The value range is from 0
     *         to 2.
     */
    protected int getSelectedPriorityValue() {
        // 0 is low, 1 medium and 2 high, in the order added by initPriorityComboBox. JComboBox
        // returns -1 when nothing is selected.
        return _priorityComboBox.getSelectedIndex();
    }

    /**
     * Method which return the pool description string which user typed.
     *
     * @return pool description if user typed one.
     */
    protected String getUserDefinedDescription() {
        // Surrounding whitespace is dropped, so a whitespace-only entry comes back as an empty
        // string.
        return _descriptionArea.getText().trim();
    }

    /**
     * Method which return the selected usage alert value
     *
     * @return usage alert value which user selected, or -1 if it is not a number.
     */
    protected int getSelectedUsageAlertValue() {
        Object item = _usageComboBox.getSelectedItem();
        // 70 is returned when nothing is selected. It matches the default chosen in
        // initUsageAlertCombBox.
        int value = 70;
        String valueStr;
        if(item != null) {
            try
            {
                valueStr = item.toString();               
                // The combo box is editable, so this may be typed text. Integer.parseInt does not
                // trim: "75" gives 75, while " 75" or "abc" fail and give -1.
                value = Integer.parseInt(valueStr);
            }
            catch(Exception e)
            {
                _logger.exception(e);
                value = -1;
            }
        }
        return value;
    }

    /**
     * Method which return whether user selected the auto-destroy enabled or not
     *
     * @return true if auto-destroy had been selected.
     */
    protected boolean isAutoDestroySelected() {
        return _destroyCheckbox.isSelected();
    }

    /**
     * Method which init the priority combo box. This method is used to add
     * priority options and select the default priority according to whether
     * Auto-Tiering is supported or not.
     *
     * @param _atSelectCheckBoxEnabled
     *                true if auto-tiering is supported
     */
    protected void initPriorityComboBox(boolean _atSelectCheckBoxEnabled) {
        // Clears and refills the list, so it may be called again whenever auto-tiering support
        // changes.
        if (_priorityComboBox != null) {
            //remove all items in the priority list firstly.
            _priorityComboBox.removeAllItems();
            
            //init the priority list. 
            String lowestString = _rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_LOW"); 
            String medString = _rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_MEDIUM"); 
            String highestString = _rscMgr.getString("CREATESTORAGEPOOL_STR_PRIORITY_HIGH"); 
            _priorityComboBox.addItem(lowestString);
            _priorityComboBox.addItem(medString);
            _priorityComboBox.addItem(highestString);
            
            //set the default priority according to if the selected raid type 
            //supports auto-tiering or not. 
            if (_atSelectCheckBoxEnabled) {// auto-tiering is supported.
                // Low is the default with auto-tiering and medium without it.
                _priorityComboBox.setSelectedItem(lowestString);
            } else {// auto-tiering is not supported
                _priorityComboBox.setSelectedItem(medString);
            }
        }
    }

    /**
     * Method which init the usage alert combo box.
     */
    protected void initUsageAlertCombBox() {
        if (_usageComboBox != null) {
            _usageComboBox.removeAllItems();

            // Default threshold values: 50, 60, 70 and 80 percent
            for (int i = 50; i <= 80; i += 10) {
                _usageComboBox.addItem(Integer.toString(i));
            }
            _usageComboBox.setSelectedItem(Integer.toString(70));
            // Made editable after filling, so users can type a value outside the list.
            // getSelectedUsageAlertValue then has to parse it.
            _usageComboBox.setEditable(true);
        }
    }

    /**
     * Method which init the auto-destroy check box.
     */
    protected void initAutoDestroyCheckBox() {
        _destroyCheckbox.setSelected(false);
    }

    /**
     * Method which init the description text area.
     */
    protected void initDesciptionTextField() {
        _descriptionArea.setText(""); //$NON-NLS-1$
    }

    /**
     * If enabled is true, enable all strips and combox. If enabled is false,
     * disable all strips and combox.
     *
     * @param enabled
     *                true to enable the controls, false to disable them.
     */
    protected void enableControls(boolean enabled) {
        _destroyCheckbox.setEnabled(enabled);
        _priorityLabel.setEnabled(enabled);
        _priorityComboBox.setEnabled(enabled);
        _usageComboBox.setEnabled(enabled);
        _usageLabel.setEnabled(enabled);
        _percentLabel.setEnabled(enabled);
        _descriptionArea.setEditable(enabled);
        _descriptionArea.setEnabled(enabled);
        _efdCacheCheckBox.setEnabled(enabled);
        _dedupCheckBox.setEnabled(enabled);
        // The snapshot panel exists only after initSnapshotPanel has been called.
        if (null != thinPoolSnapshotPanel) {
            thinPoolSnapshotPanel.enableAllControls(enabled);
        }
        // Same check as in _initRAIDGroupPanel. The large element buttons are toggled only when
        // that panel was added.
        if (JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(_subsystem)) {
            _largeElementDefaultRadioButton.setEnabled(enabled);
            _largeElementHighBandwidthRadioButton.setEnabled(enabled);
        }
    }

    protected void enablePriorityFields(boolean enabled) {
        _priorityLabel.setEnabled(enabled);
        _priorityComboBox.setEnabled(enabled);
    }

    /**
     * Method which init RAID Group advanced panel
     */
    private void _initRAIDGroupPanel() {
        // set border
        _raidAdvPanel.setBorder(_emptyRAIDBorder);
        // set layout for panels of "Card for RAID"
        _raidAdvPanel.setLayout(_mainRAIDBorderLayout);
        _priorityPanel.setLayout(_priorityBorderLayout);
        _panel.setLayout(_combineLayout);

        // When MCR is activated, the auto-destroy and priority controls are built but never added
        // to the layout. Their getters then return the initial values.
        _shouldRemoveCompsForMCR = SubsystemHelperClass.isMCRActivated(_subsystem);
        
        if (_shouldRemoveCompsForMCR == false)
        {
        // add borders to each panel
        _raidSubPanel.setBorder(_raidTitledBorder);

        // set layout for the RAID subsection panel
        _raidSubPanel.setLayout(_mainRAIDGridLayout);

        // fill the components into the panel
        _destroyCheckbox.setText(_rscMgr
            .getString("CREATESTORAGEPOOL_STR_AUTO_DESTORY_LABEL")); 
       
        _destroyCheckbox.setSelected(false);
        _destroyCheckbox.setMnemonic(_rscMgr
                .getString("CREATESTORAGEPOOL_STR_MNEMONIC_AUTO_DESTROY")
                .charAt(0));

        _priorityLabel.setText(_rscMgr
                .getString("CREATESTORAGEPOOL_STR_PRIORITY_LABEL")); 
        _priorityPanel.add(_priorityLabel, BorderLayout.WEST);
        _priorityPanel.add(_priorityComboBox, BorderLayout.CENTER);

        _raidSubPanel.add(_destroyCheckbox);
        _raidSubPanel.add(_priorityPanel);
        _panel.add(_raidSubPanel);
        }
        if(_isPSSupported){
            // The box starts unselected, so setSelected(false) below fires no event. The flag is
            // therefore set explicitly here.
            _isAllowPowerSavings = false;
            _powerSavingBox.setText(_psRscMgr.getString("PS_STR_ALLOW_POWER_SAVINGS")); 
            _powerSavingBox
                .addItemListener(new CheckBoxListener());
            _powerSavingBox.setSelected(_isAllowPowerSavings);
            _powerSavingPanel.setLayout(_powerSavingLayout);
            _powerSavingPanel.setBorder(_powerSavingBorder);
            _powerSavingPanel.add(_powerSavingBox);
            _panel.add(_powerSavingPanel);
        }
        // _combineLayout has three rows: the RAID subsection, power saving and this large element
        // panel. Absent panels simply leave rows unused.
        if (JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(_subsystem))
        {
            _panel.add(initLargeElementPanel());
        }
        _raidAdvPanel.add(_panel, BorderLayout.NORTH);
        // add Raid panel into main Card Layout panel
        this.add(_raidAdvPanel, RAIDPANEL);
    }

    private void _initThinPoolPanel() {
        _descriptionArea.setLineWrap(true);
        _descriptionArea.setWrapStyleWord(true);
        _descriptionArea.setFont(this.getFont());
        _descriptionArea.setEditable(true);
        JScrollPane scrollPane = new JScrollPane(_descriptionArea);
        
        // Create Panel for Description Labels
        JPanel descriptionLabels = new JPanel(new BorderLayout());
        descriptionLabels.add(_descriptionLabel, BorderLayout.NORTH);
        
        //Init Advanced Panel
        _thinAdvPanel.setBorder(_emptyThinBorder);
        
        //Init Subpanel
        _thinSubPanel.setBorder(_thinTitledBorder);
        _usagePanel.setBorder(_alertsTitledBorder);
        
        // Set Layouts for Panels
        _thinAdvPanel.setLayout(_mainThinBorderLayout);
        _thinSubPanel.setLayout(_mainGridbagLayout);
        _gbc.fill = GridBagConstraints.BOTH;
        _gbc.gridwidth = GridBagConstraints.REMAINDER;
        _gbc.weightx = 1.0;
        // The thin subsection grid starts at row 0. Every later row is placed by incrementing
        // _gridYPosition and copying it into _gbc.gridy, so the order of the init calls fixes the
        // vertical order. Description is row 0 and usage alerts row 1, then EFD cache,
        // deduplication and snapshots in the order they are initialized.
        _gbc.gridx = _gridYPosition;
        _gbc.gridy = _gridXPosition;
        
        _usagePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        _descriptionPanel.setLayout(_descriptionBorderLayout);
        
        _usageLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_USAGE_ALERT")); 
        _percentLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_PERCENT_CHAR")); 
       
        _descriptionLabel.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_POOL_DESCRIPTION")); 

        _usagePanel.add(_usageLabel);
        _usagePanel.add(_usageComboBox);
        _usagePanel.add(_percentLabel);

        _descriptionPanel.add(descriptionLabels, BorderLayout.WEST);
        _descriptionPanel.add(scrollPane, BorderLayout.CENTER);
        
        //Add Description Panel
        _thinSubPanel.add(_descriptionPanel, _gbc);
        
        //Add Usage Panel
        _gridYPosition++;
        _gbc.gridy = _gridYPosition;
        _thinSubPanel.add(_usagePanel, _gbc);

        // Add Subsection Panel
        _thinAdvPanel.add(_thinSubPanel, BorderLayout.NORTH);
        // Add Thin Advanced Panel
        this.add(_thinAdvPanel, THINPANEL);
    }

    private void _initEFDCachePanel() {
        _efdCacheCheckBox.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_EFD_CACH_ENABLED")); 
       
        _efdCacheCheckBox.addItemListener(new CheckBoxListener());
        // The listener is attached before this call on purpose: the SELECTED event it fires is
        // what sets _isEFDCacheEnabled to true. Reversing the two lines would leave the box
        // checked while isEFDCacheSelected() still returns false.
        _efdCacheCheckBox.setSelected(true);

        _efdCachePanel.setLayout(_efdCacheLayout);
        _efdCachePanel.setBorder(_efdCacheTitledBorder);

        _efdCachePanel.add(_efdCacheCheckBox);
        _gridYPosition++;
        _gbc.gridy = _gridYPosition;
        _thinSubPanel.add(_efdCachePanel, _gbc);
    }
    
    /**
     * Builds the panel on the first call only; later calls (each refresh) keep it and the rate chosen
     * in it. getDedupRate, getTierPreference and getFASTPolicy need it to have run first.
     */
    protected void initDedupPanel(boolean isCompressionEnable) {
        if (_rateCombo != null) {
            return;
        }
        _dedupPanel.setLayout(_dedupLayout);
        
        _dedupPanel.setBorder(new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(148,
                        145, 140)), _rscMgr
                        .getString("CREATESTORAGEPOOL_STR_DEDUPLICATION_BORDER")));

        //add text area
        GridBagConstraints c = new GridBagConstraints();
        // Row 0 holds the tiering note and the policy panel, row 1 the rate label and combo.
        // weightx 1.0 on column 1 gives that column the spare width.
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets = new Insets(5, 5, 5, 5);
        JTextArea tierNote = new JTextArea();
        tierNote.setEditable(false);
        tierNote.setOpaque(false);
        tierNote.setLineWrap(true);
        tierNote.setWrapStyleWord(true);
        tierNote.setFont(this.getFont());
        tierNote.setBorder(BorderFactory.createEmptyBorder());
        tierNote.setText(_poolRscMgr.getString("DEDUPLICATION_TAB_LABLE_LUN_TIERING"));
        _dedupPanel.add(tierNote, c);
        //add tiering policy panel
        c.gridx = 1;
        c.weightx = 1.0;
        _tierPolicyPanel = new TieringPolicyPanel(isCompressionEnable, false, false);
        _dedupPanel.add(_tierPolicyPanel, c);
        
        //add rate label
        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 0.0;
        c.anchor = GridBagConstraints.WEST;
        _dedupPanel.add(new FxLabel(_poolRscMgr
                .getString("DEDUPLICATION_TAB_LABEL_RATE")), c);
        //combo box
        c.gridx = 1;
        c.insets = new Insets(5, 10, 5, 5); 
        c.weightx = 1.0;
        c.insets = new Insets(5, 10, 5, 5); 
        _rateCombo = DeduplicationHelper.populateRateComboBox(null);
        _dedupPanel.add(_rateCombo, c);

        _gridYPosition++;
        _gbc.gridy = _gridYPosition;
        _thinSubPanel.add(_dedupPanel, _gbc);
       
    }

    protected void initSnapshotPanel() {
        // The panel is created and added only once. Repeat calls just refresh its contents through
        // populate().
        if (!_snapPanelHasBeenInitialized) {
            thinPoolSnapshotPanel = new ThinPoolSnapshotPanel();
            thinPoolSnapshotPanel.initialize();
            _gridYPosition++;
            _gbc.gridy = _gridYPosition;
            _thinSubPanel.add(thinPoolSnapshotPanel, _gbc);
            
            _snapPanelHasBeenInitialized = true;
        }
        thinPoolSnapshotPanel.populate();
    }
    
    protected JPanel initLargeElementPanel() {
        JPanel stripePanel = new JPanel();
        
        Border etchedAdvBorder = null;
        etchedAdvBorder = BorderFactory.createEtchedBorder(Color.white,
                 new Color(134, 134, 134));
        
        stripePanel.setBorder(new TitledBorder(etchedAdvBorder, _rscMgr
                .getString("CREATESTORAGEPOOL_STR_STRIPESIZE_BORDER"))); //$NON-NLS-1$
        stripePanel.setLayout(new BorderLayout(5, 10));
        
        JPanel stripeLabelPanel = new JPanel(new BorderLayout(5, 10));
        JLabel stripeAdvLabel = new JLabel();
        stripeAdvLabel.setText(_rscMgr
                .getString("CREATESTORAGEPOOL_STR_STRIPESIZE_LABEL")); //$NON-NLS-1$
        stripeLabelPanel.add(stripeAdvLabel, BorderLayout.NORTH);
        
        JPanel radioPanel = new JPanel();
        radioPanel.setLayout(new GridLayout(2, 1, 10, 10));
        
        _largeElementDefaultRadioButton.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_STRIPESIZE_DEFAULT_TEXT")); //$NON-NLS-1$ 
        // Attached before setSelected(true) so the initial SELECTED event runs through the
        // listener, leaving the high bandwidth flag false.
        _largeElementDefaultRadioButton.addItemListener(new RadioButtonListener());
        _largeElementDefaultRadioButton.setSelected(true);
        _largeElementDefaultRadioButton.setMnemonic(
                _rscMgr
                        .getString(
                                "CREATESTORAGEPOOL_STR_STRIPESIZE_MNEMONIC_DEFAULTRADIO") //$NON-NLS-1$
                        .charAt(0));

        _largeElementHighBandwidthRadioButton.setText(_rscMgr.getString("CREATESTORAGEPOOL_STR_STRIPESIZE_HIGHBANDWIDTH_TEXT")); //$NON-NLS-1$
        _largeElementHighBandwidthRadioButton.addItemListener(new RadioButtonListener());
        _largeElementHighBandwidthRadioButton.setSelected(false);
        _largeElementHighBandwidthRadioButton.setMnemonic(
                _rscMgr
                        .getString("CREATESTORAGEPOOL_STR_STRIPESIZE_MNEMONIC_HIGHBANDWIDTHRADIO") //$NON-NLS-1$
                        .charAt(0));
        _largeElementHighBandwidthRadioButton.setToolTipText(_rscMgr
                .getString("CREATESTORAGEPOOL_STR_STRIPESIZE_TOOLTIP_ADVANCED")); //$NON-NLS-1$
        
        radioPanel.add(_largeElementDefaultRadioButton);
        radioPanel.add(_largeElementHighBandwidthRadioButton);
        
        // The group makes the two buttons exclusive. A switch fires DESELECTED on one and SELECTED
        // on the other, and RadioButtonListener sets the same flag value for both events.
        ButtonGroup group = new ButtonGroup();
        group.add(_largeElementDefaultRadioButton);
        group.add(_largeElementHighBandwidthRadioButton);
        
        stripePanel.add(stripeLabelPanel, BorderLayout.WEST);
        stripePanel.add(radioPanel, BorderLayout.CENTER);
        
        return stripePanel;
    }
    
    public void setLargeElementDefaultRadioButton(boolean isDefaultStripeSize) {
        (isDefaultStripeSize ? _largeElementDefaultRadioButton : _largeElementHighBandwidthRadioButton).setSelected(true);
    }

    public boolean isAllowPowerSavings() {
        return _isAllowPowerSavings;
    }

    public boolean isEFDCacheSelected() {
        return _isEFDCacheEnabled;
    }
    
    public boolean isDedupSelected() {
        return _isDedupSelected;
    }

    public boolean isLargeElementHighBandwidthSelected()
    {
        return _isLargeElementHighBandwidthSelected;
    }    
    
    /**
     * This and the three methods below dereference thinPoolSnapshotPanel, so initSnapshotPanel
     * must have been called first.
     */
    public boolean isPoolCBSelected(){
        return thinPoolSnapshotPanel.isPoolCBSelected();
    }
    
    public boolean isSnapshotCBSelected(){
        return thinPoolSnapshotPanel.isSnapshotCBSelected();
    }
    
    public long[] getPoolSpaceLimits(){
        return thinPoolSnapshotPanel.getPoolSpaceLimits();
    }
    
    public long[] getSnapshotSpaceLimits(){
        return thinPoolSnapshotPanel.getSnapshotSpaceLimits();
    }

    public void setAllowPowerSavings(boolean isAllowPowerSavings) {
        // When the box state changes, CheckBoxListener also fires and writes the same value.
        _isAllowPowerSavings = isAllowPowerSavings;
        _powerSavingBox.setSelected(isAllowPowerSavings);
    }
    
    public String  getSnapshotPoolSpaceErrors(){
        String errorMsg = null;
        long[] poolSpacemsg = getPoolSpaceLimits();
        // Element 0 must be strictly below element 1. For example {60, 80} passes, while {70, 70}
        // or {80, 70} return the error text. A null array returns null, meaning no error.
        if((poolSpacemsg != null) && (poolSpacemsg[0] >= poolSpacemsg[1])){
            errorMsg= _thinPoolRscMgr
            .getString("THINPOOL_STR_ADVANCED_SNAP_POOL_THRESHOLD_INVALID");
        }
        return errorMsg;
    }
    
    public String getSnapshotSpaceErrors(){
        String errorMsg = null;
        long[] snapshotSpaceMsg = getSnapshotSpaceLimits();
        // Same rule as getSnapshotPoolSpaceErrors: {60, 80} gives null, {80, 80} gives the
        // message.
        if((snapshotSpaceMsg != null) && (snapshotSpaceMsg[0] >= snapshotSpaceMsg[1])){
            errorMsg= _thinPoolRscMgr
            .getString("THINPOOL_STR_ADVANCED_SNAPSHOT_THRESHOLD_INVALID");
        }
        return errorMsg;
    }
    
    public int getDedupRate() {
        // The numeric rate is truncated to int.
        int rate = (int) DeduplicationHelper
                .getRateAsNumber((String) _rateCombo.getSelectedItem());
        return rate;
    }
    
    public long getTierPreference() {
        return _tierPolicyPanel.getTierPreference();
    }
    
    public long getFASTPolicy() {
        return _tierPolicyPanel.getFASTPolicy();
    }

    //////////////////////////// PRIVATE CLASS /////////////////////////

    /** default item listener for check boxes. */
    private class CheckBoxListener implements ItemListener {
        /**
         * Shared by the power saving and EFD cache boxes. Each flag tracks only its own source.
         */
        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();
            if (source == _powerSavingBox) {
                if (e.getStateChange() == ItemEvent.DESELECTED) {
                    _isAllowPowerSavings = false;
                }
                else {
                _isAllowPowerSavings = true;
                }
            } else if(source == _efdCacheCheckBox) {
                if (e.getStateChange() == ItemEvent.DESELECTED) {
                    _isEFDCacheEnabled = false;
                } else {
                    _isEFDCacheEnabled = true;
                }
            } else if (source == _dedupCheckBox) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    _isDedupSelected = true;
                } else if (e.getStateChange() == ItemEvent.DESELECTED) {
                    _isDedupSelected = false;
                }                
            }
        }
    }

    /** default item listener for radio buttons. */
    private class RadioButtonListener implements ItemListener {
        /**
         * Both buttons drive one flag: deselecting default or selecting high bandwidth means true,
         * and the reverse means false.
         */
        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();
            if (source == _largeElementDefaultRadioButton) {
                if (e.getStateChange() == ItemEvent.DESELECTED) {
                    _isLargeElementHighBandwidthSelected = true;
                }
                else {
                    _isLargeElementHighBandwidthSelected = false;
                }
            } else if(source == _largeElementHighBandwidthRadioButton) {
                if (e.getStateChange() == ItemEvent.DESELECTED) {
                    _isLargeElementHighBandwidthSelected = false;
                } else {
                    _isLargeElementHighBandwidthSelected = true;
                }
            }
            _logger.debug("isLargeElementHighBandwidthSelected:" + _isLargeElementHighBandwidthSelected);
        }
    }

    //////////////////////////// DATA /////////////////////////

    private JNfxResourceManager _rscMgr = null;

    private JNfxResourceManager _poolRscMgr = null;

    private IFxCoreLogger _logger = null;

    // panel card layout, used for changing between the RAID and Thin Pool panels.
    private CardLayout _mainCardLayout = new CardLayout();

    // card name of the RAID panel
    static final String RAIDPANEL = "Card for RAID"; //$NON-NLS-1$

    // RAID advanced panel, main panel of the RAID card.
    private JPanel _raidAdvPanel = new JPanel();

    // RAID subsection panel, contains the auto-destroy and priority controls.
    private JPanel _raidSubPanel = new JPanel();
    
    // Panel holding the priority label and combo box.
    private JPanel _priorityPanel = new JPanel();
  
    // JCheckBox component for setting Auto-destroy of RAID Group.
    private JCheckBox _destroyCheckbox = new JCheckBox();

    // label used to identify the usage of "priority" combobox
    private JLabel _priorityLabel = new JLabel();

    // combox for priority selection.
    private JComboBox _priorityComboBox = new JComboBox();

    // Border layout used by _raidAdvPanel.
    private BorderLayout _mainRAIDBorderLayout = new BorderLayout();

    // Border layout used by _priorityPanel for ordering panel components.
    private BorderLayout _priorityBorderLayout = new BorderLayout(5, 10);

    // Grid Layout used to stack the components of _raidSubPanel vertically
    private GridLayout _mainRAIDGridLayout = new GridLayout(2, 1, 10, 10);

    // Etched border used to delineate the RAID Level Advanced Panels
    private Border _raidEtchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(
            148, 145, 140));

    // Empty border around the RAID advanced panel
    private Border _emptyRAIDBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);

    // TitledBorder for the RAID subsection panel.
    private Border _raidTitledBorder = null;

    // card name of the Thin Pool panel
    static final String THINPANEL = "Card for Thin"; //$NON-NLS-1$

    // Thin Pool advanced panel, main panel of the Thin card.
    private JPanel _thinAdvPanel = new JPanel();

    // Thin Pool subsection panel.
    private JPanel _thinSubPanel = new JPanel();

    // Alerts Panel
    private JPanel _usagePanel = new JPanel();

    // Description Panel
    private JPanel _descriptionPanel = new JPanel();

    // combox for usage alert selection.
    private JComboBox _usageComboBox = new JComboBox();

    // Pool description field
    private JTextArea _descriptionArea = new JTextArea(3, 30);

    private JLabel _descriptionLabel = new JLabel();

    private JLabel _usageLabel = new JLabel();

    private JLabel _percentLabel = new JLabel();

    // Border layout used by _thinAdvPanel which manages the Main Thin Pool Property Configuration panels.
    private BorderLayout _mainThinBorderLayout = new BorderLayout();

    private BorderLayout _usageBorderLayout = new BorderLayout(5, 10);

    private BorderLayout _descriptionBorderLayout = new BorderLayout(5, 10);

    private GridBagLayout _mainGridbagLayout = new GridBagLayout();

    private GridBagConstraints _gbc = new GridBagConstraints();
    
    // Grid layout position values
    private int _gridXPosition = 0;
    
    /**
     * Row of the last component added to _thinSubPanel. It is only ever incremented.
     */
    private int _gridYPosition = 0;

    // Empty border around the Thin Pool advanced panel
    private Border _emptyThinBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);

    // Etched border used to delineate the alerts panel
    private Border _alertsEtchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(
            148, 145, 140));

    // Etched border used to delineate the Thin Pool subsection panel
    private Border _thinEtchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(
            148, 145, 140));

    // TitledBorder for the usage alerts panel.
    private Border _alertsTitledBorder = null;

    // TitledBorder for Thin Pool Disk Property advanced dialog.
    private Border _thinTitledBorder = null;

    // Panle for Pwoer Saving
    private JPanel _powerSavingPanel = new JPanel();
    // Combine Panel for Power Saving and Large Element
    private JPanel _panel = new JPanel();
    // Layout for Power Saving
    private FlowLayout _powerSavingLayout = new FlowLayout(FlowLayout.LEADING);
    // Combine Layout for Power Saving and Large Element
    private GridLayout _combineLayout = new GridLayout(3, 1, 0, 0);
    // Etched border used to delineate the Power Saving panel
    private Border _psEtchedBorder = BorderFactory.createEtchedBorder(Color.white,
            new Color(134, 134, 134));
    // TitledBorder for Power Saving advanced dialog.
    private Border _powerSavingBorder;
    // Power Saving Check Box
    private JCheckBox _powerSavingBox = new JCheckBox();

    //True if Power Saving is supported.
    private boolean _isPSSupported;
    // Is Allow Power Saving
    private boolean _isAllowPowerSavings;

    // Resource manager for power saving strings
    private JNfxResourceManager _psRscMgr;

    // EFD Cache Panel, contains the EFD cache check box.
    private JPanel _efdCachePanel = new JPanel();

    // Etched border used to delineate EFD Cache Advanced Panels
    private Border _efdEtchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(
      148, 145, 140));
    // TitledBorder for EFD Cache Advanced dialog.
    private Border _efdCacheTitledBorder = null;
    // Efd Cache Box
    private JCheckBox _efdCacheCheckBox = new JCheckBox();
    // Efd Cache Box Layout
    private FlowLayout _efdCacheLayout = new FlowLayout(FlowLayout.LEADING);
    // Is EFD Cache enabled
    private boolean _isEFDCacheEnabled = false;
    
    // Subsystem
    private INaviObject _subsystem = null;
    
    //Deduplication
    private FxPanel _dedupPanel = new FxPanel();
    // Deduplication Check Box
    protected FxCheckBox _dedupCheckBox = new FxCheckBox();
    
    private GridBagLayout _dedupLayout = new GridBagLayout();
    
    // Is Deduplication is selected
    private boolean _isDedupSelected = false;
    
    // Snapshot Panel 
    protected ThinPoolSnapshotPanel thinPoolSnapshotPanel = null;
    
    /**
     * Guards initSnapshotPanel so the snapshot panel is added to the grid only once.
     */
    private boolean _snapPanelHasBeenInitialized = false;
    
    private JNfxResourceManager _thinPoolRscMgr;
    
    // large element
    private JRadioButton _largeElementDefaultRadioButton = new JRadioButton();

    // large element
    private JRadioButton _largeElementHighBandwidthRadioButton = new JRadioButton();

    // Is Large Element High Bandwidth
    private boolean _isLargeElementHighBandwidthSelected = false;

    /**
     * Set from SubsystemHelperClass.isMCRActivated while the RAID panel is built.
     */
    private boolean _shouldRemoveCompsForMCR = false;
    
    private TieringPolicyPanel _tierPolicyPanel;
    
    
    private FxComboBox _rateCombo;
    
    
}
