/*
 * Declares an empty public LoginPanel class with no fields or methods.
 */
package com.emc.navisphere.gui.plugins.security;

public class LoginPanel {}
