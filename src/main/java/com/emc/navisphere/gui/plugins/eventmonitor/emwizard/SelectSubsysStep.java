/*
 * Lets the user pick one or more storage system and host pairs from a sortable table, optionally
 * edit monitor options, and then writes the choice into the shared EmWizardData. jbInit fills the
 * table from EmUtil.getSubsysWithHost and adds listeners that recheck whether Next may be enabled.
 * updateDisplay stores the navigator and loads the timeout, log size and monitored hosts for the
 * central host. The options button lets the user change those three values in a modal dialog.
 * updateDataModel copies the selected rows and the three values into the data model and sets
 * _validData, which getNext turns into a state-machine token.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.MonitorPropertiesDlg;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.StringMap;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectSubsysStep extends JNfxWizardStep
{
	//GUI-related objects
	JPanel  					jPanel1 		= new JPanel(); 
	JPanel  					jPanel2 		= new JPanel();
	BorderLayout borderLayout1 	= new BorderLayout();
	JLabel 						jLabelDescription = new JLabel();
	BorderLayout borderLayout2 	= new BorderLayout();
	JScrollPane jScrollPane1 	= new JScrollPane();
	Border 						border1;
	Border 						border2;
	JButton 					jButtonOption 		= new JButton();
	BorderLayout borderLayout3 	= new BorderLayout();
	EmUtil						util  				= new EmUtil();
	/**
	 * Rows are shown under the storage system and host headers built in jbInit; updateDataModel
	 * reads column 0 as the storage system and column 1 as the host.
	 */
	Object[][] 					_subHost            = null;
	JNfxTable  					jTableSubHost       = new JNfxTable();  
	JNfxTableModel				tableModel 			= new JNfxTableModel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();

	//Working objects
	private JNfxResourceManager rscMgr 		= null;
	/**
	 * Filled by the first updateDisplay call; until then the selection listener skips its Next
	 * update.
	 */
	WizardNavigator    			_nav        = null;
	
	//data objects
	private String[]            _monitoredHosts = null;
	/**
	 * These are the option defaults used by the dialog until updateDisplay loads the central
	 * host's NetworkTimeout and MonitorLogFileMaxSize.
	 */
	private int                 _nTimeOut 		= 45;
	/**
	 * 25 * 1024 * 1024 evaluates to 26214400.
	 */
	private int                 _nLogSize 		= 25 * 1024 * 1024;

	//GUI initialization method
	protected void jbInit()
	{
		// Any exception in this block is caught below and only printed to the console, so
		// components not yet added by that point do not appear.
		try
		{
			rscMgr 		= new JNfxResourceManager("EmPropertyRsc");
			
			String host		= rscMgr.getString("WIZARD_HOST_STR");
			String subSys	= rscMgr.getString("WIZARD_STROAGE_SYSTEM_STR");			
			// Rows are fetched once, here; nothing else in this class reloads the table.
			_subHost        = util.getSubsysWithHost();			
			String[] header = {subSys, host};
			tableModel.setHeader(header);			
			// Only column 0, the storage system, is marked sortable.
			tableModel.setSortableColumn(0, true);			
			jTableSubHost.setModel(tableModel);
			jTableSubHost.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			jTableSubHost.setTableSortable();
			jTableSubHost.addMouseListener(new TableListener());
			// A selection change made with the keyboard or the mouse rechecks whether at least one
			// row is selected and enables or disables Next to match; the null check covers the
			// time before updateDisplay sets _nav.
			jTableSubHost.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
				public void valueChanged(ListSelectionEvent evt){
					if(_nav != null) _nav.setNextEnabled(_shouldNextBeEnabled());}});
			for(int i = 0, nSize = _subHost.length;i < nSize; i++)
				tableModel.addRow(_subHost[i]);
			
			border1 = BorderFactory.createEmptyBorder(10, 0, 10, 0);
			border2 = BorderFactory.createEmptyBorder(10, 0, 20, 0);

			this.setLayout(borderLayout1);
			jLabelDescription.setBorder(border1);
			jLabelDescription.setText(getDescription());
			jPanel1.setLayout(borderLayout2);
			jPanel2.setLayout(borderLayout3);
			jPanel2.setBorder(border2);
			jButtonOption.setMargin(new Insets(2, 12, 2, 12));
			// The mnemonic is the first character of the MNEMONIC_M resource string.
			jButtonOption.setMnemonic((rscMgr.getString("MNEMONIC_M").toCharArray())[0]);
			jButtonOption.setText(rscMgr.getString("LABEL_MONITOR_OPTION_STR"));
			jButtonOption.addActionListener(new AbstractAction(){ public void actionPerformed(ActionEvent evt){
							jButtonOption_mouseClicked();}});
			jPanel3.setLayout(borderLayout4);

			//add components to the wizard step
			this.add(jPanel1, BorderLayout.CENTER);
			jPanel1.add(jLabelDescription, BorderLayout.NORTH);
			jPanel1.add(jScrollPane1, BorderLayout.CENTER);
			jScrollPane1.getViewport().add(jTableSubHost, null);
			this.add(jPanel2, BorderLayout.SOUTH);

			jPanel2.add(jButtonOption,  BorderLayout.EAST);
			jPanel2.add(jPanel3,  BorderLayout.NORTH);
		}
		catch(Exception ex){
			System.out.println("SelectSubsystemStep: Error occurred in jbInit");
		 }
	}//end jbInit()

	
	//handle monitored storage systems options button
	void jButtonOption_mouseClicked() 
	{
        // The wait cursor covers only building the dialog; it is reset before the modal dialog
        // opens, so the user sees a normal cursor while editing.
        _wizard.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		EmWizardData dataModel = (EmWizardData) this.getDataModel(); 
		// The dialog starts from the current timeout, log size and monitored hosts, plus the
		// central host from the data model.
		MonitorPropertiesDlg dlg = new MonitorPropertiesDlg(0, 
						  _nTimeOut, _nLogSize, _monitoredHosts, dataModel.getCentralHost());

		dlg.setMonitorHost(dataModel.getCentralHost());
        _wizard.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		try {
			dlg.showModalWindow(null);
		  	// Values are copied back only when the user confirms with OK, so cancelling keeps the
		  	// previous ones; they reach the data model later, in updateDataModel.
		  	if(dlg.getOKFlag()){
		  		_nTimeOut   = dlg.getTimeOut();
		  		_nLogSize   = dlg.getLogSize();
		  		_monitoredHosts = dlg.getMonitoredHosts();
		  	}

		} catch(Exception e) {
			e.printStackTrace();
		}
	}//end jButtonOption_mouseClicked()


	//display field data
	public void updateDisplay() 
	{
		EmWizardData dataModel = (EmWizardData) this.getDataModel(); 
		// The navigator is looked up once and then reused by the listeners to toggle Next.
		if(_nav == null) _nav = getDataModel().getWizardNavigator();
		EmUtil util  = new EmUtil();
		String centralHost = dataModel.getCentralHost();
		// Next is rechecked against the current selection every time the step is shown.
		_nav.setNextEnabled(_shouldNextBeEnabled());
		try {
			// Stored values load only when a central host is set and has a configuration.
			// Otherwise the defaults or the dialog values stay. Because the timeout and log size
			// are read again on every visit, they replace any earlier dialog edits.
			if(centralHost != null){
				INaviObject centralHostCfg = util.getEmConfigbyHostName(centralHost);			
				if(centralHostCfg != null){
					_monitoredHosts = dataModel.getMonitoedHosts();
					// Keeps the host list as loaded, so the data model has the starting list as
					// well as whatever the dialog later changes.
					dataModel.setOriginalCopyOfMonitoredHost(_monitoredHosts);
					// Both properties are read as integers; if a NaviAPIException occurs, it is
					// printed and any values already assigned stay in place.
					_nTimeOut = centralHostCfg.getPropertyByName(
					"NetworkTimeout").getValue().getAsInt();
					_nLogSize = centralHostCfg.getPropertyByName(
					"MonitorLogFileMaxSize").getValue().getAsInt();
				}
			}
		} catch(NaviAPIException e){
			e.printStackTrace();
		}
	}//end updateDisplay()
	
	//update data model for this wizard step
	public void updateDataModel(boolean bShowMessage)
	{
	    String centralSubSys = null;
	    String centralHost   = null;
	    ArrayList list = new ArrayList();
	    int[] nSel = jTableSubHost.getSelectedRows();
 
		EmWizardData dataModel = (EmWizardData) this.getDataModel(); 				
	    // The data starts out valid and is marked invalid only when no row is selected.
	    _validData = true;

		if(nSel.length > 0){			
			// Each selected row adds one StringMap of storage system to host; for example,
			// selecting two rows gives a two-entry list.
			for(int i = 0; i < nSel.length; i++){		
			  Object obj1 = jTableSubHost.getValueAt(nSel[i],0);
			  Object obj2 = jTableSubHost.getValueAt(nSel[i],1);
			  centralSubSys = (String)obj1;
			  centralHost   = (String)obj2;
			  list.add(new StringMap((String)obj1,	(String)obj2));
			}	
		}else {
			_validData = false;
	     	// The error box appears only when the caller asks for it, but validity is cleared
	     	// either way.
	     	if(bShowMessage) {
	     		String title = dataModel.getResources().getString("WIZARD_MSG_NON_SUBSYSTEM_TITLE");
	    	 	JNfxMessageBox.showErrorMessage(dataModel.
		    	 	getResources().getString("WIZARD_MSG_NO_STORAGE_SELECTION_STR"), title);	
	     	}
		}

		// These setters run even when nothing is selected, so the data model always receives the
		// list (empty in that case) and the current option values.
		dataModel.setCentraSubHostMap(list);
		dataModel.setTimeOut(_nTimeOut);
		dataModel.setLogSize(_nLogSize);
		dataModel.setMonitoredHosts(_monitoredHosts);
	}
	
	//enable/disable Next button based on selected storage system
	private boolean _shouldNextBeEnabled()
	{
		// Shared by both table listeners and updateDisplay, so Next is enabled exactly when at
		// least one row is selected.
		if(jTableSubHost.getSelectedRowCount() > 0)
			return true;
		else
			return false;
	}

	//return the next state based on user input
	public String getNext (boolean forward)
	{
		EmWizardData dataModel = (EmWizardData)getDataModel();
		ArrayList list = new ArrayList();

		try{
			// After a failed updateDataModel the single token "invalid" is passed; otherwise the
			// state machine gets an empty list.
			if(_validData == false)
			  list.add("invalid");

			return dataModel.getStateMachine().getNext(forward, list);
		} catch (NullPointerException ne) {
			// A NullPointerException while reaching the data model or its state machine returns
			// null instead of a state name.
			System.out.println("EmTypeStep: Error occurred in getNext()" + ne.getMessage());
			return null;
		}
	}//end getNext()

	
	//--------------------private class----------------------
	//corresponding mouse event listener class for the storage system table
	private class TableListener extends MouseAdapter
	{
		public void mouseClicked(MouseEvent e)
		{
			// Uses _nav directly, so it expects updateDisplay to have run before the user clicks
			// the table.
			_nav.setNextEnabled(_shouldNextBeEnabled());
		}
	}//end class TableListener


}//end class SelectSubsysStep
