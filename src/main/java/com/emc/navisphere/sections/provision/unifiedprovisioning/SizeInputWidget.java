package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxCheckBox;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.navisphere.common.commonwidgets.CommonWidget;
import com.emc.navisphere.common.commonwidgets.INumObjs;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxValidateDocument;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SizeInputWidget extends CommonWidget implements ChangeListener {

    private FxTextField _sizeField = null;
    private FxComboBox  _unitComboBox = null;
    private FxCheckBox  _thinCheckBox = null;
    private FxButton    _calculateMaxButton = null;
    private FxLabel     _sizeLabel = null;

    private String      _objTypeNameSingular = null; 
    private String      _objTypeNamePlural = null;  
    
    JNaviProvision_ThinFeature  _thinFeature = null;
    JNaviProvision_ThinPool     _thinPool = null; 
    
    INumObjs _numObjsProvider = null;
    
    boolean    _isCompressedLUN = false;

    private FxResourceBundle _bundle = null;
    private static String widgetsBundle = 
        "com.emc.navisphere.sections.provision.resources.SizeInputWidget"; 

    private IFxCoreLogger _logger;

    private static int NUM_NUMERIC_FIELD_COLUMNS = 10;
    private List <ChangeListener>     _thinCheckBoxListeners = null;   
    SizeDocument                      _sizeFieldDocument = null;

    /**
     * Custom inner document class that validates the size field against a value range.
     */
    protected class SizeDocument extends JNfxValidateDocument {

        SizeDocument(long rangeStart, long rangeEnd) {
            super(rangeStart, rangeEnd, null);
        }

        public void setDirtyFlag(boolean state){}

        public boolean getProcessListener(){
            return false;
        }
    }

    /**
     * Custom button listener for Calculate Max button
     * which starts the max usable size calculation
     */
    private class CalculateMaxButtonListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            _calculateMaxLUNSizeThreaded();  
        }
    }

    /**
     * The caller must pass objTypeNameSingular and objTypeNamePlural
     * 
     * @param blockSubsystem
     * @param pool
     * @param isCompressedLUN
     * @param numObjsProvider
     * @param objTypeNameSingular
     * @param objTypeNamePlural
     */
    SizeInputWidget(JEV_SPSubsystem blockSubsystem, JNaviProvision_ThinPool pool,
    				boolean isCompressedLUN, INumObjs numObjsProvider, String objTypeNameSingular, String objTypeNamePlural) {
        
    	// A null subsystem leaves the thin feature null. The checkbox is then never placed, and
    	// validate skips its checks.
    	if (blockSubsystem != null) {
            _thinFeature =  blockSubsystem.getThinFeature();
        }
    	
        _thinPool = pool;
        _isCompressedLUN = isCompressedLUN;
        _objTypeNameSingular = objTypeNameSingular;
        _objTypeNamePlural = objTypeNamePlural;
        
        _numObjsProvider = numObjsProvider;
        
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        _bundle = FxResourceBundle.getBundle(widgetsBundle);
    	
        _thinCheckBoxListeners = new ArrayList<ChangeListener> ();

        _createComponents();
        _layoutComponents();
    }
    
    /**
     * Creates the size, unit and thin Components
     */
    protected void _createComponents() {
        _sizeLabel = new FxLabel(_bundle.getString("SIZE_LABEL_TEXT"));
        _sizeField = new FxTextField("");
        _sizeField.setColumns(NUM_NUMERIC_FIELD_COLUMNS);
        _sizeFieldDocument = new SizeDocument(1L, Long.MAX_VALUE);
        _sizeField.setDocument(_sizeFieldDocument);
        _sizeField.setToolTipText(_bundle.getFormattedString("SIZE_TOOLTIP", new Object [] {_objTypeNameSingular} ));

        Dimension dim = _sizeField.getPreferredSize();
        dim.setSize(100, dim.height);
        _sizeField.setMaximumSize(dim);

        // initialize _unitComboBox
        String []comboStrings = { JNfxConversions.getCapacityUnitAsString (2), 
                JNfxConversions.getCapacityUnitAsString (4)}; 
        // The two choices are unit codes 2 and 4, megabytes and gigabytes. getUnit and
        // getInputSizeInBlocks map the selected text back to its code, so the entries must be the
        // strings from getCapacityUnitAsString.
        _unitComboBox = new FxComboBox(comboStrings);
        _unitComboBox.setToolTipText(_bundle.getString("UNIT_TOOLTIP"));
        _unitComboBox.setMaximumSize(_unitComboBox.getPreferredSize());
        
        _thinCheckBox = new FxCheckBox(_bundle.getString("THIN_CHECKBOX_LABEL_TEXT"));
        // The widget listens to its own checkbox and relays each change to the listeners
        // registered through addThinListener.
        _thinCheckBox.addChangeListener(this);
        _thinCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 5,
                                                                0, 0));

        // Must run after the checkbox exists and before the layout. The button state is likewise
        // set only after the button is created.
        _setThinCheckBoxState();

        _calculateMaxButton = new FxButton(_bundle.getString("CALCULATE_MAX_BUTTON_LABEL_TEXT"));
        _calculateMaxButton.addActionListener(new CalculateMaxButtonListener());
        _calculateMaxButton.setToolTipText(_bundle.getFormattedString("CALCULATE_MAX_BUTTON_TOOLTIP",
                                           new Object [] {_objTypeNameSingular, _objTypeNamePlural} ));
        _setCalculateMaxButtonState();
    }

    /**
     * Enable button only if _thinPool is not null
     */
    private void _setCalculateMaxButtonState() {
        // The button needs a pool. _setSizeInputsEnabled(true) enables it again without checking
        // for one.
        if (_thinPool == null) {
            _calculateMaxButton.setEnabled(false);
        } else {
            _calculateMaxButton.setEnabled(true);
        }
    }
    
    /**
     * Create the Panel that displays the Size text field, the Unit Combo box, and the ThinCheckBox
     */
    protected void _layoutComponents() {

        this.setLayout (new BorderLayout());
        
        FxPanel topPanel = new FxPanel();
        topPanel.setLayout(new BorderLayout());

        FxPanel bottomPanel = new FxPanel();
        bottomPanel.setLayout(new BorderLayout());
        
        // create sub-panels for each "line" in the main panel
        FxPanel sizePanel = new FxPanel();
        sizePanel.setLayout(new BorderLayout());

        sizePanel.add(_sizeLabel, BorderLayout.WEST);
        sizePanel.add(_sizeField, BorderLayout.EAST);
        sizePanel.setBorder(BorderFactory.createEmptyBorder(0, 0,
                                                            0, 5));
        
        FxPanel unitPanel = new FxPanel();
        unitPanel.setLayout(new BorderLayout());

        unitPanel.add(_unitComboBox, BorderLayout.WEST);
       
        // Layout runs only from the constructor, so the checkbox is placed only if the thin
        // feature was known at construction.
        if (_thinFeature != null) {
           unitPanel.add(_thinCheckBox, BorderLayout.EAST); 
        }

        FxPanel linePanel = new FxPanel();
        linePanel.setLayout(new BorderLayout());

        linePanel.add(sizePanel, BorderLayout.WEST);
        linePanel.add(unitPanel, BorderLayout.EAST);

        topPanel.add(linePanel, BorderLayout.WEST);
        topPanel.add(new FxLabel(""), BorderLayout.CENTER);

        bottomPanel.add(_calculateMaxButton, BorderLayout.WEST);
        
        bottomPanel.add(new FxLabel(""), BorderLayout.CENTER);

        bottomPanel.setBorder(BorderFactory.createEmptyBorder(5, 0,
                                                              0, 0));
               
        FxPanel innerPanel = new FxPanel();
        innerPanel.setLayout(new BorderLayout());
        innerPanel.add(topPanel, BorderLayout.NORTH);
        innerPanel.add(bottomPanel, BorderLayout.SOUTH);

        this.add(innerPanel, BorderLayout.NORTH);
    }

    /**
     * Based on thin navi feature and whether or not instance is creating thin objects,
     * make sure this checkbox is selected or not and set status.
     */
    protected void _setThinCheckBoxState() {
        try {
            
            // if virtual provisioning is not enabled, then hide the Thin CheckBox (don't remove it)
            if (_thinFeature != null) {
                // When virtual provisioning is off, the checkbox is hidden but stays in the
                // layout. The early return leaves its selected and enabled state unchanged, and
                // getThinSelection still reads it.
                if (!_thinFeature.IsVirtualProvisioningEnabled()) {
                    _thinCheckBox.setVisible(false);
                    return;
                }
            }

            if (_thinPool != null) {
            }
            // A compressed LUN forces thin on and locks it. The other branch only unlocks the
            // checkbox, so an existing selection stays as it is.
            if (_isCompressedLUN) {
                _thinCheckBox.setSelected(true);
                _thinCheckBox.setEnabled(false);
                _thinCheckBox.setToolTipText(_bundle.getFormattedString("THIN_CHECKBOX_COMPRESSION_TOOLTIP", 
                                             new Object [] {_objTypeNamePlural}));
            }
            else {
                _thinCheckBox.setEnabled(true);
                _thinCheckBox.setToolTipText(_bundle.getFormattedString("THIN_CHECKBOX_TOOLTIP", 
                                             new Object [] {_objTypeNamePlural}));
            }
        }
        catch (Exception e) {
            _logger.exception(e);
        }
    }

    /**
     * @return the size of the object in blocks as specified by the user in the text field, or -1 if it cannot be read.
     */
    public long getInputSizeInBlocks() {
        // Returns -1 when the field is empty, is not a number, or the conversion fails. validate
        // treats any negative value as no size entered.
        long sizeInBlocks = 0;
        try {
            long size = 0;
            int units = JNfxConversions.getCapacityUnitsEnumValue((String)_unitComboBox.getSelectedItem());
                size = Long.parseLong(_sizeField.getText());

            // 3 is the blocks unit
            sizeInBlocks = JNfxConversions.convertUnits(size, units, 3);

        } catch (Exception e) {
            _logger.exception("SizeInputWidget.getUserSizeInBlocks", e);            
            sizeInBlocks  = -1;
        }
        return sizeInBlocks;
    }
    
    /**
     * @return enum value of units selected by user (ex. MEGABYTES)
     */
    public int getUnit() {
        return JNfxConversions.getCapacityUnitsEnumValue((String)_unitComboBox.getSelectedItem());
    }
    
    /**
     * @return if the user selected the thin checkbox
     */
    public boolean getThinSelection() {
        return _thinCheckBox.isSelected();
    }
    
    /** 
     * Set the backstore storage pool
     * 
     * @param thinPool
     */
    public void setStoragePool (JNaviProvision_ThinPool thinPool) {
        _thinPool = thinPool;
        _setThinCheckBoxState();
        _setCalculateMaxButtonState();
    }

    /**
     * The user of this class can identify if the LUN is compressed and set this parameter;
     * also causes thin checkbox to be set
     * 
     * @param isCompressedLUN true if for expanding compressed LUN
     */
    public void setLUNCompression(boolean isCompressedLUN) {
        _isCompressedLUN = isCompressedLUN;
        _setThinCheckBoxState();
    }
    
    /**
     * Registers a listener that is informed when the thin checkbox changes.
     * 
     * @param listener
     */
    public void addThinListener(ChangeListener listener) {
        _thinCheckBoxListeners.add(listener);
    }
    
    /**
     * Removes the registered listeners when the widget is no longer needed.
     */
    public void unInitialize() {
        // Removes every action listener on the button and every change listener on the checkbox,
        // including the widget itself. It then drops the relayed listeners.
        ActionListener []listeners =  _calculateMaxButton.getActionListeners() ;
        ChangeListener []cListeners = null;
        if (listeners != null) {
            for (int i = 0; i < listeners.length; i++) {
                _calculateMaxButton.removeActionListener(listeners[i]);
            }
        }
        
        cListeners = _thinCheckBox.getChangeListeners();
        if (cListeners != null) {
            for (int i = 0; i < cListeners.length; i++) {
                _thinCheckBox.removeChangeListener(cListeners[i]);;
            }
        }
        
        if (_thinCheckBoxListeners != null) {
            _thinCheckBoxListeners.clear();
        }
        super.unInitialize();
    }
    
    /**
     * This method disables the size inputs and spawns a thread to 
     * calculate Max Usable size and repopulate size field and unit drop down box based on result 
     */
    protected void _calculateMaxLUNSizeThreaded() {
        // disable the size fields
        _setSizeInputsEnabled(false);

        // spawn a thread to calculate the max size
        (new FxCoreSwingWorker() {

            public Object doInBackground() {
                return _calculateMaxLUNSize();
            }
            
            public void done() {
                try {
                    // display the results (we get back just the size value and not units)
                    Long auxSize = (Long) (getObject());
                    _displayBlockValue(auxSize);
                } finally {
                    // enable all controls
                    _setSizeInputsEnabled(true);
                }                
            }
        
        }).execute(); 
    }
    
    /**
     * Calculate the Max Usable Size - if the thin checkbox is selected, use the thin feature's
     * max thin LUN size, otherwise check for the max usable in the storage pool.
     * 
     * @return 0 if the number of objects is not available or not positive, null if the thin
     * objects are missing or on error, otherwise the block value.
     */
    private Long _calculateMaxLUNSize () {
        // return value
        long maxLUNSize = 0;
        try {
            // if unable to get num LUNs, return 0 as size
            if (_numObjsProvider == null) {
                return new Long(0);
            }
            int numObjs = _numObjsProvider.getNumObjs();
            if (numObjs <=0 ) { 
                return new Long(0);
            } 
            
            if (_thinPool == null || _thinFeature == null) {
                return null;  // no knowledge
            }
            // if we are checking size for thin, then check Max size
            if (_thinCheckBox.isSelected()) {
                _thinFeature.refreshProperties(new String [] {"MaxTLUsize"});
                maxLUNSize = _thinFeature.MaxTLUsize();
            }
            else {  //otherwise check pool
                maxLUNSize = BindUtility.getActualSupportedLUNSize (_thinPool, numObjs);
            }
        }
        catch (Exception e) {
            _logger.exception("SizeInputWidget.calculateMaxLUNSize()", e);
            return null;
        }
        return new Long (maxLUNSize);
    }
    
    /**
     * Method to display block value in the value field and select proper unit in the drop down box.
     * 
     * @param passedValue - value in blocks
     */
    protected void _displayBlockValue(Long passedValue) {
        // 2 is megabytes, 3 is blocks, 4 is gigabytes
        int units = 2;
        long value = 0;

        try {	        
            if (passedValue == null) {
                value = 0;
            }
            else {
                // Gigabytes are preferred whenever the converted value is non-zero. A size that
                // comes out as 0 in gigabytes is shown in megabytes instead.
                value = JNfxConversions.convertUnits(passedValue, 3, 4);
                if (value != 0) {
                    units = 4;
                }
                else {
                    value = JNfxConversions.convertUnits(passedValue, 3, 2);
                    units = 2;
                }
            }
        }
        catch (Exception e) {
            _logger.exception("SizeInputWidget._displayBlockValue()", e);
        }
        // A null result, or a failed conversion, shows 0 with megabytes selected.
        _sizeField.setText(Long.toString(value));
        _unitComboBox.setSelectedItem(JNfxConversions.getCapacityUnitAsString(units));
    }

    /**
     * Method to enable disable all the components for this control. Must be called with "false" while
     * other fields are being calcuated.
     * @param enable  If false disable all the controls, if true enable them
     *  
     */
    protected void _setSizeInputsEnabled (boolean enable) {
        _sizeField.setEnabled(enable);
        _unitComboBox.setEnabled(enable);
        _calculateMaxButton.setEnabled(enable);    
    }

    /**
     * @param message receives the error message in its first element
     * @return false if the input is invalid
     */
    public boolean validate(String [] message)
    {
        // The caller must pass a non-null array with at least one element. message[0] is written
        // only on a false return.
        if (message == null) {
            _logger.error("null error Message string in sizeInputWidget.validate()");
            return false;
        }

        // When the thin feature or the pool is missing, the error is logged and the input passes
        // without any checks.
        if ( _thinFeature == null || _thinPool == null) {
            _logger.error("SizeInputWidget.validate(); thin objects missing");
            return true;
        }

        long inputLUNSizeInBlocks = getInputSizeInBlocks ();       
        if (inputLUNSizeInBlocks < 0) {
            message[0] = _bundle.getString("NO_SIZE_ENTERED");
            return false;
        }
        try {
            long minLUNSize = 0;
            long maxLUNSize = 0;
            // The thin checkbox selects which limits apply, thin (MinTLUsize/MaxTLUsize) or the
            // non-thin MinDLUsize/MaxDLUsize.
            if (getThinSelection()) {
                minLUNSize = _thinFeature.MinTLUsize();
                maxLUNSize = _thinFeature.MaxTLUsize();
            }
            else {
                minLUNSize = _thinFeature.MinDLUsize();
                maxLUNSize = _thinFeature.MaxDLUsize();
            }

            inputLUNSizeInBlocks = getInputSizeInBlocks ();
            // validate against limits
            if (inputLUNSizeInBlocks < minLUNSize || inputLUNSizeInBlocks > maxLUNSize) {

                int units = getUnit();
                long minLUNSizeConverted =  JNfxConversions.convertUnits(minLUNSize, 3, units);
                long maxLUNSizeConverted =  JNfxConversions.convertUnits(maxLUNSize, 3, units);

                // special case when we cannot create any LUN is when maxLUNSizeConverted is <= 0
                // put up a message to indicate pool is exhausted/full
                if (maxLUNSizeConverted <= 0) {
                    String msgInsert0 = null;
                    message[0] = _bundle.getFormattedString("NO_SPACE_TO_CREATE_OBJECT", 
                            new Object [] {_objTypeNamePlural});
                    return false;
                }

                // put up normal range check message
                String msgInsert0 = null;
                // A minimum that converts to 0 or less is shown as 1.
                if (minLUNSizeConverted <= 0) {
                    msgInsert0 = Long.toString(1);
                }
                else {
                    msgInsert0 = Long.toString(minLUNSizeConverted);
                }
                message [0] = _bundle.getFormattedString("INVALID_SIZE_FOR_FEATURE_LIMITS", 
                                                       new Object [] {msgInsert0, Long.toString(maxLUNSizeConverted)});
                return false;
            }

            // validate number of LUNS - it MUST be positive
            int numObjs = _numObjsProvider.getNumObjs();
            if (numObjs <=0 ) { 
                message [0] = _bundle.getFormattedString("NO_NUMBER_ENTERED", new Object [] {_objTypeNamePlural});
                return false;
            } 

            // check max usable
            long maxUsableLUNSize = _calculateMaxLUNSize();
            if (inputLUNSizeInBlocks <= maxUsableLUNSize) {
                return true;
            }

            // check for just one requested LUN or multiple
            if (numObjs == 1) {
                message[0] = _bundle.getFormattedString("INSUFFICIENT_SPACE_IN_POOL_SINGULAR", 
                        new Object [] {_objTypeNameSingular, _sizeField.getText(), (String)_unitComboBox.getSelectedItem()});
                return false;
            }
            else {
                message[0] = _bundle.getFormattedString("INSUFFICIENT_SPACE_IN_POOL_PLURAL", 
                        new Object [] {numObjs, _objTypeNamePlural, _sizeField.getText(), 
                                       (String)_unitComboBox.getSelectedItem(), _objTypeNameSingular});
                return false;
            }
        }
        // do not hold up operation due to validation errors
        catch (Exception e) {
            _logger.exception("SizeInputWidget - validate()", e);
        }
        return true;
    }
    
    /**
     * Called to update Block subsystem
     */
    public void setBlockSubsystem(JEV_SPSubsystem blockSubsystem)
    {
        // A null subsystem is ignored and the current thin feature is kept.
        if (blockSubsystem != null) {
            _thinFeature = blockSubsystem.getThinFeature();    
            _setThinCheckBoxState();     
        }
    }
    
    /**
     * Checkbox state changed - if monitors exist, inform them
     */
    public void stateChanged(ChangeEvent anEvent) {
        int num = _thinCheckBoxListeners.size();
        if (num > 0) {
            ChangeEvent event = new ChangeEvent(this);
            for (int i = 0; i < num; i++)  {
                ChangeListener cb = _thinCheckBoxListeners.get(i);
                if (cb != null) {
                    try {
                        cb.stateChanged(event); 
                    }
                    catch (Exception e) {
                        _logger.exception("Error informing ChangeListener of thin checkbox change", e);
                    }
                }
            }
        }
    }
    
}
