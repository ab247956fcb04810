/*
 * Adds string getters for the Clar_FCEndpoint properties FCEndPointID, MACAddress and WWN to the
 * JClar_SPEndpoint base, whose constructors it forwards to unchanged. Each getter calls
 * testProperty, reads the named property from _naviObject as a string, and on failure logs under
 * the tag Clar_FCEndpoint and rethrows.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_FCEndpointAuto extends JClar_SPEndpoint
{

    public JClar_FCEndpointAuto( INaviObject naviObject ) {
      
       super( naviObject);
    }

    public JClar_FCEndpointAuto( INaviObject naviObject, boolean getProperties ) {
     
       super( naviObject, getProperties );
    }

	public JClar_FCEndpointAuto( 
      INaviObject naviObject, 
      String[] associationTypes) {
	
		super( 
         naviObject, 
         associationTypes);
	}
	
	public JClar_FCEndpointAuto( 
      INaviObject naviObject, 
      boolean getProperties, 
      String[] associationTypes) {
	
		super( 
         naviObject, 
         getProperties, 
         associationTypes);
	}

	public String FCEndPointID()
   throws Exception
   {
		// The "unavailable" start value is replaced on every normal return, since a failed read
		// rethrows instead of returning it.
		String v = "unavailable";
		// testProperty runs before the try, so anything it throws reaches the caller without being
		// logged here.
		testProperty("FCEndPointID");
		try {
			v = _naviObject.getPropertyByName( "FCEndPointID" ).getValue().getAsString();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property FCEndPointID in class Clar_FCEndpoint",
         "Clar_FCEndpoint");
			throw e;
		}
		return v;
	}

	public String MACAddress()
   throws Exception
   {
		String v = "unavailable";
		testProperty("MACAddress");
		try {
			v = _naviObject.getPropertyByName( "MACAddress" ).getValue().getAsString();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property MACAddress in class Clar_FCEndpoint",
         "Clar_FCEndpoint");
			throw e;
		}
		return v;
	}

	public String WWN()
   throws Exception
   {
		String v = "unavailable";
		testProperty("WWN");
		try {
			// The string is returned exactly as stored, with no reformatting.
			v = _naviObject.getPropertyByName( "WWN" ).getValue().getAsString();
		} catch ( Exception e ) {
			JNfxLog.ERROR( 
         "Exception detected obtaining property WWN in class Clar_FCEndpoint",
         "Clar_FCEndpoint");
			throw e;
		}
		return v;
	}

}
