/*
 * Builds the children of a mirror tree node. For a node other than the root, it looks up the
 * parent's object; if that object is a live mirror source, the result lists the source first and
 * its secondary images after it.
 */
package com.emc.navisphere.sections.replicas.mirrors;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultReloader;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;

public class MirrorImageNodeBuilder extends DefaultReloader
{
	/**
	 * The root node (no _parent) gets null rather than an empty array; every other node gets what
	 * getImages returns.
	 */
	protected INaviObject[] loadChildren() 
	{
		INaviObject[] naviObjects = null;
		
		//----------------------------------------------------
		// If this is not the root, then return the children
		// name  
		//----------------------------------------------------
		if(_parent != null)
		{
			naviObjects = getImages();
		}
				
		return naviObjects;
	}
	
	
	/****************************************************
	 * Returns the MirrorSource object followed by its
	 * secondary images, or an empty array if the parent
	 * is not an existing mirror source.
	 *****************************************************/
	protected INaviObject[] getImages() 
	{
		INaviObject naviObject = getNaviObject(_parent.getInstanceName());

		JNavi_SecondaryMirrorImage childImages[] = null;
		JNavi_MirrorSource mirrorSource = null;

		if((naviObject != null) && naviObject.classIsA("Navi_MirrorSource") && 
			!naviObject.getMarkedForDeletion())  
		{
			// Besides passing the class and deletion checks, the source must still be returned by
			// CIMAPI under its instance name. Otherwise it is treated as absent and no secondaries
			// are queried.
			if(CIMAPI.getInstance().getInstance(naviObject.getInstanceName(), null) != null)
			{
				mirrorSource = JNavi_MirrorSourceFactory.Create(naviObject);
				childImages = mirrorSource.Navi_MirrorSourceHasSecondary(null);
			}
		}

		
		//-------------------------------
		// Now create the NaviObjects
		//-------------------------------
		INaviObject naviObjects[] = null;
		
		// Example: a source with two secondaries yields an array of three, with the source at
		// index 0 and the secondaries at 1 and 2. A source with no secondaries yields just the
		// source, and no valid source yields an empty array.
		if((childImages != null) && (childImages.length > 0))
		{
			naviObjects = new INaviObject[childImages.length + 1];
			naviObjects[0] = mirrorSource.getNaviObject();
			
			for(int i = 0; i < childImages.length; i++)
			{
				naviObjects[i+1] = childImages[i].getNaviObject();
			}
		}
		else
		{
			if(mirrorSource != null)
			{
				naviObjects = new INaviObject[1];
				naviObjects[0] = mirrorSource.getNaviObject();
			}
			else
			{
				naviObjects = new INaviObject[0];
			}
		}
		
		return naviObjects;
	}
}
