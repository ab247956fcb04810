package com.emc.navisphere.gui.plugins.siw.RulesEngine.rulemessage;

/**
 * Implemented by objects responsible for rule message formatting.
 * 
 */

public interface IRuleMessageFormatter {

    /**
     * Called to retrieve formatted rule message.
     * 
     * @return formatted rule message.
     */
    String format();
}
