/*
 * Shows the migration status of a LUN as a tab page: the destination LU's name and ID, the session
 * state, percent complete and time remaining. It also offers a rate combo box and a cancel button.
 * setObjects supplies the source LU, session and destination LU. onSetActive and update then fill
 * the controls from the session, and the rate comes from the session only on the first fill. A
 * rate change marks the page dirty. Before applying, the owner calls buildConfirmationString to
 * capture the chosen rate and get a confirmation message, reads getNewRate, and calls
 * resetDirtyBit. The cancel button confirms with the user, cancels the session, shows the result
 * and polls the subsystem.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.manager.LUNMigration.LUNMigrationUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSession;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.awt.BorderLayout;
import java.awt.Color;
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

/****************************************************************************
 * SnapshotMountPointPropertiesMigrationPage
 * 
 * 
 **/
public class SnapshotMountPointPropertiesMigrationPage extends JPanel 
	implements IFxTabView
{

    
    // 
    // Member Data
    //
    protected JLabel jLabelDestLunName = null;
    protected JLabel jLabelLunNameLbl = null;
    protected JNfxResourceManager propRscMgr = null;
    protected JNfxResourceManager genRscMgr = null;
    protected IFxCoreLogger logger = null;
    protected boolean engineeringMode = false;
    protected int iCurrentRate = 0;	// local copy of migration rate
    protected int iNewRate = 0;	// for comparing orig rate to old rate
    protected boolean bInitialized = false;
    protected boolean bIsPageDirty = false;	// used to determine if we need to call apply on rate

    /**
     * The owning dialog; RateActionListener calls setModified on it. Cleared by onClose.
     */
    protected FxTabbedDialogView objParent = null;
    /**
     * False while populateControls writes into the controls, so programmatic combo changes and
     * clicks during a refresh are ignored by both listeners.
     */
    protected boolean processListener = true;
    /**
     * Counts fills that loaded the rate from the session; after the first, refreshes keep the
     * user's current rate selection.
     */
    protected int openTimes = 0;

    // panels
    protected JPanel panelMain = null;
    protected JPanel panelTop = null;
    protected JPanel panelTopLbl = null;
    protected JPanel panelTopData = null;
    protected JPanel panelMiddle = null;
    protected JPanel panelMiddleLbl = null;
    
    protected BorderLayout mainBorderLayout = null;
    protected BorderLayout panelMainBorderLayout = null;
    protected BorderLayout panelMiddleBorderLayout;

    /**
     * Source LU wrapper built in setObjects; its name appears in the cancel prompt and result, and
     * its parent subsystem is polled after a cancel.
     */
    protected JEV_LU wLU = null;
    /**
     * Session whose priority, status, percent complete and actual rate fill the page;
     * populateControls assumes it is set.
     */
    protected JNavi_LUNMigrationSession wSession = null;
    /**
     * Destination LU; when null the name, ID and time remaining show the unavailable text instead.
     */
    protected JEV_LU wDestLU = null;
    
    private Border _border1;
	private GridLayout _gridLayout1 = null;
	private GridLayout _gridLayout2 = null;
	private BorderLayout borderLayout1 = null;
	private Border _statusBorder = null;
	private Border _destinationBorder = null;
	private GridLayout _gridLayout3 = null;
	private GridLayout _gridLayout4 = null;
	private BorderLayout _borderLayout2 = null;

    protected JLabel jLabelLunIDLbl = null;
    protected JLabel jLabelDestLunID = null;
    protected JLabel jLabelStateLbl = null;
    protected JLabel jLabelRateLbl = null;
    protected JLabel jLabelPctCompleteLbl = null;
    protected JPanel panelMiddleData = null;
    protected JLabel jLabelStateValue = null;
    protected JComboBox RateComboBox = null;
    protected JLabel jLabelPercentCompleteValue = null;
    protected JPanel CancelPanel = null;
    protected JButton CancelMigrationBtn = null;
    protected JLabel jLabel1 = null;
    protected JLabel jLabelTimeRemainingLbl = null;
    protected JLabel jLabelTimeRemainingValue = null;
    
    
    /**
     * 
     * SnapshotMountPointPropertiesMigrationPage Constructor
     * 
     */
    public SnapshotMountPointPropertiesMigrationPage(FxTabbedDialogView objParent)
    {
        // A failure while building is logged through JNfxLog rather than the instance logger,
        // since the logger may not exist yet.
        try
        {
            this.objParent = objParent;
            jbInit();
        }
        catch(Exception e) 
        {
            JNfxLog.ERROR("Exception occurred", "SnapshotMountPointPropertiesMigrationPage::SnapshotMountPointPropertiesMigrationPage()");
        }
    }
    
    /****************************************************************************
     * _initializeComponents ()
     * 
     ****************************************************************************/
    private void _initializeComponents()
    {
        // The logger and both resource managers are created here, so this must run before any
        // other step of jbInit.
        logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        
        propRscMgr = new JNfxResourceManager("LUNMigrationPropertyTab");
        genRscMgr = new JNfxResourceManager("LUNMigration");
        
        panelMain = new JPanel();
        panelTop = new JPanel();
        panelTopLbl = new JPanel();
        panelTopData = new JPanel();
        panelMiddle = new JPanel();
        panelMiddleLbl = new JPanel();
        
		panelMiddleData = new JPanel();
		CancelPanel = new JPanel();

        mainBorderLayout = new BorderLayout();
        panelMainBorderLayout = new BorderLayout();
        
		_gridLayout1 = new GridLayout();
		_gridLayout2 = new GridLayout();
		_gridLayout3 = new GridLayout();
		_gridLayout4 = new GridLayout();
		borderLayout1 = new BorderLayout();
		_borderLayout2 = new BorderLayout();
        
        jLabelDestLunName = new JLabel();
        jLabelLunNameLbl = new JLabel();
        jLabelLunIDLbl = new JLabel();
        jLabelDestLunID = new JLabel();
		jLabelStateLbl = new JLabel();
		jLabelRateLbl = new JLabel();
		jLabelPctCompleteLbl = new JLabel();
        jLabelStateValue = new JLabel();
		jLabel1 = new JLabel();
	    jLabelTimeRemainingLbl = new JLabel();
	    jLabelTimeRemainingValue = new JLabel();
        jLabelPercentCompleteValue = new JLabel();
        RateComboBox = new JComboBox();

		CancelMigrationBtn = new JButton();
        // Horizontal gap 10 here is overridden to 5 in jbInit.
        panelMiddleBorderLayout = new BorderLayout(10, 5);

        _border1 = BorderFactory.createEmptyBorder(5,10,5,10);
    }
    
    
    /****************************************************************************
     * jbInit()
     * 
     ****************************************************************************/
    protected void jbInit() throws Exception
    {
        // Every component is created first; the border and layout steps below assume none are
        // null.
        _initializeComponents();
        
        // Both titled borders use a negative top inset of -5 in the empty part, pulling the
        // content up toward the title.
        _statusBorder = BorderFactory.createCompoundBorder(new TitledBorder
                    (BorderFactory.createEtchedBorder(Color.white,new 
                                        Color(148, 145, 140)),
                                        propRscMgr.getString("LUN_MIGRATION_PROPERTY_STATUS_HDR")), 
                                        BorderFactory.createEmptyBorder(-5, 0, 0, 0));

		_destinationBorder = BorderFactory.createCompoundBorder(new TitledBorder
                    (BorderFactory.createEtchedBorder(Color.white,new 
                                        Color(148, 145, 140)),
                                        propRscMgr.getString("LUN_MIGRATION_PROPERTY_DEST_HDR")),
                                         BorderFactory.createEmptyBorder(-5, 0, 0, 0));



        this.setLayout(mainBorderLayout);
        panelMain.setLayout(panelMainBorderLayout);
        panelTop.setLayout(borderLayout1);
        panelTopLbl.setLayout(_gridLayout1);
        panelTopData.setLayout(_gridLayout2);
        
        panelMiddle.setLayout(panelMiddleBorderLayout);
		panelMiddleLbl.setLayout(_gridLayout3);

        panelMain.setBorder(_border1);
		_gridLayout1.setColumns(1);
		_gridLayout1.setHgap(0);
		_gridLayout1.setRows(2);
		_gridLayout1.setVgap(5);
		_gridLayout2.setColumns(1);
		_gridLayout2.setRows(2);
		_gridLayout2.setVgap(5);
		borderLayout1.setHgap(5);
		borderLayout1.setVgap(5);
		panelTop.setBorder(_destinationBorder);

		panelMiddle.setBorder(_statusBorder);

        panelMiddleBorderLayout.setHgap(5);
		_gridLayout3.setColumns(1);
		_gridLayout3.setHgap(0);
		_gridLayout3.setRows(4);
		_gridLayout3.setVgap(5);
		jLabelStateLbl.setText(propRscMgr.getString("LUN_MIGRATION_STATE_LABEL"));
		jLabelRateLbl.setText(propRscMgr.getString("LUN_MIGRATION_RATE_LABEL"));
		jLabelPctCompleteLbl.setText(propRscMgr.getString("LUN_MIGRATION_PERCENT_COMPLETE_LABEL"));
		panelMiddleData.setLayout(_gridLayout4);
		_gridLayout4.setColumns(1);
		_gridLayout4.setRows(4);
		jLabelStateValue.setText("");
		jLabelPercentCompleteValue.setText("");
		panelMainBorderLayout.setVgap(5);
		CancelMigrationBtn.setText(propRscMgr.getString("LUN_MIGRATION_CANCEL_BTN"));
		// Only the first character of the resource string becomes the mnemonic; an empty string
		// would throw here and abort jbInit.
		CancelMigrationBtn.setMnemonic(propRscMgr.getString("LUN_MIGRATION_CANCEL_BTN_MNEMONIC").charAt(0));
		CancelMigrationBtn.addActionListener(new CancelActionListener());
		CancelPanel.setLayout(_borderLayout2);
		jLabel1.setText("");
		jLabelTimeRemainingLbl.setText(propRscMgr.getString("LUN_MIGRATION_TIME_REMAINING_LABEL"));
		jLabelTimeRemainingValue.setText("");
        // Top Panel
        panelTopLbl.add(jLabelLunNameLbl, null);
        panelTopLbl.add(jLabelLunIDLbl, null);
        panelTopData.add(jLabelDestLunName, null);
        panelTopData.add(jLabelDestLunID, null);
        
        // Middle Panel
        panelMiddle.add(panelMiddleLbl,  BorderLayout.WEST);
        panelTop.add(panelTopLbl,  BorderLayout.WEST);
        panelTop.add(panelTopData,BorderLayout.CENTER);
        panelMain.add(panelTop, BorderLayout.NORTH);
		panelMain.add(panelMiddle, BorderLayout.CENTER);
		this.add(panelMain, BorderLayout.NORTH);
        // The four labels are added in the same order as the four value controls below (state,
        // percent, time remaining, rate), so each grid row pairs a label with its value.
        panelMiddleLbl.add(jLabelStateLbl, null);
        panelMiddleLbl.add(jLabelPctCompleteLbl, null);
		panelMiddleLbl.add(jLabelTimeRemainingLbl, null);
        panelMiddleLbl.add(jLabelRateLbl, null);
		panelMiddle.add(panelMiddleData, BorderLayout.CENTER);
		panelMiddleData.add(jLabelStateValue, null);
        panelMiddleData.add(jLabelPercentCompleteValue, null);
		panelMiddleData.add(jLabelTimeRemainingValue, null);
		panelMiddleData.add(RateComboBox, null);
		panelMain.add(CancelPanel, BorderLayout.SOUTH);
		CancelPanel.add(CancelMigrationBtn, BorderLayout.WEST);
		this.add(jLabel1,  BorderLayout.SOUTH);
        jLabelLunIDLbl.setText(propRscMgr.getString("LUN_MIGRATION_PROPERTY_LUNID"));
        jLabelLunNameLbl.setText(propRscMgr.getString("LUN_MIGRATION_PROPERTY_LUNNAME"));
        
        // Item order fixes the index meaning: 0 low, 1 medium, 2 high, 3 ASAP. The session
        // priority and iNewRate are used directly as these indexes.
        RateComboBox.addItem(new String(genRscMgr.getString("LUN_MIGRATION_RATE_LOW")));
        RateComboBox.addItem(new String(genRscMgr.getString("LUN_MIGRATION_RATE_MEDIUM")));
        RateComboBox.addItem(new String(genRscMgr.getString("LUN_MIGRATION_RATE_HIGH")));
        RateComboBox.addItem(new String(genRscMgr.getString("LUN_MIGRATION_RATE_ASAP")));
            
		jLabelDestLunName.setText("");
		jLabelDestLunID.setText("");

            // Add listener
            RateActionListener rateListener = new RateActionListener();
            // Registered last, after the items are added, so filling the combo does not fire the
            // listener.
            RateComboBox.addActionListener(rateListener);

    }
    
    protected void populateControls()
    {
        try
    	{
        	// Turned off so that setSelectedIndex in updateData does not fire RateActionListener
        	// and mark the page dirty.
        	processListener = false;

			// only update local cache if we have just been opened
			if(openTimes == 0)
			{
        		// update local cache
				iCurrentRate = iNewRate = (int) wSession.MigrationSessionPriority();

				// Pushes the session rate into the combo. For example, a session priority of 2
				// selects index 2, the high entry.
				updateData(false);

				openTimes++;
			}
        	
            // The destination name and ID are set separately, each falling back to the unavailable
            // text when there is no destination LU.
            if (wDestLU != null)
            {
                jLabelDestLunName.setText(wDestLU.Name());
            }
            else
            {
            	jLabelDestLunName.setText(genRscMgr.getString("LUN_MIGRATION_UNAVAILABLE"));
            }

            if (wDestLU != null)
            {
                // The LU number is cast to int and formatted by LUNMigrationUtility in both
                // decimal and hex.
                jLabelDestLunID.setText(LUNMigrationUtility.GetLuNumberAsDecAndHexString((int) wDestLU.LUNumber()));
            }
            else
            {
            	jLabelDestLunID.setText(genRscMgr.getString("LUN_MIGRATION_UNAVAILABLE"));
            }

			// status
			jLabelStateValue.setText(LUNMigrationUtility.migrationStateToString((int) wSession.MigrationSessionStatus()));

			// pct complete
			String tmpString = propRscMgr.getString("LUN_MIGRATION_PERCENT_COMPLETE_FMT");

			MessageFormat mf = new MessageFormat(tmpString);

			// The percent is truncated to an int and formatted as the first argument of the
			// resource pattern. For example 37.9 becomes "37".
			int iPctComp = (int) wSession.MigrationSessionPercentComplete();

			String tmpValue = Integer.toString(iPctComp);

			String destValue = mf.format(new String[] { tmpValue});

			jLabelPercentCompleteValue.setText(destValue);
            
            // time remaining
            String timeRemainingString = genRscMgr.getString("LUN_MIGRATION_UNAVAILABLE");
            
            // Time remaining needs the destination capacity, so without a destination LU it stays
            // the unavailable text.
            if (wDestLU != null)
            {
            	timeRemainingString = LUNMigrationUtility.getTimeToCompleteAsString(wDestLU.Capacity(), iPctComp, wSession.MigrationActualRate());
            }
            
            jLabelTimeRemainingValue.setText(timeRemainingString);

        }
        catch (Exception e)
        {
            logger.exception(e);
        }

        // Re-enabled outside the try, so listeners work again even if filling the controls threw.
        processListener = true;

    }

	protected void updateData(boolean bFromControls)
	{
		// true copies the combo index into iNewRate; false selects the combo item at iNewRate.
		if(bFromControls)
		{
			// update local with priority 
			iNewRate = RateComboBox.getSelectedIndex();
		}
		else
		{
			RateComboBox.setSelectedIndex(iNewRate);
		}
	}


	/****************************************************************************
	 * setEngineeringMode()
	 * 
	 ****************************************************************************/
	public void setEngineeringMode(boolean bEngineeringMode)
	{
		engineeringMode = bEngineeringMode;  
	}
	
    /****************************************************************************
    * onSetActive()
    * 
    ****************************************************************************/
   	public void onSetActive()
   	{
   		// bInitialized is not set anywhere in this class, so every activation repopulates.
   		// openTimes still keeps the rate from being reloaded.
   		if (false == bInitialized)
   		{
   			// The wait cursor is turned off only if populateControls returns, and populateControls
   			// catches its own exceptions.
   			FxHourGlassService.setWaitCursor(true);
   			populateControls();
   			FxHourGlassService.setWaitCursor(false);
   		}
   	}

	/**
	 * setObjects()
	 * 
	 * @param LUObject
	 * @param wSession
	 */
	public void setObjects(INaviObject LUObject, JNavi_LUNMigrationSession wSession, JEV_LU wDestLU)
	{

		// Null arguments are only logged; each reference is stored anyway, and later uses of a
		// null session or LU fail inside try blocks that log them.
		wLU = JEV_LUFactory.Create(LUObject, true);

		if (wLU == null)
        {
        	logger.error("NULL LU object");
        }

		this.wSession = wSession;

		if (this.wSession == null)
        {
			logger.error("NULL session object");
		}

		this.wDestLU = wDestLU;

		if (this.wDestLU == null)
        {
			logger.error("NULL dest object");
		}
	}
	
	
	public void update()
	{
		// With no session this does nothing; otherwise the session's properties are refreshed
		// before the controls are rewritten from it.
		if(wSession != null)
		{
			wSession.refreshProperties(null);
			
			populateControls();
		}
	}

	public boolean hasUserModifiedMigrationRate()
	{
        // True when the combo selection captured by updateData(true) differs from the rate last
        // loaded or accepted.
        if (iCurrentRate != iNewRate)
        {
        	return true;
        }

		return false;
	}

	public int getNewRate()
	{
		return iNewRate;
	}

	public void resetDirtyBit()
	{
		// Makes the new rate the baseline, so hasUserModifiedMigrationRate returns false until the
		// user picks a different rate.
		iCurrentRate = iNewRate;
		bIsPageDirty = false;
	}
	
	public boolean isPageDirty()
	{
		return bIsPageDirty;
	}

	public String buildConfirmationString()
	{
		// Stays empty when the rate is unchanged or an exception occurs, so an empty result means
		// no rate change to confirm.
		String szConfirmMessage = "";
		
		try
		{
			// update local cache
			updateData(true);

			// The comparison uses the combo index just read, so it reflects the current selection,
			// not only past listener events.
			if(true == hasUserModifiedMigrationRate())
			{
				// must build confirm message buffer and fire
				String tmpString = propRscMgr.getString("LUN_MIGRATION_RATE_CONFIRM_FMT");

				MessageFormat mf = new MessageFormat(tmpString);

				String tmpNewRate = LUNMigrationUtility.migrationRateToString(iNewRate);

				szConfirmMessage += mf.format(new Object[] { tmpNewRate });

				// Set even if the rate listener never fired, for example when the rate changed
				// since the last reset.
				bIsPageDirty = true;
			}
		}
		catch (Exception e)
        {
            logger.exception(e);
        }

		return szConfirmMessage;
	}

	/****************************************************************************
	 * CancelActionListener Class
	 * 
	 **/
	private class CancelActionListener implements ActionListener
	{

		/* 
		 * (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e)
		{
			// Clicks are ignored while populateControls is running.
			if (true == processListener)
			{
				cancelMigration();
			}
		}
	}
	
	/****************************************************************************
	 * cancelMigration()
	 * 
	 **/
	protected void cancelMigration()
	{

		// The user is asked first; the session check and cancel call happen only after a yes.
		if (true == confirmCancel())
		{
			String title = propRscMgr.getString("LUN_MIGRATION_CANCEL_TITLE");
			
			// Precautionary test
			if(wSession == null)
			{
				return;
			}
			
			try{
				// The result is always shown to the user, and the subsystem is polled only on a
				// successful cancel so that cached state reflects the cancel.
				JNavi_Error error = wSession.CancelMigrationSession();
				
				LUNMigrationUtility.showResult(error, title, wLU.Name(), null);
				
				if ( error != null && error.success() )
				{
					INaviObject naviObject = wLU.GetParentSubsystem().getNaviObject();
			        SubsystemInfo.pollSubsystem(naviObject);
				}					  
			}catch (Exception e)
            {
                logger.exception(e);
            }
		}

	}
	
	/****************************************************************************
	 * confirmCancel()
	 * 
	 * @returns true if the user wants to cancel migration, false otherwise
	 **/
	protected boolean confirmCancel()
	{

		String tmpString = propRscMgr.getString("LUN_MIGRATION_CANCEL_CONFIRM_LUN_FORMAT");

		MessageFormat mf = new MessageFormat(tmpString);
		
		StringBuffer destMessage = new StringBuffer();

		try
		{
			// If the source name cannot be read, no prompt is shown and the cancel is treated as
			// declined.
			String srcLuName = wLU.Name();

			destMessage.append(mf.format(new Object[] {srcLuName}));

		}
		catch (Exception e)
		{
			logger.exception(e);
			return false;
		}
        String title = propRscMgr.getString("LUN_MIGRATION_CANCEL_TITLE");

		// The message box result is compared against 16 below.
		int response = JNfxMessageBox.showConfirmationMessage(destMessage.toString(), title);

		// 16 is the "yes" response of the confirmation box
		if (response == 16)
		{
			return true;
		}

		return false;
	}

    /****************************************************************************
     * RateActionListener Class
     * 
     **/
    private class RateActionListener implements ActionListener
    {

        /* 
         * (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent e)
        {
            // Only user-driven changes count; the dialog is told it has unsaved changes so that it
            // can offer apply.
            if(true == processListener)
            {
                bIsPageDirty = true;
                objParent.setModified(true);
            }
        }
    } 

    public void onClose()
    {
    		// Drops references to the LUs, session, resource managers and dialog. The page cannot
    		// be populated or apply a rate after this.
    		wDestLU = null;
    		wLU = null;
    		wSession = null;
    		genRscMgr = null;
    		propRscMgr = null;
    		objParent = null;
    }

    public boolean isInitialized()
    {
		// Always reports false, whatever has been populated.
		return false;
	}
    
    public void unInitialize()
    {
    }
    public void initialize()
    {
    }
    
    /* ------------------------------------------------------------------------------
     * IFxTabView Interface
     */
    
    public void setTabbedDialog(FxTabbedDialogView tabbedDialog)
    { 
    }

    /**
     * These IFxTabView actions do nothing here; the rate is applied through
     * buildConfirmationString, getNewRate and resetDirtyBit instead.
     */
    public void apply() {}
    
    public void cancel() {}
    
    public void ok() {}
    
    public void customButton(String name) {}
    
    public void refresh() {}
}
