/*
 * Turns one rule element of a rule definition XML document into a definition object that exposes
 * the rule's id, resource bundle, implementation class name and parameter definitions. The
 * constructor stores the node and the fallback bundle name and then parses at once, so any invalid
 * rule fails construction with InvalidRuleDefinitionException. Each param child element becomes an
 * instance of the nested parameter class, which checks its own attributes. Lookups by parameter
 * name walk that list in document order. The rule node is kept after parsing so that
 * getAttributeByName can read any attribute later.
 */
package com.emc.unisphere.urc.engine.rule.definition;

import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;
import com.emc.unisphere.urc.engine.xml.URCXMLLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

///////////////////////////////////////////////////////////////////////////////////
//                                                                               //
//                                                                               //
// A rule definition is defined in a rule definition XML file, which looks like  //
// following:                                                                    //
//                                                                               //
//   <?xml version="1.0" encoding="UTF-8"?>                                      //
//   <!--                                                                        //
//   The resourceBundle attribute is the fully qualified name of the rule level  //
//   resource bundle.                                                            //
//   -->                                                                         //
//   <rules resourceBundle="rule.rule1">                                         //
//                                                                               //
//   <!--                                                                        //
//   The id attribute is the unique identifier for the rule. The impl tag is the //
//   fully qualified class name of the implementation class of the rule          //
//   -->                                                                         //
//   <rule id="ruleHasNoParam">                                                  //
//      <impl>com.emc.unisphere.urc.workflow.rule.extension.rule2.CheckSSCurrentStateExtRule1</> //
//   </rule>                                                                     //
//                                                                               //
//   <rule id="ruleHasOneParam">                                                 //
//       <impl>com.emc.unisphere.urc.workflow.rule.extension.rule2.CheckSSCurrentStateExtRule2</> //
//       <param name="param1" type="String" required="true"/>                    //
//   </rule>                                                                     //
//                                                                               //
//   <rule id="ruleHasTwoParams" resourceBundle="rule.rule2">                    //
//       <impl>com.emc.unisphere.urc.workflow.rule.extension.rule2.CheckSSCurrentStateExtRule3</> //
//       <param name="param1" type="String" required="true"/>                    //
//       <param name="param2" type="String" required="false" default="false"/>   //
//   </rule>                                                                     //
//                                                                               //
//   <rule id="ruleWithOverridedBundle" resourceBundle="rule.rule2">             //
//       <impl>com.emc.unisphere.urc.workflow.rule.extension.rule2.CheckSSCurrentStateExt4</> //
//   </rule>                                                                     //
//   </rules>                                                                    //
//                                                                               //
///////////////////////////////////////////////////////////////////////////////////
public class RuleDefinition implements IRuleDefinition {

    /**
     * Kept after parsing so that getAttributeByName can read attributes on demand.
     */
    private Node _ruleNode = null;
    /**
     * Matched as a case-insensitive prefix, so an element named "IMPL" or "implementation" also
     * counts as the implementation tag.
     */
    private static final String TAG_RULE_IMPL_PREFIX = "impl";
    private static final String TAG_RULE_PARAM = "param";
    /**
     * These public names are shared with RuleDefinitionXmlLoader, which finds rule elements by
     * this tag and reads the root's bundle attribute under the resourceBundle name.
     */
    public static final String TAG_RULE_NODE = "rule";
    public static final String TAG_RULE_ID = "id";
    public static final String TAG_RESOURCE_BUNDLE = "resourceBundle";
    private String _id = null;
    /**
     * Bundle name taken from the root rules element; used only when the rule element has no bundle
     * of its own.
     */
    private String _defaultRscBundleName = null;
    private IURCRscBundle _rscBundle = null;
    /**
     * Stays null when the rule has no implementation element, because parsing does not require
     * one.
     */
    private String _impl = null;
    /**
     * Filled in document order. Parameters with the same name are all kept, and
     * getParamDefaultValByName returns the first one that matches.
     */
    private List<IRuleParamDefinition> _paramDefs = new ArrayList<IRuleParamDefinition>();

