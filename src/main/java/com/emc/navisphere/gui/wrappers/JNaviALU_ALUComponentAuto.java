/*
 * Reads the properties of a NaviALU_ALUComponent object and follows its associations to related
 * ALU, LU and concrete LU objects. The getters call testProperty, look the property up by the same
 * name and convert it, logging under the NaviALU_ALUComponent tag and rethrowing on any exception.
 * The association methods call _naviObject.associators with an association name, a result class
 * name and the caller's keys. They convert the reply to objects through CIMAPI and wrap each one
 * with the matching factory, passing keys on as the property list.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JNaviALU_ALUComponentAuto extends JEV_BASE
{
  public JNaviALU_ALUComponentAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  public JNaviALU_ALUComponentAuto(INaviObject naviObject, boolean fetchPropertiesFlag)
  {
    super(naviObject, fetchPropertiesFlag);
  }

  public JNaviALU_ALUComponentAuto(INaviObject naviObject, String[] propList)
  {
    super(naviObject, propList);
  }

  public JNaviALU_ALUComponentAuto(INaviObject naviObject, boolean fetchPropertiesFlag, String[] propList)
  {
    super(naviObject, fetchPropertiesFlag, propList);
  }

  public String ComponentKey()
  throws Exception
  {
    // A failed read never returns unavailable, because the catch block rethrows; the value appears
    // only if the property itself holds it.
    String rval = "unavailable";
    testProperty("ComponentKey");
    try
    {
      rval = _naviObject.getPropertyByName("ComponentKey").getValue().getAsString();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property ComponentKey in class NaviALU_ALUComponent","NaviALU_ALUComponent");
      throw ex;
    }
    return rval;
  }

  public long ComponentNumber()
  throws Exception
  {
    long rval = (long)0;
    testProperty("ComponentNumber");
    try
    {
      // Unlike the write-cache getters, the two counts here are read with signed getAsInt before
      // being widened to long.
      rval = _naviObject.getPropertyByName("ComponentNumber").getValue().getAsInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property ComponentNumber in class NaviALU_ALUComponent","NaviALU_ALUComponent");
      throw ex;
    }
    return rval;
  }

  public long NumberOfLUs()
  throws Exception
  {
    long rval = (long)0;
    testProperty("NumberOfLUs");
    try
    {
      rval = _naviObject.getPropertyByName("NumberOfLUs").getValue().getAsInt();
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfLUs in class NaviALU_ALUComponent","NaviALU_ALUComponent");
      throw ex;
    }
    return rval;
  }

  public String[] LUList()
  throws Exception
  {
    String[] rval = null;
    testProperty("LUList");
    try
    {
      // If getAsArray returns null, the length access below throws a NullPointerException, which
      // the catch block logs and rethrows like any other failure.
      INaviValue[] nval = _naviObject.getPropertyByName("LUList").getValue().getAsArray();
      int sz = nval.length;
      // An empty property array yields an empty String array, not null, and element order follows
      // the value array.
      rval = new String[sz];
      for(int i=0; i< sz; i++)
      {
        rval[i] = nval[i].getAsString();
      }
    }
    catch(Exception ex)
    {
      JNfxLog.ERROR("Exception detected obtaining property LUList in class NaviALU_ALUComponent","NaviALU_ALUComponent");
      throw ex;
    }
    return rval;
  }


  /**
   * Returns null rather than an empty array when no associated objects come back, so callers have
   * to check for null before iterating.
   */
  public JNaviALU_ALU[] NaviALU_ALUHasComponents(String[] keys)
  {
    JNaviALU_ALU[] rval = null;
    INaviValue[] nvals = _naviObject.associators("NaviALU_ALUHasComponents", "NaviALU_ALU", keys);
    INaviObject[] nobjs = CIMAPI.NaviValuesToNaviObjects(nvals);
    if(nobjs != null && nobjs.length != 0)
    {
      int count = nobjs.length;
      rval = new JNaviALU_ALU[count];
      for(int i=0; i< count; i++)
      {
        // Passing keys as propList makes JNaviALU_ALUFactory use fetchPropertiesFlag true. An
        // object whose class is not exactly NaviALU_ALU leaves a null slot in the array.
        rval[i] = JNaviALU_ALUFactory.Create(nobjs[i], keys);
      }
    }
    return rval;
  }

  /**
   * Follows NaviALU_ComponentHasLUs to EV_LU objects under the same null-when-empty rule, with
   * each entry built by JEV_LUFactory.
   */
  public JEV_LU[] NaviALU_ComponentHasLUs(String[] keys)
  {
    JEV_LU[] rval = null;
    INaviValue[] nvals = _naviObject.associators("NaviALU_ComponentHasLUs", "EV_LU", keys);
    INaviObject[] nobjs = CIMAPI.NaviValuesToNaviObjects(nvals);
    if(nobjs != null && nobjs.length != 0)
    {
      int count = nobjs.length;
      rval = new JEV_LU[count];
      for(int i=0; i< count; i++)
      {
        rval[i] = JEV_LUFactory.Create(nobjs[i], keys);
      }
    }
    return rval;
  }

  /**
   * Same pattern for NaviALU_ComponentHasConcreteLU, with each result wrapped by
   * JEV_ConcreteLUFactory.
   */
  public JEV_ConcreteLU[] NaviALU_ComponentHasConcreteLU(String[] keys)
  {
    JEV_ConcreteLU[] rval = null;
    INaviValue[] nvals = _naviObject.associators("NaviALU_ComponentHasConcreteLU", "EV_ConcreteLU", keys);
    INaviObject[] nobjs = CIMAPI.NaviValuesToNaviObjects(nvals);
    if(nobjs != null && nobjs.length != 0)
    {
      int count = nobjs.length;
      rval = new JEV_ConcreteLU[count];
      for(int i=0; i< count; i++)
      {
        rval[i] = JEV_ConcreteLUFactory.Create(nobjs[i], keys);
      }
    }
    return rval;
  }


}
