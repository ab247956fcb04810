package com.emc.navisphere.sections.replicas.snapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.JNfxRuleHelper;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.plugins.snapview.SnapViewUtility;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Session;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.utilities.i18n.FxResourceBundle;

/**
 *  Builds the children nodes of the Sessions child node of the snapshot Source LUNs node 
 *  in \Arrays\Replicas\Snapshots tree view.
 */ 
public class SourceLUNsSessionsNodeBuilder extends DefaultObserverBuilder
{
	INaviInstanceName            _instance  = null;
    FxResourceBundle             _bundle    = null;
   
    /**
     * The nodes should be displayed only if the NaviSnap_SnapViewFeature or
     * EV_SnapCopyFeature feature is present on the array.
     */
    protected boolean initializeValidation()
    {
    	boolean isOkToExpand = super.initializeValidation();
       
    	if(isOkToExpand)
    	{
    		isOkToExpand = JNfxRuleHelper.featureCheck("NaviSnap_SnapViewFeature,EV_SnapCopyFeature",
         	                                           getParent().getSubsystem(),true);
    	}
    	
    	return isOkToExpand;
    }
    
	/**
	 * Loads the sessions on the parent source LU as the infra children objects.
	 * 
	 * @return - the NaviSnap_Session objects, or null if there are none.
	 */	
	public INaviObject[] loadChildren()
	{
		INaviObject sourcelun = null;
		JEV_LU      selectedLU = null;
		INaviObject[] objects = null;
		JNaviSnap_Session[] sessions = null;
		
		INaviInstanceName instance = getParent().getInstanceName();
		
		if (instance.classIsA("EV_LU"))
		{
			// getObject does not create the LU, so it must already be pooled; otherwise the error
			// is logged and null is returned.
			sourcelun = ObjectPool.getInstance().getObject(instance);
		    
		    if (sourcelun != null)
		    {
		    	selectedLU = JEV_LUFactory.Create(sourcelun);
		    }
			else
			{
				FxCoreLogManager.getCoreLogger(this.getClass().getName())
				.log(FxCoreLevel.ERROR,"SourceLUNsSessionsNodeBuilder - source LUN object is null ");
			}
		}
		
		if (sourcelun != null)
		{
			try
			{			    
				JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(getParent().getSubsystem());
				
				// get the NaviSnap_SnapViewFeature object (0 or 1)
				JNaviSnap_SnapViewFeature svFeature = SnapViewUtility.getSVFeature(subsystem);
				
				if (null != svFeature)
				{
					//get the array of NaviSnap_Session objects on the selected source LU
					sessions = svFeature.GetSessionsOnSourceLU(selectedLU.WWN());
			
				}

			}
			catch (Exception e)
			{
				FxCoreLogManager.getCoreLogger(this.getClass().getName())
				.log(FxCoreLevel.ERROR,"SnapSourceLUNsSessionsNodeBuilder - loadChildren: ", e);
			}
		}
		
		// build infra list of NaviSnap_Session objects
		if ((null != sessions) && (sessions.length > 0))
		{
			objects = new INaviObject[sessions.length];

			for (int i=0; i<sessions.length; i++)
			{
				// The returned array keeps the order of the sessions array.
				objects[i] = sessions[i].getNaviObject();
			}
		}

		return  objects;
	}
}
