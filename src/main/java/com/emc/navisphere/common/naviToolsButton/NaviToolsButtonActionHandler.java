/*
 * Declares an empty class with no fields or methods.
 */
package com.emc.navisphere.common.naviToolsButton;

public class NaviToolsButtonActionHandler
{
}
