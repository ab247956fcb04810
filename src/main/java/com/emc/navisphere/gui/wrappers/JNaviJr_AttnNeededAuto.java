/*
 * Wraps a remote NaviJr_AttnNeeded object for the GUI on top of JEV_BASE, through the inherited
 * _naviObject. It reads the object's attnCode and attnMsg properties and calls its remote
 * GetAttnMsg method. It also follows the NaviJr_FeatureHasAttnNeeded association to the linked
 * features. Property readers call testProperty and then fetch one named value, logging and
 * rethrowing any failure. The method call packs its argument into a Param, runs executeMethod, and
 * turns the return value and the named output parameter into JNavi_Error wrappers through
 * JNavi_ErrorFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviJr_AttnNeededAuto extends JEV_BASE
{
    /**
     * All four constructors hand their arguments unchanged to JEV_BASE, so defer and
     * propertiesList mean whatever JEV_BASE makes of them.
     */
    public JNaviJr_AttnNeededAuto(INaviObject naviObject)
    {
          super(naviObject);
    }

    public JNaviJr_AttnNeededAuto(INaviObject naviObject, boolean defer)
    {
          super(naviObject, defer);
    }

    public JNaviJr_AttnNeededAuto(INaviObject naviObject, String[] propertiesList)
    {
          super(naviObject, propertiesList);
    }

    public JNaviJr_AttnNeededAuto(INaviObject naviObject, boolean defer,
                                  String[] propertiesList)
    {
          super(naviObject, defer, propertiesList);
    }

    /**
     * testProperty("attnCode") is called before the read, and the value is fetched with getAsUInt
     * into a long. An exception from the read is logged under the NaviJr_AttnNeeded name and
     * rethrown unchanged, so callers see the original failure.
     */
    public long attnCode() throws Exception
    {
          long retVal = 0L;
          testProperty("attnCode");

          try
          {
                retVal = _naviObject.getPropertyByName(
                               "attnCode").getValue().getAsUInt();
          } catch (Exception ex)
          {
                JNfxLog.ERROR("Exception detected obtaining property attnCode in class NaviJr_AttnNeeded",
                               "NaviJr_AttnNeeded");
                throw ex;
          }

          return retVal;
    }

    /**
     * Same pattern as attnCode, but the property is read with getAsString.
     */
    public String attnMsg() throws Exception
    {
          String retVal = "unavailable";
          testProperty("attnMsg");

          try
          {
                retVal = _naviObject.getPropertyByName(
                               "attnMsg").getValue().getAsString();
          } catch (Exception ex)
          {
                JNfxLog.ERROR("Exception detected obtaining property attnMsg in class NaviJr_AttnNeeded",
                               "NaviJr_AttnNeeded");
                throw ex;
          }

          return retVal;
    }

    /**
      * GetAttnMsg
      **/
    public JNavi_Error GetAttnMsg(JNavi_Error[] attnMsg)
               throws Exception
    {
          JNavi_Error retVal = null;
          INaviActualParameter inParams[] = new INaviActualParameter[1];
          // attnMsg is a one-element in/out holder. attnMsg[0] must already hold a wrapper,
          // because its instance name is sent as the input. A null or empty array fails here with
          // an exception before any remote call is made.
          Param param00 = new Param("attnMsg",
                         attnMsg[0].getNaviObject().getInstanceName());
          inParams[0] = param00;
          ParamArrayList outParams = new ParamArrayList();

          INaviValue returnVal = _naviObject.executeMethod("GetAttnMsg",
                         inParams,
                         outParams);

          // When executeMethod returns null, retVal stays null. Otherwise the value goes through
          // WrapperUtility.CopyObjectFromValue with the class name Navi_Error and then
          // JNavi_ErrorFactory.Create.
          if (returnVal != null)
          {
                try
                {
                      retVal = JNavi_ErrorFactory.Create(
                                     WrapperUtility.CopyObjectFromValue(
                                                   returnVal, "Navi_Error"), true);
                }

                catch (Exception ex)
                {
                      JNfxLog.ERROR("Exception generated in method GetAttnMsg obtaining return result",
                                     "GetAttnMsg");
                      throw ex;
                }
          }

          // Only output entries named exactly attnMsg are used, and null entries are skipped. If
          // several entries match, the last one processed decides attnMsg[0].
          INaviActualParameter[] outResults = (INaviActualParameter[])
                         outParams.toArray(new INaviActualParameter[outParams.size()]);

          for (int i=0; i < outResults.length; i++)
          {
                if (outResults[i] == null)
                      continue;

                if (outResults[i].getName().compareTo("attnMsg") == 0)
                {
                      try
                      {
                            // An array output supplies only its first element. An empty or null
                            // array leaves attnMsg[0] holding the wrapper the caller passed in.
                            if (outResults[i].getValue().getType().isArray())
                            {
                                INaviValue[] values = outResults[i].getValue().getAsArray();
                                if (values != null && values.length > 0)
                                {
                                    attnMsg[0] = JNavi_ErrorFactory.Create
                                        ( outResults[i].getValue().getAsArray()[0].getAsObject(), true );
                                }
                            } else
                            {
                                attnMsg[0] = JNavi_ErrorFactory.Create
                                        ( outResults[i].getValue().getAsObject(), true);
                            }
                      }
                      catch (Exception ex)
                      {
                            JNfxLog.ERROR("Exception retrieving output parameter attnMsg in method GetAttnMsg",
                                           "GetAttnMsg");
                            // attnMsg[0] is cleared before the rethrow, so after a failure the
                            // caller finds null rather than the input wrapper.
                            attnMsg[0] = null;
                            throw ex;
                      }
                }
          }

          return retVal;
    }

    /**
      * NaviJr_FeatureHasAttnNeeded
      **/

    public JNaviJr_Feature[] NaviJr_FeatureHasAttnNeeded(
                                 String[] propertiesList)
      {
            JNaviJr_Feature[] retVal = null;

             INaviObject[] objects = CIMAPI
                             .NaviValuesToNaviObjects(_naviObject
                                           .associators("NaviJr_FeatureHasAttnNeeded",
                                                         "NaviJr_Feature",
                                                          propertiesList));

             // Returns null, not an empty array, when the association yields no objects. Each
             // entry comes from JNaviJr_FeatureFactory.Create(object, propertiesList), which
             // forces defer to true. An entry stays null when its object's class name is not
             // exactly NaviJr_Feature.
             if (objects != null && objects.length != 0)
             {
                   int length = objects.length;

                   retVal = new JNaviJr_Feature[length];

                   for (int i=0 ;i < length ;i++)
                   {
                         retVal[i] = JNaviJr_FeatureFactory
                                       .Create(objects[i], propertiesList);
                   }
             }

             return retVal;
      }
}