    /**
     * Instantiates a new rule definition.
     *
     * @param   node <code>Node</code> - A rule node in a rule definition XML file.
     * @param   defaultRscBundle the default resource bundle name
     *
     * @throws  InvalidRuleDefinitionException when the rule definition is invalid.
     */
    public RuleDefinition(Node node, String defaultRscBundle) throws InvalidRuleDefinitionException {
        // Only the node is required; a null default bundle name fails later, and only for a rule
        // that does not name its own bundle.
        if (node == null) {
            throw new IllegalArgumentException("Rule node cannot be null.");
        }

        _ruleNode = node;
        _defaultRscBundleName = defaultRscBundle;
        // Must run after both fields are assigned, because parsing reads them.
        _parseRuleDef();

    }

    private void _parseRuleDef() throws InvalidRuleDefinitionException {
        /*
         * Get the rule id
         */
        String id = URCXMLLoader.getAttributeValue(_ruleNode, TAG_RULE_ID);

        // Whitespace-only ids are rejected, and the stored id is trimmed, so id=" r1 " is stored
        // as "r1".
        if ((id == null) || (id.trim().length() == 0)) {
            throw new InvalidRuleDefinitionException("rule id is null or empty.");
        }

        _id = id.trim();

        /*
         * Load the resource bundle. If the resource bundle is configured in the
         * rule node, use it, other wise use the resource bundle that is
         * specified at the top level rules node.
         */
        String rscBundle =
                URCXMLLoader.getAttributeValueAsString(_ruleNode, TAG_RESOURCE_BUNDLE, _defaultRscBundleName);

        // The rule's own attribute takes precedence over the root default. A blank result from
        // either source is rejected.
        if ((rscBundle == null) || (rscBundle.trim().length() == 0)) {
            throw new InvalidRuleDefinitionException("No resource bundle is configured for rule:" + _id);
        }

        // The untrimmed name is passed to the bundle manager, and a null result is turned into an
        // exception.
        _rscBundle = URCRscBundleManager.getBundle(rscBundle);

        if (_rscBundle == null) {
            throw new InvalidRuleDefinitionException("Unable to create the resource bundle. resource bundle name = "
                    + rscBundle);
        }

        /*
         * Load the implementation class and parameters.
         */
        NodeList childNodes = _ruleNode.getChildNodes();
        // With no child list, the rule is accepted with no implementation and no parameters.
        if (childNodes == null) {
            return;
        }

        int count = childNodes.getLength();
        for (int i = 0; i < count; i++) {
            Node childNode = childNodes.item(i);
            // Text, comment and other non-element nodes, such as whitespace between tags, are
            // skipped.
            if ((childNode == null) || (childNode.getNodeType() != Node.ELEMENT_NODE)) {
                continue;
            }

            String tagname = childNode.getNodeName().trim();

            // If several elements match the prefix, each one overwrites _impl, so the last one
            // wins.
            if (tagname.toLowerCase().startsWith(TAG_RULE_IMPL_PREFIX.toLowerCase())) {
                String impl = childNode.getTextContent();
                // An implementation element with blank text makes the whole rule invalid rather
                // than being ignored.
                if ((impl == null) || (impl.trim().length() == 0)) {
                    throw new InvalidRuleDefinitionException(
                            "No implmentation tag is configured in the rule definition.");
                }
                _impl = impl.trim();
            } else if (tagname.equalsIgnoreCase(TAG_RULE_PARAM)) {
                // An invalid param element throws here and aborts construction of the whole rule
                // definition, not just that parameter.
                IRuleParamDefinition paramDef = new RuleParamDefinition(childNode);
                _paramDefs.add(paramDef);
            }
        }

    }

    public String getId() {
        return _id;
    }

    /*
     * (non-Javadoc)
     * @see com.emc.unisphere.urc.engine.rule.definition.IRuleDefinition#getImplementation()
     */
    public String getImplementation() {
        return _impl;
    }

