/*
 * Reads the properties of one wrapped management object and follows one of its associations. Each
 * getter passes the property name to testProperty, fetches the value through
 * getPropertyByName().getValue(), and converts it to a string, unsigned integer or boolean. If the
 * fetch or conversion fails, the getter logs the failure under "Navi_SupportedMetrics" and
 * rethrows it. The association method asks _naviObject for associators of class
 * Navi_MetricsFeature and turns the results into objects. It wraps each one with
 * JNavi_MetricsFeatureFactory, using the same property list.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_SupportedMetricsAuto extends JEV_BASE
{
   /**
    * All four constructors pass their arguments unchanged to JEV_BASE, which owns _naviObject and
    * interprets isInstance and propList.
    */
   public JNavi_SupportedMetricsAuto(INaviObject naviObject)
   {
      super(naviObject);
   }

   public JNavi_SupportedMetricsAuto(INaviObject naviObject, boolean isInstance)
   {
      super(naviObject, isInstance);
   }

   public JNavi_SupportedMetricsAuto(INaviObject naviObject, String[] propList)
   {
      super(naviObject, propList);
   }

   public JNavi_SupportedMetricsAuto(INaviObject naviObject, boolean isInstance, String[] propList)
   {
      super(naviObject, isInstance, propList);
   }

   public String SupportedMetricsKey() throws Exception
   {
      String SupportedMetricsKeyReturn = "unavailable";
      final String SAMS_RES_STR = "SupportedMetricsKey";

      // testProperty runs outside the try, so anything it throws reaches the caller without the
      // log entry written in the catch below.
      testProperty(SAMS_RES_STR);

      try
      {
         // The caller gets either this converted value or the rethrown exception, because the
         // catch always rethrows after logging.
         SupportedMetricsKeyReturn = _naviObject.getPropertyByName(SAMS_RES_STR).getValue().getAsString();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property SupportedMetricsKey in class Navi_SupportedMetrics", "Navi_SupportedMetrics");
         throw ex;
      }
      return SupportedMetricsKeyReturn;
   }

   public long metric_enum() throws Exception
   {
      long metric_enumReturn = 0;
      final String SAMS_RES_STR = "metric_enum";

      testProperty(SAMS_RES_STR);

      try
      {
         // The getAsUInt result is stored in a long.
         metric_enumReturn = _naviObject.getPropertyByName(SAMS_RES_STR).getValue().getAsUInt();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property metric_enum in class Navi_SupportedMetrics", "Navi_SupportedMetrics");
         throw ex;
      }
      return metric_enumReturn;
   }

   public long class_enum() throws Exception
   {
      long class_enumReturn = 0;
      final String SAMS_RES_STR = "class_enum";

      testProperty(SAMS_RES_STR);

      try
      {
         class_enumReturn = _naviObject.getPropertyByName(SAMS_RES_STR).getValue().getAsUInt();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property class_enum in class Navi_SupportedMetrics", "Navi_SupportedMetrics");
         throw ex;
      }
      return class_enumReturn;
   }

   public boolean enableTrueDisableFalse() throws Exception
   {
      boolean enableTrueDisableFalseReturn = false;
      final String SAMS_RES_STR = "enableTrueDisableFalse";

      testProperty(SAMS_RES_STR);

      try
      {
         // The conversion uses getAsBool, so a property that is not boolean fails here and is
         // logged before it is rethrown.
         enableTrueDisableFalseReturn = _naviObject.getPropertyByName(SAMS_RES_STR).getValue().getAsBool();
      }
      catch (Exception ex)
      {
         JNfxLog.ERROR("Exception detected obtaining property enableTrueDisableFalse in class Navi_SupportedMetrics", "Navi_SupportedMetrics");
         throw ex;
      }
      return enableTrueDisableFalseReturn;
   }

   public JNavi_MetricsFeature[] Navi_MetricsFeatureHasSupportedMetrics(String[] propList)
   {
      // propList is used both for this query and for building each wrapper below.
      INaviValue[] naviValues = _naviObject.associators("Navi_MetricsFeatureHasSupportedMetrics", "Navi_MetricsFeature", propList);
      JNavi_MetricsFeature[] assocObjReturn = null;
      INaviObject[] assocObjs = CIMAPI.NaviValuesToNaviObjects(naviValues);

      // The method returns null, not an empty array, when the conversion yields null or no
      // objects.
      if (assocObjs != null && assocObjs.length != 0)
      {
         final int NUM_ASSOC_OBJS = assocObjs.length;
         assocObjReturn = new JNavi_MetricsFeature[NUM_ASSOC_OBJS];

         for (int i = 0; i < NUM_ASSOC_OBJS; i++)
         {
            // Each element is whatever the factory returns for that object, and the elements keep
            // the order that associators returned.
            assocObjReturn[i] = JNavi_MetricsFeatureFactory.Create(assocObjs[i], propList);
         }
      }
      return assocObjReturn;
   }

}
