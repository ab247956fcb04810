/*
 * Implements a wizard step where the user picks a firmware file from the dry-run results, reviews
 * the disks it matches, and chooses a conversion option. jbInit builds the firmware table, the
 * matched-disk table and the option combo box. On each forward entry, updateDisplay starts
 * _populateData. Its worker fetches the maximum concurrent conversion count in the background,
 * then on done() rebuilds the combo box, clears the disk table and reloads the firmware table. The
 * disk table's reload listener enables Next only when qualified disks exist, and updateDataModel
 * copies the chosen firmware, option and mode into DiskConvertWizardData when moving on.
 */
package com.emc.navisphere.gui.plugins.siw.DiskConvert;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxSplitPane;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxFilterGroup;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.common.IWizardResetListener;
import com.emc.navisphere.gui.plugins.siw.common.patterns.IObserver;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareDryRunResult;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException;
import com.emc.navisphere.gui.plugins.siw.odfu.tables.FirmwareFileTable;
import com.emc.navisphere.gui.plugins.siw.odfu.tables.FirmwareFileTableModel;
import com.emc.navisphere.gui.plugins.siw.odfu.tables.MatchedDiskTable;
import com.emc.navisphere.gui.plugins.siw.odfu.tables.MatchedDiskTableModel;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JSplitPane;

import org.w3c.dom.Document;

public class DiskConversionFwSelectionStep extends JNfxWizardStep
{
    /**
     * Static, so it is shared by every instance of this step; setResources must run before jbInit,
     * which reads strings and icons from it.
     */
    private static JNfxResourceManager _rscMgr = null;
    private IFxCoreLogger _logger = null;
    /**
     * When true, the next updateDisplay rebuilds the options and tables. After advancing it
     * becomes false, so coming back from a later step keeps the user's selections. Going back from
     * this step, or a wizard reset, sets it to true again.
     */
    private boolean _forwardToStep = true;
    private WizardNavigator _navigator = null;
    /**
     * Set by setDataModel and required before jbInit, which takes the wizard navigator from it.
     */
    private DiskConvertWizardData _data = null;
    
	// whether the matched disks include disks that cannot be converted
	private boolean _hasNoneQualifiedDisks = false;

    
	/**
	 * Also used to classify the mode in _setConversionOption: any non-high-parallel option whose
	 * count equals 1 maps to LOW_CONVERSION.
	 */
	private static final int MIN_CONCURRENT_UPGRADE_DISK = 1;
    /**
     * Written by the worker's doInBackground and read in done(). A value of -1 means the service
     * call failed; only a value above zero makes the high option available.
     */
    private int _maxCurrentNum = 0;

    
    private FxComboBox  _concurrentUpdateCombox;
	private DefaultComboBoxModel _comboBoxModel;

	private FxLabel     _cautionText       = null;
	
	private ConversionOption _highParallelOption = null;
	private ConversionOption _highOption = null;
	private ConversionOption _lowOption = null;
	private ConversionOption _r33HighOption = null;
	
	/**
	 * Stays null until done() chooses a default. The combo listener ignores events while it is
	 * null, so refilling the model does not trigger the high-parallel confirmation.
	 */
	private ConversionOption _selectedOption = null;

    private FxSplitPane _tablesPane;
    private FxPanel _configurationPanel;
    
    // Available firmware file table
    private FxTableControl      _availableFwTableCtrl;
    private FirmwareFileTable   _availableFwTable;
    private FirmwareFileTableModel _availableFwTableModel;


    // Disk table
    private FxTableControl      _matcheDiskTableCtrl;
    private MatchedDiskTable    _matcheDiskTable;
    private MatchedDiskTableModel _matcheDiskTableModel;
    
    /**
     * Sits below the tables; its preferred height is subtracted from the tables pane height in
     * _adjustWarningMessageLabel.
     */
    private FxLabel _warningLablel;

    // Constants
    private final static double FW_TABLE_PORTION         = 0.6D;
    /**
     * Combined height budget for the tables pane and the warning label.
     */
    private final static int TABLES_PANE_HEIGHT_LARGER   = 466;
    /**
     * One view handler for the firmware table control and one for the matched-disk table control.
     */
    private final static int STRUCTS_LEN                 = 2;

