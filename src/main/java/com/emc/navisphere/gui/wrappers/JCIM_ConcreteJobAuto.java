package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The CIM_ConcreteJob collects the objects that represent the efforts made by the instrumentation to control and trac
 * This is an auto-generated class, it should not be directly modified under normal circumstances.
 */
	




public class JCIM_ConcreteJobAuto extends JCIM_Job
{

	
		// JCIM_ConcreteJob Constructor
        public JCIM_ConcreteJobAuto(INaviObject naviObject)
        {
            // The constructors forward unchanged to JCIM_Job. Each accessor below calls
            // getPropertyByName again every time it is invoked.
            super(naviObject);
        }

		// JCIM_ConcreteJob Constructor
        public JCIM_ConcreteJobAuto(INaviObject naviObject,boolean initProps)
        {      
            super(naviObject,initProps);
        }

		// JCIM_ConcreteJob Constructor
        public JCIM_ConcreteJobAuto(INaviObject naviObject,String[] propNames)
        {                  
            super(naviObject, propNames);
        }
        
		// JCIM_ConcreteJob Constructor
        public JCIM_ConcreteJobAuto(INaviObject naviObject,boolean initProps, String[] propNames)
        {      
            super(naviObject,initProps,propNames);
        }
        
        	











    //  Method Name:	JobState()
    // ----------------------------------------------------------------------
    /**
     * Purpose:	     get accessor for JobState
     * Input:		void
     * Output:		int 
     */
   
    public int JobState() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "JobState";
		int result=0;
    	// testProperty runs before the try. An exception from it therefore propagates without the
    	// error log entry written below.
    	testProperty(sRoutinename);
    	
                try
                {
          

                // Any failure is logged and rethrown, so the 0 default never reaches the caller on
                // error.
                result=_naviObject.getPropertyByName("JobState").getValue().getAsInt();
            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_ConcreteJob", "CIM_ConcreteJob");
                throw e;
            }
            
            return result;
    }
	











    //  Method Name:	TimeOfLastStateChange()
    // ----------------------------------------------------------------------
    /**
     * Purpose:	     get accessor for TimeOfLastStateChange
     * Input:		void
     * Output:		long 
     */
   
    public long TimeOfLastStateChange() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "TimeOfLastStateChange";
		long result=0L;
    	testProperty(sRoutinename);
    	
                try
                {
          

                // Read through getAsDateTime and returned as a long, with no unit conversion here.
                result=_naviObject.getPropertyByName("TimeOfLastStateChange").getValue().getAsDateTime();
            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_ConcreteJob", "CIM_ConcreteJob");
                throw e;
            }
            
            return result;
    }
	











    //  Method Name:	TimeBeforeRemoval()
    // ----------------------------------------------------------------------
    /**
     * Purpose:	     get accessor for TimeBeforeRemoval
     * Input:		void
     * Output:		long 
     */
   
    public long TimeBeforeRemoval() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "TimeBeforeRemoval";
		long result=0L;
    	testProperty(sRoutinename);
    	
                try
                {
          

                // Read the same way as TimeOfLastStateChange, through getAsDateTime.
                result=_naviObject.getPropertyByName("TimeBeforeRemoval").getValue().getAsDateTime();
            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_ConcreteJob", "CIM_ConcreteJob");
                throw e;
            }
            
            return result;
    }



	
































	////////////////////////////////////////////////////////////////////////////////////////////////////////




    //  Method Name:	RequestStateChange()
    // ----------------------------------------------------------------------
    /**
     *  Requests that the state of the job (as returned by the JobState property) be changed.
     * Input: parameter <RequestedState> data type <int>
     * Input: parameter <TimeoutPeriod> data type <long>
     * Output:		long ReturnValue
	 */
   
    public long RequestStateChange(int RequestedState, long TimeoutPeriod) throws Exception
    {
    	//Routine Info
    	String sRoutinename= "RequestStateChange";
		// Stays 0 when executeMethod returns no value, so 0 can mean either a zero return code or
		// no value at all.
		long result=0L;
						

		
        // Each argument is sent paired with its name, so these names must keep their exact
        // spelling.
        Param P1 =new Param("RequestedState",RequestedState);
		Param P2 =new Param("TimeoutPeriod",TimeoutPeriod);
		
		
		INaviActualParameter[] inputParams={P1,P2};
		ParamArrayList outParams= new ParamArrayList();
                
				// Exceptions from executeMethod itself are neither caught nor logged here. Only
				// the conversion of the return value is.
				INaviValue nv=_naviObject.executeMethod(sRoutinename,inputParams,outParams);
				if (nv!=null)
				{                
					try{
						// The return code is read as unsigned into a long.
						result=nv.getAsUInt();
					}
					catch(Exception e)
					{
						JNfxLog.ERROR("Exception generated in method "+sRoutinename+" obtaining return result", sRoutinename);
						throw e;
					}
				}
            
            
        //return return parameter object
        return result;
		
    }



    //  Method Name:	GetError()
    // ----------------------------------------------------------------------
    /**
     * If this method returns a non-null and non-empty string, there was a Problem.
     * Input: Error: one-element array that receives the error text
     * Output:		long ReturnValue
	 */
   
    public long GetError(String[] Error) throws Exception
    {
    	//Routine Info
    	String sRoutinename= "GetError";
		// Stays 0 when executeMethod returns no value. Error[0] is still filled from the output
		// parameters below.
		long result=0L;
						

		
		
		
		INaviActualParameter[] inputParams ={};
		ParamArrayList outParams= new ParamArrayList();  //values from this object must be filled in the object passed in
                
				// Output values arrive in outParams and are copied into the caller's Error array
				// after the call returns.
				INaviValue nv=_naviObject.executeMethod(sRoutinename,inputParams,outParams);
				if (nv!=null)
				{                
					try{
						result=nv.getAsUInt();
					}
					catch(Exception e)
					{
						JNfxLog.ERROR("Exception generated in method "+sRoutinename+" obtaining return result", sRoutinename);
						throw e;
					}
				}
                

        //process array o parameters
        INaviActualParameter[] outputParams = (INaviActualParameter[]) outParams.toArray(new INaviActualParameter[outParams.size()]);
        
        for (int i = 0; i < outputParams.length; i++) {
			// Null entries in the output list are skipped.
			if(outputParams[i]==null){
				continue;
			}



    		//Error
            
            if (outputParams[i].getName().compareTo("Error")==0){
            try{
			// An array value gives only its first element. An empty array fails here and goes to
			// the catch block.
			if(outputParams[i].getValue().getType().isArray()){
            	Error[0] = outputParams[i].getValue().getAsArray()[0].getAsString();
            }else{
            	Error[0] = outputParams[i].getValue().getAsString();
            }
        	}catch(Exception e){
			JNfxLog.ERROR("Exception retrieving output parameter " + "Error" + " in method "+sRoutinename, sRoutinename);
            	// Set before rethrowing, so a caller that catches the exception still finds text
            	// in Error[0]. This needs Error to have at least one element.
            	Error[0] = "unavailable";
			throw e;
            }
			continue;
            }



        }
            
            
        //return return parameter object
        return result;
		
    }




		
}
