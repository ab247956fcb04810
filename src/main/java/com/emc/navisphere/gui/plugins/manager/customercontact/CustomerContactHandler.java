package com.emc.navisphere.gui.plugins.manager.customercontact;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Reads and writes the customer contact information of a storage system and decides when the
 * user is to be reminded to check it. Subclasses talk to the system.
 */
public abstract class CustomerContactHandler {

    /**
     * The stored contact; an empty one when none is stored. Never null.
     */
    public abstract CustomerContactInfo loadContact();

    /**
     * Whether the current user may change the contact.
     */
    public abstract boolean isPermitted();

    /**
     * Whether the system keeps contact information.
     */
    public abstract boolean isSystemSupported();

    /**
     * Current time of the system in seconds, 0 when unknown.
     */
    protected abstract long getServerTimestamp();

    protected abstract boolean saveContactToServer(CustomerContactInfo contact);

    /**
     * Saves the contact; it expires after the months of its reminder policy, counted from the
     * time of the system.
     */
    public boolean saveContact(final CustomerContactInfo contact) {
        Calendar expire = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        expire.setTimeInMillis(_now() * 1000L);
        expire.add(Calendar.MONTH,
                contact.getReminderPolicy() == ReminderPolicy.THREE_MONTH ? 3 : 6);
        contact.setExpireDate(expire.getTimeInMillis() / 1000L);
        return saveContactToServer(contact);
    }

    /**
     * True when the user should be asked to update the contact: none is stored, or it has
     * expired.
     */
    public boolean shouldUpdateContact() {
        if (!isSystemSupported() || !isPermitted()) {
            return false;
        }
        CustomerContactInfo contact = loadContact();
        CustomerInfo customerInfo = contact.getContactInfo();
        if (customerInfo == null || customerInfo.getAdmin() == null
                || customerInfo.getAdmin().getName().isEmpty()) {
            return true;
        }
        return contact.getExpireDate() <= _now();
    }

    private long _now() {
        long now = getServerTimestamp();
        return now > 0 ? now : System.currentTimeMillis() / 1000L;
    }
}
