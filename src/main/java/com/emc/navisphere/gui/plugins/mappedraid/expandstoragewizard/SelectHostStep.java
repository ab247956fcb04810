/*
 * A step of the expand-storage wizard where the user picks one host from a single-selection filter
 * table, which then decides the storage system to expand. jbInit builds the layout and an empty
 * table. updateDisplay reloads the rows in a background worker and enables Next only while a row
 * is checked. updateDataModel stores the chosen host in the shared wizard data and looks up its
 * storage system; a failed lookup sets a flag that getNext passes to the state machine as the
 * "invalid" condition. The navigator is fetched lazily from the data model, so setDataModel must
 * run before updateDisplay or any selection change.
 */
package com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.FilterTablePanel;
import com.emc.navisphere.gui.plugins.utilities.SelectServerPageUtil;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.gui.wrappers.JEV_Server;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class SelectHostStep extends JNfxWizardStep {
	JNfxResourceManager _rscMgr = null;

	private WizardNavigator _nav = null;

	/**
	 * Set only when the storage-system lookup in updateDataModel fails and cleared at the start of
	 * each updateDataModel call; while set, updateDisplay clears the selection instead of
	 * reloading, and getNext reports "invalid".
	 */
	private boolean _isInvalidInput = false;

	private static boolean SINGLE_SELECTION_MODEL = true;

	
	/* All the controls on this panel */
	
	private FilterTablePanel _filterTablePanel = new FilterTablePanel(
			new SelectServerListener(), SINGLE_SELECTION_MODEL);

	private SelectServerPageUtil _selectServerPageUtil = new SelectServerPageUtil();
	
	/**
	 * Initial capacity of the servers list built in updateDataModel, which holds the single
	 * selected host.
	 */
	private static final int _selectedServerNum = 1;

	// All layouts on this panel
	BorderLayout _borderLayout1 = new BorderLayout();

	BorderLayout _borderLayout2 = new BorderLayout();

	BorderLayout _borderLayout3 = new BorderLayout();

	BorderLayout _borderLayout4 = new BorderLayout();

	Border _border1;

	JScrollPane _hostListPanel = new JScrollPane();

	JTextArea _textArea = new JTextArea();

	JLabel _spaceLabel = new JLabel();

	JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();

	JPanel _textPanel = null;

	/* Internal data model */
	private ExpandStorageWizardData _data = null;

	
	final RefreshButtonListener _refreshButtonListener = new RefreshButtonListener();
	
	/**
	 * Builds the controls of this step
	 * 
	 */
	protected void jbInit() throws Exception {
		JPanel hostTextPanel;

		try {

			_rscMgr = new JNfxResourceManager("MappedRAID");
			if (_rscMgr == null) {
				FxCoreLogManager.getInstance().getCoreLogger(
						getClass().getName()).log(FxCoreLevel.ERROR,
						"error resource manager file is null");
			}
			// Layout all the panels
			setLayout(_borderLayout1);
			_border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
			_textArea.setBorder(_border1);
			_textArea.setFont(this.getFont());
			_textArea.setOpaque(false);
			_textArea.setEditable(false);
			_textArea.setLineWrap(true);
			_textArea.setWrapStyleWord(true);
			_textArea.setText(getDescription());
			_spaceLabel.setText(" ");
			_textPanel = new JPanel(_borderLayout2);
			hostTextPanel = _textPanel;
			hostTextPanel.setLayout(new BorderLayout());
			hostTextPanel.add(_textArea, BorderLayout.NORTH);
			_troubleshootingLink.setLinkText(_rscMgr
					.getString("SELECT_SERVER_CLICK_HELP_STRING"));
			_troubleshootingLink.setHelpTopic(_rscMgr
					.getString("SELECT_SERVER_HELP_ID"));

			JPanel linkPanel = new JPanel(_borderLayout3);
			linkPanel.add(_troubleshootingLink, BorderLayout.WEST);
			JPanel borderlessPanel = new JPanel(_borderLayout4);
			borderlessPanel.add(linkPanel, BorderLayout.CENTER);
			hostTextPanel.add(borderlessPanel, BorderLayout.CENTER);
			hostTextPanel.add(_spaceLabel, BorderLayout.SOUTH);
			
			// The table border title comes from a second resource bundle, separate from the
			// "MappedRAID" one used for the help link.
			JNfxResourceManager rscMgr = new JNfxResourceManager("SelectServerPageWizards");
			String tableBorderTitle = rscMgr.getString("SELECT_SERVER_FILTER_TABLE_BORDER");
			_filterTablePanel.setBorderTitle(tableBorderTitle);
			
			_filterTablePanel.getRefreshButton().addActionListener(_refreshButtonListener);
			
			add(_textPanel, BorderLayout.NORTH);
			
			add(_filterTablePanel,BorderLayout.CENTER);

			// The header must be set before initializeTable; rows are left empty here and are
			// filled later by _populateTable.
			_initializeTable();			

		} catch (Exception e) {
			// Any failure while building is only logged, so the step may be shown partly built.
			FxCoreLogManager.getInstance().getCoreLogger(getClass().getName())
					.log(FxCoreLevel.ERROR, "error initializing", e);
		}

	}
	
	
	private void _initializeTable() {
		String header[] = _selectServerPageUtil.getHeader(
				SINGLE_SELECTION_MODEL);
		_filterTablePanel.setHeader(header);
		_filterTablePanel.initializeTable();
	}

	
	private void _populateTable() {
		// The server and row-data fields carry the results from doInBackground over to done, where
		// they are applied to the table.
		FxCoreSwingWorker s = new FxCoreSwingWorker() {
			private JEV_Server[] servers = null;
			private Vector rowData = null;

			public Object doInBackground () {
				servers = _selectServerPageUtil.getMultiDomainServerList();
				rowData = _selectServerPageUtil.getRowData(servers,SINGLE_SELECTION_MODEL);
				return null;
			}

			public void done() {
				_filterTablePanel.populateTable(rowData);
				// OS names are filled in by a further background update only when at least one
				// server was found; a null or empty list leaves just the row data.
				if (servers != null  
				&& servers.length > 0) {
					_selectServerPageUtil.updateOSNameInBackGround(servers,
							_filterTablePanel.getTableModel(), SINGLE_SELECTION_MODEL);
				}
				_filterTablePanel.fireTableDataChanged();
				// restore a default selection after fireTableDataChanged()
				_filterTablePanel.setDefaultSelection();
			}

		};
		s.execute();
	
	}

	/** update the content display */
	public void updateDisplay() {
		// Rows are reloaded only when the step is entered moving forward and the table exists, so
		// going back keeps the earlier rows and selection; after a failed lookup the selection is
		// cleared instead, forcing the user to pick again.
		if (isDirectionForward() && _filterTablePanel.isTableInitialized()) {
			if (_isInvalidInput) {
				_filterTablePanel.clearSelection();
			}else{
				_populateTable();
			}
		}
		if (_nav == null)
			_nav = getDataModel().getWizardNavigator();
		_nav.setNextEnabled(_shouldNextBeEnabled());
	}

	public void updateDataModel(boolean validate) {
		// Reset first so a successful pass, or a call with validate false, clears an earlier
		// failure.
		_isInvalidInput = false;
		if (validate) {

			/*
			 *  Puts the selected host into the wizard data
			 */
			
			JEV_Server host = (JEV_Server) _filterTablePanel.getSelectObject();
						
			ArrayList _servers = new ArrayList(_selectedServerNum);
			_servers.add(host);
			_data.putWizardData("servers",_servers);			
			/*
			 * Populates the wizard data with a storage system object 
			 */
			
			if (!WizardUtilities.getStorageSystem(_data, false)) {
				_isInvalidInput = true; // getNext will follow the "invalid" branch
				JNfxMessageBox
						.showErrorMessage(
								_rscMgr
										.getString("MAPPED_RAID_EXPAND_WIZARD_NO_VALID_SYSTEM_ERROR"),
								_rscMgr
										.getString("MAPPED_RAID_EXPAND_WIZARD_NO_VALID_SYSTEM_TITLE"));
				// Returning here skips recording a storage system on this pass.
				return;
			}
			_data.putWizardData("storage system", ((Vector) _data.getWizardData(WizardUtilities.STORAGE_SYSTEMS)).get(0));
		}
	}

	/**
	 * Determine if we can enable the next button
	 * 
	 * @return True if we can enable the next button
	 */
	private boolean _shouldNextBeEnabled() {
		if (_filterTablePanel.getNumberOfRowsChecked() > 0)
			return true;
		return false;
	}

	/**
	 * Gets the name of the next state based on the direction of travel
	 * 
	 * @param forward
	 *            True if we are travelling forward, false if we are moving back
	 * @return The state name of the next step
	 */
	public String getNext(boolean forward) {
		try {
			// The list names the conditions that hold; with valid input it stays empty and the
			// state machine takes its default transition, and any exception is logged and yields
			// null.
			ArrayList trueList = new ArrayList(1);
			if (true == _isInvalidInput) {
				trueList.add("invalid");
			}
			return getDataModel().getStateMachine().getNext(forward, trueList);

		} catch (Exception e) {
			FxCoreLogManager.getInstance().getCoreLogger(getClass().getName())
					.log(FxCoreLevel.ERROR, "error getting the next step", e);
			return null;
		}
	}

	/**
	 * Releases the help link when the step is torn down.
	 */
	public void onDestroy() {
		_troubleshootingLink.onDestroy();
	}

	public JNfxWizardData getDataModel() {
		return _data;
	}

	public void setDataModel(JNfxWizardData data) {
		// The data must be an ExpandStorageWizardData, otherwise the cast throws.
		_data = (ExpandStorageWizardData) data;
	}

	/**
	 * jbInit assigns _rscMgr itself, so whichever of the two runs later decides the bundle used
	 * for messages.
	 */
	public void setResources(JNfxResourceManager resources) {
		_rscMgr = resources;
	}

	/**
	 * Reloads the table on every click, whatever the direction or the invalid flag.
	 */
	private class RefreshButtonListener implements ActionListener {

		public void actionPerformed(ActionEvent ae) {
			_populateTable();			
		}
		
	}
	
	private class SelectServerListener implements JNfxSelectionPanelListener {

		/**
		 * Every selection change is allowed.
		 */
		public boolean firePreChange(int rows) {
			return true;
		}

		/**
		 * Re-evaluates the Next button after each selection change, fetching the navigator on
		 * first use as updateDisplay does.
		 */
		public void fireChange() {
			if (_nav == null){
				_nav = getDataModel().getWizardNavigator();
			}
			_nav.setNextEnabled(_shouldNextBeEnabled());
		}

	}
}
