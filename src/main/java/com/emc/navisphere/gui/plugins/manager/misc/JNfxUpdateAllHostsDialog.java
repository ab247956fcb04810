/*
 * Shows a dialog that polls the servers attached to each given storage system and tracks each
 * poll's progress in a table, one row per system. onInit builds the table, buttons and progress
 * bar, and it must run before onRequestData, because _registerObservers uses the resource manager,
 * feature cache manager and table that onInit sets. _registerObservers reads each system's command
 * status, fills the rows, and registers this dialog as an observer, so later status changes arrive
 * through update. The Poll button starts a background poll of every collected server feature, and
 * closing or cancelling the dialog deregisters the observers.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxProgressTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxProgressTableRowEntry;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.VSIPollMessageBox;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_CommandStatus;
import com.emc.navisphere.gui.wrappers.JNaviSrv_CommandStatusFactory;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeature;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class JNfxUpdateAllHostsDialog extends JNfxDialog implements INaviObserver {
    /**
     * Shared by every instance of the dialog.
     */
    private static JNfxVersionManager _versionManager    = JNfxVersionManager.getInstance();
    
    /**
     * Serves both as the progress bar's maximum and as the percentage a row must reach to count as
     * successful.
     */
    private static final int COMPLETE_PECENT 			= 100;
    
    /**
     * Column of the progress table whose text gets the completion time appended once a row
     * finishes.
     */
    private static final int COMPLETION_COLUMN_IDX	    = 2;
    
    /**
     * Filled by _registerObservers with one feature per system that registered without error, then
     * walked by the background poll worker.
     */
    private ArrayList<JNaviSrv_ServerFeature>           _srvFeatureArrayList        = null;
    
    /**
     * Created anew on each _registerObservers call, passed to every ObserverRequest, and used to
     * deregister them all on close or cancel.
     */
    private ObserverManager 							_observerManager            = null;
    
    
    private static final int PREFERRED_WIDTH			= 500;
    private static final int PREFERRED_HEIGHT			= 250;
    
    private JNfxResourceManager 						_rscMgr 					= null;
    
    protected SubsystemFeatureCacheManager 				_subSystemMgr 				= null;
	private INaviObject									_objects[]					= null;
	private String										_titleIcon		 			= null;
	private JPanel										_updateAllPanel				= new JPanel();
	private JProgressBar								_progressBar				= null;
	private JNfxProgressTable							_progressTable				= null;
	private JButton 									_buttonInfo 				= null;
	private JButton 									_buttonPoll				 	= null;
	/**
	 * Chosen from the confirmation dialog's return value in _onButtonPoll and read by the
	 * background worker when it calls PollServers.
	 */
	private boolean 									_bRescan 					= false;
	/**
	 * Set when a poll starts and cleared in update when any row reaches SUCCESS or FAILED; while
	 * set, the Info button stays disabled.
	 */
	private boolean 									_bPollInProgress			= false;
	
	
	/**
	 * The given objects are the systems to show; nothing is read from them until
	 * _registerObservers runs.
	 */
	public JNfxUpdateAllHostsDialog(INaviObject objects[]) {
		super();
		_objects				= objects;
		_srvFeatureArrayList    = new ArrayList<JNaviSrv_ServerFeature>();
		setPreferredSize(new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT));
	}
	
	@Override
	public boolean onClose() {  
		// Observers are removed before the managers are dropped, because deregistration goes
		// through _observerManager.
		_deregisterObservers();
		_observerManager = null;
		_subSystemMgr = null;
        setWaitCursor(false);        
        return super.onClose(); 
	}
	
	@Override
	public void onInit() throws Exception {
		_rscMgr 		= new JNfxResourceManager("UpdateAllHosts");
		_subSystemMgr   = SubsystemFeatureCacheManager.getInstance();
        // The wait cursor covers the UI build and is switched off again at the end of this method.
        setWaitCursor(true);
		
		_buttonInfo = new JButton(_rscMgr.getString("JNFX_STR_BUTTON_INFO"));
		_buttonInfo.setMnemonic(_rscMgr.getString("JNFX_STR_BUTTON_INFO_MNEMONICS").charAt(0));
		
		_buttonPoll = new JButton(_rscMgr.getString("JNFX_STR_BUTTON_POLL"));
		_buttonPoll.setMnemonic(_rscMgr.getString("JNFX_STR_BUTTON_POLL_MNEMONICS").charAt(0));

		JButton[] buttons ={_buttonPoll,_buttonInfo};
		
		// Each listener checks the event source, so a listener only acts for its own button.
		_buttonPoll.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(e.getSource() == _buttonPoll)
					_onButtonPoll();
				
			}
		});
		
		_buttonInfo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(e.getSource() == _buttonInfo)
					_onButtonInfo();
				
			}			
		});
		
		addButtons(buttons);
		showButtons(10);
		setTitle(_rscMgr.getString("JNFX_STR_SERVER_UPDATE_ALL_HOSTS"));
        _titleIcon = "JNFX_ICON_HOST_16";
        setTitleIcon(_rscMgr.getIcon(_titleIcon));
        
        JLabel lblUpdateHosts  = new JLabel();
		lblUpdateHosts.setText(_rscMgr.getString("JNFX_STR_SUBSYSTEM_UPDATE_INFO"));

		_progressBar = new JProgressBar(0, COMPLETE_PECENT);
		_progressBar.setValue(0);
		_progressBar.setStringPainted(true);
		_progressBar.setVisible(false);
		
		_progressTable = new JNfxProgressTable(_rscMgr.getString("JNFX_STR_STORAGE_SYSTEM_HEADER"));
		_progressTable.enableRowToolTips(true);
		_progressTable.setDisplayType(JNfxProgressTable.DisplayType.TEXT_DETERMINATE);
		// A mouse press can change the selected row, so the Info button's enabled state is
		// recomputed on each press.
		_progressTable.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
            }
        
            @Override
            public void mousePressed(MouseEvent e)
            {
                _updateInfoButton();
            }
        });

		// No row is selected yet, so this first call leaves Info disabled.
		_updateInfoButton();
		_updateAllPanel.setLayout(new BorderLayout());
		_updateAllPanel.add(lblUpdateHosts, BorderLayout.NORTH);
		_updateAllPanel.add(_progressTable.getComp(), BorderLayout.CENTER);
		_updateAllPanel.add(_progressBar, BorderLayout.SOUTH);
		
		this.add(_updateAllPanel, BorderLayout.CENTER);
		setWaitCursor(false);
		// The help topic is set only when the help system is ready; updateHelpTopic also returns
		// early if _rscMgr is null.
		if (JNfxHelp.getInstance().isInitialized())
		{
			updateHelpTopic();
		}
	}
	
	public void updateHelpTopic()
	{

		if(_rscMgr == null)
		{
			return;
		}

		String strTopic = _rscMgr.getString("JNFX_STR_UPDATEALL_HELP");

		// An empty topic string means no help entry was found, so it is logged instead of linked.
		if(0 == strTopic.length())
		{
			JNfxLog.ERROR("UpdateNow Dailog: onReceivedData: Could not initialize help",
					"JNfxUpdateAllHostsDialog.onRequestData()");
		}
		else
		{
			setF1HelpLink(strTopic);
		}


	}
	
	@Override
	public void onRequestData() {
		try {
			// Any failure while building rows or registering observers is logged, and the dialog
			// stays open with whatever rows were added.
			_registerObservers();
		} catch (Exception ex) {
			JNfxLog.ERROR("Unable to retrieve server(s) information",
					"JNfxUpdateAllHostsDialog.onRequestData()");
		}
	}
	
	@Override
	public void onReceivedData() {
	}
	
	@Override
	public void onCancel() {
		_deregisterObservers();
	}
	
	@Override
	public void update(INaviObject target, INaviObject relatedObject, CIMObserverProperty property) {
        // Only command status notifications are handled, and only for objects that match a row in
        // the table. Others are ignored.
        if ((target != null) && target.classIsA("NaviSrv_CommandStatus"))
        {
   		 int idx = _progressTable.findINaviObject(target);
        	if (idx != -1)
        	{
        		
        		JNfxProgressTableRowEntry entry = _progressTable.getEntry(idx);
        		JNaviSrv_CommandStatus cmdStatus = JNaviSrv_CommandStatusFactory.Create(target);
            	boolean bCompletenessIndicator = false;
            	double percentSuccess = 0.0;
        		try {
					// The row's counters are refreshed from the live status before the percentage
					// is read back for the status rule.
					entry.setComplete(cmdStatus.NumItemProcessed());
					entry.setMaximum(cmdStatus.NumItemAll());
					MessageFormat messageFormat = new MessageFormat(_rscMgr.getString("JNFX_STR_TOOL_TIP"));
					entry.setToolTip(messageFormat.format(new Object[]{_convertSecondsToDate(cmdStatus.TimeStarted()), _convertSecondsToDate(cmdStatus.TimeFinished())}));
	           		
	           		
					long[] errorCodes = cmdStatus.ItemErrorCodes();
					percentSuccess = entry.percentComplete().doubleValue();
					// The same rule as in _registerObservers: 100 percent with no error codes
					// gives SUCCESS, any error code gives FAILED even before completion, and
					// anything else stays PROCESSING. For example, 40 percent with two codes gives
					// FAILED, and 40 percent with none gives PROCESSING.
					if((percentSuccess == COMPLETE_PECENT) && (errorCodes.length == 0))
					{
						entry.setStatus(JNfxProgressTableRowEntry.Status.SUCCESS);
						bCompletenessIndicator = true;
					}
					else if(errorCodes.length > 0)
					{
						entry.setStatus(JNfxProgressTableRowEntry.Status.FAILED);
						bCompletenessIndicator = true;
					}
					else
					{
						entry.setStatus(JNfxProgressTableRowEntry.Status.PROCESSING);
					}
					_progressTable.updateRow(idx, entry);
					
					// A finished row gets its completion time appended to its current status text,
					// and the poll flag is cleared so Info can be used again.
					if(bCompletenessIndicator == true)
					{
					  	MessageFormat mf = new MessageFormat(_rscMgr.getString("JNFX_STR_STATUS_COMPLETITION_TIME"));
			       	   	String completitionText = mf.format(new Object[]{_progressTable.getValueAt(idx, COMPLETION_COLUMN_IDX), _convertSecondsToDate(cmdStatus.TimeFinished())});
			       	   		_progressTable.setValueAt(completitionText, idx, COMPLETION_COLUMN_IDX);
			       	   _bPollInProgress = false;
					       _updateInfoButton();
					}
					 // Overall progress is redrawn on every notification, cast to an int in the
					 // bar's 0 to 100 range.
					 _progressBar.setValue((int)_progressTable.getProgress());
				} catch (Exception ex) {
					JNfxLog.ERROR("Error updating command status object. ","JNfxUpdateAllHostsDialog.update()");
				}
        		
        		
        	}
        }
	}
	
	private void _registerObservers()
	{
    	// A fresh manager is created for each registration, so _deregisterObservers removes only
    	// this registration's observers.
    	_observerManager = new ObserverManager();
    	// Finish-time strings, kept one-to-one with rowEntries so that the loop after addRows can
    	// read row i's time by index.
    	ArrayList finishTime = new ArrayList();
    	BatchObserverRequest reqRegisterObserver = new BatchObserverRequest();
   		// These names are both requested from the server feature and looked up as properties for
   		// the observer request.
   		String strPropertyNames[] = {"NumItemAll","NumItemProcessed","TimeStarted","TimeFinished", "ItemNames", "ItemErrorCodes"};
   		INaviProperty[] props = new INaviProperty[strPropertyNames.length];
   		ArrayList<JNfxProgressTableRowEntry> rowEntries = new ArrayList<JNfxProgressTableRowEntry>();
			
   		for (int i = 0; i < _objects.length; i++)
			{
   			JEV_SubsystemFactory.Create(_objects[i]);
				try {
      		JNaviSrv_ServerFeature srvFeature = 
      			JNaviSrv_ServerFeatureFactory.Create(_subSystemMgr.getSubsystemFeatureByName(_objects[i], "NaviSrv_ServerFeature"));
      		_srvFeatureArrayList.add(srvFeature);
      		
      		JNaviSrv_CommandStatus[] cmdStatus = srvFeature.NaviSrv_FeatureHasPollServersStatus(strPropertyNames);
      		INaviProperty tmpProp = null;
      		for (int j = 0; j < strPropertyNames.length; j++)
      		{
      			// Only the first command status returned for each system is used.
      			tmpProp = cmdStatus[0].getNaviObject().getPropertyByName(strPropertyNames[j]);
      			props[j] = tmpProp;
      		}
      		JNfxProgressTableRowEntry rowEntry = new JNfxProgressTableRowEntry(_objects[i].getPropertyValueByName("Name"), 
      			cmdStatus[0].getNaviObject());
      		rowEntry.setMaximum(cmdStatus[0].NumItemAll());
      		rowEntry.setComplete(cmdStatus[0].NumItemProcessed());
      		
      		long timeStart = cmdStatus[0].TimeStarted();
		     long timeFinish = cmdStatus[0].TimeFinished();
		     	
		     // A zero start or finish time gets an empty finish string and no tooltip, so only
		     // rows with both times show them.
		     if (timeStart == 0 || timeFinish == 0)
		     	finishTime.add("");
		     else
		     {
		     	MessageFormat messageFormat = new MessageFormat(_rscMgr.getString("JNFX_STR_TOOL_TIP"));
		     	rowEntry.setToolTip(messageFormat.format(new Object[]{_convertSecondsToDate(timeStart), _convertSecondsToDate(timeFinish)}));
		     	finishTime.add(_convertSecondsToDate(timeFinish));
		     }
		     			
      		long[] errorCodes = cmdStatus[0].ItemErrorCodes();
      		double percentSuccess = rowEntry.percentComplete().doubleValue();
      		// 100 percent with no error codes gives SUCCESS, any error code gives FAILED, and
      		// anything else gives PROCESSING.
      		if((percentSuccess == COMPLETE_PECENT) && (errorCodes.length == 0))
      			rowEntry.setStatus(JNfxProgressTableRowEntry.Status.SUCCESS);
      		else if(errorCodes.length > 0)
      			rowEntry.setStatus(JNfxProgressTableRowEntry.Status.FAILED);
      		else
      			rowEntry.setStatus(JNfxProgressTableRowEntry.Status.PROCESSING);
      			
      		rowEntries.add(rowEntry);
      		// Requests are only gathered here and sent together after the loop, once the rows
      		// exist to receive updates.
      		reqRegisterObserver.addRequest(new ObserverRequest(cmdStatus[0].getInstanceName(), props, this,
		                    1, _observerManager));
				} catch (Exception ex) {
					// If the failure came after this system's finish time was added but before its
					// row was, that extra entry is dropped to keep finishTime aligned with
					// rowEntries.
					if (finishTime.size() > rowEntries.size())
						finishTime.remove(finishTime.size() - 1);
					JNfxLog.ERROR("Error occured while registering observers.", "JNfxUpdateAllHostsDialog._registerObservers");	
				}
   			
			}
			
			rowEntries.trimToSize();
			// All rows are added in one call, in the order they were built.
			_progressTable.addRows(rowEntries.toArray(new JNfxProgressTableRowEntry[rowEntries.size()]));
			
			for(int i = 0; i < _progressTable.getRowCount(); i++)
			{
				JNfxProgressTableRowEntry rowEntry = _progressTable.getEntry(i);
				// Only rows already finished at open time get a completion time, taken from the
				// finishTime entry at the same index.
				if((rowEntry.getStatus() == JNfxProgressTableRowEntry.Status.SUCCESS) || (rowEntry.getStatus() == JNfxProgressTableRowEntry.Status.FAILED))
				{
	            	MessageFormat mf = new MessageFormat(_rscMgr.getString("JNFX_STR_STATUS_COMPLETITION_TIME"));
		       	   	String completitionText = mf.format(new Object[]{_progressTable.getValueAt(i, COMPLETION_COLUMN_IDX), finishTime.get(i)});
		       	   		_progressTable.setValueAt(completitionText, i, COMPLETION_COLUMN_IDX);
		       	   		
				}
			
			}
			
			// Sending in the background lets the dialog return without waiting for the
			// registrations.
			reqRegisterObserver.sendInBackground();
        
	}
	
	private void _deregisterObservers()
	{
		try 
		{
			// When registration never ran, the null check makes this a no-op.
			if (_observerManager != null)
				_observerManager.deregisterAllObservers();
		}
		catch (Exception ex)
		{
			 JNfxLog.ERROR("Error Deregistering Observers for JNfxUpdateAllHostsDialog.", "JNfxUpdateAllHostsDialog._deregisterObservers()");
		}
	}
	
	private String _convertSecondsToDate(long seconds)
	{
		// Non-positive values mean "not yet known" and show the updating text
		String strDate = new String(_rscMgr.getString("JNFX_STR_UPDATING"));
		String strFormat = _rscMgr.getString("JNFX_STR_DATEFORMAT");
        // Seconds are multiplied by 1000 because Date takes milliseconds. For example, 60 becomes
        // 60000 ms, formatted with the resource date pattern.
        if (seconds > 0)
        {
        	SimpleDateFormat sdf = null;
        	
        	sdf = new SimpleDateFormat(strFormat);
        	
        	Date d = new Date(seconds*1000);
        	
        	strDate = sdf.format(d);
        }
        
        return strDate;
	}
	
	private void _onButtonPoll() {
		try {
			int status = 0;
			String strMsg = _rscMgr.getString("JNFX_STR_RESCAN_MSG");
			String strTitle = _rscMgr.getString("JNFX_STR_RESCAN_TITLE");
			String strConf = _rscMgr.getString("JNFX_STR_RESCAN_CONF");
			status = VSIPollMessageBox.showConfirmationMessageWithConfString(strMsg, strTitle, strConf);
				
			// A return of 64 ends the method without polling, 1024 polls with rescan, and any
			// other value polls without rescan.
			if (status == 64) {
				return;
			} else if (status == 1024) {
				_bRescan = true;
			} else {
				_bRescan = false;
			}
			
			// Info is disabled for the length of the poll, until update sees a row finish.
			_bPollInProgress = true;
			_updateInfoButton();
			JNfxProgressTableRowEntry rowEntry = null;
		  _progressBar.setValue(0);
			int numRows = _progressTable.getRowCount();
			// Every row is reset to zero and PROCESSING, so that later notifications from update
			// rebuild each row's progress from scratch.
			for(int i = 0; i < numRows; i++)
			{
				rowEntry = _progressTable.getEntry(i);
				rowEntry.setComplete(0L);
	 			rowEntry.setStatus(JNfxProgressTableRowEntry.Status.PROCESSING);
				_progressTable.updateRow(i, rowEntry);
			}
			
			if(_progressBar.isVisible() != true)
				_progressBar.setVisible(true);
			
			// The servers are polled from the worker's doInBackground rather than in the button
			// handler. Results come back through update, not through done.
			FxCoreSwingWorker swingWorker = new FxCoreSwingWorker() {
		         public Object doInBackground() {
						Iterator itr = _srvFeatureArrayList.iterator();
						while (itr.hasNext()) {
							// Each feature is polled in its own try, so one failing system is
							// logged and the rest are still polled.
							try {
								JNaviSrv_ServerFeature srvFeature = (JNaviSrv_ServerFeature) itr.next();
								srvFeature.PollServers(_bRescan);
							} catch (Exception ex) {
								JNfxLog.ERROR("Unable to poll server(s) information in CoreSwingWorker",
									"JNfxUpdateAllHostsDialog._onButtonPoll().CoreSwingWorker.doInBackground()");		
							}
						}
		        return null;
		         }
		         public void done() {
		         }
		      };
		      swingWorker.execute();
		} catch (Exception ex) {
			JNfxLog.ERROR("Unable to poll server(s) information", "JNfxUpdateAllHostsDialog._onButtonPoll()");
		}
	}
	
	private void _onButtonInfo()
	{
		try
		{
			// Reads the row chosen in the table. The button is enabled only while a row is
			// selected and no poll is running.
			int rowIdx = _progressTable.getSelectedRow();
			JNfxProgressTableRowEntry rowEntry = _progressTable.getEntry(rowIdx);
			MessageFormat messageFormat = new MessageFormat(_rscMgr.getString("JNFX_STR_INFO_TITLE"));
			String strMsg = null;
			// Only a FAILED row gets the per-host error list, built from the command status behind
			// the row. Any other status shows the generic success text.
			if (rowEntry.getStatus() == JNfxProgressTableRowEntry.Status.FAILED)
			{
				JNaviSrv_CommandStatus cmdStatus = JNaviSrv_CommandStatusFactory.Create(rowEntry.getRowObject());
				strMsg = _buildErrorMsg(rowEntry.toString(), cmdStatus.ItemNames(), cmdStatus.ItemErrorCodes());
			}
			else
			{
				strMsg = _rscMgr.getString("JNFX_STR_INFO_UPDATE_ALL_HOSTS_SUCCESS");
			}
			// The dialog title is the info-title pattern filled with the row's text.
			JNfxMessageBox.showMessage(strMsg, messageFormat.format(new Object[]{rowEntry.toString()}));
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Error retrieving information on row entry.", "JNfxUpdateAllHostsDialog._onButtonInfo()");
		}
	}
	
	private String _buildErrorMsg(String systemName, String[] hostNames, long[] errorCodes)
	{
		StringBuffer errorMsg = null;
		errorMsg = new StringBuffer();
		MessageFormat formatHeader = new MessageFormat(_rscMgr.getString("JNFX_STR_INFO_ERROR_INTRO"));
		MessageFormat formatBody = new MessageFormat(_rscMgr.getString("JNFX_STR_INFO_HOST_ERROR_STRING"));
		// The message is a header naming the system, a blank line, then one line per host.
		errorMsg.append(formatHeader.format(new Object[]{systemName}));
		errorMsg.append("\n\n");
		String errString = null;
		// The loop runs over hostNames and reads errorCodes at the same index. For example, two
		// host names give two body lines, each pairing a host with the text for its code.
		for (int i = 0; i < hostNames.length; i++)
		{
			errString = _getErrorMsg(errorCodes[i]);
			errorMsg.append(formatBody.format(new Object[]{hostNames[i], errString}));
			errorMsg.append("\n");
		}
		
		return errorMsg.toString();
	}
	
	private String _getErrorMsg(long errorCode)
	{
		String msg = null;
		
		// Each known code maps to one resource string, and any other value falls to the
		// unknown-error text.
		switch((int)errorCode)
		{
			case 0x00007800:
				msg = _rscMgr.getString("NAVISRV_STR_POLL_VMWARE_ESX_SUCCESS");
				break;
			case 0x00007801:
				msg = _rscMgr.getString("NAVISRV_STR_POLL_VMWARE_ESX_FAILURE");
				break;
			case 0x00007802:
				msg = _rscMgr.getString("NAVISRV_STR_POLL_VMWARE_VC_SUCCESS");
				break;
			case 0x00007803:
				msg = _rscMgr.getString("NAVISRV_STR_POLL_VMWARE_VC_FAILURE");
				break;
			case 0x00007804:
				msg = _rscMgr.getString("NAVISRV_STR_POLL_AGENT_SUCCESS");
				break;
			case 0x00007805:
				msg = _rscMgr.getString("NAVISRV_STR_POLL_AGENT_FAILURE");
				break;
			case 0x00007806:
				msg = _rscMgr.getString("NAVISRV_STR_UNKNOWN_EXCEPTION");
				break;
			case 0x00007807:
				msg = _rscMgr.getString("NAVISRV_STR_READ_VIRTUAL_CFG_FROM_PSM_FAILURE");
				break;
			case 0x00007808:
				msg = _rscMgr.getString("NAVISRV_STR_POLL_SERVERS_FAILURE");
				break;
			case 0x00007809:
				msg = _rscMgr.getString("NAVISRV_STR_POLL_SERVERS_SUCCESS");
				break;
			case 0x0000780b:
				msg = _rscMgr.getString("NAVISRV_STR_CONNECTION_FAILURE_NOT_VMWARE_VC");
				break;
			case 0x0000780c:
				msg = _rscMgr.getString("NAVISRV_STR_CONNECTION_FAILURE_NOT_VMWARE_ESX");
				break;
			case 0x0000780d:
				msg = _rscMgr.getString("NAVISRV_STR_POLL_VMWARE_ESX_AUTOPUSH_SUCCESS");
				break;
			case 0x0000780e:
				msg = _rscMgr.getString("NAVISRV_STR_POLL_VMWARE_ESX_AUTOPUSH_FAILURE");
				break;
				
			default:
				msg = _rscMgr.getString("NAVISRV_STR_UNKNOWN_ERROR");
				break;
		}
		return msg;
	}
	
	private void _updateInfoButton()
	{
		// Info is enabled only when a row is selected and no poll is running. Otherwise it is
		// disabled.
		if ((_progressTable.getSelectedRow() != -1) && (_bPollInProgress != true))
    	{
    		_buttonInfo.setEnabled(true);
    	}
    	else
    	{
    		_buttonInfo.setEnabled(false);
    	}
	}
	
	@Override
	public void onHelp() 
	{
		JNfxHelp help = JNfxHelp.getInstance();
		
		// When no help instance is returned, the failure is logged instead of showing help.
		if(null != help)
		{
			help.showHelpForComponent(this);
		}
		else
		{
            JNfxLog.ERROR("Unable to retrieve Help", 
            			  "JNfxUpdateAllHostsDialog.onHelp()" );
		}
	}
	
}
