/*
 * Reads the Clar_DNSAssignment properties of a wrapped navi object and follows one association to
 * its DNS protocol endpoints. The scalar getters convert a single value, while the array getters
 * copy each element as a string into a new array. The association method asks _naviObject for
 * associators and wraps each result through JClar_DNSProtocolEndpointFactory. Property failures
 * are logged under the tag Clar_DNSAssignment and rethrown.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_DNSAssignmentAuto extends JCIM_DNSSettingData
{

    public JClar_DNSAssignmentAuto( INaviObject naviObject ) {
      
       super( naviObject);
    }

    public JClar_DNSAssignmentAuto( INaviObject naviObject, boolean getProperties ) {
     
       super( naviObject, getProperties );
    }

	public JClar_DNSAssignmentAuto( 
      INaviObject naviObject, 
      String[] associationTypes) {
	
		super( 
         naviObject, 
         associationTypes);
	}
	
	public JClar_DNSAssignmentAuto( 
      INaviObject naviObject, 
      boolean getProperties, 
      String[] associationTypes) {
	
		super( 
         naviObject, 
         getProperties, 
         associationTypes);
	}

	public int Protocol()
   throws Exception
   {
		int v = 0;
		// Here testProperty sits inside the try, so its failures are also logged before being
		// rethrown.
		try {
			testProperty("Protocol");
			v = _naviObject.getPropertyByName( "Protocol" ).getValue().getAsInt();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property Protocol in class Clar_DNSAssignment",
         "Clar_DNSAssignment");
			throw e;
		}
		return v;
	}

	public boolean DNSEnabled()
   throws Exception
   {
		boolean v = false;
		try {
			testProperty("DNSEnabled");
			v = _naviObject.getPropertyByName( "DNSEnabled" ).getValue().getAsBool();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property DNSEnabled in class Clar_DNSAssignment",
         "Clar_DNSAssignment");
			throw e;
		}
		return v;
	}

	public String[] DNSName()
   throws Exception
   {
		String[] a = null;

		try {
			testProperty("DNSName");
			INaviValue[] v = _naviObject.getPropertyByName( "DNSName" ).getValue().getAsArray();
			// The result keeps the stored order and length, so an empty property yields a
			// zero-length array, not null.
			int count = v.length;
			 a = new String[count];
			for ( int x=0; x<count;x++) {
				a[x] = v[x].getAsString();
			}
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property DNSName in class Clar_DNSAssignment",
         "Clar_DNSAssignment");
			throw e;
		}
		return a;
	}

	public String[] DNSSuffixesToAppend()
   throws Exception
   {
		String[] a = null;

		try {
			testProperty("DNSSuffixesToAppend");
			// Same copy as DNSName: for example, a stored two-element array gives a String[2]
			// holding the same two strings in the same order.
			INaviValue[] v = _naviObject.getPropertyByName( "DNSSuffixesToAppend" ).getValue().getAsArray();
			int count = v.length;
			 a = new String[count];
			for ( int x=0; x<count;x++) {
				a[x] = v[x].getAsString();
			}
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property DNSSuffixesToAppend in class Clar_DNSAssignment",
         "Clar_DNSAssignment");
			throw e;
		}
		return a;
	}

	public JClar_DNSProtocolEndpoint[] Clar_DNSProtocolEndpointHas_DNSAssignment(
      String[] fields) 
   {
		JClar_DNSProtocolEndpoint[] outArray = null;
		String resultClass = "Clar_DNSProtocolEndpoint";
		String className = "Clar_DNSProtocolEndpointHas_DNSAssignment";

		// The same fields array both limits what the associators query returns and is passed to
		// the factory for each result.
		INaviObject[] objs = 
         CIMAPI.NaviValuesToNaviObjects( 
            _naviObject.associators(className,resultClass,fields));

		// With no associated endpoints the method returns null, not an empty array, so callers
		// must check for null.
		if (objs != null && objs.length != 0) {
			outArray = new JClar_DNSProtocolEndpoint[objs.length];

			for(int j=0; j<outArray.length;j++) {
				outArray[j] = JClar_DNSProtocolEndpointFactory.Create( objs[j], fields);
			}
		}
		return outArray;
	}

}
