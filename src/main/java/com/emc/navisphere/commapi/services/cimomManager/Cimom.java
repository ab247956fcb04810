/*
 * Declares an empty class, marked deprecated, with no fields or methods.
 */
package com.emc.navisphere.commapi.services.cimomManager;

@Deprecated
public class Cimom
{
}
