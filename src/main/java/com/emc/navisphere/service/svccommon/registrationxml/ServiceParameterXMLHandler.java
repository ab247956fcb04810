/*
 * Serializes a ServiceParameters object into the ARRAY_REG:ServiceParameters XML block through the
 * inherited XmlGenerator writer, and rebuilds a ServiceParameters object from such a block.
 * Writing starts in parse, which stores the data in a field and then calls
 * _generateServiceParameters, which turns the stored indexes into text through the two lookup
 * arrays. Reading is static and needs no instance: handleNode walks the element children of a node
 * and copies their text into setters.
 */
package com.emc.navisphere.service.svccommon.registrationxml;

import com.emc.navisphere.service.svccommon.registrationDatas.ServiceParameters;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svcframework.utility.XmlGenerator;

import java.io.BufferedWriter;
import java.io.IOException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Writes and reads the service parameters block of the registration XML.
 */
public class ServiceParameterXMLHandler extends XmlGenerator {

    /**
     * Set by parse and read by _generateServiceParameters; it stays null until parse runs.
     */
    private ServiceParameters _serviceParaData = null;
    /**
     * Indexed by getConnectHomeIndex when writing, so the order of entries fixes which index
     * produces which text; an index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] CONNECT_HOME_DATA = { "DialHome", "EmailHome", "ESRS", "ESRS2", "CustomerRefused", "NotApplicable", "NotConfigured" };
    /**
     * Indexed by getRemoteSupportIndex, so valid indexes are 0 to 5; index 1 also decides whether
     * the modem number is written below.
     */
    private static final String[] REMOTE_HOME_DATA = { "WebEx", "Modem", "ESRS", "ESRS2", "NotApplicable", "NotConfigured" };

    /**
     * Constructor.
     *
     */
    public ServiceParameterXMLHandler(BufferedWriter iBW) {
        super(iBW);
    }

    /**
     * Writes the given service parameters as XML.
     * 
     */
    public void parse(Object requestData) throws IOException {
        if (requestData != null) {
            _serviceParaData = (ServiceParameters) requestData;
            _generateServiceParameters();
        } else {
            throw new IllegalArgumentException("ServiceParameterXMLHandler::Parse: ServiceParameters is null");
        }
    }
    
    private void _generateServiceParameters() throws IOException {
        String blockName = "ARRAY_REG:ServiceParameters";
        // Opens the block with the shared category attributes; the endElement at the end must use
        // the same name so the output nests correctly.
        startElement(null, blockName, blockName, RegistrationXMLHandler.cateAttrList);
        nl();

        generateXml("ARRAY_REG:ConnectHomeMethod", CONNECT_HOME_DATA[_serviceParaData.getConnectHomeIndex()], RegistrationXMLHandler.propAttrList);
        generateXml("ARRAY_REG:RemoteSupportMethod", REMOTE_HOME_DATA[_serviceParaData.getRemoteSupportIndex()], RegistrationXMLHandler.propAttrList);

        String modemNumber = _serviceParaData.getModemNumber();
        // index 1 is "Modem" in REMOTE_HOME_DATA
        if (_serviceParaData.getRemoteSupportIndex() == 1 && modemNumber != null && modemNumber.length() > 0) {
            generateXml("ARRAY_REG:ModemDialinNumber", modemNumber, RegistrationXMLHandler.propAttrList);
        }
        
        // The service provider name comes from the RegCustomdata singleton, not from the
        // ServiceParameters passed to parse.
        generateXml("ARRAY_REG:ServiceProvider", RegCustomdata.getInstance().getServiceProviderName(), RegistrationXMLHandler.propAttrList);
        endElement(null, blockName, blockName);
    }
    
    /**
     * Only element children are read, and only the text of each element's first child node.
     * Elements with no child, or with names not listed below, are skipped, so an empty
     * ServiceParameters comes back when nothing matches.
     */
    public static ServiceParameters handleNode(Node node) {
    	ServiceParameters serviceParameters = new ServiceParameters();
    	
        NodeList firstLvlChildren = node.getChildNodes();
        for (int i = 0; i < firstLvlChildren.getLength(); i++ ) {
        	Node firstLvlNode = firstLvlChildren.item(i);
            if ( firstLvlNode != null ) {
	        	if ( firstLvlNode.getNodeType() == Node.ELEMENT_NODE ) {
		            String name = firstLvlNode.getNodeName();
                    Node childNode = firstLvlNode.getFirstChild();
                    if ( childNode != null && name != null ) {
                        String value = childNode.getNodeValue();
                        
                        if ( name.equals("ARRAY_REG:ConnectHomeMethod") ) {
                        	serviceParameters.setConnectHome(value);
                        } else if ( name.equals("ARRAY_REG:RemoteSupportMethod") ) {
                        	serviceParameters.setRemoteSupport(value);
                        } else if ( name.equals("ARRAY_REG:PowerLinkNeeded") ) {
                        	serviceParameters.setPowerlinkRequest(value);
                        } else if ( name.equals("ARRAY_REG:ModemDialinNumber") ) {
                        	serviceParameters.setModemNumber(value);
                        }
                    }
	        	}
            }
        }
        
        return(serviceParameters);
    }
    

}
