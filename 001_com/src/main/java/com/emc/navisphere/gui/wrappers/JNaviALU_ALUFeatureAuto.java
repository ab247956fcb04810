package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wraps an INaviObject of class NaviALU_ALUFeature. The property getters read values by name, and
 * the other methods invoke server methods of the same name. Each getter or method logs a failure
 * and then rethrows it, so callers get the exception rather than a default value.
 */
public class JNaviALU_ALUFeatureAuto extends JEV_Feature
{

  /**
   * Initializes a new instance of the JNaviALU_ALUFeatureAuto class.
   * @param    naviObject an object of type INaviObject.
   */
  public JNaviALU_ALUFeatureAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  /**
   * Initializes a new instance of the JNaviALU_ALUFeatureAuto class.
   * @param    naviObject an object of type INaviObject.
   * @param    retrieveProps a boolean.
   */
  public JNaviALU_ALUFeatureAuto(INaviObject naviObject, boolean retrieveProps)
  {
    super(naviObject, retrieveProps);
  }

  /**
   * Initializes a new instance of the JNaviALU_ALUFeatureAuto class.
   * @param    naviObject an object of type INaviObject.
   * @param    propertiesToRetrieve an array of Strings.
   */
  public JNaviALU_ALUFeatureAuto(INaviObject naviObject, String[] propertiesToRetrieve)
  {
    super(naviObject, propertiesToRetrieve);
  }

  /**
   * Initializes a new instance of the JNaviALU_ALUFeatureAuto class.
   * @param    naviObject an object of type INaviObject.
   * @param    retrieveProps a boolean.
   * @param    propertiesToRetrieve an array of Strings.
   */
  public JNaviALU_ALUFeatureAuto(INaviObject naviObject, boolean retrieveProps, String[] propertiesToRetrieve)
  {
    super(naviObject, retrieveProps, propertiesToRetrieve);
  }



  /**
   * Obtains property : 'FeatureID' 
   * @return 		FeatureID
   * @exception Exception  Thrown if problem obtaining property.
   */

