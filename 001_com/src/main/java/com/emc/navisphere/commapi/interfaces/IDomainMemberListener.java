/*
 * Callback contract for changes to a domain's membership; each call names both the member and the
 * IDomain it belongs to, so one listener can follow several domains.
 */
package com.emc.navisphere.commapi.interfaces;

public interface IDomainMemberListener
{
    public void notifyDomainMemberAdded( IDomainMember domainMember,
                                         IDomain domain );

    public void notifyDomainMemberRemoved( IDomainMember domainMember,
                                           IDomain domain );

    public void notifyDomainMemberManaged( IDomainMember domainMember,
                                           IDomain domain );

    public void notifyDomainMemberUnmanaged( IDomainMember domainMember,
                                             IDomain domain );
}
