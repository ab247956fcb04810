/*
 * Extends the K10 subsystem wrapper with two ways to query a front-end port's speed through the
 * remote GetFrontEndspeed method. The first overload sends the caller's current values as inputs.
 * After the call it writes the returned output parameters back into the caller's arrays, so those
 * arrays act as in-out arguments. The second overload sends placeholder inputs and leaves the raw
 * output parameters in the caller's list, reporting only whether the remote return code was zero.
 * Both overloads run through the inherited _naviObject.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_K10Subsystem  extends JEV_K10SubsystemAuto{
	public JEV_K10Subsystem(INaviObject naviObject) {
		super(naviObject);
	}

	public JEV_K10Subsystem(INaviObject naviObject, boolean initializeNow) {
		super(naviObject,initializeNow);
	}
	
	public JEV_K10Subsystem(INaviObject naviObject, String[] propertyNames) {
		super(naviObject,propertyNames);
	}

	public JEV_K10Subsystem(INaviObject naviObject, boolean initializeNow,
			String[] propertyNames) {
		super(naviObject,initializeNow,propertyNames);
	}
	
	
	 /**
	  * The speed and isautonegotiable arrays each need at least one element, because element 0 is
	  * both sent as input and overwritten by the output.
	  */
	 @Override
	 public JEV_ERROR GetFrontEndspeed(long portid,
             long[] speed,
             boolean[] isautonegotiable,
             long[] allowedspeedslist) throws Exception {
              JEV_ERROR result=null;
         
              final Param p_portid = new Param("portid", portid);
              final Param p_speed = new Param("speed", speed[0]);
              final Param p_isautonegotiable = new Param("isautonegotiable", isautonegotiable[0]);
              // Wraps each long as a Value so the list can travel as one array-typed parameter, so
              // {1000, 2000} becomes two Values in the same order.
              final Value[] tmpList = new Value[allowedspeedslist.length];
              for(int i = 0; i < allowedspeedslist.length; i++) {
                tmpList[i] = new Value(allowedspeedslist[i]);
              }
              final Param p_allowedspeedslist = new Param("allowedspeedslist", tmpList, "array");
              final INaviActualParameter[] inparams = 
              {p_portid,
               p_speed,
               p_isautonegotiable,
               p_allowedspeedslist
              };
         
              final ParamArrayList outparams=new ParamArrayList();
         
              BEGIN:
              {
                final INaviValue retValue=_naviObject.executeMethod("GetFrontEndspeed",
                          inparams, outparams);
                if(retValue!=null){
                  try
                  {
                    // Copies the reply as an object of class Navi_Error before wrapping it. Null
                    // is returned when the remote call gives no value, and the output parameters
                    // are still processed afterwards.
                    final INaviObject returnValObj=WrapperUtility.
                                 CopyObjectFromValue(retValue,
                                        "Navi_Error");
                    result=JEV_ERRORFactory.Create(returnValObj, true);
         
                  }
                  catch(Exception e)
                  {
                    JNfxLog.ERROR("Exception generated in method GetFrontEndspeed" +
                         "obtaining return result", 
                              "GetFrontEndspeed");
                    throw e;
                  }
                }
              }//GetFrontEndspeed
         
         
              //Process output parameters
              final INaviActualParameter[] retparams=(INaviActualParameter[]) outparams.
                      toArray(new INaviActualParameter[outparams.size()]);
         
              // Matches output parameters by exact name and skips null entries and unknown names.
              // A name that appears twice is processed twice, so the later value wins.
              for (int i=0; i < retparams.length; i++)
              {
                if (retparams[i] != null)
                {
                  if (retparams[i].getName().compareTo("speed")==0)
                  {
                    try
                    {
                      // Reads a scalar reply directly, while an array reply contributes only its
                      // first element, so a returned {100, 200} sets speed[0] to 100.
                      speed[0]=
                          (retparams[i].getValue().getType().isArray()) ?
                          (retparams[i].getValue().getAsArray()[0].getAsUInt())
                          : (retparams[i].getValue().getAsUInt());
         
                    }
                    catch (Exception e)
                    {
                      JNfxLog.ERROR("Exception retrieving output parameter speed in " +
                          "method GetFrontEndspeed", "GetFrontEndspeed");
                      // Resets the slot to 0 before rethrowing, so a caller that catches the
                      // exception sees a known value rather than the input it sent.
                      speed[0]= 0;
                      throw e;
         
                    }
                  }
                  if (retparams[i].getName().compareTo("isautonegotiable")==0)
                  {
                    try
                    {
                      isautonegotiable[0]=
                          (retparams[i].getValue().getType().isArray()) ?
                          (retparams[i].getValue().getAsArray()[0].getAsBool())
                          : (retparams[i].getValue().getAsBool());
         
                    }
                    catch (Exception e)
                    {
                      JNfxLog.ERROR("Exception retrieving output parameter isautonegotiable in " +
                          "method GetFrontEndspeed", "GetFrontEndspeed");
                      isautonegotiable[0]= false;
                      throw e;
         
                    }
                  }
                  if (retparams[i].getName().compareTo("allowedspeedslist")==0)
                  {
                    try
                    {
                      // Copies an array reply up to the shorter of the two lengths. Three returned
                      // speeds into a two-slot array fill both slots and drop the third. One
                      // returned speed fills only slot 0 and leaves the rest as sent.
                      if(retparams[i].getValue().getType().isArray()) {
                        final INaviValue[] tmp= retparams[i].getValue().getAsArray();
                        for(int j = 0; j < tmp.length && j < allowedspeedslist.length; j++) {
                          allowedspeedslist[j] = tmp[j].getAsUInt();
                        }
                      }
                      else {
                        allowedspeedslist[0]= retparams[i].getValue().getAsUInt();
                      }
         
         
                    }
                    catch (Exception e)
                    {
                      JNfxLog.ERROR("Exception retrieving output parameter allowedspeedslist in " +
                          "method GetFrontEndspeed", "GetFrontEndspeed");
                      allowedspeedslist[0]= 0;
                      throw e;
         
                    }
                  }
                }
              }
         
         
              return result;
         } //GetFrontEndspeed
         

/**
 * Sends portid with placeholder inputs: speed -1, isautonegotiable false and a null
 * allowedspeedslist. executeMethod fills foutparams, which the caller reads afterwards. Returns
 * true only when the remote return value, read as unsigned, is 0, and false for any other code.
 */
public boolean GetFrontEndspeed(long portid, ParamArrayList foutparams) throws Exception {
	final Param p_portid = new Param("portid", portid);
	final Param p_speed = new Param("speed", -1);
	final Param p_isautonegotiable = new Param("isautonegotiable", false);
	final Param p_allowedspeedslist = new Param("allowedspeedslist", (Value[]) null, "array");
	final INaviActualParameter[] inparams = { p_portid, p_speed, p_isautonegotiable,
			p_allowedspeedslist };
	final INaviValue return_value = _naviObject.executeMethod("GetFrontEndspeed", inparams, foutparams);
	final long return_code = return_value.getAsUInt();
	if (return_code == 0) {
		return true;
	} else {
		return false;
	}
}
}
