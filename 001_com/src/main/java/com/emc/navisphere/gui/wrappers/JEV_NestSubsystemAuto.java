package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The wrapper class <code>JEV_NestSubsystemAuto</code> gives access to the
 * methods and associations of an <code>EV_NestSubsystem</code> object.
 */
public class JEV_NestSubsystemAuto extends JEV_KFlareSubsystem
{

  /**
   * Constructor for <code>JEV_NestSubsystemAuto</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * <p>
   */
  public JEV_NestSubsystemAuto(INaviObject naviobject)
  {
    // All four constructors only forward to JEV_KFlareSubsystem. This class declares no fields of
    // its own.
    super(naviobject);
  }//end constructor


  /**
   * Constructor for <code>JEV_NestSubsystemAuto</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * @param lazy if <code>true</code>, information
   * is not gathered from the server and must be gathered
   * by putting keys to retrieve in properties of the
   * form <code>PK</code> nnn.
   * <p>
   */
  public JEV_NestSubsystemAuto(INaviObject naviobject, boolean lazy)
  {
    super(naviobject, lazy);
  }//end constructor


  /**
   * Constructor for <code>JEV_NestSubsystemAuto</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * @param keys Array of Strings which are names of
   * keys to be associated with this object
   * <p>
   */
  public JEV_NestSubsystemAuto(INaviObject naviobject, String[] keys)
  {
    super(naviobject, keys);
  }//end constructor


  /**
   * Constructor for <code>JEV_NestSubsystemAuto</code>
   * <p>
   * @param naviobject NaviModelBrowserObject
   * @param lazy if <code>true</code>, information
   * is not gathered from the server and must be gathered
   * by putting keys to retrieve in properties of the
   * form <code>PK</code> nnn.
   * @param keys Array of Strings which are names of
   * keys to be associated with this object
   * <p>
   */
  public JEV_NestSubsystemAuto(INaviObject naviobject, boolean lazy, String[] keys)
  {
    super(naviobject, lazy, keys);
  }//end constructor


  /**
   * DSP Description: Set Sps unique identifier in the system.
   * <p> @param id - SP Id.
   * <p>
   */
  public JEV_ERROR SetId(String[] id) throws Exception
  {
    JEV_ERROR returnval = null;
    // id is an in/out holder: only id[0] is sent, and id[0] is overwritten with the server's "id"
    // output. An empty array throws ArrayIndexOutOfBoundsException before the server is called.
    Param idP = new Param("id", id[0]);

    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
      idP,
    };

    ParamArrayList outputparams  = new ParamArrayList();

