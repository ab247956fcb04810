/*
 * Declares an empty abstract class with neither abstract nor concrete members.
 */
package com.emc.navisphere.commapi.services.domainManager;

public abstract class Domain {
}
