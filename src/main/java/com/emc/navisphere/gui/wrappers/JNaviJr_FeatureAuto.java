/*
 * Wraps a remote NaviJr_Feature object on top of JEV_Feature. Each property reader calls
 * testProperty, fetches one named value from _naviObject, and logs and rethrows any failure. Each
 * remote method builds named Param inputs in a fixed order, calls executeMethod with an empty
 * ParamArrayList for outputs, and turns a non-null return value into a JNavi_Error through
 * WrapperUtility and JNavi_ErrorFactory. Only GetAttnMsgs reads outputs back. The association
 * lookup walks NaviJr_FeatureHasAttnNeeded toward NaviJr_AttnNeeded, the reverse of the lookup in
 * JNaviJr_AttnNeededAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

public class JNaviJr_FeatureAuto extends JEV_Feature
{
    /**
     * All four constructors pass their arguments unchanged to JEV_Feature; this class keeps no
     * fields of its own.
     */
    public JNaviJr_FeatureAuto(INaviObject naviObject)
    {
          super(naviObject);
    }

    public JNaviJr_FeatureAuto(INaviObject naviObject, boolean defer)
    {
          super(naviObject, defer);
    }

    public JNaviJr_FeatureAuto(INaviObject naviObject, String[] propertiesList)
    {
          super(naviObject, propertiesList);
    }

    public JNaviJr_FeatureAuto(INaviObject naviObject, boolean defer,
                               String[] propertiesList)
    {
          super(naviObject, defer, propertiesList);
    }

    /**
     * Returns the subsystemID property as a string. A failed read is logged under the
     * NaviJr_Feature name and the exception is rethrown to the caller.
     */
    public String subsystemID() throws Exception
    {
          String retVal = "unavailable";
          testProperty("subsystemID");

          try
          {
                retVal = _naviObject.getPropertyByName(
                               "subsystemID").getValue().getAsString();
          } catch (Exception ex)
          {
                JNfxLog.ERROR("Exception detected obtaining property subsystemID in class NaviJr_Feature",
                               "NaviJr_Feature");
                throw ex;
          }

          return retVal;
    }

    /**
     * Reads isPiranha with getAsBool; failures are logged and rethrown in the same way as
     * subsystemID.
     */
    public boolean isPiranha() throws Exception
    {
          boolean retVal = false;
          testProperty("isPiranha");

          try
          {
                retVal = _naviObject.getPropertyByName(
                               "isPiranha").getValue().getAsBool();
          } catch (Exception ex)
          {
                JNfxLog.ERROR("Exception detected obtaining property isPiranha in class NaviJr_Feature",
                               "NaviJr_Feature");
                throw ex;
          }

          return retVal;
    }

    /**
     * The lookup uses the name exactly as written, IsBigfoot with a capital I, so the remote
     * property must match that spelling.
     */
    public boolean IsBigfoot() throws Exception
    {
          boolean retVal = false;
          testProperty("IsBigfoot");

          try
          {
                retVal = _naviObject.getPropertyByName(
                               "IsBigfoot").getValue().getAsBool();
          } catch (Exception ex)
          {
                JNfxLog.ERROR("Exception detected obtaining property IsBigfoot in class NaviJr_Feature",
                               "NaviJr_Feature");
                throw ex;
          }

          return retVal;
    }

    /**
     * Boolean reader for isNaviExpressEnabled, following the same check, read, log and rethrow
     * sequence.
     */
    public boolean isNaviExpressEnabled() throws Exception
    {
          boolean retVal = false;
          testProperty("isNaviExpressEnabled");

          try
          {
                retVal = _naviObject.getPropertyByName(
                               "isNaviExpressEnabled").getValue().getAsBool();
          } catch (Exception ex)
          {
                JNfxLog.ERROR("Exception detected obtaining property isNaviExpressEnabled in class NaviJr_Feature",
                               "NaviJr_Feature");
                throw ex;
          }

          return retVal;
    }

    /**
     * Boolean reader for NeedsAttention, built the same way as the other property readers.
     */
    public boolean NeedsAttention() throws Exception
    {
          boolean retVal = false;
          testProperty("NeedsAttention");

          try
          {
                retVal = _naviObject.getPropertyByName(
                               "NeedsAttention").getValue().getAsBool();
          } catch (Exception ex)
          {
                JNfxLog.ERROR("Exception detected obtaining property NeedsAttention in class NaviJr_Feature",
                               "NaviJr_Feature");
                throw ex;
          }

          return retVal;
    }

    /**
      * Poll
      **/
    public JNavi_Error Poll(boolean waitTillComplete)
               throws Exception
    {
          // waitTillComplete is sent as the only input. Poll never reads outParams afterwards, so
          // its only result is the converted return value, or null when executeMethod returns
          // null.
          JNavi_Error retVal = null;
          INaviActualParameter inParams[] = new INaviActualParameter[1];
          Param param00 = new Param("waitTillComplete",
                         waitTillComplete);
          inParams[0] = param00;
          ParamArrayList outParams = new ParamArrayList();

          INaviValue returnVal = _naviObject.executeMethod("Poll",
                         inParams,
                         outParams);

          // The return value is passed to WrapperUtility.CopyObjectFromValue with the class name
          // Navi_Error and then to JNavi_ErrorFactory.Create. A failure there is logged and
          // rethrown, and no partial result is returned.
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
                      JNfxLog.ERROR("Exception generated in method Poll obtaining return result",
                                     "Poll");
                      throw ex;
                }
          }

          return retVal;
    }

    /**
      * GetAttnMsgs
      **/
    public JNavi_Error GetAttnMsgs(Vector attnMsgs)
               throws Exception
    {
          JNavi_Error retVal = null;
          INaviActualParameter inParams[] = new INaviActualParameter[1];
          // attnMsgs is both input and output. Every element must be a JEV_BASE wrapper, or the
          // cast throws a ClassCastException. Their instance names are sent in Vector order as one
          // array parameter, and an empty Vector sends an empty array.
          Value[] values_1 = new Value[attnMsgs.size()];

          for(int i = 0; i < attnMsgs.size(); i++)
          {
                JEV_BASE proxy = (JEV_BASE)attnMsgs.elementAt(i);
                Value val = new Value(proxy.getNaviObject().getInstanceName());
                values_1[i] = val;
          }

          Param param00 = new Param("attnMsgs", values_1, "array");
          inParams[0] = param00;
          ParamArrayList outParams = new ParamArrayList();

          INaviValue returnVal = _naviObject.executeMethod("GetAttnMsgs",
                         inParams,
                         outParams);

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
                      JNfxLog.ERROR("Exception generated in method GetAttnMsgs obtaining return result",
                                     "GetAttnMsgs");
                      throw ex;
                }
          }

          // Results are appended to the same Vector after the input elements, which are not
          // removed. For example, two inputs and three returned messages leave five elements, with
          // the last three being new JNavi_Error wrappers.
          INaviActualParameter[] outResults = (INaviActualParameter[])
                         outParams.toArray(new INaviActualParameter[outParams.size()]);

          for (int i=0; i < outResults.length; i++)
          {
                if (outResults[i] == null)
                      continue;

                if (outResults[i].getName().compareTo("attnMsgs") == 0)
                {
                      try
                      {
                            // An array output adds one wrapper per element in array order; a
                            // single value adds exactly one wrapper.
                            if (outResults[i].getValue().getType().isArray())
                            {
                                INaviValue[] values = outResults[i].getValue().getAsArray();
                                for (int j = 0; j < values.length; j++)
                                {
                                      attnMsgs.add( JNavi_ErrorFactory.Create
                                                     ( outResults[i].getValue().getAsArray()[j].getAsObject(), true) );
                                }
                            } else
                            {
                                attnMsgs.add( JNavi_ErrorFactory.Create
                                             ( outResults[i].getValue().getAsObject(), true) );
                            }
                      }
                      catch (Exception ex)
                      {
                            JNfxLog.ERROR("Exception retrieving output parameter attnMsgs in method GetAttnMsgs",
                                           "GetAttnMsgs");
                            // The exception is rethrown after logging. Wrappers appended before
                            // the failure stay in the Vector.
                            throw ex;
                      }
                }
          }

          return retVal;
    }

    /**
      * SwitchPeerUILanguage
      **/
    public JNavi_Error SwitchPeerUILanguage(String strLanguage)
               throws Exception
    {
          // strLanguage is sent under the same parameter name. Only the converted return value
          // comes back, and output parameters are not read.
          JNavi_Error retVal = null;
          INaviActualParameter inParams[] = new INaviActualParameter[1];
          Param param00 = new Param("strLanguage",
                         strLanguage);
          inParams[0] = param00;
          ParamArrayList outParams = new ParamArrayList();

          INaviValue returnVal = _naviObject.executeMethod("SwitchPeerUILanguage",
                         inParams,
                         outParams);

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
                      JNfxLog.ERROR("Exception generated in method SwitchPeerUILanguage obtaining return result",
                                     "SwitchPeerUILanguage");
                      throw ex;
                }
          }

          return retVal;
    }

    /**
      * SwitchPeerEmailLanguage
      **/
    public JNavi_Error SwitchPeerEmailLanguage(String strLanguage)
               throws Exception
    {
          // Same shape as SwitchPeerUILanguage, with the single strLanguage input, but it invokes
          // the remote SwitchPeerEmailLanguage method.
          JNavi_Error retVal = null;
          INaviActualParameter inParams[] = new INaviActualParameter[1];
          Param param00 = new Param("strLanguage",
                         strLanguage);
          inParams[0] = param00;
          ParamArrayList outParams = new ParamArrayList();

          INaviValue returnVal = _naviObject.executeMethod("SwitchPeerEmailLanguage",
                         inParams,
                         outParams);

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
                      JNfxLog.ERROR("Exception generated in method SwitchPeerEmailLanguage obtaining return result",
                                     "SwitchPeerEmailLanguage");
                      throw ex;
                }
          }

          return retVal;
    }

    /**
      * SecurityWindowCommandFromPeer
      **/
    public JNavi_Error SecurityWindowCommandFromPeer(String command)
               throws Exception
    {
          // The command text is sent unchanged as the single input named command. The result is
          // the converted return value, or null.
          JNavi_Error retVal = null;
          INaviActualParameter inParams[] = new INaviActualParameter[1];
          Param param00 = new Param("command",
                         command);
          inParams[0] = param00;
          ParamArrayList outParams = new ParamArrayList();

          INaviValue returnVal = _naviObject.executeMethod("SecurityWindowCommandFromPeer",
                         inParams,
                         outParams);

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
                      JNfxLog.ERROR("Exception generated in method SecurityWindowCommandFromPeer obtaining return result",
                                     "SecurityWindowCommandFromPeer");
                      throw ex;
                }
          }

          return retVal;
    }

    /**
      * DestroySnapCli
      **/
    public JNavi_Error DestroySnapCli(long snapid,
                                      boolean forceDestroy)
               throws Exception
    {
          JNavi_Error retVal = null;
          INaviActualParameter inParams[] = new INaviActualParameter[2];
          // Remote parameter names differ from the Java ones: snapid is sent as lunNumber and
          // forceDestroy as overrideFlag, in that order.
          Param param00 = new Param("lunNumber", snapid);
          inParams[0] = param00;
          Param param01 = new Param("overrideFlag",
                         forceDestroy);
          inParams[1] = param01;
          ParamArrayList outParams = new ParamArrayList();

          INaviValue returnVal = _naviObject.executeMethod("DestroySnapCli",
                         inParams,
                         outParams);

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
                      JNfxLog.ERROR("Exception generated in method DestroySnapCli obtaining return result",
                                     "DestroySnapCli");
                      throw ex;
                }
          }

          return retVal;
    }

    /**
      * PrepareSnapCli
      **/
    public JNavi_Error PrepareSnapCli(long snapCacheID,
                                      String snapCacheRawDeviceName)
               throws Exception
    {
          JNavi_Error retVal = null;
          INaviActualParameter inParams[] = new INaviActualParameter[2];
          // snapCacheID is sent as lunNumber and snapCacheRawDeviceName as hostName, in that
          // order.
          Param param00 = new Param("lunNumber",
                         snapCacheID);
          inParams[0] = param00;
          Param param01 = new Param("hostName",
                         snapCacheRawDeviceName);
          inParams[1] = param01;
          ParamArrayList outParams = new ParamArrayList();

          INaviValue returnVal = _naviObject.executeMethod("PrepareSnapCli",
                         inParams,
                         outParams);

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
                      JNfxLog.ERROR("Exception generated in method PrepareSnapCli obtaining return result",
                                     "PrepareSnapCli");
                      throw ex;
                }
          }

          return retVal;
    }

    /**
      * StartMigrateCli
      **/
    public JNavi_Error StartMigrateCli(String targetLunNumber,
                                       long destRaidGroupId,
                                       boolean forceFlag)
               throws Exception
    {
          JNavi_Error retVal = null;
          INaviActualParameter inParams[] = new INaviActualParameter[3];
          // The three inputs go out in order as lunNumberOrWWN, rgID and overrideFlag.
          // targetLunNumber is passed as text, so it can carry either form that name allows.
          Param param00 = new Param("lunNumberOrWWN",
                         targetLunNumber);
          inParams[0] = param00;
          Param param01 = new Param("rgID", destRaidGroupId);
          inParams[1] = param01;
          Param param02 = new Param("overrideFlag", forceFlag);
          inParams[2] = param02;
          ParamArrayList outParams = new ParamArrayList();

          INaviValue returnVal = _naviObject.executeMethod("StartMigrateCli",
                         inParams,
                         outParams);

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
                      JNfxLog.ERROR("Exception generated in method StartMigrateCli obtaining return result",
                                     "StartMigrateCli");
                      throw ex;
                }
          }

          return retVal;
    }

    /**
      * ExpandMetaLUNCli
      **/
    public JNavi_Error ExpandMetaLUNCli(String lunIDorWWN,
                                        String sizeQualifier,
                                        long size,
                                        long count,
                                        boolean overrideFlag)
               throws Exception
    {
          JNavi_Error retVal = null;
          INaviActualParameter inParams[] = new INaviActualParameter[5];
          // Five inputs go out in this order: lunIDorWWN as lunNumberOrWWN, sizeQualifier as
          // sizeQual, size as cap, count as percent, and overrideFlag under its own name.
          Param param00 = new Param("lunNumberOrWWN", lunIDorWWN);
          inParams[0] = param00;
          Param param01 = new Param("sizeQual", sizeQualifier);
          inParams[1] = param01;
          Param param02 = new Param("cap", size);
          inParams[2] = param02;
          Param param03 = new Param("percent", count);
          inParams[3] = param03;
          Param param04 = new Param("overrideFlag", overrideFlag);
          inParams[4] = param04;
          ParamArrayList outParams = new ParamArrayList();

          INaviValue returnVal = _naviObject.executeMethod("ExpandMetaLUNCli",
                         inParams,
                         outParams);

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
                      JNfxLog.ERROR("Exception generated in method ExpandMetaLUNCli obtaining return result",
                                     "ExpandMetaLUNCli");
                      throw ex;
                }
          }

          return retVal;
    }

    /**
      * NaviJr_FeatureHasAttnNeeded
      **/

    public JNaviJr_AttnNeeded[] NaviJr_FeatureHasAttnNeeded(
                                 String[] propertiesList)
      {
            JNaviJr_AttnNeeded[] retVal = null;

             INaviObject[] objects = CIMAPI
                             .NaviValuesToNaviObjects(_naviObject
                                           .associators("NaviJr_FeatureHasAttnNeeded",
                                                         "NaviJr_AttnNeeded",
                                                          propertiesList));

             // Returns null, not an empty array, when no associated objects come back. Each entry
             // is built by JNaviJr_AttnNeededFactory.Create(object, propertiesList), which forces
             // defer to true. An entry is null when its object's class name is not exactly
             // NaviJr_AttnNeeded.
             if (objects != null && objects.length != 0)
             {
                   int length = objects.length;

                   retVal = new JNaviJr_AttnNeeded[length];

                   for (int i=0 ;i < length ;i++)
                   {
                         retVal[i] = JNaviJr_AttnNeededFactory
                                       .Create(objects[i], propertiesList);
                   }
             }

             return retVal;
      }
}
