package com.emc.navisphere.gui.plugins.manager.customercontact;

/**
 * Reminder policy for customer contact info,
 * e.g. information will be expired in 3 months.
 */
public enum ReminderPolicy {
    THREE_MONTH,
    SIX_MONTH;
    
    @Override
    public String toString() {
        // Shows the bundle label whose key equals the constant name, so every constant needs a
        // matching key. The server stores name(), not this text.
        return CustomerContactResourceHelper.getString(name());
    }
}
