/*
 * Supplies the children of a clone group node. loadChildren takes the parent's instance name,
 * finds or creates its object in the object pool and wraps it as a clone view. It then returns the
 * navi objects of that view's clones in the order the view lists them.
 */
package com.emc.navisphere.sections.replicas.clones;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JNaviClone_Clone;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneView;
import com.emc.navisphere.gui.wrappers.JNaviClone_CloneViewFactory;

import java.util.ArrayList;

/**
 * Builds the clone child nodes of a clone group node.
 */
public class CloneNodeBuilder extends DefaultObserverBuilder{


	public CloneNodeBuilder(){

	}

	/**
	 * Returns the navi objects of the clones in the parent clone group.
	 * @return the clone objects, or null if there are none.
	 */
	public INaviObject[] loadChildren(){
		INaviObject[] naviObjects = null;
		// The parent must already be set before loadChildren is called, since its instance name is
		// read first.
		INaviInstanceName cloneViewInstanceName = getParent().getInstanceName();

		INaviObject cloneViewNaviObject = ObjectPool.getInstance().getOrCreateObject( cloneViewInstanceName );

		if ( cloneViewNaviObject != null ){
			JNaviClone_CloneView cloneViewWrapper = JNaviClone_CloneViewFactory.Create( cloneViewNaviObject );
			if ( cloneViewWrapper != null ){
				JNaviClone_Clone[] cloneArray = cloneViewWrapper.NaviClone_ViewHasClones( null );

				// A missing pool object, a missing wrapper or a view with no clones all yield
				// null, never an empty array.
				if ( (cloneArray != null) && (cloneArray.length > 0) ){
					ArrayList array = new ArrayList();
					for(int i = 0; i < cloneArray.length; i++){
						JNaviClone_Clone cloneWrapper = cloneArray[i];
						array.add( cloneWrapper.getNaviObject() );
					}

					if ( array.size() > 0 ){
						naviObjects = new INaviObject[ array.size() ];
						array.toArray( naviObjects );
					}
				}
			}
		}
		return naviObjects;
	}
}
