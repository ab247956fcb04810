/*
 * Declares an empty public class with no fields or methods.
 */
package com.emc.guitoolkit.login;

public class FxPersistenceInfo
{

}
