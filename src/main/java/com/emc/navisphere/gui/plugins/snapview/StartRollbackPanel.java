/*
 * A Swing panel that rolls back a snapshot session at a chosen flush rate, optionally creating a
 * recovery session first over the same source LUs. The caller supplies the subsystem, session and
 * feature through setObjects, then calls populateControls, then confirmStartRollbackWire to
 * validate and ask the user. It then calls applyChangesPreTask, applyChangesWire to do the storage
 * calls, and applyChangesTaskFinished to report. The apply steps and the reporting step share
 * _wValueMultiError and _titleString: whatever error object and title the apply steps leave there
 * decide which message is shown at the end.
 */
package com.emc.navisphere.gui.plugins.snapview;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SourceLURegion;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Controls are built once in jbInit. Every wire method depends on the three objects given to
 * setObjects, so that call must come before any of them.
 */
public class StartRollbackPanel extends JPanel {

	private JEV_Subsystem           _wObjectSubsystem   = null;
	private JNaviSnap_SnapViewFeature _wObjectSVFeature = null;
	private JNaviSnap_Session       _wObjectSession     = null;
	/**
	 * Holds the error object from a failed recovery-session creation or from StartRollBack.
	 * applyChangesTaskFinished reads it, and a null value means no result dialog is shown.
	 */
	private JNavi_Error             _wValueMultiError   = null;
	private JNfxResourceManager     _rscMgr     = null;
	/**
	 * Becomes true only when jbInit reaches its last line; getInitializeResult exposes it.
	 */
	private boolean                 _bInitResult        = false;
	/**
	 * Title for the result dialogs. It switches to the recovery-session title when CreateSession
	 * fails, so the final message names the step that failed.
	 */
	private String                  _titleString        = null;

	BorderLayout rollbackLayout;
	JPanel reSessionPanel;
	BorderLayout reSessionLayout;
	TitledBorder reSessionTitleBorder;
	JPanel sessionNamePanel;
	BorderLayout sessionNameLayout;
	JCheckBox startSessionCheck;
	JLabel sessionNameLabel;
	JTextField sessionNameText;
	JPanel flushRatePanel;
	TitledBorder flushRateTitleBorder;
	JRadioButton highRadioButton;
	JRadioButton mediumRadioButton;
	JRadioButton lowRadioButton;
	ButtonGroup flushRateGroup;
	//Construct the panel
	public StartRollbackPanel() throws Exception {
		try {
			jbInit();
		}
		catch(Exception e) {
			SnapViewUtility.handleException("StartRollbackPanel", "StartRollbackPanel", e);
		}

	}
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	GridLayout gridLayout1 = new GridLayout();

