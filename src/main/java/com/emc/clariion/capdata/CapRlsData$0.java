/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.emc.clariion.capdata;

class CapRlsData$0
{
}
