package com.emc.navisphere.sections.replicas.clones;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneFeature;
import com.emc.utilities.i18n.FxResourceBundle;

/************************************************************************
 * CloneViewSourceNodeBuilder loads the clone view objects of the clone
 * feature of the parent's subsystem as child nodes.
 ***********************************************************************/
public class CloneViewSourceNodeBuilder extends DefaultObserverBuilder
{

	INaviInstanceName				_instance		= null;
	FxResourceBundle				_bundle			= null;

	protected boolean initializeValidation()
	{
		return super.initializeValidation();
	}

	/**
	 * Returns null when the subsystem has no clone feature; otherwise returns what ClonesHelper
	 * yields for that feature's clone views.
	 */
	public INaviObject[] loadChildren()
	{
		INaviObject[] children = null;

    	// Wrap the parent's subsystem to look up its clone feature
    	JEV_Subsystem sub = JEV_SubsystemFactory.Create(getParent().getSubsystem());
    	JNaviClone_CloneFeature cloneFeature = ClonesHelper.getCloneViewFeature(sub);
    	if(cloneFeature != null)
    	{
    		children = ClonesHelper.getCloneViewObjects(cloneFeature);
    	}

    	return children;
	}
}
