/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.emc.clariion.collectors.spcollect;

class SPCollectContext$0 {}
