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
 * Typed wrapper over a NaviNPO_NPOPolicy object. Getters read named properties from _naviObject,
 * the action methods invoke remote methods of the same name, and the association methods walk its
 * CIM associations.
 */
public class JNaviNPO_NPOPolicyAuto extends JEV_BASE
{
	// constructors
	
	// Instantiate based on an INaviObject
    public JNaviNPO_NPOPolicyAuto(INaviObject obj)
    {
		super(obj);
    }
    
	// Instantiate based on an INaviObject, 
	// and attempt enumeration if directive is true
    public JNaviNPO_NPOPolicyAuto(INaviObject obj, boolean enumFlag)
    {
		super(obj,enumFlag);
    }
    
	// Instantiate based on an INaviObject, 
	// and limit your enumeration to only the specified properties
    public JNaviNPO_NPOPolicyAuto(INaviObject obj, String[] enumProperties)
    {
		super(obj,enumProperties);
    }
    
	// Instantiate based on an INaviObject, 
	// and limit your enumeration to only the specified properties
	// attempt enumeration if directive is true
    public JNaviNPO_NPOPolicyAuto(INaviObject obj, boolean enumFlag, String[] enumProperties)
    {
		super(obj,enumFlag,enumProperties);
    }
    
	// Indigenous property
    public String UniqueID() throws Exception
    {
		/*
		* Unique ID of this instance
		*/
		String result="unavailable";
		// testProperty runs before the try block, so anything it throws propagates without the log
		// entry below. The same holds for every getter in this class.
		testProperty("UniqueID");
		
		try
		{
			// The "unavailable" default is never returned: either this assignment succeeds or the
			// exception is logged and rethrown.
			result=_naviObject.getPropertyByName("UniqueID").getValue().getAsString();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property UniqueID in class NaviNPO_NPOPolicy",
				"NaviNPO_NPOPolicy");
			throw ex;
		}
		
