/*
 * Wraps a remote path object and adds nothing to its generated base JEV_ClariionPathAuto except
 * four constructors.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/*******************************************************************************
 **                                                                           **
 **                  WRAPPER CLASS FOR EV_CLARIIONPATH                        **
 **                                                                           **
 *******************************************************************************/



public class JEV_ClariionPath extends JEV_ClariionPathAuto
{
	/************************   Constuctors ************************/

	public JEV_ClariionPath(INaviObject           naviObject                                    ) { super(naviObject               ); }
	/**
	 * Each constructor forwards its arguments unchanged to the JEV_ClariionPathAuto constructor
	 * with the same parameters.
	 */
	public JEV_ClariionPath(INaviObject           naviObject, boolean theIsAttributeListComplete) { super(naviObject, theIsAttributeListComplete        ); }
	public JEV_ClariionPath(INaviObject           naviObject, String[] theAttributeList         ) { super(naviObject, theAttributeList        ); }
    public JEV_ClariionPath(INaviObject           naviObject, boolean theIsAttributeListComplete, 
		String[] theAttributeList                                           ) { super(naviObject, theIsAttributeListComplete, theAttributeList); }

}
