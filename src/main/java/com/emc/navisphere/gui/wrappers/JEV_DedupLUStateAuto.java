/*
 * Wraps a remote EV_DedupLUState object, held in the inherited _naviObject, and exposes its four
 * properties as typed getters plus one remote update method. Each getter calls testProperty with
 * the property name before reading and converting that property's value, and it logs and rethrows
 * any failure in that read. UpdateDedupLUState sends another instance by its instance name, runs
 * the remote method on this object, and reads back a boolean.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_DedupLUStateAuto extends JEV_Object
{


  /**
   * The constructors forward unchanged to JEV_Object, which holds _naviObject; JEV_DedupLUState
   * repeats the same four signatures on top of these.
   */
  public JEV_DedupLUStateAuto(INaviObject myObj)
  {
      super(myObj);
  }

  
  public JEV_DedupLUStateAuto(INaviObject myObj, boolean fAsynch)
  {
      super(myObj, fAsynch);
  }

  
  public JEV_DedupLUStateAuto(INaviObject myObj, String[] properties)
  {
      super(myObj, properties);
  }

  
  public JEV_DedupLUStateAuto(INaviObject myObj, boolean fAsynch, String[] properties)
  {
      super(myObj, fAsynch, properties);
  }

  //---------------------------------------------------------------------------
  //                              Properties
  //---------------------------------------------------------------------------


  /**
  Returns:    String - 
      
  */
  public String ObjectID() throws Exception
  {
	  String returnValue = "unavailable";
      // testProperty is called outside the try, so its exceptions reach the caller without the log
      // entry written below.
      testProperty("ObjectID");
      try
      {
          INaviProperty property = _naviObject.getPropertyByName("ObjectID");
          // The value is read as a string. On failure the error is logged and rethrown rather than
          // returning the unavailable default.
          INaviValue propertyValue = property.getValue();
          returnValue = propertyValue.getAsString();
      }
      catch(Exception exception)
      {
          JNfxLog.ERROR("Exception detected obtaining property ObjectID in class EV_DedupLUState", "EV_DedupLUState");
          throw exception;
      }
      return returnValue;
  }

  /**
  Returns:    UInt - The Current Deduplication State
      
  */
  public long CurrentDedupState() throws Exception
  {
	  long returnValue = 0;
      testProperty("CurrentDedupState");
      try
      {
          INaviProperty property = _naviObject.getPropertyByName("CurrentDedupState");
          INaviValue propertyValue = property.getValue();
          // The raw unsigned state code is returned, and this class gives no mapping from code to
          // state name.
          returnValue = propertyValue.getAsUInt();
      }
      catch(Exception exception)
      {
          JNfxLog.ERROR("Exception detected obtaining property CurrentDedupState in class EV_DedupLUState", "EV_DedupLUState");
          throw exception;
      }
      return returnValue;
  }

  /**
  Returns:    UInt - Percent Complete.
      
  */
  public long DedupPercentComplete() throws Exception
  {
	  long returnValue = 0;
      testProperty("DedupPercentComplete");
      try
      {
          INaviProperty property = _naviObject.getPropertyByName("DedupPercentComplete");
          INaviValue propertyValue = property.getValue();
          // The value is read as an unsigned integer, whereas EncryptionPctCompleted in the
          // encryption wrapper is read as a double.
          returnValue = propertyValue.getAsUInt();
      }
      catch(Exception exception)
      {
          JNfxLog.ERROR("Exception detected obtaining property DedupPercentComplete in class EV_DedupLUState", "EV_DedupLUState");
          throw exception;
      }
      return returnValue;
  }

  /**
  Returns:    UInt - Operation Status.
      
  */
  public long DedupOperationStatus() throws Exception
  {
	  long returnValue = 0;
      testProperty("DedupOperationStatus");
      try
      {
          INaviProperty property = _naviObject.getPropertyByName("DedupOperationStatus");
          INaviValue propertyValue = property.getValue();
          // The value is returned as a raw unsigned status code with the same log-and-rethrow
          // handling as the other getters.
          returnValue = propertyValue.getAsUInt();
      }
      catch(Exception exception)
      {
          JNfxLog.ERROR("Exception detected obtaining property DedupOperationStatus in class EV_DedupLUState", "EV_DedupLUState");
          throw exception;
      }
      return returnValue;
  }

  //---------------------------------------------------------------------------
  //                                Methods
  //---------------------------------------------------------------------------


  /**
    Parameter:  param name= RightHandSide type= REF EV_DedupLUState (direction INPUT)
                
    Returns:    Boolean
  */
  public boolean UpdateDedupLUState(JEV_DedupLUState param_RightHandSide)throws Exception
  {
      boolean returnValue = false;
      // RightHandSide is passed as its instance name, so the argument and its getNaviObject() must
      // both be non-null. The remote method runs on this wrapper's own object.
      Param param_0 = new Param("RightHandSide", param_RightHandSide.getNaviObject().getInstanceName());
      INaviActualParameter argList[] = {param_0};
      ParamArrayList outParamList  = new ParamArrayList();
      INaviValue temp = _naviObject.executeMethod("UpdateDedupLUState", argList, outParamList);
      // A null reply leaves the result false, and a reply that can't be read as a boolean is
      // logged and rethrown.
      if(temp !=null)
      {
          try
          {
              returnValue=temp.getAsBool();
          }
          catch(Exception exception)
          {
              JNfxLog.ERROR("Exception generated in method UpdateDedupLUState obtaining return result", "UpdateDedupLUState");
              throw exception;
          }
      }
      return returnValue;
  }


}
