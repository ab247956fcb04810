package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * This adds nothing over JEV_CableAuto. Each constructor passes its arguments on unchanged, so all
 * behaviour lives in JEV_CableAuto and its parents.
 */
public class JEV_Cable extends JEV_CableAuto
{

	/**
	 * Construct a JEV_Cable from an INavi object.
	 * @param naviObject The INavi object.
	 */
	public JEV_Cable(INaviObject naviObject) {
		super(naviObject);
	}

	/**
	 * Construct a JEV_Cable from an INavi object.
	 * @param naviObject The INavi object.
	 * @param  explicit   If true, then refresh
	 */
	public JEV_Cable(INaviObject naviObject, boolean explicit) {
		super(naviObject, explicit);
	}

    /**
     * Construct a JEV_Cable by filling the properties from the naviObject
     * @param naviObject The INavi Object to initialize from
     * @param props The property names to fill
     */
	public JEV_Cable(INaviObject naviObject, String[] props) {
		super(naviObject, props);
	}

    /**
     * Construct a JEV_Cable by explicitly filling the properties from the naviObject if explicit is true
     * @param naviObject The INavi Object to initialize from
     * @param explicit If true, refresh the object
     * @param props The property names to fill
     */
	public JEV_Cable(INaviObject naviObject, boolean explicit, String[] props) {
		// explicit and props are passed together as given, with no defaulting here.
		super(naviObject, explicit, props);
	}



}
