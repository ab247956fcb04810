/*
 * Lists the pending per-subsystem UI access changes and, once the user confirms, sends each change
 * to its system through CIMAPI and records the result. onInit runs from the constructor and builds
 * a warning text, a sortable two-column table, and a confirmation message picked from the selected
 * operations. populateTables adds a row for each entry set to enable or disable. On Yes, each such
 * entry gets a DisableFeature call on its active URL, and its status, error texts and access
 * states are written back into the shared table. That table then goes to the parent dialog before
 * a status dialog opens.
 */
package com.emc.navisphere.gui.plugins.security;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class ConfigureUIConfirmationPanel  extends JNfxPanel{
    private JNfxResourceManager			    _rscMgr 						= null;
	private CIMAPI							_cimapi							= null;
	
	private ConfigureUIConfirmationDialog	_parent							= null;
    
    /**
     * Shared table of SubsystemWebAccessInfo values; entries are written back under
     * strSysUniqueKey, and null values are skipped wherever the table is enumerated.
     */
    private Hashtable						_panelSubSysWebAccessInfoTable	= null;
    
    private JNfxTable			    		_sysAccessStateTable			= new JNfxTable();
    private JNfxTableModel			    	_sysAccessStateTableModel		= new JNfxTableModel();
    
    /**
     * True selects the disable confirmation message and false the enable one; only onInit sets it.
     */
    private boolean							_bUIFlag						= false;
    
    BorderLayout 	mainPanelBorderLayout 				 = new BorderLayout ();
    BorderLayout 	warningPanelBorderLayout 			 = new BorderLayout ();
    BorderLayout 	confirmationPanelBorderLayout		 = new BorderLayout ();
    
    JPanel			mainPanel		 					 = new JPanel();  
    JPanel			warningPanel		 					 = new JPanel();  
    JPanel			confirmationPanel		 					 = new JPanel();  
    
    JTextArea		jWarningTextArea							 =	                     new JTextArea();  	    
    JTextArea		jConfirmationTextArea							 =	                     new JTextArea();
    JScrollPane		jScrollPaneTable							 =	                     new JScrollPane();    
    
    public ConfigureUIConfirmationPanel(ConfigureUIConfirmationDialog parent, Hashtable tempHashtable){
    	// The table must be set before jbInit, because onInit enumerates it; a null table makes
    	// onInit throw, the catch below logs it, and the panel is left partly built.
    	_panelSubSysWebAccessInfoTable = tempHashtable;
        _parent = parent;
        _cimapi = CIMAPI.getInstance();
        try{
			jbInit();
		}catch (Exception ex){
			JNfxLog.ERROR("Exception occured in ConfigureUIConfirmationPanel::ConfigureUIConfirmationPanel", ex.getMessage());
		}
    }
    
    private void jbInit() throws Exception {
        this.onInit();
    }
    
    public void onInit(){
    	try{
			_rscMgr = new JNfxResourceManager("Security");
		}
		catch (Exception ex){
			JNfxLog.ERROR("Exception occured in ConfigureUIStatusPanel::onInit", ex.getMessage());
		}
		
		mainPanel.setLayout (mainPanelBorderLayout);
	    mainPanelBorderLayout.setVgap (5);   
	    
	    warningPanel.setLayout (warningPanelBorderLayout);
	    jWarningTextArea.setFont(getFont());
	    jWarningTextArea.setText(_rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_WARNING_MSG"));	    
	    jWarningTextArea.setLineWrap(true);
	    jWarningTextArea.setWrapStyleWord(true);
	    jWarningTextArea.setEditable(false);
	    jWarningTextArea.setOpaque(false);
	    
	    jScrollPaneTable.setPreferredSize(new Dimension(475,155));	   
	    jScrollPaneTable.getViewport().setBackground(Color.WHITE);
	    jScrollPaneTable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
	    jScrollPaneTable.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
	    String headStr1 = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_TABLE_HEADER");
	    String headStr2 = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OPERATION");
	    
	    String[] colHeader = {headStr1, headStr2};
	     
	    
	    _sysAccessStateTableModel.setHeader(colHeader);
	    _sysAccessStateTable.setModel(_sysAccessStateTableModel);
	    
	    // The widths 200 and 275 add up to the scroll pane's width of 475, and automatic resizing
	    // is turned off below.
	    _sysAccessStateTable.setColWidth(0, 200);
	    _sysAccessStateTable.setColWidth(1, 275);
	    
	    _sysAccessStateTable.setTableSortable();
    	_sysAccessStateTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    
	    // Operation codes: 0 = enable, 1 = disable, 2 = none selected
	    Enumeration allSubSysEnum = _panelSubSysWebAccessInfoTable.elements();		
		SubsystemWebAccessInfo subSysWebAccessInfo = null;
		// The flag ends up following the last entry with code 0 or 1 in the Hashtable's
		// enumeration order; if there is no such entry it stays false and the enable message is
		// shown.
		while(allSubSysEnum.hasMoreElements())
		{
			subSysWebAccessInfo = (SubsystemWebAccessInfo)allSubSysEnum.nextElement();
			if (subSysWebAccessInfo == null)
				continue;
			
			
			if(subSysWebAccessInfo.iOperationSelected == 2){
				continue;
			}
			
			if(subSysWebAccessInfo.iOperationSelected == 0){
				_bUIFlag = false;
				continue;
			}			
			if(subSysWebAccessInfo.iOperationSelected == 1){				
				_bUIFlag = true;
				continue;
			}
		}
	    
	    
	    confirmationPanel.setLayout (confirmationPanelBorderLayout);
	    jConfirmationTextArea.setFont(getFont());
	    
	    if(_bUIFlag)
	    	jConfirmationTextArea.setText(_rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_DISABLE_CONTINUE"));
	    else
	    	jConfirmationTextArea.setText(_rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_ENABLE_CONTINUE"));
	    
	    jConfirmationTextArea.setLineWrap(true);
	    jConfirmationTextArea.setWrapStyleWord(true);
	    jConfirmationTextArea.setEditable(false);
	    jConfirmationTextArea.setOpaque(false);	    

	    warningPanel.add(jWarningTextArea,  java.awt.BorderLayout.CENTER);
	    jScrollPaneTable.getViewport ().add(_sysAccessStateTable, BorderLayout.CENTER);
	    confirmationPanel.add(jConfirmationTextArea,  java.awt.BorderLayout.CENTER);
	    mainPanel.add(warningPanel,  java.awt.BorderLayout.NORTH);
	    mainPanel.add(jScrollPaneTable,  java.awt.BorderLayout.CENTER);
	    mainPanel.add(confirmationPanel,  java.awt.BorderLayout.SOUTH);
	    
	    this.add(mainPanel);
	    
	}
    
    
    public void populateTables()
	{		
		// A null table leaves the existing rows in place; otherwise the rows are rebuilt from
		// scratch, so repeated calls don't duplicate them.
		if(_panelSubSysWebAccessInfoTable != null){
			_sysAccessStateTableModel.removeAllRows();
			
			Enumeration allSubSysEnum 	                     = _panelSubSysWebAccessInfoTable.elements();		
			SubsystemWebAccessInfo subSysWebAccessInfo   = null;
	
				
				while(allSubSysEnum.hasMoreElements())
				{
					subSysWebAccessInfo = (SubsystemWebAccessInfo)allSubSysEnum.nextElement();
					if (subSysWebAccessInfo == null)
						continue;
					_addTableRow(subSysWebAccessInfo);	
				}
			}
	}
	
	private void _addTableRow(SubsystemWebAccessInfo tempSubsysWebAccessInfo)
	{
		JNfxIconLabel iconLabel = _getJNfxIconLabel(tempSubsysWebAccessInfo);
		
		// Entries with no operation selected get no row.
		if(tempSubsysWebAccessInfo.iOperationSelected == 2)
			return;
		
		String OperString = _getOperationName(tempSubsysWebAccessInfo);
		if(OperString.length() < 0)
			return;
		
		Object[]        data            = { iconLabel, OperString };
		// Each row is keyed by the subsystem object, the same object used to look up its icon.
		_sysAccessStateTableModel.addRow(data, tempSubsysWebAccessInfo.objSubsys);
		
	}
	
	/**
	 * Code 2, or any code other than 0 and 1, yields an empty string.
	 */
	private String _getOperationName(SubsystemWebAccessInfo tempSubsysWebAccessInfo){
		String sysAcessOperation = "";
		if(tempSubsysWebAccessInfo.iOperationSelected == 0){
			sysAcessOperation =_rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_ENABLE");
		}
		else if(tempSubsysWebAccessInfo.iOperationSelected == 1){
			sysAcessOperation =_rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_DISABLE");
		}
		return sysAcessOperation;
	}
	
	private JNfxIconLabel _getJNfxIconLabel(SubsystemWebAccessInfo tempSubSysWebAccessInfo)
	{
		JNfxIconLabel iconLabel = null;
		try{
			// Returns null when the entry is null or building the label throws; the icon inside
			// the label may itself be null.
			if (tempSubSysWebAccessInfo != null) 
			{
				ImageIcon icon = null;
				icon = _getImageIcon(tempSubSysWebAccessInfo);
				
				iconLabel = new JNfxIconLabel(tempSubSysWebAccessInfo.strSubSysName, icon);
			}
		} catch (Exception ex){
			JNfxLog.ERROR("Exception occured in ConfigureUIConfirmationPanel::_getJNfxIconLabel", ex.getMessage());
		}
		
		return iconLabel;
	}
	
	private ImageIcon _getImageIcon(SubsystemWebAccessInfo tempSubSysWebAccessInfo)
	{	
		ImageIcon icon = null;
	
		try{    
		    if (tempSubSysWebAccessInfo != null) 
		    {
			   // The icon is looked up in JNFX_ICON_ARRAY by the subsystem object; a failure is
			   // logged and gives a null icon.
			   icon = _rscMgr.getIcon ("JNFX_ICON_ARRAY", tempSubSysWebAccessInfo.objSubsys);
		    }
		} catch (Exception ex){
			JNfxLog.ERROR("Exception occured in ConfigureUIConfirmationPanel::_getImageIcon", ex.getMessage());
		}
		return icon;
	}
	
	void noButton_actionPerformed(){
		// Closes the window without sending anything or changing the table.
		_parent.closeWindow();
	}
	
	/**
	 * Changes are sent one entry at a time inside this click handler, before the table is handed
	 * back.
	 */
	void yesButton_actionPerformed(){
		Enumeration allSubSysEnum = _panelSubSysWebAccessInfoTable.elements();		
		SubsystemWebAccessInfo subSysWebAccessInfo = null;
		while(allSubSysEnum.hasMoreElements()){
			subSysWebAccessInfo = (SubsystemWebAccessInfo)allSubSysEnum.nextElement();
			if (subSysWebAccessInfo == null)
				continue;
			
			if(subSysWebAccessInfo.iOperationSelected == 2)
				continue;
			
			// An entry that returns early for lack of a URL or an instance name is left unchanged.
			_configureManagementAccess(subSysWebAccessInfo);
		}
		
		// Goes through the confirmation dialog to the access dialog, which replaces its panel's
		// main table.
		_parent.updateMainHashTable(_panelSubSysWebAccessInfoTable);
		// The status dialog lists a copy: the access dialog clears its table when it closes.
		_panelSubSysWebAccessInfoTable = new Hashtable(_panelSubSysWebAccessInfoTable);
		// The dialog is disposed first, and creating the status dialog is deferred with
		// invokeLater so it runs after this handler returns.
		_parent.dispose();
		SwingUtilities.invokeLater(new RunnableStatusDialog());
	}
	
	/**
	 * Runnable wrapper that opens the status dialog on the event thread.
	 */
	private class RunnableStatusDialog
	 implements Runnable
	{
		public void run(){			
			_showStatusDialog();
		}
	}
	
	/**
	 * Leaves the entry unchanged when securityFeat's instance name is null or the active URL is
	 * empty; strPeerUrl must be non-null, because its length is read.
	 */
	private void _configureManagementAccess(SubsystemWebAccessInfo tempSubsysWebAccessInfo) 
	{
		String featureName = _rscMgr.getString ("SECURITY_STR_UI_FEATURE_NAME");
		boolean featureFlag = false;
		boolean updatePeerFlag = false;
		String errorMsg[] = new String[1];
		
		
		INaviInstanceName mgmtFeatureName = null;
		
		String operationStatusStr = "";
		
		if(tempSubsysWebAccessInfo == null)
			return;
		
		// disableFeatureFlag is sent as true only for code 1; code 0 and any other code send
		// false.
		if(tempSubsysWebAccessInfo.iOperationSelected == 0){
			featureFlag = false;
		}
		else if(tempSubsysWebAccessInfo.iOperationSelected == 1){
			featureFlag = true;
		}
		
		
		INaviObject securityFeat = tempSubsysWebAccessInfo.objSecurityFeat;
		
		if(securityFeat != null){
			mgmtFeatureName = securityFeat.getInstanceName();
			if (mgmtFeatureName == null)
			return;
		}			
		
		
		String targetURL = null;
		
		targetURL = tempSubsysWebAccessInfo.strActiveUrl;
		
		if(targetURL == null || targetURL.length() <= 0)
			return;
		
		// A non-empty peer URL sets updatePeerFlag to true, and an empty one sends false.
		if(tempSubsysWebAccessInfo.strPeerUrl.length() > 0){
			updatePeerFlag = true;
		}
		
		Param paramFeatureName = new Param("featureName",featureName);
		
		Param paramFeatureFlag = new Param("disableFeatureFlag", featureFlag);
	    Param paramPeerFlag1 = new Param("updatePeerFlag", updatePeerFlag);
	        
	    INaviActualParameter [] parameters = new INaviActualParameter[]{paramFeatureName, paramFeatureFlag, paramPeerFlag1};
	    
	    ParamArrayList paramArrayList1 = new ParamArrayList();
	    INaviValue outputParam = null;
	    try{
		    // paramArrayList1 collects any output parameters but is not read here; only the
		    // returned object's Success and why properties are used.
		    outputParam = _cimapi.executeMethod(targetURL, mgmtFeatureName, "DisableFeature", parameters, paramArrayList1);
		    
		    // If the call returns null or a value that is not an object, nothing is recorded for
		    // this entry.
		    if(outputParam != null){
		    	INaviObject naviobject = outputParam.getAsObject();
		    	if(naviobject != null){
		    		boolean success = naviobject.getPropertyByName("Success").getValue().getAsBool();
		    		if(success){		    			
		    			// Status 0 marks success and 1 marks failure; on failure the text shown is
		    			// the server's why text when present, and otherwise a generic no-info
		    			// string.
		    			tempSubsysWebAccessInfo.iOperationStatus = 0;
		    			operationStatusStr = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OP_COMPLETED_SUCCESS");
		    			_updateHastTableEntry(tempSubsysWebAccessInfo, operationStatusStr, featureFlag, success);
		    		}else{
		    			tempSubsysWebAccessInfo.iOperationStatus = 1;
		    			String why = naviobject.getPropertyValueByName("why");
		    			if(why != null && why.length() > 0)
		    				operationStatusStr = why;
		    			else
		    				operationStatusStr = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OPERATION_NO_INFO");
		    			_updateHastTableEntry(tempSubsysWebAccessInfo, operationStatusStr, featureFlag, success);
		    		}
		    	}
		    }
	    }catch (Exception e){
	    	// An exception is only logged, and the entry's status and states stay as they were.
	    	JNfxLog.ERROR("Exception occured in ConfigureUIConfirmationPanel::_configureManagementAccess", e.getMessage());
		}
	}
	
	
	/**
	 * Writes the outcome into the entry: error slots 0 and 1 hold per-SP messages and slot 2 holds
	 * the overall status text, then the three states are set and the entry is stored back.
	 */
	private void _updateHastTableEntry(SubsystemWebAccessInfo tempSubsysWebAccessInfo, String operationStatusStr, boolean featureFlag, boolean success){
		String errorMsg[] = new String[1];
		int spAState = 2;
		int spBState = 2;
		int sysState = 3;
		
		tempSubsysWebAccessInfo.strOperationError[0] = "";
		tempSubsysWebAccessInfo.strOperationError[1] = "";
		tempSubsysWebAccessInfo.strOperationError[2] = operationStatusStr;		
		
		// Worked cases: a disable that succeeded gives 1, 1, 1; a failed disable gives 0, 0, 0; a
		// successful enable gives 0, 0, 0; only a failed enable queries each SP for its actual
		// state.
		if(featureFlag){
			if(success){
				spAState = 1;
				spBState = 1;
				sysState = 1;
			}
			else{				
				spAState = 0;
				spBState = 0;
				sysState = 0;				
			}
		}
		else{
			if(success){
				spAState = 0;
				spBState = 0;
				sysState = 0;
			}
			else{
				// An SP whose URL is empty keeps state 2, so with a single URL the system state
				// comes from the other SP alone.
				if(tempSubsysWebAccessInfo.strActiveUrl.length() > 0){
					spAState = _getSpWebAccessState(tempSubsysWebAccessInfo.objSecurityFeat, tempSubsysWebAccessInfo.strActiveUrl, errorMsg);
					if(errorMsg != null && errorMsg[0] != null && errorMsg[0].length() >= 0)
						tempSubsysWebAccessInfo.strOperationError[0] = errorMsg[0];
				}
				
				if(tempSubsysWebAccessInfo.strPeerUrl.length() > 0){
					// The shared error slot is cleared so the active SP's message cannot carry
					// over into the peer's slot.
					errorMsg[0] = "";
					spBState = _getSpWebAccessState(tempSubsysWebAccessInfo.objSecurityFeat, tempSubsysWebAccessInfo.strPeerUrl, errorMsg);
					if(errorMsg != null && errorMsg[0] != null && errorMsg[0].length() >= 0)
						tempSubsysWebAccessInfo.strOperationError[1] = errorMsg[0];
				}
				sysState = _getSystemWebAccessState(spAState, spBState);
			}
		}
		
		tempSubsysWebAccessInfo.iSpAWebAccessState = spAState;
		tempSubsysWebAccessInfo.iSpBWebAccessState = spBState;
		tempSubsysWebAccessInfo.iSysWebAccessState = sysState;
		
		// Stored back under strSysUniqueKey, in the same table that is later handed to the parent
		// and copied for the status dialog.
		_panelSubSysWebAccessInfoTable.put(tempSubsysWebAccessInfo.strSysUniqueKey, tempSubsysWebAccessInfo);		
	}
	
	// Returns 1 when the feature is reported disabled, 0 when not, 2 when it could not be determined.
	private int _getSpWebAccessState(INaviObject securityFeat, String targetURL, String errorMsg[]){
		// Stays 2 on any null input, on a failed call, on an exception, or when the first output
		// parameter is missing or not named featureFlag.
		int uiAccessState = 2;
		if(securityFeat == null)
			return uiAccessState;
		
		INaviInstanceName mgmtFeatureName = securityFeat.getInstanceName();
		
		if(mgmtFeatureName == null)
			return uiAccessState;
		
		if(targetURL == null || targetURL.length() <= 0)
			return uiAccessState;
		
		String featureName = _rscMgr.getString("SECURITY_STR_UI_FEATURE_NAME");
		
		Param paramFeatureName = new Param("featureName",featureName);
	    
	    INaviActualParameter[] parameters = new INaviActualParameter [] {paramFeatureName};
	    ParamArrayList paramArrayList1 = new ParamArrayList();
	    INaviValue outputParam = null;
	    
	    try{
		    outputParam = _cimapi.executeMethod(targetURL, mgmtFeatureName, "IsFeatureDisabled", parameters, paramArrayList1);
		    
		    if(outputParam != null){
		    	INaviObject naviobject = outputParam.getAsObject();
		    	if(naviobject != null){
		    		boolean success = naviobject.getPropertyByName("Success").getValue().getAsBool();
		    		if(success){		    			
		    			if(paramArrayList1 != null && paramArrayList1.size() > 0){
		    				INaviActualParameter outputParameter = (INaviActualParameter)paramArrayList1.get(0);
		    				if(outputParameter != null && outputParameter.getValue() != null){
			    				if(outputParameter.getName().equals("featureFlag")){
			    					boolean isFeatureDisabled = outputParameter.getValue().getAsBool();
									if(isFeatureDisabled)
			    						uiAccessState = 1; 									
									else
			    						uiAccessState = 0;
									errorMsg[0] = "";
								}
							}
						}
		    		}else{
		    			// On failure the caller's slot gets the why text, or the generic no-info
		    			// message when why is empty; a successful read clears it.
		    			String why = naviobject.getPropertyValueByName("why");
		    			if(why != null && why.length() > 0)
		    				errorMsg[0] = why;
		    			else
		    				errorMsg[0] = _rscMgr.getString("SECURITY_STR_CONFIGURE_UI_ACCESS_OPERATION_NO_INFO");
		    		}
		    	}
		    }
	    }catch (Exception ex){
	    	JNfxLog.ERROR("Exception occured in ConfigureUIConfirmationPanel::_getSpWebAccessState", ex.getMessage());
		}
	    
	    return uiAccessState;
	}
	
	/**
	 * Worked cases: 2 and 2 give 3; a 0 on either side gives 0, so 1 and 0 give 0; 1 paired with 1
	 * or with 2 gives 1.
	 */
	private int _getSystemWebAccessState(int spAState, int spBState){
		int sysState = 3;
		
		if(spAState == 2 &&  spBState == 2)
			return 3;
		
		if(spAState == 0 || spBState == 0)
			return 0;
		
		if((spAState == 1 && spBState == 1) ||
			(spAState == 1 && spBState == 2) ||
					(spAState == 2 && spBState == 1))
			return 1;
			
		return sysState;
	}
	
	private void _showStatusDialog()
	{
		try{
			setWaitCursor(true);
		
			// The status dialog is given the copy of the table made in the Yes handler.
			ConfigureUIStatusDialog statusDialog = new ConfigureUIStatusDialog(_parent, _panelSubSysWebAccessInfoTable);
			statusDialog.showModalWindow(null);
			
			setWaitCursor(false);
        
		} catch (Exception ex){
			JNfxLog.ERROR("Exception occured in ConfigureUIConfirmationPanel::_showStatusDialog", ex.getMessage());
	    }
    }
	
	public void cleanUP(){
		// Clears the rows only when there are any; the shared table itself is left intact.
		if(_sysAccessStateTableModel.getRowCount() > 0)
			_sysAccessStateTableModel.removeAllRows();
	}
}
