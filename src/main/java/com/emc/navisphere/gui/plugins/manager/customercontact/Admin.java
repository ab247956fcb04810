/*
 * Holds the administrator's name, email and phone number as plain strings that start empty.
 */
package com.emc.navisphere.gui.plugins.manager.customercontact;

/**
 * Administrator of the customer's company: the person to contact about the system.
 */
public class Admin {
    /**
     * shouldUpdateContact treats an empty name as no stored contact, so a new Admin counts as
     * missing until its name is set.
     */
    private String _name = "";
    private String _email = "";
    private String _phoneNumber = "";

    public String getName() {
        return _name;
    }

    public void setName(final String name) {
        _name = name;
    }

    public String getEmail() {
        return _email;
    }

    public void setEmail(final String email) {
        _email = email;
    }

    public String getPhoneNumber() {
        return _phoneNumber;
    }

    public void setPhoneNumber(final String phoneNumber) {
        _phoneNumber = phoneNumber;
    }
}
