/*
 * Deprecated interface that only extends IDomainMember and adds no members.
 */
package com.emc.navisphere.commapi.interfaces;

@Deprecated
public interface INaviDomainMember extends IDomainMember {

}
