/*
 * Chooses a path definition by schema version; only "1.0" is supported, and it wraps the given DOM
 * node in a PathDefinition.
 */
package com.emc.unisphere.urc.engine.path;

import com.emc.unisphere.urc.engine.path.definition.PathDefinition;

import org.w3c.dom.Node;

public class PathFactory
{
	// Supported schema versions
	public final static String SCHEMA_VERSION_1_0 = "1.0";

	public static IPathDefinition createPath(String schemaVersion,
			Node pathRootNode) throws InvalidPathException
	{
		IPathDefinition pathDefinition = null;

		// The comparison is exact and case-sensitive; a null version throws NullPointerException,
		// and any other text throws InvalidPathException.
		if (schemaVersion.equals(SCHEMA_VERSION_1_0))
		{
			pathDefinition = new PathDefinition(pathRootNode);
		}
		else
		{
			throw new InvalidPathException("Path schema version not supported");
		}

		return pathDefinition;
	}
}
