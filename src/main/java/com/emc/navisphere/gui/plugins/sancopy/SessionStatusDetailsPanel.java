/*
 * Swing panel that shows the progress of one copy session. It has a one-row source table (failure
 * status and completion time), a wrapped text area for the session status text, and a destination
 * table with one row per destination. jbInit builds the layout. setObjects stores the copy
 * descriptor and refreshes its properties. fetchDataFromServer reads the destinations into the
 * _statusTableData row cache. updateDialog fills the source row and text, then copies the cached
 * rows into the destination model. setObjects must run before the other two, because both read
 * _wobjCopyDescriptor, and fetchDataFromServer must run before updateDialog or the destination
 * table stays empty.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_StorageEntry;
import com.emc.navisphere.gui.wrappers.JEV_StorageSA;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCDestination;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class SessionStatusDetailsPanel extends JNfxPanel {

	public JNfxResourceManager _rscMgr = null; 

    private String _strCopyDescriptorName = "";
    private JNaviSC_SCCopyDescriptor _wobjCopyDescriptor = null;
    /**
     * Set by _setDestinationObject; while it is null, _fetchTableData adds no destination rows.
     */
    private JNaviSC_SCDestination[] _wobjDMFDestinations = null;
	private JNfxTableModel _destStatusTableModel = null;
	private JNfxTableModel _srcStatusTableModel = null;
	/**
	 * Loaded on the first LUN lookup and reused for every later destination. It is only reloaded
	 * while it is still null.
	 */
	private INaviObject[] _allSubsystems = null;

	JNfxVersionManager versionManager = JNfxVersionManager.getInstance();

	/**
	 * Inner class for holding relevant information about each row of the tables
	 *
	 */
	private class TableRowData {
		/**
		 * One cached destination row, with fields in the destination table's column order: LUN ID
		 * label, volume, status, completion time.
		 */
		JNfxIconLabel _iconItemName;
		String _strVolume;
		String _strStatus;
		String _strCompTime;

		TableRowData(JNfxIconLabel icon, String strVolume, String strStatus, String strCompTime) {
			_iconItemName = icon;
			_strVolume = strVolume;
			_strStatus = strStatus;
			_strCompTime = strCompTime;
		}
	}

	// Cache the destinations data array for filling the table
	private ArrayList _statusTableData = new ArrayList();

	JPanel jPanelNorth = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	JPanel jPanelCenter = new JPanel();
	
	JScrollPane jScrollPane1 = new JScrollPane();
	JNfxTable jTableDestStatus = new JNfxTable();
	JNfxTable jTableSrcStatus = new JNfxTable();

	/**
	 * Pixel widths for the destination table; setColWidth applies them to columns 0 to 3 in header
	 * order (LUN ID, volume, status, completion time).
	 */
	protected static final int VOLUME_COLUMN_WIDTH = 70;
	protected static final int LUNID_COLUMN_WIDTH = 75;
	protected static final int STATUS_COLUMN_WIDTH = 165;
	protected static final int COMPTIME_COLUMN_WIDTH = 75;

	TitledBorder titledBorderDestStorage;
	JScrollPane jScrollPane2 = new JScrollPane();
	Border border1;
	JPanel jPanelText = new JPanel();
	BorderLayout borderLayoutsessionstatusText = new BorderLayout();
	JTextArea _jTextSessionStatus = new JTextArea();
	
    /**
     * Constructor
     */
    public SessionStatusDetailsPanel(SessionStatusDetailsDialog parentDlg) {
        // Any exception from jbInit is logged at DEBUG and swallowed, so the constructor can
        // return a partly built panel.
        _strCopyDescriptorName = parentDlg.strCopyDescriptorName;
        try {
            jbInit();
        } catch (Exception e) {
            JNfxLog.DEBUG("Exception occurred in SessionStatusDetailsPanel.SessionStatusDetailsPanel: " + e.getMessage(), "DataMoverUI");
        }
    }

	/**
	 * Initialize dialog GUI components
	 */
	private void jbInit() throws Exception {

		// Created before anything else because every border title, column header and icon here,
		// and the status texts in later methods, are read from it.
		_rscMgr = new JNfxResourceManager("DataMover");

		titledBorderDestStorage = new TitledBorder(BorderFactory.createEtchedBorder(
			Color.white,
			new Color(148, 145, 140)),
			"");
		border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_SRC_STOR"));
		jPanelNorth.setLayout(borderLayout1);
		jPanelCenter.setLayout(borderLayout3);
		setLayout(borderLayout4);
		_destStatusTableModel = new JNfxTableModel();
		jScrollPane1.setBorder(titledBorderDestStorage);
		titledBorderDestStorage.setTitle(_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_DEST_STOR"));
		_srcStatusTableModel = new JNfxTableModel();
		borderLayout4.setVgap(5);
		_jTextSessionStatus.setEditable(false);
		_jTextSessionStatus.setLineWrap(true);
		// Giving the read-only text area the border title font and the panel background makes it
		// look like a label, not an input field.
		_jTextSessionStatus.setFont(titledBorderDestStorage.getTitleFont());
		_jTextSessionStatus.setBackground(this.getBackground());
		_jTextSessionStatus.setWrapStyleWord(true);
		_jTextSessionStatus.setAutoscrolls(true);

		// The source table has two columns, failure status (300 pixels wide) and completion time
		// (75 pixels wide).
		String srcColumnHeaders[] = { 
			_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_HEADER_STATUS"),
			_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_HEADER_COMP_TIME")
		};
		_srcStatusTableModel.setHeader(srcColumnHeaders);
		jTableSrcStatus.setModel(_srcStatusTableModel);

		jTableSrcStatus.setColWidth(0, 300);
		jTableSrcStatus.setColWidth(1, 75); 

		jScrollPane2.setBorder(border1);
		jPanelText.setLayout(borderLayoutsessionstatusText);
		_jTextSessionStatus.setText("");
		borderLayout1.setVgap(5);
		// The NORTH area holds the session text stacked above the short source table. The
		// destination table goes in CENTER, so it takes any extra height when the panel is
		// resized.
		add(jPanelNorth, BorderLayout.NORTH);
		// A preferred height of 90 keeps the source table small, since updateDialog adds one row
		// to it per call.
		jScrollPane2.setPreferredSize(new Dimension(400, 90));
		jPanelNorth.add(jScrollPane2, BorderLayout.CENTER);
		jPanelNorth.add(jPanelText, BorderLayout.NORTH);
		jScrollPane2.getViewport().setBackground(Color.white);
		jScrollPane2.getViewport().add(jTableSrcStatus, null);
		add(jPanelCenter, BorderLayout.CENTER);
		jPanelCenter.add(jScrollPane1, BorderLayout.CENTER);


		String columnHeaders[] = { 
			_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_HEADER_LUNID"),
			_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_HEADER_VOLUME"),
			_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_HEADER_STATUS"), 
			_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_HEADER_COMP_TIME"), 
		};

		_destStatusTableModel.setHeader(columnHeaders);
		jTableDestStatus.setModel(_destStatusTableModel);

		jTableDestStatus.setColWidth(0, LUNID_COLUMN_WIDTH);
		jTableDestStatus.setColWidth(1, VOLUME_COLUMN_WIDTH);
		jTableDestStatus.setColWidth(2, STATUS_COLUMN_WIDTH);
		jTableDestStatus.setColWidth(3, COMPTIME_COLUMN_WIDTH);
		
		jScrollPane1.getViewport().setBackground(Color.white);
		jScrollPane1.getViewport().add(jTableDestStatus, null);
		jPanelText.add(_jTextSessionStatus, BorderLayout.NORTH);

	}

	/**
	 * A completion time of 0 means no time and gives an empty string. Any other value is formatted
	 * as an ISO date-time string, and a formatting exception also leaves the result empty.
	 */
	private String _getCompletionTimeAsString(long compTime) {
		int x = 0;
		String storedDate = "";

		// Convert completionTime into a String using the date format
		try {
			if (compTime != 0) {
				storedDate = JNfxTime.getISODateTimeString(compTime, true, false);
			}
		} catch (Exception ex) {
			JNfxLog.DEBUG("Exception occurred in SessionStatusDetailsPanel._getCompletionTime: " + ex.getMessage(), "DataMoverUI");
		}

		return storedDate;
	}

	/**
	 * The returned array may be null, and _fetchTableData checks for that. No exception is caught
	 * here, so a failure reaches the caller of fetchDataFromServer.
	 */
	private void _setDestinationObject() {
		// Get the SC_SCDestination objects of the copy descriptor
        String destProperties[] = { "FailureStatus", "CompletionTime", "LUNWWN" };
        _wobjDMFDestinations = _wobjCopyDescriptor.NaviSC_SCCopyDescriptorHasDestination(destProperties);
	}

	/**
	 * Which properties are refreshed depends on the CIMOM version. From 6.24.0 only
	 * percentComplete and srcWWN are refreshed. Older versions also refresh session status,
	 * completion time, status string and source failure status. The descriptor stays assigned even
	 * if the refresh throws.
	 */
	public void setObjects(JNaviSC_SCCopyDescriptor obj) {
        try {
            _wobjCopyDescriptor = obj;
            
            // If the CIMOM is 6.24.0 or newer, then use different properties for refresh.
            if (versionManager.IsCimomAtLeastVersion(_wobjCopyDescriptor.getNaviObject(),"6.24.0")) {
                String newRefreshProperties[] = { "percentComplete", "srcWWN"};
                _wobjCopyDescriptor.refreshProperties(newRefreshProperties);
            } else {
                String refreshProperties[] = { "PercentComplete", "SourceWWN", "SessionStatus", "CompletionTime", "SessionStatusString", "SourceFailureStatus"};
        
                // Get the attributes from the server
                _wobjCopyDescriptor.refreshProperties(refreshProperties);
            } 
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage()," SessionStatusDetailsPanel.setObjects");
		}
	}

	/**
	 * Destinations must be fetched before the row cache is built, because _fetchTableData walks
	 * _wobjDMFDestinations.
	 */
	public void fetchDataFromServer() {
		// Fetch the destination objects of the copy descriptor
		_setDestinationObject();

		_fetchTableData();
	}

	/**
	 * Builds the source row from the descriptor's cached properties, sets the session text, then
	 * shows the cached destination rows.
	 */
	public void updateDialog() {

        String strSessionStatus="";
        String strSourceFailureStatus="";
		try {
            strSessionStatus = _wobjCopyDescriptor.sessionStatusString();
            strSourceFailureStatus = _wobjCopyDescriptor.sourceFailureStatus();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception occurred in SessionStatusDetailsPanel.updateDialog: " + ex.getMessage(), "DataMoverUI");
		}
				
        String strStatus = _rscMgr.getString("DM_NOTAVAIL");
        long lCompTime = 0L;
        
        // If sessionStatusString threw, both strings are still empty. The row then shows the
        // no-failure text with "not available" as its time, and the text area is left blank.
        if (strSourceFailureStatus.length() == 0) {
            strSourceFailureStatus = _rscMgr.getString("DM_NOFAILURE");
        } else {
            // Only when a source failure is reported is a completion time read. For example, a
            // non-empty failure string with completionTime 0 shows an empty time cell rather than
            // "not available".
            try {
                // Fetch the Source Completion Time attribute from the server
                lCompTime = _wobjCopyDescriptor.completionTime();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception occurred in SessionStatusDetailsPanel.updateDialog: " + ex.getMessage(), "DataMoverUI");
            }
            // Convert Source Completion Time value into a date string
            strStatus = _getCompletionTimeAsString(lCompTime);
        }
		
        // Each call appends a new source row; rows from earlier calls stay in the model.
        _srcStatusTableModel.addRow(new Object[] { strSourceFailureStatus, strStatus });
        _jTextSessionStatus.setText(strSessionStatus);
		// Moving the caret back to 0 makes a long wrapped status text show from its start.
		_jTextSessionStatus.setCaretPosition(0);
		// update and show the table
		_updateTable();
	}

	// ------------------------------------
	// Method to fetch the status data of
	// each destination into the row cache.
	// ------------------------------------
	private void _fetchTableData() {
		// Each destination is refreshed, its WWN is resolved to a volume and LUN ID, a status is
		// chosen, and the result is cached as a TableRowData. If a destination throws, no row is
		// added for it and the loop moves on to the next destination.
		try {
			Object row[] = new Object[4];
			String strVolume = _rscMgr.getString("DM_UNKNOWN");
			String strStatus = "";
			String strCompTime = _rscMgr.getString("DM_NOTAVAIL");
			ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_DMF_DESTINATION_16");
			String strLUNID;
			String destWWN;

			if (null != _wobjDMFDestinations) {
				for (int z = 0; z < _wobjDMFDestinations.length; z++) {
                  try {
                    
                    // If the CIMOM is 6.24.0 or newer, then use different properties for refresh.
                    if (versionManager.IsCimomAtLeastVersion(_wobjDMFDestinations[z].getNaviObject(),"6.24.0")) {
                        String newRefreshProperties[] = { "FailureStatus", "completionTime", "destWWN"};
                        _wobjDMFDestinations[z].refreshProperties(newRefreshProperties);
                    } else {
                        String refreshProperties[] = { "FailureStatus", "CompletionTime", "LUNWWN"};
            
                        // Get the attributes from the server
                        _wobjDMFDestinations[z].refreshProperties(refreshProperties);
                    }
                    
                    // Get the Storage Volume and the LUN Id
                    // if the LUN is not found, use the storage entry's drive info instead
                    destWWN = _wobjDMFDestinations[z].destWWN(); 
                    String[] storageVolAndID = _getStorageVolumeAndID(destWWN);
                    strVolume = storageVolAndID[0];
            
                    strLUNID = storageVolAndID[1];

                    // A session status of 0, which _getStatus also returns when the read fails,
                    // marks every destination as no failure. Otherwise, a non-empty destination
                    // failure string is shown together with its formatted completion time. An
                    // empty failure string gives no failure, with the time left as "not
                    // available".
                    if (_getStatus() != 0) {
						String strFailureStatus = "";

						strFailureStatus = _wobjDMFDestinations[z].failureStatusString();

						if (strFailureStatus.length() > 0) {
							strStatus = strFailureStatus;
							long compTime = _wobjDMFDestinations[z].completionTime();
							strCompTime = _getCompletionTimeAsString(compTime);
						}
						else {
							strStatus = _rscMgr.getString("DM_NOFAILURE"); 
						}
					}
					else {
						strStatus = _rscMgr.getString("DM_NOFAILURE"); 
					}

					// Make an icon-label for the first column
					JNfxIconLabel icLabel = new JNfxIconLabel(strLUNID, icon);

					// Rows are appended to the cache; nothing in this class clears it.
					TableRowData tableRow = new TableRowData(icLabel, strVolume, strStatus, strCompTime);
					_statusTableData.add(tableRow);
                  }
                  catch (Exception ex) {
                    JNfxLog.DEBUG("Exception occurred in SessionStatusDetailsPanel._populateTable: " + ex.getMessage(), "DataMoverUI");
                  }

					// The defaults are restored after every destination, including one that threw.
					// Without this, a completion time or status from one row would carry into the
					// next.
					strVolume = _rscMgr.getString("DM_UNKNOWN"); 
					strStatus = "";
					strCompTime = _rscMgr.getString("DM_NOTAVAIL");

				}
			}
		}
		catch (Exception ex) {
			JNfxLog.DEBUG("Exception occurred in SessionStatusDetailsPanel._populateTable: " + ex.getMessage(), "DataMoverUI");
		}
	}

	/**
	 * Copies the cached rows into the destination model in order and skips null entries. The model
	 * is not cleared first.
	 */
	private void _updateTable() {
		TableRowData data;
		for (int i = 0; i < _statusTableData.size(); i++) {
			data = (TableRowData) _statusTableData.get(i);
			if (null != data) {
				_destStatusTableModel.addRow(new Object[] { 
					data._iconItemName,
					data._strVolume,
					data._strStatus,
					data._strCompTime 
				});
			}
		}
	}

	/**
	 * Returns {volume, id}. If a LUN matches the WWN, the volume name comes from DataMoverHelper
	 * and the id is the LUN number. Otherwise the id stays the raw WWN and the volume comes from
	 * an attached server's storage entry, or stays the unknown text. For example, a WWN with no
	 * LUN and no storage entry gives {unknown text, WWN}.
	 */
	private String[] _getStorageVolumeAndID(String destWWN) {
		String volumeName = _rscMgr.getString("DM_UNKNOWN"); 
		String lunID = destWWN;

		try {
			JEV_LU lunObj = _getLunFromWWN(destWWN);
			if (lunObj != null) {
				volumeName = DataMoverHelper.getLUNVolumeName(lunObj);
				// volumeName is set before this cast. If the cast or LUNNumber throws, the catch
				// below leaves a known volume next to the raw WWN as the id.
				lunID = Long.toString(((JEV_LUN) lunObj).LUNNumber());
			}
			else {
				// The lookup runs a second time on the next line. Both calls query every attached
				// server again, because server lists are not cached.
				if (_findStorageEntryObj(destWWN) != null) {
					JEV_StorageEntry storageEntry = _findStorageEntryObj(destWWN);
					if (storageEntry != null) {
						volumeName = storageEntry.LogicalDriveInfo();
					}
				}
			}
		}
		catch (Exception ex) {
			JNfxLog.DEBUG("Exception occurred in SessionStatusDetailsPanel._getStorageVolume: " + ex.getMessage(), "DataMoverUI");
		}
		String[] strArray = { volumeName, lunID };
		return strArray;
	}

	/**
	 * Searches the subsystems in list order and returns the first LU matching the WWN. It returns
	 * null if none matches or if any lookup throws.
	 */
	private JEV_LU _getLunFromWWN(String destWWN) {
		JEV_LU lunObj = null;
		try {
			if (null == _allSubsystems){
				_allSubsystems = DataMoverHelper.getAllSubsystems();
			}
			// If getAllSubsystems returned null, this length check throws. The exception is caught
			// below and lunObj stays null.
			if (_allSubsystems.length > 0) {
				for (int i = 0; i < _allSubsystems.length; i++) {
					lunObj = JEV_SPSubsystemFactory.Create(_allSubsystems[i]).GetLUByWWN(destWWN);
					if (lunObj != null) {
						break;
					}
				}
			}
		}
		catch (Exception ex) {
			JNfxLog.DEBUG("Exception occurred in SessionStatusDetailsPanel._getLUNFromWWN: " + ex.getMessage(), "DataMoverUI");
		}
		return lunObj;
	}

	/**
	 * Queries the attached servers afresh on every call and searches only the first storage object
	 * each server returns. An exception from getAllAttachedServers or EV_HasStorage is not caught
	 * here and goes to the catch in _getStorageVolumeAndID.
	 */
	private JEV_StorageEntry _findStorageEntryObj(String destWWN) {
		JEV_StorageEntry storageEntry = null;

		INaviObject[] _allAttachedServer = null;

		String[] serverProperties = { "UniqueKeyFromObject" };
		_allAttachedServer =  DataMoverHelper.getAllAttachedServers(serverProperties, null, true); 
		if (_allAttachedServer.length > 0) {
			for (int x = 0; x < _allAttachedServer.length; x++) {
				JEV_StorageSA[] storageARR = JEV_AttachedServerFactory.Create(_allAttachedServer[x]).EV_HasStorage(serverProperties);
				if (storageARR != null && storageARR.length > 0) {
					JEV_StorageSA storageVectorObj = storageARR[0];
					if (storageVectorObj != null) {
						try {
							storageEntry = storageVectorObj.FindStorageEntryForWwn(destWWN);
							// The search stops at the first server whose lookup returns a storage
							// entry. Servers after it are not tried.
							if (storageEntry != null) {
								break;
							}
						}
						catch (Exception ex) {
							JNfxLog.DEBUG("Exception occurred in SessionStatusDetailsPanel._findStorageEntryObj: " + ex.getMessage(), "DataMoverUI");
						}
					}
				}
			}
		}
		return storageEntry;
	}
	
	/**
	 * The long session status is narrowed to int. If the read fails, 0 is returned, and
	 * _fetchTableData treats that exactly like a real status of 0.
	 */
	private int _getStatus(){
	    int nSession = 0;
        try {
            long lStatus = _wobjCopyDescriptor.sessionStatus();
            nSession = (int) lStatus;
        } catch (Exception ex) {
            JNfxLog.DEBUG("Exception occurred in SessionStatusDetailsPanel._getStatus: " + ex.getMessage(), "DataMoverUI");
        }
        return nSession;
	}
}
