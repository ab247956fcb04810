/*
 * Holds one path as given at construction: an identifier, an action, its rule declarations and the
 * source and target storage configurations, with no setters afterward. toString and
 * getAbbreviatedString build text from these fields. The abbreviation is a short code, such as
 * "B2U" for a Block to Unified protocol upgrade.
 */
package com.emc.unisphere.urc.engine.path;

import com.emc.unisphere.urc.engine.IStorageConfiguration;

import java.util.List;

public class Path implements IPath
{
	private String _identifier;
	private ActionType _action;
	/**
	 * Keeps the caller's list reference as passed, so later changes to that list show through
	 * getRules.
	 */
	private List<IRuleDeclaration> _rules;
	private IStorageConfiguration _sourceConfiguration;
	private IStorageConfiguration _targetConfiguration;

	/**
	 * 
	 * @param identifier
	 *            Immutable identifier.
	 * @param action
	 * @param rules
	 * @param sourceConfiguration
	 * @param targetConfiguration
	 */
	public Path(String identifier, ActionType action,
			List<IRuleDeclaration> rules,
			IStorageConfiguration sourceConfiguration,
			IStorageConfiguration targetConfiguration)
	{
		_identifier = identifier;
		_action = action;
		_rules = rules;
		_sourceConfiguration = sourceConfiguration;
		_targetConfiguration = targetConfiguration;
	}

	public ActionType getAction()
	{
		return _action;
	}

	public String getIdentifier()
	{
		return _identifier;
	}

	public List<IRuleDeclaration> getRules()
	{
		return _rules;
	}

	public IStorageConfiguration getSourceConfiguration()
	{
		return _sourceConfiguration;
	}

	public IStorageConfiguration getTargetConfiguration()
	{
		return _targetConfiguration;
	}

	/**
	 * Overridden the 'toString' method of the 'Object' class to return a text
	 * representation of the class
	 */
	public String toString()
	{
		// Both configurations must be non-null, since toString is called on each.
		String strData = "";

		strData = strData + "ID: " + this.getIdentifier() + "; ";
		strData = strData + "Source configuration: "
				+ this.getSourceConfiguration().toString() + "; ";
		strData = strData + "Target configuration: "
				+ this.getTargetConfiguration().toString() + ". ";

		return strData;
	}
	
	/**
	 * 
	 * Returns a short abbreviation of the path's action
	 * 
	 */
	public String getAbbreviatedString() 
	{

		// The builder stays empty when the action is null, because no branch matches.
		StringBuffer sb = new StringBuffer("");
		
		if (getAction() == ActionType.PROTOCOL_UPGRADE)
		{
			// Protocol upgrades join the source and target letters with "2", so File to Unified
			// gives "F2U".
			sb.append(_getAbbreviatedProtocolString(getSourceConfiguration().getProtocol()));
			sb.append("2");
			sb.append(_getAbbreviatedProtocolString(getTargetConfiguration().getProtocol()));
		}
		else
		if (getAction() == ActionType.CONVERT)
		{
			sb.append("Cnvt");
		}
		else
		if (getAction() == ActionType.ADD_MEMORY)
		{
			sb.append("Mem");
		}
		else
		if (getAction() == ActionType.ADD_DATA_MOVERS)
		{
			sb.append("DM");
		}
		else
		if (getAction() == ActionType.UNKNOWN)
		{
			sb.append("Unknown");
		}
		
		return sb.toString();
	}

	private String _getAbbreviatedProtocolString(IStorageConfiguration.Protocol protocol)
	{
		if (protocol == IStorageConfiguration.Protocol.Block)
			return "B";
		if (protocol == IStorageConfiguration.Protocol.File)
			return "F";
		if (protocol == IStorageConfiguration.Protocol.Unified)
			return "U";
		// Any protocol other than the three, including null, abbreviates to "Unknown", so an
		// upgrade from null to Unified gives "Unknown2U".
		return "Unknown";
	}

}
