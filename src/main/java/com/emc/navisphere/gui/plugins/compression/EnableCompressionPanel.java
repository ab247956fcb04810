/*
 * Builds the content panel of the enable-compression dialog: a read-only notice naming the LUN, a
 * combo of thin pools with room for the LUN, a rate combo, and a button that creates a new thin
 * pool. The dialog hands in the LUN, subsystem and pools through the setters, calls populate, and
 * later reads the choice back through the three getters. Displayed pool labels are the keys of two
 * hashtables that give back each pool's ID and name. Button 1 of the dialog's button panel (OK) is
 * switched on or off as the pool list and selections change, and creating a pool re-polls the
 * subsystem in a background worker before repopulating.
 */
package com.emc.navisphere.gui.plugins.compression;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextPane;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.plugins.manager.provisioning.CreateStoragePoolDialog;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

public class EnableCompressionPanel extends FxPanel implements ActionListener{
	// Global Widget objects
    private FxDialogView.FxDialogButtonPanel	 _parentDiagBtnPanel = null;
	private FxResourceBundle 	 _rscBundle		  	 = null;
	private IFxCoreLogger 		 _logger 			 = null;
	
	// Model objects
	private JEV_LU 		 _wLU 	 = null;
	private JNaviProvision_ThinPool[]		 _pools	 = null;
	private JEV_SPSubsystem 		 _subsystem 	 = null;
	/**
	 * Maps each combo label to its pool ID; the getters treat an empty table as no usable pool
	 * being listed.
	 */
	private Hashtable<String, Long> _poolInfoIDHashtable   = new Hashtable<String, Long>();
	/**
	 * Maps the same combo labels to the pool's plain name, which the dialog shows in its
	 * confirmation and error messages.
	 */
	private Hashtable<String, String>	_poolInfoNameHashtable = new Hashtable<String, String>();
	/**
	 * Passed to CreateStoragePoolDialog so that the create button makes a thin pool.
	 */
	protected static final int THIN_POOL_POOL_TYPE      = 1;    // pool type of a thin pool
	
	private CompressionHelper _compressionHelper		= null;
	
	// Layout Widget objects
	private FxPanel     _mainFxPanel			   = new FxPanel(new BorderLayout(20, 20)); 
	private FxTextPane  _noticeTextPane			   = new FxTextPane();
	private FxPanel     _userInputFxPanel	       = new FxPanel(new BorderLayout(20, 20));
	private FxPanel		_labelsFxPanel			   = new FxPanel(new GridLayout(2, 1, 20, 20));
	private FxLabel 	_stgPoolFxLabel			   = new FxLabel();
	private FxLabel 	_rateFxLabel			   = new FxLabel();
	private FxPanel		_controlsFxPanel		   = new FxPanel(new GridLayout(2, 1, 20, 20));
	private FxComboBox	_poolFxComboBox			   = new FxComboBox();
	private FxComboBox	_rateFxComboBox			   = new FxComboBox();
	private FxPanel		_createStgPoolFxPanel	   = new FxPanel(new GridLayout(2, 1, 20, 20));
	private FxButton 	_createStgPoolFxButton	   = new FxButton();

	private static String 		 CompressionRsrcBundle	= "com.emc.navisphere.gui.plugins.compression.resources.compression"; 

         
	/**
	 * The dialog's button panel is kept so this panel can enable or disable the OK button (index
	 * 1) itself.
	 */
	public EnableCompressionPanel(FxDialogView.FxDialogButtonPanel diagBtnPanel) {
		super();
	    this.setLayout(new BorderLayout() );
	    _logger 	    = FxCoreLogManager.getCoreLogger ("EnableCompressionPanel");
	    _rscBundle 		= FxResourceBundle.getBundle(CompressionRsrcBundle);
	    _compressionHelper = new CompressionHelper();
		_parentDiagBtnPanel = diagBtnPanel;
	}

