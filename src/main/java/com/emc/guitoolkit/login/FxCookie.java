/*
 * Declares an empty final class with no declared members.
 */
package com.emc.guitoolkit.login;

public final class FxCookie {}
