/*
 * Builds a random password of the requested length, with each character drawn uniformly from a
 * fixed set of letters, digits and punctuation by a SecureRandom.
 */
package com.emc.navisphere.gui.plugins.utilities;

import java.security.SecureRandom;

public class PasswordUtils {	
private final static String CHARSET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789`~!@#$%^&*()-_=+[{]}|;:',.<>/?";	
private final static SecureRandom RANDOM = new SecureRandom();
	/**
	 * A size of zero gives an empty array; a negative size throws NegativeArraySizeException.
	 */
	public static char[] generatePassword (int size) {
		char[] password = new char[size];
		
		for (int i=0; i<size; i++) {
			password [i] = CHARSET.charAt (RANDOM.nextInt (CHARSET.length()));
		}
		
		return password;
	}
}
