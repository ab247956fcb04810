/*
 * Shows the mark state of an incremental copy session in five read-only label/field rows: source
 * LU capacity, total blocks changed, whether the session is marked, the mark time and the blocks
 * changed since the mark. setObjects stores the subsystem and copy descriptor and refreshes the
 * descriptor's properties. requestData reads those properties into private string fields, and
 * updateControls copies the fields into the text fields. update() runs all three steps in that
 * order. setObjects must come first: until it runs, the descriptor is null and both requestData
 * and update fail.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel for one tab of the session status dialog. The left and right columns are built to line up
 * row by row.
 */
public class SessionStatusMarkTab extends JPanel {
	
	private SessionStatusDialog _parentDialog = null;
	
	public JNfxResourceManager _rscMgr = null;
	private JEV_Subsystem _wObjectSubsystem = null;
	private JNaviSC_SCCopyDescriptor _jevCopyDescriptor = null;
	/**
	 * Incremental source WWN read by requestData. _getSrcLUNCapacity uses it to find the source
	 * LU; it is empty until requestData succeeds.
	 */
	private String _strSourceWWN = "";
	/**
	 * Total changed blocks as text. It shows "0" until requestData has run.
	 */
	private String _strChangedCount = "0";
	/**
	 * Holds the not-available text unless the session is marked.
	 */
	private String _strMarkedChangeCount = "0";
	/**
	 * Formatted mark time. It is the not-available text when the session is unmarked, and empty
	 * when the mark time is zero.
	 */
	private String _strMarkedTime = "";
	/**
	 * Drives both the yes/no text and whether the since-mark count and mark time are shown.
	 */
	private boolean _bIsMarked = false;

    JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
	JPanel jPanelMain = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanelLeft = new JPanel();
  JLabel jLabelTimeMarked = new JLabel();
  JLabel jLabelSessionMarked = new JLabel();
  JLabel jLabelSrcCapacity = new JLabel();
  GridLayout gridLayout1 = new GridLayout();
  JLabel jLabelBlocksChangedSinceMark = new JLabel();
  JLabel jLabelBlocksChanged = new JLabel();
  JPanel jPanelRight = new JPanel();
  JTextField jTextFieldBlocksChangedSinceMark = new JTextField();
  JTextField jTextFieldTimeMarked = new JTextField();
  JTextField jTextFieldSessionMarked = new JTextField();
  GridLayout gridLayout2 = new GridLayout();
  JTextField jTextFieldSrcCapacity = new JTextField();
  JTextField jTextFieldBlocksChanged = new JTextField();
  BorderLayout borderLayout1 = new BorderLayout();
	
