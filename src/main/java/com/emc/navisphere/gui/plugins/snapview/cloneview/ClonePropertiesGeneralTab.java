/*
 * Builds and drives the General tab of a clone-view properties dialog. jbInit lays out the labels,
 * name and description fields, the quiesce threshold field, the fast-recovery check box and a
 * force-destroy button, wires their listeners, and then calls _populate to load current values
 * from the clone-view, subsystem and feature wrappers. Those loaded values become baselines: every
 * key release or check-box click calls hasChange, which compares the widgets with the baselines
 * and sets the dialog's modified flag. The dialog can then call getChangeMessage to build a
 * summary and record the new values, validateData to check the fields, and updateAllParameters to
 * refresh the baselines. Force destroy asks for confirmation, calls the clone view's
 * ForceDestroyCloneView and disposes the dialog when that succeeds.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxValidateDocument;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.DefaultFocusTraversalPolicy;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/*
 * This class implements the General Tab of the Clone Properties dialog for a CloneView
 * It implements all the functionality for the General Tab
 */
public class ClonePropertiesGeneralTab extends JNfxPanel implements INaviObserver
{
	/**
	 * The wrappers come from the constructor; they supply every value shown and are the target of
	 * the force-destroy call.
	 */
	private CloneViewWrapper _passedCloneView = null;
	private SubsystemWrapper _passedSubsystem = null;
	private CloneFeatureWrapper _cloneFeature = null;
	private JNfxResourceManager _rscMgr = null;

	//Which contents of the panel have changed
	public boolean hasNameChanged = false;
	/**
	 * These public flags are written only by hasChange, and getChangeMessage reads them, so
	 * hasChange must run first for the message to match the current fields.
	 */
	public boolean hasDescriptionChanged = false;
	public boolean hasThresholdChanged = false;
	public boolean hasUFRChanged = false;

	/**
	 * Filled by getChangeMessage from the widgets; until it runs they stay null or 0, so the
	 * getChanged accessors are meaningful only after that call.
	 */
	private String _changedName = null;
	private String _changedDescription = null;
	private int _changedThreshold = 0;

	private boolean _changedUFR = false;

	private boolean _engineeringMode    = false;
	private boolean _bTabInitialized            = false;

	//Current Parameters
	private String _cloneViewName = "";
	/**
	 * Baselines loaded by _populate and refreshed by updateAllParameters; the _hasUserModified
	 * methods compare the widgets against these, so they must never be null when change checks
	 * run.
	 */
	private String _cloneViewDescription = "";
	private boolean _bInitUseFastRecovery = false;
	private String _strQuiesceThreshold = "";

	private CIMObserverProperty _subsystemObserver = null;
	private CIMObserverProperty _cloneObserver = null;

	private static long time1 = 0;

	// parent dialog of this tab panel
	private ClonePropertiesDialog _objParent = null;

	/**
	 * Returned to the threshold field's ValidateDocument through getProcessListener.
	 */
	boolean _bProcessListener = true; 
	/**
	 * Written by ValidateDocument.setDirtyFlag.
	 */
	private boolean _bIsPageDirty = false;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel1 = new JLabel();
	JPanel jWest = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	Border border1;
	TitledBorder titledBorder1;
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	JLabel jLabel3 = new JLabel();
	JLabel jLabelWWN = new JLabel();
	JTextField jTextFieldName = new JTextField();
	JLabel jStorageSystem = new JLabel();
	JPanel jPanel8 = new JPanel();
	BorderLayout borderLayout8 = new BorderLayout();
	BorderLayout borderLayout9 = new BorderLayout();
	JPanel jPanel9 = new JPanel();
	JTextField jTextFieldQuiesceThreshold = null;
	JLabel jLabel6 = new JLabel();
	JPanel jPanel5 = new JPanel();
	JCheckBox jCheckBoxUFR = new JCheckBox();
	Border border2;
	TitledBorder titledBorder2;
	JPanel jPanel10 = new JPanel();
	JButton jButtonForceDestroy = new JButton();
	BorderLayout borderLayout10 = new BorderLayout();
	ClonePropertiesDialog _clonePropertiesDialog = null;
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea jTextAreaDescription = new JTextArea();
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout2 = new GridLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	Border border3;
	Border border4;

