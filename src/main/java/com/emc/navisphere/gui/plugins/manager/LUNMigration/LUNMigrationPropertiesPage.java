/*
 * Swing property page for a running LUN migration: it shows the destination LUN's name and ID, the
 * session state, percent complete and estimated time remaining, and offers a rate combo box and a
 * cancel button. jbInit builds the layout once from the constructor. setObjects must supply the
 * source LU, session and destination LU before onSetActive or update fill the controls through
 * _populateControls; without a session, that method's reads throw, and the exception is logged. A
 * rate change marks the page and its parent dialog modified, buildConfirmationString turns the
 * chosen rate into confirmation text, and resetDirtyBit makes the chosen rate the new baseline.
 * The shared _bProcessListener flag keeps programmatic control updates from counting as user
 * edits.
 */
package com.emc.navisphere.gui.plugins.manager.LUNMigration;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSession;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Description: This class represents the LUN Migration general properties
 *               page. 
 */
public class LUNMigrationPropertiesPage extends JPanel
{
	protected JLabel jLabelDestLunName = new JLabel();
	protected JLabel jLabelLunNameLbl = new JLabel();


	/**
	 *  Resource manager instance for retrieving tab-specific string
	 *  resources.
	 */
	protected JNfxResourceManager _propRscMgr = null;

	/**
	 *  Resource manager instance for retrieving general
	 *  string resources.
	 */
	protected JNfxResourceManager _genRscMgr = null;

	/**
	 *  Logging instance for recording significant events.
	 */
	private IFxCoreLogger           _logger = null;

	/**
	 *  True if we are running in engineering mode.
	 */
	protected boolean _engineeringMode = false;

	/**
	 *  LUN Migration rate in effect when dialog is instantiated.
	 */
	private int _iCurrentRate = 0 ;

	/**
	 *  User-selected LUN Migration rate
	 */
	private int _iNewRate = 0 ;

	/**
	 *  True if controls have been initialized.
	 */
	protected boolean _bInitialized = false;
	
	/**
	 * Flag is set to true when data is modified
	 */
	private boolean 				_bIsPageDirty = false ; 


	/**
	 *  Reference to parent tabbed view
	 */
	protected JNfxTabbedDialog		_objParent = null;
	
	/**
	 * This variable is a flag that tells us whether we are initalizing the
	 * fields in populateControls
	 */
	 boolean _bProcessListener = true ;
	
	/**
	 *  True if we are bound to an enhanced feature object.
	 */
	private boolean                 _bEnhancedBind = false;
	/**
	 * Counts populate passes that loaded the rate from the session; only the 0 case matters, so
	 * the rate is read once and later refreshes keep the user's pending combo selection.
	 */
	private int						_openTimes = 0;

	protected JPanel _panelMain     = new JPanel();
	protected JPanel _panelTop      = new JPanel();
	protected JPanel _panelTopLbl   = new JPanel();
	protected JPanel _panelTopData  = new JPanel();
	protected JPanel _panelMiddle   = new JPanel();
	protected JPanel _panelMiddleLbl   = new JPanel();

	protected BorderLayout _mainBorderLayout  = new BorderLayout();
	protected BorderLayout _panelMainBorderLayout  = new BorderLayout();
	protected BorderLayout _panelMiddleBorderLayout;

	
	/**
	 * Source LU wrapped from the object given to setObjects; its name labels the cancel messages
	 * and its parent subsystem is polled after a successful cancel.
	 */
	private JEV_LU _wLU = null ;
	/**
	 * Migration session supplying status, priority, percent complete and actual rate, and
	 * performing the cancel.
	 */
	private JNavi_LUNMigrationSession 	_wSession 	=	null ;
	/**
	 * Destination LU; when null, its name, ID and time remaining show the unavailable string
	 * instead.
	 */
	private JEV_LU              _wDestLU = null;  
	
	Border border1;
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout2 = new GridLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	protected JLabel jLabelLunIDLbl = new JLabel();
	protected JLabel jLabelDestLunID = new JLabel();
	Border StatusBorder;
	Border DestinationBorder;
	GridLayout gridLayout3 = new GridLayout();
	JLabel jLabelStateLbl = new JLabel();
	JLabel jLabelRateLbl = new JLabel();
	JLabel jLabelPctCompleteLbl = new JLabel();
	JPanel _panelMiddleData = new JPanel();
	GridLayout gridLayout4 = new GridLayout();
	JLabel jLabelStateValue = new JLabel();
	JComboBox RateComboBox = new JComboBox();
	JLabel jLabelPercentCompleteValue = new JLabel();
	JPanel CancelPanel = new JPanel();
	JButton CancelMigrationBtn = new JButton();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabelTimeRemainingLbl = new JLabel();
	JLabel jLabelTimeRemainingValue = new JLabel();

