package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 *
 * <p>
 * Title: JEV_FileTransferSA
 *
 * </p>
 *
 * <p>
 * Description: The "JEV_FileTransferSA" wrapper.
 *
 * </p>
 *
 */
public class JEV_FileTransferSA extends JEV_FileTransferSAAuto {
	/**
	 * Instantiate a wrapper for class EV_FileTransferSA
	 *
	 */
	public JEV_FileTransferSA(INaviObject naviObject) {
		// Each constructor forwards unchanged to JEV_FileTransferSAAuto. This class adds no
		// behavior, and it is the type returned by EV_HasParentFileTransferSA.
		super(naviObject);
	}

	/**
	 * Instantiate a wrapper for class EV_FileTransferSA
	 *
	 */
	public JEV_FileTransferSA(INaviObject naviObject, boolean populate) {
		super(naviObject,populate);
	}

	/**
	 * Instantiate a wrapper for class EV_FileTransferSA
	 *
	 */
	public JEV_FileTransferSA(INaviObject naviObject, String[] properties) {
		super(naviObject,properties);
	}

	/**
	 * Instantiate a wrapper for class EV_FileTransferSA
	 *
	 */
	public JEV_FileTransferSA(INaviObject naviObject, boolean populate,
			String[] properties) {
		super(naviObject,populate,properties);
	}

}
