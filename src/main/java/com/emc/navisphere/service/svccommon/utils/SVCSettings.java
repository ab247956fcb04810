package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.service.svccommon.rules.SVCRuleAdapter;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * This class holds a number of rules and parses and imports settings for them from XML files.
 * It is intended to be extended through child classes that have specific functionality implemented for
 * going through the XML and putting out specific rules classes.
 */
public abstract class SVCSettings {
    //////////////////////////////////////////////////////////////////////////////////
    //    Data Members
    //////////////////////////////////////////////////////////////////////////////////
    /**
     * List of rules
     */
    protected ArrayList<SVCRuleAdapter> _rulesList = new ArrayList<SVCRuleAdapter>();

    /**
     * FxCoreLogger
     */
    private IFxCoreLogger _logger = null;    

    //////////////////////////////////////////////////////////////////////////////////
    //    Constructors
    //////////////////////////////////////////////////////////////////////////////////
    /**
     * Protected so that children can still access it, but they can't make straight instances
     */
    protected SVCSettings() {
        // The logger is created per instance, keyed on the concrete subclass.
        _logger = FxCoreLogManager.getCoreLogger(this);
    }

    //////////////////////////////////////////////////////////////////////////////////    
    //    Methods
    //////////////////////////////////////////////////////////////////////////////////
    /**
     * This method will load a rules settings file, parse it and put the rules in its internal list.
     * 
     * @param fileName Where to find the file to import rules from (local in service_jar)
     */
    protected void _loadSettings(String fileName) {
        _logger.logalways("Loading settings from " + fileName);
        
        try {
            
            // The file is resolved through the service class loader, so fileName is a resource
            // path, not a filesystem path. _handleRoot() is expected to fill _rulesList.
            _handleRoot(FxXMLLoader.readXML(FxServiceFactory.getInstance().getServiceClassLoader().getFileAsStream(fileName)));
        } catch (Exception e) {
            // Clearing drops rules added before the failure, including those from earlier loads,
            // so callers never see a partly filled list.
            _rulesList.clear();
            _logger.error ("Failed to load/parse settings file in SVCSettings::_loadSettings(): " + e);
        }
    }

    /**
     * Get the rules that have been imported into this instance.
     * @return An ArrayList of the rules
     */
    public ArrayList<SVCRuleAdapter> getRules(){
        // This returns the internal list itself, and a later failed load clears it.
        return _rulesList;
    }

    /**
     * This tells what to do with the root of the loaded settings XML 
     * @param node the root node to handle 
     * @throws Exception if the settings can't be handled
     */
    protected abstract void _handleRoot(Node node) throws Exception;
}
