/*
 * Shows a single table row describing the copy session's source: LU ID with a source icon, volume,
 * storage system, failure status and completion time. setObjects refreshes the copy descriptor's
 * properties, using names chosen by server version, and stores the subsystem. requestData resolves
 * the source WWN and fills private string fields, and updateControls replaces the table contents
 * with one row built from them. update() refreshes and re-reads only the failure status and
 * completion time before redrawing. setObjects must run before requestData or update, which use
 * the descriptor and subsystem it stores.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * Panel for the source tab of the session status dialog. It holds a titled, scrollable table.
 */
public class SessionStatusSourceTab extends JPanel {
	
	private SessionStatusDialog _parentDialog = null;
	
	public JNfxResourceManager _rscMgr = null;
	private JNaviSC_SCCopyDescriptor _jevCopyDescriptor = null;
	private JEV_Subsystem _wObjectSubsystem = null;
	private String _strVolume = "";
	private String _strID = "";
	private String _strStorageSystem = "";
	/**
	 * ID cell for column 0, pairing the LU ID text with the source icon. It is null until
	 * requestData succeeds.
	 */
	JNfxIconLabel _iconSrcID = null;
	/**
	 * Source failure status. It falls back to the session status string, then to the no-failure
	 * text.
	 */
	private String _strSourceFailure = "";
	/**
	 * Completion time text. It is formatted only when a failure or status string exists; otherwise
	 * it stays the not-available text.
	 */
	private String _strCompTime = "";
    JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
	
	// column width for Volume column
	protected static final int VOLUME_COLUMN_WIDTH = 70;
	// column width for LU ID column
	protected static final int LUNID_COLUMN_WIDTH = 100;
	// column width for storage system column
	protected static final int STORAGE_SYSTEM_COLUMN_WIDTH = 125;
	// column width for Failure Status column
	protected static final int STATUS_COLUMN_WIDTH = 165;
	// column width for completion time column
	protected static final int COMPTIME_COLUMN_WIDTH = 100;
	
  JPanel jPanelMain = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JNfxTable jTableSrcStatus = new JNfxTable();
  JScrollPane jScrollPaneSrc = new JScrollPane();

	/**
	 * Backs jTableSrcStatus. updateControls clears it and refills it on every call.
	 */
	private JNfxTableModel _srcStatusTableModel = null;

  TitledBorder titledBorder1;
	
	public SessionStatusSourceTab(SessionStatusDialog parentDialog) {
		try {
			_parentDialog = parentDialog;
			jbInit();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred in SessionStatusSourceTab constructor: " + e.getMessage(), "SANCopyUI");
		}
	}

	private void jbInit() throws java.lang.Exception {
		_rscMgr = new JNfxResourceManager("DataMover");
		titledBorder1 = new TitledBorder("");
		this.setLayout(borderLayout3);
		jPanelMain.setLayout(borderLayout2);
    borderLayout3.setHgap(5);
    borderLayout3.setVgap(5);
    borderLayout2.setHgap(5);
    borderLayout2.setVgap(5);
		_srcStatusTableModel = new JNfxTableModel();
		// The header order (LU ID, volume, storage system, status, completion time) must match the
		// setColWidth indexes below and the row order in updateControls.
		String[] headers = new String[]
			{_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_HEADER_LUNID"),
	        _rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_HEADER_VOLUME"),
	        _rscMgr.getString("DM_SESSION_PROPERTIES_STR_HEADER_SUBSYSTEM_NAME"),
		    _rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_SRC_DEST_HEADER_STATUS"),
		    _rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_SRC_DEST_HEADER_COMP_TIME")
	        };
		_srcStatusTableModel.setHeader(headers);
    	jTableSrcStatus.setModel(_srcStatusTableModel);
	    // Set column widths.
     	jTableSrcStatus.setColWidth(0, LUNID_COLUMN_WIDTH);
     	jTableSrcStatus.setColWidth(1, VOLUME_COLUMN_WIDTH);
     	jTableSrcStatus.setColWidth(2, STORAGE_SYSTEM_COLUMN_WIDTH);
	    jTableSrcStatus.setColWidth(3, STATUS_COLUMN_WIDTH);
	    jTableSrcStatus.setColWidth(4, COMPTIME_COLUMN_WIDTH);
    	
    // The five widths add up to 560 (100+70+125+165+100). An always-visible horizontal bar lets
    // narrower dialogs scroll.
    jScrollPaneSrc.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    jScrollPaneSrc.setBorder(titledBorder1);
    titledBorder1.setTitle(
		_rscMgr.getString("DM_SESSION_STATUS_DETAILS_STR_SRC_STOR"));
    jScrollPaneSrc.add(jTableSrcStatus, null);
    this.add(jPanelMain, BorderLayout.CENTER);
		jPanelMain.add(jScrollPaneSrc, BorderLayout.CENTER);
    jScrollPaneSrc.add(jTableSrcStatus, null);
    // White viewport background fills the area below the single row.
    jScrollPaneSrc.getViewport().setBackground(Color.white);
    jScrollPaneSrc.getViewport().add(jTableSrcStatus, null);
	}
 
	/**
	 * Takes the descriptor first and the subsystem second, the reverse of
	 * SessionStatusMarkTab.setObjects. The subsystem is stored after the refresh.
	 */
	public void setObjects(JNaviSC_SCCopyDescriptor jevCopyDescriptor, JEV_Subsystem wObjectSubsystem) {
		_jevCopyDescriptor = jevCopyDescriptor;
        if (versionManager.IsCimomAtLeastVersion(_jevCopyDescriptor.getNaviObject(), "6.24.0")) {
			_jevCopyDescriptor.refreshProperties(new String[] {
					"percentComplete",
					"srcWWN",
					"completionTime",
					"sourceFailureStatus",
					"sessionStatus",
					"failureStatus"});
        }
        else {
            _jevCopyDescriptor.refreshProperties(new String[] {
					"PercentComplete",
					"SourceWWN",
					"SessionStatus",
					"CompletionTime",
					"SessionStatusString",
		            "SourceFailureStatus"                     
				});

        }
		_wObjectSubsystem = wObjectSubsystem;
	}

