/*
 * Wraps a Clar_DNSProtocolEndpoint navi object with property getters, three remote methods and one
 * association. The getters read a property by name from the inherited _naviObject, log under the
 * tag Clar_DNSProtocolEndpoint on failure and rethrow. ModifySettings, FlushDNSCache and Resolve
 * pack their arguments into Param objects, call executeMethod, and turn a non-null return value
 * into a JNavi_Error. Resolve also copies the method's output parameters back into its caller's
 * arrays.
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

import java.util.Vector;

public class JClar_DNSProtocolEndpointAuto extends JCIM_DNSProtocolEndpoint
{

    public JClar_DNSProtocolEndpointAuto( INaviObject naviObject ) {
      
       super( naviObject);
    }

    public JClar_DNSProtocolEndpointAuto( INaviObject naviObject, boolean getProperties ) {
     
       super( naviObject, getProperties );
    }

	public JClar_DNSProtocolEndpointAuto( 
      INaviObject naviObject, 
      String[] associationTypes) {
	
		super( 
         naviObject, 
         associationTypes);
	}
	
	public JClar_DNSProtocolEndpointAuto( 
      INaviObject naviObject, 
      boolean getProperties, 
      String[] associationTypes) {
	
		super( 
         naviObject, 
         getProperties, 
         associationTypes);
	}

	public int SPID()
   throws Exception
   {
		int v = 0;
		// testProperty runs before the try, so its failures skip the error log below.
		testProperty("SPID");
		try {
			v = _naviObject.getPropertyByName( "SPID" ).getValue().getAsInt();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property SPID in class Clar_DNSProtocolEndpoint",
         "Clar_DNSProtocolEndpoint");
			throw e;
		}
		return v;
	}

	public String[] Servers()
   throws Exception
   {
		String[] a = null;

		testProperty("Servers");
		try {
			INaviValue[] v = _naviObject.getPropertyByName( "Servers" ).getValue().getAsArray();
			int count = v.length;
			 a = new String[count];
			for ( int x=0; x<count;x++) {
				a[x] = v[x].getAsString();
			}
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property Servers in class Clar_DNSProtocolEndpoint",
         "Clar_DNSProtocolEndpoint");
			throw e;
		}
		return a;
	}

	public long MaxDNSSuffixesToAppend()
   throws Exception
   {
		long v = 0;
		testProperty("MaxDNSSuffixesToAppend");
		try {
			// An unsigned int is read with getAsUInt and widened to long, so the full unsigned
			// range fits without going negative.
			v = _naviObject.getPropertyByName( "MaxDNSSuffixesToAppend" ).getValue().getAsUInt();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property MaxDNSSuffixesToAppend in class Clar_DNSProtocolEndpoint",
         "Clar_DNSProtocolEndpoint");
			throw e;
		}
		return v;
	}

	public long MaxDNSServers()
   throws Exception
   {
		long v = 0;
		testProperty("MaxDNSServers");
		try {
			v = _naviObject.getPropertyByName( "MaxDNSServers" ).getValue().getAsUInt();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property MaxDNSServers in class Clar_DNSProtocolEndpoint",
         "Clar_DNSProtocolEndpoint");
			throw e;
		}
		return v;
	}

	public JNavi_Error ModifySettings( 
      String domainName,
      String[] servers, 
      String[] suffixes ) 
   throws Exception 
   {
		JNavi_Error result = null;
		Param param0 = new Param("domainName", domainName);
		// A null servers or suffixes array throws a NullPointerException here, before any remote
		// call, while an empty one is sent as a zero-length array parameter.
		Value[] vServers0 = new Value[servers.length];
		for (int i = 0; i < servers.length; i++) {
			vServers0[i] = new Value(servers[i]);
		}
		// The "array" tag marks the parameter as multi-valued rather than a single string.
		Param param1 = new Param("servers",vServers0, "array");
		Value[] vSuffixes0 = new Value[suffixes.length];
		for (int i = 0; i < suffixes.length; i++) {
			vSuffixes0[i] = new Value(suffixes[i]);
		}
		Param param2 = new Param("suffixesToAppend",vSuffixes0, "array");
		// Parameters are sent in the order domainName, servers, suffixesToAppend, each under the
		// name the remote method expects.
		INaviActualParameter[] params = new INaviActualParameter[]{param0, param1, param2, };
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod( "ModifySettings", params, outParams );
		// A null return value leaves result null, so callers get null rather than an error object.
		if ( returnValue != null) {
			try {
				// The return value is copied as a Navi_Error object before being wrapped, and a
				// failure there is logged and rethrown.
				result = JNavi_ErrorFactory.Create(
                  WrapperUtility.CopyObjectFromValue( 
                     returnValue, 
                     "Navi_Error"), 
                  true);
			} catch ( Exception e ) {
   				JNfxLog.ERROR( "Exception generated in method " +
                  "ModifySettings obtaining return result", "ModifySettings");
   				throw e;
			}
		}
		return result;
	}


	public JNavi_Error FlushDNSCache() 
   throws Exception 
   {
		JNavi_Error result = null;
		// An empty parameter array, since FlushDNSCache takes no inputs.
		INaviActualParameter[] params = new INaviActualParameter[]{};
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod( "FlushDNSCache", params, outParams );
		if ( returnValue != null) {
			try {
				result = JNavi_ErrorFactory.Create(
                  WrapperUtility.CopyObjectFromValue( 
                     returnValue, 
                     "Navi_Error"), 
                  true);
			} catch ( Exception e ) {
   				JNfxLog.ERROR(
                  "Exception generated in method FlushDNSCache obtaining return result",
                  "FlushDNSCache");
   				throw e;
			}
		}
		return result;
	}


	/**
	 * dnsName is used as a one-element in/out holder: element 0 is sent and then overwritten by
	 * the returned name. addresses is sent and then extended with the returned addresses.
	 */
	public JNavi_Error Resolve(  
      String[] dnsName, 
      Vector addresses )
   throws Exception 
   {
		JNavi_Error result = null;
		// An empty dnsName array throws ArrayIndexOutOfBoundsException here, before any remote
		// call.
		Param param0 = new Param("dnsName", dnsName[0]);
		Value[] vAddresses0 = new Value[addresses.size()];
		for (int i = 0; i < addresses.size(); i++) {
			// Every vector element must be a String, or the cast throws ClassCastException.
			vAddresses0[i] = new Value((String)addresses.elementAt(i));
		}
		Param param1 = new Param("addresses",vAddresses0, "array");
		INaviActualParameter[] params = new INaviActualParameter[]{param0, param1, };
		ParamArrayList outParams = new ParamArrayList();
		INaviValue returnValue = _naviObject.executeMethod( "Resolve", params, outParams );
		if ( returnValue != null) {
			try {
				result = JNavi_ErrorFactory.Create(
                  WrapperUtility.CopyObjectFromValue( 
                     returnValue, 
                     "Navi_Error"), 
                  true);
			} catch ( Exception e ) {
   				JNfxLog.ERROR(
                  "Exception generated in method Resolve obtaining return result", 
                  "Resolve");
   				throw e;
			}
		}
		// Copy the output parameters back into the caller's dnsName and addresses
		INaviActualParameter[] outs = 
         (INaviActualParameter[])outParams.toArray( 
            new INaviActualParameter[outParams.size()]);
		// The output parameters are read only after the return value has been wrapped, so a
		// failure here loses that result and the exception propagates instead.
		for ( int i=0; i<outs.length;i++) {
			// Null slots in the output list are skipped.
			if ( outs[i] == null) continue;
			// Names are matched with compareTo, so the match is exact and case-sensitive.
			if ( outs[i].getName().compareTo("dnsName")==0) {
				try {
					INaviValue value = outs[i].getValue();
					// For an array-typed value only the first element is used, so an empty array
					// throws inside the try and ends in the "unavailable" branch below.
					if ( value.getType().isArray()) {
						dnsName[0] = 
                     outs[i].getValue().getAsArray()[0].getAsString();
					} else {
						dnsName[0] = outs[i].getValue().getAsString();
					}
				} catch ( Exception e ) {
    				JNfxLog.ERROR(
                  "Exception retrieving output parameter dnsName in method Resolve", 
                  "Resolve");
					// The caller's holder is set to "unavailable" before rethrowing, so it never
					// keeps the name that was sent.
					dnsName[0]  = "unavailable";
					throw e;
				}
			}
			// Both name checks run for each entry, but one name can match at most one of them.
			if ( outs[i].getName().compareTo("addresses")==0) {
				try {
					INaviValue value = outs[i].getValue();
					if ( value.getType().isArray()) {
						INaviValue[] v = outs[i].getValue().getAsArray();
						for ( int x=0; x<v.length;x++) {
							// Results are appended after whatever the vector already holds: for
							// example, input ["a"] with output ["x","y"] leaves ["a","x","y"].
							addresses.add(v[x].getAsString());
						}
					} else {
						addresses.add(outs[i].getValue().getAsString());
					}
				} catch ( Exception e ) {
    				JNfxLog.ERROR(
                  "Exception retrieving output parameter addresses in method Resolve", 
                  "Resolve");
					throw e;
				}
			}
		}
		// result is null whenever executeMethod returned null, even if output parameters were
		// copied.
		return result;
	}

	public JClar_IPProtocolEndpoint[] Clar_IPProtocolEndpointHas_DNSProtocolEndpoint(
      String[] fields) 
   {
		JClar_IPProtocolEndpoint[] outArray = null;
		String resultClass = "Clar_IPProtocolEndpoint";
		String className = "Clar_IPProtocolEndpointHas_DNSProtocolEndpoint";

		INaviObject[] objs = 
         CIMAPI.NaviValuesToNaviObjects( 
            _naviObject.associators(className,resultClass,fields));

		// With no associated endpoints the method returns null, not an empty array.
		if (objs != null && objs.length != 0) {
			outArray = new JClar_IPProtocolEndpoint[objs.length];

			for(int j=0; j<outArray.length;j++) {
				outArray[j] = JClar_IPProtocolEndpointFactory.Create( objs[j], fields);
			}
		}
		return outArray;
	}

}
