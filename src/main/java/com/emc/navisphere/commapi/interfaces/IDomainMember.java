package com.emc.navisphere.commapi.interfaces;

// A domain member.

public interface IDomainMember
{
}
