/*
 * Names the kinds of change a path performs, converts between the constants and lower-case text
 * keys, and maps each constant to a display string from the URCEngine resource bundle. parse and
 * toString mirror each other, so parse(a.toString()) returns a for every constant.
 */
package com.emc.unisphere.urc.engine.path;

import com.emc.unisphere.urc.engine.IStorageConfiguration;
import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;

public enum ActionType
{
	CONVERT, PROTOCOL_UPGRADE, ADD_MEMORY, ADD_DATA_MOVERS, UNKNOWN;

	public static final String ACTION_CONVERT = "convert";
	public static final String ACTION_PROTOCOL_UPGRADE = "protocol_upgrade";
	public static final String ACTION_ADD_MEMORY = "add_memory";
	public static final String ACTION_ADD_DATA_MOVERS = "add_data_movers";
	public static final String ACTION_UNKNOWN = "unknown";

	/**
	 * Matching ignores case, so "Add_Memory" yields ADD_MEMORY; null, "unknown" and any other text
	 * all yield UNKNOWN.
	 */
	public static ActionType parse(String value)
	{
		if (value == null)
		{
			return UNKNOWN;
		}

		if (value.equalsIgnoreCase(ACTION_CONVERT))
		{
			return CONVERT;
		}

		if (value.equalsIgnoreCase(ACTION_PROTOCOL_UPGRADE))
		{
			return PROTOCOL_UPGRADE;
		}

		if (value.equalsIgnoreCase(ACTION_ADD_MEMORY))
		{
			return ADD_MEMORY;
		}

		if (value.equalsIgnoreCase(ACTION_ADD_DATA_MOVERS))
		{
			return ADD_DATA_MOVERS;
		}

		return UNKNOWN;
	}

	public String toString()
	{
		if (this.equals(CONVERT))
		{
			return ACTION_CONVERT;
		}

		if (this.equals(PROTOCOL_UPGRADE))
		{
			return ACTION_PROTOCOL_UPGRADE;
		}

		if (this.equals(ADD_MEMORY))
		{
			return ACTION_ADD_MEMORY;
		}

		if (this.equals(ADD_DATA_MOVERS))
		{
			return ACTION_ADD_DATA_MOVERS;
		}

		return ACTION_UNKNOWN;
	}

	/**
	 * The two protocols matter only for PROTOCOL_UPGRADE; the other actions ignore them.
	 */
	public String getLocalizedString(
			IStorageConfiguration.Protocol sourceProtocol,
			IStorageConfiguration.Protocol targetProtocol)
	{
		// The bundle is looked up again on each call; with the default bundle, a missing key comes
		// back as the key text itself.
		IURCRscBundle oResource = URCRscBundleManager
				.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine");
		if (this.equals(CONVERT))
		{
			return oResource.getString("URC_ACTION_CONVERT");
		}

		if (this.equals(PROTOCOL_UPGRADE))
		{
			// Only Block to Unified and File to Unified have their own strings; any other pair,
			// including nulls, falls to URC_UNKNOWN.
			if (sourceProtocol == IStorageConfiguration.Protocol.Block
					&& targetProtocol == IStorageConfiguration.Protocol.Unified)
			{
				return oResource.getString("URC_ACTION_BTOU_UPGRADE");
			}
			else if (sourceProtocol == IStorageConfiguration.Protocol.File
					&& targetProtocol == IStorageConfiguration.Protocol.Unified)
			{
				return oResource.getString("URC_ACTION_FTOU_UPGRADE");
			}
			else
			{
				return oResource.getString("URC_UNKNOWN");
			}
		}

		if (this.equals(ADD_MEMORY))
		{
			return oResource.getString("URC_ACTION_ADD_MEMORY");
		}

		if (this.equals(ADD_DATA_MOVERS))
		{
			return oResource.getString("URC_ACTION_ADD_DATA_MOVERS");
		}

		return oResource.getString("URC_UNKNOWN");
	}
}
