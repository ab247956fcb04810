/*
 * Gives a concrete LU wrapper typed access to one property, to remote methods run through
 * executeMethod on the wrapped navi object, and to two associations. Each remote call sends the
 * other object's instance name as a named Param, collects output parameters in a ParamArrayList
 * and converts the reply. If the reply is null, the default result is kept. CompareInternals also
 * writes a wrapper back into its array argument from the "rhs" output parameter.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_ConcreteLUAuto extends JEV_LU
{
	public JEV_ConcreteLUAuto(INaviObject iNaviObject)
	{
		super(iNaviObject);
	}    

	public JEV_ConcreteLUAuto(INaviObject iNaviObject, boolean autoRefresh)
	{
		super(iNaviObject, autoRefresh);
	}

	public JEV_ConcreteLUAuto(INaviObject iNaviObject, String[] associationProperties)
	{
		super(iNaviObject, associationProperties);		
	}
	
	public JEV_ConcreteLUAuto(INaviObject iNaviObject, boolean autoRefresh, String[] associationProperties)
	{
		super(iNaviObject, autoRefresh, associationProperties);		
	}


	public long BindAlignOffset() throws Exception
	{
		long retVal = 0;

		testProperty("BindAlignOffset");

		try
		{
			retVal = _naviObject.getPropertyByName("BindAlignOffset").getValue().getAsUInt64();
		}
		catch(Exception exc)
		{
			JNfxLog.ERROR("Exception detected obtaining property BindAlignOffset in class EV_ConcreteLU", "EV_ConcreteLU");
			throw exc;
		}

		return retVal;
	}  


	public boolean UpdateConcreteLU( JEV_ConcreteLU updateSource) throws Exception
	{
		boolean retVal = false;

		// Only the instance name of updateSource is sent, not the wrapper itself. A null
		// updateSource throws before the remote call is made.
		final Param updateSource_CP = new Param("updateSource", updateSource.getNaviObject().getInstanceName() );

		final INaviActualParameter[] inputParams = { updateSource_CP };
		final ParamArrayList outputParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod("UpdateConcreteLU", inputParams, outputParams );

		// When the remote method returns no value the result stays false, so false covers both a
		// false reply and no reply at all.
		if(retValue != null)
		{
			try
			{
				retVal = retValue.getAsBool();
			}
			catch(Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method UpdateConcreteLUobtaining return result", "UpdateConcreteLU");
				throw exc;
			}
		}

		return retVal;
	}


	public boolean CompareInternals(  JEV_ConcreteLU[] rhs) throws Exception
	{
		boolean retVal = false;

		// Only rhs[0] is sent. rhs needs at least one element; an empty array throws before the
		// remote call.
		final Param rhs_CP = new Param("rhs", rhs[0].getNaviObject().getInstanceName() );

		final INaviActualParameter[] inputParams = { rhs_CP };
		final ParamArrayList outputParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod("CompareInternals", inputParams, outputParams );

		if(retValue != null)
		{
			try
			{
				retVal = retValue.getAsBool();
			}
			catch(Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method CompareInternalsobtaining return result", "CompareInternals");
				throw exc;
			}

		}

		// Each output parameter named "rhs" overwrites rhs[0], so if there are several matches the
		// last one wins. An array value of length 0 leaves rhs[0] unchanged, an array of length 2
		// wraps only element 0, and a single object value is wrapped directly.
		INaviActualParameter[] outputArr =  (INaviActualParameter[]) outputParams.toArray(new INaviActualParameter[outputParams.size()]);
		for(int i=0; i<outputArr.length; i++)
		{
			if(outputArr[i] != null && outputArr[i].getName().compareTo("rhs")==0)
			{
				try
				{
					if(outputArr[i].getValue().getType().isArray())
					{
						INaviValue[] inVal = outputArr[i].getValue().getAsArray();

						if(inVal != null && inVal.length > 0)
						{
							// The factory returns null unless the object's class name is
							// "EV_ConcreteLU", so rhs[0] can end up null without any exception.
							// Any wrapper created here has autoRefresh on.
							rhs[0] = JEV_ConcreteLUFactory.Create(outputArr[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
					else
					{
						rhs[0] = JEV_ConcreteLUFactory.Create(outputArr[i].getValue().getAsObject(), true);
					}
				}
				catch(Exception exc)
				{
					JNfxLog.ERROR("Exception retrieving output parameter rhs in method CompareInternals", "CompareInternals");
					// rhs[0] is set to null before the exception is rethrown, so a caller that
					// catches it finds null there instead of the input. The boolean reply already
					// read is lost.
					rhs[0] = null;
					throw exc;
				}
			}
		}


		return retVal;
	}


	public void OnObserverFire(  JEV_Object updateSource) throws Exception
	{
		final Param updateSource_CP = new Param("updateSource", updateSource.getNaviObject().getInstanceName() );

		final INaviActualParameter[] inputParams = { updateSource_CP };
		final ParamArrayList outputParams = new ParamArrayList();
		// The reply and any output parameters are ignored; only an exception from executeMethod
		// reaches the caller.
		_naviObject.executeMethod("OnObserverFire", inputParams, outputParams );

	}


	public String[] GetStatus() throws Exception
	{
		String[] retVal = null;


		final INaviActualParameter[] inputParams = {};
		final ParamArrayList outputParams = new ParamArrayList();
		INaviValue retValue = _naviObject.executeMethod("GetStatus", inputParams, outputParams );

		// A null reply makes the method return null rather than an empty array. Otherwise each
		// element is converted in order; for example, a two-element reply gives a String[2] in the
		// same order.
		if(retValue != null)
		{
			try
			{
				INaviValue[] naviValArr = retValue.getAsArray();

				int numVals = naviValArr.length;

				retVal = new String[numVals];

				for( int i=0; i<numVals; i++)
				{					
					retVal[i] = naviValArr[i].getAsString();
				}
			}
			catch(Exception exc)
			{
				JNfxLog.ERROR("Exception generated in method GetStatusobtaining return result", "GetStatus");
				throw exc;
			}

		}

		return retVal;
	}

	////////////////// AssociationAccessors  //////////////////////



	 public JNaviALU_ALU[] NaviALU_ALUHasConcreteLU(String[] associationProperties)
	{

		JNaviALU_ALU[] retVal = null;

		// Asks for NaviALU_ALU objects linked through NaviALU_ALUHasConcreteLU, and passes
		// associationProperties on to each wrapper it creates.
		INaviValue[] naviAssociates = _naviObject.associators("NaviALU_ALUHasConcreteLU", "NaviALU_ALU", associationProperties);

		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviAssociates);

		// When there are no associates the result is null, not an empty array, so callers must
		// check for null before iterating.
		if(naviObjects != null && naviObjects.length != 0)
		{
			int length = naviObjects.length;

			retVal = new JNaviALU_ALU[length];

			for(int i=0; i<length; i++)
			{
				retVal[i] = JNaviALU_ALUFactory.Create(naviObjects[i],associationProperties);
			}
		}

		return retVal;

	}
	 public JNaviALU_ALUComponent[] NaviALU_ComponentHasConcreteLU(String[] associationProperties)
	{

		JNaviALU_ALUComponent[] retVal = null;

		// Same shape as the accessor above, but for NaviALU_ALUComponent objects reached through
		// NaviALU_ComponentHasConcreteLU. It also returns null when none are found.
		INaviValue[] naviAssociates = _naviObject.associators("NaviALU_ComponentHasConcreteLU", "NaviALU_ALUComponent", associationProperties);

		INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviAssociates);

		if(naviObjects != null && naviObjects.length != 0)
		{
			int length = naviObjects.length;

			retVal = new JNaviALU_ALUComponent[length];

			for(int i=0; i<length; i++)
			{
				retVal[i] = JNaviALU_ALUComponentFactory.Create(naviObjects[i],associationProperties);
			}
		}

		return retVal;

	}

}
