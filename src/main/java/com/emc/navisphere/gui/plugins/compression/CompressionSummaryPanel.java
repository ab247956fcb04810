/*
 * Shows whether LUN compression is paused on a storage system and lists one row per compression
 * session, with buttons to refresh and to pause or resume selected sessions or the whole feature.
 * initialize fetches the feature through CompressionHelper, and builds the panels, the buttons and
 * the first load only when a feature is found. Each load rebuilds two hashtables keyed by LU name,
 * one to sessions and one to LUs. Selection handling looks rows up by the name in the first
 * column, so the table and maps are rebuilt together. Pause-all and resume-all confirm, act on the
 * feature, then refresh in the background.
 */
package com.emc.navisphere.gui.plugins.compression;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_MLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionSession;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class CompressionSummaryPanel extends FxPanel {
	
	//
	// members
	//
    private static String CompressionRsrcBundle = "com.emc.navisphere.gui.plugins.compression.resources.compression";
	private FxResourceBundle _bundle = FxResourceBundle.getBundle(CompressionRsrcBundle);
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	
	// GUI
	private FxLabel _compressionStatusLabel = new FxLabel();
	private FxLabel _compressionStatusResultsLabel = new FxLabel();
	private FxLabel _compressionSummaryTableLabel = new FxLabel();	
	private FxButton _refreshButton = new FxButton();
	private FxButton _resumeButton = new FxButton();
	private FxButton _resumeAllButton = new FxButton();
	private FxButton _pauseButton = new FxButton();
	private FxButton _pauseAllButton = new FxButton();
	private FxDialogView.FxDialogButtonPanel _parentButtonPanel = null;
	private FxPanel _statusPanel = new FxPanel();
	private FxPanel _summaryTablePanel = new FxPanel();
	private FxTableControl _summaryTableControl = null;
	private FxDefaultTableModel _summaryTableModel = null;
	/**
	 * Supplies the feature lookup used by initialize and carries out per-session pause and resume
	 * for the selection buttons.
	 */
	private CompressionHelper _compressionHelper = new CompressionHelper(this);
	
	// objects
	private JNavi_LUNCompressionFeature _compressionFeature = null;
	/**
	 * Both maps use the LU name as key and are refilled together by _loadTable; if two sessions
	 * report the same LU name, the later one replaces the earlier in both maps, yet each still
	 * gets a table row.
	 */
	private Hashtable<String, JNavi_LUNCompressionSession> _sessionObjects  	= null;
	private Hashtable<String, JEV_LU> _luObjects  								= null;		
	private JEV_SPSubsystem _SPSubsystem = null;
	
	/**
	 * Property name lists handed to the wrapper calls: feature properties to refreshProperties,
	 * summary properties when listing sessions, LU properties when reading each session's LU, and
	 * MLU properties when building the MLU wrapper.
	 */
	private final String[] _compressionFeatureProperties 	= {"IsFeaturePaused"};	
	private final String[] _compressionSummaryProperties 	= {"Operation", "CompressionState", "PercentComplete", "CompressionRate", "IsSystemPausedOverridden"};		
	private final String[] _luProperties 					= {"Name", "Capacity", "ConsumedSize", "LUType", "IsCompressed", "WWN"};	
	private final String[] _mluProperties 					= {"ConsumedSize"};	
	
	/**
	 * Each row array has this many cells, and the index constants below must follow the order of
	 * the header array in _initTablePanel; _NAME_COLUMN also holds the key for both maps.
	 */
	private final int _TOTAL_COMPRESSION_COLUMNS = 6;
	private static int _NAME_COLUMN 		= 0;
	private static int _STATE_COLUMN 		= 1;
	private static int _PERCENT_COLUMN 		= 2;
	private static int _RATE_COLUMN 		= 3;
	private static int _USER_CAPACITY_COLUMN        = 4;
	private static int _CONSUMED_CAPACITY   = 5;
		
	//
	// constructor
	//	
	public CompressionSummaryPanel(JEV_SPSubsystem wSubsys, FxDialogView.FxDialogButtonPanel parentButtonPanel) {											
		// Only stores the arguments; no components are built and no data is read until initialize.
		_SPSubsystem = wSubsys;	
		_parentButtonPanel = parentButtonPanel;
	}
	
	// 
	// public interface
	//
	
    public void initialize() {
        super.initialize();
        
        // The 20-pixel vertical gap separates the status line in NORTH from the table in CENTER.
        setLayout(new BorderLayout(0, 20));

		try {
			_compressionFeature = _compressionHelper.GetLUNCompressionFeature(_SPSubsystem); 
			
			if (_compressionFeature != null) {
				// create hashtables
				_sessionObjects 	= new Hashtable<String, JNavi_LUNCompressionSession>();							
				_luObjects  		= new Hashtable<String, JEV_LU>();	
				
				// init panels
				_initStatusPanel();
				// _initStatusPanel already reads the feature's paused state, and _initTablePanel
				// creates the model the worker clears, so both must run after the feature is set
				// and before the worker starts.
				_initTablePanel();
				_initParentButtonPanel();

				// The first load runs off the calling thread; unlike _onRefreshButton, it updates
				// the label and table inside doInBackground, leaves done() empty, and polls with a
				// different second argument.
				new FxCoreSwingWorker() {
					public Object doInBackground() {
						try {
							_compressionFeature.Poll(true, true);
							_compressionFeature.refreshProperties(_compressionFeatureProperties);
							
							_updateCompressionStatus();	

							// _loadTable only appends rows, so the model is emptied first to avoid
							// duplicates.
							_summaryTableModel.clear();
							_updateCompressionTable();				
						} catch (Exception e) {
							_logger.exception(e);
						}

						return null;
					}

					public void done() {
					}
				}.execute();
			}
		} catch (Exception e) {
			_logger.exception(e);
		}       
	}
	

    public void refresh() {
    	_onRefreshButton();
    }
	
	// 
	// private method
	//	
    
    private void _initStatusPanel() {
		_statusPanel.setLayout(new BorderLayout(5, 5));
		if(_bundle != null) {
			_compressionStatusLabel.setText(_bundle.getString("COMPRESSION_SUMMARY_FEATURE_LABEL"));			
		}
		_updateCompressionStatus();	
		_statusPanel.add(_compressionStatusLabel, BorderLayout.WEST);
		_statusPanel.add(_compressionStatusResultsLabel, BorderLayout.CENTER);
		add(_statusPanel, BorderLayout.NORTH);
    }
    
    private void _initTablePanel() {
		if(_bundle != null) {
			// Everything in this block needs the bundle for headers; without one, the model and
			// table control stay null.
			_compressionSummaryTableLabel.setText(_bundle.getString("COMPRESSION_SUMMARY_COMPRESSED_LUNS_TABLE_LABEL") + _bundle.getString("COLON"));
			
			String[] columns = {_bundle.getString("COMPRESSION_SUMMARY_LUN_NAME_COLUMN_LABEL"),
					_bundle.getString("COMPRESSION_SUMMARY_STATE_COLUMN_LABEL"),
					_bundle.getString("COMPRESSION_SUMMARY_PERCENT_COMPLETE_COLUMN_LABEL"),
					_bundle.getString("COMPRESSION_SUMMARY_RATE_COLUMN_LABEL"),
					_bundle.getString("COMPRESSION_SUMMARY_USER_CAPACITY_COLUMN_LABEL"),
					_bundle.getString("COMPRESSION_SUMMARY_CONSUMED_CAPACITY_COLUMN_LABEL")
	        };
			String[] identifiers = {
					"COMPRESSION_SUMMARY_LUN_NAME_COLUMN_LABEL",
					"COMPRESSION_SUMMARY_STATE_COLUMN_LABEL",
					"COMPRESSION_SUMMARY_PERCENT_COMPLETE_COLUMN_LABEL",
					"COMPRESSION_SUMMARY_RATE_COLUMN_LABEL", 
				    "COMPRESSION_SUMMARY_USER_CAPACITY_COLUMN_LABEL",
					"COMPRESSION_SUMMARY_CONSUMED_CAPACITY_COLUMN_LABEL"
		    };			
						
			_summaryTableModel = new FxDefaultTableModel(columns);
			_summaryTableModel.setColumnIdentifiers(identifiers);
			_summaryTableModel.addTableModelListener(new TableModelListener() {
				public void tableChanged(TableModelEvent aEvent) {
				}
			});
			_summaryTableControl = new FxTableControl(_summaryTableModel);
			// Every selection change recomputes which pause and resume buttons are enabled.
			_summaryTableControl.getTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					_updateButtons();
				}
			});
			_summaryTableControl.getFilterPanel().setVisible(false);
			_summaryTableControl.getSelectionPanel().setFilterCountVisible(false);
			_summaryTablePanel.setLayout(new BorderLayout(5, 5));
			_summaryTablePanel.add(_summaryTableControl, BorderLayout.CENTER);
			add(_summaryTablePanel, BorderLayout.CENTER);
			_summaryTableControl.initialize();		
		}
    }
    
    /**
     * The five buttons go onto the host dialog's button panel passed to the constructor, in the
     * order of the add calls at the end, not onto this panel; each listener runs its handler only
     * when the event came from its own button.
     */
    private void _initParentButtonPanel() {		
		_refreshButton.setText(_bundle.getString("COMPRESSION_SUMMARY_REFRESH_BUTTON"));
		_refreshButton.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
	        	if(e.getSource() == _refreshButton) {
	        		_onRefreshButton();
	        	}
        	}
        });
		
		_resumeButton.setText(_bundle.getString("COMPRESSION_SUMMARY_RESUME_BUTTON"));
		_resumeButton.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
	        	if(e.getSource() == _resumeButton) {
	        		_onResumeButton();
	        	}
        	}
        });
		
		_resumeAllButton.setText(_bundle.getString("COMPRESSION_SUMMARY_RESUME_ALL_BUTTON"));
		_resumeAllButton.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
	        	if(e.getSource() == _resumeAllButton) {
	        		_onResumeAllButton();
	        	}
        	}
        });
		
		_pauseButton.setText(_bundle.getString("COMPRESSION_SUMMARY_PAUSE_BUTTON"));
		_pauseButton.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
	        	if(e.getSource() == _pauseButton) {
	        		_onPauseButton();
	        	}
        	}
        });
		
		_pauseAllButton.setText(_bundle.getString("COMPRESSION_SUMMARY_PAUSE_ALL_BUTTON"));
		_pauseAllButton.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
	        	if(e.getSource() == _pauseAllButton) {
	        		_onPauseAllButton();
	        	}
        	}
        });
		
		_parentButtonPanel.add(_refreshButton);		
		_parentButtonPanel.add(_pauseButton);
		_parentButtonPanel.add(_resumeButton);
		_parentButtonPanel.add(_pauseAllButton);
		_parentButtonPanel.add(_resumeAllButton);             
     }
    
    /**
     * Polls the feature and refreshes its paused property on a background worker, then rebuilds
     * the status label, table and button states in done(); an exception in either step is logged
     * and ends that step.
     */
    private void _onRefreshButton() {
    	new FxCoreSwingWorker() {
    		public Object doInBackground() {
    			try {
    				// Locking on the model keeps two refreshes started here from interleaving
    				// their polls.
    				synchronized(_summaryTableModel) {
    				_compressionFeature.Poll(true, false);
					_compressionFeature.refreshProperties(_compressionFeatureProperties);
					
					// The status label and table are updated in done(), on the event thread.
    				} 
    			} catch (Exception e) {
    				_logger.exception(e);
    			}
    			
    			return null;
    		}

    		public void done() {               
    			try {
    				_updateCompressionStatus();
    				// Rows are cleared here because _updateCompressionTable empties only the maps
    				// before appending.
    				_summaryTableModel.clear();
    				_updateCompressionTable();
    			} catch (Exception e) {
    				_logger.exception(e);
    			}
    		}
    	}.execute();
    }
    
    /**
     * Both arrays come from the same selected rows in the same order, so index i in each refers to
     * one row; the helper receives them along with the feature.
     */
    private void _onResumeButton() {
    	FxDefaultTable table = _summaryTableControl.getTable();
    	
    	JEV_LU[] luObjects = _getSelectedLUs(table);
    	 JNavi_LUNCompressionSession[] sessionObjects = _getSelectedCompressionSessions(table);
    	_compressionHelper.resumeCompression(luObjects, sessionObjects, _compressionFeature);
    }
    
    /**
     * Acts only while the feature is paused and only for the confirmation result tested below; a
     * null error or one whose success() is true leads to a refresh, otherwise the error's reason
     * is shown.
     */
    private void _onResumeAllButton() {
    	int confirmChoice = 0;

		try {
			// Pop up a confirmation message if the user wants to resume
			if (_compressionFeature.IsFeaturePaused()) {
				confirmChoice = JNfxMessageBox.showConfirmationMessage(_bundle.getString("COMPRESSION_SUMMARY_RESUME_ALL_CONFIRM_MSG"), _bundle.getString("COMPRESSION_SUMMARY_RESUME_ALL_CONFIRM_DIALOG_TITLE"));

							if (confirmChoice == 16) {
					// Resume the feature ...
					JNavi_Error error = _compressionFeature.ResumeCompressionFeature();
								if (error != null && !error.success()) {
						JNfxMessageBox.showErrorMessage(error.why(), _bundle.getString("COMPRESSION_SUMMARY_TITLE_ERROR"));
					} else {   								
									_onRefreshButton();
								}
					}
		  }
		} catch (Exception e) {
			_logger.exception(e);
    	}
    }
    
    /**
     * Same selection-to-array mapping as _onResumeButton; pausing also passes the subsystem to the
     * helper.
     */
    private void _onPauseButton() {
    	FxDefaultTable table = _summaryTableControl.getTable();
    	
		JEV_LU[] luObjects = _getSelectedLUs(table);
    	 JNavi_LUNCompressionSession[] sessionObjects = _getSelectedCompressionSessions(table);
    	_compressionHelper.pauseCompression(luObjects, sessionObjects, _compressionFeature, _SPSubsystem);
    }
  
    /**
     * Mirror of _onResumeAllButton: acts only while the feature is running, asks for confirmation,
     * pauses the whole feature, then refreshes or shows the error's reason.
     */
    private void _onPauseAllButton() {
    	int confirmChoice = 0;

		try {
			// Pop up a confirmation message if the user wants to pause
			if (!_compressionFeature.IsFeaturePaused()) {
				confirmChoice = JNfxMessageBox.showConfirmationMessage(_bundle.getString("COMPRESSION_SUMMARY_PAUSE_ALL_CONFIRM_MSG"), _bundle.getString("COMPRESSION_SUMMARY_PAUSE_ALL_CONFIRM_DIALOG_TITLE"));

							if (confirmChoice == 16) {
					// Pause the feature ...
					JNavi_Error error = _compressionFeature.PauseCompressionFeature();
								if (error != null && !error.success()) {
						JNfxMessageBox.showErrorMessage(error.why(), _bundle.getString("COMPRESSION_SUMMARY_TITLE_ERROR"));
					} else {
									_onRefreshButton();
								}
					}
		  }
		} catch (Exception e) {
			_logger.exception(e);
    	}
    }
    
    /**
     * Starts with both selection buttons disabled. While the feature is paused, only Resume All is
     * enabled and the selection is ignored. While it runs, Pause All is enabled and the first
     * selected row decides Pause and Resume; every further row must match it in LU type,
     * compression state and operation, or both are disabled. For example, two rows in state 6 with
     * equal type and operation enable only Resume, but rows in states 6 and 7 disable both.
     */
    private void _updateButtons() {
		try {
				_resumeButton.setEnabled(false);
	    	_pauseButton.setEnabled(false);
			
	    	// if feature is paused, enable resume all
			if (_compressionFeature.IsFeaturePaused()) {
			_resumeAllButton.setEnabled(true);
				_pauseAllButton.setEnabled(false);
			} else {
				_resumeAllButton.setEnabled(false);
		    	_pauseAllButton.setEnabled(true);
			
	    		// if table has a selection
				FxDefaultTable table = _summaryTableControl.getTable();	    	
				int[] selectedRows = table.getSelectedRows();
	    		if ((selectedRows != null) && (selectedRows.length > 0)) {
	    			// the first selected lun sets the button states
	    			JEV_LU lu = _luObjects.get((String)table.getValueAt(selectedRows[0], _NAME_COLUMN));
	    			JNavi_LUNCompressionSession session = _sessionObjects.get((String)table.getValueAt(selectedRows[0], _NAME_COLUMN));
	    			long targetLUType 			= lu.LUType();
	    			long targetCompressionState = session.CompressionState();
	    			long targetOperation 		= session.Operation();
	    			
	    			// compression states 6 and 35 can only be resumed
					if (targetCompressionState == 6L
							|| targetCompressionState == 35L) {
	    				_pauseButton.setEnabled(false);
	    				_resumeButton.setEnabled(true);
					} else if ((targetCompressionState == 7L)
							&& (targetOperation == 2L)) {
						_pauseButton.setEnabled(true);
						_resumeButton.setEnabled(true);
					} else {
	    				_pauseButton.setEnabled(true);
	    				_resumeButton.setEnabled(false);
	    			}
	    		
	    			// any other selected lun that differs disables both buttons
						for (int i = 1; i < selectedRows.length; i++) {
	    				JEV_LU candidate = _luObjects.get((String)table.getValueAt(selectedRows[i], _NAME_COLUMN));
	    				JNavi_LUNCompressionSession session2 = _sessionObjects.get((String)table.getValueAt(selectedRows[i], _NAME_COLUMN));
	    				long candidateLUType 				= candidate.LUType();
	    				long candidateCompressionState 		= session2.CompressionState();
	    				long candidateOperation = session2.Operation();
	    			
	    				
	    				if (targetLUType == candidateLUType 
	    						&& targetCompressionState == candidateCompressionState
	    						&& targetOperation == candidateOperation) {	
	    					continue;
	    				} else {
	    					_pauseButton.setEnabled(false);
							_resumeButton.setEnabled(false);
	    					return;
	    				}	    				
	    			}
	    		}
			}
    	} catch (Exception e) {
    		_logger.exception(e);
    	}
    }
    
    /**
     * On failure the exception is logged and the label keeps its previous text.
     */
    private void _updateCompressionStatus() {
    	try {
			if (_compressionFeature.IsFeaturePaused()) {
					_compressionStatusResultsLabel.setText(_bundle.getString("COMPRESSION_SUMMARY_FEATURE_PAUSED"));
    		} else {	
    			_compressionStatusResultsLabel.setText(_bundle.getString("COMPRESSION_SUMMARY_FEATURE_ON"));
    		}
	} catch (Exception e) {
		_logger.exception(e);
    	}    			
    }
    
    /**
     * Does nothing without a feature. The caller clears the table rows; this method fetches the
     * sessions, clears both maps and refills them through _loadTable, then sets button states and
     * table appearance from the paused flag.
     */
    private void _updateCompressionTable() {
    	if(_compressionFeature != null) {
		    	JNavi_LUNCompressionSession[] sessionObjects = _compressionFeature.Navi_LUNCompressionFeatureHasSessions(_compressionSummaryProperties);
		    	_sessionObjects.clear();
		    	_luObjects.clear();
		    	
		        // load the data
		            _loadTable(sessionObjects);
		            
		            _updateButtons();
		    
		            
		            try {
			            // A paused feature makes the table disabled, with gray text on uniform
			            // white rows; a running one enables it, with black text and alternating
			            // white and light gray rows.
			            _summaryTableControl.getTable().setEnabled(!_compressionFeature.IsFeaturePaused());
			            
		        if (_compressionFeature.IsFeaturePaused()) {
					_summaryTableControl.getTable().setForeground(Color.GRAY);
					_summaryTableControl.getTable().setAlternativeColors( new Color[] { Color.WHITE });
		        } else {
		        	_summaryTableControl.getTable().setForeground(Color.BLACK);
		        	_summaryTableControl.getTable().setAlternativeColors( new Color[] { Color.white, new Color(0xE9E9E9) });
		        }	            
			} catch (Exception e) {
				_logger.exception(e);
			}
		}
    }

    /**
     * A null array adds nothing. Each session has its own try block, so a failing session is
     * logged and skipped while the rest still load. The maps are filled before the row is built,
     * so a failure later in the block leaves map entries without a table row.
     */
    private void _loadTable(JNavi_LUNCompressionSession[] sessionObjects) {
    	if(sessionObjects != null) {
    		for(int i = 0; i < sessionObjects.length; i++) {
    			try {    				
						// Only the first LU returned for the session is used; an empty result
						// throws and the session is skipped.
						JEV_LU lu = sessionObjects[i].Navi_LUNCompressionSessionHasLU(_luProperties)[0];
					if(lu != null) {						
    					_sessionObjects.put(lu.Name(), sessionObjects[i]);
    					_luObjects.put(lu.Name(), lu);
    					
						Object[] rowInfo = new Object[_TOTAL_COMPRESSION_COLUMNS];
						rowInfo[_NAME_COLUMN] = lu.Name();
						rowInfo[_STATE_COLUMN] = sessionObjects[i].UserVisibleState();
						rowInfo[_PERCENT_COLUMN] = sessionObjects[i].PercentComplete();
						rowInfo[_RATE_COLUMN] = sessionObjects[i].getRateAsString();
						rowInfo[_USER_CAPACITY_COLUMN] = JNfxConversions.formatCapacity(lu.Capacity(), 2, true);
						// Only objects of class EV_MLU report a separate consumed size, read
						// through an MLU wrapper; for any other LU the consumed column repeats the
						// LU capacity.
						if (lu.getNaviObject().classIsA("EV_MLU")) {
							JEV_MLU mlu = JEV_MLUFactory.Create(lu.getNaviObject(), _mluProperties);
							// If reading the MLU consumed size fails, the cell stays null but the
							// row is still added.
							try{
								rowInfo[_CONSUMED_CAPACITY] = JNfxConversions.formatCapacity(mlu.ConsumedSize(), 2, true);
							} catch(Exception ex) {
								_logger.exception(ex);
							}
						} else {
							rowInfo[_CONSUMED_CAPACITY] = JNfxConversions.formatCapacity(lu.Capacity(), 2, true);
						}
						FxTableRow tableRow = new FxTableRow(rowInfo);
						_summaryTableModel.addRow(tableRow);
						}   					
    				} catch (Exception e) {    					
    					_logger.exception(e);
    				}
    			}
    			}
    		}


    /**
     * Returns one entry per selected row in selection order, looked up by the name column; names
     * absent from the map give null entries, and no selection gives an empty array.
     */
    private JEV_LU[] _getSelectedLUs(FxDefaultTable table) {
    	JEV_LU[] returnThis;
    	int[] selectedRows = table.getSelectedRows();
    	returnThis = new JEV_LU[selectedRows.length];
    	for(int i = 0; i < selectedRows.length; i++) {
    		String key = (String)table.getValueAt(selectedRows[i], _NAME_COLUMN);
    		returnThis[i] = _luObjects.get(key); 
    	}
    	return returnThis;   	
    }
    
    /**
     * Parallel to _getSelectedLUs, returning the session for each selected row at the same index.
     */
    private JNavi_LUNCompressionSession[] _getSelectedCompressionSessions(FxDefaultTable table) {
    	JNavi_LUNCompressionSession[] returnThis;
    	int[] selectedRows = table.getSelectedRows();
    	returnThis = new JNavi_LUNCompressionSession[selectedRows.length];
    	for(int i = 0; i < selectedRows.length; i++) {
    		String key = (String)table.getValueAt(selectedRows[i], _NAME_COLUMN);
    		returnThis[i] = _sessionObjects.get(key); 
    	}
    	return returnThis;   	
    }
}
