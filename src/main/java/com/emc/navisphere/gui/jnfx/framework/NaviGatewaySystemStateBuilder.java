/*
 * An empty class with no members and no behaviour.
 */
package com.emc.navisphere.gui.jnfx.framework;

public class NaviGatewaySystemStateBuilder
{

}
