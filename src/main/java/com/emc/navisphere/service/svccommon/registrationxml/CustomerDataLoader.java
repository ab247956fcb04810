/*
 * Loads the customer data saved by CustomerDataGenerator. It finds the "ARU" CustomerData.xml item
 * in the repository and opens the path stored in its "fileName" property. The file is parsed into
 * a DOM, and the first SavedCustomerInfo element goes to SavedCustomerInfoXMLHandler.handleNode.
 * Each stage logs and falls through instead of throwing. So no item, a non-String property, a
 * parse error or a missing element all give null. All members are static, so there is no
 * per-instance state.
 */
package com.emc.navisphere.service.svccommon.registrationxml;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.service.svccommon.registrationDatas.ArrayRegistrationData;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepository;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryFilter;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryItem;

import java.io.FileInputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class used to process customer data from saved location
 * 
 */
public class CustomerDataLoader {
    private static final String customerDataFileName = "CustomerData.xml";

    /**
     * One logger, keyed by the class name, shared by all the static methods.
     */
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(CustomerDataLoader.class.getName());
    
    /**
     * Main entry point to call
     * @return the saved customer data, or null if none could be loaded
     */
    public static ArrayRegistrationData processCustomerData() {
    	// A null result means no usable saved data was found.
    	return parseCustomerData();
    }
    
    private static INaviRepositoryItem _getFromRepository() throws Exception {
        INaviRepositoryFilter filter = new INaviRepositoryFilter() {

            public boolean matches(INaviRepositoryItem item) {
                // Null items are rejected before their plugin name and name are compared.
                if (item != null) {
                    String plugin = item.getPluginName();
                    String fName = item.getName();
                    return plugin.equalsIgnoreCase("ARU") && fName.equalsIgnoreCase(customerDataFileName);
                } else {
                    return false;
                }
            }
        };

        INaviRepository repository = (INaviRepository) FxServiceFactory.getService("Navisphere Repository");
        INaviRepositoryItem[] items = repository.queryRepository(filter);
        // Only the first match is used; a null array means nothing was saved.
        if (items != null) {
            return items[0];
        }
        return null;
    }

    private static ArrayRegistrationData parseCustomerData() {
        FileInputStream is = null;
        Document doc = null;

        try {
            INaviRepositoryItem item = _getFromRepository();
            if (item != null) {
                // If the property is missing or not a String, the stream stays null and the method
                // returns null.
                Object propObj = item.getProperty("fileName");
                if (propObj instanceof String) {
                    is = new FileInputStream((String) propObj);
                }
            }
        } catch (Exception ex) {
            // The lookup failure is only logged; is stays null, so the method goes on to return
            // null.
            _logger.log(FxCoreLevel.WARNING, "Unable to locate previous customer data from repository "
                                                  + ex.getMessage());
        }

        if (is != null) {
            try {
                doc = new JNfxDOMParser(is).getDocument();
            } catch (Exception ex) {
                _logger.log(FxCoreLevel.WARNING, "Error while parsing customer data from repository : "
                                                      + ex.getMessage());
            }

            // Closed in its own try after parsing, so the stream is closed whether or not parsing
            // failed.
            try {
                is.close();
            } catch (Exception ex1) {
                _logger.log(FxCoreLevel.WARNING, "Error closing repository file. Reason: " + ex1.getMessage());
            }
        }

        if (doc != null) {
            
        	NodeList nodeList = doc.getElementsByTagName("SavedCustomerInfo");
            // Only the first SavedCustomerInfo element is used; item(0) gives null for an empty
            // list, which leads to the error branch.
            Node customerDataNode = nodeList.item(0);
            if (customerDataNode != null) {
                return SavedCustomerInfoXMLHandler.handleNode(customerDataNode); 
            } else {
                // A document that parsed but lacks SavedCustomerInfo is logged as an error and
                // yields null.
                _logger.log(FxCoreLevel.ERROR, "Unrecognized customer data from repository");
            }
        }

        return null;
    }
}
