/*
 * Exposes one property, LUNNumber, of an EV_InternalFSLPerf object on top of the generic
 * JEV_Object wrapper.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_InternalFSLPerfAuto extends JEV_Object
    {
      public JEV_InternalFSLPerfAuto(INaviObject naviObject)
        {
	  super(naviObject);
        }

      public JEV_InternalFSLPerfAuto(INaviObject naviObject,
	  boolean naviUPM)
        {
	  super(naviObject, naviUPM);
        }

      public JEV_InternalFSLPerfAuto(INaviObject naviObject,
	  String propertyList [])
        {
	  super(naviObject, propertyList);
        }

      public JEV_InternalFSLPerfAuto(INaviObject naviObject,
	  boolean naviUPM, String propertyList [])
        {
	  super(naviObject, naviUPM, propertyList);
        }

      /**
       * Calls testProperty before reading and outside the try, so its failures are not logged
       * here. The value is read with getAsUInt and stored in a long. Any failure during the read
       * is logged under EV_InternalFSLPerf and rethrown rather than returning 0.
       */
      public long LUNNumber()
	throws Exception
        {
	  long returnValue = 0;

	  String propertyName = "LUNNumber";
	  testProperty(propertyName);

	  try
	    {
	      returnValue = (_naviObject.getPropertyByName(propertyName).
		  getValue().getAsUInt());
	    }
	  catch (Exception e)
	    {
	      JNfxLog.ERROR("Exception detected obtaining " +
                  "property " + propertyName + " in class " +
                  "EV_InternalFSLPerf", "EV_InternalFSLPerf");
	      throw e;
	    }

	  return(returnValue);
        }
    }
