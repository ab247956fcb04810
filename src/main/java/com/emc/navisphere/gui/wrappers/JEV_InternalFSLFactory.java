/*
 * Builds JEV_InternalFSL wrappers, but only for objects whose class name is exactly
 * EV_InternalFSL; any other class yields null. The shorter overloads all funnel into the
 * four-argument one. Passing a property list turns useNaviUPM on, while the other two overloads
 * set the list to null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_InternalFSLFactory
    {
      public static JEV_InternalFSL Create(INaviObject inaviobject)
        {
	  return(Create(inaviobject, false, null));
        }

      public static JEV_InternalFSL Create(INaviObject inaviobject,
	  boolean useNaviUPM)
        {
	  return(Create(inaviobject, useNaviUPM, null));
        }

      public static JEV_InternalFSL Create(INaviObject inaviobject,
	  String properties [])
        {
	  return(Create(inaviobject, true, properties));
        }

      public static JEV_InternalFSL Create(INaviObject inaviobject,
	  boolean useNaviUPM, String properties [])
        {
	  JEV_InternalFSL returnObject = null;

	  // The match is case-sensitive. A null inaviobject or instance name throws
	  // NullPointerException instead of returning null.
	  if (inaviobject.getInstanceName().getClassName().equals("EV_InternalFSL") == true)
            {
	      returnObject = new JEV_InternalFSL(inaviobject, useNaviUPM,
		  properties);
	    }

	  return(returnObject);
        }
    }