	/**
	 * This is the constructor.
	 */
	public LUNMigrationPropertiesPage(JNfxTabbedDialog objParent)
	{
		super();
		try
		{
			_objParent = objParent;

			// An exception from jbInit is only logged, so the page may be shown with whatever
			// layout was built before the failure.
			jbInit();
		}
		catch(Exception e)
		{
			JNfxLog.ERROR(
			  "Exception occurred", 
			  "LunPropertiesGeneralPage::LunPropertiesGeneralPage()");
		}
	}

	/**
	 * All the initialization code goes here.
	 */
	protected void jbInit() throws Exception
	{

		FxCoreLogManager.getInstance();
		// The logger is created first because every later failure path in this class reports
		// through it.
		_logger = FxCoreLogManager.getCoreLogger(getClass().getName());

		// Both resource managers must exist before the borders and labels below, since those read
		// their text from them.
		_propRscMgr = new JNfxResourceManager("LUNMigrationPropertyTab");
		_genRscMgr  = new JNfxResourceManager("LUNMigration");
		
	
		_panelMiddleBorderLayout = new BorderLayout(10, 5);
		border1 = BorderFactory.createEmptyBorder(5,10,5,10);
		// The compound border pairs an etched titled border with an empty border whose top inset
		// is -5, pulling the content 5 pixels up toward the title.
		StatusBorder = BorderFactory.createCompoundBorder(
                         new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),_propRscMgr.getString("LUN_MIGRATION_PROPERTY_STATUS_HDR")),
						 BorderFactory.createEmptyBorder(-5, 0, 0, 0));
		DestinationBorder = BorderFactory.createCompoundBorder(
                         new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),_propRscMgr.getString("LUN_MIGRATION_PROPERTY_DEST_HDR")),
						 BorderFactory.createEmptyBorder(-5, 0, 0, 0));

		this.setLayout(_mainBorderLayout);
		_panelMain.setLayout(_panelMainBorderLayout);
		_panelTop.setLayout(borderLayout1);
		_panelTopLbl.setLayout(gridLayout1);
		_panelTopData.setLayout(gridLayout2);
		_panelMiddle.setLayout(_panelMiddleBorderLayout);
		_panelMiddleLbl.setLayout(gridLayout3);
		_panelMain.setBorder(border1);
		gridLayout1.setColumns(1);
		gridLayout1.setHgap(0);
		gridLayout1.setRows(2);
		gridLayout1.setVgap(5);
		gridLayout2.setColumns(1);
		gridLayout2.setRows(2);
		gridLayout2.setVgap(5);
		borderLayout1.setHgap(5);
		borderLayout1.setVgap(5);
		_panelTop.setBorder(DestinationBorder);
		_panelMiddle.setBorder(StatusBorder);
		_panelMiddleBorderLayout.setHgap(5);
		gridLayout3.setColumns(1);
		gridLayout3.setHgap(0);
		gridLayout3.setRows(4);
		gridLayout3.setVgap(5);
		jLabelStateLbl.setText(_propRscMgr.getString("LUN_MIGRATION_STATE_LABEL"));
		jLabelRateLbl.setText(_propRscMgr.getString("LUN_MIGRATION_RATE_LABEL"));
		jLabelPctCompleteLbl.setText(_propRscMgr.getString("LUN_MIGRATION_PERCENT_COMPLETE_LABEL"));
		_panelMiddleData.setLayout(gridLayout4);
		gridLayout4.setColumns(1);
		gridLayout4.setRows(4);
		jLabelStateValue.setText("");
		jLabelPercentCompleteValue.setText("");
		_panelMainBorderLayout.setVgap(5);

		CancelMigrationBtn.setText(_propRscMgr.getString("LUN_MIGRATION_CANCEL_BTN"));
		CancelMigrationBtn.setMnemonic(_propRscMgr.getString("LUN_MIGRATION_CANCEL_BTN_MNEMONIC").charAt(0));
		CancelMigrationBtn.addActionListener(new CancelActionListener());
			
		CancelPanel.setLayout(borderLayout2);
		jLabel1.setText("");
		jLabelTimeRemainingLbl.setText(_propRscMgr.getString("LUN_MIGRATION_TIME_REMAINING_LABEL"));
		jLabelTimeRemainingValue.setText("");

		_panelTopLbl.add(jLabelLunNameLbl, null);
		_panelTopLbl.add(jLabelLunIDLbl, null);
		_panelTopData.add(jLabelDestLunName, null);
		_panelTopData.add(jLabelDestLunID, null);
		_panelMiddle.add(_panelMiddleLbl, BorderLayout.WEST);
		_panelTop.add(_panelTopLbl,  BorderLayout.WEST);
		_panelTop.add(_panelTopData,  BorderLayout.CENTER);
		_panelMain.add(_panelTop, BorderLayout.NORTH);
		_panelMain.add(_panelMiddle, BorderLayout.CENTER);
		this.add(_panelMain, BorderLayout.NORTH);
		// The four label rows here and the four data rows added to _panelMiddleData below are
		// matched by position, so both lists must keep the order state, percent, time remaining,
		// rate.
		_panelMiddleLbl.add(jLabelStateLbl, null);
		_panelMiddleLbl.add(jLabelPctCompleteLbl, null);
		_panelMiddleLbl.add(jLabelTimeRemainingLbl, null);
		_panelMiddleLbl.add(jLabelRateLbl, null);
		_panelMiddle.add(_panelMiddleData,  BorderLayout.CENTER);
		_panelMiddleData.add(jLabelStateValue, null);
		_panelMiddleData.add(jLabelPercentCompleteValue, null);
		_panelMiddleData.add(jLabelTimeRemainingValue, null);
		_panelMiddleData.add(RateComboBox, null);
		_panelMain.add(CancelPanel,  BorderLayout.SOUTH);
		CancelPanel.add(CancelMigrationBtn,  BorderLayout.WEST);
		this.add(jLabel1,  BorderLayout.SOUTH);
		jLabelLunIDLbl.setText(_propRscMgr.getString("LUN_MIGRATION_PROPERTY_LUNID"));
		jLabelLunNameLbl.setText(_propRscMgr.getString("LUN_MIGRATION_PROPERTY_LUNNAME"));
		// Items are added in the order low, medium, high, ASAP so that a combo index equals the
		// MigrationPriority value (0 to 3) and indexes migrationRates directly.
		RateComboBox.addItem(new String(_genRscMgr.getString("LUN_MIGRATION_RATE_LOW")));
		RateComboBox.addItem(new String(_genRscMgr.getString("LUN_MIGRATION_RATE_MEDIUM")));
		RateComboBox.addItem(new String(_genRscMgr.getString("LUN_MIGRATION_RATE_HIGH")));
		RateComboBox.addItem(new String(_genRscMgr.getString("LUN_MIGRATION_RATE_ASAP")));
		jLabelDestLunName.setText("");
		jLabelDestLunID.setText("");
		
		// The listener is registered only after the items are added, so filling the combo cannot
		// mark the page dirty.
		RateActionListener ral = new RateActionListener() ;
		RateComboBox.addActionListener(ral) ;
	}
	/**
	 * Fills the controls from the session and the destination LUN.
	 */
	private void  _populateControls()
	{
		try{
			_bProcessListener = false ;
			
			if ( _openTimes == 0)
			{
				
				// The session priority is taken as a combo index; JComboBox.setSelectedIndex
				// throws IllegalArgumentException outside -1 to 3, which is caught below, leaving
				// _openTimes at 0 and the remaining labels unset.
				_iCurrentRate  	= (int) _wSession.MigrationSessionPriority() ;
				_iNewRate 		= _iCurrentRate ;
				
				_updateData(false) ;
				_openTimes++ ;
			}
			
			String str = null ;
			
			if ( _wDestLU != null)
				jLabelDestLunName.setText(_wDestLU.Name());
			else
				jLabelDestLunName.setText(_genRscMgr.getString("LUN_MIGRATION_UNAVAILABLE"));
			
			if ( _wDestLU != null)
				jLabelDestLunID.setText(LUNMigrationUtility.GetLuNumberAsDecAndHexString((int)_wDestLU.LUNumber()));
			else
				jLabelDestLunID.setText(_genRscMgr.getString("LUN_MIGRATION_UNAVAILABLE"));
			
			// States 1 to 11 map to resource keys; any other value shows the unavailable string.
			jLabelStateValue.setText(LUNMigrationUtility.migrationStateToString((int)_wSession.MigrationSessionStatus())) ;
         
			String str1 	= _propRscMgr.getString("LUN_MIGRATION_PERCENT_COMPLETE_FMT") ;	
			MessageFormat 	frmt1	=	new MessageFormat(str1);	

			int iPercentComplete = (int) _wSession.MigrationSessionPercentComplete() ;
			
			String strPercentComplete = Integer.toString(iPercentComplete);
			// The percent is passed as a string so MessageFormat does not apply locale number
			// formatting to it.
			jLabelPercentCompleteValue.setText(frmt1.format(new String[]{strPercentComplete}));
			
			str = _genRscMgr.getString("LUN_MIGRATION_UNAVAILABLE") ;
			// Example: capacity 2097152 blocks at 50% gives 1048576 KB, 524288 remaining; with an
			// actual rate of 1024 that is 512 seconds, shown as 8 in the minutes unit. A zero rate
			// before 100% shows the question-mark string instead.
			if ( _wDestLU != null)
				str = LUNMigrationUtility.getTimeToCompleteAsString(
					_wDestLU.Capacity(), 
					iPercentComplete ,
					_wSession.MigrationActualRate());
								
			jLabelTimeRemainingValue.setText(str) ;
		}
		catch(Exception e)
			{
				_logger.exception(e);
			}
		_bProcessListener = true ;

	}
	/**
	 * Moves the migration rate between the combo box and the page data.
	 *
	 * @param bReadFromUI true to read the rate from the combo box,
	 *                    false to show the rate in it
	 */
	private void _updateData(boolean  bReadFromUI )
	{
		// Reading stores the combo index as the pending rate; writing sets the combo from the
		// pending rate, not the current one.
		if (bReadFromUI == true )
		{
			_iNewRate = RateComboBox.getSelectedIndex() ;
		}
		else
		{
			RateComboBox.setSelectedIndex(_iNewRate) ;
		}
	}
	/**
	 *  Called to set the engineering mode flag.
	 *
	 *  @param enabled  True if we are running in engineering mode.
	 */
	public void setEngineeringMode(boolean enabled )
	{
		_engineeringMode = enabled;
	}

	/**
	 *  This method is called when the dialog is about to be displayed. 
	 */
	public void onSetActive()  
	{
		// The wait cursor covers the session reads done while populating and is reset afterward;
		// an exception in _populateControls is caught inside it, so the reset still runs.
		if(false == _bInitialized)
		{
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			
			_populateControls() ;
			setCursor(Cursor.getDefaultCursor());
		}
	}
	
	/**
	 * This method sets the source LUN, the migration session and the
	 * destination LUN.
	 * @param   naviObject
	 * @param   _wSessionIn
	 * @param   _wDestLUIn
	 */
	public void setObjects(INaviObject naviObject, 
				JNavi_LUNMigrationSession _wSessionIn,
				JEV_LU    _wDestLUIn ) 
	{
		// Null source, session or destination objects are only logged; they are still stored and
		// later uses fall back to catch blocks or unavailable text.
		_wLU = JEV_LUFactory.Create(naviObject,true);
		
		if (_wLU == null)
			_logger.error( "NULL LU object");
					
		_wSession	= _wSessionIn ;
		if (_wSession == null)
			_logger.error( "NULL session object");
		
		_wDestLU	= _wDestLUIn ;
		if (_wDestLU == null)
			_logger.error( "NULL dest object");
	}
	
	/**
	 * Updates the property page.
	 */
	public void update()
	{
		// After onClose clears the session, update does nothing.
		if (_wSession != null)
		{
			// The session properties are refreshed before repopulating so the state, percent and
			// time reflect the array's current values.
			_wSession.refreshProperties(null);
			_populateControls() ;
		}
	}
	/**
	 * True if user has modified Migration Rate input 
	 */
	public boolean hasUserModifiedMigrationRate()
	{
		
		// True only while the pending rate differs from the baseline; resetDirtyBit makes them
		// equal again.
		if (_iCurrentRate != _iNewRate)
		{
			return true ;
		}	
		return false ;
	}
	/**
	 * Get New Rate
	 */
	public int getNewRate()
	{
		return _iNewRate ;	
	}
	/**
	 * Reset Dirty Bit
	 */
	public void resetDirtyBit()
	{
		// Adopts the applied rate as the baseline, so hasUserModifiedMigrationRate returns false
		// until the user picks another rate.
		_iCurrentRate= _iNewRate ;
		_bIsPageDirty = false ; 
	}
	
	public boolean isPageDirty()
	{
		return _bIsPageDirty ;
	}
	
	/**
	 * Build Confirmation String.
	 */
	public String buildConfirmationString()
	{
		String strConfirmLine = "" ;

		try {

			// The combo is read first so the comparison sees the user's current selection.
			_updateData(true) ;
			// Example: baseline 1 (medium) and combo index 3 produce the format filled with the
			// ASAP rate string; an unchanged rate or an exception returns the empty string.
			if (true == hasUserModifiedMigrationRate())
			{
				String str1 	= _propRscMgr.getString("LUN_MIGRATION_RATE_CONFIRM_FMT") ;	
				MessageFormat 	frmt1	=	new MessageFormat(str1);			

				Object[] args = // This is the array that goes into the format call.  You
						              // can have many entries, just add more lines.
				{
						                      LUNMigrationUtility.migrationRateToString(_iNewRate),  // This is the first one.
				};

				strConfirmLine =  frmt1.format(args) ;
				// The page is flagged dirty only when a confirmation line was produced.
				_bIsPageDirty = true ; 
			}

		}  

		catch (Exception e)
		{
			_logger.exception(e);
		}

		return strConfirmLine ;	
	}
	
	/*  This is the cancel action listener */
	private class CancelActionListener implements ActionListener
	{

		public void actionPerformed(ActionEvent e)
		{
			// Clicks are ignored while controls are being populated.
			if ( true == _bProcessListener )
			{
				_cancelMigration() ;
			}
		}
	}
	private void _cancelMigration()
	{
		
		if ( true == _confirmCancel())
		{
			
			String strErrTitle = _propRscMgr.getString("LUN_MIGRATION_CANCEL_TITLE") ;
			JNavi_Error error = null ;
			try {
				// The session is checked only after the user confirms, so the prompt still appears
				// when the session is missing.
				if (_wSession == null)
					return;
				
				error = _wSession.CancelMigrationSession() ;
				
				LUNMigrationUtility.showResult(
						error,  
						strErrTitle,
						_wLU.Name(), 
						null ) ;
				
				// A subsystem poll is requested only after a successful cancel; showResult has
				// already reported success or failure either way.
				if (error != null && error.success() )
				{
					SubsystemInfo.pollSubsystem(_wLU.GetParentSubsystem().getNaviObject());
				}
				
			} catch (Exception e) 
			{
				_logger.exception(e);
				return;
			}

		}
	}
	private boolean _confirmCancel()
	{
		String strHeader  	= _propRscMgr.getString("LUN_MIGRATION_CANCEL_CONFIRM_LUN_FORMAT") ;
		MessageFormat 	frmt	=	new MessageFormat(strHeader);
		StringBuffer buffer	   = new StringBuffer() ;
		
		try {
			
			// First String is the LUN Name
			String strTmp  = _wLU.Name() ;
			
			// A null source LU throws here; the catch logs it and declines the cancel, so no
			// cancel request is sent.
			buffer.append( frmt.format( new Object[]{ strTmp} ) ) ;
			
		}  catch (Exception e)
		{
			_logger.exception(e);
			return false ;
		}
		
		String title = _propRscMgr.getString("LUN_MIGRATION_CANCEL_TITLE") ;
		// Only the confirming return value leads to the cancel; every other value, including
		// dismissing the dialog, returns false.
		int iRet = JNfxMessageBox.showConfirmationMessage(buffer.toString(), title); 
		// 16 is the answer that confirms the cancel
		if ( iRet == 16 )
		{
			return true ;
		}
		return false ;
	}
	
	/*  This is the rate change action listener */
	private class RateActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if ( true == _bProcessListener )
			{
				// Only user-driven changes mark this page and the parent dialog modified;
				// populate-time selections are filtered out by _bProcessListener.
				_bIsPageDirty = true ;
				_objParent.setModifiedFlag(true) ;
			}
		}
	}
	
	/**
	 *  This method is called when the dialog is about to be destroyed.
	 */
	public void onClose()  
	{
		// Dropping these references makes update do nothing afterward; other calls that
		// dereference them fail into their catch blocks.
		_wLU = null ;
		_wSession = null ;
		_wDestLU = null ;
		_genRscMgr = null ;
		_propRscMgr = null ;
		_objParent = null ;

	}

}