    /*
     * (non-Javadoc)
     * @see com.emc.unisphere.urc.engine.rule.definition.IRuleDefinition#getParamDefs()
     */
    public List<IRuleParamDefinition> getParamDefs() {
        return _paramDefs;
    }

    public IURCRscBundle getResourceBundle() {
        return _rscBundle;
    }

    /*
     * (non-Javadoc)
     * @see com.emc.unisphere.urc.engine.rule.definition.IRuleDefinition#getType()
     */
    public RuleType getType() {
        // Always Java, whatever the XML contains.
        return RuleType.Java;
    }

    /*
     * (non-Javadoc)
     * @see com.emc.unisphere.urc.engine.rule.definition.IRuleDefinition#getAttributeByName()
     */
    public String getAttributeByName(String attrName) {
        // Reads directly from the retained rule node each time it is called; nothing is cached.
        return URCXMLLoader.getAttributeValue(_ruleNode, attrName);
    }

    /*
     * (non-Javadoc)
     * @see com.emc.unisphere.urc.engine.rule.definition.IRuleDefinition#getParamDefaultValByName()
     */
    public RuleParamValue getParamDefaultValByName(String paramName) {

        RuleParamValue defaultVal = null;

        // Names are compared without regard to case, and the first match wins. For example, with
        // params "param1" and "param2", a lookup of "PARAM2" returns param2's default, while an
        // unknown name returns null.
        for (IRuleParamDefinition param : _paramDefs) {
            if (param.getName().equalsIgnoreCase(paramName)) {
                defaultVal = param.getDefaultValue();
                break;
            }
        }

        return defaultVal;
    }

    /*
     * ==========================================================
     * Rule Parameter Definition Internal Class
     * ==========================================================
     */
    private static class RuleParamDefinition implements IRuleParamDefinition {
        /**
         * Attribute names read from a param element.
         */
        private static final String TAG_RULE_PARAM_NAME = "name";
        private static final String TAG_RULE_PARAM_TYPE = "type";
        private static final String TAG_RULE_PARAM_REQUIRED = "required";
        private static final String TAG_RULE_PARAM_DEFAULT = "default";

        private String _name = null;
        private String _type = null;
        /**
         * True unless the required attribute says otherwise; true is also passed as the fallback
         * when reading the attribute.
         */
        private boolean _required = true;
        /**
         * Set only for parameters that are not required.
         */
        private String _defaultValue = null;

        public RuleParamDefinition(Node paramNode) throws InvalidRuleDefinitionException {
            _name = URCXMLLoader.getAttributeValue(paramNode, TAG_RULE_PARAM_NAME);

            // Both name and type must be present on the param element, or construction fails.
            if (_name == null) {
                throw new InvalidRuleDefinitionException("Rule definition should have name configured");
            }

            _type = URCXMLLoader.getAttributeValue(paramNode, TAG_RULE_PARAM_TYPE);

            if (_type == null) {
                throw new InvalidRuleDefinitionException("Rule definition should have type configured");
            }

            // For example, required="false" means the default attribute must be present below.
            _required = URCXMLLoader.getAttributeValueAsBoolean(paramNode, TAG_RULE_PARAM_REQUIRED, true);

            // An optional parameter must declare a default. For example, required="false" with no
            // default attribute throws an exception naming the parameter.
            if (!_required) {
                _defaultValue = URCXMLLoader.getAttributeValue(paramNode, TAG_RULE_PARAM_DEFAULT);
                if (_defaultValue == null) {
                    throw new InvalidRuleDefinitionException(MessageFormat
                            .format("Rule parameter {0} should has a default value as it is not a required parameter",
                                    _name));
                }
            }

        }

        public RuleParamValue getDefaultValue() {
            // Wraps the stored default string in a new value object on each call.
            return RuleParamValue.valueOf(_defaultValue);
        }

        public String getName() {
            return _name;
        }

        public boolean isRequired() {
            return _required;
        }

    }

}