	/**
	 * Lays out the recovery panel (checkbox plus name field) at the top and the flush-rate panel
	 * inside jPanel1 below it. The checkbox starts disabled and is only enabled by
	 * populateControls.
	 */
	private void jbInit() throws Exception {
		_rscMgr = new JNfxResourceManager ("Snapview");
		if ( null == _rscMgr ) {
			JNfxLog.ERROR ("Unable to create resource manager", "StartRollbackPanel.jbInit()");
			_bInitResult = false;
			return;
		}

		rollbackLayout = new BorderLayout();
		rollbackLayout.setVgap(5);
		this.setLayout(rollbackLayout);
		startSessionCheck = new JCheckBox();
		startSessionCheck.setText(_rscMgr.getString("SV_STARTROLLBACK_STR_START_SESSION"));
		startSessionCheck.setEnabled(false);
		sessionNameLabel = new JLabel();
		sessionNameLabel.setText(_rscMgr.getString("SV_STARTSESSION_STR_SESSION_NAME"));
		sessionNameText = new JTextField();
		sessionNameText.setEditable(false);
		// Keeps the name field editable exactly while the checkbox is selected, and puts focus in
		// the field when the box is ticked.
		startSessionCheck.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					sessionNameText.setEditable(true);  // enable session name to edit.
					sessionNameText.requestFocus();
				} else {
					sessionNameText.setEditable(false);  // disable session name editing.
				}
			}
		});
		sessionNamePanel = new JPanel();
		sessionNameLayout = new BorderLayout();
		sessionNameLayout.setHgap(5);
		sessionNamePanel.setLayout(sessionNameLayout);
		jPanel1.setLayout(borderLayout1);
		// One column by three rows, so the three flush-rate buttons stack vertically.
		gridLayout1.setColumns(1);
		gridLayout1.setRows(3);
		sessionNamePanel.add(sessionNameLabel, BorderLayout.WEST);
		sessionNamePanel.add(sessionNameText, BorderLayout.CENTER);
		reSessionPanel = new JPanel();
		reSessionLayout = new BorderLayout();
		reSessionLayout.setHgap(15);
		reSessionPanel.setLayout(reSessionLayout);
		reSessionTitleBorder =
				new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),
				_rscMgr.getString("SV_STARTROLLBACK_STR_RECOVERY")
		);
		reSessionPanel.setBorder(BorderFactory.createCompoundBorder(
				reSessionTitleBorder,
				BorderFactory.createEmptyBorder(0,5,5,5)
		));

		// Now the reSessionPanel is ready for use.
		reSessionPanel.add(startSessionCheck, BorderLayout.WEST);
		reSessionPanel.add(sessionNamePanel, BorderLayout.CENTER);
		flushRatePanel = new JPanel();
		flushRatePanel.setLayout(gridLayout1);
		flushRateTitleBorder =
				new TitledBorder(
				BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),
				_rscMgr.getString("SV_STARTROLLBACK_STR_FLASH_RATE")
		);
		flushRatePanel.setBorder(BorderFactory.createCompoundBorder(
				flushRateTitleBorder,
				BorderFactory.createEmptyBorder(0,5,5,0)
		));

		// Now the flushRatePanel is ready for use.
		highRadioButton = new JRadioButton(_rscMgr.getString("SV_STARTROLLBACK_STR_HIGH"));
		// Medium starts selected, and the ButtonGroup keeps one button selected as the user
		// clicks, so getFlushRate has a label to return.
		mediumRadioButton = new JRadioButton(_rscMgr.getString("SV_STARTROLLBACK_STR_MEDIUM"), true);
		lowRadioButton = new JRadioButton(_rscMgr.getString("SV_STARTROLLBACK_STR_LOW"));
		flushRateGroup = new ButtonGroup();
		flushRateGroup.add(highRadioButton);
		flushRateGroup.add(mediumRadioButton);
		flushRateGroup.add(lowRadioButton);
		flushRatePanel.add(highRadioButton, null);
		flushRatePanel.add(mediumRadioButton, null);
		flushRatePanel.add(lowRadioButton, null);
		this.add(jPanel1, BorderLayout.CENTER);
		this.add(reSessionPanel, BorderLayout.NORTH);
		jPanel1.add(flushRatePanel, BorderLayout.NORTH);

		_bInitResult = true;
	}  //	jbInit

	/**
	 * Shows a wait cursor while applyChangesWire runs; applyChangesTaskFinished restores the
	 * default cursor.
	 */
	public void applyChangesPreTask() {
		setCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

 	/**
 	 * Returns false if the recovery session could not be created, before any rollback is tried, or
 	 * if any exception is caught. Returns true if the session has no feature, after showing an
 	 * error. Otherwise it returns whether StartRollBack reported success.
 	 */
 	public boolean applyChangesWire() {
		boolean bStatus          = false;
		boolean bMultiSession    = false;
		try {
			// Start the recovery session first if requested.
			if (startSessionCheck.isSelected()) {
				bStatus = _doStartRecoverySessionWire();
				if ( !bStatus ){
					return false;
				}
			}

			// Make sure the session still belongs to a feature before rolling back.
			_titleString = _rscMgr.getString("SV_STARTROLLBACK_STR_DIALOG_TITLE");
			try {
				// A polling failure is only reported; the rollback still goes ahead with whatever
				// state the wrappers hold.
				SnapViewUtility.pollSubsystemAndFeatures(_wObjectSubsystem);
			} catch (Exception e) {
				SnapViewUtility.handleException("StartRollbackPanel", "_applyChanges", e);
			}

			JNaviSnap_SnapViewFeature[] naviFeatures = _wObjectSession.NaviSnap_FeatureHasSession(new String[0]);
			if(null == naviFeatures || naviFeatures.length == 0) {   // no feature: let user know the reason.
				String reason = _rscMgr.getString("SV_STARTROLLBACK_STR_ERR_INVALID_SESSION");
				JNfxMessageBox.showErrorMessage(reason, _titleString);
				return true;
			}

			_wValueMultiError = null;
			bStatus = false;
			// The argument is the label of the selected button, lower-cased, as built by
			// getFlushRate.
			_wValueMultiError = _wObjectSession.StartRollBack(getFlushRate().toLowerCase());
			if ( _wValueMultiError != null )
				bStatus = _wValueMultiError.success();

			// Refreshes state after the rollback call. An exception here falls to the outer catch
			// and turns the result into false.
			SnapViewUtility.pollSubsystemAndFeatures(_wObjectSubsystem);

			// Reached when a recovery session was requested and StartRollBack returned no error
			// object or a failed one. The session named in the text field is then destroyed if
			// multi-session is supported, otherwise stopped.
			if ( false == bStatus && startSessionCheck.isSelected() ) {
				// try stopping and destroying the session, we started.
				try {
					// If this query throws, bMultiSession stays false and the stop branch is
					// taken.
					bMultiSession = _wObjectSVFeature.IsMultiSessionSupported();
				} catch (Exception e) {
					JNfxLog.ERROR("Unable to get property IsMultiSessionSupported", "StartRollbackPanel.applyChangesWire()");
				}
				ParamArrayList naviArray = new ParamArrayList();
				// Uses the same trimmed name that was passed to CreateSession, so the lookup finds
				// the session this method created.
				String aSession = sessionNameText.getText().trim();
				Param aParam = null;
				if ( true == bMultiSession ){
					aParam = new Param("sessionName", aSession);

					JNaviSnap_Session naviSession = _wObjectSVFeature.GetSessionByName(aSession);
					if (null != naviSession) {
						naviSession.DestroySession();
					}
				} else {
					INaviActualParameter[] args = new INaviActualParameter[0];
					JNaviSnap_Session naviSession = _wObjectSVFeature.GetSessionByName(aSession);
					naviSession.StopSession();
				}
			}
		} catch(Exception e) {
			SnapViewUtility.handleException("StartRollbackPanel", "_applyChanges", e);
			bStatus = false;
		}

		return bStatus;
	}

	/**
	 * The message shown depends on _wValueMultiError rather than on the argument. When that field
	 * is null, only the action message is posted and no dialog appears.
	 */
	public void applyChangesTaskFinished(boolean bSuccess) {
		setCursor( Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		if ( null != _wValueMultiError ){

			// Convert value object back to error object since we may want methods for error object
			Value  vValue = new Value(_wValueMultiError.getNaviObject());
			ErrorWrapper error = new ErrorWrapper(vValue);
			// check whether the error object reports success
			if (error != null && error.getSuccess()) {
				String messageString = JNfxResourceManager.getInstance()
						.getString("JNFX_STR_SUCCESS");
				JNfxMessageBox.showMessageWithRefreshNote(messageString,
                                                          _titleString);
			} else {
				// A failed error object is passed as a whole to the error dialog, which formats
				// its details.
				JNfxMessageBox.showErrorMessage( _wValueMultiError.getNaviObject(), _titleString);
			}
			JNfxMessageHelper.postActionMessage(null);
		}
		else {
			JNfxMessageHelper.postActionMessage(null);
		}

	}

 	/**
 	 * Creates a session over the WWNs of the current session's source LUs, using the name typed in
 	 * the field. It returns true only when CreateSession returns a non-null error object reporting
 	 * success. On a reported failure, that object and the recovery-session title are stored for
 	 * applyChangesTaskFinished.
 	 */
 	private boolean _doStartRecoverySessionWire()
	{
	  boolean bStatus          = false;
	  String[] sNames          = null;
	  String  sessionName     = "";

	  try {
		sNames          = _getTLUWWNsWire();
		sessionName     = sessionNameText.getText().trim();
		boolean bSnapOption = true;

		// The new session is created in the same consistent-start mode as the session being rolled
		// back.
		boolean isConsistentlyStarted = _wObjectSession.IsConsistentlyStarted();

		ParamArrayList naviArray = new ParamArrayList();
		Object value = null;
		_wValueMultiError = null;
		JNavi_Error naviError  =
                    _wObjectSVFeature.CreateSession(sNames, sessionName, bSnapOption, isConsistentlyStarted);
		if ( naviError != null )
			bStatus = naviError.success();
		if ( ! bStatus  && naviError != null)
		{
			_titleString =
					_rscMgr.getString("SV_STARTROLLBACK_RECOVERYSESSION_STR_DIALOG_TITLE");
			_wValueMultiError = naviError;
		}
	  } catch(Exception e)
	  {
		SnapViewUtility.handleException("SnapViewUtility", "_doStartRecoverySession", e);
		bStatus = false;
	  }
	  return bStatus;
	}

	/**
	 * Validation runs first; if it fails, 64 is returned and no confirmation dialog is shown.
	 * Otherwise the result of the confirmation dialog is returned. CONFIRM1 receives the flush
	 * rate as argument 0 and the session name as argument 1; CONFIRM2 receives only the flush
	 * rate.
	 */
	public int confirmStartRollbackWire() throws Exception {

		if (_isDataValidWire()) {
			String flushRate = getFlushRate();
			String message;
			if (startSessionCheck.isSelected()) {
				Object[] arguments = { flushRate,
						sessionNameText.getText().trim()};
				String format = _rscMgr.getString(
					"SV_STARTROLLBACK_STR_DIALOG_CONFIRM1");
				MessageFormat messageformat = new MessageFormat(format);
				message = messageformat.format(arguments);
			} else {
				Object[] arguments = {flushRate};
				String format = _rscMgr.getString(
					"SV_STARTROLLBACK_STR_DIALOG_CONFIRM2");
				MessageFormat messageformat = new MessageFormat(format);
				message = messageformat.format(arguments);
			}

			return JNfxMessageBox.showConfirmationMessage(message,
					_rscMgr.getString("SV_STARTROLLBACK_STR_DIALOG_TITLE"));
		} else {
			// invalid data: report the cancel result
			return 64;
		}
	}

	/**
	 * Checks run only when a recovery session is requested. The max-sessions check takes
	 * precedence over the empty-name check, so at most one error dialog is shown before false is
	 * returned.
	 */
	private boolean _isDataValidWire() {
		boolean ret = true;
		String s = null, reason = null;
		if (startSessionCheck.isSelected()) {
			s = _TLUsHaveMaxSessionsWire();

			// s is never null here, because _TLUsHaveMaxSessionsWire starts from an empty string
			// and only appends to it.
			if (s.length() != 0) {  // has .. max session already.
				String errfmt =
						_rscMgr.getString( "SV_STARTROLLBACK_STR_ERR_SRC_LUN_MAX_SESSIONS");
				Object[] oaErr = {s};
				MessageFormat mfErrFmt = new MessageFormat( errfmt );
				reason = mfErrFmt.format(oaErr);
			}
			else if(sessionNameText.getText().trim().length() == 0) { // check session name
				reason = _rscMgr.getString("SV_STARTROLLBACK_STR_ERR_INVALID_SESSION_NAME");
			}
			if(reason != null) {
				JNfxMessageBox.showErrorMessage(reason, _rscMgr.getString("SV_STARTROLLBACK_STR_DIALOG_TITLE"));
				ret = false;
			}
		}   // startSessionCheck.isSelected()

		return ret;
	}

	/**
	 * Returns the names of the source LUs that already hold the maximum number of sessions, joined
	 * by ", ". For example, two such LUs named A and B give "A, B". An empty string means none are
	 * at the limit.
	 */
	private String _TLUsHaveMaxSessionsWire()
	{
		String  AllSessionLuNames  = new String("");
		JEV_LU[] tluObjects = getTLUObjectsWire(_wObjectSession);
		JEV_LU aLU = null;
		for (int i=0; tluObjects != null && i < tluObjects.length; i++)
		{
			aLU = tluObjects[i];
			if ( SnapViewUtility.sourceLUNHasMaxSessions(aLU, _wObjectSVFeature) )
			{
				if (AllSessionLuNames.length() != 0)
				{
					AllSessionLuNames += ", ";
				}
				try{
					AllSessionLuNames += aLU.Name();
				} catch ( Exception ex ){
					SnapViewUtility.handleException("StartRollbackPanel", "_TLUsHaveMaxSessionsWire", ex);
				}
			}
		}
		return AllSessionLuNames;
	}

	/**
	 * Returns the localized label of the selected button, read with the same resource key that
	 * labelled it.
	 */
	public String getFlushRate() {
		String desc = null;
		if (highRadioButton.isSelected()) {
			desc = _rscMgr.getString("SV_STARTROLLBACK_STR_HIGH");
		} else if (mediumRadioButton.isSelected()) {
			desc = _rscMgr.getString("SV_STARTROLLBACK_STR_MEDIUM");
		} else if (lowRadioButton.isSelected()) {
			desc = _rscMgr.getString("SV_STARTROLLBACK_STR_LOW");
		}
		return desc;
	}

	public void setObjects(JEV_Subsystem aSubsystem, JNaviSnap_Session aSession, JNaviSnap_SnapViewFeature aFeature)
	throws Exception {
		_wObjectSubsystem       = aSubsystem;
		_wObjectSession         = aSession;
		_wObjectSVFeature       = aFeature;
	}

	/**
	 * Enables the checkbox left disabled by jbInit and clears it, so the default is a plain
	 * rollback with no recovery session.
	 */
	public void populateControls() throws Exception {
		startSessionCheck.setEnabled(true);  // enable the checkbox
		startSessionCheck.setSelected(false);  // default not checked.
	}

	/**
	 * Builds one slot per source LU region of the session, holding the first source LU of that
	 * region (fetched with Name, WWN and SessionCount). A slot stays null when its region is null
	 * or has no LU. Returns null when the session is null or has no regions.
	 */
	public JEV_LU[] getTLUObjectsWire(JNaviSnap_Session naviSession) {

		JEV_LU[] objectLU = null;

		if (naviSession != null) {

			//
			// We need source LU's objects
			//
			String[] luProperties = {"SessionName"};
			JNaviSnap_SourceLURegion[] sourceLURegions;
			sourceLURegions = naviSession.NaviSnap_SessionHasSourceLURegion(luProperties);

			// If source LU regions exist
			if (sourceLURegions != null) {

				if (0 < sourceLURegions.length) {

					objectLU = new JEV_LU[sourceLURegions.length];
					JNaviSnap_SourceLURegion sourceLURegion;

					for (int i = 0; i < sourceLURegions.length; i++) {

						sourceLURegion = sourceLURegions[i];
						luProperties = new String[] {"Name", "WWN", "SessionCount"};
						if (sourceLURegion != null) {
							JEV_LU[] srcRawLU =  sourceLURegion.NaviSnap_SourceLURegionHasSourceLU(luProperties);
							if (srcRawLU.length >0) {
								objectLU[i] = srcRawLU[0];
							}
						}
					}
					if (objectLU.length == 0) {
						objectLU = null;
					}
				}
			}
		}
		return objectLU;
	}

	public boolean getInitializeResult() {
		return _bInitResult;
	}

	/**
	 * Builds a WWN array parallel to getTLUObjectsWire's result, or returns null when that result
	 * is null.
	 */
	private String[] _getTLUWWNsWire() {
		String[]  WWNs = null;

		JEV_LU[] tluObjects = getTLUObjectsWire(_wObjectSession);
		JEV_LU aLU = null;
		if (tluObjects != null) {
			WWNs = new String[tluObjects.length];
			for ( int i = 0; i < tluObjects.length; i++ ) {
				aLU = tluObjects[i];
				// If the LU slot is null or the WWN call throws, the exception is reported and
				// that slot stays null; the remaining LUs are still processed.
				try{ WWNs[i] = aLU.WWN();}
				catch(Exception ex){
					SnapViewUtility.handleException("StartRollbackPanel", "_getTLUWWNsWire", ex);
				}
			} //for
		} //if

		return WWNs;
	}
}  // end class StartRollbackPanel
