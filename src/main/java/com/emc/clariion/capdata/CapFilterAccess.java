package com.emc.clariion.capdata;

import com.emc.clariion.utility.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
* This is the class to call the filter accessor method of Cap 
* This class uses introspection to call "get" method/attributes of a Cap object
*/

public class CapFilterAccess {

	public String access(Cap capData,String []filter)	{		
	    int i=0;
	    Class cls=null;
	    Method method=null;
	    String methodName=null;
	    String result=new String();		    
	    
	    Object object = capData;
	    try {   
	    	// filter[0] is skipped; each further entry names a getter on the previous result
	    	for(i=1;i<filter.length;i++) {  
		        cls = object.getClass();
		        String fieldName = filter[i];
		        methodName = "get"+fieldName;
		        method = cls.getMethod(methodName);
		    
		        object = method.invoke(object);
		    }
	        // The return type of the last getter decides how the result is labelled
	        if (method == null || object == null)
	        	return result;
	        Class<?> returnType = method.getReturnType();
	        result = object.toString();
	        returnType.getName();
	        returnType.isPrimitive();
	      	  
	        if (!returnType.isPrimitive() && !returnType.getName().equals("java.lang.String"))
	      	   result = "complex object(" + methodName + "): " + result;
	    }
	    catch ( NoSuchMethodException  nsm )
	    { 
	       Logger.report(nsm);
	    }
	    catch(IllegalAccessException iae)
	    {
	      Logger.report(iae);
	    } 
	    catch(InvocationTargetException iae)
	    {
	      Logger.report(iae);
	    }
	    return result;
	}
}