    public DiskConversionFwSelectionStep()
    {
    }

    
    /**
     * Builds the layout. setResources and setDataModel must already have been called, because both
     * _rscMgr and _data are used here.
     */
    protected void jbInit() throws Exception
    {
        _logger = FxCoreLogManager.getCoreLogger(this);
        _navigator = _data.getWizardNavigator();

        setLayout(new BorderLayout());
        
        FxLabel tip = new FxLabel(_rscMgr.getString("DISK_CONVERT_WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_SELECT_NOTICE"));
        tip.setFont(this.getFont());
        // If either table XML fails to load, this returns an empty panel and leaves the table
        // fields unset.
        JComponent tablesComp = _createTablesPanel();

        _warningLablel = new FxLabel();
        _warningLablel.setFont(this.getFont());
        FxPanel upPanel = new FxPanel();
        upPanel.setLayout(new BorderLayout());
        upPanel.add(tip, BorderLayout.NORTH);
        upPanel.add(tablesComp, BorderLayout.CENTER);
        upPanel.add(_warningLablel,BorderLayout.SOUTH);
        upPanel.setBorder(BorderFactory.createTitledBorder(
            _rscMgr.getString(
                "WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_SELECTION_BORDER_TITLE")));

        this.add(upPanel, BorderLayout.CENTER);
        
        // Create configuration panel and the conversion options
        _configurationPanel = _createConfigurationPanel();
        // Fixed count of 1, so _setConversionOption maps it to LOW_CONVERSION.
        _lowOption = new ConversionOption(
        		ConversionOption.TRADITIONAL_ODFU,
        		_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_OPTION1"),
        		_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_OPTION1_WARNING"),
        		MIN_CONCURRENT_UPGRADE_DISK);
        // The count of 1 is a placeholder; done() overwrites _num with the maximum concurrent
        // number before offering this option.
        _highOption =  new ConversionOption(
        		ConversionOption.TRADITIONAL_ODFU,
        		_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_OPTION3"),
        		_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_OPTION3_WARNING"),
        		MIN_CONCURRENT_UPGRADE_DISK);
        // Has the same title as the high option but carries the traditional warning text. Its
        // count is 1, so _setConversionOption maps it to LOW_CONVERSION.
        _r33HighOption =  new ConversionOption(
        		ConversionOption.TRADITIONAL_ODFU,
        		_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_OPTION3"),
        		_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_TRADITIONAL_ODFU_WARNING"),
        		MIN_CONCURRENT_UPGRADE_DISK);
        // The -1 count is never stored, because updateDataModel skips setNumberConcurrentDisks for
        // HIGH_PARALLEL.
        _highParallelOption = new ConversionOption(
        		ConversionOption.HIGH_PARALLEL,
        		_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_OPTION4"),
        		_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_OPTION4_WARNING"),
        		-1);
        
        this.add(_configurationPanel, BorderLayout.SOUTH);
        
        // After a wizard reset, the next display of this step repopulates everything instead of
        // keeping the old selections.
        _data.addResetWizardListener(new IWizardResetListener() {
			
			@Override
			public void resetWizardState() {
				_forwardToStep = true;
			}
		});

    }
    
    /**
     * Returns nothing; this step fetches its data in _populateData when it is displayed.
     */
    public Object loadData()
    {
        return null;
    }

    public void updateView(Object data)
    {
    
    }

    /**
     * Returns at once when the step is re-entered from a later step, so the previous firmware and
     * option choices remain.
     */
    public void updateDisplay()
    {
    	if (!_forwardToStep) return;

    	// we force user to pre-select instead of remembering previous selections
    	_selectedOption = null;

        _logger.entering();
        // Next stays disabled until the disk table's reload listener reports at least one
        // qualified disk.
        _navigator.setNextEnabled(false);
        
        // Runs asynchronously, so this method returns before the combo box and tables are
        // refilled.
        _populateData();
        
        repaint();
        invalidate();
    }
    
