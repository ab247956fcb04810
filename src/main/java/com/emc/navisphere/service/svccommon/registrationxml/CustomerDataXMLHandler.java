package com.emc.navisphere.service.svccommon.registrationxml;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.service.svccommon.registrationDatas.CustomerData;
import com.emc.navisphere.service.svcframework.utility.XmlGenerator;

import java.io.BufferedWriter;
import java.io.IOException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class used for creating the Customer Data information into XML format
 */
public class CustomerDataXMLHandler extends XmlGenerator {
	private static final String CLASS_NAME = "com.emc.navisphere.service.svccommon.registrationxml.XmlGenerator";
	
	 
	private CustomerData _customerData = null;			// Customer data object
	/**
	 * Fixed value written for both AddressType and PhoneType.
	 */
	private static final String OFFICE = "Office";		


    /**
     * Constructor accepting the writer to generate output into
     * @param buffer - buffered writer 
     */
    public CustomerDataXMLHandler(BufferedWriter buffer) {

        super(buffer);
    }

    /**
     * Main method to parse the CustomerDAta xml file 
     */
    public void parse(Object arg) throws Exception {
        
        // Check for content validation
        if (arg != null)
        {
        	// The argument must be a CustomerData; any other type fails with a ClassCastException.
        	_customerData = (CustomerData)arg;
        }
        else
        {
        	// Null input is rejected before anything is written.
        	throw new IllegalArgumentException("CustomerDataXMLHandler::parse : CustomerData is null");
        }
        _generateUserRegistrations(_customerData);        
    }
	
	/**
	 * Method to generate user registrations 
	 * @param customerData - CustomerData Object
	 * @throws IOException -
	 */
	private void _generateUserRegistrations(CustomerData customerData) throws IOException {
		// Element order is FamilyName, MiddleName, GivenName, EmailAddress, CompanyName, then the
		// address and phone sections. Every element opened here is closed at the end, so new
		// elements must go between.
		String tagName = "ARRAY_REG:UserRegistrations";
		startElement(null, tagName, tagName, RegistrationXMLHandler.contAttrList);
		nl();
		
		tagName = "ARRAY_REG:UserRegistration";
		startElement(null, tagName, tagName, RegistrationXMLHandler.cateAttrList);
		nl();
		
		tagName = "ARRAY_REG:FamilyName";
		generateXml(tagName, customerData.getLastName(), RegistrationXMLHandler.propAttrList);
		
		tagName = "ARRAY_REG:MiddleName";
		generateXml(tagName, customerData.getMiddleName(), RegistrationXMLHandler.propAttrList);
		
		tagName = "ARRAY_REG:GivenName";
		generateXml(tagName, customerData.getFirstName(), RegistrationXMLHandler.propAttrList);
		
		tagName = "ARRAY_REG:EmailAddress";
		generateXml(tagName, customerData.getEmailAddress(), RegistrationXMLHandler.propAttrList);
		
		tagName = "ARRAY_REG:CompanyName";
		generateXml(tagName, customerData.getCompanyName(), RegistrationXMLHandler.propAttrList);
		
		// Generate the Address section 
		_generateRelatedPhysicalAddress(customerData);
		
		// Generate the Phone number section 
		_generateRelatedPhoneNumber(customerData);
		
		// Closing of the UserRegistraion section
		tagName = "ARRAY_REG:UserRegistration";
		// Closes in reverse order of opening, UserRegistration before UserRegistrations.
		endElement(null, tagName, tagName);
		
		// Closing of the UserRegistraions section
		tagName = "ARRAY_REG:UserRegistrations";
		endElement(null, tagName, tagName);
	}
	
