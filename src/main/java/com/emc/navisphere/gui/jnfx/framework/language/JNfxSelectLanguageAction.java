/*
 * Menu action that opens the language-selection dialog modally. It only opens the dialog when
 * running in the service environment or when the root domain is logged in. Otherwise it shows a
 * localized gateway-down error and stops.
 */
package com.emc.navisphere.gui.jnfx.framework.language;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import org.w3c.dom.Node;

public class JNfxSelectLanguageAction extends JNfxAction {
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("Framework");
    
	public JNfxSelectLanguageAction(Node componentNode) throws Exception
	{
		super(componentNode);
	}
	
    public void performAction(IFxActionSource[] sources)
    {
        // The check short-circuits, so in the service environment the domain login is never
        // queried.
        if (!JNfxRunEnvironment.isSVC() && !NaviDomain.isScopeLoggedIn(NaviDomain.getRootDomain()))
        {
            JNfxMessageBox.showErrorMessage(_rscMgr.getString("GATEWAY_DOWN"),_rscMgr.getString("GATEWAY_DOWN_TITLE")); 
            return;
        }
        
        try{
        	JNfxSelectLanguageDialog dlg = new JNfxSelectLanguageDialog();
        	dlg.showModalWindow(null);
        }catch (Exception e){
        	// Failures while opening the dialog are only printed, so the action never throws to
        	// its caller.
        	e.printStackTrace();
        }
    }
	
	public int getDisplayEffectMask(IFxActionSource[] sources)
	{
		// Reports the action as enabled whatever the sources are.
		return DISPOP_ENABLE;
	}
}