	public void requestData() {
		try {
			// Volume and storage system start as the unknown text, so a failure before the lookup
			// leaves them showing unknown.
			_strVolume = _rscMgr.getString("DM_UNKNOWN");
			String strID = "";
			_strStorageSystem = _rscMgr.getString("DM_UNKNOWN");
			String strSrcWWN = "";
			// If ISC is not supported then we look at the SrcWWN
			if (!DataMoverHelper.isISCSupported(_wObjectSubsystem)) {    		
				strSrcWWN = _jevCopyDescriptor.srcWWN();
			}
			else {
				// If ISC supported, we need to check to see if this is an Incremental or not.
				// If it is an incremental then we need to look at the IncrementalSourceWWN not the SrcWWN
				if (_jevCopyDescriptor.isIncrementalCopy() == false) {
					strSrcWWN = _jevCopyDescriptor.srcWWN();
				}
				else {
					strSrcWWN = _jevCopyDescriptor.incrementalSrcWWN();
				}
			}
			// Index 0 is the volume, 1 the LU ID and 2 the storage system name. All three come
			// from the WWN chosen above.
			String[] strVolumeAndID = DataMoverHelper.getStorageVolumeAndID(strSrcWWN);
			_strVolume = strVolumeAndID[0];
			_strID = strVolumeAndID[1];
			_strStorageSystem = strVolumeAndID[2];
			String strSrcID = _strID;
			ImageIcon icon = _rscMgr.getIcon("JNFX_ICON_DMF_SOURCE_16");
			_iconSrcID = new JNfxIconLabel(strSrcID, icon);
			_strSourceFailure = _jevCopyDescriptor.sourceFailureStatus();
			// Without a source failure status, fall back to the session status string;
			// if that is empty as well, report no failure
			if (_strSourceFailure.length() == 0) {
				_strSourceFailure = _jevCopyDescriptor.sessionStatusString();
			}
			// For example, if both status strings are empty, the row shows the no-failure text
			// with the not-available time. If either status is present, the completion time is
			// formatted.
			_strCompTime = _rscMgr.getString("DM_NOTAVAIL");
			if (_strSourceFailure.length() == 0) {
				_strSourceFailure = _rscMgr.getString("DM_NOFAILURE");
			}
			else {
				_strCompTime = _getCompletionTimeAsString(_jevCopyDescriptor.completionTime());
			}
		} catch(Exception e) {
			JNfxLog.ERROR("Exception occurred in SessionStatusSourceTab.requestData: " + e.getMessage(), "SANCopyUI");
		}
	}
                
	public void updateControls() {
		// Clearing first keeps the table at exactly one row across repeated calls.
		_srcStatusTableModel.removeAllRows();
		_srcStatusTableModel.addRow(
			new Object[]
				{_iconSrcID,
				_strVolume, 
				_strStorageSystem, 
				_strSourceFailure,
				_strCompTime}); 
	}
	
	/**
	 * Refreshes and re-reads only the failure status and completion time; volume, ID and storage
	 * system keep their last values. As in requestData, an empty source failure status falls back
	 * to the session status string. An exception is logged and the table is not repainted.
	 */
	public void update() {
		try {
            // Same version-based property naming as setObjects, limited to the status and
            // completion time properties.
            if (versionManager.IsCimomAtLeastVersion(_jevCopyDescriptor.getNaviObject(), "6.24.0")) {
				_jevCopyDescriptor.refreshProperties(new String[] {
						"sourceFailureStatus",
						"sessionStatus",
						"failureStatus",
						"completionTime"});
        }
        else {
            _jevCopyDescriptor.refreshProperties(new String[] {
					"SourceFailureStatus",
					"SessionStatusString",
					"CompletionTime"
				});

        }
			_strSourceFailure = _jevCopyDescriptor.sourceFailureStatus();
			if (_strSourceFailure.length() == 0) {
				_strSourceFailure = _jevCopyDescriptor.sessionStatusString();
			}
			_strCompTime = _rscMgr.getString("DM_NOTAVAIL");
			if (_strSourceFailure.length() == 0) {
				_strSourceFailure = _rscMgr.getString("DM_NOFAILURE");
			}
			else {
				_strCompTime = _getCompletionTimeAsString(_jevCopyDescriptor.completionTime());
			}
			updateControls();
		} catch(Exception ex) {
			JNfxLog.ERROR("Exception occurred in SessionStatusSourceTab.update(): " + ex.getMessage(), "San CopyUI");
		}
	}
	
	/**
	 * Converts the completion time to ISO file-time text regardless of server version. A zero time
	 * returns an empty string. An exception is logged at debug level and also returns an empty
	 * string.
	 */
	private String _getCompletionTimeAsString(long lTime) {
		String strTime = "";
		try {
			// If the time is zero then an empty string is returned
			if (lTime != 0) {
				strTime = JNfxTime.getISOFormattedFileTime(lTime, false);
			}
		} catch(Exception ex) {
			JNfxLog.DEBUG("Exception occurred in SessionStatusSourceTab._getCompletionTimeAsString: " + ex.getMessage(), "San CopyUI");
		}
		return strTime;
	}
}