    /**
     * When advancing, this reads _selectedOption without checking it, so it requires that done()
     * in _populateData has already set the option.
     */
    public void updateDataModel(boolean goNext)
    {
    	// Advancing clears the flag so a later Back keeps the selections; going back sets it so
    	// the next forward entry repopulates.
    	_forwardToStep = !goNext;
    	
        if (goNext) {
        	// Save selected firmware
        	FirmwareDryRunResult result = _getSelectedDryRunResult();
        	if (result != null) {
        		_data.setSelectedFirmwareFile(result.getFirmwareFile());
        	} else {
        		_logger.error("Failed to get the firmwar file user selecetd.");
        	}
        	
        	_data.setEnableHighParallel(
    			(_selectedOption.getMode() == ConversionOption.HIGH_PARALLEL));
        	
        	// High parallel has no fixed disk count, so the stored concurrent number is left as it
        	// was.
        	if (_selectedOption.getMode() != ConversionOption.HIGH_PARALLEL) {
	            _data.setNumberConcurrentDisks(_selectedOption.getNumber());
        	}

        	_setConversionOption(_selectedOption);
        }
    }
    
    /**
     * Picks the mode from the option. For example, the high option with _num 4 gives
     * HIGH_CONVERSION, but if the service reported a maximum of 1, the same option gives
     * LOW_CONVERSION.
     */
    private void _setConversionOption(final ConversionOption option) {
    	if (option.getMode() == ConversionOption.HIGH_PARALLEL) {
			_data.setConversionMode(
				DiskConvertWizardData.ConversionMode.HIGH_PARALLEL_CONVERSION);
		}
		else if (option.getNumber() == MIN_CONCURRENT_UPGRADE_DISK) {
			_data.setConversionMode(
				DiskConvertWizardData.ConversionMode.LOW_CONVERSION);
		} else {
			_data.setConversionMode(
				DiskConvertWizardData.ConversionMode.HIGH_CONVERSION);
		}
    }

    @Override
    public void setResources(final JNfxResourceManager rscMgr)
    {
        _rscMgr = rscMgr;
    }
    
    /**
     * The cast fails with ClassCastException unless the wizard supplies a DiskConvertWizardData.
     */
    public void setDataModel(final JNfxWizardData data)
    {
        _data = (DiskConvertWizardData) data;
    }
    
    @Override
    public JNfxWizardData getDataModel()
    {
        return _data;
    }
    
    /**
     * Re-runs the warning text and the table-height adjustment.
     */
    public void onEngineeringModeChanged() {
    	_adjustWarningMessageLabel();
    }
    
    /**
     * Runs in two phases: a service query off the event thread, then all Swing updates in done().
     */
    private void _populateData() {
    	FxCoreSwingWorker worker = new FxCoreSwingWorker("FirmwareSelectionStep._populateData") {
			
			// Queries only when the disk option is supported. Otherwise _maxCurrentNum keeps any
			// earlier value, which done() does not read in that case.
			public Object doInBackground() {
		        if (_data.isCcDiskOptionSupported())
		        {
		            try {
		                // The service value is narrowed to int. Zero or a negative value is only
		                // logged as a warning here and filtered out in done().
		                _maxCurrentNum = (int) _data.getODFUService()
		                		.getMaxConcurrentUpgradingNum();
		                if (_maxCurrentNum > 0) {
		                	_logger.info(_maxCurrentNum + " is returned for maximum concurrent ODFU number.");
		                } else {
		                	_logger.warning(_maxCurrentNum + " is returned for maximum concurrent ODFU number.");
		                }
		            } catch (ODFUException e) {
		            	// Marked as invalid value
		                _maxCurrentNum = -1;
		            	_logger.error("Failed to get max concurrent number:" + e.getMessage());
		            }
		        }

		        return null;
			}
			
	        // Rebuilds the option list from scratch on each populate, always putting high parallel
	        // first.
	        public void done() {
				_comboBoxModel.removeAllElements();
				_comboBoxModel.addElement(_highParallelOption);

		        if (_data.isCcDiskOptionSupported()) {
			        if (_maxCurrentNum > 0) {
			        	// Updates the shared _highOption in place, so its count follows the latest
			        	// service value.
			        	_highOption._num = _maxCurrentNum;
						_comboBoxModel.addElement(_highOption);
			        } else {
			        	// Max concurrent number is invalid, so the high option is not offered
			        	_logger.warning("High option is unavailable. We only got " + _maxCurrentNum + ")");
			        }
			        _comboBoxModel.addElement(_lowOption);
			        // Low is the default whenever the disk option is supported, even when the high
			        // option is offered.
			        _selectedOption = _lowOption;
		        } else {
					// for R33 traditional ODFU old single conversion mode
					_comboBoxModel.addElement(_r33HighOption);
					_selectedOption = _r33HighOption;
		        }
				// _selectedOption is already set, so the combo listener accepts this change and
				// takes the non-high-parallel branch.
				_comboBoxModel.setSelectedItem(_selectedOption);
				// The preselected default is never high parallel, so the disk model must match it.
				_matcheDiskTableModel.setHighParallel(false);
				_cautionText.setText(_selectedOption.getMessage());
				_concurrentUpdateCombox.repaint();
				_concurrentUpdateCombox.revalidate();

		        // Empties the disk table and disables Next until the user selects a firmware row.
		        _clearMatchedDisks();

		        // refresh "Available Firmware" selection panel on every step display.
		        _availableFwTable.setDryRunResults(_data.getDryRunResults());
		        _availableFwTableCtrl.repaint();
		        _availableFwTableCtrl.revalidate();
			}
		};
	    
		worker.execute();
	}
    
