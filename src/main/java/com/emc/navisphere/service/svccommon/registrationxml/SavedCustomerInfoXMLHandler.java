/*
 * Writes saved customer information as an XML document and reads such a document back into an
 * ArrayRegistrationData. The constructor picks the root namespace attribute from the schema major
 * version found in the registration file. parse then writes business info, site info, service
 * parameters and performed-by data, each only when present, and hands field output to the
 * customer, service parameter and performed-by handlers. The static handleNode walks the root's
 * children and rebuilds the four parts with the matching handleNode methods of those handlers.
 */
package com.emc.navisphere.service.svccommon.registrationxml;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.service.svccommon.registrationDatas.ArrayRegistrationData;
import com.emc.navisphere.service.svccommon.registrationDatas.CustomerData;
import com.emc.navisphere.service.svccommon.registrationDatas.PerformedByData;
import com.emc.navisphere.service.svccommon.registrationDatas.ServiceParameters;
import com.emc.navisphere.service.svccommon.utils.ARUFileValidator;
import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.navisphere.service.svcframework.utility.XmlGenerator;

import java.io.BufferedWriter;
import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SavedCustomerInfoXMLHandler extends XmlGenerator {

	private CustomerData _businessData = null;
	private CustomerData _siteData = null;
	private PerformedByData _performedByData = null;
	private ServiceParameters _servicePara = null;
	/**
	 * Namespace attribute placed on the root element; stays null when no RegistrationMetaData
	 * matches the version.
	 */
	private Attribute _arrayRegNS = null;

	public SavedCustomerInfoXMLHandler(BufferedWriter writer, ArrayRegistrationData regData, String arrayDataFileName, String arrayRegFileName) {
		super(writer);
		_businessData = regData.getBusinessData();
		_siteData = regData.getSiteData();
		_performedByData = regData.getPerformedByData();
		_servicePara = regData.getServiceParameter();
		_setNamespaceInfo(arrayRegFileName);
	}
	
	private void _setNamespaceInfo(String arrayRegFileName) {
		ARUFileValidator arch = new ARUFileValidator(arrayRegFileName);
		// The major version is read from the registration file, not from the array data file.
		String major_version = arch.getFieldDetails(ARUFileValidator.FILEMETADATA_SCHEMA_MAJOR_VERSION_XPATH);
    	RegistrationMetaData rm = RegistrationMetaData.getRegMetaData(major_version);
    	if(rm != null){
    		_arrayRegNS = rm.getRegNameSpaceAttribute();
    	}
    	else {
    		FxCoreLogManager.getCoreLogger(SavedCustomerInfoXMLHandler.class)
    			.error("Cannot get metadata for clar version " + ((major_version == null) ? "empty string" : major_version));
    	}
	}

	@Override
	public void parse(Object obj) throws Exception {
		startDocument();
		// Root
		String tag = "SavedCustomerInfo";
		ArrayList<Attribute> attrList = new ArrayList<Attribute>();
		// The namespace attribute is the only attribute on the root.
		attrList.add(_arrayRegNS);
		startElement(null, tag, tag, attrList);
		nl();

		// BusinessInfo
		if (this._businessData != null) {
			tag = "BusinessInfo";
			startElement(null, tag, tag, null);
			nl();
			new CustomerDataXMLHandler(writer()).parse(_businessData);
			endElement(null, tag, tag);
		}

		// SiteInfo
		if (this._siteData != null) {
			tag = "SiteInfo";
			startElement(null, tag, tag, null);
			nl();
			// SiteInfoDup
			boolean siteDup = _siteData.isDuplicateSiteInfo();
			generateXml("SiteInfoDup", siteDup);
			// SiteID
			if (_siteData.getSiteID() != null
					&& _siteData.getSiteID().length() > 0) {
				generateXml("ARRAY_REG:SiteID", _siteData.getSiteID());
			}
			// All other fields
			new CustomerDataXMLHandler(writer()).parse(_siteData);
		
			endElement(null, tag, tag);
		}
		
		// StorageSystem info
		if(_servicePara != null) {
			new ServiceParameterXMLHandler(writer()).parse(_servicePara);
		}
		
		// PerformedBy
		if(_performedByData != null) {
			// No activity component data is passed, so only performed-by fields are saved.
			new PerformedByXMLHandler(writer(),_performedByData,null).parse(null);
		}

		tag = "SavedCustomerInfo";
		endElement(null, tag, tag);
		endDocument();
	}

	/**
	 * Parts whose element is missing are kept as freshly constructed objects. Element names match
	 * ignoring case, and a repeated element replaces the earlier result for that part.
	 */
	public static ArrayRegistrationData handleNode(Node node) {
		NodeList list = node.getChildNodes();
		CustomerData bi = new CustomerData();
		CustomerData si = new CustomerData();
		PerformedByData pb = new PerformedByData();
		ServiceParameters sp = new ServiceParameters();

		for (int i = 0; i < list.getLength(); i++) {
			try {
				Node child = list.item(i);
				if ((child == null) || (child.getNodeType() != Node.ELEMENT_NODE)) {
					continue;
				}
				String nodeName = child.getNodeName();
				if (nodeName.equalsIgnoreCase("BusinessInfo")) {
					bi = CustomerDataXMLHandler.handleNode(child);
				} else if (nodeName.equalsIgnoreCase("SiteInfo")) {
					si = CustomerDataXMLHandler.handleNode(child);
					Node tempDup = XMLHandlerUtil.getChildNodeByName(child,"SiteInfoDup");
					if (tempDup.getFirstChild() != null) {
						// Only the text "True", in any case, sets the flag; any other text clears
						// it.
						si.setDuplicateSiteInfo(tempDup.getFirstChild().getNodeValue().equalsIgnoreCase("True") ? true : false);
					}
					
					tempDup = XMLHandlerUtil.getChildNodeByName(child,"ARRAY_REG:SiteID");
					if (tempDup != null && tempDup.getFirstChild() != null) {
						si.setSiteID(tempDup.getFirstChild().getNodeValue());
					}
				} else if (nodeName.equalsIgnoreCase("ARRAY_REG:ServiceParameters")) {
					sp = ServiceParameterXMLHandler.handleNode(child);
				} else if (nodeName.equalsIgnoreCase("ARRAY_REG:ActivityDetail")) {
					pb = PerformedByXMLHandler.handleNode(child);
				}
			} catch (Exception e) {
				// An error in one child is logged and the loop moves to the next child, keeping
				// whatever was already parsed.
				FxCoreLogManager.getCoreLogger(SavedCustomerInfoXMLHandler.class).exception("Error parsing Array registration data", e);
			}
		}
		return new ArrayRegistrationData(bi, si, pb, sp);
	}
}