  public String FeatureID() throws Exception
  {
      // A successful read replaces this value and every failure is rethrown, so the caller never
      // sees it.
      String result = "unavailable";
    // This runs outside the try, so anything it throws skips the log entry below.
    testProperty("FeatureID");
    try
    {
      result = (_naviObject.getPropertyByName("FeatureID").getValue().getAsString());
    } catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property FeatureID in class NaviALU_ALUFeature", "NaviALU_ALUFeature");
      throw ex;
    }
    return(result);
  }

  /**
   * Obtains property : 'IsALUSupported' 
   * @return 		IsALUSupported
   * @exception Exception  Thrown if problem obtaining property.
   */

  public boolean IsALUSupported() throws Exception
  {
      boolean result = false;
    testProperty("IsALUSupported");
    try
    {
      result = (_naviObject.getPropertyByName("IsALUSupported").getValue().getAsBool());
    } catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property IsALUSupported in class NaviALU_ALUFeature", "NaviALU_ALUFeature");
      throw ex;
    }
    return(result);
  }

  /**
   * Obtains property : 'MaxVolumes' 
   * @return 		MaxVolumes
   * @exception Exception  Thrown if problem obtaining property.
   */

  public long MaxVolumes() throws Exception
  {
      long result = 0;
    testProperty("MaxVolumes");
    try
    {
      // The int read widens to long without loss. The other count getters below do the same.
      result = (_naviObject.getPropertyByName("MaxVolumes").getValue().getAsInt());
    } catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property MaxVolumes in class NaviALU_ALUFeature", "NaviALU_ALUFeature");
      throw ex;
    }
    return(result);
  }

  /**
   * Obtains property : 'MaxLUNsPerComponent' 
   * @return 		MaxLUNsPerComponent
   * @exception Exception  Thrown if problem obtaining property.
   */

  public long MaxLUNsPerComponent() throws Exception
  {
      long result = 0;
    testProperty("MaxLUNsPerComponent");
    try
    {
      result = (_naviObject.getPropertyByName("MaxLUNsPerComponent").getValue().getAsInt());
    } catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property MaxLUNsPerComponent in class NaviALU_ALUFeature", "NaviALU_ALUFeature");
      throw ex;
    }
    return(result);
  }

  /**
   * Obtains property : 'MaxComponentsPerALU' 
   * @return 		MaxComponentsPerALU
   * @exception Exception  Thrown if problem obtaining property.
   */

  public long MaxComponentsPerALU() throws Exception
  {
      long result = 0;
    testProperty("MaxComponentsPerALU");
    try
    {
      result = (_naviObject.getPropertyByName("MaxComponentsPerALU").getValue().getAsInt());
    } catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property MaxComponentsPerALU in class NaviALU_ALUFeature", "NaviALU_ALUFeature");
      throw ex;
    }
    return(result);
  }

  /**
   * Obtains property : 'DefaultStripeElementSize' 
   * @return 		DefaultStripeElementSize
   * @exception Exception  Thrown if problem obtaining property.
   */

  public long DefaultStripeElementSize() throws Exception
  {
      long result = 0;
    testProperty("DefaultStripeElementSize");
    try
    {
      // This is the only getter that reads its value as unsigned; the count getters use the signed
      // read.
      result = (_naviObject.getPropertyByName("DefaultStripeElementSize").getValue().getAsUInt());
    } catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property DefaultStripeElementSize in class NaviALU_ALUFeature", "NaviALU_ALUFeature");
      throw ex;
    }
    return(result);
  }

  /**
   * Obtains property : 'NumberOfALUs' 
   * @return 		NumberOfALUs
   * @exception Exception  Thrown if problem obtaining property.
   */

  public long NumberOfALUs() throws Exception
  {
      long result = 0;
    testProperty("NumberOfALUs");
    try
    {
      result = (_naviObject.getPropertyByName("NumberOfALUs").getValue().getAsInt());
    } catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfALUs in class NaviALU_ALUFeature", "NaviALU_ALUFeature");
      throw ex;
    }
    return(result);
  }

  /**
   * Executes method : 'CreateALU' 
   *
   * @param    Name String 
   * @param    AlignmentOffset long 
   * @param    ConfiguredUser long 
   * @param    MasterLUN String 
   * @param    ElementSize long 
   * @param    AutoAssign boolean 
   * @param    AutoTrespass boolean 
   * @param    DefaultOwner long 
   * @param    ExpansionRate long 
   * @param    BaseOverwrite boolean 
   * @param    ComponentExpansion boolean 
   * @param    LUList String[] 
   * @param    PollAfterOperation boolean 
   * @return 		JNavi_Error, or null if no result was returned
   * @exception Exception  Thrown if problem executing method.
   */

  public JNavi_Error CreateALU(String Name,  long AlignmentOffset,  long ConfiguredUser,  String MasterLUN,  long ElementSize,  boolean AutoAssign,  boolean AutoTrespass,  long DefaultOwner,  long ExpansionRate,  boolean BaseOverwrite,  boolean ComponentExpansion,  String[] LUList,  boolean PollAfterOperation) throws Exception
  {

    // Stays null when the server call returns no value, which the caller takes to mean no error
    // object.
    JNavi_Error error = null;

    // initialize method input parameters
    Param Name_param = new Param("Name", Name);
    Param AlignmentOffset_param = new Param("AlignmentOffset", AlignmentOffset);
    // Only this parameter is built with the extra true flag; CreateALUWithNumber builds it the
    // same way.
    Param ConfiguredUser_param = new Param("ConfiguredUser", ConfiguredUser, true);
    Param MasterLUN_param = new Param("MasterLUN", MasterLUN);
    Param ElementSize_param = new Param("ElementSize", ElementSize);
    Param AutoAssign_param = new Param("AutoAssign", AutoAssign);
    Param AutoTrespass_param = new Param("AutoTrespass", AutoTrespass);
    Param DefaultOwner_param = new Param("DefaultOwner", DefaultOwner);
    Param ExpansionRate_param = new Param("ExpansionRate", ExpansionRate);
    Param BaseOverwrite_param = new Param("BaseOverwrite", BaseOverwrite);
    Param ComponentExpansion_param = new Param("ComponentExpansion", ComponentExpansion);
    // LUList must not be null. An empty list is sent as an empty array. Each name is wrapped in
    // its own Value, so a three-name list yields a three-element "array" parameter.
    Value[] LUList_param_va = new Value[LUList.length];
    for(int i1=0; i1 < LUList.length; i1++)
    {
      LUList_param_va[i1] = new Value(LUList[i1]);
    }
    Param LUList_param = new Param("LUList", LUList_param_va, "array");
    Param PollAfterOperation_param = new Param("PollAfterOperation", PollAfterOperation);
    // The order matches the method signature and is kept in CreateALUWithNumber, which adds Number
    // after ExpansionRate.
    INaviActualParameter[] inParams = 
    {
      Name_param,
      AlignmentOffset_param,
      ConfiguredUser_param,
      MasterLUN_param,
      ElementSize_param,
      AutoAssign_param,
      AutoTrespass_param,
      DefaultOwner_param,
      ExpansionRate_param,
      BaseOverwrite_param,
      ComponentExpansion_param,
      LUList_param,
      PollAfterOperation_param
    };

    ParamArrayList outParams = new ParamArrayList();
    // This method reads nothing back from outParams; only the return value is examined.
    INaviValue result = _naviObject.executeMethod("CreateALU", inParams, outParams);
    if(result != null)
    {
      try
      {
        // The raw return value is converted into a Navi_Error object. A conversion failure is
        // logged and rethrown, so no partial error object is returned.
        error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
      } catch(Exception ex)
      {
        JNfxLog.ERROR("Exception generated in method CreateALUobtaining return result", "CreateALU");
        throw ex;
      }
    } // end if

    return(error);  
  }

  /**
   * Executes method : 'CreateALUWithNumber' 
   *
   * @param    Name String 
   * @param    AlignmentOffset long 
   * @param    ConfiguredUser long 
   * @param    MasterLUN String 
   * @param    ElementSize long 
   * @param    AutoAssign boolean 
   * @param    AutoTrespass boolean 
   * @param    DefaultOwner long 
   * @param    ExpansionRate long 
   * @param    Number long 
   * @param    BaseOverwrite boolean 
   * @param    ComponentExpansion boolean 
   * @param    LUList String[] 
   * @param    PollAfterOperation boolean 
   * @return 		JNavi_Error, or null if no result was returned
   * @exception Exception  Thrown if problem executing method.
   */

  public JNavi_Error CreateALUWithNumber(String Name,  long AlignmentOffset,  long ConfiguredUser,  String MasterLUN,  long ElementSize,  boolean AutoAssign,  boolean AutoTrespass,  long DefaultOwner,  long ExpansionRate,  long Number,  boolean BaseOverwrite,  boolean ComponentExpansion,  String[] LUList,  boolean PollAfterOperation) throws Exception
  {

    // Identical to CreateALU except that Number is sent between ExpansionRate and BaseOverwrite.
    // Any change to one method must be mirrored in the other.
    JNavi_Error error = null;

    // initialize method input parameters
    Param Name_param = new Param("Name", Name);
    Param AlignmentOffset_param = new Param("AlignmentOffset", AlignmentOffset);
    Param ConfiguredUser_param = new Param("ConfiguredUser", ConfiguredUser, true);
    Param MasterLUN_param = new Param("MasterLUN", MasterLUN);
    Param ElementSize_param = new Param("ElementSize", ElementSize);
    Param AutoAssign_param = new Param("AutoAssign", AutoAssign);
    Param AutoTrespass_param = new Param("AutoTrespass", AutoTrespass);
    Param DefaultOwner_param = new Param("DefaultOwner", DefaultOwner);
    Param ExpansionRate_param = new Param("ExpansionRate", ExpansionRate);
    Param Number_param = new Param("Number", Number);
    Param BaseOverwrite_param = new Param("BaseOverwrite", BaseOverwrite);
    Param ComponentExpansion_param = new Param("ComponentExpansion", ComponentExpansion);
    Value[] LUList_param_va = new Value[LUList.length];
    for(int i1=0; i1 < LUList.length; i1++)
    {
      LUList_param_va[i1] = new Value(LUList[i1]);
    }
    Param LUList_param = new Param("LUList", LUList_param_va, "array");
    Param PollAfterOperation_param = new Param("PollAfterOperation", PollAfterOperation);
    INaviActualParameter[] inParams = 
    {
      Name_param,
      AlignmentOffset_param,
      ConfiguredUser_param,
      MasterLUN_param,
      ElementSize_param,
      AutoAssign_param,
      AutoTrespass_param,
      DefaultOwner_param,
      ExpansionRate_param,
      Number_param,
      BaseOverwrite_param,
      ComponentExpansion_param,
      LUList_param,
      PollAfterOperation_param
    };

    ParamArrayList outParams = new ParamArrayList();
    INaviValue result = _naviObject.executeMethod("CreateALUWithNumber", inParams, outParams);
    if(result != null)
    {
      try
      {
        error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
      } catch(Exception ex)
      {
        JNfxLog.ERROR("Exception generated in method CreateALUWithNumberobtaining return result", "CreateALUWithNumber");
        throw ex;
      }
    } // end if

    return(error);  
  }

  /**
   * Executes method : 'SetProperties' 
   *
   * @param    DefaultStripeElementSize long 
   * @return 		JNavi_Error, or null if no result was returned
   * @exception Exception  Thrown if problem executing method.
   */

  public JNavi_Error SetProperties(long DefaultStripeElementSize) throws Exception
  {

    // A server call with no return value leaves this null.
    JNavi_Error error = null;

    // initialize method input parameters
    Param DefaultStripeElementSize_param = new Param("DefaultStripeElementSize", DefaultStripeElementSize);
    INaviActualParameter[] inParams = 
    {
      DefaultStripeElementSize_param
    };

    ParamArrayList outParams = new ParamArrayList();
    INaviValue result = _naviObject.executeMethod("SetProperties", inParams, outParams);
    if(result != null)
    {
      try
      {
        error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
      } catch(Exception ex)
      {
        JNfxLog.ERROR("Exception generated in method SetPropertiesobtaining return result", "SetProperties");
        throw ex;
      }
    } // end if

    return(error);  
  }

  /**
   * Executes method : 'CanLUBeExpanded' 
   *
   * @param    luWWN String 
   * @param    UsedForExpansion boolean 
   * @param    CanLUExpand[] boolean IOE 
   * @param    WhyNotExpand String[] IOE 
   * @param    CanLUGrow[] boolean IOE 
   * @param    WhyNotGrow String[] IOE 
   * @return 		JNavi_Error, or null if no result was returned
   * @exception Exception  Thrown if problem executing method.
   */

  public JNavi_Error CanLUBeExpanded(String luWWN,  boolean UsedForExpansion,  boolean[] CanLUExpand,  String[] WhyNotExpand,  boolean[] CanLUGrow,  String[] WhyNotGrow) throws Exception
  {

    // Each array argument is a holder with at least one element. Element 0 is sent as input and is
    // overwritten with the server's output of the same name. An empty holder fails with
    // ArrayIndexOutOfBoundsException before any call is made.
    JNavi_Error error = null;

    // initialize method input parameters
    Param luWWN_param = new Param("luWWN", luWWN);
    Param UsedForExpansion_param = new Param("UsedForExpansion", UsedForExpansion);
    // The current contents of the holders go out as inputs, so callers must fill element 0 even
    // when they only want the result.
    Param CanLUExpand_param = new Param("CanLUExpand", CanLUExpand[0]);
    Param WhyNotExpand_param = new Param("WhyNotExpand", WhyNotExpand[0]);
    Param CanLUGrow_param = new Param("CanLUGrow", CanLUGrow[0]);
    Param WhyNotGrow_param = new Param("WhyNotGrow", WhyNotGrow[0]);
    INaviActualParameter[] inParams = 
    {
      luWWN_param,
      UsedForExpansion_param,
      CanLUExpand_param,
      WhyNotExpand_param,
      CanLUGrow_param,
      WhyNotGrow_param
    };

    ParamArrayList outParams = new ParamArrayList();
    INaviValue result = _naviObject.executeMethod("CanLUBeExpanded", inParams, outParams);
    if(result != null)
    {
      try
      {
        error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
      } catch(Exception ex)
      {
        JNfxLog.ERROR("Exception generated in method CanLUBeExpandedobtaining return result", "CanLUBeExpanded");
        throw ex;
      }
    } // end if

    // Outputs are copied back only after the error object has been built. If that conversion
    // throws, every holder keeps the caller's value.
    INaviActualParameter[] outParamsArray = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
    for(int i1=0; i1 < outParamsArray.length; i1++)
    {
      // Null entries in the returned list are skipped rather than dereferenced.
      if(outParamsArray[i1] == null) continue;

      // Outputs are matched by exact, case-sensitive name. A holder whose name never comes back
      // keeps the value the caller passed in.
      if (outParamsArray[i1].getName().compareTo("CanLUExpand") == 0)
      {
        try
        {
          // The value may come back as an array. Only its first element is used, and an empty
          // array throws into the catch below.
          if(outParamsArray[i1].getValue().getType().isArray())
          {
            CanLUExpand[0] = outParamsArray[i1].getValue().getAsArray()[0].getAsBool();
          } else
          {
            CanLUExpand[0] = outParamsArray[i1].getValue().getAsBool();
          }
        }catch(Exception ex)
        {
          JNfxLog.ERROR("Exception retrieving output parameter CanLUExpand in method CanLUBeExpanded", "CanLUBeExpanded");
          // On failure this holder is reset before the rethrow. Holders filled earlier in the loop
          // keep their new values.
          CanLUExpand[0] = false;
          throw ex;
        }
      }

      if (outParamsArray[i1].getName().compareTo("WhyNotExpand") == 0)
      {
        try
        {
          if(outParamsArray[i1].getValue().getType().isArray())
          {
            WhyNotExpand[0] = outParamsArray[i1].getValue().getAsArray()[0].getAsString();
          } else
          {
            WhyNotExpand[0] = outParamsArray[i1].getValue().getAsString();
          }
        }catch(Exception ex)
        {
          JNfxLog.ERROR("Exception retrieving output parameter WhyNotExpand in method CanLUBeExpanded", "CanLUBeExpanded");
          // "unavailable" marks the text output as not read. The exception is still rethrown.
          WhyNotExpand[0] = "unavailable";
          throw ex;
        }
      }

      if (outParamsArray[i1].getName().compareTo("CanLUGrow") == 0)
      {
        try
        {
          if(outParamsArray[i1].getValue().getType().isArray())
          {
            CanLUGrow[0] = outParamsArray[i1].getValue().getAsArray()[0].getAsBool();
          } else
          {
            CanLUGrow[0] = outParamsArray[i1].getValue().getAsBool();
          }
        }catch(Exception ex)
        {
          JNfxLog.ERROR("Exception retrieving output parameter CanLUGrow in method CanLUBeExpanded", "CanLUBeExpanded");
          CanLUGrow[0] = false;
          throw ex;
        }
      }

      if (outParamsArray[i1].getName().compareTo("WhyNotGrow") == 0)
      {
        try
        {
          if(outParamsArray[i1].getValue().getType().isArray())
          {
            WhyNotGrow[0] = outParamsArray[i1].getValue().getAsArray()[0].getAsString();
          } else
          {
            WhyNotGrow[0] = outParamsArray[i1].getValue().getAsString();
          }
        }catch(Exception ex)
        {
          JNfxLog.ERROR("Exception retrieving output parameter WhyNotGrow in method CanLUBeExpanded", "CanLUBeExpanded");
          WhyNotGrow[0] = "unavailable";
          throw ex;
        }
      }

    } // end method for loop

    return(error);  
  }

  /**
   * Executes method : 'GetALUByWWN' 
   *
   * @param    aluWWN String 
   * @param    aluInstance NaviALU_ALU IOE 
   * @return 		JNavi_Error, or null if no result was returned
   * @exception Exception  Thrown if problem executing method.
   */

  public JNavi_Error GetALUByWWN(String aluWWN,  JNaviALU_ALU[] aluInstance) throws Exception
  {

    // aluInstance is a one-element holder, and element 0 must already hold an ALU wrapper. Its
    // instance name is sent as input, so a null element fails with NullPointerException before the
    // call.
    JNavi_Error error = null;

    // initialize method input parameters
    Param aluWWN_param = new Param("aluWWN", aluWWN);
    Param aluInstance_param = new Param("aluInstance", aluInstance[0].getNaviObject().getInstanceName());
    INaviActualParameter[] inParams = 
    {
      aluWWN_param,
      aluInstance_param
    };

    ParamArrayList outParams = new ParamArrayList();
    INaviValue result = _naviObject.executeMethod("GetALUByWWN", inParams, outParams);
    if(result != null)
    {
      try
      {
        error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
      } catch(Exception ex)
      {
        JNfxLog.ERROR("Exception generated in method GetALUByWWNobtaining return result", "GetALUByWWN");
        throw ex;
      }
    } // end if

    INaviActualParameter[] outParamsArray = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
    for(int i1=0; i1 < outParamsArray.length; i1++)
    {
      if(outParamsArray[i1] == null) continue;

      if (outParamsArray[i1].getName().compareTo("aluInstance") == 0)
      {
        try
        {
          if(outParamsArray[i1].getValue().getType().isArray())
          {
            INaviValue[] instances = outParamsArray[i1].getValue().getAsArray();
            // An empty or null array leaves aluInstance[0] holding the wrapper the caller passed
            // in, not a new result.
            if(instances != null && instances.length > 0)
            {
              aluInstance[0] = (JNaviALU_ALUFactory.Create(outParamsArray[i1].getValue().getAsArray()[0].getAsObject(), true));
            }
          } else
          {
            aluInstance[0] = (JNaviALU_ALUFactory.Create(outParamsArray[i1].getValue().getAsObject(), true));
          }
        }catch(Exception ex)
        {
          JNfxLog.ERROR("Exception retrieving output parameter aluInstance in method GetALUByWWN", "GetALUByWWN");
          // The holder is cleared before rethrowing, so after a failure it no longer refers to the
          // input wrapper.
          aluInstance[0] = null;
          throw ex;
        }
      }

    } // end method for loop

    return(error);  
  }

  /**
   * Executes method : 'Poll' 
   *
   * @param    waitTillComplete boolean 
   * @return 		JNavi_Error, or null if no result was returned
   * @exception Exception  Thrown if problem executing method.
   */

  public JNavi_Error Poll(boolean waitTillComplete) throws Exception
  {

    // waitTillComplete is passed through unchanged. Any waiting is done by the server call, not
    // here.
    JNavi_Error error = null;

    // initialize method input parameters
    Param waitTillComplete_param = new Param("waitTillComplete", waitTillComplete);
    INaviActualParameter[] inParams = 
    {
      waitTillComplete_param
    };

    ParamArrayList outParams = new ParamArrayList();
    INaviValue result = _naviObject.executeMethod("Poll", inParams, outParams);
    if(result != null)
    {
      try
      {
        error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
      } catch(Exception ex)
      {
        JNfxLog.ERROR("Exception generated in method Pollobtaining return result", "Poll");
        throw ex;
      }
    } // end if

    return(error);  
  }

  /**
   * Executes method : 'IsLUClean' 
   *
   * @param    luWWN String 
   * @return 		JNavi_Error, or null if no result was returned
   * @exception Exception  Thrown if problem executing method.
   */

  public JNavi_Error IsLUClean(String luWWN) throws Exception
  {

    // The reply is only the error object; this wrapper returns no clean/dirty flag.
    JNavi_Error error = null;

    // initialize method input parameters
    Param luWWN_param = new Param("luWWN", luWWN);
    INaviActualParameter[] inParams = 
    {
      luWWN_param
    };

    ParamArrayList outParams = new ParamArrayList();
    INaviValue result = _naviObject.executeMethod("IsLUClean", inParams, outParams);
    if(result != null)
    {
      try
      {
        error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(result, "Navi_Error"), true);
      } catch(Exception ex)
      {
        JNfxLog.ERROR("Exception generated in method IsLUCleanobtaining return result", "IsLUClean");
        throw ex;
      }
    } // end if

    return(error);  
  }

  /**
   * association method - Obtain associated object(s) of type NaviALU_ALU
   * @return 		JNaviALU_ALU[] An array of NaviALU_ALU objects. null => empty list
   */
  public JNaviALU_ALU[] NaviALU_FeatureHasALUs(String[] propertiesToRetrieve)
  {
    //collect the associated instances of a given class:
    INaviObject[] instances = null;
    // Stays null when nothing is associated, so callers must check for null rather than for an
    // empty array.
    JNaviALU_ALU[] aluARRAY = null;

    // retrieve the associated instances of this association
    INaviValue[] v = _naviObject.associators("NaviALU_FeatureHasALUs", "NaviALU_ALU", propertiesToRetrieve);
    // The same property list is used for the query and for each wrapper built below.
    instances = CIMAPI.NaviValuesToNaviObjects(v);


    // create array to pass back
    if( instances == null || instances.length == 0 ) return aluARRAY;
      // One wrapper is built per returned instance, in the same order.
      aluARRAY = new JNaviALU_ALU[instances.length];

    // fill up the array with appropriate objects
    for(int i=0; i<aluARRAY.length; i++)
    {
      //create new wrapper object for each instance
      aluARRAY[i] = JNaviALU_ALUFactory.Create(instances[i], propertiesToRetrieve);
    } // end for loop

    return aluARRAY;

  }

  /**
   * association method - Obtain associated object(s) of type EV_LU
   * @return 		JEV_LU[] An array of EV_LU objects. null => empty list
   */
  public JEV_LU[] NaviALU_FeatureHasCleanLUs(String[] propertiesToRetrieve)
  {
    //collect the associated instances of a given class:
    INaviObject[] instances = null;
    // Null, not an empty array, is returned when nothing is associated.
    JEV_LU[] luARRAY = null;

    // retrieve the associated instances of this association
    INaviValue[] v = _naviObject.associators("NaviALU_FeatureHasCleanLUs", "EV_LU", propertiesToRetrieve);
    instances = CIMAPI.NaviValuesToNaviObjects(v);


    // create array to pass back
    if( instances == null || instances.length == 0 ) return luARRAY;
      luARRAY = new JEV_LU[instances.length];

    // fill up the array with appropriate objects
    for(int i=0; i<luARRAY.length; i++)
    {
      //create new wrapper object for each instance
      luARRAY[i] = JEV_LUFactory.Create(instances[i], propertiesToRetrieve);
    } // end for loop

    return luARRAY;

  }

  /**
   * association method - Obtain associated object(s) of type EV_LU
   * @return 		JEV_LU[] An array of EV_LU objects. null => empty list
   */
  public JEV_LU[] NaviALU_FeatureHasDirtyLUs(String[] propertiesToRetrieve)
  {
    //collect the associated instances of a given class:
    INaviObject[] instances = null;
    // Null, not an empty array, is returned when nothing is associated.
    JEV_LU[] luARRAY = null;

    // retrieve the associated instances of this association
    INaviValue[] v = _naviObject.associators("NaviALU_FeatureHasDirtyLUs", "EV_LU", propertiesToRetrieve);
    instances = CIMAPI.NaviValuesToNaviObjects(v);


    // create array to pass back
    if( instances == null || instances.length == 0 ) return luARRAY;
      luARRAY = new JEV_LU[instances.length];

    // fill up the array with appropriate objects
    for(int i=0; i<luARRAY.length; i++)
    {
      //create new wrapper object for each instance
      luARRAY[i] = JEV_LUFactory.Create(instances[i], propertiesToRetrieve);
    } // end for loop

    return luARRAY;

  }

  /**
   * association method - Obtain associated object(s) of type EV_LU
   * @return 		JEV_LU[] An array of EV_LU objects. null => empty list
   */
  public JEV_LU[] NaviALU_FeatureHasAvailableLUs(String[] propertiesToRetrieve)
  {
    //collect the associated instances of a given class:
    INaviObject[] instances = null;
    // Null, not an empty array, is returned when nothing is associated.
    JEV_LU[] luARRAY = null;

    // retrieve the associated instances of this association
    INaviValue[] v = _naviObject.associators("NaviALU_FeatureHasAvailableLUs", "EV_LU", propertiesToRetrieve);
    instances = CIMAPI.NaviValuesToNaviObjects(v);


    // create array to pass back
    if( instances == null || instances.length == 0 ) return luARRAY;
      luARRAY = new JEV_LU[instances.length];

    // fill up the array with appropriate objects
    for(int i=0; i<luARRAY.length; i++)
    {
      //create new wrapper object for each instance
      luARRAY[i] = JEV_LUFactory.Create(instances[i], propertiesToRetrieve);
    } // end for loop

    return luARRAY;

  }

  /**
   * association method - Obtain associated object(s) of type NaviALU_ALU
   * @return 		JNaviALU_ALU[] An array of NaviALU_ALU objects. null => empty list
   */
  public JNaviALU_ALU[] NaviALU_FeatureHasCurrentlyOwnedALUs(String[] propertiesToRetrieve)
  {
    //collect the associated instances of a given class:
    INaviObject[] instances = null;
    // Null, not an empty array, is returned when nothing is associated.
    JNaviALU_ALU[] aluARRAY = null;

    // retrieve the associated instances of this association
    INaviValue[] v = _naviObject.associators("NaviALU_FeatureHasCurrentlyOwnedALUs", "NaviALU_ALU", propertiesToRetrieve);
    instances = CIMAPI.NaviValuesToNaviObjects(v);


    // create array to pass back
    if( instances == null || instances.length == 0 ) return aluARRAY;
      aluARRAY = new JNaviALU_ALU[instances.length];

    // fill up the array with appropriate objects
    for(int i=0; i<aluARRAY.length; i++)
    {
      //create new wrapper object for each instance
      aluARRAY[i] = JNaviALU_ALUFactory.Create(instances[i], propertiesToRetrieve);
    } // end for loop

    return aluARRAY;

  }


}
