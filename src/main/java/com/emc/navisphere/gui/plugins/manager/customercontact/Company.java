/*
 * Pairs a company name with its postal address.
 */
package com.emc.navisphere.gui.plugins.manager.customercontact;

/**
 * The customer's company: its name and address.
 */
public class Company {
    private String _companyName = "";
    /**
     * Starts null, unlike the name; buildContactXml then writes no Address element, while
     * parseContactXml always sets one.
     */
    private Address _companyAddress = null;

    public String getCompanyName() {
        return _companyName;
    }

    public void setCompanyName(final String companyName) {
        _companyName = companyName;
    }

    public Address getCompanyAddress() {
        return _companyAddress;
    }

    public void setCompanyAddress(final Address companyAddress) {
        _companyAddress = companyAddress;
    }
}
