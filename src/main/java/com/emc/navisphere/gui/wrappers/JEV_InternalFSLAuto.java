/*
 * Reads the statistics properties of an EV_InternalFSL object and follows one association to its
 * thin pools. Each getter first calls testProperty with the property name, then reads the value
 * from _naviObject and converts it. The four counters are read with getAsUInt64 into a Java long,
 * and the two timestamps with getAsDouble. Failures during the read are logged with the class name
 * EV_InternalFSL and rethrown, so a getter never returns its initial zero after an error. The
 * association method turns each associated object into a JNaviProvision_ThinPool through that
 * type's factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_InternalFSLAuto extends JEV_MLU
    {
      public JEV_InternalFSLAuto(INaviObject naviObject)
        {
	  super(naviObject);
        }

      public JEV_InternalFSLAuto(INaviObject naviObject,
	  boolean naviUPM)
        {
	  super(naviObject, naviUPM);
        }

      public JEV_InternalFSLAuto(INaviObject naviObject,
	  String propertyList [])
        {
	  super(naviObject, propertyList);
        }

      public JEV_InternalFSLAuto(INaviObject naviObject,
	  boolean naviUPM, String propertyList [])
        {
	  super(naviObject, naviUPM, propertyList);
        }

      /**
       * testProperty runs outside the try, so anything it throws reaches the caller without being
       * logged here.
       */
      public long FSLNumberReads()
	throws Exception
        {
	  long returnValue = 0;

	  String propertyName = "FSLNumberReads";
	  testProperty(propertyName);

	  try
	    {
	      // The lookup result is dereferenced directly. A null property or value therefore raises
	      // NullPointerException, which the catch logs and rethrows.
	      returnValue = (_naviObject.getPropertyByName(propertyName).
		  getValue().getAsUInt64());
	    }
	  catch (Exception e)
	    {
	      JNfxLog.ERROR("Exception detected obtaining " +
                  "property " + propertyName + " in class " +
                  "EV_InternalFSL", "EV_InternalFSL");
	      throw e;
	    }

	  return(returnValue);
        }

      public long FSLNumberWrites()
	throws Exception
        {
	  long returnValue = 0;

	  String propertyName = "FSLNumberWrites";
	  testProperty(propertyName);

	  try
	    {
	      returnValue = (_naviObject.getPropertyByName(propertyName).
		  getValue().getAsUInt64());
	    }
	  catch (Exception e)
	    {
	      JNfxLog.ERROR("Exception detected obtaining " +
                  "property " + propertyName + " in class " +
                  "EV_InternalFSL", "EV_InternalFSL");
	      throw e;
	    }

	  return(returnValue);
        }

      public long FSLNumberBlocksRead()
	throws Exception
        {
	  long returnValue = 0;

	  String propertyName = "FSLNumberBlocksRead";
	  testProperty(propertyName);

	  try
	    {
	      returnValue = (_naviObject.getPropertyByName(propertyName).
		  getValue().getAsUInt64());
	    }
	  catch (Exception e)
	    {
	      JNfxLog.ERROR("Exception detected obtaining " +
                  "property " + propertyName + " in class " +
                  "EV_InternalFSL", "EV_InternalFSL");
	      throw e;
	    }

	  return(returnValue);
        }

      public long FSLNumberBlocksWritten()
	throws Exception
        {
	  long returnValue = 0;

	  String propertyName = "FSLNumberBlocksWritten";
	  testProperty(propertyName);

	  try
	    {
	      returnValue = (_naviObject.getPropertyByName(propertyName).
		  getValue().getAsUInt64());
	    }
	  catch (Exception e)
	    {
	      JNfxLog.ERROR("Exception detected obtaining " +
                  "property " + propertyName + " in class " +
                  "EV_InternalFSL", "EV_InternalFSL");
	      throw e;
	    }

	  return(returnValue);
        }

      /**
       * The SPA timestamp is read as a double, unlike the integer counters; FSLPerfTimeStampSPB
       * below does the same for SPB.
       */
      public double FSLPerfTimeStampSPA()
	throws Exception
        {
	  double returnValue = 0;

	  String propertyName = "FSLPerfTimeStampSPA";
	  testProperty(propertyName);

	  try
	    {
	      returnValue = (_naviObject.getPropertyByName(propertyName).
		  getValue().getAsDouble());
	    }
	  catch (Exception e)
	    {
	      JNfxLog.ERROR("Exception detected obtaining " +
                  "property " + propertyName + " in class " +
                  "EV_InternalFSL", "EV_InternalFSL");
	      throw e;
	    }

	  return(returnValue);
        }

      public double FSLPerfTimeStampSPB()
	throws Exception
        {
	  double returnValue = 0;

	  String propertyName = "FSLPerfTimeStampSPB";
	  testProperty(propertyName);

	  try
	    {
	      returnValue = (_naviObject.getPropertyByName(propertyName).
		  getValue().getAsDouble());
	    }
	  catch (Exception e)
	    {
	      JNfxLog.ERROR("Exception detected obtaining " +
                  "property " + propertyName + " in class " +
                  "EV_InternalFSL", "EV_InternalFSL");
	      throw e;
	    }

	  return(returnValue);
        }

      /**
       * Runs the NaviProvision_ThinPoolHasEVInternalFSLs association with result class
       * NaviProvision_ThinPool and passes propertyList both to the query and to each created
       * wrapper. Unlike the getters, it declares no checked exception.
       */
      public JNaviProvision_ThinPool [] NaviProvision_ThinPoolHasEVInternalFSLs(String propertyList [])
        {
	  JNaviProvision_ThinPool [] returnArray = null;

	  INaviObject [] tempArray = CIMAPI.NaviValuesToNaviObjects(_naviObject
	      .associators(
	      "NaviProvision_ThinPoolHasEVInternalFSLs",
	      "NaviProvision_ThinPool", propertyList));

	  // Both a null and an empty associator result collapse to null, so callers must null-check
	  // rather than test the length.
	  if (tempArray == null ||
	      tempArray.length == 0)
	    {
	      return(null);
	    }

	  returnArray = new JNaviProvision_ThinPool[tempArray.length];
	  // Output index i wraps tempArray[i], so the order of the associator result is kept.
	  for (int i = 0; i < returnArray.length; i++)
	    {
	      returnArray[i] = JNaviProvision_ThinPoolFactory.Create(tempArray[i],
		  propertyList);
	    }

	  return(returnArray);
        }
    }
