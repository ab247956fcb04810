/*
 * Describes one path: an action taking a source storage configuration to a target, with its
 * declared rules and identifiers.
 */
package com.emc.unisphere.urc.engine.path;

import com.emc.unisphere.urc.engine.IStorageConfiguration;

import java.util.List;

public interface IPath
{

	public String getIdentifier();

	public ActionType getAction();

	public List<IRuleDeclaration> getRules();

	public IStorageConfiguration getSourceConfiguration();

	public IStorageConfiguration getTargetConfiguration();

	public String getAbbreviatedString();
}