    /**
     * Maps the selected row to its row object in the table model. Returns null when no row is
     * selected or the object is not a FirmwareDryRunResult.
     */
    private FirmwareDryRunResult _getSelectedDryRunResult() {
        FirmwareDryRunResult result = null;
        int row = _availableFwTable.getSelectedRow();
        if (row < 0) {
        	// The user selected no firmware from "Available Firmware"
        	return result;
        }
        
        Object item = ((IFxTableModel) _availableFwTable.getModel()).getRowAt(row).getDataObject();
        if (item instanceof FirmwareDryRunResult) {
        	result = (FirmwareDryRunResult)item;
        }
        return result;
    }
    
    /**
     * Builds two table controls from classpath XML and stacks them in a vertical split pane.
     */
    private JComponent _createTablesPanel()
    {
    	FxPanel panel = new FxPanel();
    	
            // Create a table and model for the drive firmware selection step
            _availableFwTableCtrl = _createTableCtrlFromXML(
            		"config/ODFU/FirmwareFileTable.xml");
            if (_availableFwTableCtrl == null) {
                _logger.error("Cannot initalize the firmware files table");
                return panel;
            }
            
            // Get the table within the control
            _availableFwTable = (FirmwareFileTable) _availableFwTableCtrl
                .getTable();
            _availableFwTableModel = (FirmwareFileTableModel) 
                _availableFwTable.getBaseModel();
            
            // Create a second table and model which are to be driven by
            // the first table
            _matcheDiskTableCtrl = _createTableCtrlFromXML(
                        "config/ODFU/MatchedDiskTable.xml");
            if (_matcheDiskTableCtrl == null) {
            	_logger.error("Cannot initalize the disks table");
                return panel;
            }
            
            _matcheDiskTable = (MatchedDiskTable) _matcheDiskTableCtrl
                .getTable();
            _matcheDiskTableModel = (MatchedDiskTableModel) 
                _matcheDiskTable.getBaseModel();
            
            // Set up the source drive so that the second table will be
            // driven by it
            _matcheDiskTable.addSource(_availableFwTable);

            // Construct a split pane using the two table controls above
            IFxViewHandler[] structs = new IFxViewHandler[STRUCTS_LEN];
            structs[0] = new FxDefaultViewHandler(_availableFwTableCtrl);
            structs[1] = new FxDefaultViewHandler(_matcheDiskTableCtrl);
            
            double[] percentages = { 
            		FW_TABLE_PORTION  // Firmware files
            };
            
            _tablesPane = new FxSplitPane(structs, percentages);
            _tablesPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
            _tablesPane.setHideDivider(false);
            _tablesPane.initialize();
            _tablesPane.setPreferredSize(
                    new Dimension(this.getWidth(), TABLES_PANE_HEIGHT_LARGER));
            
            // Fixes the firmware table's first filter group at index 1, then hides it, the filter
            // panel and the quick filter so the user cannot change the filter.
            FxFilterGroup fxgrp = 

                    _availableFwTableCtrl.getFilterPanel().getFilterGroups().get(0);
            fxgrp.setSelectedIndex(1);
            fxgrp.setVisible(false);
            _availableFwTableCtrl.getFilterPanel().setVisible(false);
            _availableFwTableCtrl.getFilterPanel().getQuickFilterField().setVisible(false);
            
            // Need to specified running wizard for the matched disk table to
            // handle table refresh accordingly
            _matcheDiskTableModel.setWizard(1);
            // Runs on every disk table reload and enables Next only when qualified disks exist.
            // The warning is redone only when the non-qualified flag flips; for example, 3
            // qualified and 2 non-qualified disks enable Next and show the warning.
            _matcheDiskTableModel.addTableReloadListener(new IObserver<MatchedDiskTableModel.DiskSummarayInfo>() {

				@Override
				public void update(MatchedDiskTableModel.DiskSummarayInfo summary) {
					int qualified = summary.getQualifiedDiskCount();
					_navigator.setNextEnabled(qualified > 0);
					
					boolean hasnonqualified = summary.getNonQualifiedDiskCount() > 0;
					if (_hasNoneQualifiedDisks != hasnonqualified) {
						_hasNoneQualifiedDisks = hasnonqualified;
						_adjustWarningMessageLabel();
					}
				}
			});
            
            return _tablesPane;
    }
    