		return result;
    }
	
	// Indigenous property
    public String PolicyName() throws Exception
    {
		/*
		* Name of the policy
		*/
		String result="unavailable";
		testProperty("PolicyName");
		
		try
		{
			result=_naviObject.getPropertyByName("PolicyName").getValue().getAsString();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property PolicyName in class NaviNPO_NPOPolicy",
				"NaviNPO_NPOPolicy");
			throw ex;
		}
		
		return result;
    }
	
	// Indigenous property
    public long State() throws Exception
    {
		/*
		* State of policy.
		*/
		long result=0L;
		testProperty("State");
		
		try
		{
			// Read as an unsigned integer into the long return type. As with UniqueID, the 0L
			// default is only a placeholder that is always overwritten or skipped by the rethrow.
			result=_naviObject.getPropertyByName("State").getValue().getAsUInt();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property State in class NaviNPO_NPOPolicy",
				"NaviNPO_NPOPolicy");
			throw ex;
		}
		
		return result;
    }
	
	// Indigenous property
    public long ObjectState() throws Exception
    {
		/*
		* The state of the objects
		*/
		long result=0L;
		testProperty("ObjectState");
		
		try
		{
			result=_naviObject.getPropertyByName("ObjectState").getValue().getAsUInt();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property ObjectState in class NaviNPO_NPOPolicy",
				"NaviNPO_NPOPolicy");
			throw ex;
		}
		
		return result;
    }
	
	// Indigenous property
    public long FailureObserveTime() throws Exception
    {
		/*
		* The policy's Failure Observe time option.
		*/
		long result=0L;
		testProperty("FailureObserveTime");
		
		try
		{
			result=_naviObject.getPropertyByName("FailureObserveTime").getValue().getAsUInt();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property FailureObserveTime in class NaviNPO_NPOPolicy",
				"NaviNPO_NPOPolicy");
			throw ex;
		}
		
		return result;
    }
	
	// Indigenous property
    public long FailureAction() throws Exception
    {
		/*
		* The policy's Failure Action option.
		*/
		long result=0L;
		testProperty("FailureAction");
		
		try
		{
			result=_naviObject.getPropertyByName("FailureAction").getValue().getAsUInt();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property FailureAction in class NaviNPO_NPOPolicy",
				"NaviNPO_NPOPolicy");
			throw ex;
		}
		
		return result;
    }
	
	// Indigenous property
    public long EvaluationWindow() throws Exception
    {
		/*
		* The policy's evaluation window option's actual value
		*/
		long result=0L;
		testProperty("EvaluationWindow");
		
		try
		{
			result=_naviObject.getPropertyByName("EvaluationWindow").getValue().getAsUInt();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property EvaluationWindow in class NaviNPO_NPOPolicy",
				"NaviNPO_NPOPolicy");
			throw ex;
		}
		
		return result;
    }
	
	// Indigenous property
    public long NumClasses() throws Exception
    {
		/*
		* The number of classes this policy holds
		*/
		long result=0L;
		testProperty("NumClasses");
		
		try
		{
			result=_naviObject.getPropertyByName("NumClasses").getValue().getAsUInt();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property NumClasses in class NaviNPO_NPOPolicy",
				"NaviNPO_NPOPolicy");
			throw ex;
		}
		
		return result;
    }
	
	// Indigenous property
    public boolean IsFallback() throws Exception
    {
		/*
		* Whether this policy is a fallback policy or not
		*/
		boolean result=false;
		testProperty("IsFallback");
		
		try
		{
			// The false default never reaches the caller; a failed read rethrows instead.
			result=_naviObject.getPropertyByName("IsFallback").getValue().getAsBool();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property IsFallback in class NaviNPO_NPOPolicy",
				"NaviNPO_NPOPolicy");
			throw ex;
		}
		
		return result;
    }
	
	// Indigenous property
    public long PolicyType() throws Exception
    {
		/*
		* The policy's type.
		*/
		long result=0L;
		testProperty("PolicyType");
		
		try
		{
			result=_naviObject.getPropertyByName("PolicyType").getValue().getAsUInt();
		}
		
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining property PolicyType in class NaviNPO_NPOPolicy",
				"NaviNPO_NPOPolicy");
			throw ex;
		}
		
		return result;
    }
	
	// Select a Policy and turn it on
    public JNavi_Error StartNPO(boolean monitorOnly) throws Exception
    {
		// Stays null when executeMethod returns no value, so callers must handle a null
		// JNavi_Error as well as a populated one.
		JNavi_Error retval = null;
		
		/*
		* Set monitor only to true to run the policy in monitor mode
		*/
		Param P0=new Param("monitorOnly",monitorOnly);
		INaviActualParameter[] parameters = { P0 };
		ParamArrayList changedParams = new ParamArrayList();
		// The single parameter is passed by the name "monitorOnly"; true asks for monitor mode
		// rather than active running.
		INaviValue result=_naviObject.executeMethod("StartNPO",parameters,changedParams);
		
		if(result != null)
		{
			try
			{
				// The returned value is copied into a Navi_Error object and wrapped; a failure in
				// that conversion is logged and rethrown, not swallowed.
				retval = 
					JNavi_ErrorFactory.Create(
						WrapperUtility.CopyObjectFromValue(result,"Navi_Error"),
						true);	
			}
			
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method StartNPO obtaining return result","StartNPO");
				throw ex;
			}
		}
		
		return retval;
    }
	
	// Stop a policy that is running
    public JNavi_Error StopNPO(boolean runFallBack) throws Exception
    {
		JNavi_Error retval = null;
		
		/*
		* Set to true to run fallback policies following the
		* stop of this policy
		*/
		Param P0=new Param("bRunFallBack",runFallBack);
		INaviActualParameter[] parameters = { P0 };
		ParamArrayList changedParams = new ParamArrayList();
		INaviValue result=_naviObject.executeMethod("StopNPO",parameters,changedParams);
		
		if(result != null)
		{
			try
			{
				retval = 
					JNavi_ErrorFactory.Create(
						WrapperUtility.CopyObjectFromValue(result,"Navi_Error"),
						true);	
			}
			
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method StopNPO obtaining return result","StopNPO");
				throw ex;
			}
		}
		
		return retval;
    }
	
	// Switches the mode of the running Policy Engine (monitor, optimize)
    public JNavi_Error SwitchMode() throws Exception
    {
		JNavi_Error retval = null;
		
		// SwitchMode takes no arguments, but an empty parameter array is still passed.
		INaviActualParameter[] parameters = {  };
		ParamArrayList changedParams = new ParamArrayList();
		INaviValue result=_naviObject.executeMethod("SwitchMode",parameters,changedParams);
		
		if(result != null)
		{
			try
			{
				retval = 
					JNavi_ErrorFactory.Create(
						WrapperUtility.CopyObjectFromValue(result,"Navi_Error"),
						true);	
			}
			
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method SwitchMode obtaining return result","SwitchMode");
				throw ex;
			}
		}
		
		return retval;
    }
	
	// changes the properties of the policy to the specified properties
    public JNavi_Error ChangeProperties(
		String T0, 
		long T1, 
		long T2, 
		long T3, 
		String[] T4, 
		String[] T5) 
			throws Exception
    {
		// T0 to T3 map in order to name, failure observe time, failure action and evaluation
		// window. T4 holds class IDs and T5 the names of the changed attributes.
		JNavi_Error retval = null;
		
		/*
		* New Name for this NPO Policy
		*/
		Param P1=new Param("name",T0);
		
		/*
		* New fail observe value
		*/
		Param P2=new Param("failureObserveTime",T1);
		
		/*
		* New failure action value
		*/
		Param P3=new Param("failureAction",T2);
		
		/*
		* New evaluation window value
		*/
		Param P4=new Param("evaluationWindow",T3);
		
		/*
		* NPO class IDs for this Policy
		*/
		Value[] P5V = new Value[T4.length];
		
		// T4 must be non-null, and T5 below likewise, or .length throws NullPointerException. An
		// empty array sends an empty "array" parameter. Each string gets its own Value, so
		// {"a","b"} becomes a two-element Value array.
		for(int i=0;i < T4.length;i++)
			P5V[i] = new Value(T4[i]);
		
		Param P5=new Param("npoClassIDs",P5V,"array");
		
		/*
		* Names of the changed attributes
		*/
		Value[] P6V = new Value[T5.length];
		
		for(int i=0;i < T5.length;i++)
			P6V[i] = new Value(T5[i]);
		
		Param P6=new Param("changedAttributes",P6V,"array");
		// Parameters go out in this order, P1 through P6; this method has no P0.
		INaviActualParameter[] parameters = { P1,P2,P3,P4,P5,P6 };
		ParamArrayList changedParams = new ParamArrayList();
		INaviValue result=_naviObject.executeMethod("ChangeProperties",parameters,changedParams);
		
		if(result != null)
		{
			try
			{
				retval = 
					JNavi_ErrorFactory.Create(
						WrapperUtility.CopyObjectFromValue(result,"Navi_Error"),
						true);	
			}
			
			catch (Exception ex)
			{
				JNfxLog.ERROR("Exception generated in method ChangeProperties obtaining return result",
					"ChangeProperties");
				throw ex;
			}
		}
		
		return retval;
    }
	

    public JNaviNPO_NPOFeature[] NaviNPO_FeatureHasPolicy(String[] enumProperties)
    {
		// Stays null, not an empty array, when the association yields no objects. Callers must
		// null-check the result.
		JNaviNPO_NPOFeature[] retarray = null;
		
		// The same enumProperties is used for the associator query and for every wrapper built
		// below, so both see the same property subset.
		INaviValue[] result =
			_naviObject.associators("NaviNPO_FeatureHasPolicy",
				"NaviNPO_NPOFeature",
				enumProperties);
		
		/*
		* Collect INaviObjects of type 'JNaviNPO_NPOFeature'
		* from the incoming INaviValue result
		*/
		INaviObject[] resultObjects =
			CIMAPI.NaviValuesToNaviObjects(result);
		
		/*
		* Convert to a JNaviNPO_NPOFeature array and return
		*/
		if(resultObjects != null && resultObjects.length != 0)
		{
			int resultCount = resultObjects.length;
			retarray = new JNaviNPO_NPOFeature[resultCount];
			
			// One wrapper per associated object, in the order CIMAPI.NaviValuesToNaviObjects
			// returns them.
			for(int j=0;j < resultCount;j++)
				retarray[j] =
					JNaviNPO_NPOFeatureFactory.
							Create(resultObjects[j],enumProperties);
		}
		
		return retarray;
    }
	

    public JNaviNPO_NPOFeature[] NaviNPO_FeatureHasFallbackPolicy(String[] enumProperties)
    {
		// Same pattern as NaviNPO_FeatureHasPolicy, but follows the fallback association. A null
		// result means no feature links to this policy as a fallback.
		JNaviNPO_NPOFeature[] retarray = null;
		
		INaviValue[] result =
			_naviObject.associators("NaviNPO_FeatureHasFallbackPolicy",
				"NaviNPO_NPOFeature",
				enumProperties);
		
		/*
		* Collect INaviObjects of type 'JNaviNPO_NPOFeature'
		* from the incoming INaviValue result
		*/
		INaviObject[] resultObjects =
			CIMAPI.NaviValuesToNaviObjects(result);
		
		/*
		* Convert to a JNaviNPO_NPOFeature array and return
		*/
		if(resultObjects != null && resultObjects.length != 0)
		{
			int resultCount = resultObjects.length;
			retarray = new JNaviNPO_NPOFeature[resultCount];
			
			for(int j=0;j < resultCount;j++)
				retarray[j] =
					JNaviNPO_NPOFeatureFactory.
							Create(resultObjects[j],enumProperties);
		}
		
		return retarray;
    }
	

    public JNaviNPO_NPOClass[] NaviNPO_PolicyHasClass(String[] enumProperties)
    {
		// Null when the policy holds no associated classes; the NumClasses property is read
		// separately and is not checked against this.
		JNaviNPO_NPOClass[] retarray = null;
		
		INaviValue[] result =
			_naviObject.associators("NaviNPO_PolicyHasClass",
				"NaviNPO_NPOClass",
				enumProperties);
		
		/*
		* Collect INaviObjects of type 'JNaviNPO_NPOClass'
		* from the incoming INaviValue result
		*/
		INaviObject[] resultObjects =
			CIMAPI.NaviValuesToNaviObjects(result);
		
		/*
		* Convert to a JNaviNPO_NPOClass array and return
		*/
		if(resultObjects != null && resultObjects.length != 0)
		{
			int resultCount = resultObjects.length;
			retarray = new JNaviNPO_NPOClass[resultCount];
			
			for(int j=0;j < resultCount;j++)
				retarray[j] =
					JNaviNPO_NPOClassFactory.
							Create(resultObjects[j],enumProperties);
		}
		
		return retarray;
    }
	

    public JNaviNPO_ScheduleEvent[] NaviNPO_EventHasPolicy(String[] enumProperties)
    {
		// Null when no schedule event is associated with this policy.
		JNaviNPO_ScheduleEvent[] retarray = null;
		
		INaviValue[] result =
			_naviObject.associators("NaviNPO_EventHasPolicy",
				"NaviNPO_ScheduleEvent",
				enumProperties);
		
		/*
		* Collect INaviObjects of type 'JNaviNPO_ScheduleEvent'
		* from the incoming INaviValue result
		*/
		INaviObject[] resultObjects =
			CIMAPI.NaviValuesToNaviObjects(result);
		
		/*
		* Convert to a JNaviNPO_ScheduleEvent array and return
		*/
		if(resultObjects != null && resultObjects.length != 0)
		{
			int resultCount = resultObjects.length;
			retarray = new JNaviNPO_ScheduleEvent[resultCount];
			
			for(int j=0;j < resultCount;j++)
				retarray[j] =
					JNaviNPO_ScheduleEventFactory.
							Create(resultObjects[j],enumProperties);
		}
		
		return retarray;
    }
	
}
