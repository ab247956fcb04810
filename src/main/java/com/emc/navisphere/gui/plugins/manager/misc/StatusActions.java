/*
 * Decides whether two status actions are shown, and runs them: failover status and software
 * operation status, selected by the action's key. getDisplayEffectMask picks hide, enable or
 * disable from the selection, the security-admin role and engineering mode. performAction first
 * requires the root domain to be logged in, then opens the matching modeless dialog. The failover
 * dialog is opened from a background worker that keeps a wait cursor on until it finishes.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.manager.softwareinstallation.SWOperationStatusDialog;

import org.w3c.dom.Node;

public class StatusActions extends JNfxAction
{
	/**
	 * Resource bundle that supplies the gateway-down error text and its title.
	 */
	private JNfxResourceManager _rscMgr =
		new JNfxResourceManager("Framework");
	
	public StatusActions(Node config) throws Exception	{
		super(config);
	}
	
	public int getDisplayEffectMask(IFxActionSource srcs[]) {

		int effectMask = super.getDisplayEffectMask(srcs);
		
		INaviObject[] objs = getNaviObjects(srcs);
		
		// No selection: fall back to the subsystem
		if (objs == null){
			// With no selection, the subsystem stands in as the single object, so the role checks
			// still run when nothing is selected.
			objs = new INaviObject[1];
            objs[0] = this.getSubsystem();
		}

		// An empty selection or a null subsystem returns the inherited mask unchanged.
		if ((objs == null) || (objs.length == 0) || (objs[0] == null)) {
            return effectMask;
        }

        String key = this.getKey();
        //for failover status
        if (0==key.compareTo("MGR_FAILOVER_STATUS"))
        {
            // Security administrators never see failover status; every other user gets it enabled.
            if (  RolesHelperUtil.isSecAdmin()  )
            {
                effectMask = DISPOP_HIDE;
            } 
            else 
            {
                effectMask = DISPOP_ENABLE;
            }  
        }
        //for software operation status
        else if (0==key.compareTo("MGR_SOFTWARE_OPERATION_STATUS"))
        {
            // Software operation status is shown only to users who are not security
            // administrators, and only in engineering mode; otherwise it is hidden.
            if (  RolesHelperUtil.isSecAdmin()  )
            {
                effectMask = DISPOP_HIDE;
            } 
            else if (  isEngMode()  )
            {
           		effectMask = DISPOP_ENABLE; 
            }
            else
            {
                effectMask = DISPOP_HIDE;
            }
        }
        else 
        {
            // Any other key keeps the action visible but disabled.
            effectMask = DISPOP_DISABLE;
        }

		return effectMask;

	}
	
	public void performAction(IFxActionSource srcs[]){
		getNaviObjects(srcs);
		String key = this.getKey();

        // This login check runs before the key dispatch, so both dialogs are blocked with a
        // gateway-down error while the root domain is not logged in.
        if (!NaviDomain.isScopeLoggedIn(NaviDomain.getRootDomain()))
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GATEWAY_DOWN") , _rscMgr.getString("GATEWAY_DOWN_TITLE"));
            return;
        }
		
		if ( 0==key.compareTo("MGR_SOFTWARE_OPERATION_STATUS")){
			try {
				SWOperationStatusDialog swOperationStatusDialog = new SWOperationStatusDialog();
				swOperationStatusDialog.showModelessWindow(null,
                        null,
						false);
			}catch(Exception e) {
				JNfxMessageBox.showInternalErrorMessage("Software Operation Status");
			}
		}
		else if ( 0==key.compareTo("MGR_FAILOVER_STATUS")){

	        // The cursor is set before the worker starts and cleared in done(). That still happens
	        // when the dialog throws, because doInBackground catches the exception itself.
	        setWaitCursor(true);
	        new FxCoreSwingWorker() {
	            public Object doInBackground() {
	    	
	            	try {
	            		FailoverStatusDialog failoverStatusDialog = new FailoverStatusDialog();
	            		failoverStatusDialog.showModelessWindow(getSubsystem(),
	            				null,
	            				false);
	            	            
	    			} catch(Exception e) {
	    				JNfxMessageBox.showInternalErrorMessage("Failover Status Dialog");
	    			}

					return null;
	            }
	            public void done() {
	                setWaitCursor(false);

	            }
	        }.execute();
	        

		}
	}
	

}
