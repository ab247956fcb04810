/*
 * A named argument value passed to executeMethod calls.
 */
package com.emc.navisphere.commapi.interfaces;

public interface INaviActualParameter
{
    public abstract String getName();

    public abstract INaviValue getValue();
}
