/*
 * Wraps an interposer-device object: one property getter and one remote call both yield faulted
 * slot numbers, another remote call updates from a second device, and one association returns
 * JEV_Resume wrappers. Property reads go through testProperty and getPropertyByName, while remote
 * calls use executeMethod with a parameter array and an empty ParamArrayList. Failures while
 * converting results are logged via JNfxLog and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_InterposerDeviceAuto extends JEV_Device
    {
      public JEV_InterposerDeviceAuto(INaviObject naviObject)
        {
	  super(naviObject);
        }

      public JEV_InterposerDeviceAuto(INaviObject naviObject,
	  boolean naviUPM)
        {
	  super(naviObject, naviUPM);
        }

      public JEV_InterposerDeviceAuto(INaviObject naviObject,
	  String propertyList [])
        {
	  super(naviObject, propertyList);
        }

      public JEV_InterposerDeviceAuto(INaviObject naviObject,
	  boolean naviUPM, String propertyList [])
        {
	  super(naviObject, naviUPM, propertyList);
        }

      /**
       * Reads the FaultedSlots array property and converts each element with getAsUInt. For
       * example, a three-element property yields long[3] in the same order, and an empty property
       * yields a zero-length array.
       */
      public long [] FaultedSlots()
	throws Exception
        {
	  long [] returnValue = null;

	  String propertyName = "FaultedSlots";
	  testProperty(propertyName);

	  try
	    {
	      INaviValue [] naviArray = (_naviObject.getPropertyByName(propertyName).
		  getValue().getAsArray());

	      int arrayCount = naviArray.length;
	      returnValue = new long[arrayCount];

	      for (int i = 0; i < arrayCount; i++)
	        {
		  returnValue[i] = naviArray[i].getAsUInt();
	        }
	    }
	  catch (Exception e)
	    {
	      JNfxLog.ERROR("Exception detected obtaining " +
                  "property " + propertyName + " in class " +
                  "EV_InterposerDevice", "EV_InterposerDevice");
	      throw e;
	    }

	  return(returnValue);
        }

      /**
       * Returns the remote boolean, or false when there is no reply. The instance name is sent
       * under the parameter name rightHandSide, spelled with a lowercase r, unlike the subsystem
       * wrappers.
       */
      public boolean UpdateInterposerDevice(JEV_InterposerDevice righthandside)
	throws Exception
        {
	  boolean returnValue = false;

	  Param param = new Param("rightHandSide", righthandside.getNaviObject().
	      getInstanceName());

	  INaviActualParameter [] params = new INaviActualParameter[1];
	  params[0] = param;
	  ParamArrayList paramList = new ParamArrayList();

	  INaviValue naviValue =
	      _naviObject.executeMethod("UpdateInterposerDevice", params,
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
                      "UpdateInterposerDevice obtaining return result",
                      "UpdateInterposerDevice");
	          throw e;
	        }
	    }

	  return(returnValue);
        }

      /**
       * Gets faulted slots by invoking the remote GetFaultedSlots method rather than reading the
       * FaultedSlots property. It returns null when the call gives no value, and a zero-length
       * array for an empty reply.
       */
      public long [] GetFaultedSlots()
	throws Exception
        {
	  long [] returnValue = null;

	  INaviActualParameter [] params = new INaviActualParameter[0];
	  ParamArrayList paramList = new ParamArrayList();

	  INaviValue naviValue =
	      _naviObject.executeMethod("GetFaultedSlots", params,
	      paramList);

	  if (naviValue != null) 
            {
	      try
	        {
	          INaviValue [] naviArray = naviValue.getAsArray();
	          int size = naviArray.length;
	          returnValue = new long[size];
	          for (int i = 0; i < size; i++)
	            {
	              returnValue[i] = naviArray[i].getAsUInt();
	            }
	        }
	      catch (Exception e)
	        {
		  JNfxLog.ERROR("Exception generated in method " +
                      "GetFaultedSlots obtaining return result",
                      "GetFaultedSlots");
	          throw e;
	        }
	    }

	  return(returnValue);
        }

      /**
       * Follows the EV_HasResume association to EV_Resume objects and wraps each one through
       * JEV_ResumeFactory with the same propertyList. Returns null, not an empty array, when
       * nothing is associated.
       */
      public JEV_Resume [] EV_HasResume(String propertyList [])
        {
	  JEV_Resume [] returnArray = null;

	  INaviObject [] tempArray = CIMAPI.NaviValuesToNaviObjects(_naviObject
	      .associators(
	      "EV_HasResume", "EV_Resume", propertyList));

	  if (tempArray == null ||
	      tempArray.length == 0)
	    {
	      return(null);
	    }

	  returnArray = new JEV_Resume[tempArray.length];
	  for (int i = 0; i < returnArray.length; i++)
	    {
	      returnArray[i] = JEV_ResumeFactory.Create(tempArray[i],
		  propertyList);
	    }

	  return(returnArray);
        }
    }
