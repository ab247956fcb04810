/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.emc.navisphere.commapi.http.server;

public class JNfxHTTPListener {

}
