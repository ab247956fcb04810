package com.emc.navisphere.gui.jnfx.explorer;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.interfaces.INfxDebugModeListener;
import com.emc.navisphere.gui.jnfx.explorer.filter.IExplorerFilter;
import com.emc.navisphere.gui.jnfx.explorer.filter.IExplorerFilterChangeListener;
import com.emc.navisphere.gui.jnfx.explorer.filter.IFilterOption;
import com.emc.navisphere.gui.jnfx.explorer.filter.IFilterOptionChangeListener;
import com.emc.navisphere.gui.jnfx.simulation.JNfxSimulator;
import com.emc.navisphere.logging.JNfxDebug;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

//===========================================================================

/**
 * <p>
 * Title:JNfxExplorerFilterPanel
 * </p>
 * 
 * <p>
 * Description:A filter panel to allow the filtering of information for an
 * explorer. Basically the panel consists of a filterBy, filterFor
 * pair. When the filterBy combo changes the filterFor changes to the options
 * available for the filter type. When the filterFor combo changes the
 * IExplorerFilterChangeListeners are notified so the explorer can display the
 * values appropriately.
 * </p>
 */
public class JNfxExplorerFilterPanel extends JPanel implements
        INfxDebugModeListener, IFilterOptionChangeListener {

    ////////////////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////////////////

    protected static JNfxDebug _debugManager = JNfxDebug.getInstance();

    /**
     * Assigned in jbInit before any label text is read.
     */
    protected JNfxResourceManager _rscMgr = null;
        
    protected JLabel _filterFor = new JLabel();
    
    /**
     * Holds IExplorerFilterChangeListener entries. Notifications loop over a toArray snapshot, so
     * a listener may add or remove listeners while being notified.
     */
    protected Vector _listeners = new Vector();
    
    // Filter Drop down
    protected JComboBox _filterByComboBox = new JComboBox();
    
    // Filter for drop down
    protected JComboBox _filterForComboBox = new JComboBox();
    
    // Results 
	protected JCheckBox _results = new JCheckBox();
	
	// ActionListener for JComboBox
	protected FilterByActionListener _filterByActionLis = new FilterByActionListener();
	// ActionListener for JComboBox
	protected FilterForActionListener _filterForActionLis = new FilterForActionListener();
	// ItemListener for JCheckBox
	protected ResultItemListener _resultListener = new ResultItemListener();
	
	/**
	 * Null until setFilters gets a non-empty array or setCurrentFilter gets a non-null filter.
	 */
	protected IExplorerFilter _currentFilter = null;
	
    ////////////////////////////////////////////////////////////////////////////
    // Construction
    ////////////////////////////////////////////////////////////////////////////

    //-----------------------------------------------------------------------
    /**
     * Constructor for the JNfxExplorerFilterPanel.
     *
     */
    public JNfxExplorerFilterPanel() {
        // Runs while the object is being built, so any subclass overrides of jbInit, _createUI or
        // _populateUI run before that subclass's own field initializers.
        jbInit();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Initialization
    ////////////////////////////////////////////////////////////////////////////

    //-----------------------------------------------------------------------
    /**
     * Prepare UI for JNfxExplorerFilterPanel
     */
    protected void jbInit() {
        // Must come before _createUI, which reads label text through _rscMgr.
        _rscMgr = JNfxResourceManager.getInstance();
 
        _createUI();
        
        // Combo listeners are attached only after the layout is built; _createUI has already
        // disabled the combo boxes.
        _populateUI();
    }

    //-----------------------------------------------------------------------
    /**
     * Build and lay out the panel components.
     */
    protected void _createUI() {
        Border _border = 
            BorderFactory.createEmptyBorder(5,5,0,0);
        Border _bottomBorder = 
            BorderFactory.createEmptyBorder(5,0,5,0);        
            
        this.setLayout(new BorderLayout());
        
        JLabel filterLabel = new JLabel();
        filterLabel.setText(_rscMgr.getString("EXP_FILPANEL_FILTERBY"));

        // Custom Layout managers
        BorderLayout layout3 = new BorderLayout();
        BorderLayout layout1 = new BorderLayout();        
        BorderLayout layout2 = new BorderLayout();
        BorderLayout layout4 = new BorderLayout();
        BorderLayout layout5 = new BorderLayout();          
        BorderLayout layout7 = new BorderLayout();  
        BorderLayout layout8 = new BorderLayout();   
        BorderLayout layout6 = new BorderLayout();          
        BorderLayout layout9 = new BorderLayout(); 

        
        // The JPanel to contain the two groups    filterFor and filterBy     
        JPanel _filterForRootPanel2 = new JPanel();
        JPanel _filterByRootPanel = new JPanel(); 
        
        JPanel _filterByLeftPanel = new JPanel();
        JPanel _filterForLeftPanel = new JPanel();
        
        JPanel _filterByRightPanel = new JPanel();
        JPanel _filterForRightPanel = new JPanel();    

        // Holds the filterFor combo box
        JPanel _filterForComboPanel = new JPanel();

        // This will hold the filterFor group and the results Check Box
        JPanel _resultsPanel = new JPanel();  
             
        // Set the layouts for each of the panel for dealing with positioning
        _filterByRootPanel.setLayout(layout1);
        _resultsPanel.setLayout(layout2);
        _filterByRightPanel.setLayout(layout4);
        _filterByLeftPanel.setLayout(layout5);
        _filterForRootPanel2.setLayout(layout3);        
        layout3.setHgap(5);
        layout1.setHgap(5);
        layout2.setHgap(3);

        // Formatting Filter panel (set panel size)        	           
        _filterForRootPanel2.setBorder(_border);
        // Minimum width 400 and height 24 for the whole filter row.
        _filterForRootPanel2.setMinimumSize(new Dimension(400,24));

        _filterForComboPanel.setLayout(layout8);
        
        _filterFor.setText(_rscMgr.getString("EXP_FILPANEL_FILTERFOR"));
        
        // Filter For LeftPanel
        _filterForLeftPanel.setLayout(layout6);

        // Layout for the panel holding the filterFor label and combo box
        _filterForRightPanel.setLayout(layout9);
                
        // The Results Right panel to hold the results check box
        JPanel _resultsRightPanel = new JPanel();                    
        // Fixed 78x21 size keeps the results check box area from collapsing or stretching.
        _resultsRightPanel.setMinimumSize(new Dimension(78,21));
        _resultsRightPanel.setPreferredSize(new Dimension(78,21));
        _resultsRightPanel.setLayout(layout7);
        
        // Results
        _results.setText(_rscMgr.getString("EXP_FILPANEL_RESULT"));
        _results.setSelected(false);
        
        // This sets the Space between the filterFor label and combo box
        layout9.setHgap(5);

        
        // Filter By and For Empty borders 
        _filterByRootPanel.setBorder(_bottomBorder);
        _resultsPanel.setBorder(_bottomBorder);

        // Build the ------------------------- The Inner Root for 'filterBy'       
        this.add(_filterForRootPanel2, BorderLayout.NORTH);  
                                           
        // Nest the panels to force the correct GUI design
        _filterForRootPanel2.add(_filterByRootPanel,"West");

       	// _filterByRightPanel is placed on the West side, so the "filter by" label shows to the
       	// left of its combo box.
       	_filterByRootPanel.add(_filterByLeftPanel,"Center");     	
       	_filterByLeftPanel.add(_filterByComboBox,"West");
        
        _filterByRootPanel.add(_filterByRightPanel,"West");
        _filterByRightPanel.add(filterLabel,"Center");
        // End of 'Filter By' window
        
        // ------------------------Add the Inner Root for 'filterFor'-----------------
        _filterForRootPanel2.add(_resultsPanel,"Center");

        // The filterFor label and combo group sit West, and the results check box takes the
        // remaining Center space.
        _resultsPanel.add(_filterForRightPanel,"West");

     	// _filterForLeftPanel holds the label and sits West of the combo panel.
     	_filterForRightPanel.add(_filterForLeftPanel,"West");
        _filterForLeftPanel.add(_filterFor,"Center");
                
        _filterForRightPanel.add(_filterForComboPanel,"Center");
        _filterForComboPanel.add(_filterForComboBox,BorderLayout.WEST);
        
        
        // Results
        _resultsPanel.add(_resultsRightPanel,"Center");
        _resultsRightPanel.add(_results,"Center");
        

        // Disable the combo boxes by default
        this.setEnabled(false);
    }

    //-----------------------------------------------------------------------
    /**
     * Attach the listeners and set the visibility of the results check box.
     */
    protected void _populateUI() {
        // Set the data for the ComboBox
        _filterByComboBox.addActionListener(_filterByActionLis);
        _filterForComboBox.addActionListener(_filterForActionLis);

        _results.setVisible(JNfxDebug.getInstance().showCIMPropertiesWindow());
        // Falls back to debug mode or simulation mode 2 only when the CIM properties window does
        // not already make the box visible.
        if (!_results.isVisible()) {
            // Also show the results box in debug mode or simulation mode 2
            _results.setVisible(isModeActive("DEBUG_MODE") || getSimuationRunningMode() == 2);
        }

        _results.addItemListener(_resultListener);
    }
    
    /**
     * A mode the service returns as null counts as inactive.
     */
    private boolean isModeActive(String mode) {
        boolean ret = false;
        FxMode modeSvc = null;
        modeSvc = ((IFxModeService) FxServiceFactory
                .getService("ModeService")).getMode(mode);
        if (modeSvc != null && modeSvc.isModeActive()) {
            ret = true;
        }
        return ret;
    }
    
    /**
     * Returns 0 when SIM_MODE is unknown or inactive; otherwise it returns the simulator's mode
     * number, which _populateUI compares with 2.
     */
    private int getSimuationRunningMode() {
        FxMode mode = null;
        int ret = 0 ;
        mode = ((IFxModeService)FxServiceFactory.getService("ModeService")).getMode("SIM_MODE");
        if(mode!=null && mode.isModeActive()){
            ret = ((JNfxSimulator)FxServiceFactory.getService("NaviSimulationService")).getMode();
        }
        return ret;
    }
    
    ////////////////////////////////////////////////////////////////////////////
    // Public methods
    ////////////////////////////////////////////////////////////////////////////
    //-----------------------------------------------------------------------
    /**
     * This will replace the filters in the panel and make the first one
     * the current filter.
     * @param filters IExplorerFilter[]
     */
    public void setFilters(IExplorerFilter[] filters) {
        
        // Detach the listeners while the filters are replaced
        this._filterByComboBox.removeActionListener(_filterByActionLis);
        // Both combo listeners are detached so removeAllItems, addItem and the selections made in
        // setCurrentFilter do not fire them while the lists are rebuilt.
        this._filterForComboBox.removeActionListener(_filterForActionLis);

        // Only the filterBy list is cleared here. For a null or empty array, setCurrentFilter is
        // skipped, so the old filterFor options and _currentFilter stay in place.
        _filterByComboBox.removeAllItems();
        
        // Add the filters to the mix
        if (filters!=null && filters.length>0 ) {
            for (int i=0; i<filters.length; i++) {
                this._filterByComboBox.addItem(filters[i]);
            }
            // The first filter becomes current and the change listeners are told, all while the
            // combo listeners are still detached.
            setCurrentFilter(filters[0]);    
        }    

        // Add our listeners back to the combo boxes
		this._filterByComboBox.addActionListener(_filterByActionLis);
        this._filterForComboBox.addActionListener(_filterForActionLis);

        // With an empty array, this acts on the previous _currentFilter and again selects its
        // first option.
        this.updateOptionsState(true);
    }
	//-----------------------------------------------------------------------
	/**
	 * Return the filters that this panel holds
	 * 
	 * @return Return the filters we are managing - set with setFilters
	 */
    public IExplorerFilter[] getFilters() {
        // The array follows the combo order, and it is empty when no filters are set.
        IExplorerFilter[] filterArr = new IExplorerFilter[_filterByComboBox.getItemCount()];
        int count = _filterByComboBox.getItemCount();
        IExplorerFilter filter;
        
        for(int i=0;i<count;i++) {
            filter = (IExplorerFilter)_filterByComboBox.getItemAt(i);
            filterArr[i] = filter;
        }
        
        return(filterArr);
    }
    
    //-----------------------------------------------------------------------
    /**
     * 
     * Set the current Filter that is in use.
     * This is called when filters change externally or the user changes
     * the filter with the dropdown.
     * 
     * @param filter IExplorerFilter to activate
     */
    public void setCurrentFilter(IExplorerFilter filter) {
        // Because filter is non-null at this point, the test holds for every non-null filter.
        // Passing the filter that is already current still rebuilds the options and notifies
        // listeners.
        if ((filter!=null) && ((_currentFilter!=null) || (filter!=_currentFilter))) {
            if (_currentFilter!=null) {
                // remove the old option change listener
                _currentFilter.removeOptionChangeListener(this);
            }

            // The selection is made while _currentFilter is still the old filter. If the filterBy
            // listener is attached, it calls back here only when the selection differs from
            // _currentFilter.
            this._filterByComboBox.setSelectedItem(filter);
                
            _currentFilter=filter;
            
            // Clear the list ..
            this._filterForComboBox.removeAllItems();
            // Options are read before this panel registers for option changes on the new filter.
            IFilterOption[] preOptions = _currentFilter.getOptions();
                
            // Populate the filterFor box from which ever filter is set
            _currentFilter.addOptionChangeListener(this);
            // A null or empty option array leaves the filterFor list empty.
            if (preOptions!=null && preOptions.length>0) {
                for (int i=0; i<preOptions.length; i++) {
                    _filterForComboBox.addItem(preOptions[i]);
                }
            }
            // The first option is selected and set on the filter before the listeners below hear
            // of the change.
            updateOptionsState(true);

            // Inform the listeners
            Object[] arr = _listeners.toArray();
            // Listeners get a snapshot, so adding or removing a listener during a callback does
            // not disturb this loop.
            for (int i=0; i<arr.length; i++) {
                ((IExplorerFilterChangeListener)arr[i]).filterActivated(_currentFilter);
            }
        }
    }


    //-----------------------------------------------------------------------
    /**
     * An option has been removed from the filter option set
     * @see com.emc.navisphere.gui.jnfx.explorer.filter.IFilterOptionChangeListener#optionRemoved(IFilterOption)
     * @param o IFilterOption
     */
    public void optionRemoved(IFilterOption o) {
        // Removing the selected option changes the combo selection. If the filterFor listener is
        // attached, this can set the newly selected option on the filter and notify listeners.
        _filterForComboBox.removeItem(o);
        // false keeps the user's current selection instead of jumping back to the first option.
        updateOptionsState(false);
    }
    
    //-----------------------------------------------------------------------
    /**
     * An option has been added to the filter option set
     * @see com.emc.navisphere.gui.jnfx.explorer.filter.IFilterOptionChangeListener#optionAdded(IFilterOption)
     * @param o IFilterOption
     */
    public void optionAdded(IFilterOption o) {
        // Adding to an empty combo makes the new option the selection, which can fire the
        // filterFor listener.
        _filterForComboBox.addItem(o);
        updateOptionsState(false);
    }
  
  
    //-----------------------------------------------------------------------
    /**
     * 
     * Deregister all listeners this object was interested in to shut down
     * clean and with no memory conflicts.
     */
    public void deregisterObserver() {
        // After this, no change listeners remain. setFilters reattaches the combo listeners but
        // not the results item listener.
        _listeners.clear();
            
        _results.removeItemListener(_resultListener);
        this._filterByComboBox.removeActionListener(_filterByActionLis);
        this._filterForComboBox.removeActionListener(_filterForActionLis);

        if (_currentFilter!=null) {
            _currentFilter.removeOptionChangeListener(this);
        }   
    }
    
    //-----------------------------------------------------------------------
    /**
     * 
     * Remove a listener that was notified when the filter changes.
     * 
     * @param listener IExplorerFilterChangeListener
     */
    public void removeFilterListener(IExplorerFilterChangeListener listener) {
        // A null listener, or one that was never added, is ignored.
        if (listener!=null) {
            _listeners.remove(listener);
        }
    }
    
    //-----------------------------------------------------------------------
    /**
     * 
     * Add a change listener which will be notified when the filter changes.
     * 
     * @param listener IExplorerFilterChangeListener
     */
    public void addFilterListener(IExplorerFilterChangeListener listener) {
        // Duplicates are ignored, so each listener is notified once per event.
        if (listener!=null && !_listeners.contains(listener)) {
            _listeners.add(listener);
        }
    }
    
    //-----------------------------------------------------------------------
    /**
     * @see com.emc.navisphere.gui.interfaces.INfxDebugModeListener#debugModeChanged(boolean)
     */
    public void debugModeChanged(boolean activated) {
		//Only set the results box visible if debug is activated.   It will not be selected
		//at this time, so we'll not have to manually notify the listeners
        if (activated)
			_results.setVisible(activated);
        else
        {
            /**
             * if we're turning debug mode off, don't turn off the explorer if the sim
             * data explorer is active and will show the explorer window
             */
            if (JNfxDebug.getInstance().showCIMPropertiesWindow() == true) {
                //the sim data explorer is up, so keep the controls visible!
                return;
            }
            // Clearing a selected box fires ResultItemListener, so listeners hide the result pane
            // before the box disappears; an already cleared box fires nothing.
            _results.setSelected(false);
			// Hidden only when the CIM properties window is not shown, as checked above.
			_results.setVisible(activated);
        }
    }
    
    //-----------------------------------------------------------------------
    /**
     * 
     * Set whether the filter and options combo boxes of this panel
     * will be enabled.
     * 
     * @see javax.swing.JComponent#setEnabled(boolean)
     */
    public void setEnabled(boolean enabled) {
        // Does not call super.setEnabled, so the panel's own enabled flag and the results check
        // box are left unchanged. _createUI also calls this during construction.
        _filterForComboBox.setEnabled(enabled);
        _filterByComboBox.setEnabled(enabled);
    }
    
    //-----------------------------------------------------------------------
    /**
     * Make the GUI update to the state of the filter options
     * @param runListeners boolean 
     */
    protected void updateOptionsState(boolean runListeners) {
        
        // Should only enable as much as we need to
        if (_currentFilter!=null) {
            // A null option array hides the label and combo. An empty array keeps them visible but
            // disabled.
            IFilterOption[] preOptions = _currentFilter.getOptions();
            boolean showFilterFor = (preOptions!=null);

            // Show it only if we need it filtering by options
            _filterForComboBox.setEnabled(showFilterFor);
            _filterForComboBox.setVisible(showFilterFor);
            _filterFor.setVisible(showFilterFor);
            
            // preOptions.length is read only when preOptions is non-null, because of the
            // short-circuit test.
            if (!showFilterFor || preOptions.length<=0) {
                // Don't allow them to choose a suboption
                _filterForComboBox.setEnabled(false);
            } else {
                if (runListeners) {                    
                    // When the filterFor listener is attached, this selection can also notify
                    // listeners. setFilters and the filterBy listener detach it first.
                    _filterForComboBox.setSelectedIndex(0);
                
                    // Sets the first option directly, so the filter holds a selected option even
                    // while the combo listener is detached.
                    _currentFilter.setOption(
                        (IFilterOption)_filterForComboBox.getSelectedItem());
                }
            }   
        }
    }
    
    ////////////////////////////////////////////////////////////////////////////
    // Internal class definitions
    ////////////////////////////////////////////////////////////////////////////
    
    //-----------------------------------------------------------------------
    /**
     * 
     * Listener for the 'filterBy' combo box. Makes the selected filter
     * the current filter when the selection changes.
     * 
     */
    private class FilterByActionListener implements ActionListener  
    {
        //-----------------------------------------------------------------------
        /**
         * FilterByActionListener.actionPerformed()
         * 
         * This method handles a change of the selected 'filterBy' item
         * 
         * @param evt ActionEvent
         * 
         */
        public void actionPerformed(ActionEvent evt) {
            // Dis-able the filterFor listener while these operations are performed
            // to avoid the 'filterFor' listener invocation during the operations.
            if (!_filterByComboBox.getSelectedItem().equals(_currentFilter)) {
                // setCurrentFilter already selects and sets the first option through
                // updateOptionsState(true), so the filterFor listener is not needed during the
                // switch.
                _filterForComboBox.removeActionListener(_filterForActionLis);
                setCurrentFilter(
                    (IExplorerFilter)_filterByComboBox.getSelectedItem());
                // Reattached only on the path where the filter changed, matching the removal
                // above.
                _filterForComboBox.addActionListener(_filterForActionLis);
            }
        }
    }

    
    //-----------------------------------------------------------------------
    /**
     * FilterForActionListener()
     * ActionListener for the 'filterFor' combo box elements.
     * 
     */
    private class FilterForActionListener implements ActionListener 
    {
        //-----------------------------------------------------------------------
        /**
         * FilterForActionListener.actionPerformed()
         * 
         * @param evt ActionEvent
         */
        public void actionPerformed(ActionEvent evt) {
            
            // Null when the filterFor list is empty, for example while it is being cleared;
            // nothing happens in that case.
            IFilterOption preSelectedOption = (IFilterOption)
                _filterForComboBox.getSelectedItem();
            
            if (preSelectedOption!=null) {
                // Only if the selection changed
                if (_currentFilter.getSelectedOption() == null ||
                    !_currentFilter.getSelectedOption().equals(preSelectedOption))
                { 
                    // Listeners are notified only when the option differs, by equals, from the
                    // filter's current selection.
                    _currentFilter.setOption(preSelectedOption);
                    Object[] arr = _listeners.toArray();
                    // Notify the listeners
                    for (int i=0; i<arr.length; i++) {
                        ((IExplorerFilterChangeListener)arr[i]).
                            filterActivated(_currentFilter);
                    }
                }
            }
        }
    } // END  FilterForActionListener() InnerClass
    
    ////////////////////////////////////////////////////////////////////////////
    // Inner Class ItemEvents
    ////////////////////////////////////////////////////////////////////////////
    //----------------------------------------------------------------------------
    /**
     * 
     * ResultItemListener
     * Manages the 'Result' Check Box Element
     * 
     * Just passes the fire event to 
     * IExplorerFilterChangeListener.showResultPane(...)
     * and lets them figure out what to do with it.
     * 
     */
    public class ResultItemListener implements ItemListener {
            
        /**
         * ResultItemListener.itemStateChanged() 
         * 
         * Tells the listeners whether the result pane should be shown.
         * 
         */
        public void itemStateChanged(ItemEvent evt) {
                 
            // Runs for both selecting and clearing the box and passes the box's current state;
            // every listener gets the same value.
            Object[] arr = _listeners.toArray();
            for (int i=0; i<arr.length; i++) {
                ((IExplorerFilterChangeListener)arr[i]).
                    showResultPane(_results.isSelected());
            }
        }
    }

} // End of JNfxExplorerFilterPanel
