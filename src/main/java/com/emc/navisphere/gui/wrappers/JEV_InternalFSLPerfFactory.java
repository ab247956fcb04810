/*
 * Builds JEV_InternalFSLPerf wrappers only for objects whose class name is exactly
 * EV_InternalFSLPerf, and returns null for any other class. The one-argument overload sets
 * useNaviUPM to false. Supplying a property list forces useNaviUPM to true.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_InternalFSLPerfFactory
    {
      public static JEV_InternalFSLPerf Create(INaviObject inaviobject)
        {
	  return(Create(inaviobject, false, null));
        }

      public static JEV_InternalFSLPerf Create(INaviObject inaviobject,
	  boolean useNaviUPM)
        {
	  return(Create(inaviobject, useNaviUPM, null));
        }

      public static JEV_InternalFSLPerf Create(INaviObject inaviobject,
	  String properties [])
        {
	  return(Create(inaviobject, true, properties));
        }

      public static JEV_InternalFSLPerf Create(INaviObject inaviobject,
	  boolean useNaviUPM, String properties [])
        {
	  JEV_InternalFSLPerf returnObject = null;

	  // A null inaviobject or instance name makes this comparison throw NullPointerException.
	  if (inaviobject.getInstanceName().getClassName().equals("EV_InternalFSLPerf") == true)
            {
	      returnObject = new JEV_InternalFSLPerf(inaviobject, useNaviUPM,
		  properties);
	    }

	  return(returnObject);
        }
    }
