/*
 * Provides the dialog in which the user picks which events the event viewer panel shows: a time
 * range, an event code range, a description text, four event types and a default-filter switch.
 * The panel that opens the dialog seeds the controls through the public set methods. Listeners
 * then record which controls changed, using three flags and a list of type codes, and onOk pushes
 * the chosen values back into the panel. Event code choices come from a sorted map of code ranges.
 * The combo box lists their labels in key order, and onOk maps the chosen label back to its
 * numeric bounds. The constructor builds the layout and fills the map and combo through jbInit,
 * while onInit hooks the listeners separately, so changes made before onInit sets no flags.
 */
package com.emc.navisphere.gui.plugins.manager.eventviewer;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Dialog for editing the event viewer filter.
 */
public class EventFilterDlg extends JNfxDialog
{
    /**
     * Construct an event filter dialog object. The filter dialog is
     * used by <code>EventViewerPanel</code>
     */

    public EventFilterDlg(EventViewerPanel eventViewerPanel) throws Exception
    {
        // Field initializers, including _rscMgr and the time range labels, have already run here,
        // so the title lookup can use them. This call sits outside the try, so its exceptions
        // reach the caller instead of being logged.
        super.setTitle(_rscMgr.getString("EV_FILTER_TITLE"));
        try 
        {
            // Creates the logger first so the catch block below can log. The return value is
            // dropped because _getLogger also stores the logger in the field.
            _getLogger();
            // _parent must be set before jbInit runs, because jbInit's first step reads the
            // panel's description.
            _parent = eventViewerPanel;
            jbInit();
         }
        catch(Exception e) 
        {
           // Any failure during layout or range setup is logged and swallowed, so the caller still
           // receives a dialog object, possibly with only part of its controls built or filled.
           _logger.exception(e);
        }
    }

