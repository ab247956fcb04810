/*
 * Reads and writes customer contact details through the single Navi_ContactInfo CIM instance of
 * the currently selected storage subsystem. That instance is looked up again on every call, and
 * the lookup yields null when there is no CIMOM cluster or not exactly one instance. The same null
 * check also decides whether the system is supported. Loading parses the returned XML and then
 * applies the expiry date and reminder policy; any failure yields an empty contact instead of an
 * exception. Saving writes the XML, the policy name and the expiry date back to the instance, and
 * reports success as a boolean.
 */
package com.emc.navisphere.gui.plugins.manager.customercontact;

import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_ContactInfo;
import com.emc.navisphere.gui.wrappers.JNavi_ContactInfoFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.LoggerFactory;

/**
 * Handler to read/write customer contact from/to CIMAPI.
 */
public class NaviCustomerContactHandler extends CustomerContactHandler {
    private static final IFxCoreLogger LOGGER = LoggerFactory
            .getCoreLogger(NaviCustomerContactHandler.class.getName());
    
    @Override
    public CustomerContactInfo loadContact() {
        try {
            // These single-element arrays act as out-parameters, and QueryContactInfo fills slot 0
            // of each one.
            String[] contactInfoXml = new String[1];
            String[] reminderPolicy = new String[1];
            String[] expireDate = new String[1];
            String[] unused = new String[1];
            // If no instance is found, getNaviContactInfo returns null, and the resulting
            // NullPointerException is caught below, so an empty contact is returned.
            getNaviContactInfo().QueryContactInfo(contactInfoXml, reminderPolicy, expireDate, unused);
            // A null XML value also throws here and is caught by the outer handler. Only non-blank
            // XML is parsed.
            if (!contactInfoXml[0].trim().isEmpty()) {
                CustomerContactInfo contactInfo = CustomerContactInfo.parseContactXml(contactInfoXml[0]);
                try {
                    contactInfo.setExpireDate(Long.parseLong(expireDate[0]));
                    // valueOf needs the exact constant name, for example "SIX_MONTH", which is the
                    // same form saveContactToServer writes with name().
                    contactInfo.setReminderPolicy(ReminderPolicy.valueOf(reminderPolicy[0]));
                } catch (Exception e) {
                    //expire date and policy may be missing; the parsed contact is still returned
                    LOGGER.warning("Error loading reminder policy.");
                }
                return contactInfo;
            }
        } catch (Exception e) {
            LOGGER.exception("Error loading customer contact information.", e);
        }
        // Reached when the XML is blank or when any step above fails, so callers always receive a
        // non-null contact.
        return new CustomerContactInfo();
    }

    @Override
    public boolean isPermitted() {
        return RolesHelperUtil.validateAllRoles(0, RolesHelperUtil
                    .getRole(NaviScope.getSelectedSubsystemScope()));
    }

    @Override
    public boolean isSystemSupported() {
        // True only when getNaviContactInfo found exactly one instance on a reachable cluster.
        return getNaviContactInfo() != null;
    }
    
    @Override
    protected long getServerTimestamp() {
        //reads the system time reported by the storage system
        try {
            // Asks only for the SystemTime property and reads it from the first returned SP.
            return JEV_SPSubsystemFactory.Create(NaviScope.getSelectedSubsystemScope())
                    .EV_HasSP(new String[] { "SystemTime" })[0].SystemTime();
        } catch (Exception e) {
            LOGGER.exception("Error querying SP time.", e);
            // Any failure, including an empty result array, yields 0.
            return 0L;
        }
    }
    
    /**
     * Helper to save contact info to CIMAPI.
     * @param contact contact info to save
     * @return true if contact info is successfully written to CIMAPI otherwise false
     */
    @Override
    protected boolean saveContactToServer(final CustomerContactInfo contact) {
        try {
            // The expiry date is written as a decimal string and the fourth value as an empty
            // string, which loadContact reads into its unused slot. A null reminder policy throws
            // here, is caught below, and the method returns false.
            JNavi_Error error = getNaviContactInfo().SaveContactInfo(CustomerContactInfo.buildContactXml(contact), 
                    contact.getReminderPolicy().name(), String.valueOf(contact.getExpireDate()), "");
            if (error.success()) {
                return true;
            }
            //print out the err message.
            LOGGER.error(error.where() + " - " + error.why());
        } catch (Exception e) {
            LOGGER.exception("Error saving customer contact information.", e);
        }
        return false;
    }
    
    private JNavi_ContactInfo getNaviContactInfo() {
        try {
            ICimomCluster cimomCluster = NaviScope.getSelectedSubsystemScope()
                    .getInstanceName().getCimomCluster();
            if (cimomCluster == null) {
                return null;
            }
            INaviValue[] instances = CIMAPI.getInstance()
                    .enumerateInstances("Navi_ContactInfo",
                            null, cimomCluster);
            //there should be only one instance of customer contact info
            if (instances == null || instances.length != 1) {
                // Treating zero or several instances the same as none makes this method return
                // null, so isSystemSupported reports false.
                return null;
            }
            return JNavi_ContactInfoFactory.Create(instances[0].getAsObject());
        } catch (NaviAPIException e) {
            LOGGER.exception("Error getting customer contact information from SP.", e);
        }
        return null;
    }
}
