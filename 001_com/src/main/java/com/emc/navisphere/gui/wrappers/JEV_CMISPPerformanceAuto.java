/*
 * Wraps a remote EV_CMISPPerformance object held in _naviObject, reading its AAOKey property and
 * running its remote methods. Each remote call builds an INaviActualParameter array, calls
 * executeMethod with a fresh ParamArrayList and converts the returned INaviValue, turning a null
 * reply into false or null. VC performance lists, whether returned by a method or found by
 * association, are wrapped element by element through JEV_CMIVCPerformanceFactory. Conversion
 * failures are logged and rethrown.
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

public class JEV_CMISPPerformanceAuto extends JEV_Object
{
	public JEV_CMISPPerformanceAuto(INaviObject	obj)
	{ 
		super(obj);
	}
	public JEV_CMISPPerformanceAuto(INaviObject	obj, boolean bPropertiesFromInstance)
	{ 
		super(obj, bPropertiesFromInstance);
	}
	public JEV_CMISPPerformanceAuto(INaviObject	obj, String [] rgsPropertiesToFetch)
	{ 
		super(obj, rgsPropertiesToFetch);
	}
	public JEV_CMISPPerformanceAuto(INaviObject	obj, boolean bPropertiesFromInstance, String [] rgsPropertiesToFetch)
	{ 
		super(obj, bPropertiesFromInstance, rgsPropertiesToFetch);
	}
	public String AAOKey() throws Exception
	{ 
		// Any failure reading the value is logged and rethrown, so callers see the exception
		// rather than a default string.
		testProperty("AAOKey");
		String	retval = "unavailable";
		try 
	{ 
		retval = (String)_naviObject.getPropertyByName("AAOKey").getValue().getAsString();	}
		catch (Exception e)	{ 
			JNfxLog.ERROR("Exception detected obtaining property AAOKey in class EV_CMISPPerformance", "EV_CMISPPerformance");
			throw e; 
		}
	return retval;
	}
	public JEV_CMIVCPerformance [] GetCmiVcPerformanceList() throws Exception
	{
		JEV_CMIVCPerformance [] retval = null;

		INaviActualParameter [] args = new INaviActualParameter[0]
	;
		ParamArrayList	retlist	= new ParamArrayList();

		// No arguments are sent; a null reply makes the method return null, not an empty array.
		INaviValue retv = _naviObject.executeMethod("GetCmiVcPerformanceList", args, retlist);

		if (retv != null)	{
			try	{  
				INaviValue [] rgnvCmiVCList = (INaviValue[])retv.getAsArray()
				; 
					retval = new JEV_CMIVCPerformance[rgnvCmiVCList.length]
				;
				// Elements are wrapped with bPropertiesFromInstance true; the factory gives null
				// for any element whose class name is not EV_CMIVCPerformance, so entries may be
				// null.
				for (int iCmiVCList = 0; iCmiVCList < retval.length; iCmiVCList++) 
					retval[iCmiVCList] = JEV_CMIVCPerformanceFactory.Create(rgnvCmiVCList[iCmiVCList].getAsObject(), true)
				;
			}
			catch	(Exception e)
	{
          JNfxLog.ERROR("Exception generated in method GetCmiVcPerformanceList" + "obtaining return result", "GetCmiVcPerformanceList");
          throw e;
        }
		}
		return retval;
	}
	public boolean	UpdateCMISPPerformance(JEV_CMISPPerformance inst) throws Exception
	{
	boolean retval = false;
		INaviActualParameter [] args = new INaviActualParameter[1]
;
		// Only the instance name of inst is sent, so a null inst throws before any remote call.
		args[0] = new Param("RightHandSide", inst.getNaviObject().getInstanceName());

		ParamArrayList	retlist	= new ParamArrayList();

		INaviValue retv = _naviObject.executeMethod("UpdateCMISPPerformance", args, retlist);

		// A null reply leaves the result false, so false may also mean that no value came back.
		if (retv != null)	{
			try	{  
				retval = (boolean)retv.getAsBool()
				;
			}
			catch	(Exception e)
{
          JNfxLog.ERROR("Exception generated in method UpdateCMISPPerformance" + "obtaining return result", "UpdateCMISPPerformance");
          throw e;
        }
		}
		return retval;
	}
	public boolean	_cmiListGutsEqual(JEV_CMIVCPerformance [] left, JEV_CMIVCPerformance [] right) throws Exception
{
  boolean retval = false;

		// Both lists go out as arrays of instance names in their given order; a null list throws
		// here, and an empty one sends an empty array.
		Value [] leftv = new Value[left.length]
;
		for (int left_i = 0; left_i < leftv.length; left_i++) {
			leftv[left_i] = new Value(left[left_i].getNaviObject().getInstanceName());
		}
		Param leftParam = new Param("leftHandSide", leftv, "array")
;
		Value [] rightv = new Value[right.length]
;
		for (int right_i = 0; right_i < rightv.length; right_i++) {
			rightv[right_i] = new Value(right[right_i].getNaviObject().getInstanceName());
		}
		Param rightParam = new Param("rightHandSide", rightv, "array")
;
		INaviActualParameter [] args = new INaviActualParameter[2]
;
		args[0] = leftParam;
		args[1] = rightParam;

		ParamArrayList	retlist	= new ParamArrayList();

		INaviValue retv = _naviObject.executeMethod("_cmiListGutsEqual", args, retlist);

		if (retv != null)	{
try {  
				retval = (boolean)retv.getAsBool()
;
			}
    catch (Exception e)
{
          JNfxLog.ERROR("Exception generated in method _cmiListGutsEqual" + "obtaining return result", "_cmiListGutsEqual");
          throw e;
        }
		}
		return retval;
	   }
	   public JEV_CMIVCPerformance [] EV_HasCmiVcPerformanceList(String [] rgsPropertiesToFetch)
{ 
		JEV_CMIVCPerformance [] rgCmiVcPerformanceList = null;
		// A null or empty association result gives null rather than an empty array; each found
		// object is wrapped through the factory overload that sets bPropertiesFromInstance true.
		INaviObject [] rgoCmiVcPerformanceList = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCmiVcPerformanceList", "EV_CMIVCPerformance", rgsPropertiesToFetch));
		if (rgoCmiVcPerformanceList != null && rgoCmiVcPerformanceList.length != 0)
		{
			rgCmiVcPerformanceList = new JEV_CMIVCPerformance[rgoCmiVcPerformanceList.length];
			for (int oi = 0; oi < rgCmiVcPerformanceList.length; oi++) { 
				rgCmiVcPerformanceList[oi] = JEV_CMIVCPerformanceFactory.Create(rgoCmiVcPerformanceList[oi], rgsPropertiesToFetch);
			}
		}

    return rgCmiVcPerformanceList;
  }
}
