/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.emc.navisphere.commapi.services.naviGatewaySystemManager;

public class NaviGatewaySystem
//-----------------------------
{
}
