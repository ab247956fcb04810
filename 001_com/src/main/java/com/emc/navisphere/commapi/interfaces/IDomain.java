package com.emc.navisphere.commapi.interfaces;

// A domain.

public interface IDomain
{

}
