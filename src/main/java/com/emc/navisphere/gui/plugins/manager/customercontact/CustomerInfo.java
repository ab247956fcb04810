/*
 * Groups the company and its administrator into the customer part of a contact record.
 */
package com.emc.navisphere.gui.plugins.manager.customercontact;

/**
 * The customer: the company and its administrator.
 */
public class CustomerInfo {
    /**
     * Both parts start null; buildContactXml skips a null part, and shouldUpdateContact treats a
     * null admin as no contact.
     */
    private Admin _admin = null;
    private Company _company = null;

    public Admin getAdmin() {
        return _admin;
    }

    public void setAdmin(final Admin admin) {
        _admin = admin;
    }

    public Company getCompany() {
        return _company;
    }

    public void setCompany(final Company company) {
        _company = company;
    }
}
