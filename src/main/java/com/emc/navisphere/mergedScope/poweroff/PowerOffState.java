package com.emc.navisphere.mergedScope.poweroff;

/**
 * Enumeration defining the various power-off states of an array.
 */
public enum PowerOffState
{
    /** No power-off functions are operating on the child system. */
    NORMAL,

    /** A power-off request has been sent to the child system. */
	POWERING_OFF,

    /** None of the child system's external IP addresses is responding. */
	UNREACHABLE
}