    /**
     * Retrieve a handle to the fx core trace logger. If the logger hasn't
     * been created yet, then create it.
     */
    private IFxCoreLogger _getLogger()
    {
        // The logger is created lazily: on the first call it is looked up by this class's fully
        // qualified name, and later calls return the stored instance.
        if(_logger == null)
        {
            _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }

    /**
     * Component initialization.
     */
    void jbInit() throws Exception
    {
        // Seeds the description field from the owning panel, which depends on _parent already
        // being set by the constructor.
        jTextFieldDescription.setText(_parent.getDescription());
        // These borders share one etched look with a white highlight and a grey shadow.
        // titledBorder1 frames the time range area, titledBorder3 the event type check boxes and
        // titledBorder4 the view-by area.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),_rscMgr.getString("EV_FILTER_LABEL_VIEW"));
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134));
        titledBorder2 = new TitledBorder(border1,_rscMgr.getString("EV_FILTER_LABEL_TYPES"));
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder3 = new TitledBorder(border2,_rscMgr.getString("EV_FILTER_LABEL_TYPES"));
        border3 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
        titledBorder4 = new TitledBorder(border3,_rscMgr.getString("EV_FILTER_LABEL_VIEWBY"));
        // Empty borders add spacing. Each of the three row labels gets five pixels on its right,
        // and the default filter check box gets a small top inset and a wider left inset.
        border4 = BorderFactory.createEmptyBorder(0,0,0,5);
        border5 = BorderFactory.createEmptyBorder(0,0,0,5);
        border6 = BorderFactory.createEmptyBorder(0,0,0,5);
        border7 = BorderFactory.createEmptyBorder(5,15,0,0);
        border8 = BorderFactory.createEmptyBorder();
        jPanelAll.setLayout(borderLayoutAll);
        borderLayoutAll.setVgap(5);
        jPanelViewNType.setLayout(borderLayoutViewNTypes);
        borderLayoutViewNTypes.setHgap(5);
        jPanelType.setBorder(titledBorder3);
        // Rows and columns can be set after setLayout because the grid reads them only when the
        // panel lays out. Four rows in one column stack the type check boxes vertically.
        jPanelType.setLayout(gridLayout1);
        gridLayout1.setRows(4);
        gridLayout1.setColumns(1);
        jCheckInformation.setText(_rscMgr.getString("EV_FILTER_LABEL_INFO"));
        // Each mnemonic is the first character of its resource string. An empty string would throw
        // here, and the constructor's catch would then log it with the remaining layout left
        // unbuilt.
        jCheckInformation.setMnemonic(_rscMgr.getString("EV_FILTER_MNEMONIC_INFO").toCharArray()[0]);
        jCheckError.setText(_rscMgr.getString("EV_FILTER_LABEL_ERROR"));
        jCheckError.setMnemonic(_rscMgr.getString("EV_FILTER_MNEMONIC_ERROR").toCharArray()[0]);
        jCheckWarning.setText(_rscMgr.getString("EV_FILTER_LABEL_WARNING"));
        jCheckWarning.setMnemonic(_rscMgr.getString("EV_FILTER_MNEMONIC_WARNING").toCharArray()[0]);
        jCheckCritical.setText(_rscMgr.getString("EV_FILTER_LABEL_CRITICALERROR"));
        jCheckCritical.setMnemonic(_rscMgr.getString("EV_FILTER_MNEMONIC_CRITICALERROR").toCharArray()[0]);
        jPanelTimeRange.setBorder(titledBorder1);
        jPanelTimeRange.setLayout(borderLayout5);
        // jPanel1 is a two-row grid that holds the time range panel above the view-by panel.
        jPanel1.setLayout(gridLayout2);
        gridLayout2.setRows(2);
        gridLayout2.setColumns(1);
        jPanelViewBy.setBorder(titledBorder4);
        jPanelViewBy.setLayout(borderLayoutViewBy);
        jPanelEventCode.setLayout(borderLayoutEventCode);
        jPanelDescription.setLayout(borderLayout3);
        borderLayoutViewBy.setVgap(5);
        jLabelDescription.setBorder(border5);
        jLabelDescription.setText(_rscMgr.getString("EV_FILTER_LABEL_DESCRIPTION"));
        jLabelEventCode.setBorder(border4);
        jLabelEventCode.setText(_rscMgr.getString("EV_FILTER_LABEL_EVENTCODE"));
        jPanel2.setLayout(borderLayout2);
        jPanel2.setBorder(border8);
        jPanel4.setLayout(borderLayout1);
        jPanel3.setLayout(borderLayout4);
        jLabelAsOf.setBorder(border6);
        jLabelAsOf.setText(_rscMgr.getString("EV_FILTER_LABEL_ASOF"));
        jCheckDefaultFilters.setBorder(border7);
        jCheckDefaultFilters.setText(_rscMgr.getString("EV_FILTER_LABEL_DEFAULTVALUE"));
        jCheckDefaultFilters.setMnemonic(_rscMgr.getString("EV_FILTER_MNEMONIC_DEFAULTVALUE").toCharArray()[0]);
        jPanel5.setLayout(borderLayout6);
        // Layout tree: jPanelAll fills the dialog's center. Its north part holds the row with the
        // view and type panels, and jPanel2 in its center holds the default filter check box.
        this.add(jPanelAll,BorderLayout.CENTER);
        jPanelAll.add(jPanelViewNType,BorderLayout.NORTH);
        // The type check boxes go east, so the time range and view-by panels in the center get the
        // remaining width.
        jPanelViewNType.add(jPanelType, BorderLayout.EAST);
        // The add order sets the grid order from top to bottom: warning, critical, information,
        // error.
        jPanelType.add(jCheckWarning, null);
        jPanelType.add(jCheckCritical, null);
        jPanelType.add(jCheckInformation, null);
        jPanelType.add(jCheckError, null);
        jPanelViewNType.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanelTimeRange, null);
        jPanelTimeRange.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jPanel3,BorderLayout.NORTH);
        // With the label in WEST and the combo in CENTER, the combo stretches while the label
        // keeps its preferred width. The event code and description rows below use the same
        // pattern.
        jPanel3.add(jComboTimeRange,BorderLayout.CENTER);
        jPanel3.add(jLabelAsOf,BorderLayout.WEST);
        jPanel1.add(jPanelViewBy, null);
        jPanelViewBy.add(jPanelEventCode,BorderLayout.NORTH);
        jPanelEventCode.add(jComboEventCode,BorderLayout.CENTER);
        jPanelEventCode.add(jLabelEventCode,BorderLayout.WEST);
        jPanelViewBy.add(jPanelDescription,BorderLayout.SOUTH);
        jPanelDescription.add(jTextFieldDescription, BorderLayout.CENTER);
        jPanelDescription.add(jLabelDescription,BorderLayout.WEST);
        jPanelAll.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jPanel5,BorderLayout.NORTH);
        jPanel5.add(jCheckDefaultFilters,BorderLayout.WEST);
        // An empty help resource string means no F1 help link is set. The dialog still opens and
        // only an error is logged.
        String strHelpBook = _rscMgr.getString("EV_STR_FILTER_HELP");
        if(0 == strHelpBook.length())
        {
            _logger.log(FxCoreLevel.ERROR,"EventFilter: OnInit: Could not initialize help");
        }
        else
        {
            setF1HelpLink(strHelpBook);
        }
        // Order matters here: the range map must be filled before the event code combo is
        // populated from it.
        _setRangeData();
        _initFilterCombobox();
    }

    /**
     * Registers the dialog buttons and hooks the selection change
     * handlers of the filter controls.
     */
    public void onInit() 
    {
        // set button location to be at the bottom of the dialog
        setButtonLocation(BorderLayout.SOUTH);
        // register the standard buttons to be created on the dialog
        showButtons(11);
        //Hook combo box selection change handlers
        jComboTimeRange.addActionListener(new ComboBoxListener());
        // Both combos share one listener class that dispatches on the event source. JComboBox
        // fires an action event on every setSelectedIndex, so from here on programmatic selections
        // through setTimeFilter or setEventCode also set the matching change flag, not only user
        // choices.
        jComboEventCode.addActionListener(new ComboBoxListener());
        //Hook check box selection change handlers
        jCheckError.addItemListener(new CheckBoxListener());
        // Item listeners fire only when a box's selected state actually changes. After this point,
        // a setSelected call that flips a box updates _intDiscreteValue and sets _typeChanged,
        // just as a click does.
        jCheckWarning.addItemListener(new CheckBoxListener());
        jCheckInformation.addItemListener(new CheckBoxListener());
        jCheckCritical.addItemListener(new CheckBoxListener());
        jCheckDefaultFilters.addItemListener(new CheckBoxListener());
    }

   /**
    * This is the Event handler routine designed to maintain user's 
    * selection on OK button
    *
    */
    @Override
    public boolean onOk()  
    {
        // These are the variables used to store dialog settings
        int iTimeIndex;           // time range selection index
        int iEventCodeIndex;      // Event code type index
        String strDescription;    // Event description

        // Get the user selection from ComboBox and invoke parent classes data set functions
        // if any change notification is received previously from events handler routines

        // get selected index for time range selection
        iTimeIndex = jComboTimeRange.getSelectedIndex();
        // apply data change if they were really changed
        if (_timeChanged) 
            _parent.setTimeRange(iTimeIndex); 
        
        //apply data change if they were really changed
        if (_eventCodeChanged)
        {
            // get selected event code type
            iEventCodeIndex = jComboEventCode.getSelectedIndex();
            // get the min and max value corresponding to the selected label;
            // a label without a range entry leaves the event code filter unchanged
            String strSelEvent = (String) jComboEventCode.getSelectedItem();
            // Example: picking the label of the range keyed 0x2100 gives combo index 3, after the
            // All entry and the ranges keyed 0x0000 and 0x2000. The panel then receives index 3
            // with min 0x2100 and max 0x21FF.
            RangeData rangeData = null;
            // This is a linear scan over the map in ascending key order. Labels are compared with
            // equals, so the match depends on the resource text and not on the combo position, and
            // the first equal label wins.
            for (Object treeKey : _rangeDataMap.keySet()) 
            {
                rangeData = _rangeDataMap.get(treeKey);
                if(rangeData.getLabel().equals(strSelEvent))
                {
                    // The panel receives both the combo index and the numeric bounds. For the All
                    // entry the bounds are -1 and -1.
                    _parent.setEventCode(iEventCodeIndex, rangeData.getMin(), rangeData.getMax()); 
                    break;
                }
            }
        }
        
        // The dialog's own Vector object is passed, holding codes 1 to 4 for the checked
        // information, warning, error and critical types. With no boxes checked it is empty.
        if (_typeChanged) 
            _parent.setTypeFilter(_intDiscreteValue); 
            
        // Description and default filter state are applied on every OK, whether or not the user
        // touched them, unlike the three flag-guarded settings above.
        strDescription = jTextFieldDescription.getText();
        _parent.setDescription(strDescription);
        _parent.setDefaultFilterValue(jCheckDefaultFilters.isSelected()); 
        // No input is rejected; the result is true on every path.
        return true;
    }


   /**
    * Cancel button handler; no changes are applied.
    *
    */
    @Override
    public void onCancel()
    {
    }

    /**
     * Event Handler routine to Keep track of selected even code
     */
    private void _onSelChangeEventCode() 
    {
        // Only records that a change happened. onOk reads the actual selected index and label
        // itself.
        _eventCodeChanged = true;
    }
    /**
     * Event Handler routine to Keep track of selected time range
     */
    private void _onSelChangeTimeRange()
    {
        // Lets onOk skip setTimeRange when the time combo never fired. The index itself is read at
        // OK time.
        _timeChanged = true;
    }
    /**
     * Routine to set time range parameters in the filter  
     */
    public void setTimeFilter(int index) 
    {
        // Positions follow _timeRangeFilters: 0 is the All label, followed by the 24, 48 and 72
        // entries at 1, 2 and 3. JComboBox throws IllegalArgumentException for an index below -1
        // or past the last item.
        jComboTimeRange.setSelectedIndex(index);
    }

    /**
     * Routine to select the event code in the filter, optionally adding
     * the I/O error entry first
     */
    public void setEventCode(int index, boolean includeIoError)
    {
        // The extra item is appended after all range labels, so the indices of the map entries
        // stay the same. Each call with true appends one more item.
        if(includeIoError)
        {
            jComboEventCode.addItem(_rscMgr.getString("EV_STR_EVENT_CODE_IO_ERROR"));
        }
        // Right after the I/O error item is appended, its index equals the number of entries in
        // _rangeDataMap, because the map labels fill indices 0 up to one less than that.
        jComboEventCode.setSelectedIndex(index);
    }

    /**
     * Routine to set the value of default filter 
     */
    public void setDefaultFilterState(boolean state) 
    {
        // The box is set directly, and _enableDisableFields is called at once, so the other
        // controls are locked or unlocked even if no item listener is hooked yet.
        jCheckDefaultFilters.setSelected(state);
        // With state true this also resets the time range, types, event code and description to
        // their broadest values.
        _enableDisableFields();
    }

    /**
     * Routine to set the value of info type
     */
    public void setInfoTypeState(boolean state) 
    {
        // Information maps to type code 1 in _intDiscreteValue. A true state adds the code here as
        // well as checking the box, while false only clears the box.
        jCheckInformation.setSelected(state);
        if (state) 
            _intDiscreteValue.add(new Integer(1));
    }

    /**
     * Routine to set the value of warning type 
     */
    public void setWarnTypeState(boolean state) 
    {
        // Warning maps to type code 2. CheckBoxListener uses the same code when the box later
        // changes.
        jCheckWarning.setSelected(state);
        if (state) 
            _intDiscreteValue.add(new Integer(2));
    }

    /**
     * Routine to set the value of error type 
     */
    public void setErrorTypeState(boolean state) 
    {
        // Error maps to type code 3. This is the same value CheckBoxListener adds or removes for
        // jCheckError.
        jCheckError.setSelected(state);
        if (state) 
            _intDiscreteValue.add(new Integer(3));
    }

    /**
     * Routine to set the value of Critical error type
     */
    public void setCriticalErrorTypeState(boolean state) 
    {
        // Critical error maps to type code 4. This is the same value CheckBoxListener adds or
        // removes for jCheckCritical.
        jCheckCritical.setSelected(state);
        if (state) 
            _intDiscreteValue.add(new Integer(4));
    }

    /**
     * Fills the map of event code ranges, keyed by the value that orders
     * them in the event code combo box.
     */
    private void _setRangeData()
    {
        // The All entry uses key -1, the smallest key, so it sorts first and lands at combo index
        // 0. That is the index _enableDisableFields selects when default filters are on.
        _rangeDataMap.put(-1L, new RangeData(-1, -1,_rscMgr.getString("EV_STR_FILTER_ALL")));
        
        // Each key is a long literal. The L suffix is required because the map is keyed by Long,
        // and an int literal would box to Integer and not compile. The low 16-bit blocks mostly
        // span 0x100 codes, for example 0x2100 to 0x21FF.
        _rangeDataMap.put(0x0000L, new RangeData(0x0000, 0x0AFF,_rscMgr.getString("EV_STR_EVENT_CODE_FLARE")));
        _rangeDataMap.put(0x2000L, new RangeData(0x2000, 0x20FF,_rscMgr.getString("EV_STR_EVENT_CODE_NAVI_APP")));
        _rangeDataMap.put(0x2100L, new RangeData(0x2100, 0x21FF,_rscMgr.getString("EV_STR_EVENT_CODE_SPSTATE")));
        _rangeDataMap.put(0x2200L, new RangeData(0x2200, 0x22FF,_rscMgr.getString("EV_STR_EVENT_CODE_NETWORK")));
        _rangeDataMap.put(0x2200L, new RangeData(0x2200, 0x22FF,_rscMgr.getString("EV_STR_EVENT_CODE_NETWORK")));
        _rangeDataMap.put(0x2300L, new RangeData(0x2300, 0x23FF,_rscMgr.getString("EV_STR_EVENT_CODE_HBA")));
        
        _rangeDataMap.put(0x2400L, new RangeData(0x2400, 0x24FF,_rscMgr.getString("EV_STR_EVENT_CODE_JBOD")));
        _rangeDataMap.put(0x2500L, new RangeData(0x2500, 0x25FF,_rscMgr.getString("EV_STR_EVENT_CODE_SUBSYS")));
        
        _rangeDataMap.put(0x2700L, new RangeData(0x2700, 0x27FF,_rscMgr.getString("EV_STR_EVENT_CODE_ATF_MULTI")));
        
        _rangeDataMap.put(0x4000L, new RangeData(0x4000, 0x40FF,_rscMgr.getString("EV_STR_EVENT_CODE_SECURITY_PROVIDER")));

        _rangeDataMap.put(0x4100L, new RangeData(0x4100, 0x41FF,_rscMgr.getString("EV_STR_EVENT_CODE_MONITOR_PROVIDER")));
        
        _rangeDataMap.put(0x4300L, new RangeData(0x4300, 0x43FF,_rscMgr.getString("EV_STR_EVENT_CODE_DIRECTORY_PROVIDER")));
        
        _rangeDataMap.put(0x4400L, new RangeData(0x4400, 0x44FF,_rscMgr.getString("EV_STR_EVENT_CODE_LEGACY_PROVIDER")));
        _rangeDataMap.put(0x4500L, new RangeData(0x4500, 0x45FF,_rscMgr.getString("EV_STR_EVENT_CODE_CIMOM")));
        _rangeDataMap.put(0x4600L, new RangeData(0x4600, 0x46FF,_rscMgr.getString("EV_STR_EVENT_CODE_AUDIT")));

        _rangeDataMap.put(0x4700L, new RangeData(0x4700, 0x47FF,_rscMgr.getString("EV_STR_EVENT_CODE_CLARIION_PROVIDER")));

        _rangeDataMap.put(0x4900L, new RangeData(0x4900, 0x49FF,_rscMgr.getString("EV_STR_EVENT_CODE_PERSISTENCE_PROVIDER")));
        
        _rangeDataMap.put(0x4A00L, new RangeData(0x4A00, 0x4AFF,_rscMgr.getString("EV_STR_EVENT_CODE_NAS_PROVIDER")));
        _rangeDataMap.put(0x4B00L, new RangeData(0x4B00, 0x4BFF,_rscMgr.getString("EV_STR_EVENT_CODE_CLONE_PROVIDER")));
        _rangeDataMap.put(0x4C00L, new RangeData(0x4C00, 0x4CFF,_rscMgr.getString("EV_STR_EVENT_CODE_ISCSI")));
        _rangeDataMap.put(0x4D00L, new RangeData(0x4D00, 0x4DFF,_rscMgr.getString("EV_STR_EVENT_CODE_CLI_PROVIDER")));

        _rangeDataMap.put(0x4E00L, new RangeData(0x4E00, 0x4EFF,_rscMgr.getString("EV_STR_EVENT_CODE_MAPPEDRAID_PROVIDER")));
        
        _rangeDataMap.put(0x4F00L, new RangeData(0x4F00, 0x4FFF,_rscMgr.getString("EV_STR_EVENT_CODE_FAR_PROVIDER")));

        
        _rangeDataMap.put(0x5000L, new RangeData(0x5000, 0x5FFF,_rscMgr.getString("EV_STR_EVENT_CODE_SYNC_PROVIDER")));
        _rangeDataMap.put(0x5100L, new RangeData(0x5100, 0x51FF,_rscMgr.getString("EV_STR_EVENT_CODE_APM_PROVIDER")));

        _rangeDataMap.put(0x5200L, new RangeData(0x5200, 0x52FF,_rscMgr.getString("EV_STR_EVENT_CODE_CONNECTION_PROVIDER")));
        // These four entries split a block more finely. 0x5300 to 0x531F and 0x5320 to 0x533F each
        // cover 32 codes, 0x5340 to 0x536F covers 48, and 0x5370 to 0x538F covers 32.
        _rangeDataMap.put(0x5300L, new RangeData(0x5300, 0x531F,_rscMgr.getString("EV_STR_EVENT_CODE_LUNMIGRATION_CLI_PLUGIN")));
        _rangeDataMap.put(0x5320L, new RangeData(0x5320, 0x533F,_rscMgr.getString("EV_STR_EVENT_CODE_CONNECTION_CLI_PLUGIN")));
        _rangeDataMap.put(0x5340L, new RangeData(0x5340, 0x536F,_rscMgr.getString("EV_STR_EVENT_CODE_SECURITY_CLI_PLUGIN")));
        _rangeDataMap.put(0x5370L, new RangeData(0x5370, 0x538F,_rscMgr.getString("EV_STR_EVENT_CODE_DIRECTORY_CLI_PLUGIN")));

        _rangeDataMap.put(0x6D00L, new RangeData(0x6D00, 0x6DFF,_rscMgr.getString("EV_STR_EVENT_CODE_PROVISION_PROVIDER")));

        _rangeDataMap.put(0x7000L, new RangeData(0x7000, 0x77FF,_rscMgr.getString("EV_STR_EVENT_CODE_ALERTS")));

        // From here the ranges use 32-bit codes, and each block covers 0x10000 codes; for example,
        // 0x40000000 to 0x4000FFFF.
        _rangeDataMap.put(0x40000000L, new RangeData(0x40000000, 0x4000FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_MSG_MGR")));
    
        _rangeDataMap.put(0x41000000L, new RangeData(0x41000000, 0x4100FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_GOVERNOR")));

        _rangeDataMap.put(0x41050000L, new RangeData(0x41050000, 0x4105FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_LOG_SERVICE")));


        _rangeDataMap.put(0x60000000L, new RangeData(0x60000000, 0x6000FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_FLARE_HIGH")));
        _rangeDataMap.put(0x60010000L, new RangeData(0x60010000, 0x6001FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_FLAREADMIN")));

      
        
        _rangeDataMap.put(0x65000000L, new RangeData(0x65000000, 0x6500FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_NAVISPHERE")));
        _rangeDataMap.put(0x70000000L, new RangeData(0x70000000, 0x7000FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_STORAGE_CENTRIC_ADMIN")));
        _rangeDataMap.put(0x71000000L, new RangeData(0x71000000, 0x7100FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_SNAP_COPY")));

        _rangeDataMap.put(0x71050000L, new RangeData(0x71050000, 0x7105FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_REMOTE_MIRROR")));
        
        _rangeDataMap.put(0x71100000L, new RangeData(0x71100000, 0x7110FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_MPS")));

        _rangeDataMap.put(0x71110000L, new RangeData(0x71110000, 0x7111FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_DLS_EXPORT_DRIVER")));
        _rangeDataMap.put(0x71120000L, new RangeData(0x71120000, 0x7112FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_DLU")));
        _rangeDataMap.put(0x71130000L, new RangeData(0x71130000, 0x7113FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_USER_DLU")));
        


        _rangeDataMap.put(0x71150000L, new RangeData(0x71150000, 0x7115FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_PSM")));
        _rangeDataMap.put(0x71160000L, new RangeData(0x71160000, 0x7116FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_TDD")));
        _rangeDataMap.put(0x71170000L, new RangeData(0x71170000, 0x7117FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_TCD")));
        _rangeDataMap.put(0x71180000L, new RangeData(0x71180000, 0x7118FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_CMI")));
        _rangeDataMap.put(0x71190000L, new RangeData(0x71190000, 0x7119FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_SPID")));
        


        _rangeDataMap.put(0x711B0000L, new RangeData(0x711B0000, 0x711BFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_REDIRECTOR")));
        _rangeDataMap.put(0x711C0000L, new RangeData(0x711C0000, 0x711CFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_PHYSICAL_DRIVER")));
        _rangeDataMap.put(0x711D0000L, new RangeData(0x711D0000, 0x711DFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_DRAM_CACHE")));
        _rangeDataMap.put(0x71200000L, new RangeData(0x71200000, 0x7120FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_REBOOTDRIVER")));
        _rangeDataMap.put(0x71210000L, new RangeData(0x71210000, 0x7121FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_KTCONS")));
        _rangeDataMap.put(0x71220000L, new RangeData(0x71220000, 0x7122FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_CDS")));
        _rangeDataMap.put(0x71230000L, new RangeData(0x71230000, 0x7123FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_CMISCD")));
        _rangeDataMap.put(0x71240000L, new RangeData(0x71240000, 0x7124FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_FIBER_DISK")));
        


        _rangeDataMap.put(0x71260000L, new RangeData(0x71260000, 0x7126FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_CLONE")));
        _rangeDataMap.put(0x71270000L, new RangeData(0x71270000, 0x7127FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_FLARE_ERR")));
        _rangeDataMap.put(0x71280000L, new RangeData(0x71280000, 0x7128FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_ROLLBACK")));
        _rangeDataMap.put(0x71290000L, new RangeData(0x71290000, 0x7129FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_FLARE_COM")));
        _rangeDataMap.put(0x712A0000L, new RangeData(0x712A0000, 0x712AFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_DATA_MOVER")));
        _rangeDataMap.put(0x712B0000L, new RangeData(0x712B0000, 0x712BFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_FEDISK_ADMIN")));
        
        _rangeDataMap.put(0x712E0000L, new RangeData(0x712E0000, 0x712EFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_FAST_CACHE")));
        
        _rangeDataMap.put(0x712F0000L, new RangeData(0x712F0000, 0x712FFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_SPLITTER")));
        
        _rangeDataMap.put(0x71330000L, new RangeData(0x71330000, 0x7133FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_ARRAY_INST")));

        _rangeDataMap.put(0x71350000L, new RangeData(0x71350000, 0x7135FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_UCE")));
        _rangeDataMap.put(0x71360000L, new RangeData(0x71360000, 0x7136FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_HAL")));
        _rangeDataMap.put(0x71370000L, new RangeData(0x71370000, 0x7137FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_MAPPED_RAID_DRIVER")));
        _rangeDataMap.put(0x71380000L, new RangeData(0x71380000, 0x7138FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_GENERIC_LAYERED_DRIVER")));
        _rangeDataMap.put(0x71390000L, new RangeData(0x71390000, 0x7139FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_GENERIC_LAYERED_DRIVER_ADMIN_LIB")));
        _rangeDataMap.put(0x713A0000L, new RangeData(0x713A0000, 0x713AFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_MAPPED_RAID_DRIVER_ADMIN_LIB")));
        
        _rangeDataMap.put(0x71400000L, new RangeData(0x71400000, 0x7140FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_MMAN_PHYS")));


        _rangeDataMap.put(0x71450000L, new RangeData(0x71450000, 0x7145FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_ID_MANAGER")));
        
        
        _rangeDataMap.put(0x71480000L, new RangeData(0x71480000, 0x7148FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_APM_ADMIN")));

        _rangeDataMap.put(0x714A8000L, new RangeData(0x714A0000, 0x714AFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_MIGRATION_ADMIN")));


        _rangeDataMap.put(0x71500000L, new RangeData(0x71500000, 0x7150FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_HOST_ADMIN")));
        _rangeDataMap.put(0x71510000L, new RangeData(0x71510000, 0x7151FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_NDU")));
        _rangeDataMap.put(0x71520000L, new RangeData(0x71520000, 0x7152FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_FAR_ADMIN")));
        
        _rangeDataMap.put(0x71550000L, new RangeData(0x71550000, 0x7155FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_MMAN_LOG")));        


        _rangeDataMap.put(0x71570000L, new RangeData(0x71570000, 0x7157FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_MIGRATION_LOG")));
        _rangeDataMap.put(0x715C0000L, new RangeData(0x715C0000, 0x715CFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_IZ_ADMIN")));
        _rangeDataMap.put(0x715F0000L, new RangeData(0x715F0000, 0x715FFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_ALS")));
        _rangeDataMap.put(0x71600000L, new RangeData(0x71600000, 0x7160FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_SPM")));
        _rangeDataMap.put(0x71710000L, new RangeData(0x71710000, 0x7171FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_EKM")));
        
        
        _rangeDataMap.put(0x76000000L, new RangeData(0x76000000, 0x7600FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_GLOBAL_MANAGEMENT")));
        _rangeDataMap.put(0x79000000L, new RangeData(0x79000000, 0x7900FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_STD_DISK_ADMIN")));
        _rangeDataMap.put(0x79500000L, new RangeData(0x79500000, 0x7950FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_SYSTEM_ADMIN")));
        _rangeDataMap.put(0x79510000L, new RangeData(0x79510000, 0x7951FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_EMCPAL")));
        _rangeDataMap.put(0x79520000L, new RangeData(0x79520000, 0x7952FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_CSX")));
        
        // 0x80000000L is the largest key in the map, so this label is listed last among the range
        // entries in the combo.
        _rangeDataMap.put(0x80000000L, new RangeData((long)0x80000000, (long)0x8000FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_WIN")));

        // Keys added from here on fall between earlier ones. TreeMap orders by key, not by
        // insertion, so for instance 0x711A0000 appears between 0x71190000 and 0x711B0000 in the
        // combo.
        _rangeDataMap.put(0x711A0000L, new RangeData(0x711A0000, 0x711AFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_KDBM")));
        _rangeDataMap.put(0x71250000L, new RangeData(0x71250000, 0x7125FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_K10_MISC")));
        _rangeDataMap.put(0x712C0000L, new RangeData(0x712C0000, 0x712CFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_IOMarshal")));
        _rangeDataMap.put(0x71300000L, new RangeData(0x71300000, 0x7130FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_LAYERED_DRV")));
        
        _rangeDataMap.put(0x71310000L, new RangeData(0x71310000, 0x7131FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_CMID")));
        
        _rangeDataMap.put(0x71320000L, new RangeData(0x71320000, 0x7132FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_SMBUS")));
        _rangeDataMap.put(0x71340000L, new RangeData(0x71340000, 0x7134FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_MMAN")));

        
        
        _rangeDataMap.put(0x713B0000L, new RangeData(0x713B0000, 0x713BFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_SFFPT_DRIVER")));
        _rangeDataMap.put(0x713C0000L, new RangeData(0x713C0000, 0x713CFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_CPPTEST")));
        _rangeDataMap.put(0x713D0000L, new RangeData(0x713D0000, 0x713DFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_NVRAMDRV")));
        _rangeDataMap.put(0x713E0000L, new RangeData(0x713E0000, 0x713EFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_NVRAMLIB")));
        _rangeDataMap.put(0x713F0000L, new RangeData(0x713F0000, 0x713FFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_LRU")));
        _rangeDataMap.put(0x71410000L, new RangeData(0x71410000, 0x7141FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_DRV_FOR_RAM_DISK")));
        _rangeDataMap.put(0x71420000L, new RangeData(0x71420000, 0x7142FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_COMMISONER_ADMIN_LIB")));
        _rangeDataMap.put(0x71430000L, new RangeData(0x71430000, 0x7143FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_MMD_DRIVER")));
        _rangeDataMap.put(0x71460000L, new RangeData(0x71460000, 0x7146FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_TMOS")));
        _rangeDataMap.put(0x71470000L,new RangeData(0x71470000,0x7147FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_SATA_FILTER_DRIVER")));

        
        _rangeDataMap.put(0x71490000L, new RangeData(0x71490000, 0x7149FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_APM_DRIVER")));
        _rangeDataMap.put(0x71560000L, new RangeData(0x71560000, 0x7156FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_CMIPCI")));
        _rangeDataMap.put(0x71580000L, new RangeData(0x71580000, 0x7158FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_PEER_WATCH")));
        _rangeDataMap.put(0x71590000L, new RangeData(0x71590000, 0x7159FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_WORKER_THREAD_MGR")));
        _rangeDataMap.put(0x715A0000L, new RangeData(0x715A0000, 0x715AFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_COMMOM_LAYERED_DRIVER")));
        _rangeDataMap.put(0x715B0000L, new RangeData(0x715B0000, 0x715BFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_PCIHALEXP_DRIVER")));
        _rangeDataMap.put(0x715D0000L, new RangeData(0x715D0000, 0x715DFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_RLSCOLLECTOR")));
        _rangeDataMap.put(0x715E0000L, new RangeData(0x715E0000, 0x715EFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_CLONE_OF_A_MIRROR")));
        
        
        _rangeDataMap.put(0x71620000L, new RangeData(0x71620000, 0x7162FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_REMOTE_ANYWHERE")));

        _rangeDataMap.put(0x76500000L, new RangeData(0x76500000, 0x7650FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_DISK_BLOCK_CORRECTION")));
        _rangeDataMap.put(0x76510000L, new RangeData(0x76510000, 0x7651FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_PRIMUS")));
        
        _rangeDataMap.put(0x712D0000L, new RangeData(0x712D0000, 0x712DFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_VIRTUAL_PROVISIONING")));
        _rangeDataMap.put(0x76100000L, new RangeData(0x76100000, 0x7610FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_NETWORK_ADMIN")));
        
        _rangeDataMap.put(0x71650000L, new RangeData(0x71650000, 0x7165FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_COMPRESS")));
        _rangeDataMap.put(0x71660000L, new RangeData(0x71660000, 0x7166FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_AUTO_TIERING")));
        _rangeDataMap.put(0x71670000L, new RangeData(0x71670000, 0x7167FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_ESP")));
        _rangeDataMap.put(0x71680000L, new RangeData(0x71680000, 0x7168FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_SEP")));
        _rangeDataMap.put(0x716A0000L, new RangeData(0x716A0000, 0x716AFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_DEDUPLICATION")));
		_rangeDataMap.put(0x716D0000L, new RangeData(0x716D0000, 0x716DFFFF,_rscMgr.getString("EV_STR_EVENT_CODE_VNX_SNAPSHOT")));
        _rangeDataMap.put(0x71700000L, new RangeData(0x71700000, 0x7170FFFF,_rscMgr.getString("EV_STR_EVENT_CODE_HARDWARE_ERROR_MONITOR")));
    }

    /**
     * Copies the range labels into the event code combo. The iteration order decides which index
     * each label gets, and therefore which index onOk later sends to the panel.
     */
    private void _initFilterCombobox()
    {
        RangeData rangeData = null;
        // keySet of a TreeMap iterates in ascending key order. These labels are added before any
        // I/O error item, which setEventCode may append later.
        for (Object treeKey : _rangeDataMap.keySet()) 
        {
             rangeData = _rangeDataMap.get(treeKey);
             jComboEventCode.addItem(rangeData.getLabel());
        }
    }

    /**
     * Help button handler; shows the help for this dialog through the
     * help manager.
     */  
    public void onHelp()
    {
        // getInstance may return null. In that case no help appears and only an error is logged.
        JNfxHelp helpInstance = JNfxHelp.getInstance();
        if(null != helpInstance)
        {
            helpInstance.showHelpForComponent(this);
        }
        else
        {
            _logger.log(FxCoreLevel.ERROR,
            "EventFilter: Error in onHelp, no Help Manager");
        }
    }

    /**
     * With default filters on, every control is reset to its broadest value and disabled: All
     * time, all four types, All event codes and an empty description. With default filters off,
     * the controls are re-enabled but keep their current values.
     */
    private void _enableDisableFields()
    {
        if (jCheckDefaultFilters.isSelected()) 
        {
            // Once onInit has hooked the listeners, these programmatic changes pass through
            // ComboBoxListener and CheckBoxListener. The reset selections therefore set the change
            // flags, and newly checked boxes add their type codes, so OK applies them like user
            // edits.
            jComboTimeRange.setSelectedIndex(0);
            jComboTimeRange.setEnabled(false);
            jCheckInformation.setSelected(true);
            jCheckInformation.setEnabled(false);
            jCheckCritical.setSelected(true);
            jCheckCritical.setEnabled(false);
            jCheckWarning.setSelected(true);
            jCheckWarning.setEnabled(false);
            jCheckError.setSelected(true);
            jCheckError.setEnabled(false);
            jComboEventCode.setSelectedIndex(0);
            jComboEventCode.setEnabled(false);
            // Clearing the text means onOk then sends an empty description to the panel.
            jTextFieldDescription.setText("");
            jTextFieldDescription.setEnabled(false);
        } 
        else 
        {
            jComboTimeRange.setEnabled(true);
            jCheckInformation.setEnabled(true);
            jCheckCritical.setEnabled(true);
            jCheckWarning.setEnabled(true);
            jCheckError.setEnabled(true);
            jComboEventCode.setEnabled(true);
            jTextFieldDescription.setEnabled(true);
        }
    }

    /* Listener Classes */
    private class CheckBoxListener implements ItemListener
    {
        @Override
        public void itemStateChanged(ItemEvent event)
        {
            // The source is compared with equals against each check box. Swing components inherit
            // Object's equals, so this is an identity check.
            ItemSelectable sel = event.getItemSelectable();
            if( sel.equals(jCheckCritical) ) 
            {
                // new Integer(4) is a fresh object, but Vector.contains and remove use equals, and
                // Integer compares by value, so it matches the stored code 4.
                Integer tmpInt = new Integer(4);
                if (jCheckCritical.isSelected()) 
                    _intDiscreteValue.add(tmpInt);
                else if (_intDiscreteValue.contains(tmpInt))
                    _intDiscreteValue.remove(tmpInt);
            }
            else if( sel.equals(jCheckError) ) 
            {
                Integer tmpInt = new Integer(3);
                if (jCheckError.isSelected()) 
                    _intDiscreteValue.add(tmpInt);
                else if (_intDiscreteValue.contains(tmpInt))
                    _intDiscreteValue.remove(tmpInt);
            }
            else if( sel.equals(jCheckWarning) ) 
            {
                Integer tmpInt = new Integer(2);
                if (jCheckWarning.isSelected()) 
                    _intDiscreteValue.add(tmpInt);
                else if (_intDiscreteValue.contains(tmpInt))
                    _intDiscreteValue.remove(tmpInt);
            }
            else if( sel.equals(jCheckInformation) ) 
            {
                Integer tmpInt = new Integer(1);
                if (jCheckInformation.isSelected()) 
                    _intDiscreteValue.add(tmpInt);
                else if (_intDiscreteValue.contains(tmpInt))
                    _intDiscreteValue.remove(tmpInt);
            }
            else if( sel.equals(jCheckDefaultFilters) ) 
            {
                _enableDisableFields();
            }
            // This is set after every branch, including the default filter box, so onOk then sends
            // the type list even when no type box changed.
            _typeChanged = true;
        }
    }


    private class ComboBoxListener implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            // getSource is the combo that fired. A source matching neither combo is ignored.
            Object eventSender = event.getSource();
            if ( eventSender.equals(jComboEventCode) )
            {
                _onSelChangeEventCode();
            } 
            else if ( eventSender.equals(jComboTimeRange) )
            {
                _onSelChangeTimeRange();
            }
        }
    }

    /**
     * Holds an event code range and its display label.
     */
    private class RangeData {
        /**
         * Defaults of -1 match the bounds given to the All entry. The constructor always
         * overwrites all three fields.
         */
        private long minRange    = -1;
        private long maxRange    = -1;
        private String rangeLabel    = null;
        
        /**
         * Stores the bounds and label exactly as given. onOk and _initFilterCombobox read them
         * back through the getters.
         */
        public RangeData(long min, long max,String label) 
        {    
            minRange = min; 
            maxRange = max;
            rangeLabel = label;
        }
        public long getMin()    {return minRange;}
        public long getMax()    {return maxRange;}
        public String getLabel()    {return rangeLabel;}
    }



    /**
     * Java runs field initializers in textual order, so this must stay above _timeRangeFilters,
     * which calls it while being initialized.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("EventViewer");

    /**
     * The array order fixes the time combo indices 0 to 3. jComboTimeRange further down is built
     * from this array, so the array must be declared above it.
     */
    private String[] _timeRangeFilters = new String[] {
                                                _rscMgr.getString("EV_STR_FILTER_ALL") ,
                                                _rscMgr.getString("EV_STR_TIME_FILTER_24") , 
                                                _rscMgr.getString("EV_STR_TIME_FILTER_48") , 
                                                _rscMgr.getString("EV_STR_TIME_FILTER_72")  
                                            } ;

    /* Selected event types */
    private Vector<Integer> _intDiscreteValue  = new Vector<Integer>();
    
    /* Event code ranges shown in the event code combo box */
    private TreeMap<Long, RangeData> _rangeDataMap = new TreeMap<Long, RangeData>();

    /**
     * Each flag starts false and is set only by a listener. onOk applies the time range, event
     * code or type list only when the matching flag is set.
     */
    private boolean _eventCodeChanged  = false, 
                    _timeChanged  = false,
                    _typeChanged  = false;

    // Reference to the EventViewerPanel class containing 
    // the control that opened this dialog
    private EventViewerPanel _parent = null;

    /**
     * Created by _getLogger in the constructor. jbInit and onHelp use this field directly and rely
     * on that earlier call.
     */
    private IFxCoreLogger      _logger         = null;
    /**
     * The component fields below are package-private and created by their initializers. jbInit
     * sets their text, borders and layouts and nests them.
     */
    JPanel jPanelAll = new JPanel();
    TitledBorder titledBorder1;
    Border border1;
    TitledBorder titledBorder2;
    Border border2;
    TitledBorder titledBorder3;
    Border border3;
    TitledBorder titledBorder4;
    JPanel jPanelViewNType = new JPanel();
    BorderLayout borderLayoutViewNTypes = new BorderLayout();
    JPanel jPanelType = new JPanel();
    BorderLayout borderLayoutAll = new BorderLayout();
    Border border4;
    Border border5;
    /**
     * jbInit gives this grid four rows and one column for the type check boxes.
     */
    GridLayout gridLayout1 = new GridLayout();
    JCheckBox jCheckInformation = new JCheckBox();
    JCheckBox jCheckError = new JCheckBox();
    JCheckBox jCheckWarning = new JCheckBox();
    JCheckBox jCheckCritical = new JCheckBox();
    Border border6;
    JPanel jPanel1 = new JPanel();
    JPanel jPanelTimeRange = new JPanel();
    /**
     * jbInit gives this grid two rows and one column for the time range and view-by panels.
     */
    GridLayout gridLayout2 = new GridLayout();
    JTextField jTextFieldDescription = new JTextField();
    /**
     * Starts empty. jbInit fills it from _rangeDataMap, and setEventCode may append the I/O error
     * item.
     */
    JComboBox<String> jComboEventCode = new JComboBox<String>();
    JPanel jPanelViewBy = new JPanel();
    BorderLayout borderLayoutEventCode = new BorderLayout();
    JPanel jPanelEventCode = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanelDescription = new JPanel();
    BorderLayout borderLayoutViewBy = new BorderLayout();
    JLabel jLabelDescription = new JLabel();

    JLabel jLabelEventCode = new JLabel();
    Border border7;
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border8;
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JLabel jLabelAsOf = new JLabel();
    BorderLayout borderLayout4 = new BorderLayout();
    /**
     * Built from _timeRangeFilters, so it holds four items from the start with index 0, the All
     * label, selected by default.
     */
    JComboBox<String> jComboTimeRange = new JComboBox<String>(_timeRangeFilters);
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    /**
     * Drives _enableDisableFields, both through CheckBoxListener and through
     * setDefaultFilterState. Its state is sent to the panel on every OK.
     */
    JCheckBox jCheckDefaultFilters = new JCheckBox();
    BorderLayout borderLayout6 = new BorderLayout();
}
