/*
 * Concrete JEV_InternalFSL type that JEV_InternalFSLFactory instantiates. It adds nothing to
 * JEV_InternalFSLAuto, and each of its four constructors passes its arguments up unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_InternalFSL extends JEV_InternalFSLAuto
    {
      public JEV_InternalFSL(INaviObject naviObject)
        {
	  super(naviObject);
        }

      public JEV_InternalFSL(INaviObject naviObject,
	  boolean naviUPM)
        {
	  super(naviObject, naviUPM);
        }

      public JEV_InternalFSL(INaviObject naviObject,
	  String propertyList [])
        {
	  super(naviObject, propertyList);
        }

      public JEV_InternalFSL(INaviObject naviObject,
	  boolean naviUPM, String propertyList [])
        {
	  super(naviObject, naviUPM, propertyList);
        }

    }
