package com.emc.unisphere.urc.engine.rule.definition;

import com.emc.unisphere.urc.engine.URCAppConfig;
import com.emc.unisphere.urc.engine.extmgmt.IFeatureExtensionLoader;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.xml.URCXMLLoader;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the factory class for rule definition. It is responsible for loading
 * the rule definitions and supplying the definitions to other
 * components.
 * 
*/
public class RuleDefinitionFactory {
    /**
     * Created lazily. getInstance and getRuleDefinitionById share the class lock, but
     * loadRuleDefinitions itself is not synchronized.
     */
    private static RuleDefinitionFactory _instance = null;
    private Map<String, IRuleDefinition> _ruleDefMap = new HashMap<String, IRuleDefinition>();

    /**
     * Instantiates a new rule definition factory.
     */
    private RuleDefinitionFactory() {

    }

    /**
     * Gets <code>RuleDefinitionFactory</code> instance.
     * 
     * @return RuleDefinitionFactory instance
     */
    public synchronized static RuleDefinitionFactory getInstance() {
        if (_instance == null) {
            _instance = new RuleDefinitionFactory();
        }

        return _instance;
    }

    /**
     * Gets the rule definition for a rule id, loading the definitions first if none are loaded yet.
     *
     * @param ruleId the rule id
     * @return the rule definition for the rule id, or <code>null</code> if not found
     */
    public synchronized static IRuleDefinition getRuleDefinitionById(String ruleId) {
        // Rejected explicitly, since the HashMap would otherwise accept a null key and just return
        // null.
        if (ruleId == null) {
            throw new NullPointerException();
        }

        RuleDefinitionFactory factory = RuleDefinitionFactory.getInstance();

        // Loads only while the map is empty. If loading yields no definitions, every lookup tries
        // to load again.
        if (!factory._isRuleDefLoaded()) {
            factory.loadRuleDefinitions(URCAppConfig.getInstance().getFeatureExtensionDefinitionInputStreams(
                    IFeatureExtensionLoader.FeatureExtensionDefinition.URC_RULE_DEF));
        }

        return factory._ruleDefMap.get(ruleId);
    }

    /**
     * Loads the rule definitions.
     * 
     * @param streams
     *            - One or more rule definitions that will be loaded by URC
     */
    public void loadRuleDefinitions(InputStream... streams) {
        if ((streams == null) || (streams.length == 0)) {
            throw new IllegalArgumentException("No input steam is specified.");
        }

        // Null streams are dropped. If all were null, the list overload logs an error and loads
        // nothing.
        List<InputStream> streamsList = new ArrayList<InputStream>();
        for (InputStream s : streams) {
            if (s != null) {
                streamsList.add(s);
            }
        }

        loadRuleDefinitions(streamsList);
    }

    public void loadRuleDefinitions(List<InputStream> streams) {
        if ((streams == null) || (streams.size() == 0)) {
            // Returns before clearing, so definitions already loaded stay in place.
            URCLoggerManager.getUrcLogger(this).error("No rule definition streams are found.");

            return;
        }

        // Any earlier definitions are dropped. Among the new streams, a later duplicate id
        // replaces an earlier one.
        _ruleDefMap.clear();

        for (InputStream is : streams) {
            if (is == null) {
                continue;
            }

            RuleDefinitionXmlLoader ruleDefXmlLoader = new RuleDefinitionXmlLoader();

            try {
                URCXMLLoader.readXML(is, ruleDefXmlLoader);

                List<IRuleDefinition> ruleDefs = ruleDefXmlLoader.getRuleDefinitions();

                _addRuleDefsToMap(ruleDefs);

                URCLoggerManager.getUrcLogger(this).info(
                        MessageFormat.format("{0} rule definitions are loaded. ", ruleDefs.size()));
            }
            catch (Exception e) {
                // A stream that fails to parse is logged and skipped. Definitions from the other
                // streams still load.
                URCLoggerManager.getUrcLogger(this).exception(e);
            }

        }
    }

    /**
     * Has the rule definitions been loaded?.
     *
     * @return           true or false
     */
    private boolean _isRuleDefLoaded() {
        return !_ruleDefMap.isEmpty();
    }

    private void _addRuleDefsToMap(List<IRuleDefinition> ruleDefs) {
        for (IRuleDefinition ruleDef : ruleDefs) {
            _ruleDefMap.put(ruleDef.getId(), ruleDef);
        }
    }

}
