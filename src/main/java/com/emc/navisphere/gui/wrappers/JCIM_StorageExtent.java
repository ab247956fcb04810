/*
 * Concrete wrapper for CIM storage extents. Its four constructors only forward the object, the
 * refresh flag and the property list to JCIM_StorageExtentAuto, so any behaviour comes from that
 * class and its parents.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JCIM_StorageExtent extends JCIM_StorageExtentAuto {
		
	public JCIM_StorageExtent( INaviObject naviObject ) {
		super( naviObject );
	}
			
	public JCIM_StorageExtent( INaviObject naviObject, boolean bDoNaviRefresh ) {
		super( naviObject, bDoNaviRefresh );
	}
	
	public JCIM_StorageExtent( INaviObject naviObject, String[] properties ) {
		super( naviObject, properties );
	}
				
	public JCIM_StorageExtent( INaviObject naviObject, boolean bDoNaviRefresh, String[] properties ) {
		super( naviObject, bDoNaviRefresh, properties );
	}
}
