/*
 * Wraps an EV_HardwareSA object on top of JEV_ServerAttribute. One getter reads
 * NumberOfClariionPaths, and GetStatus and AlwaysPoll replace the parent's versions with direct
 * executeMethod calls. Push turns the server's reply into a JEV_ERROR, and EV_HasClariionPath
 * walks an association to JEV_ClariionPath wrappers. All calls act on the inherited _naviObject.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_HardwareSAAuto extends JEV_ServerAttribute {

  public JEV_HardwareSAAuto(INaviObject naviObject) {
    super(naviObject);
  }

  public JEV_HardwareSAAuto(INaviObject naviObject, boolean clone) {
    super(naviObject, clone);
  }

  public JEV_HardwareSAAuto(INaviObject naviObject, String[] propNames) {
    super(naviObject, propNames);
  }

  public JEV_HardwareSAAuto(INaviObject naviObject, boolean clone, String[] propNames) {
    super(naviObject, clone, propNames);
  }

  /**
   * Runs testProperty outside the try, then reads and converts the property with getAsUInt; a
   * failed read is logged under EV_HardwareSA and rethrown.
   */
  public long NumberOfClariionPaths() throws Exception {
    long value = 0;
    testProperty("NumberOfClariionPaths");
    try {
      value = _naviObject.getPropertyByName("NumberOfClariionPaths").getValue().getAsUInt();
    }
    catch(Exception e) {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfClariionPaths in class EV_HardwareSA","EV_HardwareSA");
      throw(e);
    }
    return value;
  }

  @Override
  public String[] GetStatus() throws Exception {
    // Returns null when the server gives no result and a zero-length array when it gives an empty
    // one. Otherwise each element is converted with getAsString in server order, so a two-element
    // reply becomes a String[2].
    String[] ret = null;
    INaviValue result = null;
    INaviActualParameter[] inparms = {};
    ParamArrayList outputParams = new ParamArrayList();
    result = _naviObject.executeMethod("GetStatus",inparms,outputParams);
    if (result != null ) {
      try {
        INaviValue tmp[] = result.getAsArray();
        int iTmp = tmp.length;
        ret = new String[iTmp];
        for(int i=0; i<iTmp; i++)
          ret[i] = tmp[i].getAsString();
      }
      catch(Exception e) {
        JNfxLog.ERROR("Exception generated in method GetStatus" + "obtaining return result","GetStatus");
        throw(e);
      }
    }
    return ret;
  }

  /**
   * The returned value is copied into an EV_ERROR object and wrapped with clone set to true. A
   * null result yields null rather than an error object.
   */
  public JEV_ERROR Push() throws Exception {
    JEV_ERROR ret = null;
    INaviValue result = null;
    INaviActualParameter[] inparms = {};
    ParamArrayList outputParams = new ParamArrayList();
    result = _naviObject.executeMethod("Push",inparms,outputParams);
    if (result != null ) {
      try {
        ret = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result,"EV_ERROR"),true);
      }
      catch(Exception e) {
        JNfxLog.ERROR("Exception generated in method Push" + "obtaining return result","Push");
        throw(e);
      }
    }
    return ret;
  }

  @Override
  public boolean AlwaysPoll(boolean forceHardwarePoll,long whichAttribute) throws Exception {
    boolean ret = false;
    Param  param_forceHardwarePoll = new Param("forceHardwarePoll",forceHardwarePoll);
    Param  param_whichAttribute = new Param("whichAttribute",whichAttribute);
    INaviValue result = null;
    INaviActualParameter[] inparms = {param_forceHardwarePoll, param_whichAttribute};
    ParamArrayList outputParams = new ParamArrayList();
    result = _naviObject.executeMethod("AlwaysPoll",inparms,outputParams);
    if (result != null ) {
      try {
        ret = result.getAsBool();
      }
      catch(Exception e) {
        JNfxLog.ERROR("Exception generated in method AlwaysPoll" + "obtaining return result","AlwaysPoll");
        throw(e);
      }
    }
    return ret;
  }


  /**
   * Returns null when nothing is linked through EV_HasClariionPath; otherwise returns one
   * factory-built JEV_ClariionPath per target, in lookup order.
   */
  public JEV_ClariionPath[] EV_HasClariionPath(String[] propNames) {
    JEV_ClariionPath[] associators = null;
    INaviObject[] objTargets = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasClariionPath","EV_ClariionPath",propNames));
    if(objTargets != null && objTargets.length != 0){
      int arraySize = objTargets.length;
      associators = new JEV_ClariionPath[arraySize];
      for(int i = 0; i < arraySize; i++){
        associators[i] = JEV_ClariionPathFactory.Create(objTargets[i],propNames);
      }
    }
    return associators;
  }

}
