package com.emc.navisphere.gui.plugins.snapview;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapShot;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SourceLURegion;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;

/**
 * Tab of the session properties dialog that lists the session's source LUN regions. Each row holds
 * the source LU name with its icon, the snapshot name and the snapshot WWN.
 */
public class SessionPropLUNPage extends JPanel {

	private SessionPropertiesDialog _mainDialog = null;
	private JNfxTable _mainTable = new JNfxTable();
	private JNfxTableModel _mainTableModel = new JNfxTableModel();
	private JNfxResourceManager _rscMgr = null;
	JNaviSnap_Session _wSnapSession = null;
	private boolean _bPanelInitialized = false;

	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	// Panel stuff
	Border _border;
	JPanel _mainPanel = new JPanel();

	/**
	 * Constructor for the SessionPropLUNPage object without a session or
	 * dialog. Currently not being used.
	 * 
	 * 
	 */
	private SessionPropLUNPage() {
		try {
			jbInit();
			_initialize();
		} catch (Exception e) {
			SnapViewUtility.handleException("SessionPropLUNPage", "SessionPropLUNPage", e);
		}
	}

	/**
	 * Constructor for the SessionPropLUNPage object
	 * 
	 * @param theSession
	 *            the session whose LUNs are shown on this page
	 * @param mainDialog
	 *            the Session-Props Dialog
	 */
	public SessionPropLUNPage(JNaviSnap_Session theSession, SessionPropertiesDialog mainDialog) {
		_wSnapSession = theSession;
		_mainDialog = mainDialog;

		try {
			jbInit();
			_initialize();
		} catch (Exception e) {
			SnapViewUtility.handleException("SessionPropLUNPage", "SessionPropLUNPage", e);
		}
	}

	/**
	 * Runs after jbInit, which has already put the table component into _mainPanel. Here the table
	 * only gets its model and columns.
	 */
	private void _initialize() {
		_initTable();
		add(_mainPanel, BorderLayout.CENTER);
	}

	/**
	 * Use this method to initialize the SessionPropLUNPage
	 * 
	 * @exception Exception
	 *                Thrown if an exception occurs
	 */
	private void jbInit() throws Exception {
		_rscMgr = new JNfxResourceManager("Snapview");
		if (_rscMgr == null) {
			SnapViewUtility.logErrorCondition("SessionPropertiesLUNPage", "SessionPropLUNPage",
					"Resource Manager not present.");
			return;
		}

		setLayout(new BorderLayout());

		int spacing = 8;
		_border = BorderFactory.createEmptyBorder(spacing, spacing, spacing, spacing);
		_mainPanel.setLayout(new BorderLayout());
		_mainPanel.add(_mainTable.getComp(), BorderLayout.CENTER);

		// Stuff for the online help
		String helpString = _rscMgr.getString("SV_HELP_STR_SESSION_PROP_LUNS_TAB");
		JNfxHelp theHelp = JNfxHelp.getInstance();
	
		// Use the persistence help topic when persistence is supported
            if(_mainDialog.isPersistenceSupported())
            {
                // The persistence help topic replaces the default one. This relies on _mainDialog
                // being assigned before jbInit runs, as the two-argument constructor does.
                helpString = _rscMgr.getString("SV_HELP_STR_SESSION_PROP_LUNS_TAB_PERSISTENCE");
            }
	
		// Help is registered only when the resource string is non-empty; otherwise the failure is
		// just logged.
		if (theHelp != null && helpString.length() > 0) {
			theHelp.registerComponent(this, helpString);
		} else {
			SnapViewUtility
					.logErrorCondition("SessionPropertiesLUNPage", "SessionPropLUNPage", "Could not initialize help.");
		}
		// End stuff for the online help
	}

	/**
	 * Use this method to determine whether the SessionPages has been
	 * initialized.
	 * 
	 * @return A boolean value, true if the page has been initialized.
	 */
	public boolean isInitialized() {
		return _bPanelInitialized;
	}

	void populateControls() {
		_populateTable(true);
	}

	/**
	 * Initialize _mainTableModel and _mainTable
	 * 
	 */
	private void _initTable() {
		// Replaces the model built in the field initializer. setModel below makes the table use
		// this new one.
		_mainTableModel = new JNfxTableModel();
		String headerList[] = {_rscMgr.getString("SV_SESSION_PROP_COL_SOURCE_LUN"),
				_rscMgr.getString("SV_SESSION_PROP_COL_SNAPSHOT_NAME"),
				_rscMgr.getString("SV_SESSION_PROP_COL_UNIQUE_ID")};

		_mainTableModel.setHeader(headerList);

		_mainTable.setModel(_mainTableModel);
		_mainTable.setTableSortable();

		// Can't modify lun table.
		_mainTable.setEnabled(false);
		_mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
	}

