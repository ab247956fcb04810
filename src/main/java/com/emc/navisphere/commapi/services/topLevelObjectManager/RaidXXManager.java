/*
 * Declares a public class with no fields, methods or behavior of its own.
 */
package com.emc.navisphere.commapi.services.topLevelObjectManager;

public class RaidXXManager {
}
