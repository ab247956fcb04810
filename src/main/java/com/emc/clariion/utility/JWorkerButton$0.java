/*
 * Declares an empty package-private class that has no members and no behavior.
 */
package com.emc.clariion.utility;

class JWorkerButton$0 {}
