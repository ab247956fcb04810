/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.emc.unisphere.urc.engine.variable.item;

public class CIMOMParseUtility {
}
