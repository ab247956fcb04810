/*
 * Decides how two menu actions are displayed according to the signed-in user's roles, and opens
 * the backend bus reset wizard when the action runs. For the wizard key, the base-class mask is
 * used for certain roles or when security is not initialized. Otherwise the action is hidden for a
 * security administrator and disabled for anyone else. Role 64 qualifies only when the management
 * server is at least 7.31.0. SERVICE_TOOLS is hidden for a security administrator and enabled for
 * everyone else. Every other key stays disabled.
 */
package com.emc.navisphere.gui.plugins.manager.misc.BeBusResetWizard;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

public class SecurityActions extends JNfxAction
{
    public SecurityActions(Node taskNode) throws Exception
    {
        super(taskNode);
    }
    
    public void SecurityActions()
    {
        
    }
    
    /**
     * Gets the display effects.
     * 
     * @param targets
     *          Targets to check.
     * @return display effects.
     */
    public int getDisplayEffectMask(IFxActionSource[] targets)
    {
        getNaviObjects(targets);
        String strAction = getKey();
        // Keys other than the two checked below keep this disabled default.
        int nDisplayEffectMask = DISPOP_DISABLE;
        
        
        if ( 0 == strAction.compareTo("BE_BUS_RESET_WIZARD"))
        {
    		try
    		{
    			NaviSecurityInformation secInfo = NaviSecurityInformation.getInstance();
    			// check the cimom version
    			boolean bCimomVersionAtleast731 = JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
				   		    secInfo.getSecurityAdminObject(), "7.31.0"); 
    	    if (bCimomVersionAtleast731)
    			{
    				// The role test comes before isSecAdmin, so a user holding a qualifying role
    				// gets the base-class mask even if they are also a security administrator.
    				if (secInfo.hasRole(0) ||
    				    secInfo.hasRole(1) ||
    				    secInfo.hasRole(64) ||
    			            !secInfo.isSecurityInitialized(false))
    			{
    				nDisplayEffectMask = super.getDisplayEffectMask(targets);
    			}
    			else if (RolesHelperUtil.isSecAdmin())
    			{
    				nDisplayEffectMask = DISPOP_HIDE; 	
    			}
    			else
    			{
    				nDisplayEffectMask = DISPOP_DISABLE;
    			}
    		    }
    			else
    			{
    			    // cimom older than 7.31.0
    			    if (secInfo.hasRole(0) ||
    	        				    secInfo.hasRole(1) ||
    	        			            !secInfo.isSecurityInitialized(false))
    			        {
    			    	nDisplayEffectMask = super.getDisplayEffectMask(targets);
    			        }
    	        else if (RolesHelperUtil.isSecAdmin())
    	        {
    	        	nDisplayEffectMask = DISPOP_HIDE; 	
    	        }
    	        else
    	        {
    	        	nDisplayEffectMask = DISPOP_DISABLE;
    	        }
    		}
    			    }
    			    catch (Exception e)
    			    {
    				// An exception thrown anywhere in these checks leaves the mask disabled,
    				// because the mask is only assigned after each call returns.
    				JNfxLog.ERROR(e.toString(),"BEBusResetWizard.SecurityActions::getDisplayEffect");
    			    }
        }
        
        // Checked separately from the wizard key, so its result never depends on the role checks
        // above.
        if (0 == strAction.compareTo("SERVICE_TOOLS"))
        {
        	    if (RolesHelperUtil.isSecAdmin())
        	    {
                nDisplayEffectMask = DISPOP_HIDE;
        	    }
        	    else
        	    {
        		nDisplayEffectMask = DISPOP_ENABLE;
        	    }
        }
        
        return nDisplayEffectMask;
    }
    
    /**
     * Validates rules about the enabled state.
     * 
     * @param targets
     *          Targets
     * @return Rule mask
     */
    protected int validateRules(IFxActionSource[] targets)
    {
        // When the base class's own rule check fails, 0 is returned without checking the targets.
        if (!validateRules())
        {
            return 0;
        }
        
        return super.validateRules(targets);
    }
    
    /**
     * Performs the required action.
     * 
     * @param targets
     *          Targets to perform action on
     */
    public void performAction(IFxActionSource[] targets)
    {
    	try 
    	{
            // Each call builds a new data object and wizard, so nothing carries over from an
            // earlier run.
            BackendBusWizardData data = new BackendBusWizardData();
            BackendBusWizard wizard = new BackendBusWizard(data);
            wizard.showModelessWindow(null, null, false);
    		wizard.updateFocus();
        }
    	catch (Exception e)
    	{
            // A failure here is only logged; the user sees no message.
            JNfxLog.ERROR(e.toString(), "BEBusResetWizard.SecurityActions::actionPerformed");    		
    	}
    }
}
