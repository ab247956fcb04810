/*
 * Builds and drives the dialog for viewing and changing the ESRS configurator settings of up to
 * two SPs. The constructor stores the SP objects and loads string resources; initialize() then
 * creates the ESRSManagerPanel, sets size and help, and calls onRequestData(), which looks up each
 * SP's configurator and cluster URL and hands them to the panel. OK and Apply both go through
 * _doOkApply: a synchronous pre-check on the panel, then the panel's action run by a background
 * worker whose done() reports the outcome and, on success, either passes to the base OK handling
 * or refreshes the panel. The fields _applyTaskSuccess and _operationProgress carry state between
 * these steps.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_SPDeviceFactory;
import com.emc.navisphere.gui.wrappers.JNaviESRS_Configurator;
import com.emc.navisphere.gui.wrappers.JNaviESRS_ConfiguratorFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxClusterMember;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;

public class ESRSManagerDialog extends FxDialogView {
	
	private static final long serialVersionUID = 1L;
	private JNfxResourceManager _rscMgr = null;
	private JNfxResourceManager _frameworkRscMgr = null;	
	protected String _dialogTitle;
	/**
	 * Written by onApplyTask on the worker and read afterwards in done(); it keeps the last result
	 * until the next apply.
	 */
	private boolean _applyTaskSuccess = false;
	private ESRSManagerPanel _mainPanel;
	private INaviObject _spaObj = null;
	private INaviObject _spbObj = null;
	private JNaviESRS_Configurator _esrsSPA = null;
	private JNaviESRS_Configurator _esrsSPB = null;
	private String _messageTitle = null;
	private String _ipAddress = null;
	/**
	 * Set from the pre-task until done() while an apply runs, or cleared at once when the
	 * pre-check returns false; read through isOperationProgress().
	 */
	private boolean _operationProgress = false;
	private boolean _isModified = false;
	
	private int _buttonMask = 15;
	
	
	  public ESRSManagerDialog(){  
	  }
	
	/**
	 * Expects an array of at least two entries: index 0 is taken as SP A and index 1 as SP B, and
	 * a null entry leaves that SP unset so onRequestData skips it. A shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ESRSManagerDialog(INaviObject[] configuratorObj) throws Exception {
		
		if (configuratorObj[0] != null) {
			_spaObj = configuratorObj[0];
		}
		if (configuratorObj[1] != null) {
			_spbObj = configuratorObj[1];
		}
		_rscMgr = new JNfxResourceManager("EMCSecureRemoteSupport");
		_frameworkRscMgr = new JNfxResourceManager("Framework");
		if (_rscMgr == null || _frameworkRscMgr == null) {
			return;
		}
		_messageTitle = _rscMgr.getString("EMC_SECURE_TITLE");
	}

	/**
	 * Order matters: the panel must exist before setModifiedFlag and onRequestData use it, and it
	 * is added before super.initialize() lays the dialog out. setModifiedFlag(false) starts with
	 * the button at index 4 disabled.
	 */
	public void initialize() {
		_mainPanel = new ESRSManagerPanel(this, _rscMgr);
        getButtonPanel().setButtonMask(_buttonMask);
        setModifiedFlag(false);
		add(_mainPanel);
		super.initialize();
		_setPreferredSize();
		_registerHelp();	
		onRequestData();
	}
	
	/**
	 * Width is fixed at 600 and height follows the screen, e.g. a screen 600 high or less gives
	 * 450, 768 gives 665, and 1080 gives 650.
	 */
	private void _setPreferredSize() {
	        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	        int height = 450;
	        if (screenSize.height > 600 && screenSize.height <= 768)
	            height = 665;
	        else if (screenSize.height > 768)
	            height = 650;
	        setPreferredSize(new Dimension(600, height));
	    }
	
	public void onRequestData() {
		
		// _getESRSSP reports the address through the shared _ipAddress field, so it is read right
		// after each call. It is cleared at the start of each call, so an SP with no match reports null.
		if (_spaObj != null) {
			_esrsSPA = _getESRSSP(_spaObj);
			_mainPanel.setSpaAddress(_ipAddress);
		}
		if (_spbObj != null) {
			_esrsSPB = _getESRSSP(_spbObj);
			_mainPanel.setSpbAddress(_ipAddress);
		}
		 _mainPanel.init(_esrsSPA, _esrsSPB);
	}
	
	/**
	 * Runs the panel's synchronous pre-check with the wait cursor shown. A true result means the
	 * apply goes ahead, so the busy cursor and progress flag stay set for done() to clear; on
	 * false they are reset here.
	 */
	public boolean onApplyPreTask() {	
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		setOperationProgress(true);
		boolean isPreActionFailed = _mainPanel.preAction();
		
		if (!isPreActionFailed) {
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			setOperationProgress(false);
		}
		return isPreActionFailed;
	}
	
	public void onApplyTask() {
		
		_applyTaskSuccess = _mainPanel.action();
	}	
	 
	public void onApplyButton() {
		_doOkApply(false);
	}

	public void onHelpButton() {
		JNfxHelp helpMgr = JNfxHelp.getInstance();
		if (helpMgr != null)
			helpMgr.showHelpForComponent(this);
		else
			JNfxLog.ERROR("No Help Manager", "ESRSManaferDialog::onHelp()");
	}

	public void onOkButton() { 
		_doOkApply(true);		
	 }	 

	/**
	 * Nothing happens if the pre-check returns false. Otherwise the panel's action runs in
	 * doInBackground; done() shows the result message and resets the busy state, and only on
	 * success does it pass to the base OK handling (OK) or refresh the panel (Apply), so a failure
	 * leaves the dialog open with its entries.
	 */
	private void _doOkApply(final boolean isOkButton) {
		if (onApplyPreTask()) {
			FxCoreSwingWorker worker = new FxCoreSwingWorker() {	
				@Override
				public Object doInBackground() {
					onApplyTask();
					return _applyTaskSuccess;
				}
				
				@Override
				public void done() {
					_mainPanel.displayResultMessage(_applyTaskSuccess);
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					setOperationProgress(false);
					if (_applyTaskSuccess) {
						if(isOkButton){
							ESRSManagerDialog.super.onOkButton();
						}else{
							_mainPanel.updateScreen();
						}
					}
				}						
			};
			worker.execute();															
		}
	}
	
	public String getMessageTitle() {
		return _messageTitle;
	}
	
	// Stores the cluster member URL matching the SP's first IP in _ipAddress
	// and returns the last configurator found in the cluster.
	private JNaviESRS_Configurator _getESRSSP(INaviObject targetCorObj) {  
        // Cleared first so an unmatched or failed lookup never reports the previous SP's address.
        _ipAddress = null;
        String[] spIPAddresses = JNfxFaultsDialog.getSPIPAddresses(JEV_SPDeviceFactory.Create(targetCorObj));
        
        INaviObject[] esrsArr = null;
        JNaviESRS_Configurator esrsStatus = null;
        
        try {
            ICimomCluster cluster = targetCorObj.getInstanceName()
                    .getCimomCluster();
            IFxClusterMember[] clusterMember = cluster.getAllClusterMembers(); 
            
            esrsArr = CIMAPI.NaviValuesToNaviObjects(CIMAPI.getInstance()
        			.enumerateInstances("NaviESRS_Configurator",
        					null,
        					cluster));  
            // Only the SP's first IP address is matched, as a substring of each member URL; if
            // several members match, the last one wins.
            for(int i=0; i<clusterMember.length; i++){
            	String urlString = cluster.getAllClusterMembers()[i]
	    				.getURL() 
	    				.toString(); 
            	if(urlString.contains(spIPAddresses[0])){
            		_ipAddress = urlString;
            }
            }
            // Configurators are enumerated for the whole cluster, not filtered by the matched
            // address, so the returned one depends on the enumeration order.
            if  (esrsArr != null &&  esrsArr.length > 0) {
            	 for (int loopCount = 0; loopCount < esrsArr.length; loopCount ++) {      
 				        esrsStatus = JNaviESRS_ConfiguratorFactory.Create(esrsArr[loopCount]);
            	 }
            } 
        } catch (Exception ex) {
            // Any failure is only logged; the method then returns whatever was found before it,
            // possibly null, and _ipAddress may already be set.
            JNfxLog.ERROR("Error getting NaviESRS_Configurator",
                    "ESRSManagerDialog._getESRSSP");
        } 
        return esrsStatus;
    } 

	public boolean isOperationProgress() {
		return _operationProgress;
	}

	public void setOperationProgress(boolean operationProgress) {
		this._operationProgress = operationProgress;
	}
	
	private void _registerHelp() {
		String helpPage = _rscMgr.getString("MANAGE_ESRS_HELP_PAGE");
		JNfxHelp helpMgr = JNfxHelp.getInstance();
		if (helpMgr != null)
			helpMgr.registerComponent(this, helpPage);
		else
			JNfxLog.ERROR("ACU Managerdialog: Coult not register for help."
					, "ACU Manager dialog : registerHelp()");
	}
	
	/**
	 * Keeps the flag and the enabled state of the button at index 4 in step.
	 */
	public void setModifiedFlag(boolean isModified) {
		_isModified = isModified;
		getButtonPanel().getButton(4).setEnabled(_isModified);
	}

	public boolean isModified() {
		return _isModified;
	} 
}