	/**
	 * jbInit exceptions are logged, not thrown, so a caller can receive a partly built panel.
	 */
	public SessionStatusMarkTab(SessionStatusDialog parentDialog) {
		try {
			_parentDialog = parentDialog;
			jbInit();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred in SessionStatusMarkTab.SessionStatusMarkTab() constructor: " +
				e.getMessage(),
				"SANCopyUI");
		}

	}
	private void jbInit() throws java.lang.Exception {
		
		// requestData and updateControls both read texts through this manager, so it must exist
		// before either one runs.
		_rscMgr = new JNfxResourceManager("DataMover");
		
		jPanelMain.setLayout(borderLayout1);
		this.setLayout(borderLayout3);
    jPanelLeft.setLayout(gridLayout1);
    jLabelTimeMarked.setText(
		_rscMgr.getString("DM_SESSION_STATUS_TIME_MARKED"));
    jLabelSessionMarked.setText(
		_rscMgr.getString("DM_SESSION_STATUS_MARKED"));
    jLabelSrcCapacity.setText(
		_rscMgr.getString("DM_SESSION_STATUS_TOTALSOURCELU_CAPACITY"));
    // Five rows in one column, one per label. gridLayout2 uses the same settings so each label
    // sits level with its field.
    gridLayout1.setColumns(1);
    gridLayout1.setHgap(10);
    gridLayout1.setRows(5);
    gridLayout1.setVgap(5);
    jLabelBlocksChangedSinceMark.setText(
		_rscMgr.getString("DM_SESSION_STATUS_TOTALCHANGED_SINCEMARK"));
    jLabelBlocksChanged.setText(   // This is the total changes
		_rscMgr.getString("DM_SESSION_STATUS_TOTAL_BLOCKSCHANGED"));
    jPanelRight.setLayout(gridLayout2);
    jTextFieldBlocksChangedSinceMark.setBorder(null);
    jTextFieldTimeMarked.setBorder(null);
    jTextFieldSessionMarked.setBorder(null);
    jTextFieldSessionMarked.setToolTipText("");
    gridLayout2.setColumns(1);
    gridLayout2.setHgap(10);
    gridLayout2.setRows(5);
    gridLayout2.setVgap(5);
    jTextFieldSrcCapacity.setBorder(null);
    jTextFieldBlocksChanged.setBorder(null);
    borderLayout1.setHgap(5);
    borderLayout1.setVgap(5);
    // Placing the main panel at NORTH keeps the rows at their preferred height instead of
    // stretching them to fill the tab.
    this.add(jPanelMain, BorderLayout.NORTH);
		jPanelMain.add(jPanelLeft, BorderLayout.WEST);
    // The add order pairs label i with field i in the two grids: capacity, total changed, marked,
    // time marked, changed since mark. Reordering one side misaligns the rows.
    jPanelLeft.add(jLabelSrcCapacity, null);
    jPanelLeft.add(jLabelBlocksChanged, null);
    jPanelLeft.add(jLabelSessionMarked, null);
    jPanelLeft.add(jLabelTimeMarked, null);
    jPanelLeft.add(jLabelBlocksChangedSinceMark, null);
    jPanelRight.add(jTextFieldSrcCapacity, null);
    jPanelRight.add(jTextFieldBlocksChanged, null);
    jPanelRight.add(jTextFieldSessionMarked, null);
    jPanelRight.add(jTextFieldTimeMarked, null);
    jPanelRight.add(jTextFieldBlocksChangedSinceMark, null);
    jPanelMain.add(jPanelRight, BorderLayout.CENTER);
    // All five fields display values only and are never read back.
    jTextFieldBlocksChangedSinceMark.setEditable(false);
    jTextFieldTimeMarked.setEditable(false);
    jTextFieldSessionMarked.setEditable(false);
    jTextFieldSrcCapacity.setEditable(false);
    jTextFieldBlocksChanged.setEditable(false);
	}
	public void setObjects(JEV_Subsystem wObjectSubsystem, JNaviSC_SCCopyDescriptor jevCopyDescriptor) {
		_wObjectSubsystem   = wObjectSubsystem;
		_jevCopyDescriptor = jevCopyDescriptor;

        // Servers at version 6.24.0 or later use lower-camel property names; older ones use
        // capitalized names. This only refreshes the values; requestData reads them.
        if (versionManager.IsCimomAtLeastVersion(_jevCopyDescriptor.getNaviObject(), "6.24.0")) {
		    _jevCopyDescriptor.refreshProperties(new String[] {
		        "incrementalSrcWWN",
		        "incrementalCopyLength",
		        "srcWWN",
		        "isMarked",
		        "markTime",
		        "blocksModifiedSinceMark"});
        }
        else {
            _jevCopyDescriptor.refreshProperties(new String[] {
		        "IncrementalSourceWWN",
		        "IncrementalCopyLength",
		        "SourceWWN",
		        "IsMarked",
		        "MarkTime",
		        "BlocksModifiedSinceMark"});
        }

	}
	public void requestData() {
		try {
			// Each string starts from the not-available text and is replaced only when the session
			// is marked. On an exception the fields keep whatever was assigned before the failing
			// call.
			_bIsMarked = _jevCopyDescriptor.isMarked();
			_strMarkedChangeCount = _rscMgr.getString("DM_NOTAVAIL");
			// The since-mark count is read even when the session is unmarked; in that case it is
			// discarded.
			long lBlocksModSinceMark = _jevCopyDescriptor.blocksModifiedSinceMark();
			if (_bIsMarked == true) {
				_strMarkedChangeCount = 
				new Long(lBlocksModSinceMark).toString();
			}
			long lLength  = _jevCopyDescriptor.incrementalCopyLength();
			// For example, a length of 2048 is stored as "2048" and shown unchanged in the
			// blocks-changed field.
			_strChangedCount = new Long( lLength ).toString();
	   
			_strSourceWWN = _jevCopyDescriptor.incrementalSrcWWN();
	   
			_strMarkedTime   = _rscMgr.getString("DM_NOTAVAIL");
    	if (_bIsMarked == true) {
    		// A marked session with a mark time of zero ends up with an empty field rather than
    		// the not-available text.
    		_strMarkedTime = _getMarkedTimeAsString(_jevCopyDescriptor.markTime());
    	}
		} catch(Exception e) {
			JNfxLog.ERROR("Exception occurred in SessionStatusMarkTab.requestData() : "+ e.getMessage(),
					"SANCopyUI");
		}
	}

	public void updateControls() {
		// Capacity is not cached by requestData. Every call looks up the source LU again from
		// _strSourceWWN.
		String strCapacity = _getSrcLUNCapacity();

		jTextFieldSrcCapacity.setText(strCapacity);
    	     
		jTextFieldBlocksChanged.setText(_strChangedCount);
		jTextFieldBlocksChangedSinceMark.setText(_strMarkedChangeCount);
	
		// The marked flag from the last requestData picks the localized yes or no text.
		if (_bIsMarked == true) { 
			jTextFieldSessionMarked.
			setText(_rscMgr.getString("DM_SESSION_STATUS_MARKED_YES"));
		}
		else {
			jTextFieldSessionMarked.
			setText(_rscMgr.getString("DM_SESSION_STATUS_MARKED_NO"));
		}
		jTextFieldTimeMarked.setText(_strMarkedTime);
	}

	/**
	 * Finds the LU with the source WWN on the subsystem, refreshes its Capacity and returns it as
	 * text. The result is "0" when no LU is found or reading Capacity throws. The cast assumes the
	 * subsystem is a JEV_SPSubsystem.
	 */
	private String _getSrcLUNCapacity() {
		String strCapacity = "";

		long lCapacity = 0;
		JEV_LU wobjSrcLU = DataMoverHelper.getLunFromWWNonSubsys((JEV_SPSubsystem)_wObjectSubsystem, _strSourceWWN);
		if (wobjSrcLU != null) {
			wobjSrcLU.refreshProperties(new String[] {"Capacity"});
			// Getting the Capacity 
			try {
				lCapacity = wobjSrcLU.Capacity();
			} catch(Exception e) {
				JNfxLog.ERROR("Exception occurred in SessionStatusMarkTab._getSrcLUNCapacity: "+ e.getMessage(),"DataMoverUI");
			}
		}
		strCapacity = String.valueOf(lCapacity);    
		return strCapacity;
	}

	/**
	 * Formats the mark time for display. The format depends on the subsystem's server version: ISO
	 * file time for 6.24.0 or later, otherwise the pattern "MM/dd/yyyy hh:mm:ss a", a 12-hour
	 * clock with AM/PM. A null subsystem is logged and an exception is caught; both return an
	 * empty string.
	 */
	private String _getMarkedTimeAsString(long lTime) {
		String strTime = "";
		try {
			// If the time is zero then an empty string is returned
			if (lTime != 0) {    
				if (_wObjectSubsystem != null) {
                    if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_wObjectSubsystem.getNaviObject(),
                            "6.24.0")) {
                        strTime = JNfxTime.getISOFormattedFileTime(lTime,false);
                    }
                    else {
                        JNfxTime jNfxTime = new JNfxTime();
                        strTime = jNfxTime.getFormattedDateString(lTime, "MM/dd/yyyy hh:mm:ss a");
                    }
				}
				else {
					JNfxLog.ERROR("Subsystem object was null", "SessionStatusMarkTab::_getMarkedTimeAsString");
				}
			} 
		} catch(Exception ex) {
			JNfxLog.ERROR("Exception occurred in SessionStatusMarkTab._getMarkedTimeAsString: "+ ex.getMessage(),
					"DataMoverUI");
		}
		return strTime;
	}

	/**
	 * Refreshes the descriptor, then calls requestData and updateControls, so one call redraws all
	 * five fields.
	 */
	public void update() {
		if (versionManager.IsCimomAtLeastVersion(_jevCopyDescriptor.getNaviObject(), "6.24.0")) {
		    _jevCopyDescriptor.refreshProperties(new String[] {
		    "incrementalSrcWWN", "incrementalCopyLength","srcWWN", "isMarked",
		    "markTime","blocksModifiedSinceMark"});
		}
		else {
		    _jevCopyDescriptor.refreshProperties(new String[] {
		    "IncrementalCopyLength","SourceWWN", "IsMarked",
		    "MarkTime","BlocksModifiedSinceMark"});
		}

		requestData();
		updateControls();
	}
}
