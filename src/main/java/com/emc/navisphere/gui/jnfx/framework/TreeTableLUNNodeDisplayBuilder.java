package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.displayInterfaces.ITreeTableColumnValueInterface;

import java.util.HashMap;

/**
 * Display builder for LUN nodes in a tree table; keeps the column values in a
 * local property map.
 * 
 */
public class TreeTableLUNNodeDisplayBuilder extends MetaLUNNodeDisplayBuilder
		implements ITreeTableColumnValueInterface
{
	// Local property map
	protected HashMap<String, String>				treeTablePropertyMap		= new HashMap<String, String>();

	// Resource manager
	protected JNfxResourceManager		_rscMgr		= JNfxResourceManager.getInstance();

	/**
	 * A later put with the same name replaces the earlier value.
	 */
	public void putPropertyMapValue(String propertyName, String propertyValue)
	{
		treeTablePropertyMap.put(propertyName, propertyValue);
	}

	public String getPropertyValue(String propertyName)
	{
		// Returns null for a name that was never stored; the entries are only filled by loadLabel.
		return treeTablePropertyMap.get(propertyName);
	}

	public String[] getLabelProperties()
	{
		return new String[] { "Name", "HostDriveInfo", "LUNumber", "RaidType", "DriveType", "DriveTypeList", "LUNNumber",
				"ObjectType", "Capacity", "IsPublic", "UserVAWWNs", "CurrentState", "IsFileSystemLU" };
	}

	/**
	 * Override the loadLabel method to additionally populate datamap
	 */
	public String loadLabel()
	{
		// Fills the map before building the label, so the ID, Capacity, Name and DriveType entries
		// are refreshed on every loadLabel call.
		_setLUIDInMap();
		_setLUCapacityInMap();
		_setLUNameInMap();
		_setDriveTypeInMap();
		return getLabelString("Name");
	}

	/**
	 * Return the stored property value for the given name
	 */
	public String getPropertyValueByName(String propName)
	{
		return treeTablePropertyMap.get(propName);
	}

	/**
	 * Private method to set Name in map
	 */
	private void _setLUNameInMap()
	{
		putPropertyMapValue("Name", getLabelString("Name"));
	}

	/**
	 * Private method to set ID in map
	 */
	private void _setLUIDInMap()
	{
		putPropertyMapValue("ID", getLUNNumber());
	}

	/**
	 * Private method to set Capacity in map
	 */
	private void _setLUCapacityInMap()
	{
		String naStr = _rscMgr.getString("MSG_NA_STR");
		String capStr = naStr;
		try
		{
			// Any failure, such as a missing or unparsable Capacity value, is logged and leaves
			// the N/A text, so the map always gets a Capacity entry.
			capStr = FolderLUFilter.GetCapacityConvertedToGB(getNaviObject().getPropertyValueByName("Capacity"));
		}
		catch (Exception e)
		{
			capStr = _rscMgr.getString("MSG_NA_STR");
			FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.WARNING,
					"Cannot get Capacity Property", e);
		}
		putPropertyMapValue("Capacity", capStr);

	}

	/**
	 * Private method to set DriveType in map
	 */
	private void _setDriveTypeInMap()
	{
		putPropertyMapValue("DriveType", getDriveType());
	}
}