	@Override
	public void initialize() {
		_logger.debug("Beginning of Initialize Section");
		
		this._noticeTextPane.setEditable(false);
		this._noticeTextPane.setBorder(BorderFactory.createEmptyBorder());
		
		// Start laying out the separate pieces in the panel					
		this.add(_mainFxPanel, BorderLayout.CENTER);
		// One main panel with 2 parts: the text area above and the smaller input controls below.
		_mainFxPanel.add(_noticeTextPane, BorderLayout.CENTER);
		_mainFxPanel.add(_userInputFxPanel, BorderLayout.SOUTH);

		_userInputFxPanel.add(_labelsFxPanel, BorderLayout.WEST);
		_labelsFxPanel.add(_stgPoolFxLabel);
		_stgPoolFxLabel.setText(_rscBundle.getString("ENABLE_COMPRESSION_LABEL_POOL"));
		_labelsFxPanel.add(_rateFxLabel);
		_rateFxLabel.setText(_rscBundle.getString("ENABLE_COMPRESSION_LABEL_RATE"));

		_userInputFxPanel.add(_controlsFxPanel, BorderLayout.CENTER);
		_controlsFxPanel.add(_poolFxComboBox);
		_controlsFxPanel.add(_rateFxComboBox);
		
		_userInputFxPanel.add(_createStgPoolFxPanel, BorderLayout.EAST);
		_createStgPoolFxPanel.add(_createStgPoolFxButton);
		_createStgPoolFxButton.setText(_rscBundle.getString("ENABLE_COMPRESSION_BUTTON_CREATESTORAGEPOOL"));

        _setActionListeners();
        
        // controls start disabled until we get done with populating the display
        _parentDiagBtnPanel.getButton(1).setEnabled(false);
		super.initialize();
    }
	
	private void _setActionListeners(){
		_createStgPoolFxButton.addActionListener(this);
		_poolFxComboBox.addActionListener(this);
		_rateFxComboBox.addActionListener(this);
	}

	protected void setLun(JEV_LU wLun){
		this._wLU = wLun;
	}
	
	protected void setPools(JNaviProvision_ThinPool[]  pools){
		this._pools = pools;
	}
	
	protected void setSubsystem(JEV_SPSubsystem subsystem){
		this._subsystem = subsystem;
	}
	
	/**
	 * Order matters: _populateRateComboBox checks whether the pool combo is enabled, which
	 * _populatePoolComboBox decides.
	 */
	protected void populate(){
		_populateMessage();
		_populatePoolComboBox();
		_populateRateComboBox();
	}
	
	private void _populateMessage(){
		// Fallback text used in the notice when reading the LUN name throws.
		String wLUName = _rscBundle.getString("ENABLE_COMPRESSION_DEFAULT_LUN_NAME");
		
		try{
			wLUName = _wLU.Name();
		} catch (Exception e) {
			_logger.exception(e);
		}
		
		Object[] messageArgs = {wLUName};
		String Message = MessageFormat.format(_rscBundle.getString("ENABLE_COMPRESSION_NOTICE"), messageArgs);
		_noticeTextPane.setText(Message);
	}
	
	private void _populatePoolComboBox(){
		_poolFxComboBox.removeAllItems();
		_poolInfoIDHashtable.clear();

		// A pool is listed only if its free capacity is strictly greater than the LUN capacity, so
		// a 100-unit LUN skips a pool with exactly 100 free. A pool whose properties throw is
		// logged and skipped, and the loop goes on.
		if( _pools != null ){
			for(int i = 0; i < _pools.length; i++){
				try{
					// If the pool is not big enough to hold the LUN, then skip it.
					if (_pools[i].freeCapacity() > _wLU.Capacity())
					{
						// The label is the nice name, " - ", then the free capacity formatted with
						// 2 decimal places. Two pools giving an identical label share one key, so
						// the later pool's ID and name win.
						String label = _pools[i].niceName().concat(" - ").concat(JNfxConversions.formatCapacity(_pools[i].freeCapacity(), 2, false));
						_poolInfoIDHashtable.put(label, _pools[i].ThinPoolID());
						_poolInfoNameHashtable.put(label, _pools[i].niceName());
						_poolFxComboBox.addItem(label);
					}
				} catch (Exception e) {
					_logger.exception(e);
				}					
			}
		}
		
		// Covers both a null pool array and an array where no pool fits.
		if (_pools == null || _poolInfoIDHashtable.isEmpty())
		{
			_poolFxComboBox.addItem(_rscBundle.getString("ENABLE_COMPRESSION_NO_AVAIL_POOLS"));
			
			// If there are no thin pools to select, the only thing you can do is create one.
			// In this case, set message highlighted in a colour.
			
			JTextField noPoolsTextField = (JTextField) _poolFxComboBox.getEditor().getEditorComponent();
			noPoolsTextField.setDisabledTextColor(Color.RED);
			
			// The combo is made editable so its editor text field shows the placeholder in the red
			// disabled colour set above, then disabled so nothing can be picked.
			_poolFxComboBox.setEditable(true);
			_poolFxComboBox.setEnabled(false);		
			
			_parentDiagBtnPanel.getButton(1).setEnabled(false);
		}
		else
		{
			_poolFxComboBox.setEditable(false);
			_poolFxComboBox.setEnabled(true);			
			_parentDiagBtnPanel.getButton(1).setEnabled(true);
		}
	}
	
	
	private void _populateRateComboBox(){
		_rateFxComboBox.removeAllItems();
		// The rate choices come from the model of a combo built by the helper.
		_rateFxComboBox.setModel(_compressionHelper.PopulateRateComboBox(null).getModel());
		
		// Rates are selectable only when real pools are listed; otherwise the rate combo is greyed
		// out the same way as the pool combo.
		if(_poolFxComboBox.isEnabled()){
		_rateFxComboBox.setEditable(false);
		_rateFxComboBox.setEnabled(true);
		}
		else{
			JTextField rateTextField = (JTextField) _rateFxComboBox.getEditor().getEditorComponent();
			// User can't pick a rate because there are no pools, so show it
			// as a disabled field, so that it stands out less.
			rateTextField.setDisabledTextColor(Color.LIGHT_GRAY);
			_rateFxComboBox.setEditable(true);
			_rateFxComboBox.setEnabled(false);
		}
	}
	

