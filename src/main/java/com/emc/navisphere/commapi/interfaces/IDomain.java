/*
 * Deprecated interface that declares no members, so implementing it adds no methods.
 */
package com.emc.navisphere.commapi.interfaces;

@Deprecated
public interface IDomain {

}
