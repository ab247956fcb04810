/*
 * Names a rule and supplies its parameters as string pairs.
 */
package com.emc.unisphere.urc.engine.path;

import java.util.Map;

public interface IRuleDeclaration
{

	public String getIdentifier();

	public Map<String, String> getParameters();

}
