/*
 * Declares an empty public class that has no fields or methods.
 */
package com.emc.navisphere.commapi.services.domainManager;

public class NaviDomain {
}
