package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * DHCP protocol end point. It represents a DHCP client binding on this end point.<br>
 * This is an auto-generated class, it should not be directly modified under normal circumstances.
 */
	




public class JCIM_DHCPProtocolEndpointAuto extends JCIM_ProtocolEndpoint
{

	
		// JCIM_DHCPProtocolEndpoint Constructor
        public JCIM_DHCPProtocolEndpointAuto(INaviObject naviObject)
        {
            // The constructors forward unchanged to JCIM_ProtocolEndpoint. Every accessor below
            // runs testProperty before its try, so a testProperty failure is not logged here.
            super(naviObject);
        }

		// JCIM_DHCPProtocolEndpoint Constructor
        public JCIM_DHCPProtocolEndpointAuto(INaviObject naviObject,boolean initProps)
        {      
            super(naviObject,initProps);
        }

		// JCIM_DHCPProtocolEndpoint Constructor
        public JCIM_DHCPProtocolEndpointAuto(INaviObject naviObject,String[] propNames)
        {                  
            super(naviObject, propNames);
        }
        
		// JCIM_DHCPProtocolEndpoint Constructor
        public JCIM_DHCPProtocolEndpointAuto(INaviObject naviObject,boolean initProps, String[] propNames)
        {      
            super(naviObject,initProps,propNames);
        }
        
        	











    //  Method Name:	ClientState()
    // ----------------------------------------------------------------------
    /**
     * get accessor for ClientState
     * Input: void:
     * Output:		int
	 */
   
    public int ClientState() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "ClientState";
		int result=0;
    	// Because this call is outside the try, its exception leaves the method without the
    	// CIM_DHCPProtocolEndpoint log entry.
    	testProperty(sRoutinename);
    	
                try
                {
          

                // Failures are logged and rethrown, so the 0 default is never returned on error.
                result=_naviObject.getPropertyByName("ClientState").getValue().getAsInt();
            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
                throw e;
            }
            
            return result;
    }
	











    //  Method Name:	RenewalTime()
    // ----------------------------------------------------------------------
    /**
     * Time interval from lease obtained to renewal. Number of seconds.
     * Input: void:
     * Output:		long
	 */
   
    public long RenewalTime() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "RenewalTime";
		long result=0L;
    	testProperty(sRoutinename);
    	
                try
                {
          

                // Read as unsigned into a long. RebindingTime and LeaseTime are read the same way.
                result=_naviObject.getPropertyByName("RenewalTime").getValue().getAsUInt();
            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
                throw e;
            }
            
            return result;
    }
	











    //  Method Name:	RebindingTime()
    // ----------------------------------------------------------------------
    /**
     * Time interval from lease obtained to rebinding. Number of seconds.
     * Input: void:
     * Output:		long
	 */
   
    public long RebindingTime() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "RebindingTime";
		long result=0L;
    	testProperty(sRoutinename);
    	
                try
                {
          

                // Same conversion as RenewalTime. The two values come from separate reads, so they
                // are not taken at one instant.
                result=_naviObject.getPropertyByName("RebindingTime").getValue().getAsUInt();
            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
                throw e;
            }
            
            return result;
    }
	











    //  Method Name:	LeaseTime()
    // ----------------------------------------------------------------------
    /**
     * get accessor for LeaseTime
     * Input: void:
     * Output:		long
	 */
   
    public long LeaseTime() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "LeaseTime";
		long result=0L;
    	testProperty(sRoutinename);
    	
                try
                {
          

                // Read as unsigned into a long, like the two interval accessors above. It is not
                // read through getAsDateTime.
                result=_naviObject.getPropertyByName("LeaseTime").getValue().getAsUInt();
            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
                throw e;
            }
            
            return result;
    }
	











    //  Method Name:	LeaseObtained()
    // ----------------------------------------------------------------------
    /**
     * Time at which lease was obtained
     * Input: void:
     * Output:		long
	 */
   
    public long LeaseObtained() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "LeaseObtained";
		long result=0L;
    	testProperty(sRoutinename);
    	
                try
                {
          

                // LeaseObtained and LeaseExpires use getAsDateTime, unlike the three getAsUInt
                // accessors above.
                result=_naviObject.getPropertyByName("LeaseObtained").getValue().getAsDateTime();
            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
                throw e;
            }
            
            return result;
    }
	











    //  Method Name:	LeaseExpires()
    // ----------------------------------------------------------------------
    /**
     * Time at which lease expires
     * Input: void:
     * Output:		long
	 */
   
    public long LeaseExpires() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "LeaseExpires";
		long result=0L;
    	testProperty(sRoutinename);
    	
                try
                {
          

                // Read independently of LeaseObtained, so the two values can come from different
                // moments.
                result=_naviObject.getPropertyByName("LeaseExpires").getValue().getAsDateTime();
            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
                throw e;
            }
            
            return result;
    }
	











    //  Method Name:	OptionsReceived()
    // ----------------------------------------------------------------------
    /**
     * The codes of the DHCP options that were received from the server.
     * Input: void:
     * Output:		int[]
	 */
   
    public int[] OptionsReceived() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "OptionsReceived";
		// This empty default never reaches the caller. A successful read replaces it, and a
		// failure rethrows.
		int result[]={};
    	testProperty(sRoutinename);
    	
                try
                {
          

                int[] a = null;
				INaviValue[] as = _naviObject.getPropertyByName("OptionsReceived").getValue().getAsArray();    	
	        	// The result has one entry per value the server returned, in the same order.
	        	a = new int[as.length];
	        	for (int i = 0; i < a.length;i++){
	        		// Each element is converted with getAsInt. A single failing element aborts the
	        		// whole read, and no partial array is returned.
	        		a[i] = as[i].getAsInt();
	        	}
	        	result = a;

            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DHCPProtocolEndpoint", "CIM_DHCPProtocolEndpoint");
                throw e;
            }
            
            return result;
    }
	





	////////////////////////////////////////////////////////////////////////////////////////////////////////






		
}
