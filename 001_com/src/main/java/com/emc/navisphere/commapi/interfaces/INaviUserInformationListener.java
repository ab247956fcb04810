/*
 * Single callback for a modified account; changeType is a bare int.
 */
package com.emc.navisphere.commapi.interfaces;

public interface INaviUserInformationListener
{
    public abstract void accountModified( INaviObject naviObj, int changeType );
}
