/*
 * Declares an empty public LoginDialog class with no fields or methods.
 */
package com.emc.navisphere.gui.plugins.security;

public class LoginDialog {
    
}
