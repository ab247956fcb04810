/*
 * Builds the candidate paths for one definition read from XML: a "conditions" child becomes a
 * ConditionSet and each "option" child becomes an Option, and the constructor rejects a definition
 * that lacks either. getPaths first tests the conditions against the session and returns nothing
 * if they fail. Otherwise, for each option, it evaluates and expands the option's configuration,
 * fills unset properties from the session's source configuration, and creates one Path per
 * expanded configuration. getPathIdentifiers reports the option identifiers without building
 * anything.
 */
package com.emc.unisphere.urc.engine.path.definition;

import com.emc.unisphere.urc.engine.IStorageConfiguration;
import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.path.IPath;
import com.emc.unisphere.urc.engine.path.IPathDefinition;
import com.emc.unisphere.urc.engine.path.InvalidPathException;
import com.emc.unisphere.urc.engine.path.IRuleDeclaration;
import com.emc.unisphere.urc.engine.path.Path;
import com.emc.unisphere.urc.engine.xml.URCXMLLoader;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public class PathDefinition implements IPathDefinition
{
    /**
     * The condition set gates every option at once, and options stay in the order their XML
     * elements were returned.
     */
    private ConditionSet  _conditionSet = null;
    private List<Option> _options   = null;

    public PathDefinition(Node node) throws InvalidPathException
    {
        Node conditionsNode = URCXMLLoader.getFirstChildNodeByName(node, "conditions");
        // The definition is rejected before any option is read.
        if(conditionsNode == null) throw new InvalidPathException("No condition set for path definition");
        _conditionSet = new ConditionSet(conditionsNode);

        _options = new ArrayList<Option>();
        List<Node> optionNodeList = URCXMLLoader.getChildNodesByName(node, "option");
        // At least one option element is required, so a built definition always has a non-empty
        // option list.
        if(optionNodeList.isEmpty()) throw new InvalidPathException("No option for path definition");

        for(Node optionNode: optionNodeList)
        {
            Option option = new Option(optionNode);
            _options.add(option);
        }
    }

    @Override
    public List<IPath> getPaths(IURCSession session) throws URCException
    {
        List<IPath> matchedPathList = new ArrayList<IPath>();

        // A failed condition gives an empty list, not null, so callers can iterate the result
        // unconditionally.
        if(!_conditionSet.matched(session))
            return matchedPathList;

        for(Option option : _options)
        {
            // The rules are cloned once per option, and that same cloned list is passed to every
            // Path built from this option's expanded configurations; the option's own Rule objects
            // are left unchanged.
            List<IRuleDeclaration> rules = new ArrayList<IRuleDeclaration>();
            for(Rule rule: option.getRules())
            {
                rules.add(rule.clone());
            }

            // The option's configuration is evaluated against the session, and expand turns the
            // result into one or more concrete configurations, each of which becomes a separate
            // path.
            List<Configuration> expandedConfigurationList = Configuration.expand(option.getConfiguration().evaluate(session));
            int i = 0;
            for (Configuration configuration : expandedConfigurationList)
            {
                IStorageConfiguration sourceConfiguration = session.getSourceConfiguration();
                // fill in any property the option leaves unset from the source configuration
                for (String propName: Configuration.propertyTypeMapping.keySet()) {
                    // Only absent properties are copied, so a value set by the option always wins
                    // over the source configuration.
                    if (!configuration.propertyExists(propName)) {
                        configuration.setProperty(propName, sourceConfiguration.getPropertyByName(propName));
                    }
                }
                String identifier = option.getIdentifier();
                // With one expanded configuration the bare identifier is kept; with three, option
                // "A" yields "A_appendedDuringExpansion1", "A_appendedDuringExpansion2" and
                // "A_appendedDuringExpansion3".
                if (expandedConfigurationList.size() > 1) {
                    identifier = option.getIdentifier() + "_appendedDuringExpansion" + (i + 1);
                }


                IPath path = new Path(identifier, option.getAction(), rules, sourceConfiguration, configuration);
                matchedPathList.add(path);
                i++;
            }
        }

        return matchedPathList;
    }

    @Override
    public List<String> getPathIdentifiers()
    {
        // Returns one bare identifier per option, so it can differ from the suffixed identifiers
        // that getPaths produces when an option expands into several configurations.
        List<String> identifiers = new ArrayList<String>();
        for(Option option: _options)
        {
            identifiers.add(option.getIdentifier());
        }

        return identifiers;
    }
}
