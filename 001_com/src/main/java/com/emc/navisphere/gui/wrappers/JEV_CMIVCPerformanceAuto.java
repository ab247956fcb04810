/*
 * Wraps a remote EV_CMIVCPerformance object held in _naviObject, exposing six numeric properties
 * and one remote update method. Each getter calls testProperty with the property name, reads the
 * value by name, and logs and rethrows any failure, so a getter either returns the read value or
 * throws. UpdateCMIVCPerformance sends another instance's name to the remote side through
 * executeMethod.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_CMIVCPerformanceAuto extends JEV_Object
{
	/**
	 * The four constructors only forward to JEV_Object, passing the property list and the
	 * bPropertiesFromInstance flag through unchanged.
	 */
	public JEV_CMIVCPerformanceAuto(INaviObject	obj)
	{ 
		super(obj);
	}
	public JEV_CMIVCPerformanceAuto(INaviObject	obj, boolean bPropertiesFromInstance)
	{ 
		super(obj, bPropertiesFromInstance);
	}
	public JEV_CMIVCPerformanceAuto(INaviObject	obj, String [] rgsPropertiesToFetch)
	{ 
		super(obj, rgsPropertiesToFetch);
	}
	public JEV_CMIVCPerformanceAuto(INaviObject	obj, boolean bPropertiesFromInstance, String [] rgsPropertiesToFetch)
	{ 
		super(obj, bPropertiesFromInstance, rgsPropertiesToFetch);
	}
	public long FloatSent() throws Exception
	{ 
		testProperty("FloatSent");
		long	retval = 0;
		try 
	{ 
		// Read as an unsigned 64-bit value and cast to long; the next four getters read their
		// values the same way.
		retval = (long)_naviObject.getPropertyByName("FloatSent").getValue().getAsUInt64();	}
		catch (Exception e)	{ 
			// The log names the CIM class, not this Java class, as its source tag.
			JNfxLog.ERROR("Exception detected obtaining property FloatSent in class EV_CMIVCPerformance", "EV_CMIVCPerformance");
			throw e; 
		}
	return retval;
	}
	public long Floatrcvd() throws Exception
	{ 
		testProperty("Floatrcvd");
		long	retval = 0;
		try 
	{ 
		retval = (long)_naviObject.getPropertyByName("Floatrcvd").getValue().getAsUInt64();	}
		catch (Exception e)	{ 
			JNfxLog.ERROR("Exception detected obtaining property Floatrcvd in class EV_CMIVCPerformance", "EV_CMIVCPerformance");
			throw e; 
		}
	return retval;
	}
	public long FixedSent() throws Exception
	{ 
		testProperty("FixedSent");
		long	retval = 0;
		try 
	{ 
		retval = (long)_naviObject.getPropertyByName("FixedSent").getValue().getAsUInt64();	}
		catch (Exception e)	{ 
			JNfxLog.ERROR("Exception detected obtaining property FixedSent in class EV_CMIVCPerformance", "EV_CMIVCPerformance");
			throw e; 
		}
	return retval;
	}
	public long FixedRcvd() throws Exception
	{ 
		testProperty("FixedRcvd");
		long	retval = 0;
		try 
	{ 
		retval = (long)_naviObject.getPropertyByName("FixedRcvd").getValue().getAsUInt64();	}
		catch (Exception e)	{ 
			JNfxLog.ERROR("Exception detected obtaining property FixedRcvd in class EV_CMIVCPerformance", "EV_CMIVCPerformance");
			throw e; 
		}
	return retval;
	}
	public long FlowCntrl() throws Exception
	{ 
		testProperty("FlowCntrl");
		long	retval = 0;
		try 
	{ 
		retval = (long)_naviObject.getPropertyByName("FlowCntrl").getValue().getAsUInt64();	}
		catch (Exception e)	{ 
			JNfxLog.ERROR("Exception detected obtaining property FlowCntrl in class EV_CMIVCPerformance", "EV_CMIVCPerformance");
			throw e; 
		}
	return retval;
	}
	public long VCNumber() throws Exception
	{ 
		testProperty("VCNumber");
		long	retval = 0;
		try 
	{ 
		// VCNumber alone is read with getAsUInt rather than getAsUInt64 before widening to long.
		retval = (long)_naviObject.getPropertyByName("VCNumber").getValue().getAsUInt();	}
		catch (Exception e)	{ 
			JNfxLog.ERROR("Exception detected obtaining property VCNumber in class EV_CMIVCPerformance", "EV_CMIVCPerformance");
			throw e; 
		}
	return retval;
	}
	public boolean	UpdateCMIVCPerformance(JEV_CMIVCPerformance inst) throws Exception
	{
	boolean retval = false;
		INaviActualParameter [] args = new INaviActualParameter[1]
;
		// Only the instance name of inst is sent, as RightHandSide; a null inst throws before the
		// remote call.
		args[0] = new Param("RightHandSide", inst.getNaviObject().getInstanceName());

		ParamArrayList	retlist	= new ParamArrayList();

		INaviValue retv = _naviObject.executeMethod("UpdateCMIVCPerformance", args, retlist);

		// With no reply value the method returns false, so false alone does not show that the
		// remote side ran the update.
		if (retv != null)	{
			try	{  
				retval = (boolean)retv.getAsBool()
				;
			}
			catch	(Exception e)
{
          JNfxLog.ERROR("Exception generated in method UpdateCMIVCPerformance" + "obtaining return result", "UpdateCMIVCPerformance");
          throw e;
        }
		}
		return retval;
	}
}
