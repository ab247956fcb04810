package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * This is an class that represents the settings for domainNameResolution.<br>
 * This is an auto-generated class, it should not be directly modified under normal circumstances.
 */
	




public class JCIM_DNSSettingDataAuto extends JCIM_IPAssignmentSettingData
{

	
		// JCIM_DNSSettingData Constructor
        public JCIM_DNSSettingDataAuto(INaviObject naviObject)
        {
            // The constructors forward unchanged to JCIM_IPAssignmentSettingData. Unlike the job
            // and DHCP wrappers, these accessors call testProperty inside the try, so its failure
            // is logged before being rethrown.
            super(naviObject);
        }

		// JCIM_DNSSettingData Constructor
        public JCIM_DNSSettingDataAuto(INaviObject naviObject,boolean initProps)
        {      
            super(naviObject,initProps);
        }

		// JCIM_DNSSettingData Constructor
        public JCIM_DNSSettingDataAuto(INaviObject naviObject,String[] propNames)
        {                  
            super(naviObject, propNames);
        }
        
		// JCIM_DNSSettingData Constructor
        public JCIM_DNSSettingDataAuto(INaviObject naviObject,boolean initProps, String[] propNames)
        {      
            super(naviObject,initProps,propNames);
        }
        
        	











    //  Method Name:	DomainName()
    // ----------------------------------------------------------------------
    /**
     * get accessor for DomainName
     * Input: void:
     * Output:		String
	 */
   
    public String DomainName() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "DomainName";
		// The default is never returned on error, since every failure is rethrown. A successful
		// read returns what getAsString yields.
		String result="";
                
                try
                {
          

                // Placed inside the try, so a testProperty exception is logged under
                // CIM_DNSSettingData before it propagates.
                testProperty(sRoutinename);
                result=_naviObject.getPropertyByName("DomainName").getValue().getAsString();


            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DNSSettingData", "CIM_DNSSettingData");
                throw e;
            }
            
        //return result string
        return result;
    }
	











    //  Method Name:	RequestedHostname()
    // ----------------------------------------------------------------------
    /**
     * get accessor for RequestedHostname
     * Input: void:
     * Output:		String
	 */
   
    public String RequestedHostname() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "RequestedHostname";
		String result="";
                
                try
                {
          

                testProperty(sRoutinename);
                result=_naviObject.getPropertyByName("RequestedHostname").getValue().getAsString();


            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DNSSettingData", "CIM_DNSSettingData");
                throw e;
            }
            
        //return result string
        return result;
    }
	











    //  Method Name:	UseSuffixWhenRegistering()
    // ----------------------------------------------------------------------
    /**
     * get accessor for UseSuffixWhenRegistering
     * Input: void:
     * Output:		boolean
	 */
   
    public boolean UseSuffixWhenRegistering() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "UseSuffixWhenRegistering";
		// false is only the starting value. A failed read rethrows rather than returning it.
		boolean result=false;
                
                try
                {
          

                testProperty(sRoutinename);
                // The same pattern holds for RegisterThisConnectionsAddress: check, read with
                // getAsBool, then log and rethrow on failure.
                result=_naviObject.getPropertyByName("UseSuffixWhenRegistering").getValue().getAsBool();


            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DNSSettingData", "CIM_DNSSettingData");
                throw e;
            }
            
        //return result boolean
        return result;
    }
	











    //  Method Name:	RegisterThisConnectionsAddress()
    // ----------------------------------------------------------------------
    /**
     * get accessor for RegisterThisConnectionsAddress
     * Input: void:
     * Output:		boolean
	 */
   
    public boolean RegisterThisConnectionsAddress() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "RegisterThisConnectionsAddress";
		boolean result=false;
                
                try
                {
          

                testProperty(sRoutinename);
                result=_naviObject.getPropertyByName("RegisterThisConnectionsAddress").getValue().getAsBool();


            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DNSSettingData", "CIM_DNSSettingData");
                throw e;
            }
            
        //return result boolean
        return result;
    }
	











    //  Method Name:	DNSServerAddresses()
    // ----------------------------------------------------------------------
    /**
     * A list of IP addresses known to this device as DNS servers. Multiple servers can be specified.
     * Input: void:
     * Output:		String[]
	 */
   
    public String[] DNSServerAddresses() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "DNSServerAddresses";
		// The empty array is never returned as is. Success replaces it with a new array, and
		// failure rethrows.
		String result[]={};
                
                try
                {
          

                testProperty(sRoutinename);

                String[] a = null;
				INaviValue[] as = _naviObject.getPropertyByName("DNSServerAddresses").getValue().getAsArray();    	
	        	// The result has one entry per server value, in the server's order, so several DNS
	        	// servers come back in the order given.
	        	a = new String[as.length];
	        	for (int i = 0; i < a.length;i++){
	        		// One element that fails getAsString aborts the whole read, and no partial
	        		// list is returned.
	        		a[i] = as[i].getAsString();
	        	}
	        	result = a;

            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DNSSettingData", "CIM_DNSSettingData");
                throw e;
            }
            
        //return result
        return result;
    }
	











    //  Method Name:	DHCPOptionsToUse()
    // ----------------------------------------------------------------------
    /**
     * Ordered array of DHCP options codes to use
     * Input: void:
     * Output:		int[]
	 */
   
    public int[] DHCPOptionsToUse() throws Exception
    {
    	//Routine Info
    	String sRoutinename= "DHCPOptionsToUse";
		int result[]={};
                
                try
                {
          

                testProperty(sRoutinename);

                int[] a = null;
				// Element order is kept, which matters because the options form an ordered list.
				INaviValue[] as = _naviObject.getPropertyByName("DHCPOptionsToUse").getValue().getAsArray();    	
	        	a = new int[as.length];
	        	for (int i = 0; i < a.length;i++){
	        		// Each code is converted on its own. Any failure discards the codes already
	        		// read and rethrows.
	        		a[i] = as[i].getAsInt();
	        	}
	        	result = a;

            }
            catch (Exception e)
            {
				JNfxLog.ERROR("Exception detected obtaining property " + sRoutinename+" in class CIM_DNSSettingData", "CIM_DNSSettingData");
                throw e;
            }
            
        //return result
        return result;
    }
	





	////////////////////////////////////////////////////////////////////////////////////////////////////////






		
}
