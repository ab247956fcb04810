/*
 * Empty interface with no declared methods, so implementing it needs nothing.
 */
package com.emc.navisphere.commapi.interfaces;

public interface INaviDomain {
}
