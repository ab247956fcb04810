package com.emc.unisphere.urc.engine.path.definition;

import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.path.InvalidPathException;
import com.emc.unisphere.urc.engine.path.common.Tags;
import com.emc.unisphere.urc.engine.path.operator.BooleanOperatorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * 
 * This class defines a condition of storage configuration. A condition contains
 * an operator and its parameters.
 * 
 * <p>
 * A condition is defined by {@code <condition:OPERATOR para="PARAMETER" />}, OPERATOR is the operator name, PARAMETER is the operator parameter.
 * 
 */
public class Condition {

    // Operator of the condition
    private String _operator = null;
    // Parameters of the operator
    private List<String> _parameters = null;

    /**
     * Constructor
     * @param conditionNode condition XML element node
     * @throws InvalidPathException if the operator or an attribute name is invalid
     */
    public Condition(Node conditionNode) throws InvalidPathException {

        // The whole node name must match. A name such as condition:a:b is rejected because ':' is
        // not a word character. Group 1 holds the operator.
        Pattern conditionPattern = Pattern.compile(Tags.TAG_CONDITION_PATTERN);
        Matcher matcher = conditionPattern.matcher(conditionNode.getNodeName());

        if (matcher.find()) {
            String operator = matcher.group(1);
            
            // Check if operator is valid
            if (BooleanOperatorFactory.validOperatorList.contains(operator)) {
                _operator = operator;
            } else {
                // Operators are checked when the definition is loaded, so an unknown name fails
                // parsing rather than evaluation.
                throw new InvalidPathException("Invalid operator");
            }
            
            // Initialize parameters
            _parameters = new ArrayList<String>();
            
            // Specific parameters if there are any
            NamedNodeMap nodeMap = conditionNode.getAttributes();
            // DOM does not guarantee that NamedNodeMap preserves document order. Parameter order
            // therefore need not follow the order in which the attributes were written.
            for (int i = 0; i < nodeMap.getLength(); i++) {
            	// Each attribute of a condition is a parameter
            	if (nodeMap.item(i).getNodeName().startsWith(Tags.TAG_PARA)) {
                	_parameters.add(nodeMap.item(i).getNodeValue());
            	} else {
            		// Any attribute whose name does not start with "para" rejects the whole
            		// condition.
            		throw new InvalidPathException("Invalid attribute name");
            	}
            }
        } else {
            throw new InvalidPathException("Invalid operator");
        }
    }

    /**
     * Get operator name
     * @return operator name of the condition
     */
    public String getOperator() {
        return _operator;
    }

    /**
     * Get parameters of the condition definitions
     * @return a list of parameter definitions
     */
    public List<String> getParameters() {
        return _parameters;
    }

    /**
     * Check if the condition definition is matching 
     * @param session URC session
     * @return True indicating that the condition is matched 
     * @throws URCException 
     */
    public boolean matched(IURCSession session) throws URCException {
        // A new operator is created for every evaluation. Parameters are passed as written, with
        // no evaluation here.
        return BooleanOperatorFactory.createOperator(_operator).evaluate(session, _parameters);
    }
}
