/*
 * Shows one row per SAN Copy destination of a copy descriptor, in a scrolling table inside a
 * titled border. The owning dialog first passes the descriptor to setObjects. requestData then
 * loads the destination objects and builds row records in _statusTableData, and updateControls
 * copies those records into the table model. update repeats the build and copy using the
 * destinations already held. The descriptor type given at construction decides, in both _initTable
 * and _updateTable, whether a sync-status column appears, so the header and each added row have
 * the same number of cells.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_DMFStatus;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCDestination;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class SessionStatusDestinationTab extends JPanel {

	private SessionStatusDialog _parentDialog = null;
	private JNaviSC_SCCopyDescriptor _jevCopyDescriptor = null;
	private JNaviSC_SCDestination[] _jevDMFDestinations = null;
	/**
	 * Selects the column layout: 0 adds the sync-status column and the per-row sync check, and any
	 * other value leaves both out. The constructor argument overwrites this default.
	 */
	private int _descType = 2; // SC_CopyDescriptorType
	private JNfxTableModel _destStatusTableModel = null;
	/**
	 * Row records built by _fetchTableData and read by _updateTable; it holds TableRowData entries
	 * and is cleared at the start of every fetch.
	 */
	private ArrayList _statusTableData = new ArrayList();
	private INaviObject[] _allSubsystems = null;
    /**
     * Shared singleton used to pick the property names that match the server version before each
     * refresh.
     */
    JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
	
	/**
	 * Pixel widths passed to setColWidth; the sync column width is used only in the six-column
	 * layout.
	 */
	protected static final int VOLUME_COLUMN_WIDTH = 80;
	protected static final int LUNID_COLUMN_WIDTH = 75;
	protected static final int STORAGE_SYSTEM_COLUMN_WIDTH = 100;
	protected static final int STATUS_COLUMN_WIDTH = 165;
	protected static final int SYNC_STATUS_COLUMN_WIDTH = 75;
	protected static final int COMPTIME_COLUMN_WIDTH = 75;

	public JNfxResourceManager _rscMgr = null;

	JNfxTable jTableDestStatus = new JNfxTable();
	JScrollPane jScrollPane1 = new JScrollPane();
	JPanel jPanelCenter = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	TitledBorder titledBorderDestStorage;	
	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Constructor for this tab
	 */
	public SessionStatusDestinationTab(SessionStatusDialog parentDialog, int descType) {		
		// Construction errors are only logged, so a failed jbInit leaves a partly built panel
		// instead of throwing to the dialog.
		try {
			_parentDialog = parentDialog;
			_descType = descType;				
			jbInit();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception occurred in SessionStatusDestinationTab " +
					      "constructor: " + e.getMessage(), "SANCopyUI"); 
		}
	}

	/**
	 * Initial UI components for the dialog
	 */
	private void jbInit() throws Exception {
		// Always show the horizontal scroll bar
		jScrollPane1.setHorizontalScrollBarPolicy(
			javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		jScrollPane1.getViewport().setBackground(Color.white);

		jPanelCenter.setLayout(borderLayout3);
		this.setLayout(borderLayout1);
		this.add(jPanelCenter,BorderLayout.CENTER);
		jPanelCenter.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.add(jTableDestStatus, null);
		
		// Resource bundle for every header, label, unknown or not-available text and icon in this
		// tab; it must exist before _initTable runs.
		_rscMgr = new JNfxResourceManager("DataMover");
		// Create titled borders
		titledBorderDestStorage =  new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(148, 145, 140)), "");

		jPanelCenter.setLayout(borderLayout3);		

		// The model is created before _initTable, which sets its header and attaches it to the
		// table.
		_destStatusTableModel = new JNfxTableModel();

		// Borders
		jScrollPane1.setBorder(titledBorderDestStorage);

		// Titles
		titledBorderDestStorage.setTitle(_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_DEST_STOR"));

		this.add(jPanelCenter,BorderLayout.CENTER);
		jPanelCenter.add(jScrollPane1, BorderLayout.CENTER);

		_initTable();
	}

	/**
	 * Initialize the table columns according to the descriptor type
	 */
	private void _initTable() {
		// Table columns
		if(_descType == 0) {
			// Column order here must match the six-cell rows added in _updateTable: LUN ID,
			// volume, storage system, status, sync status, completion time.
			String[] header = { 
				_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_HEADER_LUNID"),
				_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_HEADER_VOLUME"),
				_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_SUBSYSTEM_NAME"),
				_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_SRC_DEST_HEADER_STATUS"),
				_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_SRC_DEST_HEADER_SYNC_STATUS"),
				_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_SRC_DEST_HEADER_COMP_TIME") 
			};
			_destStatusTableModel.setHeader(header);
			jTableDestStatus.setModel(_destStatusTableModel);

			jTableDestStatus.setColWidth(0, LUNID_COLUMN_WIDTH);
			jTableDestStatus.setColWidth(1, VOLUME_COLUMN_WIDTH);
			jTableDestStatus.setColWidth(2, STORAGE_SYSTEM_COLUMN_WIDTH);
			jTableDestStatus.setColWidth(3, STATUS_COLUMN_WIDTH);
			jTableDestStatus.setColWidth(4, SYNC_STATUS_COLUMN_WIDTH);
			jTableDestStatus.setColWidth(5, COMPTIME_COLUMN_WIDTH);
			
			jScrollPane1.getViewport().setBackground(Color.white);
			// Making the table the viewport's view lets the scroll pane show it, with its
			// horizontal scroll bar.
			jScrollPane1.getViewport().add(jTableDestStatus, null);
		}
		else {
			// Five columns with no sync status; _updateTable drops that field from each row in
			// this layout.
			String[] header = { 
				_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_HEADER_LUNID"),
				_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_HEADER_VOLUME"),
				_rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_SUBSYSTEM_NAME"),
				_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_SRC_DEST_HEADER_STATUS"),
				_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_SRC_DEST_HEADER_COMP_TIME") };
			_destStatusTableModel.setHeader(header);

			// Init table
			jTableDestStatus.setModel(_destStatusTableModel);

			// Fixed column width...
			jTableDestStatus.setColWidth(0, LUNID_COLUMN_WIDTH);
			jTableDestStatus.setColWidth(1, VOLUME_COLUMN_WIDTH);
			jTableDestStatus.setColWidth(2, STORAGE_SYSTEM_COLUMN_WIDTH);
			jTableDestStatus.setColWidth(3, STATUS_COLUMN_WIDTH);
			// Completion time takes index 4 here because the sync column is absent.
			jTableDestStatus.setColWidth(4, COMPTIME_COLUMN_WIDTH);
			
			jScrollPane1.getViewport().setBackground(Color.white);
			jScrollPane1.getViewport().add(jTableDestStatus, null);
		}
	}

	/**
	 * Initial work object for source/destination tab
	 */
	public void setObjects(JNaviSC_SCCopyDescriptor jevCopyDescriptor, JEV_DMFStatus jevDMFStatus) {
		// Must be called before requestData, which reads this descriptor to find its destinations.
		_jevCopyDescriptor = jevCopyDescriptor;
        // Property names depend on the server version: 6.24.0 and later use lower-camel names,
        // while older servers use upper-camel names plus extra session status fields.
        if (versionManager.IsCimomAtLeastVersion(_jevCopyDescriptor.getNaviObject(), "6.24.0")) {
            _jevCopyDescriptor.refreshProperties(new String[] { "percentComplete","srcWWN"});
        }
        else {
			_jevCopyDescriptor.refreshProperties(new String[] { "PercentComplete","SourceWWN", "SessionStatus","CompletionTime","SessionStatusString", "SourceFailureStatus"});
        }
	}

	/**
	 * Request data from the server
	 */
	public void requestData() {
		// Destinations are loaded first because _fetchTableData iterates over them; if none are
		// found, the table stays empty.
		_setDestinationObject();
		_fetchTableData();
	}

	/**
	 * Set Destination Object
	 */
	private void _setDestinationObject() {
		String[] strDesintaionProperties = new String[] {
				"FailureStatus","FailState", "CompletionTime", "LUNWWN" };
		// Returns the destination wrappers of this descriptor with the listed properties; a null
		// result leaves _statusTableData empty after the fetch.
		_jevDMFDestinations = _jevCopyDescriptor.NaviSC_SCCopyDescriptorHasDestination(strDesintaionProperties);
	}

	/**
	 * Update the dialog. Main update is the table data.
	 */
	public void updateControls() {
		_updateTable();
	}

	/**
	 * Fetch data for the table
	 */
	private void _fetchTableData() {
		// Clearing first makes each fetch replace the previous rows instead of appending to them.
		_statusTableData.clear();

		Object[] objStorage = new Object[4];

		String strRemainingImage = _rscMgr.getString("DM_UNKNOWN");
		String strFailureStatus = "";
		String strStorageSystem = _rscMgr.getString("DM_UNKNOWN");
		String strVolume = "";
		String strSyncFailure = _rscMgr.getString("DM_NOTAVAIL");
		String strCompTime = _rscMgr.getString("DM_NOTAVAIL");
		JNfxIconLabel lunIdAndIcon = null;
		ImageIcon icon_dest = _rscMgr.getIcon("JNFX_ICON_DMF_DESTINATION_16");

		if(null != _jevDMFDestinations) {
			TableRowData row;
			for (int i=0; i < _jevDMFDestinations.length; i++) {
                // Each destination is refreshed with the property names of its own server version
                // before its values are read.
                if (versionManager.IsCimomAtLeastVersion(_jevDMFDestinations[i].getNaviObject(), "6.24.0")) {
                    _jevDMFDestinations[i].refreshProperties(new String[] {"FailureStatus","failureStatus", "completionTime", "destWWN"});
                }
                else {
                    _jevDMFDestinations[i].refreshProperties(new String[] {"FailureStatus","FailState", "CompletionTime", "LUNWWN"});
                }

				String strWWN = "";
				// A failed WWN read is logged and leaves an empty WWN. That empty value is still
				// passed to the helper, so the row is still produced.
				try {
				    strWWN = _jevDMFDestinations[i].destWWN();
				} catch (Exception ex) {
					JNfxLog.ERROR("Exception occurred in SessionStatusDestinationTab._fetchTableData(), LUNWWN property: " + ex.getMessage(), "SANCopyUI");
				}

				// The helper's result is read by position: index 0 is the volume name, 1 the LUN
				// ID and 2 the storage system name.
				String [] strDestinationInfoArray  = DataMoverHelper.getStorageVolumeAndID(strWWN);

				strVolume = strDestinationInfoArray[0];
				String strID = strDestinationInfoArray[1];
				strStorageSystem = strDestinationInfoArray[2];

				// _getStatus refreshes the session status on every destination pass. A result of
				// 0, including the 0 returned after a read error, shows the no-failure label.
				if(_getStatus() != 0) {
					String strFailure = "";
					try {
					    strFailure = _jevDMFDestinations[i].failureStatusString();
					} catch (Exception ex) {
						JNfxLog.ERROR("Exception occurred in SessionStatusDestinationTab._fetchTableData(), FailureStatus property: " + ex.getMessage(), "SANCopyUI");
					}

					// A non-empty failure text is shown together with the destination's completion
					// time. An empty text gives the no-failure label and the not-available time.
					if(strFailure.length() > 0) {						
						strFailureStatus = strFailure;
						long longCompletionTime = 0;
						try {
						    longCompletionTime = _jevDMFDestinations[i].completionTime();
						} catch (Exception ex) {
							JNfxLog.ERROR("Exception occurred in SessionStatusDestinationTab._fetchTableData(), CompletionTime property: " + ex.getMessage(), "SANCopyUI");
						}
						strCompTime = _getCompletionTimeAsString(longCompletionTime);

					}
					else {
						strFailureStatus = _rscMgr.getString("DM_NOFAILURE");
					}
				}
				else {
					strFailureStatus = _rscMgr.getString("DM_NOFAILURE");
				}

                // In the sync layout, the destination's numeric failure status is compared with
                // two specific codes. A match sets a fixed sync text and overrides the status and
                // time set above, so a failure text chosen earlier becomes the no-failure label.
                if(_descType == 0) {					
					long lngStatus = _getSyncStatus(_jevDMFDestinations[i]);
					if(lngStatus == 1898627124L) {						
						strSyncFailure = "Initial Copy required";
						strFailureStatus = _rscMgr.getString("DM_NOFAILURE");
						strCompTime = _rscMgr.getString("DM_NOTAVAIL");
					} else if(lngStatus == 1898627143L) {
						strSyncFailure = "Inconsistent";
						strFailureStatus = _rscMgr.getString("DM_NOFAILURE");
						strCompTime = _rscMgr.getString("DM_NOTAVAIL");
					}
					else {
						strSyncFailure = _rscMgr.getString("DM_NOTAVAIL");
					}
				}
				
				// The LUN ID is shown with the destination icon in the first column.
				lunIdAndIcon = new JNfxIconLabel(strID, icon_dest);
				// Both layouts store the full row; _updateTable decides which fields reach the
				// table.
				if(_descType == 0) {
					row = new TableRowData(lunIdAndIcon, strVolume, strStorageSystem, strFailureStatus, strSyncFailure, strCompTime );
					_statusTableData.add(row);
				} else {
					row = new TableRowData(lunIdAndIcon, strVolume, strStorageSystem, strFailureStatus, strSyncFailure, strCompTime );
					_statusTableData.add(row);
				}	
				// These values go back to their defaults, so the next destination starts from
				// unknown or not-available text.
				strRemainingImage = _rscMgr.getString("DM_UNKNOWN");					
				strFailureStatus = "";
				strStorageSystem = _rscMgr.getString("DM_UNKNOWN");
				strVolume = "";
				strCompTime = _rscMgr.getString("DM_NOTAVAIL");
			}
		}
	}

	/**
	 * Return Completion Time property as String from the
	 * passing completion time
	 * @return String
	 */
	private String _getCompletionTimeAsString(long completionTime) {
		int bListViewType = 0;
		boolean bIsFileTime = false;
		String strCompTime = "";

		try {			
			// A zero time gives an empty string instead of a formatted date. A formatting error is
			// logged and also yields an empty string.
			if(completionTime == 0) {
				// Do not print empty Completion Time date
			}
			else {
				// Formatted as an ISO date-time with the file-time flag off.
				strCompTime = JNfxTime.getISOFormattedFileTime(completionTime, bIsFileTime);
			}
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception occurred in SessionStatusDestinationTab._getCompletionTime: " + ex.getMessage(), "SANCopyUI");
		}

		return strCompTime;
	}

	/**
	 * Return SessionStatus property of "this" copy descriptor
	 * @return int
	 */
	private int _getStatus() {
		// Defaults to 0, so any refresh or read error is reported as no session status.
		int nStatus = 0;
		try {
			_jevCopyDescriptor.refreshProperties(new String[] { "SessionStatus" });
			long lngStatus = _jevCopyDescriptor.sessionStatus();
			// The long status is narrowed with intValue, which keeps only its low 32 bits.
			nStatus = (new Long(lngStatus).intValue());
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception occurred in SessionStatusDestinationTab." +
						  "_getStatus: "+ex.getMessage(), "SAN Copy UI");
		}
		return nStatus;
	}

	/**
	 * Update the data into the table. 
	 */
	private void _updateTable() {
		// Rows are removed before adding, so the model shows exactly the current contents of
		// _statusTableData.
		_destStatusTableModel.removeAllRows();

		for (int i=0; i < _statusTableData.size(); i++){
			TableRowData row = (TableRowData) _statusTableData.get(i);
			// Null entries are skipped rather than shown as empty rows.
			if(null == row){
				continue;
			}
			// Cell order must follow the header chosen in _initTable for the same descriptor type.
			if(_descType == 0) {				
				_destStatusTableModel.addRow(new Object[] {row._iconItemName,
						row._strVolume, row._strStorageSystem, row._strStatus,
						row._strSyncStatus, row._strCompTime});
			}
			else {
				_destStatusTableModel.addRow(new Object[] {row._iconItemName,
						row._strVolume, row._strStorageSystem, row._strStatus,
						row._strCompTime});
			}
		}
	}

	/**
	 * Get Destination Sync Status
	 * @return long
	 */
	private long _getSyncStatus(JNaviSC_SCDestination jevDMFDestination) {
		// Returns 0 when the property read fails; 0 matches neither of the sync codes checked in
		// _fetchTableData.
		long lngStatus = 0L;
		try {
			lngStatus = jevDMFDestination.failureStatus();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception occurred in SessionStatusDestinationTab." +
						  "_getSyncStatus: "+ex.getMessage(), "SAN Copy UI");
		}
		return lngStatus;
	}

	/**
	 * Update the dialog
	 */
	public void update() {
		// Rebuilds rows from the destinations already held, without querying the descriptor's
		// destination list again, then refreshes the table.
		_fetchTableData();
		updateControls();
	}

	/**
	 *  Struct for single row in the table
	 */
	private class TableRowData {
		JNfxIconLabel _iconItemName;
		String _strVolume;
		String _strStorageSystem;
		String _strStatus;
		String _strSyncStatus;
		String _strCompTime;

		/**
		 *  Constructor including the sync status
		 *  @param itemName       Item Name with Icon
		 *  @param strVolume  using name
		 *  @param strStatus the global status
		 *  @param strSyncStatus the sync status
		 *  @param strCompTime the completion time
		 */
		TableRowData(JNfxIconLabel itemName, String strVolume, String strStorageSystem,
			     String strStatus, String strSyncStatus,
			     String strCompTime)
		{
			_iconItemName   = itemName;			
			_strVolume = strVolume;
			_strStorageSystem = strStorageSystem;
			_strStatus = strStatus;
			_strSyncStatus = strSyncStatus;
			_strCompTime   = strCompTime;
		}

		/**
		 *  Constructor without the sync status
		 *  @param itemName       Item Name with Icon
		 *  @param strVolume  using name
		 *  @param strStatus the global status
		 *  @param strCompTime the completion time
		 */
		TableRowData(JNfxIconLabel itemName, String strVolume, String strStorageSystem,
			     String strStatus, String strCompTime)
		{
			_iconItemName   = itemName;			
			_strVolume = strVolume;
			_strStorageSystem = strStorageSystem;
			_strStatus = strStatus;
			_strCompTime   = strCompTime;
		}
	}
}
