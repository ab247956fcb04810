/*
 * Callbacks for a login result with its int scope, and for role changes.
 */
package com.emc.navisphere.commapi.interfaces;

public interface INaviSecurityListener
{
    public abstract void loginChanged( boolean success, int scope );

    public abstract void roleChanged( INaviRole naviRole );
}
