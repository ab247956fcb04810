/*
 * Decides whether the health-check action is shown, and opens a health-check dialog for the
 * subsystem in the current scope. getDisplayEffectMask reads the current scope's model property
 * and enables the action only when that text contains "vnx", ignoring case; otherwise it hides it.
 * performAction shows a wait cursor and resolves the block and file child scopes. It stops only
 * when both are missing. It then opens a modeless dialog for the first subsystem object, unless
 * one is already open.
 */
package com.emc.navisphere.gui.plugins.siw.HealthCheck;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.siw.culham.CulhamSubsystem;
import com.emc.navisphere.gui.plugins.siw.culham.ICulhamScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

public class HealthCheckAction extends JNfxAction
{
	public HealthCheckAction(Node node) throws Exception
	{
		super(node);
	}

    /* (non-Javadoc)
     * @see com.emc.guitoolkit.action.IFxAction#getDisplayEffectMask(com.emc.guitoolkit.action.IFxActionSource[])
     */
    @Override
	public int getDisplayEffectMask(IFxActionSource [] actionSources)
    { 
            IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService"); 
            IFxScope scope = scopeService.getCurrentScope(); 
            // A null model hides the action. A model reading "VNX5300" becomes "vnx5300", which
            // contains "vnx", so the action is enabled.
            Object modelPtr = scope.getPropertyValue("SCOPE_MODEL"); 
   
            String lastScope = "";
            
            // Visible and enabled only for VNX models
            if( modelPtr != null && modelPtr.toString().toLowerCase().contains(VNX))
                    return DISPOP_ENABLE;
            return DISPOP_HIDE;
    }
   
    /**
     * Opens the health check dialog for the subsystem of the current scope.
     */
    public void performAction(IFxActionSource [] actionSources)
    {
    	setWaitCursor(true);
        IFxScopeService fxScopeService = (IFxScopeService)
            FxServiceFactory.getService("ScopeService");
        IFxScope scopeContext = fxScopeService.getCurrentScope();
 
        ICulhamScope culhamScope = new CulhamSubsystem(scopeContext);
        NaviScope naviScope =	culhamScope.getBlockComponent();
	
		IFxScope Scope  = culhamScope.getFileComponent();
		// A missing block scope alone is only logged, so a degraded system with a file scope still
		// reaches the dialog.
		if (naviScope == null && Scope == null) {
			_logger.error("Both child block and file scopes are missing.");
			// The wait cursor must be cleared here because this path skips the reset at the end.
			setWaitCursor(false);
			return;
        } else if (naviScope == null) {
            _logger.error("No block subsystem scope is found. "
                    + "This is expected if USM is in degraded mode.");
            _logger.error("Is degraded = " + culhamScope.isDegraded());
			
		}
		
        INaviObject [] subsys = SwInstallUtility.getSubSystem(scopeContext);
        INaviObject subsysObj = null;
        // Only the first subsystem is used. With no array, null goes to both the open check and
        // the dialog.
        if (subsys != null) {
            subsysObj = subsys[0];
        }	
	
        try {
			// This check keeps a second dialog from opening for the same subsystem.
			if (!HealthCheckDialog.isAlreadyOpened(subsysObj)) {
				new HealthCheckDialog(subsysObj).showModelessWindow(subsysObj,subsys,false);
			}
        }
        catch (Exception e) {
			// Failures from the check or from building the dialog get a generic message, and the
			// cursor is still reset afterwards.
			JNfxMessageBox.showInternalErrorMessage("Health Check Dialog");
        }

        setWaitCursor(false);
	
	}
	
	
	 private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);
	 
	    /**
	     * This value is matched against lowercased model text, so it must stay lowercase.
	     */
	    private static final String VNX = "vnx";
}
