/*
 * Declares a public class in the utilities package that has no fields or methods.
 */
package com.emc.core.utilities;

public class FxSSLUtil {
}
