/*
 * Deprecated empty listener interface; implementing it requires no callback methods.
 */
package com.emc.navisphere.commapi.interfaces;

@Deprecated
public interface INaviDomainSystemListener {}
