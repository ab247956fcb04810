/*
 * Holds one rule declaration, an identifier plus a map of named string parameters, built either
 * from an XML element's "id" attribute and its "para" children or directly from values. clone
 * copies the parameter map, so changes to the copy's map do not reach the original.
 */
package com.emc.unisphere.urc.engine.path.definition;

import com.emc.unisphere.urc.engine.path.IRuleDeclaration;
import com.emc.unisphere.urc.engine.path.InvalidPathException;
import com.emc.unisphere.urc.engine.xml.URCXMLLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Node;

public class Rule implements IRuleDeclaration, Cloneable
{
    private String                _identifier = null;
    private Map<String, String>   _parameters = null;

    public Rule(Node node) throws InvalidPathException
    {
       _identifier = URCXMLLoader.getAttributeValue(node, "id");
       // A missing or empty id attribute rejects the whole rule.
       if(_identifier == null || _identifier.isEmpty()) throw new InvalidPathException("No identifier for rule definition");

       _parameters = new HashMap<String, String>();
       List<Node> paraNodeList = URCXMLLoader.getChildNodesByName(node, "para");
       for(Node paraNode : paraNodeList)
       {
           String name = URCXMLLoader.getAttributeValue(paraNode, "name");
           String value = URCXMLLoader.getAttributeValue(paraNode, "value");
           // Every para needs a non-empty name and value; a repeated name is accepted, and the
           // later value overwrites the earlier one.
           if(name == null || name.isEmpty() || value == null || value.isEmpty())
               throw new InvalidPathException("Invalid rule parameter");

           _parameters.put(name, value);
       }
    }

    /**
     * Stores the caller's map itself, so later changes to that map show through this rule.
     */
    public Rule(String identifier, Map<String, String> parameters)
    {
        _identifier = identifier;
        _parameters = parameters;
    }

    @Override
    public String getIdentifier()
    {
        return _identifier;
    }

    @Override
    public Map<String, String> getParameters()
    {
        // Returns the internal map, not a copy.
        return _parameters;
    }

    @Override
    public Rule clone()
    {
        // The map copy is shallow, but its keys and values are Strings and cannot be changed.
        Set<String> keySet = _parameters.keySet();
        Map<String, String> parametersCopy = new HashMap<String, String>();
        for(String key: keySet) parametersCopy.put(key, _parameters.get(key));
        return new Rule(_identifier, parametersCopy);
    }
}
