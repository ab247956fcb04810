/*
 * Wraps a JBOD subsystem object by adding an update call and a traversal to DAE cabinets on top of
 * JEV_Subsystem. The update sends another subsystem's instance name to a remote method and reads
 * back a boolean. The traversal wraps each associated cabinet through JEV_DAECabinetFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_JBODSubsystemAuto extends JEV_Subsystem
    {
      public JEV_JBODSubsystemAuto(INaviObject naviObject)
        {
	  super(naviObject);
        }

      public JEV_JBODSubsystemAuto(INaviObject naviObject,
	  boolean naviUPM)
        {
	  super(naviObject, naviUPM);
        }

      public JEV_JBODSubsystemAuto(INaviObject naviObject,
	  String propertyList [])
        {
	  super(naviObject, propertyList);
        }

      public JEV_JBODSubsystemAuto(INaviObject naviObject,
	  boolean naviUPM, String propertyList [])
        {
	  super(naviObject, naviUPM, propertyList);
        }

      /**
       * Returns false when the remote call gives no value. A reply that is not boolean is logged
       * and rethrown, and a null righthandside throws NullPointerException before the call.
       */
      public boolean UpdateJBODSubsystem(JEV_JBODSubsystem righthandside)
	throws Exception
        {
	  boolean returnValue = false;

	  // The other subsystem is passed by instance name under the parameter name RightHandSide.
	  Param param = new Param("RightHandSide", righthandside.getNaviObject().
	      getInstanceName());

	  INaviActualParameter [] params = new INaviActualParameter[1];
	  params[0] = param;
	  ParamArrayList paramList = new ParamArrayList();

	  INaviValue naviValue =
	      _naviObject.executeMethod("UpdateJBODSubsystem", params,
	      paramList);

	  if (naviValue != null) 
            {
	      try
	        {
	          returnValue = naviValue.getAsBool();
	        }
	      catch (Exception e)
	        {
		  JNfxLog.ERROR("Exception generated in method " +
                      "UpdateJBODSubsystem obtaining return result",
                      "UpdateJBODSubsystem");
	          throw e;
	        }
	    }

	  return(returnValue);
        }

      /**
       * Runs the EV_HasDAECabinet association with result class EV_DAECabinet and passes
       * propertyList through to each factory call. An empty or null result gives null.
       */
      public JEV_DAECabinet [] EV_HasDAECabinet(String propertyList [])
        {
	  JEV_DAECabinet [] returnArray = null;

	  INaviObject [] tempArray = CIMAPI.NaviValuesToNaviObjects(_naviObject
	      .associators(
	      "EV_HasDAECabinet", "EV_DAECabinet", propertyList));

	  if (tempArray == null ||
	      tempArray.length == 0)
	    {
	      return(null);
	    }

	  returnArray = new JEV_DAECabinet[tempArray.length];
	  // Each index maps one-to-one to tempArray, so the cabinet order follows the associator
	  // result.
	  for (int i = 0; i < returnArray.length; i++)
	    {
	      returnArray[i] = JEV_DAECabinetFactory.Create(tempArray[i],
		  propertyList);
	    }

	  return(returnArray);
        }
    }
