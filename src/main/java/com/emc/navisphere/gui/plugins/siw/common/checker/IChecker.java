package com.emc.navisphere.gui.plugins.siw.common.checker;

/**
 * A checker is used to check if current condition satisfied some requirements to run an SIW task.
 * 
 */
public interface IChecker {
    /**
     * Must not return null, because CheckerUtil calls isFailed on every result.
     */
    public CheckerResult check();
}
