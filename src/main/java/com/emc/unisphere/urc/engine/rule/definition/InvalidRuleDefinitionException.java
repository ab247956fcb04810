package com.emc.unisphere.urc.engine.rule.definition;

import com.emc.unisphere.urc.engine.URCException;

/**
 * InvalidRuleDefinitionException -is thrown when a rule definition is invalid.
 *
 */
public class InvalidRuleDefinitionException extends URCException {

    /**
     * Keep this value fixed. Changing it makes previously serialized instances of this exception
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -6228860451872447021L;

    /**
     * Instantiates a new invalid rule definition exception.
     */
    public InvalidRuleDefinitionException() {
        super();
    }

    /**
     * Instantiates a new invalid rule definition exception.
     *
     * @param   message the message
     * @param   cause cause
     */
    public InvalidRuleDefinitionException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Instantiates a new invalid rule definition exception.
     *
     * @param   message the message
     */
    public InvalidRuleDefinitionException(String message) {
        // Every check in RuleDefinition uses this message-only form. RuleDefinitionXmlLoader logs
        // the exception and skips that rule.
        super(message);
    }

    /**
     * Instantiates a new invalid rule definition exception.
     *
     * @param   cause cause
     */
    public InvalidRuleDefinitionException(Throwable cause) {
        super(cause);
    }

}
