/*
 * Gathers rule definitions from a parsed rule XML document. URCXMLLoader.readXML hands the root
 * element to loadXML, which builds a RuleDefinition for each rule element; the caller then reads
 * the results with getRuleDefinitions. A rule that fails validation is logged and skipped, so one
 * bad rule does not stop the rest from loading.
 */
package com.emc.unisphere.urc.engine.rule.definition;

import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.xml.IExternalXMLLoader;
import com.emc.unisphere.urc.engine.xml.URCXMLLoader;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is responsible for reading a business rule xml definition.
 * 
 */
public class RuleDefinitionXmlLoader implements IExternalXMLLoader {
    /**
     * Grows with each call to loadXML; the factory uses a new loader for each stream.
     */
    private List<IRuleDefinition> _ruleDefs = new ArrayList<IRuleDefinition>();

    /*
     * ===================================================
     *           IExternalXMLLoader Implementation 
     * ===================================================
     */
    /*
     * (non-Javadoc)
     * @see com.emc.unisphere.urc.engine.xml.IExternalXMLLoader#loadXML(org.w3c.dom.Element)
     */
    public void loadXML(Element rootElement) {
        // May be null, in which case every rule must name its own bundle.
        String defaultRscBundle =
                URCXMLLoader.getAttributeValue(rootElement, RuleDefinition.TAG_RESOURCE_BUNDLE);
        // Matches rule elements at any depth, not only direct children, in document order.
        NodeList ruleElements = rootElement.getElementsByTagName(RuleDefinition.TAG_RULE_NODE);

        int size = ruleElements.getLength();

        for (int i = 0; i < size; i++) {
            Node ruleNode = ruleElements.item(i);
            if (ruleNode == null) {
                continue;
            }

            try {
                IRuleDefinition ruleDef = new RuleDefinition(ruleNode, defaultRscBundle);
                _ruleDefs.add(ruleDef);

            }
            catch (InvalidRuleDefinitionException e) {
                // The invalid rule is dropped after logging, and the loop continues with the next
                // one.
                URCLoggerManager.getUrcLogger(this).exception(e);
            }
        }
    }

    /**
     * Gets The rule definitions.
     *
     * @return           rule definitions
     */
    public List<IRuleDefinition> getRuleDefinitions() {
        return _ruleDefs;
    }

}