	/**
	 * Method to identify the Address details and generate it with in xml format
	 * @param customerData - CustomerData object
	 * @throws IOException -
	 */
	private void _generateRelatedPhysicalAddress(CustomerData customerData) throws IOException {
		
		// Generate RelatedPhysicalAddresses tag
		String tagName = "ARRAY_REG:RelatedPhysicalAddresses";
		// Exactly one RelatedPhysicalAddress is written, always typed Office.
		startElement(null, tagName, tagName, RegistrationXMLHandler.contAttrList);
		nl();
		
		tagName = "ARRAY_REG:RelatedPhysicalAddress";
		startElement(null, tagName, tagName, RegistrationXMLHandler.cateAttrList);
		nl();
		
		tagName = "ARRAY_REG:AddressType";
		generateXml(tagName, OFFICE, RegistrationXMLHandler.propAttrList);

		tagName = "ARRAY_REG:Address";
		startElement(null, tagName, tagName, RegistrationXMLHandler.cateAttrList);
		nl();
	 
		tagName = "ARRAY_REG:AddressLine";
		// The first address line is written without any check on its value.
		generateXml(tagName, customerData.getBusinessAddress1(), RegistrationXMLHandler.propAttrList);

		String additionalLocationInfo = customerData.getBusinessAddress2();
		// Lines 2 and 3 are written only when non-null and non-empty, so there are one to three
		// AddressLine elements. _handleRelatedPhysicalAddress reads them back by position, so an
		// empty line 2 with a filled line 3 comes back as line 2.
		if ((additionalLocationInfo != null) && (additionalLocationInfo.length() > 0)){
			tagName = "ARRAY_REG:AddressLine";
			generateXml(tagName, additionalLocationInfo, RegistrationXMLHandler.propAttrList);
		}
	
		additionalLocationInfo = customerData.getBusinessAddress3();
		if ((additionalLocationInfo != null) && (additionalLocationInfo.length() > 0)){
			tagName = "ARRAY_REG:AddressLine";
			generateXml(tagName, additionalLocationInfo, RegistrationXMLHandler.propAttrList);
		}

		tagName = "ARRAY_REG:City";
		generateXml(tagName, customerData.getCityName(), RegistrationXMLHandler.propAttrList);
		
		tagName = "ARRAY_REG:StateProvince";
		generateXml(tagName, customerData.getStateName(), RegistrationXMLHandler.propAttrList);
		
		tagName = "ARRAY_REG:ZipPostal";
		generateXml(tagName, customerData.getZipNumber(), RegistrationXMLHandler.propAttrList);

		tagName = "ARRAY_REG:ISO2Country";
		generateXml(tagName, customerData.getCountryName(), RegistrationXMLHandler.propAttrList);

		// Closing of Address section
		tagName = "ARRAY_REG:Address";
		endElement(null, tagName, tagName);

		// Closing of the RelatedPhysicalAddress section
		tagName = "ARRAY_REG:RelatedPhysicalAddress";
		endElement(null, tagName, tagName);
		
		// Closing of the RelatedPhysicalAddresses section
		tagName = "ARRAY_REG:RelatedPhysicalAddresses";
		endElement(null, tagName, tagName);
	}
	
	/**
	 * Method to generate Phone number details 
	 * @param customerData - customerdata object
	 * @throws IOException -
	 */
	private void _generateRelatedPhoneNumber(CustomerData customerData) throws IOException {
		// Generate RelatedPhoneNumbers tag
		String tagName = "ARRAY_REG:RelatedPhoneNumbers";
		startElement(null, tagName, tagName, RegistrationXMLHandler.contAttrList);
		nl();

		tagName = "ARRAY_REG:RelatedPhoneNumber";
		// Exactly one phone entry is written, always typed Office.
		startElement(null, tagName, tagName, RegistrationXMLHandler.cateAttrList);
		nl();
		
		tagName = "ARRAY_REG:PhoneType";
		// Currently setting default as "OFFICE"
		generateXml(tagName, OFFICE, RegistrationXMLHandler.propAttrList);

		tagName = "ARRAY_REG:Phone";
		startElement(null, tagName, tagName, RegistrationXMLHandler.cateAttrList);
			
		tagName = "ARRAY_REG:Number";
		generateXml(tagName, customerData.getPhoneNumber(), RegistrationXMLHandler.propAttrList);

		// Closing of the Phone section
		tagName = "ARRAY_REG:Phone";
		endElement(null, tagName, tagName);

		// Closing of the RelatedPhoneNumber section
		tagName = "ARRAY_REG:RelatedPhoneNumber";
		endElement(null, tagName, tagName);
		
		// Closing of the RelatedPhoneNumbers section
		tagName = "ARRAY_REG:RelatedPhoneNumbers";
		endElement(null, tagName, tagName);
	} 
	
