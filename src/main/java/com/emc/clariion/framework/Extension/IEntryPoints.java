/*
 * Gives the lists of Extension and Exclusion entries that an extension jar provides.
 */
package com.emc.clariion.framework.Extension;

import java.util.ArrayList;

public interface IEntryPoints
{
	ArrayList getExtensions();
	ArrayList getExclusions();
}
