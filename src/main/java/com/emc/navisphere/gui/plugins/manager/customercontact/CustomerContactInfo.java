/*
 * Holds a storage system's contact record and converts its customer part to and from XML.
 * parseContactXml builds an Admin, a Company with its Address, and a CustomerInfo from the
 * document, and buildContactXml walks the same objects back into that layout, so element or
 * attribute names must change in both methods together. Only the customer travels in the XML; a
 * parsed record keeps the default reminder policy and expire date, and neither is written.
 */
package com.emc.navisphere.gui.plugins.manager.customercontact;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Customer contact information kept on the storage system: the customer, how often the user is
 * reminded to check it and when it expires (seconds, in the time of the storage system). The
 * customer is stored on the system as XML (see buildContactXml), the policy and the expire date
 * beside it.
 */
public class CustomerContactInfo {
    /**
     * Element names shared by parse and build; ROOT is only written, because parseContactXml reads
     * whatever the document element is without checking its name.
     */
    private static final String ROOT = "CustomerContact";
    private static final String ADMIN = "Admin";
    private static final String COMPANY = "Company";
    private static final String ADDRESS = "Address";

    /**
     * Null until set; buildContactXml then writes an empty root element.
     */
    private CustomerInfo _contactInfo = null;
    /**
     * New records default to six months; saveContact treats every policy other than THREE_MONTH as
     * six months when it computes the expiry.
     */
    private ReminderPolicy _reminderPolicy = ReminderPolicy.SIX_MONTH;
    /**
     * Stays zero until saveContact sets it, so an unsaved record compares as already expired in
     * shouldUpdateContact.
     */
    private long _expireDate = 0L;

    public CustomerInfo getContactInfo() {
        return _contactInfo;
    }

    public void setContactInfo(final CustomerInfo contactInfo) {
        _contactInfo = contactInfo;
    }

    public ReminderPolicy getReminderPolicy() {
        return _reminderPolicy;
    }

    public void setReminderPolicy(final ReminderPolicy reminderPolicy) {
        _reminderPolicy = reminderPolicy;
    }

    public long getExpireDate() {
        return _expireDate;
    }

    public void setExpireDate(final long expireDate) {
        _expireDate = expireDate;
    }

    /**
     * Reads the customer from the XML stored on the system. Missing elements or attributes are
     * left empty.
     */
    public static CustomerContactInfo parseContactXml(final String xml) throws Exception {
        // A new factory and builder are made on each call; malformed XML raises an exception that
        // reaches the caller.
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        Element root = builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();

        // The admin, company and address are always created, even when their elements are missing,
        // so the result has no null parts, and absent attributes read as empty strings. For
        // example, <CustomerContact><Admin Name="A"/></CustomerContact> gives an admin named A
        // with empty email and phone, and a company with an empty name and an empty address.
        Admin admin = new Admin();
        Element adminElement = _child(root, ADMIN);
        if (adminElement != null) {
            admin.setName(adminElement.getAttribute("Name"));
            admin.setEmail(adminElement.getAttribute("Email"));
            admin.setPhoneNumber(adminElement.getAttribute("PhoneNumber"));
        }

        Company company = new Company();
        Address address = new Address();
        Element companyElement = _child(root, COMPANY);
        if (companyElement != null) {
            company.setCompanyName(companyElement.getAttribute("Name"));
            Element addressElement = _child(companyElement, ADDRESS);
            if (addressElement != null) {
                address.setStreet(addressElement.getAttribute("Street"));
                address.setCity(addressElement.getAttribute("City"));
                address.setState(addressElement.getAttribute("State"));
                address.setZipPostal(addressElement.getAttribute("ZipPostal"));
                address.setCountry(addressElement.getAttribute("Country"));
            }
        }
        // Set outside the if, so a missing Company or Address element still leaves a blank Address
        // rather than null.
        company.setCompanyAddress(address);

        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setAdmin(admin);
        customerInfo.setCompany(company);

        CustomerContactInfo contact = new CustomerContactInfo();
        contact.setContactInfo(customerInfo);
        return contact;
    }

    /**
     * Writes the customer of the contact as the XML stored on the system.
     */
    public static String buildContactXml(final CustomerContactInfo contact) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement(ROOT);
        doc.appendChild(root);

        // Null parts are skipped, so a record with no customer gives just an empty CustomerContact
        // element.
        CustomerInfo customerInfo = contact.getContactInfo();
        if (customerInfo != null) {
            Admin admin = customerInfo.getAdmin();
            if (admin != null) {
                Element adminElement = doc.createElement(ADMIN);
                adminElement.setAttribute("Name", admin.getName());
                adminElement.setAttribute("Email", admin.getEmail());
                adminElement.setAttribute("PhoneNumber", admin.getPhoneNumber());
                root.appendChild(adminElement);
            }
            Company company = customerInfo.getCompany();
            if (company != null) {
                Element companyElement = doc.createElement(COMPANY);
                companyElement.setAttribute("Name", company.getCompanyName());
                Address address = company.getCompanyAddress();
                if (address != null) {
                    Element addressElement = doc.createElement(ADDRESS);
                    addressElement.setAttribute("Street", address.getStreet());
                    addressElement.setAttribute("City", address.getCity());
                    addressElement.setAttribute("State", address.getState());
                    addressElement.setAttribute("ZipPostal", address.getZipPostal());
                    addressElement.setAttribute("Country", address.getCountry());
                    companyElement.appendChild(addressElement);
                }
                root.appendChild(companyElement);
            }
        }

        // An identity transform serializes the DOM; with the declaration omitted, the string
        // starts at the root element.
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter writer = new StringWriter();
        transformer.transform(new DOMSource(doc), new StreamResult(writer));
        return writer.toString();
    }

    private static Element _child(final Element parent, final String name) {
        // Only direct children are searched, and the first element whose name matches exactly,
        // with case, is returned; later duplicates are ignored, and null means none was found.
        for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(name)) {
                return (Element) n;
            }
        }
        return null;
    }
}