    /**
     * Parse the Nodes of CustomerData XML file and build a new customer data object from them.
     * @param nodeSavedCustomerInfo - "SavedCustomerInfo" node from the document
     * @return the parsed customer data, or null if there is no "UserRegistration" node
     */
    public static CustomerData handleNode(Node nodeSavedCustomerInfo) {
    	
    	// Get "UserRegistrations" child node and then get "UserRegistration" child node
        Node nodeUserRegistration = XMLHandlerUtil.getChildNodeByName(nodeSavedCustomerInfo, "ARRAY_REG:UserRegistrations");
        // Only the result of the second lookup is checked for null.
        nodeUserRegistration = XMLHandlerUtil.getChildNodeByName(nodeUserRegistration, "ARRAY_REG:UserRegistration");
        if(nodeUserRegistration == null)
        	return null;
        
        
        // A new object is returned even when no known child is found, with its fields left unset.
        CustomerData customerData = new CustomerData();
        NodeList nodeChildrens = nodeUserRegistration.getChildNodes();
        // Children are matched by name, so their order in the file does not matter, and unknown
        // elements are skipped.
        for (int index = 0; index < nodeChildrens.getLength(); index++) {
            // Each child has its own try, so one failing element is logged and the others are
            // still read.
            try{
            	
            	// Get the child node in the order of the customer data section
                Node	node = nodeChildrens.item(index);
                
                // Check if this is a valid element node
                if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {    
                	
                	// Get the Child node name from the NodeList
                    String nodeName = node.getNodeName();
                    
                    // Only when there is a first child then parse it
                    Node childNode = node.getFirstChild();
                    // Elements with no child, such as empty tags, leave their field unset. For the
                    // address and phone containers this only checks that they have content; the
                    // container node itself is passed on.
                    if (null !=  childNode) {
                        String nodeValue = childNode.getNodeValue();

                        // Initialize the value based on the tag name
                        if (nodeName.equals("ARRAY_REG:FamilyName"))
                        	customerData.setLastName(nodeValue);

                        else if (nodeName.equals("ARRAY_REG:MiddleName"))
                        	customerData.setMiddleName(nodeValue);

                        else if (nodeName.equals("ARRAY_REG:GivenName"))
                        	customerData.setFirstName(nodeValue);

                        else if (nodeName.equals("ARRAY_REG:EmailAddress"))
                        	customerData.setEmailAddress(nodeValue);

                        else if (nodeName.equals("ARRAY_REG:CompanyName"))
                        	customerData.setCompanyName(nodeValue);

                        // Handle the Address section
                        else if (nodeName.equals("ARRAY_REG:RelatedPhysicalAddresses"))
                        	_handleRelatedPhysicalAddress(node, customerData);
                        
                        // Handle the Phone Number Section
                        else if (nodeName.equals("ARRAY_REG:RelatedPhoneNumbers"))
                        	_handleRelatedPhoneNumber(node, customerData);
                    }
                }
            } catch (Exception ex) {
                FxCoreLogManager.getCoreLogger(CLASS_NAME).log(FxCoreLevel.WARNING, "Error parsing Customer data", ex);
            }
        }
        return customerData;
    }
    
