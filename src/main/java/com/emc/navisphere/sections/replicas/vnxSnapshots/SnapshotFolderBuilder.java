/*
 * Supplies the children of a tree folder by enumerating every instance of the class named in
 * _strEnumerator. The enumeration runs on the CIMOM cluster of the currently selected subsystem,
 * and the answers are converted to INaviObjects.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;

public class SnapshotFolderBuilder extends DefaultObserverBuilder {

	@Override
	protected INaviObject[] loadChildren() {
		INaviObject subsystem = NaviScope.getSelectedSubsystemScope();
		INaviObject[] naviObjects = null;
		// Without an enumerator, or when the call returns null, the method returns null. An
		// enumeration error is logged and also yields null.
		if(_strEnumerator != null)
		{
			// The subsystem from NaviScope is dereferenced here without a null check.
			ICimomCluster clr = subsystem.getInstanceName().getCimomCluster();
			try {
				INaviValue[] values = CIMAPI.getInstance().enumerateInstances(_strEnumerator, null, clr);
				if(values!= null)
				{
					naviObjects = CIMAPI.NaviValuesToNaviObjects(values);
				}
			}
			catch(Exception e)
			{
				FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "SnapshotFolderBuilder class - loadChildren(): ", e);
			}
		}
		
		return naviObjects;
	}

}