	/**
	 * Populate the table with the Source LUN regions associated with the
	 * session.
	 * 
	 * @param bClearTable
	 *            Boolean flag: If true, remove all entries in the table
	 *            before populating it.
	 */
	synchronized private void _populateTable(final boolean bClearTable) {
		// Without a dialog or session nothing is loaded and _bPanelInitialized stays false.
		if (_mainDialog == null) {
			return;
		}

		if (_wSnapSession == null) {
			return;
		}

		// Initialise the table if we are being asked to clear the table.
		if (bClearTable) {
			// With bClearTable false, the rows are appended to the existing ones, so repeated
			// calls can show a region twice.
			_mainTableModel.removeAllRows();
		}

		// Make a GUI thread with this worker. This way we can process stuff
		// in this thread and the GUI's event dispatching thread(s) can
		// continue to work.

		FxCoreSwingWorker worker = new FxCoreSwingWorker() {
			// Filled on the worker thread and read in done().
			JNaviSnap_SourceLURegion[] _wLUNRegions = null;

			@Override
			public Object doInBackground() {
				String[] properties = {"SessionName"};
				// Only SessionName is requested here. The details for each row are fetched
				// separately in _insertItemInTable.
				_wLUNRegions = _wSnapSession.NaviSnap_SessionHasSourceLURegion(properties);

				return null;
			}

			@Override
			public void done() {// called after doInBackground finishes.
				if (_wLUNRegions != null) {
					for (int i = 0; i < _wLUNRegions.length; i++) {
						JNaviSnap_SourceLURegion theSLR = _wLUNRegions[i];
						if (theSLR != null) {
							_insertItemInTable(theSLR);
						}
					}/* End of 'for' */
				}/* End of 'if' */
				// This is set once the region list has been handed out. The rows themselves arrive
				// later from one worker per region, so the table may still be filling.
				_bPanelInitialized = true;
				SessionPropLUNPage.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			} // done
		};// SwingWorker

		// Now run it!!!
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		worker.execute();
		// Sorting is enabled right after the worker starts, before any rows have arrived.
		_mainTableModel.setSortableColumn(0, true);
		return;
	}

	/**
	 * Insert a SourceLUNRegion into the table.
	 * 
	 * @param objSnapLUNRegion
	 *            A source LUN Region object that has only the SessionName
	 *            property set.
	 * 
	 */
	private void _insertItemInTable(final JNaviSnap_SourceLURegion objSnapLUNRegion) {

		FxCoreSwingWorker bgWorker = new FxCoreSwingWorker() {
			private Object[] tableRow = null;

			@Override
			public Object doInBackground() {
				String sourceLUName = null;
				String snapshotName = null;
				String snapshotWWN = null;
				String[] propertyNames = {"Name", "ObjectType", "RAIDType"};
				String[] snapshotPropertyNames = null;

				// The WWN property name depends on the CIMOM version: 6.24.0 and later use
				// SnapShotWWN, older versions use WWN.
				if (_versionManager.IsCimomAtLeastVersion(objSnapLUNRegion.getNaviObject(), "6.24.0")) {
					snapshotPropertyNames = new String[]{"Name", "SnapShotWWN"};
				} else {
					snapshotPropertyNames = new String[]{"Name", "WWN"};
				}

				String[] nameSessionPropertyNames = {"IsMultiSessionSupported"};
				JEV_LU theLU = null;
				JEV_LU[] theLUs = objSnapLUNRegion.NaviSnap_SourceLURegionHasSourceLU(propertyNames);
				// Only the first source LU is used.
				if (theLUs != null && theLUs.length > 0) {
					theLU = theLUs[0];
				}

				// Separate the Source LUN
				if (theLU != null) {
					// A region with no source LU produces no row at all.
					try {
						sourceLUName = theLU.Name();
					} catch (Exception e) {

						// Do not display message box, just log 'SourceLUName'
						// error
						JNfxLog.DEBUG("Name", "");
					}

					// Separate the SnapshotName

					JNaviSnap_SnapShot objSnapShot = null;

					JNaviSnap_SnapShot[] objSnapShots = objSnapLUNRegion
							.NaviSnap_SourceLURegionHasSnapShot(snapshotPropertyNames);
					if (objSnapShots != null && objSnapShots.length > 0) {
						// Only the first snapshot is used.
						objSnapShot = objSnapShots[0];
					}

					// Get the snapshot name and WWN for the table
					if (objSnapShot != null) {
						// If reading the snapshot fails, the name and WWN stay null and later show
						// as empty cells.
						try {
							snapshotName = objSnapShot.Name();
							snapshotWWN = objSnapShot.WWN();
						} catch (Exception e2) {
							SnapViewUtility.logErrorCondition("SessionPropLUNPage", "_insertItemInTable",
									"Could not read snapshot name or WWN: " + e2);
						}
					}

					_mainDialog.isMultiSessionSupported();

					// Build the new row for the table
					tableRow = new Object[3];

					// Nulls become empty strings, so no cell ever holds null.
					tableRow[0] = (sourceLUName == null ? "" : sourceLUName);
					tableRow[1] = (snapshotName == null ? "" : snapshotName);
					tableRow[2] = (snapshotWWN == null ? "" : snapshotWWN);

					ImageIcon sourceLUIcon = null;
					// Call here to our static icon creation function
					sourceLUIcon = SnapViewUtility.getLUIcon(theLU);

					// Create a new custom JNfxIconLabel to put in the table,
					// which
					// will automatically render itself in the table
					JNfxIconLabel icolab = new JNfxIconLabel((String) tableRow[0], sourceLUIcon);
					// Column 0 is replaced by an icon label carrying the same text, so the LU icon
					// renders in the table.
					tableRow[0] = icolab;
					return null;
				}

				return null;

			}

			@Override
			public void done() {

				// tableRow is still null when the region had no source LU, so nothing is added.
				if (tableRow != null) {
					_mainTableModel.addRow(tableRow);
				}

			}// done

		};

		bgWorker.execute();

	}

} // public class SessionPropLUNPage extends JPanel,
