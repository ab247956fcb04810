package com.emc.navisphere.commapi.util.base64;

import java.io.IOException;

/**
 * Signals that the input stream has ended unexpectedly while decoding
 */
public class CEStreamExhausted extends IOException {}
