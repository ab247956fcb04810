/*
 * Turns a comm API value into an INaviObject: either a copy of the CIM object it holds, or a
 * synthetic error object of the requested class. CopyObjectFromValue checks the value with
 * hasErrorValue; on error, collectErrors builds the message and createErrorObject builds the
 * object, otherwise copyObject rebuilds the instance name and properties. A NaviAPIException with
 * code 2 is treated as access denied in each of these paths. ConstructErrorObject creates an error
 * object directly, with code 0.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

public class WrapperUtility {


    public static INaviObject CopyObjectFromValue(INaviValue pValue, String pClass) {
		Object	tObj = null;
		if(hasErrorValue(pValue))
		{
			String		tWhy = collectErrors(pValue).toString();
			int	tCode = 0;
			// Only a concrete Value carries an error code; any other INaviValue implementation
			// leaves the code at 0.
			if(pValue instanceof Value)
				tCode = ((Value)pValue).getErrorCode();
		
			tObj = createErrorObject(tWhy, pClass, tCode);
		}
		else
		{
			try
			{
				// The cast sits inside the try, so a value that does not hold a CIMObject ends in
				// the generic catch below and becomes an error object with code -1.
				tObj = copyObject((CIMObject)pValue.getAsObject());
			}
			catch(NaviAPIException e)
			{
				String		tWhy = "";
				int	   tCode = -1;
				// Code 2 is reported with the localized access-denied text and keeps code 2; every
				// other API failure uses the exception message and code -1.
				if(e.getCode() == 2)
				{
					tWhy = JNfxResourceManager.getInstance().getString("JNFX_STR_ACCESS_DENIED");
					tCode = 2;
					tObj = createErrorObject(tWhy, pClass, tCode);
				}					
				else
				{
					tWhy = e.getMessage();
					tObj = createErrorObject(tWhy, pClass, tCode);
				}
			}
			catch(Exception e)
			{
				String	tWhy = e.getMessage();
				int	   tCode = -1;
				tObj = createErrorObject(tWhy, pClass, tCode);
			}
		}
		
		return (INaviObject)tObj;
	}
	
	private static boolean hasErrorValue(INaviValue pValue)
	{
		boolean	tReturn = false;
		
		try
		{
			// A value that is not an array makes getAsArray throw; the catch then checks the value
			// itself instead of its elements.
			INaviValue[] tValues = pValue.getAsArray();
			for(int x=0;x<tValues.length;x++)
			{
				if(tValues[x].getType().getName().compareTo("error") == 0)
				{
					tReturn = true;
					break;	// found an error.
				}
			}
		}
		catch(NaviAPIException e)
		{
			// Access denied counts as an error even when the value's own type is not "error".
			if(e.getCode() == 2)
				tReturn = true;
			else if(pValue.getType().getName().compareTo("error") == 0)
				tReturn = true;
		}
		
		return tReturn;
	}
	
	private static StringBuffer collectErrors(INaviValue pValue)
	{
		
		StringBuffer	tErrors = new StringBuffer("");
		
		try
		{
			INaviValue[] tValues = pValue.getAsArray();
			String tNewLine = System.getProperty("line.separator");
			// Each error element is followed by the platform line separator, so the message ends
			// with one.
			for(int x=0;x<tValues.length;x++)
			{
				if(0 == tValues[x].getType().getName().compareTo("error"))
				{
					tErrors.append(tValues[x].toString());
					tErrors.append(tNewLine);
				}
			}
		}
		catch(NaviAPIException e)
		{
			if(2 == e.getCode())
			{
					if(e.getCode() == 2)
						tErrors.append(JNfxResourceManager.getInstance().getString("JNFX_STR_ACCESS_DENIED"));
					else
						tErrors.append(e.getMessage());
			}
			else if(0 == pValue.getType().getName().compareTo("error"))
			{
				tErrors.append(pValue.toString());
			}
		}
		
		return tErrors;
	}
	
	private static INaviObject createErrorObject(String pWhy, String pClass, int pCode)
	{
		Object	tObject = null;
		Property[] tProps = new Property[0];
		String tLocation = new String("xxx");
		// The name is built from the empty property array, so the error object never has key
		// properties.
		CIMInstanceName tName = new CIMInstanceName(tLocation, 
												pClass, 
												tProps);
		
		String[] tPropNames = null;
		
		// Only "Navi_Error" gets an errorcode property, with lowercase names; any other class gets
		// five capitalized properties and pCode is dropped.
		if(pClass.compareTo("Navi_Error") == 0)
		{
			tProps = new Property[6];
			tPropNames = new String[] {	"success",
										"errorcode",
										"why",
										"when",
										"where",
										"who" 
			};
			
			tProps[0] = new Property(tPropNames[0], new Value(false), false);
			tProps[1] = new Property(tPropNames[1], new Value(pCode), false);
			tProps[2] = new Property(tPropNames[2], new Value(pWhy), false);
			tProps[3] = new Property(tPropNames[3], new Value(""), false);
			tProps[4] = new Property(tPropNames[4], new Value(""), false);
			tProps[5] = new Property(tPropNames[5], new Value(""), false);
		}
		else
		{
			tProps = new Property[5];
			tPropNames = new String[] {	"Success",
										"Why",
										"When",
										"Where",
										"Who" 
			};
			
			tProps[0] = new Property(tPropNames[0], new Value(false), false);
			tProps[1] = new Property(tPropNames[1], new Value(pWhy), false);
			tProps[2] = new Property(tPropNames[2], new Value(""), false);
			tProps[3] = new Property(tPropNames[3], new Value(""), false);
			tProps[4] = new Property(tPropNames[4], new Value(""), false);
		}	
		
		tObject = new CIMObject(tName, tProps);
		
		return (INaviObject)tObject;
	}

	private static INaviObject copyObject(INaviObject pValue)
	{
		Object	tObject = null;
		
		INaviInstanceName	tOrigName = pValue.getInstanceName();
		
		// Location, class name and key properties are taken from the original name into a new
		// CIMInstanceName.
		CIMInstanceName tName = new CIMInstanceName( 
												  tOrigName.getLocation()
												, tOrigName.getClassName()
												, tOrigName.getKeyProperties());
		
		INaviProperty[]	 tOrigProps = pValue.getProperties();
		Property[]		tProps = new Property[tOrigProps.length];
		
		
		

		for(int x=0;x<tProps.length; x++)
		{
			INaviValue tOrigVal = tOrigProps[x].getValue();
			// Each property keeps its original name, value and key flag, in the original order.
			tProps[x] 			= new Property(tOrigProps[x].getName(), tOrigVal, tOrigProps[x].isKey());
		}
		
		tObject = new CIMObject(tName, tProps);
		
		return (INaviObject)tObject;
	}
	
	public static INaviObject ConstructErrorObject(String pWhy, String pClass)
	{
		return createErrorObject(pWhy, pClass, 0);
	}
}
