/*
 * Lets an object take the extensions of each loaded jar loader in turn.
 */
package com.emc.clariion.framework.Extension;

public interface IExtendable
{
	void addExtension(Management.Loader loader);
}
