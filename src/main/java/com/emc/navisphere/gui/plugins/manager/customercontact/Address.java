/*
 * Holds a company's postal address as five plain strings, each starting empty so a new address
 * reads as blank rather than null.
 */
package com.emc.navisphere.gui.plugins.manager.customercontact;

/**
 * Postal address of the customer's company.
 */
public class Address {
    /**
     * The getters return "" until a setter runs; the setters store whatever they are given, null
     * included, and parseContactXml fills these fields from Address attributes.
     */
    private String _street = "";
    private String _city = "";
    private String _state = "";
    private String _zipPostal = "";
    private String _country = "";

    public String getStreet() {
        return _street;
    }

    public void setStreet(final String street) {
        _street = street;
    }

    public String getCity() {
        return _city;
    }

    public void setCity(final String city) {
        _city = city;
    }

    public String getState() {
        return _state;
    }

    public void setState(final String state) {
        _state = state;
    }

    public String getZipPostal() {
        return _zipPostal;
    }

    public void setZipPostal(final String zipPostal) {
        _zipPostal = zipPostal;
    }

    public String getCountry() {
        return _country;
    }

    public void setCountry(final String country) {
        _country = country;
    }
}
