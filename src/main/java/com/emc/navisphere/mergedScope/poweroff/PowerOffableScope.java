package com.emc.navisphere.mergedScope.poweroff;

import com.emc.services.scopeservice.IFxScope;

/**
 * This interface marks <code>IFxScope</code> objects that have power-off capabilities.
 */
public interface PowerOffableScope extends IFxScope
{
    /**
     * Determines if power-off requests are enabled for the power-offable scope.
     * 
     * @return true if power off permitted, false otherwise
     */
	boolean isReadyToPowerOff();

    /**
     * Gets a caution message shown by the user interface when the user prepares to power off the power-offable scope.
     * 
     * @return message explaining power-off ramifications
     */
    String getPowerOffCaution();

    /**
     * Gets the current power-off state of the power-offable scope.
     * 
     * @return current power-off state of power-offable scope
     */
    PowerOffState getPowerOffState();

    /**
     * Sets the power-off state for the power-offable scope.
     * 
     * @param powerOffState - state to which the power-offable scope is set
     */
    void setPowerOffState(PowerOffState powerOffState);

    /**
     * Powers off the array represented by the power-offable scope.
     * 
     * @throws UnableToPowerOffException if power-off fails for some reason
     */
    void powerOff() throws UnableToPowerOffException;
}