	//Constructor
	public ClonePropertiesGeneralTab(ClonePropertiesDialog clonePropertiesDialog, CloneViewWrapper cloneViewWrapper, 
			SubsystemWrapper subsystemWrapper, CloneFeatureWrapper cloneFeatureWrapper )
	{
		// Any exception from jbInit is printed and swallowed, so the tab is still constructed but
		// may be only partly laid out or populated.
		try
		{
			//Get all the wrappers references
			_passedCloneView = cloneViewWrapper;
			_passedSubsystem = subsystemWrapper;
			_cloneFeature = cloneFeatureWrapper;
			_clonePropertiesDialog = clonePropertiesDialog;

			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds the layout, attaches listeners, then populates the fields. _bTabInitialized is set
	 * last, so change checks made while the fields are first filled report no change.
	 */
	void jbInit() throws Exception
	{
		// Created here rather than at its declaration because it needs _clonePropertiesDialog.
		// Field initializers run before the constructor body, so the dialog would still be null
		// there. The document is given bounds 0 and 3600 and the dialog.
		jTextFieldQuiesceThreshold = new JTextField(
				new ValidateDocument(0, 3600, _clonePropertiesDialog), "", 4);
		border3 = BorderFactory.createEmptyBorder(5,5,5,5);
		border4 = BorderFactory.createEmptyBorder(2,0,0,0);
		// The description area borrows the name field's border and, below, its font, so both
		// editors look alike.
		jTextAreaDescription.setBorder(jTextFieldName.getBorder());
		jTextAreaDescription.setMargin(new Insets(0,2,0,0));
		_rscMgr = new JNfxResourceManager("CloneView");
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder1 = new TitledBorder(border1,_rscMgr.getString("CLONEPROPERTIES_GENERAL_ADVANCED_PARAMETERS"));
		border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder2 = new TitledBorder(border2,_rscMgr.getString("CLONEPROPERTIES_GENERAL_ADVANCED_PARAMETERS"));
		jPanel2.setLayout(borderLayout4);
		jWest.setLayout(borderLayout2);
		jLabel1.setText(_rscMgr.getString("CLONEPROPERTIES_GENERAL_NAME"));
		jLabel2.setText(_rscMgr.getString("CLONEPROPERTIES_GENERAL_UNIQUE_ID"));
		jLabel5.setVerticalAlignment(SwingConstants.TOP);
		jLabel5.setVerticalTextPosition(SwingConstants.TOP);
		jLabel5.setText(_rscMgr.getString("CLONEPROPERTIES_GENERAL_DESCRIPTION"));
		jPanel1.setLayout(gridLayout1);
		setLayout(borderLayout1);
		jPanel3.setLayout(borderLayout5);
		jPanel4.setLayout(borderLayout9);
		jPanel6.setLayout(borderLayout6);
		jPanel7.setLayout(gridLayout2);
		borderLayout5.setHgap(5);
		jLabel3.setText(_rscMgr.getString("CLONEPROPERTIES_GENERAL_STORAGE_SYSTEM"));
		jTextFieldName.setMargin(new Insets(0,2,0,0));
		jStorageSystem.setHorizontalTextPosition(SwingConstants.CENTER);
		jPanel8.setLayout(borderLayout8);
		borderLayout2.setHgap(5);
		borderLayout2.setVgap(5);
		borderLayout8.setHgap(5);
		borderLayout8.setVgap(5);
		borderLayout6.setHgap(5);
		borderLayout6.setVgap(5);
		setFocusTraversalPolicy(new DefaultFocusTraversalPolicy());
		jTextFieldQuiesceThreshold.setMargin(new Insets(0,2,0,0));

		jLabel6.setText(_rscMgr.getString("CLONEPROPERTIES_GENERAL_QUIESCE_THRESHOLD"));
		// Only the first character of the resource string is used. An empty string throws
		// StringIndexOutOfBoundsException, which ends jbInit and is caught by the constructor.
		jCheckBoxUFR.setMnemonic(_rscMgr.getString("CLONEPROPERTIES_GENERAL_USE_FAST_RECOVERY_MNEMONIC").charAt(0));
		jCheckBoxUFR.setText(_rscMgr.getString("CLONEPROPERTIES_GENERAL_USE_FAST_RECOVERY"));
		jPanel9.setBorder(titledBorder2);
		jPanel9.setLayout(borderLayout7);
		jButtonForceDestroy.setMnemonic(_rscMgr.getString("CLONEPROPERTIES_GENERAL_FORCE_DESTROY_MNEMONIC").charAt(0));
		jButtonForceDestroy.setText(_rscMgr.getString("CLONEPROPERTIES_GENERAL_FORCE_DESTROY"));
		jButtonForceDestroy.addActionListener(new ForceDestroyListener(this));
		jPanel10.setLayout(borderLayout10);
		borderLayout9.setVgap(5);
		// _cloneViewDescription is still "" here; _populate replaces the text with the stored
		// description.
		jTextAreaDescription.setText(_cloneViewDescription);

		jTextAreaDescription.setLineWrap(true);
		jTextAreaDescription.setWrapStyleWord(true);
		jTextAreaDescription.setFont(jTextFieldName.getFont());

		gridLayout1.setColumns(1);
		gridLayout1.setHgap(5);
		gridLayout1.setRows(3);
		gridLayout1.setVgap(9);
		gridLayout2.setColumns(1);
		gridLayout2.setHgap(5);
		gridLayout2.setRows(3);
		gridLayout2.setVgap(5);
		jPanel5.setLayout(borderLayout3);
		borderLayout3.setHgap(5);
		borderLayout3.setVgap(5);
		borderLayout7.setHgap(5);
		borderLayout7.setVgap(5);
		this.setBorder(border3);
		borderLayout1.setVgap(5);
		jPanel1.setBorder(border4);
		this.add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jWest, BorderLayout.WEST);
		jWest.add(jPanel1, BorderLayout.NORTH);

		// Left column of three rows. The order storage system, name, unique ID must match jPanel7
		// below so each label lines up with its value.
		jPanel1.add(jLabel3, null);
		jPanel1.add(jLabel1, null);
		jPanel1.add(jLabel2, null);

		jWest.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(jLabel5, BorderLayout.CENTER);
		jPanel3.add(jPanel6, BorderLayout.CENTER);
		jPanel6.add(jPanel7, BorderLayout.NORTH);
		// Right column in the same three-row order as the labels in jPanel1.
		jPanel7.add(jStorageSystem, null);
		jPanel7.add(jTextFieldName, null);
		jPanel7.add(jLabelWWN, null);
		jPanel6.add(jPanel8, BorderLayout.CENTER);
		jPanel8.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTextAreaDescription, null);

		this.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(jPanel9, BorderLayout.CENTER);
		jPanel9.add(jCheckBoxUFR, BorderLayout.NORTH);
		jPanel9.add(jPanel5, BorderLayout.WEST);
		jPanel5.add(jLabel6, BorderLayout.WEST);
		jPanel5.add(jTextFieldQuiesceThreshold, BorderLayout.CENTER);
		jPanel4.add(jPanel10, BorderLayout.SOUTH);
		jPanel10.add(jButtonForceDestroy, BorderLayout.WEST);

		// Each key release and check-box click below ends in _setButtonStates, so the dialog's
		// modified flag follows every edit, including one that undoes an earlier edit.
		jTextFieldName.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				jTextFieldName_keyReleased(e);
			}
		});
		jTextAreaDescription.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				jTextAreaDescription_keyReleased(e);
			}
		});
		jCheckBoxUFR.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jCheckBoxUFR_actionPerformed(e);
			}
		});
		jTextFieldQuiesceThreshold.addKeyListener(new KeyAdapter() 
		{
			public void keyReleased(KeyEvent e) 
			{
				jTextFieldQuiesceThreshold_keyReleased(e);
			}
		});

		registerObserver();

		// Baselines are loaded before _bTabInitialized becomes true, so no change can be reported
		// against still-empty baselines.
		_populate();

		_bTabInitialized = true;
	}

	/**
	 * returns true/false to determine whether clones parameters have changed.
	 * @return has changed
	 */
	public boolean hasChange()
	{
		// Besides returning the result, this refreshes all four public flags that getChangeMessage
		// relies on.
		hasNameChanged = _hasUserModifiedCloneViewName();
		hasDescriptionChanged = _hasUserModifiedDescription();
		hasThresholdChanged = _hasUserModifiedQuiesceThreshold();
		hasUFRChanged = _hasUserModifiedUFR();

		if (hasNameChanged || hasDescriptionChanged || hasUFRChanged || hasThresholdChanged)
			return true;
		else
			return false;
	}

	/**
	 * returns possible message fragments describing the change in clone properties
	 * @return change message
	 */
	public String getChangeMessage()
	{
		// Appends one resource fragment per changed field in the order name, description,
		// threshold, fast recovery, and stores the new values for the getChanged accessors.
		String tempStr = "";
		String tempFmtStr = "";

		if (hasNameChanged)
		{
			// The name is trimmed here as in change detection, so "  Clone1 " is stored and
			// reported as "Clone1".
			String tempName = jTextFieldName.getText().trim();
			_changedName = tempName;
			MessageFormat mf = new MessageFormat(_rscMgr.getString("CLONEPROPERTIES_GENERAL_TAB_FORMAT_NAME_CHANGED"));
			Object[] args = {tempName};
			String s = mf.format(args);
			tempFmtStr = s;
			tempStr += tempFmtStr;
		}
		if (hasDescriptionChanged)
		{
			_changedDescription = jTextAreaDescription.getText();
			tempStr += _rscMgr.getString("CLONEPROPERTIES_GENERAL_TAB_FORMAT_DESCRIPTION_CHANGED");
		}
		if (hasThresholdChanged)
		{
			// parseInt throws NumberFormatException on empty or non-numeric text, and nothing here
			// catches it. For example, "60" stores 60 and formats the fragment with 60.
			int tempVal = Integer.parseInt(jTextFieldQuiesceThreshold.getText());
			_changedThreshold = tempVal;
			MessageFormat mf = new MessageFormat(_rscMgr.getString("CLONEPROPERTIES_GENERAL_TAB_FORMAT_THRESHOLD_CHANGED"));
			Object[] args = {new Integer(tempVal)};
			String s = mf.format(args);
			tempFmtStr = s;
			tempStr += tempFmtStr;
		} 
		if (hasUFRChanged)
		{
			String u = "";
			// The fragment depends on the initial state: if fast recovery started on, a change
			// means it was turned off, and the reverse.
			if (_bInitUseFastRecovery == true)
				tempStr += _rscMgr.getString("CLONEPROPERTIES_GENERAL_TAB_FORMAT_NO_FAST_RECOVERY_CHANGED");
			else
				tempStr += _rscMgr.getString("CLONEPROPERTIES_GENERAL_TAB_FORMAT_USE_FAST_RECOVERY_CHANGED");
		}
		return tempStr;
	}

	/**
	 * Checks if the user has changed the use fast recovery check box
	 * @return UFR has changed
	 */
	private boolean _hasUserModifiedUFR()
	{
		boolean bModified = false;

		if (true == _bTabInitialized)
		{
			// Compares against the value read when the tab was populated, so ticking and then
			// unticking the box reports no change.
			if (jCheckBoxUFR.isSelected() != _bInitUseFastRecovery)
			{
				bModified = true;
			}
		}
		return bModified;
	}

	/**
	 * Checks if the user has changed the Clone Name
	 * @return has modified Clone Name
	 */
	private boolean _hasUserModifiedCloneViewName()
	{
		boolean bModified = false;

		if(true == _bTabInitialized)
		{
			// Trimming means that adding only leading or trailing spaces to the name does not
			// count as a change.
			String tempName = jTextFieldName.getText().trim();
			if(0 != _cloneViewName.compareTo(tempName))
			{
				bModified = true;
			}
		} 
		return bModified;
	}

	/**
	 * Checks if the user has changed the Clone description
	 * @return has changed
	 */
	private boolean _hasUserModifiedDescription()
	{
		boolean bModified = false;

		if(true == _bTabInitialized)
		{
			// Unlike the name, the description is compared untrimmed, so a trailing space alone
			// counts as a change.
			String tempDesc = jTextAreaDescription.getText();
			if(0 != _cloneViewDescription.compareTo(tempDesc))
			{
				bModified = true;
			}
		}

		return bModified;
	}

	/**
	 * Checks if the user has changed the quiesce threshold
	 * @return has changed
	 */
	private boolean _hasUserModifiedQuiesceThreshold()
	{
		boolean bModified = false;
		if(true == _bTabInitialized)
		{
			String tempVal = jTextFieldQuiesceThreshold.getText();
			// The comparison is textual, so "060" against a stored "60" counts as a change even
			// though the numbers are equal.
			if(0 != _strQuiesceThreshold.compareTo(tempVal))
			{
				bModified = true;
			}
		}

		return bModified;
	}

	public void registerObserver()
	{
	}

	public void deRegisterObserver()
	{
	}

	public void update(INaviObject temp1, INaviObject temp2, CIMObserverProperty obsProperty)
	{ 
	}

	public void registerHelp()
	{ 
		// An empty help string sets no F1 link and logs an error instead.
		String helpString = _rscMgr.getString("CLONEPROPERTIES_STR_HELP_GENERAL_TAB");

		if( helpString.length() > 0)
		{
			this.setF1HelpLink(helpString);
		}
		else
		{
			JNfxLog.ERROR("Clone Properties General Tab -- could not initialize help", "Clone Properties General");
		}
	}

	/**
	 * Populates all the fields from Array Interface
	 */

	public void _populate()
	{
		try 
		{
			// Any exception below is logged. Fields read before the failure keep their new values,
			// and later ones keep their defaults.
			String subSys = _passedSubsystem.GetName();
			jStorageSystem.setText(subSys);

			_cloneViewName = _passedCloneView.GetCloneViewName();
			jTextFieldName.setText(_cloneViewName);
			jTextFieldName.requestFocus();
			String id = _passedCloneView.GetCloneViewID();
			jLabelWWN.setText(id);

			_cloneViewDescription = _passedCloneView.GetCloneViewDescription();
			jTextAreaDescription.setText(_cloneViewDescription);
			
			int nTempVal =  _passedCloneView.GetSyncTransTime();
			// Kept as text, for example 30 becomes "30", because change detection compares the
			// field's string with this one.
			_strQuiesceThreshold = new Integer(nTempVal).toString();
			jTextFieldQuiesceThreshold.setText(_strQuiesceThreshold);

			_initUseFastRecovery();
			
			boolean enable = false; 
			boolean visible = false;

			// Feature support now governs both visibility and enablement, overriding the
			// always-enabled state set in _initUseFastRecovery.
			if (_cloneFeature.GetOptionalFastRecoveryOnCloneViewSupported())
			{
				enable = true;
				visible = true;
			}

			jCheckBoxUFR.setEnabled(enable);
			jCheckBoxUFR.setVisible(visible);
			
			int nOpStats = 0;
			// When the feature wrapper reports IsFastRecoveryEnabled false, the check box and all
			// three editable fields are disabled, even if the check box was enabled just above.
			if (!_cloneFeature.IsFastRecoveryEnabled())
			{
				jCheckBoxUFR.setEnabled(false);
				jTextAreaDescription.setEnabled(false);
				jTextFieldName.setEnabled(false);
				jTextFieldQuiesceThreshold.setEnabled(false);
			}	
		} 
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception was thrown in populate(): " + e, "_populate()");
		}
	}

	/** 
	 * Initialize the UFR check box.
	 */
	private void _initUseFastRecovery()
	{
		int nOpStats = 0;
		boolean bEnable = true;
		boolean bSelected = false;
		boolean bVisible = false;

		//If the optional feature is not supported, the check box is hidden
		if (false == _cloneFeature.GetOptionalFastRecoveryOnCloneViewSupported())
		{
			bSelected = _passedCloneView.UseFastRecovery();
			bVisible = false;
		}
		else
		{
			bSelected = _passedCloneView.UseFastRecovery();
			bVisible = true;
		}

		jCheckBoxUFR.setSelected(bSelected);
		jCheckBoxUFR.setEnabled(bEnable);
		jCheckBoxUFR.setVisible(bVisible);

		// The baseline is read from the wrapper again, not taken from the check box, so hiding the
		// box does not affect change detection.
		_bInitUseFastRecovery = _passedCloneView.UseFastRecovery();
	}

	/**
	 * Accessor method to update all object data from Array Interface
	 */
	public void updateAllParameters()
	{
		// Reloads only the baselines and leaves the widgets untouched. Afterwards, hasChange
		// compares the current fields with the refreshed values.
		_passedCloneView.GetCloneViewID();
		_cloneViewName = _passedCloneView.GetCloneViewName();
		_cloneViewDescription = _passedCloneView.GetCloneViewDescription();
		int nTempVal =  _passedCloneView.GetSyncTransTime();
		_strQuiesceThreshold = new Integer(nTempVal).toString();
		_bInitUseFastRecovery = _passedCloneView.UseFastRecovery();
	}

	public String getStrQuiesceThreshold()
	{
		return _strQuiesceThreshold;
	}

	public boolean getBInitUseFastRecovery()
	{
		return _bInitUseFastRecovery;
	}

	public String getDescription()
	{
		return _cloneViewDescription;
	}

	public String getCloneViewName()
	{
		return _cloneViewName;
	}
	public String getChangedCloneViewName()
	{
		return _changedName;
	}
	public String getChangedCloneViewDescription()
	{
		return _changedDescription;
	}
	public int getChangedThreshold()
	{
		return _changedThreshold;
	}

	void jCheckBoxUFR_actionPerformed(ActionEvent e)
	{
		_setButtonStates();
	}

	void minimumRequiredImagesCombo_actionPerformed(ActionEvent e)
	{
		_setButtonStates();
	}

	void jTextFieldQuiesceThreshold_keyReleased(KeyEvent e) 
	{
		_setButtonStates();
	}

	void jTextFieldName_keyReleased(KeyEvent e)
	{
		_setButtonStates();
	}

	void jTextAreaDescription_keyReleased(KeyEvent e)
	{
		_setButtonStates();
	}

	private void _setButtonStates()
	{
		// Recomputed on every event rather than latched, so reverting all edits clears the
		// dialog's modified flag again.
		if(hasChange())
		{
			_clonePropertiesDialog.setModifiedFlag(true);
		}
		else
		{
			_clonePropertiesDialog.setModifiedFlag(false);
		}
	}

	public boolean validateData(boolean bSilent)
	{
		// Checks run in the order name, description, threshold and stop at the first failure, so
		// at most one message is shown. With bSilent set, no message is shown and focus is not
		// moved.
		boolean bRet = true;

		if(!_isCloneNameValid())
		{
			bRet = false;

			if(!bSilent)
			{
				MessageFormat mf = new MessageFormat(_rscMgr.getString("CLONEPROPERTIES_GENERAL_TAB_ERROR_INVALID_NAME_FMT"));
				// The bounds in the message come from resource strings, not from the checks made
				// by CloneViewUtility.
				Object[] objs = {_rscMgr.getString("CLONE_MIN_NAME_LENGTH"),_rscMgr.getString("CLONE_MAX_NAME_LENGTH")};
				String strMsg = mf.format(objs);

				JNfxMessageBox.showErrorMessage(strMsg, _rscMgr.getString("CLONEPROPERTIES_DIALOG"));
				jTextFieldName.requestFocus();
			}
		} 
		else if(!_isCloneDescriptionValid())
		{
			bRet = false;

			if(!bSilent)
			{
				MessageFormat mf = new MessageFormat(_rscMgr.getString("CLONEPROPERTIES_GENERAL_TAB_ERROR_INVALID_DESCRIPTION_FMT"));
				Object[] objs = {_rscMgr.getString("CLONE_MIN_DESCRIPTION_LENGTH"),_rscMgr.getString("CLONE_MAX_DESCRIPTION_LENGTH")};
				String strMsg = mf.format(objs);

				JNfxMessageBox.showErrorMessage(strMsg, _rscMgr.getString("CLONEPROPERTIES_DIALOG"));
				jTextAreaDescription.requestFocus();
			}
		} 
		else if(!_isQuiesceValid())
		{
			bRet = false;

			if(!bSilent)
			{
				MessageFormat mf = new MessageFormat(_rscMgr.getString("CLONEPROPERTIES_GENERAL_TAB_ERROR_INVALID_QUIESCE_THRESHOLD_FMT"));
				Object[] objs = {_rscMgr.getString("CLONE_MIN_QUIESCE_VALUE"),_rscMgr.getString("CLONE_MAX_QUIESCE_VALUE")};
				String strMsg = mf.format(objs);

				JNfxMessageBox.showErrorMessage(strMsg, _rscMgr.getString("CLONEPROPERTIES_DIALOG"));
				jTextFieldQuiesceThreshold.requestFocus();
			}
		}

		return bRet;
	}

	/**
	 * return true if text field is valid
	 * false otherwise
	 * @return clone name is valid 
	 */
	private boolean _isCloneNameValid()
	{
		// The untrimmed text is validated here, while change detection and getChangeMessage use
		// the trimmed name.
		return CloneViewUtility.IsNameValid(jTextFieldName.getText());
	}

	/**
	 * return true if description is valid
	 * @return description is valid 
	 */
	private boolean _isCloneDescriptionValid()
	{
		return CloneViewUtility.IsDescriptionValid(jTextAreaDescription.getText());
	}

	/**
	 * return true if quiesce threshold is valid
	 * false otherwise
	 * @return Quiesce is valid
	 */
	private boolean _isQuiesceValid()
	{
		String quiesceStr = jTextFieldQuiesceThreshold.getText();
		// The dialog's engineering-mode flag is passed along with the text to
		// CloneViewUtility.IsQuiesceValid.
		boolean engineeringModeEnabled 
		= _clonePropertiesDialog.getEngineeringModeEnabled();

		return CloneViewUtility.IsQuiesceValid(quiesceStr, engineeringModeEnabled);
	}
	
	/**
	 * Holds the tab so the button press can reach the private _forceDestroy.
	 */
	private class ForceDestroyListener implements ActionListener
	{
		ClonePropertiesGeneralTab parentTab = null;
		public void actionPerformed(ActionEvent e)
		{
			parentTab._forceDestroy();
		}

		public ForceDestroyListener(ClonePropertiesGeneralTab t)
		{
			parentTab = t;
		}
	}
	/**
	 * Forces an action that will destroy the clone view
	 * @return success
	 */
	private boolean _forceDestroy()
	{
		// The dialog is disposed only when the user confirms and the operation reports success.
		// The wait cursor is reset afterwards on both of those paths.
		boolean r = false;

		setWaitCursor(true);

		if(_cfmFDOperation(_getFDCfmStr(), true) == true)
		{
			if(_performFDOperation())
			{
				r = true;
				// Hide the dialog after the force destroy
				_clonePropertiesDialog.dispose();
			}
		}

		setWaitCursor(false);

		return r;
	}
	/**
	 * Gives user a warning before performing forced destroy on clone view
	 * @return confirmation string
	 */
	private String _getFDCfmStr()
	{
		// The name comes from the wrapper, not the text field, so the prompt shows the stored name
		// even if the user has typed a new one.
		MessageFormat s = new MessageFormat(_rscMgr.getString("CLONEPROPERTIES_CFM_FORCE_DESTROY"));
		Object[] args = {_passedCloneView.GetCloneViewName()};
		return s.format(args);
	}
	/**
	 * Asks the user to confirm the forced destroy of the clone view
	 * @return confirmed
	 */
	private boolean _cfmFDOperation(String fmtStr, boolean bSetCursor)
	{
		boolean r = false;

		// The modal box can reset the cursor, so the wait cursor is set again after it closes when
		// bSetCursor is true.
		int ret = JNfxMessageBox.showConfirmationMessage(fmtStr, 
				_rscMgr.getString("CLONEPROPERTIES_FORCE_DESTROY_TITLE"));

		// Only a return code of 16 counts as confirmation; any other value leaves r false.
		if(ret == 16)
		{
			r = true;
		}
		if(bSetCursor)
		{
			setWaitCursor(true);
		}
		return r;
	}
	/**
	 * Executes the forced destroy of a clone view
	 * @return success
	 */
	private boolean _performFDOperation()
	{
		INaviValue ret = null;

		ret = _passedCloneView.ForceDestroyCloneView();

		// The result of ForceDestroyCloneView is passed to JNfxMessageBox.showErrorMessage, and
		// its boolean return becomes this method's success value.
		return JNfxMessageBox.showErrorMessage(ret, 
				_rscMgr.getString("CLONEPROPERTIES_FORCE_DESTROY_TITLE"));
	}
	public void tabSelected()
	{
		// The force-destroy button is visible only while the dialog reports engineering mode;
		// onEngineeringMode applies the same rule.
		if (_clonePropertiesDialog.getEngineeringModeEnabled()  == true)
			jButtonForceDestroy.setVisible(true);
		else
			jButtonForceDestroy.setVisible(false);
	}
	public void onEngineeringMode()
	{
		if (_clonePropertiesDialog.getEngineeringModeEnabled()  == true)
			jButtonForceDestroy.setVisible(true);
		else
			jButtonForceDestroy.setVisible(false);
	}

	/**
	 * Hooks for the threshold field's document: getProcessListener reads the tab's
	 * _bProcessListener, and setDirtyFlag writes the tab's _bIsPageDirty.
	 */
	class ValidateDocument extends JNfxValidateDocument
	{
		ValidateDocument(int min, int max, JNfxDialog dialog)
		{
			super(min,max,dialog);
		}

		public boolean getProcessListener()
		{
			return _bProcessListener;
		}

		public void setDirtyFlag(boolean bDirty)
		{
			_bIsPageDirty = bDirty;
		}
	}
} // end class General Tab
