/*
 * Declares an empty public class with no fields or methods.
 */
package com.emc.navisphere.commapi.util;

/**
 * Only the implicit no-argument constructor exists, so instances hold no state.
 */
public class NaviUserInformation 
{
       
}
