/*
 * Bundles the parts of an array registration into one object that is passed around as a unit.
 * These are two CustomerData records (business and site), the performer data and the service
 * parameters. The constructor fills all four, and each can be replaced later through its setter.
 * Nothing is checked, so any part may be null.
 */
package com.emc.navisphere.service.svccommon.registrationDatas;

public class ArrayRegistrationData {
	private CustomerData _businessData 			= null;
	private CustomerData _siteData 				= null;
	private PerformedByData _performedByData 	= null;
	private ServiceParameters _serivcePara		= null;

	/**
	 * Gathers the customer, site, performed-by and service information
	 * for an array registration.
	 *
	 */
	public ArrayRegistrationData(CustomerData busData, CustomerData siteData, PerformedByData pbdata,
			                     ServiceParameters sPara) 
	{
		_businessData 		= busData;
		_siteData 			= siteData;
		_performedByData 	= pbdata;
		_serivcePara		= sPara;
	}

	public CustomerData getBusinessData() {
		return (_businessData);
	}
	
	public void setBusinessData(CustomerData businessData) {
		_businessData = businessData;
	}
	
	public CustomerData getSiteData() {
		return(_siteData);
	}
	
	public void setSiteData(CustomerData siteData) {
		_siteData = siteData;
	}
	
	public PerformedByData getPerformedByData() {
		return(_performedByData);
	}
	
	public void setPerformedByData(PerformedByData performedByData){
		_performedByData = performedByData;
	}
	
	/**
	 * Backed by the field _serivcePara; the getter and setter use the singular name
	 * ServiceParameter.
	 */
	public ServiceParameters getServiceParameter()
	{
		return(_serivcePara);
	}

	public void setServiceParameter(ServiceParameters servicePara)
	{
		_serivcePara = servicePara;
	}
}