    INaviValue result = _naviObject.executeMethod("SetId", inputParams, outputparams);
    if (result != null)
    {
      try
      {
        returnval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      }//end try
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method SetId"
          + "obtaining return result", "SetId");
        throw e;
      }//end catch
    }//end if
    // Outputs are scanned only after the result has been wrapped. If no "id" output comes back,
    // id[0] keeps its input value. If several come back, the last one wins.
    INaviActualParameter[] op_a = (INaviActualParameter[])
    outputparams.toArray(new INaviActualParameter[outputparams.size()]);
    for (int i=0; i<op_a.length; i++)
    {
      if ((op_a[i] != null) && (op_a[i].getName().compareTo("id") == 0))
      {
        try
        {
          // An array-valued output contributes only its first element. An empty array throws here
          // and is handled by the catch below.
          if (op_a[i].getValue().getType().isArray())
          {
            id[0] = op_a[i].getValue().getAsArray()[0].getAsString();
          }//end if
          else
          {
            id[0] = op_a[i].getValue().getAsString();
          }//end else
        }//end try
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter id in"
            + " method SetId", "SetId");
            // id[0] is set to "unavailable" before rethrowing, so the holder never keeps the input
            // value after a failed read.
            id[0] = "unavailable";
          throw e;
        }//end catch
      }//end if
    }//end for
    return returnval;
  }//end SetId



  /**
   * DSP Description: Set Sps unique identifier in the system, don't reboot.
   * <p> @param id - SP Id.
   * <p>
   */
  public JEV_ERROR SetIdNoReboot(String[] id) throws Exception
  {
    JEV_ERROR returnval = null;
    // Same in/out contract for id as SetId; only the server method name differs.
    Param idP = new Param("id", id[0]);

    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
      idP,
    };

    ParamArrayList outputparams  = new ParamArrayList();

    INaviValue result = _naviObject.executeMethod("SetIdNoReboot", inputParams, outputparams);
    if (result != null)
    {
      try
      {
        returnval = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"), true);
      }//end try
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method SetIdNoReboot"
          + "obtaining return result", "SetIdNoReboot");
        throw e;
      }//end catch
    }//end if
    INaviActualParameter[] op_a = (INaviActualParameter[])
    outputparams.toArray(new INaviActualParameter[outputparams.size()]);
    for (int i=0; i<op_a.length; i++)
    {
      if ((op_a[i] != null) && (op_a[i].getName().compareTo("id") == 0))
      {
        try
        {
          if (op_a[i].getValue().getType().isArray())
          {
            id[0] = op_a[i].getValue().getAsArray()[0].getAsString();
          }//end if
          else
          {
            id[0] = op_a[i].getValue().getAsString();
          }//end else
        }//end try
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter id in"
            + " method SetIdNoReboot", "SetIdNoReboot");
            id[0] = "unavailable";
          throw e;
        }//end catch
      }//end if
    }//end for
    return returnval;
  }//end SetIdNoReboot



  /**
   * DSP Description: UpdateInstance.
   * <p> @param updateSource - -.
   * <p>
   */
  public boolean UpdateNestSubsystem(JEV_NestSubsystem updateSource) throws Exception
  {
    boolean returnval = false;
    // Only the instance name of updateSource is sent, and a null argument throws
    // NullPointerException first. false is returned both for a false answer and for no result.
    Param updateSourceP = new Param("updateSource", updateSource.getNaviObject().getInstanceName());

    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
      updateSourceP,
    };

    ParamArrayList outputparams  = new ParamArrayList();

    INaviValue result = _naviObject.executeMethod("UpdateNestSubsystem", inputParams, outputparams);
    if (result != null)
    {
      try
      {
        returnval = result.getAsBool();
      }//end try
      catch (Exception e)
      {
        JNfxLog.ERROR("Exception generated in method UpdateNestSubsystem"
          + "obtaining return result", "UpdateNestSubsystem");
        throw e;
      }//end catch
    }//end if
    return returnval;
  }//end UpdateNestSubsystem



  /**
   * DSP Description: Invokes a cabinet reset.
   * <p> @param dpeCab - .
   * <p>
   */
  public void ResetCabinet(JEV_DPECabinet[] dpeCab) throws Exception
  {
    // dpeCab is an in/out holder. Only the first cabinet is sent, and an empty array throws before
    // the server call.
    Param dpeCabP = new Param("dpeCab", dpeCab[0].getNaviObject().getInstanceName());

    INaviActualParameter[] inputParams = new INaviActualParameter[]
    {
      dpeCabP,
    };

    ParamArrayList outputparams  = new ParamArrayList();

    _naviObject.executeMethod("ResetCabinet", inputParams, outputparams);
    INaviActualParameter[] op_a = (INaviActualParameter[])
    outputparams.toArray(new INaviActualParameter[outputparams.size()]);
    for (int i=0; i<op_a.length; i++)
    {
      if ((op_a[i] != null) && (op_a[i].getName().compareTo("dpeCab") == 0))
      {
        try
        {
          if (op_a[i].getValue().getType().isArray())
          {
            INaviValue v[] = op_a[i].getValue().getAsArray();
            // An empty array output leaves dpeCab[0] as it was passed in. In SetId, by contrast,
            // an empty array makes the call fail.
            if ((v != null) && (v.length > 0))
            {
              dpeCab[0] = JEV_DPECabinetFactory.Create((op_a[i].getValue().getAsArray()[0]).getAsObject(), true);
            }//end if
          }//end if
          else
          {
            dpeCab[0] = JEV_DPECabinetFactory.Create((op_a[i].getValue()).getAsObject(), true);
          }//end else
        }//end try
        catch (Exception e)
        {
          JNfxLog.ERROR("Exception retrieving output parameter dpeCab in"
            + " method ResetCabinet", "ResetCabinet");
            // On failure the holder is cleared to null before rethrowing.
            dpeCab[0] = null;
          throw e;
        }//end catch
      }//end if
    }//end for
  }//end ResetCabinet



  /**
   * Returns null rather than an empty array when no cabinet is associated through EV_HasDPE.
   * attrProps is used for both the query and each wrapper.
   */
  public JEV_DPECabinet[] EV_HasDPE(String[] attrProps)
  {
    JEV_DPECabinet[] naviobjs = null;
    INaviObject[] naviobjects = CIMAPI.NaviValuesToNaviObjects(
    _naviObject.associators("EV_HasDPE", "EV_DPECabinet", attrProps));
    if ((naviobjects != null) && (naviobjects.length != 0))
    {
      int number_of_naviobjs = naviobjects.length;
      naviobjs = new JEV_DPECabinet[number_of_naviobjs];
      for (int n = 0; n < number_of_naviobjs; n++)
      {
        naviobjs[n] = JEV_DPECabinetFactory.Create(naviobjects[n], attrProps);
      }//end for
    }//end if
    return  naviobjs;
  }//end EV_HasDPE



}//end JEV_NestSubsystemAuto
