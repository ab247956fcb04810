/*
 * Declares an empty public class: no fields, methods or explicit constructors.
 */
package com.emc.navisphere.commapi.util;

public class ModeMessageListener {
}
