/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.emc.navisphere.commapi.services.cimomManager;

public class CimomAddressInfo
{
}