    /**
     * Get the "RelatedPhoneNumber" and parse the "Number section 
     * @param	nodeRelatedPhoneNumers - RelatedPhoneNumbers Node element
     * @param	customerData - CustomerData object
     */
    private static void _handleRelatedPhoneNumber(Node nodeRelatedPhoneNumers, CustomerData customerData)
    {
    	try {
    		// Only the first RelatedPhoneNumber, Phone and Number path is read; other phone
    		// entries are ignored.
    		Node nodeNumber = XMLHandlerUtil.getChildNodeByName(nodeRelatedPhoneNumers, "ARRAY_REG:RelatedPhoneNumber");
    		nodeNumber = XMLHandlerUtil.getChildNodeByName(nodeNumber, "ARRAY_REG:Phone");
    		nodeNumber = XMLHandlerUtil.getChildNodeByName(nodeNumber, "ARRAY_REG:Number");

    		if (nodeNumber != null && nodeNumber.getNodeType() == Node.ELEMENT_NODE)
    		{
    			Node phoneNumberNode = nodeNumber.getFirstChild();
    			if (phoneNumberNode != null)
    				customerData.setPhoneNumber(phoneNumberNode.getNodeValue());
    		}

        } catch (Exception ex) {
            FxCoreLogManager.getCoreLogger(CLASS_NAME).log(FxCoreLevel.WARNING, "Error parsing Phone number", ex);
        }	
    }
    
    /**
     * Get the "Related Physical Address" and parse the address details 
     * @param	nodeRelatedPhysicalAddress
     * @param	customerData
     */
    private static void _handleRelatedPhysicalAddress(Node nodeRelatedPhysicalAddress, CustomerData customerData)
    {
    	// These flags give successive AddressLine elements to address 1, 2 and 3 in document
    	// order. A fourth or later line is ignored.
    	boolean isAddressLine1Unused = true;
    	boolean isAddressLine2Unused = true;
    	boolean isAddressLine3Unused = true;
    	try {
    		Node nodeAddressDetail = XMLHandlerUtil.getChildNodeByName(nodeRelatedPhysicalAddress, "ARRAY_REG:RelatedPhysicalAddress");
    		nodeAddressDetail = XMLHandlerUtil.getChildNodeByName(nodeAddressDetail, "ARRAY_REG:Address");

    		if (nodeAddressDetail != null)
    		{
    			NodeList addressChildNodes = nodeAddressDetail.getChildNodes(); 
    			// Only if the nodes are valid then process it further
    			for (int index = 0; index < addressChildNodes.getLength(); index++)
    			{
    				Node addressNode = addressChildNodes.item(index);
    				// Non-element children such as whitespace text are not filtered by type, but
    				// their names never match, so they are skipped.
    				if (addressNode != null)
    				{
    					String nodeName = addressNode.getNodeName();
    					Node childNode = addressNode.getFirstChild();
    					if (childNode != null)
    					{
    						String nodeValue = childNode.getNodeValue();
	    					if (nodeName.equals("ARRAY_REG:AddressLine") && isAddressLine1Unused)
	    					{
	    						isAddressLine1Unused = false;
	    						customerData.setBusinessAddress1(nodeValue);
	    					}
	    					else if (nodeName.equals("ARRAY_REG:AddressLine") && isAddressLine2Unused)
	    					{
	    						isAddressLine2Unused = false;
	    						customerData.setBusinessAddress2(nodeValue);
	    					}
	    					else if (nodeName.equals("ARRAY_REG:AddressLine") && isAddressLine3Unused)
	    					{
	    						isAddressLine3Unused = false;
	    						customerData.setBusinessAddress3(nodeValue);
	    					}
	    					else if (nodeName.equals("ARRAY_REG:City"))
	    						customerData.setCityName(nodeValue);
	    					else if (nodeName.equals("ARRAY_REG:StateProvince"))
	    						customerData.setStateName(nodeValue);
	    					else if (nodeName.equals("ARRAY_REG:ZipPostal"))
	    						customerData.setZipNumber(nodeValue);
	    					else if (nodeName.equals("ARRAY_REG:ISO2Country"))
	    						customerData.setCountryName(nodeValue);
	    	            }
    				}
    			}
    		}

        } catch (Exception ex) {
            // An error ends the address loop, and fields already set on customerData stay set.
            FxCoreLogManager.getCoreLogger(CLASS_NAME).log(FxCoreLevel.WARNING, "Error parsing Related Physical Address", ex);
        }	
    }    
}
