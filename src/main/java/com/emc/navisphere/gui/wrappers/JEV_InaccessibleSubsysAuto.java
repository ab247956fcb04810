/*
 * Wraps a remote inaccessible-subsystem object and turns its remote calls into typed Java results.
 * Each method builds a parameter array and an empty ParamArrayList, then calls executeMethod on
 * the _naviObject inherited through JEV_Subsystem, and converts the INaviValue it gets back. If
 * the reply is null, the method returns its default (null or false). If conversion fails, the
 * method logs through JNfxLog and rethrows the same exception. The four constructors only forward
 * their arguments to the superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_InaccessibleSubsysAuto extends JEV_Subsystem
    {
      public JEV_InaccessibleSubsysAuto(INaviObject naviObject)
        {
	  super(naviObject);
        }

      public JEV_InaccessibleSubsysAuto(INaviObject naviObject,
	  boolean naviUPM)
        {
	  super(naviObject, naviUPM);
        }

      public JEV_InaccessibleSubsysAuto(INaviObject naviObject,
	  String propertyList [])
        {
	  super(naviObject, propertyList);
        }

      public JEV_InaccessibleSubsysAuto(INaviObject naviObject,
	  boolean naviUPM, String propertyList [])
        {
	  super(naviObject, naviUPM, propertyList);
        }

      /**
       * Calls the remote GetFailureDescription method with no arguments and wraps the reply as a
       * JEV_ERROR. Returns null when the call yields no value.
       */
      public JEV_ERROR GetFailureDescription()
	throws Exception
        {
	  JEV_ERROR returnValue = null;

	  INaviActualParameter [] params = new INaviActualParameter[0];
	  ParamArrayList paramList = new ParamArrayList();

	  INaviValue naviValue =
	      _naviObject.executeMethod("GetFailureDescription", params,
	      paramList);

	  if (naviValue != null) 
            {
	      try
	        {
	          // The reply is first copied into an INaviObject of class EV_ERROR, because
	          // JEV_ERRORFactory works on objects rather than raw values. The factory is then
	          // called with true as its second argument.
	          INaviObject objectValue = WrapperUtility.
		      CopyObjectFromValue(naviValue, "EV_ERROR");

	          returnValue = JEV_ERRORFactory.Create(objectValue, true);
	        }
	      catch (Exception e)
	        {
		  JNfxLog.ERROR("Exception generated in method " +
                      "GetFailureDescription obtaining return result",
                      "GetFailureDescription");
	          throw e;
	        }
	    }

	  return(returnValue);
        }

      /**
       * Returns the remote method's boolean result, or false when the call returns no value. A
       * null righthandside fails with NullPointerException before any remote call is made.
       */
      public boolean UpdateInaccessibleSubsys(JEV_InaccessibleSubsys righthandside)
	throws Exception
        {
	  boolean returnValue = false;

	  // The other subsystem is sent by its instance name, not as a wrapper object, under the
	  // parameter name RightHandSide.
	  Param param = new Param("RightHandSide", righthandside.getNaviObject().
	      getInstanceName());

	  INaviActualParameter [] params = new INaviActualParameter[1];
	  params[0] = param;
	  ParamArrayList paramList = new ParamArrayList();

	  INaviValue naviValue =
	      _naviObject.executeMethod("UpdateInaccessibleSubsys", params,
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
                      "UpdateInaccessibleSubsys obtaining return result",
                      "UpdateInaccessibleSubsys");
	          throw e;
	        }
	    }

	  return(returnValue);
        }

      /**
       * Replaces the inherited GetStatus with a direct remote call. A null reply gives null, while
       * an empty array reply gives a zero-length array.
       */
      @Override
      public String [] GetStatus()
	throws Exception
        {
	  String [] returnValue = null;

	  INaviActualParameter [] params = new INaviActualParameter[0];
	  ParamArrayList paramList = new ParamArrayList();

	  INaviValue naviValue =
	      _naviObject.executeMethod("GetStatus", params,
	      paramList);

	  if (naviValue != null) 
            {
	      try
	        {
	          // Elements keep their remote order; for example, a two-element reply becomes
	          // String[2] with index 0 taken from naviArray[0].
	          INaviValue [] naviArray = naviValue.getAsArray();
	          int size = naviArray.length;
	          returnValue = new String[size];
	          for (int i = 0; i < size; i++)
	            {
	              returnValue[i] = naviArray[i].getAsString();
	            }
	        }
	      catch (Exception e)
	        {
		  JNfxLog.ERROR("Exception generated in method " +
                      "GetStatus obtaining return result",
                      "GetStatus");
	          throw e;
	        }
	    }

	  return(returnValue);
        }
    }