    /**
     * Creates the option combo box and its listener. The entries added here are replaced by done()
     * each time the step is populated.
     */
    private FxPanel _createConfigurationPanel(){
    	FxPanel panel = new FxPanel (new BorderLayout());
    	FxPanel firstLine = new FxPanel(new FlowLayout(FlowLayout.LEFT));
    	FxLabel firstLabel = new FxLabel(_rscMgr.getString("WIZARD_DISK_CONVERT_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_LABEL"));
    	firstLabel.setFont(this.getFont());
    	firstLine.add(firstLabel);
    	firstLine.add(Box.createHorizontalStrut(2));

    	_comboBoxModel = new DefaultComboBoxModel();
    	
    	_comboBoxModel.addElement(_highParallelOption);
    	_comboBoxModel.addElement(_lowOption);
    	_concurrentUpdateCombox = new FxComboBox(_comboBoxModel);

    	_cautionText = new FxLabel();
    	_cautionText.setFont(this.getFont());
    	_concurrentUpdateCombox.addActionListener(new ActionListener(){
    		@Override
			public void actionPerformed(ActionEvent e) {
    			if (_selectedOption == null) return;

    			ConversionOption item = (ConversionOption) _comboBoxModel.getSelectedItem();
    			if (item == null) {
    				return;
    			}
 
    				// Choosing high parallel needs confirmation. If the user declines, the
    				// previous option is reselected, which fires the listener again with a
    				// non-high-parallel item.
    				if (item.getMode() == ConversionOption.HIGH_PARALLEL) {
        			// show alert to confirm user's high parallel selection
        			int ret = JNfxMessageBox.showConfirmationMessage2(
        					_rscMgr.getString("ENABLE_HIGH_PARALLEL_CONFIRM_DLG_MESSAGE"), 
        					_rscMgr.getString("ENABLE_HIGH_PARALLEL_CONFIRM_DLG_TITLE"));
        			// 16 is the confirmation result
        			if (16 != ret) {
        				// user has confirmed "no" for high parallel
        				_concurrentUpdateCombox.setSelectedItem(_selectedOption);
        				_logger.logalways("Select not to enable High Parallel mode. Current mode: " + (_selectedOption != null ? _selectedOption.getTitle(): null));
        				return;
        			}
        			_selectedOption = item;
        			_cautionText.setText(_selectedOption.getMessage());
        			_cautionText.setIcon(_rscMgr.getIcon("DISK_CONVERT_HIGH_PARALLEL_WARNING_ICON"));
        			_logger.logalways("Select to enable High Parallel mode.");
        			// Switches the disk table to high-parallel qualification and reloads it, so
        			// the list of qualified disks can change.
        			_matcheDiskTableModel.setHighParallel(true);
        			_matcheDiskTableModel.refreshData();
    			} else {
    				// Leaving high parallel switches the disk table back and reloads it; moving
    				// between the other options needs no reload.
    				if (_selectedOption.getMode() == ConversionOption.HIGH_PARALLEL) {
    					_matcheDiskTableModel.setHighParallel(false);
    					_matcheDiskTableModel.refreshData();
    				}
        			_selectedOption = item;
        			_cautionText.setText(_selectedOption.getMessage());
        			_cautionText.setIcon(null);
    			}
    		}
    	});
    	firstLine.add(_concurrentUpdateCombox);
    	panel.add(firstLine, BorderLayout.PAGE_START);
    	panel.add(_cautionText, BorderLayout.CENTER);
    	panel.setBorder(BorderFactory.createTitledBorder(
                _rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_BORDER")));
    	return panel;
    }


	/**
	 * Loads a table control definition from a classpath resource. Returns null, after logging, if
	 * the resource is missing or the parse fails; a build failure also yields null.
	 */
	private FxTableControl _createTableCtrlFromXML(String xmlPath) {
		InputStream is = DiskConversionFwSelectionStep.class.getClassLoader().getResourceAsStream(xmlPath);
		if (is == null) {
			_logger.error("Could not load xml " + xmlPath);
			return null;
		}
		
		Document doc = null;
		try {
			doc = (new JNfxDOMParser(is)).getDocument();
		} catch (Exception e) {
			_logger.log(FxCoreLevel.ERROR, "Failed to load XML " + xmlPath, e);
			try {
				// The stream is closed here on a parse failure, because doc stays null and the
				// method returns before the close below.
				is.close();
			} catch (IOException e1) {
				_logger.log(FxCoreLevel.ERROR, "Failed to close the file: " + xmlPath, e1);
			}
		}
		
		if (doc == null) {
			_logger.error("Failed to read xml content from " + xmlPath);
			return null;
		}
		
		FxTableControl control = null;
		try {
			// The document's first child is passed as the root of the table control definition.
			control = FxTableControl.getTableControl(doc.getFirstChild());
		} catch (Exception e) {
			_logger.error("Failed to construct tableCtrl from XML");
		}
		
		// Reached whether or not the control was built, so the stream is closed in both cases.
		try {
			is.close();
		} catch (IOException e) {
			_logger.warning("Failed to close " + xmlPath);
		}
		
		return control;
	}

	/**
	 * Shows or clears the service warning and shrinks the tables pane to make room for it.
	 */
	private void _adjustWarningMessageLabel() {
		// Setting up the warning message
		if (_hasNoneQualifiedDisks) {
			String warning = _rscMgr.getString("DISK_CONVERT_WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_WARN_SERVICE_DFU");
            _warningLablel.setText(warning);
		} else {
            _warningLablel.setText("");
		}
		_warningLablel.repaint();
		_warningLablel.revalidate();

		// Adjust the height of table panel
		int warningHeight = (int) _warningLablel.getPreferredSize().getHeight();
		
		// For example, if the label's preferred height is 16, the tables pane gets 450 of the 466
		// total.
		int height = TABLES_PANE_HEIGHT_LARGER - warningHeight;
    	_tablesPane.setPreferredSize(
                new Dimension(_tablesPane.getWidth(), height));
		repaint();
		revalidate();
	}
	
	/**
	 * Resets the non-qualified flag and the warning directly, and disables Next, so no stale disk
	 * state survives a repopulate.
	 */
	private void _clearMatchedDisks() {
		_matcheDiskTable.clearAllRows();
		_hasNoneQualifiedDisks = false;
		_adjustWarningMessageLabel();
		_navigator.setNextEnabled(false);
	}
	
	/**
	 * A combo box entry. toString returns the title shown in the list, and getMessage gives the
	 * caution text shown below the combo box.
	 */
	static class ConversionOption {
		public static final int TRADITIONAL_ODFU = 1;
		public static final int HIGH_PARALLEL = 2;
		private int _mode = -1;
		private String _title = "";
		private String _message = "";
		/**
		 * The concurrent disk count; -1 for high parallel. done() writes it directly for the high
		 * option.
		 */
		private int _num = 1;
		public ConversionOption(int mode, String title, String message, int number ) {
			_mode = mode;
			_title = title;
			_message = message;
			_num = number;
		}
		public int getMode() {
			return _mode;
		}
		public String getTitle() {
			return _title;
		}
		public String getMessage() {
			return _message;
		}
		public int getNumber() {
			return _num;
		}
		@Override
		public String toString() {
			return _title;
		}
	}
	

	

}