	@Override
	public void actionPerformed(ActionEvent ae) {
		// showModalWindow returns once the create dialog closes; errors there are logged and the
		// refresh still runs.
		if(ae.getSource().equals(_createStgPoolFxButton)){
			INaviObject[] objects = new INaviObject[] {_subsystem.getNaviObject()};
			CreateStoragePoolDialog createDialog = new CreateStoragePoolDialog(THIN_POOL_POOL_TYPE, true);
			try {
				createDialog.showModalWindow(objects);
			} catch (Exception e) {
				_logger.exception(e);
			}
			
			// The wait cursor set here is cleared only in done(), after the pools have been
			// reloaded and the display rebuilt.
			FxHourGlassService.setWaitCursor(true);
			FxCoreSwingWorker swingWorker = new FxCoreSwingWorker(){
			public Object doInBackground(){
		            try {
				    _subsystem.Poll(true, true, new String[1], new String[1]);
					} catch (Exception e) {
						_logger.exception(e);
					}
					// Reload the pools, since a new one may have been created.
					try{
						// On failure _pools keeps its previous array, so populate redraws the old
						// list.
						_pools = _compressionHelper.GetPoolsInSubsystem(_subsystem);
					}
					catch(Exception e){
						_logger.exception(e);
					}
					return null;
					}
					public void done(){
						// Rebuilding the combos resets the pool and rate selections.
						populate();
						FxHourGlassService.setWaitCursor(false);
					}
				};
			swingWorker.execute();
		}
		else if( ae.getSource().equals(_poolFxComboBox)){
			// Enable the OK button once a pool is selected.
			_parentDiagBtnPanel.getButton(1).setEnabled(true);
		}
		else if( ae.getSource().equals(_rateFxComboBox)){
			// Selecting or changing the rate also enables the OK button when a pool can be chosen.
			_parentDiagBtnPanel.getButton(1).setEnabled(_poolFxComboBox.isEnabled());
		}
		
	}

	// The Viewport will need the ID of the destination pool to perform compression
	protected long getDestinationPoolID(){
		// -1 is returned when no pool is listed, and the dialog reports that as an invalid pool
		// ID.
		long poolID = -1;
		
		if(!_poolInfoIDHashtable.isEmpty()){
			// The selected label is used as the key, so this relies on the combo holding only
			// labels added by _populatePoolComboBox.
			poolID= _poolInfoIDHashtable.get((String)_poolFxComboBox.getSelectedItem());
		}
		
		return poolID;
	}
	
	// The Rate is a text value so we just return the string
	protected String getCompressionRate(){
		String rate = null;
		
		// When no pool is listed the rate is null even though the rate combo has items, and the
		// dialog then reports an invalid rate.
		if(!_poolInfoIDHashtable.isEmpty())
			rate = (String)_rateFxComboBox.getSelectedItem();
		
		return rate;
	}

	// Name of the selected destination pool.
	protected String getDestinationPoolName(){
	
		String poolName = null;

		// The same label key yields the pool's plain name, without the capacity suffix.
		if(!_poolInfoNameHashtable.isEmpty())
			poolName = _poolInfoNameHashtable.get((String)_poolFxComboBox.getSelectedItem());
		
		return poolName;
	}
}
