/*
 * Mutable record of a company contact: company name and abbreviation, person name, email, phone,
 * three address lines, city, state, country and ZIP, a site ID and two boolean flags.
 * ArrayRegistrationData uses it for both the business and the site record. Each String field
 * starts as an empty string, so a getter returns "" rather than null until its setter runs. The
 * setters store their argument as given, null included.
 */
package com.emc.navisphere.service.svccommon.registrationDatas;

public class CustomerData {

	private String _companyName			= "";
	private String _companyNameAbbv		= "";
	private String _fName				= "";
	private String _mName				= "";
	private String _lName 				= "";
	private String _emailAddress		= "";
	private String _phoneNumber			= "";
	private String _bAddress1			= "";
	private String _bAddress2			= "";
	private String _bAddress3			= "";
	private String _cityName			= "";
	private String _countryName		= "";
	private String _stateName			= "";
	private String _zipNumber			= "";
	/**
	 * Starts true; only setSaveCustomerInfo changes it, and getSaveCustomerInfo reads it.
	 */
	private boolean _saveCustomerInfo	= true;
	
	/**
	 * Starts true; read through isDuplicateSiteInfo, unlike the get-prefixed getter of the other
	 * flag.
	 */
	private boolean _isDuplicateSiteInfo= true;
	private String _siteID				= "";
	
	public void setCompanyName(String name) {
		_companyName = name;
	}

	public String getCompanyName() {
		return (_companyName);
	}
	
	/**
	 * The accessor pair is named CompanyNameAbb while the field is _companyNameAbbv; both refer to
	 * the same value.
	 */
	public void setCompanyNameAbb(String name) {
		_companyNameAbbv = name;
	}

	public String getCompanyNameAbb() {
		return (_companyNameAbbv);
	}
	
	public void setFirstName(String name) {
		_fName = name;
	}

	public String getFirstName() {
		return (_fName);
	}

	public void setMiddleName(String name) {
		_mName = name;
	}

	public String getMiddleName() {
		return (_mName);
	}

	public void setLastName(String name) {
		_lName = name;
	}

	public String getLastName() {
		return (_lName);
	}

	public void setEmailAddress(String emailAddr) {
		_emailAddress = emailAddr;
	}

	public String getEmailAddress() {
		return (_emailAddress);
	}

	public void setPhoneNumber(String phone) {
		_phoneNumber = phone;
	}

	public String getPhoneNumber() {
		return (_phoneNumber);
	}

	public void setBusinessAddress1(String baddr1) {
		_bAddress1 = baddr1;
	}

	public String getBusinessAddress1() {
		return (_bAddress1);
	}

	public void setBusinessAddress2(String baddr2) {
		_bAddress2 = baddr2;
	}

	public String getBusinessAddress2() {
		return (_bAddress2);
	}

	public void setBusinessAddress3(String baddr3) {
		_bAddress3 = baddr3;
	}

	public String getBusinessAddress3() {
		return (_bAddress3);
	}

	public void setCityName(String cityName) {
		_cityName = cityName;
	}

	public String getCityName() {
		return (_cityName);
	}

	public void setCountryName(String countryName) {
		_countryName = countryName;
	}

	public String getCountryName() {
		return (_countryName);
	}

	public void setStateName(String stateName) {
		_stateName = stateName;
	}

	public String getStateName() {
		return (_stateName);
	}

	public void setZipNumber(String zipNumber) {
		_zipNumber = zipNumber;
	}

	public String getZipNumber() {
		return (_zipNumber);
	}
	
	public boolean getSaveCustomerInfo() {
		return _saveCustomerInfo;
	}
	
	public void setSaveCustomerInfo(boolean save) {
		_saveCustomerInfo = save;
	}

	public boolean isDuplicateSiteInfo() {
		return _isDuplicateSiteInfo;
	}

	public void setDuplicateSiteInfo(boolean duplicateSiteInfo) {
		_isDuplicateSiteInfo = duplicateSiteInfo;
	}

	/**
	 * The parameter has the same name as the field, so this. is required, or the assignment would
	 * only overwrite the parameter.
	 */
	public void setSiteID(String _siteID) {
		this._siteID = _siteID;
	}
	
	public String getSiteID() {
		return _siteID;
	}
}
