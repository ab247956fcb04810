package com.emc.unisphere.urc.engine.path;

import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;

import java.util.List;

/**
 * Built by PathFactory from a DOM node. getPaths keeps only the paths that start from the
 * session's systems.
 */
public interface IPathDefinition
{

	/**
	 * 
	 * @return List of immutable unique identifiers of all paths
	 */
	public List<String> getPathIdentifiers();

	/**
	 * 
	 * @param session
	 *            Session giving the systems the paths must be originated from.
	 * @return The paths which originate from the given systems.
	 * @throws URCException
	 *             If an exception occurs (no systems associated. etc) during
	 *             initialization.
	 */
	public List<IPath> getPaths(IURCSession session) throws URCException;
}
