package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *
 * <p>
 * Title: JEV_FileDirectory
 *
 * </p>
 *
 * <p>
 * Description: The "JEV_FileDirectory" wrapper.
 *
 * </p>
 *
 */
public class JEV_FileDirectory extends JEV_FileDirectoryAuto {
	/**
	 * Instantiate a wrapper for class EV_FileDirectory
	 *
	 */
	public JEV_FileDirectory(INaviObject naviObject) {
		// This is the type JEV_FileDirectoryFactory builds. Every constructor forwards unchanged
		// to JEV_FileDirectoryAuto, and this class adds no behavior of its own.
		super(naviObject);
	}

	/**
	 * Instantiate a wrapper for class EV_FileDirectory
	 *
	 */
	public JEV_FileDirectory(INaviObject naviObject, boolean populate) {
		super(naviObject,populate);
	}

	/**
	 * Instantiate a wrapper for class EV_FileDirectory
	 *
	 */
	public JEV_FileDirectory(INaviObject naviObject, String[] properties) {
		super(naviObject,properties);
	}

	/**
	 * Instantiate a wrapper for class EV_FileDirectory
	 *
	 */
	public JEV_FileDirectory(INaviObject naviObject, boolean populate,
			String[] properties) {
		super(naviObject,populate,properties);
	}

}
