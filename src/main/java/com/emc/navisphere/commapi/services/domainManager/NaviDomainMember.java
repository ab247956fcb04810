/*
 * Declares an empty public class, marked deprecated, with no members.
 */
package com.emc.navisphere.commapi.services.domainManager;

@Deprecated
public class NaviDomainMember {
}
